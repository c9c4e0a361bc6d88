package com.elbedor.portalnode.portalpages.entities;

/**
 * JavaBean which holds some additional - more convenient - methods to the autoratically
 * created JAXB classes
 */
public interface JAXBparameterType {

	/**
	 * A parameter is found by its name; its content is untyped.
	 */
	String getName();

	void setName(String value);

	boolean isSetName();

	void unsetName();

	public Object[] getContent();

	Object getContent(int index);

	int getContentLength();

	void setContent(Object[] content);

	Object setContent(int index, Object element);

	boolean isSetContent();

	void unsetContent();

}

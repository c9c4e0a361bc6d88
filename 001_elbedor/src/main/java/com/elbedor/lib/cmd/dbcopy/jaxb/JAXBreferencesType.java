package com.elbedor.lib.cmd.dbcopy.jaxb;

/**
 * The references of a table, one per ref element.
 */
public interface JAXBreferencesType
{
	public JAXBreferenceType[] getRef();

	public JAXBreferenceType getRef( int idx );

	public int getRefLength();

	public void setRef( JAXBreferenceType[] values );

	public JAXBreferenceType setRef( int idx, JAXBreferenceType value );

	public boolean isSetRef();

	public void unsetRef();
}

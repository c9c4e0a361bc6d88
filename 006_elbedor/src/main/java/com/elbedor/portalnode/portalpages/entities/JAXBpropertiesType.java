/*
 * Holds a list of properties, each with an id and mixed content held as an Object array. The
 * content can include Expression elements that each carry one string value, and every part has
 * presence checks and unset operations.
 */
package com.elbedor.portalnode.portalpages.entities;

import javax.xml.bind.Element;

/**
 * JavaBean which holds some additional - more convenient - methods to the autoratically
 * created JAXB classes
 */
public interface JAXBpropertiesType {

	PropertyType getProperty(int index);

	int getPropertyLength();

	PropertyType[] getProperty();

	void setProperty(PropertyType[] property);

	PropertyType setProperty(int index, PropertyType element);

	boolean isSetProperty();

	void unsetProperty();

	public static interface PropertyType {

		public Object[] getContent();

		Object getContent(int index);

		int getContentLength();

		void setContent(Object[] content);

		Object setContent(int index, Object element);

		boolean isSetContent();

		void unsetContent();

		String getId();

		void setId(String value);

		boolean isSetId();

		void unsetId();

		public static interface Expression extends Element {

			String getValue();

			void setValue(String value);

			boolean isSetValue();

			void unsetValue();
		}
	}
}

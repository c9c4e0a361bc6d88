/*
 * Holds a mixed content list as an Object array with whole-array and indexed access plus presence
 * checks. The nested Pobject, Prule and Pcondition are JAXB elements that each carry one string
 * value; Psearch is an element that also carries the search settings of JAXBpsearchType.
 */
package com.elbedor.portalnode.portalpages.entities;

import javax.xml.bind.Element;

/**
 * JavaBean which holds some additional - more convenient - methods to the autoratically
 * created JAXB classes
 */
public interface JAXBgeneralParamType {

	Object getContent(int index);

	int getContentLength();

	public Object[] getContent();

	void setContent(Object[] content);

	Object setContent(int index, Object element);

	boolean isSetContent();

	void unsetContent();

	public static interface Pobject extends Element {

		String getValue();

		void setValue(String value);

		boolean isSetValue();

		void unsetValue();
	}

	public static interface Prule extends Element {

		String getValue();

		void setValue(String value);

		boolean isSetValue();

		void unsetValue();
	}

	public static interface Pcondition extends Element {

		String getValue();

		void setValue(String value);

		boolean isSetValue();

		void unsetValue();
	}

	public static interface Psearch extends Element, JAXBpsearchType {
	}
}

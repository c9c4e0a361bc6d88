/*
 * Holds the settings of a search as plain strings: source, attribute, match, sort field, sort
 * order and limit. Each has get, set, isSet and unset, and the Psearch element of
 * JAXBgeneralParamType carries these same settings.
 */
package com.elbedor.portalnode.portalpages.entities;

/**
 * JavaBean which holds some additional - more convenient - methods to the autoratically
 * created JAXB classes
 */
public interface JAXBpsearchType {

	String getSortorder();

	void setSortorder(String value);

	boolean isSetSortorder();

	void unsetSortorder();

	String getAttribute();

	void setAttribute(String value);

	boolean isSetAttribute();

	void unsetAttribute();

	String getMatch();

	void setMatch(String value);

	boolean isSetMatch();

	void unsetMatch();

	String getLimit();

	void setLimit(String value);

	boolean isSetLimit();

	void unsetLimit();

	String getSource();

	void setSource(String value);

	boolean isSetSource();

	void unsetSource();

	String getSortby();

	void setSortby(String value);

	boolean isSetSortby();

	void unsetSortby();

}

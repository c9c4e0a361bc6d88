package com.elbedor.lib.cmd.dbcopy.jaxb;

/**
 * A property of a table: its name (attribute) and its value (the element's text).
 */
public interface JAXBPropertyType
{
	public String getValue();

	public void setValue( String value );

	public boolean isSetValue();

	public void unsetValue();

	public String getName();

	public void setName( String name );

	public boolean isSetName();

	public void unsetName();
}

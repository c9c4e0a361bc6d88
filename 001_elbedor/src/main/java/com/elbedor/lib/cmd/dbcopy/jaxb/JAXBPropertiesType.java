package com.elbedor.lib.cmd.dbcopy.jaxb;

/**
 * The properties of a table, one per property element.
 */
public interface JAXBPropertiesType
{
	public JAXBPropertyType[] getProperty();

	public JAXBPropertyType getProperty( int idx );

	public int getPropertyLength();

	public void setProperty( JAXBPropertyType[] values );

	public JAXBPropertyType setProperty( int idx, JAXBPropertyType value );

	public boolean isSetProperty();

	public void unsetProperty();
}

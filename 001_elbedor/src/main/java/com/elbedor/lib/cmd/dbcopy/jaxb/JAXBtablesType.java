package com.elbedor.lib.cmd.dbcopy.jaxb;

/**
 * The tables of a structure copy configuration, one per table element.
 */
public interface JAXBtablesType
{
	public JAXBtableType[] getTable();

	public JAXBtableType getTable( int idx );

	public int getTableLength();

	public void setTable( JAXBtableType[] values );

	public JAXBtableType setTable( int idx, JAXBtableType value );

	public boolean isSetTable();

	public void unsetTable();
}

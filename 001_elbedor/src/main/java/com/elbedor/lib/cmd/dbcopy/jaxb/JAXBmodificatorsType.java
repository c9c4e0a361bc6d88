package com.elbedor.lib.cmd.dbcopy.jaxb;

/**
 * The modificators of a table: the names of the object modificators that are applied to the
 * copied objects, one per modificator element.
 */
public interface JAXBmodificatorsType
{
	public String[] getModificator();

	public String getModificator( int idx );

	public int getModificatorLength();

	public void setModificator( String[] values );

	public String setModificator( int idx, String value );

	public boolean isSetModificator();

	public void unsetModificator();
}

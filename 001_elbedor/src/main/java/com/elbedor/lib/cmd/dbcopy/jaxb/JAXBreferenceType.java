package com.elbedor.lib.cmd.dbcopy.jaxb;

/**
 * A reference of a table: the column holding the link (col) and the table it points to
 * (target).
 */
public interface JAXBreferenceType
{
	public String getCol();

	public void setCol( String col );

	public boolean isSetCol();

	public void unsetCol();

	public String getTarget();

	public void setTarget( String target );

	public boolean isSetTarget();

	public void unsetTarget();
}

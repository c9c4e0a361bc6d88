package com.elbedor.lib.cmd.dbcopy;

import com.elbedor.lib.cmd.dbcopy.jaxb.impl.JAXBreferenceTypeImpl;

import java.sql.Connection;

/**
 * A configured reference (ref element) of a table.
 */
public class Reference extends JAXBreferenceTypeImpl {

	/** the table holding the link column */
	protected Table table;

	/** the descriptor */
	protected ReferenceDescriptor descriptor;

	/**
	 * Create the reference of a table
	 * @param table table holding the link column
	 */
	public Reference(Table table) {
		this.table = table;
	}

	/**
	 * Get the table holding the link column
	 * @return table
	 */
	public Table getTable() {
		return table;
	}

	/**
	 * Get the descriptor of the reference
	 * @param conn connection (the descriptor needs no database access)
	 * @return descriptor
	 */
	public ReferenceDescriptor getReferenceDescriptor(Connection conn) {
		if (descriptor == null) {
			descriptor = new ReferenceDescriptor(table, getCol(), isSetTarget() ? getTarget() : null);
		}
		return descriptor;
	}
}

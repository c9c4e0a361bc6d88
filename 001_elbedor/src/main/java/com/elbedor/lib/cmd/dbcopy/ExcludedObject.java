package com.elbedor.lib.cmd.dbcopy;

/**
 * An object that a bundle names but does not contain (it was excluded from the export).
 */
public class ExcludedObject extends DBObject {

	/**
	 * Create an excluded object
	 * @param sourceTable table
	 * @param name name of the object
	 */
	public ExcludedObject(Table sourceTable, String name) {
		super(sourceTable, name);
	}
}

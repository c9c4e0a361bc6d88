package com.elbedor.lib.cmd.dbcopy;

import java.sql.Connection;

/**
 * Plug-in of a table (named in the modificators of its configuration) that is called for every
 * object of the table after the copy controller handled it.
 */
public interface ObjectModificator {

	/**
	 * Modify (or follow up) the copied object
	 * @param copy the structure copy
	 * @param conn connection of the copy
	 * @param object the object
	 * @param actionTaken the action the copy controller took (0 created, 1 updated, 2 deleted, 3 skipped)
	 * @throws StructureCopyException when the modification fails
	 */
	void modifyObject(StructureCopy copy, Connection conn, DBObject object, int actionTaken) throws StructureCopyException;
}

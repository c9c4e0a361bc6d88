package com.elbedor.contentnode.nodecopy;

import com.elbedor.lib.cmd.dbcopy.DBObject;
import com.elbedor.lib.cmd.dbcopy.Table;

/**
 * An object that an earlier import of the bundle brought and the current one no longer holds: the
 * import removes its local copy.
 */
public class DeletedDBObject extends DBObject {

	/**
	 * Create a deleted object of the table (its global id is set as original id)
	 * @param table table
	 */
	public DeletedDBObject(Table table) {
		super(table, null);
	}
}

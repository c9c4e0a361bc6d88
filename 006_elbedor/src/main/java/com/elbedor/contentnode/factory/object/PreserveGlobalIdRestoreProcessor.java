/*
 * Keeps rows' global IDs across a table restore. preRestore looks up the global ID of each row's
 * id and stores it in a map shared with postRestore. postRestore then re-links each restored id
 * through AbstractFactory.synchronizeGlobalId, so it must run after preRestore on the same
 * instance.
 */
package com.elbedor.contentnode.factory.object;

import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.lib.base.object.NodeObject;
import com.elbedor.lib.db.SimpleResultProcessor;
import com.elbedor.lib.db.SimpleResultRow;
import com.elbedor.lib.db.TableVersion;
import com.elbedor.lib.db.TableVersionRestoreProcessor;

import java.util.HashMap;
import java.util.Map;

/**
 * Restore processor that will preserve global IDs over table restores.
 */
public class PreserveGlobalIdRestoreProcessor implements TableVersionRestoreProcessor {
	protected Map<Integer, NodeObject.GlobalId> storedGlobalIds = new HashMap<>();

	@Override
	public void preRestore(TableVersion tv, SimpleResultProcessor data) throws NodeException {
		String table = tv.getTable();

		for (SimpleResultRow row : data) {
			int id = row.getInt("id");

			NodeObject.GlobalId globalId = NodeObject.GlobalId.getGlobalId(table, id, -1, false);
			if (globalId != null) {
				// Rows with no global ID are left out of the map, so postRestore skips them.
				storedGlobalIds.put(id, globalId);
			}
		}
	}

	@Override
	public void postRestore(TableVersion tv, SimpleResultProcessor data) throws NodeException {
		String table = tv.getTable();

		for (SimpleResultRow row : data) {
			int id = row.getInt("id");

			NodeObject.GlobalId globalId = storedGlobalIds.get(id);
			if (globalId != null) {
				AbstractFactory.synchronizeGlobalId(globalId, table, id);
			}
		}
		// Emptying the map keeps stale IDs from reaching the next restore on this instance.
		storedGlobalIds.clear();
	}

}

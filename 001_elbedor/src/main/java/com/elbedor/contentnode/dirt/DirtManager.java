package com.elbedor.contentnode.dirt;

import com.elbedor.lib.base.factory.Transaction;
import com.elbedor.lib.base.factory.TransactionManager;
import com.elbedor.lib.log.NodeLogger;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

/**
 * Entry point for triggering dirt events: when an object (or an element of it) changes, the object
 * and the objects that depend on it (table dependencymap: mod_type/mod_id to dep_type/dep_id) are
 * removed from the cache of the current transaction, now and again at its commit.
 */
public class DirtManager {

	private static NodeLogger logger = NodeLogger.getNodeLogger(DirtManager.class);

	/**
	 * Identifies the changed object and element by class and ID, with an event mask.
	 * Without a current transaction nothing is done; errors are logged.
	 */
	public static final void triggerDirt(Class modObjectClass, Object modObjectId, Class modElementClass,
			Object modElementId, String[] modProperties, int eventMask) {
		Transaction t = TransactionManager.getCurrentTransactionOrNull();

		if (t == null || modObjectClass == null || modObjectId == null) {
			return;
		}
		PreparedStatement st = null;
		ResultSet res = null;

		try {
			t.dirtObjectCache(modObjectClass, modObjectId, true);
			if (modElementClass != null && modElementId != null) {
				t.dirtObjectCache(modElementClass, modElementId, true);
			}
			List<int[]> dependents = new ArrayList<int[]>();

			st = t.prepareStatement("SELECT DISTINCT dep_type, dep_id FROM dependencymap WHERE mod_type = ? AND mod_id = ?");
			st.setInt(1, t.getTType(modObjectClass));
			st.setObject(2, modObjectId);
			res = st.executeQuery();
			while (res.next()) {
				dependents.add(new int[] { res.getInt(1), res.getInt(2) });
			}
			for (int[] dependent : dependents) {
				Class dependentClass = t.getClass(dependent[0]);

				if (dependentClass != null) {
					t.dirtObjectCache(dependentClass, new Integer(dependent[1]), true);
				}
			}
		} catch (Exception e) {
			logger.error("Error while dirting the dependents of " + modObjectClass.getSimpleName() + " {" + modObjectId + "}", e);
		} finally {
			t.closeResultSet(res);
			t.closeStatement(st);
		}
	}
}

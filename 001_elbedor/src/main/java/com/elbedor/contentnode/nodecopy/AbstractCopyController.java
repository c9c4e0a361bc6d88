package com.elbedor.contentnode.nodecopy;

import com.elbedor.lib.cmd.dbcopy.CopyController;
import com.elbedor.lib.cmd.dbcopy.DBObject;
import com.elbedor.lib.cmd.dbcopy.ReferenceDescriptor;
import com.elbedor.lib.cmd.dbcopy.ReferenceRestrictor;
import com.elbedor.lib.cmd.dbcopy.StructureCopy;
import com.elbedor.lib.cmd.dbcopy.StructureCopyException;
import com.elbedor.lib.cmd.dbcopy.StructureCopyInterruptedException;
import com.elbedor.lib.cmd.dbcopy.Table;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Base of the node copy controllers: objects come from the node database, the structure is copied in
 * two runs (objects, then cross tables) and the links of the copied objects are updated in between;
 * the copy stops when its thread is interrupted.
 */
public abstract class AbstractCopyController implements CopyController {

	/**
	 * Throw when the thread running the copy was interrupted
	 * @throws StructureCopyInterruptedException when interrupted
	 */
	protected static void checkInterrupted() throws StructureCopyInterruptedException {
		if (Thread.currentThread().isInterrupted()) {
			throw new StructureCopyInterruptedException("The copy was interrupted");
		}
	}

	public List getObjects(StructureCopy copy, Table table, String fromClause, String restriction, Object[] params, Map allObjects, String referenceName, DBObject referencedObject)
			throws StructureCopyException {
		return ObjectHelper.getObjectsFromNodeDB(copy, table, fromClause, restriction, params, allObjects, referenceName, referencedObject);
	}

	public DBObject getObjectByID(StructureCopy copy, Table table, Object id, String referenceName, DBObject referencingObject, boolean checkForExclusions) throws StructureCopyException {
		return ObjectHelper.getObjectFromNodeDBByID(copy, table, id, referenceName, referencingObject, checkForExclusions);
	}

	public void handleUnsatisfiedLink(StructureCopy copy, DBObject object, ReferenceDescriptor reference, Table table, Object id) throws StructureCopyException {}

	public void copyObjectStructure(StructureCopy copy, Map objectStructure) throws StructureCopyException {
		for (int run = 0; run < 2; run++) {
			boolean firstRun = run == 0;

			for (Iterator iterator = objectStructure.values().iterator(); iterator.hasNext();) {
				checkInterrupted();
				DBObject object = (DBObject) iterator.next();

				if (object.getSourceTable().isCrossTable() != firstRun) {
					object.getSourceTable().copyObject(copy, copy.getConnection(), object, firstRun);
				}
			}
			if (firstRun) {
				for (Iterator iterator = objectStructure.values().iterator(); iterator.hasNext();) {
					updateObjectLinks(copy, (DBObject) iterator.next());
				}
			}
		}
	}

	public void updateObjectLinks(StructureCopy copy, DBObject object) throws StructureCopyException {}

	public void postCommit(StructureCopy copy) {}

	public void handleErrors(StructureCopy copy, Exception e) throws StructureCopyException {}

	public ReferenceRestrictor getCurrentReferenceRestrictor() {
		return null;
	}
}

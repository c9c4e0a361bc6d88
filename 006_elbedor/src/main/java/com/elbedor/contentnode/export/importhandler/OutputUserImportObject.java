package com.elbedor.contentnode.export.importhandler;

import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.contentnode.export.Import;
import com.elbedor.lib.base.object.NodeObject;

import java.util.List;

/**
 * Import Object for the outputuser table
 *
 */
public class OutputUserImportObject extends ImportObject<NodeObject> {
	/**
	 * Array of reference data, that refers to the table/attribute, that refer to an outputuser object
	 */
	public final static String[][] REFS = { { "construct_category", "name_id" }, { "construct", "name_id" },
			{ "construct", "description_id" }, { "objprop_category", "name_id" }, { "objprop", "name_id" },
			{ "objprop", "description_id" }, { "part", "name_id" } };

	@Override
	public int getNumObjects(Import theImport) throws NodeException {
		// Counts itself plus the dicuser entries referencing it through output_id, each with its
		// nested count.
		int num = 1;
		List<ImportObject<NodeObject>> dicusers = theImport.getImportHandler("dicuser").getReferencingObjects(theImport,
				NodeObject.class, this, "output_id");

		for (ImportObject<NodeObject> dicuser : dicusers) {
			num += dicuser.getNumObjects(theImport);
		}
		return num;
	}

	@Override
	public int getTType() {
		return -1;
	}

	@Override
	public List<ImportObject<? extends NodeObject>> getMainObjects(Import theImport) throws NodeException {
		// The REFS pairs are tried in order, and the first pair with a referencing object decides.
		// The order of REFS therefore sets the priority when several objects share one outputuser.
		ImportObject<? extends NodeObject> mainObject = null;

		// iterate over all REFS entries
		for (String[] refData : REFS) {
			// get the referencing object for the current ref entry
			mainObject = getReferencingObject(theImport, refData[0], refData[1]);

			// if we found something, we will use the according object
			if (mainObject != null) {
				break;
			}
		}

		if (mainObject != null) {
			return mainObject.getMainObjects(theImport);
		} else {
			// An outputuser that no REFS pair references cannot be placed under a main object.
			throw new NodeException("Could not find object referencing outputuser " + getGlobalId());
		}
	}

	/**
	 * Get the referencing object from the given import for the given ref information
	 * @param theImport Import object
	 * @param table name of the table
	 * @param name name of the attribute
	 * @return referencing ImportObject, or null, if no according object was found
	 * @throws NodeException
	 */
	protected ImportObject<? extends NodeObject> getReferencingObject(Import theImport, String table, String name) throws NodeException {
		ImportHandler importHandler = theImport.getImportHandler(table);
		List<ImportObject<NodeObject>> referencingObjects = importHandler.getReferencingObjects(theImport, NodeObject.class, this, name);
		// Only the first referencing object is used. An empty list yields null.
		if (referencingObjects.size() > 0) {
			return referencingObjects.get(0);
		}
		return null;
	}
}

/*
 * Represents one objprop row during import: it counts itself plus whatever its name and
 * description outputuser entries count, and takes its main objects from the object tag definition
 * it references.
 */
package com.elbedor.contentnode.export.importhandler;

import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.contentnode.export.Import;
import com.elbedor.contentnode.export.Reference;
import com.elbedor.contentnode.object.ObjectTag;
import com.elbedor.lib.base.object.NodeObject;

import java.util.List;

/**
 * Import Object for the objprop table
 *
 */
public class ObjPropImportObject extends ImportObject<NodeObject> {
	@ImportReference("name_id")
	protected Reference name;

	@ImportReference("description_id")
	protected Reference description;

	@ImportReference("objtag_id")
	protected Reference objtagDef;

	@ImportReference("category_id")
	protected Reference category;

	@Override
	public int getNumObjects(Import theImport) throws NodeException {
		// Starts at one for this row; e.g. if the name entry reports 3 objects and description is
		// null, the result is 4.
		int num = 1;

		// An absent reference adds nothing, so a row with neither reference counts as 1.
		if (name != null) {
			num += theImport.getImportHandler("outputuser").getImportObject(theImport, NodeObject.class,
					name.getGlobalId(), true).getNumObjects(theImport);
		}

		if (description != null) {
			num += theImport.getImportHandler("outputuser").getImportObject(theImport, NodeObject.class,
					description.getGlobalId(), true).getNumObjects(theImport);
		}
		return num;
	}

	@Override
	public int getTType() {
		return -1;
	}

	@Override
	public List<ImportObject<? extends NodeObject>> getMainObjects(Import theImport) throws NodeException {
		ImportHandler objtagDefHandler = theImport.getImportHandler("objtagdef");

		// The main objects are those of the objtagdef entry found by the referenced global id.
		ImportObject<ObjectTag> importedObjTagDef = objtagDefHandler.getImportObject(theImport, ObjectTag.class,
				objtagDef.getGlobalId(), true);
		return importedObjTagDef.getMainObjects(theImport);
	}
}

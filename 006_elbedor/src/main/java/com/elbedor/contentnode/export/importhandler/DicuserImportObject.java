/*
 * Imports a dicuser row that links to an output user through its output_id column. It counts as
 * one object and reports -1 as its ttype. It takes its main objects from the output user it
 * references, resolved through the "outputuser" import handler.
 */
package com.elbedor.contentnode.export.importhandler;

import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.contentnode.export.Import;
import com.elbedor.contentnode.export.Reference;
import com.elbedor.lib.base.object.NodeObject;

import java.util.List;

/**
 * Dicuser import object
 */
public class DicuserImportObject extends ImportObject<NodeObject> {

	/**
	 * Reference to the output user
	 */
	@ImportReference(value="output_id")
	protected Reference outputUser;

	/* (non-Javadoc)
	 * @see com.elbedor.contentnode.export.importhandler.ImportObject#getNumObjects(com.elbedor.contentnode.export.Import)
	 */
	public int getNumObjects(Import theImport) throws NodeException {
		// Each dicuser import object counts as exactly one object.
		return 1;
	}

	/* (non-Javadoc)
	 * @see com.elbedor.contentnode.export.importhandler.ImportObject#getTType()
	 */
	public int getTType() {
		// -1 is returned because this row type has no ttype of its own.
		return -1;
	}

	/* (non-Javadoc)
	 * @see com.elbedor.contentnode.export.importhandler.ImportObject#getMainObjects(com.elbedor.contentnode.export.Import)
	 */
	public List<ImportObject<? extends NodeObject>> getMainObjects(Import theImport) throws NodeException {
		ImportHandler outputUserHandler = theImport.getImportHandler("outputuser");
		// mustExist is true, so an import object is returned for the referenced output user even
		// when that user is not in the export.
		ImportObject<NodeObject> importedOutputUser = outputUserHandler.getImportObject(theImport, NodeObject.class, outputUser.getGlobalId(), true);
		// The main objects are those of the output user, so the entry is imported together with
		// it.
		return importedOutputUser.getMainObjects(theImport);
	}
}

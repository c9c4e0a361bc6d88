/*
 * Represents one objprop_node row, which counts as a single import object and borrows its main
 * objects from the entry it references.
 */
package com.elbedor.contentnode.export.importhandler;

import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.contentnode.export.Import;
import com.elbedor.contentnode.export.Reference;
import com.elbedor.lib.base.object.NodeObject;

import java.util.List;

/**
 * Import object for the objprop_node table
 *
 */
public class ObjpropNodeImportObject extends ImportObject<NodeObject> {
	@ImportReference("objprop_id")
	protected Reference objprop;

	@ImportReference("node_id")
	protected Reference node;

	@Override
	public int getNumObjects(Import theImport) throws NodeException {
		return 1;
	}

	@Override
	public int getTType() {
		return -1;
	}

	@Override
	public List<ImportObject<? extends NodeObject>> getMainObjects(Import theImport) throws NodeException {
		// Resolves the import object referenced through the objprop and node references; its main
		// objects become this row's main objects.
		ImportObject<NodeObject> importedReference = getReferencedImportObject(theImport, true, objprop, node);

		return importedReference.getMainObjects(theImport);
	}
}

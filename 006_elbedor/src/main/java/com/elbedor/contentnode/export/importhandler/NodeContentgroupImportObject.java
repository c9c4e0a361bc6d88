package com.elbedor.contentnode.export.importhandler;

import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.contentnode.export.Import;
import com.elbedor.contentnode.export.Reference;
import com.elbedor.lib.base.object.NodeObject;

import java.util.List;

/**
 * Import object for the assignment of a content group (language) to a node
 */
public class NodeContentgroupImportObject extends ImportObject<NodeObject> {

	/**
	 * Reference to the node
	 */
	@ImportReference("node_id")
	protected Reference node;

	/**
	 * Reference to the contentgroup
	 */
	@ImportReference("contentgroup_id")
	protected Reference contentgroup;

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
		// the assignment belongs to the main objects of the object resolved from its references
		ImportObject<NodeObject> importedReference = getReferencedImportObject(theImport, true, node, contentgroup);
		return importedReference.getMainObjects(theImport);
	}
}

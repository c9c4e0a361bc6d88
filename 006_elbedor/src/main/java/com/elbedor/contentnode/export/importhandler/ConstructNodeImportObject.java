/*
 * Handles a construct-to-node assignment during import: it counts as one object, and takes its
 * main objects from the import object that getReferencedImportObject returns for its construct and
 * node references.
 */
package com.elbedor.contentnode.export.importhandler;

import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.contentnode.export.Import;
import com.elbedor.contentnode.export.Reference;
import com.elbedor.lib.base.object.NodeObject;

import java.util.List;

/**
 * Import object for the assignment of a construct to a node.
 *
 */
public class ConstructNodeImportObject extends ImportObject<NodeObject> {

	@ImportReference("construct_id")
	protected Reference construct;

	@ImportReference("node_id")
	protected Reference node;

	/* (non-Javadoc)
	 * @see com.elbedor.contentnode.export.importhandler.ImportObject#getNumObjects(com.elbedor.contentnode.export.Import)
	 */
	@Override
	public int getNumObjects(Import theImport) throws NodeException {
		// Each assignment counts as exactly one object, whatever the import holds.
		return 1;
	}

	/* (non-Javadoc)
	 * @see com.elbedor.contentnode.export.importhandler.ImportObject#getTType()
	 */
	@Override
	public int getTType() {
		return -1;
	}

	/* (non-Javadoc)
	 * @see com.elbedor.contentnode.export.importhandler.ImportObject#getMainObjects(com.elbedor.contentnode.export.Import)
	 */
	@Override
	public List< ImportObject< ? extends NodeObject > > getMainObjects(Import theImport) throws NodeException {
		// Both references are passed so the lookup can use either the construct or the node.
		ImportObject<NodeObject> importedReference = getReferencedImportObject(theImport, true, construct, node);
		// The result comes entirely from the referenced object, so this assignment adds no main
		// objects of its own.
		return importedReference.getMainObjects(theImport);
	}
}

package com.elbedor.contentnode.export.importhandler;

import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.contentnode.export.Import;
import com.elbedor.contentnode.object.Page;
import com.elbedor.lib.base.object.NodeObject;

import java.util.List;
import java.util.Vector;

/**
 * ImportObject class for contentset
 */
public class ContentsetImportObject extends ImportObject<NodeObject> {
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
		// to get the main object of a contentset, we search for a page that references this
		// a contentset has no way to find back to the page
		ImportHandler pageHandler = theImport.getImportHandler("page");

		// Every page whose contentset_id refers to this contentset is a main object, so there can
		// be several.
		List<ImportObject<com.elbedor.contentnode.object.Page>> pages = pageHandler.getReferencingObjects(theImport, Page.class, this,
				"contentset_id");

		// Without any referencing page the contentset has no main object, so the import fails
		// instead of returning an empty list.
		if (pages.size() == 0) {
			throw new NodeException("Could not find a page referencing the contentset " + getGlobalId());
		}
		return new Vector<ImportObject<? extends NodeObject>>(pages);
	}
}

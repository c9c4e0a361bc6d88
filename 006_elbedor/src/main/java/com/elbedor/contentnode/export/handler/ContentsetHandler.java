/*
 * Registers the import side of contentsets: only createImportObject produces anything, while both
 * export methods return fixed results.
 */
package com.elbedor.contentnode.export.handler;

import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.contentnode.export.AbstractImportExport;
import com.elbedor.contentnode.export.Export;
import com.elbedor.contentnode.export.importhandler.ContentsetImportObject;
import com.elbedor.contentnode.export.importhandler.ImportObject;
import com.elbedor.contentnode.nodecopy.ExportObject;
import com.elbedor.lib.base.object.NodeObject;

/**
 * Handler for contentsets. Contentsets are not exported by this handler.
 */
public class ContentsetHandler extends AbstractImportExportHandler<ContentsetImportObject> {

	public ContentsetHandler() {
		// Unlike the other handlers, no object type constant is passed here, only -1.
		super("contentset", -1, false);
	}

	@Override
	public boolean exportObject(Export export, NodeObject object, boolean included) throws NodeException {
		// Returning false tells callers that no object was exported.
		return false;
	}

	@Override
	public ExportObject getExportObject(AbstractImportExport export, NodeObject object) throws NodeException {
		// Callers that ask for an export object always receive null.
		return null;
	}

	@Override
	public ImportObject<? extends NodeObject> createImportObject() {
		return new ContentsetImportObject();
	}

}

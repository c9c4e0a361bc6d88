package com.elbedor.contentnode.export.handler;

import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.contentnode.export.AbstractImportExport;
import com.elbedor.contentnode.export.Export;
import com.elbedor.contentnode.export.importhandler.DicuserImportObject;
import com.elbedor.contentnode.export.importhandler.ImportObject;
import com.elbedor.contentnode.nodecopy.ExportObject;
import com.elbedor.lib.base.object.NodeObject;

/**
 * Handler for the dictionary entries (table "dicuser") of output users. The entries are written by
 * {@link AbstractImportExportHandler#exportDicEntry}; this handler only supplies the import objects.
 */
public class DicuserHandler extends AbstractImportExportHandler<DicuserImportObject> {

	/**
	 * Create the handler
	 */
	public DicuserHandler() {
		super("dicuser", -1, false);
	}

	@Override
	public boolean exportObject(Export export, NodeObject object, boolean included) throws NodeException {
		return false;
	}

	@Override
	public ExportObject getExportObject(AbstractImportExport export, NodeObject object) throws NodeException {
		return null;
	}

	@Override
	public ImportObject<? extends NodeObject> createImportObject() {
		return new DicuserImportObject();
	}
}

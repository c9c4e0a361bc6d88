package com.elbedor.contentnode.export.handler;

import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.contentnode.export.AbstractImportExport;
import com.elbedor.contentnode.export.Export;
import com.elbedor.contentnode.export.importhandler.ImportObject;
import com.elbedor.contentnode.export.importhandler.TemplategroupImportObject;
import com.elbedor.contentnode.nodecopy.ExportObject;
import com.elbedor.lib.base.object.NodeObject;

/**
 * Import/export handler for Templategroup objects
 */
public class TemplategroupHandler extends AbstractImportExportHandler<TemplategroupImportObject> {

	/**
	 * Create instance
	 */
	public TemplategroupHandler() {
		// Template groups are written by TemplateHandler as placeholder entries. This handler is
		// needed only to create import objects for them.
		super("templategroup", -1, false);
	}

	/**
	 * Templategroups do not have own files, they are handled by the TemplateHandler
	 */
	public boolean exportObject(Export export, NodeObject object, boolean included) throws NodeException {
		// Always returns false and writes nothing.
		return false;
	}

	/**
	 * Templategroups do not have own files, they are handled by the TemplateHandler
	 */
	public ExportObject getExportObject(AbstractImportExport export, NodeObject object) throws NodeException {
		// Always returns null, so callers get no export object for a template group.
		return null;
	}

	public ImportObject<? extends NodeObject> createImportObject() {
		return new TemplategroupImportObject();
	}
}

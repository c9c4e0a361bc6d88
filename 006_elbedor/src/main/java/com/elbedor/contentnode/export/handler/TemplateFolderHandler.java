/*
 * Names the "template_folder" connector table and its import object; all export behaviour is
 * inherited from AbstractCTHandler.
 */
package com.elbedor.contentnode.export.handler;

import com.elbedor.contentnode.export.importhandler.ImportObject;
import com.elbedor.contentnode.export.importhandler.TemplateFolderImportObject;
import com.elbedor.lib.base.object.NodeObject;

/**
 * Handler for template-folder connectors
 */
public class TemplateFolderHandler extends AbstractCTHandler<TemplateFolderImportObject> {
	public TemplateFolderHandler() {
		// The column and table names are listed in the same order: template_id beside template,
		// and folder_id beside folder.
		super("template_folder", new String[] { "template_id", "folder_id" },
				new String[] { "template", "folder" }, true, false);
	}

	public ImportObject<? extends NodeObject> createImportObject() {
		return new TemplateFolderImportObject();
	}
}

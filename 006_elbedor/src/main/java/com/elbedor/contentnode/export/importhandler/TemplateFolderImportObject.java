package com.elbedor.contentnode.export.importhandler;

import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.contentnode.export.Import;
import com.elbedor.contentnode.export.Reference;
import com.elbedor.lib.base.object.NodeObject;

import java.util.List;

/**
 * Import object for the assignment of a template to a folder
 */
public class TemplateFolderImportObject extends ImportObject<NodeObject> {

	/**
	 * Reference to the template
	 */
	@ImportReference("template_id")
	protected Reference template;

	/**
	 * Reference to the folder
	 */
	@ImportReference("folder_id")
	protected Reference folder;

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
		ImportObject<NodeObject> importedReference = getReferencedImportObject(theImport, true, template, folder);
		return importedReference.getMainObjects(theImport);
	}
}

package com.elbedor.contentnode.export.importhandler;

import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.contentnode.export.Import;
import com.elbedor.contentnode.object.Template;
import com.elbedor.lib.base.object.NodeObject;

import java.util.List;
import java.util.Vector;

/**
 * Import object for a template group (written by the template handler beside its templates)
 */
public class TemplategroupImportObject extends ImportObject<NodeObject> {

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
		// a template group belongs to the main objects of the templates in it
		List<ImportObject<? extends NodeObject>> mainObjects = new Vector<ImportObject<? extends NodeObject>>();
		List<ImportObject<Template>> templates = theImport.getImportHandler("template").getReferencingObjects(theImport, Template.class, this, "templategroup_id");
		for (ImportObject<Template> template : templates) {
			mainObjects.addAll(template.getMainObjects(theImport));
		}
		return mainObjects;
	}
}

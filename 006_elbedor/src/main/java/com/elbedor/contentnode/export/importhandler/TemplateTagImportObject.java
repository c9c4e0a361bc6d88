/*
 * Imports a template tag: copies the exported field data onto a local tag, resolves the required
 * construct reference, and rebuilds the tag's value list from the value import objects that
 * reference this tag through "templatetag_id". The main objects and the progress count are not the
 * tag's own: main objects come from the owning template's import object, and the count adds up the
 * tag's values and overviews.
 */
package com.elbedor.contentnode.export.importhandler;

import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.contentnode.export.Import;
import com.elbedor.contentnode.export.Reference;
import com.elbedor.contentnode.nodecopy.ExportObject;
import com.elbedor.contentnode.object.Construct;
import com.elbedor.contentnode.object.Overview;
import com.elbedor.contentnode.object.Template;
import com.elbedor.contentnode.object.TemplateTag;
import com.elbedor.contentnode.object.Value;
import com.elbedor.contentnode.object.ValueList;
import com.elbedor.lib.base.factory.Transaction;
import com.elbedor.lib.base.factory.TransactionManager;
import com.elbedor.lib.base.object.NodeObject;

import java.util.List;
import java.util.Map;

/**
 * Special import object class for templatetags
 */
public class TemplateTagImportObject extends ImportObject<TemplateTag> {

	@ImportReference("templategroup_id")
	protected Reference templategroup;

	@ImportReference("template_id")
	protected Reference template;

	@ImportReference("construct_id")
	protected Reference construct;

	/**
	 * The count is 1 for the tag itself plus whatever each referencing value and overview reports;
	 * for example, a tag with two values (each ValueImportObject returns 1) and no overviews gives
	 * 3.
	 */
	public int getNumObjects(Import theImport) throws NodeException {
		int num = 1;

		// get all values
		List<ImportObject<Value>> values = theImport.getImportHandler("value").getReferencingObjects(theImport, Value.class, this, "templatetag_id");

		for (ImportObject<Value> value : values) {
			num += value.getNumObjects(theImport);
		}

		// get all overviews
		List<ImportObject<Overview>> overviews = theImport.getImportHandler("ds").getReferencingObjects(theImport, Overview.class, this, "templatetag_id");

		for (ImportObject<Overview> overview : overviews) {
			num += overview.getNumObjects(theImport);
		}

		return num;
	}

	public int getTType() {
		return TemplateTag.TYPE_TEMPLATETAG;
	}

	@Override
	public List<ImportObject<? extends NodeObject>> getMainObjects(Import theImport) throws NodeException {
		// compute the main objects for the template
		ImportHandler templateHandler = theImport.getImportHandler("template");
		// Needs the template reference to be set; the tag shares the main objects of the template
		// that owns it.
		ImportObject<Template> importedTemplate = templateHandler.getImportObject(theImport, Template.class, template.getGlobalId(), true);

		return importedTemplate.getMainObjects(theImport);
	}

	@Override
	protected TemplateTag getObjectToImport(Import theImport, Map<String, Map<NodeObject.GlobalId, ExportObject>> objectMap, boolean copyObject) throws NodeException {
		Transaction t = TransactionManager.getCurrentTransaction();

		// get the export object
		ExportObject exportObject = objectMap.get("templatetag").get(getGlobalId());

		// The name comes from the exported data and falls back to the current name when the data
		// has none; it is set before the local object is created.
		setName(ObjectTransformer.getString(exportObject.getDataMap().get("name"), getName()));
		TemplateTag localTemplateTag = createLocalObject(theImport, TemplateTag.class, getLocalObject(), copyObject);
		Map<String, Object> dataMap = exportObject.getDataMap();

		t.setFieldData(localTemplateTag, dataMap);

		// A tag cannot be imported without a construct; a missing reference and a construct that
		// cannot be resolved both abort with NodeException.
		if (construct == null) {
			throw new NodeException("Error while importing templatetag " + getGlobalId() + ": no construct reference set");
		}

		Construct localConstruct = theImport.getReferencedObject(Construct.class, construct.getGlobalId());

		if (localConstruct == null) {
			throw new NodeException("Error while importing templatetag " + getGlobalId() + ": referenced construct " + construct.getGlobalId() + " not found");
		}
		localTemplateTag.setConstructId(localConstruct.getId());

		// get the values
		ImportHandler valueHandler = theImport.getImportHandler("value");
		ValueList values = localTemplateTag.getValues();
		// The list is cleared so that the tag ends up with exactly the values of the referencing
		// import objects; without this, earlier local values would stay next to the imported ones.
		values.clear();
		List<ImportObject<Value>> tagValues = valueHandler.getReferencingObjects(theImport, Value.class, this, "templatetag_id");

		for (ImportObject<Value> importObject : tagValues) {
			Value importedValue = importObject.getObjectToImport(theImport, objectMap, copyObject);

			values.add(importedValue);
		}

		return localTemplateTag;
	}
}

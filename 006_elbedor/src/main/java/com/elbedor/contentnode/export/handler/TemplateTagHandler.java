/*
 * Exports a template tag and the objects it depends on. exportObject checks for interruption and
 * lets doHandleOnce decide whether to go on. Unless the export is a dry run, it writes the tag's
 * object-file entry, with references to its templategroup, template and construct, and then the
 * export object built by getExportObject. It then passes the construct and each value of the tag
 * to their own handlers. createImportObject supplies the matching import object.
 */
package com.elbedor.contentnode.export.handler;

import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.contentnode.export.AbstractImportExport;
import com.elbedor.contentnode.export.Export;
import com.elbedor.contentnode.export.Reference;
import com.elbedor.contentnode.export.importhandler.ImportObject;
import com.elbedor.contentnode.export.importhandler.TemplateTagImportObject;
import com.elbedor.contentnode.nodecopy.AbstractImportExportController;
import com.elbedor.contentnode.nodecopy.ExportObject;
import com.elbedor.contentnode.object.Construct;
import com.elbedor.contentnode.object.Template;
import com.elbedor.contentnode.object.TemplateTag;
import com.elbedor.contentnode.object.Value;
import com.elbedor.contentnode.object.ValueList;
import com.elbedor.lib.base.object.NodeObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Import/export handler for TemplateTag objects
 */
public class TemplateTagHandler extends AbstractImportExportHandler<TemplateTagImportObject> {

	/**
	 * Create instance
	 */
	public TemplateTagHandler() {
		// Registers the "templatetag" table name and the TemplateTag type constant with the base
		// handler.
		super("templatetag", TemplateTag.TYPE_TEMPLATETAG, false);
	}

	public boolean exportObject(Export export, NodeObject object, boolean included) throws NodeException {
		export.checkInterrupted();

		if (logger.isDebugEnabled()) {
			logger.debug("Exporting " + (included ? "included" : "auto-included") + " " + object);
		}

		// If doHandleOnce returns false, the method returns false before writing anything or
		// passing the construct and values on.
		if (!doHandleOnce(export, object)) {
			return false;
		}

		TemplateTag templateTag = (TemplateTag) object;
		Template template = (Template) templateTag.getContainer();

		// create contents of the object file
		if (!export.isDryrun()) {
			// A templategroup id that ObjectTransformer cannot convert to an int becomes -1 before
			// the global id is resolved.
			NodeObject.GlobalId templateGroup = NodeObject.GlobalId.getGlobalId("templategroup", ObjectTransformer.getInt(templateTag.getTemplategroupId(), -1),
					-1, true);
			export.writeToObjectFile(getTableId(), null, templateTag.getGlobalId(), -1,
					Reference.create("templategroup_id", "templategroup", templateGroup),
					Reference.create("template_id", "template", template),
					Reference.create("construct_id", "construct", templateTag.getConstruct()));

			// create and write export object
			export.writeExportObject(getExportObject(export, object), false);
		}

		// now export the construct
		ExportHandler exportHandler = null;
		// This step sits outside the dry-run check, so the construct and values are passed on in
		// dry runs too; included=false makes their handlers log them as auto-included.
		exportHandler = export.getExportHandler(Construct.TYPE_CONSTRUCT);
		exportHandler.exportObject(export, templateTag.getConstruct(), false);

		// now export all values of the tag
		exportHandler = export.getExportHandler("value");
		ValueList values = templateTag.getValues();
		for (Value value : values) {
			exportHandler.exportObject(export, value, false);
		}

		return true;
	}

	public ExportObject getExportObject(AbstractImportExport export, NodeObject object) throws NodeException {
		assertClass(object);
		TemplateTag templateTag = (TemplateTag) object;

		Map<String, Object> dataMap = new HashMap<String, Object>(6);

		dataMap.put("templategroup_id", templateTag.getTemplategroupId());
		dataMap.put("template_id", getId(templateTag.getTemplate()));
		dataMap.put("construct_id", getId(templateTag.getConstruct()));
		// The boolean public flag is stored as the integer 1 or 0.
		dataMap.put("pub", templateTag.isPublic() ? 1 : 0);
		dataMap.put("enabled", templateTag.getEnabledValue());
		dataMap.put("name", templateTag.getName());
		dataMap.put("mandatory", templateTag.getMandatory());

		return new ExportObject(getTableId(), dataMap, new AbstractImportExportController.GlobalId(object));
	}

	public ImportObject<TemplateTag> createImportObject() {
		return new TemplateTagImportObject();
	}
}

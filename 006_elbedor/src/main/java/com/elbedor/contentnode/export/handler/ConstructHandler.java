/*
 * Exports a construct together with what it depends on: its parts, its category, the translations
 * of its name and description, and its node assignments. Each dependent is handed to the handler
 * registered for its type with included set to false, so each is treated as auto-included. An
 * excluded construct that was only auto-included is still written, but without any of its
 * dependents. getExportObject flattens the construct into the 18 columns of the construct table.
 */
package com.elbedor.contentnode.export.handler;

import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.contentnode.export.AbstractImportExport;
import com.elbedor.contentnode.export.Export;
import com.elbedor.contentnode.export.Reference;
import com.elbedor.contentnode.export.importhandler.ConstructImportObject;
import com.elbedor.contentnode.export.importhandler.ImportObject;
import com.elbedor.contentnode.nodecopy.AbstractImportExportController;
import com.elbedor.contentnode.nodecopy.ExportObject;
import com.elbedor.contentnode.object.Construct;
import com.elbedor.contentnode.object.ConstructCategory;
import com.elbedor.contentnode.object.Part;
import com.elbedor.lib.base.object.NodeObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConstructHandler extends AbstractImportExportHandler<ConstructImportObject> {

	public ConstructHandler() {
		super("construct", Construct.TYPE_CONSTRUCT, true);
	}
    
	@Override
	public boolean exportObject(Export export, NodeObject object, boolean included) throws NodeException {
		export.checkInterrupted();
		if (logger.isDebugEnabled()) {
			logger.debug("Exporting " + (included ? "included" : "auto-included") + " " + object);
		}
		// if the object is already handled, we do nothing. Otherwise, we mark it as handled and continue
		if (!doHandleOnce(export, object)) {
			return false;
		}

		Construct construct = (Construct) object;

		// check whether this construct is excluded
		if (!included && export.isExcluded(construct)) {
			insertIntoBundleContainedObject(export, construct, true);
			if (!export.isDryrun()) {
				// always export the construct to the datafile, even if the construct is excluded
				export.writeToObjectFile(getTableId(), construct.getName().toString(), construct.getGlobalId(), construct.getEffectiveUdate(),
						true, false);

				// export an object that only holds the construct name
				export.writeExportObject(new ExportObject(getTableId(), construct.getName().toString(), new AbstractImportExportController.GlobalId(object)), false);
			}
			return false;
		}

		export.pushCurrentMainObject(object);

		insertIntoBundleContainedObject(export, construct);

		// The row carries three references: the name and description dictionary entries, addressed
		// by global ids built from table "outputuser" and the numeric id, and the category. In a
		// dry run these writes are skipped, but the recursion below still runs.
		if (!export.isDryrun()) {
			// export the construct
			export.writeToObjectFile(getTableId(), construct.getName().toString(), construct.getGlobalId(), construct.getEffectiveUdate(),
					Reference.create("name_id", "outputuser", NodeObject.GlobalId.getGlobalId("outputuser", construct.getNameId())),
					Reference.create("description_id", "outputuser", NodeObject.GlobalId.getGlobalId("outputuser", construct.getDescriptionId())),
					Reference.create("category_id", "construct_category", construct.getConstructCategory()));
			export.writeExportObject(getExportObject(export, object), false);
		}

		ExportHandler eh = null;

		// and the parts
		eh = export.getExportHandler(Part.TYPE_PART);
		List<Part> parts = construct.getParts();
		// Each part is exported as auto-included, in the order that getParts returns them.
		for (Part part : parts) {
			eh.exportObject(export, part, false);
		}

		// and export the construct category object
		eh = export.getExportHandler(ConstructCategory.TYPE_CONSTRUCT_CATEGORY);
		// The category follows the parts. Because it is passed as auto-included,
		// ConstructCategoryHandler skips it when it is excluded, and its once-only check stops
		// repeats when many constructs share one category.
		eh.exportObject(export, construct.getConstructCategory(), false);

		if (!export.isDryrun()) {
			// dictionary entries
			exportDicEntry(export, construct.getNameId());
			exportDicEntry(export, construct.getDescriptionId());
		}

		// export the assigned nodes
		CTExportHandler ceh = export.getCTExportHandler("construct_node");
		// Node assignments go through the "construct_node" cross-table handler, with this
		// construct as the owning object.
		ceh.exportEntries(export, construct.getNodes(), construct);

		export.popCurrentMainObject();
		return true;
	}

	@Override
	public ExportObject getExportObject(AbstractImportExport export, NodeObject object) throws NodeException {
		assertClass(object);
		Construct construct = (Construct) object;

		Map<String, Object> data = new HashMap<String, Object>(18);

		data.put("name_id", construct.getNameId());
		data.put("ml_id", construct.getMlId());
		data.put("keyword", construct.getKeyword());
		// Boolean properties are stored as 1 or 0. The lock, creator, editor and both date columns
		// are written as constant 0 whatever the construct's state.
		data.put("childable", construct.mayContainSubtags() ? 1 : 0);
		data.put("intext", construct.mayBeSubtag() ? 1 : 0);
		data.put("locked", 0);
		data.put("locked_by", 0);
		data.put("global", 0);
		data.put("icon", construct.getIconName());
		data.put("creator", 0);
		data.put("cdate", 0);
		data.put("editor", 0);
		data.put("edate", 0);
		data.put("description_id", construct.getDescriptionId());
		data.put("autoenable", construct.isAutoEnable() ? 1 : 0);
		// The category is stored here by its id through getId, while the object file refers to it
		// by a reference.
		data.put("category_id", getId(construct.getConstructCategory()));
		data.put("hopedithook", construct.getHopeditHook());
		data.put("liveeditortagname", construct.getLiveEditorTagName());

		return new ExportObject(getTableId(), data, new AbstractImportExportController.GlobalId(object));
	}

	@Override
	public ImportObject<Construct> createImportObject() {
		return new ConstructImportObject();
	}
}

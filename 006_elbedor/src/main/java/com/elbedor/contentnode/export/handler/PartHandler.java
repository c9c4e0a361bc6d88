/*
 * Exports a construct part with what it depends on. For part types whose info_int names a
 * datasource, the datasource is loaded first so that the part's row can reference it. Outside dry
 * runs that row also references the construct and an "outputuser" global id built from the name
 * id, and it is followed by the column data and the part's dictionary entry. The default value,
 * and the datasource when present, are then exported through their own handlers in every run.
 */
package com.elbedor.contentnode.export.handler;

import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.contentnode.export.AbstractImportExport;
import com.elbedor.contentnode.export.Export;
import com.elbedor.contentnode.export.Reference;
import com.elbedor.contentnode.export.importhandler.ImportObject;
import com.elbedor.contentnode.export.importhandler.PartImportObject;
import com.elbedor.contentnode.nodecopy.AbstractImportExportController;
import com.elbedor.contentnode.nodecopy.ExportObject;
import com.elbedor.contentnode.object.Datasource;
import com.elbedor.contentnode.object.Part;
import com.elbedor.lib.base.factory.Transaction;
import com.elbedor.lib.base.factory.TransactionManager;
import com.elbedor.lib.base.object.NodeObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Handler for parts
 */
public class PartHandler extends AbstractImportExportHandler<PartImportObject> {
	public PartHandler() {
		super("part", Part.TYPE_PART, false);
	}

	public boolean exportObject(Export export, NodeObject object, boolean included) throws NodeException {
		export.checkInterrupted();
		if (logger.isDebugEnabled())
			logger.debug("Exporting " + (included ? "included" : "auto-included") + " " + object);

		// A false here also skips the datasource lookup and every dependent export.
		if (!doHandleOnce(export, object)) {
			return false;
		}

		Part part = (Part) object;
		Datasource datasource = null;
		Transaction t = TransactionManager.getCurrentTransaction();
		int typeId;

		typeId = part.getPartTypeId();
		// these part types reference a datasource by their info_int
		switch (typeId) {
		case 29:
		case 30:
		case 32:
			// info_int is looked up as a Datasource id in the current transaction. For every other
			// type id the datasource stays null, and that null is what the info_int reference
			// receives.
			datasource = t.getObject(Datasource.class, Integer.valueOf(part.getInfoInt()));
			break;
		default:
			break;
		}

		if (!export.isDryrun()) {
			export.writeToObjectFile(getTableId(), null, part.getGlobalId(), -1,
					new Reference[] {
						Reference.create("construct_id", "construct", part.getConstruct()),
						Reference.create("name_id", "outputuser",
								NodeObject.GlobalId.getGlobalId("outputuser", part.getNameId())),
						Reference.create(export, "info_int", datasource)});

			export.writeExportObject(getExportObject(export, object), false);
		}

		ExportHandler exportHandler = null;

		// export the dictionary entry
		if (!export.isDryrun())
			exportDicEntry(export, part.getNameId());

		// export default values
		exportHandler = export.getExportHandler("defaultvalue");
		exportHandler.exportObject(export, part.getDefaultValue(), false);

		// if there is a datasource, export it
		if (datasource != null) {
			exportHandler = export.getExportHandler(datasource);
			exportHandler.exportObject(export, datasource, false);
		}

		return true;
	}

	public ExportObject getExportObject(AbstractImportExport export, NodeObject object) throws NodeException {
		assertClass(object);

		Part part = (Part) object;

		Map<String, Object> dataMap = new HashMap<String, Object>(13);

		dataMap.put("construct_id", getId(part.getConstruct()));
		dataMap.put("type_id", part.getPartTypeId());
		dataMap.put("name_id", part.getNameId());
		// Booleans become 1 or 0. hidden is the inverse of isVisible, so a visible part gets
		// hidden 0 and an invisible part gets hidden 1.
		dataMap.put("required", part.isRequired() ? 1 : 0);
		dataMap.put("editable", part.getEditable());
		dataMap.put("partoption_id", part.getPartoptionId());
		dataMap.put("partorder", part.getPartOrder());
		dataMap.put("keyword", part.getKeyname());
		dataMap.put("hidden", part.isVisible() ? 0 : 1);
		dataMap.put("ml_id", part.getMlId());
		dataMap.put("info_int", part.getInfoInt());
		dataMap.put("info_text", part.getInfoText());
		dataMap.put("policy", part.getPolicy());

		return new ExportObject(getTableId(), dataMap, new AbstractImportExportController.GlobalId(object));
	}

	public ImportObject<Part> createImportObject() {
		return new PartImportObject();
	}
}

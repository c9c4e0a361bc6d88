/*
 * Exports one overview entry. Outside dry runs it writes a "ds_obj" row that references the
 * entry's overview, container tag and target object, then writes the column data built by
 * getExportObject. In every run it then hands the target object, if there is one, to that object's
 * own handler as an optional dependency of the current main object.
 */
package com.elbedor.contentnode.export.handler;

import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.contentnode.export.AbstractImportExport;
import com.elbedor.contentnode.export.Export;
import com.elbedor.contentnode.export.Reference;
import com.elbedor.contentnode.export.importhandler.ImportObject;
import com.elbedor.contentnode.export.importhandler.OverviewEntryImportObject;
import com.elbedor.contentnode.nodecopy.AbstractImportExportController;
import com.elbedor.contentnode.nodecopy.ExportObject;
import com.elbedor.contentnode.object.ContentTag;
import com.elbedor.contentnode.object.ObjectTag;
import com.elbedor.contentnode.object.OverviewEntry;
import com.elbedor.contentnode.object.Tag;
import com.elbedor.contentnode.object.TemplateTag;
import com.elbedor.lib.base.object.NodeObject;

import java.util.HashMap;
import java.util.Map;

/**
 * handler for overviewentries
 *
 */
public class OverviewEntryHandler extends AbstractImportExportHandler<OverviewEntryImportObject> {

	public OverviewEntryHandler() {
		super("ds_obj", -1, false);
		handledClass = OverviewEntry.class;
	}

	public boolean exportObject(Export export, NodeObject object, boolean included) throws NodeException {
		export.checkInterrupted();
		if (logger.isDebugEnabled())
			logger.debug("Exporting " + (included ? "included" : "auto-included") + " " + object);

		// A false from doHandleOnce ends the call with false before anything is written or
		// followed.
		if (!doHandleOnce(export, object)) {
			return false;
		}

		OverviewEntry entry = (OverviewEntry) object;
		NodeObject entryObject = entry.getObject();

		if (!export.isDryrun()) {
			Tag container = entry.getContainer();
			Reference containerRef = Reference.create(container);

			export.writeToObjectFile(getTableId(), null, entry.getGlobalId(), -1,
					new Reference[] {
							Reference.create("ds_id", "ds", entry.getOverview()),
							containerRef,
							Reference.create(export, "o_id", entryObject)});

			export.writeExportObject(getExportObject(export, object), false);
		}

		ExportHandler exportHandler = null;
		
		// This step runs in dry runs too, so a dry run still reaches the target objects; an entry
		// without a target object stops here.
		if (entryObject != null) {
			exportHandler = export.getExportHandler(entryObject);
			
			exportHandler.handleOptionalDependency(export, entryObject, export.getCurrentMainObject(),
					entry.getContainer());
		}

		return true;
	}

	public ExportObject getExportObject(AbstractImportExport export, NodeObject object) throws NodeException {
		assertClass(object);

		OverviewEntry entry = (OverviewEntry) object;
		Tag container = entry.getContainer();

		Map<String, Object> dataMap = new HashMap<String, Object>(9);

		dataMap.put("ds_id", getId(entry.getOverview()));
		// The container id goes into exactly one of templatetag_id, contenttag_id or objtag_id,
		// chosen by its runtime type, and the other two get 0. For example, a ContentTag with id
		// 17 gives contenttag_id 17, templatetag_id 0 and objtag_id 0; a null container, or any
		// other type, leaves all three at 0.
		dataMap.put("templatetag_id", (container instanceof TemplateTag) ? getId(container).intValue() : 0);
		dataMap.put("contenttag_id", (container instanceof ContentTag) ? getId(container).intValue() : 0);
		// globaltag_id, adate and auser are fixed zeros, not values read from the entry.
		dataMap.put("globaltag_id", 0);
		dataMap.put("o_id", entry.getObjectId());
		dataMap.put("obj_order", entry.getObjectOrder());
		dataMap.put("adate", 0);
		dataMap.put("auser", 0);
		dataMap.put("objtag_id", (container instanceof ObjectTag) ? getId(container).intValue() : 0);

		return new ExportObject(getTableId(), dataMap, new AbstractImportExportController.GlobalId(object));
	}

	public ImportObject<OverviewEntry> createImportObject() {
		return new OverviewEntryImportObject();
	}
}

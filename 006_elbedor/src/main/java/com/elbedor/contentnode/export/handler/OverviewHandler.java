/*
 * Exports an overview together with its entries. Outside dry runs it writes a "ds" row that
 * references the overview's container tag, then the column data from getExportObject. It then
 * passes each entry to the handler looked up under "ds_obj", the name OverviewEntryHandler gives
 * its superclass, so the entries are handled after their overview.
 */
package com.elbedor.contentnode.export.handler;

import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.contentnode.export.AbstractImportExport;
import com.elbedor.contentnode.export.Export;
import com.elbedor.contentnode.export.Reference;
import com.elbedor.contentnode.export.importhandler.ImportObject;
import com.elbedor.contentnode.export.importhandler.OverviewImportObject;
import com.elbedor.contentnode.nodecopy.AbstractImportExportController;
import com.elbedor.contentnode.nodecopy.ExportObject;
import com.elbedor.contentnode.object.ContentTag;
import com.elbedor.contentnode.object.ObjectTag;
import com.elbedor.contentnode.object.Overview;
import com.elbedor.contentnode.object.OverviewEntry;
import com.elbedor.contentnode.object.Tag;
import com.elbedor.contentnode.object.TemplateTag;
import com.elbedor.lib.base.factory.Transaction;
import com.elbedor.lib.base.factory.TransactionManager;
import com.elbedor.lib.base.object.NodeObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * export handler for overviews
 * 
 */
public class OverviewHandler extends AbstractImportExportHandler<OverviewImportObject> {

	public OverviewHandler() {
		super("ds", -1, false);
		handledClass = Overview.class;
	}

	public boolean exportObject(Export export, NodeObject object, boolean included) throws NodeException {
		export.checkInterrupted();
		if (logger.isDebugEnabled())
			logger.debug("Exporting " + (included ? "included" : "auto-included") + " " + object);

		// A false from doHandleOnce returns at once, so neither the overview row nor any of its
		// entries is exported on that call.
		if (!doHandleOnce(export, object)) {
			return false;
		}

		Overview overview = (Overview) object;

		if (!export.isDryrun()) {
			Tag container = overview.getContainer();
			Reference containerRef = Reference.create(container);

			export.writeToObjectFile(getTableId(), null, overview.getGlobalId(), -1, containerRef);

			export.writeExportObject(getExportObject(export, object), false);
		}

		ExportHandler exportHandler = null;

		// export the overviewEntries
		exportHandler = export.getExportHandler("ds_obj");
		// Entries go out in list order, in dry runs as well. Each is passed with included set to
		// false, which OverviewEntryHandler uses only in its debug message.
		List<OverviewEntry> entries = overview.getOverviewEntries();
		for (OverviewEntry entry : entries) {
			exportHandler.exportObject(export, entry, false);
		}

		return true;
	}

	public ExportObject getExportObject(AbstractImportExport export, NodeObject object) throws NodeException {
		assertClass(object);

		Transaction t = TransactionManager.getCurrentTransaction();
		Overview overview = (Overview) object;
		Tag container = overview.getContainer();

		Map<String, Object> dataMap = new HashMap<String, Object>();

		// As in the entry data, the container id fills only the tag-id column that matches the
		// container's runtime type; the other columns are 0.
		dataMap.put("templatetag_id", (container instanceof TemplateTag) ? getId(container).intValue() : 0);
		dataMap.put("contenttag_id", (container instanceof ContentTag) ? getId(container).intValue() : 0);
		dataMap.put("globaltag_id", 0);
		// o_type is the type number that the current transaction gives the overview's object
		// class, and is_folder takes the selection type unchanged.
		dataMap.put("o_type", t.getTType(overview.getObjectClass()));
		dataMap.put("is_folder", overview.getSelectionType());
		dataMap.put("orderkind", overview.getOrderKind());
		dataMap.put("orderway", overview.getOrderWay());
		dataMap.put("max_obj", overview.getMaxObjects());
		// The recursion flag is stored as 1 for true and 0 for false.
		dataMap.put("recursion", overview.doRecursion() ? 1 : 0);
		dataMap.put("objtag_id", (container instanceof ObjectTag) ? getId(container).intValue() : 0);

		return new ExportObject(getTableId(), dataMap, new AbstractImportExportController.GlobalId(object));
	}

	public ImportObject<Overview> createImportObject() {
		return new OverviewImportObject();
	}
}

/*
 * Exports one datasource entry as a row that references its datasource, with no exclusion check,
 * bundle entry or recursion. The export data is not assembled column by column as in the other
 * handlers. Instead, getExportObject takes the entry's field values from the current transaction
 * and then sets datasource_id to 0.
 */
package com.elbedor.contentnode.export.handler;

import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.contentnode.export.AbstractImportExport;
import com.elbedor.contentnode.export.Export;
import com.elbedor.contentnode.export.Reference;
import com.elbedor.contentnode.export.importhandler.DatasourceEntryImportObject;
import com.elbedor.contentnode.export.importhandler.ImportObject;
import com.elbedor.contentnode.nodecopy.AbstractImportExportController;
import com.elbedor.contentnode.nodecopy.ExportObject;
import com.elbedor.contentnode.object.DatasourceEntry;
import com.elbedor.lib.base.factory.Transaction;
import com.elbedor.lib.base.factory.TransactionManager;
import com.elbedor.lib.base.object.NodeObject;

import java.util.Map;

/**
 * Handler for {@link DatasourceEntry} objects
 */
public class DatasourceEntryHandler extends AbstractImportExportHandler<DatasourceEntryImportObject> {

	public DatasourceEntryHandler() {
		super("datasource_value", DatasourceEntry.TYPE_DATASOURCE_ENTRY, false);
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

		DatasourceEntry entry = (DatasourceEntry) object;

		if (!export.isDryrun()) {
			// export the entry itself
			export.writeToObjectFile(getTableId(), null, entry.getGlobalId(), -1, Reference.create("datasource_id", "datasource", entry.getDatasource()));
			export.writeExportObject(getExportObject(export, object), false);
		}

		return true;
	}

	@Override
	public ExportObject getExportObject(AbstractImportExport export, NodeObject object) throws NodeException {
		assertClass(object);
		Transaction t = TransactionManager.getCurrentTransaction();
		// This requires a current transaction, and the map returned here is modified in place by
		// the next line.
		Map<String, Object> data = t.getFieldData(object);

		// The numeric datasource id is replaced by 0, while exportObject writes the datasource as
		// a reference.
		data.put("datasource_id", 0);

		return new ExportObject(getTableId(), data, new AbstractImportExportController.GlobalId(object));
	}

	@Override
	public ImportObject<DatasourceEntry> createImportObject() {
		return new DatasourceEntryImportObject();
	}
}

/*
 * Exports datasources and their entries into an export bundle, and creates the import object used
 * when a datasource is read back in. exportObject skips objects it has already handled and writes
 * an excluded, auto-included datasource only as a marker. Otherwise it writes the datasource's
 * object-file line and field data unless this is a dry run, then hands each entry to the handler
 * registered for datasource entries. getExportObject reads field data from the current
 * transaction, so one must be active.
 */
package com.elbedor.contentnode.export.handler;

import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.contentnode.export.AbstractImportExport;
import com.elbedor.contentnode.export.Export;
import com.elbedor.contentnode.export.Reference;
import com.elbedor.contentnode.export.importhandler.DatasourceImportObject;
import com.elbedor.contentnode.export.importhandler.ImportObject;
import com.elbedor.contentnode.nodecopy.AbstractImportExportController;
import com.elbedor.contentnode.nodecopy.ExportObject;
import com.elbedor.contentnode.object.Datasource;
import com.elbedor.contentnode.object.DatasourceEntry;
import com.elbedor.lib.base.factory.Transaction;
import com.elbedor.lib.base.factory.TransactionManager;
import com.elbedor.lib.base.object.NodeObject;

import java.util.List;

/**
 * Export handler for datasources
 */
public class DatasourceHandler extends AbstractImportExportHandler<DatasourceImportObject> {

	/**
	 * Create instance
	 */
	public DatasourceHandler() {
		super("datasource", Datasource.TYPE_DATASOURCE, true);
	}

	public boolean exportObject(Export export, NodeObject object, boolean included) throws NodeException {
		export.checkInterrupted();
		if (logger.isDebugEnabled()) {
			logger.debug("Exporting " + (included ? "included" : "auto-included") + " " + object);
		}

		// do not handle the same object twice
		if (!doHandleOnce(export, object)) {
			// False tells the caller that nothing new was exported for this object.
			return false;
		}

		Datasource datasource = (Datasource) object;

		// auto-included datasources that are excluded from the export are only written as markers, without their data
		if (!included && export.isExcluded(datasource)) {
			insertIntoBundleContainedObject(export, datasource, true);
			if (!export.isDryrun()) {
				export.writeToObjectFile(getTableId(), datasource.getName(), datasource.getGlobalId(),
						datasource.getEffectiveUdate(), true, new Reference[0]);

				export.writeExportObject(new ExportObject(getTableId(), datasource.getName(),
						new AbstractImportExportController.GlobalId(object)), false);
			}
			// Returns false even though marker records were written, and none of the datasource's
			// entries are visited.
			return false;
		}

		// The datasource stays the current main object while its entries are exported, and the pop
		// below must balance this push.
		export.pushCurrentMainObject(object);
		insertIntoBundleContainedObject(export, datasource);

		if (!export.isDryrun()) {
			// write object-file
			export.writeToObjectFile(getTableId(), datasource.getName(), datasource.getGlobalId(),
					datasource.getEffectiveUdate());

			// write object data
			export.writeExportObject(getExportObject(export, object), false);
		}

		// now export all datasource entries
		ExportHandler exportHandler = null;
		exportHandler = export.getExportHandler(DatasourceEntry.TYPE_DATASOURCE_ENTRY);
		List<? extends DatasourceEntry> entries = datasource.getEntries();
		for (DatasourceEntry entry : entries) {
			// Entries are passed as auto-included, so an excluded entry may itself be written only
			// as a marker.
			exportHandler.exportObject(export, entry, false);
		}

		export.popCurrentMainObject();
		return true;
	}

	@Override
	public ExportObject getExportObject(AbstractImportExport export, NodeObject object) throws NodeException {
		assertClass(object);
		// Field data comes from the transaction bound to the calling thread.
		Transaction t = TransactionManager.getCurrentTransaction();
		return new ExportObject(getTableId(), t.getFieldData(object),
				new AbstractImportExportController.GlobalId(object));
	}

	@Override
	public ImportObject<Datasource> createImportObject() {
		return new DatasourceImportObject();
	}
}

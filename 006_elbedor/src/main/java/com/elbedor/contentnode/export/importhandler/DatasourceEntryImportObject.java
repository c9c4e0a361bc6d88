/*
 * Imports a single datasource entry by copying its exported fields onto a local entry, and uses
 * the datasource it references for the main objects.
 */
package com.elbedor.contentnode.export.importhandler;

import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.contentnode.export.Import;
import com.elbedor.contentnode.export.Reference;
import com.elbedor.contentnode.nodecopy.ExportObject;
import com.elbedor.contentnode.object.Datasource;
import com.elbedor.contentnode.object.DatasourceEntry;
import com.elbedor.lib.base.factory.Transaction;
import com.elbedor.lib.base.factory.TransactionManager;
import com.elbedor.lib.base.object.NodeObject;

import java.util.List;
import java.util.Map;

/**
 * Importer for datasource values
 *
 */
public class DatasourceEntryImportObject extends ImportObject<DatasourceEntry> {
	/**
	 * Reference to the datasource
	 */
	@ImportReference("datasource_id")
	protected Reference datasource;

	@Override
	public int getNumObjects(Import theImport) throws NodeException {
		// An entry has no dependent objects, so it counts as one.
		return 1;
	}

	@Override
	public int getTType() {
		return DatasourceEntry.TYPE_DATASOURCE_ENTRY;
	}

	@Override
	public List<ImportObject<? extends NodeObject>> getMainObjects(Import theImport) throws NodeException {
		// in this case, the main object is the datasource (or its main object)
		ImportHandler datasourceHandler = theImport.getImportHandler("datasource");
		// The datasource reference must be set, since its global id is read directly; the entry
		// reports its datasource's main objects.
		ImportObject<Datasource> importedDatasource = datasourceHandler.getImportObject(theImport, Datasource.class, datasource.getGlobalId(), true);

		return importedDatasource.getMainObjects(theImport);
	}

	@Override
	protected DatasourceEntry getObjectToImport(Import theImport, Map<String, Map<NodeObject.GlobalId, ExportObject>> objectMap, boolean copyObject)
			throws NodeException {
		Transaction t = TransactionManager.getCurrentTransaction();
		// The export data sits under the "datasource_value" key, the same key
		// DatasourceImportObject uses when it builds its entry list.
		ExportObject exportObject = objectMap.get("datasource_value").get(getGlobalId());

		// create / load a local copy of the object

		DatasourceEntry localEntry = createLocalObject(theImport, DatasourceEntry.class, getLocalObject(), copyObject);

		// set object properties
		Map<String, Object> dataMap = exportObject.getDataMap();

		// Only field data is applied and no save happens here; the caller receives the populated
		// entry.
		t.setFieldData(localEntry, dataMap);

		return localEntry;
	}
}

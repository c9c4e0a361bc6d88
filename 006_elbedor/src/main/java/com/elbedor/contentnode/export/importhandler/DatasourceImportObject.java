/*
 * Imports datasources with their entries, checks for conflicts first and records the outcome of
 * each import. A datasource counts as one object plus its entries from the "datasource_value"
 * handler, and getObjectToImport rebuilds that entry list from export data before sorting it.
 * checkImportConflicts handles internal, deleted, excluded and regular datasources separately.
 * doImport either deletes the local datasource or saves the one built from export data, and
 * reports created, replaced, unchanged or deleted.
 */
package com.elbedor.contentnode.export.importhandler;

import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.contentnode.export.Import;
import com.elbedor.contentnode.export.ImportConflictReason;
import com.elbedor.contentnode.nodecopy.ExportObject;
import com.elbedor.contentnode.object.Construct;
import com.elbedor.contentnode.object.Datasource;
import com.elbedor.contentnode.object.DatasourceEntry;
import com.elbedor.contentnode.object.Part;
import com.elbedor.lib.base.factory.Transaction;
import com.elbedor.lib.base.factory.TransactionManager;
import com.elbedor.lib.base.object.NodeObject;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * Importer for datasources
 * 
 */
public class DatasourceImportObject extends ImportObject<Datasource> {
	@Override
	public int getNumObjects(Import theImport) throws NodeException {
		// we import the datasource itself and its values
		int num = 1;
		List<ImportObject<DatasourceEntry>> entries = theImport.<DatasourceEntry>getImportHandler("datasource_value").getReferencingObjects(theImport,
				DatasourceEntry.class, this, "datasource_id");

		for (ImportObject<DatasourceEntry> entry : entries) {
			// Example: a datasource with five entries, each reporting one, counts as 6.
			num += entry.getNumObjects(theImport);
		}
		return num;
	}

	@Override
	public int getTType() {
		return Datasource.TYPE_DATASOURCE;
	}

	@Override
	public void checkImportConflicts(Import theImport) throws NodeException {
		// Internal datasources produce no conflicts here; the check stops before the local object
		// is even loaded.
		if (isInternal()) {
			return;
		}

		Datasource localDS = getLocalObject();

		if (isDeleted()) {
			if (localDS != null) {
				if (theImport.getPermHandler().canDelete(localDS)) {
					// deleting is a conflict, if the datasource is still used
					// by a construct, which is not deleted by this import
					ImportHandler constructHandler = theImport.getImportHandler("construct");
					List<Part> parts = localDS.getParts();

					for (Part part : parts) {
						// Checks each part that uses this datasource; its construct has to be
						// deleted by this same import, otherwise the deletion is blocked.
						ImportObject<Construct> importedConstruct = constructHandler.getImportObject(theImport, Construct.class, part.getConstruct()
								.getGlobalId(), false);

						if (importedConstruct == null || !importedConstruct.isDeleted()) {
							// One referenced conflict is enough, so the check returns at the first
							// construct that stays.
							theImport.addImportConflict(this, localDS, ImportConflictReason.referenced, true, localDS.getName());
							return;
						}
					}
				} else {
					// Without delete permission, only a permission conflict is recorded and the
					// parts are not examined.
					theImport.addImportConflict(this, localDS, ImportConflictReason.permission, false, localDS.getName());
				}
			}
			return;
		} else if (isExcluded()) {
			if (localDS == null) {
				// For an excluded datasource, the only check is whether a local copy exists;
				// without one, an existance conflict is recorded.
				theImport.addImportConflict(this, null, ImportConflictReason.existance, false, null);
			}
			return;
		} else {
			if (localDS != null) {
				if (!theImport.getPermHandler().canEdit(localDS)) {
					theImport.addImportConflict(this, localDS, ImportConflictReason.permission, false, null);
				}

				// Local edits made after this object's last import are reported as a modified
				// conflict, independently of the permission check above.
				if (localDS.getEffectiveUdate() > theImport.getLastImportTime(this)) {
					theImport.addImportConflict(this, localDS, ImportConflictReason.modified, true, null);
				}
			} else {
				if (!theImport.getPermHandler().canCreate(null, Datasource.class, null)) {
					theImport.addImportConflict(this, null, ImportConflictReason.permission, false, null);
				}
			}
		}
	}

	@Override
	public List<ImportObject<? extends NodeObject>> getMainObjects(Import theImport) throws NodeException {
		List<ImportObject<? extends NodeObject>> mainObjects = new Vector<ImportObject<? extends NodeObject>>();

		mainObjects.add(this);

		return mainObjects;
	}

	@Override
	public void doImport(Import theImport, boolean copyObject) throws NodeException {
		if (isDeleted()) {
			Datasource localDS = getLocalObject();

			if (localDS != null) {
				localDS.delete();
				theImport.setImportObjectAction(this, Import.ImportAction.deleted, -1);
			}
		} else {
			Datasource ds = getObjectToImport(theImport, getExportObjectMap(theImport, "datasource"), copyObject);
			// Read before save so a datasource without an id reports created; e.g. a new copy
			// saved with id 17 reports created and 17, while other cases pass -1.
			boolean isNew = Datasource.isEmptyId(ds.getId());
			boolean modified = ds.save();

			theImport.setImportObjectAction(this,
					isNew ? Import.ImportAction.created : (modified ? Import.ImportAction.replaced : Import.ImportAction.unchanged),
					copyObject && isNew ? ObjectTransformer.getInt(ds.getId(), -1) : -1);
		}
	}

	@Override
	protected Datasource getObjectToImport(Import theImport, Map<String, Map<NodeObject.GlobalId, ExportObject>> objectMap, boolean copyObject) throws NodeException {
		Transaction t = TransactionManager.getCurrentTransaction();
		ExportObject exportObject = objectMap.get("datasource").get(getGlobalId());

		Datasource localDS = createLocalObject(theImport, Datasource.class, getLocalObject(), copyObject);

		Map<String, Object> dataMap = exportObject.getDataMap();

		t.setFieldData(localDS, dataMap);

		// datasource values
		ImportHandler entryHandler = theImport.getImportHandler("datasource_value");
		List<DatasourceEntry> entries = localDS.getEntries();

		// Clearing first makes the entry list follow the export data; an empty or missing
		// datasource_value map leaves the datasource with no entries and skips the sort.
		entries.clear();

		Map<NodeObject.GlobalId, ExportObject> map = objectMap.get("datasource_value");

		if (!ObjectTransformer.isEmpty(map)) {
			for (Map.Entry<NodeObject.GlobalId, ExportObject> entry : map.entrySet()) {
				// Every export object under datasource_value is taken, whichever datasource it
				// references, and built through its own import object.
				ImportObject<DatasourceEntry> importObject = entryHandler.getImportObject(theImport, DatasourceEntry.class, entry.getKey(), true);
				DatasourceEntry importedEntry = importObject.getObjectToImport(theImport, objectMap, copyObject);

				entries.add(importedEntry);
			}

			// Orders the entries ascending by sort order, because iterating a map gives no such
			// order; e.g. sort orders 3, 1, 2 become 1, 2, 3.
			Collections.sort(entries, new Comparator<DatasourceEntry>() {
				public int compare(DatasourceEntry o1, DatasourceEntry o2) {
					return o1.getSortOrder() - o2.getSortOrder();
				}
			});
		}
		return localDS;
	}
}

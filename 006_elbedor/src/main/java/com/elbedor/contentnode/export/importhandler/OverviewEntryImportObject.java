/*
 * Imports one overview entry, counted as a single object with type code -1. Main objects come from
 * the import object that getReferencedImportObject picks among the overview, content tag, template
 * tag and object tag references. getObjectToImport copies the exported "ds_obj" fields onto a
 * local entry.
 */
package com.elbedor.contentnode.export.importhandler;

import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.contentnode.export.Import;
import com.elbedor.contentnode.export.Reference;
import com.elbedor.contentnode.nodecopy.ExportObject;
import com.elbedor.contentnode.object.OverviewEntry;
import com.elbedor.lib.base.factory.Transaction;
import com.elbedor.lib.base.factory.TransactionManager;
import com.elbedor.lib.base.object.NodeObject;

import java.util.List;
import java.util.Map;

/**
 * ImportObject for an entry in an overview
 */
public class OverviewEntryImportObject extends ImportObject<OverviewEntry> {
	/**
	 * reference to the overview
	 */
	@ImportReference("ds_id")
	protected Reference ds;

	/**
	 * reference to a contenttag
	 */
	@ImportReference("contenttag_id")
	protected Reference contenttag;

	/**
	 * reference to a templatetag
	 */
	@ImportReference("templatetag_id")
	protected Reference templatetag;

	/**
	 * reference to a objtag
	 */
	@ImportReference("objtag_id")
	protected Reference objtag;

	/**
	 * reference to the referenced object
	 */
	@ImportReference("o_id")
	protected Reference object;

	@Override
	public int getNumObjects(Import theImport) throws NodeException {
		return 1;
	}

	@Override
	public int getTType() {
		return -1;
	}

	@Override
	public List<ImportObject<? extends NodeObject>> getMainObjects(Import theImport) throws NodeException {
		return getReferencedImportObject(theImport, true, ds, contenttag, templatetag, objtag).getMainObjects(
				theImport);
	}

	@Override
	protected OverviewEntry getObjectToImport(Import theImport, Map<String, Map<NodeObject.GlobalId, ExportObject>> objectMap,
			boolean copyObject) throws NodeException {
		Transaction t = TransactionManager.getCurrentTransaction();
		ExportObject exportObject = objectMap.get("ds_obj").get(getGlobalId());

		OverviewEntry localEntry = createLocalObject(theImport, OverviewEntry.class, getLocalObject(), copyObject);
		Map<String, Object> dataMap = exportObject.getDataMap();

		t.setFieldData(localEntry, dataMap);
		// The exported object id is cleared here; OverviewImportObject passes the entry's o_id
		// reference, keyed by the entry's order, into a postponed reference instead.
		localEntry.setObjectId(0);
		return localEntry;
	}
}

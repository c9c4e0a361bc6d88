/*
 * Imports an overview whose main objects and tag name come from the referenced content, template
 * or object tag. getObjectToImport fills the overview and replaces its entries with those built
 * from "ds_obj" import objects, then sorts them by object order. It also registers, on the first
 * main object, a postponed reference that carries the tag name and the entries' o_id references in
 * ascending object order.
 */
package com.elbedor.contentnode.export.importhandler;

import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.contentnode.export.Import;
import com.elbedor.contentnode.export.Reference;
import com.elbedor.contentnode.nodecopy.ExportObject;
import com.elbedor.contentnode.object.Overview;
import com.elbedor.contentnode.object.OverviewEntry;
import com.elbedor.lib.base.factory.Transaction;
import com.elbedor.lib.base.factory.TransactionManager;
import com.elbedor.lib.base.object.NodeObject;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * ImportObject for exported overviews in the export format
 */
public class OverviewImportObject extends ImportObject<Overview> {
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

	@Override
	public int getNumObjects(Import theImport) throws NodeException {
		// The count is 1 for the overview plus each entry import object referencing it through
		// ds_id.
		int num = 1;

		// get referencing overview entries
		List<ImportObject<OverviewEntry>> entries = theImport.getImportHandler("ds_obj").getReferencingObjects(
				theImport, OverviewEntry.class, this, "ds_id");

		for (ImportObject<OverviewEntry> entry : entries) {
			num += entry.getNumObjects(theImport);
		}
		return num;
	}

	@Override
	public int getTType() {
		return -1;
	}

	@Override
	public List<ImportObject<? extends NodeObject>> getMainObjects(Import theImport) throws NodeException {
		return getReferencedImportObject(theImport, true, contenttag, templatetag, objtag).getMainObjects(theImport);
	}

	/**
	 * Get the tagname from the referenced tag
	 * @param theImport import instance
	 * @param objectMap map of all objects
	 * @return tagname of the referenced tag
	 * @throws NodeException
	 */
	protected String getTagname(Import theImport, Map<String, Map<NodeObject.GlobalId, ExportObject>> objectMap) throws NodeException {
		ImportObject<NodeObject> importedTag = getReferencedImportObject(theImport, true, contenttag, templatetag, objtag);

		return importedTag.getName();
	}

	@Override
	protected Overview getObjectToImport(Import theImport, Map<String, Map<NodeObject.GlobalId, ExportObject>> objectMap,
			boolean copyObject) throws NodeException {
		Transaction t = TransactionManager.getCurrentTransaction();
		ExportObject exportObject = objectMap.get("ds").get(getGlobalId());
		Overview localOverview = createLocalObject(theImport, Overview.class, getLocalObject(), copyObject);
		Map<String, Object> dataMap = exportObject.getDataMap();

		t.setFieldData(localOverview, dataMap);

		// sort references after order to match later to overview entries
		SortedMap<Integer, Reference> sortedReferences = new TreeMap<Integer, Reference>();
		ImportHandler entryHandler = theImport.getImportHandler("ds_obj");
		List<OverviewEntry> entries = localOverview.getOverviewEntries();

		entries.clear();
		List<ImportObject<OverviewEntry>> importedEntries = entryHandler.getReferencingObjects(theImport,
				OverviewEntry.class, this, "ds_id");

		for (ImportObject<OverviewEntry> importedEntry : importedEntries) {
			// Entries inherit this overview's copyObject flag, unlike tag values, which are always
			// built without copying.
			OverviewEntry localEntry = importedEntry.getObjectToImport(theImport, objectMap, copyObject);
			entries.add(localEntry);
			sortedReferences.put(localEntry.getObjectOrder(), importedEntry.getReference("o_id"));
		}

		Collections.sort(entries, new Comparator<OverviewEntry>() {
			public int compare(OverviewEntry o1, OverviewEntry o2) {
				// The comparator subtracts the orders to sort ascending; for example, orders 3 and
				// 1 give 2, so order 3 sorts after order 1.
				return o1.getObjectOrder() - o2.getObjectOrder();
			}
		});

		// add the postponed reference
		List<ImportObject<? extends NodeObject>> mainObjects = getMainObjects(theImport);

		// A postponed reference needs an owner, so an overview without any main object aborts the
		// import.
		if (mainObjects.size() == 0) {
			throw new NodeException("Error while importing overview " + getGlobalId() + ": could not find a single main object");
		}
		theImport.addPostponedReference(mainObjects.get(0), new Import.PostponedOverviewReference(getTagname(theImport, objectMap), sortedReferences
				.values()));

		return localOverview;
	}
}

package com.elbedor.contentnode.export.importhandler;

import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.contentnode.export.Import;
import com.elbedor.contentnode.export.Reference;
import com.elbedor.contentnode.nodecopy.ExportObject;
import com.elbedor.contentnode.object.ContentRepository;
import com.elbedor.contentnode.object.TagmapEntry;
import com.elbedor.lib.base.factory.Transaction;
import com.elbedor.lib.base.factory.TransactionManager;
import com.elbedor.lib.base.object.NodeObject;
import com.elbedor.lib.base.object.NodeObject.GlobalId;

import java.util.List;
import java.util.Map;

/**
 * ImportObject class for tagmap entries
 */
public class TagmapEntryImportObject extends ImportObject<TagmapEntry> {
	@ImportReference("contentrepository_id")
	protected Reference contentrepository;

	/**
	 * Get the number of objects for this import (always one)
	 * @param theImport import instance
	 * @return
	 */
	@Override
	public int getNumObjects(final Import theImport) throws NodeException {
		// A tagmap entry counts as one object and has no sub-objects to add.
		return 1;
	}

	/**
	 * get the ttype of the imported object type
	 * @return
	 */
	public int getTType() {
		return TagmapEntry.TYPE_TAGMAP_ENTRY;
	}

	/**
	 * Get the top level objects (which are defined by the contentrepository)
	 */
	public List<ImportObject<? extends NodeObject>> getMainObjects(Import theImport) throws NodeException {
		// A tagmap entry has no main objects of its own. The ones of its content repository are
		// used.
		ImportHandler crHandler = theImport.getImportHandler("contentrepository");
		ImportObject<ContentRepository> importedCR = crHandler.getImportObject(theImport, ContentRepository.class, contentrepository.getGlobalId(), true);
		
		return importedCR.getMainObjects(theImport);
	}

	/**
	 * Create the tagmap entry object
	 * @param theImport import object
	 * @param objectMap map containing all relevant export objects
	 * @param copyObject true if the object should be created as copy (with new globalid), false if it should be "translated"
	 * @return tagmap entry object to be saved
	 * @throws NodeException
	 */
	protected TagmapEntry getObjectToImport(Import theImport, Map<String, Map<GlobalId, ExportObject>> objectMap, boolean copyObject) throws NodeException {
		Transaction t = TransactionManager.getCurrentTransaction();
		// The export data for tagmap entries is keyed under "tagmap".
		ExportObject exportObject = objectMap.get("tagmap").get(getGlobalId());

		// create a tagmap entry (or a copy)
		TagmapEntry localEntry = createLocalObject(theImport, TagmapEntry.class, getLocalObject(), copyObject);

		// set data fields
		Map<String, Object> dataMap = exportObject.getDataMap();

		// The entry gets only its data fields. This method resolves no references.
		t.setFieldData(localEntry, dataMap);

		return localEntry;
	}
}

/*
 * Imports a content repository with its tagmap entries from export data, checks for conflicts
 * first and records what each import did. getNumObjects and getObjectToImport both reach the
 * tagmap entries through the "tagmap" import handler, so the repository counts as one object plus
 * its entries. checkImportConflicts works on the local repository found for this import object.
 * doImport then either deletes that local repository or builds it from export data through
 * getObjectToImport and saves it. The repository is its own single main object.
 */
package com.elbedor.contentnode.export.importhandler;

import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.contentnode.export.Import;
import com.elbedor.contentnode.export.ImportConflictReason;
import com.elbedor.contentnode.nodecopy.ExportObject;
import com.elbedor.contentnode.object.ContentRepository;
import com.elbedor.contentnode.object.Folder;
import com.elbedor.contentnode.object.Node;
import com.elbedor.contentnode.object.TagmapEntry;
import com.elbedor.lib.base.factory.Transaction;
import com.elbedor.lib.base.factory.TransactionManager;
import com.elbedor.lib.base.object.NodeObject;

import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * Importer for contentrepositories
 * 
 */
public class ContentRepositoryImportObject extends ImportObject<ContentRepository> {
	@Override
	public int getNumObjects(Import theImport) throws NodeException {
		// we import the contentrepository itself and all referencing tag maps
		int num = 1;
		// Counts one for the repository plus what each tagmap import object referring to it
		// through contentrepository_id reports; for example, three entries that each report one
		// give 4.
		List<ImportObject<TagmapEntry>> entries = theImport.<TagmapEntry>getImportHandler("tagmap").getReferencingObjects(theImport,
				TagmapEntry.class, this, "contentrepository_id");

		for (ImportObject<TagmapEntry> entry : entries) {
			num += entry.getNumObjects(theImport);
		}
		return num;
	}

	@Override
	public int getTType() {
		return ContentRepository.TYPE_CONTENTREPOSITORY;
	}

	@Override
	public void checkImportConflicts(Import theImport) throws NodeException {
		ContentRepository localCR = getLocalObject();

		if (isDeleted()) {
			if (localCR != null) {
				// Without delete permission, only the permission conflict is recorded and the node
				// references below are not checked.
				if (!theImport.getPermHandler().canDelete(localCR)) {
					theImport.addImportConflict(this, localCR, ImportConflictReason.permission, false, localCR.getName());
				} else {
					// check all referenced nodes
					ImportHandler folderNodeHandler = theImport.getImportHandler("foldernode");
					List<Node> nodes = localCR.getNodes();

					for (Node node : nodes) {
						// A node stops blocking the deletion only when its folder is also deleted
						// by this import; a folder that is missing from the import or kept adds a
						// referenced conflict, once for each such node.
						ImportObject<Folder> importedFolderNode = folderNodeHandler.getImportObject(theImport, Folder.class, node.getFolder().getGlobalId(), false);

						if (importedFolderNode == null || !importedFolderNode.isDeleted()) {
							theImport.addImportConflict(this, localCR, ImportConflictReason.referenced, true, localCR.getName());
						}
					}
				}
			}
		} else {
			if (localCR != null) {
				if (!theImport.getPermHandler().canEdit(localCR)) {
					theImport.addImportConflict(this, localCR, ImportConflictReason.permission, false, null);
				}

				// A local change newer than the last import of this object would be overwritten,
				// so it is recorded as a modified conflict in addition to any permission conflict.
				if (localCR.getEffectiveUdate() > theImport.getLastImportTime(this)) {
					theImport.addImportConflict(this, localCR, ImportConflictReason.modified, true, null);
				}
			} else {
				// No local repository exists, so only the right to create one is checked.
				if (!theImport.getPermHandler().canCreate(null, ContentRepository.class, null)) {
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
			ContentRepository localCR = getLocalObject();

			if (localCR != null) {
				localCR.delete();
				// The deleted action is recorded only when a local repository existed; with
				// nothing to delete, no action is recorded.
				theImport.setImportObjectAction(this, Import.ImportAction.deleted, -1);
			}
		} else {
			ContentRepository cr = getObjectToImport(theImport, getExportObjectMap(theImport, "contentrepository"), copyObject);
			// Read before save so that an object without an id is reported as created rather than
			// replaced or unchanged.
			boolean isNew = ContentRepository.isEmptyId(cr.getId());
			boolean modified = cr.save();

			// A new object is reported as created, otherwise the result of save chooses replaced
			// or unchanged; the id is passed only for a copy that was created, e.g. a created copy
			// with id 42 passes 42, while an update passes -1.
			theImport.setImportObjectAction(this,
					isNew ? Import.ImportAction.created : (modified ? Import.ImportAction.replaced : Import.ImportAction.unchanged),
					copyObject && isNew ? ObjectTransformer.getInt(cr.getId(), -1) : -1);
		}
	}

	@Override
	protected ContentRepository getObjectToImport(Import theImport, Map<String, Map<NodeObject.GlobalId, ExportObject>> objectMap, boolean copyObject) throws NodeException {
		Transaction t = TransactionManager.getCurrentTransaction();
		ExportObject exportObject = objectMap.get("contentrepository").get(getGlobalId());

		// Builds on the local repository found for this object and hands copyObject on, so
		// createLocalObject decides between the existing and a new object.
		ContentRepository localCR = createLocalObject(theImport, ContentRepository.class, getLocalObject(), copyObject);

		Map<String, Object> dataMap = exportObject.getDataMap();

		// Copies the exported column values onto the local repository.
		t.setFieldData(localCR, dataMap);

		// tagmap entries
		ImportHandler entryHandler = theImport.getImportHandler("tagmap");
		List<TagmapEntry> entries = localCR.getEntries();

		// Existing entries are dropped first, so the repository ends with just the entries built
		// below; with an empty or missing tagmap map it ends with none.
		entries.clear();

		Map<NodeObject.GlobalId, ExportObject> map = objectMap.get("tagmap");

		if (!ObjectTransformer.isEmpty(map)) {

			for (Map.Entry<NodeObject.GlobalId, ExportObject> entry : map.entrySet()) {
				// Takes every export object in the tagmap map, not only those referring to this
				// repository, and asks each one's import object for the entry to attach.
				ImportObject<TagmapEntry> importObject = entryHandler.getImportObject(theImport, TagmapEntry.class, entry.getKey(), true);
				TagmapEntry importedEntry = importObject.getObjectToImport(theImport, objectMap, copyObject);

				entries.add(importedEntry);
			}
		}
		return localCR;
	}
}

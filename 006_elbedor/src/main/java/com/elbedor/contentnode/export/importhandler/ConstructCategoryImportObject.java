package com.elbedor.contentnode.export.importhandler;

import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.contentnode.export.Import;
import com.elbedor.contentnode.export.ImportConflictReason;
import com.elbedor.contentnode.export.Reference;
import com.elbedor.contentnode.nodecopy.ExportObject;
import com.elbedor.contentnode.object.Construct;
import com.elbedor.contentnode.object.ConstructCategory;
import com.elbedor.lib.base.factory.Transaction;
import com.elbedor.lib.base.factory.TransactionManager;
import com.elbedor.lib.base.object.NodeObject;

import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * ImportObject class for construct categories
 */
public class ConstructCategoryImportObject extends ImportObject<ConstructCategory> {
	/**
	 * Reference to the category's name entry. It is null when the export carries no name, and then
	 * only the category itself is counted.
	 */
	@ImportReference("name_id")
	protected Reference name;

	/**
	 * @see com.elbedor.contentnode.export.importhandler.ImportObject#getNumObjects(com.elbedor.contentnode.export.Import)
	 */
	public int getNumObjects(Import theImport) throws NodeException {
		// Count this category plus the objects of its name entry. For example, if the name entry
		// reports 2, the result is 3.
		int num = 1;

		if (name != null) {
			num += theImport.getImportHandler("outputuser").getImportObject(theImport, NodeObject.class, name.getGlobalId(), true).getNumObjects(theImport);
		}
		return num;
	}

	/**
	 * ttype of construct categories
	 */
	public int getTType() {
		// Type code identifying construct categories.
		return ConstructCategory.TYPE_CONSTRUCT_CATEGORY;
	}

	/**
	 * @see com.elbedor.contentnode.export.importhandler.ImportObject#checkImportConflicts(com.elbedor.contentnode.export.Import)
	 */
	public void checkImportConflicts(Import theImport) throws NodeException {
		ConstructCategory localConstructCategory = getLocalObject();

		if (isDeleted()) {
			if (localConstructCategory != null) {
				// delete the local construct category
				// check for permission
				if (theImport.getPermHandler().canDelete(localConstructCategory)) {
					// check whether there are referenced objects (constructs, which are not deleted or not imported)
					ImportHandler constructImportHandler = theImport.getImportHandler("construct");

					// A category may only be deleted if every construct in it is also marked
					// deleted in this import.
					List<Construct> constructs = localConstructCategory.getConstructs();

					for (Construct construct : constructs) {
						ImportObject<Construct> importedConstruct = constructImportHandler.getImportObject(theImport, Construct.class, construct.getGlobalId(),
								false);

						if (importedConstruct == null || !importedConstruct.isDeleted()) {
							// Record one referenced conflict for the first construct that is
							// absent from the import or not deleted, then stop checking.
							theImport.addImportConflict(this, localConstructCategory, ImportConflictReason.referenced, true, localConstructCategory.getName().toString());
							return;
						}
					}
				} else {
					theImport.addImportConflict(this, localConstructCategory, ImportConflictReason.permission, false, localConstructCategory.getName().toString());
				}
			}
		} else {
			// create or modify the local construct category
			if (localConstructCategory != null) {
				// check for permission
				if (!theImport.getPermHandler().canEdit(localConstructCategory)) {
					// The permission and modified checks are independent, so both conflicts can be
					// recorded for the same category.
					theImport.addImportConflict(this, localConstructCategory, ImportConflictReason.permission, false, null);
				}

				// check whether the construct category has been modified since last import
				if (localConstructCategory.getEffectiveUdate() > theImport.getLastImportTime(this)) {
					// yes, it has been modified
					theImport.addImportConflict(this, localConstructCategory, ImportConflictReason.modified, true, null);
				}
			} else {
				// construct category is not found, so check for create permission
				if (!theImport.getPermHandler().canCreate(null, ConstructCategory.class, null)) {
					// no construct category create permission
					theImport.addImportConflict(this, null, ImportConflictReason.permission, false, null);
				}
			}
		}
	}

	/**
	 * @see com.elbedor.contentnode.export.importhandler.ImportObject#getMainObjects(com.elbedor.contentnode.export.Import)
	 */
	public List<ImportObject<? extends NodeObject>> getMainObjects(Import theImport) throws NodeException {
		// A category is its own main object.
		List<ImportObject<? extends NodeObject>> mainObjects = new Vector<ImportObject<? extends NodeObject>>();

		mainObjects.add(this);
		return mainObjects;
	}

	/**
	 * @see com.elbedor.contentnode.export.importhandler.ImportObject#doImport(com.elbedor.contentnode.export.Import, boolean)
	 */
	public void doImport(Import theImport, boolean copyObject) throws NodeException {
		if (isDeleted()) {
			ConstructCategory localCategory = getLocalObject();

			if (localCategory != null) {
				localCategory.delete();
				// An action is only recorded when a local category existed to delete.
				theImport.setImportObjectAction(this, Import.ImportAction.deleted, -1);
			}
		} else {
			ConstructCategory category = getObjectToImport(theImport, getExportObjectMap(theImport, "construct_category"), copyObject);
			// Evaluated before save() so it reflects whether the category had an id before this
			// import.
			boolean isNew = ConstructCategory.isEmptyId(category.getId());

			// finally save the new category object
			boolean modified = category.save();

			// The new id is passed only for a newly created copy; in every other case it is -1.
			theImport.setImportObjectAction(this, isNew ? Import.ImportAction.created : (modified ? Import.ImportAction.replaced : Import.ImportAction.unchanged),
					copyObject && isNew ? ObjectTransformer.getInt(category.getId(), -1) : -1);
		}
	}

	/**
	 * Get the construct category that would be imported
	 * @param theImport current import
	 * @param objectMap map of all objects that need to be imported
	 * @param copyObject true for copy, false for import
	 * @return the imported construct category object
	 * @throws NodeException
	 */
	protected ConstructCategory getObjectToImport(Import theImport,
			Map<String, Map<NodeObject.GlobalId, ExportObject>> objectMap, boolean copyObject) throws NodeException {
		Transaction t = TransactionManager.getCurrentTransaction();
		// Expects the "construct_category" map to contain an entry for this global id.
		ExportObject exportObject = objectMap.get("construct_category").get(getGlobalId());

		// get the local construct category object
		ConstructCategory localCategory = createLocalObject(theImport, ConstructCategory.class, getLocalObject(), copyObject);

		// set the data in the local object
		Map<String, Object> dataMap = exportObject.getDataMap();

		// Field data is applied first; the per-language names below are set on top of it.
		t.setFieldData(localCategory, dataMap);

		// fill the name in all languages
		Map<NodeObject.GlobalId, ExportObject> dicUserObjects = objectMap.get("dicuser");

		// Without exported dictionary entries, no per-language name is set here.
		if (!ObjectTransformer.isEmpty(dicUserObjects)) {
			List<ImportObject<NodeObject>> names = getDicEntries(theImport, name);

			for (ImportObject<NodeObject> name : names) {
				ExportObject nameDataObject = dicUserObjects.get(name.getGlobalId());

				if (nameDataObject != null) {
					// A missing value becomes "" and a missing language id becomes 0.
					localCategory.setName(ObjectTransformer.getString(nameDataObject.getDataMap().get("value"), ""),
							ObjectTransformer.getInt(nameDataObject.getDataMap().get("language_id"), 0));
				}
			}
		}

		return localCategory;
	}
}

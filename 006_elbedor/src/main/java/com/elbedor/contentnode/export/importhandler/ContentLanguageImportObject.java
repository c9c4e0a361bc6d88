package com.elbedor.contentnode.export.importhandler;

import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.contentnode.export.Import;
import com.elbedor.contentnode.export.ImportConflictReason;
import com.elbedor.contentnode.nodecopy.ExportObject;
import com.elbedor.contentnode.object.ContentLanguage;
import com.elbedor.contentnode.object.Page;
import com.elbedor.lib.base.factory.Transaction;
import com.elbedor.lib.base.factory.TransactionManager;
import com.elbedor.lib.base.object.NodeObject;

import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * ImportObject implementation for content languages
 */
public class ContentLanguageImportObject extends ImportObject<ContentLanguage> {

	/**
	 * @see com.elbedor.contentnode.export.importhandler.ImportObject#getNumObjects(com.elbedor.contentnode.export.Import)
	 */
	public int getNumObjects(Import theImport) throws NodeException {
		// A content language has no dependent objects to count.
		return 1;
	}

	/**
	 * ttype of content languages
	 */
	public int getTType() {
		// Type code identifying content languages.
		return ContentLanguage.TYPE_CONTENTLANGUAGE;
	}

	/**
	 * @see com.elbedor.contentnode.export.importhandler.ImportObject#checkImportConflicts(com.elbedor.contentnode.export.Import)
	 */
	public void checkImportConflicts(Import theImport) throws NodeException {
		ContentLanguage localLanguage = getLocalObject();

		// Deletion checks apply only when a local language exists to delete.
		if (isDeleted() && localLanguage != null) {
			// delete the local language
			// check for permission
			if (theImport.getPermHandler().canDelete(localLanguage)) {
				// check whether there are pages, that are not imported or not deleted
				ImportHandler pageHandler = theImport.getImportHandler("page");

				// Every page in this language must also be marked deleted in the import; otherwise
				// one referenced conflict is recorded for the first such page.
				List<Page> pages = localLanguage.getPages();

				for (Page page : pages) {
					ImportObject<Page> importedPage = pageHandler.getImportObject(theImport, Page.class, page.getGlobalId(), false);

					if (importedPage == null || !importedPage.isDeleted()) {
						theImport.addImportConflict(this, localLanguage, ImportConflictReason.referenced, true,
								localLanguage.getName());
						break;
					}
				}
			} else {
				theImport.addImportConflict(this, localLanguage, ImportConflictReason.permission, false, localLanguage.getName());
			}
		}

		// create or modify the local language
		if (!isDeleted() && localLanguage != null) {
			// check for permission
			if (!theImport.getPermHandler().canEdit(localLanguage)) {
				// The following modified check runs regardless of the edit permission result.
				theImport.addImportConflict(this, localLanguage, ImportConflictReason.permission, false, null);
			}

			// check whether the language has been modified since last import
			if (localLanguage.getEffectiveUdate() > theImport.getLastImportTime(this)) {
				// yes, it has been modified
				theImport.addImportConflict(this, localLanguage, ImportConflictReason.modified, true, null);
			}
		} else if (!isDeleted()) {
			// language is not found, so check for create permission
			if (!theImport.getPermHandler().canCreate(null, ContentLanguage.class, null)) {
				// no language create permission
				theImport.addImportConflict(this, null, ImportConflictReason.permission, false, null);
			}
		}
	}

	/**
	 * @see com.elbedor.contentnode.export.importhandler.ImportObject#getMainObjects(com.elbedor.contentnode.export.Import)
	 */
	public List<ImportObject<? extends NodeObject>> getMainObjects(Import theImport) throws NodeException {
		List<ImportObject<? extends NodeObject>> mainObjects = new Vector<ImportObject<? extends NodeObject>>();

		mainObjects.add(this);
		return mainObjects;
	}

	/**
	 * @see com.elbedor.contentnode.export.importhandler.ImportObject#getObjectToImport(com.elbedor.contentnode.export.Import, java.util.Map, boolean)
	 */
	protected ContentLanguage getObjectToImport(Import theImport, Map<String, Map<NodeObject.GlobalId, ExportObject>> objectMap, boolean copyObject) throws NodeException {
		Transaction t = TransactionManager.getCurrentTransaction();
		// Content languages are stored in the export under the "contentgroup" key.
		ExportObject exportObject = objectMap.get("contentgroup").get(getGlobalId());

		// get the local contentgroup object
		ContentLanguage origLocalLang = getLocalObject();
		ContentLanguage localLang = createLocalObject(theImport, ContentLanguage.class, origLocalLang, copyObject);

		// set the data in the local object
		Map<String, Object> dataMap = exportObject.getDataMap();

		t.setFieldData(localLang, dataMap);

		return localLang;
	}

	/**
	 * @see com.elbedor.contentnode.export.importhandler.ImportObject#doImport(com.elbedor.contentnode.export.Import, boolean)
	 */
	public void doImport(Import theImport, boolean copyObject) throws NodeException {
		if (isDeleted()) {
			ContentLanguage localLang = getLocalObject();

			// the language must be deleted
			if (localLang != null) {
				localLang.delete();
				// An action is only recorded when a local language existed to delete.
				theImport.setImportObjectAction(this, Import.ImportAction.deleted, -1);
			}
		} else {
			ContentLanguage lang = getObjectToImport(theImport, getExportObjectMap(theImport, "contentgroup"), copyObject);
			// Evaluated before save() so it reflects whether the language existed before this
			// import.
			boolean isNew = ContentLanguage.isEmptyId(lang.getId());

			// finally save the new language object
			boolean modified = lang.save();

			// The new id is passed only for a newly created copy; in every other case it is -1.
			theImport.setImportObjectAction(this, (isNew ? Import.ImportAction.created : (modified ? Import.ImportAction.replaced : Import.ImportAction.unchanged)),
					copyObject && isNew ? ObjectTransformer.getInt(lang.getId(), -1) : -1);
		}
	}
}

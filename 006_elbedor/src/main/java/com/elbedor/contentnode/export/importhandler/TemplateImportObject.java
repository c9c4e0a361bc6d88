package com.elbedor.contentnode.export.importhandler;

import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.contentnode.export.Import;
import com.elbedor.contentnode.export.ImportConflictReason;
import com.elbedor.contentnode.export.MissingImportfolderException;
import com.elbedor.contentnode.export.Reference;
import com.elbedor.contentnode.nodecopy.ExportObject;
import com.elbedor.contentnode.object.Folder;
import com.elbedor.contentnode.object.ObjectTag;
import com.elbedor.contentnode.object.Page;
import com.elbedor.contentnode.object.Template;
import com.elbedor.contentnode.object.TemplateTag;
import com.elbedor.contentnode.perm.PermHandler;
import com.elbedor.lib.base.factory.Transaction;
import com.elbedor.lib.base.factory.TransactionManager;
import com.elbedor.lib.base.object.NodeObject;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * Special import object class for templates
 */
public class TemplateImportObject extends ImportObject<Template> {

	@ImportReference("folder_id")
	protected Reference folder;

	@ImportReference("templategroup_id")
	protected Reference templategroup;

	@ImportReference("master")
	protected Reference master;

	@ImportReference("channel")
	protected Reference channel;

	/**
	 * Counts this template plus everything nested in it. For example, two templatetags with three
	 * values each and no overviews add (1+3)*2 = 8, giving 9 before any objecttags are added.
	 */
	public int getNumObjects(Import theImport) throws NodeException {
		int num = 1;

		// get all templatetags related to this template
		List<ImportObject<TemplateTag>> templateTags = theImport.getImportHandler("templatetag").getReferencingObjects(theImport, TemplateTag.class, this, "template_id");

		for (ImportObject<TemplateTag> templateTag : templateTags) {
			num += templateTag.getNumObjects(theImport);
		}

		// get all objecttags that include this template
		List<ImportObject<ObjectTag>> objTags = theImport.getImportHandler("objtag").getReferencingObjects(theImport, ObjectTag.class, this, "obj_id");

		for (ImportObject<ObjectTag> objTag : objTags) {
			num += objTag.getNumObjects(theImport);
		}

		return num;
	}

	public int getTType() {
		return Template.TYPE_TEMPLATE;
	}

	/**
	 * Exactly one branch applies: deleted, included, or excluded. An excluded template only raises
	 * a conflict when it does not exist locally.
	 */
	public void checkImportConflicts(Import theImport) throws NodeException {
		Template localTemplate = getLocalObject();

		if (isDeleted()) {

			if (localTemplate != null) {
				// delete: if existing, check that it is not referenced, and can be deleted
				if (theImport.getPermHandler().canDelete(localTemplate)) {
					// template cannot be deleted if it is still referenced
					ImportHandler pageHandler = theImport.getImportHandler("page");

					// Deletion is only checked against pages when the user may delete at all.
					// Otherwise just the permission conflict below is raised.
					List<Page> pages = localTemplate.getPages();

					for (Page page : pages) {
						// add a warning for any page of the template that is not deleted
						ImportObject<Page> importedPage = pageHandler.getImportObject(theImport, Page.class, page.getGlobalId(), false);

						// A page that is not part of this import counts as still referencing the
						// template, because it would remain after the import.
						if (importedPage == null || !importedPage.isDeleted()) {
							theImport.addImportConflict(this, localTemplate, ImportConflictReason.referenced, true, localTemplate.getName());
							// Stops at the first remaining page, so a template gets at most one
							// referenced conflict.
							return;
						}
					}
				} else {
					theImport.addImportConflict(this, localTemplate, ImportConflictReason.permission, false, localTemplate.getName());
				}
			}
		} else if (!isExcluded()) {
			// If multichannelling conflicts were found, no update or create checks are made.
			if (checkMultichannellingConflicts(theImport, Template.class)) {
				return;
			}

			// No early return here, so a template can get both a permission and a modified
			// conflict.
			if (localTemplate != null) {
				// update
				if (!theImport.getPermHandler().canEdit(localTemplate)) {
					// no permission to update template
					theImport.addImportConflict(this, localTemplate, ImportConflictReason.permission, false, null);
				}

				// The local object was changed after the last import of this object.
				if (localTemplate.getEffectiveUdate() > theImport.getLastImportTime(this)) {
					// template has been modified since last import
					theImport.addImportConflict(this, localTemplate, ImportConflictReason.modified, true, null);
				}
			} else {
                // check for the master
                if (master != null) {
                    // we are in the process of localizing templates, so check whether we can edit the master
                    Transaction t = TransactionManager.getCurrentTransaction();
                    // The master is resolved locally by global id. If it does not exist locally,
                    // no conflict is raised here.
                    Template localMaster = t.getObject(Template.class, master.getGlobalId());

                    if (localMaster != null && !theImport.getPermHandler().canEdit(localMaster)) {
                        theImport.addImportConflict(this, localMaster, ImportConflictReason.permission, false, null);
                    }
                } else {
					// create: check that the user has permission to add templates to every target folder
					try {
						PermHandler permHandler = theImport.getPermHandler();

						// An empty list, for example when all in-folder references are excluded,
						// raises no conflict.
						List<Folder> importFolders = getImportFolders(theImport);

						for (Folder folder : importFolders) {
							if (!permHandler.canCreate(folder, Template.class, null)) {
								// no permission for this import folder
								theImport.addImportConflict(this, null, ImportConflictReason.permission, false, null);
								// One permission conflict per template, even when several folders
								// deny creation.
								return;
							}
						}
					} catch (MissingImportfolderException e) {
						// No in-folder reference could be resolved to an import folder.
						theImport.addImportConflict(this, null, ImportConflictReason.folder, true, null);
					}
				}
			}
		} else if (localTemplate == null) {
			theImport.addImportConflict(this, null, ImportConflictReason.existance, false, null);
		}
	}

	/**
	 * Get the list of folders in which the template shall be imported.
	 * This method returns the list of all import folders (defined by adding missing objects to folders) for all
	 * in-folder references of the template. If no such references are found, throws {@link MissingImportfolderException}.
	 * If at least one in-folder reference exists, but all of them exist and are excluded from import, an empty list is returned.
	 * In case this import object is a localized template, an empty list will be returned as well.
	 * @param theImport current import process
	 * @return list of folders (might be empty list)
	 * @throws MissingImportfolderException if no in-folder references found or setting missing-imported not defined for the folders
	 * @throws NodeException
	 */
	public List<Folder> getImportFolders(Import theImport) throws MissingImportfolderException, NodeException {
		// Localized templates take no folders of their own, so folder checks and assignments are
		// skipped for them.
		if (!isMaster()) {
			return Collections.emptyList();
		}
		List<Folder> importFolders = new Vector<Folder>();
		ImportHandler templateFolderHandler = theImport.getImportHandler("template_folder");

		// load all folders of the template
		boolean foundImportFolder = false;
		List<ImportObject<NodeObject>> templateFolders = templateFolderHandler.getReferencingObjects(theImport, NodeObject.class, this, "template_id");

		for (ImportObject<NodeObject> templateFolder : templateFolders) {
			Reference folderReference = templateFolder.getReference("folder_id");

			if (folderReference != null) {
				try {
					// get import folder (this might throw an exception)
					Folder folder = getImportFolder(theImport, folderReference, null);
					// Set before the null check. A reference that resolves to null still counts as
					// found, which yields an empty list instead of the exception.
					foundImportFolder = true;

					if (folder != null && !importFolders.contains(folder)) {
						importFolders.add(folder);
					}
				} catch (MissingImportfolderException e) {
				}
			}
		}

		// no import folder found for any in-folder reference
		if (importFolders.isEmpty() && !foundImportFolder) {
			throw new MissingImportfolderException();
		}
		return importFolders;
	}

	/**
	 * The template is its own only main object. Tags and values delegate to it.
	 */
	public List<ImportObject<? extends NodeObject>> getMainObjects(Import theImport) throws NodeException {
		List<ImportObject<? extends NodeObject>> mainObjects = new Vector<ImportObject<? extends NodeObject>>();

		mainObjects.add(this);
		return mainObjects;
	}

	public void doImport(Import theImport, boolean copyObject) throws NodeException {
		if (isDeleted()) {
			Template localTemplate = getLocalObject();

			if (localTemplate != null) {
				localTemplate.delete();
				theImport.setImportObjectAction(this, Import.ImportAction.deleted, -1);
			}
		} else {
			Template template = getObjectToImport(theImport, getExportObjectMap(theImport, "template"), copyObject);
			// Must be read before save, which assigns the id to a new object.
			boolean isNew = Template.isEmptyId(template.getId());

			boolean modified = template.save();

			// Unlocked only after saving.
			template.unlock();

			// The new id is reported only when a copy created a new template. In every other case
			// -1 is passed.
			theImport.setImportObjectAction(this, isNew ? Import.ImportAction.created : (modified ? Import.ImportAction.replaced : Import.ImportAction.unchanged), copyObject && isNew ? ObjectTransformer.getInt(template.getId(), -1) : -1);
		}
	}

	@Override
	protected Template getObjectToImport(Import theImport, Map<String, Map<NodeObject.GlobalId, ExportObject>> objectMap, boolean copyObject) throws NodeException {

		Transaction t = TransactionManager.getCurrentTransaction();

		// get the export object
		ExportObject exportObject = objectMap.get("template").get(getGlobalId());

		// The original local object is kept to tell a copy onto an existing template from a fresh
		// copy.
		Template origLocalTemplate = getLocalObject();
		Template localTemplate = createLocalObject(theImport, Template.class, origLocalTemplate, copyObject);

		Map<String, Object> dataMap = exportObject.getDataMap();

		// Raw export data is applied first. The reference-based setters below override it with
		// local ids.
		t.setFieldData(localTemplate, dataMap);

		// copy templategroup
		if (templategroup != null && (!copyObject || origLocalTemplate == null)) {
			localTemplate.setGlobalTemplategroupId(templategroup.getGlobalId());
		}

		// import and apply objecttags
		importObjectTags(theImport, objectMap, localTemplate, copyObject);

		// get the imported templatetags
		ImportHandler tagHandler = theImport.getImportHandler("templatetag");
		Map<String, TemplateTag> tags = localTemplate.getTemplateTags();

		// Cleared so only exported tags remain. Tags are keyed by name, so a later tag with the
		// same name replaces an earlier one.
		tags.clear();

		Map<NodeObject.GlobalId, ExportObject> map = objectMap.get("templatetag");

		if (!ObjectTransformer.isEmpty(map)) {
			for (Map.Entry<NodeObject.GlobalId, ExportObject> entry : map.entrySet()) {
				ImportObject<TemplateTag> importObject = tagHandler.getImportObject(theImport, TemplateTag.class, entry.getKey(), true);
				TemplateTag tag = importObject.getObjectToImport(theImport, objectMap, copyObject);

				tags.put(tag.getName(), tag);
			}
		}

		// The folder id is left as it is when the referenced folder does not exist locally.
		if (folder != null) {
			Folder localFolder = theImport.getReferencedObject(Folder.class, folder.getGlobalId());

			if (localFolder != null) {
				localTemplate.setFolderId(localFolder.getId());
			}
		}

		// add to all in-folders of the template (maybe overwriting the original folder
		// reference)
		List<Folder> currentFolders = localTemplate.getFolders();

		// if copying and a local template exists, add all folders of the local template
		if (copyObject && origLocalTemplate != null) {
			// When copying onto an existing template, its folder assignments are kept in addition
			// to the imported ones.
			List<Folder> folders = origLocalTemplate.getFolders();

			for (Folder folder : folders) {
				if (!currentFolders.contains(folder)) {
					currentFolders.add(folder);
				}
			}
		}

		try {
			List<Folder> importFolders = getImportFolders(theImport);
			for (Folder importFolder : importFolders) {
				if (!currentFolders.contains(importFolder)) {
					currentFolders.add(importFolder);
				}
			}
		} catch (MissingImportfolderException e) {
			// A missing import folder is tolerated only if the template already has folders. It is
			// rethrown when the template would end up in no folder.
			if (currentFolders.isEmpty()) {
				throw e;
			}
		}

		// localize the import template
		doMultichannellingImport(theImport, localTemplate);

		return localTemplate;
	}

	/**
	 * Check whether this template is the master (no master reference set)
	 * @return true for master, false for localized
	 */
	protected boolean isMaster() {
		// Only a template without a master reference is a master. A localized template carries
		// one.
		return master == null;
	}
}

package com.elbedor.contentnode.export.importhandler;

import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.contentnode.export.Import;
import com.elbedor.contentnode.export.ImportConflictReason;
import com.elbedor.contentnode.export.MissingImportfolderException;
import com.elbedor.contentnode.export.Reference;
import com.elbedor.contentnode.nodecopy.ExportObject;
import com.elbedor.contentnode.object.AbstractContentObject;
import com.elbedor.contentnode.object.File;
import com.elbedor.contentnode.object.Folder;
import com.elbedor.contentnode.object.ImageFile;
import com.elbedor.contentnode.object.Node;
import com.elbedor.contentnode.object.ObjectTag;
import com.elbedor.contentnode.object.Page;
import com.elbedor.contentnode.object.Template;
import com.elbedor.lib.base.factory.Transaction;
import com.elbedor.lib.base.factory.TransactionManager;
import com.elbedor.lib.base.object.NodeObject;

import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * This is the special import object used for the {@link Folder} class.
 *
 */
public class FolderImportObject extends ImportObject<Folder> {

	/**
	 * Node reference
	 */
	@ImportReference("node_id")
	protected Reference node;

	/**
	 * Mother ref
	 */
	@ImportReference("mother")
	protected Reference mother;

	/**
	 * Master reference
	 */
	@ImportReference("master")
	protected Reference master;

	/**
	 * Channel reference
	 */
	@ImportReference("channel")
	protected Reference channel;

	/* (non-Javadoc)
	 * @see com.elbedor.contentnode.export.importhandler.ImportObject#getNumObjects(com.elbedor.contentnode.export.Import)
	 */
	public int getNumObjects(Import theImport) throws NodeException {
		// add 1 for the folder itself
		int num = 1;

		// now count the objTags
		// get the list of objTags referencing this folder
		List<ImportObject<ObjectTag>> objTags = theImport.getImportHandler("objtag").getReferencingObjects(theImport, ObjectTag.class,
				this, "obj_id");

		// The count is this folder plus whatever each object tag reports for itself. For example,
		// two tags counting 1 each give 3.
		for (ImportObject<ObjectTag> objTag : objTags) {
			num += objTag.getNumObjects(theImport);
		}

		return num;
	}

	/* (non-Javadoc)
	 * @see com.elbedor.contentnode.export.importhandler.ImportObject#getTType()
	 */
	public int getTType() {
		return Folder.TYPE_FOLDER;
	}

	/* (non-Javadoc)
	 * @see com.elbedor.contentnode.export.importhandler.ImportObject#checkImportConflicts(com.elbedor.contentnode.export.Import)
	 */
	@SuppressWarnings("unchecked")
	public void checkImportConflicts(Import theImport) throws NodeException {
		// This is null when the folder does not exist locally yet. The branches below depend on
		// that.
		Folder localFolder = getLocalObject();

		if (isDeleted()) {
			if (localFolder != null) {
				handleDeleteConflicts(theImport, localFolder);
			}
		} else {
			// first check whether the folder is part of a multichannelling export object
			if (checkMultichannellingConflicts(theImport, Folder.class)) {
				// Once the multichannelling check has handled the folder, the permission and
				// modification checks below are skipped.
				return;
			}

			if (localFolder != null) {
				// folder exists
				// check permissions and modification date
				if (!theImport.getPermHandler().canEdit(localFolder)) {
					theImport.addImportConflict(this, localFolder, ImportConflictReason.permission, false, null);
				}
				// A local change made after the last import of this object is reported as a
				// modified conflict. It is the only conflict here passed with true, unlike the
				// permission conflict.
				if (localFolder.getEffectiveUdate() > theImport.getLastImportTime(this)) {
					theImport.addImportConflict(this, localFolder, ImportConflictReason.modified, true, null);
				}
			} else {
				try {
					// A null default means the folder given by the mother reference must be found.
					// If it cannot be, the exception below records a folder conflict. If it
					// resolves to null, no create permission is checked.
					Folder importFolder = getImportFolder(theImport, null);
					if (importFolder != null) {
						if (!theImport.getPermHandler().canCreate(importFolder, Folder.class, null)) {
							theImport.addImportConflict(this, null, ImportConflictReason.permission, false, null);
						}
					}
				} catch (MissingImportfolderException e) {
					theImport.addImportConflict(this, null, ImportConflictReason.folder, true, null);
				}
			}
		}
	}

	/* (non-Javadoc)
	 * @see com.elbedor.contentnode.export.importhandler.ImportObject#getImportFolder(com.elbedor.contentnode.export.Import, com.elbedor.contentnode.object.Folder)
	 */
	@Override
	public Folder getImportFolder(Import theImport, Folder defaultFolder)
			throws MissingImportfolderException, NodeException {
		// The import folder of a folder is resolved from its mother reference.
		return getImportFolder(theImport, mother, defaultFolder);
	}

	/**
	 * Check for delete conflicts and add the found conflicts to the import.
	 * @param theImport running import
	 * @param localFolder folder object to check
	 * @throws NodeException
	 */
	protected void handleDeleteConflicts(Import theImport, Folder localFolder) throws NodeException {
		// Deleting a folder conflicts if any child folder, file, image or page would stay. A child
		// stays when it is not part of this import, or is imported without being deleted. The
		// checks run in that order and stop at the first hit, so at most one referenced conflict
		// is added.
		if (theImport.getPermHandler().canDelete(localFolder)) {
			boolean foundConflict = false;

			// check for conflicts in the import folder
			ImportHandler importHandler = theImport.getImportHandler("folder");
			List<Folder> folders = localFolder.getChildFolders();

			for (Folder folder : folders) {
				// lookup the imported folder
				ImportObject<Folder> importedFolder = importHandler.getImportObject(theImport, Folder.class, folder.getGlobalId(), false);

				// A null result means the child is not in the import at all, so it would survive
				// the deletion.
				if (importedFolder == null || !importedFolder.isDeleted()) {
					// referenced folder is not deleted, so add this as a conflict to the import
					theImport.addImportConflict(this, localFolder, ImportConflictReason.referenced, true, localFolder.getName());
					foundConflict = true;
					break;
				}
			}

			if (!foundConflict) {
				// check for conflicts in the import files
				importHandler = theImport.getImportHandler("contentfile");
				List<File> files = localFolder.getFiles();

				for (File file : files) {
					// lookup the imported file
					ImportObject<File> importedFile = importHandler.getImportObject(theImport, File.class, file.getGlobalId(), false);

					if (importedFile == null || !importedFile.isDeleted()) {
						// referenced file is not deleted, so add this as a conflict to the import
						theImport.addImportConflict(this, localFolder, ImportConflictReason.referenced, true, localFolder.getName());
						foundConflict = true;
						break;
					}
				}
			}

			if (!foundConflict) {
				// check for conflicts in the import images
				importHandler = theImport.getImportHandler("contentimagefile");
				List<ImageFile> images = localFolder.getImages();

				for (ImageFile image : images) {
					// lookup the imported image
					ImportObject<ImageFile> importedImage = importHandler.getImportObject(theImport, ImageFile.class, image.getGlobalId(), false);

					if (importedImage == null || !importedImage.isDeleted()) {
						// referenced image is not deleted, so add this as a conflict to the import
						theImport.addImportConflict(this, localFolder, ImportConflictReason.referenced, true, localFolder.getName());
						foundConflict = true;
						break;
					}
				}
			}

			if (!foundConflict) {
				// check for conflicts in the import pages
				importHandler = theImport.getImportHandler("page");
				List<Page> pages = localFolder.getPages();

				for (Page page : pages) {
					// lookup the imported page
					ImportObject<Page> importedPage = importHandler.getImportObject(theImport, Page.class, page.getGlobalId(), false);

					if (importedPage == null || !importedPage.isDeleted()) {
						// referenced page is not deleted, so add this as a conflict to the import
						theImport.addImportConflict(this, localFolder, ImportConflictReason.referenced, true, localFolder.getName());
						foundConflict = true;
						break;
					}
				}
			}
		} else {
			// referenced object should be deleted, but we do not have the permission to do so
			theImport.addImportConflict(this, localFolder, ImportConflictReason.permission, false, localFolder.getName());
		}
	}

	/* (non-Javadoc)
	 * @see com.elbedor.contentnode.export.importhandler.ImportObject#getMainObjects(com.elbedor.contentnode.export.Import)
	 */
	@SuppressWarnings("unchecked")
	public List<ImportObject<? extends NodeObject>> getMainObjects(Import theImport) throws NodeException {
		// Only the folder itself is returned. Its object tags are not listed separately.
		List<ImportObject<? extends NodeObject>> mainObjects = new Vector<ImportObject<? extends NodeObject>>();

		mainObjects.add(this);
		return mainObjects;
	}

	/* (non-Javadoc)
	 * @see com.elbedor.contentnode.export.importhandler.ImportObject#doImport(com.elbedor.contentnode.export.Import, boolean)
	 */
	public void doImport(Import theImport, boolean copyObject) throws NodeException {
		if (isDeleted()) {
			Folder localFolder = getLocalObject();

			if (localFolder != null) {
				localFolder.delete();
				// Deletions report -1 because no new ID results.
				theImport.setImportObjectAction(this, Import.ImportAction.deleted, -1);
			}
		} else {
			Folder folder = getObjectToImport(theImport, getExportObjectMap(theImport, "folder"), copyObject);
			// This must be read before save(), because saving assigns the ID of a new folder.
			boolean isNew = Folder.isEmptyId(folder.getId());

			// save the folder
			boolean modified = folder.save();

			// A new ID is reported only when a copy created a new folder. In every other case -1
			// is reported.
			theImport.setImportObjectAction(this, isNew ? Import.ImportAction.created : modified ? Import.ImportAction.replaced : Import.ImportAction.unchanged,
					copyObject && isNew ? ObjectTransformer.getInt(folder.getId(), -1) : -1);
		}
	}

	/* (non-Javadoc)
	 * @see com.elbedor.contentnode.export.importhandler.ImportObject#getObjectToImport(com.elbedor.contentnode.export.Import, java.util.Map, boolean)
	 */
	@SuppressWarnings("unchecked")
	protected Folder getObjectToImport(Import theImport, Map<String, Map<NodeObject.GlobalId, ExportObject>> objectMap, boolean copyObject) throws NodeException {
		Transaction t = TransactionManager.getCurrentTransaction();

		// The object map must contain a "folder" map with an entry for this global ID.
		ExportObject exportObject = (objectMap.get("folder")).get(getGlobalId());

		Folder origLocalFolder = getLocalObject();
		// The original local object is kept apart. Its mother serves as the fallback import folder
		// when the mother is not part of this import.
		Folder localFolder = createLocalObject(theImport, Folder.class, origLocalFolder, copyObject);

		Map<String, Object> dataMap = exportObject.getDataMap();

		// The exported field data is applied first. The mother, node and templates are set
		// afterwards.
		t.setFieldData(localFolder, dataMap);

		// now import all objTags
		importObjectTags(theImport, objectMap, localFolder, copyObject);

		if (mother != null) {
			// A mother contained in this import takes precedence over the configured import
			// folder.
			Folder motherFolder = theImport.getReferencedObject(Folder.class, mother.getGlobalId());
			if (motherFolder == null) {
				motherFolder = getImportFolder(theImport, origLocalFolder != null ? origLocalFolder.getMother() : null);
			}

			if (motherFolder != null) {
				// if the folder is new (has no ID), set the mother
				if (AbstractContentObject.isEmptyId(localFolder.getId())) {
					// A new folder only needs its mother set. Existing folders are moved instead.
					localFolder.setMotherId(motherFolder.getId());
					doMultichannellingImport(theImport, localFolder);
				} else {

					// check if the mother has changed
					int localFolderMotherId = ObjectTransformer.getInt(localFolder.getMother().getId(), 0);
					int motherFolderId = ObjectTransformer.getInt(motherFolder.getId(), 0);
					int localFolderNodeId = 0;
					com.elbedor.contentnode.object.Node channel = localFolder.getChannel();

					// A folder localized in a channel belongs to that channel, not to the master
					// node.
					if (channel == null) {
						localFolderNodeId = ObjectTransformer.getInt(localFolder.getNode().getId(), 0);
					} else {
						localFolderNodeId = ObjectTransformer.getInt(localFolder.getChannel().getId(), 0);
					}
					int folderTargetNodeId = ObjectTransformer.getInt(motherFolder.getNode().getId(), 0);

					// A channel reference makes the imported channel the target node. If that
					// channel cannot be resolved, the import aborts.
					if (this.channel != null) {
						com.elbedor.contentnode.object.Node importedChannel = theImport.getReferencedObject(com.elbedor.contentnode.object.Node.class,
								this.channel.getGlobalId());
						if (importedChannel == null) {
							throw new NodeException("Error while importing " + getGlobalId() + ": referenced channel "
									+ this.channel.getGlobalId() + " not found");
						}
						folderTargetNodeId = ObjectTransformer.getInt(importedChannel.getId(), 0);
					}

					// Inherited folders are never moved. Other folders move only when the mother
					// or the target node differs.
					if (!localFolder.isInherited()) {
						if ((localFolderMotherId != motherFolderId) || (localFolderNodeId != folderTargetNodeId)) {
							localFolder.move(motherFolder, folderTargetNodeId);
						}
					}
				}
			} else {
				throw new NodeException("Unable to set mother folder for non-root folder " + getGlobalId());
			}
		} else {
			// Every folder handled by this class must carry a mother reference.
			throw new NodeException("Error while importing folder " + getGlobalId() + ": no mother reference set for non-root folder");
		}

		// check if we can directly set the templates of the imported folder
		setTemplateReferences(theImport, localFolder);

		if (AbstractContentObject.isEmptyId(localFolder.getId())) {
			doMultichannellingImport(theImport, localFolder);
		}

		return localFolder;
	}

	/**
	 * Set all references to templates.
	 * @param theImport running import
	 * @param localFolder folder object
	 * @throws NodeException
	 */
	@SuppressWarnings("unchecked")
	protected void setTemplateReferences(Import theImport, Folder localFolder) throws NodeException {
		// Templates from the import are only added to this list, and entries already present are
		// skipped. Templates already on the folder are never removed.
		List<Template> templates = localFolder.getTemplates();

		// now the folder must have the templates from the import set
		ImportHandler templateFolderHandler = theImport.getImportHandler("template_folder");
		List<ImportObject<NodeObject>> templateFolders = templateFolderHandler.getReferencingObjects(theImport, NodeObject.class, this,
			"folder_id");

		for (ImportObject<NodeObject> templateFolder : templateFolders) {
			Reference templateReference = templateFolder.getReference("template_id");

			// Entries without a template reference, or whose template cannot be resolved, are
			// ignored.
			if (templateReference != null) {
				Template localTemplate = theImport.getReferencedObject(Template.class, templateReference.getGlobalId());

				if (localTemplate != null) {
					if (!templates.contains(localTemplate)) {
						templates.add(localTemplate);
					}
				}
			}
		}
	}

}

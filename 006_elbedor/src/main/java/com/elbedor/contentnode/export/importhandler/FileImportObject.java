/*
 * Imports files and images: it checks for conflicts, builds or updates the local file from its
 * export data, object tags, binary content, folder and multichannelling data, then saves and
 * unlocks it. Both doImport and getObjectToImport look up the export data under the "contentfile"
 * table name, and the ttype chooses between the image and plain file classes. Conflicts for files
 * that are not deleted go through the multichannelling check first. They then go through the edit,
 * modification or create checks, depending on whether a local file exists. The folder reference
 * determines the import folder.
 */
package com.elbedor.contentnode.export.importhandler;

import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.contentnode.export.Import;
import com.elbedor.contentnode.export.ImportConflictReason;
import com.elbedor.contentnode.export.MissingImportfolderException;
import com.elbedor.contentnode.export.Reference;
import com.elbedor.contentnode.nodecopy.ExportObject;
import com.elbedor.contentnode.object.ContentFile;
import com.elbedor.contentnode.object.File;
import com.elbedor.contentnode.object.Folder;
import com.elbedor.contentnode.object.ImageFile;
import com.elbedor.contentnode.object.ObjectTag;
import com.elbedor.lib.base.factory.Transaction;
import com.elbedor.lib.base.factory.TransactionManager;
import com.elbedor.lib.base.object.NodeObject;
import com.elbedor.lib.etc.StringUtils;

import java.io.ByteArrayInputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * Importer for files
 * 
 */
public class FileImportObject extends ImportObject<File> {
	/**
	 * Reference to the folder
	 */
	@ImportReference("folder_id")
	protected Reference folder;

	@ImportReference("master")
	protected Reference master;

	@ImportReference("channel")
	protected Reference channel;

	@Override
	public int getNumObjects(Import theImport) throws NodeException {
		// we import the file itself and its objecttags
		int num = 1;

		// add and calculate objecttags
		List<ImportObject<ObjectTag>> objTags = theImport.<ObjectTag>getImportHandler("objtag").getReferencingObjects(theImport, ObjectTag.class, this,
				"obj_id");

		for (ImportObject<ObjectTag> objTag : objTags) {
			// The file counts as one plus what each object tag referring to it through obj_id
			// reports; two tags give 3.
			num += objTag.getNumObjects(theImport);
		}

		return num;
	}

	@Override
	public int getTType() {
		return File.TYPE_FILE;
	}

	protected String getTable() {
		// This table name also serves as the key of the export map in doImport and
		// getObjectToImport.
		return "contentfile";
	}

	@Override
	public void checkImportConflicts(Import theImport) throws NodeException {
		File localFile = getLocalObject();

		if (isDeleted()) {
			if (localFile != null) {
				// For a deletion, only delete permission matters; no references are checked.
				if (!theImport.getPermHandler().canDelete(localFile)) {
					theImport.addImportConflict(this, localFile, ImportConflictReason.permission, false, localFile.getName());
				}
			}
			return;
		}

		// 10011 is the ttype of images
		if (checkMultichannellingConflicts(theImport, getTType() == ImageFile.TYPE_IMAGE ? ImageFile.class : File.class)) {
			return;
		}

		if (localFile != null) {
			if (!theImport.getPermHandler().canEdit(localFile)) {
				theImport.addImportConflict(this, localFile, ImportConflictReason.permission, false, null);
			}

			// A local file changed after its last import is reported as modified, in addition to
			// any missing edit permission.
			if (localFile.getEffectiveUdate() > theImport.getLastImportTime(this)) {
				theImport.addImportConflict(this, localFile, ImportConflictReason.modified, true, null);
			}
		} else {
			try {
				// For a new file, the target folder is resolved without a default; if none comes
				// back, create permission is not checked.
				Folder importFolder = getImportFolder(theImport, null);

				if (importFolder != null) {
					if (!theImport.getPermHandler().canCreate(importFolder, File.class, null)) {
						theImport.addImportConflict(this, null, ImportConflictReason.permission, false, null);
					}
				}
			} catch (MissingImportfolderException e) {
				// A missing import folder is recorded as a folder conflict instead of ending the
				// check with an exception.
				theImport.addImportConflict(this, null, ImportConflictReason.folder, true, null);
			}
		}
	}

	@Override
	public Folder getImportFolder(Import theImport, Folder defaultFolder) throws MissingImportfolderException, NodeException {
		// Resolves the folder through this object's folder reference and passes on the given
		// default folder.
		return getImportFolder(theImport, folder, defaultFolder);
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
			File localFile = getLocalObject();

			if (localFile != null) {
				localFile.delete();
				theImport.setImportObjectAction(this, Import.ImportAction.deleted, -1);
			}
		} else {
			File file = getObjectToImport(theImport, getExportObjectMap(theImport, getTable()), copyObject);
			boolean isNew = ContentFile.isEmptyId(file.getId());
			boolean modified = file.save();

			// The saved file is unlocked right after save, new files included.
			file.unlock();

			// A file without an id before save reports created; only a created copy passes its new
			// id, all other cases pass -1.
			theImport.setImportObjectAction(this,
					isNew ? Import.ImportAction.created : (modified ? Import.ImportAction.replaced : Import.ImportAction.unchanged),
					copyObject && isNew ? ObjectTransformer.getInt(file.getId(), -1) : -1);
		}
	}

	@Override
	protected File getObjectToImport(Import theImport, Map<String, Map<NodeObject.GlobalId, ExportObject>> objectMap, boolean copyObject) throws NodeException {
		Transaction t = TransactionManager.getCurrentTransaction();
		ExportObject exportObject = objectMap.get(getTable()).get(getGlobalId());

		File origLocalFile = getLocalObject();
		File localFile = null;
		boolean setBinaryData = false;

		// set file properties
		Map<String, Object> dataMap = exportObject.getDataMap();

		// Three cases decide the local object: copying an existing file creates a fresh object
		// with full binary data, updating an existing file loads it by id, and a file with no
		// local counterpart is created anew.
		if (origLocalFile != null) {
			if (copyObject) {
				if (getTType() == ImageFile.TYPE_IMAGE) {
					localFile = t.createObject(ImageFile.class);
				} else {
					localFile = t.createObject(File.class);
				}
				setBinaryData = true;
			} else {
				if (getTType() == ImageFile.TYPE_IMAGE) {
					// Loaded through the transaction by the local file's id with the class chosen
					// by ttype, so an image is handled as an ImageFile.
					localFile = t.getObject(ImageFile.class, origLocalFile.getId(), true);
				} else {
					localFile = t.getObject(File.class, origLocalFile.getId(), true);
				}

				// only set the binary data if the md5 sum changed
				String md5 = localFile.getMd5();
				String newMd5 = ObjectTransformer.getString(dataMap.get("md5"), null);

				// Matching checksums skip rewriting the content; e.g. a stored md5 equal to the
				// exported one keeps the current stream, and a different one sets new content.
				setBinaryData = !StringUtils.isEqual(md5, newMd5);
			}
		} else {
			if (getTType() == ImageFile.TYPE_IMAGE) {
				localFile = t.createObject(ImageFile.class);
			} else {
				localFile = t.createObject(File.class);
			}
			if (!copyObject) {
				// A file that is new to this system keeps the exported global id, while a copy
				// does not get it.
				localFile.setGlobalId(this.getGlobalId());
			}
			setBinaryData = true;
		}

		if (copyObject) {
			// Registers the new copy with the import under this object's global id.
			theImport.setCopyId(localFile, globalId);
		}

		// Field data is applied before the object tags and binary data, so those later steps work
		// on the populated object. The binary data is no column: it is set as the file stream below.
		Map<String, Object> fieldData = new HashMap<String, Object>(dataMap);
		fieldData.remove("binarydata");
		t.setFieldData(localFile, fieldData);

		// object tags
		importObjectTags(theImport, objectMap, (ContentFile) localFile, copyObject);

		// Binarydata ...
		if (setBinaryData) {
			// Without binarydata in the export data, an empty byte array is used, so the stream is
			// set to empty content.
			byte[] binData = ObjectTransformer.getBinary(dataMap.get("binarydata"), new byte[0]);

			localFile.setFileStream(new ByteArrayInputStream(binData));
		}

		// Passes the original local file's folder as the default, or null for a new file.
		Folder localFolder = getImportFolder(theImport, origLocalFile != null ? origLocalFile.getFolder() : null);

		localFile.setFolderId(localFolder.getId());

		// import the multichannelling
		doMultichannellingImport(theImport, (ContentFile) localFile);

		return localFile;
	}
}

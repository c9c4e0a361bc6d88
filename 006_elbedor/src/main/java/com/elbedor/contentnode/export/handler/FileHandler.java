package com.elbedor.contentnode.export.handler;

import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.contentnode.export.AbstractImportExport;
import com.elbedor.contentnode.export.ChannelExportObject;
import com.elbedor.contentnode.export.Export;
import com.elbedor.contentnode.export.Import;
import com.elbedor.contentnode.export.Reference;
import com.elbedor.contentnode.export.importhandler.FileImportObject;
import com.elbedor.contentnode.export.importhandler.ImportObject;
import com.elbedor.contentnode.nodecopy.AbstractImportExportController;
import com.elbedor.contentnode.nodecopy.ExportObject;
import com.elbedor.contentnode.object.File;
import com.elbedor.contentnode.object.ObjectTag;
import com.elbedor.contentnode.object.Tag;
import com.elbedor.lib.base.object.NodeObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Export handler for files
 */
public class FileHandler extends AbstractImportExportHandler<FileImportObject> {

	/**
	 * Create an instance
	 */
	public FileHandler() {
		super("contentfile", File.TYPE_FILE, true);
	}

	/**
	 * Returns false when the file was handled before or is an auto-included file excluded by the
	 * filter. Otherwise it returns true after the file and its object tags have been passed on.
	 */
	@Override
	public boolean exportObject(Export export, NodeObject object, boolean included) throws NodeException {
		// Check whether the export was interrupted 
		export.checkInterrupted();
		if (logger.isDebugEnabled()) {
			logger.debug("Exporting " + (included ? "included" : "auto-included") + " " + object);
		}

		// Nothing to do when this object has been handled already
		if (!doHandleOnce(export, object)) {
			return false;
		}
		// insert file into BundleContainedObject, if the Export tries to export the file,
		// it is also contained in the bundle
		File file = (File) object;

		// Only auto-included files go through the filter. A file the caller listed explicitly is
		// exported even if the filter would exclude it.
		if (!included) {
			if (export.isExcluded(file)) {
				return false;
			}
		}

		// The early returns above all happen before this push, so only the path that reaches the
		// pop at the end pushes. The tag exports below run while this file is the current main
		// object.
		export.pushCurrentMainObject(object);
		insertIntoBundleContainedObject(export, file);

		// In a dry run nothing is written, but the bundle registration and the tag traversal still
		// run.
		if (!export.isDryrun()) {
			Reference masterRef = null;
			Reference channelRef = null;

			// The master reference stays null when a channel file is its own master. Non-channel
			// files get neither reference, so both array entries below may be null.
			if (file.getChannel() != null) {
				File master = file.getMaster();

				// when the file is channelized, we add references to the master and the channel
				if (!file.equals(master)) {
					masterRef = Reference.create(export, "master", master);
				}
				channelRef = Reference.create(export, "channel", file.getChannel());
			}

			export.writeToObjectFile(
					getTableId(),
					file.getName(),
					file.getGlobalId(),
					file.getEffectiveUdate(),
					new Reference[] {
					// add references to its folder, master and channel
					Reference.create(export, "folder_id", file.getFolder()),

					masterRef,
					channelRef
					});

			// Create the export object
			ExportObject expFile = getExportObject(export, object);

			// Notify the export about the object
			export.writeExportObject(expFile, false);
		}
		// give the file's tags to the objecttaghandler for export
		ExportHandler exportHandler = null;

		// Tags are handed on with included=false, so the export's filter applies to each of them.
		exportHandler = export.getExportHandler(ObjectTag.TYPE_OBJECTTAG);
		Map<String, ? extends Tag> objTags = file.getObjectTags();

		for (Tag objTag : objTags.values()) {
			exportHandler.exportObject(export, objTag, false);
		}

		export.popCurrentMainObject();

		return true;
	}

	@Override
	public ExportObject getExportObject(AbstractImportExport export, NodeObject object) throws NodeException {
		assertClass(object);
		File file = (File) object;
		Map<String, Object> dataMap = new HashMap<String, Object>(15);

		dataMap.put("name", file.getName());
		dataMap.put("filetype", file.getFiletype());
		dataMap.put("folder_id", file.getFolder().getId());
		dataMap.put("filesize", file.getFilesize());
		// Creator, editor and both dates are always exported as 0. A plain file also gets 0 for
		// size and dpi, unlike images.
		dataMap.put("creator", 0);
		dataMap.put("cdate", 0);
		dataMap.put("editor", 0);
		dataMap.put("edate", 0);
		dataMap.put("description", file.getDescription());
		dataMap.put("sizex", 0);
		dataMap.put("sizey", 0);
		dataMap.put("md5", file.getMd5());
		dataMap.put("dpix", 0);
		dataMap.put("dpiy", 0);
		dataMap.put("force_online", file.isForceOnline() ? 1 : 0);

		try {
			// Save the binary data
			InputStream dbFileStream = file.getFileStream();
			// The whole binary is buffered in memory before it is put into the map, so heap use
			// grows with the file size.
			ByteArrayOutputStream binData = new ByteArrayOutputStream();
			int read = 0;
			byte[] buffer = new byte[AbstractImportExport.FILE_BUFFER];

			// read() returns -1 at the end of the stream. The loop also stops on a read of 0
			// bytes.
			try {
				while ((read = dbFileStream.read(buffer)) > 0) {
					binData.write(buffer, 0, read);
				}
			} finally {
				dbFileStream.close();
			}

			dataMap.put("binarydata", binData.toByteArray());
		} catch (IOException e) {
			// The read error is rethrown as a NodeException that names the file.
			throw new NodeException("Error while exporting " + file, e);
		}

		// when the object is channelized, we produce a ChannelExportObject, otherwise an ExportObject.
		if (file.getChannel() != null) {
			return new ChannelExportObject(getTableId(), dataMap, new AbstractImportExportController.GlobalId(object));
		} else {
			return new ExportObject(getTableId(), dataMap, new AbstractImportExportController.GlobalId(object));
		}
	}

	@Override
	public ImportObject<File> createImportObject() {
		return new FileImportObject();
	}

	/**
	 * Objects without a master reference compare as the empty string and come first, so masters
	 * are imported before the channel copies that refer to them.
	 */
	@Override
	protected void sortImportObjects(Import theImport, List<ImportObject<? extends NodeObject>> importObjects)
			throws NodeException {
		// sort the import objects by master (empty master first)
		Collections.sort(importObjects, new MasterComparator());
	}
}

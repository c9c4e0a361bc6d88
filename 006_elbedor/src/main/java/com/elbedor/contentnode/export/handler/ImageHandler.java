package com.elbedor.contentnode.export.handler;

import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.contentnode.export.AbstractImportExport;
import com.elbedor.contentnode.export.ChannelExportObject;
import com.elbedor.contentnode.export.Export;
import com.elbedor.contentnode.export.Import;
import com.elbedor.contentnode.export.Reference;
import com.elbedor.contentnode.export.importhandler.ImageImportObject;
import com.elbedor.contentnode.export.importhandler.ImportObject;
import com.elbedor.contentnode.nodecopy.AbstractImportExportController;
import com.elbedor.contentnode.nodecopy.ExportObject;
import com.elbedor.contentnode.object.File;
import com.elbedor.contentnode.object.ImageFile;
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
 * Export handler for images
 */
public class ImageHandler extends AbstractImportExportHandler<ImageImportObject> {

	/**
	 * Create an instance
	 */
	public ImageHandler() {
		// Images use the same table name as files, "contentfile", but their own table id.
		super("contentfile", "contentimagefile", ImageFile.TYPE_IMAGE, true);
	}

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
		// insert image into BundleContainedObject, if the Export tries to export the image,
		// it is also contained in the bundle
		ImageFile image = (ImageFile) object;

		if (!included) {
			// when the image is excluded, we do not export it
			if (export.isExcluded(image)) {
				return false;
			}
		}
		// The early returns above happen before this push, so only the path that reaches the pop
		// at the end pushes. The tag exports below run while this image is the current main
		// object.
		export.pushCurrentMainObject(object);
		insertIntoBundleContainedObject(export, image);

		if (!export.isDryrun()) {
			Reference masterRef = null;
			Reference channelRef = null;

			// The master reference stays null when a channel image is its own master. Non-channel
			// images get neither reference, so both may be null in the array below.
			if (image.getChannel() != null) {
				File master = image.getMaster();

				// when the image is channelized, we add references to the master and the channel
				if (!image.equals(master)) {
					masterRef = Reference.create(export, "master", master);
				}
				channelRef = Reference.create(export, "channel", image.getChannel());
			}

			export.writeToObjectFile(
					getTableId(),
					image.getName(),
					image.getGlobalId(),
					image.getEffectiveUdate(),
					new Reference[] {
					// add references to its folder, master and channel
					Reference.create(export, "folder_id", image.getFolder()), masterRef, channelRef});

			// Create the export object
			ExportObject expFile = getExportObject(export, object);

			// Notify the export about the object
			export.writeExportObject(expFile, false);
		}
		// give the image's tags to the objecttaghandler for export
		ExportHandler exportHandler = null;

		// Tags are handed on with included=false, so the export's filter applies to them.
		exportHandler = export.getExportHandler(ObjectTag.TYPE_OBJECTTAG);
		Map<String, ? extends Tag> objTags = image.getObjectTags();

		for (Tag objTag : objTags.values()) {
			exportHandler.exportObject(export, objTag, false);
		}

		export.popCurrentMainObject();

		return true;
	}

	@Override
	public ExportObject getExportObject(AbstractImportExport export, NodeObject object) throws NodeException {
		assertClass(object);
		ImageFile image = (ImageFile) object;
		Map<String, Object> dataMap = new HashMap<String, Object>(15);

		dataMap.put("name", image.getName());
		dataMap.put("filetype", image.getFiletype());
		// The folder goes in through getId, where FileHandler calls getFolder().getId() directly.
		dataMap.put("folder_id", getId(image.getFolder()));
		dataMap.put("filesize", image.getFilesize());
		dataMap.put("creator", 0);
		dataMap.put("cdate", 0);
		dataMap.put("editor", 0);
		dataMap.put("edate", 0);
		dataMap.put("description", image.getDescription());
		// Unlike FileHandler, the real size and dpi values are exported here. Creator, editor and
		// dates are still 0.
		dataMap.put("sizex", image.getSizeX());
		dataMap.put("sizey", image.getSizeY());
		dataMap.put("md5", image.getMd5());
		dataMap.put("dpix", image.getDpiX());
		dataMap.put("dpiy", image.getDpiY());
		dataMap.put("force_online", image.isForceOnline() ? 1 : 0);

		try {
			// Save the binary data
			InputStream dbFileStream = image.getFileStream();
			// The whole image is buffered in memory, so heap use grows with the file size.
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
			throw new NodeException("Error while exporting " + image, e);
		}

		// when the object is channelized, we produce a ChannelExportObject, otherwise an ExportObject.
		if (image.getChannel() != null) {
			return new ChannelExportObject(getTableId(), dataMap, new AbstractImportExportController.GlobalId(object));
		} else {
			return new ExportObject(getTableId(), dataMap, new AbstractImportExportController.GlobalId(object));
		}
	}

	@Override
	public ImportObject<? extends NodeObject> createImportObject() {
		return new ImageImportObject();
	}

	/**
	 * Images without a master reference sort first, so masters are imported before their channel
	 * copies.
	 */
	@Override
	protected void sortImportObjects(Import theImport, List<ImportObject<? extends NodeObject>> importObjects)
			throws NodeException {
		// sort the import objects by master (empty master first)
		Collections.sort(importObjects, new MasterComparator());
	}
}

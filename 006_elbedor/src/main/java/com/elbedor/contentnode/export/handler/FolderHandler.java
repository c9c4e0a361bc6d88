package com.elbedor.contentnode.export.handler;

import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.contentnode.export.AbstractImportExport;
import com.elbedor.contentnode.export.ChannelExportObject;
import com.elbedor.contentnode.export.Export;
import com.elbedor.contentnode.export.Reference;
import com.elbedor.contentnode.export.importhandler.FolderImportObject;
import com.elbedor.contentnode.export.importhandler.ImportObject;
import com.elbedor.contentnode.nodecopy.AbstractImportExportController;
import com.elbedor.contentnode.nodecopy.ExportObject;
import com.elbedor.contentnode.object.File;
import com.elbedor.contentnode.object.Folder;
import com.elbedor.contentnode.object.ImageFile;
import com.elbedor.contentnode.object.Node;
import com.elbedor.contentnode.object.ObjectTag;
import com.elbedor.contentnode.object.Page;
import com.elbedor.contentnode.object.Tag;
import com.elbedor.lib.base.factory.Transaction;
import com.elbedor.lib.base.factory.TransactionManager;
import com.elbedor.lib.base.object.NodeObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Export handler for folders
 */
public class FolderHandler extends AbstractImportExportHandler<FolderImportObject> {

	/**
	 * Create an instance
	 */
	public FolderHandler() {
		super("folder", Folder.TYPE_FOLDER, true);
	}

	/**
	 * Create an instance for derived handlers
	 * @param tableName table name for export
	 * @param tableId table id for export
	 * @param ttype ttype for handled objects
	 * @param mainObject true when the handler handles main objects
	 */
	protected FolderHandler(String tableName, String tableId, int ttype, boolean mainObject) {
		super(tableName, tableId, ttype, mainObject);
	}

	/**
	 * Export the given folders which have a mother folder.
	 */
	@Override
	public void exportObjects(Export export, List<Integer> objIds, boolean included) throws NodeException {
		Transaction t = TransactionManager.getCurrentTransaction();
		// The objects are copied into an ArrayList because the list is sorted in place below.
		List<Folder> nonRootFolders = new ArrayList<Folder>(t.getObjects(Folder.class, objIds));

		// sort exported folders
		sortExportedFolders(export, nonRootFolders);

		for (Folder nonRootFolder : nonRootFolders) {
			try {
				// Folders having a mother will be exported here
				boolean handled = false;

				if (nonRootFolder.getMother() != null) {
					handled = exportObject(export, nonRootFolder, included);
				}

				// When the object was indeed handled, it is configured to be contained and the export is no dryrun,
				// add it to the list of contained objects
				if (handled && included && !export.isDryrun()) {
					export.writeContainedObject(getTableId(), nonRootFolder.getGlobalId());
				}
			} catch (NodeException e) {
				throw new NodeException("Error while exporting " + nonRootFolder, e);
			}
		}

	}

	/**
	 * A folder that was handled before is processed again only if it is inherited. In that case
	 * only its children and templates are exported, not the folder row or its tags.
	 */
	@Override
	public boolean exportObject(Export export, NodeObject object, boolean included) throws NodeException {
		// Check whether the export was interrupted 
		export.checkInterrupted();
		Transaction t = TransactionManager.getCurrentTransaction();

		if (logger.isDebugEnabled()) {
			logger.debug("Exporting " + (included ? "included" : "auto-included") + " " + object);
		}

		// when the object has already been handled, then we only need to handle inheritance
		boolean contentsOnly = false;
		if (!doHandleOnce(export, object)) {
			// check whether the folder is inherited
			Folder folder = (Folder) object;

			if (folder.isInherited()) {
				contentsOnly = true;
			} else {
				return false;
			}
		}
		Folder folder = (Folder) object;

		// Only auto-included folders go through the filter. Explicitly listed folders are always
		// exported.
		if (!included) {
			// when the folder is excluded by filter, we do not export it
			if (export.isExcluded(folder)) {
				return false;
			}
		}

		export.pushCurrentMainObject(object);

		if (!contentsOnly) {
			// connect this object to its BundleContainedObject
			insertIntoBundleContainedObject(export, folder);

			if (!export.isDryrun()) {
				Reference masterRef = null;
				Reference channelRef = null;

				// when the folder belongs to a channel, export the master-reference
				if (folder.getChannel() != null) {
					Folder master = null;

					// For a channel root folder the master comes from getChannelMaster, and for
					// other channel folders from getMaster. No master reference is written when
					// the folder is its own master.
					if (folder.isChannelRoot()) {
						master = folder.getChannelMaster();
					} else {
						master = folder.getMaster();
					}
					// when the folder is channelized, we add references to the master and the channel
					if (!folder.equals(master)) {
						masterRef = Reference.create(export, "master", master);
					}
					channelRef = Reference.create(export, "channel", folder.getChannel());
				}

				// Write the folder to the object file
				export.writeToObjectFile(getTableId(), folder.getName(), folder.getGlobalId(), folder.getEffectiveUdate(),
						new Reference[] {
						// Add the nodefolder references
						Reference.create("node_id", "node", folder.getNode()),

						// add references to mother and master
						Reference.create(export, "mother", folder.getMother()), masterRef, channelRef});

				// Create the export object
				ExportObject expFile = getExportObject(export, object);

				// Notify the export about the object
				export.writeExportObject(expFile, false);
			}
		}
		// Return all folders, pages, files, images and templates we have within this folder
		ExportHandler exportHandler = null;
		Node channel = folder.getChannel();
		List<Folder> childFolders = Collections.emptyList();
		List<Page> pages = Collections.emptyList();
		List<File> files = Collections.emptyList();
		List<ImageFile> images = Collections.emptyList();

		// The child lists are read with the folder's channel set on the transaction. The finally
		// block resets it even when a getter throws.
		if (channel != null) {
			t.setChannel(channel.getId());
		}
		try {
			// An excluded type keeps its empty list, so its export loop below does nothing. 10002
			// is the number this class passes to its own constructor.
			if (!export.isExcluded(Folder.TYPE_FOLDER)) {
				childFolders = folder.getChildFolders();
			}
			if (!export.isExcluded(Page.TYPE_PAGE)) {
				pages = folder.getPages();
			}
			if (!export.isExcluded(File.TYPE_FILE)) {
				files = folder.getFiles();
			}
			if (!export.isExcluded(ImageFile.TYPE_IMAGE)) {
				images = folder.getImages();
			}
		} finally {
			if (channel != null) {
				t.resetChannel();
			}
		}

		// Children are exported with included=false, so the filter applies to them. Subfolders
		// recurse through this handler, so the recursion depth equals the folder depth.
		exportHandler = export.getExportHandler(Folder.TYPE_FOLDER);
		// Result should now contain all folders within the current folder
		Iterator<Folder> i = childFolders.iterator();

		while (i.hasNext()) {
			exportHandler.exportObject(export, i.next(), false);
		}
		exportHandler = export.getExportHandler(Page.TYPE_PAGE);
		// Result should now contain all pages within the current folder
		Iterator<Page> j = pages.iterator();

		while (j.hasNext()) {
			exportHandler.exportObject(export, j.next(), false);
		}
		exportHandler = export.getExportHandler(File.TYPE_FILE);
		// Result should now contain all files within the current folder
		Iterator<File> k = files.iterator();

		while (k.hasNext()) {
			exportHandler.exportObject(export, k.next(), false);
		}
		exportHandler = export.getExportHandler(ImageFile.TYPE_IMAGE);
		// Result should now contain all images within the current folder
		Iterator<ImageFile> l = images.iterator();

		while (l.hasNext()) {
			exportHandler.exportObject(export, l.next(), false);
		}

		// give the templates from the folder to the CTHandler
		CTExportHandler ctExportHandler = export.getCTExportHandler("template_folder");

		ctExportHandler.exportEntries(export, folder.getTemplates(), folder);

		// The tags belong to the folder row itself, so they are skipped when only the contents are
		// exported.
		if (!contentsOnly) {
			// give the folder's tags to the objecttaghandler for export
			exportHandler = export.getExportHandler(ObjectTag.TYPE_OBJECTTAG);
			Map<String, ? extends Tag> objTags = folder.getObjectTags();

			for (Tag objTag : objTags.values()) {
				exportHandler.exportObject(export, objTag, false);
			}
		}

		// This pop matches the push above. Every path that reaches the push ends here.
		export.popCurrentMainObject();

		return true;
	}

	@Override
	public ExportObject getExportObject(AbstractImportExport export, NodeObject object) throws NodeException {
		assertClass(object);
		Folder folder = (Folder) object;
		Map<String, Object> dataMap = new HashMap<String, Object>(11);

		dataMap.put("mother", getId(folder.getMother()));
		dataMap.put("name", folder.getName());
		dataMap.put("type_id", getTType());
		dataMap.put("pub_dir", folder.getPublishDir());
		dataMap.put("node_id", getId(folder.getNode()));
		// Creator, editor and both dates are always exported as 0.
		dataMap.put("creator", 0);
		dataMap.put("cdate", 0);
		dataMap.put("editor", 0);
		dataMap.put("edate", 0);
		dataMap.put("description", folder.getDescription());

		// when the object is channelized, we produce a ChannelExportObject, otherwise an ExportObject.
		if (folder.getChannel() != null) {
			return new ChannelExportObject(getTableId(), dataMap, new AbstractImportExportController.GlobalId(object));
		} else {
			return new ExportObject(getTableId(), dataMap, new AbstractImportExportController.GlobalId(object));
		}
	}

	@Override
	public int getInheritedTType() {
		return 10034;
	}

	@Override
	public ImportObject<Folder> createImportObject() {
		return new FolderImportObject();
	}

	/**
	 * Sort the set of exported folders in order to export mother folders before their subfolders.
	 * @param export export object
	 * @param exportedFolders list of folders that have been exported
	 * @throws NodeException
	 */
	protected void sortExportedFolders(Export export, List<Folder> exportedFolders) throws NodeException {
		// before writing exportobjects, sort the list of the exported folders, 
		// so that mother folders are exported before their subfolders.
		Collections.sort(exportedFolders, new Comparator<Folder>() {
			// A folder sorts after any folder whose master lies on its path. Otherwise the path
			// names are compared level by level from the root. Example: [r, a, b] against [r, a,
			// c] compares "b" with "c" and returns a negative value.
			public int compare(Folder folder1, Folder folder2) {
				try {
					// equal folders
					if (folder1.equals(folder2)) {
						return 0;
					}
					List<Folder> path1 = getFolderPath(folder1);

					// mother folder before subfolder
					if (path1.contains(folder2.getMaster())) {
						return 1;
					}
					List<Folder> path2 = getFolderPath(folder2);

					// mother folder before subfolder
					if (path2.contains(folder1.getMaster())) {
						return -1;
					}

					// compare the paths
					int limit = Math.min(path1.size(), path2.size());

					for (int i = 0; i < limit; ++i) {
						int pathCompare = path1.get(i).getName().compareTo(path2.get(i).getName());

						if (pathCompare != 0) {
							return pathCompare;
						}
					}

					// paths are the same, the one with less path elements is smaller
					return path1.size() - path2.size();
				} catch (NodeException e) {
					logger.error("Error while comparing " + folder1 + " with " + folder2, e);
					// compare cannot throw the checked NodeException, so it is rethrown unchecked.
					// Collections.sort passes it on and the sort is aborted.
					throw new ClassCastException("Error while comparing " + folder1 + " with " + folder2);
				}
			}
		});
	}

	/**
	 * Get all mother folders of the given folder, including the folder itself.
	 * The list is sorted "root folder first", which allows comparing the paths.
	 * @param folder folder
	 * @return list of mother folders including the folder itself
	 * @throws NodeException
	 */
	protected List<Folder> getFolderPath(Folder folder) throws NodeException {
		// we will always add the (master of the) folder itself
		List<Folder> motherFolders = new ArrayList<Folder>();

		motherFolders.add(folder.getMaster());

		Folder mother = folder;

		// Each mother is replaced by its master before its own mother is looked up, so the walk
		// follows the master chain up to a folder without a mother.
		while ((mother = mother.getMother()) != null) {
			mother = mother.getMaster();
			motherFolders.add(mother);
		}

		Collections.reverse(motherFolders);
		return motherFolders;
	}
}

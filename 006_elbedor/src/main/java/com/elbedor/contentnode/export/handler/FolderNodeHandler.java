package com.elbedor.contentnode.export.handler;

import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.contentnode.export.AbstractImportExport;
import com.elbedor.contentnode.export.Export;
import com.elbedor.contentnode.export.Reference;
import com.elbedor.contentnode.export.importhandler.FolderNodeImportObject;
import com.elbedor.contentnode.export.importhandler.ImportObject;
import com.elbedor.contentnode.nodecopy.AbstractImportExportController;
import com.elbedor.contentnode.nodecopy.ExportObject;
import com.elbedor.contentnode.object.Construct;
import com.elbedor.contentnode.object.ContentRepository;
import com.elbedor.contentnode.object.Folder;
import com.elbedor.contentnode.object.Node;
import com.elbedor.lib.base.factory.Transaction;
import com.elbedor.lib.base.factory.TransactionManager;
import com.elbedor.lib.base.object.NodeObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Export handler for nodes derived from folder
 */
public class FolderNodeHandler extends FolderHandler {

	/**
	 * Create an instance
	 */
	public FolderNodeHandler() {
		// handledClass is set to Folder because this handler receives root folders rather than
		// Node objects.
		super("folder", "foldernode", Node.TYPE_NODE, true);
		handledClass = Folder.class;
	}

	@Override
	public void exportObjects(Export export, List<Integer> objIds, boolean included) throws NodeException {
		Transaction t = TransactionManager.getCurrentTransaction();
		List<Folder> rootFolders = new ArrayList<Folder>(t.getObjects(Folder.class, objIds));

		// sort exported folders
		sortExportedFolders(export, rootFolders);

		for (Folder rootFolder : rootFolders) {
			try {
				// NodeFolders (which do not have a mother) will be exported here
				if (rootFolder.getMother() == null) {
					// export the object
					exportObject(export, rootFolder, included);
				}
			} catch (NodeException e) {
				throw new NodeException("Error while exporting " + rootFolder, e);
			}
		}
	}

	/**
	 * The folder is exported through FolderHandler first. The node data follows only when that
	 * call returns true.
	 */
	@Override
	public boolean exportObject(Export export, NodeObject object, boolean included) throws NodeException {

		export.checkInterrupted();
		if (logger.isDebugEnabled()) {
			logger.debug("Exporting " + (included ? "included" : "auto-included") + " " + object);
		}

		// The super call returns false for an already handled, non-inherited folder and for an
		// auto-included folder that is excluded by the filter. An inherited folder reached again
		// returns true, so its node dependencies are resolved again.
		if (!super.exportObject(export, object, included)) {
			return false;
		}

		// export node dependencies
		Folder folder = (Folder) object;

		// The super call has already popped its own push, so the folder is pushed again while the
		// node dependencies are exported.
		export.pushCurrentMainObject(object);
		resolveNodeDependencies(export, folder.getNode());
		export.popCurrentMainObject();

		return true;
	}

	/**
	 * Resolve all dependencies of a node
	 * @param export export object
	 * @param node node
	 * @throws NodeException
	 */
	protected void resolveNodeDependencies(Export export, Node node) throws NodeException {
		if (!export.isDryrun()) {
			// write the node into the object file
			export.writeToObjectFile(
					"node",
					null, // the node has no name
					node.getGlobalId(), 
					-1,
					new Reference[] {
					// add references to the root folder, the contentrepository and the default folders
					Reference.create(export, "folder_id", node.getFolder()),
					Reference.create("contentrepository_id", "contentrepository", node.getContentRepository()),
					Reference.create(export, "default_file_folder_id", node.getDefaultFileFolder()),
					Reference.create(export, "default_image_folder_id", node.getDefaultImageFolder())});

			// Create the export object
			ExportObject expFile = getNodeExportObject(export, node);

			// Notify the export about the object
			export.writeExportObject(expFile, false);
		}

		ExportHandler exportHandler = null;

		// export the contentrepository of the node, unless excluded
		if (!export.isExcluded(ContentRepository.TYPE_CONTENTREPOSITORY)) {
			exportHandler = export.getExportHandler(ContentRepository.TYPE_CONTENTREPOSITORY);
			exportHandler.exportObject(export, node.getContentRepository(), false);
		}

		// Constructs and content groups are exported only for nodes that are not channels.
		if (!node.isChannel()) {
			// Export all constructs of the given node
			exportHandler = export.getExportHandler(Construct.TYPE_CONSTRUCT);
			List<Construct> constructs = node.getConstructs();

			for (Construct construct : constructs) {
				exportHandler.exportObject(export, construct, false);
			}

			// Add the contentgroups to the node
			CTExportHandler ctExportHandler = export.getCTExportHandler("node_contentgroup");

			ctExportHandler.exportEntries(export, node, node.getLanguages());
		}
	}

	/**
	 * Get the export object for the folder node
	 * @param export export object
	 * @param node node to export
	 * @return export object
	 * @throws NodeException
	 */
	protected ExportObject getNodeExportObject(AbstractImportExport export, Node node) throws NodeException {
		Map<String, Object> dataMap = new HashMap<String, Object>(19);

		dataMap.put("folder_id", getId(node.getFolder()));
		dataMap.put("pub_dir", node.getPublishDir());
		dataMap.put("pub_dir_bin", node.getBinaryPublishDir());
		dataMap.put("https", node.isHttps() ? 1 : 0);
		dataMap.put("host", node.getHostname());
		dataMap.put("ftphost", node.getFtpHostname());
		dataMap.put("ftplogin", node.getFtpLogin());
		dataMap.put("ftppassword", node.getFtpPassword());
		dataMap.put("ftpsync", node.doFtpSync() ? 1 : 0);
		dataMap.put("ftpwwwroot", node.getFtpWwwRoot());
		dataMap.put("creator", 0);
		dataMap.put("cdate", 0);
		dataMap.put("editor", 0);
		dataMap.put("edate", 0);
		dataMap.put("utf8", node.isUtf8() ? 1 : 0);
		dataMap.put("publish_fs", node.doPublishFilesystem() ? 1 : 0);
		dataMap.put("publish_contentmap", node.doPublishContentmap() ? 1 : 0);
		dataMap.put("contentmap_handle", node.getContentmapKeyword());
		dataMap.put("disable_publish", node.isPublishDisabled() ? 1 : 0);
		dataMap.put("contentrepository_id", node.getContentrepositoryId());
		dataMap.put("editorversion", node.getEditorversion());

		// Reset the default file folder and default imagefolder ids
		dataMap.put("default_file_folder_id", 0);
		dataMap.put("default_image_folder_id", 0);

		// The node goes into the "node" table rather than this handler's table id.
		return new ExportObject("node", dataMap, new AbstractImportExportController.GlobalId(node));
	}

	@Override
	public int getInheritedTType() {
		return 10033;
	}

	@Override
	public ImportObject<Folder> createImportObject() {
		return new FolderNodeImportObject();
	}

}

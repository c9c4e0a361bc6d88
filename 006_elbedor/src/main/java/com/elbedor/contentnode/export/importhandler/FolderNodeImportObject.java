package com.elbedor.contentnode.export.importhandler;

import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.contentnode.export.Import;
import com.elbedor.contentnode.export.ImportConflictReason;
import com.elbedor.contentnode.export.Reference;
import com.elbedor.contentnode.nodecopy.ExportObject;
import com.elbedor.contentnode.object.Folder;
import com.elbedor.contentnode.object.Node;
import com.elbedor.lib.base.factory.Transaction;
import com.elbedor.lib.base.factory.TransactionManager;
import com.elbedor.lib.base.object.LocalizableNodeObject;
import com.elbedor.lib.base.object.NodeObject;

import java.util.Map;

/**
 * This is the {@link ImportObject} for the {@link Folder} class, when used in context of node import.
 *
 */
public class FolderNodeImportObject extends FolderImportObject {

	/**
	 * Node object that will be referenced by the folder
	 */
	protected Node importedNode;

	/* (non-Javadoc)
	 * @see com.elbedor.contentnode.export.importhandler.ImportObject#getTType()
	 */
	public int getTType() {
		// The root folder of a node is reported with the node type, not the folder type.
		return Folder.TYPE_NODE;
	}

	/* (non-Javadoc)
	 * @see com.elbedor.contentnode.export.importhandler.ImportObject#checkImportConflicts(com.elbedor.contentnode.export.Import)
	 */
	@SuppressWarnings("unchecked")
	public void checkImportConflicts(Import theImport) throws NodeException {
		Folder localFolder = getLocalObject();

		if (isDeleted()) {
			if (localFolder != null) {
				handleDeleteConflicts(theImport, localFolder);
			}
		} else {
			// first check whether the folder is part of a multichannelling export object
			if (checkMultichannellingConflicts(theImport, Folder.class)) {
				return;
			}

			if (localFolder != null) {
				// node exists
				// check permissions and modification date
				if (!theImport.getPermHandler().canEdit(localFolder)) {
					theImport.addImportConflict(this, localFolder, ImportConflictReason.permission, false, null);
				}
				if (localFolder.getEffectiveUdate() > theImport.getLastImportTime(this)) {
					theImport.addImportConflict(this, localFolder, ImportConflictReason.modified, true, null);
				}
			} else {
				// A new node has no parent folder, so creation is checked with null.
				if (!theImport.getPermHandler().canCreate(null, Node.class, null)) {
					theImport.addImportConflict(this, null, ImportConflictReason.permission, false, null);
				}
			}
		}
	}

	/* (non-Javadoc)
	 * @see com.elbedor.contentnode.export.importhandler.ImportObject#doImport(com.elbedor.contentnode.export.Import, boolean)
	 */
	public void doImport(Import theImport, boolean copyObject) throws NodeException {
		Transaction t = TransactionManager.getCurrentTransaction();

		if (isDeleted()) {
			// Deletion goes through the node reference, and the node itself is deleted.
			Node localNode = t.getObject(Node.class, node.getGlobalId());

			if (localNode != null) {
				localNode.delete();
				theImport.setImportObjectAction(this, Import.ImportAction.deleted, -1);
			}
		} else {
			// The return value is not needed. This call sets importedNode, which the following
			// lines require.
			getObjectToImport(theImport, getExportObjectMap(theImport, "foldernode"), copyObject);
			boolean isNew = Folder.isEmptyId(importedNode.getId());

			if (isNew) {
				// Newly created nodes start with publishing disabled.
				importedNode.setPublishDisabled(true);
			}

			// save the node
			boolean modified = importedNode.save();

			theImport.setImportObjectAction(this, isNew ? Import.ImportAction.created : modified ? Import.ImportAction.replaced : Import.ImportAction.unchanged,
					copyObject && isNew ? ObjectTransformer.getInt(importedNode.getId(), -1) : -1);
		}
	}

	/* (non-Javadoc)
	 * @see com.elbedor.contentnode.export.importhandler.ImportObject#getObjectToImport(com.elbedor.contentnode.export.Import, java.util.Map, boolean)
	 */
	@SuppressWarnings("unchecked")
	protected Folder getObjectToImport(Import theImport, Map<String, Map<NodeObject.GlobalId, ExportObject>> objectMap, boolean copyObject) throws NodeException {
		Transaction t = TransactionManager.getCurrentTransaction();

		// The object map must contain a "foldernode" map with an entry for this global ID.
		ExportObject exportObject = (objectMap.get("foldernode")).get(getGlobalId());
		Folder localFolder = createLocalObject(theImport, Folder.class, getLocalObject(), copyObject);
		Map<String, Object> dataMap = exportObject.getDataMap();

		t.setFieldData(localFolder, dataMap);

		// get the node object
		ImportHandler nodeHandler = theImport.getImportHandler("node");
		ImportObject<Node> importedNode = nodeHandler.getImportObject(theImport, Node.class, this.node.getGlobalId(), true);
		// The node is built by its own import object from the same object map, then bound to this
		// folder.
		Node localNode = importedNode.getObjectToImport(theImport, objectMap, copyObject);

		localNode.setFolder(localFolder);
		this.importedNode = localNode;

		// now import all objTags
		importObjectTags(theImport, objectMap, localFolder, copyObject);

		// Unlike the parent class, this is always called. The override below decides what happens.
		doMultichannellingImport(theImport, localFolder);

		return localFolder;
	}

	/* (non-Javadoc)
	 * @see com.elbedor.contentnode.export.importhandler.ImportObject#doMultichannellingImport(com.elbedor.contentnode.export.Import, com.elbedor.lib.base.object.LocalizableNodeObject)
	 */
	@SuppressWarnings("unchecked")
	protected void doMultichannellingImport(Import theImport, LocalizableNodeObject<? extends NodeObject> object) throws NodeException {
		// Special handling for nodes: when a new channel has to be created (channel is filled & folder has no ID), we have to set the master
		if (channel != null && Folder.isEmptyId(object.getId())) {
			Node localChannel = this.importedNode;
			Reference master = this.getReference("master");

			if (master == null) {
				throw new NodeException("Error while importing " + getGlobalId() + ": it is root folder of a new channel, but has no master set");
			}

			// get the master, which may also be part of this import
			LocalizableNodeObject<? extends NodeObject> localMaster = (LocalizableNodeObject<? extends NodeObject>) theImport.getReferencedObject(
					object.getObjectInfo().getObjectClass(), master.getGlobalId());

			if (localMaster == null) {
				throw new NodeException("Error while importing " + getGlobalId() + ": referenced master " + master.getGlobalId() + " not found");
			}
			((Folder) object).setChannelMaster((Folder) localMaster);
		} else {
			// Existing nodes, and nodes without a channel reference, get the regular folder
			// handling.
			super.doMultichannellingImport(theImport, object);
		}
	}
}

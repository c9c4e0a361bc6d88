package com.elbedor.contentnode.object;

import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.lib.base.factory.TransactionManager;
import com.elbedor.lib.base.object.NodeObjectInfo;

/**
 * A node (website) of the content repository (table node), with its root folder.
 */
public class Node extends AbstractContentObject {

	private static final long serialVersionUID = 1L;

	/**
	 * ttype of nodes
	 */
	public final static int TYPE_NODE = 10001;

	/**
	 * Create a node
	 * @param id id, null for a new node
	 * @param info information object
	 */
	public Node(Object id, NodeObjectInfo info) {
		super(id, info);
	}

	/**
	 * Get the root folder
	 * @return root folder or null
	 * @throws NodeException
	 */
	public Folder getFolder() throws NodeException {
		return TransactionManager.getCurrentTransaction().getObject(Folder.class, getRef("folder_id"));
	}

	/**
	 * Set the id of the root folder
	 * @param folderId folder id
	 */
	public void setFolderId(Object folderId) {
		set("folder_id", folderId);
	}

	/**
	 * Get the host name
	 * @return host name
	 */
	public String getHostname() {
		return getString("host");
	}

	/**
	 * Set the host name
	 * @param hostname host name
	 */
	public void setHostname(String hostname) {
		set("host", hostname);
	}

	/**
	 * Get the publish directory
	 * @return publish directory
	 */
	public String getPublishDir() {
		return getString("pub_dir");
	}

	/**
	 * Set the publish directory
	 * @param publishDir publish directory
	 */
	public void setPublishDir(String publishDir) {
		set("pub_dir", publishDir);
	}

	/**
	 * The root folder (with everything in it) is deleted with the node
	 */
	@Override
	protected void deleteChildren() throws NodeException {
		Folder root = getFolder();

		if (root != null) {
			root.delete();
		}
	}
}

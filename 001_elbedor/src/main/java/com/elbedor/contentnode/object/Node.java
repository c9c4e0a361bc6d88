package com.elbedor.contentnode.object;

import java.util.List;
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

	/**
	 * ttype of nodes
	 */
	public final static Integer TYPE_NODE_INTEGER = new Integer(TYPE_NODE);

	/**
	 * @param folder the root folder
	 */
	public void setFolder(Folder folder) {
		set("folder_id", folder.getId());
	}

	/**
	 * @return true if the node is a channel of another node (its root folder is a localized copy)
	 * @throws NodeException
	 */
	public boolean isChannel() throws NodeException {
		Folder root = getFolder();

		return root != null && !root.isMaster();
	}

	/**
	 * @return the constructs assigned to the node (construct_node)
	 * @throws NodeException
	 */
	public List<Construct> getConstructs() throws NodeException {
		return loadByQuery(Construct.class, "SELECT construct_id FROM construct_node WHERE node_id = ?", id);
	}

	/**
	 * @return the languages of the node in their order (node_contentgroup)
	 * @throws NodeException
	 */
	public List<ContentLanguage> getLanguages() throws NodeException {
		return loadByQuery(ContentLanguage.class, "SELECT contentgroup_id FROM node_contentgroup WHERE node_id = ? ORDER BY sortorder, id", id);
	}

	/**
	 * @return the content repository the node publishes into
	 * @throws NodeException
	 */
	public ContentRepository getContentRepository() throws NodeException {
		return TransactionManager.getCurrentTransaction().getObject(ContentRepository.class, getRef("contentrepository_id"));
	}

	/**
	 * @return id of the content repository
	 */
	public Integer getContentrepositoryId() {
		return getRef("contentrepository_id");
	}

	/**
	 * @param contentrepositoryId id of the content repository
	 */
	public void setContentrepositoryId(Object contentrepositoryId) {
		set("contentrepository_id", contentrepositoryId);
	}

	/**
	 * @return the default folder for files
	 * @throws NodeException
	 */
	public Folder getDefaultFileFolder() throws NodeException {
		return TransactionManager.getCurrentTransaction().getObject(Folder.class, getRef("default_file_folder_id"));
	}

	/**
	 * @param folder the default folder for files, null for none
	 */
	public void setDefaultFileFolder(Folder folder) {
		set("default_file_folder_id", folder != null ? folder.getId() : new Integer(0));
	}

	/**
	 * @return the default folder for images
	 * @throws NodeException
	 */
	public Folder getDefaultImageFolder() throws NodeException {
		return TransactionManager.getCurrentTransaction().getObject(Folder.class, getRef("default_image_folder_id"));
	}

	/**
	 * @param folder the default folder for images, null for none
	 */
	public void setDefaultImageFolder(Folder folder) {
		set("default_image_folder_id", folder != null ? folder.getId() : new Integer(0));
	}

	/**
	 * @return true if the node publishes to the file system
	 */
	public boolean doPublishFilesystem() {
		return getInt("publish_fs") > 0;
	}

	/**
	 * @return true if the node publishes into its content repository
	 */
	public boolean doPublishContentmap() {
		return getInt("publish_contentmap") > 0;
	}

	/**
	 * @return true if the node synchronizes by FTP
	 */
	public boolean doFtpSync() {
		return getInt("ftpsync") > 0;
	}

	/**
	 * @return pub_dir_bin
	 */
	public String getBinaryPublishDir() {
		return getString("pub_dir_bin");
	}

	/**
	 * @return contentmap_handle
	 */
	public String getContentmapKeyword() {
		return getString("contentmap_handle");
	}

	/**
	 * @return editorversion
	 */
	public int getEditorversion() {
		return getInt("editorversion");
	}

	/**
	 * @return ftphost
	 */
	public String getFtpHostname() {
		return getString("ftphost");
	}

	/**
	 * @return ftplogin
	 */
	public String getFtpLogin() {
		return getString("ftplogin");
	}

	/**
	 * @return ftppassword
	 */
	public String getFtpPassword() {
		return getString("ftppassword");
	}

	/**
	 * @return ftpwwwroot
	 */
	public String getFtpWwwRoot() {
		return getString("ftpwwwroot");
	}

	/**
	 * @return https
	 */
	public boolean isHttps() {
		return getInt("https") > 0;
	}

	/**
	 * @return utf8
	 */
	public boolean isUtf8() {
		return getInt("utf8") > 0;
	}

	/**
	 * @return disable_publish
	 */
	public boolean isPublishDisabled() {
		return getInt("disable_publish") > 0;
	}

	/**
	 * @param value disable_publish
	 */
	public void setPublishDisabled(boolean value) {
		set("disable_publish", new Integer(value ? 1 : 0));
	}
}

package com.elbedor.contentnode.object;

import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.lib.base.object.LocalizableNodeObject;

import java.util.List;

/**
 * A folder of the content repository (table folder): it belongs to a node, has a mother folder
 * (none for the root folder of a node) and holds folders, pages and files.
 */
public interface Folder extends LocalizableNodeObject<Folder>, ObjectTagContainer {

	/**
	 * ttype of folders
	 */
	public final static int TYPE_FOLDER = 10002;

	/**
	 * ttype of folders as Integer
	 */
	public final static Integer TYPE_FOLDER_INTEGER = new Integer(TYPE_FOLDER);

	/**
	 * Get the id of the folder
	 * @return id
	 */
	public Integer getId();

	/**
	 * Get the name
	 * @return name
	 */
	public String getName();

	/**
	 * Set the name
	 * @param name name
	 */
	public void setName(String name);

	/**
	 * Get the description
	 * @return description
	 */
	public String getDescription();

	/**
	 * Set the description
	 * @param description description
	 */
	public void setDescription(String description);

	/**
	 * Get the publish directory
	 * @return publish directory
	 */
	public String getPublishDir();

	/**
	 * Set the publish directory
	 * @param pubDir publish directory
	 */
	public void setPublishDir(String pubDir);

	/**
	 * Get the mother folder (null for a root folder)
	 * @return mother folder
	 * @throws NodeException
	 */
	public Folder getMother() throws NodeException;

	/**
	 * Set the id of the mother folder
	 * @param motherId id of the mother folder, null or 0 for a root folder
	 */
	public void setMotherId(Object motherId);

	/**
	 * Get the node of the folder
	 * @return node
	 * @throws NodeException
	 */
	public Node getNode() throws NodeException;

	/**
	 * Set the id of the node of the folder
	 * @param nodeId node id
	 */
	public void setNodeId(Object nodeId);

	/**
	 * Get the child folders
	 * @return child folders
	 * @throws NodeException
	 */
	public List<Folder> getChildFolders() throws NodeException;

	/**
	 * Get the pages in the folder
	 * @return pages
	 * @throws NodeException
	 */
	public List<Page> getPages() throws NodeException;

	/**
	 * Get the files in the folder
	 * @return files
	 * @throws NodeException
	 */
	public List<File> getFiles() throws NodeException;

	/**
	 * Save the folder in the current transaction
	 * @throws NodeException
	 */
	public void save() throws NodeException;

	/**
	 * ttype of nodes (a root folder is shown as its node)
	 */
	public final static int TYPE_NODE = Node.TYPE_NODE;

	/**
	 * Check whether an id is empty (null or not greater than 0)
	 * @param id id
	 * @return true if empty
	 */
	public static boolean isEmptyId(Object id) {
		return AbstractContentObject.isEmptyId(id);
	}

	/**
	 * Get the images in the folder
	 * @return images
	 * @throws NodeException
	 */
	public List<ImageFile> getImages() throws NodeException;

	/**
	 * Get the templates linked to the folder (template_folder)
	 * @return templates
	 * @throws NodeException
	 */
	public List<Template> getTemplates() throws NodeException;

	/**
	 * Check whether the folder is the root folder of a channel
	 * @return true for a channel root folder
	 */
	public boolean isChannelRoot();

	/**
	 * Get the master folder of a channel root folder
	 * @return master folder or null
	 * @throws NodeException
	 */
	public Folder getChannelMaster() throws NodeException;

	/**
	 * Set the master folder of a channel root folder
	 * @param master master folder
	 */
	public void setChannelMaster(Folder master);

	/**
	 * Check whether the folder is inherited in the channel of the transaction
	 * @return true if inherited
	 */
	public boolean isInherited();

	/**
	 * Move the folder (with its content) into another folder
	 * @param target target folder
	 * @param targetChannelId channel of the target, 0 for none
	 * @throws NodeException
	 */
	public void move(Folder target, int targetChannelId) throws NodeException;

	/**
	 * Get the time of the last change of the object
	 * @return unix timestamp
	 * @throws NodeException
	 */
	public int getEffectiveUdate() throws NodeException;
}

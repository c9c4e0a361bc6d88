package com.elbedor.lib.base.object;

import com.elbedor.lib.base.factory.NodeFactory;
import com.elbedor.lib.etc.NodeConfig;

/**
 * Interface of data information object. This class contains all the usefull data to identify a NodeObject.
 */
public interface NodeObjectInfo {

	/**
	 * Return the class of the node object.
	 * @return class of node object.
	 */
	public Class getObjectClass();

	/**
	 * Check whether the referenced object is editable.
	 * @return true if the object is editable, false if not.
	 */
	public boolean isEditable();

	/**
	 * Return the user id of the user who lastly edited this object.
	 * @return edit user id.
	 */
	public int getEditUserId();

	/**
	 * Return the hash key that will be used for caching the object.
	 * @return hash key to identify the object.
	 */
	public String getHashKey();

	/**
	 * @return NodeFactory that instantiated this data object.
	 */
	public NodeFactory getFactory();

	/**
	 * @return NodeConfig used within this object.
	 */
	public NodeConfig getConfiguration();
}

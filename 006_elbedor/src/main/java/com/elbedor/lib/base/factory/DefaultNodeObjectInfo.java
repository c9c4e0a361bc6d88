package com.elbedor.lib.base.factory;

import com.elbedor.lib.base.object.NodeObjectInfo;
import com.elbedor.lib.etc.NodeConfig;

/**
 * The information object of a node object: its class, the factory that made it, its configuration
 * and whether it is editable.
 */
public class DefaultNodeObjectInfo implements NodeObjectInfo {

	private Class objectClass;

	private NodeFactory factory;

	private boolean editable;

	private int editUserId;

	/**
	 * Create an information object
	 * @param objectClass object class
	 * @param factory node factory
	 * @param editable true if the object is editable
	 * @param editUserId id of the editing user
	 */
	public DefaultNodeObjectInfo(Class objectClass, NodeFactory factory, boolean editable, int editUserId) {
		this.objectClass = objectClass;
		this.factory = factory;
		this.editable = editable;
		this.editUserId = editUserId;
	}

	public Class getObjectClass() {
		return objectClass;
	}

	public boolean isEditable() {
		return editable;
	}

	public int getEditUserId() {
		return editUserId;
	}

	public String getHashKey() {
		return objectClass.getName();
	}

	public NodeFactory getFactory() {
		return factory;
	}

	public NodeConfig getConfiguration() {
		return factory.getConfiguration();
	}
}

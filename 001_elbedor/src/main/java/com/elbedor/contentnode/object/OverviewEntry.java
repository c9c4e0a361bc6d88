package com.elbedor.contentnode.object;

import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.lib.base.object.NodeObject;
import com.elbedor.lib.base.object.NodeObjectInfo;

/**
 * Object properties are either brought to the object globally, or for an overview object tag.
 * @elbedor.modelclass name="node" id="13552"
 */
public abstract class OverviewEntry extends AbstractContentObject {
	/**
	 * Only subclasses create entries; the id and object info pass unchanged to the content object
	 * base.
	 */
	protected OverviewEntry (Object id, NodeObjectInfo info) {
		super(id, info);
	}
	
	/**
	 * This id is separate from the entry's own id given to the constructor; each subclass decides
	 * which value it returns.
	 */
	public abstract Object getObjectId();
	
	/**
	 * Every overview entry has an order, to decide its place in an overview.
	 * If an object is globally slotted, the value is -1
	 * @elbedor.property
	 * @elbedor.editable type="text" name="Order"
	 * @return the order of the entry
	 */
	public abstract int getObjectOrder () ;
	
	/**
	 * Tag in which the overview list contains this property
	 * @elbedor.property
	 * @return The id of this overview's ObjectTag
	 */
	public abstract Object getObjectTagId() ;
	
	/**
	 * @elbedor.property
	 * @return the id of the permission rule
	 */
	public abstract Object getAuthorizeUserId() ;
	
	/**
	 * When the overview entry was inserted via a datasource, this contains its id.
	 * Otherwise -1
	 * @elbedor.property
	 * @return Id or -1
	 */
	public abstract Object getDatasourceId();

	/**
	 * Get the overview of the entry
	 * @return overview
	 * @throws NodeException
	 */
	public abstract Overview getOverview() throws NodeException;

	/**
	 * Get the tag that holds the overview of the entry
	 * @return tag
	 * @throws NodeException
	 */
	public abstract Tag getContainer() throws NodeException;

	/**
	 * Get the listed object
	 * @return object or null
	 * @throws NodeException
	 */
	public abstract NodeObject getObject() throws NodeException;

	/**
	 * Set the id of the listed object
	 * @param objectId object id
	 */
	public abstract void setObjectId(Object objectId);

	/**
	 * Set the id of the listed object
	 * @param objectId object id
	 */
	public void setObjectId(int objectId) {
		setObjectId(new Integer(objectId));
	}
}

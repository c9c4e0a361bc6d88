package com.elbedor.lib.base.object;

import com.elbedor.api.lib.exception.InsufficientPrivilegesException;
import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.contentnode.events.DependencyObject;
import com.elbedor.lib.base.factory.NodeFactory;

import java.io.Serializable;

/**
 * NodeObject interface. Base interface for all node objects.
 */
public interface NodeObject extends Serializable {

	/**
	 * Get the ID of the object.
	 * @return ID of the object.
	 */
	public Object getId();

	/**
	 * Get the NodeFactory that instantiated this object.
	 * @return NodeFactory that instantiated this object.
	 */
	public NodeFactory getFactory();

	/**
	 * Get the internal data information object. This returns an object that implements NodeObjectInfo.
	 * @return Information object (NodeObjectInfo).
	 */
	public NodeObjectInfo getObjectInfo();

	/**
	 * This returns the type of NodeObject in table format.
	 * @return type in table format.
	 */
	public Object getTType();

	/**
	 * Trigger an event for this object.
	 * @param eventSource source of the event.
	 * @param oldData old data of the object before the change.
	 * @param eventMask event mask of the event trigger.
	 * @param eventAction action of the event.
	 */
	public void triggerEvent(DependencyObject eventSource, String[] oldData, int eventMask, int eventAction) throws NodeException;

	/**
	 * Deletes the object.
	 */
	public void delete() throws InsufficientPrivilegesException, NodeException;

	/**
	 * Remove this object from the cache.
	 */
	public void dirtCache() throws NodeException;

	/**
	 * Get the parent object of this object.
	 * @return parent object.
	 */
	public NodeObject getParentObject() throws NodeException;
}

package com.elbedor.contentnode.object;

import com.elbedor.api.lib.exception.NodeException;

import java.util.Map;

/**
 * An implementation of this interface is capable of storing ObjectTags.
 *
 * @elbedor.interface
 */
public interface ObjectTagContainer {

	/**
	 * Get the object tag with the given name
	 * @param name name of the objecttag
	 * @param deriveFromTemplate true if the object tag shall also be obtained from the current template (if not found here). If false, only objecttags that are part of this object are returned
	 * @return the objecttag or null if not found
	 * @throws NodeException
	 */
	public ObjectTag getObjectTag(String name, boolean deriveFromTemplate) throws NodeException;

	/**
	 * Get the object tag with the given name
	 * @param name name of the objecttag
	 * @return the objecttag or null if not found
	 * @throws NodeException
	 */
	public ObjectTag getObjectTag(String name) throws NodeException;

	/**
	 * Get all object tags
	 * @return map of object tags
	 * @throws NodeException
	 */
	public Map getObjectTags() throws NodeException;
}

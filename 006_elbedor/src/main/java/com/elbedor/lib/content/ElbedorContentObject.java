package com.elbedor.lib.content;

import java.util.List;

import com.elbedor.api.lib.resolving.Changeable;
import com.elbedor.lib.base.CMSUnavailableException;
import com.elbedor.lib.base.NodeIllegalArgumentException;
import com.elbedor.lib.datasource.VersionedObject;

/**
 * Object of a content repository: the row of the contentmap table (contentid = obj_type.obj_id,
 * mother, update timestamp) and its attributes from the contentattribute table.
 */
public interface ElbedorContentObject extends Changeable, VersionedObject {

	String getContentId();

	int getObjectType();

	int getObjectId();

	int getUpdateTimestamp();

	/**
	 * @return true when the object is stored in the repository
	 */
	boolean exists();

	/**
	 * Get an attribute (loaded with its values)
	 * @param name attribute name
	 * @return the attribute
	 */
	ElbedorContentAttribute getAttribute(String name) throws NodeIllegalArgumentException, CMSUnavailableException;

	/**
	 * Set an attribute; a collection sets all values of a multivalue attribute
	 * @param name attribute name
	 * @param value value
	 */
	void setAttribute(String name, Object value) throws NodeIllegalArgumentException, CMSUnavailableException;

	/**
	 * @return the attributes the object holds
	 */
	List getAttributeDefinitions();
}

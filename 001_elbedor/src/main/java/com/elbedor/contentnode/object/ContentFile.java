package com.elbedor.contentnode.object;

import com.elbedor.lib.base.object.NodeObject;

/**
 * A file (or image) of the content repository (table contentfile).
 */
public interface ContentFile extends NodeObject {

	/**
	 * Get the id of the file
	 * @return id
	 */
	public Integer getId();

	/**
	 * Check whether an id is empty (null or not greater than 0)
	 * @param id id
	 * @return true if empty
	 */
	public static boolean isEmptyId(Object id) {
		return AbstractContentObject.isEmptyId(id);
	}
}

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
}

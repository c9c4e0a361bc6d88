package com.elbedor.contentnode.object;

/**
 * A folder of the content repository.
 */
public interface Folder {

	/**
	 * Get the id of the folder
	 * @return id
	 */
	public Integer getId();
}

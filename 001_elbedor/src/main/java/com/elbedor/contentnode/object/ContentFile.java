package com.elbedor.contentnode.object;

/**
 * A file (or image) of the content repository.
 */
public interface ContentFile {

	/**
	 * Get the id of the file
	 * @return id
	 */
	public Integer getId();
}

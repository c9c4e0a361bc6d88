package com.elbedor.contentnode.object;

/**
 * A page of the content repository.
 */
public interface Page {

	/**
	 * Get the id of the page
	 * @return id
	 */
	public Integer getId();
}

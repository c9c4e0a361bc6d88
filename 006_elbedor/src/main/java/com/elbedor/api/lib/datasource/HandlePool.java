package com.elbedor.api.lib.datasource;

/**
 * Hands out the handles of a datasource.
 */
public interface HandlePool {

	/**
	 * @return a handle
	 */
	DatasourceHandle getHandle();

	/**
	 * @return the type id of the handles
	 */
	String getTypeID();

	/**
	 * Close all handles
	 */
	void close();
}

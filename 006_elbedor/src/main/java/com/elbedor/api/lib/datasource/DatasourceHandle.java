package com.elbedor.api.lib.datasource;

import java.util.Map;

/**
 * Connection to the backend of a datasource.
 */
public interface DatasourceHandle {

	/**
	 * Initialize the handle with its parameters
	 * @param parameters handle parameters
	 */
	void init(Map parameters);

	/**
	 * Close the handle
	 */
	void close();

	/**
	 * @return the definition of the handle type
	 */
	DatasourceDefinition getDatasourceDefinition();
}

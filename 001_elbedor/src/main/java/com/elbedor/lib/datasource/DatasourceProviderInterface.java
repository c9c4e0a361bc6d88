package com.elbedor.lib.datasource;

import com.elbedor.api.lib.datasource.Datasource;

/**
 * Provides the configured datasources by their id.
 */
public interface DatasourceProviderInterface {

	/**
	 * Create an instance of a datasource
	 * @param datasourceId datasource id
	 * @return the datasource, null when there is none with the id
	 */
	Datasource createDatasource(String datasourceId);
}

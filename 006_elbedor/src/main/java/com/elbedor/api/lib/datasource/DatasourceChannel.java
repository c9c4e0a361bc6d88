package com.elbedor.api.lib.datasource;

/**
 * A channel of a {@link MultichannellingDatasource}.
 */
public interface DatasourceChannel {

	int getId();
}

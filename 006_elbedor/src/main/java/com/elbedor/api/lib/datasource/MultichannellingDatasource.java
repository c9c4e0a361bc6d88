package com.elbedor.api.lib.datasource;

import java.util.List;

/**
 * Datasource whose objects stand in several channels, one of which is read.
 */
public interface MultichannellingDatasource extends Datasource {

	List<DatasourceChannel> getChannels() throws DatasourceException;

	void setChannel(int channelId) throws DatasourceException;
}

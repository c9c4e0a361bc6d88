package com.elbedor.lib.datasource.mccr;

import com.elbedor.api.lib.datasource.MultichannellingDatasource;
import com.elbedor.api.lib.datasource.WriteableDatasource;

/**
 * Writeable datasource of a multichannelling content repository (objects in several channels).
 */
public interface MCCRDatasource extends WriteableDatasource, MultichannellingDatasource {
}

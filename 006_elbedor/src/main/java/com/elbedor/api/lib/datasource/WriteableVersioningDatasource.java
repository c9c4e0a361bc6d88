package com.elbedor.api.lib.datasource;

import java.util.Collection;

import com.elbedor.api.lib.auth.ElbedorUser;

/**
 * Writeable datasource that keeps versions; the writes take the user to note in the versions.
 */
public interface WriteableVersioningDatasource extends WriteableDatasource, VersioningDatasource {

	DatasourceInfo store(Collection objects, ElbedorUser user) throws DatasourceException;

	DatasourceInfo insert(Collection objects, ElbedorUser user) throws DatasourceException;

	DatasourceInfo update(Collection objects, ElbedorUser user) throws DatasourceException;

	DatasourceInfo delete(Collection objects, ElbedorUser user) throws DatasourceException;
}

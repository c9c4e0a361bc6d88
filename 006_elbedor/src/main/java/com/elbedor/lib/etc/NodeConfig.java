package com.elbedor.lib.etc;

import com.elbedor.api.lib.datasource.Datasource;
import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.lib.datasource.SQLHandle;

import java.sql.Connection;
import java.util.Collection;
import java.util.List;

import org.quartz.Scheduler;

/**
 * A loaded configuration. It holds datasources, connection pools and a persistent scheduler, and
 * close() releases the datasources and the scheduler.
 */
public interface NodeConfig {
	/**
	 * close all datasources and the persistent scheduler for this NodeConfig
	 *
	 */
	public void close() throws NodeException;

	/**
	 * Get the persistent scheduler
	 * @return persistent scheduler
	 * @throws NodeException
	 */
	public Scheduler getPersistentScheduler() throws NodeException;

	/**
	 * Get the configuration key
	 * @return configuration key
	 */
	public String getConfigKey();

	/**
	 * Get a connection from the pool.
	 * This is useful to maintain a transaction context over several
	 * calls to the database. Keep in mind to return the connection after
	 * usage.
	 *
	 * @param sqlHandleId the handle to get the connection from. this may be "default" to get a connection from the default SQLHandle
	 * @return a sql connection
	 */
	public Connection getConnection(String sqlHandleId) throws NodeException;

	/**
	 * Get a connection from the pool.
	 * @param sqlHandleId the handle to get the connection from. this may be "default" to get a connection from the default SQLHandle
	 * @param createDatasource if true, a datasource will be created
	 * @return a sql connection
	 * @throws NodeException
	 */
	public Connection getConnection(String sqlHandleId, boolean createDatasource) throws NodeException;

	/**
	 * return the connection to the pool
	 * @param con the connection to return
	 */
	public void returnConnection(Connection con);

	/**
	 * Get the SQLHandle for the given id
	 * @param sqlHandleId id of the SQLHandle
	 * @param createConnection if true, a connection pool will be created, otherwise only the SQLHandle will be returned
	 * @return SQLHandle or null if it does not exist
	 */
	public SQLHandle getSQLHandle(String sqlHandleId, boolean createConnection);

	/**
	 * This overload has no includeNodes flag. Unlike getContentMaps, these lookups declare no
	 * NodeException.
	 */
	public Datasource getDatasource(String id);

	public Datasource getDatasource(String id, boolean includeNodes);

	public NodePreferences getDefaultPreferences();

	public void overwriteDefaultPreferences(NodePreferences preferences);

	public NodePreferences getUserPreferences(int user_id);

	public List<String> getContentMapKeys();

	/**
	 * Unlike getContentMapKeys, this may throw NodeException.
	 */
	public Collection<ContentMap> getContentMaps() throws NodeException;
}

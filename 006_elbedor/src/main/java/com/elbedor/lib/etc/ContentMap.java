package com.elbedor.lib.etc;

import com.elbedor.api.contentnode.publish.CnMapPublishException;
import com.elbedor.lib.base.factory.TransactionException;
import com.elbedor.lib.datasource.CNWriteableDatasource;
import com.elbedor.lib.datasource.SQLHandle;
import com.elbedor.lib.db.DB;
import com.elbedor.lib.db.DBHandle;
import com.elbedor.lib.log.NodeLogger;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * A content repository that content is published into: its datasource, the database handle of
 * that datasource and the publish settings. Writing into it runs in a transaction over one
 * connection of the handle when the content map is transactional (else every write commits on
 * its own).
 */
public class ContentMap {

	private static NodeLogger logger = NodeLogger.getNodeLogger(ContentMap.class);

	private Integer id;

	private String name;

	private CNWriteableDatasource datasource;

	private boolean publishFiles;

	private SQLHandle handle;

	private boolean transaction;

	private boolean instantPublishing;

	private boolean addLanguageInformation;

	private boolean addPermissionInformation;

	/**
	 * connection of the running transaction, null when none runs
	 */
	private Connection connection;

	/**
	 * Create a content map
	 * @param id id of the content map
	 * @param name name of the content map
	 * @param datasource the content repository datasource
	 * @param publishFiles true when files are published into the content map
	 * @param handle database handle of the content repository
	 * @param transaction true to write in a transaction
	 * @param instantPublishing true when objects are published instantly
	 * @param addLanguageInformation true to add the language information to published objects
	 * @param addPermissionInformation true to add the permission information to published objects
	 */
	public ContentMap(Integer id, String name, CNWriteableDatasource datasource, boolean publishFiles, SQLHandle handle,
			boolean transaction, boolean instantPublishing, boolean addLanguageInformation, boolean addPermissionInformation) {
		this.id = id;
		this.name = name;
		this.datasource = datasource;
		this.publishFiles = publishFiles;
		this.handle = handle;
		this.transaction = transaction;
		this.instantPublishing = instantPublishing;
		this.addLanguageInformation = addLanguageInformation;
		this.addPermissionInformation = addPermissionInformation;
	}

	/**
	 * Start writing into the content map. A transactional content map takes a connection of its
	 * handle and turns auto commit off.
	 * @throws TransactionException when a transaction already runs
	 * @throws CnMapPublishException when the content map has no usable database handle
	 * @throws SQLException when the connection cannot be had
	 */
	public void startTransaction() throws SQLException, TransactionException, CnMapPublishException {
		if (connection != null) {
			throw new TransactionException("A transaction of content map {" + name + "} already runs");
		}
		DBHandle dbHandle = handle != null ? handle.getDBHandle() : null;

		if (dbHandle == null) {
			throw new CnMapPublishException("Content map {" + name + "} has no database handle");
		}
		if (transaction) {
			Connection conn = DB.getConnection(dbHandle);

			conn.setAutoCommit(false);
			connection = conn;
		}
	}

	/**
	 * @return the connection that writes of the running transaction use, null when none runs
	 */
	public Connection getConnection() {
		return connection;
	}

	/**
	 * Commit the running transaction (nothing to do when none runs)
	 */
	public void commit() throws SQLException {
		if (connection != null) {
			try {
				connection.commit();
			} finally {
				close();
			}
		}
	}

	/**
	 * Roll the running transaction back (nothing to do when none runs)
	 */
	public void rollback() throws SQLException {
		if (connection != null) {
			try {
				connection.rollback();
			} finally {
				close();
			}
		}
	}

	private void close() {
		try {
			try {
				connection.setAutoCommit(true);
			} finally {
				connection.close();
			}
		} catch (SQLException e) {
			logger.error("Error while closing the connection of content map {" + name + "}", e);
		}
		connection = null;
	}
}

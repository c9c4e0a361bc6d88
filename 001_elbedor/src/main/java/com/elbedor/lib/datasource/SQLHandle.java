package com.elbedor.lib.datasource;

import java.util.Map;

import com.elbedor.api.lib.datasource.DatasourceDefinition;
import com.elbedor.api.lib.datasource.DatasourceHandle;
import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.lib.db.DB;
import com.elbedor.lib.db.DBHandle;
import com.elbedor.lib.db.SimpleMysqlConnector;
import com.elbedor.lib.log.NodeLogger;

/**
 * Handle to an SQL database. Parameters: {@code type} {@code mysql} (default) with {@code host},
 * {@code port}, {@code database}, {@code username}, {@code passwd}; or {@code type} {@code jdbc} with
 * {@code url}, {@code driverClass}, {@code username}, {@code passwd}.
 */
public class SQLHandle implements DatasourceHandle {

	private static NodeLogger logger = NodeLogger.getNodeLogger(SQLHandle.class);

	private String id;

	private DatasourceDefinition definition;

	private DBHandle dbHandle;

	public SQLHandle(String id) {
		this.id = id;
	}

	public String getID() {
		return id;
	}

	public void setDatasourceDefinition(DatasourceDefinition definition) {
		this.definition = definition;
	}

	public DatasourceDefinition getDatasourceDefinition() {
		return definition;
	}

	public void init(Map parameters) {
		String type = ObjectTransformer.getString(parameters.get("type"), "mysql");
		String user = ObjectTransformer.getString(parameters.get("username"), null);
		String password = ObjectTransformer.getString(parameters.get("passwd"), null);
		SimpleMysqlConnector connector;
		try {
			if ("jdbc".equals(type)) {
				connector = new SimpleMysqlConnector(ObjectTransformer.getString(parameters.get("url"), null),
						ObjectTransformer.getString(parameters.get("driverClass"), SimpleMysqlConnector.DRIVER_CLASS), user, password, true);
			} else {
				connector = new SimpleMysqlConnector(ObjectTransformer.getString(parameters.get("host"), "localhost"),
						ObjectTransformer.getString(parameters.get("database"), null), user, password,
						ObjectTransformer.getInt(parameters.get("port"), 3306), true);
			}
		} catch (IllegalArgumentException e) {
			logger.error("Could not initialize handle {" + id + "}", e);
			return;
		}
		dbHandle = DB.addConnector(connector);
	}

	/**
	 * @return the database handle, null when the handle could not be initialized
	 */
	public DBHandle getDBHandle() {
		return dbHandle;
	}

	public void close() {
		if (dbHandle != null) {
			DB.closeConnector(dbHandle);
			dbHandle = null;
		}
	}

	public String toString() {
		return "SQLHandle {" + id + "} " + dbHandle;
	}
}

package com.elbedor.lib.scheduler;

import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.lib.etc.NodeConfig;
import com.elbedor.lib.etc.NodeConfigManager;

import java.sql.Connection;
import java.sql.SQLException;

import org.quartz.utils.ConnectionProvider;

/**
 * Special connection provider to be used as part of the persistent scheduler
 */
public class PersistentSchedulerConnectionProvider implements ConnectionProvider {

	private String configkey;

	private NodeConfig config;

	/**
	 * Get database connection
	 * @return database connection
	 * @throws SQLException if an error occurs
	 */
	public Connection getConnection() throws SQLException {
		try {
			// The connection always comes from "nodedb", whatever configkey names; setConfigkey
			// must have run first, since config stays null until then.
			return config.getConnection("nodedb");
		} catch (NodeException e) {
			// A wrapped SQLException is rethrown as is, so Quartz sees the original error; any
			// other cause keeps only the message.
			if (e.getCause() instanceof SQLException) {
				throw (SQLException) e.getCause();
			} else {
				throw new SQLException(e.getMessage());
			}
		}
	}

	public void shutdown() throws SQLException {
	}

	/**
	 * Get the configkey (which must refer to an system configuration)
	 * @return config key
	 */
	public String getConfigkey() {
		return configkey;
	}

	/**
	 * Set the configkey
	 * @param configkey config key
	 */
	public void setConfigkey(String configkey) {
		this.configkey = configkey;
		// Only the first key loads a configuration; later calls change configkey but keep that
		// first config.
		if (config == null) {
			config = NodeConfigManager.getConfiguration(configkey);
		}
	}
}

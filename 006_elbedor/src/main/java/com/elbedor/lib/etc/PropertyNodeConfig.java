package com.elbedor.lib.etc;

import com.elbedor.api.lib.datasource.Datasource;
import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.lib.datasource.CNWriteableDatasource;
import com.elbedor.lib.datasource.SQLHandle;
import com.elbedor.lib.datasource.SimpleHandlePool;
import com.elbedor.lib.db.DB;
import com.elbedor.lib.log.NodeLogger;
import com.elbedor.lib.scheduler.PersistentSchedulerConnectionProvider;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeSet;

import org.quartz.Scheduler;
import org.quartz.SchedulerException;
import org.quartz.impl.StdSchedulerFactory;

/**
 * A .Node configuration read from properties:
 * <ul>
 * <li>the preferences (see {@link CNPropertyPreferences});</li>
 * <li>the node database, handle {@code nodedb}: {@code contentnode.db.settings.url},
 * {@code .driverClass}, {@code .login}, {@code .pw};</li>
 * <li>other database handles: {@code contentnode.db.<id>.<parameter>} with the parameters of a
 * datasource handle ({@code type}, {@code host}, {@code port}, {@code database}, {@code username},
 * {@code passwd}, {@code url}, {@code driverClass});</li>
 * <li>content maps: {@code contentnode.contentmap.<name>.<parameter>}: {@code id}, {@code handle}
 * (id of the database handle), {@code publishfiles}, {@code transaction} (default true),
 * {@code instantpublishing}, {@code languageinformation}, {@code permissioninformation}; the other
 * parameters go to the content repository datasource;</li>
 * <li>the persistent scheduler: the Quartz properties ({@code org.quartz.*}); without them there is
 * no persistent scheduler. Its store gets its connections from the handle {@code nodedb}.</li>
 * </ul>
 */
public class PropertyNodeConfig implements NodeConfig {

	private static NodeLogger logger = NodeLogger.getNodeLogger(PropertyNodeConfig.class);

	private final static String DB_PREFIX = "contentnode.db.";

	/**
	 * id of the handle of the node database
	 */
	private final static String NODEDB = "nodedb";

	/**
	 * prefix of the node database settings
	 */
	private final static String NODEDB_PREFIX = "contentnode.db.settings.";

	private final static String CONTENTMAP_PREFIX = "contentnode.contentmap.";

	private final static String QUARTZ_PREFIX = "org.quartz.";

	/**
	 * name of the Quartz data source of the persistent scheduler
	 */
	private final static String SCHEDULER_DATASOURCE = NODEDB;

	private String configKey;

	private Properties properties;

	private NodePreferences defaultPreferences;

	private Map<String, SQLHandle> handles = new HashMap<String, SQLHandle>();

	private Map<String, ContentMap> contentMaps;

	private Map<String, Datasource> datasources = new HashMap<String, Datasource>();

	private Scheduler persistentScheduler;

	/**
	 * @param properties configuration properties
	 * @param configKey key the configuration is registered under
	 */
	public PropertyNodeConfig(Properties properties, String configKey) {
		this.configKey = configKey;
		setProperties(properties);
	}

	/**
	 * Replace the properties (the preferences are read from the new ones)
	 */
	public void setProperties(Properties properties) {
		this.properties = properties;
		this.defaultPreferences = new CNPropertyPreferences(properties, null);
	}

	/**
	 * Create and start the persistent scheduler when Quartz properties are configured
	 * @param configKey key of this configuration, which the scheduler's connection provider finds it by
	 * @throws NodeException when the scheduler cannot be created
	 */
	public void initializePersistentScheduler(String configKey) throws NodeException {
		Properties quartz = new Properties();

		for (String key : properties.stringPropertyNames()) {
			if (key.startsWith(QUARTZ_PREFIX)) {
				quartz.setProperty(key, properties.getProperty(key));
			}
		}
		if (quartz.isEmpty()) {
			return;
		}
		String ds = QUARTZ_PREFIX + "dataSource." + SCHEDULER_DATASOURCE + ".";

		if (!quartz.containsKey(ds + "connectionProvider.class")) {
			quartz.setProperty(ds + "connectionProvider.class", PersistentSchedulerConnectionProvider.class.getName());
			quartz.setProperty(ds + "configkey", configKey);
		}
		if (!quartz.containsKey(QUARTZ_PREFIX + "threadPool.threadCount")) {
			quartz.setProperty(QUARTZ_PREFIX + "threadPool.threadCount", "1");
		}
		try {
			persistentScheduler = new StdSchedulerFactory(quartz).getScheduler();
			persistentScheduler.start();
		} catch (SchedulerException e) {
			throw new NodeException("Cannot create the persistent scheduler of configuration {" + configKey + "}", e);
		}
	}

	public synchronized void close() throws NodeException {
		NodeException error = null;

		if (persistentScheduler != null) {
			try {
				persistentScheduler.shutdown();
			} catch (SchedulerException e) {
				error = new NodeException("Error while shutting down the persistent scheduler", e);
			}
			persistentScheduler = null;
		}
		for (SQLHandle handle : handles.values()) {
			handle.close();
		}
		handles.clear();
		datasources.clear();
		contentMaps = null;
		if (error != null) {
			throw error;
		}
	}

	public Scheduler getPersistentScheduler() throws NodeException {
		return persistentScheduler;
	}

	public String getConfigKey() {
		return configKey;
	}

	public Connection getConnection(String sqlHandleId) throws NodeException {
		return getConnection(sqlHandleId, true);
	}

	public Connection getConnection(String sqlHandleId, boolean createDatasource) throws NodeException {
		SQLHandle handle = getSQLHandle(sqlHandleId, true);

		if (handle == null || handle.getDBHandle() == null) {
			throw new NodeException("No database handle {" + sqlHandleId + "} in configuration {" + configKey + "}");
		}
		try {
			return DB.getConnection(handle.getDBHandle());
		} catch (SQLException e) {
			throw new NodeException("Cannot connect to database handle {" + sqlHandleId + "}", e);
		}
	}

	public void returnConnection(Connection con) {
		if (con != null) {
			try {
				con.close();
			} catch (SQLException e) {
				logger.warn("Error while returning a connection", e);
			}
		}
	}

	public synchronized SQLHandle getSQLHandle(String sqlHandleId, boolean createConnection) {
		SQLHandle handle = handles.get(sqlHandleId);

		if (handle != null) {
			return handle;
		}
		Map<String, String> parameters = NODEDB.equals(sqlHandleId) ? getNodeDBParameters() : getParameters(DB_PREFIX + sqlHandleId + ".");

		if (parameters.isEmpty()) {
			return null;
		}
		handle = new SQLHandle(sqlHandleId);
		if (createConnection) {
			handle.init(parameters);
			handles.put(sqlHandleId, handle);
		}
		return handle;
	}

	public Datasource getDatasource(String id) {
		return getDatasource(id, false);
	}

	/**
	 * Get the datasource of a content map
	 * @param id name of the content map
	 * @param includeNodes not used: the node datasources belong to the content management
	 */
	public Datasource getDatasource(String id, boolean includeNodes) {
		try {
			getContentMaps();
		} catch (NodeException e) {
			logger.error("Error while creating the content maps", e);
		}
		synchronized (this) {
			return datasources.get(id);
		}
	}

	public NodePreferences getDefaultPreferences() {
		return defaultPreferences;
	}

	public void overwriteDefaultPreferences(NodePreferences preferences) {
		this.defaultPreferences = preferences;
	}

	/**
	 * Every user gets the default preferences
	 */
	public NodePreferences getUserPreferences(int user_id) {
		return defaultPreferences;
	}

	public List<String> getContentMapKeys() {
		TreeSet<String> keys = new TreeSet<String>();

		for (String key : properties.stringPropertyNames()) {
			if (key.startsWith(CONTENTMAP_PREFIX)) {
				int dot = key.indexOf('.', CONTENTMAP_PREFIX.length());

				if (dot > 0) {
					keys.add(key.substring(CONTENTMAP_PREFIX.length(), dot));
				}
			}
		}
		return new ArrayList<String>(keys);
	}

	/**
	 * Get the content maps (created on first use)
	 * @throws NodeException when the handle of a content map is not configured
	 */
	public synchronized Collection<ContentMap> getContentMaps() throws NodeException {
		if (contentMaps == null) {
			Map<String, ContentMap> maps = new LinkedHashMap<String, ContentMap>();

			for (String name : getContentMapKeys()) {
				Map<String, String> parameters = getParameters(CONTENTMAP_PREFIX + name + ".");
				String handleId = parameters.remove("handle");
				SQLHandle handle = handleId != null ? getSQLHandle(handleId, true) : null;

				if (handle == null) {
					throw new NodeException("Content map {" + name + "} has no configured database handle {" + handleId + "}");
				}
				Integer id = parameters.containsKey("id") ? ObjectTransformer.getInteger(parameters.remove("id"), null) : null;
				boolean publishFiles = ObjectTransformer.getBoolean(parameters.remove("publishfiles"), false);
				boolean transaction = ObjectTransformer.getBoolean(parameters.remove("transaction"), true);
				boolean instantPublishing = ObjectTransformer.getBoolean(parameters.remove("instantpublishing"), false);
				boolean languageInformation = ObjectTransformer.getBoolean(parameters.remove("languageinformation"), false);
				boolean permissionInformation = ObjectTransformer.getBoolean(parameters.remove("permissioninformation"), false);
				CNWriteableDatasource datasource = new CNWriteableDatasource(name, new SimpleHandlePool(handle), parameters);

				datasources.put(name, datasource);
				maps.put(name, new ContentMap(id, name, datasource, publishFiles, handle, transaction, instantPublishing,
						languageInformation, permissionInformation));
			}
			contentMaps = maps;
		}
		return contentMaps.values();
	}

	/**
	 * @return the handle parameters of the node database from its settings, empty when none is set
	 */
	private Map<String, String> getNodeDBParameters() {
		Map<String, String> settings = getParameters(NODEDB_PREFIX);

		if (settings.isEmpty()) {
			return settings;
		}
		Map<String, String> parameters = new HashMap<String, String>();

		parameters.put("type", "jdbc");
		parameters.put("url", settings.get("url"));
		parameters.put("driverClass", settings.get("driverClass"));
		parameters.put("username", settings.get("login"));
		parameters.put("passwd", settings.get("pw"));
		return parameters;
	}

	/**
	 * @return the properties with the given prefix, keyed by the rest of their names
	 */
	private Map<String, String> getParameters(String prefix) {
		Map<String, String> parameters = new HashMap<String, String>();

		for (String key : properties.stringPropertyNames()) {
			if (key.startsWith(prefix)) {
				parameters.put(key.substring(prefix.length()), properties.getProperty(key));
			}
		}
		return parameters;
	}
}

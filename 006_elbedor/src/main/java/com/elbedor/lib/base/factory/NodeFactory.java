package com.elbedor.lib.base.factory;

import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.lib.base.object.NodeObject;
import com.elbedor.lib.etc.NodeConfig;
import com.elbedor.lib.etc.NodeConfigManager;
import com.elbedor.lib.log.NodeLogger;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * The factory of node objects of one configuration: holds the object factories registered for it
 * (class, ttype and table of each object class) and creates the transactions, which read and
 * write the objects in the node database (handle {@code nodedb} of the node configuration).
 * Initializing the factory applies the node database schema ({@code nodedb.sql}) to that database.
 */
public class NodeFactory {

	private static NodeLogger logger = NodeLogger.getNodeLogger(NodeFactory.class);

	/**
	 * the schema resource of the node database
	 */
	public final static String SCHEMA_RESOURCE = "/com/elbedor/contentnode/nodedb.sql";

	/**
	 * name of the database handle of the node database
	 */
	public final static String NODEDB = "nodedb";

	/**
	 * the factories by key
	 */
	private static Map<String, NodeFactory> factories = new HashMap<String, NodeFactory>();

	/**
	 * key of the node configuration, null while not initialized
	 */
	private String configKey;

	/**
	 * the object factory of each class
	 */
	private Map<Class, ObjectFactory> objectFactories = new HashMap<Class, ObjectFactory>();

	/**
	 * the class of each ttype
	 */
	private Map<Integer, Class> ttypeClasses = new HashMap<Integer, Class>();

	/**
	 * the class of each table
	 */
	private Map<String, Class> tableClasses = new HashMap<String, Class>();

	/**
	 * Get the factory of the given key (created when first asked for)
	 * @param key factory key
	 * @return node factory
	 */
	public static synchronized NodeFactory getInstance(String key) {
		NodeFactory factory = factories.get(key);

		if (factory == null) {
			factory = new NodeFactory();
			factories.put(key, factory);
		}
		return factory;
	}

	/**
	 * Check whether the factory is initialized
	 * @return true if initialized
	 */
	public boolean isInitialized() {
		return configKey != null;
	}

	/**
	 * Initialize the factory for the node configuration of the given key: apply the node database
	 * schema to its database handle nodedb. Errors are logged, the factory stays uninitialized.
	 * @param key key of the node configuration (as registered at the {@link NodeConfigManager})
	 */
	public synchronized void initialize(String key) {
		NodeConfig config = NodeConfigManager.getConfiguration(key);

		if (config == null) {
			logger.error("Cannot initialize the node factory: no node configuration {" + key + "}");
			return;
		}
		try {
			applySchema(config);
			configKey = key;
		} catch (NodeException e) {
			logger.error("Cannot initialize the node factory for {" + key + "}", e);
		}
	}

	/**
	 * Apply the node database schema (every table created when missing) to the database of the
	 * handle nodedb, and make sure it has a global prefix and a global id sequence
	 * @param config node configuration
	 * @throws NodeException
	 */
	public static void applySchema(NodeConfig config) throws NodeException {
		Connection conn = config.getConnection(NODEDB);
		Statement stmt = null;
		PreparedStatement ins = null;

		try {
			stmt = conn.createStatement();

			for (String sql : readSchema().split(";\\s*\\n")) {
				if (sql.replaceAll("(?m)^--.*$", "").trim().length() > 0) {
					stmt.executeUpdate(sql);
				}
			}
			ResultSet res = stmt.executeQuery("SELECT COUNT(*) FROM mappedglobalidsequence");

			res.next();
			if (res.getInt(1) == 0) {
				stmt.executeUpdate("INSERT INTO mappedglobalidsequence (id) VALUES (0)");
			}
			res.close();
			res = stmt.executeQuery("SELECT textvalue FROM nodesetup WHERE name = 'globalprefix'");
			boolean hasPrefix = res.next();

			res.close();
			stmt.close();
			if (!hasPrefix) {
				String prefix = config.getDefaultPreferences() != null ? config.getDefaultPreferences().getProperty("contentnode.internal.globalprefix") : null;

				if (prefix == null || prefix.length() == 0) {
					prefix = UUID.randomUUID().toString().substring(0, 8).toUpperCase();
				}
				ins = conn.prepareStatement("INSERT INTO nodesetup (name, textvalue) VALUES (?, ?)");

				ins.setString(1, "globalprefix");
				ins.setString(2, prefix);
				ins.executeUpdate();
				ins.close();
			}
		} catch (SQLException e) {
			throw new NodeException("Error while applying the node database schema", e);
		} finally {
			closeStatement(stmt);
			closeStatement(ins);
			config.returnConnection(conn);
		}
	}

	/**
	 * Close the given statement (and its result set), if any
	 * @param stmt statement or null
	 */
	private static void closeStatement(Statement stmt) {
		if (stmt != null) {
			try {
				stmt.close();
			} catch (SQLException e) {
				logger.error("Error while closing a statement", e);
			}
		}
	}

	/**
	 * Read the schema resource
	 * @return schema SQL
	 * @throws NodeException
	 */
	private static String readSchema() throws NodeException {
		InputStream in = NodeFactory.class.getResourceAsStream(SCHEMA_RESOURCE);

		if (in == null) {
			throw new NodeException("Schema resource {" + SCHEMA_RESOURCE + "} not found");
		}
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int read;

			while ((read = in.read(buffer)) > 0) {
				out.write(buffer, 0, read);
			}
			in.close();
			return new String(out.toByteArray(), "UTF-8");
		} catch (IOException e) {
			throw new NodeException("Error while reading {" + SCHEMA_RESOURCE + "}", e);
		}
	}

	/**
	 * Register an object factory for the classes it provides
	 * @param objectFactory object factory
	 */
	public synchronized void registerObjectFactory(ObjectFactory objectFactory) {
		for (Class<? extends NodeObject> clazz : objectFactory.getProvidedClasses()) {
			objectFactories.put(clazz, objectFactory);
			if (objectFactory.getTType(clazz) >= 0) {
				ttypeClasses.put(objectFactory.getTType(clazz), clazz);
			}
			if (!tableClasses.containsKey(objectFactory.getTable(clazz))) {
				tableClasses.put(objectFactory.getTable(clazz), clazz);
			}
		}
	}

	/**
	 * Reload the node configuration of the factory (the schema is applied again)
	 */
	public void reloadConfiguration() {
		if (configKey != null) {
			initialize(configKey);
		}
	}

	/**
	 * Get the node configuration of the factory
	 * @return node configuration or null while not initialized
	 */
	public NodeConfig getConfiguration() {
		return configKey != null ? NodeConfigManager.getConfiguration(configKey) : null;
	}

	/**
	 * Get the object factory of a class (or of a superclass/interface that is registered)
	 * @param clazz object class
	 * @return object factory or null
	 */
	public ObjectFactory getObjectFactory(Class clazz) {
		Class registered = getRegisteredClass(clazz);

		return registered != null ? objectFactories.get(registered) : null;
	}

	/**
	 * Get the registered class (the one the ttype stands for) of a class: the class itself, else the
	 * most specific registered class it extends or implements
	 * @param clazz class (or implementation class)
	 * @return registered class or null
	 */
	public Class getRegisteredClass(Class clazz) {
		if (clazz == null || objectFactories.containsKey(clazz)) {
			return clazz;
		}
		Class found = null;

		for (Class registered : objectFactories.keySet()) {
			if (registered.isAssignableFrom(clazz) && (found == null || found.isAssignableFrom(registered))) {
				found = registered;
			}
		}
		return found;
	}

	/**
	 * Get the ttype of a class
	 * @param clazz object class
	 * @return ttype or 0 if the class is unknown
	 */
	public int getTType(Class clazz) {
		Class registered = getRegisteredClass(clazz);

		return registered != null ? objectFactories.get(registered).getTType(registered) : 0;
	}

	/**
	 * Get the class of a ttype
	 * @param ttype ttype
	 * @return class or null
	 */
	public Class getClass(int ttype) {
		return ttypeClasses.get(ttype);
	}

	/**
	 * Get the class of a table
	 * @param table table name
	 * @return class or null
	 */
	public Class getClass(String table) {
		return tableClasses.get(table);
	}

	/**
	 * Get the table of a class
	 * @param clazz object class
	 * @return table or null
	 */
	public String getTable(Class clazz) {
		Class registered = getRegisteredClass(clazz);

		return registered != null ? objectFactories.get(registered).getTable(registered) : null;
	}

	/**
	 * Create a transaction in the name of the user of the given session
	 * @param sessionId id of a session (table systemsession)
	 * @param userId id of the user; null to take the user of the session
	 * @param useConnectionPool true to use the connection pool
	 * @return transaction
	 * @throws NodeException when the factory is not initialized or the session is unknown
	 */
	public Transaction createTransaction(String sessionId, Integer userId, boolean useConnectionPool) throws NodeException {
		NodeTransaction t = new NodeTransaction(this, 0);

		if (userId == null) {
			try {
				PreparedStatement st = t.prepareStatement("SELECT user_id FROM systemsession WHERE id = ?");

				st.setString(1, sessionId);
				ResultSet res = st.executeQuery();

				if (!res.next()) {
					t.closeStatement(st);
					t.rollback();
					throw new TransactionException("Unknown session {" + sessionId + "}");
				}
				userId = new Integer(res.getInt("user_id"));
				t.closeResultSet(res);
				t.closeStatement(st);
			} catch (SQLException e) {
				t.rollback();
				throw new TransactionException("Error while reading session {" + sessionId + "}", e);
			}
		}
		t.setUserId(userId.intValue());
		return t;
	}

	/**
	 * Create a transaction in the name of the user of the given session
	 * @param sessionId session id
	 * @param useConnectionPool true to use the connection pool
	 * @return transaction
	 * @throws NodeException
	 */
	public Transaction createTransaction(String sessionId, boolean useConnectionPool) throws NodeException {
		return createTransaction(sessionId, null, useConnectionPool);
	}

	/**
	 * Create a transaction in the name of the system (user 1)
	 * @param useConnectionPool true to use the connection pool
	 * @return transaction
	 * @throws NodeException
	 */
	public Transaction createTransaction(boolean useConnectionPool) throws NodeException {
		return new NodeTransaction(this, 1);
	}

	/**
	 * Create a transaction in the name of the system (user 1)
	 * @param useConnectionPool true to use the connection pool
	 * @param multiconnection true for an extra connection (every transaction has a connection of its own)
	 * @return transaction
	 * @throws NodeException
	 */
	public Transaction createTransaction(boolean useConnectionPool, boolean multiconnection) throws NodeException {
		return new NodeTransaction(this, 1);
	}
}

package com.elbedor.lib.cmd.dbcopy;

import com.elbedor.lib.base.factory.Transaction;
import com.elbedor.lib.datasource.SQLHandle;
import com.elbedor.lib.db.DB;
import com.elbedor.lib.db.DBHandle;
import com.elbedor.lib.db.SimpleMysqlConnector;
import com.elbedor.lib.jaxb.JAXBHelper;
import com.elbedor.lib.log.NodeLogger;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.xml.sax.InputSource;

/**
 * Copies a structure of database objects as its node-copy configuration (tables, their references,
 * properties and modificators) describes it. What copying means is the {@link CopyController}'s: it
 * collects the objects ({@link #getObjectStructure(boolean)}) and copies them
 * ({@link #copyStructure(Map, boolean)}); the copy runs on one connection, committed by
 * {@link #finishCopy()} and rolled back by {@link #handleErrors(Exception)} (a copy on the connection of a
 * transaction commits the transaction and leaves it open).
 */
public class StructureCopy {

	/** package of the configuration binding */
	public final static String JAXB_PACKAGE = "com.elbedor.lib.cmd.dbcopy.jaxb";

	/** logger */
	protected static NodeLogger logger = NodeLogger.getNodeLogger(StructureCopy.class);

	/** pattern of a property placeholder */
	protected final static Pattern PROPERTY_PATTERN = Pattern.compile("\\$\\{([^}]*)\\}");

	/** the tables */
	protected Tables tables;

	/** the copy controller */
	protected CopyController copyController;

	/** the database handle */
	protected DBHandle dbHandle;

	/** the connection of the copy */
	protected Connection connection;

	/** the properties */
	protected Properties properties;

	/** the transaction whose connection the copy uses (null when the copy has a connection of its own) */
	protected Transaction transaction;

	/**
	 * Create a structure copy on the connection of the transaction (node database handle nodedb)
	 * @param configFile node-copy configuration file
	 * @param copyController copy controller
	 * @param transaction transaction
	 * @param properties properties (resolved by {@link #resolveProperties(String)})
	 * @throws StructureCopyException when the configuration cannot be read
	 */
	public StructureCopy(String configFile, CopyController copyController, Transaction transaction, Properties properties) throws StructureCopyException {
		this.copyController = copyController;
		this.properties = properties != null ? properties : new Properties();
		this.transaction = transaction;
		tables = readConfiguration(configFile);
		connection = transaction.getConnection();
		if (transaction.getNodeConfig() != null) {
			SQLHandle handle = transaction.getNodeConfig().getSQLHandle("nodedb", true);

			dbHandle = handle != null ? handle.getDBHandle() : null;
		}
		initColumns();
	}

	/**
	 * Create a structure copy on the database at the given JDBC url
	 * @param configFile node-copy configuration file
	 * @param copyController copy controller
	 * @param url JDBC url
	 * @param driverClass JDBC driver class
	 * @param username database user
	 * @param password database password
	 * @param properties properties (resolved by {@link #resolveProperties(String)})
	 * @throws StructureCopyException when the configuration cannot be read or the database not reached
	 */
	public StructureCopy(String configFile, CopyController copyController, String url, String driverClass, String username, String password, Properties properties)
			throws StructureCopyException {
		this.copyController = copyController;
		this.properties = properties != null ? properties : new Properties();
		tables = readConfiguration(configFile);
		try {
			dbHandle = DB.addConnector(new SimpleMysqlConnector(url, driverClass, username, password, false));
			connection = DB.getConnection(dbHandle);
			connection.setAutoCommit(false);
		} catch (Exception e) {
			close();
			throw new StructureCopyException("Error while connecting to {" + url + "}", e);
		}
		try {
			initColumns();
		} catch (StructureCopyException e) {
			close();
			throw e;
		}
	}

	/**
	 * Read the columns of the configured tables
	 * @throws StructureCopyException when a table cannot be read
	 */
	protected void initColumns() throws StructureCopyException {
		Table[] table = tables.getTable();

		for (int i = 0; i < table.length; i++) {
			table[i].initColumns(connection);
		}
	}

	/**
	 * Read a node-copy configuration
	 * @param configFile file name (or a resource of the class path)
	 * @return the tables
	 * @throws StructureCopyException when the configuration cannot be read
	 */
	public static Tables readConfiguration(String configFile) throws StructureCopyException {
		InputStream in = null;

		try {
			File file = new File(configFile);

			if (file.isFile()) {
				in = new FileInputStream(file);
			} else {
				in = StructureCopy.class.getResourceAsStream(configFile.startsWith("/") ? configFile : "/" + configFile);
				if (in == null) {
					throw new StructureCopyException("Could not find node copy configuration {" + configFile + "}");
				}
			}
			com.elbedor.lib.cmd.dbcopy.jaxb.Tables config = (com.elbedor.lib.cmd.dbcopy.jaxb.Tables) JAXBHelper.unmarshall(JAXB_PACKAGE, new InputSource(in));
			return new Tables(config.getTable());
		} catch (StructureCopyException e) {
			throw e;
		} catch (Exception e) {
			throw new StructureCopyException("Error while reading node copy configuration {" + configFile + "}", e);
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (Exception e) {
				}
			}
		}
	}

	/**
	 * Get the tables
	 * @return tables
	 */
	public Tables getTables() {
		return tables;
	}

	/**
	 * Get the copy controller
	 * @return copy controller
	 */
	public CopyController getCopyController() {
		return copyController;
	}

	/**
	 * Get the connection of the copy
	 * @return connection
	 */
	public Connection getConnection() {
		return connection;
	}

	/**
	 * Get a database handle on the connection of the copy (what is read and written through it belongs to the copy,
	 * closing its connections leaves the copy's open)
	 * @return handle
	 */
	public DBHandle getDbHandle() {
		final Connection copyConnection = connection;

		return new DBHandle("structurecopy", new SimpleMysqlConnector(null, SimpleMysqlConnector.DRIVER_CLASS, null, null, false) {
			public Connection getConnection() {
				return (Connection) Proxy.newProxyInstance(Connection.class.getClassLoader(), new Class[] { Connection.class }, new InvocationHandler() {
					public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
						try {
							return "close".equals(method.getName()) ? null : method.invoke(copyConnection, args);
						} catch (InvocationTargetException e) {
							throw e.getCause();
						}
					}
				});
			}
		});
	}

	/**
	 * Replace the placeholders ${name} by the properties of the copy (an unknown property by the empty
	 * string)
	 * @param text text
	 * @return resolved text
	 */
	public String resolveProperties(String text) {
		if (text == null) {
			return null;
		}
		Matcher matcher = PROPERTY_PATTERN.matcher(text);
		StringBuffer resolved = new StringBuffer();

		while (matcher.find()) {
			matcher.appendReplacement(resolved, Matcher.quoteReplacement(properties.getProperty(matcher.group(1), "")));
		}
		matcher.appendTail(resolved);
		return resolved.toString();
	}

	/**
	 * Start the copy
	 * @throws StructureCopyException on failure
	 */
	public void startCopy() throws StructureCopyException {
		copyController.startCopy(this);
	}

	/**
	 * Collect the objects to copy
	 * @param verbose true to log every object found
	 * @return map ObjectKey to DBObject of all objects
	 * @throws StructureCopyException on failure
	 */
	public Map getObjectStructure(boolean verbose) throws StructureCopyException {
		Map allObjects = new LinkedHashMap();
		Map mainObjects = new LinkedHashMap();

		copyController.getObjectStructure(this, allObjects, mainObjects);
		if (verbose) {
			for (Iterator iterator = allObjects.values().iterator(); iterator.hasNext();) {
				logger.info("found object {" + iterator.next() + "}");
			}
		}
		logger.info("found " + allObjects.size() + " objects (" + mainObjects.size() + " main objects)");
		return allObjects;
	}

	/**
	 * Copy the objects
	 * @param objectStructure map ObjectKey to DBObject of all objects
	 * @param verbose true to log every object copied
	 * @throws StructureCopyException on failure
	 */
	public void copyStructure(Map objectStructure, boolean verbose) throws StructureCopyException {
		copyController.beginCopyObjects(this, objectStructure);
		copyController.copyObjectStructure(this, objectStructure);
		copyController.finishCopyObjects(this, objectStructure);
		if (verbose) {
			logger.info("copied " + objectStructure.size() + " objects");
		}
	}

	/**
	 * Finish the copy: the controller finishes, the changes are committed, the connection closed
	 * @throws StructureCopyException on failure
	 */
	public void finishCopy() throws StructureCopyException {
		copyController.finishCopy(this);
		try {
			if (transaction != null) {
				transaction.commit(false);
			} else {
				connection.commit();
			}
		} catch (Exception e) {
			throw new StructureCopyException("Error while committing the copy", e);
		}
		copyController.postCommit(this);
		close();
	}

	/**
	 * Handle an error of the copy: the changes are rolled back, the controller records the error
	 * (committed), the connection closed
	 * @param e error
	 * @throws StructureCopyException on failure
	 */
	public void handleErrors(Exception e) throws StructureCopyException {
		try {
			connection.rollback();
			copyController.handleErrors(this, e);
			connection.commit();
		} catch (SQLException e1) {
			throw new StructureCopyException("Error while handling errors of the copy", e1);
		} finally {
			close();
		}
	}

	/**
	 * Close the connection and the handle
	 */
	protected void close() {
		if (transaction != null) {
			// the connection is the transaction's
			return;
		}
		try {
			if (connection != null && !connection.isClosed()) {
				connection.close();
			}
		} catch (SQLException e) {
			logger.error("Error while closing the connection", e);
		}
		if (dbHandle != null) {
			DB.closeConnector(dbHandle);
		}
	}

	/**
	 * Key of an object in the object structure: its table and its id (local or global).
	 */
	public static class ObjectKey {

		/** table */
		protected Table table;

		/** id */
		protected Object id;

		/**
		 * Create a key
		 * @param table table
		 * @param id id
		 */
		protected ObjectKey(Table table, Object id) {
			this.table = table;
			this.id = id;
		}

		/**
		 * Get the key of an object
		 * @param table table
		 * @param id id
		 * @return key
		 */
		public static ObjectKey getObjectKey(Table table, Object id) {
			return new ObjectKey(table, id);
		}

		/**
		 * Get the table
		 * @return table
		 */
		public Table getTable() {
			return table;
		}

		/**
		 * Get the id
		 * @return id
		 */
		public Object getId() {
			return id;
		}

		public boolean equals(Object obj) {
			if (!(obj instanceof ObjectKey)) {
				return false;
			}
			ObjectKey other = (ObjectKey) obj;

			return String.valueOf(table).equals(String.valueOf(other.table)) && (id == null ? other.id == null : other.id != null && (id.equals(other.id) || id.toString().equals(other.id.toString())));
		}

		public int hashCode() {
			return String.valueOf(table).hashCode() * 31 + (id != null ? id.toString().hashCode() : 0);
		}

		public String toString() {
			return table + "/" + id;
		}
	}
}

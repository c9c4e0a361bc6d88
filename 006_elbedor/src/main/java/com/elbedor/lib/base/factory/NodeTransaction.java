/*
 * Holds one unit of work on the node database: a connection borrowed from the factory's
 * configuration with auto-commit off, an identity cache of the objects read in it, the statements
 * prepared through it, and per-transaction state such as user, channel stack, render type and
 * result, and attributes. Objects are read through getObject, which checks the cache and otherwise
 * asks the ObjectFactory of the class, passing this transaction so the factory prepares its
 * statements here. Commit and rollback end the database transaction; with close true they also
 * close the registered statements, clear the cache, return the connection and unset the thread's
 * current transaction. After that, every method that asserts openness throws.
 */
package com.elbedor.lib.base.factory;

import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.contentnode.perm.PermHandler;
import com.elbedor.lib.base.object.NodeObject;
import com.elbedor.lib.etc.NodeConfig;
import com.elbedor.lib.log.NodeLogger;
import com.elbedor.lib.render.RenderResult;
import com.elbedor.lib.render.RenderType;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The transaction of a {@link NodeFactory}: one connection of the node database (handle nodedb)
 * without auto-commit, the objects read in it (one instance per class and id), its user. Commit and
 * rollback end the database transaction; closing returns the connection and removes the
 * transaction as the current transaction of the thread.
 */
public class NodeTransaction implements Transaction {

	private static NodeLogger logger = NodeLogger.getNodeLogger(NodeTransaction.class);

	private NodeFactory factory;

	private Connection connection;

	private int userId;

	/**
	 * Seconds since the epoch, taken once in the constructor, so every getUnixTimestamp call
	 * within the same transaction returns the same value.
	 */
	private int timestamp;

	private boolean instantPublishingEnabled = true;

	private RenderType renderType;

	private RenderResult renderResult;

	/**
	 * permission handler of the user, null while not loaded
	 */
	private PermHandler permHandler;

	/**
	 * the channels set (last on top)
	 */
	private java.util.LinkedList<Object> channels = new java.util.LinkedList<Object>();

	/**
	 * attributes of the transaction
	 */
	private Map<String, Object> attributes = new HashMap<String, Object>();

	/**
	 * configurations of the XNL function servers, read on first use
	 */
	private com.elbedor.lib.xnl.jaxb.XNLAllConfigs xnlConfigurations;

	/**
	 * the objects read in the transaction, by registered class and id
	 */
	private Map<String, NodeObject> cache = new HashMap<String, NodeObject>();

	/**
	 * cache keys dirted at commit
	 */
	private Set<String> dirtAtCommit = new HashSet<String>();

	/**
	 * the open statements
	 */
	private List<Statement> statements = new ArrayList<Statement>();

	/**
	 * Open a transaction on a connection of the node database of the factory
	 * @param factory node factory (initialized)
	 * @param userId id of the user
	 * @throws NodeException when the factory is not initialized or no connection is available
	 */
	public NodeTransaction(NodeFactory factory, int userId) throws NodeException {
		// Checked before a connection is taken, so a factory that is not initialized never has a
		// connection borrowed from it.
		if (!factory.isInitialized()) {
			throw new TransactionException("Node factory is not initialized");
		}
		this.factory = factory;
		this.userId = userId;
		this.timestamp = (int) (System.currentTimeMillis() / 1000);
		connection = factory.getConfiguration().getConnection(NodeFactory.NODEDB);
		try {
			// If switching off auto-commit fails, the connection is handed back before throwing,
			// because the half-built transaction would otherwise keep it and nothing could close
			// it.
			connection.setAutoCommit(false);
		} catch (SQLException e) {
			factory.getConfiguration().returnConnection(connection);
			throw new TransactionException("Cannot start a transaction", e);
		}
	}

	/**
	 * Set the id of the user of the transaction
	 * @param userId user id
	 */
	public void setUserId(int userId) {
		this.userId = userId;
		// Dropping the handler makes getPermHandler build a new one for the new user, instead of
		// keeping the permissions of the previous one.
		this.permHandler = null;
	}

	public int getUserId() {
		return userId;
	}

	/**
	 * Get the node factory of the transaction
	 * @return node factory
	 */
	public NodeFactory getFactory() {
		return factory;
	}

	public RenderResult getRenderResult() {
		return renderResult;
	}

	/**
	 * Set the render result of what is rendered in the transaction
	 * @param renderResult render result
	 */
	public void setRenderResult(RenderResult renderResult) {
		this.renderResult = renderResult;
	}

	public RenderType getRenderType() {
		return renderType;
	}

	/**
	 * Set the render type of what is rendered in the transaction
	 * @param renderType render type
	 */
	public void setRenderType(RenderType renderType) {
		this.renderType = renderType;
	}

	public int getTType(Class clazz) {
		return factory.getTType(clazz);
	}

	public Class<? extends NodeObject> getClass(int ttype) {
		return factory.getClass(ttype);
	}

	public Class<? extends NodeObject> getClass(String tableName) {
		return factory.getClass(tableName);
	}

	public String getTable(Class<? extends NodeObject> clazz) {
		return factory.getTable(clazz);
	}

	/**
	 * Cache key of an object
	 */
	private String key(Class clazz, Object id) {
		Class registered = factory.getRegisteredClass(clazz);

		// The id is appended in its string form, so Integer 42 and the String "42" give the same
		// key, and subclasses sharing a registered class share one key space.
		return (registered != null ? registered.getName() : clazz.getName()) + ":" + id;
	}

	/**
	 * Check that the transaction is open
	 */
	private void assertOpen() throws TransactionException {
		// The connection is set to null only by close(), so it doubles as the open flag.
		if (connection == null) {
			throw new TransactionException("Transaction is closed");
		}
	}

	public <T extends NodeObject> T getObject(Class<T> clazz, Object id) throws NodeException {
		if (id == null) {
			return null;
		}
		if (id instanceof NodeObject.GlobalId) {
			return getObject(clazz, (NodeObject.GlobalId) id);
		}
		assertOpen();
		Object localId = id;

		// Other id types are parsed from their string form: Long 7 or "7" become Integer 7, while
		// "abc" or " 7" make the lookup return null instead of throwing.
		if (!(id instanceof Integer)) {
			try {
				localId = Integer.valueOf(id.toString());
			} catch (NumberFormatException e) {
				return null;
			}
		}
		String key = key(clazz, localId);
		NodeObject object = cache.get(key);

		// On a cache miss the factory loads with the registered class; only a non-null result is
		// cached, so an id without an object is looked up again on every call.
		if (object == null) {
			ObjectFactory objectFactory = factory.getObjectFactory(clazz);

			if (objectFactory == null) {
				throw new NodeException("No object factory for " + clazz);
			}
			Class registered = factory.getRegisteredClass(clazz);

			object = objectFactory.loadObject(this, registered, localId, new DefaultNodeObjectInfo(registered, factory, true, userId));
			if (object == null) {
				return null;
			}
			cache.put(key, object);
		}
		// A cached instance may belong to another subclass of the same registered class; then null
		// is returned rather than a ClassCastException.
		return clazz.isInstance(object) ? clazz.cast(object) : null;
	}

	public <T extends NodeObject> T getObject(Class<T> clazz, NodeObject.GlobalId globalId) throws NodeException {
		if (globalId == null) {
			return null;
		}
		String table = factory.getTable(clazz);
		PreparedStatement st = null;
		ResultSet res = null;
		Integer localId = null;

		try {
			// Rows with localid2 set belong to cross tables and are excluded; prepareStatement
			// also asserts that the transaction is open.
			st = prepareStatement("SELECT localid FROM mappedglobalid WHERE globalprefix = ? AND globalid = ? AND tablename = ? AND localid2 IS NULL");
			st.setString(1, globalId.getGlobalPrefix());
			st.setInt(2, globalId.getGlobalId());
			st.setString(3, table);
			res = st.executeQuery();
			// Only the first row counts, and a localid of zero or below is treated as no mapping,
			// giving null.
			if (res.next() && res.getInt("localid") > 0) {
				localId = new Integer(res.getInt("localid"));
			}
		} catch (SQLException e) {
			throw new NodeException("Error while reading the local id of " + globalId, e);
		} finally {
			closeResultSet(res);
			closeStatement(st);
		}
		return localId != null ? getObject(clazz, localId) : null;
	}

	public <T extends NodeObject> List<T> getObjects(Class<T> clazz, Collection<? extends Object> ids) throws NodeException {
		// Order of ids is kept and ids without an object are skipped, so the list can be shorter;
		// a duplicate id adds the same cached instance twice.
		List<T> objects = new ArrayList<T>(ids.size());

		for (Object id : ids) {
			T object = getObject(clazz, id);

			if (object != null) {
				objects.add(object);
			}
		}
		return objects;
	}

	public <T extends NodeObject> T createObject(Class<T> clazz) throws NodeException {
		assertOpen();
		ObjectFactory objectFactory = factory.getObjectFactory(clazz);

		if (objectFactory == null) {
			throw new NodeException("No object factory for " + clazz);
		}
		Class registered = factory.getRegisteredClass(clazz);

		// The new object is not cached here; putObject does that once it has an id.
		return clazz.cast(objectFactory.createObject(this, clazz, new DefaultNodeObjectInfo(registered, factory, true, userId)));
	}

	/**
	 * Put a (newly saved) object into the cache of the transaction
	 * @param object object
	 */
	public void putObject(NodeObject object) {
		// The key is built from the class in the object's info; key() maps it to the registered
		// class, so it matches the key getObject uses.
		cache.put(key(object.getObjectInfo().getObjectClass(), object.getId()), object);
	}

	public NodeObject.GlobalId generateGlobalId(String table, int localId, Integer localId2) throws NodeException {
		PreparedStatement st = null;
		ResultSet res = null;

		try {
			// MySQL's LAST_INSERT_ID(expr) stores the incremented value for this connection, and
			// the following SELECT LAST_INSERT_ID() reads it back, so concurrent connections each
			// get their own number.
			st = prepareUpdateStatement("UPDATE mappedglobalidsequence SET id = LAST_INSERT_ID(id + 1)");
			st.executeUpdate();
			closeStatement(st);
			st = prepareStatement("SELECT LAST_INSERT_ID()");
			res = st.executeQuery();
			res.next();
			int globalId = res.getInt(1);

			closeResultSet(res);
			closeStatement(st);
			// Closed and nulled before reuse, so the finally block only closes the last result set
			// and statement.
			res = null;
			st = prepareStatement("SELECT textvalue FROM nodesetup WHERE name = ?");
			st.setString(1, "globalprefix");
			res = st.executeQuery();
			if (!res.next()) {
				// The sequence has already been incremented at this point; that increment stays in
				// the transaction unless the caller rolls back.
				throw new NodeException("The node database has no global prefix (nodesetup globalprefix)");
			}
			String prefix = res.getString(1);

			closeResultSet(res);
			closeStatement(st);
			res = null;
			st = prepareInsertStatement("INSERT INTO mappedglobalid (globalprefix, globalid, localid, localid2, tablename) VALUES (?, ?, ?, ?, ?)");
			st.setString(1, prefix);
			st.setInt(2, globalId);
			st.setInt(3, localId);
			st.setObject(4, localId2);
			st.setString(5, table);
			st.executeUpdate();
			return new NodeObject.GlobalId(prefix, globalId);
		} catch (SQLException e) {
			throw new NodeException("Error while generating a global id for " + table + "." + localId, e);
		} finally {
			closeResultSet(res);
			closeStatement(st);
		}
	}

	public void dirtObjectCache(Class clazz, Object id, boolean atCommit) throws NodeException {
		String key = key(clazz, id);

		// Removed at once; with atCommit the key is also remembered, so a copy re-read and cached
		// after this call is dropped again on commit.
		cache.remove(key);
		if (atCommit) {
			dirtAtCommit.add(key);
		}
	}

	public Map<String, Object> getFieldData(NodeObject object) throws NodeException {
		if (object instanceof FieldDataObject) {
			// A copy in insertion order is returned, so changes to the map do not reach the object
			// until setFieldData is called.
			return new LinkedHashMap<String, Object>(((FieldDataObject) object).getFieldData());
		}
		throw new NodeException("Object " + object + " has no field data");
	}

	public void setFieldData(NodeObject object, Map<String, Object> dataMap) throws NodeException {
		if (object instanceof FieldDataObject) {
			((FieldDataObject) object).setFieldData(dataMap);
		} else {
			throw new NodeException("Object " + object + " has no field data");
		}
	}

	public PermHandler getPermHandler() throws NodeException {
		// Built lazily on the transaction's connection and kept until setUserId clears it.
		if (permHandler == null) {
			assertOpen();
			permHandler = new PermHandler();
			permHandler.initForUser(connection, userId);
		}
		return permHandler;
	}

	public PermHandler getGroupPermHandler(int groupId) throws NodeException {
		assertOpen();
		// A new handler on each call; group handlers are not cached.
		PermHandler handler = new PermHandler();

		handler.initForGroup(connection, groupId);
		return handler;
	}

	public <T extends NodeObject> T getObject(Class<T> clazz, Object id, boolean forUpdate) throws NodeException {
		return getObject(clazz, id);
	}

	public void setChannel(Object channelId) {
		// Channels form a stack: after setChannel(5) and setChannel(7), getChannelId gives 7, and
		// resetChannel brings back 5; resetChannel on an empty stack does nothing.
		channels.push(channelId);
	}

	public void resetChannel() {
		if (!channels.isEmpty()) {
			channels.pop();
		}
	}

	public Object getChannelId() {
		return channels.isEmpty() ? null : channels.peek();
	}

	public Map<String, Object> getAttributes() {
		return attributes;
	}

	public Connection getConnection() {
		return connection;
	}

	public NodeConfig getNodeConfig() {
		return factory.getConfiguration();
	}

	public com.elbedor.lib.xnl.jaxb.XNLAllConfigs getXnlConfigurations() throws NodeException {
		if (xnlConfigurations == null) {
			// Read on first use and kept for the rest of the transaction.
			xnlConfigurations = new com.elbedor.lib.xnl.jaxb.XNLAllConfigs(getNodeConfig().getDefaultPreferences());
		}
		return xnlConfigurations;
	}

	public boolean isInstantPublishingEnabled() {
		return instantPublishingEnabled;
	}

	public void setInstantPublishingEnabled(boolean instantPublishingEnabled) {
		this.instantPublishingEnabled = instantPublishingEnabled;
	}

	public int getUnixTimestamp() {
		return timestamp;
	}

	public PreparedStatement prepareStatement(String query) throws SQLException, TransactionException {
		assertOpen();
		// Registered so that close() can close statements a caller left open.
		return register(connection.prepareStatement(query));
	}

	public PreparedStatement prepareStatement(String query, int autoGeneratedKeys) throws SQLException, TransactionException {
		assertOpen();
		return register(connection.prepareStatement(query, autoGeneratedKeys));
	}

	public PreparedStatement prepareStatement(String query, int resultSetType, int resultSetConcurrency) throws SQLException, TransactionException {
		assertOpen();
		return register(connection.prepareStatement(query, resultSetType, resultSetConcurrency));
	}

	public PreparedStatement prepareInsertStatement(String query) throws SQLException, TransactionException {
		assertOpen();
		// Insert statements ask for generated keys, so callers can read the new row id.
		return register(connection.prepareStatement(query, Statement.RETURN_GENERATED_KEYS));
	}

	public PreparedStatement prepareUpdateStatement(String query) throws SQLException, TransactionException {
		return prepareStatement(query);
	}

	public PreparedStatement prepareDeleteStatement(String query) throws SQLException, TransactionException {
		return prepareStatement(query);
	}

	private PreparedStatement register(PreparedStatement st) {
		statements.add(st);
		return st;
	}

	public void closeStatement(PreparedStatement stmt) {
		closeStatement((Statement) stmt);
	}

	public void closeStatement(Statement st) {
		if (st != null) {
			// Unregistered before closing, so close() does not close it a second time; a failing
			// close is only logged.
			statements.remove(st);
			try {
				st.close();
			} catch (SQLException e) {
				logger.warn("Error while closing a statement", e);
			}
		}
	}

	public void closeResultSet(ResultSet rs) {
		if (rs != null) {
			try {
				rs.close();
			} catch (SQLException e) {
				logger.warn("Error while closing a result set", e);
			}
		}
	}

	public void commit() throws TransactionException {
		commit(true);
	}

	public void commit(boolean close) throws TransactionException {
		assertOpen();
		try {
			connection.commit();
		} catch (SQLException e) {
			throw new TransactionException("Error while committing the transaction", e);
		}
		// Keys dirted with atCommit are dropped only after a successful commit; if the commit
		// throws, the cache is untouched and the transaction stays open.
		cache.keySet().removeAll(dirtAtCommit);
		dirtAtCommit.clear();
		if (close) {
			close();
		}
	}

	public void rollback() throws TransactionException {
		rollback(true);
	}

	public void rollback(boolean close) throws TransactionException {
		// A rollback of a closed transaction does nothing, so it can follow a commit in a finally
		// block.
		if (connection == null) {
			return;
		}
		try {
			connection.rollback();
		} catch (SQLException e) {
			throw new TransactionException("Error while rolling back the transaction", e);
		} finally {
			// Runs even when the rollback throws; without closing, the cache is cleared because
			// cached objects may hold rolled-back changes.
			if (close) {
				close();
			} else {
				cache.clear();
			}
		}
	}

	public boolean isOpen() {
		return connection != null;
	}

	/**
	 * Close the statements, return the connection and remove the transaction as current transaction
	 */
	private void close() {
		// A copy is iterated because closeStatement removes from the list, which would otherwise
		// throw ConcurrentModificationException.
		for (Statement st : new ArrayList<Statement>(statements)) {
			closeStatement(st);
		}
		cache.clear();
		try {
			// Auto-commit is switched back on before the connection is handed back, so the next
			// user of the connection does not inherit this transaction's mode.
			connection.setAutoCommit(true);
		} catch (SQLException e) {
			logger.warn("Error while resetting the connection", e);
		}
		factory.getConfiguration().returnConnection(connection);
		connection = null;
		// Only this transaction is unset, so closing a transaction that is not the current one
		// leaves the thread's current transaction in place.
		if (TransactionManager.getCurrentTransactionOrNull() == this) {
			TransactionManager.setCurrentTransaction(null);
		}
	}
}

package com.elbedor.lib.base.factory;

import com.elbedor.lib.db.PreparedStatementHandler;
import com.elbedor.lib.render.RenderResult;
import com.elbedor.lib.render.RenderType;

import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.contentnode.perm.PermHandler;
import com.elbedor.lib.base.object.NodeObject;
import com.elbedor.lib.etc.NodeConfig;

import java.sql.Connection;
import java.sql.Statement;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * A transaction of the content side: the database statements of one unit of work, and the render
 * type and render result of what is rendered inside it. The transaction of the running thread is
 * found through {@link TransactionManager}; its statements are prepared and closed as a
 * {@link PreparedStatementHandler}. Objects are read, created and deleted through the transaction
 * (and their factories); a rollback leaves nothing of what was written in it.
 */
public interface Transaction extends PreparedStatementHandler, com.elbedor.lib.i18n.LanguageProvider {

	/**
	 * Get the render result, which collects the messages of the current rendering
	 * @return render result
	 */
	public RenderResult getRenderResult();

	/**
	 * Get the render type, which holds the settings and the root object of the current rendering
	 * @return render type
	 */
	public RenderType getRenderType();

	/**
	 * Get the object type number (ttype) of the given object class
	 * @param clazz object class
	 * @return ttype of the class
	 */
	public int getTType(Class clazz);

	/**
	 * Get the id of the user in whose name the transaction runs
	 * @return user id
	 */
	public int getUserId();

	/**
	 * Close the given statement, null is ignored
	 * @param st statement
	 */
	public void closeStatement(Statement st);

	/**
	 * Get the object of the given class with the given id (null if there is none). Inside the
	 * transaction, the same object is returned for the same class and id until its cache is dirted.
	 * @param clazz object class
	 * @param id object id
	 * @return object or null
	 * @throws NodeException
	 */
	public <T extends NodeObject> T getObject(Class<T> clazz, Object id) throws NodeException;

	/**
	 * Get the object of the given class with the given global id (null if there is none)
	 * @param clazz object class
	 * @param globalId global id
	 * @return object or null
	 * @throws NodeException
	 */
	public <T extends NodeObject> T getObject(Class<T> clazz, NodeObject.GlobalId globalId) throws NodeException;

	/**
	 * Get the objects of the given class with the given ids (ids of no object are left out)
	 * @param clazz object class
	 * @param ids object ids
	 * @return list of objects
	 * @throws NodeException
	 */
	public <T extends NodeObject> List<T> getObjects(Class<T> clazz, Collection<? extends Object> ids) throws NodeException;

	/**
	 * Create a new (not yet saved) object of the given class
	 * @param clazz object class
	 * @return new object
	 * @throws NodeException
	 */
	public <T extends NodeObject> T createObject(Class<T> clazz) throws NodeException;

	/**
	 * Get the object class of the given ttype
	 * @param ttype ttype
	 * @return object class or null
	 */
	public Class<? extends NodeObject> getClass(int ttype);

	/**
	 * Get the object class whose objects stand in the given table
	 * @param tableName table name
	 * @return object class or null
	 */
	public Class<? extends NodeObject> getClass(String tableName);

	/**
	 * Get the name of the table that holds the objects of the given class
	 * @param clazz object class
	 * @return table name or null
	 */
	public String getTable(Class<? extends NodeObject> clazz);

	/**
	 * Generate (and store in mappedglobalid) a new global id for the row of a table
	 * @param table table name
	 * @param localId id of the row
	 * @param localId2 second id of a row of a cross table, null for none
	 * @return new global id
	 * @throws NodeException
	 */
	public NodeObject.GlobalId generateGlobalId(String table, int localId, Integer localId2) throws NodeException;

	/**
	 * Remove the object from the cache of the transaction
	 * @param clazz object class
	 * @param id object id
	 * @param atCommit true to remove it again when the transaction is committed
	 * @throws NodeException
	 */
	public void dirtObjectCache(Class clazz, Object id, boolean atCommit) throws NodeException;

	/**
	 * Get the data of the object as its table row (column name to value)
	 * @param object object
	 * @return column data
	 * @throws NodeException
	 */
	public Map<String, Object> getFieldData(NodeObject object) throws NodeException;

	/**
	 * Set the data of the object from a table row (column name to value); the id is not changed
	 * @param object object
	 * @param dataMap column data
	 * @throws NodeException
	 */
	public void setFieldData(NodeObject object, Map<String, Object> dataMap) throws NodeException;

	/**
	 * Get the database connection of the transaction
	 * @return connection
	 */
	public Connection getConnection();

	/**
	 * Get the node configuration of the transaction
	 * @return node configuration
	 */
	public NodeConfig getNodeConfig();

	/**
	 * Check whether instant publishing is enabled for the transaction
	 * @return true if enabled
	 */
	public boolean isInstantPublishingEnabled();

	/**
	 * Enable or disable instant publishing for the transaction
	 * @param instantPublishingEnabled true to enable
	 */
	public void setInstantPublishingEnabled(boolean instantPublishingEnabled);

	/**
	 * Get the start time of the transaction in seconds since the epoch
	 * @return unix timestamp
	 */
	public int getUnixTimestamp();

	/**
	 * Commit the transaction and close it
	 * @throws TransactionException
	 */
	public void commit() throws TransactionException;

	/**
	 * Commit the transaction
	 * @param close true to close it (and remove it as the current transaction), false to go on in it
	 * @throws TransactionException
	 */
	public void commit(boolean close) throws TransactionException;

	/**
	 * Roll the transaction back and close it
	 * @throws TransactionException
	 */
	public void rollback() throws TransactionException;

	/**
	 * Roll the transaction back
	 * @param close true to close it (and remove it as the current transaction), false to go on in it
	 * @throws TransactionException
	 */
	public void rollback(boolean close) throws TransactionException;

	/**
	 * Check whether the transaction is still open
	 * @return true if open
	 */
	public boolean isOpen();

	/**
	 * The language of the texts of the transaction (e.g. the messages of a validation): that of
	 * the registered language provider.
	 * @return language or null
	 */
	public default com.elbedor.api.lib.i18n.Language getLanguage() {
		com.elbedor.lib.i18n.LanguageProvider provider = com.elbedor.lib.i18n.LanguageProviderFactory.getInstance().getProvider();
		return null == provider ? null : provider.getLanguage();
	}

	/**
	 * Get the permission handler of the user of the transaction
	 * @return permission handler
	 * @throws NodeException
	 */
	public PermHandler getPermHandler() throws NodeException;

	/**
	 * Get a permission handler for the given group
	 * @param groupId group id
	 * @return permission handler
	 * @throws NodeException
	 */
	public PermHandler getGroupPermHandler(int groupId) throws NodeException;

	/**
	 * Get an object of the class with the id, to be changed (objects of a transaction can always be changed)
	 * @param clazz object class
	 * @param id object id
	 * @param forUpdate true to change the object
	 * @return object or null
	 * @throws NodeException
	 */
	public <T extends NodeObject> T getObject(Class<T> clazz, Object id, boolean forUpdate) throws NodeException;

	/**
	 * Set the channel in which objects are seen (localized objects of the channel, inherited ones else)
	 * @param channelId id of the channel (a node), null for none
	 */
	public void setChannel(Object channelId);

	/**
	 * Reset the channel to the one before the last {@link #setChannel(Object)}
	 */
	public void resetChannel();

	/**
	 * Get the id of the channel in which objects are seen
	 * @return channel id or null
	 */
	public Object getChannelId();

	/**
	 * Get the attributes of the transaction (values that its users share)
	 * @return attributes
	 */
	public Map<String, Object> getAttributes();

	/**
	 * Get the configurations of the XNL function servers (property contentnode.xnl_function of the default
	 * preferences), read once per transaction
	 * @return the XNL function configurations
	 * @throws NodeException when no server is configured or a configuration can't be read
	 */
	public com.elbedor.lib.xnl.jaxb.XNLAllConfigs getXnlConfigurations() throws NodeException;
}

package com.elbedor.lib.base.factory;

import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.lib.base.object.NodeObject;
import com.elbedor.lib.base.object.NodeObjectInfo;

/**
 * A factory of node objects of some classes, registered at a {@link NodeFactory}: it says which
 * classes it provides (with their ttype and table) and loads and creates their objects.
 */
public interface ObjectFactory {

	/**
	 * Get the object classes this factory provides
	 * @return object classes
	 */
	public Class<? extends NodeObject>[] getProvidedClasses();

	/**
	 * Get the ttype of a provided class
	 * @param clazz object class
	 * @return ttype
	 */
	public int getTType(Class<? extends NodeObject> clazz);

	/**
	 * Get the table that holds the objects of a provided class
	 * @param clazz object class
	 * @return table name
	 */
	public String getTable(Class<? extends NodeObject> clazz);

	/**
	 * Load the object of a provided class with the given id through the transaction
	 * @param t transaction
	 * @param clazz object class
	 * @param id object id
	 * @param info information object of the new instance
	 * @return object or null if there is none
	 * @throws NodeException
	 */
	public NodeObject loadObject(Transaction t, Class<? extends NodeObject> clazz, Object id, NodeObjectInfo info) throws NodeException;

	/**
	 * Create a new (not yet saved) object of a provided class
	 * @param t transaction
	 * @param clazz object class
	 * @param info information object of the new instance
	 * @return new object
	 * @throws NodeException
	 */
	public NodeObject createObject(Transaction t, Class<? extends NodeObject> clazz, NodeObjectInfo info) throws NodeException;
}

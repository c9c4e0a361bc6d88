package com.elbedor.lib.base.factory;

import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.lib.base.object.NodeObject;
import com.elbedor.lib.base.object.NodeObjectInfo;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

/**
 * General interface for batch loading NodeObjects.
 */
public interface BatchObjectFactory extends ObjectFactory {

	/**
	 * this method returns a collection of objects of the given class.
	 *
	 * @param clazz Class for which the NodeObjects shall be constructed.
	 * @param possibleIds The IDs of the objects to load.
	 * @param info Additional hints to the factory or null.
	 */
	public <T extends NodeObject> Collection<T> batchLoadObjects(Class<T> clazz, Collection<? extends Object> possibleIds,
			NodeObjectInfo info)
			throws NodeException;

	/**
	 * Batch loading versioned objects
	 *
	 * @param factoryHandle The factory handle
	 * @param clazz Class for which the NodeObjects shall be constructed.
	 * @param vclazz The versioned class
	 * @param versionMap Map of ids on version dates.
	 */
	public <T extends NodeObject> Set<T> batchLoadVersionedObjects(FactoryHandle factoryHandle, Class<T> clazz, Class<? extends NodeObject> vclazz,
			Map<Integer, Integer> versionMap)
			throws NodeException;
}

package com.elbedor.lib.pooling;

import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.commons.pool.BasePoolableObjectFactory;
import org.apache.commons.pool.impl.GenericObjectPool;

/**
 * Gives the named pools of the portal: "documentBuilder" holds XML DocumentBuilders.
 */
public final class PortalPoolProvider {

	private final static Map<String, PortalPool> pools = new HashMap<String, PortalPool>();

	private PortalPoolProvider() {}

	/**
	 * @param name name of the pool
	 * @return the pool
	 * @throws PortalPoolException when there is no pool of the name
	 */
	public static synchronized PortalPool getPortalPool(String name) throws PortalPoolException {
		PortalPool pool = pools.get(name);
		if (pool == null) {
			if (!"documentBuilder".equals(name)) {
				throw new PortalPoolException("Unknown pool {" + name + "}", null);
			}
			pool = new PortalPool(new GenericObjectPool(new BasePoolableObjectFactory() {
				public Object makeObject() throws Exception {
					return DocumentBuilderFactory.newInstance().newDocumentBuilder();
				}
			}));
			pools.put(name, pool);
		}
		return pool;
	}
}

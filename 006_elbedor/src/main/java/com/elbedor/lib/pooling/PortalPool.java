package com.elbedor.lib.pooling;

import org.apache.commons.pool.ObjectPool;

/**
 * A named pool of the portal over a commons-pool {@link ObjectPool}.
 */
public class PortalPool {

	private ObjectPool pool;

	PortalPool(ObjectPool pool) {
		this.pool = pool;
	}

	/**
	 * @return a pooled object
	 * @throws PortalPoolException
	 */
	public Object borrowObject() throws PortalPoolException {
		try {
			return pool.borrowObject();
		} catch (Exception e) {
			throw new PortalPoolException("Could not borrow object from pool", e);
		}
	}

	/**
	 * Give a borrowed object back
	 * @param object object
	 * @throws PortalPoolException
	 */
	public void returnObject(Object object) throws PortalPoolException {
		try {
			pool.returnObject(object);
		} catch (Exception e) {
			throw new PortalPoolException("Could not return object to pool", e);
		}
	}
}

package com.elbedor.lib.pooling;

/**
 * A pool of reusable objects.
 */
public interface PoolInterface {

	/**
	 * @return a free pooled object
	 */
	Poolable getInstance();

	/**
	 * Give a pooled object back
	 * @param poolable pooled object
	 * @throws NotPoolObjectException when the object does not belong to this pool
	 */
	void releaseInstance(Poolable poolable) throws NotPoolObjectException;

	/**
	 * Drop all pooled objects
	 */
	void removeAll();
}

package com.elbedor.lib.pooling;

/**
 * A pooled object, handed out by a {@link PoolInterface}.
 */
public interface Poolable {

	/**
	 * @return the pooled object
	 */
	Object getObject();
}

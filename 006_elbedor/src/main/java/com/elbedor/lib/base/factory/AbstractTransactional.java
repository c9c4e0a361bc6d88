package com.elbedor.lib.base.factory;

/**
 * Abstract implementation of the Transactional interface, which provides default implementations
 * for {@link #getThreshold(Transaction)} and {@link #getSingleton(Transaction)}
 */
public abstract class AbstractTransactional implements Transactional {

	/**
	 * Default implementation returns -1
	 * @see Transactional#getThreshold(com.elbedor.lib.base.factory.Transaction)
	 */
	public int getThreshold(Transaction t) {
		// Every transaction gets -1; subclasses that need another threshold must override this.
		return -1;
	}

	/**
	 * Default implementation returns null
	 * @see Transactional#getSingleton(com.elbedor.lib.base.factory.Transaction)
	 */
	public Transactional getSingleton(Transaction t) {
		// Null tells the transaction that this object has no relevant singleton.
		return null;
	}
}

package com.elbedor.lib.base.factory;

import com.elbedor.api.lib.exception.NodeException;

/**
 * Interface for classes, that need to be notified (by the transaction) for a db-commit or
 * a transaction-commit.
 */
public interface Transactional {

	/**
	 * Notifies this object for a db-commit
	 *
	 * @param t the transaction, which was committed
	 * @throws NodeException
	 */
	public void onDBCommit(Transaction t)
			throws NodeException;

	/**
	 * Notifies this object for a transaction-commit
	 *
	 * @param t the transaction, which was committed
	 * @return true if this object wants to be notified again on the <i>next</i> transaction commit, false, if not
	 */
	public boolean onTransactionCommit(Transaction t);

	/**
	 * requested threshold of this object.
	 *
	 * @param t transaction that asks for threshold
	 * @return the actual requested threshold
	 */
	public int getThreshold(Transaction t);

	/**
	 * Requests a singleton transactional object for the given transaction.
	 *
	 * @param t the transaction, for which a transactional object shall be delivered
	 *
	 * @return a transactional-object or null, if not relevant
	 */
	public Transactional getSingleton(Transaction t);

}

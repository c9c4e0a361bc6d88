package com.elbedor.lib.base.factory;

/**
 * Holds the current transaction of each thread.
 */
public class TransactionManager {

	/**
	 * the transaction of the running thread
	 */
	private static ThreadLocal<Transaction> currentTransaction = new ThreadLocal<Transaction>();

	/**
	 * Get the current transaction of this thread
	 * @return current transaction
	 * @throws TransactionException when the thread has no transaction
	 */
	public static Transaction getCurrentTransaction() throws TransactionException {
		Transaction t = currentTransaction.get();

		if (t == null) {
			throw new TransactionException("No current transaction found");
		}
		return t;
	}

	/**
	 * Get the current transaction of this thread, or null if the thread has none
	 * @return current transaction or null
	 */
	public static Transaction getCurrentTransactionOrNull() {
		return currentTransaction.get();
	}

	/**
	 * Set the current transaction of this thread, null removes it
	 * @param t transaction
	 */
	public static void setCurrentTransaction(Transaction t) {
		if (t == null) {
			currentTransaction.remove();
		} else {
			currentTransaction.set(t);
		}
	}
}

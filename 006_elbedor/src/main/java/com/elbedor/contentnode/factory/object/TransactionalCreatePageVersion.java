package com.elbedor.contentnode.factory.object;

import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.contentnode.object.Page;
import com.elbedor.lib.base.factory.AbstractTransactional;
import com.elbedor.lib.base.factory.Transaction;
import com.elbedor.lib.base.factory.TransactionManager;

/**
 * Transactional class to create a page version when the transaction is committed
 */
public class TransactionalCreatePageVersion extends AbstractTransactional {
	/**
	 * The page to create version for
	 */
	protected Page page;

	/**
	 * Whether this should be a published version (true) or an edit version (false)
	 */
	protected boolean publishedVersion;

	/**
	 * The id of the user
	 */
	protected Object userId;

	/**
	 * Create an instance
	 * @param page page to create version for
	 * @param publishedVersion true to create a published version, false for an edit version
	 * @param userId id of the user
	 */
	public TransactionalCreatePageVersion(Page page, boolean publishedVersion, Object userId) {
		this.page = page;
		this.publishedVersion = publishedVersion;
		this.userId = userId;
	}

	@Override
	public void onDBCommit(Transaction t) throws NodeException {
		// The caller's transaction, possibly null, is kept so the finally block can put it back
		// even when version creation throws.
		Transaction current = TransactionManager.getCurrentTransactionOrNull();

		try {
			// The version is created within the committing transaction t, which is made current
			// only for this call.
			TransactionManager.setCurrentTransaction(t);
			PageFactory.createPageVersion(page, publishedVersion, userId);
		} finally {
			TransactionManager.setCurrentTransaction(current);
		}
	}

	@Override
	public boolean onTransactionCommit(Transaction t) {
		// Version creation happens only in onDBCommit; nothing is done here.
		return false;
	}
}

package com.elbedor.lib.etc;

import com.elbedor.api.contentnode.publish.CnMapPublishException;
import com.elbedor.lib.base.factory.TransactionException;
import com.elbedor.lib.datasource.CNWriteableDatasource;
import com.elbedor.lib.datasource.SQLHandle;
import com.elbedor.lib.log.NodeLogger;

import java.sql.SQLException;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * this class is used to write an installed ContentMap from a background thread.
 */
public class ThreadedContentMap extends ContentMap {

	private AsynchronousWorker worker = new AsynchronousWorker("Threaded contentmap", true);

	private static Logger logger = NodeLogger.getLogger(ThreadedContentMap.class);

	/**
	 * Transaction map
	 */
	private Map transactionMap;

	/**
	 * Create a new instance of the threaded ContentMap
	 * @param id
	 * @param name
	 * @param datasource
	 * @param publishFiles
	 * @param handle
	 * @param transaction
	 * @param instantPublishing
	 * @param addLanguageInformation
	 * @param addPermissionInformation
	 */
	public ThreadedContentMap(Integer id, String name, CNWriteableDatasource datasource, boolean publishFiles,
			SQLHandle handle, boolean transaction, boolean instantPublishing, boolean addLanguageInformation,
			boolean addPermissionInformation) {
		super(id, name, datasource, publishFiles, handle, transaction, instantPublishing, addLanguageInformation,
				addPermissionInformation);
	}

	/**
	 * Start the publish transaction and the background worker.
	 */
	@Override
	public void startTransaction() throws SQLException, TransactionException, CnMapPublishException {
		// The transaction is opened before the worker starts, so no queued job runs outside it.
		super.startTransaction();
		// start the store worker
		worker.start();
	}

	/**
	 * A worker failure never reaches the caller as an exception. Once queued jobs are flushed and
	 * the thread has ended, it turns this commit into a rollback, and the method returns normally.
	 * The join must precede the failure check, or a still-running job could fail after it.
	 */
	@Override
	public void commit() throws SQLException {
		// flush all pending operations before the transaction is ended
		worker.flush();
		// then terminate the thread by setting the break condition
		worker.stop();
		// and wait for the thread to terminate normally
		worker.join();

		if (this.worker.isFailure()) {
			//if the thread run into an error, rollback this transaction
			logger.error("The ContentMap worker reported an error, doing a rollback.");
			super.rollback();
		} else {
			//the thread terminated successfully, lets commit the contentmap changes
			super.commit();
		}
	}

	/**
	 * Queued jobs are discarded rather than flushed, so nothing more is written before the
	 * transaction is undone.
	 */
	@Override
	public void rollback() throws SQLException {
		// the only safe strategy on rollback is to terminate the thread immediately
		worker.abort();

		super.rollback();
	}

	/**
	 * The job runs later on the worker thread, not in the caller's thread.
	 */
	public void addAsynchronousJob(AsynchronousJob job) {
		worker.addAsynchronousJob(job);
	}
}

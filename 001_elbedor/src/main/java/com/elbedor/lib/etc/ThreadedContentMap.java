/*
 * ContentMap that runs queued asynchronous jobs on a background worker thread during a
 * transaction. startTransaction opens the parent transaction and then starts the worker.
 * addAsynchronousJob hands jobs to that worker. commit waits for the worker to end and commits the
 * parent only if the worker reports no failure, otherwise rolling back. rollback aborts the worker
 * before the database rollback.
 */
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
 * This contentmap uses an additional worker thread to finish asynchronous jobs in background
 */
public class ThreadedContentMap extends ContentMap {

	private AsynchronousWorker worker = new AsynchronousWorker("Threaded contentmap", true);

	private static Logger logger = NodeLogger.getLogger(ThreadedContentMap.class);

	private Map transactionMap;

	public ThreadedContentMap(String key, CNWriteableDatasource datasource, boolean publishFiles, SQLHandle handle, boolean transaction) {
		super(key, datasource, publishFiles, handle, transaction);
	}

	public void startTransaction() throws SQLException, TransactionException, CnMapPublishException {
		super.startTransaction();
		worker.start();
	}

	public void commit() throws SQLException {
		// The worker is flushed, stopped and joined in this order before the failure check, so the
		// check sees its state after its thread has ended.
		worker.flush();
		worker.stop();
		worker.join();
		if (worker.isFailure()) {
			logger.error("The ContentMap worker reported an error, doing a rollback.");
			// A worker failure turns commit into a rollback; only the log entry reports it, and no
			// exception reaches the caller.
			super.rollback();
		} else {
			super.commit();
		}
	}

	public void rollback() throws SQLException {
		worker.abort();
		super.rollback();
	}

	public void addAsynchronousJob(AsynchronousJob job) {
		worker.addAsynchronousJob(job);
	}
}

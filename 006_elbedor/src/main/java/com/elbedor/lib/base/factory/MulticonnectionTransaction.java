package com.elbedor.lib.base.factory;

import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.contentnode.publish.PublishThreadInfo;
import com.elbedor.lib.etc.AsynchronousJob;

import java.util.List;

/**
 * Specified transaction-interface, which extends the standard {@link Transaction}-interface and offers
 * methods to work with publish threads in {@link PublishThreadInfo} and asynchronous jobs.
 */
public interface MulticonnectionTransaction extends Transaction {

	/**
	 * Returns thread-infos
	 *
	 * @return a list with all the thread-infos
	 */
	public List<PublishThreadInfo> getPublishThreadInfos();

	/**
	 * Returns a thread-info, depending of the Thread which is asking
	 *
	 * @return the requested thread-info
	 */
	public PublishThreadInfo getPublishThreadInfo();

	/**
	 * Sets the given thread-info for this transaction
	 *
	 * @param pti the thread-info for this transaction
	 */
	public void setPublishThreadInfo(PublishThreadInfo pti);

	/**
	 * waits for all asynchronous jobs, which were added to the current transaction
	 * to be finished
	 */
	public void waitForAsynchronousJobs();

	/**
	 * adds a asynchronous job to the current transaction
	 *
	 * @param job the job to add
	 * @throws NodeException
	 */
	public void addAsynchronousJob(AsynchronousJob job)
			throws NodeException;
}

package com.elbedor.contentnode.jmx;

/**
 * publish worker information mbean
 */
public interface PublishWorkerInfoMBean {
	/**
	 * current page that is being processed
	 * @return page id
	 */
	public String getCurrentPageId();

	/**
	 * current duration for processing the current page
	 * @return duration in ms
	 */
	public long getCurrentDuration();

	/**
	 * average duration for processing one page
	 * @return duration in ms
	 */
	public long getAverageDuration();

	/**
	 * number of pages processed by this worker
	 * @return number of pages
	 */
	public long getPagesDone();
}

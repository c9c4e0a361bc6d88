package com.elbedor.contentnode.jmx;

/**
 * publisher mbean
 */
public interface PublisherInfoMBean {
	/**
	 * flag to determine whether the publisher is running
	 * @return true if running
	 */
	public boolean isRunning();

	/**
	 * flag to determine whether the publisher is running in multithreaded mode
	 * @return true if multithreaded mode
	 */
	public boolean isMultiThreaded();

	/**
	 * current publisher state (may contain some information about where the publisher is, etc.)
	 * @return current state string
	 */
	public String getState();

	/**
	 * total number of pages to publish
	 * @return number of pages
	 */
	public int getPagesToPublish();

	/**
	 * number of pages already published
	 * @return number of pages
	 */
	public int getPublishedPages();

	/**
	 * number of pages to be published
	 * @return number of pages
	 */
	public int getRemainingPages();

	/**
	 * total number of files to publish
	 * @return number of files
	 */
	public int getFilesToPublish();

	/**
	 * number of files already published
	 * @return number of files
	 */
	public int getPublishedFiles();

	/**
	 * number of files to be published
	 * @return number of files
	 */
	public int getRemainingFiles();

	/**
	 * total number of folders to publish
	 * @return number of folders
	 */
	public int getFoldersToPublish();

	/**
	 * number of folders already published
	 * @return number of folders
	 */
	public int getPublishedFolders();

	/**
	 * number of folders to be published
	 * @return number of folders
	 */
	public int getRemainingFolders();
}

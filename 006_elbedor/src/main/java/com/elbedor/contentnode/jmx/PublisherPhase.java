package com.elbedor.contentnode.jmx;

/**
 * different phases of the publish process
 */
public enum PublisherPhase {
	/**
	 * Declaration order fixes ordinal(); keep it in step with anything that compares phases by
	 * order.
	 */
	IDLE,
	INITIALIZING,
	DIRTQUEUE,
	CONTENTMAP,
	PAGES,
	FILEDEPENDENCIES,
	FILESYSTEM,
	GENTICSIMAGESTORE,
	FINALIZING;
}

package com.elbedor.contentnode.publish;

import com.elbedor.lib.log.NodeLogger;

/**
 * Controls the publish process: tells whether one is running and stops it.
 */
public class PublishController {

	private static NodeLogger logger = NodeLogger.getNodeLogger(PublishController.class);

	/**
	 * the thread of the running publish process (null when none was started)
	 */
	protected static Thread publishThread;

	/**
	 * key of the configuration this controller publishes with
	 */
	protected String configKey;

	/**
	 * Create a controller for the given configuration
	 * @param configKey configuration key
	 */
	public PublishController(String configKey) {
		this.configKey = configKey;
	}

	/**
	 * Check whether a publish process is running
	 * @return true if one is running
	 */
	public static synchronized boolean isRunning() {
		return publishThread != null && publishThread.isAlive();
	}

	/**
	 * Stop the running publish process (interrupt it)
	 * @param wait true to wait until it has stopped
	 */
	public static void stopPublish(boolean wait) {
		Thread thread;

		synchronized (PublishController.class) {
			thread = publishThread;
		}
		if (thread == null || !thread.isAlive()) {
			return;
		}
		logger.info("Stopping the publish process");
		thread.interrupt();
		if (wait) {
			try {
				thread.join();
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
	}
}

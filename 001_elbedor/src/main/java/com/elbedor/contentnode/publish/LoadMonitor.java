package com.elbedor.contentnode.publish;

/**
 * Tells the load of the system, so that publishing can balance its work.
 */
public interface LoadMonitor {

	/**
	 * Get the current load
	 * @return load (negative when it is not known)
	 */
	public double getLoad();
}

package com.elbedor.portalnode.genericmodules.admin;

/**
 * Exception thrown when a portlet application cannot be deployed, undeployed, started or stopped.
 */
public class DeploymentException extends Exception {

	private static final long serialVersionUID = 1L;

	/**
	 * Create an instance with a message
	 * @param message message
	 */
	public DeploymentException(String message) {
		super(message);
	}

	/**
	 * Create an instance with a message and a cause
	 * @param message message
	 * @param cause cause
	 */
	public DeploymentException(String message, Throwable cause) {
		super(message, cause);
	}
}

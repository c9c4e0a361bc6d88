package com.elbedor.api.portalnode.templateengine;

/**
 * Exception thrown when a template cannot be found or read.
 */
public class TemplateNotFoundException extends Exception {

	private static final long serialVersionUID = 1L;

	/**
	 * Create an instance without message
	 */
	public TemplateNotFoundException() {
		super();
	}

	/**
	 * Create an instance with a message
	 * @param message message
	 */
	public TemplateNotFoundException(String message) {
		super(message);
	}

	/**
	 * Create an instance with a cause
	 * @param cause cause
	 */
	public TemplateNotFoundException(Throwable cause) {
		super(cause);
	}

	/**
	 * Create an instance with a message and a cause
	 * @param message message
	 * @param cause cause
	 */
	public TemplateNotFoundException(String message, Throwable cause) {
		super(message, cause);
	}
}

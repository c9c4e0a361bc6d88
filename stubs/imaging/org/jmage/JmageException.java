/*
 * Stand-in for the JMage image library (org.jmage, served by no package registry): only the members the portal
 * calls, doing the image work with java.awt.image and javax.imageio.
 */
package org.jmage;

/**
 * An image request could not be carried out
 */
public class JmageException extends Exception {

	private static final long serialVersionUID = 1L;

	/**
	 * An error with its message
	 */
	public JmageException(String message) {
		super(message);
	}

	/**
	 * An error with its message and cause
	 */
	public JmageException(String message, Throwable cause) {
		super(message, cause);
	}
}

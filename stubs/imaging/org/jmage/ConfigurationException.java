/*
 * Stand-in for the JMage image library (org.jmage, served by no package registry): only the members the portal
 * calls, doing the image work with java.awt.image and javax.imageio.
 */
package org.jmage;

/**
 * The image library is not configured to serve a request
 */
public class ConfigurationException extends JmageException {

	private static final long serialVersionUID = 1L;

	/**
	 * An error with its message
	 */
	public ConfigurationException(String message) {
		super(message);
	}
}

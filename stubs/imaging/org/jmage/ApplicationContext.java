/*
 * Stand-in for the JMage image library (org.jmage, served by no package registry): only the members the portal
 * calls, doing the image work with java.awt.image and javax.imageio.
 */
package org.jmage;

import org.jmage.dispatcher.RequestDispatcher;

/**
 * The image library's context: hands out request dispatchers
 */
public class ApplicationContext {

	private static final ApplicationContext CONTEXT = new ApplicationContext();

	/**
	 * The context of this application
	 */
	public static ApplicationContext getContext() {
		return CONTEXT;
	}

	/**
	 * A dispatcher for image requests
	 * @throws ConfigurationException never in this stand-in
	 */
	public RequestDispatcher obtainRequestDispatcher() throws ConfigurationException {
		return new RequestDispatcher();
	}

	/**
	 * Give a dispatcher back (nothing is pooled in this stand-in)
	 * @throws ConfigurationException never in this stand-in
	 */
	public void releaseRequestDispatcher(RequestDispatcher dispatcher) throws ConfigurationException {
	}
}

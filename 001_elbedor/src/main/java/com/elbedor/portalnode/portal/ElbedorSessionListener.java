package com.elbedor.portalnode.portal;

import com.elbedor.lib.log.NodeLogger;
import com.elbedor.lib.log.RuntimeProfiler;
import com.elbedor.lib.util.FileUtil;

import java.io.File;
import java.util.Enumeration;

import javax.servlet.http.HttpSession;
import javax.servlet.http.HttpSessionEvent;
import javax.servlet.http.HttpSessionListener;

/**
 * session listener that will be registered to catch session
 * creation and destroyal
 */
public class ElbedorSessionListener implements HttpSessionListener {

	static Class sessionListenerClass;

	/**
	 * sessionListenerClass is still null during static initialization, so the class is always
	 * resolved by name here and then cached in that field.
	 */
	private static NodeLogger logger = NodeLogger.getNodeLogger(
		sessionListenerClass == null
		? sessionListenerClass = classForName("com.elbedor.portalnode.portal.ElbedorSessionListener") : sessionListenerClass
	);

	/**
	 * Notification that a session was created. Notifies the runtime profiler and logs the session.
	 * @param se The notification event indicating the session was created.
	 */
	public void sessionCreated(HttpSessionEvent se) {
		com.elbedor.lib.log.RuntimeProfiler.sessionCreated();
		HttpSession session = se.getSession();

		// The null check only guards the getId call inside the log message.
		logger.debug("Session was created {" + session + "}" + (session == null ? "{" : session.getId() + "}"));
	}

	/**
	 * Notification that a session is about to be invalidated. Cleans up the portals,
	 * the session attributes and the session's temporary directory.
	 * @param se The notification event indicating the session is about to be
	 *           invalidated.
	 */
	public void sessionDestroyed(HttpSessionEvent se) {
		com.elbedor.lib.log.RuntimeProfiler.sessionDestroyed();
		HttpSession session = se.getSession();
		logger.debug("session was destroyed: {" + session + "}" + (session == null ? "" : "{" + session.getId() + "}"));

		// cleanup portals
		PortalWrapper.cleanupPortals(session);

		// remove all values from the session
		if (session != null) {
			Enumeration attributeNamesEnum = session.getAttributeNames();

			while (attributeNamesEnum.hasMoreElements()) {
				String attributeName = attributeNamesEnum.nextElement().toString();
				session.removeAttribute(attributeName);
			}
		}
		// now remove the temporary directory (if existing)
		File tempDir = new File(PortalWrapper.getTemporaryDirectory(), session.getId());
		// The directory is deleted only when it exists, is a directory and is writable. Otherwise
		// it is left in place without error.
		if (tempDir.exists() && tempDir.isDirectory() && tempDir.canWrite()) {
			FileUtil.deleteDirectory(tempDir);
		}

		logger.debug("done with sessionDestroyed method.");
	}

	static Class classForName(String name) {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException e) {
			// ClassNotFoundException is turned into an Error so it can be thrown from a static
			// initializer.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

}

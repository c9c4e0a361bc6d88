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
 * Cleans up portal objects, attributes and temporary files of destroyed sessions
 */
public class ElbedorSessionListener implements HttpSessionListener {

	/**
	 * Logger
	 */
	private static NodeLogger logger = NodeLogger.getNodeLogger(ElbedorSessionListener.class);

	/**
	 * Perform session creation logic.
	 */
	public void sessionCreated(HttpSessionEvent se) {
		RuntimeProfiler.sessionCreated();
		HttpSession session = se.getSession();

		logger.debug("Session was created {" + session + "}" + (session == null ? "" : "{" + session.getId() + "}"));
	}

	/**
	 * Perform session destroy logic: cleans up the portal objects of this session, removes all session attributes
	 * and deletes the temporary directory of the session.
	 */
	public void sessionDestroyed(HttpSessionEvent se) {
		RuntimeProfiler.sessionDestroyed();
		HttpSession session = se.getSession();

		logger.debug("session was destroyed: {" + session + "}" + (session == null ? "" : "{" + session.getId() + "}"));

		// cleanup the session portal objects
		PortalWrapper.cleanupPortals(session);

		// cleanup session attributes
		if (session != null) {
			Enumeration attributeNamesEnum = session.getAttributeNames();
			while (attributeNamesEnum.hasMoreElements()) {
				String attributeName = attributeNamesEnum.nextElement().toString();

				// Each removal notifies attribute unbinding listeners of the servlet API.
				session.removeAttribute(attributeName);
			}
		}

		// clear temp directory of this session.
		File tempDir = new File(PortalWrapper.getTemporaryDirectory(), session.getId());

		// A missing, non-directory or unwritable path is left alone without logging.
		if (tempDir.exists() && tempDir.isDirectory() && tempDir.canWrite()) {
			FileUtil.deleteDirectory(tempDir);
		}

		logger.debug("done with sessionDestroyed method.");
	}

}

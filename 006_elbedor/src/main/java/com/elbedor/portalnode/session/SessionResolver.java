/*
 * Resolves session properties of a portal by name: "id" gives the current session id, "tmpdir"
 * gives an absolute path to a per-session folder under the portal's temporary directory, and any
 * other name gives null.
 */
package com.elbedor.portalnode.session;

import com.elbedor.api.lib.resolving.Resolvable;
import com.elbedor.lib.log.NodeLogger;
import com.elbedor.portalnode.portal.Portal;
import com.elbedor.portalnode.portal.PortalWrapper;

import java.io.File;

/**
 * Resolvable for session information
 * 
 * 
 */
public class SessionResolver implements Resolvable {

	private Portal portal;

	/**
	 * Logger
	 */
	private static NodeLogger logger = NodeLogger.getNodeLogger(SessionResolver.class);

	/**
	 * @param portal
	 */
	public SessionResolver(Portal portal) {
		this.portal = portal;
	}

	public Object getProperty(String component) {
		if ("id".equals(component)) {
			try {
				// An invalidated session throws IllegalStateException here, which is logged at
				// debug level and turned into null.
				return portal.getSession() == null ? null : portal.getSession().getId();
			} catch (IllegalStateException e) {
				if (logger.isDebugEnabled()) {
					logger.debug("Session was invalidated - returning null.", e);
				}

				return null;
			}
		} else if ("tmpdir".equals(component)) {
			Object sessionId = getProperty("id");
			if (sessionId == null) {
				return null;
			}
			// Example: session id abc under temporary directory /tmp gives /tmp/abc; the folder is
			// only named here, not created.
			File tempDir = new File(PortalWrapper.getTemporaryDirectory(), sessionId.toString());

			return tempDir.getAbsolutePath();
		}
		
		return null;
	}
	
	/**
	 * Get the property, same as {@link #getProperty(String)}
	 * @param component property
	 * @return value of the property
	 */
	public Object get(String component) {
		return getProperty(component);
	}

	public boolean canResolve() {
		return portal != null;
	}
}

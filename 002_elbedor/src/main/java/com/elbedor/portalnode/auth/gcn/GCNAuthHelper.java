package com.elbedor.portalnode.auth.gcn;

import com.elbedor.lib.log.NodeLogger;

import org.apache.commons.httpclient.HeaderElement;
import org.apache.commons.httpclient.HttpMethod;

/**
 * Provides some helper methods for proxy logins. 
 */
public final class GCNAuthHelper {

	/**
	 * Shared by all callers because the class has only static methods.
	 */
	protected static NodeLogger logger = NodeLogger
			.getNodeLogger(GCNAuthHelper.class);

	/**
	 * Searches through the response's cookes and looks for the secretet session
	 * cookie value.
	 * 
	 * @return GCN session secrete or null if it was not found.
	 */
	public static String getSecretSessionCookieValue(HttpMethod method) {
		// Returns null when there is no Set-Cookie header or no element with the secret cookie
		// name. The name match is case-insensitive.
		if (method.getResponseHeader("Set-Cookie") != null) {

			HeaderElement[] elements = method.getResponseHeader("Set-Cookie")
					.getElements();

			for (HeaderElement element : elements) {
				if (GCNSessionToken.GCN_SESSION_SECRET_COOKIE_NAME
						.equalsIgnoreCase(element.getName())) {
					// The first matching element wins.
					return element.getValue();
				}
			}
		}

		return null;
	}

}

package com.elbedor.api.lib.cache;

/**
 * Thrown when the portal cache cannot be used.
 */
public class PortalCacheException extends Exception {

	private static final long serialVersionUID = 1L;

	public PortalCacheException(String message) {
		super(message);
	}
}

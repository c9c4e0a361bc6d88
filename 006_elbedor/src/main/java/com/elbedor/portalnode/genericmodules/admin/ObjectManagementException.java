package com.elbedor.portalnode.genericmodules.admin;

import com.elbedor.api.lib.exception.NodeException;

/**
 * Thrown when object types or attribute types cannot be saved or deleted.
 */
public class ObjectManagementException extends NodeException {

	private static final long serialVersionUID = 1L;

	public ObjectManagementException(String message) {
		super(message);
	}

	public ObjectManagementException(String message, Throwable cause) {
		super(message, cause);
	}
}

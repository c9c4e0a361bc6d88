package com.elbedor.api.portalnode.connector;

import com.elbedor.api.lib.exception.NodeException;

/**
 * Thrown when a handle or datasource is registered under an id that is already taken.
 */
public class DuplicateIdException extends NodeException {

	private static final long serialVersionUID = 1L;

	public DuplicateIdException(String message) {
		super(message);
	}
}

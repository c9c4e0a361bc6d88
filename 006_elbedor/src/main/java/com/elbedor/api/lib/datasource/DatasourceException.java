package com.elbedor.api.lib.datasource;

import com.elbedor.api.lib.exception.NodeException;

/**
 * Thrown when a datasource cannot do what was asked.
 */
public class DatasourceException extends NodeException {

	private static final long serialVersionUID = 1L;

	public DatasourceException(String message) {
		super(message);
	}

	public DatasourceException(String message, Exception cause) {
		super(message, cause);
	}
}

package com.elbedor.api.lib.datasource;

/**
 * Thrown when the backend of a datasource (database, directory) cannot be reached.
 */
public class DatasourceNotAvailableException extends DatasourceException {

	private static final long serialVersionUID = 1L;

	public DatasourceNotAvailableException(String message) {
		super(message);
	}

	public DatasourceNotAvailableException(String message, Exception cause) {
		super(message, cause);
	}
}

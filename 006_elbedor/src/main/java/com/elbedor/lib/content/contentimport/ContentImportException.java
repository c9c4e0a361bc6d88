package com.elbedor.lib.content.contentimport;

import com.elbedor.api.lib.exception.NodeException;

/**
 * Thrown when an import cannot be set up or a value cannot be imported.
 */
public class ContentImportException extends NodeException {

	private static final long serialVersionUID = 1L;

	public ContentImportException(String message) {
		super(message);
	}

	public ContentImportException(String message, Throwable cause) {
		super(message, cause);
	}
}

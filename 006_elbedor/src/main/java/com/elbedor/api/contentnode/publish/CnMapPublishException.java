/*
 * Checked exception, a NodeException, for failures while publishing into a content map; each
 * constructor passes its message and cause to the superclass as given.
 */
package com.elbedor.api.contentnode.publish;

import com.elbedor.api.lib.exception.NodeException;

/**
 * Thrown when publishing into a content map fails.
 */
public class CnMapPublishException extends NodeException {

	private static final long serialVersionUID = 1L;

	public CnMapPublishException() {
		super();
	}

	public CnMapPublishException(String message) {
		super(message);
	}

	public CnMapPublishException(String message, Throwable cause) {
		super(message, cause);
	}

	public CnMapPublishException(Throwable cause) {
		super(cause);
	}
}

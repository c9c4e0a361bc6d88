package com.elbedor.lib.base;

import com.elbedor.api.lib.exception.NodeException;

/**
 * Thrown when a node method is called with an illegal argument (such as a malformed content id).
 */
public class NodeIllegalArgumentException extends NodeException {

	private static final long serialVersionUID = 1L;

	public NodeIllegalArgumentException() {
		super();
	}

	public NodeIllegalArgumentException(String message) {
		super(message);
	}

	public NodeIllegalArgumentException(String message, Throwable cause) {
		super(message, cause);
	}

	public NodeIllegalArgumentException(Throwable cause) {
		super(cause);
	}
}

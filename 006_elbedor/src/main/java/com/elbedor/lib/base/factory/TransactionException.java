package com.elbedor.lib.base.factory;

import com.elbedor.api.lib.exception.NodeException;

/**
 * Thrown when a transaction cannot be had, started, committed or rolled back.
 */
public class TransactionException extends NodeException {

	private static final long serialVersionUID = 1L;

	public TransactionException() {
		super();
	}

	public TransactionException(String message) {
		super(message);
	}

	public TransactionException(String message, Throwable cause) {
		super(message, cause);
	}

	public TransactionException(Throwable cause) {
		super(cause);
	}
}

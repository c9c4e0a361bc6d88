package com.elbedor.api.lib.exception;


/**
 * Thrown when a rule, expression or template cannot be parsed or rendered.
 */
public class ParserException extends NodeException {

	private static final long serialVersionUID = 1L;

	public ParserException() {
		super();
	}

	public ParserException(String message) {
		super(message);
	}

	public ParserException(String message, Throwable cause) {
		super(message, cause);
	}

	public ParserException(Throwable cause) {
		super(cause);
	}
}

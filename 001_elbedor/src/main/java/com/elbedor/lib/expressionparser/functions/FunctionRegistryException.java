/*
 * Checked NodeException that FunctionRegistry throws when a function class cannot be created, is
 * not a Function, or is named but has no name.
 */
package com.elbedor.lib.expressionparser.functions;

import com.elbedor.api.lib.exception.NodeException;

/**
 * Error while registering functions of the expression language.
 */
public class FunctionRegistryException extends NodeException {

	private static final long serialVersionUID = 1L;

	public FunctionRegistryException(String message) {
		super(message);
	}

	public FunctionRegistryException(String message, Throwable cause) {
		super(message, cause);
	}
}

/*
 * Checked error thrown when an expression value cannot be converted, compared, or evaluated as
 * requested.
 */
package com.elbedor.api.lib.expressionparser;

/**
 * Error while evaluating an expression.
 */
public class EvaluationException extends ExpressionParserException {

	private static final long serialVersionUID = 1L;

	public EvaluationException(String message) {
		super(message);
	}

	public EvaluationException(String message, Throwable cause) {
		super(message, cause);
	}
}

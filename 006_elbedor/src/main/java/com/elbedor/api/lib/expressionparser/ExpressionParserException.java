package com.elbedor.api.lib.expressionparser;

import com.elbedor.api.lib.exception.NodeException;

/**
 * Error while evaluating an expression or generating a filter from it.
 */
public class ExpressionParserException extends NodeException {

	private static final long serialVersionUID = 1L;

	/**
	 * text of the expression, if known
	 */
	protected String expressionString;

	public ExpressionParserException(String message) {
		super(message);
	}

	public ExpressionParserException(String message, Throwable cause) {
		super(message, cause);
	}

	/**
	 * Set the text of the expression the error occurred in
	 * @param expressionString expression text
	 */
	public void setExpressionString(String expressionString) {
		this.expressionString = expressionString;
	}

	/**
	 * Get the text of the expression the error occurred in
	 * @return expression text or null
	 */
	public String getExpressionString() {
		return expressionString;
	}

	public String getMessage() {
		return expressionString != null ? super.getMessage() + " (in expression {" + expressionString + "})" : super.getMessage();
	}
}

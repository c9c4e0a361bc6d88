package com.elbedor.api.lib.expressionparser.filtergenerator;

import com.elbedor.api.lib.expressionparser.ExpressionParserException;

/**
 * Error while generating a datasource filter from an expression.
 */
public class FilterGeneratorException extends ExpressionParserException {

	private static final long serialVersionUID = 1L;

	/**
	 * name of the datasource class the filter was generated for
	 */
	protected String datasourceClassName;

	public FilterGeneratorException(String message) {
		super(message);
	}

	public FilterGeneratorException(ExpressionParserException cause) {
		super(cause.getMessage(), cause);
	}

	/**
	 * Set the name of the datasource class the filter was generated for
	 * @param datasourceClassName class name
	 */
	public void setDatasourceClassName(String datasourceClassName) {
		this.datasourceClassName = datasourceClassName;
	}

	/**
	 * Get the name of the datasource class
	 * @return class name or null
	 */
	public String getDatasourceClassName() {
		return datasourceClassName;
	}

	public String getMessage() {
		return datasourceClassName != null ? super.getMessage() + " (datasource " + datasourceClassName + ")" : super.getMessage();
	}
}

package com.elbedor.api.lib.expressionparser.filtergenerator;

import com.elbedor.api.lib.expressionparser.ExpressionParserException;

/**
 * Part of a datasource filter statement (e.g. the WHERE clause of an SQL
 * statement) that is built while walking through an expression. The datasource
 * filter implementation decides how variables and literals are written (e.g.
 * as column names and statement parameters).
 */
public interface FilterPart {

	/**
	 * Add the given text to the statement
	 * @param statementPart text
	 */
	void addFilterStatementPart(String statementPart);

	/**
	 * Add a name that refers to the filtered objects (e.g. <code>object.name</code>)
	 * @param expressionName name as written in the expression
	 * @param expectedValueType expected value type
	 * @throws ExpressionParserException if the name cannot be used in this filter
	 */
	void addVariable(String expressionName, int expectedValueType) throws ExpressionParserException;

	/**
	 * Add a value that is known while generating the filter (a constant, or the
	 * value of a base resolvable)
	 * @param value value (may be null or a collection)
	 * @param expectedValueType expected value type
	 * @throws ExpressionParserException if the value cannot be used in this filter
	 */
	void addLiteral(Object value, int expectedValueType) throws ExpressionParserException;
}

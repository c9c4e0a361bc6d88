package com.elbedor.api.lib.expressionparser;

import com.elbedor.api.lib.expressionparser.filtergenerator.DatasourceFilter;
import com.elbedor.api.lib.expressionparser.filtergenerator.FilterPart;

/**
 * Expression (or part of an expression) that can be evaluated to a value, or
 * turned into a part of a datasource filter.
 */
public interface EvaluableExpression extends Expression {

	/**
	 * Evaluate the expression
	 * @param request request holding the resolver for names in the expression
	 * @param expectedValueType expected value type (see {@link Expression})
	 * @return value
	 * @throws ExpressionParserException if the expression cannot be evaluated
	 */
	Object evaluate(ExpressionQueryRequest request, int expectedValueType) throws ExpressionParserException;

	/**
	 * Add the filter statement for this expression to the filter part
	 * @param request request holding the filter
	 * @param filterPart filter part to add to
	 * @param expectedValueType expected value type
	 * @throws ExpressionParserException if no filter can be generated
	 */
	void generateFilterPart(ExpressionQueryRequest request, FilterPart filterPart, int expectedValueType) throws ExpressionParserException;

	/**
	 * Check whether the value only depends on constants and base resolvables of the filter
	 * @param filter filter
	 * @return true if the value does not depend on the filtered object
	 * @throws ExpressionParserException on error
	 */
	boolean isStatic(DatasourceFilter filter) throws ExpressionParserException;

	/**
	 * Check whether the value depends on the filtered object
	 * @param filter filter
	 * @return true if the value depends on the filtered object
	 * @throws ExpressionParserException on error
	 */
	boolean isVariable(DatasourceFilter filter) throws ExpressionParserException;

	/**
	 * Check whether the value may be null
	 * @param filter filter
	 * @return true if null values are possible
	 * @throws ExpressionParserException on error
	 */
	boolean allowsNullValues(DatasourceFilter filter) throws ExpressionParserException;

	/**
	 * Get the type of the value of this expression
	 * @param filter filter
	 * @return value type (see {@link Expression})
	 * @throws ExpressionParserException on error
	 */
	int getExpectedValueType(DatasourceFilter filter) throws ExpressionParserException;
}

package com.elbedor.api.lib.expressionparser.functions;

import com.elbedor.api.lib.expressionparser.EvaluableExpression;
import com.elbedor.api.lib.expressionparser.ExpressionParserException;
import com.elbedor.api.lib.expressionparser.ExpressionQueryRequest;
import com.elbedor.api.lib.expressionparser.filtergenerator.FilterPart;

/**
 * Implementation of an operator (function types 1 to 20) or of a named function
 * (type {@link #NAMEDFUNCTION}) of the expression language, registered at the
 * function registry.
 */
public interface Function {

	/** and */
	int TYPE_AND = 1;
	/** or */
	int TYPE_OR = 2;
	/** == */
	int TYPE_EQUAL = 3;
	/** &lt; */
	int TYPE_SMALLER = 4;
	/** &lt;= */
	int TYPE_SMALLEROREQUAL = 5;
	/** &gt; */
	int TYPE_GREATER = 6;
	/** &gt;= */
	int TYPE_GREATEROREQUAL = 7;
	/** != */
	int TYPE_UNEQUAL = 8;
	/** CONTAINSONEOF */
	int TYPE_CONTAINSONEOF = 9;
	/** CONTAINSNONE */
	int TYPE_CONTAINSNONE = 10;
	/** LIKE */
	int TYPE_LIKE = 11;
	/** + */
	int TYPE_ADD = 12;
	/** - */
	int TYPE_SUB = 13;
	/** * */
	int TYPE_MULT = 14;
	/** / */
	int TYPE_DIV = 15;
	/** % */
	int TYPE_MOD = 16;
	/** unary - */
	int TYPE_MINUS = 17;
	/** unary + */
	int TYPE_PLUS = 18;
	/** not */
	int TYPE_NOT = 19;
	/** CONTAINSALL */
	int TYPE_CONTAINSALL = 20;

	/**
	 * types of a named function (the function is found by its name)
	 */
	int[] NAMEDFUNCTION = new int[] { 0 };

	/**
	 * Evaluate the function
	 * @param functionType function type
	 * @param request request
	 * @param operand operands
	 * @param expectedValueType expected value type
	 * @return value
	 * @throws ExpressionParserException on error
	 */
	Object evaluate(int functionType, ExpressionQueryRequest request, EvaluableExpression[] operand, int expectedValueType) throws ExpressionParserException;

	/**
	 * Generate the filter part for the function
	 * @param functionType function type
	 * @param request request holding the filter
	 * @param filterPart filter part
	 * @param operand operands
	 * @param expectedValueType expected value type
	 * @throws ExpressionParserException on error
	 */
	void generateFilterPart(int functionType, ExpressionQueryRequest request, FilterPart filterPart, EvaluableExpression[] operand,
			int expectedValueType) throws ExpressionParserException;

	/**
	 * @return function types implemented by this function
	 */
	int[] getTypes();

	/**
	 * @return name of a named function (null for operators)
	 */
	String getName();

	/**
	 * @return minimum number of operands
	 */
	int getMinParameters();

	/**
	 * @return maximum number of operands, -1 for unlimited
	 */
	int getMaxParameters();

	/**
	 * @param functionType function type
	 * @return value type of the result
	 * @throws ExpressionParserException on error
	 */
	int getExpectedValueType(int functionType) throws ExpressionParserException;

	/**
	 * Check whether the function may be evaluated while a datasource filter is
	 * generated, when none of its operands depends on the filtered objects (its
	 * value then goes into the filter as literal)
	 * @return true if static evaluation is supported
	 */
	boolean supportStaticEvaluation();

	/**
	 * @return classes of the datasource filters this function generates filters for,
	 *         null for a function that is only evaluated
	 */
	Class[] getSupportedDatasourceClasses();
}

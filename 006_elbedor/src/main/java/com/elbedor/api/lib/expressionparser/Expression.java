package com.elbedor.api.lib.expressionparser;

/**
 * A parsed expression (see {@link ExpressionParser#parse(String)}).
 * The value type codes below are used wherever an expected or provided value type is given.
 */
public interface Expression {

	/** any value type */
	int TYPE_ANY = 0;

	/** boolean value */
	int TYPE_BOOLEAN = 2;

	/** numeric value */
	int TYPE_NUMBER = 3;

	/** string value */
	int TYPE_STRING = 5;

	/** collection value */
	int TYPE_COLLECTION = 7;

	/** result of an assignment */
	int TYPE_ASSIGNMENT = 8;

	/**
	 * Get the text of the expression
	 * @return expression text
	 */
	String getExpressionString();
}

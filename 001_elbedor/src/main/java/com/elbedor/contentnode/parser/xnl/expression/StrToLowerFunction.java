/*
 * Implements "strToLower". It evaluates its single operand with type code 5 and "" as fallback,
 * then returns the lowercased String directly rather than through getReturnValue.
 */
package com.elbedor.contentnode.parser.xnl.expression;

import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.lib.expressionparser.EvaluableExpression;
import com.elbedor.api.lib.expressionparser.ExpressionParserException;
import com.elbedor.api.lib.expressionparser.ExpressionQueryRequest;

/**
 * Expression function that converts a string to lower case
 */
public class StrToLowerFunction extends AbstractXNLFunction {

	public String getName() {
		return "strToLower";
	}

	public int getMinParameters() {
		return 1;
	}

	public int getMaxParameters() {
		return 1;
	}

	/**
	 * {@inheritDoc}
	 */
	public Object evaluate(int functionType, ExpressionQueryRequest request, EvaluableExpression[] operand, int expectedValueType) throws ExpressionParserException {
		// toLowerCase() without arguments uses the JVM default locale, so results for letters such
		// as "I" can differ between locales.
		return ObjectTransformer.getString(operand[0].evaluate(request, 5), "").toLowerCase();
	}

	public int getExpectedValueType(int functionType) throws ExpressionParserException {
		return 5;
	}
}

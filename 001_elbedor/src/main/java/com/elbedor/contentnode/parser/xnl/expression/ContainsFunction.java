/*
 * Case-insensitive substring test for the "contains" expression function: both operands are
 * evaluated with type code 5 and "" as fallback, then lowercased and compared with indexOf, and
 * the boolean is passed to getReturnValue.
 */
package com.elbedor.contentnode.parser.xnl.expression;

import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.lib.expressionparser.EvaluableExpression;
import com.elbedor.api.lib.expressionparser.ExpressionParserException;
import com.elbedor.api.lib.expressionparser.ExpressionQueryRequest;

/**
 * Expression function that checks whether first string contains second
 */
public class ContainsFunction extends AbstractXNLFunction {

	/**
	 * {@inheritDoc}
	 */
	public Object evaluate(int functionType, ExpressionQueryRequest request, EvaluableExpression[] operand, int expectedValueType) throws ExpressionParserException {
		// Both sides are lowercased, so "Hello World" searched for "WORLD" compares "hello world"
		// with "world", indexOf gives 6 and the result is true.
		String target = ObjectTransformer.getString(operand[0].evaluate(request, 5), "").toLowerCase();
		String search = ObjectTransformer.getString(operand[1].evaluate(request, 5), "").toLowerCase();
		// An empty search string always matches, because indexOf("") returns 0.
		return getReturnValue(target.indexOf(search) >= 0);
	}

	public String getName() {
		return "contains";
	}

	public int getMinParameters() {
		return 2;
	}

	public int getMaxParameters() {
		return 2;
	}

	public int getExpectedValueType(int functionType) throws ExpressionParserException {
		return 5;
	}
}

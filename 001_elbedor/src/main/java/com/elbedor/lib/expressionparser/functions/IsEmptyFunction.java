/*
 * Implements the named one-operand function isempty. It evaluates its operand with no type hint
 * and returns a Boolean saying whether ObjectTransformer.isEmpty considers the value empty. The
 * expected type must be compatible with boolean.
 */
package com.elbedor.lib.expressionparser.functions;

import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.lib.expressionparser.EvaluableExpression;
import com.elbedor.api.lib.expressionparser.ExpressionParserException;
import com.elbedor.api.lib.expressionparser.ExpressionQueryRequest;
import com.elbedor.api.lib.expressionparser.functions.Function;

/**
 * This function tests, if an object is "empty".
 */
public class IsEmptyFunction extends AbstractGenericUnaryFunction {

	public Object evaluate(
			int functionType, 
			ExpressionQueryRequest request, 
			EvaluableExpression[] operand, 
			int expectedValueType) throws ExpressionParserException {
		
		assertCompatibleValueType(EvaluableExpression.TYPE_BOOLEAN, expectedValueType);
		// Whatever rules ObjectTransformer.isEmpty applies decide the outcome; this method only
		// wraps its result as TRUE or FALSE.
		return ObjectTransformer.isEmpty(operand[0].evaluate(request, EvaluableExpression.TYPE_ANY)) ? Boolean.TRUE : Boolean.FALSE;
	}

	public String getName() {
		return "isempty";
	}

	public int[] getTypes() {
		return Function.NAMEDFUNCTION;
	}

	public int getExpectedValueType(int functionType) throws ExpressionParserException {
		return EvaluableExpression.TYPE_BOOLEAN;
	}

}

/*
 * Implements the named function if(condition, then, else), where the else operand is optional. The
 * condition must evaluate to a non-null Boolean, and only the chosen branch is evaluated. The
 * caller's expected type is passed to that branch, so the result type depends on the branch rather
 * than on this function, which reports TYPE_ANY.
 */
package com.elbedor.lib.expressionparser.functions;

import com.elbedor.api.lib.expressionparser.EvaluableExpression;
import com.elbedor.api.lib.expressionparser.EvaluationException;
import com.elbedor.api.lib.expressionparser.ExpressionEvaluator;
import com.elbedor.api.lib.expressionparser.ExpressionParserException;
import com.elbedor.api.lib.expressionparser.ExpressionQueryRequest;
import com.elbedor.api.lib.expressionparser.functions.Function;

/**
 * This class implements the if function for the portal api
 */
public class IfFunction extends AbstractGenericFunction {

	public Object evaluate(int functionType, ExpressionQueryRequest request,
			EvaluableExpression[] operand, int expectedValueType)
			throws ExpressionParserException {

		// The condition is evaluated as TYPE_BOOLEAN, and a null result throws an
		// EvaluationException instead of being treated as false.
		Boolean expressionResult = ExpressionEvaluator.getAsBoolean(operand[0].evaluate(
				request, EvaluableExpression.TYPE_BOOLEAN));
		if (expressionResult == null) {
			throw new EvaluationException("if() function error: Expected operand of type Boolean, but got null.");
		}
		
		// Only one branch is ever evaluated. For example, if(false, a) has no else operand and
		// returns null without evaluating a.
		if (expressionResult.booleanValue()) {
			return operand[1].evaluate(request, expectedValueType);
		} else if (operand.length >= 3) {
			return operand[2].evaluate(request, expectedValueType);
		} else {
			return null;
		}
	}

	public int[] getTypes() {
		return Function.NAMEDFUNCTION;
	}

	/**
	 * Two or three operands are allowed: the condition, the then-value and an optional else-value.
	 */
	public int getMinParameters() {
		return 2;
	}

	public int getMaxParameters() {
		return 3;
	}

	public String getName() {
		return "if";
	}

	public int getExpectedValueType(int functionType) throws ExpressionParserException {
		return EvaluableExpression.TYPE_ANY;
	}
}

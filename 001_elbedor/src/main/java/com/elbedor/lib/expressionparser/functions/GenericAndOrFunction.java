/*
 * Evaluates the binary boolean operators AND and OR. Each operand is evaluated with no type hint,
 * converted to a Boolean by ExpressionEvaluator and combined with Java's short-circuit operators,
 * so the right operand is evaluated only when the left one does not already decide the result. The
 * caller's expected type is checked against boolean before any operand is touched.
 */
package com.elbedor.lib.expressionparser.functions;

import com.elbedor.api.lib.expressionparser.EvaluableExpression;
import com.elbedor.api.lib.expressionparser.EvaluationException;
import com.elbedor.api.lib.expressionparser.ExpressionEvaluator;
import com.elbedor.api.lib.expressionparser.ExpressionParserException;
import com.elbedor.api.lib.expressionparser.ExpressionQueryRequest;

/**
 * And function that will get called, when the AND function (&&)
 * gets evaluated and OR function (||)
 */
public class GenericAndOrFunction extends AbstractGenericBinaryFunction {

	/**
	 * Supported types of this function (1: and, 2: or)
	 */
	public static final int[] TYPES = new int[] { TYPE_AND, TYPE_OR };

	public Object evaluate(
			int functionType, 
			ExpressionQueryRequest request, 
			EvaluableExpression[] operand, 
			int expectedValueType)
			throws ExpressionParserException {
		assertCompatibleValueType(EvaluableExpression.TYPE_BOOLEAN, expectedValueType);
		switch (functionType) {
		case TYPE_AND:
			// When the left side is false, operand[1] is never evaluated, so side effects or
			// errors in the right expression do not happen.
			boolean andResult = ExpressionEvaluator.getAsBoolean(operand[0].evaluate(
					request, EvaluableExpression.TYPE_ANY)).booleanValue()
					&& ExpressionEvaluator.getAsBoolean(operand[1].evaluate(
							request, EvaluableExpression.TYPE_ANY)).booleanValue();
			return andResult ? Boolean.TRUE : Boolean.FALSE;
		case TYPE_OR:
			// Mirrors the AND case: a true left operand skips evaluation of operand[1].
			boolean result = ExpressionEvaluator.getAsBoolean(operand[0].evaluate(
					request, EvaluableExpression.TYPE_ANY)).booleanValue()
					|| ExpressionEvaluator.getAsBoolean(operand[1].evaluate(
							request, EvaluableExpression.TYPE_ANY)).booleanValue();
			return result ? Boolean.TRUE : Boolean.FALSE;
		default:
			// Any code other than TYPE_AND or TYPE_OR fails here instead of falling back to a
			// default result.
			throw new EvaluationException("Unknown function type {"
					+ functionType + "}");
		}
	}

	public int[] getTypes() {
		return TYPES;
	}

	public int getExpectedValueType(int functionType) throws ExpressionParserException {
		return EvaluableExpression.TYPE_BOOLEAN;
	}
}

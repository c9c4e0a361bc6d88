/*
 * Evaluates the one-operand operators unary minus, unary plus and logical not. Each case first
 * checks the caller's expected type against number or boolean, then evaluates the operand with
 * that same expected type and converts it through ExpressionEvaluator. getExpectedValueType
 * reports the matching result type for each operator code.
 */
package com.elbedor.lib.expressionparser.functions;

import com.elbedor.api.lib.expressionparser.EvaluableExpression;
import com.elbedor.api.lib.expressionparser.ExpressionEvaluator;
import com.elbedor.api.lib.expressionparser.ExpressionParserException;
import com.elbedor.api.lib.expressionparser.ExpressionQueryRequest;

/**
 * generic unary function for all operators with only one operand
 */
public class GenericUnaryFunction extends AbstractGenericUnaryFunction {

	/**
	 * Supported types (17: unary minus, 18: unary plus, 19: not)
	 */
	protected static final int[] TYPES = new int[] { TYPE_MINUS, TYPE_PLUS,
			TYPE_NOT };

	public Object evaluate(
			int functionType, 
			ExpressionQueryRequest request, 
			EvaluableExpression[] operand, 
			int expectedValueType)
			throws ExpressionParserException {
		Number number;

		switch (functionType) {
		case TYPE_MINUS:
			// Negation demands a numeric expected type, and the operand is evaluated with the
			// caller's expected type, not with a fixed one.
			assertCompatibleValueType(EvaluableExpression.TYPE_NUMBER, expectedValueType);
			number = ExpressionEvaluator.getAsNumber(operand[0].evaluate(request,
					expectedValueType));
			// Integer-valued numbers stay integral: 5 becomes Long -5, while 2.5 becomes Double
			// -2.5.
			return ExpressionEvaluator.isInteger(number) ? (Object) new Long(-number.longValue())
					: new Double(-number.doubleValue());
		case TYPE_PLUS:
			assertCompatibleValueType(EvaluableExpression.TYPE_NUMBER, expectedValueType);
			// Unary plus only converts the operand to a Number and returns it without changing its
			// value.
			return ExpressionEvaluator.getAsNumber(operand[0].evaluate(request,
					expectedValueType));
		case TYPE_NOT:
			assertCompatibleValueType(EvaluableExpression.TYPE_BOOLEAN, expectedValueType);
			// The operand's boolean value is inverted: true yields FALSE and false yields TRUE.
			return ExpressionEvaluator.getAsBoolean(operand[0].evaluate(
					request, expectedValueType)).booleanValue() ? Boolean.FALSE : Boolean.TRUE;
		default:
			unknownTypeFound(functionType);
		}
		// This is reached only through the default branch, when unknownTypeFound returns normally.
		return null;
	}

	public int[] getTypes() {
		return TYPES;
	}

	public int getExpectedValueType(int functionType) throws ExpressionParserException {
		switch (functionType) {
		case TYPE_PLUS:
		case TYPE_MINUS:
			return EvaluableExpression.TYPE_NUMBER;
		case TYPE_NOT:
			return EvaluableExpression.TYPE_BOOLEAN;
		}
		// Codes that are not in TYPES fall back to TYPE_ANY.
		return EvaluableExpression.TYPE_ANY;
	}
}

/*
 * Evaluates the comparison operators by evaluating both operands with no type hint and returning a
 * Boolean. Equality and inequality go to ExpressionEvaluator's type-safe equal and unequal checks.
 * The four ordering operators share one path that hands the request and the operator code to
 * typeSafeComparison, which applies the ordering. The expected type must be compatible with
 * boolean.
 */
package com.elbedor.lib.expressionparser.functions;

import com.elbedor.api.lib.expressionparser.EvaluableExpression;
import com.elbedor.api.lib.expressionparser.ExpressionEvaluator;
import com.elbedor.api.lib.expressionparser.ExpressionParserException;
import com.elbedor.api.lib.expressionparser.ExpressionQueryRequest;

/**
 * Function that will get called when the comparison operator (==,<,<=,>=,>,!=,<>)
 * gets evaluated. 
 */
public class GenericComparisonFunction extends AbstractGenericBinaryFunction {

	protected static final int[] TYPES = new int[] { TYPE_EQUAL, TYPE_SMALLER, TYPE_SMALLEROREQUAL, TYPE_GREATEROREQUAL, TYPE_GREATER, TYPE_UNEQUAL };

	public Object evaluate(
			int functionType, 
			ExpressionQueryRequest request, 
			EvaluableExpression[] operand, 
			int expectedValueType)
			throws ExpressionParserException {
		assertCompatibleValueType(EvaluableExpression.TYPE_BOOLEAN, expectedValueType);
		if (functionType == TYPE_EQUAL) {
			// The left operand is evaluated before the right, and both use TYPE_ANY, so the
			// equality check sees their unconverted values.
			return ExpressionEvaluator.isTypeSafeEqual(operand[0].evaluate(request,
					EvaluableExpression.TYPE_ANY),
					operand[1].evaluate(request, EvaluableExpression.TYPE_ANY))
					? Boolean.TRUE
					: Boolean.FALSE;
		} else if (functionType == TYPE_UNEQUAL) {
			return ExpressionEvaluator.isTypeSafeUnequal(
					operand[0].evaluate(request, EvaluableExpression.TYPE_ANY),
					operand[1].evaluate(request, EvaluableExpression.TYPE_ANY))
					? Boolean.TRUE
					: Boolean.FALSE;
		} else {
			// The remaining codes in TYPES reach this branch: smaller, smaller-or-equal,
			// greater-or-equal and greater. Operands are evaluated left then right into locals
			// before the comparison runs.
			Object operand1 = operand[0].evaluate(request,
					EvaluableExpression.TYPE_ANY);
			Object operand2 = operand[1].evaluate(request,
					EvaluableExpression.TYPE_ANY);
			// functionType is passed on unchanged, so this one helper decides which ordering to
			// apply, and the request goes along with it.
			return ExpressionEvaluator.typeSafeComparison(request, operand1, operand2, functionType)
					? Boolean.TRUE
					: Boolean.FALSE;
		}
	}

	public int[] getTypes() {
		return TYPES;
	}

	public int getExpectedValueType(int functionType) throws ExpressionParserException {
		return EvaluableExpression.TYPE_BOOLEAN;
	}
}

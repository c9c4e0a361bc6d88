package com.elbedor.lib.expressionparser.functions;

import com.elbedor.api.lib.expressionparser.EvaluableExpression;
import com.elbedor.api.lib.expressionparser.EvaluationException;
import com.elbedor.api.lib.expressionparser.ExpressionEvaluator;
import com.elbedor.api.lib.expressionparser.ExpressionParserException;
import com.elbedor.api.lib.expressionparser.ExpressionQueryRequest;

/**
 * Function that gets called when the calculation operators (+, -, *, /, %) get
 * evaluated. Integer operands give integer results (except for /).
 */
public class GenericCalcFunction extends AbstractGenericBinaryFunction {

	protected static final int[] TYPES = new int[] { 12, 13, 14, 15, 16 };

	public Object evaluate(int functionType, ExpressionQueryRequest request, EvaluableExpression[] operand, int expectedValueType)
			throws ExpressionParserException {
		assertCompatibleValueType(3, expectedValueType);
		Number left = ExpressionEvaluator.getAsNumber(operand[0].evaluate(request, 3));
		Number right = ExpressionEvaluator.getAsNumber(operand[1].evaluate(request, 3));
		boolean integer = ExpressionEvaluator.isInteger(left) && ExpressionEvaluator.isInteger(right);

		switch (functionType) {
		case 12:
			return integer ? (Number) Long.valueOf(left.longValue() + right.longValue()) : Double.valueOf(left.doubleValue() + right.doubleValue());
		case 13:
			return integer ? (Number) Long.valueOf(left.longValue() - right.longValue()) : Double.valueOf(left.doubleValue() - right.doubleValue());
		case 14:
			return integer ? (Number) Long.valueOf(left.longValue() * right.longValue()) : Double.valueOf(left.doubleValue() * right.doubleValue());
		case 15:
			if (right.doubleValue() == 0) {
				throw new EvaluationException("Division by zero");
			}
			return Double.valueOf(left.doubleValue() / right.doubleValue());
		case 16:
			if (right.doubleValue() == 0) {
				throw new EvaluationException("Division by zero");
			}
			return integer ? (Number) Long.valueOf(left.longValue() % right.longValue()) : Double.valueOf(left.doubleValue() % right.doubleValue());
		default:
			unknownTypeFound(functionType);
			return null;
		}
	}

	public boolean supportStaticEvaluation() {
		return true;
	}

	public int[] getTypes() {
		return TYPES;
	}

	public int getExpectedValueType(int functionType) throws ExpressionParserException {
		return 3;
	}
}

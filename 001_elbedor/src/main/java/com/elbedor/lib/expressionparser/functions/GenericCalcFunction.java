/*
 * Evaluates the five arithmetic operators. Both operands are evaluated as numbers and turned into
 * Number objects, and then the operator type passed in selects the operation. Results are Long
 * when both operands count as integers and Double otherwise, but division always gives a Double.
 * Because supportStaticEvaluation returns true, FunctionNode can compute a calculation over static
 * operands once and add the result to a filter as a literal.
 */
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

	/**
	 * These are the types the registry stores this function under, so evaluate must handle each of
	 * them.
	 */
	protected static final int[] TYPES = new int[] { TYPE_ADD, TYPE_SUB, TYPE_MULT, TYPE_DIV, TYPE_MOD };

	public Object evaluate(int functionType, ExpressionQueryRequest request, EvaluableExpression[] operand, int expectedValueType)
			throws ExpressionParserException {
		// Fails unless the caller expects a number, any value, a string or a collection.
		assertCompatibleValueType(EvaluableExpression.TYPE_NUMBER, expectedValueType);
		Number left = ExpressionEvaluator.getAsNumber(operand[0].evaluate(request, EvaluableExpression.TYPE_NUMBER));
		Number right = ExpressionEvaluator.getAsNumber(operand[1].evaluate(request, EvaluableExpression.TYPE_NUMBER));
		// Chooses Long or Double arithmetic: 2 + 3 gives Long 5, and 2 + 3.5 gives Double 5.5.
		// Long results wrap on overflow as Java long arithmetic does.
		boolean integer = ExpressionEvaluator.isInteger(left) && ExpressionEvaluator.isInteger(right);

		switch (functionType) {
		case TYPE_ADD:
			return integer ? (Number) Long.valueOf(left.longValue() + right.longValue()) : Double.valueOf(left.doubleValue() + right.doubleValue());
		case TYPE_SUB:
			return integer ? (Number) Long.valueOf(left.longValue() - right.longValue()) : Double.valueOf(left.doubleValue() - right.doubleValue());
		case TYPE_MULT:
			return integer ? (Number) Long.valueOf(left.longValue() * right.longValue()) : Double.valueOf(left.doubleValue() * right.doubleValue());
		case TYPE_DIV:
			// The divisor is checked on its double value, so both 0 and 0.0 are rejected. Integers
			// still divide exactly: 7 / 2 gives 3.5, not 3.
			if (right.doubleValue() == 0) {
				throw new EvaluationException("Division by zero");
			}
			return Double.valueOf(left.doubleValue() / right.doubleValue());
		case TYPE_MOD:
			if (right.doubleValue() == 0) {
				throw new EvaluationException("Division by zero");
			}
			// 7 % 3 gives Long 1, and 7.5 % 2 gives Double 1.5.
			return integer ? (Number) Long.valueOf(left.longValue() % right.longValue()) : Double.valueOf(left.doubleValue() % right.doubleValue());
		default:
			// unknownTypeFound always throws; the return statement is only there for the compiler.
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
		return EvaluableExpression.TYPE_NUMBER;
	}
}

/*
 * Implements "div", which divides two numeric operands in float arithmetic and shapes the quotient
 * by an optional third operand. The modes ceil, floor and round yield an Integer, and float yields
 * a Float.
 */
package com.elbedor.contentnode.parser.xnl.expression;

import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.lib.expressionparser.EvaluableExpression;
import com.elbedor.api.lib.expressionparser.EvaluationException;
import com.elbedor.api.lib.expressionparser.ExpressionParserException;
import com.elbedor.api.lib.expressionparser.ExpressionQueryRequest;

/**
 * Expression function that divides two numbers and turns the result into a
 * rounded, floored or ceiled integer number (defaults to round) or a floating
 * point number (if type is "float").
 */
public class DivFunction extends AbstractXNLFunction {

	public String getName() {
		return "div";
	}

	/**
	 * {@inheritDoc}
	 */
	public Object evaluate(int functionType, ExpressionQueryRequest request, EvaluableExpression[] operand, int expectedValueType) throws ExpressionParserException {
		String type = "round";

		if (operand.length > 2) {
			type = ObjectTransformer.getString(operand[2].evaluate(request, 5), "round");
			// The mode match is exact and case-sensitive, so "CEIL", or any other string, falls
			// back to round.
			if (!"ceil".equals(type) && !"floor".equals(type) && !"float".equals(type)) {
				type = "round";
			}
		}

		float op1 = (float) ObjectTransformer.getDouble(
				operand[0].evaluate(request, 3), 0);
		float op2 = (float) ObjectTransformer.getDouble(
				operand[1].evaluate(request, 3), 0);

		try {
			// Float division does not throw on a zero divisor: 1/0 is Infinity, which round turns
			// into Integer.MAX_VALUE, and 0/0 is NaN, which round turns into 0.
			float result = op1 / op2;

			if ("ceil".equals(type)) {
				return new Integer((int) Math.ceil(result));
			} else if ("floor".equals(type)) {
				return new Integer((int) Math.floor(result));
			} else if ("float".equals(type)) {
				return new Float(result);
			}
			// For 7 / 2 = 3.5 the modes give ceil 4, floor 3, round 4 and float 3.5. Round takes
			// halves upward, so -3.5 becomes -3.
			return new Integer(Math.round(result));
		} catch (Exception e) {
			throw new EvaluationException("Error while evaluating div() function", e);
		}
	}

	public int getMinParameters() {
		return 2;
	}

	public int getMaxParameters() {
		return 3;
	}

	public int getExpectedValueType(int functionType) throws ExpressionParserException {
		return 3;
	}
}

/*
 * Implements "substr", which cuts a string by a start index and an optional length. The length is
 * converted to an end index before String.substring is called.
 */
package com.elbedor.contentnode.parser.xnl.expression;

import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.lib.expressionparser.EvaluableExpression;
import com.elbedor.api.lib.expressionparser.EvaluationException;
import com.elbedor.api.lib.expressionparser.ExpressionParserException;
import com.elbedor.api.lib.expressionparser.ExpressionQueryRequest;

/**
 * Expression function that turns a part of a string into a new string.
 */
public class SubstrFunction extends AbstractXNLFunction {

	public String getName() {
		return "substr";
	}

	/**
	 * {@inheritDoc}
	 */
	public Object evaluate(int functionType, ExpressionQueryRequest request, EvaluableExpression[] operand, int expectedValueType) throws ExpressionParserException {
		String str = ObjectTransformer.getString(operand[0].evaluate(request, 5), "");
		int start = ObjectTransformer.getInt(operand[1].evaluate(request, 3), 0);

		try {
			if (operand.length > 2) {
				// The end index is start plus length, so "abcdef" with start 2 and length 3 gives
				// end 5 and returns "cde".
				int length = ObjectTransformer.getInt(operand[2].evaluate(request, 3), str.length()) + start;

				return str.substring(start, length);
			} else {
				return str.substring(start);
			}
		} catch (IndexOutOfBoundsException e) {
			// Negative indexes, or an end past the string's length, make substring throw, and the
			// exception is rethrown as EvaluationException.
			throw new EvaluationException("Error while evaluating substr() function: ", e);
		}
	}

	public int getMinParameters() {
		return 2;
	}

	public int getMaxParameters() {
		return 3;
	}

	public int getExpectedValueType(int functionType) throws ExpressionParserException {
		return 5;
	}
}

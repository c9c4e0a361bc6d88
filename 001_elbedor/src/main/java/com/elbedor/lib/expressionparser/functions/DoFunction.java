package com.elbedor.lib.expressionparser.functions;

import com.elbedor.api.lib.expressionparser.EvaluableExpression;
import com.elbedor.api.lib.expressionparser.ExpressionParser;
import com.elbedor.api.lib.expressionparser.ExpressionParserException;
import com.elbedor.api.lib.expressionparser.ExpressionQueryRequest;
import com.elbedor.api.lib.expressionparser.functions.Function;

/**
 * "do" function of the expression parser runs a set of expressions.
 */
public class DoFunction extends AbstractGenericFunction {

	/**
	 * Evaluates all supplied arguments in order and returns the assignment marker
	 */
	public Object evaluate(int functionType, ExpressionQueryRequest request, EvaluableExpression[] operand, int expectedValueType)
			throws ExpressionParserException {

		// The value type is checked before any operand runs, so a mismatch throws without side
		// effects.
		assertCompatibleValueType(EvaluableExpression.TYPE_ASSIGNMENT, expectedValueType);

		for (int i = 0; i < operand.length; i++) {
			// Operands run left to right and their results are discarded. Only their side effects
			// matter.
			operand[i].evaluate(request, EvaluableExpression.TYPE_ANY);
		}

		return ExpressionParser.ASSIGNMENT;

	}

	/**
	 * Returns NAMEDFUNCTION
	 */
	public int[] getTypes() {
		return Function.NAMEDFUNCTION;
	}

	/**
	 * Returns "do"
	 */
	public String getName() {
		return "do";
	}

	/**
	 * Minimum parameters is 1
	 */
	public int getMinParameters() {
		return 1;
	}

	/**
	 * Number of parameters is unlimited
	 */
	public int getMaxParameters() {
		return -1;
	}

	/**
	 * {@inheritDoc}
	 */
	public int getExpectedValueType(int functionType) throws ExpressionParserException {
		return EvaluableExpression.TYPE_ASSIGNMENT;
	}

}

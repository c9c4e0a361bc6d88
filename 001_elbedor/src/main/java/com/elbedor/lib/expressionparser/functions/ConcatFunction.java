/*
 * Named expression function "concat" that evaluates each operand with no type restriction and
 * appends the results into one string. It takes at least two operands and has no upper limit. It
 * declares a string result and allows static evaluation.
 */
package com.elbedor.lib.expressionparser.functions;

import com.elbedor.api.lib.expressionparser.EvaluableExpression;
import com.elbedor.api.lib.expressionparser.ExpressionParserException;
import com.elbedor.api.lib.expressionparser.ExpressionQueryRequest;
import com.elbedor.api.lib.expressionparser.functions.Function;

/**
 * This function joins all parameters together and returns the
 * resulting string
 */
public class ConcatFunction extends AbstractGenericFunction {

	/* (non-Javadoc)
	 * @see com.elbedor.lib.expressionparser.functions.AbstractGenericFunction#evaluate(int, com.elbedor.api.lib.expressionparser.ExpressionQueryRequest, com.elbedor.api.lib.expressionparser.EvaluableExpression[], int)
	 */
	public Object evaluate(int functionType, ExpressionQueryRequest request, EvaluableExpression[] operand, int expectedValueType)
			throws ExpressionParserException {

		StringBuffer output = new StringBuffer();

		for(int i=0; i<operand.length; i++) {
			// Operands are evaluated left to right, and StringBuffer.append(Object) adds each
			// value's string form, so concat("ab", "cd") gives "abcd".
			output.append(operand[i].evaluate(request, EvaluableExpression.TYPE_ANY));
		}

		return output.toString();

	}

	/* (non-Javadoc)
	 * @see com.elbedor.lib.expressionparser.functions.AbstractGenericFunction#getMaxParameters()
	 */
	public int getMaxParameters() {
		// -1 marks an unlimited number of parameters.
		return -1;
	}

	/* (non-Javadoc)
	 * @see com.elbedor.lib.expressionparser.functions.AbstractGenericFunction#getMinParameters()
	 */
	public int getMinParameters() {
		return 2;
	}

	/* (non-Javadoc)
	 * @see com.elbedor.lib.expressionparser.functions.AbstractGenericFunction#getName()
	 */
	public String getName() {
		return "concat";
	}

	/**
	 * {@inheritDoc}
	 */
	public int[] getTypes() {
		return Function.NAMEDFUNCTION;
	}

	/* (non-Javadoc)
	 * @see com.elbedor.lib.expressionparser.functions.AbstractGenericFunction#supportStaticEvaluation()
	 */
	public boolean supportStaticEvaluation() {
		// evaluate uses nothing but its operands and the request it passes on to them.
		return true;
	}

	/**
	 * {@inheritDoc}
	 */
	public int getExpectedValueType(int functionType) throws ExpressionParserException {
		// The result type is string for every functionType, matching the toString result of
		// evaluate.
		return EvaluableExpression.TYPE_STRING;
	}

}

package com.elbedor.lib.expressionparser.functions;

import com.elbedor.api.lib.expressionparser.EvaluableExpression;
import com.elbedor.api.lib.expressionparser.ExpressionParserException;
import com.elbedor.api.lib.expressionparser.ExpressionQueryRequest;
import com.elbedor.api.lib.expressionparser.functions.Function;
import com.elbedor.portalnode.genericmodules.object.generator.CallableActionsInvoker;

/**
 * Function usage: docallableaction(String moduleID, String viewID, String callableActionID)
 */
public class DoCallableActionFunction extends AbstractGenericUnaryFunction {

	@Override
	public Object evaluate(int functionType, ExpressionQueryRequest query, EvaluableExpression[] operands, int expectedReturnType) throws ExpressionParserException {

		// Each operand result is cast to String, so any other result type throws
		// ClassCastException; the same type code is requested for all three.
		String moduleId = (String) operands[0].evaluate(query, EvaluableExpression.TYPE_STRING);
		String viewId = (String) operands[1].evaluate(query, EvaluableExpression.TYPE_STRING);
		String callableActionId = (String) operands[2].evaluate(query, EvaluableExpression.TYPE_STRING);

		// The invoker's boolean result is returned boxed.
		return new Boolean(CallableActionsInvoker.invoke(moduleId, viewId, callableActionId));
	}

	/**
	 * Get the types of this function
	 * @return The types of this function
	 */
	public int[] getTypes() {
		return Function.NAMEDFUNCTION;
	}

	/**
	 * Get the default name of this function
	 */
	@Override
	public String getName() {
		return "docallableaction";
	}

	/**
	 * Get the maximum amount of parameters for this function.
	 * @return The maximum amount of parameters that this function accepts
	 */
	@Override
	public int getMaxParameters() {
		return 3;
	}

	/**
	 * Get the minimum amount of parameters for this function.
	 * @return The minimum amount of parameters
	 */
	@Override
	public int getMinParameters() {
		// Minimum and maximum are both 3, so exactly three arguments are accepted and
		// operands[0..2] always exist.
		return 3;
	}

	public int getExpectedValueType(int functionType) throws ExpressionParserException {
		return EvaluableExpression.TYPE_BOOLEAN;
	}
}

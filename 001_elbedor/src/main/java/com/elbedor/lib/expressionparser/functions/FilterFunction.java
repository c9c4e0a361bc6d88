package com.elbedor.lib.expressionparser.functions;

import com.elbedor.api.lib.expressionparser.EvaluableExpression;
import com.elbedor.api.lib.expressionparser.EvaluationException;
import com.elbedor.api.lib.expressionparser.ExpressionEvaluator;
import com.elbedor.api.lib.expressionparser.ExpressionParserException;
import com.elbedor.api.lib.expressionparser.ExpressionQueryRequest;
import com.elbedor.api.lib.expressionparser.filtergenerator.FilterPart;
import com.elbedor.api.lib.expressionparser.filtergenerator.PostProcessor;
import com.elbedor.api.lib.expressionparser.functions.Function;

/**
 * Named function <code>filter(rule, 'postprocessor class', data)</code> of
 * datasource filters: the rule restricts the query, the post processor (a
 * {@link PostProcessor}) then processes the result with the data. Evaluated
 * for a single object, the function gives the value of the rule.
 */
public class FilterFunction extends AbstractGenericFunction {

	public Object evaluate(int functionType, ExpressionQueryRequest request, EvaluableExpression[] operand, int expectedValueType)
			throws ExpressionParserException {
		return operand[0].evaluate(request, expectedValueType);
	}

	public void generateFilterPart(int functionType, ExpressionQueryRequest request, FilterPart filterPart, EvaluableExpression[] operand,
			int expectedValueType) throws ExpressionParserException {
		assertCompatibleValueType(EvaluableExpression.TYPE_BOOLEAN, expectedValueType);
		String className = ExpressionEvaluator.getAsString(operand[1].evaluate(request, EvaluableExpression.TYPE_STRING));
		Object postProcessor;

		try {
			postProcessor = Class.forName(className).newInstance();
		} catch (Exception e) {
			throw new EvaluationException("Cannot create post processor {" + className + "}", e);
		}
		if (!(postProcessor instanceof PostProcessor)) {
			throw new EvaluationException("{" + className + "} is no " + PostProcessor.class.getName());
		}
		Object data = operand.length > 2 ? operand[2].evaluate(request, EvaluableExpression.TYPE_ANY) : null;

		try {
			operand[0].generateFilterPart(request, filterPart, EvaluableExpression.TYPE_BOOLEAN);
		} finally {
			// also when the rule cannot be turned into a filter part (it is then matched per object), its result is
			// post processed; an inner filter() adds its post processor first
			request.getFilter().addPostProcessor((PostProcessor) postProcessor, data);
		}
	}

	public int[] getTypes() {
		return Function.NAMEDFUNCTION;
	}

	public String getName() {
		return "filter";
	}

	public int getMinParameters() {
		return 2;
	}

	public int getMaxParameters() {
		return 3;
	}

	public int getExpectedValueType(int functionType) throws ExpressionParserException {
		return EvaluableExpression.TYPE_BOOLEAN;
	}
}

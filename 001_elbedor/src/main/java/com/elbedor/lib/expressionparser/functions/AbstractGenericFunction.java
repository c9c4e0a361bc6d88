package com.elbedor.lib.expressionparser.functions;

import com.elbedor.api.lib.expressionparser.EvaluableExpression;
import com.elbedor.api.lib.expressionparser.EvaluationException;
import com.elbedor.api.lib.expressionparser.ExpressionParserException;
import com.elbedor.api.lib.expressionparser.ExpressionQueryRequest;
import com.elbedor.api.lib.expressionparser.filtergenerator.FilterGeneratorException;
import com.elbedor.api.lib.expressionparser.filtergenerator.FilterPart;
import com.elbedor.api.lib.expressionparser.functions.Function;

/**
 * Base class of the functions: a function that is only evaluated overrides
 * {@link #evaluate}, a datasource function overrides {@link #generateFilterPart}
 * and {@link #getSupportedDatasourceClasses()}.
 */
public abstract class AbstractGenericFunction implements Function {

	/**
	 * Throw an exception if a function that provides values of the given type is
	 * called where values of the expected type are needed. Any value can be
	 * used where any value, a string or a collection is expected.
	 * @param providedType value type of the function
	 * @param expectedType expected value type
	 * @throws ExpressionParserException if the types are incompatible
	 */
	protected void assertCompatibleValueType(int providedType, int expectedType) throws ExpressionParserException {
		if (expectedType != EvaluableExpression.TYPE_ANY && providedType != EvaluableExpression.TYPE_ANY && expectedType != providedType && expectedType != EvaluableExpression.TYPE_STRING && expectedType != EvaluableExpression.TYPE_COLLECTION) {
			throw new EvaluationException(getClass().getName() + " provides values of type " + providedType + " but type " + expectedType + " is expected");
		}
	}

	/**
	 * Throw an exception for an unknown function type
	 * @param functionType function type
	 * @throws ExpressionParserException always
	 */
	protected void unknownTypeFound(int functionType) throws ExpressionParserException {
		throw new EvaluationException(getClass().getName() + " does not implement the function type " + functionType);
	}

	/**
	 * Evaluation is not supported by default
	 */
	public Object evaluate(int functionType, ExpressionQueryRequest request, EvaluableExpression[] operand, int expectedValueType)
			throws ExpressionParserException {
		throw new EvaluationException(getClass().getName() + " cannot be evaluated");
	}

	/**
	 * Filter generation is not supported by default
	 */
	public void generateFilterPart(int functionType, ExpressionQueryRequest request, FilterPart filterPart, EvaluableExpression[] operand,
			int expectedValueType) throws ExpressionParserException {
		throw new FilterGeneratorException(getClass().getName() + " cannot generate a filter");
	}

	/**
	 * Operators have no name
	 */
	public String getName() {
		return null;
	}

	/**
	 * The value type is unknown by default
	 */
	public int getExpectedValueType(int functionType) throws ExpressionParserException {
		return EvaluableExpression.TYPE_ANY;
	}

	/**
	 * Static evaluation is not supported by default
	 */
	public boolean supportStaticEvaluation() {
		return false;
	}

	/**
	 * The function is only evaluated by default
	 */
	public Class[] getSupportedDatasourceClasses() {
		return null;
	}
}

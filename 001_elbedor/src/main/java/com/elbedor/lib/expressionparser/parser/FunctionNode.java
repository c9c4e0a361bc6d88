package com.elbedor.lib.expressionparser.parser;

import com.elbedor.api.lib.expressionparser.EvaluableExpression;
import com.elbedor.api.lib.expressionparser.EvaluationException;
import com.elbedor.api.lib.expressionparser.ExpressionParserException;
import com.elbedor.api.lib.expressionparser.ExpressionQueryRequest;
import com.elbedor.api.lib.expressionparser.filtergenerator.DatasourceFilter;
import com.elbedor.api.lib.expressionparser.filtergenerator.FilterGeneratorException;
import com.elbedor.api.lib.expressionparser.filtergenerator.FilterPart;
import com.elbedor.api.lib.expressionparser.functions.Function;
import com.elbedor.lib.expressionparser.functions.FunctionRegistry;

/**
 * Node of an operator or named function; its children are the operands. The
 * implementing {@link Function} is taken from the function registry: from the
 * generic store for evaluation, from the store of the filter class for
 * filter generation, unless the node is static: then its value is added to
 * the filter as literal.
 */
public abstract class FunctionNode extends SimpleNode implements EvaluableExpression {

	public FunctionNode(int id) {
		super(id);
	}

	public FunctionNode(Parser p, int id) {
		super(p, id);
	}

	/**
	 * Get the function from the store
	 * @param functionStore store
	 * @return function or null
	 */
	protected abstract Function getFunction(FunctionRegistry.FunctionStore functionStore);

	/**
	 * @return function type of the node
	 */
	protected abstract int getType();

	/**
	 * Get the function and check the number of operands
	 * @param store store
	 * @return function
	 * @throws ExpressionParserException if there is no suitable function
	 */
	protected Function getCheckedFunction(FunctionRegistry.FunctionStore store, boolean filter) throws ExpressionParserException {
		Function function = getFunction(store);

		if (function == null) {
			String message = "No function found for " + this;

			throw filter ? new FilterGeneratorException(message) : new EvaluationException(message);
		}
		int count = getNumChildren();

		if (count < function.getMinParameters() || (function.getMaxParameters() >= 0 && count > function.getMaxParameters())) {
			throw new EvaluationException(this + " called with " + count + " parameters");
		}
		return function;
	}

	public Object evaluate(ExpressionQueryRequest request, int expectedValueType) throws ExpressionParserException {
		return getCheckedFunction(FunctionRegistry.getInstance().getFunctionStore(), false).evaluate(getType(), request, getOperands(),
				expectedValueType);
	}

	public void generateFilterPart(ExpressionQueryRequest request, FilterPart filterPart, int expectedValueType) throws ExpressionParserException {
		if (isStatic(request.getFilter()) && !isVariable(request.getFilter())) {
			filterPart.addLiteral(evaluate(request, expectedValueType), expectedValueType);
		} else {
			getCheckedFunction(FunctionRegistry.getInstance().getFunctionStore(request.getFilter().getClass()), true).generateFilterPart(getType(),
					request, filterPart, getOperands(), expectedValueType);
		}
	}

	/**
	 * The node is static when its operands are and its function supports static evaluation
	 */
	public boolean isStatic(DatasourceFilter filter) throws ExpressionParserException {
		Function function = getFunction(FunctionRegistry.getInstance().getFunctionStore());

		return super.isStatic(filter) && function != null && function.supportStaticEvaluation();
	}

	public int getExpectedValueType(DatasourceFilter filter) throws ExpressionParserException {
		Function function = getFunction(FunctionRegistry.getInstance().getFunctionStore());

		return function != null ? function.getExpectedValueType(getType()) : TYPE_ANY;
	}
}

package com.elbedor.lib.expressionparser.parser;

import com.elbedor.api.lib.expressionparser.EvaluableExpression;
import com.elbedor.api.lib.expressionparser.ExpressionParserException;
import com.elbedor.api.lib.expressionparser.ExpressionQueryRequest;
import com.elbedor.api.lib.expressionparser.filtergenerator.DatasourceFilter;
import com.elbedor.api.lib.expressionparser.filtergenerator.FilterGeneratorException;
import com.elbedor.api.lib.expressionparser.filtergenerator.FilterPart;

/**
 * Base class of the syntax tree nodes. By default a node is static and not
 * variable when all its children are, and in a filter its value is added as
 * literal when it does not depend on the filtered objects.
 */
public abstract class SimpleNode implements Node {

	/**
	 * child nodes (null if there are none)
	 */
	protected Node[] children;

	/**
	 * node id
	 */
	protected int id;

	/**
	 * parser that created the node
	 */
	protected Parser parser;

	public SimpleNode(int id) {
		this.id = id;
	}

	public SimpleNode(Parser p, int id) {
		this(id);
		this.parser = p;
	}

	public void addChild(Node child) {
		Node[] newChildren = new Node[children == null ? 1 : children.length + 1];

		if (children != null) {
			System.arraycopy(children, 0, newChildren, 0, children.length);
		}
		newChildren[newChildren.length - 1] = child;
		children = newChildren;
	}

	public int getNumChildren() {
		return children == null ? 0 : children.length;
	}

	public Node getChild(int i) {
		return children[i];
	}

	/**
	 * Get the children as operands
	 * @return operands
	 */
	protected EvaluableExpression[] getOperands() {
		EvaluableExpression[] operands = new EvaluableExpression[getNumChildren()];

		for (int i = 0; i < operands.length; i++) {
			operands[i] = (EvaluableExpression) children[i];
		}
		return operands;
	}

	/**
	 * Evaluate the node
	 * @param request request
	 * @param expectedValueType expected value type
	 * @return value
	 * @throws ExpressionParserException on error
	 */
	public abstract Object evaluate(ExpressionQueryRequest request, int expectedValueType) throws ExpressionParserException;

	/**
	 * Add the value of the node as literal, when it does not depend on the filtered objects
	 */
	public void generateFilterPart(ExpressionQueryRequest request, FilterPart filterPart, int expectedValueType) throws ExpressionParserException {
		if (isVariable(request.getFilter())) {
			throw new FilterGeneratorException("Cannot generate a filter for " + this);
		}
		filterPart.addLiteral(evaluate(request, expectedValueType), expectedValueType);
	}

	public boolean isStatic(DatasourceFilter filter) throws ExpressionParserException {
		EvaluableExpression[] operands = getOperands();

		for (int i = 0; i < operands.length; i++) {
			if (!operands[i].isStatic(filter)) {
				return false;
			}
		}
		return true;
	}

	public boolean isVariable(DatasourceFilter filter) throws ExpressionParserException {
		EvaluableExpression[] operands = getOperands();

		for (int i = 0; i < operands.length; i++) {
			if (operands[i].isVariable(filter)) {
				return true;
			}
		}
		return false;
	}

	public boolean allowsNullValues(DatasourceFilter filter) throws ExpressionParserException {
		return true;
	}

	public int getExpectedValueType(DatasourceFilter filter) throws ExpressionParserException {
		return EvaluableExpression.TYPE_ANY;
	}

	public String getExpressionString() {
		return toString();
	}

	public String toString() {
		return getClass().getSimpleName();
	}
}

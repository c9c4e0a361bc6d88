/*
 * Base of the syntax tree's literal nodes, where the value supplied by the subclass serves
 * evaluation (regardless of request or expected type), null support and the text form.
 */
package com.elbedor.lib.expressionparser.parser;

import com.elbedor.api.lib.expressionparser.EvaluableExpression;
import com.elbedor.api.lib.expressionparser.ExpressionQueryRequest;
import com.elbedor.api.lib.expressionparser.filtergenerator.DatasourceFilter;

/**
 * Node of a literal value.
 */
public abstract class LiteralNode extends SimpleNode implements EvaluableExpression {

	public LiteralNode(int id) {
		super(id);
	}

	public LiteralNode(Parser p, int id) {
		super(p, id);
	}

	/**
	 * @return the literal value
	 */
	protected abstract Object getLiteralValue();

	public Object evaluate(ExpressionQueryRequest request, int expectedValueType) {
		return getLiteralValue();
	}

	/**
	 * A literal allows null values only when its own value is null.
	 */
	public boolean allowsNullValues(DatasourceFilter filter) {
		return getLiteralValue() == null;
	}

	public String toString() {
		return String.valueOf(getLiteralValue());
	}
}

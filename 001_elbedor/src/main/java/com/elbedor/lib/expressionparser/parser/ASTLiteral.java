/*
 * Node holding a fixed number, boolean or null value given by the parser.
 */
package com.elbedor.lib.expressionparser.parser;

import com.elbedor.api.lib.expressionparser.filtergenerator.DatasourceFilter;

/** Literal number, boolean or null */
public class ASTLiteral extends LiteralNode {

	private Object value;

	public ASTLiteral(Parser p, int id, Object value) {
		super(p, id);
		this.value = value;
	}

	protected Object getLiteralValue() {
		return value;
	}

	public int getExpectedValueType(DatasourceFilter filter) {
		// null, and any value that is neither a Number nor a Boolean, reports TYPE_ANY.
		return value instanceof Number ? TYPE_NUMBER : (value instanceof Boolean ? TYPE_BOOLEAN : TYPE_ANY);
	}
}

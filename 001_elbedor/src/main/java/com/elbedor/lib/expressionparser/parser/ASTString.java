package com.elbedor.lib.expressionparser.parser;

import com.elbedor.api.lib.expressionparser.ExpressionParserException;
import com.elbedor.api.lib.expressionparser.filtergenerator.DatasourceFilter;
import com.elbedor.lib.etc.StringUtils;

/** StringNode */
public class ASTString extends LiteralNode {

	protected String value;

	public ASTString(int id) {
		super(id);
	}

	public ASTString(Parser p, int id) {
		super(p, id);
	}

	/** Strip the surrounding quotes and unescape the string literal. **/
	public void setValue(String value) {

		// The input must keep one delimiter at each end, e.g. 'abc' stores abc. Input shorter than
		// two characters throws StringIndexOutOfBoundsException, and null throws
		// NullPointerException.
		this.value = StringUtils.unEscape(value.substring(1, value.length() - 1));
	}

	public String toString() {
		return value + " (String)";
	}

	protected Object getLiteralValue() {
		return value;
	}

	/**
	 * Get the value type that this expression represents. The value type is declared by
	 * Expression.TYPE_*
	 * @param filter the parsed Filter of the query. the Datasource itself is not
	 *        accessible there.
	 * @return the value type.
	 */
	public int getExpectedValueType(DatasourceFilter filter) throws ExpressionParserException {
		// This type code is fixed for every string literal, whatever the filter.
		return TYPE_STRING;
	}
}

/*
 * Registers unary plus and minus for LDAP datasources without overriding generateFilterPart, and
 * reports a numeric expected value type for any function type.
 */
package com.elbedor.lib.datasource.functions;

import com.elbedor.api.lib.expressionparser.EvaluableExpression;
import com.elbedor.api.lib.expressionparser.ExpressionParserException;

public class LDAPUnaryDummyFunction extends  AbstractUnaryLDAPFunction {

	private static final int[] NOTIMPLEMENTED_TYPES = new int[] {
		TYPE_PLUS,
		TYPE_MINUS
	};

	public int[] getTypes() {
		return NOTIMPLEMENTED_TYPES;
	}

	public int getExpectedValueType(int functionType) throws ExpressionParserException {
		return EvaluableExpression.TYPE_NUMBER;
	}

}

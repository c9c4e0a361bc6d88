package com.elbedor.lib.datasource.functions;

import com.elbedor.api.lib.expressionparser.EvaluableExpression;
import com.elbedor.api.lib.expressionparser.ExpressionParserException;

/**
 * Claims the same types, 12 to 16, as the Contentnode calculation function, but for LDAP
 * datasources.
 */
public class LDAPBinaryDummyFunction extends AbstractBinaryLDAPFunction {

	private static final int[] NOTIMPLEMENTED_TYPES = new int[] {
		TYPE_ADD,
		TYPE_SUB,
		TYPE_MULT,
		TYPE_DIV,
		TYPE_MOD
	};

	public int[] getTypes() {
		return NOTIMPLEMENTED_TYPES;
	}

	public int getExpectedValueType(int functionType) throws ExpressionParserException {
		//this is a dummy function thus the result type does not matter
		return EvaluableExpression.TYPE_NUMBER;
	}

}

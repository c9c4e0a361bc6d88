package com.elbedor.lib.datasource.functions;

import com.elbedor.api.lib.expressionparser.ExpressionParserException;

/**
 * Claims the same types, 12 to 16, as the Contentnode calculation function, but for LDAP
 * datasources.
 */
public class LDAPBinaryDummyFunction extends AbstractBinaryLDAPFunction {

	private static final int[] NOTIMPLEMENTED_TYPES = new int[] {
		12,
		13,
		14,
		15,
		16
	};

	public int[] getTypes() {
		return NOTIMPLEMENTED_TYPES;
	}

	public int getExpectedValueType(int functionType) throws ExpressionParserException {
		//this is a dummy function thus the result type does not matter
		return 3;
	}

}

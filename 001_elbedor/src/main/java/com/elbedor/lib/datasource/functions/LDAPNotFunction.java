/*
 * Renders a logical NOT over one operand in LDAP filter syntax, as an exclamation mark followed by
 * the operand in parentheses; the result type is boolean.
 */
package com.elbedor.lib.datasource.functions;

import com.elbedor.api.lib.expressionparser.EvaluableExpression;
import com.elbedor.api.lib.expressionparser.ExpressionParserException;
import com.elbedor.api.lib.expressionparser.ExpressionQueryRequest;
import com.elbedor.api.lib.expressionparser.filtergenerator.FilterPart;

/**
 * Function that generates a not function for LDAP datasources.
 */
public class LDAPNotFunction extends AbstractUnaryLDAPFunction {
	
	/**
	 * Supported function types (not)
	 */
	protected static final int[] TYPES = new int[] {
		TYPE_NOT
	};

	/**
	 * Only TYPE_NOT produces output. Any other function type is passed to the inherited
	 * unknownTypeFound, and this method writes nothing for it.
	 */
	public void generateFilterPart(int functionType, ExpressionQueryRequest request, FilterPart filterPart, EvaluableExpression[] operand, int expectedValueType) throws ExpressionParserException {
		switch (functionType) {

			case TYPE_NOT :
				assertCompatibleValueType(EvaluableExpression.TYPE_BOOLEAN, expectedValueType);
				// For an operand that renders as (cn=a), the statement gains !((cn=a)); the
				// operand itself is rendered with TYPE_ANY.
				filterPart.addFilterStatementPart("!(");
				operand[0].generateFilterPart(request, filterPart, EvaluableExpression.TYPE_ANY);
				filterPart.addFilterStatementPart(")");
				break;
			default :
				unknownTypeFound(functionType);				
		}
	}

	public int[] getTypes() {
		return TYPES;
	}

	public int getExpectedValueType(int functionType) throws ExpressionParserException {
		return EvaluableExpression.TYPE_BOOLEAN;
	}

}

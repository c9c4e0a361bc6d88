/*
 * Renders unary minus, unary plus and NOT into the filter statement of a FilterPart.
 * generateFilterPart first checks the expected value type for the chosen function type and then
 * writes the single operand, either wrapped or bare. getExpectedValueType reports the same number
 * or boolean result type that those checks use.
 */
package com.elbedor.lib.datasource.functions;

import com.elbedor.api.lib.expressionparser.EvaluableExpression;
import com.elbedor.api.lib.expressionparser.ExpressionParserException;
import com.elbedor.api.lib.expressionparser.ExpressionQueryRequest;
import com.elbedor.api.lib.expressionparser.filtergenerator.FilterPart;

/**
 * Unary functions for Contentnode Datasources.
 * Supported functions are:
 * +,-,NOT
 * The function itself is independent of the underlying datasource.
 */public class CNDatasourceUnaryFunction
	extends AbstractUnaryCNDatasourceFunction {

	/**
	 * Supported function types (unary minus, unary plus, not)
	 */
	protected final static int[] TYPES =
		new int[] {
			TYPE_MINUS,
			TYPE_PLUS,
			TYPE_NOT };
	
	/**
	 * Only operand[0] is read. The operand is always rendered as TYPE_ANY, so only this function's
	 * result type is checked, not the operand's own type. A function type outside TYPES matches no
	 * case and appends nothing.
	 */
	public void generateFilterPart(int functionType, ExpressionQueryRequest request, FilterPart filterPart, EvaluableExpression[] operand, int expectedValueType) throws ExpressionParserException {
		switch (functionType) {
			case TYPE_MINUS:
				assertCompatibleValueType(EvaluableExpression.TYPE_NUMBER, expectedValueType);
				// For an operand rendered as x the output is -(x); the parentheses apply the sign
				// to the whole operand expression.
				filterPart.addFilterStatementPart("-(");
				
				operand[0].generateFilterPart(request, filterPart, EvaluableExpression.TYPE_ANY);
				filterPart.addFilterStatementPart(")");
				break;
			case TYPE_PLUS:
				assertCompatibleValueType(EvaluableExpression.TYPE_NUMBER, expectedValueType);
				
				// Unary plus adds no text of its own: an operand x is written as plain x.
				operand[0].generateFilterPart(request, filterPart, EvaluableExpression.TYPE_ANY);
				break;
			case TYPE_NOT:
				assertCompatibleValueType(EvaluableExpression.TYPE_BOOLEAN, expectedValueType);
				
				// An operand x is written as NOT (x).
				filterPart.addFilterStatementPart("NOT (");
				operand[0].generateFilterPart(request, filterPart, EvaluableExpression.TYPE_ANY);
				filterPart.addFilterStatementPart(")");
				break;
		}
	}

	public int[] getTypes() {
		return CNDatasourceUnaryFunction.TYPES;
	}

	public int getExpectedValueType(int functionType) throws ExpressionParserException {
		switch(functionType) {
			case TYPE_MINUS:
			case TYPE_PLUS:
				return EvaluableExpression.TYPE_NUMBER;
			case TYPE_NOT:
				return EvaluableExpression.TYPE_BOOLEAN;
		}

		// Types outside TYPES are reported as TYPE_ANY rather than raising an exception.
		return EvaluableExpression.TYPE_ANY;
	}
}

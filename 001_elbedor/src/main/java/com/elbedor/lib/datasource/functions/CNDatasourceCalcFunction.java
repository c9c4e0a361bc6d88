package com.elbedor.lib.datasource.functions;

import com.elbedor.api.lib.expressionparser.EvaluableExpression;
import com.elbedor.api.lib.expressionparser.ExpressionParserException;
import com.elbedor.api.lib.expressionparser.ExpressionQueryRequest;
import com.elbedor.api.lib.expressionparser.filtergenerator.FilterPart;

/**
 * Calculation function for Contentnode Datasources.
 * Supported functions are:
 * +,-,*,/,%
 * The function itself is independent of the underlying datasource.
 */
public class CNDatasourceCalcFunction
	extends AbstractBinaryCNDatasourceFunction {

	/**
	 * Supported function types (add, subtract, multiply, divide, modulo)
	 */
	protected final static int[] TYPES = new int[] {
		TYPE_ADD,
		TYPE_SUB,
		TYPE_MULT,
		TYPE_DIV,
		TYPE_MOD };
          
	/**
	 * Emits infix arithmetic for number-typed expressions and rejects an incompatible expected
	 * type before writing anything.
	 */
	public void generateFilterPart(int functionType, ExpressionQueryRequest request, FilterPart filterPart, EvaluableExpression[] operand, int expectedValueType) throws ExpressionParserException {
		// value type 3: number
		assertCompatibleValueType(EvaluableExpression.TYPE_NUMBER, expectedValueType);
		// Parentheses keep the grouping of the expression tree: (1 + 2) * 3 yields "((1 + 2) *
		// 3)".
		filterPart.addFilterStatementPart("(");
		//expand the filter statement
		operand[0].generateFilterPart(request, filterPart, EvaluableExpression.TYPE_NUMBER);

		// Types 12 to 16 emit +, -, *, / and % in that order, each with surrounding spaces.
		switch (functionType) {
			case TYPE_ADD:
				filterPart.addFilterStatementPart(" + ");
				break;
			case TYPE_SUB:
				filterPart.addFilterStatementPart(" - ");
				break;
			case TYPE_MULT:
				filterPart.addFilterStatementPart(" * ");
				break;
			case TYPE_DIV:
				filterPart.addFilterStatementPart(" / ");
				break;
			case TYPE_MOD:
				filterPart.addFilterStatementPart(" % ");
				break;
		}
		// Both operands are generated with value type 3, so each must itself be numeric.
		operand[1].generateFilterPart(request, filterPart, EvaluableExpression.TYPE_NUMBER);
		filterPart.addFilterStatementPart(")");
	}

	public int[] getTypes() {
		return CNDatasourceCalcFunction.TYPES;
	}

	public int getExpectedValueType(int functionType)
		throws ExpressionParserException {
		// this function takes numeric arguments and returns a numeric value
		return EvaluableExpression.TYPE_NUMBER;
	}

}

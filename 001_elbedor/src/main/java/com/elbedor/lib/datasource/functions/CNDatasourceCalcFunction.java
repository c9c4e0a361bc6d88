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
		12,
		13,
		14,
		15,
		16 };
          
	/**
	 * Emits infix arithmetic for number-typed expressions and rejects an incompatible expected
	 * type before writing anything.
	 */
	public void generateFilterPart(int functionType, ExpressionQueryRequest request, FilterPart filterPart, EvaluableExpression[] operand, int expectedValueType) throws ExpressionParserException {
		// value type 3: number
		assertCompatibleValueType(3, expectedValueType);
		// Parentheses keep the grouping of the expression tree: (1 + 2) * 3 yields "((1 + 2) *
		// 3)".
		filterPart.addFilterStatementPart("(");
		//expand the filter statement
		operand[0].generateFilterPart(request, filterPart, 3);

		// Types 12 to 16 emit +, -, *, / and % in that order, each with surrounding spaces.
		switch (functionType) {
			case 12:
				filterPart.addFilterStatementPart(" + ");
				break;
			case 13:
				filterPart.addFilterStatementPart(" - ");
				break;
			case 14:
				filterPart.addFilterStatementPart(" * ");
				break;
			case 15:
				filterPart.addFilterStatementPart(" / ");
				break;
			case 16:
				filterPart.addFilterStatementPart(" % ");
				break;
		}
		// Both operands are generated with value type 3, so each must itself be numeric.
		operand[1].generateFilterPart(request, filterPart, 3);
		filterPart.addFilterStatementPart(")");
	}

	public int[] getTypes() {
		return CNDatasourceCalcFunction.TYPES;
	}

	public int getExpectedValueType(int functionType)
		throws ExpressionParserException {
		// this function takes numeric arguments and returns a numeric value
		return 3;
	}

}

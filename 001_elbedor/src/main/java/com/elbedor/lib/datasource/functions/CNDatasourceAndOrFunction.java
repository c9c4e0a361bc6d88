package com.elbedor.lib.datasource.functions;

import com.elbedor.api.lib.expressionparser.EvaluableExpression;
import com.elbedor.api.lib.expressionparser.ExpressionParserException;
import com.elbedor.api.lib.expressionparser.ExpressionQueryRequest;
import com.elbedor.api.lib.expressionparser.filtergenerator.FilterGeneratorException;
import com.elbedor.api.lib.expressionparser.filtergenerator.FilterPart;

/**
 * Function that creates and or or functions to function.
 * This function is supported by all Contentnode datasources since it is independent of the datasource itself.
 * The AbstractBinaryCNDatasourceFunction class is used therefore as superclass.
 */
public class CNDatasourceAndOrFunction extends AbstractBinaryCNDatasourceFunction {
	
	/**
	 * Supported function types (and, or)
	 */
	public static final int[] TYPES = new int[] {
		TYPE_AND,
		TYPE_OR
	};

	public void generateFilterPart(int functionType, ExpressionQueryRequest request, FilterPart filterPart, EvaluableExpression[] operand, int expectedValueType) throws ExpressionParserException {
		// value type 2: boolean
		assertCompatibleValueType(EvaluableExpression.TYPE_BOOLEAN, expectedValueType);

		// The outer parentheses keep nesting unambiguous: "a and b" under an or gives "(x or (a
		// and b))".
		filterPart.addFilterStatementPart("(");
		//create filter string

		operand[0].generateFilterPart(request, filterPart, EvaluableExpression.TYPE_BOOLEAN);

		// Type 1 joins with and, and type 2 joins with or. Any other type throws after "(" and the
		// first operand have already been written.
		switch (functionType) {
			case TYPE_AND :
				filterPart.addFilterStatementPart(" and ");
				break;
			case TYPE_OR :
				filterPart.addFilterStatementPart(" or ");
				break;
			default :
				throw new FilterGeneratorException("Unknown function type {" + functionType + "}");
		}
		operand[1].generateFilterPart(request, filterPart, EvaluableExpression.TYPE_BOOLEAN);
		filterPart.addFilterStatementPart(")");
	}

	/**
	 * Returns the public array itself, so changing its elements changes the supported types.
	 */
	public int[] getTypes() {
		return TYPES;
	}

	public int getExpectedValueType(int functionType) throws ExpressionParserException {
		return EvaluableExpression.TYPE_BOOLEAN;
	}
}

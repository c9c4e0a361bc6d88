/*
 * Evaluates a collection literal by evaluating each operand in order and collecting the results
 * into a new ArrayList. It reports TYPE_COLLECTION so that callers know a list comes back.
 */
package com.elbedor.lib.expressionparser.parser;

import com.elbedor.api.lib.expressionparser.EvaluableExpression;
import com.elbedor.api.lib.expressionparser.ExpressionParserException;
import com.elbedor.api.lib.expressionparser.ExpressionQueryRequest;
import com.elbedor.api.lib.expressionparser.filtergenerator.DatasourceFilter;

import java.util.ArrayList;
import java.util.List;

/** Collection literal [a, b, ...]; its value is the list of the values of its children */
public class ASTArray extends SimpleNode implements EvaluableExpression {

	public ASTArray(Parser p, int id) {
		super(p, id);
	}

	public Object evaluate(ExpressionQueryRequest request, int expectedValueType) throws ExpressionParserException {
		List values = new ArrayList();
		EvaluableExpression[] operands = getOperands();

		for (int i = 0; i < operands.length; i++) {
			// Elements are evaluated as TYPE_ANY, so each keeps its own type; [1, 'a'] gives a
			// list holding a number and a string, and [] gives an empty list.
			values.add(operands[i].evaluate(request, TYPE_ANY));
		}
		return values;
	}

	public int getExpectedValueType(DatasourceFilter filter) {
		return TYPE_COLLECTION;
	}
}

package com.elbedor.lib.expressionparser.parser;

import com.elbedor.api.lib.expressionparser.EvaluableExpression;
import com.elbedor.api.lib.expressionparser.EvaluationException;
import com.elbedor.api.lib.expressionparser.ExpressionParserException;
import com.elbedor.api.lib.expressionparser.ExpressionQueryRequest;
import com.elbedor.api.lib.expressionparser.filtergenerator.DatasourceFilter;
import com.elbedor.api.lib.expressionparser.filtergenerator.FilterGeneratorException;
import com.elbedor.api.lib.expressionparser.filtergenerator.FilterPart;

/** StatementNode */
public class ASTStatement extends SimpleNode implements EvaluableExpression {

	/**
	 * Source text of this statement, set through setExpression. It is copied into exceptions so
	 * errors name the failing expression. It may be null, in which case toString falls back to the
	 * node's default text.
	 */
	protected String expression;

	public ASTStatement(int id) {
		super(id);
	}

	public ASTStatement(Parser p, int id) {
		super(p, id);
	}

	/**
	 * Only the first child is used; any further children are ignored. Every filter failure leaves
	 * as a FilterGeneratorException carrying this expression and the datasource class name.
	 */
	public void generateFilterPart(ExpressionQueryRequest request, FilterPart part, int expectedType) throws ExpressionParserException {
		try {
			if (children != null && children.length > 0 && children[0] instanceof EvaluableExpression) {
				((EvaluableExpression) children[0]).generateFilterPart(request, part, expectedType);
			} else {
				throw new FilterGeneratorException("expression is not evaluable");
			}
		} catch (FilterGeneratorException e) {
			// Filter errors are enriched and rethrown as the same object, not wrapped again, so
			// their original stack trace is kept.
			e.setExpressionString(expression);
			e.setDatasourceClassName(request.getFilter().getDatasourceClass().getName());
			throw e;
		} catch (ExpressionParserException e) {
			// Other parser errors are wrapped, so callers see filter-generation failures as
			// FilterGeneratorException.
			FilterGeneratorException newExc = new FilterGeneratorException(e);

			// put this node's expression string into the exception.
			newExc.setExpressionString(expression);
			newExc.setDatasourceClassName(request.getFilter().getDatasourceClass().getName());
			throw newExc;
		}
	}

	/**
	 * evaluate this Expression.
	 * @param request the expression query request
	 * @param expectedType the expected value type
	 * @return the result of the evalutation.
	 */
	public Object evaluate(ExpressionQueryRequest request, int expectedType) throws ExpressionParserException {
		// Only EvaluationException gets this node's expression text. Other
		// ExpressionParserExceptions from the child pass through unchanged. The "not evaluable"
		// case below is caught by the same handler.
		try {
			if (children != null && children.length > 0 && children[0] instanceof EvaluableExpression) {
				return ((EvaluableExpression) children[0]).evaluate(request, expectedType);
			} else {
				throw new EvaluationException("expression is not evaluable");
			}
		} catch (EvaluationException e) {
			// put this node's expression string into the exception.
			e.setExpressionString(expression);
			throw e;
		}
	}

	/**
	 * Checks if the result of the expression only depends on the static contents
	 * of the filter (that is, contents that is on every object of that class).
	 * to ask this question on the whole filter, filter.getRootNode().isStatic(filter)
	 * may be called.
	 * @param filter the filter
	 * @return true when the result of evaluate(a,b) does not dependrom b,false else.
	 */
	public boolean isStatic(DatasourceFilter filter) throws ExpressionParserException {
		// A statement with no evaluable child counts as static, and as not variable in isVariable.
		if (children != null && children.length > 0 && children[0] instanceof EvaluableExpression) {
			return ((EvaluableExpression) children[0]).isStatic(filter);
		} else {
			return true;
		}
	}

	/**
	 * Checks if the evaluate() function only depends on constants.
	 * @param filter the filter
	 * @return true when the result of evaluate(a,b) does not depend on a,false else.
	 */
	public boolean isVariable(DatasourceFilter filter) throws ExpressionParserException {
		if (children != null && children.length > 0 && children[0] instanceof EvaluableExpression) {
			return ((EvaluableExpression) children[0]).isVariable(filter);
		} else {
			return false;
		}
	}

	/**
	 * set the string representation of the Expression.
	 * @param expression the string representation of this expression.
	 */
	public void setExpression(String expression) {
		this.expression = expression;
	}

	public String toString() {
		// Before setExpression is called, SimpleNode's representation is used.
		if (expression != null) {
			return expression;
		} else {
			return super.toString();
		}
	}

	/**
	 * Get a text-representation of the Expression.
	 * @return a text-representation of the Expression.
	 */
	public String getExpressionString() {
		// Returns the raw source text when it has been set.
		return toString();
	}

	/**
	 * Evaluate if the results of this expression could contain null-values. i.e. it does not make sense to try to replace occurrences of "null" with a literal value.
	 * @param filter the parsed Filter of the query. the Datasource itself is not accessible there.
	 * @throws ExpressionParserException 
	 */
	public boolean allowsNullValues(DatasourceFilter filter) throws ExpressionParserException {
		// Always false, whatever the child expression is.
		return false;
	}

	/**
	 * Get the value type that this expression represents. The value type is declared by
	 * Expression.TYPE_*
	 * @param filter the parsed Filter of the query. the Datasource itself is not
	 *        accessible there.
	 * @return the value type.
	 */
	public int getExpectedValueType(DatasourceFilter filter) throws ExpressionParserException {
		if (children != null && children.length > 0 && children[0] instanceof EvaluableExpression) {
			return ((EvaluableExpression) children[0]).getExpectedValueType(filter);
		} else {
			// Without an evaluable child, 0 is returned; otherwise the child's type is used.
			return TYPE_ANY;
		}
	}

}

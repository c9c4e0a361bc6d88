/*
 * Evaluates an assignment by evaluating the right-hand child and storing its value under the
 * left-hand name. This only works when the request's resolver is also a PropertySetter. It returns
 * the ASSIGNMENT marker instead of the assigned value.
 */
package com.elbedor.lib.expressionparser.parser;

import com.elbedor.api.lib.exception.InsufficientPrivilegesException;
import com.elbedor.api.lib.exception.UnknownPropertyException;
import com.elbedor.api.lib.expressionparser.EvaluableExpression;
import com.elbedor.api.lib.expressionparser.EvaluationException;
import com.elbedor.api.lib.expressionparser.ExpressionParser;
import com.elbedor.api.lib.expressionparser.ExpressionParserException;
import com.elbedor.api.lib.expressionparser.ExpressionQueryRequest;
import com.elbedor.api.lib.expressionparser.filtergenerator.DatasourceFilter;
import com.elbedor.api.lib.resolving.PropertySetter;

/**
 * Assignment <code>name = value</code>: sets the property through the
 * {@link PropertySetter} of the request and gives {@link ExpressionParser#ASSIGNMENT}.
 */
public class ASTAssignment extends SimpleNode implements EvaluableExpression {

	public ASTAssignment(Parser p, int id) {
		super(p, id);
	}

	public Object evaluate(ExpressionQueryRequest request, int expectedValueType) throws ExpressionParserException {
		// The left child must be an ASTName; only its path is used, and it is never resolved.
		String name = ((ASTName) children[0]).getName();

		// This check runs before the right-hand side is evaluated, so nothing is evaluated when
		// there is nowhere to store the value.
		if (!(request.getResolver() instanceof PropertySetter)) {
			throw new EvaluationException("Cannot assign {" + name + "}: no property setter given");
		}
		// The value is evaluated as TYPE_ANY, so it is stored with whatever type it has.
		try {
			((PropertySetter) request.getResolver()).setProperty(name, ((EvaluableExpression) children[1]).evaluate(request, TYPE_ANY));
		} catch (UnknownPropertyException e) {
			// Both failure kinds are wrapped the same way, so callers only have to handle
			// EvaluationException.
			throw new EvaluationException("Cannot assign {" + name + "}", e);
		} catch (InsufficientPrivilegesException e) {
			throw new EvaluationException("Cannot assign {" + name + "}", e);
		}
		return ExpressionParser.ASSIGNMENT;
	}

	/**
	 * Always counts as variable, because evaluating it changes a property.
	 */
	public boolean isVariable(DatasourceFilter filter) {
		return true;
	}

	public int getExpectedValueType(DatasourceFilter filter) {
		return TYPE_ASSIGNMENT;
	}
}

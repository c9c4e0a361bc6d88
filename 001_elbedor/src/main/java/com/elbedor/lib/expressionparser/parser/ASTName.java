/*
 * Resolves a property path through the request's resolver when evaluated. In filter generation, a
 * path starting with object. refers to the filtered objects and is added to the filter part as a
 * variable. Any other path counts as static, because its value does not depend on the filtered
 * object.
 */
package com.elbedor.lib.expressionparser.parser;

import com.elbedor.api.lib.exception.UnknownPropertyException;
import com.elbedor.api.lib.expressionparser.EvaluableExpression;
import com.elbedor.api.lib.expressionparser.EvaluationException;
import com.elbedor.api.lib.expressionparser.ExpressionParserException;
import com.elbedor.api.lib.expressionparser.ExpressionQueryRequest;
import com.elbedor.api.lib.expressionparser.filtergenerator.DatasourceFilter;
import com.elbedor.api.lib.expressionparser.filtergenerator.FilterPart;

/**
 * Property path such as <code>object.name</code> or <code>portal.user.id</code>,
 * resolved with the resolver of the request. In a filter, names starting with
 * <code>object.</code> refer to the filtered objects.
 */
public class ASTName extends SimpleNode implements EvaluableExpression {

	private String name;

	public ASTName(Parser p, int id, String name) {
		super(p, id);
		this.name = name;
	}

	/**
	 * @return the property path
	 */
	public String getName() {
		return name;
	}

	public Object evaluate(ExpressionQueryRequest request, int expectedValueType) throws ExpressionParserException {
		// Without a resolver no path can be looked up, so evaluation fails with a clear message
		// instead of a NullPointerException.
		if (request.getResolver() == null) {
			throw new EvaluationException("Cannot resolve {" + name + "} without resolver");
		}
		try {
			// An unknown property becomes an EvaluationException that names the path.
			return request.getResolver().resolve(name);
		} catch (UnknownPropertyException e) {
			throw new EvaluationException("Cannot resolve {" + name + "}", e);
		}
	}

	public void generateFilterPart(ExpressionQueryRequest request, FilterPart filterPart, int expectedValueType) throws ExpressionParserException {
		// Paths starting with object. are added as variables, together with the type the enclosing
		// operator expects; all other paths go to SimpleNode's handling.
		if (isVariable(request.getFilter())) {
			filterPart.addVariable(name, expectedValueType);
		} else {
			super.generateFilterPart(request, filterPart, expectedValueType);
		}
	}

	public boolean isVariable(DatasourceFilter filter) {
		// The prefix test is case-sensitive and needs the dot: object.name is variable, but object
		// and portal.user.id are not.
		return name.startsWith("object.");
	}

	public boolean isStatic(DatasourceFilter filter) {
		// A name is static exactly when it is not variable.
		return !isVariable(filter);
	}

	public String toString() {
		return name;
	}
}

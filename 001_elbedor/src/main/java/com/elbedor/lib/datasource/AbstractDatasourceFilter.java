package com.elbedor.lib.datasource;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.elbedor.api.lib.expressionparser.EvaluableExpression;
import com.elbedor.api.lib.expressionparser.EvaluationException;
import com.elbedor.api.lib.expressionparser.Expression;
import com.elbedor.api.lib.expressionparser.ExpressionEvaluator;
import com.elbedor.api.lib.expressionparser.ExpressionParserException;
import com.elbedor.api.lib.expressionparser.ExpressionQueryRequest;
import com.elbedor.api.lib.expressionparser.filtergenerator.DatasourceFilter;
import com.elbedor.api.lib.expressionparser.filtergenerator.PostProcessor;
import com.elbedor.api.lib.resolving.PropertyResolver;
import com.elbedor.api.lib.resolving.Resolvable;

/**
 * Filter of a datasource made from an expression: an object passes when the expression is true
 * with the object resolved as {@code object} and the other names resolved through the base
 * resolvables (or the custom resolver). Post processors then process the result list.
 */
public abstract class AbstractDatasourceFilter implements DatasourceFilter {

	private Expression expression;

	private Map<String, Resolvable> baseResolvables = new LinkedHashMap<String, Resolvable>();

	private PropertyResolver customResolver;

	private List<Object[]> postProcessors = new ArrayList<Object[]>();

	protected AbstractDatasourceFilter(Expression expression) {
		this.expression = expression;
	}

	public Expression getExpression() {
		return expression;
	}

	public void addBaseResolvable(String name, Resolvable resolvable) {
		baseResolvables.put(name, resolvable);
	}

	public void setCustomResolver(PropertyResolver resolver) {
		this.customResolver = resolver;
	}

	public PropertyResolver getResolver() {
		if (customResolver != null) {
			return customResolver;
		}
		return new PropertyResolver(new Resolvable() {
			public Object get(String key) {
				return baseResolvables.get(key);
			}

			public Object getProperty(String key) {
				return get(key);
			}

			public boolean canResolve() {
				return true;
			}
		});
	}

	public void addPostProcessor(PostProcessor postProcessor, Object data) {
		postProcessors.add(new Object[] { postProcessor, data });
	}

	/**
	 * Check whether an object passes the filter
	 * @param object the object
	 * @return true when it passes
	 * @throws ExpressionParserException when the expression cannot be evaluated
	 */
	public boolean matches(final Resolvable object) throws ExpressionParserException {
		if (!(expression instanceof EvaluableExpression)) {
			throw new EvaluationException("Expression {" + expression + "} cannot be evaluated");
		}
		final PropertyResolver resolver = getResolver();
		Resolvable base = new Resolvable() {
			public Object get(String key) {
				return "object".equals(key) ? object : resolver.get(key);
			}

			public Object getProperty(String key) {
				return get(key);
			}

			public boolean canResolve() {
				return true;
			}
		};
		Object result = ((EvaluableExpression) expression).evaluate(new ExpressionQueryRequest(new PropertyResolver(base), null),
				Expression.TYPE_BOOLEAN);
		return ExpressionEvaluator.getAsBoolean(result).booleanValue();
	}

	/**
	 * Run the post processors over the result
	 * @param result result list, changed in place
	 * @throws EvaluationException when a post processor fails
	 */
	public void postProcess(List result) throws EvaluationException {
		for (Object[] postProcessor : postProcessors) {
			((PostProcessor) postProcessor[0]).process(result, postProcessor[1]);
		}
	}
}

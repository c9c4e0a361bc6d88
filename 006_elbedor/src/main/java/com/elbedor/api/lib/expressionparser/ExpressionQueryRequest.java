package com.elbedor.api.lib.expressionparser;

import com.elbedor.api.lib.expressionparser.filtergenerator.DatasourceFilter;
import com.elbedor.api.lib.resolving.PropertyResolver;

import java.util.Map;

/**
 * Request to evaluate an expression (with a resolver for its names) or to
 * generate a datasource filter from it (with the filter).
 */
public class ExpressionQueryRequest {

	private DatasourceFilter filter;

	private PropertyResolver resolver;

	private Map parameters;

	/**
	 * Create a request for evaluation
	 * @param resolver resolver for the names in the expression
	 * @param parameters request parameters (may be null)
	 */
	public ExpressionQueryRequest(PropertyResolver resolver, Map parameters) {
		this(null, resolver, parameters);
	}

	/**
	 * Create a request for filter generation
	 * @param filter filter that is generated
	 * @param resolver resolver for the names that are not object names
	 * @param parameters request parameters (may be null)
	 */
	public ExpressionQueryRequest(DatasourceFilter filter, PropertyResolver resolver, Map parameters) {
		this.filter = filter;
		this.resolver = resolver;
		this.parameters = parameters;
	}

	/**
	 * @return filter (null when evaluating)
	 */
	public DatasourceFilter getFilter() {
		return filter;
	}

	/**
	 * @return resolver for names
	 */
	public PropertyResolver getResolver() {
		return resolver;
	}

	/**
	 * @return request parameters or null
	 */
	public Map getParameters() {
		return parameters;
	}
}

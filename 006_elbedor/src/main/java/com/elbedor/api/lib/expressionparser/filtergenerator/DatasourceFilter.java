package com.elbedor.api.lib.expressionparser.filtergenerator;

import com.elbedor.api.lib.resolving.PropertyResolver;
import com.elbedor.api.lib.resolving.Resolvable;

/**
 * Filter of a datasource generated from a parsed expression. A datasource
 * creates its filter in <code>createDatasourceFilter(Expression)</code>: it
 * walks the expression with
 * {@link com.elbedor.api.lib.expressionparser.EvaluableExpression#generateFilterPart}
 * and a {@link com.elbedor.api.lib.expressionparser.ExpressionQueryRequest}
 * that holds this filter and {@link #getResolver()}. Names starting with
 * <code>object.</code> refer to the filtered objects, all other names are
 * resolved against the base resolvables (or the custom resolver) when the
 * filter is used.
 */
public interface DatasourceFilter {

	/**
	 * Add a base resolvable under the given name (e.g. "portal"); the
	 * names <code>name.*</code> in the expression are resolved against it
	 * @param name name
	 * @param resolvable base resolvable
	 */
	void addBaseResolvable(String name, Resolvable resolvable);

	/**
	 * Set a resolver that is used for all names that are not object names
	 * (instead of the base resolvables)
	 * @param resolver custom resolver
	 */
	void setCustomResolver(PropertyResolver resolver);

	/**
	 * Get the resolver for the names that are not object names
	 * @return resolver
	 */
	PropertyResolver getResolver();

	/**
	 * Get the class of the datasource this filter is made for. Functions name the
	 * filter classes they can generate filters for with
	 * {@link com.elbedor.api.lib.expressionparser.functions.Function#getSupportedDatasourceClasses()}.
	 * @return datasource class
	 */
	Class getDatasourceClass();

	/**
	 * Add a post processor that processes the result of the query
	 * @param postProcessor post processor
	 * @param data data given to the post processor
	 */
	void addPostProcessor(PostProcessor postProcessor, Object data);
}

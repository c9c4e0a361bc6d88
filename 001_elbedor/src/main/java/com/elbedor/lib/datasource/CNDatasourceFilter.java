package com.elbedor.lib.datasource;

import com.elbedor.api.lib.expressionparser.Expression;

/**
 * Filter of a content repository datasource.
 */
public class CNDatasourceFilter extends AbstractDatasourceFilter {

	/**
	 * the filter classes the content repository filter functions support
	 */
	public final static Class[] CNDATASOURCEFILTER_FUNCTION = new Class[] { CNDatasourceFilter.class };

	public CNDatasourceFilter(Expression expression) {
		super(expression);
	}

	public Class getDatasourceClass() {
		return CNDatasource.class;
	}
}

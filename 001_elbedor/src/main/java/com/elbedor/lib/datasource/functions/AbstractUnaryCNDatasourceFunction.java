package com.elbedor.lib.datasource.functions;

import com.elbedor.lib.datasource.CNDatasourceFilter;
import com.elbedor.lib.expressionparser.functions.AbstractGenericUnaryFunction;

/**
 * Abstract base class for unary functions of Contentnode Datasources.
 * It only overrides the getSupportedDatasourceClasses function of the superclass.
 * 
 */public abstract class AbstractUnaryCNDatasourceFunction extends AbstractGenericUnaryFunction {
	
	/**
	 * Ties unary functions to Contentnode datasource filters and returns the shared constant array
	 * itself, not a copy.
	 */
	public Class[] getSupportedDatasourceClasses() {
		return CNDatasourceFilter.CNDATASOURCEFILTER_FUNCTION;
	}
}

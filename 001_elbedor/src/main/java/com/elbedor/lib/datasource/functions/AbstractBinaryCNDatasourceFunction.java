package com.elbedor.lib.datasource.functions;

import com.elbedor.lib.datasource.CNDatasourceFilter;
import com.elbedor.lib.expressionparser.functions.AbstractGenericBinaryFunction;

/**
 * Abstract base class for binary functions of Contentnode Datasources.
 * It only overrides the getSupportedDatasourceClasses function of the superclass.
 * 
 */
public abstract class AbstractBinaryCNDatasourceFunction extends AbstractGenericBinaryFunction {
	
	/**
	 * Ties these functions to Contentnode datasource filters and returns the shared constant array
	 * itself, not a copy.
	 */
	public Class[] getSupportedDatasourceClasses() {
		return CNDatasourceFilter.CNDATASOURCEFILTER_FUNCTION;
	}
}

package com.elbedor.lib.datasource.functions;

import com.elbedor.lib.datasource.LDAPDatasourceFilter;
import com.elbedor.lib.expressionparser.functions.AbstractGenericUnaryFunction;

/**
 * Abstract base class for unary functions of LDAP Datasources.
 * It only overrides the getSupportedDatasourceClasses function of the superclass.
 * 
 */public abstract class AbstractUnaryLDAPFunction extends AbstractGenericUnaryFunction {
	
	/**
	 * Ties unary functions to LDAP datasource filters and returns the shared constant array
	 * itself, not a copy.
	 */
	public Class[] getSupportedDatasourceClasses() {
		return LDAPDatasourceFilter.LDAPDATASOURCEFILTER_FUNCTION;
	}
}

/*
 * Generic-function base for LDAP: subclasses inherit the LDAP filter function classes as their
 * supported datasource classes.
 */
package com.elbedor.lib.datasource.functions;

import com.elbedor.lib.datasource.LDAPDatasourceFilter;
import com.elbedor.lib.expressionparser.functions.AbstractGenericFunction;

public abstract class AbstractLDAPFunction extends AbstractGenericFunction {

	public Class[] getSupportedDatasourceClasses() {
		return LDAPDatasourceFilter.LDAPDATASOURCEFILTER_FUNCTION;
	}

}

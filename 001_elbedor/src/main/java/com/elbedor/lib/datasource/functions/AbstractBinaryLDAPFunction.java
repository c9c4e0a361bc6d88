/*
 * Binds binary expression functions to LDAP datasources: subclasses report the LDAP filter
 * function classes as the datasource classes they support.
 */
package com.elbedor.lib.datasource.functions;

import com.elbedor.lib.datasource.LDAPDatasourceFilter;
import com.elbedor.lib.expressionparser.functions.AbstractGenericBinaryFunction;

public abstract class AbstractBinaryLDAPFunction extends AbstractGenericBinaryFunction {
	public Class[] getSupportedDatasourceClasses() {
		return LDAPDatasourceFilter.LDAPDATASOURCEFILTER_FUNCTION;
	}
}

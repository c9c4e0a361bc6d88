package com.elbedor.lib.datasource;

import com.elbedor.api.lib.expressionparser.Expression;

/**
 * Filter of an LDAP datasource.
 */
public class LDAPDatasourceFilter extends AbstractDatasourceFilter {

	/**
	 * the filter classes the LDAP filter functions support
	 */
	public final static Class[] LDAPDATASOURCEFILTER_FUNCTION = new Class[] { LDAPDatasourceFilter.class };

	public LDAPDatasourceFilter(Expression expression) {
		super(expression);
	}

	public Class getDatasourceClass() {
		return LDAPDatasource.class;
	}
}

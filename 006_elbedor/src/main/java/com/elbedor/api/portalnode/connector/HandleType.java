package com.elbedor.api.portalnode.connector;

/**
 * Types of datasource handles.
 */
public enum HandleType {
	/**
	 * SQL database (MySQL type)
	 */
	sql,
	/**
	 * LDAP directory
	 */
	ldap
}

package com.elbedor.api.portalnode.connector;

/**
 * Types of datasources; the names are the typeids of the datasource configuration.
 */
public enum DatasourceType {
	/**
	 * content repository in SQL tables (needs sql handles)
	 */
	contentrepository,
	/**
	 * LDAP directory (needs ldap handles)
	 */
	ldap
}

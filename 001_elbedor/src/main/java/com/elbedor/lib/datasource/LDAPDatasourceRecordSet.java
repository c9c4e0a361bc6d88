/*
 * Collects LDAP entries in an ordinary ArrayList and adds typed row access; getRow casts each
 * element, so an element added through the plain list methods that is not a DatasourceRow fails
 * there.
 */
package com.elbedor.lib.datasource;

import java.util.ArrayList;

import com.elbedor.api.lib.datasource.DatasourceRecordSet;
import com.elbedor.api.lib.datasource.DatasourceRow;

/**
 * The entries ({@link LDAPDatasourceRow}) an LDAP datasource found.
 */
public class LDAPDatasourceRecordSet extends ArrayList implements DatasourceRecordSet {

	private static final long serialVersionUID = 1L;

	/**
	 * An index outside 0..size()-1 throws IndexOutOfBoundsException from the list.
	 */
	public DatasourceRow getRow(int index) {
		return (DatasourceRow) get(index);
	}

	public void addRow(DatasourceRow row) {
		add(row);
	}
}

package com.elbedor.lib.db;

import com.elbedor.api.lib.datasource.DatasourceException;

/**
 * Handle to one database, as handed out by {@link DB#addConnector(SimpleMysqlConnector)}, with the
 * names of the content repository tables in that database.
 */
public class DBHandle {

	private String name;

	private SimpleMysqlConnector connector;

	private String contentStatusName = "contentstatus";

	private String contentObjectName = "contentobject";

	private String contentAttributeTypeName = "contentattributetype";

	private String contentMapName = "contentmap";

	private String contentAttributeName = "contentattribute";

	public DBHandle(String name, SimpleMysqlConnector connector) {
		this.name = name;
		this.connector = connector;
	}

	public String getName() {
		return name;
	}

	public SimpleMysqlConnector getConnector() {
		return connector;
	}

	/**
	 * Set the names of the content repository tables; null keeps a name
	 * @throws DatasourceException when a name is no valid table name
	 */
	public void setTableNames(String contentStatus, String contentObject, String contentAttributeType, String contentMap,
			String contentAttribute) throws DatasourceException {
		contentStatusName = checkName(contentStatus, contentStatusName);
		contentObjectName = checkName(contentObject, contentObjectName);
		contentAttributeTypeName = checkName(contentAttributeType, contentAttributeTypeName);
		contentMapName = checkName(contentMap, contentMapName);
		contentAttributeName = checkName(contentAttribute, contentAttributeName);
	}

	private static String checkName(String name, String current) throws DatasourceException {
		if (name == null) {
			return current;
		}
		if (!name.matches("[A-Za-z0-9_$]+")) {
			throw new DatasourceException("Invalid table name {" + name + "}");
		}
		return name;
	}

	public String getContentStatusName() {
		return contentStatusName;
	}

	public String getContentObjectName() {
		return contentObjectName;
	}

	public String getContentAttributeTypeName() {
		return contentAttributeTypeName;
	}

	public String getContentMapName() {
		return contentMapName;
	}

	public String getContentAttributeName() {
		return contentAttributeName;
	}

	public String toString() {
		return name + " " + connector;
	}
}

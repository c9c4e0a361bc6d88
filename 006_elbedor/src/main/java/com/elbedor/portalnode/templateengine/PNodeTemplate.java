package com.elbedor.portalnode.templateengine;

/**
 * A template declared in a pnode of the portal template: read from a file (type 1), from a datasource object
 * (type 2) or given inline (type 3).
 */
public class PNodeTemplate {

	/**
	 * type of the template: 1 file, 2 datasource, 3 inline
	 */
	private int type;

	/**
	 * name of the template file
	 */
	private String fileName;

	/**
	 * id of the datasource holding the template
	 */
	private String datasourceId;

	/**
	 * id of the object holding the template
	 */
	private String objectId;

	/**
	 * template content given inline
	 */
	private String templateContent;

	/**
	 * Set the type
	 * @param type 1 file, 2 datasource, 3 inline
	 */
	public void setType(int type) {
		this.type = type;
	}

	/**
	 * Set the file name
	 * @param fileName file name
	 */
	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	/**
	 * Set the datasource id
	 * @param datasourceId datasource id
	 */
	public void setDatasourceId(String datasourceId) {
		this.datasourceId = datasourceId;
	}

	/**
	 * Set the object id
	 * @param objectId object id
	 */
	public void setObjectId(String objectId) {
		this.objectId = objectId;
	}

	/**
	 * Set the inline content
	 * @param templateContent template content
	 */
	public void setTemplateContent(String templateContent) {
		this.templateContent = templateContent;
	}
}

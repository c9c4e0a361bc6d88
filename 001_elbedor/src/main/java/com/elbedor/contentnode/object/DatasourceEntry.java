package com.elbedor.contentnode.object;

import com.elbedor.lib.base.factory.TransactionManager;
import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.lib.base.object.NodeObjectInfo;

/**
 * An entry of a datasource (table datasource_value).
 */
public class DatasourceEntry extends AbstractContentObject {

	private static final long serialVersionUID = 1L;

	/**
	 * ttype of the objects
	 */
	public final static int TYPE_DATASOURCE_ENTRY = 10028;

	/**
	 * Create an object
	 * @param id id, null for a new object
	 * @param info information object
	 */
	public DatasourceEntry(Object id, NodeObjectInfo info) {
		super(id, info);
	}

	/**
	 * @return dskey
	 */
	public String getKey() {
		return getString("dskey");
	}

	/**
	 * @param value dskey
	 */
	public void setKey(String value) {
		set("dskey", value);
	}

	/**
	 * @return value
	 */
	public String getValue() {
		return getString("value");
	}

	/**
	 * @param value value
	 */
	public void setValue(String value) {
		set("value", value);
	}

	/**
	 * @return dsid
	 */
	public int getDsid() {
		return getInt("dsid");
	}

	/**
	 * @param value dsid
	 */
	public void setDsid(int value) {
		set("dsid", new Integer(value));
	}

	/**
	 * @return sorder
	 */
	public int getSortOrder() {
		return getInt("sorder");
	}

	/**
	 * @param value sorder
	 */
	public void setSortOrder(int value) {
		set("sorder", new Integer(value));
	}

	/**
	 * @return the datasource of the entry
	 * @throws NodeException
	 */
	public Datasource getDatasource() throws NodeException {
		return TransactionManager.getCurrentTransaction().getObject(Datasource.class, getRef("datasource_id"));
	}

	/**
	 * @param datasourceId id of the datasource
	 */
	public void setDatasourceId(Object datasourceId) {
		set("datasource_id", datasourceId);
	}
}

package com.elbedor.contentnode.object;

import com.elbedor.lib.base.object.NodeObjectInfo;

/**
 * A datasource of selectable entries (table datasource).
 */
public class Datasource extends AbstractContentObject {

	private static final long serialVersionUID = 1L;

	/**
	 * ttype of the objects
	 */
	public final static int TYPE_DATASOURCE = 10024;

	/**
	 * Create an object
	 * @param id id, null for a new object
	 * @param info information object
	 */
	public Datasource(Object id, NodeObjectInfo info) {
		super(id, info);
	}

	/**
	 * @return name
	 */
	public String getName() {
		return getString("name");
	}

	/**
	 * @param value name
	 */
	public void setName(String value) {
		set("name", value);
	}

	/**
	 * @return source_type
	 */
	public int getSourceType() {
		return getInt("source_type");
	}

	/**
	 * @param value source_type
	 */
	public void setSourceType(int value) {
		set("source_type", new Integer(value));
	}
}

package com.elbedor.contentnode.object;

import com.elbedor.lib.base.object.NodeObjectInfo;

/**
 * A category of constructs (table construct_category).
 */
public class ConstructCategory extends AbstractContentObject {

	private static final long serialVersionUID = 1L;

	/**
	 * ttype of the objects
	 */
	public final static int TYPE_CONSTRUCT_CATEGORY = 10203;

	/**
	 * Create an object
	 * @param id id, null for a new object
	 * @param info information object
	 */
	public ConstructCategory(Object id, NodeObjectInfo info) {
		super(id, info);
	}

	/**
	 * @return name_id
	 */
	public int getNameId() {
		return getInt("name_id");
	}

	/**
	 * @param value name_id
	 */
	public void setNameId(int value) {
		set("name_id", new Integer(value));
	}

	/**
	 * @return sortorder
	 */
	public int getSortorder() {
		return getInt("sortorder");
	}

	/**
	 * @param value sortorder
	 */
	public void setSortorder(int value) {
		set("sortorder", new Integer(value));
	}
}

package com.elbedor.contentnode.object;

import com.elbedor.lib.base.object.NodeObjectInfo;

/**
 * A language of the contents (table contentgroup).
 */
public class ContentLanguage extends AbstractContentObject {

	private static final long serialVersionUID = 1L;

	/**
	 * ttype of the objects
	 */
	public final static int TYPE_CONTENTLANGUAGE = 10023;

	/**
	 * Create an object
	 * @param id id, null for a new object
	 * @param info information object
	 */
	public ContentLanguage(Object id, NodeObjectInfo info) {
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
	 * @return code
	 */
	public String getCode() {
		return getString("code");
	}

	/**
	 * @param value code
	 */
	public void setCode(String value) {
		set("code", value);
	}
}

package com.elbedor.contentnode.object;

import com.elbedor.lib.base.object.NodeObjectInfo;

/**
 * A markup language of templates (table ml).
 */
public class MarkupLanguage extends AbstractContentObject {

	private static final long serialVersionUID = 1L;

	/**
	 * ttype of the objects
	 */
	public final static int TYPE_MARKUPLANGUAGE = 10201;

	/**
	 * Create an object
	 * @param id id, null for a new object
	 * @param info information object
	 */
	public MarkupLanguage(Object id, NodeObjectInfo info) {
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
	 * @return ext
	 */
	public String getExtension() {
		return getString("ext");
	}

	/**
	 * @param value ext
	 */
	public void setExtension(String value) {
		set("ext", value);
	}
}

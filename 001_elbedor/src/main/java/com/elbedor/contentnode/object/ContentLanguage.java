package com.elbedor.contentnode.object;

import java.util.List;
import com.elbedor.api.lib.exception.NodeException;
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

	/**
	 * ttype of content languages
	 */
	public final static Integer TYPE_CONTENTLANGUAGE_INTEGER = new Integer(TYPE_CONTENTLANGUAGE);

	/**
	 * @return the nodes that use the language (node_contentgroup)
	 * @throws NodeException
	 */
	public List<Node> getNodes() throws NodeException {
		return loadByQuery(Node.class, "SELECT node_id FROM node_contentgroup WHERE contentgroup_id = ? ORDER BY sortorder", id);
	}

	/**
	 * @return the pages in the language
	 * @throws NodeException
	 */
	public List<Page> getPages() throws NodeException {
		return loadByColumn(Page.class, "contentgroup_id", id);
	}
}

package com.elbedor.contentnode.object;

import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.lib.base.factory.TransactionManager;
import com.elbedor.lib.base.object.NodeObject;
import com.elbedor.lib.base.object.NodeObjectInfo;

/**
 * A tag of a content (table contenttag).
 */
public class ContentTag extends Tag {

	private static final long serialVersionUID = 1L;

	/**
	 * ttype of contenttags
	 */
	public final static int TYPE_CONTENTTAG = 10111;

	/**
	 * Create a tag
	 * @param id id, null for a new tag
	 * @param info information object
	 */
	public ContentTag(Object id, NodeObjectInfo info) {
		super(id, info);
	}

	@Override
	protected String getValueColumn() {
		return "contenttag_id";
	}

	@Override
	public NodeObject getContainer() throws NodeException {
		return getContent();
	}

	/**
	 * Get the content of the tag
	 * @return content
	 * @throws NodeException
	 */
	public Content getContent() throws NodeException {
		return TransactionManager.getCurrentTransaction().getObject(Content.class, getRef("content_id"));
	}

	/**
	 * Set the id of the content of the tag
	 * @param contentId id
	 */
	public void setContentId(Object contentId) {
		set("content_id", contentId);
	}
}

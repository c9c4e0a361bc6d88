package com.elbedor.contentnode.object;

import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.lib.base.factory.TransactionManager;
import com.elbedor.lib.base.object.NodeObjectInfo;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The content of a page (table content): its content tags, which are saved and deleted with it.
 */
public class Content extends AbstractContentObject {

	private static final long serialVersionUID = 1L;

	/**
	 * ttype of contents
	 */
	public final static int TYPE_CONTENT = 10015;

	/**
	 * the content tags by name, null while not loaded
	 */
	private transient Map<String, ContentTag> contentTags;

	/**
	 * Create a content
	 * @param id id, null for a new content
	 * @param info information object
	 */
	public Content(Object id, NodeObjectInfo info) {
		super(id, info);
	}

	/**
	 * Get the content tags by name (tags added to the map are saved with the content)
	 * @return content tags
	 * @throws NodeException
	 */
	public Map<String, ContentTag> getContentTags() throws NodeException {
		if (contentTags == null) {
			contentTags = new LinkedHashMap<String, ContentTag>();
			if (!isEmptyId(id)) {
				for (ContentTag tag : loadByColumn(ContentTag.class, "content_id", id)) {
					contentTags.put(tag.getName(), tag);
				}
			}
		}
		return contentTags;
	}

	/**
	 * Get the pages of this content
	 * @return pages
	 * @throws NodeException
	 */
	public List<Page> getPages() throws NodeException {
		return loadByColumn(Page.class, "content_id", id);
	}

	/**
	 * Create a copy of the content with copies of its tags, not yet saved
	 * @return copy
	 * @throws NodeException
	 */
	public Content copy() throws NodeException {
		Content copy = TransactionManager.getCurrentTransaction().createObject(Content.class);

		copy.setFieldData(data);
		for (ContentTag tag : getContentTags().values()) {
			copy.getContentTags().put(tag.getName(), (ContentTag) tag.copy());
		}
		return copy;
	}

	@Override
	protected boolean saveChildren() throws NodeException {
		boolean written = false;

		if (contentTags != null) {
			for (ContentTag tag : contentTags.values()) {
				tag.setContentId(id);
				written |= tag.save();
			}
		}
		return written;
	}

	@Override
	protected void deleteChildren() throws NodeException {
		for (ContentTag tag : getContentTags().values()) {
			tag.delete();
		}
	}

	/**
	 * @return the node of the content
	 * @throws NodeException
	 */
	public Node getNode() throws NodeException {
		return TransactionManager.getCurrentTransaction().getObject(Node.class, getRef("node_id"));
	}
}

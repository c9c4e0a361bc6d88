package com.elbedor.contentnode.object;

import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.lib.base.object.NodeObjectInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * A construct (tag type, table construct): its keyword and its parts, which are saved and deleted
 * with it.
 */
public class Construct extends AbstractContentObject {

	private static final long serialVersionUID = 1L;

	/**
	 * ttype of constructs
	 */
	public final static int TYPE_CONSTRUCT = 10004;

	/**
	 * the parts, null while not loaded
	 */
	private transient List<Part> parts;

	/**
	 * Create a construct
	 * @param id id, null for a new construct
	 * @param info information object
	 */
	public Construct(Object id, NodeObjectInfo info) {
		super(id, info);
	}

	/**
	 * @return keyword
	 */
	public String getKeyword() {
		return getString("keyword");
	}

	/**
	 * @param keyword keyword
	 */
	public void setKeyword(String keyword) {
		set("keyword", keyword);
	}

	/**
	 * @return id of the name (outputuser)
	 */
	public int getNameId() {
		return getInt("name_id");
	}

	/**
	 * @return id of the description (outputuser)
	 */
	public int getDescriptionId() {
		return getInt("description_id");
	}

	/**
	 * Get the parts in their order (parts added to the list are saved with the construct)
	 * @return parts
	 * @throws NodeException
	 */
	public List<Part> getParts() throws NodeException {
		if (parts == null) {
			parts = new ArrayList<Part>();
			if (!isEmptyId(id)) {
				parts.addAll(loadByColumn(Part.class, "construct_id", id));
			}
		}
		return parts;
	}

	/**
	 * Get the tags (content tags, template tags and object tags) of this construct
	 * @return tags
	 * @throws NodeException
	 */
	public List<Tag> getTags() throws NodeException {
		List<Tag> tags = new ArrayList<Tag>();

		tags.addAll(loadByColumn(ContentTag.class, "construct_id", id));
		tags.addAll(loadByColumn(TemplateTag.class, "construct_id", id));
		tags.addAll(loadByColumn(ObjectTag.class, "construct_id", id));
		return tags;
	}

	@Override
	protected void saveChildren() throws NodeException {
		if (parts != null) {
			for (Part part : parts) {
				part.setConstructId(id);
				part.save();
			}
		}
	}

	@Override
	protected void deleteChildren() throws NodeException {
		for (Part part : getParts()) {
			part.delete();
		}
	}
}

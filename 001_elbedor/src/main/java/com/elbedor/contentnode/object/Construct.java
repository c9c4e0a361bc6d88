package com.elbedor.contentnode.object;

import com.elbedor.lib.base.factory.TransactionManager;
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
	protected boolean saveChildren() throws NodeException {
		boolean written = false;

		if (parts != null) {
			for (Part part : parts) {
				part.setConstructId(id);
				written |= part.save();
			}
		}
		return written;
	}

	@Override
	protected void deleteChildren() throws NodeException {
		for (Part part : getParts()) {
			part.delete();
		}
	}

	/**
	 * ttype of the constructs as a whole (permissions on all constructs)
	 */
	public final static Integer TYPE_CONSTRUCTS_INTEGER = new Integer(TYPE_CONSTRUCT);

	/**
	 * ttype of construct categories
	 */
	public final static Integer TYPE_CONSTRUCT_CATEGORY_INTEGER = new Integer(ConstructCategory.TYPE_CONSTRUCT_CATEGORY);

	/**
	 * Get the category
	 * @return category or null
	 * @throws NodeException
	 */
	public ConstructCategory getConstructCategory() throws NodeException {
		return TransactionManager.getCurrentTransaction().getObject(ConstructCategory.class, getRef("category_id"));
	}

	/**
	 * @param categoryId id of the category
	 */
	public void setConstructCategoryId(Object categoryId) {
		set("category_id", categoryId);
	}

	/**
	 * Get the name (in the language of the current thread)
	 * @return name
	 * @throws NodeException
	 */
	public String getName() throws NodeException {
		return getDicText("name_id");
	}

	/**
	 * Set the name in a language
	 * @param name name
	 * @param languageId language
	 * @throws NodeException
	 */
	public void setName(String name, int languageId) throws NodeException {
		setDicText("name_id", name, languageId);
	}

	/**
	 * Set the description in a language
	 * @param description description
	 * @param languageId language
	 * @throws NodeException
	 */
	public void setDescription(String description, int languageId) throws NodeException {
		setDicText("description_id", description, languageId);
	}

	/**
	 * @return hopedithook
	 */
	public String getHopeditHook() {
		return getString("hopedithook");
	}

	/**
	 * @return icon
	 */
	public String getIconName() {
		return getString("icon");
	}

	/**
	 * @return liveeditortagname
	 */
	public String getLiveEditorTagName() {
		return getString("liveeditortagname");
	}

	/**
	 * @return ml_id
	 */
	public int getMlId() {
		return getInt("ml_id");
	}

	/**
	 * @return autoenable
	 */
	public boolean isAutoEnable() {
		return getInt("autoenable") > 0;
	}

	/**
	 * @return true if tags of the construct may stand inside other tags
	 */
	public boolean mayBeSubtag() {
		return getInt("intext") > 0;
	}

	/**
	 * @return true if tags of the construct may contain other tags
	 */
	public boolean mayContainSubtags() {
		return getInt("childable") > 0;
	}

	/**
	 * Get the nodes the construct is assigned to (construct_node)
	 * @return nodes
	 * @throws NodeException
	 */
	public List<Node> getNodes() throws NodeException {
		return loadByQuery(Node.class, "SELECT node_id FROM construct_node WHERE construct_id = ?", id);
	}
}

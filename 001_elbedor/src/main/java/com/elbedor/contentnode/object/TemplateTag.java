package com.elbedor.contentnode.object;

import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.lib.base.factory.TransactionManager;
import com.elbedor.lib.base.object.NodeObject;
import com.elbedor.lib.base.object.NodeObjectInfo;

/**
 * A tag of a template (table templatetag).
 */
public class TemplateTag extends Tag {

	private static final long serialVersionUID = 1L;

	/**
	 * ttype of templatetags
	 */
	public final static int TYPE_TEMPLATETAG = 10112;

	/**
	 * Create a tag
	 * @param id id, null for a new tag
	 * @param info information object
	 */
	public TemplateTag(Object id, NodeObjectInfo info) {
		super(id, info);
	}

	@Override
	protected String getValueColumn() {
		return "templatetag_id";
	}

	@Override
	public NodeObject getContainer() throws NodeException {
		return getTemplate();
	}

	/**
	 * Get the template of the tag
	 * @return template
	 * @throws NodeException
	 */
	public Template getTemplate() throws NodeException {
		return TransactionManager.getCurrentTransaction().getObject(Template.class, getRef("template_id"));
	}

	/**
	 * Set the id of the template of the tag
	 * @param templateId id
	 */
	public void setTemplateId(Object templateId) {
		set("template_id", templateId);
	}

	/**
	 * @return mandatory
	 */
	public boolean getMandatory() {
		return getInt("mandatory") > 0;
	}

	/**
	 * @return templategroup_id
	 */
	public int getTemplategroupId() {
		return getInt("templategroup_id");
	}

	/**
	 * @return true if the tag is public (editable in pages)
	 */
	public boolean isPublic() {
		return getInt("pub") > 0;
	}
}

package com.elbedor.contentnode.object.parttype;

import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.contentnode.object.ContentTag;
import com.elbedor.contentnode.object.Page;
import com.elbedor.contentnode.object.Tag;
import com.elbedor.contentnode.object.Template;
import com.elbedor.contentnode.object.TemplateTag;
import com.elbedor.contentnode.object.Value;
import com.elbedor.lib.base.factory.TransactionManager;
import com.elbedor.lib.base.object.NodeObject;

/**
 * A part type whose value links to a tag: value_ref holds the tag's id, info its kind (1 content
 * tag of a page, 2 template tag of a template).
 */
public class TagPartType extends PartType {

	/**
	 * info of a link to a content tag
	 */
	public final static int CONTENTTAG = 1;

	/**
	 * info of a link to a template tag
	 */
	public final static int TEMPLATETAG = 2;

	/**
	 * Create the part type of a value
	 * @param value value
	 */
	public TagPartType(Value value) {
		super(value);
	}

	/**
	 * @return the linked tag or null
	 * @throws NodeException
	 */
	public Tag getLinkedTag() throws NodeException {
		int ref = value.getValueRef();

		if (ref <= 0) {
			return null;
		}
		Class<? extends Tag> clazz = value.getInfo() == TEMPLATETAG ? TemplateTag.class : ContentTag.class;

		return TransactionManager.getCurrentTransaction().getObject(clazz, new Integer(ref));
	}

	/**
	 * @return the object holding the linked tag (a content or template) or null
	 * @throws NodeException
	 */
	public NodeObject getTagContainer() throws NodeException {
		Tag tag = getLinkedTag();

		return tag != null ? tag.getContainer() : null;
	}

	/**
	 * Link a content tag of a page
	 * @param page page
	 * @param tag content tag
	 */
	protected void setContentTag(Page page, Tag tag) {
		value.setInfo(CONTENTTAG);
		value.setValueRef(tag != null ? Integer.parseInt(tag.getId().toString()) : 0);
	}

	/**
	 * Link a template tag of a template
	 * @param template template
	 * @param tag template tag
	 */
	protected void setTemplateTagRef(Template template, Tag tag) {
		value.setInfo(TEMPLATETAG);
		value.setValueRef(tag != null ? Integer.parseInt(tag.getId().toString()) : 0);
	}
}

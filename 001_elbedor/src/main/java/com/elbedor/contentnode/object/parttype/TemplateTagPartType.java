package com.elbedor.contentnode.object.parttype;

import com.elbedor.contentnode.object.Tag;
import com.elbedor.contentnode.object.Template;
import com.elbedor.contentnode.object.Value;

/**
 * A part type whose value links to a tag of a template.
 */
public class TemplateTagPartType extends TagPartType {

	/**
	 * Create the part type of a value
	 * @param value value
	 */
	public TemplateTagPartType(Value value) {
		super(value);
	}

	/**
	 * Link a tag of a template
	 * @param template template
	 * @param tag tag
	 */
	public void setTemplateTag(Template template, Tag tag) {
		setTemplateTagRef(template, tag);
	}
}

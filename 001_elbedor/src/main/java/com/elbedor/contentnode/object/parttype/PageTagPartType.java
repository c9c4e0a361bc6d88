package com.elbedor.contentnode.object.parttype;

import com.elbedor.contentnode.object.Page;
import com.elbedor.contentnode.object.Tag;
import com.elbedor.contentnode.object.Value;

/**
 * A part type whose value links to a tag of a page.
 */
public class PageTagPartType extends TagPartType {

	/**
	 * Create the part type of a value
	 * @param value value
	 */
	public PageTagPartType(Value value) {
		super(value);
	}

	/**
	 * Link a tag of a page
	 * @param page page
	 * @param tag tag
	 */
	public void setPageTag(Page page, Tag tag) {
		setContentTag(page, tag);
	}
}

package com.elbedor.lib.parser.tag.struct;

import java.util.Map;

/**
 * A tag in template code: an opening tag ({@link #TYPE_OPEN}), a tag that stands alone ({@link #TYPE_SINGLE})
 * or a closing tag ({@link #TYPE_CLOSE}), with its keyname, its name (the first word of its attribute code,
 * e.g. "if") and its attributes.
 */
public class TagPart extends CodePart {

	/**
	 * an opening tag
	 */
	public final static int TYPE_OPEN = 1;

	/**
	 * a tag that stands alone
	 */
	public final static int TYPE_SINGLE = 2;

	/**
	 * a closing tag
	 */
	public final static int TYPE_CLOSE = 3;

	private int type;

	private String keyname;

	private String name;

	private Map attributes;

	/**
	 * Create a tag part
	 * @param startPos start position
	 * @param endPos end position
	 * @param type type of the tag
	 * @param keyname keyname of the tag
	 * @param name name of the tag
	 * @param attributes attributes
	 */
	public TagPart(int startPos, int endPos, int type, String keyname, String name, Map attributes) {
		super(startPos, endPos);
		this.type = type;
		this.keyname = keyname;
		this.name = name;
		this.attributes = attributes;
	}

	/**
	 * Get the type
	 * @return {@link #TYPE_OPEN}, {@link #TYPE_SINGLE} or {@link #TYPE_CLOSE}
	 */
	public int getType() {
		return type;
	}

	/**
	 * Set the type
	 * @param type type
	 */
	public void setType(int type) {
		this.type = type;
	}

	/**
	 * Get the keyname
	 * @return keyname
	 */
	public String getKeyname() {
		return keyname;
	}

	/**
	 * Get the name (first word of the attribute code)
	 * @return name
	 */
	public String getName() {
		return name;
	}

	/**
	 * Get the attributes
	 * @return attributes (name to attribute)
	 */
	public Map getAttributes() {
		return attributes;
	}

	/**
	 * get a string representation of this class
	 * @return string representation
	 */
	public String toString() {
		return "TagPart " + keyname + " " + name + " type " + type + " (" + getStartPos() + " - " + getEndPos() + ")";
	}
}

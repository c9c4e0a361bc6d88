package com.elbedor.lib.parser.attribute;

/**
 * An attribute of a tag: a key with its value. An attribute written without
 * value (e.g. <code>else</code>) has the value null, one written without key
 * (e.g. <code>=value</code>) the key null.
 */
public class Attribute {

	private String key;

	private String value;

	/**
	 * Create an attribute
	 * @param key key
	 * @param value value
	 */
	public Attribute(String key, String value) {
		this.key = key;
		this.value = value;
	}

	/**
	 * @return key
	 */
	public String getKey() {
		return key;
	}

	/**
	 * @return value
	 */
	public String getValue() {
		return value;
	}

	public String toString() {
		return value == null ? key : key + "=" + value;
	}
}

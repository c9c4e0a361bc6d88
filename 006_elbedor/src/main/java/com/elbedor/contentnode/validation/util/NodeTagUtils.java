package com.elbedor.contentnode.validation.util;

import java.util.regex.Pattern;

/**
 * Converts the node tags of the content management (<code>&lt;node name&gt;</code>) to and from
 * markup that markup parsers keep (<code>&lt;node tag="name"&gt;&lt;/node&gt;</code>).
 */
public class NodeTagUtils {

	/**
	 * a node tag as written in templates and contents
	 */
	protected final static Pattern NODE_TAG = Pattern.compile("<node\\s+([^\\s=\"'<>/]+)\\s*/?>");

	/**
	 * a converted node tag (as written by {@link #ungtxtifyNodeTags(String)} or by the strict
	 * parser's attribute reverser), with or without closing tag
	 */
	protected final static Pattern CONVERTED_NODE_TAG = Pattern.compile("<node\\s+tag=\"([^\"<>]*)\"\\s*(?:/>|>\\s*</node>|>)");

	/**
	 * a node tag after a markup parser read it as attribute without value
	 * (<code>&lt;node name="name"&gt;&lt;/node&gt;</code> or <code>&lt;node name&gt;</code>)
	 */
	protected final static Pattern TIDIED_NODE_TAG = Pattern.compile("<node\\s+([^\\s=\"'<>/]+)(?:=\"[^\"<>]*\")?\\s*(?:/>|>\\s*</node>|>)");

	/**
	 * Convert node tags into markup: <code>&lt;node name&gt;</code> becomes
	 * <code>&lt;node tag="name"&gt;&lt;/node&gt;</code>.
	 * @param markup markup
	 * @return converted markup
	 */
	public static String ungtxtifyNodeTags(String markup) {
		return null == markup ? null : NODE_TAG.matcher(markup).replaceAll("<node tag=\"$1\"></node>");
	}

	/**
	 * Convert converted node tags back: <code>&lt;node tag="name"&gt;&lt;/node&gt;</code> becomes
	 * <code>&lt;node name&gt;</code>.
	 * @param markup markup
	 * @return markup with node tags
	 */
	public static String gtxtifyNodeTags(String markup) {
		return null == markup ? null : CONVERTED_NODE_TAG.matcher(markup).replaceAll("<node $1>");
	}

	/**
	 * Convert node tags that a markup parser wrote as element with an attribute back:
	 * <code>&lt;node name="name"&gt;&lt;/node&gt;</code> becomes <code>&lt;node name&gt;</code>.
	 * @param markup markup
	 * @return markup with node tags
	 */
	public static String gtxtifyTidiedNodeTags(String markup) {
		return null == markup ? null : TIDIED_NODE_TAG.matcher(markup).replaceAll("<node $1>");
	}
}

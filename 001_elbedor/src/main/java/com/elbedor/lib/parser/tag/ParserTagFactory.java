package com.elbedor.lib.parser.tag;

import com.elbedor.api.lib.exception.NodeException;

import java.util.Map;

/**
 * Creates the tag object for a tag found in template code.
 */
public interface ParserTagFactory {

	/**
	 * Get the tag for the given keyname and attributes
	 * @param keyname keyname of the tag (e.g. "xnl")
	 * @param params attributes of the tag (name to {@link com.elbedor.lib.parser.attribute.Attribute})
	 * @return tag or null when the attributes name no tag
	 * @throws NodeException
	 */
	public ParserTag getParserTag(String keyname, Map params) throws NodeException;
}

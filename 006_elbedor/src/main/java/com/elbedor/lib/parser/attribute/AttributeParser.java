package com.elbedor.lib.parser.attribute;

import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.lib.render.RenderResult;

import java.util.Map;

/**
 * Parser of the attribute code of tags.
 */
public interface AttributeParser {

	/**
	 * Parse the attribute code of a tag (e.g. <code>prop=page.name</code> or
	 * <code>if (a == 1)</code>)
	 * @param renderResult render result that gets the syntax errors
	 * @param code attribute code
	 * @return map of the attribute names to their {@link Attribute}s
	 * @throws NodeException
	 */
	Map parseAttributes(RenderResult renderResult, String code) throws NodeException;
}

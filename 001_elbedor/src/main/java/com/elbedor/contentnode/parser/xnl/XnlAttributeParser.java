/*
 * Turns the raw attribute list of an xnl tag into a keyed map and tells the tag parser how xnl tag
 * parts pair up. normalizeAttributes renames "func" and "prop" to "function" and "property", and
 * rebuilds an "if" whose expression comes as the next bracketed attribute. getExpressionParser
 * hands out the configuration's expression parser only for unnamed or "if" attributes. The three
 * TagPart checks decide pairing from the part type and the "else" or "end" keys.
 */
package com.elbedor.contentnode.parser.xnl;

import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.contentnode.parser.xnl.configuration.XnlConfiguration;
import com.elbedor.lib.etc.StringUtils;
import com.elbedor.lib.genericexceptions.InvalidSyntaxException;
import com.elbedor.lib.parser.attribute.AbstractAttributeParser;
import com.elbedor.lib.parser.attribute.Attribute;
import com.elbedor.lib.parser.expression.parser.ExpressionParser;
import com.elbedor.lib.parser.tag.struct.TagPart;
import com.elbedor.lib.render.RenderResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>This class is able to parse the Xnl configuration elements, as well as expression attributes.</p>
 * @see com.elbedor.contentnode.parser.xnl.configuration.XnlConfiguration
 * @see com.elbedor.lib.parser.expression.parser.ExpressionParser
 */
public class XnlAttributeParser extends AbstractAttributeParser {

	/**
	 * xnl configuration
	 */
	private XnlConfiguration configuration;

	/**
	 * Constructor for the class.
	 * 
	 * @param configuration a XnlConfiguration object containing the xnl functions.
	 */
	public XnlAttributeParser(XnlConfiguration configuration) {
		super(true, true, true);
		this.configuration = configuration;
	}

	/**
	 * (@inheritDoc)
	 */
	protected ExpressionParser getExpressionParser(String currentKey, boolean isQuoted, boolean isFirstChar) {
    
		// The key test here ignores case, but normalizeAttributes matches "if" exactly, so "IF"
		// gets an expression parser yet is stored under its own key.
		if ((currentKey == null) || "if".equalsIgnoreCase(currentKey)) {
			return configuration.getExpressionParser();
		} else {
			return null;
		}
	}

	/**
	 * (@inheritDoc)
	 */
	protected Map normalizeAttributes( RenderResult renderResult, List attribs) throws NodeException {

		// Keys repeat freely, so a later attribute with the same key overwrites an earlier one.
		Map attributes = new HashMap(attribs.size());

		for (int i = 0; i < attribs.size(); i++) {
			Attribute attribute = (Attribute) attribs.get(i);
			String key = attribute.getKey();
			
			if ("if".equals(key)) {
				
				if(StringUtils.isEmpty(attribute.getValue())) {
					// An empty "if" value means the expression is the key of the next attribute,
					// e.g. "(a > 1)", which is stored as "a > 1".
					if (i + 1 < attribs.size()) {
						
						Attribute nextAttribute = (Attribute) attribs.get(i+1);
						String nextKey = ObjectTransformer.getString(nextAttribute.getKey(), "");
						
						if (nextKey.startsWith("(") && nextKey.endsWith(")")) {
							// Skips the bracketed attribute so it is not also stored under its own
							// key.
							i++; 
							attributes.put("if", new Attribute(attribute.getKey(), nextKey.substring(1, nextKey.length() - 1)));
						}
						else {
							String msg = new StringBuffer()
								.append("Syntax error in XNL if (probably missing brackets) {")
								.append(attribs.toString())
								.append("}").toString();
							// After the error no "if" entry is stored, and the loop goes on with
							// the next attribute.
							renderResult.error(XnlAttributeParser.class, msg, new InvalidSyntaxException(msg));
						}    
					} else {
						String msg = new StringBuffer()
							.append("Syntax error in XNL if (probably missing brackets) {")
							.append(attribs.toString())
							.append("}").toString();
						renderResult.error(XnlAttributeParser.class, msg,new InvalidSyntaxException(msg));
					}
				} else {
					attributes.put("if", attribute);	
				}
			} else if ("func".equals(key)) {
				attributes.put("function", attribute);
			} else if ("prop".equals(key)) {
				attributes.put("property", attribute);
			} else if (key != null) {
				// Attributes without a key are dropped.
				attributes.put(key, attribute);
			}
		}

		return attributes;
	}
	
	/**
	 * (@inheritDoc)
	 */
	public boolean isMatchingPair(TagPart begin, TagPart end) {
		// Only a type 1 begin part with a type 3 end part counts as a pair.
		if (begin.getType() == 1 && end.getType() == 3) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * (@inheritDoc)
	 */
	public boolean isSplitterTag(TagPart tagPart) {
		if (tagPart.getType() == 1 && tagPart.getAttributes().containsKey("else")) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * (@inheritDoc)
	 */
	public boolean isEndTag(TagPart tagPart) {
		// A type 3 part, or a type 1 part carrying an "end" key, closes a block.
		return tagPart.getType() == 3 || (tagPart.getType() == 1 && tagPart.getAttributes().containsKey("end"));
	}

}

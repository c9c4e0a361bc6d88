package com.elbedor.lib.parser.attribute;

import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.api.lib.exception.ParserException;
import com.elbedor.lib.genericexceptions.InvalidSyntaxException;
import com.elbedor.lib.parser.expression.parser.ExpressionParser;
import com.elbedor.lib.render.RenderResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Base class of attribute parsers. The attribute code is split at blanks into
 * attributes <code>key</code>, <code>key=value</code> or
 * <code>key="value"</code> (or with single quotes). A bracket groups blanks into
 * one key or value: a bracket at the start of a key makes the bracketed part the
 * key (so <code>if (a == 1)</code> gives the attributes <code>if</code> and
 * <code>(a == 1)</code>), in a value it is part of it
 * (<code>func=htmlify(text $(xnl(prop=foo)) text)</code>). Where the subclass
 * gives an expression parser for a bracket, the parser finds the end of the
 * expression; otherwise brackets are counted. The list of attributes is then
 * normalized by the subclass.
 */
public abstract class AbstractAttributeParser implements AttributeParser {

	/**
	 * whether keys without value are allowed
	 */
	private boolean allowKeysWithoutValue;

	/**
	 * whether values without quotes are allowed
	 */
	private boolean allowUnquotedValues;

	/**
	 * whether brackets group blanks into one key or value
	 */
	private boolean allowBrackets;

	/**
	 * Create an attribute parser
	 * @param allowKeysWithoutValue true to allow keys without value (e.g. <code>else</code>)
	 * @param allowUnquotedValues true to allow values without quotes
	 * @param allowBrackets true when brackets group blanks into one key or value
	 */
	public AbstractAttributeParser(boolean allowKeysWithoutValue, boolean allowUnquotedValues, boolean allowBrackets) {
		this.allowKeysWithoutValue = allowKeysWithoutValue;
		this.allowUnquotedValues = allowUnquotedValues;
		this.allowBrackets = allowBrackets;
	}

	/**
	 * Get the expression parser for a bracket in a key or value
	 * @param currentKey key of the value that is read, null while a key is read
	 * @param isQuoted true when the value is in quotes
	 * @param isFirstChar true when the bracket is the first character of the key or value
	 * @return expression parser or null to count the brackets
	 */
	protected abstract ExpressionParser getExpressionParser(String currentKey, boolean isQuoted, boolean isFirstChar);

	/**
	 * Make the attribute map of the parsed attributes
	 * @param renderResult render result
	 * @param attribs list of {@link Attribute}s in the order of the code
	 * @return map of the attribute names to their attributes
	 * @throws NodeException
	 */
	protected abstract Map normalizeAttributes(RenderResult renderResult, List attribs) throws NodeException;

	public Map parseAttributes(RenderResult renderResult, String code) throws NodeException {
		List attribs = new ArrayList();
		int length = code.length();
		int pos = 0;

		while (true) {
			while (pos < length && Character.isWhitespace(code.charAt(pos))) {
				pos++;
			}
			if (pos >= length) {
				break;
			}
			String key = null;
			String value = null;

			if (code.charAt(pos) != '=') {
				int start = pos;

				while (pos < length && !Character.isWhitespace(code.charAt(pos)) && code.charAt(pos) != '=') {
					if (allowBrackets && code.charAt(pos) == '(') {
						if (pos == start) {
							pos = findBracketEnd(renderResult, code, pos, null, false, true);
						}
						// a bracket after a key starts the next attribute
						break;
					}
					pos++;
				}
				key = code.substring(start, pos);
			}
			if (pos < length && code.charAt(pos) == '=') {
				pos++;
				char quote = pos < length ? code.charAt(pos) : ' ';

				if (quote == '"' || quote == '\'') {
					int start = ++pos;

					while (pos < length && code.charAt(pos) != quote) {
						pos = allowBrackets && code.charAt(pos) == '(' && getExpressionParser(key, true, pos == start) != null
								? findBracketEnd(renderResult, code, pos, key, true, pos == start)
								: pos + 1;
					}
					if (pos >= length) {
						error(renderResult, "Missing " + quote + " in attributes {" + code + "}");
					}
					value = code.substring(start, Math.min(pos, length));
					pos++;
				} else {
					int start = pos;

					while (pos < length && !Character.isWhitespace(code.charAt(pos))) {
						pos = allowBrackets && code.charAt(pos) == '(' ? findBracketEnd(renderResult, code, pos, key, false, pos == start) : pos + 1;
					}
					value = code.substring(start, pos);
					if (!allowUnquotedValues) {
						error(renderResult, "Value of {" + key + "} is not quoted in attributes {" + code + "}");
					}
				}
			} else if (!allowKeysWithoutValue) {
				error(renderResult, "Attribute {" + key + "} has no value in attributes {" + code + "}");
			}
			attribs.add(new Attribute(key, value));
		}
		return normalizeAttributes(renderResult, attribs);
	}

	/**
	 * Find the end of the bracketed part at the given position, with the expression
	 * parser of the subclass if there is one, else by counting the brackets
	 * @param renderResult render result that gets the errors
	 * @param code code
	 * @param pos position of the bracket
	 * @param currentKey key of the value that is read, null while a key is read
	 * @param isQuoted true when the value is in quotes
	 * @param isFirstChar true when the bracket is the first character of the key or value
	 * @return position after the bracketed part
	 */
	private int findBracketEnd(RenderResult renderResult, String code, int pos, String currentKey, boolean isQuoted, boolean isFirstChar) {
		ExpressionParser expressionParser = getExpressionParser(currentKey, isQuoted, isFirstChar);

		if (expressionParser != null) {
			try {
				return expressionParser.parse(code, pos);
			} catch (ParserException e) {
				renderResult.error(AbstractAttributeParser.class, "Error while parsing expression in attributes {" + code + "}", e);
			}
		}
		int depth = 0;

		for (int i = pos; i < code.length(); i++) {
			if (code.charAt(i) == '(') {
				depth++;
			} else if (code.charAt(i) == ')' && --depth == 0) {
				return i + 1;
			}
		}
		error(renderResult, "Missing ) in attributes {" + code + "}");
		return code.length();
	}

	/**
	 * Add a syntax error to the render result
	 * @param renderResult render result
	 * @param message message
	 */
	private void error(RenderResult renderResult, String message) {
		renderResult.error(AbstractAttributeParser.class, message, new InvalidSyntaxException(message));
	}
}

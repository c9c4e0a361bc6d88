package com.elbedor.portalnode.formatter;

import com.elbedor.api.portalnode.imp.AbstractElbedorImp;
import com.elbedor.lib.etc.StringUtils;

/**
 * Imp that formats strings for templates and modules: escapes them for HTML or JavaScript, strips markup, trims them
 * to a length and replaces by regular expressions. A null string gives null.
 */
public class ElbedorStringFormatter extends AbstractElbedorImp {

	/**
	 * Escape the HTML special characters &amp;, &lt;, &gt;, &quot; and '
	 * @param text text
	 * @return escaped text
	 */
	public String escapeHTML(String text) {
		return StringUtils.escapeXML(text);
	}

	/**
	 * Escape the text for a JavaScript string literal (backslashes, quotes, line breaks, and "&lt;/" so that the
	 * literal does not end a script element)
	 * @param text text
	 * @return escaped text
	 */
	public String escapeJS(String text) {
		if (text == null) {
			return null;
		}
		StringBuffer result = new StringBuffer(text.length());

		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);

			switch (c) {
			case '\\':
				result.append("\\\\");
				break;
			case '\'':
				result.append("\\'");
				break;
			case '"':
				result.append("\\\"");
				break;
			case '\n':
				result.append("\\n");
				break;
			case '\r':
				result.append("\\r");
				break;
			case '\t':
				result.append("\\t");
				break;
			case '/':
				result.append(i > 0 && text.charAt(i - 1) == '<' ? "\\/" : "/");
				break;
			default:
				result.append(c);
			}
		}
		return result.toString();
	}

	/**
	 * Strip all markup (tags) from the text
	 * @param text text
	 * @return text without tags
	 */
	public String stripML(String text) {
		return StringUtils.simpleStripHTML(text);
	}

	/**
	 * Trim the text to at most the given number of characters
	 * @param text text
	 * @param length maximum length
	 * @return the text, cut after length characters when longer
	 */
	public String trim(String text, int length) {
		if (text == null || text.length() <= length) {
			return text;
		}
		return text.substring(0, Math.max(0, length));
	}

	/**
	 * Replace every match of the regular expression in the text
	 * @param text text
	 * @param regex regular expression
	 * @param replacement replacement (may refer to groups as $1)
	 * @return the text with all matches replaced
	 */
	public String regexp(String text, String regex, String replacement) {
		if (text == null) {
			return null;
		}
		return text.replaceAll(regex, replacement);
	}
}

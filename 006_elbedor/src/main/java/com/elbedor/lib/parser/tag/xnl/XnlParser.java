package com.elbedor.lib.parser.tag.xnl;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.elbedor.api.lib.expressionparser.ExpressionEvaluator;
import com.elbedor.api.lib.expressionparser.ExpressionParser;
import com.elbedor.lib.log.NodeLogger;

/**
 * Parser for the XNL tags of the portal (for example &lt;pxnl if="..."&gt;...&lt;/pxnl&gt;) in
 * rendered html code. The name of the tag is given to {@link #getInstance(String)}. A tag with the
 * attribute <code>if</code> renders its (parsed) content when the expression is true and nothing
 * otherwise. A tag that cannot be rendered is replaced by its error message (when errors are shown) or
 * by nothing. Tags may be nested.
 */
public class XnlParser {

	private static NodeLogger logger = NodeLogger.getNodeLogger(XnlParser.class);

	private static final Pattern ATTRIBUTE = Pattern.compile("([\\w\\-]+)\\s*=\\s*(\"([^\"]*)\"|'([^']*)')");

	/**
	 * name of the tags
	 */
	private String tagName;

	/**
	 * pattern of an opening tag (group 1: attributes, group 2: "/" for a tag without content)
	 */
	private Pattern openTag;

	private boolean showErrors;

	private boolean writeDependencies;

	private boolean evaluate;

	/**
	 * Create a parser for the tags of the given name
	 * @param tagName tag name
	 */
	protected XnlParser(String tagName) {
		this.tagName = tagName;
		openTag = Pattern.compile("<" + Pattern.quote(tagName) + "((?:\\s(?:\"[^\"]*\"|'[^']*'|[^\"'>/]|/(?!>))*)?)(/?)>");
	}

	/**
	 * Get a parser for the tags of the given name
	 * @param tagName tag name (e.g. "pxnl")
	 * @return parser
	 */
	public static XnlParser getInstance(String tagName) {
		return new XnlParser(tagName);
	}

	/**
	 * Set whether errors are written into the output
	 * @param showErrors true to show errors
	 */
	public void setShowErrors(boolean showErrors) {
		this.showErrors = showErrors;
	}

	/**
	 * Set whether dependencies of the rendered tags are written (the portal renders no content
	 * objects, so there are no dependencies to write)
	 * @param writeDependencies true to write dependencies
	 */
	public void setWriteDependencies(boolean writeDependencies) {
		this.writeDependencies = writeDependencies;
	}

	/**
	 * Set whether the tags are evaluated; tags that are not evaluated stay in the code
	 * @param evaluate true to evaluate the tags
	 */
	public void setEvaluate(boolean evaluate) {
		this.evaluate = evaluate;
	}

	/**
	 * Parse the code and render the tags in it
	 * @param code code
	 * @return rendered code
	 */
	public String parse(String code) {
		if (code == null || !evaluate) {
			return code;
		}
		StringBuffer out = new StringBuffer();
		Matcher m = openTag.matcher(code);
		int pos = 0;

		while (m.find(pos)) {
			out.append(code, pos, m.start());
			String content = "";

			pos = m.end();
			if (m.group(2).length() == 0) {
				int end = findClosingTag(code, pos);

				if (end < 0) {
					out.append(error("missing closing tag </" + tagName + ">"));
					return out.toString();
				}
				content = code.substring(pos, end);
				pos = end + tagName.length() + 3;
			}
			out.append(render(m.group(), m.group(1), content));
		}
		out.append(code.substring(pos));
		return out.toString();
	}

	/**
	 * Find the closing tag for an opening tag that ends at the given position, nested tags included
	 * @param code code
	 * @param from position after the opening tag
	 * @return position of the closing tag or -1
	 */
	private int findClosingTag(String code, int from) {
		String close = "</" + tagName + ">";
		Matcher m = openTag.matcher(code);
		int depth = 0;
		int pos = from;

		while (true) {
			int end = code.indexOf(close, pos);

			if (end < 0) {
				return -1;
			}
			// count the nested opening tags (with content) before this closing tag
			while (m.find(pos) && m.start() < end) {
				pos = m.end();
				if (m.group(2).length() == 0) {
					depth++;
				}
			}
			if (depth == 0) {
				return end;
			}
			depth--;
			pos = end + close.length();
		}
	}

	/**
	 * Render one tag
	 * @param tag opening tag
	 * @param attributes attribute code of the tag
	 * @param content content of the tag
	 * @return rendered tag
	 */
	private String render(String tag, String attributes, String content) {
		Matcher a = ATTRIBUTE.matcher(attributes);

		while (a.find()) {
			if ("if".equals(a.group(1))) {
				String expression = a.group(3) != null ? a.group(3) : a.group(4);

				try {
					return new ExpressionEvaluator().match(ExpressionParser.getInstance().parse(expression)) ? parse(content) : "";
				} catch (Exception e) {
					logger.error("Error while rendering <" + tagName + " if=\"" + expression + "\">", e);
					return error("Error while parsing expression {" + expression + "}: " + e.getMessage());
				}
			}
		}
		return error(tag + " cannot be rendered in the portal");
	}

	/**
	 * Get the output for an error
	 * @param message error message
	 * @return error message (as html comment) when errors are shown, else an empty string
	 */
	private String error(String message) {
		logger.warn(message);
		return showErrors ? "<!-- " + tagName + " error: " + message.replaceAll("--", "- -") + " -->" : "";
	}
}

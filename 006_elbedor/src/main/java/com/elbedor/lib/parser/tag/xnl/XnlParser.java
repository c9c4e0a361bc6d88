package com.elbedor.lib.parser.tag.xnl;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.api.lib.expressionparser.ExpressionEvaluator;
import com.elbedor.api.lib.expressionparser.ExpressionParser;
import com.elbedor.contentnode.factory.ContentNodeFactory;
import com.elbedor.contentnode.runtime.NodeConfigRuntimeConfiguration;
import com.elbedor.lib.base.factory.NodeTransaction;
import com.elbedor.lib.base.factory.Transaction;
import com.elbedor.lib.base.factory.TransactionManager;
import com.elbedor.lib.log.NodeLogger;
import com.elbedor.lib.render.RenderResult;
import com.elbedor.lib.render.RenderType;
import com.elbedor.lib.xnl.jaxb.XNLFunction;

/**
 * Parser for the XNL tags of the portal (for example &lt;pxnl if="..."&gt;...&lt;/pxnl&gt;) in
 * rendered html code. The name of the tag is given to {@link #getInstance(String)}. A tag with the
 * attribute <code>if</code> renders its (parsed) content when the expression is true and nothing
 * otherwise. A tag that cannot be rendered is replaced by its error message (when errors are shown) or
 * by nothing. Tags may be nested. A tag with the attribute <code>function</code> renders the result of the XNL
 * function of that key (the function servers are those of the web application's node configuration, preference
 * <code>contentnode.xnl_function</code>), the (parsed) content of the tag giving its parameters
 * (<code>&lt;name&gt;value&lt;/name&gt;</code>).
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
			} else if ("function".equals(a.group(1))) {
				return function(a.group(3) != null ? a.group(3) : a.group(4), parse(content));
			}
		}
		return error(tag + " cannot be rendered in the portal");
	}

	/**
	 * Render the XNL function of the given key in a transaction of the web application's node configuration
	 * @param key key of the function
	 * @param parameters code with the parameters of the function
	 * @return result of the function, or the error
	 */
	private String function(String key, String parameters) {
		Transaction t = null;

		try {
			NodeConfigRuntimeConfiguration configuration = NodeConfigRuntimeConfiguration.getDefault();

			configuration.getNodeConfig();
			t = ContentNodeFactory.getInstance(configuration.getConfigKey()).startTransaction(true);
			RenderType renderType = new RenderType();
			RenderResult renderResult = new RenderResult();

			renderType.setHandleXNLDependencies(writeDependencies);
			((NodeTransaction) t).setRenderType(renderType);
			((NodeTransaction) t).setRenderResult(renderResult);
			XNLFunction function = t.getXnlConfigurations().getFunctionByKey(key);

			if (function == null) {
				return error("Unable to find function for key {" + key + "}");
			}
			String result = function.invoke(parameters);

			t.commit();
			return result;
		} catch (Exception e) {
			logger.error("Error while rendering <" + tagName + " function=\"" + key + "\">", e);
			return error("Error while calling function {" + key + "}: " + e.getMessage());
		} finally {
			try {
				if (t != null && t.isOpen()) {
					t.rollback();
				}
			} catch (NodeException e) {
				logger.error("Error while ending the transaction", e);
			}
			TransactionManager.setCurrentTransaction(null);
		}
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

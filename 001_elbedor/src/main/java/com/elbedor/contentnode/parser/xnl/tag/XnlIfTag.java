package com.elbedor.contentnode.parser.xnl.tag;

import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.api.lib.expressionparser.Expression;
import com.elbedor.api.lib.expressionparser.ExpressionEvaluator;
import com.elbedor.api.lib.expressionparser.ExpressionParserException;
import com.elbedor.lib.base.factory.TransactionManager;
import com.elbedor.lib.parser.tag.ParserTag;
import com.elbedor.lib.render.RenderResult;

import java.util.HashMap;
import java.util.Map;

/**
 * Tag implementation for xnlif tags
 */
public class XnlIfTag implements ParserTag {

	/**
	 * Expression of the tag
	 */
	private Expression expression;

	/**
	 * True when the tag is evaluated
	 */
	private boolean evaluate;

	/**
	 * Evaluation result (is cached)
	 */
	private Boolean evaluationResult;

	/**
	 * Splitter tags
	 */
	private final static String[] SPLITTER_TAGS = { "else" };

	/**
	 * Expression parameters
	 */
	private static Map expressionParameters = new HashMap();

	static {
		// Shared by every xnlif tag: each evaluation runs with expressionparsermode set to
		// "content.node".
		expressionParameters.put("expressionparsermode", "content.node");
	}

	/**
	 * Create an instance of this xnlif tag
	 * @param expression expression
	 * @param evaluate flag for evaluation
	 */
	public XnlIfTag(Expression expression, boolean evaluate) {
		this.expression = expression;
		this.evaluate = evaluate;
	}

	/**
	 * Get the expression for this if tag
	 * @return expression
	 */
	public Expression getExpression() {
		return expression;
	}

	/**
	 * @see com.elbedor.lib.parser.tag.ParserTag#hasClosingTag()
	 */
	public boolean hasClosingTag() {
		return true;
	}

	/**
	 * @see com.elbedor.lib.parser.tag.ParserTag#isClosingTag()
	 */
	public boolean isClosingTag() {
		return false;
	}

	/**
	 * @see com.elbedor.lib.parser.tag.ParserTag#getTagEndCode()
	 */
	public String getTagEndCode() {
		return null;
	}

	/**
	 * @see com.elbedor.lib.parser.tag.ParserTag#getSplitterTags()
	 */
	public String[] getSplitterTags() {
		// Content after "else" is split off and arrives in codeParts under the key "else".
		return SPLITTER_TAGS;
	}

	/**
	 * @see com.elbedor.lib.parser.tag.ParserTag#doPreParseCode(boolean, java.lang.String)
	 */
	public boolean doPreParseCode(boolean hasclosingtag, String splittertag) throws NodeException {
		// With a true expression, only the main part (splittertag null) returns true and the else
		// part returns false. With a false expression, or with evaluation off, every part returns
		// true.
		if (evaluate) {
			// only do this if the tag should be evaluated
			if (evaluateExpression()) {
				return splittertag == null;
			} else {
				return true;
			}
		} else {
			// if we don't need to evaluate, let all splitter tags disappear
			return true;
		}
	}

	/**
	 * @see com.elbedor.lib.parser.tag.ParserTag#doPostParseCode(boolean)
	 */
	public boolean doPostParseCode(boolean hasclosingtag) {
		return false;
	}

	/**
	 * @see com.elbedor.lib.parser.tag.ParserTag#render(RenderResult, java.lang.String, Map)
	 */
	public String render(RenderResult renderResult, String encoding, Map codeParts) throws NodeException {
		// codeParts must not be null. A missing else part renders as "".
		String elsecode = (codeParts.containsKey("else") ? (String) codeParts.get("else") : "");

		String ret;

		if (evaluate) {
			if (evaluateExpression()) {
				ret = encoding;
			} else {
				ret = elsecode;
			}
		} else {
			// Without evaluation both branches are output, main part first.
			ret = new StringBuffer().append(encoding).append(elsecode).toString();
		}

		return ret;
	}

	/**
	 * @see ParserTag#render(RenderResult)
	 */
	public String render(RenderResult renderResult) throws NodeException {
		// Output comes only from the variant that receives the code parts.
		return "";
	}

	/**
	 * Evaluate the expression in this if tag. The expression can only be
	 * evaluated if there is a current transaction!
	 * @return true when the expression evaluates to true, false if not
	 * @throws NodeException
	 */
	private boolean evaluateExpression() throws NodeException {
		if (expression != null) {
			// The result is cached per instance, so the expression is evaluated at most once
			// across doPreParseCode and render. A parse error caches false.
			if (evaluationResult == null) {
				ExpressionEvaluator evaluator = new ExpressionEvaluator();

				evaluator.setRequestParameters(expressionParameters);
				try {
					evaluationResult = evaluator.match(expression);
				} catch (ExpressionParserException e) {
					// Needs a current transaction to report the error. The tag then behaves as if
					// the expression were false.
					TransactionManager.getCurrentTransaction().getRenderResult().error(xnlIfTagClass == null ? (xnlIfTagClass = classForName("com.elbedor.contentnode.parser.xnl.tag.XnlIfTag")) : xnlIfTagClass,
						new StringBuffer().append("Error while evaluating expression {").append(expression).append("}").toString(), e);
					evaluationResult = Boolean.FALSE;
				}
			}
			return evaluationResult.booleanValue();
		}
		// without an expression object, the expression evaluates to false
		return false;
	}

	/**
	 * @see com.elbedor.lib.parser.tag.ParserTag#isEditable()
	 */
	public boolean isEditable() throws NodeException {
		return false;
	}

	/**
	 * @see com.elbedor.lib.parser.tag.ParserTag#isInlineEditable()
	 */
	public boolean isInlineEditable() throws NodeException {
		return false;
	}

	/**
	 * @see com.elbedor.lib.parser.tag.ParserTag#getEditLink()
	 */
	public String getEditLink() throws NodeException {
		return null;
	}

	/**
	 * @see com.elbedor.lib.parser.tag.ParserTag#getEditPostfix()
	 */
	public String getEditPostfix() throws NodeException {
		return "";
	}

	/**
	 * @see com.elbedor.lib.parser.tag.ParserTag#getEditPrefix()
	 */
	public String getEditPrefix() throws NodeException {
		return "";
	}

	/**
	 * Static cache for this class, used as the error source on the render result.
	 */
	static Class xnlIfTagClass;
	/**
	 * Get a Class Object for the given classname (dynamically)
	 * 
	 * @param classname
	 *            class name
	 * @return class object for the name
	 * @throws NoClassDefFoundError
	 *             thrown if the class could not be found
	 */
	static Class classForName(String classname) {
		try {
			return Class.forName(classname);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}

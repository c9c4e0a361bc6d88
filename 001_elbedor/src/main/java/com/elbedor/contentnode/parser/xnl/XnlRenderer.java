package com.elbedor.contentnode.parser.xnl;

import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.api.lib.exception.ParserException;
import com.elbedor.api.lib.expressionparser.Expression;
import com.elbedor.api.lib.expressionparser.ExpressionParser;
import com.elbedor.contentnode.object.ContentFile;
import com.elbedor.contentnode.object.Folder;
import com.elbedor.contentnode.object.Page;
import com.elbedor.contentnode.parser.xnl.configuration.XnlConfiguration;
import com.elbedor.contentnode.parser.xnl.configuration.XnlConfigurationFactory;
import com.elbedor.contentnode.parser.xnl.tag.XnlFunctionTag;
import com.elbedor.contentnode.parser.xnl.tag.XnlIfTag;
import com.elbedor.contentnode.parser.xnl.tag.XnlPropertyTag;
import com.elbedor.lib.base.factory.MulticonnectionTransaction;
import com.elbedor.lib.base.factory.Transaction;
import com.elbedor.lib.base.factory.TransactionManager;
import com.elbedor.lib.etc.AsynchronousJob;
import com.elbedor.lib.log.NodeLogger;
import com.elbedor.lib.parser.attribute.Attribute;
import com.elbedor.lib.parser.attribute.AttributeParser;
import com.elbedor.lib.parser.tag.AbstractTagParser;
import com.elbedor.lib.parser.tag.ParserTag;
import com.elbedor.lib.parser.tag.ParserTagFactory;
import com.elbedor.lib.render.RenderResult;
import com.elbedor.lib.render.RenderType;
import com.elbedor.lib.render.RendererFactory;
import com.elbedor.lib.render.TemplateRenderer;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * <p>This is the main renderer class for parsing Xnl template code.</p>
 * <p>It uses the XnlAttributeParser class to handle attributes and the
 * AbstractTagParser class from the Lib to parse the tags.</p>
 * <p>The Xnl element, its attributes and an example is defined like follows.
 * The xnl element is used with one of its "if", "property" ("prop") and
 * "function" ("func") attributes. These three attributes are
 * mutually exclusive.</p>
 * TABLE: ATTRIBUTES
 * if (expression) Cascades into the Xnl parsing engine to dynamically render
 * expressions.
 * property (property) Assigns the property to parse or outputs the property
 * of the object given by an attribute ("object") to the PropertyProviders
 * object.
 * function ("func") With this attribute a dynamic function can be called. It
 * can have arguments and does specific functionality. The properties must be
 * named explicitly as attributes (the first argument can have the special
 * name "arg").
 * //TABLE
 * <pre>
 * == Examples ==
 * 1. Simple use of functions/properties: 
 *	 $(xnl(func=htmlify(arg=$(page.folder.name))))$ 
 *   $(xnl(prop=this.edate))$
 *
 * 2. Use with object providers
 *   $(xnl(func=htmlify(text $(xnl(prop=foo.edate)) text)))$
 *
 * 3. Use with if expressions
 *   $(xnl(
 *     if (
 *       (type(foo) == array)
 *       && (size(foo) > 0)
 *       && (foo[0])
 *       && (bar == foo[id])
 *     )
 *   ))
 *     $(xnl(property=baz))
 *   $(xnl(/if))
 *
 * </pre>
 */
public class XnlRenderer extends AbstractTagParser implements ParserTagFactory {

	/**
	 * This defines the keynames for this parser.
	 */
	private final static String[] TAG_KEYNAMES = {"xnl"};

	/**
	 * The XnlAttributeParser object.
	 */
	private AttributeParser attributeParser;

	/**
	 * The XnlConfiguration object.
	 */
	private XnlConfiguration configuration;

	/**
	 * compiled pattern for autocorrect
	 */
	private Pattern xnlAutocorrect1;

	private Pattern xnlAutocorrect2;

	/**
	 * Constructor for the XnlRenderer.
	 */
	public XnlRenderer() {
		super(true, false, false);
		// Both patterns find an empty operand next to a two-character operator, '>' or '<', or the
		// start or end of the string. Pattern 1 also matches before ')', and pattern 2 also
		// matches after '('. The replacement puts "" there, so "1 &&  && 2" becomes "1 && \"\" &&
		// 2".
		xnlAutocorrect1 = Pattern.compile("(^|[\\|\\&=><!]{2}|[\\>\\<])\\s*($|[\\|\\&=><!]{2}|[\\>\\<\\)])");
		xnlAutocorrect2 = Pattern.compile("(^|[\\|\\&=><!]{2}|[\\(\\>\\<])\\s*($|[\\|\\&=><!]{2}|[\\>\\<])");
		configuration = XnlConfigurationFactory.getDefaultConfiguration();
		attributeParser = new XnlAttributeParser(configuration);
	}

	/**
	 * (@inheritDoc)
	 */
	protected String[] getKeynames() {
		return TAG_KEYNAMES;
	}

	/**
	 * (@inheritDoc)
	 */
	protected AttributeParser getAttributeParser(String keyname) {
		return attributeParser;
	}

	/**
	 * (@inheritDoc)
	 */
	public ParserTag getParserTag(String keyname, Map params) throws NodeException {
		RenderType renderType = TransactionManager.getCurrentTransaction().getRenderType();
    
		ParserTag tag = null;
		// Evaluation follows the render type, but a true "evalalways" attribute forces it on.
		boolean evaluate = renderType.doEvaluate();

		Object evalAlwaysAttr = params.get("evalalways");
		boolean evalAlways = false;

		if (evalAlwaysAttr instanceof Attribute) {
			evalAlways = ObjectTransformer.getBoolean(((Attribute) evalAlwaysAttr).getValue(), false);
			evaluate |= evalAlways;
		}

		// Only one tag is created, with "if" taking precedence over "function" and "function" over
		// "property". If none of the three is present, null is returned.
		if (params.containsKey("if")) {
			// lookup expression and parse
			String ifstr = ((Attribute) params.get("if")).getValue().toString();

			//get the current render result and the xnl renderer
			RenderResult renderResult = TransactionManager.getCurrentTransaction().getRenderResult();
			TemplateRenderer xnlRenderer = RendererFactory.getRenderer("xnl");

			//render the full string to an usable string (e.g. $(xnl(...)) tags inside)
			ifstr = xnlRenderer.render(renderResult, ifstr);

			//try to parse the expression with the normal parser
			try {
				Expression expression = ExpressionParser.getInstance().parse(ifstr);

				tag = new XnlIfTag(expression, evaluate);
			} catch (ParserException e) {
				// Autocorrection is tried only after the first parse fails, and only when this
				// feature is enabled.
				if (renderType.getPreferences().getFeature("xnlif_autocorrect_emptystring")) {
					String newstr = "";

					//pattern to autocorrect incompatible If expressions
                    //add a emptystring between b and c like this :: a && b "" c
                    //example: ($(obj.nodeid) >= 1 &&  && 10634 <= 10637)
					newstr = this.xnlAutocorrect1.matcher(ifstr).replaceAll("$1 \"\" $2");
					// The second pattern runs on the output of the first, so both kinds of gap are
					// filled.
					newstr = this.xnlAutocorrect2.matcher(newstr).replaceAll("$1 \"\" $2");
                    
					// Only an actual change is logged. The corrected string is parsed again either
					// way.
					if (!newstr.equals(ifstr)) {
                        NodeLogger logger = NodeLogger.getNodeLogger(XnlRenderer.class);
						logger.warn("found incompatible xnl if expression,");
						logger.warn("feature xnlif_autocorrect_emptystring enabled, invoking autocorrection:");
						logger.warn( new StringBuffer()
							.append("original string: ")
							.append(ifstr).toString());
						logger.warn( new StringBuffer()
							.append("new string     : ")
							.append(newstr).toString());
					}

					//try to parse the autocorrected expression
					try {
						// If this parse also fails, the error is only logged and the fallback
						// below applies.
						Expression expression = ExpressionParser.getInstance().parse(newstr);

						tag = new XnlIfTag(expression, evaluate);
					} catch (Exception ex) {
						XnlRenderer.logger.warn( new StringBuffer()
							.append("error while parsing autocorrected expression {")
							.append(newstr)
							.append("}").toString(), ex);
					}
				}

				// As a fallback, the block renders as an empty string instead of aborting. The
				// original parse exception is recorded in the render result.
				if (tag == null) {
					tag = new XnlIfTag(null, false) {
                        public String render(RenderResult renderResult, String ifstr, Map codeParts) throws NodeException {
                            return "";
                        }
                    };
					TransactionManager.getCurrentTransaction().getRenderResult().error(XnlRenderer.class, "Error while parsing expression", e);
                }
			}
		} else if (params.containsKey("function")) {
			String key = ((Attribute) params.get("function")).getValue();

			tag = new XnlFunctionTag(key, configuration, evaluate, evalAlways);
		} else if (params.containsKey("property")) {
			String key = ((Attribute) params.get("property")).getValue();

			Attribute objectAttr = ((Attribute) params.get("object"));
			// Without an "object" attribute, the property is read from "this".
			String object = (objectAttr != null ? objectAttr.getValue() : "this");

			tag = new XnlPropertyTag(key, object, evaluate);
		}
        
		return tag;
	}

	/**
	 * (@inheritDoc)
	 */
	public ParserTagFactory getParserTagFactory() {
		return this;
	}

	/**
	 * (@inheritDoc)
	 */
	public String render(RenderResult renderResult, String template) throws NodeException {
		Transaction t = TransactionManager.getCurrentTransaction();
		RenderType renderType = t.getRenderType();
		// Before rendering, dependency rows with link_type 10000 are removed for the rendered
		// page, folder or file, so only what this render produces remains.
		if (renderType.doHandleDependencies()) {
			PreparedStatement st = null;
			Object rootObject = renderType.getRenderedRootObject();

			int depType = -1;
			int depId = -1;

			// remove the xnl dependencies of the rendered page, folder or file
			if (rootObject instanceof Page) {
				depType = t.getTType(Page.class);
				depId = ObjectTransformer.getInt(((Page) rootObject).getId(), -1);
			} else if (rootObject instanceof Folder) {
				depType = t.getTType(Folder.class);
				depId = ObjectTransformer.getInt(((Folder) rootObject).getId(), -1);
			} else if (rootObject instanceof ContentFile) {
				depType = t.getTType(ContentFile.class);
				depId = ObjectTransformer.getInt(((ContentFile) rootObject).getId(), -1);
			}

			// Nothing is deleted unless both the type and the id are positive. The -1 defaults
			// cover a root object of another kind or an id that can't be converted.
			if (depType > 0 && depId > 0) {
				if (t instanceof MulticonnectionTransaction) {
					// These are final copies so the anonymous job can capture them.
					final int depTypeF = depType;
					final int depIdF = depId;
					MulticonnectionTransaction mt = (MulticonnectionTransaction) t;
					AsynchronousJob deleteJob = new AsynchronousJob() {

						public void process() throws Exception {
							PreparedStatement st = null;

							try {
								st = mt.prepareDeleteStatement(
									"DELETE FROM dependencymap WHERE dep_type = ? AND dep_id = ? AND link_type = ?");
								st.setInt(1, depTypeF);
								st.setInt(2, depIdF);
								st.setInt(3, 10000);
								st.executeUpdate();
							} catch (SQLException e) {
								throw new NodeException("Error while clearing dependencies", e);
							} finally {
								mt.closeStatement(st);
							}
						}
					};
					// In a multiconnection transaction, the delete is queued as an asynchronous
					// job instead of being run here. An SQLException in the job surfaces as a
					// NodeException from process().
					mt.addAsynchronousJob(deleteJob);
				} else {
					try {
						st = t.prepareStatement(
							"DELETE FROM dependencymap WHERE dep_type = ? AND dep_id = ? AND link_type = ?");
						st.setInt(1, depType);
						st.setInt(2, depId);
						st.setInt(3, 10000);
						st.executeUpdate();
					} catch (SQLException e) {
						throw new NodeException("Error while clearing dependencies", e);
					} finally {
						t.closeStatement(st);
					}
				}
			}
		}
		// Rendering starts only after the delete has run or been queued.
		return super.render(renderResult, template);
	}
}

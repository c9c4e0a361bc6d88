package com.elbedor.contentnode.parser.xnl.tag;

import com.elbedor.api.contentnode.parttype.ExtensiblePartType;
import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.contentnode.object.parttype.BreadcrumbCompatibilityPartType;
import com.elbedor.contentnode.object.parttype.NavigationCompatibilityPartType;
import com.elbedor.contentnode.parser.xnl.configuration.XnlConfiguration;
import com.elbedor.contentnode.publish.PageRenderResult;
import com.elbedor.lib.base.factory.Transaction;
import com.elbedor.lib.base.factory.TransactionManager;
import com.elbedor.lib.log.NodeLogger;
import com.elbedor.lib.log.RuntimeProfiler;
import com.elbedor.lib.parser.tag.ParserTag;
import com.elbedor.lib.render.RenderResult;
import com.elbedor.lib.render.RenderType;
import com.elbedor.lib.render.RendererFactory;
import com.elbedor.lib.render.TemplateRenderer;
import com.elbedor.lib.xnl.jaxb.XNLAllConfigs;
import com.elbedor.lib.xnl.jaxb.XNLFunction;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.commons.httpclient.methods.PostMethod;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Parser tag for a self-closing XNL function call. With evaluation on, the keys
 * "elbedor_navigation" and "elbedor_breadcrumbs" render through compatibility part types. Every
 * other key, and every key with evaluation off, goes to renderXNLFunction.
 */
public class XnlFunctionTag implements ParserTag {

	/**
	 * Map of parameter names and their default values in the xnl-navigation
	 */
	private final static Map NAVI_DATAMAP = new HashMap();

	/**
	 * Parameter defaults for breadcrumbs
	 */
	private final static Map BREADCRUMBS_DATAMAP = new HashMap();

	static {
		// The keys here are also the only parameter names searched for in the tag content. A name
		// not listed is never read, and a listed one not found keeps its default.
		BREADCRUMBS_DATAMAP.put("connect_dsn", "");
		BREADCRUMBS_DATAMAP.put("connect_charset", "");
		BREADCRUMBS_DATAMAP.put("folderid", "");
		BREADCRUMBS_DATAMAP.put("templates", "");
		BREADCRUMBS_DATAMAP.put("startfolder", "");
		BREADCRUMBS_DATAMAP.put("tagname_startpage", "");
		BREADCRUMBS_DATAMAP.put("tagname_startpage_external", "");
		BREADCRUMBS_DATAMAP.put("tagname_hidden", "");
		BREADCRUMBS_DATAMAP.put("disable_activepage", "");
		BREADCRUMBS_DATAMAP.put("pageurl", "");
		BREADCRUMBS_DATAMAP.put("languagecode", "");
		BREADCRUMBS_DATAMAP.put("disable_fallback", "");

		// Same rule for navigation: adding a key here makes it both a searched parameter and a
		// resolvable value of the part.
		NAVI_DATAMAP.put("templates", "");
		NAVI_DATAMAP.put("startfolder", "");
		NAVI_DATAMAP.put("currentpage", "");
		NAVI_DATAMAP.put("tagname_startpage", "");
		NAVI_DATAMAP.put("connect_dsn", "");
		NAVI_DATAMAP.put("connect_charset", "");
		NAVI_DATAMAP.put("currentpageurl", "");
		NAVI_DATAMAP.put("sortby", "");
		NAVI_DATAMAP.put("sortorder", "");
		NAVI_DATAMAP.put("tagname_hidden", "");
		NAVI_DATAMAP.put("tagname_sort", "");
		NAVI_DATAMAP.put("disable_flapping", "");
		NAVI_DATAMAP.put("disable_hidden", "");
		NAVI_DATAMAP.put("enable_advanced", "");
		NAVI_DATAMAP.put("objects", "");
		NAVI_DATAMAP.put("enable_activepath", "");
		NAVI_DATAMAP.put("disable_fallback", "");
		NAVI_DATAMAP.put("languagecode", "");
		NAVI_DATAMAP.put("handle_content_change", "");

	}

	/**
	 * Key of the function
	 */
	private String key;

	/**
	 * XNL configuration
	 */
	private XnlConfiguration configuration;

	/**
	 * If this flag is set, the function will be evaluated. otherwise not.
	 */
	private boolean evaluate;

	/**
	 * Flag for always evaluating the tag
	 */
	private boolean evalAlways;

	/**
	 * Flag for calling the xnl functions directly
	 */
	private static final boolean CALLXNLDIRECT = true;

	/** content node specific header */
	private static final String ELBEDOR_HEADER = "X-Elbedor";

	/** value for the above header */
	private static final String ELBEDOR_HEADER_VALUE = "xnlresponse";

	/** header to indicate that the page needs republish */
	private static final String ELBEDOR_HEADER_REPUBLISH = "X-Elbedor-XNL-Republish";

	/**
	 * Constructor
	 */
	public XnlFunctionTag(String key, XnlConfiguration configuration, boolean evaluate, boolean evalAlways) {
		this.key = key;
		this.configuration = configuration;
		this.evaluate = evaluate;
		this.evalAlways = evalAlways;
	}

	/**
	 * @see com.elbedor.lib.parser.tag.ParserTag#getKey()
	 */
	public String getKey() {
		return key;
	}

	/**
	 * @see com.elbedor.lib.parser.tag.ParserTag#hasClosingTag()
	 */
	public boolean hasClosingTag() {
		return false;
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
		return new String[] {};
	}

	/**
	 * @see com.elbedor.lib.parser.tag.ParserTag#doPreParseCode(boolean, java.lang.String)
	 */
	public boolean doPreParseCode(boolean hasclosingtag, String splittertag) throws NodeException {
		return false;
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
		PostMethod postMethod = null;

		try {
			// The mark is closed in the finally block, so it is ended even when rendering throws.
			RuntimeProfiler.beginMark("XnlFunctionTag.render", getKey());

			// get the xnl renderer
			TemplateRenderer xnlRenderer = RendererFactory.getRenderer("xnl");

			// render the xnl tags in the content
			encoding = xnlRenderer.render(renderResult, encoding);

			// Nested xnl tags have already been rendered into the content, so the parameters
			// parsed below see their output, not their source.
			if (evaluate) {
				if ("elbedor_navigation".equals(getKey())) {
					// call the navigation tag from the parttype
					NodeLogger.getNodeLogger(getClass()).debug("Rendering navigation using parttype.");
					return renderXnlNavigation(renderResult, encoding, codeParts);
				} else if ("elbedor_breadcrumbs".equals(getKey())) {
					// call the breadcrumbs tag from the parttype
					NodeLogger.getNodeLogger(getClass()).debug("Rendering breadcrumb using parttype.");
					return renderXnlBreadcrumbs(renderResult, encoding, codeParts);
				}
			}
			// The special keys reach this call only when evaluate is false, and renderXNLFunction
			// then returns "".
			return renderXNLFunction(getKey(), encoding);
		} finally {
			if (postMethod != null) {
				postMethod.releaseConnection();
			}
			RuntimeProfiler.endMark("XnlFunctionTag.render", getKey());
		}
	}

	/**
	 * Render the xnl navigation tag using the renderable parttype
	 * @param renderResult render result
	 * @param encoding encoding
	 * @param codeParts code parts
	 * @return string
	 * @throws NodeException
	 */
	protected String renderXnlNavigation(RenderResult renderResult, String encoding, Map codeParts) throws NodeException {
		try {
			Transaction t = TransactionManager.getCurrentTransaction();

			if (!evaluate) {
				return "";
			}

			encoding = new StringBuffer().append("<xnl>").append(encoding).append("</xnl>").toString();

			// create the datamap
			final Map dataMap = new HashMap(NAVI_DATAMAP);

			// retrieve for the parameter values
			for (Iterator iter = NAVI_DATAMAP.keySet().iterator(); iter.hasNext();) {
				String parameterName = (String) iter.next();

				Object value = getParameter(t, encoding, parameterName);

				// put the found parameter/value pair into the map
				if (value != null) {
					dataMap.put(parameterName, value);
				}
			}

			// create the navigation part
			ExtensiblePartType partType = new NavigationCompatibilityPartType() {
				// Parsed parameters shadow the part type's own resolution; any other key falls
				// back to super.
				public Object resolve(String key) throws NodeException {
					if (dataMap.containsKey(key)) {
						return dataMap.get(key);
					} else {
						return super.resolve(key);
					}
				}
			};

			// use the render type to render the part
			RenderType renderType = t.getRenderType();

			// push and createCMSResolver are undone in reverse order in the finally block, so the
			// changes stay within this render even if it throws.
			renderType.push();
			renderType.createCMSResolver();
			try {
				int editMode = renderType.getEditMode();

				// Edit mode 4 is changed to 3 and 7 to 6 for this part render only; other modes
				// are left as they are.
				if (editMode == RenderType.EM_EDIT) {
					renderType.setEditMode(RenderType.EM_PREVIEW);
				} else if (editMode == RenderType.EM_ALOHA) {
					renderType.setEditMode(RenderType.EM_ALOHA_READONLY);
				}

				return partType.render();
			} finally {
				renderType.popCMSResolver();
				partType.cleanAfterRender();
				renderType.pop();
			}
		} catch (NodeException ne) {
			// NodeExceptions pass through unchanged; anything else is wrapped with a
			// navigation-specific message.
			throw ne;
		} catch (Exception e) {
			throw new NodeException("Error while rendering navigation", e);
		}
	}

	/**
	 * Render the xnl breadcrumbs tag using the renderable parttype
	 * @param renderResult render result
	 * @param encoding encoding
	 * @param codeParts code parts
	 * @return string
	 * @throws NodeException
	 */
	protected String renderXnlBreadcrumbs(RenderResult renderResult, String encoding, Map codeParts) throws NodeException {
		// Same steps as renderXnlNavigation, but with BREADCRUMBS_DATAMAP and the breadcrumb part
		// type.
		try {
			Transaction t = TransactionManager.getCurrentTransaction();

			if (!evaluate) {
				return "";
			}

			encoding = new StringBuffer().append("<xnl>").append(encoding).append("</xnl>").toString();

			// create the datamap
			final Map dataMap = new HashMap(BREADCRUMBS_DATAMAP);

			// retrieve for the parameter values
			for (Iterator iter = BREADCRUMBS_DATAMAP.keySet().iterator(); iter.hasNext();) {
				String parameterName = (String) iter.next();

				Object value = getParameter(t, encoding, parameterName);

				// put the found parameter/value pair into the map
				if (value != null) {
					dataMap.put(parameterName, value);
				}
			}

			// create the breadcrumbs part
			ExtensiblePartType partType = new BreadcrumbCompatibilityPartType() {
				public Object resolve(String key) throws NodeException {
					if (dataMap.containsKey(key)) {
						return dataMap.get(key);
					} else {
						return super.resolve(key);
					}
				}
			};

			// use the render type to render the part
			RenderType renderType = t.getRenderType();

			renderType.push();
			renderType.createCMSResolver();
			try {
				int editMode = renderType.getEditMode();

				if (editMode == RenderType.EM_EDIT) {
					renderType.setEditMode(RenderType.EM_PREVIEW);
				} else if (editMode == RenderType.EM_ALOHA) {
					renderType.setEditMode(RenderType.EM_ALOHA_READONLY);
				}

				return partType.render();
			} finally {
				// Cleanup order mirrors renderXnlNavigation: resolver first, then the part, then
				// the pushed render state.
				renderType.popCMSResolver();
				partType.cleanAfterRender();
				renderType.pop();
			}
		} catch (NodeException ne) {
			throw ne;
		} catch (Exception e) {
			throw new NodeException("Error while rendering breadcrumbs", e);
		}
	}

	/**
	 * @see ParserTag#render(RenderResult)
	 */
	public String render(RenderResult renderResult) throws NodeException {
		// the tag has no content: the function gets an empty code (its parameters take their defaults)
		return render(renderResult, "", null);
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
	 * Get the text out of the given element
	 * @param element element to get the text from
	 * @return text from the element
	 */
	protected String getElementText(Element element) {
		// Only direct children are read. Element children have a null node value in DOM and are
		// skipped, so <a>x<b>y</b>z</a> yields "xz".
		StringBuffer buffer = new StringBuffer();
		NodeList children = element.getChildNodes();

		for (int i = 0; i < children.getLength(); i++) {
			Node child = children.item(i);
			String value = child.getNodeValue();

			if (value != null) {
				buffer.append(value);
			}
		}

		return buffer.toString();
	}

	/**
	 * Search for a parameter value in the encoding string
	 * @param t current transaction
	 * @param encoding encoded string to be parsed
	 * @param parameterName name of the parameter
	 * @return value object or null
	 * @throws NodeException
	 */
	protected Object getParameter(Transaction t, String encoding, String parameterName) throws NodeException {
		// get the value for the parameter
		String startCode = new StringBuffer().append("<").append(parameterName).append(">").toString();
		String endCode = new StringBuffer().append("</").append(parameterName).append(">").toString();

		// The last occurrence of each tag is used. If a parameter appears twice, the later value
		// wins.
		int startFound = encoding.lastIndexOf(startCode);
		int endFound = encoding.lastIndexOf(endCode);

		// The value must be non-empty and the end tag must follow the start tag. For
		// "<sortby>name</sortby>": start 0 + 8 = 8 < end 12, giving "name". "<sortby></sortby>"
		// gives 8 < 8, false, so null is returned and the default is kept.
		if (startFound >= 0 && (startFound + startCode.length()) < endFound) {
			String code = encoding.substring(startFound + startCode.length(), endFound);

			// startfolder becomes a folder object. An id of 0 or less, including the -1 default of
			// getInt, returns null so the default stays.
			if ("startfolder".equals(parameterName)) {
				// folder is given, retrieve the folder object
				int folderId = ObjectTransformer.getInt(code, -1);

				if (folderId > 0) {
					// The folder class is loaded by name once and cached in a static field.
					return t.getObject(folderClass != null ? folderClass : (folderClass = classForName("com.elbedor.contentnode.object.Folder")), new Integer(folderId));
				} else {
					return null;
				}
			} else {
				// no folder, just store the value
				return code;
			}
		}
		return null;
	}

	/**
	 * Render the XNLFunction with the given key using the encoded string
	 * @param key key of the XNLFunction to be called
	 * @param encoding encoded string (containing parameter definitions)
	 * @return function result
	 * @throws NodeException
	 */
	protected String renderXNLFunction(String key, String encoding) throws NodeException {
		Transaction t = TransactionManager.getCurrentTransaction();

		// An unevaluated tag renders as "" without looking up the function.
		if (!evaluate) {
			return "";
		}

		// resolve the function via the xnl configuration
		XNLFunction function;

		try {
			XNLAllConfigs configs = t.getXnlConfigurations();

			function = configs.getFunctionByKey(key);
		} catch (NodeException e) {
			t.getRenderResult().error(xnlFunctionTagClass == null ? (xnlFunctionTagClass = classForName("com.elbedor.contentnode.parser.xnl.tag.XnlFunctionTag")) : xnlFunctionTagClass,
				new StringBuffer().append("Error while retrieving function by key {").append(key).append("}.").toString(), e);

			return "";
		}

		if (function != null) {
			String result = function.invoke(encoding);

			// check whether the page needs to be republished
			RenderResult renderResult = t.getRenderResult();

			if (renderResult instanceof PageRenderResult) {
				PageRenderResult pageRenderResult = (PageRenderResult) renderResult;

				// The flag is ORed, so a function that needs no republish never clears a flag set
				// earlier in the same page render.
				pageRenderResult.setNeedsRepublish(pageRenderResult.needsRepublish() | function.needsRepublish());
			}
			return result;
		} else {
			// An unknown key is reported as an error and renders as "".
			t.getRenderResult()
				.error(xnlFunctionTagClass == null
					? (xnlFunctionTagClass = classForName("com.elbedor.contentnode.parser.xnl.tag.XnlFunctionTag"))
					: xnlFunctionTagClass,
					new StringBuffer().append("Unable to find function for key {").append(key).append("}.").toString());
		}
		return "";
	}

	/**
	 * Static cache for the Folder class, filled lazily in getParameter.
	 */
	static Class folderClass;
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
		// Converts the checked ClassNotFoundException into NoClassDefFoundError, so the inline
		// cache expressions need no throws clause.
		try {
			return Class.forName(classname);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	/**
	 * Static cache for this class, used as the error source on the render result.
	 */
	static Class xnlFunctionTagClass;
}

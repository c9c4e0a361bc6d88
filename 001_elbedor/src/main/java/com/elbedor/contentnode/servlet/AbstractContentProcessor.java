package com.elbedor.contentnode.servlet;

import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.contentnode.etc.ContentNodeHelper;
import com.elbedor.lib.etc.NodeConfig;
import com.elbedor.lib.etc.NodeConfigManager;
import com.elbedor.lib.etc.NodePreferences;
import com.elbedor.lib.log.NodeLogger;
import com.elbedor.lib.render.RenderResult;
import com.elbedor.lib.render.RenderType;
import com.elbedor.lib.render.RenderUrlFactory;

import java.io.PrintWriter;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Abstract interface class to a content system. Extend this to attach
 * content-systems to the NameNode servlet.
 * 
 */
public abstract class AbstractContentProcessor implements ContentProcessor {
	/**
	 * Holds parameters, preferences, linkway etc for rendering the content.
	 */
	private RenderType renderType;

	/**
	 * The requests object type
	 */
	private int objType;

	/**
	 * The requests object id
	 */
	private Object objId;

	/**
	 * The requests action, which is mapped from "parse" -> MODE_PARSE, and
	 * "render" -> MODE_RENDER. Default is MODE_NONE.
	 */
	private int action;

	/**
	 * Template, only used when action is MODE_PARSE.
	 */
	private String template;

	/**
	 * Defaults to "plain". processParams replaces it only when "responsetype" arrives with exactly
	 * one value.
	 */
	private String responseType;

	private String configkey;

	/**
	 * Stays -1 when "dependencyId" is missing or not an integer.
	 */
	protected int dependencyId;

	protected boolean simulate;

	/**
	 * Flag to mark whether or not id-tags should be rendered for dependencies
	 */
	protected boolean renderTagIds = false;

	/**
	 * Logger instance for this object.
	 */
	protected NodeLogger logger = NodeLogger.getNodeLogger(this.getClass());

	/**
	 * Create new object.
	 */
	protected AbstractContentProcessor(String configkey) {
		// Keeps its initial values until processParams, setContentId or setMode changes them. The
		// render type starts with only the "content" default renderer and is rebuilt by
		// setRenderType.
		this.configkey = configkey;
		// create the renderType
		renderType = new RenderType();
		renderType.setDefaultRenderer("content");

		objType = 0;
		objId = null;
		action = ContentProcessor.MODE_NONE;
		template = "";
		responseType = "plain";
	}

	/**
	 * Make the configuration for this handler publicly available.
	 */
	public NodeConfig getConfiguration() {
		return NodeConfigManager.getConfiguration(configkey);
	}

	/**
	 * Process the given Params from the client request, parse out action target
	 * and render method
	 * 
	 * @param params
	 *        map containing the params
	 */
	public void processParams(Map params) {
		// This local shadows the field; the mode is written through this.action.
		String action = getParameter(params, "action");

		// Read before the action check, so the response type is updated even when no render or
		// parse action is given.
		responseType = getParameter(params, "responsetype", responseType);

		// Any other or missing action leaves the current mode as it was; it is not reset to
		// MODE_NONE.
		if ("render".equals(action) || "parse".equals(action)) {
			this.action = "parse".equals(action) ? ContentProcessor.MODE_PARSE : ContentProcessor.MODE_RENDER;
			try {
				// A missing objType or objId arrives as "", so parseInt throws and the catch below
				// falls back to MODE_NONE. The mode was already set above, which is why the catch
				// has to reset it.
				objType = Integer.parseInt(getParameter(params, "objType"));
				objId = new Integer(getParameter(params, "objId"));

				// parse more of the commands
				int editMode = RenderType.parseEditMode(getParameter(params, "editMode"));
				// Only the text "true", in any case, gives true; "" and "1" both give false.
				Boolean debugPublish = Boolean.valueOf(getParameter(params, "debugPublish"));
				boolean evaluate = Boolean.valueOf(getParameter(params, "evaluate")).booleanValue();

				// calculate dependencies
				boolean handleDeps = Boolean.valueOf(getParameter(params, "handleDependencies")).booleanValue();

				int linkWay = RenderType.parseLinkWay(getParameter(params, "linkWay"));

				String sessionID = getParameter(params, "cnSessionId");

				// get the user agent (HTTP_USER_AGENT) from the request
				ContentNodeHelper.setHttpUserAgent(getParameter(params, "httpUserAgent"));

				// set the current language id
				ContentNodeHelper.setLanguageId(ObjectTransformer.getInt(getParameter(params, "language"), -1));

				// -1 means no folder, and then no "folderId" parameter is put on the render type.
				Integer folderId = ObjectTransformer.getInteger(getParameter(params, "folderId"), new Integer(-1));

				simulate = ObjectTransformer.getBoolean(getParameter(params, "simulate"), false);
				
				dependencyId = ObjectTransformer.getInt(getParameter(params, "dependencyId"), -1);

				renderTagIds = ObjectTransformer.getBoolean(getParameter(params, "renderTagIds"), false);
				
				int fileLinkWay;
				String fileLinkPrefix;

				String fLinkWay = getParameter(params, "fileLinkWay");

				// "dyn" is the only value that reads fileLinkPrefix; every other value uses an
				// empty prefix.
				if ("dyn".equals(fLinkWay)) {
					fileLinkPrefix = getParameter(params, "fileLinkPrefix");
					// dynamic file links
					fileLinkWay = RenderType.LINK_DYN;
				} else {
					fileLinkPrefix = "";
					// A missing fileLinkWay parameter arrives as "" and becomes -1, so it never
					// reaches parseLinkWay.
					fileLinkWay = ("".equals(fLinkWay)) ? -1 : RenderType.parseLinkWay(fLinkWay);
				}

				// Must run before the setParameter calls below. setRenderType calls
				// renderType.clear() and rebuilds the render type.
				setRenderType(evaluate, handleDeps, editMode, linkWay, fileLinkWay, fileLinkPrefix, sessionID);

				renderType.setParameter("debugPublish", debugPublish);
				if (folderId.intValue() != -1) {
					renderType.setParameter("folderId", folderId);
				}

				// get template if necessary
				if (this.action == ContentProcessor.MODE_PARSE) {
					// Read only in parse mode; in render mode any earlier template is kept but not
					// used.
					template = getParameter(params, "template");
				}

			} catch (NumberFormatException e) {
				// if there is a parse error, we are in MODE_NONE
				this.action = ContentProcessor.MODE_NONE;
				getLogger().warn("Could not parse action parameters", e);
			}
		}
	}

	/**
	 * Set the current mode (NONE, PARSE or RENDER)
	 * 
	 * @param mode
	 *        the mode
	 */
	public void setMode(int mode) {
		action = mode;
	}

	/**
	 * Get the current mode (NONE, PARSE or RENDER)
	 * 
	 * @return the mode
	 */
	public int getMode() {
		return action;
	}

	/**
	 * Sets the content-id to render (format: <objType, ".", id> Sets the
	 * RenderType with default parameters: evaluate content,
	 * handleDependencies=false, editMode=2, linkWay=4, fileLinkWay=-1,
	 * fileLinkPrefix="", cnSessionId="" After this, you can still modify the
	 * renderType as you like.
	 */
	public void setContentId(String id) {
		// For example, "10007.42" gives objType 10007 and objId 42. A null id, an id with no dot
		// or a leading dot, or a type of 0 or less gives MODE_NONE. On a number error the method
		// returns early, and objType and objId are left unchanged.
		int oType = 0;
		Integer oId = null;

		if (id != null) {
			int pos = id.indexOf('.');

			if (pos > 0) {
				try {
					oType = Integer.parseInt(id.substring(0, pos));
					oId = new Integer(id.substring(pos + 1));
				} catch (NumberFormatException e) {
					action = ContentProcessor.MODE_NONE;
					getLogger().warn(new StringBuffer().append("Could not parse contentId [").append(id).append("].").toString(), e);
					return;
				}
			}
		}
		if (oType > 0 && oId != null) {
			action = ContentProcessor.MODE_RENDER;
			objType = oType;
			objId = oId;
			setRenderType(true, false, RenderType.EM_PUBLISH, RenderType.LINK_ABS, -1, "", "");
		} else {
			action = ContentProcessor.MODE_NONE;
		}
	}

	/**
	 * Return the current ContentID. Note that this should also return
	 * "<objType>.<objId>" of the object inside a template (when MODE_PARSE)
	 * 
	 * @return content id in the format <objType>.<objId>
	 */
	public String getContentId() {
		// For example, objType 10007 and objId 42 give "10007.42". A fresh instance gives
		// "0.null".
		return new StringBuffer().append(objType).append(".").append(objId).toString();
	}

	/**
	 * Sets session related information, namely the users preferences and his
	 * id.
	 * 
	 * @param userId
	 * @param preferences
	 */
	public void setSessionInfo(int userId, NodePreferences preferences) {
		renderType.setPreferences(preferences);
	}

	/**
	 * Set the name of the response (passed from the client request), the
	 * Implementor can throw an exception or send an error response if the
	 * desired format cannot be sent.
	 * 
	 * @param type
	 *        the response type as requested by the client. Mostly one of
	 *        [plain|xml]
	 */
	public void setResponseType(String type) {
		responseType = type;
	}

	/**
	 * Get the requests object type
	 * 
	 * @return object type
	 */
	public int getObjType() {
		return objType;
	}

	/**
	 * Get the requests object id
	 * 
	 * @return object id
	 */
	public Object getObjId() {
		return objId;
	}

	/**
	 * Get the RenderType used for rendering
	 * 
	 * @return render type
	 */
	public RenderType getRenderType() {
		return renderType;
	}

	/**
	 * Render the action defined in the request.
	 * 
	 * @return essentially any object the Implementor likes to render according
	 *         to the objects ContentID
	 */
	public String render(RenderResult result) throws NodeException {
		// MODE_NONE and unknown modes return "". An unknown mode is also logged as an error.
		String source = "";

		if (action == MODE_RENDER) {
			if (logger.isDebugEnabled()) {
				logger.debug(new StringBuffer().append("Rendering object ").append(objType).append(".").append(objId).toString());
			}
			source = renderObject(objType, objId, result);
		} else if (action == MODE_PARSE) {
			if (logger.isDebugEnabled()) {
				logger.debug(new StringBuffer().append("Rendering object ").append(objType).append(".").append(objId).append(" with given template").toString());
			}
			source = renderObject(objType, objId, result, template);
		} else if (action != MODE_NONE) {
			getLogger().error(new StringBuffer().append("Unknown action-type [").append(action).append("] to render.").toString());
		}
		return source;
	}

	/**
	 * Render the response for the given request and print it to the writer.
	 * 
	 * @param writer
	 *        the writer
	 * @param result
	 *        the render result
	 */
	public void renderResponse(PrintWriter writer, RenderResult result) {
		// On a NodeException nothing is written to the writer; the error is logged and added to
		// the render result, whose return code tells the caller that rendering failed.
		try {
			String source = render(result);
			writer.print(source);
		} catch (NodeException e) {
			result.error(getClass(), new StringBuffer().append("Error while rendering object ").append(objType).append(".").append(objId).toString(), e);
		}
	}

	/**
	 * Get the logger for this class. This method will be used for internal
	 * logging, a rendering implementation may log to other locations.
	 */
	protected Logger getLogger() {
		return NodeLogger.getLogger(this.getClass());
	}

	/**
	 * Create and configure the RenderType to use for rendering.
	 */
	public void setRenderType(boolean evaluate, boolean handleDeps, int editMode, int linkWay, int fileLinkWay, String fileLinkPrefix, String cnSessionId) {
		// The URL factory is built before the render type is cleared. The renderer list is rebuilt
		// from scratch on every call.
		RenderUrlFactory urlFactory = createUrlFactory(editMode, cnSessionId, linkWay, fileLinkWay, fileLinkPrefix);
		NodePreferences prefs = getConfiguration().getDefaultPreferences();

		// create the renderType
		renderType.clear();
		renderType.setEvaluate(evaluate);
		renderType.setHandleDependencies(handleDeps);
		// Both dependency flags follow the same handleDeps value.
		renderType.setHandleXNLDependencies(handleDeps);
		renderType.setEditMode(editMode);
		renderType.setRenderUrlFactory(urlFactory);
		renderType.setDefaultRenderer("content");
		renderType.addRenderer("content");
		renderType.addRenderer("tagnode");
		// "xnl" is added only when the configuration's default preferences enable the xnl feature.
		if (prefs.getFeature("xnl")) {
			renderType.addRenderer("xnl");
		}
	}

	/**
	 * Get the parameter with the given name from the request-parameter-map.
	 * 
	 * @param params
	 *        request parameter map
	 * @param name
	 *        name of parameter
	 * @param defaultValue
	 *        parameter string value to return if parameter was undefined in the
	 *        parameter map
	 * @return String parameter value
	 */
	protected String getParameter(Map params, String name, String defaultValue) {
		// Accepts String[] or List values. A missing key, any other value type, or a value count
		// other than one (zero or several) returns defaultValue.
		Object v = params.get(name);

		if (v instanceof String[]) {
			String[] val = (String[]) v;

			if (val.length != 1) {
				return defaultValue;
			} else {
				return val[0];
			}
		} else if (v instanceof List) {
			List val = (List) v;

			if (val.size() != 1) {
				return defaultValue;
			} else {
				return ObjectTransformer.getString(val.get(0), defaultValue);
			}
		} else {
			return defaultValue;
		}

	}

	/**
	 * Get the parameter with the given name from the request-parameter-map.
	 * 
	 * @param params
	 *        request parameter map
	 * @param name
	 *        name of parameter
	 *        parameter string value to return if parameter was undefined in the
	 *        parameter map, defaults to ""
	 * @return String parameter value
	 */
	protected String getParameter(Map params, String name) {
		// An "" default means a missing numeric parameter makes Integer.parseInt throw
		// NumberFormatException.
		return getParameter(params, name, "");
	}

	/**
	 * Implement this to render objType, id using the RenderType stored in the
	 * instance variable "renderType"
	 * 
	 * @return the rendered object
	 */
	protected abstract String renderObject(int objType, Object id, RenderResult result) throws NodeException;

	/**
	 * Implement this to parse the given template with the object instance
	 * objType,id using the RenderType stored in the instance variable
	 * "renderType"
	 * 
	 * @return the rendered object
	 */
	protected abstract String renderObject(int objType, Object id, RenderResult result, String template) throws NodeException;

	/**
	 * Create the RenderUrlFactory according to the given parameters.
	 * 
	 * @param editMode
	 * @param cnSessionId
	 * @param linkWay
	 * @param fileLinkWay
	 * @param fileLinkPrefix
	 * @return the url factory
	 */
	protected abstract RenderUrlFactory createUrlFactory(int editMode, String cnSessionId, int linkWay, int fileLinkWay, String fileLinkPrefix);

	public String getConfigkey() {
		return configkey;
	}
}

package com.elbedor.contentnode.servlet;

import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.contentnode.etc.ContentNodeHelper;
import com.elbedor.lib.base.factory.InvalidSessionIdException;
import com.elbedor.lib.base.factory.SessionToken;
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
 * All request state lives in mutable instance fields filled by processParams or setContentId, so
 * one instance holds the parameters of one request at a time.
 */
public abstract class AbstractContentProcessor implements ContentProcessor {

	/**
	 * Current render type.
	 */
	private RenderType renderType;

	/**
	 * Object type to render.
	 */
	private int objType;

	/**
	 * Object to render.
	 */
	private Object objId;

	/**
	 * Node id for the node, which the page is requested.
	 */
	private int nodeId;

	/**
	 * Current processing mode.
	 */
	private int action;

	/**
	 * Template source code when acting in {@link ContentProcessor#MODE_PARSE} mode.
	 */
	private String template;

	/**
	 * Wished response type.
	 */
	private String responseType;

	/**
	 * Name of the config.
	 */
	private String configkey;

	/**
	 * Dependency handle id this renderer has
	 */
	protected int dependencyId;

	/**
	 * Simulate the editing interface
	 */
	protected boolean simulate;

	/**
	 * Version timestamp. Valid values are: -1 (current version), current timestamp,
	 * timestamp for older versions
	 */
	protected int versionTimestamp = -1;

	/**
	 * Version timestamp for the diff. Valid values are: -1 (current version), current timestamp,
	 * timestamp for older versions
	 */
	protected int diffTimestamp = -1;

	/**
	 * Create a diff between source code for the two versions
	 */
	protected boolean diffSource = false;

	protected boolean renderTagIds = false;

	/**
	 * Logger.
	 */
	protected NodeLogger logger;

	/**
	 * Create a new log4j logger instance.
	 * @param configkey Name of configuration the ContentProcessor accesses.
	 */
	protected AbstractContentProcessor(String configkey) {
		// The logger is keyed by the concrete subclass, not by this base class.
		logger = NodeLogger.getNodeLogger(getClass());
		this.configkey = configkey;
		renderType = new RenderType();
		// Set here so a processor that never reaches setRenderType still has a default renderer.
		renderType.setDefaultRenderer("content");
		objType = 0;
		objId = null;
		action = MODE_NONE;
		template = "";
		responseType = "plain";
	}

	/**
	 * Reads the configuration.
	 * The {@link NodeConfig} MUST be loaded by the implementation when the class is instantiated!
	 * @return NodeConfiguration used by this processor.
	 */
	public NodeConfig getConfiguration() {
		// The configuration is looked up by key on every call and is not cached in this instance.
		return NodeConfigManager.getConfiguration(configkey);
	}

	/**
	 * Parse all parameters necessary to process future requests.
	 * @param params Map with parameters as retrieved by the ServletRequest.getParameterMap()
	 */
	public void processParams(Map params) {
		// This local shadows the field. Any value other than render, parse or diff leaves the
		// current mode unchanged.
		String action = getParameter(params, "action");
		responseType = getParameter(params, "responsetype", responseType);

		if ("render".equals(action) || "parse".equals(action) || "diff".equals(action)) {
			// For example, "parse" gives MODE_PARSE (9999), "diff" gives MODE_VERSIONDIFF (7) and
			// "render" gives MODE_RENDER (1).
			this.action = "parse".equals(action) ? ContentProcessor.MODE_PARSE : ("diff".equals(action) ? ContentProcessor.MODE_VERSIONDIFF : ContentProcessor.MODE_RENDER);
			try {
				// objType and objId are required. A missing value arrives as "" and fails to
				// parse, which drops the mode back to MODE_NONE. Fields assigned before the
				// failure keep their new values.
				objType = Integer.parseInt(getParameter(params, "objType"));
				objId = new Integer(getParameter(params, "objId"));
				// nodeId is optional and falls back to -1.
				nodeId = ObjectTransformer.getInt(getParameter(params, "nodeId"), -1);
				int editMode = RenderType.parseEditMode(getParameter(params, "editMode"));
				Boolean debugPublish = Boolean.valueOf(getParameter(params, "debugPublish"));
				boolean evaluate = Boolean.valueOf(getParameter(params, "evaluate")).booleanValue();
				boolean handleDeps = Boolean.valueOf(getParameter(params, "handleDependencies")).booleanValue();
				// Without a linkWay parameter, the contentnode.linkway preference is used.
				int linkWay = RenderType.parseLinkWay(getParameter(params, "linkWay", getConfiguration().getDefaultPreferences().getProperty("contentnode.linkway")));
				String sessionToken = getParameter(params, "cnSessionId");
				// An invalid cnSessionId ends up in the InvalidSessionIdException handler below.
				// Only the session id part of the token is passed on.
				String sessionID = String.valueOf((new SessionToken(sessionToken)).getSessionId());
				ContentNodeHelper.setHttpUserAgent(getParameter(params,"httpUserAgent"));
				ContentNodeHelper.setLanguageId(ObjectTransformer.getInt(getParameter(params, "language"), -1));
				// -1 means no folder; such a folderId is never put on the render type.
				Integer folderId = ObjectTransformer.getInteger(getParameter(params, "folderId"), new Integer(-1));

				simulate = ObjectTransformer.getBoolean(getParameter(params, "simulate"), false);
				dependencyId = ObjectTransformer.getInt(getParameter(params, "dependencyId"), -1);
				renderTagIds = ObjectTransformer.getBoolean(getParameter(params, "renderTagIds"), false);
				// the timestamp of the version which shall be rendered (-1 means live version)
				versionTimestamp = ObjectTransformer.getInt(getParameter(params, "versionTimestamp"), -1);
				// the timestamp for the diff
				diffTimestamp = ObjectTransformer.getInt(getParameter(params, "diffTimestamp"), -1);
				diffSource = ObjectTransformer.getBoolean(getParameter(params, "diffSource"), false);

				String fLinkWay = getParameter(params, "fileLinkWay", getConfiguration().getDefaultPreferences().getProperty("contentnode.linkway_file"));
				String fileLinkPrefix;
				int fileLinkWay;

				// "dyn" always maps to file link way 16, with a prefix taken from the parameter or
				// the contentnode.linkway_file_path preference.
				if ("dyn".equals(fLinkWay)) {
					fileLinkPrefix = getParameter(params, "fileLinkPrefix", getConfiguration().getDefaultPreferences().getProperty("contentnode.linkway_file_path"));
					fileLinkWay = RenderType.LINK_DYN;
				} else {
					fileLinkPrefix = "";

					// An empty value gives -1. Any other value is parsed the same way as linkWay,
					// with an empty prefix.
					fileLinkWay = "".equals(fLinkWay) ? -1 : RenderType.parseLinkWay(fLinkWay);
				}

				// setRenderType clears the render type, so debugPublish and folderId must be set
				// after this call or they are lost.
				setRenderType(evaluate, handleDeps, editMode, linkWay, fileLinkWay, fileLinkPrefix, sessionID);
				renderType.setParameter("debugPublish", debugPublish);
				if (folderId.intValue() != -1) {
					renderType.setParameter("folderId", folderId);
				}

				// The template is read only in parse mode. Otherwise it keeps its earlier value,
				// which starts as "".
				if (this.action == ContentProcessor.MODE_PARSE) {
					template = getParameter(params, "template");
				}
			} catch (NumberFormatException e) {
				// With MODE_NONE, render returns an empty string.
				this.action = ContentProcessor.MODE_NONE;
				getLogger().warn("Could not parse action parameters", e);
			} catch (InvalidSessionIdException e) {
				this.action = ContentProcessor.MODE_NONE;
				getLogger().warn("Session ID is invalid", e);
			}
		}
	}

	/**
	 * @see com.elbedor.contentnode.servlet.ContentProcessor#setMode(int)
	 */
	public void setMode(int mode) {
		action = mode;
	}

	/**
	 * @see com.elbedor.contentnode.servlet.ContentProcessor#getMode()
	 */
	public int getMode() {
		return action;
	}

	/**
	 * @see com.elbedor.contentnode.servlet.ContentProcessor#setContentId(java.lang.String)
	 */
	public void setContentId(String id) {
		// Expects "type.id": "10.42" gives objType 10 and objId 42. Without a dot, or with a
		// leading dot, oType stays 0 and the mode becomes MODE_NONE.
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
					getLogger().warn("Could not parse contentId [" + id + "].", e);
					return;
				}
			}
		}
		if (oType > 0 && oId != null) {
			action = ContentProcessor.MODE_RENDER;
			objType = oType;
			objId = oId;
			// Fixed settings: evaluate on, dependencies off, edit mode 2, link way 4, file link
			// way -1, empty session id. nodeId and the version timestamps keep their earlier
			// values.
			setRenderType(true, false, RenderType.EM_PUBLISH, RenderType.LINK_ABS, -1, "", "");
		} else {
			action = ContentProcessor.MODE_NONE;
		}
	}

	/**
	 * @see com.elbedor.contentnode.servlet.ContentProcessor#getContentId()
	 */
	public String getContentId() {
		// Before any id is set this yields "0.null".
		return objType + "." + objId;
	}

	/**
	 * @see com.elbedor.contentnode.servlet.ContentProcessor#setSessionInfo(int, com.elbedor.lib.etc.NodePreferences)
	 */
	public void setSessionInfo(int userId, NodePreferences preferences) {
		// Only the preferences are used; userId is not stored by this class.
		renderType.setPreferences(preferences);
	}

	/**
	 * @see com.elbedor.contentnode.servlet.ContentProcessor#setResponseType(java.lang.String)
	 */
	public void setResponseType(String type) {
		responseType = type;
	}

	/**
	 * Get the type of the object used for the content id
	 */
	public int getObjType() {
		return objType;
	}

	/**
	 * Get the object id used for the content id
	 */
	public Object getObjId() {
		return objId;
	}

	/**
	 * Get the current render type
	 */
	public RenderType getRenderType() {
		return renderType;
	}

	/**
	 * @see com.elbedor.contentnode.servlet.ContentProcessor#render(com.elbedor.lib.render.RenderResult)
	 */
	public String render(RenderResult result) throws NodeException {
		// MODE_NONE and unknown modes return "", and only unknown modes are logged as an error.
		String source = "";

		if (action == ContentProcessor.MODE_RENDER) {
			if (logger.isDebugEnabled()) {
				logger.debug("Rendering object " + objType + "." + objId + " (" + renderVersionDebug(versionTimestamp) + ")");
			}

			source = renderObject(objType, objId, nodeId, versionTimestamp, result);
		} else if (action == ContentProcessor.MODE_PARSE) {
			if (logger.isDebugEnabled()) {
				logger.debug("Rendering object " + objType + "." + objId + " (" + renderVersionDebug(versionTimestamp) + ") with given template");
			}

			// Template rendering receives no nodeId.
			source = renderObject(objType, objId, versionTimestamp, result, template);
		} else if (action == ContentProcessor.MODE_VERSIONDIFF) {
			if (logger.isDebugEnabled()) {
				logger.debug("Rendering difference between " + renderVersionDebug(diffTimestamp) + " and " + renderVersionDebug(versionTimestamp) + " for object " + objType + "." + objId);
			}

			// diffTimestamp is the older version and versionTimestamp the newer one.
			source = renderDiff(objType, objId, diffTimestamp, versionTimestamp, diffSource, result);
		} else if (action != ContentProcessor.MODE_NONE) {
			getLogger().error("Unknown action-type [" + action + "] to render.");
		}
		return source;
	}

	/**
	 * Render a description for a given version timestamp
	 * @param timestamp timestamp
	 * @return string for printout
	 */
	protected static String renderVersionDebug(int timestamp) {
		// For example, -1 gives "current version" and 1234 gives "version @1234".
		return timestamp == -1 ? "current version" : "version @" + timestamp;
	}

	/**
	 * @see com.elbedor.contentnode.servlet.ContentProcessor#renderResponse(java.io.PrintWriter, com.elbedor.lib.render.RenderResult)
	 */
	public void renderResponse(PrintWriter writer, RenderResult result) {
		try {
			// On a NodeException nothing is written to the writer; the error is logged and added to
			// the render result, whose return code tells the caller that rendering failed.
			String source = render(result);

			writer.print(source);
		} catch (NodeException e) {
			result.error(getClass(), new StringBuffer().append("Error while rendering object ").append(objType).append(".").append(objId).toString(), e);
		}
	}

	/**
	 * Get the logger instance for this class.
	 * @return logger
	 */
	protected Logger getLogger() {
		// This returns a log4j Logger, separate from the logger field.
		return NodeLogger.getLogger(getClass());
	}

	/**
	 * Reset the renderer values of this instance to whatever is configured with the set NodeConfig
	 */
	public void setRenderType(boolean evaluate, boolean handleDeps, int editMode, int linkWay, int fileLinkWay, String fileLinkPrefix, String cnSessionId) {
		// clear() drops all renderers and settings, so the default renderer is set again and the
		// renderers are re-added. xnl is added only when that feature is on in the default
		// preferences.
		RenderUrlFactory urlFactory = createUrlFactory(editMode, cnSessionId, linkWay, fileLinkWay, fileLinkPrefix);

		NodePreferences prefs = getConfiguration().getDefaultPreferences();

		renderType.clear();
		renderType.setEvaluate(evaluate);
		renderType.setHandleDependencies(handleDeps);
		renderType.setHandleXNLDependencies(handleDeps);
		renderType.setEditMode(editMode);
		renderType.setRenderUrlFactory(urlFactory);
		renderType.setDefaultRenderer("content");
		renderType.addRenderer("content");
		renderType.addRenderer("tagnode");
		renderType.addRenderer("aloha");
		if (prefs.getFeature("xnl")) {
			renderType.addRenderer("xnl");
		}
	}

	// Helper methods

	/**
	 * Helper method that takes care of the different types of parameter values.
	 * @param params The parameters map as retrieved from ServletRequest#getParameterMap()
	 * @param name Name of the parameter to get
	 * @param defaultValue Value that shall be returned if parsing fails or parameter is undefined
	 * @return the first value or defaultValue.
	 */
	protected String getParameter(Map params, String name, String defaultValue) {
		// Accepts a String[] (servlet parameter map) or a List. Exactly one value is required;
		// zero or several values, a missing key or any other type give defaultValue.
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
	 * Helper method that takes care of the different types of parameter values.
	 * This method delegates to getParameter(params, name, "");
	 * @param params The parameters map as retrieved from ServletRequest#getParameterMap()
	 * @param name Name of the parameter to get
	 * @return the first value or an empty string.
	 * @see #getParameter(Map, String, String)
	 */
	protected String getParameter(Map params, String name) {
		// A missing parameter becomes "", which is why required numeric parameters fail to parse
		// when absent.
		return getParameter(params, name, "");
	}

	/**
	 * Render an object in the language of the NodePreferences and Node with NodeId nodeId
	 * @param objType objectType
	 * @param objId objectId
	 * @param nodeId nodeId
	 * @param versionTimestamp version timestamp of the version that shall be rendered (-1 means live)
	 * @param result render result for the rendering
	 * @return rendered code
	 * @throws NodeException
	 */
	protected abstract String renderObject(int objType, Object objId, int nodeId, int versionTimestamp, RenderResult result) throws NodeException;

	/**
	 * Render all objects with ids objId and type objType using the given template
	 * @param objType objectType
	 * @param objId objectId
	 * @param versionTimestamp version timestamp of the version that shall be rendered (-1 means live)
	 * @param result render result for the rendering
	 * @param template template source code
	 * @return rendered code
	 * @throws NodeException
	 */
	protected abstract String renderObject(int objType, Object objId, int versionTimestamp, RenderResult result, String template) throws NodeException;

	/**
	 * Create a renderUrlFactory for the given parameters
	 * @param editMode used editMode
	 * @param cnSessionId session id
	 * @param linkWay link way to use
	 * @param fileLinkWay file link way
	 * @param fileLinkPrefix prefix for file url (only used for the dynamic file link way)
	 * @return created RenderUrlFactory
	 */
	protected abstract RenderUrlFactory createUrlFactory(int editMode, String cnSessionId, int linkWay, int fileLinkWay, String fileLinkPrefix);

	/**
	 * Get the content of the configkey
	 * @return Name of the configuration to be used
	 */
	public String getConfigkey() {
		return configkey;
	}

	/**
	 * Render a diff between given versions
	 * @param objType objType of the object
	 * @param objId the old objectId
	 * @param olderTimestamp timestamp of the older version (-1 means live version)
	 * @param newerTimestamp timestamp of the newer version (-1 means live version)
	 * @param diffSource flag to show the diff for the sources
	 * @param result render result for the rendering
	 * @return rendered diff code
	 * @throws NodeException
	 */
	protected abstract String renderDiff(int objType, Object objId, int olderTimestamp, int newerTimestamp, boolean diffSource, RenderResult result) throws NodeException;
}

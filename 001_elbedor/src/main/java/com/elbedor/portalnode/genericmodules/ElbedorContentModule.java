package com.elbedor.portalnode.genericmodules;

import com.elbedor.api.lib.datasource.Datasource;
import com.elbedor.api.lib.datasource.DatasourceException;
import com.elbedor.api.lib.datasource.WriteableDatasource;
import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.lib.exception.InsufficientPrivilegesException;
import com.elbedor.api.lib.exception.UnknownPropertyException;
import com.elbedor.api.lib.resolving.PropertyResolver;
import com.elbedor.api.lib.resolving.Resolvable;
import com.elbedor.api.lib.rule.Rule;
import com.elbedor.api.lib.rule.RuleTree;
import com.elbedor.api.portalnode.portlet.AbstractElbedorPortlet;
import com.elbedor.api.portalnode.portlet.ElbedorPortletContext;
import com.elbedor.api.portalnode.templateengine.TemplateProcessor;
import com.elbedor.lib.base.CMSUnavailableException;
import com.elbedor.lib.base.NodeIllegalArgumentException;
import com.elbedor.lib.content.ElbedorContentAttribute;
import com.elbedor.lib.content.ElbedorContentFactory;
import com.elbedor.lib.content.ElbedorContentHelper;
import com.elbedor.lib.content.ElbedorContentObject;
import com.elbedor.lib.datasource.CNDatasource;
import com.elbedor.lib.db.DBHandle;
import com.elbedor.lib.etc.StringUtils;
import com.elbedor.lib.image.ElbedorImageResizer;
import com.elbedor.lib.log.NodeLogger;
import com.elbedor.lib.parser.tag.xnl.XnlParser;
import com.elbedor.api.lib.cache.PortalCache;
import com.elbedor.api.lib.cache.PortalCacheException;
import com.elbedor.portalnode.cnintegration.PLinkProcessor;
import com.elbedor.portalnode.cnintegration.PList;
import com.elbedor.portalnode.genericmodules.object.actions.GenericPluggableActionContext;
import com.elbedor.portalnode.genericmodules.object.actions.PortalPluggableActionContext;
import com.elbedor.portalnode.genericmodules.object.generator.ActionSequenceInvoker;
import com.elbedor.portalnode.genericmodules.object.jaxb.Actions;
import com.elbedor.portalnode.module.ModuleParameter;
import com.elbedor.portalnode.module.StringParameter;
import com.elbedor.portalnode.module.TemplateHelper;
import com.elbedor.portalnode.portal.ElbedorPortletRequest;
import com.elbedor.portalnode.portal.ElbedorPortletURL;
import com.elbedor.portalnode.portal.ElbedorRenderRequest;
import com.elbedor.portalnode.portal.ElbedorRenderResponse;
import com.elbedor.portalnode.portal.event.DefaultActionEvent;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.Vector;

import javax.portlet.ActionRequest;
import javax.portlet.ActionResponse;
import javax.portlet.BaseURL;
import javax.portlet.PortletException;
import javax.portlet.PortletMode;
import javax.portlet.PortletModeException;
import javax.portlet.PortletRequest;
import javax.portlet.PortletURL;
import javax.portlet.RenderRequest;
import javax.portlet.RenderResponse;
import javax.portlet.ResourceRequest;
import javax.portlet.ResourceResponse;
import javax.portlet.ResourceURL;
import javax.xml.bind.JAXBException;

import org.w3c.dom.Node;

/**
 * Elbedor Content Module
 */
public class ElbedorContentModule extends AbstractElbedorPortlet implements PLinkProcessor {

	/**
	 * Event ID for the onContentNotFound event
	 */
	private static final String EVENT_NOTFOUND = "onContentNotFound";

	/**
	 * action ID for plist button
	 */
	private static final String ACTION_PLIST = "plist";

	/**
	 * action ID for custom button
	 */
	private static final String ACTION_CUSTOM = "custom";

	/**
	 * Parameter name to store the custom action parameter
	 */
	private static final String ACTION_CUSTOM_PARAMETER = "customaction";

	private static final String ACTION_TEST = "test";

	/**
	 * Status constant for default action. Show the content.
	 */
	private static final int STATUS_VIEW = 0;

	/**
	 * Status constant for status test page.
	 */
	private static final int STATUS_TEST = 1;
	
	/**
	 * Current status. Possible values STATUS_VIEW, STATUS_TEST
	 */
	private int status = STATUS_VIEW;

	private String contentId = null;

	private boolean forbidden = false;

	private String actionCustomParameter = null;

	/**
	 * Formatter object used when writing the "Last-Modified" header.
	 */
	private final static SimpleDateFormat lastUpdateFormat = new SimpleDateFormat(
		"EEE, d MMM yyyy HH:mm:ss", Locale.ENGLISH);

	static {
		lastUpdateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
	}

	private String moduleId;

	private Rule rule;

	private ActionSequenceInvoker ruleActions;

	private boolean visible;

	/**
	 * Storage for the result of the printPage() method.
	 */
	private String contentString;

	/**
	 * Storage for the result of the setEditPage() method.
	 */
	private String contentEditString;

	/**
	 * Storage for the editpage HTML
	 */
	private String testContent;

	/**
	 * This content object holds the current content that gets inserted in the
	 * template.
	 *
	 */
	private ElbedorContentObject contentObject;

	private HashMap PLists;

	private int pListPage;

	private String pListId;

	private String noperm = "";

	// reference to the elbedor datasource
	private Datasource datasource;

	/**
	 * binaryObjectTypes keeps a list of all object types that are used for
	 * storing binary data. Attributes of these objects are saved as binary content
	 */
	private List binaryObjectTypes = new Vector();

	/**
	 * mlIdForFullmode keeps a list of all ml_id values that shall be handled fullmode
	 */
	private static int[] mlIdForFullmode = new int[] {
		9, 10, 11
	};

	/**
	 * mimeTypeForFullmode contains a list of all mimetypes that must be handled fullmode
	 */
	private static String[] mimeTypesForFullmode = new String[] {
		"text/css", "text/js", "text/xml"
	};
	
	static {
		Arrays.sort(mlIdForFullmode);	
	}

	/**
	 * Logger
	 */
	private NodeLogger logger = NodeLogger.getNodeLogger(getClass());

	String maxWidthName = "maxwidth";

	String maxHeightName = "maxheight";

	String imageTypeName = "imagetype";

	String defaultImageType = "auto";

	private int maxAllowedWidth = 16384;

	private int maxAllowedHeight = 16384;

	/**
	 * This parameter is used to specify whether the content object shall be rendered by the template engine.
	 */
	public final static String TEMPLATE_ENGINE_SWITCH = "templateEngine";

	/**
	 * Portlet cache
	 */
	private PortalCache imageCache;

	/**
	 * This parameter is used to specify a pluggableAction to execute once the user
	 * requests the portlet.
	 */
	public final static String RULE_ACTIONS_PARAMETER = "ruleactions";

	/**
	 * Constant for the parameter that switches language management on
	 */
	public final static String LANGUAGE_MANAGEMENT = "languagemanagement";

	/**
	 * Constant for the parameter that contains ISO language names in order of preference
	 */
	public final static String LANGUAGE_MANAGEMENT_FALLBACK = "languagefallback";

	/**
	 * Constant for the parameter to switch path links on
	 */
	public final static String PATH_LINKS = "pathlinks";

	/**
	 * Constant for the parameter that switches the node id in path_links on (default: on)
	 */
	public final static String PATH_LINKS_NODE_ID = "nodeidinpathlinks";

	/**
	 * Set to true if the content shall be checked for changes. Will be set
	 * to the value of the "contentChangeChecking" module parameter.
	 */
	private boolean contentChangeChecking = false;

	/**
	 * Interval in seconds to check whether the current content has
	 * changed.
	 */
	private int contentChangeCheckingInterval = 60;

	/**
	 * Time of the last content change check.
	 */
	private int lastContentChangeCheck = 0;

	/**
	 * Time the current content was last modified
	 */
	private int lastContentMDate = 0;

	/**
	 * Content language that was set when the current contentObject was retrieved
	 */
	private String lastContentLanguage = null;

	/**
	 * If enabled, the question mark will be added to the url if needed.
	 */
	private boolean enforceQuestionMark = false;

	/**
	 * If enabled, the filename will be appended to binary content URLs
	 */
	private boolean appendFileNameToResourceURLs = false;

	/**
	 * Creates a new Instance of the ElbedorContentModule
	 * @param moduleId
	 */
	public ElbedorContentModule(String moduleId) throws PortletException {
		super(moduleId);
		this.moduleId = moduleId;
		PLists = new HashMap();
		try {
			imageCache = PortalCache.getCache("elbedor-portal-contentmodule-image");
		} catch (Exception e) {
			throw new PortletException("unable to create PortalCache", e);
		}
	}

	protected void triggerOnContentChange(String contentId, String event) {
		if (logger.isDebugEnabled()) {
			logger.debug("-[" + moduleId + "." + event);
		}
		DefaultActionEvent e = new DefaultActionEvent(event);

		e.setParameter("contentid", contentId);

		triggerEvent(getPortletRequest(), e);
	}

	/**
	 * Get the DB handle of the portlet's datasource.
	 * @deprecated
	 */
	private DBHandle getDBHandle_DEPRECATED() {
		DBHandle dbhandle = null;

		ElbedorPortletContext context = getElbedorPortletContext();
		Datasource ds = context.getDatasource();

		dbhandle = ((CNDatasource) ds).getHandle().getDBHandle();
		return dbhandle;
	}

	/**
	 * Get all module parameters.
	 *
	 * This implementation calls super::onLoad() so make sure that its result
	 * does not conflict with this implementation.
	 */
	protected void onLoad() {
		super.onLoad();

		ElbedorPortletContext ctx = getElbedorPortletContext();

		// get datasource this is needed to get objects
		this.datasource = ctx.getDatasource();

		// fill list of binary object types used to store files
		binaryObjectTypes.clear();
		binaryObjectTypes.add(new Integer(10008));

		maxWidthName = ObjectTransformer.getString(ctx.getStringModuleParameter("maxwidthname"), maxWidthName);
		maxHeightName = ObjectTransformer.getString(ctx.getStringModuleParameter("maxheightname"), maxHeightName);
		imageTypeName = ObjectTransformer.getString(ctx.getStringModuleParameter("imagetypename"), imageTypeName);
		defaultImageType = ObjectTransformer.getString(ctx.getStringModuleParameter("defaultimagetype"), defaultImageType);

		this.appendFileNameToResourceURLs = ctx.getBooleanModuleParameter("appendFileNameToResourceURLs");

		this.enforceQuestionMark = ObjectTransformer.getBoolean(ctx.getStringModuleParameter("enforceQuestionMark"), this.enforceQuestionMark);

		int confMaxAllowedWidth = ctx.getIntegerModuleParameter("maxallowedwidth");

		maxAllowedWidth = (confMaxAllowedWidth > 0) ? confMaxAllowedWidth : maxAllowedWidth;
		int confMaxAllowedHeight = ctx.getIntegerModuleParameter("maxallowedheight");

		maxAllowedHeight = (confMaxAllowedHeight > 0) ? confMaxAllowedHeight : maxAllowedHeight;

		// read additional types of binary objects
		String binaryObjectParameter = ctx.getStringModuleParameter("binaryobjecttypes");

		if (binaryObjectParameter != null) {
			String[] typeList = binaryObjectParameter.split(",");

			for (int i = 0; i < typeList.length; i++) {
				try {
					binaryObjectTypes.add(Integer.decode(typeList[i]));
				} catch (NumberFormatException e) {
					logger.warn(new StringBuffer("ElbedorContentModule ").append(getModuleId()).append(": binary object type ").append(typeList[i]).append(" is no legal objecttype").toString());
				}
			}
		}
		Collections.sort(binaryObjectTypes);

		Node ruleActionsNode = ctx.getNodeModuleParameter(RULE_ACTIONS_PARAMETER);
		if (ruleActionsNode != null) {
			try {
				Actions ruleActionsTemp = ViewPortlet.parseActions(ruleActionsNode);
				if (ruleActionsTemp instanceof ActionSequenceInvoker) {
					ruleActions = (ActionSequenceInvoker) ruleActionsTemp;
				}
			} catch (JAXBException e) {
				logger.error("Error while interpreting ruleActions", e);
			}
		}
	}

	/**
	 * Get a property of the module. Handles "forbidden" and "renderedcontent",
	 * otherwise falls back to the portal/module properties and finally to the
	 * attributes of the current content object.
	 */
	public Object getProperty(String key) {
		// check portal and applet properties
		Object returnObject = super.getProperty(key);

		if ("forbidden".equals(key)) {
			return new Boolean(forbidden);
		} else if ("renderedcontent".equals(key)) {
			try {
				logger.warn("Property {renderedcontent} was access - rendered output should only be available during render phase. Also: If this content object uses velocity, it will not be rendered.");
				return getContentString();
			} catch (Exception e) {
				logger.error(new StringBuffer().append("printPage failed moduleId '").append(moduleId).append("' contentId '").append(contentId).append("'").toString(), e);
				return null;
			}
		}
		if (returnObject == null) {
			// no portal nor parameter property found, load
			// ElbedorContentObject and try to find property there
			try {
				ElbedorContentObject contentobject = ElbedorContentFactory.createContentObject(contentId, datasource);

				if (contentobject == null) {
					throw new Exception("contentobject for contentid {" + contentId + "} is null - unable to getProperty {" + key + "}");
				}

				returnObject = contentobject.get(key);
			} catch (Exception e) {
				logger.error("moduleid '" + getModuleId() + "' getProperty '" + key + "' of id '" + contentId + "'", e);
			}
		}

		return returnObject;
	}

	/**
	 * Get the content. If the content cache is not initialized, it will be initialized
	 * @return content string
	 * @throws Exception if there are errors during the getting of the content.
	 */
	private String getContentString() throws Exception {
		if (contentString == null) {
			if (forbidden) {
				contentString = noperm;
			} else {
				contentString = printPage(contentObject);
			}
		}

		return contentString;
	}

	/**
	 * Check if the given newContentId is different from the current content id
	 *
	 * @param newContentId
	 * @return true if they are different
	 */
	protected boolean checkContentChange(String newContentId) {
		if (newContentId != null) {
			if (contentId == null) {
				return true;
			} else {
				return !newContentId.equals(contentId); // new or different
			}
		} else {
			return contentId != null; // removed
		}
	}

	/**
	 * Process the action for the elbedor content module:
	 * - action "test": switch to or leave the test mode
	 * - contentid: load new content object
	 * - action "plist": change plist paging
	 * - customaction: sets custom action parameter
	 */
	public void processAction(ActionRequest actionRequest, ActionResponse actionResponse)
			throws PortletException, IOException {
		String action = actionRequest.getParameter("action");

		if (ACTION_TEST.equalsIgnoreCase(action) && PortletMode.EDIT.equals(actionRequest.getPortletMode())) {
			// check if we shall reset and go back to the normal mode (view)
			if (actionRequest.getParameter("reset") != null) {
				status = STATUS_VIEW;
				PLists.clear();
				DefaultActionEvent e = new DefaultActionEvent("onResetContent");

				triggerEvent(getPortletRequest(), e);
			} else {
				status = STATUS_TEST;
				testContent = actionRequest.getParameter("editPage");
				PLists.clear();

				DefaultActionEvent e = new DefaultActionEvent("onTestContent");

				triggerEvent(getPortletRequest(), e);
			}
		}

		String param;

		if (action == null) {
			action = new String();
		}
		if ((param = actionRequest.getParameter("contentid")) != null) {
			String newContentID = param;

			if (checkContentChange(newContentID)) {
				triggerOnContentChange(newContentID, "onSelect");
				getElbedorPortletContext().setModuleParameter(ACTION_CUSTOM_PARAMETER,
					"");
				PLists.clear();
				status = STATUS_VIEW; // enforce leaving the test mode
			} else if ((newContentID != null) &&
					(newContentID.length() > 0)) {
				triggerOnContentChange(newContentID, "onSelect");
			}
		} else {
			// check, if filename, pub_dir is given to use this instead of contentid
			String fileName = actionRequest.getParameter("filename");
			String pubDir = actionRequest.getParameter("pub_dir");
			int nodeId = ObjectTransformer.getInt(actionRequest.getParameter("node_id"), -1);

			if ((!StringUtils.isEmpty(fileName)) && (pubDir != null)) {
				ElbedorContentObject newObject = getContentObject(pubDir, fileName, nodeId);

				if (newObject != null) {
					String newContentID = newObject.getContentId();

					if (checkContentChange(newContentID)) {
						triggerOnContentChange(newContentID, "onSelect");
						getElbedorPortletContext().setModuleParameter(ACTION_CUSTOM_PARAMETER,
							"");
						PLists.clear();
						status = STATUS_VIEW; // enforce leaving the test mode
					} else if ((newContentID != null) &&
							(newContentID.length() > 0)) {
						triggerOnContentChange(newContentID, "onSelect");
					}
				} else {
					DefaultActionEvent e = new DefaultActionEvent(EVENT_NOTFOUND);

					e.setParameter("pub_dir", pubDir);
					e.setParameter("filename", fileName);
					if (nodeId > 0) {
						e.setParameter("node_id", new Integer(nodeId));
					}
					triggerEvent(getPortletRequest(), e);
				}
			}
		}

		if (action.equals(ACTION_PLIST)) {
			String plistid = ObjectTransformer.getString(actionRequest.getParameter("plistid"), "").trim();
			PList pl = getPList(plistid);

			if (pl != null) {
				int page = ObjectTransformer.getInt(actionRequest.getParameter("plistpage"),
						0);

				pl.setPage(page);

				DefaultActionEvent e = new DefaultActionEvent("onPaging");

				e.setParameter("page", Integer.toString(page));
				triggerEvent(actionRequest, e);
			} else {
				if (plistid.length() > 0) {
					pListId = plistid;
					pListPage = ObjectTransformer.getInt(actionRequest.getParameter(
							"plistpage"), 0);
				}
			}
		}
		if ((param = actionRequest.getParameter(ACTION_CUSTOM_PARAMETER)) != null) {
			getElbedorPortletContext().setModuleParameter(ACTION_CUSTOM_PARAMETER,
				param);

			DefaultActionEvent e = new DefaultActionEvent(
					"onCustomAction");

			e.setParameter("value", param);
			triggerEvent(getPortletRequest(), e);
		}
	}

	private void addBinaryHeaders() {}

	/**
	 * Get the current object to be shown. The real content-object may have been modified
	 * by the language management feature. If the language management is enabled,
	 * this method will return the content object for the currently configured language.
	 *
	 * If the language managed object is not available, the object in its "default" language will be returned.
	 * @param request request
	 * @return content object or null, if none could be found.
	 * @throws CMSUnavailableException
	 * @throws NodeIllegalArgumentException
	 * @throws InsufficientPrivilegesException if the object may not be shown
	 */
	protected ElbedorContentObject getObjectFromRequest(PortletRequest request)
		throws CMSUnavailableException, NodeIllegalArgumentException, InsufficientPrivilegesException {
		// get the content
		String pubDir = request.getParameter("pub_dir");
		String fileName = request.getParameter("filename");
		int nodeId = ObjectTransformer.getInt(request.getParameter("node_id"), -1);
		ElbedorContentObject obj = null;

		if ((!StringUtils.isEmpty(fileName)) && (pubDir != null)) {
			obj = getContentObject(pubDir, fileName, nodeId);
		}

		String contentID = null;

		if ((obj == null) &&
				(request instanceof ResourceRequest)) {
			contentID = ((ResourceRequest) request).getResourceID();
			if (contentID == null) {
				return null;
			}

			obj = getContentObject(contentID);
		}
		if (obj == null) {
			NodeLogger.getLogger(getClass()).error(
					new StringBuffer().append(
							"ElbedorContenModule.getObjectFromRequest - could not load ElbedorContentObject with contenid[").append(
							contentID).append("]").toString());
		} else {
			if (!hasPermissions(obj)) {
				throw new InsufficientPrivilegesException();
			}
		}

		return obj;
	}

	/**
	 * Serve resource is invoked when a ResourceURL is invoked
	 * with the ResourceID = current contentid
	 */
	public void serveResource(ResourceRequest request, ResourceResponse response)
			throws PortletException, IOException {
		try {
			ElbedorContentObject obj;

			try {
				obj = getObjectFromRequest(request);
			} catch (InsufficientPrivilegesException e) {
				handleInsufficentPermissionsForServeResource(response);
				return;
			}
			if (obj == null) {
				logger.warn("No content id found to return for serveResource.");
				return;
			}

			writeResourceIntoResponse(request, response, obj);
		} catch (CMSUnavailableException e) {
			logger.error("Error while serving resource", e);
			throw new PortletException("Error while serving resource", e);
		} catch (NodeIllegalArgumentException e) {
			logger.error("Error while serving resource", e);
		}
	}

	protected void handleInsufficentPermissionsForServeResource(ResourceResponse response)
			throws IOException {
		String mimeType = "text/html; charset=UTF-8";

		response.setContentType(mimeType);

		TemplateHelper thelper = new TemplateHelper("insert");
		String data = processPObject(noperm,
			getElbedorPortletContext());

		data = thelper.fillTemplate(data, getElbedorPortletContext(), true);
		response.getWriter().println(data);
	}

	protected void writeResourceIntoResponse(ResourceRequest request,
			ResourceResponse response, ElbedorContentObject obj)
			throws CMSUnavailableException, NodeIllegalArgumentException, IOException {
		String mimeType = null;
		String fileName = null;
		boolean isBinary = hasBinaryContent(obj);
		String contentName = (isBinary) ? "binarycontent" : "content";
		ElbedorContentAttribute content = obj.getAttribute(contentName);

		// get the mime type and the name of the file
		mimeType = getContentMimeType(obj);
		fileName = ElbedorContentHelper.getString(obj, "name");

		long lastmodified = ElbedorContentHelper.getLong(obj, "updatetimestamp");

		if (lastmodified > 0) {
			response.addProperty("Cache-Control", "public");
			response.addProperty("Cache-Control", "max-age=5184000");

			Date lastModifiedDate = new Date((lastmodified - 86400) * 1000L);

			// synchronized, the class is not thread safe
			String formattedDate;

			synchronized (lastUpdateFormat) {
				formattedDate = lastUpdateFormat.format(lastModifiedDate);
			}
			response.addProperty("Last-Modified",
				new StringBuffer().append(formattedDate).append(" GMT").toString());

			// check whether the client has a cached copy of the content
			String ifModifiedSince = request.getProperty("If-Modified-Since");

			if (ifModifiedSince != null) {
				// synchronized, the class is not thread safe
				try {
					Date ifModifiedDate = null;

					synchronized (lastUpdateFormat) {
						ifModifiedDate = lastUpdateFormat.parse(ifModifiedSince);
					}
					boolean wasModified = ifModifiedDate.before(lastModifiedDate);

					if (!wasModified) {
						// content has not been modified since the last access from the user agent
						// send back status http 304
						response.setProperty("portlet.http-status-code", "304");
						logger.debug("Binary content was not modified, sending 304 header.");
						return;
					}
				} catch (ParseException e) {
					logger.warn("Unable to parse {If-Modified-Since} http header.", e);
				}
			}
		}

		if (mimeType != null) {
			response.setContentType(mimeType);
		} else if (! isBinary) {
			response.setContentType("text/html");
		}

		if (fileName != null) {
			response.setProperty("Content-Disposition",
				new StringBuffer().append("inline; filename=").append(fileName).toString());
		}

		if (isBinary) {
			byte[] binary = content.getNextBinaryValue();
			String maxWidth = null;
			String maxHeight = null;
			String imageType = null;

			if (logger.isDebugEnabled()) {
				logger.debug(new StringBuffer().append("Reading resize parameters {").append(
						maxWidthName).append(", ").append(maxHeightName).append("}").toString());
			}
			maxWidth = request.getParameter(maxWidthName);
			maxHeight = request.getParameter(maxHeightName);

			// if maxwidth of maxheight is specified, resize the picture
			if (maxWidth != null || maxHeight != null) {
				int maxw = 0;
				int maxh = 0;

				if (maxWidth != null) {
					maxw = ObjectTransformer.getInt(maxWidth, 0);
				}
				if (maxHeight != null) {
					maxh = ObjectTransformer.getInt(maxHeight, 0);
				}
				if (logger.isDebugEnabled()) {
					logger.debug(new StringBuffer().append("Requested resizing of image {").append(
							obj.getContentId()).append("} to {").append(maxw).append(" x ").append(
							maxh).append("}").toString());
				}
				if (maxw > maxAllowedWidth) {
					logger.warn(
						new StringBuffer().append("Width {").append(maxw).append(
							"} is greater than maxallowedwidth {").append(maxAllowedWidth).append(
							"}, using the maxallowedwidth instead!").toString());
					maxw = maxAllowedWidth;
					maxWidth = Integer.toString(maxw);
				}
				if (maxh > maxAllowedHeight) {
					logger.warn(
						new StringBuffer().append("Height {").append(maxh).append(
							"} is greater than maxallowedheight {").append(maxAllowedHeight).append(
							"}, using the maxallowedheight instead!").toString());
					maxh = maxAllowedHeight;
					maxHeight = Integer.toString(maxh);
				}
				if (maxw <= 0 && maxh <= 0) {
					logger.error(new StringBuffer().append("Cannot resize image to {").append(
							maxw).append(" x ").append(maxh).append(
							"}, skipping resizing").toString());
				} else {
					// resize the image, using the cache if possible
					String cacheKey = new StringBuffer().append(obj.getContentId()).append(".").append(
						obj.getUpdateTimestamp()).append(".").append(maxWidth).append(".").append(
						maxHeight).toString();

					Object cacheObject = null;

					try {
						if (null != imageCache) {
							cacheObject = imageCache.get(cacheKey);
						}
					} catch (PortalCacheException e) {
						logger.warn("could not fetch object from cache", e);
					}
					;
					if (null == cacheObject) {
						binary = resizeImage(obj, maxw, maxh, imageType);
						try {
							if (null != imageCache) {
								imageCache.put(cacheKey, binary);
							}
						} catch (PortalCacheException e) {
							logger.warn("could not put object into cache", e);
						}
						;
					} else {
						binary = (byte[]) cacheObject;
					}
				}
			}
			if (binary != null) {
				response.getPortletOutputStream().write(binary);
			}

			fileName = ElbedorContentHelper.getString(obj, "name");
		} else {
			String value = content.getNextValue();

			if (value != null) {
				// process plinks
				value = processPLinks(value, isXMLOrHTMLMimeType(mimeType, true));

				response.setCharacterEncoding("UTF-8");
				response.getWriter().print(value);
			}
		}
	}

	protected void doFull(RenderRequest request, RenderResponse response)
			throws PortletException, IOException {
		try {
			// get contentid of requested file
			String contentID = request.getParameter("contentid");
			long contentLength = 0;

			// if no contentid is found -> ignore this request
			if (contentID == null) {
				return;
			}

			// get the object
			ElbedorContentObject obj = getContentObject(contentID);

			String mimeType = null;
			String fileName = null;

			if (obj != null) {
				if (!hasPermissions(obj)) {
					mimeType = "text/html; charset=UTF-8";

					response.setContentType(mimeType);

					TemplateHelper thelper = new TemplateHelper("insert");
					String data = processPObject(noperm, getElbedorPortletContext());

					data = thelper.fillTemplate(data, getElbedorPortletContext(), true);
					response.getWriter().println(data);
					return;
				}

				boolean isBinary = hasBinaryContent(obj);
				String contentName = (isBinary) ? "binarycontent" : "content";
				ElbedorContentAttribute content = obj.getAttribute(contentName);

				// get the mime type and the name of the file
				mimeType = getContentMimeType(obj);
				fileName = ElbedorContentHelper.getString(obj, "name");

				if (isBinary) {
					byte[] binary = content.getNextBinaryValue();
					String maxWidth = null;
					String maxHeight = null;
					String imageType = null;

					if (logger.isDebugEnabled()) {
						logger.debug(new StringBuffer().append("Reading resize parameters {").append(
								maxWidthName).append(", ").append(maxHeightName).append("}").toString());
					}
					maxWidth = request.getParameter(maxWidthName);
					maxHeight = request.getParameter(maxHeightName);

					// if maxwidth of maxheight is specified, resize the picture
					if (maxWidth != null || maxHeight != null) {
						int maxw = 0;
						int maxh = 0;

						if (maxWidth != null) {
							maxw = ObjectTransformer.getInt(maxWidth, 0);
						}
						if (maxHeight != null) {
							maxh = ObjectTransformer.getInt(maxHeight, 0);
						}
						if (logger.isDebugEnabled()) {
							logger.debug(new StringBuffer().append("Requested resizing of image {").append(
									obj.getContentId()).append("} to {").append(maxw).append(
									" x ").append(maxh).append("}").toString());
						}
						if (maxw > maxAllowedWidth) {
							logger.warn(
								new StringBuffer().append("Width {").append(maxw).append(
									"} is greater than maxallowedwidth {").append(
									maxAllowedWidth).append(
									"}, using the maxallowedwidth instead!").toString());
							maxw = maxAllowedWidth;
							maxWidth = Integer.toString(maxw);
						}
						if (maxh > maxAllowedHeight) {
							logger.warn(
								new StringBuffer().append("Height {").append(maxh).append(
									"} is greater than maxallowedheight {").append(
									maxAllowedHeight).append(
									"}, using the maxallowedheight instead!").toString());
							maxh = maxAllowedHeight;
							maxHeight = Integer.toString(maxh);
						}
						if (maxw <= 0 && maxh <= 0) {
							logger.error(new StringBuffer().append(
									"Cannot resize image to {").append(maxw).append(" x ").append(
									maxh).append("}, skipping resizing").toString());
						} else {
							// resize the image, using the cache if possible
							String cacheKey = new StringBuffer().append(obj.getContentId()).append(".").append(
								obj.getUpdateTimestamp()).append(".").append(maxWidth).append(
								".").append(maxHeight).toString();

							Object cacheObject = null;

							try {
								if (null != imageCache) {
									cacheObject = imageCache.get(cacheKey);
								}
							} catch (PortalCacheException e) {
								logger.warn("could not fetch object from cache", e);
							}
							;
							if (null == cacheObject) {
								binary = resizeImage(obj, maxw, maxh, imageType);
								try {
									if (null != imageCache) {
										imageCache.put(cacheKey, binary);
									}
								} catch (PortalCacheException e) {
									logger.warn("could not put object into cache", e);
								}
								;
							} else {
								binary = (byte[]) cacheObject;
							}
						}
					}
					if (binary != null) {
						response.getPortletOutputStream().write(binary);
						contentLength = binary.length;
					} else {
						contentLength = 0;
					}

					fileName = ElbedorContentHelper.getString(obj, "name");
				} else {
					String value = content.getNextValue();

					if (value != null) {
						// process plinks
						value = processPLinks(value,
							isXMLOrHTMLMimeType(mimeType, true));
						response.getWriter().print(value);
						contentLength = value.length();
					}
				}

				ElbedorRenderResponse gResponse = (ElbedorRenderResponse) response;
				long lastmodified = ElbedorContentHelper.getLong(obj, "updatetimestamp");

				if (lastmodified > 0) {
					gResponse.addHeader("Cache-Control", "public");
					gResponse.addHeader("Cache-Control", "max-age=5184000");

					Date lastModifiedDate = new Date((lastmodified - 86400) * 1000L);
					String formattedDate;

					synchronized (lastUpdateFormat) {
						formattedDate = lastUpdateFormat.format(lastModifiedDate);
					}
					gResponse.addHeader("Last-Modified",
						new StringBuffer().append(formattedDate).append(" GMT").toString());

					// check whether the client has a cached copy of the content
					ElbedorRenderRequest grRequest = (ElbedorRenderRequest) request;
					String ifModifiedSince = ((ElbedorPortletRequest) grRequest.getRequest()).getHeader(
							"If-Modified-Since");

					if (ifModifiedSince != null) {
						// synchronized, the class is not thread safe
						try {
							Date ifModifiedDate = null;

							synchronized (lastUpdateFormat) {
								ifModifiedDate = lastUpdateFormat.parse(ifModifiedSince);
							}
							boolean wasModified = ifModifiedDate.before(lastModifiedDate);

							if (!wasModified) {
								// content has not been modified since the last access from
								// the user agent
								// send back status http 304
								gResponse.setProperty(
									"com.elbedor.portalnode.response.304", "true");
								logger.debug("Binary content was not modified, sending 304 header.");
							}
						} catch (ParseException e) {
							logger.warn(
								"Unable to parse {If-Modified-Since} http header.", e);
						}
					}
				}

				if (mimeType != null) {
					response.setContentType(mimeType);
				}
				if (fileName != null) {
					gResponse.addHeader("Content-Disposition",
						new StringBuffer().append("inline; filename=").append(fileName).toString());
				}
			} else {
				NodeLogger.getLogger(getClass()).error(
						new StringBuffer().append(
								"ElbedorContenModule.doFull - could not load ElbedorContentObject with contenid[").append(
								contentID).append("]").toString());
			}
		} catch (CMSUnavailableException e) {
			e.printStackTrace();
		} catch (NodeIllegalArgumentException e) {
			e.printStackTrace();
		}
	}

	protected String getModuleParameter(String key) {
		ModuleParameter p = ((ElbedorPortletContext) getPortletContext()).getModuleParameter(key);

		if (p == null) {
			return null;
		} else {
			return ((StringParameter) p).getString();
		}
	}

	protected String createImgTag(String url) {
		return new StringBuffer("<center><b>image:</b><br><br><img src=\"").append(
				url.toString()).append("\" border=\"0\"></center>").toString();
	}

	/**
	 * this function replaces each &lt;paction&gt; tag by an action URL
	 * carrying the custom action
	 *
	 * @param data
	 * @return processed data
	 */
	private String processPaction(String data) {
		if (data == null) {
			return data;
		}

		StringBuffer contentBuffer = new StringBuffer(data.length());
		int currentPos = 0;
		int posLastRun = 0;
		int pos = 0;
		int posend = 0;
		int posSpace = 0;
		boolean pActionFound = false;
		String currentPAction = "";
		String action = "";
		String newAction = "";

		// url type 2: action url
		ElbedorPortletURL actionUrl = new ElbedorPortletURL(ElbedorPortletURL.ACTION,
			getModuleId(), null, null);

		actionUrl.setActionUrlAppendTimestamp(false);
		actionUrl.setParameter("action", "custom");
		actionUrl.setParameter("contentid", contentId);
		while ((pos = data.indexOf("<paction", pos)) > 0) {
			posend = data.indexOf(">", pos + 1) + ">".length();
			if (posend > 0) {
				currentPAction = data.substring(pos, posend);
				posSpace = currentPAction.indexOf(" ");
				contentBuffer.append(data.substring(currentPos, pos));
				if (posSpace > 0) {
					action = currentPAction.substring(posSpace + 1,
						currentPAction.length() - 1);
					actionUrl.setParameter("customaction", action);
					newAction = actionUrl.toString();
					contentBuffer.append(newAction);
				}
			} else {
				break;
			}
			pos = posend;
			currentPos = posend;
		}
		if (data.length() > currentPos) {
			contentBuffer.append(data.substring(currentPos, data.length()));
		}

		return contentBuffer.toString();
	}

	/**
	 * Process a given content object as printPage()
	 *
	 * @param content
	 * @return rendered content
	 * @throws NodeIllegalArgumentException
	 * @throws CMSUnavailableException
	 * @throws PortletModeException
	 */
	private String printPage(ElbedorContentObject content)
			throws NodeIllegalArgumentException, CMSUnavailableException,
			PortletModeException {
		// check contentobject
		if (content == null) {
			return "";
		}

		String data = "";

		// retrieve attribute "content"
		ElbedorContentAttribute attrib = content.getAttribute("content");

		if (attrib != null) {
			switch (status) {
			case STATUS_VIEW:
				data = attrib.getNextValue();

				break;
			case STATUS_TEST:
				data = testContent;

				break;
			}
			if (data != null) {
				data = processPaction(data);

				TemplateHelper thelper = new TemplateHelper("insertportal");
				// replace all {property.name} settings by their values
				data = thelper.fillTemplate(data, getElbedorPortletContext());

				// process all pobjects
				data = processPObject(data, getElbedorPortletContext());

				// process all plists
				data = processPlist(data);

				// parse elbedor xml tags
				data = parseXNL(data);

				// process PLinks
				if (!StringUtils.isEqual(ObjectTransformer.getString(
							getElbedorPortletContext().getPortalParameter("portal.plinkprocessor.forceall"),
							"false"), "true")) {
					data = processPLinks(data,
						isXMLOrHTMLMimeType(getContentMimeType(content), true));
				}
			} else {
				// error getNextValue() returns null
				logger.warn(
					new StringBuffer().append(
						"ElbedorContentModule.print contentid[").append(contentId).append(
						"] Error ElbedorContentAttribute.getNextValue() returns null").toString());
			}
		} else {
			logger.warn(
				new StringBuffer().append(
					"ElbedorContentModule.print contentid[").append(contentId).append(
					"]Error content.getAttribute(content) returns null").toString());
		}

		pListPage = 0;
		pListId = "";
		if (data == null) {
			return "";
		} else {
			return data;
		}
	}

	/**
	 * Method to set the value of the edit view.
	 *
	 * @param data new edit page to set (normally HTML)
	 */
	public void setEditPage(String data) {
		ElbedorPortletContext context = getElbedorPortletContext();
		TemplateHelper templateHelper = new TemplateHelper("insert");

		// create url shell and set function FORM_ACTION
		PortletURL action = context.createActionURL();

		action.setParameter("action", ACTION_TEST);
		try {
			// the test action is taken in the edit mode only
			action.setPortletMode(PortletMode.EDIT);
		} catch (PortletModeException e) {
			logger.error("Could not set the edit mode for the test action", e);
		}

		Map map = new HashMap();

		// set the pointer to the current edit "screen";
		map.put("editPage", data);
		map.put("action", action.toString());

		// fill the template and reset the properties
		contentEditString = templateHelper.fillTemplate(context.getStringModuleParameter(
				"editPage"), map, false);
	}

	private String parseXNL(String data) {
		String ret = "";

		if (data != null) {
			XnlParser xnlParser = XnlParser.getInstance("pxnl");

			xnlParser.setShowErrors(true);
			xnlParser.setWriteDependencies(false);
			xnlParser.setEvaluate(true);
			ret = xnlParser.parse(data);
		}
		return ret;
	}

	private String processPlist(String data) {
		StringBuffer plistBuff = new StringBuffer(data.length() * 2);
		int datalength = data.length();
		int pos = 0;
		int posEnd = 0;
		int posLastRun = 0;
		boolean plistFound = false;
		int currentPos = 0;
		String plistStart = "<plist";
		String plistEnde = "</plist>";
		String plist = "";
		StringBuffer plistHTML = new StringBuffer(10000);
		ElbedorPortletContext context = getElbedorPortletContext();

		while ((pos = data.indexOf(plistStart, pos)) >= 0) {
			// plist found
			plistFound = true;
			plist = "";
			posEnd = data.indexOf(plistEnde, pos + 1);
			if (posEnd >= 0) {
				// string end found
				posEnd = posEnd + plistEnde.length();
				plist = data.substring(pos, posEnd);
				// delete result buffer if it was filled
				plistHTML.delete(0, plistHTML.length());

				// replace all {property.name} settings by their values
				TemplateHelper thelper = new TemplateHelper("insertaction");

				HashMap props = new HashMap();

				plist = thelper.fillTemplate(plist, props);

				// create a new PList out of the Page content
				PList pList = new PList(plist);

				PList tmp = getPList(pList.getId());

				if ((tmp != null) &&
						tmp.getPlistCode().equals(pList.getPlistCode())) {
					pList = tmp;
				} else if ((pListId != null) &&
						pListId.equals(pList.getId())) {
					pList.setPage(pListPage);
				}

				PortletURL actionUrl = context.createActionURL();

				actionUrl.setParameter("action", ACTION_PLIST);
				actionUrl.setParameter("contentid", contentId);
				actionUrl.setParameter(ACTION_CUSTOM_PARAMETER,
					getElbedorPortletContext().getStringModuleParameter(
						ACTION_CUSTOM_PARAMETER));
				pList.setActionUrl(actionUrl);

				RuleTree ruleTree;

				if (rule != null) {
					ruleTree = rule.getRuleTree();
				} else {
					ruleTree = context.createPortalRuleTree();
				}
				savePList(pList);
				pList.translate(getElbedorPortletContext(),
					getElbedorPortletContext().getDatasource(), ruleTree);
				plistHTML = pList.getHtmlOutput();
				plistHTML = new StringBuffer(thelper.fillTemplate(plistHTML.toString(),
						props));
			} else {
				// produce error here
				logger.error(
					new StringBuffer().append(
						"ElbedorContentModule.printPage ModuleID '").append(getModuleId()).append(
						"' contentID '").append(contentId).append(
						"' invalid plist tag found").toString());
				break;
			}

			posLastRun = pos;
			pos = posEnd;
			plistBuff.append(data.substring(currentPos, posLastRun));
			// run xnlparser only over the plist data

			XnlParser xnlParser = XnlParser.getInstance("pxnl");

			xnlParser.setShowErrors(true);
			xnlParser.setWriteDependencies(false);
			xnlParser.setEvaluate(true);
			plistBuff.append(xnlParser.parse(plistHTML.toString()));

			currentPos = posEnd;
		}
		if (plistFound) {
			if (datalength > currentPos) {
				plistBuff.append(data.substring(currentPos, datalength));
			}
			data = plistBuff.toString();
		}
		return data;
	}

	/**
	 * Process pobjects in the given string
	 * @param source
	 * @return processed string
	 */
	private static String processPObject(String source, ElbedorPortletContext context) {
		if ((source == null) ||
				(source.length() == 0)) {
			return source;
		}

		StringBuffer buffer = new StringBuffer(source.length() * 2);
		int sourceLength = source.length();
		int pos = 0;
		int posEnd = 0;
		int posLastRun = 0;
		boolean pObjectFound = false;
		int currentPos = 0;
		String pObjectStart = "<pobject";
		String pObjectEnd = "</pobject>";
		String pObject = "";

		while ((pos = source.indexOf(pObjectStart, pos)) >= 0) {
			pObjectFound = true;
			pObject = "";
			posEnd = source.indexOf(pObjectEnd, pos + 1);
			if (posEnd >= 0) {
				posEnd = posEnd + pObjectEnd.length();
				int startPObjectData = source.indexOf('>', pos);

				if (startPObjectData < posEnd) {
					pObject = source.substring(startPObjectData + 1,
							posEnd - pObjectEnd.length()).trim();
					try {
						// TODO what about the handle of applet properties?
						Object resolvedObject = context.resolvePortalProperty(pObject);

						if (resolvedObject != null) {
							pObject = resolvedObject.toString();
						} else {
							pObject = "";
						}
					} catch (UnknownPropertyException e) {
						pObject = "";
					}
				}
			} else {
				break;
			}

			posLastRun = pos;
			pos = posEnd;
			buffer.append(source.substring(currentPos, posLastRun));

			// append pobject
			buffer.append(pObject);
			currentPos = posEnd;
		}
		if (pObjectFound) {
			if (sourceLength > currentPos) {
				buffer.append(source.substring(currentPos, sourceLength));
			}
			return buffer.toString();
		} else {
			return source;
		}
	}

	protected void savePList(PList pl) {
		if (pl == null) {
			return;
		}

		String id = pl.getId();

		if (id == null) {
			return;
		}
		PLists.put(id, pl);
	}

	protected PList getPList(String id) {
		if (id == null) {
			return null;
		}
		if (PLists == null) {
			return null;
		}

		PList pl = (PList) PLists.get(id);

		if (pl != null) {
			return pl;
		}
		return null;
	}

	/**
	 * doView is called when the content module is in the view mode and the form
	 * has not been submitted
	 *
	 */
	protected void doView(RenderRequest renderRequest, RenderResponse renderResponse)
			throws PortletException, IOException {
		if (contentId == null) {
			logger.error(
				new StringBuffer().append(
					"I don't have a start-content-id :(, in case you wonder why you don't see anything... [").append(
					getModuleId()).append("]").toString());
			return;
		}

		// Check if there has been an exception while
		// printPage()
		String contentString = null;

		try {
			contentString = getContentString();
		} catch (Exception e) {
			logger.error(
				new StringBuffer().append("printPage failed moduleId '+").append(moduleId).append(
					"' contentId '").append(contentId).toString(), e);
		}

		if (contentString != null) {
			// check if the rendering should be done with the template engine
			if (getElbedorPortletContext().getBooleanModuleParameter(TEMPLATE_ENGINE_SWITCH)) {
				// get the template processor
				TemplateProcessor templateProcessor = getTemplateProcessor(
						renderRequest, renderResponse);

				try {
					long starttime = System.currentTimeMillis();

					// and finally output the result of the template engine
					renderResponse.getWriter().println(
						templateProcessor.getOutputForSource(contentString, this));
					if (logger.isInfoEnabled()) {
						logger.info(new StringBuffer().append(
								"time spent while rendering template: ").append(
								System.currentTimeMillis() - starttime).append(" ms").toString());
					}
				} catch (Exception ex) {
					logger.error(
						new StringBuffer().append(
							"An error occurred while rendering the content of portlet {").append(
							getModuleId()).append("}").toString(), ex);
				} finally {
					if (templateProcessor != null) {
						returnTemplateProcessor(templateProcessor);
					}
				}
			} else {
				// print the content directly
				renderResponse.getWriter().println(contentString);
			}
		}
	}

	/**
	 * doEdit is called, when the user is currently using the edit mode of
	 * portlets.
	 *
	 */
	protected void doEdit(RenderRequest renderRequest, RenderResponse renderResponse)
			throws PortletException, IOException {
		try {
			// read data according to edit state
			switch (status) {
			case STATUS_VIEW:
				ElbedorContentAttribute elbedorContentAttribute = contentObject.getAttribute(
						"content");

				// normal edit view is requested, show content not main
				setEditPage(elbedorContentAttribute.getNextValue());
				break;
			case STATUS_TEST:
				setEditPage(testContent);
				break;
			}
		} catch (Exception e) {
			logger.error("An error occurred while editing the content", e);
		}

		// output the result of the templating engine
		if (contentEditString == null) {
			logger.error("Cannot show edit mode, parameter {editPage} probably not set");
		} else {
			renderResponse.getWriter().println(contentEditString.toString());
		}
	}

	protected void onPrepareRender() {
		boolean contentChangeTriggered = false;

		if (contentChangeChecking) {
			int now = (int) (System.currentTimeMillis() / 1000L);

			if (now - lastContentChangeCheck >= contentChangeCheckingInterval) {
				if (refreshObjectIfChanged()) {
					contentChangeTriggered = true;
					triggerOnContentChange(contentId, "onChange");
				}
			}
		}
		if (! contentChangeTriggered && isLanguageManagement()) {
			// if the language has changed, we need to fetch the
			// language specific content object
			if (! StringUtils.isEqual(lastContentLanguage, getContentLanguage())) {
				contentChangeTriggered = true;
				try {
					contentObject = getContentObject(contentId);
				} catch (Exception e) {
					logger.error(
						new StringBuffer().append(
							"Error while fetching language managed object for contentId {").append(
							contentId).append("}, language {").append(lastContentLanguage).append("}: ").toString(),
						e);
				}
				triggerOnContentChange(contentId, "onChange");
			}
		}

		// reset the content string for the getContentString() method,
		// will be rebuilt upon next request
		contentString = null;
	}

	private boolean hasPermissions(ElbedorContentObject obj) {
		boolean permission = true;
		Rule rule = getElbedorPortletContext().getRuleModuleParameter("rule");

		if (rule != null) {
			permission &= rule.match(obj);
		}
		if (ruleActions != null) {
			PortalPluggableActionContext context = new GenericPluggableActionContext(this,
					null, null, getElbedorPortletContext().getEventBroker(),
					getPortletRequest());

			context.addAdditionalActionData("object", obj);
			if (ruleActions.invokeSequence(context, null, null)) {
				try {
					permission &= ObjectTransformer.getBoolean(PropertyResolver.resolve(
							context.getActionResolver(), "permission.permission"), true);
				} catch (UnknownPropertyException e) {
					logger.warn(
						new StringBuffer().append(
							"Could not determine the permission from configured ruleActions of portlet {").append(
							getModuleId()).append("}. One action must have id {permission} and must set a response variable {result} to either TRUE or FALSE").toString());
					permission &= false;
				}
			} else {
				logger.error(
					new StringBuffer().append(
						"Performing the configured ruleActions of portlet {").append(
						getModuleId()).append("} did not succeed").toString());
				permission &= false;
			}
		}

		return permission;
	}

	/**
	 * Read the module parameters and load the content object if the content id changed.
	 */
	protected void onChanged() {
		ElbedorPortletContext context = getElbedorPortletContext();

		rule = context.getRuleModuleParameter("rule");
		noperm = context.getStringModuleParameter("template_noperm");

		// get contentid of first page requested
		String newContentID = context.getStringModuleParameter("contentid");

		if (StringUtils.isEmpty(newContentID)) {
			// check if filename and pub_dir were given
			String fileName = context.getStringModuleParameter("filename");
			String pubDir = ObjectTransformer.getString(context.getStringModuleParameter(
						"pub_dir"), "/");
			int nodeId = ObjectTransformer.getInt(context.getStringModuleParameter(
						"node_id"), -1);

			if (!StringUtils.isEmpty(fileName)) {
				if (logger.isDebugEnabled()) {
					logger.debug(new StringBuffer().append(
							"Searching page/file by pub_dir/filename: ").append(pubDir).append(
							fileName).toString());
				}

				// found filename and pub_dir -> search for the corresponding object
				ElbedorContentObject newObject = getContentObject(pubDir, fileName, nodeId);

				if (newObject != null) {
					if (logger.isDebugEnabled()) {
						logger.debug(new StringBuffer().append(
								"Found object with contentid ").append(newObject.getContentId()).toString());
					}
					newContentID = newObject.getContentId();
				} else {
					DefaultActionEvent e = new DefaultActionEvent(
							EVENT_NOTFOUND);

					e.setParameter("pub_dir", pubDir);
					e.setParameter("filename", fileName);
					if (nodeId > 0) {
						e.setParameter("node_id", new Integer(nodeId));
					}
					triggerEvent(getPortletRequest(), e);
					if (logger.isDebugEnabled()) {
						logger.debug(new StringBuffer().append(
								"No object found with pub_dir/filename: ").append(pubDir).append(
								fileName).toString());
					}
				}
			}
		}
		if (newContentID == null) {
			try {
				throw new IllegalStateException();
			} catch (Exception ex) {
				// nothing will be shown if this exception occurs
				logger.warn(new StringBuffer().append("contentid is null, moduleId '").append(
						getModuleId()).append("'").toString(), ex);
				return;
			}
		}

		// get visible flag
		visible = context.getBooleanModuleParameter("visible");

		// get the custom action
		String newActionCustomParameter = context.getStringModuleParameter(
				ACTION_CUSTOM_PARAMETER);

		contentChangeChecking = context.getBooleanModuleParameter("contentChangeChecking");
		if (contentChangeChecking) {
			contentChangeCheckingInterval = context.getIntegerModuleParameter(
					"contentChangeCheckingInterval");
			if (contentChangeCheckingInterval == 0) {
				contentChangeCheckingInterval = 60;
			}
		}

		if ((newActionCustomParameter != null) &&
				!newActionCustomParameter.equals(actionCustomParameter)) {
			actionCustomParameter = newActionCustomParameter;
		}
		if (checkContentChange(newContentID)) {
			// save in object storage
			contentId = newContentID;

			// reset status, custom action and plist buffer
			status = STATUS_VIEW;
			getElbedorPortletContext().setModuleParameter(ACTION_CUSTOM_PARAMETER, "");
			PLists.clear();

			getElbedorPortletContext().createRenderURL();

			try {
				// objectstore
				contentObject = getContentObject(contentId);

				if (contentObject != null) {
					if (!contentObject.getContentId().equals(contentId)) {
						// contentid has been modified by the language management
						if (logger.isDebugEnabled()) {
							logger.debug(new StringBuffer().append(
									"Contentid was modified from {").append(contentId).append(
									"} to {").append(contentObject.getContentId()).append(
									"} by the languagemanagement").toString());
						}
						contentId = contentObject.getContentId();
					}

					if (!hasPermissions(contentObject)) {
						forbidden = true;
						contentString = processPObject(noperm,
							getElbedorPortletContext());
					} else {
						forbidden = false;
						// object type 10007: page
						if (contentObject.getObjectType() != 10007) {
							logger.warn(
								new StringBuffer().append(
									"unknown contenttype for contentid '").append(
									contentId).append("'").toString());
						}

						if (contentChangeChecking) {
							lastContentMDate = contentObject.getUpdateTimestamp();
							lastContentChangeCheck = (int) (System.currentTimeMillis() / 1000L);
						}
					}
				} else {
					logger.error(
						new StringBuffer().append("ElbedorContentModule '").append(
							moduleId).append("' could not load contentObject for contentid '").append(
							contentId).append("'").toString());

					DefaultActionEvent e = new DefaultActionEvent(
							EVENT_NOTFOUND);

					e.setParameter("contentid", contentId);
					triggerEvent(getPortletRequest(), e);
				}
			} catch (CMSUnavailableException e) {
				logger.error(new StringBuffer().append("ElbedorContentModule '").append(
						moduleId).append("' contentid '").append(contentId).append(
						"'").toString(), e);
			} catch (NodeIllegalArgumentException e) {
				logger.error(new StringBuffer().append("ElbedorContentModule '").append(
						moduleId).append("' contentid '").append(contentId).append(
						"'").toString(), e);
			}
		}
	}

	/**
	 * This method checks whether the ElbedorContentObject is one
	 * of the "binary file files" as defined in binaryObjectTypes or if it contains
	 * one of the mime types as defined in mimeTypesForFullmode or one of the
	 * ml_ids in mlIdForFullmode.
	 * If this is true true is returned
	 * If the ElbedorContentObject is null the method returns false
	 * @param obj
	 * @return true if the object must be shown in full mode
	 */
	private boolean mustShowFull(ElbedorContentObject obj) {
		try {
			if (obj == null) {
				return false;
			}
			if (hasBinaryContent(obj)) {
				return true;
			}

			ElbedorContentAttribute mimetype = obj.getAttribute("mimetype");

			if (mimetype != null) {
				String mimetypeValue = ObjectTransformer.getString(mimetype.getNextValue(),
						null);

				if (mimetypeValue != null) {
					return (Arrays.binarySearch(mimeTypesForFullmode, mimetypeValue,
								null) > -1);
				}
			}

			ElbedorContentAttribute attr = obj.getAttribute("ml_id");

			if (attr == null) {
				return false;
			}

			int ml_id = ObjectTransformer.getInt(attr.getNextValue(), -1);

			return ((Arrays.binarySearch(mlIdForFullmode, ml_id)) >= 0);
		} catch (CMSUnavailableException e) {
			NodeLogger.getLogger(getClass()).error(
				new StringBuffer().append("error while checking content object ").append(
					obj.getContentId()).toString(), e);
			return false;
		} catch (NodeIllegalArgumentException e) {
			NodeLogger.getLogger(getClass()).warn(
				new StringBuffer().append("cannot check content object ").append(
					obj.getContentId()).append(" for full mode").toString(), e);
			return false;
		}
	}

	public String processPLinks(String data) {
		return processPLinks(data, false);
	}

	public String processPLinks(String data, boolean escapeXML) {
		StringBuffer contentBuffer = new StringBuffer(data.length());
		int currentPos = 0;
		int posLastRun = 0;
		int pos = 0;
		int posend = 0;
		boolean pLinkFound = false;
		String currentPLink = "";
		String newLink = "";
		String linkID = "";
		int posID = 0;
		int posIDEnd = 0;
		int posType = 0;
		int posTypeEnd = 0;

		while ((pos = data.indexOf("<plink", pos)) >= 0) {
			pLinkFound = true;
			currentPLink = "";
			newLink = "#";
			linkID = "";
			posend = 0;
			posID = 0;
			posIDEnd = 0;

			posend = data.indexOf(">", pos + 1) + ">".length();
			if (posend > 0) {
				currentPLink = data.substring(pos, posend);
				if (currentPLink.indexOf("type") >= 0) {
					logger.error(new StringBuffer().append(
							"PLink-Handler: illegal plink found: '").append(
							currentPLink).append("'").toString());
				} else {
					posID = currentPLink.indexOf("id=");
					if (posID >= 0) {
						posID = posID + "id=\"".length();
						posIDEnd = currentPLink.indexOf('"', posID + 1);
						if (posIDEnd >= 0) {
							linkID = currentPLink.substring(posID, posIDEnd);

							try {
								ElbedorContentObject obj = ElbedorContentFactory.createContentObject(linkID,
										datasource);

								if (obj == null) {
									newLink = "#";

									// error the object could not be created?
									logger.warn(
										new StringBuffer().append(
											"object with contentid ").append(linkID).append(
											" does not exist").toString());
								} else {
									boolean isFile = hasBinaryContent(obj);

									// if this contentID is for a file let a ResourceURL output the url
									// otherwise let a ActionURL do it
									if (isFile || mustShowFull(obj)) {
										// create a ResourceURL (url type 4) for the link
										ResourceURL resourceUrl = new ElbedorPortletURL(
												ElbedorPortletURL.RESOURCE, getModuleId(),
												null, null);

										if (!(isPathLink() &&
												createPathLink(resourceUrl, obj, isFile))) {
											resourceUrl.setResourceID(linkID);
										}
										newLink = resourceUrl.toString();
										if (enforceQuestionMark && newLink.indexOf('?') == -1) {
											newLink = new StringBuffer(newLink).append("?").toString();
										}
										if (appendFileNameToResourceURLs && isFile) {
											// TODO: is the filename already encoded ?
											if (newLink.indexOf('?') == -1) {
												newLink = new StringBuffer(newLink).append("?").toString();
											} else {
												newLink = new StringBuffer(newLink).append("&").toString();
											}
											newLink = new StringBuffer(newLink).append(
												ElbedorContentHelper.getString(obj, "name")).toString();
										}

										// prefix the static URL
										String staticUrlsPrefix = this.getModuleParameter("prefixstaticurls");

										if (!StringUtils.isEmpty(staticUrlsPrefix)) {
											newLink = new StringBuffer(staticUrlsPrefix).append(
												newLink).toString();
										}
									} else {
										// create action URL (url type 2) for the link
										ElbedorPortletURL actionUrl = new ElbedorPortletURL(
												ElbedorPortletURL.ACTION, getModuleId(),
												null, null);

										actionUrl.setActionUrlAppendTimestamp(false);
										if (!(isPathLink() &&
												createPathLink(actionUrl, obj, isFile))) {
											actionUrl.setParameter("contentid", linkID);
										}
										newLink = actionUrl.toString();
									}
								}
							} catch (CMSUnavailableException e) {
								e.printStackTrace();
							} catch (NodeIllegalArgumentException e) {
								e.printStackTrace();
							}
						} else {
							logger.error(new StringBuffer().append(
									"PLink-Handler: Corrupt Plink Found '").append(
									currentPLink).append("'").toString());
							newLink = "#";
						}
					} else {
						logger.error(new StringBuffer().append(
								"PLink-Handler: Corrupt Plink Found '").append(
								currentPLink).append("'").toString());
						newLink = "#";
					}
				}
				contentBuffer.append(data.substring(currentPos, pos));
				if (escapeXML) {
					newLink = StringUtils.escapeXML(newLink);
				}
				contentBuffer.append(newLink);
				pos = posend;
				currentPos = posend;
			} else {
				// fatal error , the plink tag won't be closed
				logger.error("PLink-Handler: incorrect plink,plink tag won't be cosed, > character is missing! ");
				pos++;
				currentPos = pos;
			}
			posLastRun = pos;
		}
		if (pLinkFound) {
			if (data.length() > currentPos) {
				contentBuffer.append(data.substring(currentPos, data.length()));
			}
			data = contentBuffer.toString();
		}
		return data;
	}

	/**
	 * Try to build a path link from a content object
	 * @param actionUrl the url where the link has to go
	 * @param obj the content object
	 * @param isFile true for a binary content object
	 * @return true when the link was build successfully
	 */
	private boolean createPathLink(BaseURL actionUrl, ElbedorContentObject obj,
			boolean isFile) {
		if (obj == null) {
			return false;
		}

		String pubDir;

		try {
			pubDir = ObjectTransformer.getString(PropertyResolver.resolve(obj,
						"folder_id.pub_dir"), null);
		} catch (UnknownPropertyException e) {
			logger.warn("Error while trying to create path link.", e);
			return false;
		}
		pubDir = sanitizePubDir(pubDir);
		if (pubDir == null) {
			return false;
		}

		String filename = ObjectTransformer.getString(obj.getProperty(isFile ? "name"
					: "filename"), null);

		if (StringUtils.isEmpty(filename)) {
			return false;
		}

		actionUrl.setParameter("filename", filename);
		actionUrl.setParameter("pub_dir", pubDir);
		if (isPathLinkWithNodeId()) {
			actionUrl.setParameter("node_id",
				ObjectTransformer.getString(obj.getProperty("node_id"), null));
		} else {
			actionUrl.setParameter("node_id", (String) null);
		}
		return true;
	}

	private String sanitizePubDir(String pubDir) {
		if (pubDir == null) {
			return null;
		}
		if ("/".equals(pubDir)) {
			return "";
		}
		if (pubDir.startsWith("/") && pubDir.endsWith("/")) {
			// return substring of pubDir excluding (!) first and last character
			// (slashes)
			return pubDir.substring(1, pubDir.length() - 1);
		}
		return null;
	}

	/**
	 * Method to process a velocity plink into an portlet URL
	 *
	 * @param linkId
	 * @return linkurl
	 */
	public String processVelocityPLinks(String linkId) {
		String newLink = "";
		boolean isFile = linkId.startsWith("10008");

		try {
			ElbedorContentObject obj = ElbedorContentFactory.createContentObject(linkId, datasource);

			// if this contentID is for a file let a ResourceURL output the url
			// otherwise let a ActionURL do it
			if (isFile || mustShowFull(obj)) {
				// create a ResourceURL (url type 4) for the link
				ResourceURL resourceUrl = new ElbedorPortletURL(
						ElbedorPortletURL.RESOURCE, getModuleId(), null, null);

				if (!(isPathLink() &&
						createPathLink(resourceUrl, obj, isFile))) {
					resourceUrl.setResourceID(linkId);
				}
				newLink = resourceUrl.toString();
				if (enforceQuestionMark && newLink.indexOf('?') == -1) {
					newLink = new StringBuffer(newLink).append("?").toString();
				}
				if (appendFileNameToResourceURLs && isFile) {
					// TODO: is the filename already encoded ?
					if (newLink.indexOf('?') == -1) {
						newLink = new StringBuffer(newLink).append("?").toString();
					} else {
						newLink = new StringBuffer(newLink).append("&").toString();
					}
					newLink = new StringBuffer(newLink).append(
						ElbedorContentHelper.getString(obj, "name")).toString();
				}
			} else {
				// create action URL (url type 2) for the link
				ElbedorPortletURL actionUrl = new ElbedorPortletURL(
						ElbedorPortletURL.ACTION, getModuleId(), null, null);

				actionUrl.setActionUrlAppendTimestamp(false);
				if (!(isPathLink() &&
						createPathLink(actionUrl, obj, isFile))) {
					actionUrl.setParameter("contentid", linkId);
				}
				newLink = actionUrl.toString();
			}
		} catch (CMSUnavailableException e) {
			e.printStackTrace();
		} catch (NodeIllegalArgumentException e) {
			e.printStackTrace();
		}
		return newLink;
	}

	/**
	 * This method checks whether a object has binary content or not.
	 * This check is done by checking the object type of the given object against
	 * the list of object types with binary data. if the given ElbedorContentObject
	 * is null the returned value will be false
	 * @param obj
	 */
	private boolean hasBinaryContent(ElbedorContentObject obj) {
		if ((obj == null) ||
				(binaryObjectTypes == null)) {
			return false;
		}

		Integer objectType = new Integer(obj.getObjectType());
		int pos = Collections.binarySearch(binaryObjectTypes, objectType);

		return (pos >= 0);
	}

	/**
	 * This method will resize the image of the given object. If the original object is not available, null will be returned.
	 * @param motherObj the object holding the original image
	 * @param maxwidth maximum width of the resized image. if this is 0 or less, the width of the original image will be used
	 * @param maxheight maximum height of the resized image. if this is 0 or less, the height of the original image will be used
	 * @param imageType ignored, the image is always resized to png
	 * @return if the original object is available the resized imaged will be returned
	 *         if the original object is not available null will be returned
	 */
	private byte[] resizeImage(ElbedorContentObject motherObj, int maxwidth,
			int maxheight, String imageType) {
		String mimeType = null;
		String fileName = null;
		byte[] binary = null;
		ElbedorPortletContext context = getElbedorPortletContext();
		WriteableDatasource ds = (WriteableDatasource) context.getDatasource();

		ds.setAttributeNames(new String[] {
				"name", "mimetype", "maxwidth", "maxheight", "createtimestamp",
				"binarycontent"
			});

		try {
			ElbedorContentAttribute content = motherObj.getAttribute("binarycontent");

			// get binary content
			binary = content.getNextBinaryValue();
			if (binary == null) {
				// something went wrong
				logger.error(
					new StringBuffer().append("Unable to find binarycontent for object {").append(
						motherObj.getContentId()).append("} to resize image.").toString());
				return null;
			}

			// get mime type from object
			ElbedorContentAttribute attribMimeType = motherObj.getAttribute("mimetype");

			if (attribMimeType != null) {
				mimeType = attribMimeType.getNextValue();
			}

			// always resize to png
			imageType = "png";

			// get the file name
			fileName = ElbedorContentHelper.getString(motherObj, "name");

			binary = ElbedorImageResizer.resize(binary, Math.max(maxwidth, 0),
					Math.max(maxheight, 0), imageType);
			return binary;
		} catch (CMSUnavailableException e) {
			logger.warn("Could not save resized image due a CMS Error.", e);
			return null;
		} catch (NodeIllegalArgumentException e) {
			logger.warn("Could not save resized image. Illegal Argument.", e);
			return null;
		}
	}

	protected void deleteObject(String contentid) {
		ElbedorPortletContext context = getElbedorPortletContext();
		WriteableDatasource dataSource = (WriteableDatasource) context.getDatasource();

		if (contentid == null) {
			// TODO: nullpointerparameterexception
			return;
		}

		ElbedorContentObject obj;

		try {
			obj = ElbedorContentFactory.createContentObject(contentid, datasource);
			dataSource.delete(Collections.singletonList(obj));
		} catch (CMSUnavailableException e) {
			e.printStackTrace();
		} catch (NodeIllegalArgumentException e) {
			e.printStackTrace();
		} catch (DatasourceException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Check whether the current content has been modified. If it has been modified,
	 * the contentObject will be reloaded.
	 * @return true if the object has been modified
	 */
	protected boolean refreshObjectIfChanged() {
		lastContentChangeCheck = (int) (System.currentTimeMillis() / 1000L);
		try {
			if (contentObject == null) {
				return false;
			} else {
				ElbedorContentObject newObject = ElbedorContentFactory.createContentObject(contentObject.getContentId(),
						datasource);

				if (newObject.getUpdateTimestamp() == lastContentMDate) {
					return false;
				} else {
					contentObject = newObject;
					lastContentMDate = contentObject.getUpdateTimestamp();
					return true;
				}
			}
		} catch (Exception ex) {
			return false;
		}
	}

	/**
	 * Check whether language management is enabled
	 * @return true if language management is enabled, false if not
	 */
	protected boolean isLanguageManagement() {
		return ObjectTransformer.getBoolean(getElbedorPortletContext().getStringModuleParameter(
				LANGUAGE_MANAGEMENT), false);
	}

	/**
	 * Get the configured content language
	 * @return name of the configured content language
	 */
	protected String getContentLanguage() {
		return ObjectTransformer.getString(getElbedorPortletContext().getStringModuleParameter(
				"language"), null);
	}

	/**
	 * Get the contentobject specified by filename and pub_dir.
	 * If language management is enabled, the object may be modified to
	 * the object of the current language.
	 *
	 * If the current language is not available, first a fallback language will be
	 * searched (setting).
	 * @param pubDir pub_dir
	 * @param fileName filename
	 * @param nodeId node id
	 * @return found content object or null, if none was found
	 */
	protected ElbedorContentObject getContentObject(String pubDir, String fileName,
			int nodeId) {
		return getContentObject((ElbedorContentObject) GetContentIDFunction.getContentObject(datasource,
				pubDir, fileName, nodeId));
	}

	/**
	 * Check whether language management is enabled and return the
	 * correct content object for the configured language. If the extracted
	 * object is not available, a fallback object will be searched.
	 * @param object object to get the language managed object for
	 * @return language managed object
	 */
	protected ElbedorContentObject getContentObject(ElbedorContentObject object) {
		if (object == null) {
			return null;
		}

		ElbedorPortletContext context = getElbedorPortletContext();

		lastContentLanguage = getContentLanguage();
		if (isLanguageManagement() &&
				!StringUtils.isEmpty(lastContentLanguage)) {
			String fallbackLanguagesString = context.getStringModuleParameter(
					LANGUAGE_MANAGEMENT_FALLBACK);
			// create array of fallback languages out of the parameter (if empty,
			// create empty array)
			String[] fallbackLanguages = StringUtils.isEmpty(fallbackLanguagesString) ? new String[0]
				: fallbackLanguagesString.split("\\s");

			Object languageObject = object.get(new StringBuffer("contentid_").append(lastContentLanguage).toString());

			int fallbackIndex = 0;

			while (!(languageObject instanceof ElbedorContentObject) &&
					fallbackIndex < fallbackLanguages.length) {
				// TODO if instance of LazyLoadList or such, check if the language
				// is empty
				languageObject = object.get(
					new StringBuffer("contentid_").append(fallbackLanguages[fallbackIndex++]).toString());
			}
			if (languageObject instanceof ElbedorContentObject) {
				return (ElbedorContentObject) languageObject;
			} else {
				return object;
			}
		} else {
			return object;
		}
	}

	/**
	 * Get the contentobject specified by the contentid.
	 * If language management is enabled, the object may be modified to
	 * the object of the current language.
	 * @param contentid content id
	 * @return found content object
	 * @throws CMSUnavailableException
	 * @throws NodeIllegalArgumentException
	 */
	protected ElbedorContentObject getContentObject(String contentid)
			throws CMSUnavailableException, NodeIllegalArgumentException {
		return getContentObject(ElbedorContentFactory.createContentObject(contentid, datasource));
	}

	/**
	 * Check whether we have to create a path link
	 * @return true for path links, false for normal links
	 */
	protected boolean isPathLink() {
		return ObjectTransformer.getBoolean(getElbedorPortletContext().getStringModuleParameter(
				PATH_LINKS), false);
	}

	/**
	 * Check whether we shall generate path links with node id
	 * @return true to use node id, false otherwise
	 */
	protected boolean isPathLinkWithNodeId() {
		return ObjectTransformer.getBoolean(getElbedorPortletContext().getStringModuleParameter(
				PATH_LINKS_NODE_ID), true);
	}

	protected static boolean isXMLOrHTMLMimeType(String mimeType, boolean defaultForEmpty) {
		if (StringUtils.isEmpty(mimeType)) {
			return defaultForEmpty;
		} else {
			return mimeType.startsWith("text/html") ||
			mimeType.startsWith("text/xml");
		}
	}

	protected static String getContentMimeType(Resolvable object) {
		String cssMimeType = "text/css; charset=UTF-8";
		String mimeType = ObjectTransformer.getString(object.get("mimetype"),
				null);

		if (mimeType != null) {
			if ("text/css".equals(mimeType)) {
				// make sure css files are delivered with UTF-8 charset
				mimeType = cssMimeType;
			}
			return mimeType;
		}

		int mlId = ObjectTransformer.getInt(object.get("ml_id"), -1);

		switch (mlId) {
		case 9:
			// ml_id 9 is css, force the mime type to text/css
			mimeType = cssMimeType;
			break;
		}

		return mimeType;
	}
}

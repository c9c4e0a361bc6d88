package com.elbedor.portalnode.genericmodules;

import com.elbedor.api.lib.cache.PortalCache;
import com.elbedor.api.lib.cache.PortalCacheException;
import com.elbedor.api.lib.datasource.Datasource;
import com.elbedor.api.lib.datasource.DatasourceChannel;
import com.elbedor.api.lib.datasource.DatasourceNotAvailableException;
import com.elbedor.api.lib.datasource.MultichannellingDatasource;
import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.lib.exception.InsufficientPrivilegesException;
import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.api.lib.exception.ParserException;
import com.elbedor.api.lib.exception.UnknownPropertyException;
import com.elbedor.api.lib.expressionparser.EvaluableExpression;
import com.elbedor.api.lib.expressionparser.Expression;
import com.elbedor.api.lib.expressionparser.ExpressionEvaluator;
import com.elbedor.api.lib.expressionparser.ExpressionParser;
import com.elbedor.api.lib.expressionparser.ExpressionParserException;
import com.elbedor.api.lib.expressionparser.ExpressionQueryRequest;
import com.elbedor.api.lib.resolving.JSONResolvable;
import com.elbedor.api.lib.resolving.PropertyResolver;
import com.elbedor.api.lib.resolving.Resolvable;
import com.elbedor.api.lib.resolving.StreamingResolvable;
import com.elbedor.api.lib.rule.Rule;
import com.elbedor.api.portalnode.connector.PortalConnectorFactory;
import com.elbedor.api.portalnode.connector.PortalConnectorHelper;
import com.elbedor.api.portalnode.portlet.AbstractElbedorPortlet;
import com.elbedor.api.portalnode.portlet.ElbedorPortletContext;
import com.elbedor.api.portalnode.templateengine.TemplateProcessor;
import com.elbedor.lib.base.MapResolver;
import com.elbedor.lib.datasource.mccr.MCCRObject;
import com.elbedor.lib.etc.StringUtils;
import com.elbedor.lib.image.ElbedorImageResizer;
import com.elbedor.lib.image.ElbedorImageStore;
import com.elbedor.lib.log.NodeLogger;
import com.elbedor.lib.util.FileUtil;
import com.elbedor.portalnode.cnintegration.PLinkProcessor;
import com.elbedor.portalnode.genericmodules.object.actions.GenericPluggableActionContext;
import com.elbedor.portalnode.genericmodules.object.actions.PortalPluggableActionContext;
import com.elbedor.portalnode.genericmodules.object.generator.ActionSequenceInvoker;
import com.elbedor.portalnode.genericmodules.object.jaxb.Actions;
import com.elbedor.portalnode.module.ModuleParameter;
import com.elbedor.portalnode.module.StringParameter;
import com.elbedor.portalnode.portal.ElbedorPortletRequest;
import com.elbedor.portalnode.portal.ElbedorPortletURL;
import com.elbedor.portalnode.portal.ElbedorRenderRequest;
import com.elbedor.portalnode.portal.ElbedorRenderResponse;
import com.elbedor.portalnode.portal.Portal;
import com.elbedor.portalnode.portal.event.DefaultActionEvent;

import java.io.IOException;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.portlet.ActionRequest;
import javax.portlet.ActionResponse;
import javax.portlet.BaseURL;
import javax.portlet.PortletException;
import javax.portlet.PortletRequest;
import javax.portlet.RenderRequest;
import javax.portlet.RenderResponse;
import javax.portlet.ResourceRequest;
import javax.portlet.ResourceResponse;
import javax.portlet.ResourceURL;
import javax.servlet.http.Cookie;
import javax.xml.bind.JAXBException;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpState;
import org.apache.commons.httpclient.NameValuePair;
import org.apache.commons.httpclient.methods.GetMethod;
import org.apache.commons.httpclient.methods.PostMethod;
import org.json.JSONObject;
import org.w3c.dom.Node;

/**
 * Portlet that renders Elbedor CMS pages.
 * The following module parameters are known by this portlet:
 * <ul>
 * <li>contentid (required): contentid of the page that shall be rendered</li>
 * <li>customaction: name of a custom action defined into the rendered page</li>
 * <li>template_noperm: template to render html from, if the user misses the permission to see the requested contentobject</li>
 * <li>languagemanagement: When set to <code>true</code>, the portlet will detect the currently set language variable (see below) and show this language variant of a page or file.</li>
 * <li>languagefallback: This is only applicable when <code>languagemanagement</code> is set to <code>true</code>. It is possible to specify fallback languages, such as "en". If this is not defined, the portlet will use the content languages of the object.</li>
 * <li>language: Only applicable if language management is enabled (see above). This defines the currently selected language.</li>
 * <li>pathlinks: If set to <code>true</code> links to pages and files are created using pub_dir and filename instead of the contentid</li>
 * <li>nodeidinpathlinks: If this is set to <code>true</code>, the node id will be added to the path link. The parameter may also be
 * configured as an expression. Example:<code>${portal.node.id == 2}</code></li>
 * <li>backendurl: URL to the CMS Backend</li>
 * <li>backendmode: Switch to Content editing</li>
 * <li>backendcookie: This module parameter holds a comma separated list of Cookie names. These cookies will be forwarded from your portal to the backend system.</li>
 * <li>sessionsecretcookiename: This defines how the cookie for the session secret will be named. They cookie value will be resolved from portal.user.sessionSecret</li>
 * </ul>
 * Objects with an object type listed in binaryobjecttypes (files are always included) are handled as binary content and written directly.
 *
 * If contentChangeChecking is enabled, the portlet periodically checks whether the shown object was updated and reloads it.
 */
public class ElbedorContentPortlet extends AbstractElbedorPortlet implements PLinkProcessor {

	/**
	 * Type Id for files
	 */
	public final static int OBJ_TYPE_FILE = 10008;

	/**
	 * Type Id for files (strings)
	 */
	public final static String STR_OBJ_TYPE_FILE = "10008";

	/**
	 * Type Id for pages
	 */
	public final static int OBJ_TYPE_PAGE = 10007; 

	/**
	 * CSS template ml_id
	 */
	public static final int TEMPLATE_ML_CSS = 9;
	/**
	 * JS template ml_id
	 */
	public static final int TEMPLATE_ML_JS = 10;
	/**
	 * XML template ml_id
	 */
	public static final int TEMPLATE_ML_XML = 11;

	/**
	 * Default for max-age parameter in http headers when rendering binary content
	 */
	private static final int CACHE_CONTROL_MAX_AGE_DEFAULT = 60 * 60 * 24 * 60;

	/**
	 * Name of the max-age module parameter
	 */
	private static final String MAX_AGE_PARAM_NAME = "max-age";

	private static final String EVENT_NOTFOUND = "onContentNotFound";

	private static final String EVENT_ONERROR = "onContentLoadError";

	private static final String ACTION_CUSTOM = "custom";

	private static final String ACTION_CUSTOM_PARAMETER = "customaction";

	/**
	 * Resource ID used for rendering block content in backend mode
	 */
	public static final String RENDER_RESOURCE_ID = "elbedor.resource.render";

	private String contentId = null;
	private boolean forbidden = false;
	private String actionCustomParameter = null;
	private static final SimpleDateFormat LAST_UPDATE_FORMAT = new SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss", Locale.ENGLISH);
	private String moduleId;
	private ActionSequenceInvoker ruleActions;

	/**
	 * String reprsentation of the contentObject.
	 * This will be set, when an object was rendered, and unset if the module parameters changed.
	 * If this variable is non-null, the doView() method will return it's contents directly.
	 */
	private String contentString;

	/**
	 * The contentObject - this is the object from the datasource that holds the data
	 */
	private Resolvable contentObject;
	private String noperm = "";
	private List binaryObjectTypes = new Vector();

	/**
	 * ml_ids of templates whose objects are rendered in full mode
	 */
	private static int[] mlIdForFullmode = new int[] { TEMPLATE_ML_CSS, TEMPLATE_ML_JS, TEMPLATE_ML_XML };
	private static String[] mimeTypesForFullmode = new String[] { "text/css", "text/javascript", "text/js", "text/xml" };

	static {
		Arrays.sort(mlIdForFullmode);
		LAST_UPDATE_FORMAT.setTimeZone(TimeZone.getTimeZone("GMT"));
	}

	private NodeLogger logger = NodeLogger.getNodeLogger(this.getClass());

	String maxWidthName = "maxwidth";

	String maxHeightName = "maxheight";

	String imageTypeName = "imagetype";

	String defaultImageType = "auto";

	/**
	 * This is a selection of the crop algorithm you want to use
	 */
	private static final String IMAGE_MANIPULATION_MODE = "mode";

	/**
	 * This is the source location of the crop. 0 is top edge of the image
	 * 
	 * will be automatically ignored if cropandresize is not enabled
	 */
	private static final String IMAGE_CROP_TOP = "top";

	/**
	 * This is the Source location of the crop. 0 is left edge of the image
	 * 
	 * will be automatically ignored if cropandresize is not enabled
	 */
	private static final String IMAGE_CROP_LEFT = "left";

	/**
	 * Width of the rectangle in the source image that should be cropped out
	 * 
	 * will be automatically ignored if cropandresize is not enabled
	 */
	private static final String IMAGE_CROP_WIDTH = "cropwidth";

	/**
	 * Height of the rectangle in the source image that should be cropped out
	 * 
	 * will be automatically ignored if cropandresize is not enabled
	 */
	private static final String IMAGE_CROP_HEIGHT = "cropheight";

	/**
	 * This is the MODE for cropping the images. This key enables cropping before resizing
	 */
	private static final String IMAGE_CROP_MODEKEY = "cropandresize";

	/**
	 * maxallowedwidth module parameter - defines the maximum width that the width parameter may have
	 */
	private int maxAllowedWidth = 16384;

	/**
	 * maxallowedheight module parameter - defines the maximum height that the height parameter may have)
	 */
	private int maxAllowedHeight = 16384;

	/**
	 * Name of the template engine switch: properties<br>
	 * key: templateEngine<br>
	 * usage: <b>&lt;templateEngine/&gt;</b>
	 */
	public static final String TEMPLATE_ENGINE_SWITCH = "templateEngine";

	/**
	 * the global image cache
	 */
	private PortalCache imageCache;

	/**
	 * This module parameter can hold actions which are performed to determine the permission of the user on an object.
	 */
	public static final String RULE_ACTIONS_PARAMETER = "ruleactions";

	/**
	 * Use this module parameter to enable language management<br>
	 * If set to <b>TRUE</b> this portlet will check if there exists a variant for the selected language and if it exists, it will show it, otherwise the fallback languages will be checked
	 */
	public static final String LANGUAGE_MANAGEMENT = "languagemanagement";

	/**
	 * This is only applicable if language management is turned on
	 * Expected type: string (can contain multiple values, separated by whitespace)
	 */
	public static final String LANGUAGE_MANAGEMENT_FALLBACK = "languagefallback";

	/**
	 * If links should be created using pub_dir and filename
	 */
	public static final String PATH_LINKS = "pathlinks";

	/**
	 * if pathlinks for files or images should contain the node id.
	 */
	public static final String PATH_LINKS_NODE_ID = "nodeidinpathlinks";
	
	/**
	 * <p>holds the URL to the backendserver</p>
	 * <p>Example: "http://backend.example"</p>
	 */
	public static final String GCN_BACKEND_URL = "backendurl";
	
	/**
	 * This parameter holds the prefix added to all links. 
	 */
	public static final String PROXY_PREFIX = "proxyprefix";

	/**
	 * This parameter allows to set a comma seperated list of cookie names which value will be forwarded to the gcn backend.<br>
	 * <p>Examples are cookies GCN_SESSION_SECRET or the JSESSIONID</p>
	 */
	public static final String GCN_BACKEND_COOKIE = "backendcookie";

	/**
	 * <p>This parameter allows to configure whether portlet should work in "backendmode", 
	 * that means loading the content for editing from the backend.</p>
	 * 
	 * <p>The "backendurl" needs to be also configured.</p>
	 */
	public static final String GCN_BACKEND_MODE = "backendmode";
	
	/**
	 * Name of the session secret cookie set for requests to the backend system. This defaults GCN_SESSION_SECRET
	 */
	public static final String GCN_SESSION_SECRECT_COOKIE_NAME = "sessionsecretcookiename";

	/**
	 * This defines from where the user portlet will try to read the user session secret
	 */
	public static final String DEFAULT_PORTAL_USER_SESSION_SECRET_PATH = "portal.user.sessionSecret";
	
	/**
	 * This defines from where the user portlet will try to read the user sid
	 */
	public static final String DEFAULT_PORTAL_USER_SID_PATH = "portal.user.sid";

	/**
	 * True, if this portlet might perform a contentchange in an onPrepareRender() call
	 */
	private boolean contentChangeChecking = false;

	/**
	 * Interval of checking for changes in content - every constant seconds
	 */
	private int contentChangeCheckingInterval = 60;

	/**
	 * Timestamp of the last content change check, converted down to seconds since 01.01.1970
	 */
	private int lastContentChangeCheck = 0;

	/**
	 * UpdateDate of the current contentObject (since 01.01.1970, in seconds). This gets updates on each contentchangecheck
	 */
	private int lastContentMDate = 0;

	/**
	 * Last set language - needed to perform a check, if the language changed
	 */
	private String lastContentLanguage = null;

	/**
	 * Enforces a question mark in the links to resources
	 */
	private boolean enforceQuestionMark = false;

	/**
	 * Appends the filename to the resource URLs of files
	 */
	private boolean appendFileNameToResourceURLs = false;

	/**
	 * @see #GCN_BACKEND_URL
	 */
	private String backendURL;

	/**
	 * @see #GCN_BACKEND_COOKIE
	 */
	private String[] backendCookies = new String[0];

	/**
	 * @see #PROXY_PREFIX
	 */
	private String proxyPrefix;

	/**
	 * @see #GCN_SESSION_SECRECT_COOKIE_NAME
	 */
	private String sessionSecretCookieName;
	
	/**
	 * @see #GCN_BACKEND_MODE
	 */
	private boolean backendMode = false;
	
	/**
	 * Parsed Expression for max-age header setting
	 */
 	private EvaluableExpression maxAgeExpression = null;

 	/**
	 * Create a new instance of the portlet.
	 * This loads the global image cache into <b>imageCache</b>. the cache id is "elbedor-portal-contentmodule-image".
	 * @param moduleId
	 * @throws PortletException
	 */
	public ElbedorContentPortlet(String moduleId) throws PortletException {
		super(moduleId);
		this.moduleId = moduleId;

		try {
			this.imageCache = PortalCache.getCache("elbedor-portal-contentmodule-image");
		} catch (Exception e) {
			throw new PortletException("unable to create PortalCache", e);
		}

	}
	
	/**
	 * Triggers the given event with the content ID as parameter "contentid".
	 * @param contentId the new content ID
	 * @param event name of the event to trigger
	 */
	protected void triggerOnContentChange(String contentId, String event) {
		if (logger.isDebugEnabled()) {
			logger.debug("-["+this.moduleId+"."+event);
		}
		DefaultActionEvent e = new DefaultActionEvent(event);
		e.setParameter("contentid", contentId);
		triggerEvent(getPortletRequest(), e);
	}

	protected void onLoad() {
		super.onLoad();

		ElbedorPortletContext ctx = getElbedorPortletContext();

		this.binaryObjectTypes.clear();
		// please do not remove the objec type for files/binarycontent
		this.binaryObjectTypes.add(new Integer(OBJ_TYPE_FILE));
		this.maxWidthName = ObjectTransformer.getString(ctx.getStringModuleParameter("maxwidthname"), this.maxWidthName);
		this.maxHeightName = ObjectTransformer.getString(ctx.getStringModuleParameter("maxheightname"), this.maxHeightName);
		this.imageTypeName = ObjectTransformer.getString(ctx.getStringModuleParameter("imagetypename"), this.imageTypeName);
		this.defaultImageType = ObjectTransformer.getString(ctx.getStringModuleParameter("defaultimagetype"), this.defaultImageType);
		this.appendFileNameToResourceURLs = ctx.getBooleanModuleParameter("appendFileNameToResourceURLs");
		this.enforceQuestionMark = ObjectTransformer.getBoolean(ctx.getStringModuleParameter("enforceQuestionMark"), this.enforceQuestionMark);

		int confMaxAllowedWidth = ctx.getIntegerModuleParameter("maxallowedwidth");

		this.maxAllowedWidth = (confMaxAllowedWidth > 0) ? confMaxAllowedWidth : this.maxAllowedWidth;

		int confMaxAllowedHeight = ctx.getIntegerModuleParameter("maxallowedheight");

		this.maxAllowedHeight = (confMaxAllowedHeight > 0) ? confMaxAllowedHeight : this.maxAllowedHeight;

		String binaryObjectParameter = ctx.getStringModuleParameter("binaryobjecttypes");

		if (binaryObjectParameter != null) {
			String[] typeList = binaryObjectParameter.split(",");

			for (int i = 0; i < typeList.length; i++) {
				try {
					this.binaryObjectTypes.add(Integer.decode(typeList[i]));
				} catch (NumberFormatException e) {
					this.logger.warn("ElbedorContentModule " + getModuleId() + ": binary object type " + typeList[i] + " is no legal objecttype");
				}
			}
		}

		Collections.sort(this.binaryObjectTypes);

		Node ruleActionsNode = ctx.getNodeModuleParameter(RULE_ACTIONS_PARAMETER);
		if (ruleActionsNode != null) {
			try {
				Actions ruleActionsTemp = ViewPortlet.parseActions(ruleActionsNode);

				if (ruleActionsTemp instanceof ActionSequenceInvoker) {
					this.ruleActions = (ActionSequenceInvoker) ruleActionsTemp;
				}
			} catch (JAXBException e) {
				this.logger.error("Error while interpreting ruleActions", e);
			}
		}
	}

	public Object getProperty(String key) {
		Object returnObject = super.getProperty(key);

		if ("forbidden".equals(key)) {
			returnObject = this.forbidden;
		} else if ("backendmode".equals(key)) {
			returnObject = new Boolean(this.backendMode);
		} else if ("renderedcontent".equals(key)) {
			try {
				this.logger.warn("Property {renderedcontent} was access - rendered output should only be available during render phase. Also: If this content object uses velocity, it will not be rendered.");
				returnObject = getContentString();
			} catch (Exception e) {
				this.logger.error("printPage failed moduleId '" + this.moduleId + "'" + " contentId '" + this.contentId + "'", e);
				returnObject = null;
			}
		} else if (returnObject == null && this.contentObject != null) {
			returnObject = this.contentObject.get(key);
		}
		if (this.logger.isDebugEnabled() && !"properties".equals(key) && !"parameters".equals(key)) {
			this.logger.debug("Resolved property {" + key + "} for object {" + this.contentId + "} into {" + returnObject + "}");
		}
		return returnObject;
	}

	private String getContentString() throws Exception {

		if (this.contentString == null) {
			if (this.forbidden) {
				this.contentString = renderNoPerm();
			} else {
				
				this.contentString = printPage(this.contentObject);

			}
		}
		return this.contentString;
	}

	private void addCookiesToHttpState(Cookie[] cookies, HttpState state, URL url) {

		// Add the backend cookies to the HttpState we forward to the backend
		if(!ObjectTransformer.isEmpty(backendCookies) && cookies != null){
			for(int i=0;i<cookies.length;i++){
				for(int j=0;j<backendCookies.length;j++){
					if(cookies[i].getName().equals(backendCookies[j])){
						org.apache.commons.httpclient.Cookie newCookie = new org.apache.commons.httpclient.Cookie(url.getHost(),cookies[i].getName(),cookies[i].getValue());
						newCookie.setPath("/");
						state.addCookie(newCookie);
					}
				}
			}
		}
		
	}

	/**
	 * Unlocks the user page with the given <code>contentId</code>
	 * @param contentId contentid of the page to unlock
	 */
	protected void unlockContent(String contentId) {

		if (StringUtils.isEmpty(contentId)) {
			return;
		}

		String[] contentIdParts = StringUtils.splitString(contentId, '.');

		if (contentIdParts.length != 2) {
			return;
		}

		try {

			HttpClient client = new HttpClient();
			HttpState state = client.getState();
			PortletRequest request = getPortletRequest();

			PostMethod postMethod = new PostMethod(this.backendURL + "CNPortletapp/rest/page/cancel/" + contentIdParts[1]);

			PropertyResolver portalResolver = getElbedorPortletContext().getPortalResolver();

			// Add the backend cookies to the HttpState we forward to the backend

			URL url = new URL(this.backendURL);

			Cookie[] cookies = request.getCookies();

			addCookiesToHttpState(cookies, state, url);
			
			// Add the session secret cookie to the HttpState 
			Object portalSessionSecretUserSetting = portalResolver.resolve(DEFAULT_PORTAL_USER_SESSION_SECRET_PATH);

			if (portalSessionSecretUserSetting != null) {

				org.apache.commons.httpclient.Cookie sessionSecretCookie = new org.apache.commons.httpclient.Cookie(url.getHost(),
						this.sessionSecretCookieName, ObjectTransformer.getString(portalSessionSecretUserSetting, null));
				sessionSecretCookie.setPath("/");
				state.addCookie(sessionSecretCookie);
	
			} else if (this.logger.isDebugEnabled()) {
				this.logger.debug(new StringBuilder().append("Omitting setting of cookie for {")
						.append(this.sessionSecretCookieName).append("} since the user setting {")
						.append(DEFAULT_PORTAL_USER_SESSION_SECRET_PATH)
						.append("} could not be resolved. This might not be a problem when the session secret cookie will be forwarded using the {")
						.append(GCN_BACKEND_COOKIE).append("} module parameter.").toString());
			}
			
			// params
			List<NameValuePair> params = new ArrayList<NameValuePair>();

			// Add a nameValuePair for the backend sid (currently configured in the portal.user.sid)
			Object portalSidUserSetting = portalResolver.resolve(DEFAULT_PORTAL_USER_SID_PATH);

			if (portalSidUserSetting != null) {

				// Add the sid
				params.add(new NameValuePair("sid", ObjectTransformer.getString(portalSidUserSetting, null)));
			} else if (this.logger.isDebugEnabled()) {
				this.logger.debug("Could not resolve {" + DEFAULT_PORTAL_USER_SID_PATH + "}." + " Omitting setting sid parameter.");
			}

			NameValuePair[] paramsArray = params.toArray(new NameValuePair[0]);

			postMethod.setQueryString(paramsArray);

			if (this.logger.isDebugEnabled()) {
				this.logger.debug("Executing POST " + postMethod.getPath() + "?" + postMethod.getQueryString());
			}
			try {
				client.executeMethod(postMethod);

				if (this.logger.isDebugEnabled()) {
					this.logger.debug("Response body: " + postMethod.getResponseBodyAsString());
				}
			} finally {
				postMethod.releaseConnection();
			}
		} catch (Exception e) {
			this.logger.error("Error while unlocking page " + contentIdParts[1], e);
		}
	}

	/**
	 * Checks if a content needs to be changed into another object.
	 * This Method has no sideeffects at all and can safely called. It will just do it's work without triggering anything.
	 * @param newContentId
	 * @return <code><b>true</b> if a content needs to be changed, <b>false otherwise</b>.</code>
	 */
	protected boolean checkContentChange(String newContentId) {

		if (newContentId != null) {
			if (this.contentId == null) {
				return true;
			} else {
				return !newContentId.equals(this.contentId);
			}
		} else {
			return (this.contentId != null);
		}
		
	}

	/**
	 * Actions: <ul>
	 * <li>selection of a content by the parameter <b>contentid</b> or by the parameters <b>pub_dir</b>, <b>filename</b> and <b>node_id</b></li>
	 * <li><b>custom</b> action for pactions that are on the page: sets variable <b>customaction</b></li>
	 * </ul>
	 */
	public void processAction(ActionRequest actionRequest, ActionResponse actionResponse) throws PortletException, IOException {

		String action = actionRequest.getParameter("action");

		if (action == null) {
			action = new String();
		}

		String param = actionRequest.getParameter("contentid");

		if (param != null) {

			String newContentID = param;

			if (checkContentChange(newContentID)) {
				this.triggerOnContentChange(newContentID, "onSelect");
				getElbedorPortletContext().setModuleParameter(ACTION_CUSTOM_PARAMETER, "");

			} else if ((newContentID != null) && (newContentID.length() > 0)) {
				this.triggerOnContentChange(newContentID, "onSelect");
			}

		} else {
			String fileName = actionRequest.getParameter("filename");
			String pubDir = actionRequest.getParameter("pub_dir");
			int nodeId = ObjectTransformer.getInt(actionRequest.getParameter("node_id"), -1);

			if (!StringUtils.isEmpty(fileName) && (pubDir != null)) {

				Resolvable newObject = null;
				try {
					newObject = getContentObject(pubDir, fileName, nodeId);
				} catch (NodeException e1) {
					throw new PortletException("Error while getting content object from pubDir {" + pubDir + "}, fileName {" + fileName + "}, nodeId {" + nodeId + "}", e1);
				}

				if (newObject != null) {

					String newContentID = ObjectTransformer.getString(newObject.get("contentid"), null);

					if (checkContentChange(newContentID)) {
						this.triggerOnContentChange(newContentID, "onSelect");

						getElbedorPortletContext().setModuleParameter(ACTION_CUSTOM_PARAMETER, "");

					} else if ((newContentID != null) && (newContentID.length() > 0)) {
						this.triggerOnContentChange(newContentID, "onSelect");
					}
				} else {
					// send onContentNotFound event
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

		param = actionRequest.getParameter(ACTION_CUSTOM_PARAMETER);

		if (param != null) {
			getElbedorPortletContext().setModuleParameter(ACTION_CUSTOM_PARAMETER, param);
			DefaultActionEvent e = new DefaultActionEvent("onCustomAction");

			e.setParameter("value", param);
			this.triggerEvent(getPortletRequest(), e);
		}
	}

	/**
	 * Gets the Object to load from a request. The object spec is contained either in the parameters "filename", "pub_dir" and "node_id" or is contained in the resourceID
	 * If no object could be retrieved, null is returned
	 * @param request
	 * @return
	 * @throws NodeException 
	 */
	protected Resolvable getObjectFromRequest(PortletRequest request) throws NodeException {
		String pubDir = request.getParameter("pub_dir");
		String fileName = request.getParameter("filename");
		int nodeId = ObjectTransformer.getInt(request.getParameter("node_id"), -1);

		Resolvable obj = null;

		if (!StringUtils.isEmpty(fileName) && (pubDir != null)) {
			// load the object for pub_dir and filename
			obj = getContentObject(pubDir, fileName, nodeId);
		}

		String contentID = null;

		// no object was found, try the resource id
		if (obj == null) {
			if (request instanceof ResourceRequest) {
				contentID = ((ResourceRequest) request).getResourceID();
				if (contentID == null) {
					return null;
				}
				obj = getContentObject(contentID, true);
			}
		}
		if (obj == null) {
			NodeLogger.getLogger(this.getClass()).error("ElbedorContenModule.getObjectFromRequest - could not load ElbedorContentObject with contenid[" + contentID + "]");
		} else if (!hasPermissions(obj)) {
			throw new InsufficientPrivilegesException();
		}

		return obj;
	}

	/**
	 * Serves a sub resource.
	 * This returns either plain content using HTML mimetype, or it returns the binarycontent, as long as the object has it
	 */
	public void serveResource(ResourceRequest request, ResourceResponse response) throws PortletException, IOException {
		// check if this is a call to render a block
		if (RENDER_RESOURCE_ID.equals(request.getResourceID())) {
			if (!this.backendMode) {
				response.setProperty("portlet.http-status-code", "403");
				return;
			}
			String content = ObjectTransformer.getString(request.getParameter("content"), "");
			response.setCharacterEncoding("UTF-8");
			response.getWriter().write(processPLinks(content, true));
		} else {
			Resolvable obj;
			try {
				obj = getObjectFromRequest(request);
			} catch (InsufficientPrivilegesException e) {
				// there was the permission missing
				handleInsufficentPermissionsForServeResource(response);
				return;
			} catch (NodeException e) {
				throw new PortletException("Error while serving resource", e);
			}

			if (obj == null) {
				this.logger.warn("No content id found to return for serveResource.");
				return;
			}
			writeResourceIntoResponse(request,response, obj);
		}
	}

	protected void handleInsufficentPermissionsForServeResource(ResourceResponse response) throws IOException {
		String mimeType;
		mimeType = "text/html; charset=UTF-8";
		response.setContentType(mimeType);
		String data = renderNoPerm();
		response.getWriter().println(data);
	}

	protected void writeResourceIntoResponse(ResourceRequest request, ResourceResponse response, Resolvable obj) throws IOException {
		String mimeType = null;
		String fileName = null;

		boolean isBinary = hasBinaryContent(obj);
		String contentName = isBinary ? "binarycontent" : "content";

		mimeType = getContentMimeType(obj);
		fileName = ObjectTransformer.getString(obj.get("name"), null);

		long lastmodified = ObjectTransformer.getLong(obj.get("updatetimestamp"), -1);

		if (lastmodified > 0) {
			// marker for caching proxies
			response.addProperty("Cache-Control", "public");
			// marker for browsercaches and proxies
			response.addProperty("Cache-Control", "max-age=" + getMaxAge(obj));

			// the last modified date is set one day before the updatetimestamp
			Date lastModifiedDate = new Date((lastmodified - 24 * 60 * 60) * 1000);

			String formattedDate = null;

			// formatter is not synchronized
			synchronized (LAST_UPDATE_FORMAT) {
				formattedDate = LAST_UPDATE_FORMAT.format(lastModifiedDate);
			}
			response.addProperty("Last-Modified", formattedDate + " GMT"); // add time zone indicator as expected by HTTP spec

			// Compare last modified with "If-Modified-Since"
			String ifModifiedSince = request.getProperty("If-Modified-Since");

			if (ifModifiedSince != null) {
				Date ifModifiedDate = null;

				try {
					// formatter is not synchronized
					synchronized (LAST_UPDATE_FORMAT) {
						ifModifiedDate = LAST_UPDATE_FORMAT.parse(ifModifiedSince);
					}
					boolean wasModified = ifModifiedDate.before(lastModifiedDate);

					// binary content was not modified - send 304 header and do nothing
					if (!wasModified) {
						response.setProperty("portlet.http-status-code", "304");

						this.logger.debug("Binary content was not modified, sending 304 header.");
						return;
					}
				} catch (ParseException e) {
					this.logger.warn("Unable to parse {If-Modified-Since} http header.", e);
				}
			}
		}

		if (mimeType != null) {
			response.setContentType(mimeType);
		} else if (!isBinary) {
			response.setContentType("text/html");
		}
		if (fileName != null) {
			response.setProperty("Content-Disposition", "inline; filename=" + fileName);
		}
		// if it is binary content, send it binary
		if (isBinary) {
			byte[] binary = null;

			String maxWidth = null;
			String maxHeight = null;
			String imageType = null;

			if (this.logger.isDebugEnabled()) {
				this.logger.debug("Reading resize parameters {" + this.maxWidthName + ", " + this.maxHeightName + "}");
			}

			maxWidth = request.getParameter(this.maxWidthName);
			maxHeight = request.getParameter(this.maxHeightName);

			String mode = request.getParameter(IMAGE_MANIPULATION_MODE);
			String top = request.getParameter(IMAGE_CROP_TOP);
			String left = request.getParameter(IMAGE_CROP_LEFT);
			String cropwidth = request.getParameter(IMAGE_CROP_WIDTH);
			String cropheight = request.getParameter(IMAGE_CROP_HEIGHT);
			boolean doprecrop = false;

			if (IMAGE_CROP_MODEKEY.equals(mode)) {
				doprecrop = true;
			}
			if ((maxWidth != null) || (maxHeight != null)) {
				int maxw = 0;
				int maxh = 0;

				if (maxWidth != null) {
					maxw = Integer.parseInt(maxWidth);
				}

				if (maxHeight != null) {
					maxh = Integer.parseInt(maxHeight);
				}

				if (this.logger.isDebugEnabled()) {
					this.logger.debug("Requested resizing of image {" + obj.get("contentid") + "} to {" + maxw + " x " + maxh + "}");
				}

				if (maxw > this.maxAllowedWidth) {
					this.logger.warn("Width {" + maxw + "} is greater than maxallowedwidth {" + this.maxAllowedWidth
							+ "}, using the maxallowedwidth instead!");
					maxw = this.maxAllowedWidth;
					maxWidth = Integer.toString(maxw);
				}
				if (maxh > this.maxAllowedHeight) {
					this.logger.warn("Height {" + maxh + "} is greater than maxallowedheight {" + this.maxAllowedHeight
							+ "}, using the maxallowedheight instead!");
					maxh = this.maxAllowedHeight;
					maxHeight = Integer.toString(maxh);
				}

				float crop_y = ObjectTransformer.getDouble(top, new Double(0.0)).floatValue();
				float crop_x = ObjectTransformer.getDouble(left, new Double(0.0)).floatValue();
				float crop_w = ObjectTransformer.getDouble(cropwidth, new Double(0.0)).floatValue();
				float crop_h = ObjectTransformer.getDouble(cropheight, new Double(0.0)).floatValue();

				if (maxw <= 0 && maxh <= 0) {
					this.logger.error("Cannot resize image to {" + maxw + " x " + maxh + "}, skipping resizing");
				} else {

					try {
						if (!ElbedorImageStore.doValidation(getElbedorPortletContext().getStringModuleParameter("secret"), maxw, maxh,
								(doprecrop ? IMAGE_CROP_MODEKEY : "prop"), (doprecrop ? "prop" : null), left, top, cropwidth, cropheight, request
										.getParameter("validation"))) {
							response.setProperty("portlet.http-status-code", "403");
							return;
						}
					} catch (NodeException e1) {
						this.logger.error("Error while doing validation", e1);
						throw new IOException("Error while doing validation");
					}

					String cacheKey = null;

					if (doprecrop) {
						cacheKey = obj.get("contentid") + "." + obj.get("updatetimestamp") + "." + maxWidth + "." + maxHeight + ".cropandresize.t"
								+ top + "l" + left + ".w" + cropwidth + "h" + cropheight;
					} else {
						cacheKey = obj.get("contentid") + "." + obj.get("updatetimestamp") + "." + maxWidth + "." + maxHeight;
					}

					Object cacheObject = null;

					try {
						if (null != this.imageCache) {
							cacheObject = this.imageCache.get(cacheKey);
						}
					} catch (PortalCacheException e) {
						this.logger.warn("could not fetch object from cache", e);
					}
					if (null == cacheObject) {
						// resize the image
						binary = resizeImage(obj, maxw, maxh, doprecrop, crop_y, crop_x, crop_w, crop_h, imageType);
						try {
							if (null != this.imageCache) {
								this.imageCache.put(cacheKey, binary);
							}
						} catch (PortalCacheException e) {
							this.logger.warn("could not put object into cache", e);
						}
					} else {
						binary = (byte[]) cacheObject;
					}
				}
			}
			if (binary != null) {
				response.getPortletOutputStream().write(binary);
			} else if (obj instanceof StreamingResolvable) {
				StreamingResolvable streamingObj = (StreamingResolvable) obj;

				if (streamingObj.isStreamable(contentName) && streamingObj.getNumStreams(contentName) > 0) {
					FileUtil.pooledBufferInToOut(streamingObj.getInputStream(contentName, 0), response.getPortletOutputStream());
				} else {
					binary = ObjectTransformer.getBinary(obj.get(contentName), null);
					if (binary != null) {
						response.getPortletOutputStream().write(binary);
					}
				}
			} else {
				binary = ObjectTransformer.getBinary(obj.get(contentName), null);

				if (binary != null) {
					response.getPortletOutputStream().write(binary);
				}
			}
			fileName = ObjectTransformer.getString(obj.get("name"), null);
		} else {
			String value = ObjectTransformer.getString(obj.get(contentName), null);

			if (value != null) {
				value = processPLinks(value, isXMLOrHTMLMimeType(mimeType, true));
				
				response.setCharacterEncoding("UTF-8");
				response.getWriter().print(value);
			}
		}
	}

	/**
	 * Do a render in <b>full</b> mode for the object given by the request parameter contentid
	 * @param request
	 * @param response
	 * @throws PortletException
	 * @throws IOException
	 */
	protected void doFull(RenderRequest request, RenderResponse response) throws PortletException, IOException {
		String contentID = request.getParameter("contentid");

		try {
			if (contentID == null) {
				return;
			}

			Resolvable obj = getContentObject(contentID, true);
			String mimeType = null;
			String fileName = null;

			if (obj != null) {

				if (!hasPermissions(obj)) {

					mimeType = "text/html; charset=UTF-8";
					response.setContentType(mimeType);

					String data = renderNoPerm();

					response.getWriter().println(data);
					return;
				}

				boolean isBinary = hasBinaryContent(obj);
				String contentName = isBinary ? "binarycontent" : "content";
				Object content = obj.get(contentName);

				mimeType = getContentMimeType(obj);
				fileName = ObjectTransformer.getString(obj.get("name"), null);

				if (isBinary) {

					byte[] binary = ObjectTransformer.getBinary(content, null);

					String maxWidth = null;
					String maxHeight = null;
					String imageType = null;

					if (this.logger.isDebugEnabled()) {
						this.logger.debug("Reading resize parameters {" + this.maxWidthName + ", " + this.maxHeightName + "}");
					}

					maxWidth = request.getParameter(this.maxWidthName);
					maxHeight = request.getParameter(this.maxHeightName);

					String mode = request.getParameter(IMAGE_MANIPULATION_MODE);
					String top = request.getParameter(IMAGE_CROP_TOP);
					String left = request.getParameter(IMAGE_CROP_LEFT);
					String cropwidth = request.getParameter(IMAGE_CROP_WIDTH);
					String cropheight = request.getParameter(IMAGE_CROP_HEIGHT);
					boolean doprecrop = false;

					if (IMAGE_CROP_MODEKEY.equals(mode)) {
						doprecrop = true;
					}
					if ((maxWidth != null) || (maxHeight != null)) {
						int maxw = 0;
						int maxh = 0;

						if (maxWidth != null) {
							maxw = Integer.parseInt(maxWidth);
						}

						if (maxHeight != null) {
							maxh = Integer.parseInt(maxHeight);
						}
						if (this.logger.isDebugEnabled()) {
							this.logger.debug("Requested resizing of image {" + obj.get("contentid") + "} to {" + maxw + " x " + maxh + "}");
						}
						if (maxw > this.maxAllowedWidth) {
							this.logger.warn("Width {" + maxw + "} is greater than maxallowedwidth {" + this.maxAllowedWidth
									+ "}, using the maxallowedwidth instead!");
							maxw = this.maxAllowedWidth;
							maxWidth = Integer.toString(maxw);
						}
						if (maxh > this.maxAllowedHeight) {
							this.logger.warn("Height {" + maxh + "} is greater than maxallowedheight {" + this.maxAllowedHeight
									+ "}, using the maxallowedheight instead!");
							maxh = this.maxAllowedHeight;
							maxHeight = Integer.toString(maxh);
						}

						float crop_y = ObjectTransformer.getDouble(top, new Double(0.0)).floatValue();
						float crop_x = ObjectTransformer.getDouble(left, new Double(0.0)).floatValue();
						float crop_w = ObjectTransformer.getDouble(cropwidth, new Double(0.0)).floatValue();
						float crop_h = ObjectTransformer.getDouble(cropheight, new Double(0.0)).floatValue();

						if (maxw <= 0 && maxh <= 0) {
							this.logger.error("Cannot resize image to {" + maxw + " x " + maxh + "}, skipping resizing");
						} else {

							try {
								if (!ElbedorImageStore.doValidation(getElbedorPortletContext().getStringModuleParameter("secret"), maxw, maxh,
										(doprecrop ? IMAGE_CROP_MODEKEY : "prop"), (doprecrop ? "prop" : null), left, top, cropwidth, cropheight, request
												.getParameter("validation"))) {
									response.setProperty("portlet.http-status-code", "403");
									return;
								}
							} catch (NodeException e1) {
								this.logger.error("Error while doing validation", e1);
								throw new IOException("Error while doing validation");
							}

							String cacheKey = null;

							if (doprecrop) {
								cacheKey = obj.get("contentid") + "." + obj.get("updatetimestamp") + "." + maxWidth + "." + maxHeight + ".cropandresize.t"
										+ top + "l" + left + ".w" + cropwidth + "h" + cropheight;
							} else {
								cacheKey = obj.get("contentid") + "." + obj.get("updatetimestamp") + "." + maxWidth + "." + maxHeight;
							}

							Object cacheObject = null;

							try {
								if (null != this.imageCache) {
									cacheObject = this.imageCache.get(cacheKey);
								}
							} catch (PortalCacheException e) {
								this.logger.warn("could not fetch object from cache", e);
							}
							if (null == cacheObject) {
								// resize the image
								binary = resizeImage(obj, maxw, maxh, doprecrop, crop_y, crop_x, crop_w, crop_h, imageType);
								try {
									if (null != this.imageCache) {
										this.imageCache.put(cacheKey, binary);
									}
								} catch (PortalCacheException e) {
									this.logger.warn("could not put object into cache", e);
								}
							} else {
								binary = (byte[]) cacheObject;
							}
						}
					}
					if (binary != null) {
						response.getPortletOutputStream().write(binary);
					}

					fileName = ObjectTransformer.getString(obj.get("name"), null);
				} else {

					String value = ObjectTransformer.getString(content, null);

					if (value != null) {
						value = processPLinks(value, isXMLOrHTMLMimeType(mimeType, true));
						
						response.getWriter().print(value);
					}
				}
				ElbedorRenderResponse gResponse = (ElbedorRenderResponse) response;

				long lastmodified = ObjectTransformer.getLong(obj.get("updatetimestamp"), -1);

				if (lastmodified > 0) {
					// marker for caching proxies
					gResponse.addHeader("Cache-Control", "public");
					// marker for browsercaches and proxies
					gResponse.addHeader("Cache-Control", "max-age=" + getMaxAge(obj));

					// the last modified date is set one day before the updatetimestamp
					Date lastModifiedDate = new Date((lastmodified - 24 * 60 * 60) * 1000);

					String formattedDate = null;

					// formatter is not synchronized
					synchronized (LAST_UPDATE_FORMAT) {
						formattedDate = LAST_UPDATE_FORMAT.format(lastModifiedDate);
					}
					gResponse.addHeader("Last-Modified", formattedDate + " GMT"); // add time zone indicator as expected by HTTP spec

					// Compare last modified with "If-Modified-Since"
					String ifModifiedSince = ((ElbedorPortletRequest) ((ElbedorRenderRequest) request).getRequest()).getHeader("If-Modified-Since");

					if (ifModifiedSince != null) {
						Date ifModifiedDate = null;

						try {
							// formatter is not synchronized
							synchronized (LAST_UPDATE_FORMAT) {
								ifModifiedDate = LAST_UPDATE_FORMAT.parse(ifModifiedSince);
							}
							boolean wasModified = ifModifiedDate.before(lastModifiedDate);

							// binary content was not modified - send 304 header
							if (!wasModified) {
								gResponse.setProperty("com.elbedor.portalnode.response.304", "true");

								this.logger.debug("Binary content was not modified, sending 304 header.");
							}
						} catch (ParseException e) {
							this.logger.warn("Unable to parse {If-Modified-Since} http header.", e);
						}
					}
				}
				if (mimeType != null) {
					response.setContentType(mimeType);
				}
				if (fileName != null) {
					gResponse.addHeader("Content-Disposition", "inline; filename=" + fileName);
				}
			} else {
				NodeLogger.getLogger(this.getClass()).error(
						"ElbedorContenModule.doFull - could not load ElbedorContentObject with contenid[" + contentID + "]");
			}
		} catch (NodeException e) {
			this.logger.error("Error while rendering object {" + contentID + "} in full mode: ", e);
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

	/**
	 * Create an image tag from an url.
	 * Here the <b>center</b>-Tag is used, to center the image inside of a forced image-url.
	 * @param url the image-url.
	 */
	protected String createImgTag(String url) {
		return "<center><b>image:</b><br><br><img src=\"" + url.toString() + "\" border=\"0\"></center>";
	}

	/**
	 * This replaces &lt;paction ...&gt; tags with action URLs, which point to the current object (self-action)
	 * @param data
	 * @return
	 */
	private String processPaction(String data) {

		if (data == null) {
			return data;
		}

		StringBuffer contentBuffer = new StringBuffer(data.length());
		int currentPos = 0;
		int pos = 0;
		int posend = 0;
		int posSpace = 0;
		String currentPAction = "";
		String action = "";
		String newAction = "";

		ElbedorPortletURL actionUrl = new ElbedorPortletURL(ElbedorPortletURL.ACTION, this.getModuleId(), null, null);

		actionUrl.setActionUrlAppendTimestamp(false);
		actionUrl.setParameter("action", ACTION_CUSTOM);
		actionUrl.setParameter("contentid", this.contentId); // the action is self-linked

		while ((pos = data.indexOf("<paction", pos)) > 0) {

			posend = data.indexOf(">", pos + 1) + ">".length();
			if (posend > 0) {
				currentPAction = data.substring(pos, posend);
				posSpace = currentPAction.indexOf(" ");
				contentBuffer.append(data.substring(currentPos, pos));

				if (posSpace > 0) {

					action = currentPAction.substring(posSpace + 1, currentPAction.length() - 1); // -1 removes the ">" from the end of the tag
					actionUrl.setParameter(ACTION_CUSTOM_PARAMETER, action);
					newAction = actionUrl.toString();
					contentBuffer.append(newAction);
				}
			} else {
				// the tag is not closed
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
	 * returns a rendered noperm - template
	 * @return rendered noperm - template
	 */
	private String renderNoPerm() {

		Map data = new HashMap();

		data.put("content", this.noperm);

		Resolvable content = new MapResolver(data);

		return printPage(content);
	}

	/**
	 * Prints the processed pageobject as plain content without template
	 * @param content
	 * @return
	 */
	private String printPage(Resolvable content) {

		if (content == null) {
			return "";
		}

		String data = ObjectTransformer.getString(content.get("content"), null);

		if (data != null) {
			data = processPaction(data);
			
			if (!StringUtils.isEqual(ObjectTransformer.getString(getElbedorPortletContext().getPortalParameter("portal.plinkprocessor.forceall"), "false"), "true")) {
				data = processPLinks(data, isXMLOrHTMLMimeType(getContentMimeType(content), true));
			}
		} else {
			this.logger.warn("ElbedorContentModule.print contentid[" + this.contentId + "] Error: content is null");
		}

		if (data == null) {
			return "";
		}
		return data;
	}

	/**
	 * Renders the content intro a <b>View</b>
	 */
	protected void doView(RenderRequest renderRequest, RenderResponse renderResponse) throws PortletException, IOException {

		if (this.contentId == null) {
			this.logger.error("I don't have a start-content-id :(, in case you wonder why you don't see anything... [" + getModuleId() + "]");
			return;
		}

		String contentString = null;
		
		if (backendMode) {
			onChanged(true);
		}

		try {

			contentString = getContentString();

		} catch (Exception e) {
			this.logger.error("printPage failed moduleId '+" + this.moduleId + "' contentId '" + this.contentId, e);
		}

		String markupForHeader = null;

		if (this.contentObject != null) {
			
			markupForHeader = ObjectTransformer.getString(contentObject.get("javax.portlet.markup.head.element"),null);
		
		}

		if(!StringUtils.isEmpty(markupForHeader)) {
			
			// append the code for Aloha.js
			if (backendMode) {
				ResourceURL renderBlockContentURL = renderResponse.createResourceURL();

				renderBlockContentURL.setResourceID(RENDER_RESOURCE_ID);
				
				markupForHeader = markupForHeader + "\n" + 
					"<script type=\"text/javascript\">\n" +
					"if (window.ELBEDOR && window.ELBEDOR.Aloha) {\n" +
					"ELBEDOR.Aloha.settings.plugins[\"com.elbedor.aloha.plugins.GCN\"].renderBlockContentURL = \"" + renderBlockContentURL + "\";\n" +
					"} else {\n" +
					"  Aloha.settings.plugins[\"gcn\"].renderBlockContentURL = \"" + renderBlockContentURL + "\";\n" +
					"  Aloha.settings[\"ribbon\"] = false;\n" + 
					"\n}\n" +
					"</script>";
			}
			renderResponse.setProperty("javax.portlet.markup.head.element", markupForHeader);

		}

		if (contentString != null) {
			if (getElbedorPortletContext().getBooleanModuleParameter(TEMPLATE_ENGINE_SWITCH)) {
				TemplateProcessor templateProcessor = getElbedorPortletContext().getTemplateProcessor(this, getPortletConfig());

				try {
					long starttime = System.currentTimeMillis();

					renderResponse.getWriter().println(templateProcessor.getOutputForSource(contentString, this));
					if (logger.isInfoEnabled()) {
						logger.info("time spent while rendering template: " + (System.currentTimeMillis() - starttime) + " ms");
					}
				} catch (Exception ex) {
					logger.error("An error occurred while rendering the content of portlet {" + this.getModuleId() + "}", ex);
				} finally {
					if (templateProcessor != null) {
						returnTemplateProcessor(templateProcessor);
					}
				}
			} else {
				renderResponse.getWriter().println(contentString);
			}
		}
	}

	protected void onPrepareRender() {
		boolean contentChangeTriggered = false;

		if (this.contentChangeChecking) {
			int now = (int) (System.currentTimeMillis() / 1000L);

			if ((now - this.lastContentChangeCheck) >= this.contentChangeCheckingInterval) {
				if (refreshObjectIfChanged()) {
					contentChangeTriggered = true;
					this.triggerOnContentChange(this.contentId, "onChange");
				}
			}
		}

		if ((!contentChangeTriggered) && (isLanguageManagement())) {
			if (!StringUtils.isEqual(this.lastContentLanguage, getContentLanguage())) {
				contentChangeTriggered = true;
				try {
					this.contentObject = getContentObject(this.contentId);

					if (this.contentObject != null) {
						this.contentId = ObjectTransformer.getString(this.contentObject.get("contentid"), null);
					}
				} catch (Exception e) {
					this.logger.error("Error while fetching language managed object for contentId {" + this.contentId + "}, language {" + this.lastContentLanguage
							+ "}: ", e);
				}
				this.triggerOnContentChange(this.contentId, "onChange");
			}
		}
		try {
			if (this.contentObject instanceof MCCRObject) {
				int channelId = ((MCCRObject) this.contentObject).getChannelId();
				Datasource ds = getElbedorPortletContext().getDatasource();
				boolean foundChannelId = false;

				if (ds instanceof MultichannellingDatasource) {
					List<DatasourceChannel> channels = ((MultichannellingDatasource) ds).getChannels();

					for (DatasourceChannel channel : channels) {
						if (channelId == channel.getId()) {
							foundChannelId = true;
							break;
						}
					}
				}
				if (!foundChannelId) {
					this.contentObject = getContentObject(this.contentId);
				}
			}

		} catch (NodeException e) {
			this.logger.error("Error while checking multichannelling content", e);
		}

		this.contentString = null;
	}

	/**
	 * Checks, if the rule in the module parameter "rule" and the configured ruleactions allow the given object
	 * @param obj objectt to check
	 * @return true, if the permission is granted, false if not
	 */
	private boolean hasPermissions(Resolvable obj) {
		if (this.logger.isDebugEnabled()) {
			this.logger.debug("Checking permissions for {" + obj.get("contentid") + "}");
		}
		boolean permission = true;
		Rule rule = getElbedorPortletContext().getRuleModuleParameter("rule");

		if (rule != null) {
			if (this.logger.isDebugEnabled()) {
				this.logger.debug("Checking against rule {" + rule.getRuleTree().getRuleString() + "}");
			}
			permission &= rule.match(obj);
			if (this.logger.isDebugEnabled()) {
				this.logger.debug("Result is {" + permission + "}");
			}
		}
		if (this.ruleActions != null) {
			PortalPluggableActionContext context = new GenericPluggableActionContext(this, null, null, getElbedorPortletContext().getEventBroker(), getPortletRequest());

			context.addAdditionalActionData("object", obj);
			if (this.ruleActions.invokeSequence(context, null, null)) {
				try {
					permission &= ObjectTransformer
							.getBoolean(PropertyResolver.resolve(context.getActionResolver(), "permission.permission"), true);
				} catch (UnknownPropertyException e) {
					this.logger
							.warn("Could not determine the permission from configured ruleActions of portlet {"
									+ getModuleId()
									+ "}. One action must have id {permission} and must set a response variable {result} to either TRUE or FALSE");
					permission &= false;
				}
			} else {
				this.logger.error("Performing the configured ruleActions of portlet {" + getModuleId() + "} did not succeed");
				permission &= false;
			}
		}
		return permission;
	}

	/**
	 * Method onChanged.
	 * 
	 * If the contentid of this object has changed, the module parameter customaction will be reseted.
	 */
	protected void onChanged() {
		onChanged(false);
	}
	
	/**
	 * Method onChanged.
	 * @param  reload force reloading of the content in any case
	 * 
	 */
	protected void onChanged(boolean reload) {
		ElbedorPortletContext context = getElbedorPortletContext();

		// Parse the backendurl, the backendcookie and the proxyprefix
		this.backendURL = context.getStringModuleParameter(GCN_BACKEND_URL);
		this.proxyPrefix = ObjectTransformer.getString(context.getStringModuleParameter(PROXY_PREFIX), "/GCN5_Portal/GCN/");
		this.backendCookies = StringUtils.splitString(ObjectTransformer.getString(context.getStringModuleParameter(GCN_BACKEND_COOKIE), ""), ",");
		this.sessionSecretCookieName = ObjectTransformer.getString(context.getStringModuleParameter(GCN_SESSION_SECRECT_COOKIE_NAME), "GCN_SESSION_SECRET");
		parseMaxAgeSetting();
		
		boolean reloadContent = reload;
		boolean endedBackendMode = false;
		
		if (!StringUtils.isEmpty(this.backendURL)) {
			boolean oldBackendMode = this.backendMode;

			// Parse the backendmode switch
			this.backendMode = ObjectTransformer.getBoolean(context.getStringModuleParameter(GCN_BACKEND_MODE), false);
			reloadContent |= oldBackendMode != this.backendMode;
			if (oldBackendMode && !this.backendMode) {
				endedBackendMode = true;
			}
		}
		
		this.noperm = context.getStringModuleParameter("template_noperm");

		// first try to load the id as a parameter
		String newContentID = context.getStringModuleParameter("contentid");
		if (StringUtils.isEmpty(newContentID)) {

			// try to find the object by pub_dir and filename
			String fileName = context.getStringModuleParameter("filename");
			String pubDir = ObjectTransformer.getString(context.getStringModuleParameter("pub_dir"), "/");
			int nodeId = ObjectTransformer.getInt(context.getStringModuleParameter("node_id"), -1);

			if (!StringUtils.isEmpty(fileName)) {

				if (this.logger.isDebugEnabled()) this.logger.debug("Searching page/file by pub_dir/filename: " + pubDir + fileName);

				Resolvable newObject = null;
				try {
					newObject = getContentObject(pubDir, fileName, nodeId);
				} catch (NodeException e1) {
					this.logger.error("Error while getting content object for pubDir {" + pubDir + "}, fileName {" + fileName + "}, nodeId {" + nodeId + "}", e1);
				}

				if (newObject != null) {
					if (this.logger.isDebugEnabled()) this.logger.debug("Found object with contentid " + newContentID);
					newContentID = ObjectTransformer.getString(newObject.get("contentid"), null);
				} else {
					// send onContentNotFound event
					DefaultActionEvent e = new DefaultActionEvent(EVENT_NOTFOUND);

					e.setParameter("pub_dir", pubDir);
					e.setParameter("filename", fileName);
					if (nodeId > 0) {
						e.setParameter("node_id", new Integer(nodeId));
					}
					triggerEvent(getPortletRequest(), e);

					if (this.logger.isDebugEnabled()) this.logger.debug("No object found with pub_dir/filename: " + pubDir + fileName);
				}
			}
		}

		if (newContentID == null) {
			// log the warning with a stacktrace
			try {
				throw new IllegalStateException();
			} catch (Exception ex) {
				this.logger.warn("contentid is null, moduleId '" + getModuleId() + "'", ex);
				return;
			}
		}

		String newActionCustomParameter = context.getStringModuleParameter(ACTION_CUSTOM_PARAMETER);

		// load the new enabled settings
		this.contentChangeChecking = context.getBooleanModuleParameter("contentChangeChecking");
		if (this.contentChangeChecking) {
			this.contentChangeCheckingInterval = context.getIntegerModuleParameter("contentChangeCheckingInterval");
			if (this.contentChangeCheckingInterval == 0) {
				this.contentChangeCheckingInterval = 60;
			}
		}

		if ((newActionCustomParameter != null) && (!newActionCustomParameter.equals(this.actionCustomParameter))) {
			this.actionCustomParameter = newActionCustomParameter;
		}
		
		if (endedBackendMode || (backendMode && !StringUtils.isEqual(this.contentId,newContentID))) {
			unlockContent(this.contentId);
		}
		
		if (checkContentChange(newContentID) || reloadContent) {
			this.contentId = newContentID;

			if (!StringUtils.isEmpty(ObjectTransformer.getString(getElbedorPortletContext().getModuleParameter("customaction"), null))) {
				getElbedorPortletContext().setModuleParameter("customaction", "");
			}

			try {
				this.contentObject = getContentObject(this.contentId);
				if (this.contentObject != null) {

					if (!StringUtils.isEqual(ObjectTransformer.getString(this.contentObject.get("contentid"), null), this.contentId)) {
						if (this.logger.isDebugEnabled()) this.logger.debug("Contentid was modified from {" + this.contentId + "} to {" + this.contentObject.get("contentid") + "} by the languagemanagement");
						this.contentId = ObjectTransformer.getString(this.contentObject.get("contentid"), null);
					}

					if (!hasPermissions(this.contentObject)) {
						this.forbidden = true;

						this.contentString = renderNoPerm();
					} else {
						this.forbidden = false;

						int objType = ObjectTransformer.getInt(this.contentObject.get("obj_type"), -1);

						if (objType != OBJ_TYPE_PAGE) {
							this.logger.warn("unknown contenttype for contentid '" + contentId + "'");
						}
						if (contentChangeChecking) {
							this.lastContentMDate = ObjectTransformer.getInt(this.contentObject.get("updatetimestamp"), -1);
							this.lastContentChangeCheck = (int) (System.currentTimeMillis() / 1000L);
						}
					}
				} else {
					this.logger.error("ElbedorContentModule '" + moduleId + "' could not load contentObject for contentid '" + contentId + "'");

					// send onContentNotFound event
					DefaultActionEvent e = new DefaultActionEvent(EVENT_NOTFOUND);

					e.setParameter("contentid", this.contentId);
					triggerEvent(getPortletRequest(), e);
				}
			} catch (NodeException e) {
				this.logger.error("ElbedorContentModule '" + moduleId + "' contentid '" + contentId + "'", e);

				// send an error event
				DefaultActionEvent event = new DefaultActionEvent(EVENT_ONERROR);

				event.setParameter("contentid", this.contentId);
				triggerEvent(getPortletRequest(), event);
			}
		}
	}

	/**
	 * Checks if this object must be rendered in full mode.
	 * Full mode will be used for binary objects and
	 * objects of the underlaying template have one of the ML-IDs definded in mlIdForFullmode or the mimetypes from mimeTypesForFullmode
	 * @param obj the object to check
	 * @return true if the object must be rendered in full mode, false otherweise
	 */
	private boolean mustShowFull(Resolvable obj) {
		// show all binary content in full mode
		if (obj != null) {
			if (hasBinaryContent(obj)) {
				return true;
			} else {
				String mimetypeValue = ObjectTransformer.getString(obj.get("mimetype"), null);

				if (mimetypeValue != null) {
					// if a mimetype is set, only this decides
					return Arrays.binarySearch(mimeTypesForFullmode, mimetypeValue, null) > -1;
				}
				int mlId = ObjectTransformer.getInt(obj.get("ml_id"), -1);

				return Arrays.binarySearch(mlIdForFullmode, mlId) >= 0;
			}
		} else {
			return false;
		}
	}

	public String processPLinks(String data) {
		return processPLinks(data, false);
	}

	/**
	 * Processes all &lt;plink&gt; tags from the data and make them to Portlet-Links
	 * 
	 * @param data
	 *            content string to check
	 * @param escapeXML
	 *            whether to escape the replaced url xml characters
	 * @return string where all PLinks where replaced into URLs
	 */
	public String processPLinks(String data, boolean escapeXML) {

		StringBuffer contentBuffer = new StringBuffer(data.length());
		int currentPos = 0;
		int pos = 0;
		int posend = 0;
		boolean pLinkFound = false;
		String currentPLink = "";
		String newLink = "";
		String linkID = "";
		int posID = 0;
		int posIDEnd = 0;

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
					this.logger.error("PLink-Handler: illegal plink found: '" + currentPLink + "'");
				} else {
					posID = currentPLink.indexOf("id=");
					if (posID >= 0) {
						posID += "id=\"".length();
						posIDEnd = currentPLink.indexOf('\"', posID + 1);
						if (posIDEnd >= 0) {
							linkID = currentPLink.substring(posID, posIDEnd);

							try {
								Resolvable obj = loadContentObject(linkID, true);

								if (obj == null) {
									newLink = "#";
									this.logger.warn("object with contentid " + linkID + " does not exist");
								} else {

									boolean isFile = hasBinaryContent(obj);
									if (isFile || mustShowFull(obj)) {
										ResourceURL resourceUrl = new ElbedorPortletURL(ElbedorPortletURL.RESOURCE, getModuleId(), null, null);

										// create a pathlink if enabled
										if (!isPathLink() || !createPathLink(resourceUrl, obj, isFile)) {
											resourceUrl.setResourceID(linkID);
										}
										newLink = resourceUrl.toString();
										if (this.enforceQuestionMark) {
											if (newLink.indexOf('?') == -1) {
												newLink = newLink + "?";
											}
										}
										if (this.appendFileNameToResourceURLs && isFile) {
											if (newLink.indexOf('?') == -1) {
												newLink = newLink + "?";
											} else {
												newLink = newLink + "&";
											}
											newLink = newLink + ObjectTransformer.getString(obj.get("name"), "");
										}

										String staticUrlsPrefix = getModuleParameter("prefixstaticurls");
										if (!StringUtils.isEmpty(staticUrlsPrefix)) {
											newLink = staticUrlsPrefix + newLink;
										}
									} else {
										ElbedorPortletURL actionUrl = new ElbedorPortletURL(ElbedorPortletURL.ACTION, this.getModuleId(), null, null);

										actionUrl.setActionUrlAppendTimestamp(false);
										// create a pathlink if enabled
										if (!isPathLink() || !createPathLink(actionUrl, obj, isFile)) {
											actionUrl.setParameter("contentid", linkID);
										}
										newLink = actionUrl.toString();
									}
								}
							} catch (DatasourceNotAvailableException e) {
								this.logger.error("Error while handling plink to {" + linkID + "}", e);
							}
						} else {
							this.logger.error("PLink-Handler: Corrupt Plink Found '" + currentPLink + "'");
							newLink = "#";
						}
					} else {
						this.logger.error("PLink-Handler: Corrupt Plink Found '" + currentPLink + "'");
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
				this.logger.error("PLink-Handler: incorrect plink,plink tag won't be cosed, > character is missing! ");
				pos++;
				currentPos = pos;
			}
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
	 * Creaes a path link for the given object
	 * @param actionUrl
	 * @param obj
	 * @param isFile
	 * @return
	 */
	private boolean createPathLink(BaseURL actionUrl, Resolvable obj, boolean isFile) {
		if (obj == null) {
			return false;
		}
		String pubDir;
		try {
			pubDir = ObjectTransformer.getString(PropertyResolver.resolve(obj, "folder_id.pub_dir"), null);
		} catch (UnknownPropertyException e) {
			this.logger.warn("Error while trying to create path link.", e);
			return false;
		}

		pubDir = sanitizePubDir(pubDir);
		if (pubDir == null) {
			return false;
		}

		String filename = ObjectTransformer.getString(obj.getProperty(isFile ? "name" : "filename"), null);

		if (StringUtils.isEmpty(filename)) {
			return false;
		}
		actionUrl.setParameter("filename", filename);
		actionUrl.setParameter("pub_dir", pubDir);

		if (isPathLinkWithNodeId(obj)) {
			actionUrl.setParameter("node_id", ObjectTransformer.getString(obj.getProperty("node_id"), null));
		} else {
			actionUrl.setParameter("node_id", (String) null);
		}

		return true;
	}

	/**
	 * sanitize the pubDir to strip off the leading and endung slash
	 * @param pubDir pub_dir to sanitize
	 * @return sanitized pub_dir, of null, if the pub_dir cannot be sanitized
	 */
	private String sanitizePubDir(String pubDir) {
		if (pubDir == null) {
			return null;
		}

		if ("/".equals(pubDir)) {
			return "";
		} else if (pubDir.startsWith("/") && pubDir.endsWith("/")) {
			return pubDir.substring(1, pubDir.length() - 1);
		} else {
			return null;
		}
	}

	/**
	 * Creates the Portlet-Url for a plink to the object with the given contentid.
	 * If processing the plink fails, an empty string will be returned
	 * @param linkId 
	 */
	public String processVelocityPLinks(String linkId) {
		String newLink = "";

		boolean isFile = linkId.startsWith(STR_OBJ_TYPE_FILE);

		try {
			Resolvable obj = loadContentObject(linkId, true);

			if (!isFile && !mustShowFull(obj)) {
				ElbedorPortletURL actionUrl = new ElbedorPortletURL(ElbedorPortletURL.ACTION, this.getModuleId(), null, null);
				actionUrl.setActionUrlAppendTimestamp(false);
				// create a pathlink if enabled
				if (!isPathLink() || !createPathLink(actionUrl, obj, isFile)) {
					actionUrl.setParameter("contentid", linkId);
				}
				newLink = actionUrl.toString();
			} else {
				ResourceURL resourceUrl = new ElbedorPortletURL(ElbedorPortletURL.RESOURCE, this.getModuleId(), null, null);
				// create a pathlink if enabled
				if (!isPathLink() || !createPathLink(resourceUrl, obj, isFile)) {
					resourceUrl.setResourceID(linkId);
				}
				newLink = resourceUrl.toString();
				if (this.enforceQuestionMark) {
					if (newLink.indexOf('?') == -1) {
						newLink = newLink + "?";
					}
				}
				if (this.appendFileNameToResourceURLs && isFile) {
					if (newLink.indexOf('?') == -1) {
						newLink = newLink + "?";
					} else {
						newLink = newLink + "&";
					}
					newLink = newLink + ObjectTransformer.getString(obj.get("name"), "");
				}
			}
		} catch (DatasourceNotAvailableException e) {
			this.logger.error("Error while processing plink {" + linkId + "}", e);
		}

		return newLink;
	}

	/**
	 * Method hasBinaryContent. This checks, if the given object is a binary object.
	 * It does that by checking if the obj_type of the object is one of the configured binary object types.
	 * @param obj the object to check
	 * @return whether obj has binary content or not
	 */
	private boolean hasBinaryContent(Resolvable obj) {

		if ((obj != null) && (this.binaryObjectTypes != null)) {

			Integer objectType = ObjectTransformer.getInteger(obj.get("obj_type"), null);

			return Collections.binarySearch(this.binaryObjectTypes, objectType) >= 0;
		} else {
			return false;
		}
	}

	/**
	 * Resizes an Image in binarycontent.
	 * @param imageObject the image object, which binarycontent can be resized
	 * @param maxwidth width
	 * @param maxheight height
	 * @return the resized image, the original image if resizing failed, or null if the object has no binarycontent
	 */
	private byte[] resizeImage(Resolvable imageObject, int maxwidth, int maxheight, boolean docrop, float top, float left, float cropwidth, float cropheight,
			String imageType) {
		byte[] binary = null;
		byte[] resizedBinary = null;

		binary = ObjectTransformer.getBinary(imageObject.get("binarycontent"), null);

		if (binary == null) {
			this.logger.error("Unable to find binarycontent for object {" + imageObject.get("contentid") + "} to resize image.");
			return null;
		}

		imageType = "png";
		String mimeType = ObjectTransformer.getString(imageObject.get("mimetype"), null);

		if (!ObjectTransformer.isEmpty(mimeType)) {
			Matcher m = IMAGE_TYPE_PATTERN.matcher(mimeType);

			if (m.matches()) {
				// found image type via pattern matching
				imageType = m.group(1);
			} else {
				this.logger.warn("Mimetype " + mimeType + " did not match expected pattern 'image/(.+)'. Image type could not be determined. Generating .png Image by default");
			}
		} else {
			this.logger.warn("Image type could not be determined. Generating .png Image by default");
		}
		if ("pjpeg".equals(imageType)) {
			// pjpeg is essentially jpeg
			imageType = "jpeg";
		}
		if (docrop) {
			resizedBinary = ElbedorImageResizer.crop(binary, left, top, cropwidth, cropheight, imageType);
			if (resizedBinary != null) {
				binary = resizedBinary;
			}
		}
		resizedBinary = ElbedorImageResizer.resize(binary, Math.max(maxwidth, 0), Math.max(maxheight, 0), imageType);
		if (resizedBinary != null) {
			binary = resizedBinary;
		}
		return binary;
	}

	/**
	 * Checks if the current object has changed (that means, the updatetimestamp) and sets the resulting attributes (such as updatetimestamp)
	 * @return true if the object has changed and was refreshed
	 */
	protected boolean refreshObjectIfChanged() {
		this.lastContentChangeCheck = (int) (System.currentTimeMillis() / 1000L);
		try {
			if (this.contentObject == null) {
				return false;
			}
			Resolvable newObject = loadContentObject(ObjectTransformer.getString(this.contentObject.get("contentid"), null), false);

			if (ObjectTransformer.getInt(newObject.get("updatetimestamp"), -1) == this.lastContentMDate) {
				return false;
			}
			this.contentObject = newObject;
			this.contentId = ObjectTransformer.getString(this.contentObject.get("contentid"), null);
			this.lastContentMDate = ObjectTransformer.getInt(this.contentObject.get("updatetimestamp"), -1);
			return true;
		} catch (Exception ex) {
			this.logger.error("Error while checking object {" + this.contentId + "} for changes", ex);
			return false;
		}
	}

	/**
	 * Checks if language management is enabled
	 * @return
	 */
	protected boolean isLanguageManagement() {
		return ObjectTransformer.getBoolean(getElbedorPortletContext().getStringModuleParameter(LANGUAGE_MANAGEMENT), false);
	}

	/**
	 * Gets the current content language
	 * @return current content language
	 */
	protected String getContentLanguage() {
		return ObjectTransformer.getString(getElbedorPortletContext().getStringModuleParameter("language"), null);
	}

	/**
	 * Retrieve an object from datasource using the pubDir, filename and nodeId (using GetContentIDFunction) with language management
	 * @param pubDir
	 * @param fileName
	 * @param nodeId
	 * @return the found object or null
	 * @throws NodeException 
	 */
	protected Resolvable getContentObject(String pubDir, String fileName, int nodeId) throws NodeException {
		return this.getContentObject(GetContentIDFunction.getContentObject(getElbedorPortletContext().getDatasource(), pubDir, fileName, nodeId));
	}

	/**
	 * Checks if there exists a variant of the given object, that has the right language
	 * If there cant be found one, this will return the object itself
	 * @param object
	 * @return
	 * @throws NodeException
	 */
	protected Resolvable getContentObject(Resolvable object) throws NodeException {
		if (object == null) {
			return null;
		}

		ElbedorPortletContext context = getElbedorPortletContext();
		Datasource datasource = context.getDatasource();

		lastContentLanguage = getContentLanguage();
		if (isLanguageManagement() && (!StringUtils.isEmpty(lastContentLanguage))) {

			// load the fallback languages, if any
			String fallbackLanguagesString = context.getStringModuleParameter(LANGUAGE_MANAGEMENT_FALLBACK);
			String[] fallbackLanguages = new String[0];

			if (ObjectTransformer.isEmpty(fallbackLanguagesString)) {
				Collection contentLanguages = ObjectTransformer.getCollection(object.get("content_languages"), Collections.EMPTY_LIST);

				if (!contentLanguages.isEmpty()) {
					fallbackLanguages = (String[]) contentLanguages.toArray(new String[contentLanguages.size()]);
				}
			} else {
				// we have a configured list of languages, split it!
				fallbackLanguages = StringUtils.isEmpty(fallbackLanguagesString) ? new String[0] : fallbackLanguagesString.split("\\s");
			}
			Resolvable languageVariant = PortalConnectorHelper.getLanguageVariant(object, lastContentLanguage, datasource);
			int fallbackIndex = 0;

			// if we could not find the primary, search for the fallbacks
			while ((languageVariant == null) && (fallbackIndex < fallbackLanguages.length)) {
				languageVariant = PortalConnectorHelper.getLanguageVariant(object, fallbackLanguages[fallbackIndex++], datasource);
			}
			if (languageVariant != null) {
				return languageVariant;
			} else {
				return object;
			}
		} else {
			// no language management, use the passed object
			return object;
		}
	}

	/**
	 * Load contentobject with language management
	 * @param contentid
	 * @return
	 */
	protected Resolvable getContentObject(String contentid) throws NodeException {
		return getContentObject(contentid, false);
	}
	
	/**
	 * Load contentobject with language management
	 * @param contentid
	 * @return
	 */
	protected Resolvable getContentObject(String contentid, boolean forceFrontend) throws NodeException {
		if (backendMode && !forceFrontend) {
			return loadContentObject(contentid, forceFrontend);
		} else {
			return getContentObject(loadContentObject(contentid, forceFrontend));
		}
	}
	
	/**
	 * Checks if path links are enabled
	 * @return
	 */
	protected boolean isPathLink() {
		return ObjectTransformer.getBoolean(getElbedorPortletContext().getStringModuleParameter(PATH_LINKS), false);
	}

	/**
	 * Checks weather the an url for the given base url and obj was configured to contain the nodeid.
	 * This is possible via a optional parameter nodeidinpathlinks.
	 * @param obj
	 * @return
	 */
	protected boolean isPathLinkWithNodeId(Resolvable obj) {
		String rule = ObjectTransformer.getString(getElbedorPortletContext().getStringModuleParameter(PATH_LINKS_NODE_ID), "true");

		try {
			ExpressionEvaluator expressionEvaluator = new ExpressionEvaluator();

			expressionEvaluator.setProperty("portal", Portal.getCurrentPortal());
			expressionEvaluator.setProperty("portlet", this);

			Expression expr = ExpressionParser.getInstance().parse(rule);

			return expressionEvaluator.match(expr, obj);
		} catch (Exception e) {
			this.logger.error("Could not generate valid Expression from configured Rule: " + rule, e);
			return true;
		}
	}

	/**
	 * Checks the given mimetype for XML or HTML
	 * @param mimeType the mime type
	 * @param defaultForEmpty default, favored return value for null mimetypes
	 * @return true, if the mime-type starts with text/xml or text/html, otherwise false
	 */
	protected static boolean isXMLOrHTMLMimeType(String mimeType, boolean defaultForEmpty) {
		if (StringUtils.isEmpty(mimeType)) {
			return defaultForEmpty;
		} else {
			return (mimeType.startsWith("text/html") || mimeType.startsWith("text/xml"));
		}
	}

	/**
	 * Get mime type suitable for outputting it inside of the template
	 * @param object CNPage or CNFile object
	 * @return mime type
	 */
	protected static String getContentMimeType(Resolvable object) {
		String cssMimeType = "text/css; charset=UTF-8";
		String mimeType = ObjectTransformer.getString(object.get("mimetype"), null);

		if (mimeType != null) {
			if ("text/css".equals(mimeType)) {
				return cssMimeType;
			} else {
				return mimeType;
			}
		}
		int mlId = ObjectTransformer.getInt(object.get("ml_id"), -1);

		switch (mlId) {
		case TEMPLATE_ML_CSS:
			mimeType = cssMimeType;
			break;
		default:
			// none
		}
		return mimeType;
	}

	/**
	 * loads a content object
	 * @param contentId contentid to load
	 * @return content object or null (check for null!)
	 */
	protected Resolvable loadContentObject(String contentId, boolean forceFrontEnd) throws DatasourceNotAvailableException {
		if (StringUtils.isEmpty(contentId)) {
			return null;
		}

		Datasource datasource = getElbedorPortletContext().getDatasource();

		// Check if backendmode
		if (!forceFrontEnd && this.backendMode) {
			// Try loading the contentobject via HTTP
			String[] contentIdParts = StringUtils.splitString(contentId, '.');

			if (contentIdParts.length != 2) {
				return null;
			}

			try {
				HttpClient client = new HttpClient();
				HttpState state = client.getState();
				PortletRequest request = getPortletRequest();

				PropertyResolver portalResolver = getElbedorPortletContext().getPortalResolver();

				GetMethod getMethod = new GetMethod(this.backendURL + "CNPortletapp/alohapage");

				// Add the backend cookies to the HttpState we forward to the backend
				URL url = new URL(this.backendURL);

				Cookie[] cookies = request.getCookies();

				addCookiesToHttpState(cookies, state, url);
				
				// Add the session secret cookie to the HttpState 
				Object portalSessionSecretUserSetting = portalResolver.resolve(DEFAULT_PORTAL_USER_SESSION_SECRET_PATH);
	
				if (portalSessionSecretUserSetting != null) {
	
					org.apache.commons.httpclient.Cookie sessionSecretCookie = new org.apache.commons.httpclient.Cookie(url.getHost(),
							this.sessionSecretCookieName, ObjectTransformer.getString(portalSessionSecretUserSetting, null));
	
					sessionSecretCookie.setPath("/");
					state.addCookie(sessionSecretCookie);
	
				} else if (this.logger.isDebugEnabled()) {
					this.logger.debug(new StringBuilder().append("Omitting setting of cookie for {")
							.append(this.sessionSecretCookieName).append("} since the user setting {")
							.append(DEFAULT_PORTAL_USER_SESSION_SECRET_PATH)
							.append("} could not be resolved. This might not be a problem when the session secret cookie will be forwarded using the {")
							.append(GCN_BACKEND_COOKIE).append("} module parameter.").toString());
				}

				// "language" determines the language of any errormessages from the backend
				String languageCode = ObjectTransformer.getString(getElbedorPortletContext().getPortalResolver().resolve("portal.language.id"), "en");

				if ("de".equals(languageCode)) {
					languageCode = "1";
				} else {
					languageCode = "2";
				}

				// params
				List<NameValuePair> params = new ArrayList<NameValuePair>();

				params.add(new NameValuePair("realid", contentIdParts[1] + ""));
				params.add(new NameValuePair("language", languageCode));
				params.add(new NameValuePair("real", "edit"));
				params.add(new NameValuePair("type", "json"));
				params.add(new NameValuePair("proxyprefix", this.proxyPrefix));
				params.add(new NameValuePair("links", "frontend"));

				// Add a nameValuePair for the backend sid (currently configured in the portal.user.sid)
				Object portalSidUserSetting = portalResolver.resolve(DEFAULT_PORTAL_USER_SID_PATH);

				if (portalSidUserSetting != null) {

					// Add the sid
					params.add(new NameValuePair("sid", ObjectTransformer.getString(portalSidUserSetting, null)));
				} else if (this.logger.isDebugEnabled()) {
					this.logger.debug("Could not resolve {" + DEFAULT_PORTAL_USER_SID_PATH + "}." + " Omitting setting sid parameter.");
				}

				NameValuePair[] paramsArray = params.toArray(new NameValuePair[0]);

				getMethod.setQueryString(paramsArray);

				if (this.logger.isDebugEnabled()) {
					this.logger.debug("Executing GET " + getMethod.getPath() + "?" + getMethod.getQueryString());
				}
				// execute the request
				client.executeMethod(getMethod);
				JSONObject response = new JSONObject(getMethod.getResponseBodyAsString());

				if (this.logger.isDebugEnabled()) {
					this.logger.debug("Response body: " + getMethod.getResponseBodyAsString());
				}
				Map data = new HashMap();

				if (response.has("properties")) {
					JSONObject properties = response.getJSONObject("properties");
					Resolvable propertiesResolver = new JSONResolvable(properties);
					Iterator keys = properties.keys();

					while (keys.hasNext()) {
						String key = ObjectTransformer.getString(keys.next(), null);

						data.put(key, propertiesResolver.get(key));
					}
				}
				if (data.containsKey("folder_id")) {
					Resolvable folder = PortalConnectorFactory.getContentObject(ObjectTransformer.getString(data.get("folder_id"), null), datasource);

					if (folder != null) {
						data.put("folder_id", folder);
					}
				}
				data.put("content", response.get("content"));
				data.put("contentid", contentId);
				data.put("obj_type", contentIdParts[0]);
				data.put("obj_id", contentIdParts[1]);

				data.put("javax.portlet.markup.head.element", response.get("head"));

				return new MapResolver(data);

			} catch (Exception e) {
				throw new DatasourceNotAvailableException("Error while getting editable content", e);
			}
		}
		return PortalConnectorFactory.getContentObject(contentId, datasource);
	}

	/**
	 * Parses the max-age module parameter into an expression
	 */
	protected void parseMaxAgeSetting() {
		String setting = getElbedorPortletContext().getStringModuleParameter(MAX_AGE_PARAM_NAME);

		if (StringUtils.isEmpty(setting)) {
			this.maxAgeExpression = null;
		} else {
			try {
				Expression expr = ExpressionParser.getInstance().parse(setting);

				if (!(expr instanceof EvaluableExpression)) {
					this.maxAgeExpression = null;
					throw new ParserException("Expression {" + setting + "} cannot be evaluated into an integer");
				} else {
					this.maxAgeExpression = (EvaluableExpression) expr;
				}
			} catch (ParserException e) {
				this.maxAgeExpression = null;
				this.logger.error("Error while parsing max-age setting. Will use the default value " + CACHE_CONTROL_MAX_AGE_DEFAULT, e);
			}
		}
	}

	/**
	 * Evaluates the expression for max age for a object
	 * @param object
	 * @return
	 */
	protected int getMaxAge(Resolvable object) {
		if (this.maxAgeExpression != null) {
			ExpressionQueryRequest request = new ExpressionQueryRequest(new PropertyResolver(object), null);

			try {
				return ObjectTransformer.getInt(this.maxAgeExpression.evaluate(request, Expression.TYPE_NUMBER),
						CACHE_CONTROL_MAX_AGE_DEFAULT);
			} catch (ExpressionParserException e) {
				this.logger.error(new StringBuilder().append("Error while evaluating max-age from {")
						.append(this.maxAgeExpression.getExpressionString()).append("}. Using default value ")
						.append(CACHE_CONTROL_MAX_AGE_DEFAULT).toString(), e);
				return CACHE_CONTROL_MAX_AGE_DEFAULT;
			}
		} else {
			return CACHE_CONTROL_MAX_AGE_DEFAULT;
		}
	}

	/**
	 * Image type pattern
	 */
	protected final static Pattern IMAGE_TYPE_PATTERN = Pattern.compile("image/(.+)");

}

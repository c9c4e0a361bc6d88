/*
 * Displays one content object from the portal datasource as a portlet and serves its raw or binary
 * content as a resource or full-page response. The object is chosen by a contentid, or by
 * pub_dir/filename with an optional node id. It is checked against a rule and optional rule
 * actions, and may be swapped for a language variant. onLoad reads static configuration. onChanged
 * selects and loads the object, and onPrepareRender refreshes it and clears the cached rendering.
 * doView then renders through printPage, which expands paction, template, pobject, plist, XNL and
 * plink markup. processAction handles test edits, selection, plist paging and custom actions, and
 * keeps its paging and status state in the shared instance fields between requests.
 */
package com.elbedor.portalnode.genericmodules;

import com.elbedor.api.lib.datasource.Datasource;
import com.elbedor.api.lib.datasource.DatasourceException;
import com.elbedor.api.lib.datasource.WriteableDatasource;
import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.lib.exception.InsufficientPrivilegesException;
import com.elbedor.api.lib.exception.UnknownPropertyException;
import com.elbedor.api.lib.expressionparser.ExpressionParser;
import com.elbedor.api.lib.expressionparser.filtergenerator.DatasourceFilter;
import com.elbedor.api.lib.resolving.PropertyResolver;
import com.elbedor.api.lib.resolving.Resolvable;
import com.elbedor.api.lib.rule.Rule;
import com.elbedor.api.lib.rule.RuleTree;
import com.elbedor.api.portalnode.portlet.AbstractElbedorPortlet;
import com.elbedor.api.portalnode.portlet.ElbedorPortletContext;
import com.elbedor.api.portalnode.templateengine.TemplateProcessor;
import com.elbedor.contentnode.content.ElbedorContentAttribute;
import com.elbedor.contentnode.content.ElbedorContentFactory;
import com.elbedor.contentnode.content.ElbedorContentHelper;
import com.elbedor.contentnode.content.ElbedorContentObject;
import com.elbedor.contentnode.datasource.CNDatasource;
import com.elbedor.lib.base.CMSUnavailableException;
import com.elbedor.lib.base.MapResolver;
import com.elbedor.lib.base.NodeIllegalArgumentException;
import com.elbedor.lib.db.DBHandle;
import com.elbedor.lib.etc.StringUtils;
import com.elbedor.lib.image.ElbedorImageResizer;
import com.elbedor.lib.log.NodeLogger;
import com.elbedor.lib.parser.tag.xnl.XnlParser;
import com.elbedor.portalnode.cache.PortalCache;
import com.elbedor.portalnode.cache.PortalCacheException;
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
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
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
 * Implementing PLinkProcessor makes processPLinks callable from outside the render pipeline, so
 * plink expansion uses this portlet's module id and link settings for the generated URLs.
 */
public class ElbedorContentModule extends AbstractElbedorPortlet implements PLinkProcessor {

	/**
	 * Value for the "plist" action
	 */
	private static final String ACTION_PLIST = "plist";

	/**
	 * Value for the "custom" action
	 */
	private static final String ACTION_CUSTOM = "custom";

	/**
	 * Parameter containing the value for the "customaction" action
	 */
	private static final String ACTION_CUSTOM_PARAMETER = "customaction";

	/**
	 * Value for the "test" action
	 */
	private static final String ACTION_TEST = "test";

	/**
	 * Status during view mode
	 */
	private static final int STATUS_VIEW = 0;

	/**
	 * Status during test mode (after click on "test")
	 */
	private static final int STATUS_TEST = 1;

	/*
	 * Status of the content module, which can be
	 * <ul>
	 * <li>STATUS_VIEW</li> (view)
	 * <li>STATUS_TEST</li> (test)
	 * </ul>
	 * Default is STATUS_VIEW
	 */
	private int status = STATUS_VIEW;

	/**
	 * Contentid of the current content object
	 */
	private String contentId = null;

	/**
	 * Flag to set if the user has no permissions to see the content object
	 */
	private boolean forbidden = false;

	/**
	 * Parameter value for the "customaction" parameter
	 */
	private String actionCustomParameter = null;


	/**
	 * SimpleDateFormat is not thread-safe, so this shared instance is only touched inside the two
	 * helpers below, which synchronize on it; Locale.ENGLISH keeps day and month names independent
	 * of the server locale.
	 */
	private final static SimpleDateFormat lastUpdateFormat = new SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss", Locale.ENGLISH);

	/**
	 * Formats the Last-Modified value; callers append " GMT" themselves.
	 */
	private static String formatLastUpdate(Date date) {
		synchronized (lastUpdateFormat) {
			return lastUpdateFormat.format(date);
		}
	}

	/**
	 * DateFormat.parse(String) stops once the pattern is satisfied, so a trailing zone name after
	 * the time is ignored; text not matching the pattern throws ParseException, which callers log
	 * and then skip the 304 check.
	 */
	private static Date parseLastUpdate(String date) throws ParseException {
		synchronized (lastUpdateFormat) {
			return lastUpdateFormat.parse(date);
		}
	}

	/**
	 * Kept from the constructor and used in log and event text.
	 */
	private String moduleId;

	/**
	 * Refreshed from the "rule" module parameter in onChanged; processPlist prefers its rule tree
	 * over the portal rule tree.
	 */
	private Rule rule;

	/**
	 * Set in onLoad only when the parsed ruleactions node yields an ActionSequenceInvoker;
	 * hasPermissions requires it to succeed when present.
	 */
	private ActionSequenceInvoker ruleActions;

	/**
	 * Copied from the "visible" module parameter in onChanged.
	 */
	private boolean visible;

	/**
	 * Cached rendered markup; null means getContentString must render again, and onPrepareRender
	 * clears it before every render.
	 */
	private String contentString;

	/**
	 * Filled edit form produced by setEditPage and printed by doEdit.
	 */
	private String contentEditString;

	/**
	 * Markup posted with the test action; printPage renders it instead of the stored content while
	 * status is STATUS_TEST.
	 */
	private String testContent;

	/**
	 * Object currently shown, loaded in onChanged and possibly replaced by a refreshed copy or a
	 * language variant in onPrepareRender.
	 */
	private ElbedorContentObject contentObject;

	/**
	 * Maps plist id to PList so a list keeps its page across requests; cleared whenever the
	 * content, test markup or reset changes what the lists were built from.
	 */
	private HashMap PLists;

	/**
	 * Page requested for a plist not yet known in PLists; processPlist applies it and printPage
	 * resets it to 0.
	 */
	private int pListPage;

	/**
	 * Id of the plist that pListPage belongs to; reset to "" at the end of printPage.
	 */
	private String pListId;

	/**
	 * Template shown instead of the content when permission is denied, taken from template_noperm
	 * in onChanged.
	 */
	private String noperm = "";

	/**
	 * Datasource from the portlet context, set in onLoad and used for all object lookups.
	 */
	private Datasource datasource;

	/**
	 * Object types treated as binary; must stay sorted because hasBinaryContent uses
	 * Collections.binarySearch.
	 */
	private List binaryObjectTypes = new Vector();

	/**
	 * ml_id values for which mustShowFull links to the raw resource instead of the rendered page.
	 */
	private static int[] mlIdForFullmode = {9, 10, 11};

	static {
		// Arrays.binarySearch in mustShowFull needs sorted input, so sorting here keeps lookups
		// correct if the values are ever edited out of order.
		Arrays.sort(mlIdForFullmode);
	}

	/**
	 * Logger
	 */
	private NodeLogger logger = NodeLogger.getNodeLogger(getClass());

	/**
	 * Request parameter names carrying the requested image width and height; both can be renamed
	 * in onLoad through maxwidthname and maxheightname.
	 */
	String maxWidthName = "maxwidth";

	String maxHeightName = "maxheight";

	String imageTypeName = "auto";
	
	String defaultImageType = null;

	/**
	 * Upper bounds for requested resize dimensions; larger requests are clamped, and onLoad only
	 * replaces them with positive configured values.
	 */
	private int maxAllowedWidth = 16384;

	private int maxAllowedHeight = 16384;

	public final static String TEMPLATE_ENGINE_SWITCH = "templateEngine";

	/**
	 * Holds resized image bytes keyed by content id, update timestamp and requested size, so one
	 * size is resized once per object version.
	 */
	private PortalCache imageCache;
	
	public final static String RULE_ACTIONS_PARAMETER = "ruleactions";

	/**
	 * Parameter that switches the language management on/off
	 */
	public final static String LANGUAGE_MANAGEMENT = "languagemanagement";

	/**
	 * Parameter that holds the names of the languages to use as fallback in order of priority
	 */
	public final static String LANGUAGE_MANAGEMENT_FALLBACK = "languagefallback";

	public final static String PATH_LINKS = "pathlinks";

	public final static String PATH_LINKS_NODE_ID = "nodeidinpathlinks";

	/**
	 * When true, onPrepareRender reloads the object if its update timestamp changed since the last
	 * check.
	 */
	private boolean contentChangeChecking = false;

	/**
	 * Minimum seconds between change checks; onChanged turns a configured 0 back into 60.
	 */
	private int contentChangeCheckingInterval = 60;

	/**
	 * Time of the last change check in seconds since the epoch, truncated to int.
	 */
	private int lastContentChangeCheck = 0;

	/**
	 * Update timestamp of contentObject at the last load or check; refreshObjectIfChanged compares
	 * the freshly loaded value with it.
	 */
	private int lastContentMDate = 0;

	/**
	 * Language used by the last language-resolved lookup; onPrepareRender reloads the object when
	 * the configured language differs from it.
	 */
	private String lastContentLanguage = null;

	/**
	 * When true, resource links without a query string get a trailing "?".
	 */
	private boolean enforceQuestionMark = false;

	/**
	 * When true, links to binary objects get the object's name appended as the last query part.
	 */
	private boolean appendFileNameToResourceURLs = false;

	/**
	 * Creating the image cache is part of construction; any failure aborts construction as a
	 * PortletException.
	 */
	public ElbedorContentModule(String moduleId) throws PortletException {
		super(moduleId);
		this.moduleId = moduleId;
		PLists = new HashMap();
		try {
			imageCache = PortalCache.getCache("elbedor-portal-contentmodule-image");
		} catch (Exception e1) {
			throw new PortletException("unable to create PortalCache", e1);
		}
	}

	/**
	 * Triggers the given event with the given contentId as eventargument.
	 * @param event event to trigger
	 */
	protected void triggerOnContentChange(String contentId, String event) {
		// The event carries the selected id as its "contentid" parameter and is triggered on the
		// current portlet request.
		if (logger.isDebugEnabled())
			logger.debug(new StringBuffer("-[").append(moduleId).append(".").append(event).toString());
		DefaultActionEvent e = new DefaultActionEvent(event);
		e.setParameter("contentid", contentId);
		triggerEvent(getPortletRequest(), e);
	}

	/**
	 * Only works when the context datasource is a CNDatasource; any other datasource makes the
	 * cast throw ClassCastException.
	 */
	private DBHandle getDBHandle_DEPRECATED() {
		DBHandle dbhandle = null;
		ElbedorPortletContext context = getElbedorPortletContext();
		Datasource ds = context.getDatasource();
		return ((CNDatasource)ds).getHandle().getDBHandle();

	}

	/**
	 * Configuration reload; binaryObjectTypes is cleared first so repeated loads do not accumulate
	 * entries, and 10008 is always re-added as the base binary type.
	 */
	protected void onLoad() {
		super.onLoad();
		ElbedorPortletContext ctx = getElbedorPortletContext();
		datasource = ctx.getDatasource();
		binaryObjectTypes.clear();
		binaryObjectTypes.add(new Integer(10008));
		// The current field value serves as the fallback, so an absent parameter keeps the default
		// name.
		maxWidthName = ObjectTransformer.getString(ctx.getStringModuleParameter("maxwidthname"), maxWidthName);
		maxHeightName = ObjectTransformer.getString(ctx.getStringModuleParameter("maxheightname"), maxHeightName);
		imageTypeName = ObjectTransformer.getString(ctx.getStringModuleParameter("imagetypename"), imageTypeName);
		defaultImageType = ctx.getStringModuleParameter("defaultimagetype");

		appendFileNameToResourceURLs = ctx.getBooleanModuleParameter("appendFileNameToResourceURLs");
		
		enforceQuestionMark = ObjectTransformer.getBoolean(ctx.getStringModuleParameter("enforceQuestionMark"), enforceQuestionMark);

		// A missing or non-positive setting keeps the previous limit, 16384 on first load.
		int confMaxAllowedWidth = ctx.getIntegerModuleParameter("maxallowedwidth");
		maxAllowedWidth = confMaxAllowedWidth > 0 ? confMaxAllowedWidth : maxAllowedWidth;
		int confMaxAllowedHeight = ctx.getIntegerModuleParameter("maxallowedheight");
		maxAllowedHeight = confMaxAllowedHeight > 0 ? confMaxAllowedHeight : maxAllowedHeight;
		String binaryObjectParameter = ctx.getStringModuleParameter("binaryobjecttypes");

		if (binaryObjectParameter != null)
		{
			// Entries go through Integer.decode, so hex is accepted and duplicates are kept:
			// "10011,0x271B" adds 10011 twice; an entry with a space such as " 10012" is not
			// trimmed and is only logged as illegal.
			String[] typeList = binaryObjectParameter.split(",");
			for (int i = 0; i < typeList.length; i++)
			{
				try
				{
					binaryObjectTypes.add(Integer.decode(typeList[i]));
				} catch (NumberFormatException e)
				{
					logger.warn(new StringBuffer("ElbedorContentModule ").append(getModuleId()).append(": binary object type ").append(typeList[i]).append(" is no legal objecttype").toString());
				}
			}
		}
		// Sorting after all additions keeps the binarySearch in hasBinaryContent valid.
		Collections.sort(binaryObjectTypes);

		// Rule actions are optional; parse errors are logged and leave ruleActions unchanged.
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
	 * The superclass value is fetched first, but "forbidden" and "renderedcontent" are answered by
	 * this portlet regardless; any other key falls back to the content object only when the
	 * superclass returned null.
	 */
	public Object getProperty(String key) {
		Object returnObject = null;
		returnObject = super.getProperty(key);
		if ("forbidden".equals(key)) {
			return forbidden ? true : false;
		} else if ("renderedcontent".equals(key)) {
			try {
				logger.warn(
					"Property {renderedcontent} was access - rendered output should only be available during render phase. Also: If this content object uses velocity, it will not be rendered.");
				return getContentString();
			} catch (Exception e) {
				logger.error(
					new StringBuffer("printPage failed moduleId '").append(
						moduleId).append("' contentId '").append(
						contentId).append(
						"'").toString(),
					e);
				return null;
			}
		}
		if (returnObject == null) {
			try {
				// Loads the object freshly by contentId rather than using contentObject, so no
				// language variant is applied; any exception is logged and null is returned.
				ElbedorContentObject contentobject = ElbedorContentFactory.createContentObject(contentId, datasource);
				returnObject = contentobject.get(key);
			} catch (Exception e) {
				logger.error(new StringBuffer("moduleid '").append(getModuleId()).append("' getProperty '").append(key).append("' of id '").append(contentId).append("'").toString(), e);
			}
		}
		return returnObject;
	}

	/**
	 * Lazy render: the first call after onPrepareRender cleared the cache runs printPage, or uses
	 * the noperm template when the object is forbidden; later calls return the same string.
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
	 * Treats null as a distinct id: null to "a" and "a" to null are changes, null to null and "a"
	 * to "a" are not.
	 */
	protected boolean checkContentChange(String newContentId) {
		if (newContentId != null) {
			if (contentId == null) {
				return true;
			} else {
				return !newContentId.equals(contentId);
			}
		} else {
			if (contentId != null) {
				return true;
			} else {
				return false;
			}
		}
	}

	/**
	 * Process action events
	 */
	public void processAction(ActionRequest actionRequest, ActionResponse actionResponse) throws PortletException, IOException {
		// first check action
		String action = actionRequest.getParameter("action");

		// The test action is honoured only in EDIT mode; a "reset" parameter returns to the stored
		// content, otherwise the posted editPage text becomes the test content, and both clear
		// PLists because cached lists belong to the old markup.
		if (ACTION_TEST.equalsIgnoreCase(action) && PortletMode.EDIT.equals(actionRequest.getPortletMode())) {
			if (actionRequest.getParameter("reset") != null) { // STATUS_VIEW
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

		// An absent action becomes empty so the equals comparisons below cannot throw.
		if (action == null) {
			action = new String();
		}

		String param;

		// An explicit contentid takes precedence over pub_dir/filename; this method does not
		// assign contentId itself but resets the custom action, lists and status and raises
		// onSelect.
		if ((param = actionRequest.getParameter("contentid")) != null) {
			String newContentID = param;
			if (checkContentChange(newContentID)) {
				triggerOnContentChange(newContentID, "onSelect");
				getElbedorPortletContext().setModuleParameter(ACTION_CUSTOM_PARAMETER, "");
				PLists.clear();
				status = STATUS_VIEW;
			} else if (newContentID != null && newContentID.length() > 0) {
				triggerOnContentChange(newContentID, "onSelect");
			}
		} else {
			String fileName = actionRequest.getParameter("filename");
			String pubDir = actionRequest.getParameter("pub_dir");
			// A missing or non-numeric node_id becomes -1, which the static lookup treats as no
			// node restriction.
			int nodeId = ObjectTransformer.getInt(actionRequest.getParameter("node_id"), -1);

			if (!StringUtils.isEmpty(fileName) && pubDir != null) {
				ElbedorContentObject newObject = getContentObject(pubDir, fileName, nodeId);

				if (newObject != null) {
					String newContentID = newObject.getContentId();
					if (checkContentChange(newContentID)) {
						triggerOnContentChange(newContentID, "onSelect");
						getElbedorPortletContext().setModuleParameter(ACTION_CUSTOM_PARAMETER, "");
						PLists.clear();
						status = STATUS_VIEW;
					} else if (newContentID != null && newContentID.length() > 0) {
						triggerOnContentChange(newContentID, "onSelect");
					}
				}
			}
		}


		// Known plists are paged directly and announce onPaging; an unknown but non-empty id is
		// remembered with its page until the next printPage builds that list.
		if (action.equals(ACTION_PLIST)) {
			String plistid = actionRequest.getParameter("plistid").trim();

			PList pl = this.getPList(plistid);
			if (pl != null) {

				int page = ObjectTransformer.getInt(actionRequest.getParameter("plistpage"), 0);
				pl.setPage(page);
				DefaultActionEvent e = new DefaultActionEvent("onPaging");

				e.setParameter("page", Integer.toString(page));
				triggerEvent(actionRequest, e);
			} else {
				if (plistid.length() > 0) {
					pListId = plistid;
					pListPage = ObjectTransformer.getInt(actionRequest.getParameter("plistpage"), 0);
				}
			}
		}
		// The custom action value is stored as a module parameter, where processPlist reads it for
		// the paging URLs, and is passed on with the onCustomAction event.
		if ((param = actionRequest.getParameter(ACTION_CUSTOM_PARAMETER)) != null) {
			getElbedorPortletContext().setModuleParameter(ACTION_CUSTOM_PARAMETER, param);
			DefaultActionEvent e = new DefaultActionEvent("onCustomAction");
			e.setParameter("value", param);
			triggerEvent(getPortletRequest(), e);
		}
	}

	private void addBinaryHeaders() {

	}

	/**
	 * Resolution order is pub_dir/filename first, then the resource id of a ResourceRequest; a
	 * found object failing hasPermissions raises InsufficientPrivilegesException, and a missing
	 * one is logged and returned as null.
	 */
	protected ElbedorContentObject getObjectFromRequest(PortletRequest request) throws CMSUnavailableException, NodeIllegalArgumentException, InsufficientPrivilegesException {
		String pubDir = request.getParameter("pub_dir");
		String fileName = request.getParameter("filename");
		int nodeId = ObjectTransformer.getInt(request.getParameter("node_id"), -1);
		ElbedorContentObject obj = null;

		if (!StringUtils.isEmpty(fileName) && pubDir != null) {
			obj = getContentObject(pubDir, fileName, nodeId);
		}
		String contentID = null;

		// Without a resource id there is nothing else to try, so null is returned without logging.
		if (obj == null && request instanceof ResourceRequest) {
			contentID = ((ResourceRequest) request).getResourceID();
			if (contentID == null) {
				return null;
			}

			obj = getContentObject(contentID);
		}

		if (obj != null) {
			if (!hasPermissions(obj)) {
				throw new InsufficientPrivilegesException();
			}
		} else {
			NodeLogger.getLogger(getClass()).error(new StringBuffer("ElbedorContenModule.getObjectFromRequest - could not load ElbedorContentObject with contenid[").append(contentID).append("]").toString());
		}

		return obj;
	}

	/**
	 * Denied access answers with the noperm page, an unknown object writes nothing, a CMS outage
	 * becomes a PortletException, and an illegal argument is only logged.
	 */
	public void serveResource(ResourceRequest request, ResourceResponse response) throws PortletException, IOException {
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

	/**
	 * The noperm template is expanded the same way as in doFull: pobjects first, then the "insert"
	 * template helper.
	 */
	protected void handleInsufficentPermissionsForServeResource(ResourceResponse response) throws IOException {
		String mimeType = "text/html; charset=UTF-8";

		response.setContentType(mimeType);
		TemplateHelper thelper = new TemplateHelper("insert");
		String data = processPObject(noperm, getElbedorPortletContext());

		data = thelper.fillTemplate(data, getElbedorPortletContext(), true);
		response.getWriter().println(data);
	}

	/**
	 * Resources are cacheable by default.
	 */
	protected void writeResourceIntoResponse(ResourceRequest request, ResourceResponse response, ElbedorContentObject obj) throws CMSUnavailableException, NodeIllegalArgumentException, IOException {
		writeResourceIntoResponse(request, response, obj, true);
	}

	/**
	 * Writes headers first and may stop with a 304 before any body, content type or disposition is
	 * set; binary types stream "binarycontent", possibly resized, and others stream "content"
	 * after plink expansion.
	 */
	protected void writeResourceIntoResponse(ResourceRequest request, ResourceResponse response, ElbedorContentObject obj, boolean allowCaching) throws CMSUnavailableException, NodeIllegalArgumentException, IOException {
		String mimeType = null;
		String fileName = null;
		boolean isBinary = hasBinaryContent(obj);
		// Binary object types store their payload in "binarycontent", all others in "content".
		String contentName = isBinary ? "binarycontent" : "content";

		ElbedorContentAttribute content = obj.getAttribute(contentName);

		mimeType = getContentMimeType(obj);
		fileName = ElbedorContentHelper.getString(obj, "name");

		long lastmodified = ElbedorContentHelper.getLong(obj, "updatetimestamp");
		if (lastmodified > 0) {
			// updatetimestamp is in seconds; one day (86400 s) is subtracted before converting to
			// milliseconds, e.g. 1000000 gives (1000000 - 86400) * 1000 = 913600000 ms.
			Date lastModifiedDate = new Date((lastmodified - 60 * 60 * 24) * 1000);
			if (allowCaching) {
				response.addProperty("Cache-Control", "public");
				// 5184000 seconds is 60 days.
				response.addProperty("Cache-Control", "max-age=5184000");	// 60 days
				String formattedDate = formatLastUpdate(lastModifiedDate);

				response.addProperty("Last-Modified", new StringBuffer(formattedDate).append(" GMT").toString());
			} else {
				// When caching is disallowed no Last-Modified is sent and the If-Modified-Since
				// check below is skipped.
				response.addProperty("Cache-Control", "no-store");
			}
			// check if the client does not ask for the changed resource
			String ifModifiedSince = request.getProperty("If-Modified-Since");

			// The resource counts as unchanged unless the client's date lies strictly before
			// lastModifiedDate, so an echoed Last-Modified value of equal time yields a 304 with
			// no body.
			if (allowCaching && ifModifiedSince != null) {
				try {
					Date ifModifiedDate = parseLastUpdate(ifModifiedSince);
					boolean wasModified = ifModifiedDate.before(lastModifiedDate);

					if (!wasModified) {
						(response).setProperty(ResourceResponse.HTTP_STATUS_CODE, "304");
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
		}

		// The name is inserted unquoted into the inline Content-Disposition header.
		if (fileName != null) {
			(response).setProperty("Content-Disposition", new StringBuffer("inline; filename=").append(fileName).toString());
		}

		if (isBinary) {

			byte[] binary = content.getNextBinaryValue();

			String maxWidth = null;
			String maxHeight = null;
			String imageType = null;

			if (logger.isDebugEnabled()) {
				logger.debug(new StringBuffer("Reading resize parameters {").append(maxWidthName).append(", ").append(maxHeightName).append("}").toString());
			}

			// Resize parameters come from the request under the configurable names; resizing only
			// happens if at least one is present.
			maxWidth = request.getParameter(maxWidthName);
			maxHeight = request.getParameter(maxHeightName);
			
			if (maxWidth != null || maxHeight != null) {

				int maxw = 0;
				int maxh = 0;

				if (maxWidth != null) {
					// Integer.parseInt throws NumberFormatException on a non-numeric size, and it
					// is not caught in this method.
					maxw = Integer.parseInt(maxWidth);
				}
				if (maxHeight != null) {
					maxh = Integer.parseInt(maxHeight);
				}
				
				if (logger.isDebugEnabled()) {
					logger.debug(new StringBuffer("Requested resizing of image {").append(obj.getContentId()).append("} to {").append(maxw).append(" x ").append(maxh).append("}").toString());
				}

				// Both the int and the string are clamped so the cache key records the effective
				// size: maxwidth=20000 with the default limit becomes 16384 in the key.
				if (maxw > maxAllowedWidth) {
					logger.warn(new StringBuffer("Width {").append(maxw).append("} is greater than maxallowedwidth {").append(maxAllowedWidth).append("}, using the maxallowedwidth instead!").toString());
					maxw = maxAllowedWidth;
					maxWidth = Integer.toString(maxw);
				}

				if (maxh > maxAllowedHeight) {
					logger.warn(new StringBuffer("Height {").append(maxh).append("} is greater than maxallowedheight {").append(maxAllowedHeight).append("}, using the maxallowedheight instead!").toString());
					maxh = maxAllowedHeight;
					maxHeight = Integer.toString(maxh);
				}

				// Resizing needs at least one positive dimension: maxheight=0 alone gives 0 x 0,
				// so the original bytes are sent; with one positive value the other is passed as 0
				// to the resizer.
				if (maxw <= 0 && maxh <= 0) {
					logger.error(new StringBuffer("Cannot resize image to {").append(maxw).append(" x ").append(maxh).append("}, skipping resizing").toString());
				} else {
					// Key is contentid.updatetimestamp.width.height, with "null" for an absent
					// dimension, e.g. X.T.200.null for only maxwidth=200; a new update timestamp
					// makes old entries unreachable.
					String cacheKey = new StringBuffer(String.valueOf(obj.getContentId())).append(".").append(obj.getUpdateTimestamp()).append(".").append(maxWidth).append(".").append(maxHeight).toString();

					Object cacheObject = null;

					try {
						if (imageCache != null) {
							cacheObject = imageCache.get(cacheKey);
						}
					} catch (PortalCacheException e) {
						logger.warn("could not fetch object from cache", e);
					}

					if (cacheObject == null) {
						// imageType is still null here; resizeImage chooses the output format
						// itself.
						binary = resizeImage(obj, maxw, maxh, imageType);
						try {
							if (imageCache != null) {
								imageCache.put(cacheKey, binary);
							}
						} catch (PortalCacheException e) {
							logger.warn("could not put object into cache", e);
						}
					} else {
						binary = (byte[]) cacheObject;
					}
				}
			}

			if (binary != null) {
				(response).getPortletOutputStream().write(binary);
			}
			fileName = ElbedorContentHelper.getString(obj, "name");
		} else {
			// Text content has plinks expanded, with XML escaping of the generated links for HTML,
			// XML or unknown mime types.
			String value = content.getNextValue();

			if (value != null) {
				value = processPLinks(value, isXMLOrHTMLMimeType(mimeType, true));
				(response).getWriter().print(value);
			}
		}
	}

	/**
	 * Render-phase counterpart of serveResource for a contentid request parameter; without it
	 * nothing is written. Here the body is written before the caching headers, and an unchanged
	 * resource is only flagged through a response property instead of ending the method early.
	 */
	protected void doFull(RenderRequest request, RenderResponse response) throws PortletException, IOException {
		try {
			String contentID = request.getParameter("contentid");
			long contentLength = 0;

			if (contentID == null) {
				return;
			}

			ElbedorContentObject obj = getContentObject(contentID);
			String mimeType = null;
			String fileName = null;

			if (obj != null) {

				// Denied access renders the noperm template as HTML instead of the object.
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
				String contentName = isBinary ? "binarycontent" : "content";

				ElbedorContentAttribute content = obj.getAttribute(contentName);

				mimeType = getContentMimeType(obj);
				fileName = ElbedorContentHelper.getString(obj, "name");

				if (isBinary) {

					byte[] binary = content.getNextBinaryValue();

					String maxWidth = null;
					String maxHeight = null;
					String imageType = null;

					if (logger.isDebugEnabled()) {
						logger.debug(new StringBuffer("Reading resize parameters {").append(maxWidthName).append(", ").append(maxHeightName).append("}").toString());
					}

					maxWidth = request.getParameter(maxWidthName);
					maxHeight = request.getParameter(maxHeightName);
					
					if (maxWidth != null || maxHeight != null) {

						int maxw = 0;
						int maxh = 0;

						if (maxWidth != null) {
							maxw = Integer.parseInt(maxWidth);
						}
						if (maxHeight != null) {
							maxh = Integer.parseInt(maxHeight);
						}
						
						if (logger.isDebugEnabled()) {
							logger.debug(new StringBuffer("Requested resizing of image {").append(obj.getContentId()).append("} to {").append(maxw).append(" x ").append(maxh).append("}").toString());
						}

						if (maxw > maxAllowedWidth) {
							logger.warn(new StringBuffer("Width {").append(maxw).append("} is greater than maxallowedwidth {").append(maxAllowedWidth).append("}, using the maxallowedwidth instead!").toString());
							maxw = maxAllowedWidth;
							maxWidth = Integer.toString(maxw);
						}

						if (maxh > maxAllowedHeight) {
							logger.warn(new StringBuffer("Height {").append(maxh).append("} is greater than maxallowedheight {").append(maxAllowedHeight).append("}, using the maxallowedheight instead!").toString());
							maxh = maxAllowedHeight;
							maxHeight = Integer.toString(maxh);
						}

						if (maxw <= 0 && maxh <= 0) {
							logger.error(new StringBuffer("Cannot resize image to {").append(maxw).append(" x ").append(maxh).append("}, skipping resizing").toString());
						} else {
							String cacheKey = new StringBuffer(String.valueOf(obj.getContentId())).append(".").append(obj.getUpdateTimestamp()).append(".").append(maxWidth).append(".").append(maxHeight).toString();

							Object cacheObject = null;

							try {
								if (imageCache != null) {
									cacheObject = imageCache.get(cacheKey);
								}
							} catch (PortalCacheException e) {
								logger.warn("could not fetch object from cache", e);
							}

							if (cacheObject == null) {
								binary = resizeImage(obj, maxw, maxh, imageType);
								try {
									if (imageCache != null) {
										imageCache.put(cacheKey, binary);
									}
								} catch (PortalCacheException e) {
									logger.warn("could not put object into cache", e);
								}
							} else {
								binary = (byte[]) cacheObject;
							}
						}
					}

					if (binary != null) {
						(response).getPortletOutputStream().write(binary);
						contentLength = binary.length;
					} else {
						contentLength = 0;
					}
					fileName = ElbedorContentHelper.getString(obj, "name");
				} else {
					String value = content.getNextValue();

					if (value != null) {
						value = processPLinks(value, isXMLOrHTMLMimeType(mimeType, true));
						(response).getWriter().print(value);
						contentLength = value.length();
					}
				}

				// The caching headers and request header access need the portal's own response and
				// request classes; other implementations fail the casts.
				ElbedorRenderResponse gResponse = (ElbedorRenderResponse) response;
				long lastmodified = ElbedorContentHelper.getLong(obj, "updatetimestamp");

				if (lastmodified > 0) {
					gResponse.addHeader("Cache-Control", "public");
					gResponse.addHeader("Cache-Control", "max-age=5184000");	// 60 days
					Date lastModifiedDate = new Date((lastmodified - 60 * 60 * 24) * 1000);
					String formattedDate = formatLastUpdate(lastModifiedDate);

					gResponse.addHeader("Last-Modified", new StringBuffer(formattedDate).append(" GMT").toString());
					// check if the client does not ask for the changed resource
					String ifModifiedSince = ((ElbedorPortletRequest) ((ElbedorRenderRequest) request).getRequest()).getHeader("If-Modified-Since");

					// Unlike writeResourceIntoResponse, this check runs whenever the header is
					// present, since doFull has no caching switch.
					if (ifModifiedSince != null) {
						try {
							Date ifModifiedDate = parseLastUpdate(ifModifiedSince);
							boolean wasModified = ifModifiedDate.before(lastModifiedDate);

							// The 304 is only requested through this response property; the body
							// has already been written above.
							if (!wasModified) {
								(gResponse).setProperty("com.elbedor.portalnode.response.304", "true");
								logger.debug("Binary content was not modified, sending 304 header.");
							}

						} catch (ParseException e) {
							logger.warn("Unable to parse {If-Modified-Since} http header.", e);
						}
					}
				}

				if (mimeType != null) {
					(response).setContentType(mimeType);
				}

				if (fileName != null) {
					gResponse.addHeader("Content-Disposition", new StringBuffer("inline; filename=").append(fileName).toString());
				}
			} else {
				NodeLogger.getLogger(getClass()).error(new StringBuffer("ElbedorContenModule.doFull - could not load ElbedorContentObject with contenid[").append(contentID).append("]").toString());
			}
		} catch (CMSUnavailableException e) {
			// Lookup failures are printed to stderr and the response stays as written so far.
			e.printStackTrace();
		} catch (NodeIllegalArgumentException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns null for an absent parameter; any parameter that is not a StringParameter makes the
	 * cast throw ClassCastException.
	 */
	protected String getModuleParameter(String key) {
		ModuleParameter p = ((ElbedorPortletContext) getPortletContext()).getModuleParameter(key);

		if (p == null) {
			return null;
		}
		return ((StringParameter) p).getString();
	}

	/**
	 * The url is inserted verbatim into the src attribute.
	 */
	protected String createImgTag(String url) {
		return new StringBuffer("<center><b>image:</b><br><br><img src=\"").append(url.toString()).append("\" border=\"0\"></center>").toString();
	}

	/**
	 * Replaces each "<paction NAME>" tag with an action URL carrying action=custom, the current
	 * contentid and customaction=NAME, which processAction then stores and announces.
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
		// One URL object is reused for every tag; only the customaction parameter changes between
		// tags.
		ElbedorPortletURL actionUrl = new ElbedorPortletURL(ElbedorPortletURL.ACTION, getModuleId(), null, null);

		actionUrl.setActionUrlAppendTimestamp(false);
		actionUrl.setParameter("action", ACTION_CUSTOM);
		actionUrl.setParameter("contentid", contentId);
		// Now search for PAction Tags

		while ((pos = data.indexOf("<paction", pos)) > 0) {
			// now find end of current paction
			posend = data.indexOf(">", pos + 1) + ">".length();
			// indexOf returns -1 when no ">" follows, so posend becomes -1 + 1 = 0 and the loop
			// stops, leaving the remaining text to be copied unchanged.
			if (posend > 0) {
				currentPAction = data.substring(pos, posend);
				// first add all text since last paction
				contentBuffer.append(data.substring(currentPos, pos));
				posSpace = currentPAction.indexOf(" ");
				// The action name is everything between the first space and the final ">", so
				// "<paction go now>" yields "go now"; a tag without a space is dropped from the
				// output.
				if (posSpace > 0) {
					action = currentPAction.substring(posSpace + 1, (currentPAction.length() - 1));
					actionUrl.setParameter(ACTION_CUSTOM_PARAMETER, action);
					newAction = actionUrl.toString();
					// now add new paction
					contentBuffer.append(newAction);

				}
			} else {
				break;
			}
			// now set new start position
			pos = posend;
			currentPos = posend;
		}
		// Copies the text after the last processed tag.
		if (data.length() > currentPos) {
			contentBuffer.append(
				data.substring(
					currentPos,
					data.length()));
		}
		return contentBuffer.toString();
	}

	/**
	 * Prints the result of the template. This is done in the following steps:
	 * <ul>
	 * <li>Process Portal Actions
	 * <li>Process Portal Template
	 * <li>Process PObjects
	 * <li>Process Portlists
	 * <li>Process XNL
	 * <li>Process PLinks
	 * </ul>
	 * @return String containing processed HTML
	 * @throws PortletModeException
	 */
	private String printPage(ElbedorContentObject content) throws NodeIllegalArgumentException, CMSUnavailableException, PortletModeException {
		// No object renders as an empty string rather than null.
		if (content == null) {
			return "";
		}
		String data = "";
		ElbedorContentAttribute attrib = content.getAttribute("content");

		if (attrib != null) {
			// Test mode renders the posted markup instead of the stored "content" value.
			switch (status) {
				case STATUS_VIEW :
					data = attrib.getNextValue();
					break;
				case STATUS_TEST :
					data = testContent;
					break;
				default :
					break;
			}
			if (data != null) {
				// Order matters: pactions become URLs before template filling, pobjects are
				// resolved before plists are parsed, and XNL runs before plinks are expanded.
				data = processPaction(data);
				// Now fill in the template variables
				TemplateHelper thelper = new TemplateHelper("insertportal");
				data = thelper.fillTemplate(data, getElbedorPortletContext());
				data = processPObject(data, getElbedorPortletContext());
				data = processPlist(data);
				data = parseXNL(data);
				// The "portal.plinkprocessor.forceall" portal parameter set to "true" skips plink
				// expansion here; any other value, or none, keeps it.
				if (!StringUtils.isEqual(ObjectTransformer.getString(getElbedorPortletContext().getPortalParameter("portal.plinkprocessor.forceall"), "false"), "true")) {
					data = processPLinks(data, isXMLOrHTMLMimeType(getContentMimeType(content), true));
				}
			} else {
				logger.warn(
					new StringBuffer("ElbedorContentModule.print contentid[").append(
						contentId).append(
						"] Error ElbedorContentAttribute.getNextValue() returns null").toString());
			}
		} else {
			logger.warn(new StringBuffer("ElbedorContentModule.print contentid[").append(contentId).append("]Error content.getAttribute(content) returns null").toString());
		}
		// Reset pListPage and pListkey
		pListPage = 0;
		// Together with the page reset just above, this discards the pending paging request so it
		// applies to a single printPage.
		pListId = "";
		if (data == null) {
			return "";
		}

		return data;
	}

	/**
	 * Builds the edit form from the "editPage" module parameter, filling its editPage and action
	 * placeholders; the action URL is put in EDIT mode because processAction only accepts the test
	 * action in that mode.
	 */
	public void setEditPage(String data) {
		ElbedorPortletContext context = getElbedorPortletContext();
		TemplateHelper templateHelper = new TemplateHelper("insert");
		PortletURL action = context.createActionURL();
		action.setParameter("action", ACTION_TEST);
		try {
			// the test action is taken in the edit mode only
			action.setPortletMode(PortletMode.EDIT);
		} catch (PortletModeException e) {
			logger.error("Could not set the edit mode for the test action", e);
		}

		// set the editPage and action parameter in a Map
		Map map = new HashMap();
		map.put("editPage", data);
		map.put("action", action.toString());

		contentEditString = templateHelper.fillTemplate(context.getStringModuleParameter("editPage"), map, false);
	}

	/**
	 * Returns "" rather than null for null input; errors are shown in the output and dependencies
	 * are not recorded.
	 */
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

	/**
	 * Each "<plist ...>...</plist>" block becomes a PList, reused from PLists when id and code
	 * match; its translated HTML is template-filled, XNL-parsed and spliced in place of the block.
	 * data must not be null; printPage only calls it with non-null data.
	 */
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
		// Now search for PList Tags
		while ((pos = data.indexOf(plistStart, pos)) >= 0) {
			plistFound = true;
			plist = "";
			// now find end of current plist
			posEnd = data.indexOf(plistEnde, pos + 1);
			// A start tag without a closing tag is logged and stops the scan; the text from that
			// tag on is then copied unchanged.
			if (posEnd >= 0) {
				// PList found
				posEnd = posEnd + plistEnde.length();
				// now get the complete plist tag
				plist = data.substring(pos, posEnd);
				//initialize plistHTML
				plistHTML.delete(0, plistHTML.length());
				// before further processing try to replace template variables
				TemplateHelper thelper = new TemplateHelper("insertaction");
				HashMap props = new HashMap();

				// Template variables inside the plist tag are filled before the tag is parsed, so
				// the id and code compared below are the filled ones.
				plist = thelper.fillTemplate(plist, props);
				// first check if we already have this PList allocated
				PList pList = new PList(plist);
				PList tmp = getPList(pList.getId());

				// A stored list is reused only if its code is identical, so it keeps its page;
				// changed markup builds a fresh list, which then takes the pending page from
				// processAction if the ids match.
				if (tmp != null && tmp.getPlistCode().equals(pList.getPlistCode())) {
					pList = tmp;
				} else if (pListId != null && pListId.equals(pList.getId())) {
					// Build new plist and check again if current page was set in properties
					pList.setPage(pListPage);
				}
				PortletURL actionUrl = context.createActionURL();
				// again set Plist Action

				actionUrl.setParameter("action", ACTION_PLIST);
				actionUrl.setParameter("contentid", contentId);
				actionUrl.setParameter("customaction", getElbedorPortletContext().getStringModuleParameter(ACTION_CUSTOM_PARAMETER));
				pList.setActionUrl(actionUrl);
				RuleTree ruleTree;
				// The module's rule restricts the list when configured; otherwise the portal rule
				// tree is used.
				if (this.rule != null) {
					ruleTree = this.rule.getRuleTree();
				} else {
					ruleTree = context.createPortalRuleTree();
				}
				// now save plist
				savePList(pList);
				// The list is stored before translate, so the same instance, with its page, is
				// found on the next render.
				pList.translate(getElbedorPortletContext(), this.getElbedorPortletContext().getDatasource(), ruleTree);
				plistHTML = pList.getHtmlOutput();
				// Now do template replacements
				plistHTML = new StringBuffer(thelper.fillTemplate(plistHTML.toString(), props));

			} else {
				// no end tag found
				logger.error(
					new StringBuffer("ElbedorContentModule.printPage ModuleID '").append(
						getModuleId()).append(
						"' contentID '").append(
						contentId).append(
						"' invalid plist tag found").toString());
				break;
			}

			// now copy all the data until the current plist
			posLastRun = pos;
			pos = posEnd;
			plistBuff.append(data.substring(currentPos, posLastRun));
			// parse XNL commands for PlistHTML

			XnlParser xnlParser = XnlParser.getInstance("pxnl");

			xnlParser.setShowErrors(true);
			xnlParser.setWriteDependencies(false);
			xnlParser.setEvaluate(true);
			// The list HTML is XNL-parsed here, and the whole page is parsed again by parseXNL in
			// printPage afterwards.
			plistBuff.append(xnlParser.parse(plistHTML.toString()));
			currentPos = posEnd;
		}
		if (plistFound) {
			//now add the remaining data to the stringbuffer and write back
			if (datalength > currentPos) {
				plistBuff.append(
					data.substring(
						currentPos,
						datalength));
			}
			// Without any plist tag the input string itself is returned.
			data = plistBuff.toString();
		}
		return data;
	}

	/**
	 * Replaces each "<pobject>name</pobject>" with the string form of the resolved portal
	 * property, e.g. "<pobject> x.y </pobject>" becomes the value of x.y; null results and unknown
	 * properties become "". Null or empty input is returned as is.
	 */
	private static String processPObject(String source, ElbedorPortletContext context) {
		if (source == null || source.length() == 0)
			return source;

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

		// Now search for PObject Tags
		while ((pos = source.indexOf(pObjectStart, pos)) >= 0) {
			pObjectFound = true;
			pObject = "";
			// now find end of current pobject
			posEnd = source.indexOf(pObjectEnd, pos + 1);
			if (posEnd >= 0) {
				// PObject found
				posEnd = posEnd + pObjectEnd.length();
				// now get the complete pobject tag and extract the pobject identifier
				int startPObjectData = source.indexOf('>', pos);

				// The name is the trimmed text between the end of the start tag and the closing
				// tag.
				if (startPObjectData < posEnd) {
					pObject = source.substring(startPObjectData + 1, posEnd - pObjectEnd.length()).trim();
					try {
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

			// now copy all the data until the current pobject
			posLastRun = pos;
			pos = posEnd;
			buffer.append(source.substring(currentPos, posLastRun));
			// now add the pobject data
			buffer.append(pObject);
			currentPos = posEnd;
		}

		// When no tag was found the original instance is returned without copying.
		if (pObjectFound) {
			//now add the remaining data to the stringbuffer and write back
			if (sourceLength > currentPos) {
				buffer.append(source.substring(currentPos, sourceLength));
			}
			return buffer.toString();
		} else {
			return source;
		}
	}

	/**
	 * Lists without an id are not stored; a list with an existing id replaces the stored one.
	 */
	protected void savePList(PList pl) {
		if (pl != null) {
			String id = pl.getId();

			if (id == null) {
				return;
			}
			PLists.put(id, pl);
		}
	}

	/**
	 * Returns null for a null id or an unknown id.
	 */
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
	 * Prints nothing without a selected content id. With the templateEngine module switch, the
	 * rendered markup is passed once more through a template processor with this portlet as
	 * context, and the processor is handed back in finally even when rendering fails.
	 */
	protected void doView(RenderRequest renderRequest, RenderResponse renderResponse) throws PortletException, IOException {
		if (this.contentId == null) {
			logger.error(new StringBuffer("I don't have a start-content-id :(, in case you wonder why you don't see anything... [").append(getModuleId()).append("]").toString());
			return;
		}
		String contentString = null;
		try {
			contentString = getContentString();
		} catch (Exception e) {

			logger.error(
				new StringBuffer("printPage failed moduleId '+").append(moduleId).append("' contentId '").append(contentId).toString(), e);
		}
		if (contentString != null) {
			if (getElbedorPortletContext().getBooleanModuleParameter(TEMPLATE_ENGINE_SWITCH)) {
				TemplateProcessor templateProcessor = getTemplateProcessor(renderRequest, renderResponse);
				try {
					long starttime = System.currentTimeMillis();
					renderResponse.getWriter().println(templateProcessor.getOutputForSource(contentString, this));
					if (logger.isInfoEnabled())
						logger.info(new StringBuffer("time spent while rendering template: ").append(System.currentTimeMillis() - starttime).append(" ms").toString());
				} catch (Exception ex) {
					logger.error(new StringBuffer("An error occurred while rendering the content of portlet {").append(getModuleId()).append("}").toString(), ex);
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

	/**
	 * Fills the edit form from the stored content in view status or from the test markup in test
	 * status; any exception, including a missing contentObject, is only logged, and then whatever
	 * contentEditString holds, possibly from an earlier request, is printed.
	 */
	protected void doEdit(RenderRequest renderRequest, RenderResponse renderResponse) throws PortletException, IOException {
		try {
			switch (status) {
				case STATUS_VIEW :
					ElbedorContentAttribute elbedorContentAttribute = this.contentObject.getAttribute("content");

					setEditPage(elbedorContentAttribute.getNextValue());
					break;
				case STATUS_TEST :
					setEditPage(testContent);
					break;
				default :
					break;
			}
		} catch (Exception e) {
			logger.error("An error occurred while editing the content", e);
		}
		if (contentEditString == null) {
			logger.error("Cannot show edit mode, parameter {editPage} probably not set");
		} else {
			renderResponse.getWriter().println(contentEditString.toString());
		}
	}

	/**
	 * Runs before each render and may reload the object; it always clears the cached content so
	 * getContentString renders again.
	 */
	@Override
	protected void onPrepareRender() {
		boolean contentChangeTriggered = false;

		if (contentChangeChecking) {
			int now = (int) (System.currentTimeMillis() / 1000);

			// Checks at most once per interval: with interval 60 and the last check at second
			// 1000, second 1059 skips and second 1060 checks.
			if ((now - lastContentChangeCheck) >= contentChangeCheckingInterval) {
				if (refreshObjectIfChanged()) {
					contentChangeTriggered = true;
					triggerOnContentChange(this.contentId, "onChange");
				}
			}
		}
		// A language switch reloads the object, unless a change was already announced by the
		// timestamp check in this pass.
		if (!contentChangeTriggered && this.isLanguageManagement() && !StringUtils.isEqual(lastContentLanguage, getContentLanguage())) {
			contentChangeTriggered = true;
			try {
				this.contentObject = getContentObject(contentId);
			} catch (Exception e) {
				logger.error(new StringBuffer("Error while fetching language managed object for contentId {").append(contentId).append("}, language {").append(lastContentLanguage).append("}: ").toString(), e);
			}
			triggerOnContentChange(this.contentId, "onChange");
		}
		this.contentString = null;
	}

	/**
	 * Both checks must pass: the "rule" module parameter, read fresh on each call, and the
	 * configured rule actions, which must run successfully and resolve "permission.permission"; an
	 * unresolvable value or failed sequence denies access, while a resolved value that cannot be
	 * read as a boolean counts as allowed.
	 */
	private boolean hasPermissions(ElbedorContentObject obj) {
		boolean permission = true;
		Rule rule = getElbedorPortletContext().getRuleModuleParameter("rule");

		if (rule != null) {
			permission &= rule.match(obj);
		}
		if (ruleActions != null) {
			PortalPluggableActionContext context = new GenericPluggableActionContext(this, null, null, getElbedorPortletContext().getEventBroker(), getPortletRequest());

			context.addAdditionalActionData("object", obj);
			if (ruleActions.invokeSequence(context, null, null)) {
				try {
					permission &= ObjectTransformer.getBoolean(PropertyResolver.resolve(context.getActionResolver(), "permission.permission"), true);
				} catch (UnknownPropertyException e) {
					logger.warn(new StringBuffer("Could not determine the permission from configured ruleActions of portlet {").append(getModuleId()).append(
					"}. One action must have id {permission} and must set a response variable {result} to either TRUE or FALSE").toString());
					permission &= false;
				}
			} else {
				logger.error(new StringBuffer("Performing the configured ruleActions of portlet {").append(getModuleId()).append("} did not succeed").toString());
				permission &= false;
			}
		}
		return permission;
	}

	/**
	 * Reads configuration whenever module parameters change and selects the content: contentid
	 * first, otherwise pub_dir (default "/") plus filename and optional node_id. Only a changed id
	 * resets status, custom action and lists and reloads the object with its permission state.
	 */
	protected void onChanged() {
		ElbedorPortletContext context = getElbedorPortletContext();

		this.rule = context.getRuleModuleParameter("rule");
		this.noperm = context.getStringModuleParameter("template_noperm");
		String newContentID = context.getStringModuleParameter("contentid");

		if (StringUtils.isEmpty(newContentID)) {
			String fileName = context.getStringModuleParameter("filename");
			String pubDir = ObjectTransformer.getString(context.getStringModuleParameter("pub_dir"), "/");
			int nodeId = ObjectTransformer.getInt(context.getStringModuleParameter("node_id"), -1);

			if (!StringUtils.isEmpty(fileName)) {
				if (logger.isDebugEnabled()) {
					logger.debug(new StringBuffer("Searching page/file by pub_dir/filename: ").append(pubDir).append(fileName).toString());
				}

				ElbedorContentObject newObject = getContentObject(pubDir, fileName, nodeId);
				if (newObject != null) {
					if (logger.isDebugEnabled()) {
						logger.debug(new StringBuffer("Found object with contentid ").append(newContentID).toString());
					}
					newContentID = newObject.getContentId();
				} else if (logger.isDebugEnabled()) {
					logger.debug(new StringBuffer("No object found with pub_dir/filename: ").append(pubDir).append(fileName).toString());
				}
			}
		}

		// Without any resolvable id the previous selection is kept; the exception is thrown and
		// caught only to log a stack trace with the warning.
		if (newContentID == null) {
			try {
				throw new IllegalStateException();
			} catch (Exception ex) {
				logger.warn(
					new StringBuffer("contentid is null, moduleId '").append(
						getModuleId()).append(
						"'").toString(),
					ex);
				return;
			}
		}

		visible = context.getBooleanModuleParameter("visible");
		String newActionCustomParameter = context.getStringModuleParameter(ACTION_CUSTOM_PARAMETER);

		contentChangeChecking = context.getBooleanModuleParameter("contentChangeChecking");
		if (contentChangeChecking) {
			contentChangeCheckingInterval = context.getIntegerModuleParameter("contentChangeCheckingInterval");
			// A missing or zero interval falls back to 60 seconds.
			if (contentChangeCheckingInterval == 0) {
				contentChangeCheckingInterval = 60;
			}
		}

		if ((newActionCustomParameter != null) && (!newActionCustomParameter.equals(actionCustomParameter))) {
			actionCustomParameter = newActionCustomParameter;
		}

		if (checkContentChange(newContentID)) {
			contentId = newContentID;
			status = STATUS_VIEW;
			getElbedorPortletContext().setModuleParameter(ACTION_CUSTOM_PARAMETER, "");
			PLists.clear();
			getElbedorPortletContext().createRenderURL();
			try {

				contentObject = getContentObject(contentId);
				if (contentObject != null) {
					// Language management may return a variant with another id; storing it means
					// the next onChanged with the originally configured id compares unequal and
					// reloads.
					if (!contentObject.getContentId().equals(contentId)) {
						if (logger.isDebugEnabled()) {
							logger.debug(new StringBuffer("Contentid was modified from {").append(contentId).append("} to {").append(contentObject.getContentId()).append(
							"} by the languagemanagement").toString());
						}
						contentId = contentObject.getContentId();
					}
					// For a denied object the noperm template, with pobjects resolved, becomes the
					// content; forbidden is only recomputed when the id changes.
					if (!hasPermissions(contentObject)) {
						forbidden = true;
						contentString = processPObject(noperm, getElbedorPortletContext());
					} else {
						forbidden = false;
						// Object types other than 10007 are still shown, only with a warning.
						if (contentObject.getObjectType() != 10007) {
							logger.warn(
								new StringBuffer("unknown contenttype for contentid '").append(
									contentId).append(
									"'").toString());
						}
						// Records the baseline that refreshObjectIfChanged later compares against.
						if (this.contentChangeChecking) {
							// we need to refresh the object later on
							lastContentMDate = contentObject.getUpdateTimestamp();
							lastContentChangeCheck = (int) (System.currentTimeMillis() / 1000);
						}
					}
				} else {
					logger.error(new StringBuffer("ElbedorContentModule '").append(moduleId).append("' could not load contentObject for contentid '").append(contentId).append("'").toString());
				}
			} catch (CMSUnavailableException e) {
				logger.error(
					new StringBuffer("ElbedorContentModule '").append(
						moduleId).append(
						"' contentid '").append(
						contentId).append(
						"'").toString(),
					e);
			} catch (NodeIllegalArgumentException e) {
				logger.error(
					new StringBuffer("ElbedorContentModule '").append(
						moduleId).append(
						"' contentid '").append(
						contentId).append(
						"'").toString(),
					e);
			}
		}
	}

	/**
	 * Binary objects and objects whose ml_id is 9, 10 or 11 are linked as raw resources; a missing
	 * or non-numeric ml_id (read as -1) and lookup errors give false.
	 */
	private boolean mustShowFull(ElbedorContentObject obj) {
		try {
			if (obj == null) {
				return false;
			}
			if (hasBinaryContent(obj)) {
				return true;
			}
			ElbedorContentAttribute attr = obj.getAttribute("ml_id");

			if (attr == null) {
				return false;
			}
			int ml_id = ObjectTransformer.getInt(attr.getNextValue(), -1);

			if (Arrays.binarySearch(mlIdForFullmode, ml_id) >= 0) {
				return true;
			}
			return false;
		} catch (CMSUnavailableException e) {
			NodeLogger.getLogger(getClass()).error(new StringBuffer("error while checking content object ").append(obj.getContentId()).toString(), e);
			return false;
		} catch (NodeIllegalArgumentException e) {
			NodeLogger.getLogger(getClass()).warn(new StringBuffer("cannot check content object ").append(obj.getContentId()).append(" for full mode").toString(), e);
			return false;
		}
	}

	/**
	 * @see ElbedorContentModule#processPLinks(String, boolean)
	 */
	public String processPLinks(String data) {
		return processPLinks(data, false);
	}

	/**
	 * Process PLINKS. This method replaces all links in the form of &lt;plink id=""&gt; by links to {@link ElbedorContentModule} portlets.
	 */
	public String processPLinks(String data, boolean escapeXML) {
		// Each "<plink id="...">" becomes a link to the referenced object: a resource URL for
		// binary or full-mode objects, otherwise an action URL that selects it through
		// processAction; unresolvable tags become "#". data must not be null.
		StringBuffer contentBuffer = new StringBuffer(data.length());
		int currentPos = 0;
		int posLastRun = 0;
		int pos = 0;
		int posend = 0;
		boolean pLinkFound = false;
		String currentPLink = "";
		String newLink = "";
		String linkID = "";
		int posID = 0, posIDEnd = 0;
		int posType = 0, posTypeEnd = 0;
		ElbedorPortletURL renderUrl = new ElbedorPortletURL(ElbedorPortletURL.RENDER, getModuleId(), null, null);
		ResourceURL resourceUrl = new ElbedorPortletURL(ElbedorPortletURL.RESOURCE, getModuleId(), null, null);
		ElbedorPortletURL actionUrl = new ElbedorPortletURL(ElbedorPortletURL.ACTION, getModuleId(), null, null);
		actionUrl.setActionUrlAppendTimestamp(false);
		// first step is to search in the given template for PORTAL Links
		while ((pos = data.indexOf("<plink", pos)) >= 0) {
			pLinkFound = true;
			currentPLink = "";
			newLink = "#";
			linkID = "";
			posend = 0;
			posID = 0;
			posIDEnd = 0;
			// Fresh URL objects per tag keep parameters of one link from leaking into the next.
			resourceUrl = new ElbedorPortletURL(ElbedorPortletURL.RESOURCE, getModuleId(), null, null);
			actionUrl = new ElbedorPortletURL(ElbedorPortletURL.ACTION, getModuleId(), null, null);
			actionUrl.setActionUrlAppendTimestamp(false);
			// now find end of current plink
			posend = data.indexOf(">", pos + 1) + ">".length();
			// As in processPaction, a missing ">" gives -1 + 1 = 0, so the tag is treated as
			// corrupt.
			if (posend > 0) {
				currentPLink = data.substring(pos, posend);
				// check if plink is not correct - it must not have the "type" variable
				if (currentPLink.indexOf("type") >= 0) {
					// Any occurrence of "type" in the tag, even inside the id value, rejects it
					// and the link becomes "#".
					logger.error(
						new StringBuffer("PLink-Handler: illegal plink found: '").append(
							currentPLink).append(
							"'").toString());
				} else {
					// extract PLink id
					posID = currentPLink.indexOf("id=");
					if (posID >= 0) {
						// Assumes a quote after "id=": for <plink id="abc">, "id=" is at 7, the
						// value starts at 11, the closing quote is at 14, giving "abc".
						posID = posID + "id=\"".length();
						posIDEnd = currentPLink.indexOf('"', posID + 1);
						if (posIDEnd >= 0) {
							// now we have most information from the tag and can create the Plink by the parameters
							linkID = currentPLink.substring(posID, posIDEnd);
							try {
								ElbedorContentObject obj = ElbedorContentFactory.createContentObject(linkID, this.datasource);
								if (obj == null) {
									newLink = "#";
									logger.warn(new StringBuffer("object with contentid ").append(linkID).append(" does not exist").toString());
								} else {
									boolean isFile = hasBinaryContent(obj);
									if (isFile || mustShowFull(obj)) {
										// A path link needs the pathlinks switch and a usable
										// pub_dir and filename; otherwise the object is addressed
										// by resource id.
										if (!isPathLink() || !createPathLink(resourceUrl, obj, isFile)) {
											resourceUrl.setResourceID(linkID);
										}
										newLink = resourceUrl.toString();
										// For a file with only appendFileNameToResourceURLs set,
										// "/x" becomes "/x?" and then "/x?a.png" for a file named
										// a.png.
										if (enforceQuestionMark && newLink.indexOf('?') == -1) {
											newLink = new StringBuffer(newLink).append("?").toString();
										}
										if (appendFileNameToResourceURLs && isFile) {
											if (newLink.indexOf('?') == -1) {
												newLink = new StringBuffer(newLink).append("?").toString();
											} else {
												newLink = new StringBuffer(newLink).append("&").toString();
											}
											newLink = new StringBuffer(newLink).append(ElbedorContentHelper.getString(obj, "name")).toString();
										}
										
										// The static prefix is prepended only to resource links,
										// not to action links.
										String staticUrlsPrefix = getModuleParameter("prefixstaticurls");
										
										if (!StringUtils.isEmpty(staticUrlsPrefix)) {
											newLink = new StringBuffer(staticUrlsPrefix).append(newLink).toString();											
										}
										
									} else {
										if (!isPathLink() || !createPathLink(actionUrl, obj, isFile)) {
											actionUrl.setParameter("contentid", linkID);
										}
										newLink = actionUrl.toString();
									}
								}
							} catch (CMSUnavailableException e) {
								// Lookup errors are printed and the link stays "#".
								e.printStackTrace();
							} catch (NodeIllegalArgumentException e) {
								e.printStackTrace();
							}
						} else {
							logger.error(
								new StringBuffer("PLink-Handler: Corrupt Plink Found '").append(
									currentPLink).append(
									"'").toString());
							newLink = "#";
						}
					} else {
						logger.error(
							new StringBuffer("PLink-Handler: Corrupt Plink Found '").append(
								currentPLink).append(
								"'").toString());
						newLink = "#";
					}
				}

				// build new plink - first add all text since last plink
				contentBuffer.append(data.substring(currentPos, pos));
				// Only the generated link is escaped; the surrounding text is copied unchanged.
				if (escapeXML) {
					newLink = StringUtils.escapeXML(newLink);
				}
				contentBuffer.append(newLink);
				pos = posend;
				currentPos = posend;
			} else {
				logger.error("PLink-Handler: incorrect plink,plink tag won't be cosed, > character is missing! ");
				// the plink is corrupt skip it
				pos = pos + 1;
				currentPos = pos;
			}
			posLastRun = pos;
		}
		// Without any plink the input instance is returned.
		if (pLinkFound) {
			//now add the remaining data to the stringbuffer and write back
			if (data.length() > currentPos) {
				contentBuffer.append(
					data.substring(
						currentPos,
						data.length()));
			}
			data = contentBuffer.toString();
		}
		return data;
	}

	/**
	 * Sets filename, pub_dir and node_id on the URL only when the folder's pub_dir is usable and
	 * the file name is non-empty; on false the URL is left untouched so the caller can fall back
	 * to an id parameter.
	 */
	private boolean createPathLink(BaseURL actionUrl, ElbedorContentObject obj, boolean isFile) {
		if (obj == null) {
			return false;
		}
		String pubDir;
		try {
			pubDir = ObjectTransformer.getString(PropertyResolver.resolve(obj, "folder_id.pub_dir"), null);
		} catch (UnknownPropertyException e) {
			logger.warn("Error while trying to create path link.", e);
			return false;
		}

		pubDir = sanitizePubDir(pubDir);

		if (pubDir == null) {
			return false;
		}

		// Binary objects are addressed by "name", pages by "filename", matching the filter in the
		// static getContentObject.
		String filename = ObjectTransformer.getString(obj.getProperty(isFile ? "name" : "filename"), null);

		if (StringUtils.isEmpty(filename)) {
			return false;
		}

		actionUrl.setParameter("filename", filename);
		actionUrl.setParameter("pub_dir", pubDir);
		// The pathlinks node id switch defaults to true; when off, node_id is set to null on the
		// URL.
		if (isPathLinkWithNodeId()) {
			actionUrl.setParameter("node_id", ObjectTransformer.getString(obj.getProperty("node_id"), null));
		} else {
			actionUrl.setParameter("node_id", null);
		}
		return true;
	}
	
	/**
	 * Reverses the normalisation of the static lookup: "/" gives "", "/a/b/" gives "a/b", and
	 * anything not wrapped in slashes gives null, which disables the path link.
	 */
	private String sanitizePubDir(String pubDir) {
		if (pubDir == null) {
			return null;
		}
		if ("/".equals(pubDir)) {
			return "";
		}
		if (pubDir.startsWith("/") && pubDir.endsWith("/")) {
			return pubDir.substring(1, pubDir.length() - 1);
		}
		return null;
	}

	/**
	 * Velocity variant of plink expansion for a single id; here a file is recognised by the id
	 * text starting with "10008" instead of by object type, no static prefix is added, and lookup
	 * errors leave an empty string.
	 */
	public String processVelocityPLinks(String linkId) {
		String newLink = "";

		boolean isFile = linkId.startsWith("10008");
		try {
			ElbedorContentObject obj = ElbedorContentFactory.createContentObject(linkId, this.datasource);

			if (isFile || mustShowFull(obj)) {
				ResourceURL resourceUrl = new ElbedorPortletURL(ElbedorPortletURL.RESOURCE, getModuleId(), null, null);

				if (!isPathLink() || !createPathLink(resourceUrl, obj, isFile)) {
					resourceUrl.setResourceID(linkId);
				}
				newLink = resourceUrl.toString();
				if (enforceQuestionMark && newLink.indexOf('?') == -1) {
					newLink = new StringBuffer(newLink).append("?").toString();
				}
				if (appendFileNameToResourceURLs && isFile) {
					if (newLink.indexOf('?') == -1) {
						newLink = new StringBuffer(newLink).append("?").toString();
					} else {
						newLink = new StringBuffer(newLink).append("&").toString();
					}
					newLink = new StringBuffer(newLink).append(ElbedorContentHelper.getString(obj, "name")).toString();
				}
			} else {
				ElbedorPortletURL actionUrl = new ElbedorPortletURL(ElbedorPortletURL.ACTION, getModuleId(), null, null);
				actionUrl.setActionUrlAppendTimestamp(false);

				if (!isPathLink() || !createPathLink(actionUrl, obj, isFile)) {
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
	 * Relies on binaryObjectTypes being sorted; a null object counts as not binary.
	 */
	private boolean hasBinaryContent(ElbedorContentObject obj) {
		if (obj == null || binaryObjectTypes == null) {
			return false;
		}
		Integer objectType = new Integer(obj.getObjectType());

		if (Collections.binarySearch(binaryObjectTypes, objectType) >= 0) {
			return true;
		}
		return false;
	}

	/**
	 * Returns the resized bytes, or null when the object has no binary content or the lookup
	 * fails. Negative sizes are passed as 0, and the output format is always png whatever
	 * imageType was passed.
	 */
	private byte[] resizeImage(ElbedorContentObject motherObj, int maxwidth, int maxheight, String imageType) {
		String mimeType = null;
		String fileName = null;
		byte[] binary = null;
		ElbedorPortletContext context = getElbedorPortletContext();
		WriteableDatasource ds = (WriteableDatasource) context.getDatasource();

		// Changes the attribute list of the shared context datasource, which requires it to be a
		// WriteableDatasource.
		ds.setAttributeNames(new String[] { "name", "mimetype", "maxwidth", "maxheight", "createtimestamp", "binarycontent" });
		try {

			ElbedorContentAttribute content = motherObj.getAttribute("binarycontent");

			binary = content.getNextBinaryValue();
			if (binary == null) {
				logger.error(new StringBuffer("Unable to find binarycontent for object {").append(motherObj.getContentId()).append("} to resize image.").toString());
				return null;
			}
			ElbedorContentAttribute attribMimeType = motherObj.getAttribute("mimetype");

			if (attribMimeType != null) {
				mimeType = attribMimeType.getNextValue();
			}
			// resized images are always created as png
			imageType = "png";

			fileName = ElbedorContentHelper.getString(motherObj, "name");

			binary = ElbedorImageResizer.resize(binary, Math.max(maxwidth, 0), Math.max(maxheight, 0), imageType);

			return binary;
		} catch (CMSUnavailableException e) {
			logger.warn("Could not save resized image due a CMS Error.", e);
		} catch (NodeIllegalArgumentException e) {
			logger.warn("Could not save resized image. Illegal Argument.", e);
		}
		return null;
	}

	/**
	 * Loads the object through this.datasource but deletes it through the context datasource,
	 * which must be writeable; a null id does nothing and failures are printed.
	 */
	protected void deleteObject(String contentid) {
		ElbedorPortletContext context = getElbedorPortletContext();
		WriteableDatasource dataSource = (WriteableDatasource) context.getDatasource();

		if (contentid == null) {
			return;
		}
		ElbedorContentObject obj;
		try {
			obj = ElbedorContentFactory.createContentObject(contentid, this.datasource);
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
	 * The check time is stored before loading so even failed checks wait a full interval; a
	 * missing object or any exception reports no change.
	 */
	protected boolean refreshObjectIfChanged() {
		this.lastContentChangeCheck = (int) (System.currentTimeMillis() / 1000);
		try {
			if (this.contentObject == null) {
				return false;
			}
			ElbedorContentObject newObject = ElbedorContentFactory.createContentObject(contentObject.getContentId(), this.datasource);

			// Only the update timestamp decides; an equal value keeps the old object.
			if (newObject.getUpdateTimestamp() == this.lastContentMDate) {
				return false;
			} else {
				this.contentObject = newObject;
				this.lastContentMDate = contentObject.getUpdateTimestamp();
				return true;
			}
		} catch (Exception ex) {
			return false;
		}
	}

	/**
	 * Off unless the languagemanagement module parameter converts to true.
	 */
	protected boolean isLanguageManagement() {
		return ObjectTransformer.getBoolean(getElbedorPortletContext().getStringModuleParameter(LANGUAGE_MANAGEMENT), false);
	}

	protected String getContentLanguage() {
		return ObjectTransformer.getString(getElbedorPortletContext().getStringModuleParameter("language"), null);
	}

	/**
	 * Get the content object for given pubDir/filename/nodeId - return null if it does not exist
	 * @param datasource datasource where to resolve the object
	 * @param pubDir pub_dir
	 * @param fileName filename
	 * @param nodeId node_id
	 * @param logger logger
	 * @return content object or null, if not found
	 */
	public static ElbedorContentObject getContentObject(Datasource datasource, String pubDir, String fileName, int nodeId, NodeLogger logger) {
		try {
			// Normalises pub_dir to have leading and trailing slashes: empty gives "/", "a/b"
			// gives "/a/b/", "/a" gives "/a/".
			if (StringUtils.isEmpty(pubDir)) {
				pubDir = "/";
			} else {
				// make sure we have a leading/trailing "/"
				if (!(pubDir.startsWith("/") && pubDir.endsWith("/"))) {
					StringBuffer pubDirBuffer = new StringBuffer(pubDir.length() + 2);

					if (!pubDir.startsWith("/")) {
						pubDirBuffer.append("/");
					}
					pubDirBuffer.append(pubDir);
					if (!pubDir.endsWith("/")) {
						pubDirBuffer.append("/");
					}
					pubDir = pubDirBuffer.toString();
				}
			}

			DatasourceFilter filter = null;
			Map dataMap = new HashMap();

			dataMap.put("filename", fileName);
			dataMap.put("pub_dir", pubDir);
			// A negative node id leaves the node condition out; otherwise node_id is added both to
			// the filter and to the data map it resolves against.
			if (nodeId < 0) {
				filter = datasource.createDatasourceFilter(
					ExpressionParser.getInstance().parse("object.folder_id.pub_dir == data.pub_dir AND ((object.obj_type == 10007 AND object.filename == data.filename) OR (object.obj_type == 10008 AND object.name == data.filename))"));
			} else {
				filter = datasource.createDatasourceFilter(
					ExpressionParser.getInstance().parse("object.folder_id.pub_dir == data.pub_dir AND ((object.obj_type == 10007 AND object.filename == data.filename) OR (object.obj_type == 10008 AND object.name == data.filename)) AND object.node_id == data.node_id"));
				dataMap.put("node_id", new Integer(nodeId));
			}
			filter.addBaseResolvable("data", new MapResolver(dataMap));
			// Asks for at most two objects, enough to tell whether the match is unique.
			Collection result = datasource.getResult(filter, new String[0], 0, 2, null);

			if (result.size() == 0) {
				return null;
			}

			if (result.size() > 1) {
				logger.warn(new StringBuffer("Content object published as ").append(pubDir).append("/").append(fileName).append(nodeId > 0 ? new StringBuffer(" of node ").append(nodeId).toString() : "").append(
					" is not unique!").toString());
			}

			// With duplicates, the first result is used after the warning.
			return (ElbedorContentObject) result.iterator().next();
		} catch (Exception e) {
			logger.error(new StringBuffer("Error while loading content object published as ").append(pubDir).append("/").append(fileName).append(
				nodeId > 0 ? new StringBuffer(" of node ").append(nodeId).toString() : "").toString(), e);
			return null;
		}
	}

	/**
	 * Path lookup followed by the same language resolution as the id-based lookup.
	 */
	protected ElbedorContentObject getContentObject(String pubDir, String fileName, int nodeId) {
		return getContentObject(getContentObject(datasource, pubDir, fileName, nodeId, logger));
	}
	
	/**
	 * Records the current language even when language management is off; when on, tries the
	 * attribute contentid_<language>, then each fallback language in order, e.g. language "de"
	 * with fallback "en fr" tries contentid_de, contentid_en, contentid_fr, and keeps the first
	 * value that is a content object, otherwise the given object.
	 */
	protected ElbedorContentObject getContentObject(ElbedorContentObject object) {
		if (object == null) {
			return null;
		}

		ElbedorPortletContext context = getElbedorPortletContext();

		lastContentLanguage = getContentLanguage();
		if (isLanguageManagement() && !StringUtils.isEmpty(lastContentLanguage)) {
			String fallbackLanguagesString = context.getStringModuleParameter(LANGUAGE_MANAGEMENT_FALLBACK);
			// Fallbacks are split on single whitespace characters, so two adjacent spaces produce
			// an empty name, looked up as "contentid_".
			String[] fallbackLanguages = StringUtils.isEmpty(fallbackLanguagesString) ? new String[0] : fallbackLanguagesString.split("\\s");
			Object languageObject = object.get(new StringBuffer("contentid_").append(lastContentLanguage).toString());
			int fallbackIndex = 0;

			while (!(languageObject instanceof ElbedorContentObject) && fallbackIndex < fallbackLanguages.length) {
				languageObject = object.get(new StringBuffer("contentid_").append(fallbackLanguages[fallbackIndex++]).toString());
			}

			if (languageObject instanceof ElbedorContentObject) {
				return (ElbedorContentObject) languageObject;
			} else {
				return object;
			}
		}
		return object;
	}

	/**
	 * Loads by id and then applies language resolution.
	 */
	protected ElbedorContentObject getContentObject(String contentid) throws CMSUnavailableException, NodeIllegalArgumentException {
		return getContentObject(ElbedorContentFactory.createContentObject(contentid, this.datasource));
	}

	protected boolean isPathLink() {
		// Path links are off unless the pathlinks module parameter converts to true.
		return ObjectTransformer.getBoolean(getElbedorPortletContext().getStringModuleParameter(PATH_LINKS), false);
	}

	protected boolean isPathLinkWithNodeId() {
		// Node ids are included in path links unless the parameter converts to false.
		return ObjectTransformer.getBoolean(getElbedorPortletContext().getStringModuleParameter(PATH_LINKS_NODE_ID), true);
	}

	/**
	 * "text/html; charset=UTF-8" gives true, "application/xml" gives false, and null or "" gives
	 * defaultForEmpty.
	 */
	protected static boolean isXMLOrHTMLMimeType(String mimeType, boolean defaultForEmpty) {
		if (StringUtils.isEmpty(mimeType)) {
			return defaultForEmpty;
		}
		if (mimeType.startsWith("text/html") || mimeType.startsWith("text/xml")) {
			return true;
		}
		return false;
	}

	/**
	 * An ml_id of 9 forces a UTF-8 CSS type regardless of the stored mimetype; any other value
	 * returns the stored mimetype or null.
	 */
	protected static String getContentMimeType(Resolvable object) {
		String mimeType = ObjectTransformer.getString(object.get("mimetype"), null);
		int mlId = ObjectTransformer.getInt(object.get("ml_id"), -1);

		switch (mlId) {
		case 9:
			mimeType = "text/css; charset=UTF-8";
			break;
		}
		return mimeType;
	}
}

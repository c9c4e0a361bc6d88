package com.elbedor.portalnode.genericmodules.link2;

import com.elbedor.api.lib.auth.ElbedorUser;
import com.elbedor.api.lib.datasource.Datasource;
import com.elbedor.api.lib.datasource.DatasourceRow;
import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.lib.exception.ParserException;
import com.elbedor.api.lib.rule.Rule;
import com.elbedor.api.lib.rule.RuleTree;
import com.elbedor.api.portalnode.portlet.AbstractElbedorPortlet;
import com.elbedor.api.portalnode.portlet.ElbedorPortletContext;
import com.elbedor.api.portalnode.templateengine.PrivateKeyException;
import com.elbedor.api.portalnode.templateengine.TemplateNotFoundException;
import com.elbedor.api.portalnode.templateengine.TemplateProcessor;
import com.elbedor.lib.datasource.CNWriteableDatasource;
import com.elbedor.lib.datasource.DatasourceRowResolver;
import com.elbedor.lib.debug.Debug;
import com.elbedor.lib.etc.StringUtils;
import com.elbedor.lib.parser.tag.xnl.XnlParser;
import com.elbedor.portalnode.genericmodules.plugins.ListPlugin;
import com.elbedor.portalnode.genericmodules.plugins.list.ListCheckboxRenderer;
import com.elbedor.portalnode.genericmodules.plugins.list.ListHTMLRenderer;
import com.elbedor.portalnode.genericmodules.plugins.list.ListRenderer;
import com.elbedor.portalnode.module.TemplateHelper;
import com.elbedor.portalnode.portal.ElbedorPortletURL;
import com.elbedor.portalnode.portal.event.DefaultActionEvent;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.portlet.ActionRequest;
import javax.portlet.ActionResponse;
import javax.portlet.PortletException;
import javax.portlet.PortletURL;
import javax.portlet.RenderRequest;
import javax.portlet.RenderResponse;
import javax.portlet.WindowState;

/**
 * Module for managing elbedor objects of type <code>81200</code>
 */
public class ElbedorLinkModule2 extends AbstractElbedorPortlet {

	/**
	 * Object type id as int.
	 */
	public static final int T_LINK = 81200;

	/**
	 * Object type id as string.
	 */
	public static final String STR_T_LINK = "81200";

	/**
	 * The status of the portlet is 'default' (displaying list + detail form)
	 */
	private static final int STATUS_DEFAULT = 0;

	/**
	 * The status of the portlet is 'edit' (displaying edit form)
	 */
	private static final int STATUS_EDIT = 1;

	/**
	 * Label used to display the status "Added".
	 */
	private String statusAddedLabel = "";

	/**
	 * Label used to display the status "Edited".
	 */
	private String statusEditedLabel = "";

	/**
	 * Label used to display the status "Approved".
	 */
	private String statusApprovedLabel = "";

	/**
	 * Label used to display the status "Deleted".
	 */
	private String statusDeletedLabel = "";

	/**
	 * Label of the search button.
	 */
	private String buttonSearch = "";

	/**
	 * Label of the clear button.
	 */
	private String buttonClear = "";

	/**
	 * Label of the delete button.
	 */
	private String buttonDelete = "";

	/**
	 * Label of the reject button.
	 */
	private String buttonReject = "";

	/**
	 * Label of the approve button.
	 */
	private String buttonApprove = "";

	/**
	 * Label of the new button.
	 */
	private String buttonNew = "";

	/**
	 * Label of the ok button.
	 */
	private String buttonOk = "";

	/**
	 * Label of the cancel button.
	 */
	private String buttonCancel = "";

	/**
	 * Message shown if no links are found.
	 */
	private String messageNoLinksFound = "";

	/**
	 * Error message for urls with wrong format
	 */
	private String urlErrorMessage = "";

	/**
	 * Regular expression for links to match
	 */
	private String urlRegexp = "";

	/**
	 * true if the user has the necessary role
	 */
	private boolean canAdd = true;

	/**
	 * true if the user has the necessary role
	 */
	private boolean canEdit = true;

	/**
	 * true if the user has the necessary role
	 */
	private boolean canApprove = true;

	/**
	 * true if the user can delete links (additional permission for a 'new' links)
	 */
	private boolean canDelete = false;

	/**
	 * the status of the portlet, whether the detail form (list of links) or the
	 * edit form are displayed
	 */
	private int portletStatus = STATUS_DEFAULT;

	/**
	 * the data source of this portlet
	 */
	private CNWriteableDatasource dataSource = null;

	/**
	 * search string for the list of links
	 */
	private String searchPattern = null;

	/**
	 * search category for the list of links
	 */
	private String searchCategory = null;

	/**
	 * link which is currently edited
	 */
	private Link link = null;

	/**
	 * LinkedHashMap with the available categories (key=categoryid, value=categoryname)
	 */
	private LinkedHashMap categories = new LinkedHashMap();

	/**
	 * flag beeing true if an link-action should be executed for the first time
	 */
	private boolean initialState = false;

	/**
	 * flag beeing true if the url does not match the regular expression given as parameter
	 */
	private boolean urlError = false;

	/**
	 * Datasource to use as input for the list
	 */
	private Datasource listDatasource;

	/**
	 * Template for list display
	 */
	private String listTemplate = "";

	/**
	 * Template used for each row of the table.
	 */
	private String rowTemplate = "";

	/**
	 * Template to render headers in the table.
	 */
	private String headerTemplate = "";

	/**
	 * Rendered output of ListPlugin
	 */
	private String lpOutput = "";

	/**
	 * ListPlugin to display and manage Links
	 */
	private ListPlugin list;

	/**
	 * Rule for CRUD capabilities
	 */
	private Rule editLinksRule;

	/**
	 * Number of rows in a page.
	 */
	final static int PAGE_SIZE = 10;

	/**
	 * Creates an instance of this portlet
	 * 
	 * @param moduleId a unique name for this portlet
	 */
	public ElbedorLinkModule2(String moduleId) throws PortletException {
		super(moduleId);
	}

	/**
	 * Called as soon as a new session for this portlet is created the details of this event can be retrieved from the
	 * given portlet request
	 */
	protected void onSessionCreate() {
		getElbedorPortletContext();
	}

	/**
	 * Called, when this portlet is configures
	 */
	protected void onChanged() {
		ElbedorPortletContext context = getElbedorPortletContext();

		setCategoriesFromParameter(context);

		//set labels and cbas authorization
		statusAddedLabel = context.getStringModuleParameter("statusAddedLabel");
		statusEditedLabel = context.getStringModuleParameter("statusEditedLabel");
		statusApprovedLabel = context.getStringModuleParameter("statusApprovedLabel");
		statusDeletedLabel = context.getStringModuleParameter("statusDeletedLabel");
		buttonSearch = context.getStringModuleParameter("buttonSearch");
		buttonClear = context.getStringModuleParameter("buttonClear");
		buttonDelete = context.getStringModuleParameter("buttonDelete");
		buttonReject = context.getStringModuleParameter("buttonReject");
		buttonApprove = context.getStringModuleParameter("buttonApprove");
		buttonNew = context.getStringModuleParameter("buttonNew");
		buttonOk = context.getStringModuleParameter("buttonOk");
		buttonCancel = context.getStringModuleParameter("buttonCancel");
		messageNoLinksFound = context.getStringModuleParameter("messageNoLinksFound");
		urlErrorMessage = context.getStringModuleParameter("urlErrorMessage");
		urlRegexp = context.getStringModuleParameter("urlRegexp");

		// get CBA authorization for ROLES
		canAdd = context.getBooleanModuleParameter("role_new");
		canEdit = context.getBooleanModuleParameter("role_edit");
		canApprove = context.getBooleanModuleParameter("role_approve");

		// reset to the default view if configured
		initialState = context.getBooleanModuleParameter("initialState");
		if (initialState) {
			portletStatus = STATUS_DEFAULT;
			searchPattern = null;
			searchCategory = null;
		}

	}

	/**
	 * Fills the categories map from the "categories" module parameter (category names mapped to ids are stored as
	 * id to name)
	 */
	private void setCategoriesFromParameter(ElbedorPortletContext context) {
		List catList = context.getListOfObjectsModuleParameter("categories");

		try {
			if (catList != null) {
				Map catMap = (java.util.Map) catList.get(0);
				Iterator it = catMap.keySet().iterator();

				categories.clear();
				while (it.hasNext()) {
					Object key = it.next();
					Object value = catMap.get(key);

					categories.put(value, key);
				}
			} else {
				logger.error("ElbedorLinksModule - categories list is empty!");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	protected void onLoad() {
		String showCheck = "0";
		String showStatus = "0";
		String showEdit = "0";

		setCategoriesFromParameter(getElbedorPortletContext());

		// get CBA authorization for ROLES
		canAdd = getElbedorPortletContext().getBooleanModuleParameter("role_new");
		canEdit = getElbedorPortletContext().getBooleanModuleParameter("role_edit");
		canApprove = getElbedorPortletContext().getBooleanModuleParameter("role_approve");

		// load templates
		listTemplate = getElbedorPortletContext().getStringModuleParameter("linklist.listTemplate");
		rowTemplate = getElbedorPortletContext().getStringModuleParameter("linklist.rowTemplate");
		headerTemplate = getElbedorPortletContext().getStringModuleParameter("linklist.headerTemplate");

		RuleTree ruletree = getElbedorPortletContext().createPortalRuleTree();
		String createRule = "";

		// parse the rule for editing links
		try {
			createRule = getElbedorPortletContext().getStringModuleParameter("createRule");
			if (createRule != null) {
				ruletree.parse(createRule);
				editLinksRule = new Rule(ruletree);
			}
		} catch (ParserException e) {
			logger.error(" An ParserException occured parsing createRule[" + createRule + "] message:" + e.getMessage(), e);
			editLinksRule = null;
		}

		TemplateHelper templateHelper = new TemplateHelper("tinsert");
		HashMap props = new HashMap();

		// check which columns are visible
		if (canEdit || canApprove || canAdd) {
			if (canEdit || canApprove) {
				showStatus = "1";
			}

			if (canEdit || canAdd) {
				showEdit = "1";
			}

			showCheck = "1";
		}

		props.put("showCheck", showCheck);
		props.put("showStatus", showStatus);
		props.put("showEdit", showEdit);

		XnlParser xnlParser = XnlParser.getInstance("txnl");

		xnlParser.setShowErrors(true);
		xnlParser.setWriteDependencies(false);
		xnlParser.setEvaluate(true);

		rowTemplate = xnlParser.parse(templateHelper.fillTemplate(rowTemplate, props));
		headerTemplate = xnlParser.parse(templateHelper.fillTemplate(headerTemplate, props));

		// getting the datasource
		listDatasource = (CNWriteableDatasource) getElbedorPortletContext().getDatasource();

		// Creating a List Plugin
		list = (ListPlugin) getElbedorPortletContext().createPlugin("ListPlugin", "linklist", getPortletConfig());

		setRuletoListDatasource();

		list.setDatasource(listDatasource);
		list.setListTemplate(listTemplate);
		list.setRowTemplate(rowTemplate);
		list.setHeaderTemplate(headerTemplate);

		ListCheckboxRenderer checkBoxRenderer = new ListCheckboxRenderer();

		// checkboxes are named "linkid" with an empty default value
		checkBoxRenderer.setDefaultValue("");
		checkBoxRenderer.setCustomColumnname("linkid");
		list.addColumn("checkbox", "", false, checkBoxRenderer);

		ListRenderer linkCategoryRenderer = new ListRenderer() {

			public String render(DatasourceRow row, String columnName, String value) {
				String category = "";

				if (row.getString("link_category") != null && categories.get(row.getString("link_category")) != null) {
					category = (String) categories.get(row.getString("link_category"));
				}

				return category;
			}

		};

		list.addColumn("link_category", "Kategorie", true, linkCategoryRenderer);

		ListRenderer linkUrlRenderer = new ListRenderer() {

			public String render(DatasourceRow row, String columnName, String value) {
				String url = "";
				String urlText = "";

				if (row.getString("link_url") != null) {
					urlText = row.getString("link_url");
					if (!urlText.trim().startsWith("http://") && !urlText.trim().startsWith("https://")) {
						url = "http://" + urlText;
					} else {
						url = urlText.trim();
					}
				}

				return "<a target=\"_blank\" href=\"" + StringUtils.encodeWithEntities(url) + "\">" + StringUtils.encodeWithEntities(urlText) + "</a>";
			}

		};

		list.addColumn("link_url", "Link", true, linkUrlRenderer);
		ListRenderer statusRenderer = new ListRenderer() {

			public String render(DatasourceRow row, String columnName, String value) {
				int link_approved = row.getInt("link_approved");
				String actionType = "";

				switch (link_approved) {
				case 1:
					actionType = statusDeletedLabel;
					break;

				case 2:
					actionType = statusEditedLabel;
					break;

				case 3:
					actionType = statusAddedLabel;
					break;

				case 4:
					actionType = statusApprovedLabel;
					break;
				default:
					actionType = "not initialized";
					break;
				}
				return actionType;
			}

		};

		list.addColumn("status", "Status", false, statusRenderer);
		list.addColumn("link_description", "", false, new ListHTMLRenderer());

		ListRenderer actionUrlRenderer = new ListRenderer() {

			public String render(DatasourceRow row, String columnName, String value) {

				boolean createRule = false;
				String renderedString = "";

				if (editLinksRule != null) {
					DatasourceRowResolver dsrowres = new DatasourceRowResolver();

					dsrowres.setRow(row);
					createRule = editLinksRule.match(dsrowres);

					if (createRule) {
						canDelete = true;
					}
				}

				if (canEdit || (canAdd && createRule)) {
					ElbedorPortletURL actionUrl = (ElbedorPortletURL) getElbedorPortletContext().createActionURL();

					actionUrl.setParameter("action", "linkedit");
					actionUrl.setParameter("linkid", row.getString("contentid"));
					renderedString = actionUrl.toString();
				}
				return renderedString;
			}

		};

		list.addColumn("action", "Aktion", false, actionUrlRenderer);
		list.setSortingColumn("link_url", Datasource.SORTORDER_ASC);
		list.setErrorString(StringUtils.encodeWithEntities("Fehler bei Anzeige der Links"));
		list.setPagesize(PAGE_SIZE);
		registerPlugin("LinksListPlugin", list);
	}

	/**
	 * Set the rule to the datasource depending on the search string and the user's role
	 */
	private void setRuletoListDatasource() {
		RuleTree ruleTree = getElbedorPortletContext().createPortalRuleTree();
		String ruleString = getRule4Links(searchPattern, searchCategory, categories);
		
		try {
			ruleTree.parse(ruleString);
		} catch (ParserException e) {
			logger.warn("ParserException occured - Rule[" + ruleString + "]  " + e.getMessage());
		}
		listDatasource.setRuleTree(ruleTree);
	}

	/**
	 * @return the Rule String for the Datasource of the ListPlugin
	 */
	private String getRule4Links(String linkSearchPattern, String linkSearchCategory, HashMap categoryMap) {
		StringBuffer rule = new StringBuffer();

		rule.append(" object.obj_type == " + T_LINK + " ");
		if (linkSearchCategory != null && categoryMap.containsKey(linkSearchCategory)) {
			rule.append(" && object.link_category == \"" + linkSearchCategory + "\" ");
		} else {
			// restrict to the categories of the user
			rule.append(LinkManager.getUserCategoriesFilter(categoryMap));
		}

		if ((linkSearchPattern != null) && (linkSearchPattern.length() > 0)) {
			String escapedPattern = linkSearchPattern.replace("\\", "\\\\").replace("\"", "\\\"");
			rule.append(" && ( (object.link_url LIKE \"*" + escapedPattern + "*\")  " + " || (object." + "link_description" + " LIKE \"" + "*" + escapedPattern + "*\") ) ");
		}

		if (!canApprove && !canEdit) {
			// user is neither editor nor approver => show only approved links
			rule.append(" && (object.link_approved == " + 4 + ") && (isempty(object.link_idtoreplace)) ");
		}

		return rule.toString();
	}

	/**
	 * Renders the output of this portlet for the given render request the details of this event can be retrieved from the given portlet request and
	 * response
	 */
	protected void doView(RenderRequest renderRequest, RenderResponse renderResponse) throws PortletException, IOException {
		ElbedorPortletContext context = getElbedorPortletContext();
		String editFormHtml;
		String editFormHtmlVelocity;
		String detailFormHtml;
		String detailFormHtmlVelocity;
		TemplateHelper templateHelper = new TemplateHelper("insert");
		TemplateProcessor templateProcessor = getTemplateProcessor(renderRequest, renderResponse);

		if (renderRequest.getWindowState().equals(WindowState.NORMAL)) {
			// if the window state is normal, a teaser form is located within the content frame
			int limit = ObjectTransformer.getInt(context.getStringModuleParameter("teaser_limit"), 0);
			Map teaserLinks = LinkManager.getTeaserList(getDatasource(), context, limit, categories);
			LinkedHashMap templateLinks = new LinkedHashMap();
			Iterator categoryIt = teaserLinks.keySet().iterator();

			while (categoryIt.hasNext()) {
				Object categoryId = categoryIt.next();
				List linkList = (List) teaserLinks.get(categoryId);

				if (linkList != null && linkList.size() != 0) {
					templateLinks.put(categories.get(categoryId), linkList);
				}
			}

			String template = "teaser";

			try {
				templateProcessor.put("links", templateLinks);
				renderResponse.getWriter().println(templateProcessor.getOutput(template, this));
			} catch (TemplateNotFoundException tne) {
				Debug.print("", "The template \"" + template + "\" was not found or does not exist!");
			} catch (PrivateKeyException pke) {
				Debug.print("", "The template \"" + template + "\" was not found or does not exist!");
			}
		} else if (renderRequest.getWindowState().equals(WindowState.MAXIMIZED)) {
			switch (portletStatus) {
			case STATUS_EDIT:
				// render either the 'add' page or the 'edit' page if portlet status is STATUS_EDIT
				editFormHtml = getEditFormHtml(context, templateHelper);
				renderResponse.getWriter().println(editFormHtml);

				editFormHtmlVelocity = getEditFormHtmlVelocity(context, templateProcessor);
				renderResponse.getWriter().println(editFormHtmlVelocity);
				break;
			case STATUS_DEFAULT:
			default:
				// render the list and the detail form if portlet status is STATUS_DEFAULT
				canDelete = false;
				lpOutput = renderPlugin("LinksListPlugin", renderRequest, renderResponse);

				detailFormHtml = getDetailFormHtml(context, templateHelper);
				renderResponse.getWriter().println(detailFormHtml);

				detailFormHtmlVelocity = getDetailFormHtmlVelocity(context, templateProcessor);
				renderResponse.getWriter().println(detailFormHtmlVelocity);
				break;
			}
		}
	}

	/**
	 * Processes the action request sent by this portlet's views the details of this event can be retrieved from the given action request and response
	 */
	public void processAction(ActionRequest actionRequest, ActionResponse actionResponse) throws PortletException, IOException {

		ElbedorPortletContext context = getElbedorPortletContext();
		String action = actionRequest.getParameter("action");

		if ("linkadd".equals(action)) {
			portletStatus = STATUS_EDIT;
			initialState = false;
			link = null;

			// trigger event
			DefaultActionEvent dae = new DefaultActionEvent("onClickLink");

			this.triggerEvent(getPortletRequest(), dae);
		} else if ("linkedit".equals(action)) {
			portletStatus = STATUS_EDIT;
			initialState = false;
			link = LinkManager.getLink(getDatasource(), context, actionRequest.getParameter("linkid"));
		} else if ("add".equals(action)) {
			if (buttonCancel.equals(actionRequest.getParameter("submit"))) {
				// cancel action => build default view
				link = null;
				portletStatus = STATUS_DEFAULT;
			} else {
				link = buildLink(actionRequest);
				link.setCreatorId(this.getUserId());

				if (link.getUrl().matches(urlRegexp) && link.getUrl().indexOf(" ") < 0) {
					LinkManager.addLink(this.getDatasource(), context, link);
					portletStatus = STATUS_DEFAULT;
					link = null;
					urlError = false;
				} else {
					// do not store link if the url does not match the regular expression
					urlError = true;
				}
			}
		} else if ("edit".equals(action)) {
			if (buttonCancel.equals(actionRequest.getParameter("submit"))) {
				// cancel action => build default view
				link = null;
				portletStatus = STATUS_DEFAULT;
			} else {
				link = this.buildLink(actionRequest);

				if (link.getUrl().matches(urlRegexp)) {
					LinkManager.editLink(getDatasource(), context, link, editLinksRule);
					portletStatus = STATUS_DEFAULT;
					link = null;
					urlError = false;
				} else {
					// do not store link if the url does not match the regular expression
					urlError = true;
				}
			}
		} else if ("approve".equals(action)) {
			String[] ids = actionRequest.getParameterValues("linkid");

			if (ids != null) {

				if (buttonReject.equals(actionRequest.getParameter("submit"))) {
					LinkManager.rejectLinks(getDatasource(), context, ids);
				} else if (buttonApprove.equals(actionRequest.getParameter("submit"))) {
					LinkManager.approveLinks(getDatasource(), context, ids);
				} else if (buttonDelete.equals(actionRequest.getParameter("submit"))) {
					LinkManager.deleteLinks(getDatasource(), context, ids, editLinksRule);
				}
			}

			portletStatus = STATUS_DEFAULT;
		} else if ("search".equals(action)) {
			searchPattern = actionRequest.getParameter("linksearch");

			if (!"AllCategories".equals(actionRequest.getParameter("linkcategory"))) {
				searchCategory = actionRequest.getParameter("linkcategory");
			} else {
				searchCategory = null;
			}

			setRuletoListDatasource();
		} else if ("resetForm".equals(action)) {
			searchCategory = null;
			searchPattern = null;

			setRuletoListDatasource();
		}
	}

	private Link buildLink(ActionRequest actionRequest) throws NumberFormatException {
		Link newLink = new Link();

		if (actionRequest.getParameter("linkid") != null) {
			newLink.setId(actionRequest.getParameter("linkid"));
		}
		if (actionRequest.getParameter("linkstatus") != null) {
			newLink.setApproved((new Integer(actionRequest.getParameter("linkstatus"))).intValue());
		}
		if (actionRequest.getParameter("linkurl") != null) {
			newLink.setUrl(actionRequest.getParameter("linkurl"));
		}
		if (actionRequest.getParameter("linkcategory") != null) {
			newLink.setCategory(actionRequest.getParameter("linkcategory"));
		}
		if (actionRequest.getParameter("linkdescription") != null) {
			newLink.setDescription(actionRequest.getParameter("linkdescription"));
		}

		return newLink;
	}

	/**
	 * @return the user id of the user
	 */
	private String getUserId() {
		ElbedorUser currentUser = this.getElbedorPortletContext().getUser();

		return currentUser.getId();
	}

	/**
	 * @return the html code of the detail form including detail list
	 */
	private String getDetailFormHtml(ElbedorPortletContext context, TemplateHelper templateHelper) throws PortletException, IOException {
		String detailFormTemplate = context.getStringModuleParameter("detailformtemplate");
		PortletURL addUrl = context.createActionURL();

		addUrl.setParameter("action", "linkadd");

		HashMap props = new HashMap();

		props.put("searchformtemplate", getSearchFormHtml(context, templateHelper));
		props.put("linksSize", list.getNumResults() + "");

		if (list.getNumResults() > 0) {
			props.put("approveformtemplate", getApproveFormHtml(new LinkedList(), addUrl, context, templateHelper));
		} else {
			props.put("messageNoLinksFound", this.messageNoLinksFound);
			props.put("addurl", addUrl.toString());
			props.put("buttonNew", this.buttonNew);
			props.put("canAdd", this.canAdd ? "1" : "0");
		}

		XnlParser xnlParser = XnlParser.getInstance("pxnl");

		xnlParser.setShowErrors(true);
		xnlParser.setWriteDependencies(false);
		xnlParser.setEvaluate(true);

		return xnlParser.parse(templateHelper.fillTemplate(detailFormTemplate, props));
	}

	/**
	 * @return the html code of the detail form including detail list
	 */
	private String getDetailFormHtmlVelocity(ElbedorPortletContext context, TemplateProcessor templateProcessor) throws PortletException, IOException {
		String templateName = "detailsForm";
		String templateOutput = "";
		PortletURL addUrl = context.createActionURL();

		addUrl.setParameter("action", "linkadd");

		try {
			templateProcessor.put("searchformtemplate", getSearchFormHtmlVelocity(context, templateProcessor));
			templateProcessor.put("hasLinks", list.getNumResults() != 0 ? "" : null);

			if (list.getNumResults() > 0) {
				templateProcessor.put("approveformtemplate", getApproveFormHtmlVelocity(new LinkedList(), addUrl, context, templateProcessor));
			} else {
				templateProcessor.put("messageNoLinksFound", this.messageNoLinksFound);
				templateProcessor.put("addurl", addUrl.toString());
				templateProcessor.put("buttonNew", this.buttonNew);
				templateProcessor.put("canAdd", this.canAdd ? "" : null);
			}

			templateOutput = templateProcessor.getOutput(templateName, this);
		} catch (PrivateKeyException pke) {
			logger.warn(pke.getMessage());
		} catch (TemplateNotFoundException tnfe) {
			logger.warn("Could NOT load template \"" + templateName + "\" !");
		}

		return templateOutput;
	}

	/**
	 * @return the html code of the edit form
	 */
	private String getEditFormHtmlVelocity(ElbedorPortletContext context, TemplateProcessor templateProcessor) {
		String templateName = "editForm";
		String content = "";
		PortletURL actionUrl = context.createActionURL();

		if ((link != null) && (link.getId() != null)) {
			// edit a link
			actionUrl.setParameter("action", "edit");
		} else {
			// add a new link
			actionUrl.setParameter("action", "add");
		}

		try {
			templateProcessor.put("formaction", actionUrl.toString());

			if (link != null) {
				templateProcessor.put("urlError", urlError ? "" : null);
				templateProcessor.put("errorMessage", urlErrorMessage);
				templateProcessor.put("id", link.getId());
				templateProcessor.put("status", link.getApproved() + "");

				if (link.getId() != null) {
					templateProcessor.put("idlength", link.getId().length() + "");
				}

				templateProcessor.put("url", link.getUrl());
				templateProcessor.put("description", link.getDescription());
			} else {
				templateProcessor.put("idlength", "0");
			}

			Iterator it = categories.keySet().iterator();
			String selectedCategory = "";

			while (it.hasNext()) {
				String categoryId = (String) it.next();

				if ((link != null) && categoryId.equals(link.getCategory())) {
					selectedCategory = categoryId;
				}
			}

			templateProcessor.put("options", categories);
			templateProcessor.put("selectedOption", selectedCategory);
			templateProcessor.put("buttonOk", this.buttonOk);
			templateProcessor.put("buttonCancel", this.buttonCancel);

			content = templateProcessor.getOutput(templateName, this);

		} catch (PrivateKeyException pke) {
			logger.warn(pke.getMessage());
		} catch (TemplateNotFoundException tnfe) {
			logger.warn("Could NOT load template \"" + templateName + "\" !");
		}

		return content;
	}

	/**
	 * @return the html code of the edit form
	 */
	private String getEditFormHtml(ElbedorPortletContext context, TemplateHelper templateHelper) throws PortletException, IOException {
		String editFormTemplate = context.getStringModuleParameter("editformtemplate");
		PortletURL actionUrl = context.createActionURL();

		if ((link != null) && (link.getId() != null)) {
			// edit a link
			actionUrl.setParameter("action", "edit");
		} else {
			// add a new link
			actionUrl.setParameter("action", "add");
		}

		HashMap editProps = new HashMap();

		editProps.put("formaction", actionUrl.toString());
		if (link != null) {
			editProps.put("error", urlError ? "1" : "0");
			editProps.put("errorMessage", urlErrorMessage);
			editProps.put("id", link.getId());
			editProps.put("status", link.getApproved() + "");

			if (link.getId() != null) {
				editProps.put("idlength", link.getId().length() + "");
			}

			editProps.put("hasUrl", link.getUrl() != null ? "1" : "0");
			editProps.put("url", link.getUrl());
			editProps.put("hasDescription", link.getDescription() != null ? "1" : "0");
			editProps.put("description", link.getDescription());
		} else {
			editProps.put("idlength", "0");
		}
		editProps.put("options", getOptionsHtml(context, templateHelper));
		editProps.put("buttonOk", this.buttonOk);
		editProps.put("buttonCancel", this.buttonCancel);

		String editFormHtml = templateHelper.fillTemplate(editFormTemplate, editProps);
		XnlParser xnlParser = XnlParser.getInstance("pxnl");

		xnlParser.setShowErrors(true);
		xnlParser.setWriteDependencies(false);
		xnlParser.setEvaluate(true);
		editFormHtml = xnlParser.parse(editFormHtml);

		return editFormHtml;
	}

	/**
	 * @return the html code of the search form
	 */
	private String getSearchFormHtml(ElbedorPortletContext context, TemplateHelper templateHelper) throws PortletException, IOException {
		PortletURL searchUrl = context.createActionURL();

		searchUrl.setParameter("action", "search");

		PortletURL resetSearchUrl = context.createActionURL();

		resetSearchUrl.setParameter("action", "resetForm");

		String searchFormTemplate = context.getStringModuleParameter("searchformtemplate");
		HashMap props = new HashMap();

		props.put("formaction", searchUrl.toString());
		props.put("resetformaction", resetSearchUrl.toString());
		props.put("searchPattern", this.searchPattern);
		props.put("searchPatternLength", this.searchPattern != null ? this.searchPattern.length() + "" : "0");
		props.put("searchCategory", this.searchCategory);
		props.put("buttonSearch", this.buttonSearch);
		props.put("buttonClear", this.buttonClear);
		props.put("allcategorieselected", this.searchCategory == null ? "selected=\"true\"" : "");
		props.put("options", getOptionsHtml(context, templateHelper));

		String searchFormHtml = templateHelper.fillTemplate(searchFormTemplate, props);
		XnlParser xnlParser = XnlParser.getInstance("pxnl");

		xnlParser.setShowErrors(true);
		xnlParser.setWriteDependencies(false);
		xnlParser.setEvaluate(true);
		searchFormHtml = xnlParser.parse(searchFormHtml);

		return searchFormHtml;
	}

	/**
	 * @return the html code of the search form
	 */
	private String getSearchFormHtmlVelocity(ElbedorPortletContext context, TemplateProcessor templateProcessor) {
		PortletURL searchUrl = context.createActionURL();

		searchUrl.setParameter("action", "search");

		PortletURL resetSearchUrl = context.createActionURL();

		resetSearchUrl.setParameter("action", "resetForm");

		String templateName = "searchForm";

		String parsedTemplate = "";

		try {
			templateProcessor.put("formaction", searchUrl.toString());
			templateProcessor.put("resetformaction", resetSearchUrl.toString());
			templateProcessor.put("searchPattern", this.searchPattern);
			templateProcessor.put("searchPattern", this.searchPattern);
			templateProcessor.put("searchCategory", this.searchCategory);
			templateProcessor.put("buttonSearch", this.buttonSearch);
			templateProcessor.put("buttonClear", this.buttonClear);

			Iterator it = categories.keySet().iterator();
			String selectedCategory = "";

			while (it.hasNext()) {
				String categoryId = (String) it.next();

				if ((link != null) && categoryId.equals(link.getCategory())) {
					selectedCategory = categoryId;
				}
			}

			templateProcessor.put("options", categories);
			templateProcessor.put("selectedOption", selectedCategory);

			parsedTemplate = templateProcessor.getOutput(templateName, this);

		} catch (PrivateKeyException pke) {
			logger.warn(pke.getMessage());
		} catch (TemplateNotFoundException tnfe) {
			logger.warn("Could NOT load template \"" + templateName + "\" !");
		}

		return parsedTemplate;
	}

	/**
	 * @return the html code of the approve form for the given links
	 */
	private String getApproveFormHtml(List links, PortletURL addUrl, ElbedorPortletContext context, TemplateHelper templateHelper) throws PortletException,
			IOException {
		PortletURL approveUrl = context.createActionURL();

		approveUrl.setParameter("action", "approve");

		String approveFormTemplate = context.getStringModuleParameter("approveformtemplate");
		HashMap props = new HashMap();

		props.put("formaction", approveUrl.toString());
		props.put("list", lpOutput);
		props.put("addurl", addUrl.toString());
		props.put("buttonNew", this.buttonNew);
		props.put("buttonDelete", this.buttonDelete);
		props.put("buttonReject", this.buttonReject);
		props.put("buttonApprove", this.buttonApprove);
		props.put("canAdd", !this.canAdd && !this.canEdit ? "0" : "1");
		props.put("canEdit", !this.canEdit && !(this.canAdd && this.canDelete) ? "0" : "1");
		props.put("canApprove", !this.canApprove && !this.canEdit ? "0" : "1");

		XnlParser xnlParser = XnlParser.getInstance("pxnl");

		xnlParser.setShowErrors(true);
		xnlParser.setWriteDependencies(false);
		xnlParser.setEvaluate(true);

		return xnlParser.parse(templateHelper.fillTemplate(approveFormTemplate, props));
	}

	/**
	 * @return the html code of the approve form for the given links
	 */
	private String getApproveFormHtmlVelocity(List links, PortletURL addUrl, ElbedorPortletContext context, TemplateProcessor templateProcessor) {
		PortletURL approveUrl = context.createActionURL();

		approveUrl.setParameter("action", "approve");

		String templateName = "approveForm";

		String parsedTemplate = "";
		try {
			templateProcessor.put("formaction", approveUrl.toString());
			templateProcessor.put("list", lpOutput);
			templateProcessor.put("addurl", addUrl.toString());
			templateProcessor.put("buttonNew", this.buttonNew);
			templateProcessor.put("buttonDelete", this.buttonDelete);
			templateProcessor.put("buttonReject", this.buttonReject);
			templateProcessor.put("buttonApprove", this.buttonApprove);
			templateProcessor.put("canAdd", !this.canAdd && !this.canEdit ? null : "");
			templateProcessor.put("canEdit", !this.canEdit && !(this.canAdd && this.canDelete) ? null : "");
			templateProcessor.put("canApprove", !this.canApprove && !this.canEdit ? null : "");

			parsedTemplate = templateProcessor.getOutput(templateName, this);
		} catch (PrivateKeyException pke) {
			logger.warn(pke.getMessage());
		} catch (TemplateNotFoundException tnfe) {
			logger.warn("Could NOT load template \"" + templateName + "\" !");
		}

		return parsedTemplate;
	}

	/**
	 * @return the html code of dropdown option elements for all available categories
	 */
	private String getOptionsHtml(ElbedorPortletContext context, TemplateHelper templateHelper) throws PortletException, IOException {
		StringBuffer options = new StringBuffer();
		String optionsTemplate = context.getStringModuleParameter("optionstemplate");
		Iterator it = categories.keySet().iterator();

		while (it.hasNext()) {
			String categoryId = (String) it.next();
			String categoryName = (String) categories.get(categoryId);
			HashMap props = new HashMap();

			props.put("optionvalue", categoryId);
			props.put("optionselected", ((link != null) && categoryId.equals(link.getCategory()) ? "selected" : ""));
			props.put("optionname", categoryName);
			options.append(templateHelper.fillTemplate(optionsTemplate, props));
		}

		return options.toString();
	}

	/**
	 * @return the html code of the list for the approve form for the given links
	 */
	private String getApproveListHtml(List links, ElbedorPortletContext context, TemplateHelper templateHelper) {
		StringBuffer approveListHtml = new StringBuffer();
		String approveListTemplate = context.getStringModuleParameter("approvelisttemplate");
		Iterator it = links.iterator();

		while (it.hasNext()) {
			Link aLink = (Link) it.next();

			if (!((aLink.getOldLinkId() != null) && aLink.getOldLinkId().length() > 0) && (canApprove || (aLink.getApproved() == 4))) {
				HashMap props = new HashMap();

				if ((aLink.getNewLinkId() != null) && (aLink.getNewLinkId().length() > 0)) {
					props.put("id", aLink.getNewLinkId());
				} else {
					props.put("id", aLink.getId());
				}

				String actionType = "";

				switch (aLink.getApproved()) {
				case 3:
					actionType = statusAddedLabel;
					break;
				case 1:
					actionType = statusDeletedLabel;
					break;
				default:
					if ((canEdit || canApprove) && aLink.getNewLinkId() != null) {
						actionType = statusEditedLabel;
						props.put("hastooltip", "1");
						Link editedLink = LinkManager.getLink(getDatasource(), context, aLink.getNewLinkId());

						props.put("tooltip", getToolTipText(editedLink, context, templateHelper));
					} else {
						actionType = statusApprovedLabel;
						props.put("hastooltip", "0");
					}
				}

				props.put("actionType", actionType);
				props.put("checked", "");
				props.put("category", categories.get(aLink.getCategory()));
				props.put("url", aLink.getUrl());
				props.put("formattedurl", aLink.getFormattedUrl());
				props.put("description", aLink.getDescription());

				if (canEdit || canApprove) {
					props.put("canCheck", "1");
				} else {
					props.put("canCheck", "0");
				}
				if (canEdit && aLink.getApproved() == 4) {
					props.put("canedit", "1");

					PortletURL editUrl = context.createActionURL();

					editUrl.setParameter("action", "linkedit");
					editUrl.setParameter("linkid", aLink.getId());
					props.put("editurl", editUrl.toString());
				} else {
					props.put("canedit", "0");
				}

				XnlParser xnlParser = XnlParser.getInstance("pxnl");

				xnlParser.setShowErrors(true);
				xnlParser.setWriteDependencies(false);
				xnlParser.setEvaluate(true);
				approveListHtml.append(xnlParser.parse(templateHelper.fillTemplate(approveListTemplate, props)));
			}
		}

		return approveListHtml.toString();
	}

	private String getToolTipText(Link editedLink, ElbedorPortletContext context, TemplateHelper templateHelper) {
		String toolTipTemplate = context.getStringModuleParameter("tooltiptemplate");
		HashMap props = new HashMap();

		props.put("category", categories.get(editedLink.getCategory()));
		props.put("url", editedLink.getUrl());
		props.put("description", editedLink.getDescription());

		return templateHelper.fillTemplate(toolTipTemplate, props);
	}

	/**
	 * Orders the list of shuffled links by category
	 * 
	 * @param shuffledLinks the list of shuffled links
	 * @return the ordered list of links
	 */
	private List orderLinks(Map shuffledLinks) {

		HashMap allAvailableCategories = new HashMap();
		List orderedLinks = new LinkedList();

		Iterator it = shuffledLinks.values().iterator();

		while (it.hasNext()) {
			Link aLink = (Link) it.next();

			List categoryList = (List) allAvailableCategories.get(aLink.getCategory());

			if (categoryList == null) {
				categoryList = new LinkedList();
				allAvailableCategories.put(aLink.getCategory(), categoryList);
			}
			categoryList.add(aLink);
		}

		Iterator catIt = categories.keySet().iterator();

		while (catIt.hasNext()) {
			String categoryId = (String) catIt.next();
			List linkList = (List) allAvailableCategories.get(categoryId);

			if (linkList != null) {
				orderedLinks.addAll(linkList);
			}
		}

		return orderedLinks;
	}

	/**
	 * Get the datasource used by this portlet
	 * 
	 * @return datasource
	 */
	protected CNWriteableDatasource getDatasource() {
		if (dataSource == null) {
			ElbedorPortletContext context = getElbedorPortletContext();

			dataSource = (CNWriteableDatasource) context.getDatasource();
		}
		return dataSource;
	}

	public LinkedHashMap getCategories() {
		return categories;
	}

	public void setCategories(LinkedHashMap myCategories) {
		this.categories = myCategories;
	}

}

/*
 * Portlet that keeps link objects in a writeable datasource, showing a per-category teaser in
 * normal window state and a searchable list with add, edit, approve, reject and delete forms when
 * maximized. onLoad builds a ListPlugin with custom column renderers and a filter rule.
 * processAction handles the form posts by changing instance state (portletStatus, link,
 * searchPattern, searchCategory, urlError) and rebuilding the list rule. The following doView
 * reads that state to render either the edit form or the list with its surrounding forms. Labels,
 * templates, categories and role flags come from module parameters, which onChanged reloads.
 */
package com.elbedor.portalnode.genericmodules.link;

import com.elbedor.api.lib.auth.ElbedorUser;
import com.elbedor.api.lib.datasource.Datasource;
import com.elbedor.api.lib.datasource.DatasourceRow;
import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.lib.exception.ParserException;
import com.elbedor.api.lib.rule.Rule;
import com.elbedor.api.lib.rule.RuleTree;
import com.elbedor.api.portalnode.portlet.AbstractElbedorPortlet;
import com.elbedor.api.portalnode.portlet.ElbedorPortletContext;
import com.elbedor.lib.datasource.CNWriteableDatasource;
import com.elbedor.lib.datasource.DatasourceRowResolver;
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
 * Action and render calls share mutable instance fields, so whatever processAction sets is what
 * the next doView shows.
 */
public class ElbedorLinkModule extends AbstractElbedorPortlet {
    
    /**
     * Matched against object.obj_type in every list rule built by getRule4Links; STR_T_LINK is its
     * decimal text, spliced into that rule string.
     */
    public static final int T_LINK = 81200;
    public static final String STR_T_LINK = Integer.toString(T_LINK);

	/**
	 * Status labels the list's status column shows for the link_approved codes; they stay empty
	 * until onChanged reads them from module parameters.
	 */
	private String statusAddedLabel = ""; 
    private String statusEditedLabel = "";
    private String statusApprovedLabel = "";
    private String statusDeletedLabel = "";
    /**
     * Button captions. processAction compares the posted "submit" value with buttonCancel,
     * buttonReject, buttonApprove and buttonDelete, so the forms must submit exactly these
     * captions.
     */
    private String buttonSearch = "";
    private String buttonClear = "";
    private String buttonDelete = "";
    private String buttonReject = "";
    private String buttonApprove = "";
    private String buttonNew = "";
    private String buttonOk = "";
    private String buttonCancel = "";
    private String messageNoLinksFound = "";
    private String urlErrorMessage = "";
    
    /**
     * A submitted URL must match this whole expression (String.matches) before an add or edit is
     * stored.
     */
    private String urlRegexp = "";
    /**
     * Role flags from role_new, role_edit and role_approve; they decide which columns, buttons and
     * actions are offered and how the list rule is built.
     */
    private boolean canAdd = true;
    private boolean canEdit = true;
    private boolean canApprove = true;
    /**
     * Reset to false in doView before each list render, and set to true by the action column
     * renderer when editLinksRule matches a displayed row; getApproveFormHtml reads it afterwards
     * to enable editing controls.
     */
    private boolean canDelete = false;
    
    private static final int STATUS_DEFAULT = 0;
    private static final int STATUS_EDIT = 1;
    /**
     * STATUS_EDIT makes doView render the edit form; STATUS_DEFAULT renders the list with its
     * forms.
     */
    private int portletStatus = STATUS_DEFAULT;
    
    /**
     * Filled lazily by getDatasource on first use.
     */
    private CNWriteableDatasource dataSource = null;
    
    /**
     * Current search text and category id; null means no filter for that part. They persist across
     * requests and feed getRule4Links.
     */
    private String searchPattern = null;
    private String searchCategory = null;
    
    /**
     * Link shown in the edit form: loaded for linkedit, kept after a failed URL check so the
     * entered values are shown again, and null for a new link.
     */
    private Link link = null;
    
    /**
     * Category id to display name, in configured order; built by setCategoriesFromParameter, which
     * inverts the configured map.
     */
    private LinkedHashMap categories = new LinkedHashMap();
    
    private boolean initialState = false;
    
    /**
     * True after the last add or edit failed the URL check; passed to the edit form as its error
     * flag.
     */
    private boolean urlError = false;
    
    /**
     * Datasource behind the list plugin; setRuletoListDatasource replaces its rule tree on load,
     * search and reset.
     */
    private Datasource listDatasource;
    
    /**
     * List plugin templates; onLoad expands the row and header templates before handing them over.
     */
    private String lp_listtemplate = "";
    private String lp_rowtemplate = "";
    private String lp_headertemplate = "";
    
    /**
     * HTML the list plugin produced in doView's list branch; getApproveFormHtml inserts it as
     * "list".
     */
    private String lp_output = "";
    
    private ListPlugin list;
    
    /**
     * Rule from the createRule parameter, matched per row in the action renderer and passed to
     * editLink and deleteLinks; null when the parameter is absent or fails to parse.
     */
    private Rule editLinksRule;
    
	public ElbedorLinkModule(String moduleId) throws PortletException {
		super(moduleId);
	}
	
	protected void onSessionCreate() {
		getElbedorPortletContext();
	}
    
	/**
	 * Reloads categories, labels, the URL pattern and the role flags. The row and header templates
	 * expanded in onLoad are not rebuilt here, so the show flags baked into them keep their
	 * load-time values.
	 */
	protected void onChanged() {
    	ElbedorPortletContext context = getElbedorPortletContext();
        
    	setCategoriesFromParameter(context);
        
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
       
        canAdd = context.getBooleanModuleParameter("role_new");
        canEdit = context.getBooleanModuleParameter("role_edit");
        canApprove = context.getBooleanModuleParameter("role_approve");
        
        initialState = context.getBooleanModuleParameter("initialState");
        // Only the view and search fields are reset here; the list datasource keeps its current
        // rule until the next search or resetForm action rebuilds it.
        if (initialState) {
        	portletStatus = STATUS_DEFAULT;
        	searchPattern = null;
        	searchCategory = null;
        }
    }
    
	/**
	 * Only the first list element is read, as a Map, and each entry is stored reversed, e.g. an
	 * entry with key "A" and value "1" becomes categories "1" -> "A". Renderers and options then
	 * treat the key as the link_category id and the value as the display name.
	 */
	private void setCategoriesFromParameter(ElbedorPortletContext context) {
		List catList = context.getListOfObjectsModuleParameter("categories");
        try {
            if (catList != null ) {
                Map catMap = (Map) catList.get(0);
                // Clearing happens only after the map has been fetched and cast, so a failure at
                // get(0) or at the cast leaves the previous entries in place.
                categories.clear();
                for (Iterator it = catMap.keySet().iterator(); it.hasNext();) {
                    Object key = it.next();
                    Object value = catMap.get(key);
                    categories.put(value, key);
                }
            } else {
                logger.warn("ElbedorLinksModule - categories list is empty!");
            }
        } catch (Exception e) {
            // Any exception, such as an empty list at get(0) or an element that is not a Map, is
            // logged here instead of being propagated.
            logger.error("error while initializing categories list", e);
        }
    }
	/**
	 * This is called each time, a portlet instance has been created.
	 * The call occurs when the portlet is loaded.
	 */
    
	protected void onLoad() {
		// Categories and role flags load first because both the show flags for the templates and
		// the initial list rule below depend on them.
		setCategoriesFromParameter(getElbedorPortletContext());
        
    	canAdd = getElbedorPortletContext().getBooleanModuleParameter("role_new");
        canEdit = getElbedorPortletContext().getBooleanModuleParameter("role_edit");
        canApprove = getElbedorPortletContext().getBooleanModuleParameter("role_approve");
    
        //create the listplugin which we'll use to display the links
        lp_listtemplate=getElbedorPortletContext().getStringModuleParameter("linklist.listTemplate");                
        lp_rowtemplate=getElbedorPortletContext().getStringModuleParameter("linklist.rowTemplate");
        lp_headertemplate=getElbedorPortletContext().getStringModuleParameter("linklist.headerTemplate");
        RuleTree ruletree = getElbedorPortletContext().createPortalRuleTree();
        String createRule = "";
        try {
            createRule = getElbedorPortletContext().getStringModuleParameter("createRule");
            // With no createRule parameter, editLinksRule stays null, which turns off the per-row
            // rule check in the action renderer.
            if (createRule != null ) {
                ruletree.parse(createRule);
                editLinksRule = new Rule(ruletree);
            }
        } catch( ParserException e ) {
            logger.error("error wile parsing createRule '" + createRule + "'", e);
            editLinksRule = null;
        }
        
        TemplateHelper templateHelper = new TemplateHelper("tinsert");
        HashMap hm = new HashMap();
        String showCheck = "0";
        String showStatus = "0";
        String showEdit = "0";
        // Show flags substituted into the templates. For example, only canAdd true gives showCheck
        // "1", showStatus "0" and showEdit "1"; with no role at all, every flag is "0".
        if (canEdit || canApprove || canAdd) {
        	if (canEdit || canApprove) {
        		showStatus = "1";
        	}
        	if (canEdit || canAdd) {
        		showEdit = "1";
        	}
        	showCheck = "1";
        }
        hm.put("showCheck", showCheck);
        hm.put("showStatus", showStatus);
        hm.put("showEdit", showEdit);
        
        XnlParser xnlParser = XnlParser.getInstance("txnl");
        xnlParser.setShowErrors(true);
        xnlParser.setWriteDependencies(false);
        xnlParser.setEvaluate(true);
        
        // Each template is filled with the "tinsert" helper and then evaluated by the XNL parser
        // once at load, so the plugin receives final templates.
        lp_rowtemplate = templateHelper.fillTemplate(lp_rowtemplate, hm);
        lp_rowtemplate = xnlParser.parse(lp_rowtemplate);
        lp_headertemplate = templateHelper.fillTemplate(lp_headertemplate, hm);
        lp_headertemplate = xnlParser.parse(lp_headertemplate);
        
        // listDatasource must be assigned before setRuletoListDatasource, which installs the
        // initial rule tree on it.
        listDatasource = (CNWriteableDatasource) getElbedorPortletContext().getDatasource();
        list = ((ListPlugin)getElbedorPortletContext().createPlugin("ListPlugin","linklist",getPortletConfig()));
        setRuletoListDatasource();
        list.setDatasource(listDatasource);		
        list.setListTemplate(lp_listtemplate);
        list.setRowTemplate(lp_rowtemplate);
        list.setHeaderTemplate(lp_headertemplate);
                 
        //adding a checkbox column to the resultlist
        ListCheckboxRenderer checkBoxRenderer = new ListCheckboxRenderer();
        // The checkbox column is named "linkid", the same name the approve action reads as a
        // multi-valued request parameter.
        checkBoxRenderer.setDefaultValue("");
        checkBoxRenderer.setCustomColumnname("linkid");
        list.addColumn("checkbox","",false,checkBoxRenderer);
        
        // Turns the row's link_category id into its configured display name; returns an empty
        // string when the row has no category or the id is not configured.
        ListRenderer linkCategoryRenderer = new ListRenderer() {
            public String render(DatasourceRow row,String issuedColumnname,String defaultValue) {
                String category = "";
                if (row.getString("link_category") != null &&  categories.get(row.getString("link_category")) != null) {
                   category = (String) categories.get(row.getString("link_category"));
                }
                return category;
            }
        };        
        list.addColumn("link_category","Kategorie",true,linkCategoryRenderer);
        
        // Renders the URL as an entity-encoded anchor that opens in a new window; a row without
        // link_url gives an anchor with empty href and text.
        ListRenderer linkUrlRenderer = new ListRenderer() {
            public String render(DatasourceRow row,String issuedColumnname,String defaultValue) {
                String url = "";
                String urlText = "";
                if (row.getString("link_url") != null) {
                    urlText = row.getString("link_url");
                    if (!(urlText.trim().startsWith("http://")) && !(urlText.trim().startsWith("https://"))) {
                        url = "http://" + urlText;
                    } else {
                        url = urlText.trim();
                    }
                }
                return "<a target=\"_blank\" href=\"" + StringUtils.encodeWithEntities(url)  + "\">" + StringUtils.encodeWithEntities(urlText) + "</a>";
            }
        };
        list.addColumn("link_url","Link",true,linkUrlRenderer);
        
        ListRenderer statusRenderer = new ListRenderer() {
			public String render(DatasourceRow row, String issuedColumnname, String defaultValue) {
				int link_approved = row.getInt("link_approved");
				String actionType = "";
				// Maps link_approved codes to labels: 1 deleted, 2 edited, 3 added, 4 approved;
				// any other value shows "not initialized".
				switch(link_approved) {
					case 1:
						actionType = statusDeletedLabel;
						break;
					case 3:
						actionType = statusAddedLabel;
						break;
					case 4:
						actionType = statusApprovedLabel;
						break;
					case 2:
						actionType = statusEditedLabel;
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
        
        // Returns a linkedit action URL for the row, or an empty string. Editors always get one;
        // adders only get one for rows that match editLinksRule.
        ListRenderer actionUrlRenderer = new ListRenderer() {

            public String render(DatasourceRow row, String issuedColumnname, String defaultValue) {
                boolean createRule = false;
                String renderedString = "";
                if (editLinksRule != null) {                    
                    DatasourceRowResolver dsrowres = new DatasourceRowResolver();
                    dsrowres.setRow(row);
                    createRule = editLinksRule.match(dsrowres);
                    // Side effect: any matching row enables canDelete for this render, which is
                    // why doView must render the list before it builds the approve form.
                    if (createRule) {
                        canDelete = true;
                    }
                }
                if (canEdit || (canAdd && createRule)) {
                    ElbedorPortletURL actionUrl = (ElbedorPortletURL) (getElbedorPortletContext().createActionURL());
                    actionUrl.setParameter("action", "linkedit");
                    actionUrl.setParameter("linkid", row.getString("contentid"));                
                    renderedString = actionUrl.toString();
                }
                return renderedString;
            }
                
        };
        list.addColumn("action", "Aktion", false, actionUrlRenderer);
        // Default ordering is by URL ascending, with 10 rows per page.
        list.setSortingColumn("link_url", Datasource.SORTORDER_ASC);
        
        list.setErrorString(StringUtils.encodeWithEntities("Fehler bei Anzeige der Links"));
        list.setPagesize(10);
              
        // doView renders the plugin under this registered name.
        registerPlugin("LinksListPlugin",list);
        
    }

    /**
     * Rebuilds the filter rule from searchPattern, searchCategory and categories and installs it
     * on listDatasource; it has to run after those fields change, as search and resetForm do. On a
     * parse error the error is logged and the tree is still set.
     */
    private void setRuletoListDatasource() {
        RuleTree ruleTree = getElbedorPortletContext().createPortalRuleTree();
        String ruleString = getRule4Links(searchPattern, searchCategory, categories);
        try {
            ruleTree.parse(ruleString);
        } catch (ParserException e) {
            logger.error("error while parsing rule '"+ ruleString + "'  ", e);
        }
        listDatasource.setRuleTree(ruleTree);
    }
    
    /**
     * Builds the rule text. For example, category "5" (a configured key) and pattern "foo" give:
     * object.obj_type == 81200 && object.link_category == "5" && ((object.link_url LIKE "*foo*")
     * || (object.link_description LIKE "*foo*")).
     */
    private String getRule4Links(String linkSearchPattern, String linkSearchCategory, HashMap categoryMap) {
        StringBuffer rule = new StringBuffer();
        rule.append(" object.obj_type == " + ElbedorLinkModule.STR_T_LINK + " ");
        // The category filter is used only for an id that is a configured key; a null or unknown
        // id falls back to the LinkManager filter built over all configured categories.
        if (linkSearchCategory != null && categoryMap.containsKey(linkSearchCategory)) {
            rule.append(" && object.link_category == \"" + escapeRuleLiteral(linkSearchCategory) + "\" "); 
        } else {
            rule.append(LinkManager.getUserCategoriesFilter(categoryMap));
        }
        // An empty or null pattern adds no text condition.
        if (linkSearchPattern != null && linkSearchPattern.length() > 0) {
            String escapedPattern = escapeRuleLiteral(linkSearchPattern);
            rule.append(" && ( " +
                            "(object.link_url LIKE \"*" + escapedPattern + "*\") " +
                            " || " +
                            "(object.link_description LIKE \"*" + escapedPattern + "*\") " +
                        ") ");
        } 
        // Users without approve or edit rights only see rows with link_approved 4 and an empty
        // link_idtoreplace.
        if (!canApprove && !canEdit) {
            rule.append(" && (object.link_approved == 4) && (isempty(object.link_idtoreplace))  ");
        }
        return rule.toString();
    }

    /**
     * Escapes backslash and double quote so user text stays inside a double-quoted rule literal,
     * e.g. a"b\ becomes a\"b\\.
     */
    private static String escapeRuleLiteral(String value) {
        StringBuffer escaped = new StringBuffer(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c == '\\' || c == '"') {
                escaped.append('\\');
            }
            escaped.append(c);
        }
        return escaped.toString();
    }

    /**
     * NORMAL window state writes the teaser; MAXIMIZED writes the edit form or the list view,
     * depending on portletStatus; other window states write nothing.
     */
    protected void doView(RenderRequest renderRequest, RenderResponse renderResponse)
            throws PortletException, IOException {        
        ElbedorPortletContext context = getElbedorPortletContext();
        
        TemplateHelper templateHelper = new TemplateHelper("insert");
        
        if (renderRequest.getWindowState().equals(WindowState.NORMAL)) {        
            // now write all links
            int limit = ObjectTransformer.getInt(context.getStringModuleParameter("teaser_limit"),0);
            Map linksMap = LinkManager.getTeaserList(getDatasource(),context,limit,categories);
            Iterator catIt = linksMap.keySet().iterator();
            Object categoryKey = null;
            String teaserHtml ="";        
            while (catIt.hasNext()) {
                categoryKey = catIt.next();
                List linkList = (List) linksMap.get(categoryKey);
                // Categories whose list is null or empty get no heading; the heading text is the
                // display name from categories.
                if ((linkList != null) && (linkList.size() != 0)) {
                    teaserHtml = getTeaserCategoryHtml((String) categories.get(categoryKey),context,templateHelper);
                    renderResponse.getWriter().println(teaserHtml);
                    Iterator linkIt = linkList.iterator();
                    Link aLink = null;
                    String linkHtml = "";
                    while (linkIt.hasNext()) {
                        aLink = (Link) linkIt.next();
                        linkHtml = getTeaserLinkHtml(aLink,context,templateHelper);
                        renderResponse.getWriter().println(linkHtml);
                    }
                }
            }
        } else if (renderRequest.getWindowState().equals(WindowState.MAXIMIZED)) {
        switch (portletStatus) {
            case STATUS_EDIT:                
                String editFormHtml = getEditFormHtml(context, templateHelper);
                renderResponse.getWriter().println(editFormHtml);
                break;
            default:
            	// canDelete is cleared before the list renders because the action renderer sets
            	// it. The list must render before getDetailFormHtml, which reads lp_output,
            	// getNumResults and canDelete.
            	canDelete = false;
            	lp_output = renderPlugin("LinksListPlugin", renderRequest, renderResponse);
				String detailFormHtml = getDetailFormHtml(context, templateHelper);
			    renderResponse.getWriter().println(detailFormHtml);
                break;
            }
        }
    }

    /**
     * @see javax.portlet.Portlet#processAction(javax.portlet.ActionRequest, javax.portlet.ActionResponse)
     */
    public void processAction(ActionRequest actionRequest, ActionResponse actionResponse)
            throws PortletException, IOException {
    		
    	// Dispatches on the "action" parameter; a missing or unknown action changes nothing.
    	// Actions only update state, and the next doView produces the output.
    	ElbedorPortletContext context = getElbedorPortletContext();
        String action = actionRequest.getParameter("action");
        if ("linkadd".equals(action)) {
            // Clearing link makes the edit form post "add"; an onClickLink event is fired as well.
            portletStatus = STATUS_EDIT;
            initialState = false;
            link = null;
			DefaultActionEvent dae = new DefaultActionEvent("onClickLink");
			triggerEvent(getPortletRequest(), dae);            
        } else if ("linkedit".equals(action)) {
            portletStatus = STATUS_EDIT;
            initialState = false;
            // The loaded link has an id, so the edit form will post "edit".
            link = LinkManager.getLink(getDatasource(), context, actionRequest.getParameter("linkid"));
        } else if ("add".equals(action)) {
        	String submit = actionRequest.getParameter("submit");
        	// buttonCancel.equals tolerates a missing submit parameter, which then falls through
        	// to saving.
        	if (buttonCancel.equals(submit)) {
        		link = null;
        		portletStatus = STATUS_DEFAULT;
        	} else {
	            link = buildLink(actionRequest);
	            // The creator id is the current portal user's id.
	            link.setCreatorId(getUserId());
	            // An add needs a full regex match and no space in the URL; on failure link is kept
	            // and urlError set, so the edit form shows the entered values with the error.
	            if (link.getUrl().matches(urlRegexp) && link.getUrl().indexOf(" ") < 0) {
	                LinkManager.addLink(getDatasource(), context, link);
	                portletStatus = STATUS_DEFAULT;
	                link = null;
	                urlError = false;
	            } else {
	                // show error
	                urlError = true;
	            }
        	}
        } else if ("edit".equals(action)) {
        	String submit = actionRequest.getParameter("submit");
        	if (buttonCancel.equals(submit)) {
        		link = null;
        		portletStatus = STATUS_DEFAULT;
        	} else {
	            link = buildLink(actionRequest);
	            // An edit checks only the regex; editLinksRule goes to LinkManager with the link.
	            if (link.getUrl().matches(urlRegexp)) {
	                LinkManager.editLink(getDatasource(), context, link, editLinksRule);
	                portletStatus = STATUS_DEFAULT;
	                link = null;
	                urlError = false;
	            } else {
	                // show error
	                urlError = true;
	            }
        	}
        } else if ("approve".equals(action)) {
            // When no checkbox ids are posted, nothing is changed, but the view still returns to
            // the list.
            String[] ids = actionRequest.getParameterValues("linkid");
            if (ids != null) {
            	String submit = actionRequest.getParameter("submit");
            	if (buttonReject.equals(submit)) {
            		// Reject and approve need approve or edit rights; delete passes editLinksRule
            		// on to LinkManager.
            		if (canApprove || canEdit) {
            			LinkManager.rejectLinks(getDatasource(), context, ids);
            		}
       			} else if (buttonApprove.equals(submit)) {
       				if (canApprove || canEdit) {
       					LinkManager.approveLinks(getDatasource(), context, ids);
       				}
       			} else if (buttonDelete.equals(submit)) {
					LinkManager.deleteLinks(getDatasource(), context, ids, editLinksRule);       				
       			}
            }
            portletStatus = STATUS_DEFAULT;
        } else if ("search".equals(action)) {
    		searchPattern = actionRequest.getParameter("linksearch");
            // "AllCategories" is the option value meaning no category filter, stored as null.
            if (!"AllCategories".equals(actionRequest.getParameter("linkcategory"))) {
                searchCategory = actionRequest.getParameter("linkcategory");
            } else {
                searchCategory = null;
            }
            // The rule is rebuilt right away so the next render lists the filtered rows.
            setRuletoListDatasource();
        } else if ("resetForm".equals(action)) {
        	searchCategory = null;
        	searchPattern = null;
        	setRuletoListDatasource();
        }
    }

    /**
     * Copies each request parameter that is present into a new Link; absent ones keep the Link
     * defaults. Failures setting the id or parsing linkstatus are printed and skipped, e.g.
     * linkstatus "abc" leaves the default approval value.
     */
    private Link buildLink(ActionRequest actionRequest) throws NumberFormatException {
        Link newLink = new Link();
        if (actionRequest.getParameter("linkid") != null) {
            try {
                newLink.setId(actionRequest.getParameter("linkid"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (actionRequest.getParameter("linkstatus") != null) {
            try {
                newLink.setApproved(new Integer(actionRequest.getParameter("linkstatus")).intValue());
            } catch (Exception e) {
                e.printStackTrace();
            }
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
     * Reads the id of the user in the current portlet context.
     */
    private String getUserId() {
        ElbedorUser currentUser = getElbedorPortletContext().getUser();
        return currentUser.getId();
    }

    /**
     * Always embeds the search form. With results it adds the approve form wrapping the list HTML;
     * without results it adds the no-links message and the new button. Filled with the "insert"
     * helper, then evaluated with the "pxnl" parser.
     */
    private String getDetailFormHtml(ElbedorPortletContext context, TemplateHelper templateHelper) throws PortletException, IOException {
                
        String detailFormTemplate = context.getStringModuleParameter("detailformtemplate");
        PortletURL addUrl = context.createActionURL();
        addUrl.setParameter("action", "linkadd");
        
        HashMap hm = new HashMap();
        hm.put("searchformtemplate", getSearchFormHtml(context, templateHelper));
        // getNumResults reflects the list render doView has just performed.
        hm.put("linksSize", list.getNumResults() + "");
        if (list.getNumResults() > 0) {
			hm.put("approveformtemplate", getApproveFormHtml(new LinkedList(), addUrl, context, templateHelper));
        } else {
            hm.put("messageNoLinksFound", messageNoLinksFound);
            hm.put("addurl", addUrl.toString());
            hm.put("buttonNew", buttonNew);
            hm.put("canAdd", canAdd ? "1" : "0");
        }
        
        XnlParser xnlParser = XnlParser.getInstance("pxnl");
        xnlParser.setShowErrors(true);
        xnlParser.setWriteDependencies(false);
        xnlParser.setEvaluate(true);
        
        String detailFormTemplateHtml = templateHelper.fillTemplate(detailFormTemplate, hm);
        detailFormTemplateHtml = xnlParser.parse(detailFormTemplateHtml);
        return detailFormTemplateHtml;
    }

    /**
     * The form posts "edit" when link has an id and "add" otherwise.
     */
    private String getEditFormHtml(ElbedorPortletContext context, TemplateHelper templateHelper) throws PortletException, IOException {
        String editFormTemplate = context.getStringModuleParameter("editformtemplate");
        PortletURL actionUrl = context.createActionURL();
        if (link != null && link.getId() != null) {
            actionUrl.setParameter("action", "edit");
        } else {
            actionUrl.setParameter("action", "add");
        }
        HashMap editProps = new HashMap();
        editProps.put ("formaction", actionUrl.toString());
        if (link != null) {
        	// Error and field values are only set when link is non-null; after a failed add, link
        	// holds the submitted values, so the error shows together with them.
        	editProps.put("error", urlError ? "1" : "0");
        	editProps.put("errorMessage", urlErrorMessage);
        	editProps.put("id", link.getId());
            editProps.put("status", link.getApproved() + "");
            if (link.getId() != null) {
                // idlength lets the template test whether an id exists; new links get "0".
                editProps.put("idlength", link.getId().length() + "");
            }
            editProps.put("hasUrl", (link.getUrl() != null ? "1" : "0"));
            editProps.put("url", link.getUrl());
            editProps.put("hasDescription", (link.getDescription() != null ? "1" : "0"));
            editProps.put("description", link.getDescription());
        } else {
            editProps.put("idlength", "0");
        }
        editProps.put("options", getOptionsHtml(context, templateHelper));
        editProps.put("buttonOk", buttonOk);
        editProps.put("buttonCancel", buttonCancel);
        String editFormHtml = templateHelper.fillTemplate(editFormTemplate, editProps);
        XnlParser xnlParser = XnlParser.getInstance("pxnl");
        xnlParser.setShowErrors(true);
        xnlParser.setWriteDependencies(false);
        xnlParser.setEvaluate(true);
        editFormHtml = xnlParser.parse(editFormHtml);
        return editFormHtml;
    }

    /**
     * Search form with search and reset action URLs, the current search values and the category
     * options.
     */
    private String getSearchFormHtml(ElbedorPortletContext context, TemplateHelper templateHelper) throws PortletException, IOException {
        PortletURL searchUrl = context.createActionURL();
        searchUrl.setParameter("action", "search");
        PortletURL resetSearchUrl = context.createActionURL();
        resetSearchUrl.setParameter("action", "resetForm");        
        String searchFormTemplate = context.getStringModuleParameter("searchformtemplate");
        HashMap hm = new HashMap(); 
        hm.put("formaction", searchUrl.toString());
        hm.put("resetformaction", resetSearchUrl.toString());
        hm.put("searchPattern", searchPattern);
        // When no search is active, searchPatternLength is "0".
        hm.put("searchPatternLength", (searchPattern != null ? searchPattern.length() + "" : "0"));
        hm.put("searchCategory", searchCategory);  
        hm.put ("buttonSearch", buttonSearch);
        hm.put ("buttonClear", buttonClear);
        // Marks the all-categories option as selected when no category filter is active.
        hm.put ("allcategorieselected", (searchCategory == null ? "selected=\"true\"" : ""));
        hm.put ("options", getOptionsHtml(context, templateHelper));
        String searchFormHtml = templateHelper.fillTemplate(searchFormTemplate, hm);
        XnlParser xnlParser = XnlParser.getInstance("pxnl");
        xnlParser.setShowErrors(true);
        xnlParser.setWriteDependencies(false);
        xnlParser.setEvaluate(true);
        searchFormHtml = xnlParser.parse(searchFormHtml);
        return searchFormHtml;
    }
    
     /**
      * Approve form around the rendered list. Its canEdit flag is "1" for editors, or for adders
      * when some displayed row matched editLinksRule during this render.
      */
     private String getApproveFormHtml(List links, PortletURL addUrl, ElbedorPortletContext context, TemplateHelper templateHelper) throws PortletException, IOException {
        PortletURL approveUrl = context.createActionURL();
        approveUrl.setParameter("action", "approve");
        String approveFormTemplate = context.getStringModuleParameter("approveformtemplate");
        HashMap hm = new HashMap(); 
        hm.put("formaction", approveUrl.toString());
        hm.put("list", lp_output);
        hm.put("addurl", addUrl.toString());
        hm.put("buttonNew", buttonNew);
        hm.put("buttonDelete", buttonDelete);
        hm.put("buttonReject", buttonReject);
        hm.put("buttonApprove", buttonApprove);
        hm.put("canAdd", (canAdd || canEdit ? "1" : "0"));
        hm.put("canEdit", (canEdit || (canAdd && canDelete) ? "1" : "0"));
        hm.put("canApprove", (canApprove || canEdit ? "1" : "0"));
        XnlParser xnlParser = XnlParser.getInstance("pxnl");
        xnlParser.setShowErrors(true);
        xnlParser.setWriteDependencies(false);
        xnlParser.setEvaluate(true);
        return xnlParser.parse(templateHelper.fillTemplate(approveFormTemplate, hm));
    }
    
    /**
     * One option per category, in configured order, built from optionstemplate; an option is
     * marked selected when its id equals the category of the current link.
     */
    private String getOptionsHtml(ElbedorPortletContext context, TemplateHelper templateHelper) throws PortletException, IOException {
        String categoryId = "";
        String categoryName = "";
        StringBuffer options = new StringBuffer();
        String optionsTemplate = context.getStringModuleParameter("optionstemplate");
        for (Iterator it = categories.keySet().iterator(); it.hasNext();) {
            categoryId = (String) it.next();
            categoryName = (String) categories.get(categoryId);
            HashMap hm = new HashMap(); 
            hm.put ("optionvalue", categoryId);
            hm.put ("optionselected", ((link != null && categoryId.equals(link.getCategory())) ? "selected" : ""));
            hm.put ("optionname", categoryName);
            options.append(templateHelper.fillTemplate(optionsTemplate, hm));
        }
        return options.toString();
    }

    private String getApproveListHtml(List links, ElbedorPortletContext context, TemplateHelper templateHelper) {
        StringBuffer approveListHtml = new StringBuffer();
        String approveListTemplate = context.getStringModuleParameter("approvelisttemplate");
        for (Iterator it = links.iterator(); it.hasNext();) {
            Link aLink = (Link) it.next();
            // skip links replacing an old one; without approve rights list only approved links
            if (!((aLink.getOldLinkId() != null && aLink.getOldLinkId().length() > 0) || ((!canApprove && aLink.getApproved() != 4)))) {
	            HashMap hm = new HashMap();
	            if (aLink.getNewLinkId() != null && aLink.getNewLinkId().length() > 0) {
	                hm.put("id",aLink.getNewLinkId());    
	            } else {
	                hm.put("id",aLink.getId());
	            }
	            String actionType = "";
	            switch(aLink.getApproved()) {
		            case 1:
		            	actionType = statusDeletedLabel;
		            	break;
		            case 3:
		            	actionType = statusAddedLabel;
		            	break;
		            default:
		            	if ((canEdit || canApprove) && aLink.getNewLinkId() != null) {
			            	actionType = statusEditedLabel;
			            	hm.put("hastooltip", "1");
			            	Link editedLink = LinkManager.getLink(getDatasource(), context, aLink.getNewLinkId());
			            	hm.put("tooltip", getToolTipText(editedLink, context, templateHelper));
		            	} else {
			            	actionType = statusApprovedLabel;
			            	hm.put("hastooltip", "0");		            		
		            	}
		            	break;
	            }
	            hm.put("actionType", actionType);
	            hm.put("checked", "");
	            hm.put("category", categories.get(aLink.getCategory()));
	            hm.put("url", aLink.getUrl());
				hm.put("formattedurl", aLink.getFormattedUrl());	            
	            hm.put("description", aLink.getDescription());
	            if (canEdit || canApprove) {
					hm.put("canCheck", "1");
				} else {
					hm.put("canCheck", "0");
				}
	            if (canEdit && aLink.getApproved() == 4) {
	            	hm.put("canedit", "1");
		            PortletURL editUrl = context.createActionURL();
		            editUrl.setParameter("action", "linkedit");
		            editUrl.setParameter("linkid", aLink.getId());
	            	hm.put("editurl", editUrl.toString());
	            } else {
	            	hm.put("canedit", "0");
	            }
	            XnlParser xnlParser = XnlParser.getInstance("pxnl");
	            xnlParser.setShowErrors(true);
	            xnlParser.setWriteDependencies(false);
	            xnlParser.setEvaluate(true);
	            approveListHtml.append(xnlParser.parse(templateHelper.fillTemplate(approveListTemplate, hm)));
            }
        }
        return approveListHtml.toString();
    }
    
    private String getToolTipText(Link editedLink, ElbedorPortletContext context, TemplateHelper templateHelper) {
    	
    	String toolTipTemplate = context.getStringModuleParameter("tooltiptemplate");
    	HashMap hm = new HashMap();
    	hm.put ("category", categories.get(editedLink.getCategory()));
    	hm.put ("url", editedLink.getUrl());
    	hm.put ("description", editedLink.getDescription());
    	
    	return templateHelper.fillTemplate(toolTipTemplate, hm);
    }
    
    /**
     * Teaser entry built from the link's simple and formatted URL.
     */
    private String getTeaserLinkHtml(Link aLink, ElbedorPortletContext context, TemplateHelper templateHelper) {
        String linkTemplate = context.getStringModuleParameter("teaserLinkTemplate");
        HashMap hm = new HashMap();
        hm.put("url",aLink.getSimpleUrl());
        hm.put("formattedurl", aLink.getFormattedUrl());
        return templateHelper.fillTemplate(linkTemplate, hm);
    }
    
    /**
     * Teaser heading for one category, given its display name.
     */
    private String getTeaserCategoryHtml(String category, ElbedorPortletContext context, TemplateHelper templateHelper) {
        String categoryTemplate = context.getStringModuleParameter("teaserCategoryTemplate");
        HashMap hm = new HashMap();
        hm.put("category",category);
        return templateHelper.fillTemplate(categoryTemplate, hm);
    }
    
    private List orderLinks(Map shuffledLinks) {
        HashMap allAvailableCategories = new HashMap();
        List orderedLinks = new LinkedList();
        for (Iterator it = shuffledLinks.values().iterator(); it.hasNext();) {
            Link aLink = (Link) it.next();
            List categoryList = (List) allAvailableCategories.get(aLink.getCategory());
            if (categoryList == null) {
                categoryList = new LinkedList();
                allAvailableCategories.put(aLink.getCategory(), categoryList);
            }
            categoryList.add(aLink);
        }
        for (Iterator catIt = categories.keySet().iterator(); catIt.hasNext();) {
            String categoryId = (String) catIt.next();
            List linkList = (List) allAvailableCategories.get(categoryId);
            if (linkList != null) {
                orderedLinks.addAll(linkList);
            }
        }
        return orderedLinks;
    }
    
    
    /**
     * Fetches the context datasource once and caches it in dataSource for later calls.
     */
    protected CNWriteableDatasource getDatasource() {
        if (dataSource == null) {
            ElbedorPortletContext context = getElbedorPortletContext();

            dataSource = (CNWriteableDatasource) context.getDatasource();
        }
        return dataSource;
    }

	/**
	 * Returns the field itself, so changes made by the caller affect the portlet directly.
	 */
	public LinkedHashMap getCategories() {
		return categories;
	}

	/**
	 * setCategoriesFromParameter later clears and refills whichever map is set here.
	 */
	public void setCategories(LinkedHashMap categories) {
		this.categories = categories;
	}
}

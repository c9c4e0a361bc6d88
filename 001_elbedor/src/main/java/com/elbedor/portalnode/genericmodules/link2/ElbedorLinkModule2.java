/*
 * Portlet that lists, searches, adds, edits, approves, rejects and deletes link objects kept in a
 * writeable datasource, and shows a teaser of links grouped by category when the window is in
 * normal state. onLoad and onChanged copy module parameters (labels, role flags, categories,
 * templates, the create rule) into fields, and onLoad also builds a list plugin whose datasource
 * is filtered by a rule string built in getRule4Links. processAction changes shared state
 * (portletStatus, link, searchPattern, searchCategory, urlError) and rebuilds the list rule, and
 * the next doView reads that state to pick the list view or the edit form. Each form is produced
 * twice: once by filling a module-parameter template and evaluating it with an XNL parser, and
 * once through the template processor with a named template.
 */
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
 * Generic links module
 */
public class ElbedorLinkModule2 extends AbstractElbedorPortlet {

	/**
	 * Object type of links
	 */
	public final static int T_LINK=81200;
	
	/**
	 * Object type of links as string for datasource rules
	 */
	public final static String STR_T_LINK = "81200";
	
	/**
	 * Portlet State: default mode
	 */
	private static final int STATUS_DEFAULT=0;
	
	/**
	 * Portlet State: edit mode
	 */
	private static final int STATUS_EDIT=1;
	
	/**
	 * Texts shown for the numeric link status, filled from module parameters in onChanged; the
	 * status renderer and getApproveListHtml map the codes 3, 2, 4 and 1 to them.
	 */
	private String statusAddedLabel = "";
	private String statusEditedLabel = "";
	private String statusApprovedLabel = "";
	private String statusDeletedLabel= "";
	
	/**
	 * Button captions. processAction tells which button was pressed by comparing the submitted
	 * "submit" parameter with these strings, so the rendered button values must equal them.
	 */
	private String buttonSearch = "";
	private String buttonClear = "";
	private String buttonDelete = "";
	private String buttonReject = "";
	private String buttonApprove = "";
	private String buttonNew = "";
	private String buttonOk = "";
	private String buttonCancel = "";
	
	/**
	 * urlRegexp is applied with String.matches, which requires the whole URL to match, not just
	 * part of it.
	 */
	private String messageNoLinksFound = "";
	private String urlErrorMessage = "";
	private String urlRegexp = "";
	
	/**
	 * Role flags read from role_new, role_edit and role_approve; they decide which columns,
	 * buttons and rule clauses appear.
	 */
	private boolean canAdd = true;
	private boolean canEdit = true;
	private boolean canApprove = true;
   /**
    * Set to true by the action column renderer when editLinksRule matches a rendered row, and set
    * back to false in doView before each list render, so during the following form rendering it
    * tells whether any row of the current page matched.
    */
   private boolean canDelete = false;
	
    /**
	 * current status of the portlet, see STATUS_DEFAULT or STATUS_EDIT
	 */
	private int portletStatus = STATUS_DEFAULT;


	/**
	 * Cached datasource, filled lazily by getDatasource on first use.
	 */
	private CNWriteableDatasource dataSource = null;
	
	/**
	 * Current search filters; null means no filter. The search action sets them, resetForm clears
	 * them, and onChanged clears them when initialState is set.
	 */
	private String searchPattern = null;
	private String searchCategory = null;	
	
	/**
	 * Link shown in the edit form; null means the form is for a new link. It keeps the submitted
	 * values after a failed URL check so the form can show them again.
	 */
	private Link link = null;
	
	/**
	 * Maps category id to display name. Its insertion order sets the order of options in the
	 * category selects and the order used by orderLinks.
	 */
	private LinkedHashMap categories = new LinkedHashMap();

	private boolean initialState = false;
	
	/**
	 * True after a submitted URL failed the check in processAction; both edit form variants pass
	 * it to the template together with urlErrorMessage.
	 */
	private boolean urlError = false;
	
	/**
	 * Datasource of the list plugin, assigned in onLoad; setRuletoListDatasource replaces its rule
	 * tree whenever the filters change.
	 */
	private Datasource listDatasource;
	private String listTemplate = "";
	private String rowTemplate = "";
    private String headerTemplate = "";
    
    /**
     * HTML of the list plugin from the last default-mode render; the approve forms embed it under
     * the key "list".
     */
    private String lpOutput = "";
    
    private ListPlugin list;
    
    /**
     * Rule parsed from the createRule parameter, or null when parsing failed. It decides per row
     * whether users with add rights get an edit link, and it is passed to LinkManager when editing
     * and deleting.
     */
    private Rule editLinksRule;

	/** 
	 * Create an instance of the portlet
     * @param id id of the portlet
     * @throws PortletException
     */
	public ElbedorLinkModule2(String id) throws PortletException {
		// Delegates to the base portlet with the given id.
		super(id);
	}

	/**
	 * Event handler that is called each time a session is created
	 */
	@Override
    protected void onSessionCreate() {
		
		ElbedorPortletContext context = getElbedorPortletContext();
	    
	}

	/**
	 * Event handler, that is called whenever the settings or module parameter
	 * change
     */
	@Override
	protected void onChanged() {
		ElbedorPortletContext context = getElbedorPortletContext();
		
		// Categories are refreshed first so a changed category parameter takes effect together
		// with the new labels and flags.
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
	   	
	   	// Role flags are read again here so a parameter change takes effect without reloading the
	   	// portlet.
	   	canAdd = context.getBooleanModuleParameter("role_new");
	   	canEdit = context.getBooleanModuleParameter("role_edit");
	   	canApprove = context.getBooleanModuleParameter("role_approve");
	   	
	   	initialState = context.getBooleanModuleParameter("initialState");

		// When initialState is set, every settings change puts the portlet back into list mode and
		// clears both search filters.
		if(initialState){
			portletStatus = STATUS_DEFAULT;
			searchPattern = null;
			searchCategory = null;
		}
	}
	
	/**
	 * Updates and sets the map with user defined categories and their id's.
	 * The given ElbedorPortletContext which holds the module parameters is used to get the settings
	 * @param context
	 */
	private void setCategoriesFromParameter(ElbedorPortletContext context){
		//take over the list of categories defined in the module parameters 
	   	List catList = context.getListOfObjectsModuleParameter("categories");
	   	// Only the first element of the list parameter is used, and it must be a Map. Any
	   	// exception is printed and swallowed; if it comes from get(0) or the cast, the previous
	   	// categories stay because clear has not run yet.
	   	try{
	   		if(catList!=null){
        		Map catMap = (Map)catList.get(0);
        		Iterator it = catMap.keySet().iterator();
        		categories.clear();
        		while(it.hasNext()){
        			Object key = it.next();
        			Object value = catMap.get(key);
        			// Each entry is inverted: a parameter entry "A" to "x" becomes the key "x"
        			// with value "A", and the keys are then used as category ids everywhere else.
        			categories.put(value,key);
        		}
        	} else{
        		// With no list parameter the old categories are kept and only an error is logged.
        		logger.error("ElbedorLinksModule - categories list is empty!");
        	}
        } catch(Exception e){
        	e.printStackTrace();
        }
	}

	/** 
	 * Event hanlder thats called on portlet load
	 */
    @Override
	protected void onLoad() {
    	
		// Categories must be loaded before setRuletoListDatasource runs further down, because the
		// rule uses them when no search category is set.
		setCategoriesFromParameter(getElbedorPortletContext());
	   	canAdd = getElbedorPortletContext().getBooleanModuleParameter("role_new");
	   	canEdit = getElbedorPortletContext().getBooleanModuleParameter("role_edit");
	   	canApprove = getElbedorPortletContext().getBooleanModuleParameter("role_approve");
        
        // get the list module parameters
        listTemplate = getElbedorPortletContext().getStringModuleParameter("linklist.listTemplate");  
        rowTemplate = getElbedorPortletContext().getStringModuleParameter("linklist.rowTemplate");
        headerTemplate = getElbedorPortletContext().getStringModuleParameter("linklist.headerTemplate");
        RuleTree ruletree = getElbedorPortletContext().createPortalRuleTree();
        
        // If createRule is null the rule is not touched and editLinksRule stays as before, null on
        // first load; a parse failure logs and sets it to null.
        String createRule = "";
        try{
	       	createRule = getElbedorPortletContext().getStringModuleParameter("createRule");
	       	if(createRule != null){
		       	ruletree.parse(createRule);
		       	editLinksRule = new Rule(ruletree);
	       	}
        }catch(ParserException e){
			logger.error( " An ParserException occured parsing createRule["+createRule+"] message:"+e.getMessage(), e);
        	editLinksRule = null;
        }
        
        // fill out the template with values from module settings
        TemplateHelper templateHelper = new TemplateHelper("tinsert");
        HashMap props = new HashMap();
        String showCheck = "0";
        String showStatus = "0";
        String showEdit = "0";
        // Column flags for the row and header templates. Example: with only canAdd true, showCheck
        // is "1", showEdit is "1" and showStatus stays "0"; with no role at all all three stay
        // "0".
        if(canEdit || canApprove || canAdd){
        	if(canEdit || canApprove){
        		showStatus = "1";
        }  
        	if(canEdit || canAdd){
        		showEdit = "1";
        }  
        	showCheck = "1";
        }
        props.put("showCheck",showCheck);
        props.put("showStatus",showStatus);
        props.put("showEdit",showEdit);
        
        // parse the filled in template 
        XnlParser xnlParser = XnlParser.getInstance("txnl");
        xnlParser.setShowErrors( true);
        xnlParser.setWriteDependencies( false);
        xnlParser.setEvaluate( true);
        
        rowTemplate = xnlParser.parse(templateHelper.fillTemplate(rowTemplate, props));
        headerTemplate = xnlParser.parse(templateHelper.fillTemplate(headerTemplate, props));
        
        // The context datasource must be a CNWriteableDatasource or this cast throws
        // ClassCastException.
        listDatasource = (CNWriteableDatasource) getElbedorPortletContext().getDatasource();
        
        // setRuletoListDatasource needs listDatasource, so it runs after the assignment above and
        // before the datasource is handed to the plugin.
        list = (ListPlugin) getElbedorPortletContext().createPlugin("ListPlugin", "linklist", getPortletConfig());
        setRuletoListDatasource();
        list.setDatasource(listDatasource);
        list.setListTemplate(listTemplate);
        list.setRowTemplate(rowTemplate);
        list.setHeaderTemplate(headerTemplate);
        
        // The checkbox column takes its value from the linkid column, which matches the "linkid"
        // parameter that the approve action reads as a list of ids.
        ListCheckboxRenderer checkBoxRenderer = new ListCheckboxRenderer();
        checkBoxRenderer.setDefaultValue("");
        checkBoxRenderer.setCustomColumnname("linkid");
        list.addColumn("checkbox", "", false, checkBoxRenderer);
        
        // Shows the category name for the row's link_category; a missing column or an id that is
        // not in categories renders as an empty string.
        ListRenderer linkCategoryRenderer = new ListRenderer(){
        	public String render(DatasourceRow row, String columnName, String value){
        		String category = "";

                if (row.getString("link_category")!= null){
    				if( categories.get(row.getString("link_category")) != null ){
            			category = (String) categories.get(row.getString("link_category"));
            		}
            	}
                return category;
        	}
        };
        list.addColumn("link_category", "Kategorie", true, linkCategoryRenderer);
        
        ListRenderer linkUrlRenderer = new ListRenderer(){
        	public String render(DatasourceRow row, String columnName, String value){
        		String url = "";
        		String urlText = "";

        		if (row.getString("link_url") != null){
        			urlText = row.getString("link_url");
        			if (urlText.trim().startsWith("http://") || urlText.trim().startsWith("https://")) {
        				url = urlText.trim();
        			}
        			else {
        				url = "http://" + urlText;
        			}
        		}
        		
                // With a null link_url both href and text are empty.
                return "<a target=\"_blank\" href=\"" + StringUtils.encodeWithEntities(url) + "\">" + StringUtils.encodeWithEntities(urlText) + "</a>";
        	}
        };
        list.addColumn("link_url", "Link", true, linkUrlRenderer);
        
        // Turns link_approved into a label: 3 added, 2 edited, 4 approved, 1 deleted; any other
        // value shows "not initialized".
        ListRenderer statusRenderer = new ListRenderer(){
        	public String render(DatasourceRow row, String columnName, String value){
        		int link_approved = row.getInt("link_approved");
        		String actionType = "";
    		    switch(link_approved){
					case 3: actionType = statusAddedLabel; break;
				    case 2: actionType = statusEditedLabel; break;
				    case 4: actionType = statusApprovedLabel; break;
				    case 1: actionType = statusDeletedLabel; break;
				    default: actionType = "not initialized";
    		    }
    		    return actionType;
        	}
        };
        list.addColumn("status", "Status", false, statusRenderer);
        
        list.addColumn("link_description", "", false, new ListHTMLRenderer());
        
        // Gives the "linkedit" action URL for the row's contentid when the user may edit, or may
        // add and the row matches editLinksRule; otherwise returns an empty string. A match also
        // sets canDelete, which the approve forms read after the list is rendered.
        ListRenderer actionUrlRenderer = new ListRenderer(){
        	public String render(DatasourceRow row, String columnName, String value){
        		boolean createRule = false;
        		String renderedString = "";
        		if(editLinksRule != null){
        			DatasourceRowResolver dsrowres = new DatasourceRowResolver();
        			dsrowres.setRow(row);
        			
        			createRule = editLinksRule.match(dsrowres);
        			if (createRule)
        			{
        				canDelete = true;
        }
        }
				if (canEdit || (canAdd&& createRule)) {
	     			ElbedorPortletURL actionUrl = (ElbedorPortletURL) getElbedorPortletContext().createActionURL();
	    			actionUrl.setParameter("action", "linkedit");
	    			actionUrl.setParameter("linkid", row.getString("contentid"));
	    			renderedString = actionUrl.toString();
        }
				return renderedString;
        	}
        };
        list.addColumn("action", "Aktion", false, actionUrlRenderer);
        
        // The list starts sorted by URL ascending, ten rows per page.
        list.setSortingColumn("link_url", Datasource.SORTORDER_ASC);
        
        list.setErrorString( StringUtils.encodeWithEntities("Fehler bei Anzeige der Links"));
        list.setPagesize(PAGE_SIZE);
        // doView renders the plugin under this name, so both must stay the same.
        registerPlugin( "LinksListPlugin", list);
    }
    
    /**
     * Rows per page of the link list.
     */
    static final int PAGE_SIZE = 10;
    
    /**
     * Rebuilds the list filter from the current search fields and categories. On a parse error
     * only a warning is logged and the tree is still set on the datasource.
     */
    private void setRuletoListDatasource(){
        RuleTree ruleTree = getElbedorPortletContext().createPortalRuleTree();
        String ruleString = getRule4Links(searchPattern, searchCategory, categories);
        try {
            ruleTree.parse( ruleString);
        } catch (ParserException e) {
            logger.warn( "ParserException occured - Rule[" +ruleString +"]  "+ e.getMessage());
        }
        
        listDatasource.setRuleTree( ruleTree);
        
    }
    
    /**
     * Example: pattern "it's", category "7", and neither edit nor approve right gives the type
     * clause, then && object.link_category == "7", then a LIKE clause on url and description with
     * '*its*', then the approved-only clause. An empty or null pattern adds no LIKE clause.
     */
    private String getRule4Links(String linkSearchPattern, String linkSearchCategory, HashMap categoryMap){
    	StringBuffer rule = new StringBuffer();
    	// usual rule in datasource
    	rule.append(" object.obj_type == "+STR_T_LINK+" ");
    	//add the category rule of the portlet 
    	if(linkSearchCategory != null){
    		// add the search category, without characters that could leave the string literal
    		String safeCategory = linkSearchCategory.replaceAll("[\"'\\\\]", "");
    		rule.append(" && object.link_category == \""+safeCategory+"\" ");
        }else{
        	// take only the searchCategory tree defined in the module parameter of the portlet  
        	rule.append(LinkManager.getUserCategoriesFilter(categoryMap));
        }
    	// The pattern matches either the URL or the description, anywhere in the text, through the
    	// '*' wildcards.
    	if(linkSearchPattern != null && linkSearchPattern.length() > 0){
    		// strip characters that could leave the string literal
    		String safePattern = linkSearchPattern.replaceAll("[\"'\\\\]", "");
    		rule.append(" && ( (object.link_url LIKE '*"+safePattern+"*')" +
						   "  || (object."+"link_description"+" LIKE '*"+safePattern+"*') ) " );
        }
    	// Users with neither edit nor approve rights see only links with status 4 whose
    	// link_idtoreplace is empty.
    	if (!canApprove && !canEdit) {
    		rule.append(" && (object.link_approved == 4) && (isempty(object.link_idtoreplace)) ");
        }

		// The clauses are joined with && and padded with spaces, so each append can be added
		// without checking what came before.
		return rule.toString();
    }

	/**
	 * View Request
	 * @param renderRequest request
	 * @param renderResponse response
	 * @throws PortletException
	 * @throws IOException
	 */
	@Override
	protected void doView(RenderRequest renderRequest, RenderResponse renderResponse) throws PortletException, IOException {
		// Normal state shows the teaser, maximized state shows the list or the edit form, and any
		// other window state writes nothing.
		ElbedorPortletContext context = getElbedorPortletContext();
		String templateHtml ="teaser";
		TemplateHelper templateHelper = new TemplateHelper("insert");
		TemplateProcessor templateProcessor = getTemplateProcessor(renderRequest, renderResponse);

		// This portlet behaves different based on its state:
		if(renderRequest.getWindowState().equals(WindowState.NORMAL)){
			
			// display the teasers, limited by the teaser_limit module parameter
			int limit = ObjectTransformer.getInt(context.getStringModuleParameter("teaser_limit"), 0);
				
			// The limit comes from teaser_limit, with 0 passed to getInt as the default;
			// LinkManager returns the links grouped by category id.
			Map teaserLinks = LinkManager.getTeaserList(getDatasource(), context, limit, categories);
			
			// The template gets category names as keys, in the order of the teaser map; categories
			// without links are left out.
			LinkedHashMap templateLinks = new LinkedHashMap();
			
			Iterator categoryIt = teaserLinks.keySet().iterator();
			while (categoryIt.hasNext()) {
				Object categoryId = (Object)categoryIt.next();
				List linkList = (List)teaserLinks.get(categoryId);
				if ((linkList != null) && (linkList.size() != 0)) {
					// put the list into the template
					templateLinks.put(categories.get(categoryId), linkList);
				}
			}

			try
            {
				// If the "teaser" template is missing, only a debug message is printed and nothing
				// is written to the response.
				templateProcessor.put("links", templateLinks);
				renderResponse.getWriter().println(templateProcessor.getOutput(templateHtml, this));
            }
            catch(TemplateNotFoundException tne)
            {
				Debug.print("",  "The template \"" + templateHtml + "\" was not found or does not exist!");
            }
            catch(PrivateKeyException pke)
            {
				Debug.print("",  "The template \"" + templateHtml + "\" was not found or does not exist!");
            }

			
		}else if(renderRequest.getWindowState().equals(WindowState.MAXIMIZED)){
			
			// Edit mode writes both variants of the edit form, one after the other.
			switch(portletStatus){
			case STATUS_EDIT:
				String editFormHtml = getEditFormHtml(context, templateHelper);
				renderResponse.getWriter().println(editFormHtml);
				
				String editFormHtmlVelocity = getEditFormHtmlVelocity(context, templateProcessor);
				renderResponse.getWriter().println(editFormHtmlVelocity);
				
				break;
				
			default:
				// canDelete must be reset before the list renders, because the action renderer
				// sets it per row. The list must render before the detail forms, since they read
				// lpOutput, canDelete and list.getNumResults().
				canDelete = false;
				lpOutput = renderPlugin("LinksListPlugin", renderRequest, renderResponse);
				
				String detailFormHtml = getDetailFormHtml(context, templateHelper);
				renderResponse.getWriter().println(detailFormHtml);

				String detailFormHtmlVelocity = getDetailFormHtmlVelocity(context, templateProcessor);
				renderResponse.getWriter().println(detailFormHtmlVelocity);
				
				break;
			}
			
		}
	}

	/**
	 * Action request of the portlet
	 * @param actionRequest the request
	 * @param actionResponse the response
	 * @throws PortletException
	 * @throws IOException
	 */
	@Override
	public void processAction(ActionRequest actionRequest, ActionResponse actionResponse) throws PortletException, IOException {
		// Each branch below only changes fields and the list rule; the page itself is produced by
		// the doView call that follows.
		ElbedorPortletContext context = getElbedorPortletContext();
		
		// The action parameter picks the branch; an unknown or missing action changes nothing.
		String action = actionRequest.getParameter("action");
		if("linkadd".equals(action)){
			// Opens an empty edit form for a new link and fires an onClickLink event.
			portletStatus = STATUS_EDIT;

			// button new has been pressed
			
			initialState = false;
			
			link = null;
			
			DefaultActionEvent dae = new DefaultActionEvent("onClickLink");
			triggerEvent(getPortletRequest(), dae);			
		}else if("linkedit".equals(action)){
			// Opens the edit form with the link loaded by the linkid parameter.
			portletStatus = STATUS_EDIT;

			// a link from the approve list has been pressed
			
			initialState = false;
			
			link = LinkManager.getLink(getDatasource(), context, actionRequest.getParameter("linkid"));
			
		}else if("add".equals(action)){
			// the Ok Button of the edit Form has been pressed
			
			if(buttonCancel.equals(actionRequest.getParameter("submit"))){
				link = null;
				portletStatus = STATUS_DEFAULT;			
			}else{
				// buildLink throws NumberFormatException from here when linkstatus is not a
				// number.
				link = buildLink(actionRequest);
				// New links record the current user as creator.
				link.setCreatorId(getUserId());
				
				// check link url with regexp
				if(link.getUrl().matches(urlRegexp) && link.getUrl().indexOf(" ")<0){
					// The URL is stored only if it fully matches urlRegexp and has no space.
					// Otherwise the portlet stays in edit mode with urlError set, and the
					// submitted link is kept so the form shows it again.
					LinkManager.addLink(getDatasource(), context, link);
					portletStatus = STATUS_DEFAULT;
					link = null;
					urlError = false;
				}else{
					urlError = true;
				}
			}
			
		}else if("edit".equals(action)){
			// the Ok Button of the edit Form has been pressed
			
			if(buttonCancel.equals(actionRequest.getParameter("submit"))){
				link = null;
				portletStatus = STATUS_DEFAULT;			
			}else{
				// The edited link is rebuilt from the form fields, including the linkid that
				// selects the "edit" action.
				link = buildLink(actionRequest);
				
				// check link url with regexp
				if(link.getUrl().matches(urlRegexp)){
					// This branch applies only the regular expression to the URL, and passes
					// editLinksRule so LinkManager can take the rule into account.
					LinkManager.editLink(getDatasource(), context, link, editLinksRule);
					portletStatus = STATUS_DEFAULT;
					link = null;
					urlError = false;
				}else{
					urlError = true;
				}
			}
				
		}else if("approve".equals(action)){
			// a button in approve form has been pressed
			
			// check which links have been selected
			String[] ids = actionRequest.getParameterValues("linkid");
			// If no checkbox was ticked, ids is null and nothing is stored; the button pressed is
			// found by comparing the submit value with the configured captions.
			if(ids != null){
				if(buttonReject.equals(actionRequest.getParameter("submit"))){
					// reject button has been pressed
					
					LinkManager.rejectLinks(getDatasource(), context, ids);
				}else if(buttonApprove.equals(actionRequest.getParameter("submit"))){
					// approve button has been pressed
					LinkManager.approveLinks(getDatasource(), context, ids);
				}else if(buttonDelete.equals(actionRequest.getParameter("submit"))){
					// delete button has been pressed
					LinkManager.deleteLinks(getDatasource(), context, ids, editLinksRule);
				}
			}
			
			// Every approve request returns to list mode, whether or not anything was changed.
			portletStatus = STATUS_DEFAULT;
		}else if("search".equals(action)){
			// the link search button has been pressed
			
			searchPattern = actionRequest.getParameter("linksearch");
			// "AllCategories", or a missing linkcategory, removes the category filter; any other
			// value filters on that id. The rule is rebuilt at once so the next render uses the
			// new filter.
			if(! "AllCategories".equals(actionRequest.getParameter("linkcategory"))){
				searchCategory = actionRequest.getParameter("linkcategory");	
			}else{
				searchCategory = null;
			}
			setRuletoListDatasource();
			
		}else if("resetForm".equals(action)){
			//clear button has been pressed
			
			searchCategory = null;
			// Clearing both filters and rebuilding the rule shows the unfiltered list again.
			searchPattern = null;
			setRuletoListDatasource();
		}
		
	}
	
	/**
	 * Copies only the request parameters that are present into a new Link, so absent fields keep
	 * the Link defaults. A non-numeric linkstatus throws NumberFormatException.
	 */
	private Link buildLink(ActionRequest actionRequest) throws NumberFormatException{
		Link newLink = new Link();
		if(actionRequest.getParameter("linkid") != null){
			newLink.setId(actionRequest.getParameter("linkid"));
		}
		if(actionRequest.getParameter("linkstatus") != null){
			newLink.setApproved(new Integer(actionRequest.getParameter("linkstatus")));
		}
		if(actionRequest.getParameter("linkurl") != null){
			newLink.setUrl(actionRequest.getParameter("linkurl"));
		}
		if(actionRequest.getParameter("linkcategory") != null){
			newLink.setCategory(actionRequest.getParameter("linkcategory"));
		}
		if(actionRequest.getParameter("linkdescription") != null){
			newLink.setDescription(actionRequest.getParameter("linkdescription"));
		}
		
		return newLink;
	}
	
	/**
	 * Returns the id of the user of the current portlet context.
	 */
	private String getUserId(){
		ElbedorUser currentUser = getElbedorPortletContext().getUser();
		return currentUser.getId();
	}

	/**
	 * If the list has rows, the approve form, which embeds the rendered list, goes into the detail
	 * template; otherwise the no-links message, the new-link URL and the add flag go in. Flags are
	 * passed as "1" or "0" strings.
	 */
	private String getDetailFormHtml(ElbedorPortletContext context, TemplateHelper templateHelper) throws PortletException, IOException{
		String detailFormTemplate = context.getStringModuleParameter("detailformtemplate");

		PortletURL addUrl = context.createActionURL();
		addUrl.setParameter("action", "linkadd");
		
		HashMap props = new HashMap();
		props.put("searchformtemplate", getSearchFormHtml(context, templateHelper));
		props.put("linksSize", list.getNumResults()+"");
		if(list.getNumResults() > 0){
			props.put("approveformtemplate", getApproveFormHtml(new LinkedList(), addUrl, context, templateHelper));
		}else{
			props.put("messageNoLinksFound", messageNoLinksFound);
			props.put("addurl", addUrl.toString());
			props.put("buttonNew", buttonNew);
			props.put("canAdd", (canAdd ? "1" : "0"));
		}
		
		// parse the filled in template 
		XnlParser xnlParser = XnlParser.getInstance("pxnl");
		xnlParser.setShowErrors( true);
		xnlParser.setWriteDependencies( false);
		xnlParser.setEvaluate( true);
		return xnlParser.parse(templateHelper.fillTemplate(detailFormTemplate, props));
	}
	
	/**
	 * Same choice as getDetailFormHtml, but flags are passed as "" for true and null for false.
	 * Both exceptions are logged and an empty string is returned.
	 */
	private String getDetailFormHtmlVelocity(ElbedorPortletContext context, TemplateProcessor templateProcessor) throws PortletException, IOException{
		String templateName = "detailsForm";
		String templateOutput = "";
		
		PortletURL addUrl = context.createActionURL();
		addUrl.setParameter("action", "linkadd");

		try {

			templateProcessor.put("searchformtemplate", getSearchFormHtmlVelocity(context, templateProcessor));

			// hasLinks follows the same convention: null when the list is empty, "" when it has
			// rows.
			templateProcessor.put("hasLinks", (list.getNumResults() == 0) ? null : "");

			if(list.getNumResults() > 0){
				templateProcessor.put("approveformtemplate", getApproveFormHtmlVelocity(new LinkedList(), addUrl, context, templateProcessor));
			}else{
				templateProcessor.put("messageNoLinksFound", messageNoLinksFound);
				templateProcessor.put("addurl", addUrl.toString());
				templateProcessor.put("buttonNew", buttonNew);
				templateProcessor.put("canAdd", (canAdd) ? "" : null);
			}
			
			// parse the filled in template 
			templateOutput = templateProcessor.getOutput(templateName, this);
        } catch (PrivateKeyException pke)
        {
	      	logger.warn(pke.getMessage());
        } catch (TemplateNotFoundException tnfe)
        {
	      	logger.warn("Could NOT load template \"" + templateName + "\" !");
        }

		return templateOutput;
	}

	
	/**
	 * The form posts to "edit" when the link has an id and to "add" otherwise; for a new link only
	 * idlength "0" is put in besides the options and buttons.
	 */
	private String getEditFormHtmlVelocity(ElbedorPortletContext context, TemplateProcessor templateProcessor){
		String templateName = "editForm";
		String content = "";
		
		PortletURL actionUrl = context.createActionURL();
		if (link!=null && link.getId()!=null) {
			actionUrl.setParameter("action", "edit");
		} else {
			actionUrl.setParameter("action", "add");
		}

		try {
			templateProcessor.put("formaction", actionUrl.toString());

			if(link!=null){
				templateProcessor.put("urlError", (urlError) ? "" : null);
				templateProcessor.put("errorMessage", urlErrorMessage);
				templateProcessor.put("id", link.getId());
				templateProcessor.put("status", link.getApproved()+"");
				// idlength is put only for a stored link, so for a submitted new link the key is
				// not set in this call.
				if (link.getId() != null) {
					templateProcessor.put("idlength", link.getId().length()+"");
				}
				templateProcessor.put("url", link.getUrl());
				templateProcessor.put("description", link.getDescription());
			}else{
				templateProcessor.put("idlength", "0");
			}
			
			// fill the category combo box with the categories and mark the selected one
			Iterator it = categories.keySet().iterator();
			String selectedCategory = "";
        	while(it.hasNext()){
        		String categoryId = (String)it.next();
        		
        		if(link != null && categoryId.equals(link.getCategory())){
        			selectedCategory = categoryId;
        		}
        	}
        	templateProcessor.put("options", categories);
        	templateProcessor.put("selectedOption", selectedCategory);
			
			templateProcessor.put("buttonOk", buttonOk);
			templateProcessor.put("buttonCancel", buttonCancel);
			
			content = templateProcessor.getOutput(templateName, this);
        } catch (PrivateKeyException pke)
        {
	      	logger.warn(pke.getMessage());
        } catch (TemplateNotFoundException tnfe)
        {
	      	logger.warn("Could NOT load template \"" + templateName + "\" !");
        }

		return content;
	}

	/**
	 * XNL variant of the edit form. It makes the same add/edit choice and also passes hasUrl and
	 * hasDescription as "1"/"0", so the template can tell a null value from an empty one.
	 */
	private String getEditFormHtml(ElbedorPortletContext context, TemplateHelper templateHelper) throws PortletException, IOException{
		String editFormTemplate = context.getStringModuleParameter("editformtemplate");
	
		PortletURL actionUrl = context.createActionURL();
		if(link != null && link.getId() != null){
			actionUrl.setParameter("action", "edit");
		}else{
			actionUrl.setParameter("action", "add");
		}
	 	
		HashMap editProps = new HashMap();
		editProps.put("formaction", actionUrl.toString());
		if(link != null){
			editProps.put("error", (urlError ? "1" : "0"));
			editProps.put("errorMessage", urlErrorMessage);
			editProps.put("id", link.getId());
			editProps.put("status", link.getApproved()+"");
			if (link.getId() != null) {
				editProps.put("idlength", link.getId().length()+"");
			}
			editProps.put("hasUrl", link.getUrl() != null ? "1" : "0");
			editProps.put("url", link.getUrl());
			editProps.put("hasDescription", link.getDescription() != null ? "1" : "0");
			editProps.put("description", link.getDescription());
		}else{
			editProps.put("idlength", "0");
		}
		
		// Options are rendered per category, with the link's category marked selected.
		editProps.put("options", getOptionsHtml(context, templateHelper));
		editProps.put("buttonOk", buttonOk);
		editProps.put("buttonCancel", buttonCancel);
		
		String editFormHtml = templateHelper.fillTemplate(editFormTemplate, editProps);

		// parse the filled in template 
		XnlParser xnlParser = XnlParser.getInstance("pxnl");
		xnlParser.setShowErrors( true);
		xnlParser.setWriteDependencies( false);
		xnlParser.setEvaluate( true);
		editFormHtml = xnlParser.parse(editFormHtml);

		return editFormHtml;
	}
	
	/**
	 * Builds the search form with its search and reset URLs. allcategorieselected holds a selected
	 * attribute only when there is no category filter, and searchPatternLength is "0" when there
	 * is no pattern.
	 */
	private String getSearchFormHtml(ElbedorPortletContext context, TemplateHelper templateHelper) throws PortletException, IOException{
		PortletURL searchUrl = context.createActionURL();
		searchUrl.setParameter("action", "search");
			
		PortletURL resetSearchUrl = context.createActionURL();
		resetSearchUrl.setParameter("action", "resetForm");
		
		String searchFormTemplate = context.getStringModuleParameter("searchformtemplate");
		HashMap props = new HashMap();
		props.put("formaction", searchUrl.toString());
		props.put("resetformaction", resetSearchUrl.toString());
		props.put("searchPattern", searchPattern);
		props.put("searchPatternLength", (searchPattern != null ? searchPattern.length()+"" : "0"));
		props.put("searchCategory", searchCategory);
		props.put("buttonSearch", buttonSearch);
		props.put("buttonClear", buttonClear);
		props.put("allcategorieselected", (searchCategory == null ? "selected=\"true\"" : ""));
		props.put("options", getOptionsHtml(context, templateHelper));
		
		String searchFormHtml = templateHelper.fillTemplate(searchFormTemplate, props);

		// parse the filled in template 
		XnlParser xnlParser = XnlParser.getInstance("pxnl");
		xnlParser.setShowErrors( true);
		xnlParser.setWriteDependencies( false);
		xnlParser.setEvaluate( true);
		searchFormHtml = xnlParser.parse(searchFormHtml);
		
		return searchFormHtml;
	}
	
	/**
	 * Fills the named search form template. The selected category is taken from the edited link's
	 * category, in the same way as in the edit form.
	 */
	private String getSearchFormHtmlVelocity(ElbedorPortletContext context, TemplateProcessor templateProcessor){
		PortletURL searchUrl = context.createActionURL();
		searchUrl.setParameter("action", "search");
			
		PortletURL resetSearchUrl = context.createActionURL();
		resetSearchUrl.setParameter("action", "resetForm");
		
		String templateName = "searchForm";
		String parsedTemplate = "";

		try {
			templateProcessor.put("formaction", searchUrl.toString());
			templateProcessor.put("resetformaction", resetSearchUrl.toString());
			templateProcessor.put("searchPattern", searchPattern);
			templateProcessor.put("searchPattern", searchPattern);
			templateProcessor.put("searchCategory", searchCategory);
			templateProcessor.put("buttonSearch", buttonSearch);
			templateProcessor.put("buttonClear", buttonClear);
			
			// fill the categories combo box with the categories and mark the selected one
			Iterator it = categories.keySet().iterator();
			String selectedCategory = "";
        	while(it.hasNext()){
        		String categoryId = (String)it.next();
        		
        		if(link != null && categoryId.equals(link.getCategory())){
        			selectedCategory = categoryId;
        		}
        	}
        	templateProcessor.put("options", categories);
        	templateProcessor.put("selectedOption", selectedCategory);

			parsedTemplate = templateProcessor.getOutput(templateName, this);
        } catch (PrivateKeyException pke)
        {
           logger.warn(pke.getMessage());
        } catch (TemplateNotFoundException tnfe)
        {
           logger.warn("Could NOT load template \"" + templateName + "\" !");
        }

		return parsedTemplate;
	}
	
	/**
	 * The flags widen the rights: add shows for add or edit, edit shows for edit or (add and a
	 * matched row), approve shows for approve or edit. Example: canAdd only, with one row matching
	 * editLinksRule, gives canAdd "1", canEdit "1" and canApprove "0".
	 */
	private String getApproveFormHtml(List links, PortletURL addUrl, ElbedorPortletContext context, TemplateHelper templateHelper) throws PortletException, IOException{
		PortletURL approveUrl = context.createActionURL();
		approveUrl.setParameter("action", "approve");
		
		String approveFormTemplate = context.getStringModuleParameter("approveformtemplate");
		
		HashMap props = new HashMap();
		props.put("formaction", approveUrl.toString());
		props.put("list", lpOutput);
		props.put("addurl", addUrl.toString());
		props.put("buttonNew", buttonNew);
		props.put("buttonDelete", buttonDelete);
		props.put("buttonReject", buttonReject);
		props.put("buttonApprove", buttonApprove);
		props.put("canAdd", ((canAdd || canEdit) ? "1" : "0"));
		props.put("canEdit", ((canEdit || (canAdd && canDelete)) ? "1" : "0"));
		props.put("canApprove", ((canApprove || canEdit) ? "1" : "0"));
		
		// parse the filled in template 
		XnlParser xnlParser = XnlParser.getInstance("pxnl");
		xnlParser.setShowErrors( true);
		xnlParser.setWriteDependencies( false);
		xnlParser.setEvaluate( true);

		return xnlParser.parse(templateHelper.fillTemplate(approveFormTemplate, props));
	}
	
	/**
	 * Same flags as getApproveFormHtml, encoded as "" or null; the links parameter is not read
	 * here either.
	 */
	private String getApproveFormHtmlVelocity(List links, PortletURL addUrl, ElbedorPortletContext context, TemplateProcessor templateProcessor){
		PortletURL approveUrl = context.createActionURL();
		approveUrl.setParameter("action", "approve");

		String templateName = "approveForm";
		String parsedTemplate = "";
		
		try {
			templateProcessor.put("formaction", approveUrl.toString());
			templateProcessor.put("list", lpOutput);
			templateProcessor.put("addurl", addUrl.toString());
			templateProcessor.put("buttonNew", buttonNew);
			templateProcessor.put("buttonDelete", buttonDelete);
			templateProcessor.put("buttonReject", buttonReject);
			templateProcessor.put("buttonApprove", buttonApprove);
			templateProcessor.put("canAdd", ((canAdd || canEdit) ? "" : null));
			templateProcessor.put("canEdit", ((canEdit || (canAdd && canDelete)) ? "" : null));
			templateProcessor.put("canApprove", ((canApprove || canEdit) ? "" : null));
			
			parsedTemplate = templateProcessor.getOutput(templateName, this);
		} catch (PrivateKeyException pke) {
			logger.warn(pke.getMessage());
		} catch (TemplateNotFoundException tnfe) {
			logger.warn("Could NOT load template \"" + templateName + "\" !");
		}

		return parsedTemplate;
	}
	
	/**
	 * Fills optionstemplate once per category, in map order. Example: categories {"1" to "A", "2"
	 * to "B"} with the link in "2" give two options, the second marked "selected".
	 */
	private String getOptionsHtml(ElbedorPortletContext context, TemplateHelper templateHelper) throws PortletException, IOException{
		StringBuffer options = new StringBuffer();

		String optionsTemplate = context.getStringModuleParameter("optionstemplate");
		
		Iterator it = categories.keySet().iterator();
		while(it.hasNext()){
			String categoryId = (String)it.next();
			String categoryName = (String)categories.get(categoryId);
			
			HashMap props = new HashMap();
			props.put("optionvalue", categoryId);
			props.put("optionselected", (link != null && categoryId.equals(link.getCategory()) ? "selected" : ""));
			props.put("optionname", categoryName);
			
			options.append(templateHelper.fillTemplate(optionsTemplate, props));
		}
		return options.toString();
	}
	
	/**
	 * Lists only links without an old link id that the user may see: every such link for
	 * approvers, otherwise only status 4. Status 3 and 1 get their labels; any other status gets
	 * the edited label with a tooltip when the user may edit or approve and a new link id exists,
	 * and the approved label otherwise.
	 */
	private String getApproveListHtml(List links, ElbedorPortletContext context, TemplateHelper templateHelper){
		StringBuffer approveListHtml = new StringBuffer();
		
		String approveListTemplate = context.getStringModuleParameter("approvelisttemplate");
		
		Iterator it = links.iterator();
		while(it.hasNext()){
			Link aLink = (Link)it.next();
			if((aLink.getOldLinkId() == null || aLink.getOldLinkId().length() <= 0) && (canApprove || aLink.getApproved() == 4)){
				HashMap props = new HashMap();
				
				// When a newer version exists, its id is used so the checkbox acts on that
				// version.
				if(aLink.getNewLinkId() != null && aLink.getNewLinkId().length() > 0){
					props.put("id", aLink.getNewLinkId());
				}else{
					props.put("id", aLink.getId());
				}
				
				String actionType = "";
	       		switch(aLink.getApproved()){
					case 3: actionType = statusAddedLabel; break;
					case 1: actionType = statusDeletedLabel; break;
					default: 
						if((canEdit || canApprove) && aLink.getNewLinkId() != null){
							actionType = statusEditedLabel; 
							props.put("hastooltip", "1");
							// The tooltip shows the values of the newer version, loaded by its id.
							Link editedLink = LinkManager.getLink(getDatasource(), context, aLink.getNewLinkId());
							props.put("tooltip", getToolTipText(editedLink, context, templateHelper));
						}else{
							actionType = statusApprovedLabel;
							props.put("hastooltip", "0");
	}
						break;
	       		}
	     		
	       		props.put("actionType", actionType);
	       		props.put("checked", "");
	       		props.put("category", categories.get(aLink.getCategory()));
	     		props.put("url", aLink.getUrl());
	     		props.put("formattedurl", aLink.getFormattedUrl());
	       		props.put("description", aLink.getDescription());
	       		if(canEdit || canApprove){
	       			props.put("canCheck", "1");	       			
	       		}else{
	       			props.put("canCheck", "0");
	       		}
	       		// An edit URL is only offered to editors and only for links with status 4.
	       		if(canEdit && aLink.getApproved() == 4){
	       			props.put("canedit", "1");
	       			PortletURL editUrl = context.createActionURL();
	       	    	editUrl.setParameter("action", "linkedit");
	       	    	editUrl.setParameter("linkid", aLink.getId());
	       			props.put("editurl", editUrl.toString());
	       		}else{
	       			props.put("canedit", "0");
	       		}
	       		
	       		// parse the filled in template 
	       		XnlParser xnlParser = XnlParser.getInstance("pxnl");
	       		xnlParser.setShowErrors( true);
	       		xnlParser.setWriteDependencies( false);
	       		xnlParser.setEvaluate( true);
	       		
	       		approveListHtml.append(xnlParser.parse(templateHelper.fillTemplate(approveListTemplate, props)));
	       	}
		}
		
		return approveListHtml.toString();
	}
	
	/**
	 * Fills tooltiptemplate with the category name, URL and description of the given link.
	 */
	private String getToolTipText(Link editedLink, ElbedorPortletContext context, TemplateHelper templateHelper){
		String toolTipTemplate = context.getStringModuleParameter("tooltiptemplate");
		HashMap props = new HashMap();
		props.put("category", categories.get(editedLink.getCategory()));
		props.put("url", editedLink.getUrl());
		props.put("description", editedLink.getDescription());
		
		return templateHelper.fillTemplate(toolTipTemplate, props);
	}
	
	/**
	 * Order the links for displaying in template depending on the category
	 * @param shuffledLinks
	 * @return List
	 */
	private List orderLinks(Map shuffledLinks){
		// build a map with categories mapping to a list of links that fall into this category
		HashMap allAvailableCategories = new HashMap();
		// Groups the links by category and then joins the groups in the order of the categories
		// keys. Example: links in "2", "1", "9" with categories "1", "2" give the "1" link, then
		// the "2" link; the "9" link is left out.
		List orderedLinks = new LinkedList();
		
		Iterator it = shuffledLinks.values().iterator();
		while(it.hasNext()){
			Link aLink = (Link)it.next();
			
			List categoryList = (List)allAvailableCategories.get(aLink.getCategory());
			if(categoryList == null){
				categoryList = new LinkedList();
				allAvailableCategories.put(aLink.getCategory(), categoryList);
			}
			categoryList.add(aLink);
		}
		
		Iterator catIt = categories.keySet().iterator();
		while(catIt.hasNext()){
			String categoryId = (String)catIt.next();
			List linkList = (List)allAvailableCategories.get(categoryId);
			if(linkList != null){
				orderedLinks.addAll(linkList);
			}
		}
		
		return orderedLinks;
	}
	
	/**
     * Get the datasource - assuming it is a {@link CNWriteableDatasource}
     * @return datasource
     */
	protected CNWriteableDatasource getDatasource() {
		// The datasource is looked up once and reused on later calls.
		if (dataSource == null) {
			ElbedorPortletContext context = getElbedorPortletContext();
			dataSource = (CNWriteableDatasource) context.getDatasource();
		}
		return dataSource;
	}
	
	/**
	 * Returns the map itself, so changes by the caller affect this portlet.
	 */
	public LinkedHashMap getCategories() {
		return categories;
	}
	
	/**
	 * Replaces the map reference; setCategoriesFromParameter then clears and refills the map
	 * passed in.
	 */
	public void setCategories(LinkedHashMap myCategories) {
		categories = myCategories;
	}
	
}

package com.elbedor.portalnode.genericmodules;

import com.elbedor.api.lib.datasource.Datasource;
import com.elbedor.api.lib.datasource.DatasourceNotAvailableException;
import com.elbedor.api.lib.exception.ParserException;
import com.elbedor.api.lib.rule.RuleTree;
import com.elbedor.api.portalnode.portlet.AbstractElbedorPortlet;
import com.elbedor.api.portalnode.portlet.ElbedorPortletContext;
import com.elbedor.lib.datasource.LDAPDatasourceRecordSet;
import com.elbedor.lib.datasource.LDAPDatasourceRow;
import com.elbedor.lib.etc.MiscUtils;
import com.elbedor.lib.parser.tag.xnl.XnlParser;
import com.elbedor.portalnode.module.TemplateHelper;
import com.elbedor.portalnode.portal.event.DefaultActionEvent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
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
 * Portlet that lists the applications loaded from the LDAP datasource and
 * lets the user personalize the selection of shown applications.
 */
public class ElbedorLdapModule extends AbstractElbedorPortlet {

	/**
	 * the template
	 */
	private String template;

	/**
	 * the cached list of applications
	 */
	private java.util.Collection applicationsParameter;

	/**
	 * map of loaded applications
	 */
	private HashMap loadedApps = new LinkedHashMap();

	/**
	 * the output rendered for the teaser
	 */
	private String papHTMLCodeTeaser;

	/**
	 * the output rendered for the focus
	 */
	private String papHTMLCodeFocus;

	/**
	 * list of selected applications
	 */
	private List selectedApps;

	public ElbedorLdapModule(String moduleid) throws PortletException {
		super(moduleid);
	}

	/**
	 * loads the PAP-apps from the LDAP-datasource
	 * @param appParameter list of applications
	 * @return true, if queries were loaded, otherwise false
	 */
	private boolean loadPAPApplication(java.util.Collection appParameter) {

		boolean papsLoaded = false;

		// drop the apps loaded by an earlier call
		loadedApps.clear();

		HashMap userRegisteredApps = new HashMap();

		// collects the filter for all apps to query from LDAP
		StringBuffer ldapQuery = new StringBuffer();

		// build one condition per configured app id
		Iterator appsIterator = appParameter.iterator();
		while (appsIterator.hasNext()) {
			String APPID = (String) appsIterator.next();

			// only the first three characters form the app id
			if (APPID.length() > 3) {
				APPID = APPID.substring(0, 3);
			}

			// Each id adds a condition with a trailing "||", e.g. ids "ABCD1" and "XY" give
			// (object.cnapatappid=="ABC") || (object.cnapatappid=="XY") || followed by the closing
			// term.
			ldapQuery.append("(object.cnapatappid==\"" + APPID + "\") || ");

		}

		// terminate the chain of "||" with a condition that is always false
		ldapQuery.append(" (1==2)");
		// With an empty collection the query is only " (1==2)", which matches nothing, so this
		// method returns false.
		ElbedorPortletContext context = getElbedorPortletContext();

		// get the rule tree, for later queries
		RuleTree ruletree = context.createPortalRuleTree();

		try {
			ruletree.parse(ldapQuery.toString());

			// load a datasource
			Datasource ds = context.getDatasource("ldapds");

			if (ds != null) {
				ds.setRuleTree(ruletree);
				String[] queryAttrs = { "cnapatappid", "cnafipappid", "cnapatappname", "cnafipappname", "cnapatappnameshort", "cnafipappnameshort", "cnapatappurl", "cnafipappurl", "cnapatappowmethod" };

				ds.setAttributeNames(queryAttrs);
				LDAPDatasourceRecordSet dsRecordSet = null;

				try {
					// The "ldapds" datasource must return an LDAPDatasourceRecordSet; any other
					// type fails this cast with a ClassCastException that is not caught here.
					dsRecordSet = (LDAPDatasourceRecordSet) ds.getResult(0, 0, "cnapatappname", Datasource.SORTORDER_ASC);

					Iterator dsit = dsRecordSet.iterator();

					while (dsit.hasNext()) {
						LDAPDatasourceRow dsrow = (LDAPDatasourceRow) dsit.next();

						String papName = null;

						// Rows are keyed by cnapatappid, falling back to "name". A row with
						// neither gets a null key, and rows sharing a key replace each other while
						// keeping the first insertion position.
						if (dsrow.getString("cnapatappid") != null)
							papName = dsrow.getString("cnapatappid");
						else if (dsrow.getString("name") != null)
							papName = dsrow.getString("name");
						

						// loadedApps was cleared at the start of this method, so only apps loaded
						// by this call are in the map.
						loadedApps.put(papName, dsrow);
						// True once any row is read; an empty result leaves it false and keeps the
						// "not available" output.
						papsLoaded = true;
					}
				} catch (DatasourceNotAvailableException e1) {
					e1.printStackTrace();
				}
			} else {
				logger.error("ElbedorLDAPModule could not load LDAP datasource[ldapds]");
				papsLoaded = false;
			}
		} catch (ParserException e) {
			logger.error("Could not parse LDAP-query: [" + ldapQuery.toString() + "].", e);
			papsLoaded = false;
		}

		return papsLoaded;
	}
	
	private String printPAPRow() {
		
		
		return "";
	}

	/**
	 * renders the apps
	 * @param context
	 */
	private void printPAP(ElbedorPortletContext context) {
		// restore escaped CDATA end markers
		template = MiscUtils.replaceAll(template, "]]!>", "]]>");

		TemplateHelper templateHelper = new TemplateHelper(template, "insert");

		TemplateHelper formhelp = new TemplateHelper("insertform");
		TemplateHelper portalhelp = new TemplateHelper("insertportal");
		StringBuffer sbufferTeaser = new StringBuffer();
		StringBuffer sbufferFocus = new StringBuffer();
		ArrayList mySortedApps = new ArrayList();
		Iterator it = selectedApps.iterator();
		String selapp = "";
		HashMap myapps = new LinkedHashMap();

		HashMap allapps = new LinkedHashMap();
	
		// Works on a copy, so removing selected apps below leaves loadedApps intact.
		allapps.putAll(loadedApps);
		
		int rowNumber = 1;
		LDAPDatasourceRow dsrow;
		String teaserRowString, focusRowString;
		// Selected apps come first in selection order. Ids with no loaded row, or repeated ids
		// (already removed), are skipped but still count as checked.
		while (it.hasNext()) {
			selapp = (String) it.next();
			myapps.put(selapp, null);

			dsrow = (LDAPDatasourceRow) allapps.get(selapp);
			if (dsrow == null)
				continue;
			mySortedApps.add(dsrow);
				allapps.remove(selapp);
		}
		
		// append the remaining apps after the selected ones
		mySortedApps.addAll(allapps.values());
		it = mySortedApps.iterator();
		HashMap props = new HashMap();
		
		while (it.hasNext()) {
			dsrow = (LDAPDatasourceRow) it.next();
			if (dsrow == null)
				continue;
			
			teaserRowString = templateHelper.fillTemplate(0, "teaser", dsrow.getMap());
			focusRowString = templateHelper.fillTemplate(0, "focus", dsrow.getMap());

			// Only rows whose cnapatappid is in the selection get the checkbox marked; the teaser
			// never receives "checked".
			if (myapps.containsKey(dsrow.getObject("cnapatappid"))) {
				props.put("checked", "checked");
			} else {
				props.put("checked", "");
			}
			focusRowString = formhelp.fillTemplate(focusRowString,props);

			focusRowString = portalhelp.fillTemplate(focusRowString, context);
			teaserRowString = portalhelp.fillTemplate(teaserRowString, context);

			// append the HTML code
			sbufferFocus.append(focusRowString);
			// output max. 10 apps
			if (rowNumber <= 10 && (selectedApps.size() == 0 || (selectedApps.size() >= rowNumber))) {
				sbufferTeaser.append(teaserRowString);
			}

			rowNumber++;
		}

		papHTMLCodeTeaser = sbufferTeaser.toString();
		papHTMLCodeFocus = sbufferFocus.toString();

		XnlParser xnlParser = XnlParser.getInstance("pxnl");

		xnlParser.setShowErrors(true);
		xnlParser.setWriteDependencies(false);
		xnlParser.setEvaluate(true);

		papHTMLCodeFocus = xnlParser.parse(papHTMLCodeFocus);
		papHTMLCodeTeaser = xnlParser.parse(papHTMLCodeTeaser);

		// Clears the "checked" value left by the row loop before the wrapper template is filled.
		props.clear();
		String focustemplate = context.getStringModuleParameter("template_focus");
		PortletURL actionUrl = getElbedorPortletContext().createActionURL();
		// Matches the action name that processAction handles.
		actionUrl.setParameter("action", "doPersonalize");
		props.put("formaction", actionUrl.toString());
		props.put("list", papHTMLCodeFocus);

		// The already parsed list is parsed again as part of the wrapper template.
		papHTMLCodeFocus = xnlParser.parse(formhelp.fillTemplate(focustemplate,props));
	}

	/**
	 * Reloads the module parameters and the applications and renders the output again
	 */
	protected void onChanged() {

		ElbedorPortletContext context = getElbedorPortletContext();

		applicationsParameter = (java.util.Collection) context.getListOfObjectsModuleParameter("applications");
		// the template
		template = context.getStringModuleParameter("templates");
		selectedApps = context.getListOfObjectsModuleParameter("selectedApps");
		// A missing selection means the teaser shows up to 10 apps and no box is checked.
		if (selectedApps == null) selectedApps = new ArrayList();
		// restore escaped CDATA end markers
		template = MiscUtils.replaceAll(template, "]]!>", "]]>");
		TemplateHelper templateHelper = new TemplateHelper(template, "insert");

		// fill templates with the "not available" text, so that something is rendered even when no apps are loaded
		papHTMLCodeTeaser = templateHelper.fillTemplate(0, "teasernotavailable", (Map) null);
		papHTMLCodeFocus = templateHelper.fillTemplate(0, "focusnotavailable", (Map) null);

		if (applicationsParameter != null) {

			// Rendering only runs when at least one row was loaded; otherwise the "not available"
			// output stays.
			if (loadPAPApplication(applicationsParameter)) {
				printPAP(context);
			}
		} else {
			logger.error("ElbedorLDAPModule onChange():  getListOfObjectsModuleParameter(\"applications\") is empty!");
		}
	}

	public void processAction(ActionRequest actionRequest, ActionResponse actionResponse) throws PortletException, IOException {

		ElbedorPortletContext context = getElbedorPortletContext();

		String action = actionRequest.getParameter("action");

		if ("doPersonalize".equals(action)) {
			String[] apps = actionRequest.getParameterValues("app");

			// No checked boxes submits no "app" values; that is stored as an empty selection.
			if (apps == null) apps = new String[0];
			selectedApps = Arrays.asList(apps);

			DefaultActionEvent event = new DefaultActionEvent("onPersonalize");

			// selectedApps is already replaced at this point, so listeners reading
			// getProperty("selectedApps") see the new list.
			triggerEvent(actionRequest, event);
			printPAP(context);
		}
	}

	public String getTitle(RenderRequest renderRequest) {

		ElbedorPortletContext context = getElbedorPortletContext();

		return context.getStringModuleParameter("title");
	}

	protected void doView(RenderRequest renderRequest, RenderResponse renderResponse) throws PortletException, IOException {

		ElbedorPortletContext ctx = (ElbedorPortletContext) renderRequest.getPortletSession().getPortletContext();

		ctx.getUser();

		((ElbedorPortletContext) renderRequest.getPortletSession().getPortletContext()).getModuleId();

		// check if we maximized (focus) or not (teaser)

		if (renderRequest.getWindowState().equals(WindowState.MAXIMIZED)) {
			renderResponse.getWriter().println(papHTMLCodeFocus);
		} else {
			renderResponse.getWriter().println(papHTMLCodeTeaser);
		}
	}
	
	public Object getProperty(String key) {
		Object o = super.getProperty(key);

		if (o != null) return o;

		// The superclass value takes precedence; selectedApps is returned only when it yields
		// null.
		if (key.equals("selectedApps")) return selectedApps;

		return null;
	}
}

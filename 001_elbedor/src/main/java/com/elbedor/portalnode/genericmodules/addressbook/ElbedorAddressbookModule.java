/*
 * Implements an address book portlet over two datasources, one for persons and one for
 * organisations. onLoad reads field mappings, labels and templates from module parameters, then
 * builds and registers two list plugins and two search form plugins. processAction dispatches on
 * the action parameter to handlers that each build a rule string from the configured filters and
 * the user's input, parse it into a RuleTree and set it on the cached datasource. doView later
 * renders the template chosen by focusViewType and pulls in the rendered plugins. The datasources,
 * mappings, detailData, focusViewType and lastSearchRule are instance state carried from an action
 * to the following render, so a handler must set both the view type and the datasource rule.
 * Outside the maximized window state only a simple search box is shown.
 */
package com.elbedor.portalnode.genericmodules.addressbook;

import com.elbedor.api.lib.datasource.Datasource;
import com.elbedor.api.lib.datasource.DatasourceRecordSet;
import com.elbedor.api.lib.datasource.DatasourceRow;
import com.elbedor.api.lib.exception.ParserException;
import com.elbedor.api.lib.rule.RuleTree;
import com.elbedor.api.portalnode.plugin.ElbedorPlugin;
import com.elbedor.api.portalnode.portlet.AbstractElbedorPortlet;
import com.elbedor.api.portalnode.portlet.ElbedorPortletContext;
import com.elbedor.lib.etc.StringUtils;
import com.elbedor.portalnode.genericmodules.plugins.FormPlugin;
import com.elbedor.portalnode.genericmodules.plugins.ListPlugin;
import com.elbedor.portalnode.genericmodules.plugins.list.ListEmailLinkRenderer;
import com.elbedor.portalnode.genericmodules.plugins.list.ListEntityRenderer;
import com.elbedor.portalnode.genericmodules.plugins.list.ListLinkRenderer;
import com.elbedor.portalnode.genericmodules.plugins.list.ListRenderer;
import com.elbedor.portalnode.module.TemplateHelper;
import com.elbedor.portalnode.module.plugin.Form.SelectBox;
import com.elbedor.portalnode.portal.event.DefaultActionEvent;

import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.portlet.ActionRequest;
import javax.portlet.ActionResponse;
import javax.portlet.PortletConfig;
import javax.portlet.PortletException;
import javax.portlet.PortletURL;
import javax.portlet.RenderRequest;
import javax.portlet.RenderResponse;
import javax.portlet.WindowState;

import lombok.SneakyThrows;

/**
 * The int constants 1 to 7 are the only values focusViewType takes, and doView's switch has one
 * case for each. After construction, setViewType is the only code that writes focusViewType.
 */
public class ElbedorAddressbookModule extends AbstractElbedorPortlet {
	/**
	 * search parameter captured during simple search actions
	 */
	private String search = "";

	/**
	 * Datasource for persons
	 */
	private Datasource personDatasource = null;

	/**
	 * Datasource for organisations
	 */
	private Datasource orgDatasource = null;

	/**
	 * Container for detail data (person or organisation)
	 */
	private Map detailData = new HashMap();

	/**
	 * Person to Elbedor fieldmapping
	 */
	private Map personFieldMapping = null;

	/**
	 * Person fieldlabels
	 */
	private Map personFieldLabels = null;

	/**
	 * Reference list for genders
	 */
	private Map genderValues = null;

	/**
	 * Organisation to Elbedor fieldmapping
	 */
	private Map organisationFieldMapping = null;

	/**
	 * Organisation fieldlabels
	 */
	private Map organisationsFieldLabels = null;

	/**
	 * id for showing search result for persons
	 */
	private static final int VIEWTYPE_RESULTPERSON = 1;

	/**
	 * id for showing search result for organisations
	 */
	private static final int VIEWTYPE_RESULTORGANISATION = 2;

	/**
	 * id for showing detail data of a person
	 */
	private static final int VIEWTYPE_DETAILPERSON = 3;

	/**
	 * id for showing detail data of an organisation
	 */
	private static final int VIEWTYPE_DETAILORGANISATION = 4;

	/**
	 * id for showing person search form
	 */
	private static final int VIEWTYPE_PERSONSEARCH = 5;

	/**
	 * id for showing organisations search form
	 */
	private static final int VIEWTYPE_ORGANISATIONSEARCH = 6;

	/**
	 * id for showing a simple message
	 */
	private static final int VIEWTYPE_MESSAGE = 7;

	/**
	 * a message
	 */
	private String lastMessage = null;
        
        /**
         * Definieren welche View in der momentanen Ansicht dargestellt werden soll
         */
        private int focusViewType = VIEWTYPE_PERSONSEARCH;
        
        /**
         * the last focused view type
         */
        private int lastFocusViewType = VIEWTYPE_PERSONSEARCH;

	/**
	 * Query string for the last performed search
	 */
	private String lastSearchRule = null;
        
        /**
         * Maximum length of an organisation name in the organisation select box
         */
        private int maxLengthSelect = 60;
        
        /**
         * the list plugin for persons
         */
        private ListPlugin personList;
        
        /**
         * the list plugin for organisations
         */
        private ListPlugin orgList;
        
	/**
	 * Only hands the portlet id to the superclass; plugins, mappings and datasources are not set
	 * up here, onLoad does that.
	 */
	public ElbedorAddressbookModule(String portletId) throws PortletException {
		super(portletId);
	}
        
        /**
         *
         * Methode zur Anzeige des Modules.
         * Hier wird aus der Variable focusViewType bestimmt, welches Template geladen werden soll.
         * Ist das Modul nicht maximiert, wird das einfache Suchfeld des 
         * Telefonbuches angezeigt.
         */
        protected void doView(RenderRequest request, RenderResponse response) throws PortletException, IOException {
        
                // The context supplies both the action URLs and the module parameters that hold
                // each template body.
                ElbedorPortletContext context = getElbedorPortletContext();

                // One helper fills whichever template the chosen branch picks, using a map of
                // named values.
                TemplateHelper th = new TemplateHelper("insert");

		// check whether the module is in "maximized" window state (or default)
		if (request.getWindowState().equals(WindowState.MAXIMIZED)) {
                    // Each case below builds a fresh map, so only the keys that case puts reach
                    // its template.
                    Map properties = null;
                    PortletURL actionURL = null;
                    
                    // display different parts of the addressbook depending on the active view type
                    switch (focusViewType) {
                        // Person results: the list plugin renders against the person datasource as
                        // it was left by the last action that set its rule tree, such as
                        // doSimpleSearch, doExtendedSearch, doSetIndex, doFindPersonsForOrg or
                        // doGoBack.
                        case VIEWTYPE_RESULTPERSON:
                            properties=new HashMap();
                            properties.put("results",renderPlugin("PersonListPlugin", request, response));
                            ElbedorPlugin personListPlugin=getPlugin("PersonListPlugin");
                            // numresults is passed as a string; a missing plugin, or one that is
                            // not a ListPlugin, yields "0".
                            if(personListPlugin!=null&&personListPlugin instanceof ListPlugin) {
                                ((ListPlugin) personListPlugin).getNumResults();
                                properties.put("numresults",((ListPlugin) personListPlugin).getNumResults()+"");
                            }else{
                                properties.put("numresults","0");
                            }
                            // The reset link on the person results page leads back to the person
                            // search form.
                            actionURL=context.createActionURL();
                            actionURL.setParameter("action","doResetPersonForm");
                            properties.put("resetFormAction",actionURL.toString());
                            // A new URL object is taken here so that this link carries no action
                            // parameter; processAction then dispatches on whatever action value
                            // the submitted request brings.
                            actionURL=context.createActionURL();
                            properties.put("linkAction",actionURL.toString());
                            // The template body is read from module parameter personlist_template
                            // on every render.
                            response.getWriter().println(th.fillTemplate(context.getStringModuleParameter("personlist_template"),properties));
                            break;
                        // Organisation results mirror the person branch, using OrgListPlugin,
                        // doResetOrganisationForm and organisationlist_template.
                        case VIEWTYPE_RESULTORGANISATION:
                            properties=new HashMap();
                            properties.put("results",renderPlugin("OrgListPlugin", request, response));
                            ElbedorPlugin orgListPlugin=getPlugin("OrgListPlugin");
                            if(orgListPlugin!=null&&orgListPlugin instanceof ListPlugin) {
                                ((ListPlugin) orgListPlugin).getNumResults();
                                properties.put("numresults",((ListPlugin) orgListPlugin).getNumResults()+"");
                            }else{
                                properties.put("numresults","0");
                            }
                            actionURL=context.createActionURL();
                            actionURL.setParameter("action","doResetOrganisationForm");
                            properties.put("resetFormAction",actionURL.toString());
                            actionURL=context.createActionURL();
                            properties.put("linkAction",actionURL.toString());
                            response.getWriter().println(th.fillTemplate(context.getStringModuleParameter("organisationlist_template"),properties));
                            break;
                        // Person detail: detailData was filled by doShowPersonDetails. It is
                        // copied in after the two URLs, so a detail key named resetFormAction or
                        // goBackAction would replace them.
                        case VIEWTYPE_DETAILPERSON:
                            properties=new HashMap();
                            actionURL=context.createActionURL();
                            actionURL.setParameter("action","doResetPersonForm");
                            properties.put("resetFormAction",actionURL.toString());
                            actionURL=context.createActionURL();
                            // The back link runs doGoBack, which restores the last search rule and
                            // the person results view.
                            actionURL.setParameter("action","doGoBack");
                            properties.put("goBackAction",actionURL.toString());
                            properties.putAll(detailData);
                            response.getWriter().println(th.fillTemplate(context.getStringModuleParameter("persondetail_template"),properties));
                            break;
                        // Organisation detail mirrors the person detail branch, with the data
                        // filled by doShowOrganisationDetails.
                        case VIEWTYPE_DETAILORGANISATION:
                            properties=new HashMap();
                            actionURL=context.createActionURL();
                            actionURL.setParameter("action","doResetOrganisationForm");
                            properties.put("resetFormAction",actionURL.toString());
                            actionURL=context.createActionURL();
                            actionURL.setParameter("action","doGoBack");
                            properties.put("goBackAction",actionURL.toString());
                            properties.putAll(detailData);
                            response.getWriter().println(th.fillTemplate(context.getStringModuleParameter("organisationdetail_template"),properties));
                            break;
                        // The person search view offers an index link, handled by doSetIndex,
                        // which reads an index parameter from the request. Its reset link goes
                        // through doResetOrganisationForm and so switches to the organisation
                        // search form.
                        case VIEWTYPE_PERSONSEARCH:
                            properties=new HashMap();
                            actionURL=context.createActionURL();
                            actionURL.setParameter("action","doSetIndex");
                            properties.put("setIndexAction",actionURL.toString());
                            actionURL=context.createActionURL();
                            actionURL.setParameter("action","doResetOrganisationForm");
                            properties.put("resetFormAction",actionURL.toString());
                            // The form markup comes from PersonSearchPlugin, registered in onLoad.
                            properties.put("form",renderPlugin("PersonSearchPlugin",request,response));
                            response.getWriter().println(th.fillTemplate(context.getStringModuleParameter("search_person_template"),properties));
                            break;
                        // The organisation search view mirrors the person search view. Its reset
                        // link switches over to the person search form.
                        case VIEWTYPE_ORGANISATIONSEARCH:
                            properties=new HashMap();
                            actionURL=context.createActionURL();
                            actionURL.setParameter("action","doSetIndex");
                            properties.put("setIndexAction",actionURL.toString());
                            actionURL=context.createActionURL();
                            actionURL.setParameter("action","doResetPersonForm");
                            properties.put("resetFormAction",actionURL.toString());
                            properties.put("form",renderPlugin("OrgSearchPlugin",request,response));
                            response.getWriter().println(th.fillTemplate(context.getStringModuleParameter("search_organisation_template"),properties));
                            break;
                        // The message view renders lastMessage through createErrorMessage instead
                        // of a template chosen here.
                        case VIEWTYPE_MESSAGE:
                            response.getWriter().println(createErrorMessage(lastMessage));
                            break;
                    }
                
		} else {
                    // Any window state other than maximized, normal or minimized, shows only the
                    // simple search box, which posts to doSimpleSearch.
                    PortletURL actionURL=getElbedorPortletContext().createActionURL();
                    actionURL.setParameter("action","doSimpleSearch");
                    HashMap props=new HashMap();
                    props.put("formaction",actionURL.toString());
                    // The last simple search term is echoed back entity-encoded. When no term was
                    // sent it is null and is passed through as null.
                    props.put("formvalue",search != null ? StringUtils.encodeWithEntities(search) : search);
                    String result=th.fillTemplate(context.getStringModuleParameter("simplesearch_template"), props);
                    response.getWriter().println(result);
		}
                
        }
        
        /**
         * init method
         */
        public void init(PortletConfig config) throws PortletException {
            // Only delegates to the superclass; module setup happens in onLoad.
            super.init(config);
        }
        
        /**
         * Reads the module configuration and registers four plugins under the fixed names that
         * doView renders by: PersonListPlugin, OrgListPlugin, OrgSearchPlugin and
         * PersonSearchPlugin. The mappings loaded here are used by every action handler. Lombok's
         * SneakyThrows lets checked exceptions thrown in the body propagate without a throws
         * clause.
         */
        @SneakyThrows
        protected void onLoad() {
            // The superclass onLoad runs before any plugin is built.
            super.onLoad();
            
            ElbedorPortletContext context = getElbedorPortletContext();
            // search_limit caps both list plugins and the organisation select box. A missing or
            // non-numeric value leaves -1, because parseInt throws NumberFormatException for null
            // as well, and that -1 is passed on unchanged.
            int searchLimit=-1;
            try {
                searchLimit=Integer.parseInt(context.getStringModuleParameter("search_limit"));
            } catch (NumberFormatException nfe) {
            }
            // Each mapping translates module keys such as id or lastname into datasource field
            // names, and the label maps give display text per module key. getMapParameter returns
            // an empty map, never null, when a parameter is absent.
            personFieldMapping = getMapParameter("person_mapping");
            organisationFieldMapping = getMapParameter("organisation_mapping");
            personFieldLabels = getMapParameter("person_field_labels");
            organisationsFieldLabels = getMapParameter("organisation_field_labels");
            genderValues = getMapParameter("gender_values");
            
            // create list plugin for persons
            personList = (ListPlugin) context.createPlugin("ListPlugin", "personlist", getPortletConfig());
            // The list plugin is handed the same cached Datasource object on which the action
            // handlers later set rule trees and attribute names.
            personList.setDatasource(getPersonDatasource());
            // Columns are keyed by datasource field name and are added only when the module key is
            // mapped. A missing label falls back to the module key itself.
            addColumnIfMapped(personList, personFieldMapping, personFieldLabels, "firstname", true, new ListEntityRenderer());
            
            // let last name be clickable
            addColumnIfMapped(personList, personFieldMapping, personFieldLabels, "lastname", true, new ListLinkRenderer("linkForm", "action", "doShowPersonDetails", "id", personFieldMapping.get("id").toString(), true));
            
            // Email, address and telephone columns follow the same rule: each appears only if
            // person_mapping has that key.
            addColumnIfMapped(personList, personFieldMapping, personFieldLabels, "email", true, new ListEmailLinkRenderer(true));
            addColumnIfMapped(personList, personFieldMapping, personFieldLabels, "address", true, new ListEntityRenderer());
            addColumnIfMapped(personList, personFieldMapping, personFieldLabels, "telephone", true, new ListEntityRenderer());
            // Both this line and the link renderer above call toString on a mapping entry.
            // person_mapping therefore needs id and lastname keys, or onLoad throws a
            // NullPointerException.
            personList.setSortingColumn(personFieldMapping.get("lastname").toString(), Datasource.SORTORDER_ASC);
            // -1 reaches the plugin as is when search_limit was not a number.
            personList.setMaxCount(searchLimit);
            // The error text is entity-encoded before the list plugin shows it.
            personList.setErrorString(StringUtils.encodeWithEntities(context.getStringModuleParameter("search_error")));
            // Extra datasource parameters are passed through as a map of key=value pairs from
            // person_datasource_params.
            personList.setSpecificParameters(getMapParameter("person_datasource_params"));
            // doView looks this plugin up under the name PersonListPlugin, so the two names must
            // stay in step.
            registerPlugin("PersonListPlugin", personList);
            
            // create list plugin for organisations
            orgList = (ListPlugin) context.createPlugin("ListPlugin", "orglist", getPortletConfig());
            // Same cached organisation datasource that the organisation handlers and the select
            // box below set rules on.
            orgList.setDatasource(getOrgDatasource());
            
            // let organisation be clickable
            addColumnIfMapped(orgList, organisationFieldMapping, organisationsFieldLabels, "organisation", true, new ListLinkRenderer("linkForm", "action", "doShowOrganisationDetails", "id", organisationFieldMapping.get("id").toString(), true));
            
            // Address, email, telephone and website columns are added only for keys present in
            // organisation_mapping.
            addColumnIfMapped(orgList, organisationFieldMapping, organisationsFieldLabels, "address", true, new ListEntityRenderer());
            addColumnIfMapped(orgList, organisationFieldMapping, organisationsFieldLabels, "email", true, new ListEmailLinkRenderer(true));
            addColumnIfMapped(orgList, organisationFieldMapping, organisationsFieldLabels, "telephone", true, new ListEntityRenderer());
            addColumnIfMapped(orgList, organisationFieldMapping, organisationsFieldLabels, "website", true, new ListEntityRenderer());
            // The persons column is added unconditionally: it is a non-sortable link labelled
            // Personen that posts doFindPersonsForOrg with the organisation id.
            orgList.addColumn("persons", "", false, new ListLinkRenderer("linkForm", "action", "doFindPersonsForOrg", "id", organisationFieldMapping.get("id").toString(), "Personen", true));
            // organisation_mapping needs id and organisation keys, or these toString calls throw.
            orgList.setSortingColumn(organisationFieldMapping.get("organisation").toString(), Datasource.SORTORDER_ASC);
            orgList.setMaxCount(searchLimit);
            orgList.setErrorString(StringUtils.encodeWithEntities(context.getStringModuleParameter("search_error")));
            orgList.setSpecificParameters(getMapParameter("organisation_datasource_params"));
            registerPlugin("OrgListPlugin", orgList);
            
            // Submitting this form runs the FormPlugin's own handling first and then an
            // organisation search through doExtendedSearch. That method reads only request
            // parameters whose names are organisation_mapping keys.
            FormPlugin orgSearch = new FormPlugin("orgSearch") {
            
                public void processAction(ActionRequest request, ActionResponse response) throws PortletException, IOException {
                    super.processAction(request,response);
                    doExtendedSearch(request,response,false);
                }
            };
            // Each description comes from the label map. The lookup gives null when no label is
            // configured for a key.
            orgSearch.addFormField("organisation", FormPlugin.Form_TEXT);
            orgSearch.setDescription("organisation", (String) organisationsFieldLabels.get("organisation"));
            orgSearch.addFormField("address", FormPlugin.Form_TEXT);
            orgSearch.setDescription("address", (String) organisationsFieldLabels.get("address"));
            orgSearch.addFormField("postal", FormPlugin.Form_TEXT);
            orgSearch.setDescription("postal", (String) organisationsFieldLabels.get("postal"));
            orgSearch.addFormField("federalstate", FormPlugin.Form_TEXT);
            orgSearch.setDescription("federalstate", (String) organisationsFieldLabels.get("federalstate"));
            orgSearch.addFormField("city", FormPlugin.Form_TEXT);
            orgSearch.setDescription("city", (String) organisationsFieldLabels.get("city"));
            orgSearch.addFormField("country", FormPlugin.Form_TEXT);
            orgSearch.setDescription("country", (String) organisationsFieldLabels.get("country"));
            orgSearch.addFormField("fax", FormPlugin.Form_TEXT);
            orgSearch.setDescription("fax", (String) organisationsFieldLabels.get("fax"));
            orgSearch.addFormField("telephone", FormPlugin.Form_TEXT);
            orgSearch.setDescription("telephone", (String) organisationsFieldLabels.get("telephone"));
            orgSearch.addFormField("website", FormPlugin.Form_TEXT);
            orgSearch.setDescription("website", (String) organisationsFieldLabels.get("website"));
            orgSearch.addFormField("email", FormPlugin.Form_TEXT);
            orgSearch.setDescription("email", (String) organisationsFieldLabels.get("email"));
            // The submit and reset buttons have fixed German captions. The reset caption is
            // already written with an HTML entity.
            orgSearch.addFormField("submit", FormPlugin.Form_CMD_SUBMIT);
            orgSearch.setDescription("submit", "Suchen");
            orgSearch.addFormField("reset", FormPlugin.Form_CMD_RESET);
            orgSearch.setDescription("reset", "Zur&uuml;cksetzen");
            // The form template, the general field template and the button template are all read
            // from module parameters.
            orgSearch.setFormTemplate(context.getStringModuleParameter("search_organisation_form"));
            orgSearch.setFieldTemplate(context.getStringModuleParameter("field_template"));
            orgSearch.setFieldTemplate("submit", context.getStringModuleParameter("button_template"));
            orgSearch.setFieldTemplate("reset", context.getStringModuleParameter("button_template"));
            registerPlugin("OrgSearchPlugin", orgSearch);
            
            // Mirror of the organisation form for persons. doExtendedSearch is called with true,
            // so only person_mapping keys are read from the request.
            FormPlugin personSearch = new FormPlugin("personSearch") {
            
                public void processAction(ActionRequest request, ActionResponse response) throws PortletException, IOException {
                     super.processAction(request,response);
                     doExtendedSearch(request,response,true);
                }
            };
            // Text fields for persons. Organisation and gender are added below as select boxes.
            personSearch.addFormField("title", FormPlugin.Form_TEXT);
            personSearch.setDescription("title", (String) personFieldLabels.get("title"));
            personSearch.addFormField("firstname", FormPlugin.Form_TEXT);
            personSearch.setDescription("firstname", (String) personFieldLabels.get("firstname"));
            personSearch.addFormField("lastname", FormPlugin.Form_TEXT);
            personSearch.setDescription("lastname", (String) personFieldLabels.get("lastname"));
            personSearch.addFormField("jobtitle", FormPlugin.Form_TEXT);
            personSearch.setDescription("jobtitle", (String) personFieldLabels.get("jobtitle"));
            personSearch.addFormField("address", FormPlugin.Form_TEXT);
            personSearch.setDescription("address", (String) personFieldLabels.get("address"));
            personSearch.addFormField("postal", FormPlugin.Form_TEXT);
            personSearch.setDescription("postal", (String) personFieldLabels.get("postal"));
            personSearch.addFormField("city", FormPlugin.Form_TEXT);
            personSearch.setDescription("city", (String) personFieldLabels.get("city"));
            personSearch.addFormField("federalstate", FormPlugin.Form_TEXT);
            personSearch.setDescription("federalstate", (String) personFieldLabels.get("federalstate"));
            personSearch.addFormField("country", FormPlugin.Form_TEXT);
            personSearch.setDescription("country", (String) personFieldLabels.get("country"));
            personSearch.addFormField("telephone", FormPlugin.Form_TEXT);
            personSearch.setDescription("telephone", (String) personFieldLabels.get("telephone"));
            personSearch.addFormField("fax", FormPlugin.Form_TEXT);
            personSearch.setDescription("fax", (String) personFieldLabels.get("fax"));
            personSearch.addFormField("mobile", FormPlugin.Form_TEXT);
            personSearch.setDescription("mobile", (String) personFieldLabels.get("mobile"));
            personSearch.addFormField("email", FormPlugin.Form_TEXT);
            personSearch.setDescription("email", (String) personFieldLabels.get("email"));
            personSearch.addFormField("website", FormPlugin.Form_TEXT);
            personSearch.setDescription("website", (String) personFieldLabels.get("website"));
            
            // organisation is handled specially
            Datasource ds = getOrgDatasource(); 
            
            // add filter
            String filterRule = context.getStringModuleParameter("filter");
            // The select box rule combines the general filter and organisation_filter, each in
            // parentheses and joined by AND. With neither configured, the rule string is empty.
            StringBuffer rule = new StringBuffer();
            if (filterRule != null && filterRule.length() > 0) {
                // apply general filter
                rule.append("(").append(filterRule).append(") ");
            }
            // The second filter is joined with AND only when the general filter already put
            // something in the buffer.
            filterRule = context.getStringModuleParameter("organisation_filter");
            if (filterRule != null && filterRule.length() > 0) {
                //apply datasource filter
                if(rule.length()>0) {
                    rule.append(" AND ");
                }
                rule.append("(").append(filterRule).append(")  ");
            }
            // A fresh tree from the context is used for the parse.
            RuleTree ruletree = context.createPortalRuleTree();
            String[] orgIds=null;
            String[] orgNames=null;
            try {
                ruletree.parse(rule.toString());
                // This sets the rule on the shared organisation datasource, the same object the
                // organisation list plugin reads from.
                ds.setRuleTree(ruletree);
                // Fetches up to search_limit organisations, sorted by name in ascending order.
                Collection allOrgs=ds.getResult(0,searchLimit,(String) organisationFieldMapping.get("organisation"), Datasource.SORTORDER_ASC);
                
                // Slot 0 holds an empty entry so the select can be left blank. doExtendedSearch
                // skips empty parameter values, so a blank choice adds no criterion.
                orgIds=new String[allOrgs.size()+1];
                orgNames=new String[allOrgs.size()+1];
                orgIds[0]="";
                orgNames[0]="";
                int i=1;
                for(Iterator iter=allOrgs.iterator();iter.hasNext();) {
                    DatasourceRow row=(DatasourceRow) iter.next();
                    // Ids and display names stay aligned by index i, starting at 1.
                    orgIds[i]=row.getString((String) organisationFieldMapping.get("id"));
                    String name=row.getString((String) organisationFieldMapping.get("organisation"));
                    // Names longer than maxLengthSelect keep a middle slice of 54 characters
                    // between two ellipses, 60 characters in total. Example: an 80-character name
                    // gives beginTrim ((80-60)+6)/2-3 = 10. It keeps characters 10 to 63, dropping
                    // 10 from the front and 16 from the end.
                    if(name.length()>maxLengthSelect) {
                        // keep the middle part of overlong names
                        int beginTrim=((name.length()-maxLengthSelect)+6)/2-3;
                        // For a 61-character name beginTrim is (1+6)/2-3 = 0, so the slice is the
                        // first 54 characters, and the end index stays within the string.
                        name="..."+name.substring(beginTrim,beginTrim+maxLengthSelect-6)+"...";
                    }
                    // Entity encoding happens after truncation, so entities do not count toward
                    // the 60 characters.
                    orgNames[i]=StringUtils.encodeWithEntities(name);
                    i++;
                }
                // The option labels are the names; setIds pairs each label with the organisation
                // id at the same index.
                SelectBox orgElement = new SelectBox("organisation", orgNames, true, false);
                orgElement.setIds(orgIds);
                personSearch.addFormField(orgElement);
                // The label for the select box comes from person_field_labels, not from the
                // organisation labels.
                personSearch.setDescription("organisation", (String) personFieldLabels.get("organisation"));
                
            } catch (com.elbedor.api.lib.exception.ParserException pe) {
                // On a parse or datasource failure the organisation select is left out of the
                // person form and onLoad carries on.
                pe.printStackTrace();
            } catch (com.elbedor.api.lib.datasource.DatasourceNotAvailableException dnae) {
                // DatasourceNotAvailableException from getResult takes the same path as a parse
                // failure.
                dnae.printStackTrace();
            }
            
            // generate values for gender
            String[] genderKeyArray=new String[genderValues.size()+1];
            // The arrays are one larger than the gender map so that index 0 can be a blank choice.
            String[] genderValueArray=new String[genderValues.size()+1];
            genderKeyArray[0]="";
            genderValueArray[0]="";
            int i=1;
            // genderValues is a HashMap, so the options follow its iteration order, not the order
            // in the configuration.
            for(Iterator iter=genderValues.keySet().iterator();iter.hasNext();) {
                String key=(String) iter.next();
                genderKeyArray[i]=key;
                genderValueArray[i]=(String) genderValues.get(key);
                i++;
            }
            
            // gender is handled specially
            SelectBox genderElement=new SelectBox("gender", genderValueArray, true, false);
            // Option ids are the gender keys and the labels are their configured texts, which
            // doShowPersonDetails maps back the same way.
            genderElement.setIds(genderKeyArray);
            personSearch.addFormField(genderElement);
            personSearch.setDescription("gender", (String) personFieldLabels.get("gender"));
            personSearch.addFormField("submit", FormPlugin.Form_CMD_SUBMIT);
            personSearch.setDescription("submit", "Suchen");
            personSearch.addFormField("reset", FormPlugin.Form_CMD_RESET);
            personSearch.setDescription("reset", "Zur&uuml;cksetzen");
            personSearch.setFormTemplate(context.getStringModuleParameter("search_person_form"));
            personSearch.setFieldTemplate(context.getStringModuleParameter("field_template"));
            // The organisation select uses broad_field_template; all other fields use
            // field_template.
            personSearch.setFieldTemplate("organisation", context.getStringModuleParameter("broad_field_template"));
            personSearch.setFieldTemplate("submit", context.getStringModuleParameter("button_template"));
            personSearch.setFieldTemplate("reset", context.getStringModuleParameter("button_template"));
            // Registered last, after the optional organisation select and the gender select were
            // added.
            registerPlugin("PersonSearchPlugin", personSearch);
        }
        
	/**
	 * process action and detect submitted form
	 */
	public void processAction(javax.portlet.ActionRequest request, javax.portlet.ActionResponse response) throws PortletException, java.io.IOException {
		// Dispatches on the action request parameter. A missing or unrecognised value matches no
		// branch and leaves the view and the datasources as they were.
		String action = request.getParameter("action");

		if ("doSimpleSearch".equals(action)) {
			doSimpleSearch(request, response);
		} else if ("doExtendedSearch".equals(action)) {
			// The plain doExtendedSearch action always searches persons. Organisation searches
			// arrive through the OrgSearchPlugin form.
			doExtendedSearch(request, response, true);
		} else if ("doResetPersonForm".equals(action)) {
			doResetPersonForm(request, response);
		} else if ("doResetOrganisationForm".equals(action)) {
			doResetOrganisationForm(request, response);
		} else if ("doShowPersonDetails".equals(action)) {
			doShowPersonDetails(request, response);
		} else if ("doShowOrganisationDetails".equals(action)) {
			doShowOrganisationDetails(request, response);
		} else if ("doSetIndex".equals(action)) {
			doSetIndex(request, response);
		} else if ("doGoBack".equals(action)) {
			doGoBack(request, response);
		} else if ("doFindPersonsForOrg".equals(action)) {
			doFindPersonsForOrg(request, response);
		}
	}

	/**
	 * Processes the simple search.
	 */
	private void doSimpleSearch(ActionRequest actionRequest, ActionResponse actionResponse) {
		// The term is kept in the field so that the simple search box in doView shows it again. It
		// is null when the parameter is absent.
		search = actionRequest.getParameter("search");
                boolean emptySearchString=false;
                
                ElbedorPortletContext context = getElbedorPortletContext();
                
		// An empty or missing term leaves only the filters in the rule.
		if (search == null || search.length() < 1) {
			emptySearchString = true;
		}

		// get ruletree for datasource
		Datasource ds = getPersonDatasource();
		// The rule is built as text first and parsed into this tree afterwards.
		RuleTree ruletree = context.createPortalRuleTree();
		
		// generate rule
                StringBuffer rule = new StringBuffer();
		// add filters
		String filterRule = context.getStringModuleParameter("filter");
		
		// The general filter is wrapped in parentheses so that its own operators stay grouped when
		// more is ANDed on.
		if (filterRule != null && filterRule.length() > 0) {
			// apply general filter
			rule.append("(").append(filterRule).append(") ");
		}
		// person_filter is the second filter, joined to the general one with AND.
		filterRule = context.getStringModuleParameter("person_filter");
		
		if (filterRule != null && filterRule.length() > 0) {
			//apply datasource filter
                        if(rule.length()>0) {
                            rule.append(" AND ");
                        }
			rule.append("(").append(filterRule).append(")  ");
		}
		// add search fields
		if (!emptySearchString) {
                    // Each field listed in simplesearch_fields is matched with a wildcard on both
                    // sides, and the matches are joined with OR. Example: filter x and fields
                    // firstname and lastname mapped to fn and ln, with term Ann, give (x)  AND
                    // (object.fn == "*Ann*" OR object.ln == "*Ann*").
                    if(rule.length()>0) {
        		rule.append(" AND ");
                    }
                    rule.append("(");
                    List simpleSearchFields=context.getListOfObjectsModuleParameter("simplesearch_fields");
                    boolean first=true;
                    // The term is escaped once, before the loop, so a quote or backslash cannot
                    // end the quoted literal early.
                    String escapedSearch=escapeRuleValue(search);
                    for(Iterator iter=simpleSearchFields.iterator();iter.hasNext();) {
                        String key=(String) iter.next();
                        if(first) {
                            first=false;
                        } else {
                            rule.append(" OR ");
                        }
                        // Each listed key is translated through person_mapping into a datasource
                        // field name.
                        rule.append("object.").append(personFieldMapping.get(key)).append(" == \"*").append(escapedSearch).append("*\"");
                    }
                    rule.append(")");
                }
		// set rule to datasource object
		try {
			// A parse failure returns before the datasource, lastSearchRule or the view change, so
			// the previous screen is shown again.
			ruletree.parse(rule.toString());
		} catch (ParserException e1) {
			e1.printStackTrace();
			return;
		}
                // Without a datasource the rule is still recorded and the view still switches.
                if(ds!=null) {
                    ds.setRuleTree(ruletree);
                    // Every mapped person field is requested, so result rows carry all columns the
                    // list and the detail lookup may need.
                    ds.setAttributeNames((String[]) personFieldMapping.values().toArray(new String[personFieldMapping.values().size()]));
                }
                
                // The parsed rule's text is kept so that doGoBack can restore these results after
                // a detail view.
                lastSearchRule=ruletree.getRuleString();
                
                // Switches to the person results view, which doView renders through
                // PersonListPlugin.
                setViewType(VIEWTYPE_RESULTPERSON);
                // Notifies listeners of a simple search; the event carries no parameters.
                DefaultActionEvent e = new DefaultActionEvent("onSimpleSearch");
                triggerEvent(getPortletRequest(), e);
	}

	/**
	 * Processes the action fired by sending one of the extended search forms.
	 * 
	 * @param actionRequest
	 *            action request
	 * @param actionResponse
	 *            action response
	 * @param isPersonSearch
	 *            <code>true</code> for a person search (organisation search
	 *            if set to <code>false</code>)
	 */
	final void doExtendedSearch(ActionRequest actionRequest, ActionResponse actionResponse, boolean isPersonSearch) {
		// The flag picks the datasource, the mapping, the filter parameter, the result view and
		// the searchMode event value.
		ElbedorPortletContext context = getElbedorPortletContext();
		
		// get ruletree for datasource
		Datasource ds = isPersonSearch ? getPersonDatasource() : getOrgDatasource();
		Map fieldMapping = isPersonSearch ? personFieldMapping : organisationFieldMapping;
		
		RuleTree ruletree = context.createPortalRuleTree();
		
		// generate rule
                StringBuffer rule = new StringBuffer();
                // Criteria are collected apart from the filters so they can be dropped when the
                // form sent nothing.
                StringBuffer ruleCrits = new StringBuffer();
		// add filters
		String filterRule = context.getStringModuleParameter("filter");
		
		if (filterRule != null && filterRule.length() > 0) {
			// apply general filter
			rule.append("(").append(filterRule).append(") ");
		}
		filterRule = context.getStringModuleParameter(isPersonSearch ? "person_filter" : "organisation_filter");
		
		if (filterRule != null && filterRule.length() > 0) {
			//apply datasource filter
                        if(rule.length()>0) {
                            rule.append(" AND ");
                        }
			rule.append("(").append(filterRule).append(")  ");
		}
		
                ruleCrits.append("(");
                boolean first=true;
                // Each mapping key is read as a request parameter, and each non-empty value
                // becomes a wildcard substring match, joined by AND. Example: lastname=Meier and
                // city=Bonn, mapped to sn and l, give (object.sn == "*Meier*" AND object.l ==
                // "*Bonn*"), in the map's iteration order.
                for(Iterator iter=fieldMapping.keySet().iterator();iter.hasNext();) {
                    String key=(String) iter.next();
                    String criterionValue=actionRequest.getParameter(key);
                    if (criterionValue != null && criterionValue.length() > 0) {
                        if(first) {
                            first=false;
                        } else {
                            ruleCrits.append(" AND ");
                        }
                        // Each value is escaped before it goes inside the quoted literal.
                        String escapedSearch=escapeRuleValue(criterionValue);
                        ruleCrits.append("object.").append(fieldMapping.get(key)).append(" == \"*").append(escapedSearch).append("*\"");
                    }
                }
                ruleCrits.append(")");
                
		// set rule to datasource object
		try {
                        // When first is still true no criterion was given. The empty "()" is then
                        // discarded and the rule holds only the filters.
                        if (!first) {
                            if(rule.length()>0) {
                                rule.append(" AND ");
                            }
                            rule.append(ruleCrits.toString());
                        }
			// As in doSimpleSearch, a parse failure returns with nothing changed.
			ruletree.parse(rule.toString());
		} catch (ParserException e1) {
			e1.printStackTrace();
			return;
		}
                // The datasource gets both the new rule and all mapped field names before the
                // result view renders.
                if(ds!=null) {
                    ds.setRuleTree(ruletree);
                    ds.setAttributeNames((String[]) fieldMapping.values().toArray(new String[fieldMapping.values().size()]));
                }
                
                // Recorded for doGoBack.
                lastSearchRule=ruletree.getRuleString();
               
                // The result view matches the searched kind.
                setViewType(isPersonSearch ? VIEWTYPE_RESULTPERSON : VIEWTYPE_RESULTORGANISATION);
                
                // Listeners learn which kind was searched through the searchMode parameter.
                DefaultActionEvent e = new DefaultActionEvent("onExtendedSearch");
                e.setParameter("searchMode", isPersonSearch ? "person" : "organisation");
                triggerEvent(getPortletRequest(), e);
	}
        
        /**
         * Processes the action fired by sending the reset person search form button.
         * 
         * @param actionRequest
         *   action request
         * @param actionResponse
         *   action response
         */
        private void doResetPersonForm(ActionRequest actionRequest, ActionResponse actionResponse) {
            // Only switches the view back to the person search form. The datasource rule and
            // lastSearchRule stay as they are.
            setViewType(VIEWTYPE_PERSONSEARCH);
            DefaultActionEvent e = new DefaultActionEvent("onResetPersonForm");
            triggerEvent(getPortletRequest(), e);
        }
        
        /**
         * Processes the action fired by sending the reset organisation search form button.
         * 
         * @param actionRequest
         *   action request
         * @param actionResponse
         *   action response
         */
        private void doResetOrganisationForm(ActionRequest actionRequest, ActionResponse actionResponse) {
            // Only switches the view to the organisation search form; no rule or stored search
            // changes.
            setViewType(VIEWTYPE_ORGANISATIONSEARCH);
            DefaultActionEvent e = new DefaultActionEvent("onResetOrganisationForm");
            triggerEvent(getPortletRequest(), e);
        }
        
        /**
         * Processes the action fired by clicking on a person link inside of
         * the results list in order to show the person details.
         * 
         * @param actionRequest
         *   action request
         * @param actionResponse
         *   action response
         */
        private void doShowPersonDetails(ActionRequest actionRequest, ActionResponse actionResponse) {
            Map newData;
            // The view switches to person details before the lookup, so a missing record still
            // shows the detail template, with detailData empty.
            setViewType(VIEWTYPE_DETAILPERSON);
            
            String personId = actionRequest.getParameter("id");
            getElbedorPortletContext();
            // The map is cleared first so that fields from a previously shown record do not carry
            // over.
            detailData.clear();
            // getObject gives null on failure and an empty map when there is no datasource.
            newData=getObject(personId,true);
            if(newData!=null) {
                detailData.putAll(newData);

                // load organisation data for it's name
                String org=(String) detailData.get("organisation");
                if(org!=null&&org.length()>0) {
                    // This lookup sets its id rule on the shared organisation datasource as a side
                    // effect.
                    Map orgData=getObject(org,false);
                    if(orgData!=null) {
                        String orgName=(String) orgData.get("organisation");
                        if(orgName!=null && orgName.length()>0) {
                            detailData.put("organisation",orgName);
                        }
                    }
                }
                
                // load gender values
                String gender=(String) detailData.get("gender");
                if(gender!=null&&genderValues.containsKey(gender)) {
                    detailData.put("gender",(String) genderValues.get(gender));
                }
            }
            // Listeners receive the requested id, even when no record was found.
            DefaultActionEvent e = new DefaultActionEvent("onShowPersonDetails");
            e.setParameter("id", personId);
            triggerEvent(getPortletRequest(), e);
        }
        
       
        /**
         * Processes the action fired by clicking on a organisation link inside of
         * the results list in order to show the organisation details.
         * 
         * @param actionRequest
         *   action request
         * @param actionResponse
         *   action response
         */
        private void doShowOrganisationDetails(ActionRequest actionRequest, ActionResponse actionResponse) {
            Map newData;
            // As with persons, the view switches before the lookup, so a failed lookup shows an
            // empty detail page.
            setViewType(VIEWTYPE_DETAILORGANISATION);
            
            String organisationId = actionRequest.getParameter("id");
            getElbedorPortletContext();
            detailData.clear();
            // Organisation records need no follow-up lookups; the fields are shown as read.
            newData=getObject(organisationId,false);
            if(newData!=null) {
                detailData.putAll(newData);
            }
            // The event carries the requested organisation id.
            DefaultActionEvent e = new DefaultActionEvent("onShowOrganisationDetails");
            e.setParameter("id", organisationId);
            triggerEvent(getPortletRequest(), e);
        }
	
	/**
         * Retrieves an object from the datasource
	 * 
         * @param id ID of the object
         * @param isPersonObject <code>true</code> for a person object (organisation object otherwise)
	 */
	private Map getObject(String id, boolean isPersonObject) {
            // Reads one record by id into a map keyed by module keys. It returns null when the
            // rule does not parse, the datasource is unavailable or no record matches, and an
            // empty map when the datasource itself is null.
            Map objectData = new HashMap();
            ElbedorPortletContext context = getElbedorPortletContext();
            Datasource ds = isPersonObject ? getPersonDatasource() : getOrgDatasource();
            RuleTree ruletree = context.createPortalRuleTree();
            Map fieldMapping = isPersonObject ? personFieldMapping : organisationFieldMapping;
            
            //generate rule
            StringBuffer rule = new StringBuffer();
            // The filters are appended with a trailing AND, so the rule ends with the id test.
            // Example: filter x, person_filter y and id 42 mapped to uid give x AND y AND
            // object.uid == "42".
            String filterRule = context.getStringModuleParameter("filter");
            if (filterRule != null && filterRule.length() > 0) {
                // apply general filter
                rule.append(filterRule).append(" AND ");
            }
            filterRule = context.getStringModuleParameter(isPersonObject ? "person_filter" : "organisation_filter");
            if (filterRule != null && filterRule.length() > 0) {
                rule.append(filterRule).append(" AND ");
            }
            // restrict data to the object id
            String escapedId = id != null ? escapeRuleValue(id) : null;
            rule.append("object.").append(fieldMapping.get("id")).append(" == \"").append(escapedId).append("\"");
            try {
                ruletree.parse(rule.toString());
            } catch (ParserException e1) {
                e1.printStackTrace();
                return null;
            }
            if(ds!=null) {
                // The rule is set on the shared datasource, so the list plugin for the same kind
                // now sees only this record until a later action sets another rule. doGoBack
                // restores the last search.
                ds.setRuleTree(ruletree);
                ds.setAttributeNames((String[]) fieldMapping.values().toArray(new String[fieldMapping.values().size()]));
                DatasourceRecordSet dsRecordSet;
                
                try {
                    // Matches are sorted by id in ascending order, with -1 passed as the count,
                    // and only the first row is used.
                    dsRecordSet=(DatasourceRecordSet) ds.getResult(0,-1,fieldMapping.get("id").toString(), Datasource.SORTORDER_ASC);
                } catch (com.elbedor.api.lib.datasource.DatasourceNotAvailableException dnae) {
                    dnae.printStackTrace();
                    return null;
                }
                Iterator dsit=dsRecordSet.iterator();
                if(!dsit.hasNext()) {
                    // no data
                    return null;
                }
                // When several rows share the id, the first in sort order wins.
                DatasourceRow dsrow=(DatasourceRow) dsit.next();
                
                // map data back to module keys
                for(Iterator iter=fieldMapping.keySet().iterator();iter.hasNext();) {
                    String key=(String) iter.next();
                    objectData.put(key,getMappedFieldValue(dsrow, key, fieldMapping));
                }
            }
            
            return objectData;
        }
        
        /**
         * Processes the back button action.
         * 
         * @param actionRequest
         *   action request
         * @param actionResponse
         *   action response
         */
        private void doGoBack(ActionRequest actionRequest, ActionResponse actionResponse) {
            // go back to last search view
            Datasource ds = null;
            
            // A new tree is created to hold the re-parsed last search.
            ElbedorPortletContext context = getElbedorPortletContext();
            RuleTree ruletree = context.createPortalRuleTree();
		
            // return to last search results
            switch (focusViewType) {
                case VIEWTYPE_DETAILPERSON:
                    ds = getPersonDatasource();
                    try {
                        // The view switches only after a successful parse. On failure the detail
                        // view stays shown.
                        ruletree.parse(lastSearchRule);
                        setViewType(VIEWTYPE_RESULTPERSON);
                        ds.setRuleTree(ruletree);
                    } catch (ParserException e1) {
                        e1.printStackTrace();
                    }
                    break;
            
                case VIEWTYPE_DETAILORGANISATION:
                        // The organisation branch restores the organisation datasource and the
                        // organisation results view.
                        ds = getOrgDatasource();
                        try {
                        ruletree.parse(lastSearchRule);
                        setViewType(VIEWTYPE_RESULTORGANISATION);
                        ds.setRuleTree(ruletree);
                    } catch (ParserException e1) {
                        e1.printStackTrace();
                    }
                    break;
            }
        }
        
        /**
         * Processes the action fired by clicking on one of the index characters.
         * 
         * @param actionRequest
         *   action request
         * @param actionResponse
         *   action response
         */
        private void doSetIndex(ActionRequest actionRequest, ActionResponse actionResponse) {
            // Person mode applies only while the person search form is shown. From every other
            // view, results and detail views included, the index searches organisations.
            boolean isPersonSearch = focusViewType==VIEWTYPE_PERSONSEARCH;
            String indexCharacter = actionRequest.getParameter("index");
            // Only the first character is used, and a missing or empty index defaults to A.
            // Example: index Mx with lastname mapped to sn gives object.sn=="M*".
            if (indexCharacter != null && indexCharacter.length() > 0) {
                indexCharacter = indexCharacter.substring(0,1);
            } else {
                indexCharacter = "A";
            }
            ElbedorPortletContext context = getElbedorPortletContext();
		
            // get ruletree for datasource
            Datasource ds = isPersonSearch ? getPersonDatasource() : getOrgDatasource();
            Map fieldMapping = isPersonSearch ? personFieldMapping : organisationFieldMapping;
		
            RuleTree ruletree = context.createPortalRuleTree();
		
            // generate rule
            StringBuffer rule = new StringBuffer();
            // add filters
            String filterRule = context.getStringModuleParameter("filter");		
            // Filters are joined with a trailing AND, as in getObject, so the prefix test comes
            // last.
            if (filterRule != null && filterRule.length() > 0) {
                // apply general filter
                rule.append(filterRule).append(" AND ");
            }
            filterRule = context.getStringModuleParameter(isPersonSearch ? "person_filter" : "organisation_filter");
            if (filterRule != null && filterRule.length() > 0) {
                rule.append(filterRule).append(" AND ");
            }
            // A prefix match on last name for persons, and on organisation name for organisations.
            if (isPersonSearch) {
                rule.append("object.").append(personFieldMapping.get("lastname")).append("==\"").append(escapeRuleValue(indexCharacter)).append("*\"");
            } else {
                rule.append("object.").append(organisationFieldMapping.get("organisation")).append("==\"").append(escapeRuleValue(indexCharacter)).append("*\"");
            }
            // set rule to datasource object
            try {
                // A parse failure is only printed; the method still stores the tree's rule string,
                // applies the tree and switches views.
                ruletree.parse(rule.toString());
            } catch (ParserException e1) {
                e1.printStackTrace();
            }
            
            // Stored so that doGoBack can return to this index result.
            lastSearchRule=ruletree.getRuleString();
            if(ds!=null) {
                ds.setRuleTree(ruletree);
                ds.setAttributeNames((String[]) fieldMapping.values().toArray(new String[fieldMapping.values().size()]));
            }
            
            // show results
            setViewType(isPersonSearch ? VIEWTYPE_RESULTPERSON : VIEWTYPE_RESULTORGANISATION);
            
            DefaultActionEvent e = new DefaultActionEvent("onSetIndex");
            // Listeners receive the mode and the single character actually used.
            e.setParameter("searchMode", isPersonSearch ? "person" : "organisation");
            e.setParameter("index", indexCharacter);
            triggerEvent(getPortletRequest(), e);
        }
        
        /**
         * Processes the action fired by clicking on the hyperlink to search persons inside an organisation.
         * 
         * @param actionRequest
         *   action request
         * @param actionResponse
         *   action response
         */
        private void doFindPersonsForOrg(ActionRequest actionRequest, ActionResponse actionResponse) {
            // Lists the persons whose organisation field equals the id sent by the persons link in
            // the organisation list.
            ElbedorPortletContext context = getElbedorPortletContext();
            String id=actionRequest.getParameter("id");
            // get ruletree for datasource
            Datasource ds = getPersonDatasource();
            RuleTree ruletree = context.createPortalRuleTree();
            
            Map fieldMapping = personFieldMapping;
		
            // generate rule
                StringBuffer rule = new StringBuffer();
            // add filters
            String filterRule = context.getStringModuleParameter("filter");		
            if (filterRule != null && filterRule.length() > 0) {
                // apply general filter
                rule.append(filterRule).append(" AND ");
            }
            filterRule = context.getStringModuleParameter("person_filter");
            if (filterRule != null && filterRule.length() > 0) {
                rule.append(filterRule).append(" AND ");
            }
            String escapedId = id != null ? escapeRuleValue(id) : null;
            // An exact match with no wildcards, unlike the extended search. Example: id 17 with
            // organisation mapped to org gives object.org == "17".
            rule.append("object.").append(fieldMapping.get("organisation")).append(" == \"").append(escapedId).append("\"");
            
            // set rule to datasource object
            try {
                // On a parse failure lastSearchRule and the datasource stay untouched, but the
                // view still switches to person results.
                ruletree.parse(rule.toString());
                lastSearchRule=ruletree.getRuleString();
                if(ds!=null) {
                    ds.setRuleTree(ruletree);
                    ds.setAttributeNames((String[]) personFieldMapping.values().toArray(new String[personFieldMapping.values().size()]));
                }
            } catch (ParserException e1) {
                e1.printStackTrace();
            }
		
            // show results
            setViewType(VIEWTYPE_RESULTPERSON);
            
            DefaultActionEvent e = new DefaultActionEvent("onFindPersons");
            e.setParameter("id", id);
            triggerEvent(getPortletRequest(), e);
        }
	
	/**
	 * Get the existing person datasource or fetch it from the portlet context.
	 */
	private Datasource getPersonDatasource() {
		// Lazy cache. A null result from the context is not remembered, so the next call asks
		// again.
		if (personDatasource == null) {
			ElbedorPortletContext context = getElbedorPortletContext();
			
			// The datasource name comes from module parameter person_datasource.
			personDatasource = context.getDatasource(context.getStringModuleParameter("person_datasource"));
		}
		return personDatasource;
	}

	/**
	 * Get the existing organisation datasource or fetch it from the portlet context.
	 */
	private Datasource getOrgDatasource() {
		// Same lazy lookup for organisations, named by organisation_datasource.
		if (orgDatasource == null) {
			ElbedorPortletContext context = getElbedorPortletContext();
			orgDatasource=context.getDatasource(context.getStringModuleParameter("organisation_datasource"));
		}
		return orgDatasource;
	}

	/**
	 * generate a template error message
	 * @param errorMessage error message
	 */
	private String createErrorMessage(String errorMessage) {
		// Builds the message markup from errormsg_template, using the keys message and
		// resetFormAction.
		ElbedorPortletContext context = getElbedorPortletContext();
		TemplateHelper th = new TemplateHelper("insert");
		
		Map errorMessages=new HashMap();
		
		// The message text is inserted as given, without entity encoding.
		errorMessages.put("message",errorMessage);
		
		// define reset form action
		String resetFormAction = "doResetPersonForm";
		
		switch (focusViewType) {
			case VIEWTYPE_RESULTORGANISATION:
			case VIEWTYPE_DETAILORGANISATION:
			case VIEWTYPE_ORGANISATIONSEARCH:
				resetFormAction = "doResetPersonForm";
				break;
		}
		
		// The reset link carries the action value doResetForm.
		PortletURL actionURL=context.createActionURL();
                actionURL.setParameter("action","doResetForm");
                errorMessages.put("resetFormAction",actionURL.toString());
                
                return th.fillTemplate(context.getStringModuleParameter("errormsg_template"),errorMessages);
	}
	
	/**
	 * transform a list module parameter of "key=value" entries into a map
	 * @param parameterName name of the module parameter to be transformed
	 * @return transformed map
	 */
	private Map getMapParameter(String parameterName) {
            // Turns a list parameter of key=value entries into a map. A missing list gives an
            // empty map.
            ElbedorPortletContext context = getElbedorPortletContext();
            Map returnValue=new HashMap();
            
            List l = context.getListOfObjectsModuleParameter(parameterName);
            if(l!=null) {
                for(Iterator iter=l.iterator();iter.hasNext();) {
                    String element=(String) iter.next();
                    // split drops trailing empty strings, so a=b=c maps a to b, while a= or an
                    // entry without = is skipped. A repeated key keeps its last value.
                    String elements[]=element.split("=");
                    if(elements.length>=2) {
                        returnValue.put(elements[0],elements[1]);
                    }
                }
            }
            return returnValue;
        }
        
        /**
         * set current view type to be shown
         * @param newViewType new view type
         */
        private void setViewType(int newViewType) {
            // Updates only on a real change, so lastFocusViewType always holds the previous,
            // different view.
            if(newViewType!=focusViewType) {
                lastFocusViewType=focusViewType;
                focusViewType=newViewType;
            }
        }
        
        /**
         * Adds a column keyed by the mapped datasource field, with the label falling back to the
         * module key, and reports whether the key was mapped.
         */
        private static final boolean addColumnIfMapped(ListPlugin plugin, Map fieldMapping, Map labelMapping, String field, boolean sortable, ListRenderer listRenderer) {
            if(fieldMapping.containsKey(field)) {
                plugin.addColumn(fieldMapping.get(field).toString(), labelMapping.containsKey(field)?labelMapping.get(field).toString():field, sortable, listRenderer);
                return true;
            }
            return false;
        }
        
        /**
         * escape a value for use inside a quoted string literal of a rule
         * @param value value to be escaped
         * @return escaped value
         */
        private static String escapeRuleValue(String value) {
            // Backslashes are doubled before quotes are escaped; in the other order the backslash
            // added before each quote would be doubled too. Example: a"b\c becomes a\"b\\c.
            return value.replace("\\", "\\\\").replace("\"", "\\\"");
        }
        
        /**
         * Reads the module key's mapped field from a row, or gives an empty string when the key is
         * unmapped.
         */
        private static final String getMappedFieldValue(DatasourceRow row, String moduleKey, Map usedMapping) {
            if(usedMapping.containsKey(moduleKey)) {
                return row.getString(usedMapping.get(moduleKey).toString());
            } else {
                return "";
            }
        }
        
        /**
         * Looks the mapped field name up in a plain map instead of a row, giving an empty string
         * when either the mapping or the data lacks it.
         */
        private static final String getMappedFieldValue(Map data, String moduleKey, Map usedMapping) {
            if(usedMapping.containsKey(moduleKey)) {
                return data.containsKey(usedMapping.get(moduleKey).toString())?data.get(usedMapping.get(moduleKey).toString()).toString():"";
            } else {
                return "";
            }
        }
}

/*
 * Keeps simple name and email records of object type 80200 in the portal's writeable datasource,
 * and lets a user list, search, add, edit and delete them or edit their object properties through
 * a plugin form. processAction reads the "action" parameter and then either writes to the
 * datasource or loads one record into userData and switches moduleAction. doView then draws the
 * page from moduleAction and the window state. The datasource is fetched once and cached in
 * dataSource. doView relies on onLoad having set moduleAction, pluginStatus and userData and
 * having registered the plugin.
 */
package com.elbedor.portalnode.genericmodules.examples;

import com.elbedor.api.lib.datasource.Datasource;
import com.elbedor.api.lib.datasource.DatasourceException;
import com.elbedor.api.lib.datasource.DatasourceNotAvailableException;
import com.elbedor.api.lib.datasource.DatasourceRecordSet;
import com.elbedor.api.lib.datasource.DatasourceRow;
import com.elbedor.api.lib.exception.ParserException;
import com.elbedor.api.lib.rule.RuleTree;
import com.elbedor.api.portalnode.event.ActionEvent;
import com.elbedor.api.portalnode.event.EventRequest;
import com.elbedor.api.portalnode.event.EventResponse;
import com.elbedor.api.portalnode.portlet.AbstractElbedorPortlet;
import com.elbedor.api.portalnode.portlet.ElbedorPortletContext;
import com.elbedor.lib.base.CMSUnavailableException;
import com.elbedor.lib.base.NodeIllegalArgumentException;
import com.elbedor.lib.content.ElbedorContentFactory;
import com.elbedor.lib.content.ElbedorContentObject;
import com.elbedor.lib.content.ElbedorContentObjectImpl;
import com.elbedor.lib.datasource.CNDatasourceRecordSet;
import com.elbedor.lib.datasource.CNDatasourceRow;
import com.elbedor.lib.datasource.CNWriteableDatasource;
import com.elbedor.lib.db.DBHandle;
import com.elbedor.portalnode.genericmodules.plugins.ObjectPropertyPlugin;
import com.elbedor.portalnode.portal.event.DefaultActionEvent;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.HashMap;
import java.util.Iterator;

import javax.portlet.ActionRequest;
import javax.portlet.ActionResponse;
import javax.portlet.PortletException;
import javax.portlet.PortletURL;
import javax.portlet.RenderRequest;
import javax.portlet.RenderResponse;
import javax.portlet.WindowState;

import org.xml.sax.SAXException;

/**
 * This class implements a simple and "little stupid" Portlet with the aim to
 * demonstrate the concept-sample module
 */
public class ElbedorObjectPropertiesModule extends AbstractElbedorPortlet {


	/**
	 * Cached writeable datasource, filled on the first getDatasource call. updateData reads this
	 * field directly, after its own getDatasource call has set it.
	 */
	private CNWriteableDatasource dataSource = null;

	/**
	 * this variable holds some data of the user which are shown and which can be edited
	 */
	private HashMap userData;

	/**
	 * the module id
	 */
	private String moduleId;

	/**
	 * this variable stores the next action
	 */
	private String moduleAction;

	/** holds the search value for the search query */
	private String searchValue;


	/**
	 * Values of moduleAction. In the maximized window, UPDATE makes doView show the edit form and
	 * SETPROPS shows the plugin form. DISPLAY shows the add form.
	 */
	public static final String ACTION_UPDATE = "UPDATE";
	public static final String ACTION_DISPLAY = "DISPLAY";
	public static final String ACTION_SETPROPERTIES = "SETPROPS";

    /**
     * The object type for database rows
     */
    public static final int T_DSEXAMPLE = 80200;
    //The object type as String
    public static final String STR_T_DSEXAMPLE = "80200";

	/**
	 * the current objectproperties
	 */
	private String objectProperties;

	/**
	 * the objectproperties html template
	 */
	private String objectPropertiesHTMLTemplate;

	/**
	 * contains the current status of the plugin; which is displayed after edit
	 */
	private String pluginStatus;

	/**
	 * the initial state: after modification, the state has to set to ACTION_DISPLAY
	 */
	private boolean initialState;

    /**
     * list of attributes for post-request
     */
    private String[] postAttributes={"name","email","cdate"};

	/**
	 * reference to the objectproperty plugin
	 */
	private ObjectPropertyPlugin objectPropertyPlugin;

    /**
     * this is the constructor of the class
     * @param moduleId the module id; this parameter is required
     * @throws javax.portlet.PortletException
     */
    public ElbedorObjectPropertiesModule(String moduleId) throws PortletException {
		super(moduleId);
		// Kept besides being handed to the superclass.
		this.moduleId = moduleId;
	}

    /**
     * add name
     * @param name
     * @param email
     * @return
     */
    private boolean addName(String name, String email) {
    	// Returns true only when the insert ran without an exception, which is what lets
    	// processAction fire its event. Null values count as empty, and only a record with both
    	// fields empty is refused. For example, name "Ann" with a null email is stored with email
    	// "".
    	boolean returncode = false;
    	CNWriteableDatasource ds = getDatasource();

    	CNDatasourceRecordSet rs = new CNDatasourceRecordSet( ds);

    	if (name == null) name = "";
    	if (email == null) email ="";
    	if (("".equals(name)) && ("".equals(email))) return false;


		// Sets the datasource's attribute names to postAttributes (name, email, cdate), the same
		// three attributes filled on the object below.
		ds.setAttributeNames(postAttributes);

		try {
		ElbedorContentObject obj = null;

		// Creates a new, unsaved content object of the example type through the datasource's DB
		// handle.
		obj=ElbedorContentFactory.createContentObject(T_DSEXAMPLE,
		getDBHandle());
		obj.setAttribute("name", name);
		obj.setAttribute("email", email);
		// Creation time is stored in whole seconds, so 1,700,000,000,999 ms becomes 1,700,000,000.
		obj.setAttribute("cdate",new Long (System.currentTimeMillis()/1000) );
		rs.add(new CNDatasourceRow(obj));
		ds.insert(rs);
		returncode = true;
		} catch (DatasourceException e) {
			// Each failure is printed and reported as false, so the caller fires no event.
			returncode = false;
			e.printStackTrace();
		} catch (CMSUnavailableException e) {
			returncode = false;
			e.printStackTrace();
		} catch (NodeIllegalArgumentException e) {
			returncode = false;
			e.printStackTrace();
		}

		return returncode;
    }



    /**
	 * Event handler for event from the Property Selection Plugin
	 */
	public void onPluginEvent(EventRequest eventRequest, EventResponse eventResponse) {
		// retrieve the action event from the EventRequest
		ActionEvent actionevent = eventRequest.getEvent().getEmbeddedEvent();



		// Only these two commands change pluginStatus. doView shows the message once in properties
		// mode and then clears it.
		if ("onSetObjectProperty".equals(actionevent.getActionCommand())) {
			pluginStatus = "Property has been saved!";
		} else if ("onSetObjectPropertyFailed".equals(actionevent.getActionCommand())) {
			pluginStatus = "Saving  the property failed";
		}

		return ;
	}

	/**
	 * escapes text for the html output
	 */
	private static String escapeHtml(Object value) {
		// String.valueOf turns null into the text "null". The ampersand is replaced first so that
		// the entities added by the later replacements are not escaped again; "a<b" becomes
		// "a&lt;b".
		return String.valueOf(value).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}

	/**
	 * escapes text for use inside a quoted string literal of a rule
	 */
	private static String escapeRuleString(String value) {
		// Backslashes are doubled before quotes are escaped, so the backslashes added for quotes
		// are not doubled again; ab"c becomes ab\"c.
		return String.valueOf(value).replace("\\", "\\\\").replace("\"", "\\\"");
	}

	/**
	 * renders the table rows of all datasets matching the search value
	 * @return string
	 */
	private String getDatafromDatasource (String searchValue){
		// Builds a rule for the example type, sets it on the shared cached datasource and reads
		// the matching records sorted by name. Each record becomes one table row with a running
		// number, the escaped name and email, and props, del and update links.
		ElbedorPortletContext context = getElbedorPortletContext();
		RuleTree ruletree = context.createPortalRuleTree();
    	StringBuffer sb = new StringBuffer();

    	try {
      final StringBuffer rule = new StringBuffer();
      rule.append(" object.obj_type == " + T_DSEXAMPLE);
      // A null or empty search value lists every record of the type. Otherwise the name must
      // contain the escaped value wrapped in % signs.
      if(searchValue != null && searchValue.length()>0)
        rule.append(" AND object.name CONTAINSONEOF \"%" + escapeRuleString(searchValue) + "%\" ");
			if(logger.isDebugEnabled())
        logger.debug("ElbedorDatasourceExampleModule rule:" +rule.toString());

      ruletree.parse(rule.toString());
      final Datasource ds= this.getDatasource();
    	if (ds!=null) {
    		ds.setRuleTree(ruletree);
    		DatasourceRecordSet dsRecordSet = null;

    		try {
    			dsRecordSet =  (DatasourceRecordSet)ds.getResult(0, 0, "name", Datasource.SORTORDER_ASC);
    			ds.getCount2();
    		} catch (DatasourceNotAvailableException e1) {
					e1.printStackTrace();
					// An unavailable datasource yields an empty string, so doView draws an empty
					// table.
					return sb.toString();
				}

    		Iterator dsit = dsRecordSet.iterator();

    		int counter = 1;

    		while (dsit.hasNext()) {
    			String name="";
    			String email="";
    			String contentid="";
    			DatasourceRow dsrow = (DatasourceRow) dsit.next();
					// name and email fall back to "" when missing, and contentid is used as
					// returned.
					contentid = dsrow.getString("contentid");
    			if (dsrow.getString("name")!=null) name = dsrow.getString("name");
    			if (dsrow.getString("email")!=null) email = dsrow.getString("email");
    			// counter numbers the rows from 1 in name order.
    			sb.append("<tr><td align=\"left\">"+ new Integer(counter).toString() +"</td><td align=\"left\">"+ escapeHtml(name) +"<td align=\"left\">" + escapeHtml(email) + "</td><td><nobr>");

					// Each link carries the record's contentid, and processAction dispatches on
					// the action values setproperties, delete and edit.
					PortletURL setPropsUrl= getElbedorPortletContext().createActionURL();
					setPropsUrl.setParameter("action","setproperties");
					setPropsUrl.setParameter("contentid",contentid);
					sb.append("<a href=\"" + setPropsUrl.toString() + "\">[props]</a>");


    			PortletURL actionUrldelete= getElbedorPortletContext().createActionURL();
    			actionUrldelete.setParameter("action","delete");
    			actionUrldelete.setParameter("contentid",contentid);
    			sb.append("<a href=\"" + actionUrldelete.toString() + "\">[del]</a>");

					PortletURL actionUrlupdate = getElbedorPortletContext().createActionURL();
					actionUrlupdate.setParameter("action","edit");
					actionUrlupdate.setParameter("contentid",contentid);
    			sb.append("<a href=\"" + actionUrlupdate.toString() + "\">[update]</a>");

    			sb.append("</nobr></td></tr>");
    			counter++;
    		}
				// counter is still 1 only when the loop found no record.
				if(counter <= 1) {
						sb.append("<tr><td colspan=\"2\" align=\"left\">no data found</td><td>");
				}

    	}

		} catch (ParserException e) {
			// A rule that fails to parse is printed and leaves the output empty.
			e.printStackTrace();
		}

    	return sb.toString();

	}

	/**
	 * loads a dataset by a specified contentid
	 * @param contentID
	 * @return HashMap
	 */
	private HashMap getData(String contentID) {
		// The map always holds the requested contentid, even when no record matches. name and
		// email are added only when a matching record has them.
		HashMap datamap = new HashMap();
		datamap.put("contentid",contentID);

    	ElbedorPortletContext context = getElbedorPortletContext();
    	RuleTree ruletree = context.createPortalRuleTree();
    	StringBuffer sb = new StringBuffer();

    	try {
			// Selects the single record of the example type with this contentid, which is escaped
			// for the quoted rule literal.
			String rule = " object.obj_type == " + T_DSEXAMPLE + " && object.contentid == \"" + escapeRuleString(contentID) + "\"";
  			ruletree.parse(rule);

    		final Datasource ds= this.getDatasource();

    		if (ds!=null) {
    			ds.setRuleTree(ruletree);
    			DatasourceRecordSet dsRecordSet = null;


    			try {
    				dsRecordSet =  (DatasourceRecordSet)ds.getResult(0, 0, "name", Datasource.SORTORDER_ASC);
    			} catch (DatasourceNotAvailableException e1) {
    				e1.printStackTrace();
    				// If the datasource is unavailable, the map with only contentid is returned.
    				return datamap;
    			}

    			Iterator dsit = dsRecordSet.iterator();
					int counter = 1;

    			while (dsit.hasNext()) {
    				String name="";
    				String email="";
    				String contentid="";
    				DatasourceRow dsrow = (DatasourceRow) dsit.next();
    				contentid = dsrow.getString("contentid");
					// If several rows matched, the last one's values would remain in the map.
					if (dsrow.getString("name")!=null) datamap.put("name",dsrow.getString("name"));
    				if (dsrow.getString("email")!=null) datamap.put("email",dsrow.getString("email"));
					}

    		}

		} catch (ParserException e) {
			e.printStackTrace();
		}
		return datamap;
	}

	/**
	 * update a dataset for a specified user
	 * @param contentid
	 * @param name
	 * @param email
	 */
	private void updateData(String contentid, String name, String email) {

    	// A null contentid does nothing. Any other value loads the stored object, overwrites name,
    	// email and cdate, and writes it back.
    	if(contentid == null) return;

    	ElbedorContentObject obj = null;
    	CNWriteableDatasource ds = getDatasource();
    	CNDatasourceRecordSet rs = new CNDatasourceRecordSet( ds);
		ds.setAttributeNames(postAttributes);


    	try {

    		obj=ElbedorContentFactory.createContentObject(contentid, getDBHandle());
    		// Loads the object's stored attributes before the new values are set.
    		ElbedorContentObjectImpl.prefillContentObjects(this.dataSource, new ElbedorContentObject[]{obj}, new String[] {});
    		obj.setAttribute("name", name);
    		obj.setAttribute("email", email);
    		// cdate is refreshed on update too, so it holds the time of the last write.
    		obj.setAttribute("cdate",new Long (System.currentTimeMillis()/1000) );

    		rs.add(new CNDatasourceRow(obj));

    		ds.update(rs);
    	} catch (CMSUnavailableException e) {
    		e.printStackTrace();
		} catch (NodeIllegalArgumentException e) {
			e.printStackTrace();
		} catch (DatasourceException e) {
			e.printStackTrace();
		}
    }


	/**
	 * create the object property form
	 */
	private void createObjectPropertyPlugin () {
		// Reads the property list and HTML template from the module parameters and creates the
		// plugin form "Form1" on the same datasource. It registers the form under
		// "ObjectProperty", the name doView passes to renderPlugin.
		try {
			this.objectProperties = this.getElbedorPortletContext().getStringModuleParameter( "objectproperties" );
			this.objectPropertiesHTMLTemplate = this.getElbedorPortletContext().getStringModuleParameter( "templateobjprops" );

			this.objectPropertyPlugin = ObjectPropertyPlugin.createPlugin(null,
					"Form1", this.objectProperties, this.getPortalPropertyResolver(),
					this.getDatasource());

			registerPlugin( "ObjectProperty", this.objectPropertyPlugin );
			this.objectPropertyPlugin.setFieldTemplate( "<insert FIELD> <insert ERROR>" );
			this.objectPropertyPlugin.setFormTemplate( this.objectPropertiesHTMLTemplate );
			this.objectPropertyPlugin.setDescription( "SUBMIT", "Senden" );
			this.addPluginListener( "ObjectProperty", this, "onSetObjectProperty" );
		} catch (NullPointerException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} 
	}

    /**
     * delete a dataset of a specified coontentid
     * @param contentid
     */
    protected void deleteData(String contentid) {
    	ElbedorContentObject obj = null;


    	// A null contentid does nothing. Otherwise the object with that id is wrapped in a one-row
    	// record set and deleted.
    	if(contentid == null) return;
    	try {
    		obj=ElbedorContentFactory.createContentObject(contentid, getDBHandle());
    		CNWriteableDatasource ds= this.getDatasource();
    		CNDatasourceRecordSet rs = new CNDatasourceRecordSet( ds );
    		rs.add(new CNDatasourceRow(obj));
    		ds.delete(rs);

    	} catch (CMSUnavailableException e) {
    		e.printStackTrace();
		} catch (NodeIllegalArgumentException e) {
			e.printStackTrace();
		} catch (DatasourceException e) {
			e.printStackTrace();
		}
    }

    /**
     * Gets the ElbedorDatasource of the portlet
     * @return ElbedorDatasource
     */
    protected CNWriteableDatasource getDatasource() {
    	// Fetched from the portlet context only once and cast to the writeable type that the
    	// insert, update and delete calls need.
    	if(dataSource==null){
			ElbedorPortletContext context = this.getElbedorPortletContext();
			dataSource = (CNWriteableDatasource) context.getDatasource();
    	}
    	return dataSource;
    }

    @Override
    protected void onLoad() {
        // this onload operation is called on the first load operation


    	moduleAction = ACTION_DISPLAY;
    	// Starts in display mode with no filter, no status message and empty user data. The plugin
    	// is built here so that doView and processAction can use it.
    	searchValue = "";
    	pluginStatus = "";
    	userData=new HashMap();
    	createObjectPropertyPlugin();
    	
    }
    /**
     * gets the datasource handle
     * @return DBHandle
     */
    protected DBHandle getDBHandle() {
		// Raw database handle needed by ElbedorContentFactory to create or load content objects.
		return getDatasource().getHandle().getDBHandle();
	}

    /**
     * Renders the object property form, or the add form together with the search form and the list of datasets
     */
    protected void doView(RenderRequest renderRequest, RenderResponse renderResponse)
            throws PortletException, IOException {
        // The defaults describe the empty add form. The update branch below replaces them.
        StringBuffer outString = new StringBuffer(1000);

        String action = "doAddName";
        String nameValue = "";
        String emailValue = "";
        String contentid = "";
        String buttonValue = "add";

        outString.append("<b>Objectproperties Module</b><br>");


		// display form on page view mode:
		if (renderRequest.getWindowState().equals(WindowState.MAXIMIZED) && moduleAction.equals(ACTION_SETPROPERTIES))  {
			// Shown only in the maximized window after a setproperties action. The record's name,
			// email and contentid come from userData as loaded by getData.
			outString.append("ObjectProperties setzen "+ escapeHtml(userData.get("name"))+" - "+ escapeHtml(userData.get("email"))+ " contentID["+escapeHtml(userData.get("contentid")) +"]<p>");
			outString.append(this.renderPlugin("ObjectProperty", renderRequest, renderResponse));
			// The status message set by onPluginEvent is shown once and then cleared.
			if (pluginStatus.length()>0) {
				outString.append("<b>" + pluginStatus + "</b>");
				pluginStatus ="";
			}

		} else {

        	// The edit form appears only in the maximized window. moduleAction is reset here, so
        	// the next render shows the add form again.
        	if (renderRequest.getWindowState().equals(WindowState.MAXIMIZED) && moduleAction.equals(ACTION_UPDATE))  {
        		// display update data if edit action was called
        		action="update";
        		nameValue= (String) userData.get("name");
        		emailValue= (String) userData.get("email");
        		contentid= (String) userData.get("contentid");
        		buttonValue = "update";

        		moduleAction = ACTION_DISPLAY;
        	}

        	PortletURL actionUrl = getElbedorPortletContext().createActionURL();

        	actionUrl.setParameter("action", action);

        	outString.append("<table border= \"0\"><form name=\"dsForm\" action=\""+ actionUrl.toString() + "\" method=\"POST\">");
        	// The hidden action field repeats the action already set on the URL.
        	outString.append("<input type=\"hidden\" name=\"p.action\" value=\"" + action + "\">");
        	outString.append("<input type=\"hidden\" name=\"p.contentid\" value=\"" + escapeHtml(contentid) + "\">");
        	outString.append("<tr><td>name:</td><td><input type=\"text\" length=\"10\" name=\"p.name\" value=\"" + escapeHtml(nameValue) + "\"></td></tr>");
        	outString.append("<tr><td>email:</td><td><input type=\"text\" length=\"10\" name=\"p.email\" value=\"" + escapeHtml(emailValue) + "\"></td></tr>");
        	outString.append("<tr><td colspan=\"2\" align=\"left\"><input type=\"submit\" id=\"submit\" value=\""+buttonValue+"\"></td></tr>");

        	outString.append("</form></table>");

        	// The search form and the record list are shown only in the maximized window.
        	if (renderRequest.getWindowState().equals(WindowState.MAXIMIZED)) {
        		// search form
        		PortletURL searchActionUrl = getElbedorPortletContext().createActionURL();

        		searchActionUrl.setParameter("action", "search");

        		outString.append("<p><b>Search User:</b><br><table border= \"0\"><form name=\"dsForm\" action=\""+ searchActionUrl.toString() + "\" method=\"POST\">");
        		outString.append("<input type=\"hidden\" name=\"p.action\" value=\"search\">");
        		// The field name matches the "seachvalue" parameter that processAction reads for
        		// the search action.
        		outString.append("<tr><td>searchvalue:</td><td><input type=\"text\" length=\"10\" name=\"p.seachvalue\" ></td></tr>");
        		outString.append("<tr><td colspan=\"2\" align=\"left\"><input type=\"submit\" id=\"submit\" value=\"search\"></td></tr>");

        		outString.append("</form></table>");

				        	// only in page view mode show list of data
				        	outString.append("<p><p>");

				        	// The table rows come from getDatafromDatasource, filtered by the
				        	// searchValue kept from the last action.
				        	outString.append("<table border=\"0\">");

				        	// dataset(s)
				        	outString.append("<tr>" + getDatafromDatasource(searchValue) + "</tr></table>");


        	}



        }
        // get the portlet writer
        PrintWriter out = renderResponse.getWriter();
        // and write the output stream

        out.println(outString.toString());

    }

    /**
     * This method is called to perform the requested action from the event of the render request
     */
    public void processAction(ActionRequest actionRequest, ActionResponse actionResponse)
            throws PortletException, IOException {
        // get action parameter:


		String action = actionRequest.getParameter("action");
		// Every branch reads its own parameters. Fields set here (userData, moduleAction,
		// searchValue) carry the outcome into the next doView.
		String name = new String();
		String email = new String();
		String contentid = new String();

		// Cleared on every action, so a search filter lasts only until the next action of any
		// kind.
		searchValue = "";

		if ("doAddName".equals(action)) {
			name = actionRequest.getParameter("name");
			email = actionRequest.getParameter("email");
			// The onNameAdded event is sent only when addName reports a successful insert.
			if (addName (name,email)) {
        DefaultActionEvent e = new DefaultActionEvent( "onNameAdded" );
        e.setParameter( "name", name );
        e.setParameter( "email", email );
        triggerEvent( getPortletRequest(), e );

			}
		}else if ("edit".equals(action)) {
			contentid = actionRequest.getParameter("contentid");
			// Loads the record into userData, and UPDATE makes the next maximized render fill the
			// form with it.
			userData = getData(contentid);
			moduleAction = ACTION_UPDATE;
		}else if ("update".equals(action)) {
			contentid = actionRequest.getParameter("contentid");
			name = actionRequest.getParameter("name");
			email = actionRequest.getParameter("email");
			updateData(contentid, name, email);
			// Returns to the add form after the record is written.
			moduleAction = ACTION_DISPLAY;
		}else if ("delete".equals(action)) {
			contentid = actionRequest.getParameter("contentid");
			deleteData(contentid);
		}else if ("search".equals(action)) {
			searchValue = actionRequest.getParameter("seachvalue");
		}else if ("setproperties".equals(action)) {
			contentid = actionRequest.getParameter("contentid");
			userData = getData(contentid);
			// Without a plugin the mode stays unchanged, so the list view is shown instead of the
			// property form.
			if (objectPropertyPlugin != null) {
				objectPropertyPlugin.setContentID(contentid);
				moduleAction = ACTION_SETPROPERTIES;
			}
		}

        // Any other or missing action value changes nothing except clearing searchValue.
        return;
    }

    @Override
    protected void onChanged() {
        // Re-reads the module parameters into the fields and puts the module back in display mode.
        ElbedorPortletContext context = getElbedorPortletContext();

        moduleAction = "DISPLAY";
        objectProperties = context.getStringModuleParameter( "objectproperties" );
		objectPropertiesHTMLTemplate = context.getStringModuleParameter( "templateobjprops" );
        this.initialState = context.getBooleanModuleParameter( "initialState" );


        // The initialState flag is read from the parameters and cleared after use. Both paths
        // leave moduleAction at DISPLAY.
        if (this.initialState) {
        	moduleAction = ACTION_DISPLAY;
    		// module is in initial state; set back to ACTION_DISPLAY
        	this.initialState = false;
        }
    }
}

/*
 * Keeps records of one object type (80200), each with name, email and creation date, in a
 * writeable datasource. Users can list and search these records, add, edit and delete them, and
 * open a property form for one record. processAction reads the "action" parameter, calls addName,
 * getData, updateData or deleteData, and leaves its outcome in moduleAction, userData and
 * searchValue. The next doView uses that state to show the property plugin, an edit form, or the
 * add form with a search form and a result table. onLoad must run before doView, because it gives
 * those fields non-null values and builds the ObjectProperty plugin, whose save events come back
 * through onPluginEvent into pluginStatus.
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
 * This is a Module to set Objectproperties.
 * The object properties are read from the module parameter "objectproperties",
 * the form template from the module parameter "templateobjprops".
 *
 * "STR_T_DSEXAMPLE" is the obj_type for this Module.
 */
public class ElbedorObjectPropertiesModule extends AbstractElbedorPortlet {


	/**
	 * Filled on the first getDatasource call and reused afterwards; updateData passes this field
	 * straight to prefillContentObjects, which relies on getDatasource having been called just
	 * before.
	 */
	private CNWriteableDatasource dataSource=null;
	/**
	 * Holds the "contentid", "name" and "email" of the record being edited or shown. getData
	 * replaces it completely, and updateData fills it after a failed write.
	 */
	private HashMap userData;
  	private String moduleId;
	/**
	 * One of ACTION_DISPLAY, ACTION_UPDATE or ACTION_SETPROPERTIES. doView resets ACTION_UPDATE to
	 * display after drawing the edit form once. ACTION_SETPROPERTIES stays until processAction,
	 * updateData or onChanged sets another value.
	 */
	private String moduleAction;
	/**
	 * Search text from the last "search" action; processAction clears it on every action, so a
	 * filter lasts only until the next action.
	 */
	private String searchValue;
	public static final String ACTION_UPDATE="UPDATE";
	public static final String ACTION_DISPLAY="DISPLAY";
  	public static final String ACTION_SETPROPERTIES="SETPROPS";

  	/**
  	 * Numeric object type used in every rule string and when creating new content objects.
  	 */
  	public final static int T_DSEXAMPLE=80200;
  	public final static String STR_T_DSEXAMPLE="80200";
	private String objectProperties;
	private String objectPropertiesHTMLTemplate;
	/**
	 * Status text set by onPluginEvent; doView shows it once and then clears it.
	 */
	private String pluginStatus;
	/**
	 * Read only in onChanged from the "initialState" module parameter, and cleared there after
	 * use.
	 */
	private boolean initialState;
	
	/**
	 * Attribute names handed to setAttributeNames before insert and update; they match the three
	 * attributes set on each content object.
	 */
	private String[] postAttributes={"name","email","cdate"};
	/**
	 * Stays null if createPlugin fails, so processAction checks it before switching to the
	 * property view.
	 */
	private ObjectPropertyPlugin objectPropertyPlugin;



 /**
   * Constructs an instance of this ElbedorPortlet implementation.
   * @param moduleId the module id
   * @throws PortletException
   */
  public ElbedorObjectPropertiesModule(String moduleId) throws PortletException {
    super(moduleId);
    // The id is kept in this class as well as passed to the superclass.
    this.moduleId=moduleId;

  }


 /**
  * Create new data entry.
  * @param name
  */
 private boolean addName(String name,String email) {
   // Becomes true only after insert returns without throwing; every caught failure leaves it
   // false.
   boolean returncode=false;
   CNWriteableDatasource ds = getDatasource();
   CNDatasourceRecordSet rs=new CNDatasourceRecordSet(ds);

	/*
	 *  nasty stuff in order not to check in null values
	 */
   if(name ==null)
	   name="";
   if(email==null)
	   email="";

   // Only a record with both fields empty is rejected; name "Ann" with a null email is stored with
   // email "".
   if(("").equals(name) && ("").equals(email))
	   return false;

   		// Set the attributes to be written
   ds.setAttributeNames(postAttributes);
	//	Create new content object of the example obj_type
	try {
		ElbedorContentObject obj=null;
		// Creating the object from the type number gives a new object of type 80200, bound to the
		// DB handle of the same datasource that performs the insert.
		obj=ElbedorContentFactory.createContentObject(ElbedorObjectPropertiesModule.T_DSEXAMPLE, getDBHandle());
		obj.setAttribute("name", name);
		obj.setAttribute("email", email);
			// set current date
		obj.setAttribute("cdate", new Long(System.currentTimeMillis() / 1000L));

			//add data to recordset
		rs.add(new CNDatasourceRow(obj));

			//Insert data into Datasource
	    ds.insert(rs);
	    returncode=true;

	} catch (DatasourceException e) {
		returncode=false;
		e.printStackTrace();
	} catch (CMSUnavailableException e) {
		returncode=false;
		e.printStackTrace();
	} catch (NodeIllegalArgumentException e) {
		returncode=false;
		e.printStackTrace();
	}
	return returncode;
 }

 /**
  * Handles Plugin Events.
  */
 public void onPluginEvent(EventRequest eventRequest, EventResponse eventResponse) {
	    // Plugin events arrive wrapped; the embedded action event carries the command name that
	    // tells success from failure.
	    ActionEvent actionevent=eventRequest.getEvent().getEmbeddedEvent();

		   // Any command other than these two leaves pluginStatus unchanged.
		   if("onSetObjectProperty".equals(actionevent.getActionCommand())) {
	      		 pluginStatus="Property has been saved!";
	   }	else if("onSetObjectPropertyFailed".equals(actionevent.getActionCommand())) {
	   		 pluginStatus="Saving  the property failed";
	   }
  }

 /**
  * Fetch data from Datasource and put it in the doView output
  * @param searchValue
  * @return
  */
  private String getDatafromDatasource(String searchValue) {

  	ElbedorPortletContext context=getElbedorPortletContext();
	  	// create a rule tree for the datasource query
  	RuleTree ruletree=context.createPortalRuleTree();
  	StringBuffer sb=new StringBuffer();
  	try {
  		StringBuffer rule = new StringBuffer();
  		// Every query is restricted to the module's object type, so records of other types never
  		// appear in the table.
  		rule.append(" object.obj_type == "+T_DSEXAMPLE);
  		// A non-empty search adds a wildcard match on the name. For example, the input a"b becomes
  		// "%a\"b%" after ruleLiteral escapes the quote.
  		if(searchValue!=null && searchValue.length()>0)
  			rule.append(" AND object.name CONTAINSONEOF \"%"+ruleLiteral(searchValue)+"%\" ");
  		if(logger.isDebugEnabled())
  			logger.debug("ElbedorDatasourceExampleModule rule:"+rule.toString());
  		// A rule that does not parse throws ParserException; the catch below prints it and returns
  		// whatever HTML has been built, which is empty at this point.
  		ruletree.parse(rule.toString());
			Datasource ds=getDatasource();
			if(ds!=null) {
				ds.setRuleTree(ruletree);
				DatasourceRecordSet dsRecordSet=null;
				try {
					// Rows come back sorted by name, ascending.
					dsRecordSet=(DatasourceRecordSet)(ds.getResult(0, 0, "name",Datasource.SORTORDER_ASC));
					int count=ds.getCount2();
				} catch (DatasourceNotAvailableException e1) {
					e1.printStackTrace();
				}
				// dsRecordSet is still null only when the datasource reported itself unavailable;
				// in that case an empty string is returned and the table stays empty.
				if(dsRecordSet==null)
					return sb.toString();

				Iterator dsit=dsRecordSet.iterator();

				// The counter starts at 1 and serves two purposes: it gives 1-based row numbers,
				// and after the loop a value still at 1 means no row was found.
				int counter=1;
				while(dsit.hasNext()) {
					String name="";
					String email="";
					String contentid="";
					DatasourceRow dsrow=(DatasourceRow)dsit.next();
					contentid=dsrow.getString("contentid");
					if(dsrow.getString("name")!=null)
						name=dsrow.getString("name");
					if(dsrow.getString("email")!=null)
						email=dsrow.getString("email");
	              	sb.append("<tr>");
	              	sb.append("<td align=\"left\">");
	              	sb.append(new Integer(counter).toString());
	              	sb.append("</td>");
	              	sb.append("<td align=\"left\">");
	              	// Stored values go through escapeHtml, so markup typed into name or email is
	              	// shown as text.
	              	sb.append(escapeHtml(name));
	              	sb.append("<td align=\"left\">");
	              	sb.append(escapeHtml(email));
	                sb.append("</td>");
					sb.append("<td><nobr>");

					// Each row gets three action links carrying its contentid back to
					// processAction, as the actions "setproperties", "delete" and "edit".
					PortletURL actionUrl3 = this.getElbedorPortletContext().createActionURL();
					actionUrl3.setParameter("action", "setproperties");
					actionUrl3.setParameter("contentid", contentid);
					sb.append("<a href=\""+actionUrl3.toString()+"\">[props]</a>");
					PortletURL actionUrl1 = this.getElbedorPortletContext().createActionURL();
					actionUrl1.setParameter("action", "delete");
					actionUrl1.setParameter("contentid", contentid);
					sb.append("<a href=\""+actionUrl1.toString()+"\">[del]</a>");
					PortletURL actionUrl2 = this.getElbedorPortletContext().createActionURL();
					actionUrl2.setParameter("action", "edit");
					actionUrl2.setParameter("contentid", contentid);
					sb.append("<a href=\""+actionUrl2.toString()+"\">[update]</a>");

					sb.append("</nobr></td>");
					sb.append("</tr>");
		    		counter++;
		    	}
				// With no rows, a single "no data found" row is emitted instead of an empty table.
				if(counter<=1) {
					sb.append("<tr>");
	              	sb.append("<td colspan=\"2\" align=\"left\">");
	              	sb.append("no data found");
	              	sb.append("</td>");
	              	sb.append("<td>");

				}
			}
  		}  catch (ParserException e) {
  			e.printStackTrace();
  		}

  		return sb.toString();
  }


  /**
   * Fetches one dataset from the Datasource
   * @param contentID
   * @return
   */
  private HashMap getData(String contentID) {
	  	// The contentid goes in first, so the map always has it even when no record matches; name
	  	// and email are added only if present.
	  	HashMap datamap=new HashMap();
	  	datamap.put("contentid",contentID);

	  	ElbedorPortletContext context=getElbedorPortletContext();
	  	// create a rule tree for the datasource query
	  	RuleTree ruletree=context.createPortalRuleTree();
	  	StringBuffer sb=new StringBuffer();
	  	try {
	  		// The contentid is escaped with ruleLiteral so that a quote inside it cannot end the
	  		// string literal in the rule.
	  		String rule=" object.obj_type == "+T_DSEXAMPLE+" && object.contentid == \""+ruleLiteral(contentID)+"\"";
	  		ruletree.parse(rule);
				Datasource ds=getDatasource();
				if(ds!=null) {
					ds.setRuleTree(ruletree);
					DatasourceRecordSet dsRecordSet=null;
					try {
						dsRecordSet=(DatasourceRecordSet)(ds.getResult(0, 0, "name",Datasource.SORTORDER_ASC));
					} catch (DatasourceNotAvailableException e1) {
						e1.printStackTrace();
					}
					// When the datasource is unavailable, the map holds only the contentid, and
					// the edit form then shows empty name and email.
					if(dsRecordSet==null)
						return datamap;

					Iterator dsit=dsRecordSet.iterator();

					int counter=1;
					// If several rows match, each row overwrites the previous one's values, so the
					// last row wins.
					while(dsit.hasNext()) {
						String name="";
						String email="";
						String contentid="";
						DatasourceRow dsrow=(DatasourceRow)dsit.next();
						contentid=dsrow.getString("contentid");
						if(dsrow.getString("name")!=null)
							datamap.put("name",dsrow.getString("name"));
						if(dsrow.getString("email")!=null)
							datamap.put("email", dsrow.getString("email"));
			    	}
				}

	  		}  catch (ParserException e) {
	  			e.printStackTrace();
	  		}

			return datamap;
  }

  /**
   * updates one dataset prevously fetched from Datasource
   * @param contentid
   */
  private void updateData(String contentid,String name, String email) {
	  // A null contentid is ignored, and the edit state is not restored either.
	  if(contentid==null)
		  return;
	  ElbedorContentObject obj=null;
	  CNWriteableDatasource ds = getDatasource();
	  CNDatasourceRecordSet rs=new CNDatasourceRecordSet(ds);
	  ds.setAttributeNames(postAttributes);
	  boolean updated=false;
		//	  Récupérer le obj_type du contentid fourni
		try {

		        //	Create the content object for the given contentid
			obj=ElbedorContentFactory.createContentObject(contentid, getDBHandle());
			ElbedorContentObjectImpl.prefillContentObjects(dataSource,new ElbedorContentObject[]{obj},new String[]{});
			obj.setAttribute("name", name);
			obj.setAttribute("email", email);
				// set current date
			obj.setAttribute("cdate", new Long(System.currentTimeMillis() / 1000L));
				// add data to recordset
			rs.add(new CNDatasourceRow(obj));
				// Update data in Datasource
			ds.update(rs);
			updated=true;


		} catch (CMSUnavailableException e) {
			e.printStackTrace();
		} catch (NodeIllegalArgumentException e) {
			e.printStackTrace();
		} catch (DatasourceException e) {
			e.printStackTrace();
		}
		// On failure, the submitted values go into userData and the mode switches to update, so
		// the next doView shows the edit form again with what the user entered.
		if(!updated) {
			userData.put("contentid", contentid);
			userData.put("name", name);
			userData.put("email", email);
			moduleAction=ACTION_UPDATE;
		}

  }

  /**
   * Creates and registers the object property plugin.
   */
  private void createObjectPropertyPlugin() {
	try {
		ElbedorPortletContext context=getElbedorPortletContext();
		// Both parameters are read when the plugin is built; onChanged reads them again later but
		// does not rebuild the plugin.
		objectProperties=context.getStringModuleParameter("objectproperties");
		objectPropertiesHTMLTemplate=context.getStringModuleParameter("templateobjprops");


	  	// The plugin receives the property definition, the portal property resolver and this
	  	// module's datasource, under the form name "Form1".
	  	objectPropertyPlugin=ObjectPropertyPlugin.createPlugin(null, "Form1", objectProperties, this.getPortalPropertyResolver(),getDatasource());

		// "ObjectProperty" is the key used by renderPlugin in doView and by addPluginListener
		// below.
		registerPlugin("ObjectProperty",objectPropertyPlugin);

	    objectPropertyPlugin.setFieldTemplate("<insert FIELD> <insert ERROR>");
		objectPropertyPlugin.setFormTemplate(objectPropertiesHTMLTemplate);

		objectPropertyPlugin.setDescription("SUBMIT", "Senden");

		// Registers this module to receive the plugin's "onSetObjectProperty" events, which land
		// in onPluginEvent.
		this.addPluginListener("ObjectProperty",this,"onSetObjectProperty");

	} catch (NullPointerException e) {
		e.printStackTrace();
	} catch (SAXException e) {
		e.printStackTrace();
	} catch (IOException e) {
		e.printStackTrace();
	}

  }

  /**
   * deletes one dataset from the Datasource
   * @param contentid contentid of dataset to be deleted
   */
  protected void deleteData(String contentid) {
	  // A null contentid is ignored without error.
	  if(contentid==null)
		  return;
	  ElbedorContentObject obj=null;
		try {
			// An object built from the contentid alone is enough to identify the record; a
			// single-row set is then deleted.
			obj=ElbedorContentFactory.createContentObject(contentid, this.getDBHandle());
			CNWriteableDatasource ds = getDatasource();
			CNDatasourceRecordSet rs=new CNDatasourceRecordSet(ds);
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

  protected CNWriteableDatasource getDatasource() {
	  // The datasource is looked up once; later calls return the cached instance. The cast
	  // requires the context to supply a writeable datasource.
	  if(dataSource==null) {
		  ElbedorPortletContext context=this.getElbedorPortletContext();
		  dataSource=(CNWriteableDatasource)context.getDatasource();
	  }
	  return dataSource;
	}

  protected void onLoad(){
	  // Sets every field that doView dereferences, then builds the plugin, so onLoad must precede
	  // the first render.
	  moduleAction=ACTION_DISPLAY;
	  searchValue="";
	  pluginStatus="";
	  userData=new HashMap();
		 createObjectPropertyPlugin();
  }

  /**
   * Return our writeable DBHandle for this Datasource.
   *
   * @return
   */
  protected DBHandle getDBHandle() {
	 CNWriteableDatasource ds = getDatasource();
	 // Uses the handle of the same writeable datasource, so objects created in addName, updateData
	 // and deleteData are bound to the store that writes them.
	 return ds.getHandle().getDBHandle();
  }

  /**
   * Rendering of our Module
   * @param renderRequest
   * @param renderResponse
   * @throws PortletException
   * @throws IOException
   */
  protected void doView(javax.portlet.RenderRequest renderRequest, javax.portlet.RenderResponse renderResponse) throws PortletException, java.io.IOException {

    // Defaults describe the add form: action doAddName, empty fields and an "add" button.
    StringBuffer outString=new StringBuffer(1000);
    String action="doAddName";
    String nameValue="";
    String emailValue="";
    String contentid="";
    String buttonValue="add";

    outString.append("<b>Objectproperties Module</b><br>");

    // The property view needs both the maximized state and ACTION_SETPROPERTIES; in any other
    // window state the add form is drawn, without the search form or the list.
    if(renderRequest.getWindowState().equals(WindowState.MAXIMIZED) && moduleAction.equals(ACTION_SETPROPERTIES)) {
        outString.append("ObjectProperties setzen "+escapeHtml(userData.get("name"))+" - "+escapeHtml(userData.get("email"))+" contentID["+escapeHtml(userData.get("contentid"))+"]<p>");
    	outString.append(renderPlugin("ObjectProperty",renderRequest, renderResponse));
    	// The status message is shown once and then cleared, so it does not reappear on the next
    	// render.
    	if(pluginStatus.length()>0) {
    		outString.append("<b>"+this.pluginStatus+"</b>");
    		pluginStatus="";
    	}
    } else {
	    // action handling
	    if(renderRequest.getWindowState().equals(WindowState.MAXIMIZED) && moduleAction.equals(ACTION_UPDATE)) {
	    	action="update";
	    	nameValue=(String)userData.get("name");
	    	emailValue=(String)userData.get("email");
	    	contentid=(String)userData.get("contentid");
	    	buttonValue="update";
	    	moduleAction=this.ACTION_DISPLAY;
	    }

	    PortletURL actionUrl = this.getElbedorPortletContext().createActionURL();
		actionUrl.setParameter("action", action);
	    outString.append("<table border= \"0\">");
	    outString.append("<form name=\"dsForm\" action=\""+actionUrl.toString()+"\" method=\"POST\">");
	    outString.append("<input type=\"hidden\" name=\"p.action\" value=\""+action+"\">");
	    // Every value written into an attribute passes through escapeHtml, so quotes cannot break
	    // out of the value attribute.
	    outString.append("<input type=\"hidden\" name=\"p.contentid\" value=\""+escapeHtml(contentid)+"\">");
	    outString.append("<tr><td>name:</td><td><input type=\"text\" length=\"10\" name=\"p.name\" value=\""+escapeHtml(nameValue)+"\"></td></tr>");
	    outString.append("<tr><td>email:</td><td><input type=\"text\" length=\"10\" name=\"p.email\" value=\""+escapeHtml(emailValue)+"\"></td></tr>");
	    outString.append("<tr><td colspan=\"2\" align=\"left\"><input type=\"submit\" id=\"submit\" value=\""+buttonValue+"\"></td></tr>");
	    outString.append("</form></table>");

		// The search form and the record table appear only when maximized.
		if(renderRequest.getWindowState().equals(WindowState.MAXIMIZED)) {

			PortletURL actionUrlsearch = this.getElbedorPortletContext().createActionURL();
			actionUrlsearch.setParameter("action", "search");
		    outString.append("<p><b>Search User:</b><br><table border= \"0\">");
		    outString.append("<form name=\"dsForm\" action=\""+actionUrlsearch.toString()+"\" method=\"POST\">");
		    outString.append("<input type=\"hidden\" name=\"p.action\" value=\"search\">");
		    outString.append("<tr><td>searchvalue:</td><td><input type=\"text\" length=\"10\" name=\"p.seachvalue\" ></td></tr>");
		    outString.append("<tr><td colspan=\"2\" align=\"left\"><input type=\"submit\" id=\"submit\" value=\"search\"></td></tr>");
		    outString.append("</form></table>");
		    outString.append("<p><p>");

		    outString.append("<table border=\"0\">");
		    // The table uses the searchValue left by the last action, so a filter applies only on
		    // the render directly after a search.
		    outString.append("<tr>"+this.getDatafromDatasource(searchValue)+"</tr></table>");
		}
    }
    renderResponse.getWriter().println(outString.toString());
  }


  /*
   * This is where the action requests are processed
   */
  public void processAction(ActionRequest actionRequest,ActionResponse actionResponse) throws PortletException, IOException {
    String action=actionRequest.getParameter("action");
	String name = new String();
	String email = new String();
	String contentid= new String();
    // Cleared on every action, so only a "search" action leaves a filter for the next render.
    searchValue="";
    if ("doAddName".equals(action)) {

      name = actionRequest.getParameter("name");
      email = actionRequest.getParameter("email");
      // onNameAdded is triggered only when the insert succeeds.
      if(addName(name,email)) {
      	DefaultActionEvent e=new DefaultActionEvent("onNameAdded");
      	e.setParameter("name", name);
      	e.setParameter("email", email);

      	triggerEvent(getPortletRequest(),e);
      }

    } else if ("edit".equals(action)) {
    	contentid= actionRequest.getParameter("contentid");
    	// Loads the record into userData and switches to update mode, so doView shows a prefilled
    	// edit form.
    	userData=getData(contentid);
    	moduleAction=ACTION_UPDATE;
    } else if ("update".equals(action)) {
      	contentid= actionRequest.getParameter("contentid");
      	name = actionRequest.getParameter("name");
        email = actionRequest.getParameter("email");
        // Display mode is set before updateData because a failed update overrides it with update
        // mode; setting it afterwards would hide the retry form.
        moduleAction=ACTION_DISPLAY;
        updateData(contentid,name,email);
    } else if ("delete".equals(action)) {
    	contentid= actionRequest.getParameter("contentid");
    	deleteData(contentid);
    }  else if ("search".equals(action)) {
      	// A missing parameter gives null, which getDatafromDatasource treats the same as an empty
      	// search.
      	searchValue= actionRequest.getParameter("seachvalue");
    } else if ("setproperties".equals(action)) {
      	contentid= actionRequest.getParameter("contentid");
      	userData=getData(contentid);
      	// The property view is entered only if the plugin exists; otherwise userData is loaded but
      	// the mode stays unchanged.
      	if(objectPropertyPlugin!=null) {
      		objectPropertyPlugin.setContentID(contentid);
      		moduleAction=ACTION_SETPROPERTIES;
      	}

    }
  }

  /**
   * Encodes a text value for output in HTML content or attribute values.
   */
  private static String escapeHtml(Object value) {
	  // null becomes "", and other objects are converted with String.valueOf. Because each
	  // character is replaced once, nothing is escaped twice. For example, <a href="x"> becomes
	  // &lt;a href=&quot;x&quot;&gt;.
	  String text = value == null ? "" : String.valueOf(value);
	  StringBuffer escaped = new StringBuffer(text.length());
	  for (int i = 0; i < text.length(); i++) {
		  char c = text.charAt(i);
		  switch (c) {
		  case '&': escaped.append("&amp;"); break;
		  case '<': escaped.append("&lt;"); break;
		  case '>': escaped.append("&gt;"); break;
		  case '"': escaped.append("&quot;"); break;
		  case '\'': escaped.append("&#39;"); break;
		  default: escaped.append(c);
		  }
	  }
	  return escaped.toString();
  }

  /**
   * Escapes the characters that would end a quoted string literal in a rule.
   */
  private static String ruleLiteral(String value) {
	  // Backslashes are doubled before quotes are escaped, so the backslash added for a quote is
	  // not doubled again: a"b\ becomes a\"b\\.
	  return value == null ? "" : value.replace("\\", "\\\\").replace("\"", "\\\"");
  }

  protected void onChanged() {
	  ElbedorPortletContext context=getElbedorPortletContext();
	  // Any change of the module resets to display mode, whatever initialState holds; the branch
	  // below sets the same mode and only clears the flag.
	  moduleAction=ACTION_DISPLAY;
	  objectProperties=context.getStringModuleParameter("objectproperties");
	  objectPropertiesHTMLTemplate=context.getStringModuleParameter("templateobjprops");
	  initialState=context.getBooleanModuleParameter("initialState");

    	if(initialState) {
    		moduleAction=ACTION_DISPLAY;
    		initialState=false;
    	}
    	
  }

}

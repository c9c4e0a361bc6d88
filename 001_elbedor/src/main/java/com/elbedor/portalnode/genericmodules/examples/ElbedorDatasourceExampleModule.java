package com.elbedor.portalnode.genericmodules.examples;

import com.elbedor.api.lib.datasource.Datasource;
import com.elbedor.api.lib.datasource.DatasourceException;
import com.elbedor.api.lib.datasource.DatasourceNotAvailableException;
import com.elbedor.api.lib.datasource.DatasourceRecordSet;
import com.elbedor.api.lib.datasource.DatasourceRow;
import com.elbedor.api.lib.datasource.WriteableDatasource;
import com.elbedor.api.lib.exception.ParserException;
import com.elbedor.api.lib.rule.RuleTree;
import com.elbedor.api.portalnode.portlet.AbstractElbedorPortlet;
import com.elbedor.api.portalnode.portlet.ElbedorPortletContext;
import com.elbedor.lib.base.CMSUnavailableException;
import com.elbedor.lib.base.NodeIllegalArgumentException;
import com.elbedor.lib.content.ElbedorContentFactory;
import com.elbedor.lib.content.ElbedorContentObject;
import com.elbedor.portalnode.portal.event.DefaultActionEvent;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.portlet.ActionRequest;
import javax.portlet.ActionResponse;
import javax.portlet.PortletException;
import javax.portlet.PortletURL;
import javax.portlet.RenderRequest;
import javax.portlet.RenderResponse;
import javax.portlet.WindowState;

/**
 * Simple example for a Genticsportlet using the elbedor datasource.
 * The example shows how to get all data from the datasource and implements the insert, update and delete via datasource.
 *
 */
public class ElbedorDatasourceExampleModule extends AbstractElbedorPortlet {
  /** Elbedor Datasource Object. */
  private WriteableDatasource dataSource = null;
  private HashMap userData;
  private String moduleId;
  private List categories;
  private String moduleAction;
  private String searchValue;

  public static final String ACTION_UPDATE = "UPDATE";
  public static final String ACTION_DISPLAY = "DISPLAY";
  public static final int T_DSEXAMPLE=80200;
  public static final String STR_T_DSEXAMPLE="80200";

  /** sorted list of attributes for adding an entry */
  private String[] postAttributes = new String[] {"name", "email", "cdate" };

  public ElbedorDatasourceExampleModule(String moduleId)
      throws PortletException {
    super(moduleId);
    this.moduleId = moduleId;
  }

  /**
   * escape text for output in html content and attribute values.
   */
  private static String escapeHtml(String text) {
    if (text == null) {
      return null;
    }
    return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&#39;");
  }

  /**
   * escape text for use inside a double quoted string literal of a rule.
   */
  private static String escapeRuleString(String text) {
    if (text == null) {
      return "";
    }
    return text.replace("\\", "\\\\").replace("\"", "\\\"");
  }

  private String getDatafromDatasource(String searchValue) {
    ElbedorPortletContext portletContext = getElbedorPortletContext();

    RuleTree ruletree = portletContext.createPortalRuleTree();
    // text buffer for output
    StringBuffer sb = new StringBuffer ();

    try {
      StringBuffer rule = new StringBuffer ();
      rule.append(" object.obj_type == "+STR_T_DSEXAMPLE); //DSExample
      if(searchValue!=null && searchValue.length()>0) {
        rule.append(" AND object.name CONTAINSONEOF \"%"+escapeRuleString(searchValue)+"%\" ");
      }
      if(logger.isDebugEnabled()) {
        logger.debug ("ElbedorDatasourceExampleModule rule:" + rule.toString());
      }

      ruletree.parse(rule.toString());

      Datasource ds = getDatasource();
      // check if we got a Datasource Object
      if (ds != null) {
        // set ruletree to Datasource Object
        ds.setRuleTree(ruletree);
        // the result is read through a DatasourceRecordSet
        DatasourceRecordSet dsRecordSet=null;

        try {
          // all records, sorted ascending by name
          dsRecordSet = (DatasourceRecordSet)ds.getResult(0, 0, "name", Datasource.SORTORDER_ASC);
          int count = ds.getCount2();
          if(logger.isDebugEnabled()) {
            logger.debug ("ds count:" + (new Integer(count)).toString());
          }
        } catch (DatasourceNotAvailableException e1) {
          e1.printStackTrace();
          return sb.toString();
        }
        // we have to move over the datasource result...
        Iterator dsit = dsRecordSet.iterator();
        int counter = 1;
        while(dsit.hasNext()) {
          String name = "";
          String email = ""; 
          String contentid="";

          DatasourceRow dsrow = (DatasourceRow)dsit.next();
          contentid = dsrow.getString("contentid");
          if(dsrow.getString("name")!= null) {
            name = dsrow.getString("name");
          }
          if(dsrow.getString("email") != null) {
            email = dsrow.getString("email");
          }
          sb.append("<tr><td align=\"left\">" + (new Integer(counter)).toString() + "</td><td align=\"left\">" + escapeHtml(name)  + "<td align=\"left\">" + escapeHtml(email)  + "</td><td>");
          PortletURL actionUrldelete = getElbedorPortletContext().createActionURL();
          actionUrldelete.setParameter("action", "delete");
          actionUrldelete.setParameter("contentid", contentid);
          sb.append("<a href=\"" + actionUrldelete.toString() + "\">[del]</a>");
          PortletURL actionUrlupdate = getElbedorPortletContext().createActionURL();
          actionUrlupdate.setParameter("action", "edit");
          actionUrlupdate.setParameter("contentid", contentid);
          sb.append("<a href=\"" + actionUrlupdate.toString() + "\">[update]</a>");

          sb.append("</td></tr>");
          counter++;
        }
        if(counter<=1) {
          sb.append("<tr><td colspan=\"2\" align=\"left\">no data found</td><td>");
        }
      }
    } catch (ParserException e) {
      e.printStackTrace();
    }

    return sb.toString();
  }

  private HashMap getData(String contentID) {
    // map holding the data of the requested record
    HashMap datamap = new HashMap ();
    datamap.put ("contentid", contentID);
    ElbedorPortletContext portletContext = getElbedorPortletContext();

    RuleTree ruletree = portletContext.createPortalRuleTree();
    StringBuffer sb = new StringBuffer ();

    try {
      String rule = " object.obj_type == "+STR_T_DSEXAMPLE+" && object.contentid == \""+escapeRuleString(contentID)+"\""; //DSExample
      ruletree.parse(rule);

      Datasource ds = getDatasource();
      // check if we got a Datasource Object
      if (ds != null) {
        // set ruletree to Datasource Object
        ds.setRuleTree(ruletree);
        // the result is read through a DatasourceRecordSet
        DatasourceRecordSet dsRecordSet=null;

        try {
          // all records, sorted ascending by name
          dsRecordSet = (DatasourceRecordSet)ds.getResult(0, 0, "name", Datasource.SORTORDER_ASC);
        } catch (DatasourceNotAvailableException e1) {
          e1.printStackTrace();
          return datamap;
        }
        // we have to move over the datasource result...
        Iterator dsit = dsRecordSet.iterator();
        int counter = 1;
        while(dsit.hasNext()) {
          String name = "";
          String email = ""; 
          String contentid="";

          DatasourceRow dsrow = (DatasourceRow)dsit.next();
          // get the contentid
          contentid = dsrow.getString("contentid");
          if(dsrow.getString("name")!= null) {
            datamap.put("name", dsrow.getString("name"));
          }
          if(dsrow.getString("email") != null) {
            datamap.put("email", dsrow.getString("email"));
          }
        }
      }
    } catch (ParserException e) {
      e.printStackTrace();
    }

    return datamap;
  }

  private boolean insertData(String name, String email) {
    boolean returncode = false;

    WriteableDatasource ds = getDatasource();
    // we cant use null values so we check if string vars are null and set them to ""
    if(name== null) {
      name="";
    }
    if(email == null) {
      email = "";
    }
    if("".equals(name) && "".equals(email)) {
      return false;
    }

    ds.setAttributeNames(postAttributes);
    try {
      ElbedorContentObject obj = null;
      obj = ElbedorContentFactory.createContentObject(T_DSEXAMPLE, getDatasource());
      // set our new datasource record values for insert
      obj.setAttribute("name", name);
      obj.setAttribute("email", email);
      obj.setAttribute("cdate", new Long(System.currentTimeMillis() / 1000L));
      ds.insert(Collections.singletonList(obj));
      returncode = true;
    } catch (DatasourceException e) {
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

  private void updateData(String contentid, String name, String email) {
    if(contentid == null) {
      return;
    }
    try {
      ElbedorContentObject obj = ElbedorContentFactory.createContentObject(contentid,  getDatasource());
      // get the writeable datasource for the update and set the new attribute values
      WriteableDatasource ds=getDatasource();
      obj.setAttribute("name", name);
      obj.setAttribute("email", email);
      obj.setAttribute("cdate", new Long(System.currentTimeMillis() / 1000L));
      ds.update(Collections.singletonList(obj));
    } catch (CMSUnavailableException e) {
      e.printStackTrace();
    } catch (NodeIllegalArgumentException e) {
      e.printStackTrace();
    } catch (DatasourceException e) {
      e.printStackTrace();
    }

  }

  protected void deleteData(String contentid) {
    if(contentid == null) {
      return;
    }
    try {
      ElbedorContentObject obj = ElbedorContentFactory.createContentObject(contentid,  getDatasource());
      // get the writeable datasource for the delete
      WriteableDatasource ds=getDatasource();

      // delete method needs a list of ElbedorContentObjects
      ds.delete(Collections.singletonList(obj));

    } catch (CMSUnavailableException e) {
      e.printStackTrace();
    } catch (NodeIllegalArgumentException e) {
      e.printStackTrace();
    } catch (DatasourceException e) {
      e.printStackTrace();
    }
  }

  /**
   * get elbedor datasource.
   *
   * @return datasource object
   */
  protected WriteableDatasource getDatasource () {
    if (dataSource == null) {
      // get the portlet context
      ElbedorPortletContext portletContext=getElbedorPortletContext();
      // store the reference to the datasource.
      dataSource = (WriteableDatasource)portletContext.getDatasource ();
    }
    return dataSource;
  }

  protected void onLoad() {
    moduleAction = ACTION_DISPLAY;
    searchValue = "";
    userData = new HashMap ();
  }

  protected void doView(RenderRequest renderRequest, RenderResponse renderResponse) throws PortletException, IOException {
    StringBuffer outString = new StringBuffer (1000);
    String action = "doAddName";
    String nameValue = "";
    String emailValue = "";
    String contentid = "";
    String buttonValue = "add";

    // when maximized with a pending update, fill the form with the user data to update
    if (renderRequest.getWindowState().equals (WindowState.MAXIMIZED) && moduleAction.equals (ACTION_UPDATE)) {
      action = "update";
      nameValue = (String)userData.get ("name");
      emailValue = (String)userData.get ("email");
      contentid = (String)userData.get ("contentid");
      buttonValue="update";
      moduleAction = ACTION_DISPLAY;
    }

    PortletURL actionUrl = getElbedorPortletContext ().createActionURL ();
    actionUrl.setParameter ("action", action);

    outString.append ("<b>DatasourceExample</b><br>");
    outString.append ("<table border= \"0\"><form name=\"dsForm\" action=\"" + actionUrl.toString () + "\" method=\"POST\">");
    outString.append ("<input type=\"hidden\" name=\"p.action\" value=\"" + action + "\">");
    outString.append ("<input type=\"hidden\" name=\"p.contentid\" value=\"" + escapeHtml(contentid) + "\">");
    outString.append ("<tr><td>name:</td><td><input type=\"text\" length=\"10\" name=\"p.name\" value=\"" + escapeHtml(nameValue) + "\"></td></tr>");
    outString.append ("<tr><td>email:</td><td><input type=\"text\" length=\"10\" name=\"p.email\" value=\"" + escapeHtml(emailValue) + "\"></td></tr>");
    outString.append ("<tr><td colspan=\"2\" align=\"left\"><input type=\"submit\" id=\"submit\" value=\"" + buttonValue + "\"></td></tr>");
    outString.append ("</form></table>");

    // we are maximized lets display all data from datasource
    if (renderRequest.getWindowState().equals(WindowState.MAXIMIZED)) {
      PortletURL searchActionUrl = getElbedorPortletContext().createActionURL();
      searchActionUrl.setParameter("action", "search");
      outString.append("<p><b>Search User:</b><br><table border= \"0\"><form name=\"dsForm\" action=\"" + searchActionUrl.toString() + "\" method=\"POST\">");
      outString.append("<input type=\"hidden\" name=\"p.action\" value=\"search\">");
      outString.append("<tr><td>searchvalue:</td><td><input type=\"text\" length=\"10\" name=\"p.seachvalue\" ></td></tr>");
      outString.append("<tr><td colspan=\"2\" align=\"left\"><input type=\"submit\" id=\"submit\" value=\"search\"></td></tr>");
      outString.append("</form></table>");
      outString.append ("<p><p>");
      outString.append("<table border=\"0\">");
      outString.append("<tr>" + getDatafromDatasource(searchValue) + "</tr></table>");
    }

    renderResponse.getWriter().println (outString.toString ());
  }

  public void processAction (ActionRequest actionRequest, ActionResponse actionResponse) throws PortletException, IOException {
    String action = actionRequest.getParameter("action");
    String name = new String();
    String email = new String();
    String contentid = new String();
    searchValue = "";

    // we insert new user data to our datasource
    if("doAddName".equals(action)) {
      name = actionRequest.getParameter ("name");
      email = actionRequest.getParameter ("email");

      // if we inserted new data successful we trigger a event
      if (insertData (name, email)) {
        DefaultActionEvent e = new DefaultActionEvent("onNameAdded");
        e.setParameter("name", name);
        e.setParameter ("email", email);
        triggerEvent (getPortletRequest(), e);
      }
    }
    // now we check if we get the action edit
    else if("edit".equals(action)) {
      // we get the conentid from request url
      contentid = actionRequest.getParameter("contentid");
      // now we got to get the data from datasource
      userData = getData(contentid);
      // we set the modulestate to udpate and exit
      moduleAction = ACTION_UPDATE;
    }
    else if("update".equals(action)) {
      // we get the conentid from request url
      contentid = actionRequest.getParameter("contentid");
      name = actionRequest.getParameter ("name");
      email = actionRequest.getParameter ("email");
      // now we write the changed data to the datasource
      updateData(contentid, name, email);
      moduleAction = ACTION_DISPLAY;
    }
    else if("delete".equals(action)) {
      contentid = actionRequest.getParameter("contentid");
      deleteData(contentid);
    }
    else if("search".equals(action)) {
      searchValue = actionRequest.getParameter("seachvalue");
    }
  }

  protected void onChanged () {
    ElbedorPortletContext portletContext=getElbedorPortletContext();
    moduleAction = ACTION_DISPLAY;

    // get list (of hashmap) parameter from module (combobox param with multiple values)
    categories = portletContext.getListOfObjectsModuleParameter("categories");

    int i=1;
  }

}

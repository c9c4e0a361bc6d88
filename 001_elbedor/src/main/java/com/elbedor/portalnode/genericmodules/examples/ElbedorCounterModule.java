/*
 * Counts increase actions in a portlet. doView renders the window state, two module parameters,
 * the current count and action links. processAction changes the count and fires an event for each
 * increase or reset, and getProperty exposes the count under the key counter. onLoad zeros the
 * count, and onChanged reloads the module parameters that doView prints, so they print as null if
 * doView runs before onChanged.
 */
package com.elbedor.portalnode.genericmodules.examples;

import com.elbedor.api.portalnode.portlet.AbstractElbedorPortlet;
import com.elbedor.api.portalnode.portlet.ElbedorPortletContext;
import com.elbedor.portalnode.portal.event.DefaultActionEvent;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.portlet.ActionRequest;
import javax.portlet.ActionResponse;
import javax.portlet.PortletException;
import javax.portlet.PortletURL;
import javax.portlet.RenderRequest;
import javax.portlet.RenderResponse;
import javax.portlet.WindowState;

/**
 * Simple example for a ElbedorPortlet.
 * This module counts the increase actions sent to this portlet and provides the actual counter value
 * as property and an event trigger for every increase and reset.
 * 
 */
public class ElbedorCounterModule extends AbstractElbedorPortlet {
  /** current counter **/
  private int iActionCounter;
  /**  example modules parameter. */
  private String parameterModuleVersion; 
  /**  example modules parameter. */
  private String parametercurrentContentID;
  /**  example modules parameter. */
  private List parameterPLCCategories;
  
  public ElbedorCounterModule(String moduleId)
      throws PortletException {
    super(moduleId);
  }

  protected void doView(RenderRequest renderRequest, RenderResponse renderResponse) throws PortletException, IOException {

    renderResponse.getWriter();
    StringBuffer outString = new StringBuffer ();
    outString.append("<b>GenticsCounterModule</b><p>");
    // Only maximized and normal states add a line; any other state, such as minimized, adds no
    // state text.
    if(renderRequest.getWindowState().equals(WindowState.MAXIMIZED)) {
      outString.append("Windowstate MAXIMIZED<p>");
    } else if(renderRequest.getWindowState().equals(WindowState.NORMAL)) {
      outString.append("Windowstate NORMAL<p>");
    }
    
    outString.append("ModuleParamaters:<br> moduleversion:");  
    outString.append(parameterModuleVersion);
    outString.append("<br>");
    outString.append("contentid:" + parametercurrentContentID + "<p>");
    // The count is read as it stands after the last processAction, so a page rendered after three
    // increases shows Counter:3.
    outString.append("Counter:<b>" + (new Integer(iActionCounter)).toString() + "</b><br>");

    PortletURL actionUrlIncrease = getElbedorPortletContext().createActionURL();
    actionUrlIncrease.setParameter("action", "increase");
    outString.append("<a href=\"" + actionUrlIncrease.toString() + "\">increase counter</a><br>");
   
    PortletURL actionUrlReset = getElbedorPortletContext().createActionURL();
    // The increase URL's link text was already appended above, so overwriting its action parameter
    // here makes the next link carry action=reset.
    actionUrlIncrease.setParameter("action", "reset");
    outString.append("<a href=\"" + actionUrlIncrease.toString() + "\">reset counter</a><br>");
    
    renderResponse.getWriter().println (outString.toString());    
  }

  public void processAction (ActionRequest actionRequest, ActionResponse actionResponse) throws PortletException, IOException {
    // A missing or unknown action matches neither branch, leaving the count unchanged and firing
    // no event.
    String action = actionRequest.getParameter("action");
    
    if("increase".equals(action)) {
      iActionCounter++;
      DefaultActionEvent e = new DefaultActionEvent ("onCounterIncrease");
      // The event carries the count after incrementing, so a count of 4 becomes 5 and countervalue
      // is "5".
      e.setParameter ("countervalue", (new Integer(iActionCounter)).toString());
      triggerEvent (getPortletRequest(),  e);
    } else if("reset".equals(action)) {
      iActionCounter = 0;
      DefaultActionEvent e = new DefaultActionEvent ("onCounterReset");
      e.setParameter ("countervalue", (new Integer(iActionCounter)).toString());
      triggerEvent (getPortletRequest(),  e);
    }
  }

  public Object getProperty(String key) {
    // Properties known to the base portlet take precedence, so a non-null base value for "counter"
    // hides the local one.
    Object o=super.getProperty (key);
    if(o != null) {
      return o;
    }
    
    if(key.equals("counter")) {
      // The count is prefixed, not returned as a number: with a count of 3 this returns the string
      // "CounterValue3".
      return "CounterValue"+(new Integer(iActionCounter)).toString();
    } else {
      return null;
    }
  }
  
  protected void onLoad() {
    // The count lives only in this instance field, so each load starts again at zero.
    iActionCounter=0;
  }

  protected void onChanged() {
    ElbedorPortletContext portletContext=getElbedorPortletContext();
    // get example modules parameter
    parameterModuleVersion=portletContext.getStringModuleParameter("moduleversion");
    parametercurrentContentID=portletContext.getStringModuleParameter("currentcontentid");
    
    // get plc category names and default parameters
    parameterPLCCategories=portletContext.getListOfObjectsModuleParameter("plccategories");
    // The plccategories list may be absent, in which case the loop is skipped.
    if(parameterPLCCategories!=null) {
      Iterator catIt=parameterPLCCategories.iterator();
      /* loop over the parameterPLCCategories entry's */
      while (catIt.hasNext()) {
        Object object = (Object)catIt.next();
        /* only map entries are inspected */
        if (object instanceof java.util.HashMap) {
          // cast the map object
          HashMap hm=(HashMap)object;
          // Keys are cast to String, so a map with a non-string key would throw a
          // ClassCastException here.
          Set hmkeyset=hm.keySet();
          Iterator keyIt=hmkeyset.iterator();
          while(keyIt.hasNext()) {
            String key=(String)keyIt.next();
        }
        }
      }
    }
  }

}

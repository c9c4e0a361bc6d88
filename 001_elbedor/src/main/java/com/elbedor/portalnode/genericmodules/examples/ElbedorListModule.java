/*
 * Shows a fixed list of four sample objects through a list plugin. onLoad creates the plugin,
 * fills it with the objects and registers it under the key "list". doView renders that registered
 * plugin only when the window is maximized, so rendering relies on onLoad having run first.
 */
package com.elbedor.portalnode.genericmodules.examples;

import com.elbedor.api.portalnode.portlet.AbstractElbedorPortlet;
import com.elbedor.portalnode.genericmodules.plugins.ListPlugin;

import java.io.IOException;
import java.util.List;
import java.util.Vector;

import javax.portlet.PortletException;
import javax.portlet.RenderRequest;
import javax.portlet.RenderResponse;
import javax.portlet.WindowState;

/**
 * Simple example ElbedorListModule.
 * 
 */
public class ElbedorListModule extends AbstractElbedorPortlet {
  
  public ElbedorListModule(String moduleId) throws PortletException {
    super(moduleId);
  }

  protected void doView(javax.portlet.RenderRequest request, javax.portlet.RenderResponse response) throws PortletException, java.io.IOException {
    // Any window state other than maximized prints only a hint text, so the plugin output is never
    // produced there.
    if (request.getWindowState().equals(WindowState.MAXIMIZED)) {
      response.getWriter().println(renderPlugin("list", request, response));
    } else {
      response.getWriter().println("Draw in focus to view!");
    }
  }
  
  protected void onLoad() {
    super.onLoad();
    
    // Create Plugin !
    ListPlugin listPlugin=(ListPlugin)getElbedorPortletContext().createPlugin("ListPlugin", "list", getPortletConfig());

    // The order of the add calls is the order in which the objects are handed to the plugin.
    List objectList=new Vector();
    objectList.add(new MyObject("Anna","Sample",false));
    objectList.add(new MyObject("Ben","Tester",false));
    objectList.add(new MyObject("Clara","Demo",true));
    objectList.add(new MyObject("David","Placeholder",false));
    
    // The list is attached before registration, so the plugin already holds its data when it first
    // renders.
    listPlugin.setObjectList(objectList);
    
    // Register Plugin !
    registerPlugin("list",listPlugin);
  }

}

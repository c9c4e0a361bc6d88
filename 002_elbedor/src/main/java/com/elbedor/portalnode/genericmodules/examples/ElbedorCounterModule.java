/*
 * Example portlet that keeps a click counter in the module instance, renders it as HTML along with
 * its module parameters, and changes it through action links. processAction reads the action
 * parameter, updates iActionCounter and fires an onCounterIncrease or onCounterReset event that
 * carries the new value. doView shows whatever the counter and parameter fields hold at render
 * time. onLoad zeroes the counter and onChanged re-reads the module parameters, so parameters
 * shown before onChanged has run print as "null".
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

public class ElbedorCounterModule extends AbstractElbedorPortlet {
	
	public ElbedorCounterModule(String moduleId) throws PortletException {
		super(moduleId);
	}
	
	private String parameterModuleVersion;
	private String parametercurrentContentID;
	/**
	 * Held in the portlet object, so every request served by this instance sees and changes the
	 * same count.
	 */
	private int iActionCounter;
	private List parameterPLCCategories;

	protected void doView(RenderRequest renderRequest, RenderResponse renderResponse) throws PortletException, IOException {
		renderResponse.getWriter();
		
		StringBuffer outString=new StringBuffer();
		outString.append("<b>GenticsCounterModule</b><p>");
		
		// Other window states, such as minimized, add no state line.
		if (renderRequest.getWindowState().equals(WindowState.MAXIMIZED)) {
			outString.append("Windowstate MAXIMIZED<p>");
		} else if (renderRequest.getWindowState().equals(WindowState.NORMAL)) {
			outString.append("Windowstate NORMAL<p>");
		}
		
		outString.append("ModuleParamaters:<br> moduleversion:");
		outString.append(parameterModuleVersion);
		outString.append("<br>");
		
		outString.append("contentid:"+parametercurrentContentID+"<p>");
		
		outString.append("Counter:<b>"+new Integer(iActionCounter).toString()+"</b><br>");
		
		PortletURL actionUrlIncrease=getElbedorPortletContext().createActionURL();
		actionUrlIncrease.setParameter("action","increase");
		outString.append("<a href=\""+actionUrlIncrease.toString()+"\">increase counter</a><br>");
		
		getElbedorPortletContext().createActionURL();
		// The reset link reuses the same URL object with action set to "reset". The increase link
		// text was appended before this step, so that link keeps action=increase.
		actionUrlIncrease.setParameter("action","reset");
		outString.append("<a href=\""+actionUrlIncrease.toString()+"\">reset counter</a><br>");
		
		renderResponse.getWriter().println(outString.toString());
	}
	
	/**
	 * A request with no action, or with any value other than "increase" or "reset", changes
	 * nothing and fires no event. The event's countervalue is the count after the update, so a
	 * reset always sends "0".
	 */
	public void processAction(ActionRequest actionRequest,ActionResponse actionResponse) throws PortletException, IOException {
		String action= actionRequest.getParameter("action");
		if ("increase".equals(action)) {
			iActionCounter++;
			// Create the event
			DefaultActionEvent e = new DefaultActionEvent("onCounterIncrease");
			e.setParameter("countervalue",new Integer(iActionCounter).toString());
			// trigger the event
			triggerEvent(getPortletRequest(), e);
		} else if ("reset".equals(action)) {
			iActionCounter=0;
			// Create the event
			DefaultActionEvent e = new DefaultActionEvent("onCounterReset");
			e.setParameter("countervalue",new Integer(iActionCounter).toString());
			// trigger the event
			triggerEvent(getPortletRequest(), e);
		}
	}

	/**
	 * A value from the superclass takes precedence. Only when it returns null is "counter"
	 * answered here; for example, a count of 3 gives "CounterValue3".
	 */
	public Object getProperty(String key) {
		Object o =  super.getProperty(key);
		if (o!=null) {
			return o;
		}
		if (key.equals("counter")) {
			return "CounterValue" + new Integer(iActionCounter).toString();
		}
		return null;
	}

	protected void onLoad() {
		this.iActionCounter = 0;
	}

	protected void onChanged() {
		ElbedorPortletContext gpc=getElbedorPortletContext();
		// Each change replaces the earlier parameter values with freshly read ones.
		parameterModuleVersion = gpc.getStringModuleParameter("moduleversion");
		parametercurrentContentID = gpc.getStringModuleParameter("currentcontentid");
		parameterPLCCategories = gpc.getListOfObjectsModuleParameter("plccategories");
		
		if (parameterPLCCategories != null) {
			Iterator catIt = parameterPLCCategories.iterator();
			while (catIt.hasNext()) {
				Object object = catIt.next();

				// Only HashMap elements of the category list are walked; elements of any other
				// type are passed over.
				if (object instanceof HashMap) {
					HashMap hm = (HashMap) object;

					Set hmkeyset = hm.keySet();
					Iterator keyIt = hmkeyset.iterator();
					while (keyIt.hasNext()) {
						String key = (String) keyIt.next();
					}
				}
			}
		}
	}
	
}

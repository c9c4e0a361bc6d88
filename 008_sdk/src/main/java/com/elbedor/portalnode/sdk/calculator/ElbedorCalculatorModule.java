package com.elbedor.portalnode.sdk.calculator;

import com.elbedor.api.lib.exception.InsufficientPrivilegesException;
import com.elbedor.api.lib.exception.UnknownPropertyException;
import com.elbedor.api.lib.resolving.PropertyResolver;
import com.elbedor.api.lib.resolving.PropertySetter;
import com.elbedor.api.portalnode.event.ActionEvent;
import com.elbedor.api.portalnode.event.EventRequest;
import com.elbedor.api.portalnode.event.EventResponse;
import com.elbedor.api.portalnode.plugin.ElbedorPlugin;
import com.elbedor.api.portalnode.plugin.ViewPlugin;
import com.elbedor.api.portalnode.portlet.AbstractElbedorPortlet;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

import javax.portlet.PortletException;
import javax.portlet.PortletSession;
import javax.portlet.RenderRequest;
import javax.portlet.RenderResponse;

/**
 * This is the main class for the calculator module. It is derived from AbstractElbedorPortlet.
 */
public class ElbedorCalculatorModule extends AbstractElbedorPortlet {

	/**
	 * Create a new instance of the module.
	 * 
	 * @param moduleId id of the module.
	 * @throws PortletException
	 */
	public ElbedorCalculatorModule(String moduleId) throws PortletException {
		super(moduleId);
	}

	/**
	 * Called when the module is loaded. Implement this method when you need to initialize
	 * some data, which only needs to be initialized once.
	 */
	@Override
	protected void onLoad() {
		// Keep the base class's loading step ahead of creating and registering the plugin.
		super.onLoad();
		// Register the view-plugin, which makes it possible to render a view in different formats (for example to HTML or to other text-based formats). 
		ElbedorPlugin plugin = getElbedorPortletContext().createPlugin("ViewPlugin", "viewplugin", this.getPortletConfig());
		// Only a ViewPlugin is registered; a null result fails this test. The name "viewplugin"
		// must match the one used in doView and onPluginEvent.
		if (plugin instanceof ViewPlugin) {
			registerPlugin("viewplugin", plugin);
		}
	}
    
	@Override
    protected void doView(RenderRequest renderRequest, RenderResponse renderResponse) throws PortletException, IOException {
		// Render the view using the viewplugin and write the output into the response.
        renderResponse.getWriter().print(renderPlugin("viewplugin", renderRequest, renderResponse));
    }    
 
    /**
     * Like normal portlets, Elbedor Portlets can also consume events. This is useful, when one
     * wants to react on actions done in other modules. In this method, we react on an event sent
     * to us when the calculate button was clicked.
     */
    @Override
    public void onPluginEvent(EventRequest elbedor_request, EventResponse elbedor_response) {
    	super.onPluginEvent(elbedor_request, elbedor_response);

    	// Extract the ActionEvent from the embedded event.
        ActionEvent ae = elbedor_request.getEvent().getEmbeddedEvent();

        // Only the "calc" action is handled here; any other command leaves the view unchanged.
        if ("calc".equals(ae.getActionCommand())) {
        	// An input that resolves to null counts as 0. An empty string still reaches parseInt
        	// and fails.
        	int val1 = 0;
        	int val2 = 0;
        	
        	/*
        	 * A PropertyResolver and PropertySetter are wrappers around plugins (namely the viewplugin in this example),
        	 * which makes accessing the view data easy. 
             *
             * Use the PropertySetter to set properties in the view and the PropertyResolver to
             * retrieve property values from the view. Both report problems with exceptions,
             * e.g. when a property is unknown or when you try to set properties which you
             * do not have permission for.
		     */        	
        	PropertyResolver pr = new PropertyResolver(getPlugin("viewplugin"));
        	PropertySetter ps = new PropertySetter(getPlugin("viewplugin"));

        	// Any exception below skips the remaining steps, so after a failure neither the output
        	// nor the history is updated.
        	try {
                // Retrieve the values, which the user has entered to calculate.
        		Object obj = pr.resolve("views.calc.components.input1.data");
        		if (obj != null) {
        			val1 = Integer.parseInt(obj.toString());
        		}
        		obj = pr.resolve("views.calc.components.input2.data");
        		if (obj != null) {
        			val2 = Integer.parseInt(obj.toString());
        		}
        		int result = 0;
        		String op = ae.getParameter("operand").toString();
        		
        		// An unknown operator leaves result at 0, and that 0 is still written and
        		// recorded. int arithmetic wraps on overflow (2147483647 + 1 gives -2147483648),
        		// and / truncates toward zero (7 / 2 = 3). Only division by 0 throws an
        		// ArithmeticException, which is caught below.
        		if("+".equals(op))
        			result = val1 + val2;
        		else if("-".equals(op))
        			result = val1 - val2;
        		else if("*".equals(op))
        			result = val1 * val2;
        		else if("/".equals(op))
        			result = val1 / val2;
        		
        		// write the result back into the view.
        		ps.setProperty("views.calc.components.output.data", Integer.toString(result));
        		
                // Store the expression in the Portlet-Session
        		Object history = elbedor_request.getPortletSession().getAttribute("com.elbedor.HistoryModule.session", PortletSession.APPLICATION_SCOPE);
        		// The history list is kept in APPLICATION_SCOPE under a fixed name so other
        		// portlets of the application can read it. It is synchronized because several
        		// requests may use it at once.
        		if (history == null) {
        			history = Collections.synchronizedList(new ArrayList<String>());
        			elbedor_request.getPortletSession().setAttribute("com.elbedor.HistoryModule.session", history, PortletSession.APPLICATION_SCOPE);
        		}
        		// If something other than a Collection is stored under that name, the expression
        		// is not recorded. An entry reads e.g. "7 / 2 = 3".
        		if (history instanceof Collection) {
        			((Collection) history).add(val1 + " " + op + " " + val2 + " = " + result);
        		}
		
        	} catch (NumberFormatException nfe) {
        		try {
        			// Failing to show the message must not break the event handling, so it is only
        			// logged.
        			ps.setProperty("views.calc.components.output.error", "Invalid number");
				} catch (Exception e1) {
					// only log that
					logger.error("error message could not be set to view", e1);
				}
			} catch (ArithmeticException ae1) {
        		try {
        			ps.setProperty("views.calc.components.output.error", "Invalid operation");
				} catch (Exception e1) {
					// only log that
					logger.error("error message could not be set to view", ae1);
				}
			} catch (UnknownPropertyException upe) {
                // Configuration error: the view misses properties or
                // an action configured to this view uses unknown properties.
            	logger.error(upe);
			} catch (InsufficientPrivilegesException e2) {
                // Configuration error: insufficient privileges to access properties in this view.
				logger.error(e2);
			}
        }
    }

}

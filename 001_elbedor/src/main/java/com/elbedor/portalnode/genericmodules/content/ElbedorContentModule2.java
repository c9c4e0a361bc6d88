/*
 * Renders content inside a portal page through a ContentProcessor that is kept in the portlet
 * session. init chooses a configuration key, with a system property taking priority over the
 * module parameter "configuration". The first time a key is seen, it loads the node configuration
 * for that key and places the module parameters in front of its default preferences. It then
 * registers a renderer for the key. Each request fetches the session's processor through
 * getContentProcessor, which creates it on first use and refreshes its user id and preferences on
 * every call. processAction changes the processor's state, and doView and doFull render from it.
 * init must run before any request, because configkey is only set there.
 */
package com.elbedor.portalnode.genericmodules.content;

import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.api.portalnode.portlet.AbstractElbedorPortlet;
import com.elbedor.api.portalnode.portlet.ElbedorPortletContext;
import com.elbedor.contentnode.parser.ContentRenderer;
import com.elbedor.contentnode.servlet.ContentNodeProcessor;
import com.elbedor.contentnode.servlet.ContentProcessor;
import com.elbedor.contentnode.servlet.ResponseBuilder;
import com.elbedor.contentnode.servlet.SimpleResponseBuilder;
import com.elbedor.lib.etc.NodeConfig;
import com.elbedor.lib.etc.NodeConfigManager;
import com.elbedor.lib.etc.NodePreferences;
import com.elbedor.lib.etc.PropertyPreferences;
import com.elbedor.lib.log.NodeLogger;
import com.elbedor.lib.render.RenderResult;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.portlet.ActionRequest;
import javax.portlet.ActionResponse;
import javax.portlet.PortletConfig;
import javax.portlet.PortletException;
import javax.portlet.PortletRequest;
import javax.portlet.RenderRequest;
import javax.portlet.RenderResponse;

public class ElbedorContentModule2 extends AbstractElbedorPortlet {

	/**
	 * Used only by doFull; doView writes the rendered string without it.
	 */
	private ResponseBuilder responseBuilder;
    
    /**
     * Session attribute under which the processor is stored, so content id and parameters set in
     * one request carry over to later requests of the same session.
     */
    private static final String ATTR_CONTENTPROCESSOR = "ContentProcessor";

    /**
     * Read both as a request parameter and as a module parameter that gives the initial content
     * id.
     */
    private static final String PARAM_CONTENTID = "contentid";
    
    private static final String PARAM_CONFIGKEY = "configuration";
    
    private NodeLogger logger = NodeLogger.getNodeLogger(ElbedorContentModule2.class);

	/**
	 * Null until init runs; getContentProcessor uses it to create processors and to look up the
	 * configuration.
	 */
	private String configkey;
    
	/**
	 * Construct this module
	 * @param moduleId id of this module
	 */
	public ElbedorContentModule2(String moduleId) throws PortletException {
		super(moduleId);
		responseBuilder = new SimpleResponseBuilder();
	}
	
	public void init(PortletConfig config) throws PortletException {
		super.init(config);
		ElbedorPortletContext context = (ElbedorPortletContext) config.getPortletContext();

		// overwrite configuration key from a (potential) system property
		configkey = System.getProperty("com.elbedor.portalnode.contentmodule.configuration");
		// The system property applies to every instance in the JVM, so when it is set each module
		// uses the same key regardless of its own parameter.
		if (configkey == null) {
			configkey = context.getStringModuleParameter(PARAM_CONFIGKEY);
		}

		// Loading and merging happen only for a key that is not yet initialized. A second module
		// with the same key therefore reuses the first one's configuration, and its own module
		// parameters are not merged in.
		if (!NodeConfigManager.isInitialized(configkey)) {
            try {
                /*
                 * load node configuration only on first entry
                 * and combine default preferences with module parameters
                 */
                // load node config
                NodeConfig nc = NodeConfigManager.loadConfigurationFromURL(configkey);
                
                // prepare new preferences
                NodePreferences defPrefs = nc.getDefaultPreferences();
                
                // convert preference simple data to Map
                Map prefsMap = new HashMap();
                // Copies every module parameter entry into a plain map so it can back the new
                // preferences.
                for (Iterator i = context.getModuleParameterMap().entrySet().iterator(); i.hasNext(); ) {
                    Map.Entry entry = (Map.Entry) i.next();
                    prefsMap.put(entry.getKey(), entry.getValue());
                }
                // chain to global preferences
                NodePreferences newPrefs = new PropertyPreferences(prefsMap, defPrefs);
                
                // overwrite preferences
                nc.overwriteDefaultPreferences(newPrefs);
            } catch (Exception e) {
                // Any failure while loading or merging aborts init with the key in the message, so
                // the portlet does not start.
                throw new PortletException("Error while loading Elbedor Content.Node configuration from {" + configkey + "}", e);
            }
        }
        
        // register the renderer
        ContentRenderer.registerRenderer(configkey);
	}
    
    /* (non-Javadoc)
     * @see javax.portlet.GenericPortlet#processAction(javax.portlet.ActionRequest, javax.portlet.ActionResponse)
     */
    public void processAction(ActionRequest req, ActionResponse res) throws PortletException, IOException {
        // A contentid parameter takes precedence; only without it is the whole parameter map
        // handed to processParams. Either way the session processor is changed for the following
        // render.
        ContentProcessor cp = getContentProcessor(req);
        String contentid = req.getParameter(PARAM_CONTENTID);
        if (contentid != null) {
            cp.setContentId(contentid);
        } else {
            cp.processParams(req.getParameterMap());
        }
    }
    
	/* (non-Javadoc)
	 * @see javax.portlet.GenericPortlet#doView(javax.portlet.RenderRequest, javax.portlet.RenderResponse)
	 */
	protected void doView(RenderRequest req, RenderResponse res) throws PortletException, IOException {
        ContentProcessor cp = getContentProcessor(req);
        RenderResult result = new RenderResult();
        
        // Without a contentid parameter the processor keeps its earlier id, either from an earlier
        // request or from the module parameter set when it was created.
        String contentid = req.getParameter(PARAM_CONTENTID);
        if (contentid != null) {
            cp.setContentId(contentid);
        }
        
        // A NodeException is logged and not rethrown, so the portlet writes no output for this
        // request instead of failing the page.
        try {
            String output = cp.render(result);
            res.getWriter().print(output);
        } catch (NodeException e) {
            logger.fatal("Error while rendering result for {" + contentid + "}", e);
        }
	}
    
    /**
     * Renders the same way as doView but passes the output through responseBuilder together with
     * the return code, parameters and messages collected in the RenderResult.
     */
    protected void doFull(RenderRequest req, RenderResponse res) throws PortletException, IOException {
        ContentProcessor cp = getContentProcessor(req);
        RenderResult result = new RenderResult();
        
        String contentid = req.getParameter(PARAM_CONTENTID);
        if (contentid != null) {
            cp.setContentId(contentid);
        }
        
        try {
            String output = cp.render(result);
            responseBuilder.render(res.getWriter(), output, result.getReturnCode(), result.getParameters(), result.getMessages());
        } catch (NodeException e) {
            logger.fatal("Error while rendering result for {" + contentid + "}", e);
        }
    }
    
    /**
     * The processor is created once per session with the module's default content id. The user id
     * and preferences below are set again on every call, overwriting what the previous request
     * left.
     */
    protected ContentProcessor getContentProcessor(PortletRequest req) {
        ContentProcessor cp = (ContentProcessor) req.getPortletSession().getAttribute(ATTR_CONTENTPROCESSOR);
        if (cp == null) {
            cp = new ContentNodeProcessor(configkey);
            
            cp.setContentId(getElbedorPortletContext().getStringModuleParameter(PARAM_CONTENTID));
            
            // put processor into session for reuse
            req.getPortletSession().setAttribute(ATTR_CONTENTPROCESSOR, cp);
        }
        
        // no user is known here, so the default preferences are used
        int userId = 0;
        // Because userId stays 0, the default preferences of the configuration for configkey are
        // the ones handed to the processor.
        NodePreferences prefs = null;

        if (userId > 0) {
            prefs = NodeConfigManager.getConfiguration(configkey).getUserPreferences(userId);
        } else {
            prefs = NodeConfigManager.getConfiguration(configkey).getDefaultPreferences();
        }

        cp.setSessionInfo(userId, prefs);
        
        return cp;
    }
}

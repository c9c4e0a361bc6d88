/*
 * Shows one portal object, named by the "object" module parameter, through a template and lets the
 * user pick a column count. doView resolves the object and adds two action URLs, url2columns and
 * url3columns, to its properties through an extended resolver. It then fills the "insert" template
 * and runs the result through the XNL parser. A click on one of those URLs brings its
 * portalColumns value to processAction, which stores it as property "columns" and announces it
 * with an onPersonalize event. getProperty answers from this stored map before falling back to the
 * superclass.
 */
package com.elbedor.portalnode.genericmodules;

import com.elbedor.api.lib.exception.UnknownPropertyException;
import com.elbedor.api.lib.resolving.Resolvable;
import com.elbedor.api.portalnode.portlet.AbstractElbedorPortlet;
import com.elbedor.lib.base.ExtentedResolver;
import com.elbedor.lib.etc.StringUtils;
import com.elbedor.lib.parser.tag.xnl.XnlParser;
import com.elbedor.portalnode.module.TemplateHelper;
import com.elbedor.portalnode.portal.ElbedorPortletURL;
import com.elbedor.portalnode.portal.event.DefaultActionEvent;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.HashMap;

import javax.portlet.ActionRequest;
import javax.portlet.ActionResponse;
import javax.portlet.PortletException;
import javax.portlet.RenderRequest;
import javax.portlet.RenderResponse;

public class ElbedorObjectInfoModule extends AbstractElbedorPortlet {
    
    /**
     * Per-instance property overrides filled by processAction. The map is created in onLoad, so
     * onLoad has to run before processAction or getProperty use it.
     */
    private HashMap properties;

    public ElbedorObjectInfoModule(String id) throws PortletException {
        super(id);
    }
    
    protected void onLoad() {
        super.onLoad();
        
        properties = new HashMap();
    }
    
    /**
     * Only requests carrying portalColumns have any effect, and the value is stored exactly as
     * sent.
     */
    public void processAction(ActionRequest request, ActionResponse response) throws PortletException, IOException {
        getElbedorPortletContext();
        
        String requestedColumns = request.getParameter("portalColumns");
        
        if (requestedColumns != null) {
            // we have clicked the "columns" link
            properties.put("columns", requestedColumns);
            DefaultActionEvent dae = new DefaultActionEvent("onPersonalize");
            triggerEvent(getPortletRequest(), dae);
        }
    }
    
    public Object getProperty(String key) {
        Object object;
        
        // Keys stored here take precedence over the superclass properties, and a stored value
        // stays until a later click overwrites it.
        if (properties.containsKey(key)) {
            object = properties.get(key);
        } else {
            object = super.getProperty(key);
        }
        
        return object; 
    }

    public String getTitle(RenderRequest renderRequest) {
        // With no "object" parameter the title reads "Object: null".
        return "Object: " + getElbedorPortletContext().getStringModuleParameter("object");
    }

	protected void doView(RenderRequest renderRequest, RenderResponse renderResponse) throws PortletException, IOException {
        Object obj = null;
        String objName = getElbedorPortletContext().getStringModuleParameter("object");
        String template = getElbedorPortletContext().getStringModuleParameter("template");
        
        PrintWriter writer = renderResponse.getWriter();
        
        try {
            obj = getElbedorPortletContext().resolvePortalProperty(objName);
            
            if (obj != null) {
                // Only Resolvable objects can be wrapped for the template; for any other object
                // its class is printed instead.
                if (obj instanceof Resolvable) {
                    // build the urls
                    ElbedorPortletURL actionUrl2Columns = (ElbedorPortletURL) getElbedorPortletContext().createActionURL();
                    actionUrl2Columns.setParameter("portalColumns", "2");
                    
                    ElbedorPortletURL actionUrl3Columns = (ElbedorPortletURL) getElbedorPortletContext().createActionURL();
                    actionUrl3Columns.setParameter("portalColumns", "3");
                    
                    HashMap extendedProperties = new HashMap();
                    extendedProperties.put("url2columns", actionUrl2Columns.toString());
                    extendedProperties.put("url3columns", actionUrl3Columns.toString());
                    
                    // The template is filled from this resolver, which holds the object as its
                    // basic resolver together with the two URL entries.
                    ExtentedResolver extendedResolver = new ExtentedResolver();
                    extendedResolver.setBasicResolver((Resolvable) obj);
                    extendedResolver.setExtendedProperties(extendedProperties);

                    // For a resolvable object with an empty template, nothing at all is written.
                    if (!StringUtils.isEmpty(template)) {
                        TemplateHelper helper = new TemplateHelper("insert");
                        String output = helper.fillTemplate(template, extendedResolver);
                        
                        // The filled template goes through the "pxnl" parser with evaluation
                        // switched on and errors shown, and the parsed text is what gets printed.
                        XnlParser xnlParser = XnlParser.getInstance("pxnl");
                        xnlParser.setShowErrors(true);
                        xnlParser.setWriteDependencies(false);
                        xnlParser.setEvaluate(true);
                        output = xnlParser.parse(output);
                        
                        writer.print(output);
                    }
                } else {
                    writer.println("Portal Object [" + objName + "] is not resolvable. (" + obj.getClass() + ")");
                }
            } else {
                writer.println("Portal Object [" + objName + "] not found");
            }
        } catch (UnknownPropertyException e) {
            // An unknown property is reported with the same message as a null result.
            writer.println("Portal Object [" + objName + "] not found");
        }
    }

}

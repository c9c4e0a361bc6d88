/*
 * Renders a portal object, named by the "object" module parameter, through the "template" module
 * parameter, and lets the user pick a column count. doView resolves the object, wraps it with two
 * action URLs, fills the template and runs the result through the "pxnl" parser before writing it.
 * Those URLs carry "portalColumns" back to processAction, which stores the value in the local
 * properties map and fires "onPersonalize". getProperty reads that map before the inherited
 * properties, so the stored column count wins.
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

public class ElbedorObjectInfoModule extends AbstractElbedorPortlet
{

	/**
	 * Created in onLoad, so onLoad must run before processAction or getProperty dereference it.
	 */
	private HashMap properties;

	public ElbedorObjectInfoModule(String moduleId) throws PortletException
	{
		super(moduleId);

	}

	protected void onLoad() {

		super.onLoad();

		properties = new HashMap();

	}

	public void processAction(ActionRequest request, ActionResponse response) throws PortletException, IOException {
		getElbedorPortletContext();

		String requestedColumns=request.getParameter("portalColumns");
		
		// Any non-null value is stored as given; the URLs built in doView send "2" or "3".
		if (requestedColumns!=null) {
			properties.put("columns", requestedColumns);

			DefaultActionEvent dae=new DefaultActionEvent("onPersonalize");

			triggerEvent(getPortletRequest(),dae);
		}
	}

	public Object getProperty(String key)
	{
		Object object;
		
		// containsKey lets a stored value shadow the inherited one, so after an action with
		// portalColumns=3, getProperty("columns") returns "3".
		if(this.properties.containsKey(key))
			object = properties.get(key);
		else
			object = super.getProperty(key);
		
		return object;
	}


	public String getTitle(RenderRequest renderRequest)
	{
		return "Object: " + getElbedorPortletContext().getStringModuleParameter("object");
	}
	
	
	/**
	 * Write the portal info
	 * @param renderRequest Render request
	 * @param renderResponse Render response
	 * @throws IOException 
	 */
	protected void doView(RenderRequest renderRequest, RenderResponse renderResponse ) throws PortletException, IOException
	{
		Object obj = null;
		
		PrintWriter writer;

		String objName = getElbedorPortletContext().getStringModuleParameter("object");
		
		String template = getElbedorPortletContext().getStringModuleParameter("template");

		writer = renderResponse.getWriter();

		try {
			// A null result and an UnknownPropertyException both lead to the same "not found"
			// message.
			obj = getElbedorPortletContext().resolvePortalProperty(objName);

			if(obj != null)
			{
				if(obj instanceof Resolvable)
				{
					ElbedorPortletURL actionUrl2Columns=(ElbedorPortletURL)getElbedorPortletContext().createActionURL();
					actionUrl2Columns.setParameter("portalColumns", "2");
					
					ElbedorPortletURL actionUrl3Columns=(ElbedorPortletURL)getElbedorPortletContext().createActionURL();
					actionUrl3Columns.setParameter("portalColumns", "3");
					
					// These two entries are offered to the template next to the object's own
					// properties, so it can link to the 2- and 3-column actions.
					HashMap extendedProperties=new HashMap();					
					extendedProperties.put("url2columns", actionUrl2Columns.toString());
					extendedProperties.put("url3columns", actionUrl3Columns.toString());
										
					ExtentedResolver extendedResolver=new ExtentedResolver();
					extendedResolver.setBasicResolver((Resolvable)obj);					
					extendedResolver.setExtendedProperties(extendedProperties);
					
					
					// With an empty template a resolvable object produces no output at all.
					if (!StringUtils.isEmpty(template)) {
						// fill the template
						TemplateHelper helper=new TemplateHelper("insert");
						String output=helper.fillTemplate(template, extendedResolver);
						
						// parse the output
						XnlParser xnlParser=XnlParser.getInstance("pxnl");

						// Errors are shown in the output, dependencies are not recorded, and the
						// filled template is evaluated as it is parsed.
						xnlParser.setShowErrors(true);
						xnlParser.setWriteDependencies(false);
						xnlParser.setEvaluate(true);		
						output=xnlParser.parse(output);
						
						// write the output
						writer.print(output);
					}
					
				}
				else
				{
					// Reports the runtime class so the maintainer can see what was resolved
					// instead.
					writer.println("Portal Object [" + objName + "] is not resolvable. (" + obj.getClass() + ")");
				}
			}
			else
			{
				writer.println("Portal Object [" + objName + "] not found");
			}
		} catch (UnknownPropertyException e) {
			writer.println("Portal Object [" + objName + "] not found");
		}

	}

}

/*
 * Demonstrates a live template editor portlet. When maximized, the view fills a template processor
 * with sample strings, numbers, booleans and nested lists. It renders the user-edited template
 * "dynamicTemplate" and passes that output into the "templateBuilder" page. It then renders
 * templates chosen by plugin and component keys. The action handler writes the submitted text to
 * dynamicTemplate.vm under the portal's live template path, so the next render parses the new
 * content; templateContent carries that text from action to render.
 */
package com.elbedor.portalnode.genericmodules.examples;

import com.elbedor.api.portalnode.portlet.AbstractElbedorPortlet;
import com.elbedor.api.portalnode.portlet.ElbedorPortletContext;
import com.elbedor.api.portalnode.templateengine.TemplateProcessor;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import javax.portlet.ActionRequest;
import javax.portlet.ActionResponse;
import javax.portlet.PortletException;
import javax.portlet.PortletURL;
import javax.portlet.RenderRequest;
import javax.portlet.RenderResponse;
import javax.portlet.WindowState;

public class ElbedorTemplateBuilderModule
	extends AbstractElbedorPortlet {

	/**
	 * context
	 */
	private ElbedorPortletContext context;

	/**
	 * templateContent
	 */
	private String templateContent;

	public ElbedorTemplateBuilderModule(String moduleId) throws PortletException {
		super(moduleId);
	}

	/**
	 * @see com.elbedor.api.portalnode.portlet.AbstractElbedorPortlet#onSessionCreate()
	 */
	protected void onSessionCreate() {}

	/**
	 * @see javax.portlet.GenericPortlet#doView(javax.portlet.RenderRequest, javax.portlet.RenderResponse)
	 */
	protected void doView(RenderRequest renderRequest, RenderResponse renderResponse)
		throws PortletException, IOException {

		ElbedorPortletContext myContext = getElbedorPortletContext();

		TemplateProcessor templateProcessor = null;
		try {
			templateProcessor = getTemplateProcessor(renderRequest, renderResponse);

			// Normal state shows only a prompt; any other state besides maximized writes nothing.
			if (renderRequest.getWindowState().equals(WindowState.NORMAL)) {
				renderResponse.getWriter().print("Please maximize for content !");
			} else if (renderRequest.getWindowState().equals(WindowState.MAXIMIZED)) {
				PortletURL fileUrl = myContext.createActionURL();
				fileUrl.setParameter("action", "viewFileTemplate");

				// Action URL without parameters, put into the template as actionUrl so a form
				// there can post the edited text to processAction.
				PortletURL actionUrl = getElbedorPortletContext().createActionURL();

				templateProcessor.put("string1", new String("This is a String"));
				templateProcessor.put("string2", new String("This is another String"));
				templateProcessor.put("string3", new String(""));

				templateProcessor.put("integer1", new Integer(0));
				templateProcessor.put("integer2", new Integer(120));
				templateProcessor.put("integer3", new Integer(-9999999));

				templateProcessor.put("boolean1", new Boolean(false));
				templateProcessor.put("boolean2", new Boolean(true));

				Vector list1 = new Vector();

				list1.add("Element 1");
				list1.add("Element 2");
				list1.add("Element 3");
				list1.add("Element 4");
				list1.add("Element 5");
				list1.add("Element 6");
				list1.add("Element 7");

				templateProcessor.put("list1", list1);

				// list with list items

				Vector list2 = new Vector();

				// The same list1 instance is added three times, so list2 holds three references to
				// one seven-element list, giving the template a 3 by 7 nested structure to
				// iterate.
				list2.add(list1);
				list2.add(list1);
				list2.add(list1);

				templateProcessor.put("list2", list2);

				templateProcessor.put("actionUrl", actionUrl.toString());
				templateProcessor.put("templateContent", templateContent);
				// dynamicTemplate is rendered with the values put so far, and its output becomes
				// another value in the same processor; it must run before the templateBuilder
				// render that shows parsedContent.
				templateProcessor.put("parsedContent", templateProcessor.getOutput("dynamicTemplate", this));

				renderResponse.getWriter().println(templateProcessor.getOutput("templateBuilder", this));

				// demo of classified templates

				renderResponse.getWriter().println("<hr>Demo of classified templates:<br>");

				Map map1 = new HashMap();

				map1.put("plugin", "FormPlugin1");
				map1.put("component", "ObjectListComponent");
				Map map2 = new HashMap();

				map2.put("plugin", "FormPlugin2");
				map2.put("component", "ObjectListComponent");

				// Each map names a plugin and component that select a template; both go to
				// getOutput as one array.
				Map[] map = {map1, map2
				};

				renderResponse.getWriter().println(templateProcessor.getOutput(map, this));

			}
		} catch (Exception e) {

			// Errors are only printed, so the response can end with partial output.
			e.printStackTrace();
		} finally {
			// Released in finally so the processor goes back even after an error; the null check
			// covers a failure inside getTemplateProcessor itself.
			if (templateProcessor != null) {
				returnTemplateProcessor(templateProcessor);
			}
		}

	}

	/**
	 * @see javax.portlet.Portlet#processAction(javax.portlet.ActionRequest, javax.portlet.ActionResponse)
	 */
	public void processAction(ActionRequest actionRequest, ActionResponse actionResponse)
		throws PortletException, IOException {

		templateContent = actionRequest.getParameter("templateContent").trim();

		String path = context.getPortalProperties().getProperty("portal.livetemplatepath");

		FileWriter writer = null;
		try {
			// Overwrites dynamicTemplate.vm on each action; doView reads it back by the name
			// dynamicTemplate.
			writer = new FileWriter(new File(path + File.separator + "dynamicTemplate.vm"));

			writer.write(templateContent);
			writer.flush();
		} catch (Exception e) {
			e.printStackTrace();
			// Wrapped so the portal sees the action fail instead of a silent write error.
			throw new PortletException(e);
		} finally {
			if (writer != null) {
				writer.close();
			}
		}
	}

	/**
	 * @see com.elbedor.api.portalnode.portlet.AbstractElbedorPortlet#onChanged()
	 */
	protected void onChanged() {
		context = getElbedorPortletContext();

	}

}

/*
 * Portlet for editing a live template. A submitted action writes the posted template text to
 * dynamicTemplate.vm under the portal's live template directory and keeps it in a field. The
 * maximized view renders that template and embeds its output in the templateBuilder page, together
 * with the submitted source, the current date and default-locale details. The context used by
 * processAction is assigned only in onChanged, so that callback must have run before an action is
 * handled.
 */
package com.elbedor.portalnode.module;

import com.elbedor.api.portalnode.portlet.AbstractElbedorPortlet;
import com.elbedor.api.portalnode.portlet.ElbedorPortletContext;
import com.elbedor.api.portalnode.templateengine.TemplateProcessor;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Date;
import java.util.Locale;

import javax.portlet.ActionRequest;
import javax.portlet.ActionResponse;
import javax.portlet.PortletException;
import javax.portlet.PortletURL;
import javax.portlet.RenderRequest;
import javax.portlet.RenderResponse;
import javax.portlet.WindowState;

/**
 * Portlet to edit a live template and show its parsed output
 */
public class TemplateBuilder extends AbstractElbedorPortlet
{
	/**
	 * Last submitted template source, held on the portlet instance and used by every later render;
	 * null until the first action.
	 */
	private String templateContent;
	
	private ElbedorPortletContext context;
	
	/**
	 * @param moduleId
	 * @throws PortletException
	 */
	public TemplateBuilder(String moduleId) throws PortletException
	{
		super(moduleId);
	}

	protected void onSessionCreate()
	{
	}

	protected void doView(RenderRequest renderRequest, RenderResponse renderResponse)throws PortletException, IOException
	{
		ElbedorPortletContext myContext = getElbedorPortletContext();
		try
		{
			TemplateProcessor templateProcessor = getTemplateProcessor(renderRequest,renderResponse);
			// Only NORMAL and MAXIMIZED produce output; any other window state, such as minimized,
			// renders nothing.
			if(renderRequest.getWindowState().equals(WindowState.NORMAL))
			{
				renderResponse.getWriter().print("Please maximize for content !");
			}

			else if(renderRequest.getWindowState().equals(WindowState.MAXIMIZED))
			{
				PortletURL fileUrl = myContext.createActionURL();
				fileUrl.setParameter("action","viewFileTemplate");
				templateProcessor.put("datetime",new Date().toString());
				templateProcessor.put("localeLanguage",Locale.getDefault().getDisplayLanguage());
				templateProcessor.put("localeCountry",Locale.getDefault().getDisplayCountry());
				templateProcessor.put("localeName",Locale.getDefault().getDisplayName());
				templateProcessor.put("localeVariant",Locale.getDefault().getDisplayVariant());
				templateProcessor.put("localeCountryIso",Locale.getDefault().getISO3Country());
				templateProcessor.put("localeLanguageIso",Locale.getDefault().getISO3Language());
				PortletURL actionUrl = getElbedorPortletContext().createActionURL();
				templateProcessor.put("actionUrl",actionUrl.toString());
				templateProcessor.put("templateContent",templateContent);
				// The dynamic template is rendered first so its result is already stored as
				// parsedContent when the templateBuilder page is rendered on the next line.
				templateProcessor.put("parsedContent",templateProcessor.getOutput("dynamicTemplate",this));
				renderResponse.getWriter().println(templateProcessor.getOutput("templateBuilder",this));
			}
		}
		catch(Exception e)
		{
			// Any failure while rendering, including template errors, reaches the portal wrapped
			// in a PortletException.
			throw new PortletException(e);
		}
	}

	public void processAction(ActionRequest actionRequest, ActionResponse actionResponse)
				throws PortletException, IOException
	{
		templateContent = actionRequest.getParameter("templateContent").trim();
		String path = context.getPortalProperties().getProperty("portal.livetemplatepath");
		// The file is overwritten on each action, and try-with-resources closes the writer even
		// when writing fails.
		try (FileWriter writer = new FileWriter(new File(path+File.separator+"dynamicTemplate.vm")))
		{
			writer.write(templateContent);
			writer.flush();
		}
		catch(Exception e)
		{
			throw new PortletException(e);
		}
	}

	protected void onChanged()
	{
		context = getElbedorPortletContext();
	}
}

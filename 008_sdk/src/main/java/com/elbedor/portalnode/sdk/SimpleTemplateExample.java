/*
 * Fills the "main" template with the current date under "now" and prints the result, borrowing a
 * template processor from the context for this render and handing it back afterwards.
 */
package com.elbedor.portalnode.sdk;

import com.elbedor.api.portalnode.portlet.AbstractElbedorPortlet;
import com.elbedor.api.portalnode.portlet.ElbedorPortletContext;
import com.elbedor.api.portalnode.templateengine.TemplateProcessor;

import java.io.IOException;
import java.util.Date;

import javax.portlet.PortletException;
import javax.portlet.RenderRequest;
import javax.portlet.RenderResponse;

public class SimpleTemplateExample extends AbstractElbedorPortlet {

	public SimpleTemplateExample(String moduleId) throws PortletException {
		super(moduleId);
	}

	protected void doView(RenderRequest request, RenderResponse response) throws PortletException, IOException {
		ElbedorPortletContext ctx = getElbedorPortletContext();
		TemplateProcessor templateProcessor = ctx.getTemplateProcessor(this, getPortletConfig());

		try {
			templateProcessor.put("now", new Date());
			response.getWriter().print(templateProcessor.getOutput("main", this));
		} catch (Exception ex) {
			// A template failure is only logged, so nothing is printed for this render.
			logger.error("template error", ex);
		}

		returnTemplateProcessor(templateProcessor);
	}
}

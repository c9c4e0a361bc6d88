/*
 * Writes a fixed set of sample log messages at debug, info, warn, error and fatal levels on every
 * view render. It then prints one translated confirmation line. The messages do not reflect any
 * real state of the portlet.
 */
package com.elbedor.portalnode.genericmodules.examples;

import com.elbedor.api.portalnode.portlet.AbstractElbedorPortlet;

import java.io.IOException;

import javax.portlet.PortletException;
import javax.portlet.RenderRequest;
import javax.portlet.RenderResponse;

public class ElbedorLogModule extends AbstractElbedorPortlet {

	public ElbedorLogModule(String moduleID) throws PortletException {
		super(moduleID);
	}

	/**
	 * Runs on every render regardless of window state, so each page view adds the whole set of log
	 * entries again.
	 */
	protected void doView(RenderRequest request, RenderResponse response) throws PortletException, IOException {
		logger.info("performing some sample logtests. they are just FAKE, don't take them seriously");

		//warning
		logger.debug("starting warning samples");
		logger.warn("multiple results found, expected only one");
		logger.warn("contentattribute is empty");

		//error
		logger.debug("starting error samples");
		logger.error("datasource handle was lost, trying to reconnect");
		logger.error("template parsing failed");

		//fatal
		logger.debug("starting fatal sample");
		logger.fatal("no main template found");
		logger.fatal("no templatemanager found");
		logger.fatal("datasource handle lost, reconnect failed too");

		// The only visible output is the translated text for the key "log written".
		response.getWriter().println(i18n("log written"));

		logger.info("finished logtests");
	}
}

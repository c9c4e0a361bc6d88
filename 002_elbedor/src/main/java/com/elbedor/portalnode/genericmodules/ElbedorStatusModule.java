/*
 * Prints a fixed status bar with skip links, the current user's "userid", a sign-off link, layout
 * icons and the current date and time. Actions are accepted but do nothing, so all output comes
 * from doView.
 */
package com.elbedor.portalnode.genericmodules;

import com.elbedor.api.lib.auth.ElbedorUser;
import com.elbedor.api.portalnode.portlet.AbstractElbedorPortlet;
import com.elbedor.api.portalnode.portlet.ElbedorPortletContext;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import javax.portlet.ActionRequest;
import javax.portlet.ActionResponse;
import javax.portlet.PortletException;
import javax.portlet.RenderRequest;
import javax.portlet.RenderResponse;

public class ElbedorStatusModule extends AbstractElbedorPortlet {

	public ElbedorStatusModule(String portletName) throws PortletException {
		super(portletName);
	}

	/**
	 * No actions are handled; the markup holds only plain links.
	 */
	public void processAction(ActionRequest actionRequest, ActionResponse actionResponse) throws PortletException, IOException {
	}

	protected void doView(RenderRequest renderRequest, RenderResponse renderResponse) throws PortletException, IOException {
		ElbedorPortletContext ctx = (ElbedorPortletContext) renderRequest.getPortletSession().getPortletContext();

		ElbedorUser CurrentUser = ctx.getUser();
		// A missing userid is shown as an empty string.
		String SM_USER = (String) CurrentUser.getProperty("userid");

		// Date and time are both formatted from this one Calendar instance, so they describe the
		// same moment.
		Calendar cal = Calendar.getInstance();
		DateFormat dateFormat = new SimpleDateFormat("dd.MM.yy");
		// Pattern "kk" counts hours 1 to 24, so midnight prints as 24 rather than 00.
		DateFormat TimeFormat = new SimpleDateFormat("kk.mm");
		String DATE = dateFormat.format(cal.getTime());
		String TIME = TimeFormat.format(cal.getTime());

		if (SM_USER == null) SM_USER = "";
		if (DATE == null) DATE = "";
		if (TIME == null) TIME = "";

		renderResponse.getWriter().println(
				"<div align=\"left\"><a href=\"#content\" title=\"zum Inhalt\"><img src=\"/Content.Node/images/system/blank.gif\" alt=\"zum Inhalt\" height=\"1\" width=\"1\"></a> <div class=\"nono\">|</div><a href=\"#anwendungen\" title=\"zu den Anwendungen\"><img src=\"/Content.Node/images/system/blank.gif\" alt=\"zu den Anwendungen\" height=\"1\" width=\"1\"></a>Benutzer: " + SM_USER + "<a href=\"/logoff.php\"> [SignOff] </a></div>"+
				"<div id=\"date\">Portaleinstellungen: " +
				"<a href=\"#\" titel=\"Portallayout 2-spaltig\"><img src=\"/Content.Node/images/system/portalsmall.gif\" alt=\"Portallayout 2-spaltig\"></a> | " +
				"<a href=\"#\" titel=\"Portallayout 3-spaltig\"><img src=\"/Content.Node/images/system/portalbig.gif\" alt=\"Portallayout 3-spaltig\"></a> | " +
				DATE + " | " + TIME + "</div>");
	}
}

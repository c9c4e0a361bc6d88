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

/**
 * <p> Titel: Status Modul </p>
 * 
 */
public class ElbedorStatusModule extends AbstractElbedorPortlet {

	/**
	 * @param moduleId
	 * @throws PortletException
	 * 
	 */
	public ElbedorStatusModule(String moduleId) throws PortletException {
		super(moduleId);
		
	}

	/**
	 * Does nothing: action requests change no state, and the module only renders.
	 */
	public void processAction(ActionRequest actionRequest, ActionResponse actionResponse) throws PortletException, IOException {

	}

	/**
	 * <p> SYNOPSIS: Die Methode doView() ermittelt über den ElbedorPortletContext den
	 * aktuellen Benutzer und gibt dessen Benutzerkennung, die Portaleinstellungen sowie
	 * das aktuelle Datum ("dd.MM.yy") und die aktuelle Uhrzeit ("kk.mm") als HTML aus.
	 * </p>
	 * 
	 * @param renderRequest
	 * @param renderResponse
	 */
	protected void doView(RenderRequest renderRequest, RenderResponse renderResponse) throws PortletException, IOException {

		// Requires the portlet context to be a ElbedorPortletContext and to have a current user;
		// the user's "userid" property is read from it below.
		ElbedorPortletContext ctx = (ElbedorPortletContext) renderRequest.getPortletSession().getPortletContext();
		ElbedorUser CurrentUser = ctx.getUser();
		String SM_USER = (String) CurrentUser.getProperty("userid");

		// A single Calendar reading feeds both formats, so the date and the time always come from
		// the same moment.
		Calendar cal = Calendar.getInstance();
		DateFormat dateFormat = new SimpleDateFormat("dd.MM.yy");
		// "kk" counts hours 1-24, so five past midnight prints as "24.05", not "00.05".
		DateFormat TimeFormat = new SimpleDateFormat("kk.mm");
		String DATE = dateFormat.format(cal.getTime());
		String TIME = TimeFormat.format(cal.getTime());
		// A user without a "userid" property gets an empty name; StringBuffer.append would
		// otherwise print the text "null".
		if (SM_USER == null) {
			SM_USER = "";
		}
		if (DATE == null) {
			DATE = "";
		}
		if (TIME == null) {
			TIME = "";
		}
		renderResponse.getWriter().println(
				new StringBuffer()

						// Linke Spalte
						.append("<div align=\"left\">")
						.append("<a href=\"#content\" title=\"zum Inhalt\"><img src=\"/Content.Node/images/system/blank.gif\" alt=\"zum Inhalt\" height=\"1\" width=\"1\"></a> <div class=\"nono\">|</div><a href=\"#anwendungen\" title=\"zu den Anwendungen\"><img src=\"/Content.Node/images/system/blank.gif\" alt=\"zu den Anwendungen\" height=\"1\" width=\"1\"></a>Benutzer: ")
						.append(SM_USER).append("<a href=\"/logoff.php\"> [SignOff] </a>").append("</div>")

						// Portaleinstellungen, Datum und Zeit
						.append("<div id=\"date\">")
						.append("Portaleinstellungen: ")
						.append(
								"<a href=\"#\" titel=\"Portallayout 2-spaltig\"><img src=\"/Content.Node/images/system/portalsmall.gif\" alt=\"Portallayout 2-spaltig\"></a> | ")
						.append(
								"<a href=\"#\" titel=\"Portallayout 3-spaltig\"><img src=\"/Content.Node/images/system/portalbig.gif\" alt=\"Portallayout 3-spaltig\"></a> | ")
						.append(DATE).append(" | ").append(TIME).append("</div>").toString());
	}
}

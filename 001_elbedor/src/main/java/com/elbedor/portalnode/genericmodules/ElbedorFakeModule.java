/*
 * Writes fixed HTML snippets chosen by the module id found in the session's portlet context, and
 * for module "PDG" writes a form plugin built in the no-argument init(). That init() builds the
 * form from inline XML property definitions bound to the "CN" writable datasource and registers it
 * as "form1_pl", then registers a list plugin as "myid" with onSave listeners. doView for "PDG"
 * depends on "form1_pl" having been registered. getTitle maps the same ids to fixed titles.
 * Actions and plugin events are accepted but do nothing.
 */
package com.elbedor.portalnode.genericmodules;

import com.elbedor.api.portalnode.event.EventRequest;
import com.elbedor.api.portalnode.event.EventResponse;
import com.elbedor.api.portalnode.event.NoEventsAllowedException;
import com.elbedor.api.portalnode.portlet.AbstractElbedorPortlet;
import com.elbedor.api.portalnode.portlet.ElbedorPortletContext;
import com.elbedor.lib.datasource.CNWriteableDatasource;
import com.elbedor.portalnode.genericmodules.plugins.ObjectPropertyPlugin;
import com.elbedor.portalnode.genericmodules.plugins.PListPlugin;
import com.elbedor.portalnode.portal.event.DefaultActionEvent;

import java.io.IOException;
import java.io.PrintWriter;

import javax.portlet.ActionRequest;
import javax.portlet.ActionResponse;
import javax.portlet.PortletConfig;
import javax.portlet.PortletException;
import javax.portlet.RenderRequest;
import javax.portlet.RenderResponse;

public class ElbedorFakeModule extends AbstractElbedorPortlet {

	public ElbedorFakeModule(String moduleId) throws PortletException {
		super(moduleId);
	}

	/**
	 * Runs the superclass configuration first, so the portlet is configured before the "myid"
	 * plugin is looked up.
	 */
	public void init(PortletConfig config) throws PortletException {
		super.init(config);
		getPlugin("myid");
		DefaultActionEvent e = new DefaultActionEvent("onSave");
		e.setParameter("contentid", "1234");
	}

	public void processAction(ActionRequest actionRequest,
			ActionResponse actionResponse) throws PortletException, IOException {
		// there is no action implemented for that portlet at the moment
	}

	protected void doView(RenderRequest renderRequest,
			RenderResponse renderResponse) throws PortletException, IOException {
		// Requires the session's portlet context to be a ElbedorPortletContext.
		ElbedorPortletContext ctx = (ElbedorPortletContext) renderRequest.getPortletSession().getPortletContext();
		ctx.getUser();

		// The module id picks the snippet, compared case-sensitively; an id matching no branch
		// writes nothing, and the id must be non-null for equals to be called.
		String ID = ((ElbedorPortletContext) renderRequest.getPortletSession().getPortletContext()).getModuleId();
		if (ID.equals("PDF1")) {
			renderResponse.getWriter().println("<a href=\"#\">Erfolg durch Kooperation</a><div class=\"nono\">|</div><br><br><a href=\"#\">Verkehrssicherheit<br> in den Gemeinden</a><div class=\"nono\">|</div><br>");
		} else if (ID.equals("PDF2")) {
			renderResponse.getWriter().println("<a href=\"#\">Muellplaetze (21)</a><div class=\"nono\">|</div><br>");
		} else if (ID.equals("PAB")) {
			renderResponse.getWriter().println("<form action=\"\"><fieldset><input type=\"text\" class=\"form1\" id=\"adressbuch\" size=\"12\" value=\"Name eingeben\" title=\"Den gesuchten Namen hier eingeben\" onblur=\"if(this.value=='')this.value='Name eingeben';\" onfocus=\"if(this.value=='Name eingeben')this.value='';\"><br><input type=\"submit\" value=\"Suche starten\" class=\"button\"></fieldset></form>");
		} else if (ID.equals("PMC")) {
			renderResponse.getWriter().println("16. September 2004<br><a href=\"/Portal.Node/secure/?am=PCN&p.type=1&p.contentid=10007.5250\">Oesterreichischer Gemeindetag</a><br><br>22. September 2004<br><a href=\"/Portal.Node/secure/?am=PCN&p.type=1&p.contentid=10007.5250\">Bankchinesisch fuer Nichtbanker</a><br><br>10. November 2004<br><a href=\"/Portal.Node/secure/?am=PCN&p.type=1&p.contentid=10007.5250\">Kommunalmesse</a><br>");
		} else if (ID.equals("PFT")) {
			renderResponse.getWriter().println("<form action=\"\"><fieldset><input type=\"text\" class=\"form1\" id=\"adressbuch\" size=\"12\" value=\"Suchbegriff\" title=\"Suchbegriff\" onblur=\"if(this.value=='')this.value='Suchbegriff';\" onfocus=\"if(this.value=='Suchbegriff')this.value='';\"><br><input type=\"submit\" value=\"Suche starten\" class=\"button\"></fieldset></form>");
		} else if (ID.equals("PDG")) {
			PrintWriter writer = renderResponse.getWriter();
			// Renders the plugin that init() registered under "form1_pl"; its markup is written
			// before the portal property is resolved below.
			String snippet = renderPlugin("form1_pl", renderRequest, renderResponse);
			
			writer.println(snippet);
			// last one, try to resolve a portal property
			try {
				Object o = getPortalProperty("portal.user.SM.PRP_PLC_ROLE");
				
				if (o != null) {
					logger.warn("Resolved Object o: " + o.toString());
				}
				
				ctx.getBooleanModuleParameter("role_new");
			} catch(Exception ex) {
				ex.printStackTrace();
			}
		}
	}

	public void onPluginEvent(EventRequest eventRequest,
			EventResponse eventResponse) {
		// there is no event listener implemented for that portlet at the moment
	}

	/**
	 * Uses the same id mapping as doView; "PDG" and unknown ids fall through to the superclass
	 * title.
	 */
	public String getTitle(RenderRequest renderRequest) {
		String ID = ((ElbedorPortletContext) renderRequest.getPortletSession().getPortletContext()).getModuleId();
		if (ID.equals("PDF1")) {
			return "Forum";
		} else if (ID.equals("PDF2")) {
			return "Forum";
		} else if (ID.equals("PAB")) {
			return "Adressbuch";
		} else if (ID.equals("PMC")) {
			return "Kalender";
		} else if (ID.equals("PFT")) {
			return "Suche";
		}
		return super.getTitle(renderRequest);
	}

	public void init() throws PortletException {
		super.init();
		
		try {
			// Defines three object properties with their labels, field types, value sources
			// resolved through the portal property resolver, and multivalue, required and default
			// flags.
			String XML =
				"<objprops>" +
				"<objprop name=\"PTP_ORGROLE\"><label>Orgunit</label><type>select</type>" +
				"           <source>portal.user.SM.PRX_PTP_PMP_APP_ADMIN_VALUES</source><multivalue>true</multivalue><required>false</required></objprop>" +
				"           <objprop name=\"PTP_PUBLIC\"><label>Public</label><type>check</type><default>false</default></objprop>" +
				"           <objprop name=\"PTP_CONTENTAREA\"><label>Contentarea</label><source>portal.user.SM.PRX_PRP_PAP_ROLE</source><multivalue>true</multivalue><required>true</required></objprop>" +
				"</objprops>";
			CNWriteableDatasource ds = (CNWriteableDatasource) getElbedorPortletContext().getDatasource("CN");
			
			ObjectPropertyPlugin fpl = ObjectPropertyPlugin.createPlugin("10008.99876", "Form1", XML, getPortalPropertyResolver(), ds);
			
			registerPlugin("form1_pl", fpl);
			
			// The general field template places each field's label, input and error message
			// through insert placeholders; the next line gives the field named "Name" an empty
			// template.
			fpl.setFieldTemplate("<insert LABEL>: <insert FIELD> <insert ERROR>");
			fpl.setFieldTemplate("Name", "");
			// The form template positions each defined property and the submit button by name, so
			// every name inserted here must match an objprop name in the XML or "SUBMIT".
			fpl.setFormTemplate("<table><tr><td>this is PTP_ORGROLE</td><td><insert PTP_ORGROLE></td></tr>"+
			"<tr><td> ORG ROLE VALUES</td><td><insert PTP_CONTENTAREA></td></tr>"+
			"<tr><td>PTP_PUBLIC</td><td><insert PTP_PUBLIC></td></tr>"+
                        "<tr><td colspan=\"2\"><insert SUBMIT></td></tr></table>");
			fpl.setDescription("SUBMIT", "Senden");
			// This portlet receives the form plugin's "onSubmit" events.
			addPluginListener("form1_pl", this, "onSubmit");

			PListPlugin pl= new PListPlugin();
			registerPlugin("myid", pl);
			// you can use "this" for the second argument if "this" is a PortletEventListener or
			// use a listener from any other bean you want to
			addListener("portal.modules.PDG.plugins.myid.onSave");
		    addPluginListener("myid",this,"onSave");
		} catch(Exception ex) {
			ex.printStackTrace();
		}
	}

	protected void handlePortalEvent(EventRequest request, EventResponse response) throws NoEventsAllowedException {
		super.handlePortalEvent(request, response);
	}
}

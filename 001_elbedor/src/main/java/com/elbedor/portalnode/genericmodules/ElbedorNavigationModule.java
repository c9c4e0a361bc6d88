/*
 * Renders a navigation portlet over a content tree stored in the contentmap and contentattribute
 * tables, in one of three forms chosen by the module id: a breadcrumb trail, a tree that opens
 * along the selection, or a flat row of links under a start folder. doView first resolves the
 * selected content id, preferring the session over the request. getPath then climbs motherid links
 * to build the chain from the start folder down to that id, and this chain drives the renderer.
 * Every link is an action URL carrying selectedid. processAction stores the clicked id in the
 * session and fires an event, and handlePortalEvent stores ids arriving from other modules, so the
 * next render follows either source.
 */
package com.elbedor.portalnode.genericmodules;

import com.elbedor.api.portalnode.event.EventRequest;
import com.elbedor.api.portalnode.event.EventResponse;
import com.elbedor.api.portalnode.portlet.AbstractElbedorPortlet;
import com.elbedor.api.portalnode.portlet.ElbedorPortletContext;
import com.elbedor.lib.db.DB;
import com.elbedor.lib.db.ResultProcessor;
import com.elbedor.lib.db.SimpleResultProcessor;
import com.elbedor.lib.db.SimpleResultRow;
import com.elbedor.portalnode.portal.event.DefaultActionEvent;

import java.io.IOException;
import java.io.PrintWriter;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Vector;

import javax.portlet.ActionRequest;
import javax.portlet.ActionResponse;
import javax.portlet.PortletException;
import javax.portlet.PortletSession;
import javax.portlet.PortletURL;
import javax.portlet.RenderRequest;
import javax.portlet.RenderResponse;

public class ElbedorNavigationModule extends AbstractElbedorPortlet {
	
	public ElbedorNavigationModule(String moduleId) throws PortletException {
		super(moduleId);
	}

	/**
	 * Returns the entry just after MotherID in Path, or null when MotherID is absent or is the
	 * last entry; for Path {A,B,C} and MotherID B it returns C. The loop bound of length-1 keeps
	 * i+1 inside the array.
	 */
	private String getNextInPath(String MotherID, String[] Path) {
		String ret=null;
		for (int i = 0; i < Path.length - 1 && ret == null; i++) {
			if (Path[i].equals(MotherID)) {
				ret=Path[i + 1];
			}
		}
		return ret;
	}

	/**
	 * Compares with ID.equals, so ID must not be null, while null entries in Path are tolerated.
	 */
	private boolean isInPath(String ID, String[] Path) {
		boolean ret = false;

		for (int i = 0; i < Path.length && !ret; i++) {
			if (ID.equals(Path[i])) {
				ret = true;
			}
		}
		return ret;
	}

	// Doubles single quotes so the value can be placed inside a quoted SQL string literal
	private static String escapeSqlString(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	// Escapes characters that have a special meaning in HTML text and attribute values
	private static String escapeHtml(String value) {
		if (value == null) {
			return null;
		}
		return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&#39;");
	}
	
	/**
	 * Writes one link per direct child of CurrentMother that has a 'name' attribute, each followed
	 * by "|". A query failure is logged and nothing further is written.
	 */
	private void print_top_view(RenderResponse response, PrintWriter ResponseWriter, String CurrentMother) {
		String SQL = "Select contentmap.contentid, contentattribute.value_text from contentattribute, contentmap where contentmap.contentid = contentattribute.contentid and contentmap.motherid = " + CurrentMother + " and contentattribute.name = 'name'";
		try {
			SimpleResultProcessor proc=new SimpleResultProcessor();
			DB.query(SQL, proc);
			ResponseWriter.print("<map name=\"navi\" id=\"navi\" title=\"Hauptnavigation\">");
			for(Iterator it=proc.iterator();it.hasNext();) {
				SimpleResultRow row=(SimpleResultRow)it.next();
				PortletURL CurUrl = response.createActionURL();
				CurUrl.setParameter("selectedid", row.getString("contentid"));
				ResponseWriter.print("<a href=\"" + CurUrl.toString() + "\" class=\"navigationa\">" + escapeHtml(row.getString("value_text")) + "</a>|");
			}
			ResponseWriter.println("</map>");
		} catch (Exception ex) {
			logger.error(ex);
		}
	}
	/**
	 * Gives "" when no row matches or the query fails, and uses only the first row when several
	 * match.
	 */
	private String getContentName(String ContentID) {
		String ret = "";
		String SQL = "Select value_text from contentattribute where contentattribute.name = 'name' and contentattribute.contentid = '" + escapeSqlString(ContentID) + "'";

		try {
			SimpleResultProcessor proc=new SimpleResultProcessor();
			DB.query(SQL, proc);
			Iterator it=proc.iterator();
			if (it.hasNext()) {
				SimpleResultRow row=(SimpleResultRow)it.next();
				ret = row.getString("value_text");
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return ret;
	}

	/**
	 * Walks the path from top to bottom and skips entries whose name is empty or missing. The
	 * first named entry is always labelled Home instead of its own name. For names "", "Root" and
	 * "Docs" the output is Home &gt; Docs.
	 */
	private void print_breadcrumb_view(RenderResponse response, PrintWriter ResponseWriter, String[] Path, String EndID) {
		String BC = "";
		boolean first = true;
		boolean found = false;

		for (int i = 0; i < Path.length; i++) {
			String name = getContentName(Path[i]);

			if (name != null && !name.equals("")) {
				PortletURL CurUrl = response.createActionURL();

				CurUrl.setParameter("selectedid", Path[i]);
				if (first) {
					BC = BC + "<a href=\"" + CurUrl.toString() + "\">Home</a>";
				} else {
					BC = BC + " &gt; " + "<a href=\"" + CurUrl.toString() + "\">" + escapeHtml(name) + "</a>";
				}
				first=false;
			}
		}
		ResponseWriter.println(BC);
	}

	/**
	 * Collects the ids of the direct children of ContentMother that have a 'name' attribute, in
	 * query order. On failure it returns whatever was gathered before the error, possibly nothing.
	 */
	private Enumeration getContentIDLayer(String ContentMother) {
		String SQL = "Select contentmap.contentid, contentattribute.value_text from contentattribute,  contentmap where contentmap.contentid = contentattribute.contentid and contentmap.motherid = " + ContentMother + " and contentattribute.name = 'name'";
		final Vector vecResults = new Vector();
		try {
			DB.query(SQL, new ResultProcessor() {
				public void takeOver(ResultProcessor p) {
					
				}
				public void process(ResultSet rs) throws SQLException {
					while (rs.next()) {
						String contentid = rs.getString(1);
						vecResults.addElement(contentid);
					}
				}
			});
		} catch (Exception ex) {
			logger.error(ex);
		}
		return vecResults.elements();
	}

	/**
	 * The depth becomes the CSS class suffix, so depth 2 yields class "sub2".
	 */
	private void paint_node(RenderResponse response, PrintWriter ResponseWriter, String contentid, int CurDepth) {
		PortletURL CurUrl = response.createActionURL();
		CurUrl.setParameter("selectedid", contentid);
		String CurHTML = "<div class=\"sub" + CurDepth + "\"><a href=\"" + CurUrl.toString() + "\">";
		CurHTML += escapeHtml(getContentName(contentid));
		CurHTML += "</a></div>";
		ResponseWriter.println(CurHTML);
	}

	/**
	 * Depth-first renderer. Depth 0 is the start folder itself, which is not painted; only its
	 * children are visited. Depth 1 nodes are always painted but expanded only if they lie on the
	 * selected path. Deeper nodes are reached only through a parent on the path, so they are
	 * painted and expanded when they are on it too. For path {S,A,A1}, every child of S appears as
	 * sub1, A's children appear as sub2, and A1's children appear as sub3.
	 */
	private void print_new_recursive_view(RenderResponse response, PrintWriter ResponseWriter, String CurrentID, String MotherID, String[] PathSelected, int CurDepth) {

		getContentName(CurrentID);

		String NextStage = null;

		if (CurDepth == 0) {
			Enumeration eContents = getContentIDLayer(CurrentID);

			while (eContents.hasMoreElements()) {
				NextStage = (String) eContents.nextElement();
				print_new_recursive_view(response, ResponseWriter, NextStage, CurrentID, PathSelected, CurDepth + 1);
			}
		} else if (CurDepth == 1) {
			paint_node(response, ResponseWriter, CurrentID, CurDepth);
			if (isInPath(CurrentID, PathSelected)) {
				Enumeration eContents = getContentIDLayer(CurrentID);
				while (eContents.hasMoreElements()) {
					NextStage = (String) eContents.nextElement();
					print_new_recursive_view(response, ResponseWriter, NextStage, CurrentID, PathSelected, CurDepth + 1);
				}
			}
		} else {
			String LastInPath = PathSelected[PathSelected.length - 1];

			if (isInPath(CurrentID, PathSelected)) {
				// The children are fetched before the node is painted, but nothing is written
				// until paint_node runs, so the node still precedes its children in the output.
				Enumeration eContents = getContentIDLayer(CurrentID);
				paint_node(response, ResponseWriter, CurrentID, CurDepth);
				while (eContents.hasMoreElements()) {
					NextStage = (String) eContents.nextElement();
					print_new_recursive_view(response, ResponseWriter, NextStage, CurrentID, PathSelected, CurDepth + 1);
				}
			} else {
				paint_node(response, ResponseWriter, CurrentID, CurDepth);
			}
		}
	}

	/**
	 * Builds the selected chain by prepending each motherid found for TargetID to CurPath and
	 * recursing on that mother. It stops when the mother is empty or null, equals StartID, or has
	 * no contentmap row. For target T with mother M, whose mother is StartID S, {T} becomes {M,T}
	 * and then {S,M,T}. When the query fails, CurPath is returned unchanged.
	 */
	private String[] getPath(String TargetID, final String[] CurPath, final String StartID) {
		final Vector retVec=new Vector();
		String[] ret=null;
		String SQL="Select contentmap.motherid from contentmap where contentmap.contentid='" + escapeSqlString(TargetID) + "'";

		try {
			DB.query(SQL,new ResultProcessor() {
				public void takeOver(ResultProcessor p) {
					
				}
				public void process(ResultSet rs) throws SQLException {
					// This local shadows the outer ret; the result leaves the callback only
					// through retVec.
					String[] ret=null;
					if (rs.next()) {
						String CurMotherID=rs.getString(1);
						if (CurMotherID == null || CurMotherID.equals("")) {
							ret = CurPath;
						}
						else
						{
							ret=new String[CurPath.length + 1];
							ret[0]=CurMotherID;
							for (int i = 0; i < CurPath.length; i++) {
								ret[i + 1] = CurPath[i];
							}
							// Stopping here keeps StartID as the first entry. If StartID is null,
							// the equals test never matches, and the climb continues to the
							// topmost mother.
							if(!CurMotherID.equals(StartID)) {
								ret=getPath(CurMotherID,ret,StartID);
							}
						}
					} else {
						ret=CurPath;
					}
					if(ret!=null) {
						for (int i = 0; i < ret.length; i++) {
							retVec.add(ret[i]);
						}
					}
				}
			});
			ret=(String[])retVec.toArray(new String[retVec.size()]);
		} catch (Exception ex) {
			ret=CurPath;
			logger.error(ex);
		}
		return ret;
	}

	protected void doView(RenderRequest renderRequest, RenderResponse renderResponse) throws PortletException, IOException {
		PortletSession session = renderRequest.getPortletSession();
		ElbedorPortletContext context = getElbedorPortletContext();
		String StartNavigationFrom = context.getStringModuleParameter("startfolder");

		int depth = 0;
		String ID = ((ElbedorPortletContext) renderRequest.getPortletSession().getPortletContext()).getModuleId();
		PrintWriter ResponseWriter = renderResponse.getWriter();

		String selectedid = renderRequest.getParameter("selectedid");
		// An id stored by processAction or handlePortalEvent overrides the request parameter.
		String sessionSelId = (String) session.getAttribute("selectedid");

		if (sessionSelId != null) {
			selectedid = sessionSelId;
		}

		// When nothing has been selected, a fixed default content id is used.
		if (selectedid == null || selectedid.equals("")) {
			selectedid = "10008.20512";
		}
		String[] PathSelected = new String[1];
		PathSelected[0] = selectedid;
		// PathSelected starts as just {selectedid} and is replaced by the full chain ending in
		// selectedid.
		PathSelected=getPath(selectedid, PathSelected, StartNavigationFrom);
		// Only these three module ids produce output; any other id renders nothing.
		if (ID.equals("PBN")) {
			print_breadcrumb_view(renderResponse, ResponseWriter, PathSelected, selectedid);
		}
		else if (ID.equals("PCN")) {
			print_new_recursive_view(renderResponse, ResponseWriter, StartNavigationFrom, null, PathSelected, 0);
		}
		else if (ID.equals("PTN")) {
			print_top_view(renderResponse, ResponseWriter, StartNavigationFrom);
		}
	}

	/**
	 * Sets the render parameter and fires onContentChange with the clicked id and the action
	 * parameter. It then saves the id in the session, which doView reads first on the next render.
	 */
	public void processAction(ActionRequest actionRequest, ActionResponse actionResponse) throws PortletException, IOException {
		String contentId = actionRequest.getParameter("selectedid");
		DefaultActionEvent event = new DefaultActionEvent("onContentChange");
		event.setParameter("contentid", contentId);

		event.setParameter("processedAction", actionRequest.getParameter("action"));
		actionResponse.setRenderParameter("selectedid", contentId);
		triggerEvent(actionRequest, event);
		actionRequest.getPortletSession().setAttribute("selectedid", contentId);
	}

	protected void handlePortalEvent(EventRequest request, EventResponse response) {
		String contentid = request.getParameter("contentid");

		// An event without contentid leaves the current selection unchanged.
		if (contentid != null) {
			request.getPortletSession().setAttribute("selectedid", contentid);
		}
	}

	/**
	 * Both lifecycle hooks only write a debug message, and only when debug logging is enabled.
	 */
	protected void onLoad() {
		if (logger.isDebugEnabled())
			logger.debug("SESSION-CREATE");
	}

	protected void onSessionCreate() {
		if (logger.isDebugEnabled())
			logger.debug("SESSION-CREATE");
	}

}

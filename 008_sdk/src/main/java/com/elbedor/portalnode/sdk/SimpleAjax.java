/*
 * Renders a small form whose script posts the entered name to this portlet's resource URL and puts
 * the reply into a span, without a page reload. serveResource answers with the escaped input and
 * the server's current time as an HTML fragment. Element ids are built from the response
 * namespace, so several instances on one page get distinct ids.
 */
package com.elbedor.portalnode.sdk;

import java.io.IOException;
import java.io.PrintWriter;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.portlet.GenericPortlet;
import javax.portlet.PortletException;
import javax.portlet.RenderRequest;
import javax.portlet.RenderResponse;
import javax.portlet.ResourceRequest;
import javax.portlet.ResourceResponse;
import javax.portlet.ResourceServingPortlet;

public class SimpleAjax extends GenericPortlet implements ResourceServingPortlet {

	protected void doView(RenderRequest request, RenderResponse response) throws PortletException, IOException {
		PrintWriter writer = response.getWriter();
		// Dots are replaced because a dot in a jQuery id selector starts a class name. Example:
		// namespace "a.b" becomes "a_b", giving the ids "a_b_name", "a_b_submit" and "a_b_output".
		String nameSpace = response.getNamespace().replaceAll("\\.", "_");
		String textName = nameSpace + "_name";
		String submitName = nameSpace + "_submit";
		String outputName = nameSpace + "_output";

		writer.println("<form>");
		writer.println("  <input type=\"text\" id=\"" + textName + "\"></input>");
		writer.println("  <input type=\"submit\" id=\"" + submitName + "\"></input>");
		writer.println("</form>");
		writer.println("<span id=\"" + outputName + "\"></span>");

		writer.println("<script type=\"text/javascript\">");
		// The script calls jQuery, so the page must already provide it.
		writer.println("  $(document).ready(function() {");
		writer.println("    $(\"#" + submitName + "\").click(function() {");
		writer.println("      var data = {\"name\" : $(\"#" + textName + "\").attr(\"value\")};");
		// The posted field "name" becomes the request parameter that serveResource reads.
		writer.println("      $.post(\"" + response.createResourceURL() + "\", data, function(data) {");
		writer.println("        $(\"#" + outputName + "\").html(data);");
		writer.println("      });");
		// Returning false cancels the form's normal submit, so only the Ajax request is sent.
		writer.println("      return false;");
		writer.println("    });");
		writer.println("  });");
		writer.println("</script>");
	}

	public void serveResource(ResourceRequest request, ResourceResponse response) throws PortletException, IOException {
		String name = request.getParameter("name");

		// A missing parameter yields null, which String.valueOf turns into the text "null".
		// Escaping matters because the script inserts the reply as HTML.
		response.getWriter().println("<u>Your input</u>: " + escapeHtml(String.valueOf(name)) + "<br/>");
		// getTimeInstance is inherited from DateFormat; MEDIUM formats the time only, in the
		// server's default locale and time zone.
		response.getWriter().println(
				"<u>Current server time</u>: " + SimpleDateFormat.getTimeInstance(DateFormat.MEDIUM).format(new Date(System.currentTimeMillis())));
	}

	/**
	 * Escape the characters that have a special meaning in HTML
	 * @param text text to escape
	 * @return escaped text
	 */
	private static String escapeHtml(String text) {
		// Each of the five special characters becomes an entity, e.g. <b> becomes &lt;b&gt;; all
		// other characters are copied unchanged.
		StringBuilder escaped = new StringBuilder(text.length());

		// An empty input skips the loop and yields an empty string; text is not null here because
		// the only caller passes the result of String.valueOf.
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);

			switch (c) {
			case '<':
				escaped.append("&lt;");
				break;
			case '>':
				escaped.append("&gt;");
				break;
			case '&':
				escaped.append("&amp;");
				break;
			case '"':
				escaped.append("&quot;");
				break;
			case '\'':
				escaped.append("&#39;");
				break;
			default:
				escaped.append(c);
			}
		}

		return escaped.toString();
	}
}

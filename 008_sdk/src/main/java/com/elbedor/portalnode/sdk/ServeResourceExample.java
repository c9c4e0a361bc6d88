/*
 * Links a stylesheet from the view markup through a resource URL with ID "css", and serves it
 * back. serveResource answers that ID by streaming the class-path file serveresource.css as
 * text/css. The markup carries the classes serveResourceTest and serveResourceTestBroken for that
 * stylesheet to style.
 */
package com.elbedor.portalnode.sdk;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;

import javax.portlet.GenericPortlet;
import javax.portlet.PortletException;
import javax.portlet.RenderRequest;
import javax.portlet.RenderResponse;
import javax.portlet.ResourceRequest;
import javax.portlet.ResourceResponse;
import javax.portlet.ResourceURL;

public class ServeResourceExample extends GenericPortlet {

	protected void doView(RenderRequest request, RenderResponse response) throws PortletException, IOException {
		PrintWriter w = response.getWriter();

		ResourceURL resourceUrl = response.createResourceURL();
		resourceUrl.setResourceID("css");

		// Hand over the css-file with a mime-type of "text/css"
		w.println("<link rel=\"stylesheet\" type=\"text/css\" href=\"" + resourceUrl + "\" />");
		w.println(
				"<div style=\"color: white;\"><span class=\"serveResourceTest\"><em>The funk was brought.</em><p>If you are able to read this text, " +
						"the css file has been served properly by ServeResourceExample." +
						" serveResource(), thus making this text visible to you.</p></span></div><div style=\"color: red;\"><span class=\"serveResourceTestBroken\">You are able to read this text?" +
						" Either you got stylesheets disabled, or the ServeResourceTest is broken, which is nearly impossible!</span></div>");
	}

	public void serveResource(ResourceRequest request, ResourceResponse response) throws PortletException, IOException {
		// Requests with any other resource ID are answered with nothing written.
		if ("css".equals(request.getResourceID())) {
			response.setContentType("text/css");
			// The relative name is resolved against this class's package on the class path.
			InputStream resourceStream = getClass().getResourceAsStream("serveresource.css");
			OutputStream responseStream = response.getPortletOutputStream();

			try {
				copyStreams(resourceStream, responseStream);
			} finally {
				// Only the input stream is closed here; the response stream is left to the
				// container.
				resourceStream.close();
			}
		}
	}

	protected void copyStreams(InputStream in, OutputStream out) throws IOException {
		byte[] buffer = new byte[4096];
		int read = 0;

		// read returns -1 at the end of the stream, which ends the loop, and each chunk of up to
		// 4096 bytes is written as it is read. Example: a 5000-byte file could go out as 4096 and
		// then 904 bytes.
		while ((read = in.read(buffer)) > 0) {
			out.write(buffer, 0, read);
		}
	}
}

package com.elbedor.portalnode.portal;

import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.util.Locale;

import javax.portlet.ResourceResponse;
import javax.servlet.http.HttpServletResponse;

/**
 * Response of a resource request: the portlet writes directly to the servlet response.
 */
public class ElbedorResourceResponse extends AbstractMimeResponse implements ResourceResponse {

	/**
	 * the servlet response
	 */
	protected HttpServletResponse response;

	/**
	 * Create the resource response
	 * @param portletID id of the portlet serving the resource
	 * @param pboxID id of the pbox
	 * @param absoluteServerURL absolute server URL
	 * @param response servlet response
	 * @param appendTimestampToActionURL append timestamp to action URLs
	 */
	public ElbedorResourceResponse(String portletID, String pboxID, String absoluteServerURL, HttpServletResponse response,
			boolean appendTimestampToActionURL) {
		super(portletID, pboxID, absoluteServerURL, appendTimestampToActionURL);
		this.response = response;
	}

	public OutputStream getPortletOutputStream() throws IOException {
		return response.getOutputStream();
	}

	public PrintWriter getWriter() throws IOException {
		return response.getWriter();
	}

	public void setContentType(String contentType) {
		response.setContentType(contentType);
	}

	public String getContentType() {
		return response.getContentType();
	}

	public void setCharacterEncoding(String charset) {
		response.setCharacterEncoding(charset);
	}

	public String getCharacterEncoding() {
		return response.getCharacterEncoding();
	}

	public void setContentLength(int len) {
		response.setContentLength(len);
	}

	public void setLocale(Locale loc) {
		response.setLocale(loc);
	}

	public Locale getLocale() {
		return response.getLocale();
	}

	public void flushBuffer() throws IOException {
		response.flushBuffer();
	}

	public int getBufferSize() {
		return response.getBufferSize();
	}

	public void setBufferSize(int size) {
		response.setBufferSize(size);
	}

	public boolean isCommitted() {
		return response.isCommitted();
	}

	public void reset() {
		response.reset();
	}

	public void resetBuffer() {
		response.resetBuffer();
	}
}

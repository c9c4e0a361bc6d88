package com.elbedor.portalnode.portal;

import com.elbedor.lib.genericexceptions.NotYetImplementedException;

import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.util.Collection;
import java.util.Collections;
import java.util.Locale;

import javax.portlet.MimeResponse;
import javax.portlet.PortletConfig;
import javax.portlet.PortletException;
import javax.portlet.PortletRequest;
import javax.portlet.PortletRequestDispatcher;
import javax.portlet.PortletResponse;
import javax.portlet.RenderRequest;
import javax.portlet.RenderResponse;
import javax.servlet.RequestDispatcher;
import javax.servlet.ServletException;
import javax.servlet.ServletOutputStream;
import javax.servlet.ServletRequest;
import javax.servlet.WriteListener;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletResponse;

/**
 * Wrapper that implements the PortletRequestDispatcher interface and handles the translation of
 * PortletRequest and PortletResponse objects into Servlet requests and responses and vice versa
 */
public class RequestDispatcherWrapper implements PortletRequestDispatcher  {

	/**
	 * inner class for output stream
	 */
	protected static class ServletOutputStreamWrapper extends ServletOutputStream  {

		/**
		 * stored output stream
		 */
		protected OutputStream portletOutputStream;

		/**
		 * Create an instance
		 * @param portletOutputStream portlet output stream
		 */
		public ServletOutputStreamWrapper(OutputStream portletOutputStream) {
			this.portletOutputStream = portletOutputStream;
		}

		/** 
		 * @see java.io.OutputStream#write(int)
		 */
		public void write(int b) throws IOException {
			// Only the single-byte write is overridden, so OutputStream's bulk writes reach the
			// portlet stream one byte at a time through here.
			portletOutputStream.write(b);
		}

		public boolean isReady() {
			return true;
		}

		public void setWriteListener(WriteListener writeListener) {
		}
	}

	/**
	 * Inner class representing the HttpServletResponse wrapper
	 */
	protected static class ServletResponseWrapper extends javax.servlet.ServletResponseWrapper implements HttpServletResponse {

		/**
		 * mime responsse
		 */
		protected MimeResponse mimeResponse;

		/**
		 * portlet response
		 */
		protected PortletResponse portletResponse;

		/**
		 * output stream
		 */
		protected ServletOutputStream outputStream;

		/**
		 * Create an instance
		 * @param servletResponse servlet response
		 * @param portletResponse portlet response
		 */
		public ServletResponseWrapper(HttpServletResponse servletResponse, PortletResponse portletResponse) {
			// Methods not overridden below go to the real servlet response.
			super(servletResponse);
			this.portletResponse = portletResponse;
			// Only MIME responses (render, resource) carry a body; for any other portlet response
			// mimeResponse stays null and the body-related methods fall back to null, 0 or no-ops.
			if (portletResponse instanceof MimeResponse) {
				mimeResponse = (MimeResponse) portletResponse;
			}
			// Created lazily on the first getOutputStream call and then reused for the life of
			// this wrapper.
			this.outputStream = null;
		}

		/**
		 * @see javax.servlet.http.HttpServletResponse#addCookie(javax.servlet.http.Cookie)
		 */
		public void addCookie(Cookie cookie) {
			// do nothing
		}

		/**
		 * @see javax.servlet.http.HttpServletResponse#containsHeader(java.lang.String)
		 */
		public boolean containsHeader(String name) {
			// headers are not tracked
			return false;
		}

		/**
		 * @see javax.servlet.http.HttpServletResponse#encodeURL(java.lang.String)
		 */
		public String encodeURL(String url) {
			// The included servlet's URLs are encoded by the portlet response, not by the servlet
			// container.
			return portletResponse.encodeURL(url);
		}

		/**
		 * @see javax.servlet.http.HttpServletResponse#encodeRedirectURL(java.lang.String)
		 */
		public String encodeRedirectURL(String url) {
			return portletResponse.encodeURL(url);
		}

		/**
		 * @see javax.servlet.http.HttpServletResponse#encodeUrl(java.lang.String)
		 */
		public String encodeUrl(String url) {
			return portletResponse.encodeURL(url);
		}

		/**
		 * @see javax.servlet.http.HttpServletResponse#encodeRedirectUrl(java.lang.String)
		 */
		public String encodeRedirectUrl(String url) {
			return portletResponse.encodeURL(url);
		}

		/**
		 * @see javax.servlet.http.HttpServletResponse#sendError(int, java.lang.String)
		 */
		public void sendError(int sc, String msg) throws IOException {
			// do nothing
		}

		/**
		 * @see javax.servlet.http.HttpServletResponse#sendError(int)
		 */
		public void sendError(int sc) throws IOException {
			// do nothing
		}

		/**
		 * @see javax.servlet.http.HttpServletResponse#sendRedirect(java.lang.String)
		 */
		public void sendRedirect(String location) throws IOException {
			// do nothing
		}

		/**
		 * @see javax.servlet.http.HttpServletResponse#setDateHeader(java.lang.String, long)
		 */
		public void setDateHeader(String name, long date) {
			// do nothing
		}

		/**
		 * @see javax.servlet.http.HttpServletResponse#addDateHeader(java.lang.String, long)
		 */
		public void addDateHeader(String name, long date) {
			// do nothing
		}

		/**
		 * @see javax.servlet.http.HttpServletResponse#setHeader(java.lang.String, java.lang.String)
		 */
		public void setHeader(String name, String value) {
			// do nothing
		}

		/**
		 * @see javax.servlet.http.HttpServletResponse#addHeader(java.lang.String, java.lang.String)
		 */
		public void addHeader(String name, String value) {
			// do nothing
		}

		/**
		 * @see javax.servlet.http.HttpServletResponse#setIntHeader(java.lang.String, int)
		 */
		public void setIntHeader(String name, int value) {
			// do nothing
		}

		/**
		 * @see javax.servlet.http.HttpServletResponse#addIntHeader(java.lang.String, int)
		 */
		public void addIntHeader(String name, int value) {
			// do nothing
		}

		/**
		 * @see javax.servlet.http.HttpServletResponse#setStatus(int)
		 */
		public void setStatus(int sc) {
			// do nothing
		}

		/**
		 * @see javax.servlet.http.HttpServletResponse#setStatus(int, java.lang.String)
		 */
		public void setStatus(int sc, String sm) {
			// do nothing
		}

		/**
		 * @see javax.servlet.http.HttpServletResponse#getStatus()
		 */
		public int getStatus() {
			// the status is not tracked
			return SC_OK;
		}

		/**
		 * @see javax.servlet.http.HttpServletResponse#getHeader(java.lang.String)
		 */
		public String getHeader(String name) {
			// headers are not tracked
			return null;
		}

		/**
		 * @see javax.servlet.http.HttpServletResponse#getHeaders(java.lang.String)
		 */
		public Collection<String> getHeaders(String name) {
			return Collections.emptyList();
		}

		/**
		 * @see javax.servlet.http.HttpServletResponse#getHeaderNames()
		 */
		public Collection<String> getHeaderNames() {
			return Collections.emptyList();
		}

		/**
		 * @see javax.servlet.ServletResponse#getCharacterEncoding()
		 */
		public String getCharacterEncoding() {
			// Null when the portlet response has no body.
			return (mimeResponse != null ? mimeResponse.getCharacterEncoding() : null);
		}

		/**
		 * @see javax.servlet.ServletResponse#getContentType()
		 */
		public String getContentType() {
			return (mimeResponse != null ? mimeResponse.getContentType() : null);
		}

		/**
		 * @see javax.servlet.ServletResponse#getOutputStream()
		 */
		public ServletOutputStream getOutputStream() throws IOException {
			// With no MimeResponse this stays null, so callers can receive a null stream.
			if (outputStream == null && mimeResponse != null) {
				outputStream = new ServletOutputStreamWrapper(mimeResponse.getPortletOutputStream());
			}
			return outputStream;
		}

		/**
		 * @see javax.servlet.ServletResponse#getWriter()
		 */
		public PrintWriter getWriter() throws IOException {
			// Unlike the stream, the writer is not cached here; every call asks the portlet
			// response.
			return (mimeResponse != null ? mimeResponse.getWriter() : null);
		}

		/**
		 * @see javax.servlet.ServletResponse#setCharacterEncoding(java.lang.String)
		 */
		public void setCharacterEncoding(String charset) {
			// do nothing
		}

		/**
		 * @see javax.servlet.ServletResponse#setContentLength(int)
		 */
		public void setContentLength(int len) {
			// do nothing
		}

		/**
		 * @see javax.servlet.ServletResponse#setContentType(java.lang.String)
		 */
		public void setContentType(String type) {
			// do nothing
		}

		/**
		 * @see javax.servlet.ServletResponse#setBufferSize(int)
		 */
		public void setBufferSize(int size) {
			if (mimeResponse != null) {
				mimeResponse.setBufferSize(size);
			}
		}

		/**
		 * @see javax.servlet.ServletResponse#getBufferSize()
		 */
		public int getBufferSize() {
			// Reports 0 when there is no buffer to size.
			return mimeResponse != null ? mimeResponse.getBufferSize() : 0;
		}

		/**
		 * @see javax.servlet.ServletResponse#flushBuffer()
		 */
		public void flushBuffer() throws IOException {
			if (mimeResponse != null) {
				mimeResponse.flushBuffer();
			}
		}

		/**
		 * @see javax.servlet.ServletResponse#resetBuffer()
		 */
		public void resetBuffer() {
			if (mimeResponse != null) {
				mimeResponse.resetBuffer();
			}
		}

		/**
		 * @see javax.servlet.ServletResponse#isCommitted()
		 */
		public boolean isCommitted() {
			// With no MimeResponse there is nowhere to write, so the response always reports
			// itself as committed.
			return (mimeResponse != null ? mimeResponse.isCommitted() : true);
		}

		/**
		 * @see javax.servlet.ServletResponse#reset()
		 */
		public void reset() {
			if (mimeResponse != null) {
				mimeResponse.reset();
			}
		}

		/**
		 * @see javax.servlet.ServletResponse#setLocale(java.util.Locale)
		 */
		public void setLocale(Locale loc) {
			// do nothing
		}

		/**
		 * @see javax.servlet.ServletResponse#getLocale()
		 */
		public Locale getLocale() {
			return (mimeResponse != null ? mimeResponse.getLocale() : null);
		}

	}

	/**
	 * request dispatcher
	 */
	protected RequestDispatcher requestDispatcher;

	/**
	 * portlet config
	 */
	protected PortletConfig portletConfig;

	/**
	 * Create an instance
	 * @param requestDispatcher request dispatcher (wrapped)
	 * @param portletConfig portlet config
	 */
	public RequestDispatcherWrapper(RequestDispatcher requestDispatcher, PortletConfig portletConfig) {
		this.requestDispatcher = requestDispatcher;
		this.portletConfig = portletConfig;
	}

	/**
	 * @see javax.portlet.PortletRequestDispatcher#include(javax.portlet.RenderRequest, javax.portlet.RenderResponse)
	 */
	public void include(RenderRequest request, RenderResponse response)
			throws PortletException, IOException {
		try {
			ServletRequest servletRequest;
			// The servlet request comes from the current portal, not from the portlet request; if
			// there is none, the include does nothing.
			servletRequest = com.elbedor.portalnode.portal.Portal.getCurrentPortal().getRequest();
			if (servletRequest != null) {
				// Standard portlet attribute names, under which included servlets and JSPs find
				// the portlet request, response and config.
				servletRequest.setAttribute("javax.portlet.request", request);
				servletRequest.setAttribute("javax.portlet.response", response);
				servletRequest.setAttribute("javax.portlet.config", portletConfig);
				// Headers, status, cookies and redirects set by the included resource are dropped
				// by the wrapper; body output goes to the portlet response.
				try {
					requestDispatcher.include(servletRequest, new ServletResponseWrapper(com.elbedor.portalnode.portal.Portal.getCurrentPortal().getResponse(), response));
				} finally {
					// Removed again, also when the include throws, so the attributes do not
					// outlive this include on the shared request.
					servletRequest.removeAttribute("javax.portlet.request");
					servletRequest.removeAttribute("javax.portlet.response");
					servletRequest.removeAttribute("javax.portlet.config");
				}
			}
		} catch (ServletException ex) {
			// ServletException is wrapped; an IOException passes through unchanged.
			throw new PortletException(ex);
		}
	}

	/**
	 * @see javax.portlet.PortletRequestDispatcher#forward(javax.portlet.PortletRequest, javax.portlet.PortletResponse)
	 */
	public void forward(PortletRequest request, PortletResponse response)
			throws PortletException, IOException, IllegalStateException {
		// Forwarding is not supported: this always throws.
		throw new NotYetImplementedException();
	}

	/**
	 * @see javax.portlet.PortletRequestDispatcher#include(javax.portlet.PortletRequest, javax.portlet.PortletResponse)
	 */
	public void include(PortletRequest request, PortletResponse response)
	throws PortletException, IOException {
		// Same steps as the RenderRequest overload, for any portlet request type.
		try {
			ServletRequest servletRequest;
			servletRequest = com.elbedor.portalnode.portal.Portal.getCurrentPortal().getRequest();
			if (servletRequest != null) {
				servletRequest.setAttribute("javax.portlet.request", request);
				servletRequest.setAttribute("javax.portlet.response", response);
				servletRequest.setAttribute("javax.portlet.config", portletConfig);
				try {
					requestDispatcher.include(servletRequest, new ServletResponseWrapper(com.elbedor.portalnode.portal.Portal.getCurrentPortal().getResponse(), response));
				} finally {
					servletRequest.removeAttribute("javax.portlet.request");
					servletRequest.removeAttribute("javax.portlet.response");
					servletRequest.removeAttribute("javax.portlet.config");
				}
			}
		} catch (ServletException ex) {
			throw new PortletException(ex);
		}
	}

}

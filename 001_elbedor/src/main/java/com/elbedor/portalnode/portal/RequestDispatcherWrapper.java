package com.elbedor.portalnode.portal;

import com.elbedor.lib.genericexceptions.NotYetImplementedException;

import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;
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
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletResponse;

/**
 * Wrapper class for {@link javax.portlet.PortletRequestDispatcher}.
 * We need this wrapper to set the {@link javax.portlet.PortletRequest}
 * and {@link javax.portlet.PortletResponse} as request attributes before
 * including the portlet request into a servlet (page).<br/>
 * This wrapper class also wraps the servlet
 * response ({@link javax.servlet.ServletResponse}/{@link javax.servlet.http.HttpServletResponse})
 * which is passed to the portlet request's servlet (page).
 */
public class RequestDispatcherWrapper implements PortletRequestDispatcher {

	/**
	 * Delegated request dispatcher.
	 */
	protected RequestDispatcher requestDispatcher;

	/**
	 * Portlet config.
	 */
	protected PortletConfig portletConfig;

	/**
	 * Wrapper for servlet output streams. Delegates all calls to its wrapped
	 * output stream.
	 */
	protected static class ServletOutputStreamWrapper
		extends ServletOutputStream {

		/**
		 * Wrapped portlet output stream.
		 */
		protected OutputStream portletOutputStream;

		/**
		 * Constructs a wrapper for a portlet output stream.
		 * 
		 * @param portletOutputStream wrapped output stream
		 */
		public ServletOutputStreamWrapper (
			OutputStream portletOutputStream) {

			// No buffering is done here. Every byte goes straight to the portlet stream.
			this.portletOutputStream = portletOutputStream;
		}
		
		/* (non-Javadoc)
		 * @see java.io.OutputStream#write(int)
		 */
		public void write (int b)
			throws IOException {

			// Only the single-byte write is overridden. Array writes use the inherited
			// OutputStream behaviour, which calls this method once per byte.
			portletOutputStream.write (b);
		}
	}

	/**
	 * Wrapper for servlet/portlet response.
	 */
	protected static class ServletResponseWrapper
		extends javax.servlet.ServletResponseWrapper
		implements HttpServletResponse {

		/**
		 * Mime response (if any).
		 */
		protected MimeResponse mimeResponse;
		
		/**
		 * Portlet response (always).
		 */
		protected PortletResponse portletResponse;

		/**
		 * Wrapper for portlet output stream.
		 */
		protected ServletOutputStream outputStream;

		/**
		 * Constructs a new response wrapper with the specified servlet
		 * response and portlet response.
		 * 
		 * @param servletResponse servlet response
		 * @param portletResponse portlet response
		 */
		public ServletResponseWrapper (HttpServletResponse servletResponse,
			PortletResponse portletResponse) {

			// Any ServletResponse method not overridden below reaches the real servlet response.
			super (servletResponse);
			
			this.portletResponse = portletResponse;
			// Only a MimeResponse carries output. For any other portlet response, the output,
			// encoding, locale and buffer methods return null, 0 or true, or do nothing.
			if (portletResponse instanceof MimeResponse) {
				mimeResponse = (MimeResponse) portletResponse;
			}

			// The stream wrapper is created on first use in getOutputStream.
			outputStream = null;
		}

		/**
		 * Not supported, as this method does not have anything
		 * to do with portlets.
		 * 
		 * @see javax.servlet.http.HttpServletResponse#addCookie(javax.servlet.http.Cookie)
		 */
		public void addCookie (Cookie cookie) {
			// Not supported!
		}

		/**
		 * Not supported, returns always <code>false</code>
		 * 
		 * @see javax.servlet.http.HttpServletResponse#containsHeader(java.lang.String)
		 */
		public boolean containsHeader (String name) {
			// This is always false because every header setter here is a no-op.
			return false;
		}

		/**
		 * Delegated to {@link PortletResponse#encodeURL(String)}.
		 * 
		 * @see javax.servlet.http.HttpServletResponse#encodeURL(java.lang.String)
		 */
		public String encodeURL (String url) {
			// All four URL encoding variants go through the portlet response's encodeURL, so
			// redirect URLs are encoded like normal ones.
			return portletResponse.encodeURL (url);
		}

		/**
		 * Delegated to {@link PortletResponse#encodeURL(String)}.
		 * 
		 * @see javax.servlet.http.HttpServletResponse#encodeRedirectURL(java.lang.String)
		 */
		public String encodeRedirectURL (String url) {
			return portletResponse.encodeURL (url);
		}

		/**
		 * Delegated to {@link PortletResponse#encodeURL(String)}.
		 * 
		 * @see javax.servlet.http.HttpServletResponse#encodeUrl(java.lang.String)
		 */
		public String encodeUrl (String url) {
			return portletResponse.encodeURL (url);
		}

		/**
		 * Delegated to {@link PortletResponse#encodeURL(String)}.
		 * 
		 * @see javax.servlet.http.HttpServletResponse#encodeRedirectUrl(java.lang.String)
		 */
		public String encodeRedirectUrl (String url) {
			return portletResponse.encodeURL (url);
		}

		/**
		 * Not supported, nop.
		 * 
		 * @see javax.servlet.http.HttpServletResponse#sendError(int, java.lang.String)
		 */
		public void sendError (int sc, String msg)
			throws IOException {
			// nop
		}

		/**
		 * Not supported, nop.
		 * 
		 * @see javax.servlet.http.HttpServletResponse#sendError(int)
		 */
		public void sendError (int sc)
			throws IOException {
			// nop
		}

		/**
		 * Not supported, nop.
		 * 
		 * @see javax.servlet.http.HttpServletResponse#sendRedirect(java.lang.String)
		 */
		public void sendRedirect (String location)
			throws IOException {
			// nop
		}

		/**
		 * Not supported, nop.
		 * 
		 * @see javax.servlet.http.HttpServletResponse#setDateHeader(java.lang.String, long)
		 */
		public void setDateHeader (String name, long date) {
			// nop
		}

		/**
		 * Not supported, nop.
		 * 
		 * @see javax.servlet.http.HttpServletResponse#addDateHeader(java.lang.String, long)
		 */
		public void addDateHeader (String name, long date) {
			// nop
		}

		/**
		 * Not supported, nop.
		 * 
		 * @see javax.servlet.http.HttpServletResponse#setHeader(java.lang.String, java.lang.String)
		 */
		public void setHeader (String name, String value) {
			// nop
		}

		/**
		 * Not supported, nop.
		 * 
		 * @see javax.servlet.http.HttpServletResponse#addHeader(java.lang.String, java.lang.String)
		 */
		public void addHeader (String name, String value) {
			// nop
		}

		/**
		 * Not supported, nop.
		 * 
		 * @see javax.servlet.http.HttpServletResponse#setIntHeader(java.lang.String, int)
		 */
		public void setIntHeader (String name, int value) {
			// nop
		}

		/**
		 * Not supported, nop.
		 * 
		 * @see javax.servlet.http.HttpServletResponse#addIntHeader(java.lang.String, int)
		 */
		public void addIntHeader (String name, int value) {
			// nop
		}

		/**
		 * Not supported, nop.
		 * 
		 * @see javax.servlet.http.HttpServletResponse#setStatus(int)
		 */
		public void setStatus (int sc) {
			// nop
		}

		/**
		 * Not supported, nop.
		 * 
		 * @see javax.servlet.http.HttpServletResponse#setStatus(int, java.lang.String)
		 */
		public void setStatus (int sc, String sm) {
			// nop
		}
	
		/* (non-Javadoc)
		 * @see javax.servlet.ServletResponse#getCharacterEncoding()
		 */
		public String getCharacterEncoding() {
			return mimeResponse != null ? mimeResponse.getCharacterEncoding () : null;
		}

		/* (non-Javadoc)
		 * @see javax.servlet.ServletResponse#getContentType()
		 */
		public String getContentType() {
			return mimeResponse != null ? mimeResponse.getContentType () : null;
		}

		/**
		 * Wraps the given output stream into a servlet output stream.
		 * @see javax.servlet.ServletResponse#getOutputStream()
		 */
		public ServletOutputStream getOutputStream ()
			throws IOException {
			// The same wrapper is returned on every call. It stays null when there is no
			// MimeResponse.
			if (outputStream == null && mimeResponse != null) {
				outputStream = new ServletOutputStreamWrapper (mimeResponse.getPortletOutputStream ());
			}
			return outputStream;
		}

		/* (non-Javadoc)
		 * @see javax.servlet.ServletResponse#getWriter()
		 */
		public PrintWriter getWriter() throws IOException {
			// The portlet writer is returned directly, not wrapped.
			return mimeResponse != null ? mimeResponse.getWriter () : null;
		}

		/**
		 * Not supported, nop.
		 * @see javax.servlet.ServletResponse#setCharacterEncoding(String)
		 */
		public void setCharacterEncoding(String charset) {
			// nop
		}

		/**
		 * Not supported, nop.
		 * @see javax.servlet.ServletResponse#setContentLength(int)
		 */
		public void setContentLength(int len) {
			// nop
		}

		/**
		 * Not supported, nop.
		 * @see javax.servlet.ServletResponse#setContentType(String)
		 */
		public void setContentType(String type) {
			// nop
		}

		/* (non-Javadoc)
		 * @see javax.servlet.ServletResponse#setBufferSize(int)
		 */
		public void setBufferSize(int size) {
			if (mimeResponse != null) {
				mimeResponse.setBufferSize (size);
			}
		}

		/* (non-Javadoc)
		 * @see javax.servlet.ServletResponse#getBufferSize()
		 */
		public int getBufferSize() {
			// With no MimeResponse the buffer size is reported as 0.
			return mimeResponse != null ? mimeResponse.getBufferSize () : 0;
		}

		/* (non-Javadoc)
		 * @see javax.servlet.ServletResponse#flushBuffer()
		 */
		public void flushBuffer() throws IOException {
			if (mimeResponse != null) {
				mimeResponse.flushBuffer ();
			}
		}

		/* (non-Javadoc)
		 * @see javax.servlet.ServletResponse#resetBuffer()
		 */
		public void resetBuffer() {
			if (mimeResponse != null) {
				mimeResponse.resetBuffer ();
			}
		}

		/* (non-Javadoc)
		 * @see javax.servlet.ServletResponse#isCommitted()
		 */
		public boolean isCommitted() {
			// With no MimeResponse the response reports itself committed.
			return mimeResponse != null ? mimeResponse.isCommitted () : true;
		}

		/* (non-Javadoc)
		 * @see javax.servlet.ServletResponse#reset()
		 */
		public void reset() {
			if (mimeResponse != null) {
				mimeResponse.reset ();
			}
		}

		/**
		 * Not supported, nop.
		 * @see javax.servlet.ServletResponse#setLocale(Locale)
		 */
		public void setLocale(Locale loc) {
			// nop
		}

		/* (non-Javadoc)
		 * @see javax.servlet.ServletResponse#getLocale()
		 */
		public Locale getLocale() {
			return mimeResponse != null ? mimeResponse.getLocale () : null;
		}
	}

	/**
	 * Create a wrapper for the servlet request dispatcher.
	 * 
	 * @param requestDispatcher request dispatcher to be wrapped
	 * @param portletConfig portlet config
	 */
	public RequestDispatcherWrapper (RequestDispatcher requestDispatcher,
		PortletConfig portletConfig) {

		this.requestDispatcher = requestDispatcher;
		this.portletConfig = portletConfig;
	}
	
	/* (non-Javadoc)
	 * @see javax.portlet.PortletRequestDispatcher#include(javax.portlet.RenderRequest, javax.portlet.RenderResponse)
	 */
	public void include (RenderRequest request, RenderResponse response)
		throws PortletException, IOException {
		
		try {
			// The included resource receives the portal's current servlet request, not the portlet
			// request. The portlet objects reach it through the javax.portlet.request,
			// javax.portlet.response and javax.portlet.config attributes. Without a current
			// servlet request nothing is included and no error is raised.
			ServletRequest servletRequest = Portal.getCurrentPortal ().getRequest ();
			
			if (servletRequest != null) {
				servletRequest.setAttribute ("javax.portlet.request", request);
				servletRequest.setAttribute ("javax.portlet.response", response);
				servletRequest.setAttribute ("javax.portlet.config", portletConfig);
				
				// The wrapper sends output to the portlet response, while the portal's servlet
				// response backs everything that is not overridden.
				try {
					requestDispatcher.include (servletRequest,
						new ServletResponseWrapper (Portal.getCurrentPortal().getResponse(), response));
				} finally {
					// Removal runs whether include returns normally or throws.
					servletRequest.removeAttribute ("javax.portlet.request");
					servletRequest.removeAttribute ("javax.portlet.response");
					servletRequest.removeAttribute ("javax.portlet.config");
				}
			}
		} catch (ServletException ex) {
			// ServletException is converted to PortletException. IOException passes through
			// unchanged.
			throw new PortletException (ex);
		}
	}

	/* (non-Javadoc)
	 * @see javax.portlet.PortletRequestDispatcher#forward(javax.portlet.PortletRequest, javax.portlet.PortletResponse)
	 */
	public void forward (PortletRequest request, PortletResponse response)
		throws PortletException, IOException, IllegalStateException {
		
		// Forwarding is not supported, and this always throws.
		throw new NotYetImplementedException ();
	}

	/* (non-Javadoc)
	 * @see javax.portlet.PortletRequestDispatcher#include(javax.portlet.PortletRequest, javax.portlet.PortletResponse)
	 */
	public void include (PortletRequest request, PortletResponse response)
		throws PortletException, IOException {

		try {
			ServletRequest servletRequest = Portal.getCurrentPortal ().getRequest ();

			if (servletRequest != null) {
				servletRequest.setAttribute ("javax.portlet.request", request);
				servletRequest.setAttribute ("javax.portlet.response", response);
				servletRequest.setAttribute ("javax.portlet.config", portletConfig);

				// Any portlet response is accepted. The wrapper handles responses that are not
				// a MimeResponse.
				try {
					requestDispatcher.include (servletRequest,
						new ServletResponseWrapper (Portal.getCurrentPortal().getResponse(), response));
				} finally {
					servletRequest.removeAttribute ("javax.portlet.request");
					servletRequest.removeAttribute ("javax.portlet.response");
					servletRequest.removeAttribute ("javax.portlet.config");
				}
			}
		} catch (ServletException ex) {
			throw new PortletException (ex);
		}
	}
}

package com.elbedor.portalnode.portlet;

import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.util.Collection;
import java.util.Collections;
import java.util.Locale;

import javax.servlet.ServletOutputStream;
import javax.servlet.WriteListener;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletResponse;

/**
 * Response for the internal includes into portlet applications (such as creating their session): everything written
 * to it is discarded.
 */
public class DummyServletResponse implements HttpServletResponse {

	/**
	 * stream discarding the output
	 */
	private ServletOutputStream outputStream = new ServletOutputStream() {
		public void write(int b) throws IOException {}

		public boolean isReady() {
			return true;
		}

		public void setWriteListener(WriteListener writeListener) {}
	};

	/**
	 * writer discarding the output
	 */
	private PrintWriter writer = new PrintWriter((OutputStream) outputStream);

	private String characterEncoding = "UTF-8";

	private String contentType;

	private Locale locale = Locale.getDefault();

	private int status = SC_OK;

	public void addCookie(Cookie cookie) {}

	public boolean containsHeader(String name) {
		return false;
	}

	public String encodeURL(String url) {
		return url;
	}

	public String encodeRedirectURL(String url) {
		return url;
	}

	public String encodeUrl(String url) {
		return url;
	}

	public String encodeRedirectUrl(String url) {
		return url;
	}

	public void sendError(int sc, String msg) throws IOException {
		status = sc;
	}

	public void sendError(int sc) throws IOException {
		status = sc;
	}

	public void sendRedirect(String location) throws IOException {
		status = SC_FOUND;
	}

	public void setDateHeader(String name, long date) {}

	public void addDateHeader(String name, long date) {}

	public void setHeader(String name, String value) {}

	public void addHeader(String name, String value) {}

	public void setIntHeader(String name, int value) {}

	public void addIntHeader(String name, int value) {}

	public void setStatus(int sc) {
		status = sc;
	}

	public void setStatus(int sc, String sm) {
		status = sc;
	}

	public int getStatus() {
		return status;
	}

	public String getHeader(String name) {
		return null;
	}

	public Collection<String> getHeaders(String name) {
		return Collections.emptyList();
	}

	public Collection<String> getHeaderNames() {
		return Collections.emptyList();
	}

	public String getCharacterEncoding() {
		return characterEncoding;
	}

	public String getContentType() {
		return contentType;
	}

	public ServletOutputStream getOutputStream() throws IOException {
		return outputStream;
	}

	public PrintWriter getWriter() throws IOException {
		return writer;
	}

	public void setCharacterEncoding(String charset) {
		characterEncoding = charset;
	}

	public void setContentLength(int len) {}

	public void setContentLengthLong(long len) {}

	public void setContentType(String type) {
		contentType = type;
	}

	public void setBufferSize(int size) {}

	public int getBufferSize() {
		return 0;
	}

	public void flushBuffer() throws IOException {}

	public void resetBuffer() {}

	public boolean isCommitted() {
		return false;
	}

	public void reset() {}

	public void setLocale(Locale loc) {
		locale = loc;
	}

	public Locale getLocale() {
		return locale;
	}
}

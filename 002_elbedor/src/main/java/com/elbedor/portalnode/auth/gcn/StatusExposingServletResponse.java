package com.elbedor.portalnode.auth.gcn;

import java.io.IOException;

import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpServletResponseWrapper;

/**
 * Response wrapper that keeps the status the filter chain set through it, so that
 * {@link AbstractGCNAuthenticationServletFilter} can tell whether the backend answered the request (200) or the login
 * has to be repeated. Until a status is set, the status is 200.
 */
public class StatusExposingServletResponse extends HttpServletResponseWrapper {

	/**
	 * Status set through this response
	 */
	private int status = SC_OK;

	/**
	 * Wrap the given response
	 * @param response wrapped response
	 */
	public StatusExposingServletResponse(HttpServletResponse response) {
		super(response);
	}

	@Override
	public void setStatus(int sc) {
		status = sc;
		super.setStatus(sc);
	}

	@Override
	@SuppressWarnings("deprecation")
	public void setStatus(int sc, String sm) {
		status = sc;
		super.setStatus(sc, sm);
	}

	@Override
	public void sendError(int sc) throws IOException {
		status = sc;
		super.sendError(sc);
	}

	@Override
	public void sendError(int sc, String msg) throws IOException {
		status = sc;
		super.sendError(sc, msg);
	}

	@Override
	public void sendRedirect(String location) throws IOException {
		status = SC_MOVED_TEMPORARILY;
		super.sendRedirect(location);
	}

	/**
	 * The status set through this response (200 while none was set)
	 * @return status
	 */
	@Override
	public int getStatus() {
		return status;
	}
}

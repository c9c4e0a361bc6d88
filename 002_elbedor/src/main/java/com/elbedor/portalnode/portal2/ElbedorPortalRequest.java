package com.elbedor.portalnode.portal2;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;

/**
 * This class wraps an HttpServletRequest and keeps a reference to the
 * Portal2 object handling it.
 */
public class ElbedorPortalRequest extends HttpServletRequestWrapper {

	private Portal2 portal;

	public ElbedorPortalRequest(HttpServletRequest httpServletRequest, Portal2 portal) {
		super(httpServletRequest);
		this.portal = portal;
	}

	public Portal2 getPortal() {
		return portal;
	}

	public String getRequestHandlerName() {
		return "";
	}

}

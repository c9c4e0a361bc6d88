package com.elbedor.portalnode.portal2;

import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpServletResponseWrapper;

/**
 * This is a wrapper around a HttpServletResponse
 */
public class ElbedorPortalResponse extends HttpServletResponseWrapper {

	public ElbedorPortalResponse(HttpServletResponse httpServletResponse) {
		super(httpServletResponse);
	}

}

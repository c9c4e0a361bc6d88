package com.elbedor.portalnode.portal2;

import com.elbedor.lib.license.LicenseChecker;
import com.elbedor.portalnode.PortalServlet;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * This Servlet acts as main entry point to the enhanced Portal.Node system.
 * It initializes the Portal2 object, which in turn handles the configuration
 * and booting of all needed ressources.
 */
public class PortalServlet2 extends HttpServlet {
	
	private static final long serialVersionUID = -2863099254652338744L;

	public void init() throws ServletException {
		Portal2.initialize();
	}
	
	protected void service(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {		
		// the licence check of the portal servlet
		if ((!LicenseChecker.isValidLicense()) && LicenseChecker.doLicenseCheck(false, request, response)) {
			return;
		}
		if (!LicenseChecker.isValidLicense()) {
			LicenseChecker.handleInvalidLicense(request, response);
			return;
		} else if (!LicenseChecker.allowAccess()) {
			PortalServlet.handleInsufficientPortalLicense(request, response);
			return;
		}
		Portal2 portal = Portal2.getInstance();
		ElbedorPortalRequest elbedorPortalRequest = parseRequest(request, portal);
		ElbedorPortalResponse elbedorPortalResponse = prepareResponse(elbedorPortalRequest, response);
		portal.service(elbedorPortalRequest, elbedorPortalResponse);
	}
	
	/**
	 * Build a ElbedorPortalRequest object from a HttpServletRequest.
	 */
	private ElbedorPortalRequest parseRequest(HttpServletRequest request, Portal2 portal) {
		return new ElbedorPortalRequest(request, portal);
	}
	
	/**
	 * Wrap the HttpServletResponse into a ElbedorPortalResponse.
	 */
	private ElbedorPortalResponse prepareResponse(ElbedorPortalRequest request, HttpServletResponse response) {
		return new ElbedorPortalResponse(response);
	}

}

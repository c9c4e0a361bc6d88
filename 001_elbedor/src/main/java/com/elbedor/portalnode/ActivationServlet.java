package com.elbedor.portalnode;

import com.elbedor.api.lib.etc.ObjectTransformer;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Servlet which is used to activate a portalnode installation.<br/> It checks whether the given
 * serial and license data is valid and writes the license file and forwards either the
 * <em>thankyou.html</em> file or the <em>activationerror.html</em> file
 * 
 */
public class ActivationServlet extends HttpServlet {

	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.servlet.http.HttpServlet#doGet(javax.servlet.http.HttpServletRequest,
	 * javax.servlet.http.HttpServletResponse)
	 */
	protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		Logger logger = Logger.getLogger(getClass());

		// check if we have the correct parameters
		if (request.getParameter("sn") != null && request.getParameter("license") != null
				&& request.getParameter("signature") != null) {

			// give license data to checking method
			int checkResult = PortalServlet.checkLicense(request.getParameter("sn"),
					request.getParameter("license"), request.getParameter("signature"),
					request.getParameter("features"));

			// check whether license data was valid
			if (checkResult == 2) {
				// write license file
				try {
					PrintWriter writer = new PrintWriter(new BufferedWriter(new FileWriter(PortalServlet.licenseKeyPath)));

					// serial, license and signature lines
					writer.println(request.getParameter("sn"));
					writer.println(request.getParameter("license"));
					writer.println(request.getParameter("signature"));

					// optional feature parameter
					Object features = request.getParameter("features");

					if (!ObjectTransformer.isEmpty(features)) {
						writer.println(features);
					}

					writer.close();

					// set log level to INFO for some informations
					Level currentLevel = logger.getLevel();

					logger.setLevel(Level.INFO);
					logger.info("successfully activated installation");
					logger.setLevel(currentLevel);

					PortalServlet.logLicenseInformation();
				} catch (Exception e) {
					logger.fatal("unable to write license.key file", e);
				}

				// print thankyou-page
				request.getRequestDispatcher("WEB-INF/thankyou.html").forward(request, response);
				return;
			} else {
				logger.fatal("activation failed due to invalid serial, license or signature");
				request.getRequestDispatcher("WEB-INF/activationerror.html").forward(request, response);
				return;
			}
		} else {
			logger.fatal("missing serial, license or signature parameter");
			request.getRequestDispatcher("WEB-INF/activationerror.html").forward(request, response);
			return;
		}
	}
}

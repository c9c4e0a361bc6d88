package com.elbedor.portalnode.auth.gcn.cas;

import com.elbedor.lib.log.NodeLogger;
import com.elbedor.portalnode.auth.gcn.RequestWrapperUtils;

import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;

/**
 * Wrapper which will provide the values of the handled parameters from the query string
 */
class TicketExposingParameterRequestWrapper extends HttpServletRequestWrapper {

	public static final String TICKET_PARAMETER_NAME = "ticket";

	/**
	 * Names of parameters which should be checked in the url parameters.
	 */
	public Vector<String> handledParameterNames = new Vector<String>();

	protected NodeLogger logger = NodeLogger.getNodeLogger(getClass());

	/**
	 * A null list keeps the empty default, so no parameter is redirected. A given list is kept by
	 * reference.
	 */
	public TicketExposingParameterRequestWrapper(HttpServletRequest request, Vector<String> handledParameterNames) {
		super(request);
		if (handledParameterNames != null) {
			this.handledParameterNames = handledParameterNames;
		}
	}

	/**
	 * Extract optional parameters from the query.
	 * 
	 * @param parameterName name of the parameter
	 * @return first value of the parameter in the query or null
	 */
	private String getParameterFromQuery(String parameterName) {
		// Handled names are read only from the raw query string, so a value sent only in a form
		// body yields null. The query is parsed again on every call, and only the first value
		// counts: "ticket=a&ticket=b" gives "a". A parse failure also gives null.
		String query = getQueryString();
		if (query == null) {
			return null;
		} else {
			try {
				Map<String, List<String>> parameters = RequestWrapperUtils.getUrlParameters(query);
				List<String> parameterValues = parameters.get(parameterName);
				if (parameterValues == null) {
					return null;
				} else {
					return parameterValues.get(0);
				}
			} catch (UnsupportedEncodingException e) {
				logger.debug("Could not parse query {" + query + "}");
				return null;
			}
		}
	}

	/**
	 * Only getParameter is redirected; getParameterValues and getParameterMap still come from the
	 * wrapped request.
	 */
	@Override
	public String getParameter(String name) {
		if (handledParameterNames.contains(name)) {
			return getParameterFromQuery(name);
		}
		return super.getParameter(name);
	}
}

package com.elbedor.portalnode.auth.gcn.cas;

import com.elbedor.lib.etc.StringUtils;
import com.elbedor.lib.log.NodeLogger;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;

/**
 * This filter workarounds the deficiency of the CASFilter to use ticket values
 * from parameters which are not covered by the CASFilter.
 * 
 * A wrapper is wrapped around the request which will provide additional parameter values based on the config.
 */
public class CASParameterWorkaroundServletFilter implements Filter {

	/**
	 * Logger instance
	 */
	protected NodeLogger logger = NodeLogger.getNodeLogger(getClass());

	/**
	 * Name of the filter parameter which contains the list of parameter names which should should be handled.
	 */
	public static final String HANDLED_PARAMETERS_PARAMETER_NAME = "handledParameterNames";

	/**
	 * List of parameter names which should be handled.
	 */
	protected Vector<String> handledParameterNames = new Vector<String>();

	/**
	 * Reads a comma-separated list of parameter names. Names are not trimmed, so "a, b" yields "a"
	 * and " b", and the second never matches a request parameter.
	 */
	@Override
	public void init(FilterConfig filterConfig) throws ServletException {
		String parameterString = filterConfig.getInitParameter(HANDLED_PARAMETERS_PARAMETER_NAME);
		// A missing or empty setting keeps the empty list, so the wrapper passes every parameter
		// through unchanged.
		if (StringUtils.isEmpty(parameterString)) {
			// Empty parameter string
		} else {
			String[] parameterArray = parameterString.split(",");
			List<String> parameters = Arrays.asList(parameterArray);
			// split never returns null, but a value of only commas such as ",," yields an empty
			// array and lands here.
			if (parameters == null || parameters.isEmpty()) {
				// Noop
			} else {
				handledParameterNames = new Vector<String>(parameters);
			}
		}

	}

	@Override
	public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain) throws IOException, ServletException {
		// The cast assumes an HTTP request. Every wrapper receives this same vector by reference,
		// not a copy.
		TicketExposingParameterRequestWrapper wrappedRequest = new TicketExposingParameterRequestWrapper((HttpServletRequest) request,
				handledParameterNames);
		chain.doFilter(wrappedRequest, response);

	}

	@Override
	public void destroy() {
	}

}

package com.elbedor.portalnode.auth.gcn.cas;

import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.lib.etc.StringUtils;
import com.elbedor.portalnode.auth.gcn.AbstractGCNAuthenticationServletFilter;
import com.elbedor.portalnode.auth.gcn.GCNAuthHelper;
import com.elbedor.portalnode.auth.gcn.GCNSessionToken;
import com.elbedor.portalnode.auth.gcn.ModifiableServletRequestWrapper;
import com.elbedor.portalnode.auth.gcn.StatusExposingServletResponse;

import java.io.IOException;

import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.httpclient.Header;
import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpException;
import org.apache.commons.httpclient.HttpMethod;
import org.apache.commons.httpclient.methods.GetMethod;
import org.jasig.cas.client.util.AssertionHolder;
import org.jasig.cas.client.validation.Assertion;

/**
 * This filter will intercept the CAS login and proxy the AUTH on to GCN.
 * 
 * Sequence of events:
 * 
 * Check validity of CAS ticket. Assertion should exist.
 * Get Proxy Ticket from assertion for rest login url of GCN.
 * Login into GCN using proxy ticket
 * Save login into session
 */
public class GCNCasProxyAuthenticationServletFilter extends AbstractGCNAuthenticationServletFilter {

	/**
	 * Filter parameter name for the url prefix
	 */
	public static final String CAS_SERVER_URL_PREFIX_PARAM_NAME = "casServerUrlPrefix";

	/**
	 * Url prefix which will be used for the CAS.
	 */
	protected String casServerUrlPrefix;

	@Override
	public void init(FilterConfig config) throws ServletException {
		super.init(config);
		casServerUrlPrefix = loadFilterParameter(config, CAS_SERVER_URL_PREFIX_PARAM_NAME);
	}


	/**
	 * Perform the login into the gcn using the proxy ticket and save the
	 * resulting gcn session in the user session.
	 * 
	 * @param request
	 *            Processed request
	 * @param response
	 *            Processed response object
	 * @return gcn session (Never null)
	 * @throws IOException
	 * @throws NodeException
	 *             Throws a node exception when no valid assertion or proxy
	 *             ticket could be found, when the rest login response was
	 *             invalid or when no valid session could be obtained.
	 */
	public GCNSessionToken performGCNProxyLogin(ModifiableServletRequestWrapper request, HttpServletResponse response) throws IOException,
	NodeException {
		// The assertion is thread-bound, so a CAS validation filter earlier in the chain must have
		// stored it for this request's thread. Without it this login throws.
		Assertion assertion = AssertionHolder.getAssertion();
		if (assertion != null) {
			GCNSessionToken gcnSessionToken;

			if (logger.isDebugEnabled()) {
				printAssertionDebugInfo(assertion);
			}
			// The proxy ticket is bound to this exact URL, and doGCNLogin presents it to the same
			// URL, because CAS validation rejects a ticket issued for a different service.
			String proxyTicketId = assertion.getPrincipal().getProxyTicketFor(gcnRestLoginUrl);
			if (logger.isDebugEnabled()) {
				logger.debug("Obtained ProxyTicket for: {" + gcnRestLoginUrl + "} is {" + proxyTicketId + "}");
			}
			if (proxyTicketId == null) {
				throw new NodeException("Could not fetch ProxyTicket for url {" + gcnRestLoginUrl + "}.");
			}
			gcnSessionToken = doGCNLogin(gcnRestLoginUrl, proxyTicketId);
			// The session is written only after a successful login. Any failure above leaves the
			// user session untouched.
			saveGCNSessionToUserSession(gcnSessionToken, request);
			return gcnSessionToken;
		} else {
			throw new NodeException("Could not find a valid assertion. Aborting proxy login.");
		}

	}

	/**
	 * Performs the gcn login by requesting the GCN rest login url with the
	 * given proxy ticket.
	 * 
	 * @param casGCNRestLoginUrl
	 *            GCN Rest Login url
	 * @param proxyTicket
	 *            valid proxy ticket which is used to login
	 * @return token containing the session id and the session secret
	 * @throws NodeException
	 */
	public GCNSessionToken doGCNLogin(String casGCNRestLoginUrl, String proxyTicket) throws NodeException {
		String sessionSecret = null;
		String sid = null;
		GCNSessionToken token = null;

		if (proxyTicket == null) {
			throw new NodeException("Invalid proxyTicket {" + proxyTicket + "} provided.");
		}

		// Http Client must automatically follow redirects
		HttpClient client = new org.apache.commons.httpclient.HttpClient();
		// The login URL must not already carry a query string, since "?ticket=" is appended as is.
		String loginUrl = casGCNRestLoginUrl + "?ticket=" + proxyTicket;
		HttpMethod method = new GetMethod(loginUrl);
		method.setFollowRedirects(true);

		// HttpException extends IOException, so its catch must stay before the IOException one.
		try {
			int statusCode = client.executeMethod(method);
			// Print headers and cookies
			if (logger.isDebugEnabled()) {
				for (Header header : method.getResponseHeaders()) {
					logger.debug("Header: " + header.getName() + "=" + header.getValue());
				}
			}

			String responseContent = method.getResponseBodyAsString();

			// Only status 200 counts as success. The body of that response is taken as the session
			// id, and the secret comes from a response cookie.
			if (statusCode == HttpServletResponse.SC_OK) {
				sid = responseContent;
				sessionSecret = GCNAuthHelper.getSecretSessionCookieValue(method);
				if (logger.isDebugEnabled()) {
					// The secret itself is never logged, only whether it was present.
					logger.debug("Login successfull\n" + "Response content (sid): " + sid + "\n" + "Response Cookie: (" + "sessionsecret"
							+ "): " + (StringUtils.isEmpty(sessionSecret) ? "<none>" : "<hidden>"));
				}
				// Fails only when both values are empty. A token with just one of them is still
				// returned.
				if (StringUtils.isEmpty(sid) && StringUtils.isEmpty(sessionSecret)) {
					throw new NodeException(
					"Could not login because either session id or the session secret could not be found in the login response.");
				}

				token = new GCNSessionToken(sid, sessionSecret);
			}
			else {
				// Any other status ends in an exception, so this method never returns null.
				logger.debug("Request failed with code {" + statusCode + "} response content was {" + responseContent + "}");
				throw new NodeException("Could not login because the login response for {" + loginUrl + "} was invalid: "
						+ "Method failed: " + method.getStatusLine());
			}

		} catch (HttpException e) {
			throw new NodeException("Could not login. Http Request to login url {" + loginUrl + "} failed.", e);
		} catch (IOException e) {
			throw new NodeException("Could not login. Http Request to login url {" + loginUrl + "} failed.", e);
		} finally {
			method.releaseConnection();
		}
		return token;
	}



	/**
	 * Logs every principal attribute value in its string form, whatever its type. The inner debug
	 * check lets callers skip their own.
	 */
	protected void printAssertionDebugInfo(Assertion assertion) {
		if (logger.isDebugEnabled()) {
			logger.debug("Assertion principal name: {" + assertion.getPrincipal().getName() + "}.");
			for (Object key : assertion.getPrincipal().getAttributes().keySet()) {
				Object value = assertion.getPrincipal().getAttributes().get(key);
				logger.debug("Attribute principal attribute:" + key + "=" + value);
			}
		}
	}

	@Override
	protected GCNSessionToken performGCNLogin(ModifiableServletRequestWrapper request, StatusExposingServletResponse response)
			throws IOException, NodeException {
		return performGCNProxyLogin(request, response);
	}


}

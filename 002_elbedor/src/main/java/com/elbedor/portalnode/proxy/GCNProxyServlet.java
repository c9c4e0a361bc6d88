package com.elbedor.portalnode.proxy;

import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.lib.etc.StringUtils;
import com.elbedor.lib.log.NodeLogger;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.ServletInputStream;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.httpclient.Header;
import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpMethod;
import org.apache.commons.httpclient.HttpState;
import org.apache.commons.httpclient.MultiThreadedHttpConnectionManager;
import org.apache.commons.httpclient.methods.GetMethod;
import org.apache.commons.httpclient.methods.InputStreamRequestEntity;
import org.apache.commons.httpclient.methods.PostMethod;

/**
 * This class proxies all requests to the GCN backend and returns the content back.
 */
public class GCNProxyServlet extends HttpServlet {

	private static final long serialVersionUID = 1L;

	private static final String GCN_BACKEND_BASE_PATH_PARAM_NAME = "gcnBackendBasePath";

	private static final String TRANSFER_ENCODING_HEADER_NAME = "Transfer-Encoding";
	private static final String[] FORWARD_COOKIES = {"SMSESSION"};

	private String proxyURLBase;
	private String proxyURLHostPort;
	private String proxyURLHostPortPath;

	private NodeLogger logger = NodeLogger.getNodeLogger(this.getClass());
	private MultiThreadedHttpConnectionManager connectionManager;
	private HttpClient client;

	public void init() {
		if (this.logger.isInfoEnabled()) {
			this.logger.info("init");
		}
		try {
			this.initProxyURLBase();
		} catch (MalformedURLException e) {
			this.logger.error("Error while initializing GCN proxy servlet with proxy URL {" + this.proxyURLBase + "}", e);
		} catch (ServletException e) {
			this.logger.error("Error while loading {" + GCN_BACKEND_BASE_PATH_PARAM_NAME + "} from servlet configuration", e);
		}

		this.connectionManager = new MultiThreadedHttpConnectionManager();
		this.client = new HttpClient(this.connectionManager);

		if (this.logger.isInfoEnabled()) {
			this.logger.info("init done.");
		}
	}

	public void destroy() {
		this.client = null;
		this.connectionManager.shutdown();
		this.connectionManager = null;
	}

	/**
	 * The doGet method of the servlet. <br>
	 * 
	 * This method is called when a form has its tag value method equals to get.
	 * 
	 * @param httpServletRequest
	 *			the request send by the client to the server
	 * @param httpServletResponse
	 *			the response send by the server to the client
	 * @throws IOException
	 *			 if an error occurred
	 * @throws ServletException
	 *			 if an error occurred
	 */
	public void doGet(HttpServletRequest httpServletRequest, HttpServletResponse httpServletResponse) throws IOException, ServletException {
		String proxyUrl = this.getProxyURL(httpServletRequest);

		if (this.logger.isInfoEnabled()) {
			this.logger.info("doGet " + proxyUrl);
		}
		if (this.logger.isDebugEnabled()) {
			this.printRequestDebugInformation(httpServletRequest);
		}

		GetMethod getMethodProxyRequest = new GetMethod(proxyUrl);

		// Forward the request headers
		getMethodProxyRequest.setFollowRedirects(true);
		getMethodProxyRequest.getParams().setCookiePolicy(org.apache.commons.httpclient.cookie.CookiePolicy.IGNORE_COOKIES);

		this.setProxyRequestHeaders(httpServletRequest, getMethodProxyRequest);
		// Execute the proxy request
		this.executeProxyRequest(getMethodProxyRequest, httpServletRequest, httpServletResponse);

		if (this.logger.isInfoEnabled()) {
			this.logger.info("doGet " + proxyUrl + " done.");
		}
	}

	private void printRequestDebugInformation(HttpServletRequest request) {
		String requestUrl = request.getRequestURL().toString();
		String queryString = request.getQueryString();

		if (queryString != null) {
			requestUrl += "?" + queryString;
		}

		this.logger.debug("Debug Information for request {" + requestUrl + "}");
		if (request.getUserPrincipal() != null) {
			this.logger.debug("Request.getUserPrincipal().getName(): " + request.getUserPrincipal().getName());
		}
		List<String> headerNames = Collections.list(request.getHeaderNames());

		for (String headerName : headerNames) {
			this.logger.debug("Request Header: {" + headerName + "}={" + request.getHeader(headerName) + "}");
		}
		if (request.getCookies() != null) {
			for (Cookie cookie : request.getCookies()) {
				this.logger.debug("Cookie - Name: {" + cookie.getName() + "} Domain: {" + cookie.getDomain() + "} Path: {" + cookie.getPath() + "}.");
			}
		} else {
			this.logger.debug("No cookies found within request.");
		}
		this.logger.debug("QueryString:" + request.getQueryString());
	}

	/**
	 * The doPost method of the servlet. <br>
	 * 
	 * This method is called when a form has its tag value method equals to post.
	 * 
	 * @param httpServletRequest
	 *			the request send by the client to the server
	 * @param httpServletResponse
	 *			the response send by the server to the client
	 * @throws IOException
	 *			 if an error occurred
	 * @throws ServletException
	 *			 if an error occurred
	 */
	public void doPost(HttpServletRequest httpServletRequest, HttpServletResponse httpServletResponse) throws IOException, ServletException {
		String proxyUrl = this.getProxyURL(httpServletRequest);

		if (this.logger.isInfoEnabled()) {
			this.logger.info("doPost " + proxyUrl);
		}

		this.printRequestDebugInformation(httpServletRequest);

		// Create a standard POST request
		PostMethod postMethodProxyRequest = new PostMethod(proxyUrl);

		postMethodProxyRequest.getParams().setCookiePolicy(org.apache.commons.httpclient.cookie.CookiePolicy.IGNORE_COOKIES);

		// Forward the request headers
		this.setProxyRequestHeaders(httpServletRequest, postMethodProxyRequest);
		this.handleStandardPost(postMethodProxyRequest, httpServletRequest);
		// Execute the proxy request
		this.executeProxyRequest(postMethodProxyRequest, httpServletRequest, httpServletResponse);

		if (this.logger.isInfoEnabled()) {
			this.logger.info("doPost " + proxyUrl + " done.");
		}
	}

	/**
	 * Sets up the given {@link PostMethod} to send the same standard POST data as was sent in the given {@link HttpServletRequest}
	 * 
	 * @param postMethodProxyRequest
	 *			The {@link PostMethod} that we are configuring to send a standard POST request
	 * @param httpServletRequest
	 *			The {@link HttpServletRequest} that contains the POST data to be sent via the {@link PostMethod}
	 * @throws IOException
	 */
	private void handleStandardPost(PostMethod postMethodProxyRequest, HttpServletRequest httpServletRequest) throws IOException {
		// Get the client POST data as a stream
		ServletInputStream stream = httpServletRequest.getInputStream();

		// Pass the POST data on as the request entity
		postMethodProxyRequest.setRequestEntity(new InputStreamRequestEntity(stream));
	}

	/**
	 * Executes the {@link HttpMethod} passed in and sends the proxy response back to the client via the given {@link HttpServletResponse}
	 * 
	 * @param httpMethodProxyRequest
	 *			An object representing the proxy request to be made
	 * @param httpServletRequest
	 *			The request object representing the client's request to the servlet engine
	 * @param httpServletResponse
	 *			An object by which we can send the proxy response back to the client
	 * @throws IOException
	 *			 Can be thrown by the {@link HttpClient}.executeMethod
	 * @throws ServletException
	 *			 Can be thrown to indicate that another error has occurred
	 */
	private void executeProxyRequest(HttpMethod httpMethodProxyRequest, HttpServletRequest httpServletRequest, HttpServletResponse httpServletResponse) throws IOException, ServletException {

		if (this.logger.isDebugEnabled()) {
			if (httpServletRequest.getCookies() != null) {
				for (Cookie cookie : httpServletRequest.getCookies()) {
					this.logger.debug("Request Cookie: " + cookie.getName());
				}
			} else {
				this.logger.debug("No cookies were set.");
			}
		}

		// Retrieve the custom auth cookie if it is present, and set it
		// to the http state so it is sent in the request
		try {
			HttpState httpState = this.newHttpStateFromRequest(httpServletRequest);
			String hostname = httpMethodProxyRequest.getURI().getHost();

			HttpState state = httpState;
			if ((FORWARD_COOKIES != null) && (hostname != null)) {
				Cookie[] cookies = httpServletRequest.getCookies();
				List<String> forwardCookies = Arrays.asList(FORWARD_COOKIES);

				if (cookies != null) {
					for (Cookie c : cookies) {
						if (forwardCookies.contains(c.getName())) {
							org.apache.commons.httpclient.Cookie newCookie = new org.apache.commons.httpclient.Cookie(hostname, c.getName(), c.getValue());

							newCookie.setPath("/");
							state.addCookie(newCookie);
							if (this.logger.isDebugEnabled()) {
								this.logger.debug("Forwarding cookie " + newCookie.getName());
							}
						}
					}
				}
			}

			// Execute the request
			int intProxyResponseCode = this.client.executeMethod(client.getHostConfiguration(), httpMethodProxyRequest, httpState);

			// Check if the proxy response is a redirect
			if ((intProxyResponseCode >= HttpServletResponse.SC_MULTIPLE_CHOICES) /* 300 */&& (intProxyResponseCode < HttpServletResponse.SC_NOT_MODIFIED) /* 304 */) {
				String stringStatusCode = Integer.toString(intProxyResponseCode);
				Header locationHeader = httpMethodProxyRequest.getResponseHeader("Location");
				String stringLocation = locationHeader == null ? null : locationHeader.getValue();

				if (stringLocation == null) {
					throw new ServletException("Recieved status code: " + stringStatusCode + " but no " + "Location" + " header was found in the response");
				}
				// Modify the redirect to go to this proxy servlet rather that the proxied host
				String stringMyHostName = httpServletRequest.getServerName();

				if (httpServletRequest.getServerPort() != 80) {
					stringMyHostName += ":" + httpServletRequest.getServerPort();
				}
				stringMyHostName += httpServletRequest.getContextPath() + httpServletRequest.getServletPath();
				if (this.proxyURLHostPortPath.endsWith("/")) {
					stringMyHostName += "/";
				}
				httpServletResponse.sendRedirect(stringLocation.replace(this.proxyURLHostPortPath, stringMyHostName));
				return;
			} else if (intProxyResponseCode == HttpServletResponse.SC_NOT_MODIFIED) {
				// 304 needs special handling.
				// We get a 304 whenever passed an 'If-Modified-Since'
				// header and the data on disk has not changed; server
				// responds w/ a 304 saying I'm not going to send the
				// body because the file has not changed.
				httpServletResponse.setIntHeader("Content-Length", 0);
				httpServletResponse.setStatus(HttpServletResponse.SC_NOT_MODIFIED);
				return;
			}
			// Pass the response code back to the client
			httpServletResponse.setStatus(intProxyResponseCode);

			// Pass the response headers back to the client
			Header[] headerArrayResponse = httpMethodProxyRequest.getResponseHeaders();

			for (Header header : headerArrayResponse) {
				if (!TRANSFER_ENCODING_HEADER_NAME.equalsIgnoreCase(header.getName())) {
					httpServletResponse.addHeader(header.getName(), header.getValue());
				}
			}
			// Send the content to the client
			InputStream inputStreamProxyResponse = httpMethodProxyRequest.getResponseBodyAsStream();
			OutputStream outputStreamClientResponse = httpServletResponse.getOutputStream();

			byte[] buffer = new byte[4096];
			int read = 0;

			while ((read = inputStreamProxyResponse.read(buffer)) != -1) {
				outputStreamClientResponse.write(buffer, 0, read);
			}
			inputStreamProxyResponse.close();
			outputStreamClientResponse.close();

		} finally {
			// Make sure the connection is closed
			httpMethodProxyRequest.releaseConnection();
		}
	}

	protected HttpState newHttpStateFromRequest(HttpServletRequest request) {
		HttpState httpState = new HttpState();
		Cookie cookie = this.getGCNSessionSecretCookieFromRequest(request);

		if (null == cookie) {
			// There is no GCN_SESSION_SECRET cookie attached to
			// the request and we will therefore not create one.
			// The GCN will decide if access is permitted or not.
			return httpState;
		}

		// If the GCN_SESSION_SECRET cookie has been set,
		// we set the complete cookie of the incoming request
		// to the httpclient's cookie state.
		httpState.addCookie(new org.apache.commons.httpclient.Cookie(null, cookie.getName(), cookie.getValue()));
		return httpState;
	}

	protected Cookie getGCNSessionSecretCookieFromRequest(HttpServletRequest request) {
		// Check if the GCN_SESSION_SECRET cookie is present and return it
		Cookie[] cookies = request.getCookies();

		if (null == cookies) {
			// Request does not carry any cookies whatsoever
			return null;
		}
		for (Cookie cookie : cookies) {
			if ("GCN_SESSION_SECRET".equals(cookie.getName())) {
				return cookie;
			}
		}
		return null;
	}

	public String getServletInfo() {
		return "GCN Backend Proxy Servlet";
	}

	/**
	 * Retrieves all of the headers from the servlet request and sets them on the proxy request
	 * 
	 * @param httpServletRequest
	 *			The request object representing the client's request to the servlet engine
	 * @param httpMethodProxyRequest
	 *			The request that we are about to send to the proxy host
	 */
	private void setProxyRequestHeaders(HttpServletRequest httpServletRequest, HttpMethod httpMethodProxyRequest) {
		// Get an Enumeration of all of the header names sent by the client
		Enumeration enumerationOfHeaderNames = httpServletRequest.getHeaderNames();

		while (enumerationOfHeaderNames.hasMoreElements()) {
			String stringHeaderName = (String) enumerationOfHeaderNames.nextElement();

			if (stringHeaderName.equalsIgnoreCase("Content-Length")) {
				continue;
			}

			// As per the Java Servlet API 2.5 documentation: Some headers, such as Accept-Language can be sent by clients as several headers each with a different value rather than sending
			// the header as a comma separated list.
			// Thus, we get an Enumeration of the header values sent by the client
			Enumeration enumerationOfHeaderValues = httpServletRequest.getHeaders(stringHeaderName);

			while (enumerationOfHeaderValues.hasMoreElements()) {
				String stringHeaderValue = (String) enumerationOfHeaderValues.nextElement();

				// In case the proxy host is running multiple virtual servers, rewrite the Host header to ensure that we get content for the correct virtual server
				if (stringHeaderName.equalsIgnoreCase("Host")) {
					stringHeaderValue = this.proxyURLHostPort;
				}
				if (this.logger.isDebugEnabled()) {
					this.logger.debug("Setting request header {" + stringHeaderName + "} to {" + stringHeaderValue + "}");
				}
				httpMethodProxyRequest.addRequestHeader(new Header(stringHeaderName, stringHeaderValue));
			}
		}
	}

	/**
	 * Calculating the target URL of the proxy.
	 * 
	 * @param httpServletRequest
	 *			The request object representing the client's request to the servlet engine
	 * @return The REST conform target URL of the proxy
	 * @throws UnsupportedEncodingException
	 */
	private String getProxyURL(HttpServletRequest httpServletRequest) throws UnsupportedEncodingException {
		StringBuffer proxyURL = new StringBuffer(this.proxyURLBase);

		// Handle the path given to the servlet
		String pathInfo = ObjectTransformer.getString(httpServletRequest.getPathInfo(), "");

		if (pathInfo.startsWith("/")) {
			proxyURL.append(pathInfo, 1, pathInfo.length());
		} else {
			proxyURL.append(pathInfo);
		}
		// Handle the query string
		String queryString = ObjectTransformer.getString(httpServletRequest.getQueryString(), "");

		proxyURL.append("?proxyprefix=").append(StringUtils.encodeURL(httpServletRequest.getContextPath() + httpServletRequest.getServletPath(), "UTF-8"));
		if (queryString.length() > 0) {
			proxyURL.append("&").append(queryString);
		}
		return proxyURL.toString();
	}

	/**
	 * Initialize the base URL to proxy requests to.
	 * 
	 * @throws MalformedURLException
	 * @throws ServletException
	 */
	private void initProxyURLBase() throws MalformedURLException, ServletException {
		this.proxyURLBase = this.loadServletParameter(GCN_BACKEND_BASE_PATH_PARAM_NAME);

		if (this.proxyURLBase == null) {
			this.proxyURLBase = this.getServletConfig().getInitParameter(GCN_BACKEND_BASE_PATH_PARAM_NAME);
		}

		if (this.proxyURLBase != null) {
			URL url = new URL(this.proxyURLBase);

			// Obtain the host configuration

			this.proxyURLHostPort = url.getHost();

			// Obtain the proxy port number if it has been explicitly specified
			if (url.getPort() != -1 && url.getPort() != 80) {
				this.proxyURLHostPort += ":" + url.getPort();
			}

			this.proxyURLHostPortPath = this.proxyURLHostPort + url.getPath();
		}
	}

	/**
	 * Load a servlet parameter.
	 * This first has a look into the servlet parameters and if that does not work too the context parameters of the app server.
	 * If no parameter value was found this will throw a servlet exception.
	 * 
	 * @param parameterName
	 * @return String parameter value
	 * @throws ServletException
	 */
	private String loadServletParameter(String parameterName) throws ServletException {
		String parameterValue;

		parameterValue = this.getServletConfig().getInitParameter(parameterName);
		if (parameterValue == null) {
			parameterValue = this.getServletConfig().getServletContext().getInitParameter(parameterName);
			if (parameterValue == null) {
				throw new ServletException("Could not find needed parameter in either servlet parameters or context params {" + parameterName + "}.");
			}
		}
		if (this.logger.isDebugEnabled()) {
			this.logger.debug("Using parameter {" + parameterName + "} = {" + parameterValue + "}");
		}
		return parameterValue;
	}
}

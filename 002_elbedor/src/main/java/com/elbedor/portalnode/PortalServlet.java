package com.elbedor.portalnode;

import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.api.lib.expressionparser.ExpressionParser;
import com.elbedor.api.portalnode.connector.PortalConnectorFactory;
import com.elbedor.api.portalnode.security.AccessControl;
import com.elbedor.lib.content.DatatypeHelper;
import com.elbedor.lib.debug.Debug;
import com.elbedor.lib.etc.MiscUtils;
import com.elbedor.lib.etc.StringUtils;
import com.elbedor.lib.genericexceptions.MissingConfigurationException;
import com.elbedor.lib.genericexceptions.UnavailableException;
import com.elbedor.lib.i18n.LanguageProviderFactory;
import com.elbedor.lib.license.Feature;
import com.elbedor.lib.license.LicenseChecker;
import com.elbedor.lib.log.NodeLogger;
import com.elbedor.lib.log.RuntimeProfiler;
import com.elbedor.lib.pooling.NotPoolObjectException;
import com.elbedor.lib.pooling.PoolInterface;
import com.elbedor.lib.pooling.Poolable;
import com.elbedor.lib.version.VersionProvider;
import com.elbedor.lib.xml.XmlHelper;
import com.elbedor.portalnode.auth.AuthenticationManagerFactory;
import com.elbedor.portalnode.i18n.PortalNodeLanguageProviderWrapper;
import com.elbedor.portalnode.portal.ElbedorPortletURL;
import com.elbedor.portalnode.portal.PortalConfiguration;
import com.elbedor.portalnode.portal.PortalWrapper;
import com.elbedor.portalnode.portal.SizeCounter;
import com.elbedor.portalnode.portal.UserPortalTemplate;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.security.PrivilegedAction;
import java.util.Collections;
import java.util.Map;
import java.util.Properties;
import java.util.StringTokenizer;

import javax.portlet.PortletException;
import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.log4j.BasicConfigurator;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;

/**
 * Servlet that initializes the portal and handles all portal requests.
 */
public class PortalServlet extends HttpServlet {

	/**
	 * key for request attribute which saves the request count
	 */
	public static String REQUESTCOUNTATTRIBUTE = "elbedor.requestnumber";

	/**
	 * name for portal parameter to hide the request runtime
	 */
	public static String PORTALPARAMETER_HIDEREQUESTTIME = "portal.template.hiderequesttime";

	/**
	 * counter for request to the servlet (since the start of the servlet)
	 */
	private static long requestCount = 0;

	/**
	 * Portalinstance
	 */
	private PortalWrapper myPortal;

	/**
	 * Buildnumber of this servlet.
	 */
	public final static String BUILD = "@@BUILDNUMBER@@";

	/**
	 * fallback stringbuffer size (used when getting a buffer fails)
	 */
	private static int STRING_BUFFER_SIZE = 209715;

	/**
	 * pool for poolables (stringbuffers for jsp-responses)
	 */
	private static PoolInterface pool = null;

	/**
	 * Instance of the logger
	 */
	protected static Logger logger = NodeLogger.getLogger(PortalServlet.class);

	/**
	 * Logger name for performance logging (requestinfo)
	 */
	protected final static String PERFORMANCE_LOGGER = PortalServlet.class.getName() + ".doTime";

	/**
	 * Instance of the performance logger
	 */
	protected NodeLogger performanceLogger = NodeLogger.getNodeLogger(PERFORMANCE_LOGGER);

	/**
	 * Counter for stringbuffer sizes
	 */
	private static final SizeCounter stringBufferCounter = new SizeCounter("PortalServlet StringBuffer Counter");

	/**
	 * stream collecting the System.err messages of the request the current thread serves, when it shows debug popups
	 */
	private static final ThreadLocal debugPopupErrors = new ThreadLocal();

	/**
	 * System.err once a request has shown debug popups: the messages of a thread serving such a request go to its
	 * debug popup, all others to the original stream
	 */
	private static class DebugPopupErrorStream extends PrintStream {

		private final PrintStream original;

		DebugPopupErrorStream(PrintStream original) {
			super(original, true);
			this.original = original;
		}

		private PrintStream target() {
			PrintStream errors = (PrintStream) debugPopupErrors.get();

			return errors != null ? errors : original;
		}

		public void write(int b) {
			target().write(b);
		}

		public void write(byte[] buf, int off, int len) {
			target().write(buf, off, len);
		}
	}

	/**
	 * indicates whether the product is the Portal.Node SDK
	 */
	public static boolean sdk = true;

	/**
	 * Name of the init parameter defining the version
	 */
	public static final String INIT_PARAMETER_VERSION = "version";

	/**
	 * Name of the init parameter defining the build
	 */
	public static final String INIT_PARAMETER_BUILD = "build";

	/**
	 * Header field that tells the portal has created a new session for the current request
	 */
	public static final String NEWSESSION = "NEWSESSION";

	/**
	 * Name of the system property defining the class for access control
	 */
	public final static String ACCESSCONTROLCLASS = "com.elbedor.portalnode.security.accesscontrol.class";

	/**
	 * Access Control (if any)
	 */
	protected AccessControl accessControl;

	static {
		BasicConfigurator.configure();
	}
    
	/**
	 * internal init method (called privileged or internaly
	 * @throws ServletException
	 */
	protected void internalInit() throws ServletException {
		RuntimeProfiler.beginMark("Elbedor/PortalServlet.init");
		ServletConfig servletConfig = getServletConfig();

		try {
                    // determine the product from the servlet config init parameter
			String product = servletConfig.getInitParameter("product");
			Feature feature = null;

			if ("PN".equals(product)) {
				feature = Feature.PN;
			} else if ("PNSDK".equals(product)) {
				feature = Feature.PNSDK;
			} else if ("PCWS".equals(product)) {
				feature = Feature.PCWS;
			} else {
				logger.error("Error while initializing portal servlet - invalid product {" + product + "} - assuming PN.");
				feature = Feature.PN;
			}

                    // check if there is a log4j configuration
			String log4jConfiguration = servletConfig.getServletContext().getRealPath("META-INF/log/nodelog.properties");

			if (new File(log4jConfiguration).canRead()) {
				logger.info("log4j configuration in " + log4jConfiguration);
				PropertyConfigurator.configure(log4jConfiguration);
			} else {
				logger.info("log4j configuration in " + log4jConfiguration + " not found");
			}

                    // determine the path to the configuration files
			String configurationPath = servletConfig.getInitParameter("configuration.path");

			if (configurationPath == null) {
				configurationPath = PortalConfiguration.getConfigurationPath();
			}

			logger.info("log4j configuration path set to " + configurationPath);
			PropertyConfigurator.configureAndWatch(configurationPath + File.separator + "nodelog.properties", 10000);

                    // now load the normalconfiguration and init portal
			initPortal(servletConfig.getServletContext());
			sdk = isSDK();
                    
                    // initialize & check the license
			LicenseChecker.init(feature, new File(configurationPath, "license.key"),
				!isSDK() && ObjectTransformer.getBoolean(myPortal.getPortalParameter("portal.activation.auto"), false),
				isSDK() || ObjectTransformer.getBoolean(myPortal.getPortalParameter("portal.activation.dialog"), false));

			LicenseChecker.doLicenseCheck(true, null, null);
		} catch (MissingConfigurationException e) {
			logger.fatal("missing configuration during init, failed to start portal.", e);
			servletConfig.getServletContext().setAttribute("missingConfiguration", "1");

			throw new ServletException(e);
		} finally {
			RuntimeProfiler.endMark("Elbedor/PortalServlet.init");
		}
	}

	/**
	 * initialize the access control object
	 * @param accessControlClassName classname of the access control object
	 * @return access control object
	 * @throws ServletException
	 */
	protected AccessControl initAccessControl(String accessControlClassName) throws ServletException {
		AccessControl localAccessControl = null;

		try {
			Class accessControlClass = Class.forName(accessControlClassName);

			if (!AccessControl.class.isAssignableFrom(accessControlClass)) {
				throw new ServletException("Error while initializing access control: class {" + accessControlClassName + "} must implement {" + AccessControl.class.getName() + "}");
			}
			localAccessControl = (AccessControl) accessControlClass.newInstance();
			localAccessControl.init(getServletConfig());
			if (logger.isInfoEnabled()) {
				logger.info("Initialized the access control as instance of class {" + accessControlClassName + "}");
			}
			return localAccessControl;
		} catch (ServletException e) {
			throw e;
		} catch (Throwable e) {
			throw new ServletException("Error while initializing access control", e);
		}
	}
    
	/**
	 * Initiate the servlet, get servlet-config (context) and local conf.<br/>
	 * If necessary, run the internal init method from the access control
	 * @exception ServletException
	 */
	public void init() throws ServletException {
            // Get hold of the access control class name as defined by the system property
		String accessControlClassName = System.getProperty(ACCESSCONTROLCLASS);

		if (!StringUtils.isEmpty(accessControlClassName)) {
			accessControl = initAccessControl(accessControlClassName);
		}
		if (accessControl != null) {
                    // if we have an access control, create & run the privileged init action
			PrivilegedInitAction initAction = new PrivilegedInitAction();

			accessControl.runPrivileged(initAction, null, null);
			if (initAction.e != null) {
				throw initAction.e;
			}
		} else {
                    // no access control, so run the init normaly
			internalInit();
		}
	}

	/**
	 * Release all ressources
	 */
	public void destroy() {
		try {
			RuntimeProfiler.beginMark("PortalServlet.destroy");
			super.destroy();
			if (accessControl != null) {
				try {
					accessControl.runPrivileged(new PrivilegedAction(){
						public Object run() {
							destroyPortal();
							return null;
						}
					}, null, null);
				} catch (ServletException e) {
					logger.error("Error while destroying the portal", e);
				}
				accessControl.destroy();
				accessControl = null;
			} else {
				destroyPortal();
			}
			if (System.err instanceof DebugPopupErrorStream) {
				System.setErr(((DebugPopupErrorStream) System.err).original);
			}
		} finally {
			RuntimeProfiler.endMark("PortalServlet.destroy");
		}
	}

	/**
	 * Destroy the portal parts
	 */
	private void destroyPortal() {
		// clear the portal configurations
		PortalConfiguration.clear();
		AuthenticationManagerFactory.clear();
		DatatypeHelper.clear();
		PortalConnectorFactory.destroy();
		if (pool != null)
			pool.removeAll();
		XmlHelper.clearPool();
		UserPortalTemplate.clear();
		if (myPortal != null) {
			myPortal.destroy();
		}
	}

	/**
	 * print some Message to the log. Meant for the version info messages which
	 * is better seen when switching to INFO mode out of DEBUG mode
	 * @param message Message to print
	 */
	private static void forceInfo(String message) {
		forceInfo(message, null);
	}

	/**
	 * print some Message to the log. Meant for the version info messages which
	 * is better seen when switching to INFO mode out of DEBUG mode
	 * @param message Message to print
	 * @param e Exception (if thrown) can be null
	 */
	private static void forceInfo(String message, Throwable e) {
            // record current level and ensure we log in INFO level
		Level currentLevel = logger.getLevel();

		logger.setLevel(Level.INFO);

		// log the message with the desired loglevel (the only reason to
		// instantly switch again to this loglevel is, that nobody else uses
		// the logger-object and change it anyway -- what would probably break
		// this really horrible method for logging
		if (e != null) {
			logger.info(message, e);
		} else {
			logger.info(message);
		}
                
                // reset log level to the desired level
		logger.setLevel(currentLevel);
	}

	/**
	 * register the language provider wrapper
	 */
	private void registerLanguageProvider() throws NodeException {
		LanguageProviderFactory.getInstance().registerProviderWrapper(new PortalNodeLanguageProviderWrapper());
		logger.debug("Registered Portal.Node specific LanguageProviderWrapper");
	}

	/**
	 * setup the portal
	 * <ul>
	 * <li>register the language provider wrapper</li>
	 * <li>load the "default" portal configuration</li>
	 * <li>create a new Portal</li>
	 * </ul>
	 * @param context current servletcontext
	 */
	private void initPortal(ServletContext context) throws MissingConfigurationException {

		String message = VersionProvider.getVersion().getInfo() + " initializing...";

		forceInfo(message);
		PortalConfiguration.clear();
		try {
			registerLanguageProvider();
                    // if the profiler configuration rootpath has not been set manually, we set it
                    // to the configuration path
			if (System.getProperty("profiler.config.rootpath") == null) {
				System.setProperty("profiler.config.rootpath", PortalConfiguration.getConfigurationPath());
			}

			try {
                            // get the portal configuration for the "default"-urlID
				PortalConfiguration configuration = PortalConfiguration.getConfig("default", context);

				Map parameters = PortalConfiguration.getParameters();

				if (parameters == Collections.EMPTY_MAP) {
					ExpressionParser.setTreatEmptyStringAsNull(false);
				} else {
					ExpressionParser.setTreatEmptyStringAsNull(ObjectTransformer.getBoolean(parameters.get("portal.expressionparser.treatEmptyStringAsNull"), false));
				}

				Properties props = configuration.getPortalParameters();

				Debug.init(props);
				PortalConnectorFactory.setAutoRepair(ObjectTransformer.getBoolean(PortalConfiguration.getParameters().get("portal.datasources.autorepair"), false));
				PortalConnectorFactory.setAutoRepair2(ObjectTransformer.getBoolean(PortalConfiguration.getParameters().get("portal.datasources.autorepair2"), true));

				myPortal = PortalWrapper.initializeInstance(configuration, context);
			} catch (FileNotFoundException e1) {
				logger.fatal("portalconfiguration not found", e1);
				throw new MissingConfigurationException(e1);
			} catch (MissingConfigurationException e) {
				throw e;
			}

		} catch (UnavailableException e) {
			logger.fatal("error in portalconfiguration", e);
			throw new MissingConfigurationException(e);
		} catch (NodeException e) {
			logger.fatal("error in portalconfiguration", e);
			throw new MissingConfigurationException(e);
		} finally {
			message = VersionProvider.getVersion().getInfo() + " initialization done.";
			forceInfo(message);
		}
	}

	/**
	 * Handle the request
	 *
	 * @param request Servlet- or JSP- request object
	 * @param response Servlet- or JSP- response object
	 * @param context Servlet- or JSP- context
	 */
	protected void process(HttpServletRequest request, HttpServletResponse response, ServletContext context) throws ServletException, IOException, UnavailableException {
		if (accessControl != null) {
                    // we need to run the internal processing privileged
                    // first create & run the PrivilegedProcessAction
			PrivilegedProcessAction processAction = new PrivilegedProcessAction(request, response, context);

			accessControl.runPrivileged(processAction, request, response);

                    // now check for errors
			if (processAction.ue != null) {
				throw processAction.ue;
			}
			if (processAction.se != null) {
				throw processAction.se;
			}
			if (processAction.ioe != null) {
				throw processAction.ioe;
			}
		} else {
                    // we need no privileged action, so just process internally
			internalProcess(request, response, context);
		}
	}

	/**
	 * internal method for processing
	 * @throws ServletException
	 * @throws IOException
	 * @throws UnavailableException
	 */
	private void internalProcess(HttpServletRequest request, HttpServletResponse response, ServletContext context) throws ServletException, IOException, UnavailableException {
                    // when this is the first request of the session, set the "new session" header
		HttpSession session = request.getSession();

		if (session.isNew()) {
			response.addHeader("X-Elbedor", NEWSESSION);
		}

                    // start time count
		Object requestId = request.getAttribute(REQUESTCOUNTATTRIBUTE);
		long fullTimeStart = System.currentTimeMillis();

		RuntimeProfiler.beginMark("Elbedor/PortalServlet.do/process", requestId);

                    // holds the binary output stream (alternative to text output)
		ByteArrayOutputStream binaryOut = new ByteArrayOutputStream();

                    // the textual output buffer
		StringBuffer textOut = null;

                    // holds the (pooled) poolable for getting and releasing a pooled
                    // instance using the pool
		Poolable PoolWrapper = null;

                    // indicates how much time was needed to service the request
		long lifeCycleTime = 0;

		if (logger.isDebugEnabled()) {
                    // write a debug line saying we process a new request
			StringBuffer output = new StringBuffer();

			output.append(request.getRequestURI());

			String queryString = request.getQueryString();

			if (!StringUtils.isEmpty(queryString)) {
				output.append("?").append(queryString);
			}
			logger.debug("request '" + output.toString() + "'");
		}

		try {
                    // get a new StringBuffer (or better: get it from the pool
			if (pool != null) {
				PoolWrapper = pool.getInstance();
				textOut = (StringBuffer) PoolWrapper.getObject();
			} else {
				textOut = new StringBuffer(stringBufferCounter.getInitialSize());
			}
		} catch (Exception ex) {
			logger.warn("pool problems, creating own stringbuffer", ex);
			textOut = new StringBuffer(STRING_BUFFER_SIZE);
		}

		ByteArrayOutputStream errorOutput = null;
		PrintStream errorOutputStream = null;

		try {

			request.setCharacterEncoding("UTF-8");

                    // check wether we should switch debug popups on/off (defined by the request
                    // parameter "debugpopup"; the flag is stored in the session. When this flag
                    // is set, any messages the request writes using the System.err stream will be shown
                    // as popup
			if ("1".equals(request.getParameter("debugpopup"))) {
				session.setAttribute("dbg", Boolean.TRUE);
			} else if ("0".equals(request.getParameter("debugpopup"))) {
				session.setAttribute("dbg", Boolean.FALSE);
			}
			boolean debugPopup = ObjectTransformer.getBoolean(session.getAttribute("dbg"), false);

			if (debugPopup) {
                            // in debug mode, set up the errorOutputStream
				errorOutput = new ByteArrayOutputStream();
				errorOutputStream = new PrintStream(errorOutput);

				if (!(System.err instanceof DebugPopupErrorStream)) {
					System.setErr(new DebugPopupErrorStream(System.err));
				}
				debugPopupErrors.set(errorOutputStream);
			}
			request.getParameter("immediate");

			try {
				long lifeCycleStart = System.currentTimeMillis();

				if (myPortal == null) {
					throw new UnavailableException("No valid Portal available.");
				}

                            // this is the main-call. The lifecycle of the portal
                            // is iterated here
				int outputType = myPortal.doLifeCycle(request, response, context, binaryOut, textOut);

				lifeCycleTime = System.currentTimeMillis() - lifeCycleStart;

                            // in debugMode, we append javascript to the output, which will execute
                            // whenever the page is loaded. This javascript will open a popup window
                            // with the new contents "about:blank", name "pn_debug" (when there are
                            // debug messages only. This window will get the written messages
				if (debugPopup) {
                                    // the thread's System.err messages go to the original stream again
					debugPopupErrors.remove();

                                    // flush the errorOutputStream to the errorOutput byte array
					errorOutputStream.flush();
					if (errorOutput.size() > 0) {

						textOut.append("<script>\nvar w = window.open('about:blank', 'pn_debug');\n");

                                            // write messages as popup html
						String errStr = errorOutput.toString();
						StringTokenizer tokenizer = new StringTokenizer(errStr, "\n\r");

						textOut.append("w.document.write('<html><head><title>Debug</title></head><body><br>');\n");
						while (tokenizer.hasMoreTokens()) {
							// escape backslashes first, so the quote escaping cannot be undone
							String str = MiscUtils.replaceAll(tokenizer.nextToken(), "\\", "\\\\");

							str = MiscUtils.replaceAll(str, "'", "\\'");
							// keep messages from closing the surrounding script element
							str = MiscUtils.replaceAll(str, "</", "<\\/");
							str = MiscUtils.replaceAll(str, "\n", "<br>");
							textOut.append("w.document.write('" + str + "<br>\\n');\n");
						}
						textOut.append("w.document.write('</body></html>');\n");
						textOut.append("</script>");
					}
				}

				try {
					RuntimeProfiler.beginMark("Elbedor/PortalServlet.do/process/writeResponse", requestId);
                                    // write the response depending on the outputType
					switch (outputType) {
					case 1:
						// binary output
						response.getOutputStream().write(binaryOut.toByteArray());
						break;

					case 2:
                                            // text output, default to text/html when no content type was set
						if ((response.getContentType() == null) || (response.getContentType().length() == 0)) {
							response.setContentType("text/html");
						}
						response.setCharacterEncoding("UTF-8");
						PrintWriter writer = response.getWriter();

						writer.print(textOut.toString());
						Object hideRequestTime = myPortal.getPortalParameter(PORTALPARAMETER_HIDEREQUESTTIME);

						if (!ObjectTransformer.getBoolean(hideRequestTime, false) && !ElbedorPortletURL.isAjaxReloadRequest(request)) {
							writer.println("\n<!-- TIME: " + lifeCycleTime + " [ms] -->");
						}
						break;

					case 3:
						// redirect
						response.getWriter().write("Redirecting.");
						break;
					}
				} finally {
					RuntimeProfiler.endMark("Elbedor/PortalServlet.do/process/writeResponse", requestId);
				}
			} catch (PortletException e) {
				logger.fatal("Portal couldn't be displayed.", e);
				response.getOutputStream().println("Portal cannot be displayed.");
			}
		} finally {
			if (errorOutputStream != null) {
				debugPopupErrors.remove();
			}
                    // release the instance
			if ((PoolWrapper != null) && (pool != null)) {
				try {
					pool.releaseInstance(PoolWrapper);
				} catch (NotPoolObjectException ex) {

					// this exception is thrown when the instance does not
					// belong to the pool. this is not a real problem, we just
					// continue without releasing the buffer
					logger.warn("WARNING: Not Pool Object: " + PoolWrapper, ex);
				}
			}

                    // put the stringbuffer size in parameter pool
			if (textOut != null) {
				stringBufferCounter.addSample(textOut.length());
			}

			RuntimeProfiler.endMark("Elbedor/PortalServlet.do/process", requestId);
			if (performanceLogger.isInfoEnabled()) {
				long fullTimeEnd = System.currentTimeMillis();
				StringBuffer output = new StringBuffer(100);

				output.append(fullTimeEnd - fullTimeStart).append(" ms\t");
				output.append(lifeCycleTime).append(" ms\t");
				output.append(request.getRequestURI());

				String queryString = request.getQueryString();

				if (!StringUtils.isEmpty(queryString)) {
					output.append("?").append(queryString);
				}
				performanceLogger.info(output);
			}
		}
	}

	/**
	 * increase the servlet request counter and set it in the request
	 * @param request servlet request
	 */
	private static synchronized void countRequest(HttpServletRequest request) {
		requestCount++;
		request.setAttribute(REQUESTCOUNTATTRIBUTE, new Long(requestCount));
	}

	/**
	 * service method
	 *
	 * @param request servlet request
	 * @param response servlet response
	 *
	 * @exception ServletException
	 * @exception IOException
	 */
	protected void service(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
                    // Add X-Server header
		if (ObjectTransformer.getBoolean(myPortal.getPortalParameter("portal.serversignature"), true)) {
			response.setHeader("X-Server", VersionProvider.getVersion().getProductName());
		}
		if (RuntimeProfiler.isEnabled()) {
			countRequest(request);
		}
		super.service(request, response);
	}

	/**
	 * Method for doGet request
	 * @param request request
	 * @param response response
	 * @throws ServletException
	 * @throws IOException
	 */
	protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		RuntimeProfiler.assertNoMotherInvocation();
		RuntimeProfiler.beginMark("Elbedor");
		RuntimeProfiler.beginMark("Elbedor/PortalServlet.do", request.getAttribute(REQUESTCOUNTATTRIBUTE)); 
		if (logger.isDebugEnabled()) {
			logger.debug("doGet .. start ... " + debugSession(request));
		} 
		if ((!LicenseChecker.isValidLicense()) && LicenseChecker.doLicenseCheck(false, request, response)) {
			return;
		} 
		try {
			if (!LicenseChecker.isValidLicense()) {
				LicenseChecker.handleInvalidLicense(request, response);
			} else if (!LicenseChecker.allowAccess()) {
				handleInsufficientPortalLicense(request, response);
			} else {
				ServletContext ctx = request.getSession().getServletContext();

				process(request, response, ctx);
			} 
		} catch (Throwable t) {
			handleUnhandledError(request, response, t);
		} finally {
			if (logger.isDebugEnabled()) {
				logger.debug("doGet .. end ... " + debugSession(request));
			} 
			RuntimeProfiler.endMark("Elbedor/PortalServlet.do", request.getAttribute(REQUESTCOUNTATTRIBUTE));
			RuntimeProfiler.endMark("Elbedor");
			RuntimeProfiler.clearMotherInvocation();
		}
	}

	private String debugSession(HttpServletRequest request) {
		HttpSession session = request.getSession(false);
		String test = "session: {" + session + "}";

		if (session != null) {
			test = test + "   id: {" + session.getId() + "}";
		} 
		return test;
	}

	public static boolean licenseAllowsWebServiceAccess() {
		return LicenseChecker.getLicenseCheckResult().containsFeature(Feature.PCWS);
	}

	public static void handleInsufficientPortalLicense(HttpServletRequest request, HttpServletResponse response) throws IOException {
		response.setStatus(503);
		response.sendError(503, "Elbedor\u00ae Portal.Node\u00ae reported a Problem. More detailed information has been logged.");
		logger.fatal("Portal request is not allowed.");
		logger.fatal("This version of " + VersionProvider.getVersion().getInfo() + " is not licensed to service portal requests.");
		logger.fatal("The license is valid for the features \"" + LicenseChecker.getLicenseCheckResult().getFeatures() + "\", but for servicing portal requests, you need a license for the feature \"" + LicenseChecker.getRequiredFeature() + "\"");
	}

	protected boolean isSDK() {
		return "PNSDK".equals(getServletConfig().getInitParameter("product"));
	}

	/**
	 * Method for doPost request (same as doGet)
	 * @param request request
	 * @param response reponse
	 *
	 * @exception ServletException
	 * @exception IOException
	 */
	protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		RuntimeProfiler.assertNoMotherInvocation();
		RuntimeProfiler.beginMark("Elbedor");
		RuntimeProfiler.beginMark("Elbedor/PortalServlet.do", request.getAttribute(REQUESTCOUNTATTRIBUTE));

		if ((!LicenseChecker.isValidLicense()) && LicenseChecker.doLicenseCheck(false, request, response)) {
			return;
		}

		try {
			if (!LicenseChecker.isValidLicense()) {
				LicenseChecker.handleInvalidLicense(request, response);
			} else if (!LicenseChecker.allowAccess()) {
				handleInsufficientPortalLicense(request, response);
			} else {
				ServletContext ctx = request.getSession().getServletContext();

				process(request, response, ctx);
			}
		} catch (Throwable t) {
			handleUnhandledError(request, response, t);
		} finally {
			RuntimeProfiler.endMark("Elbedor/PortalServlet.do", request.getAttribute(REQUESTCOUNTATTRIBUTE));
			RuntimeProfiler.endMark("Elbedor");
		}
	}

	protected void handleUnhandledError(HttpServletRequest request, HttpServletResponse response, Throwable t) {
		logger.fatal("servlet process failed", t);

		try {
			if (!response.isCommitted()) {
				response.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
			} else {
				logger.warn("Unable to send error response because response is already committed.");
			}
		} catch (IOException e) {
			logger.error("Could not write response message (most likely the response should have been binary)");
		}
	}

	/**
	 * Privileged Action for init
	 */
	protected class PrivilegedInitAction implements PrivilegedAction {
		private ServletException e;

		public Object run() {
			try {
				PortalServlet.this.internalInit();
			} catch (ServletException e) {
				this.e = e;
			}
			return null;
		}
	}

	/**
	 * Privileged Action for process
	 */
	protected class PrivilegedProcessAction implements PrivilegedAction {
		private ServletException se;
		private IOException ioe;
		private UnavailableException ue;
		private HttpServletRequest request;
		private HttpServletResponse response;
		private ServletContext context;

		public PrivilegedProcessAction(HttpServletRequest request, HttpServletResponse response, ServletContext context) {
			this.request = request;
			this.response = response;
			this.context = context;
		}

		public Object run() {
			try {
				PortalServlet.this.internalProcess(request, response, context);
			} catch (UnavailableException e) {
				this.ue = e;
			} catch (ServletException e) {
				this.se = e;
			} catch (IOException e) {
				this.ioe = e;
			}
			return null;
		}
	}

	private static final String SGB = "<html><body><center>Dear user,<br /><br />loading the " + "requested page has been halted due to technical problems.<br />" + "The reason has been logged, in order to provide a better quality of service<br />" + "in the near future.<br /><br />Click <a href=\"?reload=1\" title=\"Home\">here,</a> " + "to try to reload the page.</center></body></html>";
}

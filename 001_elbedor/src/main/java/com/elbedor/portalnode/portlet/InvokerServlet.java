package com.elbedor.portalnode.portlet;

import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.lib.log.NodeLogger;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.portlet.ActionRequest;
import javax.portlet.ActionResponse;
import javax.portlet.Portlet;
import javax.portlet.PortletConfig;
import javax.portlet.RenderRequest;
import javax.portlet.RenderResponse;
import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

/**
 * This servlet is used for internal use and responsible for invoking portlet methods
 */
public class InvokerServlet extends HttpServlet {

	/**
	 * Portlet instances, keyed by portlet name
	 */
	protected Map portletMap = new HashMap();

	protected static NodeLogger logger = NodeLogger.getNodeLogger(InvokerServlet.class);

	/**
	 * pass the portlet request to the servlet
	 */
	public final static String PORTLET_REQUEST = "javax.portlet.request";

	/**
	 * pass the portlet response to the servlet
	 */
	public final static String PORTLET_RESPONSE = "javax.portlet.response";

	/**
	 * pass the name of the portlet to the servlet
	 */
	public final static String PORTLET_NAME = "com.elbedor.portalnode.portletname";

	/**
	 * pass the portlet config of the portlet to the servlet
	 */
	public final static String PORTLET_CONFIG = "com.elbedor.portalnode.portletconfig";

	/**
	 * pass the portlet method to the servlet
	 * Possible values are {@link #METHOD_RENDER}, {@link #METHOD_PROCESSACTION}, {@link #METHOD_INITIALIZE} or {@link #METHOD_CREATESESSION}
	 */
	public final static String PORTLET_METHOD = "com.elbedor.portalnode.portletmethod";

	public final static String PORTLET_APPCONFIG = "com.elbedor.portalnode.portletappconfig";

	/**
	 * Attribute that tells the invoker servlet, wether a new session should be created
	 */
	public final static String SESSION_CREATE = "com.elbedor.portalnode.createsession";

	/**
	 * Attribute set by the invoker servlet when a session has been acquired
	 */
	public final static String HTTP_SESSION = "com.elbedor.portalnode.httpsession";

	/**
	 * name of the servlet
	 */
	public final static String SERVLET_NAME = "ElbedorInvokerServlet";

	/**
	 * constant for portlet method "render"
	 */
	public final static Integer METHOD_RENDER = new Integer(1);

	/**
	 * constant for portlet method "processAction"
	 */
	public final static Integer METHOD_PROCESSACTION = new Integer(2);

	/**
	 * constant for intializing the portlet application
	 */
	public final static Integer METHOD_INITIALIZE = new Integer(3);

	/**
	 * constant for creating a session
	 */
	public final static Integer METHOD_CREATESESSION = new Integer(4);

	/**
	 * Attribute name under which init stores the thread context class loader in the servlet
	 * context.
	 */
	public final static String SERVLET_CONTEXT_CLASSLOADER = "ServletContextClassLoader";

	/**
	 * Maps portlet names to portlet class names (the value's toString is used). Render and
	 * processAction requests need it set; while it is null, doGet throws ServletException.
	 */
	protected Map portletConfiguration;

	/**
	 * {@inheritDoc}
	 */
	public void init(ServletConfig config) throws ServletException {

		super.init(config);

		config.getServletName();

		// set the class loader for this servlet context
		ServletContext servletContext = getServletContext();

		// Stores the context class loader that is current while the container initializes this
		// servlet, so other code can read it from the servlet context.
		servletContext.setAttribute(SERVLET_CONTEXT_CLASSLOADER, Thread.currentThread().getContextClassLoader());
	}

	/**
	 * {@inheritDoc}
	 * It will invoke the portlet and return the result from the render-method
	 */
	protected void doGet(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
		// check, which method should be called
		Object method = req.getAttribute(PORTLET_METHOD);

		// Session handling does not need the portlet configuration. A session is created only when
		// SESSION_CREATE is true; otherwise the existing session or null is stored in
		// HTTP_SESSION.
		if (METHOD_CREATESESSION.equals(method)) {
			HttpSession session = req.getSession(ObjectTransformer.getBoolean(req.getAttribute(SESSION_CREATE), false));
			req.setAttribute(HTTP_SESSION, session);
		} else if (METHOD_INITIALIZE.equals(method)) {
			// store the portlet application configuration
			portletConfiguration = (Map) req.getAttribute(PORTLET_APPCONFIG);
		} else if (ObjectTransformer.isEmpty(method)) {
			// Request attributes cannot be set by the client, so a request that arrives without a
			// method attribute is answered with 403 and no portlet is called.
			resp.setStatus(HttpServletResponse.SC_FORBIDDEN);
		} else {
			if (portletConfiguration == null) {
				throw new ServletException("portlet application '" + getServletContext().getServletContextName() + "' is not initialized");
			}
			// call the portlet
			invokePortlet(req, resp);
		}
	}

	/**
	 * {@inheritDoc}
	 * It will invoke the portlet and return the result from the render-method
	 */
	protected void doPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
		// POST is handled the same way as GET
		doGet(req, resp);
	}

	/**
	 * Invoke the portlet and return the content
	 * @param request request for the servlet
	 * @param response response to be returned
	 * @throws ServletException
	 * @throws IOException
	 */
	protected void invokePortlet(HttpServletRequest request, HttpServletResponse response) throws ServletException,
			IOException {
		Portlet portlet = null;
		PortletConfig portletConfig = null;
		RenderRequest renderRequest = null;
		RenderResponse renderResponse = null;
		ActionRequest actionRequest = null;
		ActionResponse actionResponse = null;

		Object portletName = request.getAttribute(PORTLET_NAME);
		// The attribute's toString is used as the cache and configuration key.
		if (portletName == null) {
			throw new ServletException("missing parameter " + PORTLET_NAME + " in request to InvokerSerlvet");
		}

		Object object = request.getAttribute(PORTLET_CONFIG);
		// instanceof also rejects a null attribute.
		if (!(object instanceof PortletConfig)) {
			throw new ServletException("missing or invalid parameter " + PORTLET_CONFIG + " in request to InvokerServlet");
		}
		portletConfig = (PortletConfig) object;

		// now create instance of the portlet
		portlet = getPortlet(portletName.toString(), portletConfig);

		Object method = request.getAttribute(PORTLET_METHOD);
		if (METHOD_RENDER.equals(method)) {
			// check for request + response
			try {
				// The casts are inside the try, so an attribute of the wrong type becomes a
				// ServletException naming the portlet. Null attributes pass the cast and reach the
				// portlet as null.
				renderRequest = (RenderRequest) request.getAttribute(PORTLET_REQUEST);
				renderResponse = (RenderResponse) request.getAttribute(PORTLET_RESPONSE);

				// now invoke the portlet
				portlet.render(renderRequest, renderResponse);
				// Status 200 is set only after render returns without throwing.
				response.setStatus(HttpServletResponse.SC_OK);
			} catch (Exception ex) {
				throw new ServletException("error while invoking method 'render' for portlet '" + portletName + "'", ex);
			}
		} else if (METHOD_PROCESSACTION.equals(method)) {
			// check for request + response
			try {
				actionRequest = (ActionRequest) request.getAttribute(PORTLET_REQUEST);
				actionResponse = (ActionResponse) request.getAttribute(PORTLET_RESPONSE);

				// now invoke the portlet
				portlet.processAction(actionRequest, actionResponse);
				// Status 200 is set only after processAction returns without throwing.
				response.setStatus(HttpServletResponse.SC_OK);
			} catch (Exception ex) {
				throw new ServletException("error while invoking method 'processAction' for portlet '" + portletName + "'", ex);
			}
		} else {
			// Any other method value ends here.
			throw new ServletException("missing or invalid parameter " + PORTLET_METHOD + " in request to Invoker Servlet");
		}
	}

	/**
	 * Get an instance of the portlet.
	 * Possibly an existing instance is returned.
	 * @param portletName name of the portlet
	 * @param portletConfig {@link PortletConfig}
	 * @throws ServletException
	 */
	protected synchronized Portlet getPortlet(String portletName, PortletConfig portletConfig) throws ServletException {
		// Synchronized, so concurrent first requests for one name create and init only one
		// instance. Once a portlet is cached, the portletConfig of later calls is ignored.
		Portlet portlet = null;

		if (portletMap.containsKey(portletName)) {
			portlet = (Portlet) portletMap.get(portletName);
		} else {
			if (!portletConfiguration.containsKey(portletName)) {
				throw new ServletException("portlet '" + portletName + "' is not defined for portlet application '"
						+ getServletContext().getServletContextName() + "'");
			}

			// create a new instance of the portlet
			String portletClassName = portletConfiguration.get(portletName).toString();

			try {
				// The class is loaded and its static initializers run through the request thread's
				// context class loader.
				Class portletClass = Class.forName(portletClassName, true, Thread.currentThread().getContextClassLoader());

				// Checked before instantiation, so no object of a non-portlet class is created.
				// This ServletException is caught below and becomes the cause of the rethrown one.
				if (!Portlet.class.isAssignableFrom(portletClass)) {
					throw new ServletException("error while creating portlet '" + portletName + "': invalid portlet class '"
							+ portletClass.getName() + "'");
				}

				// instantiate and initialize the portlet
				portlet = (Portlet) portletClass.newInstance();
				// The instance is cached only after init succeeds. A failing init is not kept, and
				// the next request tries again.
				portlet.init(portletConfig);

				// put it back into the map
				portletMap.put(portletName, portlet);

			} catch (Exception ex) {
				// Any failure while loading, instantiating or initializing, including the
				// invalid-class case above, surfaces as one ServletException with the original as
				// cause.
				throw new ServletException("error while creating portlet '" + portletName + "'", ex);
			}
		}

		return portlet;
	}
}

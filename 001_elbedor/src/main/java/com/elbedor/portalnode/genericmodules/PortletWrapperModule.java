package com.elbedor.portalnode.genericmodules;

import com.elbedor.api.portalnode.portlet.AbstractElbedorPortlet;
import com.elbedor.lib.log.NodeLogger;
import com.elbedor.portalnode.portal.CachablePortlet;
import com.elbedor.portalnode.portal.ElbedorPortletPreferences;
import com.elbedor.portalnode.portal.PreferencesModifier;
import com.elbedor.portalnode.portlet.PortletApplication;
import com.elbedor.portalnode.portlet.PortletConfiguration;
import com.elbedor.portalnode.portlet.jaxb.ExpirationCacheType;

import java.io.IOException;

import javax.portlet.ActionRequest;
import javax.portlet.ActionResponse;
import javax.portlet.EventPortlet;
import javax.portlet.EventRequest;
import javax.portlet.EventResponse;
import javax.portlet.Portlet;
import javax.portlet.PortletConfig;
import javax.portlet.PortletException;
import javax.portlet.PortletPreferences;
import javax.portlet.PortletRequest;
import javax.portlet.PortletResponse;
import javax.portlet.RenderRequest;
import javax.portlet.RenderResponse;
import javax.portlet.ResourceRequest;
import javax.portlet.ResourceResponse;
import javax.portlet.ResourceServingPortlet;
import javax.servlet.RequestDispatcher;
import javax.servlet.ServletContext;

/**
 * This portlet class wraps the actual portlet class in a portlet application.
 */
public class PortletWrapperModule extends AbstractElbedorPortlet implements CachablePortlet {

	/**
	 * The servlet context from which the portlet is obtained
	 */
	protected ServletContext servletContext;

	/**
	 * The portlet config for the wrapped portlet
	 */
	protected PortletConfig portletConfig;

	/**
	 * The class loader of the portlet application, that contains the portlet class
	 */
	protected ClassLoader portletClassLoader;

	/**
	 * The wrapped portlet object
	 */
	protected Portlet portlet;

	/**
	 * Name of the performance logger
	 */
	protected final static String PERFORMANCE_LOGGER = Portlet.class.getName() + ".doTime";

	/**
	 * logger for performance measurement
	 */
	protected NodeLogger performanceLogger = NodeLogger.getNodeLogger(PERFORMANCE_LOGGER);

	/**
	 * Portlet Application to which this portlet belongs
	 */
	protected PortletApplication portletApplication;

	/**
	 * timestamp when the portlet was (re)initialized the last time
	 */
	protected long portletInitializationTimestamp;

    /**
     * The time the portlet output stays cached
     */
    private int expirationDate;

	/**
	 * Create an instance of the portlet wrapper
	 * @param moduleId module ID
	 * @param servletContext servlet context
	 * @param portletConfig portlet config (imported from the portlet application)
	 * @param portletClassLoader class loader of the portlet application
	 * @param portlet wrapped portlet object
	 * @param portletApplication Portlet application to which this portlet belongs
	 * @throws PortletException
	 */
	public PortletWrapperModule(String moduleId, ServletContext servletContext, PortletConfig portletConfig,
			 ClassLoader portletClassLoader, Portlet portlet, PortletApplication portletApplication) throws PortletException {
		super(moduleId);
		this.servletContext = servletContext;
		this.portletConfig = portletConfig;
		this.portletClassLoader = portletClassLoader;
		this.portlet = portlet;
		this.portletApplication = portletApplication;
		// Compared in checkAndReinitPortlet against the application's validity to decide whether
		// the wrapped instance is stale.
		this.portletInitializationTimestamp = System.currentTimeMillis();
        // defaults to 0, unless the portlet configuration sets an expiration cache value
        this.expirationDate = 0;
        
        // Configuration is looked up by the wrapped portlet's name. With no config, or no value
        // set, expirationDate stays 0.
        PortletConfiguration config = portletApplication.getPortletConfiguration(portletConfig.getPortletName());
        if (config!=null) {
            ExpirationCacheType expire = config.getExpirationCache();
            if (expire != null && expire.isSetValue()) {
                this.expirationDate = expire.getValue();
            }
        }
	}

	public void processAction(ActionRequest request, ActionResponse response) throws PortletException, IOException {
		long fullTimeStart = System.currentTimeMillis();

		// Sequence: revalidate the instance, switch to the application's class loader, adjust
		// preferences, delegate, then restore the loader in finally. This way an exception never
		// leaves the servlet thread on the application's loader.
		if (checkAndReinitPortlet()) {
			ClassLoader oldCL = modifyClassLoader(this.portletClassLoader);

			try {
				// Runs inside the class-loader switch, so the preferences modifier sees the
				// application's classes.
				modifyPortletPreferences(request, response);
				portlet.processAction(request, response);
			} finally {
				modifyClassLoader(oldCL);
			}

			// Timing is logged only when the delegate returns normally; a thrown exception skips
			// it.
			if (performanceLogger.isInfoEnabled()) {
				long fullTimeEnd = System.currentTimeMillis();
				
				StringBuffer output = new StringBuffer(100);
				
				// Log line format is "<ms> ms\t<method>\t<moduleId>", e.g. "12
				// ms\tprocessAction\tmyModule".
				output.append(fullTimeEnd - fullTimeStart);
				output.append(" ms\t");
				output.append("processAction\t");
				output.append(getModuleId());
				
				performanceLogger.info(output);
			}
		} else {
			// A stopped application, or a failed reinitialization, surfaces as this exception.
			throw new PortletException("portlet application is not running");
		}
	}

	public void render(RenderRequest request, RenderResponse response) throws PortletException, IOException {
		long fullTimeStart = System.currentTimeMillis();

		if (checkAndReinitPortlet()) {
			ClassLoader oldCL = modifyClassLoader(this.portletClassLoader);

			try {
				modifyPortletPreferences(request, response);
				portlet.render(request, response);
			} finally {
				modifyClassLoader(oldCL);
			}

			if (performanceLogger.isInfoEnabled()) {
				long fullTimeEnd = System.currentTimeMillis();
				
				StringBuffer output = new StringBuffer(100);
				
				output.append(fullTimeEnd - fullTimeStart);
				output.append(" ms\t");
				// The two tabs pad the shorter method name, keeping the module id in the same
				// column as the other entries.
				output.append("render\t\t");
				output.append(getModuleId());
				
				performanceLogger.info(output);
			}
		} else {
			throw new PortletException("portlet application is not running");
		}
	}

	public void serveResource(ResourceRequest request, ResourceResponse response) throws PortletException, IOException {
		long fullTimeStart = System.currentTimeMillis();

		if (checkAndReinitPortlet()) {
			// A wrapped portlet that does not serve resources is skipped silently: no output and
			// no timing line.
			if (!(portlet instanceof ResourceServingPortlet)) return;

			ClassLoader oldCL = modifyClassLoader(this.portletClassLoader);

			try {
				modifyPortletPreferences(request, response);
				((ResourceServingPortlet) portlet).serveResource(request, response);
			} finally {
				modifyClassLoader(oldCL);
			}

			if (performanceLogger.isInfoEnabled()) {
				long fullTimeEnd = System.currentTimeMillis();
				
				StringBuffer output = new StringBuffer(100);
				
				output.append(fullTimeEnd - fullTimeStart);
				output.append(" ms\t");
				output.append("serveResource\t");
				output.append(getModuleId());
				
				performanceLogger.info(output);
			}
		} else {
			throw new PortletException("portlet application is not running");
		}
	}

	/**
	 * Get the request dispatcher used to trigger the invoker servlet
	 * @return request dispatcher
	 * @throws PortletException
	 */
	protected RequestDispatcher getRequestDispatcher() throws PortletException {
		// Looks up the dispatcher by the servlet name "ElbedorInvokerServlet". Its absence is an
		// error, never a null return.
		RequestDispatcher requestDispatcher = servletContext.getNamedDispatcher("ElbedorInvokerServlet");

		if (requestDispatcher == null) {
			throw new PortletException(new StringBuffer().append("cannot get a request dispatcher for the invoker servlet to serve module '").append(getModuleId()).append("'").toString());
		}

		return requestDispatcher;
	}

	/**
	 * Modify the classloader of the current (servlet) thread
	 * @param classLoader new classloader to set
	 * @return old classloader, return this loader later to restore the old state
	 */
	protected ClassLoader modifyClassLoader(ClassLoader classLoader) {
		ClassLoader oldClassLoader = Thread.currentThread().getContextClassLoader();

		// The loader is only set when it differs. Callers must pass the returned loader back to
		// restore the previous state.
		if (!oldClassLoader.equals(classLoader)) {
			Thread.currentThread().setContextClassLoader(classLoader);
		}

		return oldClassLoader;
	}

	/**
	 * Check, whether portlet is valid and reinit the portlet object, if this is not the case
	 * @return true if portlet is valid, false if not
	 */
	protected synchronized boolean checkAndReinitPortlet() {
		// Returns false if the application is not running, if reinitialization throws, or if it
		// yields no instance. A running application with a valid timestamp keeps the current
		// instance.
		boolean applicationRunning = portletApplication.isRunning();

		// make sure, that we have a valid instance of the portlet implementation
		// portlet is bound to an app and the timestamps are not anymore the same, reinit
		// now!
		if (applicationRunning) {
			if (!portletApplication.isValid(portletInitializationTimestamp)) {
				try {
					// Instance, class loader and servlet context are all replaced together, so
					// later calls never mix an old instance with a new loader.
					portlet = portletApplication.getPortletInstance(getModuleType(), portletConfig.getPortletContext(),
							getModuleId());
					portletClassLoader = portletApplication.getPortletApplicationClassLoader();
					servletContext = portletApplication.getPortletServletContext(getModuleType());
					// Taken after the new instance is fetched, so later validity checks compare
					// against this reinitialization.
					if (portlet != null) {
						portletInitializationTimestamp = System.currentTimeMillis();
					}
					return portlet != null;
				} catch (Exception e) {
					logger.error("could not reinitialize portlet id '" + getModuleId() + "' of type '" + getModuleType() + "'", e);

					return false;
				}
			}
		}

		return applicationRunning;
	}

	/**
	 * Get the full module type, including the portlet application name
	 * @return full module type
	 */
	public String getFullModuleType() {
		StringBuffer fullModuleType = new StringBuffer();

		// E.g. application short name "myapp" and module type "news" give "myapp/news".
		fullModuleType.append(portletApplication.getShortName()).append("/").append(getModuleType());

		return fullModuleType.toString();
	}

	/**
	 * @see java.lang.Object#toString()
	 */
	public String toString() {
		StringBuffer stringBuffer = new StringBuffer();

		if (portlet != null) {
			stringBuffer.append("portlet ").append(getModuleId()).append(" (class ").append(portlet.getClass().getName()).append(
					")");
		} else {
			stringBuffer.append("portlet ").append(getModuleId()).append(" (class ").append(getClass()).append(")");
		}

		return stringBuffer.toString();
	}

	/**
	 * Get the classname of the wrapped portlet
	 * @return class name
	 */
	public String getWrappedPortletClassName() {
		return (portlet != null ? portlet.getClass().getName() : "null");
	}

	/**
	 * Modify the portlet preferences, if the portlet application has a preferences modifier
	 * @param portletRequest portlet request
	 * @param portletResponse portlet response
	 */
	protected void modifyPortletPreferences(PortletRequest portletRequest, PortletResponse portletResponse) {
		PreferencesModifier preferencesModifier = portletApplication.getPreferencesModifier(getModuleType());

		// Only ElbedorPortletPreferences are adjusted; other preference implementations are left
		// untouched.
		if (preferencesModifier != null) {
			PortletPreferences preferences = portletRequest.getPreferences();

			if (preferences instanceof ElbedorPortletPreferences) {
				ElbedorPortletPreferences elbedorPortletPreferences = (ElbedorPortletPreferences) preferences;
				boolean readOnly = elbedorPortletPreferences.isReadOnly();

				// The read-only flag is cleared only for the modifier call and then set back to
				// its previous value.
				elbedorPortletPreferences.setReadOnly(false);
				// Passes this wrapper's getPortletConfig(), not the wrapped portletConfig field.
				preferencesModifier.modify(elbedorPortletPreferences, portletRequest, portletResponse, portlet, getPortletConfig());
				elbedorPortletPreferences.setReadOnly(readOnly);
			}
		}
	}

    /**
     * Cache time taken from the portlet configuration; 0 when none is configured.
     */
    public int getExpirationDate() {
        return expirationDate;
    }

	@Override
	public void processEvent(EventRequest request, EventResponse response) throws PortletException, IOException {
		long fullTimeStart = System.currentTimeMillis();

		if (checkAndReinitPortlet()) {
			// Like serveResource, a wrapped portlet that handles no events is skipped silently.
			if (!(portlet instanceof EventPortlet)) return;

			ClassLoader oldCL = modifyClassLoader(portletClassLoader);

			try {
				modifyPortletPreferences(request, response);
				((EventPortlet) portlet).processEvent(request, response);
			} finally {
				modifyClassLoader(oldCL);
			}

			if (performanceLogger.isInfoEnabled()) {
				long fullTimeEnd = System.currentTimeMillis();
				StringBuffer output = new StringBuffer(100);

				output.append(fullTimeEnd - fullTimeStart);
				output.append(" ms\t");
				output.append("processEvent\t");
				output.append(getModuleId());

				performanceLogger.info(output);
			}
		} else {
			throw new PortletException("portlet application is not running");
		}
	}
}

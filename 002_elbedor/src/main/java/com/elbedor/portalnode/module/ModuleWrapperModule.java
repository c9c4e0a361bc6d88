/*
 * Forwards portlet, plugin, link and event calls to a module instance created by a portlet
 * application. For each call it switches the thread context class loader and the current
 * PortletApplicationContext to that application's, and restores both in a finally block. Most
 * methods first call checkAndReinitPortlet. That method destroys the instance when the application
 * stops and builds a fresh one when the application was restarted after the instance was made.
 * Without an instance, calls do nothing and return null, false or their input unchanged. init must
 * run first, since rebuilding needs the stored PortletConfig.
 */
package com.elbedor.portalnode.module;

import com.elbedor.api.lib.datasource.Datasource;
import com.elbedor.api.lib.exception.InsufficientPrivilegesException;
import com.elbedor.api.lib.i18n.I18nString;
import com.elbedor.api.lib.resolving.PropertyModificationListener;
import com.elbedor.api.lib.upload.FileUploadProvider;
import com.elbedor.api.portalnode.event.ActionEvent;
import com.elbedor.api.portalnode.event.EventBroker;
import com.elbedor.api.portalnode.event.EventRequest;
import com.elbedor.api.portalnode.event.EventResponse;
import com.elbedor.api.portalnode.plugin.ElbedorPlugin;
import com.elbedor.api.portalnode.portlet.ElbedorPortlet;
import com.elbedor.api.portalnode.portlet.ElbedorPortletContext;
import com.elbedor.api.portalnode.templateengine.TemplateProcessor;
import com.elbedor.lib.log.NodeLogger;
import com.elbedor.portalnode.cnintegration.PLinkProcessor;
import com.elbedor.portalnode.portal.CachablePortlet;
import com.elbedor.portalnode.portal.ElbedorPortletPreferences;
import com.elbedor.portalnode.portal.Portal;
import com.elbedor.portalnode.portal.PreferencesModifier;
import com.elbedor.portalnode.portal.event.DefaultActionEvent;
import com.elbedor.portalnode.portlet.PortletApplication;
import com.elbedor.portalnode.portlet.PortletApplicationContext;
import com.elbedor.portalnode.portlet.PortletConfiguration;
import com.elbedor.portalnode.portlet.PortletRequestContext;
import com.elbedor.portalnode.portlet.jaxb.ExpirationCacheType;

import java.io.IOException;

import javax.portlet.ActionRequest;
import javax.portlet.ActionResponse;
import javax.portlet.EventPortlet;
import javax.portlet.Portlet;
import javax.portlet.PortletConfig;
import javax.portlet.PortletContext;
import javax.portlet.PortletException;
import javax.portlet.PortletPreferences;
import javax.portlet.PortletRequest;
import javax.portlet.PortletResponse;
import javax.portlet.RenderRequest;
import javax.portlet.RenderResponse;
import javax.portlet.ResourceRequest;
import javax.portlet.ResourceResponse;

/**
 * This class manages a wrapped module instance that originates from a portlet application.
 * This class is used to ensure that the classdefs of the portlet application are used for the calls to the portled.
 */
public class ModuleWrapperModule implements ElbedorPortlet, PLinkProcessor, CachablePortlet, EventPortlet, PropertyModificationListener {

	/**
	 * wrapped module that originated from the portlet application service
	 */
	protected ElbedorPortlet wrappedModule;

	/**
	 * classloader of the portlet application this portlet originates from
	 */
	protected ClassLoader portletApplicationClassLoader;

	/**
	 * time when this portlet was created, this timestamp is used in the check if the portlet application was reloaded in the meantime
	 */
	protected long portletInitializationTimestamp;

	/**
	 * portlet application that provides the wrapped portlet
	 */
	protected PortletApplication portletApplication;

	/**
	 * The logger name is the class name of javax.portlet.Portlet followed by ".doTime", so the
	 * timing lines written below go to "javax.portlet.Portlet.doTime" rather than to a logger
	 * named after this class.
	 */
	protected static final String PERFORMANCE_LOGGER = Portlet.class.getName() + ".doTime";

	/**
	 * logger for performance messages
	 */
	protected NodeLogger performanceLogger = NodeLogger.getNodeLogger(PERFORMANCE_LOGGER);

	/**
	 * portlet configuration
	 */
	protected PortletConfig portletConfig;

	/**
	 * Applciationspecific tyoe of the portlet
	 */
	protected String type;

	/**
	 * complete type of the portlet
	 */
	protected String fullType;

	/**
	 * id of this portlet instance
	 */
	protected String id;

	/**
	 * expiration date of pages in cache
	 */

	private int expirationDate;

	/**
	 * Create the new instance of a portlet.
	 *
	 * @param wrappedModule wrapped portlet instance
	 * @param portletApplicationClassLoader classloader which should be used by the underlying wrappedModule
	 * @param portletApplication portlet application that instantiated this instance
	 * @param type type of the portlet
	 * @param id id of the portlet instance
	 */
	public ModuleWrapperModule(ElbedorPortlet wrappedModule, ClassLoader portletApplicationClassLoader, PortletApplication portletApplication,
			String type, String id) {
		// The instance passed in is used as it is until checkAndReinitPortlet finds the
		// application stopped or restarted, or finds no instance.
		this.wrappedModule = wrappedModule;
		this.portletApplicationClassLoader = portletApplicationClassLoader;
		// Taken as the creation time of the passed instance. checkAndReinitPortlet hands it to
		// portletApplication.isValid and replaces it with the time of each rebuild.
		this.portletInitializationTimestamp = System.currentTimeMillis();
		this.portletApplication = portletApplication;
		this.type = type;
		// For an application short name "app" and type "news" this gives "app/news". setModuleType
		// later builds the name through PortletApplication.getFullName instead.
		this.fullType = portletApplication.getShortName() + "/" + type;
		this.id = id;
		// Stays 0 when the application has no configuration for this type, no expiration-cache
		// element, or one without a value. A set value such as 300 is copied unchanged and later
		// returned by getExpirationDate.
		this.expirationDate = 0;
		PortletConfiguration config = portletApplication.getPortletConfiguration(type);
		if (config != null) {
			ExpirationCacheType expire = config.getExpirationCache();
			if (expire != null && expire.isSetValue()) {
				expirationDate = expire.getValue();
			}
		}
	}

	/**
	 * The request is forwarded only when an instance is available; otherwise it is ignored without
	 * error.
	 */
	public void setRequest(PortletRequest request) {
		if (checkAndReinitPortlet()) {
			// The switch happens before the call, so classes resolved through the context class
			// loader inside the instance come from the application. The previous loader is kept so
			// it can be put back.
			ClassLoader oldCL = modifyClassLoader(portletApplicationClassLoader);

			// Returns the context that was current before, which the finally block reinstates so
			// later code on this thread sees its own context again.
			PortletApplicationContext oldContext = setPortletAsCurrent();

			try {
				wrappedModule.setRequest(request);
			} finally {
				// Restoring in finally keeps the thread's loader and context intact even when the
				// wrapped call throws. This pairing repeats in each forwarding method below.
				modifyClassLoader(oldCL);
				PortletApplicationContext.setCurrent(oldContext);
			}
		}
	}

	public String getModuleId()
	{
		return id;
	}

	public String getModuleType()
	{
		return type;
	}

	/**
	 * The value is stored on the wrapper itself (from the constructor or the last setModuleType),
	 * so it is available even while no wrapped instance exists.
	 */
	public String getFullModuleType()
	{
		return fullType;
	}

	/**
	 * The wrapper's own type is updated first, so a later rebuild in checkAndReinitPortlet asks
	 * the application for the new type. The call is then forwarded without the availability check
	 * used elsewhere.
	 */
	public void setModuleType(String applicationPrefix, String moduleType) {
		this.type = moduleType;
		this.fullType = PortletApplication.getFullName(applicationPrefix, moduleType);
		ClassLoader oldCL = modifyClassLoader(portletApplicationClassLoader);

		PortletApplicationContext oldContext = setPortletAsCurrent();

		try {
			wrappedModule.setModuleType(applicationPrefix, moduleType);
		} finally {
			modifyClassLoader(oldCL);
			PortletApplicationContext.setCurrent(oldContext);
		}
	}

	public PortletRequest getPortletRequest() {
		// Null when no portlet is available, as the other getters do.
		if (!checkAndReinitPortlet()) {
			return null;
		}
		ClassLoader oldCL = modifyClassLoader(portletApplicationClassLoader);

		PortletApplicationContext oldContext = setPortletAsCurrent();

		try {
			return wrappedModule.getPortletRequest();
		} finally {
			modifyClassLoader(oldCL);
			PortletApplicationContext.setCurrent(oldContext);
		}
	}

	/**
	 * Unlike the neighbouring getters, this asks the instance directly without calling
	 * checkAndReinitPortlet, so it neither rebuilds nor destroys the instance.
	 */
	public PortletConfig getPortletConfig() {
		ClassLoader oldCL = modifyClassLoader(portletApplicationClassLoader);

		PortletApplicationContext oldContext = setPortletAsCurrent();

		try {
			return wrappedModule.getPortletConfig();
		} finally {
			modifyClassLoader(oldCL);
			PortletApplicationContext.setCurrent(oldContext);
		}
	}

	public ElbedorPortletContext getElbedorPortletContext() {
		if (checkAndReinitPortlet()) {
			ClassLoader oldCL = modifyClassLoader(portletApplicationClassLoader);

			PortletApplicationContext oldContext = setPortletAsCurrent();

			try {
				return wrappedModule.getElbedorPortletContext();
			} finally {
				modifyClassLoader(oldCL);
				PortletApplicationContext.setCurrent(oldContext);
			}
		} else {
			return null;
		}
	}

	public PortletContext getPortletContext() {
		if (checkAndReinitPortlet()) {
			ClassLoader oldCL = modifyClassLoader(portletApplicationClassLoader);

			PortletApplicationContext oldContext = setPortletAsCurrent();

			try {
				return wrappedModule.getPortletContext();
			} finally {
				modifyClassLoader(oldCL);
				PortletApplicationContext.setCurrent(oldContext);
			}
		} else {
			return null;
		}
	}

	public void afterProcessAction(ActionRequest request, ActionResponse response) {
		if (checkAndReinitPortlet()) {
			ClassLoader oldCL = modifyClassLoader(portletApplicationClassLoader);

			PortletApplicationContext oldContext = setPortletAsCurrent();

			try {
				wrappedModule.afterProcessAction(request, response);
			} finally {
				modifyClassLoader(oldCL);
				PortletApplicationContext.setCurrent(oldContext);
			}
		}
	}

	/**
	 * getFileUploadProvider and returnFileUploadProvider each go to whatever instance is current
	 * at call time, so a rebuild between the two sends the return to the new instance.
	 */
	public FileUploadProvider getFileUploadProvider() {
		if (checkAndReinitPortlet()) {
			ClassLoader oldCL = modifyClassLoader(portletApplicationClassLoader);

			PortletApplicationContext oldContext = setPortletAsCurrent();

			try {
				return wrappedModule.getFileUploadProvider();
			} finally {
				modifyClassLoader(oldCL);
				PortletApplicationContext.setCurrent(oldContext);
			}
		} else {
			return null;
		}
	}

	public void returnFileUploadProvider() {
		if (checkAndReinitPortlet()) {
			ClassLoader oldCL = modifyClassLoader(portletApplicationClassLoader);

			PortletApplicationContext oldContext = setPortletAsCurrent();

			try {
				wrappedModule.returnFileUploadProvider();
			} finally {
				modifyClassLoader(oldCL);
				PortletApplicationContext.setCurrent(oldContext);
			}
		}
	}

	public TemplateProcessor getTemplateProcessor(RenderRequest renderRequest, RenderResponse renderResponse) {
		if (checkAndReinitPortlet()) {
			ClassLoader oldCL = modifyClassLoader(portletApplicationClassLoader);

			PortletApplicationContext oldContext = setPortletAsCurrent();

			try {
				return wrappedModule.getTemplateProcessor(renderRequest, renderResponse);
			} finally {
				modifyClassLoader(oldCL);
				PortletApplicationContext.setCurrent(oldContext);
			}
		} else {
			return null;
		}
	}

	/**
	 * checkAndReinitPortlet may first rebuild the instance; in that case the fresh instance also
	 * receives this reload call.
	 */
	public void reloadModule() {
		if (checkAndReinitPortlet()) {
			ClassLoader oldCL = modifyClassLoader(portletApplicationClassLoader);

			PortletApplicationContext oldContext = setPortletAsCurrent();

			try {
				wrappedModule.reloadModule();
			} finally {
				modifyClassLoader(oldCL);
				PortletApplicationContext.setCurrent(oldContext);
			}
		}
	}

	/**
	 * The parameter id hides the field of the same name, and only the parameter is passed on.
	 */
	public Datasource getDatasource(String id) {
		if (checkAndReinitPortlet()) {
			ClassLoader oldCL = modifyClassLoader(portletApplicationClassLoader);

			PortletApplicationContext oldContext = setPortletAsCurrent();

			try {
				return wrappedModule.getDatasource(id);
			} finally {
				modifyClassLoader(oldCL);
				PortletApplicationContext.setCurrent(oldContext);
			}
		} else {
			return null;
		}
	}

	public I18nString i18n(String key) {
		if (checkAndReinitPortlet()) {
			ClassLoader oldCL = modifyClassLoader(portletApplicationClassLoader);

			PortletApplicationContext oldContext = setPortletAsCurrent();

			try {
				return wrappedModule.i18n(key);
			} finally {
				modifyClassLoader(oldCL);
				PortletApplicationContext.setCurrent(oldContext);
			}
		} else {
			return null;
		}
	}

	/**
	 * The config is stored before the availability check because checkAndReinitPortlet reads
	 * portletConfig whenever it has to create an instance. A still valid instance passed to the
	 * constructor is initialized here directly.
	 */
	public void init(PortletConfig config) throws PortletException {
		this.portletConfig = config;
		if (checkAndReinitPortlet()) {
			ClassLoader oldCL = modifyClassLoader(portletApplicationClassLoader);

			PortletApplicationContext oldContext = setPortletAsCurrent();

			try {
				wrappedModule.init(config);
			} finally {
				modifyClassLoader(oldCL);
				PortletApplicationContext.setCurrent(oldContext);
			}
		}
		// The listeners are registered on this wrapper, not on the wrapped instance. Events
		// therefore reach the instance through handleEvent, with the reload check and loader
		// switch applied. Module events are scoped by id, e.g. id "m1" gives topic
		// "portal.modules.m1". The portal's broker is used, so the listeners are registered even
		// while no wrapped instance is available.
		EventBroker eventBroker = Portal.getCurrentPortal().getEventBroker();
		eventBroker.addListener(this, "portal.events", "onTemplateChange");
		eventBroker.addListener(this, "portal.events", "onSessionCreate");
		eventBroker.addListener(this, "portal.events", "onPrepareRender");
		eventBroker.addListener(this, "portal.modules." + id, "onParameterChange", true);
		eventBroker.addListener(this, "portal.modules." + id, "onPlugin", true);
	}

	public void processAction(ActionRequest request, ActionResponse response) throws PortletException, IOException {
		// The start time is taken before checkAndReinitPortlet, so the logged duration includes
		// any rebuild of the instance. The line is logged even when no instance was available.
		long fullTimeStart = System.currentTimeMillis();

		if (checkAndReinitPortlet()) {
			ClassLoader oldCL = modifyClassLoader(portletApplicationClassLoader);

			PortletApplicationContext oldContext = setPortletAsCurrent();

			try {
				// Preferences are adjusted after the loader switch and before the instance reads
				// them, so the modifier runs in the application's context and the instance sees
				// the modified values.
				modifyPortletPreferences(request, response);
				wrappedModule.processAction(request, response);
			} finally {
				modifyClassLoader(oldCL);
				PortletApplicationContext.setCurrent(oldContext);
			}
		}

		if (performanceLogger.isInfoEnabled()) {
			long fullTimeEnd = System.currentTimeMillis();
			// With start 1000 and end 1042 the line reads 42 ms, a tab, processAction, a tab and
			// the module id, for example m1.
			StringBuffer output = new StringBuffer(100);

			output.append(fullTimeEnd - fullTimeStart);
			output.append(" ms\t");
			output.append("processAction\t");
			output.append(getModuleId());
			performanceLogger.info(output);
		}
	}

	public void render(RenderRequest request, RenderResponse response) throws PortletException, IOException {
		long fullTimeStart = System.currentTimeMillis();

		if (checkAndReinitPortlet()) {
			ClassLoader oldCL = modifyClassLoader(portletApplicationClassLoader);

			PortletApplicationContext oldContext = setPortletAsCurrent();

			try {
				modifyPortletPreferences(request, response);
				wrappedModule.render(request, response);
			} finally {
				modifyClassLoader(oldCL);
				PortletApplicationContext.setCurrent(oldContext);
			}
		}

		if (performanceLogger.isInfoEnabled()) {
			long fullTimeEnd = System.currentTimeMillis();
			StringBuffer output = new StringBuffer(100);

			output.append(fullTimeEnd - fullTimeStart);
			output.append(" ms\t");
			output.append("render\t\t");
			output.append(getModuleId());
			performanceLogger.info(output);
		}
	}

	/**
	 * If the application was restarted, the check first builds and initializes a new instance,
	 * which is then destroyed here. If the application is stopped, the check has already destroyed
	 * the instance and nothing more happens.
	 */
	public void destroy() {
		if (checkAndReinitPortlet()) {
			ClassLoader oldCL = modifyClassLoader(portletApplicationClassLoader);

			PortletApplicationContext oldContext = setPortletAsCurrent();
			try {
				wrappedModule.destroy();
			} finally {
				modifyClassLoader(oldCL);
				PortletApplicationContext.setCurrent(oldContext);
			}
		}
	}

	/**
	 * Returns true whenever the forwarded call completes without throwing, and false when no
	 * instance is available.
	 */
	public boolean setProperty(String name, Object value) throws InsufficientPrivilegesException {
		if (checkAndReinitPortlet()) {
			ClassLoader oldCL = modifyClassLoader(portletApplicationClassLoader);

			PortletApplicationContext oldContext = setPortletAsCurrent();
			try {
				wrappedModule.setProperty(name, value);
				return true;
			} finally {
				modifyClassLoader(oldCL);
				PortletApplicationContext.setCurrent(oldContext);
			}
		} else {
			return false;
		}
	}

	public void handleEvent(ActionEvent e) {
		if (checkAndReinitPortlet()) {
			ClassLoader oldCL = modifyClassLoader(portletApplicationClassLoader);

			PortletApplicationContext oldContext = setPortletAsCurrent();
			try {
				// Only this method pushes the instance onto PortletRequestContext, and it stays
				// there for the duration of the call. The pop in finally keeps that stack balanced
				// even when handling throws.
				PortletRequestContext.pushPortlet(wrappedModule);
				wrappedModule.handleEvent(e);
			} finally {
				PortletRequestContext.popPortlet();
				modifyClassLoader(oldCL);
				PortletApplicationContext.setCurrent(oldContext);
			}
		}
	}

	/**
	 * When no instance is available the registration is dropped without error.
	 */
	public void registerPlugin(String Id, ElbedorPlugin plugin)
	{
		if (checkAndReinitPortlet()) {
			ClassLoader oldCL = modifyClassLoader(portletApplicationClassLoader);

			PortletApplicationContext oldContext = setPortletAsCurrent();
			try {
				wrappedModule.registerPlugin(Id, plugin);
			} finally {
				modifyClassLoader(oldCL);
				PortletApplicationContext.setCurrent(oldContext);
			}
		}
	}

	public void unregisterPlugin(String id)
	{
		if (checkAndReinitPortlet()) {
			ClassLoader oldCL = modifyClassLoader(portletApplicationClassLoader);

			PortletApplicationContext oldContext = setPortletAsCurrent();
			try {
				wrappedModule.unregisterPlugin(id);
			} finally {
				modifyClassLoader(oldCL);
				PortletApplicationContext.setCurrent(oldContext);
			}
	    }
	}

	public ElbedorPlugin getPlugin(String Id)
	{
		if (checkAndReinitPortlet()) {
			ClassLoader oldCL = modifyClassLoader(portletApplicationClassLoader);

			PortletApplicationContext oldContext = setPortletAsCurrent();
			try {
				return wrappedModule.getPlugin(Id);
			} finally {
				modifyClassLoader(oldCL);
				PortletApplicationContext.setCurrent(oldContext);
			}
	    } else {
    	    return null;
	    }
	}

	/**
	 * Returns null rather than rendered output when no instance is available, so callers must
	 * handle a null result.
	 */
	public String renderPlugin(String Id, RenderRequest request, RenderResponse response) throws PortletException, IOException
	{
		if (checkAndReinitPortlet()) {
			ClassLoader oldCL = modifyClassLoader(portletApplicationClassLoader);

			PortletApplicationContext oldContext = setPortletAsCurrent();
			try {
				return wrappedModule.renderPlugin(Id, request, response);
			} finally {
				modifyClassLoader(oldCL);
				PortletApplicationContext.setCurrent(oldContext);
			}
	    } else {
    	    return null;
	    }
	}

	public void onPluginEvent(EventRequest eventRequest, EventResponse eventResponse)
	{
		if (checkAndReinitPortlet()) {
			ClassLoader oldCL = modifyClassLoader(portletApplicationClassLoader);

			PortletApplicationContext oldContext = setPortletAsCurrent();
			try {
				wrappedModule.onPluginEvent(eventRequest, eventResponse);
			} finally {
				modifyClassLoader(oldCL);
				PortletApplicationContext.setCurrent(oldContext);
			}
	    }
	}

	public void processPluginAction(String PluginID, ActionRequest actionRequest, ActionResponse actionResponse) throws PortletException, IOException
	{
		// Timed like processAction and logged under the same "processAction" label, so plugin and
		// module action lines look alike in the performance log.
		long fullTimeStart = System.currentTimeMillis();

		if (checkAndReinitPortlet()) {
			ClassLoader oldCL = modifyClassLoader(portletApplicationClassLoader);

			PortletApplicationContext oldContext = setPortletAsCurrent();

			try {
				modifyPortletPreferences(actionRequest, actionResponse);
				wrappedModule.processPluginAction(PluginID, actionRequest, actionResponse);
			} finally {
				modifyClassLoader(oldCL);
				PortletApplicationContext.setCurrent(oldContext);
			}
		}

		if (performanceLogger.isInfoEnabled()) {
			long fullTimeEnd = System.currentTimeMillis();
			StringBuffer output = new StringBuffer(100);

			output.append(fullTimeEnd - fullTimeStart);
			output.append(" ms\t");
			output.append("processAction\t");
			output.append(getModuleId());
			performanceLogger.info(output);
		}
	}

	public void afterProcessPluginAction(String PluginID, ActionRequest actionRequest, ActionResponse actionResponse) throws PortletException, IOException
	{
		if (checkAndReinitPortlet()) {
			ClassLoader oldCL = modifyClassLoader(portletApplicationClassLoader);

			PortletApplicationContext oldContext = setPortletAsCurrent();

			try {
				wrappedModule.afterProcessPluginAction(PluginID, actionRequest, actionResponse);
			} finally {
				modifyClassLoader(oldCL);
				PortletApplicationContext.setCurrent(oldContext);
			}
		}
	}

	public Object getProperty(String key) {
		if (checkAndReinitPortlet()) {
			ClassLoader oldCL = modifyClassLoader(portletApplicationClassLoader);

			PortletApplicationContext oldContext = setPortletAsCurrent();
			try {
				return wrappedModule.getProperty(key);
			} finally {
				modifyClassLoader(oldCL);
				PortletApplicationContext.setCurrent(oldContext);
			}
		} else {
			return null;
		}
	}

	public Object get(String key) {
		if (checkAndReinitPortlet()) {
			ClassLoader oldCL = modifyClassLoader(portletApplicationClassLoader);

			PortletApplicationContext oldContext = setPortletAsCurrent();
			try {
				return wrappedModule.get(key);
			} finally {
				modifyClassLoader(oldCL);
				PortletApplicationContext.setCurrent(oldContext);
			}
		} else {
			return null;
		}
	}

	/**
	 * Reports false when no instance is available, so resolution is refused instead of delegated.
	 */
	public boolean canResolve() {
		if (checkAndReinitPortlet()) {
			ClassLoader oldCL = modifyClassLoader(portletApplicationClassLoader);

			PortletApplicationContext oldContext = setPortletAsCurrent();

			try {
				return wrappedModule.canResolve();
			} finally {
				modifyClassLoader(oldCL);
				PortletApplicationContext.setCurrent(oldContext);
			}
		}
		return false;
	}

	/**
	 * Modify the classloader of the current thread to the given classloader.
	 * @param classLoader classloader that should be set as the current thread context classloader
	 * @return the old classloader
	 */
	protected ClassLoader modifyClassLoader(ClassLoader classLoader) {
		// The setter is called only when the loader differs. The old loader is returned either
		// way, so callers can restore it unconditionally by passing it back.
		ClassLoader oldClassLoader = Thread.currentThread().getContextClassLoader();

		if (!(oldClassLoader.equals(classLoader))) {
			Thread.currentThread().setContextClassLoader(classLoader);
		}
		return oldClassLoader;
	}

	/**
	 * Test if the wrapped module implements the PLinkProcessor interface, process the PLinks and return the processed data
	 * If the wrapped module does not implement the PLinkProcessor interface just return the data unchanged
	 * @param data data containing PLinks that should be processed.
	 * @return data if the wrapped module does not implement the PLinkProcessor otherwise the processed data
	 */
	public String processPLinks(String data) {
		// instanceof is tested first, so a missing instance, or one without link processing, skips
		// checkAndReinitPortlet entirely and no rebuild happens. For example, a null instance
		// returns the data unchanged even if the application has since restarted.
		if ((wrappedModule instanceof PLinkProcessor) && checkAndReinitPortlet()) {
			ClassLoader oldCL = modifyClassLoader(portletApplicationClassLoader);

			PortletApplicationContext oldContext = setPortletAsCurrent();

			try {
				return ((PLinkProcessor) wrappedModule).processPLinks(data);
			} finally {
				modifyClassLoader(oldCL);
				PortletApplicationContext.setCurrent(oldContext);
			}
		}
		return data;
	}

	/**
	 * Test if the wrapped module implements the PLinkProcessor interface, process the PLinks and return the processed data
	 * If the wrapped module does not implement the PLinkProcessor interface just return the linkId unchanged
	 * @param linkId PLink that should be processed.
	 * @return linkId if the wrapped module does not implement the PLinkProcessor otherwise the processed PLink
	 */

	public String processVelocityPLinks(String linkId) {
		// Same short-circuit as processPLinks: the link id comes back unchanged, with no rebuild
		// attempt, unless the current instance processes links.
		if ((wrappedModule instanceof PLinkProcessor) && checkAndReinitPortlet()) {
			ClassLoader oldCL = modifyClassLoader(portletApplicationClassLoader);

			PortletApplicationContext oldContext = setPortletAsCurrent();


			try {
				return ((PLinkProcessor) wrappedModule).processVelocityPLinks(linkId);
			} finally {
				modifyClassLoader(oldCL);
				PortletApplicationContext.setCurrent(oldContext);
			}
		}
		return linkId;
	}

	/**
	 * This method checks if the portlet application is already initialized and if the portlet was not created before the last startup of the application.
	 * In this case the portlet knows that there has been a reload of the application and the portlet gets re-initialized.
	 * If the application is not running, the wrapped portlet is destroyed.
	 * @return true if the application is running and a wrapped portlet instance is available
	 */
	protected synchronized boolean checkAndReinitPortlet() {
		// Synchronized on this wrapper, so two threads cannot rebuild or destroy the same instance
		// at once. The running flag is read once and used by both branches and the final result.
		boolean applicationRunning = portletApplication.isRunning();

		// Three cases. A running application with a missing instance, or one isValid rejects for
		// its creation time, leads to a rebuild. A stopped application with an instance leads to a
		// destroy. Anything else leaves the state unchanged.
		if (applicationRunning
			&& ((wrappedModule == null) || !(portletApplication.isValid(portletInitializationTimestamp)))) {
			try {
				if (wrappedModule != null) {
					try {
						// A failing destroy is logged and skipped; the reference is then
						// overwritten by the new instance anyway.
						wrappedModule.destroy();
						wrappedModule = null;
					} catch (Exception e) {
						NodeLogger.getLogger(getClass()).error("error while destroying portlet", e);
					}
				}

				// Needs portletConfig from init. If init has not run, the resulting exception is
				// caught below and the call reports false.
				wrappedModule = portletApplication.getModuleInstance(getModuleType(), portletConfig.getPortletContext(), getModuleId());
				// The class loader and timestamp are refreshed together with the instance, so
				// later forwarding uses the reloaded application's loader and isValid is asked
				// about the new creation time.
				portletApplicationClassLoader = portletApplication.getPortletApplicationClassLoader();
				portletInitializationTimestamp = System.currentTimeMillis();
				if (wrappedModule != null) {
					// The new instance is initialized with the stored config and sent an
					// onTemplateChange event directly, not through the broker, before any
					// forwarded call reaches it.
					wrappedModule.init(portletConfig);
					wrappedModule.handleEvent(new DefaultActionEvent("onTemplateChange"));
				}
				// getModuleInstance may return null. The result is then false, and the next call
				// finds the instance missing and tries again.
				return (wrappedModule != null);
			} catch (Exception e) {
				NodeLogger.getLogger(getClass()).error("could not reinitialize portlet id '" + getModuleId() + "' of type '" + getModuleType() + "'", e);
				return false;
			}
		} else if (!applicationRunning && wrappedModule != null && wrappedModule != null) {
			// destroy module
			try {
				// If destroy throws, wrappedModule stays set, so the next call while the
				// application is still stopped tries to destroy it again.
				wrappedModule.destroy();
				wrappedModule = null;
			} catch (Exception e) {
				if (wrappedModule != null) {
					NodeLogger.getLogger(getClass()).error("error while destroying portlet - ModuleId: " + wrappedModule.getModuleId(), e);
				} else {
					NodeLogger.getLogger(getClass()).error("error while destroying portlet", e);
				}
			}
		}
		// True only with both an instance and a running application; the rebuild branch returns
		// before reaching this line.
		return wrappedModule != null && applicationRunning;
	}

	@Override
	public String toString() {
		// Without an instance, this falls back to the wrapper's stored id and the wrapper's own
		// class, so no method is called on a null instance.
		StringBuffer stringBuffer = new StringBuffer();
		if (wrappedModule != null) {
			stringBuffer.append("portlet ").append(wrappedModule.getModuleId()).append(" (class ").append(wrappedModule.getClass().getName()).append(")");
		} else {
			stringBuffer.append("portlet ").append(getModuleId()).append(" (class ").append(this.getClass()).append(")");
		}
		return stringBuffer.toString();
	}

	public String getWrappedPortletClassName() {
		// Gives the string "null", not a null reference, when no instance exists.
		return wrappedModule != null ? wrappedModule.getClass().getName() : "null";
	}

	/**
	 * Returns the current instance without any availability check or rebuild, so the result may be
	 * null or belong to an application that has since restarted.
	 */
	public ElbedorPortlet getwrappedPortlet() {
		return this.wrappedModule;
	}

	public int getExpirationDate() {
		return expirationDate;
	}

	/**
	 * Runs only when a modifier is registered for this type and the request's preferences are
	 * ElbedorPortletPreferences. Otherwise the preferences reach the wrapped module untouched.
	 */
	protected void modifyPortletPreferences(PortletRequest portletRequest, PortletResponse portletResponse) {
		// The modifier is looked up on each call by the stored type, so a type changed through
		// setModuleType selects that type's modifier.
		PreferencesModifier preferencesModifier = portletApplication.getPreferencesModifier(getModuleType());
		if (preferencesModifier != null) {
			PortletPreferences preferences = portletRequest.getPreferences();
			if (preferences instanceof ElbedorPortletPreferences) {
				ElbedorPortletPreferences elbedorPortletPreferences = (ElbedorPortletPreferences) preferences;
				// The original read-only flag is saved so the modifier may write, and the flag is
				// then set back. For example, preferences that were read-only end up read-only
				// again.
				boolean readOnly = elbedorPortletPreferences.isReadOnly();

				elbedorPortletPreferences.setReadOnly(false);
				// getPortletConfig here goes through this wrapper, which repeats the loader and
				// context switch already in effect.
				preferencesModifier.modify(elbedorPortletPreferences, portletRequest, null, wrappedModule, getPortletConfig());
				elbedorPortletPreferences.setReadOnly(readOnly);
			}
		}
	}

	protected PortletApplicationContext setPortletAsCurrent() {
		// The application's context receives this wrapper's config before being made current, and
		// the previously current context is returned for the caller's finally block.
		PortletApplicationContext context = portletApplication.getPortletApplicationContext();
		context.setCurrentPortletConfig(portletConfig);
		return PortletApplicationContext.setCurrent(context);
	}

	public void serveResource(ResourceRequest request, ResourceResponse response) throws PortletException, IOException {
		// Timed and preference-adjusted the same way as render, logged under the "serveResource"
		// label.
		long fullTimeStart = System.currentTimeMillis();

		if (checkAndReinitPortlet()) {
			ClassLoader oldCL = modifyClassLoader(portletApplicationClassLoader);

			PortletApplicationContext oldContext = setPortletAsCurrent();

			try {
				modifyPortletPreferences(request, response);
				wrappedModule.serveResource(request, response);
			} finally {
				modifyClassLoader(oldCL);
				PortletApplicationContext.setCurrent(oldContext);
			}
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
	}

	public void processEvent(javax.portlet.EventRequest request, javax.portlet.EventResponse response)
			throws PortletException, IOException {
		long fullTimeStart = System.currentTimeMillis();

		if (checkAndReinitPortlet()) {
			// When the instance cannot handle portlet events, the method returns here, before the
			// loader switch, and also skips the performance log line.
			if (!(wrappedModule instanceof EventPortlet)) {
				return;
			}

			ClassLoader oldCL = modifyClassLoader(portletApplicationClassLoader);

			PortletApplicationContext oldContext = setPortletAsCurrent();

			try {
				modifyPortletPreferences(request, response);
				((EventPortlet) wrappedModule).processEvent(request, response);
			} finally {
				modifyClassLoader(oldCL);
				PortletApplicationContext.setCurrent(oldContext);
			}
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
	}

	/*
	 * (non-Javadoc)
	 * @see com.elbedor.api.lib.resolving.PropertyModificationListener#propertyModified(java.lang.String, java.lang.String, java.lang.Object)
	 */
	public void propertyModified(String path, String property, Object value) {
		// Same short-circuit as processPLinks: unless the current instance implements
		// PropertyModificationListener, the notification is dropped and no rebuild is attempted.
		if ((wrappedModule instanceof PropertyModificationListener) && checkAndReinitPortlet()) {
			ClassLoader oldCL = modifyClassLoader(portletApplicationClassLoader);

			PortletApplicationContext oldContext = setPortletAsCurrent();

			try {
				((PropertyModificationListener) wrappedModule).propertyModified(path, property, value);
			} finally {
				modifyClassLoader(oldCL);
				PortletApplicationContext.setCurrent(oldContext);
			}
		}
	}
}

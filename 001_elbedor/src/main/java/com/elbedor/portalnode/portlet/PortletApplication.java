package com.elbedor.portalnode.portlet;

import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.api.portalnode.plugin.ElbedorPlugin;
import com.elbedor.api.portalnode.portlet.ElbedorPortlet;
import com.elbedor.lib.etc.StringUtils;
import com.elbedor.lib.log.NodeLogger;
import com.elbedor.lib.util.ClassHelper;
import com.elbedor.lib.util.FileWatchDog;
import com.elbedor.portalnode.configuration.JAXBElbedorPlugin;
import com.elbedor.portalnode.configuration.JAXBElbedorPortlet;
import com.elbedor.portalnode.configuration.JAXBElbedorPortletApplication;
import com.elbedor.portalnode.configuration.JAXBParameterDescriptions;
import com.elbedor.portalnode.configuration.JAXBStartParameters;
import com.elbedor.portalnode.configuration.JAXBTemplates;
import com.elbedor.portalnode.genericmodules.PortletWrapperModule;
import com.elbedor.portalnode.genericmodules.admin.PortletApplicationDeployer;
import com.elbedor.portalnode.module.ModuleDescriptor;
import com.elbedor.portalnode.module.ModuleLoader;
import com.elbedor.portalnode.module.ModuleWrapperModule;
import com.elbedor.portalnode.module.ParameterDescriptor;
import com.elbedor.portalnode.portal.ElbedorPortletConfig;
import com.elbedor.portalnode.portal.PortalConfiguration;
import com.elbedor.portalnode.portal.PortalWrapper;
import com.elbedor.portalnode.portal.PreferencesModifier;
import com.elbedor.portalnode.portlet.jaxb.PortletType;
import com.elbedor.portalnode.portlet.jaxb.SecurityRoleRefType;
import com.elbedor.portalnode.templateengine.Template;
import com.elbedor.portalnode.templateengine.TemplateLoader;
import com.elbedor.portalnode.templateengine.TemplateManager;
import com.elbedor.portalnode.templateengine.loader.FileLoader;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Vector;

import javax.portlet.PortalContext;
import javax.portlet.Portlet;
import javax.portlet.PortletConfig;
import javax.portlet.PortletContext;
import javax.portlet.PortletException;
import javax.portlet.PortletMode;
import javax.portlet.PreferencesValidator;
import javax.servlet.RequestDispatcher;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;
import javax.xml.namespace.QName;

import org.apache.log4j.Logger;

/**
 * This class represents a single portlet web application.
 */
public class PortletApplication implements ModuleLoader {

	public static final String PORTLET_XML = "/WEB-INF/portlet.xml";

	public static final String ELBEDOR_PORTLET_XML = "/WEB-INF/elbedor-portlet.xml";

	public final static String PORTLETAPPLICATION_TEMPLATELOADER_ID = "elbedor.portletapp";

	public final static String JSR168_NAMESPACE_URI = "http://java.sun.com/xml/ns/portlet/portlet-app_1_0.xsd";

	public final static String JSR286_NAMESPACE_URI = "http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd";

	/**
	 * "real" context path (e.g. "/node")
	 */
	protected String contextPath;
	/**
	 * displayname of the portlet webapplication (e.g. "com.elbedor.foo.CWEditor (2.0)")
	 */
	protected String displayName;
	/**
	 * "real" context
	 */
	protected PortalContext context;
	/**
	 * Classloader for this portletapplications und portletclasses
	 */
	protected ClassLoader portletApplicationClassLoader;
	/**
	 * contant for module constructor parameters: String id
	 */
	public static final Class[] ABSTRACTMODULE_CONSTRUCTOR_PARAMS = new Class[] {String.class};

	/**
	 * short name ("double encoded" contectpath) is like name just without / before first name (e.g. "foo/bar")
	 */
	protected String shortName;

	/**
	 * return the contextpath of this portletapp
	 * @return contextpath
	 */
	public String getContextPath() {
		return contextPath;
	}

	/**
	 * return the "real" displayname of this portletapp
	 * @return displayname
	 */
	public String getDisplayName() {
		return displayName;
	}

	/**
	 * Get the short name of the portlet application, consisting of the context path
	 * without the leading "/".
	 * 
	 * <p>Examples:</p>
	 * <ul>
	 *   <li>Short Name for <code>/project1/portletapp1</code> is <code>project1/portletapp1</code></li>
	 *   <li>Short Name for <code>portletapp2</code> is <code>portletapp2</code></li> 
	 * </ul>
	 * 
	 * @return portlet application short name
	 */
	public String getShortName() {
		return shortName;
	}

	/**
	 * empty array for module properties
	 */
	public final static ParameterDescriptor[] EMPTY_PARAMETERLIST = new ParameterDescriptor[0];

	/**
	 * JSR 168
	 */
	public final static PortletMode[] EMPTY_PORTLETMODE = new PortletMode[0];

	/**
	 * Flag for running portletapplication (only if true portletapp is up
	 */
	protected boolean running = false;
	
	/**
	 * Flag for currently initializing portlet application
	 */
	protected boolean initializing = false;

	/**
	 * Timestamp of the portlet application for caching
	 */
	protected long initializationTimestamp = 0;

	/**
	 * language dictionaries
	 */
	protected Map dictionaries;

	/**
	 * empty dictionary
	 */
	protected final static Properties EMPTY_DICTIONARY = new Properties();

	/**
	 * Logger
	 */
	protected Logger logger = NodeLogger.getLogger(getClass());

	/**
	 * JSR168
	 * map containing the portlet instances (= portletid) to their initialization objects
	 * Map<String,Portlet>
	 */
	protected Map jsr168Portlets = new HashMap();

	/**
	 * reference of the servlet context which belongs to this portletapp
	 */
	protected ServletContext servletContext;

	/**
	 * configuration (portlet.xml)
	 */
	protected PortletAppConfiguration portletApp;

	/**
	 * configuration (elbedor-portlet.xml)
	 */
	protected JAXBElbedorPortletApplication elbedorPortletApplication;

	/**
	 * portlet.xml config
	 */
	protected Map portletConfigs;

	/**
	 * Portlet type to class name, filled from portlet.xml.
	 */
	protected Map portletClassNames;

	/**
	 * Portlet type to resolved Class. Cleared whenever a class loader is set.
	 */
	protected Map portletClasses;

	/**
	 * Plugin type to resolved Class, holding only classes that passed the ElbedorPlugin check.
	 */
	protected Map pluginClasses;

	protected Map moduleDescriptors;

	/**
	 * references to the portal wrapper
	 */
	protected PortalWrapper portalWrapper;

	/**
	 * servlet context of the portal
	 */
	protected ServletContext portalServletContext;

	/**
	 * name of the root portletapplication, which must not have a context
	 */
	public static final String DEFAULT_CONTEXT = "Portal.Node";

	/**
	 * delimiter used in option "templates" for templatemaps to seperate the modules package path
	 */
	public final static String MODULEPATH_DELIMITER = "/";
    
    /**
     * Map to hold PreferencesModifier instances for the given portlets 
     */
    protected Map portletPreferencesModifiers = new HashMap();

	/**
	 * PortletApplicationContext associated with this portlet application
	 */
	protected PortletApplicationContext portletApplicationContext = new PortletApplicationContext(this);
    
	/**
	 * tries to create a portletapplication object
	 * @param portalServletContext ServletContext reference to the portal servlet
	 * @param contextPath context path of the portletapplication
	 * @param portalWrapper reference to the portlethelper
	 */
	public PortletApplication(ServletContext portalServletContext, String contextPath, PortalWrapper portalWrapper) throws ServletException, IOException {
		// init
		this.portalWrapper = portalWrapper;
		this.portalServletContext = portalServletContext;
		moduleDescriptors = new HashMap();
		portletClassNames = new HashMap();
		portletClasses = new HashMap();
		pluginClasses = new HashMap();
		dictionaries = new HashMap();

		// initialize
		if ((portalServletContext==null) || (contextPath==null)) {
			throw new ServletException("error while initializing portlet application '" + contextPath + "': invalid parameters");
		}

		// store the context path and the short name
		if (!contextPath.startsWith("/")) {
			contextPath = "/" + contextPath;
		}
		this.contextPath = contextPath;

		if (this.contextPath.startsWith("/")) {
			shortName = this.contextPath.substring(1);
		} else {
			shortName = this.contextPath;
		}
		
		// initialize() does not throw for a missing servlet context, so a constructed application
		// may exist without running.
		initialize();
	}

	/**
	 * This method initializes the portlet application. If this has to be done
	 * later, a servletContext of the application has to be provided.
	 * If any exception occurs during the initialisation (e.g. no access to the
	 * portal node database etc.), then no exception is thrown, but the portlet
	 * application is not marked as running
	 * @exception ServletException if portlet application can't be initialized
	 * (e.g. xml not well formed etc.)
	 * @exception IOException if error occurs during IO with the portlet application
	 */
	public void initialize() throws ServletException, IOException {
		initialize(null);
	}

	/**
	 * This method initializes the portlet application. If this has to be done
	 * later, a servletContext of the application has to be provided.
	 * If any exception occurs during the initialisation (e.g. no access to the
	 * portal node database etc.), then no exception is thrown, but the portlet
	 * application is not marked as running
	 * @param givenContext servlet context of the application (may be null)
	 * @exception ServletException if portlet application can't be initialized
	 * (e.g. xml not well formed etc.)
	 * @exception IOException if error occurs during IO with the portlet application
	 */
	public void initialize(ServletContext givenContext) throws ServletException, IOException  {

		// Only a stopped application that is not already initializing is (re)initialized. A nested
		// call made while initializing, or any call while running, does nothing.
		if(!this.running && !this.initializing) {
			
			try {
				
				// Set inside the try so that the finally block always clears it, even if
				// initialization throws.
				this.initializing = true;
				
				Logger logger = NodeLogger.getLogger(getClass());
		
				// if initialized by servlet, this one has a reference to the current servlet context (see isPortletApplication)
				// otherwise get the context by this.contextPath
				if (givenContext!=null && this.contextPath.equals(givenContext.getInitParameter("contextPath"))) {
					this.servletContext=givenContext;
				} else {
					// get servletContext for portlet application (root the default context)
					this.servletContext = this.contextPath.equals("/" + DEFAULT_CONTEXT) ? this.portalServletContext : this.portalServletContext.getContext(this.contextPath);
				}
		
				// Without a servlet context the application stays not running, and no exception
				// reaches the caller.
				if (this.servletContext==null) {
					logger.warn("error while initializing portlet application '" + this.contextPath + "': could not get servletContext");
				} else {
		
					this.displayName = servletContext.getServletContextName();
					
					// get configurations
					portletConfigs=new HashMap();
		
					// initPortletAppConfig must run before the class loader is set.
					// setPortletApplicationClassLoader resolves every type in portletClassNames,
					// and that map is filled here.
					try {
						// read portlet.xml
						initPortletAppConfig();
		
						// get the classloader
						ClassLoader classLoader = (ClassLoader) servletContext.getAttribute("ServletContextClassLoader");
		
						// TODO : MISSING REVERT CLASS LOADER IF FAILURE DURING INITIALIZATION
						if (classLoader!=null) {
		
							if (logger.isInfoEnabled()) {
								logger.info("Finally setting the classloader for portlet application {"+this.contextPath+"}");
								logger.info("Classloader is: "+classLoader.hashCode());
							}
							this.setPortletApplicationClassLoader(classLoader);
						}
		
						// Reached only if the configuration was read without a ServletException. A
						// failed read is logged below and leaves the application not running.
						this.setRunning(true);
					} catch (ServletException e) {
						logger.error("portlet application '" + this.contextPath + "' could yet not be initialized", e);
					}
				}
			}finally {
				this.initializing = false;
			}
		}
	}

	/**
	 * read in the configuration (PORTLET_XML, ELBEDOR_PORTLET_XML)
	 */
	protected void initPortletAppConfig() throws ServletException {
		// portlet.xml has to exist
		InputStream portletXMLInputStream = servletContext.getResourceAsStream(PORTLET_XML);

		if (portletXMLInputStream!=null) {

			try {
				// Use temporary reader to be able to replace the namespace for 1.0 files
				InputStreamReader inputStreamReader = new InputStreamReader(portletXMLInputStream, "UTF-8");
				StringBuffer portletXML = new StringBuffer();
				char[] buffer = new char[4096];
				int read = 0;

				// Reads the whole descriptor into memory as UTF-8 so the 1.0 namespace can be
				// rewritten before unmarshalling. read() returns -1 at end of stream.
				while ((read = inputStreamReader.read(buffer)) >= 0) {
					portletXML.append(buffer, 0, read);
				}

				// this is dirty hack to support the JSR 286 portlets as we use the 2.0 API
				String portlet2XML = portletXML.toString().replaceAll(PortletApplication.JSR168_NAMESPACE_URI, PortletApplication.JSR286_NAMESPACE_URI);
				// After the namespace rewrite, 1.0 descriptors are unmarshalled with the same 2.0
				// bindings as 2.0 descriptors.
				JAXBContext jaxbContext = JAXBContext.newInstance("com.elbedor.portalnode.portlet.jaxb");
				// unmarshall the portlet.xml
				Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();

				// Schema violations make unmarshal throw, and the exception is wrapped into a
				// ServletException below.
				unmarshaller.setValidating(true);

				// Re-encoded with the same UTF-8 charset it was decoded with.
				Object object = unmarshaller.unmarshal(new ByteArrayInputStream(portlet2XML.getBytes("UTF-8")));

				if (object instanceof PortletAppConfiguration) {
					// store the configuration
					portletApp = (PortletAppConfiguration) object;
					// initialize portletClassNames (needed for later getModuleInstance() calls from the preferences)
					portletClassNames.clear();
					// Cached classes are dropped together with the names, so no Class from an
					// earlier read or class loader survives a reread.
					portletClasses.clear();

					// Use JAXB-Bean
					java.util.List portlets = portletApp.getPortlet();

					Iterator iter = portlets.iterator();

					while (iter.hasNext()) {
						PortletType element = (PortletType) iter.next();

						// Keyed by portlet-name. When names are duplicated, the later entry
						// replaces the earlier one.
						portletClassNames.put (element.getPortletName().getValue(), element.getPortletClass());
					}
				} else {
					// A null result throws nothing. portletApp and both class maps keep their
					// previous contents.
					if (object!=null) {
						throw new ServletException("error while reading {"+PORTLET_XML+"} for portletapplication {"+shortName+"}: jaxb unmarshaller created object of invalid class {"+object.getClass().getName()+"} (expected to be {"+PortletAppConfiguration.class.getName()+"})");
					}
				}
			} catch (ServletException e) {
				throw e;
			} catch(Exception ex) {
				logger.error("Error while reading configuration in WEB-INF/portlet.xml for portlet application {"+ shortName + "}.");
				ex.printStackTrace();
				throw new ServletException(ex);
			} finally {
				try {
					portletXMLInputStream.close();
				} catch (IOException e) {
					// ignore
				}
			}

			// elbedor-portlet.xml is optional
			InputStream elbedorPortletXMLInputStream = servletContext.getResourceAsStream(ELBEDOR_PORTLET_XML);

			// elbedor-portlet.xml exists
			if (elbedorPortletXMLInputStream!=null) {

				try {
					JAXBContext jaxbContext = JAXBContext.newInstance("com.elbedor.portalnode.configuration");

					// unmarshall the elbedor-portlet.xml
					Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();

					unmarshaller.setValidating(true);

					Object object = unmarshaller.unmarshal(elbedorPortletXMLInputStream);

					if (object instanceof JAXBElbedorPortletApplication) {

						// store the configuration
						elbedorPortletApplication = (JAXBElbedorPortletApplication) object;

						// Must follow the assignment above, because setTemplates reads
						// elbedorPortletApplication, servletContext and shortName.
						setTemplates();
					} else {
						if (object!=null) {
							throw new ServletException("error while reading {"+ELBEDOR_PORTLET_XML+"} for portletapplication {"+shortName+"}: jaxb unmarshaller created object of invalid class {"+object.getClass().getName()+"} (expected to be {"+JAXBElbedorPortletApplication.class.getName()+"})");
						}
					}
				} catch (JAXBException ex) {
					throw new ServletException(ex);
				} finally {
					try {
						elbedorPortletXMLInputStream.close();
					} catch (IOException e) {
						// ignore
					}
				}
			}
		} else {
			throw new ServletException("WEB-INF/portlet.xml not found in portletapplication {"+shortName+"}");
		}
	}

	/**
	 * This method reads the templates from the configuration file and creates the the template
	 * maps in the elbedor template engine.
	 * This method has to be called during initialization of the portlet app after the configuration
	 * and the portlet class names have been read.
	 */
	protected void setTemplates() {
		// Does nothing without a portal wrapper or a elbedor-portlet.xml configuration.
		if (portalWrapper!=null && elbedorPortletApplication!=null) {
			TemplateLoader portletApplicationTemplateLoader = new FileLoader();

			Properties loaderProperties = new Properties();

			// specify the default path for loading templates
			loaderProperties.setProperty("path", this.servletContext.getRealPath("WEB-INF/templates/"));

			// The check interval is passed on only when the template manager parameters contain
			// it; otherwise the loader keeps its own default.
			String modificationCheckInterval = ObjectTransformer.getString(TemplateManager.getInstance().getParameters().get("portletapp.loader.modificationCheckInterval"), null);

			if (modificationCheckInterval != null) {
				loaderProperties.setProperty("modificationCheckInterval", modificationCheckInterval);
			}
			portletApplicationTemplateLoader.init(loaderProperties, this.portalWrapper);

			// set module template maps
			if (elbedorPortletApplication.isSetPortlet()) {
				JAXBElbedorPortlet[] portlets = elbedorPortletApplication.getPortlet();

				for (int i=0; i<portlets.length; i++) {
					// get portlet name
					if (portlets[i].isSetTemplates()) {
						// The template map name is shortName + "/" + the portlet name after its
						// first "/". For example, "project1/app" with portlet "foo" gives
						// "project1/app/foo".
						this.portalWrapper.getTemplateManager().setModuleTemplates(getTemplatesFromConfig(portlets[i].getTemplates().getTemplate(), portletApplicationTemplateLoader), getFullName(this.shortName, portlets[i].getPortletName()));
					}
				}
			}

			// set plugin template maps
			if (elbedorPortletApplication.isSetPlugin()) {
				JAXBElbedorPlugin[] plugins = elbedorPortletApplication.getPlugin();

				for (int i=0; i<plugins.length; i++) {
					if (plugins[i].isSetTemplates()) {
						this.portalWrapper.getTemplateManager().setPluginTemplates(getTemplatesFromConfig(plugins[i].getTemplates().getTemplate(), portletApplicationTemplateLoader), getFullName(this.shortName, plugins[i].getPluginName()));
					}
				}
			}
		}
	}

	/**
	 * This method transforms the template configurations for a template map from the configuration file into a list of Template objects.
	 * @return list which contains the configured templates as Template objects
	 */
	protected Collection getTemplatesFromConfig(JAXBTemplates.JAXBTemplate[] templateConfigs, TemplateLoader portletApplicationTemplateLoader) {
		// Each template gets its own class map and parameters. When ids are duplicated, the later
		// value replaces the earlier one.
		Collection templates = new Vector();

		for (int t=0; t<templateConfigs.length; t++) {
			Properties templateProperties = new Properties();
			Map classMap = new HashMap();

			if (templateConfigs[t].isSetClasses()) {
				// get Classes and put them into the class map of the template
				JAXBTemplates.JAXBTemplate.ClassesType.ClassType[] classSpecs = templateConfigs[t].getClasses().getClassSpecification();

				for (int c=0; c<classSpecs.length; c++) {
					classMap.put(classSpecs[c].getId(), classSpecs[c].getValue());
				}
			}
			if (templateConfigs[t].isSetParameters()) {
				// get the parameters
				JAXBTemplates.JAXBTemplate.ParametersType.ParameterType[] paramSpecs = templateConfigs[t].getParameters().getParameter();

				for (int p=0; p<paramSpecs.length; p++) {
					templateProperties.put(paramSpecs[p].getId(), paramSpecs[p].getValue());
				}
			}
			Template template = new Template(templateConfigs[t].getId(), classMap, templateConfigs[t].getLoader(), templateProperties);

			template.setAlternativeSource(templateConfigs[t].getSource());

			// set the original portletapplication template loader for template loaders with id "elbedor.portletapp" 
			if (PORTLETAPPLICATION_TEMPLATELOADER_ID.equals(template.getLoaderId())) {
				template.setTemplateLoader(portletApplicationTemplateLoader);
			}
			templates.add(template);
		}
		return templates;
	}

	/**
	 * get the configuration of the given portlet name
	 * @param name name of the portlet
	 * @return portlet configuration or null
	 */
	public PortletConfiguration getPortletConfiguration(String name) {
		// Returns null before portlet.xml has been read or when the name is not declared there.
		if (this.portletApp != null && this.portletApp.getPortletsMap().containsKey(name)) {
			return (PortletConfiguration) this.portletApp.getPortletsMap().get(name);
		} else {
			return null;
		}
	}

	/**
	 * JSR 168
	 * get all supported portlet modes for the given portlet
	 */
	public PortletMode[] getSupportedPortletModes(String name, String mimeType) {
		// get the portlet config first
		PortletConfiguration portletConfiguration = getPortletConfiguration(name);

		// The shared empty array is returned, so callers must not modify it.
		if (portletConfiguration==null) return PortletApplication.EMPTY_PORTLETMODE;
		return portletConfiguration.getSupportedPortletModes(mimeType);
	}

	/**
	 * JSR 168
	 * get PortletConfig object from portlets
	 * MUST be synchronized
	 * @param portletId id of the portlet (optional)
	 * @param portletConfiguration PortletConfiguration
	 * @param portletContext Context
	 * @return type
	 */
	public synchronized PortletConfig getPortletConfig(String portletId, PortletConfiguration portletConfiguration,PortletContext portletContext) {
		PortletConfig portletConfig = null;
		// A new config is built on every call. portletApp must be set, which means portlet.xml has
		// been read. portletId is not used in building it.
		portletConfig=new ElbedorPortletConfig(portletConfiguration, portletContext, getPortletApplicationClassLoader(), this.portletApp.getDefaultNamespace());
		return portletConfig;
		
	}

	/**
	 * JSR 168
	 * get PortletConfig object from portlets
	 */
	public PortletConfig getPortletConfig(String portletId, String portletName, PortletContext portletContext) {
		PortletConfiguration portletConfiguration = getPortletConfiguration(portletName);

		if (portletConfiguration!=null) {
			return getPortletConfig(portletId, portletConfiguration, portletContext);
		} else {
			return null;
		}
	}

	/**
	 * get the servletContext of the portlet application, may be null, if portlet application
	 * is still (or permanently) not started, but present as dummy
	 */
	public ServletContext getServletContext() {
		// try the least possible getContext() operations
		if (this.servletContext == null || (!this.running)) {
			// While the application is not running, the context is looked up again on every call,
			// so a context deployed later is picked up. A running application returns the stored
			// context.
			Logger logger = NodeLogger.getLogger(getClass());

			if (logger.isInfoEnabled()) {
				logger.info("serlvet context of portletapplication '" + this.contextPath + "' was '" + this.servletContext + "'");
			}
			// get servletContext for portlet application (root the default context)
			this.servletContext = this.contextPath.equals("/" + DEFAULT_CONTEXT) ? this.portalServletContext : this.portalServletContext.getContext(this.contextPath);

			if (logger.isInfoEnabled()) {
				logger.info("serlvet context of portletapplication '" + this.contextPath + "' is now '" + this.servletContext + "'");
			}
		}

		return this.servletContext;
	}

	/**
	 * This method will be called to init the application with its environment.
	 * @param context is the PortalContext of the Portlet Application
	 */
	public void init(PortalContext context) {
		this.context = context;
	}

	/**
	 * This method creates an instance of the portlet with the given type and
	 * wraps it into a ElbedorPortlet. JSR168 portlets are initialized once
	 * per type and instance id and reused afterwards.
	 * @param type is the type of the portlet as defined in the portlet descriptor
	 * @param id is a optional instance id which is unique within the type of the portlet
	 */
	public ElbedorPortlet getInstanceOf(String type, String id, PortletContext portletContext) throws ClassNotFoundException,InstantiationException,IllegalAccessException {
		// Throws ClassNotFoundException for an unknown type before the context class loader is
		// touched.
		Class portletClass = getPortletClass(type, id);
		// If the portlet application was reloaded / restarted from the portlet list we have to set the classloader.
		ClassLoader oldCL= Thread.currentThread().getContextClassLoader();
		ClassLoader portletApplicationClassLoader = this.getPortletApplicationClassLoader();
		// The context class loader is switched only when it differs, and the finally below
		// restores it. Classes loaded during construction therefore resolve through the
		// application's loader.
		if (!oldCL.equals(portletApplicationClassLoader)) {
			Thread.currentThread().setContextClassLoader(portletApplicationClassLoader);
		}


		// first try to create the ElbedorPortlet instance of this portlet.
		// If not found, consider the portlet as jsr168-portlet
		ElbedorPortlet wrapperModule = null;
		ElbedorPortlet module = null;
		Portlet portlet = null;
		Constructor constructor;

		boolean mustinit = true;

		try {
			// first try AbstractElbedorPortlet
			if ((abstractElbedorPortletClass==null?(abstractElbedorPortletClass=classForName("com.elbedor.api.portalnode.portlet.AbstractElbedorPortlet")):abstractElbedorPortletClass).isAssignableFrom(portletClass)) {
				constructor = portletClass.getConstructor(ABSTRACTMODULE_CONSTRUCTOR_PARAMS);

				module = (ElbedorPortlet) constructor.newInstance(new Object[]{id});
			} else if ((elbedorPortletClass==null?(elbedorPortletClass=classForName("com.elbedor.api.portalnode.portlet.ElbedorPortlet")):elbedorPortletClass).isAssignableFrom(portletClass)) {
				// GenericsPortlet found -> instantiate
				module=(ElbedorPortlet)portletClass.newInstance();
			} else {
				// try jsr168
				portlet = (Portlet) this.jsr168Portlets.get(Arrays.asList(type, id));
				if (portlet == null) {
					portlet = (Portlet)portletClass.newInstance();
				} else {
					mustinit = false;
				}
			}
		} catch (NoSuchMethodException e) {
			// error obtaining constructor or creating the instance
			NodeLogger.getLogger(getClass()).error("error while creating module '" + type + "' in portlet application '" + shortName + "'", e);
			return null;
		} catch (InvocationTargetException e) {
			// error obtaining constructor or creating the instance
			NodeLogger.getLogger(getClass()).error("error while creating module '" + type + "' in portlet application '" + shortName + "'", e);
			return null;
		} finally {
			if (!oldCL.equals(portletApplicationClassLoader)) {
				Thread.currentThread().setContextClassLoader(oldCL);
			}
		}

		try {
			if (module != null){
				// GenericsPortlet found -> instantiate
				wrapperModule=new ModuleWrapperModule(module, portletApplicationClassLoader, this, type, id);
			} else if (portlet != null) {
				// May be null when the type is not declared in portlet.xml. The value is passed on
				// as it is.
				PortletConfig portletConfig = getPortletConfig(id, type, portletContext);

				// init runs under the application's class loader. The instance is cached only
				// after init returns, so a PortletException leaves nothing cached and the next
				// call tries again.
				if (mustinit) {
					try {
						if (!oldCL.equals(portletApplicationClassLoader)) {
							Thread.currentThread().setContextClassLoader(portletApplicationClassLoader);
						}
						portlet.init(portletConfig);
						this.jsr168Portlets.put(Arrays.asList(type, id), portlet);
					} finally {
						if (!oldCL.equals(portletApplicationClassLoader)) {
							Thread.currentThread().setContextClassLoader(oldCL);
						}
					}
				}
				wrapperModule = new PortletWrapperModule(id, this.servletContext,portletConfig,portletApplicationClassLoader,portlet, this);
			}
		} catch (PortletException e) {
			// A failed init is logged and the method returns null.
			NodeLogger.getLogger(getClass()).error("error while creating module '" + type + "' in portlet application '" + shortName + "'", e);
		}
		// Applied to both the ElbedorPortlet wrapper and the JSR168 wrapper.
		if (wrapperModule!=null) {
			wrapperModule.setModuleType(shortName, type);
		}
		return wrapperModule;
	}

	/**
	 * Get the portlet class for the given portlet type and id
	 * @param type type id
	 * @param id module id (is only used in the exception message if the portlet class cannot be found)
	 * @return portlet class
	 * @throws ClassNotFoundException
	 */
	protected Class getPortletClass(String type, String id) throws ClassNotFoundException {
		// The cache is keyed by portlet type and is cleared whenever a new class loader is set.
		Class portletClass = (Class) portletClasses.get(type);

		if (portletClass == null) {
			// get the class name
			String portletClassName = (String) portletClassNames.get(type);

			if (portletClassName==null) {
				throw new ClassNotFoundException("no portlet class found for type '" + type + "' of application '" + shortName + "' --> id would be " + id);
			}

			// try to create the portlet class
			try {
				// initialize=true runs static initializers now. Their Errors are wrapped into
				// ClassNotFoundException, so callers deal with one checked type.
				portletClass=Class.forName(portletClassName, true, getPortletApplicationClassLoader());
			} catch (ClassNotFoundException e) {
				throw e;
			} catch (Exception e) {
				// wrap any other exception into a class not found exception
				throw new ClassNotFoundException("Error while initializing portlet class {"+portletClassName+"} for portlet {"+type+"} in application {"+shortName+"}. Portlet instance {"+id+"} will not be available.", e);
			} catch (Error e) {
				// wrap also errors (for example if static blocks fail)
				throw new ClassNotFoundException("Error while initializing portlet class {"+portletClassName+"} for portlet {"+type+"} in application {"+shortName+"}. Portlet instance {"+id+"} will not be available.", e);
			}
		
			// check whether it is a portlet
			if (!(portletInterfaceClass==null?(portletInterfaceClass=classForName("javax.portlet.Portlet")):portletInterfaceClass).isAssignableFrom(portletClass)) {
				// A class that does not implement javax.portlet.Portlet is not cached, so every
				// later call resolves it again and fails again.
				throw new ClassNotFoundException("defined portlet class '" + portletClassName + "' for type '" + type + "' in application '" + shortName + "'");
			}
			// Cached only after loading and the Portlet check have both succeeded.
			portletClasses.put(type, portletClass);
		}

		return portletClass;
	}

	/**
	 * Create a new instance of the ElbedorPortlet with the given type and id. If the portlet is no
	 * ElbedorPortlet, <code>null</code> is returned.
	 * @param type portlet type (id)
	 * @param portletContext portlet context
	 * @param id instance id
	 * @return ElbedorPortlet instance of null
	 * @throws ClassNotFoundException
	 * @throws IllegalAccessException
	 * @throws InstantiationException
	 */
	public ElbedorPortlet getModuleInstance(String type, PortletContext portletContext, String id) throws ClassNotFoundException, IllegalAccessException, InstantiationException {
		return getModuleInstance(type, portletContext, id, getPortletClass(type, id));
	}

	/**
	 * Create a new instance of the ElbedorPortlet for the given portlet class. If the class is
	 * no ElbedorPortlet, null is returned.
	 * The given id is given to the portlet instance during its creation, the type is only
	 * used for logging
	 * @param type type id
	 * @param id instance id
	 * @param portletClass portlet class
	 * @return new Portlet instance (or null)
	 */
	public ElbedorPortlet getModuleInstance(String type, PortletContext portletContext, String id, Class portletClass) throws IllegalAccessException, InstantiationException {
		// Stays null for plain JSR168 classes. No instance is created or cached for them.
		ElbedorPortlet module = null;

		// If the portlet application was reloaded / restarted from the portlet list we have to set the classloader.
		ClassLoader oldCL = Thread.currentThread().getContextClassLoader();
		ClassLoader portletApplicationClassLoader = this.getPortletApplicationClassLoader();
		if (!oldCL.equals(portletApplicationClassLoader)) {
			Thread.currentThread().setContextClassLoader(portletApplicationClassLoader);
		}

		try {
			// get the constructor and create the instance
			if ((abstractElbedorPortletClass==null?(abstractElbedorPortletClass=classForName("com.elbedor.api.portalnode.portlet.AbstractElbedorPortlet")):abstractElbedorPortletClass).isAssignableFrom(portletClass)) {
				Constructor constructor = portletClass.getConstructor(ABSTRACTMODULE_CONSTRUCTOR_PARAMS);

				module = (ElbedorPortlet)constructor.newInstance(new Object[] {id});
			} else if ((elbedorPortletClass==null?(elbedorPortletClass=classForName("com.elbedor.api.portalnode.portlet.ElbedorPortlet")):elbedorPortletClass).isAssignableFrom(portletClass)) {
				module = (ElbedorPortlet)portletClass.newInstance();
			}
		} catch (NoSuchMethodException e) {
			// error obtaining constructor or creating the instance
			NodeLogger.getLogger(getClass()).error("error while creating module '" + type + "' in portlet application '" + shortName + "'", e);
			return null;
		} catch (InvocationTargetException e) {
			// error obtaining constructor or creating the instance
			NodeLogger.getLogger(getClass()).error("error while creating module '" + type + "' in portlet application '" + shortName + "'", e);
			return null;
		} finally {
			if (!oldCL.equals(portletApplicationClassLoader)) {
				Thread.currentThread().setContextClassLoader(oldCL);
			}
		}
		return module;
	}

	public Portlet getPortletInstance(String type, PortletContext portletContext, String id) throws IllegalAccessException, InstantiationException, ClassNotFoundException, PortletException {
		return getPortletInstance(type, portletContext, id, getPortletClass(type, id));
	}

	/**
	 * Every call creates and initializes a new portlet. These instances are not put into
	 * jsr168Portlets, so setRunning(false) does not destroy them.
	 */
	public Portlet getPortletInstance(String type, PortletContext portletContext, String id, Class portletClass) throws IllegalAccessException, InstantiationException, PortletException {
		Portlet portlet = null;

		// If the portlet application was reloaded / restarted from the portlet list we have to set the classloader.
		ClassLoader oldCL = Thread.currentThread().getContextClassLoader();
		ClassLoader portletApplicationClassLoader = this.getPortletApplicationClassLoader();
		if (!oldCL.equals(portletApplicationClassLoader)) {
			Thread.currentThread().setContextClassLoader(portletApplicationClassLoader);
		}

		try {
			// create and initialize the instance
			portlet = (Portlet)portletClass.newInstance();

			PortletConfig portletConfig = getPortletConfig(id, type, portletContext);
			// Exceptions from init propagate, and the finally still restores the context class
			// loader.
			portlet.init(portletConfig);
		} finally {
			if (!oldCL.equals(portletApplicationClassLoader)) {
				Thread.currentThread().setContextClassLoader(oldCL);
			}
		}
		return portlet;
	}

	/**
	 * This method gets the parameter descriptor of a given module.
	 *
	 * @param  ParameterName is the unique fullname of the parameter to describe
	 * @return a ParameterDescriptor if found, otherwise null.
	 */
	public ParameterDescriptor getDescriptor(String type,String ParameterName) {
		ParameterDescriptor desc = null;
		ModuleDescriptor moduleDescriptor = getModuleDescriptor(type);

		if (moduleDescriptor!=null) {
			desc = moduleDescriptor.getParameterDescriptor(ParameterName);
		}
		return desc;
	}

	/**
	 * get the start parameters of the given portlet as Map
	 * @param portletName portlet id
	 * @return HashMap containing the start parameters (may be empty)
	 */
	public Map  getStartParameters(String portletName) {
		// Empty when the portlet is missing from portlet.xml or there is no elbedor-portlet.xml.
		// The first matching elbedor entry wins, and a repeated parameter name keeps its last
		// value.
		Map startParameters = new HashMap();
		if (getPortletsMap().containsKey(portletName) && this.elbedorPortletApplication!=null) {
			JAXBElbedorPortlet[] portlets = this.elbedorPortletApplication.getPortlet();
			JAXBElbedorPortlet specifiedPortlet = null;

			// search for the specified portlet
			for (int i=0; i<portlets.length; i++) {
				if (portletName.equals(portlets[i].getPortletName())) {
					//found portlet
					specifiedPortlet = portlets[i];
					break;
				}
			}
			if (specifiedPortlet != null && specifiedPortlet.isSetStartParameters()) {

				JAXBStartParameters sparams = specifiedPortlet.getStartParameters();
				JAXBStartParameters.JAXBStartParameter[] paramList = sparams.getParameter();

				for (int i=0; i<paramList.length; i++) {
					startParameters.put(paramList[i].getName(), paramList[i].getValue());
				}
			}
			return startParameters;
		} else return startParameters;
	}

	public ModuleDescriptor getModuleDescriptor(String type) {
		ModuleDescriptor moduleDescriptor = null;

		if (moduleDescriptors.containsKey(type)) {
			moduleDescriptor = (ModuleDescriptor) moduleDescriptors.get(type);
		} else if (getPortletsMap().containsKey(type)) {
			// Built anew on every call for types that are declared in portlet.xml and not cached.
			// Other types yield null.
			ParameterDescriptor[] parameterDescriptors = EMPTY_PARAMETERLIST;
			if (this.elbedorPortletApplication!=null) {
				JAXBElbedorPortlet[] portlets = this.elbedorPortletApplication.getPortlet();
				JAXBElbedorPortlet specifiedPortlet = null;

				// search for the specified portlet
				for (int i=0; i<portlets.length; i++) {
					if (type.equals(portlets[i].getPortletName())) {
						//found portlet
						specifiedPortlet = portlets[i];
						break;
					}
				}
				if (specifiedPortlet != null && specifiedPortlet.isSetParameterDescription()) {

					JAXBParameterDescriptions.JAXBParameterDefinition[] paramDefs = specifiedPortlet.getParameterDescription().getParameterDefinition();

					parameterDescriptors=new ParameterDescriptor[paramDefs.length];
					for (int i=0; i<paramDefs.length; i++) {
						parameterDescriptors[i] = ParameterDescriptor.createDescriptor(paramDefs[i].getName(), paramDefs[i].getType(), paramDefs[i].getValue(), paramDefs[i].getDefault(), "false");
					}
				}
			}
			moduleDescriptor = ModuleDescriptor.createModuleDescriptor(parameterDescriptors);
		}
		return moduleDescriptor;
	}

	/**
	 * get map of all portlets of this app.
	 * @return map (key=portletName)
	 */
	protected Map getPortletsMap() {
		// EMPTY_MAP until portlet.xml has been read.
		return this.portletApp != null ? this.portletApp.getPortletsMap() : Collections.EMPTY_MAP;
	}

	/**
	 * create plugin
	 * @param pluginType type id
	 * @return plugin instance or null
	 */
	public ElbedorPlugin createPlugin(String pluginType) {
		ElbedorPlugin instance = null;
		Class pluginClass = null;
		JAXBElbedorPlugin pluginConf = null;

		// get classloader
		ClassLoader portletApplicationClassLoader = this.getPortletApplicationClassLoader();

		// get the elbedor_plugin config
		if (this.elbedorPortletApplication!=null && this.elbedorPortletApplication.isSetPlugin()) {
			JAXBElbedorPlugin[] plugins = this.elbedorPortletApplication.getPlugin();

			for (int i=0; i<plugins.length; i++) {
				if (pluginType.equals(plugins[i].getPluginName())) {
					pluginConf = plugins[i];
					break;
				}
			}
		}
		// Undeclared plugins yield null before any class is loaded.
		if (pluginConf==null) {
			// plugin not configured
			return null;
		}
		// try to get the class
		if (this.pluginClasses.containsKey(pluginType)) {
			pluginClass = (Class) this.pluginClasses.get(pluginType);
		} else {
			String className = pluginConf.getPluginClass();

			try {
				// The class is cached per plugin type only after it passes the ElbedorPlugin
				// check. A failed lookup is retried on the next call.
				pluginClass = Class.forName(className, true, portletApplicationClassLoader);
			} catch (ClassNotFoundException e) {
				NodeLogger.getLogger(getClass()).error("error while creating plugin '" + pluginType + "'", e);
				return null;
			}
			// check whether it is an ElbedorPlugin
			if (!(elbedorPluginClass==null?(elbedorPluginClass=classForName("com.elbedor.api.portalnode.plugin.ElbedorPlugin")):elbedorPluginClass).isAssignableFrom(pluginClass)) {
				NodeLogger.getLogger(getClass()).error("error while creating plugin '" + pluginType + "': pluginClass should be ElbedorPlugin but is '" + pluginClass.getName() + "'");
				return null;
			}
			this.pluginClasses.put(pluginType, pluginClass);
		}
		// now create a new instance
		try {
			instance = (ElbedorPlugin) pluginClass.newInstance();
			// The name is set before the start parameters are applied.
			instance.setPluginName(this.shortName, pluginType);

			// set start parameters
			if (pluginConf.isSetStartParameters()) {

				JAXBStartParameters sparams = pluginConf.getStartParameters();
				JAXBStartParameters.JAXBStartParameter[] paramList = sparams.getParameter();

				for (int i=0; i<paramList.length; i++) {
					try {
						// Each parameter is applied through a setter by name. A failing one is
						// skipped, and the rest are still applied.
						ClassHelper.invokeSetter(instance, paramList[i].getName(), paramList[i].getValue());
					} catch (Exception e) {
						// ignore exceptions, maybe the specified start parameter was not found
					}
				}
			}
		} catch(Exception e) {
			NodeLogger.getLogger(getClass()).error("error while creating plugin '" + pluginType + "'", e);
		}
		return instance;
	}

	/**
	 * get the servlet context of the given portlet (installed inside this portlet application)
	 * @param portletName name of the portlet (is ignored in the default portlet application)
	 * @return ServletContext
	 */
	public ServletContext getPortletServletContext(String portletName) {
		// The same application context is returned for every portlet name.
		return this.servletContext;
	}

	/**
	 * get the ClassLoader of this portlet application, created of the WEB-INF
	 * @return classloader
	 */
	public ClassLoader getPortletApplicationClassLoader() {
		// if not already set, try to get the servletcontext's classloader
		if (this.portletApplicationClassLoader == null && this.servletContext != null) {
			setPortletApplicationClassLoader((ClassLoader) this.servletContext.getAttribute("ServletContextClassLoader"));
		}
		return this.portletApplicationClassLoader;
	}

	/**
	 * set the classloader of this portlet application
	 * @param portletApplicationClassLoader classloader of this portlet application
	 */
	public void setPortletApplicationClassLoader(ClassLoader portletApplicationClassLoader) {
		// set the classloader
		this.portletApplicationClassLoader = portletApplicationClassLoader;

		// A null loader is stored, but the timestamp and the class cache stay untouched.
		if (this.portletApplicationClassLoader == null) {
			return;
		}
		// set the timestamp
		this.initializationTimestamp = System.currentTimeMillis();

		// clear the portlet class cache (feeded in the setRunning-method maybe
		// called before).
		// It will be refreshed otherwise the next call to "getInstanceOf"
		this.portletClasses.clear();

		//Initialize the portlet classes
		for (Iterator iter = this.portletClassNames.keySet().iterator(); iter.hasNext();) {
			String type = (String)iter.next();

			try {
				// Resolves every type eagerly so that loading errors are logged right away. A
				// failing type does not stop the others, and id appears as "null" in its message.
				this.getPortletClass(type, null);
			} catch(Exception e) {
				this.logger.error("Error while initializing the portletapplication {"+this.shortName+"}", e);
			}
		}
	}

	/**
	 * Tells, if the submitted portlets are still valid or are in an old state which
	 * has to be reloaded.
	 * @param portletInitTimestamp timestamp of the portlets initialization
	 * @return true, if portlets are still valid, false otherwise
	 */
	public boolean isValid(long portletInitTimestamp) {
		// With the loader set at 1000, a portlet initialized at 999 is stale and one at 1000 is
		// valid. Until a loader has been set (timestamp 0), nothing is valid.
		return portletInitTimestamp >= this.initializationTimestamp && this.initializationTimestamp>0 ;
	}

	/**
	 * Get a list of portlet applications which are subordinated to this portlet application.
	 * This method will always return an empty array in PortletApplication, except for the
	 * "default" portlet application such as Portal.Node.
	 * @return array of portlet applications or empty array.
	 */
	public PortletApplication[] getPortletApplications() {
		return ModuleLoader.EMPTY_APPLIST;
	}

	/**
	 * This method does nothing in PortletApplication, except for the
	 * "default" portlet application such as Portal.Node.
	 * @param contextPath name of the webapp.
	 */
	public void registerNewPortletApplication(String contextPath) {
		// do nothing
	}

	/**
	 * This method does nothing in PortletApplication, except for the
	 * "default" portlet application such as Portal.Node.
	 * @param contextPath name of the webapp.
	 */
	public void unregisterPortletApplication(String contextPath) {
		// do nothing
	}

	public boolean isPortletApplication(String contextPath) {
		return false;
	}

	public boolean isRunning() {
		return this.running;
	}

	/**
	 * set the running flag<br>
	 * If set to FALSE, the method removes all jsr portlet instances,
	 * thus the jsr168 "destroy"
	 * @param running running flag
	 */
	public void setRunning(boolean running) {
		// Turning running on requires servletContext to be non-null. The property key embeds
		// shortName, so "project1/app" gives "com.elbedor.portalnode.apps.project1/app.path".
		this.running = running;
		if (this.running) {
			// set the path of this application for conf files
			String realPath = this.servletContext.getRealPath("");
			System.setProperty("com.elbedor.portalnode.apps." + this.shortName + ".path", realPath != null ? realPath : "");
		} else {
			// unset the path of this application for conf files
			System.setProperty("com.elbedor.portalnode.apps." + this.shortName + ".path", "");

			// destroy any created jsr portlet
			Iterator iterator = this.jsr168Portlets.values().iterator();

			while (iterator.hasNext()) {
				Portlet portlet = (Portlet)iterator.next();
				portlet.destroy();
			}
			// After clearing, getInstanceOf creates and initializes new JSR168 instances.
			this.jsr168Portlets.clear();
		}
	}

	public PortletApplicationDeployer getPortletApplicationDeployer() {
		return null;
	}

	/**
	 * get the configured portlets of this portlet application
	 */
	public Collection getPortlets() {
		// Returns a read-only view of the configured list, not a copy. Before portlet.xml is read,
		// an empty list is returned.
		return this.portletApp != null ? Collections.unmodifiableCollection(this.portletApp.getPortlet()) : Collections.EMPTY_LIST;
	}

	/**
	 * Always returns null in PortletApplication
	 * @param portletName name of the portlet
	 * @return null
	 */
	public PortletApplication getPortletApplication(String portletName) {
		return null;
	}

	/**
	 * Get the short name for a full qualified portlet application or module name.
	 * The short name is the part the full qualified name after the first "/".
	 * If there is no such "/" inside the name (e.g. for the root application),
	 * the given fullName is returned.
	 * @param fullName full qualified name e.g. (appshortname/moduleid)
	 * @return short name (e.g. appshortname)
	 */
	public static String getShortName(String fullName) {
		// Returns everything after the first "/": "live/portal/foo.bar.1" gives
		// "portal/foo.bar.1", "a/b" gives "b", and "foo" is returned unchanged.
		if (fullName.indexOf(MODULEPATH_DELIMITER)<0) {
			return fullName;
		} else {
			return fullName.substring(fullName.indexOf(MODULEPATH_DELIMITER)+1);
		}
	}

	/**
	 * Get the name of the application to which the portlet module with the given full name belongs
	 * @param fullName full name of the component e.g. (/com.elbedor.mypackage/myapp/mydir/mypage.html.tmpl)
	 * @return module prefix (e.g. com.elbedor.mypackage)
	 */
	public static String getApplicationPrefix(String fullName) {
		// Returns everything before the first "/": "com.elbedor.mypackage/myapp/x" gives
		// "com.elbedor.mypackage". A name with a leading "/" gives "", and a name without "/"
		// gives DEFAULT_CONTEXT.
		if (fullName.indexOf(MODULEPATH_DELIMITER)<0) {
			return DEFAULT_CONTEXT;
		} else {
			return fullName.substring(0, fullName.indexOf(MODULEPATH_DELIMITER));
		}
	}

	/**
	 * get the full name for the given applicationPrefix (e.g. live) and
	 * module shortname (e.g. portal/foo.bar.1)
	 * @param applicationPrefix applicationPrefix (e.g. live)
	 * @param shortName shortname (e.g. portal/foo.bar.1)
	 * @return fullname (e.g. "live/portal/foo.bar.1")
	 */
	public static String getFullName(String applicationPrefix, String shortName) {
		// Joins the prefix with the part of shortName after its first "/", so ("live",
		// "portal/foo.bar.1") yields "live/foo.bar.1", and ("live", "foo") yields "live/foo".
		StringBuffer fullName = new StringBuffer();

		fullName.append(applicationPrefix);
		fullName.append(MODULEPATH_DELIMITER);
		// get the portlet application name
		fullName.append(getShortName(shortName));
		return fullName.toString();
	}

	/**
	 * Creates and gets the GenericsInvokerServlet session
	 * @param create flag to create session if not yet existing
	 * @param request request
	 * @return the session object or <code>null</code> if no session could be retrieved (or created if flag was set)
	 */
	public HttpSession getSession(boolean create, HttpServletRequest request) throws ServletException, IOException {
		HttpSession crossContextSession = null;

		// get the genericsinvoker servlet
		RequestDispatcher requestDispatcher = servletContext.getNamedDispatcher("ElbedorInvokerServlet");

		if (requestDispatcher==null) {
			throw new ServletException("error while initializing the portlet application, could not get request dispatcher");
		}
		// create render request for GenericsInvokerServlet
		request.setAttribute("com.elbedor.portalnode.portletmethod", InvokerServlet.METHOD_CREATESESSION);
		request.setAttribute("com.elbedor.portalnode.createsession", Boolean.valueOf(create));
		// Declares the include as coming from the root context "/Portal.Node".
		request.setAttribute("javax.servlet.include.context_path", "/" + DEFAULT_CONTEXT);

		// create dummy Response
		DummyServletResponse response = new DummyServletResponse();

		// forward request
		requestDispatcher.include(request, response);

		// get session from request
		Object createdObject = request.getAttribute("com.elbedor.portalnode.httpsession");

		// Returns null silently when create is false and no session exists.
		if (createdObject == null) {
			// session could not be created, log warning
			if (create) {
				logger.error("No cross context http session could be created for portletapplication {" + getDisplayName() + "}!");
			}
		} else if (!(createdObject instanceof HttpSession)) {
			// session invalid, log warning
			logger.error("Request to ElbedorInvokerServlet to create a session for portletapplication {" + getDisplayName() + "} returned an object of class {" + createdObject.getClass().getName() + "}");
		} else {
			// got the session
			crossContextSession = (HttpSession) createdObject;
		}

		// remove request attributes
		request.removeAttribute("com.elbedor.portalnode.portletmethod");
		// The attributes are removed so they do not stay on the caller's request after the
		// include.
		request.removeAttribute("com.elbedor.portalnode.createsession");
		request.removeAttribute("javax.servlet.include.context_path");
		request.removeAttribute("com.elbedor.portalnode.httpsession");

		// return the session (or null)
		return crossContextSession;
	}

	/**
	 * get the preferences validator
	 * @param portletName name of the portlet
	 * @return preferences validator instance or null
	 */
	public PreferencesValidator getPreferencesValidator(String portletName) {
        // Preferences validators are not supported. 
		return null;
	}

    public PreferencesModifier getPreferencesModifier(String portletName) {
        PreferencesModifier modifier = null;
        
        // Returns null for a null name or when there is no elbedor-portlet.xml. Only the first
        // matching portlet is considered.
        if ((portletName == null) || (this.elbedorPortletApplication == null)) {
            return modifier;
        }

        for (int i = 0; i < this.elbedorPortletApplication.getPortletLength(); i++) {
            JAXBElbedorPortlet portletDescriptor = this.elbedorPortletApplication.getPortlet(i);

            if (portletName.equals(portletDescriptor.getPortletName())) {
                if (portletDescriptor.isSetPortletPreferences() && portletDescriptor.getPortletPreferences().isSetPreferencesModifier()) {
                    String modifierClassName = portletDescriptor.getPortletPreferences().getPreferencesModifier().getValue();
                    
                    try {
                        Class modifierClass = Class.forName(modifierClassName, true, this.getPortletApplicationClassLoader());
                        
                        if (!(preferencesModifierClass==null?(preferencesModifierClass=classForName("com.elbedor.portalnode.portal.PreferencesModifier")):preferencesModifierClass).isAssignableFrom(modifierClass)) {
                            throw new Exception("Configured PreferencesModifier class {" + modifierClassName + "} does not extend " + (preferencesModifierClass==null?(preferencesModifierClass=classForName("com.elbedor.portalnode.portal.PreferencesModifier")):preferencesModifierClass).getName());
                        }
                        
                        // A new modifier is created on each call. Load or type failures are logged
                        // and yield null.
                        modifier = (PreferencesModifier) modifierClass.newInstance();
                    } catch (Exception e) {
                        logger.error("Error while initializing PreferencesModifier {" + modifierClassName + "} for portlet {" + portletName + "} in portletapplication {" + this.getShortName() + "}", e);
                    }
                }
                
                break;
            }
        }
        
        return modifier;
    }

	public PortletApplicationContext getPortletApplicationContext() {
		return this.portletApplicationContext;
	}

	/* (non-Javadoc)
	 * @see com.elbedor.portalnode.module.ModuleLoader#getDictionary(java.lang.String)
	 */
	public Properties getDictionary(String languageId) {
		FileWatchDog dictFile = null;

		// One FileWatchDog per language, created on first use, watches
		// WEB-INF/dictionaries/portal.<lang>.property. The interval is configured in seconds, so
		// 30 becomes 30000 ms and the default -1 becomes -1000.
		if (!this.dictionaries.containsKey(languageId)) {
			dictFile = new FileWatchDog( new File( this.servletContext.getRealPath("/WEB-INF/dictionaries/portal." + languageId + ".property")), ObjectTransformer.getInt(PortalConfiguration.getParameters().get( "portal.dictionaries.modificationCheckInterval" ),-1) * 1000 );
			this.dictionaries.put(languageId, dictFile);
		} else {
			dictFile = (FileWatchDog) this.dictionaries.get(languageId);
		}
		try {
			return dictFile.getFileAsProperties(PortletApplication.EMPTY_DICTIONARY);
		} catch (IOException e) {
			this.logger.error("Error while reading portletapplication dictionary from {" + dictFile.getWatchedFile().getAbsolutePath() + "}", e);
			// The shared EMPTY_DICTIONARY is returned here, so callers must not modify the
			// returned Properties.
			return PortletApplication.EMPTY_DICTIONARY;
		}
	}

	/**
	 * This method will inspect the portlet.xml metadata for security role
	 * mapping to retrieve the mapped role name.
	 * 
	 * @param portletId portlet Id e.g. portletAppName/portletName
	 * @param role role name
	 * @return mapped role name or input role name
	 */
	public String getMappedRole(String portletId, String role) {
		PortletConfiguration config = this.getPortletConfiguration(portletId);

		// The role is returned unchanged when there is no config, the role is null, or no
		// reference matches. The first matching reference wins.
		if (config != null && role != null) {
			List securityRoleRef = config.getSecurityRoleRef();
			Iterator iterator = securityRoleRef.iterator();

			while (iterator.hasNext()) {
				SecurityRoleRefType secRefType = (SecurityRoleRefType) iterator.next();

				if (role.equals(secRefType.getRoleName())) {
					return secRefType.getRoleLink().getValue();
				}
			}
		}
		return role;
	}

    public List getEventProcessingPortlets(String name) {
		return this.portletApp != null ? this.portletApp.getEventProcessingPortlets(name) : Collections.EMPTY_LIST;
	}

	public List getEventProcessingPortlets(QName qName) {
		return this.portletApp != null ? this.portletApp.getEventProcessingPortlets(qName) : Collections.EMPTY_LIST;
	}

	/**
	 * Loads through this class's own loader, not the application's. A ClassNotFoundException
	 * becomes an unchecked NoClassDefFoundError so the lookup can be used inside the expressions
	 * above.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException ex) {
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}
	/**
	 * These static caches are shared by all applications and filled without locking. Concurrent
	 * first use may assign a field twice, each time with the same class.
	 */
	static Class abstractElbedorPortletClass;
	static Class elbedorPortletClass;
	static Class portletInterfaceClass;
	static Class elbedorPluginClass;
	static Class preferencesModifierClass;
    
	/**
	 * Identifies a portlet instance by its id and its PortletType.
	 */
	protected static class PortletInstance {
		private String id;
		private PortletType portletType;
		public PortletInstance(String id, PortletType portletType) {
			this.id=id;
			this.portletType=portletType;
		}
		public boolean equals(Object obj) {
			if (obj instanceof PortletInstance) {
				PortletInstance portletInstance=(PortletInstance)obj;
				// The id comparison is null-safe, but portletType must be non-null on the
				// left-hand side.
				return StringUtils.isEqual(this.id, portletInstance.id) && this.portletType.equals(portletInstance.portletType);
			}
			return false;
		}
		public int hashCode() {
			int hashCode=0;
			// The hash is the sum of both hashes, with null counted as 0, which keeps it
			// consistent with equals.
			hashCode+=(this.id!=null)?this.id.hashCode():0;
			hashCode+=(this.portletType!=null)?this.portletType.hashCode():0;
			return hashCode;
		}
	}

	/**
	 * Set the values of the public render parameters the given portlet supports from its render parameters
	 * (see {@link PortletAppConfiguration#setPublicRenderParamValues(String, Map, Map)})
	 * @param portletName portlet name
	 * @param renderParameters render parameters of the portlet
	 * @param publicRenderParameters public render parameters of the portal
	 * @return the supported public render parameters that were set
	 * @throws NodeException
	 */
	public List<PortletAppConfiguration.SupportedPublicRenderParameter> setPublicRenderParamValues(String portletName,
			Map<String, String[]> renderParameters, Map<QName, String[]> publicRenderParameters) throws NodeException {
		return portletApp.setPublicRenderParamValues(portletName, renderParameters, publicRenderParameters);
	}

	/**
	 * Get the values of the public render parameters the given portlet supports, by their identifiers
	 * @param portletName portlet name
	 * @param publicRenderParameters public render parameters of the portal
	 * @return values by identifier
	 * @throws NodeException
	 */
	public Map<String, String[]> getPublicRenderParamValues(String portletName, Map<QName, String[]> publicRenderParameters) throws NodeException {
		return portletApp.getPublicRenderParamValues(portletName, publicRenderParameters);
	}

	/**
	 * Check whether the given portlet supports one of the public render parameters
	 * @param portletName portlet name
	 * @param publicParameters names of public render parameters
	 * @return true when the portlet supports one of them
	 * @throws NodeException
	 */
	public boolean isPortletSupportingPublicRenderParam(String portletName, Collection<QName> publicParameters) throws NodeException {
		return portletApp.isPortletSupportingPublicRenderParam(portletName, publicParameters);
	}

	/**
	 * Get the names of the public render parameters the given portlet has under the identifiers
	 * @param portletName portlet name
	 * @param identifiers identifiers
	 * @return names of the public render parameters
	 * @throws NodeException
	 */
	public List<QName> getPublicRenderParameters(String portletName, List<String> identifiers) throws NodeException {
		return portletApp.getPublicRenderParameters(portletName, identifiers);
	}
}

package com.elbedor.api.portalnode.portlet;

import com.elbedor.api.lib.auth.ElbedorUser;
import com.elbedor.api.lib.datasource.Datasource;
import com.elbedor.api.lib.exception.InsufficientPrivilegesException;
import com.elbedor.api.lib.exception.UnknownPropertyException;
import com.elbedor.api.lib.i18n.I18nString;
import com.elbedor.api.lib.i18n.Language;
import com.elbedor.api.lib.resolving.PropertyResolver;
import com.elbedor.api.lib.resolving.PropertySetter;
import com.elbedor.api.lib.resolving.Resolvable;
import com.elbedor.api.lib.rule.Rule;
import com.elbedor.api.lib.rule.RuleTree;
import com.elbedor.api.lib.upload.FileUploadProvider;
import com.elbedor.api.portalnode.event.EventBroker;
import com.elbedor.api.portalnode.imp.ElbedorImpInterface;
import com.elbedor.api.portalnode.plugin.ElbedorPlugin;
import com.elbedor.api.portalnode.templateengine.TemplateProcessor;
import com.elbedor.lib.log.NodeLogger;
import com.elbedor.lib.util.ClassHelper;
import com.elbedor.lib.version.VersionProvider;
import com.elbedor.portalnode.auth.AuthenticationSystem;
import com.elbedor.portalnode.formatter.FormatterManager;
import com.elbedor.portalnode.module.BooleanParameter;
import com.elbedor.portalnode.module.IntegerParameter;
import com.elbedor.portalnode.module.ListofObjectsParameter;
import com.elbedor.portalnode.module.ModuleParameter;
import com.elbedor.portalnode.module.NodeParameter;
import com.elbedor.portalnode.module.RuleParameter;
import com.elbedor.portalnode.module.StringParameter;
import com.elbedor.portalnode.portal.ElbedorPortletURL;
import com.elbedor.portalnode.portal.Portal;
import com.elbedor.portalnode.portal.RequestDispatcherWrapper;
import com.elbedor.portalnode.portal.rule.PortalRuleTree;
import com.elbedor.portalnode.portlet.PortletApplication;

import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.Vector;

import javax.portlet.PortletConfig;
import javax.portlet.PortletContext;
import javax.portlet.PortletException;
import javax.portlet.PortletRequestDispatcher;
import javax.portlet.PortletURL;
import javax.portlet.RenderRequest;
import javax.portlet.RenderResponse;
import javax.servlet.ServletContext;

import org.quartz.Scheduler;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;

/**
 * This class wraps a given servlet context and returns additional methods to access the portal
 * 
 */
public class ElbedorPortletContext implements PortletContext, Resolvable {

	private String moduleId;
	private String moduleType;
	
	protected ServletContext servletContext;
	/**
	 * Only read by createPlugin, where it qualifies plugin type names via
	 * PortletApplication.getFullName.
	 */
	private String portletApplicationPrefix = "Portal.Node";

	/**
	 * create a new genticsportletcontext from the given servletcontext and module id
	 * @param moduleId module id
	 * @param moduleType module type
	 * @param servletContext servletcontext of the portlet
	 */
	protected ElbedorPortletContext(String moduleId, String moduleType, ServletContext servletContext) {
		this.moduleId = moduleId;
		this.moduleType = moduleType;
		this.servletContext = servletContext;

		// This replaces the "Portal.Node" initial value on every construction, so that default
		// never reaches createPlugin; plugin names are always qualified with the prefix for this
		// module type.
		portletApplicationPrefix = PortletApplication.getApplicationPrefix(moduleType);
	}

	/**
	 * Get the event broker
	 * @return the central event broker
	 */
	public EventBroker getEventBroker() {
		// This context keeps no portal reference. Every portal-backed method asks for the current
		// portal at call time, so results follow whichever portal is current for the calling
		// thread or request.
		return Portal.getCurrentPortal().getEventBroker();
	}

	/**
	 * get the server info for the current portal
	 * @return server info
	 */
	public String getServerInfo() {
		return VersionProvider.getVersion().getInfo();
	}

	/**
	 * get request dispatcher for the given path
	 * @return wrapped request dispatcher
	 */
	public PortletRequestDispatcher getRequestDispatcher(String path) {
		// The wrapper gets this module's portlet config, looked up from the current portal on each
		// call, so the dispatched resource sees the config of the owning module.
		return new RequestDispatcherWrapper(servletContext.getRequestDispatcher(path), Portal.getCurrentPortal().getPortletConfig(moduleId, moduleType, this));
	}

	/**
	 * get named request dispatcher
	 * @return wrapped request dispatcher
	 */
	public PortletRequestDispatcher getNamedDispatcher(String name) {
		// Same wrapping as getRequestDispatcher, but the servlet is found by name instead of by
		// path.
		return new RequestDispatcherWrapper(servletContext.getNamedDispatcher(name), Portal.getCurrentPortal().getPortletConfig(moduleId, moduleType, this));
	}

	/**
	 * get inputstream for a resource
	 * @param path path of the resource
	 * @return inputstream for the resource
	 */
	@Override
	public InputStream getResourceAsStream(String path) {
		return servletContext.getResourceAsStream(path);
	}

	/**
	 * get major version number of the portlet api
	 * @return 1
	 */
	public int getMajorVersion() {
		// Reported as portlet API 1.0, whatever the underlying container supports.
		return 1;
	}

	/**
	 * get minor version number of the portlet api
	 * @return 0
	 */
	public int getMinorVersion() {
		return 0;
	}

	/**
	 * get mime type of the given file
	 * @param file filename
	 * @return mimetype
	 */
	public String getMimeType(String file) {
		return servletContext.getMimeType(file);
	}

	/**
	 * get path of the file on the server
	 * @param path virtual path
	 * @return realpath
	 */
	@Override
	public String getRealPath(String path) {
		return servletContext.getRealPath(path);
	}

	/**
	 * get all resource paths within the servlet context below the parent
	 * @param path path of the resource
	 * @return set of resource paths (strings)
	 */
	public Set getResourcePaths(String path) {
		return servletContext.getResourcePaths(path);
	}

	/**
	 * get the url of the resource
	 * @param path path of the resource
	 * @return resource url
	 */
	public URL getResource(String path) throws MalformedURLException {
		return servletContext.getResource(path);
	}

	/**
	 * get attribute with given name
	 * @return attribute value (object)
	 */
	public Object getAttribute(String name) {
		return servletContext.getAttribute(name);
	}

	/**
	 * get enumeration of attribute names
	 * @return enumeration of attribute names
	 */
	public Enumeration getAttributeNames() {
		return servletContext.getAttributeNames();
	}

	/**
	 * get init parameter with given name
	 * @param name name of the parameter
	 * @return init parameter value
	 */
	public String getInitParameter(String name) {
		return servletContext.getInitParameter(name);
	}

	/**
	 * get names of all init parameters
	 * @return enumeration of init parameter names
	 */
	public Enumeration getInitParameterNames() {
		return servletContext.getInitParameterNames();
	}

	/**
	 * write a log line
	 * @param message line that will be logged
	 */
	public void log(String message) {
		servletContext.log(message);
	}

	/**
	 * write a log line
	 * @param message line that will be logged
	 * @param throwable additional data for the logger
	 */
	public void log(String message, Throwable throwable) {
		servletContext.log(message, throwable);
	}

	/**
	 * remove the attribute with given name
	 * @param name name of the attribute that will be removed
	 */
	public void removeAttribute(String name) {
		servletContext.removeAttribute(name);
	}

	/**
	 * set attribute with given name and value
	 * @param name name of the attribute
	 * @param value value of the attribute
	 */
	public void setAttribute(String name, Object value) {
		servletContext.setAttribute(name, value);
	}

	/**
	 * get portletcontext name
	 * @return portlet context name
	 */
	public String getPortletContextName() {
		// The portlet context name is the servlet context's display name.
		return servletContext.getServletContextName();
	}

	/**
	 * get id of the portlet that owns the context
	 * @return portlet id
	 */
	public String getModuleId() {
		return moduleId;
	}

	/**
	 * set render parameters that will be used for this page
	 * @param renderParameters map of render parameters
	 */
	public void setRenderParameters(Map renderParameters) {
		// Render parameters are stored under this context's module id, so one module cannot set
		// them for another.
		Portal.getCurrentPortal().setRenderParameters(getModuleId(), renderParameters);
	}

	/**
	 * get module parameter with given name
	 * @param key name of the parameter
	 * @return module parameter
	 */
        public ModuleParameter getModuleParameter(String key) {
                return Portal.getCurrentPortal().getModuleParameter(moduleId, key);
        }

        /**
         * get all module parameters from the module as map
         * @return map of parameters
         */
        public Map getModuleParameterMap() {
                return Portal.getCurrentPortal().getModuleParameterMap(moduleId);
        }

        /**
         * get all module parameter names (not supported)
         * @return always null
         */
        public Iterator getModuleParameterNames() {
                // Returns null rather than an empty iterator, so callers must check for null.
                return null;
        }


	/**
	 * get list of values for list of objects module parameter
	 * @param name name of the parameter
	 * @return list of objects (maps)
	 */
	public List getListOfObjectsModuleParameter(String name) {
		// This and the typed getters below cannot tell an absent parameter from one of another
		// type. Both give null, and the boolean and int variants give false and 0, so a stored
		// false or 0 looks the same as "not set".
		ModuleParameter param = Portal.getCurrentPortal().getModuleParameter(moduleId, name);

		if (param == null) {
			return null;
		}

		if (param instanceof ListofObjectsParameter) {
			return ((ListofObjectsParameter) param).getList();
		} else {
			return null;
		}
	}

	/**
	 * get string value for string module parameter
	 * @param name name of parameter
	 * @return value of the parameter
	 */
	public String getStringModuleParameter(String name) {
		ModuleParameter param = Portal.getCurrentPortal().getModuleParameter(moduleId, name);

		if (param == null) {
			return null;
		}

		if (param instanceof StringParameter) {
			return ((StringParameter) param).getString();
		} else {
			return null;
		}
	}

	/**
	 * get rule for rule module parameter
	 * @param name name of parameter
	 * @return value of the parameter
	 */
	public Rule getRuleModuleParameter(String name) {
		ModuleParameter param = Portal.getCurrentPortal().getModuleParameter(moduleId, name);

		if (param == null) {
			return null;
		}

		if (param instanceof RuleParameter) {
			return ((RuleParameter) param).getRule();
		} else {
			return null;
		}
	}

	/**
	 * get boolean value for boolean module parameter
	 * @param name name of parameter
	 * @return value of the parameter
	 */
	public boolean getBooleanModuleParameter(String name) {
		ModuleParameter param = Portal.getCurrentPortal().getModuleParameter(moduleId, name);

		if (param == null) {
			return false;
		}

		if (param instanceof BooleanParameter) {
			return ((BooleanParameter) param).booleanValue();
		} else {
			return false;
		}
	}

	/**
	 * get integer value for integer module parameter
	 * @param name name of parameter
	 * @return value of the parameter
	 */
	public int getIntegerModuleParameter(String name) {
		ModuleParameter param = Portal.getCurrentPortal().getModuleParameter(moduleId, name);

		if (param == null) {
			return 0;
		}

		if (param instanceof IntegerParameter) {
			return ((IntegerParameter) param).intValue();
		} else {
			return 0;
		}
	}

	/**
	 * get node for node module parameter
	 * @param name name of parameter
	 * @return node
	 */
	public Node getNodeModuleParameter(String name) {
		ModuleParameter param = Portal.getCurrentPortal().getModuleParameter(moduleId, name);

		if (param == null) {
			return null;
		}

		if (param instanceof NodeParameter) {
			return ((NodeParameter) param).getNode();
		} else {
			return null;
		}
	}

	/**
	 * set the value of a module parameter
	 * @param name name of the parameter
	 * @param param value
	 */
	public void setModuleParameter(String name, Object param) {
		// Stored under this context's module id, and read back by the module parameter getters
		// above.
		Portal.getCurrentPortal().setModuleParameter(moduleId, name, param);
	}

	/**
	 * get the current user
	 * @return user object
	 */
	public ElbedorUser getUser() {
		return Portal.getCurrentPortal().getUser();
	}

	/**
	 * Create a RuleTree that is able to resolve portal (and also module variables).
	 * The module variables must have the form module:varname1.varname2.varname3
	 * @return RuleTree that can can resolve portal (and module) variables
	 */
	public RuleTree createPortalRuleTree() {
		return new PortalRuleTree(Portal.getCurrentPortal());
	}

	/**
	 * Resolve the given Property path within the portal
	 * @param propertyPath property path
	 * @return value of the property within the portal
	 * @throws UnknownPropertyException if the property path points to an unknown portal property
	 */
	public Object resolvePortalProperty(String propertyPath) throws UnknownPropertyException {
		return Portal.getCurrentPortal().resolveProperty(propertyPath);
	}

	/**
	 * Get a property setter that can be used to set portal properties
	 * @return property setter to modify properties within the portal
	 */
	public PropertySetter getPortalPropertySetter() {
		return new PropertySetter(Portal.getCurrentPortal());
	}

	/**
	 * Set the specified portalProperty
	 * @param propertyPath property path
	 * @param value value to set
	 * @throws InsufficientPrivilegesException if the current user does not have sufficient
	 *            privileges to modify the property.
	 * @throws UnknownPropertyException if the property path points to an unknown portal property
	 */
        public void setPortalProperty(String propertyPath, Object value) throws InsufficientPrivilegesException, UnknownPropertyException {
		Portal.getCurrentPortal().setPortalProperty(propertyPath, value);
        }

	/**
	 * get datasource by id
	 * @param id id of the datasource
	 * @return datasource
	 */
	public Datasource getDatasource(String id) {
		// A datasource is created from the portal on each call.
		return Portal.getCurrentPortal().createDatasource(id);
	}

	/**
	 * get default datasource for the portlet
	 * @return datasource
	 */
	public Datasource getDatasource() {
		// If "datasource" is absent or not a string parameter, the module's default datasource is
		// used instead of a named one.
		String datasourceId = getStringModuleParameter("datasource");

		return (datasourceId == null ? Portal.getCurrentPortal().createDefaultModuleDatasource(moduleId) : getDatasource(datasourceId));
	}

	/**
	 * get all available datasources
	 * @return collection of datasources
	 */
	public Collection getAvailableDatasources() {
		return Portal.getCurrentPortal().getAvailableDatasources();
	}

	/**
	 * get all available datasource of the given class
	 * @param dataSourceInterface interface that the datasource must implement
	 * @return collection of datasources
	 */
	public Collection getAvailableDatasources(Class dataSourceInterface) {
		return Portal.getCurrentPortal().getAvailableDatasources(dataSourceInterface);
	}

	/**
	 * get new portletURL for action
	 * @return portlet url that can be used for action context
	 */
	public PortletURL createActionURL() {
		// 2 = action url
		return new ElbedorPortletURL(ElbedorPortletURL.ACTION, moduleId, Portal.getCurrentPortal().getAbsoluteUrl(), null);
	}

	/**
	 * get new portletURL for render
	 * @return portlet url that can be used for render context
	 */
	public PortletURL createRenderURL() {
		// 1 = render url
		return new ElbedorPortletURL(ElbedorPortletURL.RENDER, moduleId, Portal.getCurrentPortal().getAbsoluteUrl(), null);
	}


	/**
	 * get all property names (not supported)
	 * @return always null
	 */
	public HashMap getPropertyNames() {
		// Returns null rather than an empty map, so callers must check for null.
		return null;
	}

	/**
	 * get the value of a property
	 * @param key property key
	 * @return value of the property or null if unknown
	 */
	@Override
	public Object getProperty(String key) {
		// "portal" is the only key this object resolves; any other key gives null.
		if ("portal".equals(key)) {
			return Portal.getCurrentPortal();
		} else {
			return null;
		}
	}

	/**
	 * Get the value for the given key
	 * @param key key
	 * @return value or null if this object cannot assign a value for this key
	 */
	@Override
	public Object get(String key) {
		// Same as getProperty, so both lookup styles expose only "portal".
		return getProperty(key);
	}


	/**
	 * Get if this object can resolve anything
	 * @return true if it can resolve something, false if not
	 */
	@Override
	public boolean canResolve() {
		// Always true, because "portal" can always be resolved.
		return true;
	}

	/**
	 * Get a property resolver which can resolve everything in the portal
	 * @return a property resolver that can resolve everything within the portal
	 */
	public PropertyResolver getPortalResolver() {
		return new PropertyResolver(Portal.getCurrentPortal());
	}

	/**
	 * create a new plugin of the given type and parameterName
	 * @param pluginType type of the plugin
	 * @param parameterPrefix prefix used for the plugin parameters
	 * @param portletConfig portlet config of the portlet that creates the plugin
	 * @return plugin
	 */
	public ElbedorPlugin createPlugin(String pluginType, String parameterPrefix, PortletConfig portletConfig) {
		// The plugin type is qualified with this module type's application prefix, so the same
		// short type name can resolve to different plugins for different module types.
		ElbedorPlugin plugin = Portal.getCurrentPortal().createPlugin(PortletApplication.getFullName(portletApplicationPrefix, pluginType));

		// Returns null when the portal knows no plugin of that name, so callers must check for
		// null before using the result.
		if (plugin == null) {
			NodeLogger.getLogger(this.getClass()).error("Error while creating the plugin {" + pluginType + "}: Plugin could not be found!");
			return null;
		}

		// Built before the prefix is checked, but it is only used inside the block below, which is
		// skipped for a null or empty prefix.
		String fullPrefix = parameterPrefix + ".";

		// set the module parameter form the module that starts with the given prefix
		if ((plugin != null) && (parameterPrefix != null) && (parameterPrefix.length() > 0)) {
			// Each module parameter whose key starts with the prefix plus a dot is passed to a
			// setter named after the rest of the key. For example, with prefix "list", key
			// "list.pagesize" calls the setter for "pagesize" and key "listx" is not used.
			Iterator iter = getModuleParameterMap().keySet().iterator();

			while (iter.hasNext()) {
				String key = (String) iter.next();

				if (key.startsWith(fullPrefix)) {
					// Any failure is swallowed per key, so a missing setter, a wrong value type or
					// a null parameter skips that key and the others are still applied.
					try {
						ClassHelper.invokeSetter(plugin, key.substring(fullPrefix.length()), getModuleParameter(key).getValue());
					} catch (Exception e) {
						// ignored
					}
				}
			}
		}

		// init the plugin
		try {
			// Setters run before init, so the plugin sees its configured values during init. If
			// init throws, the error is logged and the plugin is still returned.
			plugin.init(portletConfig);
		} catch (PortletException e) {
			NodeLogger.getLogger(this.getClass()).error("error while initializing the plugin '" + pluginType + "' '" + parameterPrefix + "' in module '" + moduleId + "'", e);
		}

		return plugin;
	}

	/**
	 * get the code of the current pnode page
	 * @return page code
	 */
	public String getPNodeCode() {
		// Reads the page of the module this context belongs to, whatever module the caller is.
		return Portal.getCurrentPortal().getPNodeAsString(moduleId);
	}

	/**
	 * overwrite the pnode page with the given string
	 * @param overWriteString string that will be used for the new page
	 * @param module module that owns the page
	 * @throws SAXException
	 */
	public void overwritePNode(String overWriteString, ElbedorPortlet module) throws SAXException {
		// The page replaced is the one for this context's module id, while the module argument is
		// passed on as the owner.
		Portal.getCurrentPortal().overWritePNode(moduleId, overWriteString, module);
	}

	/**
	 * return a file upload provider to the portal
	 * @param fileUploadProvider fileuploadprovider that should be returned by the portlet
	 */
	public void returnFileUploadProvider(FileUploadProvider fileUploadProvider) {
		Portal.getCurrentPortal().returnFileUploadProvider(fileUploadProvider);
	}

	/**
	 * get the current fileuploadprovider
	 * @return fileuploadprovider from the portal
	 */
	public FileUploadProvider getFileUploadProvider() {
		return Portal.getCurrentPortal().getFileUploadProvider();
	}

	/**
	 * get a new template processor for the given portlet
	 * @param portlet the portlet
	 * @param portletConfig config of the portlet
	 * @return template processor
	 */
	public TemplateProcessor getTemplateProcessor(ElbedorPortlet portlet, PortletConfig portletConfig) {
		// A processor taken here should be handed back through returnTemplateProcessor when it is
		// no longer needed.
		return Portal.getCurrentPortal().getTemplateManager().getTemplateProcessor(portlet, portletConfig);
	}

	/**
	 * get a new template processor for the given portlet
	 * @param module the portlet
	 * @param portletConfig config of the portlet
	 * @param renderRequest render request of the portlet
	 * @param renderResponse render response of the portlet
	 * @return template processor
	 */
	public TemplateProcessor getTemplateProcessor(ElbedorPortlet module, PortletConfig portletConfig, RenderRequest renderRequest, RenderResponse renderResponse) {
		return Portal.getCurrentPortal().getTemplateManager().getTemplateProcessor(module, portletConfig, renderRequest, renderResponse);
	}

	/**
	 * put the template processor back into the container
	 * @param templateProcessor template processor that should be returned
	 */
	public void returnTemplateProcessor(TemplateProcessor templateProcessor) {
		// Gives the processor back to the template manager it came from, which pairs this with
		// getTemplateProcessor.
		Portal.getCurrentPortal().getTemplateManager().returnTemplateProcessor(templateProcessor);
	}

	/**
	 * get the properties of the portal that can be passed to the portlets
	 * @return portal properties
	 */
	public final Properties getPortalProperties() {
		return Portal.getCurrentPortal().getProperties();
	}

	/**
	 * get a formatter manager that provides access to all imps and
	 * other formatting tools
	 */
	public FormatterManager getFormatterManager() {
		return Portal.getCurrentPortal().getFormatterManager();
	}

	/**
	 * get the imp with the given id
	 * @param impId id of an imp
	 * @return imp instance
	 */
	public ElbedorImpInterface getImp(String impId) {
		ElbedorImpInterface imp = null;

		try {
			// Any exception is logged, and null is returned, so callers must check for null.
			imp = getFormatterManager().getImp(impId, Portal.getCurrentPortal(), this);
		} catch (Exception e) {
			NodeLogger.getLogger(this.getClass()).error("error while getting imp " + impId, e);
		}
		return imp;
	}

	/**
	 * get the imp that is an instance of the given class
	 * @param impClass class of an imp
	 * @return imp instance
	 */
	public ElbedorImpInterface getImp(Class impClass) {
		ElbedorImpInterface imp = null;

		try {
			// Same contract as getImp(String): errors are logged and give null.
			imp = getFormatterManager().getImp(impClass, Portal.getCurrentPortal(), this);
		} catch (Exception e) {
			NodeLogger.getLogger(this.getClass()).error("error while getting imp for class " + impClass.getName(), e);
		}
		return imp;
	}

	/**
	 * return the given imp (add it back to the list of ready imps so other portlets
	 * can use it)
	 * @param imp imp instance
	 */
	public void returnImp(ElbedorImpInterface imp) {
		// Imps obtained via getImp should come back here, so that other portlets can use them
		// again.
		getFormatterManager().returnImp(imp);
	}

	/**
	 * Set the current language
	 * @param language iso-code of the language
	 */
	public void setLanguage(String language) {
		// The language is set on the portal, not on this module, so it also affects i18n lookups
		// made by other callers of the same portal.
		Portal.getCurrentPortal().setLanguage(language);
	}

	/**
	 * Get the I18nString for the given key
	 * @param key key of the string
	 * @return i18nstring
	 */
	public I18nString i18n(String key) {
		// Resolved in the portal's current language, as set by setLanguage.
		return Portal.getCurrentPortal().i18n(key);
	}
	
	/**
	 * Get the I18nString for the given key in the there given language
	 * @param key key of the string
	 * @param languageId id of the language
	 * @return i18nstring in the given language
	 */
	public I18nString i18n(String key, String languageId) {
		return Portal.getCurrentPortal().i18n(key, languageId);
	}

	/**
	 * get the list of all available imps
	 * @return collection with the ids of all registered imps
	 */
	public Collection getAvailableImps() {
		// Only the ids, taken as the key set of the formatter manager's imp map, are returned, not
		// the imp instances.
		return getFormatterManager().getAvailableImps().keySet();
	}

	/**
	 * get the current language
	 * @return current language
	 */
	public Language getLanguage() {
		return Portal.getCurrentPortal().getLanguage();
	}

	/**
	 * get link for the given alternative content id (inserts node global pagertags in the links)
	 * @param contentId alternative content id
	 * @return link to the content (or nodeglobal pager-tag)
	 */
	public String getPLink(String contentId) {
		return Portal.getCurrentPortal().processVelocityPLinks(contentId);
	}

	/**
	 * get the node global scheduler
	 * @return quartz scheduler
	 */
	public Scheduler getScheduler() {
		return Portal.getCurrentPortal().getScheduler();
	}

    /**
     * Get the configured authentication manager
     * @return authentication manager or null if no manager was configured
     */
    public AuthenticationSystem getAuthenticationSystem() {
        return Portal.getCurrentPortal().getAuthenticationSystem();
	}

		/**
		 * Get absolute server URL (eg. "http://www.server.example") of this Server
		 */
		public String getAbsoluteServerURL() {
			return Portal.getCurrentPortal().getAbsoluteUrl();
		}

		/**
		 * Get a Portal Parameter
		 * @param parameterKey key of the parameter
		 * @return value of the parameter
		 */
		public Object getPortalParameter(String parameterKey) {
			return Portal.getCurrentPortal().getPortalParameter(parameterKey);
		}

		/**
	 * Get run time options of this container.
	 * @return EmptyEnumeration
	 */
	public Enumeration getContainerRuntimeOptions() {
		// A new empty enumeration is made on each call, so callers get no options and never share
		// state.
		return (new Vector()).elements();
	}
}

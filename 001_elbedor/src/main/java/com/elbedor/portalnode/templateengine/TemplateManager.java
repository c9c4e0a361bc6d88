package com.elbedor.portalnode.templateengine;

import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.lib.exception.ParserException;
import com.elbedor.api.lib.rule.Rule;
import com.elbedor.api.lib.rule.RuleTree;
import com.elbedor.api.portalnode.plugin.ElbedorPlugin;
import com.elbedor.api.portalnode.portlet.ElbedorPortlet;
import com.elbedor.api.portalnode.portlet.ElbedorPortletContext;
import com.elbedor.api.portalnode.templateengine.TemplateNotFoundException;
import com.elbedor.api.portalnode.templateengine.TemplateProcessor;
import com.elbedor.lib.etc.StringUtils;
import com.elbedor.lib.log.NodeLogger;
import com.elbedor.lib.log.RuntimeProfiler;
import com.elbedor.api.lib.cache.PortalCache;
import com.elbedor.api.lib.cache.PortalCacheException;
import com.elbedor.portalnode.portal.PortalConfiguration;
import com.elbedor.portalnode.portal.PortalWrapper;
import com.elbedor.portalnode.templateengine.templateprocessors.VelocityTemplateProcessor;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.io.StringReader;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Vector;

import javax.portlet.PortletConfig;
import javax.portlet.RenderRequest;
import javax.portlet.RenderResponse;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.commons.collections.iterators.ArrayIterator;
import org.apache.log4j.Logger;
import org.apache.velocity.app.Velocity;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Manager Klasse für Templates. Dient zum verwalten der <code>Template</code> Objecte und zum laden des Template-Sources über einen <code>TemplateLoader</code>.
 *
 */
public final class TemplateManager {

	/**
	 * Map fuer die Templates die auf PNode-Ebene konfiguriert wurden
	 */
	Map pnodeTemplates;

	/**
	 * Map fuer die Templates die auf Modul-Ebene konfiguriert wurden
	 */
	Map moduleTemplates;

	/**
	 * Map fuer die Templates die auf Plug-In-Ebene konfiguriert wurden
	 */
	Map pluginTemplates;

	/**
	 * Map fuer die Templates die auf Portal Ebene konfiguriert wurden
	 */
	Map portalTemplates;

	Hashtable velocityParameters;

	Hashtable parameters;

	Hashtable loaders;

	boolean useTemplateFinderCache = false;

	/**
	 * the portalwrapper which is associated with the portal node, where this template manager
	 * is used.
	 */
	PortalWrapper portalWrapper;

	/**
	 * cache for found templates.
	 */
	private PortalCache templateCache;

	/**
	 * Logger
	 */
	private Logger logger = NodeLogger.getLogger(getClass());

	/**
	 * Sorted list of all loaded templates
	 */
	private List allTemplatesSorted = new Vector();

	/**
	 * The instance is created eagerly, but its maps stay null until init has run. Lookups must not
	 * happen before init.
	 */
	private final static TemplateManager INSTANCE = new TemplateManager();

	/**
	 * Instanzieren des Tamplate-Managers
	 */
	private TemplateManager() {
	}

	/**
	 * @return the singleton instance of the TemplateManager
	 */
	public static TemplateManager getInstance() {
		return INSTANCE;
	}

	/**
	 * Initialisieren des Template-Managers (Portals) mit den Konfigurationseinstellungen.
	 * @param portalTemplateSection the <template-section> from the portal configuration.
	 * @param myPortalWrapper the portal wrapper associated with this template manager
	 */
	public void init(String portalTemplateSection, PortalWrapper myPortalWrapper) {

		// initialize the variables
		this.portalWrapper = myPortalWrapper;
		// Every init call replaces all maps, discarding templates, parameters and loaders from any
		// earlier init.
		pnodeTemplates = new HashMap();
		moduleTemplates = new HashMap();
		portalTemplates = new HashMap();
		pluginTemplates = new HashMap();
		velocityParameters = new Hashtable();
		parameters = new Hashtable();
		loaders = new Hashtable();

		// parse the configuration and configure the template manager
		parseConfiguration(portalTemplateSection);

		// initialize the velocity engine
		initializeVelocityEngine();

		// The finder cache is off unless the portal parameter "portal.templatefinder.cache" says
		// otherwise.
		useTemplateFinderCache = ObjectTransformer.getBoolean(
				PortalConfiguration.getParameters().get("portal.templatefinder.cache"), false);

		// if we should use the template cache, initialize the portal cache
		if (useTemplateFinderCache) {
			try {
				// If the cache cannot be created, templateCache stays null, and all cache reads
				// and writes are skipped.
				templateCache = PortalCache.getCache("elbedor-portal-templatemanager-templates");
			} catch (PortalCacheException e) {
				logger.error("unable to initialize JCSPortalCache", e);
			}
		}
	}

	/**
	 * ladet die Template source fuer die uebergebene templateId und das Modul.
	 *
	 * @param templateId ID des Templates das geladen werden soll.
	 * @param module Module das das Template verwenden will.
	 * @return string mit dem Template
	 */
	public String getTemplateSource(String templateId, ElbedorPortlet module)
		throws TemplateNotFoundException {

		Template template = getTemplate(templateId, module);

		return getTemplateSource(template);
	}

	/**
	 * Return the template object for the given template id and portlet.
	 * @param templateId id of the requested template
	 * @param module portlet to which the template belongs
	 * @return the template object
	 * @throws TemplateNotFoundException if no template has been found
	 */
	public Template getTemplate(String templateId, ElbedorPortlet module) throws TemplateNotFoundException {

		if (logger.isDebugEnabled()) {
			logger.debug("Looking for template id " + templateId + " for module " + module + " requested.");
		}

		// try to get the pnode template for the id
		Template template = getPnodeTemplate(templateId, module.getModuleId());

		if (template == null) {
			// not found, so try to get the module template
			template = getModuleTemplate(templateId, module.getFullModuleType());

			if (template == null) {
				// not found yet, so try to get the portal template
				template = getPortalTemplate(templateId);
			}
		}
		if (template == null && logger.isDebugEnabled()) {
			logger.debug("No template found for templateId " + templateId + " in module " + module);
		}

		template = assertTemplateFound(template, templateId, null, null, module, null);
		return template;
	}

	/**
	 * Ladet das Template-Source fuer diese <code>templateId</code> und das <code>ElbedorPlugin</code> Objekt.
	 *
	 * @param templateId ID des Templates
	 * @param plugin <code>Plugin</code> das das Template verwenden will
	 * @return Template (Source)
	 *
	 */
	public String getTemplateSource(String templateId, ElbedorPlugin plugin)
		throws TemplateNotFoundException {

		Template template = getTemplate(templateId, plugin);
		return getTemplateSource(template);
	}

	/**
	 * Return the template object for the given template id and plugin.
	 * @param templateId id of the requested template
	 * @param plugin plugin to which the template belongs
	 * @return the template object
	 * @throws TemplateNotFoundException if no template has been found
	 */
	public Template getTemplate(String templateId, ElbedorPlugin plugin)
		throws TemplateNotFoundException {

		if (logger.isDebugEnabled()) {
			logger.debug("Looking for template id " + templateId + " for plugin " + plugin + " in module " + plugin.getModule() + " requested.");
		}

		// try to get the pnode template for the id
		Template template = getPnodeTemplate(templateId, plugin.getModule().getModuleId());

		if (template == null) {
			// not found, so try to get the module template
			template = getModuleTemplate(templateId, plugin.getModule().getFullModuleType());

			if (template == null) {
				// if the template is not found, try the plugin templates
				template = getPluginTemplate(templateId, plugin.getFullPluginName());

				if (template == null) {
					// nothing found yet, so try to get the portal template
					template = getPortalTemplate(templateId);
				}
			}
		}
		if (template == null && logger.isDebugEnabled()) {
			logger.debug("No template found for templateId " + templateId + " in plugin " + plugin + " in module " + plugin.getModule());
		}

		template = assertTemplateFound(template, templateId, null, null, plugin.getModule(), plugin);
		return template;
	}

	/**
	 * Return the template for the given id and pnode.
	 * @param templateId id of the requested template
	 * @param pnodeId id of the pnode, which may have the template
	 * @return the template object, which was found or null
	 * @throws TemplateNotFoundException if the template want found
	 */
	private Template getPnodeTemplate(String templateId, String pnodeId)
		throws TemplateNotFoundException {

		Template template = getTemplateHelper(templateId, pnodeTemplates, pnodeId);

		if (logger.isDebugEnabled()) {
			if (template != null) {
				logger.debug("Found template " + templateId + " in pnode " + pnodeId);
			} else {
				logger.debug("Not found template " + templateId + " in pnode " + pnodeId);
			}
		}
		return template;
	}

	/**
	 * Return the template for the given id and module.
	 * @param templateId id of the requested template
	 * @param moduleName full name of the module, which may have the template
	 * @return the template object, which was found or null
	 * @throws TemplateNotFoundException if the template want found
	 */
	private Template getModuleTemplate(String templateId, String moduleName)
		throws TemplateNotFoundException {
		Template template = getTemplateHelper(templateId, moduleTemplates, moduleName);

		if (logger.isDebugEnabled()) {
			if (template != null) {
				logger.debug("Found template " + templateId + " in module " + moduleName);
			} else {
				logger.debug("Not found template " + templateId + " in module " + moduleName);
			}
		}
		return template;
	}

	/**
	 * Return the template for the given id and plugin.
	 * @param templateId id of the requested template
	 * @param pluginName full name of the plugin which may have the template
	 * @return the template object, which was found or null
	 * @throws TemplateNotFoundException if the template want found
	 */
	private Template getPluginTemplate(String templateId, String pluginName)
		throws TemplateNotFoundException {
		Template template = getTemplateHelper(templateId, pluginTemplates, pluginName);

		if (logger.isDebugEnabled()) {
			if (template != null) {
				logger.debug("Found template " + templateId + " in plugin " + pluginName);
			} else {
				logger.debug("Not found template " + templateId + " in plugin " + pluginName);
			}
		}
		return template;
	}

	/**
	 * Return the template for the given id and portal.
	 * @param templateId id of the requested template
	 * @return the template object, which was found or null
	 * @throws TemplateNotFoundException if the template want found
	 */
	private Template getPortalTemplate(String templateId)
		throws TemplateNotFoundException {
		Template template = getTemplateHelper(templateId, portalTemplates);

		if (logger.isDebugEnabled()) {
			if (template != null) {
				logger.debug("Found template " + templateId + " in portaltemplates.");
			} else {
				logger.debug("Not found template " + templateId + " in portaltemplates.");
			}
		}
		return template;
	}

	/**
	 * ladet das Template-Source fuer die uebergebene Map fuer das Modul objekt.
	 *
	 * @param map <code>Map</code> mit Werten veraenderten ElbedorContentObject-Objekte
	 * @param module <code>ElbedorPortlet</code> das das Template verwenden will.
	 * @return String mit dem Template
	 * @throws TemplateNotFoundException
	 *
	 */
	public String getTemplateSource(Map map, ElbedorPortlet module)
		throws TemplateNotFoundException {
		
		Template template = getTemplate(map, module);
		return getTemplateSource(template);
	}

	/**
	 * ladet das Template-Source fuer den einen Map fuer das <code>Plugin</code> objekte.
	 *
	 * @param map <code>Map</code> mit Werten zum Laden/finden des Templates.
	 * @param plugin <code>Plugin</code> das das Template verwendne will.
	 * @return String mit dem Template
	 * @throws TemplateNotFoundException
	 *
	 */
	public String getTemplateSource(Map map, ElbedorPlugin plugin)
		throws TemplateNotFoundException {

		Template template = getTemplate(map, plugin);
		return getTemplateSource(template);
	}

	/**
	 * ladet das Template-Source fuer den Array von <code>Map</code> objekten fuer das Modul objekt.
	 *
	 * @param maps-Array mit <code>Map</code> Objekten die das veraenderten ElbedorContentObject-Objekte enthalten.
	 * @param module that wants the template
	 * @return String mit dem Template
	 * @throws TemplateNotFoundException
	 *
	 */
	public String getTemplateSource(Map[] maps, ElbedorPortlet module)
		throws TemplateNotFoundException {

		return getTemplateSource(getTemplate(maps, module));
	}
	
	/**
	 * Get the template for the array of maps, which should be checked.
	 * @param maps lookup maps for the template class
	 * @param portlet portlet that wants the template
	 * @return The template object which was found or null
	 * @throws TemplateNotFoundException if no template is found at all
	 */
	public Template getTemplate(Map[] maps, ElbedorPortlet portlet)
		throws TemplateNotFoundException {
		Template template = null;
		
		// Without a portlet, the portlet id in the key is null, so all such requests share one
		// cache entry per map array.
		TemplateCacheKey cacheKey = new TemplateCacheKey(maps, portlet != null ? portlet.getModuleId() : null);
		template = getCachedTemplate(cacheKey);
		if (null == template) {
			for (int i=0; i < maps.length; i++) {
				Map map = maps[i];

				template = getTemplate(map, portlet, false);
				if (template != null) {
					break;
				}
			}
			
			template = assertTemplateFound(template, null, null, maps, portlet, null);
			// The asserted result is cached. If a fallback message is configured, the empty
			// message template is cached as well. If an exception is thrown, nothing is cached.
			cacheTemplate(cacheKey, template);
			
			return template;
		} else {
			return template;
		}
	}


	/**
	 * ladet das Template-Source fuer den Array von <code>Map</code> objekten fuer das <code>ElbedorPlugin</code> objekte.
	 *
	 * @param maps-Array mit <code>Map</code> Objekten die das veraenderten ElbedorContentObject-Objekte enthalten.
	 * @param plugin <code>Plugin</code> das das Template verwenden will.
	 * @return String mit dem Template
	 * @throws TemplateNotFoundException
	 *
	 */
	public String getTemplateSource(Map[] maps, ElbedorPlugin plugin)
		throws TemplateNotFoundException {

		try {
			return getTemplateSource(getTemplate(maps, plugin));
			
		} catch(TemplateNotFoundException e) {
			// The failure is logged here with the requested maps and then passed on unchanged.
			logger.error("template '" + maps.toString() + "' not found.", e);
			throw e;
		}
	}

	/**
	 * Get the template for the array of maps and the plugin that wants the list
	 * @param maps lookup maps for the template class
	 * @param plugin plugin that wants the template
	 * @return The template that was found or null
	 * @throws TemplateNotFoundException if no template is found at all
	 */
	public Template getTemplate(Map[] maps, ElbedorPlugin plugin)
		throws TemplateNotFoundException {

		Map map = null;
		Template template = null;
		
		// The key holds the complete map array, the plugin name and the module id. The same maps
		// requested by another plugin or module are cached separately.
		TemplateCacheKey cacheKey = new TemplateCacheKey(maps, plugin.getFullPluginName(), plugin.getModule().getModuleId());
		template = getCachedTemplate(cacheKey);
		if (null == template) {

			for (int i=0; i < maps.length; i++) {
				map = maps[i];

				// Assertion is off for each single map, so one unmatched map does not end the
				// search before the later maps are tried. The whole sequence is asserted once
				// afterwards.
				template = getTemplate(map, plugin, false);
				if (template != null) {
					break;
				}
			}

			template = assertTemplateFound(template, null, null, maps, plugin.getModule(), plugin);
			cacheTemplate(cacheKey, template);
			return template;
		} else {
			return template;
		}

	}

	/**
	 * Get the template for the given map, which should be checked.
	 * @param map lookup map for the template class
	 * @param module module that wants the template
	 * @return The template object which was found or null
	 * @throws TemplateNotFoundException if no template is found at all
	 */
	public Template getTemplate(Map map, ElbedorPortlet module)
		throws TemplateNotFoundException {

		// The single map is wrapped in a one-element array, so it gets the same key as a one-map
		// sequence for the same portlet.
		TemplateCacheKey cacheKey = new TemplateCacheKey(map, module != null ? module.getModuleId() : null);
		Template template = getCachedTemplate(cacheKey);
		if (null == template) {
			template = getTemplate(map, module, true);
			cacheTemplate(cacheKey, template);

		}
		return template;
	}


	/**
	 * Get the template for the given map, which should be checked.
	 * @param map lookup map for the template class
	 * @param module module that wants the template
	 * @param doAssertion if <code>true</code>, this method throws TemplateNotFoundException if the template was not found
	 * @return The template object which was found or null
	 * @throws TemplateNotFoundException if no template is found at all
	 */
	private Template getTemplate(Map map, ElbedorPortlet module, boolean doAssertion) throws TemplateNotFoundException {
		try {
			RuntimeProfiler.beginMark("TemplateEngine2/TemplateManager.getTemplate", map);

			if (logger.isDebugEnabled()) {
				logger.debug("Looking for template class " + map + " in module " + module + "requested.");
			}

			Template template = null;
			// Without a module, only portal templates are searched.
			if (module != null) {
				template = getPnodeTemplate(map, module.getModuleId());
			}

			if (template == null) {
				// not found, so try to get the module template if the module is not null
				if (module != null) {
					template = getModuleTemplate(map, module.getFullModuleType());
				}

				if (template == null) {
					// not found yet, so try to get the portal template
					template = getPortalTemplate(map);
				}
			}
			if (template == null && logger.isDebugEnabled()) {
				logger.debug("No template found template class " + map + " in module " + module);
			}

			if (doAssertion) {
				// if the template still is not found, assert the found template (creates an empty Template object, just with the message, if not throwing an exception)
				template = assertTemplateFound(template, null, map, null, module, null);
			}

			return template;
		} finally {
			// The profiler mark is closed in finally, so it is ended even when the assertion
			// throws.
			RuntimeProfiler.endMark("TemplateEngine2/TemplateManager.getTemplate", map);
		}
	}

	/**
	 * Get the template for the given map, which should be checked.
	 * @param map lookup map for the template class
	 * @param plugin plugin that wants the template
	 * @return The template object which was found or null
	 * @throws TemplateNotFoundException if no template is found at all
	 */
	public Template getTemplate(Map map, ElbedorPlugin plugin)
		throws TemplateNotFoundException {
		
		TemplateCacheKey cacheKey = new TemplateCacheKey(map, plugin.getFullPluginName(), plugin.getModule().getModuleId());
		Template template = getCachedTemplate(cacheKey);
		if (null == template) {
			template = getTemplate(map, plugin, true);
			cacheTemplate(cacheKey, template);
		}
		return template;
	}
	
	/**
	 * Get the template for the given map, which should be checked.
	 * @param map lookup map for the template class
	 * @param plugin plugin that wants the template
	 * @param doAssertion if true then this method should throw a TemplateNotFoundException if the template is not found
	 * @return The template object which was found or null
	 */
	private Template getTemplate(Map map, ElbedorPlugin plugin, boolean doAssertion) throws TemplateNotFoundException {

		if (logger.isDebugEnabled()) {
			logger.debug("Looking for template class " + map + " for plugin " + plugin + " in module " + plugin.getModule() + " requested.");
		}

		// try to get a pnode template
		Template template = getPnodeTemplate(map, plugin.getModule().getModuleId());

		if (template == null) {
			// not found, so try to get a module template
			template = getModuleTemplate(map, plugin.getModule().getFullModuleType());

			if (template == null) {
				// still not found, so try to get a plugin template
				template = getPluginTemplate(map, plugin.getFullPluginName());
				if (template == null) {
					// nothing found yet, so try to get the portal template
					template = getPortalTemplate(map);
				}
			}
		}

		if (template == null && logger.isDebugEnabled()) {
			logger.debug("No template found for template class " + map + " in plugin " + plugin + " in module " + plugin.getModule());
		}

		if (doAssertion) {
			template = assertTemplateFound(template, null, map, null, plugin.getModule(), plugin);
		}

		return template;
	}

	/**
	 * Get the template for the given map and the given pnode
	 * @param map lookup map for the template class
	 * @param pnodeId id of the pnode, which may have the template
	 * @return The template that was found or null
	 * @throws TemplateNotFoundException if the template want found
	 */
	private Template getPnodeTemplate(Map map, String pnodeId)
		throws TemplateNotFoundException {

		Template template = getTemplateHelper(map, pnodeTemplates, pnodeId);

		if (logger.isDebugEnabled()) {
			if (template != null) {
				logger.debug("Found template for class " + map + " in pnode " + pnodeId);
			} else {
				logger.debug("Not found template for class " + map + " in pnode " + pnodeId);
			}
		}
		return template;
	}

	/**
	 * Get the template for the given map and the given module
	 * @param map lookup map for the template class
	 * @param moduleName full name of the module, which may have the template
	 * @return The template that was found or null
	 * @throws TemplateNotFoundException if the template want found
	 */
	private Template getModuleTemplate(Map map, String moduleName)
		throws TemplateNotFoundException {

		Template template = getTemplateHelper(map, moduleTemplates, moduleName);

		if (logger.isDebugEnabled()) {
			if (template != null) {
				logger.debug("found template for class " + map + " in module " + moduleName);
			} else {
				logger.debug("Not found template for class " + map + " in module " + moduleName);
			}
		}
		return template;
	}

	/**
	 * Get the template for the given map and the given plugin
	 * @param map lookup map for the template class
	 * @param pluginName full name of the plugin which may have the template
	 * @return The template that was found or null
	 * @throws TemplateNotFoundException if the template want found
	 */
	private Template getPluginTemplate(Map map, String pluginName)
		throws TemplateNotFoundException {

		Template template = getTemplateHelper(map, pluginTemplates, pluginName);

		if (logger.isDebugEnabled()) {
			if (template != null) {
				logger.debug("found template for class " + map + " in plugin " + pluginName);
			} else {
				logger.debug("Not found template for class " + map + " in plugin " + pluginName);
			}
		}
		return template;
	}

	/**
	 * Get the template for the given map, if it is portal-wide located
	 * @param map lookup map for the template class
	 * @return The template that was found or null
	 * @throws TemplateNotFoundException if the template want found
	 */
	private Template getPortalTemplate(Map map)
		throws TemplateNotFoundException {

		Template template = getTemplateHelper(map, portalTemplates);

		if (logger.isDebugEnabled()) {
			if (template != null) {
				logger.debug("found template for class " + map + " in portaltemplates.");
			} else {
				logger.debug("Not found template for class " + map + " in portaltemplates.");
			}
		}
		return template;
	}

	/**
	 * returns the Template Object for the <code>map</code> from the template map stored under <code>extraKey</code>
	 *
	 * @param map <code>Map</code> of <code>ElbedorContentObject</code>.
	 * @param holder template map holder object
	 * @param extraKey key of the template map in the holder
	 * @return <code>Template</code> the <code>Map</code> belongs to.
	 *
	 */
	private Template getTemplateHelper(Map map, Map holder, String extraKey) {
		Template template = null;

		// No sub-map is registered for this pnode, module or plugin key, so the result is null
		// without searching further.
		if (holder.containsKey(extraKey)) {
			Map templateMap = (Map) holder.get(extraKey);

			template = getTemplateHelper(map, templateMap);
		}

		return template;
	}

	/**
	 * Helper method, which does a lookup of the map containing the template for a given map in the "holder"
	 * @param map lookup map
	 * @param holder template map holder object
	 * @return template for the lookup map, or null
	 */
	private Template getTemplateHelper(Map map, Map holder) {
		// The lookup map itself is the key, so a match depends on the Map's equals and hashCode,
		// which compare contents. Two maps with the same entries find the same template.
		return (Template) holder.get(map);
	}

	/**
	 * Helper method, which does a lookup of the map containing the template for a given id in the "holder"
	 * @param templateId lookup id
	 * @param holder template map holder object
	 * @return template for the lookup map, or null
	 */
	private Template getTemplateHelper(String templateId, Map holder, String extraKey) {
		Template template = null;

		if (holder.containsKey(extraKey)) {
			Map templateMap = (Map) holder.get(extraKey);

			template = getTemplateHelper(templateId, templateMap);
		}

		return template;
	}

	/**
	 * Helper method, which does a lookup of the map containing the template for a given id in the "holder"
	 * @param templateId lookup id
	 * @param holder template map holder object
	 * @return template for the id
	 */
	private Template getTemplateHelper(String templateId, Map holder) {
		return (Template) holder.get(templateId);
	}

	/**
	 * Method to get the source from a given template object
	 * @param template template object, which may be empty/null
	 * @return The template
	 * @throws TemplateNotFoundException if the parameter "on.invalid.template.halt" is set to "true" and the template is not found
	 */
	public String getTemplateSource(Template template)
		throws TemplateNotFoundException {

		if (template == null) {
			// Normally the lookup methods have already asserted the template, so null only arrives
			// here when a caller passes it directly. The configured message is then returned as
			// the source text.
			if ("true".equals(parameters.get("on.invalid.template.halt"))) {
				throw new TemplateNotFoundException();
			} else {
				if (parameters.get("on.invalid.template.message") != null) {
					return parameters.get("on.invalid.template.message").toString();
				} else {
					throw new TemplateNotFoundException();
				}
			}

		}

		return template.getSource();
	}

	/**
	 * Gibt den passenden <code>TemplateProcessor</code> zurück.
	 *
	 * @param portlet <code>ElbedorPortlet</code> vom wlechem aus das <code>TemplateProcessor</code> geholt wird.
	 * @param portletConfig <code>PorltetConfig</code> Objekt.
	 * @return <code>TemplateProcessor</code>
	 *
	 */
	public TemplateProcessor getTemplateProcessor(ElbedorPortlet portlet, PortletConfig portletConfig) {
		// Every call creates a new Velocity processor. The portlet argument is not used.
		return new VelocityTemplateProcessor(this, portletConfig);
	}

	/**
	 * Get the template processor for the given portlet, rendering with the given request and response.
	 * @param module portlet
	 * @param portletConfig portlet config
	 * @param renderRequest render request
	 * @param renderResponse render response
	 * @return template processor
	 */
	public TemplateProcessor getTemplateProcessor(ElbedorPortlet module, PortletConfig portletConfig, RenderRequest renderRequest, RenderResponse renderResponse) {
		return new VelocityTemplateProcessor(this, portletConfig, renderRequest, renderResponse);
	}

	/**
	 * Gibt den passenden <code>TemplateProcessor</code> zurück.
	 *
	 * @param plugin <code>ElbedorPlugin</code> vom wlechem aus das <code>TemplateProcessor</code> geholt wird.
	 * @param portletConfig <code>PortletConfig</code> Objekt.
	 *
	 */
	public TemplateProcessor getTemplateProcessor(ElbedorPlugin plugin, PortletConfig portletConfig) {
		return new VelocityTemplateProcessor(this, portletConfig);
	}

	/**
	 * Get the template processor for the given plugin, rendering with the given request and response.
	 * @param plugin plugin
	 * @param portletConfig portlet config
	 * @param renderRequest render request
	 * @param renderResponse render response
	 * @return template processor
	 */
	public TemplateProcessor getTemplateProcessor(ElbedorPlugin plugin, PortletConfig portletConfig, RenderRequest renderRequest, RenderResponse renderResponse) {
		return new VelocityTemplateProcessor(this, portletConfig, renderRequest, renderResponse);
	}

	/**
	 * Return the template processor to the template manager if it is no longer needed.
	 * @param templateProcessor template processor to return.
	 */
	public void returnTemplateProcessor(TemplateProcessor templateProcessor) {}

	/**
	 * Parst die Konfiguration fuer diesen Template-Manager aus.
	 *
	 * @param configuration Konfiguration als string
	 */
	private void parseConfiguration(String configuration) {
		if (configuration == null) {
			return;
		}

		// The configuration is parsed with external general and parameter entities disabled and
		// entity references left unexpanded. No outside resources are fetched while reading it.
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();

		try {
			// do not resolve external entities
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			factory.setExpandEntityReferences(false);

			DocumentBuilder builder = factory.newDocumentBuilder();

			Document document = builder.parse(new InputSource(new StringReader(configuration)));

			NodeList nlist = document.getElementsByTagName("template-section");

			// Both more than one and zero <template-section> elements abort the rest of the
			// parsing. The manager then keeps empty maps, and Velocity is still initialised with
			// the defaults.
			if (nlist.getLength() > 1) {
				logger.warn("Only one occurence of <template-section> is allowed.");
				return;
			}

			// Elemente aus der Konfigurationsdatei parsen.
			if (nlist.getLength() == 0) {
				logger.warn("No <template-section> spezified.");
				return;
			}

			Element root = (Element) nlist.item(0);

			// getElementsByTagName searches all descendants, not only direct children.
			NodeList velParList = root.getElementsByTagName("velocity-parameters");

			Node velPar;
			NodeList nl;

			// Velocity-Parameter einlesen.
			if (velParList.getLength() > 1) {
				logger.warn("Only one occurence of <velocity-parameters> is allowed.");
			} else {
				if (velParList.getLength() == 1) {
					velPar = velParList.item(0);
					nl = velPar.getChildNodes();

					for (int j = 0; j < nl.getLength(); j++) {
						Node n = nl.item(j);
						int nodeType = n.getNodeType();

						// Every element child must carry an id attribute and text content. The
						// text becomes the value of the Velocity property named by the id.
						if (!((nodeType == Node.COMMENT_NODE) || (nodeType == Node.TEXT_NODE))) {
							String id = n.getAttributes().getNamedItem("id").getNodeValue(); // Name des Node.
							velocityParameters.put(id, n.getFirstChild().getNodeValue());
						}
					}
				}
			}

			// This search also reaches <parameters> elements nested inside template loaders and
			// templates. The first one that is a direct child of the template section is used.
			NodeList parList = root.getElementsByTagName("parameters");

			Node par = firstPortalParameters(parList, root);

			// Parameter einlesen.
			if (par == null) {
				logger.warn("Only one occurence of <parameters> is allowed.");
			} else {
				if (parList != null) {
					nl = par.getChildNodes();

					for (int j = 0; j < nl.getLength(); j++) {
						Node n = nl.item(j);
						int nodeType = n.getNodeType();

						if (!((nodeType == Node.COMMENT_NODE) || (nodeType == Node.TEXT_NODE))) {
							Node namedItem = n.getAttributes().getNamedItem("id");
							Node firstChild = n.getFirstChild();

							String id;

							// Entries without an id attribute or without a value are skipped with
							// a warning and are not stored.
							if ((namedItem != null) && (firstChild != null)) {
								id = namedItem.getNodeValue();
								parameters.put(id, firstChild.getNodeValue());
							} else {
								logger.warn("No NodeID or Value found in parsing of configuration");
							}
						}
					}
				}
			}

			// Template-Loader einlesen.
			NodeList loadersList = root.getElementsByTagName("template-loaders");
			Element loadersElement;

			// Loaders are only read when there is exactly one <template-loaders> element.
			// Otherwise none are registered.
			if (loadersList.getLength() != 1) {
				logger.warn("Only one occurence of <template-loader> is allowed.");
			} else {
				if (loadersList != null) {
					loadersElement = (Element) loadersList.item(0);
					nl = loadersElement.getElementsByTagName("template-loader");

					for (int j = 0; j < nl.getLength(); j++) {
						Element n = (Element) nl.item(j);
						int nodeType = n.getNodeType();

						if (!((nodeType == Node.COMMENT_NODE) || (nodeType == Node.TEXT_NODE))) {
							Properties loaderProperties = new Properties();
							String id = n.getAttributeNode("id").getValue();

							// This id is reserved, and no loader may be registered under it.
							if ("elbedor.portletapp".equals(id)) {
								logger.error("Cannot generate a template loader with restricted id {"
									+ id + "}");
							} else {
								// The class name and the parameter values pass through
								// collapseString before use.
								String className = StringUtils.collapseString(n.getElementsByTagName("class-name").item(0).getFirstChild().getNodeValue());
								Element clp = (Element) n.getElementsByTagName("parameters").item(0);

								if (clp != null) {
									NodeList clParameters = clp.getElementsByTagName("parameter");

									for (int i = 0; i < clParameters.getLength(); i++) {
										Node e = clParameters.item(i);
										String paramId = e.getAttributes().getNamedItem("id").getNodeValue();
										String paramValue = StringUtils.collapseString(e.getFirstChild().getNodeValue());

										loaderProperties.put(paramId, paramValue);
									}
								}

								try {
									Class myClass = Class.forName(className);

									// The assignability check comes before instantiation, so the
									// cast below cannot fail. The TemplateLoader class object is
									// looked up once and then kept in the static field.
									if ((templateLoaderClass == null ? templateLoaderClass = classForName(
											"com.elbedor.portalnode.templateengine.TemplateLoader") : templateLoaderClass).isAssignableFrom(myClass)) {
										TemplateLoader loaderClass = (TemplateLoader) myClass.newInstance();

										// The loader is initialised with its own parameters before
										// it is registered, so templates only ever get loaders
										// that have been initialised.
										loaderClass.init(loaderProperties, portalWrapper);

										loaders.put(id, loaderClass);
									} else {
										logger.warn("Could not use the TemplateLoader class "
											+ className + ". It is not a valid loader.");
									}
								} catch (ClassNotFoundException e) {
									logger.warn("The class " + className
										+ " defined for loader " + id + " cannot be loaded!");
								} catch (IllegalAccessException e) {
									logger.error("Could not access the class " + className
										+ ".", e);
								} catch (InstantiationException e) {
									logger.error("Could not instantiate the class "
										+ className + ".", e);
								}
							}
						}
					}
				}
			}

			// Loaders must already be registered at this point. setTemplates resolves each
			// template's loader id against the loaders table. Portal templates are read from the
			// same configuration string.
			setPortalTemplates(TemplatesXMLParser.getTemplates(configuration,
					"Portal-wide Configuration (default.portal.xml)"));
		} catch (SAXParseException spe) {
			logger.warn(
				"Parsing error, line "
				+ spe.getLineNumber()
				+ ", uri "
				+ spe.getSystemId()
				+ "  "
				+ spe.getMessage() + ".", spe);
		} catch (SAXException sxe) {
			logger.warn("Parsing error.", sxe);
		} catch (ParserConfigurationException pce) {
			logger.warn("Parser Configuration error.", pce);
		} catch (IOException ioe) {
			logger.warn("I/O error.", ioe);
		}
	}

	/**
	 * Returns the first parameters node that is a direct child of the template section, not one
	 * of a template loader or a template.
	 * @param parList list of parameters nodes
	 * @param root the template section
	 * @return the node or null
	 */
	private static Node firstPortalParameters(NodeList parList, Node root) {
		for (int i = 0; i < parList.getLength(); i++) {
			if (parList.item(i).getParentNode() == root) {
				return parList.item(i);
			}
		}
		return null;
	}

	/**
	 * Setup the templates on portal level
	 * @param templates collection of template objects to add to the portal
	 */
	public void setPortalTemplates(Collection templates) {
		this.setTemplates(templates, portalTemplates);
	}

	/**
	 * Setup the templates on plugin level
	 * @param templates collection of template objects to add to the portal
	 * @param pluginName name of the plugin (plugin identifier)
	 */
	public void setPluginTemplates(Collection templates, String pluginName) {
		this.setTemplates(templates, pluginTemplates, pluginName);
	}

	/**
	 * Setup the templates on module level
	 * @param templates collection of template objects to add to the portal
	 * @param moduleId id of the module (module identifier)
	 */
	public void setModuleTemplates(Collection templates, String moduleId) {
		this.setTemplates(templates, moduleTemplates, moduleId);
	}

	/**
	 * Setup the templates on pnode level
	 * @param templates collection of template objects to add to the portal
	 * @param pnodeId id of the pnode (pnode identifier)
	 */
	public void setPNodeTemplates(Collection templates, String pnodeId) {
		this.setTemplates(templates, pnodeTemplates, pnodeId);
	}

	/**
	 * Setup the templates on the "holder" map.
	 * @param templates collection of template objects
	 * @param holder holder object which will receive the templates
	 */
	private void setTemplates(Collection templates, Map holder) {
		// if there is a cache, make sure to flush it when templates are set
		if (null != templateCache) {
			try {
				// The finder cache is flushed before the templates change. Otherwise cached
				// lookups could keep returning templates resolved against the earlier set.
				templateCache.clear();
			} catch (PortalCacheException e) {
				logger.warn("unable to clear template cache", e);
			}
		}

		Iterator templatesIt = templates.iterator();

		while (templatesIt.hasNext()) {
			Template template = (Template) templatesIt.next();

			TemplateLoader loader = null;

			// Templates using the reserved loader id "elbedor.portletapp" keep their loader
			// untouched here. That id can never be registered in the loaders table.
			if (template.getLoaderId() != null && !"elbedor.portletapp".equals(template.getLoaderId())) {
				loader = (TemplateLoader) loaders.get(template.getLoaderId());

				if (loader == null) {
					logger.error("There is no loader defined for the loader id \""
						+ template.getLoaderId() + "\" , template id \""
						+ template.getId() + "\"");
				}

				// When no loader is registered under the id, an error is logged and the template
				// gets a null loader.
				template.setTemplateLoader(loader);
			}

			// Templates are keyed by their classification object. That is the String id for
			// lookups by id and a Map for lookups by template class. A later template with an
			// equal key replaces the earlier one.
			holder.put(template.getClassificationObject(), template);
		}

		// The combined list is rebuilt from all four levels on every setTemplates call, so each
		// call costs a full re-sort.
		rebuildFullTemplateList();
	}

	/**
	 * Setup the templates on one of the template holders, which are maps of the template
	 * @param templates collection of template objects
	 * @param holder holder object which holds the holders for the single templates.
	 * @param extraKey key which is used, in order to find the final holder for the templates
	 */
	private void setTemplates(Collection templates, Map holder, String extraKey) {
		Map templateMap = null;

		// On first use for a key, a new sub-map is created and registered. Later calls add into
		// the same sub-map, replacing templates that have equal classification objects.
		if ((holder != null) && holder.containsKey(extraKey)) {
			templateMap = (Map) holder.get(extraKey);
		} else {
			templateMap = new HashMap();
			holder.put(extraKey, templateMap);
		}

		setTemplates(templates, templateMap);
	}

	/**
	 * Re-Generates the Sorted List of all Templates.
	 */
	private void rebuildFullTemplateList() {
		allTemplatesSorted.clear();

		allTemplatesSorted.addAll(portalTemplates.values());

		Iterator iter = pluginTemplates.values().iterator();

		Map templateMap;

		while (iter.hasNext()) {
			templateMap = (Map) iter.next();
			allTemplatesSorted.addAll(templateMap.values());
		}

		iter = moduleTemplates.values().iterator();

		while (iter.hasNext()) {
			templateMap = (Map) iter.next();
			allTemplatesSorted.addAll(templateMap.values());
		}

		iter = pnodeTemplates.values().iterator();

		while (iter.hasNext()) {
			templateMap = (Map) iter.next();
			allTemplatesSorted.addAll(templateMap.values());
		}

		// The sort order must match the comparator used by getTemplate(String). Any change here
		// has to keep both in step.
		Collections.sort(allTemplatesSorted, TemplateComparator.getInstance());
	}

	/**
	 * Initialisiert die Velocity Engine (Festlegung der Parameter).
	 */
	private void initializeVelocityEngine() {
		boolean resourceLoadersSet = false;
		boolean userDirectivesSet = false;
		// The ProfilerDirective is always registered as a user directive, whether or not one is
		// configured.
		String additionalUserDirective = (profilerDirectiveClass == null ? profilerDirectiveClass = classForName("com.elbedor.portalnode.templateengine.templateprocessors.ProfilerDirective") : profilerDirectiveClass).getName();
		
		// These properties are set first, so Velocity parameters from the configuration with the
		// same names override them.
		Velocity.setProperty("elbedor.resource.loader.cache", "true");
		Velocity.setProperty("elbedor.resource.loader.modificationCheckInterval", "1");
		Velocity.setProperty("runtime.introspector.uberspect", "com.elbedor.portalnode.templateengine.ChangeableVelocityUberspectImpl");

		String property;
		String value;

		Enumeration properties = velocityParameters.keys();

		while (properties.hasMoreElements()) {
			property = (String) properties.nextElement();
			value = (String) velocityParameters.get(property);

			// The path is resolved against the web application only if that resolves to a readable
			// directory. Otherwise the value is used as given, after system properties have been
			// substituted.
			if ("file.resource.loader.path".equals(property)) {
				value = StringUtils.resolveSystemProperties(value);

				File testFile = new File(portalWrapper.getRealPath(value));

				if (testFile.isDirectory() && testFile.canRead()) {
					value = portalWrapper.getRealPath(value);
				}
			} else if ("velocimacro.library".equals(property)) {
				value = StringUtils.resolveSystemProperties(value);
			} else if ("resource.loader".equals(property)) {
				// The built-in loaders are appended to a configured list, so "mine" becomes
				// "mine,file,elbedor".
				value = value + ",file,elbedor";
				resourceLoadersSet = true;
			} else if ("userdirective".equals(property)) {
				value = value + "," + additionalUserDirective;
				userDirectivesSet = true;
			}

			Velocity.setProperty(property, value);
		}

		// Without a configured list, only the file and elbedor loaders are used.
		if (!resourceLoadersSet) {
			Velocity.setProperty("resource.loader", "file,elbedor");
		}
		if (!userDirectivesSet) {
			Velocity.setProperty("userdirective", additionalUserDirective);
		}

		Velocity.setProperty("elbedor.resource.loader.class", (velocityResourceLoaderClass == null ? velocityResourceLoaderClass = classForName("com.elbedor.portalnode.templateengine.templateprocessors.VelocityResourceLoader") : velocityResourceLoaderClass).getName());

		try {
			// A failing Velocity init is logged but not rethrown, so the manager stays usable for
			// lookups.
			Velocity.init();
		} catch (Exception e) {
			logger.fatal("Error while initializing Velocity engine: ", e);
		}

	}

	/**
	 * Prueft, ob das Wappertemplate verwendet werden darf.
	 *
	 * @param context <code>ElbedorPortletContext</code> fuer die "portalRule".
	 * @return true bei erfolg, false bei miss erfolg
	 */
	public boolean useWrapperTemplate(ElbedorPortletContext context) {
		// Without the rule parameter, the wrapper template is never used. The rule is parsed again
		// on every call.
		if (parameters.containsKey("wrappertemplate.showrule")) {
			RuleTree ruleTree = context.createPortalRuleTree();

			try {
				ruleTree.parse(parameters.get("wrappertemplate.showrule").toString());

				Rule rule = new Rule(ruleTree);

				return rule.match();
			} catch (ParserException ex) {
				logger.error("error while parsing wrappertemplate.showrule", ex);
				// After a parse error, the rule is removed, so later calls return false without
				// parsing it again. The removal is also visible through getParameters.
				parameters.remove("wrappertemplate.showrule");

				return false;
			}
		} else {
			return false;
		}
	}

	/**
	 * Helper method, that either throws a {@link TemplateNotFoundException} (if "on.invalid.template.halt" is set to "true"),
	 * or creates an empty {@link Template} object (if parameter "on.invalid.template.message" exists) containing the desired message.
	 * If the given template is not null, it is returned unchanged.
	 *
	 * @param template Template object (may be <code>null</code>, if no template was found by the caller)
	 * @param id if non-null, the id of the requested Template
	 * @param templateClass if non-null, the template class of the requested Template
	 * @param templateClassSequence if non-null, the template class sequence of the requested Template
	 * @param portlet portlet, which has requested a template
	 * @param plugin plugin, which has requested a template
	 * @return the template object, which is not null ,or an empty Template object generated from the given data.
	 * @throws TemplateNotFoundException
	 */
	private Template assertTemplateFound(Template template, String id, Map templateClass, Map[] templateClassSequence, ElbedorPortlet portlet, ElbedorPlugin plugin) throws TemplateNotFoundException {
		if (template != null) {
			// the template is given, so we only return it since it is found
			return template;
		}

		// Only the exact string "true" enables halting, and halting takes precedence over a
		// configured message. Without either setting, the exception is thrown as well.
		if ("true".equals(parameters.get("on.invalid.template.halt"))) {
			throw new TemplateNotFoundException(getTemplateRequestDescription(id, templateClass, templateClassSequence, portlet, plugin));
		} else {
			if (parameters.get("on.invalid.template.message") != null) {
				// get empty template instance
				return Template.getEmptyInstance(parameters.get("on.invalid.template.message").toString(), id, templateClass, templateClassSequence);
			} else {
				throw new TemplateNotFoundException(getTemplateRequestDescription(id, templateClass, templateClassSequence, portlet, plugin));
			}
		}
	}

	/**
	 * Helper method, that either throws a {@link TemplateNotFoundException} (if "on.invalid.template.halt" is set to "true"),
	 * or creates an empty {@link Template} object (if parameter "on.invalid.template.message" exists) containing the desired message.
	 * If the given template is not null, it is returned unchanged.
	 *
	 * @param template Template object (may be <code>null</code>, if no template was found by the caller)
	 * @param mandatoryItems mandatory parts of the requested template specification
	 * @param optionalItems optional parts of the requested template specification
	 * @param portlet portlet, which has requested a template
	 * @param plugin plugin, which has requested a template
	 * @return the template object, which is not null ,or an empty Template object generated from the given data.
	 * @throws TemplateNotFoundException
	 */
	private Template assertTemplateFound(Template template, TemplateProcessor.SpecificationItem[] mandatoryItems, TemplateProcessor.SpecificationItem[] optionalItems, ElbedorPortlet portlet, ElbedorPlugin plugin) throws TemplateNotFoundException {
		if (template != null) {
			// the template is given, so we only return it since it is found
			return template;
		}

		if ("true".equals(parameters.get("on.invalid.template.halt"))) {
			throw new TemplateNotFoundException(getTemplateRequestDescription(mandatoryItems, optionalItems, portlet, plugin));
		} else {
			if (parameters.get("on.invalid.template.message") != null) {
				// get empty template instance
				Map map = new HashMap();
				// Optional items are put after mandatory ones, so an optional item with the same
				// key overwrites the mandatory value in this map.
				for (int i = 0; i < mandatoryItems.length; i++) {
					map.put(mandatoryItems[i].getKey(), mandatoryItems[i].getValue());
				}
				for (int i = 0; i < optionalItems.length; i++) {
					map.put(optionalItems[i].getKey(), optionalItems[i].getValue());
				}
				return Template.getEmptyInstance(parameters.get("on.invalid.template.message").toString(), null, map, null);
			} else {
				throw new TemplateNotFoundException(getTemplateRequestDescription(mandatoryItems, optionalItems, portlet, plugin));
			}
		}
	}

	/**
	 * Helper method, which generates a reasonable description of the template request, by which the TemplateManager
	 * was requested to resolve the template.
	 * @param mandatoryItems mandatory parts of the requested template specification
	 * @param optionalItems optional parts of the requested template specification
	 * @param requestingPortlet portlet which has tried to resolve the template
	 * @param requestingPlugin plugin which has tried to resolve the template
	 * @return string containing a helpful string describing the request to the TemplateManager
	 */
	private static String getTemplateRequestDescription(TemplateProcessor.SpecificationItem[] mandatoryItems, TemplateProcessor.SpecificationItem[] optionalItems, ElbedorPortlet requestingPortlet, ElbedorPlugin requestingPlugin) {
		// avoid NullPointerException's
		if (null == mandatoryItems) {
			// Null arrays are treated as empty, so the description simply omits that part.
			mandatoryItems = new TemplateProcessor.SpecificationItem[] {};
		}
		if (null == optionalItems) {
			optionalItems = new TemplateProcessor.SpecificationItem[] {};
		}
		StringBuffer description = new StringBuffer();

		// generate the first part of the description, containing the requested template
		if (mandatoryItems.length > 0) {
			description.append("mandatory: {");

			// Items are appended without a separator. Items k=1 and m=2 give "mandatory: {k=1m=2}
			// ".
			for (int i = 0; i < mandatoryItems.length; i++) {
				description.append(mandatoryItems[i].getKey()).append("=")
						.append(mandatoryItems[i].getValue());
			}
			description.append("} ");
		}

		if (optionalItems.length > 0) {
			description.append("optional: {");

			for (int i = 0; i < optionalItems.length; i++) {
				description.append(optionalItems[i].getKey()).append("=")
						.append(optionalItems[i].getValue());
			}
			description.append("} ");
		}

		description.append("requested by ");
		if (requestingPortlet != null) {
			description.append("portlet {")
					.append(requestingPortlet.getModuleId()).append("} ");
		}
		if (requestingPlugin != null) {
			description.append("plugin {")
					.append(requestingPlugin.getFullPluginName()).append("}");
		}
		return description.toString();
	}

	/**
	 * Helper method, which generates a reasonable description of the template request, by which the TemplateManager
	 * was requested to resolve the template.
	 *
	 * @param id if non-null, the id of the requested template
	 * @param templateClass if non-null, the template class of the requested template
	 * @param templateClassSequence if non-null, the template class sequence of the requested template
	 * @param requestingPortlet portlet which has tried to resolve the template
	 * @param requestingPlugin plugin which has tried to resolve the template
	 * @return string containing a helpful string describing the request to the TemplateManager
	 */
	private static String getTemplateRequestDescription(String id, Map templateClass, Map[] templateClassSequence, ElbedorPortlet requestingPortlet, ElbedorPlugin requestingPlugin) {
		StringBuffer description = new StringBuffer();

		// generate the first part of the description, containing the requested template
		if (id != null) {
			description.append("id: {").append(id).append("} ");
		} else if (templateClass != null) {
			description.append("class: {").append(templateClass).append("} ");
		} else if (templateClassSequence != null) {
			description.append("classes: {").append(templateClassSequence).append("} ");
		}

		description.append("requested by ");
		if (requestingPortlet != null) {
			description.append("portlet {")
					.append(requestingPortlet.getModuleId()).append("} ");
		}
		if (requestingPlugin != null) {
			description.append("plugin {")
					.append(requestingPlugin.getFullPluginName()).append("}");
		}
		return description.toString();
	}

	/**
	 * This flag can be queried to determine whether the compatibility mode has been activated
	 * for this template manager
	 * @return true if the compatibility mode is active
	 */
	public boolean isCompatibilityMode() {
		// This needs the portal wrapper that init sets.
		return portalWrapper.isTemplateEngine2CompatibilityMode();
	}

	/**
	 * Get the template object with the given internal id
	 * @param internalId internal id of the template (equals the classification object if it is not null).
	 * @return template object or null, if the template is unknown.
	 */
	public Template getTemplate(String internalId) {
		Template template = null;

		// The binary search only works because allTemplatesSorted is sorted with this same
		// comparator. The comparator is handed the String id as the search key against Template
		// elements. A negative index means the id is unknown.
		int templateIndex = Collections.binarySearch(allTemplatesSorted,
				internalId, TemplateComparator.getInstance());

		if (templateIndex >= 0) {
			template = (Template) allTemplatesSorted.get(templateIndex);
		}

		return template;
	}

	/**
	 * Gets the template, which matches the given template specification
	 * @param mandatoryItems mandatory parts of the specification (these are never removed from the request)
	 * @param optionalItems optional parts of the specification (removed from the request, starting from the end, until a template is found)
	 * @param portlet portlet requesting a template
	 * @return the matching template
	 * @throws TemplateNotFoundException if no template could be found
	 */
	public Template getTemplate(TemplateProcessor.SpecificationItem[] mandatoryItems, TemplateProcessor.SpecificationItem[] optionalItems, ElbedorPortlet portlet) throws TemplateNotFoundException {
		Template template = null;
		// Spec-item keys carry the mandatory items, the optional items and the portlet id. The
		// plugin id is always null here.
		TemplateCacheKey cacheKey = new TemplateCacheKey(mandatoryItems, optionalItems, null, null, portlet != null ? portlet.getModuleId() : null);

		template = getCachedTemplate(cacheKey);

		if (null == template) {
			Map map = new HashMap();

			for (int i = 0; i < mandatoryItems.length; i++) {
				map.put(mandatoryItems[i].getKey(), mandatoryItems[i].getValue());
			}
			for (int i = 0; i < optionalItems.length; i++) {
				map.put(optionalItems[i].getKey(), optionalItems[i].getValue());
			}
			// -1 means no optional item has been removed yet, so every index from the last one
			// down to 0 may be dropped.
			template = getTemplate(optionalItems, portlet, map, -1);
			template = assertTemplateFound(template, mandatoryItems, optionalItems, portlet, null);
			cacheTemplate(cacheKey, template);
		}
		return template;
	}

	/**
	 * helper method which does the real work for {@link #getTemplate(TemplateProcessor.SpecificationItem[], TemplateProcessor.SpecificationItem[], ElbedorPortlet)}
	 * @param optionalItems array containing the optional specification items
	 * @param portlet portlet requesting the template
	 * @param currentMap the content of this currently considered map depends on the position in the recursion
	 * @param removedOptionalItem this describes, which optional item has been removed from the currently considered map (set to -1, if none has been removed)
	 * @return the found template or null, if not found
	 * @throws TemplateNotFoundException
	 */
	private Template getTemplate(TemplateProcessor.SpecificationItem[] optionalItems, ElbedorPortlet portlet, Map currentMap, int removedOptionalItem) throws TemplateNotFoundException {
		Template template = getTemplate(currentMap, portlet, false);

		// Tries every subset of the optional items while keeping all mandatory items, dropping
		// items from the end first. Each recursive level only removes items after the one its
		// caller removed, so no subset is tried twice. For optional items a, b, c the maps tried
		// are {abc}, {ab}, {ac}, {a}, {bc}, {b}, {c}, {}. The first hit stops the search.
		for (int i = optionalItems.length - 1; (template == null) && (i > removedOptionalItem); i--) {
			// The same map instance is shared by the whole recursion. The key is taken out only
			// for the nested search.
			currentMap.remove(optionalItems[i].getKey());
			template = getTemplate(optionalItems, portlet, currentMap, i);
			// Putting the item back restores the map before the next sibling branch runs. Without
			// it, later branches would search with more items missing than intended.
			currentMap.put(optionalItems[i].getKey(), optionalItems[i].getValue());
		}

		return template;

	}

	/**
	 * Get a template from the template cache (if cache is active)
	 * @param cacheKey key of the template (has to be unique for the template)
	 * @return template from the cache or null, if it is not in the cache
	 */
	private Template getCachedTemplate(TemplateCacheKey cacheKey) {
		// Both the flag and an existing cache are required. A failing read counts as a miss, so
		// the template is looked up again.
		if (useTemplateFinderCache && (null != templateCache)) {
			try {
				return (Template) templateCache.get(cacheKey);
			} catch (PortalCacheException e) {
				logger.warn("could not retrieve template from cache", e);
				return null;
			}
		} else {
			return null;
		}
	}

	/**
	 * Put a template into the cache (if the cache is active) using the given cache key
	 * @param cacheKey cache key (has to be unique for the template)
	 * @param template template to cache
	 */
	private void cacheTemplate(TemplateCacheKey cacheKey, Template template) {
		if (useTemplateFinderCache && (null != templateCache)) {
			try {
				templateCache.put(cacheKey, template);
			} catch (PortalCacheException e) {
				logger.warn("could not put template into cache", e);
			}
		}
	}

	public Map getParameters(){
		// This is a read-only view of the live table, so later changes such as a removed show rule
		// show up in it.
		return Collections.unmodifiableMap(parameters);
	}
	
	/**
	 * helper class for caching found templates.
	 */
	public static class TemplateCacheKey implements Serializable {
		Map[] classificationMaps;
		String pluginId;
		String portletId;
		TemplateProcessor.SpecificationItem[] mandatoryItems;
		TemplateProcessor.SpecificationItem[] optionalItems;

		public TemplateCacheKey(TemplateProcessor.SpecificationItem[] mandatoryItems, TemplateProcessor.SpecificationItem[] optionalItems, Map[] classificationMaps, String pluginId, String portletId) {
			this.mandatoryItems = mandatoryItems;
			this.optionalItems = optionalItems;
			this.classificationMaps = classificationMaps;
			this.pluginId = pluginId;
			this.portletId = portletId;
		}

		public TemplateCacheKey(Map classificationMap, String pluginId, String portletId) {
			this(new Map[] { classificationMap }, pluginId, portletId);
		}

		public TemplateCacheKey(Map[] classificationMaps, String pluginId, String portletId) {
			this(null, null, classificationMaps, pluginId, portletId);
		}

		public TemplateCacheKey(Map classificationMap, String portletId) {
			this(new Map[] { classificationMap }, null, portletId);
		}

		public TemplateCacheKey(Map[] classificationMaps, String portletId) {
			this(classificationMaps, null, portletId);
		}

		/**
		 * The hash is the sum of the item hashes, so it ignores order. equals compares arrays in
		 * order, so maps [A, B] and [B, A] share a hash but are different keys. Equal keys always
		 * give equal hashes.
		 */
		public int hashCode() {
			int hashCode = 0;

			// use the sum of the hash codes of all single items
			if (null != classificationMaps) {
				for (Iterator i = new ArrayIterator(classificationMaps); i.hasNext();) {
					hashCode += i.next().hashCode();
				}
			}
			if (null != pluginId) {
				hashCode += pluginId.hashCode();
			}
			if (null != portletId) {
				hashCode += portletId.hashCode();
			}
			if (null != mandatoryItems) {
				for (int i = 0; i < mandatoryItems.length; i++) {
					hashCode += mandatoryItems[i].hashCode();
				}
			}
			if (null != optionalItems) {
				for (int i = 0; i < optionalItems.length; i++) {
					hashCode += optionalItems[i].hashCode();
				}
			}
			return hashCode;
		}

		public boolean equals(Object obj) {
			if (obj instanceof TemplateCacheKey) {
				TemplateCacheKey cacheKey = (TemplateCacheKey) obj;

				if (!StringUtils.isEqual(pluginId, cacheKey.pluginId)) {
					return false;
				}
				if (!StringUtils.isEqual(portletId, cacheKey.portletId)) {
					return false;
				}
				// Map arrays are compared element by element with each Map's equals, which
				// compares contents.
				if (!Arrays.equals(classificationMaps, cacheKey.classificationMaps)) {
					return false;
				}
				if (!Arrays.equals(mandatoryItems, cacheKey.mandatoryItems)) {
					return false;
				}
				if (!Arrays.equals(optionalItems, cacheKey.optionalItems)) {
					return false;
				}
				return true;
			} else {
				return false;
			}
		}

		public String toString() {
			StringBuffer buffer = new StringBuffer();

			if (null != classificationMaps) {
				buffer.append("maps: ");
				for (Iterator i = new ArrayIterator(classificationMaps); i.hasNext();) {
					buffer.append(i.next()).append(", ");
				}
				buffer.append("|");
			}
			if (null != pluginId) {
				buffer.append("plugin: ");
				buffer.append(pluginId);
				buffer.append("|");
			}
			if (null != portletId) {
				buffer.append("portlet: ");
				buffer.append(portletId);
				buffer.append("|");
			}
			if (null != mandatoryItems) {
				buffer.append("mand: ");
				for (int i = 0; i < mandatoryItems.length; i++) {
					buffer.append(mandatoryItems[i]);
				}
				buffer.append("|");
			}
			if (null != optionalItems) {
				buffer.append("opt: ");
				for (int i = 0; i < optionalItems.length; i++) {
					buffer.append(optionalItems[i]);
				}
				buffer.append("|");
			}
			return buffer.toString();
		}
	}
    
	static Class templateLoaderClass;
	static Class profilerDirectiveClass;
	static Class velocityResourceLoaderClass;
    
	/**
	 * ClassNotFoundException is turned into an unchecked error, so the lookup can be used inline
	 * in field and expression initialisers.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}

package com.elbedor.portalnode.templateengine.templateprocessors;

import com.elbedor.api.lib.cache.PortalCache;
import com.elbedor.api.lib.cache.PortalCacheException;
import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.api.lib.i18n.I18nString;
import com.elbedor.api.lib.i18n.Language;
import com.elbedor.api.lib.resolving.PropertyResolver;
import com.elbedor.api.portalnode.imp.ElbedorImpInterface;
import com.elbedor.api.portalnode.imp.ImpException;
import com.elbedor.api.portalnode.plugin.ElbedorPlugin;
import com.elbedor.api.portalnode.portlet.ElbedorPortlet;
import com.elbedor.api.portalnode.portlet.ElbedorPortletContext;
import com.elbedor.api.portalnode.templateengine.PrivateKeyException;
import com.elbedor.api.portalnode.templateengine.TemplateNotFoundException;
import com.elbedor.api.portalnode.templateengine.TemplateProcessor;
import com.elbedor.lib.etc.StringUtils;
import com.elbedor.lib.log.NodeLogger;
import com.elbedor.lib.log.RuntimeProfiler;
import com.elbedor.lib.render.velocity.SerializableVelocityTemplateWrapper;
import com.elbedor.portalnode.formatter.FormatterManager;
import com.elbedor.portalnode.portal.Portal;
import com.elbedor.portalnode.portal.PortalURL;
import com.elbedor.portalnode.portal.SizeCounter;
import com.elbedor.portalnode.portlet.PortletRequestContext;
import com.elbedor.portalnode.templateengine.PortalTemplateProcessor;
import com.elbedor.portalnode.templateengine.Template;
import com.elbedor.portalnode.templateengine.TemplateManager;

import java.io.IOException;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.portlet.PortletConfig;
import javax.portlet.RenderRequest;
import javax.portlet.RenderResponse;

import org.apache.velocity.VelocityContext;
import org.apache.velocity.app.Velocity;
import org.apache.velocity.context.Context;
import org.apache.velocity.exception.MethodInvocationException;
import org.apache.velocity.exception.ParseErrorException;
import org.apache.velocity.exception.ResourceNotFoundException;
import org.apache.velocity.runtime.resource.loader.StringResourceLoader;
import org.apache.velocity.runtime.resource.util.StringResourceRepository;

/**
 * <p>
 * The template processor allows you to insert information into the content of
 * the current portal resource before it is send out to a browser
 * </p>
 * <p>
 * Implementation done using Apache <a
 * href="http://jakarta.apache.org/velocity/">The Velocity Template Engine </a>
 * </p>
 * <br/>
 *  
 */
public class VelocityTemplateProcessor implements PortalTemplateProcessor {
    
	/**
	 * Velocity context for the template processor
	 */
	private Map velocityContext;
    
	/**
	 * Portal template manager
	 */
	private TemplateManager templateManager;
	
	/**
	 * Velocity keys, which are used by the template processor itself and cannot be assigned to an object
	 */
	private Map privateObjects;
	
	private static Map wrapperTemplateMap = new HashMap();
	
	static {
		wrapperTemplateMap.put("wrapper", "wrapper");
	}
	
	/**
	 * Reference to the portlet configuration (used for javax token)
	 */
	private PortletConfig portletConfig;
	
	/**
	 * Reference to the actual render request (used for javax token)
	 */
	private RenderRequest renderRequest;
	
	/**
	 * Reference to the actual render response (used for javax token)
	 */
	private RenderResponse renderResponse;
    
	/**
	 * The cache for parsed velocity templates
	 */
	private PortalCache cache;
    
	/**
	 * Logger
	 */
	private static NodeLogger logger = NodeLogger.getNodeLogger(VelocityTemplateProcessor.class);
	
	/**
	 * Name of the cache region
	 */
	private static final String CACHE_REGION = "elbedor-velocity-template-processor";
    
	private boolean settingAllowCaching = false;

	/**
	 * This counter is static, so it is shared by every processor instance. Each render reports its
	 * output length to it, and each new StringWriter takes its initial capacity from it. Buffer
	 * sizes therefore follow the output sizes seen earlier across all instances.
	 */
	private static final SizeCounter stringWriterCounter = new SizeCounter("VelocityTemplateProcessor StringWriter Counter");
    /**
	 * Create an instance of the velocity processor
	 * 
	 * @param manager portal template manager for basic operations
	 * @param portletConfig portlet configuration
	 */
	public VelocityTemplateProcessor(TemplateManager manager, PortletConfig portletConfig) {
        
		// Without a request and response, templates using $javax.portlet get the ones bound to the
		// current thread.
		this(manager, portletConfig, null, null);
	}
    
	/**
	 * Create an instance of the velocity processor
	 * 
	 * @param manager portal template manager for basic operations
	 * @param portletConfig portlet configuration
	 * @param renderRequest render request (may be null)
	 * @param renderResponse render response (may be null)
	 */
	public VelocityTemplateProcessor(TemplateManager manager, PortletConfig portletConfig, RenderRequest renderRequest, RenderResponse renderResponse) {
        
		templateManager = manager;
		this.portletConfig = portletConfig;
		this.renderRequest = renderRequest;
		this.renderResponse = renderResponse;
		init();
	}
    
	/**
	 * Helper method which initializes the processor
	 */
	private void init() {
        
		velocityContext = new HashMap();
		privateObjects = new HashMap();
        
		// these objects/tokens are internally used by the processor and
		// cannot be overridden by user data
		privateObjects.put("portal", "");
		privateObjects.put("i18n", "");
		// If the cache region cannot be obtained, cache stays null. Rendering still works, but
		// parsed templates are never cached, even when the parameter enables caching.
		try {
			cache = PortalCache.getCache(CACHE_REGION);
		} catch (PortalCacheException e) {
			logger.error("Unable to retrieve cache for template processor.", e);
		}
        
		// caching is disabled unless the parameter enables it
		settingAllowCaching = ObjectTransformer.getBoolean(templateManager.getParameters().get("velocity.allow_caching"), false);
        
		logger.info("caching of templates is " + (settingAllowCaching ? "enabled" : "disabled"));
	}
    
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.elbedor.api.portalnode.templateengine.TemplateProcessor#put(java.lang.String,
	 * java.lang.Object)
	 */
	public void put(String key, Object object) throws PrivateKeyException {
		// Only "portal" and "i18n" are reserved. The processor itself also writes "javax",
		// "module", "portlet", "plugin", "position", "ctx" and imp ids during rendering, and those
		// values replace anything put here under the same names.
		if (privateObjects.containsKey(key)) {
			throw new PrivateKeyException("\"" + key + "\" is a private object and cannot be overwritten." + "Please use a different name !");
		}
		velocityContext.put(key, object);
	}
    
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.elbedor.api.portalnode.templateengine.TemplateProcessor#putAll(java.util.Map)
	 */
	public void putAll(Map map) throws PrivateKeyException {
		if (map == null) {
			return;
		}
		// All reserved keys are checked before anything is inserted. A rejected map leaves the
		// context unchanged, and a null map is ignored.
		Iterator iter = privateObjects.keySet().iterator();
		String key;
		while (iter.hasNext()) {
			key = (String) iter.next();
			if (map.containsKey(key)) {
				throw new PrivateKeyException("{" + key + "}" + " is a private object and cannot be overwritten." + "Please use a different name !");
			}
		}
		velocityContext.putAll(map);
	}
    
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.elbedor.api.portalnode.templateengine.TemplateProcessor#getContext()
	 */
	public Map getContext() {
        
		// This is a shallow copy. Adding or removing keys in the result does not change the
		// processor's context, but the value objects are the same instances.
		return new HashMap(velocityContext);
	}
    
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.elbedor.api.portalnode.templateengine.TemplateProcessor#reset()
	 */
	public void reset() {
        
		// This clears everything, including the providers and imps placed here by earlier renders,
		// not only the values set through put or putAll.
		velocityContext.clear();
	}
    
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.elbedor.portalnode.templateengine.PortalTemplateOps#getOutput(java.lang.String)
	 */
	public String getOutput(String templateId) throws TemplateNotFoundException {
        
		// A portal-level lookup passes no portlet. The current portal supplies the providers, and
		// the template's description serves as the log tag.
		Template template = templateManager.getTemplate(templateId, (ElbedorPortlet) null);
       
		return translateTemplateSource(template, Portal.getCurrentPortal(), template.getDescription());
	}
    
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.elbedor.portalnode.templateengine.PortalTemplateOps#getOutput(java.util.Map)
	 */
	public String getOutput(Map map) throws TemplateNotFoundException {
        
		// Same as the id lookup, but the template is selected by the given map.
		Template template = templateManager.getTemplate(map, (ElbedorPortlet) null);
        
		return translateTemplateSource(template, Portal.getCurrentPortal(), template.getDescription());
	}
    
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.elbedor.portalnode.templateengine.PortalTemplateOps#getOutput(java.util.Map[])
	 */
	public String getOutput(Map[] maps) throws TemplateNotFoundException {
        
		Template template = templateManager.getTemplate(maps, (ElbedorPortlet) null);
        
		return translateTemplateSource(template, Portal.getCurrentPortal(), template.getDescription());
	}
    
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.elbedor.portalnode.templateengine.PortalTemplateOps#getTemplate(java.lang.String)
	 */
	public String getTemplate(String templateId) throws TemplateNotFoundException {
        
		return templateManager.getTemplateSource(templateId, (ElbedorPortlet) null);
	}
    
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.elbedor.portalnode.templateengine.PortalTemplateOps#getTemplate(java.util.Map)
	 */
	public String getTemplate(Map map) throws TemplateNotFoundException {
        
		return templateManager.getTemplateSource(map, (ElbedorPortlet) null);
	}
    
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.elbedor.portalnode.templateengine.PortalTemplateOps#getTemplate(java.util.Map[])
	 */
	public String getTemplate(Map[] maps) throws TemplateNotFoundException {
        
		return templateManager.getTemplateSource(maps, (ElbedorPortlet) null);
	}
    
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.elbedor.portalnode.templateengine.PortalTemplateOps#getOutputForSource(java.lang.String)
	 */
	public String getOutputForSource(String templateSource) throws TemplateNotFoundException {
       
		return getOutputForSource(templateSource, Portal.getCurrentPortal());
	}
    
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.elbedor.portalnode.templateengine.PortalTemplateOps#getOutput(java.lang.String,
	 * com.elbedor.api.portalnode.portlet.ElbedorPortlet)
	 */
	public String getOutput(String templateId, ElbedorPortlet module) throws TemplateNotFoundException {
        
		// A portlet-level render: no plugin is passed, so "plugin" is not written into the
		// context.
		Template template = templateManager.getTemplate(templateId, module);
        
		return translateTemplateSource(template, module, null, template.getDescription());
	}
    
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.elbedor.portalnode.templateengine.PortalTemplateOps#getOutput(java.util.Map,
	 * com.elbedor.api.portalnode.portlet.ElbedorPortlet)
	 */
	public String getOutput(Map map, ElbedorPortlet module) throws TemplateNotFoundException {
        
		Template template = templateManager.getTemplate(map, module);
        
		return translateTemplateSource(template, module, null, template.getDescription());
	}
    
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.elbedor.portalnode.templateengine.PortalTemplateOps#getOutput(java.util.Map[],
	 * com.elbedor.api.portalnode.portlet.ElbedorPortlet)
	 */
	public String getOutput(Map[] maps, ElbedorPortlet module) throws TemplateNotFoundException {
        
		Template template = templateManager.getTemplate(maps, module);
        
		return translateTemplateSource(template, module, null, template.getDescription());
	}
    
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.elbedor.portalnode.templateengine.PortalTemplateOps#getTemplate(java.lang.String,
	 * com.elbedor.api.portalnode.portlet.ElbedorPortlet)
	 */
	public String getTemplate(String templateId, ElbedorPortlet module) throws TemplateNotFoundException {
        
		return templateManager.getTemplateSource(templateId, module);
	}
    
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.elbedor.portalnode.templateengine.PortalTemplateOps#getTemplate(java.util.Map,
	 * com.elbedor.api.portalnode.portlet.ElbedorPortlet)
	 */
	public String getTemplate(Map map, ElbedorPortlet module) throws TemplateNotFoundException {
        
		return templateManager.getTemplateSource(map, module);
	}
    
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.elbedor.portalnode.templateengine.PortalTemplateOps#getTemplate(java.util.Map[],
	 * com.elbedor.api.portalnode.portlet.ElbedorPortlet)
	 */
	public String getTemplate(Map[] maps, ElbedorPortlet module) throws TemplateNotFoundException {
        
		return templateManager.getTemplateSource(maps, module);
	}
    
	/**
	 * @param templateSource
	 * @param module
	 * @param plugin
	 * @param logTag
	 * @param useWrapperTemplate true if the wrapper template shall be applied on top of the
	 *        templateSource
	 * @return
	 * @throws TemplateNotFoundException
	 */
	private String translateTemplateSource(String templateSource, ElbedorPortlet module, ElbedorPlugin plugin, String logTag, boolean useWrapperTemplate) throws TemplateNotFoundException {
        
		String wrapperTemplate;
        
		if (useWrapperTemplate) {
			try {
				wrapperTemplate = plugin != null ? templateManager.getTemplateSource(wrapperTemplateMap, plugin) : templateManager.getTemplateSource(wrapperTemplateMap, module);
				// StringWriter is thread-safe and therefore can be used without problems.
				StringWriter writer = new StringWriter(stringWriterCounter.getInitialSize());
				Context wrapperContext = new VelocityContext();
                
				wrapperContext.put("content", translateTemplateSource(templateSource, module, plugin, logTag));
                
				Velocity.evaluate(wrapperContext, writer, logTag, wrapperTemplate);
				stringWriterCounter.addSample(writer.getBuffer().length());
				return writer.toString();
			} catch (Exception ex) {
				NodeLogger.getLogger(getClass()).warn("could not find the wrapper template", ex);
				return translateTemplateSource(templateSource, module, plugin, logTag);
			}
		} else {
			return translateTemplateSource(templateSource, module, plugin, logTag);
		}
	}
    
	/**
	 * @param template
	 * @param portal
	 * @param logTag
	 * @return
	 * @throws TemplateNotFoundException
	 */
	private String translateTemplateSource(Template template, Portal portal, String logTag) throws TemplateNotFoundException {
        
		try {
			RuntimeProfiler.beginMark("TemplateEngine2/VelocityTemplateProcessor.translateTemplateSource");
            
			StringWriter writer = new StringWriter(stringWriterCounter.getInitialSize());
			PortalProvider portalProvider = null;
			FormatterManager formatterManager = null;
			List usedImps = null;
			try {
				JavaxProvider javaxProvider = new JavaxProvider();
                
				portalProvider = new PortalProvider(portal);
				// These keys are written into the processor's shared map on every render. They
				// replace anything stored under the same names. Only "portal" and "i18n" are
				// protected against put.
				velocityContext.put("portal", portalProvider);
				velocityContext.put("javax", javaxProvider);
                
				// get the default formatter manager
				formatterManager = portal.getFormatterManager();
                
				// In compatibility mode, every available imp is acquired up front and placed
				// directly in the context under its own id. Imps that cannot be acquired are
				// skipped. The ones collected here are handed back after the merge.
				if (templateManager.isCompatibilityMode()) {
					usedImps = new Vector();
                    
					// we only add the default Imps to the velocity context...
					Iterator it = formatterManager.getAvailableImps().keySet().iterator();
                    
					while (it.hasNext()) {
						String impId = (String) it.next();
						ElbedorImpInterface imp;
                        
						imp = formatterManager.getImp(impId, portal, null);
                        
						if (imp != null) {
							velocityContext.put(impId, imp);
							usedImps.add(imp);
						}
					}
				}
                
				try {
					RuntimeProfiler.beginMark("TemplateEngine2/VelocityTemplateProcessor.translate/evaluate", logTag);
					VelocityContext ctx = new VelocityContext(velocityContext);
					ctx.put("ctx", ctx);
					// The template is merged by its internal id through Velocity's configured
					// resource loaders, read as UTF-8. It does not go through the source cache
					// used by internalTranslateTemplateSource.
					Velocity.mergeTemplate(template.getInternalId(), "UTF-8", ctx, writer);
					stringWriterCounter.addSample(writer.getBuffer().length());
				} finally {
					RuntimeProfiler.endMark("TemplateEngine2/VelocityTemplateProcessor.translate/evaluate", logTag);
				}
			} catch (ResourceNotFoundException ex) {
				// Only a missing Velocity resource becomes a TemplateNotFoundException. Every
				// other exception is logged below, and whatever was written before the failure is
				// returned as the output.
				throw new TemplateNotFoundException(ex);
			} catch (Exception ex) {
				NodeLogger.getLogger(getClass()).error("Error while rendering template", ex);
			} finally {
				if (usedImps != null) {
					Iterator iter = usedImps.iterator();
                    
					while (iter.hasNext()) {
						ElbedorImpInterface imp = (ElbedorImpInterface) iter.next();
                        
						formatterManager.returnImp(imp);
					}
				}
                
				// This returns the imps that the template fetched through $portal.imps during the
				// merge. Those are separate from the compatibility-mode imps returned above.
				if (portalProvider != null) {
					portalProvider.cleanup();
				}
			}
            
			return writer.toString();
		} finally {
			RuntimeProfiler.endMark("TemplateEngine2/VelocityTemplateProcessor.translateTemplateSource");
		}
	}
    
	private String translateTemplateSource(String templateSource, Portal portal, String logTag, boolean allowCaching) {
        
		// StringWriter is thread-safe and therefore can be used without problems.
		StringWriter writer = new StringWriter(stringWriterCounter.getInitialSize());
		PortalProvider portalProvider = null;
		FormatterManager formatterManager = null;
		List usedImps = null;
		try {
			RuntimeProfiler.beginMark("TemplateEngine2/VelocityTemplateProcessor.translateTemplateSource");
            
			JavaxProvider javaxProvider = new JavaxProvider();
            
			portalProvider = new PortalProvider(portal);
            
			velocityContext.put("portal", portalProvider);
			velocityContext.put("javax", javaxProvider);
            
			// get the default formatter manager
			formatterManager = portal.getFormatterManager();
            
			if (templateManager.isCompatibilityMode()) {
				usedImps = new Vector();
                
				// we only add the default Imps to the velocity context...
				Iterator it = formatterManager.getAvailableImps().keySet().iterator();
                
				while (it.hasNext()) {
					String impId = (String) it.next();
					ElbedorImpInterface imp;
                    
					imp = formatterManager.getImp(impId, portal, null);
                    
					if (imp != null) {
						velocityContext.put(impId, imp);
						usedImps.add(imp);
					}
				}
			}

			internalTranslateTemplateSource(templateSource, logTag, writer, allowCaching);
		} catch (Exception ex) {
			NodeLogger.getLogger(getClass()).error("Error while rendering template", ex);
		} finally {
			if (usedImps != null) {
				Iterator iter = usedImps.iterator();
                
				while (iter.hasNext()) {
					ElbedorImpInterface imp = (ElbedorImpInterface) iter.next();
                    
					formatterManager.returnImp(imp);
				}
			}
            
			if (portalProvider != null) {
				portalProvider.cleanup();
			}
			RuntimeProfiler.endMark("TemplateEngine2/VelocityTemplateProcessor.translateTemplateSource");
		}
        
		return writer.toString();
	}
    
	/**
	 * @param templateSource
	 * @param module
	 * @param plugin
	 * @param logTag
	 * @return
	 * @throws TemplateNotFoundException
	 */
	private String translateTemplateSource(String templateSource, ElbedorPortlet module, ElbedorPlugin plugin, String logTag) throws TemplateNotFoundException {
        
		try {
			RuntimeProfiler.beginMark("TemplateEngine2/VelocityTemplateProcessor.translateTemplateSource");
            
			StringWriter writer = new StringWriter(stringWriterCounter.getInitialSize());
			PortalProvider portalProvider = null;
			List usedImps = null;
			try {
				JavaxProvider javaxProvider = new JavaxProvider();
                
				portalProvider = new PortalProvider(module.getElbedorPortletContext());
                
				velocityContext.put("portal", portalProvider);
				velocityContext.put("javax", javaxProvider);
				// The portlet is exposed under both names, so templates can use either $module or
				// $portlet.
				velocityContext.put("module", module);
				velocityContext.put("portlet", module);
				// When plugin is null, the "plugin" key is not written. A value left by an earlier
				// call, or set through put, stays visible to the template. The "position" key
				// below follows the same rule when no position is available.
				if (plugin != null) {
					velocityContext.put("plugin", plugin);
				}
                
				Map position = PortletRequestContext.getPosition();
                
				if (position != null) {
					velocityContext.put("position", position);
				}
                
				ElbedorPortletContext context = module.getElbedorPortletContext();
                
				// get the default formatter manager
				FormatterManager formatterManager = context.getFormatterManager();
                
				if (templateManager.isCompatibilityMode()) {
					usedImps = new Vector();
                    
					// we only add the default Imps to the velocity context...
					Iterator it = formatterManager.getAvailableImps().keySet().iterator();
                    
					while (it.hasNext()) {
						String impId = (String) it.next();
						ElbedorImpInterface imp;
                        
						imp = module.getElbedorPortletContext().getImp(impId);
                        
						if (imp != null) {
							velocityContext.put(impId, imp);
							usedImps.add(imp);
						}
					}
				}
                
				// Source rendered for a portlet or plugin always asks for caching. The global
				// setting can still turn it off.
				internalTranslateTemplateSource(templateSource, logTag, writer, true);
			} catch (ResourceNotFoundException ex) {
				throw new TemplateNotFoundException();
			} catch (Exception ex) {
				NodeLogger.getLogger(getClass()).error("Error while rendering template", ex);
			} finally {
				if (usedImps != null) {
					Iterator iter = usedImps.iterator();
                    
					while (iter.hasNext()) {
						ElbedorImpInterface imp = (ElbedorImpInterface) iter.next();
                        
						module.getElbedorPortletContext().returnImp(imp);
					}
				}
                
				if (portalProvider != null) {
					portalProvider.cleanup();
				}
			}
            
			return writer.toString();
		} finally {
			RuntimeProfiler.endMark("TemplateEngine2/VelocityTemplateProcessor.translateTemplateSource");
		}
	}
    
	/**
	 * This method performs the actual translation. PLEASE NOTE This method does not prepare the
	 * velocity context.
	 * 
	 * @param templateSource source of the template, which shall be processed
	 * @param logTag label, which shall be used in any output messages
	 * @param writer writer instance, the output shall be written to
	 * @param allowCaching <code>true</code> for allowing caching of the template, <code>false</code>
	 *        for disabling caching, even when caching is enabled in general
	 * @throws ResourceNotFoundException
	 * @throws ParseErrorException
	 * @throws Exception
	 * @throws MethodInvocationException
	 * @throws IOException
	 */
	private void internalTranslateTemplateSource(String templateSource, String logTag, StringWriter writer, boolean allowCaching) throws ResourceNotFoundException, ParseErrorException, Exception, MethodInvocationException, IOException {
        
		try {
			// The log tag is used as the resource name for parsing, as the cache group and as the
			// profiler label. An empty or null tag is replaced with "tmp" so all three still get a
			// usable name.
			if (StringUtils.isEmpty(logTag)) {
				logTag = "tmp";
			}
            
			RuntimeProfiler.beginMark("TemplateEngine2/VelocityTemplateProcessor.translate/evaluate", logTag);
			VelocityContext ctx = new VelocityContext(velocityContext);
			// This lets templates reach the Velocity context itself as $ctx. The wrapper context
			// is built fresh for every call, but it is filled from the processor's shared map.
			ctx.put("ctx", ctx);
			org.apache.velocity.Template template = null;
			// Parsed templates are cached only if all three hold: the global
			// "velocity.allow_caching" parameter, this call's allowCaching flag, and a cache
			// region obtained in init(). Otherwise the source is parsed again on every call by
			// Velocity.evaluate.
			if (settingAllowCaching && allowCaching && cache != null) {
				// The cache key is the complete template source, grouped by log tag. The same
				// source rendered under two different log tags is therefore parsed and stored
				// twice. A change of even one character in the source is a cache miss.
				SerializableVelocityTemplateWrapper wrapper = (SerializableVelocityTemplateWrapper) cache.getFromGroup(logTag, templateSource);
				if (wrapper != null) {
					template = wrapper.getTemplate();
				}

				if (template == null) {
					RuntimeProfiler.beginMark("TemplateEngine2/VelocityTemplateProcessor.translate/evaluate/parse", logTag);
                    
					StringResourceRepository rep = StringResourceLoader.getRepository();
					// The string resource repository is shared by every processor, and all source
					// renders use the same log tag ("template"), so they use the same resource
					// name. Registering, parsing and removing under one lock keeps a concurrent
					// parse from picking up another thread's source. The entry only exists while
					// the template is being parsed.
					synchronized (rep) {
						// parse the source by registering it temporarily in the string resource repository
						rep.putStringResource(logTag, templateSource);
						template = Velocity.getTemplate(logTag);
						rep.removeStringResource(logTag);
					}
					RuntimeProfiler.endMark("TemplateEngine2/VelocityTemplateProcessor.translate/evaluate/parse", logTag);
					// The parsed template goes in under the same group and key used for the
					// lookup, so later calls with identical source skip the parse. The cache is
					// known to be non-null here because of the check above.
					cache.putIntoGroup(logTag, templateSource, new SerializableVelocityTemplateWrapper(template));
				}

				// This covers the case where parsing produced no template. In that case nothing is
				// rendered and the exception ends up in the caller's error log.
				if (template == null) {
					throw new NodeException("Unable to convert template source into a template.");
				}
				RuntimeProfiler.beginMark("TemplateEngine2/VelocityTemplateProcessor.translate/evaluate/render", logTag);
				template.merge(ctx, writer);
				RuntimeProfiler.endMark("TemplateEngine2/VelocityTemplateProcessor.translate/evaluate/render", logTag);
			} else {
				Velocity.evaluate(ctx, writer, logTag, templateSource);
			}

			// Both the cached and the uncached path report their output length here, so the writer
			// size counter is fed either way.
			stringWriterCounter.addSample(writer.getBuffer().length());
		} finally {
			RuntimeProfiler.endMark("TemplateEngine2/VelocityTemplateProcessor.translate/evaluate", logTag);
		}
	}
    
    
	/**
	 * @param template
	 * @param portlet
	 * @param plugin
	 * @param logTag
	 * @return
	 * @throws TemplateNotFoundException
	 */
	private String translateTemplateSource(Template template, ElbedorPortlet portlet, ElbedorPlugin plugin, String logTag) throws TemplateNotFoundException {
        
		try {
			RuntimeProfiler.beginMark("TemplateEngine2/VelocityTemplateProcessor.translateTemplateSource");
            
			StringWriter writer = new StringWriter(stringWriterCounter.getInitialSize());
			PortalProvider portalProvider = null;
			List usedImps = null;
			try {
				JavaxProvider javaxProvider = new JavaxProvider();
                
				portalProvider = new PortalProvider(portlet.getElbedorPortletContext());
                
				velocityContext.put("portal", portalProvider);
				velocityContext.put("javax", javaxProvider);
				velocityContext.put("module", portlet);
				velocityContext.put("portlet", portlet);
				if (plugin != null) {
					velocityContext.put("plugin", plugin);
				}
                
				Map position = PortletRequestContext.getPosition();
                
				if (position != null) {
					velocityContext.put("position", position);
				}
                
				ElbedorPortletContext context = portlet.getElbedorPortletContext();
                
				// get the default formatter manager
				FormatterManager formatterManager = context.getFormatterManager();
                
				if (templateManager.isCompatibilityMode()) {
					usedImps = new Vector();
                    
					// we only add the default Imps to the velocity context...
					Iterator it = formatterManager.getAvailableImps().keySet().iterator();
                    
					while (it.hasNext()) {
						String impId = (String) it.next();
						ElbedorImpInterface imp;
                        
						imp = portlet.getElbedorPortletContext().getImp(impId);
                        
						if (imp != null) {
							velocityContext.put(impId, imp);
							usedImps.add(imp);
						}
					}
				}
                
				try {
					RuntimeProfiler.beginMark("TemplateEngine2/VelocityTemplateProcessor.translate/evaluate", logTag);
					VelocityContext ctx = new VelocityContext(velocityContext);
					ctx.put("ctx", ctx);
					Velocity.mergeTemplate(template.getInternalId(), "UTF-8", ctx, writer);
					stringWriterCounter.addSample(writer.getBuffer().length());
				} finally {
					RuntimeProfiler.endMark("TemplateEngine2/VelocityTemplateProcessor.translate/evaluate", logTag);
				}
			} catch (ResourceNotFoundException ex) {
				throw new TemplateNotFoundException(ex);
			} catch (Exception ex) {
				NodeLogger.getLogger(getClass()).error("Error while rendering template", ex);
			} finally {
				if (usedImps != null) {
					Iterator iter = usedImps.iterator();
                    
					while (iter.hasNext()) {
						ElbedorImpInterface imp = (ElbedorImpInterface) iter.next();
                        
						portlet.getElbedorPortletContext().returnImp(imp);
					}
				}
                
				if (portalProvider != null) {
					portalProvider.cleanup();
				}
			}
            
			return writer.toString();
		} finally {
			RuntimeProfiler.endMark("TemplateEngine2/VelocityTemplateProcessor.translateTemplateSource");
		}
	}
    
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.elbedor.portalnode.templateengine.PortalTemplateOps#getOutput(java.lang.String,
	 * com.elbedor.api.portalnode.plugin.ElbedorPlugin)
	 */
	public String getOutput(String templateId, ElbedorPlugin plugin) throws TemplateNotFoundException {
        
		Template template = templateManager.getTemplate(templateId, plugin);
        
		// The plugin must be non-null, because its module supplies the portlet context.
		return translateTemplateSource(template, plugin.getModule(), plugin, template.getDescription());
	}
    
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.elbedor.portalnode.templateengine.PortalTemplateOps#getOutput(java.util.Map,
	 * com.elbedor.api.portalnode.plugin.ElbedorPlugin)
	 */
	public String getOutput(Map map, ElbedorPlugin plugin) throws TemplateNotFoundException {
		Template template = templateManager.getTemplate(map, plugin);
       
		return translateTemplateSource(template, plugin.getModule(), plugin, template.getDescription());
	}
    
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.elbedor.portalnode.templateengine.PortalTemplateOps#getOutput(java.util.Map[],
	 * com.elbedor.api.portalnode.plugin.ElbedorPlugin)
	 */
	public String getOutput(Map[] maps, ElbedorPlugin plugin) throws TemplateNotFoundException {
		Template template = templateManager.getTemplate(maps, plugin);
        
		return translateTemplateSource(template, plugin.getModule(), plugin, template.getDescription());
	}
    
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.elbedor.portalnode.templateengine.PortalTemplateOps#getTemplate(java.lang.String,
	 * com.elbedor.api.portalnode.plugin.ElbedorPlugin)
	 */
	public String getTemplate(String templateId, ElbedorPlugin plugin) throws TemplateNotFoundException {
       
		return templateManager.getTemplateSource(templateId, plugin);
	}
    
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.elbedor.portalnode.templateengine.PortalTemplateOps#getTemplate(java.util.Map,
	 * com.elbedor.api.portalnode.plugin.ElbedorPlugin)
	 */
	public String getTemplate(Map map, ElbedorPlugin plugin) throws TemplateNotFoundException {
        
		return templateManager.getTemplateSource(map, plugin);
	}
    
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.elbedor.portalnode.templateengine.PortalTemplateOps#getTemplate(java.util.Map[],
	 * com.elbedor.api.portalnode.plugin.ElbedorPlugin)
	 */
	public String getTemplate(Map[] maps, ElbedorPlugin plugin) throws TemplateNotFoundException {
        
		return templateManager.getTemplateSource(maps, plugin);
	}
    
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.elbedor.portalnode.templateengine.PortalTemplateOps#getOutputForSource(java.lang.String,
	 * com.elbedor.api.portalnode.portlet.ElbedorPortlet)
	 */
	public String getOutputForSource(String templateSource, ElbedorPortlet portlet) throws TemplateNotFoundException {
        
		// The portlet must be non-null, because the render reads its portlet context.
		return translateTemplateSource(templateSource, portlet, null, "template");
	}
    
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.elbedor.portalnode.templateengine.PortalTemplateOps#getOutputForSource(java.lang.String,
	 * com.elbedor.api.portalnode.plugin.ElbedorPlugin)
	 */
	public String getOutputForSource(String templateSource, ElbedorPlugin plugin) throws TemplateNotFoundException {
      
		// The plugin must be non-null; its module supplies the portlet context, and the plugin
		// itself is exposed as $plugin.
		return translateTemplateSource(templateSource, plugin.getModule(), plugin, "template");
	}
    
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.elbedor.portalnode.templateengine.PortalTemplateProcessor#getOutputForSource(java.lang.String,
	 * com.elbedor.portalnode.portal.Portal)
	 */
	public String getOutputForSource(String templateSource, Portal portal) {
        
		// Portal-level source renders allow caching by default.
		return getOutputForSource(templateSource, portal, true);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.elbedor.portalnode.templateengine.PortalTemplateProcessor#getOutputForSource(java.lang.String,
	 * com.elbedor.portalnode.portal.Portal, boolean)
	 */
	public String getOutputForSource(String templateSource, Portal portal, boolean allowCaching) {

		// The log tag is fixed to "template" for every source render, so all such sources share
		// one cache group and one resource name.
		return translateTemplateSource(templateSource, portal, "template", allowCaching);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.elbedor.portalnode.templateengine.PortalTemplateProcessor#getOutput(java.util.Map,
	 * com.elbedor.portalnode.portal.Portal)
	 */
	public String getOutput( Map map, Portal portal) throws TemplateNotFoundException {
		Template template = templateManager.getTemplate(map, (ElbedorPortlet) null);
        
		return translateTemplateSource(template, portal, template.getDescription());
	}
    
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.elbedor.portalnode.templateengine.PortalTemplateProcessor#getOutput(java.util.Map[],
	 * com.elbedor.portalnode.portal.Portal)
	 */
	public String getOutput(Map[] maps, Portal portal) throws TemplateNotFoundException {
        
		Template template = templateManager.getTemplate(maps, (ElbedorPortlet) null);

		return translateTemplateSource(template, portal, template.getDescription());
	}    
	/*
	 * (non-Javadoc)
     * 
	 * @see com.elbedor.portalnode.templateengine.PortalTemplateProcessor#getSpecificationItem(java.lang.String,
	 * java.lang.String)
	 */
	public TemplateProcessor.SpecificationItem getSpecificationItem(String key, String value) {
		return new VelocitySpecificationItem(key, value);
	}
    
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.elbedor.portalnode.templateengine.PortalTemplateProcessor#getOutput(com.elbedor.api.portalnode.templateengine.TemplateProcessor.SpecificationItem[],
	 * com.elbedor.api.portalnode.templateengine.TemplateProcessor.SpecificationItem[], com.elbedor.portalnode.portal.Portal)
	 */
	public String getOutput(TemplateProcessor.SpecificationItem[] mandatoryItems, TemplateProcessor.SpecificationItem[] optionalItems, Portal portal) throws TemplateNotFoundException {
		// No portlet is passed, so the template is chosen from the mandatory and optional items
		// only. The given portal supplies the providers.
		Template template = templateManager.getTemplate(mandatoryItems, optionalItems, null);
		return translateTemplateSource(template, portal, template.getDescription());
        
	}

	/**
	 * Implementation of the SpecificationItem interface
	 */
	public class VelocitySpecificationItem implements TemplateProcessor.SpecificationItem {
        
		/**
		 * The key/name of the item
		 */
		protected String key;
		
		/**
		 * The value of the item
		 */
		protected String value;
        
		/**
		 * Create a new instance of the SpecificationItem
		 * @param key key/name of the item
		 * @param value value of the item
		 */
		public VelocitySpecificationItem(String key, String value) {
			this.key = key;
			this.value = value;
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see com.elbedor.api.portalnode.templateengine.TemplateProcessor.SpecificationItem#getKey()
		 */
		public String getKey() {
            
			return key;
		}
        
		/*
		 * (non-Javadoc)
		 * 
		 * @see com.elbedor.api.portalnode.templateengine.TemplateProcessor.SpecificationItem#getValue()
		 */
		public String getValue() {
            
			return value;
		}
        
		/*
		 * (non-Javadoc)
		 * 
		 * @see java.lang.Object#hashCode()
		 */
		public int hashCode() {
			// The hash is the sum of the key and value hashes, with null counted as 0, so equal
			// items always hash alike. For example, key "a" with value "b" and key "b" with value
			// "a" share a hash, which is allowed. Int addition wraps on overflow.
			return (key != null ? key.hashCode() : 0) + (value != null ? value.hashCode() : 0);
		}
        
		/*
		 * (non-Javadoc)
		 * 
		 * @see java.lang.Object#equals(java.lang.Object)
		 */
		public boolean equals(Object obj) {
			// Equality accepts any SpecificationItem implementation, not only this class, and
			// compares key and value.
			if (obj instanceof TemplateProcessor.SpecificationItem) {
				return StringUtils.isEqual(key, ((TemplateProcessor.SpecificationItem) obj).getKey()) && StringUtils.isEqual(value, ((TemplateProcessor.SpecificationItem) obj).getValue());
			}
			return false;
		}
        
		/*
		 * (non-Javadoc)
		 * 
		 * @see java.lang.Object#toString()
		 */
		public String toString() {
			StringBuffer buffer = new StringBuffer();
			// A null key or value is printed as "null".
			buffer.append(key).append(": ").append(value);
			return buffer.toString();
		}
        
	}
    
	/**
	 * this instance's context which will be put into the velocity template
	 */
	public class JavaxProvider {
        
		/**
		 * provider for the portlet config, context, request and response
		 */
		protected PortletConfigProvider portletConfigProvider = new PortletConfigProvider();
        
		/**
		 * Get the provider for the given key
		 * @param key key of the provider
		 * @return the portlet config provider for "portlet", otherwise null
		 */
		public Object get(String key) {
			// Velocity resolves $javax.portlet through this get method. Every other key yields
			// null.
			if ("portlet".equals(key)) {
				return portletConfigProvider;
			}

			return null;

		}

		/**
		 * class for providing access to portletConfig
		 */
		public class PortletConfigProvider {
            
			/**
			 * Get some property of the portletConfig
			 * @param key key of the property
			 * @return value of the property
			 */
			public Object get(String key) {
				if ("config".equals(key)) {
					return portletConfig;
				} else if ("context".equals(key)) {
					// Without a portlet config there is no context to return, so null is returned
					// instead of failing.
					return portletConfig != null ? portletConfig.getPortletContext() : null;
				} else if ("request".equals(key)) {
					// When no render request was given to the constructor, the request bound to
					// the current thread by PortletRequestContext is used. The response below
					// follows the same rule.
					return renderRequest != null ? renderRequest : PortletRequestContext.getPortletRequest();
				} else if ("response".equals(key)) {
					return renderResponse != null ? renderResponse : PortletRequestContext.getPortletResponse();
				}

				return null;
			}
		}
	}
    
	/**
	 * this instance's context which will be put into the velocity template
	 */
	public class PortalProvider {
		/**
		 * resolving context for retrieving the data
		 */
		private PropertyResolver portalResolver;
		
		/**
		 * portlet context (null if portal is used)
		 */
		private ElbedorPortletContext context;
        
		/**
		 * basic portal instance
		 */
		private Portal portal;
        
		/**
		 * imp provider instance - curated and manageable access point to imps
		 */
		private ImpProvider impProvider;
        
		/**
		 * creates a new Instance of portal
		 * @param context context that will be used to get data from
		 */
		public PortalProvider(ElbedorPortletContext context) {
            
			// Exactly one of context and portal is set, depending on the constructor. Every method
			// picks its source by checking which one is non-null.
			this.context = context;
			portalResolver = context.getPortalResolver();
            
			// Imps fetched by templates through this provider are acquired from the portlet
			// context, and cleanup() returns them there.
			impProvider = new ImpProvider(context);
		}
        
		/**
		 * creates a new Instance of portal
		 * @param portal portal instance that will be used to get data from
		 */
		public PortalProvider(Portal portal) {
            
			this.portal = portal;
			portalResolver = new PropertyResolver(portal);
            
			// Imps fetched through this provider come from the portal's formatter manager, and
			// cleanup() returns them there.
			impProvider = new ImpProvider(portal);
		}
        
		/**
		 * Get the imp provider for "imps" or "imp", otherwise resolve the key
		 * @param key key to resolve
		 * @return resolved value
		 */
		public Object get(String key) {
            
			// "imps" and "imp" are answered before the resolver is asked. Any portal property with
			// either name can never be reached through $portal.
			if ("imps".equals(key) || "imp".equals(key)) {
				return impProvider;
			}
			return portalResolver.get(key);
		}
        
		public String link(String linkId) {
            
			// The portal is preferred over the portlet context; if neither is set, null is
			// returned. The i18n and getLanguage methods use the same order.
			return portal != null ? portal.processVelocityPLinks(linkId) : context != null ? context.getPLink(linkId) : null;
		}
        
		/**
		 * translate the given key
		 */
		public I18nString i18n(String key) {
            
			return portal != null ? portal.i18n(key) : context != null ? context.i18n(key) : null;
		}
        
		/**
		 * translate the given key into the given language
		 */
		public I18nString i18n(String key, String lang) {
            
			return portal != null ? portal.i18n(key, lang) : context != null ? context.i18n(key, lang) : null;
		}
        
		/**
		 * cleans up by returning all imps into their pools
		 */
		public void cleanup() {
			impProvider.releaseImps();
		}
        
		/**
		 * @return the currently active languages, if any, otherwise this method will return null
		 */
		public Language getLanguage() {
			return portal != null ? portal.getLanguage() : context != null ? context.getLanguage() : null;
		}
        
		/**
		 * set (jump to) a different portal page
		 * @param portalPage id of the page
		 */
		public void setPage(String portalPage) {
			// This only works for a provider built from a Portal. A provider built from a portlet
			// context has no portal set.
			portal.setPortalPage(portalPage);
		}
        
		/**
		 * get a portal url referencing the page (or object) identified by addressPart
		 * @param addressPart reference to a portal page, channel or language
		 * @return portal url
		 */
		public PortalURL createPortalURL(String addressPart) {
			// A provider built from a portlet context has no portal, so the portal bound to the
			// current request is used instead.
			if (portal == null) {
				return Portal.getCurrentPortal().createPortalURL(addressPart);
			}
			return portal.createPortalURL(addressPart);
		}
	}
    
	/**
	 * provides imps to templates and returns them to their pools
	 */
	public class ImpProvider {
        
		/**
		 * imps already acquired, which will be used again
		 */
		private Map capturedImps = new HashMap();
        
		/**
		 * use this portlet context for acquiring imps
		 */
		private ElbedorPortletContext context;
        
		/**
		 * use this portal for acquiring imps
		 */
		private Portal portal;
        
		/**
		 * creates a new instance.
		 * @param context portlet context for acquiring imps
		 */
		public ImpProvider(ElbedorPortletContext context) {
			this.context = context;
		}
        
		/**
		 * creates a new instance.
		 * @param portal a portal for acquiring imps
		 */
		public ImpProvider(Portal portal) {
			this.portal = portal;
		}
        
		/**
		 * get a new (or already acquired imp)
		 * @param impId id of the imp
		 * @return the imp, or null, if it could not be acquired
		 */
		public ElbedorImpInterface get(String impId) {
			try {
				RuntimeProfiler.beginMark("TemplateEngine2/ImpProvider.get", impId);
				ElbedorImpInterface imp = null;
				try {
					// An imp is acquired at most once per provider and then reused for later
					// lookups of the same id. A null result or an ImpException is not stored, so
					// the next lookup tries to acquire it again.
					if (!capturedImps.containsKey(impId)) {
						imp = portal != null ?
							portal.getFormatterManager().getImp(impId, portal, null) : context != null ? context.getImp(impId) : null;
						if (imp != null) {
							capturedImps.put(impId, imp);
						}
					} else {
						imp = (ElbedorImpInterface) capturedImps.get(impId);
					}
                    
				} catch (ImpException ex) {
					// The failure is logged and null is returned, so a template sees a missing imp
					// instead of an aborted render.
					NodeLogger.getLogger(getClass()).error("Error while getting imp {" + impId + "}", ex);
				}
				return imp;
			} finally {
				RuntimeProfiler.endMark("TemplateEngine2/ImpProvider.get", impId);
			}
		}
        
		/**
		 * release all acquired imps
		 */
		public void releaseImps() {
			// Each imp is returned to whichever source it was taken from: the portal's formatter
			// manager or the portlet context. Clearing the map afterwards means a second call
			// returns nothing twice, and the provider can hand out fresh imps again.
			Iterator iter = capturedImps.values().iterator();
			ElbedorImpInterface imp;
            
			while (iter.hasNext()) {
				imp = (ElbedorImpInterface) iter.next();
                
				if (portal != null) {
					portal.getFormatterManager().returnImp(imp);
				} else if (context != null) {
					context.returnImp(imp);
				}
			}
			capturedImps.clear();
		}
        
		/**
		 * Get Available imps as string
		 * @return imps as string
		 */
		public String toString() {
			// This lists the imps that are available, not the ones this provider has acquired. It
			// returns null if neither a portal nor a context is set.
			return portal != null ? portal.getFormatterManager().getAvailableImps().toString() : context != null ? context
					.getAvailableImps().toString() : null;
		}
	}
}

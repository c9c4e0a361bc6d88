/*
 * Builds one portal-wide object from the configuration sections and then serves every request
 * through it. The constructor sets up, in a fixed order, the scheduler, template manager,
 * datasource factories, languages, formatters, log levels, module loader, deployer settings,
 * expression functions, portal pages, bookmarks and URL mappings, and it finishes with the
 * initializer and master template. doLifeCycle locks on a per-session object and authenticates the
 * request through doAuth and setUser. It then picks or lazily creates the anonymous or logged-in
 * Portal kept in the session's Portals pair, runs that portal's lifecycle, and writes the pair
 * back to the session. initializeInstance must run before getInstance, which returns the shared
 * static instance.
 */
package com.elbedor.portalnode.portal;

import com.elbedor.api.lib.auth.ElbedorUser;
import com.elbedor.api.lib.datasource.Datasource;
import com.elbedor.api.lib.datasource.WriteableDatasource;
import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.lib.i18n.Language;
import com.elbedor.api.lib.resolving.ResolverContextHandler;
import com.elbedor.api.lib.upload.FileUploadProvider;
import com.elbedor.lib.datasource.DatasourceFactory;
import com.elbedor.lib.datasource.DatasourceProviderInterface;
import com.elbedor.lib.datasource.WrapDatasource;
import com.elbedor.lib.etc.StringUtils;
import com.elbedor.lib.expressionparser.functions.FunctionRegistry;
import com.elbedor.lib.expressionparser.functions.FunctionRegistryException;
import com.elbedor.lib.genericexceptions.MissingConfigurationException;
import com.elbedor.lib.genericexceptions.UnavailableException;
import com.elbedor.lib.i18n.ReloadableProperties;
import com.elbedor.lib.jaxb.JAXBHelper;
import com.elbedor.lib.log.NodeLogger;
import com.elbedor.lib.log.RuntimeProfiler;
import com.elbedor.lib.upload.FileUploadProviderImpl;
import com.elbedor.lib.util.ClassHelper;
import com.elbedor.lib.util.FileUtil;
import com.elbedor.lib.util.FileWatchDog;
import com.elbedor.portalnode.PortalServlet;
import com.elbedor.portalnode.administration.JAXBadminSectionType;
import com.elbedor.portalnode.auth.AuthenticatedUser;
import com.elbedor.portalnode.auth.AuthenticationResult;
import com.elbedor.portalnode.datasources.DatasourceFactoryLoader;
import com.elbedor.portalnode.expressionparser.JAXBexpressionparserSectionType;
import com.elbedor.portalnode.expressionparser.JAXBfunctionType;
import com.elbedor.portalnode.formatter.FormatterManager;
import com.elbedor.portalnode.genericmodules.admin.PortletApplicationDeployer;
import com.elbedor.portalnode.module.ModuleLoader;
import com.elbedor.portalnode.module.ModuleLoaderImpl;
import com.elbedor.portalnode.portal.bookmarks.Bookmarks;
import com.elbedor.portalnode.portalpages.PortalPagesConfiguration;
import com.elbedor.portalnode.portlet.ModuleLoaderWrapper;
import com.elbedor.portalnode.portlet.PortletApplication;
import com.elbedor.portalnode.portlet.PortletConfiguration;
import com.elbedor.portalnode.templateengine.TemplateManager;
import com.elbedor.portalnode.urlmapping.JAXBurlmappingSectionType;
import com.elbedor.portalnode.urlmapping.URLMappingConfiguration;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.StringReader;
import java.io.Writer;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Vector;

import javax.portlet.PortalContext;
import javax.portlet.PortletConfig;
import javax.portlet.PortletContext;
import javax.portlet.PortletException;
import javax.portlet.PortletMode;
import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.quartz.JobDetail;
import org.quartz.Scheduler;
import org.quartz.SchedulerException;
import org.quartz.SchedulerFactory;
import org.quartz.SimpleTrigger;
import org.quartz.Trigger;
import org.quartz.impl.StdSchedulerFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Holds state built once by the constructor and used by every request; it is also the datasource
 * provider handed to the authentication in doAuth.
 */
public class PortalWrapper implements DatasourceProviderInterface, BeautifulURLProvider {
    
	/**
	 * Maps datasource id to its DatasourceFactory. The map is created just before
	 * DatasourceFactoryLoader.load receives this wrapper, and destroy closes every non-null
	 * factory in it.
	 */
	private HashMap datasourceFactories=null;
   
	/**
	 * Parameters from the portal configuration; the constructor reads feature switches from here,
	 * such as portal.pages, portal.urlmappings and portal.namespace.compliance.
	 */
	private Properties portalParameters=null;
   
	private Properties portalProperties=null;
   
   	/**
   	 * The web application's context, used to find the bundled dictionaries and resources;
   	 * getRealPath and getResourceAsStream return null while it is null.
   	 */
   	private ServletContext ctx=null;   
   
	private FormatterManager formatterManager;

	private TemplateManager templateManager;

    /**
     * Language id to Language; loadLanguage replaces the whole map on each call.
     */
    private Map languages;
    
    /**
     * The language whose id matches the default attribute of the languages element, or else the
     * first entry the map iterator yields.
     */
    private Language defaultLanguage;
       
    /**
     * The Quartz scheduler, started in the constructor and shut down in destroy; it stays null if
     * the factory could not create it.
     */
    private Scheduler scheduler;
    
    protected PortalContext portalContext;
    
    protected Map portletConfigs;    

    
	public FormatterManager getFormatterManager() {
		return formatterManager;
	}
    
    private void setFormatterManager( FormatterManager formatterManager ) {
		this.formatterManager = formatterManager;
	}

    /**
     * Returns null for an id that was not configured.
     */
    public Language getLanguage(String lang) {
        return (Language) this.languages.get(lang);
    }

    public Map getLanguages() {
        return this.languages;
    }
    
    public Language getDefaultLanguage() {
        return this.defaultLanguage;
    }
    
   	/**
   	 * Set only from the administration section; while it is null, getDeployer returns null.
   	 */
   	protected String deployerClassName;
   
   	/**
   	 * Parameter id to value. Each entry is later applied as a setter call on a new deployer
   	 * instance, and a later parameter with the same id overwrites an earlier one.
   	 */
   	protected Map deployerParameters=new HashMap();

	/**
	 * Both template-engine flags start false and keep that value unless the portal parameters
	 * override them.
	 */
	protected boolean templateEngine2=false;
	protected boolean templateEngine2CompatibilityMode=false;
   
	protected Bookmarks bookmarks;
   
	/**
	 * Session attribute that holds the Portals pair for the session.
	 */
	private static final String PORTALS_ATTRIBUTENAME = "javax.portlet.portals";
   
	/**
	 * Session attribute that holds the per-session lock object used by doLifeCycle.
	 */
	private static final String SYNC_ATTRIBUTENAME = "javax.portlet.sync";


	/**
	 * Set by initializeInstance; getInstance returns null until then.
	 */
	private static PortalWrapper instance;
	
	private PortalPagesConfiguration portalPagesConfiguration;
	
	private URLMappingConfiguration urlMappingConfiguration;

	/**
	 * Turned on by portal.pages and forced back off when no pages section exists. It decides
	 * whether user templates come from the initializer's portlet entities or from the master
	 * template.
	 */
	protected boolean portalPages = false;
	
	protected boolean urlMappings = false;
   
   	protected boolean jsr168CompliantNamespaces = false;

	/**
	 * Resolved once at class load to an elbedor folder below java.io.tmpdir; it is emptied when a
	 * wrapper is constructed and again in destroy.
	 */
	private final static File TEMPDIR=new File(StringUtils.resolveSystemProperties("${java.io.tmpdir}/elbedor"));

	static {
		// A failed mkdirs is only logged; class loading still goes on.
		if (!TEMPDIR.exists()) {
			if (!TEMPDIR.mkdirs()) {
				NodeLogger.getNodeLogger(PortalWrapper.class).error("Could not create temporary directory {"+TEMPDIR.getAbsolutePath()+"}.");
			}
		}
	}
	
	/**
	 * Pair of portals kept per session. The anonymous one stores its session values under the
	 * prefix "a." and the logged-in one under "l.", so both share one HttpSession without key
	 * clashes.
	 */
	private static class Portals {
		Portal anonymous;
		Portal loggedin;
	
		public Portals() {}	
	
		public void setAnonymous(Portal p) {
			anonymous=p;
		}
	
		public void setLoggedin(Portal p) {
			loggedin=p;
		}
	
		public Portal getAnonymous() {
			return anonymous;
		}
	
		public Portal getLoggedin() {
			return loggedin;
		}
	}

 	/**
 	 * Created lazily by getModuleLoader. getPortletConfig, getModuleServletContext and
 	 * getSupportedPortletModes read this field directly, so they rely on getModuleLoader having
 	 * run, which the constructor does.
 	 */
 	private ModuleLoader portalModuleLoader = null;   
   
	/**
	 * The master template, parsed lazily by getTemplate. doLifeCycle sets it back to null when a
	 * new session finds that the initializer reports a change, so the next getTemplate parses it
	 * again.
	 */
	private PortalTemplate template = null;
	
	/**
	 * Created near the end of the constructor; parseTemplate, the file-upload settings and the
	 * portal-pages checks all go through it.
	 */
	private ElbedorPortalInitializer Initializer = null;

	/**
	 * Count of requests inside doLifeCycle's synchronized section; the only read is in the debug
	 * log message.
	 */
	private int runningCount = 0;

   	private final Logger logger = NodeLogger.getLogger(getClass());
   
	/**
	 * Caches module information by module type.
	 */
	private Map moduleInformationMap = new HashMap();
   
   	/**
   	 * The portal resolver context is registered before construction. instance is assigned only
   	 * after the constructor returns, so a constructor exception leaves any earlier instance in
   	 * place.
   	 */
   	public static final PortalWrapper initializeInstance(PortalConfiguration configuration, ServletContext ctx) throws MissingConfigurationException, UnavailableException {
		ResolverContextHandler.registerContext("portal", new PortalResolverContext());
		instance = new PortalWrapper(configuration, ctx);
		return instance;
	}

	public static final PortalWrapper getInstance() {
		return instance;
	}
  
  	protected PortalWrapper(PortalConfiguration configuration, ServletContext ctx) throws MissingConfigurationException, UnavailableException {
	   // The temporary directory is emptied before anything else, so files left by an earlier run
	   // are gone before new work starts.
	   FileUtil.cleanDirectory(getTemporaryDirectory());
      
	   this.ctx = ctx;
		// portalContext must be set before getModuleLoader runs later in this constructor, because
		// the module loader is initialized with it.
		this.portalContext = new ElbedorPortalContext();
	   this.portalParameters = configuration.getPortalParameters();
	   this.portalProperties = configuration.getPortalProperties();
	   this.portletConfigs = new HashMap();
	   
		try {
			// A JAXBHelper failure is logged as fatal, but construction goes on.
			JAXBHelper.init(null);
		} catch (JAXBException e) {
			logger.fatal("Error while initializing the JAXBHelper", e);
		}
	   
		// If getting or starting the scheduler fails, the error is logged and construction goes
		// on.
		SchedulerFactory schedulerFactory = new StdSchedulerFactory();

		try {
			scheduler = schedulerFactory.getScheduler();
			scheduler.start();
		} catch (SchedulerException ex) {
			logger.error("error while creating scheduler", ex);
		}
		// The update check runs only when portal.update.check is exactly the text "true" and the
		// product-name condition also holds.
		if ("true".equals(portalParameters.getProperty("portal.update.check")) && !"CN".equals(PortalServlet.getProductName())) {
			checkUpdates(scheduler, ctx);
		}

	   // The current field value is the default, so an absent parameter leaves the flag false.
	   templateEngine2 = ObjectTransformer.getBoolean(portalParameters.getProperty("portal.template.templateengine2"), templateEngine2);
	   templateEngine2CompatibilityMode = ObjectTransformer.getBoolean(portalParameters.getProperty("portal.templateengine2.compatibilitymode"), templateEngine2CompatibilityMode);

		templateManager = TemplateManager.getInstance();
		// The template manager is initialized with the Velocity configuration and this wrapper
		// before datasources and languages are loaded.
		templateManager.init(configuration.getVelocityConfiguration(), this);

	   	datasourceFactories = new HashMap();
	   	// The loader gets this wrapper as its provider, so anything put through
	   	// setDatasourceFactory during loading lands in the fresh map.
	   	DatasourceFactoryLoader.load(this, configuration.getDatasource());
      
      	loadLanguage(configuration.getLanguageSection());
      
	  	try {
			// A failure here is only printed; the formatter manager then stays null.
			setFormatterManager(new FormatterManager(configuration.getFormatterSection(), this));
		} catch (Exception ex) {
			ex.printStackTrace();
		}
      
      	initDebugLevels(configuration.getLogSection());
	  	
		// Creates the module loader now so that members which read portalModuleLoader directly
		// find it set.
		getModuleLoader();
	  	
		String administrationSection = configuration.getAdministrationSection();

      	// Only the deployer class name and its parameters are taken from the administration
      	// section. The unmarshaller validates the XML, and a parse error is logged together with
      	// the raw section text.
      	if (administrationSection != null) {
			try {
				JAXBContext context = JAXBContext.newInstance("com.elbedor.portalnode.administration");
				Unmarshaller unmarshaller = context.createUnmarshaller();

				unmarshaller.setValidating(true);
				
				Object object = unmarshaller.unmarshal(new InputSource(new StringReader(administrationSection)));
				
				if (object instanceof JAXBadminSectionType) {
					JAXBadminSectionType adminSection = (JAXBadminSectionType) object;
					
					if (adminSection.isSetDeployer()) {
						JAXBadminSectionType.DeployerType deployerType = adminSection.getDeployer();
						
						deployerClassName = deployerType.getClassName();
						
						if (deployerType.isSetParametersContainer()) {
							JAXBadminSectionType.DeployerType.ParametersType.ParameterType[] parameters = deployerType.getParametersContainer().getParameters();
							
							for (int i = 0; i < parameters.length; i++) {
								deployerParameters.put(parameters[i].getId(), parameters[i].getValue());
							}
						}
					}
				}
			} catch (JAXBException ex) {
				NodeLogger.getLogger(getClass()).error("error while parsing administration-section: " + ex.getMessage() + " - [" + administrationSection + "]", ex);
			}
		}
	  
	  	FunctionRegistry functionRegistry = FunctionRegistry.getInstance();
		
		try {
			// Each class is resolved once through loadClass and cached in its static field. It is
			// then loaded again with initialize set to true through this class's loader, so its
			// static initializer runs here.
			Class.forName(ldapDatasourceClass == null ? (ldapDatasourceClass = loadClass("com.elbedor.lib.datasource.LDAPDatasource")).getName() : ldapDatasourceClass.getName(), true, getClass().getClassLoader());
			Class.forName(cnDatasourceClass == null ? (cnDatasourceClass = loadClass("com.elbedor.lib.datasource.CNDatasource")).getName() : cnDatasourceClass.getName(), true, getClass().getClassLoader());
		} catch (ClassNotFoundException e) {}
      
      	try {
      		// Registers the GetContentID function by class name, caching its Class in the same
      		// lazy way; a registration error is logged and startup goes on.
      		functionRegistry.registerFunction((getContentIdFunctionClass == null ? (getContentIdFunctionClass = loadClass("com.elbedor.portalnode.genericmodules.GetContentIDFunction")) : getContentIdFunctionClass).getName());
      	} catch (FunctionRegistryException e) {
			logger.error("Error while registering function getContentID", e);
      	}
	  	
		String expressionParserSection = configuration.getExpressionParserSection();
	  
		// Each configured function is registered on its own, so one failing class is logged and
		// the rest are still tried.
		if (expressionParserSection != null) {
			try {
				Object object = JAXBHelper.unmarshall("com.elbedor.portalnode.expressionparser", new InputSource(new StringReader(expressionParserSection)));
				
				if (object instanceof JAXBexpressionparserSectionType) {
					JAXBexpressionparserSectionType expressionSection = (JAXBexpressionparserSectionType) object;
					
					if (expressionSection.isSetFunctions()) {
						JAXBfunctionType[] functions = expressionSection.getFunctions().getFunction();
						
						for (int i = 0; i < functions.length; i++) {
							try {
								functionRegistry.registerFunction(functions[i].getClassName());
							} catch (FunctionRegistryException e) {
								logger.error("Error while registering function {" + functions[i].getClassName() + "} for expressionparser", e);
							}
						}
					}
				}
			} catch (JAXBException e) {
				logger.error("Error while parsing expressionparser-section: ", e);
			}
		}

		portalPages = ObjectTransformer.getBoolean(portalParameters.getProperty("portal.pages"), portalPages);
		// With portal pages on, the pages section is unmarshalled and its configuration
		// initialized right away.
		if (portalPages) {
			String pagesSection = configuration.getPagesSection();
		  
			if (pagesSection != null) {
				try {
					Object object = JAXBHelper.unmarshall("com.elbedor.portalnode.portalpages", new InputSource(new StringReader(pagesSection)));
					
					if (object instanceof PortalPagesConfiguration) {
						portalPagesConfiguration = (PortalPagesConfiguration) object;
						
						// init is called right after unmarshalling, so the configuration is ready
						// before the initializer is built.
						portalPagesConfiguration.init();
					}
				} catch (JAXBException e) {
					logger.error("Error while parsing pages-section: ", e);
				}
			} else {
				// Without a pages section the feature is switched off, and setUser then takes user
				// templates from the master template.
				portalPages = false;
				logger.warn("The feature portal pages was activated but not configured. This feature will be disabled.");
			}
		}
      
      	Element bookmarksSection = configuration.getBookmarksSection();

      	// The bookmarks element is unmarshalled directly; a parse error leaves bookmarks null.
      	if (bookmarksSection != null) {
			try {
				bookmarks = (Bookmarks) JAXBHelper.unmarshall("com.elbedor.portalnode.portal.bookmarks", bookmarksSection);
			} catch (JAXBException e) {
				logger.error("Error while parsing bookmarks", e);
			}
		}
		
		// Runs after both the built-in function and every configured function have been
		// registered.
		functionRegistry.checkFunctionRegistration();

		
		urlMappings = ObjectTransformer.getBoolean(portalParameters.getProperty("portal.urlmappings"), urlMappings);
		// The dispatch-filter system properties below are JVM-wide. They are set whenever
		// portal.urlmappings is on, whether or not the mapping section parsed.
		if (urlMappings) {
			String urlMappingsSection = configuration.getURLMappingSection();
			
			if (urlMappingsSection != null) {
				try {
					Object object = JAXBHelper.unmarshall("com.elbedor.portalnode.urlmapping", new InputSource(new StringReader(urlMappingsSection)));
					
					if (object instanceof JAXBurlmappingSectionType) {
						// Only a section that unmarshals to the expected type yields a mapping
						// configuration; otherwise the field stays null.
						urlMappingConfiguration = new URLMappingConfiguration((JAXBurlmappingSectionType) object);
					}
				} catch (JAXBException e) {
					logger.error("Error while parsing urlmapping-section: ", e);
				}
			}
			
			System.setProperty("com.elbedor.portalnode.dispatchfilter.active", "true");
			String ignore = ObjectTransformer.getString(portalParameters.getProperty("portal.urlmappings.ignore"), null);
			// ignore, match and rewrite are copied only when present, so an absent parameter
			// leaves any existing system property untouched.
			if (ignore != null) {
				System.setProperty("com.elbedor.portalnode.dispatchfilter.ignore", ignore);
			}
			String match = ObjectTransformer.getString(portalParameters.getProperty("portal.urlmappings.match"), null);
			if (match != null) {
				System.setProperty("com.elbedor.portalnode.dispatchfilter.match", match);
			}
			String rewrite = ObjectTransformer.getString(portalParameters.getProperty("portal.urlmappings.rewrite"), null);
			if (rewrite != null) {
				System.setProperty("com.elbedor.portalnode.dispatchfilter.rewrite", rewrite);
			}
		}

      	jsr168CompliantNamespaces = ObjectTransformer.getBoolean(portalParameters.getProperty("portal.namespace.compliance"), jsr168CompliantNamespaces);
      
		// The initializer is built only after all sections are processed, and its init receives
		// the same configuration.
		Initializer = new ElbedorPortalInitializer(this);
		Initializer.init(this,configuration);
      
		// Without portal pages the master template is parsed now, so a missing template
		// configuration makes construction fail with MissingConfigurationException. With portal
		// pages, templates are built per user later.
		if (!isPortalPages()) {
			try {
				getTemplate();
			} catch (MissingConfigurationException e) {
				throw e;
			}
		}
   	}

	/**
	 * Schedules the UpdateChecker job once under the name productUpdateChecker in group DEFAULT.
	 * Its job data carries the license and the product init parameter, and the trigger is given
	 * only a name and a group, so it fires once right away; a scheduling error is logged as a
	 * warning.
	 */
	private void checkUpdates(Scheduler scheduler, ServletContext context) {
		JobDetail jobDetail = new JobDetail("productUpdateChecker", "DEFAULT", updateCheckerClass == null ? (updateCheckerClass = loadClass("com.elbedor.portalnode.UpdateChecker")) : updateCheckerClass);

		jobDetail.getJobDataMap().put("license", PortalServlet.getLicense(context));
		jobDetail.getJobDataMap().put("product", context.getInitParameter("product"));

		Trigger simpleTrigger = new SimpleTrigger("productUpdateCheck", "DEFAULT");

		try {
			scheduler.scheduleJob(jobDetail, simpleTrigger);
		} catch (SchedulerException ex) {
			logger.warn("error while scheduling job '" + jobDetail.getFullName() + "'", ex);
		}
	}

	/**
	 * Reads the file as UTF-8 line by line and ends every line with a newline. Properties.load on
	 * a byte stream reads ISO-8859-1, so the text is passed through StringUtils.encodeWithUnicode
	 * and written as ISO-8859-1 bytes before loading. Any failure yields an empty Properties,
	 * never null: it is logged as a warning when logMissingDic is set, and otherwise at info
	 * level.
	 */
	private Properties loadDictionary(String path, boolean logMissingDic) {
		File dicfile = new File(path);

		try {
			StringBuffer fileContent = new StringBuffer();
			BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(dicfile), "utf-8"));
			String readLine = null;

			try {
				while ((readLine = reader.readLine()) != null) {
					fileContent.append(readLine).append("\n");
				}
			} finally {
				// The reader is closed in finally, so the file handle is released even when
				// reading fails partway.
				reader.close();
			}

			ByteArrayOutputStream out = new ByteArrayOutputStream();
			Writer outWriter = new OutputStreamWriter(out, "iso-8859-1");

			outWriter.write(StringUtils.encodeWithUnicode(fileContent.toString()));
			outWriter.flush();

			byte[] binData = out.toByteArray();
			Properties dictionary = new Properties();

			dictionary.load(new ByteArrayInputStream(binData));
			return dictionary;
		} catch (Exception e) {
			Logger logger = NodeLogger.getLogger(getClass());

			if (logMissingDic) {
				logger.warn("loading dictionary failed '" + path + "'", e);
			} else if (logger.isInfoEnabled()) {
				NodeLogger.getLogger(getClass()).info("loading dictionary failed '" + path + "'", e);
			}
		}

		return new Properties();
	}

    		
    /**
     * Parses the language section with DOM. The first languages element's default attribute names
     * the default language, and each language element needs an id and a locale. Any exception,
     * including a null section, ends in the English fallback through loadDefaultLanguage.
     */
    public void loadLanguage(String document) {
        languages = new HashMap();
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();

        try {
            DocumentBuilder builder = factory.newDocumentBuilder();

            if (document == null) {
                throw new MissingConfigurationException("no language section found.");
            }

            // getBytes uses the platform default charset, so the section text is encoded that way
            // before parsing.
            Document doc = builder.parse(new ByteArrayInputStream(document.getBytes()));
            NodeList n = doc.getElementsByTagName("languages");
            // With no languages element or no default attribute, this dereference throws, and the
            // generic catch falls back to English.
            String defaultLangId = n.item(0).getAttributes().getNamedItem("default").getNodeValue();

            NodeList languageNodes = doc.getElementsByTagName("language");

            for (int i = 0; i < languageNodes.getLength(); i++) {
                Element lang = (Element) languageNodes.item(i);
                String id = lang.getAttributes().getNamedItem("id").getNodeValue();

                String dic = ctx.getRealPath("META-INF/dictionaries/portal." + id + ".property");
                // The configuration path is joined by plain concatenation, so it must end with a
                // separator. For id de the result is that path followed by
                // dictionaries/portal.de.property.
                String cdic = PortalConfiguration.getConfigurationPath();

                cdic = cdic + "dictionaries/portal." + id + ".property";

				// The parameter is in seconds and is turned into milliseconds: 30 gives 30000.
				// With the parameter absent the default -1 gives -1000.
				int dictionaryCheckInterval = ObjectTransformer.getInt(PortalConfiguration.getParameters().get("portal.dictionaries.modificationCheckInterval"), -1) * 1000;
				
	            // Wraps the dictionary in the configuration directory, with a second reloadable
	            // wrapper for the dictionary bundled under META-INF passed as its other argument;
	            // each file has its own watchdog with the same interval.
	            Properties dictionary = new ReloadableProperties(new FileWatchDog(new File(cdic), dictionaryCheckInterval), new ReloadableProperties(new FileWatchDog(new File(dic), dictionaryCheckInterval)));
					
                Node loclNode = lang.getAttributes().getNamedItem("locale");
                String locl = loclNode != null ? loclNode.getNodeValue() : null;
                
                if (locl != null) {
                	
					// The locale string is split on underscores: "de" gives Locale("de"), "de_AT"
					// gives Locale("de","AT"), and "de_AT_x" gives the three-part locale. Four or
					// more parts leave loc null.
					String [] loclParts = locl.split("_");
					Locale loc = null;
					switch (loclParts.length) {
					case 1:
						loc = new Locale(loclParts[0]);
						break;
					case 2:
						loc = new Locale(loclParts[0],loclParts[1]);
						break;
					case 3:
						loc = new Locale(loclParts[0],loclParts[1],loclParts[2]);
						break;
					}

                    Language language = new Language(id, loc, new DictionaryWrapper(loc, dictionary));

                    // Languages are keyed by id, so a later element with the same id replaces the
                    // earlier one.
                    languages.put(language.getId(), language);
                    if (language.getId().equals(defaultLangId)) {
                        defaultLanguage = language;
                    }
                } else {
                	// A language element without a locale attribute is logged and skipped.
                	logger.error("Unable to create locale and language from locale string {"+locl+"}");
                }
            }
            
            if (languages.isEmpty()) {
                // When no language could be built, the bundled English dictionary is used so the
                // map is never left empty after a parse.
                loadDefaultLanguage();
            }
            
            if (defaultLanguage == null) {
                // No element matched the default id, so the first entry in HashMap iteration
                // order, which is not defined, becomes the default.
                setDefaultLanguage();
            }
        } catch (SAXException e) {
            NodeLogger.getLogger(getClass()).error("error parsing language section, assuming en: " + e.getMessage() + " - [" + document + "]", e);
             loadDefaultLanguage();
         } catch (Exception e) {
            NodeLogger.getLogger(getClass()).error("error parsing language section, assuming en.", e);
            loadDefaultLanguage();
        }
    }
    
    /**
     * Adds an English language backed by the bundled portal.en.property, loaded once as plain
     * Properties and logged if missing. The default is then filled only if it is still unset.
     */
    private void loadDefaultLanguage() {
        String dicpath = ctx.getRealPath("META-INF/dictionaries/portal.en.property");
        Properties dic = loadDictionary(dicpath, true);
        Language language = new Language("en", new Locale("en"), dic);
     
        languages.put(language.getId(), language);
        setDefaultLanguage();
    }
    
    /**
     * On an empty map, next() throws, the error is logged as fatal, and the default stays null.
     */
    private void setDefaultLanguage() {
        try {
            if (defaultLanguage == null) {

                Map.Entry entry = (Map.Entry) this.languages.entrySet().iterator().next();
                Language first = (Language) entry.getValue();

                defaultLanguage = first;
            }
        } catch (Exception e) {
            NodeLogger.getLogger(getClass()).fatal("error setting default language", e);
        }
    }
    
    public void destroy() {
      
		try {
			// shutdown(true) waits for running jobs to finish before the rest of the teardown.
			scheduler.shutdown(true);
		} catch (SchedulerException ex) {
			NodeLogger.getLogger(getClass()).error("error while shutting down the scheduler", ex);
		}
      
		Initializer.destroy();

		Iterator it=datasourceFactories.values().iterator();

		while (it.hasNext()) {
			DatasourceFactory factory=(DatasourceFactory)it.next();
			if (factory!=null) {
				factory.close();
			}
		}

		// Emptying the temporary directory comes last, after the datasource factories are closed.
		FileUtil.cleanDirectory(getTemporaryDirectory());
	}

	/**
	 * Synchronized on the wrapper so that the first two requests of one session cannot each store
	 * a different lock object. Once the attribute is set, every later request of that session gets
	 * the same object.
	 */
	private synchronized Object getSessionSyncObject(HttpSession session) {
		Object obj = session.getAttribute(SYNC_ATTRIBUTENAME);

		if (obj != null) {
			return obj;
		}

		obj = new Object();
		session.setAttribute(SYNC_ATTRIBUTENAME, obj);

		return obj;
	}

	/**
	 * Asks the configured authentication for the user and treats a user that is not logged in as
	 * no user, falling back to the anonymous user from the same authentication. The session
	 * variables collected by getUser are passed on to setUser.
	 */
	private Portal doAuth(HttpServletRequest request, PortalConfiguration pConfig, Portals portals) {
		RuntimeProfiler.beginMark("Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/doAuth", request.getAttribute(PortalServlet.REQUESTCOUNTATTRIBUTE));

		try {
			AuthenticationResult auth = pConfig.getAuthentication();
			// The authentication gets this wrapper as its datasource provider before it is asked
			// for the user.
			auth.setDatasourceProvider(this);

			HashMap postSessionVariables = new HashMap();
			AuthenticatedUser realUser = auth.getUser(request, postSessionVariables);
			Logger logger = NodeLogger.getLogger(getClass());

			if (realUser != null) {
				if (logger.isDebugEnabled()) {
					logger.debug("authentication found user class '" + realUser.getClass() + "', id '" + realUser.getId() + "'");
				}
				if (!realUser.isLoggedIn()) {
					realUser = null;
				}
			}

			AuthenticatedUser userInfo;

			if (realUser == null) {
				userInfo = auth.getAnonymousUser(request);

				if (logger.isDebugEnabled()) {
					String tmp = "";

					if (userInfo != null) {
						tmp = "class '" + userInfo.getClass() + "' id '" + userInfo.getId() + "'";
					} else {
						tmp = "userInfo 'null'";
					}
					logger.debug("fallback to anonymous user " + tmp);
				}
			} else {
				userInfo = realUser;
			}

			return setUser(request, portals, userInfo, postSessionVariables, auth);
		} finally {
			RuntimeProfiler.endMark("Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/doAuth", request.getAttribute(PortalServlet.REQUESTCOUNTATTRIBUTE));
		}
	}

	/**
	 * Chooses the anonymous or the logged-in slot of the Portals pair and creates the portal
	 * lazily. A new portal gets a prefixed session handler, the user and the authentication
	 * result, plus a user template taken from the portlet entities under portal pages and from the
	 * master template otherwise. The template is initialized with the module loader.
	 */
	private Portal setUser(final HttpServletRequest request, final Portals portals, final AuthenticatedUser user, HashMap postSessionVariables, AuthenticationResult auth) {
		RuntimeProfiler.beginMark("Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/setUser", request.getAttribute(PortalServlet.REQUESTCOUNTATTRIBUTE));

		try {
		    Portal portal;

			if (user.isAnonymous()) {
				try {
					RuntimeProfiler.beginMark("Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/setUser/createPortal", request.getAttribute(PortalServlet.REQUESTCOUNTATTRIBUTE));

					portal = portals.getAnonymous();
					if (portal == null) {
						if (logger.isDebugEnabled()) {
							logger.debug("Creating new anonymous portal");
						}

						portal = new Portal(this);
						portal.setSession(new PrefixSessionHandler("a.", request.getSession()));
						portal.setUser(user);
						portal.setAuthenticationResult(auth);

						try {
							try {
								RuntimeProfiler.beginMark("Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/setUser/createPortal/getTemplate", request.getAttribute(PortalServlet.REQUESTCOUNTATTRIBUTE));

								// Template errors below are logged as fatal, and the portal is
								// still stored and its settings loaded, just without a template.
								UserPortalTemplate userPortalTemplate = isPortalPages() ? Initializer.getPortletEntities().getUserTemplate(portal, getModuleLoader()) : getTemplate().getUserTemplate(portal, getModuleLoader());

								RuntimeProfiler.endMark("Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/setUser/createPortal/getTemplate", request.getAttribute(PortalServlet.REQUESTCOUNTATTRIBUTE));

								portal.setPortalTemplate(userPortalTemplate);


								RuntimeProfiler.beginMark("Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/setUser/createPortal/initTemplate", request.getAttribute(PortalServlet.REQUESTCOUNTATTRIBUTE));
				                userPortalTemplate.initTemplate(getModuleLoader());
				                RuntimeProfiler.endMark("Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/setUser/createPortal/initTemplate", request.getAttribute(PortalServlet.REQUESTCOUNTATTRIBUTE));
							} catch (UnavailableException e) {
								NodeLogger.getLogger( getClass() ).fatal( "error loading template", e );
							}
						}catch (MissingConfigurationException e){
							NodeLogger.getLogger( getClass() ).fatal( "missing configuration", e );
						}

						if (logger.isDebugEnabled()) {
							logger.debug("Setting anonymous portal");
						}

						// The portal is put into the pair before its stored settings are loaded.
						portals.setAnonymous(portal);

						portal.loadStoredSettings();
					} else {
						if (isPortalPages()) {
							// Under portal pages an existing portal is rebuilt when its portlet
							// entities changed: the event broker is reset first, then a new user
							// template is made.
							if (Initializer.checkPortletEntitiesForModification(portal)) {
								portal.resetEventBroker();
								createUserPortalTemplate(portal, request);
							}
						}
					}
				} finally {
					RuntimeProfiler.endMark("Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/setUser/createPortal", request.getAttribute(PortalServlet.REQUESTCOUNTATTRIBUTE));
				}
			} else {
				try {
					RuntimeProfiler.beginMark("Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/setUser/logIn", request.getAttribute(PortalServlet.REQUESTCOUNTATTRIBUTE));


					// The user of the previous logged-in portal is compared with the new user to
					// decide whether the session must be wiped.
					Portal loggedInPortal = portals.getLoggedin();
					ElbedorUser oldUser = null;
					if (loggedInPortal != null) {
						oldUser = loggedInPortal.getUser();
					}

					// The whole session is wiped when no logged-in user existed before, when
					// either user id is null, or when the ids differ. The same non-null id keeps
					// the existing session and logged-in portal.
					if (oldUser == null) {
						loadSession(user, request, portals);
					} else {
						String oldId = oldUser.getId();
						String id = user.getId();

						if (oldId == null || id == null || !oldId.equals(id)) {
							loadSession(user, request, portals);
						}
					}

					// The post-session variables are written after any wipe by loadSession, so
					// they survive a user switch.
					Iterator itSessionVar = postSessionVariables.keySet().iterator();
					HttpSession session = request.getSession();

					while (itSessionVar.hasNext()) {
						String key = (String) itSessionVar.next();

						session.setAttribute(key, postSessionVariables.get(key));
					}

					// Read again because loadSession may just have emptied the logged-in slot.
					portal = portals.getLoggedin();
					if (portal == null) {
						if (logger.isDebugEnabled()) {
							logger.debug("Creating new loggedin portal");
						}

						portal = new Portal(this);
						// The logged-in portal stores its session values under the prefix "l.".
						portal.setSession(new PrefixSessionHandler("l.", request.getSession()));
						portal.setUser(user);
						portal.setAuthenticationResult(auth);

						try {
							try {
								RuntimeProfiler.beginMark("Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/setUser/logIn/getTemplate", request.getAttribute(PortalServlet.REQUESTCOUNTATTRIBUTE));

								UserPortalTemplate userPortalTemplate = isPortalPages() ? Initializer.getPortletEntities().getUserTemplate(portal, getModuleLoader()) : getTemplate().getUserTemplate(portal, getModuleLoader());

								RuntimeProfiler.endMark("Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/setUser/logIn/getTemplate", request.getAttribute(PortalServlet.REQUESTCOUNTATTRIBUTE));

								portal.setPortalTemplate(userPortalTemplate);


				                RuntimeProfiler.beginMark("Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/setUser/logIn/initTemplate", request.getAttribute(PortalServlet.REQUESTCOUNTATTRIBUTE));
				                userPortalTemplate.initTemplate(getModuleLoader());
				                RuntimeProfiler.endMark("Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/setUser/logIn/initTemplate", request.getAttribute(PortalServlet.REQUESTCOUNTATTRIBUTE));
							} catch (UnavailableException e) {
								NodeLogger.getLogger( getClass() ).fatal( "error loading template", e );
							}
						} catch (MissingConfigurationException e) {
							NodeLogger.getLogger( getClass() ).fatal( "missing configuration", e );
						}

						if (logger.isDebugEnabled()) {
							logger.debug( "Setting loggedin portal" );
						}

						portals.setLoggedin(portal);

						portal.loadStoredSettings();

						// The login event is flagged only when a logged-in portal is created,
						// which happens on the first request after a login or a user switch.
						portal.setTriggerLoginEvent(true);
					} else {
						if (isPortalPages()) {
							if (Initializer.checkPortletEntitiesForModification(portal)) {
								portal.resetEventBroker();
								createUserPortalTemplate(portal, request);
							}
						}
					}
				} finally {
					RuntimeProfiler.endMark("Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/setUser/logIn", request.getAttribute(PortalServlet.REQUESTCOUNTATTRIBUTE));
				}
			}

		    // Runs for new and existing portals alike, so the portal always carries the user
		    // object of the current request.
		    portal.setUser(user);
		    return portal;
		} finally {
			RuntimeProfiler.endMark("Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/setUser", request.getAttribute(PortalServlet.REQUESTCOUNTATTRIBUTE));
		}
	}
   
	/**
	 * Rebuilds and initializes a portal's user template. Any exception is logged as fatal and the
	 * portal keeps whatever template it had, and the profiling marks use the createPortal names in
	 * both branches of setUser.
	 */
	private void createUserPortalTemplate(Portal portal, HttpServletRequest request) {
		try {
			RuntimeProfiler.beginMark("Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/setUser/createPortal/getTemplate", request.getAttribute(PortalServlet.REQUESTCOUNTATTRIBUTE));
	
			UserPortalTemplate userPortalTemplate = isPortalPages() ? Initializer.getPortletEntities().getUserTemplate(portal, getModuleLoader()) : getTemplate().getUserTemplate(portal, getModuleLoader());
	
			RuntimeProfiler.endMark("Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/setUser/createPortal/getTemplate", request.getAttribute(PortalServlet.REQUESTCOUNTATTRIBUTE));
	
			portal.setPortalTemplate(userPortalTemplate);
			RuntimeProfiler.beginMark("Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/setUser/createPortal/initTemplate", request.getAttribute(PortalServlet.REQUESTCOUNTATTRIBUTE));
			userPortalTemplate.initTemplate(getModuleLoader());
			RuntimeProfiler.endMark("Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/setUser/createPortal/initTemplate", request.getAttribute(PortalServlet.REQUESTCOUNTATTRIBUTE));
		} catch (Exception e) {
			logger.fatal("error loading template", e);
		}
	}

	/**
	 * Removes every attribute from the HTTP session and clears both portal slots, so setUser
	 * creates a fresh logged-in portal. The Portals object itself is written back to the session
	 * later by doLifeCycle.
	 */
	private void loadSession(ElbedorUser user, HttpServletRequest request, Portals portals) {
		HttpSession session = request.getSession();
		Enumeration sNames = session.getAttributeNames();

		while (sNames.hasMoreElements()) {
			String name = (String) sNames.nextElement();

			if (logger.isDebugEnabled()) {
				logger.debug("Removing attribute {" + name + "} from session");
			}
			session.removeAttribute(name);
		}

		if (logger.isDebugEnabled()) {
			logger.debug("Resetting portals");
		}
		portals.setAnonymous(null);
		portals.setLoggedin(null);

		if (logger.isDebugEnabled()) {
			logger.debug("New User: " + user.toString());
		}
	}

	/**
	 * Returns the output type produced by the chosen portal's lifecycle, and writes text output
	 * into textOut or binary output into binaryOutStream.
	 */
	public int doLifeCycle(HttpServletRequest request, HttpServletResponse response, ServletContext ctx, OutputStream binaryOutStream, StringBuffer textOut) throws PortletException, IOException {
		// An AJAX reload request without a session, or with a brand-new one, gets the JSON
		// [{"functionName":"ELBEDOR.invalidSession"}] as JavaScript and returns at once without
		// touching any portal.
		if (ElbedorPortletURL.isAjaxReloadRequest(request)) {
			HttpSession httpSession = request.getSession(false);

			if (httpSession == null || httpSession.isNew()) {
				try {
					JSONArray array = new JSONArray();
					JSONObject reloadCall = new JSONObject();

					reloadCall.put("functionName", "ELBEDOR.invalidSession");

					array.put(reloadCall);
					textOut.append(array.toString());
					response.setContentType("application/javascript");
					return Portal.OUTPUT_TEXT;
				} catch (JSONException ex) {
				}
			}
		}
		RuntimeProfiler.beginMark("Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle", request.getAttribute(PortalServlet.REQUESTCOUNTATTRIBUTE));

		Logger logger = NodeLogger.getLogger(getClass());
		Portal portal = null;
		// Creates the session if needed, so the lock object and the Portals pair always have a
		// session to live in.
		HttpSession session = request.getSession();
		Object sync = getSessionSyncObject(session);
		
		RuntimeProfiler.beginMark("Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/syncwait", request.getAttribute(PortalServlet.REQUESTCOUNTATTRIBUTE));

		// All requests of one session run one at a time from here on, because they share the lock
		// object.
		synchronized (sync) {
			RuntimeProfiler.endMark("Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/syncwait", request.getAttribute(PortalServlet.REQUESTCOUNTATTRIBUTE));

			runningCount++;

			int ret = 0;

			try {
				long timeStart = System.currentTimeMillis();

				if (logger.isDebugEnabled()) {
					logger.debug("---------> Starting synchronized request. parallel [" + runningCount + "] [" + request.getRequestURI() + "?" + request.getQueryString() + "]");
				}

				Portals p = (Portals) session.getAttribute(PORTALS_ATTRIBUTENAME);

				// A session without a Portals pair is new: a fresh pair is created and filled by
				// doAuth.
				if (p == null) {
					if (logger.isDebugEnabled()) {
						logger.debug("Detected new session {" + session.getId() + "}! Creating new portal");
					}

					// The master template is checked for changes only when a new session starts,
					// so existing sessions keep their portals.
					if (Initializer.hasTemplateChanged(this)) {
						template= null;
					}

					try {
						PortalConfiguration pConfig = PortalConfiguration.getConfig("default", ctx);

						p = new Portals();
						// The response is exposed on the request under this attribute only while
						// doAuth runs, and removed afterwards.
						request.setAttribute("com.elbedor.portalnode.hack.response", response);
						portal = this.doAuth(request, pConfig, p);
						request.removeAttribute("com.elbedor.portalnode.hack.response");
					} catch (FileNotFoundException e1) {
						NodeLogger.getLogger( getClass() ).fatal( "portalconfiguration file missing", e1 );
					} catch (UnavailableException e1) {
						NodeLogger.getLogger( getClass() ).fatal( "error in portalconfiguration", e1 );
					}
				} else {

					try {
						// The configuration is looked up on every request, so doAuth always uses
						// the current default configuration.
						PortalConfiguration pConfig = PortalConfiguration.getConfig("default", ctx);

						portal = this.doAuth(request, pConfig, p);
					} catch (FileNotFoundException e1) {
						NodeLogger.getLogger( getClass() ).fatal( "portalconfiguration file missing", e1 );
					} catch (UnavailableException e1) {
						NodeLogger.getLogger( getClass() ).fatal( "error in portalconfiguration", e1 );
					}
				}

				if (logger.isDebugEnabled()) {
					logger.debug("User for this request: " + portal.getUser().toString());
				}

				try {
					RuntimeProfiler.beginMark("Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/Portal.doLifeCycle", request.getAttribute(PortalServlet.REQUESTCOUNTATTRIBUTE));
					ret = portal.doLifeCycle(request, response, ctx, binaryOutStream, textOut);
				} finally {
					RuntimeProfiler.endMark("Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/Portal.doLifeCycle", request.getAttribute(PortalServlet.REQUESTCOUNTATTRIBUTE));
				}
				// Once the response is committed, session attributes are no longer written here.
				if (!response.isCommitted()) {
					try {
						// throws IllegalStateException if the session was invalidated during the lifecycle
						session.isNew();
					} catch (IllegalStateException e) {
						// When the lifecycle invalidated the session, a new one is created and the
						// logged-in portal is dropped. The anonymous portal is rebound to the new
						// session under "a.", so it keeps working in it.
						session = request.getSession(true);
						p.setLoggedin(null);
						if (logger.isDebugEnabled()) {
							logger.debug("Session was invalidated, new session {" + session.getId() + "} created");
						}
						Portal anonymousPortal=p.getAnonymous();

						if (anonymousPortal!=null) {
							anonymousPortal.setSession(new PrefixSessionHandler("a.", session));
						}
					}
					if (logger.isDebugEnabled()) {
						logger.debug("Storing portals {" + p + "} into session");
					}
					// The pair is written back on every uncommitted response, including into a
					// session that was just recreated.
					session.setAttribute(PORTALS_ATTRIBUTENAME,p);
				}
				if (logger.isDebugEnabled()) {
					long time = System.currentTimeMillis() - timeStart;
					logger.debug("---------> Sync-request done [" + time + "ms].");
				}
			} catch (java.lang.RuntimeException e) {
				// A runtime exception undoes the count before it propagates.
				runningCount--;
				throw e;
			} finally {
				RuntimeProfiler.endMark("Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle", request.getAttribute(PortalServlet.REQUESTCOUNTATTRIBUTE));
			}
			runningCount--;

			return ret;
		}

	}
	
	public Properties getElbedorProperties () {
	   return portalParameters;
	}
   
	/**
	 * A factory stored under an existing id replaces the earlier one.
	 */
	public void setDatasourceFactory(String id, DatasourceFactory factory) {
		datasourceFactories.put(id, factory);
	}

	public Collection getAvailableDatasources() {
		return getAvailableDatasources(null);
	}

	/**
	 * With a null class, returns a read-only view of all ids. Otherwise it returns a new Vector of
	 * the ids whose factory's datasource class is the given type or a subtype, and factories whose
	 * class cannot be resolved are skipped.
	 */
	public Collection getAvailableDatasources(Class datasourceClass) {
		if (datasourceClass == null) {
			return Collections.unmodifiableCollection(datasourceFactories.keySet());
	    }
	 
	    Collection selectedDatasourceIds = new Vector();
	    Iterator iter = datasourceFactories.entrySet().iterator();
	 
		while (iter.hasNext()) {
			Map.Entry element = (Map.Entry)iter.next();
			DatasourceFactory factory = (DatasourceFactory)element.getValue();
	 
			try {
				if (datasourceClass.isAssignableFrom(factory.getDatasourceClass())) {
					selectedDatasourceIds.add(element.getKey());
				}
			} catch (ClassNotFoundException ignored) {}
		}
	 
		return selectedDatasourceIds;
	}

	/**
	 * An unknown id yields null. A writeable datasource is returned as it is, and any other is
	 * wrapped in WrapDatasource before being returned.
	 */
	public Datasource createDatasource(String datasourceId) {
		DatasourceFactory factory = (DatasourceFactory) datasourceFactories.get(datasourceId);

		if (factory == null) {
			return null;
		}

		Datasource dataSource = factory.getInstance();

		if (dataSource instanceof WriteableDatasource) {
			return (WriteableDatasource) dataSource;
		} else {
			return new WrapDatasource(dataSource);
		}
	}

	/**
	 * Built on first call from the servlet context and this wrapper and initialized with the
	 * portal context; later calls return the same loader.
	 */
	public ModuleLoader getModuleLoader() {
		if (portalModuleLoader == null) {
			portalModuleLoader = new ModuleLoaderWrapper(ctx, this);
			portalModuleLoader.init(portalContext);
		}
		return portalModuleLoader;
	}

	/**
	 * Parses the master template on first use or after doLifeCycle reset it; a parse that yields
	 * null ends in IllegalStateException.
	 */
	public PortalTemplate getTemplate() throws MissingConfigurationException, UnavailableException{
		if (template==null) {
			try{
				template=parseTemplate();
			}catch (MissingConfigurationException e){
				throw e;
			}
			if (template==null) {
				throw new IllegalStateException("Invalid Master-Template");
			}
		}
		return template;
	}	

	/**
	 * Takes the template source from the initializer and builds a PortalTemplate from it, so
	 * Initializer must be set before this runs.
	 */
	private PortalTemplate parseTemplate() throws MissingConfigurationException, UnavailableException{
		try {
   		PortalInitializer init = getInitializer();
   
   		String tpl = init.getTemplate(this);

   		return new PortalTemplate(tpl, this);
 		} catch ( MissingConfigurationException e ) {
 			throw e;
 		}
	}

	public ElbedorPortalInitializer getInitializer() {
		return Initializer;
	}

	public InputStream getResourceAsStream(String s) {
		if (ctx != null) {
			return ctx.getResourceAsStream(s);
		}
		return null;
	}

	/**
	 * Creates a new provider per call, with the maximum file size, size threshold and repository
	 * path taken from the initializer. Each provider should be handed back through
	 * returnFileUploadProvider, which invalidates it.
	 */
	public FileUploadProvider getFileUploadProvider(HttpServletRequest request) {
		FileUploadProviderImpl fileUploadProviderImpl = new FileUploadProviderImpl();

		fileUploadProviderImpl.setMaxFilesize(Initializer.getMaxFileSize());
		fileUploadProviderImpl.setSizeThreshold(Initializer.getSizeThreshold());
		fileUploadProviderImpl.setRepositoryPath(Initializer.getRepositoryPath());
		fileUploadProviderImpl.setHttpServletRequest(request);
		return fileUploadProviderImpl;
	}
	
	public void returnFileUploadProvider(FileUploadProvider fileUploadProvider) {
		fileUploadProvider.invalidate();
	}
	
	public TemplateManager getTemplateManager(){
		return templateManager;
	}

	/**
	 * Applies each logger element of the log section, for example name com.elbedor with level
	 * WARN. The level text is stored as a system property named after the logger and set as the
	 * log4j level, and Level.toLevel turns unknown text into DEBUG. A parse error stops at that
	 * entry, while levels set before it stay in effect.
	 */
	public void initDebugLevels(String document) {
		if (document == null) {
			return;
		}
		
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			DocumentBuilder builder = factory.newDocumentBuilder();
			Document doc = builder.parse(new ByteArrayInputStream(document.getBytes()));
			
			NodeList n = doc.getElementsByTagName("logger");
			
			for (int i = 0; i < n.getLength(); i++) {
				Element logger = (Element) n.item(i);

				// A logger element without a name attribute or a level child makes this throw,
				// which ends the loop through the catch below.
				String loggerName = logger.getAttributes().getNamedItem("name").getNodeValue();
				String loggerLevel = logger.getElementsByTagName("level").item(0).getFirstChild().getNodeValue();

				System.setProperty(loggerName, loggerLevel);
				Logger log = Logger.getLogger(loggerName);

				log.setLevel(Level.toLevel(loggerLevel));
			}
		} catch (Exception ex) {
			Logger.getLogger(getClass()).warn("Problems with parsing the document in <logger> section: " + ex.getMessage() + " - [" + document + "]", ex);
		}
	}
   
   	public boolean hasModuleInformation(String type) {
		return moduleInformationMap.containsKey(type);
	}
	
	public ModuleLoaderImpl.ModuleInformationTYPE getModuleInformation(String type) {
		return (ModuleLoaderImpl.ModuleInformationTYPE) moduleInformationMap.get(type);
	}
	
	public void setModuleInformation(String type, ModuleLoaderImpl.ModuleInformationTYPE moduleinfo) {
		moduleInformationMap.put(type, moduleinfo);
	}

	public String getRealPath (String relativePath) {
		String realPath = null;

		if (ctx != null) {
			realPath = ctx.getRealPath(relativePath);
		}
		return realPath;
	}
   
	public Scheduler getScheduler () {
		return scheduler;
	}

	public PortalContext getPortalContext () {
		return portalContext;
	}
	
   	/**
   	 * Delegates to the module loader field, which the constructor has already created through
   	 * getModuleLoader.
   	 */
   	public synchronized PortletConfig getPortletConfig (String portletId, String portletName, PortletContext portletContext) {
		return portalModuleLoader.getPortletConfig(portletId, portletName, portletContext);
	}
	
	public ServletContext getModuleServletContext (String portletName) {
		ServletContext servletContext=portalModuleLoader.getPortletServletContext(portletName);

		// Falls back to the portal's own servlet context when the loader knows no context for that
		// portlet.
		return servletContext != null ? servletContext : ctx;
	}
	
	public PortletMode[] getSupportedPortletModes (String name, String mimeType) {
		PortletConfiguration portletConfiguration = portalModuleLoader.getPortletConfiguration(name);

		if (portletConfiguration != null) {
			return portletConfiguration.getSupportedPortletModes(mimeType);
		}
		// An unknown portlet name yields the shared empty array rather than null.
		return PortletApplication.EMPTY_PORTLETMODE;
	}
   	
   	/**
   	 * Creates a new deployer on each call from the configured class, which must be assignable to
   	 * PortletApplicationDeployer. Each configured parameter is applied through
   	 * ClassHelper.invokeSetter, with the parameter id as the property name. Errors are logged, and
   	 * null is returned when no valid class is configured.
   	 */
   	public PortletApplicationDeployer getDeployer () {
		PortletApplicationDeployer deployer=null;
      
		if (deployerClassName!=null) {
			try {
				Class deployerClass = Class.forName(deployerClassName);

				if (!(portletApplicationDeployerClass == null ? (portletApplicationDeployerClass = loadClass("com.elbedor.portalnode.genericmodules.admin.PortletApplicationDeployer")) : portletApplicationDeployerClass).isAssignableFrom(deployerClass)) {
					NodeLogger.getLogger(getClass()).error("configured deployer class '" + deployerClass.getName() + "' is invalid");
				} else {
					deployer = (PortletApplicationDeployer) deployerClass.newInstance();
					Iterator i=deployerParameters.entrySet().iterator();

					while(i.hasNext()) {
						Map.Entry entry=(Map.Entry)i.next();

						ClassHelper.invokeSetter(deployer, entry.getKey().toString(), entry.getValue());
					}
				}
			} catch (Exception ex) {
				NodeLogger.getLogger(getClass()).error("error while creating deployer instance", ex);
			}
		
		}
		return deployer;
   }
   
	/**
	 * Destroys both portals stored in a session; a null session or a missing pair does nothing,
	 * and the attribute itself is left in the session.
	 */
	public static void cleanupPortals(HttpSession session) {
		if (session == null) {
			return;
		}

		Object portalsObject = session.getAttribute(PORTALS_ATTRIBUTENAME);

		if (portalsObject instanceof Portals) {
			Portals portals = (Portals) portalsObject;

			Portal anonymous = portals.getAnonymous();

			if (anonymous != null) {
				anonymous.destroy();
			}

			Portal loggedin = portals.getLoggedin();

			if (loggedin != null) {
				loggedin.destroy();
			}
		}
	}

	public Properties getPortalProperties() {
		return portalProperties;
	}

	public Object getPortalParameter(String parameterKey) {
		return portalParameters.get(parameterKey);
	}

	public boolean isPortalTemplateEngine2() {
		return templateEngine2;
	}

	public boolean isTemplateEngine2CompatibilityMode() {
		return templateEngine2CompatibilityMode;
	}

	public boolean isPortalPages() {
		return portalPages;
	}

	public PortalPagesConfiguration getPortalPagesConfiguration() {
		return portalPagesConfiguration;
	}

	public URLMappingConfiguration getUrlMappingConfiguration() {
		return urlMappingConfiguration;
	}

	public boolean isUrlMappings() {
		return urlMappings;
	}

   public boolean isJSR168CompliantNamespaces() {
		return jsr168CompliantNamespaces;
	}
	
   public static File getTemporaryDirectory(){
		return TEMPDIR;
	}

   public Bookmarks getBookmarks() {
		return bookmarks;
	}

   /**
    * The session must not be null; a session without a Portals pair yields null.
    */
   public static Portal getAnonymousPortal(HttpSession session) {
		Portals p = (Portals) session.getAttribute(PORTALS_ATTRIBUTENAME);

		if (p != null) {
			return p.getAnonymous();
		}
		return null;
	}

   /**
    * The Class fields below start null and are filled on first use by the conditional expressions
    * that call loadClass.
    */
   static Class ldapDatasourceClass;

   static Class cnDatasourceClass;

   static Class getContentIdFunctionClass;

   static Class updateCheckerClass;

   static Class portletApplicationDeployerClass;

   /**
    * Turns ClassNotFoundException into NoClassDefFoundError, which is an Error, so it passes
    * through catch blocks written for ClassNotFoundException or Exception.
    */
   static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}

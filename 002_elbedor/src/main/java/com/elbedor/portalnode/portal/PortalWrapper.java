/*
 * Builds the single portal runtime of the web application and sends each HTTP request to a portal
 * kept per session. initializeInstance runs the constructor, which reads the portal configuration
 * in a fixed order and ends by setting up the initializer and, without portal pages, the master
 * template. doLifeCycle locks a per-session object and keeps an anonymous and a logged-in portal
 * in a Portals holder in the session. It picks or creates one of them from the authentication
 * result and hands the request to it. The other members expose shared configuration, datasources,
 * the module loader, upload providers, the deployer and the temporary directory.
 */
package com.elbedor.portalnode.portal;

import com.elbedor.api.lib.auth.ElbedorUser;
import com.elbedor.api.lib.datasource.Datasource;
import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.api.lib.i18n.Language;
import com.elbedor.api.lib.resolving.ResolverContextHandler;
import com.elbedor.api.lib.upload.FileUploadProvider;
import com.elbedor.api.portalnode.connector.PortalConnectorFactory;
import com.elbedor.lib.datasource.CNDatasource;
import com.elbedor.lib.datasource.DatasourceProviderInterface;
import com.elbedor.lib.datasource.LDAPDatasource;
import com.elbedor.lib.datasource.mccr.MCCRDatasource;
import com.elbedor.lib.etc.StringUtils;
import com.elbedor.lib.expressionparser.functions.DoCallableActionFunction;
import com.elbedor.lib.expressionparser.functions.FunctionRegistry;
import com.elbedor.lib.expressionparser.functions.FunctionRegistryException;
import com.elbedor.lib.expressionparser.functions.I18nFunction;
import com.elbedor.lib.genericexceptions.MissingConfigurationException;
import com.elbedor.lib.genericexceptions.UnavailableException;
import com.elbedor.lib.i18n.ReloadableProperties;
import com.elbedor.lib.io.FileRemover;
import com.elbedor.lib.jaxb.JAXBHelper;
import com.elbedor.lib.license.LicenseChecker;
import com.elbedor.lib.log.NodeLogger;
import com.elbedor.lib.log.RuntimeProfiler;
import com.elbedor.lib.upload.FileUploadProviderImpl;
import com.elbedor.lib.util.ClassHelper;
import com.elbedor.lib.util.FileUtil;
import com.elbedor.lib.util.FileWatchDog;
import com.elbedor.portalnode.PortalServlet;
import com.elbedor.portalnode.UpdateChecker;
import com.elbedor.portalnode.administration.JAXBadminSectionType;
import com.elbedor.portalnode.auth.AuthenticatedUser;
import com.elbedor.portalnode.auth.AuthenticationResult;
import com.elbedor.portalnode.datasources.DatasourceFactoryLoader;
import com.elbedor.portalnode.expressionparser.JAXBexpressionparserSectionType;
import com.elbedor.portalnode.expressionparser.JAXBfunctionType;
import com.elbedor.portalnode.formatter.FormatterManager;
import com.elbedor.portalnode.genericmodules.GetContentIDFunction;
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
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;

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
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Acts as the datasource provider handed to authentication and the datasource loader, and as the
 * URL-mapping provider; one instance is built per web application through initializeInstance and
 * reached through getInstance.
 */
public class PortalWrapper implements DatasourceProviderInterface, BeautifulURLProvider {
	/**
	 * Portal parameters from the configuration; every feature flag read in the constructor (update
	 * check, template engine, pages, URL mappings, namespaces, keep-session) comes from here, and
	 * getElbedorProperties returns this same object.
	 */
	private Properties portalParameters = null;
	private Properties portalProperties = null;
	private ServletContext ctx = null;
	
	/**
	 * FormatterManager
	 */
	private FormatterManager formatterManager;
	private TemplateManager templateManager; 
    
	/**
	 * Maps language id to Language; loadLanguage replaces it, and loadDefaultLanguage adds an "en"
	 * entry when the section yields nothing.
	 */
	private Map languages;
	
	/**
	 * Set by loadLanguage when an id matches the section's default attribute, otherwise by
	 * setDefaultLanguage to the first entry the map iterates.
	 */
	private Language defaultLanguage;
	
	/**
	 * Scheduler instance
	 */
	private Scheduler scheduler;
  
	protected PortalContext portalContext;
	protected Map portletConfigs;

    protected String deployerClassName;
    protected Map deployerParameters = new HashMap();
    
	/**
	 * Both flags default to false and are replaced in the constructor only when the matching
	 * portal parameter is present.
	 */
	protected boolean templateEngine2 = false;
    protected boolean templateEngine2CompatibilityMode = false;
    
	protected Bookmarks bookmarks;
    
    /**
     * Session attribute that holds the Portals holder; doLifeCycle, cleanupPortals and
     * getAnonymousPortal all read it.
     */
    private static final String PORTALS_ATTRIBUTENAME = "javax.portlet.portals";
    /**
     * Session attribute that holds the per-session lock object created by getSessionSyncObject.
     */
    private static final String SYNC_ATTRIBUTENAME = "javax.portlet.sync";
	/**
	 * Assigned only after the constructor returns, so getInstance yields null before
	 * initializeInstance finishes, and a failed constructor leaves the previous value in place.
	 */
	private static PortalWrapper instance;
    
	private PortalPagesConfiguration portalPagesConfiguration;
	private URLMappingConfiguration urlMappingConfiguration;
    
	/**
	 * Chooses where user templates come from: true builds them from the initializer's portlet
	 * entities, false builds them from the shared master template.
	 */
	protected boolean portalPages = false;
	protected boolean urlMappings = false;
	protected boolean jsr168CompliantNamespaces = false;
	protected boolean keepSessionOnLogin = false;

    /**
     * Resolves ${java.io.tmpdir} plus "/elbedor" once at class load; the static block creates it,
     * and both the constructor and destroy empty it.
     */
    private static final File TEMPDIR = new File(StringUtils.resolveSystemProperties("${java.io.tmpdir}/elbedor"));
    
	public FormatterManager getFormatterManager() {
		return formatterManager;
	}
    private void setFormatterManager(FormatterManager formatterManager) {
        this.formatterManager = formatterManager;
    }  
	public Language getLanguage(String id) {
		return (Language) languages.get(id);
	}
	public Map getLanguages() {
		return languages;
	}
	public Language getDefaultLanguage() {
		return defaultLanguage;
	}

	/**
	 * Holds up to two portals of one HTTP session, one for the anonymous user and one for the
	 * logged-in user. It has no locking of its own; doLifeCycle reads and changes it only inside
	 * the per-session lock.
	 */
	private static class Portals {
		Portal anonymous;
		Portal loggedin;

		public Portals() {

		}

		public void setAnonymous(Portal anon) {
			anonymous = anon;
		}

		public void setLoggedin(Portal logged) {
			loggedin = logged;
		}

		public Portal getAnonymous() {
			return anonymous;
		}

		public Portal getLoggedin() {
			return loggedin;
		}
	}

	/**
	 * Created lazily by getModuleLoader, which the constructor calls. getPortletConfig,
	 * getModuleServletContext and getSupportedPortletModes read this field directly, so they rely
	 * on that call having run first.
	 */
	private ModuleLoader portalModuleLoader = null;

	/**
	 * Cached master template; getTemplate parses it on first use, and doLifeCycle sets it back to
	 * null when the initializer reports a changed template, so the next getTemplate parses it
	 * again.
	 */
	private PortalTemplate template = null;

	/**
	 * Created near the end of the constructor. Template source, portlet entities, upload limits
	 * and change detection all come from it, and destroy shuts it down.
	 */
	private ElbedorPortalInitializer Initializer = null;

	/**
	 * Counts requests currently inside doLifeCycle; only the debug log reads it.
	 */
	private int runningCount = 0;

	private Logger logger = NodeLogger.getLogger(getClass());
	
	/**
	 * Get the singleton instance for this portalnode instance.
	 * @return initialized portalnode base instance
	 */
	public final static PortalWrapper getInstance() {
		// Returns null until initializeInstance has completed.
		return instance;
	}
	
	/**
	 * Registers the "portal" resolver context before construction, so it is already registered
	 * while the constructor runs and remains registered even if construction throws.
	 */
	public final static PortalWrapper initializeInstance(PortalConfiguration configuration, ServletContext ctx) throws MissingConfigurationException, UnavailableException {
		// register the portal context
		ResolverContextHandler.registerContext("portal", new PortalResolverContext());
		// The static field changes only when construction succeeds.
		instance = new PortalWrapper(configuration, ctx);
		return instance;
	}
	
	/**
	 * Order matters: the temp directory is emptied first, then JAXB and the scheduler are set up
	 * before any section is unmarshalled or a job is scheduled. Languages load before formatters,
	 * and modules load before the initializer. A formatter failure, or a missing master template
	 * when portal pages are off, aborts construction with MissingConfigurationException. Most
	 * other section errors are only logged, and the feature stays at its defaults.
	 */
	protected PortalWrapper(PortalConfiguration configuration, ServletContext ctx) throws MissingConfigurationException, UnavailableException {
		// Cleanup temp dir if required
		FileUtil.cleanDirectory(getTemporaryDirectory());

		this.ctx = ctx;
		
        this.portalContext = new ElbedorPortalContext();
		
		portalParameters = configuration.getPortalParameters();
		portalProperties = configuration.getPortalProperties();
		portletConfigs = new HashMap();
        
		// A failure here is logged as fatal but construction goes on, so the later
		// JAXBHelper.unmarshall calls may fail on their own.
		try {
			JAXBHelper.init(null);
		} catch (JAXBException e) {
			logger.fatal("Error while initializing the JAXBHelper", e);
		}

		// create and initialize scheduler
		SchedulerFactory schedulerFactory = new StdSchedulerFactory();

		try {
			// The default Quartz factory supplies the scheduler, which is started right away so
			// jobs scheduled later can run; if creation fails, scheduler stays null and only an
			// error is logged.
			scheduler = schedulerFactory.getScheduler();
			scheduler.start();
		} catch (SchedulerException ex) {
			logger.error("error while creating scheduler", ex);
		}

		// Only the exact string "true" turns the update check on; "TRUE" or "yes" leave it off.
		if ("true".equals(portalParameters.getProperty("portal.update.check"))) {
			checkUpdates(scheduler, ctx);
		}

		// ObjectTransformer.getBoolean returns the second argument when the parameter does not
		// convert, so a missing key keeps the field's false default.
		templateEngine2 = ObjectTransformer.getBoolean(portalParameters.getProperty("portal.template.templateengine2"), templateEngine2);
        templateEngine2CompatibilityMode = ObjectTransformer.getBoolean(portalParameters.getProperty("portal.templateengine2.compatibilitymode"), templateEngine2CompatibilityMode);
		
		// initialize TemplateManager
		templateManager = TemplateManager.getInstance();
		// The template manager is set up before datasources and languages load and receives this
		// instance as its provider.
		templateManager.init(configuration.getVelocityConfiguration(), this);

        // Datasources are loaded with this instance as provider, so createDatasource and the
        // authentication code can use them later.
        DatasourceFactoryLoader.load(this, configuration.getDatasource());
		
		// Languages must exist before formatters are built, because a FormatterManager is created
		// right after with this wrapper.
		loadLanguage(configuration.getLanguageSection());

		//Load formatters
		try {
			// Any failure while building formatters is logged and rethrown as
			// MissingConfigurationException, which ends construction.
			setFormatterManager(new FormatterManager(configuration.getFormatterSection(), this));
		} catch (Exception ex) {
			logger.fatal("error while loading formatter section", ex);
			throw new MissingConfigurationException("error while loading formatter section: " + ex.getMessage());
		}
        
        // Applies per-logger levels from the log section before modules load, so those levels
        // already hold while modules initialize; a null section is skipped.
        initDebugLevels(configuration.getLogSection());
        
		// load all registered modules
		getModuleLoader();

        // The administration section is optional XML and only configures the portlet application
        // deployer; getModuleLoader on the line before has already created and initialized the
        // module loader.
        String administrationSection = configuration.getAdministrationSection();
        
        if (administrationSection != null) {
            try {
                JAXBContext context = JAXBContext.newInstance("com.elbedor.portalnode.administration");
                Unmarshaller unmarshaller = context.createUnmarshaller();
                
                // Validation is turned on, so a section that breaks the schema raises
                // JAXBException, is logged with its full text, and leaves deployerClassName null.
                unmarshaller.setValidating(true);

                Object object = unmarshaller.unmarshal(new InputSource(new StringReader(administrationSection)));

                // Only a JAXBadminSectionType root is used; any other object is ignored without a
                // log entry.
                if (object instanceof JAXBadminSectionType) {
                    JAXBadminSectionType adminSection = (JAXBadminSectionType)object;

                    if (adminSection.isSetDeployer()) {
                        JAXBadminSectionType.DeployerType deployerType = adminSection.getDeployer();
                      
                        deployerClassName = deployerType.getClassName();
                        
                        if (deployerType.isSetParametersContainer()) {
                            JAXBadminSectionType.DeployerType.ParametersType.ParameterType[] parameters = deployerType.getParametersContainer().getParameters();
                            
                            // Each parameter is stored by its id. A repeated id keeps the last
                            // value, and getDeployer applies these to each new deployer instance.
                            for (int i = 0; i < parameters.length; i++) {
                                deployerParameters.put(parameters[i].getId(), parameters[i].getValue());
                            }
                        }
                    }
                }
            } catch (JAXBException ex) {
                NodeLogger.getLogger(getClass()).error("error while parsing administration-section: " + ex.getMessage() + " - [" + administrationSection + "]", ex);
            }
/*
<administration>
    <deployer className="">
        <parameters>
            <parameter id="test" value="test"/>
        </parameters>
    </deployer>
</administration>
*/
        }
        
        
        // The shared function registry receives the built-in functions first, then the functions
        // named in the expressionparser section.
        FunctionRegistry functionRegistry = FunctionRegistry.getInstance();
        
        // load and initialize the datasource classes
        try {
            // Class.forName with initialize set to true runs the static initializers of the three
            // datasource classes now. A missing class is ignored, and the remaining lines in this
            // block are skipped.
            Class.forName(LDAPDatasource.class.getName(), true, getClass().getClassLoader());
            Class.forName(CNDatasource.class.getName(), true, getClass().getClassLoader());
            Class.forName(MCCRDatasource.class.getName(), true, getClass().getClassLoader());
        } catch (ClassNotFoundException e) {}
        
        
        try {
			// The three built-in functions share one try block, so a failure in one skips the ones
			// after it, and the single log line names only getContentID whichever one failed.
			functionRegistry.registerFunction(GetContentIDFunction.class.getName());
            functionRegistry.registerFunction(DoCallableActionFunction.class.getName());
			functionRegistry.registerFunction(I18nFunction.class.getName());
		} catch (FunctionRegistryException e1) {
			logger.error("Error while registering function getContentID", e1);
		}

        String expressionParserSection = configuration.getExpressionParserSection();
        if (expressionParserSection != null) {
            try {
                Object object = JAXBHelper.unmarshall("com.elbedor.portalnode.expressionparser", new InputSource(new StringReader(expressionParserSection)));

                if (object instanceof JAXBexpressionparserSectionType) {
                    JAXBexpressionparserSectionType expressionSection = (JAXBexpressionparserSectionType)object;

                    if (expressionSection.isSetFunctions()) {
                        JAXBfunctionType[] functions = expressionSection.getFunctions().getFunction();
                    
                        // Each configured function has its own try block, so one class that cannot
                        // be registered is logged and the rest still register.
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
/*
<expressionparser>
	<functions>
		<function className="test"/>
	</functions>
</expressionparser>
*/
        
		portalPages = ObjectTransformer.getBoolean(portalParameters.getProperty("portal.pages"), portalPages);
		
		// Portal pages are used only when turned on in the parameters and a pages section exists;
		// an unparsable section is logged, and portalPagesConfiguration stays null while the flag
		// stays true.
		if (portalPages) {
			String pagesSection = configuration.getPagesSection();
			
			if (pagesSection != null) {
				try {
					Object object = JAXBHelper.unmarshall("com.elbedor.portalnode.portalpages", new InputSource(new StringReader(pagesSection)));

					if (object instanceof PortalPagesConfiguration) {
						portalPagesConfiguration = (PortalPagesConfiguration)object;

						portalPagesConfiguration.init();
					}
				} catch (JAXBException e) {
					logger.error("Error while parsing pages-section: ", e);
				}
			} else {
				// With no pages section the flag is turned off again, so isPortalPages is false
				// and the master template is loaded eagerly below.
				portalPages = false;
				
				logger.warn("The feature portal pages was activated but not configured. This feature will be disabled.");
			}
		}

		Element bookmarksSection = configuration.getBookmarksSection();

		// Bookmarks are optional; a parse error leaves bookmarks null and getBookmarks returns
		// null.
		if (bookmarksSection != null) {
			try {
				bookmarks = (Bookmarks)JAXBHelper.unmarshall("com.elbedor.portalnode.portal.bookmarks", bookmarksSection);
			} catch (JAXBException e) {
				logger.error("Error while parsing bookmarks", e);
			}
		}
        
        // Runs after both the built-in and the configured functions have been registered.
        functionRegistry.checkFunctionRegistration();
        
		urlMappings = ObjectTransformer.getBoolean(portalParameters.getProperty("portal.urlmappings"), urlMappings);
		
		// URL mapping turns on the dispatch filter through JVM-wide system properties. These are
		// set even when the section is missing or fails to parse, in which case
		// getUrlMappingConfiguration returns null.
		if (urlMappings) {
			String urlMappingsSection = configuration.getURLMappingSection();
			
			if (urlMappingsSection != null) {
				try {
					Object object = JAXBHelper.unmarshall("com.elbedor.portalnode.urlmapping", new InputSource(new StringReader(urlMappingsSection)));

					if (object instanceof JAXBurlmappingSectionType) {
						urlMappingConfiguration = new URLMappingConfiguration((JAXBurlmappingSectionType)object);
					}
				} catch (JAXBException e) {
					logger.error("Error while parsing urlmapping-section: ", e);
				}
			}
			
			// System properties are global to the JVM, so every web application in the same JVM
			// sees these values; ignore, match and rewrite are set only when the parameter is
			// present.
			System.setProperty("com.elbedor.portalnode.dispatchfilter.active", "true");

			String ignore = ObjectTransformer.getString(portalParameters.getProperty("portal.urlmappings.ignore"), null);
			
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
		
		// Both flags default to false and keep that value unless the parameter converts to a
		// boolean.
		jsr168CompliantNamespaces = ObjectTransformer.getBoolean(portalParameters.getProperty("portal.namespace.compliance"), jsr168CompliantNamespaces);
		
		keepSessionOnLogin = ObjectTransformer.getBoolean(portalParameters.getProperty("portal.keepsessiononlogin"), keepSessionOnLogin);
		
		// The initializer is constructed with this instance and then initialized with the
		// configuration; getTemplate and the portal-pages code both depend on it.
		Initializer = new ElbedorPortalInitializer(this);

		Initializer.init(this, configuration);
		// Without portal pages the master template is parsed now, so a missing template stops
		// startup with MissingConfigurationException and a null template with
		// IllegalStateException.
		if (!isPortalPages()) {
			try {
				getTemplate();
			} catch (MissingConfigurationException e) {
				throw e;
			}
		}
    }

	/**
	 * Schedules one update-check job that carries the license, the servlet context's "product"
	 * init parameter and the "portal.update.url" parameter in its job data.
	 */
	private void checkUpdates(Scheduler scheduler, ServletContext context) {
		JobDetail jobDetail = new JobDetail("productUpdateChecker", Scheduler.DEFAULT_GROUP, UpdateChecker.class);

		jobDetail.getJobDataMap().put("license", LicenseChecker.getLicense());
		jobDetail.getJobDataMap().put("product", context.getInitParameter("product"));
		jobDetail.getJobDataMap().put("url", portalParameters.getProperty("portal.update.url"));

		// A Quartz SimpleTrigger built from only a name and a group fires once, immediately, and
		// does not repeat; a scheduling error is logged as a warning.
		Trigger simpleTrigger = new SimpleTrigger("productUpdateCheck", Scheduler.DEFAULT_GROUP);

		try {
			scheduler.scheduleJob(jobDetail, simpleTrigger);
		} catch (SchedulerException ex) {
			logger.warn("error while scheduling job '" + jobDetail.getFullName() + "'", ex);
		}
	}
	
	/**
	 * Reads a UTF-8 dictionary file into Properties and returns an empty Properties on any
	 * failure. warn picks a warning, or an info message only when info is enabled.
	 */
	private Properties loadDictionary(String path, boolean warn) {

		File dicfile = new File(path);

		try {

			//read the the property file
			StringBuffer fileContent = new StringBuffer();

			// Lines are read one by one and joined with "\n", so CRLF files end up with plain
			// newlines.
			BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(dicfile), "utf-8"));
			String readLine = null;

			try {
				while ((readLine = reader.readLine()) != null) {
					fileContent.append(readLine).append("\n");
				}
			} finally {
				reader.close();
			}

			// encode everything with iso-8859-1 + unicode
			ByteArrayOutputStream out = new ByteArrayOutputStream();

			// Properties.load on a stream reads ISO-8859-1, so the text first goes through
			// StringUtils.encodeWithUnicode and is then written as ISO-8859-1 before loading.
			Writer outWriter = new OutputStreamWriter(out, "iso-8859-1");

			outWriter.write(StringUtils.encodeWithUnicode(fileContent.toString()));
			outWriter.flush();
			byte[] binData = out.toByteArray();

			// put it in a property object
			Properties dictionary = new Properties();

			// Loading from memory means the file handle is already closed by the finally block
			// above.
			dictionary.load(new ByteArrayInputStream(binData));

			return dictionary;
		} catch (Exception e) {
			Logger logger = NodeLogger.getLogger(getClass());

			if (warn) {
				logger.warn("loading dictionary failed '" + path + "'", e);
			} else {
				if (logger.isInfoEnabled()) {
					NodeLogger.getLogger(getClass()).info("loading dictionary failed '" + path + "'", e);
				}
			}
		}

		// Reached only after an exception, so callers never receive null.
		return new Properties();
	}

	/**
	 * Parses the languages XML, whose root names a default id, into one Language per language
	 * element. Each language gets a reloadable dictionary from the configuration directory, with
	 * the webapp's META-INF dictionary passed as a second ReloadableProperties. Any parse or
	 * lookup error falls back to a single English language.
	 */
	public void loadLanguage(String document) {

		// The map is replaced, not cleared, so the old map is left unchanged for anyone still
		// holding it; defaultLanguage is not reset here.
		languages = new HashMap();

		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();

		DocumentBuilder builder;

		try {
			builder = factory.newDocumentBuilder();

			// A null section throws MissingConfigurationException, which the general catch below
			// turns into the English fallback.
			if(document==null) {
				throw new MissingConfigurationException("no language section found.");
			}
			Document doc = builder.parse(new ByteArrayInputStream(document.getBytes()));
			NodeList n = doc.getElementsByTagName("languages");
			// The first languages element must exist and carry a default attribute; otherwise a
			// NullPointerException reaches the general catch and only English is loaded.
			String defaultLangId = n.item(0).getAttributes().getNamedItem("default").getNodeValue();

			NodeList languageNodes = doc.getElementsByTagName("language");

			// A language element without an id attribute throws partway through the loop; the
			// catch then adds "en" next to the languages already loaded.
			for (int i = 0; i < languageNodes.getLength(); i++) {
				Element lang = (Element) languageNodes.item(i);
				String id = lang.getAttributes().getNamedItem("id").getNodeValue();
				String dic = ctx.getRealPath("META-INF/dictionaries/portal." + id + ".property");

				String cdic = PortalConfiguration.getConfigurationPath();

				cdic = cdic + "dictionaries/portal." + id + ".property";

				// The parameter is in seconds and is multiplied by 1000; when it is unset the
				// default -1 gives -1000, and that value goes to both FileWatchDog instances.
				int dictionaryCheckInterval = ObjectTransformer.getInt(PortalConfiguration.getParameters().get("portal.dictionaries.modificationCheckInterval"), -1) * 1000;

				// Example for id "de": the configuration path plus
				// "dictionaries/portal.de.property" is the first file, and the webapp's
				// "META-INF/dictionaries/portal.de.property" is the second.
				Properties dictionary = new ReloadableProperties(new FileWatchDog(new File(cdic), dictionaryCheckInterval), new ReloadableProperties(new FileWatchDog(new File(dic), dictionaryCheckInterval)));

				String locl = lang.hasAttribute("locale") ? lang.getAttribute("locale") : null;

				if(locl!=null){
					// The locale string is split on underscores: "de" gives Locale("de") and
					// "de_AT" gives Locale("de", "AT"). Three parts add a variant, and four or
					// more parts match no case, leaving loc null.
					String[] loclParts = locl.split("_");
					Locale loc = null;
	
					switch (loclParts.length) {
						case 1 :
							loc = new Locale(loclParts[0]);
							break;
						case 2 :
							loc = new Locale(loclParts[0], loclParts[1]);
							break;
						case 3 :
							loc = new Locale(loclParts[0], loclParts[1], loclParts[2]);
							break;
					}
					
	
					// A Language is created even when loc is null, and a repeated id replaces the
					// earlier entry in the map.
					Language language = new Language(id, loc, new DictionaryWrapper(loc, dictionary));
	
					languages.put(language.getId(), language);
	
					if (language.getId().equals(defaultLangId)) {
						defaultLanguage = language;
					}
				} else {
					// A language without a locale attribute is skipped, so locl is always null in
					// this message.
					logger.error("Unable to create locale and language from locale string {" + locl + "}");
				}
			}

			// If every language element was skipped, English is loaded from the webapp's
			// dictionary and becomes the default.
			if (languages.isEmpty()) {
				loadDefaultLanguage();
			}

			// If no language id matched the default attribute, the first entry the HashMap
			// iterates becomes the default; HashMap order is not defined.
			if (defaultLanguage == null) {
				setDefaultLanguage();
			}

		} catch (SAXException e) {
			NodeLogger.getLogger(getClass()).error("error parsing language section, assuming en: " + e.getMessage() + " - [" + document + "]", e);
			// Both catches add an "en" entry to whatever the loop had already put in the map, then
			// choose a default only if none is set.
			loadDefaultLanguage();
		} catch (Exception e) {
			NodeLogger.getLogger(getClass()).error("error parsing language section, assuming en.", e);
			loadDefaultLanguage();
		}

	}
	/**
	 * Builds an "en" Language from the webapp's META-INF English dictionary, loaded once with
	 * warnings on and without reloading. The dictionary is passed straight to Language, without
	 * the DictionaryWrapper that loadLanguage uses.
	 */
	private void loadDefaultLanguage() {
		String dicpath = ctx.getRealPath("META-INF/dictionaries/portal.en.property");
		Properties dic = loadDictionary(dicpath, true);
		Language language = new Language("en", new Locale("en"), dic);
		languages.put(language.getId(), language);
		setDefaultLanguage();
	}
	/**
	 * Keeps an existing default and only fills a missing one; on an empty map next() throws, which
	 * is logged as fatal and leaves defaultLanguage null.
	 */
	private void setDefaultLanguage() {
		try {
			if (defaultLanguage == null) {
				// Takes the first entry in HashMap iteration order, so which language wins depends
				// on the map and not on the order in the configuration.
				Map.Entry entry = (Map.Entry) languages.entrySet().iterator().next();

				Language first = (Language) entry.getValue();

				defaultLanguage = first;
			}
		} catch (Exception e) {
			NodeLogger.getLogger(getClass()).fatal("error setting default language", e);
		}
	}
	/**
	 * Shuts down in this order: the file remover, the scheduler, the initializer, and finally the
	 * temporary directory is emptied.
	 */
	public void destroy() {
		FileRemover.shutdown();
		try {
			// In Quartz, true makes shutdown wait for running jobs such as the update check to
			// finish.
			scheduler.shutdown(true);
		} catch (SchedulerException ex) {
			NodeLogger.getLogger(getClass()).error("error while shutting down the scheduler", ex);
		}
		Initializer.destroy();
		
		// Cleanup temp dir if required
		FileUtil.cleanDirectory(getTemporaryDirectory());
	}

	/**
	 * Get the sync object for this session.
	 */
	private synchronized Object getSessionSyncObject(HttpSession session) {
		// The method locks this wrapper, so two first requests of the same session cannot create
		// two different lock objects; every later request gets the stored one.
		Object obj = session.getAttribute(SYNC_ATTRIBUTENAME);

		if (obj != null) {
			return obj;
		}
		obj = new Object();
		session.setAttribute(SYNC_ATTRIBUTENAME, obj);
		return obj;
	}

	/**
	 * Resolves the request's user through the configured authentication and returns the anonymous
	 * or logged-in portal for that user. The keepSessionOnLogin flag picks which of two strategies
	 * runs, and the profiler mark is closed even on exceptions.
	 */
	private Portal doAuth(HttpServletRequest request, HttpServletResponse response, PortalConfiguration pConfig, Portals portals) {
		Portal retval = null;

		RuntimeProfiler.beginMark("Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/doAuth", request.getAttribute(PortalServlet.REQUESTCOUNTATTRIBUTE));
		
		try {
			// retrieve user object
			AuthenticationResult auth = pConfig.getAuthentication();
			
			// Authentication receives this wrapper so it can create datasources through
			// createDatasource.
			auth.setDatasourceProvider(this);

			// The map is passed to getUser, and getPortalInstance later copies its entries into
			// the HTTP session on the logged-in path.
			HashMap postSessionVariables = new HashMap();
			AuthenticatedUser realUser = auth.getUser(request, response, postSessionVariables);
			AuthenticatedUser userInfo = null;
			Logger logger = NodeLogger.getLogger(getClass());

			if (realUser != null) {
				if (logger.isDebugEnabled()) {
					logger.debug("authentication found user class '" + realUser.getClass() + "', id '" + realUser.getId() + "'");
				}

				// A user object that reports itself as not logged in counts as no user, so the
				// request falls back to the anonymous user.
				if (!realUser.isLoggedIn()) {
					realUser = null;
				}
			}

			// fall back to the anonymous user if no logged in user was found
			if (realUser == null) {
				// The anonymous user comes from the authentication; the two getPortalInstance
				// methods then call isAnonymous on whatever is returned here.
				userInfo = auth.getAnonymousUser(request);

				if (logger.isDebugEnabled()) {
					String tmp = "";
					if(userInfo!=null ){
						tmp = "class '" + userInfo.getClass() + "' id '" + userInfo.getId() + "'";
					} else {
						tmp = "userInfo 'null'";
					}
					logger.debug("fallback to anonymous user " + tmp);
				}
			} else {
				userInfo = realUser;
			}

			// With keep-session, login reuses the anonymous portal and its state; otherwise a
			// fresh logged-in portal is created after the stored portals are reset or kept.
			if (isKeepSessionOnLogin()) {
				retval = getPortalInstanceKeepSession(request, portals, userInfo, postSessionVariables, auth);
			} else {
				retval = getPortalInstance(request, portals, userInfo, postSessionVariables, auth);
			}
		} finally {
			RuntimeProfiler.endMark("Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/doAuth", request.getAttribute(PortalServlet.REQUESTCOUNTATTRIBUTE));
		}
		
		return retval;
	}
    
	/**
	 * Creates a portal for one user, wraps the session with prefix "l." or "a." so the two portals
	 * of a session keep separate attribute names, builds and initializes its user template, and
	 * loads stored settings.
	 */
	private Portal createPortalInstance(HttpServletRequest request, AuthenticatedUser user, AuthenticationResult auth, boolean loggedIn) {
		Portal portal = new Portal(this);

		// The loggedIn flag only chooses the session prefix and the profiler mark names.
		portal.setSession(new PrefixSessionHandler(loggedIn ? "l." : "a.", request.getSession()));
		portal.setUser(user);
		portal.setAuthenticationResult(auth);

		try {
			try {
				String getTemplateMark = loggedIn ? "Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/setUser/logIn/getTemplate" : "Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/setUser/createPortal/getTemplate";
				
				RuntimeProfiler.beginMark(getTemplateMark, request.getAttribute(PortalServlet.REQUESTCOUNTATTRIBUTE));
				
				// With portal pages the template comes from the initializer's portlet entities;
				// otherwise it comes from the shared master template, which getTemplate may parse
				// first.
				UserPortalTemplate userPortalTemplate = isPortalPages() ? Initializer.getPortletEntities().getUserTemplate(portal, getModuleLoader()) : getTemplate().getUserTemplate(portal, getModuleLoader());
				
				RuntimeProfiler.endMark(getTemplateMark, request.getAttribute(PortalServlet.REQUESTCOUNTATTRIBUTE));
				
				portal.setPortalTemplate(userPortalTemplate);

				String initTemplateMark = loggedIn ? "Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/setUser/logIn/initTemplate" : "Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/setUser/createPortal/initTemplate";

				RuntimeProfiler.beginMark(initTemplateMark, request.getAttribute(PortalServlet.REQUESTCOUNTATTRIBUTE));
				
				userPortalTemplate.initTemplate(getModuleLoader());
				
				RuntimeProfiler.endMark(initTemplateMark, request.getAttribute(PortalServlet.REQUESTCOUNTATTRIBUTE));
			} catch (UnavailableException e1) {
				NodeLogger.getLogger(getClass()).fatal("error loading template", e1);
			}
		} catch (MissingConfigurationException e) {
			NodeLogger.getLogger(getClass()).fatal("missing configuration", e);
		}

		// Runs even when building the template failed and was only logged, so the caller still
		// gets a portal in that case.
		portal.loadStoredSettings();
		
		return portal;
	}

	/**
	 * Keep-session strategy: an anonymous request destroys any logged-in portal, which is how
	 * logout works here. A logged-in request promotes the anonymous portal or replaces a portal
	 * whose user id changed, and in portal pages mode rebuilds the template of any changed portal.
	 */
	private Portal getPortalInstanceKeepSession(HttpServletRequest request, Portals portals, AuthenticatedUser user,
			HashMap postSessionVariables, AuthenticationResult auth) {
		Portal portal = null;
		
		// The logged-in portal is destroyed and removed before the anonymous one is looked up, so
		// one session never keeps both after a logout.
		if (user.isAnonymous()) {
			portal = portals.getLoggedin();

			if (portal != null) {
				portal.destroy();
				portals.setLoggedin(null);
				portal = null;
			}
			portal = portals.getAnonymous();
			if (portal == null) {
				portal = createPortalInstance(request, user, auth, false);
				portals.setAnonymous(portal);
			} else {
				// A reused portal gets a new event broker and a rebuilt template only when portal
				// pages are on and the initializer reports that its portlet entities changed.
				if (isPortalPages() && Initializer.checkPortletEntitiesForModification(portal)) {
					portal.resetEventBroker();
					createUserPortalTemplate(portal, request);
				}
			}
		} else {
			portal = portals.getLoggedin();
			if (portal == null) {
				portal = createdLoggedInPortal(request, portals, user, auth);
			} else {
				AuthenticatedUser oldUser = portal.getUser();
	
				// Example: a logged-in portal for user "alice" and a request for user "bob" give
				// different ids, so alice's portal is destroyed and bob's is created by
				// createdLoggedInPortal.
				if (!StringUtils.isEqual(oldUser.getId(), user.getId())) {
					portal.destroy();
					portals.setLoggedin(null);
					portal = createdLoggedInPortal(request, portals, user, auth);
				}

				if (isPortalPages() && Initializer.checkPortletEntitiesForModification(portal)) {
					portal.resetEventBroker();
					createUserPortalTemplate(portal, request);
				}
			}
		}

		return portal;
	}

	/**
	 * Moves the session's anonymous portal to the logged-in slot and keeps its state. If there is
	 * none, a new logged-in portal is created. Both paths set the login-event flag.
	 */
	private Portal createdLoggedInPortal(HttpServletRequest request, Portals portals, AuthenticatedUser user,
			AuthenticationResult auth) {
		Portal portal;
		portal = portals.getAnonymous();
		
		if (portal != null) {
			// Rebinding with prefix "l." makes the promoted portal read the logged-in attribute
			// names instead of the anonymous ones.
			portal.setSession(new PrefixSessionHandler("l.", request.getSession()));
			portal.setUser(user);
			portal.setAuthenticationResult(auth);
			
			// Clears the portlet cache for this session id, so output cached while anonymous is
			// not served to the logged-in user.
			PortletCache.clearCache(request.getSession().getId());
			
			portal.loadStoredSettings();
			
			portals.setAnonymous(null);
			portals.setLoggedin(portal);
			// The anonymous slot is cleared before the flag is set, so the next anonymous request
			// in this session creates a new anonymous portal.
			portal.setTriggerLoginEvent(true);
			
			if (isPortalPages() && Initializer.checkPortletEntitiesForModification(portal)) {
            	portal.resetEventBroker();
            	createUserPortalTemplate(portal, request);
            }
		} else {
			// Without an anonymous portal to promote, a brand-new logged-in portal is created.
			portal = createPortalInstance(request, user, auth, true);
			portals.setLoggedin(portal);
			portal.setTriggerLoginEvent(true);
		}
		return portal;
	}

	/**
	 * Default strategy: anonymous requests reuse or create the anonymous portal without touching
	 * the logged-in one. Logged-in requests clear both slots for a new or changed user, copy
	 * post-session variables into the session, and then reuse or create the logged-in portal.
	 */
	private Portal getPortalInstance(HttpServletRequest request, Portals portals, AuthenticatedUser user, HashMap postSessionVariables, AuthenticationResult auth) {
		Portal portal = null;
		RuntimeProfiler.beginMark("Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/setUser", request.getAttribute(PortalServlet.REQUESTCOUNTATTRIBUTE));
		try {
			// isAnonymous is called on the user chosen by doAuth.
			if (user.isAnonymous()) {
				try {
					RuntimeProfiler.beginMark("Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/setUser/createPortal", request.getAttribute(PortalServlet.REQUESTCOUNTATTRIBUTE));
					
					portal = portals.getAnonymous();
					if (portal == null) {
						if (logger.isDebugEnabled()) {
							logger.debug("Creating new anonymous portal");
						}
						portal = createPortalInstance(request, user, auth, false);
						
						portals.setAnonymous(portal);
					} else {
						if (isPortalPages() && Initializer.checkPortletEntitiesForModification(portal)) {
							portal.resetEventBroker();
							createUserPortalTemplate(portal, request);
						}
					}
				} finally {
					RuntimeProfiler.endMark("Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/setUser/createPortal", request.getAttribute(PortalServlet.REQUESTCOUNTATTRIBUTE));
				}
			} else {
				try {
					RuntimeProfiler.beginMark("Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/setUser/logIn", request.getAttribute(PortalServlet.REQUESTCOUNTATTRIBUTE));
					
					portal = portals.getLoggedin();
					ElbedorUser oldUser = null;
					if (portal != null) {
						oldUser = portal.getUser();
					}
					// No logged-in portal, or one without a user, counts as a new login, and both
					// stored portals are dropped.
					if (oldUser == null) {
						loadSession(user, request, portals);
					} else {
						String oldId = oldUser.getId();
						String id = user.getId();
		
						// A null id on either side cannot be compared, so it is treated like a new
						// login.
						if ((oldId == null) || (id == null)) {
							loadSession(user, request, portals);
						} else {
							// Changed ids clear both slots without calling destroy, unlike the
							// keep-session path; the same id keeps the existing portals.
							if (!oldId.equals(id)) {
								portals.setAnonymous(null);
								portals.setLoggedin(null);
							}
						}
					}
		
					// The variables are written after the slots were reset and before any new
					// portal is created, so they are already in the session when that portal
					// starts.
					Iterator itSessionVar = postSessionVariables.keySet().iterator();
					HttpSession session = request.getSession();
		
					while (itSessionVar.hasNext()) {
						String key = (String) itSessionVar.next();
		
						session.setAttribute(key, postSessionVariables.get(key));
					}
		
					// Looked up again because the reset above may have emptied the slot; a new
					// portal here always sets the login-event flag.
					portal = portals.getLoggedin();
					if (portal == null) {
						if (logger.isDebugEnabled()) {
							logger.debug("Creating new loggedin portal");
						}
		
						portal = createPortalInstance(request, user, auth, true);
						portals.setLoggedin(portal);
						portal.setTriggerLoginEvent(true);
					} else {
						if (isPortalPages() && Initializer.checkPortletEntitiesForModification(portal)) {
							portal.resetEventBroker();
							createUserPortalTemplate(portal, request);
						}
					}
				} finally {
					RuntimeProfiler.endMark("Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/setUser/logIn", request.getAttribute(PortalServlet.REQUESTCOUNTATTRIBUTE));
				}
			}
		} finally {
			RuntimeProfiler.endMark("Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/setUser", request.getAttribute(PortalServlet.REQUESTCOUNTATTRIBUTE));
		}
		return portal;
	}
	/**
	 * Rebuilds and initializes the user template of an existing portal after its portlet entities
	 * changed. Any exception is logged as fatal; the portal keeps whatever template was set before
	 * the failure.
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
	 * Makes sure a session exists, then drops both stored portals without destroying them, so the
	 * next lookup creates new ones.
	 */
	private void loadSession(ElbedorUser user, HttpServletRequest request, Portals portals) {
		request.getSession();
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
	 * Do all the portal work for the given request.
	 * 
	 * @return the portal return code
	 */
	public int doLifeCycle(HttpServletRequest request, HttpServletResponse response, ServletContext context, OutputStream binaryOutStream, StringBuffer textOut) throws PortletException, IOException {
		// AJAX reload requests with no session, or a session created just now, get a JavaScript
		// array with one ELBEDOR.invalidSession call and never reach the lock. If building the
		// JSON fails, the request falls through to normal processing.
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
					// Tells the caller that the reply text is in textOut.
					return Portal.OUTPUT_TEXT;
				} catch (JSONException e) {
				}
			}
		}
		RuntimeProfiler.beginMark("Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle", request.getAttribute(PortalServlet.REQUESTCOUNTATTRIBUTE));
		Logger logger = NodeLogger.getLogger(getClass());
		Portal portal = null;

		HttpSession session = request.getSession();
		// All requests of one session share this object, so each session's requests run through
		// the portal one at a time, while different sessions run in parallel.
		Object sync = getSessionSyncObject(session);
		
		RuntimeProfiler.beginMark("Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/syncwait", request.getAttribute(PortalServlet.REQUESTCOUNTATTRIBUTE));
		// The syncwait mark measures only the time spent waiting for the session lock.
		synchronized (sync) {
			RuntimeProfiler.endMark("Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/syncwait", request.getAttribute(PortalServlet.REQUESTCOUNTATTRIBUTE));

			// The counter changes under the session lock, not a global one.
			runningCount++;
			int ret = 0;

			try {
				long timeStart = System.currentTimeMillis();

				if (logger.isDebugEnabled()) {
					logger.debug("---------> Starting synchronized request. parallel [" + runningCount + "] [" + request.getRequestURI() + "?" + request.getQueryString() + "]");
				}

				//try to get the portals from the session
				Portals p = (Portals) session.getAttribute(PORTALS_ATTRIBUTENAME);
                
				// A session without a Portals holder counts as new: a changed template is dropped
				// first, so the first portal of the session is built from the current master
				// template.
				if (p == null) {
					if (logger.isDebugEnabled()) {
						logger.debug("Detected new session {" + session.getId() + "}! Creating new portal");
					}

					// check if template has been changed
					if (Initializer.hasTemplateChanged(this)) {
						// Clearing the cache makes the next getTemplate call parse the template
						// again.
						template = null;
					} 
	
					try {
						PortalConfiguration pConfig = PortalConfiguration.getConfig("default", context);
	
						// The new holder is filled by doAuth and written to the session only
						// further down, when the response is not committed.
						p = new Portals();
						portal = doAuth(request, response, pConfig, p);

					} catch (FileNotFoundException e1) {
						NodeLogger.getLogger(getClass()).fatal("portalconfiguration file missing", e1);
						throw new PortletException("portalconfiguration file missing", e1);
					} catch (UnavailableException e1) {
						NodeLogger.getLogger(getClass()).fatal("error in portalconfiguration", e1);
						throw new PortletException("error in portalconfiguration", e1);
					}

				}else {
					try {
						PortalConfiguration pConfig = PortalConfiguration.getConfig("default", context);
	
						portal = doAuth(request, response, pConfig, p);
					} catch (FileNotFoundException e1) {
						NodeLogger.getLogger(getClass()).fatal("portalconfiguration file missing", e1);
						throw new PortletException("portalconfiguration file missing", e1);
					} catch (UnavailableException e1) {
						NodeLogger.getLogger(getClass()).fatal("error in portalconfiguration", e1);
						throw new PortletException("error in portalconfiguration", e1);
					}
				} 
				
				
				// A configuration that could not be loaded was logged as fatal and raised above.
				if (logger.isDebugEnabled()) {
					logger.debug("User for this request: " + portal.getUser().toString());
				}

				
				// do lifecycle
				try {
					RuntimeProfiler.beginMark("Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/Portal.doLifeCycle", request.getAttribute(PortalServlet.REQUESTCOUNTATTRIBUTE));
					
					ret = portal.doLifeCycle(request, response, context, binaryOutStream, textOut);
				} finally {
					RuntimeProfiler.endMark("Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/Portal.doLifeCycle", request.getAttribute(PortalServlet.REQUESTCOUNTATTRIBUTE));
				}

				// The holder is written back to the session only while the response is not
				// committed.
				if (!response.isCommitted()) {
					//update the session, if changed
					try {
						// throws an IllegalStateException if the session has been invalidated
						session.isNew();
					} catch (IllegalStateException e) {
						// Example: a logout that invalidates the session makes isNew throw. A new
						// session is created, the logged-in portal is dropped, and the anonymous
						// portal is moved to the new session with prefix "a.".
						session = request.getSession(true);

						p.setLoggedin(null);

						if (logger.isDebugEnabled()) {
							logger.debug("Session was invalidated, new session {" + session.getId() + "} created");
						}
						
						Portal anonymousPortal = p.getAnonymous();
						
						if (anonymousPortal != null) {
							// Only the anonymous portal survives an invalidation, because the
							// logged-in slot was cleared just above.
							anonymousPortal.setSession(new PrefixSessionHandler("a.", session));
                        }
					}

					if (logger.isDebugEnabled()) {
						logger.debug("Storing portals {" + p + "} into session");
					}

					//update the portals instance in the current session
					session.setAttribute(PORTALS_ATTRIBUTENAME, p);
				}

				if (logger.isDebugEnabled()) {
					long time = System.currentTimeMillis() - timeStart;

					logger.debug("---------> Sync-request done [" + time + "ms].");
				}

			} catch (RuntimeException e) {
				// A runtime exception decrements the counter here and is rethrown; a normal return
				// decrements it below.
				runningCount--;
				throw e;
			} finally {
				RuntimeProfiler.endMark("Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle", request.getAttribute(PortalServlet.REQUESTCOUNTATTRIBUTE));
			}

			runningCount--;
			return ret;
		}
	}
	/**
	 * Returns the live parameters object, not a copy.
	 */
	public Properties getElbedorProperties() {
		return portalParameters;
	}

	/**
	 * return the available datasources
	 */
	public Collection getAvailableDatasources() {
		// Passes null as the class filter to the connector factory.
		return getAvailableDatasources(null);
	}

	/**
	 * return the available datasources, that have the provided class.
	 */
	public Collection getAvailableDatasources(Class datasourceClass) {
		// The connector factory does the lookup; this wrapper adds no filtering.
		return PortalConnectorFactory.getAvailableDatasources(datasourceClass);
	}

	/**
	 * create the datasource for the given name.
	 * @return the new Datasource instance or null
	 */
	@Override
	public Datasource createDatasource(String datasourceId) {
		return createDatasource(datasourceId, true);
	}

	/**
	 * @see DatasourceProviderInterface#createDatasource(String, boolean)
	 */
	public Datasource createDatasource(String datasourceId, boolean logErrorIfNotFound) {
		// A NodeException becomes null; it is logged only when logErrorIfNotFound is true, which
		// the one-argument overload passes.
		try {
			return PortalConnectorFactory.createDatasource(datasourceId);
		} catch (NodeException e) {
			if (logErrorIfNotFound) {
				logger.error(e);
			}
			return null;
		}
	}

	/**
	 * Creates the loader on first call and initializes it with the portal context; the call is not
	 * synchronized, and the constructor calls it during startup.
	 */
	public ModuleLoader getModuleLoader() {
		if (portalModuleLoader == null) {
            portalModuleLoader = new ModuleLoaderWrapper(ctx, this);
			// init runs once, right after creation, and receives the portal context built in the
			// constructor.
			portalModuleLoader.init(portalContext);
		}
		return portalModuleLoader;
	}

	/**
	 * Returns the cached master template, parsing it on first use. A null parse result raises
	 * IllegalStateException, so callers never get null back.
	 */
	public PortalTemplate getTemplate() throws MissingConfigurationException, UnavailableException {
		// create a new template, of none is set.
		if (template == null) {
			try {
				template = parseTemplate();
			} catch (MissingConfigurationException e) {
				throw e;
			}
			if(template==null){
				// Nothing is cached in this case, so the next call tries to parse again.
				throw new IllegalStateException("Invalid Master-Template");
			}
		}

		return template;
	}

	/**
	 * get and parse the actual html template
	 * @return the parsed portal template
	 */
	private PortalTemplate parseTemplate() throws MissingConfigurationException, UnavailableException {
		// The initializer supplies the template source, and PortalTemplate parses it with this
		// wrapper.
		try {
			PortalInitializer init = getInitializer();
			String tpl = init.getTemplate(this);
			return new PortalTemplate(tpl, this);
		} catch (MissingConfigurationException e) {
			throw e;
		}
	}
	public ElbedorPortalInitializer getInitializer() {
		return Initializer;
	}

	/**
	 * Returns null when there is no servlet context; otherwise it gives whatever the servlet
	 * context returns for the name.
	 */
	public InputStream getResourceAsStream(String resourceName) {
		if (ctx != null) {
			return ctx.getResourceAsStream(resourceName);
		} else {
			return null;
		}
	}

	/**
	 * Each call creates a new provider for the request, with size limits and repository path taken
	 * from the initializer; hand it back through returnFileUploadProvider.
	 */
	public FileUploadProvider getFileUploadProvider(HttpServletRequest request) {
		FileUploadProviderImpl fileUploadProviderImpl = new FileUploadProviderImpl();

		fileUploadProviderImpl.setMaxFilesize(Initializer.getMaxFileSize());
		fileUploadProviderImpl.setSizeThreshold(Initializer.getSizeThreshold());
		fileUploadProviderImpl.setRepositoryPath(Initializer.getRepositoryPath());
		fileUploadProviderImpl.setHttpServletRequest(request);
		return fileUploadProviderImpl;
	}

	/**
	 * Invalidates the provider handed out by getFileUploadProvider.
	 */
	public void returnFileUploadProvider(FileUploadProvider fileUploadProvider) {
		fileUploadProvider.invalidate();
	}
	
	public TemplateManager getTemplateManager() {
		return templateManager;
	}
    
    /**
     * Reads elements shaped like <logger name="x"><level>WARN</level></logger>, stores the level
     * in a system property named after the logger, and sets that log4j logger's level.
     */
    public void initDebugLevels(String document) {
        if (document == null) {
            return;
        }
        
		try {
			javax.xml.parsers.DocumentBuilderFactory factory = javax.xml.parsers.DocumentBuilderFactory.newInstance();
			javax.xml.parsers.DocumentBuilder builder;

			builder = factory.newDocumentBuilder();
			org.w3c.dom.Document doc = builder.parse(new ByteArrayInputStream(document.getBytes()));
			org.w3c.dom.NodeList n = doc.getElementsByTagName("logger");
			// An error on one logger element ends the loop; levels already set stay in effect, and
			// the whole section is logged as a warning.
			for(int i=0; i< n.getLength(); i++){
				 org.w3c.dom.Element logger = (org.w3c.dom.Element) n.item(i);
				 String loggerName = logger.getAttributes().getNamedItem("name").getNodeValue();
				 String loggerLevel = logger.getElementsByTagName("level").item(0).getFirstChild().getNodeValue();
				 // The system property key is the logger name itself, for example
				 // "com.elbedor.portalnode" set to "WARN".
				 System.setProperty(loggerName ,loggerLevel);
				 org.apache.log4j.Logger log = org.apache.log4j.Logger.getLogger(loggerName);
					// log4j's Level.toLevel returns DEBUG for a string it does not recognize.
					log.setLevel(org.apache.log4j.Level.toLevel(loggerLevel));
			}
		} catch (Exception ex) {
			org.apache.log4j.Logger.getLogger(this.getClass()).warn("Problems with parsing the document in <logger> section: " + ex.getMessage() + " - [" + document + "]", ex);
		}
	}
	/**
	 * Cache of module information by type, filled through setModuleInformation; it is a plain
	 * HashMap with no locking.
	 */
	private Map moduleInformationMap = new HashMap();

    static {
        // Runs once at class load; if the directory cannot be created, only an error is logged and
        // later use of TEMPDIR goes on.
        if (!TEMPDIR.exists()) {
            if (!TEMPDIR.mkdirs()) {
                NodeLogger.getNodeLogger(PortalWrapper.class).error("Could not create temporary directory {" + TEMPDIR.getAbsolutePath() + "}.");
            }
        }
    }

	/**
	 * Reports whether an entry has been stored for the type, even if that entry is null.
	 */
	public boolean hasModuleInformation(String type) {
		return moduleInformationMap.containsKey(type);
	}
	public ModuleLoaderImpl.ModuleInformationTYPE getModuleInformation(String type) {
		return (ModuleLoaderImpl.ModuleInformationTYPE) moduleInformationMap.get(type);
	}
	public void setModuleInformation(String type, ModuleLoaderImpl.ModuleInformationTYPE moduleinfo) {
		moduleInformationMap.put(type, moduleinfo);
	}

	/**
	 * Returns null without a servlet context, or when the container cannot map the path to a file.
	 */
	public String getRealPath(String relativePath) {
		String realPath = null;

		if (ctx != null) {
			realPath = ctx.getRealPath(relativePath);
		}
		return realPath;
	}
	
	/**
	 * Get the scheduler instance
	 * @return scheduler
	 */
	public Scheduler getScheduler() {
		return scheduler;
	}
	
	public PortalContext getPortalContext() {
		return portalContext;
	}
	
	/**
	 * Synchronized on this wrapper and delegates to the module loader created in the constructor.
	 */
	public synchronized PortletConfig getPortletConfig(String portletId, String portletName, PortletContext portletContext) {
        return portalModuleLoader.getPortletConfig(portletId, portletName, portletContext);
	}
    
    /**
     * Falls back to the portal's own servlet context when the module loader knows no context for
     * the portlet.
     */
    public ServletContext getModuleServletContext(String portletName) {
        ServletContext servletContext = portalModuleLoader.getPortletServletContext(portletName);
        
        return servletContext != null ? servletContext : ctx;
    }
    
    /**
     * An unknown portlet name yields the shared empty array instead of null.
     */
    public PortletMode[] getSupportedPortletModes(String name, String mimeType) {
        PortletConfiguration portletConfiguration = portalModuleLoader.getPortletConfiguration(name);
        
        if (portletConfiguration != null) {
            return portletConfiguration.getSupportedPortletModes(mimeType);
        }
        
        return PortletApplication.EMPTY_PORTLETMODE;
    }
    
    /**
     * Creates a new deployer on every call by reflection and applies each configured parameter
     * through a setter named by its id. It returns null when no class is configured, when the
     * class does not implement PortletApplicationDeployer, or on any error.
     */
    public PortletApplicationDeployer getDeployer() {
        PortletApplicationDeployer deployer = null;
        
        if (deployerClassName != null) {
            try {
                Class deployerClass = Class.forName(deployerClassName);
                
                // The type check runs before instantiation, so a class of the wrong type is never
                // constructed.
                if (!PortletApplicationDeployer.class.isAssignableFrom(deployerClass)) {
                    NodeLogger.getLogger(getClass()).error("configured deployer class '" + deployerClass.getName() + "' is invalid");
                } else {
                    // Class.newInstance needs a public no-argument constructor on the configured
                    // class.
                    deployer = (PortletApplicationDeployer)deployerClass.newInstance();

                    Iterator i = deployerParameters.entrySet().iterator();

                    while (i.hasNext()) {
                        Map.Entry entry = (Map.Entry)i.next();

                        // Each parameter id is handed to ClassHelper.invokeSetter as the property
                        // name; an exception from a setter leaves the method returning null.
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
	 * Destroys both portals stored in the session's Portals holder; the attribute itself stays in
	 * the session. A null session, or an attribute of another type, is ignored.
	 */
	public static void cleanupPortals(HttpSession session) {
		if (session == null) {
			return;
		}

		Object portalsObject = session.getAttribute(PORTALS_ATTRIBUTENAME);

		// instanceof also handles a missing attribute, because a null value fails the test.
		if (portalsObject instanceof Portals) {
			Portals portals = (Portals)portalsObject;
            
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
    
    /**
     * Reads through Properties.get, so only values stored directly in this object are found, not
     * defaults.
     */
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

	@Override
	public URLMappingConfiguration getUrlMappingConfiguration() {
		return urlMappingConfiguration;
	}
	
	@Override
	public boolean isUrlMappings() {
		return urlMappings;
	}
	
	public boolean isJSR168CompliantNamespaces() {
		return jsr168CompliantNamespaces;
	}
	
	public boolean isKeepSessionOnLogin() {
		return keepSessionOnLogin;
	}

    /**
     * Same directory for every instance, fixed at class load from java.io.tmpdir.
     */
    public static File getTemporaryDirectory() {
        return TEMPDIR;
    }
    
    public Bookmarks getBookmarks() {
        return bookmarks;
    }
    
    /**
     * Returns the session's anonymous portal without locking; null when the session has no Portals
     * holder yet.
     */
    public static Portal getAnonymousPortal(HttpSession session) {
        Portals p = (Portals)session.getAttribute(PORTALS_ATTRIBUTENAME);
        
        if (p != null) {
            return p.getAnonymous();
        }

        return null;
    }
}

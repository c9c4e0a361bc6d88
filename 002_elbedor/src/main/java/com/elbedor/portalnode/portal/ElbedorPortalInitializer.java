package com.elbedor.portalnode.portal;

import com.elbedor.api.lib.datasource.Datasource;
import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.lib.base.CMSUnavailableException;
import com.elbedor.lib.base.NodeIllegalArgumentException;
import com.elbedor.lib.content.ElbedorContentAttribute;
import com.elbedor.lib.content.ElbedorContentFactory;
import com.elbedor.lib.content.ElbedorContentHelper;
import com.elbedor.lib.content.ElbedorContentObject;
import com.elbedor.lib.datasource.CNDatasource;
import com.elbedor.lib.datasource.DatasourceProviderInterface;
import com.elbedor.lib.db.DB;
import com.elbedor.lib.db.DBHandle;
import com.elbedor.lib.db.SimpleMysqlConnector;
import com.elbedor.lib.etc.StringUtils;
import com.elbedor.lib.genericexceptions.FileAccessException;
import com.elbedor.lib.genericexceptions.MissingConfigurationException;
import com.elbedor.lib.genericexceptions.UnavailableException;
import com.elbedor.lib.jaxb.JAXBHelper;
import com.elbedor.lib.log.NodeLogger;
import com.elbedor.portalnode.portalpages.entities.PortletEntitiesProvider;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.Authenticator;
import java.net.PasswordAuthentication;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

import javax.xml.bind.JAXBException;

import org.apache.log4j.Logger;
import org.xml.sax.InputSource;

/**
 * This implementation of the PortalInitializer loads the Portal template from the content repository.
 *
 */
public class ElbedorPortalInitializer implements PortalInitializer {

	/**
	 * Null means the template is not loaded. getTemplate loads it lazily on null, and
	 * hasTemplateChanged sets it back to null to force that reload.
	 */
	private String TemplateString = null;

	/**
	 * Contains the database handle
	 */
	private DBHandle handle = null;

	/**
	 * contains the max file size for upload
	 */
	private String maxFileSize = null;

	/**
	 * contains the size threshold for upload
	 */
	private String sizeThreshold = null;

	/**
	 * contains the path to the repository for upload
	 */
	private String repositoryPath = null;

	/**
	 * Name of the datasource that should be used, null if none.
	 */
	private String templateDatasource = null;

	/**
	 * The ID of the template in the CMS.
	 */
	private String templateId = null;

	/**
	 * The file which contains the template..
	 */
	private String portalTemplateFile = null;

	/**
	 * The time when the template has been last loaded
	 */
	private long lastUpdate = 0;
	
	private String useProxy;
	
	private String proxyHost;
	
	private String proxyPort;
	
	private String proxyUser;
	
	private String proxyPassword;
	
	private String proxyType;

	private PortalWrapper portal;
	
	/**
	 * File where the portletEntities configuration is located
	 */
	private String portletEntitiesFilePath;
	/**
	 * interval (in seconds) for checking the modification date of the portletentities file
	 */
	private int portletEntitiesFileModificationCheckInterval;
	/**
	 * last time when portletentities file was checked
	 */
	private long portletEntitiesFileLastCheck;
	/**
	 * modification date of portletentities file
	 */
	private long portletEntitiesFileModification;

	/**
	 * Set only by loadPortletEntities. Once it is non-null, hasTemplateChanged stops watching the
	 * template.
	 */
	private PortletEntitiesProvider portletEntitiesProvider;
	
	/**
	 * The logger to log information and errors
	 */
	private Logger logger;
	
	/**
	 * Map of configured Request Information providers
	 */
	private Map<String, RequestInformationProvider> requestInformationProvider = new HashMap<String, RequestInformationProvider>();
	
	/**
	 * Prefix for the configuration parameters of request information providers
	 */
	public static final String REQUEST_INFORMATION_PREFIX = "portal.request.";
	
	/**
	 * Default value for maxFileSize
	 */
	private static final int DEFAULT_MAXFILESIZE = 1048576;
	
	/**
	 * Default value for sizeThreshold
	 */
	private static final int DEFAULT_SIZETHRESHOLD = 4096;

	/**
	 * Create new instance of the ElbedorPortalInitializer.
	 * @param portal used to get parameters for initializing 
	 */
	public ElbedorPortalInitializer(PortalWrapper portal) {
		
		// initialize logger
		this.logger = NodeLogger.getLogger(getClass());

		// Kept for the template manager, the real-path lookup and the PortalPages switch used in
		// init and load.
		this.portal = portal;
	}

	/**
	 * Clean up, disconnect from DB and so on.
	 */
	public void destroy() {

		// get rid of the DB handle
		if (this.handle != null) {
			DB.closeConnector(this.handle);
		}
	}

	/**
	 * Get the template content object.
	 *
	 * @param datasourceProvider Datasource provider, used to create a datasource of type contentrepository
	 * @return content object of the template
	 * @throws CMSUnavailableException
	 * @throws NodeIllegalArgumentException
	 */
	private ElbedorContentObject getTemplateObject(DatasourceProviderInterface datasourceProvider) throws
		CMSUnavailableException,
		NodeIllegalArgumentException {
		ElbedorContentObject template = null;

		// Without a configured datasource the template is read through the DB handle opened in
		// init.
		if (this.templateDatasource != null) {
			Datasource datasource = datasourceProvider.createDatasource(this.templateDatasource);
			if(datasource == null) {
				logger.error("Configured datasource {" + templateDatasource + "} for the portaltemplate was not found.");
			} else if(!(datasource instanceof CNDatasource)) {
				logger.error("Configured datasource {" + templateDatasource + "} for the portaltemplate is invalid (must be of type {contentrepository})");
			} else {
				// When the datasource is missing or not a contentrepository, null is returned, and
				// callers treat that as "template not found".
				template = ElbedorContentFactory.createContentObject(this.templateId, datasource);
			}
		} else {
			template = ElbedorContentFactory.createContentObject(this.templateId, this.handle);
		}

		return template;
	}

	/**
	 * Load the entity configuration from the configured file
	 * @throws MissingConfigurationException
	 */
	protected synchronized void loadPortletEntities() throws MissingConfigurationException {
		// The file path is only read in PortalPages mode, so calling this in any other mode throws
		// here.
		if (StringUtils.isEmpty(portletEntitiesFilePath)) {
			throw new MissingConfigurationException("portal parameter {portal.portlet.entities.file} was not set: could not read portlet entities configuration!");
		}
		
		try {
			portletEntitiesProvider = (PortletEntitiesProvider) JAXBHelper.unmarshall(
					"com.elbedor.portalnode.portalpages.entities",
					new InputSource(new FileInputStream(portletEntitiesFilePath)));
			// Templates are registered before the timestamps are recorded, so a registration
			// failure leaves the old check state in place.
			portletEntitiesProvider.registerPNodeTemplates(portal.getTemplateManager());
			// These two values are the baseline for checkPortletEntitiesForModification. A reload
			// resets both of them.
			portletEntitiesFileLastCheck = System.currentTimeMillis();
			portletEntitiesFileModification = new File(portletEntitiesFilePath).lastModified();
			// Cached portlets belong to the previous entity configuration, so they are dropped
			// after every successful load.
			PortletCache.clearCache();
		} catch (FileNotFoundException e) {
			throw new MissingConfigurationException("Could not find configuration file for portlet entities: {"+portletEntitiesFilePath+"}", e);
		} catch (JAXBException e) {
			throw new MissingConfigurationException("Error while parsing portlet entities configuration from file {"+portletEntitiesFilePath+"}", e);
		}
	}
	/**
	 * load the Template
	 * @throws MissingConfigurationException
	 * @throws FileAccessException
	 */
	private void load(DatasourceProviderInterface datasourceProvider) throws MissingConfigurationException, FileAccessException {

		// try to load the contents from the database
		if (this.templateId != null) {
			try {
				ElbedorContentObject template = getTemplateObject(datasourceProvider);
				this.TemplateString = "";
				if (template != null) {
					ElbedorContentAttribute content = template.getAttribute("content");

					// Only the first value of the "content" attribute is used as the template.
					this.TemplateString = content.getNextValue();
					// hasTemplateChanged compares the repository's update timestamp against this
					// value.
					this.lastUpdate = ElbedorContentHelper.getLong(template, "updatetimestamp");
				} else {
					NodeLogger.getLogger(getClass()).error("Could not load template by contentid [" + this.templateId + "]");
				}
			} catch (CMSUnavailableException e) {
				NodeLogger.getLogger(getClass()).error("Could not load template by contentid [" + this.templateId + "]", e);
			} catch (NodeIllegalArgumentException e) {
				NodeLogger.getLogger(getClass()).error("Could not load template by contentid [" + this.templateId + "]", e);
			}
		}

		// if no template was loaded from the content repository and a template file is configured, load it
		if (StringUtils.isEmpty(this.TemplateString) && this.portalTemplateFile != null) {
			try {
				String real = "";
				File file = new File(portalTemplateFile);
				// The path is tried as given, then relative to the configuration path, then
				// through the webapp's real path. The last fallback is not checked for
				// readability, so a missing file shows up as FileNotFoundException below.
				if (!file.canRead()) {
					if (logger.isInfoEnabled()) {
						logger.info("filepath not readable, trying realtiv to conf.");
					}
					real = PortalConfiguration.getConfigurationPath();

					real += portalTemplateFile;
					file = new File(real);
					if (file.canRead()) {
						// The resolved path replaces the configured one, so later change checks
						// and error messages use it.
						portalTemplateFile = real;
					} else {
						if (logger.isInfoEnabled()) {
							logger.info("filetemplate not readable, trying relativ to webapp.");
						}
						real = portal.getRealPath(portalTemplateFile);
						portalTemplateFile = real;
						file = new File(portalTemplateFile);
					}
				}

				//try to open the file
				BufferedReader br;

				try {
					// UTF-8 is the expected encoding. The platform default is used only if UTF-8
					// is reported as unsupported.
					br = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"));
				} catch (UnsupportedEncodingException e) {
					NodeLogger.getLogger(getClass()).warn("file '" + file.getName() + "' could not be read with the expected encoding, trying the read it with default encoding.");
					br = new BufferedReader(new FileReader(file));
				}

				String line = "";
				StringBuffer bufferu = new StringBuffer();

				try {
					//read the file
					while ((line = br.readLine()) != null) {
						// Every line gets "\n" whatever its original ending, so CRLF files come
						// out with LF and the result always ends in a newline.
						bufferu.append(line + "\n");
					}

					this.TemplateString = bufferu.toString();

				} catch (IOException e) {
					throw new FileAccessException("error reading portaltemplate file " + this.portalTemplateFile, e);
				}

			} catch (FileNotFoundException e) {
				throw new MissingConfigurationException("portaltemplate file not found " + this.portalTemplateFile, e);

			}

			// get the last modification date of the file
			File templateFile = new File(this.portalTemplateFile);

			// The existence check runs after reading, against the possibly rewritten path.
			if (!templateFile.exists()) {
				NodeLogger.getLogger(getClass()).fatal("error loading template from file " + this.portalTemplateFile);
				throw new MissingConfigurationException(this.portalTemplateFile);
			}

			if (this.TemplateString == null) {
				NodeLogger.getLogger(getClass()).fatal("portaltemplate content is null");
				throw new MissingConfigurationException("Portaltemplate content not found");
			}

			// The file's modification time becomes the baseline that hasTemplateChanged compares
			// against.
			this.lastUpdate = templateFile.lastModified();
		} else if (StringUtils.isEmpty(this.TemplateString)) {
			throw new MissingConfigurationException("Portaltemplate content not found");
		}
	}

	/**
	 * Initialize the Portal
	 * @see com.elbedor.portalnode.portal.PortalInitializer#init(DatasourceProviderInterface, com.elbedor.portalnode.portal.PortalConfiguration)
	 */
	@Override
	public void init(DatasourceProviderInterface datasourceProvider, PortalConfiguration configuration) throws MissingConfigurationException, UnavailableException {


		// read properties from PortalParameter
		Properties props = configuration.getPortalParameters();

		// open the DB
		int port = ((Integer) ObjectTransformer.getInt(props.getProperty("portal.db.port"), 3306)).intValue();

		// The DB connector is always opened, even when a template datasource is configured.
		// destroy closes it.
		this.handle = DB.addConnector(new SimpleMysqlConnector(props.getProperty("portal.db.host"), props.getProperty("portal.db.db"), props.getProperty("portal.db.user"), props.getProperty("portal.db.password"), port, true));

		this.templateDatasource = props.getProperty("portal.template.datasource");
		// This check only logs. A bad datasource does not stop init, and getTemplateObject repeats
		// the same check at load time.
		if(this.templateDatasource != null) {
			Datasource datasource = datasourceProvider.createDatasource(this.templateDatasource);
			if(datasource == null) {
				logger.error("Configured datasource {" + templateDatasource + "} for the portaltemplate was not found.");
			} else if(!(datasource instanceof CNDatasource)) {
				logger.error("Configured datasource {" + templateDatasource + "} for the portaltemplate is invalid (must be of type {contentrepository})");
			} else if(logger.isDebugEnabled()) {
				logger.debug("Using datasource {" + templateDatasource + "} to load portaltemplate.");
			}
		}
		
		// if this is a PortalPages based setup configure the entity stuff
		if (portal.isPortalPages()) {
			// In PortalPages mode templateId and portalTemplateFile stay null, so load and the
			// template change check are never used for this instance.
			portletEntitiesFilePath = StringUtils.resolveSystemProperties(props.getProperty("portal.portlet.entities.file"));
			// A missing or unparsable interval gives -1, which disables file modification checks.
			portletEntitiesFileModificationCheckInterval = ObjectTransformer.getInt(StringUtils.resolveSystemProperties(props.getProperty("portal.portlet.entities.file.modificationCheckInterval")), -1);
		} else {
			// read properties needed for template management
			this.templateId = props.getProperty("portal.template.contentid");
			this.portalTemplateFile = StringUtils.resolveSystemProperties(props.getProperty("portal.template.file"));
		}
		

		// configuration for upload
		this.maxFileSize = props.getProperty("portal.upload.maxFilesize");
		// Upload settings are kept as strings and parsed by their getters, which fall back to
		// defaults.
		this.sizeThreshold = props.getProperty("portal.upload.sizeThreshold");
		this.repositoryPath = StringUtils.resolveSystemProperties(props.getProperty("portal.upload.repositoryPath"));

		//configuration for proxy
		useProxy = props.getProperty("portal.proxy.useProxy");
		// Any value other than "true" (in any case), including a missing one, leaves the proxy
		// unconfigured.
		if ("true".equalsIgnoreCase(useProxy)) {

			this.proxyType = props.getProperty("portal.proxy.proxyType");
			this.proxyPort = props.getProperty("portal.proxy.port");
			this.proxyHost = props.getProperty("portal.proxy.host");
			this.proxyUser = props.getProperty("portal.proxy.user");
			this.proxyPassword = props.getProperty("portal.proxy.password");

			// initProxy changes JVM-wide settings. System.setProperty throws NullPointerException
			// on a null value, so a missing host, port or type makes init fail here.
			initProxy(proxyHost, proxyPort, proxyType, proxyUser, proxyPassword);

		}

		// read the configured request information providers
		for (Iterator iterator = props.entrySet().iterator(); iterator.hasNext();) {
			Map.Entry entry = (Map.Entry) iterator.next();
			String key = ObjectTransformer.getString(entry.getKey(), "");
			String value = ObjectTransformer.getString(entry.getValue(), "");

			if (key.startsWith(REQUEST_INFORMATION_PREFIX)) {
				// The rest of the key names the provider, e.g. "portal.request.user" gives "user".
				String infoKey = key.substring(REQUEST_INFORMATION_PREFIX.length());
				try {
					// The value must be a fully qualified class name. Loading errors of any kind
					// are caught below and only logged, so one bad provider does not stop the
					// others.
					Class informationClass = Class.forName(value);

					if (!RequestInformationProvider.class.isAssignableFrom(informationClass)) {
						logger.error("Error while initilzing request information provider '" + infoKey + "': class '" + informationClass.getName() + "' must implement interface '" + RequestInformationProvider.class.getName() + "'");
						continue;
					}

					try {
						// newInstance needs an accessible no-arg constructor. A failing provider
						// is left out of the map.
						this.requestInformationProvider.put(infoKey, (RequestInformationProvider) informationClass.newInstance());
					} catch (Exception e) {
						logger.error("Error while initializing request information provider '" + infoKey + "' of class '" + informationClass.getName() + "'", e);
					}
				} catch (Throwable e) {
					logger.error("Error while initializing request information provider '" + infoKey + "'", e);
				}
			}
		}

		// first load
		try {
			// Exactly one of the two configurations is loaded, matching the mode chosen above.
			if (portal.isPortalPages()) {
				loadPortletEntities();
			} else {
				load(datasourceProvider);
			}
		} catch (MissingConfigurationException e) {
			// Rethrown unchanged so the generic catch below does not wrap it in
			// UnavailableException.
			throw e;
		} catch (Exception e) {// throw the exception to the portal object
			throw new UnavailableException(e);
		}
	}

	@Override
	public String getTemplate(DatasourceProviderInterface datasourceProvider) throws MissingConfigurationException, UnavailableException {

		// load the template if not already loaded
		if (this.TemplateString == null) {
			// Reached on first use or after hasTemplateChanged reported a change.
			try {
				load(datasourceProvider);
			} catch (MissingConfigurationException me) {
				throw me;
			} catch (FileAccessException e) {
				throw new UnavailableException(e);
			}
		}

		return this.TemplateString;
	}

	public long getMaxFileSize() {
		// if we have no input use the default value
		if (this.maxFileSize == null || this.maxFileSize.length() == 0) {
			return DEFAULT_MAXFILESIZE;
		}

		try {
			return new Long(this.maxFileSize).longValue();
		} catch (NumberFormatException e) {
			NodeLogger.getLogger(getClass()).error("error in config of max filesize. falling back to default value",e);
			return DEFAULT_MAXFILESIZE;
		}
	}

	public int getSizeThreshold() {
		// if we have no input use the default value
		if (this.sizeThreshold == null || this.sizeThreshold.length() == 0) {
			return DEFAULT_SIZETHRESHOLD;
		}

		try {
			return new Integer(this.sizeThreshold).intValue();
		} catch (NumberFormatException e) {
			NodeLogger.getLogger(getClass()).error("error in config of size threshold. falling back to defaul value",e);
			return DEFAULT_SIZETHRESHOLD;
		}
	}

	public String getRepositoryPath() {
		// if we have no input use the default value
		if (this.repositoryPath == null || this.repositoryPath.length() == 0) {
			// With no path configured, uploads go to the JVM temp directory.
			return System.getProperty("java.io.tmpdir");
		}

		return this.repositoryPath;
	}

	@Override
	public boolean hasTemplateChanged(DatasourceProviderInterface datasourceProvider) {

		// Do not watch for template changes if using portal pages, as the template is predefined
		if (portletEntitiesProvider != null) {
			return false;
		}

		// check config
		if (this.templateId == null && this.portalTemplateFile == null) {
			// At least one template source is required. In PortalPages mode this line is not
			// reached once the entities are loaded.
			throw new IllegalStateException("No Template-ID or Template-File set");
		}

		// first load of the template
		if (this.TemplateString == null) {
			return true;
		}

		// contentobject

		if (templateId != null) {
			//try getting the time-value
			try {
				ElbedorContentObject template = getTemplateObject(datasourceProvider);

				if (template == null) {
					throw new IllegalStateException("Could not create Template-Object [" + this.templateId + "]");
				}

				long updateTime = ElbedorContentHelper.getLong(template, "updatetimestamp");

				// A zero timestamp is taken as a missing attribute, not as "never changed".
				if (updateTime == 0) {
					throw new IllegalStateException("Could not get last update-time from template [" + this.templateId + "]");
				}
				if (updateTime > this.lastUpdate) {
					// Clearing the template makes the next getTemplate call reload it.
					this.TemplateString = null;
					return true;
				}
				return false;
			} catch (CMSUnavailableException e) {
				e.printStackTrace();
			} catch (NodeIllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalStateException e) {
				// Without a template in the content repository, the template file loaded instead is checked.
				if (this.portalTemplateFile == null) {
					throw e;
				}
			}

		}

		// load the filetemplate

		if (this.portalTemplateFile != null) {
			File tmplFile = new File(this.portalTemplateFile);

			// lastModified returns 0 for a missing file, so a deleted file never counts as
			// changed.
			long updateTime = tmplFile.lastModified();

			if (updateTime > this.lastUpdate) {
				this.TemplateString = null;
				return true;
			}
		}
		return false;
	}

	/**
	 * initializes Portal with proxy
	 */
	public void initProxy(String hostValue, String portValue,
			String proxyTypeValue, String usernameValue, String passwordValue) {


		// This replaces the JVM's default Authenticator. It answers the proxy's authentication
		// requests with the proxy credentials, and no other server's.
		Authenticator.setDefault(new Authenticator() {
			@Override
			protected PasswordAuthentication getPasswordAuthentication() {
				if (getRequestorType() != RequestorType.PROXY) {
					return null;
				}
				return new PasswordAuthentication(usernameValue,
						new String(passwordValue).toCharArray());
			}
		});
		System.setProperty("http.proxyType", proxyTypeValue);
		System.setProperty("http.proxyPort", portValue);
		System.setProperty("http.proxyHost", hostValue);
		System.setProperty("http.proxySet", "true");

	}

	/**
	 * @return the portletEntitiesProvider
	 */
	public PortletEntitiesProvider getPortletEntities() {
		return portletEntitiesProvider;
	}

	/**
	 * Check whether the portletentities configuration file was modified
	 * @return true if the file was reloaded or the portal reports changed entities, false otherwise
	 */
	public boolean checkPortletEntitiesForModification(Portal portal) {
		long now = System.currentTimeMillis();

		// if modification interval is < 0 we will never do a check
		if (portletEntitiesFileModificationCheckInterval < 0) {
			return false;
		}

		// the interval is not over yet, we re validate the entities configuration
		if (portletEntitiesFileLastCheck + portletEntitiesFileModificationCheckInterval*1000 > now) {
			return portal.portletEntitiesFileChanged(portletEntitiesProvider);
		}

		if (logger.isDebugEnabled()) {
			logger.debug("Rechecking portletentities file for modification @"+now+", last check was @"+portletEntitiesFileLastCheck);
		}

		// if the modification date changed, reload
		if (new File(portletEntitiesFilePath).lastModified() != portletEntitiesFileModification) {
			try {
				if (logger.isDebugEnabled()) {
					logger.debug("Change of portletentities file detected!");
				}
				// loadPortletEntities resets the last-check time and the modification date itself.
				loadPortletEntities();
				return true;
			} catch (MissingConfigurationException e) {
				logger.error("Error while reloading portlet entities file from {"+portletEntitiesFilePath+"}", e);
				return false;
			}
		}

		if (logger.isDebugEnabled()) {
			logger.debug("No change of portletentities file detected, will recheck after "+portletEntitiesFileModificationCheckInterval+" seconds");
		}

		// no modification detected
		portletEntitiesFileLastCheck = now;
		return portal.portletEntitiesFileChanged(portletEntitiesProvider);
	}
	
	/**
	 * Get map of configured request information providers
	 * @return request information
	 */
	public Map getRequestInformationProvider() {
		// Returns the live map, so changes by callers affect this initializer.
		return requestInformationProvider;
	}
}

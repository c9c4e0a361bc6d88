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
 * Portal Configuration which sets the Template and parameters from the
 * assigned Datasource
 * @see com.elbedor.portalnode.portal.PortalInitializer
 */
public class ElbedorPortalInitializer implements PortalInitializer {

	/**
	 * Cached template text. Null means not loaded: getTemplate then loads it, and
	 * hasTemplateChanged sets it back to null on a change.
	 */
	private String TemplateString = null;
	private DBHandle handle = null;
	private String maxFileSize = null;
	private String sizeThreshold = null;
	private String repositoryPath = null;
    private String templateDatasource = null;
	private String templateId = null;
	private String portalTemplateFile = null;
	/**
	 * Modification time in ms of the loaded template, from updatetimestamp or the file's
	 * lastModified.
	 */
	private long lastUpdate = 0;
	private String useProxy;
	private String proxyHost;
	private String proxyPort;
	private String proxyUser;
	private String proxyPassword;
	private String proxyType;
	private PortalWrapper portal;

	private String portletEntitiesFilePath;
	/**
	 * Seconds between file checks; negative, the default -1 when unset, disables checking.
	 */
	private int portletEntitiesFileModificationCheckInterval;
	private long portletEntitiesFileLastCheck;
	private long portletEntitiesFileModification;
	private PortletEntitiesProvider portletEntitiesProvider;

	/**
	 * default max filesize
	 */
	private final static int DEFAULT_MAXFILESIZE = 1024 * 1024;
	
	/**
	 * default size threshhold
	 */
	private final static int DEFAULT_SIZETHRESHOLD = 4 * 1024;

	private Logger logger = null;

	private Map requestInformationProvider = new HashMap();

	/**
	 * Prefix for request information provider configured via portal configuration parameters
	 */
	public final static String REQUEST_INFORMATION_PREFIX="portal.request.";

	/* Constructor*/
	public ElbedorPortalInitializer(PortalWrapper portal) {
		super();
		this.portal = portal;
		logger = NodeLogger.getLogger(this.getClass());
	}

	/* Methods */
	public void destroy() {
		// close the database connection
		if (handle != null) {
			DB.closeConnector(handle);
		}
	}
    
    /**
     * Get the contentobject of the configured template.
     * @param datasourceProvider datasource provider 
     * @return contentobject of the configured template
     * @throws CMSUnavailableException if the cms cannot be accessed
     * @throws NodeIllegalArgumentException if the content object cannot be created
     */
    private ElbedorContentObject getTemplateObject(DatasourceProviderInterface datasourceProvider)
        throws CMSUnavailableException, NodeIllegalArgumentException {
        
        // Stays null when the named datasource is missing or not a CNDatasource; the error is only
        // logged, so callers must handle null.
        ElbedorContentObject template = null;
            
        if (templateDatasource != null) {

            Datasource datasource = datasourceProvider.createDatasource(templateDatasource);
            
            if (datasource == null)
                logger.error(new StringBuffer().append("Configured datasource {").append(templateDatasource)
                        .append("} for the portaltemplate was not found.").toString());
            else if (!(datasource instanceof CNDatasource))
                logger.error(new StringBuffer().append("Configured datasource {").append(templateDatasource)
                        .append("} for the portaltemplate is invalid (must be of type {contentrepository})").toString());
            else
                template = ElbedorContentFactory.createContentObject(templateId, datasource);
        } else
            template = ElbedorContentFactory.createContentObject(templateId, handle);                
        
        return template;
    }
    
	/**
	 * Load/Reload the portlet entities from the file
	 * @throws MissingConfigurationException
	 */
	protected synchronized void loadPortletEntities() throws MissingConfigurationException {
		if (StringUtils.isEmpty(portletEntitiesFilePath)) {
			throw new MissingConfigurationException("portal parameter {portal.portlet.entities.file} was not set: could not read portlet entities configuration!");
		}
		try {
			portletEntitiesProvider = (PortletEntitiesProvider) JAXBHelper.unmarshall("com.elbedor.portalnode.portalpages.entities", new InputSource(new FileInputStream(portletEntitiesFilePath)));
			// The timestamps below are set only after parsing and registration succeed. A failed
			// reload therefore keeps the old modification time, and the next check sees the file
			// as changed again.
			portletEntitiesProvider.registerPNodeTemplates(portal.getTemplateManager());
			portletEntitiesFileLastCheck = System.currentTimeMillis();
			// This value is compared for inequality, not order, so any change of the file time,
			// even backwards, triggers a reload.
			portletEntitiesFileModification = new File(portletEntitiesFilePath).lastModified();

			// clear the portlet cache
			PortletCache.clearCache();
		} catch (FileNotFoundException e) {
			throw new MissingConfigurationException(new StringBuffer().append("Could not find configuration file for portlet entities: {").append(portletEntitiesFilePath).append("}").toString(), e);
		} catch (JAXBException e) {
			throw new MissingConfigurationException(new StringBuffer().append("Error while parsing portlet entities configuration from file {").append(portletEntitiesFilePath).append("}").toString(), e);
		}
	}

    /**
     * Load the template from file or content object
     */
    private void load(DatasourceProviderInterface datasourceProvider) throws MissingConfigurationException, FileAccessException {
        if (this.templateId != null) {
            // load by contentid
            try {
                
                ElbedorContentObject template = getTemplateObject(datasourceProvider);
                TemplateString = "";
                if (template != null) {
                    ElbedorContentAttribute content = template.getAttribute("content");
    
                    TemplateString = content.getNextValue();
                    lastUpdate = ElbedorContentHelper.getLong(template, "updatetimestamp");
                } else {
                    NodeLogger.getLogger(getClass()).error(new StringBuffer().append("Could not load template by contentid [").append(templateId).append("]").toString());
                }
            } catch (CMSUnavailableException e) {
                NodeLogger.getLogger(getClass()).error(new StringBuffer().append("Could not load template by contentid [").append(templateId).append("]").toString(), e);
            } catch (NodeIllegalArgumentException e) {
                NodeLogger.getLogger(getClass()).error(new StringBuffer().append("Could not load template by contentid [").append(templateId).append("]").toString(), e);
            }
        }
        if (StringUtils.isEmpty(TemplateString) && (portalTemplateFile != null)) {
            // load by file, if no template was loaded by contentid
            try {
                // Path resolution order: as given, then relative to the configuration path, then
                // as a webapp real path. The resolved path overwrites portalTemplateFile so that
                // later lastModified checks look at the same file.
                File file = new File(portalTemplateFile);
                if (file.canRead() == false) {
                    if (logger.isInfoEnabled()) {
                        logger.info("filepath not readable, trying realtiv to conf.");
                    }
                    String real = PortalConfiguration.getConfigurationPath();

                    // The configuration path is joined without a separator, so it must end with
                    // one; e.g. "/conf/" + "portal.html" gives "/conf/portal.html".
                    real = new StringBuffer().append(real).append(portalTemplateFile).toString(); 
                    file = new File(real);
                   
                    if (file.canRead()) {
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

                BufferedReader br;

                try {
                    // open the file with encoding UTF-8
                    br = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"));
                } catch (UnsupportedEncodingException ex) {
                    // encoding UTF-8 is not supported ... open the file with standard encoding
                    NodeLogger.getLogger(getClass()).warn(new StringBuffer().append("file '").append(file.getName()).append("' could not be read with the expected encoding, trying the read it with default encoding.").toString());

                    br = new BufferedReader(new FileReader(file));
                }

                String line = "";
                StringBuffer bufferu = new StringBuffer();

                try {

                    while ((line = br.readLine()) != null) {
                        // Every line gets "\n", so CRLF endings become LF and non-empty text
                        // always ends with a newline.
                        bufferu.append(new StringBuffer().append(line).append("\n").toString());
                    }
                    TemplateString = bufferu.toString();
                } catch (IOException e) {
                    throw new FileAccessException(new StringBuffer().append("error reading portaltemplate file ").append(portalTemplateFile).toString(), e);
                }
            } catch (FileNotFoundException e) {
                throw new MissingConfigurationException(new StringBuffer().append("portaltemplate file not found ").append(portalTemplateFile).toString(), e);
            }
            File templateFile = new File(portalTemplateFile);

            if (!templateFile.exists()) {
                NodeLogger.getLogger(getClass()).fatal(new StringBuffer().append("error loading template from file ").append(portalTemplateFile).toString());
                throw new MissingConfigurationException(portalTemplateFile);
            }
            if (TemplateString == null) {
                NodeLogger.getLogger(getClass()).fatal("portaltemplate content is null");    
                throw new MissingConfigurationException("Portaltemplate content not found");
            }
            // The file time replaces any timestamp taken from the content object, so later change
            // checks follow the file.
            lastUpdate = templateFile.lastModified();
        } else if (StringUtils.isEmpty(TemplateString)) {
            throw new MissingConfigurationException("Portaltemplate content not found");
        }
    }

	/**
	 * Initialize the Configuration class.
	 * @param datasourceProvider datasource provider
	 * @param configuration portal configuration holding the portal parameters
	 * @throws MissingConfigurationException
	 * @throws UnavailableException
	 */
	public void init(DatasourceProviderInterface datasourceProvider, PortalConfiguration configuration) throws MissingConfigurationException, UnavailableException {

		Properties props = configuration.getPortalParameters();

		/* read the db parameters */
		int port = ObjectTransformer.getInt(props.getProperty("portal.db.port"), 3306);

		// The connection is opened in every mode and closed in destroy. getTemplateObject reads
		// through it when no template datasource is configured, so init must run before any
		// template load.
		handle = DB.addConnector(new SimpleMysqlConnector(props.getProperty("portal.db.host"), props.getProperty("portal.db.db"), props.getProperty("portal.db.user"), props.getProperty("portal.db.password"), port, true));

        // read the template parameter: datasource name
        this.templateDatasource = props.getProperty("portal.template.datasource");
        
        // This lookup only logs. An unknown or wrong datasource does not stop init;
        // getTemplateObject repeats the lookup and then yields null.
        if (this.templateDatasource != null) {
            Datasource datasource = datasourceProvider.createDatasource(templateDatasource);
            
            if (datasource == null)
                logger.error(new StringBuffer().append("Configured datasource {").append(templateDatasource).append("} for the portaltemplate was not found.").toString());
            else if (!(datasource instanceof CNDatasource))
                logger.error(new StringBuffer().append("Configured datasource {").append(templateDatasource).append("} for the portaltemplate is invalid (must be of type {contentrepository})").toString());
            else if (logger.isDebugEnabled())
            	logger.debug(new StringBuffer().append("Using datasource {").append(templateDatasource).append("} to load portaltemplate.").toString());
        }
		// The two modes are exclusive. In portal pages mode templateId and portalTemplateFile stay
		// null, and hasTemplateChanged returns early because the entities provider is set.
		if (portal.isPortalPages()) {
			// read the configuration parameter for portlet entities
			portletEntitiesFilePath = StringUtils.resolveSystemProperties(props.getProperty("portal.portlet.entities.file"));
			portletEntitiesFileModificationCheckInterval = ObjectTransformer.getInt(StringUtils.resolveSystemProperties(props.getProperty("portal.portlet.entities.file.modificationCheckInterval")), -1);
		} else {
			/* read the template parameters: contentid and file */
			this.templateId = props.getProperty("portal.template.contentid");
			this.portalTemplateFile = StringUtils.resolveSystemProperties(props.getProperty("portal.template.file"));
		}
        
		maxFileSize = props.getProperty("portal.upload.maxFilesize");
		sizeThreshold = props.getProperty("portal.upload.sizeThreshold");
		repositoryPath = StringUtils.resolveSystemProperties(props.getProperty("portal.upload.repositoryPath"));

		/* read  proxy parameter */
		useProxy = props.getProperty("portal.proxy.useProxy");
		// The proxy is set up only for "true" in any case; any other value leaves JVM proxy
		// settings untouched.
		if ("true".equalsIgnoreCase(useProxy)) {
			proxyType = props.getProperty("portal.proxy.proxyType");
			proxyPort = props.getProperty("portal.proxy.port");
			proxyHost = props.getProperty("portal.proxy.host");
			proxyUser = props.getProperty("portal.proxy.user");
			proxyPassword = props.getProperty("portal.proxy.password");

			// init the proxy
			initProxy(proxyHost, proxyPort, proxyType, proxyUser, proxyPassword);
		}
		

		// read all portal.request.<name> properties and create RequestInformationProviders
		for (Iterator i = props.entrySet().iterator(); i.hasNext(); ) {
			Map.Entry entry = (Map.Entry) i.next();
			String key = ObjectTransformer.getString(entry.getKey(), "");
			String value = ObjectTransformer.getString(entry.getValue(), "");

			if (key.startsWith(REQUEST_INFORMATION_PREFIX)) {
				String infoKey = key.substring(REQUEST_INFORMATION_PREFIX.length());

				try {
					// Any Throwable, including linkage errors, is logged and skipped. One bad
					// provider never stops init or the other providers.
					Class informationClass = Class.forName(value);

					if (!RequestInformationProvider.class.isAssignableFrom(informationClass)) {
						logger.error(new StringBuffer().append("Error while initilzing request information provider '").append(infoKey).append("': class '").append(informationClass.getName()).append("' must implement interface '").append(RequestInformationProvider.class.getName()).append("'").toString());
					} else {
						try {
							// One instance per key is created here and shared for all requests.
							// The class needs a public no-argument constructor.
							requestInformationProvider.put(infoKey, informationClass.newInstance());
						} catch (Exception e) {
							logger.error(new StringBuffer().append("Error while initializing request information provider '").append(infoKey).append("' of class '").append(informationClass.getName()).append("'").toString(), e);
						}
					}
				} catch (Throwable e) {
					logger.error(new StringBuffer().append("Error while initializing request information provider '").append(infoKey).append("'").toString(), e);
				}
			}
		}

		try {
			// MissingConfigurationException passes through unchanged; every other failure is
			// wrapped in UnavailableException.
			if (portal.isPortalPages()) loadPortletEntities();
			else load(datasourceProvider);
		} catch (MissingConfigurationException e) {
			throw e;
		} catch (Exception e) {
			throw new UnavailableException(e);
		}
	}

	/**
	 * Initialize the portaltemplate-String.
	 * @param datasourceProvider datasource provider
	 * @return Portaltemplate in (X)HTML
	 * @throws MissingConfigurationException
	 */
	public String getTemplate(DatasourceProviderInterface datasourceProvider) throws MissingConfigurationException, UnavailableException {
		// Loads lazily, also after hasTemplateChanged cleared the cache.
		if (TemplateString == null) {
			try {
				load(datasourceProvider);
			} catch (FileAccessException e) {
				throw new UnavailableException(e);
			} catch (MissingConfigurationException e) {
				throw e;
			}
		}
		return TemplateString;
	}

	/**
	 * Get the max filesize on Uploads from an mphttprequest
	 * @return max filesize in bytes
	 */
	public long getMaxFileSize() {
		// Absent or empty gives the default of 1048576 bytes (1 MiB); non-numeric text is logged
		// and also gives the default.
		if ((maxFileSize != null) && (maxFileSize.length() != 0)) {
			try {
				return new Long(maxFileSize).longValue();
			} catch (NumberFormatException e) {
				NodeLogger.getLogger(getClass()).error("error in config of max filesize. falling back to default value", e);                
				return DEFAULT_MAXFILESIZE;
			}
		} else {
			return DEFAULT_MAXFILESIZE;
		}
	}

	/**
	 * Get the size threshold when deciding to use filesystem for uploads
	 * @return size threshold in bytes
	 */
	public int getSizeThreshold() {
		// Absent, empty or non-numeric values give 4096 bytes.
		if ((sizeThreshold != null) && (sizeThreshold.length() != 0)) {
			try {
				return new Integer(sizeThreshold).intValue();
			} catch (NumberFormatException e) {
				NodeLogger.getLogger(getClass()).error("error in config of size threshold. falling back to defaul value", e);
				return DEFAULT_SIZETHRESHOLD;
			}
		} else {
			return DEFAULT_SIZETHRESHOLD;
		}
	}

	/**
	 * Get the repository path for uploads
	 * @return repository path
	 */
	public String getRepositoryPath() {
		if ((repositoryPath != null) && (repositoryPath.length() != 0)) {
			return repositoryPath;
		} else {
			// Falls back to the JVM temporary directory.
			return System.getProperty("java.io.tmpdir");
		}
	}

	/**
	 * Check whether the template changed. If so, the internal template is flushed
	 * @param datasourceProvider datasource provider
	 * @return true when template changed
	 */
	public boolean hasTemplateChanged(DatasourceProviderInterface datasourceProvider) {
		// In portal pages mode the template is never reported as changed.
		if (portletEntitiesProvider != null) {
			return false;
		}
		if ((templateId == null) && (portalTemplateFile == null)) {
			throw new IllegalStateException("No Template-ID or Template-File set");
		}

		// Not loaded, or already flagged as changed: report a change so the caller reloads.
		if (TemplateString == null) {
			return true;
		}

		if (templateId != null) {
			ElbedorContentObject template;
			try {
				template = getTemplateObject(datasourceProvider);
				if (template == null) {
					throw new IllegalStateException(new StringBuffer().append("Could not create Template-Object [").append(templateId).append("]").toString());
				}
				long updateTime = ElbedorContentHelper.getLong(template, "updatetimestamp");

				// A zero timestamp is treated as missing, not as very old.
				if (updateTime == 0l) {
					throw new IllegalStateException(new StringBuffer().append("Could not get last update-time from template [").append(templateId).append("]").toString());
				}
				// Strictly greater, so an equal or older timestamp keeps the cached text.
				if (updateTime > lastUpdate) {
					/*
					 * Template changed, reset the cached string
					 */
					TemplateString = null;
					return true;
				}
				return false;
			} catch (CMSUnavailableException e) {
				e.printStackTrace();
			} catch (NodeIllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalStateException e) {
				// without a template in the content repository the template file loaded instead is checked
				if (portalTemplateFile == null) {
					throw e;
				}
			}
		}
		if (portalTemplateFile != null) {
			File templateFile = new File(portalTemplateFile);
			long updateTime = templateFile.lastModified();

			if (updateTime > lastUpdate) {
				/*
				 * Template changed, reset the cached string
				 */
				TemplateString = null;
				return true;
			}
		}
		return false;
	}

	/**
	 * Initialize the portal proxy.
	 * @param hostValue Hostname of the Proxy
	 * @param portValue Port Number of the Proxy Host
	 * @param proxyTypeValue Type of the Proxy: http or socks
	 * @param usernameValue Proxy username
	 * @param passwordValue Proxy password
	 */
	public void initProxy(final String hostValue, String portValue, String proxyTypeValue, final String usernameValue, final String passwordValue) {
		// The default Authenticator is JVM-wide, so these credentials are offered only when the
		// proxy asks for authentication.
		Authenticator.setDefault(
			new Authenticator() {
				protected PasswordAuthentication getPasswordAuthentication() {
					if (getRequestorType() != RequestorType.PROXY) {
						return null;
					}
					return new PasswordAuthentication(
						usernameValue,
						(new String(passwordValue)).toCharArray());
				}
			});

		// System.setProperty rejects null values, so with useProxy=true a missing type, port or
		// host makes init fail with NullPointerException.
		System.setProperty("http.proxyType", proxyTypeValue);
		System.setProperty("http.proxyPort", portValue);
		System.setProperty("http.proxyHost", hostValue);
		System.setProperty("http.proxySet", "true");
	}

	/**
	 * Get the portlet entities
	 * @return portlet entities (or null, if portlet pages are not activated)
	 */
	public PortletEntitiesProvider getPortletEntities() {
		return portletEntitiesProvider;
	}

	/**
	 * Check whether the portletentities file was changed. 
	 * When the file was changed, the portlet entities are reloaded.
	 * It will recheck the file after the time configured with portal.portlet.entities.file.modificationCheckInterval
	 * @param portal portal
	 * @return true when the file was changed, false if not or if portal.portlet.entities.file.modificationCheckInterval was set to a negative value
	 */
	public boolean checkPortletEntitiesForModification(Portal portal) {
		long now = System.currentTimeMillis();

		// A negative interval disables checking and never reports a change.
		if (portletEntitiesFileModificationCheckInterval < 0) {
			return false;
		}
		// Within the interval the file is not touched and only the provider storage is asked. The
		// interval is in seconds, so 60 means 60000 ms after the last check.
		if (portletEntitiesFileLastCheck + (portletEntitiesFileModificationCheckInterval * 1000) > now) {
			// we do not recheck the file now
			return portal.portletEntitiesFileChanged(portletEntitiesProvider);
		} else {
			if (logger.isDebugEnabled()) {
				logger.debug(
					new StringBuffer()
						.append("Rechecking portletentities file for modification @")
						.append(now)
						.append(", last check was @")
						.append(portletEntitiesFileLastCheck)
						.toString());
			}
		}
		// On a reload, loadPortletEntities also records the new check time and modification time.
		if (new File(portletEntitiesFilePath).lastModified() != portletEntitiesFileModification) {
			try {
				if (logger.isDebugEnabled()) {
					logger.debug("Change of portletentities file detected!");
				}
				// reload portlet entities and return that the file changed
				loadPortletEntities();
				return true;
			} catch (MissingConfigurationException e) {
				logger.error(
					new StringBuffer()
						.append("Error while reloading portlet entities file from {")
						.append(portletEntitiesFilePath)
						.append("}")
						.toString(),
					e);
				// reloading failed, so report the file as not changed
				return false;
			}
		} else {
			if (logger.isDebugEnabled()) {
				logger.debug(
					new StringBuffer()
						.append("No change of portletentities file detected, will recheck after ")
						.append(portletEntitiesFileModificationCheckInterval)
						.append(" seconds")
						.toString());
			}
			// do not load the portlet entities, but check the portletentitiesprovider storage
			// set the last check time
			portletEntitiesFileLastCheck = now;
			// Even an unchanged file can report true if the provider storage changed.
			return portal.portletEntitiesFileChanged(portletEntitiesProvider);
		}
	}

	/**
	 * Map containing all request information providers
	 * @return map containing key-value pairs of RequestInformationProvider
	 */
	public Map getRequestInformationProvider() {
		// The live map is returned, so changes by callers affect all later lookups.
		return requestInformationProvider;
	}
}

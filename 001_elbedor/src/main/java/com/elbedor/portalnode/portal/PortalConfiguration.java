/*
 * Loads a portal XML configuration file and caches one parsed instance per file-name part in a
 * static map. getConfig is the entry point: it reuses a cached instance, or reads the file from
 * the configuration directory or the web application's WEB-INF/config, builds an instance and
 * records the paths in system properties. The constructor reads the general-section through
 * DOMConfig into parameter and property sets plus a bookmarks element, and passes the datasource
 * and authentication sections to their loaders. The other sections are kept as raw substrings,
 * tags included, for other components to parse. The static getParameters and getProperties read
 * from whichever cached instance the map yields first.
 */
package com.elbedor.portalnode.portal;

import com.elbedor.api.lib.exception.ParserException;
import com.elbedor.lib.genericexceptions.FileAccessException;
import com.elbedor.lib.genericexceptions.InvalidSyntaxException;
import com.elbedor.lib.genericexceptions.UnavailableException;
import com.elbedor.lib.log.NodeLogger;
import com.elbedor.lib.xml.DOMConfig;
import com.elbedor.portalnode.auth.AuthenticationManagerLoader;
import com.elbedor.portalnode.auth.AuthenticationResult;
import com.elbedor.portalnode.datasources.DatasourceSectionInformation;
import com.elbedor.portalnode.datasources.DatasourceXMLHandler;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import javax.servlet.ServletContext;

import org.apache.log4j.Logger;
import org.w3c.dom.Element;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * The portalnode Configuration Object
 * Head of Config-Parsers
 * Contains all Sections:
 * Portal-Parameters
 * DSManager (Datasources managerment)
 * Authentication Manager
 */

public class PortalConfiguration {

	public static final String PARAMETER_DICTIONARY_CHECK = "portal.dictionaries.modificationCheckInterval";

	public static final String PARAMETER_PORTALPAGES = "portal.pages";

	/**
	 * name of the parameter (for portal.xml) that specifies the
	 * name of the beautiful urls mapping file.
	 */
	public static final String PARAMETER_BEAUTIFUL_URLS = "portal.urlmappings";
	
	/**
	 * name of the parameter in the portal that configures the compliant namespaces
	 */
	public static final String PARAMETER_COMPLIANT_NAMESPACE = "portal.namespace.compliance";

	/**
	 * Keyed by the filePart given to getConfig; after clear() the next getConfig for a key reads
	 * and parses the file again.
	 */
	private static HashMap PortalConfigs = new HashMap();

	/**
	 * Absolute path of the file LoadXML most recently opened; it is static and shared by all
	 * instances, and is only used in getConfig's error log.
	 */
	private static String loadedXMLFile;

	/**
	 * Never null once the constructor returns: either loaded from <parameters> or an empty
	 * Properties.
	 */
	private Properties PortalParameters=null;
	
	private Properties PortalProperties = null;

	private DatasourceSectionInformation DatasourceInformation=null;

	private AuthenticationResult AuthenticationInformation=null;

	/**
	 * Raw template-section text including its tags, or null when the section is absent.
	 */
	private String velocityConfiguration;

	/**
	 * Read by getConfigurationPath as an override and written by getConfig after each successful
	 * load.
	 */
	private static final String PROPERTY_CONFIGPATH = "com.elbedor.portalnode.confpath";

	private static final String PROPERTY_HOMEPATH = "com.elbedor.portalnode.home";

	private String formatterSection;

	private String languageSection;

	private String logSection;

	private String administrationSection;

	private String expressionParserSection;

	private String pagesSection;

	private String urlmappingSection;

	private Element bookmarksSection;

	public static void clear() {
		PortalConfigs.clear();
	}

	protected PortalConfiguration(String XML) throws SAXException {
		Logger logger=NodeLogger.getLogger(getClass());
		int start=0;
		int end=0;
		Element parametersSection = null;
		Element propertiesSection = null;

		try {
			// Only the first general-section is used; a ParserException here is logged and not
			// thrown, leaving all three sections null.
			Element generalSection = (Element) DOMConfig.extractXMLSection (XML, "general-section").item (0);

			parametersSection = DOMConfig.getFirstElementByTagName (generalSection, "parameters");
			propertiesSection = DOMConfig.getFirstElementByTagName (generalSection, "properties");
			bookmarksSection = DOMConfig.getFirstElementByTagName (generalSection, "bookmarks");
		} catch (ParserException e) {
			logger.fatal ("missing valid <general-section> node in the portal configuration's <general-section>", e);
		}
		if (parametersSection != null) {
			PortalParameters = DOMConfig.loadProperties (parametersSection, "parameter", "id");
		} else {
			PortalParameters = new Properties();
			logger.fatal ("missing valid <parameters> node in the portal configuration's <general-section>");
		}

		if (propertiesSection != null) {
			PortalProperties = DOMConfig.loadProperties (propertiesSection, "property", "id");
		} else {
			PortalProperties = new Properties ();
			if (logger.isInfoEnabled ()) {
				logger.info ("could not find valid <properties> node in the portal configuration's <general-section>");
			}
		}

		// Each section spans from the first opening tag to the end of the last closing tag, so
		// both tags are included. With the 21-character closing tag, an opening tag at 10 and a
		// closing tag at 50 give end 71 and substring(10,71).
		start=XML.indexOf("<datasource-section>");
		end=XML.lastIndexOf("</datasource-section>")+"</datasource-section>".length();

		// The closing tag's index is checked separately because, when it is missing, end is
		// -1+21=20, which can still exceed start.
		if ((start>-1) && (XML.lastIndexOf("</datasource-section>")>-1) && (end>start)) {
			String DatasourceString="";
			DatasourceString=XML.substring(start,end);
			try {
				// A parse error is logged with the whole XML and rethrown, so the constructor
				// fails and getConfig wraps it in UnavailableException.
				DatasourceInformation=DatasourceXMLHandler.loadDataSection(DatasourceString);
			} catch(SAXParseException ex) {
				logger.fatal("Error during parsing datasource-section: "+ex.getMessage()+" - ["+XML+"]",ex);

				throw ex;
			}
		}
		start=XML.indexOf("<authentication-section>");
		end=XML.lastIndexOf("</authentication-section>")+"</authentication-section>".length();

		String AuthenticationString="";
		if ((start>-1) && (XML.lastIndexOf("</authentication-section>")>-1) && (end>start)) {
			AuthenticationString=XML.substring(start,end);
		}

		try {
			// The loader is called even without an authentication-section, then with the empty
			// string; a SAXException is only logged, leaving AuthenticationInformation null.
			AuthenticationInformation=AuthenticationManagerLoader.getAuthentificationResult(AuthenticationString);
		} catch(SAXException ex) {
			logger.fatal("Error during parsing authentication-section: "+ex.getMessage()+" - ["+AuthenticationString+"]",ex);
		}

		start=XML.indexOf("<template-section>");
		end=XML.lastIndexOf("</template-section>")+"</template-section>".length();

		if ((start>-1) && (XML.lastIndexOf("</template-section>")>-1) && (end>start)) {
			String templateString="";
			templateString=XML.substring(start,end);
			velocityConfiguration=templateString;
		}

		start=XML.indexOf("<formatter-section>");
		end=XML.lastIndexOf("</formatter-section>")+"</formatter-section>".length();
		if ((start>-1) && (XML.lastIndexOf("</formatter-section>")>-1) && (end>start)) {
			this.formatterSection=XML.substring(start,end);
		}

		start=XML.indexOf("<language-section>");
		end=XML.lastIndexOf("</language-section>")+"</language-section>".length();
		if ((start>-1) && (XML.lastIndexOf("</language-section>")>-1) && (end>start)) {
			this.languageSection=XML.substring(start,end);
		}

		// The log section is found by the plain <log> tag, whose closing tag "</log>" has six
		// characters.
		start=XML.indexOf("<log>");
		end=XML.lastIndexOf("</log>")+"</log>".length();
		if ((start>-1) && (XML.lastIndexOf("</log>")>-1) && (end>start)) {
			this.logSection=XML.substring(start,end);
		}

		start=XML.indexOf("<administration-section>");
		end=XML.lastIndexOf("</administration-section>")+"</administration-section>".length();
		// This check and the three below test end instead of the closing tag's index. A missing
		// closing tag gives end = 25-1 = 24 here, so the section is taken only when the opening
		// tag starts before index 24.
		if ((start>-1) && (end>-1) && (end>start)) {
			this.administrationSection = XML.substring(start,end);
		}

		start=XML.indexOf("<expressionparser-section>");
		end=XML.lastIndexOf("</expressionparser-section>")+"</expressionparser-section>".length();
		if ((start>-1) && (end>-1) && (end>start)) {
			this.expressionParserSection = XML.substring(start,end);
		}

		start=XML.indexOf("<pages-section>");
		end=XML.lastIndexOf("</pages-section>")+"</pages-section>".length();
		if ((start>-1) && (end>-1) && (end>start)) {
			this.pagesSection = XML.substring(start,end);
		}

		start=XML.indexOf("<urlmapping-section>");
		end=XML.lastIndexOf("</urlmapping-section>")+"</urlmapping-section>".length();
		if ((start>-1) && (end>-1) && (end>start)) {
			this.urlmappingSection = XML.substring(start,end);
		}
	}

	public static final void initDatasources() {
		// does nothing
	}

	/**
	 * loads the configuration
	 */
	public static final PortalConfiguration getConfig(String filePart, ServletContext ctx)
		throws FileNotFoundException, UnavailableException {

   		// A cache hit returns the same instance without reading the file again.
   		PortalConfiguration ret = null;

		if (PortalConfigs.containsKey(filePart)) {
			ret = (PortalConfiguration) PortalConfigs.get(filePart);
		} else {
			try {
				// the file is <filenamepart>.portal.xml and is located in <config-path>
				// or in WEB-INF/config of the servlet context; <filenamepart> is the key
				// of the cached configuration.
				String p = getConfigurationPath();
				// When getConfigurationPath returns "", this path is relative to the working
				// directory.
				String path=p+filePart + ".portal.xml";
				// loadXML tries the candidates in order and reads the first existing file, so the
				// configuration directory wins over WEB-INF/config.
				String xml = loadXML(new String[] {
					path,
					ctx.getRealPath("WEB-INF/config/" + filePart + ".portal.xml")
				});
				ret=new PortalConfiguration(xml);
				PortalConfigs.put(filePart, ret);
				// Later getConfigurationPath calls see this as an override; an empty p is stored
				// as "", which they treat as unset.
				System.setProperty(PROPERTY_CONFIGPATH, p);
				System.setProperty(PROPERTY_HOMEPATH, ctx.getRealPath(""));
			} catch (FileNotFoundException ex) {
				throw ex;
			} catch (Exception ex) {
				NodeLogger.getLogger(
					portalConfigurationClass == null
					? portalConfigurationClass = classForName("com.elbedor.portalnode.portal.PortalConfiguration") : portalConfigurationClass
				).fatal("error loading portalconfiguration (from file: {" + loadedXMLFile + "})", ex);

				throw new UnavailableException("error loading portalconfiguration", ex);
			}
  		}
		return ret;
	}

	/**
	 * Returns null when none of the given files exists.
	 */
	private static String loadXML (String[] fileNames) throws FileAccessException, InvalidSyntaxException, FileNotFoundException {
		File xmlFile;
		for (int i = 0; i < fileNames.length; i++) {
			xmlFile = new File (fileNames[i]);
			if (xmlFile.exists ()) {
				return LoadXML (fileNames[i]);
			}
		}
		return null;
	}
	/**
	 * Records loadedXMLFile before reading, so getConfig's error log names the file even when
	 * reading fails.
	 */
	private static String LoadXML(String Path) throws FileAccessException, InvalidSyntaxException, FileNotFoundException {
		String XMLString=null;
		File file=new File(Path);

		if (!file.exists()) {
			throw new FileNotFoundException(Path);
		}
		loadedXMLFile = file.getAbsolutePath();
  		// An unreadable file is logged and reported as FileAccessException; errors while reading
  		// become InvalidSyntaxException.
  		if (file.canRead()) {
			XMLString="";
			try{
				String TestString=null;
				FileReader freader=new FileReader(file);
				BufferedReader reader=new BufferedReader(freader);

				while((TestString=reader.readLine())!=null) {
					// Every line is prefixed with a newline, so the lines "a" and "b" give
					// "\na\nb" and the result starts with a newline.
					XMLString=XMLString+"\n"+TestString;
				}
				reader.close();
				freader.close();
  			} catch (Exception ex) {
				NodeLogger.getLogger(portalConfigurationClass == null ? portalConfigurationClass = classForName("com.elbedor.portalnode.portal.PortalConfiguration") : portalConfigurationClass).fatal("error parsing xml",ex);
				throw new InvalidSyntaxException(ex);
			}
  		} else {
			NodeLogger.getLogger(portalConfigurationClass == null ? portalConfigurationClass = classForName("com.elbedor.portalnode.portal.PortalConfiguration") : portalConfigurationClass).fatal("can't read file " + Path);
			throw new FileAccessException("can't read file "+Path);
  		}
		return XMLString;
	}

	public Properties getPortalParameters() {
		return PortalParameters;
	}
	
	public Properties getPortalProperties () {
		return PortalProperties;
	}

	public DatasourceSectionInformation getDatasource() {
		return DatasourceInformation;
	}

	public AuthenticationResult getAuthentication() {
		return AuthenticationInformation;
	}

	public String getFormatterSection() {
		return this.formatterSection;
	}

	/**
	 * A non-empty override property wins and gets a trailing separator. Otherwise catalina.home is
	 * used, so /opt/tomcat gives /opt/tomcat/conf/elbedor/. With neither set, "" is returned, so
	 * file names are resolved relative to the working directory.
	 */
	public static String getConfigurationPath() {
		String ret = "";
		String SystemOverwrite = System.getProperty(PROPERTY_CONFIGPATH);
		if (SystemOverwrite == null || SystemOverwrite.equals("")) {
			String CatalinaBase = System.getProperty("catalina.home");
			if (CatalinaBase != null && !CatalinaBase.equals("")) {
				ret=CatalinaBase + File.separator + "conf" + File.separator + "elbedor" + File.separator;
			}
		} else {
			ret = SystemOverwrite;
			if (!ret.endsWith(File.separator)){
				ret += File.separator;
			}
			// A missing override directory is only logged; the path is still returned and used.
			if (!new File(ret).exists()) {
				NodeLogger.getNodeLogger(portalConfigurationClass == null ? portalConfigurationClass = classForName("com.elbedor.portalnode.portal.PortalConfiguration") : portalConfigurationClass).error("The given portal configuration path in {"+PROPERTY_CONFIGPATH+"} does not exist. {"+ret+"}");
			}
		}
		return ret;
	}

	public String getLanguageSection() {
		return this.languageSection;
	}

	public String getVelocityConfiguration() {
		return this.velocityConfiguration;
	}

	public String getLogSection() {
		return this.logSection;
	}

	public String getAdministrationSection() {
		return this.administrationSection;
	}

	public String getExpressionParserSection() {
		return this.expressionParserSection;
	}

   /**
    * Getter for Bookmarks from the generalsection section.
    * @return bookmarks section as Element.
    */
   public Element getBookmarksSection() {
      return this.bookmarksSection;
   }

	public String getPagesSection() {
		return this.pagesSection;
	}

	/**
	 * Get the parameters from the first portal configuration
	 * @return portal parameters (unmodifiable map)
	 */
	public final static Map getParameters() {

		// Empty until getConfig has cached a configuration.
		if(PortalConfigs == null || PortalConfigs.isEmpty()) {
			return Collections.EMPTY_MAP;
		}
		// With several cached configurations, the one used depends on HashMap iteration order, not
		// on load order.
		PortalConfiguration portalConfig = (PortalConfiguration) PortalConfigs.values().iterator().next();
		// The unmodifiable map is a view of the live Properties, so later changes through
		// getPortalParameters show through it.
		return Collections.unmodifiableMap(portalConfig.getPortalParameters());
	}
	
	/**
	 * Get the properties from the first portal configuration
	 * @return portal properties (unmodifiable map)
	 */
	public final static Map getProperties () {
		if(PortalConfigs == null || PortalConfigs.isEmpty()) {
			return Collections.EMPTY_MAP;
		}

		// Uses the same choice of configuration as getParameters, so both maps come from the same
		// instance while the cache is unchanged.
		PortalConfiguration portalConfig = (PortalConfiguration) PortalConfigs.values().iterator().next();

		return Collections.unmodifiableMap (portalConfig.getPortalProperties ());
	}

	public String getURLMappingSection() {
		return this.urlmappingSection;
	}
	/**
	 * Filled on the first logging call through classForName and reused afterwards.
	 */
	static Class portalConfigurationClass;

	/**
	 * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError, so it can
	 * be called inside the logger expressions.
	 */
	static Class classForName(String name) {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

}

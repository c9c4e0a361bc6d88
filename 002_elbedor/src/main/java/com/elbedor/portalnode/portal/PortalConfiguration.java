package com.elbedor.portalnode.portal;

import com.elbedor.api.lib.exception.ParserException;
import com.elbedor.lib.etc.PortalConfigurationHelper;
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
 * This class handles the Portal XML configuration. To get a PortalConfiguration
 * object for a portal, you need the portal name and the servlet context.
 */
public class PortalConfiguration {

	/**
	 * Parameter for the modification check interval of the dictionaries
	 */
	public final static String PARAMETER_DICTIONARY_CHECK = "portal.dictionaries.modificationCheckInterval";

	/**
	 * Parameter for a comma separated list of portal page definition xml files
	 */
	public final static String PARAMETER_PORTALPAGES = "portal.pages";

	/**
	 * Parameter for a comma separated list of builtin urlmappings, that create beautiful urls
	 */
	public final static String PARAMETER_BEAUTIFUL_URLS = "portal.urlmappings";

	/**
	 * Parameter for namespace invaild characters:
	 * true: remove namespace invalid characters, false: ignore namespace
	 */
	public final static String PARAMETER_COMPLIANT_NAMESPACE = "portal.namespace.compliance";
	
    /**
     * Parameter that defines, whether the session id shall be kept on log-in
     * or not.
     */
	public final static String PARAMETER_KEEP_SESSION_ON_LOGIN = "portal.keepsessiononlogin";

	/**
     * Parameter that defines whether an automatic repair of corrupted datasources shall be activated or not.
     */
    public final static String DATASOURCES_AUTOREPAIR_PARAMETER = "portal.datasources.autorepair";
    
    /**
     * Parameter that defines whether validation errors should be repaired automatically or not
     */
    public final static String DATASOURCES_AUTOREPAIR_PARAMETER2 = "portal.datasources.autorepair2";

	/**
	 * static hashtable which is used to store PortalConfiguration objects for
	 * each portal by their name
	 */
	private static HashMap PortalConfigs = new HashMap();

	private static String loadedXMLFile;

	/**
	 * Drops every cached configuration, so the next getConfig call for any portal reads and parses
	 * its file again.
	 */
	public static void clear() {
		PortalConfigs.clear();
	}

	/* Constructor is protected, to instanciate a PortalConfiguration object
	 * from outside, use the static method getConfig() */
	protected PortalConfiguration(String XML) throws SAXException {

		Logger logger = NodeLogger.getLogger(this.getClass());

		int start = 0;

		int end = 0;

		Element parametersSection = null;

		Element propertiesSection = null;

		// If the general section cannot be parsed, both parameter sections stay null and fall back
		// to empty Properties below, and bookmarksSection stays null.
		try {
			Element generalSection = (Element) DOMConfig.extractXMLSection(XML,
					"general-section").item(0);

			parametersSection = DOMConfig.getFirstElementByTagName(
					generalSection, "parameters");

			propertiesSection = DOMConfig.getFirstElementByTagName(
					generalSection, "properties");
			
            bookmarksSection = DOMConfig.getFirstElementByTagName(generalSection,
                "bookmarks");
		} catch (ParserException e) {

			logger.fatal("missing valid <general-section> node in the portal configuration's <general-section>",
					e);
		}

		if (parametersSection != null) {
			PortalParameters = DOMConfig.loadProperties(parametersSection,
					"parameter", "id");
		} else {
			// An empty Properties keeps getPortalParameters and getParameters from returning null
			// even when the section is missing.
			PortalParameters = new Properties();

			logger.fatal("missing valid <parameters> node in the portal configuration's <general-section>");
		}
		
		if (propertiesSection != null) {
			PortalProperties = DOMConfig.loadProperties(propertiesSection,
					"property", "id");
		}else {
			PortalProperties = new Properties();
			
			if(logger.isInfoEnabled()) {
				logger.info("could not find valid <properties> node in the portal configuration's <general-section>");
			}
		}

		// Each section is cut from the first opening tag to the end of the last closing tag.
		// Repeated sections therefore come back as one span, including whatever lies between them.
		start = XML.indexOf("<datasource-section>");

		end = XML.lastIndexOf("</datasource-section>")
				+ "</datasource-section>".length();

		String DatasourceString = "";

		if (start > -1 && XML.lastIndexOf("</datasource-section>") > -1 && end > start) {

			DatasourceString = XML.substring(start, end);

			try {
				DatasourceInformation = DatasourceXMLHandler
						.loadDataSection(DatasourceString);

			} catch (SAXParseException e) {
				logger.fatal("Error during parsing datasource-section: "
						+ e.getMessage(), e);
				// Rethrown so that getConfig wraps it in UnavailableException and does not cache a
				// configuration without datasources.
				throw e;
			}
		}

		start = XML.indexOf("<authentication-section>");

		end = XML.lastIndexOf("</authentication-section>")
				+ "</authentication-section>".length();

		String AuthenticationString = "";

		if (start > -1 && XML.lastIndexOf("</authentication-section>") > -1 && end > start) {
			AuthenticationString = XML.substring(start, end);
		}

		// Called even when the section is absent, with an empty string. A parse failure here is
		// only logged and leaves AuthenticationInformation null.
		try {

			AuthenticationInformation = AuthenticationManagerLoader
					.getAuthentificationResult(AuthenticationString);

		} catch (SAXException e) {
			logger.fatal("Error during parsing authentication-section: "
					+ e.getMessage(), e);

		}

		start = XML.indexOf("<template-section>");

		end = XML.lastIndexOf("</template-section>")
				+ "</template-section>".length();

		String templateString = "";

		if (start > -1 && XML.lastIndexOf("</template-section>") > -1 && end > start) {

			templateString = XML.substring(start, end);
			// Stays null when the document has no template-section.
			velocityConfiguration = templateString;
		}

		start = XML.indexOf("<formatter-section>");

		end = XML.lastIndexOf("</formatter-section>")
				+ "</formatter-section>".length();

		if (start > -1 && XML.lastIndexOf("</formatter-section>") > -1 && end > start) {

			formatterSection = XML.substring(start, end);
		}

		start = XML.indexOf("<language-section>");

		end = XML.lastIndexOf("</language-section>")
				+ "</language-section>".length();

		if (start > -1 && XML.lastIndexOf("</language-section>") > -1 && end > start) {

			languageSection = XML.substring(start, end);
		}

		start = XML.indexOf("<log>");
		end = XML.lastIndexOf("</log>") + "</log>".length();

		if (start > -1 && XML.lastIndexOf("</log>") > -1 && end > start) {
			logSection = XML.substring(start, end);
		}
		
		start = XML.indexOf("<administration-section>");

		end = XML.lastIndexOf("</administration-section>")
				+ "</administration-section>".length();

		// end > start also skips the section when the last closing tag lies before the first
		// opening tag.
		if (start > -1 && end > -1 && end > start) {

			administrationSection = XML.substring(start, end);

		}

		start = XML.indexOf("<expressionparser-section>");

		end = XML.lastIndexOf("</expressionparser-section>")
				+ "</expressionparser-section>".length();

		if (start > -1 && end > -1 && end > start) {

			expressionParserSection = XML.substring(start, end);

		}
		
		start = XML.indexOf("<pages-section>");

		end = XML.lastIndexOf("</pages-section>")
				+ "</pages-section>".length();

		if (start > -1 && end > -1 && end > start) {

			pagesSection = XML.substring(start, end);

		}

		start = XML.indexOf("<urlmapping-section>");

		end = XML.lastIndexOf("</urlmapping-section>")
				+ "</urlmapping-section>".length();

		if (start > -1 && end > -1 && end > start) {

			urlmappingSection = XML.substring(start, end);

		}
	}
	
	public static final void initDatasources() {
    }

	/**
	 * Method to retrieve for a portal name its configuration
	 * object.
	 */
	public static final PortalConfiguration getConfig(String portalName, ServletContext ctx)
			throws FileNotFoundException, UnavailableException {

		PortalConfiguration ret = null;

		// Results are cached per portal name. A failed load is never put into the cache, so the
		// next call tries the file again.
		if (PortalConfigs.containsKey(portalName)) {

			ret = (PortalConfiguration) PortalConfigs.get(portalName);
		} else {
			try {
				String p = PortalConfigurationHelper.getConfigurationPath();
                String path = p + portalName
                    + ".portal.xml";

				// The configuration path is tried first and WEB-INF/config second; the first file
				// that exists wins, even if it cannot be read.
				String xml = loadXML(new String[]{
					path,
					ctx.getRealPath("WEB-INF/config/"+portalName+".portal.xml")
				});

				ret = new PortalConfiguration(xml);

				// The system properties are set only after a successful parse, and are overwritten
				// by each portal that gets loaded.
				PortalConfigs.put(portalName, ret);
                System.setProperty("com.elbedor.portalnode.confpath", p);
                System.setProperty(PROPERTY_HOMEPATH, ctx.getRealPath(""));
                
			} catch (FileNotFoundException ex) {
				// Passed through unchanged so callers can tell a missing file apart from a broken
				// one; every other failure becomes UnavailableException.
				throw ex;
			} catch (Exception ex) {			

				NodeLogger.getLogger(PortalConfiguration.class).fatal(
						"error loading portalconfiguration (from file: {" + loadedXMLFile + "})", ex);
				throw new UnavailableException("error loading portalconfiguration", ex);
			}
		}

		return ret;
	}

	/**
	 * Try to find config file specified by path and load its content.
	 *
	 * @param paths	Array of possible paths
	 * @return Content of the file
	 * @throws FileNotFoundException if the file exists in none of the paths
	 */
	private static String loadXML(String[] paths)
		throws FileAccessException, InvalidSyntaxException, FileNotFoundException
	{
		for (int i = 0; i < paths.length; i++) {
			File xmlFile = new File(paths[i]);
			if (xmlFile.exists()) {
				return LoadXML(paths[i]);
			}
		}
		// Throws when no candidate path exists.
		throw new FileNotFoundException(paths.length > 0 ? paths[0] : "");
	}

	/**
	 * loads the portal XML string from a given file
	 */
	private static String LoadXML(String Path) throws FileAccessException,
			InvalidSyntaxException, FileNotFoundException {

		StringBuffer XMLString = new StringBuffer();

		File file = new File(Path);

		if (!file.exists()) {
			throw new FileNotFoundException(Path);
		}
		// Recorded before reading, so the error message in getConfig names the file even when
		// reading or parsing fails.
		loadedXMLFile = file.getAbsolutePath();

		if (file.canRead()) {

			try {
				String TestString = null;

				FileReader freader = new FileReader(file);

				BufferedReader reader = new BufferedReader(freader);

				while ((TestString = reader.readLine()) != null) {
					// A newline goes before every line, so the result starts with "\n" and all
					// line endings become "\n". An empty file yields "".
					XMLString.append("\n");
					XMLString.append(TestString);
				}

				reader.close();
				freader.close();
			} catch (Exception ex) {

				NodeLogger.getLogger(PortalConfiguration.class).fatal(
						"error parsing xml", ex);

				throw new InvalidSyntaxException(ex);
			}
		} else {
			NodeLogger.getLogger(PortalConfiguration.class).fatal(
					"can't read file " + Path);

			throw new FileAccessException("can't read file " + Path);
		}

		return XMLString.toString();
	}

	/**
	 * the environment parameters of the portal, usually set with <Parameter
	 * id="someID">some content</Parameter>
	 */
	private Properties PortalParameters = null;

	/**
	 * the environment properties of the portal, usually set with <Property
	 * id="someID">some content</Property>
	 */
	private Properties PortalProperties = null;

	/**
	 * the datasource configuration information
	 */
	private DatasourceSectionInformation DatasourceInformation = null;

	/**
	 * the authentication configuration information
	 */
	private AuthenticationResult AuthenticationInformation = null;

	private String velocityConfiguration;

    private static final String PROPERTY_HOMEPATH = "com.elbedor.portalnode.home";

	private String formatterSection;

	private String languageSection;

	private String logSection;

	private String administrationSection;
	
	private String expressionParserSection;
	
	private String pagesSection;
	
	private String urlmappingSection;

    private Element bookmarksSection;

	public Properties getPortalParameters() {
		return PortalParameters;
	}

	public Properties getPortalProperties() {
		return PortalProperties;
	}

	public DatasourceSectionInformation getDatasource() {
		return DatasourceInformation;
	}

	public AuthenticationResult getAuthentication() {
		return AuthenticationInformation;
	}

	public String getFormatterSection() {
		return formatterSection;
	}

	public static String getConfigurationPath() {
		return PortalConfigurationHelper.getConfigurationPath();
	}

	public String getLanguageSection() {
		return languageSection;
	}

	public String getVelocityConfiguration() {
		return velocityConfiguration;
	}

	public String getLogSection() {
		return logSection;
	}

	public String getAdministrationSection() {
		return administrationSection;
	}
	
	public String getExpressionParserSection() {
		return expressionParserSection;
	}

    /**
     * Get the bookmarks XML section
     * @return contents of the bookmarks section
     */
    public Element getBookmarksSection() {
        return bookmarksSection;
    }

	public String getPagesSection() {
		return pagesSection;
	}

	/**
	 * @return Parameter der Portal.xml
	 */
	public static final Map getParameters() {
		if (PortalConfigs != null && !PortalConfigs.isEmpty()){
			// With several portals cached, this returns the parameters of whichever entry the
			// HashMap iterates first, and that order is not defined. The returned map is a
			// read-only view, so later changes to the underlying Properties still show through.
			PortalConfiguration portalConfig = (PortalConfiguration) PortalConfigs.values().iterator().next();

			return Collections.unmodifiableMap(portalConfig.getPortalParameters());
		} else {
			return Collections.EMPTY_MAP;
		}

	}

	/**
	 * @return Properties der Portal.xml
	 */
	public static final Map getProperties() {
		if (PortalConfigs != null && !PortalConfigs.isEmpty()){
			// Same rule as getParameters: the properties of an arbitrary cached portal, as a
			// read-only view.
			PortalConfiguration portalConfig = (PortalConfiguration) PortalConfigs.values().iterator().next();

			return Collections.unmodifiableMap(portalConfig.getPortalProperties());
		} else {
			return Collections.EMPTY_MAP;
		}

	}

	public String getURLMappingSection() {
		return urlmappingSection;
	}
}

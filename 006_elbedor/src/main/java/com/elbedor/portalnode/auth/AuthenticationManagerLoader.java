package com.elbedor.portalnode.auth;

import com.elbedor.portalnode.portal.PortalConfiguration;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

import org.xml.sax.SAXException;

/**
 * Die Klasse dient der gerzielten Bereitstellung von Daten f√ºr die Authentication
 *
 */
public class AuthenticationManagerLoader {

	protected static AuthenticationSTRUCT[] Authentications=null;
	protected static AnonymousUserSTRUCT[]  anonymousUsers=null;

	/**
	 * Evaluated once when the class loads; later changes to the configuration path are not picked
	 * up.
	 */
	protected static String Path = PortalConfiguration.getConfigurationPath() + File.separator + "default.portal.xml";
	
	
	/**
	 * Dropping both arrays marks the cached configuration as stale.
	 */
	public static void triggerAuthenticationRefresh() {
		Authentications=null;
		anonymousUsers=null;
	}

	public static AuthenticationResult getAuthentificationResult(String XMLString) throws SAXException {
		return AuthenticationManagerHandler.load(XMLString);
	}
	
	/**
	 * Load the XML from a file
	 * @param Path the path to the xml file
	 * @return the loaded XMlSTring 
	 */
	private static String loadXML(String Path)
	{
		String XMLString = "";
		File file = new File(Path);
			
	
		if (file.canRead())
		{
			try {
				String TestString=null;
				FileReader freader = new FileReader(file);
				BufferedReader reader = new BufferedReader(freader);	
			
				while ((TestString = reader.readLine()) !=null) {
					XMLString += "\n" + TestString;
				}
				reader.close();			
				freader.close();
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		
		return XMLString;
	}

	/**
	 * Main-Method for testing the Loader: loads the authentication of a portal configuration and prints each
	 * authentication (id, class, default) and the anonymous authentications of each domain
	 * @param args Command Line Arguments: the portal configuration file (default: default.portal.xml in the
	 * configuration path)
	 */
	public static void main(String[] args) throws SAXException {
		// Makes XMLReaderFactory create the Xerces SAX parser for this run.
		System.setProperty("org.xml.sax.driver", "org.apache.xerces.parsers.SAXParser");
		String xml = loadXML(args.length > 0 ? args[0] : Path);
		// the authentication-section, as the portal configuration hands it on
		int start = xml.indexOf("<authentication-section>");
		int end = xml.lastIndexOf("</authentication-section>") + "</authentication-section>".length();
		AuthenticationResult result = getAuthentificationResult(start > -1 && end > start ? xml.substring(start, end) : "");

		for (int i = 0; i < result.Authentications.length; i++) {
			System.out.println("authentication " + result.Authentications[i].id + ": " + result.Authentications[i].ClassName.trim()
					+ (result.Authentications[i].DefaultID ? " (default)" : ""));
		}
		for (int i = 0; i < result.AnonymousUsers.length; i++) {
			AnonymousDefinitionSTRUCT[] anonymous = result.AnonymousUsers[i].getAnonymousUsers();

			for (int j = 0; j < anonymous.length; j++) {
				System.out.println("anonymous " + result.AnonymousUsers[i].Domain + ": " + anonymous[j].AuthenticationObjectID);
			}
		}
	}
	
}

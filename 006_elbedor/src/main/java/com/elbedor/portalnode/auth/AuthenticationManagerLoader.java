package com.elbedor.portalnode.auth;

import com.elbedor.portalnode.portal.PortalConfiguration;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.HashMap;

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
		AuthenticationResult ret = AuthenticationManagerHandler.load(XMLString);
		
		return ret;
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
	 * Main-Method for testing the Loader
	 * @param args Command Line Arguments -ignored-
	 */
	public static void main(String[] args) {
		// Makes XMLReaderFactory create the Xerces SAX parser for this run.
		System.setProperty("org.xml.sax.driver", "org.apache.xerces.parsers.SAXParser");
		HashMap FieldMap = new HashMap();
	}
	
}

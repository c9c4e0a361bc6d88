/*
 * Keeps static slots for parsed authentication and anonymous-user arrays and the path of the
 * portal configuration file, and hands XML parsing to AuthenticationManagerHandler.
 */
package com.elbedor.portalnode.auth;

import com.elbedor.portalnode.portal.PortalConfiguration;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.HashMap;

import org.xml.sax.SAXException;

public class AuthenticationManagerLoader {
	
	protected static AuthenticationSTRUCT[] Authentications=null;
	
	protected static AnonymousUserSTRUCT[] anonymousUsers=null;
	
	/**
	 * Evaluated once, when the class is initialised, from the configured directory.
	 */
	protected static String Path=PortalConfiguration.getConfigurationPath()+File.separator+"default.portal.xml";
	
	/**
	 * Sets both cached arrays to null; anything that reads them gets null until they are assigned
	 * again.
	 */
	public static void triggerAuthenticationRefresh() {
		Authentications=null;
		anonymousUsers=null;
	}
	
	public static AuthenticationResult getAuthentificationResult(String XMLString) throws SAXException {	
			
		return AuthenticationManagerHandler.load(XMLString);
	}
		
	/**
	 * Returns "" when the file cannot be read, and every line is given a leading newline, so lines
	 * "a" and "b" become "\na\nb".
	 */
	private static String loadXML(String Path) {
		String XMLString="";
		File file=new File(Path);
		if (file.canRead()) {
			try {
				String TestString=null;
				FileReader freader=new FileReader(file);
				BufferedReader reader=new BufferedReader(freader);
				while ( (TestString=reader.readLine())!=null ) {
					XMLString=XMLString+"\n"+TestString;
				}
				reader.close();
				freader.close();
			} catch (Exception ex) { 
				ex.printStackTrace();
			}
		}
		return XMLString;
	}
    
    public static void main(String[] args) {        
        // Sets the property that XMLReaderFactory reads to pick the SAX parser class.
        System.setProperty("org.xml.sax.driver","org.apache.xerces.parsers.SAXParser");
	    new HashMap();
    }
}

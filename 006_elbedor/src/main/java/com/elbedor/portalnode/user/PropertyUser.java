package com.elbedor.portalnode.user;

import com.elbedor.api.lib.exception.InsufficientPrivilegesException;
import com.elbedor.api.lib.resolving.Changeable;
import com.elbedor.lib.log.NodeLogger;
import com.elbedor.portalnode.auth.AuthenticatedUser;
import com.elbedor.portalnode.auth.AuthenticationSystem;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashMap;

/**
 * User that loads its attribute values from a property file
 */
public class PropertyUser implements AuthenticatedUser, Changeable {
	private AuthenticationSystem authenticationSystem;

	private HashMap userProperties;

	/**
	 * holds the name for the special property "isLoggedIn"
	 */
	private final static String isLoggedIn = "isLoggedIn";


	/**
	 * Constructs a new PropertyUser. The data is read from a property file.
	 */
	public PropertyUser(String path2PropertyFile, AuthenticationSystem authenticationSystem) {
		userProperties = new HashMap();
		// A read failure is only logged and leaves the property map empty. The authentication
		// system is still assigned afterwards.
		loadPropertiesFromFile(path2PropertyFile);
		this.authenticationSystem = authenticationSystem;
	}

	/**
	 * Parses the property file
	 * Format of the file is key=value (one pair per line)
	 * @param path2PropertyFile path to the property file
	 */

	private void loadPropertiesFromFile(String path2PropertyFile) {
		String property = "";
		String value = "";

		StringBuffer sbuffer = new StringBuffer();
		BufferedReader in = null;
		try {
			FileReader filereader = new FileReader(path2PropertyFile);
			in = new BufferedReader(filereader);
			String thisLine;

			while ((thisLine = in.readLine()) != null) {
				// Lines without "=", or starting with "=", are skipped. The limit -1 keeps a
				// trailing empty part, so "a=" stores "" under "a". Only the first two parts are
				// used, so "a=b=c" stores "b". Keys and values are not trimmed, and a later line
				// overwrites an earlier one with the same key.
				if (thisLine.indexOf("=") > 0) {
					String[] lineArray = thisLine.split("=", -1);

					if (NodeLogger.getLogger(this.getClass()).isDebugEnabled()) {
						NodeLogger.getLogger(this.getClass()).debug(
								"elem[0]:" + lineArray[0] + " elem[1]:" + lineArray[1]);
					}
					// property=value is added one by one to userProperties
					userProperties.put(lineArray[0], lineArray[1]);
				}
				sbuffer.append(thisLine + "\n");
			}
		} catch (IOException e) { // Catch exceptions associated with reading the file
			NodeLogger.getLogger(this.getClass()).error("error while reading properties from file", e);
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					NodeLogger.getLogger(this.getClass()).error("error while reading properties from file", e);
				}
			}

		}
	}

	/**
	 * checks if user is logged in
	 * @return always false
	 */
	public boolean isLoggedIn() {
		// Both isLoggedIn and isAnonymous return false for this user.
		return false;
	}
	/**
	 * sets/updates a property for a userPropertySet
	 * Property:value
	 */
	public boolean setProperty(String name, Object value) throws InsufficientPrivilegesException {
		userProperties.put(name, value);
		return true;
	}

	public HashMap getPropertyNames() {
		// The keys read from the file are not reported here.
		return new HashMap();
	}

	/**
	 * Returns a value for specified key
	 * @param key property name
	 * @return the value, or null if not set
	 */
	public Object getProperty(String key) {
		Object returnObject = null;

		if (userProperties.containsKey(key)) {
			returnObject = userProperties.get(key);
		}
		return returnObject;
	}

	/**
	 * Same as getProperty
	 * @elbedor.resolvable.method
	 */
	public Object get(String key) {
		return getProperty(key);
	}

	public boolean canResolve() {
		return true;
	}

	/**
	 * Does nothing
	 */
	public void logout() {
	}

	/**
	 * checks is the user is anonymous
	 */
	public boolean isAnonymous() {
		return false;
	}

	public String getId() {
		// The cast fails if setProperty stored a non-String under "userid".
		return (String) getProperty("userid");
	}
	

	public AuthenticationSystem getAuthenticationSystem() {
		return authenticationSystem;
	}
}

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
 * ruft die Konfiguration des Users aus einer Propertyfile
 */
public class PropertyUser implements AuthenticatedUser, Changeable {
    
	/**
	 * id of the authentication system where this user is valid
	 */
	private AuthenticationSystem authenticationSystem;
    
    
    /**
     * Hashmap von allen Userpropertys
     */
    private HashMap userProperties = new HashMap();
    
    /**
     * Key whose value getId() returns.
     */
    private final static String propertyUserid="userid";
    private final static String isLoggedIn="isLoggedIn";
    
    
    /**
	 * Constructor for PropertyUser.
	 */
	public PropertyUser(String path2PropertyFile, AuthenticationSystem authenticationSystem) {
		this.loadPropertiesFromFile(path2PropertyFile);
		this.authenticationSystem = authenticationSystem;
	}
    
    
    /**
     *lade die Properties aus der Datei
     */
    private void loadPropertiesFromFile(String path2PropertyFile) {
        String[] elem = null;
        String delim = "=";
		String property = "";
		String value = "";
		StringBuffer sbuffer = new StringBuffer();

        String line = "";        
        FileReader filereader;
        BufferedReader in;
        
		try {
			  filereader = new FileReader(path2PropertyFile);
				in = new BufferedReader(filereader);
			
				while ((line = in.readLine()) != null) {
					// Lines without "=", or starting with it, are skipped. A value containing "="
					// is cut: "a=b=c" stores "b" under "a". A later duplicate key overwrites an
					// earlier one.
					if (line.indexOf("=") > 0) {
						// keep trailing empty values so that "key=" yields an empty value
						elem = line.split(delim, -1);
						if (NodeLogger.getLogger(this.getClass()).isDebugEnabled()) {
							NodeLogger.getLogger(this.getClass()).debug("elem[0]:" + elem[0] + " elem[1]:" + elem[1]);
						}
						// Keys and values are stored as strings without trimming: "name = x"
						// stores " x" under "name ".
						userProperties.put(elem[0], elem[1]);
					}
					sbuffer.append(line + "\n");
				}

				in.close();
		} catch (IOException e) {
			// A missing or unreadable file only logs an error. The user keeps the properties read
			// so far, which may be none.
			NodeLogger.getLogger(this.getClass()).error("error while reading properties from file",e);
		}

    }
    
	 /**
	  * Check if the User is already logged in. 
	  * @return always false
	  */
	 public boolean isLoggedIn() {
	 	// The user is never logged in and never anonymous, whatever logout() or setAnonymous do.
	 	return false;
	 }
    
  
    /** 
     * @see com.elbedor.portalnode.auth.AuthenticatedUser#setProperty
     */
    public boolean setProperty(String name,Object value) throws InsufficientPrivilegesException
	{
        // Only the in-memory map changes. The file is not written.
        this.userProperties.put(name,value);
		return true;
	}

    /** 
     * @see com.elbedor.portalnode.auth.AuthenticatedUser#getPropertyNames
     */
	public HashMap getPropertyNames() {
		return new HashMap();
	}

    /** 
     * @see com.elbedor.portalnode.auth.AuthenticatedUser#getProperty
     */
	public Object getProperty(java.lang.String key) {
		Object returnObject = null;
        
        if (this.userProperties.containsKey(key)) {
        	returnObject = this.userProperties.get(key);
        }
		return returnObject;
	}
	/** 
	 * Resolves the property with the given key.
	 *
	 * @param key The key to resolve for
	 */
	public Object get (java.lang.String key) {
		return this.getProperty(key);
	}
	/** 
	 * This method tests if this <code>PropertyResolver<code>
	 * is able to process data.
	 *
	 * @return always true
	 */
	public boolean canResolve () {
		return true;
	}
	/** 
	 * log out the user (does nothing)
	 */
	public void logout () {
		
	}
	/** 
	 * Check if the User is anonymous. 
	 * @return always false
	 */
	public boolean isAnonymous () {
		return false;
	}
	/** 
	 * Set whether the user is anonymous (does nothing)
	 */
	public void setAnonymous (boolean anonymous) {
		
	}
	/** 
	 * Get the id of the user.
	 * @return value of the property "userid"
	 */
	public String getId () {
		// If "userid" was set to a non-String through setProperty, this cast throws
		// ClassCastException.
		return (String)this.getProperty(this.propertyUserid);
	}

	/**
	 * @see com.elbedor.portalnode.auth.AuthenticatedUser#getAuthenticationSystem()
	 */
	public AuthenticationSystem getAuthenticationSystem () {
		return authenticationSystem;
	}
}

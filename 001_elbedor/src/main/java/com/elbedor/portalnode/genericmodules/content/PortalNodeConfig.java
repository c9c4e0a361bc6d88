/*
 * Supplies a node configuration for the portal. Default preferences are chosen from the key name,
 * JDBC connections come from JNDI under a key-specific path, and datasource requests go to the
 * portlet context. When a named connection cannot be obtained, getConnection retries with the
 * default connection name, unless the request was already for that name. defPrefs is shared state:
 * both preference getters return it, and overwriteDefaultPreferences replaces it for both. Content
 * maps are always empty lists; getSQLHandle, getPersistentScheduler and getConfigKey return null.
 */
package com.elbedor.portalnode.genericmodules.content;

import com.elbedor.api.lib.datasource.Datasource;
import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.api.portalnode.portlet.ElbedorPortletContext;
import com.elbedor.lib.datasource.SQLHandle;
import com.elbedor.lib.etc.NodeConfig;
import com.elbedor.lib.etc.NodePreferences;
import com.elbedor.lib.log.NodeLogger;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

import org.quartz.Scheduler;

public class PortalNodeConfig implements NodeConfig {

	/**
	 * The default preferences.
	 */

	private NodePreferences defPrefs;
    /**
     * Chooses the default file path and tag prefix and forms part of the JNDI name of every
     * connection.
     */
    private String keyname;
    /**
     * Name used for the retry in getConnection; when null, no retry happens.
     */
    private String defaultConnection;
    /**
     * Source of all datasources handed out by getDatasource.
     */
    private ElbedorPortletContext context;
	
	public PortalNodeConfig(String keyname, String defaultConnection, ElbedorPortletContext context) {
		this.keyname = keyname;
        this.defaultConnection = defaultConnection;
        this.context = context;
		// Built in the constructor, so getDefaultPreferences returns a value from the start unless
		// it is later overwritten with null.
		this.defPrefs = initDefaultPreferences(this.keyname);
	}
    
    /**
     * Example: "telekom" gives filepath "/Node/node_telekom" with tagprefix "red". Any other
     * unlisted key, or null, gives "/Node/node" with tagprefix "node", because "brz".equals(null)
     * is false.
     */
    private NodePreferences initDefaultPreferences(String keyname) {
        Map settings = new HashMap(12);
        
        // file path and tag prefix depending on the key name
        if ("brz".equals(keyname)) {
	        settings.put("filepath","/Node/node_brz");
	        settings.put("tagprefix","node");
        } else if ("telekom".equals(keyname)) {
	        settings.put("filepath","/Node/node_telekom");
	        settings.put("tagprefix","red");
        } else if ("elbedor".equals(keyname)) {
	        settings.put("filepath","/Node/node_elbedor");
	        settings.put("tagprefix","node");
        } else {
	        settings.put("filepath","/Node/node");
	        settings.put("tagprefix","node");
        }
        
        return new PortalNodePreferences(null, settings);
    }

    public Connection getConnection(String name) {
        // Delegates with useConnectionPool set to true.
        return getConnection(name, true);
    }
    
	/* (non-Javadoc)
     * @see com.elbedor.lib.etc.NodeConfig#getConnection(java.lang.String, boolean)
     */
    public Connection getConnection(String name, boolean useConnectionPool) {
		Connection con = null;
		// Example: with defaultConnection "main", a request for "archive" sets fallback true,
		// while a request for "main" or a null defaultConnection sets it false.
		boolean fallback = defaultConnection != null ? !defaultConnection.equals(name) : false;
		NodeLogger log = NodeLogger.getNodeLogger(getClass());

        try {
            // Example: keyname "brz" and name "archive" give the JNDI name
            // "java:/comp/env/jdbc/brz/archive".
            StringBuffer nameStr = new StringBuffer("java:/comp/env/jdbc/");
            nameStr.append(keyname);
            nameStr.append("/");
            nameStr.append(name);
            
			InitialContext cxt = new InitialContext();

			DataSource ds = (DataSource) cxt.lookup(nameStr.toString());

			con = ds.getConnection();
            // If reading the metadata throws SQLException, con is already set. The catch then only
            // logs it, and the finally block does no fallback, so that connection is still
            // returned.
            if(log.isDebugEnabled()) {
                if(con != null) {
                    log.debug("fetched connection to url " + con.getMetaData().getURL() + ", using Driver " + con.getMetaData().getDriverName() + " " +  con.getMetaData().getDriverVersion());
                }
            }
		} catch (SQLException sqle) {
			// Logged as an error only when no retry will follow; when the default connection is
			// tried next, the failure is logged at debug level.
			if (!fallback) {
				NodeLogger.getLogger(getClass()).error(
					"Could not create a new connection for [" + name + "].",
					sqle);
			} else {
				NodeLogger.getLogger(getClass()).debug(
					"Could not create a new connection for [" + name + "].",
					sqle);
			}
		} catch (NamingException ne) {
			// Lookup failures, such as a missing JNDI name, follow the same error-or-debug rule as
			// SQL failures.
			if (!fallback) {
				NodeLogger.getLogger(getClass()).error(
					"Could not create a new connection for [" + name + "].",
					ne);
			} else {
				NodeLogger.getLogger(getClass()).debug(
					"Could not create a new connection for [" + name + "].",
					ne);
			}
		} finally {
			// fall back to the default connection
			if (con == null && fallback) {
				// The recursion ends because the name then equals defaultConnection, so fallback
				// is false. If the default also fails, null is returned.
				con = getConnection(defaultConnection);
			}
		}

		// Null when both the named connection and the default connection failed, so callers must
		// check for null.
		return con;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.elbedor.lib.etc.NodeConfig#returnConnection(java.sql.Connection)
	 */
	public void returnConnection(Connection con) {
		// Null is ignored, and a failing close is logged as a warning rather than thrown.
		if (con != null)
			try {
				con.close();
			} catch (SQLException sqle) {
				NodeLogger.getLogger(getClass()).warn(sqle);
			}
	}
    /* (non-Javadoc)
     * @see com.elbedor.lib.etc.NodeConfig#getSQLHandle(java.lang.String, boolean)
     */
    public SQLHandle getSQLHandle(String name, boolean useConnectionPool) {
        return null;
    }
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.elbedor.lib.etc.NodeConfig#getDatasource(java.lang.String)
	 */
	public Datasource getDatasource(String name) {
		return context.getDatasource(name);
	}

	/* (non-Javadoc)
     * @see com.elbedor.lib.etc.NodeConfig#getDatasource(java.lang.String, boolean)
     */
    public Datasource getDatasource(String name, boolean useConnectionPool) {
        // Same lookup as the one-argument form; the pool flag does not change it.
        return context.getDatasource(name);
    }

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.elbedor.lib.etc.NodeConfig#getDefaultPreferences()
	 */
	public NodePreferences getDefaultPreferences() {
        return defPrefs;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.elbedor.lib.etc.NodeConfig#getUserPreferences(int)
	 */
	public NodePreferences getUserPreferences(int userId) {
        // Every user id gets the same object as the default preferences, including after
        // overwriteDefaultPreferences.
        return defPrefs;
	}

	/**
	 * Force the given NodePreferences to be used as default preferences
	 * instance.
	 * 
	 * @param prefs
	 *            preferences to use
	 */
	public void overwriteDefaultPreferences(NodePreferences prefs) {
		// Replaces the object returned by both getDefaultPreferences and getUserPreferences.
		this.defPrefs = prefs;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.elbedor.lib.etc.NodeConfig#getContentMapKeys()
	 */
	public List getContentMapKeys() {
		// Collections.EMPTY_LIST is immutable, so callers cannot add keys to it.
		return Collections.EMPTY_LIST;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.elbedor.lib.etc.NodeConfig#getContentMaps()
	 */
	public Collection getContentMaps() {
		return Collections.EMPTY_LIST;
	}


	/* (non-Javadoc)
     * @see com.elbedor.lib.etc.NodeConfig#close()
     */
    public void close() throws NodeException {
    }

    /* (non-Javadoc)
     * @see com.elbedor.lib.etc.NodeConfig#getPersistentScheduler()
     */
    public Scheduler getPersistentScheduler() throws NodeException {
        return null;
    }

    /* (non-Javadoc)
     * @see com.elbedor.lib.etc.NodeConfig#getConfigKey()
     */
    public String getConfigKey() {
        return null;
    }

}

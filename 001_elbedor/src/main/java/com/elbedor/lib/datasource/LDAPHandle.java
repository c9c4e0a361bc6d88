/*
 * Keeps the connection settings of one LDAP directory and opens a new LDAPConnection on every
 * connect call; the handle itself holds no open connection, which is why close has nothing to
 * release. init must run before connect or toString, because it is the only place the host, port,
 * bind dn, password and base dn are set. Connection or bind failures are turned into
 * DatasourceNotAvailableException after the half-opened connection is dropped.
 */
package com.elbedor.lib.datasource;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import com.elbedor.api.lib.datasource.DatasourceDefinition;
import com.elbedor.api.lib.datasource.DatasourceHandle;
import com.elbedor.api.lib.datasource.DatasourceNotAvailableException;
import com.elbedor.api.lib.etc.ObjectTransformer;
import com.novell.ldap.LDAPConnection;
import com.novell.ldap.LDAPException;

/**
 * Handle to an LDAP directory. Parameters: {@code host}, {@code port} (389), {@code binddn},
 * {@code password}, {@code basedn}.
 */
public class LDAPHandle implements DatasourceHandle {

	private DatasourceDefinition definition;

	private String host;

	private int port;

	private String bindDN;

	private String password;

	private String baseDN;

	public void setDatasourceDefinition(DatasourceDefinition definition) {
		this.definition = definition;
	}

	public DatasourceDefinition getDatasourceDefinition() {
		return definition;
	}

	public void init(Map parameters) {
		host = ObjectTransformer.getString(parameters.get("host"), "localhost");
		port = ObjectTransformer.getInt(parameters.get("port"), LDAPConnection.DEFAULT_PORT);
		bindDN = ObjectTransformer.getString(parameters.get("binddn"), null);
		password = ObjectTransformer.getString(parameters.get("password"), null);
		// An absent basedn becomes an empty string rather than null.
		baseDN = ObjectTransformer.getString(parameters.get("basedn"), "");
	}

	public String getBaseDN() {
		return baseDN;
	}

	/**
	 * Open a connection, bound with the configured dn when one is set; the caller disconnects it
	 * @return the connection
	 * @throws DatasourceNotAvailableException when the directory cannot be reached
	 */
	public LDAPConnection connect() throws DatasourceNotAvailableException {
		LDAPConnection conn = new LDAPConnection();
		try {
			conn.connect(host, port);
			// With no binddn the connection is returned without a bind; a null password is sent as
			// an empty byte array, and a set one is encoded as UTF-8.
			if (bindDN != null) {
				conn.bind(LDAPConnection.LDAP_V3, bindDN, password == null ? new byte[0] : password.getBytes("UTF-8"));
			}
			return conn;
		} catch (LDAPException e) {
			// Drops the connection before rethrowing, because connect may have succeeded and only
			// the bind failed.
			disconnectQuietly(conn);
			throw new DatasourceNotAvailableException("Could not connect to ldap://" + host + ":" + port, e);
		} catch (UnsupportedEncodingException e) {
			disconnectQuietly(conn);
			throw new DatasourceNotAvailableException("Could not connect to ldap://" + host + ":" + port, e);
		}
	}

	/**
	 * Checks isConnected since the failure can come before the connection opened, and swallows the
	 * disconnect error so the original failure is the one reported.
	 */
	private void disconnectQuietly(LDAPConnection conn) {
		try {
			if (conn.isConnected()) {
				conn.disconnect();
			}
		} catch (LDAPException ignored) {
		}
	}

	public void close() {
	}

	public String toString() {
		return "LDAPHandle ldap://" + host + ":" + port + "/" + baseDN;
	}
}

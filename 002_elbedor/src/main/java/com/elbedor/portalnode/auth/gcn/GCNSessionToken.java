package com.elbedor.portalnode.auth.gcn;

import java.util.Objects;

/**
 * Representation of the GCN sid. Contains the gcn session id and the corresponding
 * session secrete. 
 */
public class GCNSessionToken {

	/**
	 * Cookie name for gcn secret session.
	 */
	public static final String GCN_SESSION_SECRET_COOKIE_NAME = "GCN_SESSION_SECRET";
	
	/**
	 * Parameter name for the gcn session id 
	 */
    public final static String GCN_SESSION_ID_PARAM_NAME = "sid";
	
    /**
     * GCN session id
     */
	String sid = null;
	
	/**
	 * GCN session secrete
	 */
	String sessionSecret = null;

	/**
	 * Either value may be null. Both can be changed later through the setters, which changes
	 * equality.
	 */
	public GCNSessionToken(String sid, String sessionSecret) {
		super();
		this.sid = sid;
		this.sessionSecret = sessionSecret;
	}
	
	/**
	 * @return the sid
	 */
	public String getSid() {
		return sid;
	}

	/**
	 * @param sid the sid to set
	 */
	public void setSid(String sid) {
		this.sid = sid;
	}

	/**
	 * @return the sessionSecret
	 */
	public String getSessionSecret() {
		return sessionSecret;
	}

	/**
	 * @param sessionSecret the sessionSecret to set
	 */
	public void setSessionSecret(String sessionSecret) {
		this.sessionSecret = sessionSecret;
	}
	
	/**
	 * Check session tokens for equality. 
	 */
	@Override
	public boolean equals(Object object) {
		
		if (object == null) {
			return false;
		}
		
		// Instances of subclasses are accepted for comparison as well.
		if (!GCNSessionToken.class.isAssignableFrom(object.getClass())) {
			return false;
		}
		
		GCNSessionToken sessionToken = (GCNSessionToken) object;
		
		// The null-safe check handles pairs where both sides are null. A token with a null sid or
		// secret equals only a token holding the same null fields.
		if (Objects.equals(this.getSid(), sessionToken.getSid()) && Objects.equals(this.getSessionSecret(), sessionToken.getSessionSecret())) {
			return true;
		} else if (this.getSid() != null && this.getSessionSecret() != null) {
			// Both the sid and the secret must match. A token is never equal on the sid alone.
			if (this.getSid().equals(sessionToken.getSid()) && this.getSessionSecret().equals(sessionToken.getSessionSecret())) {
				return true;
			} else {
				return false;
			}
		} else {
			return false;
		}
	}

	/**
	 * Hash code consistent with {@link #equals(Object)}.
	 */
	@Override
	public int hashCode() {
		return Objects.hash(this.getSid(), this.getSessionSecret());
	}
}

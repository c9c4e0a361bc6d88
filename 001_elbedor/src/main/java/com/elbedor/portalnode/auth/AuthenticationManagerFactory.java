package com.elbedor.portalnode.auth;

import java.util.HashMap;

import org.apache.log4j.Logger;

/**
 * The AuthenticationManagerFactory retrieves the correct {@link AuthenticationSystem} for the
 * given user.
 * 
 */
public abstract class AuthenticationManagerFactory {
	/** this stores the authentication managers */
	private static HashMap AuthenticationMap = new HashMap();

	/**
	 * Returns the configured AuthenticationManager for the given
	 * {@link AuthenticationSTRUCT}-Package.
	 * 
	 * @param auth
	 *            - the AuthenticationStruct for the user
	 * @return an instance of the {@link AuthenticationSystem}
	 * 
	 * @throws ClassNotFoundException
	 */
	public static synchronized AuthenticationSystem getAuthenticationSystem(AuthenticationSTRUCT auth) throws ClassNotFoundException {
		AuthenticationSystem ret = null;

		// look if the authentication manager was already constructed
		if (AuthenticationMap.containsKey(auth.id)) {
			ret = (AuthenticationSystem) AuthenticationMap.get(auth.id);
		} else {
			// try to construct the authentication manager instance and initialize it
			try {
				if (auth.ClassName != null && !"".equals(auth.ClassName.trim())) {
					// load the configured class
					Class authenticationClass = Class.forName(auth.ClassName.trim());

					// check that the configured class is really an implementation of the authentication interface
					if (AuthenticationSystem.class.isAssignableFrom(authenticationClass)) {
						// construct a new instance of the authentication class
						ret = (AuthenticationSystem) authenticationClass.newInstance();

						// and initialize the manager
						ret.init(auth);

						// store the manager for reuse
						AuthenticationMap.put(auth.id, ret);
					} else {
						Logger.getLogger("AuthenticationManagerFactory").error(new StringBuffer().append("AuthenticationClass ").append(auth.ClassName).append(" does not implement ").append(AuthenticationSystem.class.getName()).toString());
					}
				} else {
					Logger.getLogger("AuthenticationManagerFactory").error(new StringBuffer().append("Could not init a AuthenticationClass ").append(auth.ClassName).toString());
				}
			} catch (ClassNotFoundException ex) {
				Logger.getLogger("AuthenticationManagerFactory").error(new StringBuffer().append("Could not init AuthenticationClass ").append(auth.ClassName).toString(), ex);
			} catch (InstantiationException ex) {
				Logger.getLogger("AuthenticationManagerFactory").error(new StringBuffer().append("Could not instantiate Class ").append(auth.ClassName).toString(), ex);
			} catch (IllegalAccessException ex) {
				Logger.getLogger("AuthenticationManagerFactory").error(new StringBuffer().append("Could not instantiate Class ").append(auth.ClassName).append(", it is not possible to access this class or the").append(" constructor!").toString(), ex);
			}
		}

		return ret;
	}

	/**
	 * Clear the AuthenticationManager-Map
	 */
	public final static synchronized void clear() {
		AuthenticationMap.clear();
	}

}

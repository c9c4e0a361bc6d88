package com.elbedor.portalnode.auth;

import java.util.HashMap;

import org.apache.log4j.Logger;

/**
 * Factory for AuthenticationSystem classes.
 * This factory handles intialization and saving of authentication systems.
 * A AuthenticationSystem is only initialized once.
 *
 */
public abstract class AuthenticationManagerFactory {
	/**
	 * Map, which contains all loaded Authentication Systems.
	 * Key: authentication id, Content: AuthenticationSystem
	 */
	private static HashMap AuthenticationMap = new HashMap();

	/**
	 * Obtain a AuthenticationSystem from a Map or load a new one.
	 * this method uses the ClassName of the authentication system
	 * to initialize it.
	 * @param auth Initializing parameters.
	 * @return AuthenticationSystem to use, null on init errors.
	 * @throws ClassNotFoundException 
	 * @see com.elbedor.portalnode.auth.AuthenticationSystem
	 */
	public static synchronized AuthenticationSystem getAuthenticationSystem(AuthenticationSTRUCT auth) throws ClassNotFoundException {
		AuthenticationSystem ret = null;

		if (AuthenticationManagerFactory.AuthenticationMap.containsKey(auth.id)) {
			ret = (AuthenticationSystem) AuthenticationManagerFactory.AuthenticationMap.get(auth.id);
		} else {
			try {
				if (auth.ClassName == null || "".equals(auth.ClassName.trim())) {
					Logger.getLogger("AuthenticationManagerFactory").error("Could not init a AuthenticationClass " + auth.ClassName);
				} else {
					Class authenticationClass = Class.forName(auth.ClassName.trim());

					if (AuthenticationSystem.class.isAssignableFrom(authenticationClass)) {						
						ret = (AuthenticationSystem) authenticationClass.newInstance();
						ret.init(auth);
						AuthenticationManagerFactory.AuthenticationMap.put(auth.id, ret);
					} else {
						Logger.getLogger("AuthenticationManagerFactory").error("AuthenticationClass " + auth.ClassName + " does not implement " + AuthenticationSystem.class.getName());
					}
				}
			} catch (ClassNotFoundException ex) {
				Logger.getLogger("AuthenticationManagerFactory").error("Could not init AuthenticationClass " + auth.ClassName, ex);
			} catch (InstantiationException ex) {
				Logger.getLogger("AuthenticationManagerFactory").error("Could not instantiate Class " + auth.ClassName, ex);
			} catch (IllegalAccessException ex) {
				Logger.getLogger("AuthenticationManagerFactory").error(
						"Could not instantiate Class " + auth.ClassName + ", it is not possible to access this class or the" + " constructor!", ex);
			}
		}
		return ret;
	}

	/**
	 * Deletes all cached entries
	 */
	public static final synchronized void clear() {
		AuthenticationManagerFactory.AuthenticationMap.clear();
	}
}

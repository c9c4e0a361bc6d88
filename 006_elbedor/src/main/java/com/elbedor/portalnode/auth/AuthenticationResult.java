/*
 * Holds the parsed authentication definitions and anonymous domain groups, and builds the user for
 * a request. getUser runs the default system's checkAuthentication, then, unless the repository
 * reports anonymous, each other system's createSecondary when its secondary rule matches,
 * collecting users in a UserRepository. getAnonymousUser picks the first domain group matching the
 * Host header and creates its anonymous users, default first, then the rest with the repository
 * passed in. When no group matches, it falls back to a bare anonymous StandardUser. Every created
 * system receives the provider stored by setDatasourceProvider, which is null until that method is
 * called.
 */
package com.elbedor.portalnode.auth;

import com.elbedor.api.lib.auth.ElbedorUser;
import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.lib.datasource.DatasourceProviderInterface;
import com.elbedor.lib.log.NodeLogger;
import com.elbedor.lib.log.RuntimeProfiler;
import com.elbedor.lib.user.DuplicateUserTypeException;
import com.elbedor.portalnode.PortalServlet;
import com.elbedor.portalnode.user.StandardUser;
import com.elbedor.portalnode.user.UserRepository;

import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * This Object holds internally all informations of the authentication configuration
 * and uses them to reload Authentications in ease.
 */
public class AuthenticationResult {
	
	public static final String DEBUG_USER = "portal.user";
	
	
	/**
	 * In here all Authentication definitions are kept internally
	 */
	public AuthenticationSTRUCT[] Authentications=null;

	/**
	 * In here all anonymous users are defined
	 */
	public AnonymousUserSTRUCT[] AnonymousUsers=null;
	
	private DatasourceProviderInterface dsprovider;
	
	
	/**
	 * Speichert alle einstellungen Authentifizierungseinstellungen in sich
	 * @param auths Alle Definitionen zu Verf√ºgung stehende AuthenticationMechanismen
	 * @param UserDefinitions Alle Definitionen zu den Anonymous Usern
	 */
	public AuthenticationResult(AuthenticationSTRUCT[] auths, AnonymousUserSTRUCT[] UserDefinitions) {
		// The arrays are kept as given, not copied, so later changes by the caller show up here.
		Authentications=auths;
		AnonymousUsers=UserDefinitions;
	}
	
	public void setDatasourceProvider(DatasourceProviderInterface dsprovider) {
		this.dsprovider = dsprovider;
	}
	
	
	/**
	 * Fallback used when no domain group matches; it holds no authenticated users, only the
	 * anonymous flag.
	 */
	protected AuthenticatedUser createAnonymousUser() {
		StandardUser stdUser = new StandardUser( null );
		
		stdUser.setAnonymous(true);
		
		return stdUser;
	}
	
	
	public AuthenticatedUser getAnonymousUser(HttpServletRequest request) {
		// A missing Host header becomes "", which matches only a pattern that accepts the empty
		// string, such as "*".
		String domain = ObjectTransformer.getString(request.getHeader("host"),"");
		AuthenticationSystem authSys = null;
		AuthenticatedUser ret = null;

		
		// This only logs; a null array skips the loop below and ends in the fallback user.
		if(AnonymousUsers==null||AnonymousUsers.length==0)
           {
           NodeLogger.getLogger(this.getClass()).error("anonymous section missing in portalconfiguration");
           }
	
		
		
		
		if(AnonymousUsers!=null)
			{
			boolean loaded_domain=false;
			
			for (int i=0; i < AnonymousUsers.length&&!loaded_domain; i++) {
				// Only '*' is translated, and other regex characters stay active, so "*.a.b"
				// becomes ".*.a.b", which matches "x.a.b" and also "xaYb". matches must cover the
				// whole host, and the equals test catches a pattern that is only literal.
				String RegEx = AnonymousUsers[i].Domain.replaceAll("\\*", ".*");
				
				if (domain.matches(RegEx) || AnonymousUsers[i].Domain.equals(domain)) {
					UserRepository UserRep = new UserRepository();
					AnonymousDefinitionSTRUCT [] anon = AnonymousUsers[i].getAnonymousUsers();
					
					boolean found_default = false;
					
					// Only the first definition whose mechanism is the default is used; it creates
					// its user with no current user.
					for (int j=0; j < anon.length && !found_default; j++) {
						if (anon[j].auth==null) {
							NodeLogger.getLogger(this.getClass()).error("Anonymous Authentication has no authentication mechanism assigned. {" + anon[j].AuthenticationObjectID + "} (Possible configuration error)");
						} else if (anon[j].auth.DefaultID) {
							found_default = true;
							try {
								authSys = AuthenticationManagerFactory.getAuthenticationSystem(anon[j].auth);
								if (authSys!=null) {
									authSys.setDatasourceProvider( dsprovider );
									ElbedorUser CurUser = authSys.createAnonymous(request, anon[j].ParameterMap, null);

									if (CurUser!=null) {
										NodeLogger.getLogger(this.getClass()).debug("Loaded userid: " + CurUser.getId());
										UserRep.addUser(CurUser, anon[j].auth.id, anon[j].auth.getMappings());
									}
								} else {									
									NodeLogger.getLogger(this.getClass()).warn("Could not initalize the default anonymous Authentication System: " + anon[j].auth.ClassName);
								}
							} catch (Exception ex) {
								NodeLogger.getLogger(this.getClass()).warn("Could not load the default anonymous Authentication System.", ex);
							}
							// The default id is set even when the system could not be created or
							// returned no user.
							UserRep.setDefault( anon[j].auth.id );
						}
					}
					
					// Non-default definitions get the repository as their current user, so they
					// can build on the default user. Failures here are logged only at debug level.
					for (int j=0; j < anon.length; j++) {
						if (anon[j].auth!=null&&!anon[j].auth.DefaultID) {
							try {
								authSys = AuthenticationManagerFactory.getAuthenticationSystem(anon[j].auth);
								if (authSys != null) {
									authSys.setDatasourceProvider( dsprovider );
									ElbedorUser CurUser = authSys.createAnonymous(request, anon[j].ParameterMap, UserRep);

									if (CurUser != null) {
										NodeLogger.getLogger(this.getClass()).debug("Loaded userid: " + CurUser.getId());

										UserRep.addUser(CurUser, anon[j].auth.id, anon[j].auth.getMappings());
									}
								} else {
									NodeLogger.getLogger(this.getClass()).warn("Could not initalize an anonymous Authentication System: " + anon[j].auth.ClassName);
								}
							} catch (Exception ex) {
								NodeLogger.getLogger(this.getClass()).debug("Could not load an anonymous Authentication System.", ex);
							}
						}
					}
					// Stops at the first matching domain group, so group order in the descriptor
					// decides which pattern wins.
					loaded_domain=true;
					ret=UserRep;
				}
			}
		}
		if(ret==null)
			{
			ret=createAnonymousUser();
			}

		return ret;
	}
	
	/**
	 * This Method is the actual API of this Object
	 * @param request The actual Request to the System
	 * @return The user found
	 */
	public AuthenticatedUser getUser(HttpServletRequest request, HttpServletResponse response, HashMap postSessionVariables) {
		try {
			RuntimeProfiler.beginMark( "Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/doAuth/getUser", request.getAttribute(PortalServlet.REQUESTCOUNTATTRIBUTE));
			AuthenticatedUser ret = null;
			AuthenticationSystem authSys = null;
			// With an empty array nothing is attempted and the method returns null rather than an
			// anonymous user.
			AuthenticationSTRUCT[] auths = Authentications;
			
			if (auths.length > 0) {
				// Hier wird alles aufgef¸hrt, was mit dem Laden der Authentisierung zu tun hat
				UserRepository UserRep = new UserRepository();
				boolean found_default = false;

				// Only the first authentication flagged as default is checked; it is given no
				// prior user.
				for (int i=0; i < auths.length && !found_default; i++) {
					if (auths[i].DefaultID) {
						try {
							found_default = true;
							authSys = AuthenticationManagerFactory.getAuthenticationSystem(auths[i]);
							if (authSys != null) {
								authSys.setDatasourceProvider( dsprovider );
								RuntimeProfiler.beginMark( "Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/doAuth/getUser/checkAuthentication", request.getAttribute(PortalServlet.REQUESTCOUNTATTRIBUTE));
								
								ElbedorUser CurrentUser = authSys.checkAuthentication(request, response, null, postSessionVariables);
								
								RuntimeProfiler.endMark( "Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/doAuth/getUser/checkAuthentication", request.getAttribute(PortalServlet.REQUESTCOUNTATTRIBUTE));
								if (CurrentUser!=null) {
									NodeLogger.getLogger(this.getClass()).debug("Loaded default userid: " + CurrentUser.getId());
									UserRep.addUser(CurrentUser, auths[i].id, auths[i].getMappings());
								}
								// The default id is set only when the system was created, even if
								// it produced no user.
								UserRep.setDefault( auths[i].id );
							} else {
								NodeLogger.getLogger(this.getClass()).warn("Could not initalize the default Authentication System: " + auths[i].ClassName);
							}
						} catch (ClassNotFoundException ex) {
							NodeLogger.getLogger(this.getClass()).warn("Could not load the default Authentication System " + auths[i].ClassName, ex);
						} catch (DuplicateUserTypeException ex) {
							NodeLogger.getLogger(this.getClass()).warn("Error initalizing the User Object.", ex);
						}
					}
				}

				// Secondary systems are tried only when the repository does not report itself
				// anonymous, which includes the case where no default system ran.
				if (!UserRep.isAnonymous()) {
					for (int i=0; i < auths.length; i++) {
						if (!auths[i].DefaultID) {
							try {
								NodeLogger.getLogger(this.getClass()).debug("Init the Authentication System." + auths[i].id);
								authSys = AuthenticationManagerFactory.getAuthenticationSystem(auths[i]);
								
								// A null system still enters this branch, but only to log that it
								// could not be initialised.
								if (authSys == null || authSys.secondaryRuleMatches(UserRep, request)) {
									if (authSys != null) {
										authSys.setDatasourceProvider( dsprovider );
										RuntimeProfiler.beginMark( "Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/doAuth/getUser/createSecondary", request.getAttribute(PortalServlet.REQUESTCOUNTATTRIBUTE));
										ElbedorUser CurrentUser = authSys.createSecondary(UserRep, request, response);
										
										RuntimeProfiler.endMark( "Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/doAuth/getUser/createSecondary", request.getAttribute(PortalServlet.REQUESTCOUNTATTRIBUTE));
										
										if (CurrentUser != null) {
											NodeLogger.getLogger(this.getClass()).debug("Loaded userid: " + CurrentUser.getId());
											
											UserRep.addUser(CurrentUser, auths[i].id, auths[i].getMappings());
										}
									} else {
										NodeLogger.getLogger(this.getClass()).debug("Could not initalize the Authentication System " + auths[i].ClassName);
									}
								} else {
									// The level check avoids building the message string when info
									// logging is off.
									if( NodeLogger.getLogger(this.getClass()).isInfoEnabled()) {
										NodeLogger.getLogger(this.getClass()).info("Omitting authentication manager " + auths[i].id + ", because seondary rule does not match");
									}
								}
							} catch (ClassNotFoundException ex) {
								NodeLogger.getLogger(this.getClass()).debug("Could not load the Authentication System " + auths[i].ClassName, ex);
							} catch (DuplicateUserTypeException ex) {
								NodeLogger.getLogger(this.getClass()).debug("Error initalizing the User Object.", ex);
							}
						}
					}
				}

				// The repository is returned even when no user was added to it.
				ret = UserRep;
			}

			return ret;
		} finally {
			// In finally, so the profiling mark is closed even when an exception other than the
			// two caught ones escapes.
			RuntimeProfiler.endMark( "Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/doAuth/getUser", request.getAttribute(PortalServlet.REQUESTCOUNTATTRIBUTE));
		}
	}

}

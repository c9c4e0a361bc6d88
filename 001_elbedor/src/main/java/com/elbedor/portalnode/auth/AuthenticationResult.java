/*
 * Turns the parsed configuration into a user object for a request. getUser runs the default
 * authentication first, storing its user in a UserRepository and making it the default there; only
 * if the repository is then not anonymous does it let each other system create a secondary user
 * from it. getAnonymousUser chooses the first domain entry that matches the request's Host header
 * and applies the same default-first order with createAnonymous. If no domain matches, it falls
 * back to a plain anonymous StandardUser. Every system that is created first gets the datasource
 * provider set on this object.
 */
package com.elbedor.portalnode.auth;

import com.elbedor.api.lib.auth.ElbedorUser;
import com.elbedor.lib.datasource.DatasourceProviderInterface;
import com.elbedor.lib.log.NodeLogger;
import com.elbedor.lib.log.RuntimeProfiler;
import com.elbedor.lib.user.DuplicateUserTypeException;
import com.elbedor.portalnode.PortalServlet;
import com.elbedor.portalnode.user.StandardUser;
import com.elbedor.portalnode.user.UserRepository;

import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;

public class AuthenticationResult {
	public static final String DEBUG_USER="portal.user";
	
	public AuthenticationSTRUCT[] Authentications=null;
	
	public AnonymousUserSTRUCT[] AnonymousUsers=null;
	
	/**
	 * Stays null until setDatasourceProvider is called, and is handed to every authentication
	 * system before use.
	 */
	private DatasourceProviderInterface dsprovider;
    
	public AuthenticationResult(AuthenticationSTRUCT[] auths, AnonymousUserSTRUCT[] UserDefinitions) {
		this.Authentications=auths;
		this.AnonymousUsers=UserDefinitions;
	}
	
	public void setDatasourceProvider(DatasourceProviderInterface dsprovider) {
		this.dsprovider = dsprovider;
	}
	
    // Create the Anonymous user as the user of last resort
    protected AuthenticatedUser createAnonymousUser() {
        // Built with a null argument and flagged anonymous; used only when no domain entry
        // matched.
        StandardUser stdUser = new StandardUser(null);
        
        // Set the attributes
        stdUser.setAnonymous(true);
        
        // Return it
        return stdUser;
    }
	
	public AuthenticatedUser getAnonymousUser(HttpServletRequest request) {
        // The Host header can include a port, and the pattern or the exact value then has to match
        // it as well.
        String domain=request.getHeader("host");        
    
        AuthenticationSystem authSys=null;
        
        AuthenticatedUser ret=null;
        
        if ( AnonymousUsers==null || AnonymousUsers.length==0) {
        	NodeLogger.getLogger(getClass()).error("anonymous section missing in portalconfiguration");
        	
        }
        if (AnonymousUsers!=null) {
	        
	        boolean loaded_domain=false;
	        
	        for (int i=0; i < AnonymousUsers.length && !loaded_domain; i++) {
	        	String RegEx=AnonymousUsers[i].Domain.replaceAll("\\*",".*");
	        	
	        	// A missing Host header matches no entry, so the fallback user is returned.
	        	if (domain!=null && (domain.matches(RegEx) || AnonymousUsers[i].Domain.equals(domain))) {
	            	UserRepository UserRep=new UserRepository();
	            	AnonymousDefinitionSTRUCT[] anon=AnonymousUsers[i].getAnonymousUsers();
	            	boolean found_default=false;
	            	// First pass: the loop stops at the first definition whose linked
	            	// authentication is the default, and that user is added before any other.
	            	for (int j=0; j < anon.length && !found_default; j++) {
	            	    if(anon[j].auth==null) {
	            		  NodeLogger.getLogger(getClass()).error("Anonymous Authentication has no authentication mechanism assigned. {"+anon[j].AuthenticationObjectID+"} (Possible configuration error)");
					    } else {
		            	    if(anon[j].auth.DefaultID) {
					            found_default=true;
				    		    try {					
								    authSys=AuthenticationManagerFactory.getAuthenticationSystem(anon[j].auth);
								    
								    if (authSys!=null) {
								    	authSys.setDatasourceProvider(dsprovider);
								    	ElbedorUser CurUser=authSys.createAnonymous(request,anon[j].ParameterMap, null);
								    	if (CurUser!=null) {
								    		NodeLogger.getLogger(getClass()).debug("Loaded userid: "+CurUser.getId());
								    		
								    		UserRep.addUser(CurUser, anon[j].auth.id, anon[j].auth.getMappings());
								    	}
								    } else {
								    	NodeLogger.getLogger(getClass()).warn("Could not initalize the default anonymous Authentication System: "+anon[j].auth.ClassName);
								    }
								} catch (Exception ex) {
									NodeLogger.getLogger(getClass()).warn("Could not load the default anonymous Authentication System.",ex);
								}
			            	    // The default id is set even when the system could not be created
			            	    // or threw an exception.
			            	    UserRep.setDefault(anon[j].auth.id);
					        }
		            	}
	            	}

	            	// Second pass: every non-default definition with a linked authentication
	            	// receives the repository built so far as its current user.
	            	for (int j=0; j < anon.length; j++ ) {	        	            		        		        
	           	        if (anon[j].auth!=null && !anon[j].auth.DefaultID) {
	       		    		try {
	    						authSys=AuthenticationManagerFactory.getAuthenticationSystem(anon[j].auth);
						    
	    						if (authSys!=null) {
	    							authSys.setDatasourceProvider(dsprovider);
	    							ElbedorUser CurUser=authSys.createAnonymous(request,anon[j].ParameterMap, UserRep);
	    							if (CurUser!=null) {
	    								NodeLogger.getLogger(getClass()).debug("Loaded userid: "+CurUser.getId());
	    								
	    								UserRep.addUser(CurUser, anon[j].auth.id, anon[j].auth.getMappings());
	    							}
	    						} else {
	    							NodeLogger.getLogger(getClass()).warn("Could not initalize an anonymous Authentication System: "+anon[j].auth.ClassName);
	    						}
	    					} catch (Exception ex) {
	    						NodeLogger.getLogger(getClass()).debug("Could not load an anonymous Authentication System.",ex);
	    					}	    	       	          	            	       	          	            	
	       	          	           	      	
		            	}
	            	}
	            		            
	            	// Once a domain has matched, the repository is returned even if no user could
	            	// be added to it.
	            	loaded_domain=true;
	            	ret=UserRep;
		        }
	        }	        
        }
        
        if (ret == null) {
            ret = createAnonymousUser();
        }
        
        return ret;
	}
        
    /**
     * Returns null when no authentications are configured; exceptions other than the two caught
     * types propagate, and the finally block still closes the outer profiling mark.
     */
    public AuthenticatedUser getUser(HttpServletRequest request, HashMap postSessionVariables) {
        try {
            RuntimeProfiler.beginMark("Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/doAuth/getUser", request.getAttribute(PortalServlet.REQUESTCOUNTATTRIBUTE));

            AuthenticationSTRUCT[] auths=this.Authentications;
            
            AuthenticatedUser ret=null;
            
            AuthenticationSystem authSys=null;
            
            if (auths.length>0) {
            	UserRepository UserRep=new UserRepository();
            	boolean found_default=false;
            	// Only the first default entry is used; its checkAuthentication call gets no
            	// current user.
            	for (int i=0; i<auths.length && !found_default ; i++) {
            		if (auths[i].DefaultID) {
            			try {
            				found_default=true;
            				authSys=AuthenticationManagerFactory.getAuthenticationSystem(auths[i]);
            				
            				if (authSys!=null) {
            					authSys.setDatasourceProvider(dsprovider);
            					RuntimeProfiler.beginMark("Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/doAuth/getUser/checkAuthentication", request.getAttribute(PortalServlet.REQUESTCOUNTATTRIBUTE));
            					ElbedorUser CurrentUser=authSys.checkAuthentication(request,null, postSessionVariables);
            					RuntimeProfiler.endMark("Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/doAuth/getUser/checkAuthentication", request.getAttribute(PortalServlet.REQUESTCOUNTATTRIBUTE));
            					if (CurrentUser!=null) {
            						NodeLogger.getLogger(getClass()).debug("Loaded default userid: "+CurrentUser.getId());
            						
            						UserRep.addUser(CurrentUser, auths[i].id, auths[i].getMappings());
            					}
            					UserRep.setDefault(auths[i].id);
            				} else {
            					NodeLogger.getLogger(getClass()).warn("Could not initalize the default Authentication System: "+auths[i].ClassName);
            				}
            			} catch (ClassNotFoundException ex) {
            				NodeLogger.getLogger(getClass()).warn("Could not load the default Authentication System "+auths[i].ClassName, ex);
            			} catch (DuplicateUserTypeException ex) {
            				NodeLogger.getLogger(getClass()).warn("Error initalizing the User Object.", ex);
            			}
            			
            		}
            	}

            	// Secondary systems run only when the repository is not anonymous after the
            	// default step.
            	if (!UserRep.isAnonymous()) {
            		
            		for (int i=0; i<auths.length ; i++) {
	            		if (!auths[i].DefaultID) {
	            			try {
	            				NodeLogger.getLogger(getClass()).debug("Init the Authentication System."+auths[i].id);
	            				authSys=AuthenticationManagerFactory.getAuthenticationSystem(auths[i]);
	            				
	            				if (authSys!=null) {
	            					authSys.setDatasourceProvider(dsprovider);
	            					RuntimeProfiler.beginMark("Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/doAuth/getUser/createSecondary", request.getAttribute(PortalServlet.REQUESTCOUNTATTRIBUTE));
	            					// Each secondary system derives its user from the repository
	            					// that already holds the default user.
	            					ElbedorUser CurrentUser=authSys.createSecondary(UserRep);
	            					RuntimeProfiler.endMark("Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/doAuth/getUser/createSecondary", request.getAttribute(PortalServlet.REQUESTCOUNTATTRIBUTE));
	            					if (CurrentUser!=null) {
	            						NodeLogger.getLogger(getClass()).debug("Loaded userid: "+CurrentUser.getId());
	            						
	            						UserRep.addUser(CurrentUser, auths[i].id, auths[i].getMappings());
	            					}
	            				} else {
	            					NodeLogger.getLogger(getClass()).debug("Could not initalize the Authentication System "+auths[i].ClassName);
	            				}
	            			} catch (ClassNotFoundException ex) {
	            				NodeLogger.getLogger(getClass()).debug("Could not load the Authentication System "+auths[i].ClassName, ex);
	            			} catch (DuplicateUserTypeException ex) {
	            				NodeLogger.getLogger(getClass()).debug("Error initalizing the User Object.", ex);
	            			}
	            		}
            		}
            	}
            	ret=UserRep;
            }
                        
            return ret;
        } finally {
            RuntimeProfiler.endMark("Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/doAuth/getUser", request.getAttribute(PortalServlet.REQUESTCOUNTATTRIBUTE));
        }
    }
}

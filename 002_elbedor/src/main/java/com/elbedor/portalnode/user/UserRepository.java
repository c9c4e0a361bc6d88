package com.elbedor.portalnode.user;

import com.elbedor.api.lib.auth.ElbedorUser;
import com.elbedor.api.lib.exception.InsufficientPrivilegesException;
import com.elbedor.api.lib.resolving.Changeable;
import com.elbedor.lib.log.NodeLogger;
import com.elbedor.lib.user.DuplicateUserTypeException;
import com.elbedor.portalnode.auth.AuthenticatedUser;
import com.elbedor.portalnode.auth.AuthenticationSystem;
import com.elbedor.portalnode.auth.FieldMapping;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Class, representing a user, that can be authenticated against different
 * authentication systems
 *
 */
public class UserRepository implements AuthenticatedUser, Changeable {
    
	/**
	 * Context name of the default user. The constructor only records the name, so DefaultObject
	 * stays null until setDefault finds that context. Until then the repository counts as
	 * anonymous and not logged in.
	 */
	protected String Default=null;
	
	protected AuthenticatedUser DefaultObject=null;
	/**
	 * Context name to user object.
	 */
	private HashMap UserObjectMap=null;
	
	/**
	 * Mapped property name to MappingInformation.
	 */
	private Map propertyMappings=null;
	
	public UserRepository(String DefaultID) {
		this();
		this.Default=DefaultID;
        }

	public UserRepository() {
		UserObjectMap=new HashMap();
		propertyMappings=new HashMap();
        }
	
	/**
	 * Has an effect only after addUser has registered this context. An unknown id is logged at
	 * debug level, and the previous default is kept.
	 */
	public void setDefault(String DefaultID) {
		if(UserObjectMap.containsKey(DefaultID)) {
			Default=DefaultID;
			DefaultObject=(AuthenticatedUser) UserObjectMap.get(DefaultID);
		
		} else {
			Logger log=NodeLogger.getLogger(getClass());
			if(log.isDebugEnabled())
				log.debug("unknown defaultid '"+DefaultID+"'");
		}
	}

	public boolean canResolve() {
		return true;
	}
	
	public Object getProperty(String key) {
		return getProperty(key, true);
	}
	
	/**
	 * Get a property of the user object
	 * @param key property key
	 * @param checkMapping if true, mapped properties will be regarded
	 * @return property value or null, if the property cannot be found
	 */
	public Object getProperty(String key, boolean checkMapping) {
		// Lookup order: "isloggedin", then mapped names, then context names, then the default
		// user's own properties. A mapped name that its mapped user does not answer (a manager's
		// mapping holds for its anonymous user too) falls back to the default user's own property.
		Object ret=null;
		/**
		 * request of login state
		 */
		if(key.equals("isloggedin")) {
			return Boolean.valueOf(isLoggedIn());
		}
		
		//find property in mapping
		if(checkMapping&&propertyMappings.containsKey(key)) {
			ret=((MappingInformation)propertyMappings.get(key)).getMappedProperty();
		}
		
		//try to get property from named user
		if(ret==null&&UserObjectMap.containsKey(key)) {
			// A key equal to a context name yields the whole user object, not a property.
			ret=UserObjectMap.get(key);
		}
		
		//no property found at all. try the default user's property
		if(ret==null&&DefaultObject!=null) {
			ret=DefaultObject.get(key);
		}
		return ret;
	}
		
	public Object get(String key) {
		return getProperty(key);
	}

	private String getKeyForParameter(String Parameter) {
		String ret=null;
		int index=Parameter.indexOf('.');
		if((index!=-1)&&(index>0)) {
			ret=Parameter.substring(index++);
		}
		return ret;
	}

	private ElbedorUser getUserForParameter(String key) {
		ElbedorUser ret=null;
		int index=key.indexOf('.');
		if((index!=-1)&&(index>0)) {
			String PropContext=key.substring(0,index);
			String PropName=key.substring(index+1);
			ret=getUserForShortCut(PropContext);
		} else {
			if(UserObjectMap.containsKey(key)) {
				ret=(ElbedorUser)UserObjectMap.get(key);
			}
		}
		return ret;
	}

	private ElbedorUser getUserForShortCut(String UserIDContext) {
		ElbedorUser ret=null;
		if(UserObjectMap.containsKey(UserIDContext)) {
			ret=(ElbedorUser)UserObjectMap.get(UserIDContext);
		}
		return ret;
	}
/**
 * check if the user is logged in
 */
	public boolean isLoggedIn() {
		if(DefaultObject==null) {
			Logger log=NodeLogger.getLogger(getClass());
			if(log.isDebugEnabled())
				log.debug("no default mapping, use not logged in.");
			return false;
		}
		// isAnonymous and DefaultObject.isLoggedIn both consult the default user, so only its
		// state decides the result.
		return !isAnonymous()&&DefaultObject.isLoggedIn();
	}

	/**
	 * Every registered user is logged out, not only the default. Registrations and mappings are
	 * kept.
	 */
	public void logout() {
		Iterator userObjectSetIterator=UserObjectMap.keySet().iterator();
		while(userObjectSetIterator.hasNext()) {
			String key=(String)userObjectSetIterator.next();

			AuthenticatedUser user=(AuthenticatedUser)UserObjectMap.get(key);
			user.logout();
		}
	}

	public void addUser(ElbedorUser NewUser, String Context, FieldMapping[] mappings) throws DuplicateUserTypeException {
        	// The first user registered for a context is kept, and later ones are ignored without
        	// notice. Their mappings are still added below. For a duplicate mapped name, the first
        	// mapping stays and the conflict is only logged. DuplicateUserTypeException is never
        	// thrown by this code.
        	if(!UserObjectMap.containsKey(Context)) {
			UserObjectMap.put(Context,NewUser);
		}
		
		for(int i=0;i<mappings.length;i++) {
			if(!propertyMappings.containsKey(mappings[i].MapFieldName)) {
				propertyMappings.put(mappings[i].MapFieldName, new MappingInformation(NewUser, mappings[i]));
			} else {
				NodeLogger.getNodeLogger(getClass()).error(
					"Error while adding mapping {"+mappings[i]+"}: conflicting mapping {"+propertyMappings.get(mappings[i].MapFieldName)+"} found.");
			}
		}
	}
	
	/**
	 * check if the user is  anymous
	 */
	public boolean isAnonymous() {
		boolean ret=true;
		if(this.DefaultObject!=null) {
			if(!this.DefaultObject.isAnonymous()) {
				ret=false;
                           }
		}
		return ret;
	}
	
/**
 * Get the objects identifier
 */
	public String getId() {
		// Goes through mappings, so a mapping for "userid" takes precedence over the default
		// user's own "userid". The result must be a String.
		return (String)getProperty("userid");
	}

/**
 * create a string-representation of this object
 */
	public String toString() {
		StringBuffer ret=new StringBuffer(200);

		ret.append(this.getId());
		if(this.isAnonymous()) {
			ret.append(" (anonymous)");
                   } else {
			ret.append("(logged in, type: ");
			ret.append(this.Default);
			ret.append(")");
		}
		return ret.toString();
	}

	public boolean setProperty(String name,Object value) throws InsufficientPrivilegesException {
		return setProperty(name, value, true);
	}
	
	protected boolean setProperty(String name,Object value, boolean checkMapping) throws InsufficientPrivilegesException {
		// Logout needs the key "LOGOUT" and a value whose string form is empty. Any other value is
		// treated as a normal property. A null value throws NullPointerException here.
		if(name.equals("LOGOUT")&&value.toString().equals("")) {
			logout();
			return true;
		}
		if(name.equals("isloggedin")) {
			throw new InsufficientPrivilegesException("isloggedin cannot be changed except by logging out");
		}
		
		// A mapped write goes to the mapped user's FieldName, and the default user is not touched.
		if(checkMapping&&propertyMappings.containsKey(name)) {
			return ((MappingInformation)propertyMappings.get(name)).setMappedProperty(value);
		}
		
		//else, try to set the property to the default user, if changeable
		if(DefaultObject instanceof Changeable) {
				return ((Changeable)DefaultObject).setProperty(name,value);
		} else {
			if(DefaultObject!=null) {
				throw new InsufficientPrivilegesException("Cannot set property {"+name+"} for user of type {"+DefaultObject+"}. User is only readable.");
			} else {
				NodeLogger.getNodeLogger(this.getClass()).error("Error while setting property {"+name+"}, no default user found");
				return false;
			}
		}
	}

	/**
	 * Get the authentication system of the default user. If there
	 * is no default user, null is returned
	 */
	public AuthenticationSystem getAuthenticationSystem() {
		if(this.DefaultObject!=null) {
			return DefaultObject.getAuthenticationSystem();
		} else {
			return null;
		}
	}
	
	/**
	 * Inner class containing information about a mapped property
	 * and being able to get/set the property
	 */
	private class MappingInformation {
		
		private ElbedorUser user;
		
		private FieldMapping mapping;
		
		/**
		 * create an instance
		 */
		public MappingInformation(ElbedorUser user, FieldMapping mapping) {
			this.user = user;
			this.mapping = mapping;
		}
		
		/**
		 * get the mapped property, i.e. a property of the mapped user
		 * @return property value, or null, if the mapped user does not return a property
		 */
		public Object getMappedProperty() {
			return this.user.getProperty(mapping.FieldName);
		}
		
		/**
		 * set the mapped property of the mapped user
		 * @param value new value for the property
		 * @return true, if the property was set OK, false if not
		 * @throws InsufficientPrivilegesException If the property could not be set
		 */
		public boolean setMappedProperty(Object value) throws InsufficientPrivilegesException {
			// Non-changeable users make the write fail with an exception rather than returning
			// false.
			if(this.user instanceof Changeable) {
				return ((Changeable)this.user).setProperty(this.mapping.FieldName, value);
			} else {
				throw new InsufficientPrivilegesException("Cannot set property {"+this.mapping.FieldName+"} (mapped from {"+this.mapping.MapFieldName+"}) for user {"+
					this.user+"}: user is only readable.");
			}
		}

		/**
		 * String representation
		 */
		public String toString() {
			return mapping + " for user " + user;
		}
	}
}

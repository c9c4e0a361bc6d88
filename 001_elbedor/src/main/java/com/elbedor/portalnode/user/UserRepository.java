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
 * This is a user that holds multiple other AuthenticatedUser objects
 */
public class UserRepository implements com.elbedor.portalnode.auth.AuthenticatedUser, Changeable {

    /**
     * the default id (if any)
     */
    protected String Default = null;

    /**
     * here there is the default object (if any defined)
     */
    protected AuthenticatedUser DefaultObject = null;

    /**
     * here there are all stored objects
     */
    private HashMap UserObjectMap = null;

    /**
     * stores mappings between target property names and their objects
     */
    private Map propertyMappings = null;

    /**
     * creates a repository with the given default id
     */
    public UserRepository(String DefaultID) {
        this();
        // Only the id is stored; DefaultObject stays null until setDefault finds a user under this
        // context, so isLoggedIn is false until then.
        this.Default = DefaultID;
    }

    public UserRepository() {
        this.UserObjectMap = new HashMap();
        this.propertyMappings = new HashMap();
    }

    /**
     * set the default id (if exists, otherwise the old defaultid persists) and changes the default object (if found),
     * else the old default object persists
     * 
     * @param DefaultID
     */
    public void setDefault(String DefaultID) {
        // A user must be added with addUser before it can become the default; an unknown id
        // changes nothing.
        if (this.UserObjectMap.containsKey(DefaultID)) {
            this.Default = DefaultID;
            this.DefaultObject = (AuthenticatedUser) this.UserObjectMap.get(DefaultID);
        } else {
            Logger log = NodeLogger.getLogger(getClass());
            if (log.isDebugEnabled()) {
                log.debug(new StringBuffer().append("unknown defaultid '").append(DefaultID).append("'").toString());
            }
        }
    }

    public boolean canResolve() {
        return true;
    }

    public Object getProperty(String Key) {
        return getProperty(Key, true);
    }

    /**
     * Returns the property value of the user. If defined, it returns the value of a property mapped to the key
     * given as argument. If such a mapped property was found, it returns the property value of the mapping, not of the
     * default object.
     * 
     * @param Key
     *            of the mapped properties
     * @param checkMapping
     *            true, if mapped properties should be checked, false to return direct property of default object
     * @return
     */
    public Object getProperty(String Key, boolean checkMapping) {
        Object ret = null;

        // Lookup order: "isloggedin" first, so it can never be mapped; then mappings; then a
        // context name, which returns the contained user object itself; then a property of the
        // default object.
        if (Key.equals("isloggedin")) {
            return isLoggedIn();
        }
        if (checkMapping && this.propertyMappings.containsKey(Key)) {
            // A mapped key returns the mapped value even when it is null; it never falls back to
            // the default object.
            return ((MappingInformation) this.propertyMappings.get(Key)).getMappedProperty();
        }
        // ret is still null here, so this is a plain context lookup.
        if (ret == null && this.UserObjectMap.containsKey(Key)) {
            ret = this.UserObjectMap.get(Key);
        }
        if (ret == null && this.DefaultObject != null) {
            ret = this.DefaultObject.get(Key);
        }
        return ret;
    }

    public Object get(String Key) {
        return getProperty(Key);
    }

    private String getKeyForParameter(String Parameter) {
        String ret = null;
        int index = Parameter.indexOf('.');

        if (index != -1) {
            if (index > 0) {
                ret = Parameter.substring(index++);
            }
        }
        return ret;
    }

    private ElbedorUser getUserForParameter(String Parameter) {
        ElbedorUser ret = null;
        int index = Parameter.indexOf('.');

        if (index != -1 && index > 0) {
            String PropContext = Parameter.substring(0, index);
            String PropParameter = Parameter.substring(index + 1);

            ret = getUserForShortCut(PropContext);
        } else {
        // nocontext
            if (this.UserObjectMap.containsKey(Parameter)) {
                ret = (ElbedorUser) this.UserObjectMap.get(Parameter);
            }
        }
        return ret;
    }

    private ElbedorUser getUserForShortCut(String UserIDContext) {
        ElbedorUser ret = null;

        if (this.UserObjectMap.containsKey(UserIDContext)) {
            ret = (ElbedorUser) this.UserObjectMap.get(UserIDContext);
        }
        return ret;
    }

    /**
     * True only when a default user exists and it is both not anonymous and logged in.
     */
    public boolean isLoggedIn() {
        if (DefaultObject == null) {
            Logger log = NodeLogger.getLogger(getClass());
            if (log.isDebugEnabled()) {
                log.debug("no default mapping, use not logged in.");
            }
            return false;
        } else {
            return (!this.isAnonymous() && this.DefaultObject.isLoggedIn());
        }
    }

    /**
     * Every stored object must be an AuthenticatedUser, or the cast below throws partway through.
     * Default and DefaultObject are kept.
     */
    public void logout() {
        // logout properly ALL objects
        Iterator userObjectSetIterator = this.UserObjectMap.keySet().iterator();
        
        while (userObjectSetIterator.hasNext()) {
            String key = (String) userObjectSetIterator.next();
            AuthenticatedUser user = (AuthenticatedUser) this.UserObjectMap.get(key);

            user.logout();
        }
    }

    /**
     * adds an AuthenticatedUser object to this user
     * 
     * @param NewUser
     *            the new Authenticated user object
     * @param Context
     *            the context for that object
     * @param mappings
     *            an array of FieldMappings
     */
    public void addUser(ElbedorUser NewUser, String Context, FieldMapping[] mappings)
            throws DuplicateUserTypeException {
        // For a context already present the first user is kept, but the mappings below still bind
        // to NewUser.
        if (!this.UserObjectMap.containsKey(Context)) {
            this.UserObjectMap.put(Context, NewUser);
        }
        // mappings must not be null. For a field name already mapped the first mapping wins and
        // the conflict is only logged.
        for (int i=0; i<mappings.length; i++) {
            if (!this.propertyMappings.containsKey(mappings[i].MapFieldName)) {
                this.propertyMappings.put(mappings[i].MapFieldName, new MappingInformation(NewUser,mappings[i]));
            } else {
                NodeLogger.getNodeLogger(this.getClass()).error("Error while adding mapping {" + mappings[i] + "}: conflicting mapping {" + this.propertyMappings.get(mappings[i].MapFieldName) + "} found.");
            }
        }
    }

    /**
     * With no default user the repository counts as anonymous.
     */
    public boolean isAnonymous() {
        boolean ret = true;
        if (this.DefaultObject != null) {
            ret = this.DefaultObject.isAnonymous();
        }
        return ret;
    }

    /**
     * Resolved through mappings or the default object; a non-String value throws
     * ClassCastException, and null comes back when neither defines "userid".
     */
    public String getId() {
    		return (String)getProperty("userid");
    }
    
    public String toString() {
        StringBuffer ret = new StringBuffer(200);
    	ret.append(getId());
        if (this.isAnonymous()) {
            ret.append(" (anonymous)");
        } else {
            ret.append("(logged in, type: ").append(this.Default).append(")");
        }
        return ret.toString();
    }

    public boolean setProperty(String name, Object value) throws InsufficientPrivilegesException {
        return setProperty(name, value, true);
    }
    
    /**
     * Set a property of this user. If defined, the property mapped to the name will be set, not
     * the property of the default object.
     * @param name name of the mapped property
     * @param value value of the property to set
     * @param checkMapping true, if mapped property should be checked, false if not 
     * @return
     * @throws InsufficientPrivilegesException
     */
    protected boolean setProperty(String name, Object value, boolean checkMapping) throws InsufficientPrivilegesException {
        // Only an empty-string value logs out; a null value throws NullPointerException, and any
        // other value for "LOGOUT" falls through to the normal property path.
        if (name.equals("LOGOUT") && value.toString().equals("")) {
            logout();
            return true;
        } else if (name.equals("isloggedin")) {
            throw new InsufficientPrivilegesException("isloggedin cannot be changed except by logging out");
        } else {
            // Mappings take precedence over the default object; with checkMapping false they are
            // skipped.
            if (checkMapping && this.propertyMappings.containsKey(name)) {
                return ((MappingInformation) this.propertyMappings.get(name)).setMappedProperty(value);
            }
            // A read-only default user raises an exception, while a missing default user is only
            // logged and yields false.
            if (DefaultObject instanceof Changeable) {
                return ((Changeable) DefaultObject).setProperty(name, value);
            } else if (DefaultObject != null) {
                throw new InsufficientPrivilegesException("Cannot set property {" + name + "} for user of type {"
                        + DefaultObject + "}. User is only readable.");
            } else {
                NodeLogger.getNodeLogger(this.getClass()).error("Error while setting property {" + name + "}, no default user found");
                return false;
            }
        }
    }

    /**
     * null while no default user is set.
     */
    public AuthenticationSystem getAuthenticationSystem() {
        if (DefaultObject != null) {
            return DefaultObject.getAuthenticationSystem();
        }
        return null;
    }
    
    /**
     * Class to store information about mapping information (user and mapping)
     */
    private class MappingInformation {
        
        /**
         * mapped user
         */
        private ElbedorUser user;
        
        /**
         * information about the mapped field
         */
        private FieldMapping mapping;
        
        /**
         * Create instance of the mapping
         * @param user mapped user
         * @param mapping mapping information
         */
        public MappingInformation(ElbedorUser user, FieldMapping mapping) {
            this.user = user;
            this.mapping = mapping;
        }
        
        /**
         * get the value of the mapped property 
         * @return
         */
        public Object getMappedProperty() {
            return this.user.getProperty(this.mapping.FieldName);
        }
        
        /**
         * Set the value of the mapped property
         * @param value value to set
         * @return
         * @throws InsufficientPrivilegesException
         */
        public boolean setMappedProperty(Object value) throws InsufficientPrivilegesException {
            // The write goes to the mapped user's own field name, not to MapFieldName.
            if (user instanceof Changeable) {
                return ((Changeable) user).setProperty(this.mapping.FieldName, value);
            } else {
                throw new InsufficientPrivilegesException("Cannot set property {" + this.mapping.FieldName + "} (mapped from {" + this.mapping.MapFieldName + "}) for user {" + user + "}: user is only readable.");
            }
        }
        
        public String toString() {
            return new StringBuffer().append(this.mapping).append(" for user ").append(user).toString();
        }
    }
}

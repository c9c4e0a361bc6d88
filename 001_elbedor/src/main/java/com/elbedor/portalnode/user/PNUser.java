package com.elbedor.portalnode.user;

import com.elbedor.api.lib.datasource.Datasource;
import com.elbedor.api.lib.datasource.DatasourceException;
import com.elbedor.api.lib.datasource.DatasourceNotAvailableException;
import com.elbedor.api.lib.datasource.DatasourceRecordSet;
import com.elbedor.api.lib.datasource.DatasourceRow;
import com.elbedor.api.lib.datasource.WriteableDatasource;
import com.elbedor.api.lib.exception.InsufficientPrivilegesException;
import com.elbedor.api.lib.exception.ParserException;
import com.elbedor.api.lib.resolving.Changeable;
import com.elbedor.api.lib.resolving.PropertyResolver;
import com.elbedor.api.lib.resolving.Resolvable;
import com.elbedor.api.lib.rule.RuleTree;
import com.elbedor.lib.base.CMSUnavailableException;
import com.elbedor.lib.base.NodeIllegalArgumentException;
import com.elbedor.lib.content.ElbedorContentFactory;
import com.elbedor.lib.content.ElbedorContentObject;
import com.elbedor.lib.datasource.CNDatasourceRecordSet;
import com.elbedor.lib.datasource.CNDatasourceRow;
import com.elbedor.lib.datasource.CNWriteableDatasource;
import com.elbedor.lib.log.NodeLogger;
import com.elbedor.lib.parser.rule.DefaultRuleTree;
import com.elbedor.portalnode.auth.AuthenticatedUser;
import com.elbedor.portalnode.auth.AuthenticationSystem;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * User backed by a content object. One constructor looks up the user by its identifying attribute
 * and creates it if missing, one validates credentials with a rule, and one loads the user by
 * content id.
 */
public class PNUser implements AuthenticatedUser, Changeable {

	/**
	 * bool if user is logged in or not
	 */
    private boolean isLoggedIn=false;
	
	/**
	 * Generic Content Object of the user
	 */
    private ElbedorContentObject obj=null;
    
    /**
     * GlobalUserID of the user
     */
    private String globalUserID=null;
	
    /**
     * Datasource, holding the user-informations
     */
    private Datasource datasource =null;
    
	/**
	 * ID of the implementation of the user Objecttype
	 */
    private int dbID = -1;
    
	/**
	 * OBJ_Type of the implementation of the user objecttype
	 */
    private int tType = -1;
    
	/**
	 * Hashmap of saved options
	 */
    private HashMap savedOptions = new HashMap();
    
    /**
     * Name of the identifying attribute. "userid" reads map to it, and setProperty refuses to
     * change it.
     */
    private String userattribute;
    
    /**
     * Content id of the loaded object. The object itself is created from it lazily on first read
     * or write.
     */
    private String contentID = null;

	
	/**
	 * id of the authentication system where this user is valid
	 */
	private AuthenticationSystem authenticationSystem;
	
	/**
	 * Constructor. Searches the user with the given id and creates it if not found.
	 * @param userId value of the identifying attribute of the user
	 * @param datasource
	 * @param authenticationSystem
	 * @param objectType
	 * @param idAttribute
	 */
	public PNUser (String userId, Datasource datasource, AuthenticationSystem authenticationSystem, int objectType,
		String idAttribute) {
		this.datasource = datasource;
		this.authenticationSystem = authenticationSystem;
		this.tType = objectType;
		this.userattribute = idAttribute;
		RuleTree tree = new DefaultRuleTree ();
		// the user id is passed via a resolver to keep it out of the rule syntax
		Map dataMap = new HashMap();
		dataMap.put("value", userId);
		tree.addResolver("data", dataMap);

		try {
			// The attribute name and object type are concatenated into the rule, so idAttribute
			// must be a valid rule attribute name. Only the first match is used.
			tree.parse ("object." + idAttribute + " == data.value AND object.obj_type == " + objectType);
			this.datasource.setRuleTree(tree);

			DatasourceRecordSet rs = (DatasourceRecordSet)this.datasource.getResult();
		
			if (rs.size() > 0) {
				this.fill (rs.getRow(0));
			} else if (datasource instanceof WriteableDatasource) {
				WriteableDatasource wds = (WriteableDatasource) datasource;

				ElbedorContentObject obj = ElbedorContentFactory.createContentObject (objectType, datasource);

				obj.setAttribute (idAttribute, userId);
				wds.insert (Collections.singletonList(obj));

				// This constructor never sets isLoggedIn, so the user stays anonymous until
				// setAnonymous(false) is called.
				this.fill (obj);
			} else {
				NodeLogger.getLogger(this.getClass()).error("PNUser datasource is not writable");
			}
		} catch(Exception e) {
			NodeLogger.getLogger(this.getClass()).error("error searching PNuser", e);
		}
	}

	/**
	 * Create a new user by filling user information from the map "properties"
	 * into a new user and validate this user using the rule "ruleTreeString"
	 * @param properties
	 * @param datasource
	 * @param userattribute
	 * @param ruleTreeString
	 * @param authenticationSystem
	 */
	public PNUser(Map properties, Datasource datasource, String userattribute, String ruleTreeString, AuthenticationSystem authenticationSystem) {
		this.datasource = datasource;
		this.userattribute = userattribute;
		this.authenticationSystem = authenticationSystem;
		RuleTree ruleTree = new DefaultRuleTree ();

		// Only Map, Resolvable and PropertyResolver values become resolvers, checked in that
		// order. Other values are ignored.
		for (Iterator iterator=(properties.entrySet().iterator());iterator.hasNext();) {
			Map.Entry entry = (Map.Entry) iterator.next();
			Object value=entry.getValue();
            String key=(String) entry.getKey();
            if(value instanceof Map) {
                ruleTree.addResolver(key,(Map)value);
			} else if (value instanceof Resolvable) {
				ruleTree.addResolver(key, (Resolvable) value);
			} else if (value instanceof PropertyResolver) {
                ruleTree.addResolver(key, (PropertyResolver)value);
            }
		}

		try {
			ruleTree.parse (ruleTreeString);
			// validate() sets the login state. A parse error leaves the user anonymous.
			this.validate (ruleTree);
		} catch (ParserException ex) {
			NodeLogger.getLogger(this.getClass()).error("error validating user",ex);
		}
	}

	/**
	 * constructor
	 * @param userId content id of the user
	 */
	public PNUser(String userId,Datasource datasource, String userattribute, AuthenticationSystem authenticationSystem) {
		this.datasource = datasource;
		this.userattribute = userattribute;
		this.authenticationSystem = authenticationSystem;
		try {
			ElbedorContentObject contentObject=ElbedorContentFactory.createContentObject(userId, datasource);
			// The ids are filled even for an object that does not exist, but only an existing
			// object logs the user in.
			fill(contentObject);
			if(contentObject.exists()) {
				isLoggedIn=true;
			}
			
		} catch(Exception e) {
			NodeLogger.getLogger(this.getClass()).error("Error while loading user object.",e);
		}
	}

	
	/*Methods from the Interfaces*/

	/**
	 * @see com.elbedor.api.lib.resolving.PropertyResolver#canResolve()
	 */
	public boolean canResolve() {
		return true;
	}

	/**
	 * @see com.elbedor.portalnode.auth.AuthenticatedUser#getId()
	 */
	public String getId() {
		String ret="undefined";
		// Example: tType 10005 and dbID 7 give "10005.7".
		if(this.dbID!=-1) {
			ret=this.tType+"."+this.dbID;
		}
		return ret;
	}

	/**
	 * @see com.elbedor.portalnode.auth.AuthenticatedUser#getProperty(java.lang.String)
	 */
	public Object getProperty(String key) {
		Object ret=null;

		if(key.equals("userid")) {
			key = this.userattribute;
		}

		// Values stored by setProperty while not logged in are only cached. They are returned here
		// but never written.
		if(this.savedOptions.containsKey(key)) {
			ret=this.savedOptions.get(key);
		} else {
			try {
				// If creating the object fails, null is returned and nothing is cached.
				if (this.obj == null) {
					this.obj = ElbedorContentFactory.createContentObject (this.contentID, this.datasource);
				}
				
				ret = this.obj.getProperty (key);
				this.savedOptions.put(key,ret);
			} catch (NodeIllegalArgumentException ex) {
				NodeLogger.getLogger(this.getClass()).error("Node Object not valid for writing user properties!",ex);
			} catch (CMSUnavailableException ex) {
				NodeLogger.getLogger(this.getClass()).error("CMS Not available for writing user properties!",ex);
			}
		}
		return ret;
	}

	/**
	 * @see com.elbedor.api.lib.resolving.PropertyResolver#get(java.lang.String)
	 */
	public Object get(String key) {
		return getProperty(key);
	}

	/**
	 * @see com.elbedor.portalnode.auth.AuthenticatedUser#getPropertyNames()
	 */
	public HashMap getPropertyNames() {
		return null;
	}

	/**
	 * Check if the user is anonymous.
	 * @return true, if the user is not logged in
	 */
	public boolean isAnonymous() {
		return !isLoggedIn();
	}

	/**
	 * Check if the user is logged in.
	 * @return true, if the user is logged in
	 */
	public boolean isLoggedIn() {
		return isLoggedIn;
	}

	/**
	 * Log out the user.
	 */
	public void logout() {
		isLoggedIn = false;
	}

	/**
	 * @see com.elbedor.api.lib.resolving.Changeable#setAnonymous(boolean)
	 */
	public void setAnonymous(boolean anonymous) {
		isLoggedIn = !anonymous;
	}

	/**
	 * @see com.elbedor.portalnode.auth.AuthenticatedUser#setProperty(java.lang.String, java.lang.Object)
	 */
	public boolean setProperty(String name, Object value) throws InsufficientPrivilegesException {
		// Writes reach the datasource only for a logged-in user with a CNWriteableDatasource.
		// Otherwise the value is kept in memory only.
		if (name.equals(this.userattribute)) {
			throw new InsufficientPrivilegesException("You don't have Permission to change the identifying attribute of this user");
		} else if (this.isLoggedIn && this.datasource instanceof CNWriteableDatasource ) {
			changeProperty(name,value);
		} else {
			this.savedOptions.put(name, value);
		}

		return true;
	}

	/**
	 * Fill the object with data from the orginalobject
	 */
	public void fill(DatasourceRow row) {
		
		// The row must be a CNDatasourceRow, or the cast throws ClassCastException.
		CNDatasourceRow currentRow = (CNDatasourceRow)row;
		ElbedorContentObject obj = (ElbedorContentObject)currentRow.toObject();
		
		this.fill(obj);
	}
	
	/**
	 * Fill the object with data from the orginalobject
	 */
	public void fill(ElbedorContentObject obj) {
		// Only the ids are copied. The object and the cached values are left untouched.
		this.contentID = obj.getContentId();
		this.dbID = obj.getObjectId();
		this.tType = obj.getObjectType();
	}

	/**
	 * Changes a Property on the Contentobject
	 * @param name Name of the property to be changed
	 * @param value new Value to be set
	 */
	protected void changeProperty(String name, Object value) {
		try {
			if (this.obj == null) {
				this.obj = ElbedorContentFactory.createContentObject (this.contentID, this.datasource);
			}
			if(this.obj!=null) {
				// The value is cached before the update, so the cache holds it even if the update
				// fails.
				this.savedOptions.put(name, value);
				CNWriteableDatasource ds = (CNWriteableDatasource) this.datasource;

				this.obj.setAttribute(name,value);
				CNDatasourceRecordSet rs=new CNDatasourceRecordSet(ds);
				rs.add(new CNDatasourceRow(this.obj));  
				ds.update(rs);
			}
		} catch (NodeIllegalArgumentException ex) {
			NodeLogger.getLogger(this.getClass()).error("Node Object not valid for writing user properties!",ex);
		} catch (CMSUnavailableException ex) {
			NodeLogger.getLogger(this.getClass()).error("CMS Not available for writing user properties!",ex);
		} catch (DatasourceException ex) {
			NodeLogger.getLogger(this.getClass()).error("Cannot save user properties!",ex);
		}
	}

	/**
	 * Validate the user
	 */
	protected void validate (RuleTree ruleTree) {
		// Without a datasource the user is anonymous.
		if (this.datasource == null) {
			 NodeLogger.getLogger(this.getClass()).error("cannot validate user - datasource is null!");
			 this.isLoggedIn = false;
			 return;
		}

		this.datasource.setRuleTree (ruleTree);
		try {
			DatasourceRecordSet rs = (DatasourceRecordSet) this.datasource.getResult();

			// The first matching row is taken as the user.
			if (!rs.isEmpty()) {
				DatasourceRow row = rs.getRow(0);

				this.fill (row);
				this.isLoggedIn=true;
			} else {
				this.isLoggedIn=false;
			}
		} catch(DatasourceNotAvailableException ex) {
			NodeLogger.getLogger(this.getClass()).error("error while validating user credentials", ex);
		}
	}

	/**
	 * @see com.elbedor.portalnode.auth.AuthenticatedUser#getAuthenticationSystem()
	 */
	public AuthenticationSystem getAuthenticationSystem () {
		return authenticationSystem;
	}

}

package com.elbedor.portalnode.user;

import com.elbedor.api.lib.datasource.DatasourceRecordSet;
import com.elbedor.api.lib.datasource.DatasourceRow;
import com.elbedor.api.lib.exception.InsufficientPrivilegesException;
import com.elbedor.api.lib.resolving.Changeable;
import com.elbedor.lib.content.ElbedorContentAttribute;
import com.elbedor.lib.content.ElbedorContentFactory;
import com.elbedor.lib.content.ElbedorContentObject;
import com.elbedor.lib.content.ElbedorContentObjectImpl;
import com.elbedor.lib.datasource.CNDatasourceRecordSet;
import com.elbedor.lib.datasource.CNDatasourceRow;
import com.elbedor.lib.datasource.CNWriteableDatasource;
import com.elbedor.lib.db.DBHandle;
import com.elbedor.lib.etc.StringUtils;
import com.elbedor.lib.log.NodeLogger;
import com.elbedor.lib.parser.rule.DefaultRuleTree;
import com.elbedor.portalnode.auth.AuthenticatedUser;
import com.elbedor.portalnode.auth.AuthenticationSystem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

/**
 * User stored as a content object in a writeable datasource and found by its GlobalUserID
 * attribute. Read values are cached in SavedOptions.
 */
public class PNInterfaceUser implements AuthenticatedUser, Changeable {

	/**
	 * id of the authentication system where this user is valid
	 */
	private AuthenticationSystem authenticationSystem;
    /**
     * bool if user is logged in or not
     */
    protected boolean isLoggedIn=false;
    
    /**
     * Generic Content Object of the user
     */
    protected ElbedorContentObject obj=null;
    

    /**
     * GlobalUserID of the user
     */
    protected String GlobalUserID=null;
    
    /**
     * ID of the implementation of the user Objecttype
     */
    protected int ID=-1;
    
    /**
     * OBJ_Type of the implementation of the user objecttype
     */
    protected int T_Type=-1;
    
    /**
     * Datasource, holding the user-informations
     */
    protected CNWriteableDatasource datasource=null;
    
    /**
     * Hashmap of saved options
     */
    protected HashMap SavedOptions=new HashMap();
    
    /**
     * Attribute names passed to the datasource on every write. The list only grows and never holds
     * duplicates.
     */
    private Vector postAttributes=new Vector();
    
    /**
	 * Constructor.
     * @param T_Type type of the implementation of the user objecttype 
     * @param ds Datasource to create/find user informations
     * @param authenticationSystem authentication system where this user is valid
	 */
	public PNInterfaceUser(int T_Type,CNWriteableDatasource ds,AuthenticationSystem authenticationSystem) {
        this.T_Type=T_Type;
        this.datasource=ds;
        // GlobalUserID is always the first name, so the insert in createNewUser writes the lookup
        // attribute.
        postAttributes.addElement("GlobalUserID");
		this.authenticationSystem = authenticationSystem;
	}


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
        // ID is set by a successful createNewUser() or setUserID(). Otherwise it is -1 and
        // this returns "undefined". Example: T_Type 10005 and ID 42 give "10005.42".
        if(ID!=-1) {
            ret=T_Type+"."+ID;
        }
		return ret;
	}

	/**
	 * @see com.elbedor.portalnode.auth.AuthenticatedUser#getProperty(java.lang.String)
	 */
	public Object getProperty(String key) {
		Object ret=null;
        // Without a content object nothing can be read. This covers setUserID finding no match
        // before any write.
        if(this.obj==null) {
            return null;
        }
        // A cached value wins. Reads cache a list of values, but changeProperty caches the raw
        // value written, so a read after a write returns that object and not a list.
        if(this.SavedOptions.containsKey(key)) {
            ret=this.SavedOptions.get(key);
        } else {
            // Registers the key so that later writes include it in the attribute names.
            addAttribute(key);
            ElbedorContentObject[] arr=new ElbedorContentObject[1];
            arr[0]=this.obj;
            try {
                ElbedorContentObjectImpl.prefillContentObjects(this.datasource,arr,new String[0]);
                ElbedorContentAttribute attribute=this.obj.getAttribute(key);
                Iterator it=attribute.valueIterator();
                ArrayList arrlist=new ArrayList();
                while(it.hasNext()) {
                    arrlist.add(it.next());
                }
                ret=arrlist;
                this.SavedOptions.put(key,ret);
            } catch(Exception ex) {
                ex.printStackTrace();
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
        // "login" sets GlobalUserID and loads the matching object instead of writing an attribute.
        // For other names false is returned when the write fails.
        if(name.equals("login")) {
            this.setUserID((String)value);
        } else {
            this.changeProperty(name,value);
            return this.SavedOptions.containsKey(name);
        }
        return true;
	}
    
    
    /**
     * Set the ID of the user and Load/Stores the userinformations from/to Datasource
     * @param Value ID to be set
     */
    public void setUserID(String Value) {
        if(Value==null) {
            return;
        }
        // The same value skips the lookup. GlobalUserID is assigned before the query, so a failed
        // lookup is not retried for that value.
        if(Value.equals(this.GlobalUserID)) {
            return;
        }
        this.GlobalUserID=Value;
        this.obj=null;
        this.ID=-1;
        this.SavedOptions.clear();
        DefaultRuleTree rt=new DefaultRuleTree();
        Map params=new HashMap();
        // The value is passed through a resolver and is not concatenated into the rule string.
        params.put("value",Value);
        rt.addResolver("data",params);
        try {
            rt.parse("object.GlobalUserID == data.value");
            this.datasource.setRuleTree(rt);
            DatasourceRecordSet result=(DatasourceRecordSet)this.datasource.getResult();
            // With no match obj stays null, so the next
            // changeProperty() inserts a new object with this GlobalUserID.
            if(result.size()>0) {
				DatasourceRow row=result.getRow(0);
				this.obj=(ElbedorContentObject)row.toObject();
                ElbedorContentObject[] arr=new ElbedorContentObject[1];
                arr[0]=this.obj;
                try {
                    ElbedorContentObjectImpl.prefillContentObjects(this.datasource,arr,new String[0]);
                } catch(Exception ex) {
                    ex.printStackTrace();
                }
                String[] ContentIDSplit=StringUtils.splitString(this.obj.getContentId(),".");
                this.ID=Integer.parseInt(ContentIDSplit[1]);
			}
        } catch(Exception e) {
            NodeLogger.getNodeLogger(this.getClass()).error("Error while setting user id",e);
        }
    }
    
    /**
     * change a property in the datasource
     * @param name attributename to be changed
     * @param value new value to be set
     */
    protected void changeProperty(String name,Object value) {
        // The first write for a user without an object inserts one.
        if(this.obj==null) {
            this.createNewUser();
        }
        try {
            CNDatasourceRecordSet rs=new CNDatasourceRecordSet(this.datasource);
            this.addAttribute(name);
            // The names are set before the update, so the new attribute is written together with
            // all earlier ones.
            this.datasource.setAttributeNames(this.getCurrentAttributes());
            this.obj.setAttribute(name,value);
            rs.add(new CNDatasourceRow(this.obj));  
            this.datasource.update(rs);
            this.SavedOptions.put(name,value);
        } catch(Exception ex) {
            this.SavedOptions.remove(name);
            ex.printStackTrace();
        }
    }
    
    /**
     * Add a new attributename to the Vector of postAttributes
     * @param name attributename to be added
     */
    protected void addAttribute(String name) {
        if(!this.postAttributes.contains(name)) {
            this.postAttributes.addElement(name);
        }
    }
    
    /**
     * create a new user object in the datasource
     * @return id of the new object
     */
    public int createNewUser() {
        int ret=-1;
        try {
            // Cleared first, so if creation throws, obj is null rather than the previous object.
            this.obj=null;
			this.obj=ElbedorContentFactory.createContentObject(this.T_Type,this.getDBHandle());
            CNDatasourceRecordSet rs=new CNDatasourceRecordSet(this.datasource);
            this.datasource.setAttributeNames(this.getCurrentAttributes());
            this.obj.setAttribute("GlobalUserID",this.GlobalUserID);
            rs.add(new CNDatasourceRow(this.obj));   
            this.datasource.insert(rs);
            String ContentID=this.obj.getContentId();
            // The content id has the form "type.id". For example "10005.42" gives ID 42. If any
            // step fails, -1 is returned and ID is left unchanged.
            String[] ContentIDSplit=StringUtils.splitString(ContentID,".");
            ret=Integer.parseInt(ContentIDSplit[1]);
            this.ID=ret;
        } catch(Exception ex) {
            NodeLogger.getNodeLogger(this.getClass()).error("Error while creating user",ex);
        }
        return ret;
    }
    
    private String[] getCurrentAttributes() {
        String[] ret=new String[this.postAttributes.size()];
        int i=0;
        Iterator itAttributes=this.postAttributes.iterator();
        while(itAttributes.hasNext()) {
            ret[i]=(String)itAttributes.next();
            i++;
        }
        return ret;
    }

	/**
	 * Get the DBHandle that can be used to access the database
	 * @return the DBHandle
	 */
	private DBHandle getDBHandle () {
		return datasource.getHandle().getDBHandle ();
	}

	/**
	 * @see com.elbedor.portalnode.auth.AuthenticatedUser#getAuthenticationSystem()
	 */
	public AuthenticationSystem getAuthenticationSystem () {
		return authenticationSystem;
	}
}

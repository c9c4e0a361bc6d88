/*
 * Represents a user stored as a content object in a writeable datasource. setUserID finds the row
 * whose GlobalUserID matches and loads its object. getProperty reads attributes lazily and caches
 * them in SavedOptions. setProperty sends "userid" to setUserID and every other name to
 * changeProperty, which writes through datasource.update and first inserts a new row if no object
 * is loaded. Each lookup, insert and update sets the rule tree or attribute names on the shared
 * datasource just before using it. Login state is only a flag, changed by setAnonymous and logout.
 */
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

public class SQLUser implements AuthenticatedUser, Changeable {
    
    private AuthenticationSystem authenticationSystem;
    
    protected boolean isLoggedIn = false;
    
    protected ElbedorContentObject obj = null;
    
    protected String GlobalUserID = null;
    protected int ID = -1;
    protected int T_Type = -1;
    protected CNWriteableDatasource datasource = null;
    /**
     * Per-key cache of property values: getProperty stores an ArrayList of attribute values, while
     * changeProperty stores the value exactly as it was set, so a read after a write returns the
     * raw value rather than a list. Only setUserID with a different id clears it.
     */
    protected HashMap SavedOptions = new HashMap();
    
    /**
     * Attribute names passed to the datasource before each insert or update; it starts with
     * GlobalUserID, only grows, and addAttribute keeps it free of duplicates.
     */
    private Vector postAttributes = new Vector();
    
    public SQLUser(int T_Type, CNWriteableDatasource ds, AuthenticationSystem authenticationSystem) {
        this.T_Type = T_Type;
        this.datasource = ds;
        this.authenticationSystem = authenticationSystem;
        this.postAttributes.addElement("GlobalUserID");
    }
    
    public boolean canResolve() {
        return true;
    }
    
    /**
     * In this class only createNewUser assigns ID and setUserID resets it, so a user found through
     * setUserID reports "undefined". Example: T_Type 10 and ID 42 give "10.42".
     */
    public String getId() {
        String ret = "undefined";
        if (this.ID != -1) {
            ret = new StringBuffer().append(T_Type).append(".").append(ID).toString();
        }
        return ret;
    }

    public Object getProperty(String key) {
        Object ret = null;
        if (obj != null) {
            if (SavedOptions.containsKey(key)) {
            
                ret = SavedOptions.get(key);
            } else {
                // Records the name so later inserts and updates also carry this attribute.
                addAttribute(key);
                ElbedorContentObject arr[] = new ElbedorContentObject[1];
                arr[0] = obj;
                try {
                    ElbedorContentObjectImpl.prefillContentObjects(datasource, arr, new String[0]);
                    ElbedorContentAttribute attribute = obj.getAttribute(key);
                    // If the attribute is missing, this throws; the exception is caught, null is
                    // returned and nothing is cached, so the next call retries the datasource.
                    Iterator it = attribute.valueIterator();
                    ArrayList arrlist = new ArrayList();
                    while (it.hasNext()) {
                        arrlist.add(it.next());
                    }
                    ret = arrlist;
                    SavedOptions.put(key, ret);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
        return ret;
    }
    
    public Object get(String key) {
        return getProperty(key);
    }
    
    public HashMap getPropertyNames() {
        return null;
    }

    public boolean isAnonymous() {
        return !isLoggedIn();
    }    

    public boolean isLoggedIn() {
        return isLoggedIn;
    }

    public void logout() {
        isLoggedIn = false;
    }

    public void setAnonymous(boolean anonymous) {
        isLoggedIn = !anonymous;
    }

    public boolean setProperty(String name, Object value)  throws InsufficientPrivilegesException {
        
        // The match is exact and case-sensitive, and the value must be a String. True is returned
        // even when changeProperty's write failed, because that method catches its own exceptions.
        if (name.equals("userid")) {
            setUserID((String) value);
        } else {
            changeProperty(name,value);
        }
        return true;
    }    
 
    /**
     * A null or unchanged id does nothing. GlobalUserID is set before the lookup; when no row
     * matches, no object stays loaded.
     */
    public void setUserID(String Value) {
        
        if (Value != null && !Value.equals(GlobalUserID)) {
            this.GlobalUserID = Value;
            // Dropping the previous object and ID first means a failed or empty lookup leaves no
            // data from the former user behind.
            this.obj = null;
            this.ID = -1;
            SavedOptions.clear();
            DefaultRuleTree rt = new DefaultRuleTree();
            Map dataMap = new HashMap();
            dataMap.put("value", Value);
            // The id reaches the expression through the "data" resolver instead of being placed
            // into the expression text.
            rt.addResolver("data",dataMap);
            try {
                rt.parse("object.GlobalUserID == data.value");
                // The rule tree stays on the shared datasource, so the next getResult by any
                // caller uses this filter unless it is replaced.
                datasource.setRuleTree(rt);
                DatasourceRecordSet result = (DatasourceRecordSet) datasource.getResult();

                // When several rows match, only the first is used.
                if (result.size() > 0) {
                    DatasourceRow row = result.getRow(0);

                    this.obj = (ElbedorContentObject) row.toObject();
                    ElbedorContentObject arr[] = new ElbedorContentObject[1];
                    arr[0] = this.obj;
                    try {
                        // If prefilling fails, the error is printed and the unfilled object is
                        // still kept.
                        ElbedorContentObjectImpl.prefillContentObjects(datasource, arr, new String[0]);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            } catch (Exception e) {
                NodeLogger.getNodeLogger(getClass()).error("Error while setting user id", e);
            }
        }
    }

    protected void changeProperty(String name, Object value) {
        if (obj == null) {
        // no ID stored
            createNewUser();
        }
        try {
            CNDatasourceRecordSet rs = new CNDatasourceRecordSet(datasource);
            
            // The name must be added before setAttributeNames, or the update would not include the
            // new attribute.
            addAttribute(name);
            datasource.setAttributeNames(getCurrentAttributes());            
            obj.setAttribute(name, value);
            // The cache is updated before the write, so it keeps the new value even if update
            // fails.
            SavedOptions.put(name, value);
            rs.add(new CNDatasourceRow(obj));
                
            datasource.update(rs);            
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    protected void addAttribute(String attributeName) {
        if (!postAttributes.contains(attributeName)) {
            postAttributes.addElement(attributeName);
        }
    }
    
    public int createNewUser() {
        int ret = -1;
        
        try {
            // Clearing obj first means a failing factory call leaves no object loaded; ID keeps
            // its earlier value in that case.
            obj=null;
            obj = ElbedorContentFactory.createContentObject(this.T_Type, getDBHandle());
            CNDatasourceRecordSet rs = new CNDatasourceRecordSet(datasource);            
            datasource.setAttributeNames(getCurrentAttributes());            
            obj.setAttribute("GlobalUserID", this.GlobalUserID);
            rs.add(new CNDatasourceRow(obj));
            datasource.insert(rs);
            String ContentID = obj.getContentId();
            String ContentIDSplit[] = StringUtils.splitString(ContentID, ".");
            // The content id has the form type.number: "10.42" splits into "10" and "42", so ID
            // becomes 42.
            ret = Integer.parseInt(ContentIDSplit[1]);
            ID = ret;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return ret;
    }

    /**
     * Names come out in the order they were first added, starting with GlobalUserID.
     */
    private String[] getCurrentAttributes() {
        String ret[] = new String[postAttributes.size()];
        int i = 0;
        Iterator itAttributes = postAttributes.iterator();
        while (itAttributes.hasNext()) {
            ret[i] = (String)itAttributes.next();
            i++;
        }
        return ret;
    }
    
    private DBHandle getDBHandle() {
        return datasource.getHandle().getDBHandle();
    }

    public AuthenticationSystem getAuthenticationSystem() {
        return authenticationSystem;
    }

}

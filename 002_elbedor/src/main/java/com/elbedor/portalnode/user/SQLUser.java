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

	/**
	 * authentication system that has authenticated this user
	 */
	private AuthenticationSystem authenticationSystem;

	/**
	 * indicates, if the user is logged in
	 */
	protected boolean isLoggedIn=false;

	/**
	 * Null until setUserID finds a matching object or changeProperty creates one. getProperty
	 * returns null while it is null.
	 */
	protected ElbedorContentObject obj=null;

	protected String GlobalUserID=null;
	/**
	 * Set only by createNewUser and reset to -1 by setUserID, so for an object loaded through
	 * setUserID getId returns "undefined".
	 */
	protected int ID=-1;
	protected int T_Type=-1;
	protected CNWriteableDatasource datasource=null;
	/**
	 * Per-key cache of read values (as lists) and written values (as given). Cached keys are never
	 * fetched again.
	 */
	protected HashMap SavedOptions=new HashMap();

	/**
	 * Attribute names passed to the datasource on insert and update. It starts with GlobalUserID,
	 * only grows and has no duplicates.
	 */
	private Vector postAttributes=new Vector();

/**
 * Create an instance of this class
 *
 * @param T_Type the content objects type
 * @param ds the datasource used to retrieve the objects data
 * @param authenticationSystem the authentication system of this user
 */
	public SQLUser (int T_Type, CNWriteableDatasource ds, AuthenticationSystem authenticationSystem) {
		this.T_Type=T_Type;
		datasource=ds;
		postAttributes.addElement("GlobalUserID");
		this.authenticationSystem = authenticationSystem;
	}

	/**
	 * can this object be resolved ?
	 * @return
	 */
	public boolean canResolve() {
		return true;
	}

	/**
	 * get the content id from a user
	 * @return
	 */
	public String getId() {
		// For example, T_Type 10 and ID 42 give "10.42".
		String ret="undefined";
		if(this.ID!=-1) {
			ret=this.T_Type+"."+this.ID;
		}
		return ret;
	}

/**
 * get a property of the user.
 * if no content object has been loaded or created yet, null will be returned.
 * fetched values are cached.
 */
	public Object getProperty(String Key) {
		Object ret=null;

		if(obj==null) {
			return null;
		}

		//try to get this property from the savedoptions temporary map
		if(SavedOptions.containsKey(Key)) {
			ret=SavedOptions.get(Key);
		} else {
		try {
			// Registers the key so that later writes include it.
			addAttribute(Key);
			ElbedorContentObject[] arr=new ElbedorContentObject[1];
			arr[0]=obj;
			ElbedorContentObjectImpl.prefillContentObjects(datasource,arr,new String[0]);

			ElbedorContentAttribute attribute =obj.getAttribute(Key);

			//store the value in the map, get the correct way to return it
			Iterator it=attribute.valueIterator();
			ArrayList arrlist=new ArrayList();
			while(it.hasNext()) {
				Object obj=it.next();
				arrlist.add(obj);
			}
			// Always a list, even for one value. On any exception ret stays null and nothing is
			// cached, so the next read retries.
			ret=arrlist;
			//save this in the map
			SavedOptions.put(Key,ret);
		} catch(Exception ex) {
			ex.printStackTrace();
		}
	}
		//return the value that has been found
		return ret;
	}

	public Object get(String key) {
		return getProperty(key);
	}

	public HashMap getPropertyNames() {
		return null;
	}

	/**
	 * check if this user is  anymous
	 */
	public boolean isAnonymous() {
		return !isLoggedIn();
	}

	/**
	 * check if the user is logged in
	 */
	public boolean isLoggedIn() {
		return this.isLoggedIn;
	}

	public void logout() {
		isLoggedIn=false;
	}

/**
 * set if the the user is anonymous
 */
	public void setAnonymous(boolean anonymous) {
		this.isLoggedIn=!anonymous;
	}

/**
 * set a property
 */
	public boolean setProperty(String Key,Object Value) throws InsufficientPrivilegesException {
		// The exact key "userid" switches the user instead of writing a property, and Value must
		// be a String. The result is true even when the write inside failed.
		if(Key.equals("userid")) {
			setUserID((String)Value);
		} else {
			changeProperty(Key,Value);
		}
		return true;
	}

	/**
	 * set the userid for this user and load the matching object, if any
	 */
	public void setUserID(String Value) {
		// Null or the current id is a no-op. The id is stored before the lookup, so an unmatched
		// id is what createNewUser later writes.
		if(Value!=null&&!Value.equals(this.GlobalUserID)) {
			this.GlobalUserID=Value;
			SavedOptions.clear();
			obj=null;
			this.ID=-1;
			DatasourceRecordSet rs=null;
			DefaultRuleTree rt=new DefaultRuleTree();
			Map dataMap=new HashMap();
			dataMap.put("value",Value);
			rt.addResolver("data",dataMap);

			try {

				rt.parse("object.GlobalUserID == data.value");
				datasource.setRuleTree(rt);
				rs=(DatasourceRecordSet)datasource.getResult();
				// Only the first match is used. Without a match, obj stays null.
				if(rs.size()>0) {
					DatasourceRow row=rs.getRow(0);
					obj=(ElbedorContentObject)row.toObject();
					ElbedorContentObject[] arr=new ElbedorContentObject[1];
					arr[0]=obj;
					try {
						ElbedorContentObjectImpl.prefillContentObjects(datasource,arr,new String[0]);
					} catch(Exception ex) {
						ex.printStackTrace();
					}
				}
			} catch(Exception e) {
				NodeLogger.getNodeLogger(getClass()).error("Error while setting user id",e);
			}
			//when no match has been found, obj stays null
		}
	}

	/**
	 * Creates the user object when none is loaded, then writes the property. If creation fails,
	 * obj stays null, and the exception from setAttribute is caught and printed.
	 */
	protected void changeProperty(String Key,Object Value) {
		// when there is no object, create a new user
		if(obj==null) {
			createNewUser();
		}
		try {
			CNDatasourceRecordSet rs=new CNDatasourceRecordSet(datasource);
			addAttribute(Key);
			// Must precede update so that the datasource writes this key along with all keys used
			// before.
			datasource.setAttributeNames(getCurrentAttributes());
			obj.setAttribute(Key,Value);
			// Cached before the update, so a failed update still leaves the new value readable
			// here.
			this.SavedOptions.put(Key,Value);
			rs.add(new CNDatasourceRow(obj));
			datasource.update(rs);
		} catch(Exception ex) {
			ex.printStackTrace();
		}
	}


	protected void addAttribute(String attribute) {
		if(!this.postAttributes.contains(attribute)) {
			this.postAttributes.addElement(attribute);
		}
	}

	/**
	 * create a new empty user
	 */
	public int createNewUser() {
		int ret=-1;

		try {
			// Cleared first so that a failing createContentObject leaves obj null, not the
			// previous object.
			obj=null;
			obj=ElbedorContentFactory.createContentObject(this.T_Type,this.getDBHandle());
			CNDatasourceRecordSet rs=new CNDatasourceRecordSet(datasource);

			datasource.setAttributeNames(getCurrentAttributes());
			// The new record carries the current GlobalUserID, which is null if setUserID was
			// never called.
			obj.setAttribute("GlobalUserID",this.GlobalUserID);
			rs.add(new CNDatasourceRow(obj));
			datasource.insert(rs);
			String ContentID=obj.getContentId();
			// The content id has the form "type.id": "10.42" yields ID 42. If parsing fails, the
			// insert has already happened, ID is unchanged and -1 is returned.
			String[] ContentIDSplit=StringUtils.splitString(ContentID,".");
			ret=Integer.parseInt(ContentIDSplit[1]);
			this.ID=ret;
		} catch(Exception ex) {
			ex.printStackTrace();
		}
		return ret;
	}

	/**
	 * get the attributes, that have been defined up to that point
	 * @return
	 */
	private String[] getCurrentAttributes() {
		// Insertion order, with GlobalUserID first.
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
	 * get the handle of this datasources.
	 * @return
	 */
	private DBHandle getDBHandle() {
		return this.datasource.getHandle().getDBHandle();
	}

	public AuthenticationSystem getAuthenticationSystem() {
		return this.authenticationSystem;
	}
}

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
 * PortalNode2 user object
 *
 */
public class PNInterfaceUser implements AuthenticatedUser, Changeable {

	/**
	 * authentication system that has authenticated this user
	 */
	private AuthenticationSystem authenticationSystem;

	/**
	 * indicates, if the user is logged in
	 */
	protected boolean isLoggedIn=false;

	/**
	 * Stays null until setUserID finds a matching object or changeProperty creates one. While it
	 * is null, getProperty returns null.
	 */
	protected ElbedorContentObject obj=null;

	protected String GlobalUserID=null;
	/**
	 * Only createNewUser sets this. An object loaded through setUserID leaves it at -1, so getId
	 * then returns "undefined".
	 */
	protected int ID=-1;
	protected int T_Type=-1;
	protected CNWriteableDatasource datasource=null;
	/**
	 * Cache by key. Reads store the attribute values as a list, and writes store the value as
	 * given. Later reads of a key are served from here.
	 */
	protected HashMap SavedOptions=new HashMap();

	/**
	 * Attribute names handed to the datasource on insert and update. It starts with GlobalUserID,
	 * grows with every key read or written, holds no duplicates and never shrinks.
	 */
	private Vector postAttributes=new Vector();

/**
 * Create an instance of this class
 *
 * @param T_Type the content objects type
 * @param ds the datasource used to retrieve the objects data
 * @param authenticationSystem the authentication system of this user
 */
	public PNInterfaceUser (int T_Type, CNWriteableDatasource ds, AuthenticationSystem authenticationSystem) {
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
			// Registers the key so that later inserts and updates include it.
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
			// Always a list, even for a single value. If anything above throws, ret stays null and
			// nothing is cached, so the next call tries again.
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
		// The exact key "login" switches the user instead of writing a property, and Value must be
		// a String. For other keys false is returned when the write failed.
		if(Key.equals("login")) {
			setUserID((String)Value);
		} else {
			changeProperty(Key,Value);
			return SavedOptions.containsKey(Key);
		}
		return true;
	}

	/**
	 * set the userid for this user and load the matching object, if any
	 */
	public void setUserID(String Value) {
		// A null or unchanged id does nothing. The id is stored before the lookup, so when no
		// object matches, a later createNewUser writes this id.
		if(Value!=null&&!Value.equals(this.GlobalUserID)) {
			this.GlobalUserID=Value;
			obj=null;
			SavedOptions.clear();
			DatasourceRecordSet rs=null;
			DefaultRuleTree rt=new DefaultRuleTree();
			Map dataMap=new HashMap();
			dataMap.put("value",Value);
			rt.addResolver("data",dataMap);

			try {

				rt.parse("object.GlobalUserID == data.value");
				datasource.setRuleTree(rt);
				rs=(DatasourceRecordSet)datasource.getResult();
				// Only the first matching row is used. When none matches, obj stays null.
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
			//when no match has been found, no object is loaded
		}
	}

	/**
	 * Writes one property. It creates the user object first if none is loaded. If createNewUser
	 * fails, obj stays null, and the exception from setAttribute is caught and printed.
	 */
	protected void changeProperty(String Key,Object Value) {
		// when there is no object, create a new user
		if(obj==null) {
			createNewUser();
		}
		try {
			CNDatasourceRecordSet rs=new CNDatasourceRecordSet(datasource);
			addAttribute(Key);
			// The names must be set before update so that this key is written together with the
			// keys used earlier.
			datasource.setAttributeNames(getCurrentAttributes());
			obj.setAttribute(Key,Value);
			// The cache is updated before the datasource write, and a failed write removes the
			// value from it again.
			this.SavedOptions.put(Key,Value);
			rs.add(new CNDatasourceRow(obj));
			datasource.update(rs);
		} catch(Exception ex) {
			this.SavedOptions.remove(Key);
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
			// Cleared first so that a failure in createContentObject leaves obj null rather than
			// the previous object.
			obj=null;
			obj=ElbedorContentFactory.createContentObject(this.T_Type,this.getDBHandle());
			CNDatasourceRecordSet rs=new CNDatasourceRecordSet(datasource);

			datasource.setAttributeNames(getCurrentAttributes());
			// The new record carries the current GlobalUserID, which is null if no user id was
			// ever set.
			obj.setAttribute("GlobalUserID",this.GlobalUserID);
			rs.add(new CNDatasourceRow(obj));
			datasource.insert(rs);
			String ContentID=obj.getContentId();
			// The content id has the form "type.id": "10.42" yields ID 42. If parsing fails, the
			// object is already inserted but ID keeps its old value and -1 is returned.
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
		// Names come out in insertion order, with GlobalUserID first.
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

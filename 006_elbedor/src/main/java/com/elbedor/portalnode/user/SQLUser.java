/*
 * Represents a user whose content object is found by its GlobalUserID attribute in a writeable
 * datasource. setUserID sets that id and loads the object; getProperty then reads attribute values
 * as lists and caches them in SavedOptions. Writes go through changeProperty, which first creates
 * and inserts a new object if none is loaded. postAttributes collects every attribute name read or
 * written and is passed to setAttributeNames before each insert or update. setUserID should
 * therefore come before other writes; otherwise a new object is created with the GlobalUserID held
 * at that moment.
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

	/**
	 * Changed only by setAnonymous and logout; finding or creating a user does not log it in.
	 */
	protected boolean isLoggedIn = false;

	/**
	 * Null until setUserID finds a row or createNewUser runs.
	 */
	protected ElbedorContentObject obj = null;

	protected String GlobalUserID = null;

	protected int ID = -1;

	protected int T_Type = -1;

	protected CNWriteableDatasource datasource = null;

	/**
	 * Cache of attribute values by name, cleared whenever the user id changes.
	 */
	protected HashMap SavedOptions = new HashMap();

	/**
	 * Starts with GlobalUserID so that attribute is part of every insert and update.
	 */
	private Vector postAttributes = new Vector();

	public SQLUser(int T_Type, CNWriteableDatasource ds, AuthenticationSystem authenticationSystem) {
		this.T_Type = T_Type;
		this.datasource = ds;
		this.authenticationSystem = authenticationSystem;
		postAttributes.addElement("GlobalUserID");
	}

	public boolean canResolve() {
		return true;
	}

	/**
	 * gets a unique user identification
	 * @return unique user identification string
	 */
	public java.lang.String getId() {
		String ret = "undefined";

		// ID is set only by createNewUser and reset by setUserID. A user found through setUserID
		// has ID -1 and reports "undefined".
		if (ID != -1) {
			ret = T_Type + "." + ID;
		}
		return ret;
	}

	/**
	 * gets an ArrayList containing all values
	 * of the given attribute of the user object; "userid" answers the GlobalUserID
	 * @param key attribute name
	 * @return ArrayList value, the GlobalUserID String for "userid"
	 */
	public Object getProperty(String key) {
		Object ret = null;

		// Answered before the obj check, so the id is returned even when no object was found.
		if (key.equals("userid")) {
			return GlobalUserID;
		}
		if (obj == null) {
			return null;
		}
		if (SavedOptions.containsKey(key)) {
			ret = SavedOptions.get(key);
		} else {
			// Records the key so later inserts and updates also carry this attribute.
			addAttribute(key);

			ElbedorContentObject[] arr = new ElbedorContentObject[1];

			arr[0] = obj;
			try {
				ElbedorContentObjectImpl.prefillContentObjects(datasource, arr, new String[0]);
				ElbedorContentAttribute attribute = obj.getAttribute(key);
				// All values are copied into a new list, so an attribute holding "a" and "b" is
				// returned as [a, b].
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
		return ret;
	}

	/**
	 * Same as getProperty
	 * @elbedor.resolvable.method
	 */
	public Object get(java.lang.String key) {
		return getProperty(key);
	}

	/**
	 * Not supported, returns null
	 * @elbedor.resolvable.method
	 */
	public java.util.HashMap getPropertyNames() {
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

	public boolean setProperty(String name, Object value) throws InsufficientPrivilegesException {
		// "userid" triggers a lookup instead of an attribute write. For other names the result is
		// false when the write failed.
		if (name.equals("userid")) {
			setUserID((String) value);
		} else {
			changeProperty(name, value);
			return SavedOptions.containsKey(name);
		}
		return true;
	}

	public void setUserID(String Value) {
		// A null or unchanged id does nothing. GlobalUserID is updated before the lookup, and obj
		// stays null when no row matches.
		if ((Value != null) && (!Value.equals(GlobalUserID))) {
			GlobalUserID = Value;
			// Clearing obj, ID and the cache keeps values of the previous user from surviving the
			// switch.
			obj = null;
			ID = -1;
			SavedOptions.clear();
			DefaultRuleTree rt = new DefaultRuleTree();
			Map dataMap = new HashMap();

			dataMap.put("value", Value);
			rt.addResolver("data", dataMap);
			try {
				rt.parse("object.GlobalUserID == data.value");
				datasource.setRuleTree(rt);

				DatasourceRecordSet result = (DatasourceRecordSet) datasource.getResult();

				if (result.size() > 0) {
					DatasourceRow row = result.getRow(0);

					obj = (ElbedorContentObject) row.toObject();

					ElbedorContentObject[] arr = new ElbedorContentObject[1];

					arr[0] = obj;
					try {
						// A failed prefill is only printed; obj stays set to the found object.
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
			// If creation fails obj stays null, setAttribute then throws inside the try, and the
			// name is removed from the cache, so setProperty returns false.
			createNewUser();
		}
		try {

			CNDatasourceRecordSet rs = new CNDatasourceRecordSet(datasource);

			this.addAttribute(name);
			// The datasource writes every attribute touched so far, not only the one being
			// changed.
			datasource.setAttributeNames(getCurrentAttributes());
			obj.setAttribute(name, value);

			rs.add(new CNDatasourceRow(obj));
			datasource.update(rs);
			// Cached only after the update succeeds.
			SavedOptions.put(name, value);
		} catch (Exception ex) {
			SavedOptions.remove(name);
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
			// Cleared first so a failed creation leaves obj null rather than the previous object.
			obj = null;
			obj = ElbedorContentFactory.createContentObject(T_Type, getDBHandle());

			CNDatasourceRecordSet rs = new CNDatasourceRecordSet(datasource);

			datasource.setAttributeNames(getCurrentAttributes());

			obj.setAttribute("GlobalUserID", GlobalUserID);

			rs.add(new CNDatasourceRow(obj));
			datasource.insert(rs);

			String ContentID = obj.getContentId();
			// The second part of the content id becomes the ID: "10.42" gives 42; any failure
			// returns -1 and leaves ID unchanged.
			String[] ContentIDSplit = StringUtils.splitString(ContentID, ".");

			ret = Integer.parseInt(ContentIDSplit[1]);
			ID = ret;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return ret;
	}

	private String[] getCurrentAttributes() {
		String[] ret = new String[postAttributes.size()];
		int i = 0;

		for (Iterator itAttributes = postAttributes.iterator(); itAttributes.hasNext();) {
			ret[i] = (String) itAttributes.next();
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

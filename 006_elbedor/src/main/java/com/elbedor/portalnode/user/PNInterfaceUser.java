/*
 * User backed by a writeable content datasource. setUserID, or setProperty with "login", loads the
 * content object whose GlobalUserID matches, and getProperty reads its attribute values and caches
 * them in SavedOptions. changeProperty writes attributes back through a datasource update, first
 * inserting a new object of type T_Type through createNewUser when none is loaded. postAttributes
 * collects every attribute name touched, and each write hands that whole list to the datasource.
 * ID is the number after the dot in the object's content id.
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

public class PNInterfaceUser implements AuthenticatedUser, Changeable {
	private AuthenticationSystem authenticationSystem;

	protected boolean isLoggedIn = false;
	protected ElbedorContentObject obj = null;
	protected String GlobalUserID = null;
	protected int ID = -1;
	protected int T_Type = -1;
	protected CNWriteableDatasource datasource = null;
	/**
	 * Cache of attribute values by name: lists read by getProperty, or values written by
	 * changeProperty. Switching user through setUserID clears it.
	 */
	protected HashMap SavedOptions = new HashMap();
	/**
	 * Attribute names given to the datasource before each insert and update; the list starts with
	 * GlobalUserID and only grows, never holding a name twice.
	 */
	private Vector postAttributes = new Vector();

	public PNInterfaceUser(int T_Type, CNWriteableDatasource ds, AuthenticationSystem authenticationSystem) {
		this.T_Type=T_Type;

		datasource=ds;


		// GlobalUserID has to be in the list so that the insert in createNewUser writes it.
		postAttributes.addElement("GlobalUserID");
		this.authenticationSystem = authenticationSystem;


	}

	public boolean canResolve() {
		return true;
	}

	/**
	 * Example: T_Type 10 and ID 42 give "10.42". The result is "undefined" until createNewUser
	 * or setUserID sets ID.
	 */
	public String getId() {
		String ret = "undefined";
		if (ID != -1) {
			ret = "" + T_Type + "." + ID;
		}
		return ret;
	}

	public Object getProperty(java.lang.String key) {

		Object ret = null;

		// With no loaded object, null is returned and nothing is cached, so a later call after
		// setUserID reads again.
		if (obj == null) {
			return null;
		}

		if (SavedOptions.containsKey(key)) {
			ret = SavedOptions.get(key);
		} else {
			// Recording the key here means later writes also pass this attribute to the
			// datasource.
			addAttribute(key);

			ElbedorContentObject arr[] = new ElbedorContentObject[1];
			arr[0] = obj;
			try {

				ElbedorContentObjectImpl.prefillContentObjects(datasource, arr, new String[0]);

				ElbedorContentAttribute attribute = obj.getAttribute(key);

				Iterator it = attribute.valueIterator();

				// Every value of the attribute is copied into a list, so a single-valued attribute
				// also comes back as a one-element list.
				ArrayList arrlist = new ArrayList();

				while (it.hasNext()) {
					arrlist.add(it.next());
				}

				ret = arrlist;

				SavedOptions.put(key, ret);

			} catch (Exception ex) {
				// On failure nothing is cached and null is returned, so the next call with the
				// same key tries the read again.
				ex.printStackTrace();
			}
		}


		return ret;
	}

	public Object get(java.lang.String key) {

		return getProperty(key);
	}

	public HashMap getPropertyNames() {
		// Unlike the other users, this one offers no property-name map.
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
		// Only the login flag changes; the loaded object, ID and cache are kept.
		isLoggedIn=!anonymous;
	}


	public boolean setProperty(String name, Object value) throws InsufficientPrivilegesException {

		// "login" selects the user instead of writing an attribute. For other names the result is
		// false when the write failed.
		if (name.equals("login")) {
			setUserID((String)value);
		} else {
			changeProperty(name, value);
			// changeProperty returns nothing, so success is read from the cache: it puts the name
			// on success and removes it on failure.
			return SavedOptions.containsKey(name);
		}
		return true;
	}

	public void setUserID(String Value) {

		// A null id, or the id already selected, leaves the object, ID and cache untouched.
		if (Value == null || Value.equals(GlobalUserID)) {
			return;
		}

		// Previous user state is reset before the lookup, so an empty or failing lookup leaves obj
		// null and ID at -1.
		GlobalUserID = Value;
		obj = null;
		ID = -1;
		SavedOptions.clear();

		//Rule tree for setting the UserID

		DefaultRuleTree rt = new DefaultRuleTree();

		Map dataMap = new HashMap();
		dataMap.put("value", Value);

		// The rule refers to this map as "data", so data.value in the expression is the requested
		// id.
		rt.addResolver("data", dataMap);

		try {
			rt.parse("object.GlobalUserID == data.value");

			datasource.setRuleTree(rt);

			DatasourceRecordSet result = (DatasourceRecordSet) datasource.getResult();

			// Only the first match is used. With no match, obj stays null.
			if (result.size() > 0) {
				DatasourceRow row = result.getRow(0);

				obj = (ElbedorContentObject) row.toObject();

				ElbedorContentObject arr[] = new ElbedorContentObject[1];
				arr[0] = obj;
				try {

					ElbedorContentObjectImpl.prefillContentObjects(datasource, arr, new String[0]);
				} catch (Exception ex) {
					ex.printStackTrace();
				}
				String ContentIDSplit[] = StringUtils.splitString(obj.getContentId(), ".");
				// Example: a content id of "10.42" splits into "10" and "42", giving ID 42.
				ID = Integer.parseInt(ContentIDSplit[1]);
			}
		} catch (Exception e) {
			NodeLogger.getNodeLogger(this.getClass()).error("Error while setting user id", e);
		}
	}

	protected void changeProperty(String name, Object value) {
			// Writing to a user that was not found creates a new object carrying the current
			// GlobalUserID. If creation leaves obj null, the write below throws and is caught, and
			// the name is removed from the cache.
			if (obj == null) {
				createNewUser();
			}

			try {
				CNDatasourceRecordSet rs = new CNDatasourceRecordSet(datasource);

				// The name is added before the attribute list is handed over, so this update
				// includes it.
				addAttribute(name);
				datasource.setAttributeNames(getCurrentAttributes());
				obj.setAttribute(name, value);
				
				rs.add(new CNDatasourceRow(obj));

				datasource.update(rs);
				// The cache is updated only after the datasource update has succeeded.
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
			// Clearing obj first means that if creating the object fails, no previous user's
			// object is left behind.
			obj = null;

			obj = ElbedorContentFactory.createContentObject(T_Type, getDBHandle());

			CNDatasourceRecordSet rs = new CNDatasourceRecordSet(datasource);

			// The attribute list is set before the insert, so GlobalUserID and any names touched
			// so far are written.
			datasource.setAttributeNames(getCurrentAttributes());
			obj.setAttribute("GlobalUserID", GlobalUserID);

			rs.add(new CNDatasourceRow(obj));
			datasource.insert(rs);

			String ContentID = obj.getContentId();

			String ContentIDSplit[] = StringUtils.splitString(ContentID, ".");

			// The number after the dot becomes ID; on any exception the method returns -1 and ID
			// keeps its earlier value.
			ret = Integer.parseInt(ContentIDSplit[1]);
			ID = ret;

		} catch (Exception ex) {
			NodeLogger.getNodeLogger(this.getClass()).error("Error while creating user", ex);
		}

		return ret;
	}

	private String[] getCurrentAttributes() {

		// The array keeps the order in which names were first added, starting with GlobalUserID.
		String ret[] = new String[postAttributes.size()];

		int i = 0;

		Iterator itAttributes = postAttributes.iterator();

		while (itAttributes.hasNext()) {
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

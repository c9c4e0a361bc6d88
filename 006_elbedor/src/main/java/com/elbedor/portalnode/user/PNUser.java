/*
 * Represents a user stored as a content object in a datasource and found by a rule on its
 * identifying attribute. One constructor looks the user up by id and object type and inserts a new
 * object when nothing matches and the datasource is writeable. Another runs a caller-supplied rule
 * and marks the user logged in on a match. A third loads the object by content id. Each path ends
 * in fill, which records the content id that the content object is loaded from on first use;
 * savedOptions caches property values between reads and writes.
 */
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

public class PNUser implements AuthenticatedUser, Changeable {

	/**
	 * Becomes true only when validate finds a row, when the content-id constructor loads an
	 * existing object, or through setAnonymous(false); the id-and-type constructor leaves it
	 * false.
	 */
	private boolean isLoggedIn = false;

	/**
	 * Loaded on first use by getProperty or changeProperty from contentID; fill does not set it.
	 */
	private ElbedorContentObject obj = null;

	private String globalUserID = null;

	private Datasource datasource = null;

	/**
	 * Stays -1 until fill runs, and getId reports "undefined" while it does.
	 */
	private int dbID = -1;

	/**
	 * Starts as the constructor argument but is overwritten by fill with the object's own type.
	 */
	private int tType = -1;

	/**
	 * Maps property names to values; reads cache what they load, including null, and writes always
	 * store here, so a cached entry wins over the datasource.
	 */
	private HashMap savedOptions = new HashMap();

	/**
	 * Name of the identifying attribute: "userid" is read through it and setProperty refuses to
	 * write it.
	 */
	private String userattribute;

	/**
	 * Set only by fill and used to load obj, so property access depends on fill having run.
	 */
	private String contentID = null;

	private AuthenticationSystem authenticationSystem;

	/**
	 * searches and verifies user from database.
	 */
	public PNUser(String userId, Datasource datasource, AuthenticationSystem authenticationSystem, int objectType,
			String idAttribute) {
		this.datasource = datasource;
		this.authenticationSystem = authenticationSystem;
		tType = objectType;
		userattribute = idAttribute;
		// The rule requires both the id attribute and obj_type to match, so an object of another
		// type with the same id is not found.
		RuleTree tree = new DefaultRuleTree();

		try {
			// the user id is passed via a resolver, not written into the rule
			Map dataMap = new HashMap();

			dataMap.put("value", userId);
			tree.addResolver("data", dataMap);
			// With idAttribute "login" and objectType 10 the rule reads object.login == data.value
			// AND object.obj_type == 10.
			tree.parse("object." + idAttribute + " == data.value AND object.obj_type == " + objectType);

			datasource.setRuleTree(tree);

			DatasourceRecordSet rs = (DatasourceRecordSet) datasource.getResult();

			// With several matches only the first row is used.
			if (rs.size() > 0) {
				// user exists:
				// make object from resultset
				fill(rs.getRow(0));
			} else {
				if (datasource instanceof WriteableDatasource) {
					WriteableDatasource wds = (WriteableDatasource) datasource;

					// create new user:
					ElbedorContentObject obj = ElbedorContentFactory.createContentObject(objectType, datasource);

					// The new object gets only the id attribute; its type comes from the factory
					// call.
					obj.setAttribute(idAttribute, userId);
					wds.insert(Collections.singletonList(obj));
					// fill runs after the insert, so the ids are read from the object as it stands
					// once inserted.
					fill(obj);
				} else {
					NodeLogger.getLogger(getClass()).error("PNUser datasource is not writable");
				}
			}
		} catch (Exception e) {
			// Any failure, a parse error included, is only logged; dbID stays -1 and getId then
			// returns "undefined".
			NodeLogger.getLogger(getClass()).error("error searching PNuser", e);
		}
	}

	public PNUser(Map properties, Datasource datasource, String userattribute, String ruleTreeString,
			AuthenticationSystem authenticationSystem) {
		this.datasource = datasource;
		this.userattribute = userattribute;
		this.authenticationSystem = authenticationSystem;

		RuleTree ruleTree = new DefaultRuleTree();

		Map.Entry entry;
		Object value;
		String key;

		// Each value that is a Map, Resolvable or PropertyResolver becomes a resolver under its
		// key, checked in that order; other values are skipped, and a key that is not a String
		// throws ClassCastException.
		for (Iterator iterator = properties.entrySet().iterator(); iterator.hasNext();) {
			entry = (Map.Entry) iterator.next();
			value = entry.getValue();
			key = (String) entry.getKey();

			if (value instanceof Map) {
				ruleTree.addResolver(key, (Map) value);
			} else if (value instanceof Resolvable) {
				ruleTree.addResolver(key, (Resolvable) value);
			} else if (value instanceof PropertyResolver) {
				ruleTree.addResolver(key, (PropertyResolver) value);
			}
		}

		try {
			// On a parse error validate never runs and the user stays logged out.
			ruleTree.parse(ruleTreeString);

			validate(ruleTree);
		} catch (ParserException ex) {
			NodeLogger.getLogger(getClass()).error("error validating user", ex);
		}
	}

	/**
	 * Creates a new user from the given content id.
	 * This constructor does not search in the datasource.
	 * @param userId
	 * @param datasource
	 * @param userattribute
	 * @param authenticationSystem
	 */
	public PNUser(String userId, Datasource datasource, String userattribute, AuthenticationSystem authenticationSystem) {
		this.datasource = datasource;
		this.userattribute = userattribute;
		this.authenticationSystem = authenticationSystem;

		try {
			// No query is run; the object is built straight from the content id.
			ElbedorContentObject contentObject = ElbedorContentFactory.createContentObject(userId, datasource);

			fill(contentObject);

			// A missing object is still filled, but the user then stays anonymous.
			if (contentObject.exists()) {
				isLoggedIn = true;
			}
		} catch (Exception e) {
			NodeLogger.getLogger(getClass()).error("Error while loading user object.", e);
		}
	}

	public boolean canResolve() {
		return true;
	}

	public String getId() {
		String ret = "undefined";

		if (dbID != -1) {
			// For type 10 and object id 42 this yields "10.42".
			ret = tType + "." + dbID;
		}
		return ret;
	}

	/**
	 * Returns the value of the given property, loading it from the content object if not cached
	 * @elbedor.resolvable.method key="userid"
	 */
	public Object getProperty(String key) {
		Object ret = null;

		// "userid" maps to the identifying attribute
		if (key.equals("userid")) {
			key = userattribute;
		}

		// A cached null is returned as well, so a failed or empty read is not retried.
		if (savedOptions.containsKey(key)) {
			ret = savedOptions.get(key);
		} else {
			try {
				// If fill never ran, contentID is still null when the object is created.
				if (obj == null) {
					ElbedorContentObject object = ElbedorContentFactory.createContentObject(contentID, datasource);

					obj = object;
				}
				ret = obj.getProperty(key);
				// Caching happens only on success; after a caught error nothing is stored, so the
				// next call tries again.
				savedOptions.put(key, ret);
			} catch (NodeIllegalArgumentException e) {
				NodeLogger.getLogger(getClass()).error("Node Object not valid for writing user properties!", e);
			} catch (CMSUnavailableException e) {
				NodeLogger.getLogger(getClass()).error("CMS Not available for writing user properties!", e);
			}
		}
		return ret;
	}

	public Object get(String key) {
		return getProperty(key);
	}

	public HashMap getPropertyNames() {
		// Callers get null, not an empty map.
		return null;
	}

	/**
	 * returns whether user is anonymous
	 * @elbedor.resolvable.method
	 */
	public boolean isAnonymous() {
		return !isLoggedIn();
	}

	/**
	 * returns whether user is loggedIn
	 * @elbedor.resolvable.method
	 */
	public boolean isLoggedIn() {
		return isLoggedIn;
	}

	public void logout() {
		isLoggedIn = false;
	}

	/**
	 * Sets whether user is anonymous
	 */
	public void setAnonymous(boolean anonymous) {
		isLoggedIn = !anonymous;
	}

	public boolean setProperty(String name, Object value) throws InsufficientPrivilegesException {
		if (name.equals(userattribute)) {
			throw new InsufficientPrivilegesException(
					"You don't have Permission to change the identifying attribute of this user");
		}
		// Values are written to the datasource only for a logged-in user on a
		// CNWriteableDatasource; otherwise they live only in savedOptions and are visible to
		// getProperty but not stored.
		if (isLoggedIn && (datasource instanceof CNWriteableDatasource)) {
			changeProperty(name, value);
		} else {
			savedOptions.put(name, value);
		}
		// Returns true even when changeProperty only logged a failed write.
		return true;
	}

	public void fill(DatasourceRow row) {
		// A row of any other class throws ClassCastException.
		CNDatasourceRow currentRow = (CNDatasourceRow) row;
		ElbedorContentObject obj = (ElbedorContentObject) currentRow.toObject();

		fill(obj);
	}
    
    /**
     * The parameter hides the obj field, so a previously loaded content object is kept, and a
     * later lazy load uses the new contentID only while obj is still null.
     */
    public void fill(ElbedorContentObject obj) {
        contentID = obj.getContentId();
        dbID = obj.getObjectId();
        tType = obj.getObjectType();
    }

	protected void changeProperty(String name, Object value) {
		try {
			if (obj == null) {
				ElbedorContentObject object = ElbedorContentFactory.createContentObject(contentID, datasource);

				obj = object;
			}
			if (obj != null) {
				// The cache is updated before the write, so a failed update still leaves the new
				// value visible to getProperty.
				savedOptions.put(name, value);
				CNWriteableDatasource ds = (CNWriteableDatasource) datasource;

				obj.setAttribute(name, value);

				// The single object is wrapped in a one-row record set because update takes a
				// record set.
				CNDatasourceRecordSet rs = new CNDatasourceRecordSet(ds);
				rs.add(new CNDatasourceRow(obj));
				ds.update(rs);
			}
		} catch (NodeIllegalArgumentException e) {
			NodeLogger.getLogger(getClass()).error("Node Object not valid for writing user properties!", e);
		} catch (CMSUnavailableException e) {
			NodeLogger.getLogger(getClass()).error("CMS Not available for writing user properties!", e);
		} catch (DatasourceException e) {
			NodeLogger.getLogger(getClass()).error("Cannot save user properties!", e);
		}
	}

	protected void validate(RuleTree ruleTree) {
		// Without a datasource the user is forced to logged out.
		if (datasource == null) {
			NodeLogger.getLogger(getClass()).error("cannot validate user - datasource is null!");

			isLoggedIn = false;
			return;
		}
		// The rule is set on the shared datasource, replacing whatever rule it held before the
		// query.
		datasource.setRuleTree(ruleTree);
		try {
			DatasourceRecordSet rs = (DatasourceRecordSet) datasource.getResult();

			// Only the first matching row is used; no rows means logged out.
			if (!rs.isEmpty()) {
				DatasourceRow row = rs.getRow(0);
				fill(row);
				isLoggedIn = true;
			} else {
				isLoggedIn = false;
			}
		} catch (DatasourceNotAvailableException ex) {
			// An unavailable datasource leaves isLoggedIn unchanged from its previous value.
			NodeLogger.getLogger(getClass()).error("error while validating user credentials", ex);
		}
	}

	public AuthenticationSystem getAuthenticationSystem() {
		return authenticationSystem;
	}
}

package com.elbedor.portalnode.genericmodules.admin;

import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.lib.resolving.Resolvable;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * An attribute type of an object type (a row of the contentattributetype table); its columns resolve by name.
 */
public class ObjectAttributeBean implements Resolvable, Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * the columns of the attribute type
	 */
	private Map properties = new HashMap();

	/**
	 * Create an attribute type without values
	 */
	public ObjectAttributeBean() {
	}

	/**
	 * Create the attribute type of the given row
	 * @param row columns by name
	 */
	public ObjectAttributeBean(Map row) {
		properties.putAll(row);
	}

	public String getName() {
		return ObjectTransformer.getString(properties.get("name"), null);
	}

	public void setName(String name) {
		properties.put("name", name);
	}

	public int getAttributetype() {
		return ObjectTransformer.getInt(properties.get("attributetype"), 0);
	}

	public void setAttributetype(int attributetype) {
		properties.put("attributetype", new Integer(attributetype));
	}

	/**
	 * Get the object type a link attribute links to
	 * @return linked object type
	 */
	public int getLinkedobjecttype() {
		return ObjectTransformer.getInt(properties.get("linkedobjecttype"), 0);
	}

	public boolean getMultivalue() {
		return ObjectTransformer.getInt(properties.get("multivalue"), 0) != 0;
	}

	/**
	 * Get the object type the attribute belongs to
	 * @return object type
	 */
	public int getObjecttype() {
		return ObjectTransformer.getInt(properties.get("objecttype"), 0);
	}

	public boolean canResolve() {
		return true;
	}

	public Object getProperty(String key) {
		return properties.get(key);
	}

	public Object get(String key) {
		return getProperty(key);
	}
}

package com.elbedor.portalnode.genericmodules.admin;

import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.lib.resolving.Resolvable;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * An object type (a row of the contentobject table) with its attribute types; its columns resolve by name, its
 * attribute types as "attributeTypes".
 */
public class ObjectTypeBean implements Resolvable, Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * the columns of the object type
	 */
	private Map properties = new HashMap();

	private ObjectAttributeBean[] attributeTypes = new ObjectAttributeBean[0];

	/**
	 * Create the object type of the given row
	 * @param row columns by name
	 */
	public ObjectTypeBean(Map row) {
		properties.putAll(row);
	}

	public String getName() {
		return ObjectTransformer.getString(properties.get("name"), null);
	}

	public Integer getType() {
		return new Integer(ObjectTransformer.getInt(properties.get("type"), 0));
	}

	/**
	 * Get the attribute types of the object type
	 * @return attribute types
	 */
	public ObjectAttributeBean[] getAttributeTypes() {
		return attributeTypes;
	}

	/**
	 * Set the attribute types of the object type
	 * @param attributeTypes attribute types
	 */
	public void setAttributeTypes(ObjectAttributeBean[] attributeTypes) {
		this.attributeTypes = attributeTypes;
	}

	public boolean canResolve() {
		return true;
	}

	public Object getProperty(String key) {
		return "attributeTypes".equals(key) ? attributeTypes : properties.get(key);
	}

	public Object get(String key) {
		return getProperty(key);
	}
}

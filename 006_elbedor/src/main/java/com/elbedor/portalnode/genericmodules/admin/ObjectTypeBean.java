package com.elbedor.portalnode.genericmodules.admin;

import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.lib.resolving.Resolvable;
import com.elbedor.portalnode.genericmodules.admin.jaxb.Attributetype;
import com.elbedor.portalnode.genericmodules.admin.jaxb.Objecttype;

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

	/**
	 * Create the object type of an imported definition, with its attribute types
	 * @param objectType imported object type
	 */
	public ObjectTypeBean(Objecttype objectType) {
		properties.put("name", objectType.getName());
		properties.put("type", objectType.getId());
		properties.put("exclude_versioning", Boolean.valueOf(objectType.isExcludeVersioning()));
		Attributetype[] imported = objectType.getAttributeTypes();

		attributeTypes = new ObjectAttributeBean[imported.length];
		for (int i = 0; i < imported.length; i++) {
			Map row = new HashMap();

			row.put("name", imported[i].getName());
			row.put("objecttype", objectType.getId());
			row.put("attributetype", imported[i].getAttributetype());
			row.put("optimized", Boolean.valueOf(imported[i].isOptimized()));
			row.put("quickname", imported[i].getQuickName());
			row.put("multivalue", Boolean.valueOf(imported[i].isMultivalue()));
			row.put("linkedobjecttype", imported[i].getLinkedobjecttype());
			row.put("foreignlinkattribute", imported[i].getForeignLinkAttribute());
			row.put("foreignlinkattributerule", imported[i].getForeignLinkAttributeRule());
			row.put("exclude_versioning", Boolean.valueOf(imported[i].isExcludeVersioning()));
			attributeTypes[i] = new ObjectAttributeBean(row);
		}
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

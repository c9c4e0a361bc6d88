package com.elbedor.contentnode.object;

import com.elbedor.lib.base.factory.TransactionManager;
import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.lib.base.object.NodeObjectInfo;

/**
 * An entry of the tag map of a content repository (table tagmap): which tag is published as which attribute.
 */
public class TagmapEntry extends AbstractContentObject {

	private static final long serialVersionUID = 1L;

	/**
	 * ttype of the objects
	 */
	public final static int TYPE_TAGMAP_ENTRY = 10206;

	/**
	 * Create an object
	 * @param id id, null for a new object
	 * @param info information object
	 */
	public TagmapEntry(Object id, NodeObjectInfo info) {
		super(id, info);
	}

	/**
	 * @return tagname
	 */
	public String getTagname() {
		return getString("tagname");
	}

	/**
	 * @param value tagname
	 */
	public void setTagname(String value) {
		set("tagname", value);
	}

	/**
	 * @return mapname
	 */
	public String getMapname() {
		return getString("mapname");
	}

	/**
	 * @param value mapname
	 */
	public void setMapname(String value) {
		set("mapname", value);
	}

	/**
	 * @return object
	 */
	public int getObject() {
		return getInt("object");
	}

	/**
	 * @param value object
	 */
	public void setObject(int value) {
		set("object", new Integer(value));
	}

	/**
	 * @return attributetype
	 */
	public int getAttributeTypeId() {
		return getInt("attributetype");
	}

	/**
	 * @param value attributetype
	 */
	public void setAttributeTypeId(int value) {
		set("attributetype", new Integer(value));
	}

	/**
	 * @return multivalue
	 */
	public boolean isMultivalue() {
		return getInt("multivalue") > 0;
	}

	/**
	 * @param value multivalue
	 */
	public void setMultivalue(boolean value) {
		set("multivalue", new Integer(value ? 1 : 0));
	}

	/**
	 * @return optimized
	 */
	public boolean isOptimized() {
		return getInt("optimized") > 0;
	}

	/**
	 * @param value optimized
	 */
	public void setOptimized(boolean value) {
		set("optimized", new Integer(value ? 1 : 0));
	}

	/**
	 * @return filesystem
	 */
	public boolean isFilesystem() {
		return getInt("filesystem") > 0;
	}

	/**
	 * @param value filesystem
	 */
	public void setFilesystem(boolean value) {
		set("filesystem", new Integer(value ? 1 : 0));
	}

	/**
	 * @return foreignlinkattribute
	 */
	public String getForeignlinkAttribute() {
		return getString("foreignlinkattribute");
	}

	/**
	 * @param value foreignlinkattribute
	 */
	public void setForeignlinkAttribute(String value) {
		set("foreignlinkattribute", value);
	}

	/**
	 * @return foreignlinkattributerule
	 */
	public String getForeignlinkAttributeRule() {
		return getString("foreignlinkattributerule");
	}

	/**
	 * @param value foreignlinkattributerule
	 */
	public void setForeignlinkAttributeRule(String value) {
		set("foreignlinkattributerule", value);
	}

	/**
	 * @return category
	 */
	public String getCategory() {
		return getString("category");
	}

	/**
	 * @param value category
	 */
	public void setCategory(String value) {
		set("category", value);
	}

	/**
	 * @return the content repository of the entry
	 * @throws NodeException
	 */
	public ContentRepository getContentRepository() throws NodeException {
		return TransactionManager.getCurrentTransaction().getObject(ContentRepository.class, getRef("contentrepository_id"));
	}

	/**
	 * @return ttype of the objects a link attribute points to
	 */
	public int getTargetType() {
		return getInt("objtype");
	}

	/**
	 * @return true for a static entry
	 */
	public boolean isStatic() {
		return getInt("static") > 0;
	}
}

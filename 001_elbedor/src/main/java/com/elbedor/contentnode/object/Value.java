package com.elbedor.contentnode.object;

import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.contentnode.object.parttype.PartType;
import com.elbedor.lib.base.factory.TransactionManager;
import com.elbedor.lib.base.object.NodeObjectInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The value of a part of a tag (table value): text, a reference and an info number; it belongs to
 * a content tag, a template tag or an object tag.
 */
public class Value extends AbstractContentObject {

	private static final long serialVersionUID = 1L;

	/**
	 * ttype of values
	 */
	public final static int TYPE_VALUE = 10026;

	/**
	 * Create a value
	 * @param id id, null for a new value
	 * @param info information object
	 */
	public Value(Object id, NodeObjectInfo info) {
		super(id, info);
	}

	/**
	 * Get the part
	 * @return part
	 * @throws NodeException
	 */
	public Part getPart() throws NodeException {
		return TransactionManager.getCurrentTransaction().getObject(Part.class, getRef("part_id"));
	}

	/**
	 * Get the id of the part
	 * @return part id
	 */
	public Integer getPartId() {
		return getRef("part_id");
	}

	/**
	 * Set the id of the part
	 * @param partId part id
	 */
	public void setPartId(Object partId) {
		set("part_id", partId);
	}

	/**
	 * @return text of the value
	 */
	public String getValueText() {
		return getString("value_text");
	}

	/**
	 * @param valueText text of the value
	 */
	public void setValueText(String valueText) {
		set("value_text", valueText);
	}

	/**
	 * @return referenced id
	 */
	public int getValueRef() {
		return getInt("value_ref");
	}

	/**
	 * @param valueRef referenced id
	 */
	public void setValueRef(int valueRef) {
		set("value_ref", new Integer(valueRef));
	}

	/**
	 * @return info number
	 */
	public int getInfo() {
		return getInt("info");
	}

	/**
	 * @param info info number
	 */
	public void setInfo(int info) {
		set("info", new Integer(info));
	}

	/**
	 * Get the tag the value belongs to
	 * @return tag or null
	 * @throws NodeException
	 */
	public Tag getContainer() throws NodeException {
		if (getInt("contenttag_id") > 0) {
			return TransactionManager.getCurrentTransaction().getObject(ContentTag.class, getRef("contenttag_id"));
		} else if (getInt("templatetag_id") > 0) {
			return TransactionManager.getCurrentTransaction().getObject(TemplateTag.class, getRef("templatetag_id"));
		} else if (getInt("objtag_id") > 0) {
			return TransactionManager.getCurrentTransaction().getObject(ObjectTag.class, getRef("objtag_id"));
		}
		return null;
	}

	/**
	 * @return static
	 */
	public boolean isStatic() {
		return getInt("static") > 0;
	}

	/**
	 * @param part the part of the value
	 */
	public void setPart(Part part) {
		set("part_id", part.getId());
	}

	/**
	 * Get the part type of the value: an instance of the class that table type names (javaclass)
	 * for the part's type id, a plain {@link PartType} when it names none
	 * @return part type
	 * @throws NodeException
	 */
	public PartType getPartType() throws NodeException {
		Part part = getPart();
		List<Object> classes = part != null ? selectColumn("SELECT javaclass FROM type WHERE id = ?", new Integer(part.getPartTypeId()))
				: new ArrayList<Object>();
		String className = classes.isEmpty() ? null : (String) classes.get(0);

		if (className == null || className.length() == 0) {
			return new PartType(this);
		}
		try {
			return (PartType) Class.forName(className).getConstructor(Value.class).newInstance(this);
		} catch (Exception e) {
			throw new NodeException("Cannot create part type {" + className + "} of " + this, e);
		}
	}
}

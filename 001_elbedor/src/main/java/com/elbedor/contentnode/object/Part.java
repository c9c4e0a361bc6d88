package com.elbedor.contentnode.object;

import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.lib.base.factory.TransactionManager;
import com.elbedor.lib.base.object.NodeObjectInfo;

/**
 * A part of a construct (table part): its keyword, part type and order.
 */
public class Part extends AbstractContentObject {

	private static final long serialVersionUID = 1L;

	/**
	 * ttype of parts
	 */
	public final static int TYPE_PART = 10025;

	/**
	 * Create a part
	 * @param id id, null for a new part
	 * @param info information object
	 */
	public Part(Object id, NodeObjectInfo info) {
		super(id, info);
	}

	/**
	 * Get the construct
	 * @return construct
	 * @throws NodeException
	 */
	public Construct getConstruct() throws NodeException {
		return TransactionManager.getCurrentTransaction().getObject(Construct.class, getRef("construct_id"));
	}

	/**
	 * @param constructId id of the construct
	 */
	public void setConstructId(Object constructId) {
		set("construct_id", constructId);
	}

	/**
	 * @return keyword
	 */
	public String getKeyword() {
		return getString("keyword");
	}

	/**
	 * @param keyword keyword
	 */
	public void setKeyword(String keyword) {
		set("keyword", keyword);
	}

	/**
	 * @return id of the part type
	 */
	public int getPartTypeId() {
		return getInt("type_id");
	}

	/**
	 * @param partTypeId id of the part type
	 */
	public void setPartTypeId(int partTypeId) {
		set("type_id", new Integer(partTypeId));
	}

	/**
	 * @return order of the part in the construct
	 */
	public int getPartOrder() {
		return getInt("partorder");
	}

	/**
	 * @param partOrder order of the part in the construct
	 */
	public void setPartOrder(int partOrder) {
		set("partorder", new Integer(partOrder));
	}

	/**
	 * @return true if the part is editable
	 */
	public boolean isEditable() {
		return !data.containsKey("editable") || getInt("editable") > 0;
	}

	/**
	 * @return true if the part is hidden
	 */
	public boolean isHidden() {
		return getInt("hidden") > 0;
	}

	/**
	 * @return true if the part is required
	 */
	public boolean isRequired() {
		return getInt("required") > 0;
	}
}

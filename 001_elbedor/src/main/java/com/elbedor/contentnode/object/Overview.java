package com.elbedor.contentnode.object;

import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.lib.base.factory.Transaction;
import com.elbedor.lib.base.factory.TransactionManager;
import com.elbedor.lib.base.object.NodeObjectInfo;

/**
 * An overview of a tag (table ds): which objects it lists and how.
 */
public class Overview extends AbstractContentObject {

	private static final long serialVersionUID = 1L;

	/**
	 * ttype of the objects
	 */
	public final static int TYPE_OVERVIEW = 10027;

	/**
	 * Create an object
	 * @param id id, null for a new object
	 * @param info information object
	 */
	public Overview(Object id, NodeObjectInfo info) {
		super(id, info);
	}

	/**
	 * @return o_type
	 */
	public int getObjectType() {
		return getInt("o_type");
	}

	/**
	 * @param value o_type
	 */
	public void setObjectType(int value) {
		set("o_type", new Integer(value));
	}

	/**
	 * @return is_folder
	 */
	public int getSelectionType() {
		return getInt("is_folder");
	}

	/**
	 * @param value is_folder
	 */
	public void setSelectionType(int value) {
		set("is_folder", new Integer(value));
	}

	/**
	 * @return orderkind
	 */
	public int getOrderKind() {
		return getInt("orderkind");
	}

	/**
	 * @param value orderkind
	 */
	public void setOrderKind(int value) {
		set("orderkind", new Integer(value));
	}

	/**
	 * @return orderway
	 */
	public int getOrderWay() {
		return getInt("orderway");
	}

	/**
	 * @param value orderway
	 */
	public void setOrderWay(int value) {
		set("orderway", new Integer(value));
	}

	/**
	 * @return max_obj
	 */
	public int getMaxObjects() {
		return getInt("max_obj");
	}

	/**
	 * @param value max_obj
	 */
	public void setMaxObjects(int value) {
		set("max_obj", new Integer(value));
	}

	/**
	 * @return true if the overview includes sub folders
	 */
	public boolean doRecursion() {
		return getInt("recursion") > 0;
	}

	/**
	 * @return class of the listed objects
	 * @throws NodeException
	 */
	public Class getObjectClass() throws NodeException {
		return TransactionManager.getCurrentTransaction().getClass(getObjectType());
	}

	/**
	 * @return the tag that holds the overview
	 * @throws NodeException
	 */
	public Tag getContainer() throws NodeException {
		Transaction t = TransactionManager.getCurrentTransaction();

		if (getInt("contenttag_id") > 0) {
			return t.getObject(ContentTag.class, getRef("contenttag_id"));
		} else if (getInt("templatetag_id") > 0) {
			return t.getObject(TemplateTag.class, getRef("templatetag_id"));
		}
		return t.getObject(ObjectTag.class, getRef("objtag_id"));
	}

	/**
	 * @return the entries of the overview (table ds_obj) in their order
	 * @throws NodeException
	 */
	public java.util.List<OverviewEntry> getOverviewEntries() throws NodeException {
		return loadByQuery(OverviewEntry.class, "SELECT id FROM ds_obj WHERE ds_id = ? ORDER BY obj_order, id", id);
	}
}

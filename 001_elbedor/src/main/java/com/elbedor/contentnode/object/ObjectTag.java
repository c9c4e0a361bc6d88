package com.elbedor.contentnode.object;

import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.lib.base.factory.Transaction;
import com.elbedor.lib.base.factory.TransactionManager;
import com.elbedor.lib.base.object.NodeObject;
import com.elbedor.lib.base.object.NodeObjectInfo;

/**
 * An object tag (object property) of a folder, page, template or file (table objtag: obj_type,
 * obj_id).
 */
public class ObjectTag extends Tag {

	private static final long serialVersionUID = 1L;

	/**
	 * ttype of object tags
	 */
	public final static int TYPE_OBJECTTAG = 10113;

	/**
	 * Create an object tag
	 * @param id id, null for a new tag
	 * @param info information object
	 */
	public ObjectTag(Object id, NodeObjectInfo info) {
		super(id, info);
	}

	@Override
	protected String getValueColumn() {
		return "objtag_id";
	}

	@Override
	public NodeObject getContainer() throws NodeException {
		return getNodeObject();
	}

	/**
	 * Get the object that holds the tag
	 * @return object or null
	 * @throws NodeException
	 */
	public NodeObject getNodeObject() throws NodeException {
		Transaction t = TransactionManager.getCurrentTransaction();
		Class clazz = t.getClass(getInt("obj_type"));

		return clazz != null ? t.getObject(clazz, getRef("obj_id")) : null;
	}

	/**
	 * Set the object that holds the tag
	 * @param object object
	 * @throws NodeException
	 */
	public void setNodeObject(NodeObject object) throws NodeException {
		set("obj_type", new Integer(TransactionManager.getCurrentTransaction().getTType(object.getObjectInfo().getObjectClass())));
		set("obj_id", object.getId());
	}
}

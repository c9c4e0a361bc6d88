package com.elbedor.contentnode.object;

import java.util.List;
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

	/**
	 * @return the definition of the tag (the objtag row of its name and object type with obj_id 0)
	 * @throws NodeException
	 */
	public ObjectTagDefinition getDefinition() throws NodeException {
		List<ObjectTagDefinition> defs = loadByQuery(ObjectTagDefinition.class, "SELECT id FROM objtag WHERE name = ? AND obj_type = ? AND obj_id = 0",
				getName(), new Integer(getInt("obj_type")));

		return defs.isEmpty() ? null : defs.get(0);
	}

	/**
	 * @return inheritable
	 */
	public boolean isInheritable() {
		return getInt("inheritable") > 0;
	}

	/**
	 * @return inpage
	 */
	public boolean isInpage() {
		return getInt("inpage") > 0;
	}

	/**
	 * @return intag
	 */
	public boolean isIntag() {
		return getInt("intag") > 0;
	}

	/**
	 * @return required
	 */
	public boolean isRequired() {
		return getInt("required") > 0;
	}
}

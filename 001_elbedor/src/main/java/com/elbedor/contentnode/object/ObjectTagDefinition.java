package com.elbedor.contentnode.object;

import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.lib.base.factory.Transaction;
import com.elbedor.lib.base.factory.TransactionManager;
import com.elbedor.lib.base.object.NodeObjectInfo;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * The definition of an object tag (object property): the row of table objtag with obj_id 0 that
 * names the tag, the type of the objects that get it (obj_type) and its construct.
 */
public class ObjectTagDefinition extends AbstractContentObject {

	private static final long serialVersionUID = 1L;

	/**
	 * ttype of object tag definitions
	 */
	public final static int TYPE_OBJTAG_DEF = 40;

	/**
	 * Create a definition
	 * @param id id, null for a new definition
	 * @param info information object
	 */
	public ObjectTagDefinition(Object id, NodeObjectInfo info) {
		super(id, info);
		set("obj_id", new Integer(0));
	}

	/**
	 * @return name of the object tags
	 */
	public String getName() {
		return getString("name");
	}

	/**
	 * @param name name of the object tags
	 */
	public void setName(String name) {
		set("name", name);
	}

	/**
	 * @return ttype of the objects that get the tag
	 */
	public int getTargetType() {
		return getInt("obj_type");
	}

	/**
	 * @param targetType ttype of the objects that get the tag
	 */
	public void setTargetType(int targetType) {
		set("obj_type", new Integer(targetType));
	}

	/**
	 * @param constructId id of the construct
	 */
	public void setConstructId(Object constructId) {
		set("construct_id", constructId);
	}

	/**
	 * Get the object tags of this definition (the tags of that name on objects of the target type)
	 * @return object tags
	 * @throws NodeException
	 */
	public List<ObjectTag> getObjectTags() throws NodeException {
		Transaction t = TransactionManager.getCurrentTransaction();
		List<Object> ids = new ArrayList<Object>();
		PreparedStatement st = null;
		ResultSet res = null;

		try {
			st = t.prepareStatement("SELECT id FROM objtag WHERE name = ? AND obj_type = ? AND obj_id != 0 ORDER BY id");
			st.setString(1, getName());
			st.setInt(2, getTargetType());
			res = st.executeQuery();
			while (res.next()) {
				ids.add(new Integer(res.getInt(1)));
			}
		} catch (SQLException e) {
			throw new NodeException("Error while loading the object tags of " + this, e);
		} finally {
			t.closeResultSet(res);
			t.closeStatement(st);
		}
		return t.getObjects(ObjectTag.class, ids);
	}
}

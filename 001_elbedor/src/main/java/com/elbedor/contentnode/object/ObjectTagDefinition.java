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

	/**
	 * Get the object property row (objprop) of the definition, created when it has none
	 */
	private Integer objprop(boolean create) throws NodeException {
		List<Object> ids = selectColumn("SELECT id FROM objprop WHERE objtag_id = ?", id);

		if (!ids.isEmpty()) {
			return new Integer(((Number) ids.get(0)).intValue());
		}
		if (!create) {
			return null;
		}
		return new Integer(update("INSERT INTO objprop (objtag_id, o_type) VALUES (?, ?)", id, new Integer(getTargetType())));
	}

	/**
	 * Get an int column of the object property row
	 */
	private int objpropInt(String column) throws NodeException {
		Integer objprop = objprop(false);
		List<Object> values = objprop != null ? selectColumn("SELECT " + column + " FROM objprop WHERE id = ?", objprop) : new ArrayList<Object>();

		return values.isEmpty() ? 0 : ((Number) values.get(0)).intValue();
	}

	/**
	 * @return id of the object property row (objprop) of the definition, null for none
	 * @throws NodeException
	 */
	public Integer getObjectPropId() throws NodeException {
		return objprop(false);
	}

	/**
	 * @return id of the name (outputuser)
	 * @throws NodeException
	 */
	public int getNameId() throws NodeException {
		return objpropInt("name_id");
	}

	/**
	 * @return id of the description (outputuser)
	 * @throws NodeException
	 */
	public int getDescriptionId() throws NodeException {
		return objpropInt("description_id");
	}

	/**
	 * Set the description in a language
	 * @param description description
	 * @param languageId language
	 * @throws NodeException
	 */
	public void setDescription(String description, int languageId) throws NodeException {
		Integer objprop = objprop(true);
		int outputId = getDescriptionId();

		if (outputId <= 0) {
			outputId = update("INSERT INTO outputuser (nada) VALUES (0)");
			update("UPDATE objprop SET description_id = ? WHERE id = ?", new Integer(outputId), objprop);
		}
		update("DELETE FROM dicuser WHERE output_id = ? AND language_id = ?", new Integer(outputId), new Integer(languageId));
		update("INSERT INTO dicuser (output_id, language_id, value) VALUES (?, ?, ?)", new Integer(outputId), new Integer(languageId), description);
	}

	/**
	 * @return the category of the definition
	 * @throws NodeException
	 */
	public ObjectTagDefinitionCategory getCategory() throws NodeException {
		int categoryId = objpropInt("category_id");

		return categoryId > 0 ? TransactionManager.getCurrentTransaction().getObject(ObjectTagDefinitionCategory.class, new Integer(categoryId)) : null;
	}

	/**
	 * @param categoryId id of the category
	 * @throws NodeException
	 */
	public void setCategoryId(Object categoryId) throws NodeException {
		update("UPDATE objprop SET category_id = ? WHERE id = ?", categoryId, objprop(true));
	}

	/**
	 * @return the nodes the definition is restricted to (objprop_node; none: all nodes)
	 * @throws NodeException
	 */
	public List<Node> getNodes() throws NodeException {
		Integer objprop = objprop(false);

		return objprop != null ? loadByQuery(Node.class, "SELECT node_id FROM objprop_node WHERE objprop_id = ?", objprop) : new ArrayList<Node>();
	}

	/**
	 * @return the definition's own tag (the objtag row with obj_id 0) as object tag
	 * @throws NodeException
	 */
	public ObjectTag getObjectTag() throws NodeException {
		return TransactionManager.getCurrentTransaction().getObject(ObjectTag.class, id);
	}
}

package com.elbedor.contentnode.object;

import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.lib.base.object.LocalizableNodeObject;
import com.elbedor.lib.base.factory.Transaction;
import com.elbedor.lib.base.factory.TransactionManager;
import com.elbedor.lib.base.object.NodeObject;
import com.elbedor.lib.base.object.NodeObjectInfo;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Base of the objects that can be localized into channels: their table has the columns channel_id
 * (0 for none), channelset_id (0 while the object is alone in its channel set, whose id then is
 * the object's id) and is_master.
 * @param <T> type of the object
 */
public abstract class AbstractLocalizableObject<T extends NodeObject> extends AbstractContentObject implements LocalizableNodeObject<T>,
		ObjectTagContainer {

	private static final long serialVersionUID = 1L;

	/**
	 * Create an object
	 * @param id id, null for a new object
	 * @param info information object
	 */
	protected AbstractLocalizableObject(Object id, NodeObjectInfo info) {
		super(id, info);
	}

	public Node getChannel() throws NodeException {
		return TransactionManager.getCurrentTransaction().getObject(Node.class, getRef("channel_id"));
	}

	public Object getChannelSetId() {
		Integer channelSetId = getRef("channelset_id");

		return channelSetId != null ? channelSetId : id;
	}

	public Map<Object, Object> getChannelSet() throws NodeException {
		Map<Object, Object> channelSet = new HashMap<Object, Object>();
		Object channelSetId = getChannelSetId();

		if (isEmptyId(channelSetId)) {
			channelSet.put(new Integer(getInt("channel_id")), id);
			return channelSet;
		}
		Transaction t = TransactionManager.getCurrentTransaction();
		PreparedStatement st = null;
		ResultSet res = null;

		try {
			st = t.prepareStatement("SELECT id, channel_id FROM `" + getTable() + "` WHERE channelset_id = ? OR id = ?");
			st.setObject(1, channelSetId);
			st.setObject(2, channelSetId);
			res = st.executeQuery();
			while (res.next()) {
				channelSet.put(new Integer(res.getInt("channel_id")), new Integer(res.getInt("id")));
			}
		} catch (SQLException e) {
			throw new NodeException("Error while reading the channel set of " + this, e);
		} finally {
			t.closeResultSet(res);
			t.closeStatement(st);
		}
		return channelSet;
	}

	public boolean isMaster() {
		return !data.containsKey("is_master") || getInt("is_master") > 0;
	}

	@SuppressWarnings("unchecked")
	public T getMaster() throws NodeException {
		if (isMaster()) {
			return (T) this;
		}
		Transaction t = TransactionManager.getCurrentTransaction();

		for (Object variantId : getChannelSet().values()) {
			NodeObject variant = t.getObject(info.getObjectClass(), variantId);

			if (variant instanceof AbstractLocalizableObject && ((AbstractLocalizableObject) variant).isMaster()) {
				return (T) variant;
			}
		}
		return (T) this;
	}

	public void setChannelInfo(Object channelId, Object channelSetId) {
		setChannelInfo(channelId, channelSetId, false);
	}

	public void setChannelInfo(Object channelId, Object channelSetId, boolean allowChange) {
		set("channel_id", channelId);
		set("channelset_id", channelSetId);
		set("is_master", new Integer(0));
	}

	public void modifyChannelId(Object channelId) {
		set("channel_id", channelId);
	}

	/**
	 * Create a new object of the same class with a copy of this object's row (the parts are copied
	 * by the subclasses)
	 * @return copy
	 * @throws NodeException
	 */
	@SuppressWarnings("unchecked")
	public T copy() throws NodeException {
		AbstractContentObject copy = (AbstractContentObject) TransactionManager.getCurrentTransaction().createObject(info.getObjectClass());

		copy.setFieldData(data);
		return (T) copy;
	}

	/**
	 * Unlock the object (table columns locked and locked_by)
	 * @throws NodeException
	 */
	public void unlock() throws NodeException {
		unlock(getTable(), id);
	}

	/**
	 * Unlock the row of the table
	 * @param table table
	 * @param rowId id of the row
	 * @throws NodeException
	 */
	protected static void unlock(String table, Object rowId) throws NodeException {
		Transaction t = TransactionManager.getCurrentTransaction();
		PreparedStatement st = null;

		try {
			st = t.prepareUpdateStatement("UPDATE `" + table + "` SET locked = 0, locked_by = 0 WHERE id = ?");
			st.setObject(1, rowId);
			st.executeUpdate();
		} catch (SQLException e) {
			throw new NodeException("Error while unlocking " + table + "." + rowId, e);
		} finally {
			t.closeStatement(st);
		}
	}

	/**
	 * Check whether the object is inherited: seen in a channel (the transaction's channel) that it
	 * does not belong to
	 * @return true if inherited
	 */
	public boolean isInherited() {
		try {
			Object channelId = TransactionManager.getCurrentTransaction().getChannelId();

			return channelId != null && !channelId.toString().equals(String.valueOf(getInt("channel_id")));
		} catch (NodeException e) {
			return false;
		}
	}

	/**
	 * The object tags of the object (table objtag, by the object's ttype and id), by name
	 */
	public Map getObjectTags() throws NodeException {
		Map<String, ObjectTag> tags = new LinkedHashMap<String, ObjectTag>();

		if (!isEmptyId(id)) {
			for (ObjectTag tag : loadByQuery(ObjectTag.class, "SELECT id FROM objtag WHERE obj_type = ? AND obj_id = ? ORDER BY id", getTType(), id)) {
				tags.put(tag.getName(), tag);
			}
		}
		return tags;
	}

	public ObjectTag getObjectTag(String name) throws NodeException {
		return (ObjectTag) getObjectTags().get(name);
	}

	/**
	 * The object tag of the name (object tags are not derived from templates here)
	 */
	public ObjectTag getObjectTag(String name, boolean deriveFromTemplate) throws NodeException {
		return getObjectTag(name);
	}
}

package com.elbedor.lib.base.object;

import com.elbedor.api.lib.exception.InsufficientPrivilegesException;
import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.contentnode.events.DependencyObject;
import com.elbedor.lib.base.factory.NodeFactory;
import com.elbedor.lib.base.factory.Transaction;
import com.elbedor.lib.base.factory.TransactionManager;

import java.io.Serializable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * NodeObject interface. Base interface for all node objects.
 */
public interface NodeObject extends Serializable {

	/**
	 * Get the ID of the object.
	 * @return ID of the object.
	 */
	public Object getId();

	/**
	 * Get the NodeFactory that instantiated this object.
	 * @return NodeFactory that instantiated this object.
	 */
	public NodeFactory getFactory();

	/**
	 * Get the internal data information object. This returns an object that implements NodeObjectInfo.
	 * @return Information object (NodeObjectInfo).
	 */
	public NodeObjectInfo getObjectInfo();

	/**
	 * This returns the type of NodeObject in table format.
	 * @return type in table format.
	 */
	public Object getTType();

	/**
	 * Get the global id of the object (null for an object that is not yet saved)
	 * @return global id
	 * @throws NodeException
	 */
	public GlobalId getGlobalId() throws NodeException;

	/**
	 * Set the global id the object gets when it is saved the first time (e.g. an imported object)
	 * @param globalId global id
	 * @throws NodeException
	 */
	public void setGlobalId(GlobalId globalId) throws NodeException;

	/**
	 * Trigger an event for this object.
	 * @param eventSource source of the event.
	 * @param oldData old data of the object before the change.
	 * @param eventMask event mask of the event trigger.
	 * @param eventAction action of the event.
	 */
	public void triggerEvent(DependencyObject eventSource, String[] oldData, int eventMask, int eventAction) throws NodeException;

	/**
	 * Deletes the object.
	 */
	public void delete() throws InsufficientPrivilegesException, NodeException;

	/**
	 * Remove this object from the cache.
	 */
	public void dirtCache() throws NodeException;

	/**
	 * Get the parent object of this object.
	 * @return parent object.
	 */
	public NodeObject getParentObject() throws NodeException;

	/**
	 * Global id of an object: the global prefix of the system that created it and a number, written
	 * "prefix.number". The global ids of the objects stand in the table mappedglobalid (tablename,
	 * localid[, localid2]).
	 */
	public static class GlobalId implements Serializable {

		private static final long serialVersionUID = 1L;

		/**
		 * global prefix
		 */
		private String globalPrefix;

		/**
		 * global number
		 */
		private int globalId;

		/**
		 * Create a global id from its string form "prefix.number"
		 * @param globalId global id as string
		 */
		public GlobalId(String globalId) {
			int dot = globalId != null ? globalId.lastIndexOf('.') : -1;

			if (dot <= 0) {
				throw new IllegalArgumentException("Invalid global id {" + globalId + "}");
			}
			this.globalPrefix = globalId.substring(0, dot);
			this.globalId = Integer.parseInt(globalId.substring(dot + 1));
		}

		/**
		 * Create a global id
		 * @param globalPrefix global prefix
		 * @param globalId global number
		 */
		public GlobalId(String globalPrefix, int globalId) {
			this.globalPrefix = globalPrefix;
			this.globalId = globalId;
		}

		/**
		 * Get the global prefix
		 * @return global prefix
		 */
		public String getGlobalPrefix() {
			return globalPrefix;
		}

		/**
		 * Get the global number
		 * @return global number
		 */
		public int getGlobalId() {
			return globalId;
		}

		/**
		 * Get the local object with this global id (null if there is none), in the current transaction
		 * @return local object or null
		 * @throws NodeException
		 */
		public NodeObject getObject() throws NodeException {
			Transaction t = TransactionManager.getCurrentTransaction();
			PreparedStatement st = null;
			ResultSet res = null;

			try {
				st = t.prepareStatement("SELECT tablename, localid FROM mappedglobalid WHERE globalprefix = ? AND globalid = ? AND localid2 IS NULL");
				st.setString(1, globalPrefix);
				st.setInt(2, globalId);
				res = st.executeQuery();
				if (!res.next() || res.getInt("localid") <= 0) {
					return null;
				}
				Class clazz = t.getClass(res.getString("tablename"));

				return clazz != null ? t.getObject(clazz, new Integer(res.getInt("localid"))) : null;
			} catch (SQLException e) {
				throw new NodeException("Error while getting the object of " + this, e);
			} finally {
				t.closeResultSet(res);
				t.closeStatement(st);
			}
		}

		/**
		 * Get the global id of the row of a table with the given id
		 * @param table table name
		 * @param id local id
		 * @return global id or null if the row has none
		 * @throws NodeException
		 */
		public static GlobalId getGlobalId(String table, Object id) throws NodeException {
			return getGlobalId(table, id, -1, false);
		}

		/**
		 * Get the global id of the row of a (cross) table with the given ids
		 * @param table table name
		 * @param id local id
		 * @param id2 second local id of a cross table, -1 for none
		 * @param generate true to generate the global id when the row has none yet
		 * @return global id or null (when the id is empty or no global id exists and none is generated)
		 * @throws NodeException
		 */
		public static GlobalId getGlobalId(String table, Object id, int id2, boolean generate) throws NodeException {
			int localId = id instanceof Number ? ((Number) id).intValue() : (id != null ? Integer.parseInt(id.toString()) : 0);

			if (localId <= 0) {
				return null;
			}
			Transaction t = TransactionManager.getCurrentTransaction();
			PreparedStatement st = null;
			ResultSet res = null;

			try {
				st = t.prepareStatement("SELECT globalprefix, globalid FROM mappedglobalid WHERE tablename = ? AND localid = ? AND "
						+ (id2 > 0 ? "localid2 = ?" : "localid2 IS NULL"));
				st.setString(1, table);
				st.setInt(2, localId);
				if (id2 > 0) {
					st.setInt(3, id2);
				}
				res = st.executeQuery();
				if (res.next()) {
					return new GlobalId(res.getString("globalprefix"), res.getInt("globalid"));
				}
			} catch (SQLException e) {
				throw new NodeException("Error while getting the global id of " + table + "." + id, e);
			} finally {
				t.closeResultSet(res);
				t.closeStatement(st);
			}
			return generate ? t.generateGlobalId(table, localId, id2 > 0 ? new Integer(id2) : null) : null;
		}

		@Override
		public boolean equals(Object obj) {
			if (obj instanceof GlobalId) {
				GlobalId other = (GlobalId) obj;

				return globalId == other.globalId && (globalPrefix == null ? other.globalPrefix == null : globalPrefix.equals(other.globalPrefix));
			}
			return false;
		}

		@Override
		public int hashCode() {
			return toString().hashCode();
		}

		@Override
		public String toString() {
			return globalPrefix + "." + globalId;
		}
	}
}

package com.elbedor.contentnode.factory.object;

import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.contentnode.object.Overview;
import com.elbedor.contentnode.object.OverviewEntry;
import com.elbedor.contentnode.object.Tag;
import com.elbedor.lib.base.factory.TransactionManager;
import com.elbedor.lib.base.object.NodeObject;
import com.elbedor.lib.base.object.NodeObjectInfo;

/**
 * Factory of overviews (table ds) and their entries (table ds_obj, no ttype of their own).
 */
public class OverviewFactory extends AbstractFactory {

	/**
	 * Create the factory
	 * @param configKey key of the node configuration
	 */
	public OverviewFactory(String configKey) {
		super(configKey);
		provide(Overview.class, Overview.TYPE_OVERVIEW, "ds", Overview.class);
		provide(OverviewEntry.class, -1, "ds_obj", FactoryOverviewEntry.class);
	}

	/**
	 * An entry of an overview: the listed object (o_id, of the overview's object type) and its order
	 */
	public static class FactoryOverviewEntry extends OverviewEntry {

		private static final long serialVersionUID = 1L;

		/**
		 * Create an entry
		 * @param id id, null for a new entry
		 * @param info information object
		 */
		protected FactoryOverviewEntry(Object id, NodeObjectInfo info) {
			super(id, info);
		}

		public Object getObjectId() {
			return getRef("o_id");
		}

		public void setObjectId(Object objectId) {
			set("o_id", objectId);
		}

		public int getObjectOrder() {
			return getInt("obj_order");
		}

		public Object getObjectTagId() {
			return getRef("objtag_id");
		}

		public Object getAuthorizeUserId() {
			return getRef("auser");
		}

		public Object getDatasourceId() {
			return getRef("ds_id");
		}

		public Overview getOverview() throws NodeException {
			return TransactionManager.getCurrentTransaction().getObject(Overview.class, getRef("ds_id"));
		}

		public Tag getContainer() throws NodeException {
			Overview overview = getOverview();

			return overview != null ? overview.getContainer() : null;
		}

		public NodeObject getObject() throws NodeException {
			Overview overview = getOverview();
			Class clazz = overview != null ? overview.getObjectClass() : null;

			return clazz != null ? TransactionManager.getCurrentTransaction().getObject(clazz, getObjectId()) : null;
		}
	}
}

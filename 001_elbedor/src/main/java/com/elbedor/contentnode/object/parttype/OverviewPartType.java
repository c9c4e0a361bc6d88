package com.elbedor.contentnode.object.parttype;

import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.contentnode.object.ContentTag;
import com.elbedor.contentnode.object.ObjectTag;
import com.elbedor.contentnode.object.Overview;
import com.elbedor.contentnode.object.Tag;
import com.elbedor.contentnode.object.TemplateTag;
import com.elbedor.contentnode.object.Value;
import com.elbedor.lib.base.factory.TransactionManager;
import com.elbedor.lib.db.DBUtils;
import com.elbedor.lib.db.SQLExecutor;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * A part type whose value is an overview (table ds, by the tag of the value).
 */
public class OverviewPartType extends PartType {

	/**
	 * Create the part type of a value
	 * @param value value
	 */
	public OverviewPartType(Value value) {
		super(value);
	}

	/**
	 * Get the column of table ds that refers to the tag of the value
	 */
	private String tagColumn(Tag tag) {
		return tag instanceof ContentTag ? "contenttag_id" : (tag instanceof TemplateTag ? "templatetag_id" : (tag instanceof ObjectTag ? "objtag_id" : null));
	}

	/**
	 * @return the overview of the value's tag or null
	 * @throws NodeException
	 */
	public Overview getOverview() throws NodeException {
		Tag tag = value.getContainer();
		String column = tagColumn(tag);

		if (column == null) {
			return null;
		}
		final Object tagId = tag.getId();
		final List<Object> ids = new ArrayList<Object>();

		DBUtils.executeStatement("SELECT id FROM ds WHERE " + column + " = ? ORDER BY id", new SQLExecutor() {
			@Override
			public void prepareStatement(PreparedStatement stmt) throws SQLException {
				stmt.setObject(1, tagId);
			}

			@Override
			public void handleResultSet(ResultSet rs) throws SQLException, NodeException {
				while (rs.next()) {
					ids.add(new Integer(rs.getInt(1)));
				}
			}
		});
		List<Overview> overviews = TransactionManager.getCurrentTransaction().getObjects(Overview.class, ids);

		return overviews.isEmpty() ? null : overviews.get(0);
	}

	/**
	 * Make the overview the overview of the value's tag (saved with the given overview)
	 * @param overview overview
	 * @throws NodeException
	 */
	public void setOverview(Overview overview) throws NodeException {
		Tag tag = value.getContainer();
		String column = tagColumn(tag);

		if (column != null) {
			overview.getFieldData().put(column, tag.getId());
			overview.save();
		}
	}
}

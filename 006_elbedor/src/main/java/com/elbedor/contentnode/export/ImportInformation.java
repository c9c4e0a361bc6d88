/*
 * Loads one bundleimport row by id and keeps the importing user, the date, the bundle build and
 * the group. Unlike BundleInformation, a missing row makes the constructor throw a NodeException
 * instead of leaving the fields at their defaults.
 */
package com.elbedor.contentnode.export;

import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.lib.db.DBUtils;
import com.elbedor.lib.db.SQLExecutor;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;

public class ImportInformation {

	protected int id;
	protected int userId;
	protected Date date;
	protected int bundleBuildId;
	protected int groupId;
	
	public ImportInformation(int id) throws NodeException {
		DBUtils.executeStatement("SELECT * FROM bundleimport WHERE id = ?", new SQLExecutor() {
			
			@Override
			public void prepareStatement(PreparedStatement stmt) throws SQLException {
				// Here id is the constructor parameter, not the field, which is only set after the
				// row has been read.
				stmt.setInt(1, id);
			}

			@Override
			public void handleResultSet(ResultSet rs) throws SQLException, NodeException {
				if (rs.next()) {
					ImportInformation.this.id = rs.getInt("id");
					ImportInformation.this.userId = rs.getInt("user_id");
					// the timestamp is stored in seconds
					ImportInformation.this.date = new Date(rs.getInt("date") * 1000L);
					ImportInformation.this.bundleBuildId = rs.getInt("bundlebuild_id");
					ImportInformation.this.groupId = rs.getInt("group_id");
				} else {
					throw new NodeException("Could not find bundleimport with id " + id);
				}
			}
		});

	}

	public int getId() {
		return id;
	}

	public int getUserId() {
		return userId;
	}

	public Date getDate() {
		return date;
	}

	public int getBundleBuildId() {
		return bundleBuildId;
	}

	public int getGroupId() {
		return groupId;
	}
	
}

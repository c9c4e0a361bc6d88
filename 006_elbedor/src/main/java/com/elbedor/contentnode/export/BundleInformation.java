/*
 * Loads one bundle row by id within the current transaction and exposes its global prefix, global
 * id, name and description. When no row matches, every field keeps its default, so getId returns
 * null and export stays false.
 */
package com.elbedor.contentnode.export;

import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.lib.base.factory.Transaction;
import com.elbedor.lib.base.factory.TransactionManager;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class BundleInformation {

	public static final int T_BUNDLE = 130;

	public static final int T_BUNDLE_EXPORT_ELEMENT = 137;

	public static final int T_BUNDLE_IMPORT_ELEMENT = 138;

	protected Integer id;
	protected String globalPrefix;
	protected Integer globalId;
	protected String name;
	protected String description;

	protected boolean export;

	public BundleInformation(Integer id) throws NodeException {
		Transaction t = TransactionManager.getCurrentTransaction();
		PreparedStatement st = null;
		ResultSet res = null;

		try {
			st = t.prepareStatement("SELECT * FROM bundle WHERE id = ?");

			st.setInt(1, id);
			res = st.executeQuery();

			if (res.next()) {
				this.id = id;
				globalPrefix = res.getString("globalprefix");
				// getInt returns 0 for a SQL NULL, so globalId is then 0 rather than null.
				globalId = new Integer(res.getInt("globalid"));
				name = res.getString("name");
				description = res.getString("description");

				// A bundle counts as an export bundle exactly when its isimported column is false.
				export = !res.getBoolean("isimported");
			}
		} catch (SQLException e) {
			throw new NodeException(e);
		} finally {
			// Closing in finally releases the result set and statement whether the query succeeded
			// or threw.
			t.closeResultSet(res);
			t.closeStatement(st);
		}
	}

	public Integer getId() {
		return id;
	}

	public String getGlobalPrefix() {
		return globalPrefix;
	}

	public Integer getGlobalId() {
		return globalId;
	}

	public String getName() {
		return name;
	}

	public String getDescription() {
		return description;
	}

	public boolean userMayEdit(int userId) {
		// TODO: sec check
		return true;
	}
	
}

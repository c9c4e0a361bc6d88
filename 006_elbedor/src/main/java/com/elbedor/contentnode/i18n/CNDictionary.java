package com.elbedor.contentnode.i18n;

import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.contentnode.factory.object.FactoryDataRow;
import com.elbedor.lib.db.DBUtils;
import com.elbedor.lib.db.SQLExecutor;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * The dictionary of the content management in the node database: the output users (table
 * outputuser, a text by its id) and their entries per language (table dicuser), each with its
 * global id (globalprefix, globalid from mappedglobalid). Read through the current transaction.
 */
public class CNDictionary {

	/**
	 * Get an output user.
	 * @param outputUserId id of the output user
	 * @return its row (with globalprefix and globalid), null when there is none
	 * @throws NodeException when it can not be read
	 */
	public static FactoryDataRow getOutputUserEntry(int outputUserId) throws NodeException {
		List<FactoryDataRow> rows = read("SELECT o.*, m.globalprefix, m.globalid FROM outputuser o"
				+ " LEFT JOIN mappedglobalid m ON m.tablename = 'outputuser' AND m.localid = o.id WHERE o.id = ?", outputUserId);
		return rows.isEmpty() ? null : rows.get(0);
	}

	/**
	 * Get the entries (one per language) of an output user.
	 * @param outputUserId id of the output user
	 * @return its dicuser rows (with globalprefix and globalid), ordered by language
	 * @throws NodeException when they can not be read
	 */
	public static List<FactoryDataRow> getDicuserEntries(int outputUserId) throws NodeException {
		return read("SELECT d.*, m.globalprefix, m.globalid FROM dicuser d"
				+ " LEFT JOIN mappedglobalid m ON m.tablename = 'dicuser' AND m.localid = d.id WHERE d.output_id = ? ORDER BY d.language_id, d.id",
				outputUserId);
	}

	/**
	 * Read the rows of a query with one id parameter.
	 */
	protected static List<FactoryDataRow> read(String sql, final int id) throws NodeException {
		final List<FactoryDataRow> rows = new ArrayList<FactoryDataRow>();
		DBUtils.executeStatement(sql, new SQLExecutor() {
			@Override
			public void prepareStatement(PreparedStatement stmt) throws SQLException {
				stmt.setInt(1, id);
			}

			@Override
			public void handleResultSet(ResultSet rs) throws SQLException, NodeException {
				while (rs.next()) {
					rows.add(new FactoryDataRow(rs));
				}
			}
		});
		return rows;
	}
}

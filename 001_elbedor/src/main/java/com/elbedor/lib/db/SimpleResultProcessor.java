/*
 * Reads every row of a query's result set, in order, into SimpleResultRow maps that DB hands to
 * callers through the ResultProcessor callback; rows are read by a 1-based index or by iteration.
 */
package com.elbedor.lib.db;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads all rows of a result set into {@link SimpleResultRow}s.
 */
public class SimpleResultProcessor implements ResultProcessor, Iterable<SimpleResultRow> {

	private List<SimpleResultRow> rows = new ArrayList<SimpleResultRow>();

	public void process(ResultSet rs) throws SQLException {
		// Clearing first makes a reused processor hold only the latest query's rows.
		rows.clear();
		ResultSetMetaData meta = rs.getMetaData();
		int columns = meta.getColumnCount();
		while (rs.next()) {
			Map<String, Object> data = new LinkedHashMap<String, Object>();
			for (int i = 1; i <= columns; i++) {
				// Keys are column labels, so an alias as in "COUNT(*) c" becomes the key c; if two
				// columns share a label, the later value replaces the earlier.
				data.put(meta.getColumnLabel(i), rs.getObject(i));
			}
			rows.add(new SimpleResultRow(data));
		}
	}

	public void takeOver(ResultProcessor p) {
		if (p instanceof SimpleResultProcessor) {
			// Shares the other processor's list instead of copying it; a processor of another type
			// leaves these rows unchanged.
			rows = ((SimpleResultProcessor) p).rows;
		}
	}

	/**
	 * Get a row
	 * @param index row number, starting with 1
	 * @return the row
	 */
	public SimpleResultRow getRow(int index) {
		// getRow(1) reads list index 0; getRow(0) or an index past size() throws
		// IndexOutOfBoundsException.
		return rows.get(index - 1);
	}

	public int size() {
		return rows.size();
	}

	public Iterator<SimpleResultRow> iterator() {
		return rows.iterator();
	}
}

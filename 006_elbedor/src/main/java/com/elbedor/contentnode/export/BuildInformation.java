package com.elbedor.contentnode.export;

import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.lib.base.factory.Transaction;
import com.elbedor.lib.base.factory.TransactionManager;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Reads one row of the bundlebuild table and loads its bundle eagerly.
 */
public class BuildInformation {

	protected BundleInformation bundle;
	protected Integer id, date;
	protected String changelog, filename;

	/**
	 * Requires a current transaction. When no row matches the id, every field stays null instead
	 * of an exception being thrown.
	 */
	public BuildInformation(Integer id) throws NodeException {
		Transaction t = TransactionManager.getCurrentTransaction();
		PreparedStatement st = null;
		ResultSet res = null;

		try {
			st = t.prepareStatement("SELECT * FROM bundlebuild WHERE id = ?");

			st.setInt(1, id);
			res = st.executeQuery();

			if (res.next()) {
				this.id = id;
				changelog = res.getString("changelog");
				date = new Integer(res.getInt("date"));
				bundle = new BundleInformation(res.getInt("bundle_id"));
				filename = res.getString("filename");
			}
		} catch (SQLException e) {
			throw new NodeException(e);
		} finally {
			t.closeResultSet(res);
			t.closeStatement(st);
		}
	}

	public BundleInformation getBundle() {
		return bundle;
	}

	public Integer getId() {
		return id;
	}

	public String getChangelog() {
		return changelog;
	}

	public Integer getDate() {
		return date;
	}

	public String getFilename() {
		return filename;
	}

	/**
	 * Check whether the contents of this build differ from the contents of the last other build of the bundle
	 * @return true when there is no other build or the contents differ, false otherwise
	 * @throws NodeException
	 */
	public boolean contentsDiffers() throws NodeException {
		Transaction t = TransactionManager.getCurrentTransaction();
		PreparedStatement st = null;
		ResultSet res = null;
		try {
			// get the "last" other bundle build with status code 0
			int lastBuildId = -1;
			// Looks for other builds of the same bundle with statuscode 0, newest date first; only
			// the first row is used.
			st = t.prepareStatement("select id from bundlebuild where bundle_id = ? and id != ? and statuscode = 0 order by date desc");
			st.setObject(1, getBundle().getId());
			st.setObject(2, getId());
			res = st.executeQuery();
			if (res.next()) {
				lastBuildId = res.getInt("id");
			}
			// Closed here because st and res are reassigned below, and the finally block closes
			// only the last ones.
			t.closeResultSet(res);
			t.closeStatement(st);

			// if there is no such bundle build yet, we can export everything (so there are "differences" in the sense of the logic here
			if (lastBuildId <= 0) {
				return true;
			}

			// there is a bundle build, check whether the numbers of objects is identical
			int thisBuildCount = 0;
			int lastBuildCount = 0;
			// Counts non-excluded objects. The statement runs twice: first for this build, then
			// for the last build after parameter 2 is rebound.
			st = t.prepareStatement("select count(*) c from bundlecontainedobject where bundle_id = ? and bundlebuild_id = ? and excluded = 0");
			st.setObject(1, getBundle().getId());
			st.setObject(2, getId());
			res = st.executeQuery();
			if (res.next()) {
				thisBuildCount = res.getInt("c");
			}
			t.closeResultSet(res);
			st.setInt(2, lastBuildId);
			res = st.executeQuery();
			if (res.next()) {
				lastBuildCount = res.getInt("c");
			}
			t.closeResultSet(res);
			t.closeStatement(st);

			// when the numbers differ, we can export (so there are "differences" in the sense of the logic here
			if (thisBuildCount != lastBuildCount) {
				return true;
			}

			// here we also know, that the number of objects is identical, so we need to check whether all objects in the "last" bundlebuild are also in
			// this bundlebuild. If some are missing, the contents differ
			st = t
					.prepareStatement("select count(*) c from bundlecontainedobject bc1 left join bundlecontainedobject bc2 on "
							+ "bc1.obj_type = bc2.obj_type and bc1.obj_id = bc2.obj_id and bc2.bundlebuild_id = ? and bc2.excluded = 0 "
							+ "where bc1.bundlebuild_id = ? and bc1.excluded = 0 and bc2.id is null");
			// Counts objects of the last build (bc1) that have no match by obj_type and obj_id in
			// this build (bc2); bc2.id is null marks a missing match. With equal counts, 0 missing
			// means no difference, so the method returns false.
			st.setObject(1, getId());
			st.setInt(2, lastBuildId);
			res = st.executeQuery();
			if (res.next()) {
				return res.getInt("c") > 0;
			} else {
				// count(*) without grouping always yields one row, so this branch is only a
				// fallback.
				return false;
			}
		} catch (SQLException e) {
			throw new NodeException("Error while checking content diffs", e);
		} finally {
			t.closeResultSet(res);
			t.closeStatement(st);
		}
	}
	
}

package com.elbedor.contentnode.job;

import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.contentnode.factory.object.PageFactory;
import com.elbedor.contentnode.object.Page;
import com.elbedor.lib.base.factory.Transaction;
import com.elbedor.lib.base.factory.TransactionManager;
import com.elbedor.lib.log.NodeLogger;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Job that fixes the page versions: every page that has no version (no row in <code>nodeversion</code>) gets its
 * first version ({@link PageFactory#createPageVersion}). The job runs in the
 * current transaction; it is resumed at start while <code>nodesetup</code> holds <code>fixpageversions</code>.
 */
public class FixPageVersionsJob {

	private static NodeLogger logger = NodeLogger.getNodeLogger(FixPageVersionsJob.class);

	/**
	 * Run the job
	 * @param userId id of the user in whose name the versions are made (0 for the system)
	 * @return number of versions made
	 * @throws NodeException
	 */
	public int execute(int userId) throws NodeException {
		Transaction t = TransactionManager.getCurrentTransaction();
		PreparedStatement st = null;
		ResultSet res = null;
		List<int[]> pages = new ArrayList<int[]>();

		try {
			st = t.prepareStatement("SELECT page.id FROM page LEFT JOIN nodeversion ON nodeversion.o_type = ? AND nodeversion.o_id = page.id WHERE nodeversion.id IS NULL ORDER BY page.id");
			st.setInt(1, Page.TYPE_PAGE);
			res = st.executeQuery();
			while (res.next()) {
				pages.add(new int[] { res.getInt("id") });
			}
		} catch (SQLException e) {
			throw new NodeException("Error while finding the pages without version", e);
		} finally {
			t.closeResultSet(res);
			t.closeStatement(st);
		}
		for (int[] page : pages) {
			PageFactory.createPageVersion(t.getObject(Page.class, new Integer(page[0])), false, new Integer(userId));
		}
		logger.info("Made the first version of " + pages.size() + " pages");
		return pages.size();
	}
}

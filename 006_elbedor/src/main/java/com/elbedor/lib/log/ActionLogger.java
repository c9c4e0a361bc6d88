package com.elbedor.lib.log;

import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.lib.base.factory.Transaction;
import com.elbedor.lib.base.factory.TransactionManager;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Writes entries of the action log (table logcmd) of the content management: which user did
 * which command (cmd_desc_id, e.g. 340 for deleting) to which object (o_type, o_id) and when.
 * The entries are written through the current transaction, in the name of its user.
 */
public class ActionLogger {

	private static NodeLogger logger = NodeLogger.getNodeLogger(ActionLogger.class);

	/**
	 * Write an action log entry through the current transaction
	 * @param cmdDescId id of the logged command (e.g. 340 for deleting)
	 * @param objType type (ttype) of the object
	 * @param objId id of the object
	 * @param objId2 id of a second object, null for none (logged as 0)
	 * @param info info text
	 * @return id of the new log entry, -1 if the database returned none
	 * @throws NodeException when there is no current transaction or the entry could not be written
	 */
	public static int logCmd(int cmdDescId, int objType, Object objId, Object objId2, String info) throws NodeException {
		Transaction t = TransactionManager.getCurrentTransaction();
		PreparedStatement st = null;
		ResultSet keys = null;

		try {
			st = t.prepareInsertStatement(
					"INSERT INTO logcmd (user_id, cmd_desc_id, o_type, o_id, o_id2, info, timestamp) VALUES (?, ?, ?, ?, ?, ?, ?)");
			st.setInt(1, t.getUserId());
			st.setInt(2, cmdDescId);
			st.setInt(3, objType);
			st.setObject(4, objId);
			st.setObject(5, objId2 != null ? objId2 : new Integer(0));
			st.setString(6, info);
			st.setInt(7, (int) (System.currentTimeMillis() / 1000));
			st.executeUpdate();

			keys = st.getGeneratedKeys();
			int logId = keys.next() ? keys.getInt(1) : -1;

			if (logger.isDebugEnabled()) {
				logger.debug("Logged command {" + cmdDescId + "} for object {" + objType + "." + objId + "} as {" + logId + "}");
			}
			return logId;
		} catch (SQLException e) {
			throw new NodeException("Error while logging command {" + cmdDescId + "} for object {" + objType + "." + objId + "}", e);
		} finally {
			t.closeResultSet(keys);
			t.closeStatement(st);
		}
	}
}

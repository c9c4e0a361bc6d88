/*
 * During a real import, not a dry run, writes one logcmd row per copied object. The command code
 * and info text depend on the action taken, and o_type depends on the object's source table. The
 * object's id is bound as o_id, and the copy's resolved ${timestamp} property is written directly
 * into the statement text.
 */
package com.elbedor.contentnode.nodecopy;

import com.elbedor.lib.cmd.dbcopy.CopyController;
import com.elbedor.lib.cmd.dbcopy.DBObject;
import com.elbedor.lib.cmd.dbcopy.ObjectModificator;
import com.elbedor.lib.cmd.dbcopy.StructureCopy;
import com.elbedor.lib.cmd.dbcopy.StructureCopyException;
import com.elbedor.lib.db.DB;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

public class FileFolderLogcmdModificator implements ObjectModificator {

	public void modifyObject(StructureCopy copy, Connection conn, DBObject object, int actionTaken)
			throws StructureCopyException {
		PreparedStatement st = null;

		CopyController cc = copy.getCopyController();

		// Only an ImportController outside dry-run mode logs anything, and actionTaken 3 never
		// produces a row.
		if (cc instanceof ImportController && !((ImportController) cc).isDryRun() && actionTaken != 3) {
			try {

				
				String tableId = object.getSourceTable().getId();
				int objType = 0;
				String timestamp = copy.resolveProperties("${timestamp}");

				// Tables contentfile and contentimagefile map to 10008 and folder maps to 10002;
				// any other table leaves objType at 0.
				if ("contentfile".equals(tableId) || "contentimagefile".equals(tableId)) {
					objType = 10008;
				} else if ("folder".equals(tableId)) {
					objType = 10002;
				}

				String sql = "";
				if (actionTaken == 1) {
          sql = new StringBuffer().append("INSERT INTO logcmd (user_id, cmd_desc_id, o_type, o_id, timestamp) VALUES (1, 350, ").append(objType).append(", ?, ").append(timestamp).append(
          ");").toString();
        } else if (actionTaken == 0) {
					// Folder objects get the folder command name, for example cmd_folder_create;
					// every other objType gets the file variant.
					String info = "";
					if (objType == 10002) {
						info = "cmd_folder_create";
					} else {
						info = "cmd_file_create";
					}
          sql = new StringBuffer().append("INSERT INTO logcmd (user_id, cmd_desc_id, o_type, o_id, timestamp, info) VALUES (1, 338, ").append(objType).append(", ?, ").append(timestamp).append(
            ", '").append(info).append("')").toString();
        } else if (actionTaken == 2) {
					String info = "";
					if (objType == 10002) {
						info = "cmd_folder_del";
					} else {
						info = "cmd_file_del";
					}
          sql = new StringBuffer().append("INSERT INTO logcmd (user_id, cmd_desc_id, o_type, o_id, timestamp, info) VALUES (1, 340, ").append(objType).append(", ?, ").append(timestamp).append(
            ", '").append(info).append("')").toString();
        }
				st = conn.prepareStatement(sql);

				// In each branch the only placeholder is o_id, filled with the copied object's id.
				st.setObject(1, object.getId());
				st.executeUpdate();

			} catch (SQLException e) {
				throw new StructureCopyException(e);
			} finally {
				DB.close(st);
			}
		}
	}
}

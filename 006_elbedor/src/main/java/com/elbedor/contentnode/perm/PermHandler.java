package com.elbedor.contentnode.perm;

import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.contentnode.object.File;
import com.elbedor.contentnode.object.Folder;
import com.elbedor.contentnode.object.Node;
import com.elbedor.contentnode.object.Page;
import com.elbedor.contentnode.object.Template;
import com.elbedor.lib.base.factory.Transaction;
import com.elbedor.lib.base.factory.TransactionManager;
import com.elbedor.lib.base.object.NodeObject;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The permissions of a user (the union of those of the user's groups) or of one group: table perm
 * holds per group and object (o_type, o_id; o_id 0 for a whole type) a string of permission bits
 * ('1' at position n grants bit n). Folder bits: 8 create folders, 9 edit, 10 delete, 13 create and
 * edit pages and files, 14 delete them, 17 edit templates linked to the folder, 18 delete them.
 */
public class PermHandler {

	/**
	 * permission strings by "o_type.o_id"
	 */
	private Map<String, List<String>> perms = new HashMap<String, List<String>>();

	/**
	 * Create an empty permission handler (grants nothing until initialized)
	 */
	public PermHandler() {
	}

	/**
	 * Load the permissions of the groups of the user
	 * @param conn connection of the node database
	 * @param userId user id
	 * @throws NodeException
	 */
	public void initForUser(Connection conn, int userId) throws NodeException {
		load(conn, "SELECT p.o_type, p.o_id, p.perm FROM perm p, user_group ug WHERE ug.usergroup_id = p.usergroup_id AND ug.user_id = ?", userId);
	}

	/**
	 * Load the permissions of the group
	 * @param conn connection of the node database
	 * @param groupId group id
	 * @throws NodeException
	 */
	public void initForGroup(Connection conn, int groupId) throws NodeException {
		load(conn, "SELECT o_type, o_id, perm FROM perm WHERE usergroup_id = ?", groupId);
	}

	private void load(Connection conn, String sql, int id) throws NodeException {
		perms.clear();
		try {
			PreparedStatement st = conn.prepareStatement(sql);

			st.setInt(1, id);
			ResultSet res = st.executeQuery();

			while (res.next()) {
				String key = res.getInt(1) + "." + res.getInt(2);
				List<String> list = perms.get(key);

				if (list == null) {
					list = new ArrayList<String>();
					perms.put(key, list);
				}
				list.add(res.getString(3));
			}
			res.close();
			st.close();
		} catch (SQLException e) {
			throw new NodeException("Error while loading permissions", e);
		}
	}

	/**
	 * Check whether a permission bit is granted on an object (or on a whole type when objId is null)
	 * @param objType ttype
	 * @param objId object id or null
	 * @param bit bit
	 * @return true if granted
	 */
	public boolean checkPermissionBit(Object objType, Object objId, int bit) {
		List<String> list = perms.get(objType + "." + (objId != null ? objId : "0"));

		if (list != null) {
			for (String perm : list) {
				if (perm != null && perm.length() > bit && perm.charAt(bit) == '1') {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Check whether an object of the class may be created in the folder
	 * @param folder folder, null for objects outside folders
	 * @param clazz class of the object
	 * @param language language of the object, may be null
	 * @return true if permitted
	 * @throws NodeException
	 */
	public boolean canCreate(Folder folder, Class<? extends NodeObject> clazz, Object language) throws NodeException {
		if (folder != null) {
			int bit = Folder.class.isAssignableFrom(clazz) ? 8 : (Template.class.isAssignableFrom(clazz) ? 17 : 13);

			return checkPermissionBit(Folder.TYPE_FOLDER_INTEGER, folder.getId(), bit);
		}
		return checkPermissionBit(new Integer(TransactionManager.getCurrentTransaction().getTType(clazz)), null, 0);
	}

	/**
	 * Check whether an object of the class may be created in the folder
	 * @param folder folder, null for objects outside folders
	 * @param clazz class of the object
	 * @param language language of the object, may be null
	 * @param roleId role, -1 for none
	 * @return true if permitted
	 * @throws NodeException
	 */
	public boolean canCreate(Folder folder, Class<? extends NodeObject> clazz, Object language, int roleId) throws NodeException {
		return canCreate(folder, clazz, language);
	}

	/**
	 * Check whether the object may be edited
	 * @param object object
	 * @return true if permitted
	 * @throws NodeException
	 */
	public boolean canEdit(NodeObject object) throws NodeException {
		return check(object, 9, 13, 17);
	}

	/**
	 * Check whether the object may be deleted
	 * @param object object
	 * @return true if permitted
	 * @throws NodeException
	 */
	public boolean canDelete(NodeObject object) throws NodeException {
		return check(object, 10, 14, 18);
	}

	/**
	 * Check the bit of a folder or node, of the folder of a page or file, of the folders a template is
	 * linked to (granted when it is linked to none), or bit 0 of the object's type for other objects
	 */
	private boolean check(NodeObject object, int folderBit, int contentBit, int templateBit) throws NodeException {
		if (object == null) {
			return false;
		}
		Transaction t = TransactionManager.getCurrentTransaction();

		if (object instanceof Folder) {
			return checkPermissionBit(Folder.TYPE_FOLDER_INTEGER, object.getId(), folderBit);
		} else if (object instanceof Node) {
			return checkPermissionBit(new Integer(Node.TYPE_NODE), object.getId(), folderBit);
		} else if (object instanceof Page) {
			Folder folder = ((Page) object).getFolder();

			return folder != null && checkPermissionBit(Folder.TYPE_FOLDER_INTEGER, folder.getId(), contentBit);
		} else if (object instanceof File) {
			Folder folder = ((File) object).getFolder();

			return folder != null && checkPermissionBit(Folder.TYPE_FOLDER_INTEGER, folder.getId(), contentBit);
		} else if (object instanceof Template) {
			List<Object> folderIds = new ArrayList<Object>();
			PreparedStatement st = null;
			ResultSet res = null;

			try {
				st = t.prepareStatement("SELECT folder_id FROM template_folder WHERE template_id = ?");
				st.setObject(1, object.getId());
				res = st.executeQuery();
				while (res.next()) {
					folderIds.add(new Integer(res.getInt(1)));
				}
			} catch (SQLException e) {
				throw new NodeException("Error while reading the folders of " + object, e);
			} finally {
				t.closeResultSet(res);
				t.closeStatement(st);
			}
			for (Object folderId : folderIds) {
				if (checkPermissionBit(Folder.TYPE_FOLDER_INTEGER, folderId, templateBit)) {
					return true;
				}
			}
			return folderIds.isEmpty();
		}
		return checkPermissionBit(new Integer(t.getTType(object.getObjectInfo().getObjectClass())), null, 0);
	}
}

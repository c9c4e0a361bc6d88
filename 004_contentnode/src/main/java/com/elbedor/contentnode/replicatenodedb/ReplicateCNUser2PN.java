package com.elbedor.contentnode.replicatenodedb;

import com.elbedor.api.lib.datasource.DatasourceException;
import com.elbedor.api.lib.datasource.WriteableDatasource;
import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.lib.exception.ParserException;
import com.elbedor.api.lib.expressionparser.Expression;
import com.elbedor.api.lib.expressionparser.ExpressionParser;
import com.elbedor.api.lib.expressionparser.ExpressionParserException;
import com.elbedor.api.lib.expressionparser.filtergenerator.DatasourceFilter;
import com.elbedor.api.lib.resolving.Changeable;
import com.elbedor.api.lib.resolving.Resolvable;
import com.elbedor.lib.base.ChangeableMap;
import com.elbedor.lib.content.ElbedorContentFactory;
import com.elbedor.lib.log.NodeLogger;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.Vector;

public class ReplicateCNUser2PN {
	private static String OBJ_TYPE_USER = "1001";

	private static String OBJ_TYPE_USERGROUP = "1009";

	private static String OBJ_TYPE_NODE = "1012";

	private static String OBJ_TYPE_CONTENTGROUP = "1013";

	protected static NodeLogger logger = NodeLogger.getNodeLogger(ReplicateCNUser2PN.class);

	public static boolean decodeCnUTF8 = false;

	private static String PWD_SECRET_PHRASE = "PWD_SECRET_PLACEHOLDER";

	/**
	 * Start replication of CN usermanagement elements to Portalnode datasource.
	 * 
	 * @param wdsPN
	 *            datasource to store the replicated users, groups and nodes,
	 * @param connCN
	 *            Connection to a Content.node MySQL Database.
	 */
	public static void start(WriteableDatasource wdsPN, Connection connCN)
															throws Exception {
		long profileStart = Calendar.getInstance().getTimeInMillis();

		if (wdsPN == null) {
			throw new Exception("Writeable Datasource provided is null");
		}

		ResultSet rsUser = readCNUser(connCN);
		ResultSet rsUserGroup = readCNUserGroups(connCN);
		Map mapUserInGroup = readCNUserInGroups(connCN);
		ResultSet rsNode = readCNNode(connCN);
		ResultSet rsContentGroup = readCNContentgroup(connCN);
		ResultSet rsNodeInContentgroup = readCNNodeInContentgroup(connCN);
		
		Map groupMap = getCurrentDSGroups(wdsPN);
		Map userMap = getCurrentDSUsers(wdsPN);
		
		long profileAfterInit = Calendar.getInstance().getTimeInMillis();

		if (rsUser != null && rsUserGroup != null && mapUserInGroup != null && rsNode != null && rsContentGroup != null && rsNodeInContentgroup != null) {
			try {
				//insert/update groups
				long profileGroupsStart = Calendar.getInstance().getTimeInMillis();
				while (rsUserGroup.next()) {
					String groupId = getCNStringValue(rsUserGroup, "id");
					Changeable group = getGroupByCNId(groupId, wdsPN, groupMap);
					
					group.setProperty("name", getCNStringValue(rsUserGroup, "name"));
					group.setProperty("description", getCNStringValue(rsUserGroup, "description"));

					boolean newGroup = ElbedorContentFactory.isTemporary((String) group.get("contentid"));
					
					wdsPN.store(Collections.singleton(group));
					groupMap.put(groupId, group.get("contentid"));
					
					if (logger.isDebugEnabled()) {
						if (newGroup) {
							logger.debug("Inserted new Group " +  group.getProperty("name") + " (userid: " + groupId + ", contentid: " + group.get("contentid") + ")");
						} else {
							logger.debug("Updated existing Group " +  group.getProperty("name") + " (userid: " + groupId + ", contentid: " + group.get("contentid") + ")");
						}
					}
				}
				long profileGroupsEnd = Calendar.getInstance().getTimeInMillis();

				//store group mother<->child relationships
				rsUserGroup.beforeFirst();
				long profileGroupsMotherStart = Calendar.getInstance().getTimeInMillis();
				while (rsUserGroup.next()) {
					if (rsUserGroup.getInt("mother") == 0) {
						continue;
					}

					Changeable objParent = getGroupByCNId(getCNStringValue(
							rsUserGroup, "mother"), wdsPN, groupMap);

					Changeable objChild = getGroupByCNId(getCNStringValue(
							rsUserGroup, "id"), wdsPN, groupMap);
					objChild.setProperty("parent", objParent.getProperty("contentid"));

					wdsPN.store(Collections.singleton(objChild));
				}
				long profileGroupsMotherEnd = Calendar.getInstance().getTimeInMillis();
								
				//insert/update users
				long profileUsersStart = Calendar.getInstance().getTimeInMillis();
				while (rsUser.next()) {
					String userId = getCNStringValue(rsUser, "id");
					Changeable user = getUserByCNId(userId, wdsPN, userMap);
					
					user.setProperty("name", getCNStringValue(rsUser, "lastname") + " " + getCNStringValue(rsUser, "firstname"));
					user.setProperty("login", getCNStringValue(rsUser, "login"));
					user.setProperty("email", getCNStringValue(rsUser, "email"));
					user.setProperty("pwd", createMD5Pwd(getCNStringValue(rsUser, "login") + PWD_SECRET_PHRASE));
					user.setProperty("active", getCNStringValue(rsUser, "active"));
					
					Collection groupIds = null;
					
					if (mapUserInGroup.containsKey(userId)) {
						groupIds = (Collection) mapUserInGroup.get(userId);
					} else {
						groupIds = Collections.EMPTY_LIST;
					}
					
					//translate groupIds to contentids
					Collection groups = new Vector(groupIds.size());
					Iterator iterator = groupIds.iterator();
					
					while (iterator.hasNext()) {
						String groupId = (String) iterator.next();
						
						groups.add(groupMap.get(groupId));
					}
					user.setProperty("groups", groups);

					boolean newUser = ElbedorContentFactory.isTemporary((String) user.get("contentid"));
	
					wdsPN.store(Collections.singleton(user));
					
					if (logger.isDebugEnabled()) {
						if (newUser) {
							logger.debug("Inserted new User " +  user.getProperty("name") + " (userid: " + userId + ", contentid: " + user.get("contentid") + ")");
						} else {
							logger.debug("Updated existing User " +  user.getProperty("name") + " (userid: " + userId + ", contentid: " + user.get("contentid") + ")");
						}
					}
				}
				long profileUsersEnd = Calendar.getInstance().getTimeInMillis();

				Expression exNode = ExpressionParser.getInstance().parse(
						"object.obj_type==" + OBJ_TYPE_NODE
								+ " && object.nodeid==data.nodeid");
				DatasourceFilter filterNode = wdsPN.createDatasourceFilter(exNode);

				//update/insert nodes
				long profileNodesStart = Calendar.getInstance().getTimeInMillis();
				while (rsNode.next()) {
					Changeable node = getNodeByCNId(getCNStringValue(rsNode, "id"), filterNode, wdsPN);
					
					wdsPN.store(Collections.singleton(node));
				}
				long profileNodesEnd = Calendar.getInstance().getTimeInMillis();

				Expression exContentgroup = ExpressionParser.getInstance().parse(
						"object.obj_type==" + OBJ_TYPE_CONTENTGROUP
								+ " && object.contentgroupid==data.contentgroupid");
				DatasourceFilter filterContentgroup = wdsPN.createDatasourceFilter(exContentgroup);
	
				//update/insert contentgroups
				long profileContentgroupsStart = Calendar.getInstance().getTimeInMillis();
				while (rsContentGroup.next()) {
					Changeable contentgroup = getContentgroupByCNId(getCNStringValue(rsContentGroup, "id"), filterContentgroup, wdsPN);
					
					contentgroup.setProperty("name", getCNStringValue(rsContentGroup, "name"));
					contentgroup.setProperty("code", getCNStringValue(rsContentGroup, "code"));
					
					wdsPN.store(Collections.singleton(contentgroup));
				}
				long profileContentgroupsEnd = Calendar.getInstance().getTimeInMillis();

				//update/insert node<->contentgroup Relationships
				long profileNodeCGsStart = Calendar.getInstance().getTimeInMillis();
				while (rsNodeInContentgroup.next()) {
					Changeable node = getNodeByCNId(getCNStringValue(rsNodeInContentgroup, "node_id"), filterNode, wdsPN);
					Changeable contentgroup = getContentgroupByCNId(getCNStringValue(rsNodeInContentgroup, "contentgroup_id"), filterContentgroup, wdsPN);

					Collection contentgroups = (ArrayList)node.getProperty("contentgroups");

					if (contentgroups == null) {
						contentgroups = new ArrayList();
					}
					
					//only add contentgroup, if it is not already in the list
					if (!contentgroups.contains(contentgroup)) {
						contentgroups.add(contentgroup);
					}

					node.setProperty("contentgroups", contentgroups);
					
					wdsPN.store(Collections.singleton(node));
				}
				long profileNodeCGsEnd = Calendar.getInstance().getTimeInMillis();
				long profileEnd = Calendar.getInstance().getTimeInMillis();
				
				if (logger.isInfoEnabled()) {
					logger.info(new StringBuilder("\n")
						.append("Init:             ").append(profileAfterInit - profileStart).append("ms\n")
						.append("Groups:           ").append(profileGroupsEnd - profileGroupsStart).append("ms\n")
						.append("GroupsMother Rel: ").append(profileGroupsMotherEnd - profileGroupsMotherStart).append("ms\n")
						.append("Users:            ").append(profileUsersEnd - profileUsersStart).append("ms\n")
						.append("Nodes:            ").append(profileNodesEnd - profileNodesStart).append("ms\n")
						.append("Contentgroups:    ").append(profileContentgroupsEnd - profileContentgroupsStart).append("ms\n")
						.append("Node CG Rel:      ").append(profileNodeCGsEnd - profileNodeCGsStart).append("ms\n")
						.append("================================\n")
						.append("Overall:          ").append(profileEnd - profileStart).append("ms\n")
						.toString());
					logger.info("Synchronisation successful!");
				}
			} catch (Exception e) {
				logger.error("Error during content repository replication", e);
			}
		} else {
			throw new Exception("Error reading CN Database....empty tables found!");
		}
	}

	/**
	 * Create and return a changeable group object. <br>
	 * If an object with the same group id exist in the datasource it will be
	 * updated, otherwise a new object will be created.
	 * 
	 * @param id
	 *            Group id from the CN group table.
	 * @param wdsPN
	 *            datasource to store the replicated users, groups and nodes,
	 * @param groupMap
	 *            Map of CN group ids to contentids of existing groups.
	 * @return Group object
	 */
	public static Changeable getGroupByCNId(String id, WriteableDatasource wdsPN, Map groupMap)
																							throws Exception {
		Changeable obj = null;

		Map parameters = new HashMap();
		parameters.put("obj_type", OBJ_TYPE_USERGROUP);
		if (groupMap.containsKey(id)) {
			parameters.put("contentid", groupMap.get(id));
		}

		obj = wdsPN.create(parameters);
		
		obj.setProperty("usergroupid", id);

		return obj;
	}

	/**
	 * Create and return a changeable user object. <br>
	 * If an object with the same user id exist in the datasource it will be
	 * updated, otherwise a new object will be created.
	 * 
	 * @param id
	 *            User id from the CN systemuser table.
	 * @param wdsPN
	 *            WriteableDatasource to create the object in.
	 * @param userMap
	 *            Map of CN user ids to contentids of existing users.
	 * @return User object
	 */
	public static Changeable getUserByCNId(String id, WriteableDatasource wdsPN, Map userMap)
																							 throws Exception {
		Changeable obj = null;

		Map parameters = new HashMap();
		parameters.put("obj_type", OBJ_TYPE_USER);
		if (userMap.containsKey(id)) {
			parameters.put("contentid", userMap.get(id));
		}

		obj = wdsPN.create(parameters);
		
		obj.setProperty("userid", id);

		return obj;
	}

	public static Changeable old_getUserByCNId(String id,
			DatasourceFilter filter, WriteableDatasource wdsPN)
			throws Exception {
		Changeable m = new ChangeableMap();
		m.setProperty("userid", id);
		filter.addBaseResolvable("data", m);
		Collection col = wdsPN.getResult(filter, new String[] {});

		Changeable obj;
		if (col.size() == 1) {
			obj = (Changeable) col.toArray()[0];
			if (logger.isDebugEnabled()) {
				logger.debug("Update existing user " + obj.getProperty("name")
						+ " " + obj.getProperty("contentid"));
			}
		} else if (col.size() == 0) {
			if (logger.isDebugEnabled()) {
				logger.debug("New User " + id);
			}
			Map hashMap = new HashMap();
			hashMap.put("obj_type", OBJ_TYPE_USER);
			obj = wdsPN.create(hashMap);
			obj.setProperty("userid", m.getProperty("userid"));
		} else {
			throw new Exception("Duplicate user found during update...");
		}

		return obj;
	}

	/**
	 * Create and return a changeable contentnode object. <br>
	 * If an object with the same node id exist in the datasource it will be
	 * updated, otherwise a new object will be created.
	 * 
	 * @param id
	 *            Node id from the CN node table.
	 * @param filter
	 *            DatasourceFilter to update existing objects or create a new
	 *            object.
	 * @param wdsPN
	 *            WriteableDatasource to perform the lookup.
	 * @return Node object
	 */
	public static Changeable getNodeByCNId(String id, DatasourceFilter filter,
			WriteableDatasource wdsPN) throws Exception {
		Changeable m = new ChangeableMap();
		m.setProperty("nodeid", id);
		filter.addBaseResolvable("data", m);
		Collection col = wdsPN.getResult(filter, new String[] {});

		Changeable obj;
		if (col.size() == 1) {
			obj = (Changeable) col.toArray()[0];
			if (logger.isDebugEnabled()) {
				logger.debug("Update existing node "
						+ obj.getProperty("nodeid") + " "
						+ obj.getProperty("contentid"));
			}
		} else if (col.size() == 0) {
			if (logger.isDebugEnabled()) {
				logger.debug("New Node " + id);
			}
			Map hashMap = new HashMap();
			hashMap.put("obj_type", OBJ_TYPE_NODE);
			obj = wdsPN.create(hashMap);
			obj.setProperty("nodeid", m.getProperty("nodeid"));
		} else {
			throw new Exception("Duplicate node found during update...");
		}

		return obj;
	}

	/**
	 * Create and return a changeable contentgroup object. <br>
	 * If an object with the same contentgroup id exist in the datasource it
	 * will be updated, otherwise a new object will be created.
	 * 
	 * @param id
	 *            Contentgroup id from the CN contentgroup table.
	 * @param filter
	 *            DatasourceFilter to update existing objects or create a new
	 *            object.
	 * @param wdsPN
	 *            WriteableDatasource to perform the lookup.
	 * @return Contentgroup object
	 */
	public static Changeable getContentgroupByCNId(String id,
			DatasourceFilter filter, WriteableDatasource wdsPN)
			throws Exception {
		Changeable m = new ChangeableMap();
		m.setProperty("contentgroupid", id);
		filter.addBaseResolvable("data", m);
		Collection col = wdsPN.getResult(filter, new String[] {});

		Changeable obj;
		if (col.size() == 1) {
			obj = (Changeable) col.toArray()[0];
			if (logger.isDebugEnabled()) {
				logger.debug("Update existing contentgroup "
						+ obj.getProperty("contentgroupid") + " "
						+ obj.getProperty("contentid"));
			}
		} else if (col.size() == 0) {
			if (logger.isDebugEnabled()) {
				logger.debug("New Contentgroup " + id);
			}
			Map hashMap = new HashMap();
			hashMap.put("obj_type", OBJ_TYPE_CONTENTGROUP);
			obj = wdsPN.create(hashMap);
			obj.setProperty("contentgroupid", m.getProperty("contentgroupid"));
		} else {
			throw new Exception("Duplicate contentgroup found during update...");
		}

		return obj;
	}

	/**
	 * Calculate MD5 hash string.
	 * 
	 * @param str
	 *            String to be hashed.
	 * @return Hash String
	 */
	protected static String createMD5Pwd(String str)
			throws NoSuchAlgorithmException {
		byte[] aData;

		MessageDigest md = MessageDigest.getInstance("MD5");
		md.update(str.getBytes());

		aData = md.digest();

		return ObjectTransformer.encodeBinary(aData);
	}

	/**
	 * Iterate through all UserGroups in the CN Database.
	 * 
	 * @param conn
	 *            Connection to the Content.node database
	 * @return ResultSet with all Usergroups
	 */
	protected static ResultSet readCNUserGroups(Connection conn) {
		String strSQL = "SELECT * from usergroup";
		ResultSet rs = null;
		try {
			Statement stmt = conn.createStatement();
			rs = stmt.executeQuery(strSQL);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return rs;
	}

	/**
	 * Iterate through all Users in the CN Database.
	 * 
	 * @param conn
	 *            Connection to the Content.node database
	 * @return ResultSet with all Users
	 */
	protected static ResultSet readCNUser(Connection conn) {
		String strSQL = "SELECT * from systemuser";
		ResultSet rs = null;
		try {
			Statement stmt = conn.createStatement();
			rs = stmt.executeQuery(strSQL);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return rs;
	}

	protected static Map getCurrentDSUsers(WriteableDatasource ds) throws ExpressionParserException, ParserException, DatasourceException {
		DatasourceFilter filter = ds.createDatasourceFilter(ExpressionParser.getInstance().parse("object.obj_type == " + OBJ_TYPE_USER));
		
		//get all users
		Collection users = ds.getResult(filter, new String[] { "userid" });
		
		//new user Map
		Map userMap = new HashMap(users.size());
		
		//iterate over all user and add to usermap
		Iterator iterator = users.iterator();

		while (iterator.hasNext()) {
			Resolvable user = (Resolvable) iterator.next();

			userMap.put(user.get("userid"), user.get("contentid"));
		}
		
		return userMap;
	}
	
	protected static Map getCurrentDSGroups(WriteableDatasource ds) throws ExpressionParserException, ParserException, DatasourceException {
		DatasourceFilter filter = ds.createDatasourceFilter(ExpressionParser.getInstance().parse("object.obj_type == " + OBJ_TYPE_USERGROUP));
		
		//get all groups
		Collection groups = ds.getResult(filter, new String[] { "usergroupid" });
		
		//new group Map
		Map groupMap = new HashMap(groups.size());
		
		//iterate over all groups and add to groupmap
		Iterator iterator = groups.iterator();

		while (iterator.hasNext()) {
			Resolvable group = (Resolvable) iterator.next();

			groupMap.put(group.get("usergroupid"), group.get("contentid"));
		}
		
		return groupMap;
	}

	/**
	 * Iterate through all User in Group mapping in the CN Database.
	 * 
	 * @param conn
	 *            Connection to the Content.node database
	 * @return Map of user ids to collections of usergroup ids
	 */
	protected static Map readCNUserInGroups(Connection conn) {
		String strSQL = "SELECT * from user_group";
		ResultSet rs = null;
		try {
			Map userGroupRelations = new HashMap();
			
			Statement stmt = conn.createStatement();
			rs = stmt.executeQuery(strSQL);
			
			while (rs.next()) {
				String userId = rs.getString("user_id");
				String userGroupId = rs.getString("usergroup_id");
				
				Collection groups = null;
				
				if (userGroupRelations.containsKey(userId)) {
					groups = (Collection) userGroupRelations.get(userId);
				} else {
					groups = new Vector();
					userGroupRelations.put(userId, groups);
				}
				
				groups.add(userGroupId);
			}
		
			return userGroupRelations;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Iterate through all Nodes in the CN Database.
	 * 
	 * @param conn
	 *            Connection to the Content.node database
	 * @return ResultSet with all nodes
	 */
	protected static ResultSet readCNNode(Connection conn) {
		String strSQL = "SELECT * from node";
		ResultSet rs = null;
		try {
			Statement stmt = conn.createStatement();
			rs = stmt.executeQuery(strSQL);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return rs;
	}

	/**
	 * Iterate through all Content.node Groups in the CN Database.
	 * 
	 * @param conn
	 *            Connection to the Content.node database
	 * @return ResultSet with all contentgroups
	 */
	protected static ResultSet readCNContentgroup(Connection conn) {
		String strSQL = "SELECT * from contentgroup";
		ResultSet rs = null;
		try {
			Statement stmt = conn.createStatement();
			rs = stmt.executeQuery(strSQL);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return rs;
	}

	/**
	 * Iterate through all node to contentgroup mappings in the CN Database.
	 * 
	 * @param conn
	 *            Connection to the Content.node database
	 * @return ResultSet with all node to contentgroup mappings
	 */
	protected static ResultSet readCNNodeInContentgroup(Connection conn) {
		String strSQL = "SELECT * from node_contentgroup";
		ResultSet rs = null;
		try {
			Statement stmt = conn.createStatement();
			rs = stmt.executeQuery(strSQL);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return rs;
	}

	/**
	 * Return a UTF8 encoded string from a database resultset.<br>
	 * This method decodes the string if "decodeCnUTF8" was set.
	 * 
	 * @param res
	 *            ResultSet with a UTF8 encoded string
	 * @param colName
	 *            Column name of the string in the resultset
	 * @return UTF8 encoded string
	 */
	protected static String getCNStringValue(ResultSet res, String colName) throws Exception {
		String value = res.getString(colName);

		if ((value != null) && decodeCnUTF8) {
			value = new String(value.getBytes("ISO-8859-1"), "UTF8");
		}
		
		return value;
	}
	
	/**
	 * Connect to a MySQL database using the provided property file.<br>
	 * 
	 * @param strPropertyFile
	 *            Properties file with the Content.node JDBC DB settings. Like
	 *            /com.genticsreplication/cn_mysql_jdbc_settings.properties.<br>
	 *            The properties file should contain the following jdbc configurations<br>
	 *            - user<br>
	 *            - pwd<br>
	 *            - url<br>
	 *            - driverClass=com.mysql.jdbc.Driver<br>
	 * @return MySQL Connection
	 */
	protected static Connection connectToMySQL(String strPropertyFile) {
		Properties handleProperties = new Properties();
		Connection conn = null;

		try {
			handleProperties.load(ReplicateCNUser2PN.class
					.getResourceAsStream(strPropertyFile));
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}

		try {
			String userName = handleProperties.getProperty("user");
			String password = handleProperties.getProperty("pwd");
			String url = handleProperties.getProperty("url");
			Class.forName(handleProperties.getProperty("driverClass"))
					.newInstance();

			conn = DriverManager.getConnection(url, userName, password);

			if (("true").equalsIgnoreCase(handleProperties.getProperty(
					"doubleUTF8Encoded", "false"))) {
				decodeCnUTF8 = true;
			}
			return conn;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}

package com.elbedor.portalnode.auth.manager;

import com.elbedor.api.lib.auth.ElbedorUser;
import com.elbedor.lib.datasource.CNWriteableDatasource;
import com.elbedor.lib.datasource.SQLHandle;
import com.elbedor.lib.datasource.SimpleHandlePool;
import com.elbedor.portalnode.auth.AbstractAuthenticationManager;
import com.elbedor.portalnode.auth.AuthenticationSTRUCT;
import com.elbedor.portalnode.user.SQLUser;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

/**
 * First try at a general Authentication Manager that queries a specified
 * SQL-database. The Parameter for setting up the database connection
 * are specified in the Custom-Value section of the configuration file
 */
public class SQLAuthenticationManager extends AbstractAuthenticationManager {

	/**
	 * constant specifying the T_TYPE attribute read from the config file
	 */

	protected int T_TYPE = 80101;

	protected boolean LogInAnyUser = true;

	protected CNWriteableDatasource datasource = null;

	/**
	 * method comparable to the Portal-Objects init methode. This method is intended to
	 * read and set all the parameters of the AuthenticationManager-Object.
	 * @param auth the auth struct that initially called this method
	 * @return true if all the neccessary Parameters have been set successfully,
	 * otherwise false
	 */
	public boolean init(AuthenticationSTRUCT auth) {
		Map Values = auth.getParameterMap();

		if (Values.containsKey("T_Type")) {
			String TString = (String) Values.get("T_Type");

			if (TString != null && (!TString.equals(""))) {
				try {
					T_TYPE = Integer.parseInt(TString);
				} catch (NumberFormatException ex) {
					if (logger.isDebugEnabled()) {
						logger.debug("NumberFormatException in PNInterfaceAuthenticationManager");
					}
				}
			}
		}

		if (Values.containsKey("LogInAnyUser")) {
			String LogInString = (String) Values.get("LogInAnyUser");

			if (LogInString != null && (!LogInString.equals(""))) {
				LogInAnyUser = Boolean.parseBoolean(LogInString);
			}
		}
		initDatasource(Values);

		return true;
	}

	/**
	 * method to initialize the datasource used for rule based queries of the tables
	 * @param Values map of custom values
	 */
	protected void initDatasource(Map Values) {
		HashMap map = new HashMap();
		String Host = "192.168.0.1";

		if (Values.containsKey("host")) {
			Host = (String) Values.get("host");
		}
		map.put("host", Host);

		String Port = "3306";

		if (Values.containsKey("port")) {
			Port = (String) Values.get("port");
		}
		map.put("port", Port);

		String UserName = "root";

		if (Values.containsKey("username")) {
			UserName = (String) Values.get("username");
		}
		map.put("username", UserName);

		String Password = "";

		if (Values.containsKey("password")) {
			Password = (String) Values.get("password");
		}
		map.put("passwd", Password);

		String Database = "node";

		if (Values.containsKey("database")) {
			Database = (String) Values.get("database");
		}
		map.put("database", Database);

		String Type = "mysql";

		if (Values.containsKey("type")) {
			Type = (String) Values.get("type");
		}
		map.put("type", Type);
		SQLHandle handle = new SQLHandle("authentication");

		handle.init(map);
		String id = getClass().getName() + "|" + map.toString();

		datasource = new CNWriteableDatasource(id, new SimpleHandlePool(handle), new HashMap());
	}

	/**
	 * This method is called to check if a given User is valid.
	 * All it does is to check if the given object is an instance of
	 * SQLUser
	 *
	 * @param CheckUserObject the user object that should be checked
	 * @return true if the given user object IS an instance of SQLUser
	 */
	public boolean validateUser(ElbedorUser CheckUserObject) {
		boolean ret = false;

		if ((CheckUserObject instanceof SQLUser))
			ret = true;
		else
			ret = false;

		return ret;
	}

	/**
	 * This method is called to test if a given request should be regarded
	 * as an authenticated request. A new SQLUser is created, whose userid is
	 * the id of the given default user or "Anonym" if there is none. The userid
	 * is also stored in the session.
	 * @param request The ServletRequest of the anticipated session
	 * @param response A Response-Object
	 * @param defaultUser a Reference to the default-user of the System
	 * @return the created user
	 */
	@SuppressWarnings(value = "unchecked")
	public ElbedorUser checkAuthentication(HttpServletRequest request, HttpServletResponse response, ElbedorUser defaultUser, HashMap postSessionVariables) {

		HttpSession session = request.getSession();
		String att = "PNInterface." + T_TYPE + ".UserAttributeID";
		String UserAttributeID = null;

		SQLUser ret = new SQLUser(T_TYPE, datasource, this);
		ret.setAnonymous(false);

		if (UserAttributeID != null) {
			try {
				ret.setProperty("userid", UserAttributeID);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		} else {
			// use the id of the default user or an anonymous id
			try {
				String DID = null;

				if (defaultUser != null) {
					DID = defaultUser.getId();
				}
				if (DID == null) {
					DID = "Anonym";
					ret.setAnonymous(true);
				}
				// set resolvable for this user
				ret.setProperty("userid", DID);
				session.setAttribute(att, DID);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		return ret;
	}
}

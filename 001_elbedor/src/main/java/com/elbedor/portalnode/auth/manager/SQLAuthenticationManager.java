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
import javax.servlet.http.HttpSession;

/**
 * This authentication manager uses a elbedor-datasource for the user-table access.<br>
 * The datasource is created from the connection parameters (host, port, username,
 * password, database, type) given in the authentication section.
 * Make sure your table has the following names and contents:
 * <pre>
 * pni_usr_id (int)
 * pni_type (int)
 * pni_gr_id (String)
 * pni_login (String)
 * pni_pass (String)
 * pni_encoding (String) [optional]
 * pni_language (String) [optional]
 * pni_lastlogin (Date) [optional]
 * pni_lastworked (Date) [optional]
 * pni_lockdate (Date) [optional]
 * </pre>
 */
public class SQLAuthenticationManager extends AbstractAuthenticationManager {

    /**
     * default user object type
     */
    protected int T_TYPE=80101;
    /**
     * constant for "if the user should always be logged in, if there is a session variable as login information
     */
    protected boolean LogInAnyUser=true;

    /**
     * This is the datasource used for database-access
     */
    protected CNWriteableDatasource datasource=null;

    /* (non-Javadoc)
     * @see com.elbedor.portalnode.auth.AuthenticationManager#init(com.elbedor.portalnode.auth.AuthenticationSTRUCT)
     */
    public boolean init(AuthenticationSTRUCT auth) {
        Map Values=auth.getParameterMap();

        if (Values.containsKey("T_Type")) {
            String TString=(String) Values.get("T_Type");

            if ((TString!=null) && (!TString.equals(""))) {
                try {
                    T_TYPE=Integer.parseInt(TString);
                }
                catch (java.lang.NumberFormatException ex) {
                    if (logger.isDebugEnabled()) logger.debug("NumberFormatException in PNInterfaceAuthenticationManager");
                }
            }
        }

        if (Values.containsKey("LogInAnyUser")) {
            String LogInString=(String) Values.get("LogInAnyUser");

            if ((LogInString!=null) && (!LogInString.equals(""))) {
                LogInAnyUser=Boolean.valueOf(LogInString).booleanValue();
            }
        }

        initDatasource(Values);
        return true;
    }
    
    /**
     * initialize the datasource
     * @param Values configs
     */
    protected void initDatasource(Map Values) {
        // create a new handle
        HashMap map=new HashMap();
        String Host="192.168.0.1";

        if (Values.containsKey("host")) {
            Host=(String) Values.get("host");
        }

        map.put("host",Host);

        String Port="3306";

        if (Values.containsKey("port")) {
            Port=(String) Values.get("port");
        }

        map.put("port",Port);

        String UserName="root";

        if (Values.containsKey("username")) {
            UserName=(String) Values.get("username");
        }

        map.put("username",UserName);

        String Password="";

        if (Values.containsKey("password")) {
            Password=(String) Values.get("password");
        }

        map.put("passwd",Password);

        String Database="node";

        if (Values.containsKey("database")) {
            Database=(String) Values.get("database");
        }

        map.put("database",Database);

        String Type="mysql";

        if (Values.containsKey("type")) {
            Type=(String) Values.get("type");
        }

        map.put("type",Type);
        SQLHandle handle=new SQLHandle("authentication");
        handle.init(map);

        String id = new StringBuffer().append(getClass().getName()).append("|").append(map.toString()).toString();
        datasource=new CNWriteableDatasource(id,new SimpleHandlePool(handle),new HashMap());
    }

    /**
     * Test whether the user is valid
     * In this case, it tests, if this is an SQLUser
     * @param CheckUserObject the user object
     * @return true when the user is valid, false otherwise
     */
    public boolean validateUser(ElbedorUser CheckUserObject) {
        boolean ret=false;

        if (CheckUserObject instanceof SQLUser) {
            ret=true;
        }

        return ret;
    }
    
    /**
     * create a user object
     * @param request the http request
     * @param DefaultUser the default user
     * @param PostSessionVariables a map where to put all post session variables
     * @return the user object
     */
    public ElbedorUser checkAuthentication(HttpServletRequest request, ElbedorUser DefaultUser, HashMap PostSessionVariables) {
        HttpSession session=request.getSession();

        String att="PNInterface."+T_TYPE+".UserAttributeID";
        String UserAttributeID=null;

        SQLUser ret=new SQLUser(T_TYPE,datasource,this);
        ret.setAnonymous(false);

        // fill this user with data, of needed
        if (UserAttributeID!=null) {
            try {
              ret.setProperty("userid",UserAttributeID);
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }

            // TODO: load user data from database
        } else {
            // create a (maybe anonymous) user object and fill it with data
            
            try {
                String DID=null;

                if (DefaultUser!=null) {
                    DID=DefaultUser.getId();
                }
                if (DID==null) {
                    DID="Anonym";
                    ret.setAnonymous(true);
                }
                ret.setProperty("userid",DID);
                session.setAttribute(att,DID);

                // TODO: load user data or general data from database or node.conf
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        return ret;
    }

}

package com.elbedor.portalnode.auth.manager;

import com.elbedor.api.lib.auth.ElbedorUser;
import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.lib.etc.StringUtils;
import com.elbedor.portalnode.auth.AbstractAuthenticationManager;
import com.elbedor.portalnode.auth.AuthenticationSTRUCT;
import com.elbedor.portalnode.user.StandardUser;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class SiteMinderAuthenticationManager extends AbstractAuthenticationManager {

	private Vector<String> collectionKeys = new Vector<String>();

	private String multiValueSeparator = "^";

	private String keyValueSeparator = ":";

	private String collectionItem = "\\^";

	private String collectionMultiValueSeparator = "\\|";

	private String assignmentOperator = "=";

	private String authenticationIDAttribute = "SM_UNIVERSALID";

	private boolean decodeUTF8 = false;

/**
 * Check authentication for Siteminder authentication manager.
 * Users who were authenticated by SM have to have the SM_UNIVERSALID (or whatever was configured)
 * HTTP header entry set. This entry MUST NOT be empty, otherwise no user is returned.
 * 
 * @param request
 * @param response
 * @param defaultUser
 * @param postSessionVariables
 * @return the authenticated user or null
 */
public ElbedorUser checkAuthentication(HttpServletRequest request, HttpServletResponse response, ElbedorUser defaultUser, HashMap postSessionVariables) {
	ElbedorUser ret = null;

	if (!StringUtils.isEmpty(request.getHeader(authenticationIDAttribute))) {
		if (logger.isDebugEnabled())
			logger.debug("SM-User: Found SM-User");
  	
		StandardUser SMUser = new StandardUser(this);
		setMetaInformation(SMUser); // set serialization parameters to the user object

		SMUser.setAnonymous(false);
		SMUser.setProperty("userid", request.getHeader(authenticationIDAttribute).toString());

		Enumeration headerNames = request.getHeaderNames();

		while (headerNames.hasMoreElements()) {
			String CurKey = (String)headerNames.nextElement();
			CurKey = CurKey.toUpperCase();

			Object requestAttrib = request.getHeader(CurKey);

			if (requestAttrib instanceof String) {
				if (decodeUTF8) {
				
					try {
						byte[] bytes = ((String)requestAttrib).getBytes("ISO-8859-1");
						
						ByteBuffer byteBuffer = ByteBuffer.wrap(bytes); 
						Charset charset = Charset.forName("UTF-8");
						CharBuffer charBuffer = charset.decode(byteBuffer);
						charBuffer.rewind();
						
						SMUser.setProperty(CurKey, charBuffer.toString());
					} catch (UnsupportedEncodingException e) {
						SMUser.setProperty(CurKey, (String) requestAttrib);						
					}
				} else {
					SMUser.setProperty(CurKey,(String)requestAttrib);
				}
			
				if (logger.isDebugEnabled())
					logger.debug("USER-ATTRIBUTE: " + CurKey + " = " + requestAttrib);
			}
		}

		ret=SMUser;
	} else if (logger.isDebugEnabled())
		logger.debug("SM-User: No Siteminder protection found.");

	return ret;
}
	
public boolean validateUser(ElbedorUser CheckUserObject) {
	return true;
}
	

/**
 * @see AbstractAuthenticationManager#init(AuthenticationSTRUCT)
 */
@Override
public boolean init(AuthenticationSTRUCT auth) {
    super.init(auth);
    
	Map values = auth.getParameterMap();
 
	if (values.containsKey("authentication_key")) {
		String tmpAuthID = (String) values.get("authentication_key");
		if (tmpAuthID != null)
			authenticationIDAttribute = tmpAuthID;
    }

	if (values.containsKey("seperator_multivalue")) {
		multiValueSeparator = (String) values.get("seperator_multivalue");
	}

	if (values.containsKey("seperator_collectionitem")) {
		collectionItem = (String) values.get("seperator_collectionitem");
	}

	if (values.containsKey("separator_keyvalue")) {
		keyValueSeparator = (String) values.get("separator_keyvalue");
	}

	if (values.containsKey("seperator_collectionmultivalue")) {
		collectionMultiValueSeparator = (String) values.get("seperator_collectionmultivalue");
	}

	if (values.containsKey("collections")) {
		StringTokenizer strtok = new StringTokenizer((String) values.get("collections"), ";");

		while (strtok.hasMoreTokens()) {
			String currentToken = strtok.nextToken();

			collectionKeys.addElement(currentToken);
		}
	}

	if (values.containsKey("decodeUTF8")) {
		decodeUTF8 = ObjectTransformer.getBoolean(values.get("decodeUTF8"), false);
	}

	return true;
}
	
/**
 * Creates an anonymous user for Siteminder. This function doesn't perform any
 * verification.
 *
 * @param request
 * @param parameterMap
 * @param DefaultUser
 * @return the anonymous user
 */
@Override
public ElbedorUser createAnonymous(HttpServletRequest request, Map parameterMap, ElbedorUser DefaultUser) {
	// create new user object
	StandardUser user = new StandardUser(this);
	setMetaInformation(user); // set serialization parameters to the user object
	
	Set PropertySet = parameterMap.keySet();
		
	Iterator itProperty = PropertySet.iterator();

	// fill user object with values from parameter map
	while (itProperty.hasNext()) {
		String CurKey = (String)itProperty.next();
		String Value = (String) parameterMap.get(CurKey);

		user.setProperty(CurKey,Value);
	}

	// set user anonymous
	user.setAnonymous(true);
	// return user
	return user;
}
	
/**
 * Set the meta information that is stored in the AuthenticationManager to the user object
 * so on serialization the user object does not need the reference to the AuthenticationManager
 * object anymore.
 */
private void setMetaInformation(StandardUser user) {
	user.setCollectionItem(collectionItem);
	user.setCollectionKeys(collectionKeys);
	user.setCollectionMultiValueSeperator(collectionMultiValueSeparator);
	user.setKeyValueSeperator(keyValueSeparator);
	user.setAssignmentOperator(assignmentOperator);
	user.setMultiValueSeperator(multiValueSeparator);
}

}

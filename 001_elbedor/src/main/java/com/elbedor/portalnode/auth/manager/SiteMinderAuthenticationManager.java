/*
 * Builds portal users from the headers of an incoming request, keyed by a configurable header that
 * carries the user id. init reads that header name, the separators, the collection keys and the
 * decodeUTF8 flag from the authentication parameter map; until it runs, the field defaults apply.
 * checkAuthentication returns a non-anonymous StandardUser when the id header is non-empty, after
 * setMetaInformation hands it the separators and every String header is copied into its
 * properties. createAnonymous instead fills an anonymous user from a given parameter map.
 */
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

public class SiteMinderAuthenticationManager extends AbstractAuthenticationManager {
    
	private Map initMap = null;
	private Vector CollectionKeys = new Vector();

	private String MultiValueSeperator = "^";
	private String KeyValueSeperator = ":";
	/**
	 * Unlike the two separators above, these two hold backslash-escaped forms of ^ and |.
	 */
	private String CollectionItem = "\\^";
	private String CollectionMultiValueSeperator = "\\|";
	private String AssignmentOperator = "=";
	/**
	 * Name of the header whose non-empty value marks an authenticated request; init may replace it
	 * via authentication_key.
	 */
	private String AuthentificationID_Attribute = "SM_UNIVERSALID";

	private boolean decodeUTF8 = false;
    
	public SiteMinderAuthenticationManager() {
		super();
		initMap = new HashMap();
	}
	
	public ElbedorUser checkAuthentication(HttpServletRequest request, ElbedorUser DefaultUser, HashMap PostSessionVariables) {

		StandardUser SMUser = null;

		ElbedorUser ret = null;
		// Without the id header no user is built and the method returns null.
		if (!StringUtils.isEmpty((String)(request.getHeader(this.AuthentificationID_Attribute)))) {
			if (logger.isDebugEnabled()) logger.debug("SM-User: Found SM-User");
			SMUser = new StandardUser(this);
			this.setMetaInformation(SMUser);
			SMUser.setAnonymous(false);
			// The id is also stored under the upper-cased header name by the loop below, so it
			// appears twice.
			SMUser.setProperty("userid", request.getHeader(this.AuthentificationID_Attribute).toString());
			Enumeration eHeaderNames = request.getHeaderNames();
			while (eHeaderNames.hasMoreElements()) {
				String CurKey = (String) eHeaderNames.nextElement();
				// Servlet header lookup ignores case, so getHeader still finds the value;
				// properties end up under upper-case names, e.g. "sm_universalid" becomes
				// "SM_UNIVERSALID".
				CurKey = CurKey.toUpperCase();
				Object requestAttrib = request.getHeader(CurKey);
			
				if (requestAttrib instanceof String) {
					if (decodeUTF8) {
						// First get the bytes of the string in ISO-8859-1
						try {
							// Treats each char of the header as one ISO-8859-1 byte and decodes
							// those bytes as UTF-8, so "Ã¼" becomes "ü".
							byte[] bytes = ((String)requestAttrib).getBytes("ISO-8859-1");

							// Wrap the bytes in a ByteBuffer
							ByteBuffer byteBuffer = ByteBuffer.wrap(bytes);

							// Decode the bytes as UTF-8
							CharBuffer charBuffer = Charset.forName("UTF-8").decode(byteBuffer);
							charBuffer.rewind();
							SMUser.setProperty(CurKey,charBuffer.toString());
						} catch (UnsupportedEncodingException e) {
							// If ISO-8859-1 is not available, the undecoded value is kept.
							SMUser.setProperty(CurKey,(String) requestAttrib);
						}
					} else {
						SMUser.setProperty(CurKey,(String) requestAttrib);
					}
					// Logs the raw header value, not the decoded one.
					if (logger.isDebugEnabled()) logger.debug(new StringBuffer("USER-ATTRIBUTE: ").append(CurKey).append(" = ").append(requestAttrib).toString());
				}
			}
			ret = SMUser;
		} else {
			if (logger.isDebugEnabled()) logger.debug("SM-User: No Siteminder protection found.");
		}
		return ret;
	}
    
	/**
	 * Accepts every user object without checks.
	 */
	public boolean validateUser(ElbedorUser CheckUserObject) {
		return true;
	}

	public boolean init(AuthenticationSTRUCT auth) {
		super.init(auth);
    	

		// read stuff from the AuthenticationSTRUCT
		Map Values = auth.getParameterMap();
		this.initMap = Values;

		if (Values.containsKey("authentication_key")) {
			String tmpAuthID = (String) Values.get("authentication_key");
			// A null value here keeps the current id header, whereas the separator keys below
			// assign whatever value is present.
			if (tmpAuthID != null) {
				this.AuthentificationID_Attribute = tmpAuthID;
			}
		}

		if (Values.containsKey("seperator_multivalue")) {
			this.MultiValueSeperator = (String) Values.get("seperator_multivalue");
		}
		if (Values.containsKey("seperator_collectionitem")) {
			this.CollectionItem = (String) Values.get("seperator_collectionitem");
		}
		if (Values.containsKey("separator_keyvalue")) {
			this.KeyValueSeperator = (String) Values.get("separator_keyvalue");
		}
		if (Values.containsKey("seperator_collectionmultivalue")) {
			this.CollectionMultiValueSeperator = (String) Values.get("seperator_collectionmultivalue");
		}
		if (Values.containsKey("collections")) {
			// Semicolon-separated list, e.g. "groups;roles" adds "groups" and "roles"; each init
			// call appends, so calling it twice adds the keys again.
			StringTokenizer strtok = new StringTokenizer((String) Values.get("collections"), ";");
			while (strtok.hasMoreTokens()) {
				String CurrentToken = strtok.nextToken();
				this.CollectionKeys.addElement(CurrentToken);
			}
		}
		
		if (Values.containsKey("decodeUTF8")) {
			// Uses false as the fallback value.
			decodeUTF8 = ObjectTransformer.getBoolean(Values.get("decodeUTF8"), false);	
		}
		
		return true;
	}


	/**
	 * Each entry of the parameter map becomes a user property; values are cast to String.
	 */
	public ElbedorUser createAnonymous(HttpServletRequest request, Map ParameterMap, ElbedorUser DefaultUser) {
		StandardUser user = new StandardUser(this);
		this.setMetaInformation(user);
		Set PropertySet = ParameterMap.keySet();
		Iterator itProperty = PropertySet.iterator();
		while (itProperty.hasNext()) {
			String CurKey = (String) itProperty.next();
			String Value = (String) ParameterMap.get(CurKey);
			user.setProperty(CurKey, Value);
		}
		user.setAnonymous(true);
		return user;
	}

	private Map splitIntoMap(String Value) {
		return null;
	}

	private Vector splitIntoVector(String Value) {
		return null;
	}

	/**
	 * True only for an exact, case-sensitive match with a key from the collections setting.
	 */
	private boolean needsSplitting(String Key) {
		boolean ret = false;

		if (this.CollectionKeys.contains(Key)) {
			ret = true;
		}

		return ret;
	}

	/**
	 * Both user-building paths call this before setting any property, so every user carries the
	 * current separators and collection keys.
	 */
	private void setMetaInformation(StandardUser user) {
		user.setCollectionItem(this.CollectionItem);
		user.setCollectionKeys(this.CollectionKeys);
		user.setCollectionMultiValueSeperator(this.CollectionMultiValueSeperator);
		user.setKeyValueSeperator(this.KeyValueSeperator);
		user.setAssignmentOperator(this.AssignmentOperator);
		user.setMultiValueSeperator(this.MultiValueSeperator);
	}
}

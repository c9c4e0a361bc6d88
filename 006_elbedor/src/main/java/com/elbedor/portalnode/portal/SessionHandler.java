package com.elbedor.portalnode.portal;

import java.util.Enumeration;

/**
 * Any class which provides access to the Attributes present in an
 * {@link javax.servlet.http.HttpSession} should implement
 * SessionHandler.
 */
public interface SessionHandler {

	/**
	 * See <a href="http://java.sun.com/j2ee/sdk_1.3/techdocs/api/javax/servlet/http/HttpSession.html#getAttribute(java.lang.String)">
	 * HttpSession.getAttribute</a>.
	 * <p>Gets an object in the "module part" of the session.
	 * @param key name used to identify the object in the session
	 * @return Returns the session object associated with
	*			the name in key
	 */
	public Object getAttribute(String key);

	/**
	 * See <a href="http://java.sun.com/j2ee/sdk_1.3/techdocs/api/javax/servlet/http/HttpSession.html#getAttribute(java.lang.String)">
	 * HttpSession.getAttribute</a>.
	 * <p>Gets an object from the session.
	 * @param key name used to identify the object in the session
	 * @param scope scope to be used (module or global scope 
	 * @return Returns the session object associated with the name 
	 */
	public Object getAttribute(String key, int scope);

	/**
	 * See <a href="http://java.sun.com/j2ee/sdk_1.3/techdocs/api/javax/servlet/http/HttpSession.html#setAttribute(java.lang.String, java.lang.Object)">
	 * HttpSession.setAttribute</a>.
	 * <p>Binds an object to the "module part" of the session.
	 * @param key name used to identify the object bound to the session
	 * @param value object to be associated with the session
	 */
	public void setAttribute(String key, Object value);

	/**
	 * See <a href="http://java.sun.com/j2ee/sdk_1.3/techdocs/api/javax/servlet/http/HttpSession.html#setAttribute(java.lang.String, java.lang.Object)">
	 * HttpSession.setAttribute</a>.
	 * <p>Binds an object to the session.
	 * @param key name used to identify the object bound to the session
	 * @param value object to be associated with the session
	 * @param scope scope to be used (module or global scope 
	 */
	public void setAttribute(String key, Object value, int scope);

	/**
	 * See <a href="http://java.sun.com/products/servlet/2.2/http/HttpSession.html#removeAttribute(java.lang.String)">
	 * HttpSession.removeAttribute</a>.
	 * <p>Removes an object from the "module part" of the session.
	 * This operation is ignored if there is no object associated
	 * with the key argument.
	 * @param key name by which the object is mapped in the session
	 */
	public void removeAttribute(String key);

	/**
	 * See <a href="http://java.sun.com/products/servlet/2.2/http/HttpSession.html#removeAttribute(java.lang.String)">
	 * HttpSession.removeAttribute</a>.
	 * <p>Removes an object from the session.
	 * This operation is ignored if there is no object associated
	 * with the key argument.
	 * @param key name by which the object is mapped in the session
	 * @param scope scope to be used (module or global scope 
	 */
	public void removeAttribute(String key, int scope);

	/**
	 * removes all atributes in this sessionhandler, no matter which scope
	 */
	public void removeAll();

	/**
	 * Returns an Enumeration
	 * containing the names of all the objects bound to the "module part"
	 * of the session. This method return an empty enumeration if no objects
	 * are bound.
	 * @return an Enumerator of java.lang.String objects containing
	 * 	the names of the objects bound to the session
	 */
	public Enumeration getAttributeNames();

	/**
	 * Returns an Enumeration
	 * containing the names of all the objects bound to the session.
	 * This method return an empty enumeration if no objects
	 * are bound.
	 * @param scope scope to be used (module or global scope 
	 * @return an Enumerator of java.lang.String objects containing
	 * 	the names of the objects bound to the session
	 */
	public Enumeration getAttributeNames(int scope);

	/**
	 * Invalidates the session and unbinds all objects from it.
	 */
	public void invalidate();

	/**
	 * Unlike the attribute methods, this has no scope variant, so the id returned is the same
	 * whichever scope those methods use.
	 */
	public String getId();

}

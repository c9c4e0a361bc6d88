/*
 * Collects what a portlet writes into its response: named string properties kept as lists of
 * values, cookies put into a map the portal supplies, and a namespace built from the box and
 * portlet ids. The constructor fixes both namespaces once. setCookies must be called before a
 * cookie can be added, and DOM element properties throw.
 */
package com.elbedor.portalnode.portal;

import com.elbedor.lib.etc.StringUtils;
import com.elbedor.lib.genericexceptions.NotYetImplementedException;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.portlet.PortletResponse;
import javax.servlet.http.Cookie;

import org.w3c.dom.DOMException;
import org.w3c.dom.Element;

public class ElbedorPortletResponse implements PortletResponse {

	/**
	 * Maps each property name to a Vector of its String values: addProperty appends to it and
	 * setProperty replaces it with a one-element list.
	 */
	protected Map responseProperties = new HashMap();
	protected String pboxId;
	protected String portletId;
	protected String namespace;
	protected String oldNamespace;

	/**
	 * cookies of the portal, set by the portal before the portlet is called
	 */
	protected Map<String, Cookie> cookies;

	public ElbedorPortletResponse(String portletId, String pboxId) {
		this.pboxId = pboxId;
		this.portletId = portletId;
		// For example, pboxId "box1" and portletId "news" give "box1.news", and a null or empty
		// pboxId gives just "news".
		this.oldNamespace = (pboxId != null && pboxId.length() > 0 ? pboxId + "." : "") + portletId;
		this.namespace = makeNamespaceJSRCompliant(this.oldNamespace);
	}

	/*
	 * (non-Javadoc)
	 * @see javax.portlet.PortletResponse#addProperty(java.lang.String, java.lang.String)
	 */
	public void addProperty(String name, String value) {
		Collection properties = null;

		// A null value is ignored, so no empty list is created for the name.
		if (value != null) {
			if (this.responseProperties.containsKey(name)) {
				properties = (Collection) this.responseProperties.get(name);
			} else {
				properties = new Vector();
				this.responseProperties.put(name, properties);
			}
			properties.add(value);
		}
	}

	/*
	 * (non-Javadoc)
	 * @see javax.portlet.PortletResponse#setProperty(java.lang.String, java.lang.String)
	 */
	public void setProperty(String name, String value) {
		if (value != null) {
			this.responseProperties.put(name, new Vector(Collections.singletonList(value)));
		} else {
			this.responseProperties.remove(name);
		}
	}

	/*
	 * (non-Javadoc)
	 * @see javax.portlet.PortletResponse#encodeURL(java.lang.String)
	 */
	public String encodeURL(String url) {
		return url;
	}

	public String getProperty(String name) {
		if (this.responseProperties.containsKey(name)) {
			List values = (List) this.responseProperties.get(name);

			if (values.size() > 0) {
				return values.get(0).toString();
			} else {
				return null;
			}
		} else {
			return null;
		}
	}

	public String[] getPropertyValues(String name) {
		if (this.responseProperties.containsKey(name)) {
			List values = (List) this.responseProperties.get(name);

			// Returns a new array, so changing it does not alter the stored values; an unknown
			// name gives an empty array rather than null.
			return (String[]) values.toArray(new String[values.size()]);
		} else {
			return new String[0];
		}
	}

	public Map getProperties() {
		// This is the live map, not a copy, so callers see later additions and can change it.
		return this.responseProperties;
	}

	/* (non-Javadoc)
	 * @see javax.portlet.PortletResponse#addProperty(javax.servlet.http.Cookie)
	 */
	public void addProperty(Cookie cookie) {
		// Cookies can be added only after setCookies has supplied the map; a cookie with the same
		// name replaces the earlier one.
		if (cookies == null) {
			throw new NotYetImplementedException();
		}
		cookies.put(cookie.getName(), cookie);
	}

	/**
	 * Set the map of cookies that the portal sends with its response
	 * @param cookies map of cookies by name
	 */
	public void setCookies(Map<String, Cookie> cookies) {
		this.cookies = cookies;
	}

	/* (non-Javadoc)
	 * @see javax.portlet.PortletResponse#addProperty(java.lang.String, org.w3c.dom.Element)
	 */
	public void addProperty(String key, Element element) {
		throw new NotYetImplementedException();
	}

	/* (non-Javadoc)
	 * @see javax.portlet.PortletResponse#createElement(java.lang.String)
	 */
	public Element createElement(String tagName) throws DOMException {
		throw new NotYetImplementedException();
	}

	public String getNamespace() {
		return namespace;
	}

	public String getOldNamespace() {
		return oldNamespace;
	}

	public static String makeNamespaceJSRCompliant(String namespace) {
		// The current portal's setting is read first, so a current portal must be available even
		// for an empty namespace. Each character that cannot be part of a Java identifier becomes
		// '_', and so does a first character that cannot start one: "box1.news" becomes
		// "box1_news", and "1box.news" becomes "_box_news".
		if (Portal.getCurrentPortal().isJSR168CompliantNamespaces() && !StringUtils.isEmpty(namespace)) {
			char[] namespaceChars = namespace.toCharArray();

			for (int i = 0; i < namespaceChars.length; i++) {
				if (!Character.isJavaIdentifierPart(namespaceChars[i])
					|| (i == 0 && !Character.isJavaIdentifierStart(namespaceChars[i]))) {
					namespaceChars[i] = '_';
				}
			}
			return new String(namespaceChars);
		} else {
			return namespace;
		}
	}
}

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

/**
 * Implementation of PortletResponse
 */
public class ElbedorPortletResponse implements PortletResponse {

	/**
	 * Map for the properties that have to be in the
	 * PortletResponse
	 * as name => list of values
	 */
	protected Map responseProperties = new HashMap();
	
	/**
	 * The id of the box.
	 */
	protected String pboxId;
	
	/**
	 * The id of the portlet.
	 */
	protected String portletId;
	
	/**
	 * The namespace of the portlet response.
	 */
	protected String namespace;
	
	/**
	 * The old namespace used to keep compatibility with older portlets
	 */
	protected String oldNamespace;
	
	/**
	 * Create an instance of the portlet response.
	 * @param portletId id of the portlet
	 * @param pboxId id of the box of the portlet
	 */
	public ElbedorPortletResponse(String portletId, String pboxId) {
		super();
		this.pboxId = pboxId;
		this.portletId = portletId;
		// With pboxId "box1" and portletId "news" the old namespace is "box1.news". A null or
		// empty pboxId gives just "news".
		this.oldNamespace = new StringBuffer((pboxId != null && pboxId.length() > 0 ? new StringBuffer().append(pboxId).append(".").toString() : "")).append(portletId).toString();
		// The old namespace is kept unchanged alongside the compliant one, which may differ.
		this.namespace = makeNamespaceJSRCompliant(oldNamespace);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.portlet.PortletResponse#addProperty(java.lang.String, java.lang.String)
	 */
	public void addProperty(String name, String value) {
		Collection properties = null;

		// Null values are ignored. A name's value list is created on first use and later values
		// are appended.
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
	 * 
	 * @see javax.portlet.PortletResponse#setProperty(java.lang.String, java.lang.String)
	 */
	public void setProperty(String name, String value) {
		// Setting null removes the property entirely instead of storing an empty list.
		if (value != null) {
			// use a modifiable list, so that addProperty can add further values
			this.responseProperties.put(name, new Vector(Collections.singletonList(value)));
		} else {
			this.responseProperties.remove(name);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.portlet.PortletResponse#encodeURL(java.lang.String)
	 */
	public String encodeURL(String s) {
		// return the unmodified URL
		return s;
	}

	public String getProperty(String name) {
		if (this.responseProperties.containsKey(name)) {
			List values = (List) this.responseProperties.get(name);
			
			if (values.size() > 0) {
				// Only the first value is returned, even when several were added.
				return values.get(0).toString();
			} else {
				return null;
			}
		} else {
			return null;
		}
	}
	
	public String[] getPropertyValues(String name) {
		if (responseProperties.containsKey(name)) {
			List values = (List) responseProperties.get(name);
			// An unknown name yields an empty array, never null.
			return (String[]) values.toArray(new String[values.size()]);
		} else {
			return new String[]{};
		}
	}
	
	public Map getProperties() {
		// Returns the live map of name to value lists.
		return responseProperties;
	}


	/** (non-Javadoc)
	 * @see javax.portlet.PortletResponse#addProperty(javax.servlet.http.Cookie)
	 */
	public void addProperty(Cookie cookie) {
		throw new NotYetImplementedException();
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

	/**
	 * @return Returns the namespace.
	 */
	public String getNamespace() {
		return namespace;
	}

	public String getOldNamespace() {
		return this.oldNamespace;
	}
	
	/**
	 * Makes a given namespace JSR168 conform.
	 * As JSR168 specifies the namespaces to be valid java identifiers, each 
	 * invalid character in the namespace gets exchanged with _
	 * If the given namespace is empty or no JSR168 namespace compliance is desired,
	 * the given namespace will be returned unchanged.
	 * @param nameSpace the given namespace
	 * @return the JSR168 compliant namespace
	 */
	public static String makeNamespaceJSRCompliant(String nameSpace) {
		// This needs a current portal even when called from the constructor.
		if (!Portal.getCurrentPortal().isJSR168CompliantNamespaces() || StringUtils.isEmpty(nameSpace)) {
			return nameSpace;
		}

		char[] nameSpaceChars = nameSpace.toCharArray();
		
		for (int i = 0; i < nameSpaceChars.length; i++) {
			// Every invalid character becomes '_' and the length is kept. "box1.news" becomes
			// "box1_news" and "1box" becomes "_box", so "a.b" and "a-b" both map to "a_b".
			if (!Character.isJavaIdentifierPart(nameSpaceChars[i]) || ((i == 0) && !Character.isJavaIdentifierStart(nameSpaceChars[i]))) {
				nameSpaceChars[i] = '_';
			}
		}
		
		return new String(nameSpaceChars);
	}
}

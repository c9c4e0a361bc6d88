package com.elbedor.portalnode.portal;

import com.elbedor.lib.etc.StringUtils;
import com.elbedor.lib.genericexceptions.NotYetImplementedException;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.portlet.PortletResponse;
import javax.servlet.http.Cookie;

import org.w3c.dom.DOMException;
import org.w3c.dom.Element;

/**
 * Basic implementation of the {@link PortletResponse}
 * @see PortletResponse
 */
public class ElbedorPortletResponse implements PortletResponse {

	/**
	 * Response properties are saved in this map with name/list of values
	 */
	protected Map responseProperties = new HashMap();
	
	/**
	 * The box id
	 */
	protected String pboxId;
	
	/**
	 * The portlet id 
	 */
	protected String portletId;
	
	/**
	 * The namespace
	 */
	protected String namespace;
	
	/**
	 * The old (not JSR compliant) namespace
	 */
	protected String oldNamespace;
	
	/**
	 * Creates a new Portlet Response
	 * @param portletId the portlet id
	 * @param pboxId the box id
	 */
	public ElbedorPortletResponse(String portletId, String pboxId) {
		this.pboxId = pboxId;
		this.portletId = portletId;

		// For example, pboxId "box1" and portletId "news" give "box1.news". A null or empty pboxId
		// gives just "news".
		this.oldNamespace = ((pboxId != null && pboxId.length() > 0) ? pboxId + "." : "") + portletId;
		// Computed once, using the portal's compliance setting at construction time.
		this.namespace = makeNamespaceJSRCompliant(oldNamespace);
	}
	
	/**
	 * @see javax.portlet.PortletResponse#addProperty(java.lang.String,
	 *      java.lang.String)
	 */
	public void addProperty(String key, String value) {
		Collection properties = null;

		// Null values are ignored. Values are stored as Vectors, which the List casts in the
		// getters rely on.
		if (value != null) {
			if (this.responseProperties.containsKey(key)) {
				properties = (Collection) this.responseProperties.get(key);
			} else {
				properties = new Vector();
				this.responseProperties.put(key, properties);
			}
			properties.add(value);
		}
	}

	/**
	 * @see javax.portlet.PortletResponse#setProperty(java.lang.String,
	 *      java.lang.String)
	 */
	public void setProperty(String key, String value) {
		if (value != null) {
			// keep the list modifiable, so that addProperty can append further values
			Vector values = new Vector();
			values.add(value);
			this.responseProperties.put(key, values);
		} else {
			// a null value removes the property
			this.responseProperties.remove(key);
		}
	}

	/**
	 * @see javax.portlet.PortletResponse#encodeURL(java.lang.String)
	 */
	@Override
	public String encodeURL(String url) {
		// URLs are returned unchanged.
		return url;
	}

	/**
	 * Get the first value of the given property
	 * @param key property name
	 * @return first value or null
	 */
	public String getProperty(String key) {
		if (this.responseProperties.containsKey(key)) {
			List values = (List) this.responseProperties.get(key);

			// Some values: return first one as a String
			if (values.size() > 0) {
				return values.get(0).toString();
			}

			// If the key is set but there are no values, null is
			// returned instead of an empty String.
			return null;
		} else {
			return null;
		}
	}

	/**
	 * Get all values of the given property
	 * @param key property name
	 * @return values, empty array if the property is not set
	 */
	public String[] getPropertyValues(String key) {
		if (this.responseProperties.containsKey(key)) {
			List values = (List) this.responseProperties.get(key);

			// Values are only ever added as Strings, so the array store cannot fail.
			return (String[]) values.toArray(new String[values.size()]);
		}

		return new String[0];
	}

	/**
	 * Get the map of all response properties
	 * @return response properties
	 */
	public Map getProperties() {
		// Returns the live map of name to value list.
		return this.responseProperties;
	}

	/**
	 * Not supported.
	 * 
	 * @throws NotYetImplementedException
	 */
	public void addProperty(Cookie cookie) {
		throw new NotYetImplementedException();
	}

	/**
	 * Not supported.
	 * 
	 * @throws NotYetImplementedException
	 */
	public void addProperty(String key, Element element) {
		throw new NotYetImplementedException();
	}

	/**
	 * Not supported.
	 * 
	 * @throws NotYetImplementedException
	 */
	public Element createElement(String tagName) throws DOMException {
		throw new NotYetImplementedException();
	}

	/**
	 * Wrapper method that returns the old or the new (JSR) compliant namespace depending 
	 * on the compliant-namespaces property.
	 * @return the portlet namespace
	 */
	public String getNamespace() {
		return namespace;
	}
	
	/**
	 * Get the old (Elbedor) namespace
	 * @return the old namespace
	 */
	public String getOldNamespace() {
		return oldNamespace;
	}
	
	/**
	 * Make a JSR-168 compliant namespace from the given namespace proposal
	 * @param namespace namespace proposal
	 * @return compliant namespace
	 */
	public static String makeNamespaceJSRCompliant(String namespace) {
		// When compliance is off, or the namespace is null or empty, it is returned unchanged.
		if (Portal.getCurrentPortal().isJSR168CompliantNamespaces() && !StringUtils.isEmpty(namespace)) {
			char[] namespaceChars = namespace.toCharArray();
			for (int i = 0; i < namespaceChars.length; i++) {
				// The replacement is one for one, so the length is kept. For example, "1box.news"
				// becomes "_box_news". Different inputs can collide, e.g. "a.b" and "a-b" both
				// become "a_b".
				if (!Character.isJavaIdentifierPart(namespaceChars[i]) || (i == 0 && !Character.isJavaIdentifierStart(namespaceChars[i]))) {
					namespaceChars[i] = '_';
				}
			}
			return new String(namespaceChars);
		} else {
			return namespace;
		}
	}
}

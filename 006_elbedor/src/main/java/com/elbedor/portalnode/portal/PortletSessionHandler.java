package com.elbedor.portalnode.portal;

import com.elbedor.lib.log.NodeLogger;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import javax.portlet.PortletSession;
import javax.portlet.PortletSessionUtil;
import javax.servlet.http.HttpSession;

/**
 * Portlet adapter for the HttpSession.
 */
public class PortletSessionHandler implements SessionHandler {

	/**
	 * unique id to distinguish between different portlets
	 */
	protected String uniqueId;

	/**
	 * the http session this adapter works for
	 */
	protected HttpSession session;

	/**
	 * Prefix for entries in the httpsession.
	 */
	public static final String ATTRIBUTE_PREFIX = "javax.portlet.p.";

	/**
	 * Prefix for the restricted session entries
	 */
	public static final String RESTRICTED_PREFIX = "javax.portlet.";

	/**
	 * Lists the decoded attribute names of one scope. Any other scope leaves iterator null, so
	 * hasMoreElements is false and nextElement throws.
	 */
	protected class AttributeNameEnumeration implements Enumeration {

		protected int scope;

		protected Iterator iterator;

		public AttributeNameEnumeration(Enumeration enumeration, int scope) {
			this.scope = scope;

			// get a filtered list of attribute names
			List filteredAttributeNames = null;

			// The source enumeration is consumed completely in the constructor.
			switch (scope) {
			case PortletSession.APPLICATION_SCOPE:
			case PortletSession.PORTLET_SCOPE:

				// filter the attribute names
				filteredAttributeNames = new ArrayList();
				while (enumeration.hasMoreElements()) {
					String attributeName = (String) enumeration.nextElement();

					// PortletSessionUtil decides the scope from the name: names starting with
					// "javax.portlet.p." are portlet scope, all others application scope.
					if (PortletSessionUtil.decodeScope(attributeName) == scope) {
						// get attribute name for that scope
						String decodedAttributeName = decodeAttributeName(attributeName);

						// Null marks a hidden name: a restricted application attribute or another
						// portlet's attribute.
						if (decodedAttributeName != null) {
							filteredAttributeNames.add(decodedAttributeName);
						}
					}
				}

				iterator = filteredAttributeNames.iterator();
				break;

			default:
				break;
			}
		}

		public boolean hasMoreElements() {
			return iterator != null ? iterator.hasNext() : false;
		}

		public Object nextElement() {
			if (iterator == null) {
				throw new NoSuchElementException(
						"no attribute names (illegal session scope given)");
			}
			return iterator.next();
		}
	}

	private static NodeLogger logger = NodeLogger
			.getNodeLogger(PortletSessionHandler.class);

	/**
	 * Create new portlet session handler for the given unique id and the given
	 * session
	 * @param uniqueId unique id of the portlet
	 * @param session existing http session
	 */
	public PortletSessionHandler(String uniqueId, HttpSession session) {
		this.uniqueId = uniqueId;
		this.session = session;
	}

	public Object getAttribute(String name) {
		return getAttribute(name, PortletSession.PORTLET_SCOPE);
	}

	public Object getAttribute(String name, int scope) {
		return session.getAttribute(encodeAttributeName(name, scope));
	}

	public void setAttribute(String name, Object value) {
		setAttribute(name, value, PortletSession.PORTLET_SCOPE);
	}
	
	public void setAttribute(String name, Object value, int scope) {
		session.setAttribute(encodeAttributeName(name, scope), value);
	}

	public void removeAttribute(String name) {
		removeAttribute(name, PortletSession.PORTLET_SCOPE);
	}

	public void removeAttribute(String name, int scope) {
		session.removeAttribute(encodeAttributeName(name, scope));
	}

	public void removeAll() {
		Enumeration attribs = getAttributeNames();

		String attrib;

		// Names are collected before any removal, so removing while iterating does not touch the
		// session's own enumeration.
		while (attribs.hasMoreElements()) {
			attrib = (String) attribs.nextElement();
			removeAttribute(attrib);
		}
	}

	public Enumeration getAttributeNames() {
		return getAttributeNames(PortletSession.PORTLET_SCOPE);
	}

	public Enumeration getAttributeNames(int scope) {
		return new AttributeNameEnumeration(session.getAttributeNames(), scope);
	}

	public void invalidate() {
		if (session != null) {
			logger.debug("Invalidating session: {"
					+ session.getClass().getName() + "} / {" + session + "}");
		} else {
			logger.debug("Invalidating empty session ?!");
		}
		session.invalidate();
		logger.debug("Done invalidating session.");
	}

	public String getId() {
		return session.getId();
	}

	/**
	 * Example: uniqueId "p1" and name "count" give "javax.portlet.p.p1?count". Names in any other
	 * scope are used unchanged.
	 */
	protected String encodeAttributeName(String name, int scope) {
		switch (scope) {
		case PortletSession.PORTLET_SCOPE:
			// attributes are stored in the http session as:
			// javax.portlet.p.uniqueId?name
			StringBuffer encodedName = new StringBuffer(ATTRIBUTE_PREFIX);

			encodedName.append(uniqueId).append("?").append(name);

			return encodedName.toString();

		default:
			return name;
		}
	}

	protected String decodeAttributeName(String name) {
		int scope = PortletSessionUtil.decodeScope(name);

		// hide the restricted attributes
		switch (scope) {
		case PortletSession.APPLICATION_SCOPE: {
			// Application-scope names starting with "javax.portlet." are kept out of listings.
			if (name.startsWith(RESTRICTED_PREFIX)) {
				return null;
			}
			return name;
		}
		case PortletSession.PORTLET_SCOPE: {
			// check whether the attribute belongs to this unique id
			String attributeId = name.substring(ATTRIBUTE_PREFIX.length(), name
					.indexOf('?'));

			// just use the right attribute if it is ours

			if (attributeId.equals(uniqueId)) {
				// Returns the part after the '?', e.g. "count".
				return PortletSessionUtil.decodeAttributeName(name);
			} else {
				return null;
			}
		}
		default:
			return null;
		}
	}
}

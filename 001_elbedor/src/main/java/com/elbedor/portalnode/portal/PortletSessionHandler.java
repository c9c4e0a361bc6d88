package com.elbedor.portalnode.portal;

import com.elbedor.lib.log.NodeLogger;

import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import javax.portlet.PortletSession;
import javax.portlet.PortletSessionUtil;
import javax.servlet.http.HttpSession;

/**
 * Portlet session handler. This handler acts like a wrapper for a
 * {@link HttpSession session} and forwards all calls to the wrapped session
 * instance. Attributes in portlet scope are stored under names that are
 * encoded with the unique id of this handler.
 */
public class PortletSessionHandler implements SessionHandler {

	/**
	 * Unique ID for this session handler.
	 */
	protected String uniqueId;

	/**
	 * Wrapped session instance.
	 */
	protected HttpSession session;

	/**
	 * Prefix used for portlet scope attribute names. Value is set to
	 * {@link #RESTRICTED_PREFIX} plus &quot;p.&quot;.
	 * 
	 * @see #RESTRICTED_PREFIX
	 */
	public static final String ATTRIBUTE_PREFIX = PortletSessionHandler.RESTRICTED_PREFIX + "p.";
	
	/**
	 * Restricted prefix for attribute names. Application scope attributes
	 * starting with this prefix are not exposed.
	 */
	public static final String RESTRICTED_PREFIX = "javax.portlet.";

	/**
	 * Logger for this class.
	 */
	private static NodeLogger logger = NodeLogger.getNodeLogger (PortletSessionHandler.class);

	/**
	 * Constructs a new portlet session handler for the specified unique id and
	 * the specified HTTP session. The ID is used to bind data specific to a
	 * portlet request to the session object.
	 * 
	 * @param uniqueId unique ID for the portlet or request to which this
	 *        session is associated
	 * @param session http session used for storing the data
	 */
	public PortletSessionHandler (String uniqueId, HttpSession session) {
		// uniqueId is the only thing that separates this handler's portlet scope attributes from
		// those of other handlers on the same HTTP session. It must not contain '?', because
		// decoding takes the id to end at the first '?'.
		this.uniqueId = uniqueId;
		this.session = session;
	}

	/* (non-Javadoc)
	 * @see com.elbedor.portalnode.portal.SessionHandler#getAttribute(java.lang.String)
	 */
	public Object getAttribute (String name) {
		return getAttribute (name, PortletSession.PORTLET_SCOPE);
	}

	/* (non-Javadoc)
	 * @see com.elbedor.portalnode.portal.SessionHandler#getAttribute(java.lang.String, int)
	 */
	public Object getAttribute (String name, int scope) {
		// Portlet scope reads the encoded name "javax.portlet.p.<uniqueId>?<name>". Every other
		// scope reads the name unchanged.
		return session.getAttribute (encodeAttributeName (name, scope));
	}

	/* (non-Javadoc)
	 * @see com.elbedor.portalnode.portal.SessionHandler#setAttribute(java.lang.String, java.lang.Object)
	 */
	public void setAttribute (String name, Object value) {
		setAttribute (name, value, PortletSession.PORTLET_SCOPE);
	}

	/* (non-Javadoc)
	 * @see com.elbedor.portalnode.portal.SessionHandler#setAttribute(java.lang.String, java.lang.Object, int)
	 */
	public void setAttribute (String name, Object value, int scope) {
		session.setAttribute (encodeAttributeName (name, scope), value);
	}

	/* (non-Javadoc)
	 * @see com.elbedor.portalnode.portal.SessionHandler#removeAttribute(java.lang.String)
	 */
	public void removeAttribute (String name) {
		removeAttribute (name, PortletSession.PORTLET_SCOPE);
	}

	/* (non-Javadoc)
	 * @see com.elbedor.portalnode.portal.SessionHandler#removeAttribute(java.lang.String, int)
	 */
	public void removeAttribute (String name, int scope) {
		session.removeAttribute (encodeAttributeName (name, scope));
	}

	/* (non-Javadoc)
	 * @see com.elbedor.portalnode.portal.SessionHandler#removeAll()
	 */
	public void removeAll () {
		// Only this handler's portlet scope attributes are removed. The names come back decoded,
		// and removeAttribute encodes them again with the same id. The enumeration is a list built
		// up front, so removing attributes while iterating does not touch the session's own
		// enumeration.
		Enumeration attributeNames = getAttributeNames ();
		String attributeName;
		while (attributeNames.hasMoreElements ()) {
			attributeName = (String) attributeNames.nextElement ();
			removeAttribute (attributeName);
		}
	}

	/* (non-Javadoc)
	 * @see com.elbedor.portalnode.portal.SessionHandler#getAttributeNames()
	 */
	public Enumeration getAttributeNames () {
		return getAttributeNames (PortletSession.PORTLET_SCOPE);
	}

	/* (non-Javadoc)
	 * @see com.elbedor.portalnode.portal.SessionHandler#getAttributeNames(int)
	 */
	public Enumeration getAttributeNames (int scope) {
		// The session names are read and filtered when the enumeration is constructed, so later
		// session changes are not reflected in it.
		return new AttributeNameEnumeration (session.getAttributeNames (),
			scope);
	}

	/* (non-Javadoc)
	 * @see com.elbedor.portalnode.portal.SessionHandler#invalidate()
	 */
	public void invalidate () {
		if (session != null) {
			logger.debug ("Invalidating session: {" + session.getClass ().getName () + "} / {" + session + "}");
		} else {
			logger.debug ("Invalidating empty session ?!");
		}
		session.invalidate ();
		logger.debug ("Done invalidating session.");
	}

	/* (non-Javadoc)
	 * @see com.elbedor.portalnode.portal.SessionHandler#getId()
	 */
	public String getId () {
		return session.getId ();
	}

	/**
	 * Get the attribute name encoded for the given scope and arbitrary scope
	 * id.
	 * 
	 * @param name attribute name
	 * @param scope request scope
	 * @return encoded name
	 */
	protected String encodeAttributeName (String name, int scope) {
		switch (scope) {
		case PortletSession.PORTLET_SCOPE:
			// we put the scope and id into the key this way so
			// that when we return an enumeration of session data
			// we can return just the app scoped data and when
			// we take ourselves out of the session on scope id
			// we can just remove the keys starting with the
			// app ID string
			StringBuffer encodedName = new StringBuffer (PortletSessionHandler.ATTRIBUTE_PREFIX);
			// Example: uniqueId "42" and name "count" give "javax.portlet.p.42?count".
			encodedName.append (uniqueId).append ("?").append (name);
			return encodedName.toString ();
		// Application scope and any unknown scope value use the plain name.
		default:
			// for all other scopes we use the
			// attribute unencoded
			// inside application context
			return name;
		}
	}

	/**
	 * Tries to decode an attribute from the original application context's naming
	 * scope. Returns <code>null</code> if this attribute could not be recognized
	 * as a portlet or application scope attribute.
	 * 
	 * @param name request attribute name
	 * @return decoded name (original application attribute name or portlet attribute
	 *         name) or <code>null</code> if the attribute name may not be
	 *         accessed
	 */
	protected String decodeAttributeName (String name) {
		// first check the scope
		int scope = PortletSessionUtil.decodeScope (name);
		// PortletSessionUtil.decodeScope reports portlet scope for names of the
		// "javax.portlet.p.<id>?<name>" form and application scope for everything else.
		switch (scope) {
		case PortletSession.APPLICATION_SCOPE:
			// we cannot use this simple java API call here,
			// since the application scope attribute name
			// may be a restricted name in javax.portlet
			// namespace
			if (name.startsWith (RESTRICTED_PREFIX)) {
				return null;
			} else {
				return name;
			}
		case PortletSession.PORTLET_SCOPE:
			// check whether we are responsible for
			// this attribute (portlet id must match our id)
			String attributeId = name.substring (ATTRIBUTE_PREFIX.length (),
				name.indexOf ('?'));
			if (attributeId.equals (uniqueId)) {
				// This returns only the part after '?', the name the portlet originally used.
				return PortletSessionUtil.decodeAttributeName (name);
			} else {
				return null;
			}
		default:
			// unknown scope
		}
		// Reached for an unknown scope, and also when an application scope name is restricted.
		return null;
	}
		
	/**
	 * Snapshot of the session attribute names in one scope, decoded and filtered to what this
	 * handler may expose.
	 */
	protected class AttributeNameEnumeration implements Enumeration {
		
		protected int scope;
		
		protected Iterator iterator;
		
		public AttributeNameEnumeration (Enumeration enumeration, int scope) {
			this.scope = scope;
			List filteredAttributeNames = null;
			// Only portlet and application scope build a list. Any other scope leaves iterator
			// null, so the enumeration is empty and nextElement throws.
			switch (scope) {
			case PortletSession.PORTLET_SCOPE:
			case PortletSession.APPLICATION_SCOPE:
				filteredAttributeNames = new java.util.ArrayList ();
				String attributeName;
				while (enumeration.hasMoreElements ()) {
					attributeName = (String) enumeration.nextElement ();
					// Filtering by scope first means decodeAttributeName only sees names of the
					// requested scope.
					if (PortletSessionUtil.decodeScope (attributeName) == scope) {
						String decodedAttributeName = PortletSessionHandler.this.decodeAttributeName (attributeName);
						if (decodedAttributeName != null) {
							filteredAttributeNames.add (decodedAttributeName);
						}
					}
				}
				iterator = filteredAttributeNames.iterator ();
				break;
			default:
				// do nothing here
			}
		}

		/* (non-Javadoc)
		 * @see java.util.Enumeration#hasMoreElements()
		 */
		public boolean hasMoreElements () {
			if (iterator != null) {
				return iterator.hasNext ();
			} else {
				return false;
			}
		}
		
		/* (non-Javadoc)
		 * @see java.util.Enumeration#nextElement()
		 */
		public Object nextElement () {
			if (iterator == null) {
				throw new NoSuchElementException (
					"no attribute names (illegal session scope given)");
			}
			return iterator.next ();
		}
	}
}

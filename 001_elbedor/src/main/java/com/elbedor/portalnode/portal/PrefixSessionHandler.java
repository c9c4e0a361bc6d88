package com.elbedor.portalnode.portal;

import com.elbedor.lib.log.NodeLogger;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;

import javax.portlet.PortletSession;
import javax.servlet.http.HttpSession;

/**
 * Prefix session handler. This handler acts like a wrapper for a
 * {@link HttpSession session} or another {@link SessionHandler session
 * handler} and forwards all calls to the wrapped session
 * instance by prefixing all names with the specified prefix.
 */
public class PrefixSessionHandler implements SessionHandler {

	/**
	 * Logger for this class.
	 */
	private static NodeLogger logger = NodeLogger.getNodeLogger (PrefixSessionHandler.class);
	
	/**
	 * Prefix for this handler.
	 */
	private String prefix;

	/**
	 * Wrapped session instance.
	 */
	private HttpSession session;

	/**
	 * Wrapped session handler instance.
	 */
	private SessionHandler handler;
	
	/**
	 * Constructs a new prefix session handler for the specified prefix and
	 * the specified HTTP session. The prefix is
	 * prepended to all names in this session handler.
	 * 
	 * @param prefix prefix
	 * @param session session
	 */
	public PrefixSessionHandler (String prefix, HttpSession session) {
		// Exactly one of session and handler is set. Every method checks session first, then
		// handler, and falls back to doing nothing or returning null.
		this.prefix = prefix;
		this.session = session;
		this.handler = null;
	}
	
	/**
	 * Constructs a new prefix session handler for the specified prefix and
	 * the specified session handler. The prefix is
	 * prepended to all names in this session handler.
	 * 
	 * @param prefix prefix
	 * @param handler session handler
	 */
	public PrefixSessionHandler (String prefix, SessionHandler handler) {
		this.prefix = prefix;
		this.handler = handler;
		this.session = null;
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
		if (session != null) {
			switch (scope) {
			case PortletSession.APPLICATION_SCOPE:
				// When backed directly by a session, application scope ignores the prefix.
				return session.getAttribute (name);
			case PortletSession.PORTLET_SCOPE:
				return session.getAttribute (prefix + name);
			default:
				return null;
			}
		} else if (handler != null) {
			// With a wrapped handler the prefix is added in every scope and the scope is passed
			// on, so nested prefixes stack. Example: outer "a." over inner "b." on a session
			// stores portlet scope "x" as "b.a.x".
			return handler.getAttribute (prefix + name, scope);
		} else {
			return null;
		}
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
		if (session != null) {
			switch (scope) {
			case PortletSession.APPLICATION_SCOPE:
				session.setAttribute (name, value);
				break;
			case PortletSession.PORTLET_SCOPE:
				session.setAttribute (prefix + name, value);
				break;
			default:
				break;
			}
		} else if (handler != null) {
			handler.setAttribute (prefix + name, value, scope);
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
		if (session != null) {
			switch (scope) {
			case PortletSession.APPLICATION_SCOPE:
				return session.getAttributeNames ();
			case PortletSession.PORTLET_SCOPE:
				// Names are returned without the prefix, so they can be passed straight back to
				// getAttribute or removeAttribute.
				return new SessionEnumeration (session.getAttributeNames ());
			default:
				return null;
			}
		} else if (handler != null) {
			switch (scope) {
			case PortletSession.APPLICATION_SCOPE:
				// Application scope names from the wrapped handler are passed through unchanged.
				return handler.getAttributeNames (scope);
			case PortletSession.PORTLET_SCOPE:
				// The wrapped handler returns its portlet scope names with its own prefix already
				// removed. This strips ours.
				return new SessionEnumeration (handler.getAttributeNames ());
			default:
				return null;
			}
		} else {
			return null;
		}
	}

	/* (non-Javadoc)
	 * @see com.elbedor.portalnode.portal.SessionHandler#removeAll()
	 */
	public void removeAll () {
		Enumeration attribs = getAttributeNames ();
		String name;

		// getAttributeNames returns null for unknown scopes and when neither session nor handler
		// is set.
		if (attribs == null) {
			return;
		}

		while (attribs.hasMoreElements ()) {
			name = (String) attribs.nextElement ();
			removeAttribute (name);
		}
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
		if (session != null) {
			switch (scope) {
			case PortletSession.APPLICATION_SCOPE:
				session.removeAttribute (name);
				break;
			case PortletSession.PORTLET_SCOPE:
				session.removeAttribute (prefix + name);
				break;
			default:
				break;
			}
		} else if (handler != null) {
			handler.removeAttribute (prefix + name, scope);
		}
	}

	/* (non-Javadoc)
	 * @see com.elbedor.portalnode.portal.SessionHandler#invalidate()
	 */
	public void invalidate () {
		if (session != null) {
			logger.debug ("Invalidating session: {" + session.getClass ().getName () + "} / {" + session + "}");
			session.invalidate ();
		} else if (handler != null) {
			handler.invalidate ();
		} else {
			logger.debug ("Invalidating empty session ?!");
		}
		logger.debug ("Done invalidating session.");
	}

	/* (non-Javadoc)
	 * @see com.elbedor.portalnode.portal.SessionHandler#getId()
	 */
	public String getId () {
		if (session != null) {
			return session.getId ();
		} else if (handler != null) {
			return handler.getId ();
		} else {
			return null;
		}
	}
	
	/**
	 * Enumeration of session attributes with a prefixed name.
	 */
	private class SessionEnumeration implements Enumeration {
		
		/**
		 * Iterator over all names from the global enumeration that start with the prefix.
		 */
		Iterator nameIterator;
		
		/**
		 * Create a new instance that is fed from the global enumeration of session
		 * names and only return the names that actually start with the prefix.
		 * The prefix is cut off all names in this enumeration.
		 * @param globalNames global names
		 */
		public SessionEnumeration (Enumeration globalNames) {
			// The names are copied into a list up front. 30 is only the starting capacity.
			ArrayList names = new ArrayList (30);
			while (globalNames.hasMoreElements ()) {
				String name = (String) globalNames.nextElement ();
				// Matching is a plain startsWith. With prefix "a.", a name stored under "a.b."
				// prefix such as "a.b.x" also matches and is listed as "b.x".
				if (name.startsWith (prefix)) {
					names.add (name.substring (prefix.length ()));
				}
			}
			nameIterator = names.iterator ();
		}
		
		/* (non-Javadoc)
		 * @see java.util.Enumeration#nextElement()
		 */
		public Object nextElement () {
			return nameIterator.next ();
		}
		
		/* (non-Javadoc)
		 * @see java.util.Enumeration#hasMoreElements()
		 */
		public boolean hasMoreElements () {
			return nameIterator.hasNext ();
		}
	}
}

package com.elbedor.portalnode.portal;

import com.elbedor.lib.log.NodeLogger;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;

import javax.portlet.PortletSession;
import javax.servlet.http.HttpSession;

/**
 * The PrefixSessionHandler allows to hide a prefix in the session variable names.
 * This is useful, if you want to clear a subset of the application-scoped
 * attributes, since you can just remove all attributes with the specific prefix.
 */
public class PrefixSessionHandler implements SessionHandler {
	
	/**
	 * An Enumeration that wraps https session enums.
	 * Retrieves the enum of the session, removes the prefix
	 * and delivers the rest to the client.
	 * Names without the prefix are skipped.
	 */
	private class SessionEnumeration implements Enumeration {
		
		/**
		 * iterator over the names without prefix
		 */
		Iterator nameIterator;
	
	
		/**
		 * Create a new SessionEnumeration. The Enumeration
		 * will be parsed (names removed or shifted).
		 * @param globalNames names of the underlying session
		 */
		public SessionEnumeration(Enumeration globalNames) {
			
			// This only sets the initial list capacity. The list grows as needed.
			final int estimatedSize = 30;
			
			ArrayList names = new ArrayList(estimatedSize);
			
			String name;
			
			while (globalNames.hasMoreElements()) {
				name = (String) globalNames.nextElement();
				
				// Names without the prefix are skipped, and the prefix is stripped from the rest.
				// Example: prefix "x." and name "x.a" give "a".
				if (name.startsWith(prefix)) {
					names.add(name.substring(prefix.length()));
				}
			}
			
			nameIterator = names.iterator();
		}
		
		/**
		 * Get the next element
		 */
		public Object nextElement() {
			return nameIterator.next();
		}

		/**
		 * check if there are more elements
		 */
		public boolean hasMoreElements() {
			
			return nameIterator.hasNext();
		}
	
	}
	
	
	/**
	 * Session handler logger interface.
	 */
	private static NodeLogger logger =
		NodeLogger.getNodeLogger(
			PrefixSessionHandler.class);


	/**
	 * prefix to remove from inner session vars.
	 */
	private String prefix;
	
	/**
	 * either this or handler must be null
	 */
	private HttpSession session;
	
	/**
	 * either this or session must be null
	 */
	private SessionHandler handler;


	/**
	 * create a new PrefixSession with the given
	 * prefix for a session
	 * Do not use null as prefix.
	 * If you just want to exclude a certain var
	 * from the rest of the session, use
	 * a restricted prefix (aka javax.portlet.)
	 * @param prefix prefix in front of each session var.
	 * @param session underlying session where the prefix is inserted as needed
	 */
	public PrefixSessionHandler(String prefix,  HttpSession session) {
		super();
		
		// Exactly one of session and handler is set. Every method branches on which one it is.
		this.prefix = prefix;
		this.session = session;
		this.handler = null;
	}

	
	/**
	 * create a new PrefixSession with the given
	 * prefix for the given session handler.
	 * Do not use null as prefix.
	 * If you just want to exclude a certain var
	 * from the rest of the session, use
	 * a restricted prefix (aka javax.portlet.)
	 * @param prefix prefix in front of each session var.
	 * @param handler underlying session handler.
	 */
	public PrefixSessionHandler(String prefix,  SessionHandler handler) {
		super();
		
		this.prefix = prefix;
		this.handler = handler;
		this.session = null;
	}


	/** 
	 * @see com.elbedor.portalnode.portal.SessionHandler#getAttribute(String)
	 */
	public Object getAttribute(String name) {
		return getAttribute(name, PortletSession.PORTLET_SCOPE);
	}
	
	/** 
	 * @see com.elbedor.portalnode.portal.SessionHandler#getAttribute(String, int)
	 */
	public Object getAttribute(String name, int scope) {
		if (session != null) {
			// On a raw session, application scope bypasses the prefix and only portlet scope gets
			// it. Any other scope yields null.
			switch (scope) {
				case PortletSession.APPLICATION_SCOPE :
					return session.getAttribute(name);
				case PortletSession.PORTLET_SCOPE :
					return session.getAttribute(prefix + name);
				default :
					return null;
			}
		} else {
			if (handler != null) {
				// On a handler, the prefix is added in every scope, and the handler applies its
				// own scope encoding on top.
				return handler.getAttribute(prefix+name, scope);
			} else {
				return null;
			}
		}
	}

	/** 
	 * @see com.elbedor.portalnode.portal.SessionHandler#setAttribute(String, Object)
	 */
	public void setAttribute(String name, Object value) {
		setAttribute(name, value, PortletSession.PORTLET_SCOPE);
	}
	
	/** 
	 * @see com.elbedor.portalnode.portal.SessionHandler#setAttribute(String, Object, int)
	 */
	public void setAttribute(String name, Object value, int scope) {
		if (session != null) {
			switch (scope) {
				case PortletSession.APPLICATION_SCOPE :
					session.setAttribute(name, value);
					break;
				case PortletSession.PORTLET_SCOPE :
					// Same rule as getAttribute: only portlet scope is prefixed, and unknown
					// scopes are ignored.
					session.setAttribute(prefix + name, value);
					break;
				default :
					break;
			}
		} else if (handler != null) {
			handler.setAttribute(prefix + name, value, scope);
		}
	}

	/** 
	 * @see com.elbedor.portalnode.portal.SessionHandler#getAttributeNames()
	 */
	public Enumeration getAttributeNames() {
		return getAttributeNames(PortletSession.PORTLET_SCOPE);
	}
	
	/** 
	 * @see com.elbedor.portalnode.portal.SessionHandler#getAttributeNames(int)
	 */
	public Enumeration getAttributeNames(int scope) {
		if (session != null) {
			switch (scope) {
				case PortletSession.APPLICATION_SCOPE :
					// Application-scope names are returned unfiltered, including prefixed ones.
					return session.getAttributeNames();
				case PortletSession.PORTLET_SCOPE :
					return new SessionEnumeration(session.getAttributeNames());
				default :
					return null;
			}
		} else if (handler != null) {
			switch (scope) {
				case PortletSession.APPLICATION_SCOPE :
					return handler.getAttributeNames(scope);
				case PortletSession.PORTLET_SCOPE :
					// Names come from the handler's portlet scope and are then stripped of the
					// prefix.
					return new SessionEnumeration(handler.getAttributeNames());
				default :
					return null;
			}
		} else {
			return null;
		}
	}
	

	
	/** 
	 * @see com.elbedor.portalnode.portal.SessionHandler#removeAll()
	 */
	public void removeAll() {
		// Only prefixed portlet-scope attributes are removed. Application-scope attributes stay.
		// Names are gathered before removal.
		Enumeration attribs = getAttributeNames();
		
		String name;
		
		// Null comes back only when neither a session nor a handler is set.
		if (attribs == null) {
			return;
		}
		
		while(attribs.hasMoreElements()) {
			name = (String) attribs.nextElement();
			removeAttribute(name);
		}
	}
	

	
	/** 
	 * @see com.elbedor.portalnode.portal.SessionHandler#removeAttribute(String)
	 */
	public void removeAttribute(String name) {
		removeAttribute(name, PortletSession.PORTLET_SCOPE);
	}
	
	/** 
	 * @see com.elbedor.portalnode.portal.SessionHandler#removeAttribute(String, int)
	 */
	public void removeAttribute(String name, int scope) {
		if (session != null) {
			switch (scope) {
				case PortletSession.APPLICATION_SCOPE :
					session.removeAttribute(name);
					break;
				case PortletSession.PORTLET_SCOPE :
					session.removeAttribute(prefix + name);
					break;
				default :
					break;
			}
		} else if (handler != null) {
			// The prefixed name is removed through the handler in the given scope.
			handler.removeAttribute(prefix + name, scope);
		}
	}
	
	 

	/**
	 * @see com.elbedor.portalnode.portal.SessionHandler#invalidate()
	 */
	public void invalidate() {
		if (session != null) {
			logger.debug("Invalidating session: {" + session.getClass().getName() + "} / {" + session + "}");
			session.invalidate();
		} else if (handler != null) {
			handler.invalidate();
		} else {
			logger.debug("Invalidating empty session ?!");
		}
		logger.debug("Done invalidating session.");
	}

	
	/**
	 * @see com.elbedor.portalnode.portal.SessionHandler#getId()
	 */
	public String getId() {
		if (session != null) {
			return session.getId();
		} else if (handler != null) {
			// With a handler, the id is the handler's id.
			return handler.getId();
		} else {
			return null;
		}
	}

}

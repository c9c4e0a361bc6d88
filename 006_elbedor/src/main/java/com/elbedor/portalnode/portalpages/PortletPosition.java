/*
 * Holds the ordered portlet entries of one page position and lets them be cloned, looked up,
 * replaced, merged and resolved by property name. Changes reach this class through the "portlets"
 * property of setProperty, which rebuilds the entry array from renderers, portlet objects,
 * existing entries or plain ids and then notifies listeners through the portal's event broker. The
 * page field and the position back-reference that getPortlets sets on every entry tie each entry
 * to this position and its page. The default window state is checked against the allowed window
 * states before it is returned.
 */
package com.elbedor.portalnode.portalpages;

import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.lib.exception.InsufficientPrivilegesException;
import com.elbedor.api.lib.resolving.Changeable;
import com.elbedor.api.portalnode.event.EventBroker;
import com.elbedor.api.portalnode.event.NoEventsAllowedException;
import com.elbedor.api.portalnode.portlet.ElbedorPortlet;
import com.elbedor.lib.base.ListResolver;
import com.elbedor.lib.etc.StringUtils;
import com.elbedor.lib.log.NodeLogger;
import com.elbedor.portalnode.portal.Portal;
import com.elbedor.portalnode.portal.event.DefaultActionEvent;
import com.elbedor.portalnode.portalpages.impl.JAXBportletsTypeImpl;
import com.elbedor.portalnode.portalpages.impl.JAXBpositionTypeImpl;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * a position within a portalpage which contains
 * a set of portlets.
 */
public class PortletPosition extends JAXBpositionTypeImpl implements Changeable {

	/**
	 * the page this portlet position is assigned to
	 */
	protected PortalPage page;

	/**
	 * logger
	 */
	private static NodeLogger logger = NodeLogger.getNodeLogger(PortletPosition.class);

	/**
	 * create an empty portlet position
	 */
	public PortletPosition() {
	}

	/**
	 * create a clone of the given position
	 * @param position clone source
	 * @param page page that is the parent of the given source
	 */
	public PortletPosition(PortletPosition position, PortalPage page) {
		this.page = page;
		setId(position.getId());
		// Each entry is rebuilt through the PortletInPosition copy constructor and bound to this
		// new position and page, so the clone shares no entry objects with its source; the cast
		// needs every source entry to be a PortletInPosition.
		if (position.isSetPortlets()) {
			setPortlets(new JAXBportletsTypeImpl());
			JAXBportletType[] portlets = position.getPortlets().getPortlet();
			JAXBportletType[] newPortlets = new JAXBportletType[portlets.length];
			for (int i = 0; i < portlets.length; i++) {
				newPortlets[i] = new PortletInPosition((PortletInPosition) portlets[i], this, page);
			}
			getPortlets().setPortlet(newPortlets);
		}
		// The window-state settings are copied only when set, so an unset source stays unset and
		// getDefaultwindowstate can still fall back on the clone.
		if (position.isSetAllowedwindowstates()) {
			setAllowedwindowstates(position.getAllowedwindowstates());
		}
		if (position.isSetDefaultwindowstate()) {
			setDefaultwindowstate(position.getDefaultwindowstate());
		}
	}

	/**
	 * get the portletInPosition stored under the given id
	 * @param id definitions id of the portlet in position
	 * @return portlet in position, may be null
	 */
	public PortletInPosition getPortlet(String id) {
		// With no portlets element there is nothing to search, so null is returned instead of
		// reading an absent array.
		if (!isSetPortlets()) {
			return null;
		}
		JAXBportletType[] portlets = getPortlets().getPortlet();
		for (int i = 0; i < portlets.length; i++) {
			// Linear search returning the first entry whose id equals the argument; a null id
			// never matches.
			if (portlets[i].getId().equals(id)) {
				return (PortletInPosition) portlets[i];
			}
		}
		return null;
	}

	/* (non-Javadoc)
	 * @see com.elbedor.api.lib.resolving.Changeable#setProperty(java.lang.String, java.lang.Object)
	 */
	public boolean setProperty(String name, Object value) throws InsufficientPrivilegesException {
		// Only the "portlets" property can be changed; any other name returns false and changes
		// nothing.
		if ("portlets".equals(name)) {
			// A value that cannot be turned into a collection falls back to an empty list, which
			// leaves the position with no portlets.
			Collection newPortlets = ObjectTransformer.getCollection(value, Collections.EMPTY_LIST);

			if (!isSetPortlets()) {
				setPortlets(new JAXBportletsTypeImpl());
			}
			JAXBportletType[] portlets = new JAXBportletType[newPortlets.size()];
			JAXBportletType[] oldPortlets = getPortlets().getPortlet();
			int portletsIndex = 0;
			boolean portletsChanged = false;

			// A changed count marks a change up front, and because the id comparisons below only
			// run while no change is known, they only index oldPortlets when both arrays have the
			// same length.
			if (portlets.length != oldPortlets.length) {
				portletsChanged = true;
			}

			for (Iterator iterator = newPortlets.iterator(); iterator.hasNext();) {
				Object o = iterator.next();

				// Renderers are unwrapped to the portlet entry they carry, so rendered lists can
				// be written back directly.
				if (o instanceof RenderablePortalPage.PortletRenderer) {
					o = ((RenderablePortalPage.PortletRenderer) o).portlet;
				}

				if (o instanceof PortletInPosition) {
					PortletInPosition pip = new PortletInPosition((PortletInPosition) o, this, page);

					// Ids are compared slot by slot, so a reorder counts as a change: old [a, b]
					// and new [b, a] have equal lengths, but slot 0 holds b against a.
					if (!portletsChanged && !pip.getId().equals(oldPortlets[portletsIndex].getId())) {
						portletsChanged = true;
					}

					portlets[portletsIndex++] = pip;
				} else if (o instanceof ElbedorPortlet) {
					ElbedorPortlet p = (ElbedorPortlet) o;

					PortletInPosition pip = new PortletInPosition();

					pip.setId(p.getModuleId());

					// copy window and portlet mode from old portlet
					PortletInPosition existingPortlet = getExistingPortletInPosition(oldPortlets, p
						.getModuleId());

					pip.initialize(this, page);
					if (existingPortlet != null) {
						pip.setWindowState(existingPortlet.getWindowState(), false);
						pip.setPortletMode(existingPortlet.getPortletMode(), false);
					}

					if (!portletsChanged && !pip.getId().equals(oldPortlets[portletsIndex].getId())) {
						portletsChanged = true;
					}

					portlets[portletsIndex++] = pip;
				} else if (o != null) {
					String portletId = o.toString();
					// An unknown id is only logged with an exception for its stack trace; the
					// entry is still added.
					if (Portal.getCurrentPortal().getPNode(portletId) == null) {
						String message = "Trying to add invalid portlet id {" + portletId
							+ "} to portlet position {" + toString() + "}";

						logger.error(message, new IllegalArgumentException(message));
					}

					PortletInPosition pip = new PortletInPosition();

					pip.setId(portletId);

					// copy window and portlet mode from old portlet
					PortletInPosition existingPortlet = getExistingPortletInPosition(oldPortlets, portletId);

					pip.initialize(this, page);
					if (existingPortlet != null) {
						pip.setWindowState(existingPortlet.getWindowState(), false);
						pip.setPortletMode(existingPortlet.getPortletMode(), false);
					}

					if (!portletsChanged && !pip.getId().equals(oldPortlets[portletsIndex].getId())) {
						portletsChanged = true;
					}

					portlets[portletsIndex++] = pip;
				}
			}

			// Skipped nulls leave the array too long: three inputs with one null give
			// portletsIndex 2, so the array is cut to two entries and the change flag is set.
			if (portletsIndex < portlets.length) {
				JAXBportletType[] lessPortlets = new JAXBportletType[portletsIndex];

				System.arraycopy(portlets, 0, lessPortlets, 0, portletsIndex);
				portlets = lessPortlets;
				portletsChanged = true;
			}

			getPortlets().setPortlet(portlets);

			EventBroker broker = Portal.getCurrentPortal().getEventBroker();

			// An entry gets a per-portlet event when it is not found in the old array; contains
			// uses equals, so this depends on how the entries define equality.
			List oldPortletList = Arrays.asList(oldPortlets);

			for (int i = 0; i < portlets.length; i++) {
				JAXBportletType portlet = portlets[i];

				if (!oldPortletList.contains(portlet)) {
					DefaultActionEvent genericEvent = new DefaultActionEvent("onChange");

					genericEvent.setParameter("position", this);
					genericEvent.setParameter("portalpage", page);
					genericEvent.setParameter("index", new Integer(i));
					genericEvent.setParameter("portlet", portlet.getId());
					try {
						// Broker failures are logged and do not stop the loop or the property
						// change.
						broker.distributeEvent(genericEvent, "portal.events.portlet");
					} catch (NoEventsAllowedException e) {
						logger.error("Error while distributing onChange event", e);
					}
				}
			}

			try {
				// One position-level event is sent with the old entries, on a topic built from the
				// page id and the position id.
				if (portletsChanged) {
					DefaultActionEvent event = new DefaultActionEvent("onChange");

					event.setParameter("position", this);
					event.setParameter("portalpage", page);
					event.setParameter("oldPortlets", Arrays.asList(oldPortlets));
					broker.distributeEvent(event, "portal.pages." + page.getId() + ".positions." + getId());
				}
			} catch (NoEventsAllowedException e) {
				logger.error("Error while distributing onChange event", e);
			}

			return true;
		} else {
			return false;
		}
	}

	/**
	 * Finds the old entry with the given id so its window state and portlet mode can be reused;
	 * each entry is cast to PortletInPosition.
	 */
	private PortletInPosition getExistingPortletInPosition(JAXBportletType[] portlets, String portletId) {
		if (portlets == null) {
			return null;
		}

		for (int i = 0; i < portlets.length; i++) {
			PortletInPosition portletInPosition = (PortletInPosition) portlets[i];

			if (portletId.equals(portletInPosition.getId())) {
				return portletInPosition;
			}
		}

		return null;
	}

	/* (non-Javadoc)
	 * @see com.elbedor.api.lib.resolving.Changeable#canResolve()
	 */
	public boolean canResolve() {
		return true;
	}

	/* (non-Javadoc)
	 * @see com.elbedor.api.lib.resolving.Changeable#get(java.lang.String)
	 */
	public Object get(String key) {
		// A fresh Vector is filled on each call and wrapped in a ListResolver; a position without
		// portlets yields an empty list.
		if ("portlets".equals(key)) {
			List portletsList = new Vector();

			if (isSetPortlets()) {
				JAXBportletType[] portlets = getPortlets().getPortlet();

				for (int i = 0; i < portlets.length; i++) {
					portletsList.add(portlets[i]);
				}
			}
			return new ListResolver(portletsList);
		} else if ("id".equals(key)) {
			return getId();
		} else {
			return null;
		}
	}

	public Object getProperty(String key) {
		return get(key);
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	public String toString() {
		return getId();
	}

	/**
	 * Method for merging the given position with this position.
	 * Portlets are copied accordingly.
	 * @param position portlet position to merge with
	 * @param doPortletExistanceTest perform portlet existance test
	 */
	public void mergeWith(PortletPosition position, boolean doPortletExistanceTest) {
		// The portal is looked up only when the existence test is on; when it is off, the
		// short-circuit in the loop keeps the null portal from being used.
		Portal portal = doPortletExistanceTest ? Portal.getCurrentPortal() : null;
		List mergedPortletPositions = new Vector();

		if (isSetPortlets()) {
			JAXBportletType[] portlets = getPortlets().getPortlet();

			for (int i = 0; i < portlets.length; i++) {
				if (!doPortletExistanceTest || portal.getPortlet(portlets[i].getId()) != null) {
					mergedPortletPositions.add(portlets[i]);
				}
			}
		} else {
			// An empty portlets element is created so that setPortlet at the end has a container
			// to write to.
			setPortlets(new JAXBportletsTypeImpl());
		}

		if (position.isSetPortlets()) {
			JAXBportletType[] portlets = position.getPortlets().getPortlet();

			for (int i = 0; i < portlets.length; i++) {
				// only add portlet to this position if the given portlet position
				// contains a portlet that is not in this position
				PortletInPosition storedPortlet = getPortlet(portlets[i].getId());

				if (storedPortlet == null) {
					mergedPortletPositions.add(new PortletInPosition((PortletInPosition) portlets[i], this, page));
				}
			}
		}

		getPortlets().setPortlet(
			(JAXBportletType[]) mergedPortletPositions.toArray(new JAXBportletType[mergedPortletPositions.size()]));
	}

	/* (non-Javadoc)
	 * @see com.elbedor.portalnode.portalpages.impl.JAXBpositionTypeImpl#getDefaultwindowstate()
	 */
	public String getDefaultwindowstate() {
		String defaultwindowstate = super.getDefaultwindowstate();
		boolean defaultSet = true;

		// Example: with no default configured and allowed states {maximized, minimized}, "normal"
		// is not allowed, nothing is logged, and "maximized" is returned; with no allowed list
		// set, "normal" is returned.
		if (StringUtils.isEmpty(defaultwindowstate)) {
			defaultwindowstate = "normal";
			// no default was configured, so falling back must not log an error
			defaultSet = false;
		}

		if (!isWindowstateAllowed(defaultwindowstate)) {
			if (defaultSet) {
				logger.error("portlet in position {" + getId() + "} has default window state {" + defaultwindowstate + "} which is not allowed");
			}
			String[] allowedWindowStates = getAllowedwindowstates();
			// An empty allowed list gives no replacement, so the disallowed value is returned as
			// it is.
			if (allowedWindowStates != null && allowedWindowStates.length > 0) {
				defaultwindowstate = allowedWindowStates[0];
			}
		}

		return defaultwindowstate;
	}

	/**
	 * check whether the given windowState is allowed in this portlet position
	 * @param windowState window state to check
	 * @return true if it is allowed, false if not
	 */
	public boolean isWindowstateAllowed(String windowState) {
		// Empty states are never allowed, an unset allowed list allows every other state, and
		// matching ignores case.
		if (StringUtils.isEmpty(windowState)) {
			return false;
		}

		if (!isSetAllowedwindowstates()) {
			// always allowed
			return true;
		}

		windowState = windowState.toLowerCase();

		String[] allowedwindowstates = getAllowedwindowstates();

		for (int i = 0; i < allowedwindowstates.length; i++) {
			if (StringUtils.isEqual(windowState, allowedwindowstates[i].toLowerCase())) {
				// allowed window state found
				return true;
			}
		}

		// allowed window state not found
		return false;
	}

	/* (non-Javadoc)
	 * @see com.elbedor.portalnode.portalpages.impl.JAXBpositionTypeImpl#getPortlets()
	 */
	public JAXBportletsType getPortlets() {
		// Every read sets the position back-reference on each PortletInPosition entry, so entries
		// placed by the parent class's setters also point to this position.
		JAXBportletsType portlets = super.getPortlets();
		JAXBportletType[] portletList = portlets.getPortlet();

		for (int i = 0; i < portletList.length; i++) {
			if (portletList[i] instanceof PortletInPosition) {
				((PortletInPosition) portletList[i]).position = this;
			}
		}
		return portlets;
	}
}

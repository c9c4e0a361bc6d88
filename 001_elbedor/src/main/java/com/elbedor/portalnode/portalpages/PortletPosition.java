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
 * Position configuration of a portal page, backed by the JAXB position type. It is read and
 * written through the resolving properties "portlets" and "id".
 */
public class PortletPosition extends JAXBpositionTypeImpl implements Changeable {

	/**
	 * Portal page this positions belongs to
	 */
	protected PortalPage page;

	/**
	 * Create an empty position configuration
	 */
	public PortletPosition() {
	}

	/**
	 * Create a copy of the given portlet position for the given portalpage
	 * @param position position to copy
	 * @param page portalpage
	 */
	public PortletPosition(PortletPosition position, PortalPage page) {
		this.page = page;
		this.setId(position.getId());
		if (position.isSetPortlets()) {
			this.setPortlets(new JAXBportletsTypeImpl());
			JAXBportletType[] portlets = position.getPortlets().getPortlet();
			JAXBportletType[] newPortlets = new JAXBportletType[portlets.length];
			for (int i = 0; i < portlets.length; i++) {
				// Each entry is rebuilt for this position and page, so the copy shares no portlet
				// entries with the source. Every entry must be a PortletInPosition or the cast
				// fails.
				newPortlets[i] = new PortletInPosition((PortletInPosition) portlets[i], this, page);
			}
			getPortlets().setPortlet(newPortlets);
		}
		if (position.isSetAllowedwindowstates()) {
			this.setAllowedwindowstates(position.getAllowedwindowstates());
		}
		if (position.isSetDefaultwindowstate()) {
			this.setDefaultwindowstate(position.getDefaultwindowstate());
		}
	}

	/**
	 * Get portlet by id
	 * @param id id
	 * @return found portlet, or null if no portlet is found with the given id
	 */
	public PortletInPosition getPortlet(String id) {
		if (!isSetPortlets()) {
			return null;
		}

		JAXBportletType[] portlets = getPortlets().getPortlet();

		for (int i = 0; i < portlets.length; i++) {
			// Entries are compared by id, so every stored portlet needs a non-null id. The first
			// match wins.
			if (portlets[i].getId().equals(id)) {
				return (PortletInPosition) portlets[i];
			}
		}

		return null;
	}

	/**
	 * Set a property for the position. Expected properties are:
	 * <ul>
	 * <li>portlets: Collection of PortletInPosition, portlet renderers, portlets or just the portlet ids (as strings)</li>
	 * </ul>
	 * @param key key
	 * @param value value
	 * @return true if the property was handled, false if not
	 * @throws InsufficientPrivilegesException thrown if you do not have privileges to set the property
	 */
	public boolean setProperty(String key, Object value) throws InsufficientPrivilegesException {
		if ("portlets".equals(key)) {
			// An empty collection leaves the position with no portlets.
			Collection newPortlets = ObjectTransformer.getCollection(value, Collections.EMPTY_LIST);
			if (!isSetPortlets()) {
				setPortlets(new JAXBportletsTypeImpl());
			}
			JAXBportletType[] portlets = new JAXBportletType[newPortlets.size()];
			JAXBportletType[] oldPortlets = getPortlets().getPortlet();
			int portletsIndex = 0;

			// have the list of portlets changed?
			boolean portletsChanged = false;

			// if old portlets do not match new portlets, then the portlets have changed
			if (portlets.length != oldPortlets.length) {
				portletsChanged = true;
			}

			for (Iterator iterator = newPortlets.iterator(); iterator.hasNext();) {
				Object o = iterator.next();
				// Renderers are unwrapped to their portlet before the type checks.
				if (o instanceof RenderablePortalPage.PortletRenderer) {
					o = ((RenderablePortalPage.PortletRenderer)o).portlet;
				}
				if (o instanceof PortletInPosition) {
					// The given PortletInPosition is copied and bound to this position. The passed
					// object itself is never stored.
					PortletInPosition pip = new PortletInPosition((PortletInPosition) o, this, page);
					// oldPortlets is indexed only while portletsChanged is false, which implies
					// both arrays have the same length, so portletsIndex stays in range.
					if (!portletsChanged && !pip.getId().equals(oldPortlets[portletsIndex].getId())) {
						portletsChanged = true;
					}
					portlets[portletsIndex++] = pip;
				} else if (o instanceof ElbedorPortlet) {
					ElbedorPortlet p = (ElbedorPortlet) o;
					PortletInPosition pip = new PortletInPosition();

					pip.setId(p.getModuleId());
					// The lookup by module id lets a portlet already in this position keep its
					// window state and portlet mode.
					PortletInPosition existingPortlet = getExistingPortletInPosition(oldPortlets, p.getModuleId());

					pip.initialize(this, page);

					// keep window state and portlet mode of a portlet that was already in this position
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
                    // An unknown id is logged with a stack trace but still added to the position.
                    if (Portal.getCurrentPortal().getPNode(portletId) == null) {
                        String message = "Trying to add invalid portlet id {"+portletId+"} to portlet position {"+toString()+"}";
                        logger.error(message, new IllegalArgumentException(message));
                    }
					PortletInPosition pip = new PortletInPosition();
					pip.setId(portletId);
					// Same handling as for a ElbedorPortlet: keep the state of a portlet already
					// in this position.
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

			// Shrink the portlets array in case some o's were null
			// portletsIndex is the number of valid portlets in the array (and the index in that array)
			if (portletsIndex < portlets.length) {
				JAXBportletType[] lessPortlets = new JAXBportletType[portletsIndex];
				System.arraycopy(portlets, 0, lessPortlets, 0, portletsIndex);
				portlets = lessPortlets;
				// The length check before the loop used the unshrunk size, so dropping null
				// entries must mark the list as changed here.
				portletsChanged = true;
			}
			getPortlets().setPortlet(portlets);

			// distribute events
			EventBroker broker = Portal.getCurrentPortal().getEventBroker();
			// Every entry in portlets is a new object from this call, so whether it counts as new
			// depends on the equals of the portlet type.
			List oldPortletList = Arrays.asList(oldPortlets);

			// distribute onChange events for new portlets
			for (int i = 0; i < portlets.length; i++) {
				JAXBportletType portlet = portlets[i];
				if (!oldPortletList.contains(portlet)) {
					DefaultActionEvent genericEvent = new DefaultActionEvent("onChange");

					genericEvent.setParameter("position", this);
					genericEvent.setParameter("portalpage", page);
					// The index is the position in the final array, after null entries were
					// dropped.
					genericEvent.setParameter("index", new Integer(i));
					genericEvent.setParameter("portlet", portlet.getId());
					try {
						// A refused event is only logged, so the remaining portlets and the
						// position event are still sent.
						broker.distributeEvent(genericEvent, "portal.events.portlet");
					} catch (NoEventsAllowedException e) {
						logger.error("Error while distributing onChange event", e);
					}
				}
			}

			// distribute onChange event for portlets having changed
			try {
				if (portletsChanged) {
					DefaultActionEvent event = new DefaultActionEvent("onChange");

					event.setParameter("position", this);
					event.setParameter("portalpage", page);
					event.setParameter("oldPortlets", Arrays.asList(oldPortlets));
					// The topic is built from the page id and position id. For example, page
					// "home" and position "left" give "portal.pages.home.positions.left".
					broker.distributeEvent(event, "portal.pages." + page.getId() + ".positions." + this.getId());
				}
			} catch (NoEventsAllowedException e) {
				logger.error("Error while distributing onChange event", e);
			}
			// True means the key was handled, not that anything changed.
			return true;
		}
		return false;
	}

	/**
	 * Get the portlet with given id from the portlets array
	 * @param portlets portlet array
	 * @param portletId portlet id
	 * @return found PortletInPosition, or null if no portlet could be found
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

	public boolean canResolve() {
		return true;
	}

	/**
	 * Get a property from this position.
	 * Supported properties:
	 * <ul>
	 * <li>portlets - returns a ListResolver over the portlets in this position</li>
	 * <li>id - returns the id of this position</li>
	 * </ul>
	 * @param property property key
	 * @return property value (or null)
	 */
	public Object get(String property) {
		if ("portlets".equals(property)) {
			// A fresh list is built on every call, so adding or removing entries through the
			// result does not change the stored array.
			List portletsList = new Vector();

			if (isSetPortlets()) {
				JAXBportletType[] portlets = getPortlets().getPortlet();

				for (int i = 0; i < portlets.length; i++) {
					portletsList.add(portlets[i]);
				}
			}
			return new ListResolver(portletsList);
		} else if ("id".equals(property)) {
			return getId();
		}
		return null;
	}

	/**
	 * @see com.elbedor.api.lib.resolving.Changeable#getProperty(java.lang.String)
	 */
	public Object getProperty(String attr) {
		return get(attr);
	}

	/**
	 * Get this position as string (which is the id)
	 */
	public String toString() {
		return this.getId();
	}

	/**
	 * Merge this position with the given other position.
	 * The resulting configuration contains only the portlets that
	 * are present in the existing configuration, plus all portlets
	 * that are new in the other configuration.
	 * @param other other position
	 * @param checkPortalExistance if true, deleted portlets on this position will be removed
	 */
	public void mergeWith(PortletPosition other, boolean checkPortalExistance) {
		// The portal is looked up only when existence is checked. The short-circuit below keeps
		// the null from being used.
		Portal portal = checkPortalExistance ? Portal.getCurrentPortal() : null;
		List mergedPortletPositions = new Vector();

		if (isSetPortlets()) {
			// initialize portlets
			JAXBportletType[] portlets = getPortlets().getPortlet();

			for (int i = 0; i < portlets.length; i++) {
				if (!checkPortalExistance || portal.getPortlet(portlets[i].getId()) != null) {
					mergedPortletPositions.add(portlets[i]);
				}
			}
		} else {
			setPortlets(new JAXBportletsTypeImpl());
		}

		if (other.isSetPortlets()) {
			// add all other portlets that do not yet exist in this position
			JAXBportletType[] portlets = other.getPortlets().getPortlet();

			for (int i = 0; i < portlets.length; i++) {
				// getPortlet searches the stored array, not the merged list. A portlet dropped
				// above for not existing in the portal is therefore not re-added from other.
				PortletInPosition storedPortlet = getPortlet(portlets[i].getId());

				if (storedPortlet == null) {
					// Portlets new in other are copied and bound to this position and page.
					mergedPortletPositions.add(new PortletInPosition((PortletInPosition) portlets[i], this, page));
				}
			}
		}

		// now set the merged portlets into this position
		getPortlets().setPortlet((JAXBportletType[]) mergedPortletPositions.toArray(new JAXBportletType[mergedPortletPositions.size()]));
	}

	/**
	 * Get the default window state. If the defaultwindowstate attribute was empty, then
	 * "normal" is returned. If the default window state is not allowed, then the first
	 * allowed window state is returned (and an error is logged if the default window
	 * state was set explicitly)
	 * @return stored default window state, "normal" or first allowed window state
	 */
	public String getDefaultwindowstate() {
		String defaultwindowstate = super.getDefaultwindowstate();
		boolean defaultSet = true;

		// Example: an empty default with allowed states {"maximized"} gives "normal". That is not
		// allowed, so "maximized" is returned and nothing is logged.
		if (StringUtils.isEmpty(defaultwindowstate)) {
			defaultwindowstate = "normal";
			defaultSet = false;
		}

		if (!isWindowstateAllowed(defaultwindowstate)) {
			if (defaultSet) {
				logger.error("portlet in position {" + getId() + "} has default window state {" + defaultwindowstate
						+ "} which is not allowed");
			}
			String[] allowedWindowStates = getAllowedwindowstates();

			// If the allowed list is an empty array, the disallowed value is returned unchanged.
			if (allowedWindowStates != null && allowedWindowStates.length > 0) {
				defaultwindowstate = allowedWindowStates[0];
			}
		}

		return defaultwindowstate;
	}

	/**
	 * Check whether the given window state is allowed in this position. If allowedwindowstates attribute is not set, all window states are allowed
	 * @param windowstate window state to check
	 * @return true if the window state is allowed, false if not
	 */
	public boolean isWindowstateAllowed(String windowstate) {
		// Null or empty is never allowed, even when no restriction is configured.
		if (StringUtils.isEmpty(windowstate)) {
			return false;
		}
		if (!isSetAllowedwindowstates()) {
			return true;
		}
		// The comparison ignores case on both sides, e.g. "Maximized" matches "MAXIMIZED".
		windowstate = windowstate.toLowerCase();
		String[] allowedwindowstates = getAllowedwindowstates();

		for (int i = 0; i < allowedwindowstates.length; i++) {
			if (StringUtils.isEqual(windowstate, allowedwindowstates[i].toLowerCase())) {
				return true;
			}
		}

		return false;
	}

	/**
	 * @see com.elbedor.portalnode.portalpages.impl.JAXBpositionTypeImpl#getPortlets()
	 */
	public JAXBportletsType getPortlets() {
		JAXBportletsType portlets = super.getPortlets();
		JAXBportletType[] portletList = portlets.getPortlet();

		// Every read points each PortletInPosition back to this position, so entries set from
		// elsewhere get this position as owner before use.
		for (int i = 0; i < portletList.length; i++) {
			if (portletList[i] instanceof PortletInPosition) {
				((PortletInPosition) portletList[i]).position = this;
			}
		}
		return portlets;
	}

	private static NodeLogger logger = NodeLogger.getNodeLogger(PortletPosition.class);
}

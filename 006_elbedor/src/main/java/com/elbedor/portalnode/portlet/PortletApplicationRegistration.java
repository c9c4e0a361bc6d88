package com.elbedor.portalnode.portlet;

import com.elbedor.lib.log.NodeLogger;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.servlet.ServletContext;

import org.apache.log4j.Logger;

/**
 * Registration of portlet applications. When portlet applications are being
 * registered or unregistered, listeners can be added which can deal with this
 * event. When multiple listeners are registered, they all receive the events.
 * When no listener is registered yet, the event will be enqueued until a
 * listener is registered. Then all enqueued events will be replayed to that
 * listener. This class is intended to be used in static context.
 */
public abstract class PortletApplicationRegistration {
	/**
	 * List of event listeners
	 */
	private static Collection eventListeners = Collections.synchronizedCollection(new Vector());

	/**
	 * List of queued events
	 */
	private static List eventQueue = new Vector();

	/**
	 * Logger
	 */
	protected static Logger logger = NodeLogger.getLogger(PortletApplicationRegistration.class);

	/**
	 * Register a new portlet application. This will fire the REGISTRATION event
	 * @param servletContext servlet context of the application to register
	 */
	public static void register(ServletContext servletContext) {
		// The event goes synchronously to every listener, or into the queue when no listener is
		// registered yet.
		fireEvent(new PortletApplicationEvent(servletContext, PortletApplicationEvent.REGISTRATION),
				true);
	}

	/**
	 * Unregister a portlet application. This will fire the UNREGISTRATION event
	 * @param servletContext servlet context of the application to unregister
	 */
	public static void unregister(ServletContext servletContext) {
		fireEvent(new PortletApplicationEvent(servletContext, PortletApplicationEvent.UNREGISTRATION),
				true);
	}

	/**
	 * Fire the event to all listeners
	 * @param event event to be fired
	 * @param mayEnqueue false for not enqueuing the event when no listeners are
	 *            registered
	 * @return true when there are listeners to handle the event, false if there
	 *         are none (at the moment)
	 */
	protected static boolean fireEvent(PortletApplicationEvent event, boolean mayEnqueue) {
		// The eventListeners monitor also guards eventQueue. Because of this, firing, queuing and
		// the replay in addListener never interleave.
		synchronized (eventListeners) {
			if (eventListeners.size() > 0) {
				if (logger.isDebugEnabled()) {
					logger.debug("firing event [" + event + "]");
				}
				Iterator i = eventListeners.iterator();

				while (i.hasNext()) {
					PortletAppRegistrationListener listener = (PortletAppRegistrationListener) i.next();

					// Listeners run while the lock is held. handleEvent must not add or remove
					// listeners, because changing the collection during this iteration makes it
					// fail. Other threads block until all listeners return.
					listener.handleEvent(event);
				}
				return true;
			} else {
				// enqueue this event so that it can be fired when the first
				// listener is attached
				if (mayEnqueue && !eventQueue.contains(event)) {
					if (logger.isDebugEnabled()) {
						logger.debug("enqueuing event [" + event + "]");
					}
					// contains matches only the same instance, so each newly created event is
					// appended.
					eventQueue.add(event);
				}
				return false;
			}
		}
	}

	/**
	 * Add the event to the events queue. Note that multiple events of the same
	 * event will be allowed in the queue!
	 * @param event event to be enqueued
	 */
	protected static void enqueueEvent(PortletApplicationEvent event) {
		synchronized (eventListeners) {
			// Unlike fireEvent, this method makes no duplicate check.
			eventQueue.add(event);
		}
	}

	/**
	 * Add a new registration listener.
	 * When the listener is the first listener, then all queued events are sent
	 * to it, after which the queue is cleared.
	 * @param listener listener instance
	 */
	public static void addListener(PortletAppRegistrationListener listener) {
		synchronized (eventListeners) {
			if (!eventListeners.contains(listener)) {
				if (logger.isDebugEnabled()) {
					logger.debug("adding listener [" + listener + "]");
				}
				eventListeners.add(listener);
				// Replay happens only for the first listener, since the queue can only fill while
				// no listener exists. Replay runs under the lock, so queued events reach the
				// listener in order and before any event fired afterwards.
				if (eventListeners.size() == 1 && eventQueue.size() > 0) {
					Iterator i = eventQueue.iterator();

					while (i.hasNext()) {
						PortletApplicationEvent event = (PortletApplicationEvent) i.next();

						listener.handleEvent(event);
					}

					eventQueue.clear();
				}
			}
		}
	}

	/**
	 * Remove the (registration) listener
	 * @param listener previously added listener
	 */
	public static void removeListener(PortletAppRegistrationListener listener) {
		synchronized (eventListeners) {
			if (logger.isDebugEnabled()) {
				logger.debug("removing listener [" + listener + "]");
			}
			// Once the last listener is removed, later events are queued again.
			eventListeners.remove(listener);
		}
	}
}

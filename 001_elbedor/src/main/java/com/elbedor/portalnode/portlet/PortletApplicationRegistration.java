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
 * PortletApplicationRegistration is the common point for all registration
 * and unregistration events of the portlet applications.
 */
public abstract class PortletApplicationRegistration {

	/**
	 * the components that are notified when portlet applications are
     * registered or unregistered
	 */
	private static Collection eventListeners=Collections.synchronizedCollection(new Vector());
	
    /**
     * events that were fired while no listener was available; they are
     * submitted when the first listener is added
     */
    private static List eventQueue = new Vector();
    
    /**
	 * the logger
	 */
	protected static Logger logger = NodeLogger.getLogger(PortletApplicationRegistration.class);
	
	/**
	 * registers the given servlet context 
	 * @param servletContext servlet context that wants to be registered
	 */
	public static void register(ServletContext servletContext) {
		PortletApplicationEvent event=new PortletApplicationEvent(servletContext,PortletApplicationEvent.REGISTRATION);
        fireEvent(event, true);
	}
	
	/**
	 * unregisters the given servlet context 
	 * @param servletContext servlet context that wants to be unregistered
	 */
	public static void unregister(ServletContext servletContext) {
		PortletApplicationEvent event=new PortletApplicationEvent(servletContext,PortletApplicationEvent.UNREGISTRATION);
        fireEvent(event, true);
	}
    
    /**
     * fire the given portlet application event
     *
     * @return true if the event has been fired, false if it should be
     * queued and submitted when the first listener is added to the
     * listener set
     */
    protected static boolean fireEvent(PortletApplicationEvent event, boolean mayEnqueue) {
        // notify eventlisteners or enqueue the event
        // (doing both in one synchronized block makes sure that
        //  the event is added when no listeners are available
        //  and the set of eventQueue is checked only in case
        //  of listener addition)
        synchronized (eventListeners) {
            // Listeners run while the lock is held, so other threads registering or adding
            // listeners wait. An exception from a listener reaches the caller and skips the
            // remaining listeners.
            if (eventListeners.size() > 0) {
                if (logger.isDebugEnabled()) {
                    logger.debug("firing event [" + event + "]");
                }
                for (Iterator i = eventListeners.iterator();
                     i.hasNext();) {
                    PortletAppRegistrationListener listener =
                        (PortletAppRegistrationListener) i.next();

                    listener.handleEvent(event);
                }
                return true;
            } else if (mayEnqueue && !eventQueue.contains(event)) {
                if (logger.isDebugEnabled()) {
                    logger.debug("enqueuing event [" + event + "]");
                }
                eventQueue.add(event);
            }
        }
        return false;
    }
    
    /**
     * enqueue the given event and submit it when the next listener
     * is enqueued
     *
     * @param event event to be enqueued
     */
    protected static void enqueueEvent(PortletApplicationEvent event) {
        synchronized (eventListeners) {
            // Adds without the duplicate check that fireEvent applies.
            eventQueue.add(event);
        }
    }
    
    /**
     * adds the given portlet application registration listener
     * @param listener event listener
     */
	public static void addListener(PortletAppRegistrationListener listener) {
        synchronized (eventListeners) {
        	// The same listener is added only once, so repeated addListener calls are harmless.
        	if (!eventListeners.contains(listener)) {
        		if (logger.isDebugEnabled()) {
        			logger.debug("adding listener [" + listener + "]");
                }
                eventListeners.add(listener);
                // Queued events are replayed only when going from 0 to 1 listener, in queue order,
                // to the new listener only. If that listener throws, the queue is not cleared.
                if (eventListeners.size() == 1 && eventQueue.size() > 0) {
                    // we just went from 0 listeners to 1 and have queued
                    //  events that are submitted now
                	for (Iterator i = eventQueue.iterator(); i.hasNext();) {
                        PortletApplicationEvent event =
                            (PortletApplicationEvent) i.next();

                        listener.handleEvent(event);
                    }
                    eventQueue.clear();
                }
			}
		}
	}
	
    /**
     * removes the given portlet application registration listener
     * @param listener event listener
     */
	public static void removeListener(PortletAppRegistrationListener listener) {
        synchronized (eventListeners) {
    		if (logger.isDebugEnabled()) {
    			logger.debug("removing listener [" + listener + "]");
            }
            // Once the last listener is removed, new events are queued again and replayed to the
            // next first listener.
            eventListeners.remove(listener);
		}
	}
}

/*
 * Routes ActionEvents to EventHandlers registered under the key eventPath + "." + actionCommand,
 * calling them in list order and logging, not propagating, any handler exception. Every add and
 * remove goes through a ListenerRequest: while a distribution runs, requests are parked in
 * waitingQueue and applied after the outermost distributeEvent finishes, so a listener list is not
 * changed while it is being iterated, even when handlers register others or distribute nested
 * events. A locked broker rejects distribution with NoEventsAllowedException. For example,
 * addListener(h, "page.box", "save") lets distributeEvent(event "save", "page.box") reach h.
 */
package com.elbedor.portalnode.portal.event;

import com.elbedor.api.portalnode.event.ActionEvent;
import com.elbedor.api.portalnode.event.EventBroker;
import com.elbedor.api.portalnode.event.EventHandler;
import com.elbedor.api.portalnode.event.NoEventsAllowedException;
import com.elbedor.lib.log.NodeLogger;
import com.elbedor.lib.log.RuntimeProfiler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class PortalEventBroker implements EventBroker {
	
	/**
	 * Maps the full key path.command to an ArrayList of EventHandlers in call order; a list is
	 * created on first add and stays in the map even after it is emptied.
	 */
	private HashMap eventToListenerMap = new HashMap();
	private boolean isLocked = false;
	private Logger logger = NodeLogger.getLogger(getClass());
	/**
	 * True while any distributeEvent call is running on this broker; nested calls save and restore
	 * it instead of clearing it.
	 */
	private boolean distributing = false;
	/**
	 * Deferred ListenerRequests, guarded by synchronizing on the Vector itself while adding and
	 * draining.
	 */
	private Collection waitingQueue = new Vector();
	
    /**
     * While locked, distributeEvent throws before reaching any handler; adding and removing
     * listeners is not checked against the lock.
     */
    public void setLocked(boolean locked) {
		if (logger.isDebugEnabled()) {
			logger.debug((locked?"locking":"unlocking")+" "+this);
		}
        isLocked = locked;
    }
	
    public boolean isLocked() {
    	return isLocked;
    }

	/**
	 * @see com.elbedor.api.portalnode.event.EventBroker#distributeEvent(ActionEvent, String)
	 */
	public void distributeEvent(ActionEvent e, String eventPath)
		throws NoEventsAllowedException {

        // Built before the lock and null checks so the profiler mark opened here is always closed
        // in the finally block; a null event gives the suffix "null".
        String eventName = eventPath + "." + (e != null ? e.getActionCommand() : null);
        try {
            RuntimeProfiler.beginMark("PortalEventBroker.distributeEvent", eventName);
        	// The lock is tested before the null check, so a locked broker throws even for a null
        	// event.
        	if (isLocked) {
        		throw new NoEventsAllowedException();
        	}
        	if (e == null) {
        		return;
        	}
			boolean wasDistributing = distributing;
			distributing = true;
        	ArrayList listenerList = (ArrayList) eventToListenerMap.get(eventPath+"."+e.getActionCommand());
			if (logger.isDebugEnabled()) {
				logger.debug("distributeEvent("+eventPath+"."+e.getActionCommand()+")");
			}
        	// With no handlers for the key, the flag is restored and the queue drain is skipped,
        	// since no handler ran that could have queued requests.
        	if (listenerList == null) {
        		distributing = wasDistributing;
        		return;
        	}
			// Stamps the event with the path it was delivered on, and only when a listener list
			// exists for the key.
			e.setObjectPath(eventPath);
        	Iterator it = listenerList.iterator();
			EventHandler handler;
			String instanceKey;
        	while (it.hasNext()) {
				handler = (EventHandler) it.next();
				instanceKey = null;
				try {
					if (logger.isDebugEnabled()) {
						logger.debug("handler:\n"+handler.toString()+"\nis handling event "+eventPath+"."+e.getActionCommand());
					}
                    if (RuntimeProfiler.isEnabled()) {
                        // The key is built only when profiling is on; the finally block closes the
                        // mark with the same key.
                        instanceKey = eventName + ": " + handler;
                        RuntimeProfiler.beginMark("PortalEventBroker.distributeEvent/handleEvent", instanceKey);
                    }
					handler.handleEvent(e);
				} catch (Exception e1) {
					NodeLogger.getLogger(getClass()).error("failed handling event", e1);
				} finally {
                    if (RuntimeProfiler.isEnabled()) {
                    	RuntimeProfiler.endMark("PortalEventBroker.distributeEvent/handleEvent", instanceKey);
                    }
                }
        	}
			// Restores the outer state. Only the outermost call drains the queue, once the flag is
			// false, so queued requests are applied then instead of under a live iterator.
			distributing = wasDistributing;
			// process the listener requests that came in while distributing
			if (!wasDistributing) synchronized (waitingQueue) {
				Iterator iter = waitingQueue.iterator();
				while (iter.hasNext()) {
					ListenerRequest request = (ListenerRequest) iter.next();
					// During the drain the flag is false, so each request is applied and then
					// removed from the queue.
					if (request.handleRequest(true)) {
						iter.remove();
					}
				}
				if(logger.isEnabledFor(Level.WARN) && waitingQueue.size() > 0){
					logger.warn("waiting queue of event handler could not be handled totally: "+waitingQueue.size()+" entries left");
				}
			}
            
        } finally {
            RuntimeProfiler.endMark("PortalEventBroker.distributeEvent", eventName);
        }
	}

	/**
	 * @see com.elbedor.api.portalnode.event.EventBroker#addListener(EventHandler, String)
	 */
	public void addListener(EventHandler handler, String eventPath) {
		addListener(handler, eventPath, false);
	}
	
	public void addListener(EventHandler handler, String eventPath, boolean withPriority) {
		// Applied at once, or queued when a distribution is running.
		ListenerRequest request = new ListenerRequest(handler,eventPath,ListenerRequest.ADD_REQUEST, withPriority);
		request.handleRequest(false);
	}

	/**
	 * @see com.elbedor.api.portalnode.event.EventBroker#removeListener(EventHandler, String)
	 */
	public void removeListener(EventHandler handler, String eventPath) {
		ListenerRequest request = new ListenerRequest(handler,eventPath,ListenerRequest.REMOVE_REQUEST, false);
		request.handleRequest(false);
	}
	

	public void addListener(EventHandler handler, String eventPath, String Action) {
		addListener(handler, eventPath, Action, false);
	}
	
	/**
	 * Joins path and action with a dot to form the map key.
	 */
	public void addListener(EventHandler handler, String eventPath, String Action, boolean withPriority) {
		addListener(handler, eventPath+"."+Action, withPriority);
	}

	public void removeListener(EventHandler handler, String eventPath, String Action) {
		removeListener(handler, eventPath+"."+Action);
	}
	
	/**
	 * @see com.elbedor.api.portalnode.event.EventBroker#hasRegisteredListenerFor(String)
	 */
	public boolean hasRegisteredListenerFor(String eventPath) {
		// Expects the full key including the action command, for example "page.box.save"; an
		// emptied list counts as no listener.
		boolean retValue = false;
		ArrayList listenerList = (ArrayList) eventToListenerMap.get(eventPath);
		
		if((listenerList != null) && (listenerList.size() > 0))
			retValue = true;
		return retValue;
	}

	/**
	 * @see com.elbedor.api.portalnode.event.EventBroker#createActionEvent(String)
	 */
	public ActionEvent createActionEvent(String actionCommand) {
		return new DefaultActionEvent(actionCommand);
	}
	
	/**
	 * A deferred add or remove of one handler under one key, carried out by handleRequest.
	 */
	protected class ListenerRequest {
		public static final int ADD_REQUEST = 1;
		public static final int REMOVE_REQUEST = 2;
		protected int requestType = ADD_REQUEST;
		protected EventHandler requestor;
		protected String eventPath;
		protected boolean withPriority;
	
		/**
		 * @param requestor
		 * @param eventPath
		 * @param requestType
		 * @param withPriority
		 */
		public ListenerRequest(EventHandler requestor, String eventPath, int requestType, boolean withPriority) {
			this.requestor = requestor;
			this.eventPath = eventPath;
			this.requestType = requestType;
			this.withPriority = withPriority;
		}
		
		/**
		 * Returns true once applied and false while a distribution still runs; isInQueue keeps a
		 * request already in waitingQueue from being added a second time.
		 */
		public boolean handleRequest(boolean isInQueue) {
			// while distributing, requests are queued and handled afterwards
			if (distributing) {
				if (!isInQueue) {
					synchronized (waitingQueue) {
						waitingQueue.add(this);
					}
				}
				return false;
			}
			if (requestType == ADD_REQUEST) {
				ArrayList listenerList = (ArrayList) eventToListenerMap.get(eventPath);
		
				if (listenerList == null) {
					listenerList = new ArrayList();
					eventToListenerMap.put(eventPath, listenerList);
				}
				
				// Priority handlers go to the front, so the latest priority add runs first; adding
				// the same handler twice stores it twice.
				if (withPriority) {
					listenerList.add(0, requestor);
				} else {
					listenerList.add(requestor);
				}
			} else if (requestType == REMOVE_REQUEST) {
				ArrayList listenerList = (ArrayList) eventToListenerMap.get(eventPath);
	
				if (listenerList != null) {
					// ArrayList.remove takes out only the first equal occurrence and leaves the
					// list, even if empty, in the map.
					listenerList.remove(requestor);
				}
			}	
			return true;
		}
	}
}

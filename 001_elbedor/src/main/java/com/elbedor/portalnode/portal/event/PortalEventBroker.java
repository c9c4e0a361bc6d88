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

/**
 * The PortalEventBroker provides the communication facility between
 * portlets.
 * @portal.view Event redirection between portlets.
 */
public class PortalEventBroker implements EventBroker {

	/**
	 * Maps a full event path (object path + "." + action command) to an ArrayList of handlers in
	 * registration order. add does not check for duplicates.
	 */
	private HashMap eventToListenerMap = new HashMap();
	private boolean isLocked = false;
	private Logger logger = NodeLogger.getLogger(this.getClass());
	/**
	 * True while distributeEvent iterates a listener list. Registration changes made meanwhile are
	 * queued so that the list is not modified under its iterator, which would throw
	 * ConcurrentModificationException.
	 */
	private boolean distributing = false;
	
	/**
	 * this class holds all the information, needed for registering or unregistering EventHandlers
	 */
	protected class ListenerRequest {
		public static final int ADD_REQUEST = 1;
		public static final int REMOVE_REQUEST = 2;

		protected int requestType = ADD_REQUEST;
		protected EventHandler requestor;
		protected String eventPath;

		/**
		 * create a new listener request
		 */
		public ListenerRequest(EventHandler requestor, String eventPath, int requestType) {
			this.requestor = requestor;
			this.eventPath = eventPath;
			this.requestType = requestType;
		}

		/**
		 * handle the request, unless an event is currently being distributed
		 * (then the request is queued)
		 * @param	isInQueue	indicates that this request is already in the queue and should not be added again
		 * @return true if the request was handled, false if it was deferred
		 */
		public boolean handleRequest(boolean isInQueue) {
			// Defers while distributing. isInQueue keeps a replayed request from being queued a
			// second time.
			if(distributing) {
				if(!isInQueue) {
					synchronized(waitingQueue) {
						waitingQueue.add(this);
					}
				}
				return false;
			}
      
			if(requestType == ADD_REQUEST) {
				ArrayList listenerList = (ArrayList) eventToListenerMap.get(eventPath);
				if(listenerList == null) {
					listenerList = new ArrayList();
					eventToListenerMap.put(eventPath, listenerList);
				}
				listenerList.add(requestor);
			} else if(requestType == REMOVE_REQUEST) {
				ArrayList listenerList = (ArrayList) eventToListenerMap.get(eventPath);
				if(listenerList != null) {
					// ArrayList.remove drops only the first matching entry, so a handler added
					// twice stays registered once.
					listenerList.remove(requestor);
				}
			}
			return true;
		}
	}

	/**
	 * Requests deferred during distribution. They are replayed in arrival order after the handlers
	 * have run.
	 */
	private Collection waitingQueue = new Vector();

	public void setLocked(boolean locked) {
		if (logger.isDebugEnabled()) {
			logger.debug((locked ? "locking" : "unlocking") + " " + this);
		}
		isLocked = locked;
	}

	public boolean isLocked() {
		return isLocked;
	}
    
  

	public void distributeEvent(ActionEvent e, String eventPath) throws NoEventsAllowedException {
		// Built before the null check so the profiler marks always have a name. For example,
		// "portal.pbox.myTool" and "myButton" give "portal.pbox.myTool.myButton".
		String eventName = eventPath + "." + (e != null ? e.getActionCommand() : null);

		try {
			RuntimeProfiler.beginMark("PortalEventBroker.distributeEvent", eventName);

			// A locked broker rejects every event, including null, before anything else happens.
			if (isLocked) {
				throw new NoEventsAllowedException();
			}

			if (e == null) {
				return;
			}

			boolean wasDistributing = distributing;
			distributing = true;
            
			ArrayList listenerList = (ArrayList)eventToListenerMap.get(eventPath+"."+e.getActionCommand());
			if (logger.isDebugEnabled()) {
				logger.debug("distributeEvent(" + eventPath + "." + e.getActionCommand() + ")");
			}
			// With no listeners the flag is reset before returning. The waiting queue is not
			// replayed on this path.
			if (listenerList == null) {
				distributing = wasDistributing;
				return;
			}

			// Handlers see the object path without the action command.
			e.setObjectPath(eventPath);
            
			Iterator it = listenerList.iterator();
            
			while (it.hasNext()) {
				EventHandler handler = (EventHandler)it.next();
				String instanceKey = null;

				// Each handler is isolated: an exception is logged and the remaining handlers
				// still run.
				try {
					if (logger.isDebugEnabled()) {
						logger.debug("handler:\n" + handler.toString() + "\nis handling event " + eventPath + "." + e.getActionCommand());
					}
					if (RuntimeProfiler.isEnabled()) {
						instanceKey = eventName + ": " + handler;
						RuntimeProfiler.beginMark("PortalEventBroker.distributeEvent/handleEvent", instanceKey);
					}

					// If a handler calls addListener or removeListener here, the request is queued
					// rather than applied, because distributing is true.
					handler.handleEvent(e);
				} catch (Exception e1) {
					NodeLogger.getLogger(this.getClass()).error("failed handling event", e1);
				} finally {
					if (RuntimeProfiler.isEnabled()) {
						RuntimeProfiler.endMark("PortalEventBroker.distributeEvent/handleEvent", instanceKey);
					}
				}
			}

			// Restores the outer state. Only the outermost call replays the queue, once the flag is
			// false; otherwise handleRequest returns false and every entry stays queued.
			distributing = wasDistributing;

			// handle the queued listener requests
			if (!wasDistributing) synchronized(waitingQueue) {
				Iterator iter = waitingQueue.iterator();

				while(iter.hasNext()) {
					ListenerRequest request = (ListenerRequest) iter.next();
					// Passing true prevents re-adding. Only handled requests leave the queue.
					if(request.handleRequest(true)) {
						iter.remove();
					}
				}
				// Entries remain only if distributing became true again during the replay.
				if (logger.isEnabledFor(Level.WARN) && waitingQueue.size() > 0) {
					logger.warn(("waiting queue of event handler could not be handled totally: " + waitingQueue.size() + " entries left"));
				}
			}
		} finally {
			RuntimeProfiler.endMark("PortalEventBroker.distributeEvent", eventName);
		}
	}

	/**
	 * Registers  a listener for the given event.
	 * The eventpath consists of the object ids, an event
	 * was fired from, and ends with the action command of the event.
	 * Example: <code>("portal.pbox.myTool.myButton")</code>
	 * (where <code>portal.pbox.myTool</code> is the pboxId, portal is the portalId and myButton is the ActionCommand) to register for events of the myButton JPalette,
	 * which is part of the pbox <code>myTool</code>
	 * @param handler The Object that handles the event
	 * @param eventPath ID path identifying the object, ending with the action command
	 */
	public void addListener(EventHandler handler, String eventPath) {
		ListenerRequest request = new ListenerRequest(handler, eventPath, ListenerRequest.ADD_REQUEST);
		request.handleRequest(false);
	}

	/**
	 * Deregisters a listener for the given event.
	 * The eventpath consists of the object ids, an event
	 * was fired from, and ends with the action command of the event.
	 * Example: <code>("portal.pbox.myTool.myButton")</code>
	 * (where <code>portal.pbox.myTool</code> is the pboxId, portal is the portalId and myButton is the ActionCommand) to deregister from events of the myButton JPalette,
	 * which is part of the pbox <code>myTool</code>
	 * @param handler The handler that wanted to be deregistered
	 * @param eventPath ID path identifying the object, ending with the action command
	 */
	public void removeListener(EventHandler handler, String eventPath) {
		ListenerRequest request = new ListenerRequest(handler, eventPath, ListenerRequest.REMOVE_REQUEST);
		request.handleRequest(false);
	}

	/**
	 * Registers  a listener for the given event.
	 * Example: addListener (handler, "root.pbox.myTool", "myButton") to register for events of the myButton JPalette,
	 * which is part of the pbox <code>myTool</code>
	 * @param handler The Object that handles the event
	 * @param eventPath ID path identifying the object (without the action command)
	 * @param Action the action command of the event
	 */
	public void addListener(EventHandler handler, String eventPath, String Action) {
		// Joins with a dot. ("root.pbox.myTool", "myButton") registers under
		// "root.pbox.myTool.myButton", the key distributeEvent looks up.
		addListener(handler, eventPath+"."+Action);
	}

	/**
	 * Deregisters a listener for the given event
	 * @param handler The handler that wanted to be deregistered
	 * @param eventPath ID path identifying the object (without the action command)
	 * @param Action the action command of the event
	 */
	public void removeListener(EventHandler handler, String eventPath, String Action) {
		removeListener(handler, eventPath + "." + Action);
	}
    
	/**
	 * True only if at least one handler is registered for the full path. A list emptied by
	 * removals counts as none.
	 */
	public boolean hasRegisteredListenerFor(String eventPath) {
		boolean retValue = false;
		ArrayList listenerList = (ArrayList)eventToListenerMap.get(eventPath);

		if(listenerList != null) {
			if(listenerList.size() > 0) {
				retValue = true;
			}
		}
		return retValue;
	}

	public ActionEvent createActionEvent(String actionCommand) {
		return new DefaultActionEvent(actionCommand);
	}
}

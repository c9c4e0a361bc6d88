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
 * Eventbroker class
 */
public class PortalEventBroker implements EventBroker {

	/**
	 * Keys are the full event name "objectPath.command", for example "portal.save". Values are
	 * ArrayLists of EventHandlers in call order. A list is created on the first add and stays in
	 * the map even after it becomes empty.
	 */
	private HashMap eventToListenerMap = new HashMap();

	private boolean isLocked = false;


	private Logger logger;

	/**
	 * While true, add and remove requests are queued in waitingQueue instead of changing a
	 * listener list. This keeps the iterator in distributeEvent from failing when a handler
	 * registers or unregisters listeners.
	 */
	private boolean distributing = false;

	/**
	 * Holds ListenerRequests made during distribution, in arrival order. It is drained after the
	 * handler loop.
	 */
	private Collection waitingQueue = new Vector();

	/**
	 * Constructor
	 */
	public PortalEventBroker() {
		logger = NodeLogger.getLogger(this.getClass());
		distributing = false;
	}


	/**
	 * lock the Object 
	 */
	public void setLocked(boolean locked) {
		if (logger.isDebugEnabled())
			logger.debug((locked ? "locking" : "unlocking") + " " + this);
		this.isLocked = locked;
	}
    
	public boolean isLocked() {
		return this.isLocked;
	}

	/**
	 * distribute an event
	 * an event is distributed as object.command
	 * If an event is caught from any eventhandler, a property "objectPath" will be set
	 * containing the objectpath, from which listener the event was caught.
	 */
	public void distributeEvent(ActionEvent e, String eventPath) throws NoEventsAllowedException {
		// Built once and reused as the profiler instance key, so the begin and end marks match.
		String eventName = eventPath + "." + e.getActionCommand();

		try {
			RuntimeProfiler.beginMark("PortalEventBroker.distributeEvent", eventName);
			// Thrown inside the try, so the profiler mark opened above is still closed in the
			// finally.
			if (this.isLocked) {
				throw new NoEventsAllowedException();
			}

			if (e == null)
				return;

			// this variable will be set to false, after all Registered
			// listeners have had the chance to catch the ActionEvent.
			// For doing this, a Iterator is used.
			// since during this time Listeners might be added to the
			// current ArrayList, all requests for registering/removing
			// have to be cached.
			boolean wasDistributing = this.distributing;
			this.distributing = true;

			Iterator it;
			ArrayList listenerList = (ArrayList) this.eventToListenerMap.get(eventPath + "." + e.getActionCommand());

			EventHandler handler;

			if (logger.isDebugEnabled())
				logger.debug(
					"distributeEvent(" + eventPath + "." + e.getActionCommand() + ")");

			// The flag must be reset before the early return. Otherwise every later add or remove
			// would be queued and never applied.
			if (listenerList == null) {
				this.distributing = wasDistributing;
				return;
			}

			// The object path is only set on the event when at least one listener is registered.
			e.setObjectPath(eventPath);

			it = listenerList.iterator();

			// An exception from one handler is logged and the loop continues, so the remaining
			// handlers still receive the event.
			while (it.hasNext()) {
				handler = (EventHandler) it.next();
				String instanceKey = null;
				try {
					if (logger.isDebugEnabled())
						logger.debug(
							"handler:\n" + handler.toString() + "\nis handling event " + eventPath + "." + e.getActionCommand());
					// The key is only built when profiling is on. The finally block uses the same
					// key, which stays null when profiling is off.
					if (RuntimeProfiler.isEnabled()) {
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

			// Restored before draining. In the outermost call it becomes false, so handleRequest(true)
			// applies each queued request instead of returning false; a nested call leaves the queue
			// to the outer call. Requests are applied in queue order, so an add followed
			// by a remove of the same handler ends with the handler removed.
			this.distributing = wasDistributing;
			synchronized (this.waitingQueue) {
				Iterator iter = this.waitingQueue.iterator();
				while (iter.hasNext()) {
					ListenerRequest request = (ListenerRequest) iter.next();
					if (request.handleRequest(true))
						iter.remove();
				}
				// Entries remain while an outer distribution is still running, or if distributing
				// became true again while the queue was being drained.
				if (!this.distributing && logger.isEnabledFor(Level.WARN) && (this.waitingQueue.size() > 0))
					logger.warn(
						"waiting queue of event handler could not be handled totally: "
							+ this.waitingQueue.size()
							+ " entries left");
			}
		} finally {
			RuntimeProfiler.endMark("PortalEventBroker.distributeEvent", eventName);
		}
	}

	/**
	 * add an EventHandler for an event
	 */
	public void addListener(EventHandler handler, String eventPath) {
		addListener(handler, eventPath, false);
	}

	/**
	 * add an EventHandler for an event with or without priority
	 * @param handler event handler
	 * @param eventPath object path
	 * @param withPriority true for priority, false for no priority (default false)
	 */
	public void addListener(EventHandler handler, String eventPath, boolean withPriority) {
		// prepare listener request
		ListenerRequest request = new ListenerRequest(handler, eventPath, ListenerRequest.ADD_REQUEST, withPriority);

		// handle the request
		request.handleRequest(false);
	}

	/**
	 * remove an EventHandler
	 */
	public void removeListener(EventHandler handler, String eventPath) {

		// prepare a remove request
		ListenerRequest request = new ListenerRequest(handler, eventPath, ListenerRequest.REMOVE_REQUEST, false);

		// handle the request
		request.handleRequest(false);
	}

	/**
	 * add an EventHandler for an certain Action of an object
	 */
	public void addListener(EventHandler handler, String eventPath, String Action) {
		addListener(handler, eventPath, Action, false);
	}

	/**
	 * add an EventHandler for an certain Action of an object with or without priority
	 */
	public void addListener(EventHandler handler, String eventPath, String Action, boolean withPriority) {
		// Joins path and action with ".", so addListener(h, "a", "b") registers the same key as
		// addListener(h, "a.b").
		addListener(handler, eventPath + "." + Action, withPriority);
	}

	/**
	 * remove an EventHandler for an certain Action of an object
	 */
	public void removeListener(EventHandler handler, String eventPath, String Action) {
		removeListener(handler, eventPath + "." + Action);
	}

	/**
	 * check if there is a registered listener for the given path
	 *
	 * @param eventPath event path in format [&lt;object path&gt;]<code>.</code>[&lt;command&gt;]
	 * @return <code>true</code> if there is a listener, <code>false</code> if not
	 */
	public boolean hasRegisteredListenerFor(String eventPath) {
		boolean retValue = false;
		ArrayList listenerList = (ArrayList) this.eventToListenerMap.get(eventPath);

		// A list can exist but be empty after removals, so both null and size are checked.
		if (listenerList != null && listenerList.size() > 0) {
			retValue = true;
		}
		return retValue;
	}


	/**
	 * Implements {@link EventBroker#createActionEvent(String)}
	 */
	public ActionEvent createActionEvent (String actionCommand) {
		return new DefaultActionEvent (actionCommand);
	}

	/**
	 * inner class for caching of requests for registering/removing EventHandlers
	 */
	protected class ListenerRequest {
		/**
		 * request type for adding eventhandlers
		 */
		public final static int ADD_REQUEST = 1;

		/**
		 * request type for removing eventhandlers
		 */
		public final static int REMOVE_REQUEST = 2;

		protected int requestType = ADD_REQUEST;

		protected EventHandler requestor;

		protected String eventPath;

		protected boolean withPriority;

		/**
		 * create an instance of this class
		 * @param requestor requesting event handler
		 * @param eventPath event path
		 * @param requestType request type, one of ADD_REQUEST, REMOVE_REQUEST
		 * @param withPriority flag for priority (only used for ADD_REQUEST)
		 */
		public ListenerRequest(EventHandler requestor, String eventPath, int requestType, boolean withPriority) {
			this.requestor = requestor;
			this.eventPath = eventPath;
			this.requestType = requestType;
			this.withPriority = withPriority;
		}

		/**
		 * handles a Listener request
		 * @param isInQueue flag if this request is already queued or not
		 * @return true if the request was handled immediately, false if not (if not, it is queued)
		 */
		public boolean handleRequest(boolean isInQueue) {

			// During distribution the request is queued once. Passing isInQueue = true stops a
			// queued request from being added a second time.
			if (PortalEventBroker.this.distributing) {
				if (!isInQueue) {
					synchronized (PortalEventBroker.this.waitingQueue) {
						PortalEventBroker.this.waitingQueue.add(this);
					}
				}
				return false;
			}

			// now handle the request
			ArrayList listenerList;

			if (this.requestType == ADD_REQUEST) {
				listenerList = (ArrayList) PortalEventBroker.this.eventToListenerMap.get(this.eventPath);

				if (listenerList == null) {
					listenerList = new ArrayList();
					PortalEventBroker.this.eventToListenerMap.put(this.eventPath, listenerList);
				}
				// A priority listener goes to index 0, so the most recently added priority
				// listener runs first. Adding the same handler twice gives two entries, and it is
				// called twice.
				if (this.withPriority)
					listenerList.add(0, this.requestor);
				else
					listenerList.add(this.requestor);
			} else if (this.requestType == REMOVE_REQUEST) {
				listenerList = (ArrayList) PortalEventBroker.this.eventToListenerMap.get(this.eventPath);

				// ArrayList.remove removes only the first equal entry, so a handler added twice
				// needs two removals.
				if (listenerList != null)
					listenerList.remove(this.requestor);
			}
			// Any request type other than ADD or REMOVE changes nothing but is still reported as
			// handled.
			return true;
		}
	}
}

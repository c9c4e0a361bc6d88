package com.elbedor.portalnode.genericmodules.object.generator;

import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.lib.exception.InsufficientPrivilegesException;
import com.elbedor.api.lib.resolving.Resolvable;
import com.elbedor.api.portalnode.event.ActionEvent;
import com.elbedor.api.portalnode.event.EventBroker;
import com.elbedor.api.portalnode.event.NoEventsAllowedException;
import com.elbedor.api.portalnode.plugin.ElbedorPlugin;
import com.elbedor.api.portalnode.portlet.ElbedorPortlet;
import com.elbedor.lib.genericexceptions.NotYetImplementedException;
import com.elbedor.lib.jaxb.JAXBHelper;
import com.elbedor.lib.log.NodeLogger;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.ViewsImpl;
import com.elbedor.portalnode.genericmodules.plugins.FormPlugin2;
import com.elbedor.portalnode.genericmodules.plugins.form.IllegalComponentIdException;
import com.elbedor.portalnode.portal.Portal;
import com.elbedor.portalnode.portal.PortletURLProvider;
import com.elbedor.portalnode.portal.event.ActionListener;
import com.elbedor.portalnode.portal.event.DefaultActionEvent;
import com.elbedor.portalnode.portlet.PortletRequestContext;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.portlet.PortletURL;
import javax.portlet.RenderRequest;
import javax.portlet.RenderResponse;
import javax.xml.bind.JAXBException;

import org.xml.sax.InputSource;

/**
 * Container for all view objects and event distribution.
 * 
 * <p>
 * Wrapper class around JaxB classes. Distributes events to registered listeners, provides access to active form plugin,
 * view by name and id, ...
 * </p>
 * 
 * @see View
 */
public class Views extends ViewsImpl implements Resolvable, PortletURLProvider, Collection {

	/**
	 * Key of the customizable property holding the active view name. It stays null until
	 * initSessionPropertyNames runs from generateFormComponent, so the session lookups below
	 * depend on that call having happened first.
	 */
	private String sessionActiveViewName;

	private String activeViewName;

	private String sessionLastActiveViewName;

	private Map viewMap;

	/**
	 * The xml configuration as string that is used for defining the clone factory.
	 */
	private String configuration;

	/**
	 * Owning plugin (maybe <code>null</code>)
	 */
	private ElbedorPlugin plugin;

	/**
	 * Event that is thrown when the active view is changed. Listeners added as {@link ActionListener} will get an instance of
	 * {@link DefaultActionEvent} as parameter that contains the parameters
	 * {@link Views#EVENT_VIEWCHANGE_OLD} and {@link Views#EVENT_VIEWCHANGE_NEW}.
	 * 
	 * @see #addActionListener(ActionListener)
	 */
	public static final String EVENT_VIEWCHANGE = "onViewChange";

	/**
	 * Key of a string parameter inside the views that receive {@link Views#EVENT_VIEWCHANGE}. This field contains the old
	 * value of the container's active view.
	 */
	public static final String EVENT_VIEWCHANGE_OLD = "oldview";

	/**
	 * Key of a string parameter inside the views that receive {@link Views#EVENT_VIEWCHANGE}. This field contains the new
	 * value of the container's active view (the value in the target view representation is the same - it is used to
	 * identify which view was activated).
	 */
	public static final String EVENT_VIEWCHANGE_NEW = "newview";

	/**
	 * Event name for a finished view.
	 */
	public static final String EVENT_VIEWFINISH = "onViewFinished";

	/**
	 * This event is thrown when no view instances other than the currently active one are in the view history. The active
	 * view should react on this event.
	 */
	public static final String EVENT_ALLVIEWSFINISHED = "onAllViewsFinished";

	/**
	 * Key of the view parameter of {@link Views#EVENT_VIEWFINISH}.
	 */
	public static final String EVENT_VIEWFINISH_VIEW = "view";

	/**
	 * List for all {@link ActionListener} that have been added via {@link Views#addActionListener(ActionListener)}.
	 * 
	 * @see #addActionListener(ActionListener)
	 */
	protected Collection actionListenerList = new Vector();
    
	/**
	 * Portal parameter that - when set to "true" - disables viewreferences. If deactivated the marshalled xml of
	 * the view object will not be stored for later cloning.
	 */
	public static final String PARAMETER_DISABLEVIEWREFERENCES = "portal.viewplugin.disableviewreferences";

	/**
	 * The view classes are concatenated with no separator; an empty container yields "".
	 */
	public String toString() {

		StringBuffer ret = new StringBuffer();

		List viewList = getView();
		Iterator iter = viewList.iterator();

		while (iter.hasNext()) {
			View element = (View) iter.next();

			ret.append(element.getViewClass());
		}

		return ret.toString();
	}

	/**
	 * Iterates through all child views and lets them generate their form components with the given module and plugin.
	 * Also stores the marshalled configuration for later cloning (unless disabled) and determines the default view.
	 * 
	 * @param module The module containing this form plugin.
	 * @param plugin The plugin (e.g. RenderingPlugin) that is responsible for displaying forms (maybe <code>null</code>).
	 * @throws IllegalComponentIdException
	 */
	public void generateFormComponent(ElbedorPortlet module, ElbedorPlugin plugin) throws IllegalComponentIdException {
		// Must come first: getActiveViewName and setActiveView, which are reached further down,
		// read the property keys set here.
		initSessionPropertyNames();

		this.plugin = plugin;

		NodeLogger logger = NodeLogger.getNodeLogger(getClass());

		// References are enabled unless the portal parameter is "true"; a missing parameter counts
		// as false. The marshalling happens before the child views generate their components, so
		// the stored XML holds only the JAXB configuration. If it fails, configuration stays null
		// and getViewClone returns null from then on.
		if (!ObjectTransformer.getBoolean(module.getElbedorPortletContext().getPortalParameter(PARAMETER_DISABLEVIEWREFERENCES),
				false)) {
			try {
				StringWriter writer = new StringWriter();

				JAXBHelper.marshall("com.elbedor.portalnode.genericmodules.object.jaxb", this, writer);
				configuration = writer.toString();
			} catch (JAXBException e) {
				logger.warn("error while marshalling to configuration node - will be unable to generate clones", e);
			}
		} else {
			if (logger.isDebugEnabled()) {
				logger.debug(
						"viewreferences are disabled (portal parameter {" + PARAMETER_DISABLEVIEWREFERENCES + "} is true}");
			}
		}

		// The field keeps the configured default view only if a child view has that form name.
		// Otherwise it is reset to null below, so getActiveViewName never activates a view that
		// does not exist.
		activeViewName = getDefaultView();

		boolean activeViewExists = false;
		List viewList = getView();
		Iterator iter = viewList.iterator();

		while (iter.hasNext()) {
			View element = (View) iter.next();

			element.generateFormComponent(module, plugin, this);

			if (activeViewName != null && !activeViewExists && activeViewName.equals(element.getFormName())) {
				activeViewExists = true;
			}
		}

		if (!activeViewExists) {
			activeViewName = null;
		}
	}

	/**
	 * Returns the name of the active view
	 * 
	 * @return The name of the active view
	 */
	public String getActiveViewName() {
		// The session value wins. If there is none, the default view is activated and stored with
		// triggerEvent false: the first read fires no onViewChange, and it does not recurse back
		// into this method.
		String retValue = (String) PortletRequestContext.getCustomizableString(sessionActiveViewName, null);

		if (retValue == null && activeViewName != null) {
			setActiveView(activeViewName, false);
			retValue = activeViewName;
		}

		return retValue;
	}

	/**
	 * Returns view for given viewName
	 * 
	 * @param viewName
	 * @return View
	 */
	public View getViewByName(String viewName) {
		if (viewName == null) {
			return null;
		}

		// Lookup is by form name, not by id; see getViewById for ids.
		return (View) getViewMap().get(viewName);
	}

	/**
	 * Returns the view with the unique id.
	 * 
	 * @param viewId The unique id.
	 * @return The view with the given unique id.
	 */
	public View getViewById(String viewId) {
		if (viewId == null) {
			return null;
		}

		View foundView = null;

		List viewList = getView();
		Iterator iter = viewList.iterator();

		while (iter.hasNext()) {
			View element = (View) iter.next();

			// Linear scan that returns the first view with a matching id.
			if (viewId.equals(element.getId())) {
				foundView = element;
				break;
			}
		}

		return foundView;
	}

	/**
	 * Dereferences a view given by name - needed for custom expressions.
	 * <p>
	 * The rendering will <strong>not</strong> be done by this method!
	 * </p>
	 * 
	 * @param viewName name of the view.
	 * @return the view (or <code>null</code>, if the name is wrong or could not be found).
	 * @see com.elbedor.api.lib.resolving.Resolvable#get(java.lang.String)
	 */
	public Object get(String viewName) {
		return getViewByName(viewName);
	}

	/**
	 * If returned false, the resolving of a chain stops!
	 */
	public boolean canResolve() {
		return true;
	}

	/**
	 * Wrapper around {@link #get(String)}.
	 * 
	 * @see com.elbedor.api.lib.resolving.Resolvable#getProperty(java.lang.String)
	 */
	public Object getProperty(String name) {
		return get(name);
	}

	// Handling
	/**
	 * Sets the "active" view, i.e. the view that will be rendered next. The name is stored in the customizable property
	 * <code>viewplugin.activeView</code>.
	 * <p>
	 * If the <code>triggerEvent</code> flag is <code>true</code>, the view change event will be thrown.
	 * </p>
	 * 
	 * @param newActiveViewName name of the new active view.
	 * @param triggerEvent <code>true</code> to throw the event that the active view will be changed.
	 * @see Views#setActiveView(String)
	 */
	protected void setActiveView(String newActiveViewName, boolean triggerEvent) {

		// retrieve old active view
		String activeViewName = triggerEvent ? getActiveViewName() : null;

		// get the old view (if it exists)
		View oldView = getViewByName(activeViewName);

		// get the new view to activate (if it exists)
		View newView = getViewByName(newActiveViewName);

		// deactivate old view
		if (oldView != null && newView != null) {
			// The old view is deselected only when the new one exists. An unknown new name leaves
			// the selection and the session untouched, and fires no event.
			oldView.setSelected(false);
		}

		if (newView != null) {
			// activate new view
			newView.setSelected(true);

			// if old view exists and this view is different from new view
			if (activeViewName != null && !activeViewName.equals(newActiveViewName)) {
				// The previous view is recorded only when it differs from the new one.
				// Reactivating the current view keeps the earlier history entry.
				PortletRequestContext.setCustomizableProperty(sessionLastActiveViewName, null, activeViewName);
			}

			PortletRequestContext.setCustomizableProperty(sessionActiveViewName, null, newActiveViewName);

			if (triggerEvent) {
				ActionEvent e = new DefaultActionEvent(Views.EVENT_VIEWCHANGE);

				e.setParameter(EVENT_VIEWCHANGE_OLD, activeViewName);
				e.setParameter(EVENT_VIEWCHANGE_NEW, newActiveViewName);

				e.setParameter("portlet", PortletRequestContext.getPortlet());

				// A view change is also fired as a portal event, unlike the events sent through
				// the single-argument triggerEvent.
				triggerEvent(e, true);
			}

			ElbedorPortlet module = PortletRequestContext.getPortlet();

			if (module != null) {
				// store the view to show
				module.getElbedorPortletContext().setModuleParameter("showview", newView.getFormName());
			} else if (plugin != null) {
				// TODO perhaps plugin based retrieval?
			}
		}
	}

	/**
	 * Sets the currently active view.
	 * 
	 * @param activeViewName The name of the currently active view
	 */
	public void setActiveView(String activeViewName) {
		setActiveView(activeViewName, true);
	}

	/**
	 * If there is a last active view stored inside the session, restore the former view, otherwise send
	 * {@link Views#EVENT_ALLVIEWSFINISHED}.
	 * 
	 * @see Views#setActiveView(String)
	 */
	public void backToLastView() {

		// get last view (if at all)
		String lastActiveViewName = (String) PortletRequestContext.getCustomizableString(sessionLastActiveViewName, null);

		// The last-view entry is never cleared. Going back records the current view as the last
		// one, so repeated calls switch between two views. onAllViewsFinished fires only if no
		// view change was ever recorded in this session.
		if (lastActiveViewName != null) {
			setActiveView(lastActiveViewName);
		} else {
			// at this point the view was the last one in the history, i.e. all views are finished.
			ActionEvent e = new DefaultActionEvent(Views.EVENT_ALLVIEWSFINISHED);

			// This reads the field, i.e. the default view set by generateFormComponent, not the
			// session's active view.
			e.setParameter(EVENT_VIEWCHANGE_OLD, activeViewName);

			triggerEvent(e);
		}
	}

	/**
	 * Returns all views as a map.
	 * 
	 * @return All views.
	 */
	public synchronized Map getViewMap() {
		// Built lazily once, then cached for the life of this object; it is synchronized so
		// concurrent first calls build it only once. It is keyed by form name in list order, and a
		// later view with the same form name replaces an earlier one. Changes to getView() made
		// afterwards are not reflected.
		if (viewMap == null) {
			List viewList = getView();

			viewMap = new LinkedHashMap(viewList.size());
			Iterator iter = viewList.iterator();

			while (iter.hasNext()) {
				View element = (View) iter.next();

				viewMap.put(element.getFormName(), element);
			}

			// Read-only, so the Collection methods that use this map cannot change it.
			viewMap = Collections.unmodifiableMap(viewMap);
		}

		return viewMap;
	}

	/**
	 * Creates clones of view from the given view.
	 * 
	 * @param viewId The unique identifyer of the view for which a NEW clone should be created.
	 * @return Clone of the template or null, if something goes wrong
	 */
	public View getViewClone(String viewId) {
		// Null when view references are disabled or marshalling failed.
		if (configuration == null) {
			return null;
		}

		// 1. check view
		View original = getViewById(viewId);

		// The id is checked against this container's views first, so unknown ids never pay for an
		// unmarshal.
		if (original == null) {
			return null;
		} else { // 2. make clone
			try {
				// Each call unmarshals the stored XML again, giving a view tree independent of
				// this container. The returned view belongs to a new Views on which
				// generateFormComponent has not been called.
				Views clone = (Views) JAXBHelper.unmarshall("com.elbedor.portalnode.genericmodules.object.jaxb", new InputSource(
						new StringReader(configuration)));

				return clone.getViewById(viewId);
			} catch (Exception e) {
				NodeLogger.getLogger(getClass()).warn("unable to create clones", e);
				return null;
			}
		}
	}

	/**
	 * This function adds a listener for an event. If the listener is already in the current generic event
	 * listener list (compared by equals method) the function returns without doing anything.
	 * 
	 * @param actionListener The listener
	 */
	public void addActionListener(ActionListener actionListener) {
		// Listeners are unique by equals, and each is notified once per event in the order it was
		// added.
		if (!actionListenerList.contains(actionListener)) {
			actionListenerList.add(actionListener);
		}
	}

	/**
	 * Removes the listener. If the listener is not in the current generic event listener list (see: equals), the function
	 * returns without doing anything.
	 * 
	 * @param actionListener The listener
	 */
	public void removeActionListener(ActionListener actionListener) {
		if (actionListenerList.contains(actionListener)) {
			actionListenerList.remove(actionListener);
		}
	}

	/**
	 * Triggers an action event to all registered {@link ActionListener}.
	 * 
	 * @see #triggerEvent(ActionEvent, boolean)
	 */
	protected void triggerEvent(ActionEvent e) {
		triggerEvent(e, false);
	}

	/**
	 * Triggers an action event to all registered {@link ActionListener}.
	 * <p>
	 * If the owning plugin is not <code>null</code>, this event will be additionally distributed via the plugin's
	 * {@link EventBroker}, otherwise via the module's event broker to <code>portal.modules.[moduleid].views</code>.
	 * When <code>fireAsPortalEvent</code> is set to <code>true</code>, the event will additionally be
	 * distributed via the {@link Portal} event broker.
	 * </p>
	 * 
	 * @param e Event
	 * @param fireAsPortalEvent <code>true</code> to also fire the event as a portal event.
	 */
	protected void triggerEvent(ActionEvent e, boolean fireAsPortalEvent) {

		// distribute event to all listeners added with addActionListener
		Iterator iter = actionListenerList.iterator();

		// Listeners run before the broker distribution. An exception thrown by a listener
		// propagates and skips all broker delivery.
		while (iter.hasNext()) {
			ActionListener actionListener = (ActionListener) iter.next();

			actionListener.onEvent(e);
		}

		// trigger the event in the portal
		try {
			// A plugin-owned container sends to the plugin broker with a null target; otherwise
			// the event goes to "portal.modules.<moduleId>.views".
			if (plugin != null) {
				EventBroker broker = plugin.getEventBroker();

				broker.distributeEvent(e, null);
			} else {
				ElbedorPortlet module = PortletRequestContext.getPortlet();
				EventBroker broker = module.getElbedorPortletContext().getEventBroker();

				broker.distributeEvent(e, "portal.modules." + module.getModuleId() + ".views");
			}

			// also send the event to the portal
			if (fireAsPortalEvent) {
				EventBroker broker = Portal.getCurrentPortal().getEventBroker();

				broker.distributeEvent(e, "portal.events");
			}
		} catch (NoEventsAllowedException ex) {
		}
	}

	/**
	 * Not yet implemented.
	 * 
	 * @param form The form to render
	 */
	public void setEditForm(FormPlugin2 form) {
		throw new NotYetImplementedException();
	}

	// PortletURLProvider implementation
	/*
	 * (non-Javadoc)
	 * @see com.elbedor.portalnode.portal.PortletURLProvider#getActionURL()
	 */
	public PortletURL getActionURL() {
		return PortletRequestContext.getPortletURLProvider().getActionURL();
	}

	/*
	 * (non-Javadoc)
	 * @see com.elbedor.portalnode.portal.PortletURLProvider#getRenderURL()
	 */
	public PortletURL getRenderURL() {
		return PortletRequestContext.getPortletURLProvider().getRenderURL();
	}

	/**
	 * Returns the form plugin, that is active.
	 * 
	 * @return the form plugin of the active view or <code>null</code>
	 */
	public FormPlugin2 getFormPlugin2() {
		// This uses the session's active view (falling back to the default view). A null name
		// finds nothing unless some view's form name is null.
		FormPlugin2 ret = null;

		// get the active view
		Object vmo = getViewMap().get(getActiveViewName());

		// null-check => no view found for the active view name
		if (vmo instanceof View) {
			View vm = (View) vmo;

			ret = vm.getFormPlugin();
		}

		return ret;
	}
	
	/**
	 * Unregisteres all views from sub plugin.
	 */
	public void unregisterViews () {
		List viewList = getView();
		Iterator iter = viewList.iterator();

		while(iter.hasNext()) {
			View element = (View)iter.next();
			
			element.unregister();
		}
	}
	
	public void prepareRender(RenderRequest request, RenderResponse response) {
		try {
			// Exposes this container under "views" so expressions can resolve views by name
			// through get(). resetRendering removes it again; if that fails, the error is logged
			// and child preparation continues.
			PortletRequestContext.setBaseResolvable("views", this);
		} catch (InsufficientPrivilegesException e1) {
			NodeLogger.getNodeLogger(getClass()).error("Error while setting request context", e1);
		}

		List viewList = getView();
		Iterator iter = viewList.iterator();
		
		while (iter.hasNext()) {
			View element = (View) iter.next();
			
			element.prepareRender(request, response);
		}
	}
	
	public void resetRendering() {
		List viewList = getView();
		Iterator iter = viewList.iterator();
		
		while (iter.hasNext()) {
			View element = (View) iter.next();
			
			element.resetRendering();
		}
		
		try {
			// Runs after the child views are reset, mirroring prepareRender in reverse order.
			PortletRequestContext.resetBaseResolvables(new String[] { "views" });
		} catch (InsufficientPrivilegesException e) {}
		
	}
	
	/**
     * Init the variables holding the session property names.
     */
    protected void initSessionPropertyNames() {
        // Yields "viewplugin.activeView" and "viewplugin.lastActiveView".
        this.sessionActiveViewName = getSessionPropertyName("activeView");
        this.sessionLastActiveViewName = getSessionPropertyName("lastActiveView");
    }


    /**
     * Get a full qualified property name
     * @param propertyName property name
     * @return full qualified preference name
     */
    protected String getSessionPropertyName(String propertyName) {
        StringBuffer propertyNameBuffer = new StringBuffer();

        propertyNameBuffer.append("viewplugin.");
        propertyNameBuffer.append(propertyName);

        return propertyNameBuffer.toString();
}
	

	/* (non-Javadoc)
	 * @see java.util.Collection#add(java.lang.Object)
	 */
	public boolean add(Object paramObject) {
		// This Collection view is read-only; every mutating method throws.
		throw new UnsupportedOperationException();
	}

	/* (non-Javadoc)
	 * @see java.util.Collection#addAll(java.util.Collection)
	 */
	public boolean addAll(Collection paramCollection) {
		throw new UnsupportedOperationException();
	}

	/* (non-Javadoc)
	 * @see java.util.Collection#clear()
	 */
	public void clear() {
		throw new UnsupportedOperationException();
	}

	/**
	 * Checks if the map of views contains the given value
	 * @param paramObject
	 * @return
	 */
	public boolean contains(Object paramObject) {
		return getViewMap().containsValue(paramObject);
	}

	/**
	 * Checks if map contains all objects in the collection as values
	 * @param paramCollection
	 * @return
	 */
	public boolean containsAll(Collection paramCollection) {
		return getViewMap().values().containsAll(paramCollection);
	}

	/**
	 * Checks if the views map is empty
	 * @return
	 */
	public boolean isEmpty() {
		return getViewMap().isEmpty(); 
	}

	/**
	 * Returns an iterator for this collection which simply iterates over all objects in the
	 * views map.
	 */
	public Iterator iterator() {
		// Iterates the unmodifiable map values, so Iterator.remove throws.
		return getViewMap().values().iterator();
	}

	/* (non-Javadoc)
	 * @see java.util.Collection#remove(java.lang.Object)
	 */
	public boolean remove(Object paramObject) {
		throw new UnsupportedOperationException();
	}

	/* (non-Javadoc)
	 * @see java.util.Collection#removeAll(java.util.Collection)
	 */
	public boolean removeAll(Collection paramCollection) {
		throw new UnsupportedOperationException();
	}

	/* (non-Javadoc)
	 * @see java.util.Collection#retainAll(java.util.Collection)
	 */
	public boolean retainAll(Collection paramCollection) {
		throw new UnsupportedOperationException();
	}

	/**
	 * Returns the current size of the views map
	 * @return
	 */
	public int size() {
		return getViewMap().size();
	}

	/**
	 * Returns an array of all values in the view map
	 * @return
	 */
	public Object[] toArray() {
		return getViewMap().values().toArray();
	}

	/**
	 * Returns an array of the values in the view map that matches the type of the object array that is
	 * given as parameter
	 * @param arg0
	 * @return
	 */
	public Object[] toArray(Object[] arg0) {
		return getViewMap().values().toArray(arg0);
	}
}

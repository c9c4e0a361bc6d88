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

// This class behaves similar to a collection and its methods return the collection of its contained elements.
public class Views extends ViewsImpl implements Resolvable, PortletURLProvider, Collection {
	/**
	 * name of the session property for the active view
	 */
	private String sessionActiveViewName;

	/**
	 * name of the active view
	 */
	private String activeViewName;

	/**
	 * name of the session property for the last active view
	 */
	private String sessionLastActiveViewName;

	/**
	 * map of view names to view objects
	 */
	private Map viewMap;

	/**
	 * configuration as XML string
	 */
	private String configuration;

	/**
	 * plugin, into which this view might be injected
	 */
	private ElbedorPlugin plugin;

	/**
	 * name of the event, that will be triggered when the active view changes
	 */
	public final static String EVENT_VIEWCHANGE = "onViewChange";

	/**
	 * parameter for the event, that will be set to the name of the previous view
	 */
	public final static String EVENT_VIEWCHANGE_OLD = "oldview";

	/**
	 * parameter for the event, that will be set to the name of the new view
	 */
	public final static String EVENT_VIEWCHANGE_NEW = "newview";

	/**
	 * name of the event, that will be triggered when a view is finished.
	 * The event will always get a parameter "view", that contains the name of the view.
	 * For each different view another event might be defined
	 */
	public final static String EVENT_VIEWFINISH = "onViewFinished";

	/**
	 * name of the event, that will be triggered if all views are finished
	 */
	public final static String EVENT_ALLVIEWSFINISHED = "onAllViewsFinished";

	/**
	 * name of the event parameter for the view event, that will contain the name of the view
	 */
	public final static String EVENT_VIEWFINISH_VIEW = "view";

	/**
	 * list for storing action listeners (to := the active view changes)
	 */
	protected Collection actionListenerList = new Vector();

	/**
	 * name of the (portal)parameter, that can be set to disable view references
	 */
	public final static String PARAMETER_DISABLEVIEWREFERENCES = "portal.viewplugin.disableviewreferences";

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 * 
	 * returns a string representation of all views configured for this module
	 */
	public String toString() {
		StringBuffer stringBuffer = new StringBuffer();
		
		for (Iterator iter = getView().iterator(); iter.hasNext();) {
			View element = (View) iter.next();
			
			// Classes are appended with no separator.
			stringBuffer.append(element.getViewClass());
		}
		
		return stringBuffer.toString();
	}

	/**
	 * generates a form component, that holds the forms for all views.
	 * @param module generic module containing these views
	 * @param plugin plugin, into which the views might be injected
	 * @throws IllegalComponentIdException if a cnr with a colliding component id was found 
	 */
	public void generateFormComponent(ElbedorPortlet module, ElbedorPlugin plugin) throws IllegalComponentIdException {
		// initialize the session property names (for active and last active view)
		initSessionPropertyNames();
		
		// remember the plugin
		this.plugin = plugin;

		NodeLogger nodeLogger = NodeLogger.getNodeLogger(this.getClass());

		// create configuration as XML string
		if (!((Boolean) ObjectTransformer.getBoolean(
				module.getElbedorPortletContext().getPortalParameter(PARAMETER_DISABLEVIEWREFERENCES), false)).booleanValue()) {
			try {
				StringWriter stringWriter = new StringWriter();

				// This snapshot is taken before the views generate their form components, and
				// getViewClone later rebuilds views from it.
				JAXBHelper.marshall("com.elbedor.portalnode.genericmodules.object.jaxb", (this), stringWriter);

				configuration = stringWriter.toString();
			} catch (JAXBException e) {
				nodeLogger.warn("error while marshalling to configuration node - will be unable to generate clones", e);
			}
		} else {
			if (nodeLogger.isDebugEnabled()) {
				nodeLogger.debug("viewreferences are disabled (portal parameter {"+PARAMETER_DISABLEVIEWREFERENCES+"} is true}");
			}
		}
		
		// determine the active view
		activeViewName = getDefaultView();
		boolean activeViewExists = false;

		for (Iterator iter = getView().iterator(); iter.hasNext();) {
			View element = (View) iter.next();

			// generate mask
			element.generateFormComponent(module, plugin, this);

			// The default view is matched against form names, the same keys as getViewMap. It is
			// not matched against ids.
			if (activeViewName != null && !activeViewExists && activeViewName.equals(element.getFormName())) {
				activeViewExists = true;
			}
		}

		if (!activeViewExists) {
			// A default view that names no configured view is dropped. getActiveViewName then
			// returns null until a view is set.
			activeViewName = null;
		}
	}

	/**
	 * return the name of the selected view
	 * @return the name of the selected view or null, if no view is selected
	 */
	public String getActiveViewName() {
		String retValue = (String)PortletRequestContext.getCustomizableString( sessionActiveViewName, null);
		if (retValue == null && activeViewName != null) {
			// Passing false keeps setActiveView from calling back into this method. On first
			// access it stores the default view in the session without firing EVENT_VIEWCHANGE.
			setActiveView( activeViewName, false);
			retValue = activeViewName;
		}
		return retValue;
	}

	/**
	 * gets the view with the given name. This is used if you want to commit view specific data from the outside (without changing the active view)
	 * @param name name of the view which is to be committed
	 * @return the view with the given name or null, if no such view exists
	 */
	public View getViewByName(String name) {
		if(name==null) {
			return null;
		} else {
			return (View)getViewMap().get(name);
		}
	}

	/**
	 * gets the view with the given id.
	 * @param id id of the view which is to be returned
	 * @return the view with the given id or null, if no such view exists
	 */
	public View getViewById(String id) {
		if(id==null) {
			return null;
		} else {
			View foundView = null;

			for (Iterator iter = getView().iterator(); iter.hasNext();) {
				View element = (View) iter.next();
				// The first view whose id matches wins.
				if (id.equals(element.getId())) {
					foundView = element;
					break;
				}
			}
			return foundView;
		}
	}

	/* (non-Javadoc)
	 * @see com.elbedor.api.lib.resolving.Resolvable#get(java.lang.String)
	 */
	public Object get(String name) {
		return getViewByName(name);
	}

	/* (non-Javadoc)
	 * @see com.elbedor.api.lib.resolving.Resolvable#canResolve()
	 */
	public boolean canResolve() {
		return true;
	}

	/* (non-Javadoc)
	 * @see com.elbedor.api.lib.resolving.Resolvable#getProperty(java.lang.String)
	 */
	public Object getProperty(String key) {
		return get(key);
	}

	/**
	 * select the view with the given name
	 * @param newActiveViewName name of the view which is to be selected
	 * @param triggerEvent true if the EVENT_VIEWCHANGE is to be sent
	 */
	protected void setActiveView(String newActiveViewName, boolean triggerEvent) {
		// This local hides the field. Without an event the old view counts as null, so no view is
		// deselected and no last active view is recorded.
		String activeViewName = triggerEvent ? getActiveViewName() : null;

		View oldView = (View)getViewByName(activeViewName);
		View newView = (View)getViewByName(newActiveViewName);

		// An unknown new name changes nothing. The old view stays selected and the session is left
		// alone.
		if(oldView!=null && newView!=null) {
			oldView.setSelected(false);
		}
		
		if(newView!=null) {
			newView.setSelected(true);

			// The last active view is recorded only on a real change, so re-selecting the current
			// view keeps the earlier history for backToLastView.
			if (activeViewName != null && !(activeViewName.equals(newActiveViewName))) {
				PortletRequestContext.setCustomizableProperty( sessionLastActiveViewName, null, activeViewName);
			}

			PortletRequestContext.setCustomizableProperty( sessionActiveViewName, null, newActiveViewName);

			if (triggerEvent) {
				// trigger the EVENT_VIEWCHANGE event
				ActionEvent e = new DefaultActionEvent(EVENT_VIEWCHANGE);

				e.setParameter(EVENT_VIEWCHANGE_OLD, activeViewName);
				e.setParameter(EVENT_VIEWCHANGE_NEW, newActiveViewName);
				e.setParameter("portlet", PortletRequestContext.getPortlet());
				// true also sends the change into the portal event context.
				triggerEvent(e, true);
			}

			// add the form ID generated for the new view, to the portlet
			// notify the portlet, that the view changed, so it can rerender
			ElbedorPortlet module = PortletRequestContext.getPortlet();
			if (module != null) {
				// The portlet reads "showview" as the form name to render.
				module.getElbedorPortletContext().setModuleParameter("showview", newView.getFormName());
			} else if (plugin != null) {
				// in plugin mode there is no notification about changed views, yet!
			}
		}
	}

	/**
	 * select the view with the given name
	 * @param newActiveViewName name of the view which is to be selected
	 */
	public void setActiveView(String newActiveViewName) {
		setActiveView(newActiveViewName, true);
	}

	/**
	 * if there is a view which had been selected before the active view, selects this view and unselect the active view.
	 * Else the event EVENT_ALLVIEWSFINISHED is triggered.
	 */
	public void backToLastView() {
		String lastActiveViewName = (String)PortletRequestContext.getCustomizableString( sessionLastActiveViewName, null);

		if (lastActiveViewName != null) {
			setActiveView(lastActiveViewName);
		} else {
			// send ActionEvent, that all view are finished
			ActionEvent e = new DefaultActionEvent(EVENT_ALLVIEWSFINISHED);

			// The field holds the default view resolved at form generation.
			e.setParameter(EVENT_VIEWCHANGE_OLD, activeViewName);
			triggerEvent(e);
		}
	}

	/**
	 * gets a map, that contains all views (with form names as keys)
	 * @return map of views for form name keys
	 */
	public synchronized Map getViewMap() {
		if (viewMap == null) {
			List viewList = getView();

			// This map is built once, keyed by form name, in configuration order. If two views
			// share a form name, the later one replaces the earlier. Changes to getView() after
			// the first call are not reflected.
			viewMap = new LinkedHashMap(viewList.size());
			for (Iterator iter = viewList.iterator(); iter.hasNext();) {
				View element = (View) iter.next();
				viewMap.put(element.getFormName(), element);
			}

			// make map unmodifiable, so the returned list cannot be changed by accident
			viewMap = Collections.unmodifiableMap(viewMap);
		}

		return viewMap;
	}

	/**
	 * creates a clone of the view with the given id and returns it
	 * @param viewId id of the view
	 * @return view clone object
	 */
	public View getViewClone(String viewId) {
		// Every call unmarshals the whole configuration, so the clone shares no objects with this
		// instance. The view is looked up by id, not by form name.
		if (configuration == null) {
			return null;
		}

		View original = getViewById(viewId);

		if (original == null) {
			return null;
		}

		try {
			Views clone = (Views) JAXBHelper.unmarshall("com.elbedor.portalnode.genericmodules.object.jaxb", new InputSource(
					new StringReader(configuration)));

			return (View) clone.getViewById(viewId);
		} catch (Exception e) {
			NodeLogger.getLogger(getClass()).warn("unable to create clones", e);
		}
		return null;
	}

	/**
	 * adds an ActionListener to this group
	 * @param actionListener action listener to be added
	 */
	public void addActionListener(ActionListener actionListener) {
		// A listener is added at most once.
		if (!this.actionListenerList.contains(actionListener)) {
			this.actionListenerList.add(actionListener);
		}
	}

	/**
	 * removes an ActionListener from this group
	 * @param actionListener action listener to be removed
	 */
	public void removeActionListener(ActionListener actionListener) {
		if (this.actionListenerList.contains(actionListener)) {
			this.actionListenerList.remove(actionListener);
		}
	}

	/**
	 * distributes the event specified to all ActionListeners registered.
	 * if injected into a plugin, the event will be sent into this plugin's event broker, else (in normal portlet mode) it is only registered in the portlet's genericmodule context
	 * @param e event to be distributed
	 */
	protected void triggerEvent(ActionEvent e) {
		// Without the flag the event reaches only the listeners and the plugin or module broker.
		triggerEvent(e, false);
	}

	/**
	 * distributes the event specified to all ActionListeners registered and also distributes it into the ContentNode Event Broker (to all listening portlets in a ContentNode Portal)<br/>
	 * if injected into a plugin, the event will additionally be sent into this plugin's event broker, else (in normal portlet mode) it is only registered in the portlet's genericmodule context
	 * @param e event to be distributed
	 * @param fireAsPortalEvent true to fire the event in the ContentNode Portal's event context
	 */
	protected void triggerEvent(ActionEvent e, boolean fireAsPortalEvent) {
		// 1. distribute the event to all ActionListeners registered to us
		for (Iterator iter = actionListenerList.iterator(); iter.hasNext();) {
			ActionListener actionListener = (ActionListener) iter.next();

			actionListener.onEvent(e);
		}

		// If step 2 is refused with NoEventsAllowedException, step 3 is skipped as well. Listeners
		// from step 1 have already been called.
		try {
			// 2. distribute the event in the proper event context
			if (plugin != null) {
				// when injected into a plugin, send it into this plugin's event broker
				EventBroker broker = plugin.getEventBroker();

				broker.distributeEvent(e, null);
			} else {
				// when in normal portlet mode, send it into the modules event context
				ElbedorPortlet module = PortletRequestContext.getPortlet();
				EventBroker broker = module.getElbedorPortletContext().getEventBroker();

				// The context is built from the module id, e.g. module "m1" gives
				// "portal.modules.m1.views".
				broker.distributeEvent(e, "portal.modules." + module.getModuleId() + ".views");
			}

			// 3. distribute the event to the ContentNode portal (if the flag was set)
			if (fireAsPortalEvent) {
				EventBroker broker = Portal.getCurrentPortal().getEventBroker();

				broker.distributeEvent(e, "portal.events");
			}
		} catch (NoEventsAllowedException ex) {
		}
	}

	// these methods control a special behavior of this plugin if injected into other plugins
	// they make the plugin look like a form component
	/**
	 * setting the edit form is not implemented
	 * @param form FormPlugin2 implementation of the from
	 */
	public void setEditForm(FormPlugin2 form) {
		throw new NotYetImplementedException();
	}

	public PortletURL getActionURL() {
		return PortletRequestContext.getPortletURLProvider().getActionURL();
	}
	
	public PortletURL getRenderURL() {
		return PortletRequestContext.getPortletURLProvider().getRenderURL();
	}

	/**
	 * gets the form plugin, that is used for the FormManagerPlugin interface
	 * @return FormPlugin2 implementation for the active view
	 */
	public FormPlugin2 getFormPlugin2() {
		// This uses the active view stored in the session. It returns null when no view is
		// active or the name has no entry.
		Object vmo = getViewMap().get(getActiveViewName());

		if (vmo instanceof View) {
			View vm = (View) vmo;
			return vm.getFormPlugin();
		}

		return null;
	}

	/**
	 * unregisters all views
	 */
	public void unregisterViews() {
		for (Iterator iter = getView().iterator(); iter.hasNext();) {
			View element = (View) iter.next();
			element.unregister();
		}
	}

	/**
	 * is called when the views should prepare the render request.
	 * It also uses this view as base instance (given as base resolver for the portal context)
	 * @param request render request
	 * @param response render response
	 */
	public void prepareRender(RenderRequest request, RenderResponse response) {
		try {
			// This exposes the views under "views", so get resolves a view by its form name.
			// resetRendering removes it again.
			PortletRequestContext.setBaseResolvable("views", this);
		} catch (InsufficientPrivilegesException e) {
			NodeLogger.getNodeLogger(getClass()).error("Error while setting request context", e);
		}

		for (Iterator iter = getView().iterator(); iter.hasNext();) {
			View element = (View) iter.next();
			element.prepareRender(request, response);
		}
	}

	/**
	 * this method causes the views to completely reset all their rendered content (except for the form generation) 
	 */
	public void resetRendering() {
		for (Iterator iter = getView().iterator(); iter.hasNext();) {
			View element = (View) iter.next();
			element.resetRendering();
		}

		try {
			PortletRequestContext.resetBaseResolvables(new String[]{"views"});
		} catch (InsufficientPrivilegesException e) {}
	}

	/**
	 * initializes the session property names (for active and last active view)
	 */
	protected void initSessionPropertyNames() {
		sessionActiveViewName = getSessionPropertyName("activeView");
		sessionLastActiveViewName = getSessionPropertyName("lastActiveView");
	}

	/**
	 * gets the session property name for the given property
	 * @param propertyName name of the property
	 * @return session property name
	 */
	protected String getSessionPropertyName(String propertyName) {
		// For example, "activeView" gives "viewplugin.activeView".
		return "viewplugin." + propertyName;
	}

	/**
	 * This collection is read-only, and every mutating method throws.
	 */
	public boolean add(Object o) {
		throw new UnsupportedOperationException();
	}

	public boolean addAll(Collection c) {
		throw new UnsupportedOperationException();
	}

	public void clear() {
		throw new UnsupportedOperationException();
	}

	public boolean contains(Object o) {
		// This compares view objects, not names. Size and iteration follow the map, so views with
		// duplicate form names count once.
		return getViewMap().containsValue(o);
	}

	public boolean containsAll(Collection c) {
		return getViewMap().values().containsAll(c);
	}

	public boolean isEmpty() {
		return getViewMap().isEmpty();
	}

	public Iterator iterator() {
		return getViewMap().values().iterator();
	}

	public boolean remove(Object o) {
		throw new UnsupportedOperationException();
	}

	public boolean removeAll(Collection c) {
		throw new UnsupportedOperationException();
	}

	public boolean retainAll(Collection c) {
		throw new UnsupportedOperationException();
	}

	public int size() {
		return getViewMap().size();
	}

	public Object[] toArray() {
		return getViewMap().values().toArray();
	}

	public Object[] toArray(Object[] a) {
		return getViewMap().values().toArray(a);
	}
}

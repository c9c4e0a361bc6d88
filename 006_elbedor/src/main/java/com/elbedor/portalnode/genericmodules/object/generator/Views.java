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
 * Set of views read from configuration and looked up by form name. It serves as a Resolvable
 * ("views" during rendering) and as a read-only Collection over the views. All mutating Collection
 * methods throw UnsupportedOperationException.
 */
public class Views extends ViewsImpl implements Resolvable, PortletURLProvider, Collection {

	/**
	 * Session key for the active view name. It is null until initSessionPropertyNames runs at the
	 * start of generateFormComponent.
	 */
	private String sessionActiveViewName;
    
	/**
	 * The default view name, kept only if some view has that form name, otherwise null. It is the
	 * fallback when the session holds no active view.
	 */
	private String activeViewName;
	
    private String sessionLastActiveViewName;
    
    /**
     * Built once on first use and then never rebuilt, so later changes to the view list do not
     * show up here.
     */
    private Map viewMap;

	/**
	 * Marshalled XML of this object. It stays null when view references are disabled or
	 * marshalling failed, and getViewClone then returns null.
	 */
	private String configuration;
    
    /**
     * Reference to the plugin using this views object.
     */
    private ElbedorPlugin plugin;
    
    /**
     * name of event that is triggered when a
     * view becomes active. Event will have properties "oldview" and "newview".
     * "oldview" may be null if no view was active before.
     */
    public final static String EVENT_VIEWCHANGE="onViewChange";

    /**
     * Event property name of "oldview" of a viewchange event
     */
    public final static String EVENT_VIEWCHANGE_OLD="oldview";
    
    /**
     * Event property name of "newview" of a viewchange event
     */
    public final static String EVENT_VIEWCHANGE_NEW="newview";

    /**
     * name of event that is triggered when a
     * view finishes processing its actions.
     */
    public final static String EVENT_VIEWFINISH="onViewFinished";

    /**
     * name of event that is triggered when 
     * no more views are active
     */
    public final static String EVENT_ALLVIEWSFINISHED="onAllViewsFinished";
    
    /**
     * Event property name of "view" of a "view finish" event
     */
    public final static String EVENT_VIEWFINISH_VIEW="view";
    
    /**
     * Duplicates are kept out by addActionListener, not by the Vector itself.
     */
    protected Collection actionListenerList=new Vector();
    
    /**
     * If this parameter is set to <code>true</code>, the configuration of the views
     * is not stored, so no clones can be created (via {@linkplain #getViewClone(String)}).
     */
    public final static String PARAMETER_DISABLEVIEWREFERENCES = "portal.viewplugin.disableviewreferences";
    
    public String toString(){
        
        StringBuffer stringBuffer = new StringBuffer();
        List viewList=getView();
        for (Iterator iter = viewList.iterator(); iter.hasNext();) {
            View element = (View) iter.next();
            stringBuffer.append(element.getViewClass());
        }
        return stringBuffer.toString();
    }
    
    /**
     * generates the formcomponents in this FormComponentContainer
	 * @param module the module
     * @param plugin the plugin object
	 */
	public void generateFormComponent(ElbedorPortlet module, ElbedorPlugin plugin) throws IllegalComponentIdException{
		// Session key names must be set before any session property is read or written.
		this.initSessionPropertyNames();
        this.plugin = plugin;
        NodeLogger nodeLogger = NodeLogger.getNodeLogger(getClass());
        
        // A missing portal parameter counts as false, so clones stay possible unless the parameter
        // is explicitly true.
        if (!ObjectTransformer.getBoolean(module.getElbedorPortletContext().getPortalParameter(PARAMETER_DISABLEVIEWREFERENCES),false)) {
			try {
				StringWriter stringWriter = new StringWriter();
				// This runs before the views below generate their components; getViewClone later
				// rebuilds views from this state.
				JAXBHelper.marshall("com.elbedor.portalnode.genericmodules.object.jaxb", this, stringWriter);
				this.configuration = stringWriter.toString();
			} catch (JAXBException e) {
				nodeLogger.warn("error while marshalling to configuration node - will be unable to generate clones", e);
			}
        } else if (nodeLogger.isDebugEnabled()) {
        	nodeLogger.debug("viewreferences are disabled (portal parameter {"+PARAMETER_DISABLEVIEWREFERENCES+"} is true}");            
        }
        
		this.activeViewName = this.getDefaultView();
		// check if activeViewName matches any view name. Otherwise set to null
		boolean activeViewExists = false;
		List viewList=getView();
		// The loop never breaks early, because every view must generate its components even after
		// the default view is found.
		for (Iterator iter = viewList.iterator(); iter.hasNext();) {
			View element = (View) iter.next();
			element.generateFormComponent(module, plugin, this);
			if (this.activeViewName==null) {
				continue;
			}
			if (activeViewExists) {
				continue;
			}
			// The default view is matched against the form name, which is the same key getViewMap
			// uses.
			if (this.activeViewName.equals(element.getFormName())) {
				activeViewExists = true;
			}
		}
		// if no active view is found, set active view to null
		if (!activeViewExists) {
			this.activeViewName = null;
		}
	}

	/**
	 * Holt activeViewName from session. falls keiner vorhanden, wird defaultView hergenommen
	 * @return aktiver ViewName
	 */
	public String getActiveViewName(){
		// A name stored in the session wins. Otherwise the default view is written to the session
		// without a viewchange event.
		String retValue=PortletRequestContext.getCustomizableString(this.sessionActiveViewName, null);
		if (retValue==null && this.activeViewName!=null){
			// Passing false also keeps setActiveView from calling getActiveViewName again.
			this.setActiveView(this.activeViewName, false);
			retValue=this.activeViewName;
		}
		return retValue;
	}
	
	/**
	 * Liefert das View-objekt zu einem namen 
	 * @param name
	 * @return View objekt
	 */
	public View getViewByName(String name){
        if (name==null) {
            return null;
        }
		// Lookup is by form name. If two views share a form name, the map holds the later one.
		return (View)this.getViewMap().get(name);
	}

	/**
	 * Liefert das View-objekt zu einer id 
	 * @param id
	 * @return View objekt
	 */
	public View getViewById(String id) {
		if (id == null) {
			return null;
		}
		View foundView = null;
		List viewList = getView();
		// Linear search over the list because ids are not indexed; the first match wins.
		for (Iterator iter = viewList.iterator(); iter.hasNext();) {
			View element = (View) iter.next();
			if (id.equals(element.getId())) {
				foundView = element;
				break;
			}
		}
		return foundView;
	}
    
    /**
     * @see com.elbedor.api.lib.resolving.Resolvable#get(java.lang.String)
     * resolve the shortname of a View to the view object
     * @return View
     * @param key shortname for the view
     */
    public Object get(String key) {
        return this.getViewByName(key);
    }

    /**
     * @see com.elbedor.api.lib.resolving.Resolvable#canResolve()
     */
    public boolean canResolve() {
        // this object can always resolve something
        return true;
    }

    /**
     * @see com.elbedor.api.lib.resolving.Resolvable#getProperty(java.lang.String)
     * resolve the shortname of a view to the view object
     * @param key key for the view 
     * @return the view object
     */
    public Object getProperty(String key) {
        return this.get(key);
    }

	/**
     * set a new active View and optionally trigger the "viewchange" event
     * @param newActiveViewName name of the new active view
     * @param triggerEvent true to trigger the "viewchange" event, false if not
     */
    protected void setActiveView(String newActiveViewName, boolean triggerEvent) {
		// The old view is looked up only when an event is wanted. With false, nothing is
		// deselected and no last view is recorded.
		String activeViewName = triggerEvent ? this.getActiveViewName() : null;
		View oldView = getViewByName(activeViewName);
		View newView = getViewByName(newActiveViewName);
        // An unknown new name changes nothing, so the current view stays selected.
        if (oldView != null && newView != null) {
			oldView.setSelected(false);
		}
        if (newView != null) {
			newView.setSelected(true);
            // The last view is recorded only on a real switch. Re-activating the same view keeps
            // the earlier last view.
            if (activeViewName!=null && !activeViewName.equals(newActiveViewName)) {
                PortletRequestContext.setCustomizableProperty(this.sessionLastActiveViewName, null, activeViewName);
            }
			PortletRequestContext.setCustomizableProperty(this.sessionActiveViewName, null, newActiveViewName);

            if (triggerEvent) {
                ActionEvent e = new DefaultActionEvent(EVENT_VIEWCHANGE);
                
                e.setParameter(EVENT_VIEWCHANGE_OLD, activeViewName);
                e.setParameter(EVENT_VIEWCHANGE_NEW, newActiveViewName);
				e.setParameter("portlet", PortletRequestContext.getPortlet());
                // Viewchange events also go to the "portal.events" receiver.
                this.triggerEvent(e, true);
            }
			ElbedorPortlet module = PortletRequestContext.getPortlet();
			if (module != null) {
				// Records the new view's form name as the module parameter "showview".
				module.getElbedorPortletContext().setModuleParameter("showview", newView.getFormName());
			} else if (this.plugin != null) {
				// we could store the active view name in the session for each plugin (together with the context)
			}
		}
	}
    
    
    /**
     * activate a view. this will deactivate the currently
     * active view.
	 * implicitly, this will trigger a "viewchange" event.
     * @param newActiveViewName name of the new active view
     */
    public void setActiveView(String newActiveViewName) {
        this.setActiveView(newActiveViewName, true);
    }

    /**
     * go back to the last active view, or trigger the "all views finished" event if there is none
     */
    public void backToLastView() {
        // The last view is not cleared after use. After switching from A to B, going back
        // activates A and records B as last, so repeated calls alternate between A and B.
        String lastActiveViewName = PortletRequestContext.getCustomizableString(this.sessionLastActiveViewName, null);
        
        if (lastActiveViewName != null) {
            this.setActiveView(lastActiveViewName);
        } else {
            // when there is no last active view, all views have finished.
            ActionEvent e = new DefaultActionEvent(EVENT_ALLVIEWSFINISHED);

            // oldview carries the default-derived field, not the view currently active in the
            // session.
            e.setParameter(EVENT_VIEWCHANGE_OLD, this.activeViewName);

            // Unlike viewchange, this event is not sent to "portal.events".
            this.triggerEvent(e);
        }
        
    }
    
    
    /**
	 * Erzeugt die viewMap
	 * @return ViewMap
	 */
	public synchronized Map getViewMap(){
		// Synchronized so that concurrent first calls build the map only once.
		if (this.viewMap==null) {
			List viewList = getView();
			this.viewMap=new LinkedHashMap(viewList.size());
			for (Iterator iter = viewList.iterator(); iter.hasNext();) {
				View element = (View) iter.next();
				this.viewMap.put(element.getFormName(),element);
			}
			// Wrapped read-only so callers cannot alter the name-to-view lookup.
			this.viewMap=Collections.unmodifiableMap(viewMap);
        }
		return this.viewMap;
	}

    /**
     * Returns a clone/copy of the View with the given id.
     * @param viewId id of the View to clone
     * @return clone of the View (or null on error)
     */
    public View getViewClone(String viewId) {
    	if (this.configuration == null) {
			return null;
		}
    	View original = this.getViewById(viewId);
    	if (original == null) {
			return null;
		}
    	try {
			// Each call unmarshals a fresh Views and returns its view. generateFormComponent is
			// never run on the clone.
			Views clone = (Views)JAXBHelper.unmarshall("com.elbedor.portalnode.genericmodules.object.jaxb", new InputSource(new StringReader(this.configuration)));
			return clone.getViewById(viewId);
		} catch (Exception e) {
			NodeLogger.getLogger(this.getClass()).warn("unable to create clones", e);
			return null;
		}
	}
    
    /**
     * Add an ActionListener to this object.
     * All events that are triggered by this object will be forwarded to the listeners.
     * This listener will only be called in the same portal process.
     * Events are also distributed by the {@link EventBroker}: when there is a plugin
     * object associated with this Views object, via the plugin's event broker,
     * otherwise to the "portal.modules.&lt;module-id&gt;.views" receiver.
     * @param actionListener ActionListener to add
     */
    public void addActionListener(ActionListener actionListener) {
        // Uses equals, so adding an equal listener twice has no effect.
        if(!this.actionListenerList.contains(actionListener)) {
		    this.actionListenerList.add(actionListener);
        }
    }
    

    /**
     * Remove the ActionListener from this object.
     * @param actionListener ActionListener to remove
     */
    public  void removeActionListener(ActionListener actionListener) {
        if(this.actionListenerList.contains(actionListener)) {
		    this.actionListenerList.remove(actionListener);
        }
    }
    
    /**
     * Propagate an event to all action listeners and to the EventBroker.
     * Same as calling {@link #triggerEvent(ActionEvent, boolean)} with false.
     * @param e event to propagate
     */
    protected void triggerEvent(ActionEvent e) {
        this.triggerEvent(e, false);
    }
    
    
    /**
     * Propagate an event to all action listeners and to the EventBroker.
     * @param e event to propagate
     * @param fireAsPortalEvent if true, the event will also be fired to the "portal.events" event receiver.
     */
    protected void triggerEvent(ActionEvent e, boolean fireAsPortalEvent) {
        // Local listeners run first. An exception thrown by one stops delivery to the remaining
        // listeners and to the broker.
        for (Iterator iter = this.actionListenerList.iterator(); iter.hasNext();) {
            ActionListener actionListener = (ActionListener) iter.next();
            
            actionListener.onEvent(e);
        }

        // get the event broker of the plugin or the current portlet
        try {
            EventBroker broker;
            
            // With a plugin, its broker distributes with a null receiver. Otherwise the current
            // portlet's broker sends to "portal.modules.<module-id>.views".
            if (this.plugin != null) {
            	broker = this.plugin.getEventBroker();
                
                broker.distributeEvent(e, null);
            } else {
				ElbedorPortlet module = PortletRequestContext.getPortlet();
				broker = module.getElbedorPortletContext().getEventBroker();
				
				broker.distributeEvent(e, "portal.modules." + module.getModuleId() + ".views");
            }
            
            if (fireAsPortalEvent) {
                broker = Portal.getCurrentPortal().getEventBroker();
                broker.distributeEvent(e, "portal.events");
            }
        } catch (NoEventsAllowedException ex) {
            // ignore, in this case
        }
    }
    
	/**
	 * not implemented
	 * @param formPlugin
	 */
	public void setEditForm(FormPlugin2 formPlugin) {
		throw new NotYetImplementedException();
	}

    /**
     * @return action URL
     */
    public PortletURL getActionURL(){
        return PortletRequestContext.getPortletURLProvider().getActionURL();
    }

    /**
     * @return render URL
     */
	public PortletURL getRenderURL() {
		return PortletRequestContext.getPortletURLProvider().getRenderURL();
	}
	
	public FormPlugin2 getFormPlugin2() {
        // Looks up the active view stored in the session (falling back to the default view).
        Object vmo = this.getViewMap().get(this.getActiveViewName());
        if(vmo instanceof View){
            View vm = (View) vmo;
            return vm.getFormPlugin();
        }else{
            return null;      
        }
	}
    
    /**
     * tells all views that they can now unregister
     */
    public void unregisterViews(){
		List viewList=getView();
		for (Iterator iter = viewList.iterator(); iter.hasNext();) {
			View element = (View) iter.next();
			element.unregister();
		}
    }
    
    /**
     * allows the views to build the form plugins and deliver the output
     * @param request
     * @param response
     */
    public void prepareRender(RenderRequest request, RenderResponse response) {
        try {
            // Makes this object resolvable as "views" while rendering. A failure is logged and
            // rendering still goes on.
            PortletRequestContext.setBaseResolvable("views", this);
        } catch (InsufficientPrivilegesException e) {
            NodeLogger.getNodeLogger(getClass()).error("Error while setting request context", e);
        }
		List viewList=getView();
		for (Iterator iter = viewList.iterator(); iter.hasNext();) {
			View element = (View) iter.next();
			element.prepareRender(request, response);
		}
    }
    
    /**
     * Allows the views and their formplugins to reset the rendered flag
     */
    public void resetRendering() {
		List viewList=getView();
		for (Iterator iter = viewList.iterator(); iter.hasNext();) {
			View element = (View) iter.next();
			element.resetRendering();
		}
        try {
            // Removes the "views" resolvable only after every view has reset its rendering.
            PortletRequestContext.resetBaseResolvables(new String[]{"views"});
        } catch (InsufficientPrivilegesException e) {
            // ignore
        }
    }

    /**
     * set all property names for the session
     */
    protected void initSessionPropertyNames() {
    	this.sessionActiveViewName = this.getSessionPropertyName("activeView");
        this.sessionLastActiveViewName = this.getSessionPropertyName("lastActiveView");
    }

    /**
     * Get the name of a session property for this ViewsPlugin
     * @param propertyName propertyname
     * @return the name that can be used for session storage
     */
    protected String getSessionPropertyName(String propertyName) {
        // For "activeView" this gives "viewplugin.activeView". The name does not depend on this
        // instance.
        return "viewplugin." + propertyName;
    }
    
    /**
     * The view set is fixed by configuration, so add and remove operations are refused.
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
        // Membership is tested by equals against the views in the map.
        return this.getViewMap().containsValue(o);
    }

    public boolean containsAll(Collection c) {
        return this.getViewMap().values().containsAll(c);
    }

    public boolean isEmpty() {
        return this.getViewMap().isEmpty();
    }

    public Iterator iterator() {
        return this.getViewMap().values().iterator();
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
        return this.getViewMap().size();
    }

    public Object[] toArray() {
        return this.getViewMap().values().toArray();
    }

    public Object[] toArray(Object[] a) {
        return this.getViewMap().values().toArray(a);
    }
    
}

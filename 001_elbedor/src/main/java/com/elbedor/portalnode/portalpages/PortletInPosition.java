package com.elbedor.portalnode.portalpages;

import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.lib.exception.InsufficientPrivilegesException;
import com.elbedor.api.lib.resolving.Changeable;
import com.elbedor.api.portalnode.event.EventBroker;
import com.elbedor.api.portalnode.event.NoEventsAllowedException;
import com.elbedor.api.portalnode.portlet.ElbedorPortlet;
import com.elbedor.lib.etc.StringUtils;
import com.elbedor.lib.log.NodeLogger;
import com.elbedor.portalnode.portal.Portal;
import com.elbedor.portalnode.portal.event.DefaultActionEvent;
import com.elbedor.portalnode.portalpages.impl.JAXBportletTypeImpl;

import java.util.HashMap;

import javax.portlet.PortletMode;
import javax.portlet.WindowState;

/**
 * This class represents a portlet in a position in the Portal
 *
 */

public class PortletInPosition extends JAXBportletTypeImpl implements Changeable {

	protected PortletPosition position;

	protected PortletMode portletMode=PortletMode.VIEW;

	protected WindowState windowState;

	protected PortalPage page;

	public PortletInPosition() {
		super();
	}

	/**
	 * initialize must run first, because applying the window state reads the position through
	 * getWindowState. Events are off so that copying does not distribute any events. Reading the
	 * source's window state may initialise that state lazily on the source.
	 */
	public PortletInPosition(PortletInPosition pip, PortletPosition position, PortalPage page) {
		initialize(position, page);
		setId(pip.getId());
		setWindowState(pip.getWindowState(),false);
		setPortletMode(pip.getPortletMode(),false);
	}

	/**
	 * Each PortletInPosition must have a position.
	 * @param position
	 */
	public void initialize(PortletPosition position, PortalPage page) {
		this.position=position;
		this.page = page;
	}

	/**
	 * @return Returns the actual portlet mode of the portlet
	 */
	public PortletMode getPortletMode() {
		return portletMode;
	}

	/**
	 * @return Returns the actual window state of the portlet
	 */
	public WindowState getWindowState() {
		// Without a stored state, the position default goes through setWindowstate, which
		// lower-cases and validates it. If that default is not allowed and the position allows no
		// states, the field stays null.
		if (windowState == null) {
			if(!isSetWindowstate()) {
				setWindowstate(position.getDefaultwindowstate());
			} else {
				windowState=new WindowState(getWindowstate());
			}
		}

		return windowState;
	}

	/**
	 * Sets the portlets window state. If the new window state is allowed, then it will be set,
	 * otherways the first allowed window state is set
	 * @param windowstate
	 */
	public void setWindowstate(String windowstate) {
		if (windowstate == null) {
			return;
		}

		// Window states are stored and compared in lower case; e.g. "MAXIMIZED" is stored as
		// "maximized".
		windowstate=windowstate.toLowerCase();

		if(position.isWindowstateAllowed(windowstate)) {
			super.setWindowstate(windowstate);
			this.windowState=new WindowState(windowstate);
		} else if (this.windowState == null) {
			String[] states=position.getAllowedwindowstates();
			if(states!=null&&states.length>0) {
				super.setWindowstate(states[0]);
				this.windowState=new WindowState(states[0]);
			}
		}
	}

	/**
	 * Sets the portlets window state and triggers the window state events.
	 * @param s
	 */
	public void setWindowState(final WindowState s){
		setWindowState(s,true);
	}

	/**
	 * Sets the portlets window state, if it differs from the current one and is allowed
	 * in the position.
	 * @param s
	 */
	public void setWindowState(final WindowState s, boolean triggerEvent){
		if( s == null ){ return; }
		final String ss = s.toString().toLowerCase();
		final WindowState oldS = this.getWindowState();
		// An unchanged state distributes no events.
		if(StringUtils.isEqual(ss,oldS.toString())){
			return;
		}
		if(triggerEvent){
			// The before event is sent even when the new state then turns out not to be allowed.
			// In that case nothing changes and no after event follows.
			this.triggerBeforeWindowStateEvent(ss);
		}
		if( this.position.isWindowstateAllowed(ss) ){
			super.setWindowstate( ss );		
			this.windowState=s;
			if(triggerEvent){
				this.triggerWindowStateEvent();
			}
		}	
	}
	
	/**
	 * Set the portlet mode
	 * @param portletMode name of the portlet mode
	 */
	public void setPortletMode(String portletMode) {
		setPortletMode(new PortletMode(portletMode),true);
	}

	/**
	 * Set the portlet mode
	 * @param portletMode portlet mode
	 */
	public void setPortletMode(PortletMode portletMode) {
		setPortletMode(portletMode, true);
	}

	
	/**
	 * Set the portlet mode
	 * @param portletMode portlet mode
	 */
	public void setPortletMode(PortletMode portletMode,boolean triggerEvent) {
		// The mode is set, and the event fires, even when the mode is unchanged.
		this.portletMode=portletMode;
		if(triggerEvent){
			this.triggerPortletModeEvent();
		}
	}

	/**
	 * triggers the event "onWindowStateChange",
	 * after the portletwindowport has been set.
	 */
	protected void triggerWindowStateEvent(){
		final Portal portal =Portal.getCurrentPortal();
		final String eventName = "onWindowStateChange";
		final HashMap params = new HashMap();
		params.put( "portalpage" , new RenderablePortalPage(portal,page,null,null));
		params.put( "portlet" , portal.getPortlet(this.getId()));
		params.put( "windowstate" , this.getWindowState().toString().toLowerCase());
		params.put( "position",this.position);
		final DefaultActionEvent event = new DefaultActionEvent(eventName,params);
		try {
			final EventBroker eventBroker=portal.getEventBroker();
			eventBroker.distributeEvent(event, "portal.events.portlet" );
		} catch(NoEventsAllowedException ex){
			NodeLogger.getLogger(this.getClass()).error("error while triggering event '"+eventName+"'",ex);
		}
	}

	/**
	 * triggers the event "onBeforeWindowStateChange",
	 * before the portletwindowport has been set.
	 */
	protected void triggerBeforeWindowStateEvent(String windowState){
		final Portal portal =Portal.getCurrentPortal();
		final String eventName = "onBeforeWindowStateChange";
		final HashMap params = new HashMap();
		params.put( "portalpage" , new RenderablePortalPage(portal,page,null,null));
		params.put( "portlet" , portal.getPortlet(this.getId()));
		params.put( "oldwindowstate" , this.getWindowState().toString().toLowerCase());
		params.put( "newwindowstate",windowState);
		params.put( "position",this.position);
		final DefaultActionEvent event = new DefaultActionEvent(eventName,params);
		try {
			final EventBroker eventBroker=portal.getEventBroker();
			eventBroker.distributeEvent(event, "portal.events.portlet" );
		} catch(NoEventsAllowedException ex){
			NodeLogger.getLogger(this.getClass()).error("error while triggering event '"+eventName+"'",ex);
		}
	}
	
	/**
	 * trigger portlet mode
	 */
	protected void triggerPortletModeEvent(){
		final Portal portal =Portal.getCurrentPortal();
		final String eventName = "onPortletModeChange";
		final HashMap params = new HashMap();
		params.put( "portalpage" , new RenderablePortalPage(portal,page,null,null));
		params.put( "portlet" , portal.getPortlet(this.getId()));
		params.put( "portletmode" , this.getPortletMode().toString().toLowerCase());
		params.put( "position",this.position);
		final DefaultActionEvent event = new DefaultActionEvent(eventName,params);
		try {
			final EventBroker eventBroker=portal.getEventBroker();
			eventBroker.distributeEvent(event, "portal.events.portlet" );
		} catch(NoEventsAllowedException ex){
			NodeLogger.getLogger(this.getClass()).error("error while triggering event '"+eventName+"'",ex);
		}
	}

	/**
	 * Compare two Portlet Instances
	 * @param obj
	 * @return
	 */
	public boolean equals(Object obj) {
		// Equal to another instance, or to a ElbedorPortlet with this id as module id, or to any
		// object whose string form is this id. hashCode uses the id as well, so it matches equals
		// for these cases.
		if(obj instanceof PortletInPosition) {
			return getId().equals(((PortletInPosition)obj).getId());
		}
		else if(obj instanceof ElbedorPortlet) {
			return getId().equals(((ElbedorPortlet)obj).getModuleId());
		}
		return getId().equals(ObjectTransformer.getString(obj, null));
	}

	public int hashCode() {
		return getId().hashCode();
	}

	public boolean setProperty(String name, Object value) throws InsufficientPrivilegesException {
		if ("windowstate".equals(name)) {
			// A null value reapplies the currently stored state, which goes through validation
			// again.
			setWindowstate(ObjectTransformer.getString(value, getWindowstate()));
			return true;
		} else if ("portletmode".equals(name)) {
			// The default is the current mode in lower case, so a null value reapplies the current
			// mode and fires the mode event.
			setPortletMode(ObjectTransformer.getString(value, getPortletMode().toString().toLowerCase()));
			return true;
		}
		return false;
	}

	public boolean canResolve() {
		return true;
	}

	public Object get(String key) {
		if ("windowstate".equals(key)) {
			return getWindowState().toString().toLowerCase();
		} else if ("portletmode".equals(key)) {
			return getPortletMode().toString().toLowerCase();
		} else if ("id".equals(key)) {
			return getId();
		} else {
			return null;
		}
	}

	public Object getProperty(String key) {
		return get(key);
	}

	public String toString(){
		return getId();
	}
}

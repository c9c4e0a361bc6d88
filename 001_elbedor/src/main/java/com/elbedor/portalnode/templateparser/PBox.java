/*
 * Represents one portlet window in a template. It binds a box id to a module (an ElbedorPortlet),
 * its PNode, a window state, a portlet mode and a visibility flag, and copies most of these into a
 * property map that get and getProperty read. Module lookups go through the UserPortalTemplate, so
 * setPortalTemplate must come before setModuleId or setPnode. render pushes the state onto the
 * request and hands the request to the module. The window state, portlet mode and module id
 * setters announce changes through an event broker, targeted at "portal.pboxes." plus the box id.
 */
package com.elbedor.portalnode.templateparser;

import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.lib.exception.InsufficientPrivilegesException;
import com.elbedor.api.lib.resolving.Changeable;
import com.elbedor.api.portalnode.event.EventBroker;
import com.elbedor.api.portalnode.event.NoEventsAllowedException;
import com.elbedor.api.portalnode.portlet.ElbedorPortlet;
import com.elbedor.lib.etc.StringUtils;
import com.elbedor.lib.log.NodeLogger;
import com.elbedor.lib.log.RuntimeProfiler;
import com.elbedor.portalnode.module.BooleanParameter;
import com.elbedor.portalnode.portal.ElbedorRenderRequest;
import com.elbedor.portalnode.portal.ElbedorRenderResponse;
import com.elbedor.portalnode.portal.ElbedorWindowState;
import com.elbedor.portalnode.portal.Portal;
import com.elbedor.portalnode.portal.UserPortalTemplate;
import com.elbedor.portalnode.portal.event.DefaultActionEvent;
import com.elbedor.portalnode.portal.event.PortalEventBroker;
import com.elbedor.portalnode.portal.event.Reaction;
import com.elbedor.portalnode.portlet.PortletRequestContext;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;

import javax.portlet.PortletException;
import javax.portlet.PortletMode;
import javax.portlet.WindowState;

public class PBox implements Renderable, Changeable {

	/**
	 * Instance of the logger
	 */
	private static NodeLogger logger = NodeLogger.getNodeLogger(PBox.class);
	
	/**
	 * enables debugging for pbox actions
	 */
	public static final String DEBUG_ACTIONS = "portal.pbox.actions";
	
	/**
	 * These keys are also the names setProperty accepts and the keys of the properties map; each
	 * setter stores its value under the matching key.
	 */
	public static final String PBOX_WINDOWSTATE = "windowstate";

	/**
	 * Prefix of event targets: triggerEvent and setModuleId append the box id, while
	 * createDefaultReactions appends the module id.
	 */
	public static final String DEFAULT_REACTION_EVENTSTRING = "portal.pboxes.";
	public static final String DEFAULT_REACTION_CONNECT_PNODE_PBOX = ".on";
	public static final String PBOX_PORTLETMODE = "portletmode";
	public static final String PBOX_MODULE_ID = "moduleid";
	public static final String PBOX_ID = "id";
	public static final String PBOX_PNODE = "pnode";
	public static final String PBOX_MODULE = "module";
	public static final String PBOX_PORTALTEMPLATE = "portaltemplate";
	public static final String PBOX_ISVISIBLE = "isvisible";

	private String id;

	private String moduleID;

	/**
	 * Replaced from the portal template under the module id when the module changes; getActions,
	 * getActionParameter and createDefaultReactions call it directly, so it must be set before
	 * they run.
	 */
	private PNode pnode;

	private ElbedorPortlet module;

	private WindowState windowState = WindowState.NORMAL;

	private PortletMode portletMode = PortletMode.VIEW;

	private UserPortalTemplate portalTemplate;

	/**
	 * Replaced wholesale by the setVisible overloads, never mutated here; the BooleanParameter
	 * overload stores the given instance itself.
	 */
	private BooleanParameter visibleBooleanParam;

	/**
	 * getProperty and get read only this map. Visibility is never put here, so
	 * getProperty("isvisible") returns null.
	 */
	private HashMap properties;

	/**
	 * Maps reaction event names to reaction strings for getReactionEvents and getReaction; nothing
	 * in this class adds entries.
	 */
	public HashMap reactionsMap;

	private Portal portal;


	/**
	 * An empty window state becomes NORMAL. "hidden" in any letter case maps to
	 * ElbedorWindowState.HIDDEN, and any other text becomes a WindowState of that name. The box
	 * starts visible.
	 */
	public PBox(String id, String moduleid, String windowstate, Portal portal) {
		// The window state goes straight into the map instead of through setWindowState, so
		// construction fires no event; portletMode keeps VIEW but is not put into the map.
		this.portal = portal;
		this.properties = new HashMap();
		this.id = id;
		this.properties.put(PBOX_ID, id);
		this.moduleID = moduleid;
		this.properties.put(PBOX_MODULE_ID, moduleid);
		if ( StringUtils.isEmpty(windowstate) ) {
			this.windowState = WindowState.NORMAL;
		} else if ( "hidden".equalsIgnoreCase(windowstate ) ) {
			this.windowState = ElbedorWindowState.HIDDEN;
		} else {
			this.windowState = new WindowState(windowstate);
		}
		this.properties.put(PBOX_WINDOWSTATE, this.windowState);
		this.reactionsMap = new HashMap();
		// we set visible to true by default
		visibleBooleanParam = new BooleanParameter(true);
	}

	/**
	 * Registers one Reaction on the portal broker for each default PNode action. For module id
	 * "m1" and action key "Up", the event is "portal.pboxes.m1.onUp" and the reaction text is
	 * "portal.pboxes.m1.portletmode = " followed by the pnode's default entry for "Up". Events
	 * that already have a listener are skipped, so a second call adds no duplicates. Needs pnode
	 * and module set.
	 */
	private void createDefaultReactions(Portal portal) {
		//Now add reactions for all user actions for this portlet window
		Iterator actionIterator = this.getDefaultActions();

		PortalEventBroker eventBroker = (PortalEventBroker) portal.getEventBroker();

		//e.g."portal.pboxes." + moduleID + ".on" + Up
		while (actionIterator.hasNext()) {
			String actionKey = (String)actionIterator.next();

			StringBuffer eventString = new StringBuffer(DEFAULT_REACTION_EVENTSTRING);
			eventString.append(moduleID);
			eventString.append(DEFAULT_REACTION_CONNECT_PNODE_PBOX);
			eventString.append(actionKey);
			String reactionEvent = eventString.toString();

			if (eventBroker.hasRegisteredListenerFor(reactionEvent)) {
				// just skip as the reaction already exists
				continue;
			}

			//Now create a new reaction, setting the portlet mode of this pbox
			StringBuffer reactionContent = new StringBuffer(DEFAULT_REACTION_EVENTSTRING);
			reactionContent.append(moduleID);
			reactionContent.append(".");
			reactionContent.append(PBOX_PORTLETMODE);
			reactionContent.append(" = ");
			reactionContent.append(getPnode().getDefaultReactionsMapEntry(actionKey));

			    Reaction evt = new Reaction(reactionEvent, reactionContent.toString(),
			    		                    portal, module);

			eventBroker.addListener(evt, reactionEvent);
		}
	}

	/**
	 * Render this portlet
	 * @param request
	 * @param response
	 * @throws PortletException
	 * @throws IOException
	 */
	public void render(ElbedorRenderRequest request,
			ElbedorRenderResponse response) throws PortletException,
			IOException {
		//Tell the request which window state and portlet mode that window is in
		request.setWindowState(windowState);
		// A null portletMode, which setPortletMode allows, is rendered as VIEW without changing
		// the field.
		request.setPortletMode(this.portletMode==null?PortletMode.VIEW:this.portletMode);
		//Tell the actual portlet to render itself
		String portletClass = Portal.getElbedorPortletClass(this.module);
		try {
			RuntimeProfiler.beginMark("Portlet.render", portletClass);
			RuntimeProfiler.beginMark("Portlet.render/instance", this.module.getModuleId());
			
			// The context is set just before the module renders and reset in finally, so it is
			// cleared even when render throws; the profiler marks close in reverse order of
			// opening.
			PortletRequestContext.set(this.portal, request, response, this.module);
			this.module.render(request, response);
		} finally {
			PortletRequestContext.reset();
			
			RuntimeProfiler.endMark("Portlet.render/instance", this.module.getModuleId());
			RuntimeProfiler.endMark("Portlet.render", portletClass);
		}
	}

	public Iterator getReactionEvents() {
		return this.reactionsMap.keySet().iterator();
	}

	/**
	 * Returns the empty string, not null, for an unknown event.
	 */
	public String getReaction(String reactionEvent) {
		String reaction = "";
		if (this.reactionsMap.containsKey(reactionEvent)) {
			reaction = (String) this.reactionsMap.get(reactionEvent);
		}

		return reaction;
	}

	/**
	 * Returns false for an unknown name. A "module" value that is not a ElbedorPortlet also
	 * returns false. For window state and portlet mode, a value of any other type leaves the field
	 * unchanged but still stores it in the map. Visibility defaults to true when the value cannot
	 * be read as a boolean.
	 */
	public boolean setProperty(String name, Object value) throws InsufficientPrivilegesException {
		// Only the module, window state and portlet mode branches check the value's type. A
		// non-null value of the wrong type for moduleid, id, pnode or portaltemplate throws
		// ClassCastException. The moduleid and pnode branches need the portal template set.
		if (name.equals(PBOX_MODULE_ID)) {
			setModuleId((String)value);
		} else if (name.equals(PBOX_WINDOWSTATE)) {
			if (value instanceof String) {
				if ( "hidden".equalsIgnoreCase((String) value) )
					this.windowState = ElbedorWindowState.HIDDEN;
				else
					this.windowState = new WindowState((String) value);
			} else if (value instanceof WindowState) {
				this.windowState = (WindowState) value;
			}
			this.properties.put(name, this.windowState);
		} else if (name.equals(PBOX_ID)) {
			this.properties.put(name, (String) value);
			this.id = (String) value;
		} else if (name.equals(PBOX_PNODE)) {
			setPnode((PNode)value);
		} else if (name.equals(PBOX_MODULE) && value instanceof ElbedorPortlet) {
			setModule((ElbedorPortlet) value);
		} else if (name.equals(PBOX_PORTALTEMPLATE)) {
			this.portalTemplate = (UserPortalTemplate) value;
			this.properties.put(name, value);
		} else if ( name.equals(PBOX_ISVISIBLE) ) {
			setVisible(new Boolean(ObjectTransformer.getBoolean(value, true)));
		} else if (name.equals(PBOX_PORTLETMODE)) {
			if (value instanceof String) {
				this.portletMode = new PortletMode((String) value);
			} else if (value instanceof PortletMode) {
				this.portletMode = (PortletMode) value;
			}
			this.properties.put(name, this.portletMode);
		} else {
			return false;
		}
		return true;
	}

	public HashMap getPropertyNames() {
		return null;
	}

	public Iterator getPropertyNamesIterator() {
		return this.properties.keySet().iterator();
	}

	/**
	 * Returns null both for an unknown key and for a key stored with a null value.
	 */
	public Object getProperty(String key) {
		Object object = null;
		if (properties.containsKey(key)) {
			object = properties.get(key);
		}
		return object;
	}

	public Object get(String key) {
		return getProperty(key);
	}

	public boolean canResolve() {
		return true;
	}

	public ElbedorPortlet getModule() {
		return module;
	}

	public void setModule(ElbedorPortlet module) {
		if (module == null) {
			NodeLogger.getLogger(this.getClass()).warn("cannot set null-module to pbox '" + this.id + "', ignoring");
			return;
		}
		// A change is judged by module id, not by instance, so swapping in another object with the
		// same id keeps the current portlet mode.
		boolean moduleChanged = (this.module == null) || (!this.module.getModuleId().equals(module.getModuleId()));
		this.module = module;
		properties.put(PBOX_MODULE, this.module);
		this.moduleID = this.module.getModuleId();
		properties.put(PBOX_MODULE_ID, this.moduleID);
		// The pnode follows the module only when a template is set and holds a pnode for the new
		// id; otherwise the old pnode stays.
		if (portalTemplate != null && portalTemplate.getPNode(this.moduleID) != null) {
			this.pnode = portalTemplate.getPNode(this.moduleID);
			properties.put(PBOX_PNODE, this.pnode);
		}
		if (moduleChanged) {
			// reset the portletMode
			this.portletMode = PortletMode.VIEW;
			properties.put(PBOX_PORTLETMODE, this.portletMode);
		}
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
		this.properties.put(PBOX_ID, id);
	}

	public PNode getPnode() {
		return pnode;
	}

	public boolean setPnode(PNode pnode) {
		// The pnode's id is looked up as a module id in the template. If no module exists, the
		// pnode is not stored and false is returned. On success, reloadModule has already replaced
		// module.
		if (reloadModule(pnode.getId())) {
			this.pnode = pnode;
			properties.put(PBOX_PNODE, pnode);
			return true;
		} else {
			return false;
		}
	}

	public String getModuleId() {
		return moduleID;
	}

	public void setModuleId(String nodeId) {
		// The module is fetched from the template first; an unknown id leaves every field and the
		// map untouched and fires nothing.
		if (reloadModule(nodeId)) {
			String oldModuleId = this.moduleID;
			
			// Letter case is ignored, so going from "News" to "news" counts as unchanged: no mode
			// reset and no event, though the stored id takes the new spelling.
			boolean moduleIdChanged = ((this.moduleID == null) || (!this.moduleID.equalsIgnoreCase(nodeId)));
			this.moduleID = nodeId;
			properties.put(PBOX_MODULE_ID, nodeId);
			if (portalTemplate.getPNode(nodeId) != null) {
				this.pnode = portalTemplate.getPNode(nodeId);
				properties.put(PBOX_PNODE, this.pnode);
			}
			if (moduleIdChanged) {
				// reset the portletMode
				this.portletMode = PortletMode.VIEW;
				properties.put(PBOX_PORTLETMODE, this.portletMode);
				
				// trigger onChange event
				EventBroker broker = Portal.getCurrentPortal().getEventBroker();
				DefaultActionEvent event = new DefaultActionEvent("onModuleIdChange");
				event.setParameter("pbox", this);
				event.setParameter("oldModuleId", oldModuleId);
				
				try {
					broker.distributeEvent(event, new StringBuffer(PBox.DEFAULT_REACTION_EVENTSTRING).append(getId()).toString());
				} catch (NoEventsAllowedException e) {
					logger.error("Error while distributing onChange event", e);
				}
			}
		}
	}

	/**
	 * Stores the found module in module and the map but not in moduleID; callers update moduleID
	 * and pnode themselves. Dereferences portalTemplate, so a template must be set.
	 */
	private boolean reloadModule(String moduleId) {
		boolean moduleIsLoaded = false;
		if (NodeLogger.getLogger(this.getClass()).isDebugEnabled())
			NodeLogger.getLogger(this.getClass()).debug("PBox reloadModule:"+moduleId);
		if (portalTemplate.getModule(moduleId) != null) {
			this.module = portalTemplate.getModule(moduleId);
			properties.put(PBOX_MODULE, this.module);
			moduleIsLoaded = true;
		} else {
			NodeLogger.getLogger(this.getClass()).warn("PBox setModuleID: non existing ModuleID [" + moduleId
					+ "] was set for current PBox [" + this.id + "].");
		}
		return moduleIsLoaded;
	}

	public UserPortalTemplate getPortalTemplate() {
		return portalTemplate;
	}

	public void setPortalTemplate(UserPortalTemplate portalTemplate) {
		this.portalTemplate = portalTemplate;
		this.properties.put(PBOX_PORTALTEMPLATE, portalTemplate);
	}

	public WindowState getWindowState() {
		return windowState;
	}

	public void setWindowState(Object windowState) {
		if (windowState instanceof String) {
			if ( "hidden".equalsIgnoreCase((String) windowState ) )
				this.windowState = ElbedorWindowState.HIDDEN;
			else
				this.windowState = new WindowState((String) windowState);
		} else if (windowState instanceof WindowState) {
			this.windowState = (WindowState) windowState;
		} else {
			// Any other type, including null, is ignored: no field change, no map update, no
			// event.
			return;
		}
		this.properties.put(PBOX_WINDOWSTATE, this.windowState);
		// Only the first letter is upper-cased for the event name, so "maximized" fires
		// "windowstate.onMaximized".
		String windowStateName = this.windowState.toString();
		windowStateName = windowStateName.substring(0,1).toUpperCase() + windowStateName.substring(1);

		triggerEvent("windowstate.on" + windowStateName);
	}

	public boolean isVisible() {
		return this.visibleBooleanParam.booleanValue();
	}

	public void setVisible(Boolean isVisibile) {
		this.visibleBooleanParam = new BooleanParameter(isVisibile.booleanValue());
	}
	
	public void setVisible(BooleanParameter isVisibile) {
		this.visibleBooleanParam = isVisibile;
	}	

	public PortletMode getPortletMode() {
		return this.portletMode;
	}

	public void setPortletMode(PortletMode portletMode) {
		// Null is accepted and stored, but only a non-null mode fires an event; for example,
		// "edit" fires "portletmode.onEdit".
		this.portletMode = portletMode;
		this.properties.put(PBOX_PORTLETMODE, this.portletMode);
		if (portletMode != null) {
			String portletModeName = this.portletMode.toString();
			portletModeName = portletModeName.substring(0,1).toUpperCase() + portletModeName.substring(1);

			triggerEvent("portletmode.on" + portletModeName);
		}
	}

	public Iterator getActions() {
		return getPnode().getActions();
	}

	protected Iterator getDefaultActions() {
		return PNode.getDefaultActions();
	}


	public BooleanParameter getActionParameter(String actionName) {
		return getPnode().getActionParameter(actionName);
	}
	
	/**
	 * Uses this.portal's broker and the target "portal.pboxes." plus the box id; a refused
	 * distribution is logged, not rethrown.
	 */
	protected void triggerEvent(String eventName) {
		DefaultActionEvent event = new DefaultActionEvent(eventName);

		EventBroker eventBroker = portal.getEventBroker();

		try {
			eventBroker.distributeEvent(event, PBox.DEFAULT_REACTION_EVENTSTRING + this.id);
		} catch (NoEventsAllowedException ex) {
			NodeLogger.getLogger(this.getClass()).error("error while triggering event '" + eventName + "'", ex);
		}
	}

}

package com.elbedor.portalnode.genericmodules.plugins.form.component.tree;

import com.elbedor.api.lib.i18n.I18nString;
import com.elbedor.api.lib.resolving.Resolvable;
import com.elbedor.portalnode.genericmodules.object.generator.PBoolean;

import java.util.Map;

import javax.portlet.PortletURL;

/**
 * Handle for an action which is associated with an node
 */
public class NodeAction {

	/**
	 * label of the nodeAction
	 */
	private I18nString label;
	/**
	 * url of the nodeAction
	 */
	private PortletURL url;
	/**
	 * id of the nodeAction
	 */
	private String id;
	/**
	 * boolean expression. If true, the action will be visible for this
	 * node
	 */
	private PBoolean visible;
	/**
	 * boolean expression. If true, the action will be enabled/active
	 * for this node
	 */
	private PBoolean enabled;
	/**
	 * reference to the node object
	 */
	private Resolvable nodeObject;
	
	/**
	 * Stored as passed to the constructor. It stays null when the no-argument constructor is used.
	 */
	private Map properties;

	/**
	 * Instantiate an empty node action
	 */
	public NodeAction() { }
      
	/**
	 * @param id id of the action
	 * @param label label of the action
	 * @param url url of the action
	 * @param enabled quasi-expression or null, which must evaluate to true, so the action is enabled
	 * @param visible quasi-expression or null, which must evaluate to true, so the action is visible
	 * @param properties properties of the action
	 */
	public NodeAction(String id, I18nString label, PortletURL url, PBoolean enabled, PBoolean visible, Map properties) {
		this.id = id;
		this.label = label;
		this.url = url;
		this.enabled = enabled;
		this.visible = visible;
		this.properties = properties;
	}

	/**
	 * Set the object of the node, which owns the action
	 * @param nodeObject
	 */
	public void setNodeObject(Resolvable nodeObject) {
		// Called from ElbedorTreeNodeImpl.addNodeAction. The enabled and visible expressions are
		// evaluated against this object.
		this.nodeObject = nodeObject;
	}
      
	/**
	 * Get the id of the action (<nodeAction id="..."/>)
	 * @return id of action
	 */
	public String getId() {
		return id;
	}
      
	/**
	 * Set the id of the action
	 * @param id
	 */
	public void setId(String id) {
		this.id = id;
	}
      
	/**
	 * Get the label of the action (page referencing: <nodeAction id="test" value="..."/>)
	 * @return label of the action
	 */
	public I18nString getLabel() {
		return label;
	}
      
	/**
	 * Set the label of the action
	 * @param label label of the action
	 */
	public void setLabel(I18nString label) {
		this.label = label;
	}
      
	/**
	 * Get the url of the action (page referencing: <nodeAction id="test" url="..."/>)
	 * @return url of the action
	 */
	public String getLink() {
		// getLink and getUrl return the same string. Both require a url passed to the constructor.
		return url.toString();
	}
      
	/**
	 * @return String containing URL
	 */
	public String getUrl() {
		return url.toString();
	}
      
	/**
	 * Ignored; the url can only be set via the constructor
	 * @param url url of the action
	 */
	public void setUrl(PortletURL url) {
	}
      
	/**
	 * Check if the action is enabled (active) for this node
	 * @return true for active actions, else false
	 */
	public boolean isEnabled() {
		if (enabled == null) {
			// Without an expression an action is always enabled. Likewise it is always visible in
			// isVisible.
			return true;
		}
		
		// Evaluated against the node object, which is null until setNodeObject is called.
		return enabled.getBoolValue(nodeObject);
	}

	/**
	 * @return true for active actions, else false
	 */
	public boolean getEnabled() {
		return isEnabled();
	}
	
	/**
	 * Check if the action is visible for this node
	 * @return true if visible, else false
	 */
	public boolean isVisible() {
		if (visible == null) {
			return true;
		}
		
		return visible.getBoolValue(nodeObject);
	}

	/**
	 * @return true if visible, else false
	 */
	public boolean getVisible() {
		return isVisible();
	}

	/**
	 * Check for equality. Two NodeActions are equal, if the ids match
	 */
	public boolean equals(Object obj) {
		if (obj instanceof NodeAction) {
			// Only ids are compared, and this action's id must be non-null. This is the check
			// addNodeAction uses to skip duplicates.
			return id.equals(((NodeAction)obj).getId());
		} else {
			return false;
		}
	}

	/**
	 * @return the collected properties
	 */
	public Map getProperties() {
		return properties;
	}
	
}

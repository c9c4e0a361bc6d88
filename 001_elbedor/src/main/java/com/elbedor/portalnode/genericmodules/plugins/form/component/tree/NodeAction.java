package com.elbedor.portalnode.genericmodules.plugins.form.component.tree;

import com.elbedor.api.lib.i18n.I18nString;
import com.elbedor.api.lib.resolving.Resolvable;
import com.elbedor.portalnode.genericmodules.object.generator.PBoolean;

import java.util.Map;

import javax.portlet.PortletURL;

/**
 * Instances of this class represent an action on a node
 * 
 */
public class NodeAction {
    
	/**
	 * Visual label
	 */
	private I18nString label;
    
	/**
	 * Action URL
	 */
	private PortletURL url;
    
	/**
	 * Id of the node action
	 */
	private String id;
    
	/**
	 * When this Pattern matches, the nodeaction will be shown
	 */
	private PBoolean visible;
    
	/**
	 * When this Pattern matches, the nodeaction will be enabled
	 */
	private PBoolean enabled;
    
	/**
	 * Object of the node this action belongs to
	 */
	private Resolvable nodeObject;
    
	/**
	 * Additional properties of the node action
	 */
	private Map properties;
    
	/**
	 * Empty constructor
	 */
	public NodeAction() {
        
    
	}
    
	/**
	 * The properties map is stored as given, so later changes by the caller show through.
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
	 * Set the object of the node this action belongs to
	 * @param nodeObject
	 */
	public void setNodeObject(Resolvable nodeObject) {
		// Set by ElbedorTreeNodeImpl.addNodeAction; the enabled and visible patterns are evaluated
		// against this object.
		this.nodeObject = nodeObject;
	}
    
	/**
	 * @return Returns the id.
	 */
	public String getId() {
		return id;
	}

	/**
	 * @param id The id to set.
	 */
	public void setId(String id) {
		this.id = id;
	}

	/**
	 * @return Returns the label.
	 */
	public I18nString getLabel() {
		return label;
	}

	/**
	 * @param label The label to set.
	 */
	public void setLabel(I18nString label) {
		this.label = label;
	}

	/**
	 * @return Returns the url.
	 */
	public String getLink() {
		// Requires a url from the constructor, since setUrl ignores its argument. Without one, a
		// NullPointerException is thrown.
		return url.toString();
	}

	/**
	 * @return Returns the url.
	 */
	public String getUrl() {
		return url.toString();
	}

	/**
	 * Does nothing, the url is only set by the constructor.
	 * @param url ignored
	 */
	public void setUrl(PortletURL url) {
	}
    
	/**
	 * Check whether button is enabled
	 * @return boolean
	 */
	public boolean isEnabled() {
		// Without a pattern the action is enabled; otherwise the pattern decides for the node
		// object, which may still be null if the action was never added to a node.
		if (this.enabled == null) {
			return true;
		} else {
			return this.enabled.getBoolValue(this.nodeObject);
		}
	}
    
	/**
	 * Check whether button is enabled
	 * @return boolean
	 */
	public boolean getEnabled() {
		return this.isEnabled();
	}

	/**
	 * Check whether button is visible
	 * @return boolean
	 */
	public boolean isVisible() {
		// Same rule as isEnabled: no pattern means visible.
		if (this.visible == null) {
			return true;
		} else {
			return this.visible.getBoolValue(this.nodeObject);
		}
	}
    
	/**
	 * Check whether button is visible
	 * @return boolean
	 */
	public boolean getVisible() {
		return this.isVisible();
	}

	/**
	 * Equals method tests the equality by comparing the id.
	 */
	public boolean equals(Object obj) {
		if (obj instanceof NodeAction) {
			// Equality is by id only, so this action's id must not be null. Two actions with the
			// same id count as one in addNodeAction.
			return this.id.equals(((NodeAction) obj).getId());
		} else {
			return false;
		}
	}

	/**
	 * Get the properties of the node action
	 * @return map of properties
	 */
	public Map getProperties() {
		return properties;
	}
    
}

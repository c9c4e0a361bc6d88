package com.elbedor.portalnode.genericmodules.plugins.form.prefixer;

import com.elbedor.portalnode.genericmodules.plugins.form.FormActionListener;

import java.util.Map;

import javax.portlet.PortletMode;
import javax.portlet.PortletURL;
import javax.portlet.ResourceURL;
import javax.portlet.WindowState;

/**
 * Prefixer interface
 */
public interface Prefixer {
	/**
	 * Returns a new subprefixer
	 * @param element Element
	 * @return new Prefixer, which adds the given element to the prefix
	 */
	public Prefixer getPrefixer(String element);
	
	/**
	 * Return the prefix mapper used in this prefixer.
	 */
	public PrefixMapper getMapper();

	/**
	 * Encode the name using the used prefix
	 * @param name name to encode
	 * @return encoded name
	 */
	public String encode(String name);
	
	/**
	 * Decode the name using the used prefix
	 * @param name name to decode
	 * @return decoded name
	 */
	public String decode(String name);
	
	/**
	 * Returns the encoded or non encoded raw root prefix.
	 * @param encode whether to encode or not.
	 * @return the raw root prefix (no parameters).
	 */
	public String getRootPrefix(boolean encode);
	
	/**
	 * Creates an action URL that points to the actionlistener.
	 * @param actionName The name of the action in the corresponding formtag.
	 * @param listener The corresponding FormActionListener.
	 * @return An URL that points to the action.
	 */
	public PortletURL getActionUrl(String actionName, FormActionListener listener);
	
	/**
	 * Creates an action URL that points to the action listener and passes the given value
	 * as action value.
	 * @param actionName The name of the action.
	 * @param listener The corresponding FormActionListener.
	 * @param value The action value that will be set to invocation.
	 * @return An URL that points to the action.
	 */
	public PortletURL getActionUrl(String actionName, FormActionListener listener, String value);
	
	/**
	 * creates an action url for an actionlistener.
	 * @param actionName The name of the action in the corresponding formtag.
	 * @param listener The corresponding FormActionListener.
	 * @param values The values that will be set to invication.
	 * @return An URL that invokes the listeners method.
	 */
	public PortletURL getActionUrl(String actionName, FormActionListener listener, Map values);
	
	/**
	 * returns the fully specified name for the given name, it also requires the correct prefix
	 * @param name name of field
	 * @return full parameter name
	 */
	public String getParameterName(String name);
	
	/**
	 * retuns a url pointing to a rendering-phase.
	 * @param parameters Map of parameters to include in the rendering.
	 * @return Url.
	 */
	public PortletURL getRenderUrl(Map parameters);
	
	/**
	 * returns a url pointing to a rendering-phase.
	 * @param portletMode Mode of the calling portlet
	 * @param windowState State of the calling portlet
	 * @param parameters Map of parameters to include in the rendering.
	 * @return Url.
	 */
	public PortletURL getRenderUrl(PortletMode portletMode, WindowState windowState, Map parameters);

	/**
	 * Creates a resource url pointint to this portplet
	 * @param parameters parameters for the resource url
	 * @return resource url
	 */
	public ResourceURL getResourceUrl(Map parameters);
}

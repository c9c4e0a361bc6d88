package com.elbedor.portalnode.genericmodules.plugins.form.prefixer;

import com.elbedor.lib.log.NodeLogger;
import com.elbedor.portalnode.genericmodules.plugins.form.FormActionListener;
import com.elbedor.portalnode.portlet.PortletRequestContext;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.portlet.PortletMode;
import javax.portlet.PortletModeException;
import javax.portlet.PortletURL;
import javax.portlet.RenderResponse;
import javax.portlet.ResourceURL;
import javax.portlet.WindowState;
import javax.portlet.WindowStateException;

/**
 * This class is responsible for encoding values that belong to the associated form tag.
 */
public class FormPrefixer implements Prefixer {
	/**
	 * prefix
	 */
	private String prefix;

	/**
	 * prefix mapper
	 */
	private PrefixMapper mapper;

	/**
	 * Create an instance of the prefixer
	 * @param prefix prefix
	 * @param mapper mapper
	 */
	public FormPrefixer(String prefix, PrefixMapper mapper) {
		// A null or empty prefix both mean "no prefix" everywhere in this class.
		this.prefix = prefix;
		this.mapper = mapper;
	}

	/**
	 * Returns a new subprefixer
	 * @param element Element
	 * @return new FormPrefixer
	 */
	public Prefixer getPrefixer(String element) {
		// Sub-prefixers share the same mapper and chain with dots. Prefix "a" and element "b" give
		// "a.b". With no prefix, the element alone is used.
		return new FormPrefixer(
			(prefix == null) || (prefix.length() == 0) ? element : (prefix + "." + element),
			mapper
		);
	}

	/**
	 * Get the prefix mapper
	 * @return prefix mapper
	 */
	public PrefixMapper getMapper() {
		return mapper;
	}

	/**
	 * 
	 * @see com.elbedor.portalnode.genericmodules.plugins.form.prefixer.Prefixer#encode(java.lang.String)
	 */
	public String encode(String name) {
		if (prefix != null && prefix.length() != 0) {
			// Field names get "p." in front of the mapper output. With prefix "a", name "x" and
			// mapper full prefix "ns", the result is "p.ns.a.x". getParameterName produces the
			// same name without "p.".
			return "p." + mapper.encode(prefix + "." + name);
		} else {
			return "p." + mapper.encode(name);
		}
	}

	/**
	 * 
	 * @see com.elbedor.portalnode.genericmodules.plugins.form.prefixer.Prefixer#decode(java.lang.String)
	 */
	public String decode(String name) {
		// p. prefix
		if (name.startsWith("p.")) {
			name = name.substring(2);
		}
		// The mapper strips namespace and mapper prefix. It gives null when the name lies outside
		// them.
		name = mapper.decode(name);
		if (name != null) {
			String bPrefix = (prefix != null && prefix.length() != 0) ? prefix + "." : "";

			// Only names under this prefixer's own prefix decode. With bPrefix "a.", "a.x" gives
			// "x" and anything else gives null.
			if (name.startsWith(bPrefix)) {
				return name.substring(bPrefix.length());
			}
		}
		return null;
	}

	/* (non-Javadoc)
	 * @see com.elbedor.portalnode.genericmodules.plugins.form.prefixer.Prefixer#getRootPrefix(boolean)
	 */
	public String getRootPrefix(boolean encoded) {
		// The encoded form honours a map() entry for the null path. Otherwise it equals the full
		// prefix.
		return encoded ? mapper.encode(null) : mapper.getFullPrefix();
	}

	/**
	 * Creates an action URL that points to the actionlistener.
	 * @param actionName The name of the action in the corresponding formtag.
	 * @param listener The corresponding FormActionListener.
	 * @return An URL that points to the action.
	 */
	public PortletURL getActionUrl(String actionName, FormActionListener listener) {
		return getActionUrl(actionName, listener, new HashMap());
	}

	/**
	 * Creates an action URL that points to the action listener and passes the given value
	 * as action value.
	 * @param actionName The name of the action.
	 * @param listener The corresponding FormActionListener.
	 * @param value The action value that will be set to invocation.
	 * @return An URL that points to the action.
	 */
	public PortletURL getActionUrl(String actionName, FormActionListener listener, String value) {
		// The single-value overload always sends its value under the key "value".
		HashMap map = new HashMap(1);

		map.put("value", value);
		return getActionUrl(actionName, listener, map);
	}

	/**
	 * creates an action url for an actionlistener.
	 * @param actionName The name of the action in the corresponding formtag.
	 * @param listener The corresponding FormActionListener.
	 * @param values The values that will be set to invication.
	 * @return An URL that invokes the listeners method.
	 */
	public PortletURL getActionUrl(String actionName, FormActionListener listener, Map values) {
		// Without a render response in the current request context, no URL can be built, and null
		// is returned.
		RenderResponse response = PortletRequestContext.getRenderResponse();
		PortletURL actionURL;

		if (response == null) {
			return null;
		}
		actionURL = response.createActionURL();
		// "ac" carries this prefixer's encoded prefix and "an" the action name.
		actionURL.setParameter("ac", mapper.encode(prefix));
		actionURL.setParameter("an", actionName);
		// Entries with null values are skipped. Others are sent as toString() under
		// getParameterName, so they carry no "p." in front.
		if (values != null) {
			Iterator iter = values.keySet().iterator();

			while (iter.hasNext()) {
				String element = (String) iter.next();

				if (values.get(element) != null) {
					actionURL.setParameter(
						getParameterName(element),
						values.get(element).toString()
					);
				}
			}
		}
		return actionURL;
	}

	/**
	 * returns the fully specified name for the given name, it also requires the correct prefix
	 * @param name name of field
	 * @return full parameter name
	 */
	public String getParameterName(String name) {
		if (prefix != null && prefix.length() != 0) {
			return mapper.encode(prefix + "." + name);
		} else {
			return mapper.encode(name);
		}
	}

	/**
	 * returns a url pointing to a rendering-phase.
	 * @param portletMode Mode of the calling portlet
	 * @param windowState State of the calling portlet
	 * @param parameters Map of parameters to include in the rendering.
	 * @return Url.
	 */
	public PortletURL getRenderUrl(PortletMode portletMode, WindowState windowState, Map parameters) {
		RenderResponse response = PortletRequestContext.getRenderResponse();

		if (response == null) {
			// Logs and returns null rather than throwing. Callers must handle a null URL.
			NodeLogger.getLogger(getClass()).warn("cannot create render url in prefixer: response not set");
			return null;
		}

		PortletURL renderURL = response.createRenderURL();

		// A rejected mode or state is only logged. The URL is still returned without it.
		if (portletMode != null) {
			try {
				renderURL.setPortletMode(portletMode);
			} catch (PortletModeException e) {
				NodeLogger.getLogger(getClass()).warn("cannot set the render url to portletmode " + portletMode.toString(), e);
			}
		}
		if (windowState != null) {
			try {
				renderURL.setWindowState(windowState);
			} catch (WindowStateException e) {
				NodeLogger.getLogger(getClass()).warn("cannot set the render url to windowstate " + windowState.toString(), e);
			}
		}

		// "rc" holds the encoded prefix of this prefixer, as "ac" does for action URLs.
		renderURL.setParameter("rc", mapper.encode(prefix));
		if (parameters != null) {
			Iterator iter = parameters.keySet().iterator();
			String key;

			while (iter.hasNext()) {
				key = (String) iter.next();
				if (parameters.get(key) != null) {
					renderURL.setParameter(
						getParameterName(key),
						parameters.get(key).toString()
					);
				}
			}
		}
		return renderURL;
	}

	/**
	 * retuns a url pointing to a rendering-phase.
	 * @param parameters Map of parameters to include in the rendering.
	 * @return Url.
	 */
	public PortletURL getRenderUrl(Map parameters) {
		return getRenderUrl(null, null, parameters);
	}
	
	/**
	 * Creates a resource url pointint to this portplet
	 * @param parameters parameters for the resource url
	 * @return resource url
	 */
	public ResourceURL getResourceUrl(Map parameters) {
		RenderResponse response = PortletRequestContext.getRenderResponse();

		if (response == null) {
			NodeLogger.getLogger(getClass()).warn("cannot create render url in prefixer: response not set");
			return null;
		}

		ResourceURL resourceURL = response.createResourceURL();

		// Resource URLs use the same "rc" key and the same parameter naming as render URLs.
		resourceURL.setParameter("rc", mapper.encode(prefix));
		if (parameters != null) {
			Iterator iter = parameters.keySet().iterator();
			String key;

			while (iter.hasNext()) {
				key = (String) iter.next();
				if (parameters.get(key) != null) {
					resourceURL.setParameter(getParameterName(key), parameters.get(key).toString());
				}
			}
		}
		return resourceURL;
	}
}

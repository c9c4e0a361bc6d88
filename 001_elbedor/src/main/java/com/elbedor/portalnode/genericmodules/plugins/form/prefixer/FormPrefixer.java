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
 * The FormPrefixer's purpose is to manage a portal-internal namespace,
 * so the form can be used in different places without name conflicts.
 * 
 * Encoded parameter names always start with "p." and are mapped to the package-name-style
 * path of the form element.
 */
public class FormPrefixer implements Prefixer {

	/**
	 * the internal prefix
	 */
	private String prefix;

	/**
	 * the prefixmapper
	 */
	private PrefixMapper mapper;

	/**
	 * Create an instance of the FormPrefixer with a given prefix for the form element
	 * @param prefix form element prefix
	 * @param mapper prefixmapper
	 */
	public FormPrefixer(String prefix, PrefixMapper mapper) {
		// The prefix may be null or empty, and every method treats both as having no prefix.
		this.prefix = prefix;
		this.mapper = mapper;
	}

	/*
	 * (non-Javadoc)
	 * @see com.elbedor.portalnode.genericmodules.plugins.form.prefixer.Prefixer#getPrefixer(java.lang.String)
	 */
	public Prefixer getPrefixer(String element) {
		// add the new fragment to the prefix
		element = ((this.prefix == null) || (this.prefix.length() == 0) ? element : (this.prefix + "." + element));

		// create and return the new prefixer
		return new FormPrefixer(element, this.mapper);
	}

	/**
	 * Get the prefix mapper
	 * @return prefix mapper
	 */
	public PrefixMapper getMapper() {
		return this.mapper;
	}

	/*
	 * (non-Javadoc)
	 * @see com.elbedor.portalnode.genericmodules.plugins.form.prefixer.Prefixer#encode(java.lang.String)
	 */
	public String encode(String name) {
		// The element path is joined with this prefix before the mapper adds namespace and base
		// prefix. The "p." marker is added outside the mapper, and decode strips it. Example:
		// prefix "group", name "field" and mapper full prefix "ns.form" give
		// "p.ns.form.group.field".
		return "p." + mapper.encode((this.prefix == null) || (this.prefix.length() == 0) ? name : (this.prefix + "." + name));
	}

	/*
	 * (non-Javadoc)
	 * @see com.elbedor.portalnode.genericmodules.plugins.form.prefixer.Prefixer#decode(java.lang.String)
	 */
	public String decode(String name) {
		// A name without "p." is still passed to the mapper, so decoding does not require the
		// marker.
		if (name.startsWith("p.")) {
			name = name.substring(2);
		}

		// The mapper returns null for names outside its full prefix; those do not belong to this
		// form.
		name = this.mapper.decode(name);
		if (name == null) {
			return null;
		}

		// With no prefix every decoded path matches, since all strings start with "". Example:
		// prefix "group" turns "group.field" into "field" and "other.field" into null.
		String bPrefix = ((this.prefix == null) || (this.prefix.length() == 0) ? "" : (this.prefix + "."));

		if (name.startsWith(bPrefix)) {
			return name.substring(bPrefix.length());
		} else {
			return null;
		}
	}

	/*
	 * (non-Javadoc)
	 * @see com.elbedor.portalnode.genericmodules.plugins.form.prefixer.Prefixer#getRootPrefix(boolean)
	 */
	public String getRootPrefix(boolean encoded) {
		// The encoded variant goes through mapper.encode. A mapping registered for a null path
		// therefore overrides the full prefix here.
		return encoded ? this.mapper.encode(null) : this.mapper.getFullPrefix();
	}

	/*
	 * (non-Javadoc)
	 * @see com.elbedor.portalnode.genericmodules.plugins.form.prefixer.Prefixer#getActionUrl(java.lang.String, com.elbedor.portalnode.genericmodules.plugins.form.FormActionListener)
	 */
	public PortletURL getActionUrl(String actionName, FormActionListener listener) {
		return this.getActionUrl(actionName, listener, new HashMap());
	}

	/*
	 * (non-Javadoc)
	 * @see com.elbedor.portalnode.genericmodules.plugins.form.prefixer.Prefixer#getActionUrl(java.lang.String, com.elbedor.portalnode.genericmodules.plugins.form.FormActionListener, java.lang.String)
	 */
	public PortletURL getActionUrl(String actionName, FormActionListener listener, String value) {
		// The single value is stored under the key "value", which is then encoded like any other
		// parameter name.
		HashMap map = new HashMap(1);

		map.put("value", value);

		return this.getActionUrl(actionName, listener, map);
	}

	/*
	 * (non-Javadoc)
	 * @see com.elbedor.portalnode.genericmodules.plugins.form.prefixer.Prefixer#getActionUrl(java.lang.String, com.elbedor.portalnode.genericmodules.plugins.form.FormActionListener, java.util.Map)
	 */
	public PortletURL getActionUrl(String actionName, FormActionListener listener, Map values) {
		// Action URLs can only be built while a render response is bound to the request context.
		// Otherwise null is returned without logging.
		RenderResponse response = PortletRequestContext.getRenderResponse();

		if (response == null) {
			return null;
		}

		PortletURL actionUrl = response.createActionURL();

		// "ac" carries the encoded prefix of the owning element and "an" the action name. These
		// two keys are set as they are, not through getParameterName.
		actionUrl.setParameter("ac", this.mapper.encode(this.prefix));
		actionUrl.setParameter("an", actionName);

		if (values != null) {
			for (Iterator iter = values.keySet().iterator(); iter.hasNext();) {
				String element = (String) iter.next();

				// Entries with null values are skipped, and other values are sent as their
				// toString.
				if (values.get(element) != null) {
					actionUrl.setParameter(getParameterName(element), values.get(element).toString());
				}
			}
		}

		return actionUrl;
	}

	/*
	 * (non-Javadoc)
	 * @see com.elbedor.portalnode.genericmodules.plugins.form.prefixer.Prefixer#getParameterName(java.lang.String)
	 */
	public String getParameterName(String name) {
		// Unlike encode, the result carries no "p." marker.
		if ((this.prefix != null) && (this.prefix.length() != 0)) {
			return this.mapper.encode(this.prefix + "." + name);
		} 
		return this.mapper.encode(name);
	}

	/**
	 * Create a render url with the given portlet mode, window state and parameters
	 * @param portletMode portlet mode (may be null)
	 * @param windowState window state (may be null)
	 * @param parameters parameters
	 * @return render url or null if no render response is set
	 */
	public PortletURL getRenderUrl(PortletMode portletMode, WindowState windowState, Map parameters) {
		RenderResponse response = PortletRequestContext.getRenderResponse();

		if (response == null) {
			NodeLogger.getLogger(getClass()).warn("cannot create render url in prefixer: response not set");
			return null;
		}

		PortletURL renderUrl = response.createRenderURL();

		// A mode or state that cannot be set is only logged. The URL is still returned without it.
		if (portletMode != null) {
			try {
				renderUrl.setPortletMode(portletMode);
			} catch (PortletModeException e) {
				NodeLogger.getLogger(getClass()).warn("cannot set the render url to portletmode " + portletMode.toString(), e);
			}
		}
		if (windowState != null) {
			try {
				renderUrl.setWindowState(windowState);
			} catch (WindowStateException e) {
				NodeLogger.getLogger(getClass()).warn("cannot set the render url to windowstate " + windowState.toString(), e);
			}
		}

		// "rc" carries the encoded prefix of this element under an unencoded key.
		renderUrl.setParameter("rc", this.mapper.encode(this.prefix));

		if (parameters != null) {
			for (Iterator iter = parameters.keySet().iterator(); iter.hasNext();) {
				String key = (String) iter.next();

				if (parameters.get(key) != null) {
					renderUrl.setParameter(getParameterName(key), parameters.get(key).toString());
				}
			}
		}

		return renderUrl;
	}

	/*
	 * (non-Javadoc)
	 * @see com.elbedor.portalnode.genericmodules.plugins.form.prefixer.Prefixer#getRenderUrl(java.util.Map)
	 */
	public PortletURL getRenderUrl(Map parameters) {
		return this.getRenderUrl(null, null, parameters);
	}

	/*
	 * (non-Javadoc)
	 * @see com.elbedor.portalnode.genericmodules.plugins.form.prefixer.Prefixer#getResourceUrl(java.util.Map)
	 */
	public ResourceURL getResourceUrl(Map parameters) {
		// Resource URLs are also created from the render response, so they are only available
		// while one is bound.
		RenderResponse response = PortletRequestContext.getRenderResponse();

		if (response == null) {
			NodeLogger.getLogger(getClass()).warn("cannot create render url in prefixer: response not set");
			return null;
		}

		ResourceURL resourceUrl = response.createResourceURL();

		resourceUrl.setParameter("rc", this.mapper.encode(this.prefix));

		if (parameters != null) {
			for (Iterator iter = parameters.keySet().iterator(); iter.hasNext();) {
				String key = (String) iter.next();

				if (parameters.get(key) != null) {
					resourceUrl.setParameter(getParameterName(key), parameters.get(key).toString());
				}
			}
		}

		return resourceUrl;
	}
}

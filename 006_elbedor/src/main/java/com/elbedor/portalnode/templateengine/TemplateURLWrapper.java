package com.elbedor.portalnode.templateengine;

import java.io.IOException;
import java.io.Writer;
import java.util.HashMap;
import java.util.Map;

import javax.portlet.PortletException;
import javax.portlet.PortletMode;
import javax.portlet.PortletModeException;
import javax.portlet.PortletSecurityException;
import javax.portlet.PortletURL;
import javax.portlet.WindowState;
import javax.portlet.WindowStateException;

/**
 * Wrapper for PortletURL. Parameters put into the map returned by
 * {@link #getParameters()} are also set on the wrapped URL.
 * 
 * 
 */
public class TemplateURLWrapper implements PortletURL {
	private PortletURL url;

	/**
	 * Only put is forwarded to the URL; remove and clear change this map alone.
	 */
	private Map parameters = new HashMap() {
		public Object put(Object key, Object value) {
			// url is read at call time, so the constructor has set it before any put runs.
			if (key != null) {
				// Keys and values are converted with toString; for example, put("page", Integer 2)
				// sets "page" to "2". A null value is passed as null.
				url.setParameter(key.toString(), (value != null) ? (value.toString()) : (null));

				return super.put(key, value);
			}
			// A null key is neither stored nor forwarded.
			return null;
		}
	};

	public TemplateURLWrapper(PortletURL url) throws PortletException {
		// Rejecting null lets every delegating method use url without a check.
		if (url != null) {
			this.url = url;
		} else {
			throw new PortletException("cannot create TemplateURLWrapper with null as wrapped URL");
		}
	}

	/**
	 * @see javax.portlet.PortletURL#setParameter(java.lang.String, java.lang.String)
	 */
	public void setParameter(String key, String value) {
		// Goes straight to the wrapped URL, so getParameters does not show this parameter.
		url.setParameter(key, value);
	}

	/**
	 * @see javax.portlet.PortletURL#setParameter(java.lang.String, java.lang.String[])
	 */
	public void setParameter(String key, String[] values) {
		url.setParameter(key, values);
	}

	/**
	 * @see javax.portlet.PortletURL#setParameters(java.util.Map)
	 */
	public void setParameters(Map params) {
		url.setParameters(params);
	}

	/**
	 * @see javax.portlet.PortletURL#setPortletMode(javax.portlet.PortletMode)
	 */
	public void setPortletMode(PortletMode portletMode) throws PortletModeException {
		url.setPortletMode(portletMode);
	}

	/**
	 * @see javax.portlet.PortletURL#setWindowState(javax.portlet.WindowState)
	 */
	public void setWindowState(WindowState windowState) throws WindowStateException {
		url.setWindowState(windowState);
	}

	/**
	 * @see javax.portlet.PortletURL#setSecure(boolean)
	 */
	public void setSecure(boolean secure) throws PortletSecurityException {
		url.setSecure(secure);
	}

	/**
	 * @see javax.portlet.PortletURL#setPortletMode(java.lang.String)
	 */
	public void setPortletMode(String portletMode) throws PortletModeException {
		url.setPortletMode(new PortletMode(portletMode));
	}

	/**
	 * @see javax.portlet.PortletURL#setWindowState(java.lang.String)
	 */
	public void setWindowState(String windowState) throws WindowStateException {
		url.setWindowState(new WindowState(windowState));
	}

	/**
	 * @see javax.portlet.PortletURL#toString()
	 */
	public String toString() {
		return url.toString();
	}

	/**
	 * @see javax.portlet.PortletURL#getParameters()
	 */
	public Map getParameters() {
		return parameters;
	}

	/**
	 * @see javax.portlet.PortletURL#getPortletMode()
	 */
	public PortletMode getPortletMode() {
		return url.getPortletMode();
	}

	/**
	 * @see javax.portlet.PortletURL#getWindowState()
	 */
	public WindowState getWindowState() {
		return url.getWindowState();
	}

	/**
	 * @see javax.portlet.PortletURL#removePublicRenderParameter(java.lang.String)
	 */
	public void removePublicRenderParameter(String key) {
		url.removePublicRenderParameter(key);
	}

	/**
	 * @see javax.portlet.PortletURL#addProperty(java.lang.String, java.lang.String)
	 */
	public void addProperty(String key, String value) {
		url.addProperty(key, value);
	}

	/**
	 * @see javax.portlet.PortletURL#getParameterMap()
	 */
	public Map getParameterMap() {
		// Returns the wrapped URL's parameter map. It lists all parameters set on the URL,
		// including those added through put.
		return url.getParameterMap();
	}

	/**
	 * @see javax.portlet.PortletURL#setProperty(java.lang.String, java.lang.String)
	 */
	public void setProperty(String key, String value) {
		url.setProperty(key, value);
	}

	/**
	 * @see javax.portlet.PortletURL#write(java.io.Writer)
	 */
	public void write(Writer out) throws IOException {
		url.write(out);
	}

	/**
	 * @see javax.portlet.PortletURL#write(java.io.Writer, boolean)
	 */
	public void write(Writer out, boolean escapeXml) throws IOException {
		url.write(out, escapeXml);
	}
}

package com.elbedor.portalnode.portal;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Map;

import javax.portlet.ActionRequest;
import javax.portlet.PortletMode;
import javax.portlet.PortletRequest;
import javax.portlet.WindowState;

/**
 * Wraps the PortletRequest.
 * All calls are handed over to the original request object, for those that are not overwritten here.
 * 
 * ActionParams are my params from the action. Those are returned by getParameter calls
 * after this and only after this the ones of the original request are used.
 */

public class ElbedorActionRequest extends ElbedorPortletRequestWrapper implements ActionRequest {

	/**
	 * name of property for the actionnamespace
	 */
	public static final String PROPERTY_ACTIONNAMESPACE = "com.elbedor.actionnamespace";

	/**
	 * A map containing the parameters, set by the Action
	 */
	private Map actionParams;

	private PortletMode portletMode;

	private WindowState windowState;
        
  private String method;

	/**
	 * params maps names to String[] and must not be null, because every parameter getter reads it.
	 * method is returned unchanged by getMethod.
	 */
	public ElbedorActionRequest(PortletRequest portletRequest, Map params, String method) {
		super(portletRequest);
                
		actionParams = params;
                this.method = method;

		/**
		 * Preferences are writeable, as we are in an action now
		 */
		if (portletRequest instanceof ElbedorPortletRequest) {
			((ElbedorPortletRequest) portletRequest).getElbedorPortletPreferences().setReadOnly(false);
		}
	}

	/**
	 * Get the input stream
	 */
	public InputStream getPortletInputStream() throws IOException {
		return getInputStream();
	}
        
	/**
	 * Calls are silently ignored; the encoding cannot be changed through this wrapper.
	 */
	public void setCharacterEncoding(String encoding) throws UnsupportedEncodingException {
	// ignore
	}

	/**
	 * Get a parameter
	 */
	public String getParameter(String name) {
		// Action parameters win over those of the wrapped request. A null or empty array falls
		// back to the wrapped request.
		String[] ret = (String[]) actionParams.get(name);

		if (ret != null && ret.length > 0) {
			return ret[0];
		}

		return super.getParameter(name);
	}

	/**
	 * Get parameter values
	 */
	public String[] getParameterValues(String name) {
		String[] ret = (String[]) actionParams.get(name);

		// Unlike getParameter, an empty array is returned as is, without falling back.
		if (ret != null) {
			return ret;
		}

		return super.getParameterValues(name);
	}

	/**
	 * Get a map with the parameters from the action
	 */
	public Map getParameterMap() {
		// Only the action parameters are included, not those of the wrapped request; the same
		// holds for getParameterNames.
		return actionParams;
	}

	/**
	 * Get an enumeration of the parameter names.
	 */
	public Enumeration getParameterNames() {
		return new RequestEnumeration(actionParams);
	}

	/**
	 * Enumeration over the keys of a parameter map.
	 */
	protected class RequestEnumeration implements Enumeration {

		private Iterator itMap = null;

		public RequestEnumeration(Map map) {
			itMap = map.keySet().iterator();
		}

		public boolean hasMoreElements() {
			return itMap.hasNext();
		}

		public Object nextElement() {
			return itMap.next();
		}

	}

	/**
	 * Set the portlet mode for the subsequent render
	 */
	public void setPortletMode(PortletMode portletMode) {
		this.portletMode = portletMode;
	}

	/**
	 * Set the window state for the subsequent render
	 */
	public void setWindowState(WindowState windowState) {
		this.windowState = windowState;
	}

	/**
	 * Get the portlet mode for the subsequent render (or the current one if was not changed)
	 */
	public PortletMode getPortletMode() {
		// Null means the action did not change it.
		return portletMode != null ? portletMode : super.getPortletMode();
	}

	/**
	 * Get the window state for the subsequent render (or the current one if was not changed)
	 */
	public WindowState getWindowState() {
		return windowState != null ? windowState : super.getWindowState();
	}

	/**
	 * Get the method (POST or GET) of the request
	 */
	public String getMethod() {
		return method;
	}

}

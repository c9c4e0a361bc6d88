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
 * This class wraps a PortletRequest and provides it as an ActionRequest. It is
 * used for portlet actions. It adds the action parameters, the request method
 * and allows changing the portlet mode and window state during the action.
 *
 * @see ElbedorPortletRequest
 * @see javax.portlet.Portlet
 * @see javax.portlet.PortletSession
 * @see javax.portlet.PortletPreferences
 */
public class ElbedorActionRequest extends ElbedorPortletRequestWrapper implements
		ActionRequest {

	public final static String PROPERTY_ACTIONNAMESPACE = "com.elbedor.actionnamespace";

	private Map actionParams = null;
	private PortletMode portletMode;
	private WindowState windowState;
	private String method;

	/**
	 * actionParams must not be null: the parameter getters use it without a check. Its values are
	 * expected to be String arrays.
	 */
	public ElbedorActionRequest(PortletRequest sreq, Map actionParams, String method) {
		super(sreq);
		this.actionParams = actionParams;
		this.method = method;

		// Preferences become writable only when the wrapped request is a ElbedorPortletRequest.
		// Other request types keep their preferences as they are.
		if (sreq instanceof ElbedorPortletRequest) {
			// until parameters are portlet specific:
			// during an action it should be possible to
			// change the preferences
			((ElbedorPortletRequest) sreq).getElbedorPortletPreferences().setReadOnly(false);
		}	 
	}

	public InputStream getPortletInputStream() throws IOException {
		return getInputStream();
	}

	/**
	 * The encoding is ignored, so calling this changes nothing about how parameters are read.
	 */
	public void setCharacterEncoding(String enc) throws UnsupportedEncodingException {
		// method is ignored, since it has no meaning
	}
	
	/**
	 * Retrieve the value for the given name.
	 * First, the action parameters are checked and then, if the
	 * action parameters do not contain a value for the given name, the
	 * default request parameters are checked
	 * @param name name of the parameter
	 * @return the parameter value
	 */
	public String getParameter(String name) {
		// An action parameter wins only if it has at least one value. An empty array falls back to
		// the wrapped request's parameter.
		String[] ret=(String[])actionParams.get(name);
		if(ret!=null && ret.length>0) {
			return ret[0];
		} else {
			return super.getParameter(name);
		}
	}

	/**
	 * Retrieve all values for the given name.
	 * First, the action parameters are checked and then, if the
	 * action parameters do not contain a value for the given name, the
	 * default request parameters are checked
	 * @param name name of the parameter
	 * @return an array with the parameter values
	 */	public String[] getParameterValues(String name) {
		// Unlike getParameter, an empty array here is returned as is and does not fall back.
		String[] ret=(String[])actionParams.get(name);
		if(ret!=null) {
			return ret;
		} else {
			return super.getParameterValues(name);
		}
	}

	/**
	 * Retrieve the parameter map
	 * @return the map containing the request parameters
	 */
	public Map getParameterMap() {
		// Only the action parameters are returned here, although getParameter and
		// getParameterValues also fall back to the wrapped request.
		return actionParams;
	}

	/**
	 * Retrieve all parameter names.
	 * @return an enumeration over all parameter names
	 */
	public Enumeration getParameterNames() {
		// Names come from the action parameters alone.
		return new RequestEnumeration(actionParams);
	}

	/**
	 * Set the new portlet mode.
	 * The request container should delay the call until
	 * the processAction() method is called. To handle
	 * that, the portlet mode is saved in a field
	 * and the PortletRequest interface 
	 * getPortletMode()-method is overwritten in order to
	 * returned this saved value instead of the request's
	 * portlet mode.
	 * @param newMode an new PortletMode
	 */
	public void setPortletMode(PortletMode newMode) {
		portletMode = newMode;
	}

	/**
	 * Set the new window state.
	 * The portal container should delay the call until
	 * the processAction() method is called. To handle
	 * that, the window state is saved in a field
	 * and the PortletRequest interface 
	 * getWindowState()-method is overwritten in order to
	 * returned this saved value instead of the request's
	 * window state.
	 * @param newState an new WindowState
	 */
 	public void setWindowState(WindowState newState) {
			windowState = newState;
	}

	/**
	 * Retrieve the current portlet mode.
	 * Either returns the portlet mode, set by the
	 * portlet (in processAction()) or the
	 * portlet mode of the request.
	 * @see javax.portlet.PortletRequest#getPortletMode()
	 * @see ElbedorActionRequest#setPortletMode(javax.portlet.PortletMode)
	 * @return the current portlet mode
	 */
	public PortletMode getPortletMode() {
		// A mode set during the action takes precedence. Until one is set, the wrapped request's
		// mode is reported.
		return portletMode != null ? portletMode : super.getPortletMode();
	}

	/**
	 * Retrieve the current window state.
	 * Either returns the window state, set by the
	 * portlet (in processAction()) or the
	 * window state of the request.
	 * @see javax.portlet.PortletRequest#getWindowState()
	 * @see ElbedorActionRequest#setWindowState(javax.portlet.WindowState)
	 * @return the current window state
	 */
	public WindowState getWindowState() {
		return windowState != null ? windowState : super.getWindowState();
	}

	/**
	 * Retrieve the used request method
	 * @return POST, GET, HEAD, ...
	 */
	public String getMethod() {
		return method;
	}

	/**
	 * Enumeration for the parameter names parsed from the request 
	 */
	protected class RequestEnumeration implements Enumeration {
		// TODO could be improved by merging iterators
		private Iterator itMap = null;

		/**
		 * create an instance of the Enumeration, an iterator
		 * is created for the map
		 * @param map for which the enumeration shall be created
		 */
		public RequestEnumeration(Map map){
			// The enumeration runs over the map's live key set.
			itMap = map.keySet().iterator();
		}

		/**
		 * @see Enumeration#hasMoreElements()
		 */
		public boolean hasMoreElements() {
			return itMap.hasNext();
		}

		/**
		 * @see Enumeration#nextElement()
		 */
		public Object nextElement() {
			return itMap.next();
		}
	}
}

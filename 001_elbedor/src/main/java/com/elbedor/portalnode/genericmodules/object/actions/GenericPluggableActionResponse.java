/*
 * Collects what a pluggable action returns: named parameters, an optional feedback message with
 * its own parameters, and the portlet action response passed in. The context's
 * ActionResponseResolver reads these parameters through getParameter. There it skips a null result
 * and falls back to older responses for the same action id.
 */
package com.elbedor.portalnode.genericmodules.object.actions;

import com.elbedor.api.portalnode.action.PluggableActionResponse;
import com.elbedor.portalnode.portlet.PortletRequestContext;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.portlet.ActionResponse;
import javax.portlet.ResourceResponse;

/**
 * generic action response implementation
 */
public class GenericPluggableActionResponse implements PluggableActionResponse {

	/**
	 * message to show in the feedback view plugin
	 */
	private String feedbackMessage;

	/**
	 * response parameters
	 */
	private Map parameters;

	/**
	 * feedback message parameters
	 */
	private Map feedbackParameters;

	/**
	 * action response
	 */
	private ActionResponse actionResponse;

	/**
	 * Create an instance
	 */
	public GenericPluggableActionResponse(ActionResponse actionResponse) {
		parameters = new HashMap();
		feedbackParameters = new HashMap();
		this.actionResponse = actionResponse;
	}

	public String getFeedbackMessage() {
		return feedbackMessage;
	}

	public void setFeedbackMessage(String feedbackMessage) {
		this.feedbackMessage = feedbackMessage;
	}

	/**
	 * Returns the live map, not a copy, so callers can add feedback parameters directly.
	 */
	public Map getFeedbackParameters() {
		return feedbackParameters;
	}

	/**
	 * Unlike setParameter, a null value is stored as a value, not removed.
	 */
	public void setFeedbackMessageParameter(String key, Object value) {
		feedbackParameters.put(key, value);
	}

	public Object getParameter(String key) {
		return parameters.get(key);
	}

	public boolean isParameterSet(String key) {
		return parameters.containsKey(key);
	}

	public Set getParameterNames() {
		return parameters.keySet();
	}

	public void setParameter(String key, Object value) {
		if (key == null) {
			throw new NullPointerException("key of input data must not be null");
		}
		// Removing the key instead of storing null keeps lookups consistent. For example, after
		// setParameter("x", null), isParameterSet("x") is false, and a resolver moves on to an
		// older response.
		if (value == null) {
			parameters.remove(key);
		} else {
			parameters.put(key, value);
		}
	}

	public void unsetParameter(String key) {
		setParameter(key, null);
	}

	public ActionResponse getActionResponse() {
		return actionResponse;
	}

	/**
	 * Unlike the action response, this is not kept in a field. It is fetched from
	 * PortletRequestContext on each call.
	 */
	public ResourceResponse getResourceResponse() {
		return PortletRequestContext.getResourceResponse();
	}
}

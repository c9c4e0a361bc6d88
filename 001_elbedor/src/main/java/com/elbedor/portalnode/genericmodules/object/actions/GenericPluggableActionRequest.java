/*
 * Stores the input parameters of a pluggable action in a map, along with the portlet request it
 * was built for, and checks them against a set of required parameter names. A null value removes
 * its key, so a null from getParameter and a false from isParameterSet always agree.
 */
package com.elbedor.portalnode.genericmodules.object.actions;

import com.elbedor.api.portalnode.action.PluggableActionRequest;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import javax.portlet.PortletRequest;

public class GenericPluggableActionRequest implements PluggableActionRequest {

	/**
	 * map containing the input data
	 */
	private Map inputData;

	/**
	 * set containing the required part of the input data
	 */
	private Set requiredData;

	/**
	 * portlet request
	 */
	private PortletRequest portletRequest;

	/**
	 * Construct an instance
	 * @param portletRequest portlet request
	 */
	public GenericPluggableActionRequest(PortletRequest portletRequest) {
		inputData = new HashMap();
		requiredData = new TreeSet();
		this.portletRequest = portletRequest;
	}

	public Object getParameter(String key) {
		return inputData.get(key);
	}

	public boolean isParameterSet(String key) {
		return inputData.containsKey(key);
	}

	public boolean isParameterRequired(String key) {
		// The TreeSet uses natural ordering, so a null key makes contains throw a
		// NullPointerException instead of returning false.
		return requiredData.contains(key);
	}

	/**
	 * This is the map's live key view, so a later setParameter or unsetParameter changes what a
	 * caller already holds.
	 */
	public Set getParameterNames() {
		return inputData.keySet();
	}

	public void setParameter(String key, Object value) {
		if (key == null) {
			throw new NullPointerException("key of input data must not be null");
		}
		if (value == null) {
			inputData.remove(key);
		} else {
			inputData.put(key, value);
		}
	}

	public void unsetParameter(String key) {
		setParameter(key, null);
	}

	public boolean isConsistent() {
		return inputData.keySet().containsAll(requiredData);
	}

	public PortletRequest getPortletRequest() {
		return portletRequest;
	}

}

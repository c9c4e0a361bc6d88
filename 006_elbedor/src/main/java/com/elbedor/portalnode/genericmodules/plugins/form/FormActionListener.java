/*
 * Callback for a form action, given the form, the event, and the portlet action request and
 * response.
 */
package com.elbedor.portalnode.genericmodules.plugins.form;

import com.elbedor.api.portalnode.event.ActionEvent;

import javax.portlet.ActionRequest;
import javax.portlet.ActionResponse;

/**
 * Interface for Form Action Listeners
 * 
 * 
 */
public interface FormActionListener {

	public void onFormAction(Form form, ActionEvent event, ActionRequest req, ActionResponse res);
}

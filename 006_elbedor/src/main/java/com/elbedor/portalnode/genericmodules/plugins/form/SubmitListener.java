package com.elbedor.portalnode.genericmodules.plugins.form;

import com.elbedor.portalnode.genericmodules.plugins.FormPlugin2;

/**
 * An event-listener class for the form 2 plugin
 *
 */
public interface SubmitListener {

	/**
	 * Called when a form is submitted. The
	 * parameter is the plugin whose form
	 * was submitted.
	 */
	public void onSubmit(FormPlugin2 plugin);

}

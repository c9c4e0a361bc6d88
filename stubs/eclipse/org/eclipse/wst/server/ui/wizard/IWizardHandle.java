/*
 * Stand-in (not the real interface): the server UI's wizard handle, which no package registry serves. Only the
 * member the plug-in calls is here.
 */
package org.eclipse.wst.server.ui.wizard;

/**
 * The wizard a fragment is shown in.
 */
public interface IWizardHandle {

	/**
	 * Updates the wizard's buttons and messages.
	 */
	void update();
}

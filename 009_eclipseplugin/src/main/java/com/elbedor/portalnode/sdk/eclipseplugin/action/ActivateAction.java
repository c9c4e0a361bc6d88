/*
 * Asks for a license key in an input dialog, checks its format, and requests an activation for the
 * latest build. On success it stores the key and the activation in the plugin preferences. The
 * shell comes from init, is cleared in dispose, and is the dialog's parent in run.
 */
package com.elbedor.portalnode.sdk.eclipseplugin.action;

import com.elbedor.portalnode.sdk.eclipseplugin.ElbedorPortalNodeSDKEclipsePlugin;

import org.eclipse.core.runtime.Preferences;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IInputValidator;
import org.eclipse.jface.dialogs.InputDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;

public class ActivateAction implements IWorkbenchWindowActionDelegate {

	protected Shell shell;
	
	/* (non-Javadoc)
	 * @see org.eclipse.ui.IWorkbenchWindowActionDelegate#dispose()
	 */
	public void dispose() {
		shell = null;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.IWorkbenchWindowActionDelegate#init(org.eclipse.ui.IWorkbenchWindow)
	 */
	public void init(IWorkbenchWindow window) {
		shell = window.getShell();
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.IActionDelegate#run(org.eclipse.jface.action.IAction)
	 */
	public void run(IAction action) {
		InputDialog dialog = new InputDialog(shell, "Activate Elbedor Portal.Node SDK", "A license key is required to update / install Elbedor Portal.Node SDK. Therefore you can enter your License Key here.", "", new IInputValidator() {
			public String isValid(String newText) {
				// matches() must cover the whole text: eight groups, each of four hex digits
				// followed by a dash or the end. "12ab-34CD-0000-1111-2222-3333-4444-5555" passes;
				// a three-digit group fails.
				if (!newText.matches("^([A-Fa-f\\d]{4}(\\-|$)){8}")) {
					return "Enter your license key in the format: 1234-1234-1234-1234-1234-1234-1234-1234";
				} else {
					// null tells the InputDialog the text is valid and enables OK; the message
					// above is shown otherwise.
					return null;
				}
			}});
		
		if (dialog.open() == Dialog.OK) {
			ElbedorPortalNodeSDKEclipsePlugin plugin = ElbedorPortalNodeSDKEclipsePlugin.getDefault();
			String serial = dialog.getValue();
			
			try {
				// Activation always targets the information of the latest build number, not the
				// running build.
				ElbedorPortalNodeSDKEclipsePlugin.BuildInformation info = ElbedorPortalNodeSDKEclipsePlugin.getInformation(ElbedorPortalNodeSDKEclipsePlugin.getLatestBuildNumber());
				
				String activation = plugin.activate(info, serial);
				// A null activation stores nothing, so the key is not kept either.
				if (activation != null) {
					Preferences preferences = plugin.getPluginPreferences();

					preferences.setValue("license_key", serial);
					// The key has the form "activation.<hwChecksum>", so one activation per
					// hardware checksum can be stored.
					preferences.setValue(new StringBuffer("activation.").append(info.hwChecksum).toString(), activation);
					
					// Saving writes the values to disk; without it they would live only in memory.
					plugin.savePluginPreferences();
				}
			} catch (Exception e) {
				// Any failure during lookup or activation is only printed, and nothing is saved.
				e.printStackTrace();
			}
		}
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.IActionDelegate#selectionChanged(org.eclipse.jface.action.IAction, org.eclipse.jface.viewers.ISelection)
	 */
	public void selectionChanged(IAction action, ISelection selection) {

	}

}

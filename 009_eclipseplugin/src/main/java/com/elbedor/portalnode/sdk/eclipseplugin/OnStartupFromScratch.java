/*
 * Runs the inherited project-import check on the plugin's preference store at early workbench
 * startup, then shows a one-time "Looking for Updates" notice. The "shoedupdatemessage" flag is
 * set to true before the dialog opens, so later startups with the same store skip it.
 */
package com.elbedor.portalnode.sdk.eclipseplugin;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

public class OnStartupFromScratch extends OnStartup {

	

	@Override
	public void earlyStartup() {
		IPreferenceStore prefs = ElbedorPortalNodeSDKEclipsePlugin.getDefault()
				.getPreferenceStore();
		
		testImportProjects(prefs);
		
		boolean shoedupdatemessage = prefs.getBoolean("shoedupdatemessage");
		if (shoedupdatemessage==false) {
			prefs.setValue("shoedupdatemessage",true);
			// earlyStartup is not called on the UI thread, so the dialog is opened through the
			// display's syncExec, which waits until the dialog returns.
			PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
				public void run() {
					Shell shell = PlatformUI.getWorkbench()
							.getActiveWorkbenchWindow().getShell();
					MessageDialog
							.openInformation(
									shell,
									"Looking for Updates",
									"Please wait, while Eclipse is looking for the requested updates...\n\n" +
									"If nothing happens, please verify Automatic Update Search is enabled or search for updates manually.");
				}
			});

		}
	}

	
}

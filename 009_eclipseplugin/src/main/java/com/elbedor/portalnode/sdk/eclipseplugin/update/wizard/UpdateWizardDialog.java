/*
 * Dialog that creates a NewUpdateWizard from the old and new build strings and the shared update
 * actions, and hosts it at a page width of 500.
 */
package com.elbedor.portalnode.sdk.eclipseplugin.update.wizard;

import com.elbedor.portalnode.sdk.eclipseplugin.OnStartup;

import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Shell;

/**
 * WizardDialog showing the SDK update wizard
 */
public class UpdateWizardDialog extends WizardDialog {

    private static NewUpdateWizard updateWizard = null;

    public UpdateWizardDialog(Shell parentShell, String oldBuild, String newBuild, OnStartup.UpdateActions updateActions) {
        // The wizard is also stored in a static field shared by all dialogs; getUpdateWizard reads
        // it back through getWizard instead.
        super(parentShell, (updateWizard = new NewUpdateWizard(oldBuild, newBuild, updateActions)));
        setPageSize(500,-1);
    }
    
    /**
     * Widens the inherited protected method to public so code outside the dialog can set the shell
     * style before it opens.
     */
    public void setShellStyle(int style) {
        super.setShellStyle(style);
    }

    public NewUpdateWizard getUpdateWizard()
		{
		return (NewUpdateWizard) getWizard();
		}
}

/*
 * Adds a read-only drop-down of Portal.Node build numbers to the Tomcat runtime wizard page. When
 * the user picks a build, the wizard re-checks isComplete, which also requires a non-empty build.
 * enter fills the combo with the build stored for the runtime in the task model. exit stores the
 * chosen build in the plugin preferences, which PortalNodeServer reads when saving its
 * configuration. createComposite must run first, because enter, exit and isComplete all use the
 * pnBuild field it sets.
 */
package com.elbedor.portalnode.sdk.eclipseplugin.server;

import com.elbedor.portalnode.sdk.eclipseplugin.ElbedorPortalNodeSDKEclipsePlugin;

import org.eclipse.jst.server.tomcat.ui.internal.TomcatRuntimeWizardFragment;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.wst.server.core.IRuntimeWorkingCopy;
import org.eclipse.wst.server.core.TaskModel;
import org.eclipse.wst.server.ui.wizard.IWizardHandle;

/**
 * WizardFragment used to create a new Portal.Node runtime
 */
public class PortalNodeRuntimeWizardFragment extends
		TomcatRuntimeWizardFragment {

	private Combo pnBuild;

	/**
	 * @see org.eclipse.jst.server.tomcat.ui.internal.TomcatRuntimeWizardFragment#createComposite(org.eclipse.swt.widgets.Composite,
	 *      org.eclipse.wst.server.ui.wizard.IWizardHandle)
	 */
	@Override
	public Composite createComposite(Composite parent, final IWizardHandle handle) {
		// The label and combo go into the Tomcat page's composite, so they appear after the Tomcat
		// fields.
		Composite comp = super.createComposite(parent, handle);

		Label label = new Label(comp, SWT.NONE);
		label.setText("Portal.Node Installation");
		GridData data = new GridData();
		data.horizontalSpan = 2;
		label.setLayoutData(data);

		// READ_ONLY means the user can only choose one of the builds listed by
		// getAvailableBuildNumbers.
		pnBuild = new Combo(comp, SWT.DROP_DOWN | SWT.READ_ONLY);
		pnBuild.setItems(ElbedorPortalNodeSDKEclipsePlugin.getAvailableBuildNumbers());
		data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		pnBuild.setLayoutData(data);

		pnBuild.addSelectionListener(new SelectionListener() {
			public void widgetDefaultSelected(SelectionEvent e) {
				// A default selection, such as pressing Enter, is handled like a normal selection.
				widgetSelected(e);
			}

			public void widgetSelected(SelectionEvent e) {
				// handle.update makes the wizard query isComplete again, so the Finish state
				// follows the combo.
				handle.update();
			}
		});

		return comp;
	}

	/**
	 * @see org.eclipse.jst.server.tomcat.ui.internal.TomcatRuntimeWizardFragment#isComplete()
	 */
	@Override
	public boolean isComplete() {
		boolean complete = super.isComplete();
		String selectedBuild = pnBuild.getText();
		// Both parts must hold: for example, a valid Tomcat page with no build chosen yet gives
		// empty text and so returns false.
		if (complete && selectedBuild != null && selectedBuild.length() > 0)
			return true;
		else
			return false;
	}

	/**
	 * @see org.eclipse.jst.server.tomcat.ui.internal.TomcatRuntimeWizardFragment#enter()
	 */
	@Override
	public void enter() {
		super.enter();

		IRuntimeWorkingCopy runtime = (IRuntimeWorkingCopy) getTaskModel().getObject(TaskModel.TASK_RUNTIME);

		ElbedorPortalNodeSDKEclipsePlugin plugin = ElbedorPortalNodeSDKEclipsePlugin.getDefault();
		pnBuild.setText(plugin.getBuildNumberOfRuntime(runtime));
	}

	/**
	 * @see org.eclipse.jst.server.tomcat.ui.internal.TomcatRuntimeWizardFragment#exit()
	 */
	@Override
	public void exit() {
		super.exit();

		IRuntimeWorkingCopy runtime = (IRuntimeWorkingCopy) getTaskModel().getObject(TaskModel.TASK_RUNTIME);
		ElbedorPortalNodeSDKEclipsePlugin plugin = ElbedorPortalNodeSDKEclipsePlugin.getDefault();
		// The key is the runtime id plus ".buildnr", so a runtime with id "abc" is stored under
		// "abc.buildnr". PortalNodeServer.saveConfiguration reads the same key.
		plugin.getPluginPreferences().setValue(runtime.getId() + ".buildnr", pnBuild.getText()); //$NON-NLS-1$
		plugin.savePluginPreferences();
	}
}

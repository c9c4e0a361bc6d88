package com.elbedor.portalnode.sdk.eclipseplugin.update.wizard;

import com.elbedor.portalnode.sdk.eclipseplugin.OnStartup;
import com.elbedor.portalnode.sdk.eclipseplugin.PNVersionInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import org.eclipse.jface.wizard.Wizard;
import org.eclipse.swt.widgets.Button;

/**
 * Single-page wizard whose outcome is written into the caller's UpdateActions object, not
 * returned.
 */
public class NewUpdateWizard extends Wizard {
	
    /*
     *  shows the information about an update and lets 
     *  the user choose how to install it 
     */

	protected String oldBuild;
	protected String newBuild;
		
	private NewUpdateWizardPage newUpdateWizardPage;
	private OnStartup.UpdateActions updateActions;
	
	public NewUpdateWizard(String oldBuild, String newBuild, OnStartup.UpdateActions updateActions) {
		this.oldBuild = oldBuild;
		this.newBuild = newBuild;
		this.updateActions = updateActions;
		setNeedsProgressMonitor(true);
		setWindowTitle("Updating Elbedor Portal.Node SDK");
	}
	
	public void addPages() {
		newUpdateWizardPage = new NewUpdateWizardPage(this);
		addPage(newUpdateWizardPage);
	}	

	/**
	 * Called when the finish button is clicked the the given wizard page.  
	 * Return <code>true</code> to indicate that the finish request can be
	 * accepted.
	 * @return <code>true</code> to indicate that the finish request can be accepted
	 */
	public boolean performFinish() 
		{
		// Finish is always accepted, so pressedFinished marks that the user confirmed. The
		// checkbox states are copied as chosen.
		updateActions.pressedFinished = true;
		updateActions.preserveOldBuild = newUpdateWizardPage.preserveOldBuild.getSelection();
		updateActions.resetMyPortletapplication = newUpdateWizardPage.resetMyPortletapplication.getSelection();
		updateActions.resetSamplePortletapplication = newUpdateWizardPage.resetSamplePortletapplication.getSelection();
		updateActions.resetSDKPortalConfiguration = newUpdateWizardPage.resetSDKPortalConfiguration.getSelection();
		
		// Example resets are collected only for forced updates, because only then does the page
		// create example buttons. Otherwise resetExamples is left untouched.
		if (updateActions.wasForced)
		{
			updateActions.resetExamples = new ArrayList<String>();
			Iterator <Map.Entry<String,Button>> i = newUpdateWizardPage.exampleButtons.entrySet().iterator();
			while (i.hasNext())
			{
				Map.Entry<String,Button> entry = i.next();
				Button btn = entry.getValue();
				if (btn != null && btn.getSelection())
				{
					updateActions.resetExamples.add(entry.getKey());
				}
			}
			return true;
		}
		else
		{
			return true;
		}
		}
	
	public static String getBareChangelogURL()
		{
		return "http://www.vendor.example/changelog/";
		}
	
	/**
	 * Returns an URL to the server of the Changelog
	 * @param oldbuild
	 * @param newbuild
	 * @return
	 */
	public static String getChangelogURL(String oldbuild, String newbuild)
		{
		// For example, oldbuild "100" and newbuild "120" give base +
		// "?oldbuild=100&newbuild=120&version=" + VERSION. Values are not URL-encoded.
		return new StringBuffer().append(getBareChangelogURL()).append("?oldbuild=").append(oldbuild)
		.append("&newbuild=").append(newbuild)
		.append("&version=").append(PNVersionInfo.VERSION).toString();
		}

	public String getChangelogURL()
		{
		return getChangelogURL(oldBuild, newBuild);
		}

	public OnStartup.UpdateActions getUpdateActions()
		{
		return updateActions;
		}
	}

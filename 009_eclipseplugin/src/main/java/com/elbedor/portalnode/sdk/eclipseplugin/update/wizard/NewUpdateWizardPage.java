/*
 * Builds the single page of the SDK update wizard. One group shows the current and new build with
 * a link to the changelog, and a second group holds check boxes for how to install the update.
 * NewUpdateWizard.performFinish reads these boxes when the user presses Finish, so createControl
 * must have run before then. Only a forced update adds one reset box per registered portal
 * example, kept in exampleButtons by example id. The page always reports itself complete, so
 * Finish is available at once.
 */
package com.elbedor.portalnode.sdk.eclipseplugin.update.wizard;

import com.elbedor.portalnode.sdk.eclipseplugin.extensionpoints.portalexample.ExampleInformation;
import com.elbedor.portalnode.sdk.eclipseplugin.extensionpoints.portalexample.PortalExampleExtensionPoint;

import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Link;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.browser.IWebBrowser;

public class NewUpdateWizardPage extends WizardPage {
	
	/**
	 * Same wizard the page is attached to; its build strings feed the labels and its update
	 * actions decide whether example boxes appear.
	 */
	protected NewUpdateWizard wizard;
	private Composite topLevel;
	protected Button preserveOldBuild;
	protected Button resetMyPortletapplication;
	protected Button resetSamplePortletapplication;
	protected Button resetSDKPortalConfiguration;

	/**
	 * Left indent, in pixels, of each check box within the choice group.
	 */
	protected static final int RADIO_HORIZONTAL_INDENT = 10;
	
	/**
	 * Space in pixels above each check box, separating the options vertically.
	 */
	protected static final int RADIO_VERTICAL_INDENT = 20;

	/**
	 * Maps example id to its reset check box; it stays empty unless the update was forced, and
	 * performFinish reads it only in that case.
	 */
	protected Map exampleButtons = new HashMap();
	
	protected NewUpdateWizardPage(NewUpdateWizard wizard) 
		{
		super("SDK Update Wizard", "Welcome to the SDK Update Wizard", null);
		setWizard(wizard);
		this.wizard = wizard;
		}

	public void createControl(Composite parent) {
		
		topLevel= new Composite(parent, SWT.NONE);
		// The root composite is handed to setControl so the wizard dialog can size and show this
		// page.
		setControl(topLevel);

				
		topLevel.setLayout(new GridLayout(1, true));
		
		// update information part
		createUpdateInformation(topLevel);
		
		// choice part
		Group chooseUpdate = new Group(topLevel, SWT.NONE);
		chooseUpdate.setText("Update Choice");
		chooseUpdate.setLayout(new GridLayout(1, true));
		GridData gridData = new GridData(SWT.FILL, SWT.TOP, true, false);
		chooseUpdate.setLayoutData(gridData);
		
        Label lblchooseUpdateDescr = new Label(chooseUpdate, SWT.NONE);
        lblchooseUpdateDescr.setText("Please choose the way you want to install this update:");
        
        // layout data of the choice buttons
        gridData = null;
        
        // choice part
        preserveOldBuild = new Button(chooseUpdate, SWT.CHECK);
        // Preserving the old runtime defaults to unchecked, whereas each reset option below starts
        // checked.
        preserveOldBuild.setText("Preserve Runtime for old Build");
        gridData = new GridData(SWT.FILL, SWT.CENTER, true, false);
        gridData.horizontalIndent = RADIO_HORIZONTAL_INDENT;
        gridData.verticalIndent = RADIO_VERTICAL_INDENT;
        preserveOldBuild.setLayoutData(gridData);
        
        resetMyPortletapplication = new Button(chooseUpdate, SWT.CHECK);
        resetMyPortletapplication.setText("Reset MyPortletapplication");
        resetMyPortletapplication.setSelection(true);
        gridData = new GridData(SWT.FILL, SWT.CENTER, true, false);
        gridData.horizontalIndent = RADIO_HORIZONTAL_INDENT;
        gridData.verticalIndent = RADIO_VERTICAL_INDENT;
        resetMyPortletapplication.setLayoutData(gridData);
        
        resetSamplePortletapplication = new Button(chooseUpdate, SWT.CHECK);
        resetSamplePortletapplication.setText("Reset SamplePortletapplication");
        resetSamplePortletapplication.setSelection(true);
        gridData = new GridData(SWT.FILL, SWT.CENTER, true, false);
        gridData.horizontalIndent = RADIO_HORIZONTAL_INDENT;
        gridData.verticalIndent = RADIO_VERTICAL_INDENT;
        resetSamplePortletapplication.setLayoutData(gridData);
        
        resetSDKPortalConfiguration = new Button(chooseUpdate, SWT.CHECK);
        resetSDKPortalConfiguration.setText("Reset SDK Demo Portal");
        resetSDKPortalConfiguration.setSelection(true);
        gridData = new GridData(SWT.FILL, SWT.CENTER, true, false);
        gridData.horizontalIndent = RADIO_HORIZONTAL_INDENT;
        gridData.verticalIndent = RADIO_VERTICAL_INDENT;
        resetSDKPortalConfiguration.setLayoutData(gridData);
        
        // Example boxes are added only for forced updates; each starts checked, so by default
        // every example is reset.
        if (wizard.getUpdateActions().wasForced)
		{
			List examples = PortalExampleExtensionPoint.getDefault().getExamples();
			Iterator i = examples.iterator();
			while (i.hasNext())
			{
				ExampleInformation example = (ExampleInformation) i.next();
				
				Button resetExample = new Button(chooseUpdate, SWT.CHECK);
				resetExample.setSelection(true);
				resetExample.setText(new StringBuffer().append("Reset ").append(example.getLabel()).toString());
				gridData = new GridData(SWT.FILL, SWT.CENTER, true, false);
		        gridData.horizontalIndent = RADIO_HORIZONTAL_INDENT;
		        gridData.verticalIndent = RADIO_VERTICAL_INDENT;
		        resetExample.setLayoutData(gridData);
				
				// A second example with the same id replaces the earlier map entry, so only the
				// later box is read at finish.
				exampleButtons.put(example.getId(),resetExample);
			}
		}
	}

	protected void createUpdateInformation(Composite topLevel)
		{
		Group updateInformation = new Group(topLevel, SWT.NONE);
		updateInformation.setText("Update Information");
		updateInformation.setLayout(new GridLayout(1, true));
		GridData gridData = new GridData(SWT.FILL, SWT.TOP, true, false);
		updateInformation.setLayoutData(gridData);
		
		Label currentBuild = new Label(updateInformation, SWT.NONE);
		currentBuild.setText(new StringBuffer().append("Current Version:  Build: ").append(wizard.oldBuild).toString());
		
		Label newBuild = new Label(updateInformation, SWT.NONE);
		newBuild.setText(new StringBuffer().append("New Version:  Build: ").append(wizard.newBuild).toString());
		
		Link changes = new Link(updateInformation, SWT.NONE);
		// The link shows only the bare changelog address, while the click handler opens that
		// address with the old build, new build and version appended.
		changes.setText("Changes: <A>See Changelog: " + NewUpdateWizard.getBareChangelogURL() + "</A>");
		
		changes.addListener(SWT.Selection, new Listener()
			{
			public void handleEvent(Event event)
				{
				try
					{ // do it the eclipse way
					// Opens in the workbench's external browser; a malformed URL or a browser
					// failure is rethrown as an unchecked exception.
					IWebBrowser externalBrowser = PlatformUI.getWorkbench().getBrowserSupport().getExternalBrowser();
					externalBrowser.openURL(new URL(wizard.getChangelogURL()));
					}
				catch (Exception e)
					{
					// TODO localize
					throw new RuntimeException("Unable to open Browser.", e);
					}
				}
			});
		}
	
    /* (non-Javadoc)
     * @see org.eclipse.jface.wizard.WizardPage#canFlipToNextPage()
     */
    public boolean canFlipToNextPage() 
    	{
        // Always true, and because isPageComplete is also always true the user can finish without
        // changing any option.
        return true;
    	}
    
    public boolean isPageComplete() 
    	{
    		return true;
    	}
}

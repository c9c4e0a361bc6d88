package com.elbedor.portalnode.sdk.eclipseplugin.preferences;

import com.elbedor.portalnode.sdk.eclipseplugin.ElbedorPortalNodeSDKEclipsePlugin;

import org.eclipse.jface.preference.DirectoryFieldEditor;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

/**
 * This class represents a preference page that is contributed to the Preferences
 * dialog. It uses directory field editors to edit the Tomcat installation
 * directories.
 * <p>
 * This page is used to modify preferences only. They are stored in the
 * preference store that belongs to the main plug-in class. That way,
 * preferences can be accessed directly via the preference store.
 * </p>
 */

public class SDKPreferencePage
	extends PreferencePage
	implements IWorkbenchPreferencePage {

	/**
	 * These are created in createContents. performOk and performDefaults use them, so both assume
	 * the page content was built first.
	 */
	protected DirectoryFieldEditor tomcat55installDir;
	protected DirectoryFieldEditor tomcat60installDir;
	
	/**
	 * Creates the page's content
	 */
	protected Control createContents(Composite parent) {
		GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		parent.setLayout(layout);
		parent.setLayoutData(new GridData(GridData.FILL_BOTH));
		
		Group installDirs = new Group(parent, SWT.NONE);
		installDirs.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		installDirs.setText("Installation Directories");
		
		// The first argument is the editor's own name. setPreferenceName below replaces it with
		// the key that is actually stored.
		tomcat55installDir = new DirectoryFieldEditor("tomcat55", "Tomcat 5.5", installDirs);
		tomcat55installDir.setPreferenceStore(getPreferenceStore());
		tomcat55installDir.setPreferenceName(PreferenceConstants.TOMCAT_55_INSTALLDIR);
		// load must come after the store and key are set, or there is nothing to read from.
		tomcat55installDir.load();
		
		tomcat60installDir = new DirectoryFieldEditor("tomcat60", "Tomcat 6.0", installDirs);
		tomcat60installDir.setPreferenceStore(getPreferenceStore());
		tomcat60installDir.setPreferenceName(PreferenceConstants.TOMCAT_60_INSTALLDIR);
		tomcat60installDir.load();
		
		return parent;
	}
	

	/*
	 * @see IWorkbenchPreferencePage#init(IWorkbench)
	 */
	public void init(IWorkbench workbench) {
	}
	
	/*
	 * @see org.eclipse.jface.preference.IPreferencePage#performOk()
	 */	
	public boolean performOk() {
		tomcat55installDir.store();
		tomcat60installDir.store();
		// Always accepts. The directories are stored as entered, with no check here.
		return true;
	}

	/**
	 * Sets the default values of the preferences.
	 */
	protected void performDefaults() {
		// Defaults are shown only in the editors. They reach the store on OK, through performOk.
		super.performDefaults();
		
		tomcat55installDir.loadDefault();
		tomcat60installDir.loadDefault();
	}

	/**
	 * Points getPreferenceStore at the plugin's store, so these values are shared with the rest of
	 * the plugin.
	 */
	protected IPreferenceStore doGetPreferenceStore() {
		ElbedorPortalNodeSDKEclipsePlugin plugin = ElbedorPortalNodeSDKEclipsePlugin.getDefault();
		return plugin.getPreferenceStore();
	}
}

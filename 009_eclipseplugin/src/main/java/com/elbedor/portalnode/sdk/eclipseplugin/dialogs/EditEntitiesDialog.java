/*
 * Shows the server's portlet entities file in a resizable multi-line text field, filled when the
 * dialog area is built and written back when OK is pressed. If reading fails, the field becomes
 * read-only and OK only closes the dialog, so the unread file is not replaced by the field's text.
 * A failed save shows an error and keeps the dialog open.
 */
package com.elbedor.portalnode.sdk.eclipseplugin.dialogs;

import com.elbedor.portalnode.sdk.eclipseplugin.ElbedorPortalNodeSDKEclipsePlugin;
import com.elbedor.portalnode.sdk.eclipseplugin.server.Utils;

import java.io.ByteArrayInputStream;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * Dialog to edit the portlet entities of a portal server; OK saves them.
 */
public class EditEntitiesDialog extends Dialog {

	private static Logger logger = Logger.getLogger(EditEntitiesDialog.class.getName());

	private String serverName;

	private IFile entitiesFile;

	private Text text;

	/**
	 * Set only when reading the file throws; okPressed then skips writing.
	 */
	private boolean readFailed;

	/**
	 * @param parentShell parent shell
	 * @param serverName name of the server
	 * @param entitiesFile the server's portlet entities file
	 */
	public EditEntitiesDialog(Shell parentShell, String serverName, IFile entitiesFile) {
		super(parentShell);
		// Adds resizing to the default dialog style; the 600 by 400 size hints only set the
		// initial text area size.
		setShellStyle(getShellStyle() | SWT.RESIZE);
		this.serverName = serverName;
		this.entitiesFile = entitiesFile;
	}

	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText("Portlet entities of " + serverName);
	}

	protected Control createDialogArea(Composite parent) {
		Composite composite = (Composite) super.createDialogArea(parent);
		text = new Text(composite, SWT.MULTI | SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
		GridData data = new GridData(GridData.FILL_BOTH);
		data.widthHint = 600;
		data.heightHint = 400;
		text.setLayoutData(data);
		try {
			// A missing file leaves the field empty, and OK then creates the file instead of
			// replacing it.
			if (entitiesFile.exists()) {
				text.setText(Utils.getFileContents(entitiesFile));
			}
		} catch (Exception e) {
			logger.log(Level.WARNING, "Error while reading " + entitiesFile, e);
			readFailed = true;
			text.setEditable(false);
			ErrorDialog.openError(getParentShell(), "Portlet entities", "The portlet entities could not be read.",
					ElbedorPortalNodeSDKEclipsePlugin.createErrorStatus("Error while reading " + entitiesFile, e));
		}
		return composite;
	}

	protected void okPressed() {
		if (readFailed) {
			super.okPressed();
			return;
		}
		try {
			ByteArrayInputStream contents = new ByteArrayInputStream(text.getText().getBytes("UTF-8"));
			if (entitiesFile.exists()) {
				// KEEP_HISTORY keeps the previous contents in the workspace's local history.
				entitiesFile.setContents(contents, IResource.FORCE | IResource.KEEP_HISTORY, null);
			} else {
				entitiesFile.create(contents, IResource.FORCE, null);
			}
			// Reached only after the write succeeded, so the dialog closes only once the file is
			// saved.
			super.okPressed();
		} catch (Exception e) {
			ErrorDialog.openError(getShell(), "Portlet entities", "The portlet entities could not be saved.",
					ElbedorPortalNodeSDKEclipsePlugin.createErrorStatus("Error while saving " + entitiesFile, e));
		}
	}
}

/*
 * Opens a file passed by the workbench with the system's associated program through SWT's
 * Program.launch.
 */
package com.elbedor.portalnode.sdk.eclipseplugin;

import org.eclipse.core.runtime.IPath;
import org.eclipse.swt.program.Program;
import org.eclipse.ui.IEditorLauncher;

public class TestEditorLauncher implements IEditorLauncher {
	public void open(IPath file) {
		Program.launch(file.toString());
	}
}

/*
 * Workbench advisor whose only customization opens the first window in the JDT Java perspective.
 */
package com.elbedor.portalnode.sdk.eclipseplugin;

import org.eclipse.ui.application.WorkbenchAdvisor;

public class SDKWorkbenchAdvisor extends WorkbenchAdvisor {

	public String getInitialWindowPerspectiveId() {
		return "org.eclipse.jdt.ui.JavaPerspective";
	}

}

package com.elbedor.portalnode.sdk.eclipseplugin.installhandler;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.update.core.BaseInstallHandler;
import org.eclipse.update.core.IFeatureContentConsumer;

/**
 * Implementation of {@link BaseInstallHandler} that reports the completion of the installation
 */
public class FeatureInstallHandler extends BaseInstallHandler {

	public void completeInstall(IFeatureContentConsumer consumer) throws CoreException {
		// The base completion runs first, so the message prints only if that step did not throw.
		super.completeInstall(consumer);
		System.out.println("completing installation");
	}
}

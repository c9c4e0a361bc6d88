package com.elbedor.portalnode.sdk.eclipseplugin.update;

import java.net.URL;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.update.core.ISite;
import org.eclipse.update.core.Site;
import org.eclipse.update.core.model.InvalidSiteTypeException;
import org.eclipse.update.core.model.SiteModel;
import org.eclipse.update.internal.core.SiteURLFactory;

/**
 * Factory of the plug-in's update site type: the site is an {@link UpdateSite} whose archives are fetched through
 * {@link UpdateSiteURLContentProvider}.
 */
public class UpdateSiteFactory extends SiteURLFactory {

	public SiteModel createSiteMapModel() {
		return new UpdateSite();
	}

	public ISite createSite(URL url, IProgressMonitor monitor) throws CoreException, InvalidSiteTypeException {
		ISite site = super.createSite(url, monitor);
		if (site instanceof Site) {
			UpdateSiteURLContentProvider contentProvider = new UpdateSiteURLContentProvider(url);
			contentProvider.setSite(site);
			((Site) site).setSiteContentProvider(contentProvider);
		}
		return site;
	}
}

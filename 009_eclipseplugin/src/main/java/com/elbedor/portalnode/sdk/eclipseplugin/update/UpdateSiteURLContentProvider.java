/*
 * Resolves download URLs for archives on an update site. An archive id is first matched against
 * the archives the site declares. When none matches, a URL is built from the site location and the
 * id, with query parameters carrying the license key, product, version and build, plus a hardware
 * checksum for the latest build. getSite must return an UpdateSite for that built URL to be
 * produced.
 */
package com.elbedor.portalnode.sdk.eclipseplugin.update;

import com.elbedor.portalnode.sdk.eclipseplugin.ElbedorPortalNodeSDKEclipsePlugin;
import com.elbedor.portalnode.sdk.eclipseplugin.PNVersionInfo;

import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.update.core.IArchiveReference;
import org.eclipse.update.core.SiteContentProvider;

public class UpdateSiteURLContentProvider extends SiteContentProvider {
    
    private static Logger logger = Logger.getLogger(UpdateSiteURLContentProvider.class.getName());
    
    public UpdateSiteURLContentProvider(URL siteURL) {
        super(siteURL);
    }
    
    /**
     * Declared archives win. The built URL replaces the superclass default only when construction
     * succeeds, and a missing license key yields null rather than any URL.
     */
    public URL getArchiveReference(String archiveId) throws CoreException {
        URL _url = null;
		_url = getArchiveURLfor(archiveId);
		if (_url == null) {
			_url = super.getArchiveReference(archiveId);

			// Any failure here, including a site that is not an UpdateSite, is logged and leaves
			// the superclass URL as the result.
			try {
				String licenseKey = ElbedorPortalNodeSDKEclipsePlugin.getDefault().getLicenseKey();
				if (licenseKey == null) {
					return null;
				}
				
				ElbedorPortalNodeSDKEclipsePlugin.BuildInformation info = ElbedorPortalNodeSDKEclipsePlugin.getInformation(ElbedorPortalNodeSDKEclipsePlugin.getLatestBuildNumber());

				String dlLine = new StringBuffer().append(((UpdateSite) getSite()).getLocationURL()).append(archiveId).append(
						"?sn=").append(licenseKey).append("&product=PNSDK&version=").append(PNVersionInfo.VERSION).append(
						"&build=").append(PNVersionInfo.BUILD).append("&hw=").append(info.hwChecksum).toString();

				_url = new URL(dlLine);
			} catch (Exception e) {
				logger.log(Level.SEVERE, "error while generating update site url.", e);
			}
		}
        return _url; 
    }

	/**
	 * Returns the URL of the first declared archive whose path equals the trimmed id, ignoring
	 * case, or null when the site has no archives or none match.
	 */
	private URL getArchiveURLfor(String archiveId) {
		URL _url = null;
		
		// find the archive reference by comparing the path of the archive
		boolean found = false;
		
		IArchiveReference[] archiveRefs = getSite().getArchives();
		
		if ( archiveRefs.length>0 ) {			
			// for every archive, compare its path with the given archive id
			for ( int i=0; i<archiveRefs.length && !found; i++ ) {			
				if ( archiveId.trim().equalsIgnoreCase(archiveRefs[i].getPath()) ) {
					_url = archiveRefs[i].getURL();
					
					found = true;
				}
			}
		}
		return _url;
	}
}

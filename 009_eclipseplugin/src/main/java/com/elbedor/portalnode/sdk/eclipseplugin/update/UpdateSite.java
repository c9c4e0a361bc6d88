package com.elbedor.portalnode.sdk.eclipseplugin.update;

import com.elbedor.portalnode.sdk.eclipseplugin.ElbedorPortalNodeSDKEclipsePlugin;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ResourceBundle;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.update.core.IFeature;
import org.eclipse.update.core.ISiteFeatureReference;
import org.eclipse.update.internal.core.UpdateCore;
import org.eclipse.update.internal.core.UpdateManagerUtils;
import org.eclipse.update.internal.model.SiteWithTimestamp;

/*
 * UpdateSite derived from SiteWithTimestamp
 */
public class UpdateSite extends SiteWithTimestamp {
    
    /**
     * Delegates unchanged to SiteWithTimestamp.
     */
    public void resolve(URL base, URL bundleURL) throws MalformedURLException {
        super.resolve(base, bundleURL);
    }
    
    protected ResourceBundle getResourceBundle(URL url) {
        return super.getResourceBundle(url);
    }
    
    /*
     * @see ISite#getFeatureReference(IFeature)
     */
    public ISiteFeatureReference getFeatureReference(IFeature feature) {
  
        // A null feature is logged and answered with null rather than an exception.
        if (feature==null){
            UpdateCore.warn("Site:getFeatureReference: The feature is null");
            return null;
        }
  
        // get all the feature references and search
        ISiteFeatureReference result = null;
        ISiteFeatureReference[] references = getFeatureReferences();
        // Returns the first reference matching either URL form. Returns null if the site has no
        // references or none match.
        for (int i=0; i<references.length; i++){
           result = references[i];
     
            // return rightaway if they point to the same URLs
            if (UpdateManagerUtils.sameURL(feature.getURL(), result.getURL())) return result;

            // the feature may have been requested with the license key appended
            // as query string, so compare against that url as well
            //
            // if a match is found, just return this feature reference
            try
			{
            	// Matches feature URLs built by createFeature, which end in "?sn=" plus the
            	// license key. A null key gives the literal suffix "?sn=null".
            	URL tryOtherURL = new URL(result.getURL().toString() + "?sn=" + ElbedorPortalNodeSDKEclipsePlugin.getDefault().getLicenseKey());
            	if ( UpdateManagerUtils.sameURL(feature.getURL(), tryOtherURL) ) return result;
			}
            catch (MalformedURLException e)
			{
				// A malformed candidate skips only the second comparison for this reference, and
				// the loop goes on.
				e.printStackTrace();
			}
        }
  
        UpdateCore.warn("Feature "+feature+" not found on site" + getURL());
        return null;
    }
    
    
    /*
     * @see ISite#createFeature(String, URL, IProgressMonitor)
     * appends the license key to the feature url if it is not already there
     */
    public IFeature createFeature(String type, URL url, IProgressMonitor monitor) throws CoreException {
    	URL modifiedUrl = null;
    	try
		{
          	String urlString = url.toString();
            // The key is appended only when "?sn=" appears nowhere in the URL, so it is never
            // added twice. For example, ".../f.jar" with key K becomes ".../f.jar?sn=K".
            if ( urlString.indexOf("?sn=") < 0 )
			{
            	String snKey = ElbedorPortalNodeSDKEclipsePlugin.getDefault().getLicenseKey();
				if (snKey != null)
				{
					modifiedUrl = new URL(url.toString()+ "?sn=" + snKey);
				}
				else
				{
					// Without a key no feature is created, and the CoreException carries WARNING
					// severity.
					throw new CoreException(new Status(Status.WARNING,"com.elbedor.portalnode.sdk.eclipseplugin",Status.OK, "Unable to check for updates since no license key was found.", null));
				}
			}
            else
			{
			    modifiedUrl = url;
			}
		}
		catch (MalformedURLException e)
		{
			e.printStackTrace();
			// A malformed URL yields null instead of an exception.
			return null;
		}
		IFeature feature = super.createFeature(type, modifiedUrl,monitor);
    	
     	return feature;
    }
}

package com.elbedor.portalnode.i18n;

import com.elbedor.lib.i18n.LanguageProvider;
import com.elbedor.lib.i18n.LanguageProviderWrapper;
import com.elbedor.portalnode.portal.Portal;

/**
 * Language provider wrapper of the portal: the language provider is the portal of the current request.
 */
public class PortalNodeLanguageProviderWrapper implements LanguageProviderWrapper {

	/* (non-Javadoc)
	 * @see com.elbedor.lib.i18n.LanguageProviderWrapper#getCurrentLanguageProvider()
	 */
	public LanguageProvider getCurrentLanguageProvider() {
		try {
			return Portal.getCurrentPortal();
		} catch (IllegalStateException e) {
			// outside of a request cycle there is no portal
			return null;
		}
	}
}

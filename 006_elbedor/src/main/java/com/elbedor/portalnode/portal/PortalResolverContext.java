package com.elbedor.portalnode.portal;

import com.elbedor.api.lib.resolving.Resolvable;
import com.elbedor.api.lib.resolving.ResolverContext;

/**
 * Resolver context "portal": provides the portal of the current request.
 */
public class PortalResolverContext implements ResolverContext {

	/* (non-Javadoc)
	 * @see com.elbedor.api.lib.resolving.ResolverContext#getResolvable()
	 */
	public Resolvable getResolvable() {
		try {
			return Portal.getCurrentPortal();
		} catch (IllegalStateException e) {
			// outside of a request cycle there is no portal
			return null;
		}
	}
}

package com.elbedor.portalnode.portal.rule;

import com.elbedor.lib.parser.rule.DefaultRuleTree;
import com.elbedor.portalnode.portal.Portal;

/**
 * The PortalRuleTree is derived from the DefaultRuleTree but adds a resolver for the
 * portal. The resolver is added with the key "portal".
 * 
 * Resolvable restrictions in the rule tree can be specified like this:
 * 
 * portal.parameters.pageid == 25
 */
public class PortalRuleTree extends DefaultRuleTree {

	/**
	 * Portal resolver
	 */
	Portal portalResolver;

	/**
	 * Create a new instance
	 * @param portalResolver resolver for the portal
	 */
	public PortalRuleTree(Portal portalResolver) {
		this.portalResolver = portalResolver;
		// The key "portal" is what lets rule expressions such as portal.parameters.pageid resolve
		// against this portal.
		addResolver("portal", portalResolver);
	}

	@Override
	protected DefaultRuleTree createInstance() {
		// Copies must again be PortalRuleTree instances bound to the same portal. shareResolvers
		// then passes on this tree's resolvers.
		DefaultRuleTree rt = new PortalRuleTree(portalResolver);

		rt.shareResolvers(this);
		return rt;
	}
}

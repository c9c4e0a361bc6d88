package com.elbedor.portalnode.formatter;

import com.elbedor.api.lib.exception.ParserException;
import com.elbedor.api.lib.rule.Rule;
import com.elbedor.api.lib.rule.RuleTree;
import com.elbedor.api.portalnode.imp.AbstractElbedorImp;
import com.elbedor.lib.log.NodeLogger;
import com.elbedor.portalnode.portal.Portal;
import com.elbedor.portalnode.portal.rule.PortalRuleTree;

/**
 * Imp to match rules against the portal
 */
public class ElbedorRuleMatcherImp extends AbstractElbedorImp implements ElbedorPortalImpInterface {
	protected Portal portal;
	
	/**
	 * Create empty instance
	 */
	public ElbedorRuleMatcherImp() {}

    /**
     * This method sets the interfaces PORTAL.
     * @param portal the current PORTAL object instance
     */
	public void setPortal(Portal portal) {
        this.portal = portal;
    }
    
	/**
	 * A new rule tree is built on every call against the current portal. Parse errors are logged
	 * and give false instead of propagating.
	 */
	public boolean matches(String ruleString) {
		RuleTree ruleTree = new PortalRuleTree(portal);
		try {
			ruleTree.parse(ruleString);
			
			Rule rule = new Rule(ruleTree);
			
			return(rule.match());
		} catch (ParserException error) {
			NodeLogger.getLogger(getClass()).error("rulematcher imp had an error", error);
		}
		return(false);
	}

	public void reset() {
	}
}

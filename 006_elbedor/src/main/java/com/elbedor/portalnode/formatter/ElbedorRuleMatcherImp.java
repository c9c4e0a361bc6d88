/*
 * Evaluates a rule expression against a portal. setPortal stores the portal, then matches parses
 * the expression into a portal-bound rule tree and returns the rule's result. setPortal must be
 * called first, because the tree is built from the stored portal.
 */
package com.elbedor.portalnode.formatter;

import com.elbedor.api.lib.exception.ParserException;
import com.elbedor.api.lib.rule.Rule;
import com.elbedor.api.lib.rule.RuleTree;
import com.elbedor.api.portalnode.imp.AbstractElbedorImp;
import com.elbedor.lib.log.NodeLogger;
import com.elbedor.portalnode.portal.Portal;
import com.elbedor.portalnode.portal.rule.PortalRuleTree;

/**
 * rule matching implementation for elbedor styled rules
 * 
 */
public class ElbedorRuleMatcherImp extends AbstractElbedorImp implements ElbedorPortalImpInterface {
	
	/**
	 * Portal instance
	 */
	protected Portal portal;

	/**
	 * @see com.elbedor.portalnode.formatter.ElbedorPortalImpInterface#setPortal(com.elbedor.portalnode.portal.Portal)
	 */
	public void setPortal(Portal portal) {
		this.portal = portal;
	}
	
	public boolean matches(String ruleExpression) {
		RuleTree ruleTree = new PortalRuleTree(portal);

		try {
			ruleTree.parse(ruleExpression);
			Rule rule = new Rule(ruleTree);
			return rule.match();
		} catch (ParserException e) {
			NodeLogger.getLogger(this.getClass()).error("rulematcher imp had an error", e);
		}
		// Reached only after a ParserException, so callers get the same false for a bad expression
		// as for a rule that does not match.
		return false;
	}

	public void reset() {}

}

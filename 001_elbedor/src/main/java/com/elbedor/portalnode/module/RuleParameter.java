/*
 * Holds a module parameter whose value is a Rule built once, at construction, from a rule string
 * parsed by a PortalRuleTree bound to the given portal; getValue and getRule both return that same
 * Rule.
 */
package com.elbedor.portalnode.module;

import com.elbedor.api.lib.exception.ParserException;
import com.elbedor.api.lib.rule.Rule;
import com.elbedor.lib.log.NodeLogger;
import com.elbedor.portalnode.portal.Portal;
import com.elbedor.portalnode.portal.rule.PortalRuleTree;
import com.elbedor.portalnode.templateparser.PRuleParamter;

/**
 * <b>RuleParameter</b>
 */
public class RuleParameter implements ModuleParameter {
	private Rule rule;

	public RuleParameter(PRuleParamter prule, Portal portal) {
		this(prule.getStringValue(), portal);
	}

	/**
	 * Leaves rule null, so getValue and getRule return null.
	 */
	public RuleParameter() {
	}

	public RuleParameter(String string, Portal portal) {
		PortalRuleTree ruleTree = new PortalRuleTree(portal);

		try {
			ruleTree.parse(string);
		} catch (ParserException e) {
			// A parse error is only logged; the Rule is still built over the tree in whatever
			// state the failed parse left it.
			NodeLogger.getLogger(getClass()).error("error while parsing rule [" + string + "]", e);
		}
		this.rule = new Rule(ruleTree);
	}

	public String getType() {
		return "RuleParameter";
	}

	public Object getValue() {
		return getRule();
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.elbedor.portalnode.module.ModuleParameter#destroyParameterEvent()
	 */
	public void destroyParameterEvent() {
	}

	public Rule getRule() {
		return this.rule;
	}
}

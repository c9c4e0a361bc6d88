package com.elbedor.portalnode.module;

import com.elbedor.api.lib.exception.ParserException;
import com.elbedor.api.lib.rule.Rule;
import com.elbedor.lib.log.NodeLogger;
import com.elbedor.portalnode.portal.Portal;
import com.elbedor.portalnode.portal.rule.PortalRuleTree;
import com.elbedor.portalnode.templateparser.PRuleParamter;

/**
 * This class is the implementation of a parameter that holds a rule. New instances can either be created empty, from a
 * PRuleParameter instance or from a String, that contains the textual representation of a rule.
 *
 */
public class RuleParameter implements ModuleParameter {

	/**
	 * Create a new instance from a PRuleParameter instance
	 *
	 * @param prule
	 *            PRuleParameter instance to transform
	 * @param portal
	 *            Portal instance
	 */
	public RuleParameter(PRuleParamter prule, Portal portal) {
		this(prule.getStringValue(), portal);
	}

	/**
	 * Create a new, empty instance
	 */
	public RuleParameter() {
	}

	/**
	 * Create a new instance from a String containing a rule definition
	 * @param string String define the rule
	 * @param portal Portal instance
	 */
	public RuleParameter(String string, Portal portal) {
		PortalRuleTree tree = new PortalRuleTree(portal);

		try {
			tree.parse(string);
		} catch (ParserException pe) {
			NodeLogger.getLogger(getClass()).error("error while parsing rule [" + string + "]", pe);
		}
		this.rule = new Rule(tree);
	}

	/**
	 * Get the type of this rule. The type is "RuleParameter"
	 *
	 * @return type "RuleParameter"
	 */
	public String getType() {
		return "RuleParameter";
	}

	/**
	 * Get the content of this rule as object. This is just the rule contained in a Java Object
	 *
	 * @return object contain the rule instance
	 */
	public Object getValue() {
		return this.getRule();
	}

	/**
	 * Destroy this rule parameter
	 */
	public void destroyParameterEvent() {
	}

	/**
	 * Get the contained rule instance
	 * @return the rule instance
	 */
	public Rule getRule() {
		return rule;
	}

	/**
	 * The rule implementation
	 */
	private Rule rule;
}

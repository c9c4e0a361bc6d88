package com.elbedor.portalnode.genericmodules.object.generator;

import com.elbedor.api.lib.exception.ParserException;
import com.elbedor.api.lib.resolving.Resolvable;
import com.elbedor.api.lib.rule.Rule;
import com.elbedor.api.lib.rule.RuleTree;
import com.elbedor.lib.log.NodeLogger;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkImpl;

/**
 * A link whose activity is decided by an optional rule parsed from linkRule, with the view
 * available under the name "view".
 */
public class LinkGenerator extends LinkImpl {

	private Rule rule;

	/**
	 * Initialize the rule, if set
	 * @param view current view
	 */
	public void init(View view) {
		if (this.isSetLinkRule()) {
			RuleTree tree = view.getModule().getElbedorPortletContext().createPortalRuleTree();
			tree.addResolver("view", view);
			try {
				// On a parse error only a warning is logged and the rule is left unchanged. After
				// a failed first init, the link therefore stays always active.
				tree.parse(this.getLinkRule());
				rule = new Rule(tree);
			} catch (ParserException e1) {
				NodeLogger.getLogger(this.getClass()).warn("error while parsing linkrule",
						e1);
			}
		}
	}

	/**
	 * Check, whether this link is active
	 * @param resolvable object in context
	 * @return true for active, false for inactive links
	 */
	public boolean isActive(Resolvable resolvable) {
		// if there was no rule set, the link is always active
		if (rule == null) {
			return true;
		}

		// if there was a resolvable given, match against it, otherwise match without one
		if (resolvable != null) {
			return rule.match(resolvable);
		} else {
			return rule.match();
		}
	}
}

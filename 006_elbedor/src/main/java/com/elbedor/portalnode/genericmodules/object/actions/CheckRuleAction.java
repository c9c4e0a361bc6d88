/*
 * Checks the syntax of the "rule" parameter by parsing it with the context's rule tree, without
 * matching it against any object. A missing rule is reported as "no rule given" and fails only
 * when "failifempty" is true.
 */
package com.elbedor.portalnode.genericmodules.object.actions;

import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.lib.exception.ParserException;
import com.elbedor.api.lib.rule.RuleTree;
import com.elbedor.api.portalnode.action.GenericPluggableAction;
import com.elbedor.api.portalnode.action.PluggableActionException;
import com.elbedor.api.portalnode.action.PluggableActionRequest;
import com.elbedor.api.portalnode.action.PluggableActionResponse;

/**
 * Checks whether the given rule can be parsed.
 */
public class CheckRuleAction extends GenericPluggableAction {

	/* (non-Javadoc)
	 * @see com.elbedor.api.portalnode.action.GenericPluggableAction#processAction(com.elbedor.api.portalnode.action.PluggableActionRequest, com.elbedor.api.portalnode.action.PluggableActionResponse)
	 */
	public boolean processAction(PluggableActionRequest request, PluggableActionResponse response) throws PluggableActionException {
		String ruleToTest = ObjectTransformer.getString(request.getParameter("rule"), null);
		// Defaults to false, so an absent rule normally lets the action succeed.
		boolean failIfNoRuleGiven = ObjectTransformer.getBoolean(request.getParameter("failifempty"), false);

		if (ruleToTest == null) {
			response.setFeedbackMessage("no rule given");
			return ! failIfNoRuleGiven;
		}

		RuleTree ruleTree = getContext().getRuleTree();

		try {
			ruleTree.parse(ruleToTest);
			return true;
		} catch (ParserException ex) {
			// On a parse error only the "error" feedback parameter carries the parser's message,
			// and the action returns false.
			response.setFeedbackMessageParameter("error", ex.getLocalizedMessage());
			return false;
		}
	}

}

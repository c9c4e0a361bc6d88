package com.elbedor.lib.parser.rule;

import com.elbedor.api.lib.rule.RuleTree;
import com.elbedor.lib.base.InvalidationListener;

/**
 * Operand of a rule whose value comes from outside the rule (e.g. from the
 * portal); it tells its listener when the value may have changed.
 */
public interface Operand {

	/**
	 * @return the value as string
	 */
	String getValue();

	/**
	 * @return all values as strings
	 */
	String[] getValues();

	/**
	 * Set the listener to invalidate when the value changes
	 * @param listener listener
	 */
	void setInvalidateListener(InvalidationListener listener);

	/**
	 * Remove the listener
	 */
	void removeListener();

	/**
	 * Create a copy of the operand for the given rule tree
	 * @param ruleTree rule tree
	 * @return copy
	 */
	Operand deepCopy(RuleTree ruleTree);
}

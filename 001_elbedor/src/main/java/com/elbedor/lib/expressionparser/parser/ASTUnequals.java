/*
 * Parse-tree node for the not-equal comparison that adds no fields. It overrides the same two
 * FunctionNode methods as the other operator nodes: it picks the unequal function from a supplied
 * store and reports Function.TYPE_UNEQUAL.
 */
package com.elbedor.lib.expressionparser.parser;

import com.elbedor.api.lib.expressionparser.functions.Function;
import com.elbedor.lib.expressionparser.functions.FunctionRegistry;

/** Unequals function */
public class ASTUnequals extends FunctionNode {

	public ASTUnequals(int id) {
		super(id);
	}

	public ASTUnequals(Parser p, int id) {
		super(p, id);
	}

	/*
	 * (non-Javadoc)
	 * @see com.elbedor.lib.expressionparser.parser.FunctionNode#getFunction(com.elbedor.lib.expressionparser.functions.FunctionRegistry$FunctionStore
	 * )
	 */
	protected Function getFunction(FunctionRegistry.FunctionStore functionStore) {
		// The store is supplied by the caller, so which implementation runs depends on that store
		// and not on this node.
		return functionStore.getUnequalFunction();
	}

	/*
	 * (non-Javadoc)
	 * @see com.elbedor.lib.expressionparser.parser.FunctionNode#getType()
	 */
	protected int getType() {
		return Function.TYPE_UNEQUAL;
	}

}

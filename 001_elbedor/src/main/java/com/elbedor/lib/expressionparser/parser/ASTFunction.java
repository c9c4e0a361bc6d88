/*
 * Node for a named function such as filter(...). The function is looked up by name, falling back
 * to parent stores. Every named function shares the NAMEDFUNCTION type.
 */
package com.elbedor.lib.expressionparser.parser;

import com.elbedor.api.lib.expressionparser.functions.Function;
import com.elbedor.lib.expressionparser.functions.FunctionRegistry;

/** Node of a named function such as if(...) */
public class ASTFunction extends FunctionNode {

	private String name;

	public ASTFunction(Parser p, int id, String name) {
		super(p, id);
		this.name = name;
	}

	protected Function getFunction(FunctionRegistry.FunctionStore functionStore) {
		return functionStore.getNamedFunction(name);
	}

	protected int getType() {
		return Function.NAMEDFUNCTION[0];
	}

	public String toString() {
		return "function " + name + "()";
	}
}

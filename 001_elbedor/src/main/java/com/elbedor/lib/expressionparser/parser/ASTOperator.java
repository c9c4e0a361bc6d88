package com.elbedor.lib.expressionparser.parser;

import com.elbedor.api.lib.expressionparser.functions.Function;
import com.elbedor.lib.expressionparser.functions.FunctionRegistry;

/** Node of an operator given by its function type (see {@link Function}) */
public class ASTOperator extends FunctionNode {

	private int type;

	public ASTOperator(Parser p, int id, int type) {
		super(p, id);
		this.type = type;
	}

	protected Function getFunction(FunctionRegistry.FunctionStore functionStore) {
		return functionStore.getFunction(type);
	}

	protected int getType() {
		return type;
	}

	public String toString() {
		return "operator " + type;
	}
}

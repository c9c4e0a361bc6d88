package com.elbedor.lib.parser.rule.functions;

import java.util.Vector;

/**
 * Named function of a rule.
 */
public interface Function {

	/**
	 * @return minimum number of parameters
	 */
	int getMinParameterCount();

	/**
	 * @return maximum number of parameters
	 */
	int getMaxParameterCount();

	/**
	 * @return default name
	 */
	String getName();

	/**
	 * @return all names of the function
	 */
	String[] getAllNames();

	/**
	 * Execute the function
	 * @param params parameters
	 * @return result
	 */
	Object execute(Vector params);
}

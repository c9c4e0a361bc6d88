package com.elbedor.lib.parser.rule.functions;

import java.util.Vector;

/**
 * Default implementation of a "subrule" function
 */
public class SubruleFunction implements Function {

	/**
	 * List of names
	 */
	private static final String[] NAMES = { "subrule" };

	/**
	 * Create a new subrule function instance
	 */
	public SubruleFunction() {}

	/**
	 * Return the minimum parameter count
	 * @return minimum param count
	 */
	public int getMinParameterCount() {
		// The minimum and maximum are both 2, so the function takes exactly two parameters.
		return 2;
	}

	/**
	 * Return the maximum parameter count
	 * @return maximum param count
	 */
	public int getMaxParameterCount() {
		return 2;
	}

	/**
	 * Return the default name
	 * @return default name
	 */
	public String getName() {
		return NAMES[0];
	}

	/**
	 * Return a list of all names
	 * @return all names
	 */
	public String[] getAllNames() {
		// This returns the static array itself, so any change a caller makes to it shows up in all
		// instances and in getName().
		return NAMES;
	} 

	/**
	 * Execute; the function is not implemented and always returns an empty string
	 * @param params parameters
	 * @return empty string
	 */
	public Object execute(Vector params) {
		// The parameters are ignored and the result never depends on them.
		return "";
	}
}

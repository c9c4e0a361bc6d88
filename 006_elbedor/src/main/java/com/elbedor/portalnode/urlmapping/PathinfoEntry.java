package com.elbedor.portalnode.urlmapping;

/**
 * Class used to evaluate path info
 */
public class PathinfoEntry {

	/**
	 * Flag for greedy values
	 */
	private boolean isGreedy = false;

	/**
	 * Static value for non-greedy entries
	 */
	private String staticValue = null;

	/**
	 * Name of parameter to set (only set for non-static parts)
	 */
	private String parameterName;

	/**
	 * Position of entry
	 */
	private int position;

	/**
	 * Create instance of a pathinfo entry
	 * @param greedy greedy flag
	 * @param staticValue static value
	 * @param parameterName name of parameter
	 * @param position position of parameter
	 */
	public PathinfoEntry(boolean greedy, String staticValue, String parameterName, int position) {
		// A null staticValue makes this a parameter entry. Any non-null value, even an empty
		// string, makes it static, whatever the greedy flag says.
		this.isGreedy = greedy;
		this.staticValue = staticValue;
		this.parameterName = parameterName;
		this.position = position;
	}

	/**
	 * Get the greedy flag
	 * @return true, when entry is greedy, false if not
	 */
	public boolean isGreedy() {
		return isGreedy;
	}

	/**
	 * Set the greedy flag
	 * @param greedy true for greedy flag
	 */
	public void setGreedy(boolean greedy) {
		this.isGreedy = greedy;
	}

	/**
	 * Get the static value (used for non-greedy entries)
	 * @return static value
	 */
	public String getStaticValue() {
		return staticValue;
	}

	/**
	 * Set the static value (used for non-greedy entries)
	 * @param value static value
	 */
	public void setStaticValue(String value) {
		// Setting null here turns the entry into a parameter entry.
		this.staticValue = value;
	}

	/**
	 * Get the name of the parameter (used for non-static entries)
	 * @return parameter name
	 */
	public String getParameterName() {
		return parameterName;
	}

	/**
	 * Set the name of the parameter (used for non-static entries)
	 * @param name parameter name
	 */
	public void setParameterName(String name) {
		this.parameterName = name;
	}

	/**
	 * Return true, if the entry is a static (no parameter) entry, false if not
	 * @return static flag
	 */
	public boolean isStatic() {
		// This check alone decides the kind of entry. parameterName is not consulted, so a static
		// entry may still carry one.
		return staticValue != null;
	}

	/**
	 * Get the position of this entry
	 * @return position
	 */
	public int getPosition() {
		return position;
	}

	/**
	 * Set the position of this entry
	 * @param position
	 */
	public void setPosition(int position) {
		this.position = position;
	}
}

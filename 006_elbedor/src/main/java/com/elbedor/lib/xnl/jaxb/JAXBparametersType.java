package com.elbedor.lib.xnl.jaxb;

/**
 * Grammar Definition for a &lt;parameters&gt; Element
 */

public interface JAXBparametersType {

	/**
	 * Get the value of the &lt;param&gt; Element
	 */
	public JAXBparamType[] getParam();

	/**
	 * Get the value of the &lt;param&gt; Element
	 */
	public JAXBparamType getParam(int _index);

	/**
	 * Get the length of the &lt;param&gt; Element
	 */
	public int getParamLength();

	/**
	 * Set the value of the &lt;param&gt; Element
	 */
	public void setParam(JAXBparamType[] param_);

	/**
	 * Set the value of the &lt;param&gt; Element
	 */
	public JAXBparamType setParam(int _index, JAXBparamType param_);

	/**
	 * Checks the existence of the &lt;param&gt; Element
	 */
	public boolean isSetParam();

	/**
	 * Removes the &lt;param&gt; Element
	 */
	public void unsetParam();

}

package com.elbedor.lib.xnl.jaxb;

/**
 * Grammar Definition for a &lt;functions&gt; Element
 */
public interface JAXBfunctionsType {

	/**
	 * Get the value of the &lt;function&gt; Element
	 */
	public JAXBfunctionType[] getFunction();

	/**
	 * Get the value of the &lt;function&gt; Element
	 */
	public JAXBfunctionType getFunction(int _index);

	/**
	 * Get the length of the &lt;function&gt; Element
	 */
	public int getFunctionLength();

	/**
	 * Set the value of the &lt;function&gt; Element
	 */
	public void setFunction(JAXBfunctionType[] function_);

	/**
	 * Set the value of the &lt;function&gt; Element
	 */
	public JAXBfunctionType setFunction(int _index, JAXBfunctionType function_);

	/**
	 * Checks the existence of the &lt;function&gt; Element
	 */
	public boolean isSetFunction();

	/**
	 * Removes the &lt;function&gt; Element
	 */
	public void unsetFunction();

}

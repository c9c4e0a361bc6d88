package com.elbedor.lib.xnl.jaxb;

/**
 * Grammar Definition for a &lt;packages&gt; Element
 */
public interface JAXBpackagesType {

	/**
	 * Get the value of the &lt;package&gt; Element
	 */
	public JAXBpackageType[] getPackage();

	/**
	 * Get the value of the &lt;package&gt; Element
	 */
	public JAXBpackageType getPackage(int _index);

	/**
	 * Get the length of the &lt;package&gt; Element
	 */
	public int getPackageLength();

	/**
	 * Set the value of the &lt;package&gt; Element
	 */
	public void setPackage(JAXBpackageType[] package_);

	/**
	 * Set the value of the &lt;package&gt; Element
	 */
	public JAXBpackageType setPackage(int _index, JAXBpackageType package_);

	/**
	 * Checks the existence of the &lt;package&gt; Element
	 */
	public boolean isSetPackage();

	/**
	 * Removes the &lt;package&gt; Element
	 */
	public void unsetPackage();

}

package com.elbedor.lib.xnl.jaxb;

/**
 * Grammar Definition for a &lt;configuration&gt; Element
 */
public interface JAXBconfigurationType {

	/**
	 * Get the value of the &lt;packages&gt; Element
	 */
	public JAXBpackagesType getPackages();

	/**
	 * Set the value of the &lt;packages&gt; Element
	 */
	public void setPackages(JAXBpackagesType packages_);

	/**
	 * Checks the existence of the &lt;packages&gt; Element
	 */
	public boolean isSetPackages();

	/**
	 * Removes the &lt;packages&gt; Element
	 */
	public void unsetPackages();

}

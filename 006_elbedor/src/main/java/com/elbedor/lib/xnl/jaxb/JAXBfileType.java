package com.elbedor.lib.xnl.jaxb;

/**
 * Grammar Definition for a &lt;file&gt; Element
 */
public interface JAXBfileType {

	/**
	 * Get the value of the <code>signature</code> attribute
	 */
	public String getSignature();

	/**
	 * Set the value of the <code>signature</code> attribute
	 */
	public void setSignature(String signature_);

	/**
	 * Checks the existence of the <code>signature</code> attribute
	 */
	public boolean isSetSignature();

	/**
	 * Removes the <code>signature</code> attribute
	 */
	public void unsetSignature();

	/**
	 * Get the value of the <code>keyname</code> attribute
	 */
	public String getKeyname();

	/**
	 * Set the value of the <code>keyname</code> attribute
	 */
	public void setKeyname(String keyname_);

	/**
	 * Checks the existence of the <code>keyname</code> attribute
	 */
	public boolean isSetKeyname();

	/**
	 * Removes the <code>keyname</code> attribute
	 */
	public void unsetKeyname();

}

package com.elbedor.lib.xnl.jaxb;

/**
 * Grammar Definition for a &lt;replace&gt; Element
 */
public interface JAXBreplaceType {

	/**
	 * Get the value of the <code>type</code> attribute
	 */
	public String getType();

	/**
	 * Set the value of the <code>type</code> attribute
	 */
	public void setType(String type_);

	/**
	 * Checks the existence of the <code>type</code> attribute
	 */
	public boolean isSetType();

	/**
	 * Removes the <code>type</code> attribute
	 */
	public void unsetType();

	/**
	 * Get the value of the <code>value</code> attribute
	 */
	public String getValue();

	/**
	 * Set the value of the <code>value</code> attribute
	 */
	public void setValue(String value_);

	/**
	 * Checks the existence of the <code>value</code> attribute
	 */
	public boolean isSetValue();

	/**
	 * Removes the <code>value</code> attribute
	 */
	public void unsetValue();
}

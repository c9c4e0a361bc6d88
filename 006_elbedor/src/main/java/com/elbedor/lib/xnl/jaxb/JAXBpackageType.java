package com.elbedor.lib.xnl.jaxb;

/**
 * Grammar Definition for a &lt;package&gt; Element
 */
public interface JAXBpackageType {

	/**
	 * Get the value of the <code>key</code> attribute
	 */
	public String getKey();

	/**
	 * Set the value of the <code>key</code> attribute
	 */
	public void setKey(String key_);

	/**
	 * Checks the existence of the <code>key</code> attribute
	 */
	public boolean isSetKey();

	/**
	 * Removes the <code>key</code> attribute
	 */
	public void unsetKey();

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
	 * Get the value of the &lt;description&gt; Element
	 */
	public String getDescription();

	/**
	 * Set the value of the &lt;description&gt; Element
	 */
	public void setDescription(String description_);

	/**
	 * Checks the existence of the &lt;description&gt; Element
	 */
	public boolean isSetDescription();

	/**
	 * Removes the &lt;description&gt; Element
	 */
	public void unsetDescription();

	/**
	 * Get the value of the &lt;functions&gt; Element
	 */
	public JAXBfunctionsType getFunctions();

	/**
	 * Set the value of the &lt;functions&gt; Element
	 */
	public void setFunctions(JAXBfunctionsType functions_);

	/**
	 * Checks the existence of the &lt;functions&gt; Element
	 */
	public boolean isSetFunctions();

	/**
	 * Removes the &lt;functions&gt; Element
	 */
	public void unsetFunctions();

	/**
	 * Get the value of the <code>name</code> attribute
	 */
	public String getName();

	/**
	 * Set the value of the <code>name</code> attribute
	 */
	public void setName(String name_);

	/**
	 * Checks the existence of the <code>name</code> attribute
	 */
	public boolean isSetName();

	/**
	 * Removes the <code>name</code> attribute
	 */
	public void unsetName();

}

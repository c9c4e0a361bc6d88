package com.elbedor.lib.xnl.jaxb;

/**
 * Grammar Definition for a &lt;param&gt; Element
 */
public interface JAXBparamType {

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
	 * Get the value of the &lt;replace&gt; Element
	 */
	public JAXBreplaceType getReplace();

	/**
	 * Set the value of the &lt;replace&gt; Element
	 */
	public void setReplace(JAXBreplaceType replace_);

	/**
	 * Checks the existence of the &lt;replace&gt; Element
	 */
	public boolean isSetReplace();

	/**
	 * Removes the &lt;replace&gt; Element
	 */
	public void unsetReplace();

	/**
	 * Get the value of the <code>optional</code> attribute
	 */
	public String getOptional();

	/**
	 * Set the value of the <code>optional</code> attribute
	 */
	public void setOptional(String optional_);

	/**
	 * Checks the existence of the <code>optional</code> attribute
	 */
	public boolean isSetOptional();

	/**
	 * Removes the <code>optional</code> attribute
	 */
	public void unsetOptional();

	/**
	 * Get the value of the <code>default</code> attribute
	 */
	public String getDefault();

	/**
	 * Set the value of the <code>default</code> attribute
	 */
	public void setDefault(String default_);

	/**
	 * Checks the existence of the <code>default</code> attribute
	 */
	public boolean isSetDefault();

	/**
	 * Removes the <code>default</code> attribute
	 */
	public void unsetDefault();
}

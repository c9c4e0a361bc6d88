package com.elbedor.lib.xnl.jaxb;

/**
 * Grammar Definition for a &lt;function&gt; Element
 */
public interface JAXBfunctionType {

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
	 * Get the value of the &lt;parameters&gt; Element
	 */
	public JAXBparametersType getParameters();

	/**
	 * Set the value of the &lt;parameters&gt; Element
	 */
	public void setParameters(JAXBparametersType parameters_);

	/**
	 * Checks the existence of the &lt;parameters&gt; Element
	 */
	public boolean isSetParameters();

	/**
	 * Removes the &lt;parameters&gt; Element
	 */
	public void unsetParameters();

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
	 * Get the value of the &lt;cache&gt; Element
	 */
	public JAXBcacheType getCache();

	/**
	 * Set the value of the &lt;cache&gt; Element
	 */
	public void setCache(JAXBcacheType cache_);

	/**
	 * Checks the existence of the &lt;cache&gt; Element
	 */
	public boolean isSetCache();

	/**
	 * Removes the &lt;cache&gt; Element
	 */
	public void unsetCache();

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

	/**
	 * Get the value of the &lt;file&gt; Element
	 */
	public JAXBfileType getFile();

	/**
	 * Set the value of the &lt;file&gt; Element
	 */
	public void setFile(JAXBfileType file_);

	/**
	 * Checks the existence of the &lt;file&gt; Element
	 */
	public boolean isSetFile();

	/**
	 * Removes the &lt;file&gt; Element
	 */
	public void unsetFile();

}

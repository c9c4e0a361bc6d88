package com.elbedor.lib.xnl.jaxb;

/**
 * Grammar Definition for the &lt;cache&gt; Element of a XNL function
 */
public interface JAXBcacheType {

	/**
	 * Get the value of the &lt;allowcache&gt; Element
	 */
	public String getAllowcache();

	/**
	 * Set the value of the &lt;allowcache&gt; Element
	 */
	public void setAllowcache(String allowcache_);

	/**
	 * Checks the existence of the &lt;allowcache&gt; Element
	 */
	public boolean isSetAllowcache();

	/**
	 * Removes the &lt;allowcache&gt; Element
	 */
	public void unsetAllowcache();

	/**
	 * Get the value of the &lt;interval&gt; Element
	 */
	public java.math.BigInteger getInterval();

	/**
	 * Set the value of the &lt;interval&gt; Element
	 */
	public void setInterval(java.math.BigInteger interval_);

	/**
	 * Checks the existence of the &lt;interval&gt; Element
	 */
	public boolean isSetInterval();

	/**
	 * Removes the &lt;interval&gt; Element
	 */
	public void unsetInterval();

	/**
	 * Get the value of the &lt;republish&gt; Element
	 */
	public String getRepublish();

	/**
	 * Set the value of the &lt;republish&gt; Element
	 */
	public void setRepublish(String republish_);

	/**
	 * Checks the existence of the &lt;republish&gt; Element
	 */
	public boolean isSetRepublish();

	/**
	 * Removes the &lt;republish&gt; Element
	 */
	public void unsetRepublish();

}

package com.elbedor.portalnode.cnintegration;

/**
 * A portlet that resolves plinks (links to content objects) in rendered output.
 */
public interface PLinkProcessor {

	/**
	 * Replace the plinks in the given text
	 * @param text text with plinks
	 * @return text with the plinks resolved
	 */
	public String processPLinks(String text);

	/**
	 * Resolve a plink given in a velocity template
	 * @param linkId id of the link
	 * @return resolved link, or the link id when it cannot be resolved
	 */
	public String processVelocityPLinks(String linkId);
}

package com.elbedor.lib.render;

/**
 * The URL of a link to a rendered object, as a {@link RenderUrlFactory} creates it; its string form is the
 * link written into the rendered code.
 */
public interface RenderUrl {

	/**
	 * Get the link
	 * @return the URL as it is written into the code
	 */
	public String toString();
}

package com.elbedor.lib.render;

import com.elbedor.api.lib.exception.NodeException;

/**
 * An object that renders itself to a string.
 */
public interface Renderable {

	/**
	 * Render this object
	 * @param renderResult render result that collects the messages of the rendering
	 * @return the rendered code
	 * @throws NodeException
	 */
	public String render(RenderResult renderResult) throws NodeException;
}

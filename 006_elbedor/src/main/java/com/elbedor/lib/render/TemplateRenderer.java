package com.elbedor.lib.render;

import com.elbedor.api.lib.exception.NodeException;

/**
 * A renderer of template code (the "content" tags of a template, the "xnl" tags, ...), registered by name at
 * the {@link RendererFactory}.
 */
public interface TemplateRenderer {

	/**
	 * Render the template code
	 * @param renderResult render result that collects the messages
	 * @param template template code
	 * @return rendered code
	 * @throws NodeException
	 */
	public String render(RenderResult renderResult, String template) throws NodeException;
}

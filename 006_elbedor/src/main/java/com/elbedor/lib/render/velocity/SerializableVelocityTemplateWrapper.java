package com.elbedor.lib.render.velocity;

import java.io.Serializable;

import org.apache.velocity.Template;

/**
 * Holds a parsed Velocity template in a cache. The template itself is not serializable: after the wrapper was
 * serialized, it holds no template and the source is parsed again.
 */
public class SerializableVelocityTemplateWrapper implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * the parsed template
	 */
	private transient Template template;

	/**
	 * Create a wrapper for the given template
	 * @param template parsed template
	 */
	public SerializableVelocityTemplateWrapper(Template template) {
		this.template = template;
	}

	/**
	 * Get the parsed template
	 * @return template or null (after serialization)
	 */
	public Template getTemplate() {
		return template;
	}
}

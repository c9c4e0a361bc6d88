package com.elbedor.contentnode.factory.object;

import com.elbedor.contentnode.object.Template;

/**
 * Factory of templates (table template).
 */
public class TemplateFactory extends AbstractFactory {

	/**
	 * Create the factory
	 * @param configKey key of the node configuration
	 */
	public TemplateFactory(String configKey) {
		super(configKey);
		provide(Template.class, Template.TYPE_TEMPLATE, "template", Template.class);
	}

}

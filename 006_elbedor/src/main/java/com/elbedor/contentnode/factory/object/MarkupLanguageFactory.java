package com.elbedor.contentnode.factory.object;

import com.elbedor.contentnode.object.MarkupLanguage;

/**
 * Factory of markup languages (table ml).
 */
public class MarkupLanguageFactory extends AbstractFactory {

	/**
	 * Create the factory
	 * @param configKey key of the node configuration
	 */
	public MarkupLanguageFactory(String configKey) {
		super(configKey);
		provide(MarkupLanguage.class, MarkupLanguage.TYPE_MARKUPLANGUAGE, "ml", MarkupLanguage.class);
	}
}

package com.elbedor.contentnode.factory.object;

import com.elbedor.contentnode.object.ContentLanguage;

/**
 * Factory of content languages (table contentgroup).
 */
public class LanguageFactory extends AbstractFactory {

	/**
	 * Create the factory
	 * @param configKey key of the node configuration
	 */
	public LanguageFactory(String configKey) {
		super(configKey);
		provide(ContentLanguage.class, ContentLanguage.TYPE_CONTENTLANGUAGE, "contentgroup", ContentLanguage.class);
	}
}

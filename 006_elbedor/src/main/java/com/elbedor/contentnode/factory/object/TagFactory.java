package com.elbedor.contentnode.factory.object;

import com.elbedor.contentnode.object.ObjectTagDefinitionCategory;
import com.elbedor.contentnode.object.ContentTag;
import com.elbedor.contentnode.object.ObjectTag;
import com.elbedor.contentnode.object.ObjectTagDefinition;
import com.elbedor.contentnode.object.TemplateTag;

/**
 * Factory of content tags, template tags, object tags and their definitions (tables contenttag,
 * templatetag, objtag).
 */
public class TagFactory extends AbstractFactory {

	/**
	 * Create the factory
	 * @param configKey key of the node configuration
	 */
	public TagFactory(String configKey) {
		super(configKey);
		provide(ObjectTagDefinitionCategory.class, ObjectTagDefinitionCategory.TYPE_OBJTAG_DEF_CATEGORY, "objprop_category", ObjectTagDefinitionCategory.class);
		provide(ContentTag.class, ContentTag.TYPE_CONTENTTAG, "contenttag", ContentTag.class);
		provide(TemplateTag.class, TemplateTag.TYPE_TEMPLATETAG, "templatetag", TemplateTag.class);
		provide(ObjectTag.class, ObjectTag.TYPE_OBJECTTAG, "objtag", ObjectTag.class);
		provide(ObjectTagDefinition.class, ObjectTagDefinition.TYPE_OBJTAG_DEF, "objtag", ObjectTagDefinition.class);
	}

}

package com.elbedor.contentnode.factory.object;

import com.elbedor.contentnode.object.ConstructCategory;
import com.elbedor.contentnode.object.Construct;

/**
 * Factory of constructs (table construct).
 */
public class ConstructFactory extends AbstractFactory {

	/**
	 * Create the factory
	 * @param configKey key of the node configuration
	 */
	public ConstructFactory(String configKey) {
		super(configKey);
		provide(ConstructCategory.class, ConstructCategory.TYPE_CONSTRUCT_CATEGORY, "construct_category", ConstructCategory.class);
		provide(Construct.class, Construct.TYPE_CONSTRUCT, "construct", Construct.class);
	}

}

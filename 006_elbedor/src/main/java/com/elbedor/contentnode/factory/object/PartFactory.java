package com.elbedor.contentnode.factory.object;

import com.elbedor.contentnode.object.Part;

/**
 * Factory of construct parts (table part).
 */
public class PartFactory extends AbstractFactory {

	/**
	 * Create the factory
	 * @param configKey key of the node configuration
	 */
	public PartFactory(String configKey) {
		super(configKey);
		provide(Part.class, Part.TYPE_PART, "part", Part.class);
	}

}

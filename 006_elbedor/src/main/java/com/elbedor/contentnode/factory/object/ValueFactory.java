package com.elbedor.contentnode.factory.object;

import com.elbedor.contentnode.object.Value;

/**
 * Factory of values (table value).
 */
public class ValueFactory extends AbstractFactory {

	/**
	 * Create the factory
	 * @param configKey key of the node configuration
	 */
	public ValueFactory(String configKey) {
		super(configKey);
		provide(Value.class, Value.TYPE_VALUE, "value", Value.class);
	}

}

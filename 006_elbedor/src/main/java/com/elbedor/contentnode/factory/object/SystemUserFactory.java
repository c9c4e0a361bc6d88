package com.elbedor.contentnode.factory.object;

import com.elbedor.contentnode.object.SystemUser;

/**
 * Factory of users (table systemuser).
 */
public class SystemUserFactory extends AbstractFactory {

	/**
	 * Create the factory
	 * @param configKey key of the node configuration
	 */
	public SystemUserFactory(String configKey) {
		super(configKey);
		provide(SystemUser.class, SystemUser.TYPE_SYSTEMUSER, "systemuser", SystemUser.class);
	}

}

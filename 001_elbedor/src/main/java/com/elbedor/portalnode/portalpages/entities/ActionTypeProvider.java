/*
 * Lets an action give its name through either the 'name' or the 'type' attribute, with 'name'
 * winning when both are set.
 */
package com.elbedor.portalnode.portalpages.entities;

import com.elbedor.lib.log.NodeLogger;
import com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl;

public class ActionTypeProvider extends JAXBactionsTypeImpl.ActionTypeImpl {

	public boolean isSetName() {
		return super.isSetName() || super.isSetType();
	}

	public String getName() {
		if (super.isSetName() && super.isSetType()) {
			logger.error("An action has provided a 'name' {" + super.getName() + "} as well as a 'type' attribute {"
					+ super.getType() + "} - 'type' will be ignored !");
		}

		// Logging above happens on every call, not just once.
		if (super.isSetName()) {
			return super.getName();
		} else {
			return super.getType();
		}
	}

	private static NodeLogger logger = NodeLogger.getNodeLogger(ActionTypeProvider.class);
}

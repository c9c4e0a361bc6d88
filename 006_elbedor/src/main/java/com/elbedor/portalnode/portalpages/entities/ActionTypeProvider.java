package com.elbedor.portalnode.portalpages.entities;

import com.elbedor.lib.log.NodeLogger;
import com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl;

/**
 * The internal structure of portlet action definitions is different from
 * the one stored in the xml db file. There the "name" property might be provided
 * as "type". This class provides this automatically for the getName()
 */
public class ActionTypeProvider extends JAXBactionsTypeImpl.ActionTypeImpl {

	/**
	 * log
	 */
	private static NodeLogger logger = NodeLogger.getNodeLogger(ActionTypeProvider.class);

	/* (non-Javadoc)
	 * @see com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl.ActionTypeImpl#isSetName()
	 */
	public boolean isSetName() {
		// A type attribute counts as a name, since getName falls back to it.
		return super.isSetName() || super.isSetType();
	}

	/* (non-Javadoc)
	 * @see com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl.ActionTypeImpl#getName()
	 */
	public String getName() {
		// Name wins over type; when both are set, the error is logged on every call.
		if (super.isSetName() && super.isSetType()) {
			logger.error("An action has provided a 'name' {" + super.getName() + "} as well as a 'type' attribute {" + super.getType() + "} - 'type' will be ignored !");
		}
		if (super.isSetName()) {
			return super.getName();
		} else {
			return super.getType();
		}
	}
}

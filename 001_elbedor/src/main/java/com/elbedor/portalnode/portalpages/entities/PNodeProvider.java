package com.elbedor.portalnode.portalpages.entities;

import com.elbedor.lib.jaxb.JAXBHelper;
import com.elbedor.lib.log.NodeLogger;
import com.elbedor.portalnode.portalpages.entities.impl.PnodeImpl;

import java.io.StringWriter;

import javax.xml.bind.JAXBException;

/**
 * PNodeProvider that holds the xml code of the PNode
 */
public class PNodeProvider extends PnodeImpl {

	/**
	 * Xmlcode of the pnode
	 */
	protected String pnodeCode;

	/**
	 * Flag that is true, if the pnode has been marshalled
	 */
	protected boolean pnodeCodeMarshalled = false;

	/**
	 * Get the xml code of this pnode
	 * @return xml code
	 */
	public synchronized String getCode() {
		// The pnode is marshalled at most once per object. The flag is set in finally, so after a
		// failure every later call returns null without retrying.
		if (!pnodeCodeMarshalled) {
			StringWriter writer = new StringWriter();

			try {
				JAXBHelper.marshall(PortletEntitiesProvider.CONTEXT_PATH, this, writer);
				pnodeCode = writer.toString();
			} catch (JAXBException e) {
				NodeLogger.getNodeLogger(getClass())
						.error("Error while checking pnode {" + getId() + "}", e);
			} finally {
				pnodeCodeMarshalled = true;
			}
		}

		return pnodeCode;
	}
}

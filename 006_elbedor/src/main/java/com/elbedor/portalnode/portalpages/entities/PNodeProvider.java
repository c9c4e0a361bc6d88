/*
 * Converts this pnode to XML once, through JAXBHelper with the shared entities context path, and
 * caches the text. getCode is synchronized, so concurrent callers share that single conversion.
 */
package com.elbedor.portalnode.portalpages.entities;

import com.elbedor.lib.jaxb.JAXBHelper;
import com.elbedor.lib.log.NodeLogger;
import com.elbedor.portalnode.portalpages.entities.impl.PnodeImpl;

import java.io.StringWriter;

import javax.xml.bind.JAXBException;

public class PNodeProvider extends PnodeImpl {

	protected String pnodeCode = null;

	protected boolean pnodeCodeMarshalled = false;

	/**
	 * Get the code (xml representation) of the pnode.
	 * @return code of the pnode.
	 */
	public synchronized String getCode() {
		if(!this.pnodeCodeMarshalled) {
			StringWriter writer = new StringWriter();

			try {
				JAXBHelper.marshall(PortletEntitiesProvider.CONTEXT_PATH, this, writer);
				this.pnodeCode = writer.toString();
			} catch (JAXBException e) {
				NodeLogger.getNodeLogger(this.getClass()).error("Error while checking pnode {" + this.getId() + "}", e);
			} finally {
				// The flag is set even when marshalling fails, so the error is logged once and
				// every later call returns null.
				this.pnodeCodeMarshalled = true;
			}
		}

		return this.pnodeCode;
	}

}

/*
 * Runs setProperty on a wrapped Changeable with the portlet pushed onto PortletRequestContext. It
 * inherits read access and the choice of portlet from ContextResolvableWrapper.
 */
package com.elbedor.portalnode.portlet;

import com.elbedor.api.lib.exception.InsufficientPrivilegesException;
import com.elbedor.api.lib.resolving.Changeable;
import com.elbedor.api.portalnode.portlet.ElbedorPortlet;

public class ContextChangeableWrapper extends ContextResolvableWrapper
	implements Changeable {

	protected Changeable wrappedChangeable;

	public ContextChangeableWrapper(Changeable wrappedChangeable, ElbedorPortlet portlet) {
		super(wrappedChangeable, portlet);
		this.wrappedChangeable = wrappedChangeable;
	}

	/**
	 * The pop sits in finally so that each push is undone even when setProperty throws. With a
	 * null portlet neither push nor pop happens, which keeps them paired.
	 */
	public boolean setProperty(String key, Object value)
		throws InsufficientPrivilegesException {
		try {
			if (portlet != null) {
				PortletRequestContext.pushPortlet(portlet);
			}
			return wrappedChangeable.setProperty(key, value);
		} finally {
			if (portlet != null) {
				PortletRequestContext.popPortlet();
			}
		}
	}

	public String toString() {
		return wrappedChangeable != null ? wrappedChangeable.toString() : super.toString();
	}
}

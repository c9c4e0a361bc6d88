package com.elbedor.portalnode.genericmodules.object.generator;

import com.elbedor.api.lib.resolving.Resolvable;
import com.elbedor.portalnode.genericmodules.object.jaxb.Link;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkListImpl;

import java.util.Iterator;

/**
 * This class generates links out of links which are provided in the instance document
 *
 */
public class LinkListGenerator extends LinkListImpl {

	/**
	 * Init event
	 *
	 */
	public void init(View view) {
		// Only LinkGenerator entries are initialised; other entries are skipped.
		Iterator iter = getLinks().iterator();

		while (iter.hasNext()) {
			Object object = iter.next();

			if (object instanceof LinkGenerator) {
				((LinkGenerator) object).init(view);
			}
		}
	}

	/**
	 * This method finds the active link according to the link guide data and the context of the resolvable
	 * 
	 * @param resolvable
	 *            current context
	 * @return active link or null if no link is active
	 */
	public Link getActiveLink(Resolvable resolvable) {
		// Checked in list order and the first active link wins, so the order in the instance
		// document decides between links that match together. Non-LinkGenerator entries are never
		// returned.
		Iterator iter = getLinks().iterator();

		while (iter.hasNext()) {
			Object object = iter.next();

			if (object instanceof LinkGenerator) {
				LinkGenerator link = (LinkGenerator) object;

				if (link.isActive(resolvable)) {
					return link;
				}
			}
		}

		return null;
	}
}

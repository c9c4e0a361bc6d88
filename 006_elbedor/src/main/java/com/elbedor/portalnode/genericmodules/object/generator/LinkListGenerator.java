package com.elbedor.portalnode.genericmodules.object.generator;

import com.elbedor.api.lib.resolving.Resolvable;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkListImpl;

import java.util.Iterator;

public class LinkListGenerator extends LinkListImpl {

	/**
	 * Search for active link from this list
	 * @param resolvable resolvable in context
	 * @return active link or null, if no active link could be found
	 */
	public com.elbedor.portalnode.genericmodules.object.jaxb.Link getActiveLink(Resolvable resolvable) {
		// Returns the first active LinkGenerator in list order; other entries are skipped, and
		// null means none matched.
		Iterator iter = getLinks().iterator();

		while (iter.hasNext()) {
			Object o = iter.next();
			if (o instanceof LinkGenerator) {
				LinkGenerator link = (LinkGenerator) o;
				if (link.isActive(resolvable)) {
					return link;
				}
			}
		}

		return null;
	}

	/**
	 * Initialize the link rules
	 * @param view current view
	 */
	public void init(View view) {
		// Rules exist only after init. Before it every LinkGenerator counts as active, so the
		// first one would always win.
		Iterator iter = getLinks().iterator();

		while (iter.hasNext()) {
			Object o = iter.next();
			if (o instanceof LinkGenerator) {
				LinkGenerator link = (LinkGenerator) o;
				link.init(view);
			}
		}
	}
}

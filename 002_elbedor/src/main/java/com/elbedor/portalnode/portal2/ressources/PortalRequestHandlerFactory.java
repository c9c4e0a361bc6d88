/*
 * Builds a map from the keys "page" and "singleportlet" to one handler instance each during init,
 * and getRessource looks a key up, so repeated lookups return the same shared handler.
 */
package com.elbedor.portalnode.portal2.ressources;

import com.elbedor.portalnode.portal2.requesthandler.PortalPageRequestHandler;
import com.elbedor.portalnode.portal2.requesthandler.PortalRequestHandler;
import com.elbedor.portalnode.portal2.requesthandler.SinglePortletRequestHandler;

import java.util.HashMap;
import java.util.Map;

/**
 * This factory delivers PortalRequestHandlers
 */
public class PortalRequestHandlerFactory implements RessourceFactory {
	
	public void init() {
		requestHandler = new HashMap();
		
		PortalRequestHandler page = new PortalPageRequestHandler();
		requestHandler.put("page", page);
		
		PortalRequestHandler singleportlet = new SinglePortletRequestHandler();
		requestHandler.put("singleportlet", singleportlet);
	}

	/**
	 * init must run first, because the map is only created there; a key with no entry, such as the
	 * empty string, yields null.
	 */
	public Object getRessource(Object key) {
		return requestHandler.get(key);
	}

	Map requestHandler;
}

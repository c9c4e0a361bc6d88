package com.elbedor.contentnode.factory.url;

import com.elbedor.lib.render.RenderUrl;

/**
 * Only the inherited link management setting is kept; this factory never builds a render URL.
 */
public class PortalUrlFactory extends AbstractRenderUrlFactory {

	/**
	 * <p>
	 * Return null for all calls to this method
	 */
	public RenderUrl createRenderUrl(Class targetObjClass, Object targetObjId) {
		return null;
	}
}

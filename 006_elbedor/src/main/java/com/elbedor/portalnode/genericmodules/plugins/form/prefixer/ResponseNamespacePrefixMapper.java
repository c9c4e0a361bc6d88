package com.elbedor.portalnode.genericmodules.plugins.form.prefixer;

import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.portalnode.portal.ElbedorPortletResponse;
import com.elbedor.portalnode.portlet.PortletRequestContext;

import javax.portlet.ActionRequest;
import javax.portlet.RenderResponse;
import javax.portlet.ResourceResponse;

/**
 * A prefixer that does use the response namespace.
 */
public class ResponseNamespacePrefixMapper extends DefaultPrefixMapper {
	/**
	 * Create an instance fo the prefixer with given base prefix
	 * @param basePrefix base prefix
	 */
	public ResponseNamespacePrefixMapper(String basePrefix) {
		super(basePrefix);
	}

	/* (non-Javadoc)
	 * @see com.elbedor.portalnode.genericmodules.plugins.form.prefixer.DefaultPrefixMapper#getNamespace()
	 */
	public String getNamespace() {
		// The namespace is looked up on every call from the current request context. Render
		// response comes first, then resource response, then the action request attribute. Only
		// after that does the value from setNamespace apply.
		RenderResponse renderResponse = PortletRequestContext.getRenderResponse();
		ResourceResponse resourceResponse = PortletRequestContext.getResourceResponse();
		ActionRequest actionRequest = PortletRequestContext.getActionRequest();

		if (renderResponse instanceof ElbedorPortletResponse) {
			// Only ElbedorPortletResponse offers getOldNamespace. Any other response type falls
			// through to the next source.
			return ((ElbedorPortletResponse) renderResponse).getOldNamespace();
		}
		if (resourceResponse instanceof ElbedorPortletResponse) {
			return ((ElbedorPortletResponse) resourceResponse).getOldNamespace();
		}
		if (actionRequest != null) {
			// A missing attribute becomes null here and falls back to the stored namespace.
			String namespace = ObjectTransformer.getString(actionRequest.getAttribute("com.elbedor.actionnamespace"), null);

			if (namespace != null) {
				return namespace;
			}
			return super.getNamespace();
		}
		return super.getNamespace();
	}
}

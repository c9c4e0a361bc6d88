/*
 * Makes the namespace in front of every full path and encoded name follow the current portlet
 * request instead of a fixed value. DefaultPrefixMapper builds getFullPath, and through it
 * getFullPrefix, encode and decode, from getNamespace, so overriding it here changes all of them.
 */
package com.elbedor.portalnode.genericmodules.plugins.form.prefixer;

import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.portalnode.portal.ElbedorPortletResponse;
import com.elbedor.portalnode.portlet.PortletRequestContext;

import javax.portlet.ActionRequest;
import javax.portlet.RenderResponse;
import javax.portlet.ResourceResponse;

public class ResponseNamespacePrefixMapper extends DefaultPrefixMapper {
	/**
	 * Create an instance of the ResponseNamespacePrefixMapper with a given base prefix
	 * @param basePrefix base prefix
	 */
	public ResponseNamespacePrefixMapper(String basePrefix) {
		super(basePrefix);
	}

	/*
	 * (non-Javadoc)
	 * @see com.elbedor.portalnode.genericmodules.plugins.form.prefixer.DefaultPrefixMapper#getNamespace()
	 */
	public String getNamespace() {
		RenderResponse renderResponse = PortletRequestContext.getRenderResponse();
		ResourceResponse resourceResponse = PortletRequestContext.getResourceResponse();
		ActionRequest actionRequest = PortletRequestContext.getActionRequest();

		// The render response is checked first, then the resource response, then the action
		// request, and the first that applies wins; the namespace kept by setNamespace is used
		// only when none of them supplies one.
		if (renderResponse instanceof ElbedorPortletResponse) {
			return ((ElbedorPortletResponse) renderResponse).getOldNamespace();
		} else if (resourceResponse instanceof ElbedorPortletResponse) {
			return ((ElbedorPortletResponse) resourceResponse).getOldNamespace();
		} else if (actionRequest != null) {
            // The request attribute takes precedence for actions; when it yields no string, the
            // stored namespace is used.
            String actionNamespace=ObjectTransformer.getString(actionRequest.getAttribute("com.elbedor.actionnamespace"),null);
            if(actionNamespace!=null){
                return actionNamespace;
            }
            return super.getNamespace();
        } else {
			return super.getNamespace();
		}

	}
}

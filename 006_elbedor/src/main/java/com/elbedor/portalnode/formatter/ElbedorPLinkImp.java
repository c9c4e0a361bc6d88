package com.elbedor.portalnode.formatter;

import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.portalnode.imp.AbstractElbedorImp;
import com.elbedor.api.portalnode.portlet.ElbedorPortlet;
import com.elbedor.api.portalnode.portlet.ElbedorPortletContext;
import com.elbedor.lib.etc.StringUtils;
import com.elbedor.portalnode.cnintegration.PLinkProcessor;
import com.elbedor.portalnode.portal.Portal;

/**
 * Implementation for generating PLinks in velocity
 *
 */
public class ElbedorPLinkImp extends AbstractElbedorImp implements ElbedorPortalImpInterface, ElbedorContextImpInterface {
	
	/**
	 * Portal instance
	 */
	private Portal portal;
    
    private ElbedorPortletContext context;
	
	/**
	 * Set the portal instance this imp should use
	 * @param portal portal instance
	 */
	public void setPortal(Portal portal) {
		this.portal = portal; 
	}
    
    /**
     * Generate a plink to a fragment of this portlet
     * @param linkId fragment id
     * @param portletId name/id of other portlet than the current portlet
     * @return the generated plink
     */
    public String to(String linkId, String portletId) {
        return to(linkId, portletId, false);
    }
	
    
    /**
     * Generate a plink to a fragment of this portlet
     * @param linkId fragment id
     * @param portletId name/id of other portlet than the current portlet
     * @param escapeXML true if the link should be escaped as XML
     * @return the generated plink
     */
    public String to(String linkId, String portletId, boolean escapeXML) {
		// A null link id returns null before any portlet lookup, so escaping is never applied to
		// it.
		if (linkId == null) {
			return null;
		}
		ElbedorPortlet portlet = null;
        
        if (!ObjectTransformer.isEmpty(portletId)) {
            portlet = portal.getPortlet(portletId);
        }
        
        // If no portlet id was given, or the named portlet cannot process plinks, fall back to the
        // portlet of the current context. Without a context, the portal resolves the link below.
        if (!(portlet instanceof PLinkProcessor) && this.context != null) {
            portlet = portal.getPortlet(this.context.getModuleId());
        }
        
		String link = null;
		// The portlet's result counts as handled only when it differs from the input link id.
		if (portlet instanceof PLinkProcessor) {
			link = ((PLinkProcessor) portlet).processVelocityPLinks(linkId);
			if (linkId.equals(link)) {
				// portlet class does not support velocity plinks
				link = portal.processVelocityPLinks(linkId);
			}
		} else {
			link = portal.processVelocityPLinks(linkId);
		}
        
        // Escaping is applied after resolution, whichever path produced the link.
        if (escapeXML && link != null) {
            link = StringUtils.escapeXML(link);
        }
        
        return link;
	}
    
    /**
     * Generate a plink to a fragment of this portlet
     * @param linkId fragment id
     * @param escapeXML true if the link should be escaped as XML
     * @return the generated plink
     */
    public String to(String linkId, boolean escapeXML) {
        return to(linkId, null, escapeXML);
    }
    
    /**
     * Generate a plink to a fragment of this portlet
     * @param linkId fragment id
     * @return the generated plink
     */
    public String to(String linkId) {
        return to(linkId, null, false);
    }

	/**
	 * @see com.elbedor.api.portalnode.imp.ElbedorStatefulImpInterface#reset()
	 */
	public void reset() {}

	/**
	 * @see ElbedorContextImpInterface#setElbedorPortletContext(ElbedorPortletContext)
	 */
	public void setElbedorPortletContext(ElbedorPortletContext context) {
        this.context = context;
	}
}

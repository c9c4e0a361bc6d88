package com.elbedor.portalnode.module.plugin;

import com.elbedor.portalnode.portal.ElbedorRenderResponse;

import java.util.Map;

import javax.portlet.BaseURL;
import javax.portlet.PortletURL;
import javax.portlet.ResourceURL;

/**
 * response that is send to the plugin when is issueing a rendering command to its portlet. The response handles all
 * communication with the user, as well as the generation of new portlet URL's (for example for AJAX ajactions). This class
 * slightly modifies the given URL's from the ElbedorPortletURL class.
 */
public class ElbedorPluginRenderResponse extends ElbedorRenderResponse {
	
	/**
	 * base response object that this response delegates to. If set to null, the objects methods handle the jobs
	 * itself
	 */
	protected ElbedorRenderResponse baseResponse=null;
	
	/**
	 * id of this plugin
	 */
	protected String pluginid=null;
	
	/**
	 * create a new response 
	 * @param pluginid id of this plugin
	 * @param moduleid id of this portlet
	 * @param boxid id of this generated box id 
	 * @param absoluteServerUrl absolute server url
	 */
	public ElbedorPluginRenderResponse(String pluginid,String moduleid,String boxid,String absoluteServerUrl) {
		super(moduleid,boxid,absoluteServerUrl,true);	// the representation has to be absolute !
		this.pluginid=pluginid;
	}
	
	/**
	 * creates a new response
	 * @param moduleId
	 * @param baseResponse
	 */
	public ElbedorPluginRenderResponse(String pluginid,String moduleid,ElbedorRenderResponse baseResponse,String absoluteServerUrl) {
		// The box id is taken from the base response, so URLs created here address the same box.
		// baseResponse must not be null, or getPboxId throws NullPointerException.
		this(pluginid,moduleid,baseResponse.getPboxId(),absoluteServerUrl);
		// Set after this(...) so the header and property methods below forward to the base
		// response instead of this object's own storage.
		this.baseResponse = baseResponse;
	}


	/**
	 * {@inheritDoc}
	 */
	public PortletURL createRenderURL() {
		// create the url (type 1: render)
		PortletURL renderURL = new ElbedorPluginPortletURL(pluginid, ElbedorPluginPortletURL.RENDER, portletId, absoluteServerURL, pboxId);

		setPortletURLParameters(renderURL, "com.elbedor.portalnode.renderurl.");
		return renderURL;
	}

	/**
	 * {@inheritDoc}
	 */
	public PortletURL createActionURL() {
		// type 2: action
		PortletURL actionURL = new ElbedorPluginPortletURL(pluginid, ElbedorPluginPortletURL.ACTION, portletId, absoluteServerURL, pboxId);

		setPortletURLParameters(actionURL, "com.elbedor.portalnode.actionurl.");
		return actionURL;
	}

	/**
	 * {@inheritDoc}
	 */
	public ResourceURL createResourceURL() {
		// type 4: resource
		ResourceURL resourceURL = new ElbedorPluginPortletURL(pluginid, ElbedorPluginPortletURL.RESOURCE, portletId, absoluteServerURL, pboxId);

		// The cast to BaseURL selects the setPortletURLParameters overload that takes a BaseURL; a
		// ResourceURL is always a BaseURL, so the cast cannot fail.
		setPortletURLParameters((BaseURL) resourceURL, "com.elbedor.portalnode.resourceurl.");
		return resourceURL;
	}

	/* (non-Javadoc)
	 * @see com.elbedor.portalnode.portal.ElbedorRenderResponse#addHeader(java.lang.String, java.lang.String)
	 */
	public void addHeader(String header, String value) {
		// With a base response, headers go to it so they end up with that response; otherwise this
		// response keeps them itself.
		if (baseResponse!=null) {
			baseResponse.addHeader(header,value);
		} else {
			super.addHeader(header,value);
		}
	}


	/* (non-Javadoc)
	 * @see com.elbedor.portalnode.portal.ElbedorRenderResponse#getHeaders()
	 */
	public Map getHeaders() {
		// Reads from the same place addHeader writes to; both methods must branch on baseResponse
		// the same way.
		if (baseResponse!=null) {
			return baseResponse.getHeaders();
		} else {
			return super.getHeaders();
		}
	}


	/* (non-Javadoc)
	 * @see com.elbedor.portalnode.portal.ElbedorRenderResponse#addProperty(java.lang.String, java.lang.String)
	 */
	public void addProperty(String key, String value) {
		// Properties follow the same rule as headers: forwarded when a base response exists, kept
		// locally otherwise.
		if (baseResponse!=null) {
			baseResponse.addProperty(key,value);
		} else {
			super.addProperty(key,value);
		}
	}


	/* (non-Javadoc)
	 * @see com.elbedor.portalnode.portal.ElbedorRenderResponse#setProperty(java.lang.String, java.lang.String)
	 */
	public void setProperty(String key, String value) {
		if (baseResponse!=null) {
			baseResponse.setProperty(key,value);
		} else {
			super.setProperty(key,value);
		}
	}


	/* (non-Javadoc)
	 * @see com.elbedor.portalnode.portal.ElbedorRenderResponse#getProperty(java.lang.String)
	 */
	public String getProperty(String key) {
		if (baseResponse!=null) {
			return baseResponse.getProperty(key);
		} else {
			return super.getProperty(key);
		}
	}


	/* (non-Javadoc)
	 * @see com.elbedor.portalnode.portal.ElbedorRenderResponse#getPropertyValues(java.lang.String)
	 */
	public String[] getPropertyValues(String key) {
		if (baseResponse!=null) {
			return baseResponse.getPropertyValues(key);
		} else {
			return super.getPropertyValues(key);
		}
	}


	/* (non-Javadoc)
	 * @see com.elbedor.portalnode.portal.ElbedorRenderResponse#getProperties()
	 */
	public Map getProperties() {
		if (baseResponse!=null) {
			return baseResponse.getProperties();
		} else {
			return super.getProperties();
		}
	}
}

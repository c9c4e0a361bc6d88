package com.elbedor.portalnode.genericmodules.plugins;

import com.elbedor.api.portalnode.portlet.ElbedorPortlet;

import java.io.IOException;

import javax.portlet.PortletException;
import javax.portlet.RenderRequest;
import javax.portlet.RenderResponse;

/**
 * This class is a helper class used to give a report about a plugins content.
 * It generates a plugins output, when its toString is called, so generation will only be done when it is needed
 */
public class PluginOnDemandRenderer {
	private ElbedorPortlet portlet;
	private RenderRequest request;
	private RenderResponse response;
	private String pluginName;
	/**
	 * Null means not yet rendered. A failed render caches "" so it is not attempted again.
	 */
	private String result=null;

	/**
	 * Create an instance of this renderer
	 */
	public PluginOnDemandRenderer(ElbedorPortlet portlet,String pluginName, RenderRequest request, RenderResponse response) {
		this.portlet=portlet;
		this.request=request;
		this.response=response;
    this.pluginName=pluginName;
	}

	/**
	 * Generate the plugin results, if not already done and return them
	 */
	public String toString() {
		// Rendering runs at most once, however often toString is called.
		if (result!=null)
			return result;
		try {
			result=portlet.renderPlugin(pluginName,request,response);
			return result;
		} catch (PortletException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		// Errors are only printed; the placeholder becomes empty instead of failing the
		// surrounding output.
		result="";
		return "";
	}
}

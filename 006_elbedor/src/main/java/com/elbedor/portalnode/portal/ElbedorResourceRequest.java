package com.elbedor.portalnode.portal;

import com.elbedor.api.portalnode.portlet.ElbedorPortletContext;
import com.elbedor.portalnode.portlet.PortletApplication;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.portlet.PortalContext;
import javax.portlet.ResourceRequest;
import javax.servlet.http.HttpServletRequest;

/**
 * Implementation of the JSR 286 ResourceRequest.
 */
public class ElbedorResourceRequest extends ElbedorPortletRequest implements ResourceRequest {
	/**
	 * resource Id
	 */
	protected String resourceId;
	
	/**
	 * Create an instance of this class
	 * @param pboxid pboxid of the portlet
	 * @param context portlet context
	 * @param request servlet request
	 * @param preferences portlet preferences
	 * @param publicRenderParameters public render parameters
	 * @param portalContext portal context
	 * @param contextPath context path
	 * @param portalApplication portal application
	 * @param portletModeString current portlet mode as string
	 * @param resourceId the resource Id that shall be passed to the portlet
	 */
	public ElbedorResourceRequest(String pboxid, ElbedorPortletContext context, HttpServletRequest request, ElbedorPortletPreferences preferences, Map<String, String[]> publicRenderParameters, PortalContext portalContext, String contextPath, PortletApplication portalApplication, String portletModeString, String resourceId) {
		// The request's own parameters are merged with the "mappedParameters" request attribute
		// before the superclass sees them; the attribute may be absent.
		super(pboxid, context, request, preferences, mergeMaps(request.getParameterMap(), (Map)request.getAttribute("mappedParameters")), publicRenderParameters, portalContext, contextPath, portalApplication, portletModeString);
		this.resourceId = resourceId;
	}
	
	/**
	 * Merge the given parameter maps of resource parameters and additional parameters
	 * @param resourceParams resource parameters
	 * @param additionalParams additional parameters, null will be ignored
	 * @return map with all parameters
	 */
	protected final static Map<String, String[]> mergeMaps(Map<String, String[]> resourceParams, Map<String, String[]> additionalParams) {
		// Works on a new map, so neither argument map is changed.
		Map<String, String[]> mergedMap = additionalParams == null ? new HashMap<String, String[]>() : new HashMap<String, String[]>(additionalParams);
		
		// Request parameters override additional parameters of the same name.
		mergedMap.putAll(resourceParams);

		// for p.* parameters, we store a 'trimmed' key in this map
		Map<String, String[]> renderParams = new HashMap<String, String[]>();

		// first: remove all elbedor.* (internal elbedor) parameters and p.* (portlet parameters).
		for (Iterator<String> iter = mergedMap.keySet().iterator(); iter.hasNext();) {
			String key = iter.next();
			// elbedor.* and p.* keys never reach the portlet under their raw names; p.* values
			// reappear without the two-character prefix, so "p.page" becomes "page". Trimmed names
			// are not filtered again: "p.elbedor.x" yields "elbedor.x".
			if (key.startsWith("elbedor.") || key.startsWith("p.")) {
				if (key.startsWith("p.")) {
					renderParams.put(key.substring(2), mergedMap.get(key));
				}
				iter.remove();
			}
		}

		// now merge the 'trimmed' render parameters into the resource parameters
		for (Map.Entry<String, String[]> entry : renderParams.entrySet()) {
			// On a name clash the values are unioned: resource values first in their order, then
			// render values not yet present. Example: page=["1"] and p.page=["2","1"] give
			// page=["1","2"]. Duplicates already among the resource values are kept.
			if (mergedMap.containsKey(entry.getKey())) {
				// ok, there already is a parameter with this key. we now need
				// to merge.
				String[] resourceValues = mergedMap.get(entry.getKey());
				List<String> resourceValuesList = new Vector<String>();

				// build a list of all resource values
				for (int i = 0; i < resourceValues.length; i++)
					resourceValuesList.add(resourceValues[i]);

				// now add all render parameter values which are not already in
				// this list
				String[] renderValues = entry.getValue();
				for (int i = 0; i < renderValues.length; i++) {
					if (!resourceValuesList.contains(renderValues[i])) {
						resourceValuesList.add(renderValues[i]);
					}
				}

				// and overwrite the resource values with the merged list.
				mergedMap.put(entry.getKey(), resourceValuesList.toArray(new String[resourceValuesList.size()]));
			} else {
				// there are no such parameters in the request, overwrite
				mergedMap.put(entry.getKey(), entry.getValue());
			}
		}

		return mergedMap;
	}
    
	/**
	 * @see javax.portlet.ResourceRequest#getCacheability()
	 */
	public String getCacheability() {
		return null;
	}

	/**
	 * @see javax.portlet.ResourceRequest#getETag()
	 */
	public String getETag() {
		return null;
	}

	/**
	 * @see javax.portlet.ResourceRequest#getPrivateRenderParameterMap()
	 */
	public Map getPrivateRenderParameterMap() {
		// Resource requests always report no private render parameters.
		return Collections.EMPTY_MAP;
	}

	/**
	 * @see javax.portlet.ResourceRequest#getResourceID()
	 */
	public String getResourceID() {
		return resourceId;
	}

	/**
	 * @see javax.portlet.ResourceRequest#getPortletInputStream()
	 */
	public InputStream getPortletInputStream() throws IOException {
		// Reads the body of the underlying servlet request.
		return getRequest().getInputStream();
	}
}

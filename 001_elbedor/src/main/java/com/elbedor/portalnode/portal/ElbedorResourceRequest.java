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
 * extending implementation for the javax.portlet.ResourceRequest,
 * as opposed to the ElbedorPortletRequest.
 * The additional methods to support are:
 * getCacheability(), getETag(), getPrivateRenderParameterMap()
 */
public class ElbedorResourceRequest extends ElbedorPortletRequest implements ResourceRequest {

	protected String resourceId;

	/**
	 * parameters, renderParameters, servletRequest, context, portletConfig must be supplied from outside, as this object
	 * is set up based on the return of the single-phase call (one call, process and render as well)
	 * @param portletId Portlet ID
	 * @param context portlet context
	 * @param servletRequest servlet request
	 * @param preferences preferences
	 * @param renderParameters render parameters
	 * @param portletContext servlet context
	 * @param mode portlet mode
	 * @param portletApplication portlet application
	 * @param resourceId id which is returned when the resource is rendered
	 */
	public ElbedorResourceRequest(String portletId, ElbedorPortletContext context,
			HttpServletRequest servletRequest,
			ElbedorPortletPreferences preferences, Map renderParameters,
			PortalContext portletContext, String path,
			PortletApplication portletApplication, String mode,
			String resourceId) {
		// The superclass gets the merged request and "mappedParameters" map as its parameters, not
		// the renderParameters argument.
		super(portletId, context, servletRequest, preferences,
				mergeMaps(servletRequest.getParameterMap(), (Map)servletRequest.getAttribute("mappedParameters")),
				portletContext, path, portletApplication, mode);
		this.resourceId = resourceId;
	}

	/**
	 * this merges parameterMap from servletRequest with map in mappedParameters and all ParameterMaps from the processAction-Request.
	 * The map is then stripped of all HarmonizedParameters.
	 */
	protected final static Map mergeMaps(Map parameterMap,
			Map mappedParameters) {

		// create new map and copy all elements from mappedParameters
		mappedParameters = mappedParameters == null?new HashMap():new HashMap(mappedParameters);

		// merge map with parameterMap -> parameterMap overwrites old values with new values
		mappedParameters.putAll(parameterMap);

		// finally strip the map for all harmonized Parameters
		// first search for them
		Map harmonizedParameters = new HashMap();

		// iterate over keys and get harmonized Renderparameters and remove them from original mappedParameters
		Iterator keysIt = mappedParameters.keySet().iterator();

		// to make Harmonized RenderParameters look different from other, harmonized starts with 'p.'
		while (keysIt.hasNext()) {
			// Keys are cast to String and values later to String[], so both maps must hold only
			// those types.
			String key = (String) keysIt.next();
			// Keys starting with "elbedor." are dropped. Keys starting with "p." are dropped too,
			// but their values are kept under the unprefixed name, so "p.page" becomes "page".
			if (key.startsWith("elbedor.") || key.startsWith("p.")) {
				if (key.startsWith("p.")) {
					harmonizedParameters.put(key.substring(2), mappedParameters.get(key));
				}
				// Removing through the iterator is what lets keys be dropped while the key set is
				// being walked.
				keysIt.remove();
			}
		}

		// merge params from processAction into Map
		Iterator parameterIt = harmonizedParameters.entrySet().iterator();
		while (parameterIt.hasNext()) {
			Map.Entry requestEntry = (Map.Entry) parameterIt.next();
			// When the plain name already exists, the values are merged. Existing values come
			// first, and new ones are appended only if not already present. For example, {"a","b"}
			// merged with {"b","c"} gives {"a","b","c"}.
			if (mappedParameters.containsKey(requestEntry.getKey())) {
				// merge the two parameter values
				// first get the two values as String[]
				String[] oldParam = (String[]) mappedParameters.get(requestEntry.getKey());
				List mergedParam = new Vector<String>();
				// add old params
				for (int i=0;i<oldParam.length;i++) {
					mergedParam.add(oldParam[i]);
				}
				// add new params
				String[] newParams  = (String[]) requestEntry.getValue();
				for (int i=0;i<newParams.length;i++) {
					if (!mergedParam.contains(newParams[i])) {
						mergedParam.add(newParams[i]);
					}
				}
				// put merged values into original map
				mappedParameters.put(requestEntry.getKey(), mergedParam.toArray(new String[mergedParam.size()]));
			} else {
				// With no plain entry of that name, the harmonized value array is used as it is.
				mappedParameters.put(requestEntry.getKey(), requestEntry.getValue());
			}
		}

		return mappedParameters;
	}

	/**
	 * No cacheability level is reported for resource requests.
	 */
	public String getCacheability() {
		return null;
	}

	public String getETag() {
		return null;
	}

	/**
	 * Private render parameters are always empty here.
	 */
	public Map getPrivateRenderParameterMap() {
		return Collections.EMPTY_MAP;
	}

	public String getResourceID() {
		return resourceId;
	}

	/**
	 * The body is read straight from the underlying servlet request.
	 */
	public InputStream getPortletInputStream() throws IOException {
		return getRequest().getInputStream();
	}

}

package com.elbedor.portalnode.portal;

import com.elbedor.lib.genericexceptions.NotYetImplementedException;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.portlet.PortletRequest;
import javax.portlet.RenderRequest;

/**
 * <p>ElbedorRenderRequest is the RenderRequest, which is used for extracting parameters
 * and additional Information from the Portlet-Container.</p>
 * 
 *
 */
public class ElbedorRenderRequest extends ElbedorPortletRequestWrapper implements RenderRequest {

	/**
	 * parameters for the render request.
	 */
	Map renderParameters = null;
    
	/**
	 * Create a new ElbedorRenderRequest for the given PortletRequest
	 * @param portletRequest the request to build this render request from
	 */
	public ElbedorRenderRequest(PortletRequest portletRequest) {
		// With no render parameters, every lookup goes straight to the wrapped request.
		this(portletRequest, null);
	}
    
	/**
	 * Create a new ElbedorRenderRequest for the given PortletRequest
	 * @param portletRequest the request to build this render request from
	 * @param params the parameters for this render request
	 */
	public ElbedorRenderRequest(PortletRequest portletRequest, Map params) {
		super(portletRequest);
		this.renderParameters = params;
		
		// set the portlet-preferences to readOnly
		if (portletRequest instanceof ElbedorPortletRequest) {
			ElbedorPortletRequest elbedorPortletRequest = (ElbedorPortletRequest) portletRequest;
            
			elbedorPortletRequest.getElbedorPortletPreferences().setReadOnly(true);
		}
	}

	public String getParameter(String name) {
		// first check, if the render parameters contain this value. 
		// If they don't contain it, ask the PortletRequest-Wrapper
		if (this.renderParameters != null) {
			Object value = this.renderParameters.get(name);
			// An empty array, or a value that is neither String[] nor String, falls through to the
			// wrapped request.
			if (value instanceof String[]) {
				String[] retArr = (String[]) value;
				if (retArr.length > 0)
					return retArr[0];
			} else if (value instanceof String) {
				return (String) value;
			}
		}
		// else: Have no result, ask the PortletRequest-Wrapper
		return super.getParameter(name);
	}
    
	public String[] getParameterValues(String name) {
		// first check, if the render parameters contain this value. 
		// If they don't contain it, ask the PortletRequest-Wrapper
		if (this.renderParameters != null) {
			Object values = this.renderParameters.get(name);
            
			if (values instanceof String[])
				return (String[])values;
			else if (values instanceof String)
				return new String[] { values.toString()};
		}
		// else: Have no result, ask the PortletRequest-Wrapper
		return super.getParameterValues(name);        
	}

	public Enumeration getParameterNames() {
		// combine the parameter maps and create a Combined-Enumeration
		Enumeration orgEnum = super.getParameterNames();
		// A name present in both sources is enumerated only once.
		Map extraParameters = null;
		if (this.renderParameters != null) {
			extraParameters = new HashMap(this.renderParameters);
			extraParameters.keySet().removeAll(super.getParameterMap().keySet());
		}
		return new CombinedEnumeration(orgEnum, extraParameters);
	}
    
	/**
	 * Class implementing a combined enumeration for the keys of a map
	 * and a complete wrapped enumeration.
	 * 
	 * <p>The map may be null.</p>
	 */
	protected class CombinedEnumeration implements Enumeration {

		protected Enumeration enumeration;
		protected Iterator iterator;
        
		public CombinedEnumeration (Enumeration enumeration, Map map) {
			this.enumeration = enumeration;
            
			if (map!=null) {
			    this.iterator = map.keySet().iterator();
			} else {
	          this.iterator = null;			    
			}
		}
    
		public boolean hasMoreElements() {
			// The wrapped enumeration is drained first, then the map keys.
			return (this.enumeration.hasMoreElements() || (iterator != null && this.iterator.hasNext()));
		}

		public Object nextElement() {
			// After both sources are exhausted this returns null.
			return (this.enumeration.hasMoreElements() ? this.enumeration.nextElement() : 
				(iterator != null ? this.iterator.next() : null));
		}
    
	}

	public String getETag() {
		// TODO implement support for etags
		throw new NotYetImplementedException();
	}

	/**
	 * return a copy of the generated/managed parameters
	 * @return a copy of the generated/managed parameters
	 */
	public Map getParameterMap() {
		Map parameterMap = new HashMap();

		parameterMap.putAll(super.getParameterMap());
		if (renderParameters != null) {
			// Render parameters replace same-named ones from the wrapped request. The map is new,
			// but the value arrays are shared.
			Iterator it = renderParameters.entrySet().iterator();
			while (it.hasNext()) {
				Map.Entry entry = (Map.Entry) it.next();
				Object value = entry.getValue();
				parameterMap.put(entry.getKey(), value instanceof String ? new String[] { (String) value } : value);
			}
		}
		return parameterMap;
	}
    
}

package com.elbedor.portalnode.portal;

import com.elbedor.lib.genericexceptions.NotYetImplementedException;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.portlet.PortletRequest;
import javax.portlet.RenderRequest;

/**
 * Implementation of the JSR 168 RenderRequest as wrapper for an existing PortletRequest.
 * The render parameter values which were set with the RenderRequest are overwritten the action or render parameter values.
 */
public class ElbedorRenderRequest extends ElbedorPortletRequestWrapper implements RenderRequest {

	/**
	 * combination of the private and public render parameters
	 */
	private Map<String, String[]> renderParameters = null;

	/**
	 * public render parameters
	 */
	private Map<String, String[]> publicRenderParameters = null;
	
	/**
	 * private render parameters
	 */
	private Map<String, String[]> privateRenderParameters = null;

	/**
	 * Create an instance of this class
	 * @param portletRequest portlet request that provides the behaviour
	 */
	public ElbedorRenderRequest(PortletRequest portletRequest) {
		this(portletRequest, null, null);
	}
	
	/**
	 * Create an instance of this class with the given parameter maps
	 * @param portletRequest portlet request that provides the behaviour
	 * @param privateRenderParameters map of private render parameters (may be null)
	 * @param publicRenderParameters map of public render parameters (may be null)
	 */
	public ElbedorRenderRequest(PortletRequest portletRequest, Map<String, String[]> privateRenderParameters, Map<String, String []> publicRenderParameters) {
		super(portletRequest);
		this.privateRenderParameters = privateRenderParameters;
		this.publicRenderParameters = publicRenderParameters;

		// renderParameters stays null when both maps are null, so every parameter getter then
		// falls through to the wrapped request.
		if (this.privateRenderParameters != null || this.publicRenderParameters != null) {
			renderParameters = new HashMap<String, String[]>();
			if (this.privateRenderParameters != null) {
				renderParameters.putAll(this.privateRenderParameters);
			}
			if (this.publicRenderParameters != null) {
				// Public parameters are copied after private ones, so on a shared name the public
				// values win.
				renderParameters.putAll(this.publicRenderParameters);
			}
		}
		
		// Preferences are marked read-only on the wrapped request for the render phase.
		if (portletRequest instanceof ElbedorPortletRequest) {
			((ElbedorPortletRequest) portletRequest).getElbedorPortletPreferences().setReadOnly(true);
        }
	}

	public String getParameter(String name) {
		if (renderParameters != null) {
			String[] values = renderParameters.get(name);

			// An empty value array counts as absent and falls back to the wrapped request.
			if ((values != null) && (values.length > 0)) {
				return values[0];
			}
		}

		return super.getParameter(name);
	}

	public String[] getParameterValues(String name) {
		if (renderParameters != null) {
			Object obj = renderParameters.get(name);

			// A plain String value is wrapped in a one-element array.
			if (obj instanceof String[]) {
				return (String[]) obj;
			} else if (obj instanceof String) {
				return new String[] { obj.toString()
				};
			}
		}

		return super.getParameterValues(name);
	}

	public Enumeration<String> getParameterNames() {
		// Names of the wrapped request come first, then the render parameter names; a name present
		// in both is returned only once.
		Map<String, String[]> extraParameters = null;
		if (renderParameters != null) {
			extraParameters = new HashMap<String, String[]>(renderParameters);
			extraParameters.keySet().removeAll(super.getParameterMap().keySet());
		}
		return new CombinedEnumeration(super.getParameterNames(), extraParameters);
	}

	public Map<String, String[]> getParameterMap() {
		Map<String, String[]> parameterMap = new HashMap<String, String[]>();

		// Render parameters are put last so they override wrapped request values of the same name.
		// The result is a fresh map, so changing it leaves this request untouched.
		parameterMap.putAll(super.getParameterMap());

		if (renderParameters != null) {
			parameterMap.putAll(renderParameters);
		}
		return parameterMap;
	}

	public Map<String, String[]> getPublicParameterMap() {
		if (publicRenderParameters != null) {
			// Returns the map passed to the constructor itself.
			return publicRenderParameters;
		} else {
			return super.getPublicParameterMap();
		}
	}

	public Map<String, String[]> getPrivateParameterMap() {
		if (privateRenderParameters != null) {
			return privateRenderParameters;
		} else {
			return super.getPrivateParameterMap();
		}
	}

	/**
	 * Drains the enumeration first, then the map's keys, without removing duplicates; a null map
	 * yields only the enumeration.
	 */
	protected class CombinedEnumeration implements Enumeration<String> {
		protected Enumeration<String> enumeration;
		protected Iterator<String> iterator;

		public CombinedEnumeration(Enumeration<String> Enumeration, Map<String, String[]> map) {
			enumeration = Enumeration;
			if (map != null) {
				iterator = map.keySet().iterator();
			} else {
				iterator = null;
			}
		}

		public boolean hasMoreElements() {
			return enumeration.hasMoreElements() || (iterator != null && iterator.hasNext());
		}

		public String nextElement() {
			// Returns null only when the enumeration is exhausted and no map was given.
			return enumeration.hasMoreElements() ? enumeration.nextElement() : iterator != null ? iterator.next() : null;
		}
	}

	public String getETag() {
		throw new NotYetImplementedException();
	}

}

package com.elbedor.portalnode.genericmodules.plugins.form;

import javax.portlet.RenderRequest;
import javax.portlet.RenderResponse;

/**
 * A really simple class, used to store information about how a formelement can be rendered. Currently only requests and responses are supported.
 *
 */
public class RenderStyle {

	/**
	 * The RenderRequest that will be used on render
	 */
	private RenderRequest renderRequest;

	/**
	 * The RenderResponse that will be used on render
	 */
	private RenderResponse renderResponse;

	/**
	 * Create an instance of the RenderStyle
	 *
	 * @param renderRequest The RenderRequest that will be used to render a formelement
	 * @param renderResponse The RenderResponse that will be used to render a formelement
	 */
	public RenderStyle(RenderRequest renderRequest, RenderResponse renderResponse) {
		// Both values are stored without null checks. The getters return the same references, so a
		// renderer receives exactly the request and response given here.
		this.renderRequest = renderRequest;
		this.renderResponse = renderResponse;
	}

	/**
	 * Get the RenderRequest
	 *
	 * @return RenderRequest
	 */
	public RenderRequest getRenderRequest() {
		return renderRequest;
	}

	/**
	 * Get the RenderResponse
	 *
	 * @return RenderResponse
	 */
	public RenderResponse getRenderResponse() {
		return renderResponse;
	}
}

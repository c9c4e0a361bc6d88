package com.elbedor.portalnode.portlet.tags;

import java.io.IOException;

import javax.portlet.RenderResponse;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.SimpleTagSupport;

/**
 * Tag that prints the namespace of the current portlet
 * 
 * 
 */
public class NamespaceTag extends SimpleTagSupport {
	/* (non-Javadoc)
	 * @see javax.servlet.jsp.tagext.SimpleTag#doTag()
	 */
	public void doTag() throws JspException, IOException {
		// first get the RenderResponse object from the page
		Object renderResponseObject = getJspContext().findAttribute("javax.portlet.response");

		// instanceof is false for null, so a missing response attribute also ends in the
		// JspException below.
		if (renderResponseObject instanceof RenderResponse ) {
			getJspContext().getOut().print(((RenderResponse) renderResponseObject).getNamespace());
		} else {
			// throw exception if we can't find the response
			throw new JspException("error while creation of renderURL: could not find renderResponse");
		}
	}
}

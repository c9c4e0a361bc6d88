/*
 * Exposes the portlet request, response and config, which the container stores under
 * javax.portlet.* attribute names, to a JSP as renderRequest, renderResponse and portletConfig.
 * doTag copies the values into request scope at run time, while the nested TEI class declares the
 * same names and their Java types to the JSP compiler.
 */
package com.elbedor.portalnode.portlet.tags;

import java.io.IOException;

import javax.servlet.jsp.JspContext;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.SimpleTagSupport;
import javax.servlet.jsp.tagext.TagData;
import javax.servlet.jsp.tagext.TagExtraInfo;
import javax.servlet.jsp.tagext.VariableInfo;

/**
 * Utility tag that defines some objects as JSP variables.
 * 
 * 
 */
public class DefineObjectsTag extends SimpleTagSupport {
	
	/* (non-Javadoc)
	 * @see javax.servlet.jsp.tagext.SimpleTag#doTag()
	 */
	public void doTag() throws JspException, IOException {
		JspContext ctx = getJspContext();
		
		// findAttribute searches page, request, session and application scope in turn; a null
		// result passed to setAttribute removes any attribute already stored under that name.
		ctx.setAttribute("renderRequest", ctx.findAttribute("javax.portlet.request"), PageContext.REQUEST_SCOPE);
		ctx.setAttribute("renderResponse", ctx.findAttribute("javax.portlet.response"), PageContext.REQUEST_SCOPE);
		ctx.setAttribute("portletConfig", ctx.findAttribute("javax.portlet.config"), PageContext.REQUEST_SCOPE);
	}
	
	/**
	 * Info about the EL variables
	 * 
	 * 
	 */
	public static class TEI extends TagExtraInfo {
		public VariableInfo[] getVariableInfo(TagData tagData) {
			VariableInfo vi[] = { 
					new VariableInfo("renderRequest", "javax.portlet.PortletRequest", true, VariableInfo.AT_BEGIN), // PortletRequest
					new VariableInfo("renderResponse", "javax.portlet.RenderResponse", true, VariableInfo.AT_BEGIN), // RenderResponse
					new VariableInfo("portletConfig", "javax.portlet.PortletConfig", true, VariableInfo.AT_BEGIN) // PortletConfig
				};
			return vi;
		}
	}
}

package com.elbedor.portalnode.portlet.tags;

import javax.portlet.PortletMode;
import javax.portlet.PortletURL;
import javax.portlet.WindowState;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.TagData;
import javax.servlet.jsp.tagext.TagExtraInfo;
import javax.servlet.jsp.tagext.TagSupport;
import javax.servlet.jsp.tagext.VariableInfo;

/**
 * Base class for tags creating url, provides only
 * setters for url parameters.
 * 
 * 
 */
public abstract class URLSupport extends TagSupport {

	/**
	 * Declares a String scripting variable named by the var attribute; without var it returns
	 * null, so no variable is declared.
	 */
	public static class TEI extends TagExtraInfo {
		public VariableInfo[] getVariableInfo(TagData tagData) {
			VariableInfo[] vi = null;

			String var = tagData.getAttributeString("var");

			if (var != null) {
				vi = new VariableInfo[1];

				vi[0] = new VariableInfo(var, "java.lang.String", true, VariableInfo.AT_BEGIN);
			}

			return vi;
		}
	}

	protected PortletMode portletMode;
	protected WindowState windowState;
	protected Boolean secure;
	protected String var;

	/**
	 * Stays null until it is set elsewhere; while null, doEndTag writes nothing and setParameter
	 * drops its arguments.
	 */
	PortletURL portletURL = null;

	public URLSupport() {
		super();
	}

	/**
	 * Set the desired portlet mode
	 */
	public void setPortletMode(String portletMode) {
		this.portletMode = new PortletMode(portletMode);
	}

	/**
	 * Create a secure or non-secure portlet URL.
	 * An empty string implies portlet default.
	 */
	public void setSecure(String secure) {
		// Matching is exact and case-sensitive. Any other value, including "" or "TRUE", leaves
		// secure as it was, so the portlet default applies.
		if ("true".equals(secure)) {
			this.secure = Boolean.TRUE;
		} else if ("false".equals(secure)) {
			this.secure = Boolean.FALSE;
		}
	}

	/**
	 * Name of the exported variable parameter
	 *
	 */
	public void setVar(String var) {
		this.var = var;
	}

	/**
	 * Set the desired window state
	 */
	public void setWindowState(String windowState) {
		this.windowState = new WindowState(windowState);
	}

	/**
	 * Generate the tag output.
	 */
	public int doEndTag() throws JspException {
		try {
			if (portletURL != null) {
				/* set portlet mode */
				if (portletMode != null) {
					portletURL.setPortletMode(portletMode);
				}

				/* set window state */
				if (windowState != null) {
					portletURL.setWindowState(windowState);
				}

				/* secure */
				if (secure != null) {
					portletURL.setSecure(secure.booleanValue());
				}

				// With var the URL string goes into request scope under that name instead of being
				// printed.
				if (var != null) {
					pageContext.setAttribute(var, portletURL.toString(), PageContext.REQUEST_SCOPE);
				} else {
					pageContext.getOut().print(portletURL.toString());
				}
			}
		} catch (Exception ex) {
			// Mode, state and security exceptions from the setters and IO errors from printing all
			// surface as a JspException.
			throw new JspException(ex);
		}
		
		return super.doEndTag();
	}

	/**
	 * sets a parameter of the resulting url
	 * @param name name of the parameter
	 * @param value value of the parameter
	 */
	public void setParameter(String name, String value) {
		if (portletURL != null) {
			portletURL.setParameter(name, value);
		}
	}
}

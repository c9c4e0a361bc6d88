package com.elbedor.portalnode.genericmodules.object.actions;

import com.elbedor.api.portalnode.action.GenericPluggableAction;
import com.elbedor.api.portalnode.action.PluggableActionContext;
import com.elbedor.api.portalnode.action.PluggableActionException;
import com.elbedor.api.portalnode.action.PluggableActionRequest;
import com.elbedor.api.portalnode.action.PluggableActionResponse;

import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.XMLConstants;
import javax.xml.transform.Templates;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

/**
 * Renders a http://www.w3.org/TR/xslt XSLT template using a given XML source and returns the resulting document.
 * 
 * Parameter xslt is the XSLT sheet, xmlsource is the XML character data.
 */
public class XSLTRenderAction extends GenericPluggableAction {
	private TransformerFactory transformerFactory;

	public void init(PluggableActionContext context) throws PluggableActionException {
		super.init(context);
		transformerFactory = TransformerFactory.newInstance();
		// do not resolve external DTDs, if the implementation supports this attribute
		try {
			transformerFactory.setAttribute(XMLConstants.ACCESS_EXTERNAL_DTD, "");
		} catch (IllegalArgumentException e) {
			logger.warn("Unable to restrict external DTD access of the transformer factory", e);
		}
	}

	/**
	 * Renders a http://www.w3.org/TR/xslt XSLT template using a given XML source and returns the resulting document.
	 * 
	 * @param request Plugable action request object
	 * @param response Action response object
	 * @return true on success, false on error
	 */
	public boolean processAction(PluggableActionRequest request, PluggableActionResponse response) throws PluggableActionException {
		if (!request.isParameterSet("xmlsource") || !request.isParameterSet("xslt")) {
			return false;
		}
		String sourceString = (String) request.getParameter("xmlsource");
		String xsltString = (String) request.getParameter("xslt");

		StreamSource xsltSource = new StreamSource(new StringReader(xsltString));
		StreamSource xmlSource = new StreamSource(new StringReader(sourceString));
		StringWriter resultStringWriter = new StringWriter();
		StreamResult result = new StreamResult(resultStringWriter);

		try {
			Templates templates = transformerFactory.newTemplates(xsltSource);
			Transformer transformer = templates.newTransformer();

			transformer.transform(xmlSource, result);
			String str = resultStringWriter.toString();

			response.setParameter("content", str);
			response.setParameter("size", new Integer(str.length()));
			return true;
		} catch (TransformerConfigurationException e) {
			logger.error("Unable to transform XML using XSLT", e);
			response.setFeedbackMessage("pluggableaction.error.configuration");
			return false;
		} catch (TransformerException e) {
			logger.error("Unable to transform XML using XSLT", e);
			response.setFeedbackMessage("Unable to transform XSLT: " + e.getLocalizedMessage());
			return false;
		}
	}
}

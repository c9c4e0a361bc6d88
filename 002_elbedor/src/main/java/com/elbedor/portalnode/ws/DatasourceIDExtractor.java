package com.elbedor.portalnode.ws;

import com.elbedor.api.lib.etc.ObjectTransformer;

import org.apache.axis.AxisFault;
import org.apache.axis.MessageContext;
import org.apache.axis.handlers.BasicHandler;
import org.apache.axis.transport.http.HTTPConstants;

/**
 * This Handler is used to extract the Datasource ID from the
 * WebService URL.
 */
public class DatasourceIDExtractor extends BasicHandler {

	/**
	 * Property name that is used to store the extracted datasource id.
	 */
	public static final String DATASOURCE_ID = "com.elbedor.portalnode.datasourceId";
	
	/* (non-Javadoc)
	 * @see org.apache.axis.Handler#invoke(org.apache.axis.MessageContext)
	 */
	public void invoke(MessageContext msgContext) throws AxisFault {
		Object pathInfo = msgContext.getProperty(HTTPConstants.MC_HTTP_SERVLETPATHINFO);
		
		// Null or empty path info is rejected with a fault instead of storing a null id.
		if (ObjectTransformer.isEmpty(pathInfo)) {
			throw new AxisFault("Could not extract datasource id, pathInfo was empty");
		}
		String datasourceId = null;
		
		int lastSlash = pathInfo.toString().lastIndexOf('/');
		
		// The id is the text after the last slash. For example, "/ws/mydatasource" gives
		// "mydatasource". A trailing slash gives an empty id, and a path whose only slash is at
		// index 0 leaves the id null.
		if (lastSlash > 0) {
			datasourceId = pathInfo.toString().substring(lastSlash + 1);
		}
		// The id is stored even when null or empty, because GenericDatasourceWebService rejects
		// empty ids itself.
		msgContext.setProperty(DATASOURCE_ID, datasourceId);
	}

	/* (non-Javadoc)
	 * @see org.apache.axis.Handler#generateWSDL(org.apache.axis.MessageContext)
	 */
	public void generateWSDL(MessageContext msgContext) throws AxisFault {
		// WSDL requests run the same extraction, so the id is also set for them.
		invoke(msgContext);
	}

}

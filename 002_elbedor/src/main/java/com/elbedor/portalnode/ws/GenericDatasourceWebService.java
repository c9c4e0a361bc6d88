package com.elbedor.portalnode.ws;

import com.elbedor.api.lib.datasource.Datasource;
import com.elbedor.api.lib.datasource.DatasourceException;
import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.lib.expressionparser.ExpressionParser;
import com.elbedor.api.lib.expressionparser.filtergenerator.DatasourceFilter;
import com.elbedor.lib.datasource.simple.SimpleDatasource;
import com.elbedor.lib.etc.StringUtils;
import com.elbedor.lib.log.NodeLogger;
import com.elbedor.lib.ws.datasource.ObjectWrapperHelper;
import com.elbedor.lib.ws.datasource.SimpleWSAttribute;
import com.elbedor.lib.ws.datasource.SimpleWSObject;
import com.elbedor.portalnode.PortalServlet;
import com.elbedor.portalnode.portal.PortalWrapper;

import org.apache.axis.AxisEngine;
import org.apache.axis.MessageContext;
import org.apache.axis.transport.http.HTTPConstants;

/**
 * WebService for accessing Datasources of the Portal.Node.<br/>
 * Note that only one generic webservice is created - not one webservice for every datasource.
 * To define the datasource, the URL (endpoint) of the webservice is used.
 * 
 */
public class GenericDatasourceWebService {
	
	/**
	 * Generic error message to be thrown as {@link DatasourceException}, when any unhandled {@link Exception} occured.
	 */
	private static final String ERROR_MESSAGE = "An error occurred while performing the webservice method. The reason has been logged.";

	/**
	 * Create a new instance of the WebService
	 */
	public GenericDatasourceWebService() throws Exception {}

	public SimpleWSObject[] getObjects(String rule, String[] attributeNames, int start, int count, Datasource.Sorting[] sortCols) throws DatasourceException {
		try {
			// The license is checked before any datasource is resolved, so an unlicensed call
			// never touches a datasource.
			assertValidLicense();
			SimpleDatasource ds = getDatasource();
			// The rule is parsed on every call, so a syntax error ends up as the generic
			// DatasourceException below.
			DatasourceFilter filter = ds.createDatasourceFilter(ExpressionParser.getInstance().parse(rule));
			return ObjectWrapperHelper.wrapObjects(ds.getObjects(filter, attributeNames, start, count, sortCols));
		} catch (Exception e) {
			NodeLogger.getNodeLogger(getClass()).error("Error while performing webservice method getObjects()", e);
			throw new DatasourceException(ERROR_MESSAGE);
		}
	}

	public int getCount(String rule) throws DatasourceException {
		try {
			assertValidLicense();
			SimpleDatasource ds = getDatasource();
			DatasourceFilter filter = ds.createDatasourceFilter(ExpressionParser.getInstance().parse(rule));
			return ds.getCount(filter);
		} catch (Exception e) {
			NodeLogger.getNodeLogger(getClass()).error("Error while performing webservice method getObjects()", e);
			throw new DatasourceException(ERROR_MESSAGE);
		}
	}

	public SimpleWSObject[] getObjectsByID(String[] resolvableIds, String[] attributeNames, int start, int number,
			Datasource.Sorting[] sortCols) throws DatasourceException {
		try {
			assertValidLicense();
			SimpleDatasource ds = getDatasource();
			return ObjectWrapperHelper.wrapObjects(ds.getObjectsByID(resolvableIds, attributeNames, start, number, sortCols));
		} catch (Exception e) {
			NodeLogger.getNodeLogger(getClass()).error("Error while performing webservice method getObjects()", e);
			throw new DatasourceException(ERROR_MESSAGE);
		}
	}

	public SimpleWSObject getObject(String resolvableId, String[] attributeNames) throws DatasourceException {
		try {
			assertValidLicense();
			return ObjectWrapperHelper.wrapObject(getDatasource().getObject(resolvableId, attributeNames));
		} catch (Exception e) {
			NodeLogger.getNodeLogger(getClass()).error("Error while performing webservice method getObject()", e);
			throw new DatasourceException(ERROR_MESSAGE);
		}
	}

	public SimpleWSAttribute getAttribute(String resolvableId, String attributename) throws DatasourceException {
		try {
			assertValidLicense();
			return ObjectWrapperHelper.wrapAttribute(getDatasource().getAttribute(resolvableId, attributename));
		} catch (Exception e) {
			NodeLogger.getNodeLogger(getClass()).error("Error while performing webservice method getAttribute()", e);
			throw new DatasourceException(ERROR_MESSAGE);
		}
	}
	
	/**
	 * Extract the datasource id from the url and return the corresponding datasource.
	 * If the portalnode is not yet configured, an exception will be thrown.
	 * @return the datasource
	 * @throws DatasourceException when anything else goes wrong
	 */
	protected SimpleDatasource getDatasource() throws DatasourceException {
		
		// first check if the portalnode is already configured
		PortalWrapper wrapper = PortalWrapper.getInstance();
		
		// A null wrapper means the portal has not been configured yet.
		if (wrapper != null) {
			MessageContext messageContext = AxisEngine
					.getCurrentMessageContext();
			
			// Outside an Axis request there is no message context and therefore no datasource id.
			if (messageContext == null) {
				throw new DatasourceException(
						"Could not get datasource, message context was null");
			}
			// The id is read from the property written by DatasourceIDExtractor. That handler must
			// run in this service's request flow before any service method.
			String datasourceId = ObjectTransformer.getString(
					messageContext
							.getProperty(DatasourceIDExtractor.DATASOURCE_ID),
					null);
			
			if (StringUtils.isEmpty(datasourceId)) {
				throw new DatasourceException(
						"No datasourceId given in webservice url. The pathinfo was {"
								+ messageContext
										.getProperty(HTTPConstants.MC_HTTP_SERVLETPATHINFO)
								+ "}. Be sure that the url ends with the datasource id (without trailing '/') and that the DatasourceIDExtractor is configured in the requestFlow of this service.");
			}
			
			// The datasource is looked up by its id on every call, so the same service serves all
			// datasources.
			Datasource ds = wrapper.createDatasource(datasourceId);
			
			if (ds == null) {
				throw new DatasourceException("The datasource {" + datasourceId
						+ "} does not exist");
			} else if (ds instanceof SimpleDatasource) {
				return (SimpleDatasource) ds;
			} else {
				throw new DatasourceException("The datasource {" + datasourceId + "} does not implement ReadableDatasource");
			}
		} else {
			throw new DatasourceException("The portal is not yet configured");
		}
		
	}
	
	/**
	 * Asserts that the license allows access to the webservice.
	 * @throws DatasourceException if the license does not allow webservice access.
	 */
	protected void assertValidLicense() throws DatasourceException {
		if (!PortalServlet.licenseAllowsWebServiceAccess()) {
			throw new DatasourceException("Access to webservice forbidden. License not valid for webservice calls.");
		}
	}
}

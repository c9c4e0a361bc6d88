/*
 * Exposes read operations of a portal datasource as web service methods. Each public method first
 * checks that the license allows web service calls, then resolves the datasource whose id is
 * stored on the current Axis message context, runs the query and wraps the result in web service
 * objects. Any exception is logged with its cause, and the caller receives only a
 * DatasourceException carrying ERROR_MESSAGE. getDatasource needs the datasource id to have been
 * placed on the message context earlier in the request.
 */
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

public class GenericDatasourceWebService {
	
	/**
	 * Sent to callers in place of the real error, whose details go only to the log.
	 */
	private static final String ERROR_MESSAGE = "An error occurred while performing the webservice method. The reason has been logged.";

	public GenericDatasourceWebService() throws Exception {}
	
	/**
	 * The rule is an expression string that is parsed into a filter. start and count are passed to
	 * the datasource unchanged for paging.
	 */
	public SimpleWSObject[] getObjects(String rule, String[] attributeNames, int start, int count, Datasource.Sorting[] sortColumns) throws DatasourceException {
		try {
			assertValidLicense();
			SimpleDatasource ds = getDatasource();
			
			// The filter is created by the same datasource that later executes it, so parsing and
			// filter creation both happen once per call.
			DatasourceFilter filter = ds.createDatasourceFilter(ExpressionParser.getInstance().parse(rule));
			
			return ObjectWrapperHelper.wrapObjects(ds.getObjects(filter, attributeNames, start, count, sortColumns));
		} catch (Exception e) {
			// Catching Exception also catches the license and lookup failures thrown above, so
			// those are logged too and reach the caller only as ERROR_MESSAGE.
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
	
	/**
	 * Selects objects by their ids instead of by a rule, with the same attribute, paging and
	 * sorting arguments as getObjects.
	 */
	public SimpleWSObject[] getObjectsByID(String[] ids, String[] attributeNames, int start, int count, Datasource.Sorting[] sortColumns) throws DatasourceException {
		try {
			assertValidLicense();
			SimpleDatasource ds = getDatasource();
			
			return ObjectWrapperHelper.wrapObjects(ds.getObjectsByID(ids, attributeNames, start, count, sortColumns));
		} catch (Exception e) {
			NodeLogger.getNodeLogger(getClass()).error("Error while performing webservice method getObjects()", e);
			throw new DatasourceException(ERROR_MESSAGE);
		}
	}
	
	public SimpleWSObject getObject(String id, String[] attributeNames) throws DatasourceException {
		try {
			assertValidLicense();
			return ObjectWrapperHelper.wrapObject(getDatasource().getObject(id, attributeNames));
		} catch (Exception e) {
			NodeLogger.getNodeLogger(getClass()).error("Error while performing webservice method getObject()", e);
			throw new DatasourceException(ERROR_MESSAGE);
		}
	}
	
	public SimpleWSAttribute getAttribute(String objectId, String attributeName) throws DatasourceException {
		try {
			assertValidLicense();
			return ObjectWrapperHelper.wrapAttribute(getDatasource().getAttribute(objectId, attributeName));
		} catch (Exception e) {
			NodeLogger.getNodeLogger(getClass()).error("Error while performing webservice method getAttribute()", e);
			throw new DatasourceException(ERROR_MESSAGE);
		}
	}
	
	/**
	 * Resolves the datasource anew on every call: portal wrapper, then the message context of the
	 * current call, then the id property, then the datasource created for that id.
	 */
	protected SimpleDatasource getDatasource() throws DatasourceException {
		PortalWrapper wrapper = PortalWrapper.getInstance();
		
		if (wrapper != null) {
			MessageContext messageContext = AxisEngine.getCurrentMessageContext();
			if (messageContext == null) {
				throw new DatasourceException("Could not get datasource, message context was null");
			}
			// A missing property yields null here, which the empty check below rejects.
			String datasourceId = ObjectTransformer.getString(messageContext.getProperty("com.elbedor.portalnode.datasourceId"), null);
			
			if (StringUtils.isEmpty(datasourceId)) {
				throw new DatasourceException("No datasourceId given in webservice url. The pathinfo was {" + messageContext.getProperty(HTTPConstants.MC_HTTP_SERVLETPATHINFO) + "}. Be sure that the url ends with the" +
						" datasource id (without trailing '/') and that the DatasourceIDExtractor is configured in the requestFlow of this service.");
			}
			
			// A null result means no datasource is known under this id.
			Datasource ds = wrapper.createDatasource(datasourceId);
			
			if (ds == null) {
				throw new DatasourceException("The datasource {" + datasourceId + "} does not exist");
			} else {
				// Only a SimpleDatasource is returned, because the service methods call its query
				// methods directly.
				if (ds instanceof SimpleDatasource) {
					return (SimpleDatasource) ds;
				} else {
					throw new DatasourceException("The datasource {" + datasourceId + "} does not implement ReadableDatasource");
				}
			}
		} else {
			// Without a PortalWrapper instance, no datasource can be looked up at all.
			throw new DatasourceException("The portal is not yet configured");
		}
	}
	
	/**
	 * Called first in every public method, so an unlicensed call fails before any datasource is
	 * looked up or queried.
	 */
	protected void assertValidLicense() throws DatasourceException {
		if (!PortalServlet.licenseAllowsWebServiceAccess()) {
			throw new DatasourceException("Access to webservice forbidden. License not valid for webservice calls.");
		}
	}
}

package com.elbedor.portalnode.genericmodules.object.actions;

import com.elbedor.api.lib.cache.PortalCacheException;
import com.elbedor.api.lib.datasource.Datasource;
import com.elbedor.api.lib.datasource.DatasourceException;
import com.elbedor.api.lib.datasource.MultichannellingDatasource;
import com.elbedor.api.lib.datasource.WriteableDatasource;
import com.elbedor.api.lib.datasource.WriteableVersioningDatasource;
import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.lib.expressionparser.Expression;
import com.elbedor.api.lib.expressionparser.ExpressionParser;
import com.elbedor.api.lib.expressionparser.filtergenerator.DatasourceFilter;
import com.elbedor.api.lib.resolving.Changeable;
import com.elbedor.api.lib.resolving.Resolvable;
import com.elbedor.api.portalnode.action.GenericPluggableAction;
import com.elbedor.api.portalnode.action.PluggableActionException;
import com.elbedor.api.portalnode.action.PluggableActionRequest;
import com.elbedor.api.portalnode.action.PluggableActionResponse;
import com.elbedor.api.portalnode.connector.PortalConnectorFactory;
import com.elbedor.lib.content.ElbedorContentFactory;
import com.elbedor.lib.datasource.CNWriteableDatasource;
import com.elbedor.lib.datasource.mccr.MCCRCacheHelper;
import com.elbedor.lib.datasource.mccr.MCCRDatasource;
import com.elbedor.lib.datasource.mccr.MCCRObject;
import com.elbedor.lib.etc.StringUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * Datasource load / action that can store / load / delete objects to the configured datasource
 */
public class DatasourceAction extends GenericPluggableAction {

	/**
	 * The name of the datasource which should be used
	 */
	private String datasourceName;

	/**
	 * The channel ids which should be set on the datasource
	 */
	private List<Integer> channels;

	/**
	 * Parameters that steer the action itself and are never copied into an object created by
	 * doCreate.
	 */
	private static final Vector DEFAULT_PARAMETERS = new Vector();

	/**
	 * These are the only operation names processAction accepts. Each must have a matching branch
	 * in handleDatasourceAction.
	 */
	private static final Vector OPERATIONS = new Vector();

	static {
		DEFAULT_PARAMETERS.add("operation");
		DEFAULT_PARAMETERS.add("datasource");
		DEFAULT_PARAMETERS.add("object");
		DEFAULT_PARAMETERS.add("channel");

		OPERATIONS.add("load");
		OPERATIONS.add("insert");
		OPERATIONS.add("update");
		OPERATIONS.add("save");
		OPERATIONS.add("delete");
		OPERATIONS.add("create");
		OPERATIONS.add("clearcache");
	}

	/**
	 * @see com.elbedor.api.portalnode.action.GenericPluggableAction#processAction(com.elbedor.api.portalnode.action.PluggableActionRequest,
	 *      com.elbedor.api.portalnode.action.PluggableActionResponse)
	 */
	public boolean processAction(PluggableActionRequest request, PluggableActionResponse response) throws PluggableActionException {
		boolean datasourceActionSucceeded = true;
		// The name is lowercased, so the OPERATIONS check ignores case. A missing parameter
		// becomes "" and is rejected as a configuration error.
		String operation = ObjectTransformer.getToken(request.getParameter("operation"), "").toLowerCase();

		// if the operation is not allowed, this is an configuration problem
		if (!OPERATIONS.contains(operation)) {
			logger
				.error("Invalid operation {" + operation + "} defined. Must be one of "
						+ OPERATIONS.toString());
			response.setFeedbackMessage("pluggableaction.error.configuration");
			return false;
		}

		// The channel parameter may be a single value or a collection. Entries that do not convert
		// to an integer become 0 and are dropped along with a literal 0, so only non-zero ids
		// reach getDatasource.
		Collection channelParam = ObjectTransformer.getCollection(request.getParameter("channel"), Collections.emptyList());

		// A fresh list is built on every call so channels from an earlier request do not carry
		// over.
		channels = new ArrayList<Integer>(channelParam.size());
		for (Object ch : channelParam) {
			int channelId = ObjectTransformer.getInteger(ch, 0);
			if (channelId != 0) {
				channels.add(channelId);
			}
		}

		// load the datasource that should be used
		datasourceName = ObjectTransformer.getToken(request.getParameter("datasource"), null);

		// load the objects that should be processed
		Object object = request.getParameter("object");
		// A missing object becomes a one-element collection holding null, not an empty one.
		// clearcache relies on skipping that null element.
		Collection collection = verifyCollection(object);

		// everything OK, try to perform the action
		Collection responseCollection = null;

		// Only load, create and clearcache may run without an object. The write operations stop
		// here with a feedback message.
		if (object == null && !"load".equalsIgnoreCase(operation)
			&& !"create".equalsIgnoreCase(operation)
			&& !"clearcache".equalsIgnoreCase(operation)) {
			datasourceActionSucceeded = false;
			logger.error("no object found to manipulate");
			response.setFeedbackMessage("no object found to store");
		} else {
			try {
				responseCollection = handleDatasourceAction(collection, operation, request);
			} catch (Exception e) {
				datasourceActionSucceeded = false;
				logger.error("error while performing datasource action {" + operation + "}", e);
				response.setFeedbackMessage("problem while writing object to datasource");
			}
		}

		// if we were successfull, set the resulting objects in the response
		if (datasourceActionSucceeded) {
			response.setParameter("objects", responseCollection);
			// Every operation that passed the OPERATIONS check assigns a non-null result in
			// handleDatasourceAction. Adding an operation there without a branch would make this
			// line throw.
			if (responseCollection.size() > 0) {
				response.setParameter("object", responseCollection.iterator().next());
			} else {
				response.setParameter("object", null);
			}
		} else {
			response.setParameter("objects", null);
			response.setParameter("object", null);
		}

		return datasourceActionSucceeded;
	}

	/**
	 * executes the datasource action on the specified objects.
	 * 
	 * @param collection
	 *            is the collection of objects that should be processed
	 * @param operation
	 *            is the operation that should be performed
	 * @param request
	 *            to retrieve parameters
	 * @return collection of resulting objects, null if the operation is unknown
	 * @throws DatasourceException
	 *             if the operation fails
	 */
	private Collection handleDatasourceAction(Collection collection, String operation, PluggableActionRequest request) throws DatasourceException, PortalCacheException {
		Collection retCollection = null;
		if ("save".equalsIgnoreCase(operation)) {
			retCollection = doSave(collection);
		} else if ("update".equalsIgnoreCase(operation)) {
			retCollection = doUpdate(collection);
		} else if ("insert".equalsIgnoreCase(operation)) {
			retCollection = doInsert(collection);
		} else if ("delete".equalsIgnoreCase(operation)) {
			retCollection = doDelete(collection);
		} else if ("load".equalsIgnoreCase(operation)) {
			retCollection = doLoad(request);
		} else if ("create".equalsIgnoreCase(operation)) {
			retCollection = doCreate(request);
		} else if ("clearcache".equalsIgnoreCase(operation)) {
			doClearCache(collection, request);
			retCollection = Collections.EMPTY_LIST;
		}

		return retCollection;
	}

	/**
	 * Load the object(s) by rule and/or with the provided contentid
	 * 
	 * @param request
	 *            to retrieve parameters
	 * @return a collection of loaded objects
	 * @throws DatasourceException
	 *             if loading the objects fails
	 */
	private Collection doLoad(PluggableActionRequest request) throws DatasourceException {
		Vector retValues = new Vector();

		if (request.isParameterSet("rule")) {
			Datasource readableDs = getDatasource();

			String rule = ObjectTransformer.getString(request.getParameter("rule"), null);
			String sortBy = ObjectTransformer.getString(request.getParameter("sortby"), null);
			// Any value other than "desc", including a missing one, sorts ascending.
			String sortOrderString = ObjectTransformer.getString(request.getParameter("sortorder"), "asc");
			// 2 is descending, 1 is ascending
			int sortOrder = "desc".equalsIgnoreCase(sortOrderString) ? Datasource.SORTORDER_DESC : Datasource.SORTORDER_ASC;
			Datasource.Sorting[] sorting = null;

			// Without a sortby attribute no sorting is passed and the result keeps the
			// datasource's own order.
			if (!StringUtils.isEmpty(sortBy)) {
				sorting = new Datasource.Sorting[] { new Datasource.Sorting(sortBy, sortOrder) };
			}

			// check for attributes to be prefilled
			Collection prefilled = ObjectTransformer.getCollection(request.getParameter("prefill"), Collections.EMPTY_LIST);
			String[] prefilledAttributes = new String[prefilled.size()];
			int i = 0;

			for (Iterator iter = prefilled.iterator(); iter.hasNext();) {
				Object element = iter.next();
				prefilledAttributes[i++] = element.toString();
			}

			// load the objects with the specified rule
			try {
				Expression expression = ExpressionParser.getInstance().parse(rule);
				DatasourceFilter filter = readableDs.createDatasourceFilter(expression);

				// add all objects in the holder that are resolvables as base
				// resolvables
				// this way, the rule may use properties of the resolvable in
				// its filter. Others
				// may fail during execution of the rule
				Map baseObjects = getContext().getBaseObjects();

				for (Iterator iter = baseObjects.entrySet().iterator(); iter.hasNext();) {
					Map.Entry entry = (Map.Entry) iter.next();

					// Only String-keyed Resolvable entries can serve as base objects. Other
					// entries are skipped silently.
					if (entry.getKey() instanceof String && entry.getValue() instanceof Resolvable) {
						filter.addBaseResolvable((String) entry.getKey(), (Resolvable) entry.getValue());
					}
				}

				retValues.addAll(readableDs.getResult(filter, prefilledAttributes, 0, -1, sorting));
			} catch (Exception e) {
				throw new DatasourceException("Error while loading objects by rule {" + rule + "}", e);
			}
		}

		// if specified, load the objects by their content id
		try {
			// Objects loaded by content id are appended after any rule results, so both can be
			// combined in one load. This path needs a writeable datasource even though it only
			// reads.
			Object ids = request.getParameter("contentid");

			if (ids instanceof Collection) {
				// if a collection is specified, load all objects with the
				// specified ids
				WriteableDatasource loadDs = getWriteableDatasource();
				Collection colIds = (Collection) ids;

				for (Iterator iter = colIds.iterator(); iter.hasNext();) {
					String curId = ObjectTransformer.getString(iter.next(), null);

					if (curId != null) {
						Resolvable object = PortalConnectorFactory.getContentObject(curId, loadDs);

						retValues.add(object);
					}
				}
			} else if (ids != null) {
				// if a single id is specified, load this one
				WriteableDatasource loadDs = getWriteableDatasource();
				String contentid = ObjectTransformer.getString(ids, null);

				if (contentid != null) {
					Resolvable object = PortalConnectorFactory.getContentObject(contentid, loadDs);

					retValues.add(object);
				}
			}

			return retValues;
		} catch (Exception e) {
			throw new DatasourceException("Error while loading object", e);
		}
	}
    
    /**
     * Create a new object in the datasource
     * @param request request containing the parameters
     * @return created object
     * @throws DatasourceException if creation fails
     */
    private Collection doCreate(PluggableActionRequest request) throws DatasourceException {
        WriteableDatasource datasource = getWriteableDatasource();
            
        // get remaining parameters
        Map objectParameters = new HashMap();

        for (Iterator i = request.getParameterNames().iterator(); i.hasNext(); ) {
            String parameterName = (String) i.next();

            // Every other request parameter becomes an attribute of the new object.
            if (!DEFAULT_PARAMETERS.contains(parameterName)) {
                objectParameters.put(parameterName, request.getParameter(parameterName));
            }
        }
            
        Changeable createdObject = datasource.create(objectParameters);
        Vector objects = new Vector();

        objects.add(createdObject);
        
        return objects;
    }
	
	/**
	 * Deletes the given list of objects from the datasource
	 * @param collection collection of objects to remove
	 * @return empty list of objects
	 * @throws DatasourceException if an error occurs
	 */
	private Collection doDelete(Collection collection) throws DatasourceException {
		WriteableDatasource datasource = getWriteableDatasource();

		// Versioning datasources also get the portal user for the write. Other writeable
		// datasources get only the collection.
		if (datasource instanceof WriteableVersioningDatasource) {
			((WriteableVersioningDatasource) datasource).delete(collection, getContext().getModule().getElbedorPortletContext().getUser());
		} else {
			datasource.delete(collection);
		}
		// A delete always yields an empty result, so the response object becomes null.
		return Collections.EMPTY_LIST;
	}
	
	/**
	 * Inserts the given list of objects into the datasource.
	 * 
	 * @param collection collection of objects to insert
	 * @return collection of inserted objects
	 * @throws DatasourceException if an error occurs
	 */
	private Collection doInsert(Collection collection) throws DatasourceException {
		WriteableDatasource datasource = getWriteableDatasource();

		if (datasource instanceof WriteableVersioningDatasource) {
			((WriteableVersioningDatasource) datasource).insert(collection, getContext().getModule().getElbedorPortletContext().getUser());
		} else {
			datasource.insert(collection);
		}
		// The input collection is returned as is, so the response carries the objects that were
		// passed in.
		return collection;
	}

	/**
	 * Updates the given list of objects in the datasource.
	 * 
	 * @param collection collection of objects to update
	 * @return collection of updated objects
	 * @throws DatasourceException if an error occurs
	 */
	private Collection doUpdate(Collection collection) throws DatasourceException {
		WriteableDatasource datasource = getWriteableDatasource();

		if (datasource instanceof WriteableVersioningDatasource) {
			((WriteableVersioningDatasource) datasource).update(collection, getContext().getModule().getElbedorPortletContext().getUser());
		} else {
			datasource.update(collection);
		}
		return collection;
	}

	/**
	 * Stores the given list of objects to the datasource.
	 * 
	 * @param collection collection of objects to store
	 * @return collection of updated objects
	 * @throws DatasourceException if an error occurs
	 */
	private Collection doSave(Collection collection) throws DatasourceException {
		WriteableDatasource datasource = getWriteableDatasource();

		if (datasource instanceof WriteableVersioningDatasource) {
			((WriteableVersioningDatasource) datasource).store(collection, getContext().getModule().getElbedorPortletContext().getUser());
		} else {
			datasource.store(collection);
		}
		return collection;
	}

	/**
	 * Clears the cache for the given list of objects
	 * 
	 * @param collection collection of objects to remove from the cache
	 * @param request action request containing the parameter 'contentid' which may contain a contentid or a collection of contentids to remove from cache
	 * @throws DatasourceException if the datasource is not usable
	 */
	private void doClearCache(Collection collection, PluggableActionRequest request) throws DatasourceException, PortalCacheException {
		WriteableDatasource ds = getWriteableDatasource();

		// Only CNWriteableDatasource and MCCRDatasource are handled. For any other writeable
		// datasource nothing is cleared, yet the action still reports success.
		if (ds instanceof CNWriteableDatasource) {
			if (collection != null) {
				Iterator iterator = collection.iterator();

				while (iterator.hasNext()) {
					Resolvable object = (Resolvable) iterator.next();

					if (object != null) {
						String contentId = ObjectTransformer.getString(object.get("contentid"), null);

						// Objects without a content id are skipped here, before uncacheObject is
						// called.
						if (!StringUtils.isEmpty(contentId)) {
							ElbedorContentFactory.uncacheObject(ds, contentId);
						}
					}
				}
			}

			// contentid may be a single id or a collection. Both are cleared in addition to the
			// objects passed in.
			Collection contentIds = ObjectTransformer.getCollection(request.getParameter("contentid"), Collections.EMPTY_LIST);
			Iterator iterator = contentIds.iterator();

			while (iterator.hasNext()) {
				String contentId = ObjectTransformer.getString(iterator.next(), null);

				if (!StringUtils.isEmpty(contentId)) {
					ElbedorContentFactory.uncacheObject(ds, contentId);
				}
			}

			// and also clear the query cache
			((CNWriteableDatasource) ds).clearQueryCache();
		} else if (ds instanceof MCCRDatasource) {
			MCCRDatasource mccrDs = (MCCRDatasource) ds;
			
			if (!ObjectTransformer.isEmpty(collection)) {
				Iterator iterator = collection.iterator();

				while (iterator.hasNext()) {
					Resolvable object = (Resolvable) iterator.next();

					if (object != null) {
						String contentId = ObjectTransformer.getString(object.get("contentid"), null);

						// Unlike the other branch, this passes null or empty content ids straight
						// on. uncacheFromMCCR only acts when a cached object is found.
						uncacheFromMCCR(mccrDs, contentId);
					}
				}
			}

			Collection contentIds = ObjectTransformer.getCollection(request.getParameter("contentid"), Collections.EMPTY_LIST);
			Iterator iterator = contentIds.iterator();

			while (iterator.hasNext()) {
				String contentId = ObjectTransformer.getString(iterator.next(), null);

				uncacheFromMCCR(mccrDs, contentId);
			}

			// Result caches are cleared after the single objects, mirroring clearQueryCache in the
			// other branch.
			MCCRCacheHelper.clearResults(mccrDs);
		}
	}

	/**
	 * uncache the given object (if there is a cached object matching the content id)
	 * @param mccrDs MCCR datasource
	 * @param contentId contentid of the object
	 */
	private void uncacheFromMCCR(MCCRDatasource mccrDs, String contentId) {
		MCCRObject object = MCCRCacheHelper.getByContentId(mccrDs, contentId);

		if (object != null) {
			MCCRCacheHelper.clear(object, true);
		}
	}

	/**
	 * Checks the object to be a collection. If not this method creates a
	 * collection containing this single object as single element
	 * 
	 * @param object
	 *            the object that maybe is a collection
	 * @return the verified collection
	 */
	private Collection verifyCollection(Object object) {
		Collection collection = null;

		// Non-collections, null included, are wrapped in a single-element Vector. Collections are
		// returned without copying.
		if (!(object instanceof Collection)) {
			Vector tmpCollection = new Vector();

			tmpCollection.add(object);
			object = tmpCollection;
		}

		collection = (Collection) object;
		return collection;
	}

	/**
	 * Get the configured datasource as writeable datasource or throw an
	 * exception
	 * 
	 * @return the configured datasource
	 * @throws DatasourceException
	 *             if the datasource is not writeable
	 */
	private WriteableDatasource getWriteableDatasource() throws DatasourceException {
		Datasource retDS = getDatasource();

		// Every operation except a rule-only load goes through here, so a read-only datasource
		// fails those operations with this exception.
		if (!(retDS instanceof WriteableDatasource)) {
			throw new DatasourceException("Configured datasource is no WriteableDatasource");
		}

		return (WriteableDatasource) retDS;
	}

	/**
	 * Get the configured datasource
	 * 
	 * @return the configured datasource
	 * @throws DatasourceException
	 *             if no datasource is found
	 */
	private Datasource getDatasource() throws DatasourceException {
		Datasource retDS = null;

		// A missing or empty name, and a name that resolves to no datasource, both fall back to
		// the portlet's default datasource.
		if (datasourceName != null && !"".equals(datasourceName)) {
			retDS = getContext().getModule().getElbedorPortletContext().getDatasource(datasourceName);
		}

		if (retDS == null) {
			retDS = getContext().getModule().getElbedorPortletContext().getDatasource();
		}

		if (retDS == null) {
			throw new DatasourceException("No Datasource found.");
		}

		// Every id in channels is passed to setChannel in request order. This runs on each lookup,
		// so every operation in the request sees the requested channels. channels must already be
		// assigned, which processAction does before any lookup.
		if (retDS instanceof MultichannellingDatasource && !channels.isEmpty()) {
			for (Integer channel : channels) {
				((MultichannellingDatasource) retDS).setChannel(channel);
			}
		}

		return retDS;
	}
}

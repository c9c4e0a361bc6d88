package com.elbedor.portalnode.genericmodules.object.actions;

import com.elbedor.api.lib.datasource.Datasource;
import com.elbedor.api.lib.datasource.DatasourceException;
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
import com.elbedor.lib.content.ElbedorContentFactory;
import com.elbedor.lib.content.ElbedorContentObject;
import com.elbedor.lib.etc.StringUtils;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

/**
 * A pluggable action that loads or writes objects to or from a named datasource.
 * It can also load objects by their content ids.
 */
public class DatasourceAction extends GenericPluggableAction {

	/**
	 * Name of the datasource that is used to write the context object into
	 * If this is not configured, the default (unnamed) datasource is used.
	 */
	private String datasourceName;
    
    /**
     * A set containing all default parameter names. This will be used to filter all 'unknown'
     * parameters and to sort them into an object.
     */
    private static final Vector DEFAULT_PARAMETERS = new Vector();

    /**
     * Set of supported operations
     */
    private static final Vector OPERATIONS = new Vector();

    static {
        DEFAULT_PARAMETERS.add("operation");
        DEFAULT_PARAMETERS.add("datasource");
        DEFAULT_PARAMETERS.add("object");

        OPERATIONS.add("load");
        OPERATIONS.add("insert");
        OPERATIONS.add("update");
        OPERATIONS.add("save");
        OPERATIONS.add("delete");
        OPERATIONS.add("create");
    }
    
    /* (non-Javadoc)
     * @see com.elbedor.api.portalnode.action.GenericPluggableAction#processAction(com.elbedor.api.portalnode.action.PluggableActionRequest, com.elbedor.api.portalnode.action.PluggableActionResponse)
     */
    public boolean processAction(PluggableActionRequest request, PluggableActionResponse response) throws PluggableActionException {

        boolean ok = true;
        
        // get the operation to use to handle the object (save, delete or insert)
        String operation = ObjectTransformer.getToken(request.getParameter("operation"), "").toLowerCase();

        // The operation is lowercased first, so configured values match regardless of case. A
        // missing operation becomes "" and fails here as a configuration error.
        if (!OPERATIONS.contains(operation)) {

            // if invalid operation was given for the pluggableaction, return an error
            logger.error("Invalid operation {" + operation + "} defined. Must be one of " + OPERATIONS.toString());
            response.setFeedbackMessage("pluggableaction.error.configuration");
            return false;
        }
        
		// get the name of the datasource, that is used to load objects from
		this.datasourceName = ObjectTransformer.getToken(request.getParameter("datasource"), null);
        
        // get the object from the input and make a collection of it
	    Object object = request.getParameter("object");
        // A null object becomes a one-element collection holding null. The null check below
        // therefore tests the raw parameter, not this collection.
        Collection collection = verifyCollection(object);

        // list for the resulting objects
        Collection objects = null;

        // only load and create operations may work without a given object
	    if (object == null && !"load".equalsIgnoreCase(operation) && !"create".equalsIgnoreCase(operation)) {
            ok = false;
            logger.error("no object found to manipulate");
            response.setFeedbackMessage("no object found to store");
        } else {

            try {

                // handle the operation that is defined with the pluggable action config
                objects = handleDatasourceAction(collection, operation, request);
            } catch (Exception e) {

                // if a error occures while writing the object to the datasource, return this as error
                ok = false;
                logger.error("error while performing datasource action {" + operation + "}", e);
                response.setFeedbackMessage("problem while writing object to datasource");
            }
        }
        // Every entry in OPERATIONS reaches a branch that returns a collection, so objects is
        // non-null when ok is true. Delete yields an empty list, so "object" is then set to null.
        if (ok) {

            // if everything worked fine, put the result into the result variable
            response.setParameter("objects", objects);
			if (objects.size() > 0) {
				response.setParameter("object", objects.iterator().next());
			} else {
				response.setParameter("object", null);
			}
        } else {
            response.setParameter("objects", null);
            response.setParameter("object", null);
        }
        
        return ok;
    }
    
    /**
     * Do the requested action defined by operation with the given objects
     * @param objects A list containing the object(s) that will be handled
     * @param operation Operation definition (load, insert, update, save, delete or create)
     * @param request the action request
     * @return collection of resulting objects
     * @throws DatasourceException if an error occures while writing the object to the datasource
     */
    private Collection handleDatasourceAction(Collection objects, String operation, PluggableActionRequest request) throws DatasourceException {

        // This stays null only for an operation outside OPERATIONS, which processAction rejects
        // before calling here.
        Collection retCollection = null;

        // handle the save operation for the context object
        if ("save".equalsIgnoreCase(operation)) {

            // Save, update, insert and delete return the collection they were given, except
            // delete.
            retCollection = doSave(objects);
        } else if ("update".equalsIgnoreCase(operation)) {

            // handel the object as an update of an existing one
            retCollection = doUpdate(objects);
        } else if ("insert".equalsIgnoreCase(operation)) {

            // handel the object as a new object that should be written to the datasource
            retCollection = doInsert(objects);
        } else if ("delete".equalsIgnoreCase(operation)) {

            // handel the object as a object that should be deleted from the datasource
            retCollection = doDelete(objects);
        } else if ("load".equalsIgnoreCase(operation)) {

            // load objects from the datasource by rule or by content ids
            retCollection = doLoad(request);
        } else if ("create".equalsIgnoreCase(operation)) {

            // create new objects
            retCollection = doCreate(request);
        }
        
        return retCollection;
    }
    
    /**
     * Do the loading operation.
     * @param request the action request
     * @return loaded objects
     */
    private Collection doLoad(PluggableActionRequest request) throws DatasourceException {
        // Rule results are added first, then objects given by content id. Both sources can
        // contribute to one result.
        Vector retValues = new Vector();

        // check if there is a load rule given to fill the context objects
        if (request.isParameterSet("rule")) {

            // get the datasource that is used to load the objects
            Datasource readableDs = getDatasource();

            String rule = ObjectTransformer.getString(request.getParameter("rule"), null);
            String sortBy = ObjectTransformer.getString(request.getParameter("sortby"), null);
            String sortOrderString = ObjectTransformer.getString(request.getParameter("sortorder"), "asc");
            // 2 = descending, 1 = ascending
            int sortOrder = "desc".equalsIgnoreCase(sortOrderString) ? Datasource.SORTORDER_DESC : Datasource.SORTORDER_ASC;
            // With no sortby, sorting stays null and no sort order is requested. The sortorder
            // value is then ignored.
            Datasource.Sorting sorting[] = null;

            if (!StringUtils.isEmpty(sortBy)) {
                sorting = new Datasource.Sorting[] { new Datasource.Sorting(sortBy, sortOrder) };
            }

            // get the attribute names to prefill
            Collection prefilled = ObjectTransformer.getCollection(request.getParameter("prefill"), Collections.EMPTY_LIST);
            // Prefill entries can be of any type; their toString() values are used as attribute
            // names.
            String[] prefilledAttributes = new String[prefilled.size()];
            int index = 0;

            for (Iterator iter = prefilled.iterator(); iter.hasNext();) {
                Object element = iter.next();

                prefilledAttributes[index++] = element.toString();
            }

            try {

                // now do the loading operation
                Expression expression = ExpressionParser.getInstance().parse(rule);
                DatasourceFilter filter = readableDs.createDatasourceFilter(expression);

                // Context base objects are registered under their names so the rule can refer to
                // them. Entries with non-String keys or non-Resolvable values are skipped.
                Map baseObjects = getContext().getBaseObjects();

                Iterator baseObjectIterator = baseObjects.entrySet().iterator();

                while (baseObjectIterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) baseObjectIterator.next();

                    if (entry.getKey() instanceof String && entry.getValue() instanceof Resolvable) {
                        filter.addBaseResolvable((String) entry.getKey(), (Resolvable) entry.getValue());
                    }
                }

                retValues.addAll(readableDs.getResult(filter, prefilledAttributes, 0, -1, sorting));
            } catch (Exception e) {

                // if an error occures, rethrow it as datasource exception
                throw new DatasourceException("Error while loading objects by rule {" + rule + "}", e);
            }
        }

        // load the objects given by content id(s)
        try {
            // contentid may be a single value or a collection. Entries that convert to null are
            // skipped.
            Object ids = request.getParameter("contentid");
            ElbedorContentObject object;

            if (ids instanceof Collection) {
                // Loading by content id requires a WriteableDatasource, while loading by rule does
                // not. A read-only datasource makes this part fail, even after the rule part
                // succeeded.
                WriteableDatasource loadDs = getWriteableDatasource();
                Collection colIds = (Collection) ids;
                
                for (Iterator iter = colIds.iterator(); iter.hasNext();){
                    String curId = ObjectTransformer.getString(iter.next(), null);
                    
                if (curId != null) {

                    // try to instantiate the object from datasource using the given ID
                    object = ElbedorContentFactory.createContentObject(curId, loadDs);
                    retValues.add(object);
                }
            }
            } else if (ids != null) {
                WriteableDatasource loadDs = getWriteableDatasource();
                String contentid = ObjectTransformer.getString(ids, null);

                if (contentid != null) {

                    // try to instantiate the object from datasource using the given ID
                    object = ElbedorContentFactory.createContentObject(contentid, loadDs);
                    retValues.add(object);
                }
            }
        } catch (Exception e) {
            // Any failure here, including a non-writeable datasource, discards the rule results
            // already collected.
            throw new DatasourceException("Error while loading object", e);
        }
        return retValues;
    }
    
    /**
     * Create a new object.
     * @param request
     * @return collection containing the created object
     * @throws DatasourceException
     */
    private Collection doCreate(PluggableActionRequest request) throws DatasourceException {
        WriteableDatasource datasource = getWriteableDatasource();
        // Every request parameter except operation, datasource and object becomes an attribute of
        // the single new object.
        Map objectParameters = new HashMap();
        
        for (Iterator iter = request.getParameterNames().iterator(); iter.hasNext();){
            String parameterName = (String) iter.next();
            
            if (!DEFAULT_PARAMETERS.contains(parameterName)){
                objectParameters.put(parameterName, request.getParameter(parameterName));
            }
        }
        
        Changeable createdObject = datasource.create(objectParameters);
        Vector objects = new Vector();
        
        objects.add(createdObject);
        
        return objects;
    }
    
    /**
     * Delete the given objects from datasource.
     * @param objects
     * @return empty collection
     * @throws DatasourceException
     */
    private Collection doDelete(Collection objects) throws DatasourceException {
        WriteableDatasource datasource = getWriteableDatasource();

        // Versioning datasources receive the portlet user along with the change. The same split is
        // used for insert, update and save.
        if (datasource instanceof WriteableVersioningDatasource) {
            ((WriteableVersioningDatasource) datasource).delete(objects, getContext().getModule().getElbedorPortletContext().getUser());
        } else {
            datasource.delete(objects);
        }
        // Deleted objects are not returned, so processAction sets "object" to null after a delete.
        return Collections.EMPTY_LIST;
    }
    
    /**
     * Insert the given objects into the datasource
     * @param objects
     * @return the given objects
     * @throws DatasourceException
     */
    private Collection doInsert(Collection objects) throws DatasourceException {
        WriteableDatasource datasource = getWriteableDatasource();

        if (datasource instanceof WriteableVersioningDatasource) {
            ((WriteableVersioningDatasource) datasource).insert(objects, getContext().getModule().getElbedorPortletContext().getUser());
        } else {
            datasource.insert(objects);
        }
        
        return objects;
    }

    /**
     * Update the given objects in the datasource.
     * @param objects
     * @return the given objects
     * @throws DatasourceException
     */
    private Collection doUpdate(Collection objects) throws DatasourceException {
        WriteableDatasource datasource = getWriteableDatasource();

        if (datasource instanceof WriteableVersioningDatasource) {
            ((WriteableVersioningDatasource) datasource).update(objects, getContext().getModule().getElbedorPortletContext().getUser());
        } else {
            datasource.update(objects);
        }

        return objects;
    }
    
    /**
     * Save the given objects into the datasource.
     * @param objects
     * @return the given objects
     * @throws DatasourceException
     */
    private Collection doSave(Collection objects) throws DatasourceException {
        WriteableDatasource datasource = getWriteableDatasource();

        // save the context object into the datasource
        if (datasource instanceof WriteableVersioningDatasource) {
            ((WriteableVersioningDatasource) datasource).store(objects, getContext().getModule().getElbedorPortletContext().getUser());
        } else {
            datasource.store(objects);
        }

        return objects;
    }

    /**
     * Verify object to be a collection. If not object is added as only member
     * to the collection.
     * @param object
     * @return collection
     */
    private Collection verifyCollection(Object object) {
        Collection collection = null;

        // A null or single object is wrapped, so callers always get a collection. Existing
        // collections are passed through as they are.
        if (!(object instanceof Collection)){
            Vector tmpCollection = new Vector();

            tmpCollection.add(object);
            object = tmpCollection;
        }

        collection = (Collection) object;
            
         return collection;
    }
    
    /**
	 * get the configured datasource as writeable datasource
	 * 
	 * @return writeable datasource
	 */
	private WriteableDatasource getWriteableDatasource() throws DatasourceException {

		WriteableDatasource writeableDs = null;

		Datasource retDS = getDatasource();

		// A missing datasource already throws in getDatasource, so this branch only handles one
		// that cannot be written.
		if (retDS instanceof WriteableDatasource) {

			writeableDs = (WriteableDatasource) retDS;
		} else {
			throw new DatasourceException("Configured datasource is no WriteableDatasource");
		}

		return writeableDs;
	}
    
    /**
	 * get the datasource from the current request
	 * 
	 * @return actual datasource
	 */
	private Datasource getDatasource() throws DatasourceException {

		Datasource retDS = null;

		// A null or empty name skips the lookup. An unknown name returns null and also falls back
		// to the default datasource below.
		if (this.datasourceName != null && !"".equals(this.datasourceName)) {
			retDS = getContext().getModule().getElbedorPortletContext().getDatasource(this.datasourceName);
		}
        
        if (retDS == null) {
            
            // otherwise check if the new portlet has a default datasource
			retDS = getContext().getModule().getElbedorPortletContext().getDatasource();
        }
        
        if (retDS == null) {
            // Reached only when neither the named nor the default datasource exists.
            throw new DatasourceException("No Datasource found.");
		}
        
		return retDS;
	}
}

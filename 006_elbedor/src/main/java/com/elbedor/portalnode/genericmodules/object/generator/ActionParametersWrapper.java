package com.elbedor.portalnode.genericmodules.object.generator;

import com.elbedor.api.lib.datasource.Datasource;
import com.elbedor.api.lib.datasource.DatasourceRow;
import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.lib.exception.UnknownPropertyException;
import com.elbedor.api.lib.expressionparser.EvaluableExpression;
import com.elbedor.api.lib.expressionparser.Expression;
import com.elbedor.api.lib.expressionparser.ExpressionParser;
import com.elbedor.api.lib.expressionparser.ExpressionQueryRequest;
import com.elbedor.api.lib.rule.RuleTree;
import com.elbedor.api.portalnode.action.PluggableActionRequest;
import com.elbedor.lib.content.ElbedorContentObject;
import com.elbedor.lib.content.ResolvableElbedorContentObject;
import com.elbedor.lib.log.NodeLogger;
import com.elbedor.portalnode.genericmodules.object.actions.PortalPluggableActionContext;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.Vector;

import javax.portlet.PortletRequest;

/**
 * Exposes configured action parameters as a PluggableActionRequest. Values are resolved lazily and
 * cached per wrapper, and values set at runtime override them.
 */
class ActionParametersWrapper implements PluggableActionRequest {

    protected com.elbedor.portalnode.genericmodules.object.jaxb.ActionParameters actionParameters;
    private PortalPluggableActionContext context;
    private PortletRequest portletRequest;
    //the parameters that are set at runtime
    private Map localData = new HashMap(2);
    
    //loaded parameter values 
    private Map cachedData = new HashMap(2);
    
    /**
     * Returned for a null key so callers can loop without a null check.
     */
    private final static com.elbedor.portalnode.genericmodules.object.jaxb.ActionParameters.ParameterType[] EMPTY_PARAMS = new com.elbedor.portalnode.genericmodules.object.jaxb.ActionParameters.ParameterType[0];
    
    /**
     * Configured parameter ids, collected once on first use.
     */
    private Set initialParameterNames;
    
    public ActionParametersWrapper(com.elbedor.portalnode.genericmodules.object.jaxb.ActionParameters actionParameters, PortalPluggableActionContext context) {
        this.actionParameters = actionParameters;
        this.context = context;
        this.portletRequest = context.getPortletRequest();
        this.cachedData.clear();
        this.localData.clear();
    }

    /**
     * Get the value of the parameter with the given key
     * @param key The key of the parameter
     * @return The parameter value or <code>null</code> if it doesn't have a value
     */
    public Object getParameter(String key) {
        // Lookup order is runtime values, then cache, then configuration. cachedData may hold
        // null, and containsKey then keeps an empty result from being resolved again.
        if (localData.containsKey(key)) {
            return localData.get(key);
        }
        if (cachedData.containsKey(key)) {
            return cachedData.get(key);
        }
        
        // Every entry with this id contributes. Two entries "ids" with values "1" and "2" yield a
        // List of both.
        com.elbedor.portalnode.genericmodules.object.jaxb.ActionParameters.ParameterType[] parameterType = getParameterConfig(key);
        List values = new Vector();

        for (int i = 0; i < parameterType.length; i++) {
            // A mapped value is first parsed as an expression. If the parse is not evaluable or
            // fails, it is resolved as a property path, and a null result is skipped with a
            // warning.
            if (parameterType[i].isSetMapped()) {
                // mapped parameter -> get the value from the context property
                String mappedFrom = parameterType[i].getMapped().trim();

                try {
                    Object value = null;

                    try {
                        Expression mappedExpression = ExpressionParser.getInstance()
                                .parse(mappedFrom);

                        if (mappedExpression instanceof EvaluableExpression) {
                            value = ((EvaluableExpression) mappedExpression).evaluate(new ExpressionQueryRequest(
                                    context.getContextPropertySetter(), null), 0);
                        } else {
                            value = context.getContextPropertySetter().resolve(mappedFrom, true);
                        }
                    } catch (Exception e) {
                        value = context.getContextPropertySetter().resolve(mappedFrom, true);
                    }

                    if (value != null) {
                            values.add(value);
                    } else {
                        // no value means, this mapped property will be ignored
                        NodeLogger.getLogger(getClass()).warn("Action parameter {"+key+"} is mapped from property {"+mappedFrom+"} which was resolved to null");
                    }
                } catch (UnknownPropertyException exception) {
                    // An unresolvable property only drops this entry; the other entries still
                    // count.
                    NodeLogger.getLogger(getClass()).error("Action parameter {"+key+"} is mapped from property {"+mappedFrom+"} which cannot be resolved");
                }
            } else {
                // The value is a rule run against the view's datasource, using the context's
                // shared RuleTree. Each row becomes one value. Any failure logs and adds nothing.
                if (parameterType[i].isSetType() && "rule".equals(parameterType[i].getType())) {
                    // parameter of type rule, retrieve objects from datasource and 
                    // add them to the values
                    Datasource ds = context.getModule().getElbedorPortletContext().getDatasource(
                            context.getView().getDatasource());
        
                    RuleTree ruleTree = context.getRuleTree();
        
                    try {
                        ruleTree.parse(parameterType[i].getValue());
                        ds.setRuleTree(ruleTree);
    
                        Collection result = ds.getResult();

                        for (Iterator j = result.iterator(); j.hasNext();) {
                            DatasourceRow row = (DatasourceRow) j.next();
    
                            Object obj = row.toObject();
                            if (obj instanceof ElbedorContentObject) {
                                values.add(new ResolvableElbedorContentObject((ElbedorContentObject) obj));
                            } else {
                                values.add(obj);
                            }
                        }
                    } catch (Exception ex) {
                        NodeLogger.getLogger(getClass()).error("error while getting parameter '" + key + "' from rule", ex);
                    }
                } else {
                    values.add(parameterType[i].getValue());
                }
            }
        }
        
        // Collapses the result: none gives null, one gives the value itself, more give a List. A
        // rule matching one row therefore yields a single object, not a List.
        if (values.size() == 0) {
            cachedData.put(key, null);
        } else if (values.size() == 1) {
            cachedData.put(key, values.get(0));
        } else {
            cachedData.put(key, values);
        }
        
        return cachedData.get(key);
    }
    
    /**
     * Returns matches in configuration order, or an empty array.
     */
    private com.elbedor.portalnode.genericmodules.object.jaxb.ActionParameters.ParameterType[] getParameterConfig(String key) {
        if (key == null) {
            return EMPTY_PARAMS;
        }

        List configuredParameters = actionParameters.getParameter();
        List foundParameters = new Vector();

        for (Iterator i = configuredParameters.iterator(); i.hasNext();) {
            com.elbedor.portalnode.genericmodules.object.jaxb.ActionParameters.ParameterType parameterType = (com.elbedor.portalnode.genericmodules.object.jaxb.ActionParameters.ParameterType) i.next();

            if (key.equals(parameterType.getId())) {
                foundParameters.add(parameterType);
            }
        }
        return (com.elbedor.portalnode.genericmodules.object.jaxb.ActionParameters.ParameterType[]) foundParameters
                .toArray(new com.elbedor.portalnode.genericmodules.object.jaxb.ActionParameters.ParameterType[foundParameters
                        .size()]);
    }

    

    /**
     * Get a set with the names of all configured parameters and all
     * parameters set at runtime.
     * @return Set containing the parameter names
     */
    public Set getParameterNames() {
        // Returns a new sorted set each call, so callers can change it without affecting this
        // wrapper.
        if (initialParameterNames == null) {
            initialParameterNames = new TreeSet();
            
            List parameters = actionParameters.getParameter();
            
            for (Iterator i = parameters.iterator(); i.hasNext();) {
                com.elbedor.portalnode.genericmodules.object.jaxb.ActionParameters.ParameterType parameterType = (com.elbedor.portalnode.genericmodules.object.jaxb.ActionParameters.ParameterType) i.next();
                
                initialParameterNames.add(parameterType.getId());
            }
        }
        
        Set allNames = new TreeSet(initialParameterNames);

        allNames.addAll(localData.keySet());
        
        return allNames;
    }

    /**
     * Get the portlet request
     * @return the portlet request
     */
    public PortletRequest getPortletRequest() {
        return this.portletRequest;
    }
    
    /**
     * Resolves, and so caches, every required parameter. Any empty one makes the request
     * inconsistent.
     */
    public boolean isConsistent() {
        List parameters = actionParameters.getParameter();
        
        for (Iterator i = parameters.iterator(); i.hasNext();) {
            com.elbedor.portalnode.genericmodules.object.jaxb.ActionParameters.ParameterType parameterType = (com.elbedor.portalnode.genericmodules.object.jaxb.ActionParameters.ParameterType) i.next();
            
            if (parameterType.isRequired() && !isParameterSet(parameterType.getId())) {
                return false;
            }
        }
        
        return true;
    }
    /**
     * Test whether the parameter with the given key is required to be set.
     * @param key key of the parameter to test
     * @return true for required parameters
     */
    public boolean isParameterRequired(String key) {
        // True if any entry with this id is marked required.
        com.elbedor.portalnode.genericmodules.object.jaxb.ActionParameters.ParameterType[] parameterType = getParameterConfig(key);
        
        for (int i = 0; i < parameterType.length; i++) {
            if (parameterType[i].isRequired()) {
                return true;
            }
        }
        
        return false;
    }
    
    /**
     * Test whether the parameter with the given key has a value set
     * @param key The key of the parameter
     * @return true, whenever the parameter has a value, false when not
     */
    public boolean isParameterSet(String key) {
        // Triggers resolution and caching of the value.
        return !ObjectTransformer.isEmpty(getParameter(key));
    }
    
    /**
     * Set the parameter with the given key to the given value. 
     * @param key The key of the parameter
     * @param value The value of the parameter
     */
    public void setParameter(String key, Object value) {
        if (key == null) {
            throw new NullPointerException("cannot set parameter with id null");
        }
        // Null removes only the runtime value, so the configured or cached value becomes visible
        // again.
        if (value != null) {
            localData.put(key, value);    
        } else {
            localData.remove(key);
        }
        
    }

    /**
     * Unset the parameter with the given key
     * @param key The key of the parameter
     */
    public void unsetParameter(String key) {
        setParameter(key, null);
    }


}

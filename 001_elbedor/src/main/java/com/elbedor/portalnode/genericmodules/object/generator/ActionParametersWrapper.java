/*
 * Presents a configured list of action parameters through the PluggableActionRequest interface and
 * resolves each value only when it is first read. A lookup checks values set locally through
 * setParameter, then the per-name cache, and only then evaluates the matching configuration
 * entries, storing the outcome in the cache. Local values override configured ones without
 * replacing them, so unsetting a name exposes the configured value again. Consistency checks and
 * name listing read the same configuration list, and isConsistent triggers resolution of every
 * required parameter.
 */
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
 * wrapper class for action parameters
 *
 */
class ActionParametersWrapper implements PluggableActionRequest {

	/**
	 * action parameters
	 */
	protected com.elbedor.portalnode.genericmodules.object.jaxb.ActionParameters actionParameters;

	/**
	 * context
	 */
	private PortalPluggableActionContext context;

	/**
	 * portlet request
	 */
	private PortletRequest portletRequest;

	/**
	 * map of locally set parameter data
	 */
	private Map localData = new HashMap(2);

	/**
	 * map of cached parameter data
	 */
	private Map cachedData = new HashMap(2);

	/**
	 * empty parameters
	 */
	private final static com.elbedor.portalnode.genericmodules.object.jaxb.ActionParameters.ParameterType EMPTY_PARAMS[] = new com.elbedor.portalnode.genericmodules.object.jaxb.ActionParameters.ParameterType[0];

	/**
	 * Set of initial parameter names
	 */
	private Set initialParameterNames;

	/**
	 * creates a new action parameters wrapper object
	 * @param actionParameters action parameters
	 * @param context context
	 */
	public ActionParametersWrapper(com.elbedor.portalnode.genericmodules.object.jaxb.ActionParameters actionParameters, PortalPluggableActionContext context) {
		this.actionParameters = actionParameters;
		this.context = context;
		// The portlet request is taken from the context once here, and getPortletRequest returns
		// this same object afterwards.
		portletRequest = context.getPortletRequest();

		cachedData.clear();
		localData.clear();
	}

	/* (non-Javadoc)
	 * @see com.elbedor.api.portalnode.action.PluggableActionRequest#getParameter(java.lang.String)
	 */
	public Object getParameter(String name) {
		// Locally set values win over configuration; setParameter never stores null, so
		// containsKey here implies a non-null value.
		if (localData.containsKey(name)) {
			return localData.get(name);
		} else if (cachedData.containsKey(name)) {
			// A cached entry may hold null when no configuration entry produced a value;
			// containsKey still matches it, so such names are not resolved again for the life of
			// this wrapper.
			return cachedData.get(name);
		} else {
			// Several configuration entries may share one id; each contributes to the collected
			// values in configuration order.
			com.elbedor.portalnode.genericmodules.object.jaxb.ActionParameters.ParameterType[] parameterType = getParameterConfig(name);

			// list that collects the parameter values
			List values = new Vector();

			for (int i = 0; i < parameterType.length; i++) {
				Object value = null;

				if (parameterType[i].isSetMapped()) {
					String mappedFrom = parameterType[i].getMapped().trim();

					try {
						try {
							// The mapped string is first tried as an expression; evaluable
							// expressions run against the context's property setter, and anything
							// else is resolved as a plain property path.
							Expression mappedExpression = ExpressionParser.getInstance().parse(mappedFrom);

							if (mappedExpression instanceof EvaluableExpression) {
								value = ((EvaluableExpression) mappedExpression).evaluate(new ExpressionQueryRequest(context.getContextPropertySetter(), null), 0);
							} else {
								value = context.getContextPropertySetter().resolve(mappedFrom, true);
							}
						} catch (Exception e) {
							// Any parse or evaluation failure falls back to plain property
							// resolution; an UnknownPropertyException thrown here still reaches
							// the outer handler.
							value = context.getContextPropertySetter().resolve(mappedFrom, true);
						}

						// only use the value, if it is not null
						if (value != null) {
							values.add(value);
						} else {
							NodeLogger.getLogger(getClass()).warn("Action parameter {" + name + "} is mapped from property {" + mappedFrom + "} which was resolved to null");
						}
					} catch (UnknownPropertyException e) {
						// An unresolvable mapping is logged and skipped, so the parameter may end
						// up with fewer values or none.
						NodeLogger.getLogger(getClass()).error("Action parameter {" + name + "} is mapped from property {" + mappedFrom + "} which cannot be resolved");
					}
				} else {
					if (parameterType[i].isSetType() && "rule".equals(parameterType[i].getType())) {
						// Rule-typed entries run the entry's value as a rule against the view's
						// datasource and add one value per result row, wrapping content objects as
						// ResolvableElbedorContentObject.
						Datasource ds = context.getModule().getElbedorPortletContext().getDatasource(context.getView().getDatasource());
						RuleTree ruleTree = context.getRuleTree();
						Collection result = null;

						try {
							ruleTree.parse(parameterType[i].getValue());
							ds.setRuleTree(ruleTree);
							result = ds.getResult();

							Iterator rowIterator = result.iterator();
							DatasourceRow row;
							Object obj;

							while (rowIterator.hasNext()) {
								row = (DatasourceRow) rowIterator.next();
								obj = row.toObject();

								if (obj instanceof ElbedorContentObject) {
									values.add(new ResolvableElbedorContentObject((ElbedorContentObject) obj));
								} else {
									values.add(obj);
								}
							}
						} catch (Exception e) {
							// A failing rule logs the error and adds nothing more; rows added
							// before the failure stay in the list.
							NodeLogger.getLogger(getClass()).error("error while getting parameter '" + name + "' from rule", e);
						}
					} else {
						// Entries with neither a mapping nor the rule type contribute their
						// literal value.
						values.add(parameterType[i].getValue());
					}
				}
			}

			// The shape of the result depends on the count: none caches null, one caches that
			// value itself, and more cache the whole List; for example, two literal entries "a"
			// and "b" under one id yield the list [a, b].
			if (values.size() == 0) {
				cachedData.put(name, null);
			} else if (values.size() == 1) {
				cachedData.put(name, values.get(0));
			} else {
				cachedData.put(name, values);
			}

			return cachedData.get(name);
		}
	}

	/**
	 * returns the configuration of the parameter
	 * @param name name of the parameter
	 * @return array of parameter configuration objects
	 */
	private com.elbedor.portalnode.genericmodules.object.jaxb.ActionParameters.ParameterType[] getParameterConfig(String name) {
		// A null name matches no entry and yields an empty array instead of failing in equals.
		if (name == null) {
			return EMPTY_PARAMS;
		}

		List configuredParameters = actionParameters.getParameter();
		List foundParameters = new Vector();

		Iterator iterator = configuredParameters.iterator();

		while (iterator.hasNext()) {
			com.elbedor.portalnode.genericmodules.object.jaxb.ActionParameters.ParameterType parameterType = (com.elbedor.portalnode.genericmodules.object.jaxb.ActionParameters.ParameterType) iterator.next();

			if (name.equals(parameterType.getId())) {
				foundParameters.add(parameterType);
			}
		}

		return (com.elbedor.portalnode.genericmodules.object.jaxb.ActionParameters.ParameterType[]) foundParameters.toArray(new com.elbedor.portalnode.genericmodules.object.jaxb.ActionParameters.ParameterType[foundParameters.size()]);
	}

	/* (non-Javadoc)
	 * @see com.elbedor.api.portalnode.action.PluggableActionRequest#getParameterNames()
	 */
	public Set getParameterNames() {
		// The configured ids are collected once into a sorted set, so duplicate ids collapse into
		// one name and the configuration is not re-read on later calls.
		if (initialParameterNames == null) {
			initialParameterNames = new TreeSet();
			List parameters = actionParameters.getParameter();
			Iterator iterator = parameters.iterator();

			while (iterator.hasNext()) {
				com.elbedor.portalnode.genericmodules.object.jaxb.ActionParameters.ParameterType parameterType = (com.elbedor.portalnode.genericmodules.object.jaxb.ActionParameters.ParameterType) iterator.next();

				initialParameterNames.add(parameterType.getId());
			}
		}

		// clone the parameter names set, so removal of a parameter name in the clone does not affect the set
		Set allNames = new TreeSet(initialParameterNames);

		// add all names of the locally set parameters
		allNames.addAll(localData.keySet());

		return allNames;
	}

	/* (non-Javadoc)
	 * @see com.elbedor.api.portalnode.action.PluggableActionRequest#getPortletRequest()
	 */
	public PortletRequest getPortletRequest() {
		return portletRequest;
	}

	/* (non-Javadoc)
	 * @see com.elbedor.api.portalnode.action.PluggableActionRequest#isConsistent()
	 */
	public boolean isConsistent() {
		List parameters = actionParameters.getParameter();
		Iterator iterator = parameters.iterator();

		// for all parameters, check, whether the parameter is required, and in case that it is, check whether the parameter is set (locally or in the initial XML), otherwise the action is not consistent
		while (iterator.hasNext()) {
			com.elbedor.portalnode.genericmodules.object.jaxb.ActionParameters.ParameterType parameterType = (com.elbedor.portalnode.genericmodules.object.jaxb.ActionParameters.ParameterType) iterator.next();

			if (parameterType.isRequired()) {
				// isParameterSet resolves and caches the value, so this check may evaluate
				// mappings and run rule queries.
				if (!isParameterSet(parameterType.getId())) {
					return false;
				}
			}   
		}

		// if all required parameters are set, the definition is consistent
		return true;
	}

	/* (non-Javadoc)
	 * @see com.elbedor.api.portalnode.action.PluggableActionRequest#isParameterRequired(java.lang.String)
	 */
	public boolean isParameterRequired(String name) {
		// A name counts as required if any of its configuration entries is marked required;
		// unknown or null names are never required.
		com.elbedor.portalnode.genericmodules.object.jaxb.ActionParameters.ParameterType[] parameterType = getParameterConfig(name);

		for (int i = 0; i < parameterType.length; i++) {
			if (parameterType[i].isRequired()) {
				return true;
			}
		}

		return false;
	}

	/* (non-Javadoc)
	 * @see com.elbedor.api.portalnode.action.PluggableActionRequest#isParameterSet(java.lang.String)
	 */
	public boolean isParameterSet(String name) {
		// Delegates to getParameter, so local, cached and configured values all count;
		// ObjectTransformer.isEmpty decides what counts as empty.
		return !ObjectTransformer.isEmpty(getParameter(name));
	}

	/* (non-Javadoc)
	 * @see com.elbedor.api.portalnode.action.PluggableActionRequest#setParameter(java.lang.String, java.lang.Object)
	 */
	public void setParameter(String name, Object value) {
		if (name == null) {
			throw new NullPointerException("cannot set parameter with id null");
		}
		// A null value removes only the local override, after which the configured or cached value
		// for the name is returned again.
		if (value != null) {
			localData.put(name, value);
		} else {
			localData.remove(name);
		}
	}

	/* (non-Javadoc)
	 * @see com.elbedor.api.portalnode.action.PluggableActionRequest#unsetParameter(java.lang.String)
	 */
	public void unsetParameter(String name) {
		setParameter(name, null);
	}
}

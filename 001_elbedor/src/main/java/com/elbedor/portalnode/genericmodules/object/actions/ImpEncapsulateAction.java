/*
 * Resolves an imp from the "imp" parameter, either as a passed instance or as an id looked up in
 * the portlet context, and calls its public method named by "method" through reflection with
 * positional "param1", "param2", ... values. The pseudo-methods "#getImp" and "#returnImp" hand
 * the imp out or give it back without any reflective call. The method's return value goes into the
 * "result" parameter. Imps looked up by id during a call are returned to the context in the
 * finally block, while passed-in instances are left to the caller.
 */
package com.elbedor.portalnode.genericmodules.object.actions;

import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.portalnode.action.GenericPluggableAction;
import com.elbedor.api.portalnode.action.PluggableActionException;
import com.elbedor.api.portalnode.action.PluggableActionRequest;
import com.elbedor.api.portalnode.action.PluggableActionResponse;
import com.elbedor.api.portalnode.imp.ElbedorImpInterface;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class ImpEncapsulateAction extends GenericPluggableAction {

	public boolean processAction(PluggableActionRequest request, PluggableActionResponse response) throws PluggableActionException {
		Object impIdObj = request.getParameter("imp");
		Object methodNameObj = request.getParameter("method");
		// -1 means no declared count, so parameter collection stops at the first null "paramN".
		int paramCount = ObjectTransformer.getInt(request.getParameter("paramCount"), -1);
		String methodName;
		String impId;
		ElbedorImpInterface imp;

		if (impIdObj == null || methodNameObj == null || (!(impIdObj instanceof String) && !(impIdObj instanceof ElbedorImpInterface)) || (!(methodNameObj instanceof String))) {
			logger.error("Error in ImpEncapsulateAction: parameters 'imp' and 'method' are required and need to bei 'String' objects.");
			return false;
		}

		methodName = (String) methodNameObj;

		if (impIdObj instanceof ElbedorImpInterface) {
			imp = (ElbedorImpInterface) impIdObj;
		} else {
			impId = (String) impIdObj;
			imp = getModule().getElbedorPortletContext().getImp(impId);
		}

		// This returns before the try block, so an imp looked up by id is left checked out and
		// handed to the caller as "imp"; "#returnImp" is the way to give one back.
		if ("#getImp".equals(methodName)) {
			response.setParameter("imp", imp);
			return true;
		} else if ("#returnImp".equals(methodName)) {
			getModule().getElbedorPortletContext().returnImp(imp);
			return true;
		}

		try {
			// First scan the request for the correct parameters
			List params = new ArrayList();

			// Collects param1 to param98, stopping at the first null unless paramCount still
			// covers the index. For example, with paramCount 3 and param2 null the list is [p1,
			// null, p3], but without paramCount it is just [p1].
			for (int i = 1; i < 99; i++) {
				String param = "param" + i;
				if (request.getParameter(param) != null || (paramCount != -1 && i <= paramCount)) {
					params.add(request.getParameter(param));
				} else {
					break;
				}
			}

			//now we scan the imp for the correct function
			Method[] methods = imp.getClass().getMethods();

			methodLoop:
			for (int i = 0; i < methods.length; i++) {
				Method method = methods[i];

				// Overloads are tried in getMethods order, and the first one whose name and arity
				// match and whose arguments all convert and invoke without error wins.
				if (method.getName().equals(methodName)) {
					if (method.getParameterTypes().length == params.size()) {
						Object methodParams[] = new Object[params.size()];

						for (int j = 0; j < params.size(); j++) {
							Object param = params.get(j);
							Class clazz = method.getParameterTypes()[j];

							// Null is passed through unconverted.
							if (param == null || clazz.isAssignableFrom(param.getClass())) {
								methodParams[j] = param;
							} else {
								Object target = ObjectTransformer.transformObject(param, clazz);
								if (target != null) {
									methodParams[j] = target;
								} else {
									logger.error("Error while trying to call method - couldn't convert type: " + param.getClass().toString() + " to " + clazz.toString());
									// A failed conversion abandons this candidate and moves on to
									// the next method with the same name.
									continue methodLoop;
								}
							}
						}

						try {
							Object result = method.invoke(imp, methodParams);

							response.setParameter("result", result);
							return true;
						} catch (Exception e) {
							logger.error("Error while invoking imp method {" + methodName + "}.", e);
						}
					}
				}
			}
			logger.error("Error while trying to call method {" + methodName + "} - no valid method found.");
			return false;
		} finally {
			// Only imps fetched by id here are returned, because passed-in instances belong to the
			// caller.
			if (!(impIdObj instanceof ElbedorImpInterface)) {
				getModule().getElbedorPortletContext().returnImp(imp);
			}
		}
	}
}

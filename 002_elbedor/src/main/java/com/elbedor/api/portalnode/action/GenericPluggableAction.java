package com.elbedor.api.portalnode.action;

import com.elbedor.api.portalnode.portlet.ElbedorPortlet;
import com.elbedor.lib.log.NodeLogger;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * This class provides a simple generic implementation for a {@link PluggableAction}. This implementations offers access
 * to the provided {@link PluggableActionContext} which grants access to the owning module
 * of an action.
 * 
 */
public abstract class GenericPluggableAction implements PluggableAction {
	/**
	 * The context for this action
	 */
	private PluggableActionContext context;

	/**
	 * The Nodelogger
	 */
	protected Logger logger = NodeLogger.getLogger(this.getClass());

	/**
	 * Init the instance with the given context. Note that this method <b>must</b> be called by subclasses.
	 * @param context action context, containing reference to the owning module and 
	 * injected services
	 */
	public void init(PluggableActionContext context) throws PluggableActionException {
		this.context = context;
	}

	/**
	 * Call this method to destroy this instance.
	 */
	public void destroy() {}

	/**
	 * Get the associated module instance
	 * @return The associated ElbedorPortlet
	 */
	protected ElbedorPortlet getModule() {
		// Throws NullPointerException when init was not called first, because the context is only
		// assigned there.
		return context.getModule();
	}

	/**
	 * Get the used context object
	 * @return The context
	 */
	protected PluggableActionContext getContext() {
		return context;
	}

	/**
	 * Assert that the parameters that are required by this pluggable action are
	 * present in a request
	 * 
	 * @param request
	 *            pluggable action request
	 * @param requiredParameters
	 *            array containing strings which identify required request
	 *            parameters
	 * @param logLevel
	 *            level to be used for logging error messages
	 * @return true when all required parameters are found
	 */
	protected boolean assertRequiredParametersSet(PluggableActionRequest request, String[] requiredParameters, Level logLevel) {
		boolean requiredParametersSet = true;

		// A null array means nothing is required, so the result is true; an empty array behaves
		// the same.
		if (requiredParameters != null) {
			// The loop does not stop at the first gap, so every missing parameter gets its own log
			// line and the result is false if any one is missing.
			for (int i = 0; i < requiredParameters.length; i++) {
				if (!request.isParameterSet(requiredParameters[i])) {
					requiredParametersSet = false;
					// The guard skips building the message when the level is disabled.
					if (logger.isEnabledFor(logLevel)) {
						logger.log(logLevel, "missing required parameter '" + requiredParameters[i] + "'");
					}
				}
			}
		}

		return requiredParametersSet;
	}

	/**
	 * Assert that the parameters that are required by this pluggable action are
	 * present in a request
	 * 
	 * @param request
	 *            pluggable action request
	 * @param requiredParameters
	 *            array containing strings which identify required request
	 *            parameters
	 * @return true when all required parameters are found
	 */
	protected boolean assertRequiredParametersSet(PluggableActionRequest request, String[] requiredParameters) {
		// Missing parameters are logged at ERROR by default.
		return assertRequiredParametersSet(request, requiredParameters, Level.ERROR);
	}
}

package com.elbedor.api.portalnode.action;

import com.elbedor.api.portalnode.portlet.ElbedorPortlet;
import com.elbedor.lib.log.NodeLogger;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Generic implementation of a pluggable action.
 * Class should be extended by concrete implementations of pluggable actions
 */
public abstract class GenericPluggableAction implements PluggableAction {

	/**
	 * Stays null until init() runs. PluggableActionInvoker calls init(null), so for actions
	 * started that way getModule() throws NullPointerException and getContext() returns null.
	 */
	private PluggableActionContext context;

	/**
	 * getClass() is the runtime class, so each subclass logs under its own name rather than under
	 * this class.
	 */
	protected Logger logger = NodeLogger.getLogger(getClass());

	/* (non-Javadoc)
	 * @see com.elbedor.api.portalnode.action.PluggableAction#init(com.elbedor.api.portalnode.action.PluggableActionContext)
	 */
	public void init(PluggableActionContext context) throws PluggableActionException {
		this.context = context;
	}

	/* (non-Javadoc)
	 * @see com.elbedor.api.portalnode.action.PluggableAction#destroy()
	 */
	public void destroy() {}

	/**
	 * Get the ElbedorPortlet, which invoked the pluggable action
	 * @return portlet, which invoked the action
	 */
	protected ElbedorPortlet getModule() {
		return context.getModule();
	}
        
	/**
	 * Get the pluggable action context of the action, can be used to trigger events
	 * @return pluggable action context
	 */
	protected PluggableActionContext getContext() {
		return context;
	}
        
    /**
	 * Asserts that all given parameters are set in given request.
	 *
	 * @param request the incoming portal action request
	 * @param requiredParameters names of the required parameters (may be null)
	 * @param logLevel level used to log missing parameters
	 * @return true if all parameters set correctly
	 */
	protected boolean assertRequiredParametersSet(PluggableActionRequest request, String[] requiredParameters, Level logLevel) {
		boolean requiredParametersSet = true;

		// A null array means nothing is required, so the method returns true.
		if (requiredParameters != null) {
			// The loop does not stop at the first gap, so every missing parameter is logged in one
			// call.
			for (int i = 0; i < requiredParameters.length; i++) {
				if (!request.isParameterSet(requiredParameters[i])) {
					requiredParametersSet = false;
					// The check skips building the message string when this level is not enabled.
					if (logger.isEnabledFor(logLevel)) {
						logger.log(logLevel, "missing required parameter '" + requiredParameters[i]
								+ "'");
					}
				}
			}
		}
		return requiredParametersSet;
	}        
    
        /**
	 * Asserts that all given parameters are set in given request, missing parameters are logged as errors.
	 *
	 * @param request the incoming portal action request
	 * @param requiredParameters names of the required parameters (may be null)
	 * @return true if all parameters set correctly
	 */
	protected boolean assertRequiredParametersSet(PluggableActionRequest request, String[] requiredParameters) {
		return assertRequiredParametersSet(request, requiredParameters, Level.ERROR);
	}
}

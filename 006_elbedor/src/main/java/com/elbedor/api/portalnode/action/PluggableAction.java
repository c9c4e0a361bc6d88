package com.elbedor.api.portalnode.action;

/**
 * A pluggable action offers the possibility to plug-in actions, which are
 * executed, when a portlet (e.g. a Form) is performing an action.
 * Generally speaking, a model-view-controll MVC pattern is implemented by Pluggable action for the processing
 * of an incoming request to an portlet action. Some additional/specific processing is implemented 
 * by additional plugged in pluggable actions. 
 */
public interface PluggableAction {

	/** Feedback id, that will be used when inconsistency causes exceptions. This is the case for example, when parameters set in
	 * the PortletRequest/PluggableActionRequest and PortletResponse/PluggableActionResponse don't match parameters set within initialisation
	 */
	public final static String INCONSISTENT_ERROR = "pluggableaction.error.consistency";

	/** Feedback id, that will be used when missguidance in the PluggableAction configuration occurs */
	public final static String CONFIGURATION_ERROR = "pluggableaction.error.configuration";

	/**
	 * Initialize the action. This method is invoked, once after new instance was created.
	 * 
	 * @param context pluggable action context
	 * @throws PluggableActionException
	 */
	public void init(PluggableActionContext context) throws PluggableActionException;

	/**
	 * Process the action with the passed parameters and return the
	 * action result (true/false). On some action results the action source (e.g. a
	 * Form) chooses the next jump target LINK (card) depending on this
	 * result.
	 * 
	 * @param request the incoming PluggableAction request
	 * @param response the outgoing PluggableAction response
	 * @return the action result that has an influence to the next jump target
	 * @throws PluggableActionException
	 */
	public boolean processAction(PluggableActionRequest request, PluggableActionResponse response) throws PluggableActionException;

	/**
	 * Destroy the action, e.g. you can clean up your resources within this method.
	 */
	public void destroy();

}

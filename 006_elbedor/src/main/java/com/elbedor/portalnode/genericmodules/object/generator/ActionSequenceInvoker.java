/*
 * Runs an ordered list of configured actions and reports whether all the ones it ran succeeded. It
 * also tells whether any of them is active. Only list elements that are ActionInvoker instances
 * take part; other elements are skipped. A failed action makes the overall result false but does
 * not stop the loop by itself. The loop stops early only when the matching onsuccess or onfailure
 * setting explicitly sets proceedSequence to false.
 */
package com.elbedor.portalnode.genericmodules.object.generator;

import com.elbedor.portalnode.genericmodules.object.actions.PortalPluggableActionContext;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.ActionsImpl;

import java.util.Iterator;
import java.util.List;

import javax.portlet.ActionResponse;
import javax.portlet.ClientDataRequest;

/**
 * Invoker for a sequence of actions. The class is inherited from ActionsImpl
 * to provide the access to the list of actions.
 */
public class ActionSequenceInvoker extends ActionsImpl {

	public boolean invokeSequence(PortalPluggableActionContext context, ClientDataRequest actionRequest, ActionResponse actionResponse) {
		boolean success = true;
		List actions = getActionCollection();
		Object nextAction;

		// Inactive invokers are skipped entirely, so they neither run nor change the overall
		// result.
		for (Iterator i = actions.iterator(); i.hasNext(); ) {
			nextAction = i.next();
			if (nextAction instanceof ActionInvoker) {
				ActionInvoker actionInvoker = (ActionInvoker) nextAction;
				if (!actionInvoker.isActive(context)) {
					continue;
				}
				boolean actionSuccess = actionInvoker.invoke(context, actionRequest, actionResponse);

				// The result stays true only if every invoked action succeeded, e.g. results true,
				// false, true give false.
				success = success & actionSuccess;

				if (actionSuccess) {
					// An unset onsuccess or an unset proceedSequence flag means continue, so only
					// an explicit false ends the sequence here.
					if (actionInvoker.isSetOnsuccess() && actionInvoker.getOnsuccess().isSetProceedSequence() && !actionInvoker.getOnsuccess().isProceedSequence()) {
						break;
					}
				} else {
					if (actionInvoker.isSetOnfailure() && actionInvoker.getOnfailure().isSetProceedSequence() && !actionInvoker.getOnfailure().isProceedSequence()) {
						break;
					}
				}
			}
		}
		return success;
	}

	public boolean isActionActive(PortalPluggableActionContext context) {
		boolean actionActive = false;
		List actions = getActionCollection();
		Object nextAction;

		// The loop ends at the first active invoker; an empty list or one with no active invoker
		// gives false.
		for (Iterator i = actions.iterator(); i.hasNext() && !actionActive; ) {
			nextAction = i.next();
			if (nextAction instanceof ActionInvoker) {
				actionActive = ((ActionInvoker) nextAction).isActive(context);
			}
		}
		return actionActive;
	}	

}

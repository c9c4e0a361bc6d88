package com.elbedor.portalnode.genericmodules.object.actions;

import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.portalnode.action.GenericPluggableAction;
import com.elbedor.api.portalnode.action.PluggableActionContext;
import com.elbedor.api.portalnode.action.PluggableActionException;
import com.elbedor.api.portalnode.action.PluggableActionRequest;
import com.elbedor.api.portalnode.action.PluggableActionResponse;
import com.elbedor.portalnode.genericmodules.plugins.form.component.FormComponent;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 *<p> Check/Verify fields on a form if they are correct.
 *  The results are returned as parameters.
 *  An external condition and/or action may use these results to alter the objects.
 *</p>
 */
public class CheckErrorsAction extends GenericPluggableAction {
    
    /* (non-Javadoc)
     * @see com.elbedor.api.portalnode.action.GenericPluggableAction#processAction(com.elbedor.api.portalnode.action.PluggableActionRequest, com.elbedor.api.portalnode.action.PluggableActionResponse)
     */
    @SuppressWarnings("unchecked")
    public boolean processAction (PluggableActionRequest request, PluggableActionResponse response) throws PluggableActionException {
        
        // check if errors should be returned in the feedback response
        boolean errors2Feedback = ObjectTransformer.getBoolean(request.getParameter("errors2feedback"), false);
        // The separator defaults to empty, so collected errors are joined with nothing between
        // them.
        String errors2FeedbackSeparator = ObjectTransformer.getString(request.getParameter("errors2feedbackseparator"), "");
        
        // initialize error buffer
        StringBuffer errors = null;
        // The buffer only exists when errors are collected. Every later use is guarded by
        // errors2Feedback.
        if (errors2Feedback) {
            errors = new StringBuffer();
        }
        
        // check whether parameter component is set, which has to contain the ids of the components to be checked
        if (request.isParameterSet("component")) {
            
            // get a collection of ids of components to be checked
            Collection componentids = ObjectTransformer.getCollection(request.getParameter("component"), Collections.EMPTY_LIST);
            
            // get the ationcontext and check its type
            PluggableActionContext context = getContext();
            // The portal context is needed to reach the view's form plugin.
            if ( ! (context instanceof PortalPluggableActionContext)) {
                logger.error("pluggable action context is not of expected type");
                response.setFeedbackMessage("configuration error");
                return false;
            }
            PortalPluggableActionContext pContext = (PortalPluggableActionContext)context;
            
            // Iterate over all component ids
            boolean noErrors = true;
            // Every listed component is checked even after one fails, so all errors are gathered.
            // An unknown id aborts at once, and errors collected so far are dropped.
            for (Iterator iterator = componentids.iterator(); iterator.hasNext();) {
                // get the next component id
                String componentid = ObjectTransformer.getString(iterator.next(), null);
                
                // check if id is ok
                FormComponent component = pContext.getView().getFormPlugin().getComponentById(componentid);
                if (null == component) {
                    logger.error("component with id {" + componentid + "} does not exist in view");
                    response.setFeedbackMessage("configuration error");
                    return false;
                }
                
                // check component for errors
                if (component.getForm().checkErrors(component, true)) {
                    // errors occurred
                    noErrors = false;
                    
                    // if errors should be returned in the feedback, collect the errors
                    if (errors2Feedback) {
                        List componentErrors = component.getErrors();
                        for (Iterator errorIterator = componentErrors.iterator(); errorIterator.hasNext();) {
                            String error = ObjectTransformer.getString(errorIterator.next(), "");
                            // The separator goes only between entries. For example "a" and "b"
                            // with ", " give "a, b".
                            if (errors.length() != 0) errors.append(errors2FeedbackSeparator);
                            errors.append(error);
                        }
                    }
                }
            }
            
            // set feedback message (error messages) if some occurred and if wanted
            if ( !noErrors && errors2Feedback) {
                // Feedback is only replaced when errors occurred and were requested.
                response.setFeedbackMessage(errors.toString());
            }
            
            // return success
            return noErrors;
        } else {
            // Without "component" there is nothing to check, so this is a configuration error.
            logger.error("missing parameter {component}");
            response.setFeedbackMessage("configuration error");
            return false;
        }
    }
}

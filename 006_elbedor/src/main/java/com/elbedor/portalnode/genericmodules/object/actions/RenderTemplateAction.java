/*
 * Evaluates a template passed in the request and returns the outcome in the response. With
 * scriptEngine set to "JavaScript", the template runs as a script through a javax.script engine
 * reached by reflection, and its value becomes response parameter "result". Without scriptEngine,
 * a pooled template processor renders it, every entry of the processor's context is copied to the
 * response, and the rendered text is set as "template". In both paths all other request parameters
 * become variables.
 */
package com.elbedor.portalnode.genericmodules.object.actions;

import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.portalnode.action.GenericPluggableAction;
import com.elbedor.api.portalnode.action.PluggableActionContext;
import com.elbedor.api.portalnode.action.PluggableActionException;
import com.elbedor.api.portalnode.action.PluggableActionRequest;
import com.elbedor.api.portalnode.action.PluggableActionResponse;
import com.elbedor.api.portalnode.templateengine.TemplateProcessor;

import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.Map;

/**
 * renders a template string
 */
public class RenderTemplateAction extends GenericPluggableAction {

	public boolean processAction(PluggableActionRequest request, PluggableActionResponse response) 
			throws PluggableActionException {
		boolean retSucc = false;
		String parsedTpl = null;
		String tpl = ObjectTransformer.getString(request.getParameter("template"), null);

		String scriptEngineName = ObjectTransformer.getString(request.getParameter("scriptEngine"), null);
		// Any other scriptEngine value runs neither path, so the action ends with the "Could not
		// find template object" message and false.
		if (scriptEngineName != null && scriptEngineName.equals("JavaScript")) {
			try {
				// the script engine is accessed via reflection, since it may not be available in this jvm
				@SuppressWarnings("rawtypes")
				Class sem = Class.forName("javax.script.ScriptEngineManager");
				Object engineManager = sem.newInstance();
				// A failing engine lookup or reflective call jumps to the outer catch below, where
				// it is only logged and retSucc stays false.
				Object scriptEngine = sem.getMethod("getEngineByName", new Class[] {String.class}).invoke(engineManager, scriptEngineName);
				if (tpl != null) {
					Method putMethod = scriptEngine.getClass().getMethod("put", new Class[] {String.class, Object.class});
					Method evalMethod = scriptEngine.getClass().getMethod("eval", new Class[] {String.class});
					Iterator namesIt = request.getParameterNames().iterator();
					while (namesIt.hasNext()) {
						String name = (String) namesIt.next();
						if (! "template".equals(name)) {
							putMethod.invoke(scriptEngine, name, request.getParameter(name));
						}
					}

					try {
						// A script evaluation error is logged and leaves retSucc false, so the
						// generic feedback message further down is set.
						Object result = evalMethod.invoke(scriptEngine, tpl);
						response.setParameter("result", result);
						retSucc = true;
					} catch (Exception e) {
						logger.error("Error while evaluating script.", e);
					}
				}
			} catch (Exception ex) {
				if (scriptEngineName != null) {
					logger.error("unable to run scriptengine '" + scriptEngineName + "' in this jvm version.", ex);
				}
			}
		}
		// Template rendering needs both a missing scriptEngine parameter and a template string.
		if (scriptEngineName == null && tpl != null) {
			TemplateProcessor proc = null;

			try {
				proc = getContext().getTemplateProcessor();

				Iterator namesIt = request.getParameterNames().iterator();
				while (namesIt.hasNext()) {
					String name = (String) namesIt.next();
					if (! "template".equals(name)) {
						proc.put(name, request.getParameter(name));
					}
				}

				// the template is always assigned to the PluggableActionContext,
				// so we can identify the correct namespace.
				PluggableActionContext paContext = getContext();

				if (!(paContext instanceof PortalPluggableActionContext)) {
					// this is not expected
					logger.error("pluggable action context is not of expected type");
					response.setFeedbackMessage("configuration error");
					return false;
				}

				PortalPluggableActionContext pContext = (PortalPluggableActionContext)paContext;

				// With a view, the template is rendered against that view's form plugin; otherwise
				// it is rendered against the module.
				if (pContext.getView() != null) {
					parsedTpl = proc.getOutputForSource(tpl, pContext.getView().getFormPlugin());
				} else {
					parsedTpl = proc.getOutputForSource(tpl, pContext.getModule());
				}
			
				// The context also holds the variables put in above, so request parameters
				// reappear in the response beside whatever the template set.
				Map context = proc.getContext();
	
				Iterator i = context.entrySet().iterator();
	
				while (i.hasNext()) {
					Map.Entry entry = (Map.Entry) i.next();
	
					response.setParameter(entry.getKey().toString(), entry.getValue());
				}

				retSucc = true;
			} catch (Exception ex) {
				response.setFeedbackMessage(ex.getMessage());
			} finally {
				// Return TP to the pool
				if (proc != null) {
					// Runs on every exit of the try block, including the early return for a wrong
					// context type, so a processor once taken goes back to the pool.
					getContext().returnTemplateProcessor(proc);
				}
			}
		} else if (!retSucc) {
			response.setFeedbackMessage("Could not find template object");
		}
		
		if (retSucc && scriptEngineName == null) {
			// This is set after the context copy, so a context entry named template is replaced by
			// the rendered text.
			response.setParameter("template", parsedTpl);
		}

		return retSucc;
	}
}

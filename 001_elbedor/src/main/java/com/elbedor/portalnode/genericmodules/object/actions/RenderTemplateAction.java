/*
 * Renders the "template" parameter in one of two ways. With scriptEngine "JavaScript" it evaluates
 * the template as a script through javax.script, loaded reflectively, and sets "result". With no
 * scriptEngine it renders the template through the portal TemplateProcessor, copies the
 * processor's context map into the response and sets "template" to the output. In both cases every
 * other request parameter is exposed as a variable. Any other scriptEngine value runs neither path
 * and fails with "Could not find template object".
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
 * PluggableAction to take a template and render it
 */
public class RenderTemplateAction extends GenericPluggableAction {

	/**
	 * Main processor for the renderTemplate pluggable action
	 *
	 * Needs the template to be passed using the name "template".
	 * The rendered template is returned in the parameter "template",
	 * the result of a script evaluated with the "JavaScript" engine in the parameter "result".
	 *
	 * All other parameters are passed to the template processor or script engine.
	 */
	public boolean processAction(PluggableActionRequest request, PluggableActionResponse response) throws PluggableActionException {
		boolean retSucc = false;
		String parsedTpl = null;
		String tpl = ObjectTransformer.getString(request.getParameter("template"), null);
		String scriptEngineName = ObjectTransformer.getString(request.getParameter("scriptEngine"), null);

		if (scriptEngineName != null && scriptEngineName.equals("JavaScript")) {
			try {
				// Reflection avoids a compile-time dependency on javax.script. A missing class, or
				// a null engine from getEngineByName, raises an exception that is caught below.
				Class sem = Class.forName("javax.script.ScriptEngineManager");
				Object engineManager = sem.newInstance();
				Object scriptEngine = sem.getMethod("getEngineByName", String.class).invoke(engineManager, scriptEngineName);

				if (tpl != null) {
					Method putMethod = scriptEngine.getClass().getMethod("put", String.class, Object.class);
					Method evalMethod = scriptEngine.getClass().getMethod("eval", String.class);

					// adding parameters to transform

					for (Iterator namesIt = request.getParameterNames().iterator(); namesIt.hasNext();) {
						String name = (String) namesIt.next();

						// The template text itself is not exposed as a variable, here or in the
						// template path.
						if (!"template".equals(name)) {
							putMethod.invoke(scriptEngine, name, request.getParameter(name));
						}
					}

					try {
						// Evaluation errors are only logged, so retSucc stays false and the final
						// feedback message is "Could not find template object".
						Object result = evalMethod.invoke(scriptEngine, tpl);

						response.setParameter("result", result);
						retSucc = true;
					} catch (Exception ex) {
						logger.error("Error while evaluating script.", ex);
					}
				}
			} catch (Exception ex) {
				if (scriptEngineName != null) {
					logger.error("unable to run scriptengine '" + scriptEngineName + "' in this jvm version.", ex);
				}
			}
		}
		// The template processor is used only when no scriptEngine was given at all.
		if (scriptEngineName == null && tpl != null) {
			TemplateProcessor proc = null;

			try {
				// get instance of the template processor
				proc = getContext().getTemplateProcessor();

				// adding parameters to transform
				for (Iterator namesIt = request.getParameterNames().iterator(); namesIt.hasNext();) {
					String name = (String) namesIt.next();

					if (!"template".equals(name)) {
						proc.put(name, request.getParameter(name));
					}
				}

				PluggableActionContext paContext = getContext();

				// Rendering needs the portal context for its view or module. This check runs after
				// the parameters were put, and the finally block still hands the processor back.
				if (!(paContext instanceof PortalPluggableActionContext)) {
					logger.error("pluggable action context is not of expected type");
					response.setFeedbackMessage("configuration error");
					return false;
				}

				PortalPluggableActionContext pContext = (PortalPluggableActionContext) paContext;

				if (pContext.getView() != null) {
					// The source object is the view's form plugin when a view exists, and the
					// module otherwise.
					parsedTpl = proc.getOutputForSource(tpl, pContext.getView().getFormPlugin());
				} else {
					parsedTpl = proc.getOutputForSource(tpl, pContext.getModule());
				}

				// all done
				// copy template processor parameters
				Map context = proc.getContext();

				// Every entry of the processor's context map is copied into the response.
				for (Iterator i = context.entrySet().iterator(); i.hasNext();) {
					Map.Entry entry = (Map.Entry) i.next();

					response.setParameter(entry.getKey().toString(), entry.getValue());
				}

				retSucc = true;
			} catch (Exception ex) {
				// Any failure puts the exception message into the feedback and leaves retSucc
				// false.
				response.setFeedbackMessage(ex.getMessage());
			} finally {
				if (proc != null) {
					getContext().returnTemplateProcessor(proc);
				}
			}
		} else if (!retSucc) {
			// Reached when the template is missing, the scriptEngine is unsupported, or the script
			// path did not succeed.
			response.setFeedbackMessage("Could not find template object");
		}

		if (retSucc && scriptEngineName == null) {
			// Set after the context copy, so it overwrites any context entry named "template".
			response.setParameter("template", parsedTpl);
		}

		return retSucc;

	}
}

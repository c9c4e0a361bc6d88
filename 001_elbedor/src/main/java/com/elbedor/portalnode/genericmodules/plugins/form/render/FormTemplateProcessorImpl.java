/*
 * Renders form, component and button markup. Each call asks the module for a TemplateProcessor,
 * loads the given values into it, and passes a list of template id maps ordered from most to least
 * specific. Every id map is a copy of a base map naming the plugin, and for components or buttons
 * also their type, with form name, id or class added. After parsing, the processor is handed back
 * to the portlet context. parseTemplate turns a missing template into an empty string and an error
 * log entry.
 */
package com.elbedor.portalnode.genericmodules.plugins.form.render;

import com.elbedor.api.portalnode.templateengine.PrivateKeyException;
import com.elbedor.api.portalnode.templateengine.TemplateNotFoundException;
import com.elbedor.api.portalnode.templateengine.TemplateProcessor;
import com.elbedor.lib.etc.StringUtils;
import com.elbedor.lib.log.NodeLogger;
import com.elbedor.portalnode.genericmodules.plugins.FormPlugin2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.portlet.RenderRequest;
import javax.portlet.RenderResponse;

public class FormTemplateProcessorImpl implements FormTemplateProcessor {

	/**
	 * The formPlugin
	 */
	private FormPlugin2 form;

	private RenderRequest renderRequest;

	private RenderResponse renderResponse;

	public FormTemplateProcessorImpl(FormPlugin2 form, RenderRequest renderRequest, RenderResponse renderResponse) {
		this.form = form;
		this.renderRequest = renderRequest;
		this.renderResponse = renderResponse;
	}

	/**
	 * Example: form name "f", id "x", class "c" gives six ids in this order: form+id, form+class,
	 * form, id, class, base. All six carry plugin and component.
	 */
	public String getComponentOutput(String componentType, String className, String id, Map values) {
		// get a template processor
		TemplateProcessor tplProc = this.getTemplateProcessor();

		putValues(tplProc, values);

		HashMap base = new HashMap(1);

		base.put("plugin", "formplugin2");
		base.put("component", componentType);
		List ids = new ArrayList();
		String formName = form.getFormName();

		// Only an empty form name skips the three form-qualified ids.
		if (!"".equals(formName)) {
			if ((id != null) && !"".equals(id)) {
				// Cloning gives each id its own map, so adding keys never alters base, which is
				// still needed unchanged as the last fallback.
				HashMap tplid = (HashMap) base.clone();

				tplid.put("form", formName);
				tplid.put("id", id);
				ids.add(tplid);
			}
			if ((className != null) && !"".equals(className)) {
				HashMap tplid = (HashMap) base.clone();

				tplid.put("form", formName);
				tplid.put("class", className);
				ids.add(tplid);
			}
			HashMap tplid = (HashMap) base.clone();

			tplid.put("form", formName);
			ids.add(tplid);
		}
		if ((id != null) && !"".equals(id)) {
			HashMap tplid = (HashMap) base.clone();

			tplid.put("id", id);
			ids.add(tplid);
		}
		if ((className != null) && !"".equals(className)) {
			HashMap tplid = (HashMap) base.clone();

			tplid.put("class", className);
			ids.add(tplid);
		}
		// The bare base goes last, so it is tried only after every more specific id.
		ids.add(base);

		Map[] tplIds = new Map[ids.size()];

		ids.toArray(tplIds);
		String output = parseTemplate(tplProc, tplIds);

		this.returnTemplateProcessor(tplProc);

		return output;
	}

	/**
	 * Ids are ordered form+class, form, class, base. With form name "f" and an empty class, only
	 * {form f} and base remain.
	 */
	public String getFormOutput(Map values, String className) {
		// get a template processor
		TemplateProcessor tplProc = this.getTemplateProcessor();

		putValues(tplProc, values);

		HashMap base = new HashMap(1);

		base.put("plugin", "formplugin2");
		List ids = new ArrayList();
		String formName = form.getFormName();

		if (!StringUtils.isEmpty(formName) && !StringUtils.isEmpty(className)) {
			HashMap tplid = (HashMap) base.clone();

			tplid.put("form", formName);
			tplid.put("class", className);
			ids.add(tplid);
		}
		if (!StringUtils.isEmpty(formName)) {
			HashMap tplid = (HashMap) base.clone();

			tplid.put("form", formName);
			ids.add(tplid);
		}
		if (!StringUtils.isEmpty(className)) {
			HashMap tplid = (HashMap) base.clone();

			tplid.put("class", className);
			ids.add(tplid);
		}
		ids.add(base);

		Map[] tplIds = new Map[ids.size()];

		ids.toArray(tplIds);
		String tmp = "";

		for (int i = 0; i < tplIds.length; i++) {
			tmp += tplIds[i].toString();
		}

		String output = parseTemplate(tplProc, tplIds);

		this.returnTemplateProcessor(tplProc);

		return output;

	}

	/**
	 * Builds ids in the same order as getComponentOutput, but the base map is keyed by "button"
	 * instead of "component".
	 */
	public String getButtonOutput(String buttonType, String className, String id, Map values) {
		// get a template processor
		TemplateProcessor tplProc = this.getTemplateProcessor();

		putValues(tplProc, values);

		HashMap base = new HashMap(1);

		base.put("plugin", "formplugin2");
		base.put("button", buttonType);

		List ids = new ArrayList();
		String formName = form.getFormName();

		if (!"".equals(formName)) {
			if ((id != null) && !"".equals(id)) {
				HashMap tplid = (HashMap) base.clone();

				tplid.put("form", formName);
				tplid.put("id", id);
				ids.add(tplid);
			}
			if ((className != null) && !"".equals(className)) {
				HashMap tplid = (HashMap) base.clone();

				tplid.put("form", formName);
				tplid.put("class", className);
				ids.add(tplid);
			}
			HashMap tplid = (HashMap) base.clone();

			tplid.put("form", formName);
			ids.add(tplid);
		}
		if ((id != null) && !"".equals(id)) {
			HashMap tplid = (HashMap) base.clone();

			tplid.put("id", id);
			ids.add(tplid);
		}
		if ((className != null) && !"".equals(className)) {
			HashMap tplid = (HashMap) base.clone();

			tplid.put("class", className);
			ids.add(tplid);
		}
		ids.add(base);

		Map[] tplIds = new Map[ids.size()];

		ids.toArray(tplIds);
		String output = parseTemplate(tplProc, tplIds);

		this.returnTemplateProcessor(tplProc);

		return output;

	}

	public FormInfo getFormInfo() {
		return new FormInfo(this.form);
	}

	private TemplateProcessor getTemplateProcessor() {
		// A processor is fetched per render for this instance's request and response, and is
		// paired with returnTemplateProcessor after the output is built.
		return this.form.getModule().getTemplateProcessor(this.renderRequest, this.renderResponse);
	}

	private void returnTemplateProcessor(TemplateProcessor tplProc) {
		this.form.getModule().getElbedorPortletContext().returnTemplateProcessor(tplProc);
	}

	/**
	 * put the values into the template
	 * @param tplProc template processor
	 * @param values map of vales
	 */
	private void putValues(TemplateProcessor tplProc, Map values) {

		try {
			// A PrivateKeyException is only logged, and the caller still goes on to parse the
			// templates.
			tplProc.putAll(values);
		} catch (PrivateKeyException e) {
			NodeLogger.getNodeLogger(this.getClass()).error("Error while putting values into template processor", e);
		}
	}

	/**
	 * parse the given template ids and return the output
	 * @param tplProc template processor
	 * @param tplIds template ids
	 * @return output
	 */
	private String parseTemplate(TemplateProcessor tplProc, Map[] tplIds) {
		String output;

		try {
			// The processor receives the ordered ids together with the form and produces the
			// output.
			output = tplProc.getOutput(tplIds, this.form);
		} catch (TemplateNotFoundException e) {
			// The ids are concatenated only to show in the log message which lookups failed.
			String tmp = "";

			for (int i = 0; i < tplIds.length; i++) {
				tmp += tplIds[i].toString();
			}

			NodeLogger.getLogger(getClass()).error("some templates could not be found '" + tmp + "'", e);
			output = "";
		} 
		return output;
	}
}

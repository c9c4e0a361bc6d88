/*
 * Renders form components, whole forms and buttons by handing the caller's values to a pooled
 * template processor and asking it for output from an ordered list of template identifier maps.
 * Each output method borrows a processor from the form's module, fills it with values, and builds
 * candidate maps from a base map extended with the form name, id and class. It then parses and
 * hands the processor back through the module's portlet context. A missing template is logged and
 * yields an empty string instead of an exception.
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

	private FormPlugin2 form;
	/**
	 * The request and response are kept only to borrow a template processor in
	 * getTemplateProcessor.
	 */
	private RenderRequest renderRequest;
	private RenderResponse renderResponse;
	
	public FormTemplateProcessorImpl(FormPlugin2 form, RenderRequest renderRequest, RenderResponse renderResponse) {
		this.form = form;
		this.renderRequest = renderRequest;
		this.renderResponse = renderResponse;
	}
	
	public String getComponentOutput(String componentType, String className, String id, Map values) {
		TemplateProcessor tplProc = getTemplateProcessor();
		putValues(tplProc, values);
		
		// Every candidate is a clone of this base, so each list entry is an independent map; the
		// bare base is appended last as the most general candidate.
		HashMap base = new HashMap(1);
		base.put("plugin", "formplugin2");
		base.put("component", componentType);
		
		List ids = new ArrayList();
		String formName = form.getFormName();
		// An empty form name skips the form-qualified candidates. Example: form "f", id "x", class
		// "c" yields six maps in this order: {form,id}, {form,class}, {form}, {id}, {class}, base,
		// each also carrying plugin and component.
		if (!"".equals(formName)) {
			if (id != null && !"".equals(id)) {
				HashMap tplid = (HashMap) base.clone();
				tplid.put("form", formName);
				tplid.put("id", id);
				ids.add(tplid);
			}
	
			if (className != null && !"".equals(className)) {
				HashMap tplid = (HashMap) base.clone();
				tplid.put("form", formName);
				tplid.put("class", className);
				ids.add(tplid);
			}
	
			HashMap tplid = (HashMap) base.clone();
			tplid.put("form", formName);
			ids.add(tplid);
		}
		if (id != null && !"".equals(id)) {
			HashMap tplid = (HashMap) base.clone();
			tplid.put("id", id);
			ids.add(tplid);
		}
		if (className != null && !"".equals(className)) {
			HashMap tplid = (HashMap) base.clone();
			tplid.put("class", className);
			ids.add(tplid);
		}
		
		ids.add(base);
		
		// The processor takes the candidates as an array, so the list order built above is
		// preserved as the lookup order.
		Map[] tplIds = new Map[ids.size()];
		ids.toArray(tplIds);
		
		String output = parseTemplate(tplProc, tplIds);
		returnTemplateProcessor(tplProc);
		
		return output;
	}
	
	public String getFormOutput(Map values, String className) {
		TemplateProcessor tplProc = getTemplateProcessor();
		
		putValues(tplProc, values);
		
		HashMap base = new HashMap(1);
		base.put("plugin", "formplugin2");
		
		List ids = new ArrayList();
		String formName = form.getFormName();
		
		// Form templates have no id; the form-plus-class candidate is added only when both a form
		// name and a class name are present.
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
		
		// The processor is handed back only after parsing, because the output is produced from the
		// values put into it.
		String output = parseTemplate(tplProc, tplIds);
		returnTemplateProcessor(tplProc);
		
		return output;
	}
	
	public String getButtonOutput(String buttonType, String className, String id, Map values) {
		TemplateProcessor tplProc = getTemplateProcessor();
		putValues(tplProc, values);

		// Buttons use the key "button" instead of "component" but otherwise follow the same
		// candidate order as getComponentOutput.
		HashMap base = new HashMap(1);
		base.put("plugin", "formplugin2");
		base.put("button", buttonType);

		List ids = new ArrayList();
		String formName = form.getFormName();

		if (!"".equals(formName)) {
			if (id != null && !"".equals(id)) {
				HashMap tplid = (HashMap) base.clone();
				tplid.put("form", formName);
				tplid.put("id", id);
				ids.add(tplid);
			}

			if (className != null && !"".equals(className)) {
				HashMap tplid = (HashMap) base.clone();
				tplid.put("form", formName);
				tplid.put("class", className);
				ids.add(tplid);
			}

			HashMap tplid = (HashMap) base.clone();
			tplid.put("form", formName);
			ids.add(tplid);
		}
		
		if (id != null && !"".equals(id)) {
			HashMap tplid = (HashMap) base.clone();
			tplid.put("id", id);
			ids.add(tplid);
		}
		
		if (className != null && !"".equals(className)) {
			HashMap tplid = (HashMap) base.clone();
			tplid.put("class", className);
			ids.add(tplid);
		}
		
		ids.add(base);

		Map[] tplIds = new Map[ids.size()];
		ids.toArray(tplIds);

		String output = parseTemplate(tplProc, tplIds);
		returnTemplateProcessor(tplProc);
		
		return output;
	}

	public FormInfo getFormInfo() {
		return new FormInfo(form);
	}

	/**
	 * A borrowed processor must be passed to returnTemplateProcessor once its output is taken;
	 * each output method here does so after parseTemplate.
	 */
	private TemplateProcessor getTemplateProcessor() {
		return form.getModule().getTemplateProcessor(renderRequest, renderResponse);
	}
	
	private void returnTemplateProcessor(TemplateProcessor tplProc) {
		form.getModule().getElbedorPortletContext().returnTemplateProcessor(tplProc);
	}

	private void putValues(TemplateProcessor tplProc, Map values) {
		try {
			tplProc.putAll(values);
		} catch (PrivateKeyException ex) {
			NodeLogger.getNodeLogger(getClass()).error(
					"Error while putting values into template processor", ex);
		}
	}
	
	private String parseTemplate(TemplateProcessor tplProc, Map[] tplIds) {
		String output;
		try {
			output = tplProc.getOutput(tplIds, form);

		} catch (TemplateNotFoundException e) {
			String tmp = "";

			for (int i = 0; i < tplIds.length; i++) {
				tmp += tplIds[i].toString();
			}
			NodeLogger.getLogger(getClass()).error(
					"some templates could not be found '" + tmp + "'", e);
			output = "";
		}
		
		return output;
	}
}

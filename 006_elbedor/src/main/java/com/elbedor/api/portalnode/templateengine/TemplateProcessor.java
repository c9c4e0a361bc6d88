package com.elbedor.api.portalnode.templateengine;

import com.elbedor.api.portalnode.plugin.ElbedorPlugin;
import com.elbedor.api.portalnode.portlet.ElbedorPortlet;

import java.util.Map;

/**
 * Represents a template processor
 * 
 */
public interface TemplateProcessor {
	/**
	 * Put a value to the data context. This method will store data for the lifetime of the submitted package.
	 *
	 * @param key
	 *            The identifier (key)
	 * @param data
	 *            The data object
	 * @throws PrivateKeyException
	 *             When an attempt to use a private key occurs.
	 */
	public void put(String key, Object data) throws PrivateKeyException;

	/**
	 * Put all key/value pairs to the data context. The keys must be string, but one value can be every object. This method will store data for the
	 * lifetime of this keypackage.
	 * 
	 * @param datamap
	 *            The datamap
	 * @throws PrivateKeyException
	 *             When an attempt to use a private key occurs.
	 */
	public void putAll(Map datamap) throws PrivateKeyException;

	/**
	 * get the current internal data context.
	 *
	 * @return the data context for the template processor.
	 */
	public Map getContext();

	/**
	 * Get the rendered result for the specification with the given key. This method will render the specification on first access using the current
	 * template engine context. For further accesses the stored output will be used.
	 * 
	 * @param key
	 *            The key for the template, stored in the template engine specification.
	 * @return The rendered output
	 * @throws TemplateNotFoundException
	 *             When no template could be found with the requested key
	 */
	public String getOutput(String key) throws TemplateNotFoundException;

	/**
	 * Get the rendered result for the template from the specification with the given key, plus the given target, plus the given specialTarget.
	 * 
	 * @param specification
	 *            The specification key, target, specialTarget
	 * @return The rendered output
	 * @throws TemplateNotFoundException
	 *             When no template could be found with the given specification
	 */
	public String getOutput(Map specification) throws TemplateNotFoundException;

	/**
	 * Get the rendered result for the template from the given specifications.
	 * 
	 * @param specifications
	 *            The specifications (key, target, specialTarget)
	 * @return The rendered output
	 * @throws TemplateNotFoundException
	 *             When no template could be found with the given specifications
	 */
	public String getOutput(Map[] specifications) throws TemplateNotFoundException;

	/**
	 * Get the template from the specification with the given key
	 * 
	 * @param key
	 *            The key
	 * @return The template
	 * @throws TemplateNotFoundException
	 *             When no template could be found with the requested key
	 */
	public String getTemplate(String key) throws TemplateNotFoundException;

	/**
	 * Get the template from the specification with the given key, plus the given target, plus the given specialTarget.
	 * 
	 * @param specification
	 *            The specification key, target, specialTarget
	 * @return The template
	 * @throws TemplateNotFoundException
	 *             When no template could be found with the given specification
	 */
	public String getTemplate(Map specification) throws TemplateNotFoundException;

	/**
	 * Get the template from the given specifications.
	 * 
	 * @param specifications
	 *            The specifications (key, target, specialTarget)
	 * @return The template
	 * @throws TemplateNotFoundException
	 *             When no template could be found with the given specifications
	 */
	public String getTemplate(Map[] specifications) throws TemplateNotFoundException;

	/**
	 * Get the rendered result for the given source string. This method will NOT render the template using the current template engine context, it will
	 * just render the source.
	 * 
	 * @param source
	 *            The source to be processed.
	 * @return The rendered output
	 * @throws TemplateNotFoundException
	 *             When no template could be found with the requested key or the requested source could not be processed
	 */
	public String getOutputForSource(String source) throws TemplateNotFoundException;

	/**
	 * Each overload from here on mirrors getOutput, getTemplate or getOutputForSource above, with
	 * an extra ElbedorPortlet or ElbedorPlugin argument. Each throws TemplateNotFoundException
	 * under the same conditions as its base form.
	 */
	public String getOutput(String key, ElbedorPortlet portlet) throws TemplateNotFoundException;

	/**
	 * Takes the same specification map (key, target, specialTarget) as getOutput(Map), plus the
	 * portlet.
	 */
	public String getOutput(Map specification, ElbedorPortlet portlet) throws TemplateNotFoundException;

	/**
	 * Takes the same array of specifications as getOutput(Map[]), plus the portlet.
	 */
	public String getOutput(Map[] specifications, ElbedorPortlet portlet) throws TemplateNotFoundException;

	/**
	 * Portlet variant of getTemplate(String); returns the template rather than rendered output.
	 */
	public String getTemplate(String key, ElbedorPortlet portlet) throws TemplateNotFoundException;

	public String getTemplate(Map specification, ElbedorPortlet portlet) throws TemplateNotFoundException;

	public String getTemplate(Map[] specifications, ElbedorPortlet portlet) throws TemplateNotFoundException;

	/**
	 * Plugin variants of getOutput follow, taking the same key, map or array forms as the portlet
	 * variants.
	 */
	public String getOutput(String key, ElbedorPlugin plugin) throws TemplateNotFoundException;

	public String getOutput(Map specification, ElbedorPlugin plugin) throws TemplateNotFoundException;

	public String getOutput(Map[] specifications, ElbedorPlugin plugin) throws TemplateNotFoundException;

	/**
	 * Renders only the given source, as getOutputForSource(String) does, with the portlet passed
	 * along.
	 */
	public String getOutputForSource(String source, ElbedorPortlet portlet) throws TemplateNotFoundException;

	/**
	 * Plugin counterpart of the source rendering above.
	 */
	public String getOutputForSource(String source, ElbedorPlugin plugin) throws TemplateNotFoundException;

	/**
	 * Plugin variants of getTemplate, taking the same key, map or array forms as the portlet
	 * variants.
	 */
	public String getTemplate(String key, ElbedorPlugin plugin) throws TemplateNotFoundException;

	public String getTemplate(Map specification, ElbedorPlugin plugin) throws TemplateNotFoundException;

	public String getTemplate(Map[] specifications, ElbedorPlugin plugin) throws TemplateNotFoundException;

	/**
	 * Clear all internal data structures (equivalent to: destroy it and create a new one)
	 */
	public void reset();

	/**
	 * Get a SpecificationItem to the given key and target.
	 * 
	 * @param key
	 *            The key for the template, stored in the template engine specification
	 * @param target
	 *            the target
	 * 
	 * @return The specification item with key and value
	 */
	public SpecificationItem getSpecificationItem(String key, String target);

	/**
	 * Key/value pair returned by getSpecificationItem; both parts are plain strings.
	 */
	public interface SpecificationItem {

		/**
		 * Get the key
		 * 
		 * @return the key
		 */
		public String getKey();

		/**
		 * Get the value
		 * 
		 * @return the value
		 */
		public String getValue();
	}
}

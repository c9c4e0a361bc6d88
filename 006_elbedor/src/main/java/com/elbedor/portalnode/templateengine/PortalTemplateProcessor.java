package com.elbedor.portalnode.templateengine;

import com.elbedor.api.portalnode.templateengine.TemplateNotFoundException;
import com.elbedor.api.portalnode.templateengine.TemplateProcessor;
import com.elbedor.portalnode.portal.Portal;

import java.util.Map;

/**
 * Interface for template processors
 */
public interface PortalTemplateProcessor extends TemplateProcessor {
	/**
	 * Create the template processor output for the given source
	 * @param source source
	 * @param portal non-null portal object
	 * @return evaluated source
	 */
	public String getOutputForSource(String source, Portal portal);

	/**
	 * Get the output for the given class map
	 * @param map class map
	 * @param portal non-null portal object
	 * @return the processor output, or null, if there is no template for the given class map
	 */
	public String getOutput(Map map, Portal portal) throws
	TemplateNotFoundException;

	/**
	 * Get the output for the given class map sequence
	 * @param maps class map sequence
	 * @param portal non-null portal object
	 * @return the processor output, or null, if there is no template for the given class map
	 */
	public String getOutput(Map[] maps, Portal portal) throws
	TemplateNotFoundException;

	/**
	 * Get the output for the given specification items
	 * @param items specification items
	 * @param sequence specification item sequence
	 * @param portal non-null portal object
	 * @return the processor output, or null
	 */
	public String getOutput(TemplateProcessor.SpecificationItem[] items, TemplateProcessor.SpecificationItem[] sequence, Portal portal) throws
	TemplateNotFoundException;

	/**
	 * Create the template processor output for the given source
	 * @param source source
	 * @param portal non-null portal object
	 *@param useGlobalObjects if true, then !_CACHE_, !_PAGE_, !_VARS_ and stuff will be available at runtime. <br> Usually this is to be set to true, set to false for double opensi cache execution, in order to compute multiple outputs using the same !_CACHE_ for the same id attribute.
	 * @return evaluated source
	 */
	public String getOutputForSource(String source, Portal portal,
			boolean useGlobalObjects);
}

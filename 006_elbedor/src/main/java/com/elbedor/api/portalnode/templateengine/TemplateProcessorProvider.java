package com.elbedor.api.portalnode.templateengine;

import com.elbedor.api.portalnode.portlet.ElbedorPortlet;
import com.elbedor.portalnode.templateengine.TemplateManager;

import javax.portlet.PortletConfig;

/**
 * Provider for template processor objects. This class will provide various possibilities to get and return template processor objects. Please note that
 * there is no automatism, so the user of this class is responsible to return all given template processor objects to make them accessable again.
 */
public final class TemplateProcessorProvider {
	/**
	 * non public constructor (static access only)
	 */
	private TemplateProcessorProvider() {}

	/**
	 * Request for an instance of a template processor. Note that there is no automatism to release the template processor object, so the user's of that
	 * API have to return it to the provider using {@link #returnTemplateProcessor(TemplateProcessor)}.
	 * <p><strong>WARNING bad example:</strong><br/>
	 * This example shows, how NOT to do it correctly.
	 * <source>
	 * TemplateProcessor tp = TemplateProcessorProvider.getTemplateProcessor();
	 * return tp.render(renderObject);
	 * </source></p>
	 * <p><strong>However, good example:</strong><br/>
	 * The idea how to correctly use the returning method here ist showen in the following code snipplet:
	 * <source>
	 * TemplateProcessor tp = TemplateProcessorProvider.getTemplateProcessor();
	 * 
	 * // process something
	 * String result;
	 * try {
	 * 	result = tp.render(param1, param2);
	 * } catch (Throwable e) {
	 * 	// log something
	 * }
	 * 
	 * // always return the template processor object
	 * TemplateProcessorProvider.returnTemplateProcessor(tp);
	 * 
	 * return result;
	 * </source>
	 * </p>
	 * 
	 * @return An instance of a template processor
	 */
	public static TemplateProcessor getTemplateProcessor() {
		// Passes null for both the portlet and its configuration. The caller must still hand the
		// processor back through returnTemplateProcessor.
		return getTemplateProcessor(null, null);
	}

	/**
	 * Request for an instance of a template processor from within the context of the given portlet configuration. Note that there is no automatism to
	 * release the template processor object, so the user's of that API have to return it to the provider using
	 * {@link #returnTemplateProcessor(TemplateProcessor)}.
	 * 
	 * @param portletConfig
	 *            The portlet configuration of the current portlet, whose plugin is to be called
	 * @return An instance of a template processor
	 * @see #getTemplateProcessor()
	 */
	public static TemplateProcessor getTemplateProcessor(PortletConfig portletConfig) {
		// Only the configuration is given; the ElbedorPortlet argument stays null.
		return getTemplateProcessor(null, portletConfig);
	}

	/**
	 * All getTemplateProcessor overloads end here and delegate to the TemplateManager singleton.
	 * The other overloads pass null for either argument. There is no automatic release: every
	 * processor obtained must be handed back through returnTemplateProcessor, even when rendering
	 * throws. A processor that is never handed back stays out of the provider for good.
	 */
	public static TemplateProcessor getTemplateProcessor(ElbedorPortlet elbedorPortlet,
			PortletConfig portletConfig) {
		return TemplateManager.getInstance().getTemplateProcessor(elbedorPortlet, portletConfig);
	}
	
	/**
	 * Release the given template processor object back into the provider.
	 * <p><strong>WARNING bad example:</strong><br/>
	 * This example shows, how NOT to do it correctly.
	 * <source>
	 * TemplateProcessor tp = TemplateProcessorProvider.getTemplateProcessor();
	 * String result = tp.render(renderObject);
	 * TemplateProcessorProvider.returnTemplateProcessor(tp);
	 * return result;
	 * </source></p>
	 * <p><strong>However, good example:</strong><br/>
	 * The idea how to correctly use the returning method here ist showen in the following code snipplet:
	 * <source>
	 * TemplateProcessor tp = TemplateProcessorProvider.getTemplateProcessor();
	 * 
	 * // process something
	 * String result;
	 * try {
	 * 	result = tp.render(param1, param2);
	 * } catch (Throwable e) {
	 * 	// log something
	 * }
	 * 
	 * // always return the template processor object
	 * TemplateProcessorProvider.returnTemplateProcessor(tp);
	 * 
	 * return result;
	 * </source>
	 * </p>
	 * 
	 * @param tp
	 *            The template processor, which will be made accessable again.
	 * @see #getTemplateProcessor()
	 */
	public static void returnTemplateProcessor(TemplateProcessor tp) {
		// returning this templateProcessor back to the TemplateProcessor provider
		TemplateManager.getInstance().returnTemplateProcessor(tp);
	}
}

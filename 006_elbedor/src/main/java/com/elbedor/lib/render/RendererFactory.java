package com.elbedor.lib.render;

import com.elbedor.lib.etc.NodePreferences;
import com.elbedor.lib.log.NodeLogger;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Holds the template renderers by name. They are configured in the preferences as the property
 * map {@code renderer} (renderer name to class name).
 */
public class RendererFactory {

	private static NodeLogger logger = NodeLogger.getNodeLogger(RendererFactory.class);

	private static Map<String, Object> renderers = new HashMap<String, Object>();

	/**
	 * Create the renderers the preferences name (the renderers registered before stay, unless one of
	 * the same name is configured); a renderer whose class cannot be instantiated is left out (and logged).
	 * @param preferences preferences of the configuration
	 */
	public static synchronized void initRenderers(NodePreferences preferences) {
		Map<String, Object> created = new HashMap<String, Object>(renderers);
		Map configured = preferences != null ? preferences.getPropertyMap("renderer") : null;

		if (configured != null) {
			for (Iterator it = configured.entrySet().iterator(); it.hasNext();) {
				Map.Entry entry = (Map.Entry) it.next();
				String name = String.valueOf(entry.getKey());
				String className = String.valueOf(entry.getValue());

				try {
					created.put(name, Class.forName(className).newInstance());
				} catch (Exception e) {
					logger.error("Cannot create renderer {" + name + "} of class {" + className + "}", e);
				}
			}
		}
		renderers = created;
	}

	/**
	 * Register a renderer under the given name (replacing one of the same name)
	 * @param name renderer name
	 * @param renderer renderer
	 */
	public static synchronized void registerRenderer(String name, TemplateRenderer renderer) {
		Map<String, Object> changed = new HashMap<String, Object>(renderers);

		changed.put(name, renderer);
		renderers = changed;
	}

	/**
	 * Get the template renderer of the given name
	 * @param name renderer name
	 * @return renderer or null when none of that name is a template renderer
	 */
	public static TemplateRenderer getRenderer(String name) {
		Object renderer = renderers.get(name);

		return renderer instanceof TemplateRenderer ? (TemplateRenderer) renderer : null;
	}
}

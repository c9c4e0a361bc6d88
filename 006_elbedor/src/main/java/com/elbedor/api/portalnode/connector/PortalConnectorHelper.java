package com.elbedor.api.portalnode.connector;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.api.lib.expressionparser.ExpressionParser;
import com.elbedor.api.lib.expressionparser.filtergenerator.DatasourceFilter;
import com.elbedor.api.lib.datasource.Datasource;
import com.elbedor.api.lib.resolving.Resolvable;
import com.elbedor.lib.base.MapResolver;
import com.elbedor.lib.log.NodeLogger;

/**
 * Helpers for reading content objects.
 */
public class PortalConnectorHelper {

	private static NodeLogger logger = NodeLogger.getNodeLogger(PortalConnectorHelper.class);

	/**
	 * Get the language variant of an object: the object of the same content set (attribute
	 * {@code contentset_id}) in the language (attribute {@code content_language})
	 * @param object object
	 * @param language language code
	 * @param datasource datasource of the object
	 * @return the variant, null when there is none
	 */
	public static Resolvable getLanguageVariant(Resolvable object, String language, Datasource datasource) {
		if (object == null || language == null) {
			return null;
		}
		if (language.equals(ObjectTransformer.getString(object.get("content_language"), null))) {
			return object;
		}
		Object contentSet = object.get("contentset_id");
		if (contentSet == null || datasource == null) {
			return null;
		}
		try {
			DatasourceFilter filter = datasource.createDatasourceFilter(ExpressionParser.getInstance().parse(
					"object.contentset_id == data.contentset && object.content_language == data.language"));
			Map<String, Object> data = new HashMap<String, Object>();
			data.put("contentset", contentSet);
			data.put("language", language);
			filter.addBaseResolvable("data", new MapResolver(data));
			Collection variants = datasource.getResult(filter, null, 0, 1, null);
			return variants.isEmpty() ? null : (Resolvable) variants.iterator().next();
		} catch (NodeException e) {
			logger.error("Error while getting the language variant {" + language + "} of {" + object + "}", e);
			return null;
		}
	}
}

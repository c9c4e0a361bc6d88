/*
 * Rebuilds a URL query string so that custom parameters replace any original ones with the same
 * name. getUrlParameters parses the query into a map from each name to its values.
 * replaceAndAddParametersInQuery writes out the names that are not overridden, then appends every
 * custom pair. Both maps are HashMaps, so the output order does not follow the input order.
 */
package com.elbedor.portalnode.auth.gcn;

import com.elbedor.lib.etc.StringUtils;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RequestWrapperUtils {

	public static String replaceAndAddParametersInQuery(String query,
			Map<String, String> customParameters)
			throws UnsupportedEncodingException {
		Map<String, List<String>> parameters = getUrlParameters(query);

		StringBuffer stringBuffer = new StringBuffer();

		boolean firstParameter = true;

		for (String parameterName : parameters.keySet()) {
			if (customParameters.containsKey(parameterName)) {
				// Replace the old value with the new one by just omitting the
				// old one

				continue;
			}

			// The '&' goes before each written name after the first one, so skipped names leave no
			// doubled separators.
			if (!firstParameter) {
				stringBuffer.append("&");
			}

			List<String> values = parameters.get(parameterName);
			// A name whose values were all empty, as in "a" or "a=", is written bare as "a".
			if (values.isEmpty()) {
				stringBuffer.append(parameterName);
			} else {
				for (int i = 0; i < values.size(); i++) {
					stringBuffer.append(parameterName);
					stringBuffer.append("=");
					stringBuffer.append(values.get(i));
					// Do not append & after last parameter
					if (i != values.size() - 1) {
						stringBuffer.append("&");
					}
				}
			}

			firstParameter = false;
		}

		for (String parameterName : customParameters.keySet()) {
			String parameterValue = customParameters.get(parameterName);

			if (!firstParameter) {
				stringBuffer.append("&");
			}

			stringBuffer.append(parameterName);
			stringBuffer.append("=");
			stringBuffer.append(parameterValue);

			firstParameter = false;
		}

		return stringBuffer.toString();
	}

	public static Map<String, List<String>> getUrlParameters(String query)
			throws UnsupportedEncodingException {
		Map<String, List<String>> params = new HashMap<String, List<String>>();

		if (query == null) {
			return params;
		}

		for (String param : query.split("&")) {
			// The limit of 2 keeps later '=' signs in the value: "x=a=b" gives key "x" and value
			// "a=b".
			String[] pair = param.split("=", 2);
			String key = pair[0];
			String value = "";

			if (pair.length > 1) {
				value = pair[1];
			}

			List<String> values = params.get(key);

			if (values == null) {
				values = new ArrayList<String>();
				params.put(key, values);
			}

			// Empty values are dropped but the key stays registered, so "a=&b=1" yields a -> []
			// and b -> [1].
			if (value != null && !StringUtils.isEmpty(value) && values != null) {
				values.add(value);
			}
		}

		return params;
	}
}

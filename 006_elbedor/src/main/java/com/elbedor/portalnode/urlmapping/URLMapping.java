package com.elbedor.portalnode.urlmapping;

import com.elbedor.lib.log.NodeLogger;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Class representing the mapping of an URL
 */
public class URLMapping {

	/**
	 * List of path info entries (evaluate to parameters)
	 */
	private List<PathinfoEntry> pathinfoEntries;

	/**
	 * Map of url parameters
	 */
	private Map<String, String[]> urlParameters;

	/**
	 * Map of portal parameters
	 */
	private Map<String, Object> parameters;

	private static Logger logger = NodeLogger.getLogger(URLMapping.class);

	/**
	 * Create instance
	 * @param pathinfoEntries pathinfo entries
	 * @param urlParameters url parameter map
	 * @param parameters portal parameter map
	 */
	public URLMapping(List<PathinfoEntry> pathinfoEntries, Map<String, String[]> urlParameters, Map<String, Object> parameters) {
		this.pathinfoEntries = pathinfoEntries;
		this.urlParameters = urlParameters;
		this.parameters = parameters;
	}

	/**
	 * Get the list of pathinfoEntries
	 * @return pathinfoEntries
	 */
	public List<PathinfoEntry> getPathinfoEntries() {
		return pathinfoEntries;
	}

	/**
	 * Set the list of pathinfoEntries
	 * @param pathinfoEntries pathinfoEntries to set
	 */
	public void setPathinfoEntries(List<PathinfoEntry> pathinfoEntries) {
		this.pathinfoEntries = pathinfoEntries;
	}

	/**
	 * Get the map of urlParameters
	 * @return map of urlParameters
	 */
	public Map<String, String[]> getUrlParameters() {
		return urlParameters;
	}

	/**
	 * Set the map of urlParameters
	 * @param urlParameters urlParameters to set
	 */
	public void setUrlParameters(Map<String, String[]> urlParameters) {
		this.urlParameters = urlParameters;
	}

	/**
	 * Get the map of parameters
	 * @return parameters
	 */
	public Map<String, Object> getParameters() {
		return parameters;
	}

	/**
	 * Set the map of parameters
	 * @param parameters parameters to set
	 */
	public void setParameters(Map<String, Object> parameters) {
		this.parameters = parameters;
	}

	/**
	 * Check is there is a greedy entry
	 * @return true, if there is a greedy entry, false if not
	 */
	public boolean hasGreedyEntry() {
		for (PathinfoEntry entry : pathinfoEntries) {
			if (entry.isGreedy()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Convert the given parts to the generated parameter map
	 * @param parts parts
	 * @return map or null if the conversion did not match
	 */
	public Map<String, String[]> convert(String[] parts) {
		// Every value put into this map is a single-element array.
		Map<String, String[]> mappedParameters = new HashMap<String, String[]>();
		// A greedy entry may match zero parts, so one part fewer than there are entries is
		// allowed. For example, three entries with one greedy accept two or more parts.
		if (parts.length < pathinfoEntries.size() - (hasGreedyEntry() ? 1 : 0)) {
			// the number of parts does not match -> abort
			return null;
		}
		int i = 0;
		for (PathinfoEntry entry : pathinfoEntries) {
			// Static is tested before greedy, so an entry with a static value is compared
			// literally even when flagged greedy. The comparison uses the raw, undecoded part.
			if (entry.isStatic()) {
				// static string
				if (! parts[i++].equals(entry.getStaticValue())) {
					// did not match
					return null;
				}
			} else if (entry.isGreedy()) {
				// greedy entry
				int untilIndex = i + (parts.length - pathinfoEntries.size()) + 1;
				// untilIndex leaves one part for each remaining entry. Example: four entries, six
				// parts, greedy at index 1 gives untilIndex = 1 + 2 + 1 = 4, so parts 1 to 3 are
				// joined. With three parts it equals i and the value is empty.
				if (untilIndex == i) {
					// empty value for greedy parameter
					mappedParameters.put(entry.getParameterName(), new String[] { "" });
				} else {
					StringBuffer combinedValues = new StringBuffer();
					boolean first = true;
					while (i < untilIndex) {
						if (first) {
							first = false;
						} else {
							combinedValues.append("/");
						}
						combinedValues.append(parts[i++]);
					}
					try {
						// Decoding runs after the parts are joined with "/", giving one value per
						// greedy entry.
						String decoded = URLDecoder.decode(combinedValues.toString(), "UTF-8");
						mappedParameters.put(entry.getParameterName(), new String[] { decoded });
					} catch (IllegalArgumentException e) {
						// malformed escape sequence -> no match
						return null;
					} catch (UnsupportedEncodingException e) {
						logger.error("Cannot URL-decode a parameter value. Please make sure your system support UTF-8 encoding.");
						return null;
					}
				}
			} else {
				// named parameter
				try {
					// Each named entry consumes exactly one part, and URLDecoder also turns "+"
					// into a space.
					String decoded = URLDecoder.decode(parts[i++], "UTF-8");
					mappedParameters.put(entry.getParameterName(), new String[] { decoded });
				} catch (IllegalArgumentException e) {
					// malformed escape sequence -> no match
					return null;
				} catch (UnsupportedEncodingException e) {
					logger.error("Cannot URL-decode a parameter value. Please make sure your system support UTF-8 encoding.");
					return null;
				}
			}
		}
		return mappedParameters;
	}
}

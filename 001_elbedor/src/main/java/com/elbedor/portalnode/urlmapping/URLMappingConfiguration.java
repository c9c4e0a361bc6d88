package com.elbedor.portalnode.urlmapping;

import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.api.lib.exception.ParserException;
import com.elbedor.api.lib.expressionparser.Expression;
import com.elbedor.api.lib.expressionparser.ExpressionParser;
import com.elbedor.lib.etc.StringUtils;
import com.elbedor.lib.jaxb.JAXBHelper;
import com.elbedor.lib.log.NodeLogger;
import com.elbedor.lib.log.RuntimeProfiler;
import com.elbedor.api.lib.cache.PortalCache;
import com.elbedor.api.lib.cache.PortalCacheException;
import com.elbedor.portalnode.portal.ElbedorPortletURL;

import java.io.Serializable;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import javax.xml.bind.JAXBException;

/**
 * <p>An object representing the whole url mapping configuration
 * </p>
 */
public class URLMappingConfiguration {

    /**
     * Context Path to be used with JAXB
     */
    public static final String URLMAPPING_CONTEXTPATH = "com.elbedor.portalnode.urlmapping";

	/**
	 * Name of the cachegroup
	 */
	public final static String URLMAPPING_GENERATE_CACHE_REGION = "elbedor-portal-portleturl-mapping-generate-cache";

    /**
     * Name of the additional parameter for rendering prefix
     */
    public final static String RENDER_PREFIX = "render.prefix";

	/**
	 * Logger
	 */
	private static NodeLogger logger = NodeLogger.getNodeLogger(URLMappingConfiguration.class);

    /**
     * Parameters
     */
    private Map parameters;

    /**
     * Urlmapping mappings
     */
    private List urlMappings;

	/**
	 * Cache
	 */
	private static PortalCache urlGenerateCache;

    /**
     * Create a new URLMappingConfiguration from a JAXB object
     * @param jaxbURLMapping JAXB object to create from
     */
    public URLMappingConfiguration(JAXBurlmappingSectionType jaxbURLMapping) {
        // Absent sections fall back to empty collections, so later lookups and iteration never
        // meet null.
        if (jaxbURLMapping.isSetParameters()) {
            parameters = convertParametersType(jaxbURLMapping.getParameters());
        } else {
            parameters = new Hashtable();
        }
        if (jaxbURLMapping.isSetMapping()) {
            urlMappings = convertURLMappings(jaxbURLMapping.getMapping());
        } else {
            urlMappings = new Vector();
        }

		// The cache is static and shared by all configurations. It is fetched only while still
		// null. If fetching fails, caching stays off and the next instance retries.
		if (urlGenerateCache == null) {
			try {
				urlGenerateCache = PortalCache.getCache(URLMAPPING_GENERATE_CACHE_REGION);
			} catch (PortalCacheException e) {
				logger.warn("Error while retrieving cache for region {" + URLMAPPING_GENERATE_CACHE_REGION + "}", e);
			}
		}
    }

    /**
     * Convert hidden elements into a map of parameters
     * @param pathTransformation JAXB object
     * @return Map of hidden parameters
     */
    private Map convertHiddenParameters(JAXBurlmappingSectionType.MappingType.PathtransformationType pathTransformation) {
        // Hidden elements become the mapping's fixed url parameters: generation requires them to
        // match, and parsing adds them to the result. Keys and values are trimmed, and a missing
        // value becomes "".
        Map hiddenParameters = new Hashtable();

        if (pathTransformation == null) {
            return hiddenParameters;
        }

        int hiddenCount = pathTransformation.getHiddenLength();
        for (int i = 0; i < hiddenCount; ++i) {
            JAXBurlmappingSectionType.MappingType.PathtransformationType.HiddenType hiddenElem = pathTransformation.getHidden(i);
            String urlparameter = hiddenElem.getUrlparameter();
            String value = ObjectTransformer.getString(hiddenElem.getValue(), "");
            hiddenParameters.put(urlparameter.trim(), value.trim());
        }

        return hiddenParameters;
    }

    /**
     * Convert a JAXB Parameters element into a map of parameters
     * @param parameters JAXB Parameters element
     * @return Map of parameters
     */
    private Map convertParametersType(JAXBparametersType parameters) {
        // For each parameter id the result holds either a parsed Expression or its plain string.
        Map jaxbParameters = new Hashtable();

        if (parameters == null) {
            return jaxbParameters;
        }

        int parameterCount = parameters.getParametersLength();
        for (int i = 0; i < parameterCount; ++i) {
            Object[] values = parameters.getParameters(i).getContent();

            Expression expression = null;
            String stringValue = null;

            String value;
            // Content mixes text and expression elements. An expression replaces any text before
            // it, and non-empty text after a parsed expression is ignored with a warning.
            for (int j = 0; j < values.length; ++j) {
                Object obj = values[j];
                if (obj instanceof String) {
                    value = obj.toString().trim();
                    if (expression != null && !ObjectTransformer.isEmpty(value)) {
                        logger.warn("discovered a value although we have an expression for the parameter. " +
                                "{" + stringValue + "} vs. " +
                                "{" + value + "} - " +
                                "ignoring the new value.");
                    } else {
                        stringValue = value;
                    }
                } else if (obj instanceof JAXBparametersType.ParameterType.Expression) {
                    stringValue = ((JAXBparametersType.ParameterType.Expression) obj).getValue().trim();
                    try {
                        // If parsing fails, expression keeps its earlier value. With no earlier
                        // expression, the raw expression source is stored as a plain string.
                        expression = ExpressionParser.getInstance().parse(stringValue);
                    } catch (ParserException e) {
                        logger.error("Error while trying to parse expression {" + stringValue + "}", e);
                    }
                }
            }

            jaxbParameters.put(parameters.getParameters(i).getId(), expression == null ? stringValue : expression);
        }

        return jaxbParameters;
    }

    /**
     * Convert an array of JAXB urlmapping into a list of urlmapping objects
     * @param urlMappings array of JAXB urlmapping
     * @return list of URLMapping objects
     */
    private List convertURLMappings(JAXBurlmappingSectionType.MappingType[] urlMappings) {
        // Configuration order is kept, because both parsing and generation use the first mapping
        // that fits.
        List convertedURLMappings = new Vector();

        for (int i = 0; i < urlMappings.length; ++i) {
            try {
                URLMapping urlMapping = new URLMapping(convertPathinfoEntries(urlMappings[i].getPathtransformation()), convertHiddenParameters(urlMappings[i].getPathtransformation()), convertParametersType(urlMappings[i].getParameters()));
                convertedURLMappings.add(urlMapping);
            } catch (NodeException e) {
                StringWriter ss = new StringWriter();
                try {
                    JAXBHelper.marshall(URLMAPPING_CONTEXTPATH, urlMappings[i], ss);
                } catch (JAXBException e1) {
                    logger.error("Error while trying to marshall mapping to xml code for debugging output.", e1);
                    ss.write("Unable to marshall to xml code (see above error).");
                }
                logger.error("Error while parsing url mapping {" + ss.toString() + "} - ignoring it.", e);
            }
        }

        return convertedURLMappings;
    }

    /**
     * Convert pathinfo elements into a list of PathinfoEntries
     * @param pathTransformation JAXB object
     * @return List of PathinfoEntry objects
     */
    private List convertPathinfoEntries(JAXBurlmappingSectionType.MappingType.PathtransformationType pathTransformation) throws NodeException {
        // Each segment becomes one entry, indexed by its position.
        List convertedPathinfoEntries = new Vector();

        if (pathTransformation == null) {
            return convertedPathinfoEntries;
        }

        int counter = 0;
        String parameterName;
        boolean isGreedy;
        String value;

        boolean foundGreedy = false;

        int segmentCount = pathTransformation.getSegmentLength();
        for (int i = 0; i < segmentCount; ++i) {

            parameterName = null;
            value = null;
            isGreedy = false;

            JAXBurlmappingSectionType.MappingType.PathtransformationType.SegmentType segment = pathTransformation.getSegment(i);
            // An urlparameter takes precedence over a static value. With neither, the error is
            // only logged, and the entry is still added with both unset.
            if (segment.isSetUrlparameter()) {
                parameterName = segment.getUrlparameter();
            } else if (segment.isSetValue()) {
                value = segment.getValue();
            } else {
                logger.error("Error while loading configuration for url-mappings. You have to set either an urlparameter name or a static value for every <segment>-element.");
            }

            // A second greedy segment throws, which drops the whole mapping in convertURLMappings.
            if (segment.isSetGreedy()) {
                isGreedy = segment.isGreedy();
                if (isGreedy) {
                    if (foundGreedy) {
                        throw new NodeException("URL mapping has two greedy parameters.");
                    } else {
                        foundGreedy = true;
                    }
                }
            }

            convertedPathinfoEntries.add(new PathinfoEntry(isGreedy, value, parameterName, counter));
            ++counter;
        }

        return convertedPathinfoEntries;
    }

    /**
     * Returns the parameters
     * @return Parameters
     */
    public Map getParameters() {
        return this.parameters;
    }

    /**
     * Set Parameters
     * @param parameters map
     */
    public void setParameters(Map parameters) {
        this.parameters = parameters;
    }

    /**
     * Get mappings for this configuration
     * @return list of URL mappings
     */
    public List getURLMappings() {
        return this.urlMappings;
    }

    /**
     * Set the mappings
     * @param urlMappings
     */
    public void setURLMappings(List urlMappings) {
        this.urlMappings = urlMappings;
    }

    /**
     * Converts a pathinfo string into a Map of parameters
     * @param pathinfo Pathinfo string to convert
     * @return Map of parameters
     */
    public Map convert(String pathinfo) {

        // Returns null when no mapping matched. Otherwise the map holds the path values plus the
        // mapping's fixed parameters.
        Map params = new HashMap();

        if (convert(pathinfo, params) != null) {
            return params;
        }

        return null;
    }

    /**
     * Converts a pathinfo string into a Map of parameters
     * @param pathinfo Pathinfo string to convert
     * @param returnParameters OUT parameter that will get all result parameters. Can remain unused.
     * @return the matching mapping or null if no mapping matched
     */
    public URLMapping convert(String pathinfo, Map returnParameters) {
		String instanceKey = pathinfo;

        // Profile (whole method)
        RuntimeProfiler.beginMark("PortletURL/BeautifulURLs/parse", instanceKey);
        try {
            // The profiler mark is closed in finally, also on the early returns.
            if (StringUtils.isEmpty(pathinfo)) {
                return null;
            }

            // Only one leading slash is removed, so the first part is not empty: "/news/42" gives
            // ["news", "42"]. String.split drops trailing empty parts, so "news/42/" gives the
            // same, while an inner "//" gives an empty part.
            if (pathinfo.startsWith("/")) {
                pathinfo = pathinfo.substring(1);
            }
            String[] pathinfos = pathinfo.split("/");

            Map mappedParameters = null;
            // The first matching mapping wins. Its fixed parameters are added after the path
            // values, so they override a path value of the same name.
            for (Iterator it = this.urlMappings.iterator(); it.hasNext();) {
                URLMapping mapping = (URLMapping) it.next();

                mappedParameters = mapping.convert(pathinfos);
                if (mappedParameters != null) {
                    // put all mapped parameters into the out parameter
                    returnParameters.putAll(mappedParameters);
                    // put all url parameters into the out parameter
                    returnParameters.putAll(mapping.getUrlParameters());

                    return mapping;
                }
            }

            return null;
        } finally {
            RuntimeProfiler.endMark("PortletURL/BeautifulURLs/parse", instanceKey);
        }
    }

    /**
     * Check whether the given pathinfo could be converted back into
     * the map of parameters during request parsing.
     *
     * @param pathinfo pathinfo to check
     * @param mapInfo info about the mapping that should be use on decoding
     * @return true if the pathinfo is decodable, false if not
     */
    public boolean isDecodable(String pathinfo, URLMapping mapInfo) {
        // This is an identity comparison: the path must parse back to this very mapping, not
        // merely to some mapping. An earlier mapping that also matches makes the check fail.
        URLMapping mapping = convert(pathinfo, new HashMap());
        return (mapping == mapInfo);
    }

    /**
     * <p>Generate the proper URL string for the given parameters.</p>
     * <p>If the parameters could not be matched correctly, the method will fail.
     * This means, if one parameter could not be transformed into a part for the pathinfo, the
     * whole generation will fail, returning null.</p>
     * <p>The parameter map is used to pass parameters to the method as well as result parameters.<br>
     * The ElbedorPortletURL object is used to append the remaining parameters to the url string.
     * </p>
     * @param parameters map of parameters. On return, will only contain the remaining parameters that couldn't be mapped.
     * @param url StringBuffer will contain the resulting url on return
     * @param urlObject PortletURL object wrapper. Used to append the remaining parameters as query string.
     * @return the mapping that was used or null if no url could be generated
     */
    public URLMapping generateURL(Map parameters, StringBuffer url, ElbedorPortletURL urlObject) {

		// The cache key is the incoming parameter map by content, looked up before any matching. A
		// cached entry with a null URL records that no URL can be generated; it returns null and
		// leaves parameters untouched.
		if (urlGenerateCache != null) {
			try {
				GeneratedURLCacheValue cacheValue = (GeneratedURLCacheValue) urlGenerateCache.get(parameters);
				if (cacheValue != null) {
					if (cacheValue.getURL() == null) {
						return null;
					} else {
						// On a hit, the caller's map is replaced by the parameters that were left
						// over when the entry was made.
						url.append(cacheValue.getURL());
						Map params = cacheValue.getResultingParameters();
						parameters.clear();
						parameters.putAll(params);
						return cacheValue.getMapping();
					}
				}
			} catch (PortalCacheException e) {
				logger.warn("Error while fetching generated url from cache.", e);
			}
		}

        // Profile (whole method)
        RuntimeProfiler.beginMark("PortletURL/BeautifulURLs/generate");
        // Profiling covers only generation that missed the cache.
        try {
            // This copy is taken before any removals and serves as the cache key for both positive
            // and negative results.
            Map originalParameters = new HashMap(parameters);
            // Segments are collected here and handed to the caller's buffer only on success.
            StringBuffer sb = new StringBuffer();

            Iterator it = getURLMappings().iterator();
            boolean debug = logger.isDebugEnabled();
            while (it.hasNext()) {
                URLMapping mapInfo = (URLMapping) it.next();

                boolean success = true;
                // check, whether all url parameters are the same in this mapping
                Map mapParameters = mapInfo.getUrlParameters();
                Set keys = mapParameters.keySet();
                Iterator keysIt = keys.iterator();

                if (debug) {
                    logger.debug("Next mapping ... checking fixed parameters");
                }
                // Every fixed parameter must be present with an equal value. A mapping without
                // fixed parameters passes this step.
                while (keysIt.hasNext()) {
                    Object parameterName = keysIt.next();

                    // if the parameter is either not contained or is not equal, this is not a match
                    if (parameters.get(parameterName) != null && parameters.get(parameterName).equals(mapParameters.get(parameterName))) {
                        // everything is ok
                    } else {
                        if (debug) {
                            logger.debug("    parameters did not contain {" + parameterName + "}");
                        }
                        success = false;
                        break;
                    }
                }

                if (success) {
                    if (debug) {
                        logger.debug("  Checking pathinfo entries ...");
                    }
                    Iterator pathinfosIt = mapInfo.getPathinfoEntries().iterator();
                    while (pathinfosIt.hasNext()) {
                        PathinfoEntry pathinfo = (PathinfoEntry) pathinfosIt.next();
                        if (pathinfo.isStatic()) {
                            // nothing to check
                            continue;
                        }

                        // Only a String counts as a value. Null or any other type, such as an
                        // array, rules the mapping out.
                        Object valueObj = parameters.get(pathinfo.getParameterName());
                        if (!(valueObj instanceof String)) {
                            if (debug) {
                                logger.debug("    Did not find pathinfo parameter {" + pathinfo.getParameterName() + "} - value: {" + valueObj + "}");
                            }
                            success = false;
                            break;
                        }
                    }

                    // From here the mapping is committed: any later failure returns null instead
                    // of trying the next mapping.
                    if (success) {
                        if (debug) {
                            logger.debug("  Found a match !");
                        }
                        // remove the mapped parameters from the parameter map
						keysIt = keys.iterator();
						// Fixed parameters are implied by the mapping, so they are taken out and
						// do not reach the query string.
						while (keysIt.hasNext()) {
							parameters.remove(keysIt.next());
						}

                        // collect all parts of the new url
                        String value;
						PathinfoEntry pathinfo;
						for (Iterator iter = mapInfo.getPathinfoEntries().iterator(); iter.hasNext();) {
							pathinfo = (PathinfoEntry) iter.next();

                            if (pathinfo.isStatic()) {
                                value = pathinfo.getStaticValue();
                            } else {
                                value = (String) parameters.get(pathinfo.getParameterName());
                                // remove the parameter
                                parameters.remove(pathinfo.getParameterName());

                                if (pathinfo.isGreedy()) {
                                    // Greedy values are split on "/" when parsed, so a leading,
                                    // trailing or doubled slash would produce parts that do not
                                    // round-trip.
                                    if (value.startsWith("/") || value.endsWith("/")) {
                                        logger.warn("Greedy parameter starts or ends with a slash: {" + value + "} - not generating beautiful url.");
										cacheUnmappedURL(originalParameters);
                                        return restoreParameters(parameters, originalParameters);
                                    }
                                    if (value.indexOf("//") >= 0) {
                                        logger.warn("Greedy parameter contains double-slash: {" + value + "} - not generating beautiful url.");
										cacheUnmappedURL(originalParameters);
                                        return restoreParameters(parameters, originalParameters);
                                    }
                                } else {
                                    // A slash would split the value into two parts when parsed. An
                                    // empty value would emit no segment and shift every later
                                    // part.
                                    if (value.indexOf('/') != -1) {
                                        logger.warn("non-greedy parameters must not contain slashes. value: {" + value + "} - not generating beautiful url.");
										cacheUnmappedURL(originalParameters);
                                        return restoreParameters(parameters, originalParameters);
                                    }
                                    if ("".equals(value)) {
                                        logger.warn("non-greedy parameters must not be empty. - parameter name: {" + pathinfo.getParameterName() + "}");
										cacheUnmappedURL(originalParameters);
                                        return restoreParameters(parameters, originalParameters);
                                    }
                                }
                            }

                            // Only a greedy value can be empty here. It adds no segment, matching
                            // the zero-part case in URLMapping.convert.
                            if (!"".equals(value)) {
                                sb.append("/");
                                try {
                                    // URLEncoder encodes '/' as "%2F" and a space as '+'. For
                                    // greedy values the slashes are restored so each part becomes
                                    // its own segment, e.g. "a/b c" becomes "a/b+c".
                                    String encodedvalue = URLEncoder.encode(value, "UTF-8");
                                    // re-insert greedy slashes
                                    if (pathinfo.isGreedy()) {
                                        encodedvalue = encodedvalue.replaceAll("%2F", "/");
                                    }
                                    sb.append(encodedvalue);
                                } catch (UnsupportedEncodingException e) {
                                    logger.error("Could not URL-encode the value of parameter {" + pathinfo.getParameterName() + "}. " + "Please make sure your system supports UTF-8 encoding.");
                                    // Encoding failures are not cached, so the next call retries.
                                    return restoreParameters(parameters, originalParameters);
                                }
                            }
                        }

                        // check for decodability
                        if (!isDecodable(sb.toString(), mapInfo)) {
                            // Reached when the generated path would parse to another mapping or to
                            // none.
                            logger.warn("The generated mapped url {" + sb.toString() + "} wouldn't be decodable, using fallback.");
							cacheUnmappedURL(originalParameters);
                            return restoreParameters(parameters, originalParameters);
                        }

                        // add all remaining parameters as query parameters
                        try {
                            // The first character of the generated parameter string is dropped and
                            // replaced by '?'.
                            StringBuffer sbquery = urlObject.generateParametersString(parameters, false);
                            if (sbquery.length() > 0) {
                                sb.append('?');
                                sb.append(sbquery.substring(1));
                            }
                        } catch (UnsupportedEncodingException e) {
                            logger.warn("Error while appending additional parameters", e);
                            return restoreParameters(parameters, originalParameters);
                        }
						
						// build cache object
						if (urlGenerateCache != null) {
							// A copy of the remaining parameters is stored, so later changes made
							// by the caller do not alter the cached entry.
							GeneratedURLCacheValue cacheValue = new GeneratedURLCacheValue(mapInfo, sb.toString(), new HashMap(parameters));
							try {
								urlGenerateCache.put(originalParameters, cacheValue);
							} catch (PortalCacheException e) {
								logger.warn("Error while trying to put generated url into cache.", e);
							}
						}

                        // return the mapping and work is done
                        url.append(sb);
                        return mapInfo;
                    }
                }
            }

			// No mapping fit, and the negative result is cached as well.
			cacheUnmappedURL(originalParameters);
            return null;
        } finally {
            RuntimeProfiler.endMark("PortletURL/BeautifulURLs/generate");
        }
    }

	/**
	 * Put the original parameters back into the given map
	 * @param parameters map to reset
	 * @param originalParameters parameters to restore
	 * @return always null
	 */
	private static URLMapping restoreParameters(Map parameters, Map originalParameters) {
		parameters.clear();
		parameters.putAll(originalParameters);
		return null;
	}

	/**
	 * Put the key for the original parameter set into the cache as an unmapped / not-generatable URL
	 * @param originalParameters original parameters for the cache key
	 */
	protected void cacheUnmappedURL(Map originalParameters) {
		if (urlGenerateCache != null) {
			try {
				// An all-null value marks the parameter set as not mappable, and generateURL
				// returns null on it.
				urlGenerateCache.put(originalParameters, new GeneratedURLCacheValue(null, null, null));
			} catch (PortalCacheException e) {
				logger.warn("Error while trying to put generated url into cache.", e);
			}
		}
	}

    /**
     * Loads the class with the given fully qualified classname x.y.z
     *
     * @param name
     *            The name of the class
     * @return Class object
     */
    static Class loadClass(String name) {
        try {
            // A missing class surfaces as NoClassDefFoundError, an unchecked Error, so callers
            // need not declare ClassNotFoundException.
            return Class.forName(name);
        } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }

	/**
	 * Cache object for storing the result of an generate operation. If the given parameter set could be mapped to an URL, the mapping, url and resulting parameters are stored.
	 */
	public static class GeneratedURLCacheValue implements Serializable {

		/**
		 * Version tag
		 */
		private static final long serialVersionUID = 1L;

		/**
		 * The mapping that has been used
		 */
		private URLMapping mapping;

		/**
		 * The url that has been generated
		 */
		private String url;
		
		/**
		 * The parameters that have not been used
		 */
		private Map resultingParameters;

		/**
		 * Create an instance
		 * @param mapping used mapping
		 * @param url generated url
		 * @param resultingParameters resulting parameters
		 */
		public GeneratedURLCacheValue(URLMapping mapping, String url, Map resultingParameters) {
			// All three fields are null for a negative result.
			this.mapping = mapping;
			this.url = url;
			this.resultingParameters = resultingParameters;
		}

		/**
		 * Get the used mapping
		 * @return used mapping or null if the parameters could not be mapped to an URL
		 */
		public URLMapping getMapping() {
			return mapping;
		}

		/**
		 * Get the mapped url
		 * @return mapped URL or null if the parameters could not be mapped
		 */
		public String getURL() {
			return url;
		}

		/**
		 * Get the parameters that remained after generating the URL
		 * @return resulting parameters or null if the parameters could not be mapped
		 */
		public Map getResultingParameters() {
			return resultingParameters;
		}

	}
}

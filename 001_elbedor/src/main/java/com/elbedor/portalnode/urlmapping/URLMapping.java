package com.elbedor.portalnode.urlmapping;

import com.elbedor.lib.log.NodeLogger;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * <p>A class to bind a pathinfo-transformation and
 * a set of parameters together.
 * </p>
 */
public class URLMapping {

    private List pathinfoEntries;

    private Map urlParameters;

    private Map parameters;

    private static Logger logger = NodeLogger.getLogger(URLMapping.class);

    /**
     * The list and maps are kept as passed, not copied, so later changes made by the caller show
     * through in this mapping.
     */
    public URLMapping(List pathinfoEntries, Map urlParameters, Map parameters) {
        this.pathinfoEntries = pathinfoEntries;
        this.urlParameters = urlParameters;
        this.parameters = parameters;
    }

    /**
     * Get the list of pathinfo-entries
     * @return list of pathinfo entries
     */
    public List getPathinfoEntries() {
        return this.pathinfoEntries;
    }

    /**
     * Set the list of pathinfo entries
     * @param pathinfoEntries list of pathinfo entries
     */
    public void setPathinfoEntries(List pathinfoEntries) {
        this.pathinfoEntries = pathinfoEntries;
    }

    /**
     * Get the fix url parameters
     * @return Map of url parameters
     */
    public Map getUrlParameters() {
        return this.urlParameters;
    }

    /**
     * Set the fix url parameters
     * @param urlParameters map of url parameters
     */
    public void setUrlParameters(Map urlParameters) {
        this.urlParameters = urlParameters;
    }

    /**
     * Get the parameters
     * @return Map of parameters
     */
    public Map getParameters() {
        return this.parameters;
    }

    /**
     * Set the map of parameters
     * @param parameters Map of parameters
     */
    public void setParameters(Map parameters) {
        this.parameters = parameters;
    }

    /**
     * Check whether this mapping has a greedy pathinfo entry
     * @return true if there is a greedy pathinfo entry, false if not
     */
    public boolean hasGreedyEntry() {
        // Expects a non-null entry list. Configuration loading admits at most one greedy entry per
        // mapping.
        Iterator it = this.pathinfoEntries.iterator();
        while (it.hasNext()) {
            PathinfoEntry pie = (PathinfoEntry) it.next();
            if (pie.isGreedy()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Convert an array of pathinfo parts into a map of parameters
     * @param pathinfos array of pathinfo items
     * @return map of parameters or null
     */
    public Map convert(String[] pathinfos) {
        // Returns null when the path has too few parts or a static part differs. Otherwise the map
        // goes from parameter names to URL-decoded values.
        Map mappedParameters = new HashMap();

        // A greedy entry may take zero parts, so with one present the path may be one part shorter
        // than the entry list. For example, 3 entries including a greedy one accept 2 or more
        // parts.
        if (pathinfos.length < this.pathinfoEntries.size() - (hasGreedyEntry() ? 1 : 0)) {
            return null;
        }

        int counter = 0;
        Iterator it = pathinfoEntries.iterator();
        PathinfoEntry currentEntry = null;
        while (it.hasNext()) {
            currentEntry = (PathinfoEntry) it.next();
            if (currentEntry.isStatic()) {
                // Static segments are compared raw, before URL-decoding.
                if (!pathinfos[counter].equals(currentEntry.getStaticValue())) {
                    return null;
                }
                counter++;
            } else {
                if (currentEntry.isGreedy()) {
                    // The greedy entry takes its own part plus all surplus parts. With 3 entries
                    // and 5 parts it takes 5 - 3 + 1 = 3 parts. With 2 parts it takes 0 and maps
                    // to an empty string.
                    int endCount = counter + (pathinfos.length - this.pathinfoEntries.size()) + 1;
                    if (endCount == counter) {
                        mappedParameters.put(currentEntry.getParameterName(), "");
                    } else {
                        StringBuffer sb = new StringBuffer();
                        boolean isFirst = true;
                        for (; counter < endCount; counter++) {
                            if (isFirst) {
                                isFirst = false;
                            } else {
                                sb.append("/");
                            }
                            sb.append(pathinfos[counter]);
                        }
                        try {
                            // The joined parts are decoded as one string, so an encoded "%2F"
                            // inside a part becomes a slash just like the separators.
                            String decoded = URLDecoder.decode(sb.toString(), "UTF-8");
                            mappedParameters.put(currentEntry.getParameterName(), decoded);
                        } catch (UnsupportedEncodingException e) {
                            logger.error("Cannot URL-decode a parameter value. Please make sure your system support UTF-8 encoding.");
                            return null;
                        }
                    }
                } else {
                    try {
                        // Consumes exactly one part. Decoding also turns '+' into a space.
                        String value = URLDecoder.decode(pathinfos[counter ++], "UTF-8");

                        mappedParameters.put(currentEntry.getParameterName(), value);
                    } catch (UnsupportedEncodingException e) {
                        logger.error("Cannot URL-decode a parameter value. Please make sure your system support UTF-8 encoding.");
                        return null;
                    }
                }
            }
        }
        return mappedParameters;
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

}

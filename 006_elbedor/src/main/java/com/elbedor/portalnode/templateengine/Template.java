package com.elbedor.portalnode.templateengine;

import com.elbedor.api.portalnode.templateengine.TemplateNotFoundException;
import com.elbedor.lib.etc.StringUtils;
import com.elbedor.lib.log.NodeLogger;

import java.io.Serializable;
import java.util.Map;
import java.util.Properties;

/**
 * Template objects hold information about a template.
 * These instances can be loaded by the template engine, and are
 * used to retrieve the template on demand.
 */
public class Template implements Serializable {
	/**
	 * Identifier for this template
	 */
	String id;

	/**
	 * Template class that identifies this template (should always be null, if the id is set)
	 */
	Map classMap;

	/**
	 * Id for the template loader, that can load this template
	 */
	String loaderId;

	/**
	 * The template loader instance itself
	 */
	TemplateLoader templateLoader;

	/**
	 * Optional parameters, that are used in the template loader to distinguish different templates of the same class
	 * (e.g. in type based loading)
	 */
	Properties templateParameters;

	/**
	 * Optional alternative source, that is used, if no template loader is defined
	 */
	String alternativeSource;

	/**
	 * Cached template source. This is null, whenever the template has never been
	 * used before, or when there was a problem loading the template (e.g. file not found).
	 */
	private String cachedTemplateSource;

	/**
	 * Timestamp at which the template was last (re-)loaded
	 */
	private long lastLoadTime;

	/**
	 * Timestamp at which the template cache has been last checked
	 */
	private long lastCheckTime;

	/**
	 * Starts as a sequence number; setTemplateLoader replaces it with a composite.
	 * TemplateComparator orders templates by this value.
	 */
	private String internalId;

	/**
	 * Internal sequence to ensure unique identification of templates
	 */
	private static int internalSequence = 0;

	/**
	 * Flag, indicating that the source has been modified
	 */
	private boolean sourceModified = false;


	/** description of the template (optional) */
	private String templateDescription = null;

	/**
	 * Get a unique ID String
	 * @return unique ID String
	 */
	private static synchronized String getUniqueId() {
		// Synchronized so concurrent constructors never get the same number; the first id is "0".
		return Integer.toString(internalSequence++);
	}

	/**
	 * Constructor for template without pre-loaded template
	 * @param alternativeSource alternative source
	 * @param id template ID
	 * @param classMap class map
	 * @param classMapsSequence class map sequence
	 */
	protected Template(String alternativeSource, String id,
			Map classMap, Map[] classMapsSequence) {
		// Each instance gets its own number, even when id and class map are equal to another
		// template's.
		internalId = getUniqueId();
		this.alternativeSource = alternativeSource;
		this.id = id;
		// use only the first classmap of the sequence as a classmap, if a sequence is given
		if (classMapsSequence != null && classMapsSequence.length > 0) {
			// A non-empty sequence overrides the classMap argument; only its first entry is kept.
			this.classMap = classMapsSequence[0];
		} else {
			this.classMap = classMap;
		}
	}

	/**
	 * This constructor does not create the TemplateLoader for the template. You need to call setTemplateLoader(TemplateLoader) to set the correct default template loader
	 * @param id
	 * @param classMap
	 * @param loaderId
	 * @param templateParameters
	 */
	public Template(String id, Map classMap, String loaderId, Properties templateParameters) {
		internalId = getUniqueId();
		this.id = id;
		this.classMap = classMap;
		this.loaderId = loaderId;
		this.templateParameters = templateParameters;
	}

	/**
	 * Get the source of the template
	 * @return source of the template
	 */
	public String getSource() throws TemplateNotFoundException {
		String source = null;

		// Without a loader, the alternative source is returned as is and nothing is cached. The
		// message differs so that a named but unregistered loader can be told apart from no loader
		// at all.
		if (templateLoader == null) {
			if (alternativeSource == null) {
				if (StringUtils.isEmpty(loaderId)) {
					throw new TemplateNotFoundException("Neither loader nor source defined");
				} else {
					throw new TemplateNotFoundException("Template loader {" + loaderId + "} not found! Make sure you have all necessary template loaders correctly defined in your portal configuration file!");
				}
			} else {
				source = alternativeSource;
			}
		} else {
			// Reload when never loaded, when the last load gave null, when flagged modified, or
			// when the loader reports the source stale. Short-circuiting means isSourceValid is
			// asked only when a cached source exists and no flag is set.
			if (cachedTemplateSource == null || sourceModified || !templateLoader.isSourceValid(this)) {
				source = templateLoader.loadSource(this);
				cachedTemplateSource = source;
				// Updated only on a real load, not on cache hits.
				lastLoadTime = System.currentTimeMillis();
				// Clears the flag set by isSourceModified, so later calls use the cache again.
				sourceModified = false;
			} else {
				source = cachedTemplateSource;
			}
		}

		return source;
	}

	/**
	 * Invalidate the template cache for this template
	 */
	public void invalidateCache() {
		// Only drops the source; the next getSource reloads it. The flag and timestamps are left
		// as they are.
		cachedTemplateSource = null;
	}

	/**
	 * Get the timestamp of the last load of this template
	 * @return timestamp of the last load of this template
	 */
	public long getLastLoadtime() {
		return lastLoadTime;
	}

	/**
	 * Get the timestamp of the last source check for this template
	 * @return timestamp of the last source check for this template
	 */
	public long getLastCheckTime() {
		return lastCheckTime;
	}

	/**
	 * Reset the time stamp of the last check time to the current
	 * date and time.
	 */
	public void resetCheckTime() {
		this.lastCheckTime = System.currentTimeMillis();
	}
	
	/**
	 * Get the id 
	 * @return id
	 */
	public String getId() {
		return id;
	}

	/**
	 * Get the template properties
	 * @return template properties
	 */
	public Properties getProperties() {
		return templateParameters;
	}

	public String getCachedSource() {
		return cachedTemplateSource;
	}

	/**
	 * Set the template loader (used internally)
	 * @param templateLoader template loader
	 */
	public void setTemplateLoader(TemplateLoader templateLoader) {
		this.templateLoader = templateLoader;
		try {
			if (this.templateLoader != null) {
				// Builds on the previous internal id. For example, loaderId "file", id "3" and
				// description "a.vm" give "file|3|a.vm"; a second call gives
				// "file|file|3|a.vm|a.vm". A null loader leaves the id unchanged.
				internalId = this.loaderId + "|" + this.internalId + "|" + this.templateLoader.getTemplateDescription(this);
			}
		} catch (TemplateNotFoundException e) {
			// The loader is already set at this point; only the internal id keeps its old value.
			NodeLogger.getNodeLogger(getClass()).error("Error while resetting internalId", e);
		}
	}

	/**
	 * Get the loader id
	 * @return loader id
	 */
	public String getLoaderId() {
		return loaderId;
	}

	/**
	 * Set the alternative source, that is used, if no template loader is available
	 * @param source alternative source
	 */
	public void setAlternativeSource(String source) {
		this.alternativeSource = source;
	}

	/**
	 * Get the class map
	 * @return class map
	 */
	public Map getClassMap() {
		return classMap;
	}

	/**
	 * Set the class map
	 * @param classMap new class map
	 */
	public void setClassMap(Map classMap) {
		this.classMap = classMap;
	}

	/**
	 * Check two templates for equality
	 * @param obj object to compare
	 * @return true if obj is a String equal to the id, a Map equal to the class map,
	 * or a template with the same id (if given) or class map (if given), false if not
	 */
	public boolean equals(Object obj) {
		if (obj != null) {
			if (obj instanceof String) {
				// A template equals its id String or its class map, but String.equals and
				// Map.equals do not return true for a template. Only this side matches.
				return obj.equals(id);
			} else if (obj instanceof Map) {
				return obj.equals(classMap);
			} else if (obj instanceof Template) {
				Template template = (Template) obj;
				// The id takes priority; when it is set, class maps are not compared. With neither
				// id nor class map set, a template equals no template, not even itself.
				if (id != null) {
					return id.equals(template.getId());
				} else if (classMap != null) {
					return classMap.equals(template.getClassMap());
				} else {
					return false;
				}
			} else {
				return false;
			}
		} else {
			return false;
		}
	}

	/**
	 * Get the hash code, based on the id (if given) or the class map (if given)
	 * @return hash code
	 */
	public int hashCode() {
		if (id != null) {
			return id.hashCode();
		} else if (classMap != null) {
			return classMap.hashCode();
		} else {
			return 0;
		}
	}

	/**
	 * get string describing the template
	 * @return string describing the template
	 */
	public String toString() {
		StringBuffer stringBuffer = new StringBuffer("template ");

		if (id != null) {
			stringBuffer.append("id: ").append(id).append(" ");
		}
		if (classMap != null) {
			stringBuffer.append("class: ").append(classMap);
		}
		return stringBuffer.toString();
	}

	/**
	 * Get the template description, which is the filename of the file, that the source was loaded from (or something similar)
	 * @return template description
	 */
	public String getDescription() throws TemplateNotFoundException {
		if (templateDescription == null) {
			// Computed once and kept; setting a loader later does not change it. A null
			// description from the loader is computed again on the next call.
			templateDescription = templateLoader != null ? templateLoader.getTemplateDescription(this) : "inline template";
		}
		return templateDescription;
	}

	/**
	 * Create an empty instance of a template that has not been properly initialized
	 * @param alternativeSource alternative source of the new instance
	 * @param id id of the new instance
	 * @param classMap class map of the new instance
	 * @param classMapsSequence class map sequence of the new instance
	 * @return created empty instance
	 */
	public final static Template getEmptyInstance (String alternativeSource, String id, Map classMap, Map[] classMapsSequence) {
		return new Template(alternativeSource, id, classMap, classMapsSequence);
	}

	/**
	 * Get the internal unique id, which is extended whenever a template loader is set
	 * @return internal id of the template
	 */
	public String getInternalId() {
		return internalId;
	}

	/**
	 * Check whether the source has been modified, meaning that it was either
	 * refreshed by the template cache, or explicitly set.
	 * @return true when the source was either set or refreshed or has been modified,
	 * false otherwise.
	 */
	public boolean isSourceModified() {
		// Once true, it stays true until getSource reloads.
		if (sourceModified) {
			return sourceModified;
		}

		try {
			// The loader's answer is stored so that getSource reloads. Without a loader the source
			// never counts as modified.
			sourceModified = this.templateLoader != null ? !templateLoader.isSourceValid(this) : false;
		} catch (TemplateNotFoundException ex) {
			// Reported as modified, but not stored, so the next call asks the loader again.
			return true;
		}
		return sourceModified;
	}

	/**
	 * Get the object that classifies this template
     * @return the id if set, the class map otherwise
     */
    public Object getClassificationObject() {
        // Same priority as equals: the id, if set, otherwise the class map.
        if (id != null) {
            return id;
        } else {
            return classMap;
        }
    }
}

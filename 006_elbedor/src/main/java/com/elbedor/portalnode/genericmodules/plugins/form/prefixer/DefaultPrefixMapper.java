package com.elbedor.portalnode.genericmodules.plugins.form.prefixer;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Default PrefixMapper implementation
 * 
 */
public class DefaultPrefixMapper implements PrefixMapper {
	/**
	 * prefix
	 */
	private String prefix;

	/**
	 * namespace
	 */
	private String namespace;

	/**
	 * map
	 */
	private Map pmap = new HashMap();

	/**
	 * Create an instance with the given base prefix
	 * @param basePrefix basePrefix
	 */
	public DefaultPrefixMapper(String basePrefix) {
		// Setters turn null into "", so prefix and namespace are never null. getFullPath relies on
		// this for prefix.length().
		setPrefix(basePrefix);
		setNamespace("");
	}

	/**
	 * Get the namespace
	 * @return the namespace
	 */
	public String getNamespace() {
		return namespace;
	}

	/**
	 * Set the namespace
	 * @param namespace the namespace
	 */
	public void setNamespace(String namespace) {
		this.namespace = namespace == null ? "" : namespace;
	}

	/**
	 * Get the prefix
	 * @return the prefix
	 */
	public String getPrefix() {
		return prefix;
	}

	/**
	 * set the prefix
	 * @param prefix the prefix
	 */
	public void setPrefix(String prefix) {
		this.prefix = (prefix == null) ? "" : prefix;
	}

	/**
	 * Get the (full) prefix that contains namespace and prefix
	 */
	public String getFullPrefix() {
		return getFullPath(null);
	}

	/**
	 * Get the (full) path (namespace + prefix + path)
	 * @param path path
	 * @return full path
	 */
	public String getFullPath(String path) {
		// Empty parts are skipped together with their dots. Namespace "ns", prefix "f" and path
		// "a" give "ns.f.a". An empty namespace gives "f.a". All empty with a null path gives "".
		StringBuffer fullPath = new StringBuffer(getNamespace());

		if (prefix.length() > 0) {
			if (fullPath.length() > 0) {
				fullPath.append(".");
			}
			fullPath.append(prefix);
		}
		if (path != null) {
			if (fullPath.length() > 0) {
				fullPath.append(".");
			}
			fullPath.append(path);
		}

		return fullPath.toString();
	}

	/* (non-Javadoc)
	 * @see com.elbedor.portalnode.genericmodules.plugins.form.prefixer.PrefixMapper#map(java.lang.String, java.lang.String)
	 */
	public String map(String path, String newName) {
		// Returns the name previously mapped to this path, or null. The key is the raw path, with
		// no namespace or prefix.
		return (String) pmap.put(path, newName);
	}

	/**
	 * 
	 * @see com.elbedor.portalnode.genericmodules.plugins.form.prefixer.Prefixer#encode(java.lang.String)
	 */
	public String encode(String path) {
		// A name registered through map() wins over the computed one. Unmapped paths get the full
		// prefix in front.
		String name = (String) pmap.get(path);

		if (name == null) {
			name = encodePath(getFullPrefix(), path);
		}
		return name;
	}

	/**
	 * 
	 * @see com.elbedor.portalnode.genericmodules.plugins.form.prefixer.Prefixer#decode(java.lang.String)
	 */
	public String decode(String name) {
		String path = null;

		// A name produced by map() decodes to the path it was mapped from.
		if (pmap.containsValue(name)) {
			for (Iterator it = pmap.entrySet().iterator(); it.hasNext() && path == null;) {
				Map.Entry entry = (Map.Entry) it.next();
				if (name == null ? entry.getValue() == null : name.equals(entry.getValue())) {
					path = (String) entry.getKey();
				}
			}
		}

		if (path == null) {
			path = decodePath(getFullPrefix(), name);
		}

		return path;
	}

	// helper methods. Subclasses may override these methods if they want even compressed paths

	/**
	 * Encode the path with the given prefix.
	 * @param prefix prefix
	 * @param path path to encode
	 * @return encoded path
	 */
	protected String encodePath(String prefix, String path) {
		StringBuffer name = new StringBuffer(prefix);

		// A null path yields the prefix alone. This is how encode(null) yields the root prefix.
		if (path != null) {
			if (prefix.length() > 0) {
				name.append(".");
			}
			name.append(path);
		}
		return name.toString();
	}

	/**
	 * 
	 * @param prefix prefix
	 * @param name encoded name
	 * @return name
	 */
	protected String decodePath(String prefix, String name) {
		String path = null;

		// With prefix "ns.f", name "ns.f.a" decodes to "a", while "ns.fa" gives null. An empty
		// prefix always gives null.
		if ((prefix.length() > 0) && name.startsWith(prefix + ".")) {
			path = name.substring(prefix.length() + 1);
		}
		return path;
	}
}

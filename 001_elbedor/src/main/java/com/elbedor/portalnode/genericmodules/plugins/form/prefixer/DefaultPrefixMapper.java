package com.elbedor.portalnode.genericmodules.plugins.form.prefixer;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Builds names by joining namespace, prefix and path with dots, skipping empty parts. An explicit
 * mapping registered through map takes precedence over the computed name in encode.
 */
public class DefaultPrefixMapper implements PrefixMapper {
	/**
	 * prefix
	 */
	private String prefix;

	/**
	 * name space
	 */
	private String namespace;

	/**
	 * map
	 */
	private Map pmap = new HashMap();

	/**
	 * Create an instance of the DefaultPrefixMapper with a given base prefix
	 * @param prefix base prefix
	 */
	public DefaultPrefixMapper(String prefix) {
		// Both setters turn null into "". This means prefix and namespace are never null, so the
		// length checks below need no null guard.
		setPrefix(prefix);
		setNamespace("");
	}

	/**
	 * @return the namespace
	 */
	public String getNamespace() {
		return namespace;
	}

	/**
	 * @param namespace the namespace to set
	 */
	public void setNamespace(String namespace) {
		this.namespace = namespace == null ? "" : namespace;
	}

	/**
	 * @return the prefix
	 */
	public String getPrefix() {
		return prefix;
	}

	/**
	 * @param prefix the prefix to set
	 */
	public void setPrefix(String prefix) {
		this.prefix = prefix == null ? "" : prefix;
	}

	/* (non-Javadoc)
	 * @see com.elbedor.portalnode.genericmodules.plugins.form.prefixer.PrefixMapper#getFullPrefix()
	 */
	public String getFullPrefix() {
		return this.getFullPath(null);
	}

	/* (non-Javadoc)
	 * @see com.elbedor.portalnode.genericmodules.plugins.form.prefixer.PrefixMapper#getFullPath(java.lang.String)
	 */
	public String getFullPath(String path) {
		// Example: namespace "ns", prefix "form" and path "a.b" give "ns.form.a.b". An empty
		// namespace gives "form.a.b", and a null path gives just "ns.form".
		StringBuffer fullPath = new StringBuffer(this.getNamespace());

		if (this.prefix.length() > 0) {
			if (fullPath.length() > 0) {
				fullPath.append(".");
			}
			fullPath.append(this.prefix);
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
		// Returns the name previously mapped for this path, or null if there was none.
		return (String) this.pmap.put(path, newName);
	}

	/* (non-Javadoc)
	 * @see com.elbedor.portalnode.genericmodules.plugins.form.prefixer.PrefixMapper#encode(java.lang.String)
	 */
	public String encode(String path) {
		String name = (String) this.pmap.get(path);

		if (name == null) {
			// An unmapped path falls back to the dotted full path, e.g. full prefix "ns.form" and
			// path "x" give "ns.form.x". A null path yields the full prefix alone.
			name = this.encodePath(this.getFullPrefix(), path);
		}

		return name;
	}

	/**
	 * Encode the full path
	 * @param prefix prefix
	 * @param path path
	 * @return encoded path
	 */
	protected String encodePath(String prefix, String path) {
		StringBuffer name = new StringBuffer(prefix);

		if (path != null) {
			if (prefix.length() > 0) {
				name.append(".");
			}
			name.append(path);
		}

		return name.toString();
	}

	/* (non-Javadoc)
	 * @see com.elbedor.portalnode.genericmodules.plugins.form.prefixer.PrefixMapper#decode(java.lang.String)
	 */
	public String decode(String name) {
		String path = null;

		// A name registered through map decodes to the path it was mapped from.
		if (this.pmap.containsValue(name)) {
			for (Iterator it = this.pmap.entrySet().iterator(); it.hasNext() && path == null;) {
				Map.Entry entry = (Map.Entry) it.next();
				if (name == null ? entry.getValue() == null : name.equals(entry.getValue())) {
					path = (String) entry.getKey();
				}
			}
		}
		if (path == null) {
			path = this.decodePath(this.getFullPrefix(), name);
		}

		return path;
	}

	/**
	 * Decode the full path
	 * @param prefix prefix
	 * @param name name
	 * @return decoded path
	 */
	protected String decodePath(String prefix, String name) {
		String path = null;

		// Returns null when the prefix is empty or the name lacks prefix plus ".". Example:
		// "ns.form.x" with prefix "ns.form" decodes to "x". The name must not be null.
		if ((prefix.length() > 0) && name.startsWith(new StringBuffer().append(prefix).append(".").toString())) {
			path = name.substring(prefix.length() + 1);
		}

		return path;

	}
}

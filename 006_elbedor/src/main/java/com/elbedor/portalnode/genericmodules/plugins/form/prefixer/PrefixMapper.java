package com.elbedor.portalnode.genericmodules.plugins.form.prefixer;

/**
 * This interface specifies all methods that a prefixmapper must implement.
 * 
 */
public interface PrefixMapper {
	/**
	 * Set the namespace
	 * @param namespace the namespace
	 */
	public void setNamespace(String namespace);

	/**
	 * Set the prefix
	 * @param prefix
	 */
	public void setPrefix(String prefix);

	/**
	 * get the namespace
	 * @return namespace
	 */
	public String getNamespace();

	/**
	 * Get the prefix
	 * @return prefix
	 */
	public String getPrefix();

	/**
	 * Get the (complete) prefix (including namespace)
	 * @return full prefix
	 */
	public String getFullPrefix();

	/**
	 * get the (complete) path (including prefix and namespace)
	 * @param path path
	 * @return full path
	 */
	public String getFullPath(String path);

	/**
	 * Map the given path to the new name.
	 * @param path a path
	 * @param newName new name for the path
	 * @return the old name (if existing)
	 */
	public String map(String path, String newName);

	/**
	 * Encode the given name
	 * @param name name to encode
	 * @return encoded name
	 */
	public String encode(String name);
	
	/**
	 * Decode the given name
	 * @param name name to decode
	 * @return decoded name
	 */
	public String decode(String name);
}

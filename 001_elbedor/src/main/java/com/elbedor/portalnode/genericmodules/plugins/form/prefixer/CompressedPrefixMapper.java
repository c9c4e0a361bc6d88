package com.elbedor.portalnode.genericmodules.plugins.form.prefixer;

/**
 * Maps paths exactly as DefaultPrefixMapper does. Both encodePath and decodePath hand back the
 * superclass result unchanged.
 */
public class CompressedPrefixMapper extends DefaultPrefixMapper {
	
	/**
	 * Create an instance of the CompressedPrefixMapper with the given base prefix
	 * @param prefix base prefix
	 */
	public CompressedPrefixMapper(String prefix) {
		super(prefix);
	}
	
	/**
	 * Encode the full path
	 * @param prefix prefix
	 * @param path path
	 * @return encoded path
	 */
	protected String encodePath(String prefix, String path) {
		StringBuffer name = new StringBuffer(super.encodePath(prefix, path));
		return name.toString();
	}
	
	/**
	 * Decode the full path
	 * @param prefix prefix
	 * @param name name
	 * @return decoded path
	 */
	protected String decodePath(String prefix, String name) {
		return super.decodePath(prefix, name);
	}
}

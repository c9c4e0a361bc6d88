package com.elbedor.portalnode.genericmodules.plugins.form.prefixer;

/**
 * A prefixer that does have compressed path.
 * 
 */
public class CompressedPrefixMapper extends DefaultPrefixMapper {
	/**
	 * Create an instance of the prefixer
	 * @param basePrefix base Prefix
	 */
	public CompressedPrefixMapper(String basePrefix) {
		super(basePrefix);
	}

	/* (non-Javadoc)
	 * @see com.elbedor.portalnode.genericmodules.plugins.form.prefixer.DefaultPrefixMapper#encodePath(java.lang.String, java.lang.String)
	 */
	protected String encodePath(String prefix, String path) {
		// Both overrides pass straight through, so encoded names equal DefaultPrefixMapper's.
		// decodePath must stay the exact inverse of encodePath, or decode returns null.
		return super.encodePath(prefix, path);
	}

	/* (non-Javadoc)
	 * @see com.elbedor.portalnode.genericmodules.plugins.form.prefixer.DefaultPrefixMapper#decodePath(java.lang.String, java.lang.String)
	 */
	protected String decodePath(String prefix, String name) {
		return super.decodePath(prefix, name);
	}
}

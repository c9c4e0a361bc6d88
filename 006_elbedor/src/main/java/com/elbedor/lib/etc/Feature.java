package com.elbedor.lib.etc;

/**
 * Enumeration of all possible features in Elbedor Content Node
 */
public enum Feature {
	/**
	 * The feature multichannelling activates/deactivates multichannelling for the whole Content Repository. If set to <code>false</code>, all multichannelling
	 * features in the gui will be hidden and all multichannelling operations will as well be deactivated.
	 */
	MULTICHANNELLING(false),

	/**
	 * The feature for the usage of the TagImageResizer
	 */
	TAG_IMAGE_RESIZER(false),

	/**
	 * The feature for the usage of all contentgroup related pagevariables. If false, no contentgroup related pagevariables will be available in templates.
	 */
	PAGEVAR_ALL_CONTENTGROUPS(false),

	/**
	 * Feature for enabling activiti
	 */
	ACTIVITI(false),

	/**
	 * Feature for enabling checks for element levels and datasource ids when creating/updating elements of private classes
	 */
	DATASOURCE_PERM(false),

	/**
	 * The feature to use HTTP auth login instead of the built-in form login
	 */
	HTTP_AUTH_LOGIN(false),

	/**
	 * The feature to activate checks for the http referer when handling calls to redirector.jsp. If redirector.jsp is called with the parameter edittarget,
	 * then checks for the existence of the http referer are activated and it is checked, whether the referer starts with the base URL of the page.
	 */
	REDIRECT_CHECK_REFERER(false),

	/**
	 * The feature to assume https, when redirecting to a page
	 */
	REDIRECT_ASSUME_HTTPS(false),

	/**
	 * If activated, editable html areas will automatically annotated with comments
	 */
	ALOHA_ANNOTATE_EDITABLES(false),

	/**
	 * Feature for the handling of tags that are contained in templates copied to a multichannelling channel below the master
	 */
	COPY_TAGS(false),

	/**
	 * The feature controls whether filesystem attributes are stored as an additional file attribute in the file content repository
	 */
	CR_FILESYSTEM_ATTRIBUTES(false),

	/**
	 * The feature for automatically taking content files offline.
	 * This feature can be set per node.
	 */
	CONTENTFILE_AUTO_OFFLINE(true);

	/**
	 * This is true only for CONTENTFILE_AUTO_OFFLINE. Every other constant is a global setting.
	 */
	private boolean perNode;

	/**
	 * The flag is fixed per constant and has no setter. A new constant must choose it explicitly.
	 */
	private Feature(boolean perNode) {
		this.perNode = perNode;
	}

	/**
	 * Returns true if the feature should be activated/deactivated per node, false if you want to activate/deactivate it globally
	 * @return true for per node settings, false for global setting
	 */
	public boolean isPerNode() {
		// A new per-node feature needs true here. Otherwise it is treated as global.
		return perNode;
	}
}

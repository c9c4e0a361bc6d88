package com.elbedor.lib.render;

/**
 * Creates the URLs of links to rendered objects (pages, files, folders) for one rendering.
 */
public interface RenderUrlFactory {

	/**
	 * How links between objects are managed
	 */
	public enum LinkManagement {
		/**
		 * links are managed as the feature of the configuration says
		 */
		FEATURE,
		/**
		 * links are always managed
		 */
		ON,
		/**
		 * links are never managed
		 */
		OFF
	}

	/**
	 * Create the URL of a link to the given object
	 * @param targetObjClass class of the target object
	 * @param targetObjId id of the target object
	 * @return render URL
	 */
	public RenderUrl createRenderUrl(Class targetObjClass, Object targetObjId);

	/**
	 * Get the link management of this factory
	 * @return link management
	 */
	public LinkManagement getLinkManagement();

	/**
	 * Set the link management of this factory
	 * @param linkManagement link management
	 */
	public void setLinkManagement(LinkManagement linkManagement);
}

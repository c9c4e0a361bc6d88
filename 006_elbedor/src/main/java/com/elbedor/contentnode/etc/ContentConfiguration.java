package com.elbedor.contentnode.etc;

/**
 * Holds the key names for the node, publish and CN map databases.
 */
public class ContentConfiguration {

	/**
	 * The content node db key
	 */
	public static final String NODE_DB_KEY = "nodedb";
	
	/**
	 * The content node publish db key
	 */
	public static final String PUBLISH_DB_KEY = "publishdb";

	/**
	 * The CN map db key
	 */
	public static final String CNMAP_DB_KEY = "cnmapdb";
}

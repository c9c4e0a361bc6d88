package com.elbedor.portalnode;

/**
 * Version info
 * 
 */
public class Version {

	/**
	 * Portal node Version
	 */
	public final static String VERSION = "4";

	/**
	 * Portal node build number
	 */
	public final static String BUILD = "10113";

	/**
	 * Portalnode releases name
	 */
	public final static String RELEASENAME = "natori";

	/**
	 * Portalnode name
	 */
	public final static String PORTALNAME = "Elbedor Portal.Node";

	/**
	 * Complete name of version
	 */
	public final static String FULLNAME = PORTALNAME + ", Version " + VERSION + ", BUILD " + BUILD + " (" + RELEASENAME + ")";

	/**
	 * Tool to write the FULLNAME to stdout
	 * 
	 * @param args arguments
	 */
	public static void main(String[] args) {
		System.out.print(FULLNAME);
	}
}

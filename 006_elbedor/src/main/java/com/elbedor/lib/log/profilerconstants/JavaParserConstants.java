package com.elbedor.lib.log.profilerconstants;

/**
 * Names of the marks set by the content-management servlets and parsers, listed by the profiler servlet
 * (which reads the public static String fields of this class).
 */
public final class JavaParserConstants {

	private JavaParserConstants() {}

	public final static String IMPORTEXPORT_IMPORTCONTROLLER_COPYOBJECT = "ImportExport.ImportController.copyObject";

	public final static String IMPORTEXPORT_IMPORTCONTROLLER_GETOBJECTSTRUCTURE = "ImportExport.ImportController.getObjectStructure";

	public final static String IMPORTEXPORT_IMPORTCONTROLLER_UNZIP = "ImportExport.ImportController.unzip";

	public final static String XNLFUNCTIONTAG_RENDER = "XnlFunctionTag.render";
}

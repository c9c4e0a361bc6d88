/*
 * Holds the mark names that follow a portal request, written as slash-separated paths starting at
 * "Elbedor". Each name is passed as is to RuntimeProfiler.beginMark and endMark and looked up by
 * exact value in the record settings. The path only names the mark; the tree of
 * InvocationInformation objects comes from each thread's stack of open marks, so a child links to
 * whichever recorded mark was innermost when it began. A settings key must repeat the whole path:
 * "Elbedor=true" affects only the mark named "Elbedor", never the ones below it.
 */
package com.elbedor.lib.log.profilerconstants;

/**
 * Names of the marks set along the portal request lifecycle, listed by the profiler servlet
 * (which reads the public static String fields of this class).
 */
public final class PortalLifecycleConstants {

	/**
	 * The private constructor keeps the class from being instantiated, since it only holds
	 * constants.
	 */
	private PortalLifecycleConstants() {}

	/**
	 * Suppose exclude mode is set with "Elbedor/PortalServlet.do/process=true". beginMark for that
	 * name then returns early, so a mark begun inside it, such as ".../process/writeResponse",
	 * takes "Elbedor/PortalServlet.do" as its mother when that mark is open, and its duration is
	 * added to that mother's childrenDuration.
	 */
	public final static String ELBEDOR = "Elbedor";

	public final static String ELBEDOR_INVOKER_DO_PROCESSPARAMS = "Elbedor/Invoker.do/processParams";

	public final static String ELBEDOR_INVOKER_DO_RENDER = "Elbedor/Invoker.do/render";

	/**
	 * getExclusiveCounter subtracts the durations of the children that ended. If
	 * "Elbedor/PortalServlet.do" lasts 50 ms and "process" lasts 45 ms inside it, the exclusive
	 * time is 5 ms. A child dropped unended adds nothing, so its time stays in the mother's
	 * exclusive count.
	 */
	public final static String ELBEDOR_PORTALSERVLET_DO = "Elbedor/PortalServlet.do";

	public final static String ELBEDOR_PORTALSERVLET_DO_PROCESS = "Elbedor/PortalServlet.do/process";

	/**
	 * Each field name repeats its value in upper case with separators turned into underscores. The
	 * profiler and the settings see only the value, so renaming a field changes nothing recorded,
	 * while editing the value changes the settings key that matches it.
	 */
	public final static String ELBEDOR_PORTALSERVLET_DO_PROCESS_PORTALWRAPPER_DOLIFECYCLE = "Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle";

	public final static String ELBEDOR_PORTALSERVLET_DO_PROCESS_PORTALWRAPPER_DOLIFECYCLE_PORTAL_DOLIFECYCLE = "Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/Portal.doLifeCycle";

	public final static String ELBEDOR_PORTALSERVLET_DO_PROCESS_PORTALWRAPPER_DOLIFECYCLE_PORTAL_DOLIFECYCLE_DOCLEANUP = "Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/Portal.doLifeCycle/doCleanup";

	public final static String ELBEDOR_PORTALSERVLET_DO_PROCESS_PORTALWRAPPER_DOLIFECYCLE_PORTAL_DOLIFECYCLE_DOINIT = "Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/Portal.doLifeCycle/doInit";

	public final static String ELBEDOR_PORTALSERVLET_DO_PROCESS_PORTALWRAPPER_DOLIFECYCLE_PORTAL_DOLIFECYCLE_DOINIT_UPDATEMODULEREQUESTS = "Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/Portal.doLifeCycle/doInit/updateModuleRequests";

	/**
	 * isRecorded checks each mark on its own. In include mode, listing only
	 * ".../updateModuleRequests/onLogin" records that mark with a null mother unless another
	 * recorded mark is open on the same thread.
	 */
	public final static String ELBEDOR_PORTALSERVLET_DO_PROCESS_PORTALWRAPPER_DOLIFECYCLE_PORTAL_DOLIFECYCLE_DOINIT_UPDATEMODULEREQUESTS_ONLOGIN = "Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/Portal.doLifeCycle/doInit/updateModuleRequests/onLogin";

	public final static String ELBEDOR_PORTALSERVLET_DO_PROCESS_PORTALWRAPPER_DOLIFECYCLE_PORTAL_DOLIFECYCLE_DOINIT_UPDATEMODULEREQUESTS_ONTEMPLATECHANGE = "Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/Portal.doLifeCycle/doInit/updateModuleRequests/onTemplateChange";

	public final static String ELBEDOR_PORTALSERVLET_DO_PROCESS_PORTALWRAPPER_DOLIFECYCLE_PORTAL_DOLIFECYCLE_HANDLEACTION_HANDLEPORTALACTION = "Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/Portal.doLifeCycle/handleAction/handlePortalAction";

	public final static String ELBEDOR_PORTALSERVLET_DO_PROCESS_PORTALWRAPPER_DOLIFECYCLE_PORTAL_DOLIFECYCLE_HANDLEACTION_PROCESSPLUGINACTION = "Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/Portal.doLifeCycle/handleAction/processPluginAction";

	public final static String ELBEDOR_PORTALSERVLET_DO_PROCESS_PORTALWRAPPER_DOLIFECYCLE_PORTAL_DOLIFECYCLE_HANDLEACTION_PROCESSPORTLETACTION = "Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/Portal.doLifeCycle/handleAction/processPortletAction";

	public final static String ELBEDOR_PORTALSERVLET_DO_PROCESS_PORTALWRAPPER_DOLIFECYCLE_PORTAL_DOLIFECYCLE_PARSEREQUEST = "Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/Portal.doLifeCycle/parseRequest";

	public final static String ELBEDOR_PORTALSERVLET_DO_PROCESS_PORTALWRAPPER_DOLIFECYCLE_PORTAL_DOLIFECYCLE_PREPARERENDER = "Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/Portal.doLifeCycle/prepareRender";

	public final static String ELBEDOR_PORTALSERVLET_DO_PROCESS_PORTALWRAPPER_DOLIFECYCLE_PORTAL_DOLIFECYCLE_PREPARERENDER_ONPREPARERENDER = "Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/Portal.doLifeCycle/prepareRender/onPrepareRender";

	public final static String ELBEDOR_PORTALSERVLET_DO_PROCESS_PORTALWRAPPER_DOLIFECYCLE_PORTAL_DOLIFECYCLE_RENDER = "Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/Portal.doLifeCycle/render";

	/**
	 * If ".../UserPortalTemplate.render" ends while ".../PBox.render" is still open inside it,
	 * endMark removes the PBox invocation without recording it and lowers running by two, one for
	 * each invocation taken off the stack.
	 */
	public final static String ELBEDOR_PORTALSERVLET_DO_PROCESS_PORTALWRAPPER_DOLIFECYCLE_PORTAL_DOLIFECYCLE_RENDER_USERPORTALTEMPLATE_RENDER = "Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/Portal.doLifeCycle/render/UserPortalTemplate.render";

	public final static String ELBEDOR_PORTALSERVLET_DO_PROCESS_PORTALWRAPPER_DOLIFECYCLE_PORTAL_DOLIFECYCLE_RENDER_USERPORTALTEMPLATE_RENDER_PBOX_RENDER = "Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/Portal.doLifeCycle/render/UserPortalTemplate.render/PBox.render";

	public final static String ELBEDOR_PORTALSERVLET_DO_PROCESS_PORTALWRAPPER_DOLIFECYCLE_PORTAL_DOLIFECYCLE_RENDER_USERPORTALTEMPLATE_RENDER_PBOX_RENDER_RENDERFRAME = "Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/Portal.doLifeCycle/render/UserPortalTemplate.render/PBox.render/renderFrame";

	public final static String ELBEDOR_PORTALSERVLET_DO_PROCESS_PORTALWRAPPER_DOLIFECYCLE_PORTAL_DOLIFECYCLE_RENDER_USERPORTALTEMPLATE_RENDER_TEMPLATEHELPER = "Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/Portal.doLifeCycle/render/UserPortalTemplate.render/templateHelper";

	public final static String ELBEDOR_PORTALSERVLET_DO_PROCESS_PORTALWRAPPER_DOLIFECYCLE_PORTAL_DOLIFECYCLE_RENDER_USERPORTALTEMPLATE_RENDER_XNLPARSER = "Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/Portal.doLifeCycle/render/UserPortalTemplate.render/xnlParser";

	public final static String ELBEDOR_PORTALSERVLET_DO_PROCESS_PORTALWRAPPER_DOLIFECYCLE_PORTAL_DOLIFECYCLE_RENDER_USERPORTALTEMPLATE_RENDERSINGLE = "Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/Portal.doLifeCycle/render/UserPortalTemplate.renderSingle";

	public final static String ELBEDOR_PORTALSERVLET_DO_PROCESS_PORTALWRAPPER_DOLIFECYCLE_PORTAL_DOLIFECYCLE_RENDER_DOPOSTPROCESSING = "Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/Portal.doLifeCycle/render/doPostProcessing";

	public final static String ELBEDOR_PORTALSERVLET_DO_PROCESS_PORTALWRAPPER_DOLIFECYCLE_PORTAL_DOLIFECYCLE_RENDER_DOPOSTPROCESSING_PROCESSPLINKS = "Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/Portal.doLifeCycle/render/doPostProcessing/processPLinks";

	public final static String ELBEDOR_PORTALSERVLET_DO_PROCESS_PORTALWRAPPER_DOLIFECYCLE_PORTAL_DOLIFECYCLE_RENDER_DOPOSTPROCESSING_TEMPLATEENGINE2 = "Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/Portal.doLifeCycle/render/doPostProcessing/templateEngine2";

	public final static String ELBEDOR_PORTALSERVLET_DO_PROCESS_PORTALWRAPPER_DOLIFECYCLE_PORTAL_DOLIFECYCLE_SERVERESOURCE = "Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/Portal.doLifeCycle/serveResource";

	public final static String ELBEDOR_PORTALSERVLET_DO_PROCESS_PORTALWRAPPER_DOLIFECYCLE_DOAUTH = "Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/doAuth";

	public final static String ELBEDOR_PORTALSERVLET_DO_PROCESS_PORTALWRAPPER_DOLIFECYCLE_DOAUTH_GETUSER = "Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/doAuth/getUser";

	public final static String ELBEDOR_PORTALSERVLET_DO_PROCESS_PORTALWRAPPER_DOLIFECYCLE_DOAUTH_GETUSER_CHECKAUTHENTICATION = "Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/doAuth/getUser/checkAuthentication";

	public final static String ELBEDOR_PORTALSERVLET_DO_PROCESS_PORTALWRAPPER_DOLIFECYCLE_DOAUTH_GETUSER_CREATESECONDARY = "Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/doAuth/getUser/createSecondary";

	public final static String ELBEDOR_PORTALSERVLET_DO_PROCESS_PORTALWRAPPER_DOLIFECYCLE_SETUSER = "Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/setUser";

	public final static String ELBEDOR_PORTALSERVLET_DO_PROCESS_PORTALWRAPPER_DOLIFECYCLE_SETUSER_CREATEPORTAL = "Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/setUser/createPortal";

	public final static String ELBEDOR_PORTALSERVLET_DO_PROCESS_PORTALWRAPPER_DOLIFECYCLE_SETUSER_CREATEPORTAL_GETTEMPLATE = "Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/setUser/createPortal/getTemplate";

	public final static String ELBEDOR_PORTALSERVLET_DO_PROCESS_PORTALWRAPPER_DOLIFECYCLE_SETUSER_CREATEPORTAL_INITTEMPLATE = "Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/setUser/createPortal/initTemplate";

	/**
	 * Names with the same tail under different parents, such as ".../createPortal/getTemplate" and
	 * ".../logIn/getTemplate", are separate settings keys, so each must be listed on its own to be
	 * included or excluded.
	 */
	public final static String ELBEDOR_PORTALSERVLET_DO_PROCESS_PORTALWRAPPER_DOLIFECYCLE_SETUSER_LOGIN = "Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/setUser/logIn";

	public final static String ELBEDOR_PORTALSERVLET_DO_PROCESS_PORTALWRAPPER_DOLIFECYCLE_SETUSER_LOGIN_GETTEMPLATE = "Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/setUser/logIn/getTemplate";

	public final static String ELBEDOR_PORTALSERVLET_DO_PROCESS_PORTALWRAPPER_DOLIFECYCLE_SETUSER_LOGIN_INITTEMPLATE = "Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/setUser/logIn/initTemplate";

	/**
	 * endMark for a name that beginMark skipped, because it was excluded or recording was off,
	 * finds no open entry on the thread's stack and does nothing.
	 */
	public final static String ELBEDOR_PORTALSERVLET_DO_PROCESS_PORTALWRAPPER_DOLIFECYCLE_SYNCWAIT = "Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/syncwait";

	public final static String ELBEDOR_PORTALSERVLET_DO_PROCESS_WRITERESPONSE = "Elbedor/PortalServlet.do/process/writeResponse";

	/**
	 * Each thread keeps its own stack of open marks, so a mark begun on one thread and ended on
	 * another is never recorded: endMark on the second thread finds no match, and the entry stays
	 * open until clearMotherInvocation or assertNoMotherInvocation clears it on the first thread.
	 */
	public final static String ELBEDOR_PORTALSERVLET_INIT = "Elbedor/PortalServlet.init";
}

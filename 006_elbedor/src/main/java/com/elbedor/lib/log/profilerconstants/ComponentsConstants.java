/*
 * Holds mark names as compile-time String constants, each meant to be passed unchanged to
 * RuntimeProfiler.beginMark and endMark. RuntimeProfiler.isRecorded looks a name up as an exact
 * key of the record settings, so a settings entry must match the value, not the field name. For
 * example, "Plugin.render=true" leaves that mark out in the default exclude mode and selects it in
 * include mode. Because the fields are static final literals, each class that uses them gets a
 * copy of the value when it is compiled, so changing a value needs those classes recompiled.
 */
package com.elbedor.lib.log.profilerconstants;

/**
 * Names of the marks set by the portlets, plugins, templates and other components, listed by the profiler servlet
 * (which reads the public static String fields of this class).
 */
public final class ComponentsConstants {

	/**
	 * The private constructor keeps the class from being instantiated, since it only holds
	 * constants.
	 */
	private ComponentsConstants() {}

	public final static String DEBUGVELOCITY_GETPROPERTY = "DebugVelocity.getProperty";

	public final static String DEBUGVELOCITY_INVOKEMETHOD = "DebugVelocity.invokeMethod";

	/**
	 * A slash in a value is only part of the name: the profiler nests invocations by the order of
	 * beginMark calls on a thread and never splits the string. Properties keys also accept slash
	 * and dot without escaping.
	 */
	public final static String FORMPLUGIN2_PROCESSACTION_LOADPARAMETERVALUES = "FormPlugin2.processAction/loadParameterValues";

	public final static String FORMPLUGIN2_PROCESSACTION_ONLOADFINISHED = "FormPlugin2.processAction/onLoadFinished";

	public final static String FORMPLUGIN2_PROCESSACTION_PROCESSFORMACTIONS = "FormPlugin2.processAction/processFormActions";

	public final static String FORMPLUGIN2_COMPONENT_RENDER = "FormPlugin2/Component.render";

	public final static String PLUGGABLEACTION_INVOKE = "PluggableAction.invoke";

	public final static String PLUGIN_PROCESSACTION = "Plugin.processAction";

	/**
	 * Invocations recorded under one name are told apart only by the instanceKey given to
	 * beginMark, which is kept as its toString, or null when none was given.
	 */
	public final static String PLUGIN_PROCESSACTION_INSTANCE = "Plugin.processAction/instance";

	public final static String PLUGIN_RENDER = "Plugin.render";

	public final static String PLUGIN_RENDER_INSTANCE = "Plugin.render/instance";

	public final static String PLUGINEVENTBROKER_DISTRIBUTEEVENT = "PluginEventBroker.distributeEvent";

	public final static String PORTALEVENTBROKER_DISTRIBUTEEVENT = "PortalEventBroker.distributeEvent";

	public final static String PORTALEVENTBROKER_DISTRIBUTEEVENT_HANDLEEVENT = "PortalEventBroker.distributeEvent/handleEvent";

	public final static String PORTALSERVLET_DESTROY = "PortalServlet.destroy";

	public final static String PORTLET_PROCESSACTION = "Portlet.processAction";

	public final static String PORTLET_PROCESSACTION_INSTANCE = "Portlet.processAction/instance";

	public final static String PORTLET_RENDER = "Portlet.render";

	public final static String PORTLET_RENDER_INSTANCE = "Portlet.render/instance";

	public final static String PORTLETURL_BEAUTIFULURLS_GENERATE = "PortletURL/BeautifulURLs/generate";

	public final static String PORTLETURL_BEAUTIFULURLS_PARSE = "PortletURL/BeautifulURLs/parse";

	public final static String TEMPLATEENGINE2_IMPPROVIDER_GET = "TemplateEngine2/ImpProvider.get";

	public final static String TEMPLATEENGINE2_TEMPLATEMANAGER_GETTEMPLATE = "TemplateEngine2/TemplateManager.getTemplate";

	/**
	 * endMark ends the innermost open invocation whose name equals its argument, so a mark's begin
	 * and end must use the same constant. If "translate/evaluate" ends while
	 * "translate/evaluate/parse" is still open inside it, the inner one is dropped without being
	 * recorded.
	 */
	public final static String TEMPLATEENGINE2_VELOCITYTEMPLATEPROCESSOR_TRANSLATE_EVALUATE = "TemplateEngine2/VelocityTemplateProcessor.translate/evaluate";

	public final static String TEMPLATEENGINE2_VELOCITYTEMPLATEPROCESSOR_TRANSLATE_EVALUATE_PARSE = "TemplateEngine2/VelocityTemplateProcessor.translate/evaluate/parse";

	public final static String TEMPLATEENGINE2_VELOCITYTEMPLATEPROCESSOR_TRANSLATE_EVALUATE_RENDER = "TemplateEngine2/VelocityTemplateProcessor.translate/evaluate/render";

	public final static String TEMPLATEENGINE2_VELOCITYTEMPLATEPROCESSOR_TRANSLATETEMPLATESOURCE = "TemplateEngine2/VelocityTemplateProcessor.translateTemplateSource";

	public final static String TEMPLATEHELPER_FILLTEMPLATE = "TemplateHelper.fillTemplate";

	public final static String VIEWPLUGIN_CHECKFILECHANGES = "ViewPlugin.checkFileChanges";

	public final static String VIEWPLUGIN_GENERATEVIEWS = "ViewPlugin.generateViews";

	public final static String VIEWPLUGIN_RELOADVIEWSFROMFILES = "ViewPlugin.reloadViewsFromFiles";

	public final static String VIEWPLUGIN_RENDER_GETOUTPUT = "ViewPlugin.render/getOutput";

	public final static String VIEWPLUGIN_ACTIONINVOKER_INVOKE = "ViewPlugin/ActionInvoker.invoke";

	public final static String VIEWPLUGIN_ACTIONINVOKER_INVOKE_COMPONENT = "ViewPlugin/ActionInvoker.invoke/Component";

	public final static String VIEWPLUGIN_VIEW_ONLOAD = "ViewPlugin/View.onLoad";

	public final static String VIEWPLUGIN_VIEW_ONVIEW = "ViewPlugin/View.onView";
}

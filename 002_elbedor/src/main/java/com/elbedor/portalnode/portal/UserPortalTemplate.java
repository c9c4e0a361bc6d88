package com.elbedor.portalnode.portal;

import com.elbedor.api.lib.cache.PortalCache;
import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.api.portalnode.event.NoEventsAllowedException;
import com.elbedor.api.portalnode.plugin.ElbedorPlugin;
import com.elbedor.api.portalnode.portlet.ElbedorPortlet;
import com.elbedor.lib.etc.MiscUtils;
import com.elbedor.lib.jaxb.JAXBHelper;
import com.elbedor.lib.log.NodeLogger;
import com.elbedor.lib.log.RuntimeProfiler;
import com.elbedor.lib.parser.tag.xnl.XnlParser;
import com.elbedor.lib.pooling.PoolInterface;
import com.elbedor.lib.pooling.Poolable;
import com.elbedor.portalnode.module.BooleanParameter;
import com.elbedor.portalnode.module.ModuleDescriptor;
import com.elbedor.portalnode.module.ModuleLoader;
import com.elbedor.portalnode.module.ModuleParameter;
import com.elbedor.portalnode.module.ParameterDescriptor;
import com.elbedor.portalnode.module.TemplateHelper;
import com.elbedor.portalnode.module.plugin.ElbedorPluginRenderRequest;
import com.elbedor.portalnode.module.plugin.ElbedorPluginRenderResponse;
import com.elbedor.portalnode.portal.event.DefaultActionEvent;
import com.elbedor.portalnode.portal.event.Reaction;
import com.elbedor.portalnode.portalpages.entities.JAXBpnodeType;
import com.elbedor.portalnode.portalpages.entities.JAXBreactionsType;
import com.elbedor.portalnode.portalpages.entities.PNodeProvider;
import com.elbedor.portalnode.portalpages.entities.PortletEntitiesProvider;
import com.elbedor.portalnode.portlet.PortletConfiguration;
import com.elbedor.portalnode.portlet.PortletRequestContext;
import com.elbedor.portalnode.templateparser.ActionStyle;
import com.elbedor.portalnode.templateparser.ModuleStyle;
import com.elbedor.portalnode.templateparser.PBox;
import com.elbedor.portalnode.templateparser.PNode;
import com.elbedor.portalnode.templateparser.PPortal;
import com.elbedor.portalnode.templateparser.Parameter;
import com.elbedor.portalnode.templateparser.ParameterTypeJuggling;
import com.elbedor.portalnode.templateparser.ParsedPBox;
import com.elbedor.portalnode.templateparser.ParsedPNode;

import java.io.IOException;
import java.io.OutputStream;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import javax.portlet.PortletContext;
import javax.portlet.PortletException;
import javax.portlet.PortletMode;
import javax.portlet.PortletModeException;
import javax.portlet.PortletURL;
import javax.portlet.WindowState;
import javax.portlet.WindowStateException;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.xml.bind.JAXBException;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Represents a PortalTemplate that is bound to a concrete user
 */
public class UserPortalTemplate implements PortalActionHandler {

	/**
	 * Pattern for icon placeholders within templates
	 */
	private static final String ICON_CONSTANT = "<icon>";

	/**
	 * Pattern for url placeholders within templates
	 */
	private static final String URL_CONSTANT = "<url>";

	/**
	 * Pattern for alt placeholders within templates
	 */
	private static final String ALT_CONSTANT = "<alt>";

	/**
	 * Pattern for moduleid placeholders within templates
	 */
	private static final String MODULEID = "<moduleid>";

	/**
	 * Placeholder within templates for action links
	 */
	private static final String BOXACTION_PLACEHOLDER = "<boxaction>";

	/**
	 * Placeholder within templates for window state links
	 */
	private static final String WINDOWSTATES_PLACEHOLDER = "<windowstates>";

	/**
	 * Placeholder within templates for portlet modes
	 */
	private static final String PORTLETMODES_PLACEHOLDER = "<portletmodes>";
        
        /**
         * Pattern for a minimize window state placeholder within
         * templates
         */
        private static final String WS_CONSTANT_MIN = "<min>";

        /**
         * Pattern for a maximize window state placeholder within
         * templates
         */
        private static final String WS_CONSTANT_MAX = "<max>";

        /**
         * Pattern for a normal window state placeholder within
         * templates
         */
        private static final String WS_CONSTANT_NORM = "<normal>";

        /**
         * Pattern for all other general placeholders withint templates
         */
        private static final String WS_CONSTANT_REST = "<rest>";

        /**
         * Pattern that defines the order of placeholder replacements
         *
         */
        private static final String WINDOWSTATES_PLACEHOLDER_DEFAULTLAYOUT = WS_CONSTANT_REST + WS_CONSTANT_MIN + WS_CONSTANT_NORM + WS_CONSTANT_MAX;

	/**
	 * The initial total output buffer size in bytes
	 */
	private static final int TOTAL_OUTPUT_BUFFER = 500000;

	/**
	 * The number of "expected" mime type output bytes of a portlet module. this number
	 * is used to create the portlet module output buffer
	 */
	private static final int MODULE_OUTPUT_BUFFER = 500000;
        
        /**
         * The maximum number of pooled module output buffers 
         */
        private static final int MODULE_OUTPUT_BUFFER_POOL_MAX_SIZE = 100;
        
        /**
         * The maximum number of pooled total output buffers 
         */
        private static final int TOTAL_OUTPUT_BUFFER_POOL_MAX_SIZE = 100;

	/**
	 * Portalcache for the portlet frames.
	 */
	private PortalCache frameCache = null;

	/**
	 * Static counter for the total size of the rendered portlet contents.
	 */
	public final static SizeCounter stringBufferCounter = new SizeCounter("UserPortalTemplate StringBuffer Counter");

	/**
	 * Static counter for the rendered portlet contents.
	 */
	public final static SizeCounter byteArrayStreamCounter = new SizeCounter("UserPortalTemplate ByteArrayStream Counter");

	/**
	 * Pool of string buffers
	 */
	private static PoolInterface stringBufferPool = null;

	/**
	 * Pool of ByteArrayOutputStreams
	 */
	private static PoolInterface byteArrayOutputStreamPool = null;

	protected static Logger logger = NodeLogger.getLogger(UserPortalTemplate.class);

	/**
	 * The parsed version of a PortalTemplate
	 */
	private PortalTemplate masterTemplate = null;

	/**
	 * The PortletContextFactory used to create the portlet contexts
	 */
	private PortletContextFactory contextFactory = null;

	/**
	 * Map containing the realized modules of that template
	 */
	private Map<String, ElbedorPortlet> modules = new HashMap<String, ElbedorPortlet>();

	/**
	 * The structure of the template, containing strings and PBoxes
	 */
	private ArrayList structure = new ArrayList();

	/**
	 * The overlying portal
	 */
	private Portal portal = null;

	/**
	 * Map for all existing pNodes
	 */
	private HashMap pNodes = new HashMap();

	/**
	 * Map for all existing PBoxes of this template
	 */
	private HashMap pBoxMap = new HashMap();

	private PortletEntitiesProvider portletEntitiesProvider;

	/**
	 * The Constructor that is used to create the template from
	 * a portlet entities provider
	 * 
	 * @param contextFactory factory for the portlet contexts
	 * @param portal the overlying portal
	 * @param portletEntitiesProvider provider of the portlet entities
	 */
	public UserPortalTemplate(PortletContextFactory contextFactory, Portal portal, PortletEntitiesProvider portletEntitiesProvider) {
		this.portal = portal;
		this.contextFactory = contextFactory;
		this.portletEntitiesProvider = portletEntitiesProvider;
	}

	/**
	 * The Constructor that is used save the master type
	 * and the structure to load
	 * 
	 * @param MasterTemplate Masterversion of that template
	 */
	public UserPortalTemplate(PortalTemplate MasterTemplate, PortletContextFactory ContextFactory, ModuleLoader loader, Portal portal) {
		masterTemplate = MasterTemplate;
		contextFactory = ContextFactory;
		this.portal = portal;
	}

	/**
	 * Fills only modules and pNodes. No PBoxes are created on this path, so structure and pBoxMap
	 * stay empty.
	 */
	protected void initPortletsFromEntityProvider(ModuleLoader loader) {
		// do init stuff
		try {
			// The portal is set as current for the whole init and unset in finally, even when a
			// module fails.
			portal.setAsCurrentPortal();
			
			// reactions
			if (portletEntitiesProvider.isSetReactions()) {
				JAXBreactionsType.ReactionType[] reactions = portletEntitiesProvider.getReactions().getReaction();

				for (int i = 0; i < reactions.length; i++) {
					// Reactions from the entities provider are registered without a module.
					portal.getEventBroker().addListener(new Reaction(reactions[i].getEvent(), reactions[i].getValue(), portal, null), reactions[i].getEvent());
				}
			}

			// pnodes
			if (portletEntitiesProvider.isSetPnodes()) {
				JAXBpnodeType[] pnodeDef = portletEntitiesProvider.getPnodes().getPnode();

				for (int i = 0; i < pnodeDef.length; i++) {
					PortletConfiguration portletConfiguration = loader.getPortletConfiguration(pnodeDef[i].getType());
					// The context is created before the duplicate check, so a duplicate id still
					// gets a context and an instance that are then discarded.
					PortletContext context = contextFactory.createContext(pnodeDef[i].getId(), pnodeDef[i].getType(), portletConfiguration != null ? portletConfiguration.getPortletClass() : null);
					try {
						ElbedorPortlet module = loader.getInstanceOf(pnodeDef[i].getType(), pnodeDef[i].getId(), context);
						// The first occurrence of an id wins; later duplicates are logged and
						// skipped.
						if (module != null && !modules.containsKey(pnodeDef[i].getId())) {
							modules.put(pnodeDef[i].getId(), module);
							PNode pnode = new PNode((PNodeProvider) pnodeDef[i], module, loader.getModuleDescriptor(pnodeDef[i].getType()), portal);

							pNodes.put(pnodeDef[i].getId(), pnode);
							pnode.setStartParameters(loader.getStartParameters(module.getFullModuleType()));
							// init runs after the module and its pnode are registered. If init
							// throws, both stay registered and the error is only logged.
							module.init(portal.getPortletConfig(module.getModuleId(), module.getFullModuleType(), context));
						} else if (module == null) {
							logger.error("Couldn't load module: " + pnodeDef[i].getType());
						} else {
							logger.error("Duplicate portlet id {" + pnodeDef[i].getId() + "} found. Only first occurrance of portlet will be used.");
						}
					} catch (Exception ex) {
						logger.error("error while initializing module {" + pnodeDef[i].getId() + "}", ex);
					}
				}
			}
		} finally {
			Portal.unsetCurrentPortal();
		}

	}

	/**
	 * Init function that loads all instances of the modules
	 * and creats the PBoxes
	 */
	public void initTemplate(ModuleLoader loader) {
		if (portletEntitiesProvider != null) {
			initPortletsFromEntityProvider(loader);
		} else {
			try {
				portal.setAsCurrentPortal();
				ArrayList structure = masterTemplate.getStructure();
				ArrayList tmpStructure = new ArrayList();
	
				Iterator itStructure = structure.iterator();
	
				while (itStructure.hasNext()) {
					Object currentStructureObject = itStructure.next();
	
					// First pass. Every parsed pnode becomes a module and a pnode, and where the
					// pnode is accepted by a PBox, that PBox replaces it in the structure.
					if (currentStructureObject instanceof ParsedPNode) {
						ParsedPNode ppNode = (ParsedPNode) currentStructureObject;
	
						PortletConfiguration portletConfiguration = loader.getPortletConfiguration(ppNode.getModuleType());
						PortletContext context = contextFactory.createContext(ppNode.getId(), ppNode.getModuleType(), portletConfiguration != null ? portletConfiguration.getPortletClass() : null);
						try {
							ElbedorPortlet module = loader.getInstanceOf(ppNode.getModuleType(), ppNode.getId(), context);
	
							if (module != null && !modules.containsKey(ppNode.getId())) {
								modules.put(ppNode.getId(), module);
								PNode pnode = new PNode(ppNode, module, loader.getModuleDescriptor(ppNode.getModuleType()), this.portal);
	
								pNodes.put(ppNode.getId(), pnode);
								PBox pbox = new PBox(pnode.getId(), pnode.getId(), pnode.getInitialWindowstate(), this.portal);
	
								pbox.setPortalTemplate(this);
								pbox.setModule(module);
	
								if (pbox.setPnode(pnode)) {
									pbox.setVisible(pbox.getPnode().getVisibleParameter());
									pBoxMap.put(pbox.getId(), pbox);
									currentStructureObject = pbox;
								}
	
								pnode.setStartParameters(loader.getStartParameters(module.getFullModuleType()));
								module.init(portal.getPortletConfig(module.getModuleId(), module.getFullModuleType(),
										context));
							} else if (module == null) {
								logger.error("Couldn't load module: " + ppNode.getModuleType());
							} else {
								logger.error("Duplicate portlet id {" + ppNode.getId() + "} found. Only first occurrance of portlet will be used.");
							}
						} catch (Exception ex) {
							logger.error("error while initializing module '" + ppNode.getId() + "'", ex);
						}
					}
					// Elements that are neither a pnode turned into a PBox nor a ParsedPBox keep
					// their parsed type. This includes pnodes whose module failed to load.
					// render() only outputs Strings and PBoxes, so these add nothing to the page.
					tmpStructure.add(currentStructureObject);
				}
	
				// Second pass. PBoxes are built only after every pnode of the structure is
				// registered, so a pbox can refer to a pnode that appears later in the structure.
				itStructure = tmpStructure.iterator();
	
				while (itStructure.hasNext()) {
					Object currentStructureObject = itStructure.next();
	
					if (currentStructureObject instanceof ParsedPBox) {
						ParsedPBox ppBox = (ParsedPBox) currentStructureObject;
						PBox curPBox = new PBox(ppBox.getId(), ppBox.getModuleId(), ppBox.getWindowState(), this.portal);
						curPBox.setPortalTemplate(this);
	
						Parameter isVisible = ppBox.getVisibleBooleanParam();
	
						if (isVisible != null) {
							// Visibility defaults to true when the pbox declares no visible
							// parameter.
							curPBox.setVisible(ParameterTypeJuggling.getBooleanParameter(isVisible, this.portal));
						} else {
							curPBox.setVisible(Boolean.TRUE);
						}
	
						pBoxMap.put(curPBox.getId(), curPBox);
						currentStructureObject = curPBox;
	
						// A pbox whose module is missing is still added to the structure and the
						// map. It has no module, so needsPBoxRendering skips it.
						if (pNodes.containsKey(ppBox.getModuleId()) && modules.containsKey(ppBox.getModuleId())) {
							PNode pNode = (PNode) pNodes.get(ppBox.getModuleId());
	
							curPBox.setModule(modules.get(curPBox.getModuleId()));
							curPBox.setPnode(pNode);
	
							// register the reactions
							Iterator reactions = curPBox.getReactionEvents();
	
							while (reactions.hasNext()) {
								String reactionEvent = (String) reactions.next();
								String reactionContent = pNode.getReaction(reactionEvent);
	
								// Each reaction event of the pbox is registered with the broker
								// together with the pbox's module.
								this.portal.getEventBroker().addListener(new Reaction(reactionEvent, reactionContent, this.portal, curPBox.getModule()), reactionEvent);
	
								if (logger.isDebugEnabled()) {
									logger.debug("reaction registered for event '" + reactionEvent + "'.");
								}
							}
						} else {
							logger.error("module '" + ppBox.getModuleId() + "' of pbox '" + ppBox.getId() + "' doesn't exist.");
						}
					}
	
					this.structure.add(currentStructureObject);
				}
			} finally {
				Portal.unsetCurrentPortal();
			}
		}
	}

	/**
	 * Receive actions from the portal and distribute them as events
	 * to the addressed pbox.
	 * 
	 * @param handlerId	The id of the current portal under which this
	 * 			instance is addressable
	 * @param p		The portal that should be affected
	 * @param params	The parameters that were set in the Url that
	 * 			causes the action
	 */
	@Override
	public void handlePortalAction(String handlerId, Portal p, ParameterDispatcher params) {
		try {
			// The event is addressed to "portal.pboxes." + pboxid. A NoEventsAllowedException is
			// printed and the action is dropped.
			p.getEventBroker().distributeEvent(new DefaultActionEvent((String) params.getParameter("action")), 
                            "portal.pboxes." + params.getParameter("pboxid"));
		} catch (NoEventsAllowedException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Get a Module by its id
	 * 
	 * @param moduleId 
	 * @return Module
	 */
	public ElbedorPortlet getModule(String moduleId) {
		return this.modules.get(moduleId);
	}

	/**
	 * Renders a single module according to the given inforamtion
	 * 
	 * @param moduleId modulename
	 * @param plugin name of the plugin which should be rendered or null if no plugin should be rendered
	 * @param servletRequest servlet request
	 * @param preparedRequest prepared request, where the parameters are read
	 * @param servletResponse servlet response
	 * @param portal the actual portal instance
	 * @param stream stream to write the output of the module to
	 */
	public void render(String moduleId, String plugin, HttpServletRequest servletRequest,
	                   PreparedRequest preparedRequest, HttpServletResponse servletResponse, Portal portal,
	                   OutputStream stream, WindowState windowstate, PortletMode mode, PortalWrapper portalWrapper, ElbedorPortletRequest portletRequest) throws IOException {
		ElbedorPortlet module = this.getModule(moduleId);

		if (module != null) {
			ElbedorRenderResponse renderResponse;

			try {
				// renderResponse starts as null in every call, so the check in the non-plugin
				// branch always passes.
				renderResponse = null;
				if (plugin != null) {
					ElbedorPlugin pluginInstance = module.getPlugin(plugin);

					if (pluginInstance != null) {
						// Plugins read parameters from the prepared request. Portlets read the
						// portal's stored render parameters for the module instead.
						ElbedorRenderRequest moduleRenderRequest = new ElbedorRenderRequest(portletRequest != null ? portletRequest : module.getPortletRequest(), preparedRequest.getRequestParameters(), portal.getPublicRenderParameters(moduleId));
						ElbedorPluginRenderRequest renderRequest = new ElbedorPluginRenderRequest(plugin, moduleRenderRequest);
						
						renderResponse = new ElbedorPluginRenderResponse(plugin, moduleId, ElbedorPortletURL.getPBoxId(servletRequest), portal.getAbsoluteUrl());
						// The thread context class loader is switched to the portlet application's
						// loader for the plugin call and restored in finally, even when the plugin
						// throws.
						ClassLoader oldClassLoader = Thread.currentThread().getContextClassLoader();
						try {
							RuntimeProfiler.beginMark("Plugin.render", pluginInstance.getClass().getName());
							RuntimeProfiler.beginMark("Plugin.render/instance", pluginInstance);
							Thread.currentThread().setContextClassLoader(portalWrapper.getModuleLoader().getPortletApplication(module.getFullModuleType()).getPortletApplicationClassLoader());
							// push instances onto the stack
							PortletRequestContext.set(portal, renderRequest, renderResponse, module);
							pluginInstance.render(renderRequest, renderResponse);
						} finally {
							// pop instances from the stack
							PortletRequestContext.reset();
							RuntimeProfiler.endMark("Plugin.render/instance", pluginInstance);
							RuntimeProfiler.endMark("Plugin.render", pluginInstance.getClass().getName());
							Thread.currentThread().setContextClassLoader(oldClassLoader);
						}
					} else {
						logger.error("could not render plugin " + moduleId + "." + plugin + ": plugin not found");
						// A missing plugin returns without writing anything or setting a content
						// type.
						return;
					}
				} else {
					if (renderResponse == null) {
						ElbedorRenderRequest renderRequest = new ElbedorRenderRequest(portletRequest != null ? portletRequest : module.getPortletRequest(), portal.getRenderParameters(moduleId), portal.getPublicRenderParameters(moduleId));

						if (windowstate != null) {
							renderRequest.setWindowState(windowstate);
						}
						if (mode != null) {
							renderRequest.setPortletMode(mode);
						}
                        
						renderResponse = new ElbedorRenderResponse(moduleId, ElbedorPortletURL.getPBoxId(servletRequest), portal.getAbsoluteUrl(),
                                                        ObjectTransformer.getBoolean(module.getElbedorPortletContext().getStringModuleParameter("elbedor.actionurls.appendtimestamp"), true));

						String portletClass = Portal.getElbedorPortletClass(module);

						// make sure the request context is reset and the profiler marks are closed
						try {
							RuntimeProfiler.beginMark("Portlet.render", portletClass);
							RuntimeProfiler.beginMark("Portlet.render/instance", module.getModuleId());

							// push instances onto the stack
							PortletRequestContext.set(portal, renderRequest, renderResponse, module);
							module.render(renderRequest, renderResponse);
						} finally {
							// pop instances from the stack
							PortletRequestContext.reset();
							RuntimeProfiler.endMark("Portlet.render/instance", module.getModuleId());
							RuntimeProfiler.endMark("Portlet.render", portletClass);
						}

					}
				}

				// A true "com.elbedor.portalnode.response.304" property sets status 304 and
				// suppresses the body. The content type and the module headers are still set.
				boolean allowResponseBody = handleResponseProperties(servletResponse, renderResponse);

				String mimeType = renderResponse.getContentType();

				servletResponse.setContentType(mimeType);

				byte[] responseOutput = null;
				switch (renderResponse.getOutputMethod()) {
				case ElbedorRenderResponse.OUTPUTMETHOD_STREAM:
					// module output is binary data, so write it directly to the stream
					responseOutput = renderResponse.getBinaryData();
					break;
				case ElbedorRenderResponse.OUTPUTMETHOD_WRITER:
					// module output is character data, so write it to the stream as UTF-8
					responseOutput = renderResponse.getCharacterData().toString().getBytes("UTF-8");
					break;
				default:
					break;
				}
				if (allowResponseBody && responseOutput != null) {
					stream.write(responseOutput);
					UserPortalTemplate.byteArrayStreamCounter.addSample(responseOutput.length);
				}
				
				// add all headers
				Iterator it = renderResponse.getHeaders().entrySet().iterator();
				for (;it.hasNext();) {
					Map.Entry entry = (Map.Entry) it.next();
					Collection value = (Collection) entry.getValue();
					Iterator vIt = value.iterator();
					for (;vIt.hasNext();) {
						String str = (String) vIt.next();
						servletResponse.addHeader((String)entry.getKey(), str);
					}
				}
			} catch (Exception ex) {
				if (plugin != null) {
					logger.fatal("plugin '" + plugin + "' could not be rendered", ex);
				} else {
					logger.fatal("module '" + moduleId + "' could not be rendered", ex);
				}
			}
		} else {
			logger.error("UserPortalTemplate::render: could not render module [" + moduleId + "], module not found");
		}
	}

	/**
	 * Render a frame using a cachable module output. Use a cache for the frame itself.
	 * @param frameCode
	 * @param pbox
	 * @param moduleStyle
	 * @param pportal
	 * @param renderResponse
	 * @param out
	 * @param moduleOutput
	 * @param cacheable
	 */
	private void renderFrame(String frameCode, PBox pbox, ModuleStyle moduleStyle,
			PPortal pportal, ElbedorRenderResponse renderResponse, StringBuffer out, String moduleOutput, boolean cacheable) {
		Map frame = null;
		
		// The key is built only when a frame cache exists. It covers everything that goes into the
		// header and footer: title, pnode id, pbox id, window state, server URL and the visible
		// actions. With the visible actions "edit" and "help", for example, "actions" is
		// ".edit.help".
		Map cacheKey = new HashMap();

		if (frameCache != null) {
			// create the cache key
			cacheKey.put("title", renderFrameModuleTitle(pbox, renderResponse));
			cacheKey.put("pnodeid", pbox.getPnode().getId());
			cacheKey.put("pboxid", pbox.getId());
			cacheKey.put("windowstate", pbox.getWindowState().toString());
			cacheKey.put("portalPrefix", renderResponse.getAbsoluteServerURL());
			
			Iterator actions = pbox.getPnode().getActions();
			String visActions = "";
			while (actions.hasNext()) {
				String actionName = (String) actions.next();
				if (pbox.getActionParameter(actionName).booleanValue()) {
					visActions += "." + actionName;
				}
			}
			cacheKey.put("actions", visActions);
	
			// get the frame from cache
			try {
				// A failing cache lookup is ignored and treated as a miss, so the frame is
				// rendered again.
				frame = (Map) this.frameCache.get(cacheKey);
			} catch (Exception e) {
			}
		}

		if (frame == null) {
			// frame is not in cache, so render it
			String[] headerFooter = renderFrame(frameCode, pbox, moduleStyle, pportal, renderResponse, moduleOutput);
			// Only header and footer are stored, never the module output, so one cached frame
			// serves every output of the same pbox.
			frame = new HashMap();
			frame.put("header", headerFooter[0]);
			frame.put("footer", headerFooter[1]);

			// insert the frame into cache
			try {
				// A failing cache put is ignored. The frame just rendered is still used.
				if (this.frameCache != null) {
					this.frameCache.put(cacheKey, frame);
				}
			} catch (Exception e) {
			}
		}
		
		if (cacheable) {		
			// module output is cacheable, so assemble the output page manually,
			// store it in cache and put the assembled stringbuffer into out 
			String header = (String) frame.get("header");
			String footer = (String) frame.get("footer");

			StringBuffer output = null;
			// A null footer means the frame has no "<box>", so the module output is not part of
			// the assembled page or of the cached response.
			if (footer == null) {
				output = new StringBuffer(header);
			} else {
				output = new StringBuffer(header.length() + moduleOutput.length() + footer.length());
				output.append(header).append(moduleOutput).append(footer);
			}

			// store the output
			String expire = renderResponse.getProperty("portlet.expiration-cache");

			ElbedorPortlet module = pbox.getModule();

			// The framed output (header + module output + footer) is cached under the response's
			// "portlet.expiration-cache" property. A later renderPBox for the same session and key
			// returns it directly.
			PortletCache.cacheResponse(module, pbox.getWindowState(), pbox.getPortletMode(), pbox.getId(),
				renderResponse.getAbsoluteServerURL(), output.toString(), expire, Boolean.TRUE);

			out.append(output);
		} else {
			// module output is not cacheable, so put header, module output
			// and footer (if existing) directly into the stringbuffer
			out.append(frame.get("header"));
			if (frame.get("footer") != null) {
				out.append(moduleOutput);
				out.append(frame.get("footer"));
			}
		}
	}

	/**
	 * Render the frame and return header & footer
	 * 
	 * @param frameCode
	 * @param pbox
	 * @param moduleStyle
	 * @param pportal
	 * @param renderResponse
	 * @param moduleOutput
	 * @return the frame header at offset 0 and the footer at offset 1
	 */
	private String[] renderFrame(String frameCode, PBox pbox, ModuleStyle moduleStyle,
			PPortal pportal, ElbedorRenderResponse renderResponse, String moduleOutput) {
		// the heading is not empty
		if (frameCode.length() > 0) {
			// the title
			String moduleTitle = renderFrameModuleTitle(pbox, renderResponse);

			// action to be executed, when clicking on the title
			PNode curPNode = pbox.getPnode();

			if (curPNode.getTitleAction().length() > 0) {
				boolean titleActionVisible = true;

				String titleAction = curPNode.getTitleAction();

				// A title action such as "onedit" is hidden when the action parameter "edit" is
				// false. This matches the "on" + actionName form that renderFrameActions builds.
				if (titleAction.startsWith("on")) {
					BooleanParameter actionVisible = curPNode.getActionParameter(titleAction.substring(2));

					if (actionVisible != null) {
						titleActionVisible = actionVisible.booleanValue();
					}
				}

				if (titleActionVisible) {
					PortalURL portalUrl = this.portal.createPortalURL("r");

					portalUrl.setParameter("pboxid", pbox.getId());
					portalUrl.setParameter("action", curPNode.getTitleAction());
					moduleTitle = "<a href=\"" + portalUrl.toString() + "\">" + moduleTitle + "</a>";
					// "<boxtitleurl>" is replaced only when the title action is visible. Otherwise
					// the placeholder stays in the frame code.
					frameCode = MiscUtils.replaceAll(frameCode, "<boxtitleurl>", portalUrl.toString());
				}
			}

			frameCode = MiscUtils.replaceAll(frameCode, "<boxtitle>", moduleTitle);

			// the id of the module
			frameCode = MiscUtils.replaceAll(frameCode, MODULEID, pbox.getModuleId());

			// the output of the configbuttons
			// seperator
			String actionSeparator = pportal.getActionStyle(moduleStyle.getActionStyle()).getActionSeperator();

			if (actionSeparator == null) {
				actionSeparator = "";
			}

			boolean seperateWindowStateField = false;
			boolean seperatePortletMode = false;

			if (frameCode.indexOf(WINDOWSTATES_PLACEHOLDER) > 0) {
				seperateWindowStateField = true;
			}

			if (frameCode.indexOf(PORTLETMODES_PLACEHOLDER) > 0) {
				seperatePortletMode = true;
			}

			// result variable for the buttons
			StringBuffer finalString = null;

			// is there something to do?
			if (frameCode.indexOf(BOXACTION_PLACEHOLDER) > 0) {
				// renders the portlet modes
				String portletModeString = renderFramePortletModes(pbox, pportal, moduleStyle, renderResponse, actionSeparator);

				// renders the link for change window state
				String windowStateString = renderFrameWindowState(pbox, pportal, moduleStyle, renderResponse, actionSeparator);

				// renders the other links (header part and boxaction placeholder)
				finalString = renderFrameActions(pbox, pportal, moduleStyle, renderResponse, actionSeparator);

				// Portlet modes go into their own "<portletmodes>" placeholder when the frame has
				// one, and are appended to the box actions otherwise. An empty mode string leaves
				// "<portletmodes>" untouched.
				if (seperatePortletMode && portletModeString.length() > 0) {
					frameCode = MiscUtils.replaceAll(frameCode, PORTLETMODES_PLACEHOLDER, portletModeString.toString());
				} else if (!seperatePortletMode && portletModeString.length() > 0) {
					finalString.append(portletModeString.toString());
				}

				// if the windowstate is to be enclosed in a seperated field add it,
				// else add windowstate links
				if (seperateWindowStateField && windowStateString.length() > 0) {
					frameCode = MiscUtils.replaceAll(frameCode, WINDOWSTATES_PLACEHOLDER, windowStateString.toString());
				} else if (!seperateWindowStateField && windowStateString.length() > 0) {
					finalString.append(windowStateString.toString());
				}

				// Replaced last, so finalString already contains any modes and window states that
				// have no placeholder of their own.
				frameCode = MiscUtils.replaceAll(frameCode, BOXACTION_PLACEHOLDER, finalString.toString());
			}

			// the header of the frame
			String boxheader = "";

			// the footer of the frame
			String boxfooter = "";

			// Everything before the first "<box>" is the header and everything after it is the
			// footer. Without "<box>" the footer is null, and renderFrame(..., out, ...) then
			// writes only the header and drops the module output.
			if (frameCode.indexOf("<box>") >= 0) {
				boxheader = frameCode.substring(0, frameCode.indexOf("<box>"));
				boxfooter = frameCode.substring(frameCode.indexOf("<box>") + "<box>".length(), frameCode.length());
			} else {
				boxheader = frameCode;
				boxfooter = null;
			}

			return new String[] {boxheader, boxfooter};
		}

		// An empty frame code gives an empty header and an empty footer, not null. The module
		// output is therefore still written, just without a frame.
		return new String[] {"", ""};
	}

	private String renderFrameModuleTitle(PBox pbox, ElbedorRenderResponse renderResponse) {
		String moduleTitle = "";
		String title = renderResponse.getTitle();

		if ((title != null) && (title.length() > 0)) {
			moduleTitle = this.portal.i18n(title).toString();
		} else {
			moduleTitle = this.portal.i18n(pbox.getModuleId()).toString();
		}
		return moduleTitle;
	}

	private String renderFramePortletModes(PBox pbox, PPortal pPortal, ModuleStyle moduleStyle,
			ElbedorRenderResponse renderResponse, String actionSeperator) {
		StringBuffer portletModeString = new StringBuffer();
		Iterator actions = pbox.getActions();

		while (actions.hasNext()) {
			String actionName = (String) actions.next();
			BooleanParameter booleanParameter = pbox.getActionParameter(actionName);

			// if the action is visible
			if (booleanParameter.booleanValue()) {
				// get the icon and the alt-text
				ActionStyle actionStyle = pPortal.getActionStyle(moduleStyle.getActionStyle());
				String actionIcon = actionStyle.getActionIcon(actionName);
				String actionAlt = actionStyle.getActionAlt(actionName);

				if (actionIcon != null) {
					PortletMode pm = pbox.getPnode().getPortletModeFor(actionName, pbox.getModule());

					if (pm != null) {
						try {
							PortletURL portletUrl = (PortletURL) renderResponse.createRenderURL();

							portletUrl.setPortletMode(pm);
							portletUrl.setParameters(this.portal.getRenderParameterMap(pbox.getModuleId()));

							String actionTemplate = pPortal.getActionStyle(moduleStyle.getActionStyle()).getActionTemplate();
							String actionUrl = MiscUtils.replaceAll(actionTemplate, ICON_CONSTANT, actionIcon);

							actionUrl = MiscUtils.replaceAll(actionUrl, URL_CONSTANT, portletUrl.toString());
							actionUrl = MiscUtils.replaceAll(actionUrl, ALT_CONSTANT, actionAlt);
							actionUrl = MiscUtils.replaceAll(actionUrl, MODULEID, pbox.getModuleId());

							portletModeString.append(actionUrl).append(actionSeperator);	
						} catch (PortletModeException e) {
							e.printStackTrace();
						}

					}
				}
			}
		}

		return portletModeString.toString();
	}

	private String renderFrameWindowState(PBox pbox, PPortal pPortal, ModuleStyle moduleStyle,
			ElbedorRenderResponse renderResponse, String actionSeperator) {
		// temporarily store the links for the different window
		// states in a hashmap
		HashMap wsMap = new HashMap();

		Iterator actions = pbox.getActions();

		while (actions.hasNext()) {
			String actionName = (String) actions.next();
			BooleanParameter booleanParameter = pbox.getActionParameter(actionName);

			// if the action is visible
			if (booleanParameter.booleanValue()) {
				// get the icon and the alt-text
				ActionStyle actionStyle = pPortal.getActionStyle(moduleStyle.getActionStyle());
				String actionIcon = actionStyle.getActionIcon(actionName);
				String actionAlt = actionStyle.getActionAlt(actionName);

				if (actionIcon != null) {
					WindowState ws = PNode.getWindowStateFor(actionName);

					if (ws != null) {
						try {
							PortletURL portletUrl = (PortletURL) renderResponse.createRenderURL();

							portletUrl.setWindowState(ws);
							portletUrl.setParameters(this.portal.getRenderParameterMap(pbox.getModuleId()));

							// generate the html template
							String actionTemplate = pPortal.getActionStyle(moduleStyle.getActionStyle()).getActionTemplate();

							String actionUrl = MiscUtils.replaceAll(actionTemplate, ICON_CONSTANT, actionIcon);

							actionUrl = MiscUtils.replaceAll(actionUrl, URL_CONSTANT, portletUrl.toString());
							actionUrl = MiscUtils.replaceAll(actionUrl, ALT_CONSTANT, actionAlt);
							actionUrl = MiscUtils.replaceAll(actionUrl, MODULEID, pbox.getModuleId());

							wsMap.put(ws, actionUrl);
						} catch (WindowStateException e) {
							e.printStackTrace();
						}
					}
				}
			}
		}

		// now build the output string using all
		// windowstate links, the order is defined
		// in the windowstates_placeholder_defaultlayout
		// variable of this class
		Iterator wsKeys = wsMap.keySet().iterator();
		StringBuffer restString = new StringBuffer();
		String minString = "", maxString = "", normString = "";

		// wsMap is keyed by WindowState, so two actions for the same state leave only the later
		// one. States beyond minimized, maximized and normal appear in HashMap iteration order.
		while (wsKeys.hasNext()) {
			WindowState curWS = (WindowState) wsKeys.next();
			String actionUrl = (String) wsMap.get(curWS);

			if (curWS.equals(WindowState.MINIMIZED)) {
				minString = actionUrl + actionSeperator;
			} else if (curWS.equals(WindowState.MAXIMIZED)) {
				maxString = actionUrl + actionSeperator;
			} else if (curWS.equals(WindowState.NORMAL)) {
				normString = actionUrl + actionSeperator;
			} else {
				restString.append(actionUrl).append(actionSeperator);
			}
		}

		// The layout fixes the order as other states, minimized, normal, maximized, whatever order
		// the actions are configured in. Each link carries its trailing separator; with separator
		// "|" and min and max visible the result is "<min link>|<max link>|".
		String windowStateString = WINDOWSTATES_PLACEHOLDER_DEFAULTLAYOUT;

		windowStateString = MiscUtils.replaceAll(windowStateString, WS_CONSTANT_MIN, minString);
		windowStateString = MiscUtils.replaceAll(windowStateString, WS_CONSTANT_MAX, maxString);
		windowStateString = MiscUtils.replaceAll(windowStateString, WS_CONSTANT_NORM, normString);
		windowStateString = MiscUtils.replaceAll(windowStateString, WS_CONSTANT_REST, restString.toString());

		return windowStateString;
	}

	private StringBuffer renderFrameActions(PBox pbox, PPortal pPortal, ModuleStyle moduleStyle,
			ElbedorRenderResponse renderResponse, String actionSeparator) {
		StringBuffer actionsString = new StringBuffer();
		Iterator actions = pbox.getActions();

		// process all configured actions
		while (actions.hasNext()) {
			String actionName = (String) actions.next();
			BooleanParameter booleanParameter = pbox.getActionParameter(actionName);

			// is the action visible
			if (booleanParameter.booleanValue()) {
				ActionStyle actionStyle = pPortal.getActionStyle(moduleStyle.getActionStyle());
				String actionIcon = actionStyle.getActionIcon(actionName);
				String actionAlt = actionStyle.getActionAlt(actionName);

				if (actionIcon != null) {
					boolean isPMode = pbox.getPnode().isPortletMode(actionName);
					WindowState ws = PNode.getWindowStateFor(actionName);

					// Only actions that are neither a window state nor a portlet mode are rendered
					// here. The other two kinds are handled by renderFrameWindowState and
					// renderFramePortletModes.
					if ((ws == null) && !isPMode) {
						String actionTemplate = pPortal.getActionStyle(moduleStyle.getActionStyle())
								.getActionTemplate();

						PortalURL portalUrl = this.portal.createPortalURL("r");

						portalUrl.setParameter("pboxid", pbox.getId());
						// The action is sent as "on" + actionName with the pbox id.
						// handlePortalAction distributes it to "portal.pboxes." + pboxid.
						portalUrl.setParameter("action", "on" + actionName);
						actionTemplate = MiscUtils.replaceAll(actionTemplate, ICON_CONSTANT, actionIcon);
						actionTemplate = MiscUtils.replaceAll(actionTemplate, URL_CONSTANT, portalUrl.toString());
						actionTemplate = MiscUtils.replaceAll(actionTemplate, ALT_CONSTANT, actionAlt);
						actionTemplate = MiscUtils.replaceAll(actionTemplate, MODULEID, pbox.getModuleId());
						actionsString.append(actionTemplate);

						// The separator is appended only when it is not empty. Every rendered
						// action, the last one included, is followed by it.
						if (!ObjectTransformer.isEmpty(actionSeparator)) {
							actionsString.append(actionSeparator);
						}
					}
				}
			}
		}
		return actionsString;
	}

	/**
	 * A pbox is rendered only when it has a module with a portlet context, is visible, and every
	 * non-optional parameter in the module descriptor has a non-null value.
	 */
	private boolean needsPBoxRendering(PBox pbox, PPortal pportal) {
		boolean ret = true;
		ElbedorPortlet module = pbox.getModule();

		if (module == null) {
			return false;
		}
		if (module.getPortletContext() == null) {
			return false;
		}

		if (pbox.isVisible()) {
			// check module
			PNode pnode = pbox.getPnode();
			ModuleDescriptor modDesc = pnode.getModuleDescriptor();
			pnode.getModuleParametersMap();
			Iterator itParameters = modDesc.getParameterNames().iterator();

			// Stops at the first required parameter that is missing.
			while (itParameters.hasNext() && ret) {
				String parameterName = (String) itParameters.next();
				ModuleParameter parameterObject = pnode.getModuleParameter(parameterName);
				ParameterDescriptor paramDescriptor = modDesc.getParameterDescriptor(parameterName);

				if (!paramDescriptor.getOptional()) {
					if (parameterObject.getValue() == null) {
						if (logger.isDebugEnabled()) {
							logger.debug("Parameter: " + parameterName + " is required, but not set");
						}
						ret = false;
					}
				}
			}
		} else {
			ret = false;
		}

		return ret;
	}

	/**
	 * Renders a single pbox and writes the module output to out
	 * 
	 * @param pbox
	 * @param pportal
	 * @param out
	 * @throws IOException 
	 * @throws PortletException 
	 */
	private ElbedorRenderResponse renderPBox(Object requestId, PBox pbox, PPortal pportal, StringBuffer out) throws IOException, PortletException {
		ElbedorRenderResponse renderResponse = null;
		if (this.needsPBoxRendering(pbox, pportal)) {
			String frameCode = null;
			ElbedorPortlet module = pbox.getModule();
			String pboxStyleID = pbox.getPnode().getPnodeStyle();
			WindowState windowstate = pbox.getWindowState();

			ModuleStyle moduleStyle = pportal.getModuleStyle(pboxStyleID);

			// The frame style is chosen by the window state name of the pbox.
			frameCode = moduleStyle.getFrameStyle4WindowState(windowstate.toString());

			String moduleOutput = "";
			String moduleId = module.getModuleId();

			renderResponse = new ElbedorRenderResponse(moduleId, pbox.getId(), this.portal.getAbsoluteUrl(), 
                                                        ObjectTransformer.getBoolean(module.getElbedorPortletContext().getStringModuleParameter("elbedor.actionurls.appendtimestamp"), true));
			
			ElbedorRenderRequest renderRequest;
			
			try {
				renderRequest = new ElbedorRenderRequest(module.getPortletRequest(), portal.getRenderParameters(moduleId), portal.getPublicRenderParameters(moduleId));
			} catch (NodeException e) {
				// NodeException is wrapped so that callers only deal with PortletException.
				throw new PortletException(e);
			}
			
			boolean cacheable = PortletCache.isCacheable(module);
			
			if (cacheable) {
				String sessionId = Portal.getCurrentPortal().getRequest().getSession().getId();

				// A cache hit is keyed by session id, module, window state, portlet mode, pbox id
				// and server URL. It holds the complete framed output, so the module is not
				// rendered and the frame is not rebuilt.
				String cached = PortletCache.getCachedResponse(sessionId, module, pbox.getWindowState(), 
						pbox.getPortletMode(), pbox.getId(), renderResponse.getAbsoluteServerURL());

				if (cached != null) {
					out.append(cached);

					return renderResponse;
				}
			}

			// A hidden pbox skips the module render, but its frame is still written, with empty
			// module output.
			boolean hidden = ElbedorWindowState.HIDDEN.equals(pbox.getWindowState());

			if (!hidden) {
				try {
					pbox.render(renderRequest, renderResponse);
					switch (renderResponse.getOutputMethod()) {
					case ElbedorRenderResponse.OUTPUTMETHOD_UNDEFINED:
						// no output
						if (logger.isEnabledFor(Level.WARN)) {
							logger.warn("Portlet {" + moduleId + "} did not generate any output");
						}
						break;
					case ElbedorRenderResponse.OUTPUTMETHOD_STREAM:
						// binary output
						moduleOutput = new String(renderResponse.getBinaryData(), "UTF-8");
						if (logger.isEnabledFor(Level.WARN)) {
							logger.warn("Portlet {" + moduleId + "} generated binary output that had to be transformed into character data");
						}
						break;
					case ElbedorRenderResponse.OUTPUTMETHOD_WRITER:
						// character output
						moduleOutput = renderResponse.getCharacterData().toString();
						break;
					default:
						break;
					}
				} catch (Exception e) {
					logger.fatal("error while rendering module '" + pbox.getModuleId() + "' in pbox '" + pbox.getId() + "'", e);
				} catch (Error e) {
					logger.fatal("error while rendering module '" + pbox.getModuleId() + "' in pbox '" + pbox.getId() + "'", e);
				}
			}

			if (frameCode != null) {
				try {
					RuntimeProfiler.beginMark("Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/Portal.doLifeCycle/render/UserPortalTemplate.render/PBox.render/renderFrame", requestId);
					this.renderFrame(frameCode, pbox, moduleStyle, pportal, renderResponse, out, moduleOutput, cacheable);
				} finally {
					RuntimeProfiler.endMark("Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/Portal.doLifeCycle/render/UserPortalTemplate.render/PBox.render/renderFrame", requestId);
				}
			}
		} else {
			if (logger.isDebugEnabled()) {
				logger.debug("pBox \"" + pbox.getId() + "\" will not be displayed!!!");
			}
		}
		return renderResponse;
	}  
	
	/**
	 * Renders a whole $UserPortalTemplate and writes the result into the output stream
	 * 
	 * @param requestId request ID for profiler
	 * @param response HttpServletResponse
	 * @param portal Reference to the enclosing Portal
	 * @param output The resulting html-code will be written into
	 * @throws IOException
	 */
	public void render(Object requestId, HttpServletResponse response, Portal portal, StringBuffer output) throws IOException {
		// initialize iterator for the structure
		Iterator it = this.structure.iterator();
		PPortal pportal = this.masterTemplate.getParsedPortal();

		// Itialize the stringbuffer for output
		StringBuffer out = null;

		// get the master object
		Poolable PooledSB = null;
		try {
			if (stringBufferPool != null) {
				// The page buffer comes from the pool when one exists. Otherwise it is sized from
				// earlier page sizes, and if pooling fails it gets TOTAL_OUTPUT_BUFFER characters.
				PooledSB = stringBufferPool.getInstance();
				out = (StringBuffer) PooledSB.getObject();
			} else {
				out = new StringBuffer(stringBufferCounter.getInitialSize());
			}
		} catch (Exception ex) {
			logger.error("couldn't create pool object, creating stringbuffers might slow down.", ex);
			out = new StringBuffer(TOTAL_OUTPUT_BUFFER);
		}

		while (it.hasNext()) {
			Object element = it.next();

			if (element instanceof String) {
				// its a string, so append it
				out.append((String) element);
			} else if (element instanceof PBox) {
				// render the pbox
				try {
					PBox pbox = (PBox) element;
					pbox.getModule();

					ElbedorRenderResponse elbedorRenderResponse = null;

					try {
						RuntimeProfiler.beginMark("Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/Portal.doLifeCycle/render/UserPortalTemplate.render/PBox.render", requestId);
						elbedorRenderResponse = this.renderPBox(requestId, pbox, pportal, out);
					} finally {
						RuntimeProfiler.endMark("Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/Portal.doLifeCycle/render/UserPortalTemplate.render/PBox.render", requestId);
					}
					
					// renderPBox returns null when the pbox is not displayed. Only rendered pboxes
					// contribute headers.
					if (elbedorRenderResponse != null) {
						// add all headers
						Iterator iter = elbedorRenderResponse.getHeaders().entrySet().iterator();
						for (;iter.hasNext();) {
							Map.Entry entry = (Map.Entry) iter.next();
							Collection value = (Collection) entry.getValue();
							Iterator vIt = value.iterator();
							for (;vIt.hasNext();) {
								String str = (String) vIt.next();
								response.addHeader((String)entry.getKey(), str);
							}
						}
						
						// check for the redirection header
						String seeOtherLocation = elbedorRenderResponse.getProperty("com.elbedor.portalnode.response.303");
						
						// A "com.elbedor.portalnode.response.303" property turns the page into a
						// 303 redirect to that location. The remaining pboxes are still rendered.
						if (seeOtherLocation != null) {
							response.setStatus(HttpServletResponse.SC_SEE_OTHER);
							response.setHeader("Location", seeOtherLocation);
						}
					}
				} catch (Exception ex) {
					logger.fatal("error while rendering module '" + ((PBox) element).getModuleId() + "' in pbox '" + ((PBox) element).getId() + "'",
						ex
					);
					
					Throwable rootCause = null;
					// Walk the cause chain until the first ServletException is found, and log its
					// root cause separately, because the root cause is not part of the normal
					// getCause() chain.
					for (Throwable cause = ex; cause != null && rootCause == null; cause = cause.getCause()) {
						if (cause instanceof ServletException) {
							rootCause = ((ServletException) cause).getRootCause();
						}
					}

					if (rootCause != null) {
						logger.fatal("root cause:", rootCause);
					}
				}

			}
		}

		// Post-processing runs only when the raw output contains "<insert" or "<pxnl". Otherwise
		// the buffer is appended as it is.
		if (out.indexOf("<insert") < 0 && out.indexOf("<pxnl") < 0) {
			// simply append the buffer to the output
			output.append(out);
		} else {
			String htmloutput = out.toString();

			// do the template helper/xnl parsing

			try {
				RuntimeProfiler.beginMark("Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/Portal.doLifeCycle/render/UserPortalTemplate.render/templateHelper", requestId);
				// Inserts are filled before the XNL check below, so "<pxnl" markup produced by an
				// insert is parsed too.
				if (htmloutput.indexOf("<insert") >= 0) {
					TemplateHelper helper = new TemplateHelper("insert");

					htmloutput = helper.fillTemplate(htmloutput, this.portal);
                }
                
			} finally {
				RuntimeProfiler.endMark("Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/Portal.doLifeCycle/render/UserPortalTemplate.render/templateHelper", requestId);
			}

			try {
				RuntimeProfiler.beginMark("Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/Portal.doLifeCycle/render/UserPortalTemplate.render/xnlParser", requestId);
				if (htmloutput.indexOf("<pxnl") >= 0) {
					XnlParser xnlParser = (XnlParser) XnlParser.getInstance("pxnl");
					
					xnlParser.setShowErrors(true);
 					xnlParser.setWriteDependencies(false);
					xnlParser.setEvaluate(true);
					htmloutput = xnlParser.parse(htmloutput);
				}
			} finally {
				RuntimeProfiler.endMark("Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/Portal.doLifeCycle/render/UserPortalTemplate.render/xnlParser", requestId);
			}

			// write the $htmlcode into $output
			output.append(htmloutput);
		}

		// set the mimeType of the response
		String mimeType = "text/html";

		response.setContentType(mimeType);

		// release the stringbuffer
		if ((PooledSB != null) && (stringBufferPool != null)) {
			try {
				// Released only after the content was appended to output.
				stringBufferPool.releaseInstance(PooledSB);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}

		if (out != null) {
			stringBufferCounter.addSample(out.length());
		}
	}

	/**
	 * checks the generic render response for specific properties,
	 * and modifies the sevlet response accordingly
	 * 
	 * @param response
	 * @param elbedorRenderResponse
	 * 
	 * @return true if the response body can be written, false if there are important reasons to avoid writing the response body
	 */
	private static boolean handleResponseProperties(HttpServletResponse response, ElbedorRenderResponse elbedorRenderResponse) {
		String notModified = elbedorRenderResponse
			.getProperty("com.elbedor.portalnode.response.304");

		if (ObjectTransformer.getBoolean(notModified, false)) {
			response.setStatus(HttpServletResponse.SC_NOT_MODIFIED);
			return false;
		}
		
		return true;
	}

	/**
	 * Returns the PNode specified by pNodeId
	 * 
	 * @param pNodeId id of the pnode
	 * @return PNode Object
	 */
	public PNode getPNode(String pNodeId) {
		// Returns null when the id is unknown or maps to something other than a PNode.
		PNode pNode = null;

        if (this.pNodes.containsKey(pNodeId)) {
            Object o = this.pNodes.get(pNodeId);
            if (o instanceof PNode) {
                pNode = (PNode) o;
            } else {
                logger.error("the pnode with id '" + pNodeId + "' is of unexpected type " + o.getClass().getName());
            }
		}

		return pNode;
	}

	/**
	 * Returns the PBox specified by pBoxId
	 * 
	 * @param pBoxId id of the pbox
	 * @return PBox Object
	 */
	public PBox getPBox(String pBoxId) {
		// Returns null when the id is unknown or maps to something other than a PBox.
		PBox pBox = null;

        if (this.pBoxMap.containsKey(pBoxId)) {
            Object o = this.pBoxMap.get(pBoxId);
            if (o instanceof PBox) {
                pBox = (PBox) o;
            } else {
                logger.error("the pbox with id '" + pBoxId + "' is of unexpected type " + o.getClass().getName());
            }
        }

		return pBox;
	}

	/**
	 * Returns the map of module ids to modules
	 */
	public Map<String, ElbedorPortlet> getModuleMap() {
		// This is the live map, not a copy.
		return this.modules;
	}

	/**
	 * Writes a new PNode with $PNodeID under the overwriting
	 * PNode into the structure replacing an older version
	 * 
	 * @param PNodeID id of the pnode
	 * @param OverWriteString code of the new pnode
	 */
	public void overWritePNode(String PNodeID, String OverWriteString, ModuleLoader loader, ElbedorPortlet module) throws SAXException {
		// On the entities-provider path only the pnode map is updated; no PBox refers to the new
		// pnode.
		if (portletEntitiesProvider != null) {
			try {
				// convert the string into a pnodeprovider (expensive, but works)
				Object newPnodeProviderObject = JAXBHelper.unmarshall("com.elbedor.portalnode.portalpages.entities", new InputSource(new StringReader(OverWriteString)));

				if (newPnodeProviderObject instanceof PNodeProvider) {
					PNodeProvider pnodeProvider = (PNodeProvider) newPnodeProviderObject;
					PNode pnode = new PNode(pnodeProvider, module,
							loader.getModuleDescriptor(pnodeProvider.getType()), this.portal);
	
					this.pNodes.put(pnodeProvider.getId(), pnode);
				} else {
					throw new SAXException("Error while setting new pnode code: Code could not be parsed correclty into a pnode.");
				}
			} catch (JAXBException e) {
				throw new SAXException("Error while setting new pnode code", e);
			}
		} else {
			try {
				ParsedPNode ppNode = new ParsedPNode(OverWriteString);
				PNode pnode = new PNode(ppNode, module,
						loader.getModuleDescriptor(ppNode.getModuleType()), this.portal);
				Iterator itStruct = this.structure.iterator();
	
				while (itStruct.hasNext()) {
					Object curObject = itStruct.next();
	
					if (curObject instanceof PBox) {
						PBox curBox = (PBox) curObject;
						PNode oldPNode = curBox.getPnode();
	
						// Every PBox whose pnode has the same id gets the new pnode. pNodes is
						// updated only when at least one such box exists.
						if (oldPNode != null && oldPNode.getId().equals(pnode.getId())) {
							curBox.setPnode(pnode);
							this.pNodes.put(ppNode.getId(), pnode);
						}
					}
				}
			} catch (SAXException ex) {
				logger.error("PNodeEditMode:: Problems while overwritting PNode Tag", ex);
				throw ex;
			}
		}
	}

	/**
	 * Method that is used to hard clear the UserPortalTemplate
	 */
	public static final void clear() {
		if (stringBufferPool != null) {
			stringBufferPool.removeAll();
		}

		if (byteArrayOutputStreamPool != null) {
			byteArrayOutputStreamPool.removeAll();
		}
	}

	/**
	 * Returns the list of PBoxes in the current template.
	 * If the visibleOnly flag is set to <code>true</code> all inivisible
	 * PBoxes are filtered out.
	 * @param visibleOnly If set to true, all invisible pboxes are filtered out
	 * @return List of pboxes
	 */
	public PBox[] getPBoxes(boolean visibleOnly) {
		Collection pboxes = this.pBoxMap.values();

		if (visibleOnly) {
			// visibleOnly filters a copy, so removing entries never touches pBoxMap. In both cases
			// the order follows HashMap iteration.
			pboxes = new Vector(pboxes);

			Iterator iterator = pboxes.iterator();

			while (iterator.hasNext()) {
				PBox pbox = (PBox) iterator.next();

				if (!pbox.isVisible()) {
					iterator.remove();
				}
			}
		}

		return (PBox[]) (PBox[]) pboxes.toArray(new PBox[pboxes.size()]);
	}

	/**
	 * This function checks, if the portlet-entities.xml file has changed.
	 * This indicates, that something has changed on the portlets.
	 * 
	 * @return true, if the portlet-entities xml-file has changed
	 */
	public boolean portletEntitiesFileChanged(PortletEntitiesProvider newPortletEntitiesProvider) {
		if (portletEntitiesProvider != null && newPortletEntitiesProvider != null) {
			// Any difference in creation timestamp counts as a change, older or newer. Without
			// both providers the answer is always false.
			return portletEntitiesProvider.getCreationTimestamp() != newPortletEntitiesProvider.getCreationTimestamp();
		} else {
			return false;
		}
	}

}

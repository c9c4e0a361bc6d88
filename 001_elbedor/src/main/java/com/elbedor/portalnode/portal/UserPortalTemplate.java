/*
 * Builds a portal page from a master template or from a portlet entities provider, and then
 * renders either the whole page or one portlet or plugin. initTemplate must run before any render
 * call. It creates each portlet through the ModuleLoader and stores it in modules and pNodes. It
 * registers reactions with the portal's event broker. On the template path it also fills structure
 * with literal strings and PBoxes. The page render walks structure, wraps each box's output in its
 * frame code, copies portlet headers to the servlet response, and finally resolves insert and pxnl
 * tags.
 */
package com.elbedor.portalnode.portal;

import com.elbedor.api.lib.etc.ObjectTransformer;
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
import com.elbedor.portalnode.cache.PortalCache;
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
 * template managing the modules and pboxes. In addition it provides the render()
 * method to render the entire page.
 */
public class UserPortalTemplate implements PortalActionHandler {
    
    /**
     * Placeholders inside an action style template. The three frame helpers replace them with the
     * action's icon, the target URL and the alt text. MODULEID is replaced both in those templates
     * and in the frame code with the pbox's module id.
     */
    private static final String ICON_CONSTANT = "<icon>";
    
    private static final String URL_CONSTANT = "<url>";
    
    private static final String ALT_CONSTANT = "<alt>";
    
    private static final String MODULEID = "<moduleid>";
    
    /**
     * Marks where in the frame code the concatenated box actions go. The window-state and
     * portlet-mode placeholders below are optional separate positions; when a frame lacks them,
     * those links are appended to the box actions instead.
     */
    private static final String BOXACTION_PLACEHOLDER = "<boxaction>";
    
    private static final String WINDOWSTATES_PLACEHOLDER = "<windowstates>";
    
    private static final String PORTLETMODES_PLACEHOLDER = "<portletmodes>";
    
    /**
     * Sub-placeholders of the fixed window-state layout. Each is replaced by the link for that
     * state plus the separator, or by an empty string when the state has no visible action.
     */
    private static final String WS_CONSTANT_MIN = "<min>";
    
    private static final String WS_CONSTANT_MAX = "<max>";
    
    private static final String WS_CONSTANT_NORM = "<normal>";
    
    private static final String WS_CONSTANT_REST = "<rest>";
    
    /**
     * Fixed order for window-state links: the other states first, then minimize, normal and
     * maximize. The order does not depend on HashMap iteration. For example, with only minimize
     * and maximize visible, the result is minLink+sep+maxLink+sep.
     */
    private static final String WINDOWSTATES_PLACEHOLDER_DEFAULTLAYOUT = WS_CONSTANT_REST + WS_CONSTANT_MIN + WS_CONSTANT_NORM + WS_CONSTANT_MAX;

	//Size of a single StringBuffer buffer. You might need to increase this 
	//value if you have really complex portal layouts
	private static final int TOTAL_OUTPUT_BUFFER = 500000;
	
	//Size of the module output buffer objects
	private static final int MODULE_OUTPUT_BUFFER = 500000;
	
	//Maximum number of StringBuffer objects that are buffered
	private static final int MODULE_OUTPUT_BUFFER_POOL_MAX_SIZE = 100;
	
	//Maximum number of StringBuffer objects that are buffered
	private static final int TOTAL_OUTPUT_BUFFER_POOL_MAX_SIZE = 100;
	
    // frame output cache
    private PortalCache frameCache = null;
	
	/**
	 * Samples the length of each rendered page. Its initial size sets the capacity of a fresh
	 * StringBuffer when no buffer pool is set.
	 */
	public final static SizeCounter stringBufferCounter = new SizeCounter("UserPortalTemplate StringBuffer Counter");
	
	/**
	 * Samples the byte count written by each single-portlet render in render(String, ...).
	 */
	public final static SizeCounter byteArrayStreamCounter = new SizeCounter("UserPortalTemplate ByteArrayStream Counter");
	
	/**
	 * Optional pool of page buffers. While it is null, the page render allocates a new
	 * StringBuffer per call, and clear() skips it.
	 */
	private static PoolInterface stringBufferPool = null;
    
    /**
     * Second optional pool; clear() empties it when it is set.
     */
    private static PoolInterface byteArrayOutputStreamPool = null;
    
    /**
	 * Logger
	 */
	protected static Logger logger = NodeLogger.getLogger(
            UserPortalTemplate.userPortalTemplateClass != null ? UserPortalTemplate.userPortalTemplateClass : (UserPortalTemplate.userPortalTemplateClass = classForName("com.elbedor.portalnode.portal.UserPortalTemplate")));
    
    /**
     * Supplies the structure and the parsed portal (styles). Only the four-argument constructor
     * sets it, so the template path of initTemplate and the page render need that constructor.
     */
    private PortalTemplate masterTemplate = null;
    
    /**
     * Creates one PortletContext per portlet id and type during initTemplate.
     */
    private PortletContextFactory contextFactory = null;
    
    /**
     * Portlet id to ElbedorPortlet. The first portlet loaded for an id is kept, and later
     * duplicates are only logged.
     */
    private HashMap modules = new HashMap ();
    
    /**
     * Ordered page content built by initTemplate. Strings are written verbatim and PBoxes are
     * rendered; any other object is skipped by the page render.
     */
    private ArrayList structure = new ArrayList ();
    
    /**
     * The portal these portlets belong to. Used for event registration, i18n, render parameters
     * and URL creation.
     */
    private Portal portal = null;
    
    /**
     * PNode id to PNode. Filled during init and replaced by overWritePNode.
     */
    private HashMap pNodes = new HashMap ();
    
    /**
     * PBox id to PBox, read by getPBox and getPBoxes. A later box with the same id replaces the
     * earlier entry here, but both stay in structure.
     */
    private HashMap pBoxMap = new HashMap ();
    
    /**
     * When set, initTemplate takes the entities path and overWritePNode parses JAXB. It also
     * supplies the creation timestamp for portletEntitiesFileChanged.
     */
    private PortletEntitiesProvider portletEntitiesProvider;
    
	/**
	 * Constructor
	 * @param contextFactory the factory for the ElbedorPortletContext
	 * @param portal the portal
	 * @param portletEntitiesProvider provider of the portlet entities
	 */
	public UserPortalTemplate (PortletContextFactory contextFactory,
            Portal portal, PortletEntitiesProvider portletEntitiesProvider) {
		// masterTemplate stays null here, so only the entities path of initTemplate can work with
		// an instance built this way.
		this.portal = portal;
		this.contextFactory = contextFactory;
		this.portletEntitiesProvider = portletEntitiesProvider;
	}
    
	/**
	 * Constructor
	 * @param MasterTemplate the PortletTemplate for the template (holds the layout etc.)
	 * @param ContextFactory the factory for the ElbedorPortletContext
	 * @param loader module loader (not used here)
	 * @param portal the portal
	 */
	public UserPortalTemplate (PortalTemplate MasterTemplate, PortletContextFactory ContextFactory, ModuleLoader loader, Portal portal) {
		// The loader argument is not stored. portletEntitiesProvider stays null, so initTemplate
		// takes the template path.
		this.masterTemplate = MasterTemplate;
		this.contextFactory = ContextFactory;
		this.portal = portal;
	}
    
    /**
     * Initializes all portlets referenced in the given {@link PortletEntitiesProvider}.
     * @param loader
     */
    protected void initPortletsFromEntityProvider(ModuleLoader loader) {
        // The finally block unsets the current portal even when a step throws.
        try {
            portal.setAsCurrentPortal();
            // Provider reactions are registered with a null module, under their own event name.
            if (this.portletEntitiesProvider.isSetReactions()) {
                JAXBreactionsType.ReactionType reactions [] = this.portletEntitiesProvider.getReactions().getReaction();
                for (int i = 0; i < reactions.length; i++) {
                    portal.getEventBroker().addListener(new Reaction(reactions[i].getEvent(), reactions[i].getValue(), portal, null), reactions[i].getEvent());
                }
            }
            if (portletEntitiesProvider.isSetPnodes()) {
                JAXBpnodeType pnodeDef [] = this.portletEntitiesProvider.getPnodes().getPnode();
                for (int i = 0; i < pnodeDef.length; i++) {
                    // The configuration is null for an unknown type, and then the context gets a
                    // null portlet class.
                    PortletConfiguration portletConfiguration = loader.getPortletConfiguration(pnodeDef[i].getType());
                    PortletContext context = this.contextFactory.createContext(pnodeDef[i].getId(), pnodeDef[i].getType(), portletConfiguration != null ? portletConfiguration.getPortletClass() : null);
                    try {
                        // The inner try means that one failing portlet is logged and the loop goes
                        // on with the next node.
                        ElbedorPortlet module = loader.getInstanceOf(pnodeDef[i].getType(), pnodeDef[i].getId(), context);
                        // A second node with an id already in modules is rejected, so the first
                        // definition wins.
                        if ((module != null) && (!modules.containsKey(pnodeDef[i].getId()))) {
                            modules.put(pnodeDef[i].getId(), module);
                            PNode pnode = new PNode((PNodeProvider)pnodeDef[i], module, loader.getModuleDescriptor(pnodeDef[i].getType()), portal);
                            pNodes.put(pnodeDef[i].getId(), pnode);
                            // Start parameters are set before init. The portlet is already in
                            // modules and pNodes at this point, so if init throws, those entries
                            // remain and the error is only logged.
                            pnode.setStartParameters(loader.getStartParameters(module.getFullModuleType()));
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
	 * Init the template (instantiates all modules included in the template
     * @param loader portlet factory, used to create portlet instances
	 */
	public void initTemplate (ModuleLoader loader) {

        // check whether entities provider is available
        if (portletEntitiesProvider != null) {
            // The entities path stops here: structure and pBoxMap stay empty, and only portlets,
            // nodes and reactions exist.
            initPortletsFromEntityProvider(loader);
            return;
        }

		//Set the actual Portal as THE CURRENT one (and unset when leaving)
		try {
            // The portal is current for the whole init and unset in the finally block below.
            portal.setAsCurrentPortal();
            
			// First add all pnodes to the the Template, use temporary List

			ArrayList structure = this.masterTemplate.getStructure();
			// First pass: each ParsedPNode gets a PBox of the same id, which is placed in the
			// temporary list in its position. All other objects are copied unchanged, keeping
			// their order.
			ArrayList tmpStructure = new ArrayList();

			for (Iterator itStructure = structure.iterator(); itStructure.hasNext();) {
				Object currentStructureObject = itStructure.next();

				// Only parsed nodes create portlets. Strings and parsed boxes are handled in the
				// second pass.
				if (currentStructureObject instanceof ParsedPNode) {
					ParsedPNode ppNode = (ParsedPNode)currentStructureObject;

                    PortletConfiguration portletConfiguration = loader.getPortletConfiguration(ppNode.getModuleType());
					PortletContext context = this.contextFactory.createContext(ppNode.getId(), ppNode.getModuleType(), portletConfiguration != null ? portletConfiguration.getPortletClass() : null);

					try {
                        
						// The portlet id comes from the parsed node's id, and the type chooses the
						// implementation.
						ElbedorPortlet module = loader.getInstanceOf(ppNode.getModuleType(), ppNode.getId(), context);
                        
						if ((module != null) && (!modules.containsKey(ppNode.getId()))) {
							// The portlet is registered before its PNode and its init. See the
							// note on failures at the init call below.
							modules.put(ppNode.getId(), module);
                            
							// The PNode combines the parsed tag, the portlet instance and the
							// type's module descriptor.
							PNode pnode = new PNode(ppNode, module, loader.getModuleDescriptor(ppNode.getModuleType()), portal);
                            
							pNodes.put(ppNode.getId(), pnode);
                            
							// Add A PBox with the same ID as this PNode
							// and the Id of the PNode as BoxtoModule
                            
							PBox pbox = new PBox(pnode.getId(), pnode.getId(), pnode.getInitialWindowstate(), portal);

							// The box needs the template so it can reach back to this instance.
							pbox.setPortalTemplate(this);
							pbox.setModule(module);

							// set Pnode
							if (pbox.setPnode(pnode)) {
								// pBoxes get the visible flag from the pnode
								pbox.setVisible(pbox.getPnode().getVisibleParameter());
                                
								// Add the PBox to the tmpStructure List
								// and its Id to the pBoxMap

								pBoxMap.put(pbox.getId(), pbox);
								// The parsed node is replaced by its PBox only when setPnode
								// returns true. Otherwise the ParsedPNode stays in structure, and
								// the page render ignores it.
								currentStructureObject = pbox;
							}
                            
							// Same order as the entities path: start parameters first, then init
							// with a config built by the portal. An exception from init leaves the
							// portlet registered.
							pnode.setStartParameters(loader.getStartParameters(module.getFullModuleType()));
							module.init(this.portal.getPortletConfig(module.getModuleId(), module.getFullModuleType(), context));
						} else if (module == null) {
							// No portlet for this type: the parsed node stays in structure and
							// nothing is rendered for it.
							logger.error("Couldn't load module: " + ppNode.getModuleType());
						} else {
						// a module with this id has already been loaded for another pnode
							logger.error("Duplicate portlet id {" + ppNode.getId() + "} found. Only first occurrance of portlet will be used.");
						}
					} catch (Exception ex) {
						// Any exception from loading or initialising is logged per node, and the
						// loop continues.
						logger.error("error while initializing module '" + ppNode.getId() + "'", ex);
					}
				}

				// Every object is kept, replaced or not, so the page order matches the template.
				tmpStructure.add(currentStructureObject);
			}

			// Add all pboxes to the structure and register their reactions

			for (Iterator tmpIterator = tmpStructure.iterator();tmpIterator.hasNext();) {
				// Second pass: parsed boxes become PBoxes, their reactions are registered, and
				// everything is appended to structure.
				Object currentStructureObject = tmpIterator.next();

				if (currentStructureObject instanceof ParsedPBox) {
					ParsedPBox ppBox = (ParsedPBox)currentStructureObject;
					// A parsed box points to a portlet by its module id, so several boxes can show
					// the same portlet.
					PBox curPBox = new PBox(ppBox.getId(), ppBox.getModuleId(), ppBox.getWindowState(), portal);

					curPBox.setPortalTemplate(this);

					// Without a visible parameter the box is visible; otherwise the parameter is
					// resolved as a boolean through the portal.
					Parameter isVisible = ppBox.getVisibleBooleanParam();

					if (isVisible != null) {
						curPBox.setVisible(ParameterTypeJuggling.getBooleanParameter(isVisible, portal));
					} else {
						curPBox.setVisible(Boolean.TRUE);
					}

					// Registered even when its portlet is missing, so getPBox can still find it.
					pBoxMap.put(curPBox.getId(), curPBox);
					currentStructureObject = curPBox;

					// IF THE MODULE OF THE PBOX EXISTS AS MODULE
					if (pNodes.containsKey(ppBox.getModuleId()) && modules.containsKey(ppBox.getModuleId())) {
						PNode pNode = (PNode)pNodes.get(ppBox.getModuleId());

						curPBox.setModule((ElbedorPortlet)modules.get(curPBox.getModuleId()));
						curPBox.setPnode(pNode);

						// Each reaction event of the box gets a Reaction bound to this box's
						// portlet. The reaction content is looked up on the PNode by event name.
						for (Iterator reactions = curPBox.getReactionEvents();reactions.hasNext();) {
							String reactionEvent = (String)reactions.next();
							String reactionContent = pNode.getReaction(reactionEvent);

							portal.getEventBroker().addListener(new Reaction(reactionEvent, reactionContent, portal, curPBox.getModule()), reactionEvent);

							if (logger.isDebugEnabled()) {
								logger.debug("reaction registered for event '" + reactionEvent + "'.");
							}
						}
					} else {
						// The box stays in structure without a portlet or PNode set here.
						// needsPBoxRendering then rejects it when its module is null.
						logger.error("module '" + ppBox.getModuleId() + "' of pbox '" + ppBox.getId() + "' doesn't exist.");
					}
				}

				// Strings, boxes and any unreplaced parsed objects all keep their template
				// position.
				this.structure.add(currentStructureObject);
			}
		} finally {
			// Always runs, so a failing init does not leave this portal marked as current.
			Portal.unsetCurrentPortal();
		}
	}

    /**
     * Turns the request's "action" and "pboxid" parameters into a DefaultActionEvent on topic
     * "portal.pboxes." plus the box id. For example, pboxid=news and action=onrefresh go to
     * "portal.pboxes.news". The frame actions build their URLs with these same parameter names.
     * NoEventsAllowedException is printed and swallowed.
     */
    public void handlePortalAction(String handlerId, Portal p, ParameterDispatcher params) {
        try {
            p.getEventBroker().distributeEvent(new DefaultActionEvent(params.getParameter("action")), "portal.pboxes." + params.getParameter("pboxid"));
        } catch (NoEventsAllowedException e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Get the portlet with the given id
     */
    public ElbedorPortlet getModule(String moduleId) {
        // Returns null for an unknown id; the render methods check for that.
        return (ElbedorPortlet) this.modules.get(moduleId);
    }
    
    /**
     * Render a single portlet or portlet plugin to the output stream.
     * 
     * @param moduleId id of the portlet
     * @param pluginId id of the portlet plugin (optional, may be set to null)
     * @param servletRequest servlet request object
     * @param preparedRequest prepared request
     * @param servletResponse servlet response object
     * @param portal the portal object
     * @param stream output stream for the rendered response
     * @param state window state to be used in rendering (optional, may be set to null)
     * @param mode portlet mode tu be used in rendering (optional, may be set to null)
     * @param portalWrapper portal wrapper, used to get the module loader
     * @param elbedorRequest optional accessible portlet request that may be used for rendering (optional, may be set to null)
     * @throws IOException
     */
	public void render (String moduleId, String pluginId, HttpServletRequest servletRequest, PreparedRequest preparedRequest, HttpServletResponse servletResponse, Portal portal, OutputStream stream, WindowState state, PortletMode mode, PortalWrapper portalWrapper, ElbedorPortletRequest elbedorRequest) throws IOException {
		// The portlet is looked up by id in modules. If none exists, nothing is written and no
		// status is set.
		ElbedorPortlet module = getModule(moduleId);

		if (module == null) {
			logger.error("UserPortalTemplate::render: could not render module [" + moduleId + "], module not found");
			return;
		}

		try {
			// Holds whichever response the plugin or portlet path creates; the code after the
			// branches reads its content type, output and headers.
			ElbedorRenderResponse elbedorRenderResponse = null;

			// Plugin path. The state and mode arguments are not applied here; only the portlet
			// path uses them.
			if (pluginId != null) {
				// plugin will be rendered
				ElbedorPlugin plugin = module.getPlugin(pluginId);

				// An unknown plugin id is logged and the method returns without output.
				if (plugin == null) {
					logger.error("could not render plugin " + moduleId + "." + pluginId + ": plugin not found");
					return;
				}

				// The given request is used if present, otherwise the portlet's own request. The
				// parameters come from the prepared request, not from the portal's stored render
				// parameters.
				ElbedorRenderRequest elbedorRenderRequest = new ElbedorRenderRequest((elbedorRequest != null ? elbedorRequest : module.getPortletRequest()), preparedRequest.getRequestParameters());
				ElbedorPluginRenderRequest renderRequest = new ElbedorPluginRenderRequest(pluginId, elbedorRenderRequest);
				// The box id comes from the servlet request, so generated URLs point back to the
				// box that was requested.
				elbedorRenderResponse = new ElbedorPluginRenderResponse(pluginId, moduleId, ElbedorPortletURL.getPBoxId(servletRequest), portal.getAbsoluteUrl());
                
				// The thread's class loader is saved here and restored in the finally block, even
				// when the plugin throws.
				ClassLoader oldClassLoader = Thread.currentThread().getContextClassLoader();

                
				try {
                    // Profiler marks are opened per plugin class and per instance, and closed in
                    // reverse order in the finally block.
                    RuntimeProfiler.beginMark("Plugin.render", plugin.getClass().getName());
                    RuntimeProfiler.beginMark("Plugin.render/instance", plugin);

					// Substitute the Classloader of the PortletApplication
					Thread.currentThread().setContextClassLoader(portalWrapper.getModuleLoader().getPortletApplication(module.getFullModuleType()).getPortletApplicationClassLoader());
                    // publish requests to the portlet request context.
                    PortletRequestContext.set(portal, renderRequest, elbedorRenderResponse, module);
					// During this call the thread uses the portlet application's class loader, and
					// PortletRequestContext holds this request, response and portlet.
					plugin.render(renderRequest, elbedorRenderResponse);
				} finally {
                    // The request context is cleared before the marks are closed, so no state
                    // leaks to the next use of this thread.
                    PortletRequestContext.reset();
                    RuntimeProfiler.endMark("Plugin.render/instance", plugin);
                    RuntimeProfiler.endMark("Plugin.render", plugin.getClass().getName());
					// Restores the caller's class loader. The portlet path below does not swap it.
					Thread.currentThread().setContextClassLoader(oldClassLoader);
				}
			} else if (elbedorRenderResponse == null) {
				// get render parameters for calling render ()
				ElbedorRenderRequest renderRequest = new ElbedorRenderRequest((elbedorRequest != null ? elbedorRequest : module.getPortletRequest()), portal.getRenderParameters(moduleId));
                
				//    Set windowstate for the body-rendering
				if (state != null) {
					// Overrides the window state only for this render call; null keeps the
					// request's own state.
					renderRequest.setWindowState(state);
				}

				//    Set portlet mode for the body-rendering
				if (mode != null) {
					// Overrides the portlet mode only for this render call; null keeps the
					// request's own mode.
					renderRequest.setPortletMode(mode);
				}

				// call render ()
                elbedorRenderResponse = new ElbedorRenderResponse(moduleId, ElbedorPortletURL.getPBoxId(servletRequest), portal.getAbsoluteUrl(), ObjectTransformer.getBoolean(module.getElbedorPortletContext().getStringModuleParameter("elbedor.actionurls.appendtimestamp"), true));
                
                // The class name labels the per-class profiler mark.
                String portletClass = Portal.getElbedorPortletClass(module);

                try {
                    // Marks are keyed by portlet class and by module id, and closed in reverse
                    // order in the finally block.
                    RuntimeProfiler.beginMark("Portlet.render", portletClass);
                    RuntimeProfiler.beginMark("Portlet.render/instance", module.getModuleId());
                    // publish the request objects in the portlet request context
                    PortletRequestContext.set(portal, renderRequest, elbedorRenderResponse, module);
					// Runs with PortletRequestContext holding this request and response. The
					// finally block resets it even if render throws.
					module.render(renderRequest, elbedorRenderResponse);
                } finally {
                    // reset the portlet request context
                    PortletRequestContext.reset();
                    // Closes the instance mark, then the class mark, reversing the begin order.
                    RuntimeProfiler.endMark("Portlet.render/instance", module.getModuleId());
                    RuntimeProfiler.endMark("Portlet.render", portletClass);
                }
			}

            // A true 304 property sets status 304 and suppresses the body. Content type and
            // headers are still applied afterwards.
            boolean allowResponseBody = handleResponseProperties(servletResponse, elbedorRenderResponse);

            // The content type set by the portlet or plugin is passed on to the servlet response.
            String mimeType = elbedorRenderResponse.getContentType();

            servletResponse.setContentType(mimeType);

            byte[] responseOutput = null;

            // Binary and character output are both written as bytes. An undefined output method
            // leaves responseOutput null, so nothing is written.
            switch (elbedorRenderResponse.getOutputMethod()) {
                case ElbedorRenderResponse.OUTPUTMETHOD_STREAM:
                    // binary output
                    responseOutput = elbedorRenderResponse.getBinaryData();
                    break;
                case ElbedorRenderResponse.OUTPUTMETHOD_WRITER:
                    // character output
                    responseOutput = elbedorRenderResponse.getCharacterData().toString().getBytes("UTF-8");
                    break;
                default:
                    break;
            }
            // The body is written only when allowed and present, and its byte length is sampled
            // for the counter.
            if (allowResponseBody && (responseOutput != null)) {
                stream.write(responseOutput);
                byteArrayStreamCounter.addSample(responseOutput.length);
            }

			// Headers form a multi-valued map of name to a collection of strings. Each value is
			// added with addHeader, so repeated names keep every value.
			Iterator it = elbedorRenderResponse.getHeaders().entrySet().iterator();

			while (it.hasNext()) {
				Map.Entry entry = (Map.Entry)it.next();
				Collection value = (Collection)entry.getValue();
				Iterator vIt = value.iterator();

				while (vIt.hasNext()) {
					String headerValue = (String)vIt.next();

					servletResponse.addHeader((String)entry.getKey(), headerValue);
				}
			}
		} catch (Exception ex) {
			// Every exception ends here and is logged as fatal, naming the plugin or the portlet.
			// The caller sees no exception and gets whatever was written before the failure.
			if (pluginId != null) {
				logger.fatal("plugin '" + pluginId + "' could not be rendered", ex);
			} else {
				logger.fatal("module '" + moduleId + "' could not be rendered", ex);
			}
		}
	}
    
    /**
     * Wraps moduleOutput in the frame's header and footer. The header and footer pair is taken
     * from frameCache when it is set, and built by the other renderFrame otherwise. When
     * cacheable, the complete framed output is also stored in PortletCache.
     */
    private void renderFrame (String frameCode, PBox pbox, ModuleStyle moduleStyle, PPortal pportal, ElbedorRenderResponse renderResponse, StringBuffer out, String moduleOutput, boolean cacheable) {

        // frame maps "header" and "footer" to the two halves returned by the split.
        Map frame = null;
        // The key covers everything that changes the frame text: title, pnode id, box id, window
        // state, server URL and the visible actions.
        Map cacheKey = new HashMap();
        
        if (frameCache != null) {
            // The title is computed for the key, so a changed portlet title gives a different
            // cache entry.
            cacheKey.put("title", renderFrameModuleTitle(pbox, renderResponse));
            cacheKey.put("pnodeid", pbox.getPnode().getId());
            cacheKey.put("pboxid", pbox.getId());
            cacheKey.put("windowstate", pbox.getWindowState().toString());
            cacheKey.put("portalPrefix", renderResponse.getAbsoluteServerURL());
            // Visible actions are joined as "." plus the name. For example, visible edit and
            // maximize give ".edit.maximize", so a changed set of visible actions misses the
            // cache.
            Iterator actions = pbox.getPnode().getActions();
            String visActions = "";
            while (actions.hasNext()) {
                String actionName = (String) actions.next();
                if (pbox.getActionParameter(actionName).booleanValue()) {
                    visActions += "." + actionName;
                }
            }
            cacheKey.put("actions", visActions);
            try {
                // A cache exception is swallowed and treated as a miss.
                frame = (Map) frameCache.get(cacheKey);
            } catch (Exception e) {}
        }
        
        if (frame == null) {
            // Builds the two halves. Index 0 is the header; index 1 is the footer, or null when
            // the frame has no box placeholder.
            String[] headerFooter = renderFrame(frameCode, pbox, moduleStyle, pportal, renderResponse, moduleOutput);
            frame = new HashMap();
            frame.put("header", headerFooter[0]);
            frame.put("footer", headerFooter[1]);
            try {
                if (frameCache != null) {
                    // A failed cache store is swallowed; the frame just built is still used.
                    frameCache.put(cacheKey, frame);
                }
            } catch (Exception e) {}
        }
        
        // For cacheable portlets, the full framed string is built once so it can be stored and
        // appended.
        if (cacheable) {
            String header = (String) frame.get("header");
            String footer = (String) frame.get("footer");
            StringBuffer output = null;
            // A null footer means the frame has no box placeholder, so only the header is output
            // and the module output is dropped.
            if (footer == null) {
                output = new StringBuffer(header);
            } else {
                // Capacity is the exact sum of the three parts, so appending never grows the
                // buffer.
                output = new StringBuffer(header.length() + moduleOutput.length() + footer.length());
                output.append(header).append(moduleOutput).append(footer);
            }
            // The portlet's expiration property is passed to the cache together with the box's
            // window state, mode, id and server URL.
            String expire = renderResponse.getProperty("portlet.expiration-cache");
            ElbedorPortlet module = pbox.getModule();
            PortletCache.cacheResponse(module, pbox.getWindowState(), pbox.getPortletMode(), pbox.getId(), renderResponse.getAbsoluteServerURL(), output.toString(), expire, Boolean.TRUE);
            out.append(output);
        } else {
            // Non-cacheable output follows the same rule: the module output appears only when a
            // footer exists.
            out.append(frame.get("header"));
            if (frame.get("footer") != null) {
                out.append(moduleOutput);
                out.append(frame.get("footer"));
            }
        }
    }
    
    /**
     * Fills the frame code's placeholders and splits it at the first box placeholder into header
     * and footer. Empty frame code gives two empty strings, so the caller still emits the bare
     * module output between them.
     */
    private String[] renderFrame (String frameCode, PBox pbox, ModuleStyle moduleStyle, PPortal pportal, ElbedorRenderResponse renderResponse, String moduleOutput) {
        if (frameCode.length() > 0) {
            // This is the display title. It may be wrapped in a link below.
            String moduleTitle = renderFrameModuleTitle(pbox, renderResponse);

            // Titleaction
            PNode curPNode = pbox.getPnode();

            // A title action makes the title a link that triggers that action on this box.
            if (curPNode.getTitleAction().length() > 0) {
                boolean titleActionVisible = true;
                String titleAction = curPNode.getTitleAction();

                // For an action written with the "on" prefix, such as "onedit", visibility is read
                // from the action parameter "edit". A missing parameter leaves the link visible.
                if (titleAction.startsWith("on")) {
                    // check if action is visible
                    BooleanParameter actionVisible = curPNode.getActionParameter(titleAction.substring(2));

                    if (actionVisible != null) {
                        titleActionVisible = actionVisible.booleanValue();
                    }
                }

                if (titleActionVisible) {
                    // The URL carries "pboxid" and "action", the same parameters read by
                    // handlePortalAction.
                    PortalURL portalUrl = this.portal.createPortalURL("r");

                    portalUrl.setParameter("pboxid", pbox.getId());
                    portalUrl.setParameter("action", curPNode.getTitleAction());
                    // The title is wrapped in an anchor, and the box title URL placeholder is
                    // filled. When the action is hidden, that placeholder is left in the frame
                    // code.
                    moduleTitle = new StringBuffer().append("<a href=\"").append(portalUrl.toString()).append("\">").append(moduleTitle).append("</a>").toString();
                    frameCode = MiscUtils.replaceAll(frameCode, "<boxtitleurl>", portalUrl.toString());
                }
            }

            // The box title placeholder is replaced by the title, linked or plain.
            frameCode = MiscUtils.replaceAll(frameCode, "<boxtitle>", moduleTitle);

            // Insert the Frameaction later, depends on the ID

            //		 shortcut to moduleid
            frameCode = MiscUtils.replaceAll(frameCode, MODULEID, pbox.getModuleId());

            // A null separator becomes empty, so the appends below never add the text "null".
            String actionSeparator = pportal.getActionStyle(moduleStyle.getActionStyle()).getActionSeperator();

            if (actionSeparator == null) {
                actionSeparator = "";
            }

            // FRAMEACTIONS AUFBAUEN

            boolean seperateWindowStateField = false;
            // These flags choose between the frame's own placeholders and appending to the box
            // actions.
            boolean seperatePortletMode = false;

            // Find out which placeholders are used in the current frame style

            if (frameCode.indexOf(WINDOWSTATES_PLACEHOLDER) > 0) {
                // Place the icons which change the state of the frame
                // at their own special position, and don't place them in
                // the general DropDown list
                seperateWindowStateField = true;
            }

            // The frame has a portlet-mode placeholder, so the mode links get their own position.
            if (frameCode.indexOf(PORTLETMODES_PLACEHOLDER) > 0) {
                // Place the icons which change the portlet mode
                // at their own special position, and don't place them in
                // the general DropDown list
                seperatePortletMode = true;
            }

            //			 Replace boxactions with the real stuff
            if (frameCode.indexOf(BOXACTION_PLACEHOLDER) > 0) {
                // All three link groups are built up front. The default order inside the box
                // action placeholder is plain actions, then portlet modes, then window states.
                String portletModeString = renderFramePortletModes(pbox, pportal, moduleStyle, renderResponse, actionSeparator);
                String windowStateString = renderFrameWindowState(pbox, pportal, moduleStyle, renderResponse, actionSeparator);
                StringBuffer finalString = renderFrameActions(pbox, pportal, moduleStyle, renderResponse, actionSeparator);

                // place portlet modes and window states either at their own placeholder or behind the actions
                if (seperatePortletMode && portletModeString.length() > 0) {
                    // With its own placeholder, the mode links go there. An empty string leaves
                    // the placeholder untouched.
                    frameCode = MiscUtils.replaceAll(frameCode, PORTLETMODES_PLACEHOLDER, portletModeString.toString());
                } else if (!seperatePortletMode && portletModeString.length() > 0) {
                    finalString.append(portletModeString.toString());
                }

                // Window-state links go into their own placeholder when the frame has one.
                if (seperateWindowStateField && windowStateString.length() > 0) {
                    frameCode = MiscUtils.replaceAll(frameCode, WINDOWSTATES_PLACEHOLDER, windowStateString.toString());
                } else if (!seperateWindowStateField && windowStateString.length() > 0) {
                    finalString.append(windowStateString.toString());
                }

                // The placeholder receives the plain actions plus any mode and state links that
                // had no position of their own.
                frameCode = MiscUtils.replaceAll(frameCode, BOXACTION_PLACEHOLDER, finalString.toString());
            }

            String boxheader = "";
            String boxfooter = "";

            // The split happens at the first box placeholder. For example, "<div>T<box></div>"
            // gives header "<div>T" and footer "</div>".
            if (frameCode.indexOf("<box>") >= 0) {
                boxheader = frameCode.substring(0, frameCode.indexOf("<box>"));
                boxfooter = frameCode.substring((frameCode.indexOf("<box>") + "<box>".length()), frameCode.length());
            } else {
                boxheader = frameCode;
                // A null footer tells the caller that the frame has no slot for the module output.
                boxfooter = null;
            }
            return new String[] { boxheader, boxfooter };
        }
        // An empty frame gives empty halves, not a null footer, so the module output is kept.
        return new String[] { "", "" };
    }
    
    /**
     * Uses the title set by the portlet during render if it is non-empty, otherwise the module id.
     * Both pass through the portal's i18n.
     */
    private String renderFrameModuleTitle (PBox pbox, ElbedorRenderResponse renderResponse) {
        String moduleTitle = "";
        String title = renderResponse.getTitle();

        if ((title != null) && (title.length() > 0)) {
            moduleTitle = portal.i18n(title).toString();
        } else {
            moduleTitle = portal.i18n(pbox.getModuleId()).toString();
        }
        return moduleTitle;
    }
    
    /**
     * Builds one link for each visible action that has an icon in the action style and maps to a
     * portlet mode for this box's portlet. Each link is followed by the separator, including the
     * last one.
     */
    private String renderFramePortletModes (PBox pbox, PPortal pPortal, ModuleStyle moduleStyle, ElbedorRenderResponse renderResponse, String actionSeperator) {
        StringBuffer portletModeString = new StringBuffer();
        PortletURL portletUrl;
        // add all portlet mode changing actions
        for (Iterator actions = pbox.getActions(); actions.hasNext();) {
            String actionName = (String) actions.next();
            BooleanParameter booleanParameter = pbox.getActionParameter(actionName);

            // Invisible actions are skipped before any style lookup.
            if (booleanParameter.booleanValue()) {
                ActionStyle actionStyle = pPortal.getActionStyle(moduleStyle.getActionStyle());
                String actionIcon = actionStyle.getActionIcon(actionName);
                String actionAlt = actionStyle.getActionAlt(actionName);

                // An action with no icon in the style produces no link.
                if (actionIcon != null) {
                    PortletMode pm = pbox.getPnode().getPortletModeFor(actionName, pbox.getModule());

                    if (pm != null) {
                        try {
                            // The render URL switches the mode and carries the portlet's current
                            // render parameters, so its state survives the switch.
                            portletUrl = renderResponse.createRenderURL();
                            portletUrl.setPortletMode(pm);
                            portletUrl.setParameters(portal.getRenderParameterMap(pbox.getModuleId()));  
                            String actionTemplate = pPortal.getActionStyle(moduleStyle.getActionStyle ()).getActionTemplate ();
                            String actionUrl = MiscUtils.replaceAll(actionTemplate, ICON_CONSTANT, actionIcon);

                            actionUrl = MiscUtils.replaceAll(actionUrl, URL_CONSTANT, portletUrl.toString());
                            actionUrl = MiscUtils.replaceAll(actionUrl, ALT_CONSTANT, actionAlt);
                            actionUrl = MiscUtils.replaceAll(actionUrl, MODULEID, pbox.getModuleId());
                            // The action template is filled with icon, URL, alt and module id,
                            // then followed by the separator.
                            portletModeString.append(actionUrl).append(actionSeperator);
                        } catch (PortletModeException e) {
                            // A mode the URL rejects is printed, and that link is left out.
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        return portletModeString.toString();
    }
    
    /**
     * Builds one link per window state that has a visible action with an icon, and arranges them
     * in the fixed layout order.
     */
    private String renderFrameWindowState (PBox pbox, PPortal pPortal, ModuleStyle moduleStyle, ElbedorRenderResponse renderResponse, String actionSeperator) {
        HashMap wsMap = new HashMap();
        // First, add all changing windowstate actions
        for (Iterator actions = pbox.getActions(); actions.hasNext();) {
            String actionName = (String) actions.next();
            BooleanParameter booleanParameter = pbox.getActionParameter(actionName);

            if (booleanParameter.booleanValue()) {
                ActionStyle actionStyle = pPortal.getActionStyle(moduleStyle.getActionStyle());
                String actionIcon = actionStyle.getActionIcon(actionName);
                String actionAlt = actionStyle.getActionAlt(actionName);

                if (actionIcon != null) {
                    // Maps an action name to a window state; null means this action is not a
                    // window-state action.
                    WindowState ws = PNode.getWindowStateFor(actionName);

                    if (ws != null) {
                        PortletURL portletUrl;
                        try {
                            portletUrl = renderResponse.createRenderURL();
                            portletUrl.setWindowState(ws);
                            // Keeps the portlet's render parameters so that changing the window
                            // state does not reset the view.
                            portletUrl.setParameters(portal.getRenderParameterMap(pbox.getModuleId()));
                            String actionTemplate = pPortal.getActionStyle(moduleStyle.getActionStyle ()).getActionTemplate ();
                            String actionUrl = MiscUtils.replaceAll(actionTemplate, ICON_CONSTANT, actionIcon);

                            actionUrl = MiscUtils.replaceAll(actionUrl, URL_CONSTANT, portletUrl.toString());
                            actionUrl = MiscUtils.replaceAll(actionUrl, ALT_CONSTANT, actionAlt);
                            actionUrl = MiscUtils.replaceAll(actionUrl, MODULEID, pbox.getModuleId());

                            // Keyed by state, so two actions for the same state leave only the
                            // later one.
                            wsMap.put(ws, actionUrl);
                        } catch (WindowStateException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }

        // Now, create a new layout based on the template and the actions

        Iterator wsKeys = wsMap.keySet().iterator();
        StringBuffer restString = new StringBuffer();
        String minString = "";
        String maxString = "";
        String normString = "";

        // Each link is placed in a slot by its state. Any state other than minimized, maximized
        // and normal is collected in restString, in map order.
        while (wsKeys.hasNext()) {
            WindowState curWS = (WindowState) wsKeys.next();
            String actionUrl = (String) wsMap.get(curWS);

            if (curWS.equals(WindowState.MINIMIZED)) {
                minString = new StringBuffer().append(actionUrl).append(actionSeperator).toString();
            } else if (curWS.equals(WindowState.MAXIMIZED)) {
                maxString = new StringBuffer().append(actionUrl).append(actionSeperator).toString();
            } else if (curWS.equals(WindowState.NORMAL)) {
                normString = new StringBuffer().append(actionUrl).append(actionSeperator).toString();
            } else {
                restString.append(actionUrl).append(actionSeperator);
            }
        }

        // Starts from the fixed layout, and each slot is filled with its link or with an empty
        // string.
        String windowStateString = WINDOWSTATES_PLACEHOLDER_DEFAULTLAYOUT;

        windowStateString = MiscUtils.replaceAll(windowStateString, WS_CONSTANT_MIN, minString);
        windowStateString = MiscUtils.replaceAll(windowStateString, WS_CONSTANT_MAX, maxString);
        windowStateString = MiscUtils.replaceAll(windowStateString, WS_CONSTANT_NORM, normString);
        windowStateString = MiscUtils.replaceAll(windowStateString, WS_CONSTANT_REST, restString.toString());
        return windowStateString;
    }
    
    /**
     * Builds links only for visible, iconed actions that are neither window-state nor portlet-mode
     * actions. Those two kinds are handled by the other two helpers.
     */
    private StringBuffer renderFrameActions (PBox pbox, PPortal pPortal, ModuleStyle moduleStyle, ElbedorRenderResponse renderResponse, String actionSeparator) {
        StringBuffer actionsString = new StringBuffer();
        for (Iterator actions = pbox.getActions(); actions.hasNext();) {
            String actionName = (String) actions.next();
            BooleanParameter booleanParameter = pbox.getActionParameter(actionName);
            if (booleanParameter.booleanValue()) {
                ActionStyle actionStyle = pPortal.getActionStyle(moduleStyle.getActionStyle());
                String actionIcon = actionStyle.getActionIcon(actionName);
                String actionAlt = actionStyle.getActionAlt(actionName);

                if (actionIcon != null) {
                    boolean isPMode = pbox.getPnode().isPortletMode(actionName);
                    WindowState ws = PNode.getWindowStateFor(actionName);

                    if ((ws == null) && !isPMode) {
                        String actionTemplate = pPortal.getActionStyle(moduleStyle.getActionStyle ()).getActionTemplate ();
                        // Plain actions go through the portal URL, which handlePortalAction turns
                        // into an event on the box.
                        PortalURL portalUrl = portal.createPortalURL("r");

                        portalUrl.setParameter("pboxid", pbox.getId());
                        // The action parameter gets the "on" prefix. For example, action "refresh"
                        // is sent as "onrefresh".
                        portalUrl.setParameter("action", new StringBuffer().append("on").append(actionName).toString());
                        // Actions are just the Icons for the actions, not including the event="onMouseOver/onMouseOut" etc.. part
                        String actionUrl = MiscUtils.replaceAll(actionTemplate, ICON_CONSTANT, actionIcon);

                        actionUrl = MiscUtils.replaceAll(actionUrl, URL_CONSTANT, portalUrl.toString());
                        actionUrl = MiscUtils.replaceAll(actionUrl, ALT_CONSTANT, actionAlt);
                        actionUrl = MiscUtils.replaceAll(actionUrl, MODULEID, pbox.getModuleId());
                        actionsString.append(actionUrl);
                        // No separator is appended when it is empty.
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
     * Check whether pbox must be rendered (eg. if it is visible and all its required parameters are specified)
     * @param pbox pbox to check
     * @param pportal parsed portal configuration
     * @return true when pbox must be rendered, false when not
     */
    private boolean needsPBoxRendering(PBox pbox, PPortal pportal) {
        // Starts as true and becomes false at the first missing required parameter.
        boolean ret = true;
        ElbedorPortlet module = pbox.getModule();
        // Boxes whose portlet was never set, for example when their module id matched no portlet,
        // are skipped.
        if (module == null) {
            return false; // module is null -> cannot be rendered
        }
        // A portlet without a portlet context is not rendered.
        if (module.getPortletContext () == null) {
            return false;
        }
        if (pbox.isVisible()) {
            // pbox is visible -> test all required parameters whether they have been set
            PNode pnode = pbox.getPnode();
            ModuleDescriptor modDesc = pnode.getModuleDescriptor();
            pnode.getModuleParametersMap();
            // The "&& ret" condition stops the loop at the first missing required parameter.
            for (Iterator itParameters = modDesc.getParameterNames ().iterator(); itParameters.hasNext() && ret; ) {
                String parameterName = (String) itParameters.next();
                ModuleParameter parameterObject = pnode.getModuleParameter(parameterName);
                ParameterDescriptor paramDescriptor = modDesc.getParameterDescriptor(parameterName);
                // A parameter blocks rendering only when its descriptor marks it as required and
                // its value is null.
                if (paramDescriptor.getOptional() == false && parameterObject.getValue() == null) {
                    if (logger.isDebugEnabled()) {        
                        logger.debug("Parameter: " + parameterName + " is required, but not set");
                    }
                    ret = false; // required parameter has no value -> hide pbox! 
                }
            }
        } else {
            // Invisible boxes are never rendered, whatever their parameters.
            ret = false; // pbox is invisible -> hide pbox!
        }
        return ret;
    }
    /**
     * renders a PBox to the StringBuffer out. 
     * @param requestId request id used for profiling
     * @param pbox the PBox to be rendered
     * @param pportal the ParsedPortal, needed for accessing the module styles
     * @param out StringBuffer for the output
     * @return the render response, or null if the pbox was not rendered
     */
    private ElbedorRenderResponse renderPBox (Object requestId, PBox pbox, PPortal pportal, StringBuffer out) throws IOException, PortletException {
        // Stays null when the box is skipped, which tells the caller there are no headers to copy.
        ElbedorRenderResponse renderResponse = null;
        // check if pbox needs to be rendered at all
        if (needsPBoxRendering(pbox, pportal)) {
            // needsPBoxRendering has already checked that the portlet exists.
            ElbedorPortlet module = pbox.getModule();
            
            // The PNode's style id selects the module style, and the box's window state selects
            // the frame code within it.
            String pboxStyleID = pbox.getPnode().getPnodeStyle();
            
            // The window state chooses the frame variant and also decides whether the portlet body
            // is rendered.
            WindowState windowstate = pbox.getWindowState();
            
            ModuleStyle moduleStyle = pportal.getModuleStyle(pboxStyleID);
            
            String frameCode = moduleStyle.getFrameStyle4WindowState(windowstate.toString());
            
            
			// output of the module, stays empty if rendering fails
			String moduleOutput = "";

			// The module id names the response and the render parameters of this portlet.
			String moduleId = module.getModuleId();

			// Write the Module to out

			renderResponse = new ElbedorRenderResponse(moduleId, pbox.getId(), portal.getAbsoluteUrl(), ObjectTransformer.getBoolean(module.getElbedorPortletContext().getStringModuleParameter("elbedor.actionurls.appendtimestamp"), true));

			// get render parameters for calling render ()
			ElbedorRenderRequest renderRequest = new ElbedorRenderRequest(module.getPortletRequest(), portal.getRenderParameters(moduleId));

			// Check if this module has already been cached (before we render the module itself)
			boolean cacheable= PortletCache.isCacheable(module);
            
			// A cached entry contains the whole framed output and is keyed by session id, portlet,
			// window state, mode, box id and server URL.
			if (cacheable) {
				// The session comes from the current portal's request, so a current portal must be
				// set during the page render.
				String sessionId = Portal.getCurrentPortal().getRequest().getSession().getId();
                
				String cached = PortletCache.getCachedResponse(sessionId, module, pbox.getWindowState(), pbox.getPortletMode(), pbox.getId(), renderResponse.getAbsoluteServerURL());

				// On a hit, the cached text is appended and the portlet is not rendered at all.
				if (cached != null) {
					out.append(cached);
                    return renderResponse;
				}
			}
            
			// Rendering only when WindowState != Hidden
            boolean hidden = ElbedorWindowState.HIDDEN.equals(pbox.getWindowState());
            // A hidden box skips the portlet body, but its frame is still drawn around empty
            // output.
            if (!hidden) {
                try {    
                    // The box renders its portlet into renderResponse. Where the output sits
                    // depends on how the portlet wrote it.
                    pbox.render(renderRequest, renderResponse);
                    switch (renderResponse.getOutputMethod()) {
                        case ElbedorRenderResponse.OUTPUTMETHOD_UNDEFINED:
                            // no output
                            if (logger.isEnabledFor (Level.WARN)) {
                                logger.warn("Portlet {" + moduleId + "} did not generate any output");
                            }
                            break;
                        case ElbedorRenderResponse.OUTPUTMETHOD_STREAM:
                            // binary output
                            moduleOutput = new String (renderResponse.getBinaryData (), "UTF-8");
                            if (logger.isEnabledFor (Level.WARN)) {
                                logger.warn ("Portlet {" + moduleId + "} generated binary output that had to be transformed into character data");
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
                    // Exceptions and Errors from the portlet are logged, and the frame is still
                    // drawn with the output gathered so far, usually empty.
                    logger.fatal("error while rendering module '" + pbox.getModuleId() + "' in pbox '" + pbox.getId() + "'", e);
                } catch (Error e) {
                    logger.fatal("error while rendering module '" + pbox.getModuleId() + "' in pbox '" + pbox.getId() + "'", e);
                }
            }
            // Without frame code for this window state, nothing at all is appended for the box.
            if (frameCode != null) {
                try {
                    // The profiler mark around the frame is keyed by requestId and closed in the
                    // finally block.
                    RuntimeProfiler.beginMark("Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/Portal.doLifeCycle/render/UserPortalTemplate.render/PBox.render/renderFrame", requestId);
                    renderFrame(frameCode, pbox, moduleStyle, pportal, renderResponse, out, moduleOutput, cacheable);
                } finally {
                    RuntimeProfiler.endMark("Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/Portal.doLifeCycle/render/UserPortalTemplate.render/PBox.render/renderFrame", requestId);
                }
            }
        } else {
            // Skipped boxes add nothing to the page; they are only logged at debug level.
            if (logger.isDebugEnabled()) {
                logger.debug("pBox \"" + pbox.getId() + "\" will not be displayed!!!");
            }
        }
        // Returned even on a cache hit or a failed render, so the caller still applies its headers
        // and properties.
        return renderResponse;
    }
    /**
     * renders the HTML of the entire portal into the given output buffer
     */
    public void render (Object requestId, HttpServletResponse response, Portal portal, StringBuffer output) throws IOException {
        
        // Walks the content built by initTemplate in template order.
        Iterator it = this.structure.iterator();
        
        // The parsed portal supplies the module and action styles for every box.
        PPortal pportal = this.masterTemplate.getParsedPortal();
        
        // Page text is collected in out and copied into output at the end.
        StringBuffer out = null;
        
        // A buffer is taken from the pool when one exists, otherwise a new one sized from the
        // counter. If the pool throws, a buffer of TOTAL_OUTPUT_BUFFER capacity is used instead.
        Poolable PooledSB = null;
        try {
            if (stringBufferPool != null) 
            {    
                PooledSB = stringBufferPool.getInstance();
                out = (StringBuffer) PooledSB.getObject();
            } 
            else 
            {
                out = new StringBuffer(stringBufferCounter.getInitialSize());
            }
        } catch (Exception ex) {
            logger.error("couldn't create pool object, creating stringbuffers might slow down.", ex);
            out = new StringBuffer(TOTAL_OUTPUT_BUFFER);
        }
        
        // Strings are appended as is and PBoxes are rendered; all other objects are skipped.
        while (it.hasNext()) {
            Object element = it.next();
            
            if (element instanceof String) {
                out.append((String)element);
            } 
            else if (element instanceof PBox) {
				// A failure in one box is logged, and the remaining boxes still render.
				try {
					PBox pbox = (PBox) element;
					pbox.getModule();

					ElbedorRenderResponse elbedorRenderResponse = null;
					try {
						RuntimeProfiler.beginMark("Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/Portal.doLifeCycle/render/UserPortalTemplate.render/PBox.render", requestId);
						// The box appends its framed output directly to out.
						elbedorRenderResponse = renderPBox(requestId, pbox, pportal, out);
					} finally {
						RuntimeProfiler.endMark("Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/Portal.doLifeCycle/render/UserPortalTemplate.render/PBox.render", requestId);
					}

					// Headers of each rendered box are added to the page response. Boxes that were
					// not rendered return null and add none.
					if (elbedorRenderResponse != null) {	        
						Iterator iter = elbedorRenderResponse.getHeaders().entrySet().iterator();
						while (iter.hasNext()) {
							Map.Entry entry = (Map.Entry)iter.next();
							Collection value = (Collection)entry.getValue();
							Iterator vIt = value.iterator();
	
							while (vIt.hasNext()) {
								String headerValue = (String)vIt.next();
	
								response.addHeader((String)entry.getKey(), headerValue);
							}
						}
	
						// A portlet can request a 303 redirect through this property. If several
						// boxes set it, the last Location wins, because setHeader replaces the
						// earlier value.
						String seeOtherLocation = elbedorRenderResponse.getProperty("com.elbedor.portalnode.response.303");
	
						if (seeOtherLocation != null) {
							response.setStatus(HttpServletResponse.SC_SEE_OTHER);
							response.setHeader("Location", seeOtherLocation);
						}
					}
				} catch (Exception ex) {
					logger.fatal("error while rendering module '" + ((PBox) element).getModuleId() + "' in pbox '" + ((PBox) element).getId() + "'", ex);

					// Follows the cause chain to the first ServletException and logs its root
					// cause, if any.
					Throwable rootCause = null;
					Throwable cause = ex;

					while ((cause != null) && (rootCause == null)) {
						if (cause instanceof ServletException) {
							rootCause = ((ServletException)cause).getRootCause();
						}
						cause = cause.getCause();
					}
					if (rootCause != null) {
						logger.fatal("root cause:", rootCause);
					
					}
				}
			}
		}
        // Fast path: without insert or pxnl tags, the buffer is copied unchanged.
        if (out.indexOf("<insert") < 0 && out.indexOf("<pxnl") < 0) {
            output.append(out);
        } else {
            // resolve insert tags and pxnl tags
            String htmloutput = out.toString ();
            try {
                RuntimeProfiler.beginMark("Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/Portal.doLifeCycle/render/UserPortalTemplate.render/templateHelper", requestId);
                // Insert tags are resolved against this portal before the pxnl tags.
                if (htmloutput.indexOf ("<insert") >= 0) {
                    TemplateHelper helper = new TemplateHelper ("insert");
                    htmloutput = helper.fillTemplate (htmloutput, this.portal);
                }
            } finally {
                RuntimeProfiler.endMark("Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/Portal.doLifeCycle/render/UserPortalTemplate.render/templateHelper", requestId);
            }
            
            try {
                RuntimeProfiler.beginMark("Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/Portal.doLifeCycle/render/UserPortalTemplate.render/xnlParser", requestId);
                // pxnl tags are parsed with errors shown, dependency writing off and evaluation
                // on.
                if (htmloutput.indexOf ("<pxnl") >= 0) {
                    //use xnl parser
                    XnlParser xnlParser = XnlParser.getInstance("pxnl");
                    xnlParser.setShowErrors(true);
                    xnlParser.setWriteDependencies(false);
                    xnlParser.setEvaluate(true);
                    htmloutput = xnlParser.parse(htmloutput);
                }
            } finally {
                RuntimeProfiler.endMark("Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/Portal.doLifeCycle/render/UserPortalTemplate.render/xnlParser", requestId);
            }
            // The result of both passes is appended to the caller's buffer.
            output.append (htmloutput);
        }
        
        // The page content type is always text/html, set after the boxes have added their headers.
        String mimeType = "text/html";

        response.setContentType(mimeType);

        // The buffer is returned to the pool only after its content has been copied into output.
        if ((PooledSB != null) && (stringBufferPool != null)) {
            try {    
                stringBufferPool.releaseInstance(PooledSB);
            } catch (Exception ex) {    
                ex.printStackTrace();
            }
        }
        
        if (out != null) {
            // Samples the size of the unresolved page, so the counter's initial size follows
            // typical pages.
            stringBufferCounter.addSample(out.length());
        }
    }
    
    /**
     * Check the response properties and handle them, returns true if the response body has to be sent out (false, if not)
     * @param response servlet orespone
     * @param elbedorRenderResponse elbedor portlet response, where the properties can be found
     * @return true, if the response body has to be sent out
     */
    private static boolean handleResponseProperties(HttpServletResponse response, ElbedorRenderResponse elbedorRenderResponse) {
        // 304 discard content
        String notModified = elbedorRenderResponse.getProperty("com.elbedor.portalnode.response.304");
        
        // For example, the property "true" sets status 304, and the caller then writes no body. A
        // missing value counts as false.
        if (ObjectTransformer.getBoolean(notModified, false)) {
            response.setStatus(HttpServletResponse.SC_NOT_MODIFIED);
            return false;
        }
        // Without a true 304 property, the response body is sent.
        return true;
    }
    
    /**
     * Get the portlet environment of the PNode with the given key
     */
    public PNode getPNode (String pNodeId) {
        // Returns null for an unknown id, and also for an entry that is not a PNode, which is
        // logged.
        PNode pNode = null;
        
        if (this.pNodes.containsKey(pNodeId)) {
            Object o = this.pNodes.get(pNodeId);

            if (o instanceof PNode) {
                pNode = (PNode)o;
            } else {
                logger.error("the pnode with id '" + pNodeId + "' is of unexpected type " + o.getClass().getName());
            }
        }

        return pNode;
    }
    
    /**
     * Get the portlet environment of the PBox with the given key
     */
    public PBox getPBox (String pBoxId) {
        // Returns null for an unknown id, and also for an entry that is not a PBox, which is
        // logged.
        PBox pBox = null;

        if (pBoxMap.containsKey(pBoxId)) {
            Object o = pBoxMap.get(pBoxId);

            if (o instanceof PBox) {
                pBox = (PBox)o;
            } else {
                logger.error("the pbox with id '" + pBoxId + "' is of unexpected type " + o.getClass().getName());
            }
        }
        return pBox;
    }
    
    /**
     * Get the map of all module instances
     * @return returns the map of all modules in the UserPortalTemplate
     */
    public Map getModuleMap () {
        // This is the live map, not a copy, so changes made through it affect rendering and
        // lookups.
        return this.modules;
    }
    
    /**
     * Used by PNodeEditMode to dynamically overwrite pnode
     * @param PNodeID The ID of the PNode tag to overwrite
     * @param OverWriteString The Content of the PNode Tag
     * @param loader The load to be used for loading the module
     * @param module The module instance. The code assumes that it's already in the modulemap
     */
    public void overWritePNode(String PNodeID, String OverWriteString, ModuleLoader loader, ElbedorPortlet module) throws SAXException {
        // The entities path parses JAXB into a PNodeProvider. The template path parses the tag
        // text as a ParsedPNode.
        if (this.portletEntitiesProvider != null) {
            try {
                // Unmarshals the new definition from the string with the entities package context.
                Object newPnodeProviderObject = JAXBHelper.unmarshall("com.elbedor.portalnode.portalpages.entities", new InputSource(new StringReader(OverWriteString)));
                if (newPnodeProviderObject instanceof PNodeProvider) {
                    PNodeProvider pnodeProvider = (PNodeProvider) newPnodeProviderObject;
                    // Only the pNodes entry is replaced; existing PBoxes keep their old PNode on
                    // this path.
                    PNode pnode = new PNode(pnodeProvider, module, loader.getModuleDescriptor(pnodeProvider.getType()), portal);
                    this.pNodes.put(pnodeProvider.getId(), pnode);
                } else {
                    // Parsed content that is not a pnode provider is reported as a SAXException.
                    throw new SAXException("Error while setting new pnode code: Code could not be parsed correclty into a pnode.");
                }
            } catch (JAXBException e) {
                // JAXB failures are wrapped in a SAXException so both paths throw the same
                // exception type.
                throw new SAXException("Error while setting new pnode code", e);
            }
        } else {
            try {
                // Parsing errors throw a SAXException, which is logged and rethrown below.
                ParsedPNode ppNode = new ParsedPNode(OverWriteString);
                PNode pnode = new PNode(ppNode, module, loader.getModuleDescriptor(ppNode.getModuleType()), portal);
    
                // Now overwrite the init-object and set all pboxes to the new pnode
                for (Iterator itStruct = this.structure.iterator(); itStruct.hasNext(); ) {
                    Object curObject = itStruct.next();
                    if (curObject instanceof PBox) {
                        PBox curBox = (PBox) curObject;
                        PNode oldPNode = curBox.getPnode();
                        if (oldPNode != null && oldPNode.getId().equals(pnode.getId())) {
                            curBox.setPnode(pnode);                    
                            // update the pnode map
                            this.pNodes.put(ppNode.getId(), pnode);
                        }
                    }
                }
            } catch (SAXException ex) {
                // Logged and rethrown, so the caller sees the parse failure.
                logger.error("PNodeEditMode:: Problems while overwritting PNode Tag", ex );
                throw ex;
            }
        }
    }
    /**
     * Clears the string buffer pool and the byte array output stream pool
     */   
    public final static void clear() {
        // Each pool is emptied only if it has been set.
        if (stringBufferPool != null)
            stringBufferPool.removeAll();
        if (byteArrayOutputStreamPool != null)
            byteArrayOutputStreamPool.removeAll();
    }
    
    /**
     * Get all pboxes
     * @param visibleOnly true, if only visible pboxes shall be returned
     * @return array with all (or visible) pboxes
     */
    public PBox[] getPBoxes(boolean visibleOnly) {
        // values() is a live view of pBoxMap.
        Collection pboxes = this.pBoxMap.values();
        
        if (visibleOnly) {
            // A Vector copy is filtered, so removing invisible boxes does not touch pBoxMap.
            pboxes = new Vector(pboxes);
            
            for (Iterator iterator = pboxes.iterator(); iterator.hasNext(); ) {
                PBox pbox = (PBox) iterator.next();
                if (!pbox.isVisible()) {
                    iterator.remove();
                }
            }
        }
        
        // Order follows HashMap iteration, not page order.
        return (PBox[]) pboxes.toArray(new PBox[pboxes.size()]);
    }

    
    /**
     * Check whether the portlet entities file has been changed.
     * This indicates, that the whole {@link UserPortalTemplate} instance has to be recreated.
     * @param newPortletEntitiesProvider file provider for entities
     * @return true, if file has been modified, false if not
     */
    public boolean portletEntitiesFileChanged(PortletEntitiesProvider newPortletEntitiesProvider) {
        // If either provider is missing there is nothing to compare, so false is returned.
        if (this.portletEntitiesProvider == null || newPortletEntitiesProvider == null) {
            return false; // no timestamps can be compared - no change
        } else {
            // Differing creation timestamps mean the entities source has changed.
            return this.portletEntitiesProvider.getCreationTimestamp() != newPortletEntitiesProvider.getCreationTimestamp();
        }
    }
    
    /**
     * Loads a class by name and turns ClassNotFoundException into NoClassDefFoundError, so the
     * static logger setup cannot throw a checked exception.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
    /**
     * Caches the class looked up for the logger; it is filled on first use during class
     * initialisation.
     */
    static Class userPortalTemplateClass;
}

/*
 * Builds and renders one user's portal page from a parsed template. initTemplate loads each
 * portlet through the ModuleLoader and keys it by id in modules and pNodes. It takes one of two
 * paths: it walks the master template's structure list, or it reads the entity provider's pnode
 * definitions. On the structure path it also creates PBoxes in pBoxMap and registers reactions
 * with the portal's event broker. The page render walks the resulting structure in order: it
 * appends literal strings and wraps each rendered PBox in frame markup whose header and footer can
 * be cached. The other render writes a single portlet or plugin straight to a stream, and lookups
 * and overWritePNode read or replace entries in the same three maps.
 */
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
 * userportaltemplate is the class which represents the template-parser for a
 * user... so each user has on the page an instance of this class all modules
 * (in instance) for the user-page are in an instance of this class, so it can
 * also handle the interaction between modules
 * the structure and the content of the template is defined in the class
 * portaltemplate
 */
@SuppressWarnings("unchecked")
public class UserPortalTemplate implements PortalActionHandler {

	/**
	 * Placeholders in an action style's template, replaced per frame action by the icon, the URL,
	 * the alt text and the box's module id; MODULEID is also replaced once in the frame code
	 * itself.
	 */
	private final static String ICON_CONSTANT = "<icon>";
	private final static String URL_CONSTANT = "<url>";
	private final static String ALT_CONSTANT = "<alt>";
	private final static String MODULEID = "<moduleid>";
	/**
	 * Marks where the frame code receives the concatenated box action links; portlet mode and
	 * window state links go here too unless the frame code has their own placeholders.
	 */
	private final static String BOXACTION_PLACEHOLDER = "<boxaction>";

	/**
	 * When present in the frame code after its first character, window state links go here instead
	 * of into the box action list.
	 */
	private final static String WINDOWSTATES_PLACEHOLDER = "<windowstates>";

	/**
	 * When present in the frame code after its first character, portlet mode links go here instead
	 * of into the box action list.
	 */
	private final static String PORTLETMODES_PLACEHOLDER = "<portletmodes>";

	/**
	 * Slots in the default window state layout, each filled with at most one link: minimized,
	 * maximized, normal, and all other states together under rest.
	 */
	private final static String WS_CONSTANT_MIN = "<min>";
	private final static String WS_CONSTANT_MAX = "<max>";
	private final static String WS_CONSTANT_NORM = "<normal>";
	private final static String WS_CONSTANT_REST = "<rest>";

	/**
	 * Fixed order of window state links: other states first, then minimize, normal and maximize,
	 * regardless of the order the actions were declared in.
	 */
	private final static String WINDOWSTATES_PLACEHOLDER_DEFAULTLAYOUT = "<rest><min><normal><max>";

	/**
	 * Capacity of the page buffer allocated when taking one from the pool throws.
	 */
	private final static int TOTAL_OUTPUT_BUFFER = 500000;
	private final static int MODULE_OUTPUT_BUFFER = 500000;

	private final static int MODULE_OUTPUT_BUFFER_POOL_MAX_SIZE = 100;
	private final static int TOTAL_OUTPUT_BUFFER_POOL_MAX_SIZE = 100;

	// check for fragment cache
	private PortalCache frameCache = null;

	/**
	 * Receives the length of the page buffer after each full page render; its initial size is used
	 * to size a fresh buffer when no pool is set.
	 */
	public final static SizeCounter stringBufferCounter = new SizeCounter(
			"UserPortalTemplate StringBuffer Counter");
	/**
	 * Receives the byte length of each single-fragment body that render writes to the output
	 * stream.
	 */
	public final static SizeCounter byteArrayStreamCounter = new SizeCounter(
			"UserPortalTemplate ByteArrayStream Counter");

	/**
	 * Shared pools for render buffers; when null, render allocates a new buffer each time, and
	 * clear() empties them.
	 */
	private static PoolInterface stringBufferPool = null;
	private static PoolInterface byteArrayOutputStreamPool = null;

	/**
	 * logger.
	 */
	protected static Logger logger = NodeLogger.getLogger(
			UserPortalTemplate.class);

	/**
	 * reference to the MasterTemplate used by this UserPortalTemplate instance.
	 */
	private PortalTemplate masterTemplate = null;

	/**
	 * reference to the ContextFactory used by this UserPortalTemplate instance.
	 */
	private PortletContextFactory contextFactory = null;

	/**
	 * reference to the Modules used by this UserPortalTemplate instance.
	 */
	private Map<String, ElbedorPortlet> modules = new HashMap<String, ElbedorPortlet>();

	/**
	 * Ordered page content after initTemplate: literal strings, PBoxes, and any structure objects
	 * that could not be replaced; the page render walks it from first to last.
	 */
	private ArrayList structure = new ArrayList();

	/**
	 * Owning portal, used as the current portal during init and as the source of the event broker,
	 * URLs, render parameters and i18n.
	 */
	private Portal portal = null;

	// stores a reference to the PNodes (specifies which module should be used
	// and how it is parameterised)
	private HashMap pNodes = new HashMap();

	// stores the pboxes which are put in the structure-array
	// in this pbox you can find the reference to the module which is used in
	// this pbox
	private HashMap pBoxMap = new HashMap();

	/**
	 * Non-null only through the first constructor; when set, initTemplate and overWritePNode take
	 * the entity-provider path and never touch masterTemplate.
	 */
	private PortletEntitiesProvider portletEntitiesProvider;

	/**
	 * This will create an UserPortalTemplate instance.
	 */
	public UserPortalTemplate(PortletContextFactory contextFactory,
		Portal portal, PortletEntitiesProvider portletEntitiesProvider) {
		// Leaves masterTemplate null, so this instance relies on the entity provider for its
		// portlets.
		this.portal = portal;
		this.contextFactory = contextFactory;
		this.portletEntitiesProvider = portletEntitiesProvider;
	}

	/**
	 * This will create an UserPortalTemplate instance.
	 *
	 * @param MasterTemplate A reference to the PortalTemplate from which this
	 *                       instance was instantiated
	 */
	public UserPortalTemplate(PortalTemplate MasterTemplate,
			PortletContextFactory ContextFactory, ModuleLoader loader,
			Portal portal) {
		// The loader argument is not stored; portletEntitiesProvider stays null, so initTemplate
		// builds from the master template's structure.
		masterTemplate = MasterTemplate;
		this.contextFactory = ContextFactory;
		this.portal = portal;
	}

	/**
	 * Loads portlets from the entity provider's pnode list and registers its page-level reactions.
	 * It fills modules and pNodes but creates no PBox, so structure and pBoxMap stay empty on this
	 * path.
	 */
	protected void initPortletsFromEntityProvider(ModuleLoader loader) {
		try {
			// The portal is current for the whole load; the finally block unsets it even when a
			// reaction or portlet throws.
			portal.setAsCurrentPortal();

			// Page-level reactions are not tied to a box, so each Reaction gets a null module and
			// listens on its own event name.
			if (portletEntitiesProvider.isSetReactions()) {
				JAXBreactionsType.ReactionType[] reactions = portletEntitiesProvider.getReactions().getReaction();

				for (int i = 0; i < reactions.length; i++) {
					portal.getEventBroker().addListener(
							new Reaction(
							reactions[i].getEvent(),
							reactions[i].getValue(),
							portal,
							null),
							reactions[i].getEvent());
				}
			}

			if (portletEntitiesProvider.isSetPnodes()) {
				@SuppressWarnings("deprecation")
				JAXBpnodeType[] pnodeDef = portletEntitiesProvider.getPnodes().getPnode();

				for (int i = 0; i < pnodeDef.length; i++) {

					// The configuration is null for an unknown type; the context is then created
					// with a null portlet class and the loader decides whether an instance
					// results.
					PortletConfiguration portletConfiguration = loader.getPortletConfiguration(pnodeDef[i].getType());
					PortletContext context = contextFactory.createContext(
							pnodeDef[i].getId(),
							pnodeDef[i].getType(),
							(portletConfiguration!=null?portletConfiguration.getPortletClass():null));

					// Each portlet has its own try, so one failing portlet is logged while the
					// rest still load.
					try {
						ElbedorPortlet module = loader.getInstanceOf(
								pnodeDef[i].getType(), pnodeDef[i].getId(),
								context);

						// The first definition with a given id wins; a later duplicate is logged
						// and its freshly loaded instance is dropped.
						if ((module != null)
								&& (!this.modules.containsKey(pnodeDef[i].getId()))) {

							this.modules.put(pnodeDef[i].getId(), module);
							PNode pnode = new PNode((PNodeProvider) pnodeDef[i], module,
									loader.getModuleDescriptor(pnodeDef[i].getType()), this.portal);
							this.pNodes.put(pnodeDef[i].getId(), pnode);

							// Start parameters are looked up by the module's full type, and init
							// runs last, after the module and its PNode are in both maps.
							pnode.setStartParameters(loader.getStartParameters(module.getFullModuleType()));

							module.init(this.portal.getPortletConfig(module.getModuleId(),
									module.getFullModuleType(), context));

						} else if (module == null) {
							logger.error("Couldn't load module: " + pnodeDef[i].getType());
						} else {
							logger.error("Duplicate portlet id {" + pnodeDef[i].getId() + "} found. " +
								"Only first occurrance of portlet will be used.");
						}
					} catch (Exception ex) {
						// An exception here leaves any entries already put for this id in modules
						// and pNodes.
						logger.error("error while initializing module {"+pnodeDef[i].getId()+"}", ex);
					}
				}
			}

		} finally {
			Portal.unsetCurrentPortal();
		}
	}

	/**
	 * This method is a kind of a setUp-Method which runs throw the structure of
	 * this instance and instantiates all of the modules, sets initial values
	 * into them, creates the contexts and initializes the modules
	 */
	public void initTemplate(ModuleLoader loader) {

		// Entity-provider instances skip the structure passes below entirely.
		if (portletEntitiesProvider != null) {
			initPortletsFromEntityProvider(loader);
			return;
		}

		try {
			// set portal as current
			this.portal.setAsCurrentPortal();

			// Two passes. The first replaces each ParsedPNode whose portlet loads with an implicit
			// PBox. The second replaces each ParsedPBox with a real PBox and copies every object
			// into this.structure, so objects of other types pass through unchanged and in order.
			ArrayList structure = this.masterTemplate.getStructure();

			ArrayList tmpStructure = new ArrayList();
			Iterator itStructure = structure.iterator();

			while (itStructure.hasNext()) {
				// check every object in Structure-ArrayList
				Object currentStructureObject = itStructure.next();

				// check if current object is a pnode
				if (currentStructureObject instanceof ParsedPNode) {

					ParsedPNode ppNode = (ParsedPNode) currentStructureObject;

					// A null configuration leads to a context with a null portlet class, as on the
					// entity-provider path.
					PortletConfiguration portletConfiguration = loader.getPortletConfiguration(ppNode.getModuleType());
					PortletContext context = contextFactory.createContext(
							ppNode.getId(),
							ppNode.getModuleType(),
							(portletConfiguration!=null?portletConfiguration.getPortletClass():null));

					try {
						ElbedorPortlet module = loader.getInstanceOf(
								ppNode.getModuleType(), ppNode.getId(),
								context);

						// Only the first ParsedPNode with a given id gets a module; duplicates and
						// failed loads keep their ParsedPNode in the structure.
						if ((module != null)&&(!this.modules.containsKey(ppNode.getId()))) {

							this.modules.put(ppNode.getId(), module);
							PNode pnode = new PNode(ppNode, module,
									loader.getModuleDescriptor(ppNode.getModuleType()), this.portal);
							this.pNodes.put(ppNode.getId(), pnode);

							// The implicit box uses the pnode id as both its own id and its module
							// id, and takes the pnode's initial window state.
							PBox pbox = new PBox(pnode.getId(), pnode.getId(), pnode.getInitialWindowstate(), this.portal);

							pbox.setPortalTemplate(this);
							pbox.setModule(module);

							// If setPnode returns false, no box is registered and the ParsedPNode
							// stays in the structure; the page render ignores it because it is
							// neither a String nor a PBox.
							if (pbox.setPnode(pnode)) {
								// The implicit box's visibility comes from the pnode's visible
								// parameter.
								pbox.setVisible(pbox.getPnode().getVisibleParameter());
								// add this pbox which specifies where
								// the above created module should be shown
								this.pBoxMap.put(pbox.getId(), pbox);
								currentStructureObject = pbox;
							}

							// Start parameters are set and init is called even when no implicit
							// box was created, so the module can still serve explicit boxes.
							pnode.setStartParameters(loader.getStartParameters(module.getFullModuleType()));

							module.init(this.portal.getPortletConfig(module.getModuleId(),
									module.getFullModuleType(), context));

						} else if (module == null) {
							logger.error("Couldn't load module: " + ppNode.getModuleType());
						} else {
							logger.error("Duplicate portlet id {" + ppNode.getId() + "} found. " +
								"Only first occurrance of portlet will be used.");
						}
					} catch (Exception ex) {
						// Failures are logged per pnode and the loop continues with the next
						// structure object.
						logger.error( "error while initializing module '"
							+ ppNode.getId() + "'", ex);
					}
				}
				// Every object keeps its position, replaced or not, so literal text around a
				// failed portlet is preserved.
				tmpStructure.add(currentStructureObject);
			}

			Iterator tmpIterator = tmpStructure.iterator();
			// in this temporary Structure, all PNodes are now replaced with
			// PBoxes,
			// if at least one PBox exists which needs this PNode

			while (tmpIterator.hasNext()) {
				Object currentStructureObject = tmpIterator.next();

				if (currentStructureObject instanceof ParsedPBox) {
					// create the PBox of itself

					ParsedPBox ppBox = (ParsedPBox) currentStructureObject;

					// An explicit box refers to its module by id, so several boxes can show the
					// same portlet instance with different window states.
					PBox curPBox = new PBox(ppBox.getId(),
							ppBox.getModuleId(),
							ppBox.getWindowState(), this.portal);

					curPBox.setPortalTemplate(this);

					// Without a visible parameter the box is shown; with one, the parameter is
					// turned into a Boolean against the portal.
					Parameter isVisible = ppBox.getVisibleBooleanParam();

					if (isVisible != null) {
						curPBox.setVisible(ParameterTypeJuggling.getBooleanParameter( 
								isVisible, this.portal));
					} else {
						curPBox.setVisible(Boolean.TRUE);
					}

					// add this pbox which specifies where the above created
					// module should be shown
					this.pBoxMap.put(curPBox.getId(), curPBox);
					// The ParsedPBox is replaced even when its module is missing, so the box
					// appears in the structure and in getPBoxes.
					currentStructureObject = curPBox;

					// create reactions for this pbox...
					if ((this.pNodes.containsKey(ppBox.getModuleId()))
							&& (this.modules.containsKey(ppBox.getModuleId()))) {

						// Boxes are wired only when the pnode and the module both loaded under
						// this module id.
						PNode pNode = (PNode) this.pNodes.get(ppBox.getModuleId());

						// add the correct module-instance to our currentPbox
						curPBox.setModule(this.modules.get(curPBox.
								getModuleId()));
						// The result of setPnode is not checked here, unlike the implicit-box
						// case.
						curPBox.setPnode(pNode);

						// now register all reactions of this pbox
						Iterator reactions = curPBox.getReactionEvents();

						// For each reaction event the box declares, a listener is registered whose
						// content is the pnode's reaction for that event. The listener is bound to
						// this box's module.
						while (reactions.hasNext()) {
							String reactionEvent = (String) reactions.next();
							String reactionContent = pNode.getReaction(reactionEvent);
							this.portal.getEventBroker().addListener(
									new Reaction(reactionEvent, reactionContent, this.portal,
									curPBox.getModule()), reactionEvent);
							if (logger.isDebugEnabled()) {
								logger.debug(
									"reaction registered for event '" +
									reactionEvent + "'.");
							}
						}
					} else {
						// The unwired box keeps a null module, so needsPBoxRendering returns false
						// for it and it renders as nothing.
						logger.error(
								"module '" + ppBox.getModuleId() +
								"' of pbox '" + ppBox.getId() +
								"' doesn't exist.");
					}
				}

				// this.structure is appended to rather than reset, so calling initTemplate twice
				// duplicates the page content.
				this.structure.add(currentStructureObject);
			}
		} finally {

			// unset current Portal
			Portal.unsetCurrentPortal();
		}
	}

	/**
	 * this will handle the action which was called from a portlet
	 * 
	 * the pboxid and actionid should be parameters. It searches the pbox and
	 * executes the requested action
	 * 
	 * @param params
	 */
	public void handlePortalAction(String handlerId, Portal p,
			ParameterDispatcher params) {

		// Routes the requested action to the box as an event. For example, pboxid "news" and
		// action "onedit" distribute a DefaultActionEvent("onedit") under "portal.pboxes.news",
		// which reaches reactions registered for that name.
		try {
			p.getEventBroker().distributeEvent(
					new DefaultActionEvent(params.getParameter("action")),
					"portal.pboxes." + params.getParameter("pboxid"));
		} catch (NoEventsAllowedException e) {
			// The exception is printed and not rethrown, so the caller cannot tell that the action
			// was not distributed.
			e.printStackTrace();
		}

	}

	/**
	 * Returns null for an id that never loaded or was a duplicate.
	 */
	public ElbedorPortlet getModule(String moduleId) {
		return modules.get(moduleId);
	}
	
	/**
	 * renders the given fragment to the output stream
	 * 
	 * @param moduleId
	 * @param pluginId
	 * @param servletRequest
	 * @param preparedRequest
	 * @param servletResponse
	 * @param portal
	 */
	public void render(String moduleId, String pluginId, HttpServletRequest servletRequest,
		PreparedRequest preparedRequest, HttpServletResponse servletResponse, Portal portal, OutputStream out,
		WindowState windowState, PortletMode portletMode, PortalWrapper portalWrapper, ElbedorPortletRequest portletRequest) throws IOException {

		// Renders one portlet, or one of its plugins when pluginId is set, and copies the result
		// onto the servlet response. It sets the status, the content type and the headers, and
		// writes the body unless the result was marked not modified.
		ElbedorPortlet module = getModule(moduleId);

		if (module == null) {
			logger.error("UserPortalTemplate::render: could not render module ["+moduleId+"], module not found");
		} else {
			try {
				ElbedorRenderResponse renderResponse = null;

				// Plugin path: an unknown plugin id logs and returns before anything is written to
				// the response.
				if (pluginId != null) {
					final ElbedorPlugin plugin = module.getPlugin(pluginId);

					if (plugin == null) {
						logger.error("could not render plugin "+moduleId+"."+pluginId+": plugin not found");
						return;
					} else {

						// A supplied portletRequest takes precedence over the module's stored one.
						// Plugin parameters come from the prepared request rather than from the
						// portal's stored render parameters.
						ElbedorRenderRequest moduleRenderRequest = new ElbedorRenderRequest(
							portletRequest != null ? portletRequest : module.getPortletRequest(), 
							preparedRequest.getRequestParameters(),
							portal.getPublicRenderParameters(moduleId));

						ElbedorPluginRenderRequest renderRequest = new ElbedorPluginRenderRequest(pluginId, moduleRenderRequest);

						renderResponse = new ElbedorPluginRenderResponse(pluginId, moduleId,
							ElbedorPortletURL.getPBoxId(servletRequest), portal.getAbsoluteUrl());

						// The plugin renders with the portlet application's class loader as the
						// context loader. The finally block resets the request context, closes the
						// profiler marks in reverse order and restores the previous loader.
						ClassLoader oldClassLoader = Thread.currentThread().getContextClassLoader();
						try {
							RuntimeProfiler.beginMark("Plugin.render", plugin.getClass().getName());
							RuntimeProfiler.beginMark("Plugin.render/instance", plugin);
							Thread.currentThread().setContextClassLoader(portalWrapper.getModuleLoader().getPortletApplication(module.getFullModuleType()).getPortletApplicationClassLoader());

							PortletRequestContext.set(portal, renderRequest, renderResponse, module);
							plugin.render(renderRequest, renderResponse);
						} finally {
							PortletRequestContext.reset();
							RuntimeProfiler.endMark("Plugin.render/instance", plugin);
							RuntimeProfiler.endMark("Plugin.render", plugin.getClass().getName());
							Thread.currentThread().setContextClassLoader(oldClassLoader);
						}
					}
				} else if (renderResponse == null) {

					// Portlet path, reached whenever pluginId is null: parameters come from the
					// portal's stored render and public render parameters for this module.
					ElbedorRenderRequest renderRequest = new ElbedorRenderRequest(
							portletRequest != null ? portletRequest : module.getPortletRequest(), 
							portal.getRenderParameters(moduleId),
							portal.getPublicRenderParameters(moduleId));

					// A null window state or portlet mode keeps whatever the render request
					// already holds.
					if (windowState != null) {
						renderRequest.setWindowState(windowState);
					}

					if (portletMode != null) {
						renderRequest.setPortletMode(portletMode);
					}

					// The last argument is the module parameter for appending timestamps to action
					// URLs, read as a boolean and defaulting to true when unset or unparsable.
					renderResponse = new ElbedorRenderResponse(
						moduleId,
						ElbedorPortletURL.getPBoxId(servletRequest),
						portal.getAbsoluteUrl(),
						ObjectTransformer.getBoolean(module.getElbedorPortletContext().getStringModuleParameter("elbedor.actionurls.appendtimestamp"), true));
					String portletClass = Portal.getElbedorPortletClass(module);

					try {
						RuntimeProfiler.beginMark("Portlet.render", portletClass);
						RuntimeProfiler.beginMark("Portlet.render/instance", module.getModuleId());

						// PortletRequestContext is set only for the duration of the render call
						// and reset in finally.
						PortletRequestContext.set(portal, renderRequest, renderResponse, module);
						module.render(renderRequest, renderResponse);
					} finally {
						PortletRequestContext.reset();
						RuntimeProfiler.endMark("Portlet.render/instance", module.getModuleId());
						RuntimeProfiler.endMark("Portlet.render", portletClass);
					}
				}

				// The 304 check runs before the body is produced, so a not-modified response still
				// gets its content type and headers.
				boolean allowResponseBody = handleResponseProperties(servletResponse,
					renderResponse);

				String mimeType = renderResponse.getContentType();

				servletResponse.setContentType(mimeType);

				byte[] responseOutput = null;

				// For any other output method, responseOutput stays null and no body is written,
				// while headers are still copied.
				switch (renderResponse.getOutputMethod()) {
				case ElbedorRenderResponse.OUTPUTMETHOD_STREAM: // binary output

					responseOutput = renderResponse.getBinaryData();
					break;
				case ElbedorRenderResponse.OUTPUTMETHOD_WRITER: // character output

					// Character output is always encoded as UTF-8, whatever charset the content
					// type names.
					responseOutput = renderResponse.getCharacterData().toString().getBytes("UTF-8");
					break;
				}

				if (allowResponseBody) {

					if (responseOutput != null) {
						out.write(responseOutput);
						byteArrayStreamCounter.addSample(responseOutput.length);
					}
				}

				// Each header maps to a collection of values, and every value is added as a
				// separate header line.
				Iterator it = renderResponse.getHeaders().entrySet().iterator();
				while (it.hasNext()) {
					Map.Entry entry = (Map.Entry) it.next();
					Collection value = (Collection) entry.getValue();
					Iterator vIt = value.iterator();

					while (vIt.hasNext()) {
						String str = (String) vIt.next();
						servletResponse.addHeader((String) entry.getKey(), str);
					}
				}

			} catch (Exception ex) {
				// Every exception ends here and is logged at fatal level without rethrowing, so
				// the caller returns normally with a possibly partial response.
				if (pluginId != null)
					logger.fatal("plugin '" + pluginId + "' could not be rendered", ex);
				else 
					logger.fatal("module '" + moduleId + "' could not be rendered", ex);
			}
		}
	}
	

	/**
	 * Appends one box's frame and module output to out. Header and footer strings are looked up in
	 * frameCache under a key built from the title, pnode id, box id, window state, server prefix
	 * and visible actions, and are rebuilt on a miss.
	 */
	private void renderFrame(String frameCode, PBox pbox,
			ModuleStyle moduleStyle, PPortal pportal,
			ElbedorRenderResponse renderResponse, StringBuffer out,
			String moduleOutput, boolean cacheable) {
		Map frame = null;
		Map cacheKey = new HashMap();

		if (frameCache != null) {
			cacheKey.put("title", renderFrameModuleTitle(pbox, renderResponse));
			cacheKey.put("pnodeid", pbox.getPnode().getId());
			cacheKey.put("pboxid", pbox.getId());

			cacheKey.put("windowstate", pbox.getWindowState().toString());
			cacheKey.put("portalPrefix", renderResponse.getAbsoluteServerURL());

			// Visible actions are joined into one key part. For example, with actions edit and
			// close where only edit is enabled, visActions becomes ".edit".
			Iterator actions = pbox.getPnode().getActions();
			String visActions = "";

			while (actions.hasNext()) {
				String actionName = (String) actions.next();

				if (pbox.getActionParameter(actionName).booleanValue()) {
					visActions += "." + actionName;
				}
			}

			cacheKey.put("actions", visActions);

			// Any cache failure is swallowed and treated as a miss, so the frame is rebuilt.
			try {
				frame = (Map) frameCache.get(cacheKey);
			} catch (Exception e) {}
		}

		if (frame == null) {
			String[] headerFooter = renderFrame(frameCode, pbox, moduleStyle,
					pportal, renderResponse, moduleOutput);

			// The frame map holds the header and footer; the footer is null when the frame code
			// has no <box> marker.
			frame = new HashMap();
			frame.put("header", headerFooter[0]);
			frame.put("footer", headerFooter[1]);
			
			try {
				if (frameCache != null) {
					frameCache.put(cacheKey, frame);
				}
			} catch (Exception e) {}
		}

		// Cacheable portlets get the complete box markup assembled once, stored in PortletCache
		// with the expiry the portlet set, and appended to out.
		if (cacheable) {
			String header = (String) frame.get("header");
			String footer = (String) frame.get("footer");
			StringBuffer output = null;
			
			// Without a footer the module output is dropped and only the header is kept, both in
			// the cache entry and in the page.
			if (footer == null) {
				output = new StringBuffer(header);
			} else {
				// Sized for the three parts so the buffer does not grow while appending.
				output = new StringBuffer(header.length() + moduleOutput.length() + footer.length());

				output.append(header).append(moduleOutput).append(footer);
			}
			
			// The expiration property may be null; it is passed to the cache as given.
			String expire = renderResponse.getProperty("portlet.expiration-cache");

			ElbedorPortlet module = pbox.getModule();

			PortletCache.cacheResponse(
					module, 
					pbox.getWindowState(), 
					pbox.getPortletMode(), 
					pbox.getId(), 
					renderResponse.getAbsoluteServerURL(), 
					output.toString(), 
					expire, 
					Boolean.TRUE);

			out.append(output);
		} else {
			// Non-cacheable path; as above, module output is appended only when a footer exists.
			out.append(frame.get("header"));

			if (frame.get("footer") != null) {
				out.append(moduleOutput);
				out.append(frame.get("footer"));
			}
		}
	}

	/**
	 * Fills the frame code's placeholders for one box and splits the result at the first <box>
	 * marker into header and footer.
	 */
	private String[] renderFrame(String frameCode, PBox pbox,
			ModuleStyle moduleStyle, PPortal pportal,
			ElbedorRenderResponse renderResponse, String moduleOutput) {
		// Empty frame code gives an empty header and an empty, non-null footer, so the module
		// output is still appended unframed.
		if (frameCode.length() > 0) {
			String moduleTitle = renderFrameModuleTitle(pbox, renderResponse);

			PNode curPNode = pbox.getPnode();

			// A non-empty title action turns the title into a link to a portal action for this
			// box.
			if (curPNode.getTitleAction().length() > 0) {
				boolean titleActionVisible = true;

				String titleAction = curPNode.getTitleAction();

				// Check whether the function is enabled
				if (titleAction.startsWith("on")) {
					// A title action such as "onedit" checks the box's "edit" action parameter. A
					// missing parameter leaves the link visible.
					BooleanParameter actionVisible = curPNode.getActionParameter(titleAction.substring(2));

					if (actionVisible != null) {
						titleActionVisible = actionVisible.booleanValue();
					}
				}

				if (titleActionVisible) {
					// Uses the same URL form as the box actions, so the click reaches
					// handlePortalAction with this box id.
					PortalURL portalUrl = portal.createPortalURL("r");

					portalUrl.setParameter("pboxid", pbox.getId());
					portalUrl.setParameter("action", curPNode.getTitleAction());

					moduleTitle = "<a href=\"" + portalUrl.toString() + "\">" + moduleTitle + "</a>";
					// <boxtitleurl> is replaced only when the link is shown; otherwise it stays in
					// the frame code as written.
					frameCode = MiscUtils.replaceAll(frameCode, "<boxtitleurl>", portalUrl.toString());
				}
			}

			frameCode = MiscUtils.replaceAll(frameCode, "<boxtitle>", moduleTitle);

			frameCode = MiscUtils.replaceAll(
				frameCode,
				MODULEID,
				pbox.getModuleId());

			// A style without a separator uses the empty string, so links are joined directly.
			String actionSeparator = pportal.getActionStyle( moduleStyle.getActionStyle()).getActionSeperator();

			if (actionSeparator == null) {
				actionSeparator = "";
			}

			boolean seperateWindowStateField = false;
			boolean seperatePortletMode = false;

			// indexOf > 0 means a placeholder at the very start of the frame code does not count
			// as present.
			if (frameCode.indexOf(WINDOWSTATES_PLACEHOLDER) > 0) {
				seperateWindowStateField = true;
			}

			if (frameCode.indexOf(PORTLETMODES_PLACEHOLDER) > 0) {
				seperatePortletMode = true;
			}

			// Action, portlet mode and window state links are built only when <boxaction> is
			// present; otherwise their own placeholders are left untouched.
			if (frameCode.indexOf(BOXACTION_PLACEHOLDER) > 0) {
				String portletModeString = renderFramePortletModes(pbox, pportal, moduleStyle, renderResponse, actionSeparator);
				String windowStateString = renderFrameWindowState(pbox, pportal, moduleStyle, renderResponse, actionSeparator);
				StringBuffer finalString = renderFrameActions(pbox, pportal, moduleStyle, renderResponse, actionSeparator);

				// Links without their own placeholder are appended after the plain actions:
				// portlet modes first, then window states.
				if (seperatePortletMode && portletModeString.length() > 0) {
					frameCode = MiscUtils.replaceAll(
						frameCode,
						PORTLETMODES_PLACEHOLDER,
						portletModeString.toString());
				} else if (!seperatePortletMode && portletModeString.length() > 0) {
					finalString.append(portletModeString.toString());
				}

				if (seperateWindowStateField && windowStateString.length() > 0) {
					frameCode = MiscUtils.replaceAll(
						frameCode,
						WINDOWSTATES_PLACEHOLDER,
						windowStateString.toString());
				} else if (!seperateWindowStateField && windowStateString.length() > 0) {
					finalString.append(windowStateString.toString());
				}

				frameCode = MiscUtils.replaceAll(
					frameCode,
					BOXACTION_PLACEHOLDER,
					finalString.toString());
			}

			String boxheader = "";
			String boxfooter = "";

			// For example, "<div>T<box></div>" splits into header "<div>T" and footer "</div>".
			if (frameCode.indexOf("<box>") >= 0) {
				boxheader = frameCode.substring(0, frameCode.indexOf("<box>"));
				boxfooter = frameCode.substring(frameCode.indexOf("<box>")+"<box>".length(), frameCode.length());
			} else {
				// A null footer tells renderFrame to omit the module output.
				boxheader = frameCode;
				boxfooter = null;
			}

			return new String[] {boxheader, boxfooter};
		}

		return new String[] {"", ""};
	}

	/**
	 * Prefers the title set by the portlet during render and falls back to the module id; either
	 * one is passed through the portal's i18n.
	 */
	private String renderFrameModuleTitle(PBox pbox, ElbedorRenderResponse renderResponse) {
		String moduleTitle = "";

		String title = renderResponse.getTitle();

		if (title != null && title.length() > 0) {
			moduleTitle = (portal.i18n(title)).toString();
		} else {
			moduleTitle = (portal.i18n(pbox.getModuleId())).toString();
		}

		return moduleTitle;
	}

	/**
	 * Builds one link per enabled box action that has an icon and maps to a portlet mode. Each
	 * link is a render URL that switches to that mode and carries the module's current render
	 * parameters.
	 */
	private String renderFramePortletModes(PBox pbox, PPortal pPortal,
			ModuleStyle moduleStyle, ElbedorRenderResponse renderResponse,
			String actionSeperator) {
		StringBuffer portletModeString = new StringBuffer();

		Iterator actions = pbox.getActions();

		while (actions.hasNext()) {
			String actionName = (String) actions.next();
			BooleanParameter booleanParameter = pbox.getActionParameter(
					actionName);

			if (booleanParameter.booleanValue()) {
				ActionStyle actionStyle = pPortal.getActionStyle(moduleStyle.getActionStyle());

				String actionIcon = actionStyle.getActionIcon(actionName);
				String actionAlt = actionStyle.getActionAlt(actionName);

				if (actionIcon != null) {
					PortletMode pm = pbox.getPnode().getPortletModeFor(
							actionName, pbox.getModule());

					// Actions that map to no portlet mode for this module are left to the other
					// two link builders.
					if (pm != null) {
						try {
							PortletURL portletUrl = renderResponse.createRenderURL();
	
							portletUrl.setPortletMode(pm);
	
							portletUrl.setParameters(portal.getRenderParameterMap(pbox.getModuleId()));
	
							String actionTemplate = pPortal.getActionStyle(moduleStyle.getActionStyle()).getActionTemplate();
	
							String actionUrl = MiscUtils.replaceAll(actionTemplate, ICON_CONSTANT, actionIcon);
							actionUrl = MiscUtils.replaceAll(actionUrl, URL_CONSTANT, portletUrl.toString());
							actionUrl = MiscUtils.replaceAll(actionUrl, ALT_CONSTANT, actionAlt);
							actionUrl = MiscUtils.replaceAll(actionUrl, MODULEID, pbox.getModuleId());
	
							// The separator follows every link, including the last.
							portletModeString.append(actionUrl).append(actionSeperator);
						} catch (PortletModeException e) {
							// A mode the portlet rejects is printed and its link omitted.
							e.printStackTrace();
						}
					}
				}
			}
		}

		return portletModeString.toString();
	}

	/**
	 * Builds window state links the same way as portlet modes, then lays them out in the fixed
	 * default order.
	 */
	private String renderFrameWindowState(PBox pbox, PPortal pPortal,
			ModuleStyle moduleStyle, ElbedorRenderResponse renderResponse,
			String actionSeperator) {
		HashMap wsMap = new HashMap();

		Iterator actions = pbox.getActions();

		while (actions.hasNext()) {
			String actionName = (String) actions.next();
			BooleanParameter booleanParameter = pbox.getActionParameter(
					actionName);

			if (booleanParameter.booleanValue()) {
				ActionStyle actionStyle = pPortal.getActionStyle(moduleStyle.getActionStyle());

				String actionIcon = actionStyle.getActionIcon(actionName);
				String actionAlt = actionStyle.getActionAlt(actionName);

				if (actionIcon != null) {
					WindowState ws = PNode.getWindowStateFor(actionName);

					if (ws != null) {
						try {
							PortletURL portletUrl = renderResponse.createRenderURL();

							portletUrl.setWindowState(ws);

							portletUrl.setParameters(portal.getRenderParameterMap(pbox.getModuleId()));

							String actionTemplate = pPortal.getActionStyle(moduleStyle.getActionStyle()).getActionTemplate();

							String actionUrl = MiscUtils.replaceAll(actionTemplate, ICON_CONSTANT, actionIcon);
							actionUrl = MiscUtils.replaceAll(actionUrl, URL_CONSTANT, portletUrl.toString());
							actionUrl = MiscUtils.replaceAll(actionUrl, ALT_CONSTANT, actionAlt);
							actionUrl = MiscUtils.replaceAll(actionUrl, MODULEID, pbox.getModuleId());

							// Keyed by window state, so a later action mapping to the same state
							// replaces the earlier link.
							wsMap.put(ws, actionUrl);
						} catch (WindowStateException e) {
							e.printStackTrace();
						}
					}
				}
			}
		}

		// Minimized, maximized and normal each take one slot; all other states go into rest in the
		// HashMap's iteration order.
		Iterator wsKeys = wsMap.keySet().iterator();
		StringBuffer restString = new StringBuffer();

		String minString = "";
		String maxString = "";
		String normString = "";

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

		// For example, with minimize and maximize links and separator "|", the result is
		// "minLink|maxLink|": the rest and normal slots become empty.
		String windowStateString = WINDOWSTATES_PLACEHOLDER_DEFAULTLAYOUT;
		windowStateString = MiscUtils.replaceAll(
			windowStateString,
			WS_CONSTANT_MIN,
			minString);
		windowStateString = MiscUtils.replaceAll(
			windowStateString,
			WS_CONSTANT_MAX,
			maxString);
		windowStateString = MiscUtils.replaceAll(
			windowStateString,
			WS_CONSTANT_NORM,
			normString);
		windowStateString = MiscUtils.replaceAll(
			windowStateString,
			WS_CONSTANT_REST,
			restString.toString());

		return windowStateString;
	}

	/**
	 * Builds links for enabled actions that are neither portlet modes nor window states. Each link
	 * is a portal URL carrying pboxid and "on" plus the action name, which handlePortalAction
	 * distributes as an event.
	 */
	private StringBuffer renderFrameActions(PBox pbox, PPortal pPortal,
			ModuleStyle moduleStyle, ElbedorRenderResponse renderResponse,
			String actionSeparator) {
		StringBuffer actionsString = new StringBuffer();

		Iterator actions = pbox.getActions();

		while (actions.hasNext()) {
			String actionName = (String) actions.next();
			BooleanParameter booleanParameter = pbox.getActionParameter(
					actionName);

			if (booleanParameter.booleanValue()) {
				ActionStyle actionStyle = pPortal.getActionStyle(moduleStyle.getActionStyle());

				String actionIcon = actionStyle.getActionIcon(actionName);
				String actionAlt = actionStyle.getActionAlt(actionName);

				if (actionIcon != null) {
					boolean isPMode = pbox.getPnode().isPortletMode(actionName);

					WindowState ws = PNode.getWindowStateFor(actionName);

					if ((ws == null) && (!isPMode)) {
						String actionTemplate = pPortal.getActionStyle(moduleStyle.getActionStyle()).getActionTemplate();
						PortalURL portalUrl = portal.createPortalURL("r");

						portalUrl.setParameter("pboxid", pbox.getId());
						portalUrl.setParameter("action", "on" + actionName);

						String actionUrl = MiscUtils.replaceAll(actionTemplate, ICON_CONSTANT, actionIcon);
						actionUrl = MiscUtils.replaceAll(actionUrl, URL_CONSTANT, portalUrl.toString());
						actionUrl = MiscUtils.replaceAll(actionUrl, ALT_CONSTANT, actionAlt);
						actionUrl = MiscUtils.replaceAll(actionUrl, MODULEID, pbox.getModuleId());
						actionsString.append(actionUrl);

						// Unlike the mode and state links, the separator is appended only when it
						// is non-empty.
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
	 * A box renders only when it has a module with a portlet context, is visible, and every
	 * non-optional parameter of its module descriptor has a non-null value.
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

			// check for mandatory portlet parameters
			PNode pnode = pbox.getPnode();
			ModuleDescriptor modDesc = pnode.getModuleDescriptor();
			
			// Initialize the module parameters
			pnode.getModuleParametersMap();

			Iterator itParameters = modDesc.getParameterNames().iterator();

			// The loop stops at the first missing required parameter.
			while (itParameters.hasNext() && ret) {

				String parameterName = (String) itParameters.next();
				ModuleParameter parameterObject = pnode.getModuleParameter(
						parameterName);
				ParameterDescriptor paramDescriptor = modDesc.
						getParameterDescriptor(parameterName);

				if ((!paramDescriptor.getOptional()) &&
						(parameterObject.getValue() == null)) {

					if (logger.isDebugEnabled()) {
						logger.debug(
								"Parameter: " + parameterName +
								" is required, but not set");
					}
					ret = false;
				}
			}
		} else {
			ret = false;
		}
        
		return ret;
	}

	/**
	 * Renders one box into out and returns its render response, or null when the box is skipped. A
	 * cached response for the session short-circuits the portlet render, and the returned response
	 * then carries no headers.
	 */
	private ElbedorRenderResponse renderPBox(Object requestId, PBox pbox,
			PPortal pportal, StringBuffer out) throws IOException,
			PortletException {
		ElbedorRenderResponse renderResponse = null;

		if (this.needsPBoxRendering(pbox, pportal)) {
			ElbedorPortlet module = pbox.getModule();
			String pboxStyleID = pbox.getPnode().getPnodeStyle();
			WindowState windowstate = pbox.getWindowState();
			ModuleStyle moduleStyle = pportal.getModuleStyle(pboxStyleID);
			// The frame is chosen by the window state's string form; a null frame means nothing at
			// all is appended for this box, even though the portlet rendered.
			String frameCode = moduleStyle.getFrameStyle4WindowState(windowstate.toString());
			String moduleOutput = "";
			String moduleId = module.getModuleId();

			renderResponse = new ElbedorRenderResponse(
				moduleId,
				pbox.getId(),
				this.portal.getAbsoluteUrl(),
				ObjectTransformer.getBoolean(module.getElbedorPortletContext().getStringModuleParameter("elbedor.actionurls.appendtimestamp"), true));

			ElbedorRenderRequest renderRequest;
			try {
				renderRequest = new ElbedorRenderRequest(
					module.getPortletRequest(),
					portal.getRenderParameters(moduleId),
					portal.getPublicRenderParameters(moduleId));
			} catch (NodeException e1) {
				// A failure reading the render parameters aborts this box, and the page render
				// catches the resulting exception.
				throw new PortletException(e1);
			}

			boolean cacheable = PortletCache.isCacheable(module);

			if (cacheable) {
				// The cache lookup is scoped to the current portal's HTTP session id, plus module,
				// window state, portlet mode, box id and server URL.
				String sessionId = Portal.getCurrentPortal().getRequest().getSession().getId();

				String cached = PortletCache.getCachedResponse(sessionId, module, pbox.getWindowState(), pbox.getPortletMode(), pbox.getId(), renderResponse.getAbsoluteServerURL());

				if (cached != null) {

					out.append(cached);

					return renderResponse;
				}
			}

			// A hidden box skips the portlet render, but its frame is still written with empty
			// module output.
			boolean hidden = ElbedorWindowState.HIDDEN.equals(pbox.getWindowState());

			if (!hidden) {
				try {

					pbox.render(renderRequest, renderResponse);

					switch (renderResponse.getOutputMethod()) {
					case ElbedorRenderResponse.OUTPUTMETHOD_UNDEFINED: // no output
						if(logger.isEnabledFor(Level.WARN)) {
							logger.warn("Portlet {"+moduleId+"} did not generate any output");
						}
						break;
					case ElbedorRenderResponse.OUTPUTMETHOD_STREAM: // binary output
						// Binary output is decoded as UTF-8 so it can be placed in the character
						// page.
						moduleOutput = new String(renderResponse.getBinaryData(), "UTF-8");
						if(logger.isEnabledFor(Level.WARN)) {
							logger.warn("Portlet {"+moduleId+"} generated binary output that had to be transformed into character data");
						}
						break;

					case ElbedorRenderResponse.OUTPUTMETHOD_WRITER: // character output
						moduleOutput = renderResponse.getCharacterData().toString();
						break;
					}
				} catch (Exception e) {
					logger.fatal("error while rendering module '" + pbox.getModuleId() + "' in pbox '" + pbox.getId() + "'", e);
				} catch (java.lang.Error e) {
					logger.fatal("error while rendering module '" + pbox.getModuleId() + "' in pbox '" + pbox.getId() + "'", e);
				}
			}

			if (frameCode != null) {
				try {
					RuntimeProfiler.beginMark("Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/Portal.doLifeCycle/render/UserPortalTemplate.render/PBox.render/renderFrame", requestId);

					// The cacheable flag decides whether the assembled frame is stored in
					// PortletCache.
					renderFrame(frameCode, pbox, moduleStyle, pportal, renderResponse, out, moduleOutput, cacheable);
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
	 * This method does render the whole template by calling the modules render
	 * function and appending the output to the given buffer.
	 *
	 * @param response   A reference to the HttpServletResponse instance which
	 *                   was given from to the service method
	 * @param output the buffer the rendered template-code is appended to
	 */
	@SuppressWarnings("deprecation")
	public void render(Object requestId, HttpServletResponse response, Portal portal, 
			StringBuffer output)
			throws IOException {

		// Iterates the structure built by initTemplate; pportal supplies the module and action
		// styles for every box.
		Iterator it = this.structure.iterator();
		PPortal pportal = this.masterTemplate.getParsedPortal();
        StringBuffer out = null;
		Poolable PooledSB = null;

        try {

            // A pooled buffer is used when a pool exists; otherwise a new one is sized from past
            // page lengths.
            if (stringBufferPool != null) {

                PooledSB = stringBufferPool.getInstance();

                out = (StringBuffer) PooledSB.getObject();

            } else {

				out = new StringBuffer(UserPortalTemplate.stringBufferCounter.getInitialSize());

			}
        } catch (Exception ex) {

            // If the pool throws, rendering continues with a fixed-size buffer and nothing is
            // returned to the pool.
            logger.error("couldn't create pool object, creating stringbuffers might slow down.", ex);
            out = new StringBuffer(TOTAL_OUTPUT_BUFFER);

		}

		// run throw structure and do a rendering of every item in structure
		while (it.hasNext()) {

			Object element = it.next();

			// Literal template text is copied unchanged; objects that are neither strings nor
			// boxes are skipped.
			if (element instanceof String) {
				out.append((String) element);
			} else if (element instanceof PBox) {
				try {
					PBox pbox = (PBox) element;
					pbox.getModule();
					ElbedorRenderResponse elbedorRenderResponse = null;

					try {
						RuntimeProfiler.beginMark("Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/Portal.doLifeCycle/render/UserPortalTemplate.render/PBox.render", requestId);

						elbedorRenderResponse = this.renderPBox(requestId, pbox,
								pportal, out);
					} finally {
						RuntimeProfiler.endMark("Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/Portal.doLifeCycle/render/UserPortalTemplate.render/PBox.render", requestId);
					}

					// Headers set by each box's portlet are added to the page response, so several
					// boxes can contribute values for the same header name.
					if (elbedorRenderResponse != null) {

						Iterator iter = elbedorRenderResponse.getHeaders().entrySet().iterator();

						while (iter.hasNext()) {

							Map.Entry entry = (Map.Entry) iter.next();
							Collection value = (Collection) entry.getValue();
							Iterator vIt = value.iterator();

							while (vIt.hasNext()) {

								String str = (String) vIt.next();

								response.addHeader((String) entry.getKey(), str);

							}
						}

						// A portlet can request a 303 redirect through this property; a later box
						// doing the same overwrites the Location header.
						String seeOtherLocation =  elbedorRenderResponse.getProperty("com.elbedor.portalnode.response.303");

						if(seeOtherLocation != null) {
							response.setStatus(HttpServletResponse.SC_SEE_OTHER);
							response.setHeader("Location", seeOtherLocation);
						}
					}
				} catch (Exception ex) {
					UserPortalTemplate.logger.fatal(
							"error while rendering module '" +
							((PBox) element).getModuleId() + "' in pbox '" +
							((PBox) element).getId() + "'", ex);

					// scan the exception strace for a ServletException
					Throwable cause = ex;
					// Walks the cause chain to the first ServletException and logs its root cause,
					// when it has one, in addition to the outer exception.
					Throwable rootCause = null;

					while (cause != null && rootCause == null) {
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

		// The page is post-processed only when it contains insert or pxnl tags. Insert tags are
		// filled first, so their output can still contain pxnl tags for the parser.
		if (out.indexOf("<insert") < 0 && out.indexOf("<pxnl") < 0) {
			output.append(out);
		} else {
			String htmloutput = out.toString();

			try {
				RuntimeProfiler.beginMark("Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/Portal.doLifeCycle/render/UserPortalTemplate.render/templateHelper", requestId);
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
					// The parser is set to show errors, skip dependency writing and evaluate, and
					// its result replaces the page text.
					XnlParser xnlParser = XnlParser.getInstance("pxnl");

					xnlParser.setShowErrors(true);
					xnlParser.setWriteDependencies(false);
					xnlParser.setEvaluate(true);
					htmloutput = xnlParser.parse(htmloutput);
				}
			} finally {
				RuntimeProfiler.endMark("Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/Portal.doLifeCycle/render/UserPortalTemplate.render/xnlParser", requestId);
			}

			output.append(htmloutput);
		}

		// The page content type is always text/html, whatever individual portlets set.
		String mimeType = "text/html";

		response.setContentType(mimeType);

		// The pooled buffer is released only after its content has been copied into output.
		if ((PooledSB != null) && (stringBufferPool != null)) {

			try {

				stringBufferPool.releaseInstance(PooledSB);

			} catch (Exception ex) {

				ex.printStackTrace();

			}
		}
		// The page length feeds the counter that sizes future unpooled buffers.
		if (out != null) {
			stringBufferCounter.addSample(out.length());
		}
	}

	/**
	 * Sets the status 304 if the portlet marked its response as not modified.
	 *
	 * @param response
	 * @param elbedorRenderResponse
	 * @return false if no response body may be written, true otherwise
	 */
	private static boolean handleResponseProperties(HttpServletResponse response, ElbedorRenderResponse elbedorRenderResponse) {

		// A true value for this property turns the response into 304 Not Modified, and the caller
		// then suppresses the body; an unset or unparsable value counts as false.
		String notModified = elbedorRenderResponse.getProperty("com.elbedor.portalnode.response.304");

		if (ObjectTransformer.getBoolean(notModified, false)) {

			response.setStatus(HttpServletResponse.SC_NOT_MODIFIED);

			return false;
		}
		
		return true;
	}

	/**
	 * This will return the pnode with the given ID which is stored in the
	 * pnodes HashMap
	 *
	 * @param pNodeId the ID which is searched for
	 * @return the PNode with ID PNodeId, null if no Node found
	 */
	public PNode getPNode(String pNodeId) {
		// Returns null for an unknown id, and also when the stored object is not a PNode, after
		// logging its type.
		PNode pNode = null;

		if (this.pNodes.containsKey(pNodeId)) {
			Object o = this.pNodes.get(pNodeId);

			if (o instanceof PNode) {
				pNode = (PNode) o;
			} else {
				UserPortalTemplate.logger.error(
						"the pnode with id '" + pNodeId +
						"' is of unexpected type " +
						o.getClass().getName());
			}
		}
		return pNode;
	}

	/**
	 * This will return the pbox with the given ID which is stored in the
	 * pboxes HashMap
	 *
	 * @param pBoxId the ID which is searched for
	 * @return the PBox with ID PBoxId, null if no Node found
	 */
	public PBox getPBox(String pBoxId) {
		// Returns null for an unknown id, and also when the stored object is not a PBox, after
		// logging its type.
		PBox pBox = null;

		if (this.pBoxMap.containsKey(pBoxId)) {
			Object o = this.pBoxMap.get(pBoxId);

			if (o instanceof PBox) {
				pBox = (PBox) o;
			} else {
				UserPortalTemplate.logger.error(
						"the pbox with id '" + pBoxId +
						"' is of unexpected type " +
						o.getClass().getName());
			}
		}
		return pBox;
	}

	/**
	 * @return the modules
	 */
	public Map<String, ElbedorPortlet> getModuleMap()  {
		// Returns the live map, so changes by the caller affect later lookups and renders.
		return modules;
	}

	/**
	 * This will replace an existing PNode with a new one parsed from the
	 * given code.
	 *
	 * @param PNodeID         ID of the PNode to be edited
	 * @param OverWriteString The new String for this PNode
	 */
	public void overWritePNode(String PNodeID, String OverWriteString, ModuleLoader loader, ElbedorPortlet module) throws SAXException {

		// Entity-provider path: the code is unmarshalled as an entity, and the resulting PNode
		// replaces any entry under the provider's id. No box is updated, since this path has none.
		if (portletEntitiesProvider != null) {
			try {
				Object newPnodeProviderObject = JAXBHelper.unmarshall("com.elbedor.portalnode.portalpages.entities", new InputSource(new StringReader(OverWriteString)));

				if (newPnodeProviderObject instanceof PNodeProvider) {
					PNodeProvider pnodeProvider = (PNodeProvider) newPnodeProviderObject;

					PNode pnode = new PNode(pnodeProvider, module, loader.getModuleDescriptor(pnodeProvider.getType()), portal);
					pNodes.put(pnodeProvider.getId(), pnode);
				} else {
					// Input that unmarshals to anything other than a PNodeProvider is rejected as
					// a SAXException.
					throw new SAXException("Error while setting new pnode code: " +
						"Code could not be parsed correclty into a pnode.");
				}
			} catch (JAXBException e) {
				throw new SAXException("Error while setting new pnode code", e);
			}
		} else {
			// Template path: the new PNode is applied to every box whose current pnode has the
			// same id, and it is stored in pNodes only when at least one such box exists.
			try {
				// parse the new String
				ParsedPNode ppNode = new ParsedPNode(OverWriteString);

				PNode pnode = new PNode(ppNode, module, loader.getModuleDescriptor(ppNode.getModuleType()), portal);
				// the first step is to find all pboxes in the structure which need this
				// pnode

				Iterator itStruct = this.structure.iterator();

				while (itStruct.hasNext()) {
					Object curObject = itStruct.next();

					if (curObject instanceof PBox) {
						PBox curBox = (PBox) curObject;
						PNode oldPNode = curBox.getPnode();

						if (oldPNode != null && oldPNode.getId().equals(pnode.getId())) {
							// it's the same pnode so it makes sense to replace
							// it.

							curBox.setPnode(pnode);
							// this is the same pnode so I don't need to check if
							// it could be replaced
							this.pNodes.put(ppNode.getId(), pnode);
						}
					}
				}
			} catch (SAXException ex) {
				logger.error("PNodeEditMode:: Problems while overwritting PNode Tag", ex);
				// Logged and rethrown, so the caller still receives the parse error.
				throw ex;
			}
		}
	}

	/**
	 * Empties both static pools; later renders keep working because they fall back to new buffers
	 * or pool new instances.
	 */
	public final static void clear() {
		if (stringBufferPool != null) {
			stringBufferPool.removeAll();
		}
		if (byteArrayOutputStreamPool != null) {
			byteArrayOutputStreamPool.removeAll();
		}
	}

	/**
	 * Returns all boxes from pBoxMap; with visibleOnly, the values are copied into a Vector before
	 * invisible boxes are removed, so pBoxMap itself is not changed.
	 */
	public PBox[] getPBoxes(boolean visibleOnly) {
		Collection pboxes = this.pBoxMap.values();
		
		if (visibleOnly) {
			pboxes =  new Vector(pboxes);
			Iterator iterator = pboxes.iterator();
			
			while (iterator.hasNext()) {
				PBox pbox = (PBox) iterator.next();
			
				if (!pbox.isVisible()) {
					iterator.remove();
				}
			}
		}
		return (PBox[]) pboxes.toArray(new PBox[pboxes.size()]);
	}

	/**
	 * Check whether the portletentitiesprovider was updated in any way.
	 * @param newPortletEntitiesProvider new portlet entities provider
	 * @return true if they differ, false if not
	 */
	public boolean portletEntitiesFileChanged(PortletEntitiesProvider newPortletEntitiesProvider) {
		// Compares the creation timestamps of the current and new provider with !=; returns false
		// whenever either provider is null, including for instances built from a master template.
		if(portletEntitiesProvider != null && newPortletEntitiesProvider != null) {
			return portletEntitiesProvider.getCreationTimestamp() != newPortletEntitiesProvider.getCreationTimestamp();
		}

		return false;

	}
}

package com.elbedor.portalnode.portalpages;

import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.lib.exception.InsufficientPrivilegesException;
import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.api.lib.resolving.Changeable;
import com.elbedor.api.lib.resolving.Resolvable;
import com.elbedor.api.portalnode.portlet.ElbedorPortlet;
import com.elbedor.api.portalnode.templateengine.TemplateNotFoundException;
import com.elbedor.api.portalnode.templateengine.TemplateProcessor;
import com.elbedor.lib.base.ListResolver;
import com.elbedor.lib.base.MapResolver;
import com.elbedor.lib.etc.StringUtils;
import com.elbedor.lib.log.NodeLogger;
import com.elbedor.lib.log.RuntimeProfiler;
import com.elbedor.portalnode.module.BooleanParameter;
import com.elbedor.portalnode.portal.ElbedorRenderRequest;
import com.elbedor.portalnode.portal.ElbedorRenderResponse;
import com.elbedor.portalnode.portal.Portal;
import com.elbedor.portalnode.portal.PortalURL;
import com.elbedor.portalnode.portal.PortletCache;
import com.elbedor.portalnode.portalpages.entities.JAXBactionsType;
import com.elbedor.portalnode.portalpages.entities.JAXBpropertiesType;
import com.elbedor.portalnode.portlet.PortletRequestContext;
import com.elbedor.portalnode.templateengine.PortalTemplateProcessor;
import com.elbedor.portalnode.templateparser.PNode;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.portlet.PortletException;
import javax.portlet.PortletMode;
import javax.portlet.PortletModeException;
import javax.portlet.PortletURL;
import javax.portlet.WindowState;
import javax.portlet.WindowStateException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * This is a representation of the PortalPage EO that can be rendered in a portal
 * 
 */
public class RenderablePortalPage implements Changeable {

	/**
	 * the portal page entity
	 */
	protected PortalPage portalPage;

	/**
	 * portal object
	 */
	protected Portal portal;

	/**
	 * request object
	 */
	protected HttpServletRequest request;

	/**
	 * response object
	 */
	protected HttpServletResponse response;

	/**
	 * Log object for this class
	 */
	protected NodeLogger logger = NodeLogger.getNodeLogger(this.getClass());

	/**
	 * Create instance of this renderable portal page for the given portal
	 * @param portal portal to render this page for
	 * @param portalPage the portal page to render
	 * @param request request object (for renderer)
	 * @param response response (for renderer)
	 */
	public RenderablePortalPage(Portal portal, PortalPage portalPage, HttpServletRequest request, HttpServletResponse response) {
		this.portal = portal;
		this.portalPage = portalPage;
		this.request = request;
		this.response = response;
	}

	/******** implementation of "Changeable" interface ********/

	/**
	 * Portal pages can resolved
	 * @return true
	 */
	public boolean canResolve() {
		return true;
	}

	/**
	 * Get content of the portal page (or one of some special properties)
	 * @param name name of the property
	 * @return value of the property
	 */
	public Object get(String name) {
		if ("id".equals(name)) {
			return portalPage.getId();
		} else if ("positions".equals(name)) {
			// The map is rebuilt on every call, so each lookup gets fresh providers and renderers
			// with no rendered content.
			Map posMap = new HashMap();

			if (portalPage.isSetPositions()) {
				JAXBpositionsType positions = portalPage.getPositions();
				JAXBpositionType[] posArray = positions.getPosition();

				for (int i = 0; i < posArray.length; i++) {
					// Positions are keyed by id. With duplicate ids the later one replaces the
					// earlier one. A page without positions yields an empty map.
					posMap.put(posArray[i].getId(), new PositionProvider((PortletPosition)posArray[i]));
				}
			}
			return new MapResolver(posMap);
		} else {
			return portalPage.get(name);
		}
	}

	/**
	 * Get content of the portal page (or one of some special properties)
	 * @param name name of the property
	 * @return value of the property
	 */
	public Object getProperty(String name) {
		return get(name);
	}

	/**
	 * Set property of portal page. Allows special properties to set the current
	 * portal page (id) as well as to reset the portal page
	 * @param name name of the property
	 * @param value value of the property
	 * @return true if the property has been set successfully, false if property has not been set
	 */
	public boolean setProperty(String name, Object value) throws InsufficientPrivilegesException {
		if ("id".equals(name)) {
			// The page id is handed to the portal, which switches the current page. A value that
			// cannot be turned into a string is passed on as null.
			portal.setPortalPage(ObjectTransformer.getString(value, null));
			return true;
		} else if ("reset".equals(name)) {
			portalPage.reset();
			return true;
		}

		return false;
	}

	/**
	 * Override toString() to return the portal page id
	 * @return id of the portal page
	 */
	public String toString() {
		return portalPage.getId();
	}

	/******** class for renderable portlet positions ********/
	
	public class PositionProvider implements Changeable {

		/**
		 * the position
		 */
		protected PortletPosition position;
		
		/**
		 * create instance of position renderer
		 * @param position position entity to render
		 */
		public PositionProvider(PortletPosition position) {
			this.position = position;
		}

		/******** interface "Changeable" implementations ********/

		/**
		 * Portlet positions can get resolved
		 * @return true
		 */
		public boolean canResolve() {
			return true;
		}

		/**
		 * getting content of the position
		 * @param name name of the property
		 * @return value of the property
		 */
		public Object get(String name) {
			if ("portlets".equals(name)) {
				List portletsList = new Vector();

				if (position.isSetPortlets()) {
					JAXBportletType[] portlets = position.getPortlets().getPortlet();

					for (int i = 0; i < portlets.length; i++) {
						try {
							// The index passed is the configured slot, so if a portlet fails to
							// load, the indexes of the following portlets are unchanged.
							portletsList.add(new PortletRenderer((PortletInPosition)portlets[i], position.getId(), i));
						} catch (PortletException e) {
							// A portlet that cannot be created is logged and left out of the list,
							// so the remaining portlets of the position still render.
							logger.error("Error while getting portlets for page {" + portalPage.getId() + "}", e);
						}
					}
				}

				return new ListResolver(portletsList);
			} else if ("id".equals(name)) {
				return position.getId();
			} else {
				return null;
			}
		}

		/**
		 * getting content of the position
		 * @param name name of the property
		 * @return value of the property
		 */
		public Object getProperty(String name) {
			return get(name);
		}

		/**
		 * set the property of the position
		 * @param name name of the property
		 * @param value value of the property
		 * @return true iff the property could be set
		 */
		public boolean setProperty(String name, Object value) throws InsufficientPrivilegesException {
			if ("portlets".equals(name)) {
				return position.setProperty(name, value);
			}
			return false;
		}

		/**
		 * Override toString() to return the position id
		 * @return position id
		 */
		public String toString() {
			return position.getId();
		}

	}
	
	/******** class for renderable portlets ********/

	public class PortletRenderer implements Changeable {

		/**
		 * portlet type - gives the combination of this portlet with position and
		 * rendering parameters
		 */
		protected PortletInPosition portletType;
		
		/**
		 * portlet instance
		 */
		protected ElbedorPortlet portlet;
		
		/**
		 * rendered portlet content
		 */
		protected String renderedPortletContent;
		
		/**
		 * source position id
		 */
		protected String positionId;
		
		/**
		 * portlet render request that will be passed to the portlet instance
		 * for rendering
		 */
		protected ElbedorRenderRequest renderRequest;
		
		/**
		 * portlet render response that will be passed to the portlet instance
		 * for rendering the content
		 */
		protected ElbedorRenderResponse renderResponse;

		/**
		 * Flag to indicate that this portlet is currently being rendered
		 */
		protected boolean rendering = false;
		
		/**
		 * Index of this portlet in the position
		 */
		protected Integer positionIndex;
		
		/**
		 * Create instance of this portlet renderer.
		 * @param portletType information about the portlet
		 * @param positionId id of the position it is rendered in
		 * @param positionIndex index of this portlet instance in the position
		 * @throw PortletException if the portlet could not be instantiated, 
		 * see the message of the exception for details
		 */
		public PortletRenderer(PortletInPosition portletType, String positionId, int positionIndex) throws PortletException {
			this.portletType = portletType;
			this.positionId = positionId;
			this.positionIndex = new Integer(positionIndex);

			// get portlet instance
			portlet = portal.getPortlet(portletType.getId());

			// No portlet registered under this id; the caller logs this and skips the slot.
			if (portlet == null) {
				throw new PortletException("Portlet {" + portletType.getId() + "} not found (should be in position {" + positionId + "} of page {" + portalPage.getId() + "})");
			}
			
			// create render response
			renderResponse = new ElbedorRenderResponse(portletType.getId(), positionId, portal.getAbsoluteUrl(), ObjectTransformer.getBoolean(
					portlet.getElbedorPortletContext().getStringModuleParameter("elbedor.actionurls.appendtimestamp"), true));
			renderResponse.setCookies(portal.getCookies());

			// create render request
			try {
				renderRequest = new ElbedorRenderRequest(portlet.getPortletRequest(), portal.getRenderParameters(portletType.getId()), portal.getPublicRenderParameters(portletType.getId()));
			} catch (NodeException e) {
				throw new PortletException(e);
			}
			// The window state and portlet mode from the position configuration are applied to the
			// request before any rendering.
			renderRequest.setWindowState(portletType.getWindowState());
			renderRequest.setPortletMode(portletType.getPortletMode());
		}

		/******** interface "Changeable" implementations ********/

		/**
		 * Portlet renderer can be resolved
		 * @return true
		 */
		public boolean canResolve() {
			return true;
		}

		/**
		 * Get content of the portlet
		 * @param name name of the content
		 * @return content
		 */
		public Object get(String name) {
			if ("id".equals(name)) {
				return portlet.getModuleId();
			} else if ("content".equals(name)) {
				try {
					return renderPortlet();
				} catch (Throwable e) {
					// Render errors are logged and shown as empty content, so one broken portlet
					// does not break the page.
					logger.fatal("Error while rendering portlet {" + portletType.getId() + "}", e);
					return "";
				}
			} else if ("title".equals(name)) {
				// The title is only known after the portlet has rendered, so rendering is forced
				// first. A render failure is logged and whatever title the response holds is still
				// returned, possibly null.
				try {
					renderPortlet();
				} catch (Throwable e) {
					logger.fatal("Error while rendering portlet {" + portletType.getId() + "}", e);
				}

				return renderResponse.getTitle();
			} else if ("parameters".equals(name)) {
				return portlet.get("parameters");
			} else if ("properties".equals(name)) {
				return portlet.get("properties");
			} else if ("titleaction".equals(name)) {
				PNode pNode = portal.getPNode(portletType.getId());
				String titleActionName = pNode.getTitleAction();
				
				if (!StringUtils.isEmpty(titleActionName)) {
					PortletMode portletMode = pNode.getPortletModeFor(titleActionName, portlet);
					WindowState windowState = PNode.getWindowStateFor(titleActionName);

					ActionRenderer actionRenderer = new ActionRenderer(titleActionName, positionId, portletType.getId(), portletMode, windowState, renderResponse);
					JAXBactionsType.ActionType pnodeActionType = pNode.getActionType(titleActionName);
					JAXBactionsType.ActionType defaultActionType = portal.getInitializer().getPortletEntities()
						.getDefaultActionType(titleActionName);
					actionRenderer.setActionTypes(pnodeActionType, defaultActionType);

					return actionRenderer;
				} else {
					return null;
				}
			} else if ("actions".equals(name)) {
				// The four action lists differ only in which kinds are included: all, window state
				// only, portlet mode only, or neither.
				return getPnodeActions(true, true);
			} else if ("windowstateactions".equals(name)) {
				return getPnodeActions(true, false);
			} else if ("portletmodeactions".equals(name)) {
				return getPnodeActions(false, true);
			} else if ("otheractions".equals(name)) {
				return getPnodeActions(false, false);
			} else if ("portletreload".equals(name)) {
				PNode pNode = portal.getPNode(portletType.getId());
				StringBuffer buffer = new StringBuffer();

				buffer.append("elbedor-portlet");
				
				// global parameters
				Boolean globalReload = ObjectTransformer.getBoolean(portal.getPortalParameter("portal.portletreload"), null);
				Boolean globalReloadReplaceAll = ObjectTransformer.getBoolean(portal.getPortalParameter("portal.portletreload.allclasses"), null);
				String globalReloadReplaceClasses = ObjectTransformer.getString(portal.getPortalParameter("portal.portletreload.replaceclasses"), null);
				Boolean globalReloadReplaceLink = ObjectTransformer.getBoolean(portal.getPortalParameter("portal.portletreload.replacelink"), null);
				Boolean globalReloadReplaceForm = ObjectTransformer.getBoolean(portal.getPortalParameter("portal.portletreload.replaceform"), null);
				
				// portlet parameters
				Boolean portletReload = ObjectTransformer.getBoolean(pNode.getModuleParameter("elbedor.portletreload"), null);
				Boolean portletReloadReplaceAll = ObjectTransformer.getBoolean(pNode.getModuleParameter("elbedor.portletreload.allclasses"), null);
				Boolean portletReloadReplaceLink = ObjectTransformer.getBoolean(pNode.getModuleParameter("elbedor.portletreload.replacelink"), null);
				Boolean portletReloadReplaceForm = ObjectTransformer.getBoolean(pNode.getModuleParameter("elbedor.portletreload.replaceform"), null);
				String portletReloadReplaceClasses = ObjectTransformer.getString(pNode.getModuleParameter("elbedor.portletreload.replaceclasses"), null);
				
				// resulting parameters
				boolean reloadEnabled = ObjectTransformer.getBoolean(portletReload, ObjectTransformer.getBoolean(globalReload, false));
				boolean replaceAll = ObjectTransformer.getBoolean(portletReloadReplaceAll, ObjectTransformer.getBoolean(globalReloadReplaceAll, true));
				boolean replaceLink = ObjectTransformer.getBoolean(portletReloadReplaceLink, ObjectTransformer.getBoolean(globalReloadReplaceLink, true));
				boolean replaceForm = ObjectTransformer.getBoolean(portletReloadReplaceForm, ObjectTransformer.getBoolean(globalReloadReplaceForm, true));
				// Portlet replace classes replace the portal ones entirely rather than being added
				// to them.
				String replaceClasses = ObjectTransformer.getString(portletReloadReplaceClasses, globalReloadReplaceClasses);

				// compose settings
				if (reloadEnabled) {
					buffer.append(" elbedor-portletreload");
					if (replaceAll) {
						buffer.append(" elbedor-portletreload-replace-all");
					}
					if (replaceForm) {
						buffer.append(" elbedor-portletreload-replace-form");
					}
					if (replaceLink) {
						buffer.append(" elbedor-portletreload-replace-link");
					}
					if (replaceClasses != null) {
						String[] classes = replaceClasses.split(",");
						buffer.append(" ").append(StringUtils.merge(classes, " ", "elbedor-portletreload-classes-", ""));
					}
				}
				
				return buffer.toString();
			} else if ("windowstate".equals(name)) {
				return portletType.getWindowState();
			} else if ("portletmode".equals(name)) {
				return portletType.getPortletMode();
			} else {
				return null;
			}
		}
		
		/**
		 * Get the PNode actions as list optionally selected by type
		 * @param includeWindowStateActions whether to include windowstate actions in the list
		 * @param includePortletModeActions whether to include portlet mode actions in the list
		 * @return list of pnode actions
		 */
		private List getPnodeActions(boolean includeWindowStateActions, boolean includePortletModeActions) {
			PNode pNode = portal.getPNode(portletType.getId());
			
			List actions = new Vector();
			
			for (Iterator i = pNode.getActions(); i.hasNext();) {
				String actionName = i.next().toString();
				
				BooleanParameter booleanParameter = pNode.getActionParameter(actionName);
				
				// Actions whose parameter is false are left out of every list.
				if (booleanParameter.booleanValue()) {
					PortletMode portletMode = pNode.getPortletModeFor(actionName, portlet);
					WindowState windowState = PNode.getWindowStateFor(actionName);

					boolean portletModeAction = pNode.isPortletMode(actionName);
					boolean windowStateAction = pNode.isWindowState(actionName);
					
					// Skip actions whose kind was not requested. An action that is both a window
					// state and a portlet mode action is dropped if either kind is excluded.
					if ((windowStateAction && !includeWindowStateActions) || (portletModeAction && !includePortletModeActions)) {
						continue;
					}
					// Keep a portlet mode action only if a mode was resolved for it, and a window
					// state action only if a state was resolved. Actions of neither kind are
					// always kept.
					if (!((portletModeAction && (portletMode != null)) || (windowStateAction && windowState != null) || ((!portletModeAction) && (!windowStateAction)))) {
						continue;
					}

					ActionRenderer actionRenderer = new ActionRenderer(actionName, positionId, portletType.getId(), portletMode, windowState, renderResponse);
					JAXBactionsType.ActionType pnodeActionType = pNode.getActionType(actionName);
					JAXBactionsType.ActionType defaultActionType = portal.getInitializer().getPortletEntities()
						.getDefaultActionType(actionName);
					actionRenderer.setActionTypes(pnodeActionType, defaultActionType);
					actions.add(actionRenderer);
				}
			}
			return actions;
		}

		/**
		 * Get content of the portlet
		 * @param name name of the content
		 * @return content
		 */
		public Object getProperty(String name) {
			return get(name);
		}

		/**
		 * Render the portlet instance and return the rendered content
		 * @return rendered content of the portlet
		 * @throws Throwable
		 */
		protected String renderPortlet() throws Throwable {
			// Invisible portlets are never rendered. "content" is then "", and "title" returns
			// whatever the response already holds.
			if (!isVisible()) {
				return "";
			}

			// The rendered content is kept after the first call, so "content" and "title" together
			// render the portlet only once per renderer. A failed render leaves "" here, so later
			// calls return "" without trying again.
			if (renderedPortletContent == null) {
				String portletClass = Portal.getElbedorPortletClass(portlet);

				try {
					RuntimeProfiler.beginMark("Portlet.render", portletClass);
					RuntimeProfiler.beginMark("Portlet.render/instance", portlet.getModuleId());

					PortletRequestContext.set(portal, renderRequest, renderResponse, portlet);
					Map position = new HashMap();

					position.put("id", positionId);
					position.put("index", ObjectTransformer.getInteger(positionIndex, null));
					PortletRequestContext.pushPosition(position);
					portlet.render(renderRequest, renderResponse);

					// 0: no output, 1: binary output, 2: character output
					switch (renderResponse.getOutputMethod()) {
					case ElbedorRenderResponse.OUTPUTMETHOD_UNDEFINED:
						renderedPortletContent = "";
						logger.warn("Portlet {" + portletType.getId() + "} did not generate any output");
						break;

					case ElbedorRenderResponse.OUTPUTMETHOD_STREAM:
						// Binary output is always decoded as UTF-8, whatever encoding the portlet
						// used.
						renderedPortletContent = new String(renderResponse.getBinaryData(), "UTF-8");
						logger.warn("Portlet {" + portletType.getId() + "} generated binary output that had to be transformed into character data");
						break;

					case ElbedorRenderResponse.OUTPUTMETHOD_WRITER:
						renderedPortletContent = renderResponse.getCharacterData().toString();
						break;
					}

					// handle SEE OTHER response property
					String seeOtherLocation = renderResponse.getProperty("com.elbedor.portalnode.response.303");

					// if the portlet wants to redirect to a location, we will do so
					if (seeOtherLocation != null) {
						// The portlet asked for a redirect through a response property. The 303
						// status and Location are set on the servlet response, while the rendered
						// content is still produced.
						response.setStatus(HttpServletResponse.SC_SEE_OTHER);
						response.setHeader("Location", seeOtherLocation);
					}

					// handle markup head elements
					String[] headMarkup = renderResponse.getPropertyValues("javax.portlet.markup.head.element");

					if (headMarkup.length > 0) {
						// The head elements of all portlets rendered in this request collect in
						// one shared list on the request. It is created by the first portlet that
						// contributes any.
						List headMarkupList = (List) request.getAttribute("javax.portlet.markup.head.element");

						if (headMarkupList == null) {
							headMarkupList = new Vector(headMarkup.length);
							request.setAttribute("javax.portlet.markup.head.element", headMarkupList);
						}
						for (int i = 0; i < headMarkup.length; i++) {
							headMarkupList.add(headMarkup[i]);
						}
					}
				} catch (Throwable ex) {
					// in case of an error, an empty string will be displayed
					renderedPortletContent = "";
					throw ex;
				} finally {
					// These steps run even when rendering throws, so the next portlet rendered in
					// this request does not inherit this portlet's position or request context.
					PortletRequestContext.popPosition();
					PortletRequestContext.reset();
					RuntimeProfiler.endMark("Portlet.render/instance", portlet.getModuleId());
					RuntimeProfiler.endMark("Portlet.render", portletClass);
				}
			}
			return renderedPortletContent;
		}

		/**
		 * Override toString to render the portlet and wrap in the portletframe
		 * @return rendered output of the portlet in the portlet frame
		 */
		public String toString() {
			// recursive rendering of the portlet is not allowed
			if (rendering) {
				return portlet.getModuleId();
			}
			
			// Visibility is read once and used both for the cache key and to choose the frame
			// type, so the two always agree.
			Boolean visible = isVisible();
			
			// check whether the portlet is statically cacheable and in that
			// case use the cached content if possible
			boolean cacheable = PortletCache.isCacheable(portlet);

			if (logger.isDebugEnabled()) {
				logger.debug("Portlet " + portlet.getModuleId() + " is " + (cacheable ? "" : "not ") + "cacheable");
			}

			// Cache key for this slot within the page, e.g. page "home", position "left", index 2
			// gives "home/left/2".
			String portletPosId = portalPage.getId() + "/" + positionId + "/" + positionIndex;

			// Cached output is looked up per session, window state, portlet mode, slot, server URL
			// and visibility. Any change to one of these misses the cache.
			if (cacheable) {
				String sessionId = Portal.getCurrentPortal().getRequest().getSession().getId();
				String cached = PortletCache.getCachedResponse(sessionId, portlet, portletType.getWindowState(), portletType.getPortletMode(), portletPosId, renderResponse.getAbsoluteServerURL(), visible);

				if (cached != null) {
					if (logger.isDebugEnabled()) {
						logger.debug("Found cached content for portlet " + portlet.getModuleId());
					}
					return cached;
				} else {
					if (logger.isDebugEnabled()) {
						logger.debug("Could not find cached content for portlet " + portlet.getModuleId());
					}
				}
			}

			// The processor comes from the template manager and is handed back in the finally
			// block, whatever the outcome.
			PortalTemplateProcessor processor = (PortalTemplateProcessor) portal.getTemplateManager().getTemplateProcessor((ElbedorPortlet) null, null);

			try {
				rendering = true;
				processor.put("portlet", this);
				Map position = new HashMap();

				position.put("id", positionId);
				position.put("index", positionIndex);
				processor.put("position", position);

				// process the portlet frame
				TemplateProcessor.SpecificationItem[] mandatoryItems = new TemplateProcessor.SpecificationItem[] {
					processor.getSpecificationItem("type", visible ? "portletframe" : "invisibleportletframe")
				};
				TemplateProcessor.SpecificationItem[] optionalItems = new TemplateProcessor.SpecificationItem[] {
					processor.getSpecificationItem("portlet", portletType.getId()),
					processor.getSpecificationItem("portalpage", portalPage.getId()),
					processor.getSpecificationItem("windowstate", portletType.getWindowstate().toLowerCase()),
					processor.getSpecificationItem("style", portal.getPNode(portletType.getId()).getPnodeStyle()),
					processor.getSpecificationItem("position", positionId)
				};

				String renderedOutput = processor.getOutput(mandatoryItems, optionalItems, portal);

				if (cacheable) {
					String expire = renderResponse.getProperty("portlet.expiration-cache");
					PortletCache.cacheResponse(portlet, portletType.getWindowState(), portletType.getPortletMode(), portletPosId, renderResponse.getAbsoluteServerURL(), renderedOutput, expire, visible);
					if (logger.isDebugEnabled()) {
						logger.debug("Cached content of portlet " + portlet.getModuleId());
					}
				}

				return renderedOutput;
			} catch (TemplateNotFoundException ex) {
				// For an invisible portlet, a missing invisible frame template is expected.
				// Nothing is logged, and when cacheable an empty string is cached, so the lookup
				// is not repeated until the cache entry expires.
				if (visible) {
					NodeLogger.getLogger(getClass()).error("error while rendering portlet {" + portletType.getId() + "} in position {" + positionId + "} in portal page {" + portalPage.getId() + "}", ex);
				} else {
					if (cacheable) {
						String expire = renderResponse.getProperty("portlet.expiration-cache");
						PortletCache.cacheResponse(portlet, portletType.getWindowState(), portletType.getPortletMode(), portletPosId, renderResponse.getAbsoluteServerURL(), "", expire, visible);
					}
				}

				return "";
			} catch (Exception ex) {
				NodeLogger.getLogger(getClass()).error("error while rendering portlet {" + portletType.getId() + "} in position {" + positionId + "} in portal page {" + portalPage.getId() + "}", ex);
				return "";
			} finally {
				if (processor != null) {
					portal.getTemplateManager().returnTemplateProcessor(processor);
				}
				rendering = false;
			}
		}

		/**
		 * Override equals to return whether the other renderer holds the same portlet type
		 * @param obj object to compare to
		 * @return true if the portlet types are the same, false if not
		 */
		public boolean equals(Object obj) {
			return obj instanceof PortletRenderer && portletType.equals(((PortletRenderer) obj).portletType);
		}

		/**
		 * Override hashCode so this object will behave the same as the portletType
		 * @return portlet type hash code
		 */
		public int hashCode() {
			return portletType.hashCode();
		}

		/**
		 * Implementation of interface "Changeable": set the property of the portlet
		 * @param name name of the property
		 * @param value value of the property
		 * @return true if the property has been set, false if not
		 */
		public boolean setProperty(String name, Object value) throws InsufficientPrivilegesException {
			if ("windowstate".equals(name)) {
				// A null value leaves the current window state unchanged.
				portletType.setWindowstate(ObjectTransformer.getString(value, portletType.getWindowstate()));
				return true;
			} else if ("portletmode".equals(name)) {
				// A null value leaves the current portlet mode unchanged.
				portletType.setPortletMode(ObjectTransformer.getString(value, portletType.getPortletMode().toString()));
				return true;
			}
			return false;
		}

		/**
		 * Get the visibility flag for this portlet
		 * @return visibility
		 */
		protected boolean isVisible() {
			PNode pNode = portal.getPNode(portletType.getId());
			
			// A portlet without a pnode is treated as invisible, so it is never rendered.
			if (pNode == null) {
				return false;
			}
			
			BooleanParameter visibility = pNode.getVisibleParameter();
			
			if (visibility != null) {
				// Without a visibility parameter the portlet is visible.
				return visibility.booleanValue();
			} else {
				return true;
			}
		}
		
	}

	/**
	 * Renderer for an action
	 */
	public class ActionRenderer implements Resolvable {

		/**
		 * rendered URL for the action
		 */
		protected String renderedUrl;

		/**
		 * portlet mode where the action leads to display the portlet
		 */
		protected PortletMode portletMode;

		/**
		 * window state where the action leads to display the portlet
		 */
		protected WindowState windowState;

		/**
		 * id of the action
		 */
		protected String id;
		
		/**
		 * id of the referenced position
		 */
		protected String positionId;
		
		/**
		 * id of the referenced portlet
		 */
		protected String portletId;
		
		/**
		 * render response
		 */
		protected ElbedorRenderResponse renderResponse;

		/**
		 * pnode action type
		 */
		private JAXBactionsType.ActionType pnodeActionType;
		
		/**
		 * default action type
		 */
		private JAXBactionsType.ActionType defaultActionType;
		
		/**
		 * properties provider
		 */
		private ActionPropertiesProvider propertiesProvider = new ActionPropertiesProvider();
		
		/**
		 * Create instance of action renderer
		 * @param actionId id of the action
		 * @param positionId id of the position
		 * @param portletId id of the portlet instance
		 * @param portletMode portlet mode where the action leads to display the portlet
		 * @param windowState window state where the action leads to display the portlet
		 * @param renderResponse portlet response
		 */
		public ActionRenderer(String actionId, String positionId, String portletId, PortletMode portletMode, WindowState windowState, ElbedorRenderResponse renderResponse) {
			// Action ids are lower-cased, so "id" and the "action" URL parameter are always lower
			// case.
			this.id = actionId.toLowerCase();
			this.positionId = positionId;
			this.portletId = portletId;
			this.portletMode = portletMode;
			this.windowState = windowState;
			this.renderResponse = renderResponse;
		}
		
		/**
		 * set the action types (from pnode and defaults)
		 * @param pnodeActionType action type from pnode
		 * @param defaultActionType default action type
		 */
		public void setActionTypes(JAXBactionsType.ActionType pnodeActionType, JAXBactionsType.ActionType defaultActionType) {
			this.pnodeActionType = pnodeActionType;
			this.defaultActionType = defaultActionType;
		}

		/**
		 * Get the rendered Url
		 * @return rendered url
		 * @throws PortletModeException
		 * @throws WindowStateException
		 */
		protected String getRenderedUrl() throws PortletModeException, WindowStateException {
			// The URL is built once and reused for later lookups on this action.
			if (renderedUrl == null) {
				// special case for portal URL: when neither portlet mode, nor window state are given, it is a portal URL
				if ((portletMode == null) && (windowState == null)) {
					PortalURL portalUrl = portal.createPortalURL("r");

					portalUrl.setParameter("portalpage", portalPage.getId());
					portalUrl.setParameter("position", positionId);
					portalUrl.setParameter("portlet", portletId);
					portalUrl.setParameter("action", id);
					renderedUrl =portalUrl.toString();
				} else {
					PortletURL portletUrl = renderResponse.createRenderURL();

					// The portlet's current render parameters are carried over, so the URL keeps
					// its state and changes only mode and/or window state.
					portletUrl.setParameters(portal.getRenderParameterMap(portletId));
					if (portletMode != null)
						portletUrl.setPortletMode(portletMode);
					if (windowState != null)
						portletUrl.setWindowState(windowState);
					renderedUrl =portletUrl.toString();
				}
			}

			return renderedUrl;
		}

		/******** interface "Resolvable" implementation ********/

		/**
		 * Actions can be resolved
		 * @return true
		 */
		public boolean canResolve() {
			return true;
		}

		/**
		 * Get action related data
		 * @param name name of the datum
		 * @return data
		 */
		public Object get(String name) {
			if ("id".equals(name)) {
				return id;
			} else if ("portletmode".equals(name)) {
				return portletMode;
			} else if ("windowstate".equals(name)) {
				return windowState;
			} else if ("url".equals(name)) {
				try {
					return getRenderedUrl();
				} catch (Exception e) {
					logger.error("Error while rendering url for action {" + id + "}", e);
					return null;
				}
			} else if ("icon".equals(name)) {
				// Icon and alt from the pnode action type take precedence over the default action
				// type; null when neither sets them.
				if (pnodeActionType != null && pnodeActionType.isSetIcon())
					return pnodeActionType.getIcon();
				if (defaultActionType != null && defaultActionType.isSetIcon())
					return defaultActionType.getIcon();
				return null;
			} else if ("alt".equals(name)) {
				if (pnodeActionType != null && pnodeActionType.isSetAlt())
					return pnodeActionType.getAlt();
				if (defaultActionType != null && defaultActionType.isSetAlt())
					return defaultActionType.getAlt();
				return null;
			} else if ("properties".equals(name)) {
				return propertiesProvider;
			} else {
				return null;
			}
		}

		/**
		 * Get action related data
		 * @param name name of the datum
		 * @return data
		 */
		public Object getProperty(String name) {
			return get(name);
		}
		
		public class ActionPropertiesProvider implements Resolvable {

			/**
			 * this can be resolved
			 */
			public boolean canResolve() {
				return true;
			}

			/**
			 * get a property
			 */
			public Object get(String key) {
				JAXBpropertiesType.PropertyType property = null;
				
				// A property defined on the pnode action type hides the default one with the same
				// id, even when its content is empty.
				if (pnodeActionType != null && pnodeActionType.isSetProperties())
					property = findProperty(pnodeActionType.getProperties().getProperty(), key);
				if (property == null && defaultActionType != null && defaultActionType.isSetProperties())
					property = findProperty(defaultActionType.getProperties().getProperty(), key);
				if (property == null)
					return null;
				else {
					// Only the first content element is used, trimmed; a property with no content
					// resolves to null.
					Object [] content = property.getContent();
					if (content != null && content.length > 0)
						return content[0].toString().trim();
					else
						return null;
				}
			}
			
			/**
			 * The first property with a matching id is returned.
			 */
			private JAXBpropertiesType.PropertyType findProperty(JAXBpropertiesType.PropertyType [] property, String key) {
				for (int i = 0; i < property.length; i++)
					if (key.equals(property[i].getId()))
						return property[i];
				return null;
			}

			/**
			 * get a property
			 */
			public Object getProperty(String key) {
				return get(key);
			}
		}
	}
}

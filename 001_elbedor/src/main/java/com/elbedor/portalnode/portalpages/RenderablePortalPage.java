/*
 * Exposes one portal page to the template engine as a tree of resolvable objects: the page yields
 * positions, each position yields portlet renderers, and each portlet renderer yields action
 * renderers. Every inner object reads the enclosing instance's portal, page, request and response.
 * A PortletRenderer renders its portlet lazily and keeps the content, so "content" and "title"
 * queries render at most once. Its toString wraps the portlet in a frame template and reads and
 * fills PortletCache when the portlet is cacheable. A rendering flag stops toString from
 * rebuilding the frame while that frame is being produced.
 */
package com.elbedor.portalnode.portalpages;

import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.lib.exception.InsufficientPrivilegesException;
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
 * This class is a resolvable wrapper around a PortalPage object.
 * It provides the page id, a map of position providers (which in turn
 * provide renderers for the portlets in the positions) and the other
 * properties of the page.
 */
public class RenderablePortalPage implements Changeable {
    
    /**
     * Shared by the non-static inner classes: every PositionProvider, PortletRenderer and
     * ActionRenderer created here reads these fields of its enclosing instance, so one outer
     * object belongs to one request/response pair.
     */
    protected PortalPage portalPage;
    protected Portal portal;
    protected HttpServletRequest request;
    protected HttpServletResponse response;
	protected NodeLogger logger;
    
    /**
     * Create a new instance
     */
    public RenderablePortalPage(Portal portal, PortalPage portalPage, HttpServletRequest request, HttpServletResponse response) {
        // The logger is created for the runtime class, and the inner classes log through it as
        // well.
        this.logger = NodeLogger.getNodeLogger(getClass());
		this.portal = portal;
        this.portalPage = portalPage;
        this.request = request;
        this.response = response;
    }
    
	public boolean canResolve() {
		return true;
	}

	/**
	 * "id" and "positions" are answered here, and every other name goes to the page itself. Each
	 * "positions" query builds new providers, so renderers reached through one query keep their
	 * rendered content separate from those of another query.
	 */
	public Object get(String name) {
		if ("id".equals(name)) {
			return portalPage.getId();
		} else if ("positions".equals(name)) {
            
            // if the position property was queried, the page will not be rendered, just a map
            // of position ids and providers will be returned.
			Map positionProviders = new HashMap();

			// A page without positions yields an empty map resolver, not null.
			if (portalPage.isSetPositions()) {
				JAXBpositionsType positions = portalPage.getPositions();
				JAXBpositionType[] positionsArray = positions.getPosition();
				for (int i = 0; i < positionsArray.length; i++) {
					// Providers are keyed by position id, so if two positions share an id, the
					// later one replaces the earlier in the HashMap.
					positionProviders.put(positionsArray[i].getId(), new PositionProvider((PortletPosition) positionsArray[i]));
				}
			}
			return new MapResolver(positionProviders);
		} else {
			return portalPage.get(name);
		}
	}

	/**
	 * Get a property of the page.
	 * @param name name of the property
	 * @return value of the property
	 */
	public Object getProperty(String name) {
		return get(name);
	}

	/**
	 * Set property
	 * @param name name of the property
	 * @param value new value
	 * @return true if setting was possible, false otherwise
	 * @throws InsufficientPrivilegesException
	 */
	public boolean setProperty(String name, Object value) throws InsufficientPrivilegesException {
		// Setting "id" leaves this wrapper's page untouched and asks the portal to switch to the
		// page named by the value, which becomes null if the value cannot be turned into a string.
		// Both accepted names return true, and every other name returns false.
		if ("id".equals(name)) {
			portal.setPortalPage(ObjectTransformer.getString(value, null));
			return true;
		} else if ("reset".equals(name)) {
			portalPage.reset();
			return true;
		}
		return false;
	}
    
    /**
     * Writing the page object into template output prints its id.
     */
    public String toString() {
        return portalPage.getId();
    }

    /**
     * Inner class for each page's position
     */
    public class PositionProvider implements Changeable {

    	protected PortletPosition position;

    	/**
    	 * Create an instance for a portlet position
    	 * @param position the portlet position
    	 */
    	public PositionProvider(PortletPosition position) {
    		// The position definition is kept as given, and each query reads it again.
    		this.position = position;
    	}

		public boolean canResolve() {
			return true;
		}

		/**
		 * Get the property of the position
		 * @param name name of the property
		 * @return the value of the property or null
		 */
		public Object get(String name) {
    		// Each "portlets" query builds a new list. The loop counter i is the portlet's place
    		// in the position definition and becomes its position index. Portlets that fail to
    		// construct are logged and skipped, so if the second of three is missing, the list
    		// holds the entries with indexes 0 and 2.
    		if ("portlets".equals(name)) {
    			List portlets = new Vector();
    			if (position.isSetPortlets()) {
    				JAXBportletType[] positionPortlets = position.getPortlets().getPortlet();
    				for (int i = 0; i < positionPortlets.length; i++) {
						try {
							portlets.add(new PortletRenderer((PortletInPosition) positionPortlets[i], position.getId(), i));
						} catch (PortletException e) {
							logger.error("Error while getting portlets for page {" + portalPage.getId() + "}", e);
						}
					}
    			}
                return new ListResolver(portlets);
    		} else if ("id".equals(name)) {
    			return position.getId();
    		} else {
    			// Only "portlets" and "id" resolve, and any other name yields null.
    			return null;
    		}
    	}

		public Object getProperty(String name) {
			return get(name);
		}

		public boolean setProperty(String name, Object value) throws InsufficientPrivilegesException {
			if ("portlets".equals(name)) {
				// Only "portlets" is writable. It is handed to the position definition, and its
				// result is returned as is.
				return position.setProperty(name, value);
			}
			return false;
		}

		public String toString() {
			return position.getId();
		}
    }

    /**
     * Inner class for each portlet
     */
	public class PortletRenderer implements Changeable {

		protected PortletInPosition portletType;
        protected ElbedorPortlet portlet;
		protected String positionId;
        /**
         * Stays null until the first successful or failed render. After that, later "content" and
         * "title" queries reuse it.
         */
        protected String renderedPortletContent;
        protected ElbedorRenderRequest renderRequest;
        protected ElbedorRenderResponse renderResponse;
        /**
         * True only while toString is producing the frame template.
         */
        protected boolean rendering = false;
		protected Integer positionIndex;

		/**
		 * Throws PortletException when the portal knows no portlet with this id.
		 * PositionProvider.get catches it and skips the entry.
		 */
		public PortletRenderer(PortletInPosition portletType, String positionId, int positionIndex) throws PortletException {
			this.portletType = portletType;
			this.positionId = positionId;
			this.positionIndex = new Integer(positionIndex);
            this.portlet = portal.getPortlet(portletType.getId());
			if (portlet == null) {
				throw new PortletException("Portlet {" + portletType.getId() + "} not found (should be in position {" + positionId + "} of page {" + portalPage.getId() + "})");
			}
            // Action URLs built from this response get a timestamp unless the portlet's module
            // parameter "elbedor.actionurls.appendtimestamp" says otherwise, and true is the
            // default.
            this.renderResponse = new ElbedorRenderResponse(portletType.getId(),
                    positionId, portal.getAbsoluteUrl(),
					ObjectTransformer.getBoolean(portlet.getElbedorPortletContext().getStringModuleParameter("elbedor.actionurls.appendtimestamp"), true));
            
            // restore the render parameters for this portlet
            Map renderParameters = portal.getRenderParameters(portletType.getId());
			this.renderRequest = new ElbedorRenderRequest(portlet.getPortletRequest(), renderParameters);
            // Window state and portlet mode come from the page's entry for this portlet and not
            // from the incoming request.
            this.renderRequest.setWindowState(portletType.getWindowState());
            this.renderRequest.setPortletMode(portletType.getPortletMode());
		}

		public boolean canResolve() {
			return true;
		}

		/**
		 * Get the property of the portlet
		 * @param name name of the property
		 * @return the value of the property or null
		 */
		public Object get(String name) {
			if ("id".equals(name)) {
				return portlet.getModuleId();
			} else if ("content".equals(name)) {
				// Any Throwable from rendering is logged, and an empty string is returned, so one
				// failing portlet does not stop the rest of the page template.
				try {
					return renderPortlet();
				} catch (Throwable e) {
					logger.fatal("Error while rendering portlet {" + portletType.getId() + "}", e);
					return "";
				}
            } else if ("title".equals(name)) {
				// The portlet is rendered first so that a title it sets on the response during
				// render is available. If rendering fails, whatever title the response already
				// holds is returned.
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
            	// Looks up the title action configured on the pnode. An empty or missing action
            	// gives null, and otherwise a single ActionRenderer is built the same way as the
            	// entries of the action lists.
            	PNode pnode = portal.getPNode(portletType.getId());
            	String titleAction = pnode.getTitleAction();
            	if (!StringUtils.isEmpty(titleAction)) {
					PortletMode portletMode = pnode.getPortletModeFor(titleAction, portlet);
					WindowState windowState = PNode.getWindowStateFor(titleAction);
	                ActionRenderer ar = new ActionRenderer(titleAction, positionId, portletType.getId(), portletMode, windowState, renderResponse);
					JAXBactionsType.ActionType pnodeActionType = pnode.getActionType(titleAction);
					JAXBactionsType.ActionType defaultActionType = portal.getInitializer().getPortletEntities().getDefaultActionType(titleAction);
					ar.setActionTypes(pnodeActionType, defaultActionType);
					return ar;
				} else {
					return null;
				}
			} else if ("actions".equals(name)) {
				// All visible actions, with no filter on kind.
				return getPnodeActions(true, true);
			} else if ("windowstateactions".equals(name)) {
				// Excludes only portlet mode actions, so plain actions that are neither mode nor
				// state actions appear here too.
				return getPnodeActions(true, false);
			} else if ("portletmodeactions".equals(name)) {
				// Excludes only window state actions, so plain actions appear here as well.
				return getPnodeActions(false, true);
			} else if ("otheractions".equals(name)) {
				// Excludes both mode and state actions, leaving only the plain ones.
				return getPnodeActions(false, false);
			} else if ("portletreload".equals(name)) {
				// Builds a space-separated CSS class string for the portlet frame, always starting
				// with "elbedor-portlet".
				PNode pnode = portal.getPNode(portletType.getId());
				
				StringBuffer buf = new StringBuffer();
				buf.append("elbedor-portlet");
				
				Boolean defaultActivationParameter = ObjectTransformer.getBoolean(portal.getPortalParameter("portal.portletreload"), (Boolean) null);
				Boolean defaultReplaceAll = ObjectTransformer.getBoolean(portal.getPortalParameter("portal.portletreload.allclasses"), (Boolean) null);
				String defaultReplaceClasses = ObjectTransformer.getString(portal.getPortalParameter("portal.portletreload.replaceclasses"), (String) null);
				Boolean defaultReplaceLink = ObjectTransformer.getBoolean(portal.getPortalParameter("portal.portletreload.replacelink"), (Boolean) null);
				Boolean defaultReplaceForm = ObjectTransformer.getBoolean(portal.getPortalParameter("portal.portletreload.replaceform"), (Boolean) null);
				
				Boolean activationParameter = ObjectTransformer.getBoolean(pnode.getModuleParameter("elbedor.portletreload"), (Boolean) null);
				Boolean replaceAll = ObjectTransformer.getBoolean(pnode.getModuleParameter("elbedor.portletreload.allclasses"), (Boolean) null);
				Boolean replaceLink = ObjectTransformer.getBoolean(pnode.getModuleParameter("elbedor.portletreload.replacelink"), (Boolean) null);
				Boolean replaceForm = ObjectTransformer.getBoolean(pnode.getModuleParameter("elbedor.portletreload.replaceform"), (Boolean) null);
				String replaceClasses = ObjectTransformer.getString(pnode.getModuleParameter("elbedor.portletreload.replaceclasses"), (String) null);
				
				// Each setting takes the pnode's module parameter first, then the portal-wide
				// parameter, then the built-in fallback: reload is off, and replace-all,
				// replace-link and replace-form are on. For example, with only
				// portal.portletreload=true set, the result is "elbedor-portlet
				// elbedor-portletreload elbedor-portletreload-replace-all
				// elbedor-portletreload-replace-form elbedor-portletreload-replace-link".
				boolean isActive = ObjectTransformer.getBoolean(activationParameter, ObjectTransformer.getBoolean(defaultActivationParameter, false));
				boolean useAll = ObjectTransformer.getBoolean(replaceAll, ObjectTransformer.getBoolean(defaultReplaceAll, true));
				boolean useLink = ObjectTransformer.getBoolean(replaceLink, ObjectTransformer.getBoolean(defaultReplaceLink, true));
				boolean useForm = ObjectTransformer.getBoolean(replaceForm, ObjectTransformer.getBoolean(defaultReplaceForm, true));
				// The class list is taken from the pnode first, then from the portal, and null at
				// both levels means no extra classes are appended.
				String useClasses = ObjectTransformer.getString(replaceClasses, defaultReplaceClasses);
				
				// When reload is not active, only "elbedor-portlet" is returned.
				if (isActive) {
					buf.append(" elbedor-portletreload");
					if (useAll) {
						buf.append(" elbedor-portletreload-replace-all");
					}
					if (useForm) {
						buf.append(" elbedor-portletreload-replace-form");
					}
					if (useLink) {
						buf.append(" elbedor-portletreload-replace-link");
					}
					if (useClasses != null) {
						// The comma-separated list is split and merged through StringUtils.merge
						// before being appended after a single space.
						String[] classArray = useClasses.split(",");
						String classesString = StringUtils.merge(classArray, " ", "elbedor-portletreload-classes-", "");
						buf.append(" ").append(classesString);
					}
				}
				return buf.toString();
            } else if ("windowstate".equals(name)) {
                // Read back from the page entry, so a value written through setProperty shows up
                // here.
                return portletType.getWindowState();
            } else if ("portletmode".equals(name)) {
                return portletType.getPortletMode();
			} else {
				// Any name not handled above yields null.
				return null;
			}
		}
		
		/**
		 * Get a list of ActionRenderer instances for each pnode action, selected by the boolean parameters.
		 * @param includeWindowStateActions if true, window state actions are included
		 * @param includePortletModeActions if true, portlet mode actions are included.
		 * @return list of action renderers
		 */
		private List getPnodeActions(boolean includeWindowStateActions, boolean includePortletModeActions) {
			// Returns a new list on every call, and it is empty when the pnode defines no actions.
			List actions = new Vector();
			PNode pnode = portal.getPNode(portletType.getId());

			Iterator actionIterator = pnode.getActions();
			while (actionIterator.hasNext()) {
				String actionId = actionIterator.next().toString();
				BooleanParameter visibleParameter = pnode.getActionParameter(actionId);
				// Actions whose visibility parameter is false are dropped before any kind
				// filtering.
				if (visibleParameter.booleanValue()) {
					PortletMode portletMode = pnode.getPortletModeFor(actionId, portlet);
					WindowState windowState = PNode.getWindowStateFor(actionId);
					boolean isPortletModeAction = pnode.isPortletMode(actionId);
					boolean isWindowStateAction = pnode.isWindowState(actionId);
					
					// With includeWindowStateActions false and includePortletModeActions true, for
					// example, a state action is skipped here and a mode action goes on to the
					// check below.
					if (isWindowStateAction && !includeWindowStateActions) {
						continue;
					}
					
					if (isPortletModeAction && !includePortletModeActions) {
						continue;
					}
					
					// A mode action is kept only if a PortletMode could be derived for this
					// portlet, and a state action only if a WindowState could be derived. Plain
					// actions are always kept.
					if ((isPortletModeAction && portletMode != null) || (isWindowStateAction && windowState != null) || (!isPortletModeAction && !isWindowStateAction)) {
			            ActionRenderer ar = new ActionRenderer(actionId, positionId, portletType.getId(), portletMode, windowState, renderResponse);
						JAXBactionsType.ActionType pnodeActionType = pnode.getActionType(actionId);
						// The portal-wide default definition for the same action id is attached so
						// that icon, alt and properties can fall back to it.
						JAXBactionsType.ActionType defaultActionType = portal.getInitializer().getPortletEntities().getDefaultActionType(actionId);
						ar.setActionTypes(pnodeActionType, defaultActionType);
						actions.add(ar);
					}
				}
			}
			return actions;
		}
        
        public Object getProperty(String name) {
            return get(name);
        }
        
        /**
         * Render the portlet, if necessary
         * @return rendered portlet content
         */
        protected String renderPortlet() throws Throwable {
        	// Invisible portlets are never rendered, and nothing is stored, so visibility is
        	// checked again on every call.
        	if (!isVisible()) {
        		return "";
        	} else {
	            if (renderedPortletContent == null) {
					String contextName = Portal.getElbedorPortletClass(portlet);
					try {
						// Profiler marks are opened in this order and closed in reverse order in
						// the finally block, even when render throws.
						RuntimeProfiler.beginMark("Portlet.render", contextName);
						RuntimeProfiler.beginMark("Portlet.render/instance", portlet.getModuleId());
						// The request context and a position map holding the id and index are set
						// before render so that code running inside the portlet can read them. The
						// finally block pops and resets them so that the next portlet starts
						// clean.
						PortletRequestContext.set(portal, renderRequest, renderResponse, portlet);
						Map position = new HashMap();
						position.put("id", positionId);
						position.put("index", ObjectTransformer.getInteger(positionIndex, null));
						PortletRequestContext.pushPosition(position);
						portlet.render(renderRequest, renderResponse);
						// The response's output method decides how the result is read. A stream is
						// decoded as UTF-8 text, and no output at all becomes an empty string with
						// a warning.
						switch (renderResponse.getOutputMethod()) {
							// no output
							case ElbedorRenderResponse.OUTPUTMETHOD_UNDEFINED:
								renderedPortletContent = "";
								logger.warn("Portlet {" + portletType.getId() + "} did not generate any output");
								break;
							// binary output
							case ElbedorRenderResponse.OUTPUTMETHOD_STREAM:
								renderedPortletContent = new String(renderResponse.getBinaryData(), "UTF-8");
								logger.warn("Portlet {" + portletType.getId() + "} generated binary output that had to be transformed into character data");
								break;
							// character output
							case ElbedorRenderResponse.OUTPUTMETHOD_WRITER:
								renderedPortletContent = renderResponse.getCharacterData().toString();
								break;
						}
						// A portlet asks for a redirect by setting this response property, and it
						// is copied to the servlet response as status 303 with a Location header.
						String redirectLocation = (String) renderResponse.getProperty("com.elbedor.portalnode.response.303");
						if (redirectLocation != null) {
							response.setStatus(HttpServletResponse.SC_SEE_OTHER);
							response.setHeader("Location", redirectLocation);
						}
					} catch (Throwable e) {
						// Storing an empty string before rethrowing means later "content" or
						// "title" queries return "" and do not retry the failed render.
						renderedPortletContent = "";
						throw e;
					} finally {
						PortletRequestContext.popPosition();
						PortletRequestContext.reset();
						RuntimeProfiler.endMark("Portlet.render/instance", portlet.getModuleId());
						RuntimeProfiler.endMark("Portlet.render", contextName);
					}
	            }
	            return renderedPortletContent;
        	}
        }
        
        public String toString() {
        	// While the frame template is being produced, any string conversion of this renderer
        	// gives only the module id, so building the frame cannot start itself again.
        	if (rendering) {
        		return portlet.getModuleId();
        	} else {
				Boolean visible = isVisible();
				boolean cacheable = PortletCache.isCacheable(portlet);
				
				if (logger.isDebugEnabled()) {
					logger.debug("Portlet " + portlet.getModuleId() + " is " + (cacheable ? "" : "not ") + "cacheable");
				}
				
				// Part of the cache key. Page "home", position "left" and index 2 give
				// "home/left/2".
				String portletPosId = portalPage.getId() + "/" + positionId + "/" + positionIndex;
				
				if (cacheable) {
					// Cache entries are looked up per session id of the current portal request,
					// together with portlet, state, mode, position key and server URL.
					String sessionId = Portal.getCurrentPortal().getRequest().getSession().getId();
					String cached = PortletCache.getCachedResponse(sessionId,
		    				portlet, portletType.getWindowState(), portletType.getPortletMode(),
		    				portletPosId, renderResponse.getAbsoluteServerURL());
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
				// The template processor is borrowed from the template manager, and the finally
				// block returns it.
				PortalTemplateProcessor tp = (PortalTemplateProcessor) portal.getTemplateManager().getTemplateProcessor((ElbedorPortlet) null, null);

				try {
	        		rendering = true;
	        		// The template sees this renderer as "portlet" and the position id and index
	        		// as "position".
	        		tp.put("portlet", this);
		            Map position = new HashMap();
					position.put("id", positionId);
					position.put("index", positionIndex);
					tp.put("position", position);
		        
					// The frame type is mandatory: "portletframe" for visible portlets and
					// "invisibleportletframe" otherwise. The optional items narrow the choice by
					// portlet, page, lower-cased window state, pnode style and position.
					TemplateProcessor.SpecificationItem[] mandatory = new TemplateProcessor.SpecificationItem[] {
		            	tp.getSpecificationItem("type", visible.booleanValue() ? "portletframe" : "invisibleportletframe")
		            };

					TemplateProcessor.SpecificationItem[] optional = new TemplateProcessor.SpecificationItem[] {
						tp.getSpecificationItem("portlet", portletType.getId()),
						tp.getSpecificationItem("portalpage", portalPage.getId()),
						tp.getSpecificationItem("windowstate", portletType.getWindowstate().toLowerCase()),
						tp.getSpecificationItem("style", portal.getPNode(portletType.getId()).getPnodeStyle()),
						tp.getSpecificationItem("position", positionId) 
					};
                
					String result = tp.getOutput(mandatory, optional, portal);
					if (cacheable) {
						// The expiration comes from the "portlet.expiration-cache" property the
						// portlet set during render, and it is stored together with the visibility
						// flag.
						String expirationString = (String) renderResponse.getProperty("portlet.expiration-cache");

		    			PortletCache.cacheResponse(portlet, portletType.getWindowState(), portletType.getPortletMode(), portletPosId, renderResponse.getAbsoluteServerURL(), result, expirationString, visible);
		            	if (logger.isDebugEnabled()) {
		            		logger.debug("Cached content of portlet " + portlet.getModuleId());
		            	}
					}
					return result;
				} catch (TemplateNotFoundException e) {
					// An invisible portlet with no frame template is an expected case: it renders
					// as an empty string, cached when cacheable, and nothing is logged. A visible
					// portlet in the same case is logged as an error.
					if (!visible) {
						if (cacheable) {
							String expirationString = (String) renderResponse.getProperty("portlet.expiration-cache");
							PortletCache.cacheResponse(portlet, portletType.getWindowState(), portletType.getPortletMode(), portletPosId, renderResponse.getAbsoluteServerURL(), "", expirationString, visible);
						}
						return "";
					} else {
						NodeLogger.getLogger(getClass()).error("error while rendering portlet {" + portletType.getId() + "} in position {" + positionId + "} in portal page {" + portalPage.getId() + "}", e);
						return "";
					}
				} catch (Exception e) {
					// Any other failure is logged, gives an empty string, and nothing is cached.
					NodeLogger.getLogger(getClass()).error("error while rendering portlet {" + portletType.getId() + "} in position {" + positionId + "} in portal page {" + portalPage.getId() + "}", e);
					return "";
				} finally {
					if (tp != null) {
						portal.getTemplateManager().returnTemplateProcessor(tp);
					}
					// Reset even after failure so that the next toString call builds the frame
					// again.
					rendering = false;
				}
			}
		}

		public boolean equals(Object obj) {
			// Equality follows the page entry only, so two renderers for the same entry are equal
			// whatever their position or index.
			return obj instanceof PortletRenderer && portletType.equals(((PortletRenderer) obj).portletType);
		}

		public int hashCode() {
			return portletType.hashCode();
		}

		public boolean setProperty(String name, Object value) throws InsufficientPrivilegesException {
            if ("windowstate".equals(name)) {
				// A value that cannot be turned into a string keeps the current window state. Both
				// writable names return true.
				portletType.setWindowstate(ObjectTransformer.getString(value, portletType.getWindowstate()));
				return true;
            } else if ("portletmode".equals(name)) {
				// The same applies to the portlet mode: it keeps its current value in string form.
				portletType.setPortletMode(ObjectTransformer.getString(value, portletType.getPortletMode().toString()));
				return true;
            } else {
            	return false;
            }
		}
		
		/**
		 * Flag whether the portlet instance is visible
		 */
		protected boolean isVisible() {
			// A portlet without a pnode counts as invisible, and a pnode without a visibility
			// parameter counts as visible.
			PNode pnode = portal.getPNode(portletType.getId());
			if (pnode == null) {
				return false;
			} else {
				BooleanParameter visibleParameter = pnode.getVisibleParameter();
				if (visibleParameter != null) {
					return visibleParameter.booleanValue();
				} else {
					return true;
				}
			}
		}
	}
    
    /**
     * Inner class for each action button
     */
    public class ActionRenderer implements Resolvable {
    
    	/**
    	 * Built on the first "url" query and reused afterwards.
    	 */
    	protected String renderedUrl;
		protected PortletMode portletMode;
		protected WindowState windowState;
		protected String id;
		protected String positionId;
		protected String portletId;
        protected ElbedorRenderResponse renderResponse;
		private JAXBactionsType.ActionType pnodeActionType;
		private JAXBactionsType.ActionType defaultActionType;
		private ActionPropertiesProvider propertiesProvider = new ActionPropertiesProvider();

		public ActionRenderer(String id, String positionId, String portletId, PortletMode portletMode, WindowState windowState, ElbedorRenderResponse renderResponse) {
			// The id is lower-cased, so "Maximize" is returned and put into URLs as "maximize".
			// The caller has already derived the mode and state from the id as given.
			this.id = id.toLowerCase();
			this.positionId = positionId;
			this.portletId = portletId;
            
            this.portletMode = portletMode;
            this.windowState = windowState;
            this.renderResponse = renderResponse;
		}

		public void setActionTypes(JAXBactionsType.ActionType pnodeActionType, JAXBactionsType.ActionType defaultActionType) {
			this.pnodeActionType = pnodeActionType;
			this.defaultActionType = defaultActionType;
		}

		/**
		 * Get the URL for the action
		 * @return rendered action URL
		 */
		protected String getRenderedUrl() throws PortletModeException, WindowStateException {
            if (renderedUrl == null) {
                // Actions with neither mode nor state become a portal URL of type "r" that names
                // page, position, portlet and action. Others become a portlet render URL that
                // carries the portlet's stored render parameters plus the new mode and/or state.
                if (portletMode == null && windowState == null) {
                    PortalURL url = portal.createPortalURL("r");
                    url.setParameter("portalpage", portalPage.getId());
                    url.setParameter("position", positionId);
                    url.setParameter("portlet", portletId);
                    url.setParameter("action", id);
                    renderedUrl = url.toString();
                } else {
                    PortletURL url = renderResponse.createRenderURL();
                    url.setParameters(portal.getRenderParameterMap(portletId));
                    if (portletMode != null) {
                        url.setPortletMode(portletMode);
                    }
                    if (windowState != null) {
                        url.setWindowState(windowState);
                    }
                    renderedUrl = url.toString();
                }
            }
            return renderedUrl;
		}

		public boolean canResolve() {
			return true;
		}

		/**
		 * Get the property of the action
		 * @param name name of the property
		 * @return the value of the property or null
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
                    // Mode or state exceptions from building the URL are logged, and null is
                    // returned instead of a URL.
                    return getRenderedUrl();
                } catch (Exception e) {
                    logger.error("Error while rendering url for action {" + id + "}", e);
                    return null;
                }
			} else if ("icon".equals(name)) {
				// The pnode's own action definition wins over the portal-wide default, and if
				// neither sets an icon, the result is null.
				if (pnodeActionType != null && pnodeActionType.isSetIcon()) {
					return pnodeActionType.getIcon();
				} else if (defaultActionType != null && defaultActionType.isSetIcon()) {
					return defaultActionType.getIcon();
				} else {
					return null;
				}
			} else if ("alt".equals(name)) {
				// Alt text uses the same precedence as the icon.
				if (pnodeActionType != null && pnodeActionType.isSetAlt()) {
					return pnodeActionType.getAlt();
				} else if (defaultActionType != null && defaultActionType.isSetAlt()) {
					return defaultActionType.getAlt();
				} else {
					return null;
				}
			} else if ("properties".equals(name)) {
				return propertiesProvider;
			} else {
				return null;
			}
		}
        
        public Object getProperty(String name) {
            return get(name);
        }

		public class ActionPropertiesProvider implements Resolvable {

			public boolean canResolve() {
				return true;
			}

			/**
			 * The pnode's action properties are searched first and the default's second. If the
			 * pnode defines the key but with no content, the result is null without falling back
			 * to the default. Only the first content item is used, converted to a string and
			 * trimmed.
			 */
			public Object get(String key) {
				JAXBpropertiesType.PropertyType prop = null;
				if (pnodeActionType != null && pnodeActionType.isSetProperties()) {
					prop = findProperty(pnodeActionType.getProperties().getProperty(), key);
				}
				if (prop == null && defaultActionType != null && defaultActionType.isSetProperties()) {
					prop = findProperty(defaultActionType.getProperties().getProperty(), key);
				}
				if (prop == null) {
					return null;
				}
				Object[] contentArray = prop.getContent();
				if (contentArray != null && contentArray.length > 0) {
					return contentArray[0].toString().trim();
				} else {
					return null;
				}
			}

			private JAXBpropertiesType.PropertyType findProperty(JAXBpropertiesType.PropertyType[] properties, String key) {
				// A linear scan that returns the first property whose id matches, or null if none
				// does.
				for (int i = 0; i < properties.length; i++) {
					if (key.equals(properties[i].getId())) {
						return properties[i];
					}
				}
				return null;
			}

			public Object getProperty(String key) {
				return get(key);
			}

		}
    }
}

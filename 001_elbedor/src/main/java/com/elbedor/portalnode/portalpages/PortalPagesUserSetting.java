/*
 * Keeps one user's own set of portal pages on top of a shared PortalPagesConfiguration. Pages are
 * taken from the configuration on first request, or merged in from stored settings, and are then
 * held in the inherited pages section. getPortalPage and getFirstPortalPage with a configuration
 * argument insert new PortalPage objects built from the configured ones, never the configured
 * instances. PortalPagesMap exposes pages by id and resolves them lazily through those methods, so
 * reading a map value can add a page to this setting. handlePortalAction turns request parameters
 * into page switches or action events, and marshall writes pages and parameters back out as XML.
 */
package com.elbedor.portalnode.portalpages;

import com.elbedor.api.lib.resolving.Resolvable;
import com.elbedor.api.portalnode.event.EventBroker;
import com.elbedor.api.portalnode.event.NoEventsAllowedException;
import com.elbedor.lib.etc.StringUtils;
import com.elbedor.lib.jaxb.JAXBHelper;
import com.elbedor.lib.log.NodeLogger;
import com.elbedor.portalnode.portal.ParameterDispatcher;
import com.elbedor.portalnode.portal.Portal;
import com.elbedor.portalnode.portal.PortalActionHandler;
import com.elbedor.portalnode.portal.event.DefaultActionEvent;

import java.io.StringWriter;
import java.util.AbstractMap;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import javax.xml.bind.JAXBException;

/**
 * This class holds the XML Settings for the user set portal Pages
 *
 */
public class PortalPagesUserSetting extends PortalPagesConfiguration implements PortalActionHandler {

	/**
	 * Per-instance logger named after the runtime class. The inherited static logger is always
	 * named after PortalPagesConfiguration.
	 */
	protected NodeLogger logger = NodeLogger.getNodeLogger(getClass());
	
	public final static String PAGESETTER_ACTION="portalpage";
	public final static String PAGESETTER_PAGE="page";
	
	/**
	 * Merges the user set pages with the config pages
	 * 
	 * @param storedSettings user set pages
	 * @param configuration configuration pages
	 */
	public void mergeWith(PortalPagesConfiguration storedSettings, PortalPagesConfiguration configuration,boolean doPortletExistanceTest) {
		// When the stored settings have no pages, this object's current pages stay untouched.
		if(storedSettings.isSetPages()) {
			JAXBpageType[] pages=storedSettings.getPages().getPage();
			List newPages = new Vector();
			PortalPage configuredPage = null;
	
			for(int i=0;i<pages.length;i++) {
				// The single-argument lookup only sees verified pages, so stored pages that are
				// missing or whose rule fails are dropped. For example, stored A, B, C with only A
				// and C verified in the configuration yields the merged copies A and C, in stored
				// order.
				configuredPage = configuration.getPortalPage(pages[i].getId()); 
				if (configuredPage != null) {
					PortalPage tmpPage = new PortalPage((PortalPage)pages[i]);
					tmpPage.mergeWith(configuredPage,doPortletExistanceTest);
					newPages.add(tmpPage);
				}
			}
			
			if(!isSetPages())
				setPages(new PortalPages());

			// Replaces this setting's whole page array rather than appending to it.
			getPages().setPage((JAXBpageType[])newPages.toArray(new JAXBpageType[newPages.size()]));
		}
	}


	/**
	 * Reset the given page to the page from the configuration
	 * @param id id of the page
	 * @param configuration configuration to get the page from
	 */
	public void resetPortalPage(String id, PortalPagesConfiguration configuration) {
		if (id == null) {
			logger.error("Trying to reset a portal page with a null id ? ignoring.");
			return;
		}
		JAXBpageType[] pages=getPages().getPage();
		PortalPage page = null;

		// Every entry with a matching id is replaced by a new PortalPage built from the configured
		// page of that id.
		for(int i=0; pages != null && i<pages.length; i++) {
			if (id.equals(pages[i].getId())) {
				page = new PortalPage(configuration.getPortalPage(id));
				pages[i]=page;
			}
		}
		// The onReset event is sent only when some page matched. The replaced page goes under the
		// "portalpage" key.
		if (page != null) {
			getPages().setPage(pages);
			EventBroker eventBroker=Portal.getCurrentPortal().getEventBroker();

			DefaultActionEvent event=new DefaultActionEvent("onReset");
			event.setParameter(PAGESETTER_ACTION, page);

			try {
				eventBroker.distributeEvent(event,"portal.pages");
			} catch(NoEventsAllowedException e) {
				logger.error("Error while distributing onChange event",e);
			}

		}
	}

	/**
	 * Get the configured Portal Page by its ID if is configured, otherways the default Portal Page is 
	 * loaded from the configuration and inserted into the UserSettings
	 * @param id Id of the Portal Page
	 * @param configuration
	 * @return the portal page or null
	 */
	public PortalPage getPortalPage(String id, PortalPagesConfiguration configuration) {
		// Looks among this setting's verified pages first. When nothing is found, the
		// configuration's verified page is used and a new copy of it is stored, so later calls
		// return that same user copy.
		PortalPage page=getPortalPage(id);
		
		if(page==null) {
			page=configuration.getPortalPage(id);

			if(page!=null) {
				if(!isSetPages())
					setPages(new PortalPages());
				
				page=new PortalPage(page);

				((PortalPages)getPages()).insertPortalPage(page);
			}
		}
		return page;
	}

	/**
	 * Get the first portal page, taken from the configuration and inserted into the
	 * UserSettings if the UserSettings have none
	 */
	public PortalPage getFirstPortalPage(PortalPagesConfiguration configuration) {
		// Same fallback and insertion as getPortalPage, applied to the first verified page.
		PortalPage page=getFirstPortalPage();
		
		if(page==null) {
			page=configuration.getFirstPortalPage();

			if(page!=null) {
				if(!isSetPages())
					setPages(new PortalPages());
				
				page=new PortalPage(page);

				((PortalPages)getPages()).insertPortalPage(page);
			}
		}
		return page;
	}

	public Map portalPagesMap(PortalPagesConfiguration configuration, boolean includeHidden, boolean returnRenderable) {
		return new PortalPagesMap(this, configuration, includeHidden, returnRenderable);
	}
	
	/**
	 * Read-only map view from page id to page. Its keys are fixed from the configuration when it
	 * is built, and each value is resolved lazily when it is first read, then cached per entry.
	 */
	public static class PortalPagesMap extends AbstractMap implements Resolvable {
		
		private PortalPagesConfiguration configuration;
		
		private boolean returnRenderable;
		
		private boolean includeHidden;
		
		private Set entrySet;
		
		private final PortalPagesUserSetting userSetting;
		
		public PortalPagesMap(PortalPagesUserSetting userSetting, PortalPagesConfiguration configuration, boolean includeHidden, boolean returnRenderable) {
			this.userSetting = userSetting;
			this.configuration = configuration;
			this.returnRenderable = returnRenderable;
			this.includeHidden = includeHidden;
			
			entrySet = new LinkedHashSet();
			
			if (configuration.isSetPages()) {
				JAXBpageType[] pages = null;
				
				// With includeHidden, every configured page becomes a key. Otherwise only the
				// pages whose rule currently verifies do.
				if (includeHidden) {
					pages = configuration.getPages().getPage();
				} else {
					pages = configuration.getPageVerified();
				}
				
				for (int i = 0; i < pages.length; i++) {
					entrySet.add(new PortalPagesMapEntry(pages[i].getId()));
				}
			}
			
			// The unmodifiable set and the throwing setValue make the whole view read-only.
			entrySet = Collections.unmodifiableSet(entrySet);
		}

		public Set entrySet() {
			return entrySet;
		}

		public boolean canResolve() {
			return true;
		}

		/**
		 * Both String overloads go to AbstractMap.get(Object). It scans the entries in a line and
		 * calls getValue only on the one whose key matches, so only the requested page is
		 * resolved.
		 */
		public Object get(String key) {
			return get((Object)key);
		}

		public Object getProperty(String key) {
			return get((Object)key);
		}
		
		public class PortalPagesMapEntry implements Map.Entry {

			protected String pageId;
			
			protected Object pageObject;
			
			public PortalPagesMapEntry(String pageId) {
				this.pageId = pageId;
			}

			public Object getKey() {
				return pageId;
			}

			public Object getValue() {
				// A null result is not cached, so the lookup runs again on the next call.
				if (pageObject == null) {
					PortalPage portalPage = userSetting.getPortalPage(pageId, configuration);
					
					// Hidden pages fail verification in both lookups above. They fall back to the
					// configured instance itself, which is not inserted into the user setting.
					if (portalPage == null && includeHidden) {
						portalPage = configuration.getPortalPage(pageId, includeHidden);
					}
					
					if (returnRenderable) {
						pageObject = new RenderablePortalPage(Portal.getCurrentPortal(), portalPage, null, null);
					} else {
						pageObject = portalPage;
					}
				}
				
				return pageObject;
			}

			public Object setValue(Object value) {
				throw new UnsupportedOperationException();
			}
			
		}
		
	}
	
	/**
	 * {@inheritDoc}
	 */
	public void handlePortalAction(String actionName, Portal portal,ParameterDispatcher portalParameterDispatcher) {
		// Action "r" reads the portalpage, position, portlet and action parameters. The page is
		// looked up only among this setting's verified pages, with no configuration fallback.
		if("r".equals(actionName)) {
			try {
				EventBroker eventBroker=portal.getEventBroker();

				PortalPage page=getPortalPage(portalParameterDispatcher.getParameter(PAGESETTER_ACTION));
				if (page == null) {
					logger.error("Could not handle action: portalpage {"+portalParameterDispatcher.getParameter(PAGESETTER_ACTION) + "} not found");
					return;
				}
				PortletPosition position=page.getPosition(portalParameterDispatcher.getParameter("position"));

				if(position!=null) {
					Map actionParameters=new HashMap();

					actionParameters.put("portalpage", page);
					actionParameters.put("position", position);
					actionParameters.put("portlet", position.getPortlet(portalParameterDispatcher.getParameter("portlet")));
					// The event name is "on" followed by the action with its first letter
					// upper-cased. For example, action "close" becomes "onClose", sent on
					// "portal.events.actions".
					eventBroker.distributeEvent(new DefaultActionEvent("on"+StringUtils.upperCaseFirstLetter(portalParameterDispatcher.getParameter("action")),actionParameters),"portal.events.actions");
				} else {
					logger.error("Could not handle action: position {"+portalParameterDispatcher.getParameter("position")+"} not found in page {"+portalParameterDispatcher.getParameter(PAGESETTER_ACTION)+"}");
				}
			} catch(NoEventsAllowedException e) {
				logger.error("Error while triggering event {portal.events.onAction} for action {"+portalParameterDispatcher.getParameter("action") + "}",e);
			}
		} else if(PAGESETTER_ACTION.equals(actionName)) {
			// Action "portalpage" switches the portal to the page named by the "page" parameter.
			String pageName=portalParameterDispatcher.getParameter(PAGESETTER_PAGE);

			portal.setPortalPage(pageName);
		}
	}

	public String marshall() throws JAXBException {
		StringWriter writer=new StringWriter();

		ObjectFactory objectFactory=new ObjectFactory();
		// Wraps this setting's pages and parameters in a new PagesSection so they can be
		// marshalled under the package context path.
		PagesSection pageSetting = objectFactory.createPagesSection();
		pageSetting.setPages(this.getPages());
		pageSetting.setParameters(this.getParameters());
		
		JAXBHelper.marshall(PortalPagesConfiguration.PORTALPAGES_CONTEXTPATH,pageSetting,writer);
			
		return writer.toString();
	}
}

package com.elbedor.portalnode.portalpages;

import com.elbedor.api.lib.expressionparser.ExpressionEvaluator;
import com.elbedor.lib.log.NodeLogger;
import com.elbedor.portalnode.portalpages.impl.JAXBpagesSectionTypeImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * This class represents a JAXB configuration of the {@link PortalPages}
 *
 */
public class PortalPagesConfiguration extends JAXBpagesSectionTypeImpl {

	/**
	 * Static initialisers run in textual order, so the class field declared below is still null
	 * here and loadClass fills it in. That field has no initialiser of its own, so the value set
	 * here is not overwritten afterwards.
	 */
	private static NodeLogger logger = NodeLogger.getNodeLogger(PortalPagesConfiguration.portalPagesConfigurationClass == null ? (PortalPagesConfiguration.portalPagesConfigurationClass = loadClass(
			"com.elbedor.portalnode.portalpages.PortalPagesConfiguration")) : PortalPagesConfiguration.portalPagesConfigurationClass);
	
	static Class portalPagesConfigurationClass;

	public final static String PORTALPAGES_CONTEXTPATH = "com.elbedor.portalnode.portalpages";
	
	public final static String CONFIGSTORE_PARAMETER="store";
	
	public final static String CONFIGSTORE_RULE_PARAMETER="store.rule";
	
	/**
	 * {@inheritDoc}
	 */
	public boolean checkConfiguration() {
		return true;
	}

	/**
	 * Get all pages whose rule applies
	 * @return array of the verified pages
	 */
	public JAXBpageType[] getPageVerified() {
		JAXBpageType[] pages=getPages().getPage();

		List filteredpages=new ArrayList(pages.length);
		ExpressionEvaluator evaluator=PortalPage.getExpressionEvaluator();
		for(int i=0;i<pages.length;i++) {
			JAXBpageType page=pages[i];
			// Every configured page must be a PortalPage instance; the cast fails for a plain
			// JAXBpageType. One evaluator is fetched once and shared by all rule checks.
			if(((PortalPage)(page)).verify(evaluator))
				filteredpages.add(page);
			else
				if(logger.isDebugEnabled())logger.debug("Page rule does not apply {"+page.getId()+"}");
		}
		// Keeps configuration order; the array is empty when no page rule applies.
		return (JAXBpageType[])filteredpages.toArray(new JAXBpageType[filteredpages.size()]);
	}
	
	/**
	 * Returns the page with the given id or null, if no page with this id has been found.
	 * Only renderable pages are returned
	 * @param id
	 * @return page with the given id or null 
	 */
	public PortalPage getPortalPage(String id) {
		return this.getPortalPage(id, false);
	}

	/**
	 * Returns the page with the given id or null, if no page with this id has been found.
	 * All pages are returned, if the includeHidden flag was set
	 * @param id id of the page or null
	 * @param includeHidden true to return all pages, false to return only verifieable pages
	 * @return page with the given id or null
	 */
	public PortalPage getPortalPage(String id, boolean includeHidden) {
		if (!isSetPages() || id==null) {
			return null;
		}
		// With includeHidden the page rules are not evaluated at all.
		JAXBpageType[] pages = includeHidden ? getPages().getPage() : getPageVerified();

		if (pages == null) {
			return null;
		}

		for (int i=0;i<pages.length;i++) {
			if(id.equals(pages[i].getId())) {
				return (PortalPage)pages[i];
			}
		}

		return null;
	}
	
	/**
	 * Get the first verified portal page or null
	 */
	public PortalPage getFirstPortalPage() {
		if(!isSetPages())
			return null;
		JAXBpageType[] pages=getPageVerified();

		if(pages==null||pages.length<=0)
			return null;

		// The first page in configuration order whose rule applies.
		return (PortalPage)pages[0];
	}

	
	/**
	 * Gets a parameter by id
	 * @param id
	 * @return value of the parameter
	 */
	public String getParameter(String id) {
		if (!isSetParameters() || id==null) {
			return null;
		}
		JAXBparameterType[] params=getParameters().getParameter();

		for(int i=0;i<params.length;i++) {
			// With duplicate parameter ids the first one in the list wins.
			if(params[i].getId().equals(id))
				return params[i].getValue();
		}

		return null;
	}

	/**
	 * Initializes the back references from the positions to their pages.
	 */
	public void init() {
		if(isSetPages()) {
			JAXBpageType pages[]=getPages().getPage();
			for(int p=0;p<pages.length;p++) {
				PortalPage page=(PortalPage)pages[p];

				if(page.isSetPositions()) {
					JAXBpositionType positions[]=page.getPositions().getPosition();
					for(int pos=0;pos<positions.length;pos++) {
						PortletPosition position=(PortletPosition)positions[pos];

						// Only pages with a positions element get their positions linked; every
						// position must be a PortletPosition instance.
						position.page=page;
					}
				}
			}
		}
	}

	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			// Wrapping the checked exception in an Error lets the lookup run inside a static
			// initialiser, where checked exceptions cannot be thrown.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}

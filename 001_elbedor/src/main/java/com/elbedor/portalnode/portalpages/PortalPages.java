package com.elbedor.portalnode.portalpages;

import com.elbedor.lib.log.NodeLogger;
import com.elbedor.portalnode.portalpages.impl.JAXBpagesTypeImpl;

/**
 * Portal Pages java object. All operations regarding the portal pages array have to be done via this object (e.g. adding a new page)
 */
public class PortalPages extends JAXBpagesTypeImpl {
	
	/**
	 * Created per instance; the class it is created for is loaded once and cached statically.
	 */
	NodeLogger logger = NodeLogger.getNodeLogger(portalPagesClass == null ? portalPagesClass = loadClass("com.elbedor.portalnode.portalpages.PortalPages") : portalPagesClass);

	/**
	 * Empty constructor
	 */
	public PortalPages() {
		super();
	}

	/**
	 * Insert a new portal page
	 * @param page portal page to be inserted
	 */
	public void insertPortalPage(PortalPage page) {
		// Appends the page at the end by copying into an array one longer. A null array starts a
		// one-element array. Duplicate ids are not checked.
		JAXBpageType[] pages = this.getPage();
		JAXBpageType[] newPages;

		if (pages == null) {
			pages = newPages = new JAXBpageType[1];
		} else {
			newPages = new JAXBpageType[pages.length + 1];
			System.arraycopy(pages, 0, newPages, 0, pages.length);
			pages = newPages;
		}

		newPages[newPages.length - 1] = page;
		this.setPage(newPages);
	}
	

	/**
	 * Load the class with the given name
	 * @param className fully qualified class name
	 * @return loaded class
	 */
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	static Class portalPagesClass;

}

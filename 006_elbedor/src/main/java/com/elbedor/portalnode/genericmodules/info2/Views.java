/*
 * Holds the configured list of View objects, looks them up by id and tracks which one is selected.
 * init must be called before views are rendered: it initialises each view with the portlet module
 * and links it back here, which gives renders access to the URL provider passed to
 * setPortletURLProvider. Lookups through get or getProperty resolve a key to the view with that
 * id.
 */
package com.elbedor.portalnode.genericmodules.info2;

import com.elbedor.api.lib.resolving.Resolvable;
import com.elbedor.api.portalnode.portlet.ElbedorPortlet;
import com.elbedor.portalnode.genericmodules.info.jaxb.impl.ViewsImpl;
import com.elbedor.portalnode.portal.PortletURLProvider;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Views extends ViewsImpl implements Resolvable {
	
	/**
	 * Map from id to view in list order. It is built on the first getViewMap call and not rebuilt
	 * afterwards, so views added to the list later are absent from it.
	 */
	private Map viewMap;

	/**
	 * portlet URL provider
	 */
	private PortletURLProvider portletURLProvider;
	
	public void init(ElbedorPortlet module) {
		List views = getView();

		for (Iterator iter = views.iterator(); iter.hasNext();) {
			View view = (View) iter.next();

			// Each view needs the module for rule parsing, rendering and URLs, and the back-link
			// for the URL provider used in its template.
			view.init(module);
			view.setViews(this);
		}
	}
	
	/**
	 * Linear scan that returns the first view with the id, so with duplicate ids the later views
	 * are unreachable here. A null id or no match gives null.
	 */
	public View getView(String viewId) {
		if (viewId == null) {
			return null;
		}
		
		List viewList = getView();

		for (Iterator iter = viewList.iterator(); iter.hasNext();) {
			View view = (View) iter.next();

			if (viewId.equals(view.getId())) {
				return view;
			}
		}
		return null;
	}

	public Map getViewMap() {
		if (viewMap == null) {
			viewMap = new LinkedHashMap();
			List viewList = getView();
			

			for (Iterator iter = viewList.iterator(); iter.hasNext();) {
				View element = (View) iter.next();

				// A duplicate id replaces the earlier entry's value but keeps its first position
				// in the map.
				viewMap.put(element.getId(), element);
			}
		}

		return viewMap;
	}
	
	public boolean selectView(String viewId) {
		View view = getView(viewId);

		// Unknown or invisible views cannot be selected and leave the current selection unchanged.
		// Otherwise every view is cleared first, so this one is the only view left selected by
		// this method.
		if ((view != null) && view.isVisible()) {
			List viewList = getView();

			for (Iterator iter = viewList.iterator(); iter.hasNext();) {
				View otherView = (View) iter.next();

				otherView.setSelected(false);
			}

			view.setSelected(true);
			return true;
		}

		return false;
	}
	
	public boolean refreshView(String viewId) {
		View view = getView(viewId);

		// Refresh is refused for hidden views, and refresh itself also returns false for uncached
		// ones.
		if ((view != null) && view.isVisible()) {
			return view.refresh();
		}

		return false;
	}

	/**
	 * Returns the first selected view in list order, or null when none is selected.
	 */
	public View getSelectedView() {
		List viewList = getView();

		for (Iterator iter = viewList.iterator(); iter.hasNext();) {
			View element = (View) iter.next();

			if (element.isSelected()) {
				return element;
			}
		}

		return null;
	}
	
	public boolean canResolve() {
		return true;
	}
	
	public Object getProperty(String key) {
		return get(key);
	}
	
	public Object get(String key) {
		return getView(key);
	}
	
	/**
	 * set protlet url provider
	 * @param portletURLProvider portlet url provider
	 */
	public void setPortletURLProvider(PortletURLProvider portletURLProvider) {
		this.portletURLProvider = portletURLProvider;
	}
	
	/**
	 * get portlet url provider
	 * @return portlet url provider
	 */
	public PortletURLProvider getPortletURLProvider() {
		return portletURLProvider;
	}
}

package com.elbedor.contentnode.object.parttype;

import java.util.LinkedList;

import com.elbedor.api.contentnode.parttype.ExtensiblePartType;
import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.contentnode.object.Folder;
import com.elbedor.contentnode.object.Page;

/**
 * The breadcrumbs of the XNL function "elbedor_breadcrumbs": the names of the folders from the start folder (default
 * the topmost folder) down to the folder of the current page, then the page's name, separated by " &gt; ". Its
 * settings come from {@link #resolve(String)} (the XNL tag overrides it with the parameters of the function):
 * <code>startfolder</code> (a folder), <code>disable_activepage</code> (<code>1</code>/<code>true</code>: without the
 * page's name).
 */
public class BreadcrumbCompatibilityPartType implements ExtensiblePartType {

	/**
	 * Get the value of a setting of the breadcrumbs
	 * @param key name of the setting
	 * @return null: no setting has a value of its own (the breadcrumbs begin at the topmost folder, with the page)
	 * @throws NodeException
	 */
	public Object resolve(String key) throws NodeException {
		return null;
	}

	/**
	 * @see ExtensiblePartType#render()
	 */
	public String render() throws NodeException {
		Object current = NavigationCompatibilityPartType.CompatibilityDefaults.resolve("currentpage");
		Object folder = current instanceof Page ? ((Page) current).getFolder() : NavigationCompatibilityPartType.CompatibilityDefaults.resolve("startfolder");
		Object start = resolve("startfolder");
		LinkedList<String> names = new LinkedList<String>();

		for (Folder f = (Folder) folder; f != null; f = f.getMother()) {
			names.addFirst(NavigationCompatibilityPartType.escapeHtml(f.getName()));
			if (f.equals(start)) {
				break;
			}
		}
		String disable = String.valueOf(resolve("disable_activepage"));

		if (current instanceof Page && !"1".equals(disable) && !"true".equalsIgnoreCase(disable)) {
			names.add(NavigationCompatibilityPartType.escapeHtml(((Page) current).getName()));
		}
		return String.join(" &gt; ", names);
	}

	/**
	 * @see ExtensiblePartType#cleanAfterRender()
	 */
	public void cleanAfterRender() {}
}

package com.elbedor.contentnode.object.parttype;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import com.elbedor.api.contentnode.parttype.ExtensiblePartType;
import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.contentnode.object.Folder;
import com.elbedor.contentnode.object.Page;
import com.elbedor.lib.base.factory.TransactionManager;

/**
 * The navigation of the XNL function "elbedor_navigation": the folders and pages below a start folder as nested
 * lists (<code>&lt;ul&gt;&lt;li&gt;</code>), the current page and the folders above it marked
 * <code>class="active"</code>. Its settings come from {@link #resolve(String)} (the XNL tag overrides it with the
 * parameters of the function): <code>startfolder</code> (a folder, default the folder of the current page),
 * <code>currentpage</code> (default the rendered page), <code>sortby</code> (<code>name</code>) and
 * <code>sortorder</code> (<code>desc</code>).
 */
public class NavigationCompatibilityPartType implements ExtensiblePartType {

	/**
	 * Get the value of a setting of the navigation
	 * @param key name of the setting
	 * @return the rendered page for "currentpage", its folder for "startfolder", else null
	 * @throws NodeException
	 */
	public Object resolve(String key) throws NodeException {
		return CompatibilityDefaults.resolve(key);
	}

	/**
	 * @see ExtensiblePartType#render()
	 */
	public String render() throws NodeException {
		Object current = resolve("currentpage");

		if (!(current instanceof Page)) {
			current = CompatibilityDefaults.resolve("currentpage");
		}
		Object start = resolve("startfolder");

		if (!(start instanceof Folder)) {
			start = CompatibilityDefaults.resolve("startfolder");
		}
		if (!(start instanceof Folder)) {
			return "";
		}
		List<Object> activePath = new ArrayList<Object>();

		if (current instanceof Page) {
			activePath.add(current);
			for (Folder f = ((Page) current).getFolder(); f != null; f = f.getMother()) {
				activePath.add(f);
			}
		}
		StringBuilder out = new StringBuilder();

		renderFolder((Folder) start, activePath, ObjectTransformer.getString(resolve("sortby"), ""),
				"desc".equalsIgnoreCase(ObjectTransformer.getString(resolve("sortorder"), "")), out);
		return out.toString();
	}

	/**
	 * Render the children of a folder as a list
	 * @param folder folder
	 * @param activePath current page and its folders
	 * @param sortBy "name" to sort by name
	 * @param descending true to reverse the order
	 * @param out output
	 * @throws NodeException
	 */
	private void renderFolder(Folder folder, List<Object> activePath, String sortBy, boolean descending, StringBuilder out) throws NodeException {
		List<Folder> folders = new ArrayList<Folder>(folder.getChildFolders());
		List<Page> pages = new ArrayList<Page>(folder.getPages());

		if (folders.isEmpty() && pages.isEmpty()) {
			return;
		}
		if ("name".equalsIgnoreCase(sortBy)) {
			Collections.sort(folders, new Comparator<Folder>() {
				public int compare(Folder a, Folder b) {
					return String.valueOf(a.getName()).compareToIgnoreCase(String.valueOf(b.getName()));
				}
			});
			Collections.sort(pages, new Comparator<Page>() {
				public int compare(Page a, Page b) {
					return String.valueOf(a.getName()).compareToIgnoreCase(String.valueOf(b.getName()));
				}
			});
		}
		if (descending) {
			Collections.reverse(folders);
			Collections.reverse(pages);
		}
		out.append("<ul>");
		for (Folder child : folders) {
			out.append(activePath.contains(child) ? "<li class=\"active\">" : "<li>").append(escapeHtml(child.getName()));
			renderFolder(child, activePath, sortBy, descending, out);
			out.append("</li>");
		}
		for (Page page : pages) {
			out.append(activePath.contains(page) ? "<li class=\"active\">" : "<li>").append(escapeHtml(page.getName())).append("</li>");
		}
		out.append("</ul>");
	}

	/**
	 * Escape the markup characters of a text for HTML output
	 * @param text text (may be null)
	 * @return escaped text, null if text is null
	 */
	static String escapeHtml(String text) {
		if (text == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder(text.length());
		for (char c : text.toCharArray()) {
			switch (c) {
			case '&': sb.append("&amp;"); break;
			case '<': sb.append("&lt;"); break;
			case '>': sb.append("&gt;"); break;
			case '"': sb.append("&quot;"); break;
			case '\'': sb.append("&#39;"); break;
			default: sb.append(c);
			}
		}
		return sb.toString();
	}

	/**
	 * @see ExtensiblePartType#cleanAfterRender()
	 */
	public void cleanAfterRender() {}

	/**
	 * Defaults of the compatibility part types, taken from the object at the root of the current rendering
	 */
	static class CompatibilityDefaults {

		/**
		 * Get the default of a setting
		 * @param key "currentpage" or "startfolder"
		 * @return the rendered page, its folder (or the rendered folder), else null
		 * @throws NodeException
		 */
		static Object resolve(String key) throws NodeException {
			Object root = TransactionManager.getCurrentTransaction().getRenderType().getRenderedRootObject();

			if ("currentpage".equals(key)) {
				return root instanceof Page ? root : null;
			} else if ("startfolder".equals(key)) {
				return root instanceof Page ? ((Page) root).getFolder() : (root instanceof Folder ? root : null);
			}
			return null;
		}
	}
}

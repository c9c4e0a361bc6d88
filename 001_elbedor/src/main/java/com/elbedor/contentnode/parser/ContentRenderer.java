package com.elbedor.contentnode.parser;

import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.contentnode.object.ContentTag;
import com.elbedor.contentnode.object.Page;
import com.elbedor.contentnode.object.Tag;
import com.elbedor.contentnode.object.Template;
import com.elbedor.contentnode.object.Value;
import com.elbedor.lib.base.factory.Transaction;
import com.elbedor.lib.base.factory.TransactionManager;
import com.elbedor.lib.db.SimpleResultProcessor;
import com.elbedor.lib.db.SimpleResultRow;
import com.elbedor.lib.db.TableVersion;
import com.elbedor.lib.etc.NodePreferences;
import com.elbedor.lib.log.NodeLogger;
import com.elbedor.lib.render.RenderResult;
import com.elbedor.lib.render.RenderType;
import com.elbedor.lib.render.RendererFactory;
import com.elbedor.lib.render.TemplateRenderer;

import java.sql.SQLException;
import java.util.LinkedList;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The renderer "content": fills the content tags of a template, written <code>&lt;node name&gt;</code> (the tag
 * prefix is the preference <code>tagprefix</code>, "node" by default), with the values of the tag of that name:
 * the content tag of the rendered page, else the template tag of its template. A tag of no such name stays as
 * it is; a disabled tag renders as nothing. The values of a tag are rendered again (they may hold content
 * tags themselves). When the render type has the parameter <code>versionTimestamp</code>, a content tag renders the
 * values of that version (table <code>value_nodeversion</code>).
 */
public class ContentRenderer implements TemplateRenderer {

	private static NodeLogger logger = NodeLogger.getNodeLogger(ContentRenderer.class);

	/**
	 * the default tag prefix
	 */
	public final static String DEFAULT_TAGPREFIX = "node";

	/**
	 * the names of the tags being rendered in this thread (to find tags that contain themselves)
	 */
	private static ThreadLocal<LinkedList<String>> renderedTags = new ThreadLocal<LinkedList<String>>() {
		protected LinkedList<String> initialValue() {
			return new LinkedList<String>();
		}
	};

	/**
	 * Register the renderer "content" for the configuration (further renderers, such as "xnl", are named in the
	 * configuration's preferences, see {@link RendererFactory#initRenderers})
	 * @param configKey configuration key
	 */
	public static void registerRenderer(String configKey) {
		logger.info("Registering the content renderer for {" + configKey + "}");
		RendererFactory.registerRenderer("content", new ContentRenderer());
	}

	/**
	 * Render template code through the renderers of the current transaction's render type, in their order
	 * @param renderResult render result
	 * @param template template code
	 * @return rendered code
	 * @throws NodeException
	 */
	public static String renderTemplate(RenderResult renderResult, String template) throws NodeException {
		RenderType renderType = TransactionManager.getCurrentTransaction().getRenderType();
		String code = template;

		for (Iterator<String> it = renderType.getRenderers().iterator(); it.hasNext();) {
			String name = it.next();
			TemplateRenderer renderer = RendererFactory.getRenderer(name);

			if (renderer != null) {
				code = renderer.render(renderResult, code);
			}
		}
		return code;
	}

	/**
	 * Fill the content tags of the template code
	 * @param renderResult render result
	 * @param template template code
	 * @return rendered code
	 * @throws NodeException
	 */
	public String render(RenderResult renderResult, String template) throws NodeException {
		if (template == null) {
			return null;
		}
		Transaction t = TransactionManager.getCurrentTransaction();
		RenderType renderType = t.getRenderType();
		NodePreferences prefs = renderType.getPreferences();
		String prefix = prefs != null ? prefs.getProperty("tagprefix") : null;

		if (prefix == null || prefix.length() == 0) {
			prefix = DEFAULT_TAGPREFIX;
		}
		Pattern tagPattern = Pattern.compile("<" + Pattern.quote(prefix) + "\\s+([\\w.\\-]+)\\s*/?>");
		Matcher m = tagPattern.matcher(template);
		StringBuffer out = new StringBuffer();
		int pos = 0;

		while (m.find()) {
			out.append(template, pos, m.start());
			pos = m.end();
			Tag tag = getTag(renderType.getRenderedRootObject(), m.group(1));

			if (tag == null) {
				out.append(m.group());
			} else if (tag.isEnabled()) {
				out.append(renderTag(renderResult, tag));
			}
		}
		out.append(template.substring(pos));
		return out.toString();
	}

	/**
	 * Get the tag of the given name for the rendered object: a page's content tag, else its template's tag; a
	 * template's tag
	 * @param object rendered object
	 * @param name tag name
	 * @return tag or null
	 * @throws NodeException
	 */
	protected Tag getTag(Object object, String name) throws NodeException {
		if (object instanceof Page) {
			Page page = (Page) object;
			Tag tag = page.getContentTag(name);

			if (tag == null && page.getTemplate() != null) {
				tag = page.getTemplate().getTemplateTag(name);
			}
			return tag;
		} else if (object instanceof Template) {
			return ((Template) object).getTemplateTag(name);
		}
		return null;
	}

	/**
	 * Get the values of a content tag as they were at the given time (the versions of the table value)
	 * @param tag content tag
	 * @param timestamp version timestamp
	 * @return value rows
	 * @throws NodeException
	 */
	protected SimpleResultProcessor getVersionedValues(Tag tag, int timestamp) throws NodeException {
		TableVersion valueVersion = new TableVersion();

		valueVersion.setHandle(TransactionManager.getCurrentTransaction().getNodeConfig().getSQLHandle("nodedb", true).getDBHandle());
		valueVersion.setTable("value");
		valueVersion.setWherePart(TableVersion.MAIN_ALIAS + ".contenttag_id = ?");
		try {
			return valueVersion.getVersionData(tag.getId(), timestamp);
		} catch (SQLException e) {
			throw new NodeException("Error while reading the values of " + tag + " @" + timestamp, e);
		}
	}

	/**
	 * Render a tag: its values' texts (of the version being rendered), rendered again
	 * @param renderResult render result
	 * @param tag tag
	 * @return rendered tag
	 * @throws NodeException
	 */
	protected String renderTag(RenderResult renderResult, Tag tag) throws NodeException {
		LinkedList<String> rendering = renderedTags.get();

		if (rendering.contains(tag.getName())) {
			renderResult.error(ContentRenderer.class, "Tag {" + tag.getName() + "} contains itself: " + rendering);
			return "";
		}
		StringBuffer code = new StringBuffer();
		Object versionTimestamp = TransactionManager.getCurrentTransaction().getRenderType().getParameter("versionTimestamp");

		if (versionTimestamp instanceof Integer && ((Integer) versionTimestamp).intValue() != -1 && tag instanceof ContentTag) {
			// the values of the version (value_nodeversion)
			for (SimpleResultRow row : getVersionedValues(tag, ((Integer) versionTimestamp).intValue())) {
				if (row.getString("value_text") != null) {
					code.append(row.getString("value_text"));
				}
			}
		} else {
			for (Value value : tag.getValues()) {
				if (value.getValueText() != null) {
					code.append(value.getValueText());
				}
			}
		}
		rendering.addLast(tag.getName());
		try {
			return render(renderResult, code.toString());
		} finally {
			rendering.removeLast();
		}
	}
}

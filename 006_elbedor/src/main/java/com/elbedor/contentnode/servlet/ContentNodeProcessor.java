package com.elbedor.contentnode.servlet;

import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.contentnode.dirt.DirtManager;
import com.elbedor.contentnode.events.DependencyObject;
import com.elbedor.contentnode.factory.ContentNodeFactory;
import com.elbedor.contentnode.object.Page;
import com.elbedor.contentnode.object.Template;
import com.elbedor.contentnode.parser.ContentRenderer;
import com.elbedor.contentnode.publish.PageRenderResult;
import com.elbedor.lib.base.factory.NodeTransaction;
import com.elbedor.lib.base.factory.Transaction;
import com.elbedor.lib.base.factory.TransactionManager;
import com.elbedor.lib.base.object.NodeObject;
import com.elbedor.lib.etc.NodeConfigManager;
import com.elbedor.lib.etc.StringUtils;
import com.elbedor.lib.license.LicenseChecker;
import com.elbedor.lib.render.RenderResult;
import com.elbedor.lib.render.RenderType;
import com.elbedor.lib.render.RenderUrl;
import com.elbedor.lib.render.RenderUrlFactory;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The content processor of the node database: renders a page (its template with its tags filled) or a
 * template, renders an object through a given template, answers the licence check and takes change events
 * (<code>action=trigger</code>, <code>objType</code>, <code>objId</code>, <code>events</code>). Each rendering runs in
 * the current transaction, or in one of its own that it commits.
 */
public class ContentNodeProcessor extends AbstractContentProcessor {

	/**
	 * Create the processor for the configuration (loaded when not yet loaded, with its object factories)
	 * @param configkey configuration key (URL of the node configuration)
	 */
	public ContentNodeProcessor(String configkey) {
		super(configkey);
		if (!NodeConfigManager.isInitialized(configkey)) {
			try {
				NodeConfigManager.loadConfigurationFromURL(configkey);
			} catch (Exception e) {
				logger.error("Error while loading the node configuration {" + configkey + "}", e);
				throw new IllegalStateException("Error while loading the node configuration {" + configkey + "}", e);
			}
		}
		// the object factories of the configuration (and the node database schema)
		ContentNodeFactory.getInstance(configkey);
	}

	/**
	 * Trigger the event on the object: its cache is dirted and the event is passed on to it
	 * @param object changed object
	 * @param oldData names of the changed properties (or null)
	 * @param eventMask event mask (1 create, 2 update, 4 delete)
	 * @throws NodeException
	 */
	public static void triggerEvent(NodeObject object, String[] oldData, int eventMask) throws NodeException {
		if (object == null) {
			return;
		}
		object.dirtCache();
		object.triggerEvent(new DependencyObject(object), oldData, eventMask, 0);
	}

	/**
	 * Besides the parameters of {@link AbstractContentProcessor#processParams(Map)}: <code>action=licenseCheck</code>
	 * and <code>action=trigger</code>
	 * @see com.elbedor.contentnode.servlet.AbstractContentProcessor#processParams(java.util.Map)
	 */
	public void processParams(Map params) {
		String action = getParameter(params, "action");

		if ("licenseCheck".equals(action)) {
			setMode(MODE_LICENSE_CHECK);
		} else if ("trigger".equals(action)) {
			setMode(MODE_NONE);
			int objType = ObjectTransformer.getInt(getParameter(params, "objType"), 0);
			Object objId = ObjectTransformer.getInteger(getParameter(params, "objId"), null);
			int events = ObjectTransformer.getInt(getParameter(params, "events"), 0);

			try {
				trigger(objType, objId, events);
			} catch (NodeException e) {
				logger.error("Error while triggering events {" + events + "} for {" + objType + "." + objId + "}", e);
			}
		} else {
			super.processParams(params);
		}
	}

	/**
	 * Trigger the events for the object (for an object that no longer exists: for its class and id)
	 * @param objType object type
	 * @param objId object id
	 * @param events event mask
	 * @throws NodeException
	 */
	protected void trigger(int objType, Object objId, int events) throws NodeException {
		Transaction t = TransactionManager.getCurrentTransactionOrNull();
		boolean own = t == null;

		if (own) {
			t = ContentNodeFactory.getInstance(getConfigkey()).startTransaction(true);
		}
		try {
			Class<? extends NodeObject> clazz = t.getClass(objType);
			NodeObject object = clazz != null && objId != null ? t.getObject(clazz, objId) : null;

			if (object != null) {
				triggerEvent(object, null, events);
			} else {
				// a removed object (as the import sends its delete event): its dependents by class and id
				DirtManager.triggerDirt(clazz, objId, null, null, null, events);
			}
			if (own) {
				t.commit();
			}
		} finally {
			if (own && t.isOpen()) {
				t.rollback();
			}
		}
	}

	/**
	 * Besides rendering (see {@link AbstractContentProcessor#render(RenderResult)}) the licence check: the return
	 * code tells whether the licence is valid
	 * @see com.elbedor.contentnode.servlet.AbstractContentProcessor#render(com.elbedor.lib.render.RenderResult)
	 */
	public String render(RenderResult result) throws NodeException {
		if (getMode() == MODE_LICENSE_CHECK) {
			boolean valid = LicenseChecker.isValidLicense();

			result.setReturnCode(valid ? RenderResult.RETURN_OK : RenderResult.RETURN_ERROR);
			result.addParameter("license", valid ? "valid" : "invalid");
			return "";
		}
		return super.render(result);
	}

	/**
	 * @see com.elbedor.contentnode.servlet.AbstractContentProcessor#renderObject(int, java.lang.Object, int, int, com.elbedor.lib.render.RenderResult)
	 */
	protected String renderObject(int objType, Object objId, int nodeId, int versionTimestamp, RenderResult result) throws NodeException {
		return renderObject(objType, objId, versionTimestamp, result, null, false);
	}

	/**
	 * @see com.elbedor.contentnode.servlet.AbstractContentProcessor#renderObject(int, java.lang.Object, int, com.elbedor.lib.render.RenderResult, java.lang.String)
	 */
	protected String renderObject(int objType, Object objId, int versionTimestamp, RenderResult result, String template) throws NodeException {
		return renderObject(objType, objId, versionTimestamp, result, template, true);
	}

	/**
	 * Render the object through its own template or through the given one
	 * @param objType object type
	 * @param objId object id
	 * @param versionTimestamp version timestamp (-1 for the current version)
	 * @param result render result
	 * @param template template code
	 * @param useTemplate true to use the given template
	 * @return rendered code
	 * @throws NodeException
	 */
	protected String renderObject(int objType, Object objId, int versionTimestamp, RenderResult result, String template, boolean useTemplate)
			throws NodeException {
		Transaction t = TransactionManager.getCurrentTransactionOrNull();
		boolean own = t == null;

		if (own) {
			t = ContentNodeFactory.getInstance(getConfigkey()).startTransaction(true);
		}
		RenderType renderType = getRenderType();
		NodeTransaction nodeTransaction = t instanceof NodeTransaction ? (NodeTransaction) t : null;
		RenderType oldRenderType = t.getRenderType();
		RenderResult oldRenderResult = t.getRenderResult();

		try {
			if (nodeTransaction != null) {
				nodeTransaction.setRenderType(renderType);
				nodeTransaction.setRenderResult(result);
			}
			Class<? extends NodeObject> clazz = t.getClass(objType);
			NodeObject object = clazz != null ? t.getObject(clazz, objId) : null;

			if (object == null) {
				result.error(ContentNodeProcessor.class, "Could not find object {" + objType + "." + objId + "}");
				return commit(t, own, "");
			}
			renderType.setParameter("versionTimestamp", new Integer(versionTimestamp));
			String source = useTemplate ? template : getTemplateSource(object);

			if (source == null) {
				result.error(ContentNodeProcessor.class, "Object {" + objType + "." + objId + "} has no template to render");
				return commit(t, own, "");
			}
			renderType.setRenderedRootObject(object);
			try {
				return commit(t, own, ContentRenderer.renderTemplate(result, source));
			} finally {
				renderType.setRenderedRootObject(null);
			}
		} finally {
			if (nodeTransaction != null) {
				nodeTransaction.setRenderType(oldRenderType);
				nodeTransaction.setRenderResult(oldRenderResult);
			}
			if (own) {
				if (t.isOpen()) {
					t.rollback();
				}
			}
		}
	}

	/**
	 * Commit the transaction when it is the processor's own
	 * @param t transaction
	 * @param own true when the processor started it
	 * @param code rendered code
	 * @return the rendered code
	 * @throws NodeException
	 */
	private String commit(Transaction t, boolean own, String code) throws NodeException {
		if (own) {
			t.commit();
		}
		return code;
	}

	/**
	 * Get the template code of an object: a page's template, a template's source
	 * @param object object
	 * @return template code or null
	 * @throws NodeException
	 */
	protected String getTemplateSource(NodeObject object) throws NodeException {
		if (object instanceof Page) {
			Template template = ((Page) object).getTemplate();

			return template != null ? template.getSource() : null;
		} else if (object instanceof Template) {
			return ((Template) object).getSource();
		}
		return null;
	}

	/**
	 * Render the object in both versions and mark what changed from the older to the newer: removed text as
	 * <code>&lt;del class="diff"&gt;</code>, added text as <code>&lt;ins class="diff"&gt;</code>, changed text as both with the
	 * class "diff modified"; with diffSource, the rendered source code is compared and shown (escaped)
	 * @see com.elbedor.contentnode.servlet.AbstractContentProcessor#renderDiff(int, java.lang.Object, int, int, boolean, com.elbedor.lib.render.RenderResult)
	 */
	protected String renderDiff(int objType, Object objId, int olderTimestamp, int newerTimestamp, boolean diffSource, RenderResult result)
			throws NodeException {
		String older = renderObject(objType, objId, olderTimestamp, result, null, false);
		String newer = renderObject(objType, objId, newerTimestamp, result, null, false);
		List diff = StringUtils.diffHTMLStrings(older, newer, true, null);
		StringBuffer out = new StringBuffer();

		for (Iterator it = diff.iterator(); it.hasNext();) {
			Object part = it.next();

			if (part instanceof StringUtils.DiffPart) {
				StringUtils.DiffPart change = (StringUtils.DiffPart) part;
				String removed = diffSource ? StringUtils.escapeXML(change.getOriginal()) : change.getOriginal();
				String added = diffSource ? StringUtils.escapeXML(change.getModified()) : change.getModified();

				switch (change.getDiffType()) {
				case StringUtils.DiffPart.DIFFTYPE_ADD:
					out.append("<ins class=\"diff\">").append(added).append("</ins>");
					break;
				case StringUtils.DiffPart.DIFFTYPE_REMOVE:
					out.append("<del class=\"diff\">").append(removed).append("</del>");
					break;
				default:
					out.append("<del class=\"diff modified\">").append(removed).append("</del><ins class=\"diff modified\">").append(added).append("</ins>");
				}
			} else {
				out.append(diffSource ? StringUtils.escapeXML(part.toString()) : part);
			}
		}
		return out.toString();
	}

	/**
	 * @see com.elbedor.contentnode.servlet.AbstractContentProcessor#createUrlFactory(int, java.lang.String, int, int, java.lang.String)
	 */
	protected RenderUrlFactory createUrlFactory(int editMode, String cnSessionId, int linkWay, int fileLinkWay, String fileLinkPrefix) {
		return new ContentIdUrlFactory();
	}

	/**
	 * Creates links that render the target through this processor's parameter <code>contentid</code>
	 */
	protected static class ContentIdUrlFactory implements RenderUrlFactory {

		private LinkManagement linkManagement = LinkManagement.FEATURE;

		/**
		 * @see com.elbedor.lib.render.RenderUrlFactory#createRenderUrl(java.lang.Class, java.lang.Object)
		 */
		public RenderUrl createRenderUrl(final Class targetObjClass, final Object targetObjId) {
			return new RenderUrl() {
				public String toString() {
					Transaction t = TransactionManager.getCurrentTransactionOrNull();

					return "?contentid=" + (t != null ? t.getTType(targetObjClass) : 0) + "." + targetObjId;
				}
			};
		}

		/**
		 * @see com.elbedor.lib.render.RenderUrlFactory#getLinkManagement()
		 */
		public LinkManagement getLinkManagement() {
			return linkManagement;
		}

		/**
		 * @see com.elbedor.lib.render.RenderUrlFactory#setLinkManagement(com.elbedor.lib.render.RenderUrlFactory.LinkManagement)
		 */
		public void setLinkManagement(LinkManagement linkManagement) {
			this.linkManagement = linkManagement;
		}
	}
}

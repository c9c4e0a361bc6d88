/*
 * Holds one configurable view whose content comes from rendering a template, shown only when its
 * optional rule matches and, for cached views, kept as a stored string until a forced render
 * replaces it. init must run first: it parses the rule and collects the template classifications
 * that renderView later hands to the template processor, and setViews must be called before any
 * render because renderView reads the URL provider from it. toString(force) chooses between the
 * cache, a fresh render and an empty string. refresh renders out of band by scheduling a one-shot
 * Quartz job that carries this view in its data map. getProperty exposes state flags to template
 * resolution, and the inner ViewProperties reads and writes the shared free-form properties map.
 */
package com.elbedor.portalnode.genericmodules.info2;

import com.elbedor.api.lib.exception.InsufficientPrivilegesException;
import com.elbedor.api.lib.exception.ParserException;
import com.elbedor.api.lib.resolving.Changeable;
import com.elbedor.api.lib.resolving.Resolvable;
import com.elbedor.api.lib.rule.Rule;
import com.elbedor.api.lib.rule.RuleTree;
import com.elbedor.api.portalnode.portlet.ElbedorPortlet;
import com.elbedor.api.portalnode.portlet.ElbedorPortletMode;
import com.elbedor.api.portalnode.templateengine.PrivateKeyException;
import com.elbedor.api.portalnode.templateengine.TemplateNotFoundException;
import com.elbedor.api.portalnode.templateengine.TemplateProcessor;
import com.elbedor.lib.log.NodeLogger;
import com.elbedor.portalnode.genericmodules.info.jaxb.Template;
import com.elbedor.portalnode.genericmodules.info.jaxb.impl.ViewImpl;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.portlet.PortletModeException;
import javax.portlet.PortletURL;

import org.quartz.JobDetail;
import org.quartz.SchedulerException;
import org.quartz.SimpleTrigger;
import org.quartz.Trigger;

public class View extends ViewImpl implements Resolvable {

	private Rule rule;
	private boolean selected;
	private ElbedorPortlet module;
	/**
	 * Classification id to value taken from the template declaration and passed to getOutput when
	 * rendering; built anew by each init call.
	 */
	private Map templateClass;
	public static final String SELECT_VIEW = "select";
	public static final String REFRESH_VIEW = "refresh";
	/**
	 * Also reported as isRefreshing and as the "refreshing" property, so templates can tell a
	 * render is in progress.
	 */
	private boolean rendering = false;
	private Map properties = new HashMap();
	private Changeable propertyChanger = new ViewProperties();
	private Views views;
	/**
	 * Last non-null render output of a cached view; toString(false) returns it unchanged, so it is
	 * null until a forced render succeeds.
	 */
	private String viewCache;
	private Date lastRefreshed;

	/**
	 * A rule that fails to parse is only logged, which leaves rule null and makes the view always
	 * visible through isVisible.
	 */
	public void init(ElbedorPortlet module) {
		this.module = module;
		templateClass = new HashMap();
		if (isSetRule()) {
			try {
				RuleTree ruleTree = module.getElbedorPortletContext().createPortalRuleTree();

				ruleTree.parse(getRule());
				rule = new Rule(ruleTree);
			} catch (ParserException e) {
				NodeLogger.getLogger(getClass()).error("cannot set rule for view " + getId(), e);
			}
		}
		if (isSetTemplate()) {
			List classifications = getTemplate().getClassification();
			Iterator iter = classifications.iterator();

			while (iter.hasNext()) {
				Template.Classification element = (Template.Classification) iter.next();

				// When an id is declared more than once, the first value is kept and later ones
				// are only warned about.
				if (templateClass.containsKey(element.getId())) {
					NodeLogger.getLogger(getClass()).warn("ignoring multiple declaration for classification " + element.getId());
				} else {
					templateClass.put(element.getId(), element.getValue());
				}
			}
		} else {
			NodeLogger.getLogger(getClass()).error("no template defined for view " + getId());
		}
	}

	/**
	 * For a cached view, force false returns the stored string (or the placeholder while a render
	 * runs), and force true renders and updates the cache only on a non-null result. A non-cached
	 * view renders on every call and maps a null result to "". An invisible view always yields "".
	 */
	public String toString(boolean force) {
		if (isVisible()) {
			if (isCached()) {
				if (!force) {
					if (rendering) {
						return "view is rendered";
					} else {
						return viewCache;
					}

				}
				String newViewCache = renderView();

				if (newViewCache != null) {
					viewCache = newViewCache;
					return viewCache;
				} else {
					return "view is rendered";
				}
			} else {
				String output = renderView();

				return output != null ? output : "";
			}
		} else {
			return "";
		}
	}

	/**
	 * The template receives this view and may call toString on it. The rendering flag makes such a
	 * nested render return null instead of recursing.
	 */
	private String renderView() {
		if (rendering) {
			return null;
		}
		try {
			rendering = true;

			// No request or response is passed here, so the processor is obtained outside a
			// portlet request.
			final TemplateProcessor tplProc = module.getTemplateProcessor(null, null);

			try {
				tplProc.put("view", this);
				tplProc.put("urls", views.getPortletURLProvider());
			} catch (PrivateKeyException e1) {
				NodeLogger.getLogger(getClass()).warn("cannot put view into template context", e1);
			}
			return tplProc.getOutput(templateClass, module);
		} catch (TemplateNotFoundException e) {
			NodeLogger.getLogger(getClass()).error("error while rendering template for view " + getId(), e);
			return null;
		} finally {
			// Runs on success and failure alike, so lastRefreshed records the last attempt, not
			// the last successful output.
			rendering = false;
			lastRefreshed = new Date();
		}
	}

	public String toString() {
		return toString(false);
	}

	public boolean isVisible() {
		return rule == null || rule.match();
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	/**
	 * In full mode the link is a render URL that switches to FULL mode. Otherwise it is an action
	 * URL with action "select", which ElbedorObjectModule.processAction turns into the event name
	 * "onSelect". Both carry this view's id as "view".
	 */
	public String getUrl() {
		if (isSetFullMode() && isFullMode()) {
			try {
				PortletURL renderURL = module.getElbedorPortletContext().createRenderURL();

				renderURL.setPortletMode(ElbedorPortletMode.FULL);
				renderURL.setParameter("view", getId());
				return renderURL.toString();
			} catch (PortletModeException e) {
				NodeLogger.getLogger(getClass()).error("cannot create renderURL for view " + getId(), e);
				return "";
			}
		} else {
			PortletURL actionURL = module.getElbedorPortletContext().createActionURL();

			actionURL.setParameter("action", SELECT_VIEW);
			actionURL.setParameter("view", getId());
			return actionURL.toString();
		}
	}

	/**
	 * Only cached views get a refresh link; the "refresh" action becomes "onRefresh" in
	 * processAction.
	 */
	public String getRefreshUrl() {
		if (!isCached()) {
			return "";
		}
		PortletURL actionURL = module.getElbedorPortletContext().createActionURL();

		actionURL.setParameter("action", REFRESH_VIEW);
		actionURL.setParameter("view", getId());
		return actionURL.toString();
	}

public boolean isFullmode() {
		return isFullMode();
	}
	
	/**
	 * Returns true once the job is handed to the portal scheduler, not when the render finishes.
	 */
	public boolean refresh() {
		if (!isCached()) {
			return false;
		}
		// The job class is looked up by name on first use and kept in the static field for later
		// calls.
		JobDetail jobDetail = new JobDetail("refreshView_" + getId(), "DEFAULT", viewRefreshingJobClass == null ? (viewRefreshingJobClass = classForName("com.elbedor.portalnode.genericmodules.info2.ViewRefreshingJob")) : viewRefreshingJobClass);

		jobDetail.getJobDataMap().put("view", this);
		// Start time now, repeat count 0 and interval 0: the trigger fires once, immediately.
		Trigger simpleTrigger = new SimpleTrigger("refreshView_" + getId(), "DEFAULT", new Date(), null, 0, 0L);

		try {
			module.getElbedorPortletContext().getScheduler().scheduleJob(jobDetail, simpleTrigger);
			return true;
		} catch (SchedulerException ex) {
			NodeLogger.getLogger(getClass()).error("error while scheduling job '" + jobDetail.getFullName() + "'", ex);
			return false;
		}
	}

	public boolean isRefreshing() {
		return rendering;
	}

	public Date getLastRefreshed() {
		return lastRefreshed;
	}

	public boolean canResolve() {
		return true;
	}

	/**
	 * Flags come back as Boolean objects, "properties" returns the shared ViewProperties instance,
	 * and any other key gives null.
	 */
	public Object getProperty(String key) {
		if ("selected".equals(key)) {
			return isSelected() ? Boolean.TRUE : Boolean.FALSE;
		} else if ("cached".equals(key)) {
			return isCached() ? Boolean.TRUE : Boolean.FALSE;
		} else if ("visible".equals(key)) {
			return isVisible() ? Boolean.TRUE : Boolean.FALSE;
		} else if ("refreshing".equals(key)) {
			return isRefreshing() ? Boolean.TRUE : Boolean.FALSE;
		} else if ("fullmode".equals(key)) {
			return isFullmode() ? Boolean.TRUE : Boolean.FALSE;
		} else if ("properties".equals(key)) {
			return propertyChanger;
		}
		return null;
	}

	public Object get(String key) {
		return getProperty(key);
	}

	public void setViews(Views views) {
		this.views = views;
	}

	/**
	 * Inner class, so every instance reads and writes the enclosing view's properties map;
	 * setProperty stores any name, overwrites earlier values and always returns true.
	 */
	public class ViewProperties implements Changeable {

		public boolean canResolve() {
			return true;
		}

		public Object getProperty(String key) {
			return properties.get(key);
		}

		public Object get(String key) {
			return getProperty(key);
		}

		public boolean setProperty(String name, Object value) throws InsufficientPrivilegesException {
			properties.put(name, value);
			return true;
		}
	}
	static Class viewRefreshingJobClass;

	/**
	 * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError, so refresh
	 * needs no extra catch.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}

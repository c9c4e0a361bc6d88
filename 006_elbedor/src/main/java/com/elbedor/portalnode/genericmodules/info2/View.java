/*
 * Wraps a configured view with a visibility rule, a classification map and a template, and renders
 * it through the portlet's template processor, putting itself and its owning Views' URL provider
 * into the template context. init must run first (Views.init calls it and then setViews), because
 * rendering and URL building use the module and the views set there. Cached views keep the output
 * of the last forced render in viewCache, and refresh schedules a one-shot job that calls
 * toString(true) to replace it. Uncached views render on every toString while visible. getProperty
 * exposes flags and a writable properties map to resolvers.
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
import com.elbedor.portalnode.portal.Portal;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.portlet.PortletModeException;
import javax.portlet.PortletURL;

import org.quartz.JobDataMap;
import org.quartz.JobDetail;
import org.quartz.SchedulerException;
import org.quartz.SimpleTrigger;
import org.quartz.Trigger;

public class View extends ViewImpl implements Resolvable {
	
	/**
	 * Exposes the enclosing view's properties map under the key "properties". setProperty stores
	 * any name, overwrites an earlier value and always reports success.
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
	
	/**
	 * Free-form values written and read through ViewProperties.
	 */
	private Map properties = new HashMap();
	
	/**
	 * Parsed from the configured rule string in init. It stays null when no rule is set or parsing
	 * fails, and a null rule makes the view visible.
	 */
	private Rule rule;

	private boolean selected;

	private ElbedorPortlet module;

	/**
	 * Classification id to value pairs taken from the template, passed to the template processor
	 * on each render.
	 */
	private Map templateClass;
	
	public static final String SELECT_VIEW = "select";
	
	public static final String REFRESH_VIEW = "refresh";
	
	/**
	 * Output of the last successful forced render of a cached view. It is null until then, so a
	 * non-forced toString returns null before the first refresh.
	 */
	private String viewCache;
	
	/**
	 * True only while renderView runs. It is reported by isRefreshing and short-circuits nested
	 * renders.
	 */
	private boolean rendering = false;
	
	private Date lastRefreshed;
	
	private Changeable propertyChanger = new ViewProperties();

	private Views views;
	
	public View() {
	}
	
	public void init(ElbedorPortlet module) {
		this.module = module;
		templateClass = new HashMap();
		// A parse failure is logged and leaves rule null, so the view then counts as visible.
		if (isSetRule()) {
			try {
				RuleTree ruleTree = module.getElbedorPortletContext().createPortalRuleTree();
				ruleTree.parse(getRule());
				rule = new Rule(ruleTree);
			} catch (ParserException e) {
				NodeLogger.getLogger(getClass()).error("cannot set rule for view "
						+ getId(), e);
			}
		}
		if (isSetTemplate()) {
			List anyList = getTemplate().getClassification();
			for (Iterator iter = anyList.iterator(); iter.hasNext();) {
				Template.Classification element = (Template.Classification) iter.next();
				// The first declaration of a classification id wins; later duplicates are logged
				// and skipped.
				if (templateClass.containsKey(element.getId())) {
					NodeLogger.getLogger(getClass()).warn("ignoring multiple declaration for classification " + element.getId());
				} else {
					templateClass.put(element.getId(), element.getValue());
				}
			}
		} else {
			// Without a template the classification map stays empty, but init still completes.
			NodeLogger.getLogger(getClass()).error("no template defined for view " + getId());
		}
	}
	
	/**
	 * An invisible view yields an empty string. For a cached view, force re-renders and stores the
	 * result, while non-force returns the stored output, or a placeholder text while a render is
	 * in progress. An uncached view renders each time and maps a failed render to an empty string.
	 */
	public String toString(boolean force) {
		if (isVisible()) {
			if (isCached()) {
				if (force) {
					String newViewCache = renderView();
					if (newViewCache != null) {
						this.viewCache = newViewCache;
						return this.viewCache;
					} else {
						// A null render (nested call or missing template) leaves the previous
						// cache untouched.
						return "view is rendered";
					}
				} else {
					if (rendering) {
						return "view is rendered";
					}
					return this.viewCache;
				}
			} else {
				String output = renderView();
				return output != null ? output : "";
			}
		} else {
			return "";
		}
	}
	
	private String renderView() {
		// The template receives this view. Rendering it again from inside its own template would
		// recurse, so a render already in progress yields null (a cached view keeps its cache).
		if (rendering) {
			return null;
		}
		try {
			rendering = true;
			// A fresh processor is used per render. The view and URL provider are put in before
			// output is produced; a failure to put them is logged, but rendering still proceeds.
			TemplateProcessor tplProc = this.module.getTemplateProcessor(null, null);
			try {
				tplProc.put("view", this);
				tplProc.put("urls", views.getPortletURLProvider());
			} catch (PrivateKeyException e1) {
				NodeLogger.getLogger(getClass()).warn("cannot put view into template context", e1);
			}
			return tplProc.getOutput(templateClass, this.module);
		} catch (TemplateNotFoundException e) {
			NodeLogger.getLogger(getClass()).error("error while rendering template for view " + getId(), e);
		} finally {
			// Runs on every exit, so the flag is cleared even after an exception, and
			// lastRefreshed records the time of each attempt, successful or not.
			rendering = false;
			lastRefreshed = new Date();
		}
		
		return null;
	}
	
	public String toString() {
		return toString(false);
	}

	/**
	 * @return true if the view has no rule or its rule matches
	 */
	public boolean isVisible() {
		return rule == null || rule.match();
	}

	/**
	 * @return Returns the selected.
	 */
	public boolean isSelected() {
		return selected;
	}

	/**
	 * @param selected The selected to set.
	 */
	public void setSelected(boolean selected) {
		this.selected = selected;
	}
	
	public String getUrl() {
		// Full mode requires the attribute to be set and true. Such views link to a FULL-mode
		// render URL carrying the view id, and the rest get an action URL that asks the portlet to
		// select this view.
		if (isSetFullMode() && isFullMode()) {
			try {
				PortletURL renderURL = this.module.getElbedorPortletContext().createRenderURL();
				
				renderURL.setPortletMode(ElbedorPortletMode.FULL);
				renderURL.setParameter("view", getId());
				
				return renderURL.toString();
			} catch (PortletModeException e) {
				NodeLogger.getLogger(getClass()).error("cannot create renderURL for view " + getId(), e);
				return "";
			}
		} else {
			PortletURL url = this.module.getElbedorPortletContext().createActionURL();
			
			url.setParameter("action", SELECT_VIEW);
			url.setParameter("view", getId());
			
			return url.toString();
		}
	}
	
	public String getRefreshUrl() {
		// Only cached views can be refreshed, so others get no link.
		if (!isCached()) {
			return "";
		}
		
		PortletURL url = this.module.getElbedorPortletContext().createActionURL();
		
		url.setParameter("action", REFRESH_VIEW);
		url.setParameter("view", getId());
		
		return url.toString();
	}
	
	public boolean isFullmode() {
		return isFullMode();
	}
	
	/**
	 * Returns false for uncached views or when scheduling fails. True only means the job was
	 * queued, not that the later render succeeded.
	 */
	public boolean refresh() {
		if (!isCached()) {
			return false;
		}
		
		// The job and trigger share the name refreshView_ plus the view id in group DEFAULT. The
		// trigger fires once, immediately, with no repeats.
		JobDetail jobDetail = new JobDetail("refreshView_" + getId(), "DEFAULT", ViewRefreshingJob.class);
		JobDataMap dataMap = jobDetail.getJobDataMap();
		dataMap.put("view", this);
		// the job renders outside the request cycle, as the portal of this request
		dataMap.put("portal", Portal.getCurrentPortal());
		Trigger trigger = new SimpleTrigger("refreshView_" + getId(), "DEFAULT", new Date(), null, 0, 0L);
		try {
			module.getElbedorPortletContext().getScheduler().scheduleJob(jobDetail, trigger);
			return true;
		} catch (SchedulerException e) {
			NodeLogger.getLogger(getClass()).error("error while scheduling job '"
					+ jobDetail.getFullName() + "'", e);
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
	 * Boolean flags are autoboxed, and unknown keys return null. "properties" hands out the
	 * ViewProperties object so templates can read and write the map.
	 */
	public Object getProperty(String key) {
		if ("selected".equals(key)) {
			return isSelected();
		} else if ("cached".equals(key)) {
			return isCached();
		} else if ("visible".equals(key)) {
			return isVisible();
		} else if ("refreshing".equals(key)) {
			return isRefreshing();
		} else if ("fullmode".equals(key)) {
			return isFullmode();
		} else if ("properties".equals(key)) {
			return propertyChanger;
		} else {
			return null;
		}
	}
	
	public Object get(String key) {
		return getProperty(key);
	}

	/**
	 * @param views the views to set
	 */
	public void setViews(Views views) {
		this.views = views;
	}

}

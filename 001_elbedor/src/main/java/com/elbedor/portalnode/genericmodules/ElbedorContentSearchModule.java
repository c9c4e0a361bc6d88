package com.elbedor.portalnode.genericmodules;

import com.elbedor.api.lib.datasource.ResolvableDatasource;
import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.lib.i18n.I18nString;
import com.elbedor.api.lib.rule.Rule;
import com.elbedor.api.portalnode.event.ActionEvent;
import com.elbedor.api.portalnode.event.EventRequest;
import com.elbedor.api.portalnode.event.EventResponse;
import com.elbedor.api.portalnode.portlet.AbstractElbedorPortlet;
import com.elbedor.api.portalnode.portlet.ElbedorPortletContext;
import com.elbedor.lib.base.CMSUnavailableException;
import com.elbedor.lib.base.NodeIllegalArgumentException;
import com.elbedor.lib.content.ElbedorContentFactory;
import com.elbedor.lib.content.ElbedorContentObject;
import com.elbedor.lib.content.ResolvableElbedorContentObject;
import com.elbedor.lib.datasource.CNDatasource;
import com.elbedor.lib.db.DBHandle;
import com.elbedor.lib.etc.MiscUtils;
import com.elbedor.lib.etc.StringUtils;
import com.elbedor.lib.http.HTTPRequest;
import com.elbedor.lib.log.NodeLogger;
import com.elbedor.lib.parser.tag.xnl.XnlParser;
import com.elbedor.lib.xml.ElementHelper;
import com.elbedor.lib.xml.XmlHelper;
import com.elbedor.portalnode.genericmodules.plugins.ListPlugin;
import com.elbedor.portalnode.module.TemplateHelper;
import com.elbedor.portalnode.portal.event.DefaultActionEvent;

import java.io.IOException;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;

import javax.portlet.ActionRequest;
import javax.portlet.ActionResponse;
import javax.portlet.PortletException;
import javax.portlet.PortletURL;
import javax.portlet.RenderRequest;
import javax.portlet.RenderResponse;
import javax.portlet.WindowState;

import org.xml.sax.SAXException;

/**
 * The Generics Content Search Module accepts an URL of a content search machine as module
 * parameter and can be used to send content searches to a Elbedor Content Repository. The
 * result of the search is parsed, filtered and displayed to the user.
 */
public class ElbedorContentSearchModule extends AbstractElbedorPortlet {

	/**
	 * last search
	 */
	private String search = "";

	/**
	 * date range from
	 */
	private long dateFrom;

	/**
	 * date range to
	 */
	private long dateTo;

	/**
	 * last search result for maximized state
	 */
	private String searchresult_max = "";

	/**
	 * last search result for normal state
	 */
	private String searchresult_normal = "";

	/**
	 * results count of last search
	 */
	private int searchcount = 0;

	/**
	 * max number of results in teaser mode
	 */
	private int teaserLimit = 10;

	/**
	 * how many objects to write out
	 */
	private int searchLimit = 25;
	
	/**
	 * object list
	 */
	private ResolvableDatasource objectList = new ResolvableDatasource();

	/**
	 * create new instance of elbedor content search portlet
	 * @param moduleId module id under which this portlet is registered in the portal
	 * @throws PortletException
	 * initialisation error
	 */
	public ElbedorContentSearchModule(String moduleId) throws PortletException {
		super(moduleId);
	}

	/**
	 * Maximized view lists results through the "resultlist" plugin over objectList; normal view
	 * prints the cached teaser HTML. In any other window state the template stays empty and no
	 * list is set.
	 */
	protected void doView(RenderRequest renderRequest,
			RenderResponse renderResponse) throws PortletException, IOException {
		String result = "";
		HashMap props = new HashMap();
		TemplateHelper thelp = new TemplateHelper("insert");
		ElbedorPortletContext context = getElbedorPortletContext();
		String template = "";

		props.clear();
		if (renderRequest.getWindowState().equals(WindowState.MAXIMIZED)) {
			template = context.getStringModuleParameter("template_max");
			props.put("list", renderPlugin("resultlist", renderRequest, renderResponse));
		} else if (renderRequest.getWindowState().equals(WindowState.NORMAL)) {
			template = context.getStringModuleParameter("template_normal");
			props.put("list", searchresult_normal);
		}
		String form = getSendForm(renderRequest);

		props.put("form", form);
		props.put("count", Integer.toString(searchcount));
		// The flag follows the last submitted search term, so "doReset" turns it back to "0".
		if (search.length() > 0) {
			props.put("issearch", "1");
		} else {
			props.put("issearch", "0");
		}
		result = thelp.fillTemplate(template, props);

		// call XNL Parser Autoevaluate
		XnlParser xnlParser = XnlParser.getInstance("pxnl");

		// Parsing runs after the template is filled, so XNL inside templates and result snippets
		// is evaluated too.
		xnlParser.setShowErrors(true);
		xnlParser.setWriteDependencies(false);
		xnlParser.setEvaluate(true);
		result = xnlParser.parse(result);
		renderResponse.getWriter().println(result);
	}

	/**
	 * Get a DBHandle for database access
	 * @return the DBHandle of the portlet's datasource
	 */
	private DBHandle getDBHandle() {
		ElbedorPortletContext context = getElbedorPortletContext();
		// The cast requires the portlet's datasource to be a CNDatasource.
		CNDatasource ds = (CNDatasource) context.getDatasource();
		return ds.getHandle().getDBHandle();
	}

	/**
	 * Do a search on the given acquisition server instance. If the search caused
	 * errors, they are logged, but no Exception will be thrown.
	 * @param searchurl URL of the acquisition server to search
	 * @param dateProperty name of the date property
	 * @param dateFrom lower date limit
	 * @param dateTo upper date limit
	 */
	private void doSearch(String searchurl, String dateProperty, long dateFrom, long dateTo) {
		// Results, count and objectList are always replaced, even on failure. An unreachable
		// server or unparsable XML leaves an empty result and count 0. A failing content object is
		// logged and skipped, and the loop goes on.
		String content = "";
		String line = "";
		String cid = "";
		String result_normal = "";
		String result_max = "";
		TemplateHelper thelpc = new TemplateHelper("insertcontent");
		TemplateHelper thelps = new TemplateHelper("insertsearch");
		HashMap props = new HashMap();
		ElbedorPortletContext context = getElbedorPortletContext();
		String listtemplate_normal = context.getStringModuleParameter("listtemplate_normal");
		String listtemplate_max = context.getStringModuleParameter("listtemplate_max");
		Rule rule = context.getRuleModuleParameter("rule");

		int count = 0;
		
		// clear the objectlist
		objectList.clear();
		
		try {
			HTTPRequest req = new HTTPRequest(searchurl);

			if (req.isOK()) {
				content = req.getFullContent();
				XmlHelper xml = new XmlHelper();

				try {
					xml.parseXML(content);
					ElementHelper elhelp = new ElementHelper(xml.getElements("url"));
					int i = 0;
					PortletURL url = context.createActionURL();
					
					url.setParameter("action", "doSelect");
					// The limit counts matched objects, not urls. Urls without a content id,
					// missing objects and rule misses do not use up searchLimit.
					for (i = 0; i < elhelp.getSize() && count < searchLimit; i++) {
						line = elhelp.getNodeValue(i);
						if (line != null && line.length() != 0) {
							cid = "?C=";
							if (line.indexOf(cid) < 0) {
								// no contentid found, so i do not know what to do with this url
								NodeLogger.getLogger(getClass()).warn("unexpected url found in search result: " + line);
							} else {
								// get the contentid
								cid = line.substring(line.indexOf(cid) + cid.length());
								try {
									ElbedorContentObject obj = ElbedorContentFactory.createContentObject(cid, getDBHandle());

									if (obj != null) {
										ResolvableElbedorContentObject resobj = new ResolvableElbedorContentObject(obj);
										
										// The filter applies only when at least one bound is set;
										// 0 means an open bound. Objects whose date property is
										// missing or not numeric (read as 0) are never filtered
										// out.
										if (dateFrom > 0 || dateTo > 0) {
											// compare date
											long date = ObjectTransformer.getLong(resobj.getProperty(dateProperty), 0);
											
											if (date > 0) {
												// date property of the object could be found, compare it
												if ((dateFrom > 0 && date < dateFrom) || (dateTo > 0 && date > dateTo)) {
													// date is not in the range, so skip that object
													continue;
												}
											}
										}
										
										if (rule.match(resobj)) {
											// remember the object
											count++;
											// One PortletURL is reused for all objects, so its
											// string must be taken right after the content id is
											// set.
											url.setParameter("contentid", cid);
											obj.setAttribute("url", url.toString());
											props.put("contentid", cid);
											props.put("obj_type", new Integer(obj.getObjectType()));
											props.put("url", url.toString());
											// The teaser list keeps the first teaserLimit matches;
											// the maximized list keeps all of them, up to
											// searchLimit.
											if (count <= teaserLimit) {
												line = thelpc.fillTemplate(listtemplate_normal, resobj);
												line = thelps.fillTemplate(line, props);
												result_normal += line;
											}
											line = thelpc.fillTemplate(listtemplate_max, resobj);
											line = thelps.fillTemplate(line, props);
											result_max += line;
											// objectList is the datasource given to the
											// "resultlist" plugin in onLoad, so the maximized view
											// shows these objects.
											objectList.add(resobj);
										}
									}
								} catch (CMSUnavailableException e2) {
									NodeLogger.getLogger(getClass()).error("error while creating search results", e2);
								} catch (NodeIllegalArgumentException e2) {
									NodeLogger.getLogger(getClass()).error("error while creating search results", e2);
								}
							}
						}
					}
				} catch (SAXException e1) {
					NodeLogger.getLogger(getClass()).error("error while interpreting search results", e1);
				}
			}
		} catch (IOException e) {
			NodeLogger.getLogger(getClass()).error("error while getting search results", e);
		}
		searchresult_normal = result_normal;
		searchresult_max = result_max;
		searchcount = count;
	}
	
	/**
	 * Get the form template
	 * @param renderRequest render request
	 * @return parsed form template
	 */
	private String getSendForm(RenderRequest renderRequest) {
		ElbedorPortletContext context = getElbedorPortletContext();
		String formtemplate = "";
		
		if (renderRequest.getWindowState().equals(WindowState.NORMAL)) {
			formtemplate = context.getStringModuleParameter("formtemplate_normal");
		} else if (renderRequest.getWindowState().equals(WindowState.MAXIMIZED)) {
			formtemplate = context.getStringModuleParameter("formtemplate_max");
		}
		PortletURL actionUrl = getElbedorPortletContext().createActionURL();
		
		actionUrl.setParameter("action", "doSearch");
		PortletURL resetActionUrl = getElbedorPortletContext().createActionURL();
		
		resetActionUrl.setParameter("action", "doReset");
		TemplateHelper thelp = new TemplateHelper("insert");
		HashMap props = new HashMap();

		props.put("formaction", actionUrl.toString());
		props.put("resetformaction", resetActionUrl.toString());

		// The search term is user input placed into the form, so it is escaped first.
		props.put("formvalue", escapeHTML(search));
		// Stored dates are Unix seconds, hence the multiplication by 1000 before the calendar is
		// set. A date of 0 selects the teaser option instead of a 1970 date. Day and month come
		// from the default time zone.
		Calendar c = GregorianCalendar.getInstance();
		
		// prepare date values
		c.setTimeInMillis(dateFrom * 1000);
		props.put("fromday", createSelect(1, 31, dateFrom == 0 ? 0 : c.get(Calendar.DATE), "fd", i18n("day")));
		// Calendar.MONTH is zero-based; +1 maps January to option value 1.
		props.put("frommonth", createSelect(1, 12, dateFrom == 0 ? 0 : c.get(Calendar.MONTH) + 1, "fm", i18n("month")));
		int startYear = context.getIntegerModuleParameter("searchYearStart");
		
		// A missing or non-positive start year becomes 2004, and the end year becomes the current
		// year. If start is after end, start is clamped so the year select is never empty.
		if (startYear <= 0) {
			startYear = 2004;
		}
		int endYear = context.getIntegerModuleParameter("searchYearEnd");
		
		if (endYear <= 0) {
			endYear = GregorianCalendar.getInstance().get(Calendar.YEAR);
		}
		if (startYear > endYear) {
			startYear = endYear;
		}
		// A stored year outside startYear..endYear leaves no option marked.
		props.put("fromyear", createSelect(startYear, endYear, dateFrom == 0 ? 0 : c.get(Calendar.YEAR), "fy", i18n("year")));
		
		c.setTimeInMillis(dateTo * 1000);
		props.put("today", createSelect(1, 31, dateTo == 0 ? 0 : c.get(Calendar.DATE), "td", i18n("day")));
		props.put("tomonth", createSelect(1, 12, dateTo == 0 ? 0 : c.get(Calendar.MONTH) + 1, "tm", i18n("month")));
		props.put("toyear", createSelect(startYear, endYear, dateTo == 0 ? 0 : c.get(Calendar.YEAR), "ty", i18n("year")));
		
		return thelp.fillTemplate(formtemplate, props);
	}
	
	/**
	 * Encode the given text for output within HTML markup or attribute values.
	 * @param text text to encode
	 * @return encoded text
	 */
	private static String escapeHTML(String text) {
		// null is treated like an empty text.
		if (text == null) {
			return "";
		}
		StringBuffer out = new StringBuffer(text.length() + 16);

		for (int i = 0; i < text.length(); i++) {
			char ch = text.charAt(i);

			switch (ch) {
			case '<':
				out.append("&lt;");
				break;
			case '>':
				out.append("&gt;");
				break;
			case '&':
				out.append("&amp;");
				break;
			case '"':
				out.append("&quot;");
				break;
			case '\'':
				out.append("&#39;");
				break;
			default:
				out.append(ch);
			}
		}
		return out.toString();
	}
	
	/**
	 * Create HTML select code for given values.
	 * @param start start value for select
	 * @param end end value for select
	 * @param selected value that should be marked as SELECTED (0 if nothing must be marked)
	 * @param name name of the select
	 * @param teaser teaser string that is used, when nothing is selected
	 * @return HTML code
	 */
	private String createSelect(int start, int end, int selected, String name, I18nString teaser) {
		StringBuffer selectCode = new StringBuffer(500);
		
		// Select names carry a "p." prefix, while processAction reads the bare name, e.g. "fd".
		selectCode.append("<select name=\"p.");
		selectCode.append(name);
		selectCode.append("\">\n");
		selectCode.append("<option value=\"0\"");
		// Option value 0 is the teaser; createDate turns a 0 part into "no date".
		if (selected == 0) {
			selectCode.append(" SELECTED");
		}
		selectCode.append(">");
		selectCode.append(teaser);
		selectCode.append("</option>\n");
		for (int i = start; i <= end; i++) {
			selectCode.append("<option value=\"");
			selectCode.append(i);
			selectCode.append('"');
			if (i == selected) {
				selectCode.append(" SELECTED");
			}
			selectCode.append(">");
			selectCode.append(i);
			selectCode.append("</option>\n");
		}
		selectCode.append("</select>\n");
		
		return selectCode.toString();
	}
	
	/**
	 * Create a unix timestamp from the given strings. Any null string will
	 * result in the return value of 0 (indicating that the date is not defined).
	 * @param day string representation of the day
	 * @param month string representation of the month
	 * @param year string representation of the year
	 * @return unix timestamp in seconds or 0
	 */
	private long createDate(String day, String month, String year) {
		// Any missing, zero or non-numeric part gives 0, which doSearch treats as an open bound.
		// Example: day "0", month "5", year "2010" gives 0.
		if (day == null || month == null || year == null) {
			return 0;
		}
		int iday = ObjectTransformer.getInt(day, 0);
		int imonth = ObjectTransformer.getInt(month, 0);
		int iyear = ObjectTransformer.getInt(year, 0);
		
		if (iday == 0 || imonth == 0 || iyear == 0) {
			return 0;
		}
		return MiscUtils.toUnixTimestamp(iday, imonth, iyear);
	}
	
	public void processAction(ActionRequest actionRequest,
			ActionResponse actionResponse) throws PortletException, IOException {
		ElbedorPortletContext context = getElbedorPortletContext();
		String action = actionRequest.getParameter("action");
		
		if ("doSelect".equals(action)) {
			String contentid = actionRequest.getParameter("contentid");
			
			if (contentid != null) {
				DefaultActionEvent event = new DefaultActionEvent("onSelect");

				try {
					// The result is not used; lookup errors are only logged, and onSelect fires
					// either way.
					ElbedorContentFactory.createContentObject(contentid, getDBHandle());
				} catch (CMSUnavailableException e) {
					NodeLogger.getLogger(getClass()).error("cannot select content object with contentid '" + contentid + "'", e);
				} catch (NodeIllegalArgumentException e) {
					NodeLogger.getLogger(getClass()).error("cannot select content object with contentid '" + contentid + "'", e);
				}
				event.setParameter("contentid", contentid);
				triggerEvent(actionRequest, event);
			}
		} else if ("doSearch".equals(action)) {
			String search = actionRequest.getParameter("search");
			String url = context.getStringModuleParameter("url");
			String dateField = context.getStringModuleParameter("datefield");
			
			long dateFrom = createDate(actionRequest.getParameter("fd"), actionRequest.getParameter("fm"), actionRequest.getParameter("fy"));
			long dateTo = createDate(actionRequest.getParameter("td"), actionRequest.getParameter("tm"), actionRequest.getParameter("ty"));
			
			// Without a "search" parameter nothing is stored or searched, even when dates were
			// sent.
			if (search != null) {
				DefaultActionEvent event = new DefaultActionEvent("onSearch");

				event.setParameter("search", search);
				this.search = search;
				this.dateFrom = dateFrom;
				this.dateTo = dateTo;
				// onSearch is fired before the search runs.
				triggerEvent(actionRequest, event);
				// The encoded term is appended directly, so the configured url has to end where
				// the term belongs.
				url += StringUtils.encodeURL(search, "UTF-8");
				doSearch(url, dateField, dateFrom, dateTo);
			}
		} else if ("doReset".equals(action)) {
			// Clearing the term and dates makes the form show teasers and sets issearch to "0".
			search = "";
			searchresult_normal = "";
			searchcount = 0;
			objectList.clear();
			dateFrom = 0;
			dateTo = 0;
		}
	}
	
	protected void onLoad() {
		super.onLoad();
		
		// register plugin
		ListPlugin resultList = (ListPlugin) getElbedorPortletContext().createPlugin("ListPlugin", "resultlist", getPortletConfig());
		
		// The plugin shares the objectList instance, so doSearch updates it without registering
		// again.
		resultList.setDatasource(objectList);
		registerPlugin("resultlist", resultList);
		
		// Reads the limits once at load time as well as on every change.
		onChanged();
	}
	
	protected void onChanged() {
		// Missing or non-positive values fall back to 10 and 25. A teaserLimit above searchLimit
		// has no effect, as the loop stops at searchLimit.
		teaserLimit = getElbedorPortletContext().getIntegerModuleParameter("teaserLimit");
		if (teaserLimit <= 0) {
			teaserLimit = 10;
		}
		
		searchLimit = getElbedorPortletContext().getIntegerModuleParameter("searchLimit");
		if (searchLimit <= 0) {
			searchLimit = 25;
		}
	}
	
	public void onPluginEvent(EventRequest eventRequest, EventResponse eventResponse) {
		ActionEvent actionevent = eventRequest.getEvent().getEmbeddedEvent();
		
		// Only paging from the plugin is forwarded as a module event.
		if ("onDoPaging".equals(actionevent.getActionCommand())) {
			DefaultActionEvent event = new DefaultActionEvent("onDoPaging");
			
			triggerEvent(eventRequest, event);
		}
	}
}

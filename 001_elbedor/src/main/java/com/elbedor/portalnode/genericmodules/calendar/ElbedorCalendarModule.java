/*
 * Runs a calendar portlet that keeps per-instance view state and renders day, week, month,
 * event-detail, event-edit, search and object-property screens from configurable text templates.
 * processAction reads the "action" request parameter, updates the shared fields (status,
 * oldStatus, eventId, the shown calendar date and the search criteria), and calls CalendarManager
 * to add, edit, delete, approve or reject events. doView later picks a renderer from status. Each
 * renderer fills a property map, merges it with TemplateHelper and usually runs the result through
 * the XNL parser. Week, month and search results are built into the shared listPluginObjects field
 * and then rendered by ListPlugin instances. onLoad must register those plugins, and onChanged
 * must read the module parameters, before any screen is rendered.
 */
package com.elbedor.portalnode.genericmodules.calendar;

import com.elbedor.api.lib.exception.UnknownPropertyException;
import com.elbedor.api.lib.rule.Rule;
import com.elbedor.api.portalnode.event.ActionEvent;
import com.elbedor.api.portalnode.event.EventRequest;
import com.elbedor.api.portalnode.event.EventResponse;
import com.elbedor.api.portalnode.portlet.AbstractElbedorPortlet;
import com.elbedor.api.portalnode.portlet.ElbedorPortletContext;
import com.elbedor.lib.datasource.CNWriteableDatasource;
import com.elbedor.lib.etc.StringUtils;
import com.elbedor.lib.log.NodeLogger;
import com.elbedor.lib.parser.tag.xnl.XnlParser;
import com.elbedor.portalnode.genericmodules.plugins.ListPlugin;
import com.elbedor.portalnode.genericmodules.plugins.ObjectPropertyPlugin;
import com.elbedor.portalnode.module.TemplateHelper;
import com.elbedor.portalnode.portal.event.DefaultActionEvent;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.StringTokenizer;

import javax.portlet.ActionRequest;
import javax.portlet.ActionResponse;
import javax.portlet.PortletException;
import javax.portlet.PortletURL;
import javax.portlet.RenderRequest;
import javax.portlet.RenderResponse;
import javax.portlet.WindowState;

import org.apache.log4j.Logger;
import org.xml.sax.SAXException;

/**
 * Navigation and search state live in plain instance fields, not in render parameters. So what a
 * screen shows depends on the actions processed before it. The one exception is the edit form
 * after a failed save, which is refilled from render parameters.
 */
public class ElbedorCalendarModule extends AbstractElbedorPortlet {
	/**
	 * Int and String forms of the same value; change both together.
	 */
	public final static int T_EVENT = 81105;

	public final static String STR_T_EVENT = "81105";

	/**
	 * Shared by all instances and used only inside synchronized(dayTitleSDF) blocks, because
	 * SimpleDateFormat keeps mutable state. The language comes from the system property once, at
	 * class load, with "de" as fallback.
	 */
	private static SimpleDateFormat dayTitleSDF = new SimpleDateFormat("EEEE, dd.MM.yyyy", new Locale(System.getProperty("portal.templatehelper.language", "de")));
	/**
	 * The time-only and date-time formats share the day-title format's lock; see getHtmlEventMap
	 * and getListPluginObject.
	 */
	private static SimpleDateFormat sdT = new SimpleDateFormat("HH:mm", new Locale(System.getProperty("portal.templatehelper.language", "de")));
	private static SimpleDateFormat sdTE = new SimpleDateFormat("dd.MM.yyyy HH:mm", new Locale(System.getProperty("portal.templatehelper.language", "de")));

	/**
	 * View states stored in status. doView switches on them, and getHeaderLinksTemplate maps some
	 * of them to a highlighted link. No constant uses the value 2.
	 */
	private static final int STATUS_WEEK_VIEW = 0;

	private static final int STATUS_DAY_VIEW = 1;

	private static final int STATUS_EVENT_VIEW = 3;

	private static final int STATUS_EVENT_EDIT = 4;

	private static final int STATUS_SEARCH_VIEW = 5;

	private static final int STATUS_MONTH_VIEW = 6;

	/**
	 * Set after a save when an object-property plugin exists, so the next render shows that
	 * plugin's form for the event just saved.
	 */
	private static final int STATUS_OBJPROPS_FORM = 7;

	// moduleProperties
	private int teaserLimit;

	/**
	 * The teaser limit and sort order are passed unchanged to CalendarManager.getTeaserEvents.
	 * teaserLimit keeps its previous value when its parameter does not parse.
	 */
	private String sortOrder;

	/**
	 * Module-wide event type stamped on every event that buildEvent creates.
	 */
	private String type;

	/**
	 * Maps category id to display name, in configuration order. onChanged fills it; it supplies
	 * labels, option lists and getProperty("categories").
	 */
	private LinkedHashMap categories = new LinkedHashMap();

	/**
	 * Maps repeat-unit number, as a decimal string, to its label. Lookups use "" + repeatUnit, so
	 * the keys must be plain unit numbers such as "2".
	 */
	private Map timeUnits = new LinkedHashMap();

	/**
	 * Only the keys matter, and the values are empty strings. The key set is the list of field
	 * names passed to CalendarManager.getMatchingEvents.
	 */
	Map searchedFields = new HashMap();

	/**
	 * Role flags from module parameters. canCreate controls the new-event links. canEdit and
	 * canApprove feed the search form and the search footer.
	 */
	private boolean canCreate = false;

	private boolean canEdit = false;

	private boolean canApprove = false;

	/**
	 * Day offsets from today that resetSearchDates applies to the default search range.
	 */
	private int searchStartDifference;

	private int searchEndDifference;

	/**
	 * Inclusive year range for every year drop-down. Callers pass endYear - startYear + 1 as the
	 * option count.
	 */
	private int startYear;

	private int endYear;

	/**
	 * Hours added to the start hour to get the default end time of a new event.
	 */
	private int hourDifference;

	/**
	 * Messages copied into errorMessage when a save fails validation.
	 */
	private String errorNoSubject;

	String errorStartDateAfterEndDate;

	/**
	 * Rules matched against a CalendarEvent. A null rule denies the matching permission in the
	 * can* checks.
	 */
	private Rule canEditRule;

	private Rule canDeleteRule;

	private Rule canApproveRule;

	private Rule canSeeRule;

	private ObjectPropertyPlugin objectPropertyPlugin;

	/**
	 * Object-property plugin configuration. onChanged creates the plugin only when all three
	 * values are present.
	 */
	private String objPropsCalendar;

	private String objectPropertiesHTMLTemplate;

	private String objectPropertiesFieldTemplate;

	/**
	 * Screen to render next. oldStatus remembers the screen to return to after cancelling an edit
	 * or acting from the detail view.
	 */
	private int status = STATUS_DAY_VIEW;

	private int oldStatus = STATUS_DAY_VIEW;

	// internal properties
	private String eventId;

	/**
	 * When set, eventId is a pending edited version and oldEventId is the original it replaces.
	 * getViewEventTemplate then shows both side by side.
	 */
	private String oldEventId;

	/**
	 * Search criteria kept across requests. buildSearch writes them, getSearchFormTemplate echoes
	 * them back, and getSearchListObjects queries with them.
	 */
	private String searchTerm = null;

	private String searchCategory = null;

	/**
	 * Null until the first search or the first search-form render; buildSearch or resetSearchDates
	 * creates them.
	 */
	private GregorianCalendar searchStartGc = null;

	private GregorianCalendar searchEndGc = null;

	private boolean searchPrivate = false;

	private int searchApprovalStatus = 0;

	/**
	 * Date parts preset by a newEvent link. Zero means "not given" and makes getEditEventTemplate
	 * fall back to today and the next full hour.
	 */
	private int newYear = 0;

	private int newMonth = 0;

	private int newDay = 0;

	private int newHour = 0;

	/**
	 * Date shown by the day, week and month views. Navigation actions move it, and a successful
	 * save jumps it to the event's start.
	 */
	private Calendar calendar = getCalendar();

	/**
	 * Formats the Monday of each week in the week drop-down as day/month.
	 */
	private SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM", java.util.Locale.GERMAN);

	/**
	 * Start-time format for teaser rows and search results.
	 */
	private SimpleDateFormat teaserFormat = new SimpleDateFormat("EEE dd.MM.yyyy HH:mm", java.util.Locale.GERMAN);

	/**
	 * Validation message for the next edit-form render; cleared once it has been shown.
	 */
	String errorMessage = null;

	/**
	 * Created in onLoad. The names they are registered under must match those passed to
	 * renderPlugin.
	 */
	ListPlugin weekListPlugin;

	/**
	 * Scratch list rebuilt by getHtmlEventsList or getSearchListObjects. It is handed to a list
	 * plugin right after it is filled, within the same render.
	 */
	List listPluginObjects;

	ListPlugin monthListPlugin;
ListPlugin searchResultsListPlugin;

	/**
	 * Cached by getDatasource on first use.
	 */
	private CNWriteableDatasource dataSource = null;

	/**
	 * Only passes the module id to the superclass; configuration arrives later through onChanged.
	 */
	public ElbedorCalendarModule(String moduleId) throws PortletException {
		super(moduleId);
	}

	/**
	 * Fetches the portlet context when a session starts; the returned context is not kept.
	 */
	protected void onSessionCreate() {
		getElbedorPortletContext();
	}

	/**
	 * Creates the three list plugins from the portlet config and registers them under the names
	 * the week, month and search renderers later pass to renderPlugin.
	 */
	protected void onLoad() {
		super.onLoad();

		weekListPlugin = (ListPlugin) getElbedorPortletContext().createPlugin("ListPlugin", "weekList",
				getPortletConfig());

		registerPlugin("weekList", weekListPlugin);

		monthListPlugin = (ListPlugin) getElbedorPortletContext().createPlugin("ListPlugin", "monthList",
				getPortletConfig());

		registerPlugin("monthList", monthListPlugin);

		searchResultsListPlugin = (ListPlugin) getElbedorPortletContext().createPlugin("ListPlugin", "searchResultsList",
				getPortletConfig());

		registerPlugin("searchResultsList", searchResultsListPlugin);
}

	/**
	 * Reads all module parameters into fields. Numeric parameters that are missing or unparsable
	 * fall back to fixed defaults, except teaserLimit, which keeps its old value. The categories
	 * and searched-field collections are cleared before refilling, so removed entries do not
	 * survive a reconfiguration.
	 */
	protected void onChanged() {
		ElbedorPortletContext context = getElbedorPortletContext();

		try {
			teaserLimit = Integer.parseInt(context.getStringModuleParameter("teaser_limit"));
		} catch (Exception e) {
		}

		sortOrder = context.getStringModuleParameter("teaser_sort_order");

		// A comma-separated list becomes the key set; "subject,location" gives two keys, each with
		// an empty value.
		searchedFields.clear();
		String searchedFieldsStr = context.getStringModuleParameter("searchtextprops");

		if (searchedFieldsStr != null) {
			StringTokenizer tokenizer = new StringTokenizer(searchedFieldsStr, ",");
			while (tokenizer.hasMoreElements()) {
				Object field = tokenizer.nextElement();

				searchedFields.put(field, "");
			}
		}

		canCreate = context.getBooleanModuleParameter("role_create");
		canEdit = context.getBooleanModuleParameter("role_edit");
		canApprove = context.getBooleanModuleParameter("role_approve");

		// The string is split with the escaped '^' and ':' delimiters into the label map.
		// timeUnits.get is later called with the repeat unit as a string.
		timeUnits = StringUtils.splitIntoMap(context.getStringModuleParameter("timeUnits"), "\\^", ":");

		// Two shapes are accepted. If the first element is a map, it is inverted, so its values
		// become category ids and its keys become names. If the elements are "id:name" strings,
		// "3:Sports" gives id "3" named "Sports".
		List catList = context.getListOfObjectsModuleParameter("categories");

		this.categories.clear();

		try {

			// Only the first element decides the shape; the map branch also reads only that first
			// map.
			if (catList != null && catList.size() > 0 && catList.get(0) instanceof Map) {
				Map catMap = (Map) catList.get(0);

				for (Iterator it = catMap.keySet().iterator(); it.hasNext();) {
					Object key = it.next();
					Object value = catMap.get(key);

					this.categories.put(value, key);
				}
			} else if (catList != null && catList.size()>0 && catList.get(0) instanceof String) {
				for (Iterator iter = catList.iterator(); iter.hasNext();) {
					String element = (String) iter.next();
					String[] parts = element.split(":");

					// Entries without exactly one colon are logged and skipped, so a name
					// containing ':' is rejected.
					if (parts.length == 2) {
						this.categories.put(parts[0], parts[1]);
					} else {
						logger.error("Found illegal argument '" + element + "' in categories!");
					}
				}
			} else {
				// An empty or unrecognised list leaves categories empty, so category labels
				// resolve to null.
				logger.error("ElbedorCalendarModule - categories list is empty!");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			// Default range, when unconfigured, is two days before to two days after today; see
			// resetSearchDates.
			searchStartDifference = Integer.parseInt(context.getStringModuleParameter("searchStartDifference"));
		} catch (Exception e) {
			searchStartDifference = -2;
		}

		try {
			searchEndDifference = Integer.parseInt(context.getStringModuleParameter("searchEndDifference"));
		} catch (Exception e) {
			searchEndDifference = 2;
		}

		try {
			// Year drop-downs fall back to a fixed range when unconfigured.
			startYear = Integer.parseInt(context.getStringModuleParameter("startYear"));
		} catch (Exception e) {
			startYear = 1998;
		}

		try {
			endYear = Integer.parseInt(context.getStringModuleParameter("endYear"));
		} catch (Exception e) {
			endYear = 2010;
		}

		try {
			// Default 0 makes a new event end at the same hour it starts.
			hourDifference = Integer.parseInt(context.getStringModuleParameter("hourDifference"));
		} catch (Exception e) {
			hourDifference = 0;
		}

		// Stamped on new events in buildEvent.
		type = context.getStringModuleParameter("type");

		errorNoSubject = context.getStringModuleParameter("errorNoSubject");

		errorStartDateAfterEndDate = context.getStringModuleParameter("errorStartDateAfterEndDate");

		// A missing rule parameter leaves the field null, and the corresponding can* check then
		// returns false for every event.
		canApproveRule = context.getRuleModuleParameter("canApproveRule");
		canEditRule = context.getRuleModuleParameter("canEditRule");
		canDeleteRule = context.getRuleModuleParameter("canDeleteRule");
		canSeeRule = context.getRuleModuleParameter("canSeeRule");

		objPropsCalendar = context.getStringModuleParameter("objPropsCalendar");
		objectPropertiesHTMLTemplate = context.getStringModuleParameter("templateObjProps");
		objectPropertiesFieldTemplate = context.getStringModuleParameter("fieldtemplateobjprops");

		// Creates a plugin that is not yet bound to content; saveEvent later sets the content id
		// of the event just saved.
		if (objPropsCalendar != null && objectPropertiesHTMLTemplate != null && objectPropertiesFieldTemplate != null) {
			createObjectPropertyPlugin(null);
		}

	}

	/**
	 * Builds the object-property plugin for contentID, registers it as "objprop1111" and
	 * subscribes onPluginEvent to its events. An empty objPropsCalendar clears the field, and
	 * saveEvent then returns to the day view instead of the property form. The listed exceptions
	 * are only printed.
	 */
	private void createObjectPropertyPlugin(String contentID) {
		try {
			if (objPropsCalendar != null && objPropsCalendar.length() > 0) {
				objectPropertyPlugin = ObjectPropertyPlugin.createPlugin(contentID, "Calendar1", objPropsCalendar,
						getPortalPropertyResolver(), getDatasource());
				registerPlugin("objprop1111", objectPropertyPlugin);
				objectPropertyPlugin.setFieldTemplate(objectPropertiesFieldTemplate);
				objectPropertyPlugin.setFormTemplate(objectPropertiesHTMLTemplate);
				objectPropertyPlugin.setDescription("SUBMIT", "OK");
				addPluginListener("objprop1111", this, "onPluginEvent");
			} else {
				objectPropertyPlugin = null;
			}
		} catch (NullPointerException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * After the property form reports onSetObjectProperty, the portlet returns to the day view.
	 * Other plugin events only reach the superclass.
	 */
	public void onPluginEvent(EventRequest eventRequest, EventResponse eventResponse) {
		super.onPluginEvent(eventRequest, eventResponse);

		ActionEvent actionevent = eventRequest.getEvent().getEmbeddedEvent();

		if ("onSetObjectProperty".equals(actionevent.getActionCommand())) {
			status = STATUS_DAY_VIEW;
		}
	}

	/**
	 * The normal window state always shows the teaser list, whatever status holds. The maximized
	 * state renders the screen chosen by status. Any other window state writes nothing.
	 */
	protected void doView(RenderRequest renderRequest, RenderResponse renderResponse) throws PortletException,
			IOException {

		ElbedorPortletContext context = getElbedorPortletContext();
		TemplateHelper templateHelper = new TemplateHelper("insert");

		// One configured parser instance is shared by every renderer during this render.
		XnlParser xnlParser = XnlParser.getInstance("pxnl");

		xnlParser.setShowErrors(true);
		xnlParser.setWriteDependencies(false);

		xnlParser.setEvaluate(true);

		if (renderRequest.getWindowState().equals(WindowState.NORMAL)) {
			renderResponse.getWriter().println(getTeaserView(context, templateHelper));
		} else if (renderRequest.getWindowState().equals(WindowState.MAXIMIZED)) {
			// Any status value outside these cases writes nothing.
			switch (status) {
				case STATUS_DAY_VIEW:
					renderResponse.getWriter().println(getDayViewTemplate(context, templateHelper, xnlParser));
					break;
				case STATUS_WEEK_VIEW:
					renderResponse.getWriter().println(
							getWeekViewTemplate(renderRequest, renderResponse, context, templateHelper, xnlParser));
					break;
				case STATUS_MONTH_VIEW:
					renderResponse.getWriter().println(
							getMonthViewTemplate(renderRequest, renderResponse, context, templateHelper, xnlParser));
					break;
				case STATUS_EVENT_VIEW:
					renderResponse.getWriter().println(getViewEventTemplate(context, templateHelper, xnlParser));
					break;
				case STATUS_EVENT_EDIT:
					renderResponse.getWriter().println(
							getEditEventTemplate(renderRequest, context, templateHelper, xnlParser));
					break;
				case STATUS_SEARCH_VIEW:
					renderResponse.getWriter().println(
							getSearchTemplate(renderRequest, renderResponse, context, templateHelper, xnlParser));
					break;
				// Renders the property form for the content id set during saveEvent.
				case STATUS_OBJPROPS_FORM:
					renderResponse.getWriter().println(renderPlugin("objprop1111", renderRequest, renderResponse));
					break;
			}
		}
	}

	/**
	 * Dispatches on the "action" parameter and only changes fields; doView renders from the
	 * resulting status afterwards. An unknown or missing action changes nothing.
	 */
	public void processAction(ActionRequest actionRequest, ActionResponse actionResponse) throws PortletException,
			IOException {

		ElbedorPortletContext context = getElbedorPortletContext();
		String action = actionRequest.getParameter("action");

		// Missing or non-numeric date parts become 0, which getEditEventTemplate reads as "use
		// today" (for newHour, "use the next hour"). eventId is cleared so the form opens empty,
		// and the current screen is saved for cancel.
		if ("newEvent".equalsIgnoreCase(action)) {
			try {
				newYear = Integer.parseInt(actionRequest.getParameter("newYear"));
			} catch (Exception e) {
				newYear = 0;
			}

			try {
				newMonth = Integer.parseInt(actionRequest.getParameter("newMonth"));
			} catch (Exception e) {
				newMonth = 0;
			}

			try {
				newDay = Integer.parseInt(actionRequest.getParameter("newDay"));
			} catch (Exception e) {
				newDay = 0;
			}

			try {
				newHour = Integer.parseInt(actionRequest.getParameter("newHour"));
			} catch (Exception e) {
				newHour = 0;
			}

			oldStatus = status;
			status = STATUS_EVENT_EDIT;
			this.eventId = null;
		} else if ("dayViewDisplay".equalsIgnoreCase(action)) {
			status = STATUS_DAY_VIEW;

			if (actionRequest.getParameter("order") != null) {
				// A non-numeric order value is not caught here and propagates out as
				// NumberFormatException.
				int increment = Integer.parseInt(actionRequest.getParameter("order"));
				if (increment != 0) {
					this.calendar.add(Calendar.DAY_OF_YEAR, increment);
				}
			} else if (actionRequest.getParameter("goToDay") != null) {
				try {
					this.calendar.set(Calendar.YEAR, Integer.parseInt(actionRequest.getParameter("year")));
				} catch (NumberFormatException e) {
				}

				try {
					// Request months are 1 to 12, while Calendar.MONTH is 0-based.
					this.calendar.set(Calendar.MONTH, Integer.parseInt(actionRequest.getParameter("month")) - 1);
				} catch (NumberFormatException e) {
				}

				try {
					this.calendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(actionRequest.getParameter("day")));
				} catch (NumberFormatException e) {
				}
			}
		} else if ("weekViewDisplay".equalsIgnoreCase(action)) {
			status = STATUS_WEEK_VIEW;

			if (actionRequest.getParameter("order") != null) {
				int weekNo = Integer.parseInt(actionRequest.getParameter("order"));
				if (weekNo != 0) {
					this.calendar.add(Calendar.WEEK_OF_YEAR, weekNo);
				}
			} else if (actionRequest.getParameter("goToWeekBtn") != null) {
				// Both yearToGoNo and weekToGoNo are parsed directly, so both must be numeric.
				this.calendar.set(Calendar.YEAR, Integer.parseInt(actionRequest.getParameter("yearToGoNo")));
				this.calendar.set(Calendar.WEEK_OF_YEAR, Integer.parseInt(actionRequest.getParameter("weekToGoNo")));
			}
		} else if ("monthViewDisplay".equalsIgnoreCase(action)) {
			status = STATUS_MONTH_VIEW;

			if (actionRequest.getParameter("order") != null) {
				int monthNo = Integer.parseInt(actionRequest.getParameter("order"));
				if (monthNo != 0) {
					this.calendar.add(GregorianCalendar.MONTH, monthNo);
				}
			} else if (actionRequest.getParameter("goToMonth") != null) {
				try {
					this.calendar.set(GregorianCalendar.MONTH, Integer
							.parseInt(actionRequest.getParameter("monthToGoTo")) - 1);
				} catch (NumberFormatException e) {
				}

				try {
					this.calendar.set(GregorianCalendar.YEAR, Integer.parseInt(actionRequest
							.getParameter("yearToGoTo")));
				} catch (NumberFormatException e) {
				}
			}

			// Afterwards the calendar sits at midnight on day 1 of the resulting month, which is
			// the base getMonthViewTemplate uses for its timestamps.
			this.calendar.set(Calendar.DAY_OF_MONTH, 1);
			this.calendar.set(Calendar.HOUR_OF_DAY, 0);
			this.calendar.set(Calendar.MINUTE, 0);
			this.calendar.set(Calendar.SECOND, 0);
			this.calendar.set(Calendar.MILLISECOND, 0);
		} else if ("editEvent".equals(action)) {
			if (actionRequest.getParameter("eventId") != null && actionRequest.getParameter("eventId").length() > 0) {
				this.eventId = actionRequest.getParameter("eventId");
			}

			oldStatus = status;
			status = STATUS_EVENT_EDIT;
		} else if ("saveEvent".equals(action)) {
			if (actionRequest.getParameter("saveEventButton") != null
					&& actionRequest.getParameter("saveEventButton").length() > 0) {
				CalendarEvent calendarEvent = buildEvent(actionRequest, context);

				// Validation needs a subject of at least 2 characters and a start not after the
				// end. On failure the message is stored, and the entered values return as render
				// parameters while status stays on the edit screen.
				if (calendarEvent.getSubject() != null && calendarEvent.getSubject().length() >= 2) {
					if (calendarEvent.getStartDate() > calendarEvent.getEndDate()) {
						this.errorMessage = this.errorStartDateAfterEndDate;
						fillActionResponse(actionResponse, calendarEvent);
					} else {
						// No content id means a new event. Otherwise the edit produces a version
						// whose id is returned. Either id becomes the property plugin's target.
						if (calendarEvent.getContentid() == null) {
							String contentid = CalendarManager.addCalendarEvent(this, calendarEvent,
									getDatasource(), context);
							if (objectPropertyPlugin != null) {
								objectPropertyPlugin.setContentID(contentid);
							}
						} else {
							String editedVersionId = CalendarManager.editCalendarEvent(this, calendarEvent,
									getDatasource(), context);
							if (objectPropertyPlugin != null) {
								objectPropertyPlugin.setContentID(editedVersionId);
							}
						}

						// Moves the views to the event's start, so the saved event is on screen
						// when the user comes back.
						calendar.setTimeInMillis(calendarEvent.getStartDate());

						if (objectPropertyPlugin != null) {
							status = STATUS_OBJPROPS_FORM;
						} else {
							status = STATUS_DAY_VIEW;
						}
					}
				} else {
					this.errorMessage = this.errorNoSubject;
					fillActionResponse(actionResponse, calendarEvent);
				}
			} else {
				status = oldStatus;
			}
		} else if ("viewEventDetails".equalsIgnoreCase(action)) {
			// Replaced on every detail request, so a missing parameter leaves eventId null and the
			// detail view reports it.
			this.eventId = actionRequest.getParameter("eventId");
			// oldEventId is present only on links to a pending edited version. It is reset
			// otherwise so that an earlier original/new pair is not shown again.
			if (actionRequest.getParameter("oldEventId") != null
					&& actionRequest.getParameter("oldEventId").length() > 0) {
				oldEventId = actionRequest.getParameter("oldEventId");
			} else {
				oldEventId = null;
			}
			oldStatus = status;
			status = STATUS_EVENT_VIEW;

			// Clicks from the teaser, in the normal window state, also trigger an onClickOnEvent
			// action event.
			if (actionRequest.getWindowState().equals(WindowState.NORMAL)) {
				DefaultActionEvent dae = new DefaultActionEvent("onClickOnEvent");

				triggerEvent(getPortletRequest(), dae);
			}
		} else if ("searchView".equals(action)) {
			// Only switches the screen; the stored criteria stay as they were.
			status = STATUS_SEARCH_VIEW;
		} else if ("doSearch".equals(action)) {
			// Only updates the stored criteria; status is unchanged, so whichever screen is active
			// renders next.
			buildSearch(actionRequest);
		} else if ("searchResultAction".equals(action)) {
			// Bulk action on all submitted eventId values; the first of delete, approve or reject
			// that is present wins.
			String[] eventIds = actionRequest.getParameterValues("eventId");
			if (actionRequest.getParameter("delete") != null
					&& actionRequest.getParameter("delete").length() > 0) {
				CalendarManager.deleteCalendarEvents(this, eventIds, getDatasource(),
						context);
			} else if (actionRequest.getParameter("approve") != null
					&& actionRequest.getParameter("approve").length() > 0) {
				CalendarManager.approveCalendarEvents(this, eventIds, getDatasource(),
						context);
			} else if (actionRequest.getParameter("reject") != null
					&& actionRequest.getParameter("reject").length() > 0) {
				CalendarManager.rejectCalendarEvents(this, eventIds, getDatasource(),
						context);
			}
		} else if ("deleteEvent".equals(action)) {
			this.eventId = actionRequest.getParameter("eventId");
			CalendarManager.deleteCalendarEvent(this, this.eventId, getDatasource(), context);
			// When the action comes from the detail view, the portlet returns to the screen that
			// opened it. From list screens, status is unchanged.
			if (this.status == STATUS_EVENT_VIEW) {
				this.status = this.oldStatus;
			}
		} else if ("approveEvent".equals(action)) {
			this.eventId = actionRequest.getParameter("eventId");
			CalendarManager.approveCalendarEvent(this, this.eventId, getDatasource(), context);
			if (this.status == STATUS_EVENT_VIEW) {
				this.status = this.oldStatus;
			}
		} else if ("rejectEvent".equals(action)) {
			this.eventId = actionRequest.getParameter("eventId");
			CalendarManager.rejectCalendarEvent(this, this.eventId, getDatasource(), context);
			if (this.status == STATUS_EVENT_VIEW) {
				this.status = this.oldStatus;
			}
		}
	}

	/**
	 * Copies a rejected event back as the render parameters getEditEventTemplate reads, with
	 * startDate and endDate as millisecond timestamps. The two flags are set only when true,
	 * because the form checks only whether they are present.
	 */
	private void fillActionResponse(ActionResponse actionResponse, CalendarEvent calendarEvent) {
		actionResponse.setRenderParameter("categoryId", calendarEvent.getCategoryId());
		actionResponse.setRenderParameter("contentId", calendarEvent.getContentid());
		actionResponse.setRenderParameter("description", calendarEvent.getDescription());
		actionResponse.setRenderParameter("link", calendarEvent.getLink());
		actionResponse.setRenderParameter("location", calendarEvent.getLocation());
		actionResponse.setRenderParameter("subject", calendarEvent.getSubject());
		actionResponse.setRenderParameter("type", calendarEvent.getType());
		actionResponse.setRenderParameter("endDate", calendarEvent.getEndDate() + "");
		actionResponse.setRenderParameter("repeatInterval", calendarEvent.getRepeatInterval() + "");
		actionResponse.setRenderParameter("repeatUnit", calendarEvent.getRepeatUnit() + "");
		actionResponse.setRenderParameter("startDate", calendarEvent.getStartDate() + "");
		if (calendarEvent.isEntireDay()) {
			actionResponse.setRenderParameter("entireDay", "true");
		}
		if (calendarEvent.isPrivateEvent()) {
			actionResponse.setRenderParameter("privateEvent", "true");
		}
	}

	/**
	 * Builds an unsaved event from the edit form. Each date part starts from the current moment
	 * and is overwritten only when its parameter parses, so a missing part keeps today's value.
	 * Seconds and milliseconds are never set and keep those of the moment each Calendar was
	 * created.
	 */
	private CalendarEvent buildEvent(ActionRequest actionRequest, ElbedorPortletContext context)
			throws NumberFormatException {
		CalendarEvent calendarEvent = new CalendarEvent();

		// Set the content id, if this is an edit.
		if (actionRequest.getParameter("eventId") != null && actionRequest.getParameter("eventId").length() > 0) {
			calendarEvent.setContentid(actionRequest.getParameter("eventId"));
		}

		calendarEvent.setSubject(actionRequest.getParameter("subject"));
		calendarEvent.setCategoryId(actionRequest.getParameter("category"));

		calendarEvent.setLocation(actionRequest.getParameter("location"));
		calendarEvent.setLink(actionRequest.getParameter("link"));

		// Every event built here gets the module's configured type, not a value from the request.
		calendarEvent.setType(type);

		Calendar startCal = Calendar.getInstance();
		try {
			startCal.set(Calendar.DAY_OF_MONTH, Integer.parseInt(actionRequest.getParameter("startDay")));
		} catch (Exception e) {
		}

		try {
			startCal.set(Calendar.MONTH, Integer.parseInt(actionRequest.getParameter("startMonth")) - 1);
		} catch (Exception e) {
		}

		try {
			startCal.set(Calendar.YEAR, Integer.parseInt(actionRequest.getParameter("startYear")));
		} catch (Exception e) {
		}

		// The time is split at the first colon, which must not be the first character. "9:30"
		// gives hour 9 and minute 30; ":30" is ignored and the current time stays.
		String timeStr = actionRequest.getParameter("startTime");

		if (timeStr != null && timeStr.trim().length() > 0 && timeStr.indexOf(":") > 0
				&& timeStr.indexOf(":") < timeStr.trim().length()) {
			String hStr = timeStr.substring(0, timeStr.indexOf(":"));
			String mStr = timeStr.substring(timeStr.indexOf(":") + 1);

			try {
				startCal.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hStr));
			} catch (Exception e) {
			}
			try {
				startCal.set(Calendar.MINUTE, Integer.parseInt(mStr));
			} catch (Exception e) {
			}
		}

		// Taken before the end is built, so start and end carry different sub-minute parts.
		calendarEvent.setStartDate(startCal.getTimeInMillis());

		Calendar endCal = Calendar.getInstance();
		try {
			endCal.set(Calendar.DAY_OF_MONTH, Integer.parseInt(actionRequest.getParameter("endDay")));
		} catch (Exception e) {
		}

		try {
			endCal.set(Calendar.MONTH, Integer.parseInt(actionRequest.getParameter("endMonth")) - 1);
		} catch (Exception e) {
		}
		try {
			endCal.set(Calendar.YEAR, Integer.parseInt(actionRequest.getParameter("endYear")));
		} catch (Exception e) {
		}

		timeStr = actionRequest.getParameter("endTime");

		if (timeStr != null && timeStr.trim().length() > 0 && timeStr.indexOf(":") > 0
				&& timeStr.indexOf(":") < timeStr.trim().length()) {
			String hStr = timeStr.substring(0, timeStr.indexOf(":"));
			String mStr = timeStr.substring(timeStr.indexOf(":") + 1);

			try {
				endCal.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hStr));
			} catch (Exception e) {
			}
			try {
				endCal.set(Calendar.MINUTE, Integer.parseInt(mStr));
			} catch (Exception e) {
			}
		}

		calendarEvent.setEndDate(endCal.getTimeInMillis());

		// Checkbox flags are true whenever the parameter is present, whatever its value.
		calendarEvent.setEntireDay(actionRequest.getParameter("entireDay") != null);
		// Unparsable repeat values leave the CalendarEvent defaults in place.
		try {
			calendarEvent.setRepeatInterval(Integer.parseInt(actionRequest.getParameter("repeatInterval")));
		} catch (Exception e) {
		}
		try {
			calendarEvent.setRepeatUnit(Integer.parseInt(actionRequest.getParameter("repeatUnit")));
		} catch (Exception e) {
		}
		calendarEvent.setPrivateEvent(actionRequest.getParameter("private") != null);
		calendarEvent.setDescription(actionRequest.getParameter("description"));

		return calendarEvent;
	}

	/**
	 * Shows one event, or an original next to its pending edited version. The template gets one of
	 * three flags. isNew: the link carried oldEventId, so eventId is the new version. isOld: the
	 * stored event has an editedVersionId, whose version is loaded as the new one. isNone:
	 * neither. Base fields come from the original; the new* fields are added only when a new
	 * version was loaded.
	 */
	private String getViewEventTemplate(ElbedorPortletContext context, TemplateHelper templateHelper, XnlParser parser) {
		// A local formatter, so this method does not need the static formatters' lock.
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd.MM.yyyy HH:mm");

		if (eventId == null) {
			return "<center><b>NULL event id</b></center>";
		}

		CalendarEvent oldCalendarEvent = null;
		CalendarEvent newCalendarEvent = null;
		boolean isNone = false;
		boolean isOld = false;
		boolean isNew = false;

		CalendarEvent calendarEvent = CalendarManager.getCalendarEvent(this, eventId, getDatasource(),
				context);
		// The two events are loaded independently; if the original cannot be loaded, the null
		// check below returns an error fragment.
		if (oldEventId != null) {
			newCalendarEvent = calendarEvent;
			oldCalendarEvent = CalendarManager.getCalendarEvent(this, oldEventId, getDatasource(), context);
			isNew = true;
		} else {
			// A null event also lands here; the check below reports it.
			if (calendarEvent == null || calendarEvent.getEditedVersionId() == null || calendarEvent.getEditedVersionId().length() <= 0) {
				oldCalendarEvent = calendarEvent;
				newCalendarEvent = null;
				isNone = true;
			} else {
				oldCalendarEvent = calendarEvent;
				newCalendarEvent = CalendarManager.getCalendarEvent(this, calendarEvent.getEditedVersionId(),
						getDatasource(), context);
				isOld = true;
			}
		}

		if (oldCalendarEvent == null) {
			// The id is escaped because it comes straight from the request.
			return "<center><b>NULL calendar event for event id = " + escapeHtml(eventId) + " </b></center>";
		}

		String viewEventTemplate = (String) context.getStringModuleParameter("viewEventTemplate");

		// The edit link carries no eventId; editEvent then keeps the stored eventId, which is this
		// event.
		PortletURL editActionUrl = context.createActionURL();
		editActionUrl.setParameter("action", "editEvent");

		PortletURL deleteActionUrl = context.createActionURL();
		deleteActionUrl.setParameter("action", "deleteEvent");
		deleteActionUrl.setParameter("eventId", eventId);

		// Approve and reject links act on eventId, i.e. on the version this view was opened for.
		PortletURL approveActionUrl = context.createActionURL();
		approveActionUrl.setParameter("action", "approveEvent");
		approveActionUrl.setParameter("eventId", eventId);

		PortletURL rejectActionUrl = context.createActionURL();
		rejectActionUrl.setParameter("action", "rejectEvent");
		rejectActionUrl.setParameter("eventId", eventId);

		// Create property map for viewEventTemplate and parse it
		HashMap props = new HashMap();

		props.put("isNone", isNone ? "1" : "0");
		props.put("isOld", isOld ? "1" : "0");
		props.put("isNew", isNew ? "1" : "0");
		props.put("headerLinks", getHeaderLinksTemplate(context, templateHelper, parser));

		props.put("approvalStatus", oldCalendarEvent.getApprovalStatus() + "");
		props.put("isEdited", ((oldCalendarEvent.getEditedVersionId() != null && oldCalendarEvent
				.getEditedVersionId().length() > 0) ? "1" : "0"));
		// Text fields go through StringUtils.simpleStripHTML before reaching the template.
		props.put("subject", StringUtils.simpleStripHTML(oldCalendarEvent.getSubject()));
		props.put("category", categories.get(oldCalendarEvent.getCategoryId()));
		props.put("location", StringUtils.simpleStripHTML(oldCalendarEvent.getLocation()));
		props.put("link", StringUtils.simpleStripHTML(oldCalendarEvent.getFormatedLink()));

		props.put("startDate", simpleDateFormat.format(new Date(oldCalendarEvent.getStartDate())));
		props.put("endDate", simpleDateFormat.format(new Date(oldCalendarEvent.getEndDate())));
		// Non-repeating events show "N/A" and no unit. Otherwise the label comes from timeUnits;
		// unit 2 looks up key "2".
		if (oldCalendarEvent.getRepeatUnit() != CalendarEvent.REPEAT_UNIT_NONE) {
			props.put("repeatInterval", oldCalendarEvent.getRepeatInterval() + "");
			props.put("repeatUnit", timeUnits.get("" + oldCalendarEvent.getRepeatUnit()));
		} else {
			props.put("repeatInterval", "N/A");
			props.put("repeatUnit", "");
		}

		props.put("entireDay", oldCalendarEvent.isEntireDay() ? "checked" : "");
		props.put("private", oldCalendarEvent.isPrivateEvent() ? "checked" : "");
		props.put("description", StringUtils.lineBreaksToHtmlBR(StringUtils.simpleStripHTML(oldCalendarEvent
				.getDescription())));

		// Filled only for the isOld and isNew modes, and in isNew only when the original loaded.
		if (newCalendarEvent != null) {
			props.put("newSubject", StringUtils.simpleStripHTML(newCalendarEvent.getSubject()));
			props.put("newCategory", categories.get(newCalendarEvent.getCategoryId()));
			props.put("newLocation", StringUtils.simpleStripHTML(newCalendarEvent.getLocation()));
			props.put("newLink", newCalendarEvent.getFormatedLink());

			props.put("newStartDate", simpleDateFormat.format(new Date(newCalendarEvent.getStartDate())));
			props.put("newEndDate", simpleDateFormat.format(new Date(newCalendarEvent.getEndDate())));
			if (newCalendarEvent.getRepeatUnit() != CalendarEvent.REPEAT_UNIT_NONE) {
				props.put("newRepeatInterval", newCalendarEvent.getRepeatInterval() + "");
				props.put("newRepeatUnit", timeUnits.get("" + newCalendarEvent.getRepeatUnit()));
			} else {
				props.put("newRepeatInterval", "N/A");
				props.put("newRepeatUnit", "");
			}

			props.put("newEntireDay", newCalendarEvent.isEntireDay() ? "checked" : "");
			props.put("newPrivate", newCalendarEvent.isPrivateEvent() ? "checked" : "");
			props.put("newDescription", StringUtils.lineBreaksToHtmlBR(StringUtils.simpleStripHTML(newCalendarEvent
					.getDescription())));
		}

		props.put("editEvent", editActionUrl.toString());
		props.put("deleteEvent", deleteActionUrl.toString());
		props.put("approveEvent", approveActionUrl.toString());
		props.put("rejectEvent", rejectActionUrl.toString());

		// Permissions are judged on the version the user opened: the new version in isNew mode,
		// otherwise the original.
		if (isNew) {
			props.put("canEditEvent", canEditEvent(newCalendarEvent) ? "1" : "0");
			props.put("canDeleteEvent", canDeleteEvent(newCalendarEvent) ? "1" : "0");
			props.put("canApproveEvent", canApproveEvent(newCalendarEvent) ? "1" : "0");
		} else {
			props.put("canEditEvent", canEditEvent(oldCalendarEvent) ? "1" : "0");
			props.put("canDeleteEvent", canDeleteEvent(oldCalendarEvent) ? "1" : "0");
			props.put("canApproveEvent", canApproveEvent(oldCalendarEvent) ? "1" : "0");
		}

		// Placeholders are filled first, and the parser then evaluates the merged text.
		String viewEventTmpl = templateHelper.fillTemplate(viewEventTemplate, props);

		return parser.parse(viewEventTmpl);
	}

	/**
	 * Renders the week containing calendar. The previous and next links move one week through
	 * "order". Timestamps in seconds mark the first day of the current, previous and next week,
	 * and a drop-down lists every week of the year. Events come from CalendarManager.getWeekEvents
	 * and are shown by the weekList plugin.
	 */
	private String getWeekViewTemplate(RenderRequest renderRequest, RenderResponse renderResponse, ElbedorPortletContext context,
			TemplateHelper templateHelper, XnlParser parser) throws PortletException, IOException {
		String viewWeekTemplate = (String) context.getStringModuleParameter("viewWeekTemplate");
		// If the template contains an <insert eventsLst tag, the list goes there; otherwise it is
		// appended after the template.
		boolean appendEventsList = !(viewWeekTemplate.indexOf("<insert eventsLst") >= 0);
		HashMap props = new HashMap();

		props.put("headerLinks", getHeaderLinksTemplate(context, templateHelper, parser));

		// At week 1 the previous label is the last week of the prior year, found as that year's
		// maximum after stepping back one week. A prior year with 53 weeks shows 53.
		int currentWeekNo = this.calendar.get(Calendar.WEEK_OF_YEAR);
		int previousWeekNo = currentWeekNo - 1;

		if (previousWeekNo == 0) {
			Calendar cal = getCalendar();

			cal.setTime(this.calendar.getTime());
			cal.add(Calendar.WEEK_OF_YEAR, -1);
			previousWeekNo = cal.getActualMaximum(Calendar.WEEK_OF_YEAR);
		}

		PortletURL previousWeekLink = context.createActionURL();
		previousWeekLink.setParameter("action", "weekViewDisplay");
		previousWeekLink.setParameter("order", -1 + "");
		props.put("previousWeekLink", previousWeekLink.toString());
		props.put("previousWeekText", previousWeekNo + "");

		props.put("currentWeekText", currentWeekNo + "");

		// Past the year's last week the label wraps to 1.
		int nextWeekNo = currentWeekNo + 1;

		if (nextWeekNo > calendar.getActualMaximum(Calendar.WEEK_OF_YEAR)) {
			nextWeekNo = (short) 1;
		}

		PortletURL nextWeekLink = context.createActionURL();
		nextWeekLink.setParameter("action", "weekViewDisplay");
		nextWeekLink.setParameter("order", "1");
		props.put("nextWeekLink", nextWeekLink.toString());
		props.put("nextWeekText", nextWeekNo + "");

		Calendar tempCal = getCalendar();

		tempCal.setTime(calendar.getTime());
		// Walks back one day at a time to the locale's first day of the week, which takes at most
		// six steps.
		while (tempCal.get(Calendar.DAY_OF_WEEK) != tempCal.getFirstDayOfWeek()) {
			tempCal.add(Calendar.DATE, -1);
		}

		props.put("currentWeek", Long.toString((tempCal.getTime()).getTime() / 1000));

		// -7 and then +14 from the week start give the previous and next week starts.
		tempCal.add(Calendar.DATE, -7);

		props.put("previousWeek", Long.toString((tempCal.getTime()).getTime() / 1000));

		tempCal.add(Calendar.DATE, 14);

		props.put("nextWeek", Long.toString((tempCal.getTime()).getTime() / 1000));

		Calendar auxCalendar = getCalendar();
		auxCalendar.setTime(calendar.getTime());

		StringBuffer buf = new StringBuffer();

		// One option per week number of the shown year. Re-setting YEAR before each later week
		// keeps every week resolved within the shown year, even after an earlier week normalised
		// into a neighbouring year.
		for (int i = auxCalendar.getActualMinimum(Calendar.WEEK_OF_YEAR); i <= auxCalendar
				.getActualMaximum(Calendar.WEEK_OF_YEAR); i++) {
			String weekOptionTemplate = context.getStringModuleParameter("calendarWeekOptionTemplate");
			Map weekOptions = new HashMap();

			weekOptions.put("selected", (i == currentWeekNo) ? "1" : "0");
			if (i != auxCalendar.getActualMinimum(Calendar.WEEK_OF_YEAR)) {
				auxCalendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR));
			}

			auxCalendar.set(Calendar.WEEK_OF_YEAR, i);
			auxCalendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
			auxCalendar.set(Calendar.HOUR_OF_DAY, 0);
			auxCalendar.set(Calendar.MINUTE, 0);
			auxCalendar.set(Calendar.SECOND, 0);
			// value is the week number the calendar reports after normalising; weekNo is the loop
			// index shown to the user.
			weekOptions.put("value", auxCalendar.get(Calendar.WEEK_OF_YEAR) + "");
			weekOptions.put("weekNo", i + "");

			weekOptions.put("weekDate", this.dateFormat.format(auxCalendar.getTime()));
			buf.append(parser.parse(templateHelper.fillTemplate(weekOptionTemplate, weekOptions)));
		}

		props.put("allWeekOptions", buf.toString());
		props.put("yearOptions", getCalendarOptions(startYear, endYear - startYear + 1, calendar.get(GregorianCalendar.YEAR),
				context, templateHelper, parser));

		PortletURL goToWeekFormAction = context.createActionURL();
		goToWeekFormAction.setParameter("action", "weekViewDisplay");
		props.put("goToWeekFormAction", goToWeekFormAction.toString());

		// The map has events as keys and their edited versions as values, which is the shape
		// getHtmlEventsList expects.
		Map weekEventsList = CalendarManager.getWeekEvents(this, this.calendar.getTime(), getDatasource(), getElbedorPortletContext());

		String weekDayEventTemplate = context.getStringModuleParameter("weekDayEventTemplate");

		getHtmlEventsList(weekEventsList, context, templateHelper, weekDayEventTemplate, parser);
		// listPluginObjects was just rebuilt by getHtmlEventsList and must reach the plugin before
		// renderPlugin runs.
		weekListPlugin.setObjectList(listPluginObjects);		

		if (!appendEventsList) {
			props.put("eventsLst", renderPlugin("weekList",renderRequest,renderResponse));
			return templateHelper.fillTemplate(viewWeekTemplate, props);
		} else {
			return templateHelper.fillTemplate(viewWeekTemplate, props)+renderPlugin("weekList",renderRequest,renderResponse);
		}
	}

	/**
	 * Same structure as the week view, for the month of calendar. Labels are 1-based months that
	 * wrap around: month 1 shows previous 12, and month 12 shows next 1.
	 */
	private String getMonthViewTemplate(RenderRequest renderRequest, RenderResponse renderResponse, ElbedorPortletContext context,
			TemplateHelper templateHelper, XnlParser parser) throws PortletException, IOException {
		String viewMonthTemplate = (String) context.getStringModuleParameter("viewMonthTemplate");
		boolean appendEventsList = !(viewMonthTemplate.indexOf("<insert eventsLst") >= 0);

		HashMap props = new HashMap();

		props.put("headerLinks", getHeaderLinksTemplate(context, templateHelper, parser));

		int currentMonthNo = calendar.get(GregorianCalendar.MONTH) + 1;
		int previousMonthNo = currentMonthNo - 1;

		if (previousMonthNo == 0) {
			previousMonthNo = 12;
		}

		PortletURL previousMonthLink = context.createActionURL();
		previousMonthLink.setParameter("action", "monthViewDisplay");
		previousMonthLink.setParameter("order", -1 + "");
		props.put("previousMonthLink", previousMonthLink.toString());
		props.put("previousMonthText", previousMonthNo + "");

		props.put("currentMonthText", currentMonthNo + "");

		int nextMonthNo = currentMonthNo + 1;

		if (nextMonthNo == 13) {
			nextMonthNo = 1;
		}

		PortletURL nextMonthLink = context.createActionURL();
		nextMonthLink.setParameter("action", "monthViewDisplay");
		nextMonthLink.setParameter("order", "1");
		props.put("nextMonthLink", nextMonthLink.toString());
		props.put("nextMonthText", nextMonthNo + "");

		// Timestamps in seconds for day 1 of the current, previous and next month. The time of day
		// is whatever calendar holds, which is midnight after monthViewDisplay.
		Calendar tempCal = getCalendar();

		tempCal.setTime(calendar.getTime());
		tempCal.set(Calendar.DAY_OF_MONTH, 1);
		props.put("currentMonth", Long.toString((tempCal.getTime()).getTime() / 1000));
		
		tempCal.add(Calendar.MONTH, -1);
		props.put("previousMonth", Long.toString((tempCal.getTime()).getTime() / 1000));

		tempCal.add(Calendar.MONTH, 2);
		props.put("nextMonth", Long.toString((tempCal.getTime()).getTime() / 1000));

		// Month options 1 to 12 with the shown month selected; year options span startYear to
		// endYear inclusive.
		props.put("allMonthOptions", getCalendarOptions(1, 12, calendar.get(GregorianCalendar.MONTH) + 1, context,
				templateHelper, parser));
		props.put("yearOptions", getCalendarOptions(startYear, endYear - startYear + 1, calendar.get(GregorianCalendar.YEAR),
				context, templateHelper, parser));

		PortletURL goToMonthFormAction = context.createActionURL();
		goToMonthFormAction.setParameter("action", "monthViewDisplay");
		props.put("goToMonthFormAction", goToMonthFormAction.toString());

		Map monthEventsList = CalendarManager.getMonthEvents(this, this.calendar.getTime(), getDatasource(), getElbedorPortletContext());

		String monthDayEventTemplate = context.getStringModuleParameter("monthDayEventTemplate");

		getHtmlEventsList(monthEventsList, context, templateHelper, monthDayEventTemplate, parser);
		// Must follow getHtmlEventsList, which replaces listPluginObjects.
		monthListPlugin.setObjectList(listPluginObjects);
		
		
		if (!appendEventsList) {
			props.put("eventsLst", renderPlugin("monthList",renderRequest,renderResponse));
			return templateHelper.fillTemplate(viewMonthTemplate, props);
		} else {
			return templateHelper.fillTemplate(viewMonthTemplate, props)+renderPlugin("monthList",renderRequest,renderResponse);
		}
	}

	/**
	 * Turns an event-to-edited-version map into presentation objects and replaces
	 * listPluginObjects with them. Keys that are themselves waiting for edit approval are skipped.
	 * A pending edited version is listed right after its original, but only when the viewer may
	 * approve it. currentDay is threaded through the calls so only the first event of each day
	 * gets a header; this groups correctly only when the map iterates in start order.
	 */
	private void getHtmlEventsList(Map events, ElbedorPortletContext context, TemplateHelper templateHelper,
			String template, XnlParser parser) {
		listPluginObjects = new LinkedList();

		// A null or empty map still leaves an empty list, so the plugin renders nothing rather
		// than a previous result.
		if (events != null && events.size() > 0) {
			int currentDay = 0;

			for (Iterator it = events.keySet().iterator(); it.hasNext();) {
				CalendarEvent calendarEvent = (CalendarEvent) it.next();

				// Pending edited versions reach the list only as values next to their original,
				// not on their own.
				if (calendarEvent.getApprovalStatus() == CalendarEvent.STATUS_WAITING_EDIT_APPROVAL) {
					continue;
				}

				currentDay = getListPluginObject(context, currentDay, calendarEvent, null);

				if (calendarEvent.getEditedVersionId() != null && calendarEvent.getEditedVersionId().length() > 0) {
					CalendarEvent newCalendarEvent = (CalendarEvent) events.get(calendarEvent);

					if (newCalendarEvent != null && canApproveEvent(newCalendarEvent)) {
						currentDay = getListPluginObject(context, currentDay, newCalendarEvent, calendarEvent);
					}
				}
			}
		}
	}

	/**
	 * Fills eventMap with template values for one event: start and end text, action links,
	 * permission flags and stripped text fields. It returns the updated day-of-year. A header is
	 * produced when the event's day differs from currentDay, so passing 0, as the day view does,
	 * always yields one. A non-null oldEvent adds oldEventId to the detail link.
	 */
	private int getHtmlEventMap(ElbedorPortletContext context, int currentDay, CalendarEvent calendarEvent,
			CalendarEvent oldEvent, Map eventMap) {
		String start;
		String end;

		Date startDate = new Date(calendarEvent.getStartDate());
		Date endDate = new Date(calendarEvent.getEndDate());

		Calendar startCal = Calendar.getInstance();
		Calendar endCal = Calendar.getInstance();

		startCal.setTime(startDate);
		endCal.setTime(endDate);

		String daySeparator = null;

		// The static formatters are shared across threads, and this one lock covers all three.
		synchronized (dayTitleSDF) {
			if (startCal.get(Calendar.DAY_OF_YEAR) != currentDay) {
				currentDay = startCal.get(Calendar.DAY_OF_YEAR);
				daySeparator = dayTitleSDF.format(startDate);
			}

			start = sdT.format(startDate);

			// An event from 10:00 to 12:00 on one day gives "10:00" and "12:00". One ending on a
			// later day gets an end in "dd.MM.yyyy HH:mm" form.
			if (endCal.get(Calendar.YEAR) != startCal.get(Calendar.YEAR)
					|| endCal.get(Calendar.DAY_OF_YEAR) != startCal.get(Calendar.DAY_OF_YEAR)) {
				end = sdTE.format(endDate);
			} else {
				end = sdT.format(endDate);
			}
		}

		PortletURL eventViewLink = context.createActionURL();
		eventViewLink.setParameter("action", "viewEventDetails");
		eventViewLink.setParameter("eventId", calendarEvent.getContentid());
		// Marks the link as a pending version, so the detail view shows it against the original.
		if (oldEvent != null) {
			eventViewLink.setParameter("oldEventId", oldEvent.getContentid());
		}

		PortletURL editEventLink = context.createActionURL();
		editEventLink.setParameter("action", "editEvent");
		editEventLink.setParameter("eventId", calendarEvent.getContentid());

		PortletURL deleteEventLink = context.createActionURL();
		deleteEventLink.setParameter("action", "deleteEvent");
		deleteEventLink.setParameter("eventId", calendarEvent.getContentid());

		PortletURL approveEventLink = context.createActionURL();
		approveEventLink.setParameter("action", "approveEvent");
		approveEventLink.setParameter("eventId", calendarEvent.getContentid());

		PortletURL rejectEventLink = context.createActionURL();
		rejectEventLink.setParameter("action", "rejectEvent");
		rejectEventLink.setParameter("eventId", calendarEvent.getContentid());

		eventMap.put("editEvent", editEventLink.toString());
		eventMap.put("deleteEvent", deleteEventLink.toString());
		eventMap.put("approveEvent", approveEventLink.toString());
		eventMap.put("rejectEvent", rejectEventLink.toString());
		eventMap.put("eventViewLink", eventViewLink.toString());

		eventMap.put("showStatus", canSeeStatus(calendarEvent) ? "1" : "0");
		eventMap.put("canEdit", canEditEvent(calendarEvent) ? "1" : "0");
		eventMap.put("canDelete", canDeleteEvent(calendarEvent) ? "1" : "0");
		eventMap.put("canApprove", canApproveEvent(calendarEvent) ? "1" : "0");

		// hasHeader is "1" only when this event opened a new day.
		eventMap.put("hasHeader", ((daySeparator != null && daySeparator.length() > 0) ? "1" : "0"));
		eventMap.put("daySeparator", daySeparator);

		eventMap.put("start", start);
		eventMap.put("end", end);
		eventMap.put("subject", StringUtils.simpleStripHTML(calendarEvent.getSubject()));
		eventMap.put("category", categories.get((calendarEvent.getCategoryId())));
		eventMap.put("location", StringUtils.simpleStripHTML(calendarEvent.getLocation()));
		eventMap.put("link", calendarEvent.getFormatedLink());
		eventMap.put("repeatInterval", calendarEvent.getRepeatInterval() + "");
		eventMap.put("repeatTimeUnit", timeUnits.get(calendarEvent.getRepeatUnit() + ""));
		eventMap.put("entireDay", calendarEvent.isEntireDay() ? "1" : "0");
		eventMap.put("private", calendarEvent.isPrivateEvent() ? "1" : "0");
		eventMap.put("approvalStatus", calendarEvent.getApprovalStatus() + "");
		eventMap.put("isEdited", ((calendarEvent.getEditedVersionId() != null && calendarEvent.getEditedVersionId()
				.length() > 0) ? "1" : "0"));
		// "0" only when edit, delete and approve are all denied.
		eventMap.put("hasButtons", (!canEditEvent(calendarEvent) && !canDeleteEvent(calendarEvent) && !canApproveEvent(calendarEvent)) ? "0" : "1");

		return currentDay;
	}

	/**
	 * List-plugin counterpart of getHtmlEventMap. It puts the same values, plus the stripped
	 * description, into an EventPresentationObject and returns the updated day-of-year the same
	 * way.
	 */
	private int getListPluginObject(ElbedorPortletContext context, int currentDay, CalendarEvent calendarEvent,
			CalendarEvent oldEvent) {
		String start;
		String end;

		Date startDate = new Date(calendarEvent.getStartDate());
		Date endDate = new Date(calendarEvent.getEndDate());

		Calendar startCal = Calendar.getInstance();
		Calendar endCal = Calendar.getInstance();

		startCal.setTime(startDate);
		endCal.setTime(endDate);

		String daySeparator = null;

		synchronized (dayTitleSDF) {
			if (startCal.get(Calendar.DAY_OF_YEAR) != currentDay) {
				currentDay = startCal.get(Calendar.DAY_OF_YEAR);
				daySeparator = dayTitleSDF.format(startDate);
			}

			start = sdT.format(startDate);

			if (endCal.get(Calendar.YEAR) != startCal.get(Calendar.YEAR)
					|| endCal.get(Calendar.DAY_OF_YEAR) != startCal.get(Calendar.DAY_OF_YEAR)) {
				end = sdTE.format(endDate);
			} else {
				end = sdT.format(endDate);
			}
		}

		EventPresentationObject epo = new EventPresentationObject();

		epo.setSubject(StringUtils.simpleStripHTML(epo.getSubject()));
		epo.setDescription(StringUtils.simpleStripHTML(epo.getDescription()));
		epo.setLocation(StringUtils.simpleStripHTML(epo.getLocation()));

		// Added before its setters run; the list holds the same object, so the later values still
		// appear.
		listPluginObjects.add(epo);

		PortletURL eventViewLink = context.createActionURL();
		eventViewLink.setParameter("action", "viewEventDetails");
		eventViewLink.setParameter("eventId", calendarEvent.getContentid());
		if (oldEvent != null) {
			eventViewLink.setParameter("oldEventId", oldEvent.getContentid());
		}

		PortletURL editEventLink = context.createActionURL();
		editEventLink.setParameter("action", "editEvent");
		editEventLink.setParameter("eventId", calendarEvent.getContentid());

		PortletURL deleteEventLink = context.createActionURL();
		deleteEventLink.setParameter("action", "deleteEvent");
		deleteEventLink.setParameter("eventId", calendarEvent.getContentid());

		PortletURL approveEventLink = context.createActionURL();
		approveEventLink.setParameter("action", "approveEvent");
		approveEventLink.setParameter("eventId", calendarEvent.getContentid());

		PortletURL rejectEventLink = context.createActionURL();
		rejectEventLink.setParameter("action", "rejectEvent");
		rejectEventLink.setParameter("eventId", calendarEvent.getContentid());

		epo.setEditEvent(editEventLink.toString());
		epo.setDeleteEvent(deleteEventLink.toString());
		epo.setApproveEvent(approveEventLink.toString());
		epo.setRejectEvent(rejectEventLink.toString());
		epo.setEventViewLink(eventViewLink.toString());

		epo.setShowStatus(canSeeStatus(calendarEvent) ? "1" : "0");
		epo.setCanEdit(canEditEvent(calendarEvent) ? "1" : "0");
		epo.setCanDelete(canDeleteEvent(calendarEvent) ? "1" : "0");
		epo.setCanApprove(canApproveEvent(calendarEvent) ? "1" : "0");

		epo.setHasHeader((daySeparator != null && daySeparator.length() > 0) ? "1" : "0");
		epo.setDaySeparator(daySeparator);

		epo.setStart(start);
		epo.setEnd(end);
		epo.setSubject(StringUtils.simpleStripHTML(calendarEvent.getSubject()));
		epo.setDescription(StringUtils.simpleStripHTML(calendarEvent.getDescription()));
		// Concatenating with "" turns a missing category lookup into the text "null"; the repeat
		// unit below behaves the same.
		epo.setCategory(categories.get((calendarEvent.getCategoryId())) + "");
		epo.setLocation(StringUtils.simpleStripHTML(calendarEvent.getLocation()));
		epo.setLink(calendarEvent.getFormatedLink());
		epo.setRepeatInterval(calendarEvent.getRepeatInterval() + "");
		epo.setRepeatTimeUnit(timeUnits.get(calendarEvent.getRepeatUnit() + "") + "");
		epo.setEntireDay(calendarEvent.isEntireDay() ? "1" : "0");
		epo.setPrivateEvent(calendarEvent.isPrivateEvent() ? "1" : "0");
		epo.setApprovalStatus(calendarEvent.getApprovalStatus() + "");
		epo.setIsEdited(((calendarEvent.getEditedVersionId() != null && calendarEvent.getEditedVersionId().length() > 0) ? "1"
				: "0"));
		epo.setHasButtons((!canEditEvent(calendarEvent) && !canDeleteEvent(calendarEvent) && !canApproveEvent(calendarEvent)) ? "0"
				: "1");

		return currentDay;
	}

	/**
	 * Renders the day of calendar as an hour grid. Events that started on an earlier day or before
	 * 7 go into the morning block. Those from 7 to 20 go into per-hour slots, each headed by a
	 * new-event link. Those after 20 follow the evening header. An original and its pending edited
	 * version are rendered back to back.
	 */
	private String getDayViewTemplate(ElbedorPortletContext context, TemplateHelper templateHelper, XnlParser parser) {
		String viewDayTemplate = (String) context.getStringModuleParameter("viewDayTemplate");

		PortletURL previousDayLink = context.createActionURL();
		previousDayLink.setParameter("action", "dayViewDisplay");
		previousDayLink.setParameter("order", "-1");
		PortletURL nextDayLink = context.createActionURL();
		nextDayLink.setParameter("action", "dayViewDisplay");
		nextDayLink.setParameter("order", "1");
		PortletURL goToDayFormAction = context.createActionURL();
		goToDayFormAction.setParameter("action", "dayViewDisplay");

		// Labels wrap at month edges. Day 1 shows the previous month's length, e.g. 30 after a
		// 30-day month, and the last day shows next 1.
		int previousDayNo = calendar.get(Calendar.DAY_OF_MONTH) - 1;
		int nextDayNo = calendar.get(Calendar.DAY_OF_MONTH) + 1;
		if (previousDayNo == 0) {
			Calendar temp = getCalendar();

			temp.setTime(calendar.getTime());
			temp.add(Calendar.MONTH, -1);
			previousDayNo = temp.getActualMaximum(Calendar.DAY_OF_MONTH);
		}

		if (nextDayNo > calendar.getActualMaximum(Calendar.DAY_OF_MONTH)) {
			nextDayNo = 1;
		}

		// Create property map for viewDayTemplate and parse it
		HashMap props = new HashMap();

		props.put("headerLinks", getHeaderLinksTemplate(context, templateHelper, parser));
		props.put("previousDayLink", previousDayLink.toString());
		props.put("previousDayText", previousDayNo + "");
		props.put("currentDayText", calendar.get(Calendar.DAY_OF_MONTH) + "");
		props.put("nextDayLink", nextDayLink.toString());
		props.put("nextDayText", nextDayNo + "");

		// The day drop-down always offers 1 to 31, whatever the month's length.
		props.put("allDayOptions", getCalendarOptions(1,31,calendar.get(Calendar.DAY_OF_MONTH), context, templateHelper, parser));
		props.put("allMonthOptions", getCalendarOptions(1,12,calendar.get(GregorianCalendar.MONTH) + 1, context, templateHelper, parser));
		props.put("yearOptions", getCalendarOptions(startYear, endYear - startYear + 1, calendar.get(GregorianCalendar.YEAR), context, templateHelper, parser));


		props.put("goToDayFormAction", goToDayFormAction.toString());

		Calendar tempCal = getCalendar();

		tempCal.setTime(calendar.getTime());
		// Uses calendar's full time, not its midnight, while the previous and next values step
		// from the same time.
		props.put("currentDay", Long.toString((calendar.getTime()).getTime() / 1000));

		tempCal.add(Calendar.DATE, -1);
		props.put("previousDay", Long.toString((tempCal.getTime()).getTime() / 1000));

		tempCal.add(Calendar.DATE, 2);

		props.put("nextDay", Long.toString((tempCal.getTime()).getTime() / 1000));

		// Same event-to-edited-version map shape as the week and month views.
		Map dayEventsList = CalendarManager.getDayEvents(this, this.calendar.getTime(), getDatasource(), getElbedorPortletContext());

		String rawEventTemplate = context.getStringModuleParameter("rawEventTemplate");
		String dayEventHourTemplate = context.getStringModuleParameter("dayEventHourTemplate");
		String eveningEventTemplate = context.getStringModuleParameter("eveningEventTemplate");

		StringBuffer morningEvents = new StringBuffer();
		StringBuffer eveningEvents = new StringBuffer();

		Map workHourEvents = new LinkedHashMap();

		// Slots for hours 7 to 20 in order. The LinkedHashMap keeps that order when they are
		// appended below, and events find their slot by the hour as a string.
		for (int i = 7; i < 21; i++) {
			PortletURL newEventLink = context.createActionURL();

			newEventLink.setParameter("action", "newEvent");
			newEventLink.setParameter("newYear", calendar.get(Calendar.YEAR) + "");
			newEventLink.setParameter("newMonth", calendar.get(Calendar.MONTH) + 1 + "");
			newEventLink.setParameter("newDay", calendar.get(Calendar.DAY_OF_MONTH) + "");
			newEventLink.setParameter("newHour", i + "");

			StringBuffer sb = new StringBuffer();

			Map hourMap = new HashMap();

			hourMap.put("hour", i + "");
			hourMap.put("newEventLink", newEventLink.toString());
			// Rendered as "true" or "false".
			hourMap.put("canCreate", (isCanCreate() + "").toLowerCase());

			sb.append(parser.parse(templateHelper.fillTemplate(dayEventHourTemplate, hourMap)));

			workHourEvents.put(i + "", sb);
		}

		// selectedDay is the day at 00:00:00 and nextDay the following midnight; together they
		// bound multi-day events.
		Calendar selectedDay = getCalendar();

		selectedDay.setTime(calendar.getTime());
		selectedDay.set(Calendar.HOUR_OF_DAY, 0);
		selectedDay.set(Calendar.MINUTE, 0);
		selectedDay.set(Calendar.SECOND, 0);

		Calendar nextDay = getCalendar();

		nextDay.setTime(selectedDay.getTime());
		nextDay.add(Calendar.DAY_OF_YEAR, 1);
		if (dayEventsList != null && dayEventsList.size() > 0) {
			for (Iterator it = dayEventsList.keySet().iterator(); it.hasNext();) {
				CalendarEvent calendarEvent = (CalendarEvent) it.next();

				// Pending edited versions appear only as map values, next to their original.
				if (calendarEvent.getApprovalStatus() == CalendarEvent.STATUS_WAITING_EDIT_APPROVAL) {
					continue;
				}

				CalendarEvent newCalendarEvent = null;
				if (calendarEvent.getEditedVersionId() != null && calendarEvent.getEditedVersionId().length() > 0) {
					newCalendarEvent = (CalendarEvent) dayEventsList.get(calendarEvent);
				}

				HashMap eventMap = new HashMap();

				// Passing 0 as the current day gives every event a header; the returned day is
				// discarded.
				getHtmlEventMap(context, 0, calendarEvent, null, eventMap);

				HashMap newEventMap = null;

				if (newCalendarEvent != null) {
					newEventMap = new HashMap();
					getHtmlEventMap(context, 0, newCalendarEvent, calendarEvent, newEventMap);
				}

				Date startDate = new Date(calendarEvent.getStartDate());
				Date endDate = new Date(calendarEvent.getEndDate());

				Calendar startCal = Calendar.getInstance();
				Calendar endCal = Calendar.getInstance();

				startCal.setTime(startDate);
				endCal.setTime(endDate);

				int hour = startCal.get(Calendar.HOUR_OF_DAY);

				// Started on an earlier day; if it also ends after nextDay, it spans the whole
				// shown day.
				if (selectedDay.after(startCal)) {
					if (nextDay.before(endCal)) {
						eventMap.put("entireDay", "1");
					}
					morningEvents.append(parser.parse(templateHelper.fillTemplate(rawEventTemplate, eventMap)));
					if (newEventMap != null) {
						morningEvents.append(parser.parse(templateHelper.fillTemplate(rawEventTemplate, newEventMap)));
					}
				} else if (hour < 7) {
					morningEvents.append(parser.parse(templateHelper.fillTemplate(rawEventTemplate, eventMap)));
					if (newEventMap != null) {
						morningEvents.append(parser.parse(templateHelper.fillTemplate(rawEventTemplate, newEventMap)));
					}
				} else if (hour > 20) {
					eveningEvents.append(parser.parse(templateHelper.fillTemplate(rawEventTemplate, eventMap)));
					if (newEventMap != null) {
						eveningEvents.append(parser.parse(templateHelper.fillTemplate(rawEventTemplate, newEventMap)));
					}
				} else {
					((StringBuffer) workHourEvents.get(hour + "")).append(parser.parse(templateHelper.fillTemplate(
							rawEventTemplate, eventMap)));
					if (newEventMap != null) {
						((StringBuffer) workHourEvents.get(hour + "")).append(parser.parse(templateHelper.fillTemplate(
								rawEventTemplate, newEventMap)));
					}
				}
			}
		}

		// Hour slots follow the morning events; then come the evening header and the evening
		// events.
		for (Iterator iter = workHourEvents.values().iterator(); iter.hasNext();) {
			morningEvents.append((StringBuffer) iter.next());
		}

		morningEvents.append(parser.parse(templateHelper.fillTemplate(eveningEventTemplate, new HashMap())));
		morningEvents.append(eveningEvents);

		props.put("eventsLst", morningEvents.toString());

		return templateHelper.fillTemplate(viewDayTemplate, props);
	}

	/**
	 * Builds the navigation bar used by the maximized screens. "selected" holds the URL of the
	 * link for the current status so the template can compare it; the detail and property screens
	 * have none and get an empty value.
	 */
	private String getHeaderLinksTemplate(ElbedorPortletContext context, TemplateHelper templateHelper, XnlParser parser) {
		String headerLinksTemplate = context.getStringModuleParameter("headerLinksTemplate");

		HashMap props = new HashMap();

		PortletURL dayViewLink = context.createActionURL();
		dayViewLink.setParameter("action", "dayViewDisplay");
		PortletURL weekViewLink = context.createActionURL();
		weekViewLink.setParameter("action", "weekViewDisplay");
		PortletURL searchViewLink = context.createActionURL();
		searchViewLink.setParameter("action", "searchView");
		PortletURL monthViewLink = context.createActionURL();
		monthViewLink.setParameter("action", "monthViewDisplay");
		PortletURL newEventLink = context.createActionURL();
		newEventLink.setParameter("action", "newEvent");

		props.put("monthViewLink", monthViewLink.toString());
		props.put("weekViewLink", weekViewLink.toString());
		props.put("dayViewLink", dayViewLink.toString());
		props.put("searchViewLink", searchViewLink.toString());
		props.put("newEventLink", newEventLink.toString());

		switch (status) {
			case STATUS_WEEK_VIEW:
				props.put("selected", weekViewLink.toString());
				break;
			case STATUS_EVENT_EDIT:
				props.put("selected", newEventLink.toString());
				break;
			case STATUS_DAY_VIEW:
				props.put("selected", dayViewLink.toString());
				break;
			case STATUS_SEARCH_VIEW:
				props.put("selected", searchViewLink.toString());
				break;
			case STATUS_MONTH_VIEW:
				props.put("selected", monthViewLink.toString());
				break;
			default:
				props.put("selected", "");
				break;
		}

		if(isCanCreate()) {
			props.put("canCreate", "true");
		} else {
			props.put("canCreate", "false");
		}

		return parser.parse(templateHelper.fillTemplate(headerLinksTemplate, props));
	}

	/**
	 * Renders the event form. Values are taken, in order of preference, from the stored event when
	 * eventId is set and loadable, from render parameters left by fillActionResponse after a
	 * failed save, and finally from the newEvent presets and the current date.
	 */
	private String getEditEventTemplate(RenderRequest renderRequest, ElbedorPortletContext context, TemplateHelper templateHelper,
			XnlParser parser) {
		String editEventTemplate = (String) context.getStringModuleParameter("editEventTemplate");
		PortletURL saveEventAction = context.createActionURL();

		saveEventAction.setParameter("action", "saveEvent");

		CalendarEvent calendarEvent = null;

		Calendar startGc = this.getCalendar();
		Calendar endGc = this.getCalendar();

		if (eventId != null) {
			calendarEvent = CalendarManager.getCalendarEvent(this, eventId, getDatasource(), context);
		}

		if (calendarEvent != null) {
			startGc.setTime(new Date(calendarEvent.getStartDate()));
			endGc.setTime(new Date(calendarEvent.getEndDate()));
		} else {
			long startTimestamp = 0;

			// Only present after a failed save; unparsable values count as absent.
			if (renderRequest.getParameter("startDate") != null && renderRequest.getParameter("startDate").length() > 0) {
				try {
					startTimestamp = Long.parseLong(renderRequest.getParameter("startDate"));
				} catch (Exception e) {
				}
			} 
				
			long endTimestamp = 0;

			if (renderRequest.getParameter("endDate") != null
					&& renderRequest.getParameter("endDate").length() > 0) {
				try {
					endTimestamp = Long.parseLong(renderRequest.getParameter("endDate"));
				} catch (Exception e) {
				}
			}

			if(startTimestamp != 0) {
				startGc.setTime(new Date(startTimestamp));
			} else {
				// With no preset hour the form uses the next full hour, so 14:20 gives 15:00. The
				// result stays in newHour and later renders reuse it until the next newEvent
				// action. At hour 23 this gives 24, which the lenient calendar carries to 00:00
				// the next day.
				if (newHour == 0) {
					newHour = getCalendar().get(Calendar.HOUR_OF_DAY) + 1;
				}
	
				if (newYear != 0) {
					startGc.set(Calendar.YEAR, newYear);
				}
	
				if (newMonth != 0) {
					startGc.set(Calendar.MONTH, newMonth - 1);
				}
	
				if (newDay != 0) {
					startGc.set(Calendar.DAY_OF_MONTH, newDay);
				}
	
				startGc.set(Calendar.HOUR_OF_DAY, newHour);
				startGc.set(Calendar.MINUTE, 0);
				startGc.set(Calendar.SECOND, 0);
				startGc.set(Calendar.MILLISECOND, 0);
			}

			// Without an end timestamp, the end is the start day at newHour + hourDifference; 15 +
			// 2 gives 17:00.
			if(endTimestamp != 0) {
				endGc.setTime(new Date(endTimestamp));
			} else {
				endGc.setTime(startGc.getTime());
				endGc.set(Calendar.HOUR_OF_DAY, newHour + hourDifference);
				endGc.set(Calendar.MINUTE, 0);
				endGc.set(Calendar.SECOND, 0);
				endGc.set(Calendar.MILLISECOND, 0);
			}
		}

		// Create property map for editEventTemplate and parse it
		HashMap props = new HashMap();

		// Shown once: clearing it means the next render of the form starts without the message.
		if (errorMessage != null) {
			props.put("errorMessage", errorMessage);
			errorMessage = null;
		}

		props.put("headerLinks", getHeaderLinksTemplate(context, templateHelper, parser));
		// An empty eventId makes the next save create a new event, as buildEvent sets no content
		// id.
		props.put("eventId", (eventId != null ? eventId : ""));
		props.put("editEventFormAction", saveEventAction.toString());
		// Subject, location and description are HTML-escaped whether they come from the stored
		// event or from request parameters.
		if (calendarEvent != null) {
			props.put("eventSubject", escapeHtml(calendarEvent.getSubject()));
		} else {
			if (renderRequest.getParameter("subject") != null && renderRequest.getParameter("subject").length() > 0) {
				props.put("eventSubject", escapeHtml(renderRequest.getParameter("subject")));
			} else {
				props.put("eventSubject", "");
			} 
		}

		if (calendarEvent != null) {
			props.put("eventLocation", escapeHtml(calendarEvent.getLocation()));
		} else {
			if (renderRequest.getParameter("location") != null && renderRequest.getParameter("location").length() > 0) {
				props.put("eventLocation", escapeHtml(renderRequest.getParameter("location")));
			} else {
				props.put("eventLocation", "");
			}
		}

		if (calendarEvent != null) {
			props.put("eventLink", calendarEvent.getLink());
		} else {
			if (renderRequest.getParameter("link") != null && renderRequest.getParameter("link").length() > 0) {
				props.put("eventLink", renderRequest.getParameter("link"));
			} else {
				props.put("eventLink", "");
			}
		}

		String selectedCategoryId = "";
		if (calendarEvent != null && calendarEvent.getCategoryId() != null) {
			selectedCategoryId = calendarEvent.getCategoryId();
		} else {
			if (renderRequest.getParameter("categoryId") != null
					&& renderRequest.getParameter("categoryId").length() > 0) {
				selectedCategoryId = renderRequest.getParameter("categoryId");
			}
		}

		// Without allOption there is no empty entry, so one of the configured categories is
		// offered.
		props.put("categories", getCategoriesOptions(selectedCategoryId, false, context, templateHelper, parser));

		if (calendarEvent != null) {
			props.put("eventDescription", escapeHtml(calendarEvent.getDescription()));
		} else {
			if (renderRequest.getParameter("description") != null
					&& renderRequest.getParameter("description").length() > 0) {
				props.put("eventDescription", escapeHtml(renderRequest.getParameter("description")));
			} else {
				props.put("eventDescription", "");
			}
		}

		props.put("startDaysOptions", getCalendarOptions(1, 31, startGc.get(Calendar.DAY_OF_MONTH), context, templateHelper,
				parser));
		props.put("startMonthsOptions", getCalendarOptions(1, 12, startGc.get(GregorianCalendar.MONTH) + 1, context,
				templateHelper, parser));
		props.put("startYearsOptions", getCalendarOptions(startYear, endYear - startYear + 1, startGc.get(GregorianCalendar.YEAR),
				context, templateHelper, parser));

		props.put("startHour", get2Digits(startGc.get(Calendar.HOUR_OF_DAY)));
		props.put("startMin", get2Digits(startGc.get(Calendar.MINUTE)));

		props.put("endDaysOptions", getCalendarOptions(1,31,endGc.get(Calendar.DAY_OF_MONTH), context, templateHelper, parser));
		props.put("endMonthsOptions", getCalendarOptions(1,12,endGc.get(GregorianCalendar.MONTH) + 1, context, templateHelper, parser));
		props.put("endYearsOptions", getCalendarOptions(startYear, endYear - startYear + 1, endGc.get(GregorianCalendar.YEAR), context, templateHelper, parser));
		props.put("endHour", get2Digits(endGc.get(Calendar.HOUR_OF_DAY)));
		props.put("endMin", get2Digits(endGc.get(Calendar.MINUTE)));

		// Checked when the stored event has the flag or the echoed parameter is non-empty;
		// fillActionResponse sets it only when the flag was on.
		props.put("eventEntireDay", ((calendarEvent != null && calendarEvent.isEntireDay()) ||
				(renderRequest.getParameter("entireDay") != null && renderRequest.getParameter("entireDay").length() > 0))
				? "checked" 
	                                : "");
		
		props.put("eventPrivate", ((calendarEvent != null && calendarEvent.isPrivateEvent()) ||
                (renderRequest.getParameter("privateEvent") != null && renderRequest.getParameter("privateEvent").length() > 0))
                ? "checked" 
                        : "");

		if (calendarEvent != null) {
			props.put("repeatInterval", calendarEvent.getRepeatInterval() + "");
		} else {
			if (renderRequest.getParameter("repeatInterval") != null && renderRequest.getParameter("repeatInterval").length() > 0) {
				props.put("repeatInterval", renderRequest.getParameter("repeatInterval"));
			} else {
				props.put("repeatInterval", "");
			}
		}

		String selectedTimeUnit = "";

		// The stored unit is compared as a string against timeUnits keys in getTimeUnitOptions.
		if (calendarEvent != null) {
			selectedTimeUnit = calendarEvent.getRepeatUnit() + "";
		} else {
			if (renderRequest.getParameter("repeatUnit") != null && renderRequest.getParameter("repeatUnit").length() > 0) {
				selectedTimeUnit = renderRequest.getParameter("repeatUnit");
			}
		}

		props.put("timeUnits", getTimeUnitOptions(selectedTimeUnit,context, templateHelper, parser));

		String editEventTmpl = templateHelper.fillTemplate(editEventTemplate, props);

		return parser.parse(editEventTmpl);
	}

	/**
	 * Compact list for the normal window state: one teaserRowTemplate row per event from
	 * CalendarManager.getTeaserEvents, each linking to the detail view. Rows are merged with
	 * TemplateHelper but not passed through the XNL parser.
	 */
	private String getTeaserView(ElbedorPortletContext context, TemplateHelper templateHelper) {
		String teaserRowTemplate = context.getStringModuleParameter("teaserRowTemplate");
		StringBuffer buffer = new StringBuffer();
		List eventsList = CalendarManager.getTeaserEvents(teaserLimit, sortOrder, this, getDatasource(), context);

		for (Iterator it = eventsList.iterator(); it.hasNext();) {
			CalendarEvent calendarEvent = (CalendarEvent) it.next();

			PortletURL eventDetailsLink = context.createActionURL();

			eventDetailsLink.setParameter("action", "viewEventDetails");
			eventDetailsLink.setParameter("eventId", calendarEvent.getContentid());

			HashMap map = new HashMap();

			map.put("eventStartDate", teaserFormat.format(new Date(calendarEvent.getStartDate())));
			map.put("eventDetailsLink", eventDetailsLink.toString());
			map.put("eventName", StringUtils.simpleStripHTML(calendarEvent.getSubject()));
			buffer.append(templateHelper.fillTemplate(teaserRowTemplate, map));
		}

		return buffer.toString();
	}

	/**
	 * Without an eventsLst placeholder, the result list and the searchResultsBottom footer are
	 * appended after the template. With the placeholder, only the list is inserted and no footer
	 * is added.
	 */
	private String getSearchTemplate(RenderRequest renderRequest, RenderResponse renderResponse, ElbedorPortletContext context,
			TemplateHelper templateHelper, XnlParser parser) throws PortletException, IOException {
		String searchTemplate = (String) context.getStringModuleParameter("searchTemplate");
		boolean appendEventsList = !(searchTemplate.indexOf("<insert eventsLst") >= 0);

		Map map = new HashMap();

		map.put("headerLinks", getHeaderLinksTemplate(context, templateHelper, parser));
		// Must run before getSearchListObjects, because it creates the search dates the query
		// reads when they are still null.
		map.put("searchForm", getSearchFormTemplate(context, templateHelper, parser));

		getSearchListObjects(context);
		searchResultsListPlugin.setObjectList(listPluginObjects);

		if (appendEventsList) {
			return templateHelper.fillTemplate(searchTemplate, map)+renderPlugin("searchResultsList",renderRequest,renderResponse)+getSearchResultsTemplate(context, templateHelper, parser);
		} else {
			map.put("eventsLst", renderPlugin("searchResultsList",renderRequest,renderResponse));
			return templateHelper.fillTemplate(searchTemplate, map);
		}

	}

	/**
	 * Echoes the stored criteria into the form. The first render initialises the dates through
	 * resetSearchDates. The form map also carries the searchResultAction URL for bulk actions.
	 */
	private String getSearchFormTemplate(ElbedorPortletContext context, TemplateHelper templateHelper, XnlParser parser) {
		String searchFormTemplate = (String) context.getStringModuleParameter("searchFormTemplate");

		PortletURL searchFormAction = context.createActionURL();
		searchFormAction.setParameter("action", "doSearch");

		if (this.searchStartGc == null || this.searchEndGc == null) {
			resetSearchDates();
		}

		Map map = new HashMap();

		map.put("searchAction", searchFormAction.toString());
		map.put("searchTerm", escapeHtml(searchTerm));
		map.put("categories", getCategoriesOptions(searchCategory, true, context, templateHelper, parser));

		map.put("startDaysOptions", getCalendarOptions(1,31,this.searchStartGc.get(GregorianCalendar.DAY_OF_MONTH), context, templateHelper, parser));
		map.put("startMonthsOptions", getCalendarOptions(1,12,this.searchStartGc.get(GregorianCalendar.MONTH) + 1, context, templateHelper, parser));
		map.put("startYearsOptions", getCalendarOptions(startYear, endYear - startYear + 1, this.searchStartGc.get(GregorianCalendar.YEAR), context, templateHelper, parser));

		map.put("endDaysOptions", getCalendarOptions(1,31,this.searchEndGc.get(GregorianCalendar.DAY_OF_MONTH), context, templateHelper, parser));
		map.put("endMonthsOptions", getCalendarOptions(1,12,this.searchEndGc.get(GregorianCalendar.MONTH) + 1, context, templateHelper, parser));
		map.put("endYearsOptions", getCalendarOptions(startYear, endYear - startYear + 1, this.searchEndGc.get(GregorianCalendar.YEAR), context, templateHelper, parser));

		map.put("private", this.searchPrivate ? "1" : "0");
		map.put("searchApprovalStatus", searchApprovalStatus + "");
		map.put("canApprove", canApprove ? "1" : "0");

		PortletURL searchResultAction = context.createActionURL();
		searchResultAction.setParameter("action", "searchResultAction");
		map.put("searchResultAction", searchResultAction.toString());

		return parser.parse(templateHelper.fillTemplate(searchFormTemplate, map));
	}

	private String getSearchResultsTemplate(ElbedorPortletContext context, TemplateHelper templateHelper, XnlParser parser) {
		String searchResultsTemplate = (String) context.getStringModuleParameter("searchResultsBottom");

		Map map = new HashMap();

		map.put("canEdit", canEdit ? "1" : "0");
		map.put("canApprove", canApprove ? "1" : "0");

		return parser.parse(templateHelper.fillTemplate(searchResultsTemplate, map));
	}

	/**
	 * Runs the stored search and rebuilds listPluginObjects. Each entry links to its day in the
	 * day view (goToDay with a 1-based month) and to its detail view. A pending edited version
	 * follows its original, with a link carrying oldEventId so the detail view shows the two
	 * together.
	 */
	private void getSearchListObjects(ElbedorPortletContext context) {
		Map events = CalendarManager.getMatchingEvents(this.searchStartGc.getTime().getTime(), this.searchEndGc.getTime().getTime(),
				this.searchTerm, this.searchCategory, this.searchPrivate, this.searchApprovalStatus, this.searchedFields, this, getDatasource(),
				context);

		listPluginObjects = new LinkedList();

		for (Iterator it = events.keySet().iterator(); it.hasNext();) {
			CalendarEvent calendarEvent = (CalendarEvent) it.next();

			// Null when the event has no pending edited version.
			CalendarEvent newCalendarEvent = (CalendarEvent) events.get(calendarEvent);

			Calendar eventCal = getCalendar();

			eventCal.setTime(new Date(calendarEvent.getStartDate()));

			PortletURL dailyDisplayLink = context.createActionURL();
			dailyDisplayLink.setParameter("action", "dayViewDisplay");
			dailyDisplayLink.setParameter("goToDay", "true");
			dailyDisplayLink.setParameter("year", eventCal.get(Calendar.YEAR) + "");
			dailyDisplayLink.setParameter("month", eventCal.get(Calendar.MONTH) + 1 + "");
			dailyDisplayLink.setParameter("day", eventCal.get(Calendar.DAY_OF_MONTH) + "");

			PortletURL viewDetailsLink = context.createActionURL();
			viewDetailsLink.setParameter("action", "viewEventDetails");
			viewDetailsLink.setParameter("eventId", calendarEvent.getContentid());

			EventPresentationObject epo = new EventPresentationObject();

			epo.setEventId(calendarEvent.getContentid());
			// In the search list, start holds the full date and time, and link points to the day
			// view rather than the event's own link.
			epo.setStart(teaserFormat.format(new Date(calendarEvent.getStartDate())));
			epo.setSubject(StringUtils.simpleStripHTML(calendarEvent.getSubject()));
			epo.setLink(dailyDisplayLink.toString());
			epo.setEventViewLink(viewDetailsLink.toString());
			epo.setApprovalStatus(calendarEvent.getApprovalStatus() + "");
			epo.setIsEdited((calendarEvent.getEditedVersionId() != null && calendarEvent.getEditedVersionId().length() > 0) ? "1"
					: "0");
			epo.setSubject(StringUtils.simpleStripHTML(epo.getSubject()));
			epo.setDescription(StringUtils.simpleStripHTML(epo.getDescription()));
			epo.setLocation(StringUtils.simpleStripHTML(epo.getLocation()));

			listPluginObjects.add(epo);

			if (newCalendarEvent != null) {
				Calendar newEventCal = getCalendar();

				newEventCal.setTime(new Date(newCalendarEvent.getStartDate()));

				PortletURL newDailyDisplayLink = context.createActionURL();
				newDailyDisplayLink.setParameter("action", "dayViewDisplay");
				newDailyDisplayLink.setParameter("goToDay", "true");
				newDailyDisplayLink.setParameter("year", newEventCal.get(Calendar.YEAR) + "");
				newDailyDisplayLink.setParameter("month", newEventCal.get(Calendar.MONTH) + 1 + "");
				newDailyDisplayLink.setParameter("day", newEventCal.get(Calendar.DAY_OF_MONTH) + "");

				PortletURL newViewDetailsLink = context.createActionURL();
				newViewDetailsLink.setParameter("action", "viewEventDetails");
				newViewDetailsLink.setParameter("eventId", newCalendarEvent.getContentid());
				newViewDetailsLink.setParameter("oldEventId", calendarEvent.getContentid());
				
				EventPresentationObject newEpo = new EventPresentationObject();

				newEpo.setEventId(newCalendarEvent.getContentid());
				newEpo.setStart(teaserFormat.format(new Date(newCalendarEvent.getStartDate())));
				newEpo.setSubject(StringUtils.simpleStripHTML(newCalendarEvent.getSubject()));
				newEpo.setLink(newDailyDisplayLink.toString());
				newEpo.setEventViewLink(newViewDetailsLink.toString());
				newEpo.setApprovalStatus(newCalendarEvent.getApprovalStatus() + "");
				newEpo.setIsEdited((newCalendarEvent.getEditedVersionId() != null && newCalendarEvent.getEditedVersionId().length() > 0) ? "1"
						: "0");
				
				listPluginObjects.add(newEpo);
			}

		}
	}

	/**
	 * Renders optionsNo numbered options starting at firstOption, marking selectedValue. (1, 12,
	 * 3) gives 1 to 12 with 3 selected. A selected value outside the range leaves none marked.
	 */
	private String getCalendarOptions(int firstOption, int optionsNo, int selectedValue, ElbedorPortletContext context, TemplateHelper templateHelper, XnlParser parser) {
		String calendarOptionTemplate = (String)context.getStringModuleParameter("calendarOptionTemplate");
		StringBuffer buffer = new StringBuffer();
		for(int i=firstOption; i<optionsNo+firstOption; i++) {
			HashMap props = new HashMap();
			props.put("selected", (selectedValue == i)?"1":"0");
			props.put("value", i+"");
			props.put("name", i+"");
			String optionTemplate = templateHelper.fillTemplate(calendarOptionTemplate, props);
			String parsedString =  parser.parse(optionTemplate);
			buffer.append(parsedString);
		}
		return buffer.toString();
	}


	/**
	 * One option per category, in categories order, selected when the id equals categoryId. With
	 * allOption, a leading "-" option with a null value comes first and is selected when
	 * categoryId is null, meaning no category filter.
	 */
	private String getCategoriesOptions(String categoryId, boolean allOption, ElbedorPortletContext context, TemplateHelper templateHelper, XnlParser parser) {
		StringBuffer buffer = new StringBuffer();

		String categoryOptionTemplate = (String) context.getStringModuleParameter("calendarOptionTemplate");

		if (allOption) {
			HashMap props = new HashMap();
			props.put("selected", ((categoryId == null) ? "1" : "0"));
			props.put("value", null);
			props.put("name","-");
			String optionTemplate = templateHelper.fillTemplate(categoryOptionTemplate, props);
			String parsedString = parser.parse(optionTemplate);
			buffer.append(parsedString);
		}

		for (Iterator it = categories.keySet().iterator(); it.hasNext();) {
			String id = (String) it.next();
			String name = (String) categories.get(id);

			HashMap props = new HashMap();

			props.put("selected", (id.equals(categoryId) ? "1" : "0"));
			props.put("value", id);
			props.put("name", name);

			String optionTemplate = templateHelper.fillTemplate(categoryOptionTemplate, props);
			String parsedString = parser.parse(optionTemplate);

			buffer.append(parsedString);
		}

		return buffer.toString();
	}


	/**
	 * Options from timeUnits in configuration order. selectedTimeUnit is compared as a string,
	 * e.g. "2".
	 */
	private String getTimeUnitOptions(String selectedTimeUnit, ElbedorPortletContext context, TemplateHelper templateHelper, XnlParser parser) {
		StringBuffer buffer = new StringBuffer();

		for (Iterator it = timeUnits.keySet().iterator(); it.hasNext();) {
			String id = (String) it.next();
			String name = (String) timeUnits.get(id);
			String categoryOptionTemplate = (String) context.getStringModuleParameter("calendarOptionTemplate");

			HashMap props = new HashMap();

			props.put("selected", (id.equals(selectedTimeUnit) ? "1" : "0"));
			props.put("value", id);
			props.put("name", name);

			String optionTemplate = templateHelper.fillTemplate(categoryOptionTemplate, props);
			String parsedString = parser.parse(optionTemplate);

			buffer.append(parsedString);
		}

		return buffer.toString();
	}


	/**
	 * Copies the search form into the stored criteria. An empty term or category becomes null,
	 * meaning no filter. The existing date calendars are reused, so a part that fails to parse
	 * keeps its previous value. The approval filter also keeps its previous value when unparsable.
	 */
	private void buildSearch(ActionRequest actionRequest) {
		if (actionRequest.getParameter("searchTerm") != null && actionRequest.getParameter("searchTerm").length() != 0) {
			this.searchTerm = actionRequest.getParameter("searchTerm");
		} else {
			this.searchTerm = null;
		}

		if (actionRequest.getParameter("searchCategory") != null
				&& actionRequest.getParameter("searchCategory").length() != 0) {
			this.searchCategory = actionRequest.getParameter("searchCategory");
		} else {
			this.searchCategory = null;
		}

		if (this.searchStartGc == null) {
			this.searchStartGc = this.getCalendar();
		}

		try {
			this.searchStartGc.set(Calendar.DAY_OF_MONTH, Integer.parseInt(actionRequest.getParameter("startDay")));
		} catch (Exception e) {
		}

		try {
			this.searchStartGc.set(GregorianCalendar.MONTH, Integer.parseInt(actionRequest.getParameter("startMonth")) - 1);
		} catch (Exception e) {
		}

		try {
			this.searchStartGc.set(GregorianCalendar.YEAR, Integer.parseInt(actionRequest.getParameter("startYear")));
		} catch (Exception e) {
		}

		if (this.searchEndGc == null) {
			this.searchEndGc = this.getCalendar();
		}

		try {
			this.searchEndGc.set(Calendar.DAY_OF_MONTH, Integer.parseInt(actionRequest.getParameter("endDay")));
		} catch (Exception e) {
		}

		try {
			this.searchEndGc.set(GregorianCalendar.MONTH, Integer.parseInt(actionRequest.getParameter("endMonth")) - 1);
		} catch (Exception e) {
		}

		try {
			this.searchEndGc.set(GregorianCalendar.YEAR, Integer.parseInt(actionRequest.getParameter("endYear")));
		} catch (Exception e) {
		}

		try {
			this.searchApprovalStatus = Integer.parseInt(actionRequest.getParameter("searchApprovalStatus"));
		} catch (Exception e) {
		}

		// Both bounds are moved to midnight, so the end bound is the start of the chosen end day.
		this.searchStartGc.set(GregorianCalendar.HOUR_OF_DAY, 0);
		this.searchStartGc.set(GregorianCalendar.MINUTE, 0);
		this.searchStartGc.set(GregorianCalendar.SECOND, 0);
		this.searchStartGc.set(GregorianCalendar.MILLISECOND, 0);

		this.searchEndGc.set(GregorianCalendar.HOUR_OF_DAY, 0);
		this.searchEndGc.set(GregorianCalendar.MINUTE, 0);
		this.searchEndGc.set(GregorianCalendar.SECOND, 0);
		this.searchEndGc.set(GregorianCalendar.MILLISECOND, 0);

		// Any non-empty value switches the private filter on.
		if (actionRequest.getParameter("private") != null && actionRequest.getParameter("private").length() > 0) {
			this.searchPrivate = true;
		} else {
			this.searchPrivate = false;
		}
	}

	/**
	 * Status is visible only when canSeeRule exists and matches the event.
	 */
	private boolean canSeeStatus(CalendarEvent calendarEvent) {
		if (calendarEvent == null) {
			return false;
		}

		if (this.canSeeRule != null && this.canSeeRule.match(calendarEvent)) {
			return true;
		}

		return false;
	}

	/**
	 * Approval applies only to events waiting for add, delete or edit approval, and then only when
	 * canApproveRule matches.
	 */
	private boolean canApproveEvent(CalendarEvent calendarEvent) {
		if (calendarEvent == null) {
			return false;
		}
		if (calendarEvent.getApprovalStatus() != CalendarEvent.STATUS_WAITING_ADD_APPROVAL
				&& calendarEvent.getApprovalStatus() != CalendarEvent.STATUS_WAITING_DELETE_APPROVAL
				&& calendarEvent.getApprovalStatus() != CalendarEvent.STATUS_WAITING_EDIT_APPROVAL) {
			return false;
		}

		if (this.canApproveRule != null && this.canApproveRule.match(calendarEvent)) {
			return true;
		}

		return false;
	}

	/**
	 * Editing needs an approved event, or one waiting for delete approval, plus a matching
	 * canEditRule.
	 */
	private boolean canEditEvent(CalendarEvent calendarEvent) {
		if (calendarEvent == null) {
			return false;
		}

		if (calendarEvent.getApprovalStatus() != CalendarEvent.STATUS_APPROVED
				&& calendarEvent.getApprovalStatus() != CalendarEvent.STATUS_WAITING_DELETE_APPROVAL) {
			return false;
		}

		if (this.canEditRule != null && this.canEditRule.match(calendarEvent)) {
			return true;
		}

		return false;
	}

	/**
	 * Deleting needs an approved event and a matching canDeleteRule.
	 */
	private boolean canDeleteEvent(CalendarEvent calendarEvent) {
		if (calendarEvent == null) {
			return false;
		}

		if (calendarEvent.getApprovalStatus() != CalendarEvent.STATUS_APPROVED) {
			return false;
		}

		if (this.canDeleteRule != null && this.canDeleteRule.match(calendarEvent)) {
			return true;
		}

		return false;
	}


	/**
	 * Fetches the context's datasource once and reuses it for the rest of this instance's life.
	 */
	protected CNWriteableDatasource getDatasource() {
		if (dataSource == null) {
			ElbedorPortletContext context = getElbedorPortletContext();

			dataSource = (CNWriteableDatasource) context.getDatasource();
		}
		return dataSource;
	}

	/**
	 * Sets the search range to today's midnight, shifted by the configured day offsets. A
	 * DAY_OF_MONTH outside the month is normalised by the lenient calendar, so day 1 with offset
	 * -2 lands on the second-to-last day of the previous month.
	 */
	private void resetSearchDates() {
		this.searchStartGc = this.getCalendar();
		this.searchEndGc = this.getCalendar();

		resetFields(searchStartGc);
		resetFields(searchEndGc);

		this.searchStartGc.set(Calendar.DAY_OF_MONTH, this.searchStartGc.get(Calendar.DAY_OF_MONTH) + searchStartDifference);
		this.searchEndGc.set(Calendar.DAY_OF_MONTH, this.searchEndGc.get(Calendar.DAY_OF_MONTH) + searchEndDifference);
	}

	private void resetFields(GregorianCalendar gc) {
		gc.set(Calendar.HOUR_OF_DAY, 0);
		gc.set(Calendar.MINUTE, 0);
		gc.set(Calendar.SECOND, 0);
		gc.set(Calendar.MILLISECOND, 0);
	}

	/**
	 * Left-pads to two digits: 7 gives "07", and 12 stays "12".
	 */
	private String get2Digits(int value) {
		String result = value + "";

		if (result.length() < 2) {
			result = "0" + result;
		}

		return result;
	}

	/**
	 * Replaces the five HTML-special characters with entities; null stays null. "a<b" becomes
	 * "a&lt;b".
	 */
	private static String escapeHtml(String value) {
		if (value == null) {
			return null;
		}
		StringBuffer buf = new StringBuffer(value.length());
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			switch (c) {
				case '<': buf.append("&lt;"); break;
				case '>': buf.append("&gt;"); break;
				case '&': buf.append("&amp;"); break;
				case '"': buf.append("&quot;"); break;
				case '\'': buf.append("&#39;"); break;
				default: buf.append(c);
			}
		}
		return buf.toString();
	}

	/**
	 * Returns a new calendar set to now, with German locale week rules. Those rules fix the first
	 * day of the week and the WEEK_OF_YEAR numbering the week view relies on.
	 */
	public GregorianCalendar getCalendar() {
		return new GregorianCalendar(java.util.Locale.GERMAN);
	}

	/**
	 * Reads portal.user.userid from the portal context. An unknown property is printed and null is
	 * returned.
	 */
	public static String getUserId(ElbedorPortletContext context) {
		String userId = null;

		try {
			Object object = context.resolvePortalProperty("portal.user.userid");

			userId = object.toString();
		} catch (UnknownPropertyException e) {
			e.printStackTrace();
		}

		return userId;
	}


	public boolean isCanApprove() {
		return canApprove;
	}


	/**
	 * These setters override the values onChanged read, until onChanged runs again.
	 */
	public void setCanApprove(boolean canApprove){
		this.canApprove = canApprove;
	}


	public boolean isCanCreate() {
		return canCreate;
	}


	public void setCanCreate(boolean canCreate){
		this.canCreate = canCreate;
	}


	public boolean isCanEdit() {
		return canEdit;
	}

	public void setCanEdit(boolean canEdit){
		this.canEdit = canEdit;
	}
	
    /**
     * Turns an underscore column name into a getter name. It strips a leading prefix, then removes
     * each underscore and upper-cases the letter after it. With prefix "cal", "cal_start_date"
     * becomes "_start_date", then "StartDate", giving "getStartDate". A null field returns "-",
     * and so does reaching the 100th replacement.
     */
    public static String getJavaGetterFromSqlName(String prefix, String field) {

      if (field == null) {
         return "-";
      }

      if (field.startsWith(prefix + "_")) {
         field = field.replaceFirst(prefix, "");
      }

      // A leading underscore is forced so that the first letter is also upper-cased by the loop.
      if (!field.startsWith("_")) {
         field = "_" + field;
      }

      int replacements = 1;

      // Stops when no underscore is left or the only remaining one is last; "start_" ends as
      // "getStart_".
      while (field.indexOf("_") > -1 && field.length() > field.indexOf("_") + 1) {
         String character = field.substring(field.indexOf("_") + 1,
                 field.indexOf("_") + 2);

         field = field.replaceFirst("_" + character, character.toUpperCase());
         if (replacements == 100) {

            Logger logger = NodeLogger.getLogger(ElbedorCalendarModule.class);

            if (logger.isDebugEnabled()) {
               logger.debug("Probably entered an endless loop: " + field);
            }

            return "-";
         }
         replacements++;
      }
      return "get" + field;
   }
    /**
     * Calls a no-argument method by name through reflection. getDeclaredMethod finds only methods
     * declared on the object's own class, not inherited ones. Any failure is printed and returns
     * null.
     */
    public static Object getProperty(Object object, String getter) {
        try {
           return object.getClass().getDeclaredMethod(getter, (Class[]) null).invoke(object, (Object[]) null);
        } catch (Exception e) {
           e.printStackTrace();
           return null;
        }
     }
    
    /**
     * Superclass properties take precedence. "categories" then yields the category ids, i.e. the
     * keys of categories; any other key gives null.
     */
    public Object getProperty(String key) {
		Object superProperty = super.getProperty(key);
		if (superProperty != null) {
			return superProperty;
		}

		if ("categories".equals(key)) {
			return this.categories.keySet();
		} 
		
		return null;
	}
}

/*
 * Runs a calendar portlet that keeps one view state per instance and switches between a short list
 * of upcoming events and full day, week, month, event detail, edit, search and object property
 * screens. processAction reads the "action" parameter. From it, it moves the shared calendar
 * cursor, stores event ids or search criteria, calls CalendarManager to add, edit, delete, approve
 * or reject events, and sets the status field. doView then reads that status and fills the
 * matching module template through TemplateHelper and XnlParser. The settings loaded by onChanged
 * feed every render: categories, time units, rules, the year range and the defaults. The week,
 * month and search screens hand lists of EventPresentationObject to the list plugins registered in
 * onLoad, which page them.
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

import org.xml.sax.SAXException;

/**
 * ElbedorCalendarModule displays upcoming events, provides a full-fledged
 * calendar and also a search engine. Private, recurring and all-day events are supported.
 * It also integrates with the {@link ObjectPropertyPlugin} to make each event a
 * custom object.
 */
public class ElbedorCalendarModule extends AbstractElbedorPortlet {

	/**
	 * Object type
	 */
	public final static int T_EVENT = 81105;

	/**
	 * Object type String
	 */
	public final static String STR_T_EVENT = "81105";

	/**
	 * SimpleDateFormat for daySeparator from the week view templates
	 */
	private static SimpleDateFormat dayTitleSDF = new SimpleDateFormat("EEEE, dd.MM.yyyy",
			new Locale(System.getProperty("portal.templatehelper.language", "de")));

	/**
	 * SimpleDateFormat for start time for the week view templates
	 */
	private static SimpleDateFormat sdT = new SimpleDateFormat("HH:mm",
			new Locale(System.getProperty("portal.templatehelper.language", "de")));

	/**
	 * SimpleDateFormat for end time for the week view templates (when the event
	 * is on multiple days)
	 */
	private static SimpleDateFormat sdTE = new SimpleDateFormat("dd.MM.yyyy HH:mm",
			new Locale(System.getProperty("portal.templatehelper.language", "de")));

	/**
	 * The status displayed by the module (week view, day view, etc.)
	 */
	private int status;
	/**
	 * Values of status and oldStatus. doView dispatches on them and getHeaderLinksTemplate
	 * highlights the matching header link. A status with no case in doView renders nothing in the
	 * maximized window.
	 */
	private final static int STATUS_WEEK_VIEW = 0;
	private final static int STATUS_DAY_VIEW = 1;
	private final static int STATUS_EVENT_VIEW = 3;
	private final static int STATUS_EVENT_EDIT = 4;
	private final static int STATUS_SEARCH_VIEW = 5;
	private final static int STATUS_MONTH_VIEW = 6;
	private final static int STATUS_OBJPROPS_FORM = 7;
	/**
	 * Previous status displayed by the module (week view, day view, etc.)
	 */
	private int oldStatus;

	/**
	 * Maximum number of events to show in the teaser view, as set in the module
	 * properties
	 */
	private int teaserLimit;

	/**
	 * Order of events in the teaser view, from the "teaser_sort_order" module parameter
	 */
	private String sortOrder;

	/**
	 * Type of the event - will be set in the module properties
	 */
	private String type;
	/**
	 * Maps category id to display name, in configuration order. onChanged fills it. The views read
	 * it through categories.get(getCategoryId()), getCategoriesOptions builds select lists from
	 * it, and getProperty("categories") exposes its keys.
	 */
	private LinkedHashMap categories = new LinkedHashMap();

	/**
	 * Time units for repeating events
	 */
	private Map timeUnits = new LinkedHashMap();
	/**
	 * Field names parsed from the comma-separated "searchtextprops" parameter. Only the keys
	 * matter, since every value is the empty string. The map is passed as it is to
	 * CalendarManager.getMatchingEvents.
	 */
	Map searchedFields = new HashMap();

	/**
	 * Booleans from module properties for each action available
	 */
	private boolean canCreate = false;
	/**
	 * In this class it is read only by getSearchResultsTemplate and isCanEdit. The edit buttons of
	 * each event come from canEditEvent and its rule instead.
	 */
	private boolean canEdit = false;
	/**
	 * Feeds the approval controls of the search form and the results footer. It has no effect on
	 * canApproveEvent, which uses canApproveRule.
	 */
	private boolean canApprove = false;

	/**
	 * Difference in DAYS, for the default search criteria
	 */
	private int searchStartDifference;
	/**
	 * End offset in days of the default search window. resetSearchDates adds it to today's day of
	 * month. onChanged falls back to 2 when the parameter is missing or not a number, and to -2
	 * for searchStartDifference.
	 */
	private int searchEndDifference;

	/**
	 * First and last year rendered in the calendars or event dates.
	 */
	private int startYear;
	/**
	 * Year selects render endYear - startYear + 1 options starting at startYear. So when endYear
	 * is below startYear, no year option appears at all.
	 */
	private int endYear;

	/**
	 * Difference in HOURS between start and end time of a new event
	 */
	private int hourDifference;

	/**
	 * Error messages for missing subject and wrong date interval. Will be set in
	 * properties.
	 */
	private String errorNoSubject;
	/**
	 * processAction sets this as errorMessage when buildEvent yields a start later than the end.
	 * The edit form shows it once and clears it.
	 */
	String errorStartDateAfterEndDate;

	/**
	 * Rules used for calendar permissions
	 */
	private Rule canEditRule;
	/**
	 * A null rule denies the permission. Each can...Event method returns true only when its rule
	 * is present and matches the event.
	 */
	private Rule canDeleteRule;
	private Rule canApproveRule;
	private Rule canSeeRule;

	/**
	 * Object property plugin - if used
	 */
	private ObjectPropertyPlugin objectPropertyPlugin;

	/**
	 * Configuration for the Object Property Plugin
	 */
	private String objPropsCalendar;
	/**
	 * onChanged creates the object property plugin only when both templates and objPropsCalendar
	 * are non-null.
	 */
	private String objectPropertiesHTMLTemplate;
	private String objectPropertiesFieldTemplate;

	/**
	 * Used for the edit event form dates
	 */
	private int newYear;
	/**
	 * newYear, newMonth and newDay give the date of a new event's form and come from the newEvent
	 * action. 0 means unset, and getEditEventTemplate then keeps the current date for that part.
	 * newMonth is 1-based, as the day view links send it.
	 */
	private int newMonth;
	private int newDay;
	/**
	 * 0 also means unset. getEditEventTemplate then replaces it with the next full hour, so this
	 * field can't preset a new event to midnight.
	 */
	private int newHour;

	/**
	 * Id of the event being shown or edited, or null while a new event is created. An editEvent
	 * action without an id keeps the current value, which is how the detail view's edit link opens
	 * the displayed event even though it carries no id.
	 */
	private String eventId;
	/**
	 * Set only when the detail view is reached from an edited version's link. It then holds the
	 * original event's id, and getViewEventTemplate shows both versions side by side.
	 */
	private String oldEventId;

	/**
	 * Parameters used for the search feature
	 */
	private String searchTerm = null;
	/**
	 * Null means no category filter, and getCategoriesOptions then preselects the "-" option for
	 * all categories.
	 */
	private String searchCategory = null;
	/**
	 * The search range bounds. buildSearch or resetSearchDates creates them lazily, and they
	 * persist across requests. getSearchListObjects needs both to be non-null.
	 */
	private GregorianCalendar searchStartGc = null;
	private GregorianCalendar searchEndGc = null;
	private boolean searchPrivate = false;
	/**
	 * Keeps its previous value, initially 0, when a search submits a missing or non-numeric
	 * approval status.
	 */
	private int searchApprovalStatus;

	/**
	 * Cursor of the day, week and month views. The navigation actions move it, and saving an event
	 * jumps it to the event's start. The constructor creates it through getCalendar.
	 */
	private Calendar calendar;
	/**
	 * Day and month label of each week option, for example "05/03" for the 5th of March.
	 */
	private SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM", Locale.GERMAN);
	/**
	 * Start time shown in teaser rows and search results: an abbreviated weekday, then
	 * day.month.year and a 24-hour time.
	 */
	private SimpleDateFormat teaserFormat = new SimpleDateFormat("EEE dd.MM.yyyy HH:mm", Locale.GERMAN);

	/**
	 * A failed saveEvent sets this validation message. The next getEditEventTemplate consumes it
	 * and clears it, so it is shown only once.
	 */
	String errorMessage = null;

	/**
	 * ListPlugin objects for the weeks and month view, to allow standard paging.
	 */
	ListPlugin weekListPlugin;

	/**
	 * Rebuilt from scratch by getHtmlEventsList and getSearchListObjects on each render and then
	 * handed to the matching list plugin. The week, month and search views share this field, so
	 * each must set it on its own plugin right after building it.
	 */
	List listPluginObjects;
	ListPlugin monthListPlugin;

	/**
	 * ListPlugin object for search results, to allow standard paging.
	 */
	ListPlugin searchResultsListPlugin;
	/**
	 * Filled by getDatasource on first use and reused afterwards.
	 */
	private CNWriteableDatasource dataSource = null;

	/**
	 * Create an instance of a ElbedorCalendarModule.
	 * 
	 * @param moduleId id of the module.
	 * @throws PortletException
	 */
	public ElbedorCalendarModule(String moduleId) throws PortletException {
		super(moduleId);
		// A new instance opens on the day view. oldStatus matches it, so a cancel before any
		// navigation also lands there.
		status = STATUS_DAY_VIEW;
		oldStatus = STATUS_DAY_VIEW;
		newYear = 0;
		newMonth = 0;
		newDay = 0;
		newHour = 0;
		// The cursor starts at the current instant, so the first day view shows today.
		calendar = getCalendar();
	}

	/**
	 * Fetch the portlet context when a session is created
	 */
	protected void onSessionCreate() {
		getElbedorPortletContext();
	}

	/**
	 * Register the list plugins
	 */
	protected void onLoad() {
		super.onLoad();

		// The plugin names weekList, monthList and searchResultsList must match the names that the
		// week, month and search views pass to renderPlugin.
		weekListPlugin = (ListPlugin) getElbedorPortletContext().createPlugin("ListPlugin", "weekList",
				getPortletConfig());

		registerPlugin("weekList", weekListPlugin);

		monthListPlugin = (ListPlugin) getElbedorPortletContext().createPlugin("ListPlugin", "monthList",
				getPortletConfig());

		registerPlugin("monthList", monthListPlugin);

		searchResultsListPlugin = (ListPlugin) getElbedorPortletContext().createPlugin("ListPlugin",
				"searchResultsList", getPortletConfig());

		registerPlugin("searchResultsList", searchResultsListPlugin);
	}

	/**
	 * Reloads all module parameters when the configuration changes. A numeric parameter that fails
	 * to parse falls back to a fixed default, except teaser_limit, which keeps its previous value
	 * (0 at first). categories and searchedFields are cleared before they are refilled, so removed
	 * entries disappear.
	 */
	protected void onChanged() {
		ElbedorPortletContext context = getElbedorPortletContext();
		try {
			// The empty catch keeps the old teaserLimit when the parameter is missing or not a
			// number.
			teaserLimit = Integer.parseInt(context.getStringModuleParameter("teaser_limit"));
		} catch (Exception e) {
		}

		// Passed unchanged to CalendarManager.getTeaserEvents, which decides what it means.
		sortOrder = context.getStringModuleParameter("teaser_sort_order");
		searchedFields.clear();
		String searchedFieldsStr = context.getStringModuleParameter("searchtextprops");
		if (searchedFieldsStr != null) {
			// For example, "subject,location" yields the keys subject and location.
			// StringTokenizer skips empty tokens, so "a,,b" gives only two keys.
			StringTokenizer tokenizer = new StringTokenizer(searchedFieldsStr, ",");
			while (tokenizer.hasMoreElements()) {
				Object field = tokenizer.nextElement();
				searchedFields.put(field, "");
			}

		}

		// Module-wide flags. canCreate shows the new-event links in the header and the day view,
		// and canEdit and canApprove feed the search screens.
		canCreate = context.getBooleanModuleParameter("role_create");
		canEdit = context.getBooleanModuleParameter("role_edit");
		canApprove = context.getBooleanModuleParameter("role_approve");

		// Repeat unit names are later looked up by the unit number turned into a string, by
		// getTimeUnitOptions and the views. So the keys here must be those numbers.
		timeUnits = StringUtils.splitIntoMap(context.getStringModuleParameter("timeUnits"), "\\^", ":");

		List catList = context.getListOfObjectsModuleParameter("categories");
		categories.clear();
		try {
			// Two configuration shapes are accepted, chosen by the type of the first list element.
			// In the map shape only the first map is read, and its entries are inverted: each
			// value becomes a category key that maps to its original key.
			if (catList != null && catList.size() > 0 && catList.get(0) instanceof Map) {
				Map catMap = (Map) catList.get(0);
				Iterator it = catMap.keySet().iterator();
				while (it.hasNext()) {
					Object key = it.next();
					Object value = catMap.get(key);
					categories.put(value, key);
				}
			} else if (catList != null && catList.size() > 0 && catList.get(0) instanceof String) {
				Iterator iter = catList.iterator();
				while (iter.hasNext()) {
					String element = (String) iter.next();
					// Each string must be id:name with exactly one colon. For example, "3:Sport"
					// gives key "3" and name "Sport", while "3:Sport:x" or "3" is logged and
					// skipped.
					String[] parts = element.split(":");
					if (parts.length == 2) {
						categories.put(parts[0], parts[1]);
					} else {
						logger.error("Found illegal argument '" + element + "' in categories!");
					}
				}
	
			} else {
				logger.error("ElbedorCalendarModule - categories list is empty!");
			}
		} catch (Exception e) {
			// Any exception while reading categories leaves the map with only the entries added so
			// far.
			e.printStackTrace();
		}

		// On a parse failure the default search window runs from two days before today to two days
		// after (-2 and 2).
		try {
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
			startYear = Integer.parseInt(context.getStringModuleParameter("startYear"));
		} catch (Exception e) {
			startYear = 1998;
		}
		try {
			endYear = Integer.parseInt(context.getStringModuleParameter("endYear"));
		} catch (Exception e) {
			endYear = 2010;
		}
		// An hourDifference of 0 makes a new event's suggested end equal to its start hour.
		try {
			hourDifference = Integer.parseInt(context.getStringModuleParameter("hourDifference"));
		} catch (Exception e) {
			hourDifference = 0;
		}
		// buildEvent stores this on every event it builds, so the edit form does not choose the
		// type.
		type = context.getStringModuleParameter("type");
		errorNoSubject = context.getStringModuleParameter("errorNoSubject");
		errorStartDateAfterEndDate = context.getStringModuleParameter("errorStartDateAfterEndDate");

		// Re-read on every configuration change, replacing the previous rules used by the
		// permission checks.
		canApproveRule = context.getRuleModuleParameter("canApproveRule");
		canEditRule = context.getRuleModuleParameter("canEditRule");
		canDeleteRule = context.getRuleModuleParameter("canDeleteRule");
		canSeeRule = context.getRuleModuleParameter("canSeeRule");

		objPropsCalendar = context.getStringModuleParameter("objPropsCalendar");
		objectPropertiesHTMLTemplate = context.getStringModuleParameter("templateObjProps");
		objectPropertiesFieldTemplate = context.getStringModuleParameter("fieldtemplateobjprops");

		// The plugin is built only when all three object property parameters are present.
		// Otherwise any plugin from an earlier configuration stays in place.
		if (objPropsCalendar != null && objectPropertiesHTMLTemplate != null && objectPropertiesFieldTemplate != null) {
			createObjectPropertyPlugin(null);
		}
	}

	/**
	 * Builds the object property plugin for the given content id. The id is null at configuration
	 * time, and saveEvent later sets it to the stored event. The plugin is registered under
	 * "objprop1111", the name that doView renders in STATUS_OBJPROPS_FORM and that the listener is
	 * bound to. An empty objPropsCalendar clears the plugin, which makes saveEvent go straight
	 * back to the day view. Parse and I/O failures are only printed.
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
				// Routes the plugin's events to onPluginEvent, which closes the object property
				// form.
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
	 * Method called when an event is fired by an subelement
	 */
	public void onPluginEvent(EventRequest eventRequest, EventResponse eventResponse) {
		super.onPluginEvent(eventRequest, eventResponse);

		ActionEvent actionevent = eventRequest.getEvent().getEmbeddedEvent();
		// Once the plugin has stored the object properties, the module returns to the day view.
		// That view shows the saved event's start day, because saveEvent moved the cursor there.
		if ("onSetObjectProperty".equals(actionevent.getActionCommand())) {
			status = STATUS_DAY_VIEW;
		}
	}

	/**
	 * Check which status it is and display the proper template
	 */
	protected void doView(RenderRequest renderRequest, RenderResponse renderResponse) throws PortletException,
			IOException {
		ElbedorPortletContext context = getElbedorPortletContext();

		TemplateHelper templateHelper = new TemplateHelper("insert");
		XnlParser xnlParser = XnlParser.getInstance("pxnl");

		xnlParser.setShowErrors(true);
		xnlParser.setWriteDependencies(false);
		xnlParser.setEvaluate(true);

		// The normal window state shows only the teaser list, and the maximized state shows the
		// screen chosen by status. Any other window state writes nothing.
		if (renderRequest.getWindowState().equals(WindowState.NORMAL)) {
			renderResponse.getWriter().println(getTeaserView(context, templateHelper));

		} else if (renderRequest.getWindowState().equals(WindowState.MAXIMIZED)) {
			switch (status) {
			// Event views and editing
			case STATUS_EVENT_VIEW:
				renderResponse.getWriter().println(getViewEventTemplate(context, templateHelper, xnlParser));
				break;

			case STATUS_EVENT_EDIT:
				renderResponse.getWriter().println(
						getEditEventTemplate(renderRequest, context, templateHelper, xnlParser));
				break;

			// Default (day) view
			case STATUS_DAY_VIEW:
				renderResponse.getWriter().println(getDayViewTemplate(context, templateHelper, xnlParser));
				break;

			// Week view
			case STATUS_WEEK_VIEW:
				renderResponse.getWriter().println(
						getWeekViewTemplate(renderRequest, renderResponse, context, templateHelper, xnlParser));
				break;

			// Month view
			case STATUS_MONTH_VIEW:
				renderResponse.getWriter().println(
						getMonthViewTemplate(renderRequest, renderResponse, context, templateHelper, xnlParser));
				break;

			// Search view
			case STATUS_SEARCH_VIEW:

				renderResponse.getWriter().println(
						getSearchTemplate(renderRequest, renderResponse, context, templateHelper, xnlParser));
				break;

			// Form for the object properties - set only when saving an
			// event and the object properties plugin is set.
			case STATUS_OBJPROPS_FORM:
				// Reached only after a successful save while the object property plugin exists.
				renderResponse.getWriter().println(renderPlugin("objprop1111", renderRequest, renderResponse));
				break;

			}
		}
	}

	/**
	 * Dispatches on the "action" parameter. newEvent and the day, week, month and detail actions
	 * match regardless of case; the others must match exactly. Most branches change status or the
	 * calendar cursor, and the doView that follows renders the result. An unknown or missing
	 * action changes nothing.
	 */
	public void processAction(ActionRequest actionRequest, ActionResponse actionResponse) throws PortletException,
			IOException {
		ElbedorPortletContext context = getElbedorPortletContext();

		String action = actionRequest.getParameter("action");
		if ("newEvent".equalsIgnoreCase(action)) {

			// New event form - takes date paramaters from the action URL.
			try {
				// Each date part falls back to 0, meaning unset, when it is missing or not a
				// number. getEditEventTemplate then fills the unset parts from the current date.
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
			// Remembers the screen to return to on cancel. A null eventId selects the empty form
			// for a new event.
			oldStatus = status;
			status = STATUS_EVENT_EDIT;
			eventId = null;

		} else if ("dayViewDisplay".equalsIgnoreCase(action)) {

			// get data for daily view
			status = STATUS_DAY_VIEW;
			// order is a signed step in days, such as -1 from the previous-day link. A non-numeric
			// value throws NumberFormatException out of this method.
			if (actionRequest.getParameter("order") != null) {
				int increment = Integer.parseInt(actionRequest.getParameter("order"));
				if (increment != 0) {
					calendar.add(GregorianCalendar.DAY_OF_YEAR, increment);
				}
			} else if (actionRequest.getParameter("goToDay") != null) {
				// display the selected day
				try {
					// The month arrives 1-based and is stored 0-based. A part that fails to parse
					// keeps the cursor's current value. The calendar is lenient, so day 31 with
					// month 4 resolves to the 1st of May.
					calendar.set(GregorianCalendar.YEAR, Integer.parseInt(actionRequest.getParameter("year")));
				} catch (NumberFormatException e) {
				}
				try {
					calendar.set(GregorianCalendar.MONTH, Integer.parseInt(actionRequest.getParameter("month")) - 1);
				} catch (NumberFormatException e) {
				}
				try {
					calendar.set(GregorianCalendar.DAY_OF_MONTH, Integer.parseInt(actionRequest.getParameter("day")));
				} catch (NumberFormatException e) {
				}

			}

		} else if ("weekViewDisplay".equalsIgnoreCase(action)) {

			// get data for weekly view
			status = STATUS_WEEK_VIEW;
			if (actionRequest.getParameter("order") != null) {
				// Steps whole weeks and keeps the weekday, so a Wednesday moves to the Wednesday
				// one week later or earlier.
				int weekNo = Integer.parseInt(actionRequest.getParameter("order"));
				if (weekNo != 0) {
					calendar.add(GregorianCalendar.WEEK_OF_YEAR, weekNo);
				}

			} else if (actionRequest.getParameter("goToWeekBtn") != null) {
				// display the selected week
				calendar.set(Calendar.YEAR, Integer.parseInt(actionRequest.getParameter("yearToGoNo")));
				calendar.set(Calendar.WEEK_OF_YEAR, Integer.parseInt(actionRequest.getParameter("weekToGoNo")));

			}

		} else if ("monthViewDisplay".equalsIgnoreCase(action)) {
			status = STATUS_MONTH_VIEW;
			if (actionRequest.getParameter("order") != null) {
				int monthNo = Integer.parseInt(actionRequest.getParameter("order"));
				if (monthNo != 0) {
					calendar.add(GregorianCalendar.MONTH, monthNo);
				}

			} else if (actionRequest.getParameter("goToMonth") != null) {

				// display the selected month
				try {
					calendar.set(Calendar.MONTH, Integer.parseInt(actionRequest.getParameter("monthToGoTo")) - 1);
				} catch (NumberFormatException e) {
				}
				try {
					calendar.set(Calendar.YEAR, Integer.parseInt(actionRequest.getParameter("yearToGoTo")));
				} catch (NumberFormatException e) {
				}
			}

			// Start at the beginning of the first day of the month
			calendar.set(Calendar.DAY_OF_MONTH, 1);
			calendar.set(Calendar.HOUR_OF_DAY, 0);
			calendar.set(Calendar.MINUTE, 0);
			calendar.set(Calendar.SECOND, 0);
			calendar.set(Calendar.MILLISECOND, 0);

		} else if ("editEvent".equals(action)) {

			// Edit existing event - takes event id as a parameter sent by the
			// container.

			if (actionRequest.getParameter("eventId") != null && actionRequest.getParameter("eventId").length() > 0) {
				// A missing or empty id keeps the previous eventId. The detail view's edit link
				// relies on this, because it carries no id.
				eventId = actionRequest.getParameter("eventId");
			}
			oldStatus = status;
			status = STATUS_EVENT_EDIT;

		} else if ("saveEvent".equals(action)) {

			// Process the form data and update or save the event
			if (actionRequest.getParameter("saveEventButton") != null
					&& actionRequest.getParameter("saveEventButton").length() > 0) {
				CalendarEvent calendarEvent = buildEvent(actionRequest, context);
				// Subjects shorter than two characters are rejected: "A" fails and "AB" passes.
				// The entered values go back as render parameters to refill the form, and status
				// stays on the edit form.
				if ((calendarEvent.getSubject() == null) || (calendarEvent.getSubject().length() < 2)) {
					// Subject too small or missing

					errorMessage = errorNoSubject;
					fillActionResponse(actionResponse, calendarEvent);

				} else {
					// Check if the start date is before the end date
					if (calendarEvent.getStartDate() > calendarEvent.getEndDate()) {
						errorMessage = errorStartDateAfterEndDate;
						fillActionResponse(actionResponse, calendarEvent);
					} else {
						// No content id means the form was for a new event, so the event is added
						// instead of edited.
						if (calendarEvent.getContentid() == null) {

							String contentid = CalendarManager.addCalendarEvent(this, calendarEvent, getDatasource(),
									context);
							// Points the plugin at the stored event, so the object property form
							// that follows edits that event. After an edit, the id returned by
							// editCalendarEvent is used, not the submitted one.
							if (objectPropertyPlugin != null) {
								objectPropertyPlugin.setContentID(contentid);
							}

						} else {
							String editedVersionId = CalendarManager
									.editCalendarEvent(this, calendarEvent, getDatasource(), context);
							if (objectPropertyPlugin != null) {
								objectPropertyPlugin.setContentID(editedVersionId);
							}
						}
						// Moves the cursor to the event's start, so the day view shown next
						// contains the event.
						calendar.setTimeInMillis(calendarEvent.getStartDate());

						// If there was no error, and an Object properties
						// editor needs to be shown...
						if (objectPropertyPlugin != null) {
							status = STATUS_OBJPROPS_FORM;
						} else {
							status = STATUS_DAY_VIEW;
						}
					}
				}
			} else {
				// Cancel button was pressed
				status = oldStatus;
			}

		} else if ("viewEventDetails".equalsIgnoreCase(action)) {

			// Get data for event's details view

			this.eventId = actionRequest.getParameter("eventId");

			// oldEventId is cleared unless the link came from an edited version. The detail view
			// then decides for itself whether to load an edited version.
			if (actionRequest.getParameter("oldEventId") != null && actionRequest.getParameter("oldEventId").length() > 0) {
				this.oldEventId = actionRequest.getParameter("oldEventId");
			} else {
				oldEventId = null;
			}
			oldStatus = status;
			status = STATUS_EVENT_VIEW;

			// In the normal window state, other portlets are notified through an onClickOnEvent
			// event. The detail screen itself renders only in the maximized state.
			if (actionRequest.getWindowState().equals(WindowState.NORMAL)) {
				DefaultActionEvent dae = new DefaultActionEvent("onClickOnEvent");
				triggerEvent(getPortletRequest(), dae);
			}

		} else if ("searchView".equals(action)) {

			// see search page ...
			status = STATUS_SEARCH_VIEW;

		} else if ("doSearch".equals(action)) {

			// store the search criteria

			buildSearch(actionRequest);

		} else if ("searchResultAction".equals(action)) {

			// Apply action on multiple search results
			String[] eventIds = actionRequest.getParameterValues("eventId");
			// eventIds holds every checked result. When several buttons are present, delete wins
			// over approve, and approve over reject.
			if (actionRequest.getParameter("delete") != null && actionRequest.getParameter("delete").length() > 0) {
				CalendarManager.deleteCalendarEvents(this, eventIds, getDatasource(), context);

			} else if (actionRequest.getParameter("approve") != null
					&& actionRequest.getParameter("approve").length() > 0) {
				CalendarManager.approveCalendarEvents(this, eventIds, getDatasource(), context);

			} else if (actionRequest.getParameter("reject") != null && actionRequest.getParameter("reject").length() > 0) {
				CalendarManager.rejectCalendarEvents(this, eventIds, getDatasource(), context);

			}

		} else if ("deleteEvent".equals(action)) {

			// Delete existing event
			this.eventId = actionRequest.getParameter("eventId");
			CalendarManager.deleteCalendarEvent(this, this.eventId, getDatasource(), context);
			// Delete, approve and reject return to the previous screen only when issued from the
			// detail view. From a list, the current view stays.
			if (status == STATUS_EVENT_VIEW) {
				status = oldStatus;
			}
		} else if ("approveEvent".equals(action)) {

			// Approve existing event
			this.eventId = actionRequest.getParameter("eventId");
			CalendarManager.approveCalendarEvent(this, this.eventId, getDatasource(), context);
			if (status == STATUS_EVENT_VIEW) {
				status = oldStatus;
			}
		} else if ("rejectEvent".equals(action)) {

			// Reject existing event
			this.eventId = actionRequest.getParameter("eventId");
			CalendarManager.rejectCalendarEvent(this, this.eventId, getDatasource(), context);
			if (status == STATUS_EVENT_VIEW) {
				status = oldStatus;
			}
		}
	}

	/**
	 * Add the parameters to the response that must be sent back to the form
	 */
	private void fillActionResponse(ActionResponse actionResponse, CalendarEvent calendarEvent) {
		// emptyIfNull turns null strings into "". Dates go out as epoch milliseconds, which
		// getEditEventTemplate parses back with Long.parseLong when the form is for a new event.
		actionResponse.setRenderParameter("categoryId", emptyIfNull(calendarEvent.getCategoryId()));
		actionResponse.setRenderParameter("contentId", emptyIfNull(calendarEvent.getContentid()));
		actionResponse.setRenderParameter("description", emptyIfNull(calendarEvent.getDescription()));
		actionResponse.setRenderParameter("link", emptyIfNull(calendarEvent.getLink()));
		actionResponse.setRenderParameter("location", emptyIfNull(calendarEvent.getLocation()));
		actionResponse.setRenderParameter("subject", emptyIfNull(calendarEvent.getSubject()));
		actionResponse.setRenderParameter("type", emptyIfNull(calendarEvent.getType()));
		actionResponse.setRenderParameter("endDate", calendarEvent.getEndDate() + "");
		actionResponse.setRenderParameter("repeatInterval", calendarEvent.getRepeatInterval() + "");
		actionResponse.setRenderParameter("repeatUnit", calendarEvent.getRepeatUnit() + "");
		actionResponse.setRenderParameter("startDate", calendarEvent.getStartDate() + "");
		// The flags are set only when true, and getEditEventTemplate treats any non-empty value as
		// checked.
		if (calendarEvent.isEntireDay()) {
			actionResponse.setRenderParameter("entireDay", "true");
		}
		if (calendarEvent.isPrivateEvent()) {
			actionResponse.setRenderParameter("privateEvent", "true");
		}

	}

	/**
	 * The value, or "" for null, as render parameters take no null values
	 */
	private static String emptyIfNull(String value) {
		return value != null ? value : "";
	}

	/**
	 * Build an event object from request parameters
	 * 
	 * @param actionRequest
	 * @param context
	 * @return a CalendarEvent object. Use getContentid() to determine if it is
	 *         new (null) or existing (not null).
	 * @throws NumberFormatException
	 */
	private CalendarEvent buildEvent(ActionRequest actionRequest, ElbedorPortletContext context)
			throws NumberFormatException {
		// The returned event carries the module's type and only the fields that were sent. The
		// caller checks the subject and the date order.
		CalendarEvent calendarEvent = new CalendarEvent();
		if (actionRequest.getParameter("eventId") != null && actionRequest.getParameter("eventId").length() > 0) {
			calendarEvent.setContentid(actionRequest.getParameter("eventId"));
		}
		calendarEvent.setSubject(actionRequest.getParameter("subject"));
		calendarEvent.setCategoryId(actionRequest.getParameter("category"));
		calendarEvent.setLocation(actionRequest.getParameter("location"));
		calendarEvent.setLink(actionRequest.getParameter("link"));
		calendarEvent.setType(type);

		// Start and end begin at the current instant, so any missing or non-numeric date part
		// keeps today's value, and seconds and milliseconds always come from now. The month is
		// 1-based in the form. The lenient calendar resolves day 31 of month 2 into March when the
		// time is read.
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

		String timeStr = actionRequest.getParameter("startTime");
		// Accepts H:M with the colon anywhere but first, so "9:30" gives hour 9 and minute 30.
		// ":30" is ignored entirely. "9:" sets hour 9, but its empty minute fails to parse, so the
		// current minute stays.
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
		// The end time follows the same parsing rules as the start time.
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

		// Checkbox flags count as checked when the parameter is present at all, whatever its
		// value.
		calendarEvent.setEntireDay(actionRequest.getParameter("entireDay") != null);
		try {
			// A missing or non-numeric repeat value keeps the default that CalendarEvent holds.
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
	 * Display event details
	 * 
	 * @param context ElbedorPortletContext
	 * @param templateHelper TemplateHelper
	 * @param xnlParser XnlParser
	 * @return the event view
	 */
	private String getViewEventTemplate(ElbedorPortletContext context, TemplateHelper templateHelper,
			XnlParser xnlParser) {

		// The formatter is created on each call, so unlike the shared static formatters it needs
		// no lock.
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd.MM.yyyy HH:mm");

		// A null id or an unknown event yields a short inline message instead of the template.
		if (eventId == null) {
			return "<center><b>NULL event id</b></center>";
		}
		CalendarEvent oldCalendarEvent = null;
		CalendarEvent newCalendarEvent = null;
		boolean isNone = false;
		boolean isOld = false;
		boolean isNew = false;

		CalendarEvent calendarEvent = CalendarManager.getCalendarEvent(this, eventId, getDatasource(), context);
		// Decides which pair to show. With oldEventId, the loaded event is the edited version and
		// the original is fetched. If the loaded event itself names an edited version, that
		// version is fetched as the new one. Otherwise only the loaded event is shown. Exactly one
		// of isNone, isOld and isNew ends up true.
		if (oldEventId != null) {
			newCalendarEvent = calendarEvent;
			oldCalendarEvent = CalendarManager.getCalendarEvent(this, oldEventId, getDatasource(), context);

			isNew = true;
		} else if (calendarEvent != null && calendarEvent.getEditedVersionId() != null
				&& calendarEvent.getEditedVersionId().length() > 0) {
			oldCalendarEvent = calendarEvent;
			newCalendarEvent = CalendarManager.getCalendarEvent(this, calendarEvent.getEditedVersionId(),
					getDatasource(), context);
			isOld = true;
		} else {
			oldCalendarEvent = calendarEvent;
			newCalendarEvent = null;
			isNone = true;
		}

		// Only the original must exist. A missing edited version just leaves out the new*
		// properties.
		if (oldCalendarEvent == null) {
			return "<center><b>NULL calendar event for event id = " + StringUtils.escapeXML(eventId) + " </b></center>";
		}

		String viewEventTemplate = context.getStringModuleParameter("viewEventTemplate");

		// The edit URL carries no eventId, so processAction keeps the id of the displayed event.
		PortletURL editActionUrl = context.createActionURL();
		editActionUrl.setParameter("action", "editEvent");
		PortletURL deleteActionUrl = context.createActionURL();
		deleteActionUrl.setParameter("action", "deleteEvent");
		deleteActionUrl.setParameter("eventId", eventId);
		PortletURL approveActionUrl = context.createActionURL();
		approveActionUrl.setParameter("action", "approveEvent");
		approveActionUrl.setParameter("eventId", eventId);
		PortletURL rejectActionUrl = context.createActionURL();
		rejectActionUrl.setParameter("action", "rejectEvent");
		rejectActionUrl.setParameter("eventId", eventId);

		HashMap props = new HashMap();

		props.put("isNone", isNone ? "1" : "0");
		props.put("isOld", isOld ? "1" : "0");
		props.put("isNew", isNew ? "1" : "0");
		props.put("headerLinks", getHeaderLinksTemplate(context, templateHelper, xnlParser));

		props.put("approvalStatus", oldCalendarEvent.getApprovalStatus() + "");
		props.put("isEdited", oldCalendarEvent.getEditedVersionId() != null
				&& oldCalendarEvent.getEditedVersionId().length() > 0 ? "1" : "0");
		props.put("subject", StringUtils.simpleStripHTML(oldCalendarEvent.getSubject()));
		// An unknown category id gives null here, as does a repeat unit missing from timeUnits
		// below.
		props.put("category", categories.get(oldCalendarEvent.getCategoryId()));
		props.put("location", StringUtils.simpleStripHTML(oldCalendarEvent.getLocation()));
		props.put("link", StringUtils.simpleStripHTML(oldCalendarEvent.getFormatedLink()));
		props.put("startDate", simpleDateFormat.format(new Date(oldCalendarEvent.getStartDate())));
		props.put("endDate", simpleDateFormat.format(new Date(oldCalendarEvent.getEndDate())));
		// Non-repeating events show "N/A" instead of an interval, with an empty unit.
		if (oldCalendarEvent.getRepeatUnit() != CalendarEvent.REPEAT_UNIT_NONE) {
			props.put("repeatInterval", oldCalendarEvent.getRepeatInterval() + "");
			props.put("repeatUnit", this.timeUnits.get("" + oldCalendarEvent.getRepeatUnit()));
		} else {
			props.put("repeatInterval", "N/A");
			props.put("repeatUnit", "");
		}

		props.put("entireDay", oldCalendarEvent.isEntireDay() ? "checked" : "");
		props.put("private", oldCalendarEvent.isPrivateEvent() ? "checked" : "");
		// HTML is stripped first and line breaks are turned into BR tags afterwards, so the
		// inserted tags are not themselves stripped.
		props.put("description", StringUtils.lineBreaksToHtmlBR(StringUtils.simpleStripHTML(oldCalendarEvent.getDescription())));

		if (newCalendarEvent != null) {

			props.put("newSubject", StringUtils.simpleStripHTML(newCalendarEvent.getSubject()));
			props.put("newCategory", categories.get(newCalendarEvent.getCategoryId()));
			props.put("newLocation", StringUtils.simpleStripHTML(newCalendarEvent.getLocation()));
			props.put("newLink", StringUtils.simpleStripHTML(newCalendarEvent.getFormatedLink()));
			props.put("newStartDate", simpleDateFormat.format(new Date(newCalendarEvent.getStartDate())));
			props.put("newEndDate", simpleDateFormat.format(new Date(newCalendarEvent.getEndDate())));
			if (newCalendarEvent.getRepeatUnit() != CalendarEvent.REPEAT_UNIT_NONE) {
				props.put("newRepeatInterval", newCalendarEvent.getRepeatInterval() + "");
				props.put("newRepeatUnit", this.timeUnits.get("" + newCalendarEvent.getRepeatUnit()));
			} else {
				props.put("newRepeatInterval", "N/A");
				props.put("newRepeatUnit", "");
			}

			props.put("newEntireDay", newCalendarEvent.isEntireDay() ? "checked" : "");
			props.put("newPrivate", newCalendarEvent.isPrivateEvent() ? "checked" : "");
			props.put("newDescription", StringUtils.lineBreaksToHtmlBR(StringUtils.simpleStripHTML(newCalendarEvent.getDescription())));
		}

		props.put("editEvent", editActionUrl.toString());
		props.put("deleteEvent", deleteActionUrl.toString());
		props.put("approveEvent", approveActionUrl.toString());
		props.put("rejectEvent", rejectActionUrl.toString());
		// When an edited version is being viewed, the permission flags follow that version's
		// status and rules; otherwise they follow the original's.
		if (isNew) {
			props.put("canEditEvent", canEditEvent(newCalendarEvent) ? "1" : "0");
			props.put("canDeleteEvent", canDeleteEvent(newCalendarEvent) ? "1" : "0");
			props.put("canApproveEvent", canApproveEvent(newCalendarEvent) ? "1" : "0");
		} else {
			props.put("canEditEvent", canEditEvent(oldCalendarEvent) ? "1" : "0");
			props.put("canDeleteEvent", canDeleteEvent(oldCalendarEvent) ? "1" : "0");
			props.put("canApproveEvent", canApproveEvent(oldCalendarEvent) ? "1" : "0");
		}

		return xnlParser.parse(templateHelper.fillTemplate(viewEventTemplate, props));
	}

	/**
	 * Display events in a weekly view
	 * 
	 * @param renderResponse
	 * @param renderRequest
	 * 
	 * @param context ElbedorPortletContext
	 * @param templateHelper TemplateHelper
	 * @param xnlParser XnlParser
	 * @return the appropriate week
	 * @throws IOException
	 * @throws PortletException
	 */
	private String getWeekViewTemplate(RenderRequest renderRequest, RenderResponse renderResponse,
			ElbedorPortletContext context, TemplateHelper templateHelper, XnlParser xnlParser) throws PortletException,
			IOException {
		String viewWeekTemplate = context.getStringModuleParameter("viewWeekTemplate");
		// When the template has no eventsLst placeholder, the rendered list is appended after the
		// template instead of inserted into it.
		boolean appendEventsList = viewWeekTemplate.indexOf("<insert eventsLst") < 0;

		HashMap props = new HashMap();
		props.put("headerLinks", getHeaderLinksTemplate(context, templateHelper, xnlParser));

		int currentWeekNo = calendar.get(GregorianCalendar.WEEK_OF_YEAR);

		// Week numbers wrap. Before week 1, the previous number is the last week of the year one
		// week back, such as 52 or 53. After the year's last week comes 1.
		int previousWeekNo = currentWeekNo - 1;
		if (previousWeekNo == 0) {

			Calendar cal = getCalendar();
			cal.setTime(calendar.getTime());

			cal.add(GregorianCalendar.WEEK_OF_YEAR, -1);

			previousWeekNo = cal.getActualMaximum(GregorianCalendar.WEEK_OF_YEAR);

		}

		PortletURL previousWeekLink = context.createActionURL();
		previousWeekLink.setParameter("action", "weekViewDisplay");
		// The links step by one week relative to the stored cursor, not to an absolute date.
		previousWeekLink.setParameter("order", "-1");
		props.put("previousWeekLink", previousWeekLink.toString());
		props.put("previousWeekText", "" + previousWeekNo);
		props.put("currentWeekText", "" + currentWeekNo);

		int nextWeekNo = currentWeekNo + 1;
		if (nextWeekNo > calendar.getActualMaximum(GregorianCalendar.WEEK_OF_YEAR)) {
			nextWeekNo = 1;
		}
		PortletURL nextWeekLink = context.createActionURL();
		nextWeekLink.setParameter("action", "weekViewDisplay");
		nextWeekLink.setParameter("order", "1");
		props.put("nextWeekLink", nextWeekLink.toString());
		props.put("nextWeekText", "" + nextWeekNo);

		Calendar tempCal = getCalendar();
		tempCal.setTime(calendar.getTime());
		// Backs up to the calendar's first day of the week. The three timestamps below then mark
		// that day in this, the previous and the next week, in seconds since the epoch and at the
		// cursor's time of day.
		while ((tempCal.get(Calendar.DAY_OF_WEEK) != tempCal.getFirstDayOfWeek())) {
			tempCal.add(Calendar.DAY_OF_MONTH, -1);
		}

		props.put("currentWeek", Long.toString(tempCal.getTime().getTime() / 1000));
		tempCal.add(Calendar.DAY_OF_MONTH, -7);
		props.put("previousWeek", Long.toString(tempCal.getTime().getTime() / 1000));
		tempCal.add(Calendar.DAY_OF_MONTH, 14);
		props.put("nextWeek", Long.toString(tempCal.getTime().getTime() / 1000));

		// build the options for every week of the year
		Calendar auxCalendar = getCalendar();
		auxCalendar.setTime(calendar.getTime());
		StringBuffer buf = new StringBuffer();
		// One option per week the displayed year can have, from the actual minimum to the actual
		// maximum of WEEK_OF_YEAR. Each pass moves auxCalendar to Monday 00:00:00 of week i to
		// produce the date label.
		for (int i = auxCalendar.getActualMinimum(GregorianCalendar.WEEK_OF_YEAR); i <= auxCalendar
				.getActualMaximum(GregorianCalendar.WEEK_OF_YEAR); i++) {

			String weekOptionTemplate = context.getStringModuleParameter("calendarWeekOptionTemplate");

			Map weekOptions = new HashMap();

			weekOptions.put("selected", i == currentWeekNo ? "1" : "0");
			// From the second option on, the year is reset to the cursor's year before the week is
			// set, so each option is resolved against that year's weeks.
			if (i != auxCalendar.getActualMinimum(GregorianCalendar.WEEK_OF_YEAR)) {
				auxCalendar.set(GregorianCalendar.YEAR, calendar.get(GregorianCalendar.YEAR));
			}
			auxCalendar.set(GregorianCalendar.WEEK_OF_YEAR, i);
			auxCalendar.set(GregorianCalendar.DAY_OF_WEEK, GregorianCalendar.MONDAY);
			auxCalendar.set(GregorianCalendar.HOUR_OF_DAY, 0);
			auxCalendar.set(GregorianCalendar.MINUTE, 0);
			auxCalendar.set(GregorianCalendar.SECOND, 0);

			// value is read back after the set, so it is the week number the calendar actually
			// resolved.
			weekOptions.put("value", auxCalendar.get(GregorianCalendar.WEEK_OF_YEAR) + "");
			weekOptions.put("weekNo", "" + i);
			weekOptions.put("weekDate", dateFormat.format(auxCalendar.getTime()));

			buf.append(xnlParser.parse(templateHelper.fillTemplate(weekOptionTemplate, weekOptions)));

		}

		props.put("allWeekOptions", buf.toString());
		// The year select spans startYear to endYear, with the cursor's year preselected.
		props.put(
				"yearOptions",
				getCalendarOptions(startYear, endYear - startYear + 1, calendar.get(GregorianCalendar.YEAR), context,
						templateHelper, xnlParser));

		PortletURL goToWeekFormAction = context.createActionURL();
		goToWeekFormAction.setParameter("action", "weekViewDisplay");
		props.put("goToWeekFormAction", goToWeekFormAction.toString());

		// fill the list plugin with the events of the week
		Map weekEventsList = CalendarManager.getWeekEvents(this, calendar.getTime(), getDatasource(),
				getElbedorPortletContext());

		String weekDayEventTemplate = context.getStringModuleParameter("weekDayEventTemplate");

		// The map is keyed by event, with the edited version as value. getHtmlEventsList turns it
		// into listPluginObjects.
		getHtmlEventsList(weekEventsList, context, templateHelper, weekDayEventTemplate, xnlParser);

		// Must follow getHtmlEventsList, which replaces listPluginObjects with this week's rows.
		weekListPlugin.setObjectList(listPluginObjects);

		if (!appendEventsList) {
			props.put("eventsLst", renderPlugin("weekList", renderRequest, renderResponse));
			return templateHelper.fillTemplate(viewWeekTemplate, props);
		} else {
			return templateHelper.fillTemplate(viewWeekTemplate, props)
					+ renderPlugin("weekList", renderRequest, renderResponse);
		}
	}

	/**
	 * Display events in a monthly view
	 * 
	 * @param renderResponse
	 * @param renderRequest
	 * 
	 * @param context ElbedorPortletContext
	 * @param templateHelper TemplateHelper
	 * @param xnlParser XnlParser
	 * @return the appropriate month
	 * @throws IOException
	 * @throws PortletException
	 */
	private String getMonthViewTemplate(RenderRequest renderRequest, RenderResponse renderResponse,
			ElbedorPortletContext context, TemplateHelper templateHelper, XnlParser xnlParser) throws PortletException,
			IOException {
		String viewMonthTemplate = context.getStringModuleParameter("viewMonthTemplate");
		boolean appendEventsList = viewMonthTemplate.indexOf("<insert eventsLst") < 0;

		HashMap props = new HashMap();
		props.put("headerLinks", getHeaderLinksTemplate(context, templateHelper, xnlParser));

		// Calendar months are 0-based, so adding 1 gives 1 to 12 for display. The neighbouring
		// numbers wrap: 1 is preceded by 12, and 12 is followed by 1.
		int currentMonthNo = calendar.get(GregorianCalendar.MONTH) + 1;

		int previousMonthNo = currentMonthNo - 1;
		if (previousMonthNo == 0) {
			previousMonthNo = 12;
		}

		PortletURL previousMonthLink = context.createActionURL();
		previousMonthLink.setParameter("action", "monthViewDisplay");
		previousMonthLink.setParameter("order", "-1");
		props.put("previousMonthLink", previousMonthLink.toString());
		props.put("previousMonthText", "" + previousMonthNo);
		props.put("currentMonthText", "" + currentMonthNo);
		int nextMonthNo = currentMonthNo + 1;
		if (nextMonthNo == 13) {
			nextMonthNo = 1;
		}
		PortletURL nextMonthLink = context.createActionURL();
		nextMonthLink.setParameter("action", "monthViewDisplay");
		nextMonthLink.setParameter("order", "1");
		props.put("nextMonthLink", nextMonthLink.toString());
		props.put("nextMonthText", "" + nextMonthNo);

		Calendar tempCal = getCalendar();
		tempCal.setTime(calendar.getTime());

		// first day of the month
		tempCal.set(GregorianCalendar.DAY_OF_MONTH, 1);

		// Timestamps in seconds for the 1st of this, the previous and the next month. Adding
		// months to the 1st never has to clamp the day.
		props.put("currentMonth", Long.toString(tempCal.getTime().getTime() / 1000));
		tempCal.add(GregorianCalendar.MONTH, -1);
		props.put("previousMonth", Long.toString(tempCal.getTime().getTime() / 1000));
		tempCal.add(GregorianCalendar.MONTH, 2);
		props.put("nextMonth", Long.toString(tempCal.getTime().getTime() / 1000));
		// The month select offers 1 to 12, with the cursor's month preselected.
		props.put("allMonthOptions",
				getCalendarOptions(1, 12, calendar.get(GregorianCalendar.MONTH) + 1, context, templateHelper, xnlParser));
		props.put(
				"yearOptions",
				getCalendarOptions(startYear, endYear - startYear + 1, calendar.get(GregorianCalendar.YEAR), context,
						templateHelper, xnlParser));

		PortletURL goToMonthFormAction = context.createActionURL();
		goToMonthFormAction.setParameter("action", "monthViewDisplay");
		props.put("goToMonthFormAction", goToMonthFormAction.toString());

		Map monthEventsList = CalendarManager.getMonthEvents(this, calendar.getTime(), getDatasource(),
				getElbedorPortletContext());

		String monthDayEventTemplate = context.getStringModuleParameter("monthDayEventTemplate");

		getHtmlEventsList(monthEventsList, context, templateHelper, monthDayEventTemplate, xnlParser);

		// Must follow getHtmlEventsList, which replaces listPluginObjects with this month's rows.
		monthListPlugin.setObjectList(listPluginObjects);

		if (!appendEventsList) {
			props.put("eventsLst", renderPlugin("monthList", renderRequest, renderResponse));
			return templateHelper.fillTemplate(viewMonthTemplate, props);
		} else {
			return templateHelper.fillTemplate(viewMonthTemplate, props)
					+ renderPlugin("monthList", renderRequest, renderResponse);
		}
	}

	/**
	 * Fill the list plugin objects with the events for the week and month view.
	 * Rejected events are skipped, edited versions are added after their
	 * original when they may be approved.
	 * 
	 * @param events map of events to their edited versions
	 * @param context ElbedorPortletContext
	 * @param templateHelper TemplateHelper
	 * @param dayEventGroupTemplate the template
	 * @param xnlParser XnlParser
	 */
	private void getHtmlEventsList(Map events, ElbedorPortletContext context, TemplateHelper templateHelper,
			String dayEventGroupTemplate, XnlParser xnlParser) {

		// A fresh list on each call, so a null or empty map leaves the plugin with no rows.
		listPluginObjects = new LinkedList();

		if (events != null && events.size() > 0) {

			// Day of year of the last row added. Days of the year start at 1, so 0 matches none,
			// and the first row always gets a day separator.
			int currentDay = 0;
			Iterator it = events.keySet().iterator();
			while (it.hasNext()) {
				CalendarEvent calendarEvent = (CalendarEvent) it.next();

				// Edited versions waiting for approval are not listed on their own. They follow
				// their original below, and only for viewers whose rules let them approve.
				if (calendarEvent.getApprovalStatus() == CalendarEvent.STATUS_WAITING_EDIT_APPROVAL) {
					continue;
				}

				// Rows for originals carry no oldEvent, so their detail links lead to the plain
				// view.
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
	 * Fill the template properties of a single event for the day view.
	 * 
	 * @param context ElbedorPortletContext
	 * @param currentDay day of year of the previous event
	 * @param calendarEvent the event
	 * @param oldEvent the original event if calendarEvent is an edited version
	 * @param eventMap the map to fill
	 * @return the day of year of the event start
	 */
	private int getHtmlEventMap(ElbedorPortletContext context, int currentDay, CalendarEvent calendarEvent,
			CalendarEvent oldEvent, Map eventMap) {
		Date startDate = new Date(calendarEvent.getStartDate());
		Date endDate = new Date(calendarEvent.getEndDate());

		Calendar startCal = Calendar.getInstance();
		Calendar endCal = Calendar.getInstance();
		startCal.setTime(startDate);
		endCal.setTime(endDate);

		// A null separator means this row starts no new day; hasHeader is derived from it.
		String daySeparator = null;
		String start;
		String end;
		// the formatters are shared by all threads
		synchronized (dayTitleSDF) {
			// SimpleDateFormat is not thread-safe, and the lock on dayTitleSDF covers sdT and sdTE
			// as well, so every use of the three must hold it. A separator is produced only when
			// the start day differs from the previous row's: three events on one day get one
			// header, on the first.
			if (startCal.get(Calendar.DAY_OF_YEAR) != currentDay) {
				currentDay = startCal.get(Calendar.DAY_OF_YEAR);
				daySeparator = dayTitleSDF.format(startDate);
			}
			start = sdT.format(startDate);

			// The end shows a full date and time when it falls on another day, otherwise only the
			// time, such as "14:30". Comparing the year as well keeps the same day of year in
			// different years from counting as one day.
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
		// An edited version links to the detail view with its original's id, which selects the
		// side-by-side comparison.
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

		// hasHeader is "1" exactly when a separator was produced for this row.
		eventMap.put("hasHeader", daySeparator != null && daySeparator.length() > 0 ? "1" : "0");
		eventMap.put("daySeparator", daySeparator);
		eventMap.put("start", start);
		eventMap.put("end", end);
		eventMap.put("subject", StringUtils.simpleStripHTML(calendarEvent.getSubject()));
		eventMap.put("category", categories.get(calendarEvent.getCategoryId()));
		eventMap.put("location", StringUtils.simpleStripHTML(calendarEvent.getLocation()));
		eventMap.put("link", calendarEvent.getFormatedLink());
		eventMap.put("repeatInterval", calendarEvent.getRepeatInterval() + "");
		eventMap.put("repeatTimeUnit", timeUnits.get(calendarEvent.getRepeatUnit() + ""));
		eventMap.put("entireDay", calendarEvent.isEntireDay() ? "1" : "0");
		eventMap.put("private", calendarEvent.isPrivateEvent() ? "1" : "0");
		eventMap.put("approvalStatus", calendarEvent.getApprovalStatus() + "");
		eventMap.put("isEdited", calendarEvent.getEditedVersionId() != null
				&& calendarEvent.getEditedVersionId().length() > 0 ? "1" : "0");
		// hasButtons is "0" only when none of edit, delete or approve is allowed for the event.
		eventMap.put("hasButtons",
				!canEditEvent(calendarEvent) && !canDeleteEvent(calendarEvent) && !canApproveEvent(calendarEvent) ? "0"
						: "1");
		// Returned so the caller can pass it in for the next event of the same list.
		return currentDay;

	}

	/**
	 * Add the presentation object of a single event to the list plugin objects
	 * (week and month view).
	 * 
	 * @param context ElbedorPortletContext
	 * @param currentDay day of year of the previous event
	 * @param calendarEvent the event
	 * @param oldEvent the original event if calendarEvent is an edited version
	 * @return the day of year of the event start
	 */
	private int getListPluginObject(ElbedorPortletContext context, int currentDay, CalendarEvent calendarEvent,
			CalendarEvent oldEvent) {
		Date startDate = new Date(calendarEvent.getStartDate());
		Date endDate = new Date(calendarEvent.getEndDate());

		Calendar startCal = Calendar.getInstance();
		Calendar endCal = Calendar.getInstance();
		startCal.setTime(startDate);
		endCal.setTime(endDate);

		String daySeparator = null;
		String start;
		String end;
		// the formatters are shared by all threads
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

		// Derives the values the same way as getHtmlEventMap, but stores them in an
		// EventPresentationObject that is appended to listPluginObjects for the week and month
		// list plugins.
		EventPresentationObject epo = new EventPresentationObject();

		// all HTML code must be stripped
		epo.setSubject(StringUtils.simpleStripHTML(epo.getSubject()));
		epo.setDescription(StringUtils.simpleStripHTML(epo.getDescription()));
		epo.setLocation(StringUtils.simpleStripHTML(epo.getLocation()));

		// Added to the list before its fields are set; the same reference is filled below.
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

		epo.setHasHeader(daySeparator != null && daySeparator.length() > 0 ? "1" : "0");
		epo.setDaySeparator(daySeparator);
		epo.setStart(start);
		epo.setEnd(end);
		epo.setSubject(StringUtils.simpleStripHTML(calendarEvent.getSubject()));
		epo.setDescription(StringUtils.simpleStripHTML(calendarEvent.getDescription()));
		// String concatenation turns a missing category or time unit into the text "null" here.
		epo.setCategory("" + categories.get(calendarEvent.getCategoryId()));
		epo.setLocation(StringUtils.simpleStripHTML(calendarEvent.getLocation()));
		epo.setLink(calendarEvent.getFormatedLink());
		epo.setRepeatInterval(calendarEvent.getRepeatInterval() + "");
		epo.setRepeatTimeUnit("" + timeUnits.get(calendarEvent.getRepeatUnit() + ""));
		epo.setEntireDay(calendarEvent.isEntireDay() ? "1" : "0");
		epo.setPrivateEvent(calendarEvent.isPrivateEvent() ? "1" : "0");
		epo.setApprovalStatus(calendarEvent.getApprovalStatus() + "");
		epo.setIsEdited(calendarEvent.getEditedVersionId() != null
				&& calendarEvent.getEditedVersionId().length() > 0 ? "1" : "0");
		epo.setHasButtons(!canEditEvent(calendarEvent) && !canDeleteEvent(calendarEvent)
				&& !canApproveEvent(calendarEvent) ? "0" : "1");
		return currentDay;

	}

	/**
	 * Display events in a daily view
	 * 
	 * @param context ElbedorPortletContext
	 * @param templateHelper TemplateHelper
	 * @param xnlParser XnlParser
	 * @return the appropriate day
	 */
	private String getDayViewTemplate(ElbedorPortletContext context, TemplateHelper templateHelper, XnlParser xnlParser) {
		String viewDayTemplate = context.getStringModuleParameter("viewDayTemplate");
		PortletURL previousDayLink = context.createActionURL();
		previousDayLink.setParameter("action", "dayViewDisplay");
		previousDayLink.setParameter("order", "-1");
		PortletURL nextDayLink = context.createActionURL();
		nextDayLink.setParameter("action", "dayViewDisplay");
		nextDayLink.setParameter("order", "1");

		PortletURL goToDayFormAction = context.createActionURL();
		goToDayFormAction.setParameter("action", "dayViewDisplay");
		// Neighbouring day numbers for the labels. On day 1 the previous number is the previous
		// month's length, such as 29 after a leap-year February. The month's last day is followed
		// by 1.
		int previousDayNo = calendar.get(GregorianCalendar.DAY_OF_MONTH) - 1;
		int nextDayNo = calendar.get(GregorianCalendar.DAY_OF_MONTH) + 1;
		if (previousDayNo == 0) {
			Calendar temp = getCalendar();
			temp.setTime(calendar.getTime());
			temp.add(GregorianCalendar.MONTH, -1);
			previousDayNo = temp.getActualMaximum(GregorianCalendar.DAY_OF_MONTH);
		}

		if (nextDayNo > calendar.getActualMaximum(GregorianCalendar.DAY_OF_MONTH)) {
			nextDayNo = 1;
		}
		HashMap props = new HashMap();
		props.put("headerLinks", getHeaderLinksTemplate(context, templateHelper, xnlParser));
		props.put("previousDayLink", previousDayLink.toString());
		props.put("previousDayText", "" + previousDayNo);
		props.put("currentDayText", "" + calendar.get(GregorianCalendar.DAY_OF_MONTH));
		props.put("nextDayLink", nextDayLink.toString());
		props.put("nextDayText", "" + nextDayNo);
		// The day select always offers 1 to 31, whatever the month's length.
		props.put(
				"allDayOptions",
				getCalendarOptions(1, 31, calendar.get(GregorianCalendar.DAY_OF_MONTH), context, templateHelper,
						xnlParser));
		props.put("allMonthOptions",
				getCalendarOptions(1, 12, calendar.get(GregorianCalendar.MONTH) + 1, context, templateHelper, xnlParser));
		props.put(
				"yearOptions",
				getCalendarOptions(startYear, endYear - startYear + 1, calendar.get(GregorianCalendar.YEAR), context,
						templateHelper, xnlParser));
		props.put("goToDayFormAction", goToDayFormAction.toString());

		Calendar tempCal = getCalendar();
		tempCal.setTime(calendar.getTime());
		// Timestamps in seconds for the cursor and for the same time one day earlier and one day
		// later.
		props.put("currentDay", Long.toString(calendar.getTime().getTime() / 1000));
		tempCal.add(GregorianCalendar.DAY_OF_MONTH, -1);
		props.put("previousDay", Long.toString(tempCal.getTime().getTime() / 1000));
		tempCal.add(GregorianCalendar.DAY_OF_MONTH, 2);
		props.put("nextDay", Long.toString(tempCal.getTime().getTime() / 1000));

		Map dayEventsList = CalendarManager.getDayEvents(this, calendar.getTime(), getDatasource(),
				getElbedorPortletContext());
		String rawEventTemplate = context.getStringModuleParameter("rawEventTemplate");
		String dayEventHourTemplate = context.getStringModuleParameter("dayEventHourTemplate");
		String eveningEventTemplate = context.getStringModuleParameter("eveningEventTemplate");
		StringBuffer morningEvents = new StringBuffer();
		StringBuffer eveningEvents = new StringBuffer();
		Map workHourEvents = new LinkedHashMap();
		// Builds one buffer per hour from 7 to 20, each starting with the hour template and its
		// new-event link. The LinkedHashMap keeps them in hour order for the final output.
		for (int i = 7; i < 21; i++) {
			PortletURL newEventLink = context.createActionURL();
			newEventLink.setParameter("action", "newEvent");
			newEventLink.setParameter("newYear", calendar.get(GregorianCalendar.YEAR) + "");
			newEventLink.setParameter("newMonth", calendar.get(GregorianCalendar.MONTH) + 1 + "");
			newEventLink.setParameter("newDay", calendar.get(GregorianCalendar.DAY_OF_MONTH) + "");
			// The month is sent 1-based to match the newEvent parsing in processAction.
			newEventLink.setParameter("newHour", i + "");
			StringBuffer sb = new StringBuffer();
			Map hourMap = new HashMap();

			hourMap.put("hour", "" + i);
			hourMap.put("newEventLink", newEventLink.toString());
			hourMap.put("canCreate", this.isCanCreate() ? "true" : "false");
			sb.append(xnlParser.parse(templateHelper.fillTemplate(dayEventHourTemplate, hourMap)));
			workHourEvents.put("" + i, sb);
		}

		// Midnight of the displayed day (hour, minute and second cleared) and midnight of the next
		// day bound the events that span the whole day.
		Calendar selectedDay = getCalendar();
		selectedDay.setTime(calendar.getTime());
		selectedDay.set(GregorianCalendar.HOUR_OF_DAY, 0);
		selectedDay.set(GregorianCalendar.MINUTE, 0);
		selectedDay.set(GregorianCalendar.SECOND, 0);
		Calendar nextDay = getCalendar();
		nextDay.setTime(selectedDay.getTime());
		nextDay.add(GregorianCalendar.DAY_OF_YEAR, 1);

		if (dayEventsList != null && dayEventsList.size() > 0) {

			Iterator it = dayEventsList.keySet().iterator();
			while (it.hasNext()) {
				CalendarEvent calendarEvent = (CalendarEvent) it.next();

				// An edited version pending approval is never listed on its own. Unlike in the
				// week and month lists, it appears right after its original whatever the viewer's
				// approval rights.
				if (calendarEvent.getApprovalStatus() == CalendarEvent.STATUS_WAITING_EDIT_APPROVAL) {
					continue;
				}

				CalendarEvent newCalendarEvent = null;
				if (calendarEvent.getEditedVersionId() != null && calendarEvent.getEditedVersionId().length() > 0) {
					newCalendarEvent = (CalendarEvent) dayEventsList.get(calendarEvent);
				}

				HashMap eventMap = new HashMap();
				// Passing 0 as the current day gives every event its own day header.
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
				int hour = startCal.get(GregorianCalendar.HOUR_OF_DAY);

				// Each event is placed by its start. Events that started before the displayed day
				// go to the top, as do starts before 07:00. Starts at 21:00 or later go to the
				// evening block, and the rest go into their hour's buffer, so a 09:45 start lands
				// in "9".
				if (selectedDay.after(startCal)) {
					// the event started before the selected day; it spans the
					// entire day if it ends after the next day begins
					if (nextDay.before(endCal)) {
						eventMap.put("entireDay", "1");
					}
					morningEvents.append(xnlParser.parse(templateHelper.fillTemplate(rawEventTemplate, eventMap)));
					if (newEventMap != null) {
						morningEvents.append(xnlParser.parse(templateHelper.fillTemplate(rawEventTemplate, newEventMap)));
					}
				} else if (hour < 7) {
					morningEvents.append(xnlParser.parse(templateHelper.fillTemplate(rawEventTemplate, eventMap)));
					if (newEventMap != null) {
						morningEvents.append(xnlParser.parse(templateHelper.fillTemplate(rawEventTemplate, newEventMap)));
					}
				} else if (hour > 20) {
					eveningEvents.append(xnlParser.parse(templateHelper.fillTemplate(rawEventTemplate, eventMap)));
					if (newEventMap != null) {
						eveningEvents.append(xnlParser
								.parse(templateHelper.fillTemplate(rawEventTemplate, newEventMap)));
					}
				} else {
					((StringBuffer) workHourEvents.get("" + hour)).append(xnlParser.parse(templateHelper.fillTemplate(
							rawEventTemplate, eventMap)));
					if (newEventMap != null) {
						((StringBuffer) workHourEvents.get("" + hour)).append(xnlParser.parse(templateHelper
								.fillTemplate(rawEventTemplate, newEventMap)));
					}
				}
			}

		}

		// Output order: early events first, then hours 7 to 20, then the evening separator
		// template, then the evening events.
		Iterator iter = workHourEvents.values().iterator();
		while (iter.hasNext()) {
			morningEvents.append((StringBuffer) iter.next());
		}

		morningEvents.append(xnlParser.parse(templateHelper.fillTemplate(eveningEventTemplate, new HashMap())));
		morningEvents.append(eveningEvents);

		props.put("eventsLst", morningEvents.toString());

		return templateHelper.fillTemplate(viewDayTemplate, props);

	}

	/**
	 * Template for the links that shows on every page (weekly, daily, etc view)
	 * 
	 * @param context ElbedorPortletContext
	 * @param templateHelper TemplateHelper
	 * @param xnlParser XnlParser
	 * @return the template
	 */
	private String getHeaderLinksTemplate(ElbedorPortletContext context, TemplateHelper templateHelper,
			XnlParser xnlParser) {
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
		// selected holds the URL of the current screen's link so the template can highlight it.
		// The edit form highlights the new-event link, and the detail and object property screens
		// highlight none.
		switch (status) {
		case STATUS_DAY_VIEW:
			props.put("selected", dayViewLink.toString());
			break;
		case STATUS_WEEK_VIEW:
			props.put("selected", weekViewLink.toString());
			break;
		case STATUS_EVENT_EDIT:
			props.put("selected", newEventLink.toString());
			break;
		case STATUS_SEARCH_VIEW:
			props.put("selected", searchViewLink.toString());
			break;
		case STATUS_MONTH_VIEW:
			props.put("selected", monthViewLink.toString());
			break;
		default:
			props.put("selected", "");
		}

		if (this.isCanCreate()) {
			props.put("canCreate", "true");
		} else {
			props.put("canCreate", "false");
		}
		return xnlParser.parse(templateHelper.fillTemplate(headerLinksTemplate, props));
	}

	/**
	 * Display the form for the existing event, or generate an empty one if the
	 * event is new
	 * 
	 * @param context ElbedorPortletContext
	 * @param templateHelper TemplateHelper
	 * @param xnlParser XnlParser
	 * @return the event form
	 */
	private String getEditEventTemplate(RenderRequest renderRequest, ElbedorPortletContext context,
			TemplateHelper templateHelper, XnlParser xnlParser) {
		String editEventTemplate = context.getStringModuleParameter("editEventTemplate");
		PortletURL saveEventAction = context.createActionURL();
		saveEventAction.setParameter("action", "saveEvent");

		CalendarEvent calendarEvent = null;

		Calendar startGc = getCalendar();
		Calendar endGc = getCalendar();

		// An existing event fills the form from storage. The render parameters from a failed save
		// are used only for a new event, so a rejected edit of an existing event shows the stored
		// values again.
		if (eventId != null) {
			// existing one
			calendarEvent = CalendarManager.getCalendarEvent(this, eventId, getDatasource(), context);
		}
		if (calendarEvent != null) {
			startGc.setTime(new Date(calendarEvent.getStartDate()));
			endGc.setTime(new Date(calendarEvent.getEndDate()));
		} else {
			// new calendar
			long startTimestamp = 0;
			// startDate and endDate arrive as epoch milliseconds from fillActionResponse. 0 or an
			// unparsable value counts as absent.
			if (renderRequest.getParameter("startDate") != null && renderRequest.getParameter("startDate").length() > 0) {
				try {
					startTimestamp = Long.parseLong(renderRequest.getParameter("startDate"));
				} catch (Exception e) {
				}
			}
			long endTimestamp = 0;
			if (renderRequest.getParameter("endDate") != null && renderRequest.getParameter("endDate").length() > 0) {
				try {
					endTimestamp = Long.parseLong(renderRequest.getParameter("endDate"));
				} catch (Exception e) {
				}
			}
			if (startTimestamp != 0) {
				startGc.setTime(new Date(startTimestamp));
			} else {
				// Without a requested hour, the start defaults to the next full hour: 14:20 gives
				// 15:00, and at 23:xx the value 24 rolls to 00:00 the next day. The field itself
				// is set, so later renders keep that hour until the next newEvent action.
				if (newHour == 0) {
					newHour = getCalendar().get(GregorianCalendar.HOUR_OF_DAY) + 1;
				}

				if (newYear != 0) {
					startGc.set(GregorianCalendar.YEAR, newYear);
				}
				if (newMonth != 0) {
					startGc.set(GregorianCalendar.MONTH, newMonth - 1);
				}
				if (newDay != 0) {
					startGc.set(GregorianCalendar.DAY_OF_MONTH, newDay);
				}
				startGc.set(GregorianCalendar.HOUR_OF_DAY, newHour);
				startGc.set(GregorianCalendar.MINUTE, 0);
				startGc.set(GregorianCalendar.SECOND, 0);
				startGc.set(GregorianCalendar.MILLISECOND, 0);
			}

			if (endTimestamp != 0) {
				endGc.setTime(new Date(endTimestamp));
			} else {
				endGc.setTime(startGc.getTime());
				// The end defaults to the start's date at hour newHour + hourDifference, so 15 + 2
				// gives 17:00. The hour comes from newHour even when the start came from a
				// timestamp.
				endGc.set(GregorianCalendar.HOUR_OF_DAY, newHour + hourDifference);
				endGc.set(GregorianCalendar.MINUTE, 0);
				endGc.set(GregorianCalendar.SECOND, 0);
				endGc.set(GregorianCalendar.MILLISECOND, 0);
			}

		}

		HashMap props = new HashMap();

		// Shown once: the message is cleared right after it is copied into the properties.
		if (errorMessage != null) {
			props.put("errorMessage", errorMessage);
			errorMessage = null;
		}

		props.put("headerLinks", getHeaderLinksTemplate(context, templateHelper, xnlParser));
		props.put("eventId", eventId != null ? eventId : "");
		props.put("editEventFormAction", saveEventAction.toString());

		if (calendarEvent != null) {
			// Subject, location and description are XML-escaped for the form fields; the link is
			// inserted without escaping.
			props.put("eventSubject", StringUtils.escapeXML(calendarEvent.getSubject()));
		} else if (renderRequest.getParameter("subject") != null && renderRequest.getParameter("subject").length() > 0) {
			props.put("eventSubject", StringUtils.escapeXML(renderRequest.getParameter("subject")));
		} else {
			props.put("eventSubject", "");
		}

		if (calendarEvent != null) {
			props.put("eventLocation", StringUtils.escapeXML(calendarEvent.getLocation()));
		} else if (renderRequest.getParameter("location") != null
				&& renderRequest.getParameter("location").length() > 0) {
			props.put("eventLocation", StringUtils.escapeXML(renderRequest.getParameter("location")));
		} else {
			props.put("eventLocation", "");
		}

		if (calendarEvent != null) {
			props.put("eventLink", calendarEvent.getLink());
		} else if (renderRequest.getParameter("link") != null && renderRequest.getParameter("link").length() > 0) {
			props.put("eventLink", renderRequest.getParameter("link"));
		} else {
			props.put("eventLink", "");
		}

		String selectedCategoryId = "";
		if (calendarEvent != null && calendarEvent.getCategoryId() != null) {
			selectedCategoryId = calendarEvent.getCategoryId();
		} else if (renderRequest.getParameter("categoryId") != null
				&& renderRequest.getParameter("categoryId").length() > 0) {
			selectedCategoryId = renderRequest.getParameter("categoryId");
		}
		// false leaves out the all-categories option, since an event needs a concrete category
		// choice in the form.
		props.put("categories", getCategoriesOptions(selectedCategoryId, false, context, templateHelper, xnlParser));

		if (calendarEvent != null) {
			props.put("eventDescription", StringUtils.escapeXML(calendarEvent.getDescription()));
		} else if (renderRequest.getParameter("description") != null
				&& renderRequest.getParameter("description").length() > 0) {
			props.put("eventDescription", StringUtils.escapeXML(renderRequest.getParameter("description")));
		} else {
			props.put("eventDescription", "");
		}

		props.put("startDaysOptions", getCalendarOptions(1, 31, startGc.get(GregorianCalendar.DAY_OF_MONTH), context,
				templateHelper, xnlParser));
		props.put("startMonthsOptions",
				getCalendarOptions(1, 12, startGc.get(GregorianCalendar.MONTH) + 1, context, templateHelper, xnlParser));
		props.put(
				"startYearsOptions",
				getCalendarOptions(startYear, endYear - startYear + 1, startGc.get(GregorianCalendar.YEAR), context,
						templateHelper, xnlParser));

		// Hours and minutes are zero-padded, so 9 becomes "09".
		props.put("startHour", get2Digits(startGc.get(GregorianCalendar.HOUR_OF_DAY)));
		props.put("startMin", get2Digits(startGc.get(GregorianCalendar.MINUTE)));

		props.put("endDaysOptions", getCalendarOptions(1, 31, endGc.get(GregorianCalendar.DAY_OF_MONTH), context,
				templateHelper, xnlParser));
		props.put("endMonthsOptions",
				getCalendarOptions(1, 12, endGc.get(GregorianCalendar.MONTH) + 1, context, templateHelper, xnlParser));
		props.put(
				"endYearsOptions",
				getCalendarOptions(startYear, endYear - startYear + 1, endGc.get(GregorianCalendar.YEAR), context,
						templateHelper, xnlParser));
		props.put("endHour", get2Digits(endGc.get(GregorianCalendar.HOUR_OF_DAY)));
		props.put("endMin", get2Digits(endGc.get(GregorianCalendar.MINUTE)));

		// Checked for a stored event that has the flag, or for a new event whose failed save sent
		// the flag back.
		props.put(
				"eventEntireDay",
				(calendarEvent != null && calendarEvent.isEntireDay())
						|| (renderRequest.getParameter("entireDay") != null && renderRequest
								.getParameter("entireDay").length() > 0) ? "checked" : "");
		props.put(
				"eventPrivate",
				(calendarEvent != null && calendarEvent.isPrivateEvent())
						|| (renderRequest.getParameter("privateEvent") != null && renderRequest.getParameter(
								"privateEvent").length() > 0) ? "checked" : "");

		if (calendarEvent != null) {
			props.put("repeatInterval", calendarEvent.getRepeatInterval() + "");
		} else if (renderRequest.getParameter("repeatInterval") != null
				&& renderRequest.getParameter("repeatInterval").length() > 0) {
			props.put("repeatInterval", renderRequest.getParameter("repeatInterval"));
		} else {
			props.put("repeatInterval", "");
		}

		// The repeat unit number as a string, matching the timeUnits keys that getTimeUnitOptions
		// compares against.
		String selectedTimeUnit = "";
		if (calendarEvent != null) {
			selectedTimeUnit = calendarEvent.getRepeatUnit() + "";
		} else if (renderRequest.getParameter("repeatUnit") != null
				&& renderRequest.getParameter("repeatUnit").length() > 0) {
			selectedTimeUnit = renderRequest.getParameter("repeatUnit");
		}

		props.put("timeUnits", getTimeUnitOptions(selectedTimeUnit, context, templateHelper, xnlParser));

		return xnlParser.parse(templateHelper.fillTemplate(editEventTemplate, props));
	}

	/**
	 * Display the template for the default view, which shows up coming events
	 * 
	 * @param context ElbedorPortletContext
	 * @param templateHelper TemplateHelper
	 * @return the teaser template
	 */
	private String getTeaserView(ElbedorPortletContext context, TemplateHelper templateHelper) {
		String teaserRowTemplate = context.getStringModuleParameter("teaserRowTemplate");

		StringBuffer buffer = new StringBuffer();

		// CalendarManager selects, limits and orders the events. Each one becomes a teaser row
		// linking to the detail view; these rows are not run through the XNL parser.
		List eventsList = CalendarManager.getTeaserEvents(teaserLimit, sortOrder, this, getDatasource(), context);
		Iterator it = eventsList.iterator();
		while (it.hasNext()) {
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
	 * Display the search template
	 * 
	 * @param renderResponse
	 * @param renderRequest
	 * 
	 * @param context ElbedorPortletContext
	 * @param templateHelper TemplateHelper
	 * @param xnlParser XnlParser
	 * @return the search template
	 * @throws IOException
	 * @throws PortletException
	 */
	private String getSearchTemplate(RenderRequest renderRequest, RenderResponse renderResponse,
			ElbedorPortletContext context, TemplateHelper templateHelper, XnlParser xnlParser) throws PortletException,
			IOException {
		String searchTemplate = context.getStringModuleParameter("searchTemplate");
		boolean appendEventsList = searchTemplate.indexOf("<insert eventsLst") < 0;

		Map map = new HashMap();
		map.put("headerLinks", getHeaderLinksTemplate(context, templateHelper, xnlParser));
		// Must run before getSearchListObjects, because it creates the search dates on first
		// display and the query below needs them.
		map.put("searchForm", getSearchFormTemplate(context, templateHelper, xnlParser));

		// set the property for the search list
		getSearchListObjects(context);
		// Must follow getSearchListObjects, which replaces listPluginObjects with the search
		// results.
		searchResultsListPlugin.setObjectList(listPluginObjects);

		// Without an eventsLst placeholder, the template, the list and the footer with the bulk
		// action buttons are concatenated. With the placeholder, the footer is not rendered.
		if (appendEventsList) {
			return templateHelper.fillTemplate(searchTemplate, map)
					+ renderPlugin("searchResultsList", renderRequest, renderResponse)
					+ getSearchResultsTemplate(context, templateHelper, xnlParser);
		} else {
			map.put("eventsLst", renderPlugin("searchResultsList", renderRequest, renderResponse));
			return templateHelper.fillTemplate(searchTemplate, map);
		}
	}

	/**
	 * Renders the criteria form from the stored search state, so the last search stays filled in.
	 * It also provides the bulk action URL used by the results list.
	 */
	private String getSearchFormTemplate(ElbedorPortletContext context, TemplateHelper templateHelper,
			XnlParser xnlParser) {
		String searchFormTemplate = context.getStringModuleParameter("searchFormTemplate");

		PortletURL searchFormAction = context.createActionURL();
		searchFormAction.setParameter("action", "doSearch");

		// On first display, resetSearchDates supplies the default range around today.
		if (searchStartGc == null || searchEndGc == null) {
			resetSearchDates();
		}

		Map map = new HashMap();
		map.put("searchAction", searchFormAction.toString());
		map.put("searchTerm", StringUtils.escapeXML(searchTerm));
		map.put("categories", getCategoriesOptions(searchCategory, true, context, templateHelper, xnlParser));
		map.put("startDaysOptions", getCalendarOptions(1, 31, searchStartGc.get(GregorianCalendar.DAY_OF_MONTH),
				context, templateHelper, xnlParser));
		map.put("startMonthsOptions", getCalendarOptions(1, 12, searchStartGc.get(GregorianCalendar.MONTH) + 1,
				context, templateHelper, xnlParser));
		map.put(
				"startYearsOptions",
				getCalendarOptions(startYear, endYear - startYear + 1, searchStartGc.get(GregorianCalendar.YEAR),
						context, templateHelper, xnlParser));
		map.put("endDaysOptions", getCalendarOptions(1, 31, searchEndGc.get(GregorianCalendar.DAY_OF_MONTH), context,
				templateHelper, xnlParser));
		map.put("endMonthsOptions", getCalendarOptions(1, 12, searchEndGc.get(GregorianCalendar.MONTH) + 1, context,
				templateHelper, xnlParser));
		map.put("endYearsOptions", getCalendarOptions(startYear, endYear - startYear + 1,
				searchEndGc.get(GregorianCalendar.YEAR), context, templateHelper, xnlParser));
		map.put("private", searchPrivate ? "1" : "0");
		map.put("searchApprovalStatus", searchApprovalStatus + "");
		map.put("canApprove", canApprove ? "1" : "0");

		PortletURL searchResultAction = context.createActionURL();
		searchResultAction.setParameter("action", "searchResultAction");

		map.put("searchResultAction", searchResultAction.toString());

		return xnlParser.parse(templateHelper.fillTemplate(searchFormTemplate, map));
	}

	/**
	 * Renders the footer under the results, passing the module-wide canEdit and canApprove flags
	 * to its template.
	 */
	private String getSearchResultsTemplate(ElbedorPortletContext context, TemplateHelper templateHelper,
			XnlParser xnlParser) {
		String searchResultsTemplate = context.getStringModuleParameter("searchResultsBottom");

		Map map = new HashMap();
		map.put("canEdit", canEdit ? "1" : "0");
		map.put("canApprove", canApprove ? "1" : "0");

		return xnlParser.parse(templateHelper.fillTemplate(searchResultsTemplate, map));
	}

	/**
	 * get list objects for search results
	 * 
	 * @param context
	 */
	private void getSearchListObjects(ElbedorPortletContext context) {
		// The range is passed as epoch milliseconds of the stored bounds, both at midnight after a
		// search. Each result becomes a row linking to its day and its detail view, followed by a
		// row for its edited version when there is one.
		Map events = CalendarManager.getMatchingEvents(searchStartGc.getTime().getTime(), searchEndGc.getTime()
				.getTime(), searchTerm, searchCategory, searchPrivate, searchApprovalStatus, searchedFields, this,
				getDatasource(), context);

		listPluginObjects = new LinkedList();
		Iterator it = events.keySet().iterator();
		while (it.hasNext()) {
			CalendarEvent calendarEvent = (CalendarEvent) it.next();
			CalendarEvent newCalendarEvent = (CalendarEvent) events.get(calendarEvent);

			Calendar eventCal = getCalendar();
			eventCal.setTime(new Date(calendarEvent.getStartDate()));

			// The day link uses the goToDay branch of dayViewDisplay, with a 1-based month.
			PortletURL dailyDisplayLink = context.createActionURL();
			dailyDisplayLink.setParameter("action", "dayViewDisplay");
			dailyDisplayLink.setParameter("goToDay", "true");
			dailyDisplayLink.setParameter("year", eventCal.get(GregorianCalendar.YEAR) + "");
			dailyDisplayLink.setParameter("month", eventCal.get(GregorianCalendar.MONTH) + 1 + "");
			dailyDisplayLink.setParameter("day", eventCal.get(GregorianCalendar.DAY_OF_MONTH) + "");
			PortletURL viewDetailsLink = context.createActionURL();
			viewDetailsLink.setParameter("action", "viewEventDetails");
			viewDetailsLink.setParameter("eventId", calendarEvent.getContentid());

			EventPresentationObject epo = new EventPresentationObject();
			epo.setEventId(calendarEvent.getContentid());
			epo.setStart(teaserFormat.format(new Date(calendarEvent.getStartDate())));
			epo.setSubject(StringUtils.simpleStripHTML(calendarEvent.getSubject()));
			epo.setLink(dailyDisplayLink.toString());
			epo.setEventViewLink(viewDetailsLink.toString());
			epo.setApprovalStatus("" + calendarEvent.getApprovalStatus());
			epo.setIsEdited(calendarEvent.getEditedVersionId() != null
					&& calendarEvent.getEditedVersionId().length() > 0 ? "1" : "0");

			// all HTML code must be stripped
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
				newDailyDisplayLink.setParameter("year", newEventCal.get(GregorianCalendar.YEAR) + "");
				newDailyDisplayLink.setParameter("month", newEventCal.get(GregorianCalendar.MONTH) + 1 + "");
				newDailyDisplayLink.setParameter("day", newEventCal.get(GregorianCalendar.DAY_OF_MONTH) + "");
				PortletURL newViewDetailsLink = context.createActionURL();
				newViewDetailsLink.setParameter("action", "viewEventDetails");
				newViewDetailsLink.setParameter("eventId", newCalendarEvent.getContentid());
				// oldEventId makes the detail view compare this version with its original.
				newViewDetailsLink.setParameter("oldEventId", calendarEvent.getContentid());

				EventPresentationObject newEpo = new EventPresentationObject();
				newEpo.setEventId(newCalendarEvent.getContentid());
				newEpo.setStart(teaserFormat.format(new Date(newCalendarEvent.getStartDate())));
				newEpo.setSubject(StringUtils.simpleStripHTML(newCalendarEvent.getSubject()));
				newEpo.setLink(newDailyDisplayLink.toString());
				newEpo.setEventViewLink(newViewDetailsLink.toString());
				newEpo.setApprovalStatus("" + newCalendarEvent.getApprovalStatus());
				newEpo.setIsEdited(newCalendarEvent.getEditedVersionId() != null
						&& newCalendarEvent.getEditedVersionId().length() > 0 ? "1" : "0");

				listPluginObjects.add(newEpo);

			}
		}
	}

	/**
	 * Method used for templates ie.
	 * "<select><option value="1" selected="false">1</option></select>"
	 * 
	 * @param firstOption the "from" value of the option
	 * @param optionsNo how many options to add to the select list
	 * @param selectedValue the value of the selected option
	 * @param context ElbedorPortletContext
	 * @param templateHelper TemplateHelper
	 * @param xnlParser XnlParser
	 * @return the rendered options
	 */
	private String getCalendarOptions(int firstOption, int optionsNo, int selectedValue,
			ElbedorPortletContext context, TemplateHelper templateHelper, XnlParser xnlParser) {
		// Renders optionsNo options valued from firstOption to firstOption + optionsNo - 1. For
		// example, (1, 12, 3) gives 1 to 12 with 3 selected. A selectedValue outside the range
		// selects none, and an optionsNo of 0 or less gives an empty string.
		String calendarOptionTemplate = context.getStringModuleParameter("calendarOptionTemplate");
		StringBuffer buffer = new StringBuffer();
		for (int i = firstOption; i < optionsNo + firstOption; i++) {
			HashMap props = new HashMap();
			props.put("selected", selectedValue == i ? "1" : "0");
			props.put("value", i + "");
			props.put("name", i + "");

			buffer.append(xnlParser.parse(templateHelper.fillTemplate(calendarOptionTemplate, props)));
		}
		return buffer.toString();
	}

	/**
	 * generated categories options according to the categories defined in the
	 * module
	 */
	private String getCategoriesOptions(String categoryId, boolean allOption, ElbedorPortletContext context,
			TemplateHelper templateHelper, XnlParser xnlParser) {
		StringBuffer buffer = new StringBuffer();

		String categoryOptionTemplate = context.getStringModuleParameter("calendarOptionTemplate");
		// The all option has a null value and is selected when categoryId is null. Without it, as
		// in the edit form, an empty id selects no option.
		if (allOption) {
			// Add the default 'all cats' option
			HashMap props = new HashMap();
			props.put("selected", categoryId == null ? "1" : "0");
			props.put("value", null);
			props.put("name", "-");

			buffer.append(xnlParser.parse(templateHelper.fillTemplate(categoryOptionTemplate, props)));
		}
		// Now add all the other categories
		Iterator it = categories.keySet().iterator();
		while (it.hasNext()) {
			String id = (String) it.next();
			String name = (String) categories.get(id);

			HashMap props = new HashMap();
			props.put("selected", id.equals(categoryId) ? "1" : "0");
			props.put("value", id);
			props.put("name", name);

			buffer.append(xnlParser.parse(templateHelper.fillTemplate(categoryOptionTemplate, props)));

		}

		return buffer.toString();

	}

	/**
	 * generated timeUnits options according to the time units defined in the
	 * module
	 */
	private String getTimeUnitOptions(String selectedTimeUnit, ElbedorPortletContext context,
			TemplateHelper templateHelper, XnlParser xnlParser) {
		StringBuffer buffer = new StringBuffer();
		// Options follow timeUnits' iteration order. An option is selected when its id equals
		// selectedTimeUnit, so "2" selects the unit keyed "2".
		Iterator it = timeUnits.keySet().iterator();

		while (it.hasNext()) {
			String id = (String) it.next();
			String name = (String) timeUnits.get(id);

			String categoryOptionTemplate = context.getStringModuleParameter("calendarOptionTemplate");

			HashMap props = new HashMap();
			props.put("selected", id.equals(selectedTimeUnit) ? "1" : "0");
			props.put("value", id);
			props.put("name", name);

			buffer.append(xnlParser.parse(templateHelper.fillTemplate(categoryOptionTemplate, props)));

		}
		return buffer.toString();

	}

	/**
	 * Get data submitted from the search area and store the search criteria
	 * used for the search results.
	 * 
	 * @param actionRequest the action request
	 */
	private void buildSearch(ActionRequest actionRequest) {

		// search term - make sure that there is actual value sent;

		if (actionRequest.getParameter("searchTerm") != null && actionRequest.getParameter("searchTerm").length() != 0) {
			// An empty term is stored as null, which means no text filter.
			searchTerm = actionRequest.getParameter("searchTerm");
		} else {
			searchTerm = null;
		}

		if (actionRequest.getParameter("searchCategory") != null
				&& actionRequest.getParameter("searchCategory").length() != 0) {
			searchCategory = actionRequest.getParameter("searchCategory");
		} else {
			searchCategory = null;
		}

		// The dates build on the previous bounds. A part that is missing or not numeric keeps its
		// last value, so a new start day sent without a month keeps the earlier month.
		if (searchStartGc == null) {
			searchStartGc = getCalendar();
		}
		try {
			searchStartGc.set(GregorianCalendar.DAY_OF_MONTH, Integer.parseInt(actionRequest.getParameter("startDay")));
		} catch (Exception e) {
		}
		try {
			searchStartGc.set(GregorianCalendar.MONTH, Integer.parseInt(actionRequest.getParameter("startMonth")) - 1);
		} catch (Exception e) {
		}

		try {
			searchStartGc.set(GregorianCalendar.YEAR, Integer.parseInt(actionRequest.getParameter("startYear")));
		} catch (Exception e) {
		}

		if (searchEndGc == null) {
			searchEndGc = getCalendar();
		}
		try {
			searchEndGc.set(GregorianCalendar.DAY_OF_MONTH, Integer.parseInt(actionRequest.getParameter("endDay")));
		} catch (Exception e) {
		}

		try {
			searchEndGc.set(GregorianCalendar.MONTH, Integer.parseInt(actionRequest.getParameter("endMonth")) - 1);
		} catch (Exception e) {
		}
		try {
			searchEndGc.set(GregorianCalendar.YEAR, Integer.parseInt(actionRequest.getParameter("endYear")));
		} catch (Exception e) {
		}

		try {
			// Keeps the previous approval filter when the value is missing or not a number.
			searchApprovalStatus = Integer.parseInt(actionRequest.getParameter("searchApprovalStatus"));
		} catch (Exception e) {
		}

		// Both bounds are truncated to midnight, so the end bound is the very start of the chosen
		// end day.
		searchStartGc.set(GregorianCalendar.HOUR_OF_DAY, 0);
		searchStartGc.set(GregorianCalendar.MINUTE, 0);
		searchStartGc.set(GregorianCalendar.SECOND, 0);
		searchStartGc.set(GregorianCalendar.MILLISECOND, 0);

		searchEndGc.set(GregorianCalendar.HOUR_OF_DAY, 0);
		searchEndGc.set(GregorianCalendar.MINUTE, 0);
		searchEndGc.set(GregorianCalendar.SECOND, 0);
		searchEndGc.set(GregorianCalendar.MILLISECOND, 0);

		// The private filter is on for any non-empty value and off otherwise.
		if (actionRequest.getParameter("private") != null && actionRequest.getParameter("private").length() > 0) {
			searchPrivate = true;
		} else {
			searchPrivate = false;
		}
	}

	/**
	 * Decides whether an event's approval status is shown: only when canSeeRule exists and
	 * matches. A null event or rule gives false.
	 */
	private boolean canSeeStatus(CalendarEvent calendarEvent) {
		if (calendarEvent == null) {
			return false;
		}

		// check the canSeeRule

		if (canSeeRule != null && canSeeRule.match(calendarEvent)) {
			return true;
		}
		return false;
	}

	/**
	 * Approval needs a pending status (waiting for add, delete or edit approval) and a matching
	 * canApproveRule. Approved events and any other status never qualify.
	 */
	private boolean canApproveEvent(CalendarEvent calendarEvent) {

		// can approve events on the following statuses
		if (calendarEvent == null) {
			return false;
		}
		if (calendarEvent.getApprovalStatus() != CalendarEvent.STATUS_WAITING_ADD_APPROVAL
				&& calendarEvent.getApprovalStatus() != CalendarEvent.STATUS_WAITING_DELETE_APPROVAL
				&& calendarEvent.getApprovalStatus() != CalendarEvent.STATUS_WAITING_EDIT_APPROVAL) {
			return false;
		}

		if (canApproveRule != null && canApproveRule.match(calendarEvent)) {
			return true;
		}
		return false;

	}

	/**
	 * Editing is open to approved events and to events waiting for deletion approval, and only
	 * with a matching canEditRule.
	 */
	private boolean canEditEvent(CalendarEvent calendarEvent) {
		if (calendarEvent == null) {
			return false;
		}

		// can edit only events on the following statuses
		if (calendarEvent.getApprovalStatus() != CalendarEvent.STATUS_APPROVED
				&& calendarEvent.getApprovalStatus() != CalendarEvent.STATUS_WAITING_DELETE_APPROVAL) {
			return false;
		}

		if (canEditRule != null && canEditRule.match(calendarEvent)) {
			return true;
		}
		return false;
	}

	/**
	 * Deleting requires an approved event and a matching canDeleteRule.
	 */
	private boolean canDeleteEvent(CalendarEvent calendarEvent) {
		if (calendarEvent == null) {
			return false;
		}

		// can delete events only for the following status
		if (calendarEvent.getApprovalStatus() != CalendarEvent.STATUS_APPROVED) {
			return false;
		}

		if (canDeleteRule != null && canDeleteRule.match(calendarEvent)) {
			return true;
		}
		return false;
	}

	/**
	 * Fetches the context's datasource once and reuses it. The cast requires it to be a
	 * CNWriteableDatasource.
	 */
	protected CNWriteableDatasource getDatasource() {
		if (dataSource == null) {
			ElbedorPortletContext context = getElbedorPortletContext();
			dataSource = (CNWriteableDatasource) context.getDatasource();
		}
		return dataSource;
	}

	/**
	 * Reset the search dates according to the difference between start and now,
	 * and end and now
	 */
	private void resetSearchDates() {
		searchStartGc = getCalendar();
		searchEndGc = getCalendar();

		resetFields(searchStartGc);
		resetFields(searchEndGc);

		// The offsets are added to the day of month, and the lenient calendar carries them across
		// months. On the 1st, an offset of -2 gives the second-last day of the previous month.
		searchStartGc.set(GregorianCalendar.DAY_OF_MONTH, searchStartGc.get(GregorianCalendar.DAY_OF_MONTH)
				+ searchStartDifference);

		searchEndGc.set(GregorianCalendar.DAY_OF_MONTH,
				searchEndGc.get(GregorianCalendar.DAY_OF_MONTH) + searchEndDifference);
	}

	/**
	 * Reset the hour, minute, second and milliseconds
	 * 
	 * @param gc GregorianCalendar object
	 */
	private void resetFields(GregorianCalendar gc) {
		gc.set(GregorianCalendar.HOUR_OF_DAY, 0);
		gc.set(GregorianCalendar.MINUTE, 0);
		gc.set(GregorianCalendar.SECOND, 0);
		gc.set(GregorianCalendar.MILLISECOND, 0);
	}

	/**
	 * return a string like "08"
	 * 
	 * @param value the number
	 * @return the number with at least two digits
	 */
	private String get2Digits(int value) {
		String result = value + "";
		if (result.length() < 2) {
			result = "0" + result;
		}
		return result;
	}

	/**
	 * Get a Calendar object, preconfigured for German
	 * 
	 * @return the GregorianCalendar Object
	 */
	public GregorianCalendar getCalendar() {
		// A new calendar at the current time with the German locale's week rules. These drive the
		// week numbers and the first day of the week in the views.
		return new GregorianCalendar(Locale.GERMAN);
	}

	/**
	 * Get the user id from the portal property "portal.user.userid"
	 * 
	 * @param context
	 * @return the user id
	 */
	public static String getUserId(ElbedorPortletContext context) {
		// Returns null when the property is unknown; the exception is only printed.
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

	public void setCanApprove(boolean canApprove) {
		this.canApprove = canApprove;
	}

	public boolean isCanCreate() {
		return canCreate;
	}

	public void setCanCreate(boolean canCreate) {
		this.canCreate = canCreate;
	}

	public boolean isCanEdit() {
		return canEdit;
	}

	public void setCanEdit(boolean canEdit) {
		this.canEdit = canEdit;
	}

	/**
	 * Get the java getter from SQL name ie. converts date_created to
	 * getDateCreated
	 * @param prefix the prefix
	 * @param field the field name
	 * @return the java getter
	 */
	public static String getJavaGetterFromSqlName(String prefix, String field) {
		// A null field gives "-".
		if (field == null) {
			return "-";
		}

		// test to see if the prefix is there
		if (field.startsWith(prefix + "_")) {
			field = field.replaceFirst(prefix, "");
		}
		if (!field.startsWith("_")) {
			field = "_" + field;
		}

		// Each pass upper-cases the character after the first underscore and drops that
		// underscore: "_date_created" becomes "Date_created", then "DateCreated", giving
		// "getDateCreated". A trailing underscore ends the loop and stays, so "date_" gives
		// "getDate_". On the 100th replacement the method returns "-".
		int replacements = 1;
		while (field.indexOf("_") > -1 && field.length() > field.indexOf("_") + 1) {
			String character = field.substring(field.indexOf("_") + 1, field.indexOf("_") + 2);
			field = field.replaceFirst("_" + character, character.toUpperCase());

			if (replacements == 100) {
				NodeLogger logger = NodeLogger.getNodeLogger(ElbedorCalendarModule.class);
				if (logger.isDebugEnabled())
					logger.debug("Probably entered an endless loop: " + field);
				return "-";
			}
			replacements++;
		}
		return "get" + field;
	}

	/**
	 * Get an object property by calling the given getter
	 * @param object the object
	 * @param getter the getter name
	 * @return the property
	 */
	public static Object getProperty(Object object, String getter) {
		// getDeclaredMethod finds only methods declared by the object's own class, not inherited
		// ones. Any failure, including a missing method or a null object, is printed and yields
		// null.
		try {
			return object.getClass().getDeclaredMethod(getter, (Class[]) null).invoke(object, (Object[]) null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Get property.
	 */
	public Object getProperty(String key) {
		// The parent's property wins. Only when it is null does "categories" yield the set of
		// category ids.
		Object o = super.getProperty(key);
		if (o != null) {
			return o;
		} else if ("categories".equals(key)) {
			return categories.keySet();
		} else {
			return null;
		}
	}

}

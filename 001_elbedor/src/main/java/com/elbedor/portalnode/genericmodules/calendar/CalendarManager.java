package com.elbedor.portalnode.genericmodules.calendar;

import com.elbedor.api.lib.datasource.Datasource;
import com.elbedor.api.lib.datasource.DatasourceException;
import com.elbedor.api.lib.datasource.DatasourceRecordSet;
import com.elbedor.api.lib.datasource.DatasourceRow;
import com.elbedor.api.lib.exception.UnknownPropertyException;
import com.elbedor.api.lib.resolving.Resolvable;
import com.elbedor.api.lib.rule.Rule;
import com.elbedor.api.lib.rule.RuleTree;
import com.elbedor.api.portalnode.portlet.ElbedorPortletContext;
import com.elbedor.lib.base.CMSUnavailableException;
import com.elbedor.lib.base.NodeIllegalArgumentException;
import com.elbedor.lib.content.ElbedorContentFactory;
import com.elbedor.lib.content.ElbedorContentObject;
import com.elbedor.lib.content.ElbedorContentObjectImpl;
import com.elbedor.lib.datasource.CNDatasourceRecordSet;
import com.elbedor.lib.datasource.CNDatasourceRow;
import com.elbedor.lib.datasource.CNWriteableDatasource;
import com.elbedor.lib.datasource.DefaultDatasourceInfo;
import com.elbedor.lib.log.NodeLogger;
import com.elbedor.lib.mail.MailSender;
import com.elbedor.portalnode.portal.ElbedorPortletURL;

import java.sql.SQLException;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;

/**
 * This class manages the calendar events. ( adding, editing, deleting and so on)
 */
public class CalendarManager {

	// the CNAttribute for the ceo object
	private static final String CONTENTID = "contentid";
	private static final String SUBJECT = "calendar_subject";
	private static final String CATEGORY = "calendar_category_id";
	private static final String LOCATION = "calendar_location";
	private static final String LINK = "calendar_link";
	private static final String STARTDATE = "calendar_start_date";
	private static final String ENDDATE = "calendar_end_date";
	private static final String ENTIREDAY = "calendar_entire_day";
	private static final String REPEAT_INTERVAL = "calendar_repeat_interval";
	private static final String REPEAT_UNIT = "calendar_repeat_unit";
	private static final String PRIVATE = "calendar_private_event";
	private static final String DESCRIPTION = "calendar_description";
	private static final String CREATOR_ID = "calendar_creator_id";
	private static final String CREATOR_EMAIL = "calendar_creator_email";
	private static final String EDITOR = "calendar_editor_id";
	private static final String EDITOR_EMAIL = "calendar_editor_email";
	private static final String STATUS = "calendar_approval_status";
	private static final String EDITED_VERSION_ID = "calendar_edited_version_id";
	private static final String TYPE = "calendar_type";
	private static final String PTP_ORGROLE = "calendar_ptp_orgrole";

	// this are the number of events to be fetched if we are in a teaser
	public static final int TEASER_DEFAULT_SIZE = 5;
	public static final int STATUS_FILTER_ALL = 0;
	public static final int STATUS_FILTER_ON_LINE = 1;
	public static final int STATUS_FILTER_WAITING_APPROVAL = 2;

	// ids and category ids are used as literals in the rule expressions
	private static final Pattern ID_LITERAL_PATTERN = Pattern.compile("\\d+(\\.\\d+)?");

	/**
	 * checks whether the given value can be used as an id literal in a rule
	 * 
	 * @param value
	 * @return true if the value is a numeric id or a content id
	 */
	private static boolean isIdLiteral(String value) {
		return value != null && ID_LITERAL_PATTERN.matcher(value.trim()).matches();
	}

	/**
	 * adds a calendar event
	 * 
	 * @param calendarEvent
	 * @return the id of the new inserted object
	 */
	public static String addCalendarEvent(ElbedorCalendarModule module, CalendarEvent calendarEvent,
			CNWriteableDatasource dataSource, ElbedorPortletContext context) {
		String eventId = null;

		if (!module.isCanCreate()) {
			return "";
		}

		calendarEvent.setCreatorId(getUserId(context));
		calendarEvent.setCreatorEmail(getUserEmail(context));
		calendarEvent.setEditorId(getUserId(context));
		calendarEvent.setEditorEmail(getUserEmail(context));

		try {

			// 1 = approved, 2 = added but not yet approved
			if (module.isCanApprove()) {
				calendarEvent
						.setApprovalStatus(1);
			} else {
				calendarEvent.setApprovalStatus(2);
			}

			// adding the event in the db

			eventId = addEvent(calendarEvent, dataSource, context);

			// notify all the approvers of this event

			if (calendarEvent.getApprovalStatus() == 2) {
				notifyApprovers(eventId, "add_approval_subject", "add_approval_body", context);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return eventId;
	}

	/**
	 * Deletes a series of calendar events
	 * 
	 * @param eventIds 
	 */
	public static void deleteCalendarEvents(ElbedorCalendarModule module, String[] eventIds,
			CNWriteableDatasource dataSource, ElbedorPortletContext context) {
		for (int i = 0; i < eventIds.length; i++)
			deleteCalendarEvent(module, eventIds[i], dataSource, context);

	}

	/**
	 * Deletes a calendar event
	 * 
	 * @param eventId
	 */
	public static void deleteCalendarEvent(ElbedorCalendarModule module, String eventId,
			CNWriteableDatasource dataSource, ElbedorPortletContext context) {

		CalendarEvent oldCalendarEvent = getCalendarEvent(module, eventId, dataSource,
				context);

		if (!module.isCanApprove() && !module.isCanEdit()) {
			if (!getUserId(context).equals(oldCalendarEvent.getCreatorId())) {
				return;
			}
		}

		try {

			CalendarEvent objToDelete = getCalendarEvent(module, eventId, dataSource, context);

			// if there is an edited version we delete it

			if (objToDelete.getEditedVersionId() != null
					&& !objToDelete.getEditedVersionId().trim().equals("")) {

				deleteEvent(objToDelete.getEditedVersionId(), dataSource, context);
			}

			// if the user can approve we delete the event
			if (module.isCanApprove()) {

				deleteEvent(eventId, dataSource, context);

			} else {

				// we must approve this deletition
				// set the status of the object to en erm.. unapproved delete

				objToDelete.setApprovalStatus(CalendarEvent.STATUS_WAITING_DELETE_APPROVAL);
				objToDelete.setEditorId(getUserId(context));
				objToDelete.setEditorEmail(getUserEmail(context));

				notifyApprovers(eventId, "delete_approval_subject", "delete_approval_body", context);

				editEvent(objToDelete, dataSource);

			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * edit the passed in calendar event
	 */
	public static String editCalendarEvent(ElbedorCalendarModule module, CalendarEvent calendarEvent,
			CNWriteableDatasource dataSource, ElbedorPortletContext context) {

		CalendarEvent oldCalendarEvent = getCalendarEvent(module, calendarEvent.getContentid(),
				dataSource, context);

		int approvalStatus = 0;

		if (!module.isCanEdit()) {
			if (!getUserId(context).equals(oldCalendarEvent.getCreatorId())) {
				return null;
			}
		}

		// 1 = approved, 3 = edited but not yet approved
		if (module.isCanApprove()) {

			approvalStatus = 1;

		} else {

			approvalStatus = 3;

		}

		String editedVersionId = calendarEvent.getContentid();

		try {

			// we first check to see if there are any edited versions that might
			// have to be deleted

			if (calendarEvent.getEditedVersionId() != null
					&& !calendarEvent.getEditedVersionId().trim().equals("")) {

				// delete the edited version
				deleteEvent(calendarEvent.getEditedVersionId(), dataSource, context);

			}

			if (approvalStatus == 1) {

				CalendarEvent oldVersion = getCalendarEvent(module, calendarEvent
						.getContentid(), dataSource, context);
				oldVersion.setApprovalStatus(1);
				oldVersion.setEditedVersionId(null);

				oldVersion.setCategoryId(calendarEvent.getCategoryId());
				oldVersion.setDescription(calendarEvent.getDescription());
				oldVersion.setEditorEmail(getUserEmail(context));
				oldVersion.setEditorId(getUserId(context));
				oldVersion.setEndDate(calendarEvent.getEndDate());
				oldVersion.setEntireDay(calendarEvent.isEntireDay());
				oldVersion.setLink(calendarEvent.getLink());
				oldVersion.setLocation(calendarEvent.getLocation());
				oldVersion.setPrivateEvent(calendarEvent.isPrivateEvent());
				oldVersion.setRepeatInterval(calendarEvent.getRepeatInterval());
				oldVersion.setRepeatUnit(calendarEvent.getRepeatUnit());
				oldVersion.setStartDate(calendarEvent.getStartDate());
				oldVersion.setSubject(calendarEvent.getSubject());
				oldVersion.setType(calendarEvent.getType());

				editEvent(oldVersion, dataSource);

			} else {
				// creating an edited version

				CalendarEvent newCeo = new CalendarEvent(calendarEvent);
				// old edit version
				CalendarEvent oldVersion = getCalendarEvent(module, calendarEvent
						.getContentid(), dataSource, context);

				// setting the status of the object to "edited but not approved"

				newCeo.setApprovalStatus(CalendarEvent.STATUS_WAITING_EDIT_APPROVAL);

				editedVersionId = addEvent(newCeo, dataSource, context);

				// setting the id of the edited version

				oldVersion.setEditedVersionId(editedVersionId);

				// edit the event

				editEvent(oldVersion, dataSource);

				// we notify the approvets somebody edited an object

				notifyApprovers(calendarEvent.getContentid(),
						"edit_approval_subject", "edit_approval_body", context);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return editedVersionId;
	}

	/**
	 * gets all the events from the startDate to the endDate and filter the list
	 * accordingly to the category
	 * 
	 * @param startDate
	 * @param endDate
	 * @param sortOrder
	 * @param category
	 * @param forTeaser
	 * @return a map with the events, the events pointing to the edited version
	 *         of the event
	 */
	private static Map getCalendarEvents(int maxEventsNo, long startDate, long endDate,
			int sortOrder, String category, boolean forTeaser, ElbedorCalendarModule module,
			CNWriteableDatasource dataSource, ElbedorPortletContext context) {

		if (category != null && !isIdLiteral(category)) {
			return new LinkedHashMap();
		}

		String rule = " object.obj_type == 81105"
				+ "&& (object." + STARTDATE + " < " + (endDate / 1000) + " && object." + ENDDATE
				+ " > " + (startDate / 1000) + " ) ";

		// filter the events by category and approval status

		if (!module.isCanApprove()) {
			rule += "&&( (object." + PRIVATE + " == false "
					+ (module.isCanEdit() ? ") " : "&&  object." + STATUS + " == 1) ") + "|| ( object."
					+ CalendarManager.CREATOR_ID + " == " + getUserId(context);

			rule += ") )";
		}

		if (forTeaser) {
			rule += "&&  object." + STATUS + " == 1";
		}

		if (category != null) {
			rule += " && object." + CATEGORY + " == " + category;
		}

		// we add the "filterEvents"rule
		Rule ruleObject = context.getRuleModuleParameter("filterEvents");
		rule += " && " + ruleObject.getRuleTree().getRuleString();

		// getting the primary list of events

		List primaryList = getEvents(dataSource, context, rule, STARTDATE, sortOrder);

		// the list with the generated
		// recurent events
		List repeatingEvents = getRepeatingEvents(maxEventsNo, startDate, endDate, category,
				forTeaser, module, dataSource, context);
		primaryList.addAll(repeatingEvents);

		// now this will have to be sorted

		TreeMap map = (forTeaser && sortOrder == Datasource.SORTORDER_DESC) ? new TreeMap(Collections.reverseOrder()) : new TreeMap();

		Iterator iter = primaryList.iterator();

		while (iter.hasNext()) {
			CalendarEvent ce = (CalendarEvent) iter.next();
			map.put(ce.getStartDate() + ce.getContentid(), ce);

		}

		/*
		 * The getEvents fetches 2 types of events the edits and the actual
		 * events we want to display only the actual events in the list the
		 * events that are unapproved edits will be pointed by their equivalent
		 * event in the list of all the unapproved modifications
		 */

		LinkedHashMap events = new LinkedHashMap();
		LinkedList unapprovedEdits = new LinkedList();

		// separate the events from the unapproved edits (status 3)

		Iterator sortedIt = map.values().iterator();
		while (sortedIt.hasNext()) {
			CalendarEvent ce = (CalendarEvent) sortedIt.next();
			if (ce.getApprovalStatus() != CalendarEvent.STATUS_WAITING_EDIT_APPROVAL) {
				events.put(ce, null);
			} else {
				unapprovedEdits.add(ce);
			}
		}

		/*
		 * if we are not in a teaser we take into consideration the list of
		 * unapproved edits else we ignore them
		 */
		if (!forTeaser) {
			Iterator eventIt = events.keySet().iterator();
			while (eventIt.hasNext()) {
				CalendarEvent ce = (CalendarEvent) eventIt.next();
				if (ce.getEditedVersionId() != null
						&& !ce.getEditedVersionId().trim().equals("")) {
					if (module.isCanApprove() || module.isCanEdit()) {

						if (unapprovedEdits != null && unapprovedEdits.size() > 0) {
							Iterator editIt = unapprovedEdits.iterator();
							while (editIt.hasNext()) {
								CalendarEvent editedVersion = (CalendarEvent) editIt.next();
								if (ce.getEditedVersionId().trim().equals(editedVersion.getContentid())) {
									events.put(ce, editedVersion);
									break;
								}
							}
						}
					}
				}
			}
		}
		return events;
	}

	/**
	 * Gets a list of events with the repeat unit different than none and with a
	 * date less than endDate. After fetching this list we will generate the
	 * repeaing events.
	 * 
	 * @param maxEventsNo -
	 *            the maximum number of events to be generated
	 * @param startDate -
	 *            the start date of the range for the repeating events
	 * @param endDate -
	 *            the end date of the range for the repeating events
	 * @param category -
	 *            only the events in this category will be generated
	 * @param forTeaser -
	 *            if ethe events are for a teaser
	 * @return a list with the events generated according to the repeat unit and
	 *         the repeat interval for each event that satisfies the criteria
	 */

	private static List getRepeatingEvents(int maxEventsNo, long startDate, long endDate,
			String category, boolean forTeaser, ElbedorCalendarModule module,
			CNWriteableDatasource dataSource, ElbedorPortletContext context) {

		if (category != null && !isIdLiteral(category)) {
			return new LinkedList();
		}

		String rule = " object.obj_type == 81105"
				+ "&& object." + STARTDATE + " < " + (endDate / 1000) + "&& object."
				+ REPEAT_UNIT + " != 0";

		// filter the events by category and approval status

		if (!module.isCanApprove()) {
			rule += "&&( (object." + PRIVATE + " == false "
					+ (module.isCanEdit() ? ") " : "&&  object." + STATUS + " == 1) ") + "|| ( object."
					+ CalendarManager.CREATOR_ID + " == " + getUserId(context);

			rule += ") )";
		}

		if (forTeaser) {
			rule += "&&  object." + STATUS + " == 1";
		}

		if (category != null) {
			rule += " && object." + CATEGORY + " == " + category;
		}

		// we add the "filterEvents"rule
		Rule ruleObject = context.getRuleModuleParameter("filterEvents");
		rule += " && " + ruleObject.getRuleTree().getRuleString();

		/*
		 * having this recurent events we will have to make one list of all the
		 * events between startDate and endDate
		 */
		LinkedList generatedEvents = new LinkedList();

		List recurentEvents = getEvents(dataSource, context, rule, STARTDATE, Datasource.SORTORDER_DESC);

		Iterator iter = recurentEvents.iterator();
		while (iter.hasNext()) {
			CalendarEvent ce = (CalendarEvent) iter.next();

			int repeatInterval = ce.getRepeatInterval();

			GregorianCalendar startDateCal = new GregorianCalendar();
			startDateCal.setTimeInMillis(startDate);

			GregorianCalendar endDateCal = new GregorianCalendar();
			endDateCal.setTimeInMillis(endDate);

			GregorianCalendar startTime = new GregorianCalendar();
			startTime.setTimeInMillis(ce.getStartDate());

			GregorianCalendar occurrence = new GregorianCalendar();
			occurrence.setTimeInMillis(startTime.getTimeInMillis());

			// getting the measuring unit
			int measureUnit = -1;

			switch (ce.getRepeatUnit()) {
			// RTE_CALENDAR_REPEATS_DAILY
				case CalendarEvent.REPEAT_UNIT_DAILY:
					measureUnit = GregorianCalendar.DAY_OF_YEAR;
					break;
				// RTE_CALENDAR_REPEATS_WEEKLY
				case CalendarEvent.REPEAT_UNIT_WEEKLY:
					measureUnit = GregorianCalendar.WEEK_OF_YEAR;
					break;
				// RTE_CALENDAR_REPEATS_MONTHLY
				case CalendarEvent.REPEAT_UNIT_MONTHLY:
					measureUnit = GregorianCalendar.MONTH;
					break;
				// RTE_CALENDAR_REPEATS_YEARLY
				case CalendarEvent.REPEAT_UNIT_ANNUALLY:
					measureUnit = GregorianCalendar.YEAR;
					break;

			}

			occurrence.add(measureUnit, repeatInterval);

			// we wind up to the start of the interval
			while (occurrence.before(startDateCal) && repeatInterval > 0) {
				occurrence.add(measureUnit, repeatInterval);
			}

			int i = 0;

			if (maxEventsNo == 0) {
				maxEventsNo = 400;
			}

			if (occurrence.before(endDateCal)) {
				do {
					i++;

					CalendarEvent generated = new CalendarEvent(ce);
					generated.setApprovalStatus(ce.getApprovalStatus());
					generated.setStartDate(occurrence.getTimeInMillis());
					generated.setEndDate(generated.getStartDate()
							+ (ce.getEndDate() - ce.getStartDate()));
					generated.setContentid(ce.getContentid());
					generatedEvents.add(generated);
					occurrence.add(measureUnit, repeatInterval);

				} while (occurrence.before(endDateCal) && i <= maxEventsNo
						&& repeatInterval > 0);
			}
		}

		return generatedEvents;
	}

	/**
	 * gets the next limit number of events within one year from today sorted
	 * accordingly to the passed in order.
	 * 
	 * @param limit
	 * @param sortOrder
	 * @return a List with the next limit events.
	 */
	public static List getTeaserEvents(int limit, String sortOrder, ElbedorCalendarModule module,
			CNWriteableDatasource dataSource, ElbedorPortletContext context) {

		int sort = Datasource.SORTORDER_ASC;

		if (sortOrder.equalsIgnoreCase("descending")) {
			sort = Datasource.SORTORDER_DESC;
		}

		Calendar cal = new GregorianCalendar();
		cal.set(Calendar.HOUR_OF_DAY, 0);
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.SECOND, 0);

		long startDate = cal.getTimeInMillis();
		// stopping now for one year
		cal.add(Calendar.YEAR, 1);

		long endDate = cal.getTimeInMillis();

		// getting all the events for the next year
		Map allEvents = getCalendarEvents(limit, startDate, endDate, sort, null, true, module,
				dataSource, context);

		// from this we keep only the first limit events
		List finalList = new LinkedList();
		Iterator it = allEvents.keySet().iterator();
		int i = 0;
		while (it.hasNext() && ++i <= limit) {
			finalList.add(it.next());
		}

		return finalList;
	}

	/**
	 * gets all the events from the specified day.
	 * 
	 * @param dayOfWeek
	 * @return a list with all the events from the specified day
	 */
	public static Map getDayEvents(ElbedorCalendarModule module, Date dayOfWeek,
			CNWriteableDatasource dataSource, ElbedorPortletContext context) {
		Calendar cal = GregorianCalendar.getInstance();
		cal.setFirstDayOfWeek(Calendar.MONDAY);
		cal.setTime(dayOfWeek);
		// taking the beggining and the end of the day
		cal.set(Calendar.HOUR_OF_DAY, 0);
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.SECOND, 0);
		long startDate = cal.getTimeInMillis();
		cal.add(Calendar.HOUR_OF_DAY, 24);
		long endDate = cal.getTimeInMillis();

		Map events = getCalendarEvents(0, startDate, endDate, Datasource.SORTORDER_DESC, null,
				false, module, dataSource, context);

		return events;
	}

	/**
	 * gets all the events from the specified week.
	 * 
	 * @param weekStart
	 * @return a list with all the events from the specified week
	 */
	public static Map getWeekEvents(ElbedorCalendarModule module, Date weekStart,
			CNWriteableDatasource dataSource, ElbedorPortletContext context) {

		if (weekStart == null) {
			NodeLogger.getLogger(CalendarManager.class).warn(weekStart + " is an invalid date.");
			return null;
		}

		Calendar cal = GregorianCalendar.getInstance();
		cal.setFirstDayOfWeek(Calendar.MONDAY);
		cal.setTime(weekStart);
		// taking the beggining and the end of the week
		cal.set(Calendar.DAY_OF_WEEK, cal.getFirstDayOfWeek());
		cal.set(Calendar.HOUR_OF_DAY, 0);
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.SECOND, 0);
		long startDate = cal.getTimeInMillis();
		cal.add(Calendar.WEEK_OF_YEAR, 1);
		cal.add(Calendar.SECOND, -1);
		long endDate = cal.getTimeInMillis();

		Map events = getCalendarEvents(0, startDate, endDate, Datasource.SORTORDER_DESC, null,
				false, module, dataSource, context);

		return events;
	}

	/**
	 * gets all the events during the specified month.
	 * 
	 * @param month
	 * @return the events during the specified month
	 */
	public static Map getMonthEvents(ElbedorCalendarModule module, Date month,
			CNWriteableDatasource dataSource, ElbedorPortletContext context) {

		Calendar cal = GregorianCalendar.getInstance();
		cal.setTime(month);

		// taking the beggining and the end of the month
		cal.set(Calendar.DAY_OF_MONTH, 1);
		cal.set(Calendar.HOUR_OF_DAY, 0);
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.SECOND, 0);
		long startDate = cal.getTimeInMillis();
		cal.add(Calendar.MONTH, 1);
		cal.add(Calendar.SECOND, -1);
		long endDate = cal.getTimeInMillis();

		Map events = getCalendarEvents(0, startDate, endDate, Datasource.SORTORDER_DESC, null,
				false, module, dataSource, context);

		return events;
	}

	/**
	 * extracts and returns a calendar event object with a specific id
	 * 
	 * @param Id
	 * @return a ceo with a specific id
	 */
	public static CalendarEvent getCalendarEvent(ElbedorCalendarModule module, String Id,
			CNWriteableDatasource dataSource, ElbedorPortletContext context) {

		CalendarEvent ceo = new CalendarEvent();

		if (Id != null && !isIdLiteral(Id)) {
			return ceo;
		}

		StringBuffer rule = new StringBuffer();

		rule.append("object." + CalendarManager.CONTENTID + " == " + Id);

		String canSeeRule = context.getStringModuleParameter("canSeeRule");
		if (canSeeRule != null && canSeeRule.length() > 0) {
			if (canSeeRule.trim().startsWith("&&")) {
				rule.append(" ");
				rule.append(canSeeRule);
			} else {
				rule.append(" && ");
				rule.append(canSeeRule);
			}
		}

		List l = getEvents(dataSource, context, rule.toString(), STARTDATE, Datasource.SORTORDER_DESC);

		if (l.size() == 1) {
			ceo = (CalendarEvent) l.get(0);
		}

		return ceo;
	}

	/**
	 * Gets the events of the given period and category and filters them by
	 * the search parameters
	 * 
	 * @param startDate
	 * @param endDate
	 * @param searchPattern
	 * @param categoryId
	 * @param showPrivateToo
	 * @param statusFilter
	 * @param searchFields
	 *            - map with the search fields
	 * @return the events matching the search parameters
	 */
	public static Map getMatchingEvents(long startDate, long endDate, String searchPattern,
			String categoryId, boolean showPrivateToo, int statusFilter, Map searchFields,
			ElbedorCalendarModule module, CNWriteableDatasource dataSource,
			ElbedorPortletContext context) {

		// get all the events matching the start and the en date and the
		// category from the given period of time
		Map events = getCalendarEvents(0, startDate, endDate, Datasource.SORTORDER_ASC, categoryId,
				false, module, dataSource, context);

		LinkedHashMap matchingEvents = new LinkedHashMap();

		Iterator it = events.keySet().iterator();

		String pattern = ".*" + (searchPattern == null ? "" : Pattern.quote(searchPattern)) + ".*";

		try {
			Pattern p = Pattern.compile(pattern, Pattern.CASE_INSENSITIVE | Pattern.MULTILINE);

			// apply conditions

			while (it.hasNext()) {
				CalendarEvent event = (CalendarEvent) it.next();

				CalendarEvent editedVersion = (CalendarEvent) events.get(event);

				// private event check then skip
				if (!showPrivateToo && event.isPrivateEvent()) {
					continue;
				}

				// checking on line and waiting approval
				switch (statusFilter) {
				// STATUS_FILTER_WON_LINE
					case STATUS_FILTER_ON_LINE:
						if (event.getApprovalStatus() != 1) {
							continue;
						}
						break;
					// STATUS_FILTER_WAITING_APPROVAL
					case STATUS_FILTER_WAITING_APPROVAL:
						if (event.getApprovalStatus() == 1
								|| event.getApprovalStatus() == 0) {
							continue;
						}
						break;
				}

				if (searchFields.get("description") != null) {

					String description = event.getDescription() == null ? "" : event.getDescription();

					if (editedVersion != null) {
						description += editedVersion.getDescription();
					}

					if (p.matcher(description).find()) {
						matchingEvents.put(event, editedVersion);
						continue;
					}

				}

				if (searchFields.get("subject") != null) {
					String subject = event.getSubject() == null ? "" : event.getSubject();

					if (editedVersion != null) {
						subject += editedVersion.getSubject();
					}

					if (p.matcher(subject).find()) {
						matchingEvents.put(event, editedVersion);
						continue;
					}

				}

				if (searchFields.get("location") != null) {

					String location = event.getLocation() == null ? "" : event.getLocation();
					if (editedVersion != null) {
						location += editedVersion.getLocation();
					}

					if (p.matcher(location).find()) {
						matchingEvents.put(event, editedVersion);
						continue;
					}

				}

			}

		} catch (RuntimeException e) {
			e.printStackTrace();
		}

		return matchingEvents;
	}

	/**
	 * This method approves the calendar event object by setting the approved
	 * flag.
	 */
	public static void approveCalendarEvents(ElbedorCalendarModule module, String[] ids,
			CNWriteableDatasource dataSource, ElbedorPortletContext context) {
		for (int i = 0; i < ids.length; i++)
			approveCalendarEvent(module, ids[i], dataSource, context);
	}

	public static void approveCalendarEvent(ElbedorCalendarModule module, String id,
			CNWriteableDatasource dataSource, ElbedorPortletContext context) {

		// if the module cannot approve the event the approving will not be
		// executed
		if (!module.isCanApprove())
			return;

		if (id == null)
			return;

		try {

			CalendarEvent ceoOld = getOriginalVersion(id, dataSource, context);

			CalendarEvent ceoNew = getCalendarEvent(module, id, dataSource, context);

			switch (ceoNew.getApprovalStatus()) {
				// unapproved add
				case 2:
					ceoNew.setApprovalStatus(1);
					editEvent(ceoNew, dataSource);
					break;

				// unapproved edit
				case 3:
					CalendarEvent ceoEdited = getCalendarEvent(module, id, dataSource, context);
					ceoOld.setDescription(ceoEdited.getDescription());
					ceoOld.setSubject(ceoEdited.getSubject());
					ceoOld.setCategoryId(ceoEdited.getCategoryId());
					ceoOld.setEndDate(ceoEdited.getEndDate());
					ceoOld.setEntireDay(ceoEdited.isEntireDay());
					ceoOld.setLink(ceoEdited.getLink());
					ceoOld.setLocation(ceoEdited.getLocation());
					ceoOld.setPrivateEvent(ceoEdited.isPrivateEvent());
					ceoOld.setRepeatInterval(ceoEdited.getRepeatInterval());
					ceoOld.setRepeatUnit(ceoEdited.getRepeatUnit());
					ceoOld.setStartDate(ceoEdited.getStartDate());
					ceoOld.setType(ceoEdited.getType());
					ceoOld.setEditorId(ceoEdited.getCreatorId());
					ceoOld.setEditorEmail(ceoEdited.getCreatorEmail());
					ceoOld.setEditedVersionId(null);
					deleteEvent(ceoEdited.getContentid(), dataSource, context);
					editEvent(ceoOld, dataSource);
					break;

				// unapproved delete
				case 4:
					// if there is an edited version we delete it
					// I don't think we have to do this because all the
					// editions of an object are disable when it is marked as
					// unapproved delete
					if (ceoNew.getEditedVersionId() != null
							&& !ceoNew.getEditedVersionId().trim().equals("")) {
						deleteEvent(ceoNew.getEditedVersionId(), dataSource, context);
					}
					deleteCalendarEvent(module, id, dataSource, context);
					break;

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void rejectCalendarEvents(ElbedorCalendarModule module, String[] ids,
			CNWriteableDatasource dataSource, ElbedorPortletContext context) {
		for (int i = 0; i < ids.length; i++)
			rejectCalendarEvent(module, ids[i], dataSource, context);

	}

	public static void rejectCalendarEvent(ElbedorCalendarModule module, String id,
			CNWriteableDatasource dataSource, ElbedorPortletContext context) {

		// if the module cannot approve the event the reject will not be executed
		if (!module.isCanApprove())
			return;

		if (id == null)
			return;

		ElbedorContentObject obj = null;

		try {
			obj = ElbedorContentFactory.createContentObject(id, dataSource.getHandle()
					.getDBHandle());

			ElbedorContentObjectImpl.prefillContentObjects(dataSource, new ElbedorContentObject[] {
					obj
			}, new String[] {});

			int approvalStatus = Integer.parseInt("" + obj.getAttribute(STATUS));

			switch (approvalStatus) {
				// unapproved add
				case 2:
					// when the event is rejected we delete the event from the
					// db
					deleteEvent(id, dataSource, context);
					break;

				// unapproved edit
				case 3:
					// the only thing we have to do is deleting the edited
					// version and setting the status of the object to
					// approved

					deleteEvent(id, dataSource, context);

					CalendarEvent ce = getOriginalVersion(id, dataSource, context);

					ce.setEditedVersionId(null);
					ce.setApprovalStatus(1);
					editEvent(ce, dataSource);

					break;

				// unapproved delete
				case 4:

					CalendarEvent markedEvent = getCalendarEvent(module, id, dataSource, context);
					// we put the status back to approved
					markedEvent.setApprovalStatus(1);
					editEvent(markedEvent, dataSource);

					break;

			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * 
	 * extracts the reference to the original event from an edited version of
	 * the event
	 * 
	 * @param editedVersionId
	 * @return the reference to the original event
	 */
	private static CalendarEvent getOriginalVersion(String editedVersionId,
			CNWriteableDatasource dataSource, ElbedorPortletContext context) {
		CalendarEvent ce = null;

		if (editedVersionId != null && !isIdLiteral(editedVersionId)) {
			return ce;
		}

		String rule = "object." + EDITED_VERSION_ID + " == " + editedVersionId;

		List events = getEvents(dataSource, context, rule, CONTENTID, Datasource.SORTORDER_ASC);

		Iterator it = events.iterator();

		if (it.hasNext()) {
			ce = (CalendarEvent) it.next();
		}

		return ce;
	}

	/**
	 * gets the attribute names that will populate the result set of an
	 * datasource request on the calendar event object type
	 * 
	 * @return array with attributes
	 */
	private static String[] getAttributeNames() {

		return new String[] { CONTENTID, SUBJECT, CATEGORY, LOCATION, LINK, STARTDATE, ENDDATE,
				ENTIREDAY, REPEAT_INTERVAL, REPEAT_UNIT, PRIVATE, DESCRIPTION, CREATOR_ID,
				CREATOR_EMAIL, EDITOR, EDITOR_EMAIL, STATUS, EDITED_VERSION_ID, TYPE, PTP_ORGROLE };

	}

	public static LinkedList fetchEvents(DatasourceRecordSet dsRecordSet) {

		LinkedList al = new LinkedList();
		Iterator it = dsRecordSet.iterator();

		while (it.hasNext()) {
			DatasourceRow dsr = (DatasourceRow) it.next();
			CalendarEvent calendarEvent = new CalendarEvent();
			calendarEvent.setContentid(dsr.getString(CONTENTID));
			calendarEvent.setSubject(dsr.getString(SUBJECT));
			calendarEvent.setCategoryId(dsr.getString(CATEGORY));
			calendarEvent.setLocation(dsr.getString(LOCATION));
			calendarEvent.setLink(dsr.getString(LINK));
			// we mulitply with 1000 the number because is returned in seconds

			calendarEvent.setStartDate(dsr.getLong(STARTDATE) * 1000);
			calendarEvent.setEndDate(dsr.getLong(ENDDATE) * 1000);
			calendarEvent.setEntireDay((Boolean.valueOf(dsr.getString(ENTIREDAY))).booleanValue());

			calendarEvent.setRepeatInterval((Integer.parseInt(dsr.getString(REPEAT_INTERVAL))));

			calendarEvent.setRepeatUnit(dsr.getInt(REPEAT_UNIT));

			calendarEvent.setPrivateEvent((Boolean.valueOf(dsr.getString(PRIVATE)))
					.booleanValue());

			calendarEvent.setDescription(dsr.getString(DESCRIPTION));

			calendarEvent.setCreatorId(dsr.getString(CREATOR_ID));

			calendarEvent.setCreatorEmail(dsr.getString(CREATOR_EMAIL));

			calendarEvent.setEditorId(dsr.getString(EDITOR));

			calendarEvent.setEditorEmail(dsr.getString(EDITOR_EMAIL));

			calendarEvent.setApprovalStatus((Integer.parseInt(dsr.getString(STATUS))));

			calendarEvent.setEditedVersionId(dsr.getString(EDITED_VERSION_ID));

			calendarEvent.setType(dsr.getString(TYPE));

			calendarEvent.setPtpOrgrole(dsr.getString(PTP_ORGROLE));

			al.add(calendarEvent);
		}

		return al;
	}

	private static void notifyApprovers(String eventId, String subjectParameter,
			String bodyParameter, ElbedorPortletContext context) {
		Logger logger = NodeLogger.getLogger(CalendarManager.class);
		if (logger.isDebugEnabled())
			logger.debug("We notify the admins that the user made an request that needs approval");

		String from = context.getStringModuleParameter("mailFrom");
		String to = context.getStringModuleParameter("mailTo");
		String host = context.getStringModuleParameter("mailHost");
		String subject = context.getStringModuleParameter(subjectParameter);
		String body = context.getStringModuleParameter(bodyParameter);

		context.getStringModuleParameter("serverHost");

		ElbedorPortletURL eventLink = (ElbedorPortletURL) context.createActionURL();

		eventLink.setParameter("action", "viewEventDetails");

		eventLink.setParameter("eventId", eventId);

		body = body
				+ "\n "
				+ " <html> <body><a href='"
				+ eventLink.toString(true)
				+ "'> Go to the event ! </a> </body> </html>";

		try {
			MailSender.sendSimpleMail(host, to, null, from, subject, body);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static String getUserFullName(ElbedorPortletContext context) {
		String fullName = null;

		try {
			Object object = context.resolvePortalProperty("portal.user.CN");
			fullName = object.toString();

		} catch (UnknownPropertyException e) {
			e.printStackTrace();
		}

		return fullName;
	}

	public static String getUserEmail(ElbedorPortletContext context) {
		String email = null;
		try {
			Object object = context.resolvePortalProperty("portal.user.MAIL");
			email = object.toString();
		} catch (UnknownPropertyException e) {
			e.printStackTrace();
		}

		return email;
	}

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

	// ------------------------------- DB methods
	// UTILS ------------------------------------------

	private static String addEvent(CalendarEvent calendarEvent,
			CNWriteableDatasource dataSource, ElbedorPortletContext context) throws Exception {
		CNDatasourceRecordSet rs = new CNDatasourceRecordSet(dataSource);

		dataSource.setAttributeNames(getAttributeNames());

		calendarEvent.setCreatorId(getUserId(context));

		calendarEvent.setCreatorEmail(getUserEmail(context));

		ElbedorContentObject obj = null;

		obj = ElbedorContentFactory.createContentObject(81105, dataSource.getHandle()
				.getDBHandle());

		populateEvent(calendarEvent, obj);

		rs.add(new CNDatasourceRow(obj));
		DefaultDatasourceInfo ddsi = (DefaultDatasourceInfo) dataSource.insert(rs);
		if (ddsi.getAffectedRecordCount() < 1) {
			return null;
		}
		Collection rset = ddsi.getAffectedRecords();
		return (String) ((Resolvable) rset.iterator().next()).get(CONTENTID);

	}

	private static void deleteEvent(String objectId, CNWriteableDatasource dataSource,
			ElbedorPortletContext context) throws NodeIllegalArgumentException,
			CMSUnavailableException, DatasourceException {

		ElbedorContentObject obj = null;

		CNDatasourceRecordSet rs = new CNDatasourceRecordSet(dataSource);

		dataSource.setAttributeNames(getAttributeNames());

		// now reading the object and deleting it

		obj = ElbedorContentFactory.createContentObject(objectId, dataSource.getHandle()
				.getDBHandle());

		ElbedorContentObjectImpl.prefillContentObjects(dataSource, new ElbedorContentObject[] {
				obj
		}, new String[] {});

		rs = new CNDatasourceRecordSet(dataSource);
		rs.add(new CNDatasourceRow(obj));
		dataSource.delete(rs);

	}

	private static void editEvent(CalendarEvent ceo, CNWriteableDatasource dataSource)
			throws CMSUnavailableException, NodeIllegalArgumentException, DatasourceException,
			SQLException {

		ElbedorContentObject obj = null;

		CNDatasourceRecordSet rs = new CNDatasourceRecordSet(dataSource);

		obj = ElbedorContentFactory.createContentObject(ceo.getContentid(), dataSource
				.getHandle().getDBHandle());
		ElbedorContentObjectImpl.prefillContentObjects(dataSource, new ElbedorContentObject[] {
				obj
		}, new String[] {});

		populateEvent(ceo, obj);

		rs.add(new CNDatasourceRow(obj));

		dataSource.update(rs);
	}

	private static void populateEvent(CalendarEvent calendarEvent, ElbedorContentObject obj) {
		try {
			obj.setAttribute(SUBJECT, calendarEvent.getSubject());
			obj.setAttribute(CATEGORY, calendarEvent.getCategoryId());
			obj.setAttribute(LOCATION, calendarEvent.getLocation());
			obj.setAttribute(LINK, calendarEvent.getLink());
			obj.setAttribute(STARTDATE, new Long(calendarEvent.getStartDate() / 1000));
			obj.setAttribute(ENDDATE, new Long(calendarEvent.getEndDate() / 1000));
			obj.setAttribute(ENTIREDAY, "" + calendarEvent.isEntireDay());

			obj.setAttribute(REPEAT_INTERVAL, "" + calendarEvent.getRepeatInterval());

			obj.setAttribute(REPEAT_UNIT, "" + calendarEvent.getRepeatUnit());

			obj.setAttribute(PRIVATE, "" + calendarEvent.isPrivateEvent());
			obj.setAttribute(DESCRIPTION, calendarEvent.getDescription());
			obj.setAttribute(CREATOR_ID, calendarEvent.getCreatorId());
			obj.setAttribute(CREATOR_EMAIL, calendarEvent.getCreatorEmail());
			obj.setAttribute(EDITOR, calendarEvent.getEditorId());
			obj.setAttribute(EDITOR_EMAIL, calendarEvent.getEditorEmail());
			obj.setAttribute(STATUS, "" + calendarEvent.getApprovalStatus());
			obj.setAttribute(EDITED_VERSION_ID, calendarEvent.getEditedVersionId());
			obj.setAttribute(TYPE, calendarEvent.getType());
			obj.setAttribute(PTP_ORGROLE, calendarEvent.getPtpOrgrole());

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	private static List getEvents(CNWriteableDatasource dataSource,
			ElbedorPortletContext context, String rule, String orderBy, int sortOrder) {
		LinkedList calendarEventList = new LinkedList();
		// filtering with rule
		RuleTree ruletree = context.createPortalRuleTree();

		try {
			ruletree.parse(rule);
			if (dataSource != null) {
				dataSource.setRuleTree(ruletree);
				DatasourceRecordSet dsRecordSet = (DatasourceRecordSet) dataSource.getResult(0, 0,
						orderBy, sortOrder);
				calendarEventList = CalendarManager.fetchEvents(dsRecordSet);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return calendarEventList;
	}
}

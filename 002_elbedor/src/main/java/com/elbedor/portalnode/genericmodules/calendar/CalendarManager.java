/*
 * Manages calendar events kept as content objects in a writeable datasource: it creates, edits,
 * deletes, approves and rejects them, and answers queries over date ranges. Every write passes
 * through addEvent, editEvent or deleteEvent, which convert between CalendarEvent and content
 * object attributes using populateEvent and fetchEvents. Every read builds a rule string that
 * getEvents parses and runs. Users without the approve right leave pending records behind: a new
 * event waiting for approval, an edit stored as a separate copy linked through the edited version
 * id, or a deletion flag. An approver later resolves these with approve or reject, and
 * notifyApprovers mails approvers whenever such a record appears. Dates are stored in seconds but
 * held in milliseconds inside CalendarEvent.
 */
package com.elbedor.portalnode.genericmodules.calendar;

import com.elbedor.api.lib.datasource.Datasource;
import com.elbedor.api.lib.datasource.DatasourceException;
import com.elbedor.api.lib.datasource.DatasourceRecordSet;
import com.elbedor.api.lib.datasource.DatasourceRow;
import com.elbedor.api.lib.etc.ObjectTransformer;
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
 * Holds only static methods and constants, with no instance state; the module, datasource and
 * portlet context are passed into each call.
 */
public class CalendarManager {

	/**
	 * DataSource object attributes.
	 */
	private static final String CONTENTID = "contentid";
	/**
	 * Attribute names of the stored content object. populateEvent writes each of them except
	 * contentid, and fetchEvents reads each of them back.
	 */
	private static final String SUBJECT = "calendar_subject";
	private static final String CATEGORY = "calendar_category_id";
	private static final String LOCATION = "calendar_location";
	private static final String LINK = "calendar_link";
	/**
	 * Both dates are stored as seconds since the epoch, and the rule strings compare against
	 * seconds. For example, 1,000,500 ms is stored as 1000 and read back as 1,000,000 ms, so
	 * sub-second precision is lost.
	 */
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

	public static final int TEASER_DEFAULT_SIZE = 5;

	/**
	 * Approval status. If you add some statuses please 
	 * modify the filtering on CalendarManager.getCalendarEvents(...)  
	 */
	public final static int STATUS_FILTER_ALL = 0;
	/**
	 * These values are written to the approval status attribute as text. CalendarEvent defines
	 * further values for pending edits and deletions. STATUS_FILTER_ALL (0) also serves as the "no
	 * filter" choice in getMatchingEvents.
	 */
	public final static int STATUS_FILTER_ON_LINE = 1;
	public final static int STATUS_FILTER_WAITING_APPROVAL = 2;

	/**
	 * Returns "" when the module denies create, and null when the insert affected no record or
	 * threw before the id was assigned. Otherwise it returns the contentid of the new record.
	 */
	public static String addCalendarEvent(ElbedorCalendarModule module, CalendarEvent calendarEventObject, CNWriteableDatasource writeableDatasource, ElbedorPortletContext context) {
		String addedEventId = null;
		if (!module.isCanCreate()) {
			return "";
		}

		// Creator and editor both become the current user. addEvent sets the creator again from
		// the same context.
		calendarEventObject.setCreatorId(getUserId(context));
		calendarEventObject.setCreatorEmail(getUserEmail(context));
		calendarEventObject.setEditorId(getUserId(context));
		calendarEventObject.setEditorEmail(getUserEmail(context));

		try {
			// The status must be set before addEvent, because populateEvent copies it into the
			// stored object. Events from approvers go online at once.
			if (module.isCanApprove()) {
				calendarEventObject.setApprovalStatus(STATUS_FILTER_ON_LINE);
			} else {
				calendarEventObject.setApprovalStatus(STATUS_FILTER_WAITING_APPROVAL);
			}

			addedEventId = addEvent(calendarEventObject, writeableDatasource, context);
			// Approvers are notified only after the insert, so the mail link can carry the new
			// contentid.
			if (calendarEventObject.getApprovalStatus() == STATUS_FILTER_WAITING_APPROVAL) {
				notifyApprovers(addedEventId, "add_approval_subject", "add_approval_body", context);
			}
		} catch (Exception e) {
			// Exceptions are printed, not rethrown. If only the mail step failed, the caller still
			// receives the new id.
			e.printStackTrace();
		}
		return addedEventId;
	}

	/**
	 * Each id goes through the full permission check and approval flow of deleteCalendarEvent, one
	 * after another in array order.
	 */
	public static void deleteCalendarEvents(ElbedorCalendarModule module, String[] ceIds, CNWriteableDatasource writeableDatasource, ElbedorPortletContext context) {
		for (int i = 0; i < ceIds.length; i++) {
			deleteCalendarEvent(module, ceIds[i], writeableDatasource, context);
		}
	}

	/**
	 * Users with the approve or edit right, and the event's creator, may delete. Approvers remove
	 * the record at once; everyone else only flags it for an approver. In both cases any pending
	 * edited copy is deleted first.
	 */
	public static void deleteCalendarEvent(ElbedorCalendarModule module, String id, CNWriteableDatasource writeableDatasource, ElbedorPortletContext context) {

		// getCalendarEvent returns a freshly constructed CalendarEvent when it does not find
		// exactly one match, so the creator id compared below can be unset.
		CalendarEvent oldCalendarEvent = getCalendarEvent(module, id, writeableDatasource, context);

		if (!module.isCanApprove() && !module.isCanEdit() && !getUserId(context).equals(oldCalendarEvent.getCreatorId())) {
			return;
		}
		try {
			CalendarEvent objToDelete = getCalendarEvent(module, id, writeableDatasource, context);

			// Removing the linked copy first keeps it from lingering without an original that
			// refers to it.
			if (objToDelete.getEditedVersionId() != null && !objToDelete.getEditedVersionId().trim().equals("")) {
				deleteEvent(objToDelete.getEditedVersionId(), writeableDatasource, context);
			}

			if (module.isCanApprove()) {
				deleteEvent(id, writeableDatasource, context);
			} else {
				// mark the event for deletion, an approver has to confirm it
				objToDelete.setApprovalStatus(CalendarEvent.STATUS_WAITING_DELETE_APPROVAL);
				objToDelete.setEditorId(getUserId(context));
				objToDelete.setEditorEmail(getUserEmail(context));
				// notifyApprovers catches its own mail errors, so editEvent still saves the flag
				// if sending fails.
				notifyApprovers(id, "delete_approval_subject", "delete_approval_body", context);
				editEvent(objToDelete, writeableDatasource);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns null without rights. Approvers overwrite the original in place and get its contentid
	 * back. Other users get a new copy with edit-waiting status, linked from the original, and
	 * receive the copy's id.
	 */
	public static String editCalendarEvent(ElbedorCalendarModule module, CalendarEvent newCalendarEvent, CNWriteableDatasource writeableDatasource, ElbedorPortletContext context) {

		CalendarEvent oldCalendarEvent = getCalendarEvent(module, newCalendarEvent.getContentid(), writeableDatasource, context);
		int approvalStatus = 0;

		// Unlike deletion, the approve right alone does not allow editing; the user needs the edit
		// right or must be the creator.
		if (!module.isCanEdit() && !getUserId(context).equals(oldCalendarEvent.getCreatorId())) {
			return null;
		}

		if (module.isCanApprove()) {
			approvalStatus = STATUS_FILTER_ON_LINE;
		} else {
			// edited version waiting for approval
			approvalStatus = CalendarEvent.STATUS_WAITING_EDIT_APPROVAL;
		}

		// The default result is the original's id; the non-approver branch replaces it with the
		// copy's id.
		String editedVersionId = newCalendarEvent.getContentid();

		try {

			// The pending copy referenced by the incoming event is removed first, so each edit
			// replaces the earlier pending one instead of piling up copies.
			if (newCalendarEvent.getEditedVersionId() != null && !newCalendarEvent.getEditedVersionId().trim().equals("")) {
				deleteEvent(newCalendarEvent.getEditedVersionId(), writeableDatasource, context);
			}

			if (approvalStatus == STATUS_FILTER_ON_LINE) {

				// The stored record is reloaded so that fields not copied below, such as creator
				// and ptp orgrole, keep their stored values.
				CalendarEvent oldVersion = getCalendarEvent(module, newCalendarEvent.getContentid(), writeableDatasource, context);
				oldVersion.setApprovalStatus(STATUS_FILTER_ON_LINE);
				// its edited version was deleted above
				oldVersion.setEditedVersionId(null);
				oldVersion.setCategoryId(newCalendarEvent.getCategoryId());
				oldVersion.setDescription(newCalendarEvent.getDescription());
				oldVersion.setEditorEmail(getUserEmail(context));
				oldVersion.setEditorId(getUserId(context));
				oldVersion.setEndDate(newCalendarEvent.getEndDate());
				oldVersion.setEntireDay(newCalendarEvent.isEntireDay());
				oldVersion.setLink(newCalendarEvent.getLink());
				oldVersion.setLocation(newCalendarEvent.getLocation());
				oldVersion.setPrivateEvent(newCalendarEvent.isPrivateEvent());
				oldVersion.setRepeatInterval(newCalendarEvent.getRepeatInterval());
				oldVersion.setRepeatUnit(newCalendarEvent.getRepeatUnit());
				oldVersion.setStartDate(newCalendarEvent.getStartDate());
				oldVersion.setSubject(newCalendarEvent.getSubject());
				oldVersion.setType(newCalendarEvent.getType());
				editEvent(oldVersion, writeableDatasource);

			} else {
				// addEvent gives the copy its own contentid and sets its creator to the current
				// user. approveCalendarEvent later uses that creator as the original's editor.
				CalendarEvent newCeo = new CalendarEvent(newCalendarEvent);
				CalendarEvent oldVersion = getCalendarEvent(module, newCalendarEvent.getContentid(), writeableDatasource, context);
				newCeo.setApprovalStatus(CalendarEvent.STATUS_WAITING_EDIT_APPROVAL);
				editedVersionId = addEvent(newCeo, writeableDatasource, context);
				// Only the link changes on the original; its status and content stay as they were
				// until an approver decides.
				oldVersion.setEditedVersionId(editedVersionId);
				editEvent(oldVersion, writeableDatasource);
				// The mail links to the original's id, not to the copy.
				notifyApprovers(newCalendarEvent.getContentid(), "edit_approval_subject", "edit_approval_body", context);

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return editedVersionId;
	}

	/**
	 * Returns a map ordered by start date. Each key is an event or a generated occurrence, and its
	 * value is the pending edited copy, or null. Results of the range query and occurrences from
	 * getRepeatingEvents are merged here.
	 */
	private static Map getCalendarEvents(int maxEventsNo, long startDateInMilis, long endDateInMilis, int order, String categoryId, boolean justOnLine, ElbedorCalendarModule module, CNWriteableDatasource writeableDatasource, ElbedorPortletContext context) {

		// Overlap test in seconds: the event starts before the range ends and ends after the range
		// starts. With a range of 9:00–10:00, an event from 9:30 to 11:00 matches, but one from
		// 10:00 to 11:00 does not. A repeating event's stored first occurrence is found here, and
		// later occurrences come from getRepeatingEvents.
		String rule = " object.obj_type == 81105" + "&& (object." + STARTDATE + " < " + endDateInMilis / 1000 + " && object." + ENDDATE + " > " + startDateInMilis / 1000 + " ) ";
		if (!module.isCanApprove()) {
			// Non-approvers see public events plus all of their own. Editors see public events of
			// any status; others see only public ones that are online. data.user is resolved to
			// the current user id in getEvents.
			rule += "&&( " + "(object." + PRIVATE + " == false " + (module.isCanEdit() ? "" : "&&  object." + STATUS + " == " + STATUS_FILTER_ON_LINE) + ") " + "|| ( object." + CREATOR_ID + " == data.user";
			rule += ") )";
		}
		// When justOnLine is set, results are restricted to online events even for approvers.
		if (justOnLine) {
			rule += "&&  object." + STATUS + " == " + STATUS_FILTER_ON_LINE;
		}

		if (categoryId != null) {
			// The category goes through toRuleLiteral, so quotes or backslashes in it cannot break
			// the rule syntax.
			rule += " && object." + CATEGORY + " == " + toRuleLiteral(categoryId);
		}
		// The result is dereferenced, so the module must configure a filterEvents rule. Its rule
		// string is joined to the query with &&.
		Rule ruleObject = context.getRuleModuleParameter("filterEvents");
		rule += " && " + ruleObject.getRuleTree().getRuleString();

		// The order given here affects only this query; the merged list is sorted again below.
		List primaryList = getEvents(writeableDatasource, context, rule, STARTDATE, order);

		List repeatingEvents = getRepeatingEvents(maxEventsNo, startDateInMilis, endDateInMilis, categoryId, justOnLine, module, writeableDatasource, context);
		primaryList.addAll(repeatingEvents);

		// sort by start date after adding the repeating events
		TreeMap map = new TreeMap();
		Iterator iter = primaryList.iterator();
		while(iter.hasNext()){
			CalendarEvent ce = (CalendarEvent)iter.next();
			// Keys are strings made of the start millis followed by the contentid, so the TreeMap
			// orders them as text. Occurrences of one repeating event share the id but differ in
			// start, so they do not collide. An entry with the same start and id replaces an
			// earlier one.
			map.put(ce.getStartDate() + ce.getContentid(), ce);
		}

		LinkedHashMap events = new LinkedHashMap();
		LinkedList unapprovedEdits = new LinkedList();
		Iterator sortedIt = map.values().iterator();
		while (sortedIt.hasNext()) {
			CalendarEvent ce = (CalendarEvent) sortedIt.next();
			// Edited copies do not become keys; they are set aside and attached as values to their
			// originals.
			if (ce.getApprovalStatus() != CalendarEvent.STATUS_WAITING_EDIT_APPROVAL) {
				events.put(ce, null);
			} else {
				// edited versions waiting for approval
				unapprovedEdits.add(ce);
			}
		}

		//check for each event if it has an edited version which is unapproved
		if(!justOnLine){
			// Copies are paired only when not restricted to online events and only for users with
			// the approve or edit right; everyone else gets null values. A copy matches when its
			// contentid equals the original's trimmed edited version id.
			Iterator eventIt = events.keySet().iterator();
			while (eventIt.hasNext()) {
				CalendarEvent ce = (CalendarEvent) eventIt.next();
				if (ce.getEditedVersionId() != null && !ce.getEditedVersionId().trim().equals("") && 
						(module.isCanApprove() || module.isCanEdit()) 
						&& unapprovedEdits != null && unapprovedEdits.size()> 0) {
					Iterator editIt = unapprovedEdits.iterator();
					while (editIt.hasNext()) {
						CalendarEvent editedVersion = (CalendarEvent) editIt.next();
						if (ce.getEditedVersionId().trim().equals(editedVersion.getContentid())) {
							// Putting an existing key replaces only the value, so the
							// LinkedHashMap keeps its start-date order.
							events.put(ce, editedVersion);
							break;
						}
					}
				}
			}
		}

		return events;
	}
	
	/**
	 * Generates the occurrences of the repeating events which fall
	 * inside the given interval.
	 */
	private static List getRepeatingEvents(int maxEventsNo, long startDateInMilis, long endDateInMilis, String categoryId, boolean justOnLine, ElbedorCalendarModule module, CNWriteableDatasource writeableDatasource, ElbedorPortletContext context) {

		// No end-date condition applies here, because later occurrences can fall inside the range
		// even when the first one ended long before. A repeat unit other than 0 selects repeating
		// events. The descending order does not matter, since getCalendarEvents sorts again.
		String rule = " object.obj_type == 81105" + "&& object." + STARTDATE + " < " + endDateInMilis / 1000 + "&& object." + REPEAT_UNIT + " != 0";
		if (!module.isCanApprove()) {
			rule += "&&( " + "(object." + PRIVATE + " == false " + (module.isCanEdit() ? "" : "&&  object." + STATUS + " == " + STATUS_FILTER_ON_LINE) + ") " + "|| ( object." + CREATOR_ID + " == data.user";
			rule += ") )";
		}
		if (justOnLine) {
			rule += "&&  object." + STATUS + " == " + STATUS_FILTER_ON_LINE;
		}

		if (categoryId != null) {
			rule += " && object." + CATEGORY + " == " + toRuleLiteral(categoryId);
		}
		Rule ruleObject = context.getRuleModuleParameter("filterEvents");
		rule += " && " + ruleObject.getRuleTree().getRuleString();

		LinkedList generatedEvents = new LinkedList();
		List recurentEvents = getEvents(writeableDatasource, context, rule, STARTDATE, Datasource.SORTORDER_DESC);
		Iterator iter = recurentEvents.iterator();
		while (iter.hasNext()) {
			CalendarEvent ce = (CalendarEvent) iter.next();

			/* generate events */

			int repeatInterval = ce.getRepeatInterval();
			// The range bounds and the event start are held as calendars in the default time zone,
			// so month and year steps follow the calendar rather than fixed lengths.
			GregorianCalendar startDateCal = new GregorianCalendar();
			startDateCal.setTimeInMillis(startDateInMilis);
			GregorianCalendar endDateCal = new GregorianCalendar();
			endDateCal.setTimeInMillis(endDateInMilis);
			GregorianCalendar startTime = new GregorianCalendar();
			startTime.setTimeInMillis(ce.getStartDate());

			GregorianCalendar occurrence = new GregorianCalendar();
			occurrence.setTimeInMillis(startTime.getTimeInMillis());

			// map the repeat unit (1 = day, 2 = week, 3 = month, 4 = year) to the calendar field
			int measureUnit = -1;
			switch(ce.getRepeatUnit()){
				case CalendarEvent.REPEAT_UNIT_DAILY:
					measureUnit = Calendar.DAY_OF_YEAR;
					break;
				case CalendarEvent.REPEAT_UNIT_WEEKLY:
					measureUnit = Calendar.WEEK_OF_YEAR;
					break;
				case CalendarEvent.REPEAT_UNIT_MONTHLY:
					measureUnit = Calendar.MONTH;
					break;
				case CalendarEvent.REPEAT_UNIT_ANNUALLY:
					measureUnit = Calendar.YEAR;
					break;
				default:
					break;
			}

			// The first generated occurrence lies one interval after the stored start. The stored
			// start itself comes from the overlap query in getCalendarEvents.
			occurrence.add(measureUnit, repeatInterval);
							
			/*
			 * 
			 * In case that the repeatInterval is less than the time gap on
			 * which we search for calendar events we have to move the 
			 * calendar counter on the start time on which we search for events
			 * 
			 */
				
			while(occurrence.before(startDateCal) && repeatInterval > 0){
				occurrence.add(measureUnit, repeatInterval);
			}

			int i = 0;

			// A maxEventsNo of 0 becomes a cap of 400. Because the parameter is reassigned, the
			// new value also holds for the remaining events of this loop.
			if (maxEventsNo == 0) {
				maxEventsNo = 400;
			}
			// Generation runs only when the first occurrence starts before the range end. The
			// do-while tests i <= maxEventsNo after each add, so with the cap of 400 it can emit
			// 401 occurrences per event.
			if (occurrence.before(endDateCal)) do {
					i++;
					CalendarEvent generated = new CalendarEvent(ce);
					generated.setApprovalStatus(ce.getApprovalStatus());
					generated.setStartDate(occurrence.getTimeInMillis());
					// Each occurrence keeps the original duration: an event from 10:00 to 11:30
					// repeated three days later runs from 10:00 to 11:30 on that day.
					generated.setEndDate(generated.getStartDate() + (ce.getEndDate()-ce.getStartDate()));
					// Keeping the stored contentid lets detail links, approval and deletion act on
					// the stored event that generated this occurrence.
					generated.setContentid(ce.getContentid()); // important: get the contentid of the repeating event
					generatedEvents.add(generated);
					occurrence.add(measureUnit, repeatInterval);
				} while (occurrence.before(endDateCal) && i <= maxEventsNo && repeatInterval > 0); 
		}

		return generatedEvents;
	}

	/**
	 * Returns up to maxEventsNo online events from today's midnight to one year later, earliest
	 * first, or latest first when order is "descending". A maxEventsNo of 0 still fetches with the
	 * 400 cap, but the loop below then returns an empty list.
	 */
	public static List getTeaserEvents(int maxEventsNo, String order, ElbedorCalendarModule module, CNWriteableDatasource cndatasource, ElbedorPortletContext context) {

		int sort = Datasource.SORTORDER_ASC;
		if (order.equalsIgnoreCase("descending")) {
			sort = Datasource.SORTORDER_DESC;
		}
		// get 1 year later from today
		Calendar cal = new GregorianCalendar();
		// Milliseconds are not reset, so the start keeps the current millisecond value.
		cal.set(Calendar.HOUR_OF_DAY, 0);
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.SECOND, 0);
		long startDate = cal.getTimeInMillis();
		cal.add(Calendar.YEAR, 1);
		long endDate = cal.getTimeInMillis();

		Map allEvents = getCalendarEvents(maxEventsNo, startDate, endDate, sort, null, true, module, cndatasource, context);
		List finalList = new LinkedList();
		// Keys arrive in ascending start order; for descending order the list is reversed before
		// being trimmed.
		List sortedEvents = new LinkedList(allEvents.keySet());
		if (sort == Datasource.SORTORDER_DESC) {
			Collections.reverse(sortedEvents);
		}
		Iterator it = sortedEvents.iterator();
		for (int i = 0; i < maxEventsNo && it.hasNext(); i++) {
			finalList.add(it.next());
		}

		return finalList;
	}

	/**
	 * The range runs from local midnight of the given day to 24 hours later. Passing 0 as
	 * maxEventsNo gives the 400 cap per repeating event.
	 */
	public static Map getDayEvents(ElbedorCalendarModule module, Date dayOfWeek, CNWriteableDatasource cndatasource, ElbedorPortletContext context) {
		Calendar cal = GregorianCalendar.getInstance();
		cal.setFirstDayOfWeek(Calendar.MONDAY);
		cal.setTime(dayOfWeek);
		cal.set(Calendar.HOUR_OF_DAY, 0);
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.SECOND, 0);
		long startDate = cal.getTimeInMillis();
		cal.add(Calendar.HOUR_OF_DAY, 24);
		long endDate = cal.getTimeInMillis();

		return getCalendarEvents(0, startDate, endDate, Datasource.SORTORDER_DESC, null, false, module, cndatasource, context);
	}

	/**
	 * A null date is logged and returns null instead of a map.
	 */
	public static Map getWeekEvents(ElbedorCalendarModule module, Date weekOfDay, CNWriteableDatasource cndatasource, ElbedorPortletContext context) {

		if (weekOfDay == null) {
			NodeLogger.getLogger(CalendarManager.class).warn(weekOfDay + " is an invalid date.");
			return null;
		}
		Calendar cal = GregorianCalendar.getInstance();
		cal.setFirstDayOfWeek(Calendar.MONDAY);
		cal.setTime(weekOfDay);
		// The first day of week must be set before this call, so that setting DAY_OF_WEEK moves
		// back within the same Monday-based week: a Sunday the 12th becomes Monday the 6th.
		cal.set(Calendar.DAY_OF_WEEK, cal.getFirstDayOfWeek());
		cal.set(Calendar.HOUR_OF_DAY, 0);
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.SECOND, 0);
		long startDate = cal.getTimeInMillis();
		cal.add(Calendar.WEEK_OF_YEAR, 1);
		// Subtracting one second makes the range end at Sunday 23:59:59 instead of the next Monday
		// at 00:00.
		cal.add(Calendar.SECOND, -1);
		long endDate = cal.getTimeInMillis();

		return getCalendarEvents(0, startDate, endDate, Datasource.SORTORDER_DESC, null, false, module, cndatasource, context);
	}

	public static Map getMonthEvents(ElbedorCalendarModule module, Date monthOfDay, CNWriteableDatasource cndatasource, ElbedorPortletContext context) {
		Calendar cal = GregorianCalendar.getInstance();
		cal.setTime(monthOfDay);
		// The range runs from the first of the month at 00:00:00 to the last day at 23:59:59,
		// found by adding one month and subtracting one second.
		cal.set(Calendar.DAY_OF_MONTH, 1);
		cal.set(Calendar.HOUR_OF_DAY, 0);
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.SECOND, 0);
		long startDate = cal.getTimeInMillis();
		cal.add(Calendar.MONTH, 1);
		cal.add(Calendar.SECOND, -1);
		long endDate = cal.getTimeInMillis();

		return getCalendarEvents(0, startDate, endDate, Datasource.SORTORDER_DESC, null, false, module, cndatasource, context);
	}

	/**
	 * Looks up one event by contentid, narrowed by the optional canSeeRule module parameter. A
	 * parameter already starting with && is appended after a space; otherwise it is joined with
	 * &&. Returns a freshly constructed CalendarEvent, not null, unless exactly one record
	 * matches.
	 */
	public static CalendarEvent getCalendarEvent(ElbedorCalendarModule module, String Id, CNWriteableDatasource cndatasource, ElbedorPortletContext context) {
		CalendarEvent ceo = new CalendarEvent();
		StringBuffer rule = new StringBuffer();
		rule.append("object.contentid == " + toRuleLiteral(Id));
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
		List l = getEvents(cndatasource, context, rule.toString(), STARTDATE, Datasource.SORTORDER_DESC);

		if (l.size() == 1) {
			ceo = (CalendarEvent) l.get(0);
		}

		return ceo;
	}

	/**
	 * Returns an event-to-edited-copy map in ascending start order. It keeps events in the range
	 * and category that pass the privacy and status filters and whose selected fields contain the
	 * search text, ignoring case.
	 */
	public static Map getMatchingEvents(long startDate, long endDate, String search, String categoryId, boolean showPrivate, int status, Map searchFields, ElbedorCalendarModule module, CNWriteableDatasource cndatasource, ElbedorPortletContext context) {
		Map events = getCalendarEvents(0, startDate, endDate, Datasource.SORTORDER_ASC, categoryId, false, module, cndatasource, context);
		LinkedHashMap matchingEvents = new LinkedHashMap();


		Iterator it = events.keySet().iterator();

		// Pattern.quote makes the search text literal. A null search gives ".*.*", which matches
		// every event.
		String pattern = ".*" + (search == null ? "" : Pattern.quote(search)) + ".*";
		try {
			Pattern p = Pattern.compile(pattern, Pattern.CASE_INSENSITIVE | Pattern.MULTILINE);

			while (it.hasNext()) {
				CalendarEvent event = (CalendarEvent) it.next();
				CalendarEvent editedVersion = (CalendarEvent) events.get(event); 
				if (showPrivate || !event.isPrivateEvent()) {

					// ALL applies no filter, and ON_LINE keeps only online events.
					// WAITING_APPROVAL keeps any status other than online and 0, which includes
					// the edit-waiting and delete-waiting statuses. Any other value also applies
					// no filter.
					switch (status) {
						case STATUS_FILTER_ALL:
							break;
						case STATUS_FILTER_ON_LINE:
							if (event.getApprovalStatus() != STATUS_FILTER_ON_LINE) {
								continue;
							}
							break;
						case STATUS_FILTER_WAITING_APPROVAL: {
							if (event.getApprovalStatus() == STATUS_FILTER_ON_LINE || event.getApprovalStatus() == STATUS_FILTER_ALL) {
								continue;
							}
							break;
						}
					}
					// Only the presence of a key in searchFields matters. Fields are tried in the
					// order description, subject, location, and the first match adds the event and
					// skips the rest. The pending copy's text is appended, so text that exists
					// only in the pending edit also matches.
					if (searchFields.get("description") != null) {
						String description = event.getDescription();
						if(editedVersion != null){
							description += editedVersion.getDescription();
						}
						if (p.matcher(description).find()) {
							matchingEvents.put(event, editedVersion);
							continue;
						}
					}
					if (searchFields.get("subject") != null) {
						String subject = event.getSubject();
						if(editedVersion != null){
							subject += editedVersion.getSubject();
						}
						if (p.matcher(subject).find()) {
							matchingEvents.put(event, editedVersion);
							continue;
						}
					}
					if (searchFields.get("location") != null) {
						String location = event.getLocation();
						if(editedVersion != null){
							location += editedVersion.getLocation();
						}
						if (p.matcher(location).find()) {
							matchingEvents.put(event, editedVersion);
						}
					}
				}
			}
		} catch (RuntimeException e) {
			// An exception during matching ends the scan and returns the events collected so far.
			e.printStackTrace();
		}
		return matchingEvents;
	}

	/**
	 * Each id is passed to approveCalendarEvent in array order.
	 */
	public static void approveCalendarEvents(ElbedorCalendarModule module, String[] ids, CNWriteableDatasource writeableDatasource, ElbedorPortletContext context) {

		for (int i = 0; i < ids.length; i++) {
			approveCalendarEvent(module, ids[i], writeableDatasource, context);
		}

	}

	/**
	 * The action depends on the status of the record with this id. For a pending edit the id is
	 * the copy's id, and getOriginalVersion finds the original through its link.
	 */
	public static void approveCalendarEvent(ElbedorCalendarModule module, String id, CNWriteableDatasource writeableDatasource, ElbedorPortletContext context) {
		if (!module.isCanApprove()) {
			return;
		}

		if (id == null) {
			return;
		}

		try {

			CalendarEvent ceoOld = getOriginalVersion(id, writeableDatasource, context);
			CalendarEvent ceoNew = getCalendarEvent(module, id, writeableDatasource, context);

			switch (ceoNew.getApprovalStatus()) {
				case STATUS_FILTER_WAITING_APPROVAL : {// new event
					// A new event becomes visible by saving it with online status.
					ceoNew.setApprovalStatus(STATUS_FILTER_ON_LINE);

					editEvent(ceoNew, writeableDatasource);
					break;
				}

				// The copy's fields overwrite the original, and the copy's creator, who is the
				// user who made the edit, becomes the original's editor. The copy is deleted
				// before the original is updated, with its link cleared.
				case CalendarEvent.STATUS_WAITING_EDIT_APPROVAL: { // edited version: copy it into the original
					CalendarEvent ceoEdited = getCalendarEvent(module, id, writeableDatasource, context);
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
					deleteEvent(ceoEdited.getContentid(), writeableDatasource, context);
					editEvent(ceoOld, writeableDatasource);
					break;
				}
				case CalendarEvent.STATUS_WAITING_DELETE_APPROVAL : // marked for deletion

					// For a delete request, the linked copy goes first. deleteCalendarEvent then
					// removes the record directly, since the caller holds the approve right.
					if (ceoNew.getEditedVersionId() != null && !ceoNew.getEditedVersionId().trim().equals("")) {
						deleteEvent(ceoNew.getEditedVersionId(), writeableDatasource, context);
					}

					deleteCalendarEvent(module, id, writeableDatasource, context);
					break;

				default:
					break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void rejectCalendarEvents(ElbedorCalendarModule module, String[] ids, CNWriteableDatasource writeableDatasource, ElbedorPortletContext context) {
		for (int i = 0; i < ids.length; i++) {
			rejectCalendarEvent(module, ids[i], writeableDatasource, context);
		}
	}

	/**
	 * Rejection also needs the approve right. The status is read straight from the content
	 * object's attribute, so canSeeRule does not apply here. A missing attribute yields "null",
	 * and parseInt throws; the catch below handles it.
	 */
	public static void rejectCalendarEvent(ElbedorCalendarModule module, String id, CNWriteableDatasource writeableDatasource, ElbedorPortletContext context) {

		if (!module.isCanApprove()) {
			return;
		}

		if (id == null) {
			return;
		}

		ElbedorContentObject obj = null;

		try {
			obj = ElbedorContentFactory.createContentObject(id, writeableDatasource.getHandle().getDBHandle());
			ElbedorContentObjectImpl.prefillContentObjects(writeableDatasource, new ElbedorContentObject[] { obj }, new String[] {});
			int approvalStatus = Integer.parseInt("" + obj.getAttribute(STATUS));

			switch (approvalStatus) {
				case STATUS_FILTER_WAITING_APPROVAL:
					//a new event waiting for approval is removed
					deleteEvent(id, writeableDatasource, context);
					break;
				case CalendarEvent.STATUS_WAITING_EDIT_APPROVAL: {
					//an edited version is removed and the original is reset
					deleteEvent(id, writeableDatasource, context);
					CalendarEvent ce = getOriginalVersion(id, writeableDatasource, context);
					ce.setEditedVersionId(null);
					ce.setApprovalStatus(STATUS_FILTER_ON_LINE);
					editEvent(ce, writeableDatasource);
					break;
				}
				case CalendarEvent.STATUS_WAITING_DELETE_APPROVAL : {
					//a deletion request is rejected by resetting the flag
					CalendarEvent markedEvent = getCalendarEvent(module, id, writeableDatasource, context);
					// Rejecting a delete request sets the record back to online.
					markedEvent.setApprovalStatus(STATUS_FILTER_ON_LINE);
					editEvent(markedEvent, writeableDatasource);
					break;
				}
				default:
					break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Finds the event whose edited version has the given id.
	 */
	private static CalendarEvent getOriginalVersion(String editedVersionId, CNWriteableDatasource writeableDatasource, ElbedorPortletContext context) {
		CalendarEvent ce = null;

		String rule = "object." + EDITED_VERSION_ID + " == " + toRuleLiteral(editedVersionId);
		List events = getEvents(writeableDatasource, context, rule, CONTENTID, Datasource.SORTORDER_ASC);

		Iterator it = events.iterator();
		if (it.hasNext()) {
			ce = (CalendarEvent) it.next();
		}

		return ce;
	}

	/**
	 * Renders the given value as a string literal for a rule expression.
	 */
	private static String toRuleLiteral(String value) {
		if (value == null) {
			return "null";
		}
		return "\"" + value.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
	}

	/**
	 * setAttributeNames receives this list before inserts and deletes. Unlike populateEvent, it
	 * includes contentid.
	 */
	private static String[] getAttributeNames() {
		return new String[] { CONTENTID, SUBJECT, CATEGORY, LOCATION, LINK, STARTDATE, ENDDATE, ENTIREDAY, REPEAT_INTERVAL, REPEAT_UNIT, PRIVATE, DESCRIPTION, CREATOR_ID, CREATOR_EMAIL, EDITOR, EDITOR_EMAIL, STATUS, EDITED_VERSION_ID, TYPE, PTP_ORGROLE };
	}

	/**
	 * Converts rows to events: dates go from seconds to milliseconds, and a missing location or
	 * description becomes "". Booleans are true only for the text "true", ignoring case. Repeat
	 * interval and status go through parseInt, so a non-numeric value throws; getEvents catches
	 * that and returns an empty list.
	 */
	public static LinkedList fetchEvents(DatasourceRecordSet dsRecordSet) {
		LinkedList al = new LinkedList();
		CalendarEvent calendarEvent;
		Iterator it = dsRecordSet.iterator();
		DatasourceRow dsr;
		while (it.hasNext()) {
			dsr = (DatasourceRow) it.next();
			calendarEvent = new CalendarEvent();
			calendarEvent.setContentid(dsr.getString(CONTENTID));
			calendarEvent.setSubject(dsr.getString(SUBJECT));
			calendarEvent.setCategoryId(dsr.getString(CATEGORY));
			calendarEvent.setLocation(ObjectTransformer.getString(dsr.getString(LOCATION), ""));
			calendarEvent.setLink(dsr.getString(LINK));
			calendarEvent.setStartDate(dsr.getLong(STARTDATE) * 1000);
			calendarEvent.setEndDate(dsr.getLong(ENDDATE) * 1000);
			calendarEvent.setEntireDay(Boolean.valueOf(dsr.getString(ENTIREDAY)).booleanValue());
			calendarEvent.setRepeatInterval(Integer.parseInt(dsr.getString(REPEAT_INTERVAL)));
			calendarEvent.setRepeatUnit(dsr.getInt(REPEAT_UNIT));
			calendarEvent.setPrivateEvent(Boolean.valueOf(dsr.getString(PRIVATE)).booleanValue());
			calendarEvent.setDescription(ObjectTransformer.getString(dsr.getString(DESCRIPTION), ""));
			calendarEvent.setCreatorId(dsr.getString(CREATOR_ID));
			calendarEvent.setCreatorEmail(dsr.getString(CREATOR_EMAIL));
			calendarEvent.setEditorId(dsr.getString(EDITOR));
			calendarEvent.setEditorEmail(dsr.getString(EDITOR_EMAIL));
			calendarEvent.setApprovalStatus(Integer.parseInt(dsr.getString(STATUS)));
			calendarEvent.setEditedVersionId(dsr.getString(EDITED_VERSION_ID));
			calendarEvent.setType(dsr.getString(TYPE));
			calendarEvent.setPtpOrgrole(dsr.getString(PTP_ORGROLE));
			al.add(calendarEvent);
		}
		return al;
	}

	/**
	 * Reads the sender, recipient and mail host, plus the subject and body texts named by the two
	 * keys, from module parameters. It appends an HTML link to the viewEventDetails action for the
	 * event. Send errors are printed and not passed on.
	 */
	private static void notifyApprovers(String calendarEventId, String nodePropertySubject, String nodePropertyBody, ElbedorPortletContext context) {

		Logger logger = NodeLogger.getLogger(CalendarManager.class);
		if (logger.isDebugEnabled()) {
			logger.debug("We notify the admins that the user made an request that needs approval");
		}

		String from = context.getStringModuleParameter("mailFrom");
		String to = context.getStringModuleParameter("mailTo");
		String host = context.getStringModuleParameter("mailHost");

		String subject = context.getStringModuleParameter(nodePropertySubject);
		String body = context.getStringModuleParameter(nodePropertyBody);

		context.getStringModuleParameter("serverHost");

		ElbedorPortletURL eventLink = (ElbedorPortletURL) context.createActionURL();
		eventLink.setParameter("action", "viewEventDetails");
		eventLink.setParameter("eventId", calendarEventId);
		body += "\n" + "  <html> <body><a href='" + eventLink.toString(true) + "'> Go to the event ! </a>" +
		" </body> </html>";
		try {
			MailSender.sendSimpleMail(host, to, null, from, subject, body);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Each of these three lookups resolves one portal user property and returns null when the
	 * property is unknown.
	 */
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

	/**
	 * This id is stored as creator and editor, and getEvents binds it as data.user in every rule.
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

	// Inserts a CalendarEvent to the datasource
	private static String addEvent(CalendarEvent calendarEventObject, CNWriteableDatasource writeableDatasource, ElbedorPortletContext context) throws Exception{
		// The creator is reset to the current user even if the caller set it. The object is
		// created with the same type number the queries filter on. Returns the contentid of the
		// first affected record, or null when none was affected.
		CNDatasourceRecordSet rs = new CNDatasourceRecordSet(writeableDatasource);
		writeableDatasource.setAttributeNames(CalendarManager.getAttributeNames());
		
		calendarEventObject.setCreatorId(CalendarManager.getUserId(context));
		calendarEventObject.setCreatorEmail(CalendarManager.getUserEmail(context));

		// create a new content object of the calendar event type
		ElbedorContentObject obj = null;
		obj = ElbedorContentFactory.createContentObject(81105, writeableDatasource.getHandle().getDBHandle());
		CalendarManager.populateEvent(calendarEventObject, obj);

		rs.add(new CNDatasourceRow(obj));
		DefaultDatasourceInfo ddsi = (DefaultDatasourceInfo) writeableDatasource.insert(rs);
		
		if (ddsi.getAffectedRecordCount() < 1) {
			return null;
		} else {
			Collection rset = ddsi.getAffectedRecords();
			return (String) ((Resolvable) rset.iterator().next()).get(CONTENTID);
		}
	}

	//Removes a CalendarEvent from the datasource
	private static void deleteEvent(String ID, CNWriteableDatasource writeableDatasource, ElbedorPortletContext context) throws NodeIllegalArgumentException, CMSUnavailableException, DatasourceException {
		ElbedorContentObject obj = null;
		CNDatasourceRecordSet rs = new CNDatasourceRecordSet(writeableDatasource);
		writeableDatasource.setAttributeNames(getAttributeNames());
		// The object is loaded through prefill before the delete is issued.
		obj = ElbedorContentFactory.createContentObject(ID, writeableDatasource.getHandle().getDBHandle());
		ElbedorContentObjectImpl.prefillContentObjects(writeableDatasource, new ElbedorContentObject[] { obj }, new String[] {});
		
		rs = new CNDatasourceRecordSet(writeableDatasource);
		rs.add(new CNDatasourceRow(obj));
		writeableDatasource.delete(rs);
	}

	//edit a CalendarEvent from the datasource
	private static void editEvent(CalendarEvent ceo, CNWriteableDatasource writeableDatasource) throws CMSUnavailableException, NodeIllegalArgumentException, DatasourceException, SQLException {

		ElbedorContentObject obj = null;
		CNDatasourceRecordSet rs = new CNDatasourceRecordSet(writeableDatasource);
		// Prefill loads the stored values; populateEvent then overwrites every attribute except
		// contentid before the update.
		obj = ElbedorContentFactory.createContentObject(ceo.getContentid(), writeableDatasource.getHandle().getDBHandle());
		ElbedorContentObjectImpl.prefillContentObjects(writeableDatasource, new ElbedorContentObject[] { obj }, new String[] {});
		CalendarManager.populateEvent(ceo, obj);

		rs.add(new CNDatasourceRow(obj));
		writeableDatasource.update(rs);
	}

	/**
	 * Booleans and integers are stored as text and dates as seconds. If one setAttribute fails,
	 * the remaining attributes are skipped and the error is printed.
	 */
	private static void populateEvent(CalendarEvent calendarEventObject, ElbedorContentObject obj) {
		try {
			obj.setAttribute(SUBJECT, calendarEventObject.getSubject());
			obj.setAttribute(CATEGORY, calendarEventObject.getCategoryId());
			obj.setAttribute(LOCATION, calendarEventObject.getLocation());
			obj.setAttribute(LINK, calendarEventObject.getLink());
			obj.setAttribute(STARTDATE, new Long(calendarEventObject.getStartDate()/1000));
			obj.setAttribute(ENDDATE, new Long(calendarEventObject.getEndDate()/1000));
			obj.setAttribute(ENTIREDAY, "" + calendarEventObject.isEntireDay());
			obj.setAttribute(REPEAT_INTERVAL, "" + calendarEventObject.getRepeatInterval());
			obj.setAttribute(REPEAT_UNIT, "" + calendarEventObject.getRepeatUnit());
			obj.setAttribute(PRIVATE, "" + calendarEventObject.isPrivateEvent());
			obj.setAttribute(DESCRIPTION, calendarEventObject.getDescription());
			obj.setAttribute(CREATOR_ID, calendarEventObject.getCreatorId());
			obj.setAttribute(CREATOR_EMAIL, calendarEventObject.getCreatorEmail());
			obj.setAttribute(EDITOR, calendarEventObject.getEditorId());
			obj.setAttribute(EDITOR_EMAIL, calendarEventObject.getEditorEmail());
			obj.setAttribute(STATUS, "" + calendarEventObject.getApprovalStatus());
			obj.setAttribute(EDITED_VERSION_ID, calendarEventObject.getEditedVersionId());
			obj.setAttribute(TYPE, calendarEventObject.getType());
			obj.setAttribute(PTP_ORGROLE, calendarEventObject.getPtpOrgrole());
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// get the events that match the rule
	private static List getEvents(CNWriteableDatasource writeableDatasource, ElbedorPortletContext context, String rule, String order, int typeOfOrder) {

		LinkedList calendarEventList = new LinkedList();

		RuleTree ruletree = context.createPortalRuleTree();

		try {
			ruletree.parse(rule);
			ruletree.addResolver("data", Collections.singletonMap("user", getUserId(context)));

			if (writeableDatasource != null) {
				writeableDatasource.setRuleTree(ruletree);
				DatasourceRecordSet dsRecordSet = (DatasourceRecordSet)writeableDatasource.getResult(0,0,order, typeOfOrder);
				calendarEventList = fetchEvents(dsRecordSet);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return calendarEventList;
	}

}

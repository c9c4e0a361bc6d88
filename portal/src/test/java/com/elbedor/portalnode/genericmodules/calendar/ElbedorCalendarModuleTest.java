package com.elbedor.portalnode.genericmodules.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.mail.internet.MimeMessage;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.elbedor.lib.datasource.TestDatabase;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;
import com.elbedor.portalnode.PortalTestServer;

/**
 * The calendar module on a page (maximized): an event entered through its form shows in the month view, and in the
 * day view on its own day only; an event without a subject shows the module's error; an event of a user who may not
 * approve it waits for approval, the approver gets a mail (a mail server on this machine), and its creator sees it; the
 * form preselects the day of a new event (today) and of an edited event (its day); the subjects in the lists and the
 * teaser link the event, whose view shows its start and end and links to edit, delete, approve and reject it; a week
 * of more than ten events links the page of the others, and the next and the previous week; the view of an edit waiting
 * for approval shows its new values.
 */
public class ElbedorCalendarModuleTest {

	private static PortalTestServer portal;

	private static GreenMail mailServer;

	@BeforeClass
	public static void start() throws Exception {
		// the mail server of the shipped settings (mailHost 127.0.0.1)
		mailServer = new GreenMail(new ServerSetup(25, "127.0.0.1", ServerSetup.PROTOCOL_SMTP));
		mailServer.start();
		TestDatabase.prepare(TestDatabase.contentRepositoryTables(""));
		portal = PortalTestServer.start("<pnode id=\"cal\" type=\"Portal.Node/calendar\"><title>Calendar</title>"
				+ "<parameter name=\"role_create\">true</parameter><parameter name=\"role_approve\">true</parameter>"
				+ "<parameter name=\"searchtextprops\">subject,description,location</parameter><parameter name=\"canEditRule\">true</parameter>"
				+ "<parameter name=\"canDeleteRule\">true</parameter><parameter name=\"canApproveRule\">true</parameter>"
				+ "<windowstate>maximized</windowstate></pnode>"
				+ "<pnode id=\"proposals\" type=\"Portal.Node/calendar\"><title>Proposals</title><parameter name=\"role_create\">true</parameter>"
				+ "<parameter name=\"canEditRule\">true</parameter>"
				+ "<windowstate>maximized</windowstate></pnode>"
				+ "<pnode id=\"teaser\" type=\"Portal.Node/calendar\"><title>Next events</title><windowstate>normal</windowstate></pnode>"
				+ "<pbox id=\"main\"><moduleid>cal</moduleid></pbox><pbox id=\"second\"><moduleid>proposals</moduleid></pbox>"
				+ "<pbox id=\"third\"><moduleid>teaser</moduleid></pbox>");
	}

	@AfterClass
	public static void stop() throws Exception {
		portal.stop();
		mailServer.stop();
	}

	private static String find(String page, String regex) {
		Matcher m = Pattern.compile(regex).matcher(page);
		assertTrue(page, m.find());
		return m.group(1);
	}

	/**
	 * Follow the link of the module with the given text on the page, as a browser does
	 */
	private static String follow(String page, String module, String text) throws Exception {
		return portal.get(find(page, "<a href=\"([^\"]*am=" + module + "&[^\"]*)\">" + text + "</a>"), 200);
	}

	/**
	 * Open the form for a new event (following the module's link) and save it with the given subject, today from
	 * 10:00 to 11:00
	 */
	private static String saveEvent(String module, String subject) throws Exception {
		return saveEvent(module, subject, Calendar.getInstance());
	}

	/**
	 * Open the form for a new event (following the module's link) and save it as a browser sends the form: the given
	 * subject, on the given day from 10:00 to 11:00, the other fields as the form shows them (the repeat unit its
	 * first choice)
	 */
	private static String saveEvent(String module, String subject, Calendar date) throws Exception {
		String page = follow(portal.get("/page/", 200), module, "new event");
		String day = Integer.toString(date.get(Calendar.DAY_OF_MONTH));
		String month = Integer.toString(date.get(Calendar.MONTH) + 1);
		String year = Integer.toString(date.get(Calendar.YEAR));

		return portal.post(find(page, "<form class=\"calendar-edit\" method=\"post\" action=\"([^\"]*am=" + module + "&[^\"]*)\">"), 200, "eventId", "", "subject",
				subject, "location", "", "link", "", "startDay", day, "startMonth", month, "startYear", year, "startTime", "10:00", "endDay", day,
				"endMonth", month, "endYear", year, "endTime", "11:00", "repeatInterval", find(page, "<input name=\"repeatInterval\" value=\"([^\"]*)\"/>"),
				"repeatUnit", find(page, "<select name=\"repeatUnit\"><option value=\"([^\"]*)\">"), "category", "1", "description", "",
				"saveEventButton", "Save");
	}

	@Test
	public void enteredEventShowsInTheMonthView() throws Exception {
		saveEvent("cal", "Team meeting");
		String page = follow(portal.get("/page/", 200), "cal", "month");

		assertTrue(page, page.contains("<div class=\"calendar-month\">"));
		assertTrue(page, page.matches("(?s).*<h3>month " + (Calendar.getInstance().get(Calendar.MONTH) + 1) + "</h3><ul class=\"events\">(<li>[^<]*<a href=\"[^\"]*\">[^<]*</a></li>)*<li>10:00-11:00 <a href=\"[^\"]*\">Team meeting</a></li>.*"));
	}

	@Test
	public void eventOfAUserWhoMayNotApproveIsMailedToTheApprover() throws Exception {
		saveEvent("proposals", "Party");
		MimeMessage[] mails = mailServer.getReceivedMessages();

		assertEquals(1, mails.length);
		assertEquals("Calendar: an event waits for approval", mails[0].getSubject());
		assertEquals("approver@localhost", mails[0].getAllRecipients()[0].toString());
	}

	@Test
	public void eventWithoutRepeatIsListedOnItsDayOnly() throws Exception {
		Calendar yesterday = Calendar.getInstance();
		yesterday.add(Calendar.DAY_OF_MONTH, -1);
		// after saving, the day view of the event's day
		String page = saveEvent("cal", "Harbour tour", yesterday);
		assertTrue(page, page.matches("(?s).*<li>10:00-11:00 <a href=\"[^\"]*\">Harbour tour</a></li>.*"));

		page = saveEvent("cal", "Museum visit");
		assertTrue(page, page.matches("(?s).*<li>10:00-11:00 <a href=\"[^\"]*\">Museum visit</a></li>.*"));
		assertFalse(page, page.contains("Harbour tour"));
	}

	@Test
	public void creatorWhoMayNotApproveSeesHisWaitingEvent() throws Exception {
		String page = saveEvent("proposals", "Garden picnic");

		assertTrue(page, page.matches("(?s).*<div class=\"calendar-day\">.*<li>10:00-11:00 <a href=\"[^\"]*\">Garden picnic</a></li>.*"));
	}

	@Test
	public void eventWithoutSubjectShowsTheError() throws Exception {
		String page = saveEvent("cal", "");

		assertTrue(page, page.contains("<p class=\"error\">Please enter a subject.</p>"));
	}

	/**
	 * Post the event form of the module as a browser sends it unchanged but for the subject: every choice its option
	 * marked selected (else its first), the other fields their shown values, the button Save
	 */
	private static void postForm(String page, String module, String subject) throws Exception {
		postForm(page, module, subject, null);
	}

	/**
	 * Post the event form as {@link #postForm(String, String, String)} does, with the given location (unless null)
	 */
	private static void postForm(String page, String module, String subject, String location) throws Exception {
		Matcher form = Pattern.compile("(?s)<form class=\"calendar-edit\" method=\"post\" action=\"([^\"]*am=" + module + "&[^\"]*)\">(.*?)</form>").matcher(page);
		assertTrue(page, form.find());
		Matcher field = Pattern.compile("(?s)<input (?:type=\"hidden\" )?name=\"([^\"]*)\" value=\"([^\"]*)\"/>|<(select|textarea) name=\"([^\"]*)\">(.*?)</\\3>").matcher(form.group(2));
		List<String> post = new ArrayList<>();

		while (field.find()) {
			if (field.group(1) != null) {
				post.add(field.group(1));
				post.add(field.group(1).equals("subject") ? subject
						: field.group(1).equals("location") && location != null ? location : field.group(2));
			} else {
				Matcher selected = Pattern.compile("<option value=\"([^\"]*)\" selected").matcher(field.group(5));
				post.add(field.group(4));
				post.add(field.group(3).equals("textarea") ? field.group(5)
						: selected.find() ? selected.group(1) : find(field.group(5), "<option value=\"([^\"]*)\""));
			}
		}
		post.add("saveEventButton");
		post.add("Save");
		portal.post(form.group(1), 200, post.toArray(new String[0]));
	}

	/**
	 * The stored location of the event with the subject, null if it has none
	 */
	private static String storedLocation(String subject) throws Exception {
		try (Connection conn = TestDatabase.connect();
				PreparedStatement stmt = conn.prepareStatement("SELECT l.value_text FROM contentattribute s JOIN contentattribute l"
						+ " ON l.contentid = s.contentid AND l.name = 'calendar_location' WHERE s.name = 'calendar_subject' AND s.value_text = ?")) {
			stmt.setString(1, subject);
			ResultSet rs = stmt.executeQuery();
			return rs.next() ? rs.getString(1) : null;
		}
	}

	/**
	 * The id and the stored start (yyyy-MM-dd) of the event with the subject
	 */
	private static String[] storedEvent(String subject) throws Exception {
		try (Connection conn = TestDatabase.connect();
				PreparedStatement stmt = conn.prepareStatement("SELECT s.contentid, d.value_long FROM contentattribute s JOIN contentattribute d"
						+ " ON d.contentid = s.contentid AND d.name = 'calendar_start_date' WHERE s.name = 'calendar_subject' AND s.value_text = ?")) {
			stmt.setString(1, subject);
			ResultSet rs = stmt.executeQuery();
			assertTrue(subject, rs.next());
			return new String[] { rs.getString(1), String.format("%tF", rs.getLong(2) * 1000) };
		}
	}

	@Test
	public void formKeepsTheDayItPreselects() throws Exception {
		// the form of a new event preselects the next full hour: today (the next day when opened in the last hour)
		Calendar next = Calendar.getInstance();
		next.add(Calendar.HOUR_OF_DAY, 1);
		String link = find(portal.get("/page/", 200), "<a href=\"([^\"]*am=cal&[^\"]*)\">new event</a>");
		postForm(portal.get(link, 200), "cal", "Harbour clean-up");
		assertEquals(String.format("%tF", next), storedEvent("Harbour clean-up")[1]);

		Calendar day = Calendar.getInstance();
		day.add(Calendar.DAY_OF_MONTH, 3);
		// after saving, the day view of the event's day: its subject opens the event, whose view links the form
		String page = follow(saveEvent("cal", "Regatta", day), "cal", "Regatta");
		postForm(follow(page, "cal", "edit"), "cal", "Regatta");
		assertEquals(String.format("%tF", day), storedEvent("Regatta")[1]);
	}

	@Test
	public void searchFindsEventsWithoutTextAndLocation() throws Exception {
		// today lies in the search's default range (two days before to two days after today); the form leaves text
		// and location empty
		saveEvent("cal", "W5 buoy");
		saveEvent("cal", "Lamp");
		String page = follow(portal.get("/page/", 200), "cal", "search");
		page = portal.post(find(page, "<form method=\"post\" action=\"([^\"]*am=cal&[^\"]*)\"><input name=\"searchTerm\""), 200, "searchTerm", "buoy");
		// the results of the calendar (the day view of the module below lists both events)
		String results = find(page, "(?s)<div class=\"calendar-search\">(.*?)</div>");

		assertTrue(results, results.contains(">W5 buoy</a></li>"));
		assertFalse(results, results.contains("Lamp"));
	}

	/**
	 * A search text with a bracket (a plain character, no pattern) finds the event whose subject holds it
	 */
	@Test
	public void searchTextWithABracketFindsTheEvent() throws Exception {
		saveEvent("cal", "Regatta (juniors)");
		String page = follow(portal.get("/page/", 200), "cal", "search");
		page = portal.post(find(page, "<form method=\"post\" action=\"([^\"]*am=cal&[^\"]*)\"><input name=\"searchTerm\""), 200, "searchTerm", "(juniors");
		String results = find(page, "(?s)<div class=\"calendar-search\">(.*?)</div>");

		assertTrue(results, results.contains(">Regatta (juniors)</a></li>"));
		// deleted again, so the lists of today's week stay as the other tests expect them
		follow(follow(page, "cal", "Regatta \\(juniors\\)"), "cal", "delete");
	}

	@Test
	public void teaserLinksAnEventByItsStartAndName() throws Exception {
		saveEvent("cal", "Boat race");
		Matcher row = Pattern.compile("<li>\\S+ ([0-9.]+) [0-9:]+ <a href=\"([^\"]*am=teaser&[^\"]*)\">([^<]+)</a></li>").matcher(portal.get("/page/", 200));
		assertTrue(row.find());
		String[] event = storedEvent(row.group(3));
		String[] day = event[1].split("-");

		assertTrue(row.group(2), row.group(2).contains("eventId=" + event[0]));
		assertEquals(day[2] + "." + day[1] + "." + day[0], row.group(1));
	}

	@Test
	public void eventOpenedFromTheWeekViewIsEdited() throws Exception {
		saveEvent("cal", "Choir rehearsal");
		String page = follow(portal.get("/page/", 200), "cal", "week");
		page = follow(page, "cal", "Choir rehearsal");
		String today = String.format("%td.%<tm.%<tY", Calendar.getInstance());
		assertTrue(page, page.contains("<h3>Choir rehearsal</h3><p>" + today + " 10:00 - " + today + " 11:00</p>"));

		postForm(follow(page, "cal", "edit"), "cal", "Choir concert");
		page = portal.get("/page/", 200);
		assertTrue(page, page.matches("(?s).*<li>10:00-11:00 <a href=\"[^\"]*\">Choir concert</a></li>.*"));
		assertFalse(page, page.contains("Choir rehearsal"));
	}

	@Test
	public void eventIsDeletedFromItsView() throws Exception {
		String page = follow(saveEvent("cal", "Flea market"), "cal", "Flea market");
		page = follow(page, "cal", "delete");

		assertFalse(page, page.contains("Flea market"));
	}

	/**
	 * Events of a user who may not approve them wait; the approver opens one from a search result and approves it (it
	 * is online: its view offers to delete it, no more to approve it), the other from a search result and rejects it (it
	 * is gone)
	 */
	@Test
	public void waitingEventsAreApprovedOrRejectedFromTheirView() throws Exception {
		saveEvent("proposals", "Bake sale");
		saveEvent("proposals", "Car boot sale");
		String page = follow(portal.get("/page/", 200), "cal", "search");
		page = portal.post(find(page, "<form method=\"post\" action=\"([^\"]*am=cal&[^\"]*)\">"), 200, "searchTerm", "Bake sale");
		page = follow(page, "cal", "Bake sale");
		page = follow(page, "cal", "approve");
		page = follow(page, "cal", "Bake sale");
		assertTrue(page, page.contains(">delete</a>"));
		assertFalse(page, page.contains(">approve</a>"));

		page = follow(page, "cal", "search");
		page = portal.post(find(page, "<form method=\"post\" action=\"([^\"]*am=cal&[^\"]*)\">"), 200, "searchTerm", "Car boot");
		page = follow(page, "cal", "Car boot sale");
		page = follow(page, "cal", "reject");
		assertFalse(page, page.contains("Car boot sale"));
	}

	/**
	 * Twelve events in a week of their own: the week view lists ten and links its second page, which lists the other
	 * two; their subjects open them
	 */
	@Test
	public void weekViewLinksThePageOfItsLastEvents() throws Exception {
		Calendar day = Calendar.getInstance();
		day.add(Calendar.DAY_OF_MONTH, 70);
		for (int i = 1; i <= 12; i++) {
			saveEvent("cal", "Rowing " + i, day);
		}
		String first = find(follow(portal.get("/page/", 200), "cal", "week"), "(?s)<div class=\"calendar-week\">(.*?)</div>");
		assertEquals(first, 10, first.split(">Rowing ").length - 1);

		String page = portal.get(find(first, "<a href=\"([^\"]*)\">2</a>"), 200);
		Matcher rest = Pattern.compile(">(Rowing \\d+)</a>").matcher(find(page, "(?s)<div class=\"calendar-week\">(.*?)</div>"));
		List<String> others = new ArrayList<>();
		while (rest.find()) {
			assertFalse(first, first.contains(">" + rest.group(1) + "</a>"));
			others.add(rest.group(1));
		}
		assertEquals(page, 2, others.size());
		// the list keeps its page for the weeks shown next: back to the first
		portal.get(find(page, "<a href=\"([^\"]*)\">1</a>"), 200);

		page = follow(page, "cal", others.get(1));
		assertTrue(page, page.contains("<h3>" + others.get(1) + "</h3>"));
	}

	/**
	 * An event a week from today: the week view (after saving, of the event's week) links the previous week, this
	 * week without the event; its link next shows the week with the event, and from there previous this week again
	 */
	@Test
	public void weekViewLinksTheNextAndThePreviousWeek() throws Exception {
		Calendar day = Calendar.getInstance();
		day.add(Calendar.DAY_OF_MONTH, 7);
		saveEvent("cal", "Crew dinner", day);
		String thisWeek = "<h3>week " + new GregorianCalendar(Locale.GERMAN).get(Calendar.WEEK_OF_YEAR) + "</h3>";
		String page = follow(follow(portal.get("/page/", 200), "cal", "week"), "cal", "previous");
		String week = find(page, "(?s)<div class=\"calendar-week\">(.*?)</div>");
		assertTrue(week, week.contains(thisWeek));
		assertFalse(week, week.contains("Crew dinner"));

		page = follow(page, "cal", "next");
		week = find(page, "(?s)<div class=\"calendar-week\">(.*?)</div>");
		assertTrue(week, week.contains(">Crew dinner</a>"));

		week = find(follow(page, "cal", "previous"), "(?s)<div class=\"calendar-week\">(.*?)</div>");
		assertTrue(week, week.contains(thisWeek));
		assertFalse(week, week.contains("Crew dinner"));
	}

	/**
	 * A user who may not approve edits an event (his own waiting event shows him its day): the approver opens the
	 * waiting edit from his day view, sees its new subject beside the old one, approves it, and the day lists the new
	 * subject
	 */
	@Test
	public void approverSeesTheNewSubjectOfAWaitingEdit() throws Exception {
		Calendar day = Calendar.getInstance();
		day.add(Calendar.DAY_OF_MONTH, 56);
		saveEvent("cal", "Sailing class", day);
		String page = saveEvent("proposals", "Sailing dinner", day);
		postForm(follow(follow(page, "proposals", "Sailing class"), "proposals", "edit"), "proposals", "Sailing course");

		page = follow(portal.get("/page/", 200), "cal", "Sailing course");
		String view = find(page, "(?s)<div class=\"calendar-event\">(.*?)</div>");
		assertTrue(view, view.contains("<h3>Sailing class</h3>"));
		assertTrue(view, view.contains("<h4>waiting edit: Sailing course</h4>"));

		page = follow(page, "cal", "approve");
		assertTrue(page, page.contains(">Sailing course</a>"));
		assertFalse(page, page.contains("Sailing class"));
	}

	/**
	 * A user who may not approve moves an event to another place; the approver approves the waiting edit, and the
	 * event keeps the new place with the new subject
	 */
	@Test
	public void approvedEditKeepsItsNewLocation() throws Exception {
		Calendar day = Calendar.getInstance();
		day.add(Calendar.DAY_OF_MONTH, 63);
		saveEvent("cal", "Kayak tour", day);
		String page = saveEvent("proposals", "Kayak dinner", day);
		postForm(follow(follow(page, "proposals", "Kayak tour"), "proposals", "edit"), "proposals", "Kayak trip", "North beach");

		page = follow(portal.get("/page/", 200), "cal", "Kayak trip");
		follow(page, "cal", "approve");
		assertEquals("North beach", storedLocation("Kayak trip"));
	}
}

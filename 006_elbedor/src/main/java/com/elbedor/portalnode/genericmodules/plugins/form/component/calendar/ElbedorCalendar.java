package com.elbedor.portalnode.genericmodules.plugins.form.component.calendar;

import com.elbedor.portalnode.genericmodules.plugins.form.FormActionListener;
import com.elbedor.portalnode.genericmodules.plugins.form.prefixer.Prefixer;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.portlet.PortletURL;

/**
 * The month view of the date component: it keeps the shown month, the selected date, the allowed range and whether
 * it is open, and {@link #build(Prefixer, FormActionListener)} lays out the weeks of the shown month for the
 * template, each selectable day with the action URL that selects it (action "selectDate", the date as "value" in
 * {@link #getDateFormat()}).
 */
public class ElbedorCalendar implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Format of the dates in the action URLs
	 */
	private static final String DATE_PATTERN = "yyyy-MM-dd";

	private boolean open;

	private Date selected;

	private Date minDate;

	private Date maxDate;

	/**
	 * shown month (0 to 11) and year
	 */
	private int month;

	private int year;

	/**
	 * weeks of the shown month, as built by build(): lists of day maps
	 */
	private List weeks = new ArrayList();

	/**
	 * Create a calendar showing the current month
	 * @param open whether the calendar is open
	 */
	public ElbedorCalendar(boolean open) {
		this.open = open;
		Calendar now = new GregorianCalendar();

		setDate(now.get(Calendar.MONTH), now.get(Calendar.YEAR));
	}

	/**
	 * Lay out the weeks of the shown month. Each day is a map with "day" (day of month), "value" (the date in the date
	 * format), "selected", "today", "enabled" (within min and max date) and "url" (selects the day; null for a day out
	 * of range).
	 * @param prefix prefixer of the component
	 * @param listener the component that receives the action "selectDate"
	 */
	public void build(Prefixer prefix, FormActionListener listener) {
		DateFormat format = getDateFormat();
		Calendar day = new GregorianCalendar(year, month, 1);
		String today = format.format(new Date());
		String selectedValue = selected != null ? format.format(selected) : null;

		// start on the first day of the week that holds the first of the month
		day.add(Calendar.DATE, -((day.get(Calendar.DAY_OF_WEEK) - day.getFirstDayOfWeek() + 7) % 7));
		weeks = new ArrayList();
		do {
			List week = new ArrayList(7);

			for (int i = 0; i < 7; i++) {
				Map dayData = new HashMap();
				String value = format.format(day.getTime());
				boolean enabled = day.get(Calendar.MONTH) == month && isInRange(day);

				dayData.put("day", new Integer(day.get(Calendar.DAY_OF_MONTH)));
				dayData.put("value", value);
				dayData.put("selected", Boolean.valueOf(value.equals(selectedValue)));
				dayData.put("today", Boolean.valueOf(value.equals(today)));
				dayData.put("enabled", Boolean.valueOf(enabled));
				if (enabled) {
					PortletURL url = prefix.getActionUrl("selectDate", listener, value);

					dayData.put("url", url != null ? url.toString() : null);
				}
				week.add(dayData);
				day.add(Calendar.DATE, 1);
			}
			weeks.add(week);
		} while (day.get(Calendar.MONTH) == month);
	}

	/**
	 * Whether the day lies within min and max date (compared by day)
	 */
	private boolean isInRange(Calendar day) {
		Calendar end = (Calendar) day.clone();

		end.add(Calendar.DATE, 1);
		return (minDate == null || minDate.before(end.getTime())) && (maxDate == null || !maxDate.before(day.getTime()));
	}

	/**
	 * Get the weeks of the shown month as laid out by the last build()
	 * @return list of weeks, each a list of 7 day maps
	 */
	public List getWeeks() {
		return weeks;
	}

	/**
	 * Get the format of the dates the calendar hands out
	 * @return date format
	 */
	public DateFormat getDateFormat() {
		SimpleDateFormat format = new SimpleDateFormat(DATE_PATTERN);

		format.setLenient(false);
		return format;
	}

	/**
	 * Show the given month
	 * @param month month (0 to 11)
	 * @param year year
	 */
	public void setDate(int month, int year) {
		this.month = month;
		this.year = year;
	}

	public int getMonth() {
		return month;
	}

	public int getYear() {
		return year;
	}

	public boolean isOpen() {
		return open;
	}

	public void setOpen(boolean open) {
		this.open = open;
	}

	public Date getSelected() {
		return selected;
	}

	/**
	 * Select a date, the calendar then shows its month
	 * @param selected date or null
	 */
	public void setSelected(Date selected) {
		this.selected = selected;
		if (selected != null) {
			Calendar cal = new GregorianCalendar();

			cal.setTime(selected);
			setDate(cal.get(Calendar.MONTH), cal.get(Calendar.YEAR));
		}
	}

	public Date getMinDate() {
		return minDate;
	}

	public void setMinDate(Date minDate) {
		this.minDate = minDate;
	}

	public Date getMaxDate() {
		return maxDate;
	}

	public void setMaxDate(Date maxDate) {
		this.maxDate = maxDate;
	}
}

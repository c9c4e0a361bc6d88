package com.elbedor.portalnode.genericmodules.calendar;

import java.util.Comparator;

/**
 * This Comparator sorts the CalendarEvent's by their start date and time
 */
public class CalendarEventByDateComparator
implements Comparator {

	/**
	 * Compares to object that should be of type CalendarEvent
	 */
	public int compare(Object o1, Object o2) {
		// Orders by start date, ascending. Comparing explicitly avoids the overflow that
		// subtracting two longs and narrowing to int could cause. Arguments that are not both
		// CalendarEvents compare as equal.
		int result = 0;
		if (o1 instanceof CalendarEvent && o2 instanceof CalendarEvent) {
			CalendarEvent ce1 = (CalendarEvent) o1;
			CalendarEvent ce2 = (CalendarEvent) o2;
			if (ce1.getStartDate() > ce2.getStartDate())
				return 1;
			else if (ce1.getStartDate() == ce2.getStartDate())
				return 0;
			else
				return -1;
		}
		return result;
	}
}

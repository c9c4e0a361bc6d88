package com.elbedor.portalnode.formatter;

import java.text.DateFormat;

/**
 * Holds the date and time formats for a language.
 */
public class DateFormatterBean {
	/**
	 * Empty constructor
	 */
	public DateFormatterBean() {
	}

	/**
	 * Formatter objects; the setters do not keep them in sync with the dateFormat and timeFormat
	 * strings.
	 */
	private DateFormat datepart;
	private DateFormat timepart;
	private String language;
	/**
	 * Pattern strings that isEqual compares; setting them does not rebuild datepart or timepart.
	 */
	private String dateFormat;
	private String timeFormat;
	
	/**
	 * Getter for property datepart.
	 * @return Value of property datepart.
	 */
	public DateFormat getDatepart() {
		return datepart;
	}
	
	/**
	 * Setter for property datepart.
	 * @param value New value of property datepart.
	 */
	public void setDatepart(DateFormat value) {
		datepart=value;
	}
	
	/**
	 * Getter for property timepart.
	 * @return Value of property timepart.
	 */
	public DateFormat getTimepart() {
		return timepart;
	}
	
	/**
	 * Setter for property timepart.
	 * @param value New value of property timepart.
	 */
	public void setTimepart(DateFormat value) {
		timepart=value;
	}
	
	/**
	 * Getter for property language.
	 * @return Value of property language.
	 */
	public String getLanguage() {
		return language;
	}
	
	/**
	 * Setter for property language.
	 * @param value New value of property language.
	 */
	public void setLanguage(String value) {
		this.language=value;
	}

	/**
	 * Get the timeformat
	 * @return timeformat
	 */
	public String getTimeFormat() {
		return timeFormat;
	}

	/**
	 * Set the timeformat
	 * @param timeFormat timeformat
	 */
	public void setTimeFormat(String timeFormat) {
		this.timeFormat = timeFormat;
	}

	/**
	 * Get the dateformat
	 * @return dateformat
	 */
	public String getDateFormat() {
		return dateFormat;
	}

	/**
	 * Set the dateformat
	 * @param dateFormat dateformat
	 */
	public void setDateFormat(String dateFormat) {
		this.dateFormat = dateFormat;
	}
	
	/**
	 * check if the given parameters are equal.
	 */
	public boolean isEqual(String lang,String defaultdate,String defaulttime) {
		// All three arguments must be non-null and equal. A null argument gives false even when
		// the stored field is null too.
		return defaultdate!=null && defaultdate.equals(dateFormat)
		&&defaulttime!=null && defaulttime.equals(timeFormat)
		&&lang!=null && lang.equals(language);
	}

}

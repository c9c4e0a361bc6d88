package com.elbedor.portalnode.genericmodules.plugins.form.component;

import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.lib.i18n.I18nString;
import com.elbedor.api.portalnode.event.ActionEvent;
import com.elbedor.api.portalnode.imp.ElbedorImpInterface;
import com.elbedor.lib.etc.StringUtils;
import com.elbedor.portalnode.formatter.ElbedorDateFormatter;
import com.elbedor.portalnode.genericmodules.plugins.form.Form;
import com.elbedor.portalnode.genericmodules.plugins.form.FormActionListener;
import com.elbedor.portalnode.genericmodules.plugins.form.IllegalComponentIdException;
import com.elbedor.portalnode.genericmodules.plugins.form.RenderStyle;
import com.elbedor.portalnode.genericmodules.plugins.form.button.DefaultButton;
import com.elbedor.portalnode.genericmodules.plugins.form.component.calendar.ElbedorCalendar;
import com.elbedor.portalnode.genericmodules.plugins.form.prefixer.Prefixer;
import com.elbedor.portalnode.genericmodules.plugins.form.render.FormRenderData;
import com.elbedor.portalnode.portal.event.ActionListener;
import com.elbedor.portalnode.portlet.PortletRequestContext;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.portlet.ActionRequest;
import javax.portlet.ActionResponse;
import javax.portlet.PortletRequest;

/**
 * Component that allows entering Date Strings using a input textfield.
 * In addition a calendar may be opened used to display a calendar view.
 * The date may be entered by clicking on the days in the calendar.
 * If the user clicks on a day of the month the datestring in the input
 * textfield will be updated.
 * <p>
 * Month and year select boxes allow navigating the calendar; the year select box
 * contains an earlier and a later item to shift the shown range of years.
 */
public class DateComponent extends CollectionComponent implements ResultComponentInterface, FormActionListener {

	/**
	 * Default text of the first (earlier) item in the YearSelectComponent.
	 */
	private final static String SELECT_EARLIER = "Earlier";
	/**
	 * Default text of the last (later) item in the YearSelectComponent.
	 */
	private final static String SELECT_LATER = "Later";

	/**
	 * Default amount of years in YearSelectComponent.
	 */
	private final static int SELECT_SIZE = 10;

	/**
	 * The main textcomponent.
	 */
	private TextComponent textComponent;

	/**
	 * Calendar Button.
	 */
	private ButtonComponent calendarButtonComponent;

	/**
	 * Apply Button.
	 */
	private ButtonComponent applyButtonComponent;

	/**
	 * The MonthSelectComponent.
	 */
	private SelectComponent monthSelectComponent;

	/**
	 * The YearSelectComponent.
	 */
	private SelectComponent yearSelectComponent;

	/**
	 * Define date format.
	 */
	private String dateFormat;

	/**
	 * ID of the dateformatter.
	 */
	private String dateFormatterId = "date";

	/**
	 * Text of the first (earlier) item in YearSelectComponent.
	 */
	private String earlier;

	/**
	 * Text of the last (later) item in YearSelectComponent.
	 */
	private String later;

	/**
	 * Error if wrong date format.
	 */
	private I18nString formatDescription;

	/**
	 * Size of YearSelectComponent.
	 */
	private int selectSize;

	/**
	 * Pattern describing the date format of the years in the YearSelectComponent.
	 */
	private String yearFormat = "yyyy";

	/**
	 * Pattern describing the date format of the months in the MonthSelectComponent.
	 */
	private String monthFormat = "MMMM";

	/**
	 * Session keys for the per-user calendar, shift texts and last rendered text; set in
	 * initSessionPropertyNames.
	 */
	private String sessionElbedorCalendarName;

	private String sessionEarlierName;

	private String sessionLaterName;

	private String sessionOldTextName;
	
	/**
	 * Minimum date
	 */
	private Date minDate;
	
	/**
	 * Maximum date
	 */
	private Date maxDate;

	/**
	 * Initialize the DateComponent.
	 * @param locale Locale 
	 */
	public DateComponent(Locale locale) {
		super();
		init(locale);
	}

	/**
	 * Initialize the DateComponent.
	 * @param id ID of the Component
	 * @param locale Locale 
	 */
	public DateComponent(String id, Locale locale) {
		super(id);
		init(locale);
	}

	/**
	 * Initialize the DateComponent.
	 * @param id ID of the Component
	 * @param label Label
	 * @param locale Locale 
	 */
	public DateComponent(String id, String label, Locale locale) {
		super(id);
		// init runs first so the text component exists when the label is passed on to it.
		init(locale);
		initLabel(label);
	}

	/**
	 * Derives the session keys that the getters and setters below use for per-user state.
	 */
	protected void initSessionPropertyNames() {
		super.initSessionPropertyNames();
		sessionElbedorCalendarName = getSessionPropertyName("elbedorCalendarName");
		sessionEarlierName = getSessionPropertyName("earlier");
		sessionLaterName = getSessionPropertyName("later");
		sessionOldTextName = getSessionPropertyName("oldText");
	}

	/**
	 * Set text Component Label.
	 * @param label label
	 */
	public void setLabel(String label) {
		super.setLabel(label);
		textComponent.setLabel(label);
	}

	/**
	 * Init text Component Label.
	 * @param label
	 */
	public void initLabel(I18nString label) {
		super.initLabel(label);
		// The text component is created only in init; label calls made before that point update
		// only this component.
		if (textComponent != null) {
			textComponent.initLabel(label);
		}
	}

	/**
	 * Initialize the Component Label.
	 * @param label Label string
	 */
	public void initLabel(String label) {
		super.initLabel(label);
		if (textComponent != null) {
			textComponent.initLabel(label);
		}
	}

	/**
	 * No child component is preferred for focus.
	 */
	protected String getPreferredFocusComponent() {
		return null;
	}

	/**
	 * Inits the component e.g. adds listener for certain actions and formats the
	 * single option components.
	 * @param locale Locale 
	 */
	private void init(Locale locale) {
		try {
			initYearSelectShiftText(SELECT_EARLIER, SELECT_LATER);
			selectSize = SELECT_SIZE;
			formatDescription = i18n("Invalid date syntax");
			// getLabel() is read here before any label is set by the constructors; the label
			// reaches the text component later through initLabel.
			textComponent = new TextComponent(getLabel());
			textComponent.initClassName("date");
			DefaultButton calendarButton = new DefaultButton("Calendar");
			calendarButton.initClassName("calendar");
			calendarButton.addListener("onSubmit", new ActionListener() {
				public void onEvent(ActionEvent event) {
					// Toggles the calendar and centres both selects on the entered date, or on
					// today when the text holds no valid date.
					ElbedorCalendar calendar = getElbedorCalendar();
					calendar.setOpen(!calendar.isOpen());
					int month = getMonth((Date) getResultValue());
					int year = getYear((Date) getResultValue());
					setSelectedValues(month, year, getForm().getElbedorPortletContext().getLanguage().getLocale());
					calendar.setDate(month, year);
				}

			});
			DefaultButton applyButton = new DefaultButton("Apply");
			applyButton.initClassName("apply");
			applyButton.addListener("onSubmit", new ActionListener() {
				public void onEvent(ActionEvent event) {
					// Both select results are lists of keys; the first key is the month (0 to 11)
					// or the year, as built by getMonthMap and getYearMap.
					int month = Integer.parseInt((String) ((List) monthSelectComponent.getResultValue()).get(0));
					int year = Integer.parseInt((String) ((List) yearSelectComponent.getResultValue()).get(0));
					setSelectedValues(month, year, getForm().getElbedorPortletContext().getLanguage().getLocale());
					ElbedorCalendar calendar = getElbedorCalendar();
					calendar.setDate(month, year);

				}
			});
			calendarButtonComponent = new ButtonComponent(calendarButton);
			applyButtonComponent = new ButtonComponent(applyButton);
			monthSelectComponent = new SelectComponent();
			monthSelectComponent.initClassName("month");
			monthSelectComponent.initValueMap(getMonthMap(locale));
			monthSelectComponent.initComponentProperty("autosubmit", "true");
			yearSelectComponent = new SelectComponent();
			yearSelectComponent.initClassName("year");
			// The year list starts centred on the current year.
			yearSelectComponent.initValueMap(getYearMap(getYear(new Date()), locale));
			yearSelectComponent.initComponentProperty("autosubmit", "true");
			setComponent("date", textComponent);
			setComponent("monthSelect", monthSelectComponent);
			setComponent("yearSelect", yearSelectComponent);
			setComponent("calendarButton", calendarButtonComponent);
			setComponent("applyButton", applyButtonComponent);
		} catch (IllegalComponentIdException e) {
			// On an invalid id the component stays partly built and no exception reaches the
			// caller.
			getLogger().error("invalid componentid", e);
		}
	}

	/**
	 * Sets the classname of the data textfield
	 * @param classname classname to set.
	 * @see TextComponent
	 */
	public void setTextTemplateClass(String classname) {
		if (textComponent != null) {
			textComponent.setClassName(classname);
		}
	}

	/**
	 * Set Help string for the text component
	 */
	public void setHelp(I18nString help) {
		super.setHelp(help);
		textComponent.setHelp(help);
	}

	/**
	 * Sets the classname of the calendar button.
	 * @param classname classname to set.
	 * @see ButtonComponent 
	 */
	public void setCalendarButtonTemplateClass(String classname) {
		if (calendarButtonComponent != null) {
			calendarButtonComponent.setClassName(classname);
		}
	}

	/**
	 * Set the classname for the MonthSelectComponent.
	 * @param classname classname to set.
	 * @see SelectComponent
	 */
	public void setMonthSelectTemplateClass(String classname) {
		if (monthSelectComponent != null) {
			monthSelectComponent.setClassName(classname);
		}
	}

	/**
	 * Set the classname for the YearSelectComponent.
	 * @param classname classname to set.
	 * @see SelectComponent
	 */
	public void setYearSelectTemplateClass(String classname) {
		if (yearSelectComponent != null) {
			yearSelectComponent.setClassName(classname);
		}
	}

	/**
	 * Set the classname for the apply button.
	 * @param classname classname to set.
	 * @see ButtonComponent
	 */
	public void setApplyButtonTemplateClass(String classname) {
		if (applyButtonComponent != null) {
			applyButtonComponent.setClassName(classname);
		}
	}

	/**
	 * Set minimum date.
	 * @param date Mininum date as Date object
	 */
	public void setMinDate(Date date) {
		if (date != null) {
			// Unlike initMinDate, this changes the session's calendar directly; a null date leaves
			// the current bound unchanged.
			ElbedorCalendar calendar = getElbedorCalendar();
			calendar.setMinDate(date);
		}
	}

	/**
	 * Set maximum date.
	 * @param date Maxmimum date as date object
	 */
	public void setMaxDate(Date date) {
		if (date != null) {
			ElbedorCalendar calendar = getElbedorCalendar();
			calendar.setMaxDate(date);
		}
	}
	
	public void initMaxDate(Date date) {
		maxDate = date;
	}
	
	public void initMinDate(Date date) {
		minDate = date;
	}

	/**
	 * Renders the date components.
	 */
	public FormRenderData render(Prefixer prefix, RenderStyle style) {
		ElbedorCalendar calendar = getElbedorCalendar();
		// After a failed check the user's text is left in place so it can be corrected. Otherwise
		// the text is replaced by the calendar's selection, and that rendered text is kept as the
		// old text, which onLoadFinished compares against.
		if (!textComponent.isError()) {
			setOldText(formatDate(calendar.getSelected()));
			textComponent.setDefaultValue(getOldText());
		}
		if (getHelp() != null) {
			I18nString help = getHelp();
			help.setParameter("date", formatDate(new Date()));
			if (calendar.getMaxDate() != null) {
				help.setParameter("maxdate", formatDate(calendar.getMaxDate()));
			}
			if (calendar.getMinDate() != null) {
				help.setParameter("mindate", formatDate(calendar.getMinDate()));
			}
		}
		FormRenderData renderData = getRenderData("date", style);
		renderData.put("textcomponent", textComponent.render(prefix.getPrefixer("date"), style));
		renderData.put("monthselectcomponent", monthSelectComponent.render(prefix.getPrefixer("monthSelect"), style));
		renderData.put("yearselectcomponent", yearSelectComponent.render(prefix.getPrefixer("yearSelect"), style));
		renderData.put("calendarbuttoncomponent", calendarButtonComponent.render(prefix.getPrefixer("calendarButton"), style));
		renderData.put("applybuttoncomponent", applyButtonComponent.render(prefix.getPrefixer("applyButton"), style));
		if (calendar.isOpen()) {
			calendar.build(prefix, this);
		}
		renderData.put("calendar", calendar);
		renderData.put("dateformat", dateFormat);
		return renderData;
	}

	public void setDefaultValue(Object value) {
		ElbedorCalendar calendar = getElbedorCalendar();
		if (ObjectTransformer.isEmpty(value)) {
			textComponent.clear();
			calendar.setSelected(null);
		} else if (value instanceof Date) {
			Date d = (Date) value;
			String datestring = formatDate(d);
			textComponent.setDefaultValue(datestring);
			calendar.setSelected(d);
		} else if (value instanceof Number) {
			// Numbers and numeric strings are read as seconds since the epoch, so the value 60
			// becomes a Date 60000 ms after the epoch.
			Date d = new Date(((Number) value).longValue() * 1000);
			String datestring = formatDate(d);
			textComponent.setDefaultValue(datestring);
			calendar.setSelected(d);
		} else if (value instanceof String) {
			try {
				Long l = Long.valueOf((String) value);
				Date d = new Date(l.longValue() * 1000);
				String datestring = formatDate(d);
				textComponent.setDefaultValue(datestring);
				calendar.setSelected(d);
			} catch (NumberFormatException ex) {
				// The text and the calendar selection are left as they were when the string is not
				// a whole number.
				logger.error(value + " could not be interpreted as long number");
			}
		} else if (value == null) {
			textComponent.clear();
			calendar.setSelected(null);
		} else {
			getLogger().error("Date Object expected");
		}
	}

	/**
	 * Sets the dateformat
	 * @param df Dateformat
	 */
	public void initDateFormat(String df) {
		dateFormat = df;
	}

	/**
	 * Set the elbedor date formatter id to use
	 * @param df elbedor date formatter id
	 */
	public void initDateFormatterId(String df) {
		dateFormatterId = df;
	}

	/**
	 * Return the result as a date object or null if the date format is invalid
	 * 
	 * @return the result as a date object or null if date format is invalid
	 * @see Component#getResultValue()
	 */
	public Object getResultValue() {
		String datestring = (String) textComponent.getResultValue();
		try {
			return parseDate(datestring);
		} catch (ParseException e) {
			// return null when date is invalid
			getLogger().warn("illegal date format found " + datestring, e);
			return null;
		}
	}

	/**
	 * Set size of the YearSelectComponent.
	 * @param size amount of years
	 */
	public void setYearSelectSize(int size) {
		this.selectSize = size;
	}

	/**
	 * Sets the texts of the earlier and later items in the YearSelectComponent.
	 * @param earlierValue Text of the earlier item.
	 * @param laterValue Text of the later item.
	 */
	public void initYearSelectShiftText(String earlierValue, String laterValue) {
		this.earlier = earlierValue;
		this.later = laterValue;
	}

	/**
	 * Check for input errors.
	 */
	protected void onCheckComponentErrors() {
		super.onCheckComponentErrors();
		ElbedorCalendar calendar = getElbedorCalendar();
		String datestring = (String) textComponent.getResultValue();
		if (datestring != null && !"".equals(datestring)) {
			try {
				Date date = parseDate(datestring);
				// Both bounds are inclusive: a date equal to the max or min date passes. A valid
				// date is written back in the formatter's own form, so the user sees the
				// normalised text.
				if (date != null 
						&& (calendar.getMaxDate() == null || (!calendar.getMaxDate().before(date))) 
						&& (calendar.getMinDate() == null || (!calendar.getMinDate().after(date)))) {
					String formattedDate = formatDate(date);
					// if date parsing succeeded, reformat the date string
					// and set the format string as default value of the text component
					if (formattedDate != null && formattedDate.length() > 0) {
						textComponent.setDefaultValue(formattedDate);
					}
				} else {
					// The description may use the placeholders date (today), maxdate and mindate,
					// so it can show a valid example and the allowed range.
					formatDescription.setParameter("date", formatDate(new Date()));
					if (calendar.getMaxDate() != null) {
						formatDescription.setParameter("maxdate", formatDate(calendar.getMaxDate()));
					}
					if (calendar.getMinDate() != null) {
						formatDescription.setParameter("mindate", formatDate(calendar.getMinDate()));
					}
					textComponent.setError(formatDescription);
				}
			} catch (ParseException e) {
				formatDescription.setParameter("date", formatDate(new Date()));
				if (calendar.getMaxDate() != null) {
					formatDescription.setParameter("maxdate", formatDate(calendar.getMaxDate()));
				}
				if (calendar.getMinDate() != null) {
					formatDescription.setParameter("mindate", formatDate(calendar.getMinDate()));
				}
				textComponent.setError(formatDescription);
			}
		} else {
			// Empty text is an error only when the component is not optional.
			if (!isOptional()) {
				textComponent.setError(i18n("Error no empty text allowed"));
			}
		}

	}

	public void clear() {
		setDefaultValue(null);
		ElbedorCalendar calendar = getElbedorCalendar();
		calendar.setSelected(null);
	}

	/**
	 * Creates a new Map with months and there values(0-11).
	 * @param locale Locale
	 * @return Map
	 */
	private Map getMonthMap(Locale locale) {
		DateFormat df = new SimpleDateFormat(monthFormat, locale);
		Calendar calendar = Calendar.getInstance(locale);
		// Clearing and fixing the day to 1 keeps later months from rolling over. A leftover day 31
		// would turn February into March. Keys 0 to 11 match Calendar.MONTH.
		calendar.clear();
		calendar.set(Calendar.YEAR, 0);
		calendar.set(Calendar.DATE, 1);
		Map monthMap = new LinkedHashMap();
		for (int i = 0; i < 12; i++) {
			calendar.set(Calendar.MONTH, i);
			monthMap.put(Integer.toString(i), df.format(calendar.getTime()));
		}
		return monthMap;
	}

	/**
	 * Creates a new Map with selectSize years around the given year,
	 * framed by the earlier and later items.
	 * @param year
	 * @param locale Locale
	 * @return Map
	 */
	private Map getYearMap(int year, Locale locale) {
		DateFormat df = new SimpleDateFormat(yearFormat, locale);
		Calendar calendar = Calendar.getInstance(locale);
		// Only the year field changes in the loop below; month and day stay at January 1.
		calendar.clear();
		calendar.set(year, Calendar.JANUARY, 1);
		Map yearMap = new LinkedHashMap();
		// The year range is centred on the given year and framed by the earlier and later items,
		// whose keys are real years one step outside the shown range. With year Y and selectSize
		// 10 the keys are Y-5 (earlier), Y-4 to Y+5, and Y+6 (later). Picking an edge item and
		// applying re-centres the list on that year, which is how the range shifts. Every entry,
		// edge items included, is dropped when its year lies outside the calendar's min and max
		// years.
		if (isBetweenMinAndMaxyear(year - selectSize / 2)) {
			yearMap.put("" + (year - selectSize / 2), getEarlier());
		}
		for (int i = 1; i <= selectSize; i++) {
			if (isBetweenMinAndMaxyear(year - selectSize / 2 + i)) {
				calendar.set(Calendar.YEAR, year - selectSize / 2 + i);
				yearMap.put("" + (year - selectSize / 2 + i), df.format(calendar.getTime()));
			}
		}
		if (isBetweenMinAndMaxyear(year - selectSize / 2 + selectSize + 1)) {
			yearMap.put("" + (year - selectSize / 2 + selectSize + 1), getLater());
		}
		return yearMap;
	}

	/**
	 * Returns the year of the date.
	 * @param date
	 * @return Year
	 */
	private int getYear(Date date) {
		if (date == null)
			date = new Date();
		GregorianCalendar gregorianCalendar = new GregorianCalendar();
		gregorianCalendar.setTime(date);
		return gregorianCalendar.get(Calendar.YEAR);
	}

	/**
	 * Returns the month of the date.
	 * @param date
	 * @return Month
	 */
	private int getMonth(Date date) {
		if (date == null)
			date = new Date();
		GregorianCalendar gregorianCalendar = new GregorianCalendar();
		gregorianCalendar.setTime(date);
		return gregorianCalendar.get(Calendar.MONTH);
	}

	/**
	 * Updates the Maps of the YearSelectComponent and the MonthSelectComponent
	 * so that the selected year and month will be the middle of the YearSelectComponent.
	 * @param month Selected month.
	 * @param year Selected year.
	 * @param locale
	 */
	private void setSelectedValues(int month, int year, Locale locale) {
		// month
		monthSelectComponent.clear();
		monthSelectComponent.setValueMap(getMonthMap(locale));
		Map monthSelected = new LinkedHashMap();
		monthSelected.put("" + month, "");
		monthSelectComponent.setDefaultValue(monthSelected);

		// year
		yearSelectComponent.clear();
		yearSelectComponent.setValueMap(getYearMap(year, locale));
		Map yearSelected = new LinkedHashMap();
		yearSelected.put("" + year, "");
		yearSelectComponent.setDefaultValue(yearSelected);
	}

	/**
	 * Compares the year with the min and max date set for the datecomponent and returns, if the year is between this date in
	 * a certain way.
	 * @param year
	 * @return true , if the year is between the lower and upper bound.
	 */
	private boolean isBetweenMinAndMaxyear(int year) {
		// Only whole years are compared, so a year that the min or max date cuts partway through
		// still counts as inside. Both bounds are inclusive.
		ElbedorCalendar calendar = getElbedorCalendar();
		if (calendar.getMinDate() == null && calendar.getMaxDate() == null) {
			return true;
		} else if (calendar.getMinDate() == null && (year <= getYear(calendar.getMaxDate()))) {
			return true;
		} else if (calendar.getMaxDate() == null && (year >= getYear(calendar.getMinDate()))) {
			return true;
		} else if (getYear(calendar.getMinDate()) <= year && getYear(calendar.getMaxDate()) >= year) {
			return true;
		}
		return false;
	}

	public void onFormAction(Form form, ActionEvent event, ActionRequest actionRequest, ActionResponse actionResponse) {
		if ("selectDate".equals(event.getActionCommand())) {
			try {
				ElbedorCalendar calendar = getElbedorCalendar();
				// The value from the calendar view is parsed with the calendar's own format, not
				// the configured formatter, since the calendar produced it. On success the
				// calendar closes.
				Date date = calendar.getDateFormat().parse((String) event.getParameter("value"));
				setDefaultValue(date);
				calendar.setOpen(false);
			} catch (ParseException e) {
				setError(i18n("Invalid date syntax"));
			}
		}

	}

	/**
	 * parse a date string to a date object using the configured 
	 * elbedor imp (if any) or the formater created by the elbedor calendar component.
	 * 
	 * @param date the date to parse
	 * @return the date object parsed from the date string
	 * @throws ParseException
	 */
	public Date parseDate(String date) throws ParseException {
		// Empty input yields null rather than a ParseException, so callers treat it as no date.
		if (StringUtils.isEmpty(date)) {
			return null;
		} else {
			// The formatter is borrowed from the portlet context and handed back after use. Only a
			// ElbedorDateFormatter is used to parse; anything else falls back to the calendar's
			// own format.
			ElbedorImpInterface imp = getForm().getElbedorPortletContext().getImp(dateFormatterId);
			Date ret = null;

			try {
				if (imp instanceof ElbedorDateFormatter) {
					if (dateFormat != null) {
						ret = ((ElbedorDateFormatter) imp).parse(date, dateFormat);
					} else {
						ret = ((ElbedorDateFormatter) imp).parse(date);
					}
				} else {
					ElbedorCalendar calendar = getElbedorCalendar();

					ret = calendar.getDateFormat().parse(date);
				}
			} finally {
				getForm().getElbedorPortletContext().returnImp(imp);
			}
			return ret;
		}
	}

	/**
	 * format a date object to a string using the configured 
	 * elbedor imp (if any) or the formater created by the elbedor calendar component.
	 * 
	 * @param date date to format
	 * @return formatted string
	 */
	public String formatDate(Date date) {
		// A null date formats as an empty string, which clears the text field.
		if (date == null) {
			return "";
		}
		ElbedorImpInterface imp = null;
		String ret = null;
		
		// Works without a form or portlet context by falling back to the calendar's format, and
		// hands back a formatter only when one was obtained.
		if (getForm() != null && getForm().getElbedorPortletContext() != null) {
			imp = getForm().getElbedorPortletContext().getImp(dateFormatterId);
		}
		if (imp instanceof ElbedorDateFormatter) {
			if (dateFormat != null) {
				ret = ((ElbedorDateFormatter) imp).format(date, dateFormat);
			} else {
				ret = ((ElbedorDateFormatter) imp).format(date);
			}
		} else {
			ElbedorCalendar calendar = getElbedorCalendar();
			ret = calendar.getDateFormat().format(date);
		}
		if (imp != null) {
			getForm().getElbedorPortletContext().returnImp(imp);
		}
		return ret;
	}

	/**
	 * Return the date format description
	 * @return the date format description
	 */
	public I18nString getFormatDescription() {
		return formatDescription;
	}

	/**
	 * Set the date format description
	 * @param formatDescription date format description
	 */
	public void initFormatDescription(I18nString formatDescription) {
		this.formatDescription = formatDescription;
	}

	/**
	 * In this method the date form textfield is parsed and the date entered
	 * in the textfield is selected in the calendar if it differs from the old value.
	 * <p>Additionally the values of the year and month select components are shown in the calendar if
	 * values were selected.
	 * @see CollectionComponent#onLoadFinished(javax.portlet.PortletRequest)
	 */
	public void onLoadFinished(PortletRequest portletRequest) {
		super.onLoadFinished(portletRequest);
        String newText = textComponent.getText();
        // The text is parsed again only when the user changed it since the last render, so an
        // unchanged field does not reset a date picked in the calendar. Parse failures here are
        // only logged; onCheckComponentErrors reports them to the user.
        if (newText != null && !newText.equals(getOldText())) {
			try {
				Date parsedDate = parseDate(newText);
				if (parsedDate != null) {
					ElbedorCalendar calendar = getElbedorCalendar();
					calendar.setSelected(parsedDate);
				}
			} catch (ParseException e) {
				logger.warn("Error while parsing date {" + newText + "}", e);
			}
		}

		// Both selects must hold a choice before the calendar view moves, because month and year
		// are applied together.
		String selectedMonth = monthSelectComponent.getSingleSelection(null);
		String selectedYear = yearSelectComponent.getSingleSelection(null);
		if ((selectedMonth != null) && (selectedYear != null)) {
			int month = Integer.parseInt(selectedMonth);
			int year = Integer.parseInt(selectedYear);

			setSelectedValues(month, year, getForm().getElbedorPortletContext().getLanguage().getLocale());
			ElbedorCalendar calendar = getElbedorCalendar();
			calendar.setDate(month, year);
		}
	}

	public Object getProperty(String key) {
		if ("unixtimestamp".equals(key)) {
			Object date = getResultValue();
			if (date instanceof Date) {
				// Whole seconds since the epoch; the milliseconds part is dropped by integer
				// division.
				return new Long(((Date) date).getTime() / 1000);
			} else {
				return null;
			}
		} else if ("unixtimestampms".equals(key)) {
			Object date = getResultValue();
			if (date instanceof Date) {
				return new Long(((Date) date).getTime());
			} else {
				return null;
			}
		} else {
			return super.getProperty(key);
		}
	}

	/**
	 * Sets the ElbedorCalendar object.
	 */
	protected void setElbedorCalendar(ElbedorCalendar calendar) {
		PortletRequestContext.setCustomizableProperty(sessionElbedorCalendarName, null, calendar);
	}

	/**
	 * Returns the ElbedorCalendar object, creating it if not present yet.
	 */
	protected ElbedorCalendar getElbedorCalendar() {
		// The calendar is kept per session under a customizable property and built on first use.
		// Only this first build copies minDate and maxDate, so initMinDate and initMaxDate after
		// that point do not reach an existing calendar.
		ElbedorCalendar calendar = (ElbedorCalendar) PortletRequestContext.getCustomizableObject(sessionElbedorCalendarName, null, ElbedorCalendar.class);
		if (calendar == null) {
			calendar = new ElbedorCalendar(false);
			calendar.setMinDate(minDate);
			calendar.setMaxDate(maxDate);
			setElbedorCalendar(calendar);
		}
		return calendar;
	}

	public void setYearSelectShiftText(String earlierValue, String laterValue) {
		// Per-session override of the edge item texts; the fields set by initYearSelectShiftText
		// are the fallback.
		PortletRequestContext.setCustomizableProperty(sessionEarlierName, earlier, earlierValue);
		PortletRequestContext.setCustomizableProperty(sessionLaterName, later, laterValue);
	}

	public String getLater() {
		return PortletRequestContext.getCustomizableString(sessionLaterName, later);
	}

	public String getEarlier() {
		return PortletRequestContext.getCustomizableString(sessionEarlierName, earlier);
	}

	protected void setOldText(String oldText) {
        PortletRequestContext.setCustomizableProperty(sessionOldTextName, null, oldText);
	}

	protected String getOldText() {
		// Null when nothing has been rendered yet in this session, so the first submitted text
		// always counts as changed.
		return PortletRequestContext.getCustomizableString(sessionOldTextName, null);
	}
}

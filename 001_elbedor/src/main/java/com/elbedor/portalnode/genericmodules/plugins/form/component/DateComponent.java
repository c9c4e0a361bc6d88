/*
 * Builds a date input from a text field, month and year selects, a calendar toggle button and an
 * apply button, with the selected date, the calendar's open state and min/max bounds held in an
 * ElbedorCalendar. The calendar, the year-shift texts and the last rendered text are stored
 * through PortletRequestContext under keys derived in initSessionPropertyNames. Text is parsed and
 * formatted by the formatter imp registered under dateFormatterId, or else by the calendar's
 * DateFormat. render writes the selected date into the text field and remembers it as the old
 * text. onLoadFinished compares the submitted text and selects against that to update the
 * calendar, and onCheckComponentErrors validates the text against the bounds.
 */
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

public class DateComponent extends CollectionComponent implements ResultComponentInterface, FormActionListener {

	/**
	 * Default label for the first year-select entry, which shifts the year range back; getEarlier
	 * falls back to it.
	 */
	private static final String SELECT_EARLIER="Earlier";

	private static final String SELECT_LATER="Later";

	/**
	 * Default number of plain year entries in the year select; getYearMap spreads them around the
	 * centre year.
	 */
	private static final int SELECT_SIZE=10;

	private TextComponent textComponent;

	private ButtonComponent calendarButtonComponent;

	private ButtonComponent applyButtonComponent;

	private SelectComponent monthSelectComponent;

	private SelectComponent yearSelectComponent;

	private String dateFormat;

	/**
	 * Imp id looked up in parseDate and formatDate to find the date formatter.
	 */
	private String dateFormatterId="date";

	private String earlier;

	private String later;

	private I18nString formatDescription;

	/**
	 * Width of the year window in getYearMap; setYearSelectSize changes it only for maps built
	 * afterwards.
	 */
	private int selectSize;

	private String yearFormat="yyyy";

	private String monthFormat="MMMM";

        /**
         * Stored-property keys, filled in by initSessionPropertyNames; each accessor at the end of
         * the class reads or writes under one of them.
         */
        private String sessionElbedorCalendarName;

        private String sessionEarlierName;

        private String sessionLaterName;

        private String sessionOldTextName;

        /**
         * Bounds applied only when getElbedorCalendar creates a new calendar.
         */
        private Date minDate;

        private Date maxDate;

	public DateComponent(Locale locale) {
		init(locale);
	}

	public DateComponent(String id,Locale locale) {
		super(id);
		init(locale);
	}

	public DateComponent(String id,String label,Locale locale) {
		super(id);
		init(locale);
		initLabel(label);
	}

        /**
         * Derives through getSessionPropertyName the keys for the calendar, the shift texts and
         * the last rendered text, after the superclass has set up its own keys.
         */
        protected void initSessionPropertyNames() {
            super.initSessionPropertyNames();
            sessionElbedorCalendarName = getSessionPropertyName("elbedorCalendarName");
            sessionEarlierName = getSessionPropertyName("earlier");
            sessionLaterName = getSessionPropertyName("later");
            sessionOldTextName = getSessionPropertyName("oldText");
        }

	public void setLabel(String label) {
		super.setLabel(label);
		textComponent.setLabel(label);
	}

	public void initLabel(I18nString label) {
		super.initLabel(label);
		if (textComponent!=null) {
			textComponent.initLabel(label);
		}
	}

	/**
	 * The null check matters because the two-argument-free constructor path runs init first, so
	 * textComponent exists here; it keeps the label forwarded to the text field.
	 */
	public void initLabel(String label) {
		super.initLabel(label);
		if (textComponent!=null) {
			textComponent.initLabel(label);
		}
	}

	protected String getPreferredFocusComponent() {
		return null;
	}

	private void init(Locale locale) {
		try {

			// Shift texts and selectSize are set before the selects are built because getYearMap
			// below reads both.
			initYearSelectShiftText(SELECT_EARLIER, SELECT_LATER);
			selectSize=SELECT_SIZE;
			formatDescription=i18n("Invalid date syntax");
			// The label is usually still unset here; the three-argument constructor passes it on
			// afterwards through initLabel.
			textComponent=new TextComponent(getLabel());
			textComponent.initClassName("date");
			DefaultButton calendarButton=new DefaultButton("Calendar");
			calendarButton.initClassName("calendar");
			// Toggles the calendar and re-centres both selects on the month and year of the
			// current text value, or on today when the text is empty or unparseable.
			calendarButton.addListener("onSubmit", new ActionListener() {

				public void onEvent(ActionEvent event) {
					ElbedorCalendar calendar = getElbedorCalendar();
                                        calendar.setOpen(!calendar.isOpen());
					int month = getMonth((Date) getResultValue());
					int year = getYear((Date) getResultValue());
					setSelectedValues(month, year, getForm().getElbedorPortletContext().getLanguage().getLocale());
					calendar.setDate(month,year);
				}

			});
			DefaultButton applyButton=new DefaultButton("Apply");
			applyButton.initClassName("apply");
			applyButton.addListener("onSubmit", new ActionListener() {

				public void onEvent(ActionEvent event) {
					// Each select result is a list whose first entry is the chosen key: a month
					// index "0" to "11" or a year number, as built by getMonthMap and getYearMap.
					int month = Integer.parseInt((String) ((List) monthSelectComponent.getResultValue()).get(0));
					int year = Integer.parseInt((String) ((List) yearSelectComponent.getResultValue()).get(0));
					setSelectedValues(month,year,getForm().getElbedorPortletContext().getLanguage().getLocale());
					ElbedorCalendar calendar = getElbedorCalendar();
					calendar.setDate(month,year);
				}

			});
			calendarButtonComponent=new ButtonComponent(calendarButton);
			applyButtonComponent=new ButtonComponent(applyButton);
			monthSelectComponent=new SelectComponent();
			monthSelectComponent.initClassName("month");
			monthSelectComponent.initValueMap(getMonthMap(locale));
			monthSelectComponent.initComponentProperty("autosubmit", "true");
			yearSelectComponent=new SelectComponent();
			yearSelectComponent.initClassName("year");
			yearSelectComponent.initValueMap(getYearMap(getYear(new Date()),locale));
			yearSelectComponent.initComponentProperty("autosubmit", "true");
			// These ids match the prefixer names used in render.
			setComponent("date",textComponent);
			setComponent("monthSelect",monthSelectComponent);
			setComponent("yearSelect",yearSelectComponent);
			setComponent("calendarButton",calendarButtonComponent);
			setComponent("applyButton",applyButtonComponent);
		} catch (IllegalComponentIdException e) {
			getLogger().error("invalid componentid",e);
		}
	}

	public void setTextTemplateClass(String classname) {
		if (textComponent!=null) {
			textComponent.setClassName(classname);
		}
	}

	public void setHelp(I18nString help) {
		super.setHelp(help);
		textComponent.setHelp(help);
	}

	public void setCalendarButtonTemplateClass(String classname) {
		if (calendarButtonComponent!=null) {
			calendarButtonComponent.setClassName(classname);
		}
	}

	public void setMonthSelectTemplateClass(String classname) {
		if (monthSelectComponent!=null) {
			monthSelectComponent.setClassName(classname);
		}
	}

	public void setYearSelectTemplateClass(String classname) {
		if (yearSelectComponent!=null) {
			yearSelectComponent.setClassName(classname);
		}
	}

	public void setApplyButtonTemplateClass(String classname) {
		if (applyButtonComponent!=null) {
			applyButtonComponent.setClassName(classname);
		}
	}

	/**
	 * A null date is ignored, so this cannot remove a bound; unlike initMinDate, it changes the
	 * stored calendar at once.
	 */
	public void setMinDate(Date date) {
		if (date != null) {
                    ElbedorCalendar calendar = getElbedorCalendar();
                    calendar.setMinDate(date);
                }
	}

	public void setMaxDate(Date date) {
		if (date != null) {
                    ElbedorCalendar calendar = getElbedorCalendar();
                    calendar.setMaxDate(date);
                }
	}

	/**
	 * Only stored here; it takes effect when getElbedorCalendar first creates the session
	 * calendar.
	 */
	public void initMaxDate(Date date) {
            maxDate = date;
	}

	public void initMinDate(Date date) {
            minDate = date;
	}


	/**
	 * If the text field has no error, it is reset to the calendar's selected date and that text is
	 * stored as the old text, so onLoadFinished can tell whether the user edited it. If it has an
	 * error, the user's text stays for correction.
	 */
	public FormRenderData render(Prefixer prefix, RenderStyle style) {
		ElbedorCalendar calendar = getElbedorCalendar();
		if (!textComponent.isError()) {
                    setOldText(formatDate(calendar.getSelected()));
                    textComponent.setDefaultValue(getOldText());
                }
                if (getHelp()!=null) {
                    // Set the {date} parameter in the I18n Help String
                    I18nString help=getHelp();
                    // Fills the help text's placeholders with today and with the bounds, formatted
                    // like the input.
                    help.setParameter("date" , formatDate(new Date()));
                    if (calendar.getMaxDate()!=null) {
                            help.setParameter("maxdate" , formatDate(calendar.getMaxDate()));
                    }
                    if (calendar.getMinDate()!=null) {
                            help.setParameter("mindate" , formatDate(calendar.getMinDate()));
                    }
                }
                FormRenderData renderData=getRenderData("date",style);
                renderData.put("textcomponent",textComponent.render(prefix.getPrefixer("date"), style));
                renderData.put("monthselectcomponent",monthSelectComponent.render(prefix.getPrefixer("monthSelect"), style));
                renderData.put("yearselectcomponent",yearSelectComponent.render(prefix.getPrefixer("yearSelect"), style));
                renderData.put("calendarbuttoncomponent",calendarButtonComponent.render(prefix.getPrefixer("calendarButton"), style));
                renderData.put("applybuttoncomponent",applyButtonComponent.render(prefix.getPrefixer("applyButton"), style));
                // The calendar grid is built only while it is open; it is still put into the
                // render data so templates can check its state.
                if (calendar.isOpen()) {
                    calendar.build(prefix,this);
                }
                renderData.put("calendar",calendar);
                renderData.put("dateformat",dateFormat);
                return renderData;
	}

	/**
	 * Numbers and numeric strings are read as Unix seconds and multiplied by 1000, so 86400 gives
	 * one day after the epoch. A non-numeric string is only logged and leaves the text and
	 * calendar unchanged.
	 */
	public void setDefaultValue(Object value) {
		ElbedorCalendar calendar = getElbedorCalendar();
		if (ObjectTransformer.isEmpty(value)) {
			textComponent.clear();
			calendar.setSelected(null);
		} else if (value instanceof Date) {
			Date d = (Date)value;
			String datestring = formatDate(d);
			textComponent.setDefaultValue(datestring);
			calendar.setSelected(d);
        } else if (value instanceof Number) {
			Date d = new Date(((Number) value).longValue()*1000);
			String datestring = formatDate(d);
			textComponent.setDefaultValue(datestring);
			calendar.setSelected(d);
        } else if (value instanceof String) {
        	try{
	        	Long l = Long.valueOf((String)value);
				Date d = new Date(l.longValue()*1000);
				String datestring = formatDate(d);
				textComponent.setDefaultValue(datestring);
				calendar.setSelected(d);
        	} catch(NumberFormatException ex) {
        		logger.error(value+" could not be interpreted as long number");
        	}
		} else if (value == null) {
			textComponent.clear();
			calendar.setSelected(null);
		} else {
			getLogger().error("Date Object expected");
		}
	}

	public void initDateFormat(String df) {
		this.dateFormat = df;
	}

	public void initDateFormatterId(String df) {
		this.dateFormatterId = df;
	}

	/**
	 * The value comes from the current text, not from the calendar. Empty text gives null, and a
	 * parse failure is logged and also gives null.
	 */
	public Object getResultValue() {
		String datestring = (String) textComponent.getResultValue();

		try {
			return parseDate(datestring);
		} catch (ParseException e) {
			getLogger().warn("illegal date format found "+datestring,e);
			return null;
		}

	}

	public void setYearSelectSize(int size) {
		selectSize = size;
	}

	public void initYearSelectShiftText(String earlier, String later) {
		this.earlier = earlier;
		this.later = later;
	}

	/**
	 * Text that parses and lies within the bounds is rewritten in normalised form. Both bounds are
	 * inclusive because only a date strictly before the minimum or after the maximum fails.
	 * Otherwise the format description gets date, maxdate and mindate parameters and becomes the
	 * field's error. Empty text is an error only when the component is not optional.
	 */
	protected void onCheckComponentErrors() {
		super.onCheckComponentErrors();
		ElbedorCalendar calendar = getElbedorCalendar();
		String datestring=(String)textComponent.getResultValue();
		if (datestring!=null && !"".equals(datestring)) {
			try {
				Date date=parseDate(datestring);
				if (date!=null && (calendar.getMaxDate()==null || !calendar.getMaxDate().before(date)) && (calendar.getMinDate()==null || !calendar.getMinDate().after(date))) {
					String formattedDate=formatDate(date);
					if (formattedDate!=null && formattedDate.length()>0) {
						textComponent.setDefaultValue(formattedDate);
					}
				} else {
					// Set the {date} parameter in the I18n format description
					formatDescription.setParameter("date" , formatDate(new Date()));
					if (calendar.getMaxDate()!=null) {
						formatDescription.setParameter("maxdate" , formatDate(calendar.getMaxDate()));
					}
					if (calendar.getMinDate()!=null) {
						formatDescription.setParameter("mindate" , formatDate(calendar.getMinDate()));
					}
					textComponent.setError(formatDescription);
				}
			} catch (ParseException e) {
				// Set the {date} parameter in the I18n format description
				formatDescription.setParameter("date" , formatDate(new Date()));
				if (calendar.getMaxDate()!=null) {
					formatDescription.setParameter("maxdate" , formatDate(calendar.getMaxDate()));
				}
				if (calendar.getMinDate()!=null) {
					formatDescription.setParameter("mindate" , formatDate(calendar.getMinDate()));
				}
				textComponent.setError(formatDescription);
			}
		} else if (!isOptional()) {
			textComponent.setError(i18n("Error no empty text allowed"));
		}
	}

	/**
	 * Clears both the text field and the calendar selection through setDefaultValue's empty
	 * branch.
	 */
	public void clear() {
		setDefaultValue(null);
		ElbedorCalendar calendar = getElbedorCalendar();
		calendar.setSelected(null);
	}

	/**
	 * Keys "0" to "11" match zero-based Calendar.MONTH. Values are locale month names from
	 * monthFormat.
	 */
	private Map getMonthMap(Locale locale) {
		DateFormat df=new SimpleDateFormat(monthFormat,locale);
		Calendar calendar = Calendar.getInstance(locale);
		calendar.clear();
		// Day 1 is set because it exists in every month, so setting MONTH never rolls into the
		// next month.
		calendar.set(0,0,1);
		Map monthMap = new LinkedHashMap();
		for(int i = 0; i<12; i++) {
			calendar.set(Calendar.MONTH, i);
			monthMap.put(Integer.toString(i),df.format(calendar.getTime()));
		}
		return monthMap;
	}

	/**
	 * With selectSize 10 and centre Y, the key Y-5 holds the earlier text, Y-4 to Y+5 are plain
	 * years and Y+6 holds the later text. With selectSize 5, the shift keys are Y-2 and Y+4 around
	 * years Y-1 to Y+3. Choosing a shift entry makes it the new centre through setSelectedValues,
	 * which moves the window. Any entry outside the calendar's bounds is left out.
	 */
	private Map getYearMap(int year, Locale locale) {
		DateFormat df = new SimpleDateFormat(yearFormat,locale);
		Calendar calendar = Calendar.getInstance(locale);
		calendar.clear();
		calendar.set(year, 0, 1);
		Map yearMap = new LinkedHashMap();
		if (isBetweenMinAndMaxyear(year-(selectSize/2))) {
			yearMap.put(""+(year-selectSize/2),getEarlier());
		}
		for (int i=1;i<=selectSize;++i) {
			if (isBetweenMinAndMaxyear(year-(selectSize/2)+i)) {
				calendar.set(Calendar.YEAR, year-(selectSize/2)+i);
				yearMap.put("" + (year-(selectSize/2)+i), df.format(calendar.getTime()));
			}
		}
		if (isBetweenMinAndMaxyear(year-(selectSize/2)+selectSize+1)) {
			yearMap.put(""+(year-(selectSize/2)+selectSize+1),getLater());
		}
		return yearMap;
	}

	/**
	 * Uses the default time zone; null means the current year.
	 */
	private int getYear(Date date) {
		if (date == null) {
			date = new Date();
		}
		GregorianCalendar gregorianCalendar = new GregorianCalendar();
		gregorianCalendar.setTime(date);
		return gregorianCalendar.get(Calendar.YEAR);
	}

	private int getMonth(Date date) {
		if (date == null) {
			date = new Date();
		}
		GregorianCalendar gregorianCalendar = new GregorianCalendar();
		gregorianCalendar.setTime(date);
		return gregorianCalendar.get(Calendar.MONTH);
	}

	/**
	 * Rebuilds the year map around the chosen year so the window follows the selection; each
	 * select's default is a one-key map of the chosen key.
	 */
	private void setSelectedValues(int month, int year, Locale locale) {
		monthSelectComponent.clear();
		monthSelectComponent.setValueMap(getMonthMap(locale));
		Map monthSelected = new LinkedHashMap();
		monthSelected.put(""+month, "");
		monthSelectComponent.setDefaultValue(monthSelected);
		yearSelectComponent.clear();
		yearSelectComponent.setValueMap(getYearMap(year, locale));
		Map yearSelected = new LinkedHashMap();
		yearSelected.put(""+year, "");
		yearSelectComponent.setDefaultValue(yearSelected);
	}

	/**
	 * Compares whole years, inclusive, so every year touched by a bound is offered even when the
	 * bound falls late or early in it.
	 */
	private boolean isBetweenMinAndMaxyear(int year) {
		ElbedorCalendar calendar = getElbedorCalendar();
		if (calendar.getMinDate()==null && calendar.getMaxDate()==null) {
			return true;
		} else if (calendar.getMinDate()==null && year<=getYear(calendar.getMaxDate())) {
			return true;
		} else if (calendar.getMaxDate()==null && year>=getYear(calendar.getMinDate())) {
			return true;
		} else if (getYear(calendar.getMinDate())<=year && getYear(calendar.getMaxDate())>=year) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Handles "selectDate" from the calendar grid. The value is parsed with the calendar's
	 * DateFormat, not the formatter imp. On success the calendar closes; on failure the component
	 * itself gets the error.
	 */
	public void onFormAction(Form form,ActionEvent event,ActionRequest actionRequest,ActionResponse actionResponse) {
		if ("selectDate".equals(event.getActionCommand())) {
			try {
				ElbedorCalendar calendar=getElbedorCalendar();
				Date date=calendar.getDateFormat().parse((String)event.getParameter("value"));
				setDefaultValue(date);
				calendar.setOpen(false);
			} catch (ParseException e) {
				setError(i18n("Invalid date syntax"));
			}
		}
	}

	/**
	 * Empty input gives null without parsing. Otherwise the formatter imp registered under
	 * dateFormatterId is used, with dateFormat as its pattern if one is set. If that imp is not a
	 * ElbedorDateFormatter, the calendar's DateFormat is used. The imp is returned to the context
	 * after use.
	 */
	public Date parseDate(String date) throws ParseException {
		if (StringUtils.isEmpty(date)) {
			return null;
		} else {
			// The imp is returned in finally, so it goes back to the context even when parsing
			// throws.
			ElbedorImpInterface imp=getForm().getElbedorPortletContext().getImp(dateFormatterId);
			Date ret=null;
			try {
			if (imp instanceof ElbedorDateFormatter) {
				if (dateFormat!=null) {
					ret=((ElbedorDateFormatter)imp).parse(date,dateFormat);
				} else {
					ret=((ElbedorDateFormatter)imp).parse(date);
				}
			} else {
				ElbedorCalendar calendar=getElbedorCalendar();
				ret=calendar.getDateFormat().parse(date);
			}
			} finally {
			getForm().getElbedorPortletContext().returnImp(imp);
			}
			return ret;
		}
	}

	/**
	 * Null gives "". Without a form or portlet context no imp is fetched and the calendar's
	 * DateFormat is used.
	 */
	public String formatDate(Date date) {
		if (date==null) {
			return "";
		} else {
			ElbedorImpInterface imp=null;
			String ret=null;
			if (getForm()!=null && getForm().getElbedorPortletContext()!=null) {
				imp=getForm().getElbedorPortletContext().getImp(dateFormatterId);
			}
			if (imp instanceof ElbedorDateFormatter) {
				if (dateFormat!=null) {
					ret=((ElbedorDateFormatter)imp).format(date, dateFormat);
				} else {
					ret=((ElbedorDateFormatter)imp).format(date);
				}
			} else {
				ElbedorCalendar calendar=getElbedorCalendar();
				ret=calendar.getDateFormat().format(date);
			}
			if (imp!=null) {
				getForm().getElbedorPortletContext().returnImp(imp);
			}
			return ret;
		}
	}

	public I18nString getFormatDescription() {
		return formatDescription;
	}

	public void initFormatDescription(I18nString formatDescription) {
		this.formatDescription = formatDescription;
	}

	public void onLoadFinished(PortletRequest portletRequest) {
		// Modify the date value when the user modified the text.
                super.onLoadFinished(portletRequest);
		// Compared with the text stored during render; unchanged text leaves the calendar alone.
		// Text that fails to parse is only logged here, and onCheckComponentErrors reports it to
		// the user.
		String newText=textComponent.getText();
		if (newText!=null) {
			if (!newText.equals(getOldText())) {
				try {
					Date parsedDate=parseDate(newText);
					if (parsedDate!=null) {
						ElbedorCalendar calendar=getElbedorCalendar();
						calendar.setSelected(parsedDate);
					}
				} catch (ParseException e) {
					logger.warn("Error while parsing date {"+newText+"}",e);
				}
			}
		}

		// Modify the date value when the user changed the month or year select.
		String selectedMonth = monthSelectComponent.getSingleSelection(null);
		String selectedYear = yearSelectComponent.getSingleSelection(null);
		// Both selects must have a selection; the calendar then shows that month and both selects
		// are rebuilt around it.
		if (selectedMonth != null && selectedYear != null) {
			int month = Integer.parseInt(selectedMonth);
			int year = Integer.parseInt(selectedYear);
			setSelectedValues(month,year,getForm().getElbedorPortletContext().getLanguage().getLocale());
			ElbedorCalendar calendar=getElbedorCalendar();
			calendar.setDate(month,year);
		}

	}

	public Object getProperty(String key) {
		if ("unixtimestamp".equals(key)) {
			Object date=getResultValue();
			if (date instanceof Date) {
				// Integer division drops the milliseconds, so a time of 1999 ms gives 1.
				return new Long(((Date)date).getTime()/1000);
			} else {
				return null;
			}
		} else if ("unixtimestampms".equals(key)) {
			Object date=getResultValue();
			if (date instanceof Date) {
				return new Long(((Date)date).getTime());
			} else {
				return null;
			}
		} else {
			return super.getProperty(key);
		}
	}

        protected void setElbedorCalendar(ElbedorCalendar calendar) {
            PortletRequestContext.setCustomizableProperty(sessionElbedorCalendarName , null , calendar);
        }

        /**
         * Created lazily and stored at once, so later calls in the same scope share it.
         * initMinDate and initMaxDate affect only this creation step, not a calendar that is
         * already stored.
         */
        protected ElbedorCalendar getElbedorCalendar() {
            ElbedorCalendar calendar = (ElbedorCalendar) PortletRequestContext.getCustomizableObject(sessionElbedorCalendarName , null , ElbedorCalendar.class);
            // Calendar is not present in session, create a new one.
            if (calendar == null) {
                calendar = new ElbedorCalendar(false);
                calendar.setMinDate(minDate);
                calendar.setMaxDate(maxDate);
                setElbedorCalendar(calendar);
            }
            return calendar;
        }

        /**
         * Stores the texts with the earlier and later fields as defaults; getEarlier and getLater
         * fall back to those fields when nothing is stored.
         */
        public void setYearSelectShiftText(String earlierValue, String laterValue) {
            PortletRequestContext.setCustomizableProperty(sessionEarlierName , earlier , earlierValue);
            PortletRequestContext.setCustomizableProperty(sessionLaterName , later , laterValue);
        }

        public String getLater() {
            return PortletRequestContext.getCustomizableString(sessionLaterName, later);
        }
        public String getEarlier() {
            return PortletRequestContext.getCustomizableString(sessionEarlierName,earlier);
        }

        /**
         * Written by render and read by onLoadFinished to tell whether the user edited the text.
         */
        protected void setOldText(String oldText) {
          PortletRequestContext.setCustomizableProperty(sessionOldTextName , null , oldText);
        }

        protected String getOldText() {
          return PortletRequestContext.getCustomizableString(sessionOldTextName,null);
        }

}

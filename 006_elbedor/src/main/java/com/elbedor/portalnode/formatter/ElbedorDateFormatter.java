package com.elbedor.portalnode.formatter;

import com.elbedor.api.portalnode.imp.AbstractElbedorImp;
import com.elbedor.api.portalnode.imp.ImpException;
import com.elbedor.lib.etc.StringUtils;
import com.elbedor.lib.jaxb.JAXBHelper;
import com.elbedor.lib.log.NodeLogger;
import com.elbedor.portalnode.formatter.dateformatter.DateFormats;
import com.elbedor.portalnode.formatter.dateformatter.JAXBdateFormatType;
import com.elbedor.portalnode.formatter.dateformatter.JAXBdateOrTimeType;
import com.elbedor.portalnode.portal.Portal;

import java.io.File;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.xml.bind.JAXBException;

import org.xml.sax.InputSource;

/**
 * Imp that formats and parses dates in the language of the portal. A format is named either by the id of a
 * &lt;date-format&gt; of the date formats file given as parameter "configuration" (its &lt;date&gt; and &lt;time&gt;
 * patterns for the language, else its defaultdate and defaulttime patterns; ${system.property} in its path is
 * resolved), or directly by a date pattern.
 */
public class ElbedorDateFormatter extends AbstractElbedorImp implements ElbedorPortalImpInterface {

	private static NodeLogger logger = NodeLogger.getNodeLogger(ElbedorDateFormatter.class);

	/**
	 * configured date formats per id
	 */
	private Map dateFormats = new HashMap();

	/**
	 * id of the default date format (may be null)
	 */
	private String defaultFormat;

	private Portal portal;

	public void init(String impId, Map parameters) throws ImpException {
		super.init(impId, parameters);
		Object configuration = parameters != null ? parameters.get("configuration") : null;

		if (configuration != null) {
			try {
				DateFormats formats = (DateFormats) JAXBHelper.unmarshall("com.elbedor.portalnode.formatter.dateformatter",
						new InputSource(new File(StringUtils.resolveSystemProperties(configuration.toString())).toURI().toString()));

				defaultFormat = formats.isSetDefault() ? formats.getDefault() : null;
				for (int i = 0; i < formats.getDateFormatLength(); i++) {
					JAXBdateFormatType format = formats.getDateFormat(i);

					dateFormats.put(format.getId(), format);
				}
			} catch (JAXBException e) {
				throw new ImpException("cannot read the date formats of imp " + impId + " from " + configuration, e);
			}
		}
	}

	public void setPortal(Portal portal) {
		this.portal = portal;
	}

	public void reset() {
	}

	/**
	 * Format the current date
	 * @param format id of a configured format or a date pattern
	 * @return formatted date
	 */
	public String formatDate(String format) {
		return format(new Date(), format);
	}

	/**
	 * Format the date with the default format
	 * @param date date
	 * @return formatted date
	 */
	public String format(Date date) {
		return getDateFormat(defaultFormat).format(date);
	}

	/**
	 * Format the date
	 * @param date date
	 * @param format id of a configured format or a date pattern
	 * @return formatted date
	 */
	public String format(Date date, String format) {
		return getDateFormat(format).format(date);
	}

	/**
	 * Parse a date in the default format
	 * @param date date string
	 * @return the date
	 * @throws ParseException when the string is no date in that format
	 */
	public Date parse(String date) throws ParseException {
		return getDateFormat(defaultFormat).parse(date);
	}

	/**
	 * Parse a date
	 * @param date date string
	 * @param format id of a configured format or a date pattern
	 * @return the date
	 * @throws ParseException when the string is no date in that format
	 */
	public Date parse(String date, String format) throws ParseException {
		return getDateFormat(format).parse(date);
	}

	/**
	 * Get the date format for the given format id or pattern, in the locale of the portal
	 */
	private DateFormat getDateFormat(String format) {
		Locale locale = portal != null && portal.getLanguage() != null ? portal.getLanguage().getLocale() : Locale.getDefault();
		DateFormat dateFormat;

		if (format == null) {
			dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM, locale);
		} else if (dateFormats.containsKey(format)) {
			dateFormat = new SimpleDateFormat(getPattern((JAXBdateFormatType) dateFormats.get(format), locale.getLanguage()), locale);
		} else {
			dateFormat = new SimpleDateFormat(format, locale);
		}
		dateFormat.setLenient(false);
		return dateFormat;
	}

	/**
	 * The pattern of the configured format for the language: its date pattern and its time pattern, separated by a
	 * blank
	 */
	private String getPattern(JAXBdateFormatType format, String language) {
		String date = format.isSetDefaultdate() ? format.getDefaultdate() : null;
		String time = format.isSetDefaulttime() ? format.getDefaulttime() : null;

		for (int i = 0; i < format.getDateOrTimeLength(); i++) {
			JAXBdateOrTimeType part = format.getDateOrTime(i);

			if (language.equals(part.getLanguage())) {
				if (part instanceof JAXBdateFormatType.Time) {
					time = part.getValue();
				} else {
					date = part.getValue();
				}
			}
		}
		if (date == null || time == null) {
			return date != null ? date : (time != null ? time : "");
		}
		return date + " " + time;
	}
}

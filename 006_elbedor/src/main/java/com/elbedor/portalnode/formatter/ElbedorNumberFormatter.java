package com.elbedor.portalnode.formatter;

import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.portalnode.imp.AbstractElbedorImp;
import com.elbedor.portalnode.portal.Portal;

import java.text.NumberFormat;
import java.util.Arrays;
import java.util.Locale;

import org.apache.log4j.Logger;

/**
 * If the Portal is <b>not</b> available anymore,
 * the locale specified via {@link #setLocale(Locale)} is used instead.
 * This can be a non-specified locale. In this case the JVM's default Locale {@link Locale#getDefault()} is used instead.
 * 
 */
public class ElbedorNumberFormatter extends AbstractElbedorImp implements ElbedorPortalImpInterface {
	private Portal portal;
	private Locale locale;

	/**
	 * Each index is the power of 1024 for its unit, which filesize and bytesTo both rely on.
	 */
	private static String[] filesizeUnits = new String[] { "B", "KB", "MB", "GB", "TB", "PB", "EB", "ZB", "YB" };

	/**
	 * sets the portal whose language determines the locale
	 * 
	 * @param portal
	 */
	@Override
	public void setPortal(Portal portal) {
		this.portal = portal;
	}

	/**
	 * Resolution order: portal language, then the locale from setLocale, then the JVM default,
	 * which is logged as an error.
	 */
	private Locale getPortalLocale() {
		if (this.portal != null) {
			return portal.getLanguage().getLocale();
		} else if (locale != null) {
			return locale;
		} else {
			Logger.getLogger(getClass()).error("portal is not available anymore (null). using default locale.");
			return Locale.getDefault();
		}
	}

	/**
	 * sets locale to use if portal is not available anymore
	 * @param locale
	 */
	public void setLocale(Locale locale) {
		this.locale = locale;
	}

	/**
	 * Scales, rounds half up and scales back, e.g. 1.23456 with precision 2 gives 123.456, then
	 * 123, then 1.23.
	 */
	private double round(double value, int precision) {
		double precFactor = Math.pow(10, precision);
		double round = value * precFactor;
		return (double) (Math.round(round)) / precFactor;
	}

	private String formatDouble(double value) {
		// A new instance per call picks up a changed portal language and avoids sharing a
		// NumberFormat between threads.
		NumberFormat nf = NumberFormat.getNumberInstance(getPortalLocale());

		return nf.format(value);
	}

	private String formatDouble(double value, int precision) {
		NumberFormat nf = NumberFormat.getNumberInstance(getPortalLocale());
		nf.setMaximumFractionDigits(Math.max(precision, nf.getMaximumFractionDigits()));
		return nf.format(value);
	}

	private String formatInt(int value) {
		NumberFormat nf = NumberFormat.getIntegerInstance(getPortalLocale());

		return nf.format(value);
	}

	public String format(Object value) {
		// 0 is the fallback passed for values that cannot be read as a number.
		return formatDouble(ObjectTransformer.getDouble(value, 0.));
	}

	public String floor(Object cipher) {
		int intVal = (int) Math.floor(ObjectTransformer.getDouble(cipher, 0.0));
		return formatInt(intVal);
	}

	public String ceil(Object cipher) {
		double doubleVal = ObjectTransformer.getDouble(cipher, 0.0);
		return formatInt((int) Math.ceil(doubleVal));
	}

	public String round(Object value) {
		// Resolves to round(Object, int) because value is typed Object.
		return round(value, 0);
	}

	public String round(Object value, int precision) {
		double round = round(ObjectTransformer.getDouble(value, 0.0), precision);
		return formatDouble(round, precision);
	}

	/**
	 * Format a number in the portal locale as a currency string
	 * 
	 * @param number
	 * @return
	 */
	public String currency(Object number) {
		String loc = this.getPortalLocale().toString();
		return currency(number, loc);
	}

	/**
	 * Format a number as a currency string
	 * 
	 * @param number
	 * @param locale
	 *            locale of required format (think Germany, English, British, France, Swiss, Hungary .. )
	 * @return localized currency string in desired format, or empty (<code>""</code>) string in case of invalid parameters
	 */
	public String currency(Object number, String locale) {
		// Only language_COUNTRY strings of exactly five characters, such as "de_AT", are accepted;
		// anything else yields "".
		if (locale.length() == 5 && locale.indexOf("_") >= 0) {
			String[] localeParts = locale.split("_");
			if (localeParts.length != 2) {
				Logger.getLogger(getClass()).error("invalid locale format {" + locale + "}");
				return "";
			}

			Locale loc = new Locale(localeParts[0], localeParts[1]);
			// The Locale constructor takes any strings, so the pair is checked against the
			// installed locales.
			if (Arrays.asList(Locale.getAvailableLocales()).contains(loc)) {
				NumberFormat format = NumberFormat.getCurrencyInstance(loc);
				double curDouble = ObjectTransformer.getDouble(number, 0.0);
				return format.format(curDouble);
			} else {
				Logger.getLogger(getClass()).error("invalid locale {" + locale + "}");
				return "";
			}
		} else {
			Logger.getLogger(getClass()).error("invalid locale length or missing _ in locale string {" + locale + "}");
			return "";
		}
	}

	/**
	 * Formats the number of bytes to a String with a filesize unit (e.g. 1.45 MB) default precision (2)
	 * 
	 * @param byteStr
	 *            numeric (in string) representation of bytes to format
	 * @return formatted string (e.g. 1.45 MB)
	 */
	public String filesize(Object byteStr) {
		return filesize(byteStr, 2);
	}

	/**
	 * Formats the number of bytes to a String with a filesize unit (e.g. 1.45 MB) with the given precision
	 * 
	 * @param byteStr
	 *            numeric (in string) representation of bytes to format
	 * @param precision
	 *            filesize output precision
	 * @return formatted string (e.g. 1.45 MB)
	 */
	public String filesize(Object byteStr, int precision) {
		double value = ObjectTransformer.getDouble(byteStr, 0.0);
		int curUnit = 0;

		// Example: 1500000 divides twice, to about 1.4305, giving unit index 2 and "1.43 MB" at
		// precision 2.
		while (value >= 1024.0) {
			value /= 1024.0;
			curUnit++;
		}

		value = round(value, precision);
		// More than eight divisions would index past YB, the last unit.
		if (curUnit > filesizeUnits.length - 1) {
			Logger.getLogger(getClass()).error("`" + byteStr + "` bytes is bigger than yottabyte - unable to apply formatting");
			return "";
		}
		return formatDouble(value, precision) + " " + filesizeUnits[curUnit];
	}

	/**
	 * converts given number of bytes to given unit (precision: 2)
	 * 
	 * @param byteStr
	 * @param unit
	 * @return
	 */
	public String bytesTo(Object byteStr, String unit) {
		return bytesTo(byteStr, unit, 2);
	}

	/**
	 * converts given number of bytes to given unit
	 * 
	 * @param byteStr
	 *            bytes to format
	 * @param unit
	 *            desired unit
	 * @param precision
	 *            filesize output precision
	 * @return formatted string (for example 100.0 KB)
	 */
	public String bytesTo(Object byteStr, String unit, int precision) {
		// Makes the unit match case-insensitive, so "kb" finds KB.
		unit = unit.toUpperCase();
		double value = ObjectTransformer.getDouble(byteStr, 0.0);
		int unitIndex = -1;

		for (int i = 0; i < filesizeUnits.length; i++) {
			if (filesizeUnits[i].equals(unit)) {
				unitIndex = i;
				break;
			}
		}

		if (unitIndex == -1) {
			Logger.getLogger(getClass()).error("desired unit {" + unit + "} not found in filesize unit table");
			return "";
		}

		// Example: 102400 bytes to KB divides by 1024 once, giving 100.
		value /= Math.pow(1024, unitIndex);

		value = round(value, precision);
		return formatDouble(value, precision) + " " + filesizeUnits[unitIndex];
	}

	public void reset() {
	}
}

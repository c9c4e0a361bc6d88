package com.elbedor.portalnode.formatter;

import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.portalnode.imp.AbstractElbedorImp;
import com.elbedor.portalnode.portal.Portal;

import java.text.NumberFormat;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.apache.log4j.Logger;

public class ElbedorNumberFormatter extends AbstractElbedorImp implements ElbedorPortalImpInterface {
	
	private Portal portal;

	public ElbedorNumberFormatter() {
		super();
	}

	public void setPortal(Portal p){
		this.portal=p;
	}
	
	/**
	 * Without a portal, the JVM default locale is used, so the output can differ between servers.
	 */
	private Locale getPortalLocale() {
		if (this.portal != null) {
			return (this.portal.getLanguage().getLocale());
		} else {
			Logger.getLogger(this.getClass()).error("portal is not available anymore (null). using default locale.");
		}
		return (Locale.getDefault());
	}

	/**
	 * Scales, rounds half up and scales back. For example, 1.25 with precision 1 gives 12.5,
	 * rounded to 13, so the result is 1.3.
	 */
	private double round(double value, int precision) {
		double precFactor = Math.pow(10, precision);
		value = value * precFactor;
		return ((double) Math.round(value) / precFactor);
	}
	
	/**
	 * format double to specified locale
	 * @param value double to format
	 * @return formatted double
	 */
	private String formatDouble(double value) {
		NumberFormat nf = NumberFormat.getNumberInstance(getPortalLocale());
			return(nf.format(value));
	}

	private String formatDouble(double value, int precision) {
		NumberFormat nf = NumberFormat.getNumberInstance(getPortalLocale());
		nf.setMaximumFractionDigits(Math.max(precision, nf.getMaximumFractionDigits()));
			return(nf.format(value));
	}
	
	private String formatInt(int value) {
		NumberFormat nf = NumberFormat.getIntegerInstance(getPortalLocale());
			return(nf.format(value));
	}
	
	/**
	 * format
	 * @param value
	 * @return formatted double
	 */
	public String format(Object value) {
		return(formatDouble(ObjectTransformer.getDouble(value, 0.0)));
	}
	
	/**
	 * Get the rounded-down value for the cipher
	 * @param cipher original cipher
	 * @return rounded-down value (formatted)
	 */
	public String floor(Object cipher) {
		// Math.floor rounds toward negative infinity, e.g. -1.5 becomes -2. Ceil turns -1.5 into
		// -1.
		int intVal = (int) Math.floor(ObjectTransformer.getDouble(cipher, 0.0));
		return(formatInt(intVal));
	}
	
	/**
	 * Get the rounded-up value for the cipher
	 * @param cipher original cipher
	 * @return rounded-up value (formatted)
	 */
	public String ceil(Object cipher) {

		double doubleVal = ObjectTransformer.getDouble(cipher, 0.0);
		
		return(formatInt((int) Math.ceil(doubleVal)));
	}

	/**
	 * Get the value rounded to an integer
	 * @param value original value
	 * @return rounded value (formatted)
	 */
	public String round(Object value) {
		// Precision 0 rounds half up, so 2.5 becomes 3 and -2.5 becomes -2.
		return(round(value, 0));
	}
	
	/**
	 * Get the rounded value for the cipher with any precision
	 * @param value original value
	 * @param precision Precision after decimal separator
	 * @return rounded value (formatted)
	 */
	public String round(Object value, int precision) {
		double round = round(ObjectTransformer.getDouble(value, 0.0), precision);
		
		return(formatDouble(round, precision));
	}
	
	/**
	 * Format a number as currency in the portal's locale
	 * @param number currency
	 * @return formatted currency as string
	 */
	public String currency(Object number) {
		// Locale.toString gives "language_COUNTRY". A portal locale without a country or with a
		// variant fails the five-character check, so the result is "".
		String loc = getPortalLocale().toString();
		
		return(this.currency(number, loc));
	}

	/**
	 * Format a number as currency in the given locale
	 * @param number currency
	 * @param locale locale (format is always xx_XX - e.g. "en_US")
	 * @return formatted currency as string
	 */
	public String currency(Object number, String locale)  {
		// check locale
		if (locale.length() != 5 || locale.indexOf("_") == -1) {
			Logger.getLogger(this.getClass()).error("invalid locale length or missing _ in locale string {"+locale+"}");
			return("");
		} else {
			// "enUS_" splits into one part and fails below. "_enUS" passes but builds an
			// unavailable locale and is rejected after that.
			String[] localeParts = locale.split("_");
			if (localeParts.length != 2) {
				Logger.getLogger(this.getClass()).error("invalid locale format {"+locale+"}");
				return("");
			}
			
			Locale loc = new Locale(localeParts[0], localeParts[1]);

			// Only locales reported by the JVM are accepted; every invalid locale yields an empty
			// string, never an exception.
			List avLocales = Arrays.asList(Locale.getAvailableLocales());
			if (!avLocales.contains(loc)) {
				Logger.getLogger(this.getClass()).error("invalid locale {"+locale+"}");
				return("");
			}
				
			NumberFormat format = NumberFormat.getCurrencyInstance(loc);
			
			double curDouble = ObjectTransformer.getDouble(number, 0.0);
			
			return(format.format(curDouble));
		}
	}

	// helper table for filesize function
	private static String[] filesizeUnits = new String[] { "B", "KB", "MB", "GB", "TB", "PB", "EB", "ZB", "YB" }; 
	
	/**
	 * format filesize
	 * @param byteStr filesize in bytes
	 * @return formatted filesize as string (xxx / 1024) MB (e.g. 1024 shifts up one unit ("MB" currently, bytes->KB->MB->GB...)
	 */
	public String filesize(Object byteStr) {
		return(filesize(byteStr, 2));
	}
	
	/**
	 * format filesize
	 * @param byteStr filesize in bytes
	 * @param precision precision after decimal point
	 * @return formatted filesize as string (xxx / 1024) MB (e.g. 1024 shifts up one unit ("MB" currently, bytes->KB->MB->GB...)
	 */
	public String filesize(Object byteStr, int precision) {
		double value = ObjectTransformer.getDouble(byteStr, 0.0);
		
		int curUnit = 0;

		// Divides by 1024 until the value is below 1024, e.g. 1536 bytes gives 1.5 with unit index
		// 1 ("KB"). Zero and negative values stay in "B".
		while (value >= 1024) {
			value = value / 1024.0;
			curUnit++;
		}

		// Rounding happens after the unit is chosen, so 1048575 bytes becomes 1023.999 KB and then
		// rounds to 1024 KB, not 1 MB.
		value = round(value, precision);
		
		// check for values beyond the largest unit in the table
		if (curUnit > filesizeUnits.length - 1) {
			Logger.getLogger(this.getClass()).error("`"+byteStr+"` bytes is bigger than yottabyte - unable to apply formatting");
			return("");
		}
		
		// construct result string
		return(this.formatDouble(value, precision) + " " + filesizeUnits[curUnit]);
	}
	
	/**
	 * format unit to useful filesize
	 * @param byteStr filesize in bytes
	 * @param unit "KB", "MB"...
	 * @return formatted filesize in given unit
	 */
	public String bytesTo(Object byteStr, String unit) {
		return(bytesTo(byteStr, unit, 2));
	}

	/**
	 * format unit to useful filesize
	 * @param byteStr filesize in bytes
	 * @param unit "KB", "MB"...
	 * @param precision precision after decimal point
	 * @return formatted filesize in given unit
	 */
	public String bytesTo(Object byteStr, String unit, int precision) {
		// check unit
		unit = unit.toUpperCase();
		
		double value = ObjectTransformer.getDouble(byteStr, 0.0);
		
		// obtaining unit index
		int unitIndex = -1;
		// Matching works regardless of case because the unit was upper-cased before the search.
		for (int i = 0; i < filesizeUnits.length; i++) {
			if (filesizeUnits[i].equals(unit)) {
				unitIndex = i;
				break;
			}
		}
		
		if (unitIndex == -1) {
			// this means, that the desired unit has not been found in the
			// filesizeUnits-table
			Logger.getLogger(this.getClass()).error("desired unit {"+unit+"} not found in filesize unit table");			
			return("");
		} else {
			// else do concatenation with found unit
			value = value / Math.pow(  (double) 1024, (double) unitIndex);
			// The unit index is the power of 1024 divided out above, e.g. 3145728 bytes in "MB"
			// (index 2) is 3.0. No unit switching happens, so 512 bytes in "MB" rounds to 0.
			value = round(value, precision);
			
			return(this.formatDouble(value, precision) + " " + filesizeUnits[unitIndex]);
		}
		
	}

	/**
	 * The portal reference is kept; there is no state to clear.
	 */
	public void reset() {
	}
}

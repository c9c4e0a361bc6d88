/*
 * Keeps a map of named running totals, each a double that is changed by arithmetic with numbers,
 * numeric strings or other totals and then rounded. Looking up any key through get creates a zero
 * total on first use, so callers never get null. All totals share the precision set on the map.
 * getFormat renders a total with the number format of the portlet context's language, and reset
 * restores no rounding and drops every total.
 */
package com.elbedor.portalnode.formatter;

import com.elbedor.api.portalnode.imp.ImpException;
import com.elbedor.api.portalnode.portlet.ElbedorPortletContext;

import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Map;

public class CalculatorImp extends HashMap implements ElbedorContextImpInterface {

	public class Calculator {

		private double display=0;
		private Object key;

		/**
		 * With precision >= 0 the value is scaled, rounded to the nearest long and scaled back:
		 * precision 2 turns 3.14159 into 314.159, then 314, then 3.14. The default of -1 skips
		 * rounding. Each arithmetic step calls this, so every intermediate result is rounded, not
		 * only the last one.
		 */
		protected void round() {
			if (precision >= 0) {
				display = Math.round(display * Math.pow(10, precision)) / Math.pow(10, precision);
			}
		}
		
		public Calculator(Object key) {
			this.key=key;
		}

		
		public void add(double number) {
			this.display+=number;
			round();
		}

		/**
		 * The String overloads parse with Double.valueOf, so a non-numeric string throws
		 * NumberFormatException and null throws NullPointerException, and the total keeps its old
		 * value.
		 */
		public void add(String number) {
			this.display+=Double.valueOf(number).doubleValue();
			round();
		}

		public void sub(double number) {
			this.display-=number;
			round();
		}

		public void sub(String number) {
			this.display-=Double.valueOf(number).doubleValue();
			round();
		}

		public void mult(double number) {
			this.display*=number;
			round();
		}

		public void mult(String number) {
			this.display*=Double.valueOf(number).doubleValue();
			round();
		}

		/**
		 * A zero divisor is not checked and follows double rules, giving Infinity or NaN before
		 * round runs.
		 */
		public void div(double number) {
			this.display/=number;
			round();
		}

		public void div(String number) {
			this.display/=Double.valueOf(number).doubleValue();
			round();
		}

		public void add(Calculator calc) {
			this.display+=calc.display;
			round();
		}

		public void sub(Calculator calc) {
			this.display-=calc.display;
			round();
		}

		public void mult(Calculator calc) {
			this.display*=calc.display;
			round();
		}

		public void div(Calculator calc) {
			this.display/=calc.display;
			round();
		}


		/**
		 * Comparisons test exact double equality or order on the rounded value, with no tolerance.
		 */
		public boolean equal(String number) {
			return this.display==Double.valueOf(number).doubleValue();
		}

		public boolean equal(double number) {
			return this.display==number;
		}

		public boolean equal(Calculator calc) {
			return this.display==calc.display;
		}


		public boolean bigger(String number) {
			return this.display>Double.valueOf(number).doubleValue();
		}

		public boolean bigger(double number) {
			return this.display>number;
		}

		public boolean bigger(Calculator calc) {
			return this.display>calc.display;
		}

		public boolean smaller(String number) {
			return this.display<Double.valueOf(number).doubleValue();
		}

		public boolean smaller(double number) {
			return this.display<number;
		}

		public boolean smaller(Calculator calc) {
			return this.display<calc.display;
		}


		public String toString() {
			return Double.toString(display);
		}

		public void reset() {
			this.display=0;	
		}
		
		public String getFormat() {
			// Needs a context set through setElbedorPortletContext; separators follow the context
			// language's locale.
			return NumberFormat.getInstance(context.getLanguage().getLocale()).format(display);
		}
	}

	private String impId;

	public String getImpId() {
		return impId;
	}

	public void init(String impId, Map parameters) throws ImpException {
		this.impId=impId;
	}

	protected int precision = -1;

	protected ElbedorPortletContext context;

	public void setElbedorPortletContext(ElbedorPortletContext context) {
		this.context=context;
	}


	/**
	 * A missing key, or one mapped to null, gets a new zero Calculator stored under it, so later
	 * lookups of that key return the same total.
	 */
	public Object get(Object key) {
		Object retval=super.get(key);
		if (retval==null) {
			retval=new Calculator(key);
			super.put(key,retval);
		}
		return retval;
	}

	public void setPrecision(int precision) {
		this.precision=precision;
	}

	public void reset() {
		precision = -1;
		this.clear();
	}
}

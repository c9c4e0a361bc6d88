package com.elbedor.portalnode.formatter;

import com.elbedor.api.portalnode.imp.ImpException;
import com.elbedor.api.portalnode.portlet.ElbedorPortletContext;

import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Map;

/**
 * A custom tag with access to the ElbedorPortletContext that offers a
 * very simple calculator class that can be used in jsp pages.
 * 
 * With {calculator_key} you can retrieve a calculator imp. This calculator
 * object has the following methods: - add(number) - sub(number) - mult(number) -
 * div(number) - reset() - onString()
 * 
 * eg {calculator.add(7)} add seven to the saved key add(calculator) adds the
 * result of calculator to the saved key eg {calculator.sub(7)} subtract seven
 * from the saved key sub(calculator) subtract the result of calculator from the
 * saved key eg {calculator.mult(7)} multiply the saved key with seven
 * mult(calculator) multiply the result of calculator with the saved key eg
 * {calculator.div(7)} divides the saved key by seven div(calculator) divides
 * the saved key by the result of calculator equal(number|calculator) returns
 * true if the saved number is equal to the given number or the result of
 * calculator. eg {calculator.equal(5)} true if six equals five
 * {calculator.equal(calc)} true if six equals calc.toString bigger(number|calculator)
 * smaller(number|calculator)
 * 
 * {calculator} returns just the saved key to a String
 * 
 * {calculator.reset()} sets the saved key to zero
 * 
 * A problem is that, in jsp you can't get different calculator instances.
 * Because of that we have a hashmap with all calculators. You can get those
 * calculators by asking for a calculator with a key. This key has to be the
 * same for a certain object.
 * 
 * eg {calculator_2.equal(this)} compare this (the basenode) with the result of
 * calculator_2
 * 
 * You can use any object as key eg {calculator_this.add(7)} Use the algorithm
 * id as calculator id. Then you are sure, you always get the same object in a
 * program run.
 */

public class CalculatorImp
		extends HashMap
		implements ElbedorContextImpInterface {
	

	private String impId;

    /**
     * contain the precision of the calculators output
     */
    protected int precision = -1;

    /**
     * The calculator class itself.
     */
    public class Calculator {
        
        /**
         * contains the content of the calculator
         */
        private double display = 0;

        /**
         * contains the key of this calculator
         */
        private Object key;

        /**
         * makes the previous performed update round properly
         * this method will only round the display value to precision if precision >= 0.
         */
        protected void round() {
            // Any negative precision means no rounding; -1 is the default. All calculators share
            // this outer field, so setPrecision affects every calculator from its next operation
            // on.
            if (CalculatorImp.this.precision >= 0) {
                // This rounds the stored value half up to precision decimals. For example, with
                // precision 2, 3.14159 becomes round(314.159) = 314, which gives 3.14. Rounding
                // runs after every operation, so errors accumulate: with precision 0, adding 0.4
                // twice leaves 0. Products beyond the long range clamp to Long.MAX_VALUE.
                this.display = Math.round (this.display * Math.pow (10, CalculatorImp.this.precision)) / Math.pow (10, CalculatorImp.this.precision);
            }
        }

        /**
         * create a calculator with the given key
         * 
         * @param key
         */
        public Calculator(Object key) {
            this.key = key;
        }

        /**
         * add the number to the current value of the calculator
         * @param number
         */
        public void add(double number) {
            this.display += number;
            this.round ();
        }

        /**
         * add the number to the current value of the calculator
         * @param number
         */
        public void add(String number) {
            // Double.valueOf trims surrounding whitespace and accepts forms like "1e3".
            // Non-numeric text throws NumberFormatException and null throws NullPointerException;
            // in both cases display is left unchanged.
            this.display += Double.valueOf (number).doubleValue ();
            this.round ();
        }

        /**
         * subtract the number from the current value of the calculator
         * @param number
         */
        public void sub(double number) {
            this.display -= number;
            this.round ();
        }

        /**
         * subtract the number from the current value of the calculator
         * @param number
         */
        public void sub(String number) {
            this.display -= Double.valueOf (number).doubleValue ();
            this.round ();
        }

        /**
         * multiply the number with the current value of the calculator
         * @param number
         */
        public void mult(double number) {
            this.display *= number;
            this.round ();
        }

        /**
         * multiply the number with the current value of the calculator
         * @param number
         */
        public void mult(String number) {
            this.display *= Double.valueOf (number).doubleValue ();
            this.round ();
        }

        /**
         * divides the number from the current value of the calculator
         * @param number
         */
        public void div(double number) {
            // Dividing by zero gives Infinity or NaN without throwing. With rounding active,
            // Infinity becomes Long.MAX_VALUE / 10^precision (about 9.22e16 at precision 2), and
            // NaN becomes 0.
            this.display /= number;
            this.round ();
        }

        /**
         * divides the number from the current value of the calculator
         * @param number
         */
        public void div(String number) {
            this.display /= Double.valueOf (number).doubleValue ();
            this.round ();
        }

        /**
         * add the number represented by the calculator to the current value of this calculator
         * @param calc
         */
        public void add(Calculator calc) {
            // calc may be this same calculator, in which case the value doubles.
            this.display += calc.display;
            this.round ();
        }

        /**
         * subtract the number represented by the calculator from the current value of this calculator
         * @param calc
         */
        public void sub(Calculator calc) {
            this.display -= calc.display;
            this.round ();
        }

        /**
         * multiply the number represented by the calculator with the current value of this calculator
         * @param calc
         */
        public void mult(Calculator calc) {
            this.display *= calc.display;
            this.round ();
        }

        /**
         * divide the number represented by the calculator from the current value of this calculator
         * @param calc
         */
        public void div(Calculator calc) {
            this.display /= calc.display;
            this.round ();
        }

        public boolean equal(String number) {
            // Comparisons use exact double equality against the already-rounded display; the
            // argument itself is not rounded. With precision 2, adding 0.1 and then 0.2 gives 0.3,
            // so equal("0.3") is true; without rounding it is false.
            return this.display == Double.valueOf (number).doubleValue ();
        }

        public boolean equal(double number) {
            return this.display == number;
        }

        public boolean equal(Calculator calc) {
            return this.display == calc.display;
        }

        public boolean bigger(String number) {
            return this.display > Double.valueOf (number).doubleValue ();
        }

        public boolean bigger(double number) {
            return this.display > number;
        }

        public boolean bigger(Calculator calc) {
            return this.display > calc.display;
        }

        public boolean smaller(String number) {
            return this.display < Double.valueOf (number).doubleValue ();
        }

        public boolean smaller(double number) {
            return this.display < number;
        }

        public boolean smaller(Calculator calc) {
            return this.display < calc.display;
        }

        /**
         * return the calculators current result as string
         */
        public String toString() {
            // The output ignores both precision and locale. For example, 3 prints as "3.0" and
            // large values print in exponent form, such as "1.0E7".
            return Double.toString (this.display);
        }

        /**
         * reset the calculator to zero
         */
        public void reset() {
            // Precision is kept. Only CalculatorImp.reset restores the default.
            this.display = 0;
        }

        /**
		 * return a formatted representation of the current value of the calculator in the language selected in the
		 * Elbedor Portlet Context 
		 * 
		 * @return formatted representation of calculator value
		 */
		public String getFormat() {
			// Requires setElbedorPortletContext to have been called first, because the locale is
			// taken from that context.
			return NumberFormat.getInstance (CalculatorImp.this.context.getLanguage ().getLocale ()).format (this.display);
		}

    }

    /**
     * contains the ElbedorPortletContext to get the language
     */
    protected ElbedorPortletContext context;
    
	public String getImpId () {
		return this.impId;
	}

	 public void init (String impId, Map parameters) throws ImpException {
	 	// The parameters are not used.
	 	this.impId = impId;
	 }

    public void setElbedorPortletContext(ElbedorPortletContext context) {
        this.context = context;
    }
	
	
    /**
     * get an instance of a calculator with the given key. If the calculator with that key doesn't exist, one will be created automatically.
     */
    public Object get(Object key) {
        // This never returns null. Looking up any missing key creates a zero calculator and stores
        // it under that key, so even read-only lookups make the map grow.
        Object retval = super.get (key);

        if (retval == null) {
            retval = new Calculator (key);
            super.put (key, retval);
        }

        return retval;
    }

    /**
     * set the precision to round numbers, default is no rounding.
     * @param precision
     */
    public void setPrecision(int precision) {
        // just save the precision for later recalculations
        this.precision = precision;
    }

    /**
     * reset the precision to no rounding
     */
    public void reset() {
        // reset precision
        this.precision = -1;
        // All calculators are discarded, so a later get with the same key yields a fresh zero
        // calculator. References obtained earlier still point to the old instances.
        this.clear ();
    }

}

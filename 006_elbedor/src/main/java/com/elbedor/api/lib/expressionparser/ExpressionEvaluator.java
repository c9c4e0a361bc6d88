package com.elbedor.api.lib.expressionparser;

import com.elbedor.api.lib.expressionparser.functions.Function;
import com.elbedor.api.lib.resolving.PropertyResolver;
import com.elbedor.api.lib.resolving.Resolvable;

import java.lang.reflect.Array;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Evaluates (matches) expressions against the properties set at the evaluator
 * (e.g. "portal") and an optional object (resolved under the name "object").
 * The static helpers convert values and compare them for the functions of the
 * expression language.
 */
public class ExpressionEvaluator implements Resolvable {

	/**
	 * properties resolvable by name
	 */
	private Map properties = new HashMap();

	/**
	 * request parameters handed to the evaluated expressions
	 */
	private Map requestParameters;

	/**
	 * Set a property (e.g. "portal") that names in the expressions can refer to
	 * @param name name
	 * @param value value
	 */
	public void setProperty(String name, Object value) {
		properties.put(name, value);
	}

	/**
	 * Remove all properties
	 */
	public void clearProperties() {
		properties.clear();
	}

	/**
	 * Set the parameters given to each evaluation request
	 * @param requestParameters parameters
	 */
	public void setRequestParameters(Map requestParameters) {
		this.requestParameters = requestParameters;
	}

	public Object get(String key) {
		return properties.get(key);
	}

	public Object getProperty(String key) {
		return get(key);
	}

	public boolean canResolve() {
		return true;
	}

	/**
	 * Evaluate the expression and return its result as boolean
	 * @param expression expression
	 * @return true if the expression evaluates to true
	 * @throws ExpressionParserException if the expression cannot be evaluated
	 */
	public boolean match(Expression expression) throws ExpressionParserException {
		return match(expression, null);
	}

	/**
	 * Evaluate the expression for the given object (name "object") and return
	 * its result as boolean
	 * @param expression expression
	 * @param object object, may be null
	 * @return true if the expression evaluates to true
	 * @throws ExpressionParserException if the expression cannot be evaluated
	 */
	public boolean match(Expression expression, final Resolvable object) throws ExpressionParserException {
		if (!(expression instanceof EvaluableExpression)) {
			throw new EvaluationException("Expression {" + expression + "} cannot be evaluated");
		}
		Resolvable base = new Resolvable() {
			public Object get(String key) {
				return object != null && "object".equals(key) ? object : ExpressionEvaluator.this.get(key);
			}

			public Object getProperty(String key) {
				return get(key);
			}

			public boolean canResolve() {
				return true;
			}
		};
		Object result = ((EvaluableExpression) expression).evaluate(new ExpressionQueryRequest(new PropertyResolver(base), requestParameters),
				Expression.TYPE_BOOLEAN);

		return getAsBoolean(result).booleanValue();
	}

	/**
	 * Get the value as string (numbers with integer values without fraction, a
	 * collection with one element as that element)
	 * @param value value
	 * @return string or null
	 * @throws EvaluationException if the value cannot be a string
	 */
	public static String getAsString(Object value) throws EvaluationException {
		value = getSingleValue(value);
		if (value == null) {
			return null;
		} else if (value instanceof Collection) {
			throw new EvaluationException("Cannot use a collection of " + ((Collection) value).size() + " values as string");
		} else if (value instanceof Double || value instanceof Float) {
			double d = ((Number) value).doubleValue();

			return d == Math.rint(d) && !Double.isInfinite(d) ? Long.toString((long) d) : value.toString();
		}
		return value.toString();
	}

	/**
	 * Get the value as boolean: null is false, numbers (also numeric strings)
	 * are true when not 0, other strings must be "true" or "false"
	 * @param value value
	 * @return boolean
	 * @throws EvaluationException if the value is no boolean
	 */
	public static Boolean getAsBoolean(Object value) throws EvaluationException {
		value = getSingleValue(value);
		if (value == null) {
			return Boolean.FALSE;
		} else if (value instanceof Boolean) {
			return (Boolean) value;
		} else if (toNumber(value) != null) {
			return toNumber(value).doubleValue() != 0 ? Boolean.TRUE : Boolean.FALSE;
		} else if ("true".equalsIgnoreCase(value.toString()) || "false".equalsIgnoreCase(value.toString())) {
			return Boolean.valueOf(value.toString());
		}
		throw new EvaluationException("Cannot use {" + value + "} as boolean");
	}

	/**
	 * Get the value as number (strings are parsed)
	 * @param value value
	 * @return number (Long for integer values)
	 * @throws EvaluationException if the value is no number
	 */
	public static Number getAsNumber(Object value) throws EvaluationException {
		Number number = toNumber(getSingleValue(value));

		if (number == null) {
			throw new EvaluationException("Cannot use {" + value + "} as number");
		}
		return number;
	}

	/**
	 * Get the value as collection (null is empty, a single value a collection of one)
	 * @param value value
	 * @return collection
	 */
	public static Collection getAsCollection(Object value) {
		if (value == null) {
			return Collections.EMPTY_LIST;
		} else if (value instanceof Collection) {
			return (Collection) value;
		} else if (value.getClass().isArray()) {
			Collection col = new ArrayList();

			for (int i = 0; i < Array.getLength(value); i++) {
				col.add(Array.get(value, i));
			}
			return col;
		}
		return Collections.singletonList(value);
	}

	/**
	 * Check whether the number is an integer type
	 * @param number number
	 * @return true for Long, Integer, Short, Byte and BigInteger
	 */
	public static boolean isInteger(Number number) {
		return number instanceof Long || number instanceof Integer || number instanceof Short || number instanceof Byte
				|| number instanceof BigInteger;
	}

	/**
	 * Check two values for equality: numbers (also numeric strings compared with
	 * numbers) by their value, collections element by element, everything else
	 * by its string. An empty string counts as null when the parser is set to
	 * treat empty strings as null.
	 * @param left left value
	 * @param right right value
	 * @return true if equal
	 * @throws EvaluationException on error
	 */
	public static boolean isTypeSafeEqual(Object left, Object right) throws EvaluationException {
		left = getSingleValue(left);
		right = getSingleValue(right);
		if (ExpressionParser.isTreatEmptyStringAsNull()) {
			left = "".equals(left) ? null : left;
			right = "".equals(right) ? null : right;
		}
		if (left == null || right == null) {
			return left == right;
		}
		if (left instanceof Collection || right instanceof Collection) {
			if (!(left instanceof Collection && right instanceof Collection) || ((Collection) left).size() != ((Collection) right).size()) {
				return false;
			}
			for (Iterator l = ((Collection) left).iterator(), r = ((Collection) right).iterator(); l.hasNext();) {
				if (!isTypeSafeEqual(l.next(), r.next())) {
					return false;
				}
			}
			return true;
		}
		if (left instanceof Number || right instanceof Number || left instanceof Boolean || right instanceof Boolean) {
			Number l = toNumber(left);
			Number r = toNumber(right);

			if (l != null && r != null) {
				return l.doubleValue() == r.doubleValue();
			}
		}
		return getAsString(left).equals(getAsString(right));
	}

	/**
	 * Negation of {@link #isTypeSafeEqual(Object, Object)}
	 */
	public static boolean isTypeSafeUnequal(Object left, Object right) throws EvaluationException {
		return !isTypeSafeEqual(left, right);
	}

	/**
	 * Compare two values with the ordering operator given by the function type
	 * (4 &lt;, 5 &lt;=, 6 &gt;, 7 &gt;=). Numbers (also numeric strings) are
	 * compared by value, dates by time, other values as strings. A null value
	 * never matches.
	 * @param request request
	 * @param left left value
	 * @param right right value
	 * @param functionType function type
	 * @return result of the comparison
	 * @throws EvaluationException on error
	 */
	public static boolean typeSafeComparison(ExpressionQueryRequest request, Object left, Object right, int functionType) throws EvaluationException {
		left = getSingleValue(left);
		right = getSingleValue(right);
		if (left == null || right == null) {
			return false;
		}
		int cmp;
		Number l = toNumber(left);
		Number r = toNumber(right);

		if (l != null && r != null) {
			cmp = Double.compare(l.doubleValue(), r.doubleValue());
		} else if (left instanceof Date && right instanceof Date) {
			cmp = ((Date) left).compareTo((Date) right);
		} else {
			cmp = getAsString(left).compareTo(getAsString(right));
		}
		switch (functionType) {
		case Function.TYPE_SMALLER:
			return cmp < 0;
		case Function.TYPE_SMALLEROREQUAL:
			return cmp <= 0;
		case Function.TYPE_GREATER:
			return cmp > 0;
		case Function.TYPE_GREATEROREQUAL:
			return cmp >= 0;
		default:
			throw new EvaluationException("Unknown comparison type {" + functionType + "}");
		}
	}

	/**
	 * Check whether at least one value of the first collection is in the second
	 */
	public static boolean containsOneOf(Collection values, Collection search) throws EvaluationException {
		for (Iterator it = values.iterator(); it.hasNext();) {
			if (contains(search, it.next())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Check whether no value of the first collection is in the second
	 */
	public static boolean containsNone(Collection values, Collection search) throws EvaluationException {
		return !containsOneOf(values, search);
	}

	/**
	 * Check whether all values of the second collection are in the first
	 */
	public static boolean containsAll(Collection values, Collection search) throws EvaluationException {
		for (Iterator it = search.iterator(); it.hasNext();) {
			if (!contains(values, it.next())) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Check whether the collection holds a value equal to the given one
	 */
	private static boolean contains(Collection col, Object value) throws EvaluationException {
		for (Iterator it = col.iterator(); it.hasNext();) {
			if (isTypeSafeEqual(it.next(), value)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * A collection with one element stands for that element, an array for a list
	 */
	private static Object getSingleValue(Object value) {
		if (value != null && value.getClass().isArray() && !(value instanceof byte[]) && !(value instanceof char[])) {
			value = getAsCollection(value);
		}
		if (value instanceof Collection && ((Collection) value).size() == 1) {
			return ((Collection) value).iterator().next();
		}
		return value;
	}

	/**
	 * Get the value as number or null if it is none
	 */
	private static Number toNumber(Object value) {
		if (value instanceof Number) {
			return (Number) value;
		} else if (value instanceof Boolean) {
			return ((Boolean) value).booleanValue() ? 1L : 0L;
		} else if (value instanceof String) {
			String s = ((String) value).trim();

			try {
				return Long.valueOf(s);
			} catch (NumberFormatException e) {
				try {
					return s.length() > 0 && !s.matches(".*[a-zA-Z].*") ? Double.valueOf(s) : null;
				} catch (NumberFormatException e2) {
					return null;
				}
			}
		}
		return null;
	}
}

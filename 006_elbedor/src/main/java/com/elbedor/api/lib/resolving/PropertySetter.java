package com.elbedor.api.lib.resolving;

import com.elbedor.api.lib.exception.InsufficientPrivilegesException;
import com.elbedor.api.lib.exception.UnknownPropertyException;
import com.elbedor.api.lib.expressionparser.EvaluableExpression;
import com.elbedor.api.lib.expressionparser.Expression;
import com.elbedor.api.lib.expressionparser.ExpressionParserException;
import com.elbedor.api.lib.expressionparser.ExpressionQueryRequest;
import com.elbedor.api.lib.expressionparser.EvaluationException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

/**
 * Property resolver that is also able to change the value at the end of a
 * path: the object holding the last name of the path must be a
 * {@link Changeable} or a {@link Map}.
 */
public class PropertySetter extends PropertyResolver {

	/**
	 * Create a setter for paths starting at the given base
	 * @param base base object
	 */
	public PropertySetter(Resolvable base) {
		super(base);
	}

	/**
	 * Set the property at the end of the path
	 * @param propertyPath path
	 * @param value new value
	 * @throws UnknownPropertyException if the object holding the property cannot be resolved
	 * @throws InsufficientPrivilegesException if that object cannot be changed
	 */
	public void setProperty(String propertyPath, Object value) throws UnknownPropertyException, InsufficientPrivilegesException {
		int lastDot = propertyPath.lastIndexOf('.');
		Object target = lastDot < 0 ? base : resolve(propertyPath.substring(0, lastDot));
		String name = propertyPath.substring(lastDot + 1);

		if (target instanceof Changeable) {
			((Changeable) target).setProperty(name, value);
		} else if (target instanceof Map) {
			((Map) target).put(name, value);
		} else if (target == null) {
			throw new UnknownPropertyException("Cannot set {" + propertyPath + "}: the object holding it is null");
		} else {
			throw new InsufficientPrivilegesException("Cannot set {" + propertyPath + "}: " + target.getClass().getName() + " is not changeable");
		}
	}

	/**
	 * Add the given value (or all values of the given collection) to the
	 * collection value of the property and set the result
	 * @param propertyPath path
	 * @param value value or collection of values to add
	 * @throws UnknownPropertyException if the object holding the property cannot be resolved
	 * @throws InsufficientPrivilegesException if that object cannot be changed
	 */
	public void addToProperty(String propertyPath, Object value) throws UnknownPropertyException, InsufficientPrivilegesException {
		Collection values = getValues(propertyPath);

		if (value instanceof Collection) {
			values.addAll((Collection) value);
		} else {
			values.add(value);
		}
		setProperty(propertyPath, values);
	}

	/**
	 * Remove the given value (or all values of the given collection) from the
	 * collection value of the property and set the rest
	 * @param propertyPath path
	 * @param value value or collection of values to remove
	 * @throws UnknownPropertyException if the object holding the property cannot be resolved
	 * @throws InsufficientPrivilegesException if that object cannot be changed
	 */
	public void removeFromProperty(String propertyPath, Object value) throws UnknownPropertyException, InsufficientPrivilegesException {
		Collection rest = getValues(propertyPath);

		if (value instanceof Collection) {
			rest.removeAll((Collection) value);
		} else {
			rest.remove(value);
		}
		setProperty(propertyPath, rest);
	}

	/**
	 * Get a new collection of the current values of the property
	 * @param propertyPath path
	 * @return values (empty if the property is null)
	 * @throws UnknownPropertyException if the property cannot be resolved
	 */
	private Collection getValues(String propertyPath) throws UnknownPropertyException {
		Object current = resolve(propertyPath);
		Collection values = new ArrayList();

		if (current instanceof Collection) {
			values.addAll((Collection) current);
		} else if (current != null) {
			values.add(current);
		}
		return values;
	}

	/**
	 * Evaluate the given assignment expression (e.g. <code>portal.vars.x = 5</code>
	 * or <code>do(a = 1, b = 2)</code>) with this setter
	 * @param expression assignment expression
	 * @throws ExpressionParserException if the expression cannot be evaluated
	 */
	public void performAssignment(Expression expression) throws ExpressionParserException {
		if (!(expression instanceof EvaluableExpression)) {
			throw new EvaluationException("Expression {" + expression + "} cannot be evaluated");
		}
		((EvaluableExpression) expression).evaluate(new ExpressionQueryRequest(this, null), Expression.TYPE_ASSIGNMENT);
	}
}

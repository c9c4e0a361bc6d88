package com.elbedor.portalnode.sdk.calculator;

import com.elbedor.api.portalnode.action.GenericPluggableAction;
import com.elbedor.api.portalnode.action.PluggableActionException;
import com.elbedor.api.portalnode.action.PluggableActionRequest;
import com.elbedor.api.portalnode.action.PluggableActionResponse;

/**
 * This is an example for a simple pluggable action, which calculates
 * the result of two integers and an operator.
 */
public class SimpleCalculateAction extends GenericPluggableAction {

	/**
	 * Calculates the result of the parameters "value1" and "value2" combined
	 * with the operator given in "operand".
	 */
	public boolean processAction(PluggableActionRequest request,
			PluggableActionResponse response) throws PluggableActionException {
		// Both values are assigned inside the try, and the catch returns, so they are definitely
		// assigned afterwards.
		int val1, val2;
		int result = 0;
		
		// Retrieve the two parameters from the request.
		try {
			val1 = Integer.parseInt(request.getParameter("value1").toString());
			val2 = Integer.parseInt(request.getParameter("value2").toString());
		} catch (NumberFormatException nfe) {
			// In case one of the values was invalid, we communicate that
			// by setting a feedback message.
			response.setFeedbackMessage("Invalid number.");
			// Returning false reports failure; the feedback message says why.
			return false;
		}
	
		// Retrieve the operator.
		String op = request.getParameter("operand").toString();

		try {
			// An unknown operator gives 0 and the action still succeeds. Overflow wraps, /
			// truncates (7 / 2 = 3), and only division by zero throws.
			if ("+".equals(op))
				result = val1 + val2;
			else if ("-".equals(op))
				result = val1 - val2;
			else if ("*".equals(op))
				result = val1 * val2;
			else if ("/".equals(op))
				result = val1 / val2;
		} catch (ArithmeticException ae) {
			// In case of an arithmetic error, we put a feedback message, 
			// so that the user can notice, that this operation was not well defined.
			response.setFeedbackMessage("Invalid operation.");
			return false;
		}

		// Set the calculated value as the result in our response.
		response.setParameter("value", Integer.toString(result));

		// Also set the whole expression as text in our response.
		response.setParameter("expression", val1 + " " + op + " " + val2 +" = " + result);
		// On success the response carries "value" and "expression", e.g. "3" and "7 / 2 = 3".
		return true;
	}
}

/*
 * Performs general view housekeeping driven by request parameters, always in this order: clear
 * views, hide views, show one view, then run set commands. "clearview" and "hideview" each accept
 * a single name or a collection. A failure on any step is only logged, so processAction always
 * returns true. Each set command is first expanded by the template processor when it contains '$'.
 * It is then executed either through the regex-based command syntax in compatibility mode or
 * through the expression parser. The compiled pattern is shared static state, and it stays null if
 * compilation fails.
 */
package com.elbedor.portalnode.genericmodules.object.actions;

import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.lib.exception.UnknownPropertyException;
import com.elbedor.api.lib.expressionparser.Expression;
import com.elbedor.api.lib.expressionparser.ExpressionParser;
import com.elbedor.api.portalnode.action.GenericPluggableAction;
import com.elbedor.api.portalnode.action.PluggableActionContext;
import com.elbedor.api.portalnode.action.PluggableActionException;
import com.elbedor.api.portalnode.action.PluggableActionRequest;
import com.elbedor.api.portalnode.action.PluggableActionResponse;
import com.elbedor.api.portalnode.templateengine.PrivateKeyException;
import com.elbedor.api.portalnode.templateengine.TemplateNotFoundException;
import com.elbedor.api.portalnode.templateengine.TemplateProcessor;
import com.elbedor.lib.log.NodeLogger;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * this action class can be used to do some general things that are useful to be
 * done in each view, like clearing, hiding or showing views and setting properties.
 * set commands support "=" for setting a property, "+=" for adding elements to an
 * existing set and "-=" for removing elements from a set
 */
public class GeneralViewAction extends GenericPluggableAction {

	/**
	 * pattern for valid set commands
	 */
	private static Pattern setCommandPattern;

	static {
		try {
			// Group 1 is the target path (letters, digits, dots and underscores), group 2 is the
			// operator, and group 3 is the rest. For example, "a.b += 'x'" gives "a.b", "+=" and
			// "'x'"; in "a-=b", the '-' ends group 1 because it is not in the character class.
			setCommandPattern = Pattern.compile(
					"\\s*([a-zA-Z0-9\\._]+)\\s*(=|\\+=|\\-=)\\s*(.+)\\s*", Pattern.CASE_INSENSITIVE);
		} catch (Exception e) {
			// If compilation fails, the pattern stays null, and processAction checks for that
			// before running any set commands.
			NodeLogger.getLogger(
					ClearFormAction.class).error(
					"command pattern for set commands could not be compiled, cannot set properties in ClearFormActions");
		}
	}

	@Override
	public void init(PluggableActionContext context) throws PluggableActionException {
		super.init(context);
	}

	public boolean processAction(PluggableActionRequest request, PluggableActionResponse response)
			throws PluggableActionException {

		// check if a collection of commands is given, if not use the single command
		Collection setsCollection = null;

		// "set" may hold a collection or a single value. A single value is converted to a string
		// and wrapped in a one-element list so that one loop handles both cases, while a null
		// value leaves setsCollection null.
		if (request.isParameterSet("set")) {
			Object sets = request.getParameter("set");

			if (sets instanceof Collection) {
				setsCollection = (Collection) sets;
			} else if (sets != null) {
				setsCollection = Collections.singletonList(ObjectTransformer.getString(sets, ""));
			}
		}

		if (request.isParameterSet("clearview")) {
			Object views = request.getParameter("clearview");

			if (views instanceof Collection) {
				Iterator iter = ((Collection) views).iterator();

				while (iter.hasNext()) {
					String view = ObjectTransformer.getToken(iter.next(), "");

					// An unknown view is only logged, and the loop continues with the next name.
					if (!getContext().clearView(view)) {
						logger.error("Could not clear view {" + view + "}: view does not exist");
					}
				}
			} else if (!getContext().clearView(ObjectTransformer.getToken(views, ""))) {
				logger.error("Could not clear view {" + views + "}: view does not exist");
			}
		}

		if (request.isParameterSet("hideview")) {
			Object views = request.getParameter("hideview");

			if (views instanceof Collection) {
				Iterator iter = ((Collection) views).iterator();

				while (iter.hasNext()) {
					String view = ObjectTransformer.getToken(iter.next(), "");

					if (!getContext().hideView(view)) {
						logger.error("Could not hide view {" + view + "}: view does not exist or is not nested");
					}
				}
			} else if (!getContext().hideView(ObjectTransformer.getToken(views, ""))) {
				logger.error("Could not hide view {" + views + "}: view does not exist or is not nested");
			}
		}

		if (request.isParameterSet("showview")) {
			if (!getContext().switchToView(ObjectTransformer.getToken(request.getParameter("showview"), ""))) {
				logger.error(
						"Could not show view {" + request.getParameter("showview") + "}: view does not exist.");
			}
		}

		// Set commands run last, after all view changes have been made.
		if (setsCollection != null) {
			// Because this check comes before executeCommand, a null pattern also skips commands
			// that would use the expression parser.
			if (setCommandPattern == null) {
				logger.error("cannot set properties, command pattern was not compiled!");
			} else {
				Iterator i = setsCollection.iterator();

				while (i.hasNext()) {
					String nextSet = i.next().toString();

					executeCommand(nextSet);
				}
			}
		}

		return true;
	}

	/**
	 * executes a single set command
	 * @param setCommand the command to be executed
	 */
	protected void executeCommand(String setCommand) {
		// Only commands containing '$' are rendered as templates first. For example, "x = $y" has
		// $y substituted, and the result is then parsed as a plain command.
		if (setCommand.indexOf('$') >= 0) {
			TemplateProcessor proc = getContext().getTemplateProcessor();

			try {
				Map baseObjects = getContext().getBaseObjects();
				Iterator iter = baseObjects.entrySet().iterator();

				while (iter.hasNext()) {
					Map.Entry entry = (Map.Entry) iter.next();

					// Every base object except the one keyed "portal" is made available to the
					// template.
					if (!"portal".equals(entry.getKey())) {
						proc.put(entry.getKey().toString(), entry.getValue());
					}
				}
				setCommand = proc.getOutputForSource(setCommand, getModule());
			} catch (PrivateKeyException ex) {
				logger.error("cannot add base object into template context", ex);
				return;
			} catch (TemplateNotFoundException ex) {
				logger.error("template could not be found for command [" + setCommand + "]");
				return;
			} finally {
				// The finally block hands the processor back to the context on every path,
				// including the early returns in the catch blocks.
				getContext().returnTemplateProcessor(proc);
			}
		}

		if (ExpressionParser.isCompatibilityMode()) {
			Matcher m = setCommandPattern.matcher(setCommand);

			if (m.matches()) {
				// The values are trimmed because the greedy group 3 also captures any trailing
				// whitespace.
				String propertyToSet = m.group(1).trim();
				String propertyToRead = m.group(3).trim();
				String assignmentOperator = m.group(2).trim();

				try {
					// The regex only admits "=", "+=" and "-=", so exactly one of these branches
					// runs for every matched command.
					if ("=".equals(assignmentOperator)) {
						getContext().getContextPropertySetter().setProperty(
								propertyToSet, getProperty(propertyToRead));
					} else if ("+=".equals(assignmentOperator)) {
						getContext().getContextPropertySetter().addToProperty(
								propertyToSet, getProperty(propertyToRead));
					} else if ("-=".equals(assignmentOperator)) {
						getContext().getContextPropertySetter().removeFromProperty(
								propertyToSet, getProperty(propertyToRead));
					}
				} catch (Exception ex) {
					logger.error("'" + setCommand + "' could not be performed", ex);
				}
			} else {
				logger.error("'" + setCommand + "' is no valid set command");
			}
		} else {
			try {
				Expression expression = ExpressionParser.getInstance().parse(setCommand);

				getContext().getContextPropertySetter().performAssignment(expression);
			} catch (Exception ex) {
				logger.error("Error while performin set {" + setCommand + "}", ex);
			}
		}
	}

	/**
	 * resolves the given propertypath and returns the resulting value
	 * 
	 * @param propertypath quoted literal or path of the property to resolve
	 * @return the literal, the resolved value or the path itself for unresolved single names
	 * @throws UnknownPropertyException
	 */
	protected Object getProperty(String propertypath) throws UnknownPropertyException {
		if (propertypath == null || propertypath.length() == 0) {
			return null;
		}
		// Quoted literals are returned without their quotes and are never resolved, so "'abc'"
		// yields abc.
		if ((propertypath.startsWith("\"") && propertypath.endsWith("\"")) || (propertypath.startsWith("'") && propertypath.endsWith("'"))) {
			return propertypath.substring(1, propertypath.length() -1);
		}

		Object value = getContext().getContextPropertySetter().resolve(propertypath, true);

		// An unresolved plain name falls back to its own text: "foo" yields "foo" when nothing
		// resolves, while an unresolved "a.foo" yields null.
		if (value == null && propertypath.indexOf('.') < 0) {
			value = propertypath;
		}
		return value;
	}
}

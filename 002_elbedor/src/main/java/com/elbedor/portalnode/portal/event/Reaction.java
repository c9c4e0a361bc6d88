package com.elbedor.portalnode.portal.event;

import com.elbedor.api.lib.exception.InsufficientPrivilegesException;
import com.elbedor.api.lib.exception.ParserException;
import com.elbedor.api.lib.exception.UnknownPropertyException;
import com.elbedor.api.lib.expressionparser.Expression;
import com.elbedor.api.lib.expressionparser.ExpressionParser;
import com.elbedor.api.lib.expressionparser.ExpressionParserException;
import com.elbedor.api.lib.resolving.PropertySetter;
import com.elbedor.api.lib.resolving.Resolvable;
import com.elbedor.api.portalnode.event.ActionEvent;
import com.elbedor.api.portalnode.event.EventHandler;
import com.elbedor.api.portalnode.portlet.ElbedorPortlet;
import com.elbedor.api.portalnode.templateengine.PrivateKeyException;
import com.elbedor.lib.base.MapResolver;
import com.elbedor.lib.log.NodeLogger;
import com.elbedor.portalnode.genericmodules.object.actions.GenericPluggableActionContext;
import com.elbedor.portalnode.genericmodules.object.actions.PortalPluggableActionContext;
import com.elbedor.portalnode.genericmodules.object.generator.ActionSequenceInvoker;
import com.elbedor.portalnode.module.TemplateHelper;
import com.elbedor.portalnode.portal.Portal;
import com.elbedor.portalnode.portlet.PortletRequestContext;
import com.elbedor.portalnode.templateengine.PortalTemplateProcessor;
import com.elbedor.portalnode.templateengine.TemplateManager;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Due to the reflection mechanism it is possible that a portal can
 * react on actions happened to its modules.
 * The Reaction object handles this steps
 */
public class Reaction implements EventHandler {

	/**
	 * The Object/Action Event string for the reaction
	 */
	private String EventString = null;

	/**
	 * The reaction object. Actions to be done on recieving an event
	 */
	private String ActionSource = null;

	/**
	 * The object containing the list of compiled actions to execute for the reaction
	 */
	private ActionSequenceInvoker actionSequenceInvoker;

	/**
	 * The internally used object containing the parsed list of actions to execute for the reaction.
	 */
	private Vector vecAction;

	private Portal portalReference = null;

	private ElbedorPortlet ModuleReference = null;

	private String ModuleID = null;

	/**
	 * Matches one whole line of the form target operator value. For example, "portal.x += 'abc'"
	 * gives group 1 = "portal.x", group 2 = "+=", group 3 = "'abc'". The value may only contain
	 * letters, digits, ".", "_" and quotes, so a value with spaces does not match.
	 */
	private static Pattern assignmentPattern;
	static {
		try {
			assignmentPattern = Pattern.compile(
				"\\s*([a-zA-Z0-9\\._]+)\\s*(=|\\+=|\\-=)\\s*([a-zA-Z0-9\\._\\'\\\"]+)\\s*",
				Pattern.CASE_INSENSITIVE);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Constructor for a new reaction object
	 */
	public Reaction(String EventString, String ReactionActions, Portal portal, ElbedorPortlet module) {
		ModuleReference = module;
		if (module != null) {
			ModuleID = module.getModuleId();
		} else {
			// An empty string instead of null keeps toString readable for reactions without a
			// module.
			ModuleID = "";
		}
		this.EventString = EventString;
		ActionSource = ReactionActions;
		portalReference = portal;
	}
    
	/**
	 * preparse the reaction content, so that the event.properties.XYZ-Properties are filled 
	 * in with the data of the event, and if template-badges are contained in the content,
	 * these badges must be processed by the template engine (only when not in compatibility mode)
	 * @param e
	 * @param compatibilityMode
	 * @return
	 */
	private String preparseContent(ActionEvent e, boolean compatibilityMode) {
		Resolvable eventResolver = new ReactionEventResolver(e);

		TemplateHelper tHelper = new TemplateHelper("insert");
		// Event placeholders are filled in before any template run, so the template engine sees
		// the substituted text.
		String content = tHelper.fillTemplate(ActionSource, eventResolver, true);

		// The template engine only runs outside compatibility mode and only if a "$" remains after
		// filling. On PrivateKeyException, the filled but unprocessed text is returned.
		if (!compatibilityMode && content.indexOf("$") >= 0) {
			// we probably have a template, so let's parse it
			TemplateManager templateManager = portalReference.getTemplateManager();
			PortalTemplateProcessor proc =
				(PortalTemplateProcessor) (templateManager.getTemplateProcessor((ElbedorPortlet) null, null));

			try {
				proc.put("event", eventResolver);
				content = proc.getOutputForSource(content, this.portalReference);
			} catch (PrivateKeyException ex) {
				this.logger.error("cannot add base object into template context", ex);
			} finally {
				// Returned in finally so the processor goes back to the manager even when
				// rendering throws.
				templateManager.returnTemplateProcessor(proc);
			}
		}
		return content;
	}

	private void parseContent(ActionEvent e) {
		// Parsed again on every event, because the content depends on the event's parameters.
		vecAction = new Vector();
		boolean compatibilityMode = ExpressionParser.isCompatibilityMode();

		String parsedContent = preparseContent(e, compatibilityMode).trim();

		if (!compatibilityMode) {
			try {
				// The whole text is first tried as one expression. Only if that fails is it split
				// into one expression per line.
				vecAction.add(new ReactionExpression(parsedContent));
			} catch (ParserException ex) {
				// assume this is a reaction with multiple lines.
				// try to parse every single line
				String[] lines = parsedContent.split("\\n");
				NodeLogger logger = NodeLogger.getNodeLogger(getClass());
				try {
					for (int i = 0; i < lines.length; i++) {
						String trimmedLine = lines[i].trim();

						if (trimmedLine.length() > 0)
							vecAction.add(new ReactionExpression(trimmedLine));
					}
					logger.warn(
						"The reaction {"
							+ parsedContent
							+ "} contains more than one expression (one expression per line). "
							+ "This still works but is deprecated when using the ExpressionParser. "
							+ "Use the do() Function to rewrite this reaction as single expression.");

				} catch (ParserException e1) {
					logger.error("{" + parsedContent + "} is no valid reaction on event " + e.getActionCommand(), e1);
					// If any single line fails to parse, all actions are dropped, so the reaction
					// does nothing rather than running only part of it.
					vecAction.clear();
				}
			}
		} else {
			String[] Lines = parsedContent.split("\\n");
			for (int i = 0; i < Lines.length; i++) {
				// Check if line is not empty
				if (Lines[i].trim().length() > 0) {
					// In compatibility mode a line that does not match is logged and skipped,
					// while the other lines still run.
					Matcher m = assignmentPattern.matcher(Lines[i]);
					if (m.matches()) {
						vecAction.addElement(
							new ReactionSTRUCT(
								resolveShortcuts(m.group(1).trim()),
								resolveShortcuts(m.group(3).trim()),
								ReactionSTRUCT.getAssignmentOperator(m.group(2).trim())));
					} else {
						NodeLogger.getLogger(getClass()).error(Lines[i] + " is no valid reaction on event " + e.getActionCommand());
					}
				}
			}
		}

	}

	/**
	 * Sets the portal this Reaction object belongs to
	 */
	public void registerReaction(Portal CurrentPortal) {
		CurrentPortal.getEventBroker();
		portalReference = CurrentPortal;
	}

	/**
	 * Takes shortcuts for Portal properties (currently "this" is the only recognized shortcut)
	 * and expands it to the complete path. If no shortcuts are detected, the property will be returned untouched
	 *
	 * @param pop    Property objectpath which can contain shortcuts like "this". (e.g. "this.properties.MYMODULEPROPERTY")
	 */
	private String resolveShortcuts(String pop) {
		if (ModuleReference == null) {
			return pop;
		}
		// For example, "this.properties.X" becomes "portal.modules.<moduleId>.properties.X". Any
		// path starting with "this" is rewritten, even one like "thisX".
		if (pop.startsWith("this")) {
			return "portal.modules."
				+ ModuleReference.getModuleId()
				+ pop.substring("this".length());
		} else {
			return pop;
		}
	}

	protected void doActions(ActionEvent e) throws Exception {
		PortalPluggableActionContext context =
			new GenericPluggableActionContext(null, null, null, this.portalReference.getEventBroker(), PortletRequestContext.getPortletRequest());

		// The event is made available to the action sequence under the name "event". A false
		// result from the sequence is only logged.
		context.addAdditionalActionData("event", e);
		if (actionSequenceInvoker.invokeSequence(context, PortletRequestContext.getActionRequest(), PortletRequestContext.getActionResponse()) == false) {
			logger.error("Performing the actions did not succeed.");
		}
	}

	/**
	 * Handles Event "e" by running through the actions, that have to be done if this event occures
	 *
	 * @param e ActionEvent to be handled.
	 */
	public void handleEvent(ActionEvent e) {
		// When an action sequence is set, it takes precedence and the reaction text is never
		// parsed.
		if (this.actionSequenceInvoker != null) {
			try {
				this.doActions(e);
			} catch (Exception e1) {
				this.logger.error("Error while handling event {" + e + "}", e1);
			}
			return;
		}

		parseContent(e);

		// These three names are the roots that reaction expressions can resolve and assign
		// against.
		Map dataMap = new HashMap();

		dataMap.put("portal", portalReference);
		dataMap.put("event", e);
		dataMap.put("portlet", this.ModuleReference);

		MapResolver mapResolver = new MapResolver(dataMap);
		PropertySetter setter = new PropertySetter(mapResolver);

		Iterator iter = vecAction.iterator();
		while (iter.hasNext()) {
			Object reactionObject = iter.next();

			if (reactionObject instanceof ReactionSTRUCT) {
				ReactionSTRUCT reaction = (ReactionSTRUCT) reactionObject;

				// OPERATOR_UNKNOWN matches no case and is skipped. The assignment pattern only
				// produces the three known operators.
				switch (reaction.assignmentOperator) {
					case ReactionSTRUCT.OPERATOR_ASSIGN :
						setProperty(reaction.ToObject, reaction.FromObject, e);
						break;
					case ReactionSTRUCT.OPERATOR_ASSIGNADD :
						addToProperty(reaction.ToObject, reaction.FromObject, e);
						break;
					case ReactionSTRUCT.OPERATOR_ASSIGNREMOVE :
						removeFromProperty(reaction.ToObject, reaction.FromObject, e);
						break;
				}
			} else if (reactionObject instanceof ReactionExpression) {
				NodeLogger logger = NodeLogger.getNodeLogger(getClass());
				ReactionExpression reaction = (ReactionExpression) reactionObject;

				try {
					reaction.performAssignment(setter);
				} catch (ExpressionParserException e1) {
					logger.error("Error while performing assignment {" + reaction + "}", e1);
				}
			}
		}
	}

	private void addToProperty(String to, String from, ActionEvent e) {
		// Only portal.* targets are changed; any other target is silently ignored. A null value
		// adds nothing.
		if (to.startsWith("portal.")) {
			try {
				Object newValue = getProperty(from, e);
				if (newValue != null) {
					Object oldValues = getProperty(to, e);

					if (oldValues instanceof Collection) {
						// An existing collection is changed in place and set again only if the
						// value is new. This keeps the property's entries unique.
						if (!((Collection) oldValues).contains(newValue)) {
							((Collection) oldValues).add(newValue);
							portalReference.setPortalProperty(to, oldValues);
						}
					} else {
						// A single old value is turned into a collection. For example, old "a"
						// with new "b" gives [a, b], old "a" with new "a" gives [a], and no old
						// value with new "b" gives [b].
						Collection newValueCollection = new Vector();
						if (oldValues != null) {
							newValueCollection.add(oldValues);
						}

						if (!newValue.equals(oldValues)) {
							newValueCollection.add(newValue);
						}
						portalReference.setPortalProperty(to, newValueCollection);
					}
				}
			} catch (UnknownPropertyException ex) {
				// TODO log this properly
				NodeLogger.getLogger(getClass()).warn("UnknownProperty", ex);
			} catch (InsufficientPrivilegesException ex) {
				// TODO log this properly
				NodeLogger.getLogger(getClass()).warn("InsufficientPrivileges", ex);
			}
		} else if (to.startsWith("event")) {
			// To perform addition on Event Properties will not be supported
		}
	}
	private void removeFromProperty(String to, String from, ActionEvent e) {
		// Unlike set and add, removal is not restricted to portal.* targets.
		PropertySetter propertySetter = new PropertySetter(this.portalReference);
		try {
			propertySetter.removeFromProperty(to, getProperty(from, e));
		} catch (UnknownPropertyException ex) {
			// TODO log this properly
			NodeLogger.getLogger(getClass()).warn("UnknownProperty", ex);
		} catch (InsufficientPrivilegesException ex) {
			// TODO log this properly
			NodeLogger.getLogger(getClass()).warn("InsufficientPrivileges", ex);
		}
	}

	private void setProperty(String To, String From, ActionEvent e) {
		// Only portal.* targets are assigned; event.* and other targets are ignored without a log
		// message.
		if (To.startsWith("portal.")) {
			try {
				portalReference.setPortalProperty(To, getProperty(From, e));
			} catch (UnknownPropertyException ex) {
				// TODO log this properly
				NodeLogger.getLogger(getClass()).warn("UnknownProperty", ex);
			} catch (InsufficientPrivilegesException ex) {
				// TODO log this properly
				NodeLogger.getLogger(getClass()).warn("InsufficientPrivileges", ex);
			}
		} else if (To.startsWith("event")) {
			// Assignment to Event Properties is not supported
		}
	}

	private Object getProperty(String From, ActionEvent e) {
		if (From == null) {
			return null;
		} else if (
			From.length() >= 2
				&& ((From.startsWith("\"") && From.endsWith("\"")) || (From.startsWith("'") && From.endsWith("'")))) {
			// strip the " or ' from the property
			return From.substring(1, From.length() - 1);
		}
		Object ret = null;

		if (From.startsWith("portal.")) {
			try {
				ret = portalReference.resolveProperty(From);
			} catch (UnknownPropertyException e1) {
				NodeLogger.getLogger(getClass()).error("REACTION: Could not fetch property [" + From + "]", e1);
			}
		} else if (From.startsWith(eventPropertyPrefix)) {
			// For example, "event.properties.id" gives e.getParameter("id").
			ret = e.getParameter(From.substring(eventPropertyPrefix.length()));
		} else {
			// Anything unrecognised is used as a literal string value.
			ret = From;
		}
		return ret;
	}

	protected static class ReactionSTRUCT {
		public String ToObject = null, FromObject = null;

		/* Types of assignment operators */
		public static final int OPERATOR_UNKNOWN = -1;
		public static final int OPERATOR_ASSIGN = 1;
		public static final int OPERATOR_ASSIGNADD = 2;
		public static final int OPERATOR_ASSIGNREMOVE = 3;

		/**
		 * the operator to use in this assignment.
		 */
		public int assignmentOperator = OPERATOR_ASSIGN;

		public ReactionSTRUCT(String To, String From) {
			this(To, From, OPERATOR_ASSIGN);
		}

		public ReactionSTRUCT(String To, String From, int assignmentOperator) {
			ToObject = To;
			FromObject = From;
			this.assignmentOperator = assignmentOperator;
		}

		public String toString() {
			StringBuffer stringBuffer = new StringBuffer();

			stringBuffer.append(ToObject).append(" ").append(getAssignmentOperator()).append(" ").append(FromObject);

			return stringBuffer.toString();
		}

		private String getAssignmentOperator() {
			switch (this.assignmentOperator) {
				case (OPERATOR_ASSIGN) :
					return "=";
				case (OPERATOR_ASSIGNADD) :
					return "+=";
				case (OPERATOR_ASSIGNREMOVE) :
					return "-=";
				default :
					return "?";
			}
		}

		public static int getAssignmentOperator(String assignmentOperator) {
			if ("=".equals(assignmentOperator))
				return OPERATOR_ASSIGN;

			if ("+=".equals(assignmentOperator))
				return OPERATOR_ASSIGNADD;

			if ("-=".equals(assignmentOperator))
				return OPERATOR_ASSIGNREMOVE;

			return OPERATOR_UNKNOWN;
		}
	}

	protected static class ReactionExpression {

		private Expression expression;

		public ReactionExpression(String expressionString) throws ParserException {
			this.expression = ExpressionParser.getInstance().parse(expressionString);
		}

		public String toString() {
			return this.expression.toString();
		}

		public void performAssignment(PropertySetter propertySetter) throws ExpressionParserException {
			propertySetter.performAssignment(this.expression);
		}
	}

	protected class ReactionEventResolver implements Resolvable {
		private ActionEvent actionEvent;

		public ReactionEventResolver(ActionEvent actionEvent) {
			this.actionEvent = actionEvent;
		}

		public HashMap getPropertyNames() {
			// FIXME implement this
			return null;
		}

		public Object getProperty(String key) {
			// "event" and "properties" both return this resolver. Because of that,
			// "event.properties.x" and "event.x" both resolve to the event parameter x.
			if ("portal".equals(key)) {
				return Reaction.this.portalReference;
			} else if ("event".equals(key)) {
				return this;
			} else if ("properties".equals(key)) {
				return this;
			} else {
				return this.actionEvent.getParameter(key);
			}
		}

		public Object get(String key) {
			return this.getProperty(key);
		}

		public boolean canResolve() {
			return true;
		}
	}

	protected NodeLogger logger = NodeLogger.getNodeLogger(getClass());

	private static final String eventPropertyPrefix = "event.properties.";

	public String toString() {
		StringBuffer stringBuffer = new StringBuffer();

		// Stays null until the first event is handled, because parsing happens in handleEvent.
		if (vecAction == null) {
			return "empty reaction in " + this.ModuleID + " on " + this.EventString;
		}

		Iterator iter = vecAction.iterator();
		while (iter.hasNext()) {
			Object element = iter.next();

			// The header is repeated for every action, so a reaction with two actions prints it
			// twice.
			stringBuffer.append("reaction in " + this.ModuleID + " on " + this.EventString + ":\n");
			stringBuffer.append("\t").append(element).append("\n");
		}
		return stringBuffer.toString();
	}
}

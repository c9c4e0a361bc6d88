/*
 * Reacts to an ActionEvent by turning a configured action text into property assignments, or by
 * running an action sequence when actionSequenceInvoker is non-null. Without an invoker, each
 * handleEvent call has parseContent rebuild vecAction: preparseContent first fills event values
 * into the text, then the text is parsed either as ExpressionParser expressions or, in
 * compatibility mode, line by line with a regex into ReactionSTRUCT entries. handleEvent then runs
 * each entry, the ReactionSTRUCT ones through setProperty, addToProperty or removeFromProperty,
 * which read values via getProperty. portalReference must be set by the constructor or
 * registerReaction before events arrive.
 */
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
 * this class is the superclass for all reactions set to ElbedorComponent-Instances for a special action-command
 */
public class Reaction implements EventHandler {

    /**
     * Event name; it is read only by toString.
     */
    private String EventString = null;

    /**
     * Raw reaction text, kept unparsed because it is filled with the current event's values anew
     * on every handled event.
     */
    private String ActionSource = null;

    private ActionSequenceInvoker actionSequenceInvoker;

    /**
     * Holds ReactionSTRUCT or ReactionExpression objects for the event being handled; it stays
     * null until the first parse, which toString checks.
     */
    private Vector vecAction;

    private Portal portalReference = null;

    private ElbedorPortlet ModuleReference = null;

    /**
     * Empty string when no module is given, so toString never prints null for it.
     */
    private String ModuleID = null;

    private static Pattern pattern;

    static {
        try {
            // Whole-line match of target, operator and source; for example "this.count += 'a'"
            // gives group 1 "this.count", group 2 "+=" and group 3 "'a'". The source allows only
            // letters, digits, dots, underscores and quotes, so a quoted value with spaces does
            // not match.
            pattern = Pattern.compile("\\s*([a-zA-Z0-9\\._]+)\\s*(=|\\+=|\\-=)\\s*([a-zA-Z0-9\\._\\'\\\"]+)\\s*", Pattern.CASE_INSENSITIVE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** logging */
    protected NodeLogger logger = NodeLogger.getNodeLogger(getClass());

    /**
     * Sources starting with this prefix read event parameters, e.g. "event.properties.id" reads
     * parameter "id".
     */
    private static final String eventPropertyPrefix = "event.properties.";

    /**
     * The module may be null; then ModuleID is "" and resolveShortcuts leaves every name
     * unchanged.
     */
    public Reaction(String EventString, String ReactionActions, Portal portal, ElbedorPortlet module) {
        this.ModuleReference = module;
        if(module != null) {
            this.ModuleID = module.getModuleId();
        } else {
            this.ModuleID = "";
        }
        this.EventString = EventString;
        this.ActionSource = ReactionActions;
        this.portalReference = portal;
    }


	/**
	 * Fills the action text in up to two stages: the template helper always substitutes event
	 * values, and the template processor runs only outside compatibility mode and only if a "$" is
	 * left in the text.
	 */
	private String preparseContent(ActionEvent e, boolean compatibilityMode) {
		// create event resolver and template helper
		Resolvable eventResolver = new ReactionEventResolver(e);
		TemplateHelper tHelper = new TemplateHelper("insert");

		// resolve event properties in content
		String content = tHelper.fillTemplate(ActionSource, eventResolver, true);

		if (!compatibilityMode) {
	        // only do ObjectTag parsing, when the template really contains any ObjectTag
	        if (content.indexOf("$") >= 0) {
	            // use template manager to process source
	    		TemplateManager templateManager = portalReference.getTemplateManager();
				// The processor is fetched without a portlet and handed back in the finally block,
				// so it goes back to the template manager even when processing throws.
				PortalTemplateProcessor proc = (PortalTemplateProcessor) templateManager
						.getTemplateProcessor((ElbedorPortlet) null, null);

				try {
					proc.put("event", eventResolver);
					// If adding the event fails, content keeps the first-stage result instead of
					// the processed output.
					content = proc.getOutputForSource(content, portalReference);
				} catch (PrivateKeyException ex) {
					logger.error("cannot add base object into template context", ex);
				} finally {
		            // return processor
		            templateManager.returnTemplateProcessor(proc);
				}
	        }
        }

		return content;
	}


	private void parseContent(ActionEvent e) {
        // init reaction vector
        this.vecAction = new Vector();

		// The parser's compatibility flag picks both the preparse depth and the parsing style
		// below.
		boolean compatibilityMode = ExpressionParser.isCompatibilityMode();

		// preparse content
		String parsedContent = preparseContent(e, compatibilityMode).trim();

		if (!compatibilityMode) {
			// try to parse string as single expression
			try {
				// Tries the whole text as one expression first; a ParserException means it may
				// hold one expression per line.
				vecAction.add(new ReactionExpression(parsedContent));
			} catch (ParserException ex) {
				// there might possibly be more than one expressions, try to parse them
				String[] lines = parsedContent.split("\\n");
				NodeLogger logger = NodeLogger.getNodeLogger(getClass());

				try {
					for (int i = 0; i < lines.length; i++) {
						String trimmedLine = lines[i].trim();

						if (trimmedLine.length() > 0) {
							vecAction.add(new ReactionExpression(trimmedLine));
						}
					}


					// This warning is logged only when every non-blank line parsed as its own
					// expression.
					logger.warn(
							"The reaction {" + parsedContent + "} contains more than one expression (one expression per line). "
							+ "This still works but is deprecated when using the ExpressionParser. "
							+ "Use the do() Function to rewrite this reaction as single expression."
							);
				} catch (ParserException e1) {
					logger.error("{" + parsedContent + "} is no valid reaction on event " + e.getActionCommand(), e1);
					// One bad line discards all lines parsed so far, so the reaction then does
					// nothing at all instead of running part of its assignments.
					vecAction.clear();
				}
			}
		} else {
	        // the compatibility parsing way
	        String[] Lines = parsedContent.split("\\n");

	        for (int i = 0; i < Lines.length; i++) {
	            if (Lines[i].trim().length() > 0) {
	                Matcher m;

	                // The raw line is matched untrimmed; the pattern's own leading and trailing
	                // \s* absorbs the whitespace.
	                if ((m = pattern.matcher(Lines[i])).matches()) {
	                    // Group 2 can only be "=", "+=" or "-=", so the operator looked up here is
	                    // never OPERATOR_UNKNOWN; both names are expanded through
	                    // resolveShortcuts.
	                    vecAction.addElement(new ReactionSTRUCT(resolveShortcuts(m.group(1).trim()), resolveShortcuts(m.group(3).trim()), ReactionSTRUCT.getAssignmentOperator(m.group(2).trim())));
	                } else {
	                    // A line that does not match is logged and skipped, while the other lines
	                    // are still added.
	                    NodeLogger.getLogger(getClass()).error(Lines[i] + " is no valid reaction on event " + e.getActionCommand());
	                }
	            }
	        }
		}
    }

    /**
     * function to register a reaction to a specific portal
     * 
     * @param CurrentPortal
     */
    public void registerReaction(Portal CurrentPortal) {
        CurrentPortal.getEventBroker();
        // Replaces the portal that later property reads, writes and the event broker lookup use.
        portalReference = CurrentPortal;
    }

    /**
     * helper function to resolve THIS- shortcuts to real objectnames
     * 
     * @param pop
     * @return the resolved name
     */
    private String resolveShortcuts(String pop) {
        // With a module id of m1, "this.test" becomes "portal.modules.m1.test"; names not starting
        // with "this" pass through.
        if (ModuleReference == null) {
            return pop;
        }
        if (pop.startsWith("this")) {
            // this.test -> portal.modules.<id>.test
            return "portal.modules." + ModuleReference.getModuleId() + pop.substring("this".length());
        } else {
            return pop;
        }
    }

	/**
	 * Builds an action context around the portal's event broker and the current portlet request,
	 * adds the event under the name "event", and only logs when the sequence reports failure.
	 */
	protected void doActions(ActionEvent e) throws Exception {
		PortalPluggableActionContext context = new GenericPluggableActionContext(null, null, null, portalReference.getEventBroker(), PortletRequestContext.getPortletRequest());
		context.addAdditionalActionData("event", e);
		
		if (!actionSequenceInvoker.invokeSequence(context, PortletRequestContext.getActionRequest(), PortletRequestContext.getActionResponse())) {
			logger.error("Performing the actions did not succeed.");
		}
	}
	
    public void handleEvent(ActionEvent e) {
        // With an invoker set, the action text is never parsed; any exception from the sequence is
        // logged and the method returns.
        if (actionSequenceInvoker != null) {
            try {
    			doActions(e);
            } catch (Exception e1) {
				logger.error("Error while handling event {" + e + "}", e1);
		    }
            return;
        }
		// The text is parsed again for every event, because the preparse stage inserts this
		// event's values.
		parseContent(e);

        // Expressions resolve their names against these three entries: portal, event and portlet.
        Map dataMap = new HashMap();

        dataMap.put("portal", portalReference);
        dataMap.put("event", e);
        dataMap.put("portlet", this.ModuleReference);

        MapResolver mapResolver = new MapResolver(dataMap);
		PropertySetter setter = new PropertySetter(mapResolver);

		// now execute the reaction
		Iterator iter = vecAction.iterator();

		while (iter.hasNext()) {
			Object reactionObject = iter.next();

			if (reactionObject instanceof ReactionSTRUCT) {
				ReactionSTRUCT reaction = (ReactionSTRUCT) reactionObject;

				// An entry with an operator matching no case is passed over without effect.
				switch (reaction.assignmentOperator) {
				case ReactionSTRUCT.OPERATOR_ASSIGN:
					setProperty(reaction.ToObject, reaction.FromObject, e);
					break;

				case ReactionSTRUCT.OPERATOR_ASSIGNADD:
					addToProperty(reaction.ToObject, reaction.FromObject, e);
					break;

				case ReactionSTRUCT.OPERATOR_ASSIGNREMOVE:
					removeFromProperty(reaction.ToObject, reaction.FromObject, e);
					break;
				}
			} else if (reactionObject instanceof ReactionExpression) {
				NodeLogger logger = NodeLogger.getNodeLogger(getClass());
				ReactionExpression reaction = (ReactionExpression) reactionObject;

				// now do assignment
				try {
					// A failing expression is logged and the loop goes on with the next one.
					reaction.performAssignment(setter);
				} catch (ExpressionParserException e1) {
					logger.error("Error while performing assignment {" + reaction + "}", e1);
				}
			}
		}
	}

	/**
     * helper function to add a value to a property
     * 
     * @param to
     * @param from
     */
    private void addToProperty(String to, String from, ActionEvent e) {
        // Only "portal." targets are changed. Existing collections gain the value if it is
        // missing; any other old value becomes a new Vector, e.g. old "a", new "b" gives [a, b],
        // old null gives [b] and old "b", new "b" gives [b]. A null source value changes nothing.
        if (to.startsWith("portal.")) {

            try {
                Object newValue = getProperty(from, e);

                if (newValue != null) {
                    Object oldValues = getProperty(to, e);

                    if (oldValues instanceof Collection) {
                        if (!((Collection) oldValues).contains(newValue)) {
                            ((Collection) oldValues).add(newValue);
                            // The collection is written back through setPortalProperty after the
                            // add, rather than only being changed in place.
                            portalReference.setPortalProperty(to, oldValues);
                        }
                    } else {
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
                NodeLogger.getLogger(getClass()).warn("UnknownProperty", ex);
            } catch (InsufficientPrivilegesException ex) {
                NodeLogger.getLogger(getClass()).warn("InsufficientPrivileges", ex);
            }
        } else if (to.startsWith("event")) {
            // setting object to event variables not supported
        }
    }

	/**
	 * Helper function to remove a value from a property
	 * 
	 * @param to
	 * @param from
	 */
	private void removeFromProperty(String to, String from, ActionEvent e) {
		// Unlike the other two helpers, no prefix is checked here; the removal is passed to a
		// PropertySetter over the portal.
		PropertySetter propertySetter = new PropertySetter(portalReference);

		try {
			propertySetter.removeFromProperty(to, getProperty(from, e));
		} catch (UnknownPropertyException ex) {
			NodeLogger.getLogger(getClass()).warn("UnknownProperty", ex);
		} catch (InsufficientPrivilegesException ex) {
			NodeLogger.getLogger(getClass()).warn("InsufficientPrivileges", ex);
		}
	}

    /**
     * helper function to set a property
     * 
     * @param To
     * @param From
     */
    private void setProperty(String To, String From, ActionEvent e) {
        // Only targets starting with "portal." are written; a null from getProperty is passed on
        // as the new value.
        if (To.startsWith("portal.")) {

            try {
                portalReference.setPortalProperty(To, getProperty(From, e));
            } catch (UnknownPropertyException ex) {
                NodeLogger.getLogger(getClass()).warn("UnknownProperty", ex);
            } catch (InsufficientPrivilegesException ex) {
                NodeLogger.getLogger(getClass()).warn("InsufficientPrivileges", ex);
            }
        } else if (To.startsWith("event")) {
            // setting object to event variables not supported
        }
    }

    /**
     * helper function to get a property or it's value on run time
     * 
     * @param From
     * @param e
     */
    private Object getProperty(String From, ActionEvent e) {
        // Checks run in order: null, quoted constant, portal property, event parameter, and
        // otherwise the text itself. For example "'abc'" gives abc, "''" gives an empty string,
        // "event.properties.id" gives parameter id, and "x" gives "x".
        if (From == null) {
            return null;
        } else if ((From.length() >= 2) && ((From.startsWith("\"") && From.endsWith("\"")) || (From.startsWith("'") && From.endsWith("'")))) {
			// a string constant ('xxxxx' or "yyyyy")
            return From.substring(1, From.length() - 1);
        } else {
			// probably a property of the portal or an expression
            Object ret = null;

            if (From.startsWith("portal.")) {
				// the property is something of the portal
				try {
					// On an unknown portal property the error is logged and null is returned.
					ret = this.portalReference.resolveProperty(From);
				} catch (UnknownPropertyException e1) {
					NodeLogger.getLogger(getClass()).error("REACTION: Could not fetch property [" + From + "]", e1);
				}
			} else if (From.startsWith(eventPropertyPrefix)) {
				// the property is a parameter of the event
				ret = e.getParameter(From.substring(eventPropertyPrefix.length()));
			} else {
				// currently, every other value is treated as string
				ret = From;
			}

			return ret;
		}
	}

    /**
     * instances of this class represent structures for automatic creation of the reaction when being executed
     */
    protected static class ReactionSTRUCT {

        /**
         * Target path, e.g. "portal.x"; FromObject is the source text given to getProperty.
         */
        public String ToObject = null;

        public String FromObject = null;

		public static final int OPERATOR_UNKNOWN = -1;
		public static final int OPERATOR_ASSIGN = 1;
		public static final int OPERATOR_ASSIGNADD = 2;
		public static final int OPERATOR_ASSIGNREMOVE = 3;

		/**
		 * Plain assignment is the default, also used by the two-argument constructor.
		 */
		public int assignmentOperator = OPERATOR_ASSIGN;

		public ReactionSTRUCT(String To, String From) {
			this(To, From, OPERATOR_ASSIGN);
		}

		public ReactionSTRUCT(String To, String From, int assignmentOperator) {
            this.ToObject = To;
            this.FromObject = From;
            this.assignmentOperator = assignmentOperator;
        }


		/**
		 * @return Returns the operator string representation.
		 */
		private String getAssignmentOperator() {
			// Turns the operator back into its text for toString, with "?" for any unknown value.
			switch (this.assignmentOperator) {
			case OPERATOR_ASSIGN:
				return "=";
			case OPERATOR_ASSIGNADD:
				return "+=";
			case OPERATOR_ASSIGNREMOVE:
				return "-=";
			default:
				return "?";
			}
		}


		/**
		 * Reverse of the method above; any text besides the three operators maps to
		 * OPERATOR_UNKNOWN.
		 */
		public static int getAssignmentOperator(String assignmentOperator) {
			if ("=".equals(assignmentOperator)) {
				return OPERATOR_ASSIGN;
			} else if ("+=".equals(assignmentOperator)) {
				return OPERATOR_ASSIGNADD;
			} else if ("-=".equals(assignmentOperator)) {
				return OPERATOR_ASSIGNREMOVE;
			} else {
				return OPERATOR_UNKNOWN;
			}
		}


		public String toString() {
			// Gives text such as "portal.x = 'a'".
			StringBuffer stringBuffer = new StringBuffer();

			stringBuffer.append(this.ToObject).append(" ").append(getAssignmentOperator())
					.append(" ").append(this.FromObject);
			return stringBuffer.toString();
		}
    }

	/**
	 * Small helper class to resolve an event object.
	 */
	protected class ReactionEventResolver implements Resolvable {

		private ActionEvent actionEvent;

		public ReactionEventResolver(ActionEvent actionEvent) {
			this.actionEvent = actionEvent;
		}

		public HashMap getPropertyNames() {
			// Property names are not listed; the resolver only answers single-key lookups.
			return null;
		}

		public Object getProperty(String key) {
			if ("portal".equals(key)) {
				return portalReference;
			} else if ("event".equals(key)) {
				return this;
			} else if ("properties".equals(key)) {
				return this;
			} else {
				return this.actionEvent.getParameter(key);
			}
		}

        public Object get(String key) {
            return getProperty(key);
        }

		public boolean canResolve() {
			return true;
		}

	}

	/**
	 * Parses in the constructor, so bad syntax throws ParserException at once; parseContent relies
	 * on this to fall back to per-line parsing.
	 */
	protected static class ReactionExpression {
		private Expression expression;

		/**
		 * Create a new instance of the Reaction Expression.
		 * 
		 * @param expressionString
		 *            the expression string
		 * @throws ParserException
		 *             if parsing fails
		 */
		public ReactionExpression(String expressionString) throws ParserException {
			this.expression = ExpressionParser.getInstance().parse(expressionString);
		}

		public String toString() {
			return expression.toString();
		}

		/**
		 * Execute the assignment expression
		 * 
		 * @param propertySetter
		 * @throws ExpressionParserException
		 */
		public void performAssignment(PropertySetter propertySetter) throws ExpressionParserException {
			// The expression runs against the given setter, which in handleEvent resolves the
			// portal, event and portlet names.
			propertySetter.performAssignment(this.expression);
		}
	}

	public String toString() {
		StringBuffer stringBuffer = new StringBuffer();

		// Before any event has been handled there is nothing parsed, so a short fixed text is
		// returned.
		if (this.vecAction == null) {
			return "empty reaction in " + this.ModuleID + " on " + this.EventString;
		}
		Iterator iter = this.vecAction.iterator();

		while (iter.hasNext()) {
			Object element = iter.next();

			// The header is repeated for each action, and an empty vector yields an empty string.
			stringBuffer
					.append("reaction in " + this.ModuleID + " on " + this.EventString + ":\n");
			stringBuffer.append("\t").append(element).append("\n");
		}
		return stringBuffer.toString();
	}
}

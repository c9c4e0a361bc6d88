/*
 * Carries out a pluggable action that clears, hides and switches views named in request
 * parameters, then applies property assignment commands taken from the "set" parameter. The "set"
 * value is read first but executed last, so assignments run after all view changes. Each command
 * goes through executeCommand, which renders template tags with the context's base objects and
 * then either matches the command against the static pattern (compatibility mode) or parses it as
 * an expression. getProperty resolves right-hand sides on the pattern path only.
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
 * General Action for Views Option and Context Property Modification
 */
public class GeneralViewAction extends GenericPluggableAction {
    
    /**
     * pattern to match set properties. Group 1 is the name of the attribute to set, group 2 is the operator (= or += or -=), group 3 ist the expression
     */
    private static Pattern p;
    
    static {
        try {
            // Example: "a.b += 'x'" gives group 1 "a.b", group 2 "+=", group 3 "'x'"; the greedy
            // (.+) also swallows trailing spaces, which is why executeCommand trims every group.
            p=Pattern.compile("\\s*([a-zA-Z0-9\\._]+)\\s*(=|\\+=|\\-=)\\s*(.+)\\s*", Pattern.CASE_INSENSITIVE);
        } catch (Exception e) {
            // If compiling fails p stays null, and processAction checks for that before running
            // any set command.
            NodeLogger.getLogger(ClearFormAction.class).error("command pattern for set commands could not be compiled, cannot set properties in ClearFormActions");
        }
    }
    
    public void init(PluggableActionContext context) throws PluggableActionException {
        super.init(context);
    }
    
    public boolean processAction(PluggableActionRequest request, PluggableActionResponse response) throws PluggableActionException {
        
        // A Collection parameter is used as it is, any other non-null value becomes a one-element
        // list of its string form, and null leaves this null so no set handling happens.
        Collection setsCollection = null;
        if (request.isParameterSet("set")) {
            
            Object sets = request.getParameter("set");
            
            if (sets instanceof Collection) {
                setsCollection = (Collection) sets;
            } else if (sets != null) {
                setsCollection = Collections.singletonList(ObjectTransformer.getString(sets, ""));
            }
        }
        
        // clear view
        if (request.isParameterSet("clearview")) {
            // first get the parameter
            Object views = request.getParameter("clearview");
            
            // check if we work on a list...
            if (views instanceof Collection) {
                Collection coll = (Collection) views;
                
                // Each entry is turned into a token and cleared on its own; a missing view is only
                // logged and the loop goes on with the next one.
                for (Iterator iter = coll.iterator(); iter.hasNext();) {
                    String view = ObjectTransformer.getToken(iter.next(), "");
                    if (!getContext().clearView(view)) {
                        logger.error("Could not clear view {" + view + "}: view does not exist");
                    }
                }
            } else if (!getContext().clearView(ObjectTransformer.getToken(views, ""))) {
                // The raw parameter is logged here, not the converted token.
                logger.error("Could not clear view {" + views + "}: view does not exist");
            }
        }
        
        // hide view
        if (request.isParameterSet("hideview")) {
            // first get the parameter
            Object views = request.getParameter("hideview");
            
            // check if we work on a list...
            if (views instanceof Collection) {
                Collection coll = (Collection) views;
                
                for (Iterator iter = coll.iterator(); iter.hasNext();) {
                    String view = ObjectTransformer.getToken(iter.next(), "");
                    if (!getContext().hideView(view)) {
                        logger.error("Could not hide view {" + view + "}: view does not exist or is not nested");
                    }
                }
            } else if (!getContext().hideView(ObjectTransformer.getToken(views, ""))) {
                logger.error("Could not hide view {" + views + "}: view does not exist or is not nested");
            }
        }
        
        // show view
        if (request.isParameterSet("showview")) {
            // Unlike clearview and hideview, only one view can be shown, so a collection value is
            // not iterated.
            if (!getContext().switchToView(ObjectTransformer.getToken(request.getParameter("showview"), ""))) {
                logger.error("Could not show view {" + request.getParameter("showview") + "}: view does not exist.");
            }
        }
        
        // handle set
        if (setsCollection != null) {
            // Without a compiled pattern no set commands run, even though the expression-parser
            // path would not need the pattern.
            if (p == null) {
                logger.error("cannot set properties, command pattern was not compiled!");
            } else {
                Iterator i = setsCollection.iterator();
                
                while (i.hasNext()) {
                    // Elements are converted with toString, so non-string entries are accepted as
                    // commands.
                    String nextSet = i.next().toString();
                    
                    // check for template tags in nextSet, if there are some, render them
                    executeCommand(nextSet);
                }
            }
        }
        
        // The result is true even when views were missing or commands failed, since those cases
        // are only logged.
        return true;
    }
    
    /**
     * Executes a single set command. Template tags in the command are rendered first. In compatibility mode the
     * command is matched against the set pattern, otherwise it is parsed as an assignment expression.
     * 
     * @param setCommand the set command
     */
    protected void executeCommand(String setCommand) {
        
        // Only commands containing '$' are rendered, so plain commands skip borrowing a template
        // processor.
        if (setCommand.indexOf('$') >= 0) {
            TemplateProcessor proc = getContext().getTemplateProcessor();
            try {
                Map baseObjects = getContext().getBaseObjects();
                Iterator iter = baseObjects.entrySet().iterator();
                
                while (iter.hasNext()) {
                    Map.Entry entry = (Map.Entry) iter.next();
                    
                    // Every base object except the one keyed "portal" is put into the processor
                    // before rendering.
                    if (!"portal".equals(entry.getKey())) {
                        proc.put(entry.getKey().toString(), entry.getValue());
                    }
                }
                // From here on the rendered text replaces the original command for matching or
                // parsing.
                setCommand = proc.getOutputForSource(setCommand, getModule());
            } catch (PrivateKeyException e) {
                logger.error("cannot add base object into template context", e);
                // A rendering failure drops the whole command rather than running it unrendered.
                return;
            } catch (TemplateNotFoundException e) {
                logger.error("template could not be found for command [" + setCommand + "]");
                return;
            } finally {
                // Runs on every path, including the early returns, so the borrowed processor is
                // always handed back to the context.
                getContext().returnTemplateProcessor(proc);
            }
        }
        
        if (ExpressionParser.isCompatibilityMode()) {
            
            Matcher m = p.matcher(setCommand);
            if (m.matches()) {
                
                // Example: "x = foo " yields property "x", operator "=", and value path "foo".
                String propertyToSet = m.group(1).trim();
                String propertyToRead = m.group(3).trim();
                String assignmentOperator = m.group(2).trim();
                
                try {
                    // The pattern only admits these three operators, so one branch always matches.
                    if ("=".equals(assignmentOperator)) {
                        getContext().getContextPropertySetter().setProperty(propertyToSet, getProperty(propertyToRead));
                    } else if ("+=".equals(assignmentOperator)) {
                        getContext().getContextPropertySetter().addToProperty(propertyToSet, getProperty(propertyToRead));
                    } else if ("-=".equals(assignmentOperator)) {
                        getContext().getContextPropertySetter().removeFromProperty(propertyToSet, getProperty(propertyToRead));
                    }                    
                } catch (Exception e) {
                    logger.error("'" + setCommand + "' could not be performed", e);
                }
            } else {
                logger.error("'" + setCommand + "' is no valid set command");
            }
        } else {
            try {
                // Outside compatibility mode the whole command is parsed, and the setter decides
                // how the assignment is performed.
                Expression expression = ExpressionParser.getInstance().parse(setCommand);
                getContext().getContextPropertySetter().performAssignment(expression);
            } catch (Exception e) {
                logger.error("Error while performin set {" + setCommand + "}", e);
            }

        }
    }
    
    /**
     * Turns the right-hand side of a pattern-matched command into a value: empty or null gives
     * null, text in matching quotes is taken literally, and anything else is resolved through the
     * context property setter.
     */
    protected Object getProperty(String propertypath) throws UnknownPropertyException {
        // null is null
        if ((propertypath == null) || (propertypath.length() == 0)) {
            return null;
        }
        
        // we support quoted strings
        if ((propertypath.startsWith("\"") && propertypath.endsWith("\"")) || (propertypath.startsWith("'") && propertypath.endsWith("'"))) {
            // Example: "'abc'" or "\"abc\"" both return abc, with the surrounding quotes stripped
            // and nothing resolved.
            return propertypath.substring(1, propertypath.length() - 1);
        }
        
        // otherwise try to resolve the property
        Object value = getContext().getContextPropertySetter().resolve(propertypath, true);
        
        // Example: an unresolved "foo" comes back as the string "foo", while an unresolved "a.b"
        // stays null because it contains a dot.
        if ((value == null) && (propertypath.indexOf('.') < 0)) {
            // if we have no dot in the property string, we take the value directly
            value = propertypath;
        }
        return value;
    }
    
}

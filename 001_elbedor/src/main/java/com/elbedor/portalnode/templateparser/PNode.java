/*
 * Holds the runtime setup of one portlet node: typed module parameters, visibility, actions,
 * reactions, templates and styles. The two full constructors take input either from a JAXB-bound
 * provider or from a ParsedPNode, and both follow the same path. They copy the scalar fields, then
 * pass each raw parameter through setModuleParameter, which converts it to the type the
 * ModuleDescriptor declares. Next they seed the action map with the shared default portlet-mode
 * and window-state actions before adding configured ones, cache the portal's supported portlet
 * modes, and register reactions with the portal's event broker. Parsed nodes also register
 * listeners. Later callers query actions, turn action names into PortletMode or WindowState
 * objects, and may add start parameters that fill only names not yet set.
 */
package com.elbedor.portalnode.templateparser;

import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.portalnode.portlet.ElbedorPortlet;
import com.elbedor.lib.log.NodeLogger;
import com.elbedor.portalnode.module.BooleanParameter;
import com.elbedor.portalnode.module.IntegerParameter;
import com.elbedor.portalnode.module.ListofObjectsParameter;
import com.elbedor.portalnode.module.ModuleDescriptor;
import com.elbedor.portalnode.module.ModuleParameter;
import com.elbedor.portalnode.module.NodeParameter;
import com.elbedor.portalnode.module.ParameterDescriptor;
import com.elbedor.portalnode.module.RuleParameter;
import com.elbedor.portalnode.module.StringParameter;
import com.elbedor.portalnode.portal.Portal;
import com.elbedor.portalnode.portal.event.Reaction;
import com.elbedor.portalnode.portalpages.entities.JAXBactionsType;
import com.elbedor.portalnode.portalpages.entities.JAXBgeneralParamType;
import com.elbedor.portalnode.portalpages.entities.JAXBparameterType;
import com.elbedor.portalnode.portalpages.entities.JAXBpnodeType;
import com.elbedor.portalnode.portalpages.entities.JAXBreactionsType;
import com.elbedor.portalnode.portalpages.entities.PNodeProvider;
import com.elbedor.portalnode.portalpages.entities.PortletEntitiesProvider;
import com.elbedor.portalnode.templateengine.PNodeTemplate;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.portlet.PortletMode;
import javax.portlet.WindowState;

import org.apache.log4j.Logger;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;

/**
 * Class for the definition of the PortletNode Element.
 */
public class PNode {

	/**
	 * Marks an action name as a portlet-mode action. isPortletMode tests only this prefix, while
	 * getPortletModeFor also skips the following separator character.
	 */
	private final static String PORTLETMODE_PREFIX = "portletmode";

    /**
     * Marks an action name as a window-state action for isWindowState; getWindowStateFor uses its
     * own literal that includes the dot.
     */
    private final static String WINDOWSTATE_PREFIX = "windowstate";

    /**
	 * Initialized tags of the PortletNode.
	 */

    // <pnode
	private String id;

	/**
	 * Raw node code: the string constructor takes it from its argument, and the other constructors
	 * copy it from the provider or parsed node.
	 */
	private String pnodeCode = null;

	/**
	 * contains all initialized module parameter as a ModuleParameter Object.
	 */
	private HashMap parameterMap = new HashMap();

	// <styles
	/**
	 * store all css styles as StyleParagraph Objects.
	 */
	private LinkedList stylesList;

	// <actions>
	/**
	 * contains actions.
	 */
	private HashMap actionsMap=null;

	/**
	 * Maps each configured action name to its JAXB ActionType. Only createActionMap(JAXBpnodeType)
	 * fills it, so getActionType returns null for nodes built from a ParsedPNode or a string.
	 */
	private HashMap actionsTypes = new HashMap();

	/**
	 * Original order-List for action keys.
	 */
	private List actions = null;

	/**
	 * store all portlet templates, stored in the element <templates> as
	 * PNodeTemplate Objects.
	 */
	private HashMap templatesMap;

	/**
	 * contains the PNodeListener objects of this node.
	 */
	private LinkedList listenersList;

	private String pnodeStyle;

	/**
	 * Window state name exactly as given by the provider or parsed node; it is not converted to a
	 * WindowState here.
	 */
	private String initialWindowstate;

	private boolean visible;

	/**
	 * Starts as a constant true parameter and is replaced only when the input supplies an
	 * isvisible parameter.
	 */
	private BooleanParameter visibleBooleanParam = new BooleanParameter(true);

	private String titleAction;

    /**
	 * Storage for easier access.
	 */
    public HashMap reactionsMap;

	/**
	 * Cache for saving PortletMode objectsByName (= Strings) for <code>portal.getSupportedPortletModes</code> (avoiding renewed request)
	 */
	private HashMap portletModeMap = new HashMap();

    /**
     * Supplies the declared type for each parameter name. setModuleParameter reads it, so every
     * constructor assigns it before any parameter is set.
     */
    private ModuleDescriptor moduleDescriptor;

    /**
     * Passed into the parameter constructors so they can resolve their values against the portal.
     */
    private Portal portal;

    /**
     * Created from the runtime class, so subclasses log under their own name.
     */
    protected Logger logger = NodeLogger.getLogger(this.getClass());


    /**
     * Shared by every PNode: maps each default action name to its visibility. It is filled once by
     * the static initializer and copied into each node's actionsMap.
     */
    private static HashMap defaultActionsMap = new HashMap();

    /**
     * Keeps the default action names in registration order, which the HashMap above does not
     * preserve; createActionMap appends it to each node's ordered action list.
     */
    private static List defaultActions = new Vector();

    static {
        // One true parameter instance serves all seven defaults, so every node's default entries
        // refer to this same shared object.
        BooleanParameter booleanParameter=new BooleanParameter(true);

        // Keys are "portletmode." plus a mode name, or "windowstate." plus the WindowState string.
        // These match the prefix handling in getPortletModeFor and getWindowStateFor, e.g.
        // "windowstate." + WindowState.MINIMIZED.toString() gives "windowstate.minimized".
        addDefaultAction("portletmode.View", booleanParameter);
        addDefaultAction("portletmode.Edit", booleanParameter);
        addDefaultAction("portletmode.GTI_EditPNode", booleanParameter);
        addDefaultAction("portletmode.Help", booleanParameter);
        addDefaultAction("windowstate." + WindowState.MINIMIZED.toString(), booleanParameter);
        addDefaultAction("windowstate." + WindowState.NORMAL.toString(), booleanParameter);
        addDefaultAction("windowstate." + WindowState.MAXIMIZED.toString(), booleanParameter);
    }

    /**
     * Writes the key into both the lookup map and the ordered list, keeping the two default
     * collections aligned for createActionMap.
     */
    protected static void addDefaultAction(String key, BooleanParameter visibility) {
        defaultActionsMap.put(key, visibility);
        defaultActions.add(key);
    }

    /**
     * Builds a node from a JAXB provider. moduleDescriptor is assigned before parameters are set
     * because setModuleParameter needs it to look up each parameter's type. Parameters go first,
     * then actions, then the portlet-mode cache, then reactions, visibility and title.
     */
    public PNode(PNodeProvider pnodeProvider, ElbedorPortlet module, ModuleDescriptor moduleDescriptor, Portal portal) {
        this.portal = portal;
        this.id = pnodeProvider.getId();
        this.pnodeCode = pnodeProvider.getCode();
        this.pnodeStyle = pnodeProvider.getStyle();
        this.actionsMap = new HashMap();
        this.actions = new Vector();
        this.initialWindowstate = pnodeProvider.getWindowstate();
        this.visible = true;
        this.titleAction = pnodeProvider.getTitleaction();
        this.reactionsMap = new HashMap();
        this.templatesMap = new HashMap();
        this.moduleDescriptor = moduleDescriptor;


        // PortletEntitiesProvider turns each JAXB parameter into a parameter object, and
        // setModuleParameter converts it to the declared type. A repeated name replaces the
        // earlier value.
        if (pnodeProvider.isSetParameters()) {
            JAXBparameterType[] params = pnodeProvider.getParameters().getParameter();

            for (int i = 0; i < params.length; i++) {
                setModuleParameter(params[i].getName(),PortletEntitiesProvider.getParameter(params[i]));
            }
        }

        // Defaults are added before the configured actions, so a configured action with a
        // default's name overrides its visibility.
        createActionMap(pnodeProvider);
        fillPortletModeMap(portal, module, "text/html");

        // Each reaction is stored by event name and also registered as a Reaction listener on that
        // event. If an event repeats, the map keeps the last content, but the broker receives a
        // listener for every entry.
        if (pnodeProvider.isSetReactions()) {
            JAXBreactionsType.ReactionType[] reactionType = pnodeProvider.getReactions().getReaction();

            for (int i = 0; i < reactionType.length; i++) {
                reactionsMap.put(reactionType[i].getEvent(), reactionType[i].getValue());
                portal.getEventBroker().addListener(new Reaction(reactionType[i].getEvent(), reactionType[i].getValue(), portal, module), reactionType[i].getEvent());
            }
        }

        // The isvisible value may arrive in several parameter forms. getBooleanParameter converts
        // it and yields null for a form it does not handle.
        if (pnodeProvider.isSetIsvisible()) {
            Parameter parameterObject;

            parameterObject = PortletEntitiesProvider.getParameter(pnodeProvider.getIsvisible());

            visibleBooleanParam = getBooleanParameter(parameterObject);
        }

        // The title is applied after the general parameters, so it replaces any "title" set in the
        // parameter list.
        if (pnodeProvider.isSetTitle()) {
            setModuleParameter("title", PortletEntitiesProvider.getParameter(pnodeProvider.getTitle()));
        }
    }

    /**
     * Builds a node from an already parsed node. Parameters and actions are converted as in the
     * provider constructor. stylesList and reactionsMap refer to the parsed node's own objects
     * rather than new ones, and listeners as well as reactions are registered with the event
     * broker.
     */
    public PNode(ParsedPNode pNodeInfo, ElbedorPortlet module, ModuleDescriptor moduleDescriptor, Portal portal) {
        this.portal = portal;
        this.id=pNodeInfo.id;
        this.pnodeCode=pNodeInfo.pnodeCode;
        this.pnodeStyle=pNodeInfo.pnodeStyle;
        this.stylesList=pNodeInfo.stylesList;
        this.actionsMap=new HashMap();
        this.actions=new Vector();
        this.initialWindowstate=pNodeInfo.initialWindowstate;
        this.visible=pNodeInfo.visible;
        this.titleAction=pNodeInfo.titleAction;
        this.reactionsMap=new HashMap();
        this.templatesMap=new HashMap();
        this.moduleDescriptor=moduleDescriptor;
        // Each parsed parameter is run through setModuleParameter so that it is stored in the type
        // the descriptor declares, not in its raw parsed form.
        HashMap parameter=pNodeInfo.moduleParameter;
        Iterator KeyIterator=parameter.keySet().iterator();
        while (KeyIterator.hasNext()) {
            String key=(String) KeyIterator.next();
            Parameter pObject=(Parameter)parameter.get(key);
            setModuleParameter(key,pObject);
        }

        createActionMap(pNodeInfo);
        fillPortletModeMap(portal, module, "text/html");

        // Templates are copied entry by entry into this node's own map, so later changes to either
        // map's membership do not affect the other; the PNodeTemplate objects themselves are
        // shared.
        Iterator itTemplates = pNodeInfo.templatesMap.keySet().iterator();

        while (itTemplates.hasNext()) {
            String key = (String) itTemplates.next();

            templatesMap.put(key, pNodeInfo.templatesMap.get(key));
        }

        // Replaces the empty map created above with the parsed node's map, so both nodes refer to
        // the same reactions map from here on.
        reactionsMap = pNodeInfo.reactionsMap;

        // ParameterTypeJuggling converts the raw visibility parameter against the portal; without
        // it the default true parameter stays.
        if (pNodeInfo.IsVisibleParameter != null)
            visibleBooleanParam = ParameterTypeJuggling.getBooleanParameter(pNodeInfo.IsVisibleParameter, portal);

        // For each listener, the module itself is registered with the broker under the portal
        // object path the listener names.
        listenersList=pNodeInfo.getListeners();
        String reactionContent;
        String reactionEvent;
        PNodeListener listener;

        for (int q=0;q<listenersList.size();q++) {
            listener=(PNodeListener)listenersList.get(q);
            portal.getEventBroker().addListener(module,listener.getListenToPortalObjectPath());
            if (logger.isDebugEnabled())
                logger.debug("### Listerner registered - moduleID["+module.getModuleId()+"] PortalObjectPath["+listener.getListenToPortalObjectPath()+"]");
        }

        // Each parsed reaction becomes a Reaction listener keyed by its event name; this node's
        // reactionsMap already holds the same entries through the shared map.
        Iterator reactions = pNodeInfo.getReactionEvents();

        while (reactions.hasNext()) {
            reactionEvent = (String) reactions.next();
            reactionContent = pNodeInfo.getReaction(reactionEvent);
            portal.getEventBroker().addListener(new Reaction(reactionEvent, reactionContent, portal, module), reactionEvent);
            if (logger.isDebugEnabled())
                logger.debug("### Reaction registered - ReactionEvent["+reactionEvent+"]");
        }
    }

    /**
	 * fills cache. All PortletModes, which the portal supports for the module type and content type "text/html",
	 * will be written in the Hashmap.
	 * @param targetPortal portal object (the portletmodes are taken from the portal field)
	 * @param module
	 * @param contentType not used, "text/html" is always requested
	 */
    private void fillPortletModeMap(Portal targetPortal, ElbedorPortlet module, String contentType) {
        // possibly not correct for content type, but works for the moment
        PortletMode[] pModes = portal.getSupportedPortletModes(module.getModuleType(),"text/html");
        // Keys are PortletMode.toString(). javax.portlet lowercases mode names, so the keys look
        // like "view" and "edit".
        PortletMode pm;
        // If the portal reports no modes, the cache stays empty and getDefaultReactionsMapEntry
        // returns null for every key.
        if (pModes != null) {
            for (int i = 0; i < pModes.length; i++) {
                pm = pModes[i];
                portletModeMap.put(pm.toString(), pm);
            }
        }
    }




	/**
	 * Fills actionsMap and the ordered actions list: the seven defaults first, then each
	 * configured action. A configured action whose name matches a default replaces only its
	 * visibility and keeps the default's position. Example: configuring "portletmode.Edit" with
	 * visible false and "custom" leaves seven list entries for the defaults and appends "custom"
	 * at index 7.
	 */
	private void createActionMap(JAXBpnodeType pnodeType) {
        BooleanParameter booleanParameter;

        actionsMap.putAll(defaultActionsMap);
        actions.addAll(defaultActions);

        if (pnodeType.isSetActions()) {
            JAXBactionsType.ActionType[] actionTypes = pnodeType.getActions().getAction();
            
            String key;

            for (int i = 0; i < actionTypes.length; i++) {
                key = actionTypes[i].getName();
                
                JAXBgeneralParamType visibleParam = actionTypes[i].getVisible();

                // A missing visible element counts as the string "true", which becomes a
                // BooleanParameter built from that string.
                booleanParameter = getBooleanParameter(visibleParam == null ? "true" : PortletEntitiesProvider.getParameter(visibleParam));

                actionsMap.put(key, booleanParameter);
                actionsTypes.put(key, actionTypes[i]);

                // The contains check stops a configured name from being listed twice when it
                // repeats a default or an earlier action.
                if (!actions.contains(key)) {
                    actions.add(key);
                }

                actionTypes[i].getProperties();
            }
        }
        
    }

    /**
     * Same merge as the JAXB version, but the order comes from the parsed node's actions list and
     * the visibility from its actionsMap. If getBooleanParameter cannot convert a value, null is
     * stored, so hasActionParameter reports true while getActionParameter returns null.
     */
    private void createActionMap(ParsedPNode pNodeInfo) {
        actionsMap.putAll(defaultActionsMap);
        actions.addAll(defaultActions);
        
        Parameter p;
        BooleanParameter booleanParameter;
        Iterator itActionsMap = pNodeInfo.actions.iterator();
        
        String key;

        while (itActionsMap.hasNext()) {
            key = (String) itActionsMap.next();
            p = (Parameter) pNodeInfo.actionsMap.get(key);
            booleanParameter = getBooleanParameter(p);
            actionsMap.put(key, booleanParameter);
            if (!actions.contains(key)) {
                actions.add(key);
            }
        }
    }


    /**
     * Lightweight node from raw node code. Only the parameter, style, listener, action and
     * reaction collections are created empty. actions, templatesMap and id keep their field
     * defaults, and no portlet modes are cached and no listeners registered.
     */
    public PNode(String pnodeTags, ModuleDescriptor moduleDescriptor,
            Portal portal) throws SAXException {
        this.pnodeCode = pnodeTags;
        this.listenersList = new LinkedList();
        this.parameterMap = new HashMap();
        this.stylesList = new LinkedList();
        this.actionsMap=new HashMap();
        this.reactionsMap = new HashMap();
        this.moduleDescriptor=moduleDescriptor;
        this.portal = portal;
        this.titleAction = "";
        this.visibleBooleanParam = new BooleanParameter(true);
    }


    /**
	 * @return Returns a LinkedList with all <code>PNodeListener</code> Objects.
	 */
    public LinkedList getListeners() {
        // Returns the live list, not a copy.
        return listenersList;
    }

    /**
	 * @return Returns a HashMap with all initialized module parameters
	 */
    public HashMap getModuleParametersMap() {
        // Returns the live map, so changes made by callers change this node's parameters directly.
        return parameterMap;
    }

    /**
	 * @param parametername
	 * @return Returns a special ModuleParameter representing a Parameter,
     *   or null if this parameter is not initialized
	 */
    public ModuleParameter getModuleParameter(String parametername) {
        // A name stored with a null value, as left by a failed conversion in setModuleParameter,
        // also yields null here.
        ModuleParameter rcParamter = null;
        if (parameterMap.containsKey(parametername)) {
            rcParamter = (ModuleParameter) parameterMap.get(parametername);
        }
        return rcParamter;
    }

    /**
     * Converts by checking the runtime type in a fixed order and wrapping the value in a
     * BooleanParameter. It returns null for null and for any type not listed, including
     * java.lang.Boolean, which setModuleParameter does accept for boolean parameters.
     */
    public BooleanParameter getBooleanParameter(Object object) {
        BooleanParameter booleanParameter = null;

        if (object instanceof BooleanParameter) {
            booleanParameter = (BooleanParameter) object;
        } else if (object instanceof PStringParameter) {
            PStringParameter pString = (PStringParameter) object;

            booleanParameter = new BooleanParameter(pString, portal);
        } else if (object instanceof String) {
            String string = (String) object;

            booleanParameter = new BooleanParameter(string);
        } else if (object instanceof PConditionParameter) {
            PConditionParameter pCondition = (PConditionParameter) object;

            booleanParameter = new BooleanParameter(pCondition, portal);
        } else if (object instanceof PObjectParameter) {
            PObjectParameter pObject = (PObjectParameter) object;

            booleanParameter = new BooleanParameter(pObject, portal);
        } else if (object instanceof PRuleParamter) {

            PRuleParamter pRule = (PRuleParamter) object;

            booleanParameter = new BooleanParameter(pRule, portal);
        }

        return booleanParameter;
    }

    /**
     * Converts a value to a StringParameter. Anything outside the listed types goes through
     * ObjectTransformer.getString with a null default, so this method always builds a parameter
     * instead of returning null.
     */
    public StringParameter getStringParameter(Object object) {
        StringParameter stringParameter = null;

        if (object instanceof StringParameter) {
            stringParameter = (StringParameter) object;
        } else if (object instanceof PObjectParameter) {
            PObjectParameter pObject = (PObjectParameter) object;

            stringParameter = new StringParameter(pObject, portal);
        } else if (object instanceof PStringParameter) {
            PStringParameter pString = (PStringParameter) object;

            stringParameter = new StringParameter(pString, portal);
        } else if (object instanceof PSearchParameter) {

            PSearchParameter pSearch = (PSearchParameter) object;

            stringParameter = new StringParameter(pSearch, portal);
        }  else if (object instanceof String) {
            String string = (String) object;

            stringParameter = new StringParameter(string, portal);
        } else {

        	String string = ObjectTransformer.getString(object, null);

            stringParameter = new StringParameter(string, portal);
        }
        return stringParameter;
    }

    /**
	 * Sets the given start parameters as module parameters, unless a parameter is already set.
	 * @param startParameters
	 */
    public void setStartParameters(Map startParameters) {
        // Fills in defaults from outside without overriding configured values. Null keys are
        // skipped, other keys are turned into strings, and only names not already in parameterMap
        // are set. Example: with "title" already set, {"title": "A", "size": 5} sets only "size".
        Map.Entry entry;
        String parameterName;

        Iterator iter = startParameters.entrySet().iterator();

        while (iter.hasNext()) {
            entry = (Map.Entry) iter.next();

            if (entry.getKey() == null) {
                continue;
            }

            parameterName = entry.getKey().toString();
            // containsKey also counts a name stored with a null value as set, so such a name is
            // not filled from the start parameters.
            if (!parameterMap.containsKey(parameterName)) {
                setModuleParameter(parameterName, entry.getValue());
            }
        }
    }
    /**
     * Stores a value under the name in the type the descriptor declares and returns true when the
     * value is new or differs from the old one. Each branch converts the input, then either
     * inserts it or replaces the old value, compares old and new with equals, and releases the old
     * one's event. When the input type cannot be converted, an error is logged and null is stored
     * under the name.
     */
    public boolean setModuleParameter(String parameterName, Object object) {
        boolean parameterHasChanged = false;

        int parameterTyp = moduleDescriptor.getParameterDescriptor(parameterName).getType();

        BooleanParameter booleanParameter = null;
        RuleParameter ruleParameter = null;
        StringParameter stringParameter = null;
        ListofObjectsParameter lofParameter = null;
        IntegerParameter integerParameter = null;
        NodeParameter nodeParameter = null;

        BooleanParameter bp;
        RuleParameter rp;
        StringParameter sp;
        ListofObjectsParameter lof;
        IntegerParameter ip;
        NodeParameter np;

        // A null value only logs a warning: the map is left unchanged and false is returned.
        if (object == null) {
            logger.warn("Pnode["+id+"].setModuleParameter parameter: "+parameterName+" value is null!");
        } else {
            switch (parameterTyp) {
                /* ########## Booleanparameter #######################################*/
            case ParameterDescriptor.PARAMETER_TYPE_BOOLEAN:

                // Same conversion order as getBooleanParameter, with one extra branch that also
                // accepts java.lang.Boolean.
                if (object instanceof BooleanParameter) {
                    booleanParameter = (BooleanParameter) object;
                } else if (object instanceof PStringParameter) {
                    PStringParameter pString = (PStringParameter) object;

                    booleanParameter = new BooleanParameter(pString, portal);
                } else if (object instanceof String) {
                    String string = (String) object;

                    booleanParameter = new BooleanParameter(string);
                } else if (object instanceof PConditionParameter) {
                    PConditionParameter pCondition = (PConditionParameter) object;

                    booleanParameter = new BooleanParameter(pCondition, portal);
                } else if (object instanceof PObjectParameter) {
                    PObjectParameter pObject = (PObjectParameter) object;

                    booleanParameter = new BooleanParameter(pObject, portal);
                } else if (object instanceof Boolean) {
                    booleanParameter = new BooleanParameter(((Boolean) object).booleanValue());
                } else {
                    logger.error("Pnode["+id+"].setModuleParameter(" + parameterName + "," + object.getClass().toString() + ") falsche Typzuweisung zu BooleanParameter!");
                }

                // The first value stored under a name always counts as a change.
                if (!parameterMap.containsKey(parameterName)) {
                    parameterMap.put(parameterName, booleanParameter);
                    parameterHasChanged = true;
                } else {
                    // The old value is fetched before it is overwritten so that it can be compared
                    // with the new one and its event released.
                    bp = (BooleanParameter) parameterMap.get(parameterName);
                    parameterMap.put(parameterName, booleanParameter);

                    if (bp != null) {
                        if (!bp.equals(booleanParameter)) {
                            parameterHasChanged = true;
                        } else {
                            parameterHasChanged = false;
                        }

                        // The replaced instance's event is released even when the values are
                        // equal, because the new object takes its place in the map.
                        bp.destroyParameterEvent();
                    } else {
                        // An earlier stored null, from a failed conversion, is treated as a
                        // change.
                        parameterHasChanged = true;
                    }
                }

                break;
                /* ########## Ruleparameter #######################################*/
            case ParameterDescriptor.PARAMETER_TYPE_RULE:

                if (object instanceof RuleParameter) {
                    ruleParameter = (RuleParameter) object;
                } else if (object instanceof PRuleParamter) {
                    PRuleParamter pRule = (PRuleParamter) object;

                    ruleParameter = new RuleParameter(pRule, portal);
                } else if (object instanceof PStringParameter) {
                    // A plain string parameter is turned into a rule from its string value.
                    ruleParameter = new RuleParameter(((PStringParameter) object).getStringValue(), portal);
                } else if (object instanceof String) {
                    ruleParameter = new RuleParameter((String) object, portal);
                } else {
                    logger.error("Pnode["+id+"].setModuleParameter(" + parameterName + "," + object.getClass().toString() + ") falsche Typzuweisung zu Ruleparameter!");
                }

                if (!parameterMap.containsKey(parameterName)) {
                    parameterMap.put(parameterName, ruleParameter);
                    parameterHasChanged = true;
                } else {
                    rp = (RuleParameter) parameterMap.get(parameterName);
                    parameterMap.put(parameterName, ruleParameter);

                    if (rp != null) {
                        if (!rp.equals(ruleParameter)) {
                            parameterHasChanged = true;
                        } else {
                            parameterHasChanged = false;
                        }

                        rp.destroyParameterEvent();
                    } else {
                        parameterHasChanged = true;
                    }
                }

                break;
                /* ########## Stringparameter #######################################*/
            case ParameterDescriptor.PARAMETER_TYPE_STRING:

                // Accepts the widest range of inputs. The final branch converts any other object
                // through ObjectTransformer, so this case never logs a type error.
                if (object instanceof StringParameter) {
                    stringParameter = (StringParameter) object;
                } else if (object instanceof PObjectParameter) {
                    PObjectParameter pObject = (PObjectParameter) object;

                    stringParameter = new StringParameter(pObject, portal);
                } else if (object instanceof PStringParameter) {
                    PStringParameter pString = (PStringParameter) object;

                    stringParameter = new StringParameter(pString, portal);
                } else if (object instanceof PSearchParameter) {
                    PSearchParameter pSearch = (PSearchParameter) object;

                    stringParameter = new StringParameter(pSearch, portal);
                }  else if (object instanceof String) {
                    String string = (String) object;

                    stringParameter = new StringParameter(string, portal);
                } else if (object instanceof PRuleParamter) {
                    stringParameter = new StringParameter((PRuleParamter) object, portal);
                } else if (object instanceof PConditionParameter) {
                    stringParameter = new StringParameter((PConditionParameter) object, portal);
                } else {
                    String string = ObjectTransformer.getString(object, null);

                    stringParameter = new StringParameter(string, portal);
                }

                if (!parameterMap.containsKey(parameterName)) {
                    parameterMap.put(parameterName, stringParameter);
                    parameterHasChanged = true;
                } else {
                    sp = (StringParameter) parameterMap.get(parameterName);
                    parameterMap.put(parameterName, stringParameter);

                    if (sp != null) {
                        if (!sp.equals(stringParameter)) {
                            parameterHasChanged = true;
                        } else {
                            parameterHasChanged = false;
                        }

                        sp.destroyParameterEvent();
                    } else {
                        parameterHasChanged = true;
                    }
                }

                break;
                /* ########## ListofObjectsparameter #################################*/
            case ParameterDescriptor.PARAMETER_TYPE_LIST_OF_OBJECTS:
                if (object instanceof ListofObjectsParameter) {
                    lofParameter = (ListofObjectsParameter) object;
                } else if (object instanceof PObjectParameter) {
                    PObjectParameter pObject = (PObjectParameter) object;
                    lofParameter = new ListofObjectsParameter(pObject, portal);
                } else if (object instanceof PSearchParameter) {
                    PSearchParameter pSearch = (PSearchParameter) object;
                    lofParameter = new ListofObjectsParameter(pSearch, portal);
                } else if (object instanceof PStringParameter) {
                    PStringParameter pString = (PStringParameter) object;
                    lofParameter = new ListofObjectsParameter(pString, portal);
                } else if (object instanceof Collection) {
                    // A Collection is wrapped directly, without the portal, unlike the other list
                    // sources.
                    lofParameter = new ListofObjectsParameter(
                            (Collection) object);
                } else if (object instanceof String) {
                    String string = (String) object;
                    lofParameter = new ListofObjectsParameter(string, portal);
                } else {
                    logger.error("Pnode["+id+"].setModuleParameter(" + parameterName + "," + object.getClass().toString() + ") falsche Typzuweisung zu ListOfObjectsParameter!");
                }

                if (!parameterMap.containsKey(parameterName)) {
                    parameterMap.put(parameterName, lofParameter);
                    parameterHasChanged = true;
                } else {
                    lof = (ListofObjectsParameter) parameterMap.get(parameterName);
                    parameterMap.put(parameterName, lofParameter);

                    if (lof != null) {
                        if (!lof.equals(lofParameter)) {
                            parameterHasChanged = true;
                        } else {
                            parameterHasChanged = false;
                        }

                        lof.destroyParameterEvent();
                    } else {
                        parameterHasChanged = true;
                    }
                }

                break;
                /* ########## IntegerParameter #################################*/
            case ParameterDescriptor.PARAMETER_TYPE_INTEGER:

                if (object instanceof IntegerParameter) {
                    integerParameter = (IntegerParameter) object;
                } else if (object instanceof PObjectParameter) {
                    PObjectParameter pObject = (PObjectParameter) object;
                    integerParameter = new IntegerParameter(pObject, portal);
                } else if (object instanceof PStringParameter) {
                    PStringParameter pString = (PStringParameter) object;
                    integerParameter = new IntegerParameter(pString, portal);
                } else if (object instanceof String) {
                    String string = (String) object;
                    integerParameter = new IntegerParameter(string, portal);
                } else if (object instanceof Number) {
                    // Numbers pass through intValue and then become a decimal string. For example,
                    // a Long 42 becomes "42" and a Double 3.9 becomes "3" because intValue
                    // truncates.
                    integerParameter = new IntegerParameter(Integer.toString(((Number) object).intValue()), portal);
                } else {
                    logger.error("Pnode["+id+"].setModuleParameter(" + parameterName + "," + object.getClass().toString() + ") falsche Typzuweisung zu IntegerParameter!");
                }

                if (!parameterMap.containsKey(parameterName)) {
                    parameterMap.put(parameterName, integerParameter);
                    parameterHasChanged = true;
                } else {
                    ip = (IntegerParameter) parameterMap.get(parameterName);
                    parameterMap.put(parameterName, integerParameter);

                    if (ip != null) {
                        if (!ip.equals(integerParameter)) {
                            parameterHasChanged = true;
                        } else {
                            parameterHasChanged = false;
                        }

                        ip.destroyParameterEvent();
                    } else {
                        parameterHasChanged = true;
                    }
                }

                break;
                /* ########## NodeParameter #################################*/
            case ParameterDescriptor.PARAMETER_TYPE_NODE:
                if (object instanceof StructureParameter) {
                    // A StructureParameter is unwrapped to its DOM node before wrapping, while a
                    // bare DOM Node is wrapped directly.
                    nodeParameter = new NodeParameter(((StructureParameter)object).getNode());
                }  else if (object instanceof NodeParameter) {
                    nodeParameter =  (NodeParameter)object;
                } else if (object instanceof Node) {
                    nodeParameter = new NodeParameter((Node)object);
                } else {
                    logger.error("Pnode["+id+"].setModuleParameter(" + parameterName + "," + object.getClass().toString() + ") falsche Typzuweisung zu NodeParameter!");
                }

                if (!parameterMap.containsKey(parameterName)) {
                    parameterMap.put(parameterName, nodeParameter);
                    parameterHasChanged = true;
                } else {
                    np = (NodeParameter) parameterMap.get(parameterName);
                    parameterMap.put(parameterName, nodeParameter);

                    if (np != null) {
                        if (!np.equals(nodeParameter)) {
                            parameterHasChanged = true;
                        } else {
                            parameterHasChanged = false;
                        }

                        np.destroyParameterEvent();
                    } else {
                        parameterHasChanged = true;
                    }
                }
                break;
            // The declared type is none of the six handled ones: an error is logged, nothing is
            // stored, and false is returned.
            default:
                logger.error("Pnode["+id+"].setModuleParameter(" + parameterName + "," + object.getClass().toString() + ") falscher Parametertyp bei Parameter!");
                break;
            }
        }

        return parameterHasChanged;
    }

    /**
     * Returns null both for an unknown action and for an action whose visibility could not be
     * converted.
     */
    public BooleanParameter getActionParameter(String parameterName) {
        BooleanParameter parameter = null;

        if (actionsMap.containsKey(parameterName)) {
            parameter = (BooleanParameter) actionsMap.get(parameterName);
        }

        // return null if the action doesn't exist
        return parameter;
    }

    public boolean hasActionParameter(String parameterName) {
        return actionsMap.containsKey(parameterName);
    }

    /**
     * Iterates in merge order: the seven defaults first, then configured actions not already
     * present.
     */
    public Iterator getActions() {
        return actions.iterator();
    }

    /**
     * Returns null for an id that no template was copied under.
     */
    public PNodeTemplate getTemplate(String templateId) {
        return (PNodeTemplate) templatesMap.get(templateId);
    }

    public LinkedList getStylesList() {
        return stylesList;
    }

    public String getPnodeStyle() {
        return pnodeStyle;
    }

    public Iterator getReactionEvents() {
        return reactionsMap.keySet().iterator();
    }

    /**
     * Returns an empty string rather than null when no reaction is registered for the event.
     */
    public String getReaction(String reactionEvent) {
        String reaction = "";

        if (reactionsMap.containsKey(reactionEvent)) {
            reaction = (String) reactionsMap.get(reactionEvent);
        }

        return reaction;
    }

    public String getInitialWindowstate() {
        return initialWindowstate;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public BooleanParameter getVisibleParameter() {
        return visibleBooleanParam;
    }

    public void setVisibleParameter(BooleanParameter visible) {
        this.visibleBooleanParam = visible;
    }

    public String getTitleAction() {
        return titleAction;
    }

    public void setTitleAction(String titleAction) {
        this.titleAction = titleAction;
    }

    public ModuleDescriptor getModuleDescriptor() {
        return moduleDescriptor;
    }


    public String getPNodeCode() {
        return this.pnodeCode;
    }

    /**
     * Looks up the PortletMode cached at construction under its lowercased string form, such as
     * "view"; returns null for modes the portal did not report.
     */
    public Object getDefaultReactionsMapEntry(String key) {
        return portletModeMap.get(key);
    }

    /**
     * Iterates the shared default map's keys in HashMap order, not in the registration order kept
     * by defaultActions.
     */
    public static Iterator getDefaultActions() {
        return defaultActionsMap.keySet().iterator();
    }

    /**
     * Returns a PortletMode object if the portlet mode named in <code>actionName</code> is supported, null otherwise.
     * @param actionName intended PortletMode identified as <code>String</code>
     * @return PortletMode object which should be set
     */
    public PortletMode getPortletModeFor(String actionName, ElbedorPortlet module) {
        // Takes the part after the prefix and its separator, so "portletmode.Edit" gives "Edit"
        // and a PortletMode equal to "edit". The portal is then asked live for modes supported
        // under the module's full type, which is a different call from the one used to build the
        // cache. The mode is returned only if one of them is equal.
        PortletMode retValue = null;
        if(actionName.startsWith(PORTLETMODE_PREFIX)){
	        String pmName = actionName.substring(PORTLETMODE_PREFIX.length()+1);
	        PortletMode cmpMode = new PortletMode(pmName);
	        PortletMode curMode;

	        PortletMode[] pModes = portal.getSupportedPortletModes(module.getFullModuleType(), "text/html");
	        if (pModes!=null) {
		        for (int i = 0; i < pModes.length; i++) {
		            curMode = pModes[i];
		            if (curMode.equals(cmpMode)) {
		                retValue = cmpMode;
		                // Setting the index to the length ends the loop after the first match.
		                i = pModes.length;
		            }
		        }
            }
        }
        return retValue;
    }

    /**
     * returns <code>WindowState</code> which should be set.
     * @param actionName action name of the <code>WindowState</code> which should be set identified as <code>String</code>
     * @return <code>WindowState</code> which should be set, or null if the action is no window state action
     */
    public static WindowState getWindowStateFor(String actionName) {
        // Strips "windowstate." and builds a WindowState from the rest without checking portal
        // support. For example, "windowstate.maximized" gives a state equal to
        // WindowState.MAXIMIZED, while names without the prefix give null.
        WindowState retValue = null;
        String windowStateString = "windowstate.";

        if(actionName.startsWith(windowStateString)){
        	actionName = actionName.substring(windowStateString.length());
        	retValue = new WindowState(actionName);
        }
        return retValue;
    }

    /**
     * Tests the prefix alone, so any name starting with "portletmode" counts, whether or not the
     * portal supports that mode.
     */
    public boolean isPortletMode(String pmName) {
        boolean ret = false;

        if (pmName.startsWith(PORTLETMODE_PREFIX)) {
            ret = true;
        }
        return (ret);
    }

    public boolean isWindowState(String actionName) {
        // A null action name counts as not a window state.
        if(actionName!=null && actionName.startsWith(WINDOWSTATE_PREFIX))
           return true;
        else
           return false;
    }

    /**
     * Returns the JAXB action definition, or null for defaults and for nodes not built from a JAXB
     * provider.
     */
    public JAXBactionsType.ActionType getActionType(String actionName) {
        return (JAXBactionsType.ActionType) actionsTypes.get(actionName);
    }

    // action keys for portletmodes
	private final static String ACTIONKEY_VIEW = "portletmode.View";
	/**
	 * These keys are the same strings the static initializer registers as default actions.
	 */
	private final static String ACTIONKEY_EDIT = "portletmode.Edit";
	private final static String ACTIONKEY_EDITPNODE = "portletmode.GTI_EditPNode";
	private final static String ACTIONKEY_HELP = "portletmode.Help";
	// action keys for windowstates
	private final static String ACTIONKEY_MIN = "windowstate." + WindowState.MINIMIZED.toString();
	private final static String ACTIONKEY_MAX = "windowstate." + WindowState.MAXIMIZED.toString();
	private final static String ACTIONKEY_NORMAL = "windowstate." + WindowState.NORMAL.toString();
}

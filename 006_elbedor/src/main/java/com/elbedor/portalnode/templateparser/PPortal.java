/*
 * Parses the pportal block of a master template into action styles and module styles and keeps
 * them in two maps for lookup. The constructor stores the text, creates the maps and parses at
 * once, so the getters only ever see parse results. Each pportal block is found by regex and
 * parsed as XML. PortalNodeElementHelper turns its actionstyle and modulestyle elements into style
 * objects, and the first entry with a given name or id wins. Lookups of unknown names return fresh
 * empty style objects rather than null.
 */
package com.elbedor.portalnode.templateparser;

import com.elbedor.lib.log.NodeLogger;
import com.elbedor.lib.xml.XmlHelper;

import java.util.HashMap;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class PPortal {

	// the pportal object contains the <pportal> tag of a mastertemplate, it only has one module style

	private String pportalTags;

	/**
	 * Keyed by action style name, shared across every parsed pportal block.
	 */
	private HashMap actionStyles;
	private HashMap moduleStyles;
	/**
	 * Id used when a null module style id is requested; stays null if no module style was
	 * registered.
	 */
	private String defaultModuleStyle;

	protected Logger logger = NodeLogger.getLogger(getClass());

	// constructor
	public PPortal (String pportalTags) throws SAXException {

		this.pportalTags = pportalTags;
		actionStyles = new HashMap();
		moduleStyles = new HashMap();
		parsePPortal();
	}
	

	private void parsePPortal () {
		if(logger.isDebugEnabled()){
			logger.debug ("### START PARSING PPORTAL TAG");
		}
		// use a Pool if supported for these calls
		XmlHelper xmlhelp=null;

		try {
			// A pooled helper is preferred; if the pool fails, a private instance is used, and
			// both are handed to releasePooledObject at the end.
			xmlhelp = XmlHelper.getPooledObject();
		} catch (Exception ex) {
			NodeLogger.getLogger(getClass()).warn("Failure in getting Pool from object. Creating new not Pooled Object",ex);
			xmlhelp = new XmlHelper ();
		}
		
		ModuleStyle moduleStyle;
		ActionStyle actionStyle;
		PortalNodeElementHelper elementHelper;
		int foundPPortals = 0;
		String actionStyleName="";

		// search for all pportal tags and add all arguments to objects list
		Pattern p = Pattern.compile ("<pportal[^>]*>(.*?)</pportal>",Pattern.DOTALL|Pattern.CASE_INSENSITIVE);
		// DOTALL lets a block span lines, and the reluctant group stops at the first closing tag,
		// so each block is a separate match. group(0) includes both tags, so parseXML receives a
		// whole element.
		Matcher match = p.matcher (pportalTags);
		String pPortalString = "";

		while (match.find()) {

			pPortalString = match.group(0).toString();

			try {
				xmlhelp.parseXML (pPortalString);
				
				// get defined actionstyles
				
				elementHelper = new PortalNodeElementHelper (xmlhelp.getElements("actionstyle"));
				for (int asx = 0 ; asx < elementHelper.getSize(); asx++) {
					actionStyle = new ActionStyle ();
					actionStyleName="";
					actionStyleName = elementHelper.getAttributeValue (asx, "name");
					// A missing or empty name attribute falls back to "default", which here only
					// feeds the debug line below.
					if(actionStyleName!=null && !"".equals(actionStyleName)) {
						actionStyle.setActionStyleName (actionStyleName);
					} else {
						actionStyle.setActionStyleName ("default");
					}
					if (logger.isDebugEnabled()) {
						logger.debug ("# actionstyle name:"+actionStyle.getActionStyleName());
					}
					// The stored object is the one built by the element helper from the raw name
					// attribute, and its own name becomes the map key.
					actionStyle = elementHelper.getActionStyle (actionStyleName, asx);
					// The first action style with a name is kept; later duplicates, even from
					// another pportal block, are logged and dropped.
					if(!actionStyles.containsKey(actionStyle.getActionStyleName())) {
							actionStyles.put (actionStyle.getActionStyleName(), actionStyle);
					} else {
						logger.error("PPortal.parserPPortal ActionStyle: actionstyle with duplicate name[" + actionStyle.getActionStyleName() +"] found in pportal tag");
					}
				}

				// get defined modulestyles

				moduleStyle = new ModuleStyle ();

				elementHelper = new PortalNodeElementHelper (xmlhelp.getElements("modulestyle"));
				
				for (int msx = 0 ; msx < elementHelper.getSize(); msx++) {
					moduleStyle = elementHelper.getModuleStyle (msx);
					if (logger.isDebugEnabled()) {
						logger.debug ("# modulestyle id["+moduleStyle.getModuleID()+"] actionstyle["+moduleStyle.getActionStyle()+"]");
					}
					if(!moduleStyles.containsKey(moduleStyle.getModuleID())) {
							moduleStyles.put (moduleStyle.getModuleID(), moduleStyle);
							// The first module style registered becomes the default, e.g. module
							// styles m1 then m2 give default m1.
							if (defaultModuleStyle == null) {
								defaultModuleStyle = moduleStyle.getModuleID();
							}
					} else {
						logger.error("PPortal.parserPPortal ModuleStyle: modulestyle with duplicat id[" + moduleStyle.getModuleID() +"] found in pportal tag");
					}
				}
				
				// Only the first modulestyles element is read. A default attribute naming an
				// unknown id is logged and the earlier default is kept.
				NodeList modulestyles = xmlhelp.getElements("modulestyles");
				if (modulestyles.getLength() > 0) {
					
					Element modulestylesNode = (Element)modulestyles.item(0);
					
					if (modulestylesNode.hasAttribute("default")) {
						String configuredDefault = modulestylesNode.getAttribute("default");
						if (moduleStyles.containsKey(configuredDefault)) {
							defaultModuleStyle = configuredDefault;
						} else {
							logger.error("Configured default modulestyle {"+configuredDefault+"} not found. Using modulestyle {"+defaultModuleStyle+"} as default instead.");
						}
					}
				}
				
				if (logger.isInfoEnabled()) {
					logger.info("Using modulestyle {" + defaultModuleStyle + "} as default.");
				}
			} catch (SAXException e) {
				// A block that fails to parse is logged, skipped and still counted. Styles added
				// before the failure remain.
				logger.error("PPortal.parserPPortal could not parse pportal tag", e);
			}
			// Blocks that failed to parse are counted too, so the warning below depends only on
			// how many tags matched.
			foundPPortals++;
		}
		// Extra blocks are only reported; their styles have already been merged into the same
		// maps.
		if(foundPPortals>1) {
			logger.error("PPortal.parserPPortal more than one pportal tag found in mastertemplate!");
		}
		if(logger.isDebugEnabled()){
			logger.debug ("### END PARSING PPORTAL TAG\n");
		}
		try {
			XmlHelper.releasePooledObject(xmlhelp);
		} catch (Exception ex) {}
	}

	public ModuleStyle getModuleStyle(String moduleStyleID) {
		// A null id means the default. If there is no default, the lookup fails and an empty style
		// is returned.
		if (moduleStyleID == null) {
			// If no moduleStyle ID is given, use the default ModuleStyle.
			moduleStyleID = defaultModuleStyle;
		}
		// An unknown id yields a new empty ModuleStyle whose frame lookups return ""; use
		// hasModuleStyle to tell it from a configured one.
		ModuleStyle moduleStyle = new ModuleStyle();
		if (moduleStyles.containsKey(moduleStyleID)) {
			moduleStyle = (ModuleStyle) moduleStyles.get(moduleStyleID);
		}
		
		return moduleStyle;
	}
	
	public ModuleStyle getDefaultModuleStyle() {
		return getModuleStyle(defaultModuleStyle);
	}

	public boolean hasModuleStyle(String moduleStyleID) {
		return moduleStyles.containsKey(moduleStyleID);
	}

	public ActionStyle getActionStyle(String actionStyleName) {
		// An unknown name yields a new empty ActionStyle, whose getActions returns null.
		ActionStyle actionStyle = new ActionStyle();
		if (actionStyles.containsKey(actionStyleName)) {
			actionStyle = (ActionStyle) actionStyles.get(actionStyleName);
		}
		return actionStyle;
	}

        public boolean hasActionStyle(String actionStyleName) {
                return actionStyles.containsKey(actionStyleName);
        }

	public Iterator getActionStyleNames () {
		return actionStyles.keySet().iterator();
	}

	public Iterator getModuleStyleIDs () {
		return moduleStyles.keySet().iterator();
	}

	/**
	 * Walks every stored action and module style and logs their contents at debug level, leaving
	 * all state unchanged.
	 */
	public void debugPPortal() {
		ActionStyle actionStyle;
		ModuleStyle moduleStyle;
		Iterator windowstates;
		Iterator actions;
		Iterator modulids;
		Iterator actionnames;
		String windowState;
		String actionname;
		String actionType;
		String actionIcon;

		actionnames=getActionStyleNames();
		while(actionnames.hasNext()) {
			actionname = (String) actionnames.next();
			actionStyle = getActionStyle(actionname);
			if (logger.isDebugEnabled()) {
				logger.debug ("\n***************************************************************");
				logger.debug ("action "+actionStyle.getActionStyleName()+" actiontemplate:"+actionStyle.getActionTemplate()+" seperator:"+actionStyle.getActionSeperator());
			}

			actions=actionStyle.getActions();
			if (logger.isDebugEnabled()) {
				logger.debug ("Actions:");
			}
			// getActions() returns null for an actionstyle without actions
			while(actions != null && actions.hasNext()) {
				actionType = (String) actions.next();
				actionIcon = actionStyle.getActionIcon(actionType);
				if (logger.isDebugEnabled()) {
					logger.debug ("action type:"+actionType+" icon:"+actionIcon);
				}
			}
		}

		modulids = getModuleStyleIDs();
		while (modulids.hasNext()) {
			moduleStyle = getModuleStyle((String)modulids.next());
			if (logger.isDebugEnabled()) {
				logger.debug ("\n***************************************************************");
				logger.debug ("moduleid:"+moduleStyle.getModuleID()+" actionstyle:"+moduleStyle.getActionStyle());
			}
			windowstates = moduleStyle.getWindowStates();
			if (logger.isDebugEnabled()) {
				logger.debug ("Windowstates:");
			}
			while (windowstates.hasNext()) {
				windowState = (String) windowstates.next();
				if (logger.isDebugEnabled()) {
					logger.debug ("windwostate:"+windowState+" frame:"+moduleStyle.getFrameStyle4WindowState(windowState));
				}
			}
		}
	}

}

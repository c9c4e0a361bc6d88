/*
 * Parses the pportal block of a master template string into named action styles and module styles,
 * then answers lookups on them. The constructor runs parsePPortal once. Each pportal match is
 * parsed as XML with a pooled XmlHelper; actionstyle elements are stored by name and modulestyle
 * elements by module id, and a default module style is chosen. The style getters return a fresh
 * empty ActionStyle or ModuleStyle for an unknown key instead of null.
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

	private String pportalTags;

	private HashMap actionStyles;

	private HashMap moduleStyles;

	/**
	 * Module id of the default style: the first module style stored, unless a modulestyles element
	 * names another stored one in its default attribute. Stays null if none were found.
	 */
	private String defaultModuleStyle;

	/**
	 * The logger
	 */
	protected Logger logger = NodeLogger.getLogger(getClass());

	public PPortal(String pportalTags) throws SAXException {
		this.pportalTags = pportalTags;
		this.actionStyles = new HashMap();
		this.moduleStyles = new HashMap();
		parsePPortal();
	}

	private void parsePPortal() {
		if (logger.isDebugEnabled()) {
			logger.debug("### START PARSING PPORTAL TAG");
		}
		// xml helper used for parsing
		XmlHelper xmlhelp = null;

		// get pooled object
		try {
			// If no pooled helper can be obtained, a new unpooled one is used; either one is
			// passed to releasePooledObject at the end, and errors there are ignored.
			xmlhelp = XmlHelper.getPooledObject();
		} catch (Exception ex) {
			NodeLogger.getLogger(this.getClass()).warn(
					"Failure in getting Pool from object. Creating new not Pooled Object",
					ex);
			xmlhelp = new XmlHelper();
		}
		String pPortalString = "";
		int foundPPortals = 0;
		String actionStyleName = "";

		// Non-greedy and DOTALL, so each block ends at its first closing tag and may span lines.
		// group(0) includes the pportal tags in the text passed to parseXML.
		Pattern p = Pattern.compile("<pportal[^>]*>(.*?)</pportal>", Pattern.DOTALL | Pattern.CASE_INSENSITIVE);
		Matcher match = p.matcher(pportalTags);

		while (match.find()) {
			pPortalString = match.group(0).toString();
			try {
				xmlhelp.parseXML(pPortalString);

				PortalNodeElementHelper elementHelper = new PortalNodeElementHelper(xmlhelp
						.getElements("actionstyle"));
				// get all the actionstyles
				for (int asx = 0; asx < elementHelper.getSize(); asx++) {
					ActionStyle actionStyle = new ActionStyle();
					// set name
					actionStyleName = "";
					actionStyleName = elementHelper.getAttributeValue(asx, "name");
					if ((actionStyleName != null) && (!"".equals(actionStyleName)))
						actionStyle.setActionStyleName(actionStyleName);
					else
						actionStyle.setActionStyleName("default");

					if (logger.isDebugEnabled()) {
						logger.debug("# actionstyle name:" + actionStyle.getActionStyleName());
					}

					// The stored style is the one getActionStyle builds from the raw attribute
					// value and index, and it is keyed by the name that style reports.
					actionStyle = elementHelper.getActionStyle(actionStyleName, asx);

					// On a duplicate name the first style is kept and later ones are logged and
					// dropped; styles from several pportal blocks merge into the same maps.
					if (!this.actionStyles.containsKey(actionStyle.getActionStyleName())) {
						this.actionStyles.put(actionStyle.getActionStyleName(), actionStyle);
					} else {
						this.logger.error("PPortal.parserPPortal ActionStyle: actionstyle with "
								+ "duplicate name[" + actionStyle.getActionStyleName()
								+ "] found in pportal tag");
					}
				}

				ModuleStyle moduleStyle = new ModuleStyle();

				elementHelper = new PortalNodeElementHelper(xmlhelp.getElements("modulestyle"));
				for (int msx = 0; msx < elementHelper.getSize(); msx++) {
					moduleStyle = elementHelper.getModuleStyle(msx);

					if (logger.isDebugEnabled()) {
						logger.debug("# modulestyle id[" + moduleStyle.getModuleID()
								+ "] actionstyle[" + moduleStyle.getActionStyle() + "]");
					}

					if (!this.moduleStyles.containsKey(moduleStyle.getModuleID())) {
						this.moduleStyles.put(moduleStyle.getModuleID(), moduleStyle);
						if (this.defaultModuleStyle == null) {
							this.defaultModuleStyle = moduleStyle.getModuleID();
						}
					} else {
						this.logger.error("PPortal.parserPPortal ModuleStyle: modulestyle with "
								+ "duplicat id[" + moduleStyle.getModuleID()
								+ "] found in pportal tag");

					}
				}
				// Check if the default modulestyle is configured, otherwise
				// it's simply the first modulestyle found.
				NodeList modulestyles = xmlhelp.getElements("modulestyles");
				// Only the first modulestyles element is read. A default naming an unknown id is
				// logged, and the earlier default is kept.
				if (modulestyles.getLength() > 0) {
					Element modulestylesNode = (Element) modulestyles.item(0);
					if (modulestylesNode.hasAttribute("default")) {
						String configuredDefault = modulestylesNode.getAttribute("default");
						if (this.moduleStyles.containsKey(configuredDefault))
							this.defaultModuleStyle = configuredDefault;
						else
							this.logger.error("Configured default modulestyle {"
									+ configuredDefault
									+ "} not found. "
									+ "Using modulestyle {"
									+ this.defaultModuleStyle + "} as default instead.");
					}
				}
				if (this.logger.isInfoEnabled())
					this.logger.info("Using modulestyle {" + this.defaultModuleStyle
							+ "} as default.");
			} catch (SAXException e) {
				// A block that fails to parse has its stack trace printed and is skipped, but
				// still counts toward foundPPortals; styles stored from earlier blocks remain.
				e.printStackTrace();
			}
			foundPPortals++;
		}

		if (foundPPortals > 1) {
			this.logger.error("PPortal.parserPPortal more than one pportal tag found in "
					+ "mastertemplate!");
		}
		if (logger.isDebugEnabled()) {
			logger.debug("### END PARSING PPORTAL TAG\n");
		}

		try {
			XmlHelper.releasePooledObject(xmlhelp);
		} catch (Exception ex) {
			// ignore any problem when returning the instance
		}

	}

	public ModuleStyle getModuleStyle(String moduleStyleID) {
		// A null id falls back to the default. An id with no entry, including a null default,
		// yields a new empty ModuleStyle.
		if (moduleStyleID == null) {
			moduleStyleID = this.defaultModuleStyle;
		}

		ModuleStyle moduleStyle = new ModuleStyle();
		if (this.moduleStyles.containsKey(moduleStyleID)) {
			moduleStyle = (ModuleStyle) this.moduleStyles.get(moduleStyleID);
		}

		return moduleStyle;
	}

	public ModuleStyle getDefaultModuleStyle() {
		return getModuleStyle(this.defaultModuleStyle);
	}

	public boolean hasModuleStyle(String moduleStyleID) {
		return this.moduleStyles.containsKey(moduleStyleID);
	}

	public ActionStyle getActionStyle(String actionStyleName) {
		// Use hasActionStyle to tell a configured style from the empty one returned for an unknown
		// name.
		ActionStyle actionStyle = new ActionStyle();
		if (this.actionStyles.containsKey(actionStyleName)) {
			actionStyle = (ActionStyle) this.actionStyles.get(actionStyleName);
		}

		return actionStyle;
	}

	public boolean hasActionStyle(String actionStyleName) {
		return this.actionStyles.containsKey(actionStyleName);
	}

	// returns an iterator with actionstylenames
	public Iterator getActionStyleNames() {
		return this.actionStyles.keySet().iterator();
	}

	// returns an iterator with modulestyleids
	public Iterator getModuleStyleIDs() {
		return this.moduleStyles.keySet().iterator();
	}

	public void debugPPortal() {
		// Both maps are walked even when debug logging is off; only the log calls are skipped.
		Iterator actionnames = getActionStyleNames();

		while (actionnames.hasNext()) {
			String actionname = (String) actionnames.next();
			ActionStyle actionStyle = getActionStyle(actionname);
			if (logger.isDebugEnabled()) {
				logger.debug("\n***************************************************************");
				logger.debug("action " + actionStyle.getActionStyleName() + " actiontemplate:"
						+ actionStyle.getActionTemplate() + " seperator:" + actionStyle.getActionSeperator());
			}

			Iterator actions = actionStyle.getActions();

			if (logger.isDebugEnabled()) {
				logger.debug("Actions:");
			}
			while (actions.hasNext()) {
				String actionType = (String) actions.next();
				String actionIcon = actionStyle.getActionIcon(actionType);

				if (logger.isDebugEnabled()) {
					logger.debug("action type:" + actionType + " icon:" + actionIcon);
				}
			}
		}

		Iterator modulids = getModuleStyleIDs();

		while (modulids.hasNext()) {
			ModuleStyle moduleStyle = getModuleStyle((String) modulids.next());
			if (logger.isDebugEnabled()) {
				logger.debug("\n***************************************************************");
				logger.debug("moduleid:" + moduleStyle.getModuleID() + " actionstyle:"
						+ moduleStyle.getActionStyle());
			}
			Iterator windowstates = moduleStyle.getWindowStates();

			if (logger.isDebugEnabled()) {
				logger.debug("Windowstates:");
			}
			while (windowstates.hasNext()) {
				String windowState = (String) windowstates.next();
				if (logger.isDebugEnabled()) {
					logger.debug("windwostate:" + windowState + " frame:"
							+ moduleStyle.getFrameStyle4WindowState(windowState));
				}
			}
		}
	}
}

/*
 * Turns parsed template XML into portal configuration objects. Each public method takes an index
 * into the element list held by the ElementHelper base class and walks that element's DOM
 * children. getActionVisible and getParameter produce Parameter values: a plain string, a
 * structure, or a pobject/pcondition/prule/psearch object built by parsePortalObjects and
 * getPSearch. getActionStyle collects the action template, separator and icon actions, and
 * getModuleStyle maps window states to frame code. Markup problems caught by the checks are
 * logged, and parsing carries on with defaults.
 */
package com.elbedor.portalnode.templateparser;

import com.elbedor.lib.etc.StringUtils;
import com.elbedor.lib.log.NodeLogger;
import com.elbedor.lib.xml.ElementHelper;

import java.util.Iterator;
import java.util.LinkedList;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Holds no parsing state of its own besides the logger, so each call works only on the element
 * list given to the constructor and on its index argument.
 */
public class PortalNodeElementHelper extends ElementHelper {

	/**
	 * Keyed by the runtime class, so a subclass logs under its own name.
	 */
	protected NodeLogger logger = NodeLogger.getNodeLogger(this.getClass());

	/**
	 * @param elements org.w3c.dom.NodeList
	 */
	public PortalNodeElementHelper(NodeList elements) {
		// The base class keeps this list as elements, and every public method indexes it. Indexes
		// must be in range, because NodeList.item returns null otherwise and the methods
		// dereference the result.
		super(elements);
	}

	/**
	 * @return an empty PObjectParameter if there is no valid Action-Visible Element,
	 * else with PObject/PCondtion/PString-Value
	 */
	public Parameter getActionVisible(int subItem) {
		// The default result: an empty PObjectParameter comes back when no visible child yields a
		// value.
		Parameter portalObject = new PObjectParameter();

		PObjectParameter pobject = new PObjectParameter();
		PConditionParameter pcondition = new PConditionParameter();
		PRuleParamter prule = new PRuleParamter();
		PSearchParameter psearch = new PSearchParameter();
		PStringParameter pstringparameter = new PStringParameter();

		String test = null;
		String rcValue = null;

		Node item = elements.item(subItem);
		// Element nodes have a null node value, so parsing goes on only when the first child is
		// text or CDATA, such as the whitespace before a nested tag.
		if (item.getFirstChild().getNodeValue() != null) {

			NodeList nl = item.getChildNodes();
			int size = nl.getLength();

			// getting the pobjects within the visible node

			for (int i = 0; i < size; i++) {
				Node mn = nl.item(i);

				if ("visible".matches(mn.getNodeName())) {
					boolean isPObject = false;
					NodeList checknl = mn.getChildNodes();

					// Scans all children first to decide whether the content is a portal object or
					// plain text, before any value is read.
					for (int z = 0; z < checknl.getLength(); z++) {
						Node checknode = checknl.item(z);
						if ("psearch".equals(checknode.getNodeName())
							| "pobject".equals(checknode.getNodeName())
							| "prule".equals(checknode.getNodeName())
							| "pcondition".equals(checknode.getNodeName())) {
							isPObject = true;
						}
					}

					if (isPObject) {
						// Passes the visible node itself, so parsePortalObjects reads its
						// children. If there are several visible children, the later one
						// overwrites portalObject.
						portalObject = parsePortalObjects(mn);
					} else if (mn.getFirstChild() != null && mn.getFirstChild().getNodeValue() != null) {
						// Plain content becomes a string parameter, so <visible>true</visible>
						// yields a PStringParameter holding "true".
						pstringparameter.setString(mn.getFirstChild().getNodeValue());
						portalObject = pstringparameter;
					} else {
						NodeLogger.getLogger(this.getClass()).error("Action-Visible Element Illegal Argument!");
					}
				}
			}
		}
		return portalObject;
	}

	/**
	 * packs the actionstyle items to an actionstyle object
	 *@param actionstylename for the actionstyle properties object
	 *@param subitem is the index of the node of the actionstyle
	 */
	public ActionStyle getActionStyle(String actionstylename, int subitem) {
		ActionStyle actionStyle = new ActionStyle();
		// The name is set before parsing, so even a style with no children carries it.
		actionStyle.setActionStyleName(actionstylename);

		String child = "";

	Node item = elements.item(subitem);
	NodeList nodelist = item.getChildNodes();
	for (int x = 0; x < nodelist.getLength(); x++) {
		Node node = nodelist.item(x);

		if ("actiontemplate".equals(node.getNodeName())) {
			if (node.getFirstChild() != null) {
			// Empty template or separator tags have no first child and leave the field unset.
			actionStyle.setActionTemplate(node.getFirstChild().getNodeValue());
			}
		} else if ("actionseperator".equals(node.getNodeName())) {
				if (node.getFirstChild() != null) {
				actionStyle.setActionSeperator(node.getFirstChild().getNodeValue());
			}
		} else if ("action".equals(node.getNodeName())) {
				// An action without a type attribute is skipped entirely, with no log entry.
				Node actionTypeNode = node.getAttributes().getNamedItem("type");
				if (actionTypeNode != null) {
						boolean foundIconContent = false;
						NodeList actionlist = node.getChildNodes();
	
						String actionType = actionTypeNode.getNodeValue();
						String actionIconString = null;
						String actionAlt = null;

						for (int acl = 0; acl < actionlist.getLength(); acl++) {
						Node actionnode = actionlist.item(acl);
	
							// Only the first text or CDATA child in document order is taken,
							// whichever kind it is. foundIconContent blocks every later icon child
							// and node.
							if ("icon".equals(actionnode.getNodeName()) && !foundIconContent) {
								NodeList visibleList = actionnode.getChildNodes();
								for (int vl = 0; vl < visibleList.getLength(); vl++) {
									debugNode(visibleList.item(vl));
									if (("#text".equals(visibleList.item(vl).getNodeName()) 
									|| "#cdata-section".equals(visibleList.item(vl).getNodeName())) && !foundIconContent )
											
											{
										actionIconString = visibleList.item(vl).getNodeValue();
										foundIconContent = true;
								}
	
								debugNode(visibleList.item(vl));
	
							}
						} else if ("alt".equals(actionnode.getNodeName()) && actionnode.getFirstChild() != null) {
							// If several alt children exist, the last non-empty one is kept.
							actionAlt = actionnode.getFirstChild().getNodeValue();
						}

					}// for every child node

					// An action is registered only when icon content was found. Its alt text may
					// still be null.
					if (actionIconString != null) {
						actionStyle.setAction(actionType, actionIconString, actionAlt);
					}
				}//gotActionTypeNode
			}
		}
		return actionStyle;
	}

	/**
	 * packs the modulestyle items to a modulestyle object
	 *@param subitem is the index of the node of the modulestyle
	 */
	public ModuleStyle getModuleStyle(int subitem) {
		ModuleStyle moduleStyle = new ModuleStyle();

		// The id and actionstyle attributes are read through the base class helper before the
		// children are walked.
		moduleStyle.setModuleID(getAttributeValue(subitem, "id"));
		moduleStyle.setActionStyle(getAttributeValue(subitem, "actionstyle"));
		Node item = elements.item(subitem);
		NodeList nodelist = item.getChildNodes();
		String windowState = "";
		String frameCode = "";
		LinkedList windowStateList = new LinkedList();

		for (int x = 0; x < nodelist.getLength(); x++) {
			Node node = nodelist.item(x);
			debugNode(node);

			if ("framestyle".equals(node.getNodeName())) {
				NodeList fsNodeList = node.getChildNodes();
				// Resetting the list and the frame code per framestyle keeps one framestyle's
				// values from carrying into the next.
				windowStateList = new LinkedList();
				frameCode = "";

				for (int fsx = 0; fsx < fsNodeList.getLength(); fsx++) {
					Node fsNode = fsNodeList.item(fsx);
					debugNode(fsNode);
					if ("windowstate".equals(fsNode.getNodeName())) {
						// Window states are lowercased, so "Maximized" and "maximized" share a
						// key. A windowstate with no text child yields the empty string.
						windowState = getFirstNodeChildwithName(fsNode, "#text").toLowerCase();
						windowStateList.add(windowState);
					} else if ("frame".equals(fsNode.getNodeName())) {
						// Frame code is read only from CDATA. A frame holding plain text yields
						// the empty string.
						frameCode = getFirstNodeChildwithName(fsNode, "#cdata-section");
					}
				}

				// at this place the windowstates were collected and
				// can set them now i the framestyle object

				Iterator windowStateIterator = windowStateList.iterator();
				while (windowStateIterator.hasNext()) {
					windowState = (String) windowStateIterator.next();
					// The first framestyle to claim a window state wins. Later duplicates are
					// logged and ignored.
					if(moduleStyle.isWindowStateSet(windowState)){
						NodeLogger.getLogger(this.getClass()).error("Modulestyle "+moduleStyle.getModuleID()+" Framestyle for Windowstate "+windowState+" already defined!");
					}else{
						moduleStyle.setFrameStyle4WindowState(windowState, frameCode);
					}
				}
			}
		}
		return moduleStyle;
	}

	/**
	 * in this method a specified node get all its child nodes and prepare
	 * compares the child node with a specified child node name and returns
	 * the value of this node in String format
	 * @param node The top node to search in
	 * @param name The child node name to get the value
	 * @return String The node value of the found node
	 */
	private String getFirstNodeChildwithName(Node node, String name) {
		// Starts as the empty string, which is returned when no child has the name. Callers
		// compare the result against "" to detect absence.
		String textString = "";
		boolean gotIt = false;
		NodeList wslist = node.getChildNodes();
		for (int wsx = 0; wsx < wslist.getLength(); wsx++) {
			debugNode(wslist.item(wsx));
			if (name.equals(wslist.item(wsx).getNodeName())) {
				textString = wslist.item(wsx).getNodeValue();
			}
		}
		return textString;
	}

	/**
	 * .returns the value of one child node from a specified element position
	 * @param pos - the position of the element
	 * @param name - the name of the child node
	 * @return - The value of a child node
	 */
	public String getValueOfNodeChildwithName(int pos, String name) {
		String textString = "";
		boolean gotIt = false;

		// Only direct children of the indexed element are searched, not deeper descendants.
		Node node = elements.item(pos);
		NodeList nList = node.getChildNodes();

		for (int i = 0; i < nList.getLength(); i++) {
			// gotIt limits the read to the first child with the name. Later children with the same
			// name are ignored.
			if (name.equals(nList.item(i).getNodeName()) && !gotIt) {
				if(nList.item(i).hasChildNodes()){
				textString = nList.item(i).getFirstChild().getNodeValue();
				}else{
					// A matching child with no content yields the empty string plus a warning, not
					// an exception.
					NodeLogger.getLogger(this.getClass()).warn("missing moduleid in pnode");
					textString = "";
				}
				gotIt = true;
			}
		}

		return textString;
	}

	/**
	 * @return a StructureParameter, a PString-Value or the parsed portal object
	 * of the Portal-Parameter Element
	 */
	public Parameter getParameter(int subItem) {
		PStringParameter pstringparameter = new PStringParameter();
		// An empty string parameter is the result for an element without children.
		Parameter portalObject = pstringparameter;
		boolean gotElement = false;

		String targetType = "";
		Node item = elements.item(subItem);

		NodeList nl = item.getChildNodes();
		int size = nl.getLength();

		Node mn = null;
		
		int i;
		// The loop stops at the first child that decides the parameter kind. Text and comment
		// nodes before it are passed over.
		for (i = 0; i < size && !gotElement; i++) {
			mn = nl.item(i);
			if ("#cdata-section".equals(mn.getNodeName())
				|| "psearch".equals(mn.getNodeName())
				|| "pobject".equals(mn.getNodeName())
				|| "prule".equals(mn.getNodeName())
				|| "pcondition".equals(mn.getNodeName())) {

				gotElement = true;

				targetType = mn.getNodeName();

				if (targetType.equals("#cdata-section")) {
					pstringparameter.setString(mn.getNodeValue());
					portalObject = pstringparameter;
					gotElement = true;
				} else {
					// Hands over the parent, which is the parameter element itself.
					// parsePortalObjects therefore sees all siblings, and the last portal object
					// among them wins.
					portalObject = parsePortalObjects(mn.getParentNode());
				}
			} else if (!"#text".equals(mn.getNodeName()) && !"#comment".equals(mn.getNodeName())) {
				portalObject = new StructureParameter(mn);
				gotElement = true;
			}
		}
		// nothing found yet: use the value of the first non-comment node as string
		if (!gotElement) {
			for (i = 0; i < size && !gotElement; i++) {
				mn = nl.item(i);
				if (!"#comment".equals(mn.getNodeName())) {
					pstringparameter.setString(mn.getNodeValue());
					portalObject = pstringparameter;
					gotElement = true;
				}
			}
		}
		return portalObject;
	}

	/**
	 * Each recognised child overwrites portalObject, so the last pobject, pcondition, prule or
	 * psearch child decides the result. With none of them, an empty PObjectParameter is returned.
	 */
	private Parameter parsePortalObjects(Node node) {

		Parameter portalObject = new PObjectParameter();

		PObjectParameter pobject = new PObjectParameter();
		PConditionParameter pcondition = new PConditionParameter();
		PRuleParamter prule = new PRuleParamter();
		PSearchParameter psearch = new PSearchParameter();

		NodeList visibleChilds = node.getChildNodes();
		for (int q = 0; q < visibleChilds.getLength(); q++) {
			Node visibleChild = visibleChilds.item(q);

			if ("pobject".matches(visibleChild.getNodeName())) {
				if(!visibleChild.hasChildNodes()){
					// An empty pobject is logged and skipped, keeping any earlier result.
					logger.warn("Ignoring empty <pobject> tag");
				}else if (visibleChild.getFirstChild().getNodeValue() != null) {

					pobject = new PObjectParameter();
					pobject.setObjectName(visibleChild.getFirstChild().getNodeValue());
					portalObject = pobject;
				}
			} else if ("pcondition".matches(visibleChild.getNodeName())) {

				String pconditionString = "";
				// CDATA content is preferred. The first child's text is used only when no CDATA
				// section exists.
				pconditionString = getFirstNodeChildwithName(visibleChild, "#cdata-section");

				if (
					pconditionString.equals("")
						&& visibleChild.hasChildNodes()
						&& visibleChild.getFirstChild().getNodeValue() != null) {
					pconditionString = visibleChild.getFirstChild().getNodeValue();
				}

				if (pconditionString.equals("")) {
					NodeLogger.getLogger(this.getClass()).error("PCondition with empty pcondition string found ");

				}

				// An empty condition is still stored after being logged, so it replaces any
				// earlier result.
				pcondition = new PConditionParameter();
				pcondition.setString(pconditionString);
				portalObject = pcondition;

			} else if ("prule".matches(visibleChild.getNodeName())) {

				String pruleString = "";
				pruleString = getFirstNodeChildwithName(visibleChild, "#cdata-section");

				if (pruleString.equals("")
					 && visibleChild.hasChildNodes()
						&& visibleChild.getFirstChild().getNodeValue() != null) {
						
					pruleString = visibleChild.getFirstChild().getNodeValue();
					
				}
				// As with pcondition, an empty rule is logged but still becomes the result.
				if (StringUtils.isEmpty(pruleString)) {
					logger.error("PRule with empty rule string found ");
				}

				prule = new PRuleParamter();
				prule.setPrule(pruleString);
				portalObject = prule;

			} else if (
				"psearch".matches(visibleChild.getNodeName())
					&& visibleChild.hasChildNodes()) {
				// A psearch without children is ignored and leaves the earlier result in place.
				psearch = getPSearch(visibleChild);
				portalObject = psearch;
			}
		}
		return portalObject;
	}

	private PSearchParameter getPSearch(Node pSearchNode) {

		// Fields are set only from children that have content. Unknown child names are ignored, so
		// unset fields keep the PSearchParameter defaults.
		PSearchParameter pSearch = new PSearchParameter();
		NodeList nlist = pSearchNode.getChildNodes();

		for (int i = 0; i < nlist.getLength(); i++) {

			Node node = nlist.item(i);
			if ("match".equals(node.getNodeName())) {
				// The rule is read only from CDATA. A match without a CDATA section sets the rule
				// string to the empty string.
				String ruleString = getFirstNodeChildwithName(node, "#cdata-section");
				if(ruleString!=null)pSearch.setRuleString(ruleString);
			} else if ("sortby".equals(node.getNodeName())) {
				if (node.getFirstChild() != null && node.getFirstChild().getNodeValue() != null) {
					pSearch.setSortby(node.getFirstChild().getNodeValue());
				}
			} else if ("sortorder".equals(node.getNodeName())) {
				if (node.getFirstChild() != null && node.getFirstChild().getNodeValue() != null) {
					pSearch.setSortorder(node.getFirstChild().getNodeValue());
				}
			} else if ("attribute".equals(node.getNodeName())) {
				if (node.getFirstChild() != null && node.getFirstChild().getNodeValue() != null) {
					pSearch.setAttribute(node.getFirstChild().getNodeValue());
				}
			} else if ("source".equals(node.getNodeName())) {
				if (node.getFirstChild() != null && node.getFirstChild().getNodeValue() != null) {
					pSearch.setSource(node.getFirstChild().getNodeValue());
				}
			} else if ("limit".equals(node.getNodeName())) {
				if (node.getFirstChild() != null && node.getFirstChild().getNodeValue() != null) {
					// The limit is passed on as the raw text, with no number parsing at this
					// point.
					pSearch.setLimit(node.getFirstChild().getNodeValue());
				}
			}
		}
		return pSearch;
	}

	/**
	 * debugging hook for a node, currently does nothing
	 * @param node the node which should be checked out
	 */
	private void debugNode(Node node) {
	}

}

package com.elbedor.portalnode.portalpages.entities;

import com.elbedor.lib.log.NodeLogger;
import com.elbedor.lib.xml.XmlHelper;
import com.elbedor.portalnode.module.ModuleLoader;
import com.elbedor.portalnode.portal.Portal;
import com.elbedor.portalnode.portal.UserPortalTemplate;
import com.elbedor.portalnode.portalpages.entities.impl.PortletEntitiesImpl;
import com.elbedor.portalnode.templateengine.Template;
import com.elbedor.portalnode.templateengine.TemplateManager;
import com.elbedor.portalnode.templateparser.PConditionParameter;
import com.elbedor.portalnode.templateparser.PObjectParameter;
import com.elbedor.portalnode.templateparser.PRuleParamter;
import com.elbedor.portalnode.templateparser.PSearchParameter;
import com.elbedor.portalnode.templateparser.PStringParameter;
import com.elbedor.portalnode.templateparser.Parameter;
import com.elbedor.portalnode.templateparser.StructureParameter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.w3c.dom.Element;

/**
 * Extended class of the generated PortletEntitiesImpl. This class contains methods
 * to retrieve parameter components, default actions and pnode templates.
 * 
 */

public class PortletEntitiesProvider extends PortletEntitiesImpl {

	/**
	 * Context path for the Marshaller
	 */
	public static final String CONTEXT_PATH = "com.elbedor.portalnode.portalpages.entities";

	/**
	 * logger.
	 */
	public NodeLogger logger = NodeLogger.getNodeLogger(this.getClass());

	/**
	 * creation timestamp of this implementation
	 */
	private final long creationTimestamp = System.currentTimeMillis();

	/**
	 * Creates a user template for the given portal.
	 * 
	 * @param portal
	 *            portal to create the user template for
	 * @param loader
	 *            module loader (not used)
	 * @return UserPortalTemplate which provides the requested informations. This
	 *         instance is not cached or stored anywhere. It must be garbage
	 *         collected as soon as it is not needed any more.
	 */
	public UserPortalTemplate getUserTemplate(Portal portal, ModuleLoader loader) {
		// The portal fills both of the first two constructor arguments, and loader is not used. A
		// new template is built on every call.
		return new UserPortalTemplate(portal, portal, this);
	}

	/**
	 * Get a parameter component for the given (general/shared) parameter
	 * @param param parameter
	 * @return parameter component
	 */
	public static Parameter getParameter(JAXBgeneralParamType param) {
		// Returns null when no content is set, so callers must check the result for null.
		if (param.isSetContent()) {
			// parameter content contains something
			StringBuffer plainParam = new StringBuffer();
			Object[] content = param.getContent();
			// The first Pcondition, Pobject, Prule or Psearch found is returned at once. Text seen
			// before it is dropped, and later items are not examined. For content ["a ", Pobject
			// "x", " b"] the result is a PObjectParameter named "x".
			for (int i = 0; i < content.length; i++) {
				// check for known tags
				if (content[i] instanceof JAXBgeneralParamType.Pcondition) {
					PConditionParameter pcond = new PConditionParameter();
					JAXBgeneralParamType.Pcondition tag = (JAXBgeneralParamType.Pcondition) content[i];

					pcond.setString(tag.getValue());
					return pcond;
				} else if (content[i] instanceof JAXBgeneralParamType.Pobject) {
					PObjectParameter pobj = new PObjectParameter();
					JAXBgeneralParamType.Pobject tag = (JAXBgeneralParamType.Pobject) content[i];

					pobj.setObjectName(tag.getValue());
					return pobj;
				} else if (content[i] instanceof JAXBgeneralParamType.Prule) {
					PRuleParamter prule = new PRuleParamter();
					JAXBgeneralParamType.Prule tag = (JAXBgeneralParamType.Prule) content[i];

					prule.setPrule(tag.getValue());
					return prule;
				} else if (content[i] instanceof JAXBgeneralParamType.Psearch) {
					JAXBgeneralParamType.Psearch tag = (JAXBgeneralParamType.Psearch) content[i];
					PSearchParameter psearch = new PSearchParameter();

					psearch.setAttribute(tag.getAttribute());
					psearch.setLimit(tag.getLimit());
					psearch.setRuleString(tag.getMatch());

					psearch.setSortby(tag.getSortby());
					psearch.setSortorder(tag.getSortorder());

					psearch.setSource(tag.getSource());
					return psearch;
				} else if(content[i] instanceof String) {
					// Text pieces are joined without separators. They only matter if no known tag
					// follows.
					plainParam.append(content[i]);
				} else {
					// Unrecognised content is skipped, and the loop goes on collecting text.
					System.out.println("Found content of type " + content[i].getClass().getName());
				}
			}

			// contained no known special tags, so return a PStringParameter
			PStringParameter str = new PStringParameter();

			str.setString(plainParam.toString());

			return str;
		} else {
			// parameter has no content
			return null;
		}
	}

	/**
	 * Get a parameter component for the given (component-specific) parameter
	 * @param param parameter
	 * @return parameter component
	 */
	public static Parameter getParameter(JAXBparameterType param) {
		// Same contract as the overload above: null for no content, and the first matching element
		// wins.
		if (param.isSetContent()) {
			// parameter content contains something
			StringBuffer plainParam = new StringBuffer();
			Object[] content = param.getContent();
			for (int i = 0; i < content.length; i++) {
				// check for known tags
				if (content[i] instanceof Element) {
					Element tag = (Element) content[i];
					String tagName = tag.getNodeName();

					if ("pcondition".equals(tagName)) {
						PConditionParameter pcond = new PConditionParameter();

						pcond.setString(XmlHelper.getTextContent(tag));
						return pcond;
					} else if ("pobject".equals(tagName)) {
						PObjectParameter pobj = new PObjectParameter();

						pobj.setObjectName(XmlHelper.getTextContent(tag));
						return pobj;
					} else if ("prule".equals(tagName)) {
						PRuleParamter prule = new PRuleParamter();

						prule.setPrule(XmlHelper.getTextContent(tag));
						return prule;
					} else if ("psearch".equals(tagName)) {
						PSearchParameter psearch = new PSearchParameter();

						psearch.setAttribute(XmlHelper.getTextContent(tag, "attribute", null));
						psearch.setLimit(XmlHelper.getTextContent(tag, "limit", null));
						psearch.setRuleString(XmlHelper.getTextContent(tag, "match", null));

						psearch.setSortby(XmlHelper.getTextContent(tag, "sortby", null));
						psearch.setSortorder(XmlHelper.getTextContent(tag, "sortorder", null));

						psearch.setSource(XmlHelper.getTextContent(tag, "source", null));
						return psearch;
					} else {
						// Any other element ends the scan as a StructureParameter over the whole
						// element, so unknown tags are never treated as text.
						return new StructureParameter(tag);
					}
				} else if(content[i] instanceof String) {
					plainParam.append(content[i]);
				} else {
					NodeLogger.getNodeLogger(PortletEntitiesProvider.class).error("Found content of type " + content[i].getClass().getName());
				}
			}

			// contained no known special tags, so return a PStringParameter
			PStringParameter str = new PStringParameter();

			str.setString(plainParam.toString());

			return str;
		} else {
			// parameter has no content
			return null;
		}
	}

	/**
	 * Get the actiontype object that belongs to the named action from the
	 * defaultactions section. The returned object MAY be null
	 * @param action name of an action
	 * @return the matching actiontype (from the defaultactions section) or null, if no action is found that matches the name
	 */
	public JAXBactionsType.ActionType getDefaultActionType(String action) {
		// Returns null both when there is no defaultactions section and when no name matches.
		// Matching is exact and case-sensitive. action must not be null, because equals is called
		// on it.
		if (isSetDefaultactions() && getDefaultactions() != null) {
			JAXBactionsType.ActionType[] atypes = getDefaultactions().getAction();

			for (int i = 0; i < atypes.length; i++) {
				if (action.equals(atypes[i].getName())) {
					return atypes[i];
				}
			}
			return null;
		} else {
			return null;
		}
	}

	/**
	 * Register the templates (from pnodes sections of this object) with the
	 * given TemplateManager
	 * @param manager
	 */
	public void registerPNodeTemplates(TemplateManager manager) {
		// Pnodes without a templates section cause no call to the manager.
		if (isSetPnodes()) {
			JAXBpnodeType[] pnds = getPnodes().getPnode();

			if (pnds != null) {
				for (int i = 0; i < pnds.length; i++) {
					if (pnds[i].isSetTemplates()) {
						JAXBtemplatesType.TemplateType[] templs = pnds[i].getTemplates().getTemplate();

						if (templs != null) {
							Collection templatesList = new ArrayList();
							Properties props;
							Template templ;

							for (int j = 0; j < templs.length; j++) {
								JAXBtemplatesType.TemplateType jtemp = templs[j];
								String tid = jtemp.getId();
								String loader = jtemp.getLoader();
								String source = jtemp.getSource();
								Map classMap = getClassMap(jtemp);
								props = getTemplateProperties(jtemp);

								// A template needs an id or at least one class entry. One with
								// neither is logged and skipped, and the rest of the pnode's
								// templates still register.
								if (tid != null || (!classMap.isEmpty())) {
									templ = new Template(tid, classMap, loader, props);
									templ.setAlternativeSource(source);
									templatesList.add(templ);
								} else {
									logger.warn("Found a template without id or class in pnode {" + pnds[i].getId()
											+ "} - ignoring this template");
								}
							}
							// Called once per pnode whose templates section is set, even if every
							// template was skipped and the collection is empty.
							manager.setPNodeTemplates(templatesList, pnds[i].getId());
						}
					}
				}
			}
		}
	}

	/**
	 * Get the class map from a JAXBtemplatesType.TemplateType
	 * @param jtemp
	 * @return the class map from a JAXBtemplatesType.TemplateType
	 */
	protected Map getClassMap(JAXBtemplatesType.TemplateType jtemp) {
		Map classMap = new HashMap();

		if (jtemp.isSetClasses()) {
			JAXBtemplatesType.TemplateType.ClassesType.ClassType[] classtypes = jtemp.getClasses().getClassSpecification();

			if (classtypes != null) {
				for (int k = 0; k < classtypes.length; k++) {
					// A repeated class id overwrites the earlier entry, so the last one in
					// document order wins.
					classMap.put(classtypes[k].getId(), classtypes[k].getValue());
				}
			}
		}
		return classMap;
	}

	/**
	 * Get the properties for the named template
	 * @param jtemp
	 * @return properties for the named template
	 */
	protected Properties getTemplateProperties(JAXBtemplatesType.TemplateType jtemp) {
		Properties props = new Properties();

		if (jtemp.isSetParameters()) {
			JAXBtemplatesType.TemplateType.ParametersType.ParameterType[] params = jtemp.getParameters().getParameter();

			if (params != null) {
				for (int k = 0; k < params.length; k++) {
					// Properties rejects null keys and values with a NullPointerException, so a
					// parameter lacking id or value aborts the whole registration. A repeated id
					// keeps the last value.
					props.put(params[k].getId(), params[k].getValue());
				}
			}
		}
		return props;
	}

	/**
	 * Get the creation timestamp
	 * @return creation timestamp
	 */
	public long getCreationTimestamp() {
		// Fixed when this object was constructed; later changes to its content do not update it.
		return this.creationTimestamp;
	}
}

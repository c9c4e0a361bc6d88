/*
 * Turns the JAXB-bound portlet entity configuration into runtime objects. The two static
 * getParameter overloads convert a parameter's mixed XML content into one typed Parameter,
 * getDefaultActionType looks up a configured default action by name, and registerPNodeTemplates
 * builds Template objects for each pnode and hands them to a TemplateManager, keyed by pnode id.
 * That registration relies on getClassMap and getTemplateProperties for each template entry.
 * CONTEXT_PATH names the JAXB package that PNodeProvider marshals against, and creationTimestamp
 * is fixed when the provider is constructed.
 */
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
 * Provides PortletEntities that hold additional information
 */
public class PortletEntitiesProvider extends PortletEntitiesImpl {

	/**
	 * context path to the jaxb classes
	 */
	public final static String CONTEXT_PATH = "com.elbedor.portalnode.portalpages.entities";

	/**
	 * logger that is used to log errors etc.
	 */
	public NodeLogger logger = NodeLogger.getNodeLogger(getClass());

	/**
	 * timestamp when this provider was created
	 */
	private final long creationTimestamp = System.currentTimeMillis();

	/**
	 * Get the user template from the portal
	 * @param portal portal
	 * @param loader module loader
	 * @return UserPortalTemplate
	 */
    public UserPortalTemplate getUserTemplate(Portal portal, ModuleLoader loader) {
        return new UserPortalTemplate(portal, portal, this);
	}

	/**
	 * Get a parameter from the given JAXBgeneralParamType
	 * @param p possibly typed parameter
	 * @return untyped parameter
	 */
	public static Parameter getParameter(JAXBgeneralParamType p) {
		// Content is scanned in order and the first typed child (pcondition, pobject, prule or
		// psearch) is returned at once, discarding any text gathered before it; only when none
		// appears is the joined text returned. Example: content ["a", Pobject "x", "b"] yields an
		// object parameter named "x", not a string.
		if (p.isSetContent()) {
			StringBuffer buf = new StringBuffer();
			Object[] content = p.getContent();

			for (int i = 0; i < content.length; i++) {
				if (content[i] instanceof JAXBgeneralParamType.Pcondition) {
					PConditionParameter parameter = new PConditionParameter();

					parameter.setString(((JAXBgeneralParamType.Pcondition) content[i]).getValue());
					return parameter;
				} else if (content[i] instanceof JAXBgeneralParamType.Pobject) {
					PObjectParameter parameter = new PObjectParameter();

					parameter.setObjectName(((JAXBgeneralParamType.Pobject) content[i]).getValue());
					return parameter;
				} else if (content[i] instanceof JAXBgeneralParamType.Prule) {
					PRuleParamter parameter = new PRuleParamter();

					parameter.setPrule(((JAXBgeneralParamType.Prule) content[i]).getValue());
					return parameter;
				} else if (content[i] instanceof JAXBgeneralParamType.Psearch) {
					JAXBgeneralParamType.Psearch psearch = (JAXBgeneralParamType.Psearch) content[i];
					PSearchParameter parameter = new PSearchParameter();

					parameter.setAttribute(psearch.getAttribute());
					parameter.setLimit(psearch.getLimit());
					parameter.setRuleString(psearch.getMatch());
					parameter.setSortby(psearch.getSortby());
					parameter.setSortorder(psearch.getSortorder());
					parameter.setSource(psearch.getSource());

					return parameter;
				} else if (content[i] instanceof String) {
					buf.append(content[i]);
				} else {
					// Unrecognized content goes to standard output and is skipped, adding nothing
					// to the string result.
					System.out.println("Found content of type " + content[i].getClass().getName());
				}
			}

			// Reached when content held only strings or unknown objects; an empty content array
			// gives a string parameter holding "".
			PStringParameter parameter = new PStringParameter();

			parameter.setString(buf.toString());
			return parameter;
		} else {
			// No content at all gives null, which differs from the empty-string parameter above.
			return null;
		}
	}

	/**
	 * Get a parameter from the given JAXBparameterType
	 * @param p possibly typed parameter
	 * @return untyped parameter
	 */
	public static Parameter getParameter(JAXBparameterType p) {
		// Same first-match rule as the overload above, but child elements arrive here as untyped
		// DOM Elements and are dispatched by node name.
		if (p.isSetContent()) {
			StringBuffer buf = new StringBuffer();
			Object[] content = p.getContent();

			for (int i = 0; i < content.length; i++) {
				if (content[i] instanceof Element) {
					Element el = (Element) content[i];
					String nodeName = el.getNodeName();

					if ("pcondition".equals(nodeName)) {
						PConditionParameter parameter = new PConditionParameter();

						parameter.setString(XmlHelper.getTextContent(el));
						return parameter;
					} else if ("pobject".equals(nodeName)) {
						PObjectParameter parameter = new PObjectParameter();

						parameter.setObjectName(XmlHelper.getTextContent(el));
						return parameter;
					} else if ("prule".equals(nodeName)) {
						PRuleParamter parameter = new PRuleParamter();

						parameter.setPrule(XmlHelper.getTextContent(el));
						return parameter;
					} else if ("psearch".equals(nodeName)) {
						PSearchParameter parameter = new PSearchParameter();

						// Each search setting is read by name from the psearch element via
						// XmlHelper.
						parameter.setAttribute(XmlHelper.getTextContent(el, "attribute", null));
						parameter.setLimit(XmlHelper.getTextContent(el, "limit", null));
						parameter.setRuleString(XmlHelper.getTextContent(el, "match", null));
						parameter.setSortby(XmlHelper.getTextContent(el, "sortby", null));
						parameter.setSortorder(XmlHelper.getTextContent(el, "sortorder", null));
						parameter.setSource(XmlHelper.getTextContent(el, "source", null));

						return parameter;
					} else {
						// Any other element name is wrapped whole as a structure parameter, so an
						// unknown element still ends the scan instead of being skipped.
						return new StructureParameter(el);
					}
				} else if (content[i] instanceof String) {
					buf.append(content[i]);
				} else {
					// Unlike the typed overload, unknown content here is logged as an error rather
					// than printed.
					NodeLogger.getNodeLogger(PortletEntitiesProvider.class).error("Found content of type " + content[i].getClass().getName());
				}
			}

			PStringParameter parameter = new PStringParameter();

			parameter.setString(buf.toString());
			return parameter;
		} else {
			return null;
		}
	}

	/**
	 * Get the action type for the given action
	 * @param actionName action name
	 */
	public JAXBactionsType.ActionType getDefaultActionType(String actionName) {
		// Callers get null both when no default actions are configured and when no name matches.
		if (!isSetDefaultactions() || getDefaultactions() == null) {
			return null;
		}

		JAXBactionsType.ActionType[] actionTypes = getDefaultactions().getAction();

		for (int i = 0; i < actionTypes.length; i++) {
			// A null actionName throws NullPointerException here; with duplicate names the first
			// matching action wins.
			if (actionName.equals(actionTypes[i].getName())) {
				return actionTypes[i];
			}
		}

		return null;
	}

	/**
	 * Register all pnode templates in the given template manager
	 * @param templateManager template manager
	 */
	public void registerPNodeTemplates(TemplateManager templateManager) {
		if (!isSetPnodes()) {
			return;
		}
		// Pnodes without a pnodes section are left unregistered, so the manager is never called
		// for them.
		JAXBpnodeType[] pnodes = getPnodes().getPnode();

		if (pnodes == null) {
			return;
		}

		for (int i = 0; i < pnodes.length; i++) {
			// skip pnodes without templates
			if (!pnodes[i].isSetTemplates()) {
				continue;
			}

			JAXBtemplatesType.TemplateType[] templates = pnodes[i].getTemplates().getTemplate();

			if (templates == null) {
				continue;
			}

			// Templates are gathered per pnode and passed over in one setPNodeTemplates call for
			// each pnode that has a templates element.
			Collection templatesList = new ArrayList();

			for (int j = 0; j < templates.length; j++) {
				JAXBtemplatesType.TemplateType templateType = templates[j];
				String id = templateType.getId();
				String loader = templateType.getLoader();
				String source = templateType.getSource();
				Map classMap = getClassMap(templateType);
				Properties templateProps = getTemplateProperties(templateType);

				// A template needs an id or at least one class entry: id null with no classes is
				// warned about and dropped, while id null with classes {"x" -> "y"} is kept.
				if (id == null && classMap.isEmpty()) {
					this.logger.warn("Found a template without id or class in pnode {" + pnodes[i].getId()
							+ "} - ignoring this template");
				} else {
					Template templ = new Template(id, classMap, loader, templateProps);
					templ.setAlternativeSource(source);
					templatesList.add(templ);
				}
			}

			// This also runs with an empty collection when every template of the pnode was
			// dropped.
			templateManager.setPNodeTemplates(templatesList, pnodes[i].getId());
		}
	}

	/**
	 * Get a class map from the given type
	 * @param templateType template type
	 * @return class map
	 */
	protected Map getClassMap(JAXBtemplatesType.TemplateType templateType) {
		// The map is empty when no classes are set, which is what the id-or-class check in
		// registerPNodeTemplates tests; a repeated class id keeps the last value.
		Map classMap = new HashMap();

		if (templateType.isSetClasses()) {
			JAXBtemplatesType.TemplateType.ClassesType.ClassType[] classes = templateType.getClasses().getClassSpecification();

			if (classes != null) {
				for (int j = 0; j < classes.length; j++) {
					classMap.put(classes[j].getId(), classes[j].getValue());
				}
			}
		}
		return classMap;
	}

	/**
	 * Get the properties from the given template type
	 * @param templateType template type
	 * @return properties
	 */
	protected Properties getTemplateProperties(JAXBtemplatesType.TemplateType templateType) {
		// Properties is a Hashtable, so a parameter with a null id or value throws
		// NullPointerException on put; a repeated id keeps the last value.
		Properties templateProps = new Properties();

		if (templateType.isSetParameters()) {
			JAXBtemplatesType.TemplateType.ParametersType.ParameterType[] parameters = templateType.getParameters().getParameter();

			if (parameters != null) {
				for (int j = 0; j < parameters.length; j++) {
					templateProps.put(parameters[j].getId(), parameters[j].getValue());
				}
			}
		}
		return templateProps;
	}

	/**
	 * Get timestamp when this provider object was created
	 */
	public long getCreationTimestamp() {
		// Wall-clock milliseconds taken once at construction, so it stays the same for the
		// provider's lifetime.
		return creationTimestamp;
	}
}

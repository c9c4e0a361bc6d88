package com.elbedor.portalnode.portlet;

import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.lib.etc.StringUtils;
import com.elbedor.portalnode.portal.event.EventDefinition;
import com.elbedor.portalnode.portlet.jaxb.EventDefinitionType;
import com.elbedor.portalnode.portlet.jaxb.PortletType;
import com.elbedor.portalnode.portlet.jaxb.PublicRenderParameterType;
import com.elbedor.portalnode.portlet.jaxb.impl.PortletAppImpl;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.xml.namespace.QName;

/**
 * Configuration of a portlet application (derived from the portlet.xml file)
 */
public class PortletAppConfiguration extends PortletAppImpl {
	/**
	 * Map of portlets as PortletType objects
	 */
	protected Map portlets;

	/**
	 * map of public render parameters
	 */
	protected Map<String, Map<String, QName>> publicRenderParameters = new HashMap<String, Map<String, QName>>();

	/**
	 * reverse map of public render parameters (QName to identifier) for each portlet
	 */
	protected Map<String, Map<QName, String>> reversePublicRenderParameters = new HashMap<String, Map<QName, String>>();

	/**
	 * defined public render parameters
	 */
	protected Map<String, QName> definedPublicRenderParameters;

	/**
	 * Get the map of portlets of this portlet application. You can retrieve a
	 * portlet by using the portlet-name as key, and it will return a
	 * PortletType object
	 * 
	 * @return map of portlet names -> PortletType instances
	 */
	public synchronized Map getPortletsMap() {
		// Built on the first call and cached after that, so later changes to the getPortlet() list
		// are not seen. If two portlets share a name, the later one in the list wins.
		if (portlets == null) {
			portlets = new HashMap();
			List portletsList = getPortlet();
			Iterator iter = portletsList.iterator();

			while (iter.hasNext()) {
				PortletType element = (PortletType) iter.next();
				portlets.put(element.getPortletName().getValue(), element);
			}
		}
		return portlets;
	}

	/**
	 * Get a list of names of all portlets that can process the given event
	 * 
	 * @param name
	 *            event name
	 * @return list of portlets (a {@link List} of {@link String} instances)
	 */
	public List getEventProcessingPortlets(String name) {
		// The name is placed in the application's default namespace. An event not defined in this
		// portlet.xml gives a null definition and so an empty list.
		return getEventProcessingPortlets(getDefinedEvent(name));
	}

	/**
	 * Get a list of names of all portlets that can process the event with the
	 * given qName
	 * 
	 * @param qName
	 *            event name
	 * @return list of portlets (a {@link List} of {@link String} instances)
	 */
	public List getEventProcessingPortlets(QName qName) {
		return getEventProcessingPortlets(getDefinedEvent(qName));
	}

	/**
	 * Get a list of names of all portlets that can process the given event
	 * definition
	 * 
	 * @param eventDefinition
	 *            event definition
	 * @return list of portlets (a {@link List} of {@link String} instances)
	 */
	protected List getEventProcessingPortlets(EventDefinition eventDefinition) {
		if (eventDefinition == null) {
			return Collections.EMPTY_LIST;
		}

		// The result keeps the order of the portlets in portlet.xml.
		List portletNames = new Vector();
		List portletsList = getPortlet();
		String defaultNamespace = getDefaultNamespace();

		Iterator iter = portletsList.iterator();

		while (iter.hasNext()) {
			// Every entry of getPortlet() is cast to PortletConfiguration, so the list must hold
			// that subclass and not just any PortletType.
			PortletConfiguration portlet = (PortletConfiguration) iter.next();

			if (portlet.supportsProcessingEvent(eventDefinition,
					defaultNamespace)) {
				portletNames.add(portlet.getPortletName().getValue());
			}
		}
		return portletNames;
	}

	/**
	 * Get the java class of the portlet with the given portletName
	 * 
	 * @param portletName
	 *            name of the portlet
	 * @return class name of the portlet's java implementation or null
	 * @throws ServletException
	 *             if no portlet is defined for the given name
	 */
	public String getPortletClass(String portletName) throws ServletException {
		// An unknown name gives null from the map, which fails the instanceof check. Undefined
		// portlets therefore throw; null is returned only when a defined portlet has no class set.
		Object portletTypeObject = getPortletsMap().get(portletName);

		if (portletTypeObject instanceof PortletType) {
			return ((PortletType) portletTypeObject).getPortletClass();
		} else {
			throw new ServletException("portlet '" + portletName
					+ "' is not defined for portlet application '" + getId()
					+ "'");
		}
	}

	/**
	 * Get the event definition for an event with the given name. This retrieves
	 * the information from the portlet.xml file, not from the registry of all
	 * defined events. Attention: This method will only find events that are
	 * defined in the portlet.xml file!
	 * 
	 * @param name
	 *            name of the event
	 * @return event definition or null, if there is no such event definition
	 */
	public EventDefinition getDefinedEvent(String name) {
		return getDefinedEvent(new QName(getDefaultNamespace(), name));
	}

	/**
	 * Get the event definition for an event with the given qName. This will lookup
	 * the information in the portlet.xml file, not in the registry of all
	 * defined events. Attention: This method will only find events that are
	 * defined in the portlet.xml file!
	 * 
	 * @param qName
	 *            qName of the event
	 * @return event definition or null, if there is no such event definition
	 */
	public EventDefinition getDefinedEvent(QName qName) {
		// The first matching definition wins. An explicit qname takes precedence over name. The
		// name is read only when qname is unset, and it is then put into the application's default
		// namespace.
		String defaultNamespace = getDefaultNamespace();

		if (isSetEventDefinition()) {
			List eventDefinitionList = getEventDefinition();
			Iterator iterator = eventDefinitionList.iterator();

			while (iterator.hasNext()) {
				EventDefinitionType eventDef = (EventDefinitionType) iterator.next();

				if (eventDef.isSetQname()) {
					if (qNamesEqual(eventDef.getQname(), qName)) {
						return new EventDefinition(eventDef.getQname(), eventDef.getValueType(),
								eventDef.getId());
					}
				} else if (eventDef.isSetName()) {
					QName eventQName = new QName(defaultNamespace, eventDef
							.getName());

					if (qNamesEqual(eventQName, qName)) {
						return new EventDefinition(eventQName, eventDef.getValueType(), eventDef.getId());
					}
				}
			}
		}
		return null;
	}

	/**
	 * Get the default namespace for the portlet application
	 * 
	 * @return default namespace or "" when none is defined
	 */
	@Override
	public String getDefaultNamespace() {
		// This fallback means callers building QNames from this method never get a null namespace.
		if (isSetDefaultNamespace()) {
			return super.getDefaultNamespace();
		}
		return "";
	}

	/**
	 * Static method to compare two qNames. The method will return true, if the
	 * namespaceURI and localPart of the two QNames are equal. If either QName is
	 * null, it will return false!
	 * 
	 * @param qName1
	 *            first qName (or null)
	 * @param qName2
	 *            second qName (or null)
	 * @return true if both QNames are equal, false if not or if one of them is null
	 */
	public static boolean qNamesEqual(QName qName1, QName qName2) {
		// Two nulls do not count as equal. Only the namespace URI and local part are compared, so
		// prefixes are ignored.
		if (qName1 != null && qName2 != null) {
			return StringUtils.isEqual(qName1.getNamespaceURI(), qName2.getNamespaceURI())
					&& StringUtils.isEqual(qName1.getLocalPart(), qName2.getLocalPart());
		} else {
			return false;
		}
	}

	/**
	 * Get the qName as QName. If the given qName is not null, it is returned as
	 * is. If the name is not null instead, it is interpreted as local part of the
	 * QName and the defaultNamespace is used as namespace. If both are null, the
	 * return value will be null too
	 * 
	 * @param qName
	 *            qName or null
	 * @param name
	 *            name or null
	 * @return QName or null (if both parameters are null)
	 */
	public QName getAsQName(QName qName, String name) {
		// When both are given, qname wins and name is ignored.
		if (qName != null) {
			return qName;
		} else if (name != null) {
			return new QName(getDefaultNamespace(), name);
		} else {
			return null;
		}
	}

	/**
	 * Get the map of all defined public render parameters
	 * 
	 * @return map of public render parameters (key is the identifier, value the
	 *         QName)
	 */
	protected synchronized Map<String, QName> getDefinedPublicRenderParameters() {
		// Built once and cached, keyed by identifier. If an identifier is declared twice, the
		// later declaration wins.
		if (definedPublicRenderParameters == null) {
			List<PublicRenderParameterType> defs = getPublicRenderParameter();

			definedPublicRenderParameters = new HashMap<String, QName>(defs
					.size());
			for (PublicRenderParameterType defType : defs) {
				definedPublicRenderParameters.put(defType.getIdentifier(),
						getAsQName(defType.getQname(), defType.getName()));
			}
		}
		return definedPublicRenderParameters;
	}

	/**
	 * Get the public render parameter
	 * 
	 * @param portletName
	 *            name of the portlet
	 * @param identifier
	 *            identifier of the public render parameter
	 * @return QName of the public render parameter
	 * @throws NodeException
	 *             When the portlet is not defined for the application
	 */
	protected QName getPublicRenderParameter(String portletName,
			String identifier) throws NodeException {
		Map<String, QName> map = getPublicRenderParameterMap(portletName);

		return map.get(identifier);
	}

	/**
	 * Get the map of public render parameters (key is the identifier, value is
	 * the QName) for the portlet
	 * 
	 * @param portletName
	 *            name of the portlet
	 * @return map of public render parameters
	 * @throws NodeException
	 *             When the portlet is not defined for the application
	 */
	protected synchronized Map<String, QName> getPublicRenderParameterMap(
			String portletName) throws NodeException {
		// This check comes before the cache lookup, so unknown portlet names never get a cached
		// entry.
		if (!getPortletsMap().containsKey(portletName)) {
			throw new NodeException("portlet '" + portletName
					+ "' is not defined for portlet application '" + getId()
					+ "'");
		}

		Map<String, QName> map = publicRenderParameters.get(portletName);

		// Identifiers the portlet lists as supported but the application does not define are
		// dropped without notice. The map is cached per portlet and the same instance is returned
		// to every caller.
		if (map == null) {
			Map<String, QName> defined = getDefinedPublicRenderParameters();
			PortletType type = (PortletType) getPortletsMap().get(portletName);
			List<String> identifiers = type.getSupportedPublicRenderParameter();

			map = new HashMap<String, QName>(identifiers.size());
			for (String id : identifiers) {
				if (defined.containsKey(id)) {
					map.put(id, defined.get(id));
				}
			}
			publicRenderParameters.put(portletName, map);
		}
		return map;
	}

	/**
	 * Get the map of public render parameters (key is the QName, value is the
	 * identifier) for the portlet
	 * 
	 * @param portletName
	 *            name of the portlet
	 * @return map of public render parameters
	 * @throws NodeException
	 *             When the portlet is not defined for the application
	 */
	protected synchronized Map<QName, String> getPublicRenderParameterReverseMap(
			String portletName) throws NodeException {
		if (!getPortletsMap().containsKey(portletName)) {
			throw new NodeException("portlet '" + portletName
					+ "' is not defined for portlet application '" + getId()
					+ "'");
		}

		Map<QName, String> map = reversePublicRenderParameters.get(portletName);

		// If two identifiers resolve to the same QName, the later one in the portlet's list wins.
		if (map == null) {
			Map<String, QName> defined = getDefinedPublicRenderParameters();
			PortletType type = (PortletType) getPortletsMap().get(portletName);
			List<String> identifiers = type.getSupportedPublicRenderParameter();

			map = new HashMap<QName, String>(identifiers.size());
			for (String id : identifiers) {
				if (defined.containsKey(id)) {
					map.put(defined.get(id), id);
				}
			}
			reversePublicRenderParameters.put(portletName, map);
		}
		return map;
	}

	/**
	 * Set the public render parameter values from portlet request render parameters
	 * 
	 * @param portletName
	 *            name of the portlet
	 * @param renderParameters
	 *            source render parameters
	 * @param publicRenderParameters
	 *            target public render parameters (may be modified)
	 * @return list of supported and set public render parameters (updated from
	 *         renderParameters)
	 * @throws NodeException
	 */
	public List<SupportedPublicRenderParameter> setPublicRenderParamValues(
			String portletName, Map<String, String[]> renderParameters,
			Map<QName, String[]> publicRenderParameters)
			throws NodeException {
		// Render parameters that are not public for this portlet are skipped. With an empty
		// renderParameters map no lookup happens, so an undefined portlet name returns an empty
		// list instead of throwing.
		List<SupportedPublicRenderParameter> supportedParams = new Vector<SupportedPublicRenderParameter>();

		for (Map.Entry<String, String[]> renderParamEntry : renderParameters
				.entrySet()) {
			QName publicRenderParamName = getPublicRenderParameter(portletName,
					renderParamEntry.getKey());

			if (publicRenderParamName != null) {
				boolean modified = false;

				// The target is replaced only when the value differs, so modified reports a real
				// change. Example: render parameter "page" with ["2"] and a target already holding
				// ["2"] gives modified=false and leaves the target unchanged.
				if (!StringUtils.isEqual(renderParamEntry.getValue(),
						publicRenderParameters.get(publicRenderParamName))) {
					publicRenderParameters.put(publicRenderParamName, renderParamEntry
							.getValue());
					modified = true;
				}

				supportedParams.add(new SupportedPublicRenderParameter(
						publicRenderParamName, renderParamEntry.getKey(),
						modified));
			}
		}
		return supportedParams;
	}

	/**
	 * Extract the public render parameters into a map of render parameters for a
	 * portlet
	 * 
	 * @param portletName
	 *            name of the portlet
	 * @param publicRenderParameters
	 *            source public render parameters
	 * @return map of render parameters (ready to be used in portlet access)
	 * @throws NodeException
	 */
	public Map<String, String[]> getPublicRenderParamValues(String portletName,
			Map<QName, String[]> publicRenderParameters) throws NodeException {
		Map<String, String[]> map = new HashMap<String, String[]>();
		// This is fetched before the loop, so an undefined portlet throws even when
		// publicRenderParameters is empty.
		Map<QName, String> defined = getPublicRenderParameterReverseMap(portletName);

		for (Map.Entry<QName, String[]> prEntry : publicRenderParameters
				.entrySet()) {
			// QNames the portlet does not support are left out. The value arrays go into the
			// result as the same array instances.
			String identifier = defined.get(prEntry.getKey());

			if (identifier != null) {
				map.put(identifier, prEntry.getValue());
			}
		}
		return map;
	}

	/**
	 * Check whether the portlet supports one of the given public parameters
	 * 
	 * @param portletName
	 *            name of the portlet
	 * @param publicParameters
	 *            collection of public parameter qNames
	 * @return true if the portlet supports one of them
	 * @throws NodeException
	 */
	public boolean isPortletSupportingPublicRenderParam(String portletName,
			Collection<QName> publicParameters) throws NodeException {
		Map<QName, String> defined = getPublicRenderParameterReverseMap(portletName);

		// An empty collection returns false.
		for (QName name : publicParameters) {
			if (defined.containsKey(name)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Get the public parameter qNames for a list of identifiers (for a given
	 * portlet)
	 * 
	 * @param portletName
	 *            name of the portlet
	 * @param identifiers
	 *            list of Strings with public render parameter identifiers
	 * @return qNames of the public render parameters with the identifiers
	 * @throws NodeException
	 */
	public List<QName> getPublicRenderParameters(String portletName,
			List<String> identifiers) throws NodeException {
		Map<String, QName> defined = getPublicRenderParameterMap(portletName);
		List<QName> qNames = new Vector<QName>();

		// The result keeps the order of identifiers. Two identifiers that resolve to the same
		// QName give a single entry.
		for (String id : identifiers) {
			// skip duplicates
			if (defined.containsKey(id) && !qNames.contains(defined.get(id))) {
				qNames.add(defined.get(id));
			}
		}
		return qNames;
	}

	/**
	 * Holds one result of setPublicRenderParamValues: name is the QName, identifier is the
	 * portlet's identifier, and modified tells whether the target map was changed.
	 */
	public static class SupportedPublicRenderParameter {
		public boolean modified;
		public String identifier;
		public QName name;

		public SupportedPublicRenderParameter(QName name, String identifier,
				boolean modified) {
			this.name = name;
			this.identifier = identifier;
			this.modified = modified;
		}
	}
}

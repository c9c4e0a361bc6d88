package com.elbedor.portalnode.portlet;

import com.elbedor.lib.etc.StringUtils;
import com.elbedor.portalnode.portal.event.EventDefinition;
import com.elbedor.portalnode.portlet.jaxb.EventDefinitionType;
import com.elbedor.portalnode.portlet.jaxb.PortletType;
import com.elbedor.portalnode.portlet.jaxb.impl.PortletAppImpl;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.xml.namespace.QName;

/**
 * Extension of the generated JAXB impl class to adapt the behavior
 */
public class PortletAppConfiguration extends PortletAppImpl {
	protected Map portlets;

	/**
	 * get map of portletname->portlet configuration
	 * 
	 * @return portlets map
	 */
	public synchronized Map getPortletsMap() {
		// Built once on first call. Later changes to the portlet list are not reflected. With
		// duplicate portlet names the last entry wins. Synchronized so two callers cannot build it
		// twice.
		if (this.portlets == null) {
			this.portlets = new HashMap();
			List portletsList = getPortlet();
			Iterator iter = portletsList.iterator();

			while (iter.hasNext()) {
				PortletType element = (PortletType) iter.next();

				this.portlets.put(element.getPortletName().getValue(), element);
			}
		}
		return this.portlets;
	}

    /**
     * Get all portlets that support the event with given eventId
     * @param eventId eventId
     * @return list of portlet names
     */
    public List getEventProcessingPortlets(String eventId) {
        // An id with no definition gives an empty list, not null.
        return getEventProcessingPortlets(getDefinedEvent(eventId));
    }
    
    /**
     * Get all portlets that support the given event
     * @param eventId eventId
     * @return list of portlet names
     */
    public List getEventProcessingPortlets(QName eventId) {
        return getEventProcessingPortlets(getDefinedEvent(eventId));
    }
    
    /**
     * Get all portlets that support the given event definition
     * @param eventDefinition eventDefinition
     * @return list of portlet names
     */
    protected List getEventProcessingPortlets(EventDefinition eventDefinition) {
        if (eventDefinition == null) {
            return Collections.EMPTY_LIST;
        }
        
        List portletNames = new Vector();
        
        List portletsList = getPortlet();
        String defaultNamespace = getDefaultNamespace();
        Iterator iter = portletsList.iterator();
        while (iter.hasNext()) {
            // Each entry must be a PortletConfiguration, otherwise the cast fails.
            PortletConfiguration portlet =
                (PortletConfiguration) iter.next();

            if (portlet.supportsProcessingEvent(eventDefinition, defaultNamespace)) {
                portletNames.add(portlet.getPortletName().getValue());
            }
        }
        
        return portletNames;
    }

    /**
	 * get the portlet class for the given portlet name
	 * 
	 * @param portletName
	 * @return portlet class
	 * @throws ServletException if the portlet is not defined
	 */
	public String getPortletClass(String portletName)
			throws javax.servlet.ServletException {
		Object portletTypeObject = getPortletsMap().get(portletName);
        
        // Also covers names missing from the map, where get returns null.
        if (!(portletTypeObject instanceof PortletType)) {
			throw new ServletException("portlet '" + portletName + "' is not defined for portlet application '" +
					this.getId() + "'");
        }
        return ((PortletType) portletTypeObject).getPortletClass();
	}
    
    /**
     * Get the defined event with given eventId
     * @param eventId eventId
     * @return event definition or null if no event definition exist
     */
    public EventDefinition getDefinedEvent(String eventId) {
        // A plain id gets the default namespace, or "" when none is set.
        return getDefinedEvent(new QName(getDefaultNamespace(), eventId));
    }
    
    /**
     * Get the defined event with given qualified name
     * @param qName qualified name of the event
     * @return event definition or null if no event definition exist
     */
    public EventDefinition getDefinedEvent(QName qName) {
        String defaultNamespace = getDefaultNamespace();
        
        if (isSetEventDefinition()) {
            List eventDefinitionList = getEventDefinition();
            
            for (Iterator iterator = eventDefinitionList.iterator();
                 iterator.hasNext();) {
                EventDefinitionType eventDef =
                    (EventDefinitionType) iterator.next();

                // A definition's qname takes precedence over its name. A name-only definition is
                // matched in the default namespace. The first matching definition wins.
                if (eventDef.isSetQname()) {
                    if (qNamesEqual(eventDef.getQname(), qName)) {
                        return new EventDefinition(
                            eventDef.getQname(), eventDef.getValueType(),
                            eventDef.getId());
                    }
                } else if (eventDef.isSetName()) {
                    QName eventQName = new QName(defaultNamespace, eventDef.getName());
                    
                    if (qNamesEqual(eventQName, qName)) {
                        return new EventDefinition(
                            eventQName, eventDef.getValueType(),
                            eventDef.getId());
                    }
                }
            }
        }
        return null;
    }
    
    /**
     * Get default namespace 
     * @return default namespace or an empty string if none is set
     */
    public String getDefaultNamespace() {
        if (isSetDefaultNamespace()) {
            return super.getDefaultNamespace();
        }
        // Never returns null, so callers can pass the result straight to QName.
        return "";
    }
    
    /**
     * Check if two QNames are equal
     * @param qName1 first qname
     * @param qName2 second qname
     * @return true if both qnames are equal, false if not
     */
    public static boolean qNamesEqual(QName qName1, QName qName2) {
        // A null on either side gives false, even when both are null.
        if (qName1 == null || qName2 == null) {
            return false;
        }
        return StringUtils.isEqual(qName1.getNamespaceURI(), qName2.getNamespaceURI()) &&
               StringUtils.isEqual(qName1.getLocalPart(), qName2.getLocalPart());
    }
}

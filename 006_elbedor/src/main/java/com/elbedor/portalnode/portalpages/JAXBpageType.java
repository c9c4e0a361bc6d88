/*
 * Declares one page of the pages configuration as four properties: positions, rule, id and
 * properties. Each has a getter, a setter, an isSet query and an unset method; ObjectFactory
 * creates it as PortalPage.
 */
package com.elbedor.portalnode.portalpages;

public interface JAXBpageType {
    public JAXBpositionsType getPositions();

    public void setPositions(JAXBpositionsType vPositions);

    public boolean isSetPositions();

    public void unsetPositions();

    public String getRule();

    public void setRule(String vRule);

    public boolean isSetRule();

    public void unsetRule();

    public String getId();

    public void setId(String vId);

    public boolean isSetId();

    public void unsetId();

    public JAXBpropertiesType getProperties();

    public void setProperties(JAXBpropertiesType vProperties);

    public boolean isSetProperties();

    public void unsetProperties();
}

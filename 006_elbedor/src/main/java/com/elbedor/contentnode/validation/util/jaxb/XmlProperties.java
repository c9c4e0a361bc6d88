package com.elbedor.contentnode.validation.util.jaxb;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlValue;

/**
 * Properties written in a policy file as <code>&lt;property name="..."&gt;value&lt;/property&gt;</code>
 * elements.
 */
@XmlAccessorType(XmlAccessType.NONE)
public class XmlProperties {

	/**
	 * the properties in their order
	 */
	@XmlElement(name = "property")
	protected List<Property> properties = new ArrayList<Property>();

	/**
	 * One property: the name from the attribute, the value from the text.
	 */
	@XmlAccessorType(XmlAccessType.NONE)
	public static class Property {
		@XmlAttribute(required = true)
		protected String name;

		@XmlValue
		protected String value;
	}

	/**
	 * @return the properties (a new object on each call)
	 */
	public Properties getProperties() {
		Properties result = new Properties();
		for (Property property : properties) {
			result.setProperty(property.name, null == property.value ? "" : property.value);
		}
		return result;
	}
}

/*
 * JAXB-bound policy for a plugin validator: a required type, optional before and after policy
 * URIs, and unmapped child elements kept as DOM elements. newValidator hands the policy to the
 * factory.
 */
package com.elbedor.contentnode.validation.validator.impl;

import com.elbedor.contentnode.validation.ValidatorFactory;
import com.elbedor.contentnode.validation.map.Policy;
import com.elbedor.contentnode.validation.util.jaxb.XmlUriAdapter;
import com.elbedor.contentnode.validation.validator.Validator;
import com.elbedor.contentnode.validation.validator.ValidatorInstantiationException;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import org.w3c.dom.Element;

@XmlType(propOrder={"customElements"})
public class PluginPolicy extends Policy {

	@XmlAttribute(required=true)
	protected String type;

	// PluginValidatorAdapter applies this policy to the plugin's output, after the plugin has run.
	@XmlJavaTypeAdapter(XmlUriAdapter.class)
	@XmlAttribute
	protected URI before;

	// PluginValidatorAdapter applies this policy to the input first, before the plugin runs.
	@XmlJavaTypeAdapter(XmlUriAdapter.class)
	@XmlAttribute
	protected URI after;

	// Receives every child element that JAXB does not bind to another property, so plugin-specific
	// settings survive unmarshalling.
	@XmlAnyElement
    protected List<Element> customElements = new ArrayList<Element>();

	@Override
	public Validator newValidator(ValidatorFactory factory) throws ValidatorInstantiationException {
		return factory.newPluginValidator(this);
	}

	public String getType() {
		return this.type;
	}

	public List<Element> getCustomElements() {
		return this.customElements;
	}
}

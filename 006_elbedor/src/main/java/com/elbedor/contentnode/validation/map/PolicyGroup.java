package com.elbedor.contentnode.validation.map;

import com.elbedor.contentnode.validation.util.jaxb.XmlUriAdapter;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * A named group of policies of the {@link PolicyMap} (the policies offered together), each given
 * by its URI.
 */
@XmlAccessorType(XmlAccessType.NONE)
public class PolicyGroup {

	/**
	 * name of the group
	 */
	@XmlAttribute(required = true)
	protected String name;

	/**
	 * URIs of the policies of the group
	 */
	@XmlJavaTypeAdapter(XmlUriAdapter.class)
	@XmlElement(name = "policy")
	protected List<URI> policies = new ArrayList<URI>();
}

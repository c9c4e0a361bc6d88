package com.elbedor.contentnode.validation.util.jaxb;

import java.net.URI;

import javax.xml.bind.annotation.adapters.XmlAdapter;

/**
 * Reads and writes a {@link URI} as its string form in the policy files.
 */
public class XmlUriAdapter extends XmlAdapter<String, URI> {

	@Override
	public URI unmarshal(String value) throws Exception {
		return null == value ? null : new URI(value.trim());
	}

	@Override
	public String marshal(URI value) throws Exception {
		return null == value ? null : value.toString();
	}
}

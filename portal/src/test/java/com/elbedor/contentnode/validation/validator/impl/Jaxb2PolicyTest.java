package com.elbedor.contentnode.validation.validator.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlList;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlValue;

import org.junit.Test;
import org.xml.sax.InputSource;

import com.elbedor.lib.jaxb.JAXBHelper;
import com.elbedor.portalnode.applications.Portal;

/**
 * The annotated policy classes of the content validation are read with JAXB 2 (chosen by the
 * jaxb.properties of their package) while the JAXB 1.0 runtime of the bindings is on the class
 * path: both must work in one JVM. The policies themselves wait for their ValidatorFactory, so a
 * policy of the same make (attributes, a list value, a wrapped element list) stands in here.
 */
public class Jaxb2PolicyTest {

	@XmlRootElement(name = "policy")
	public static class ListPolicy {
		@XmlElement
		protected Names names;

		@XmlElementWrapper(name = "prefixMappings")
		@XmlElement(name = "mapping")
		protected List<Mapping> mappings = new ArrayList<Mapping>();
	}

	public static class Names {
		@XmlAttribute
		protected Boolean caseSensitive = false;

		@XmlList
		@XmlValue
		protected List<String> list = new ArrayList<String>();
	}

	public static class Mapping {
		@XmlAttribute
		protected String prefix;

		@XmlValue
		protected String value;
	}

	@Test
	public void jaxb2BesideJaxb1() throws Exception {
		Portal portal = (Portal) JAXBHelper.unmarshall("com.elbedor.portalnode.applications",
				new InputSource(new StringReader("<portal><portlet-app context=\"/a\"/></portal>")));
		assertEquals("/a", portal.getPortletApp(0).getContext());

		ListPolicy policy = (ListPolicy) JAXBContext.newInstance(ListPolicy.class).createUnmarshaller().unmarshal(new StringReader(
				"<policy><names caseSensitive=\"true\">br hr img</names><prefixMappings><mapping prefix=\"x\">urn:x</mapping></prefixMappings></policy>"));
		assertTrue(policy.names.caseSensitive);
		assertEquals(3, policy.names.list.size());
		assertEquals("urn:x", policy.mappings.get(0).value);
	}
}
